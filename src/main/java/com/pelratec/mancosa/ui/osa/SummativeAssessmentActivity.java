/*
 * Shows a student the state of their online summative assessment authorisation and, once
 * authorised, their exam modules for today and later. getData reads five models (cell-number info,
 * two ID documents, selfie, final authorisation) from local storage into fields. updateViewData
 * then renders one of four layouts from those fields into a single container, so getData must run
 * before each render. Server requests show a shared progress dialog and register this activity as
 * an observer; update receives the result Intent, closes the dialog, reloads the fields and
 * re-renders. The update and OTP screens are started for a result, and onActivityResult likewise
 * reloads, re-renders and fetches fresh server data.
 */
package com.pelratec.mancosa.ui.osa;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.widget.ImageViewCompat;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;
import com.pelratec.mancosa.R;
import com.pelratec.mancosa.constants.Constants;
import com.pelratec.mancosa.constants.ContentType;
import com.pelratec.mancosa.constants.SPKeyConstants;
import com.pelratec.mancosa.database.DepartmentsDataStore;
import com.pelratec.mancosa.database.ExamModuleInfoDataStore;
import com.pelratec.mancosa.database.UserProfileDataStore;
import com.pelratec.mancosa.jsonParser.JsonObjectBuilder;
import com.pelratec.mancosa.models.DepartmentsModel;
import com.pelratec.mancosa.models.MediaModel;
import com.pelratec.mancosa.models.OSAModels.ExamAuthStudentDocumentsModel;
import com.pelratec.mancosa.models.OSAModels.ExamAuthStudentFinalAuthModel;
import com.pelratec.mancosa.models.OSAModels.ExamAuthStudentsInfoModel;
import com.pelratec.mancosa.models.OSAModels.ExamModuleInfoModel;
import com.pelratec.mancosa.models.OSAModels.TranExamAuthStudentInfoModel;
import com.pelratec.mancosa.models.OSAModels.TranExamAuthUploadedDocumentsModel;
import com.pelratec.mancosa.models.StudentDetailsModel;
import com.pelratec.mancosa.models.UserProfileModel;
import com.pelratec.mancosa.receiver.WebserviceHandler;
import com.pelratec.mancosa.ui.MancosaUserDetails;
import com.pelratec.mancosa.ui.UiUtility;
import com.pelratec.mancosa.ui.activity.MainActivityMancosa;
import com.pelratec.mancosa.ui.activity.ProgressBarHandler;
import com.pelratec.mancosa.ui.adapters.PrefManager;
import com.pelratec.mancosa.ui.application.MainApplication;
import com.pelratec.mancosa.ui.chat.ChattingActivity;
import com.pelratec.mancosa.ui.imageView.AudioPlayerActivity;
import com.pelratec.mancosa.ui.imageView.ImageGalleryActivity;
import com.pelratec.mancosa.ui.osa.authorisationModule.OTPAuthenticationActivity;
import com.pelratec.mancosa.ui.osa.updateModule.SendOtpActivity;
import com.pelratec.mancosa.ui.utility.DateUtils;
import com.pelratec.mancosa.ui.utility.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.Observable;
import java.util.Observer;

import org.json.JSONObject;

public class SummativeAssessmentActivity extends MainActivityMancosa implements Observer {

    /**
     * Single dialog handle shared by every request and by the thumbnail click; each show replaces
     * the reference, and update or a catch block closes whichever one it holds at that moment.
     */
    private ProgressBarHandler mProgressBarHandler = null;
    private LinearLayout linearSummativeView;
    /**
     * Cell-number update state and fallback registration ID. Like the four fields below it,
     * getData fills it from local storage, and it is null when nothing is stored.
     */
    private ExamAuthStudentsInfoModel studentsInfoModel;
    private ExamAuthStudentDocumentsModel studentId1;
    private ExamAuthStudentDocumentsModel studentId2;
    private ExamAuthStudentDocumentsModel studentPhoto;
    /**
     * Its isAuthorised flag selects the layout in updateViewData: y, n, or anything else including
     * a null model.
     */
    private ExamAuthStudentFinalAuthModel finalAuthModel;
    /**
     * This activity itself. It is set first in onCreate because every later call uses it,
     * including the cast to MainActivityMancosa when registering as an observer.
     */
    private Context context;
    private FloatingActionButton floatingActionButton;
    private MaterialTextView badgeTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.osa_summative);
        try {
            context=SummativeAssessmentActivity.this;
            try {
                // Always show the Back button on actionBar.
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setHomeButtonEnabled(true);

            } catch (Exception e) {
                e.printStackTrace();
            }
            // Only starts the server request; its result comes back later through update. Local
            // data is then loaded and rendered straight away, so the screen shows stored state
            // until the response arrives.
            getDataAssessmentStudentInfo();
            getData();
            setUI();
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Looks up the container and chat button, wires the button, then renders the current fields.
     * It must follow getData, since updateViewData reads the fields getData filled.
     */
    private void setUI() {
        try{
            linearSummativeView=findViewById(R.id.linearSummativeView);
            floatingActionButton=findViewById(R.id.floatingActionButton);
            badgeTextView=findViewById(R.id.badgeTextView);

            floatingActionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try{
                        // Chat goes to the department stored under code ASS; when none is found,
                        // the toDepartmentId extra is simply left out.
                        DepartmentsModel model=new DepartmentsDataStore().getDataByCode(context,"ASS");
                        String id=getRegistrationId();
                        // With no registration number nothing opens, because the chat is keyed by
                        // student id.
                        if(id!=null && id.length()>0){
                            Intent intent = new Intent(context, ChattingActivity.class);
                            intent.putExtra("studentId",id);
                            intent.putExtra("misUserId","0");
                            if(model!=null){
                                intent.putExtra("toDepartmentId",model.getDepartmentId());
                            }
                            startActivity(intent);
                        }

                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });
            updateViewData();
            updateBadgeTextView();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Prefers the registration number from the stored user details, rejecting null, empty or the
     * literal text null, and falls back to the ID in studentsInfoModel, which may itself be null.
     * Returns an empty string when neither source exists or the lookup throws; the chat click
     * treats null and empty alike.
     */
    private String getRegistrationId() {
        try{
            StudentDetailsModel model=new MancosaUserDetails(context).getUserDetails();
            if(model!=null && model.getRegistrationNumber()!=null && model.getRegistrationNumber().length()>0 && !model.getRegistrationNumber().equalsIgnoreCase("null")){
                return model.getRegistrationNumber();
            }
            if(studentsInfoModel!=null){
                return studentsInfoModel.getRegistrationID();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Starts the student-info request only when online: it shows the shared progress dialog,
     * registers for the result in update, then hands off to the boolean overload. Offline it only
     * shows a toast and leaves the current layout as it is.
     */
    private void getDataAssessmentStudentInfo() {
        try {
            if (MainApplication.isInternetOn()) {
                mProgressBarHandler = ProgressBarHandler.show(context);
                ((MainActivityMancosa)context).addObserver(this);
                getDataAssessmentStudentInfo(true);
            } else {
                MainApplication.showShortToast(context, getString(R.string.no_internet_connection));
            }
        } catch (Exception e) {
            // On an exception the dialog just shown is closed so it does not stay on screen.
            ProgressBarHandler.closeProgress(mProgressBarHandler);
            e.printStackTrace();
        }
    }

    /**
     * Requests the uploaded-documents result for one authorisation, sending the stored user name
     * and password with common JSON tagged examauthuploaddocs; update matches that same mode
     * string to handle the reply. With no stored profile or a blank user name nothing is sent, and
     * no dialog or toast appears.
     */
    private void getDataFinalExamAuthInfo(String authorisationInfoId) {
        try {
            if (MainApplication.isInternetOn()) {
                UserProfileModel userProfileModel=new UserProfileDataStore().getProfileData(context);
                if(userProfileModel!=null && userProfileModel.getUserName()!=null && userProfileModel.getUserName().trim().length()>0){
                    String userName=userProfileModel.getUserName();
                    String password=userProfileModel.getPassword();

                    mProgressBarHandler = ProgressBarHandler.show(context);
                    ((MainActivityMancosa)context).addObserver(this);
                    JSONObject jsonObject = JsonObjectBuilder.getCommonData("examauthuploaddocs");
                    WebserviceHandler.getInstance(context).getDataFinalExamAuthInfo(userName,password,""+jsonObject,"examauthuploaddocs",authorisationInfoId,true);
                }
            } else {
                MainApplication.showShortToast(context, getString(R.string.no_internet_connection));
            }
        } catch (Exception e) {
            ProgressBarHandler.closeProgress(mProgressBarHandler);
            e.printStackTrace();
        }
    }

    /**
     * Clears the container and adds one layout. When authorised is y it shows the modules; when it
     * is n, the failure layout if steps remain, else success; with no final model or any other
     * value, the steps layout if steps remain, else success. For example, no final model, cell
     * number y and all three documents uploaded but unreviewed give an empty step list and so the
     * success layout.
     */
    public void updateViewData(){
        try{
            linearSummativeView.removeAllViews();
            if(finalAuthModel!=null &&  finalAuthModel.getIsAuthorised().equalsIgnoreCase("y")){
                bindModulesData();
            }else if(finalAuthModel!=null && finalAuthModel.getIsAuthorised().equalsIgnoreCase("n")){
                ArrayList<String> stepsToComplete=getStepsToComplete();
                if(stepsToComplete!=null && stepsToComplete.size()>0){
                    bindFailureLayout(stepsToComplete);
                }else{
                    bindSuccessLayout();
                }

            }else{
                ArrayList<String> stepsToComplete=getStepsToComplete();
                if(stepsToComplete!=null && stepsToComplete.size()>0){
                    bindStepsViewLayout(stepsToComplete);
                }else{
                    bindSuccessLayout();
                }

            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Shows the four steps with their states, the deadline from PrefManager and an Update button
     * that passes the pending step codes to SendOtpActivity; its result arrives in
     * onActivityResult under UPDATE_FORM_REQUEST.
     */
    private void  bindStepsViewLayout(ArrayList<String > stepsToComplete){
        try{
            View view=getLayoutInflater().inflate(R.layout.osa_summative_update_view, null);
            LinearLayout linearUpdateSteps=view.findViewById(R.id.linearUpdateSteps);
            MaterialTextView tvUpdateDate=view.findViewById(R.id.tvUpdateDate);
            String date=new PrefManager(context).getExamAuthToDate();
            if(!Utils.isaNull(date)){
                // Slashes become dashes before DateUtils formats the date as dd-MMM-yyyy; with no
                // stored date the layout's own text stays.
                tvUpdateDate.setText(DateUtils.getLabelDate(date.replace("/", "-"), false, "dd-MMM-yyyy", true));
            }
            MaterialButton btnUpdate=view.findViewById(R.id.btnUpdate);
            btnUpdate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent=new Intent(context, SendOtpActivity.class);
                    intent.putStringArrayListExtra("StepsToComplete",stepsToComplete);
                    startActivityForResult(intent, SPKeyConstants.UPDATE_FORM_REQUEST);
                }
            });
            linearSummativeView.addView(view);
            bindUpdatedStep1Data(linearUpdateSteps);
            bindUpdatedStep2Data(linearUpdateSteps);
            bindUpdatedStep3Data(linearUpdateSteps);
            bindUpdatedStep4Data(linearUpdateSteps);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Step 1 takes its state from the cell-number flag, whose status is only ever 0, 2 or 3, so
     * this row never shows the black icon.
     */
    private void bindUpdatedStep1Data(LinearLayout linearUpdateSteps) {
        try{
            View view=getLayoutInflater().inflate(R.layout.osa_summative_update_view_list_item, null);
            MaterialTextView tvUpdateProcessHeading=view.findViewById(R.id.tvUpdateProcessHeading);
            MaterialTextView tvUpdateProcessDesc=view.findViewById(R.id.tvUpdateProcessDesc);
            ImageView ivUpdateStatus=view.findViewById(R.id.ivUpdateStatus);
            tvUpdateProcessHeading.setText("Step 1");
            tvUpdateProcessDesc.setText("Confirm or update your mobile number.");
            linearUpdateSteps.addView(view);
            setStatus(ivUpdateStatus,tvUpdateProcessDesc,getFinalStatus(studentsInfoModel),1);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Step 2 reflects the first ID document; a document that is stored but has no y or n verdict
     * shows the black icon with its uploaded text.
     */
    private void bindUpdatedStep2Data(LinearLayout linearUpdateSteps) {
        try{
            View view=getLayoutInflater().inflate(R.layout.osa_summative_update_view_list_item, null);
            MaterialTextView tvUpdateProcessHeading=view.findViewById(R.id.tvUpdateProcessHeading);
            MaterialTextView tvUpdateProcessDesc=view.findViewById(R.id.tvUpdateProcessDesc);
            ImageView ivUpdateStatus=view.findViewById(R.id.ivUpdateStatus);
            tvUpdateProcessHeading.setText("Step 2");
            tvUpdateProcessDesc.setText("Upload Photo ID Number 1");
            linearUpdateSteps.addView(view);
            setStatus(ivUpdateStatus,tvUpdateProcessDesc,getFinalStatus(studentId1),2);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Same row layout as the other steps, driven by the second ID document.
     */
    private void bindUpdatedStep3Data(LinearLayout linearUpdateSteps) {
        try{
            View view=getLayoutInflater().inflate(R.layout.osa_summative_update_view_list_item, null);
            MaterialTextView tvUpdateProcessHeading=view.findViewById(R.id.tvUpdateProcessHeading);
            MaterialTextView tvUpdateProcessDesc=view.findViewById(R.id.tvUpdateProcessDesc);
            ImageView ivUpdateStatus=view.findViewById(R.id.ivUpdateStatus);
            tvUpdateProcessHeading.setText("Step 3");
            tvUpdateProcessDesc.setText("Upload Photo ID Number 2");
            linearUpdateSteps.addView(view);
            setStatus(ivUpdateStatus,tvUpdateProcessDesc,getFinalStatus(studentId2),3);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Same row layout, driven by the selfie document in studentPhoto.
     */
    private void bindUpdatedStep4Data(LinearLayout linearUpdateSteps) {
        try{
            View view=getLayoutInflater().inflate(R.layout.osa_summative_update_view_list_item, null);
            MaterialTextView tvUpdateProcessHeading=view.findViewById(R.id.tvUpdateProcessHeading);
            MaterialTextView tvUpdateProcessDesc=view.findViewById(R.id.tvUpdateProcessDesc);
            ImageView ivUpdateStatus=view.findViewById(R.id.ivUpdateStatus);
            tvUpdateProcessHeading.setText("Step 4");
            tvUpdateProcessDesc.setText("Have to take selfie");
            linearUpdateSteps.addView(view);
            setStatus(ivUpdateStatus,tvUpdateProcessDesc,getFinalStatus(studentPhoto),4);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Maps a getFinalStatus value to the row's icon: 2 (approved) shows the blue send icon, 1
     * (uploaded without verdict) the black one, 3 (rejected) the red error icon, and 0 (nothing
     * stored) hides it. Only for 1 or 2 is the prompt replaced by a done message chosen by
     * stepNumber 1 to 4; for 0 or 3 the prompt stays so the student sees what to do.
     */
    private void setStatus(ImageView ivUpdateStatus, MaterialTextView tvUpdateProcessDesc,int status,int stepNumber) {
        try{
            // Hidden first so that status 0, or any value outside 1 to 3, leaves no icon.
            ivUpdateStatus.setVisibility(View.GONE);
            String desc="";
            if(status==2){
                ivUpdateStatus.setVisibility(View.VISIBLE);
                ivUpdateStatus.setImageResource(R.drawable.osa_ic_action_send_all);
                ImageViewCompat.setImageTintList(ivUpdateStatus, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.blue)));
            }
            if(status==1){
                ivUpdateStatus.setVisibility(View.VISIBLE);
                ivUpdateStatus.setImageResource(R.drawable.osa_ic_action_send_all);
                ImageViewCompat.setImageTintList(ivUpdateStatus, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.black)));
            }
            if(status==3){
                ivUpdateStatus.setVisibility(View.VISIBLE);
                ivUpdateStatus.setImageResource(R.mipmap.custom_error_icon);
                ImageViewCompat.setImageTintList(ivUpdateStatus, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.red)));
            }

            if(status==2 || status==1){
                if(stepNumber==1){
                    desc="Mobile Number Updated";
                }
                if(stepNumber==2){
                    desc="Photo ID1 Uploaded";
                }
                if(stepNumber==3){
                    desc="Photo ID2 Uploaded";
                }
                if(stepNumber==4){
                    desc="User Selfie Uploaded";
                }
            }
            if(desc.length()>0){
                tvUpdateProcessDesc.setText(desc);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Shown when no step is pending. It holds the registered cell number, thumbnails of the three
     * stored files and a refresh link that requests the student info from the server again.
     */
    private void bindSuccessLayout() {
        try{
            View view=getLayoutInflater().inflate(R.layout.osa_summative_update_view_success, null);
            MaterialTextView tvRegisteredNumber=view.findViewById(R.id.tvRegisteredNumber);
            MaterialTextView tvRefreshForm=view.findViewById(R.id.tvRefreshForm);
            RoundedImageView imgDocument1=view.findViewById(R.id.imgDocument1);
            RoundedImageView imgDocument2=view.findViewById(R.id.imgDocument2);
            RoundedImageView imgRegisteredUser=view.findViewById(R.id.imgRegisteredUser);
            tvRefreshForm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getDataAssessmentStudentInfo();
                }
            });

            if(studentsInfoModel!=null){
                tvRegisteredNumber.setText(studentsInfoModel.getCellNumber());
            }

            // Viewer list of the files that exist on disk, tagged 1, 2 and 3 so each thumbnail's
            // click can find its own file.
            ArrayList<MediaModel> mediaModels=new ArrayList<>();
            if(studentId1!=null){
                String path=studentId1.getLocalFilePath();
                MediaModel mediaModel=getMediaModel(path,"1","Document 1");
                if(mediaModel!=null){
                    mediaModels.add(mediaModel);
                }
                Bitmap bitmap=getBitmap(path);
                if(bitmap!=null){
                    imgDocument1.setImageBitmap(bitmap);
                }
            }
            if(studentId2!=null){
                MediaModel mediaModel=getMediaModel(studentId2.getLocalFilePath(),"2","Document 2");
                if(mediaModel!=null){
                    mediaModels.add(mediaModel);
                }
                Bitmap bitmap=getBitmap(studentId2.getLocalFilePath());
                if(bitmap!=null){
                    imgDocument2.setImageBitmap(bitmap);
                }
            }
            if(studentPhoto!=null){
                String path=studentPhoto.getLocalFilePath();
                MediaModel mediaModel=getMediaModel(path,"3","Selfie");
                if(mediaModel!=null){
                    mediaModels.add(mediaModel);
                }
                Bitmap bitmap=getBitmap(path);
                if(bitmap!=null){
                    imgRegisteredUser.setImageBitmap(bitmap);
                }
            }
            // Listeners are set even when a file is missing; such a click then shows the progress
            // dialog briefly and opens nothing.
            viewMedia(imgDocument1,mediaModels,"1");
            viewMedia(imgDocument2,mediaModels,"2");
            viewMedia(imgRegisteredUser,mediaModels,"3");
            linearSummativeView.addView(view);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Returns a thumbnail whose longer side is 400 pixels. It returns null for a null, empty or
     * literal null path, a missing file, or any failure. If decodeFile cannot read the file it
     * returns null, getResizedBitmap then throws, and this catch turns that into null.
     */
    private Bitmap getBitmap(String path) {
        try{
            if(path!=null && path.length()>0 && !path.equalsIgnoreCase("null")){
                File file = new File(path);
                if(file.exists()){
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    Bitmap bitmap=BitmapFactory.decodeFile(path, options);
             return getResizedBitmap(bitmap,400);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Scales so the longer side equals maxSize, keeps the aspect ratio and truncates the other
     * side; smaller images are enlarged. For example, 1200 by 800 gives ratio 1.5 and so 400 by
     * 266; 800 by 1200 gives ratio 0.667 and so 266 by 400; a square falls into the else branch
     * and becomes 400 by 400.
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
     * Shown after a rejection when steps remain. It hides the rows of documents not in
     * stepsToComplete, names the pending ones in the error and update messages together with the
     * deadline, and shows the comments from finalAuthModel when present. It is only reached with a
     * non-null finalAuthModel, which the comments check relies on.
     */
    private void bindFailureLayout(ArrayList<String> stepsToComplete) {
        try{
            View view=getLayoutInflater().inflate(R.layout.osa_summative_update_view_failure, null);

            RoundedImageView imgDocument1=view.findViewById(R.id.imgDocument1);
            RoundedImageView imgDocument2=view.findViewById(R.id.imgDocument2);
            RoundedImageView imgRegisteredUser=view.findViewById(R.id.imgRegisteredUser);
            MaterialTextView tvReason=view.findViewById(R.id.tvReason);
            LinearLayout linearRegisteredUser=view.findViewById(R.id.linearRegisteredUser);
            LinearLayout linearDocument1=view.findViewById(R.id.linearDocument1);
            LinearLayout linearDocument2=view.findViewById(R.id.linearDocument2);
            MaterialTextView tvErrorText=view.findViewById(R.id.tvErrorText);
            MaterialTextView tvUpdateText=view.findViewById(R.id.tvUpdateText);

            MaterialButton btnUpdate=view.findViewById(R.id.btnUpdate);
            btnUpdate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try{
                        Intent intent=new Intent(context, SendOtpActivity.class);
                        intent.putStringArrayListExtra("StepsToComplete",stepsToComplete);
                        startActivityForResult(intent, SPKeyConstants.UPDATE_FORM_REQUEST);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });

            // Names are collected in the fixed order selfie, ID 1, ID 2, whatever the order in
            // stepsToComplete.
            ArrayList<String> errorElements=new ArrayList<>();
            if(!stepsToComplete.contains(Constants.SELFIE_CODE)){
                linearRegisteredUser.setVisibility(View.GONE);
            }else{
                errorElements.add("Selfie");
            }
            if(!stepsToComplete.contains(Constants.ID1_CODE)){
                linearDocument1.setVisibility(View.GONE);
            }else{
                errorElements.add("ID Proof 1");
            }
            if(!stepsToComplete.contains(Constants.ID2_CODE)){
                linearDocument2.setVisibility(View.GONE);
            }else{
                errorElements.add("ID Proof 2");
            }
            // Joins one, two or three names into a phrase. ID 1 and ID 2 pending give ID Proof 1
            // and ID Proof 2; all three give Selfie, ID Proof 1 and ID Proof 2. When only the
            // phone step is pending, the phrase stays empty.
            String pictureReference="";
            if(errorElements.size()>0){
                pictureReference=errorElements.get(0);
                if(errorElements.size()>2){
                    pictureReference=errorElements.get(0)+", "+errorElements.get(1)+" and "+ errorElements.get(2);
                }else if(errorElements.size()>1){
                    pictureReference=errorElements.get(0)+" and "+ errorElements.get(1);
                }
            }
            // Placeholder text kept when PrefManager holds no deadline.
            String date="dd-mm-yyyy";
            String toDate=new PrefManager(context).getExamAuthToDate();
            if(!Utils.isaNull(toDate)){
                date=DateUtils.getLabelDate(toDate.replace("/", "-"), false, "dd-MMM-yyyy", true);
            }
            String errorMsg="We are unable to see your picture clearly in the "+pictureReference+" which you have uploaded.";
            String updateMsg="Please upload the "+pictureReference+" again on or before "+date+" or talk to our Support team if you need any assistance. Thank You.";
            tvErrorText.setText(errorMsg);
            tvUpdateText.setText(updateMsg);

            // Comments that are null, blank or the literal text null leave the reason line in its
            // layout state.
            if(finalAuthModel.getComments()!=null && finalAuthModel.getComments().trim().length()>0 && !finalAuthModel.getComments().equalsIgnoreCase("null")){
                tvReason.setText("Reason: "+finalAuthModel.getComments());
                tvReason.setVisibility(View.VISIBLE);
            }
            ArrayList<MediaModel> mediaModels=new ArrayList<>();
            if(studentId1!=null){
                String path=studentId1.getLocalFilePath();
                MediaModel mediaModel=getMediaModel(path,"1","Document 1");
                if(mediaModel!=null){
                    mediaModels.add(mediaModel);
                }
                Bitmap bitmap=getBitmap(path);
                if(bitmap!=null){
                    imgDocument1.setImageBitmap(bitmap);
                }
            }
            if(studentId2!=null){
                String path=studentId2.getLocalFilePath();
                MediaModel mediaModel=getMediaModel(path,"2","Document 2");
                if(mediaModel!=null){
                    mediaModels.add(mediaModel);
                }
                Bitmap bitmap=getBitmap(path);
                if(bitmap!=null){
                    imgDocument2.setImageBitmap(bitmap);
                }
            }
            if(studentPhoto!=null){
                String path=studentPhoto.getLocalFilePath();
                MediaModel mediaModel=getMediaModel(path,"3","Selfie");
                if(mediaModel!=null){
                    mediaModels.add(mediaModel);
                }
                Bitmap bitmap=getBitmap(path);
                if(bitmap!=null){
                    imgRegisteredUser.setImageBitmap(bitmap);
                }
            }

            viewMedia(imgDocument1,mediaModels,"1");
            viewMedia(imgDocument2,mediaModels,"2");
            viewMedia(imgRegisteredUser,mediaModels,"3");
            linearSummativeView.addView(view);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Builds a viewer entry, with message id 0, only for a path that exists on disk and returns
     * null otherwise, so the thumbnail lists hold only files that can be opened.
     */
    private MediaModel getMediaModel(String path, String documentTypeId, String documentTitle) {
        try{
            if(path!=null && path.length()>0 && !path.equalsIgnoreCase("null")){
                File file = new File(path);
                if(file.exists()){
                    MediaModel mediaModel=new MediaModel();
                    mediaModel.setServerMessageId("0");
                    mediaModel.setDocumentTypeId(documentTypeId);
                    mediaModel.setMediaName(documentTitle);
                    mediaModel.setLocalFilePath(path);
                    return mediaModel;
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * On click, shows the progress dialog and closes it after two seconds on a timer, whether or
     * not a viewer opens. It then opens the first entry whose type id matches, in a one-item list.
     * The list is the one built when the layout was bound, so later file changes need a re-render
     * to be seen.
     */
    private void viewMedia(RoundedImageView roundedImageView, ArrayList<MediaModel> mediaModels, String documentTypeId) {
        try{
            roundedImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        mProgressBarHandler = ProgressBarHandler.show(context);
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ProgressBarHandler.closeProgress(mProgressBarHandler);
                            }
                        }, 2000);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        for(int k=0;k<mediaModels.size();k++) {
                            if(mediaModels.get(k).getDocumentTypeId().equals(documentTypeId)){
                                ArrayList<MediaModel> list=new ArrayList<>();
                                list.add(mediaModels.get(k));
                                viewMedia(0, list);
                                break;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Reloads all five fields from local storage through UiUtility, and each may come back null.
     * Every path that re-renders in this class calls this first.
     */
    public void getData(){
        try{
            studentsInfoModel=UiUtility.getStudentInfo(context);
            studentId1=UiUtility.getStudentID1(context);
            studentId2=UiUtility.getStudentID2(context);
            studentPhoto=UiUtility.getStudentPhoto(context);
            finalAuthModel=UiUtility.getStudentFinalAuthDetails(context);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Collects codes for steps whose status is 0 (nothing stored) or 3 (rejected), in the order
     * phone, selfie, ID 1, ID 2; statuses 1 and 2 need no action. For example, an approved phone
     * number and selfie, a rejected ID 1 and an unreviewed ID 2 give just ID1_CODE. The list is
     * never null, and after an exception it holds what was added so far.
     */
    private ArrayList<String> getStepsToComplete() {
        ArrayList<String> updateKeys=new ArrayList<>();
        try{
            int cellNumberStatus=getFinalStatus(studentsInfoModel);
            int studentId1Status=getFinalStatus(studentId1);
            int studentId2Status=getFinalStatus(studentId2);
            int studentPhotoStatus=getFinalStatus(studentPhoto);
            if(cellNumberStatus==0 || cellNumberStatus==3){
                updateKeys.add(Constants.UPDATE_PHONE_NUMBER);
            }
            if(studentPhotoStatus==0 || studentPhotoStatus==3){
                updateKeys.add(Constants.SELFIE_CODE);
            }
            if(studentId1Status==0 || studentId1Status==3){
                updateKeys.add(Constants.ID1_CODE);
            }
            if(studentId2Status==0 || studentId2Status==3){
                updateKeys.add(Constants.ID2_CODE);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        return updateKeys;
    }


    /**
     * Cell-number status: 2 for y or yes and 3 for n or no, ignoring case. It is 0 for a null
     * model, any other value, or an exception such as a null flag, and never 1.
     */
    private int getFinalStatus(ExamAuthStudentsInfoModel studentsInfoModel) {
        try{
            if(studentsInfoModel!=null){
                if(studentsInfoModel.getIsCellNumberUpdated().equalsIgnoreCase("y") || studentsInfoModel.getIsCellNumberUpdated().equalsIgnoreCase("yes")){
                    return 2;
                }else if(studentsInfoModel.getIsCellNumberUpdated().equalsIgnoreCase("n") || studentsInfoModel.getIsCellNumberUpdated().equalsIgnoreCase("no")){
                    return 3;
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Status of one document: 0 when the model is null, 2 for y or yes, 3 for n or no, and 1 for
     * any other approval value, meaning stored but unreviewed. A null approval flag throws inside
     * the try and also yields 1.
     */
    private int getFinalStatus(ExamAuthStudentDocumentsModel m) {
        try{
            if(m!=null){
                if(m.getIsApproved().equalsIgnoreCase("y") || m.getIsApproved().equalsIgnoreCase("yes")){
                    return 2;
                }else if(m.getIsApproved().equalsIgnoreCase("n") || m.getIsApproved().equalsIgnoreCase("no")){
                    return 3;
                }
                return 1;
            }
        }catch (Exception e){
            e.printStackTrace();
            return 1;
        }
        return 0;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent dataFinal) {
        super.onActivityResult(requestCode, resultCode, dataFinal);
        // UPDATE_FORM_REQUEST (104) is shared by SendOtpActivity and OTPAuthenticationActivity.
        // resultCode is ignored, so the screen reloads even when the user backs out.
        if (requestCode == SPKeyConstants.UPDATE_FORM_REQUEST) {
            try {
                // The screen is rebuilt from local data first, then refreshed from the server.
                // With no final model or a rejection the student info is requested again; when
                // authorised, the uploaded-documents result is requested with an empty
                // authorisation id.
                getData();
                updateViewData();
                updateBadgeTextView();
                if(finalAuthModel == null || finalAuthModel.getIsAuthorised().equalsIgnoreCase("n")) {
                    getDataAssessmentStudentInfo();
                }else{
                    if(finalAuthModel.getIsAuthorised().equalsIgnoreCase("y")){
                        getDataFinalExamAuthInfo("");
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.osa_notification, menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Handle presses on the action bar items
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            finish();
        } else if (itemId == R.id.sync) {
            // Sync re-renders from local data, then asks for exam module info without a progress
            // dialog. update re-renders only for the StudentExamAuthMainDetails and
            // examauthuploaddocs modes or an error key.
            getData();
            updateViewData();
            getDataExamModuleInfo(false);
        }
        return true;
    }

    /**
     * Handles the result Intent of the requests started here. For a success key with a String
     * value, the modes StudentExamAuthMainDetails and examauthuploaddocs close the dialog, reload
     * the fields and re-render, and other modes are ignored. An error key does the same close,
     * reload and re-render, so the screen falls back to stored data.
     */
    @Override
    public void update(Observable observable, Object data) {
        try {
            if (data instanceof Intent) {
                Bundle extra = ((Intent) data).getExtras();
                if (extra == null)
                    return;
                // Every key is checked, so an extras bundle carrying both success and error runs
                // both branches.
                for (String key : extra.keySet()) {
                    if (key.equals("success")) {
                        if (extra.get(key) instanceof String) {
                            if (extra.containsKey("mode") && ("" + extra.getString("mode")).equalsIgnoreCase("StudentExamAuthMainDetails")) {
                                ProgressBarHandler.closeProgress(mProgressBarHandler);
                                getData();
                                updateViewData();
                                updateBadgeTextView();
                            }
                            if (extra.containsKey("mode") && ("" + extra.getString("mode")).equalsIgnoreCase("examauthuploaddocs")) {
                                ProgressBarHandler.closeProgress(mProgressBarHandler);
                                getData();
                                updateViewData();
                                updateBadgeTextView();
                                try {
                                    // After the documents reply, a non-empty AuthorisationInfoId
                                    // is checked against the stored upload so the approval or
                                    // success toast appears; the status value itself is not used
                                    // here.
                                    if (extra.containsKey("AuthorisationInfoId")) {
                                        String authorisationInfoId = "" + extra.getString("AuthorisationInfoId");
                                        if (authorisationInfoId.length() > 0) {
                                            getAuthenticatedModuleStatus(authorisationInfoId,true);
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                    } else if (key.equals("error")) {
                        ProgressBarHandler.closeProgress(mProgressBarHandler);
                        getData();
                        updateViewData();
                        updateBadgeTextView();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Authorised layout: today's modules, each with a status button, and upcoming modules. Both
     * lists come from ExamModuleInfoDataStore, keyed by the current date in server format.
     */
    private void bindModulesData() {
        try{
            View view=getLayoutInflater().inflate(R.layout.osa_summative_update_view_modules, null);
            LinearLayout linearCurrentModulesList=view.findViewById(R.id.linearCurrentModulesList);
            LinearLayout linearUpcomingModulesList=view.findViewById(R.id.linearUpcomingModulesList);
            String currentDate=DateUtils.getServerDate(new Date(), true);
            ArrayList<ExamModuleInfoModel> currentModules=new ExamModuleInfoDataStore().getTodaysModules(context,currentDate);
            ArrayList<ExamModuleInfoModel> upcomingModules=new ExamModuleInfoDataStore().getAllUpcomingModules(context,currentDate);
            for(int k=0;k<currentModules.size();k++) {
                ExamModuleInfoModel examModuleInfoModel=currentModules.get(k);
                View item=getLayoutInflater().inflate(R.layout.osa_modules_list_item, null);
                MaterialTextView tvProgramName=item.findViewById(R.id.tvProgramName);
                MaterialTextView tvModuleName=item.findViewById(R.id.tvModuleName);
                MaterialTextView tvModuleCode=item.findViewById(R.id.tvModuleCode);
                MaterialTextView tvIntake=item.findViewById(R.id.tvIntake);
                MaterialTextView tvDateAndTime=item.findViewById(R.id.tvDateAndTime);

                tvModuleName.setText(currentModules.get(k).getModuleName());
                tvModuleCode.setText(currentModules.get(k).getModuleId());
                tvProgramName.setText(currentModules.get(k).getProgrammeName());
                tvIntake.setText(currentModules.get(k).getAssessmentIntake());
                // The date has slashes turned to dashes before formatting as dd-MMM-yyyy, then the
                // stored start time is appended.
                tvDateAndTime.setText(DateUtils.getLabelDate(currentModules.get(k).getExaminationDate().replace("/","-"), false, "dd-MMM-yyyy", true)+" "+currentModules.get(k).getExaminationStartTime());

                // Looks up the stored authorisation for this module by module, programme, schedule
                // and exam type; the uploaded documents are looked up only when that record
                // exists.
                TranExamAuthStudentInfoModel infoModel = UiUtility.getExamAuthStudentInfoModel(context, examModuleInfoModel.getModuleId(), examModuleInfoModel.getProgrammeId(), examModuleInfoModel.getExamScheduleId(), examModuleInfoModel.getExaminationTypeId());
                TranExamAuthUploadedDocumentsModel examAuthUploadedDocumentsModel = null;
                if (infoModel != null) {
                    examAuthUploadedDocumentsModel = UiUtility.getExamAuthUploadedDocumentsModel(context, infoModel.getAuthorisationInfoId());
                }
                MaterialButton btnStatus=item.findViewById(R.id.btnStatus);
                btnStatus.setVisibility(View.VISIBLE);
                // The label changes to View Status only when both local records exist; otherwise
                // the layout's own text is used.
                if(infoModel!=null && examAuthUploadedDocumentsModel!=null){
                    btnStatus.setText("View Status");
                }
                btnStatus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try{
                            // Stops with a dialog unless the device time is set to automatic.
                            if (!UiUtility.isTimeAutomatic(context)) {
                                UiUtility.showDialogForTimeAutomatic(SummativeAssessmentActivity.this);
                                return;
                            }
                            // With a stored authorisation, status 0 means already authorised and
                            // stops after its toast. Status 1 means the selfie awaits approval, so
                            // the latest result is requested from the server. Status -1 (no upload
                            // stored) falls through to a new authentication.
                            if (infoModel != null  ) {
                                int status=getAuthenticatedModuleStatus(infoModel.getAuthorisationInfoId(),false);
                                if(status==0){
                                    return;
                                }else if(status==1){
                                    getDataFinalExamAuthInfo(""+infoModel.getAuthorisationInfoId());
                                    return;
                                }
                            }
                            // Outside the window that isViewAuthenticate checks, only a toast is
                            // shown.
                            if(!isViewAuthenticate(examModuleInfoModel)){
                                MainApplication.showShortToast(context, "The OSA Authentication procedure will only be available two hours prior to the scheduled time.");
                                return;
                            }
                            Intent intent = new Intent(context, OTPAuthenticationActivity.class);
                            intent.putExtra("ExamModuleInfo", examModuleInfoModel);
                            // Returning from OTP authentication reloads this screen through
                            // onActivityResult.
                            startActivityForResult(intent, 104);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });

                linearCurrentModulesList.addView(item);
            }

            // Upcoming modules show the same details but get no status listener, so they cannot
            // start authentication from here.
            for(int k=0;k<upcomingModules.size();k++) {
                View item=getLayoutInflater().inflate(R.layout.osa_modules_list_item, null);
                MaterialTextView tvProgramName=item.findViewById(R.id.tvProgramName);
                MaterialTextView tvModuleName=item.findViewById(R.id.tvModuleName);
                MaterialTextView tvModuleCode=item.findViewById(R.id.tvModuleCode);
                MaterialTextView tvIntake=item.findViewById(R.id.tvIntake);
                MaterialTextView tvDateAndTime=item.findViewById(R.id.tvDateAndTime);

                tvModuleName.setText(upcomingModules.get(k).getModuleName());
                tvModuleCode.setText(upcomingModules.get(k).getModuleId());
                tvProgramName.setText(upcomingModules.get(k).getProgrammeName());
                tvIntake.setText(upcomingModules.get(k).getAssessmentIntake());
                tvDateAndTime.setText(DateUtils.getLabelDate(upcomingModules.get(k).getExaminationDate().replace("/","-"), false, "dd-MMM-yyyy", true)+" "+upcomingModules.get(k).getExaminationStartTime());

                linearUpcomingModulesList.addView(item);
            }

            linearSummativeView.addView(view);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * The window opens at the timestamp DateUtils.getTimeStampTwoHoursBack gives for the start time
     * and closes at the end time, inclusive at both ends. It is compared against
     * DateUtils.getSouthAfricaTime(). Any parse or split failure returns false, which blocks
     * authentication.
     */
    @Override
    public boolean isViewAuthenticate(ExamModuleInfoModel examModuleInfoModel) {
        try {
            // Only the text before the first space of the examination date is kept, dropping any
            // time part. It is joined with the start and end times to match the yyyy-MM-dd HH:mm
            // pattern.
            String[] spilts = examModuleInfoModel.getExaminationDate().split(" ");
            String examStartTime = spilts[0] + " " + examModuleInfoModel.getExaminationStartTime();
            String examEndTime = spilts[0] + " " + examModuleInfoModel.getExaminationEndTime();

            long windowStart = DateUtils.getTimeStampTwoHoursBack(examStartTime, "yyyy-MM-dd HH:mm");
            long windowEnd = DateUtils.getTimeStamp(examEndTime, "yyyy-MM-dd HH:mm");
            long currentDate = DateUtils.getSouthAfricaTime();
            if (currentDate >= windowStart && currentDate <= windowEnd) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    // Returns 1 when the selfie still awaits approval, 0 when already authorised, -1 when nothing was uploaded.
    private int getAuthenticatedModuleStatus(String authorisationInfoId,boolean showMsg) {
     // Only a selfie record (suspect type 1) without a y approval returns 1; any other stored
     // upload, including one of another suspect type, counts as authorised. showMsg gates only the
     // approval toast: the success toast appears on every 0 result, including the status button
     // click.
     if(authorisationInfoId!=null && authorisationInfoId.length()>0){
         TranExamAuthUploadedDocumentsModel examAuthUploadedDocumentsModel = UiUtility.getExamAuthUploadedDocumentsModel(context, authorisationInfoId);
         if (examAuthUploadedDocumentsModel != null) {
             if(examAuthUploadedDocumentsModel.getSuspectTypeId()!=null && examAuthUploadedDocumentsModel.getSuspectTypeId().equals("1")){
                 if (examAuthUploadedDocumentsModel.getIsApproved() == null || !examAuthUploadedDocumentsModel.getIsApproved().equalsIgnoreCase("y")) {
                     if(showMsg) {
                         MainApplication.showToast(context, "Your live selfie requires approval by the support team before your OSA can become available.");
                     }
                     return 1;
                 }
             }
             MainApplication.showToast(context, "You have been successfully authorised.. Please download your OSA Details from Student Portal.. Thank you");
             return 0;
         }
     }
        return -1;
    }

    /**
     * Opens the chosen entry with a viewer picked by its content type. Audio goes to
     * AudioPlayerActivity with every audio entry, and play-all is set when there are several.
     * Images and videos go to ImageGalleryActivity with every such path plus the chosen one, and
     * anything else is offered to other apps. Callers in this class pass a one-item list at index
     * 0, so each viewer gets a single file.
     */
    private void viewMedia(int index, ArrayList<MediaModel> mediaModels) {
        try {
            MediaModel mediaModel = mediaModels.get(index);
            String contentType = null;
            ArrayList<String> imagePaths = new ArrayList<>();
            ArrayList<MediaModel> audios = new ArrayList<>();
            for (int i = 0; i < mediaModels.size(); i++) {
                contentType = ContentType.getContentType(mediaModels.get(i).getLocalFilePath());
                if (ContentType.isImageType(contentType)||ContentType.isVideoType(contentType)) {
                    imagePaths.add(mediaModels.get(i).getLocalFilePath());
                }
                if (ContentType.isAudioType(contentType)) {
                    MediaModel mediaModel1 = mediaModels.get(i);
                    audios.add(mediaModel1);
                }
            }
            contentType = ContentType.getContentType(mediaModel.getLocalFilePath());

            if (ContentType.isAudioType(contentType)) {
                Intent intent = new Intent(context, AudioPlayerActivity.class);
                intent.putExtra("arrayList", audios);
                if (audios.size() > 1) {
                    intent.putExtra("playall", true);
                } else {
                    intent.putExtra("playall", false);
                }
                intent.putExtra("songIndex",0);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            } else if (ContentType.isImageType(contentType)||ContentType.isVideoType(contentType)) {
                Intent intent = new Intent(context, ImageGalleryActivity.class);
                intent.putStringArrayListExtra("arrayList", imagePaths);
                intent.putExtra("path", ""+mediaModels.get(index).getLocalFilePath());
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            } else {
                // Other types are shared through the FileProvider authority with read permission.
                // The MIME type is taken from the file extension and can be null for an unknown
                // one. A failing chooser start is caught and only logged.
                File myFile = new File(mediaModel.getLocalFilePath());

                Uri selectedUri = Uri.fromFile(myFile);
                String fileExtension
                        = MimeTypeMap.getFileExtensionFromUrl(selectedUri.toString());
                String mimeType
                        = MimeTypeMap.getSingleton()
                        .getMimeTypeFromExtension(fileExtension);

                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                intent.setDataAndType(FileProvider.getUriForFile(
                        context, "com.pelratec.mancosa.provider", myFile), mimeType);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                try {
                    startActivity(Intent.createChooser(intent,"Complete action using"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updateBadgeTextView() {}
}
