/*
 * Lets the student photograph themself, optionally checks the photo for a face, and uploads it.
 * The camera result arrives in addMediaFile, which puts a single ExamAuthStudentDocumentsModel in
 * imagesList (replacing any earlier one) and marks it "Y" or "N" from checkFace; on "N" it opens
 * the failure dialog. The Next button or the dialog's send action calls uploadMedia, which starts
 * the WebserviceHandler request, shows a progress bar and calls addObserver(this). The result
 * comes back through update, which closes the progress bar and either finishes the screen on a
 * "savedocs" success or shows the error.
 */
package com.pelratec.mancosa.ui.osa.updateModule;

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

import com.google.android.material.button.MaterialButton;
import com.pelratec.mancosa.R;
import com.pelratec.mancosa.constants.Constants;
import com.pelratec.mancosa.constants.ContentType;
import com.pelratec.mancosa.database.ExamAuthDocumentTypesDataStore;
import com.pelratec.mancosa.database.SharedPreferencesStorage;
import com.pelratec.mancosa.models.OSAModels.ExamAuthDocumentTypesModel;
import com.pelratec.mancosa.models.OSAModels.ExamAuthStudentDocumentsModel;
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
import java.util.Observable;
import java.util.Observer;

/**
 * Last readiness step (after the two ID documents): the student takes a photo of themself with the
 * camera. The photo is checked for a face and uploaded like the ID documents (mode "savedocs",
 * document type of the selfie code); it becomes the stored photo that exam authentication compares
 * selfies with. A photo without a face opens the failure dialog: retry, or from the second try on
 * send it anyway (marked not auto-approved).
 */
public class TakeSelfieActivity extends MainActivityMancosa implements Observer {

    /**
     * Set to this activity in onCreate; the click listeners, the data stores and the dialog all
     * use it as their Context.
     */
    private Context context;
    private LinearLayout linearNext, linearPrevious;
    private ImageView imgSelfie;
    private MaterialButton btnCamera;
    /**
     * Non-null only when setTensorflowDetails built the detector without an exception; while it is
     * null, checkFace skips detection.
     */
    private MTCNN mtcnn;//face detection
    /**
     * Stays false unless the detector loaded in this run; on a device flagged "1" it keeps its
     * default of false, so every photo passes checkFace.
     */
    private boolean isTensorflowSupportDevice;
    /**
     * Holds at most one model, because addMediaFile clears it before adding and Retry clears it.
     * When it is empty, Next shows "Please take your selfie" instead of uploading.
     */
    private ArrayList<ExamAuthStudentDocumentsModel> imagesList = new ArrayList<>();
    /**
     * Taken from the launching intent and handed back to IdProof2Activity when the student goes to
     * the previous step, so the step list survives the back navigation; it may be null if the
     * intent had none.
     */
    private ArrayList<String> stepsToComplete = null;

    /**
     * Set only when uploadDocumentsData accepts the request; update and the catch in uploadMedia
     * close it.
     */
    ProgressBarHandler mProgressBarHandler = null;
    /**
     * Counts the photos that reached the face check in addMediaFile and is never reset, not even
     * by Retry. The failure dialog shows its send row only when the count is above 1.
     */
    int numberOfTries = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        stepsToComplete = getIntent().getStringArrayListExtra("StepsToComplete");
        setContentView(R.layout.osa_activity_take_selfie);
        try {
            context = this;
            if (getSupportActionBar() != null) {
                getSupportActionBar().setElevation(0);
                getSupportActionBar().setTitle("Step 4 of 4");
            }
            setUI();
            setTensorflowDetails();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Marks the device "1" before building MTCNN and sets "0" only after the build succeeds. If
     * loading throws, or ends the process before the "0" is written, "1" stays stored and later
     * visits skip the detector. For example, on a first visit the stored value is null: "1" is
     * written, the load succeeds, "0" is written and detection is on.
     */
    private void setTensorflowDetails() {
        SharedPreferencesStorage mDb = SharedPreferencesStorage.getInstance();
        String status = mDb.getTensorflowStatusDetails(this);
        if (status != null && status.equalsIgnoreCase("1")) {
            // Loading the detector failed before on this device, so the face check is skipped.
        } else {
            mDb.setTensorflowStatusDetails(this, "1");
            // Reset first, so a load that throws leaves detection off for this visit.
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

    private void setUI() {
        linearNext = (LinearLayout) findViewById(R.id.linearNext);
        linearPrevious = (LinearLayout) findViewById(R.id.linearPrevious);
        imgSelfie = (ImageView) findViewById(R.id.imgSelfie);
        btnCamera = (MaterialButton) findViewById(R.id.btnCamera);

        btnCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openCamera();
            }
        });

        linearPrevious.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Goes back by starting IdProof2Activity explicitly and finishing this screen,
                    // rather than returning to an earlier instance.
                    Intent previousActivity = new Intent(context, IdProof2Activity.class);
                    previousActivity.putStringArrayListExtra("StepsToComplete", stepsToComplete);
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
                if (imagesList.size() > 0) {
                    uploadMedia(imagesList);
                } else {
                    Toast.makeText(context, "Please take your selfie", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Entry point for a captured photo, called through the base class; mediaType is ignored
     * because only images are expected here.
     */
    @Override
    public void addMediaFile(String filePath, String mediaType) {
        addMediaFile(filePath);
    }

    private void addMediaFile(String filePath) {
        try {
            // A null path or a missing file is ignored, and any earlier selfie stays in place.
            if (filePath == null || !new File(filePath).exists()) {
                return;
            }
            ExamAuthStudentDocumentsModel model = getMediaModel(filePath);
            if (model == null) {
                return;
            }
            // Only the latest photo is kept, so Next never sends an older one.
            imagesList.clear();
            imagesList.add(model);
            // The preview is shown before the face check, so the student sees the photo even when
            // it is rejected.
            MediaUtils.loadBitmap(imgSelfie, filePath, ContentType.getContentType(filePath), 0, null);

            // Counted before the check: on the first photo numberOfTries is 1 and the dialog
            // offers only Retry; on the second photo it is 2 and Send is offered as well.
            numberOfTries++;
            // Detection runs on a copy whose longer side is 600 px. If decoding fails,
            // checkFace(null) shows "Please take photo", the model gets "N" and the failure dialog
            // opens.
            Bitmap bitmap = BitmapFactory.decodeFile(filePath, new BitmapFactory.Options());
            if (checkFace(bitmap == null ? null : getResizedBitmap(bitmap, 600))) {
                model.setIsAutoApproved("Y");
            } else {
                model.setIsAutoApproved("N");
                showFailureDialog();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns false only for a null bitmap, or when the detector ran and found no face. It returns
     * true when the detector is unavailable or throws, so in those cases the photo is
     * auto-approved.
     */
    private boolean checkFace(Bitmap bitmap) {
        try {
            if (bitmap == null) {
                Toast.makeText(this, "Please take photo", Toast.LENGTH_LONG).show();
                return false;
            }
            if (isTensorflowSupportDevice && mtcnn != null) {
                // Detection runs on an immutable copy with the same config. For a 600x450 input,
                // the minimum face size works out to 120.
                Bitmap copy = bitmap.copy(bitmap.getConfig(), false);
                // minimum face size to detect: a fifth of the image width
                if (mtcnn.detectFaces(copy, copy.getWidth() / 5).size() == 0) {
                    Toast.makeText(this, "No face detected", Toast.LENGTH_LONG).show();
                    return false;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return true;
    }

    /**
     * Scales the image so its longer side equals maxSize and keeps the aspect ratio. For example,
     * 4000x3000 (ratio 1.333) becomes 600x450, and 3000x4000 (ratio 0.75) becomes 450x600. A
     * square image takes the else branch and becomes 600x600; smaller images are scaled up.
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

    private ExamAuthStudentDocumentsModel getMediaModel(String mediaPath) {
        try {
            // The capture time in milliseconds goes into both the local message id and the file
            // name.
            String systemTimeStamp = System.currentTimeMillis() + "";
            String extension = "";
            // The extension keeps its dot: "/a/IMG_1.jpg" gives ".jpg". A path with no dot gives
            // "", and the name then has no extension.
            if (mediaPath.contains(".")) {
                extension = mediaPath.substring(mediaPath.lastIndexOf("."));
            }

            // Stays "" when the store returns null or has no entry with the selfie code. If
            // several entries match, the last one wins.
            String documentTypeId = "";
            ArrayList<ExamAuthDocumentTypesModel> list = new ExamAuthDocumentTypesDataStore().getData(context);
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getDocumentCode().equalsIgnoreCase(Constants.SELFIE_CODE)) {
                        documentTypeId = list.get(i).getDocumentTypeId();
                    }
                }
            }

            // For registration "R1" at 1000 ms, localMessageId is "R1|1000" and the name is
            // "R1_1000.jpg"; the token reuses the same "R1|1000".
            String registrationNumber = new MancosaUserDetails(context).getRegistrationNumber();
            String localMessageId = registrationNumber + "|" + systemTimeStamp;
            String mediaName = registrationNumber + "_" + systemTimeStamp + extension;
            String currentDate = DateUtils.getServerDate(new Date(), false);

            ExamAuthStudentDocumentsModel mediaModel = new ExamAuthStudentDocumentsModel();
            mediaModel.setLocalMessageId(localMessageId);
            mediaModel.setStudentDocumentID("0");
            mediaModel.setStudentUpdateID("");
            mediaModel.setStudentNumber(registrationNumber);
            mediaModel.setDocumentTypeID(documentTypeId);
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
            mediaModel.setDocumentDescription("");
            return mediaModel;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A null result makes addMediaFile drop the photo without showing it.
        return null;
    }

    /**
     * Posts the list in "savedocs" mode. If uploadDocumentsData returns false, no progress bar is
     * shown and no observer is added, so the student gets no feedback. When offline, only a toast
     * is shown and nothing is queued.
     */
    private void uploadMedia(ArrayList<ExamAuthStudentDocumentsModel> imagesList) {
        try {
            if (MainApplication.isInternetOn()) {
                UserProfileModel profileModel = new MancosaUserDetails(context).getProfileData();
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
            ProgressBarHandler.closeProgress(mProgressBarHandler);
        }
    }

    /**
     * The dialog cannot be cancelled, so the student must pick Retry or, from the second try,
     * Send.
     */
    private void showFailureDialog() {
        try {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setLayout(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            Rect rect = new Rect();
            getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
            View layout = LayoutInflater.from(context).inflate(R.layout.id_detection_failure_dialog_dialog, null);
            // The minimum width is 90% of the visible frame: a 1080 px wide frame gives 972 px.
            layout.setMinimumWidth((int) (rect.width() * 0.9f));
            layout.setBackgroundResource(R.drawable.login_layout_corners);
            dialog.setContentView(layout);
            dialog.setCancelable(false);

            MaterialButton btnRetry = dialog.findViewById(R.id.btnRetry);
            btnRetry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Retry restores the placeholder image and empties the list, so Next asks for
                    // a new photo; numberOfTries keeps its count.
                    imgSelfie.setImageResource(R.mipmap.ic_user_male);
                    imagesList.clear();
                    dialog.dismiss();
                }
            });

            TextView btnSend = dialog.findViewById(R.id.btnSend);
            LinearLayout linearSend = dialog.findViewById(R.id.layoutSend);
            linearSend.setVisibility(numberOfTries > 1 ? View.VISIBLE : View.GONE);
            btnSend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Send uploads the photo that is already marked "N" by addMediaFile.
                    dialog.dismiss();
                    if (imagesList.size() > 0) {
                        uploadMedia(imagesList);
                    }
                }
            });
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes the progress bar first on every notification, even ones without an Intent. A
     * "success" key counts only when its value is a String and Mode is "savedocs" (the "" + prefix
     * turns a missing Mode into "null" instead of throwing). On that match the screen finishes
     * with RESULT_OK. Each "error" key seen before that point is toasted.
     */
    @Override
    public void update(Observable o, Object arg) {
        try {
            ProgressBarHandler.closeProgress(mProgressBarHandler);
            if (!(arg instanceof Intent)) {
                return;
            }
            Bundle b = ((Intent) arg).getExtras();
            if (b == null) {
                return;
            }
            for (String key : b.keySet()) {
                if (key.equals("success")) {
                    if (b.get(key) instanceof String && b.containsKey("Mode")
                            && ("" + b.getString("Mode")).equalsIgnoreCase("savedocs")) {
                        // The selfie is the last step: back to the OSA screen, which refreshes.
                        MainApplication.showShortToast(context, "Selfie uploaded");
                        onBackPressed();
                        return;
                    }
                } else if (key.equals("error")) {
                    MainApplication.showShortToast(context, getErrorMessage(b, key));
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * A CNError gives its own message for this context; any other value gives toString. A missing
     * value throws inside the try, and the method then returns "".
     */
    public String getErrorMessage(Bundle b, String key) {
        String errorMessage = "";
        try {
            Object object = b.get(key);
            if (object instanceof CNError) {
                errorMessage = ((CNError) object).getMessage(context);
            } else {
                errorMessage = object.toString();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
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
        // Cancel goes through onBackPressed, so it also returns RESULT_OK and the caller cannot
        // tell it apart from a finished upload by result code.
        if (item.getItemId() == R.id.action_cancel) {
            onBackPressed();
        }
        return false;
    }

    /**
     * Does not call super; every exit through here sets RESULT_OK before finishing.
     */
    @Override
    public void onBackPressed() {
        try {
            setResult(Activity.RESULT_OK);
            TakeSelfieActivity.this.finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
