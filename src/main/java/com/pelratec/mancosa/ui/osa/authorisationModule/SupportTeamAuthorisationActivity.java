/*
 * Lets a student take a new selfie and send it for the support team to approve. onCreate shows the
 * stored student photo and keeps Send hidden. Each capture that reaches addMediaFile replaces the
 * one entry in imagesList and reveals Send. Send calls uploadMedia, which passes imagesList to
 * WebserviceHandler; only when that call returns true does the activity show a progress bar and
 * register as an observer. The reply then arrives in update, which either shows the confirmation
 * dialog or brings back Send with an error toast. studentPhoto is read once in onCreate and used
 * again when the upload model is built.
 */
package com.pelratec.mancosa.ui.osa.authorisationModule;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.button.MaterialButton;
import com.pelratec.mancosa.R;
import com.pelratec.mancosa.constants.Constants;
import com.pelratec.mancosa.database.AuthorisationTypesDataStore;
import com.pelratec.mancosa.database.ExamAuthDocumentTypesDataStore;
import com.pelratec.mancosa.models.OSAModels.AuthorisationTypesModel;
import com.pelratec.mancosa.models.OSAModels.ExamAuthDocumentTypesModel;
import com.pelratec.mancosa.models.OSAModels.ExamAuthStudentDocumentsModel;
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
import com.pelratec.mancosa.ui.utility.DateUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.Observable;
import java.util.Observer;

/**
 * Where a student goes when the on-device face match keeps failing: a live selfie is taken and sent
 * for the support team to authorise by hand. It is uploaded like the self-authorisation selfie
 * (ExamAuthSaveExamMediaFile, mode "savedocs", for the "ExamAuthInfoID" extra) but with suspect
 * type "1" and the support-team authorisation type, and not approved; the OSA screen then shows that
 * the selfie awaits the support team's approval.
 */
public class SupportTeamAuthorisationActivity extends MainActivityMancosa implements Observer {

    /**
     * Suspect type the OSA screen reads as "awaits the support team's approval".
     */
    private static final String SUSPECT_TYPE_SUPPORT_TEAM = "1";
    /**
     * Authorisation type code of a support-team authorisation; "seau" is self-authorisation.
     */
    private static final String AUTHORISATION_TYPE_SUPPORT_TEAM = "stau";

    private Context context;
    private String examAuthInfoID;
    /**
     * The student's stored photo; its document id becomes the comparedDocumentId of the upload, or
     * "0" when it is null.
     */
    private ExamAuthStudentDocumentsModel studentPhoto;
    /**
     * Holds at most one entry, because addMediaFile clears it before adding; uploadMedia sends the
     * whole list.
     */
    private final ArrayList<TranExamAuthUploadedDocumentsModel> imagesList = new ArrayList<>();
    private ImageView imgSelfie, imgUploadedSelfie;
    private MaterialButton btnTakeSelfie, btnSend;
    /**
     * Set only once an upload has been accepted; closeProgress is also called with null when
     * update or a failed upload runs before that.
     */
    ProgressBarHandler mProgressBarHandler = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.osa_activity_support_team_authorisation);
        context = this;
        examAuthInfoID = getIntent().getStringExtra("ExamAuthInfoID");
        studentPhoto = UiUtility.getStudentPhoto(context);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Support Team Authorisation");
        }

        imgSelfie = (ImageView) findViewById(R.id.imgSelfie);
        imgUploadedSelfie = (ImageView) findViewById(R.id.imgUploadedSelfie);
        btnTakeSelfie = (MaterialButton) findViewById(R.id.btnTakeSelfie);
        btnSend = (MaterialButton) findViewById(R.id.btnSend);
        // Send stays hidden until addMediaFile has accepted a capture, so an empty list can't be
        // sent from the first screen.
        btnSend.setVisibility(View.GONE);
        if (studentPhoto != null) {
            Bitmap bitmap = getBitmap(studentPhoto.getLocalFilePath());
            if (bitmap != null) {
                imgUploadedSelfie.setImageBitmap(bitmap);
            }
        }
        btnTakeSelfie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    openCamera();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Guards against a send with no selfie, since imagesList starts empty.
                if (imagesList.size() > 0) {
                    uploadMedia();
                }
            }
        });
    }

    @Override
    public void addMediaFile(String strMediaFilePath, String strMediaType) {
        try {
            if (strMediaFilePath == null) {
                return;
            }
            File file = new File(strMediaFilePath);
            // An empty or aborted capture is ignored.
            if (file.exists() && file.length() > 10) {
                TranExamAuthUploadedDocumentsModel model = getMediaModel(strMediaFilePath);
                if (model != null) {
                    // Clearing first keeps only the newest selfie, so retaking a picture replaces
                    // the earlier one instead of sending both.
                    imagesList.clear();
                    imagesList.add(model);
                    Bitmap bitmap = getBitmap(strMediaFilePath);
                    if (bitmap != null) {
                        imgSelfie.setImageBitmap(bitmap);
                    }
                    // Send is shown only when a model was built; if getMediaModel failed and
                    // returned null, the capture is dropped and the button stays as it was.
                    btnSend.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private Bitmap getBitmap(String filePath) {
        try {
            // Rejects null, empty, the literal text "null" and paths whose file is missing;
            // BitmapFactory.decodeFile can still return null for a file it can't decode, and
            // callers check for that.
            if (filePath != null && filePath.length() > 0 && !filePath.equalsIgnoreCase("null") && new File(filePath).exists()) {
                return BitmapFactory.decodeFile(filePath, new BitmapFactory.Options());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private void uploadMedia() {
        try {
            // Without a connection only a toast is shown and nothing is queued, so the student has
            // to press Send again.
            if (MainApplication.isInternetOn()) {
                UserProfileModel profileModel = new MancosaUserDetails(context).getProfileData();
                String userName = profileModel.getUserName();
                String password = profileModel.getPassword();
                // Send is hidden only when the handler accepts the request; on false nothing
                // changes and Send stays available.
                if (WebserviceHandler.getInstance(this).uploadExamAuthDocumentsData(userName, password, imagesList, "savedocs", "ExamAuthSaveExamMediaFile")) {
                    btnSend.setVisibility(View.GONE);
                    mProgressBarHandler = ProgressBarHandler.show(context);
                    addObserver(this);
                }
            } else {
                MainApplication.showShortToast(context, getString(R.string.no_internet_connection));
            }
        } catch (Exception e) {
            e.printStackTrace();
            // An exception closes any progress bar already shown, so the screen isn't left
            // blocked.
            ProgressBarHandler.closeProgress(mProgressBarHandler);
        }
    }

    private TranExamAuthUploadedDocumentsModel getMediaModel(String strMediaFilePath) {
        try {
            // The millisecond time keys both names: with registration number ST123 and time 5000,
            // localMessageId is "ST123|5000" and an "img.jpg" path gives file name
            // "ST123_5000.jpg".
            String timeStamp = System.currentTimeMillis() + "";
            String extension = "";
            // The extension runs from the last dot in the path; a path without a dot gives none.
            if (strMediaFilePath.contains(".")) {
                extension = strMediaFilePath.substring(strMediaFilePath.lastIndexOf("."));
            }
            // Stays "0" when no stored document type has the selfie code; when several match, the
            // last one wins.
            String documentTypeId = "0";
            ArrayList<ExamAuthDocumentTypesModel> documentTypes = new ExamAuthDocumentTypesDataStore().getData(context);
            if (documentTypes != null) {
                for (int i = 0; i < documentTypes.size(); i++) {
                    if (documentTypes.get(i).getDocumentCode().equalsIgnoreCase(Constants.SELFIE_CODE)) {
                        documentTypeId = documentTypes.get(i).getDocumentTypeId();
                    }
                }
            }
            MancosaUserDetails userDetails = new MancosaUserDetails(context);
            String stdRegNumber = userDetails.getRegistrationNumber();
            String localMessageId = stdRegNumber + "|" + timeStamp;
            String fileName = stdRegNumber + "_" + timeStamp + extension;
            String currentDate = DateUtils.getServerDate(new Date(), false);

            TranExamAuthUploadedDocumentsModel model = new TranExamAuthUploadedDocumentsModel();
            model.setLocalMessageId(localMessageId);
            model.setDocumentId("0");
            model.setStudentRegistrationId(getRegistrationId());
            model.setRegistrationNumber(stdRegNumber);
            model.setDocumentName(fileName);
            model.setComparedDocumentId(studentPhoto != null ? studentPhoto.getStudentDocumentID() : "0");
            model.setDocumentOriginalName(fileName);
            model.setDocumentContentType("image");
            // The server path is left empty and the file is found through localFilePath.
            model.setDocumentFilePath("");
            model.setLocalFilePath(strMediaFilePath);
            model.setToken(localMessageId);
            // Left blank so the selfie is not approved; the support team decides.
            model.setIsApproved("");
            model.setCreatedBy(stdRegNumber);
            model.setCreatedOn(currentDate);
            model.setUpdatedBy(stdRegNumber);
            model.setUpdatedOn(currentDate);
            model.setAuthorisationInfoId(examAuthInfoID);
            model.setComment("Live selfie for support team authorisation");
            model.setSuspectTypeId(SUSPECT_TYPE_SUPPORT_TEAM);
            // "2" is used only when the stored authorisation types have no "stau" entry; a match
            // overrides it, and the last match wins.
            model.setAuthorisationTypeId("2");
            ArrayList<AuthorisationTypesModel> authorisationTypes = new AuthorisationTypesDataStore().getData(context);
            if (authorisationTypes != null) {
                for (int i = 0; i < authorisationTypes.size(); i++) {
                    AuthorisationTypesModel type = authorisationTypes.get(i);
                    if (AUTHORISATION_TYPE_SUPPORT_TEAM.equalsIgnoreCase(type.getAuthorisationTypeCode())) {
                        model.setAuthorisationTypeId(type.getAuthorisationTypeId());
                    }
                }
            }
            return model;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same order as SelfAuthorisationActivity: the student details' registration number, then the
     * exam-auth student info's registration id, else "0".
     */
    private String getRegistrationId() {
        try {
            StudentDetailsModel studentDetailsModel = new MancosaUserDetails(context).getUserDetails();
            if (studentDetailsModel != null && studentDetailsModel.getRegistrationNumber() != null
                    && studentDetailsModel.getRegistrationNumber().length() > 0
                    && !studentDetailsModel.getRegistrationNumber().equalsIgnoreCase("null")) {
                return studentDetailsModel.getRegistrationNumber();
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

    private void showConfirmationDialog() {
        new AlertDialog.Builder(context)
                .setCancelable(false)
                .setMessage("Your live selfie has been sent to the support team. Your OSA becomes available once they approve it.")
                .setPositiveButton(R.string.OkButtonTextOnAlertBox, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        onBackPressed();
                    }
                })
                .show();
    }

    @Override
    public void update(Observable observable, Object o) {
        try {
            // The progress bar is closed for every notification, even one that is not an Intent or
            // has no extras.
            ProgressBarHandler.closeProgress(mProgressBarHandler);
            if (!(o instanceof Intent)) {
                return;
            }
            Bundle data = ((Intent) o).getExtras();
            if (data == null) {
                return;
            }
            for (String key : data.keySet()) {
                // Success counts only for a String value with a Mode of "savedocs"; the "" +
                // prefix turns a missing Mode string into "null", so the comparison can't throw.
                if (key.equals("success")) {
                    if (data.get(key) instanceof String && data.containsKey("Mode")
                            && ("" + data.getString("Mode")).equalsIgnoreCase("savedocs")) {
                        showConfirmationDialog();
                    }
                } else if (key.equals("error")) {
                    // Send comes back so the student can retry the same selfie, which is still in
                    // imagesList.
                    btnSend.setVisibility(View.VISIBLE);
                    MainApplication.showShortToast(context, getErrorMessage(data, key));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getErrorMessage(Bundle data, String key) {
        String errorMessage = "";
        try {
            Object value = data.get(key);
            if (value instanceof CNError) {
                // A CNError supplies its own message; any other value uses toString, and a null
                // value ends in the catch, giving an empty message.
                errorMessage = ((CNError) value).getMessage(context);
            } else {
                errorMessage = value.toString();
            }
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

    @Override
    public void onBackPressed() {
        try {
            // The caller gets RESULT_OK whether the selfie was sent or the screen was cancelled,
            // because the menu cancel and the dialog's OK both end here.
            setResult(RESULT_OK);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
