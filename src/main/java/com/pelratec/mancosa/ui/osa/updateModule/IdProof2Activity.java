/*
 * Runs the third step of a four-step document update, in which the student supplies one ID image
 * that is checked and then uploaded before moving on. A chosen file arrives through addMediaFile
 * and becomes the only entry of imagesList. It is then scaled and passed to ML Kit face detection,
 * with the MTCNN detector as a fallback, and then to ML Kit text recognition. The recognised words
 * are matched against the stored student's names and email to mark the document auto-approved "Y"
 * or "N". A failed check shows a dialog offering Retry or, from the second attempt, Send; the Next
 * button uploads imagesList through WebserviceHandler, and the observer callback either opens the
 * selfie step or closes with RESULT_OK.
 */
package com.pelratec.mancosa.ui.osa.updateModule;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.button.MaterialButton;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.face.Face;
import com.google.mlkit.vision.face.FaceDetection;
import com.google.mlkit.vision.face.FaceDetector;
import com.google.mlkit.vision.face.FaceDetectorOptions;
import com.google.mlkit.vision.text.Text;
import com.google.mlkit.vision.text.TextRecognition;
import com.google.mlkit.vision.text.TextRecognizer;
import com.google.mlkit.vision.text.latin.TextRecognizerOptions;
import com.pelratec.mancosa.R;
import com.pelratec.mancosa.constants.Constants;
import com.pelratec.mancosa.constants.ContentType;
import com.pelratec.mancosa.constants.SPKeyConstants;
import com.pelratec.mancosa.database.ExamAuthDocumentTypesDataStore;
import com.pelratec.mancosa.database.SharedPreferencesStorage;
import com.pelratec.mancosa.models.OSAModels.ExamAuthDocumentTypesModel;
import com.pelratec.mancosa.models.OSAModels.ExamAuthStudentDocumentsModel;
import com.pelratec.mancosa.models.StudentDetailsModel;
import com.pelratec.mancosa.models.UserProfileModel;
import com.pelratec.mancosa.receiver.WebserviceHandler;
import com.pelratec.mancosa.service.codes.CNError;
import com.pelratec.mancosa.ui.MancosaUserDetails;
import com.pelratec.mancosa.ui.activity.MainActivityMancosa;
import com.pelratec.mancosa.ui.activity.ProgressBarHandler;
import com.pelratec.mancosa.ui.application.MainApplication;
import com.pelratec.mancosa.ui.imageView.MediaUtils;
import com.pelratec.mancosa.ui.osa.faceRecognition.mtcnn.MTCNN;
import com.pelratec.mancosa.ui.utility.DateUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * Implements Observer so that the upload's outcome comes back through update once uploadMedia has
 * registered it with addObserver.
 */
public class IdProof2Activity extends MainActivityMancosa implements Observer {

    /**
     * Set to this activity in onCreate before setUI runs; the listeners, dialogs and data-store
     * calls all use it.
     */
    private Context context;
    private LinearLayout linearNext, linearPrevious;
    private ImageView imgIdProof;
    private MaterialButton btnCamera;
    private LinearLayout galleryLayout;
    /**
     * Stays null unless setTensorflowDetails builds it, and checkFace treats a null detector as a
     * pass.
     */
    private MTCNN mtcnn;//face recognition
    /**
     * True only if the MTCNN constructor returned without throwing during this launch; while it is
     * false, checkFace skips the second face check and accepts the image.
     */
    private boolean isTensorflowSupportDevice;
    /**
     * Holds at most one document because addMediaFile clears it before adding; the first entry is
     * the one the text check marks and Next uploads.
     */
    private ArrayList<ExamAuthStudentDocumentsModel> imagesList = new ArrayList<>();
    /**
     * Remaining step codes passed in by the previous screen and forwarded to the selfie step; when
     * the extra is absent this is null and moveToNextStep just closes the screen.
     */
    private ArrayList<String> stepsToComplete = null;

    /**
     * Shared by detection and upload: each one shows a new progress bar into this field, and
     * closeProgress or update closes whichever is current.
     */
    ProgressBarHandler mProgressBarHandler = null;
    /**
     * Counts finished detection attempts across all images picked on this screen and is never
     * reset; the failure dialog appears only while it is below 3 and offers Send once it exceeds
     * 1.
     */
    int numberOfTries = 0;


    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent IntentObj = getIntent();
        // getStringArrayListExtra returns null when the extra is missing, and moveToNextStep
        // checks for that.
        stepsToComplete = IntentObj.getStringArrayListExtra("StepsToComplete");
        setContentView(R.layout.activity_id_proof2);
        try {
            context = this;

            if (getSupportActionBar() != null) {
                getSupportActionBar().setElevation(0);
                getSupportActionBar().setTitle("Step 3 of 4");
            }

            // setUI runs first so the views exist before any image can arrive; a failure in either
            // call is only logged.
            setUI();
            setTensorflowDetails();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes "1" before trying to build the detector and "0" only after that succeeds. If
     * construction throws, or the process dies mid-construction, the stored "1" remains and every
     * later launch skips the attempt, leaving mtcnn null and isTensorflowSupportDevice false.
     */
    private void setTensorflowDetails() {
        SharedPreferencesStorage mDb = SharedPreferencesStorage.getInstance();
        String status = mDb.getTensorflowStatusDetails(this);
        // A null status means no attempt has been recorded yet, so the first launch on a device
        // always tries the load.
        if (status != null && status.equalsIgnoreCase("1")) {
            //TensorFlow is not supported on other device hence skip this process
        } else {
            mDb.setTensorflowStatusDetails(this, "1");
            isTensorflowSupportDevice = false;
            try {
                mtcnn = new MTCNN(getAssets());
                mDb.setTensorflowStatusDetails(this, "0");
                isTensorflowSupportDevice = true;
            } catch (Exception ee) {
                ee.printStackTrace();
            }
        }
    }

    /**
     * Binds the views and wires the four click listeners; openCamera and openGallery are inherited
     * from the base activity.
     */
    private void setUI() {
        try {
            linearNext = (LinearLayout) findViewById(R.id.linearNext);
            linearPrevious = (LinearLayout) findViewById(R.id.linearPrevious);
            imgIdProof = (ImageView) findViewById(R.id.imgIdProof);
            btnCamera = (MaterialButton) findViewById(R.id.btnCamera);
            galleryLayout = (LinearLayout) findViewById(R.id.galleryLayout);

            btnCamera.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openCamera();
                }
            });

            galleryLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openGallery();
                }
            });

            linearPrevious.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // Returns to the first ID step by starting it afresh and finishing this
                        // screen, without returning a result.
                        Intent previousActivity = new Intent(context, IdProof1Activity.class);
                        startActivity(previousActivity);
                        finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            linearNext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // With no image chosen, or after Retry has emptied the list, Next does
                        // nothing.
                        if (imagesList != null && imagesList.size() > 0) {
                            uploadMedia(imagesList);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When the selfie step started by moveToNextStep ends with RESULT_OK, this screen closes
        // too, and onBackPressed sets RESULT_OK again so the whole chain unwinds to its caller.
        if (requestCode == SPKeyConstants.UPDATE_FORM_REQUEST) {
            if (resultCode == Activity.RESULT_OK) {
                onBackPressed();
            }
        }
    }

    /**
     * Overrides the base activity's media callback; the media type is ignored, and getMediaModel
     * records every file with content type "image".
     */
    @Override
    public void addMediaFile(String FileName, String mediaType) {
        addMediaFile(FileName);
    }

    /**
     * Replaces the current document with the new file, shows the preview and starts the check
     * chain; if the file is missing or the model cannot be built, the previous document and
     * preview are left as they were.
     */
    private void addMediaFile(String FileName) {
        try {
            File file = new File(FileName);
            if (file.exists()) {
                ExamAuthStudentDocumentsModel image = getMediaModel(FileName);
                if (image != null) {
                    if (imagesList.size() > 0)
                        imagesList.clear();
                    imagesList.add(image);
                    String contentType = ContentType.getContentType(FileName);
                    MediaUtils.loadBitmap(imgIdProof, FileName, contentType, 0, null);
                    BitmapFactory.Options bmOptions = new BitmapFactory.Options();
                    // The image is decoded at full size and then capped at 600 pixels on its long
                    // side, so detection runs on a bounded image.
                    Bitmap bitmap = BitmapFactory.decodeFile(FileName, bmOptions);
                    Bitmap resizedBitmap = getResizedBitmap(bitmap, 600);
                    runFaceContourDetection(resizedBitmap);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Scales the bitmap so its longer side equals maxSize while keeping the aspect ratio. A
     * 4000x3000 image has ratio 1.333 and becomes 600x450, and 3000x4000 has ratio 0.75 and
     * becomes 450x600. A square takes the else branch and becomes 600x600, and images smaller than
     * maxSize are scaled up.
     */
    private Bitmap getResizedBitmap(Bitmap bm, int maxSize) {
        int width = bm.getWidth();
        int height = bm.getHeight();
        float bitmapRatio = (float) width / (float) height;
        if (bitmapRatio > 1) {
            width = maxSize;
            height = (int) (width / bitmapRatio);
        } else {
            height = maxSize;
            width = (int) (height * bitmapRatio);
        }
        return Bitmap.createScaledBitmap(bm, width, height, true);
    }

    /**
     * Builds the upload record for one local file; it returns null when the file no longer exists
     * or any step throws.
     */
    private ExamAuthStudentDocumentsModel getMediaModel(String mediaPath) {
        ExamAuthStudentDocumentsModel mediaModel = null;
        try {
            File fileObject = new File(mediaPath);
            if (!fileObject.exists())
                return null;
            String systemTimeStamp = System.currentTimeMillis() + "";
            long fileLength = fileObject.length();
            String extension = "";
            if (mediaPath.contains(".")) {
                // The extension keeps its leading dot and is empty when the path has no dot.
                extension = mediaPath.substring(mediaPath.lastIndexOf("."));
            }

            ExamAuthDocumentTypesDataStore modelDS = new ExamAuthDocumentTypesDataStore();
            ArrayList<ExamAuthDocumentTypesModel> list = modelDS.getData(context);
            String examDocumentTypeID = "";
            // The loop does not stop at the first match, so if several types carry the ID2 code
            // the last one's id is used; with no match the id stays empty.
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getDocumentCode().equalsIgnoreCase(Constants.ID2_CODE)) {
                        examDocumentTypeID = list.get(i).getDocumentTypeId();
                    }
                }
            }

            MancosaUserDetails user = new MancosaUserDetails(context);
            String registrationNumber = user.getRegistrationNumber();

            // The registration number and the current milliseconds form the local id, token and
            // file name: with registration S100, millis 42 and a path ending in .jpg, the id and
            // token are "S100|42" and the name is "S100_42.jpg".
            String localMessageId = registrationNumber + "|" + systemTimeStamp;
            String mediaName = (registrationNumber + "_" + systemTimeStamp + extension);
            String currentDate = DateUtils.getServerDate(new Date(), false);

            mediaModel = new ExamAuthStudentDocumentsModel();
            mediaModel.setLocalMessageId(localMessageId);
            mediaModel.setStudentDocumentID("0");
            mediaModel.setStudentUpdateID("");
            mediaModel.setStudentNumber(registrationNumber);
            mediaModel.setDocumentTypeID(examDocumentTypeID);
            mediaModel.setDocumentName(mediaName);
            mediaModel.setDocumentOriginalName(mediaName);
            mediaModel.setDocumentContentType("image");
            mediaModel.setServerFilePath("");
            mediaModel.setLocalFilePath(mediaPath);
            mediaModel.setToken(localMessageId);
            mediaModel.setIsApproved("");
            mediaModel.setCreatedBy(registrationNumber);
            mediaModel.setCreatedOn(currentDate);
            mediaModel.setUpdatedBy(registrationNumber);
            mediaModel.setUpdatedOn(currentDate);
            mediaModel.setComments("");

            return mediaModel;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Sends the documents with the stored profile credentials under mode "savedocs", which is the
     * mode update waits for; the progress bar is shown and the observer registered only when the
     * handler accepts the request.
     */
    private void uploadMedia(ArrayList<ExamAuthStudentDocumentsModel> imagesList) {
        try {
            if (MainApplication.isInternetOn()) {
                MancosaUserDetails mancosaUserDetails = new MancosaUserDetails(context);
                UserProfileModel profileModel = mancosaUserDetails.getProfileData();
                String userName = profileModel.getUserName();
                String password = profileModel.getPassword();

                boolean request = WebserviceHandler.getInstance(this).uploadDocumentsData(userName, password, imagesList, "savedocs");
                if (request) {
                    mProgressBarHandler = ProgressBarHandler.show(context);
                    addObserver(this);
                }
            } else {
                MainApplication.showShortToast(context, getString(R.string.no_internet_connection));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            // If the profile lookup or the request throws, any progress bar already showing is
            // closed.
            ProgressBarHandler.closeProgress(mProgressBarHandler);
        }
    }

    /**
     * Receives the upload outcome as an Intent. The progress bar is closed first whatever the
     * result, and anything other than an Intent with extras is ignored.
     */
    @Override
    public void update(Observable o, Object arg) {
        try {
            ProgressBarHandler.closeProgress(mProgressBarHandler);
            if (arg == null)
                return;
            if (arg instanceof Intent) {
                String errorMessage = null;
                Intent intent = (Intent) arg;
                Bundle b = intent.getExtras();
                if (b == null)
                    return;
                // Keys are scanned one by one: a "success" key with a String value and Mode
                // "savedocs" moves on and ends the scan, while an "error" key shows its message as
                // a toast.
                for (String key : b.keySet()) {
                    if (key.equals("success")) {
                        Object object = b.get(key);
                        if (object instanceof String) {
                            if (b.containsKey("Mode")) {

                                // Prefixing "" turns a null Mode into the text "null", so the
                                // comparison fails instead of throwing.
                                String mode = "" + b.getString("Mode");
                                if (mode.equalsIgnoreCase("savedocs")) {
                                    moveToNextStep();
                                    return;
                                }
                            }
                        }
                    } else if (key.equals("error")) {
                        errorMessage = "";
                        Object object = b.get(key);
                        errorMessage = getErrorMessage(b, key);
                        MainApplication.showShortToast(context, errorMessage);
                    }
                }
            }
        } catch (
                Exception ex) {
            ex.printStackTrace();

        }
    }

    /**
     * A CNError is turned into text with its own getMessage and any other value with toString; if
     * the lookup throws, the empty message is returned.
     */
    public String getErrorMessage(Bundle b, String key) {
        String errorMessage = "";
        try {
            Object object = b.get(key);
            if (object instanceof CNError) {
                CNError cnError = (CNError) object;
                errorMessage = cnError.getMessage(context);
            } else
                errorMessage = object.toString();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return errorMessage;
    }

    /**
     * Opens the selfie step only when its code is still in stepsToComplete, passing the list on
     * and waiting for its result in onActivityResult; otherwise this screen closes as complete.
     */
    private void moveToNextStep() {
        try {
            Intent nextActivity = null;
            if (stepsToComplete != null && stepsToComplete.contains(Constants.SELFIE_CODE)) {
                nextActivity = new Intent(context, TakeSelfieActivity.class);
                nextActivity.putStringArrayListExtra("StepsToComplete", stepsToComplete);
            }
            if (nextActivity != null)
                startActivityForResult(nextActivity, SPKeyConstants.UPDATE_FORM_REQUEST);
            else
                onBackPressed();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.osa_cancel, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The cancel item closes the screen the same way as Back, which also reports RESULT_OK.
        if (item.getItemId() == R.id.action_cancel) {
            onBackPressed();
        }
        return false;
    }

    /**
     * Back, cancel and the final step all finish with RESULT_OK and do not call super, so the
     * caller gets RESULT_OK however this screen is left.
     */
    @Override
    public void onBackPressed() {
        try {
            setResult(Activity.RESULT_OK);
            IdProof2Activity.this.finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the progress bar and runs ML Kit's fast contour face detector on the scaled image. On
     * both success and failure the detector is closed, one try is counted and the result is passed
     * on; failure passes null faces so that the fallback check runs.
     */
    private void runFaceContourDetection(Bitmap mSelectedImage) {
        try {
            mProgressBarHandler = ProgressBarHandler.show(context);
            // Rotation 0 means the bitmap is analysed as it is stored.
            InputImage image = InputImage.fromBitmap(mSelectedImage, 0);
            FaceDetectorOptions faceDetectorOptions = new FaceDetectorOptions
                    .Builder()
                    .setPerformanceMode(FaceDetectorOptions.PERFORMANCE_MODE_FAST)
                    .setContourMode(FaceDetectorOptions.CONTOUR_MODE_ALL)
                    .build();
            FaceDetector detector = FaceDetection.getClient(faceDetectorOptions);
            Task<List<Face>> result =
                    detector.process(image)
                            .addOnSuccessListener(
                                    new OnSuccessListener<List<Face>>() {
                                        @Override
                                        public void onSuccess(List<Face> faces) {
                                            detector.close();
                                            numberOfTries++;
                                            processFaceContourDetectionResult(faces, mSelectedImage);
                                        }
                                    })
                            .addOnFailureListener(
                                    new OnFailureListener() {
                                        @Override
                                        public void onFailure(@NonNull Exception e) {
                                            detector.close();
                                            numberOfTries++;
                                            processFaceContourDetectionResult(null, mSelectedImage);
                                        }
                                    });

        } catch (Exception ee) {
            // If the detector cannot even be set up, the try still counts and a null image is
            // passed on, which ends in a failed check.
            numberOfTries++;
            processFaceContourDetectionResult(null, null);
        }
    }

    /**
     * Decides whether a face is present. Faces from ML Kit settle it; when there are none,
     * checkFace takes a second look, and text recognition is told no face was seen only when that
     * check also fails.
     */
    private void processFaceContourDetectionResult(List<Face> faces, Bitmap mSelectedImage) {
        try {
            boolean detectFaces = false;
            if (mSelectedImage != null) {
                if (faces == null || faces.size() == 0) {
                    detectFaces = checkFace(mSelectedImage);
                    if (!detectFaces) {
                        runTextRecognition(mSelectedImage, detectFaces);
                        return;
                    }
                }
            }
            // Reached when either detector found a face or when the image is null; a null image
            // still fails later because no text can match.
            runTextRecognition(mSelectedImage, true);
        } catch (Exception ee) {
            closeProgress();
            ee.printStackTrace();
        }
    }

    /**
     * Runs Latin text recognition. Every path passes a result, or null, to
     * processTextRecognitionResult and then closes the progress bar, so each detection run clears
     * the spinner.
     */
    private void runTextRecognition(Bitmap mSelectedImage, boolean isRecogniseFace) {
        try {
            if (mSelectedImage == null) {
                processTextRecognitionResult(null, isRecogniseFace);
                closeProgress();
                return;
            }
            InputImage image = InputImage.fromBitmap(mSelectedImage, 0);
            TextRecognizer recognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS);
            recognizer.process(image)
                    .addOnSuccessListener(
                            new OnSuccessListener<Text>() {
                                @Override
                                public void onSuccess(com.google.mlkit.vision.text.Text texts) {
                                    recognizer.close();
                                    processTextRecognitionResult(texts, isRecogniseFace);
                                    closeProgress();
                                }
                            })
                    .addOnFailureListener(
                            new OnFailureListener() {
                                @Override
                                public void onFailure(@NonNull Exception e) {
                                    // Task failed with an exception
                                    recognizer.close();
                                    processTextRecognitionResult(null, isRecogniseFace);
                                    closeProgress();
                                }
                            });
        } catch (Exception ee) {
            processTextRecognitionResult(null, isRecogniseFace);
            closeProgress();
        }
    }

    /**
     * Null-checked because a failure path can run before any progress bar was stored.
     */
    private void closeProgress() {
        try {
            if (mProgressBarHandler != null) {
                ProgressBarHandler.closeProgress(mProgressBarHandler);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Joins every recognised word, lower-cased and separated by spaces, and passes when the result
     * contains the student's first name, surname or email. The outcome is written onto the single
     * pending document as auto-approved "Y" or "N", with the joined text as its description.
     */
    private void processTextRecognitionResult(Text texts, boolean isRecogniseFace) {
        boolean isSuccess = false;
        String textResult = "";
        try {
            try {
                if (texts != null) {
                    List<com.google.mlkit.vision.text.Text.TextBlock> blocks = texts.getTextBlocks();
                    if (blocks.size() > 0) {
                        StringBuilder stringAll = new StringBuilder();
                        for (int i = 0; i < blocks.size(); i++) {
                            List<com.google.mlkit.vision.text.Text.Line> lines = blocks.get(i).getLines();
                            for (int j = 0; j < lines.size(); j++) {
                                List<com.google.mlkit.vision.text.Text.Element> elements = lines.get(j).getElements();
                                for (int k = 0; k < elements.size(); k++) {
                                    // For example, lines "ALPHA BETA" and "ID 7" become "alpha
                                    // beta id 7 ", which contains a stored surname "Beta" once it
                                    // is lower-cased.
                                    stringAll.append(elements.get(k).getText() + " ");
                                }
                            }
                        }
                        textResult = stringAll.toString().toLowerCase();
                        MancosaUserDetails userDetails = new MancosaUserDetails(this);
                        StudentDetailsModel model = userDetails.getUserDetails();
                        if (model != null) {
                            String firstName = model.getFirstName().toLowerCase();
                            // Prefixing "" makes a null surname or email the text "null" instead
                            // of throwing.
                            String surname = ("" + model.getSurname()).toLowerCase();
                            String email = ("" + model.getEmail()).toLowerCase();
                            // Empty values would match any text, so they are skipped
                            if ((!firstName.isEmpty() && textResult.contains(firstName))
                                    || (!surname.isEmpty() && textResult.contains(surname))
                                    || (!email.isEmpty() && textResult.contains(email))) {
                                isSuccess = true;
                            }
                        }
                    }
                }
            } catch (Exception ee) {
                ee.printStackTrace();
            }
            ExamAuthStudentDocumentsModel documentsModel = null;
            if (imagesList != null && imagesList.size() > 0) {
                documentsModel = imagesList.get(0); //For Single document
            }

            // The progress bar is closed here, before any failure dialog is shown.
            closeProgress();
            // Fails when no face was seen or when no name or email matched; the document stays in
            // the list marked "N", so Next or Send still uploads it.
            if (!isRecogniseFace || isSuccess == false) {

                if (documentsModel != null) {
                    documentsModel.setDocumentDescription(textResult);
                    documentsModel.setIsAutoApproved("N");
                }
                // The dialog appears when numberOfTries is 1 or 2; at 3 or more it is skipped and
                // the "N" document waits for Next.
                if (numberOfTries < 3) {
                    showFailureDialog();
                }
                return;
            }

            if (documentsModel != null) {
                documentsModel.setDocumentDescription(textResult);
                documentsModel.setIsAutoApproved("Y");
            }
        } catch (Exception ee) {
            ee.printStackTrace();
        }
    }

    /**
     * Second face check using the MTCNN model. It returns false only when no image was given or
     * the model ran and found nothing, and it treats an unloaded model or any exception as a pass.
     */
    private boolean checkFace(Bitmap ps) {
        try {
            if (ps == null) {
                Toast.makeText(this, "Please take photo", Toast.LENGTH_LONG).show();
                return false;
            }
            if (isTensorflowSupportDevice) {
                if (mtcnn == null)
                    return true;
                // Detection works on an immutable copy, which leaves the scaled bitmap used by
                // text recognition untouched.
                Bitmap bitmap = ps.copy(ps.getConfig(), false);
                // minimum face size to detect: a fifth of the image width
                if (mtcnn.detectFaces(bitmap, bitmap.getWidth() / 5).size() == 0) {// if no face detected
                    return false;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return true;
    }

    /**
     * Builds a dialog that cannot be cancelled, so the student must choose Retry, which discards
     * the image, or, once shown, Send, which uploads the "N"-marked document.
     */
    private void showFailureDialog() {
        try {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setLayout(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            Rect rect = new Rect();
            Window window = getWindow();
            window.getDecorView().getWindowVisibleDisplayFrame(rect);
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View cifnotfoundLayoutView = layoutInflater.inflate(R.layout.id_detection_failure_dialog_dialog, null);
            // The width is 90% of the visible window frame, for example 972 pixels on a frame 1080
            // pixels wide.
            int rectWidth = (int) (rect.width() * 0.9f);
            cifnotfoundLayoutView.setMinimumWidth(rectWidth);
            cifnotfoundLayoutView.setBackgroundResource(R.drawable.login_layout_corners);
            dialog.setContentView(cifnotfoundLayoutView);
            dialog.setCancelable(false);

            MaterialButton btnRetry = dialog.findViewById(R.id.btnRetry);
            btnRetry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // Retry resets the preview to the placeholder and empties the list, so
                        // Next stays inactive until a new image is chosen.
                        imgIdProof.setImageResource(R.drawable.ic_imagegallery);
                        imagesList.clear();
                        dialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            TextView btnSend = dialog.findViewById(R.id.btnSend);
            LinearLayout linearSend = dialog.findViewById(R.id.layoutSend);
            linearSend.setVisibility(View.GONE);
            // numberOfTries is already incremented when the dialog opens, so the send row is
            // hidden when it is 1 and shown from 2 upward.
            if (numberOfTries > 1) {
                linearSend.setVisibility(View.VISIBLE);
            }

            btnSend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        dialog.dismiss();
                        // Send uses the same upload path as Next, so its result also arrives in
                        // update.
                        if (imagesList != null && imagesList.size() > 0) {
                            uploadMedia(imagesList);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
