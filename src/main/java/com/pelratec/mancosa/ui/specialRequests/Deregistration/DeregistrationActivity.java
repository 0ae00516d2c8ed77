/*
 * Drives a deregistration request screen. It fetches the student's existing deregistration data,
 * may first force a liabilities decision in a dialog, and otherwise hosts a DeregistrationFragment
 * that shows the form and the supporting documents. Before each server call the activity registers
 * itself through addObserver, and each reply is handled in update as an Intent whose "mode" extra
 * (or "Mode" for the OTP reply) picks the handler. Submitting the form or an attachment first
 * requests an OTP, checks the typed code against the one returned, and only then posts the data or
 * the file. Supporting documents are kept in mediaMap, keyed by document type; new entries carry a
 * server id of -1 and are uploaded once a deregistration id is known.
 */
package com.pelratec.mancosa.ui.specialRequests.Deregistration;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.webkit.MimeTypeMap;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.collection.SimpleArrayMap;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.pelratec.mancosa.R;
import com.pelratec.mancosa.constants.ContentType;
import com.pelratec.mancosa.database.UserProfileDataStore;
import com.pelratec.mancosa.jsonParser.JsonObjectBuilder;
import com.pelratec.mancosa.jsonParser.JsonObjectParser;
import com.pelratec.mancosa.models.GeneralListItemModel;
import com.pelratec.mancosa.models.MediaModel;
import com.pelratec.mancosa.models.SpecialRequest.common.SaveSupdocsRequest.MediaDetail;
import com.pelratec.mancosa.models.SpecialRequest.deferral.SpecialRequestMediaModel;
import com.pelratec.mancosa.models.SpecialRequest.dereg.get.DeRegDataResponse.DeRegDataResponse;
import com.pelratec.mancosa.models.SpecialRequest.dereg.get.DeRegDataResponse.DeRegDatum;
import com.pelratec.mancosa.models.SpecialRequest.dereg.get.DeRegDataResponse.DocumentTypeddl;
import com.pelratec.mancosa.models.SpecialRequest.dereg.get.DeRegDataResponse.Liabilities;
import com.pelratec.mancosa.models.SpecialRequest.dereg.get.DeRegDataResponse.Message;
import com.pelratec.mancosa.models.SpecialRequest.dereg.get.DeRegDataResponse.StudentInfo;
import com.pelratec.mancosa.models.SpecialRequest.dereg.get.DeRegDataResponse.SupportingDocument;
import com.pelratec.mancosa.models.SpecialRequest.dereg.post.AcceptLiabilities.HeaderDetails;
import com.pelratec.mancosa.models.UserProfileModel;
import com.pelratec.mancosa.receiver.WebserviceHandler;
import com.pelratec.mancosa.service.codes.CNError;
import com.pelratec.mancosa.service.network.NetworkUrls;
import com.pelratec.mancosa.ui.MancosaUserDetails;
import com.pelratec.mancosa.ui.UiUtility;
import com.pelratec.mancosa.ui.activity.GeneralListActivity;
import com.pelratec.mancosa.ui.activity.MainActivityMancosa;
import com.pelratec.mancosa.ui.activity.ProgressBarHandler;
import com.pelratec.mancosa.ui.application.MainApplication;
import com.pelratec.mancosa.ui.imageView.AudioPlayerActivity;
import com.pelratec.mancosa.ui.imageView.DocumentsLoaderActivity;
import com.pelratec.mancosa.ui.imageView.ImageGalleryActivity;
import com.pelratec.mancosa.ui.imageView.MediaUtils;
import com.pelratec.mancosa.ui.osa.updateModule.PinEntryEditText;
import com.pelratec.mancosa.ui.specialRequests.Deferral.DeferralActivity;
import com.pelratec.mancosa.ui.utility.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The activity is both the Observer it registers and the holder of the flow state: server id,
 * pending JSON and mode flags. The flags must be set before a request is sent, because they tell
 * the later OTP reply what to do next.
 */
public class DeregistrationActivity extends MainActivityMancosa implements Observer {

    /**
     * Set to this in onCreate and used as the Context for dialogs, toasts, intents and web calls,
     * so it is null until onCreate runs.
     */
    private Context context;

    /**
     * Request type sent in the OTP request and used as the first part of uploaded file names. It
     * is copied into registrationType once the form loads.
     */
    public static final String DE_REG_REGISTRATION = "SMISDeReg";

    /**
     * Document type that getTitle compares case-insensitively to pick the invoice title instead of
     * the supporting-document title.
     */
    public static String PROFORMA= "Proforma";

    /**
     * Stays empty until getReregistrationForm reaches the fragment step. While it is empty,
     * otpAuthentication does nothing, so no OTP can be requested before the form loads.
     */
    private String registrationType = "";

    /**
     * Parsed reply of the initial info request. checkLiabilities, setLiabilities and addMediaData
     * all read it and rely on getReregistrationForm having set it.
     */
    private DeRegDataResponse deRegDataResponse;

    /**
     * Edit menu item. It is hidden on creation and shown only when the student info allows the
     * student to edit the request.
     */
    private MenuItem editDataMenu;

    /**
     * Deregistration id from the server; empty means the request has not been saved yet. It is
     * filled from the initial data or from the savedereg reply, and every attachment upload needs
     * it.
     */
    private String reRegistrationServerId = "";
    /**
     * Form JSON handed over by sendDeRegData. It is kept until the OTP is confirmed and is then
     * sent with the OTP id added.
     */
    private String registrationJsonData  = "";
    /**
     * True while a pending OTP should lead to saving the form. sendDeRegData sets it; the
     * savedereg and saveDeRegSupdocs replies clear it.
     */
    private boolean isSendRegData  = false;
    /**
     * True while a pending OTP should lead to uploading the current attachment. It also tells the
     * OTP dialog's No button to drop that attachment.
     */
    private boolean isSendAttachment  = false;
    /**
     * Set once a correct OTP is entered and never cleared, so later attachments in the same
     * activity upload without asking for another code.
     */
    private boolean isAuthenticateOTP  = false;
    /**
     * Document type of the attachment being chosen. It is also the mediaMap key, so a second file
     * of the same type replaces the first.
     */
    private String attachmentType  = "";
    /**
     * Server id of the chosen document type, stored into the media model and sent in the upload
     * metadata.
     */
    private String attachmentTypeId  = "";
    /**
     * Supporting documents keyed by document type. Entries loaded from the server get server id 1
     * and a server path; entries added on the device get -1 and a local path. After a save, only
     * entries with a negative id are uploaded.
     */
    private final SimpleArrayMap<String, SpecialRequestMediaModel> mediaMap = new SimpleArrayMap<>();

    /**
     * Set to true when the edit menu item is tapped, before the fragment is switched to its update
     * view.
     */
    boolean isClickEditMenu = false;
    /**
     * Handle of the progress indicator for the latest request. Each new request overwrites it, and
     * the reply or failure handler closes it.
     */
    private ProgressBarHandler mProgressBarHandler = null;
    /**
     * Created on first use by downloadMedia and stopped in onDestroy.
     */
    private RequestQueue mediaRequestQueue = null;

    /**
     * Stops the download queue so in-flight downloads are not dispatched after the activity is
     * gone. It then drops the reference, so any later downloadMedia would build a new queue.
     */
    @Override
    public void onDestroy() {
        if (mediaRequestQueue != null) {
            mediaRequestQueue.stop();
            mediaRequestQueue = null;
        }
        super.onDestroy();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be in place before the fragment is added into fragmentFrameLayout later.
        setContentView(R.layout.activity_reregistration);
        try {
            this.context = this;
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            setTitle("Deregistration Request");
            // Starts the flow. The fragment is not added here; that happens only after the info
            // reply reaches update.
            getRegistrationDetailsFromServer();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the current deregistration data when online. The reply arrives in update under mode
     * GetDeRegInfo and is passed to getReregistrationForm.
     */
    private void getRegistrationDetailsFromServer() {
        try {
            if (MainApplication.isInternetOn()) {
                mProgressBarHandler = ProgressBarHandler.show(context);
                // Registration happens before the request so the reply reaches update.
                this.addObserver(this);
                getDeRegistrationInfoData(this);
            } else {
                // Offline there is nothing to wait for, so the screen stays empty apart from the
                // toast.
                ProgressBarHandler.closeProgress(mProgressBarHandler);
                MainApplication.showShortToast(context, getString(R.string.no_internet_connection));

            }
        } catch (Exception e) {
            ProgressBarHandler.closeProgress(mProgressBarHandler);
            e.printStackTrace();
        }
    }


    /**
     * Builds the screen from the info reply in two guarded stages. The first stage parses the
     * data, keeps the server id and documents, and may end the method early: when the liabilities
     * dialog is shown, or when the server sends a non-empty message, the fragment is never added.
     * The second stage runs otherwise, and also after any exception in the first stage; it adds
     * the fragment and refreshes its document list.
     */
    private void getReregistrationForm(String result) {
        try {
            deRegDataResponse = JsonObjectParser.fetchDeRegData(result);
            List<DeRegDatum> deRegData = deRegDataResponse.getDeRegData();
            // An empty list leaves the server id empty, so the request counts as not yet saved.
            if (deRegData.size() > 0) {
                // The id may come back as the literal text "null", which is treated like no id.
                if (deRegData.get(0).getDeRegistrationId() != null && !deRegData.get(0).getDeRegistrationId().equalsIgnoreCase("null")) {
                    reRegistrationServerId = deRegData.get(0).getDeRegistrationId();
                }
                addMediaData(result);

            }

            // Returning here skips the form entirely. The liabilities dialog takes over and either
            // finishes the activity or submits the decision.
            if (checkLiabilities()) return;

            List<Message> message = deRegDataResponse.getMessage();

            // The first message that is non-blank and not "null" is shown in an info dialog and
            // ends the method. Later messages are ignored and the form is not shown. Example:
            // messages ["", "Request pending"] skip the blank one and show the second.
            for (int i =0;i<message.size();i++){
                String msg = message.get(i).getMessage();
                if (msg != null && msg.trim().length() > 0&&!msg.equalsIgnoreCase("null")){
                    Intent intentData = new Intent();
                    intentData.putExtra("isUpdate", true);
                    Utils.showDialogWithOkButton(this, "Info\n\n " + msg, true, intentData);
                    return;

                }
            }
            List<StudentInfo> studentInfo = deRegDataResponse.getStudentInfo();
            if (studentInfo != null && studentInfo.size() > 0) {
                // Only "y", in any case and after trimming, makes the edit item visible. Any other
                // value leaves it hidden, as set in onCreateOptionsMenu.
                if (studentInfo.get(0).getAllowEditTheRequestByStudent() != null && studentInfo.get(0).getAllowEditTheRequestByStudent().trim().equalsIgnoreCase("y"))
                    editDataMenu.setVisible(true);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        try {

            // Setting the type here is what later lets otpAuthentication proceed.
            registrationType = DE_REG_REGISTRATION;
            setTitle("Deregistration Request");
            // The raw reply string goes to the fragment, which builds its own view from it.
            DeregistrationFragment fragmentReRegistration = DeregistrationFragment.newInstance(result);
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.fragmentFrameLayout, fragmentReRegistration);
            fragmentTransaction.commit();
            // Refreshes the document list so the entries loaded by addMediaData appear in the
            // fragment.
            updateSupportingDocsView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns each supporting document from the server into a mediaMap entry named by its document
     * type. If no dropdown type has a matching id, the name falls back to "Support Doc i", with i
     * the list position; if several match, the last one wins. Example: type id "4" matching a
     * dropdown entry "ID Copy" gives the key "ID Copy".
     */
    private void addMediaData(String result) {
        try {
            List<DeRegDatum> deRegData = deRegDataResponse.getDeRegData();
            List<SupportingDocument> supportingDocumentlist = deRegDataResponse.getSupportingDocumentlist();
            List<DocumentTypeddl> documentTypeddl = deRegDataResponse.getDocumentTypeddl();
            if (supportingDocumentlist.size() > 0) {
                for (int i = 0; i < supportingDocumentlist.size(); i++) {

                    String uploadDocumentTypeId = supportingDocumentlist.get(i).getUploadDocumentTypeId();
                    String documentDescription = "Support Doc " + i;
                    for (int j = 0; j < documentTypeddl.size(); j++) {
                        if (documentTypeddl.get(j).getUploadDocumentTypeId().equalsIgnoreCase(uploadDocumentTypeId)) {
                            documentDescription = documentTypeddl.get(j).getUploadDocumentType();
                        }
                    }
                    // Server id 1 marks the document as already on the server, so the upload loop
                    // in update skips it. The local path is empty and the server path is the file
                    // path; the + "" turns a null path into "null".
                    SpecialRequestMediaModel media = getMedia(1, documentDescription, uploadDocumentTypeId, "", supportingDocumentlist.get(i).getFilePath() + "", supportingDocumentlist.get(i).getUploadDocumentDesc());
                    // Two documents with the same type name collapse into one entry, and the later
                    // one is kept.
                    mediaMap.put(documentDescription, media);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Sets the action bar title. Any failure, such as a missing action bar, is logged and ignored.
     */
    private void setTitle(String title) {

        try {
            this.getSupportActionBar().setTitle(title);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Submit path for the form. It stores the form JSON, marks the coming OTP as being for the
     * form, and asks for an OTP. Nothing is sent until the code is confirmed in confirmDialog.
     */
    public void sendDeRegData(String registrationJsonData) {
        try {
            this.registrationJsonData = registrationJsonData;
            isSendRegData  = true;
            // Clearing this flag makes sure a correct OTP saves the form rather than uploading an
            // attachment.
            isSendAttachment = false;
            otpAuthentication(registrationType);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts picking a file for one document type. Both flags are cleared, the type and id are
     * kept for the later dialog and upload, and the source menu is shown anchored to v.
     */
    protected void selectAndUploadAttachment(View v, String attachmentType, String attachmentTypeId) {
        try {
            isSendRegData  = false;
            isSendAttachment = false;
            this.attachmentType = attachmentType;
            this.attachmentTypeId = attachmentTypeId;
            invokePicturesMenu(v);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Inflates the menu and hides the edit item until getReregistrationForm decides whether the
     * student may edit.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        try {

            getMenuInflater().inflate(R.menu.re_registration, menu);
            editDataMenu = menu.findItem(R.id.action_edit);
            editDataMenu.setVisible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Home sets RESULT_OK and finishes; edit asks the hosted fragment to switch to its update
     * view. Every item is reported as handled by returning true.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        switch (id) {
            case android.R.id.home: {
                try {
                    setResult(Activity.RESULT_OK);
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case R.id.action_edit:
                isClickEditMenu = true;
                setRegistrationUpdateView();
                break;
        }
        return true;
    }


    /**
     * Clears the container, then inflates one row per liability into it, so calling it twice does
     * not duplicate rows. A row field is filled only when its value is not null by Utils.isNull;
     * otherwise the layout's own text stays.
     */
    private void bindLiabilitiesDetails(List<Liabilities> liabilitiesList, LinearLayout linearLiabilitiesDetails) {

        try {
            linearLiabilitiesDetails.removeAllViews();
            for (int i = 0; i < liabilitiesList.size(); i++) {
                View convertView = getLayoutInflater().inflate(R.layout.liabilities_list_item, null);

                MaterialTextView tvFeeType = convertView.findViewById(R.id.tvFeeType);
                MaterialTextView tvLiabilityValue = convertView.findViewById(R.id.tvLiabilityValue);
                MaterialTextView tvDescription = convertView.findViewById(R.id.tvDescription);

                Liabilities liability = liabilitiesList.get(i);

                if (!Utils.isNull(liability.getFeeType()))
                    tvFeeType.setText("FeeType : " + liability.getFeeType());
                if (!Utils.isNull(liability.getLiabilityValue()))
                    tvLiabilityValue.setText("Liability Value : " + liability.getLiabilityValue());
                if (!Utils.isNull(liability.getDescription()))
                    tvDescription.setText("Description : " + liability.getDescription());
                linearLiabilitiesDetails.addView(convertView);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Returns true and shows the liabilities dialog when the reply lists liabilities and the first
     * deregistration record has not accepted them. Not accepted means its AcceptLiability is
     * null-like by Utils.isaNull or anything other than "y". Example: one liability with
     * AcceptLiability "N" shows the dialog; with "Y" the form loads normally.
     */
    private boolean checkLiabilities() {

        boolean isShowLiabilitiesData = false;
        if (deRegDataResponse.getLiabilitiesList() != null && deRegDataResponse.getLiabilitiesList().size() > 0) {

            // Assumes there is at least one deregistration record whenever liabilities are
            // present.
            String acceptLiability = deRegDataResponse.getDeRegData().get(0).getAcceptLiability();
            String acknowledgeLiability = deRegDataResponse.getDeRegData().get(0).getAcknowledgeLiability();

            if ((Utils.isaNull(acceptLiability) || !acceptLiability.equalsIgnoreCase("y"))) {
                if (deRegDataResponse.getLiabilitiesList() != null && deRegDataResponse.getLiabilitiesList().size() > 0) {
                    isShowLiabilitiesData = true;
                    setLiabilities();
                }
            }
        }
        return isShowLiabilitiesData;
    }


    /**
     * Builds a non-cancelable dialog listing the liabilities, with a Yes/No type picker and an
     * acknowledge checkbox. Cancel finishes the activity with RESULT_OK. Submit validates and
     * sends the choice through sendLiabilities, which dismisses the dialog only once the request
     * is queued.
     */
    private void setLiabilities() {
        try {
            if (deRegDataResponse.getLiabilitiesList() != null&&deRegDataResponse.getLiabilitiesList().size() > 0) {
                List<Liabilities> liabilitiesList = deRegDataResponse.getLiabilitiesList();

                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                View view = LayoutInflater.from(context).inflate(R.layout.liabilities_details_layout, null);

                LinearLayout linearLiabilitiesDetails = view.findViewById(R.id.linearLiabilitiesDetails);
                LinearLayout linearSubmitValues =  view.findViewById(R.id.linearSubmitValues);

                TextView tvCancel =  view.findViewById(R.id.tvCancel);
                TextView tvSubmit =  view.findViewById(R.id.tvSubmit);

                MaterialTextView tvType =  view.findViewById(R.id.tvType);

                CheckBox cbAcknowledge =  view.findViewById(R.id.cbAcknowleadge);


                bindLiabilitiesDetails(liabilitiesList, linearLiabilitiesDetails);

                builder.setView(view);
                // Not cancelable, so back or an outside tap cannot skip the decision; only Cancel
                // or a successful Submit closes it.
                builder.setCancelable(false);
                AlertDialog alert = builder.create();


                // Clears the window background so only the inflated layout's own background shows.
                alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                if (!alert.isShowing()) {
                    alert.show();
                }

                linearSubmitValues.setVisibility(View.VISIBLE);


                // The picker and checkbox are views of the dialog's layout, so wiring them after
                // show still takes effect.
                bindType(tvType,cbAcknowledge);

                // Cancel leaves the screen entirely, because the form is never added while
                // liabilities are pending.
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            setResult(Activity.RESULT_OK);
                            finish();
                            alert.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });


                tvSubmit.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        try {
                            sendLiabilities(tvType,cbAcknowledge,alert);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });


            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Offers Yes and No for the type field and keeps the acknowledge checkbox in step: Yes ticks
     * it, and any other text unticks it. With two items and no API flag, the picker opens the
     * inline list from UiUtility rather than GeneralListActivity.
     */
    private void bindType(MaterialTextView tvType,CheckBox cbAcknowledge) {

        try {

            ArrayList<GeneralListItemModel> list = new ArrayList<>();

            // Ids 1 and 2 only label the items; the choice is later read back from the text.
            list.add(new GeneralListItemModel(1, "Yes"));
            list.add(new GeneralListItemModel(2, "No"));

            setDropdownOnClickListener("Type", tvType, list, true,false);

            tvType.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    try {
                        // Runs on every text change, including text set by the picker, so the
                        // checkbox follows the latest choice. The user can still change the box
                        // afterward.
                        if (tvType.getText().toString().equalsIgnoreCase("Yes")){
                            cbAcknowledge.setChecked(true);
                        }else {
                            cbAcknowledge.setChecked(false);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });

        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Sends the liabilities decision as mode acceptliabilities with the current server id. An
     * empty or "Select" type marks the field and stops. Offline shows a toast; with no stored user
     * name nothing is sent and the dialog stays open.
     */
    private void sendLiabilities(MaterialTextView tvType, CheckBox cbAcknowledge,AlertDialog alert) {
        try {

            if (!isValidSpinnerData(tvType)) {
                tvType.setError("Please Select Type");
                MainApplication.showShortToast(context, "Please Select Type");
            }else {

                if(MainApplication.isInternetOn())
                {
                    UserProfileModel loginData = new UserProfileDataStore().getProfileData(this);

                    if (loginData != null && loginData.getUserName() != null && loginData.getUserName().trim().length() > 0) {

                        HeaderDetails headerDetails = new HeaderDetails();


                        headerDetails.setMode("acceptliabilities");
                        headerDetails.setDeRegistrationId(reRegistrationServerId);
                        // Any text other than "yes", in any case, maps to "N", so "No" sends N.
                        headerDetails.setAcceptLiability(tvType.getText().toString().equalsIgnoreCase("yes")?"Y":"N");
                        // Taken from the checkbox state. The type picker sets it, but the user may
                        // also change it.
                        headerDetails.setAcknowledgeLiability(cbAcknowledge.isChecked()?"Y":"N");


                        com.pelratec.mancosa.models.SpecialRequest.dereg.post.AcceptLiabilities.MainEntity mainEntity = new com.pelratec.mancosa.models.SpecialRequest.dereg.post.AcceptLiabilities.MainEntity();
                        mainEntity.setDatanames("HeaderDetails");
                        mainEntity.setHeaderDetails(headerDetails);

                        // The entity is serialised with the section name HeaderDetails, which
                        // names the header section in the JSON sent.
                        String userJsonStr = JsonObjectBuilder.getAcceptLiabilities(mainEntity);
                        mProgressBarHandler = ProgressBarHandler.show(context);

                        this.addObserver(this);
                        String userName = loginData.getUserName();
                        String password = loginData.getPassword();

                        // The reply arrives in update under mode acceptliabilities, which only
                        // shows a confirmation dialog.
                        WebserviceHandler.getInstance(this).sendDeferralModulesData(userName, password, "" + userJsonStr, "acceptliabilities");
                        // Dismissed only after the request is queued; an exception above keeps the
                        // dialog open.
                        alert.dismiss();

                    }
                }
                else
                {
                    MainApplication.showShortToast(context, getString(R.string.no_internet_connection));
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Shows gallery, document and camera options anchored to v and hands the choice to
     * openGallery, openDocuments or openCamera.
     */
    private void invokePicturesMenu(View v) {

        try {
            // The theme wrapper applies the MyPopupMenu style to the popup.
            ContextThemeWrapper wrapper = new ContextThemeWrapper(context, R.style.MyPopupMenu);
            PopupMenu popup = new PopupMenu(wrapper, v, Gravity.END);
            MenuInflater inflater = popup.getMenuInflater();

            inflater.inflate(R.menu.media_pictures_menu, popup.getMenu());

            Utils.setForceShowIcon(popup);

            // Every click is reported as handled, including unknown ids that do nothing.
            popup.setOnMenuItemClickListener(item -> {
                switch (item.getItemId()) {
                    case R.id.attach_image:
                        openGallery();
                        break;

                    case R.id.documents:

                        openDocuments();

                        break;
                    case R.id.take_photo:

                        openCamera();
                        break;
                    default:
                        break;
                }
                return true;
            });
            popup.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //Activity Result Launcher

    public ActivityResultLauncher<Intent> generalListActivityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                // Receives the item picked in GeneralListActivity and writes its text into
                // selectedTextView, the field tapped last. A cancel or a missing result leaves the
                // field unchanged.
                @Override
                public void onActivityResult(ActivityResult result) {

                    if (result.getResultCode() == Activity.RESULT_OK) {

                        try {

                            if (result.getData() != null) {
                                GeneralListItemModel model = result.getData().getParcelableExtra("GeneralModel");

                                if (model != null && selectedTextView != null) {
                                    selectedTextView.setText(model.getListItemText());
                                    // Once text is set, the field returns to the normal background
                                    // and drops its drawables, clearing any error look set by
                                    // isValidSpinnerData.
                                    if (selectedTextView.getText().toString().length() != 0) {
                                        selectedTextView.setBackgroundResource(R.drawable.edit_text_spinner_background);
                                        selectedTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                                    }
                                }

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }
            });


    /**
     * Ignores the document type passed in and treats every incoming file the same way. The type
     * used is the one stored by selectAndUploadAttachment.
     */
    @Override
    public void addMediaFile(String filePath, String documentType) {
        addMediaFile(filePath);
    }

    /**
     * Only an existing file opens the confirmation dialog; a missing path is dropped without
     * notice.
     */
    private void addMediaFile(String filePath) {
        try {
            File file = new File(filePath);
            if (file.exists()) {
                showApprovedDialog(filePath);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Confirmation dialog for a picked file. It shows a preview, asks for a description and, on
     * Send, stores the file in mediaMap under the current attachment type. If the request already
     * has a server id, the file is uploaded at once, after an OTP if none has been confirmed yet.
     * If not, the file waits until the form is saved.
     */
    private void showApprovedDialog(final String urlString) {
        try {

            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            Rect displayRectangle = new Rect();
            Window window = getWindow();
            window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.pre_registration_document_conformation, null);
            // Width is 85% of the visible display frame; for example, 1080 px wide gives a minimum
            // width of 918.
            layout.setMinimumWidth((int) (displayRectangle.width() * 0.85f));
            dialog.setContentView(layout);
            // Not cancelable, so the user must pick Cancel or Send.
            dialog.setCancelable(false);
            try
            {
                if(dialog.getWindow() !=  null){
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                }

            }
            catch (Exception e)
            {
                e.printStackTrace();
            }

            ImageView imgStudent = dialog.findViewById(R.id.imgStudent);

            MaterialTextView tvUploadDocument = dialog.findViewById(R.id.tvUploadDocument);

            TextInputLayout tiDocDescription = dialog.findViewById(R.id.tiDocDescription);

            tiDocDescription.setVisibility(View.VISIBLE);
            TextInputEditText etDocDescription = dialog.findViewById(R.id.etDocDescription);

            tvUploadDocument.setText("Upload Supporting Doc(" + attachmentType + ")");
            try {

                // The content type from the path decides how the preview is drawn. A failure here
                // only loses the preview.
                String contentType = ContentType.getContentType(urlString);
                MediaUtils.loadBitmap(imgStudent, urlString, contentType, 0, null);

                imgStudent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        try {
                            // Tapping the preview opens the file in a viewer for its type; empty
                            // or "null" paths are skipped.
                            if (urlString != null && !urlString.equalsIgnoreCase("") && !urlString.equalsIgnoreCase("null")) {
                                viewMedia(urlString, attachmentType);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            } catch (Exception e) {

            }

            MaterialButton btnCancel = dialog.findViewById(R.id.btnCancel);
            MaterialButton btnSend = dialog.findViewById(R.id.btnSend);


            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {

                        // Cancel leaves mediaMap untouched because nothing is stored before Send.
                        isSendAttachment = false;

                        dialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            btnSend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {


                                    // Any non-empty description is accepted. An empty one marks
                                    // the field and keeps the dialog open.
                                    if (etDocDescription.getText().toString().length() > 0) {
                                        // Server id -1 marks this as a device-only file, which the
                                        // loop after savedereg uploads.
                                        SpecialRequestMediaModel media = getMedia(-1, attachmentType, attachmentTypeId, urlString, "", etDocDescription.getText().toString());
                                        // Replaces any file already stored for this type.
                                        mediaMap.put(attachmentType, media);

                                        updateSupportingDocsView();

                                        // Before the request is saved there is no id to attach the
                                        // document to, so the file only waits in mediaMap.
                                        if (isCompletedPreRegistration()) {
                                            // Tells the coming OTP dialog that a correct code
                                            // should upload this attachment.
                                            isSendAttachment = true;

                                            // After one confirmed OTP, no further code is
                                            // requested.
                                            if (isAuthenticateOTP) {
                                                uploadMedia(media);
                                            } else {
                                                otpAuthentication(registrationType);
                                            }
                                        }
                                        dialog.dismiss();
                                    } else {
                                        etDocDescription.setBackgroundResource(R.drawable.error_style);
                                        Toast.makeText(getApplicationContext(), "Please enter Document Description.", Toast.LENGTH_LONG).show();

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


    /**
     * Downloads a stored document, saves it in app-private storage as documentType plus extension,
     * and opens it. A relative url is first prefixed with the media base URL. On success, the
     * matching mediaMap entry gets the local path, so later opens can use the saved copy.
     */
    protected void downloadMedia(String url, final String documentType, String documentTypeId) {

        try {

            // Keeps the text from the last dot only when that dot comes after the last slash;
            // otherwise it uses ".png". Example: "docs/file.pdf" gives ".pdf", while "v1.2/file"
            // has its dot before the slash and gives ".png".
            final String extension = url.lastIndexOf(".") > url.lastIndexOf("/") ? url.substring(url.lastIndexOf(".")) : ".png";

            // Any url starting with "http" in any case, including https, is used as given.
            if (!url.toLowerCase().startsWith("http")) {
                url = NetworkUrls.getInstance(context).getMediaGetUrl() + "/" + url;
            }

            // The name depends only on the type, so a second download of the same type overwrites
            // the earlier file.
            final String uniquefileName = documentType + extension;
            // The request class from DeferralActivity delivers the response body as a byte array
            // to the listener below.
            DeferralActivity.InputStreamVolleyRequest inputStreamVolleyRequest = new DeferralActivity.InputStreamVolleyRequest(Request.Method.GET, url,
                    new Response.Listener<byte[]>() {
                        @Override
                        public void onResponse(byte[] response) {
                            try {
                                if (response != null) {
                                    //completed
                                    ProgressBarHandler.closeProgress(mProgressBarHandler);
                                    FileOutputStream outputStream;
                                    // MODE_PRIVATE creates or replaces the file in the app's
                                    // internal files directory, which getFilesDir returns below.
                                    outputStream = openFileOutput(uniquefileName, Context.MODE_PRIVATE);
                                    try {
                                        outputStream.write(response);
                                    } finally {
                                        outputStream.close();
                                    }
                                    Toast.makeText(context, "Download complete.", Toast.LENGTH_LONG).show();
                                    File directory = getFilesDir();
                                    File file = new File(directory, uniquefileName);

                                    // The entry may be absent; the file is still opened but its
                                    // path is not recorded.
                                    SpecialRequestMediaModel media = getMedia(documentType);
                                    if (media != null) {
                                        media.setLocalMediaPath(file.getPath());
                                    }

                                    viewMedia(file.getPath(), documentType);

                                }
                            } catch (Exception e) {

                                Log.d("KEY_ERROR", "UNABLE TO DOWNLOAD FILE");
                                e.printStackTrace();
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Errors only close the progress indicator; no message is shown.
                    ProgressBarHandler.closeProgress(mProgressBarHandler);
                    error.printStackTrace();
                }
            }, null);

            // Timeout is 50 seconds. retry rethrows the error, so Volley ends the request at its
            // first failure instead of trying again.
            RetryPolicy policy = new RetryPolicy() {
                @Override
                public int getCurrentTimeout() {
                    return 50000;
                }

                @Override
                public int getCurrentRetryCount() {
                    return 50000;
                }

                @Override
                public void retry(VolleyError error) throws VolleyError {
                    throw error;
                }
            };
            inputStreamVolleyRequest.setRetryPolicy(policy);
            // One queue is created on first use and reused for later downloads.
            if (mediaRequestQueue == null) {
                mediaRequestQueue = Volley.newRequestQueue(context, new HurlStack());
            }
            mediaRequestQueue.add(inputStreamVolleyRequest);
            // Shown after queuing; the listeners close it.
            mProgressBarHandler = ProgressBarHandler.show(context);

        } catch (Exception e) {
            // An exception while building the request closes any indicator and is otherwise
            // swallowed.
            ProgressBarHandler.closeProgress(mProgressBarHandler);
        }
    }


    /**
     * Returns "PRO FORMA INVOICE" for the Proforma type in any case, and "Supporting Doc(type)"
     * otherwise. A null docType is caught and gives "".
     */
    private String getTitle(String docType) {
        String title = "";

        try {
            if (docType.equalsIgnoreCase(PROFORMA))
                title = "PRO FORMA INVOICE";
            else
                title = "Supporting Doc(" + docType + ")";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return title;
    }


    /**
     * Opens a local file in a viewer chosen from its content type. Audio goes to the app's audio
     * player, images and videos to the gallery, and PDFs to the document loader with a title from
     * getTitle. Anything else opens in an external app the user picks.
     */
    public void viewMedia(String filePath, String docType) {

        try {

            String title = getTitle(docType);

            ArrayList<String> imagePathList = new ArrayList<>();
            ArrayList<MediaModel> mediaModels = new ArrayList<>();

            String contentType = ContentType.getContentType(filePath);

            // The list always holds one file, so "playall" is false on this path.
            if (ContentType.isAudioType(contentType)) {

                MediaModel mediaModel = new MediaModel();
                mediaModel.setLocalFilePath(filePath);
                mediaModels.add(mediaModel);


                Intent intent = new Intent(context, AudioPlayerActivity.class);
                intent.putExtra("arrayList", mediaModels);

                if (mediaModels.size() > 1) {
                    intent.putExtra("playall", true);
                } else {
                    intent.putExtra("playall", false);
                }
                intent.putExtra("songIndex", 0);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);

            } else if (ContentType.isImageType(contentType) || ContentType.isVideoType(contentType)) {
                // The gallery gets both a one-item list and the path to open.
                imagePathList.add(filePath);
                Intent intent = new Intent(context, ImageGalleryActivity.class);
                intent.putStringArrayListExtra("arrayList", imagePathList);
                intent.putExtra("path", filePath);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            } else if (ContentType.isPdfType(contentType)) {

                Bundle bundle = new Bundle();
                bundle.putString("file_path", filePath);
                bundle.putString("title", title);
                Intent intent = new Intent(context, DocumentsLoaderActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);

            } else {

                // Other file types are opened by an external app through the FileProvider
                File file = new File(filePath);
                // The MIME type comes from the file extension. An unknown extension gives null,
                // which leaves the type unset on the intent.
                String extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString());
                String mimetype = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);


                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // The authority must match a FileProvider declared for the app, and the file must
                // lie under one of its configured paths. Otherwise getUriForFile throws and the
                // outer catch logs it.
                Uri uri = FileProvider.getUriForFile(context, "com.pelratec.mancosa.provider", file);
                intent.setDataAndType(uri, mimetype);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // The chooser lets the user pick the app; if starting it fails, the failure is
                // logged.
                try {
                    startActivity(Intent.createChooser(intent, "Complete action using"));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uploads one stored attachment with its metadata under mode saveDeRegSupdocs. Offline shows a
     * toast, and a missing local file makes it return with no message. The reply lands in update,
     * which shows a toast and clears both flags.
     */
    private void uploadMedia(SpecialRequestMediaModel media) {

        try {

            if (MainApplication.isInternetOn()) {
                String filePath = media.getLocalMediaPath();
                File localFile = new File(filePath);
                if (!localFile.exists())
                    return;
                // Takes everything from the last dot in the path, e.g. ".jpg" for "/data/pic.jpg";
                // no dot gives no extension.
                String fileExtension = filePath.contains(".") ? filePath.substring(filePath.lastIndexOf(".")) : "";


                // File name: requestType_registrationNumber_serverId_attachmentType.extension
                String userId = new MancosaUserDetails(context).getRegistrationNumber();
                // Example: type "SMISDeReg", registration number "12345", server id "77" and
                // document type "ID Copy" give "SMISDeReg_12345_77_ID Copy.pdf" for a PDF.
                String fileNamePrefix = registrationType + "_" + userId + "_" + reRegistrationServerId;

                String fileName = fileNamePrefix + "_" + media.getDocumentType() + fileExtension;

                com.pelratec.mancosa.models.SpecialRequest.common.SaveSupdocsRequest.MediaDetail mediaDetail = new com.pelratec.mancosa.models.SpecialRequest.common.SaveSupdocsRequest.MediaDetail();

                // The server id links the document to the saved deregistration, which is why new
                // attachments wait for isCompletedPreRegistration.
                mediaDetail.setId(reRegistrationServerId);
                mediaDetail.setNewRequestType("DeReg");
                mediaDetail.setDocumentTypeId(media.getDocumentTypeId());
                mediaDetail.setUploadDocumentFolder("Registration");
                mediaDetail.setUploadDocumentDesc(media.getDocDescription());

                List<MediaDetail> arrayList = new ArrayList<>();
                arrayList.add(mediaDetail);

                com.pelratec.mancosa.models.SpecialRequest.common.SaveSupdocsRequest.MainEntity postEntity = new com.pelratec.mancosa.models.SpecialRequest.common.SaveSupdocsRequest.MainEntity();
                postEntity.setMediaDetails(arrayList);

                // The single metadata record is wrapped in a list, because the request entity
                // takes a list of media details.
                String saveSupdocsRequest = JsonObjectBuilder.getSupdocsRequest(postEntity);
                String contentType = ContentType.getContentType(filePath);

                MancosaUserDetails mancosaUserDetails = new MancosaUserDetails(context);
                UserProfileModel loginData = mancosaUserDetails.getProfileData();
                String userName = loginData.getUserName();
                String password = loginData.getPassword();

                // update closes the indicator when the reply or an error arrives.
                mProgressBarHandler = ProgressBarHandler.show(context);
                this.addObserver(this);
                WebserviceHandler.getInstance(this).uploadSupportingDocument(userName, password, fileName, contentType, filePath, saveSupdocsRequest.toString(), "saveDeRegSupdocs");

            } else {
                MainApplication.showShortToast(context, getString(R.string.no_internet_connection));

            }


        } catch (Exception e) {
            ProgressBarHandler.closeProgress(mProgressBarHandler);
            e.printStackTrace();
        }
    }

    /**
     * Asks the server for an OTP for the given request type. The reply comes to update under the
     * key "Mode" with value authotp and opens confirmDialog. An empty or blank type does nothing,
     * which is the case until the form is loaded.
     */
    private void otpAuthentication(String type) {
        if (type.trim().length() > 0) {
            try {

                if (MainApplication.isInternetOn()) {
                    mProgressBarHandler = ProgressBarHandler.show(context);
                    this.addObserver(this);


                    com.pelratec.mancosa.models.SpecialRequest.common.AuthOTPRequest.HeaderDetails headerDetails = new com.pelratec.mancosa.models.SpecialRequest.common.AuthOTPRequest.HeaderDetails();

                    headerDetails.setMode("authotp");
                    headerDetails.setNewRequestType(type);


                    com.pelratec.mancosa.models.SpecialRequest.common.AuthOTPRequest.MainEntity entity = new com.pelratec.mancosa.models.SpecialRequest.common.AuthOTPRequest.MainEntity();
                    entity.setDatanames("HeaderDetails");
                    entity.setHeaderDetails(headerDetails);

                    String userJsonStr = JsonObjectBuilder.getAuthOTPRequest(entity);
                    UserProfileModel loginData = new UserProfileDataStore().getProfileData(this);
                    // Without a stored user name, no request is sent.
                    if (loginData != null && loginData.getUserName() != null && loginData.getUserName().trim().length() > 0) {

                        String userName = loginData.getUserName();
                        String password = loginData.getPassword();

                        WebserviceHandler.getInstance(this).sendDeferralModulesData(userName, password, "" + userJsonStr, "authotp");
                    }
                } else {
                    MainApplication.showShortToast(context, getString(R.string.no_internet_connection));

                }
            } catch (Exception e) {
                ProgressBarHandler.closeProgress(mProgressBarHandler);
                e.printStackTrace();
            }

        }
    }

    /**
     * OTP dialog built from the authotp reply. The typed code is compared on the device with the
     * OTP in the bundle. A match marks the session authenticated and then either saves the form
     * with OTPValidationID or uploads the current attachment, depending on which flag was set
     * before the request. A wrong code of full length clears the field; a shorter entry does
     * nothing.
     */
    private void confirmDialog(Context context, Bundle bundle) {
        try {

            String mobileNo = bundle.getString("MobileNumber");
            String Email = bundle.getString("Email");
            String OTP = bundle.getString("OTP");
            String OTPValidationID = bundle.getString("OTPValidationID");


            AlertDialog.Builder builder = new AlertDialog.Builder(context);

            View view = LayoutInflater.from(context).inflate(R.layout.otp_dialog, null);
            MaterialTextView tvMailInfo = view.findViewById(R.id.tv_mail_info);
            PinEntryEditText txtPinEntry = view.findViewById(R.id.txt_pin_entry);
            MaterialTextView tvNo = view.findViewById(R.id.tv_no);
            MaterialTextView tvYes = view.findViewById(R.id.tv_yes);


            // Only a masked form of the mobile number, from UiUtility, is shown.
            String mail = "Please type the verification code sent to \n" + UiUtility.getSecurePhone(mobileNo);
            tvMailInfo.setText(mail);

            builder.setView(view);
            builder.setCancelable(false);
            final AlertDialog alert = builder.create();

            try {

                alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            } catch (Exception e) {
                e.printStackTrace();
            }
            alert.show();
            tvNo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {

                        // For an attachment, No removes the pending file from mediaMap and
                        // refreshes the list. For a form submission it only closes the dialog, and
                        // the stored JSON stays.
                        if (isSendAttachment) {
                            if (mediaMap.containsKey(attachmentType)) {
                                mediaMap.remove(attachmentType);

                            }
                            isSendAttachment = false;
                            updateSupportingDocsView();

                        }

                        alert.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            tvYes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {

                        // The match is exact and case-sensitive. A null OTP in the reply means no
                        // code is accepted.
                        if (OTP != null && txtPinEntry.getText().toString().equals(OTP)) {
                            isAuthenticateOTP = true;
                            // The form flag takes precedence over the attachment flag when both
                            // are set.
                            if (isSendRegData) {

                                sendDeRegDataToServer(registrationJsonData, OTPValidationID);
                            } else if (isSendAttachment) {
                                // Looks the file up by the current attachment type, the same key
                                // used when it was stored.
                                SpecialRequestMediaModel media = getMedia(attachmentType);

                                if (media != null) {
                                    uploadMedia(media);
                                }

                                updateSupportingDocsView();
                            }
                            alert.dismiss();
                        } else if (OTP != null && txtPinEntry.getText().toString().length() == OTP.length()) {
                            Toast.makeText(context, "Incorrect OTP", Toast.LENGTH_SHORT).show();
                            txtPinEntry.setText(null);

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

        } catch (Exception e) {

        }

    }


    /**
     * Adds the OTP validation id as "OTPID" inside the form's HeaderDetails object, then posts the
     * form under mode savedereg. A form without HeaderDetails is sent unchanged. Invalid JSON
     * throws, and the catch only closes the indicator.
     */
    private void sendDeRegDataToServer(String userJsonStr, String otpValidationID) {

        try {

            if (MainApplication.isInternetOn()) {
                UserProfileModel loginData = new UserProfileDataStore().getProfileData(this);

                if (loginData != null && loginData.getUserName() != null && loginData.getUserName().trim().length() > 0) {
                    JSONObject jsonObject = new JSONObject(userJsonStr);
                    if (JsonObjectParser.isContainsKey(jsonObject, "HeaderDetails")) {
                        JSONObject deRegData = jsonObject.getJSONObject("HeaderDetails");
                        // put changes the nested object in place, so the change is carried in
                        // jsonObject, which is sent below.
                        deRegData.put("OTPID", otpValidationID);
                    }

                    mProgressBarHandler = ProgressBarHandler.show(context);
                    this.addObserver(this);
                    String userName = loginData.getUserName();
                    String password = loginData.getPassword();

                    // The string concatenation sends the JSON text of the whole object.
                    WebserviceHandler.getInstance(this).sendDeferralModulesData(userName, password, "" + jsonObject, "savedereg");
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
     * Handles each reply Intent by its extras, examining every key in the bundle. For "success"
     * with a String value, each mode check runs on its own. For "error", the message is shown as a
     * toast. GetDeRegInfo builds the form, acceptliabilities confirms, authotp opens the OTP
     * dialog, savedereg stores the id and uploads pending files, and saveDeRegSupdocs reports the
     * upload.
     */
    @Override
    public void update(Observable observable, Object o) {
        // When Updation occur
        try {
            // Notification objects that are not Intents are ignored.
            if (o instanceof Intent) {
                Intent intentData = (Intent) o;
                Bundle bundle = intentData.getExtras();
                if (bundle == null)
                    return;
                Set<String> bundleKeys = bundle.keySet();
                for (String key : bundleKeys) {
                    if (key.equals("success")) {
                        if (bundle.get(key) instanceof String) {
                            if (bundle.containsKey("mode") && ("" + bundle.getString("mode")).equalsIgnoreCase("GetDeRegInfo")) {

                                ProgressBarHandler.closeProgress(mProgressBarHandler);
                                String result = bundle.getString("result");
                                getReregistrationForm(result);
                            }

                            if (bundle.containsKey("mode") && ("" + bundle.getString("mode")).equalsIgnoreCase("acceptliabilities")) {

                                ProgressBarHandler.closeProgress(mProgressBarHandler);
                                Utils.showDialogWithOkButton(this, "Data submitted successfully..", true, null);

                            }

                            // The OTP reply is matched on the key "Mode", while the other replies
                            // use "mode".
                            if (bundle.containsKey("Mode") && ("" + bundle.getString("Mode")).equalsIgnoreCase("authotp")) {

                                ProgressBarHandler.closeProgress(mProgressBarHandler);
                                confirmDialog(context, bundle);
                            }
                            if (bundle.containsKey("mode") && ("" + bundle.getString("mode")).equalsIgnoreCase("savedereg")) {

                                ProgressBarHandler.closeProgress(mProgressBarHandler);
                                String result = bundle.getString("result");

                                JSONObject docObject = new JSONObject(result);
                                // The saved id may come in either array, as a new or an updated
                                // record, each with its own id key. Each object takes the first of
                                // the two id keys it contains, and the last object found across
                                // both arrays wins. Example:
                                // {"DeRegDetails":[{"DeRegistrationId":"77"}]} sets the server id
                                // to "77".
                                String[] arrayTagNames = new String[]{"DeRegDetails","UpdateDeRegDetails"};
                                String[] data = new String[]{"DeRegistrationId","UpdateDeRegistrationId"};
                                for (int n=0; n<arrayTagNames.length;n++) {
                                    if (JsonObjectParser.isContainsKey(docObject, arrayTagNames[n]) && context != null) {
                                        JSONArray jSONArray = docObject.optJSONArray(arrayTagNames[n]);


                                        for (int i = 0; i < jSONArray.length(); i++) {
                                            JSONObject jsonObject = jSONArray.getJSONObject(i);

                                            for (int k=0; k <data.length; k++) {
                                                if (JsonObjectParser.isContainsKey(jsonObject, data[k])) {
                                                    reRegistrationServerId = JsonObjectParser.getString(data[k], jsonObject);
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                }
                                // Once an id is known, every file added on the device (server id
                                // below zero) is uploaded now. Documents from the server have id 1
                                // and are skipped.
                                if (reRegistrationServerId != null && reRegistrationServerId.trim().length() > 0) {

                                    for (int i = 0; i < mediaMap.size(); i++) {

                                        SpecialRequestMediaModel media = mediaMap.valueAt(i);

                                        if (media.getDocumentServerId() < 0) {

                                            uploadMedia(media);
                                        }
                                    }
                                }
                                // Shown whether or not an id was found or any upload started.
                                registrationSuccessDialog();

                                // Clears both flags, so the next OTP must follow a fresh
                                // sendDeRegData or attachment Send.
                                isSendRegData = false;
                                isSendAttachment = false;
                            }


                            if (bundle.containsKey("mode") && ("" + bundle.getString("mode")).equalsIgnoreCase("saveDeRegSupdocs")) {

                                ProgressBarHandler.closeProgress(mProgressBarHandler);


                                MainApplication.showShortToast(context, "Document Uploaded..");

                                String serverUrl = bundle.getString("serverUrl");


                                // Clearing the flags here means the next OTP must follow a fresh
                                // sendDeRegData or attachment Send.
                                isSendRegData = false;
                                isSendAttachment = false;
                            }
                        }
                    } else if (key.equals("error")) {
                        ProgressBarHandler.closeProgress(mProgressBarHandler);
                        Object obj = bundle.get(key);
                        // The error may be a CNError or another object; getErrorMessage turns
                        // either into text.
                        String error = getErrorMessage(bundle, key);
                        MainApplication.showShortToast(context, error);
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the success message through Utils.showDialogWithOkButton, together with an Intent
     * carrying isUpdate true.
     */
    private void registrationSuccessDialog() {
        try {

            Intent intent = new Intent();
            intent.putExtra("isUpdate", true);

            String successMessage = "Thank You for the Response.\n\n" +
                    "Your online application was successful, a Registration Consultant will be in contact with you shortly. A system generated pro-forma invoice has been sent to your email address.";
            Utils.showDialogWithOkButton(this, successMessage, true, intent);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns the localized message for a CNError and toString for other values. Failures are
     * logged and return "".
     */
    public String getErrorMessage(Bundle bundleData, String str) {
        String errorMessage = "";
        try {
            Object obj = bundleData.get(str);
            if (obj instanceof CNError) {
                errorMessage = ((CNError) obj).getMessage(context);
            } else {
                errorMessage = obj.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return errorMessage;
    }

    /**
     * True only when the server id is non-blank and not the text "null". It decides whether a new
     * attachment is sent now or waits for the form save.
     */
    protected boolean isCompletedPreRegistration() {

        boolean isCompleted = false;

        try {
            if (reRegistrationServerId != null && !reRegistrationServerId.trim().equalsIgnoreCase("null") && reRegistrationServerId.trim().length() > 0)
                isCompleted = true;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return isCompleted;
    }


    /**
     * Forwards the edit request to the hosted DeregistrationFragment. It does nothing if the
     * container holds another fragment or none.
     */
    protected void setRegistrationUpdateView() {
        try {
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragmentFrameLayout);
            if (fragment instanceof DeregistrationFragment) {
                DeregistrationFragment deregistrationFragment = (DeregistrationFragment) fragment;
                deregistrationFragment.setRegistrationUpdateView();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the hosted fragment to redraw its document list after a change to mediaMap. It is
     * skipped when no DeregistrationFragment is present.
     */
    protected void updateSupportingDocsView() {
        try {
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragmentFrameLayout);
            if (fragment instanceof DeregistrationFragment) {
                DeregistrationFragment deregistrationFragment = (DeregistrationFragment) fragment;
                deregistrationFragment.updateSupportingDocView();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds a media model whose display name equals the document type. Callers pass 1 for
     * documents already on the server and -1 for new local files.
     */
    protected SpecialRequestMediaModel getMedia(int id, String documentType, String documentTypeId, String localMediaPath, String serverMediaPath, String description) {
        SpecialRequestMediaModel media = new SpecialRequestMediaModel();
        try {
            media.setDocumentServerId(id);
            media.setDocumentType(documentType);
            media.setDocumentTypeId(documentTypeId);
            media.setDocumentDisplayName(documentType);
            media.setLocalMediaPath(localMediaPath);
            media.setServerMediaPath(serverMediaPath);
            media.setDocDescription(description);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return media;
    }

    /**
     * Returns the entry stored under this document type, or null when there is none.
     */
    protected SpecialRequestMediaModel getMedia(String attachmentType) {
        SpecialRequestMediaModel media = null;

        try {
            if (mediaMap.containsKey(attachmentType)) {
                media = mediaMap.get(attachmentType);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return media;
    }

    /**
     * Returns the map itself rather than a copy, so changes made through it affect which documents
     * are shown and uploaded.
     */
    protected SimpleArrayMap<String, SpecialRequestMediaModel> getMedia() {
        return mediaMap;
    }


    /**
     * The dropdown field tapped last. The result launcher writes the picked text into it, so it
     * must be set before the list activity opens.
     */
    MaterialTextView selectedTextView = null;

    /**
     * Attaches a tap handler that opens a list for textView. Lists under 15 items without the API
     * flag use the inline UiUtility menu; others open GeneralListActivity. Lists over 30 items are
     * handed over through the application object instead of the Intent extras. Example: 20 items
     * go in the Intent, 40 go through setHugeData.
     */
    private void setDropdownOnClickListener(String title, MaterialTextView textView,
                                            ArrayList<GeneralListItemModel> list, boolean isSortedData, boolean isApiCall) {

        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    // Stored before either branch, so the launcher callback knows which field to
                    // fill.
                    selectedTextView = (MaterialTextView) v;
                    if (list.size() < 15 && !isApiCall) {
                        UiUtility.selectGeneralListMenuItem(context, selectedTextView, list);

                    } else {

                        try {
                            Intent intent =  new Intent(context, GeneralListActivity.class);

                            if(list.size() > 30){
                                ((MainApplication)getApplication()).setHugeData(list);
                            }
                            else {
                                ((MainApplication)getApplication()).setHugeData(null);
                                intent.putParcelableArrayListExtra("GeneralModelList", list);
                            }
                            intent.putExtra("Title", title);
                            intent.putExtra("isSortData", isSortedData);
                            generalListActivityResultLauncher.launch(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Invalid when the trimmed text is empty or "Select" in any case. An invalid field gets the
     * error background, which the result launcher resets after a pick.
     */
    private boolean isValidSpinnerData(MaterialTextView textView) {
        boolean isValid = true;
        try {
            String data = textView.getText().toString().trim();
            if (data.equalsIgnoreCase("Select") || data.length() < 1) {
                textView.setBackgroundResource(R.drawable.edit_text_spinner_error_background);
                isValid = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isValid;
    }


}
