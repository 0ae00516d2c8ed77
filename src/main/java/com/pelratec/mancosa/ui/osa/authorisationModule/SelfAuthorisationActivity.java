/*
 * Runs the exam self-authorisation step: the student takes a selfie, which is compared on the
 * device with their stored reference photo. If it matches, the selfie is uploaded as an
 * exam-authorisation document. Control starts in onCreate, which loads the reference photo and the
 * face models. It passes through the camera callback addMediaFile into setCameraData, then
 * faceCropAndCompare and faceCompare. It ends in uploadMedia, whose server result arrives
 * asynchronously in update and opens a confirmation dialog. Failed comparisons are counted in a
 * shared field, and after too many the student is offered support-team authorisation instead.
 */
package com.pelratec.mancosa.ui.osa.authorisationModule;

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
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.pelratec.mancosa.R;
import com.pelratec.mancosa.constants.Constants;
import com.pelratec.mancosa.constants.NumberUtil;
import com.pelratec.mancosa.database.AuthorisationTypesDataStore;
import com.pelratec.mancosa.database.ExamAuthDocumentTypesDataStore;
import com.pelratec.mancosa.database.SharedPreferencesStorage;
import com.pelratec.mancosa.models.OSAModels.AuthorisationTypesModel;
import com.pelratec.mancosa.models.OSAModels.ExamAuthDocumentTypesModel;
import com.pelratec.mancosa.models.OSAModels.ExamAuthStudentDocumentsModel;
import com.pelratec.mancosa.models.OSAModels.ExamAuthStudentFinalAuthModel;
import com.pelratec.mancosa.models.OSAModels.ExamAuthStudentsInfoModel;
import com.pelratec.mancosa.models.OSAModels.TranExamAuthUploadedDocumentsModel;
import com.pelratec.mancosa.models.StudentDetailsModel;
import com.pelratec.mancosa.models.UserProfileModel;
import com.pelratec.mancosa.receiver.WebserviceHandler;
import com.pelratec.mancosa.service.codes.CNError;
import com.pelratec.mancosa.ui.MancosaUserDetails;
import com.pelratec.mancosa.ui.UiUtility;
import com.pelratec.mancosa.ui.activity.MainActivityMancosa;
import com.pelratec.mancosa.ui.activity.ProgressBarHandler;
import com.pelratec.mancosa.ui.application.MainApplication;
import com.pelratec.mancosa.ui.osa.faceRecognition.MyUtil;
import com.pelratec.mancosa.ui.osa.faceRecognition.mobilefacenet.MobileFaceNet;
import com.pelratec.mancosa.ui.osa.faceRecognition.mtcnn.Align;
import com.pelratec.mancosa.ui.osa.faceRecognition.mtcnn.Box;
import com.pelratec.mancosa.ui.osa.faceRecognition.mtcnn.MTCNN;
import com.pelratec.mancosa.ui.utility.DateUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.Observable;
import java.util.Observer;
import java.util.Set;
import java.util.Vector;

public class SelfAuthorisationActivity extends MainActivityMancosa implements Observer {

    private Context context;
    /**
     * Read from the launching Intent; it is forwarded to the support-team screen and stamped on
     * the uploaded document model.
     */
    String examAuthInfoID;
    /**
     * Holds at most one upload model at a time: both the selfie path and the upload path clear it
     * before adding.
     */
    private ArrayList<TranExamAuthUploadedDocumentsModel> imagesList = new ArrayList<>();
    private ExamAuthStudentFinalAuthModel finalAuthModel;
    private ExamAuthStudentDocumentsModel studentPhoto;
    ImageView imgSelfie, imgUploadedSelfie;
    private MaterialButton btnTakeSelfie;
    private MaterialButton btnSend;
    ProgressBarHandler mProgressBarHandler = null;

    private MobileFaceNet mfn;
    private MTCNN mtcnn;
    private boolean isTensorflowSupportDevice;
    /**
     * Counts comparison attempts, incremented once per faceCropAndCompare call. Any error or
     * unusable setup forces it to 10, so the failure dialog appears on the next check. It is never
     * reset in this activity.
     */
    int numberOfTriesCompareFace = 0;
    /**
     * Filled by faceCompare with the score and the threshold it used, then copied into the upload
     * model's comment.
     */
    String similarityComment = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_face_recognition);
        context = this;
        // The reference photo's local path decides whether any comparison is possible; without it
        // setCameraData later falls into its catch.
        studentPhoto = UiUtility.getStudentPhoto(context);
        finalAuthModel = UiUtility.getExamAuthStudentFinalAuthDetails(context);
        examAuthInfoID = getIntent().getStringExtra("ExamAuthInfoID");

        imgSelfie = (ImageView) findViewById(R.id.imgSelfie);
        imgUploadedSelfie = (ImageView) findViewById(R.id.imgUploadedSelfie);
        btnTakeSelfie = (MaterialButton) findViewById(R.id.btnTakeSelfie);
        btnSend = (MaterialButton) findViewById(R.id.btnSend);
        // The stored photo is shown beside the selfie area so the student can see what they are
        // being compared with.
        if (studentPhoto != null) {
            Bitmap bitmap = getBitmap(studentPhoto.getLocalFilePath());
            if (bitmap != null)
                imgUploadedSelfie.setImageBitmap(bitmap);
        }
        btnTakeSelfie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The reference photo is re-checked before each capture, so a photo cached after
                // onCreate can still be picked up.
                setBitmap();
                try {
                    // The captured file path comes back asynchronously through addMediaFile, not
                    // from this call.
                    openCamera();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Send is a manual retry of the last prepared upload; it does nothing when no selfie has
        // passed comparison yet.
        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (imagesList.size() > 0) {
                        uploadMedia(imagesList);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Model loading runs last, after the views are bound, so a loading failure still leaves a
        // usable screen.
        setTensorflowDetails();
    }

    /**
     * Makes sure studentPhoto points at an existing file, reloading it from UiUtility if needed,
     * and refreshes the reference image view.
     */
    private void setBitmap() {
        try {
            boolean isStudentImageAvailable = false;
            if (studentPhoto != null) {
                String filePath = studentPhoto.getLocalFilePath();
                // The literal text "null" is treated like a missing path, as a stored null may
                // come back as that string.
                if (filePath != null && filePath.length() > 0 && !filePath.equalsIgnoreCase("null")) {
                    File file = new File(filePath);
                    if (file.exists()) {
                        isStudentImageAvailable = true;
                    }
                }
            }
            if (!isStudentImageAvailable) {
                // Fallback when the cached path is missing or its file is gone. The fresh path is
                // copied onto the existing model when one was loaded in onCreate; otherwise the
                // freshly loaded model is used.
                ExamAuthStudentDocumentsModel studentPhoto1 = UiUtility.getStudentPhoto(context);
                if (studentPhoto1 != null) {
                    String filePath = studentPhoto1.getLocalFilePath();
                    if (filePath != null && filePath.length() > 0 && !filePath.equalsIgnoreCase("null")) {
                        File file = new File(filePath);
                        if (file.exists()) {
                            isStudentImageAvailable = true;
                            if (studentPhoto == null)
                                studentPhoto = studentPhoto1;
                            if (studentPhoto != null) {
                                studentPhoto.setLocalFilePath(filePath);
                                Bitmap bitmap = getBitmap(filePath);
                                if (bitmap != null)
                                    imgUploadedSelfie.setImageBitmap(bitmap);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the face detector (MTCNN) and embedding model (MobileFaceNet) unless an earlier launch
     * left the failure marker set. The marker is written before loading and changed to "0" only
     * after both models are built. If loading throws, or the process dies during it, "1" stays
     * stored and later launches skip loading, leaving isTensorflowSupportDevice false.
     */
    private void setTensorflowDetails() {
        SharedPreferencesStorage storage = SharedPreferencesStorage.getInstance();
        String status = storage.getTensorflowStatusDetails(this);
        // "1" marks a device where loading the models failed before
        if (status == null || !status.equalsIgnoreCase("1")) {
            storage.setTensorflowStatusDetails(this, "1");
            isTensorflowSupportDevice = false;
            try {
                mtcnn = new MTCNN(getAssets());
                mfn = new MobileFaceNet(getAssets());
                storage.setTensorflowStatusDetails(this, "0");
                isTensorflowSupportDevice = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void addMediaFile(String strMediaFilePath, String strMediaType) {
        setCameraData(strMediaFilePath);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 104 is the support-team authorisation started from the failure dialog. A
        // successful result there also closes this screen with RESULT_OK.
        if (requestCode == 104) {
            if (resultCode == RESULT_OK) {
                onBackPressed();
            }
        }
    }

    /**
     * Returns the decoded file scaled so its longer side is 600 px, or null for a blank, "null" or
     * missing path. BitmapFactory.decodeFile returns null for an undecodable file, which makes
     * getResizedBitmap throw; that is caught here and null is returned.
     */
    private Bitmap getBitmap(String filePath) {
        Bitmap myBitmap = null;
        try {
            if (filePath != null && filePath.length() > 0 && !filePath.equalsIgnoreCase("null")) {
                File imgFile = new File(filePath);
                if (imgFile.exists()) {
                    Bitmap decodedBitmap = BitmapFactory.decodeFile(filePath, new BitmapFactory.Options());
                    myBitmap = getResizedBitmap(decodedBitmap, 600);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return myBitmap;
    }

    /**
     * Sends the list with the stored user name and password under mode "savedocs". Only when the
     * handler accepts the request is the progress shown and this activity registered through
     * addObserver. The reply then comes to update, which closes the progress.
     */
    private void uploadMedia(ArrayList<TranExamAuthUploadedDocumentsModel> imagesList) {
        try {
            if (MainApplication.isInternetOn()) {
                MancosaUserDetails userDetails = new MancosaUserDetails(context);
                UserProfileModel profileModel = userDetails.getProfileData();
                String userName = profileModel.getUserName();
                String password = profileModel.getPassword();
                if (WebserviceHandler.getInstance(this).uploadExamAuthDocumentsData(userName, password, imagesList, "savedocs", "ExamAuthSaveExamMediaFile")) {
                    mProgressBarHandler = ProgressBarHandler.show(context);
                    addObserver(this);
                }
            } else {
                // When offline, Send is made visible so the student can retry the same prepared
                // list later.
                btnSend.setVisibility(View.VISIBLE);
                MainApplication.showShortToast(context, getString(R.string.no_internet_connection));
            }
        } catch (Exception e) {
            e.printStackTrace();
            ProgressBarHandler.closeProgress(mProgressBarHandler);
        }
    }

    /**
     * Non-cancellable dialog shown after repeated or impossible comparisons. Retry only dismisses
     * it so another selfie can be taken. The other option starts support-team authorisation with
     * request code 104.
     */
    private void showFailureDialog() {
        try {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            Rect rectangle = new Rect();
            Window window = getWindow();
            window.getDecorView().getWindowVisibleDisplayFrame(rectangle);

            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.student_detection_failure_dialog, null);
            // The dialog is sized to 90% of the visible window width; for example, a 1080 px wide
            // frame gives a 972 px minimum width.
            int width = (int) (rectangle.width() * 0.90f);
            layout.setMinimumWidth(width);
            layout.setBackgroundResource(R.drawable.login_layout_corners);

            dialog.setContentView(layout);
            dialog.setCancelable(false);

            MaterialButton btnRetry = (MaterialButton) dialog.findViewById(R.id.btnRetry);
            TextView btnTakeLiveSelfie = (TextView) dialog.findViewById(R.id.btnTakeLiveSelfie);

            btnRetry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        dialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            btnTakeLiveSelfie.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        dialog.dismiss();
                        Intent intentPage3 = new Intent(context, SupportTeamAuthorisationActivity.class);
                        intentPage3.putExtra("ExamAuthInfoID", examAuthInfoID);
                        startActivityForResult(intentPage3, 104);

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


    /**
     * Non-cancellable success dialog shown after the server confirms the "savedocs" upload. It
     * shows the student's first name, registration number, reference photo and the current time.
     */
    private void showConfirmationDialog() {
        try {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            Rect rectangle = new Rect();
            Window window = getWindow();
            window.getDecorView().getWindowVisibleDisplayFrame(rectangle);

            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.student_detection_success_dialog, null);
            int width = (int) (rectangle.width() * 0.90f);
            layout.setMinimumWidth(width);
            layout.setBackgroundResource(R.drawable.login_layout_corners);

            dialog.setContentView(layout);
            dialog.setCancelable(false);
            String firstName = "";
            String stdRegNumber = "";
            MancosaUserDetails mancosaUserDetails = new MancosaUserDetails(this);
            StudentDetailsModel studentDetails = mancosaUserDetails.getUserDetails();
            // Missing student details leave both labels empty rather than failing the dialog.
            if (studentDetails != null) {
                firstName = studentDetails.getFirstName();
                stdRegNumber = studentDetails.getRegistrationNumber();
            }
            MaterialTextView tvStudentName = dialog.findViewById(R.id.tvStudentName);
            MaterialTextView tvStudentId = dialog.findViewById(R.id.tvStudentId);
            ImageView imgStudent = dialog.findViewById(R.id.imgStudent);
            MaterialTextView tvEnterTime = dialog.findViewById(R.id.tvEnterTime);
            String date1 = DateUtils.getLabelTime(new Date(), true);
            if (date1.length() > 0) {
                tvEnterTime.setText(date1);
            }
            tvStudentName.setText(firstName);
            tvStudentId.setText(stdRegNumber);
            if (studentPhoto != null) {
                Bitmap bitmap = getBitmap(studentPhoto.getLocalFilePath());
                if (bitmap != null)
                    imgStudent.setImageBitmap(bitmap);
            }
            MaterialButton btnDone = (MaterialButton) dialog.findViewById(R.id.btnDone);
            // Done closes the activity through onBackPressed, so the caller receives RESULT_OK.
            btnDone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        dialog.dismiss();
                        onBackPressed();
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


    /**
     * Handles one captured selfie: it must exist and be over 10 bytes. The selfie view is reset to
     * a placeholder and any earlier upload model is dropped before comparing.
     */
    private void setCameraData(String strMediaFilePath) {
        if (strMediaFilePath != null) {
            try {
                File file = new File(strMediaFilePath);
                if (file != null && file.exists() && file.length() > 10) {

                    imgSelfie.setImageResource(R.mipmap.ic_user_male);
                    imagesList.clear();

                    // Check Similarity of face
                    boolean result = false;
                    try {
                        // A null studentPhoto throws here; the catch sets the counter to 10, so
                        // the failure dialog opens at once.
                        String studentFilePath = studentPhoto.getLocalFilePath();
                        Bitmap studentBitmap = getBitmap(studentFilePath);
                        Bitmap suspectBitmap = getBitmap(strMediaFilePath);
                        result = faceCropAndCompare(studentBitmap, suspectBitmap);
                        // On a match the selfie is shown and uploaded immediately, and the method
                        // returns so no failure dialog can follow.
                        if (result) {
                            try {
                                imgSelfie.setImageBitmap(suspectBitmap);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            uploadMedia(strMediaFilePath);
                            return;
                        }
                    } catch (Exception e) {
                        numberOfTriesCompareFace = 10;
                    }
                    // Each attempt adds one in faceCropAndCompare, so the fourth ordinary failure
                    // (count 4) opens the dialog. A forced value of 10 opens it on the first
                    // failure. Because the count is not reset, every later failure opens it again.
                    if (numberOfTriesCompareFace > 3)
                        showFailureDialog();

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Finds, aligns and crops one face from each bitmap, then delegates the score to faceCompare.
     * A missing reference photo, no loaded models, or any exception forces the counter to 10. A
     * missing selfie, or no face found in the first pass, only counts as a normal failed try.
     */
    private boolean faceCropAndCompare(Bitmap studentBitmap, Bitmap suspectBitmap) {
        numberOfTriesCompareFace++;
        try {
            if (studentBitmap == null) {
                numberOfTriesCompareFace = 10;
                Toast.makeText(this, "Please detect the face first", Toast.LENGTH_LONG).show();
                return false;
            }
            if (suspectBitmap == null) {
                Toast.makeText(this, "Please detect the face first", Toast.LENGTH_LONG).show();
                return false;
            }
            if (isTensorflowSupportDevice) {
                if (mtcnn != null && mfn != null) {
                    // Immutable copies are used so detection and alignment never touch the
                    // displayed bitmaps; the selfie copy takes the reference photo's config.
                    Bitmap studentBitmap1 = studentBitmap.copy(studentBitmap.getConfig(), false);
                    Bitmap suspectBitmap1 = suspectBitmap.copy(studentBitmap.getConfig(), false);
                    // Minimum face size is a fifth of the image width; a 600 px wide image ignores
                    // faces smaller than 120 px.
                    Vector<Box> boxes1 = mtcnn.detectFaces(studentBitmap1, studentBitmap1.getWidth() / 5);
                    Vector<Box> boxes2 = mtcnn.detectFaces(suspectBitmap1, suspectBitmap1.getWidth() / 5);

                    if (boxes1.size() == 0 || boxes2.size() == 0) {
                        Toast.makeText(SelfAuthorisationActivity.this, "No face detected", Toast.LENGTH_LONG).show();
                    } else {
                        // Only the first detected box of each image is used, so with several faces
                        // the compared face is whichever the detector lists first.
                        Box box1 = boxes1.get(0);
                        Box box2 = boxes2.get(0);
                        Bitmap faceBitmap1 = Align.face_align(studentBitmap1, box1.landmark);
                        Bitmap faceBitmap2 = Align.face_align(suspectBitmap1, box2.landmark);
                        // Detection runs again on the aligned images. If it finds nothing, get(0)
                        // throws on the empty Vector, and the catch forces the counter to 10.
                        boxes1 = mtcnn.detectFaces(faceBitmap1, faceBitmap1.getWidth() / 5);
                        boxes2 = mtcnn.detectFaces(faceBitmap2, faceBitmap2.getWidth() / 5);
                        Box box1_ = boxes1.get(0);
                        Box box2_ = boxes2.get(0);
                        // The box is squared and then clamped to the aligned bitmap's bounds so
                        // the crop rectangle cannot fall outside it.
                        box1_.toSquareShape();
                        box2_.toSquareShape();
                        box1_.limitSquare(faceBitmap1.getWidth(), faceBitmap1.getHeight());
                        box2_.limitSquare(faceBitmap2.getWidth(), faceBitmap2.getHeight());
                        Rect rect1 = box1_.transform2Rect();
                        Rect rect2 = box2_.transform2Rect();
                        Bitmap head1 = MyUtil.crop(faceBitmap1, rect1);
                        Bitmap head2 = MyUtil.crop(faceBitmap2, rect2);
                        return faceCompare(head1, head2);
                    }
                } else {
                    numberOfTriesCompareFace = 10;
                }
            } else {
                numberOfTriesCompareFace = 10;
            }
        } catch (Exception e) {
            numberOfTriesCompareFace = 10;
        }
        return false;
    }

    /**
     * Scores two cropped faces with MobileFaceNet and returns true only when the similarity is
     * strictly above the threshold. A null reference crop or missing model forces the counter to
     * 10; a null selfie crop does not.
     */
    private boolean faceCompare(Bitmap bmpStudent, Bitmap bmpSuspect) {
        try {
            if (bmpStudent == null) {
                numberOfTriesCompareFace = 10;
                Toast.makeText(SelfAuthorisationActivity.this, "Please detect the face first", Toast.LENGTH_LONG).show();
                return false;
            }
            if (bmpSuspect == null) {
                Toast.makeText(SelfAuthorisationActivity.this, "Please detect the face first", Toast.LENGTH_LONG).show();
                return false;
            }
            // The default is 0.7. A stored value replaces it only if it is longer than one
            // character and parses into [0.5, 1). For example, "0.8" gives 0.8, while "0.45" or
            // "1.0" keep 0.7.
            float threshold = 0.7f;
            try {
                String storedThreshold = SharedPreferencesStorage.getInstance().getTensorflowValue(this);
                if (storedThreshold != null && storedThreshold.length() > 1) {
                    float tfSimilarity = NumberUtil.convertTofloat(storedThreshold, 0.0f);
                    if (tfSimilarity >= .5 && tfSimilarity < 1) {
                        threshold = tfSimilarity;
                    }
                }
            } catch (Exception e) {
            }
            if (isTensorflowSupportDevice) {
                if (mfn != null) {
                    float similarity1 = mfn.compare(bmpStudent, bmpSuspect);
                    try {
                        // Recorded before the threshold check, so a failed attempt also overwrites
                        // it; for example "FCR: 0.72/0.7".
                        similarityComment = "FCR: " + similarity1 + "/" + threshold;
                    } catch (Exception e) {
                    }
                    if (similarity1 > threshold) {
                        return true;
                    }
                    Toast.makeText(this, "Face not match", Toast.LENGTH_LONG).show();
                    return false;
                } else {
                    numberOfTriesCompareFace = 10;
                }
            } else {
                numberOfTriesCompareFace = 10;
            }
        } catch (Exception e) {
            numberOfTriesCompareFace = 10;
        }
        return false;
    }

    /**
     * Rebuilds the single-item list from the matched selfie and sends it. Nothing is sent if the
     * file vanished or the model could not be built.
     */
    private void uploadMedia(String strMediaFilePath) {
        try {
            if (imagesList.size() > 0) {
                imagesList.clear();
            }
            File file = new File(strMediaFilePath);
            if (file != null && file.exists()) {
                TranExamAuthUploadedDocumentsModel tranExamAuthUploadedDocumentsModel = getMediaModel(strMediaFilePath);
                if (tranExamAuthUploadedDocumentsModel != null) {
                    imagesList.add(tranExamAuthUploadedDocumentsModel);
                    uploadMedia(imagesList);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the upload record for the selfie file, or returns null if the file is missing or any
     * step throws. For example, a null studentPhoto fails at setComparedDocumentId.
     */
    private TranExamAuthUploadedDocumentsModel getMediaModel(String strMediaFilePath) {
        try {
            File mediaFile = new File(strMediaFilePath);
            if (mediaFile == null || !mediaFile.exists()) {
                return null;
            }
            String timeStamp = System.currentTimeMillis() + "";
            String extension = "";
            // The extension keeps its dot, e.g. ".jpg", and is empty when the path has no dot.
            if (strMediaFilePath.contains(".")) {
                extension = strMediaFilePath.substring(strMediaFilePath.lastIndexOf("."));
            }
            String documentTypeId = "0";
            ExamAuthDocumentTypesDataStore examAuthDocumentTypes = new ExamAuthDocumentTypesDataStore();
            ArrayList<ExamAuthDocumentTypesModel> examAuthDocumentTypes1 = examAuthDocumentTypes.getData(context);
            if (examAuthDocumentTypes1 != null && examAuthDocumentTypes1.size() > 0) {
                for (int i = 0; i < examAuthDocumentTypes1.size(); i++) {
                    ExamAuthDocumentTypesModel modelExamAuthDocumentTypesModel = examAuthDocumentTypes1.get(i);
                    if (modelExamAuthDocumentTypesModel.getDocumentCode().equalsIgnoreCase(Constants.SELFIE_CODE)) {
                        documentTypeId = modelExamAuthDocumentTypesModel.getDocumentTypeId();
                    }
                }
            }
            MancosaUserDetails userDetails = new MancosaUserDetails(context);
            String stdRegNumber = userDetails.getRegistrationNumber();
            // Registration number plus current milliseconds gives the message id and token, e.g.
            // "R123|1700000000000"; the file name uses "_" instead, e.g. "R123_1700000000000.jpg".
            String localMessageId = stdRegNumber + "|" + timeStamp;
            String fileName = stdRegNumber + "_" + timeStamp + extension;
            String currentDate = DateUtils.getServerDate(new Date(), false);
            TranExamAuthUploadedDocumentsModel tranExamAuthUploadedDocumentsModel = new TranExamAuthUploadedDocumentsModel();

            tranExamAuthUploadedDocumentsModel.setLocalMessageId(localMessageId);
            tranExamAuthUploadedDocumentsModel.setDocumentId("0");
            tranExamAuthUploadedDocumentsModel.setStudentRegistrationId(getRegistrationId());
            tranExamAuthUploadedDocumentsModel.setRegistrationNumber(stdRegNumber);
            tranExamAuthUploadedDocumentsModel.setDocumentName(fileName);
            tranExamAuthUploadedDocumentsModel.setComparedDocumentId(studentPhoto.getStudentDocumentID());
            tranExamAuthUploadedDocumentsModel.setDocumentOriginalName(fileName);
            tranExamAuthUploadedDocumentsModel.setDocumentContentType("image");
            tranExamAuthUploadedDocumentsModel.setDocumentFilePath("");
            tranExamAuthUploadedDocumentsModel.setLocalFilePath(strMediaFilePath);
            tranExamAuthUploadedDocumentsModel.setToken(localMessageId);
            tranExamAuthUploadedDocumentsModel.setIsApproved("");
            tranExamAuthUploadedDocumentsModel.setCreatedBy(stdRegNumber);
            tranExamAuthUploadedDocumentsModel.setCreatedOn(currentDate);
            tranExamAuthUploadedDocumentsModel.setUpdatedBy(stdRegNumber);
            tranExamAuthUploadedDocumentsModel.setUpdatedOn(currentDate);
            tranExamAuthUploadedDocumentsModel.setAuthorisationInfoId(examAuthInfoID);
            // Carries the score text from the comparison that just passed, so the server receives
            // the score and threshold used.
            tranExamAuthUploadedDocumentsModel.setComment(similarityComment + "");
            tranExamAuthUploadedDocumentsModel.setSuspectTypeId("");
            // "1" is the fallback; the id of the type coded "seau" replaces it, and if several
            // match, the last one in the list wins.
            tranExamAuthUploadedDocumentsModel.setAuthorisationTypeId("1");
            AuthorisationTypesDataStore authorisationTypesDataStore = new AuthorisationTypesDataStore();
            ArrayList<AuthorisationTypesModel> authorisationTypes = authorisationTypesDataStore.getData(context);
            if (authorisationTypes != null) {
                for (int i = 0; i < authorisationTypes.size(); i++) {
                    AuthorisationTypesModel model = authorisationTypes.get(i);
                    if (model.getAuthorisationTypeCode().equalsIgnoreCase("seau")) {
                        tranExamAuthUploadedDocumentsModel.setAuthorisationTypeId(model.getAuthorisationTypeId());
                    }
                }
            }
            return tranExamAuthUploadedDocumentsModel;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Prefers the registration number from the stored student details, then the registration ID
     * from the exam-auth student info, and falls back to "0" when neither is available or an error
     * occurs.
     */
    private String getRegistrationId() {
        try {
            MancosaUserDetails userDetails = new MancosaUserDetails(context);
            StudentDetailsModel studentDetailsModel = userDetails.getUserDetails();
            if (studentDetailsModel != null) {
                if (studentDetailsModel.getRegistrationNumber() != null && studentDetailsModel.getRegistrationNumber().length() > 0 && !studentDetailsModel.getRegistrationNumber().equalsIgnoreCase("null")) {
                    return studentDetailsModel.getRegistrationNumber();
                }
            }
            ExamAuthStudentsInfoModel examAuthStudentsInfoModel = UiUtility.getStudentInfo(context);
            if (examAuthStudentsInfoModel != null) {
                return examAuthStudentsInfoModel.getRegistrationID();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "0";
    }

    /**
     * Scales so the longer side equals maxSize, keeping the aspect ratio; smaller images are
     * enlarged. For example, 1200x800 (ratio 1.5) becomes 600x400, and 900x1200 (ratio 0.75)
     * becomes 450x600. A square image takes the portrait branch and becomes 600x600. A null bitmap
     * throws immediately.
     */
    public Bitmap getResizedBitmap(Bitmap bm, int maxSize) {
        int width = bm.getWidth();
        int height = bm.getHeight();
        float ratio = (float) width / (float) height;

        int newWidth;
        int newHeight;
        if (ratio > 1) { // Landscape orientation
            newWidth = maxSize;
            newHeight = (int) (maxSize / ratio);
        } else { // Portrait orientation
            newHeight = maxSize;
            newWidth = (int) (maxSize * ratio);
        }

        Bitmap resizedBitmap = Bitmap.createScaledBitmap(bm, newWidth, newHeight, true);
        return resizedBitmap;
    }


    @Override
    public void update(Observable observable, Object o) {
        try {
            ProgressBarHandler.closeProgress(mProgressBarHandler);
            if (o != null && o instanceof Intent) {
                Intent intentretData = (Intent) o;
                Bundle retData = intentretData.getExtras();
                if (retData == null)
                    return;
                Set<String> keys = retData.keySet();
                for (String key : keys) {
                    if (key.equals("success")) {
                        Object success = retData.get(key);
                        if (success instanceof String) {
                            boolean hasMode = retData.containsKey("Mode");
                            if (hasMode) {
                                // Appending "" turns a missing Mode value into the text "null", so
                                // the comparison cannot throw.
                                String modeValue = retData.getString("Mode") + "";
                                if (modeValue.equalsIgnoreCase("savedocs")) {
                                    showConfirmationDialog();
                                }
                            }

                        }
                    } else if (key.equals("error")) {
                        btnSend.setVisibility(View.VISIBLE);
                        String errorMessage = getErrorMessage(retData, key);
                        MainApplication.showShortToast(context, errorMessage);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A CNError supplies its own message for this context; any other value is shown via toString.
     * A missing value throws on toString and yields an empty string.
     */
    public String getErrorMessage(Bundle retData, String key) {
        String errorMessage = "";
        try {
            Object data = retData.get(key);
            if (data instanceof CNError) {
                CNError cnError = (CNError) data;
                errorMessage = cnError.getMessage(context);
            } else
                errorMessage = data.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return errorMessage;
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.osa_cancel, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_cancel) {
            onBackPressed();
        }
        return false;
    }

    /**
     * Back, Cancel and Done all finish with RESULT_OK without calling super, so the caller cannot
     * tell a cancel from a completion by the result code.
     */
    @Override
    public void onBackPressed() {
        try {
            setResult(RESULT_OK);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
