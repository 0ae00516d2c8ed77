/*
 * Runs a deferral request screen for a student. On creation it requests the student's existing
 * deferral info, and when the reply arrives through update() it parses it, records any existing
 * request id and supporting documents in mediaMap, and adds a DeferralFragment that renders the
 * form. The fragment calls back into the public methods to load modules and preferred intakes, to
 * submit the form and to attach documents. Submitting and uploading both wait for an OTP check: an
 * OTP request is sent, the reply opens a verification dialog, and only a matching code lets the
 * form be sent or the pending file be uploaded. Every server call goes through WebserviceHandler
 * after addObserver registers this activity, replies are dispatched in update() by their mode
 * value, and the flags isSendRegData, isSendAttachment and isAuthenticateOTP carry the pending
 * action across these asynchronous steps.
 */
package com.pelratec.mancosa.ui.specialRequests.Deferral;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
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
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.collection.SimpleArrayMap;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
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
import com.pelratec.mancosa.models.MediaModel;
import com.pelratec.mancosa.models.SpecialRequest.common.SaveSupdocsRequest.MediaDetail;
import com.pelratec.mancosa.models.SpecialRequest.deferral.SpecialRequestMediaModel;
import com.pelratec.mancosa.models.SpecialRequest.deferral.get.GetDeferralModulesRequest.HeaderDetails;
import com.pelratec.mancosa.models.SpecialRequest.deferral.get.GetDeferralModulesRequest.MainEntity;
import com.pelratec.mancosa.models.SpecialRequest.deferral.get.GetDeferralnfoResponse.DeferralDatum;
import com.pelratec.mancosa.models.SpecialRequest.deferral.get.GetDeferralnfoResponse.DocumentTypeDDL;
import com.pelratec.mancosa.models.SpecialRequest.deferral.get.GetDeferralnfoResponse.GetDefferalInfoResponse;
import com.pelratec.mancosa.models.SpecialRequest.deferral.get.GetDeferralnfoResponse.Message;
import com.pelratec.mancosa.models.SpecialRequest.deferral.get.GetDeferralnfoResponse.SupportingDocument;
import com.pelratec.mancosa.models.UserProfileModel;
import com.pelratec.mancosa.receiver.WebserviceHandler;
import com.pelratec.mancosa.service.codes.CNError;
import com.pelratec.mancosa.service.network.NetworkUrls;
import com.pelratec.mancosa.ui.MancosaUserDetails;
import com.pelratec.mancosa.ui.UiUtility;
import com.pelratec.mancosa.ui.activity.MainActivityMancosa;
import com.pelratec.mancosa.ui.activity.ProgressBarHandler;
import com.pelratec.mancosa.ui.application.MainApplication;
import com.pelratec.mancosa.ui.imageView.AudioPlayerActivity;
import com.pelratec.mancosa.ui.imageView.DocumentsLoaderActivity;
import com.pelratec.mancosa.ui.imageView.ImageGalleryActivity;
import com.pelratec.mancosa.ui.imageView.MediaUtils;
import com.pelratec.mancosa.ui.osa.updateModule.PinEntryEditText;
import com.pelratec.mancosa.ui.utility.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Observer of the web service replies. Each request method registers this instance with
 * addObserver before sending, so the reply for that request reaches update().
 */
public class DeferralActivity extends MainActivityMancosa implements Observer {

    /**
     * Request type code. It becomes registrationType once the info reply is handled, is sent as
     * the request type of the OTP call, and starts the name of every uploaded file.
     */
    public static final String DEFERRAL = "SMISDef";
    /**
     * Compared case-insensitively in getTitle to choose the invoice heading instead of the
     * supporting document heading.
     */
    public static String PROFORMA= "Proforma";
    /**
     * Stays empty until getReregistrationForm sets it to DEFERRAL. otpAuthentication does nothing
     * while it is blank, so no OTP can be requested before the info reply has been handled.
     */
    private String registrationType = "";
    /**
     * Server id of the deferral request, taken from the info reply or from the savedeff reply. A
     * non-blank value other than the text "null" makes isCompletedPreRegistration true, and it is
     * written into upload file names and into the upload metadata.
     */
    private String reRegistrationServerId = "";
    /**
     * Form JSON held between sendDeferralData and the OTP confirmation, when it is finally sent
     * with the OTP id added.
     */
    private String registrationJsonData = "";

    /**
     * Pending action flags: isSendRegData means the form awaits the OTP, isSendAttachment means a
     * picked file awaits it, and isAuthenticateOTP records that a code was already accepted, so
     * later attachments upload without a new OTP.
     */
    private boolean isSendRegData = false;
    private boolean isSendAttachment = false;
    private boolean isAuthenticateOTP = false;
    /**
     * Document type name and id the next picked file is stored under; the name is also the
     * mediaMap key and the dialog title text.
     */
    private String attachmentType = "";
    private String attachmentTypeId = "";
    /**
     * Edit action from the options menu. It is assigned in onCreateOptionsMenu and shown by
     * getReregistrationForm only when the server allows the student to edit the request.
     */
    private MenuItem editDataMenu;
    private GetDefferalInfoResponse defferalInfoResponse;
    /**
     * Supporting documents keyed by document type name, so a second file of the same type replaces
     * the first. Entries from the server carry server id 1 and entries picked on the device carry
     * -1; the savedeff handler uploads only the negative ones.
     */
    private final SimpleArrayMap<String, SpecialRequestMediaModel> mediaMap = new SimpleArrayMap<>();
    /**
     * Set when the edit action is chosen.
     */
    boolean isClickEditMenu=false;

    private Context context;
    /**
     * Progress dialog of the latest request. Each request replaces it and the matching reply or
     * error closes it.
     */
    private ProgressBarHandler mProgressBarHandler=null;
    /**
     * Created the first time downloadMedia runs and stopped in onDestroy.
     */
    private RequestQueue mRequestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain fragmentFrameLayout, where the DeferralFragment is added and
        // where every later fragment lookup searches.
        setContentView(R.layout.activity_reregistration);
        try {
            context = this;
            try {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                setTitle("Deferral Request");
                // Starts the info request. The form is built only when the GetDefferalInfo reply
                // arrives in update().
                getRegistrationDetailsFromServer();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        // Stops the download queue so no further queued requests are dispatched once the activity
        // is gone.
        if (mRequestQueue != null) {
            mRequestQueue.stop();
        }
        super.onDestroy();
    }

    /**
     * Shows progress and registers for replies before the request is sent, so the reply cannot
     * arrive unobserved. When offline it only closes any earlier progress dialog and shows a
     * toast.
     */
    @SuppressLint("RestrictedApi")
    private void getRegistrationDetailsFromServer(){
        try{
            if (MainApplication.isInternetOn()) {
                UserProfileDataStore dataStore = new UserProfileDataStore();
                UserProfileModel model = dataStore.getProfileData(DeferralActivity.this);
                mProgressBarHandler = ProgressBarHandler.show(context);
                addObserver(DeferralActivity.this);
                getDeferralInfoData(DeferralActivity.this);
            } else {
                ProgressBarHandler.closeProgress(mProgressBarHandler);
                MainApplication.showShortToast(context, getString(R.string.no_internet_connection));
            }
        } catch (Exception e){
            ProgressBarHandler.closeProgress(mProgressBarHandler);
            e.printStackTrace();
        }
    }

    /**
     * Builds the screen from the info reply. When the student may not edit the request and the
     * reply holds a real message, the message is shown in a dialog and the method returns without
     * adding the form. Otherwise it records the request id and documents, sets edit menu
     * visibility, sets the request type and adds the fragment.
     */
    private void getReregistrationForm(String strData){
        try{
            // A parse failure is caught below, leaves defferalInfoResponse unchanged and lets the
            // form be built anyway.
            GetDefferalInfoResponse response = null;
            String allowEditRequest="";
            try {
                response = JsonObjectParser.fetchGetDefferalInfoRequest(strData);
                this.defferalInfoResponse = response;
                List<Message> message = response.getMessage();
                if(response.getStudentInfo() != null){
                    // Only the first student info entry decides whether editing is allowed.
                    allowEditRequest = response.getStudentInfo().get(0).getAllowEditTheRequestByStudent();
                }
                // Example: an edit flag of " Y " trims and matches, so messages are skipped and
                // the form opens; a missing student info list leaves the flag empty, so messages
                // are checked.
                if(allowEditRequest == null || !allowEditRequest.trim().equalsIgnoreCase("y")) {
                    for (int i = 0; i < message.size(); i++) {
                        String msg = message.get(i).getMessage().trim();
                        // Empty messages and the literal text "null" are treated as no message and
                        // the loop moves on to the next one.
                        if(msg.length() > 0 && !msg.equalsIgnoreCase("null")){
                            Intent intent = new Intent();
                            // The isUpdate extra travels with the dialog result, as in
                            // registrationSuccessDialog.
                            intent.putExtra("isUpdate", true);
                            Utils.showDialogWithOkButton(DeferralActivity.this,
                                    "Info\n\n " + msg,
                                    true, intent);
                            // Leaves after the first real message: no fragment is added and
                            // registrationType stays empty, so no OTP can be requested.
                            return;
                        }
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // Reads the field set above. If it is still null the exception is caught and only
                // this block is skipped; the fragment is still added below.
                List<DeferralDatum> dataList = defferalInfoResponse.getDeferralData();
                if (dataList.size() > 0) {
                    // Only the first deferral entry supplies the server id, and a literal "null"
                    // is ignored so the id stays empty.
                    if (dataList.get(0).getDeferralId() != null && !dataList.get(0).getDeferralId().equalsIgnoreCase("null"))
                        reRegistrationServerId = dataList.get(0).getDeferralId();
                    // Existing documents are loaded only when the reply holds at least one
                    // deferral entry.
                    addMediaData(strData);

                    // Hidden first so the edit action appears only when the flag is "y". If the
                    // menu is not inflated yet this throws, and the exception is caught after
                    // addMediaData has already run.
                    editDataMenu.setVisible(false);
                    if (allowEditRequest != null && allowEditRequest.trim().equalsIgnoreCase("y")) {
                        editDataMenu.setVisible(true);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Setting the request type here is what lets otpAuthentication send requests from now
            // on.
            registrationType = DEFERRAL;
            setTitle("Deferral Request");

            // The fragment receives the raw info reply and builds its form from it.
            DeferralFragment hostReRegistrationInstance = DeferralFragment.newInstance(strData);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.fragmentFrameLayout, hostReRegistrationInstance);
            transaction.commit();

            // Asks the fragment found in the frame to redraw its document list from mediaMap.
            updateSupportingDocsView();
        } catch (Exception e1){
            e1.printStackTrace();
        }
    }

    /**
     * Turns the server's supporting document list into mediaMap entries. Each document's name
     * comes from the document type list entry with the same id, compared case-insensitively; when
     * several match the last one wins, and when none match the name is "Support Doc" plus its
     * position, for example "Support Doc 1" for the second document.
     */
    private void addMediaData(String strData){
        try{
            List<DeferralDatum> dataList = defferalInfoResponse.getDeferralData();
            List<SupportingDocument> mediaList = defferalInfoResponse.getSupportingDocumentList();
            List<DocumentTypeDDL> docTypeList = defferalInfoResponse.getDocumentTypeDDL();

            if (mediaList.size() > 0) {
                for (int i = 0; i < mediaList.size(); i++) {
                    // String concatenation turns the id into text, so a null id becomes "null" and
                    // matches no type entry.
                    String docTypeId = "" + mediaList.get(i).getUploadDocumentTypeId();
                    String docName = "Support Doc " + i;
                    for (int j = 0; j < docTypeList.size(); j++) {
                        if(docTypeList.get(j).getUploadDocumentTypeId().equalsIgnoreCase(docTypeId)) {
                            docName = docTypeList.get(j).getUploadDocumentType();
                        }
                    }

                    // Server id 1 marks the document as already stored, the local path stays empty
                    // and the server path comes from the reply. A later download fills in the
                    // local path.
                    SpecialRequestMediaModel model = getMedia(1, docName, docTypeId, "", mediaList.get(i).getFilePath() + "",
                            mediaList.get(i).getUploadDocumentDesc() + "");
                    // Two server documents that resolve to the same name leave only the later one
                    // in the map.
                    mediaMap.put(docName, model);
                }
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Requests the modules for the chosen year or semester, year, semester and preferred intake.
     * The values go into a HeaderDetails with mode GetDefferalModules, wrapped in a MainEntity and
     * serialized by JsonObjectBuilder; the reply is passed to the fragment's setDeferralModules by
     * update().
     */
    public void getDeferralModules(String deferralForYearOrSemester, String year, String semester, String prefIntakeID) {
        try {
            if (MainApplication.isInternetOn()) {
                UserProfileDataStore dataStore = new UserProfileDataStore();
                UserProfileModel model = dataStore.getProfileData(context);
                // Without a stored user name the method returns before any progress dialog is
                // shown, so nothing is sent.
                if(model == null || model.getUserName() == null || model.getUserName().trim().length() <= 0){
                    return;
                }
                mProgressBarHandler = ProgressBarHandler.show(context);
                addObserver(DeferralActivity.this);
                String username = model.getUserName();
                String password = model.getPassword();
                HeaderDetails details = new HeaderDetails();
                details.setMode("GetDefferalModules");
                details.setDeferralForYearOrSem(deferralForYearOrSemester);
                details.setPreferredIntakeId(prefIntakeID);
                details.setDeferralYear(year);
                details.setDeferralSemester(semester);

                MainEntity mainEntity = new MainEntity();
                mainEntity.setDatanames("HeaderDetails");
                mainEntity.setHeaderDetails(details);

                String jsonData = JsonObjectBuilder.getDeferralModulesRequest(mainEntity);
                WebserviceHandler.getInstance(context).getDeferralModulesData(username, password, "" + jsonData, "GetDefferalModules");
            } else {
                MainApplication.showShortToast(context, getString(R.string.no_internet_connection));
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Requests the preferred intake options for the chosen year or semester. The reply, tagged
     * GetDefferalPreferredIntake, is passed to the fragment's setDeferralPreferredIntake by
     * update().
     */
    public void getDeferralPreferredIntake(String deferralForYearOrSemester, String year, String semester) {
        try {
            if (MainApplication.isInternetOn()) {
                UserProfileDataStore dataStore = new UserProfileDataStore();
                UserProfileModel model = dataStore.getProfileData(context);
                if(model == null || model.getUserName() == null || model.getUserName().trim().length() <= 0){
                    return;
                }
                mProgressBarHandler = ProgressBarHandler.show(context);
                addObserver(DeferralActivity.this);
                String username = model.getUserName();
                String password = model.getPassword();

                // The header JSON is built with the mode that the reply is later matched against.
                JSONObject headerJson = JsonObjectBuilder.getDeferralPreferredIntake("GetDefferalPreferredIntake", deferralForYearOrSemester, year, semester);

                JSONObject jsonObject = new JSONObject();
                // Wraps the header under HeaderDetails, with Datanames naming it, the same
                // envelope that getDeferralModules builds through MainEntity.
                jsonObject.put("Datanames", "HeaderDetails");
                jsonObject.put("HeaderDetails", headerJson);

                // Uses the same handler call as the modules request; only the payload and the mode
                // tag differ.
                WebserviceHandler.getInstance(DeferralActivity.this).getDeferralModulesData(username, password, "" + jsonObject, "GetDefferalPreferredIntake");
            } else {
                MainApplication.showShortToast(context, getString(R.string.no_internet_connection));
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Sets the action bar title. When there is no action bar the exception is caught and the title
     * is left unchanged.
     */
    private void setTitle(String screenName) {
        try {
            getSupportActionBar().setTitle(screenName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Entry point for submitting the form. The JSON is only stored and marked as the pending
     * action, and an OTP is requested; the actual send happens in confirmDialog once the code
     * matches. Nothing is sent while registrationType is still empty.
     */
    public void sendDeferralData(String jsonData){
        try {
            registrationJsonData = jsonData;
            isSendRegData = true;
            isSendAttachment = false;
            // send OTP
            otpAuthentication(registrationType);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /////////// Attachment ////////////////////////

    protected void selectAndUploadAttachment(View attachView, String docType, String docTypeId) {
        // Clears both pending flags and remembers the document type and id that the picked file
        // will be stored under, then opens the source menu. The picked file comes back through
        // addMediaFile.
        try {
            isSendRegData = false;
            isSendAttachment = false;
            this.attachmentType = docType;
            this.attachmentTypeId = docTypeId;
            invokePicturesMenu(attachView);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Inflates the options menu and keeps the edit action hidden until getReregistrationForm finds
     * the request editable. Returning true displays the menu.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        try {
            getMenuInflater().inflate(R.menu.re_registration, menu);
            editDataMenu = menu.findItem(R.id.action_edit);
            editDataMenu.setVisible(false);
        } catch (Exception e){
            e.printStackTrace();
        }
        return true;
    }

    /**
     * The edit action asks the fragment to switch to its update view; Up finishes with RESULT_OK.
     * True is returned for every item, including ones not handled here.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case R.id.action_edit:
                try {
                    isClickEditMenu=true;
                    setRegistrationUpdateView();
                } catch (Exception e){
                    e.printStackTrace();
                }
                break;
            case android.R.id.home:
                try {
                    setResult(RESULT_OK);
                    finish();
                } catch (Exception e){
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Shows a themed popup anchored at the end of the tapped view. Each of its three items opens
     * the matching picker: gallery, documents or camera.
     */
    private void invokePicturesMenu(View v) {
        try {
            ContextThemeWrapper ctw = new ContextThemeWrapper(context, R.style.MyPopupMenu);
            PopupMenu popup = new PopupMenu(ctw, v, Gravity.END);
            MenuInflater inflater = popup.getMenuInflater();
            inflater.inflate(R.menu.media_pictures_menu, popup.getMenu());
            // Utils.setForceShowIcon is applied before the popup is shown.
            Utils.setForceShowIcon(popup);
            popup.setOnMenuItemClickListener(menuItem -> {

                switch (menuItem.getItemId()) {
                    case R.id.attach_image:
                        openGallery();
                        break;
                    case R.id.documents:
                        openDocuments();
                        break;
                    case R.id.take_photo:
                        openCamera();
                        break;
                }
                return true;
            });

            popup.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Picker callback. The media type is ignored and only the path is used.
     */
    @Override
    public void addMediaFile(String mediaPath, String mediaType) {
        addMediaFile(mediaPath);
    }

    /**
     * Only an existing file opens the confirmation dialog; a missing path is dropped silently.
     */
    private void addMediaFile(String mediaPath) {
        try {
            File file = new File(mediaPath);
            if(file.exists()){
                showApprovedDialog(mediaPath);
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Confirmation dialog for a picked file with a preview and a required description. On send the
     * file is stored in mediaMap with server id -1 under attachmentType. If the request already
     * exists on the server it is uploaded at once when an OTP was already accepted, or after a new
     * OTP otherwise. If the request is not saved yet, the file waits in mediaMap until the
     * savedeff reply uploads it.
     */
    private void showApprovedDialog(String urlString) {
        try {
            final Dialog uploadDialog = new Dialog(DeferralActivity.this);
            uploadDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            Rect displayRect = new Rect();
            Window window = getWindow();
            window.getDecorView().getWindowVisibleDisplayFrame(displayRect);
            LayoutInflater inflater = (LayoutInflater) getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
            @SuppressLint("InflateParams") View layout = inflater.inflate(R.layout.pre_registration_document_conformation, null);
            // The dialog is made 85 percent as wide as the visible window; for a 1080 pixel frame
            // that is 918 pixels.
            layout.setMinimumWidth((int) (displayRect.width() * 0.85f));
            uploadDialog.setContentView(layout);
            // Not cancelable, so the dialog closes only through its two buttons.
            uploadDialog.setCancelable(false);

            try {
                if (uploadDialog.getWindow() != null) {
                    uploadDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            ImageView image = uploadDialog.findViewById(R.id.imgStudent);
            MaterialTextView title = uploadDialog.findViewById(R.id.tvUploadDocument);
            TextInputLayout tilDocDescription = uploadDialog.findViewById(R.id.tiDocDescription);

            tilDocDescription.setVisibility(View.VISIBLE);
            TextInputEditText etDocDescription = uploadDialog.findViewById(R.id.etDocDescription);

            // The title shows the document type chosen in selectAndUploadAttachment.
            title.setText("Upload Supporting Doc(" + attachmentType + ")");
            try {
                // Preview errors are swallowed so the dialog still opens without a picture.
                MediaUtils.loadBitmap(image, urlString, ContentType.getContentType(urlString), 0L, null);
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            // Tapping the preview opens the file in viewMedia unless the path is
                            // empty or the text "null".
                            if (urlString != null && !urlString.equalsIgnoreCase("") && !urlString.equalsIgnoreCase("null"))
                                viewMedia(urlString, attachmentType);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

            } catch (Exception e) {
            }

            MaterialButton dimiss = uploadDialog.findViewById(R.id.btnCancel);
            MaterialButton ok = uploadDialog.findViewById(R.id.btnSend);

            dimiss.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Cancel stores nothing; the previous entry for this type, if any, stays in
                    // mediaMap.
                    isSendAttachment = false;
                    uploadDialog.dismiss();
                }
            });
            ok.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        // An empty description blocks saving and leaves the dialog open.
                        if (etDocDescription.getText().toString().length() > 0) {
                            SpecialRequestMediaModel model = getMedia(-1, attachmentType, attachmentTypeId, urlString, "", etDocDescription.getText().toString());
                            // Replaces any earlier file of the same type before the fragment list
                            // is redrawn.
                            mediaMap.put(attachmentType, model);
                            updateSupportingDocsView();

                            if(isCompletedPreRegistration()) {
                                // Marks the attachment as the pending action so confirmDialog
                                // uploads it, or removes it when the user declines the OTP.
                                isSendAttachment = true;
                                if(isAuthenticateOTP){
                                    // An OTP accepted earlier in this screen lets the upload go
                                    // ahead without asking again.
                                    uploadMedia(model);
                                } else {
                                    otpAuthentication(registrationType);
                                }
                            }
                            uploadDialog.dismiss();
                        } else {
                            // Marks the field with the error background and explains why nothing
                            // happened.
                            etDocDescription.setBackgroundResource(R.drawable.error_style);
                            Toast.makeText(getApplicationContext(), "Please enter Document Description.", Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            uploadDialog.show();
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Volley request whose result is the raw response body as bytes, for downloading files. The
     * response headers are kept in responseHeaders, and getParams returns the map passed in, which
     * is null for the download below.
     */
    public static class InputStreamVolleyRequest extends Request<byte[]> {
        public Map<String, String> responseHeaders;
        private final Response.Listener<byte[]> mListener;
        private Map<String, String> mParams;

        public InputStreamVolleyRequest(int method, String mUrl, Response.Listener<byte[]> listener,
                Response.ErrorListener errorListener, HashMap<String, String> params) {
            super(method, mUrl, errorListener);
            // this request would never use cache.
            setShouldCache(false);
            mListener = listener;
            mParams = params;
        }

        @Override
        protected Map<String, String> getParams() throws AuthFailureError {
            return mParams;
        }

        @Override
        protected void deliverResponse(byte[] response) {
            mListener.onResponse(response);
        }

        @Override
        protected Response<byte[]> parseNetworkResponse(NetworkResponse response) {
            // Headers are stored while the response is parsed, before the listener receives the
            // bytes.
            responseHeaders = response.headers;
            // The body bytes are returned unchanged, with cache metadata parsed from the headers.
            return Response.success(response.data, HttpHeaderParser.parseCacheHeaders(response));
        }
    }

    /**
     * Downloads a stored document and opens it. The file goes into app private storage as the type
     * name plus the URL's extension, so downloading the same type again overwrites the earlier
     * copy. On success the matching mediaMap entry is pointed at the local file and viewMedia is
     * called.
     */
    protected void downloadMedia(String url, String type, String documentTypeId) {
        try {
            String extension = ".png";
            // An extension is taken only from a dot after the last slash: "docs/report.pdf" gives
            // ".pdf", while "host/v1.2/file" keeps ".png".
            if(url.lastIndexOf(".") > url.lastIndexOf("/"))
                extension = url.substring(url.lastIndexOf("."));
            // The check is case-insensitive and also matches https; any other value is treated as
            // a path under the media base URL.
            if (!url.toLowerCase().startsWith("http")) {
                String baseUrl = NetworkUrls.getInstance(context).getMediaGetUrl();
                url = baseUrl + "/" + url;
            }
            // Example: type "Medical" with ".pdf" saves as "Medical.pdf".
            String fileName= type+ extension;
            InputStreamVolleyRequest request = new InputStreamVolleyRequest(Request.Method.GET, url,
                    new Response.Listener<byte[]>() {
                        @Override
                        public void onResponse(byte[] response) {
                            if (response != null) {

                                try {
                                    ProgressBarHandler.closeProgress(mProgressBarHandler);
                                    FileOutputStream outputStream = null;
                                    try {
                                        // MODE_PRIVATE replaces any existing file of the same
                                        // name.
                                        outputStream = openFileOutput(fileName, Context.MODE_PRIVATE);
                                        outputStream.write(response);
                                        outputStream.close();
                                        Toast.makeText(context, "Download complete.", Toast.LENGTH_LONG).show();

                                        // Rebuilds the full path of the file openFileOutput wrote
                                        // to in the files directory.
                                        File file=new File(getFilesDir(),"");
                                        file =  new File(file, fileName);
                                        // Keeps the local path on the model so later taps can use
                                        // the downloaded copy.
                                        SpecialRequestMediaModel mediaModel = getMedia(type);
                                        if (mediaModel != null) {
                                            mediaModel.setLocalMediaPath(file.getPath());
                                        }
                                        viewMedia(file.getPath(), type);
                                    } catch (Exception e) {
                                        if (outputStream != null) {
                                            try {
                                                outputStream.close();
                                            } catch (Exception ignored) {
                                            }
                                        }
                                        Log.d("KEY_ERROR", "UNABLE TO DOWNLOAD FILE");
                                        e.printStackTrace();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // A failed download closes the progress dialog and only logs the error.
                    ProgressBarHandler.closeProgress(mProgressBarHandler);
                    error.printStackTrace();
                }
            }, null);

            // The retry policy allows 50 seconds per attempt, and retry rethrows the error, so a
            // failed attempt is not repeated and goes straight to the error listener.
            request.setRetryPolicy(new RetryPolicy() {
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
            });
            // The queue is created once with a HurlStack and reused by later downloads until
            // onDestroy stops it.
            if (mRequestQueue == null)
                mRequestQueue = Volley.newRequestQueue(DeferralActivity.this, new HurlStack());
            mRequestQueue.add(request);
            // Progress is shown after the request is queued; either listener closes it.
            mProgressBarHandler = ProgressBarHandler.show(context);
        } catch (Exception e) {
            ProgressBarHandler.closeProgress(mProgressBarHandler);
        }
    }

    /**
     * Heading for the document viewer: the Proforma type, in any letter case, gives the invoice
     * heading and any other type gives "Supporting Doc(type)". A null type throws, is caught, and
     * yields an empty title.
     */
    private String getTitle(String type) {
        String title = "";
        try {
            if (type.equalsIgnoreCase(PROFORMA)) {
                title="PRO FORMA INVOICE";
            } else {
                title = "Supporting Doc(" + type + ")";
            }
        } catch (Exception e){
            e.printStackTrace();
        }
        return title;
    }

    /**
     * Opens a file in a viewer chosen by the content type derived from its path. Audio goes to the
     * audio player, images and videos to the gallery, PDFs to the document viewer with the heading
     * from getTitle, and anything else to a system chooser.
     */
    public void viewMedia(String localMediaPath, String type) {
        try {
            String title = getTitle(type);

            List<String> arrayList = new ArrayList<>();
            List<MediaModel> audioPlayerList = new ArrayList<>();
            String contentType = ContentType.getContentType(localMediaPath);
            if (ContentType.isAudioType(contentType)) {
                MediaModel model = new MediaModel();
                model.setLocalFilePath(localMediaPath);
                audioPlayerList.add(model);

                // launch audio player.
                Intent audioIntent = new Intent(context, AudioPlayerActivity.class);
                audioIntent.putExtra("arrayList", (ArrayList<MediaModel>) audioPlayerList);
                // The list here holds a single entry, so playall is false and playback starts at
                // index 0.
                if (audioPlayerList.size() > 1) {
                    audioIntent.putExtra("playall", true);
                } else {
                    audioIntent.putExtra("playall", false);
                }
                audioIntent.putExtra("songIndex", 0);
                audioIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(audioIntent);

            } else if (ContentType.isImageType(contentType) || ContentType.isVideoType(contentType)) {
                arrayList.add(localMediaPath);
                Intent intent = new Intent(context, ImageGalleryActivity.class);
                // The gallery gets the single path both as its list and as the item to show.
                intent.putStringArrayListExtra("arrayList", (ArrayList<String>) arrayList);
                intent.putExtra("path", localMediaPath);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            } else if (ContentType.isPdfType(contentType)) {

                Bundle bundle = new Bundle();
                bundle.putString("file_path", localMediaPath);
                bundle.putString("title", title);
                Intent documentViewerIntent = new Intent(context, DocumentsLoaderActivity.class);
                documentViewerIntent.putExtras(bundle);
                startActivity(documentViewerIntent);

            } else {
                File file = new File(localMediaPath);// filepath is the path of the file that you want to open.
                // The MIME type is looked up from the extension of the file's URI.
                String extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString());
                String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);

                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                // The read permission lets the chosen app open the content URI without access to
                // the app's own storage.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // FileProvider turns the private file into a content URI; the authority string has
                // to match a provider declared by the app.
                intent.setDataAndType(FileProvider.getUriForFile(context, "com.pelratec.mancosa.provider", file), mimeType);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                try {
                    startActivity(Intent.createChooser(intent, "Complete action using"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Uploads one document for the current request. The file must exist, and the name is built
     * from the request type, registration number, server id, document type, current milliseconds
     * and extension, so with registration "R1", id "42" and type "Medical" a PDF becomes
     * "SMISDef_R1_42_Medical_<millis>.pdf". The metadata and file go to the handler, and the reply
     * arrives in update() as saveDeferralSupdocs.
     */
    private void uploadMedia(SpecialRequestMediaModel mediaInfo) {
        try {
            if (MainApplication.isInternetOn()) {
                String localPath = mediaInfo.getLocalMediaPath();
                File file = new File(localPath);
                if(!file.exists()){
                    return;
                }
                String extenstion = "";
                // A path without a dot gets no extension.
                if(localPath.contains("."))
                    extenstion = localPath.substring(localPath.lastIndexOf("."));
                String fileName = "";
                MancosaUserDetails mancosaDetails = new MancosaUserDetails(context);
                String regNumber = mancosaDetails.getRegistrationNumber();
                fileName = registrationType + "_" + regNumber + "_" + reRegistrationServerId;
                fileName = fileName + "_" + mediaInfo.getDocumentType() +
                        "_" + System.currentTimeMillis() + extenstion;

                // Metadata sent with the file: the request id, the request type, the document type
                // id, the Registration folder and the user's description.
                MediaDetail mediaDetail = new MediaDetail();
                mediaDetail.setId(reRegistrationServerId);
                mediaDetail.setNewRequestType("Deferral");
                mediaDetail.setDocumentTypeId(mediaInfo.getDocumentTypeId());
                mediaDetail.setUploadDocumentFolder("Registration");
                mediaDetail.setUploadDocumentDesc(mediaInfo.getDocDescription());

                List<MediaDetail> mediaDetailList = new ArrayList<>();

                mediaDetailList.add(mediaDetail);
                com.pelratec.mancosa.models.SpecialRequest.common.SaveSupdocsRequest.MainEntity mainEntity = new com.pelratec.mancosa.models.SpecialRequest.common.SaveSupdocsRequest.MainEntity();
                mainEntity.setMediaDetails(mediaDetailList);

                String supportingRequestModel = JsonObjectBuilder.getSupdocsRequest(mainEntity);
                String contentType = ContentType.getContentType(localPath);

                MancosaUserDetails mancosaUserDetails = new MancosaUserDetails(context);
                UserProfileModel profileData = mancosaUserDetails.getProfileData();
                String username = profileData.getUserName();
                String password = profileData.getPassword();

                // Progress is shown and the observer registered only once the request is about to
                // go out.
                mProgressBarHandler = ProgressBarHandler.show(context);
                addObserver(DeferralActivity.this);
                WebserviceHandler webserviceHandler = WebserviceHandler.getInstance(DeferralActivity.this);
                webserviceHandler.uploadSupportingDocument(username, password, fileName, contentType,
                        localPath, supportingRequestModel.toString(), "saveDeferralSupdocs");

            } else {
                MainApplication.showShortToast(context, getString(R.string.no_internet_connection));
            }
        } catch (Exception e){
            // Any failure while preparing the upload closes the progress dialog.
            ProgressBarHandler.closeProgress(mProgressBarHandler);
            e.printStackTrace();
        }
    }

    /**
     * Requests an OTP for the given request type and does nothing when the type is blank. The
     * request is sent as mode authotp, and its reply, whose extras use the capitalized key Mode,
     * opens confirmDialog from update().
     */
    private void otpAuthentication(String registrationType){
        if(registrationType.trim().length() > 0) {
            try {
                if (MainApplication.isInternetOn()) {
                    mProgressBarHandler = ProgressBarHandler.show(context);
                    addObserver(DeferralActivity.this);

                    com.pelratec.mancosa.models.SpecialRequest.common.AuthOTPRequest.HeaderDetails header = new com.pelratec.mancosa.models.SpecialRequest.common.AuthOTPRequest.HeaderDetails();
                    header.setMode("authotp");
                    // The OTP is requested for the deferral request type regardless of which
                    // pending action triggered it.
                    header.setNewRequestType(DEFERRAL);

                    com.pelratec.mancosa.models.SpecialRequest.common.AuthOTPRequest.MainEntity mainEntity = new com.pelratec.mancosa.models.SpecialRequest.common.AuthOTPRequest.MainEntity();
                    mainEntity.setDatanames("HeaderDetails");
                    mainEntity.setHeaderDetails(header);

                    String authJsonData = JsonObjectBuilder.getAuthOTPRequest(mainEntity);

                    UserProfileDataStore dataStore = new UserProfileDataStore();
                    UserProfileModel model = dataStore.getProfileData(DeferralActivity.this);
                    if(model == null || model.getUserName() == null || model.getUserName().trim().length() <= 0){
                        return;
                    }
                    String username = model.getUserName();
                    String password = model.getPassword();

                    // The reply carries the expected code, the OTP id and the phone number that
                    // confirmDialog reads.
                    WebserviceHandler.getInstance(DeferralActivity.this).sendDeferralModulesData(username, password, "" + authJsonData, "authotp");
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
     * Verification dialog built from the OTP reply. The code typed by the user is compared on the
     * device with the OTP value in the reply. On a match the pending action runs: the form is sent
     * with the OTP id, or otherwise the pending attachment is uploaded. Declining discards a
     * pending attachment. The dialog can be closed only through its two buttons.
     */
    private void confirmDialog(Context context, Bundle bundle) {
        try {
            final String mobileNo = bundle.getString("MobileNumber");
            String email = bundle.getString("Email");
            final String otp = bundle.getString("OTP");
            final String otpId = bundle.getString("OTPValidationID");
            String regNumber = bundle.getString("RegistrationNumber");
            String isAuthorised = bundle.getString("IsAuthorised");
            String studentId = bundle.getString("StudentId");

            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            final View dialogView = LayoutInflater.from(context).inflate(R.layout.otp_dialog, null);
            final MaterialTextView mailInfo = dialogView.findViewById(R.id.tv_mail_info);
            final PinEntryEditText pinEntry = dialogView.findViewById(R.id.txt_pin_entry);

            final MaterialTextView no = dialogView.findViewById(R.id.tv_no);
            final MaterialTextView yes = dialogView.findViewById(R.id.tv_yes);
            // Shows the phone number as returned by UiUtility.getSecurePhone.
            mailInfo.setText("Please type the verification code sent to \n" + UiUtility.getSecurePhone(mobileNo));
            builder.setView(dialogView);
            builder.setCancelable(false);
            final AlertDialog alert = builder.create();
            try {
                alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            } catch (Exception e) {
                e.printStackTrace();
            }
            alert.show();
            no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Declining while a file is pending removes it from mediaMap, clears the
                        // flag and redraws the list, so the picked file is discarded.
                        if(isSendAttachment) {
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

            yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // A correct code is remembered in isAuthenticateOTP, so attachments added
                        // later in this screen upload without a new OTP.
                        if (otp!= null && pinEntry.getText().toString().equals(otp)) {
                            isAuthenticateOTP = true;
                            // A pending form submission takes precedence over a pending
                            // attachment.
                            if(isSendRegData){
                                sendDeferralDataToServer(registrationJsonData, otpId);
                            } else if(isSendAttachment){
                                // The pending attachment is found again by the type stored when it
                                // was picked.
                                SpecialRequestMediaModel model = getMedia(attachmentType);
                                if (model != null) {
                                    uploadMedia(model);
                                }
                                updateSupportingDocsView();
                            }
                            alert.dismiss();
                        } else if (otp!= null && pinEntry.getText().toString().length() == otp.length()) {
                            Toast toast = Toast.makeText(context, "Incorrect OTP", Toast.LENGTH_SHORT);
                            toast.show();
                            pinEntry.setText(null);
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
     * Sends the stored form JSON with the OTP id added to its HeaderDetails object, as mode
     * savedeff. Without a stored user name nothing is sent, and JSON that fails to parse is caught
     * and closes any progress dialog.
     */
    private void sendDeferralDataToServer(String jsonData, String otpID){
        try{
            if(MainApplication.isInternetOn()){
                UserProfileDataStore dataStore = new UserProfileDataStore();
                UserProfileModel model = dataStore.getProfileData(DeferralActivity.this);
                if(model == null || model.getUserName() == null || model.getUserName().trim().length() <= 0){
                    return;
                }
                JSONObject jsonObject = new JSONObject(jsonData);
                if (JsonObjectParser.isContainsKey(jsonObject, "HeaderDetails")) {
                    JSONObject headerDetailsJsonObject = jsonObject.getJSONObject("HeaderDetails");
                    // The OTP id is added only when the form JSON has a HeaderDetails object;
                    // otherwise the form is sent without it.
                    headerDetailsJsonObject.put("OTPID", otpID);
                }
                mProgressBarHandler = ProgressBarHandler.show(context);
                addObserver(DeferralActivity.this);
                String username = model.getUserName();
                String password = model.getPassword();
                WebserviceHandler.getInstance(DeferralActivity.this).sendDeferralModulesData(username, password,  jsonObject.toString(), "savedeff");

            } else {
                MainApplication.showShortToast(context, getString(R.string.no_internet_connection));
            }
        } catch (Exception e){
            ProgressBarHandler.closeProgress(mProgressBarHandler);
            e.printStackTrace();
        }
    }

    /**
     * Receives every web service reply. Only Intent arguments that have extras are handled. A
     * success extra holding a String is dispatched to one handler per mode; an error extra closes
     * progress and shows its message.
     */
    @Override
    public void update(Observable o, Object arg) {
        try {
            if (arg instanceof Intent) {
                Bundle b = ((Intent) arg).getExtras();
                if (b == null) {
                    return;
                }

                // Every key is visited, so a bundle holding both success and error extras runs
                // both branches.
                for (String key : b.keySet()) {
                    if (key.equals("success")) {
                        Object val = b.get(key);
                        if (val instanceof String) {
                            // Prefixing with an empty string turns a missing mode into "null", so
                            // the comparisons never fail on null.
                            if (b.containsKey("mode") && (("" + b.getString("mode")).equalsIgnoreCase("GetDefferalInfo"))) {
                                String strData = b.getString("result");
                                ProgressBarHandler.closeProgress(mProgressBarHandler);
                                getReregistrationForm(strData);
                            }

                            if (b.containsKey("mode") && (("" + b.getString("mode")).equalsIgnoreCase("GetDefferalModules"))) {
                                String strData = b.getString("result");
                                ProgressBarHandler.closeProgress(mProgressBarHandler);
                                Fragment frg = null;
                                // The reply is handed to the fragment currently in the frame; if
                                // that is not a DeferralFragment the result is dropped.
                                frg = getSupportFragmentManager().findFragmentById(R.id.fragmentFrameLayout);
                                if(frg instanceof DeferralFragment)
                                    ((DeferralFragment)frg).setDeferralModules(strData);
                            }

                            if (b.containsKey("mode") && (("" + b.getString("mode")).equalsIgnoreCase("GetDefferalPreferredIntake"))) {
                                String strData = b.getString("result");
                                ProgressBarHandler.closeProgress(mProgressBarHandler);
                                Fragment frg = null;
                                frg = getSupportFragmentManager().findFragmentById(R.id.fragmentFrameLayout);
                                if(frg instanceof DeferralFragment)
                                    ((DeferralFragment)frg).setDeferralPreferredIntake(strData);
                            }

                            // The OTP reply uses the capitalized key Mode, so it is checked
                            // separately from the other modes.
                            if (b.containsKey("Mode") && (("" + b.getString("Mode")).equalsIgnoreCase("authotp"))) {
                                ProgressBarHandler.closeProgress(mProgressBarHandler);
                                confirmDialog(context, b);
                            }

                            // Reply to the form submission. The new or updated request id is taken
                            // from the reply, every locally picked file still marked -1 is
                            // uploaded against it, the success dialog is shown and both pending
                            // flags are cleared.
                            if (b.containsKey("mode") && (("" + b.getString("mode")).equalsIgnoreCase("savedeff"))) {
                                String strData = b.getString("result");
                                ProgressBarHandler.closeProgress(mProgressBarHandler);
                                JSONObject jsonObject = new JSONObject(strData);

                                String[] REG_ID_IDS = {"DeferralDetails", "UpdateDeferralDetails"};
                                String[] REG_ID_IDS_NAMES = {"DeferralId", "UpdateDeferralId"};
                                // Example: a reply of {"DeferralDetails":[{"DeferralId":"42"}]}
                                // sets the id to "42". When both arrays or several entries hold
                                // ids, the last one read wins.
                                for (String reregistrationId : REG_ID_IDS) {
                                    if (JsonObjectParser.isContainsKey(jsonObject, reregistrationId)) {
                                        if (context != null) {
                                            JSONArray jsonArray = jsonObject.optJSONArray(reregistrationId);
                                            for (int x = 0; x < jsonArray.length(); x++) {
                                                JSONObject jsonObject1 = jsonArray.getJSONObject(x);
                                                for (String ids_name : REG_ID_IDS_NAMES) {
                                                    if (JsonObjectParser.isContainsKey(jsonObject1, ids_name)) {
                                                        reRegistrationServerId = JsonObjectParser.getString(ids_name, jsonObject1);
                                                        // Stops at the first name found in an entry, so
                                                        // DeferralId is preferred over UpdateDeferralId in
                                                        // the same object.
                                                        break;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }

                                // Files picked before the request existed are uploaded only once a
                                // usable id is known.
                                if (reRegistrationServerId != null && reRegistrationServerId.trim().length() > 0) {
                                    for (int i = 0; i < mediaMap.size(); i++) {
                                        SpecialRequestMediaModel model = mediaMap.valueAt(i);
                                        // Server documents carry id 1 and are skipped; only device
                                        // files with -1 are uploaded.
                                        if(model.getDocumentServerId() < 0) {
                                            uploadMedia(model);
                                        }
                                    }
                                }

                                registrationSuccessDialog();
                                isSendRegData = false;
                                isSendAttachment = false;
                            }

                            // Upload reply: a toast confirms it and the pending flags are cleared.
                            // The returned server URL is read into locUrl.
                            if (b.containsKey("mode") && (("" + b.getString("mode")).equalsIgnoreCase("saveDeferralSupdocs"))) {
                                ProgressBarHandler.closeProgress(mProgressBarHandler);
                                MainApplication.showShortToast(context, "Document Uploaded..");
                                String locUrl = b.getString("serverUrl");
                                isSendRegData = false;
                                isSendAttachment = false;
                            }
                        }
                    } else if (key.equals("error")) {
                        // Any error reply closes the progress dialog and shows the message from
                        // getErrorMessage.
                        ProgressBarHandler.closeProgress(mProgressBarHandler);
                        Object obj = b.get(key);
                        String errorMessage = getErrorMessage(b, key);
                        MainApplication.showShortToast(context, errorMessage);
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the success text in Utils.showDialogWithOkButton with an isUpdate extra, the same call
     * used for the info message in getReregistrationForm.
     */
    private void registrationSuccessDialog() {
        try {
            Intent intent0 = new Intent();
            intent0.putExtra("isUpdate", true);
            String successMessage= "Thank You for the Response.\n\nYour online application was successful, a Registration Consultant will be in contact with you shortly. A system generated pro-forma invoice has been sent to your email address.";
            Utils.showDialogWithOkButton(DeferralActivity.this,
                    successMessage,
                    true, intent0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A CNError value is turned into its message for this context and any other value into its
     * toString text. A missing value throws, is caught, and gives an empty message.
     */
    public String getErrorMessage(Bundle b, String key) {
        String message = "";
        try {
            Object obj = b.get(key);
            if (obj instanceof CNError) {
                CNError cnerror = (CNError) obj;
                message = cnerror.getMessage(context);
            } else {
                message = obj.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return message;
    }

    /**
     * True only when the request id is non-blank and is not the text "null" in any case; for
     * example " null " or "" returns false. showApprovedDialog uses it to decide whether a picked
     * file can be uploaded right away.
     */
    protected boolean isCompletedPreRegistration(){
        try{
            if(reRegistrationServerId != null && !reRegistrationServerId.trim().equalsIgnoreCase("null") && reRegistrationServerId.trim().length() > 0) {
                return true;
            }
        } catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Forwards the edit action to the fragment in the frame, if it is a DeferralFragment.
     */
    protected void setRegistrationUpdateView() {
        try {
            Fragment frg = null;
            frg = getSupportFragmentManager().findFragmentById(R.id.fragmentFrameLayout);
            if (frg instanceof DeferralFragment) {
                ((DeferralFragment) frg).setRegistrationUpdateView();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the fragment in the frame to redraw its supporting document list; nothing happens if no
     * DeferralFragment is there.
     */
    protected void updateSupportingDocsView(){
        try{
            Fragment frg = null;
            frg = getSupportFragmentManager().findFragmentById(R.id.fragmentFrameLayout);
            if(frg instanceof DeferralFragment)
                ((DeferralFragment)frg).updateSupportingDocsView();
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Builds a document model in which the display name is the document type. The server id tells
     * the savedeff handler whether a file still needs uploading: 1 for documents from the server,
     * -1 for files picked on the device.
     */
    protected SpecialRequestMediaModel getMedia(int serverDocId, String docType, String docTypeId, String mediaPath, String serverDocPath, String docDescription) {
        SpecialRequestMediaModel model = new SpecialRequestMediaModel();
        try {
            model.setDocumentServerId(serverDocId);
            model.setDocumentType(docType);
            model.setDocumentTypeId(docTypeId);
            model.setDocumentDisplayName(docType);
            model.setLocalMediaPath(mediaPath);
            model.setServerMediaPath(serverDocPath);
            model.setDocDescription(docDescription);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return model;
    }

    /**
     * Looks up the document stored for a type and returns null when none exists.
     */
    protected SpecialRequestMediaModel getMedia(String docType) {
        if (mediaMap.containsKey(docType)) {
            return mediaMap.get(docType);
        }
        return null;
    }

    /**
     * Returns the live map itself, so callers see and can change the same entries that the upload
     * logic reads.
     */
    protected SimpleArrayMap<String, SpecialRequestMediaModel> getMedia() {
        return mediaMap;
    }
}
