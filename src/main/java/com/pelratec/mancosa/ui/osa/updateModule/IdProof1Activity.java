/*
 * Runs one step of a four-step identity update: the student supplies a photo of an identity
 * document, which is checked for a face and for the student's name or email, uploaded, and then
 * followed by the next pending step. A chosen file path arrives in addMediaFile, becomes the only
 * entry of imagesList, and is downscaled for ML Kit face detection. If ML Kit finds no face, MTCNN
 * takes a second look, and text recognition then decides whether the document is auto-approved.
 * Pressing Next uploads imagesList, and update() receives the result through the observer
 * registered in uploadMedia.
 */
package com.pelratec.mancosa.ui.osa.updateModule;

import android.annotation.SuppressLint;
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
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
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
 * Implements Observer so the upload outcome, delivered as an Intent, reaches update(); the
 * StepsToComplete list from the launching Intent is passed on unchanged to whichever step follows.
 */
public class IdProof1Activity extends MainActivityMancosa implements Observer {

    private Context context;
    private MaterialButton btnCamera;
    private ImageView imgIdProof;
    private LinearLayout galleryLayout, linearPrevious, linearNext;
    /**
     * Holds at most one document: addMediaFile clears it before adding, Retry empties it, and Next
     * and Send upload only when it is non-empty.
     */
    private ArrayList<ExamAuthStudentDocumentsModel> imagesList = new ArrayList<>();
    /**
     * Codes of the steps still pending, read from the StepsToComplete extra; when the extra is
     * absent this stays null and moveToNextStep simply finishes.
     */
    private ArrayList<String> stepsToComplete = null;
    /**
     * True only when MTCNN was built during this launch; otherwise checkFace skips the MTCNN
     * check.
     */
    private boolean isTensorflowSupportDevice;
    private MTCNN mtcnn;
    /**
     * Shared by the detection chain and the upload, so closeProgress always dismisses the handler
     * shown most recently.
     */
    ProgressBarHandler mProgressBarHandler = null;
    /**
     * Counts finished face-detection attempts, successful or not, for this activity instance; it
     * is never reset, so photos taken after Retry keep adding to it.
     */
    int numberOfTries = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before anything else so moveToNextStep can forward the same list.
        stepsToComplete = getIntent().getStringArrayListExtra("StepsToComplete");
        setContentView(R.layout.activity_id_proof1);

        try {
            context = this;

            if (getSupportActionBar() != null) {
                getSupportActionBar().setElevation(0);
                getSupportActionBar().setTitle("Step 2 of 4");
            }

            setUI();
            setTensorflowDetails();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores "1" before building MTCNN and "0" only after the build succeeds. If construction
     * brings the process down, or throws here, "1" stays stored and later launches skip the
     * attempt, leaving isTensorflowSupportDevice false. A stored "0" or no value lets the build
     * run again on each launch.
     */
    private void setTensorflowDetails() {
        SharedPreferencesStorage sharedPreferencesStorage = SharedPreferencesStorage.getInstance();
        String status = sharedPreferencesStorage.getTensorflowStatusDetails(IdProof1Activity.this);

        if (status == null || !status.equalsIgnoreCase("1")) {
            sharedPreferencesStorage.setTensorflowStatusDetails(IdProof1Activity.this, "1");
            isTensorflowSupportDevice = false;

            try {
                mtcnn = new MTCNN(getAssets());
                sharedPreferencesStorage.setTensorflowStatusDetails(IdProof1Activity.this, "0");
                isTensorflowSupportDevice = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Binds the controls; Next uploads only once a document has been chosen, and after a failed
     * check the document stays in imagesList unless Retry was pressed.
     */
    private void setUI() {
        try {
            imgIdProof = findViewById(R.id.imgIdProof);
            btnCamera = findViewById(R.id.btnCamera);
            galleryLayout = findViewById(R.id.galleryLayout);
            linearNext = findViewById(R.id.linearNext);
            linearPrevious = findViewById(R.id.linearPrevious);

            btnCamera.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openCamera();
                }
            });

            galleryLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openGallery();
                }
            });

            linearPrevious.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Going back to the OTP step starts it afresh and finishes this one
                        // without setting a result.
                        Intent intent = new Intent(context, SendOtpActivity.class);
                        startActivity(intent);
                        finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            linearNext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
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

    /**
     * The media type is ignored: every file is handled as an image, matching the "image" content
     * type set in getMediaModel.
     */
    @Override
    public void addMediaFile(String filePath, String mediaType) {
        addMediaFile(filePath);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // When a step launched by moveToNextStep returns RESULT_OK, this step also finishes with
        // RESULT_OK, so that result passes back through each step in turn.
        if (requestCode == SPKeyConstants.UPDATE_FORM_REQUEST && resultCode == RESULT_OK) {
            onBackPressed();
        }
    }

    /**
     * Replaces any earlier document with the new one, shows it, and starts detection on a copy
     * whose longer side is 600 pixels. A missing file or a null model leaves the current document
     * and preview as they were.
     */
    private void addMediaFile(String filepath) {
        try {
            boolean doesExist = new File(filepath).exists();
            if (doesExist) {
                ExamAuthStudentDocumentsModel uploadMediaModel = getMediaModel(filepath);

                if (uploadMediaModel != null) {
                    if (imagesList.size() > 0) {
                        imagesList.clear();
                    }
                    imagesList.add(uploadMediaModel);
                    String contentType = ContentType.getContentType(filepath);
                    MediaUtils.loadBitmap(imgIdProof, filepath, contentType, 0, null);

                    // The detectors get their own bitmap, decoded again from the path rather than
                    // taken from the preview.
                    Bitmap mSelectedImage = getResizedBitmap(BitmapFactory.decodeFile(filepath, new BitmapFactory.Options()), 600);
                    runFaceContourDetection(mSelectedImage);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the upload record. The local ID joins the registration number and a millisecond
     * timestamp with "|". The file name joins the same two values with "_" and appends the text
     * from the last dot, so "scan.jpg" keeps ".jpg". Returns null if the file is gone or any step
     * throws.
     */
    private ExamAuthStudentDocumentsModel getMediaModel(String path) {
        try {
            File file = new File(path);
            if (!file.exists()) {
                return null;
            }

            String timestamp = System.currentTimeMillis() + "";
            long size = file.length();
            String extension = "";
            if (path.contains(".")) {
                extension = path.substring(path.lastIndexOf("."));
            }

            MancosaUserDetails mancosaUserDetails = new MancosaUserDetails(context);
            String rn = mancosaUserDetails.getRegistrationNumber();

            String localId = rn + "|" + timestamp;
            String fileName = rn + "_" + timestamp + extension;
            Date date = new Date();
            String currentDate = DateUtils.getServerDate(date, false);

            String docId = "";

            // The document type ID comes from the stored type whose code equals ID1_CODE, ignoring
            // case. If several match, the last one wins; if none does, it stays empty.
            ArrayList<ExamAuthDocumentTypesModel> list = new ExamAuthDocumentTypesDataStore().getData(context);
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getDocumentCode().equalsIgnoreCase(Constants.ID1_CODE)) {
                        docId = list.get(i).getDocumentTypeId();
                    }
                }
            }

            ExamAuthStudentDocumentsModel uploadMediaModel = new ExamAuthStudentDocumentsModel();
            uploadMediaModel.setLocalMessageId(localId);
            // The server-side fields start as "0" or empty, and the token reuses the local ID.
            uploadMediaModel.setStudentDocumentID("0");
            uploadMediaModel.setStudentUpdateID("");
            uploadMediaModel.setStudentNumber(rn);
            uploadMediaModel.setDocumentTypeID(docId);

            uploadMediaModel.setDocumentName(fileName);
            uploadMediaModel.setDocumentOriginalName(fileName);
            uploadMediaModel.setDocumentContentType("image");
            uploadMediaModel.setServerFilePath("");
            uploadMediaModel.setLocalFilePath(path);
            uploadMediaModel.setToken(localId);
            uploadMediaModel.setIsApproved("");
            uploadMediaModel.setCreatedBy(rn);
            uploadMediaModel.setCreatedOn(currentDate);
            uploadMediaModel.setUpdatedBy(rn);
            uploadMediaModel.setUpdatedOn(currentDate);
            uploadMediaModel.setComments("");

            return uploadMediaModel;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Scales so the longer side equals maxSize and keeps the aspect ratio; small images are
     * enlarged too. For 1200x800 the ratio is 1.5, giving 600x400. For 800x1200 the ratio is about
     * 0.667, so height is 600 and width is (int)(600*0.667) = 400. A square image takes the else
     * branch and becomes 600x600.
     */
    public Bitmap getResizedBitmap(Bitmap image, int maxSize) {
        int width = image.getWidth();
        int height = image.getHeight();
        float bitmapRatio = (float) width / (float) height;

        if (bitmapRatio > 1) {
            width = maxSize;
            height = (int) (width / bitmapRatio);
        } else {
            height = maxSize;
            width = (int) (height * bitmapRatio);
        }

        return Bitmap.createScaledBitmap(image, width, height, true);
    }

    /**
     * Needs a connection; offline it only shows a toast. The progress dialog and the observer
     * registration happen only when uploadDocumentsData returns true, so update() is awaited only
     * for uploads that started. The "savedocs" mode sent here is the one update() checks before
     * advancing.
     */
    private void uploadMedia(ArrayList<ExamAuthStudentDocumentsModel> fileList) {
        try {
            boolean isInternetOn = MainApplication.isInternetOn();
            if (isInternetOn) {
                MancosaUserDetails mancosaUserDetails = new MancosaUserDetails(context);
                UserProfileModel profileData = mancosaUserDetails.getProfileData();

                String username = profileData.getUserName();
                String password = profileData.getPassword();

                boolean loader = WebserviceHandler.getInstance(this).uploadDocumentsData(username, password, fileList, "savedocs");
                if (loader) {
                    mProgressBarHandler = ProgressBarHandler.show(context);

                    addObserver(this);
                }
            } else {
                MainApplication.showShortToast(context, getString(R.string.no_internet_connection));
            }
        } catch (Exception e) {
            closeProgress();
            e.printStackTrace();
        }
    }

    @Override
    public void update(Observable observable, Object arg) {
        try {
            closeProgress();
            if (arg != null && arg instanceof Intent) {
                Bundle bundle = ((Intent) arg).getExtras();
                if (bundle == null) {
                    return;
                }
                for (String keyName : bundle.keySet()) {
                    if (keyName.equals("success")) {
                        Object obj = bundle.get(keyName);
                        if (obj instanceof String) {
                            if (bundle.containsKey("Mode")) {
                                String message = "" + bundle.getString("Mode");
                                if (message.equalsIgnoreCase("savedocs")) {
                                    moveToNextStep();
                                    return;
                                }
                            }
                        }
                    } else if (keyName.equals("error")) {
                        Object obj = bundle.get(keyName);
                        String message = getErrorMessage(bundle, keyName);
                        MainApplication.showShortToast(context, message);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A CNError is turned into text with this context; any other value uses toString. A missing
     * value throws inside the try and yields an empty message.
     */
    public String getErrorMessage(Bundle bundle, String keyName) {
        String message = "";
        try {
            Object obj = bundle.get(keyName);
            if (obj instanceof CNError) {
                CNError error = (CNError) obj;
                message = error.getMessage(context);
            } else {
                message = obj.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return message;
    }

    /**
     * The second ID document takes priority over the selfie: if both codes are pending, the second
     * ID step opens and receives the list so it can continue. With neither code pending, or no
     * list, this step finishes with RESULT_OK through onBackPressed.
     */
    private void moveToNextStep() {
        try {
            Intent intent = null;
            if (stepsToComplete != null && stepsToComplete.contains(Constants.ID2_CODE)) {
                intent = new Intent(context, IdProof2Activity.class);
                intent.putStringArrayListExtra("StepsToComplete", stepsToComplete);
            } else if (stepsToComplete != null && stepsToComplete.contains(Constants.SELFIE_CODE)) {
                intent = new Intent(context, TakeSelfieActivity.class);
                intent.putStringArrayListExtra("StepsToComplete", stepsToComplete);
            }
            if (intent != null) {
                // Started for a result so onActivityResult can finish this step when the next one
                // returns RESULT_OK.
                startActivityForResult(intent, SPKeyConstants.UPDATE_FORM_REQUEST);
            } else {
                onBackPressed();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.osa_cancel, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int id = menuItem.getItemId();
        // Cancel also finishes with RESULT_OK; the method returns false even after handling the
        // item, which marks the event as not consumed.
        if (id == R.id.action_cancel) {
            onBackPressed();
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        try {
            setResult(RESULT_OK);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Shows the progress dialog, which stays up until text recognition ends. ML Kit contour
     * detection runs asynchronously; success and failure each count a try, close the detector and
     * continue, with failure passing null faces. If setup throws, a null bitmap is passed on, and
     * runTextRecognition then finishes at once with no match.
     */
    private void runFaceContourDetection(Bitmap mSelectedImage) {
        try {
            mProgressBarHandler = ProgressBarHandler.show(context);

            InputImage image = InputImage.fromBitmap(mSelectedImage, 0);
            FaceDetector detector = FaceDetection.getClient(new FaceDetectorOptions.Builder()
                    .setPerformanceMode(FaceDetectorOptions.PERFORMANCE_MODE_FAST)
                    .setContourMode(FaceDetectorOptions.CONTOUR_MODE_ALL)
                    .build());
            detector.process(image).addOnSuccessListener(new OnSuccessListener<List<Face>>() {
                @Override
                public void onSuccess(List<Face> faces) {
                    numberOfTries++;
                    detector.close();
                    processFaceContourDetectionResult(faces, mSelectedImage);
                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                    // Task failed with an exception
                    numberOfTries++;
                    detector.close();
                    processFaceContourDetectionResult(null, mSelectedImage);
                }
            });
        } catch (Exception e) {
            numberOfTries++;
            processFaceContourDetectionResult(null, null);
        }
    }

    /**
     * One face from ML Kit is enough. Only when ML Kit reports none, or failed, does checkFace ask
     * MTCNN. Text recognition always follows, with the face flag false only when both checks found
     * nothing. For example, if ML Kit finds no face but MTCNN finds one, the flag is true. On
     * devices without MTCNN, checkFace returns true, so the flag is true there as well.
     */
    private void processFaceContourDetectionResult(List<Face> faces, Bitmap mSelectedImage) {
        try {
            if (mSelectedImage != null && (faces == null || faces.size() == 0)) {
                boolean isMatch = checkFace(mSelectedImage);
                if (!isMatch) {
                    runTextRecognition(mSelectedImage, false);
                    return;
                }
            }
            runTextRecognition(mSelectedImage, true);
        } catch (Exception e) {
            closeProgress();
            e.printStackTrace();
        }
    }

    /**
     * Without a bitmap it goes straight to the result step with null text, which cannot match.
     * Otherwise ML Kit Latin text recognition runs asynchronously, and both outcomes close the
     * recognizer, pass on the text or null, and dismiss the progress dialog.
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
            recognizer.process(image).addOnSuccessListener(new OnSuccessListener<Text>() {
                @Override
                public void onSuccess(Text texts) {
                    recognizer.close();
                    processTextRecognitionResult(texts, isRecogniseFace);

                    closeProgress();
                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                    // Task failed with an exception
                    recognizer.close();
                    processTextRecognitionResult(null, isRecogniseFace);

                    closeProgress();
                }
            });
        } catch (Exception e) {
            processTextRecognitionResult(null, isRecogniseFace);

            closeProgress();
        }
    }

    private void closeProgress() {
        //Dismiss the progress dialog if exists
        ProgressBarHandler.closeProgress(mProgressBarHandler);
    }

    /**
     * Joins every recognized word with a trailing space, lower-cases the result and checks whether
     * it contains the student's first name, surname or email; any one of them is enough. The
     * document is marked auto-approved "Y" only when both the face check and the text check
     * passed, and "N" otherwise; either way the recognized text becomes its description.
     */
    private void processTextRecognitionResult(Text texts, boolean isRecogniseFace) {
        String resultText = "";
        boolean isTextMatch = false;
        try {
            if (texts != null) {
                List<Text.TextBlock> blocks = texts.getTextBlocks();
                if (blocks.size() > 0) {
                    StringBuilder builder = new StringBuilder();
                    for (int i = 0; i < blocks.size(); i++) {
                        List<Text.Line> lines = blocks.get(i).getLines();
                        for (int j = 0; j < lines.size(); j++) {
                            List<Text.Element> elements = lines.get(j).getElements();
                            for (int k = 0; k < elements.size(); k++) {
                                final String elementText = elements.get(k).getText();
                                builder.append(elementText + " ");
                            }
                        }
                    }

                    resultText = builder.toString();
                    resultText = resultText.toLowerCase();

                    MancosaUserDetails mancosaUserDetails = new MancosaUserDetails(this);
                    StudentDetailsModel studentDetailsModel = mancosaUserDetails.getUserDetails();
                    if (studentDetailsModel != null) {
                        String firstName = studentDetailsModel.getFirstName().toLowerCase();
                        String surName = (studentDetailsModel.getSurname() + "").toLowerCase();
                        String email = (studentDetailsModel.getEmail() + "").toLowerCase();
                        // A plain substring test on the joined, lower-cased text, so word
                        // boundaries and line breaks in the document play no part.
                        if (resultText.contains(firstName) || resultText.contains(surName) || resultText.contains(email)) {
                            isTextMatch = true;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            ExamAuthStudentDocumentsModel uploadFilesModel = null;
            if (imagesList != null && imagesList.size() > 0) {
                uploadFilesModel = imagesList.get(0);
            }

            closeProgress();

            if (!isRecogniseFace || !isTextMatch) {
                if (uploadFilesModel != null) {
                    uploadFilesModel.setDocumentDescription(resultText);
                    uploadFilesModel.setIsAutoApproved("N");
                }
                // The failure dialog appears only on the first two tries. From the third try on,
                // the document is quietly marked "N" and Next still uploads it.
                if (numberOfTries < 3) {
                    showFailureDialog();
                }
            } else {
                if (uploadFilesModel != null) {
                    uploadFilesModel.setDocumentDescription(resultText);
                    uploadFilesModel.setIsAutoApproved("Y");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns false only for a null bitmap, which also shows a toast, or when MTCNN runs and finds
     * no face. When MTCNN is unavailable or throws, the result is true. MTCNN gets an immutable
     * copy rather than the caller's bitmap. The minimum face size is one fifth of the width: 120
     * pixels for a 600-wide image.
     */
    private boolean checkFace(Bitmap imageBitmap) {
        try {
            if(imageBitmap != null) {
                if (isTensorflowSupportDevice && mtcnn != null) {
                    Bitmap mSelectedImage = imageBitmap.copy(imageBitmap.getConfig(), false);
                    int minFaceSize = mSelectedImage.getWidth() / 5;

                    if (mtcnn.detectFaces(mSelectedImage, minFaceSize).size() == 0) {
                        return false;
                    }
                }
            } else {
                Toast.makeText(this, "Please take photo", Toast.LENGTH_LONG).show();
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Builds a non-cancellable dialog at least 90% as wide as the visible window area, so the user
     * must choose Retry or, on the second try, Send.
     */
    private void showFailureDialog() {
        try {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

            Rect displayRectangle = new Rect();
            Window window = getWindow();
            window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);

            @SuppressLint("InflateParams") LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View v2 = inflater.inflate(R.layout.id_detection_failure_dialog_dialog, null);
            v2.setMinimumWidth((int) (displayRectangle.width() * 0.90f));
            v2.setBackgroundResource(R.drawable.login_layout_corners);

            dialog.setContentView(v2);
            dialog.setCancelable(false);
            MaterialButton btnRetry = dialog.findViewById(R.id.btnRetry);
            btnRetry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Retry clears the preview and the document, so Next does nothing until a
                        // new photo is chosen.
                        imgIdProof.setImageResource(R.drawable.ic_imagegallery);
                        imagesList.clear();
                        dialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            TextView btnSend = dialog.findViewById(R.id.btnSend);
            LinearLayout layoutSend = dialog.findViewById(R.id.layoutSend);
            layoutSend.setVisibility(View.GONE);
            // A count above 1, combined with the caller's check that it is below 3, means Send is
            // offered only on the second try.
            if(numberOfTries > 1) {
                layoutSend.setVisibility(View.VISIBLE);
            }

            btnSend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Send uploads the document as it is, already marked "N" with its
                        // recognized text by processTextRecognitionResult.
                        dialog.dismiss();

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
