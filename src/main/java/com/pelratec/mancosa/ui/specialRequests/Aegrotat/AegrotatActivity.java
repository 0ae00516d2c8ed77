/*
 * Drives the aegrotat request screen: it fetches the request form from the server, hosts it in an
 * AegrotatFragment, and handles the supporting documents, one-time-code checks and final
 * submission. Every network call goes through WebserviceHandler after addObserver(this), and each
 * reply comes back to update(), which picks a handler by the bundle's mode string and passes the
 * data to the fragment. mediaMap, reRegistrationServerId and the three send flags are shared
 * between the pick dialog, the OTP dialog and update(). A submission first requests an OTP; only a
 * correct code sends AegrotatSave, and that reply supplies the server id under which any
 * still-pending documents are then uploaded.
 */
package com.pelratec.mancosa.ui.specialRequests.Aegrotat;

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
import com.pelratec.mancosa.constants.NumberUtil;
import com.pelratec.mancosa.database.UserProfileDataStore;
import com.pelratec.mancosa.jsonParser.JsonObjectBuilder;
import com.pelratec.mancosa.jsonParser.JsonObjectParser;
import com.pelratec.mancosa.models.MediaModel;
import com.pelratec.mancosa.models.SpecialRequest.aegrotat.get.AegrotatDataResponse.AegrotatDataResponse;
import com.pelratec.mancosa.models.SpecialRequest.aegrotat.get.AegrotatDataResponse.AegrotatDatum;
import com.pelratec.mancosa.models.SpecialRequest.aegrotat.get.AegrotatDataResponse.DocumentTypeddl;
import com.pelratec.mancosa.models.SpecialRequest.aegrotat.get.AegrotatDataResponse.Message;
import com.pelratec.mancosa.models.SpecialRequest.aegrotat.get.AegrotatDataResponse.SupportingDocument;
import com.pelratec.mancosa.models.SpecialRequest.aegrotat.get.AegrotatIntakeChangeRequest.HeaderDetails;
import com.pelratec.mancosa.models.SpecialRequest.aegrotat.get.AegrotatIntakeChangeRequest.MainEntity;
import com.pelratec.mancosa.models.SpecialRequest.common.SaveSupdocsRequest.MediaDetail;
import com.pelratec.mancosa.models.SpecialRequest.deferral.SpecialRequestMediaModel;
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
 * The activity is its own Observer, so each request path registers it just before sending, and all
 * replies, whatever their mode, arrive in the single update method.
 */
public class AegrotatActivity extends MainActivityMancosa implements Observer {

    /**
     * Parsed getaegrotat reply, assigned in getReregistrationForm and read by addMediaData for its
     * document-type and saved-document lists.
     */
    private AegrotatDataResponse aegrotatDataResponse;
    /**
     * Server id of the aegrotat request, empty until known. It comes from the loaded form data or
     * from the AegrotatSave reply; once non-empty, isCompletedPreRegistration returns true, and
     * uploads embed it in the file name and the MediaDetail id.
     */
    private String reRegistrationServerId = "";
    /**
     * Attachments keyed by their document label, for example a server type name plus "_2"; putting
     * the same label again replaces the earlier entry. documentServerId 1 marks documents already
     * on the server and -1 marks locally picked files not yet uploaded.
     */
    private final SimpleArrayMap<String, SpecialRequestMediaModel> mediaMap = new SimpleArrayMap<>();
    /**
     * Stays empty until the form is built; otpAuthentication does nothing while it is empty, so no
     * code can be requested before the form has loaded.
     */
    private String registrationType = "";
    private Context context;

    /**
     * Request type sent in the OTP header and used as the first part of every uploaded file name.
     */
    public static final String ONLINE_AEGROTAT = "OnlineAegrotat";
    /**
     * getTitle compares a document label against this value, ignoring case, to choose the invoice
     * title.
     */
    public static String PROFORMA = "Proforma";
    /**
     * "0" means a new request; a number above zero, taken from the Aegrotat_Id extra, opens an
     * existing request in view mode and is sent as AegrotatRequestId when modules are fetched.
     */
    private String aegrotatId = "0";
    /**
     * Set to true when the edit menu item is tapped, just before the fragment is asked for its
     * update view.
     */
    boolean isClickEditMenu = false;

    /**
     * Kept after inflation and hidden at once in onCreateOptionsMenu.
     */
    private MenuItem editDataMenu;
    /**
     * Handle of the most recently shown progress indicator; each request replaces it, so every
     * close call acts on the latest one shown.
     */
    private ProgressBarHandler mProgressBarHandler = null;
    /**
     * Created lazily by the first download and reused after that; onDestroy stops it.
     */
    private RequestQueue mRequestQueue = null;

    /**
     * Stopping the download queue halts its dispatch once the screen is gone; the queue is null
     * when nothing was downloaded.
     */
    @Override
    public void onDestroy() {
        if (mRequestQueue != null)
            mRequestQueue.stop();
        super.onDestroy();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Layout whose fragmentFrameLayout container later receives the AegrotatFragment.
        setContentView(R.layout.activity_reregistration);
        try {
            // Kept as a field because dialogs, toasts, listeners and the network helpers all use
            // it.
            context = this;
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            setTitle("Aegrotat Request");

            // Without the extra, aegrotatId keeps "0" and the screen treats the request as new.
            Intent data = getIntent();
            if (data != null && data.hasExtra("Aegrotat_Id"))
                aegrotatId = data.getStringExtra("Aegrotat_Id");
            // Starts the fetch only; the form is built later, when the getaegrotat reply reaches
            // update.
            getRegistrationDetailsFromServer();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Shows progress and registers for the reply before asking for the form; update closes the
     * progress on the getaegrotat reply. When offline it closes any earlier progress and shows a
     * toast, so the screen stays empty.
     */
    private void getRegistrationDetailsFromServer() {
        try {
            if (MainApplication.isInternetOn()) {
                mProgressBarHandler = ProgressBarHandler.show(context);
                addObserver(this);
                getAegrotatInfoData(this,aegrotatId);
            } else {
                ProgressBarHandler.closeProgress(mProgressBarHandler);
                MainApplication.showShortToast(context, getString(R.string.no_internet_connection));
            }
        } catch (Exception e) {
            ProgressBarHandler.closeProgress(mProgressBarHandler);
            e.printStackTrace();
        }
    }

    /**
     * Parses the form reply. If any server message is non-blank after trimming, the first such
     * message is shown in an info dialog carrying isUpdate=true, and the method returns without
     * building the form. Otherwise it takes the server id, loads saved documents into mediaMap,
     * attaches the fragment with the raw reply, and refreshes the document list.
     */
    private void getReregistrationForm(String response) {
        try {
            aegrotatDataResponse = JsonObjectParser.fetchAegrotatDataRequest(response);
            List<Message> msgList = aegrotatDataResponse.getMessage();
            // The return inside the loop ends the method at the first non-blank message, so only
            // that one is shown.
            for (int i = 0; i < msgList.size(); i++) {
                String message = msgList.get(i).getMessage().trim();
                if (!Utils.isaNull(message)) {
                    Intent intent = new Intent();
                    intent.putExtra("isUpdate", true);
                    Utils.showDialogWithOkButton(this, "Info\n\n " + message, true, intent);
                    return;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // The form is shown even when the server messages could not be read
        try {
            try {
                // Only the first data element is read for the request id; an absent or empty list
                // leaves the id empty and skips loading saved documents.
                List<AegrotatDatum> aegrotatDatumlst = aegrotatDataResponse.getAegrotatData();

                if (aegrotatDatumlst != null && aegrotatDatumlst.size() > 0) {
                    // A blank id is not copied, so reRegistrationServerId stays empty and new
                    // attachments are held locally until the request is saved.
                    if (!Utils.isaNull(aegrotatDatumlst.get(0).getAegrotatRequestId()))                        reRegistrationServerId = aegrotatDatumlst.get(0).getAegrotatRequestId();
                    // Saved documents are loaded only when the reply holds request data.
                    addMediaData(response);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            // Setting the type here is what later lets otpAuthentication send its request.
            registrationType = ONLINE_AEGROTAT;
            setTitle("Aegrotat Request");
            // The fragment is given the whole raw reply string rather than the parsed object.
            AegrotatFragment f = AegrotatFragment.newInstance(response);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.fragmentFrameLayout, f);
            transaction.commit();

            // The list is refreshed so documents loaded into mediaMap by addMediaData can be
            // shown.
            updateSupportingDocsView();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Turns each saved supporting document into a map entry with server id 1. The label defaults
     * to "Support Doc_n" and is replaced by the matching dropdown type name plus "_n", where n is
     * the 1-based position. For example, a second document with type id 7 and a dropdown entry 7
     * named Medical gives "Medical_2", and an unmatched one gives "Support Doc_2".
     */
    private void addMediaData(String response) {
        try {
            List<DocumentTypeddl> documentTypeddl =  aegrotatDataResponse.getDocumentTypeddl();
            List<SupportingDocument> supportingDocumentlist =  aegrotatDataResponse.getSupportingDocumentlist();

            // A null list throws here; the catch below then skips all saved documents.
            if (supportingDocumentlist.size() > 0) {
                for (int i = 0; i < supportingDocumentlist.size(); i++) {
                    String uploadDocumentTypeId = supportingDocumentlist.get(i).getUploadDocumentTypeId();
                    String documentType = "Support Doc_" + (i + 1);
                    // The loop never breaks, so if several dropdown entries share the type id, the
                    // last one gives the label.
                    for (int k = 0; k < documentTypeddl.size(); k++) {
                        if (documentTypeddl.get(k).getUploadDocumentTypeId().equalsIgnoreCase(uploadDocumentTypeId))
                            documentType = documentTypeddl.get(k).getUploadDocumentType() + "_" + (i + 1);
                    }

                    // Server id 1 keeps these entries out of the upload loop that runs after
                    // AegrotatSave; the local path is empty and the server path and description
                    // are joined onto an empty string.
                    SpecialRequestMediaModel media = getMedia(1, documentType, uploadDocumentTypeId, "", "" + supportingDocumentlist.get(i).getFilePath(), "" + supportingDocumentlist.get(i).getUploadDocumentDesc());
                    mediaMap.put(documentType, media);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the server for exam types of the chosen intake. The reply, mode aegrotatintakechange,
     * reaches update, which passes the result and selectedId to the fragment's setExamTypesData.
     * Without a stored profile user name nothing is sent and no message is shown.
     */
    public void getExamTypesData(String compIntakeID , String selectedId){
        try {
            if (MainApplication.isInternetOn()) {
                UserProfileModel profileModel = new UserProfileDataStore().getProfileData(context);
                if (profileModel != null && !Utils.isaNull(profileModel.getUserName())) {
                    mProgressBarHandler = ProgressBarHandler.show(context);
                    addObserver(this);
                    String userName = profileModel.getUserName();
                    String password = profileModel.getPassword();
                    HeaderDetails header = new HeaderDetails();
                    header.setMode("aegrotatintakechange");
                    header.setIntakeId(compIntakeID);
                    MainEntity mainEntity = new MainEntity();
                    mainEntity.setDatanames("HeaderDetails");
                    mainEntity.setHeaderDetails(header);
                    // The request JSON nests the header under HeaderDetails, which the datanames
                    // field names.
                    String dataString = JsonObjectBuilder.getAegrotatIntakeChangeRequest(mainEntity);

                    // selectedId is passed with the call, and update reads a selectedId from the
                    // reply bundle and hands it back to the fragment.
                    WebserviceHandler.getInstance(context).getExamTypesData(userName, password, dataString + "", "aegrotatintakechange", selectedId);
                }

            } else {
                MainApplication.showShortToast(context, getString(R.string.no_internet_connection));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same flow as getExamTypesData, but the header also carries the final exam type id and the
     * mode is finalexamtypechange; update sends the reply to the fragment's
     * setSupplyExamTypesData.
     */
    public void getSupplyExamTypesData(String compIntakeID ,String finalExamTypeID, String selectedId){
        try {
            if (MainApplication.isInternetOn()) {
                UserProfileModel profileModel = new UserProfileDataStore().getProfileData(context);
                if (profileModel != null && !Utils.isaNull(profileModel.getUserName())) {
                    mProgressBarHandler = ProgressBarHandler.show(context);
                    addObserver(this);
                    String userName = profileModel.getUserName();
                    String password = profileModel.getPassword();
                    com.pelratec.mancosa.models.SpecialRequest.aegrotat.get.FinalExamTypeChangeRequest.HeaderDetails header = new com.pelratec.mancosa.models.SpecialRequest.aegrotat.get.FinalExamTypeChangeRequest.HeaderDetails();
                    header.setMode("finalexamtypechange");
                    header.setIntakeId(compIntakeID);
                    header.setFinalExamTypeId(finalExamTypeID);
                    com.pelratec.mancosa.models.SpecialRequest.aegrotat.get.FinalExamTypeChangeRequest.MainEntity mainEntity = new com.pelratec.mancosa.models.SpecialRequest.aegrotat.get.FinalExamTypeChangeRequest.MainEntity();
                    mainEntity.setDatanames("HeaderDetails");
                    mainEntity.setHeaderDetails(header);
                    String dataString = JsonObjectBuilder.getFinalExamTypeChangeRequest(mainEntity);

                    // update reads selectedId from this reply as well and passes it to the
                    // fragment with the result.
                    WebserviceHandler.getInstance(context).getSupplyExamTypesData(userName, password, dataString + "","finalexamtypechange",selectedId);
                }

            } else {
                MainApplication.showShortToast(context, getString(R.string.no_internet_connection));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the modules for the chosen intake, final exam type and supplementary exam type. The
     * header mode depends on aegrotatId, but the mode passed to the handler is always
     * getaegrotatmodules, so update sends both the new and the view reply to the fragment's
     * setAegrotatModules.
     */
    public void getAegrotatModulesData(String compIntakeID ,String finalExamTypeID, String examTypeID){
        try {
            if (MainApplication.isInternetOn()) {
                UserProfileModel profileModel = new UserProfileDataStore().getProfileData(context);
                if (profileModel != null && !Utils.isaNull(profileModel.getUserName())) {
                    mProgressBarHandler = ProgressBarHandler.show(context);
                    addObserver(this);
                    String userName = profileModel.getUserName();
                    String password = profileModel.getPassword();
                    // An existing request is opened in view mode
                    String mode = (NumberUtil.convertToint(aegrotatId, 0) > 0) ? "getaegrotatmodulesView": "getaegrotatmodules";
                    com.pelratec.mancosa.models.SpecialRequest.aegrotat.get.GetAegrotatModulesRequest.HeaderDetails header = new com.pelratec.mancosa.models.SpecialRequest.aegrotat.get.GetAegrotatModulesRequest.HeaderDetails();
                    header.setMode(mode);
                    header.setIntakeId(compIntakeID);
                    header.setFinalExamTypeId(finalExamTypeID);
                    header.setSuppExaminationTypeId(examTypeID);
                    // The id is sent in both modes, including "0" for a new request.
                    header.setAegrotatRequestId(aegrotatId);

                    com.pelratec.mancosa.models.SpecialRequest.aegrotat.get.GetAegrotatModulesRequest.MainEntity mainEntity = new com.pelratec.mancosa.models.SpecialRequest.aegrotat.get.GetAegrotatModulesRequest.MainEntity();
                    mainEntity.setDatanames("HeaderDetails");
                    mainEntity.setHeaderDetails(header);
                    String dataString = JsonObjectBuilder.getAegrotatModulesRequest(mainEntity);

                    WebserviceHandler.getInstance(context).getAegrotatModulesData(userName, password, dataString + "","getaegrotatmodules");
                }

            } else {
                MainApplication.showShortToast(context, getString(R.string.no_internet_connection));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A String argument matches this private overload over Activity.setTitle(CharSequence), so the
     * action bar title is set directly; a missing action bar throws and is caught.
     */
    private void setTitle(String title) {
        try {
            getSupportActionBar().setTitle(title);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Form JSON held from sendAegrotatData until a correct OTP lets it be sent.
     */
    private String registrationJsonData = "";
    /**
     * When true, a correct OTP sends the stored form data.
     */
    private boolean isSendRegData = false;
    /**
     * When true, a correct OTP uploads the attachment stored under attachmentType; the form-data
     * flag is checked first.
     */
    private boolean isSendAttachment = false;
    /**
     * Once a code has been accepted, later attachments upload without a new OTP for the rest of
     * this activity's life.
     */
    private boolean isAuthenticateOTP = false;


    /**
     * Entry point for submitting the form: it stores the JSON and marks a form send, then asks for
     * an OTP. Nothing reaches the server until the code is confirmed in confirmDialog.
     */
    public void sendAegrotatData(String jsonData) {
        try {
            registrationJsonData = jsonData;
            isSendRegData = true;
            isSendAttachment = false;
            otpAuthentication(registrationType);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Label and type id of the document being picked; the preview dialog, the OTP dialog's cancel
     * and the OTP upload all read them.
     */
    private String attachmentType = "";
    private String attachmentTypeId = "";

    /**
     * Clears both send flags so that a correct OTP given later in this flow does not also resend
     * the form, then shows the pick menu anchored to the tapped view.
     */
    protected void selectAndUploadAttachment(View view, String documentType, String documentTypeId) {
        try {
            isSendRegData = false;
            isSendAttachment = false;
            attachmentType = documentType;
            attachmentTypeId = documentTypeId;
            invokePicturesMenu(view);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        try {
            // Both the inflation and the lookup sit inside the try, so a menu without action_edit
            // only logs the error.
            getMenuInflater().inflate(R.menu.re_registration, menu);
            editDataMenu = menu.findItem(R.id.action_edit);
            editDataMenu.setVisible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returning true shows the menu even when inflation failed.
        return true;
    }

    /**
     * Home returns RESULT_OK and closes the screen; edit asks the fragment to switch to its update
     * view. Every item, including ones not handled here, is reported as consumed.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            try {
                setResult(Activity.RESULT_OK);
                finish();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (id == R.id.action_edit) {
            try {
                isClickEditMenu = true;
                setRegistrationUpdateView();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        return true;
    }

    /**
     * Pop-up with camera, gallery and document options. The handlers it calls are inherited; this
     * class takes the picked file in addMediaFile.
     */
    private void invokePicturesMenu(View v) {
        try {
            // Wrapping the context in MyPopupMenu styles the pop-up without changing the activity
            // theme.
            ContextThemeWrapper wrapper = new ContextThemeWrapper(context, R.style.MyPopupMenu);
            PopupMenu popup = new PopupMenu(wrapper, v, Gravity.RIGHT | Gravity.END);

            popup.getMenuInflater().inflate(R.menu.media_pictures_menu, popup.getMenu());
            Utils.setForceShowIcon(popup);
            popup.setOnMenuItemClickListener(menuItem -> {
                int itemId = menuItem.getItemId();
                if (itemId == R.id.take_photo) {
                    openCamera();
                } else if (itemId == R.id.attach_image) {
                    openGallery();
                } else if (itemId == R.id.documents) {
                    openDocuments();
                }
                return true;
            });
            popup.show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The media type is ignored; later steps get the content type from the file path.
     */
    @Override
    public void addMediaFile(String filePath, String mediaType) {
        addMediaFile(filePath);
    }


    /**
     * Opens the preview dialog only if the path points to an existing file; otherwise the pick is
     * dropped without a message.
     */
    private void addMediaFile(String lastMediaFile) {
        try {
            File file = new File(lastMediaFile);
            if (file.exists()) {
                showApprovedDialog(lastMediaFile);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Preview dialog for a picked file, with a description field. Send stores the file in mediaMap
     * under attachmentType with server id -1, replacing any entry with that label, and refreshes
     * the list. If the request already has a server id, it uploads at once when an OTP was
     * accepted or requests one first. Otherwise the entry waits for the upload loop run after
     * AegrotatSave.
     */
    private void showApprovedDialog(String viewMediaUrl) {
        try {
            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            Rect displayRectangle = new Rect();
            Window window = AegrotatActivity.this.getWindow();
            window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.pre_registration_document_conformation, null);
            // The minimum width is 85% of the visible window; a 1080-pixel-wide frame gives 918
            // pixels.
            layout.setMinimumWidth((int) (displayRectangle.width() * 0.85f));
            dialog.setContentView(layout);
            // Not cancelable, so only Cancel or Send can close it and each sets the flags in a
            // known way.
            dialog.setCancelable(false);
            try {
                if (dialog.getWindow() != null) {
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            final ImageView previewImage = (ImageView) dialog.findViewById(R.id.imgStudent);
            final MaterialTextView tvUploadDocument = (MaterialTextView) dialog.findViewById(R.id.tvUploadDocument);

            final TextInputLayout tiDocDescription = (TextInputLayout) dialog.findViewById(R.id.tiDocDescription);
            tiDocDescription.setVisibility(View.VISIBLE);
            final TextInputEditText etDocDescription = (TextInputEditText) dialog.findViewById(R.id.etDocDescription);

            // The heading shows the label the file will be stored under.
            tvUploadDocument.setText("Upload Supporting Doc(" + attachmentType + ")");
            try {
                // A failed thumbnail load is swallowed by the empty catch below, so the dialog
                // still opens without a preview.
                MediaUtils.loadBitmap(previewImage, viewMediaUrl, ContentType.getContentType(viewMediaUrl), 0, null);

                previewImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Tapping the preview opens the picked file in the matching viewer.
                            if (!Utils.isaNull(viewMediaUrl)) {
                                viewMedia(viewMediaUrl, attachmentType);
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                });
            } catch (Exception ex) {
            }

            final MaterialButton btnCancel = (MaterialButton) dialog.findViewById(R.id.btnCancel);
            final MaterialButton btnSend = (MaterialButton) dialog.findViewById(R.id.btnSend);

            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Cancel adds nothing to mediaMap and leaves no upload pending.
                        isSendAttachment = false;
                        dialog.dismiss();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });

            btnSend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Server id -1 marks a local file not yet uploaded, which the post-save
                        // loop in update relies on; the server path is empty.
                        SpecialRequestMediaModel media = getMedia(-1, attachmentType, attachmentTypeId, viewMediaUrl, "", etDocDescription.getText().toString());
                        mediaMap.put(attachmentType, media);

                        updateSupportingDocsView();

                        // Without a server id the file only waits in mediaMap; it is uploaded
                        // after the form is saved.
                        if (isCompletedPreRegistration()) {
                            isSendAttachment = true;
                            // After one accepted code the upload goes straight out; otherwise
                            // confirmDialog uploads it once the code is verified.
                            if (isAuthenticateOTP)
                                uploadMedia(media);
                            else
                                otpAuthentication(registrationType);
                        }

                        // Dismissed after the work above, so the dialog stays open only when an
                        // exception interrupts that work.
                        dialog.dismiss();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });

            dialog.show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Downloads a saved document into app-private storage named label plus extension, records that
     * path on the matching map entry and opens it. A relative path is prefixed with the media base
     * URL and a slash. Progress is shown after the request is queued and closed by either
     * listener.
     */
    protected void downloadMedia(String mediaUrl, String documentType, String documentTypeId) {
        try {
            String contentExt = ".png";
            // The extension is taken only when the last dot comes after the last slash:
            // "docs/a.pdf" gives ".pdf", while "v1.2/file" keeps the ".png" default.
            if (mediaUrl.lastIndexOf(".") > mediaUrl.lastIndexOf("/")) {
                contentExt = mediaUrl.substring(mediaUrl.lastIndexOf("."));
            }

            if (!mediaUrl.toLowerCase().startsWith("http")) {
                String getUrl = NetworkUrls.getInstance(context).getMediaGetUrl();
                mediaUrl = getUrl + "/" + mediaUrl;
            }

            // The file name depends only on the label, so downloading the same document again
            // writes to the same file.
            final String docName = documentType + contentExt;

            DeferralActivity.InputStreamVolleyRequest request = new DeferralActivity.InputStreamVolleyRequest(Request.Method.GET, mediaUrl,
                    new Response.Listener<byte[]>() {
                        @Override
                        public void onResponse(byte[] response) {
                            try {
                                if (response != null) {
                                    ProgressBarHandler.closeProgress(mProgressBarHandler);
                                    FileOutputStream outputStream;
                                    // MODE_PRIVATE replaces any existing file with this name in
                                    // the app's files directory.
                                    outputStream = openFileOutput(docName, Context.MODE_PRIVATE);
                                    try {
                                        outputStream.write(response);
                                    } finally {
                                        outputStream.close();
                                    }
                                    Toast.makeText(context, "Download complete.", Toast.LENGTH_LONG).show();
                                    // Output is successfully downloaded in the output stream.
                                    File file = getFilesDir();
                                    File newFile = new File(file, docName);
                                    // Storing the local path keeps the downloaded copy with its
                                    // map entry; no map entry is updated when the label is absent.
                                    SpecialRequestMediaModel media = getMedia(documentType);
                                    if (media != null)
                                        media.setLocalMediaPath(newFile.getPath());

                                    // Opens the saved copy, using the label to choose the PDF
                                    // viewer title.
                                    viewMedia(newFile.getPath(),documentType);
                                }
                            } catch (Exception e) {
                                Log.d("KEY_ERROR", "UNABLE TO DOWNLOAD FILE");
                                e.printStackTrace();
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            ProgressBarHandler.closeProgress(mProgressBarHandler);
                            error.printStackTrace();
                        }
                    }, null);

            // Each try gets 50000 ms, and retry rethrows the error at once, so a failed download
            // goes straight to the error listener.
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
            // One queue using HurlStack serves every download from this screen.
            if (mRequestQueue == null)
                mRequestQueue = Volley.newRequestQueue(context, new HurlStack());
            mRequestQueue.add(request);
            mProgressBarHandler = ProgressBarHandler.show(context);

        } catch (Exception e) {
            // Reached only if building or queuing the request fails; the failure is not shown to
            // the user.
            ProgressBarHandler.closeProgress(mProgressBarHandler);
        }
    }

    /**
     * Titles documents matching PROFORMA, ignoring case, as the pro forma invoice and all others
     * as "Supporting Doc(label)". A null label throws and is caught, giving "".
     */
    private String getTitle(String documentType) {
        String title = "";
        try {
            if (documentType.equalsIgnoreCase(PROFORMA))
                title = "PRO FORMA INVOICE";
            else
                title ="Supporting Doc("+documentType+")";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return title;
    }


    /**
     * Opens a local file in a viewer chosen by the content type from its path: audio goes to
     * AudioPlayerActivity, images and video to ImageGalleryActivity, PDFs to
     * DocumentsLoaderActivity with a title, and anything else to a system chooser.
     */
    public void viewMedia(String viewMediaUrl, String documentType) {
        try {

            String docTitleName = getTitle(documentType);

            ArrayList<String> fileList = new ArrayList<String>();
            ArrayList<MediaModel> arrayList = new ArrayList<MediaModel>();

            String contentType = ContentType.getContentType(viewMediaUrl);
            if (ContentType.isAudioType(contentType)) {

                MediaModel mediaModel = new MediaModel();
                mediaModel.setLocalFilePath(viewMediaUrl);

                arrayList.add(mediaModel);

                Intent in = new Intent(context, AudioPlayerActivity.class);
                in.putExtra("arrayList", arrayList);
                // The list always has exactly one item here, so playall is false.
                if (arrayList.size() > 1)
                    in.putExtra("playall", true);
                else
                    in.putExtra("playall", false);

                in.putExtra("songIndex", 0);
                in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(in);
            } else if (ContentType.isImageType(contentType) || ContentType.isVideoType(contentType)) {
                fileList.add(viewMediaUrl);
                Intent intent = new Intent(context, ImageGalleryActivity.class);
                intent.putStringArrayListExtra("arrayList", fileList);
                intent.putExtra("path", viewMediaUrl);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            } else if (ContentType.isPdfType(contentType)) {
                Bundle bundle = new Bundle();
                bundle.putString("file_path", viewMediaUrl);
                bundle.putString("title", docTitleName);
                Intent intent = new Intent(context, DocumentsLoaderActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            } else {
                File file = new File(viewMediaUrl);
                // The MIME type comes from the file extension; an unknown extension gives null,
                // which the chooser then receives as the type.
                String extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString());
                String mimetype = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
                Intent newIntent = new Intent(Intent.ACTION_VIEW);
                newIntent.setAction(Intent.ACTION_VIEW);
                newIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // FileProvider.getUriForFile throws for a file outside the provider's configured
                // paths; the outer catch logs it and nothing opens.
                newIntent.setDataAndType(FileProvider.getUriForFile(context, "com.pelratec.mancosa.provider", file), mimetype);
                newIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                try {
                    // The inner catch handles failures in starting the chooser activity.
                    startActivity(Intent.createChooser(newIntent, "Complete action using"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Uploads one stored attachment as a file plus a JSON MediaDetail that ties it to the server
     * request id, type Aegrotat and the Registration folder; the reply returns with mode
     * saveAegrotatSupdocs. A missing local file returns before any progress is shown.
     */
    private void uploadMedia(SpecialRequestMediaModel media) {
        try {

            if (MainApplication.isInternetOn()) {

                String documentPath = media.getLocalMediaPath();
                File file = new File(documentPath);
                if (!file.exists())
                    return;

                String ext = "";
                // The extension runs from the last dot in the whole path, so it is empty when no
                // dot appears.
                if (documentPath.contains(".")) {
                    ext = documentPath.substring(documentPath.lastIndexOf("."));
                }

                MancosaUserDetails mancosaUserDetails = new MancosaUserDetails(context);
                String registrationNumber = mancosaUserDetails.getRegistrationNumber();
                // The server id is part of the name, so callers here call upload only after
                // checking the id is non-empty; the name reads
                // type_registrationNumber_serverId_label_millis plus the extension.
                String mediaName = registrationType + "_" + registrationNumber + "_" + reRegistrationServerId;
                // The millisecond timestamp keeps two uploads of the same label from sharing a
                // name.
                String docName = mediaName + "_" + media.getDocumentType()  + "_" + System.currentTimeMillis() + ext;

                MediaDetail mediaModelStage = new MediaDetail();
                mediaModelStage.setId(reRegistrationServerId);
                mediaModelStage.setNewRequestType("Aegrotat");
                mediaModelStage.setDocumentTypeId(media.getDocumentTypeId());
                mediaModelStage.setUploadDocumentFolder("Registration");
                mediaModelStage.setUploadDocumentDesc(media.getDocDescription());

                List<MediaDetail> mediaDetails = new ArrayList<>();
                mediaDetails.add(mediaModelStage);
                com.pelratec.mancosa.models.SpecialRequest.common.SaveSupdocsRequest.MainEntity mainEntity = new com.pelratec.mancosa.models.SpecialRequest.common.SaveSupdocsRequest.MainEntity();
                mainEntity.setMediaDetails(mediaDetails);
                String jsonString = JsonObjectBuilder.getSupdocsRequest(mainEntity);

                String contentType = ContentType.getContentType(documentPath);

                MancosaUserDetails mancosaDetails = new MancosaUserDetails(context);
                UserProfileModel profileModel = mancosaDetails.getProfileData();
                String userName = profileModel.getUserName();
                String password = profileModel.getPassword();

                mProgressBarHandler = ProgressBarHandler.show(context);
                addObserver(this);
                // The description typed in the preview dialog travels in the JSON, and the file is
                // sent by path with its derived content type.
                WebserviceHandler.getInstance(this).uploadSupportingDocument(userName, password, docName, contentType, documentPath, jsonString.toString(), "saveAegrotatSupdocs");

            } else {
                MainApplication.showShortToast(context, getString(R.string.no_internet_connection));
            }
        } catch (Exception e) {
            ProgressBarHandler.closeProgress(mProgressBarHandler);
            e.printStackTrace();
        }
    }

    /**
     * Requests a one-time code; the reply, whose bundle key is Mode, reaches update, which shows
     * confirmDialog. An empty type, meaning the form is not loaded yet, does nothing, and the
     * header always carries ONLINE_AEGROTAT whatever the argument.
     */
    private void otpAuthentication( String registrationStatus) {

        if (registrationStatus.trim().length() > 0) {
            try {
                if (MainApplication.isInternetOn()) {
                    mProgressBarHandler = ProgressBarHandler.show(context);
                    addObserver(this);
                    com.pelratec.mancosa.models.SpecialRequest.common.AuthOTPRequest.HeaderDetails headerDetails = new com.pelratec.mancosa.models.SpecialRequest.common.AuthOTPRequest.HeaderDetails();
                    headerDetails.setMode("authotp");
                    headerDetails.setNewRequestType(ONLINE_AEGROTAT);

                    com.pelratec.mancosa.models.SpecialRequest.common.AuthOTPRequest.MainEntity mainEntity = new com.pelratec.mancosa.models.SpecialRequest.common.AuthOTPRequest.MainEntity();
                    mainEntity.setDatanames("HeaderDetails");
                    mainEntity.setHeaderDetails(headerDetails);
                    String jsonString = JsonObjectBuilder.getAuthOTPRequest(mainEntity);

                    UserProfileModel profileModel = new UserProfileDataStore().getProfileData(this);
                    if (profileModel != null && !Utils.isaNull(profileModel.getUserName())) {
                        String userName = profileModel.getUserName();
                        String password = profileModel.getPassword();
                        // The code request uses the same handler call as module data, with mode
                        // authotp.
                        WebserviceHandler.getInstance(this).sendAegrotatModulesData(userName, password, jsonString + "", "authotp");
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
     * Code-entry dialog built from the authotp reply bundle: the expected code, the validation id
     * and the phone number shown in masked form. The typed code is compared on the device with the
     * code in the reply. On a match it sends the stored form, or uploads the pending attachment,
     * depending on which flag is set.
     */
    private void confirmDialog(final Context context, Bundle extras) {
        try {
            String mobile = extras.getString("MobileNumber");
            String email = extras.getString("Email");
            final String otp = extras.getString("OTP");
            String OTPID = extras.getString("OTPValidationID");

            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            LayoutInflater inflater = LayoutInflater.from(context);
            View view = inflater.inflate(R.layout.otp_dialog, null);

            final MaterialTextView tvOTPInfo = (MaterialTextView) view.findViewById(R.id.tv_mail_info);
            final PinEntryEditText txtPinEntry = (PinEntryEditText) view.findViewById(R.id.txt_pin_entry);
            final MaterialTextView tvNo = (MaterialTextView) view.findViewById(R.id.tv_no);
            final MaterialTextView tvYes = (MaterialTextView) view.findViewById(R.id.tv_yes);


            // Only the masked form of the phone number is shown.
            tvOTPInfo.setText("Please type the verification code sent to \n" + UiUtility.getSecurePhone(mobile));

            builder.setView(view);
            builder.setCancelable(false);
            // Not cancelable, so the user must choose one of the two buttons.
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
                        // Declining while an attachment is pending removes it from mediaMap, so
                        // the post-save loop will not upload it later.
                        if (isSendAttachment) {
                            if (mediaMap.containsKey(attachmentType))
                                mediaMap.remove(attachmentType);
                            isSendAttachment = false;

                            updateSupportingDocsView();
                        }

                        alert.dismiss();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                }
            });

            tvYes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // A null or empty expected code never matches, so such a dialog cannot
                        // confirm anything.
                        if (!Utils.isNull(otp) && txtPinEntry.getText().toString().equals(otp)) {
                            isAuthenticateOTP = true;
                            // The form send takes priority; the validation id is passed on so the
                            // server receives it in the header.
                            if (isSendRegData) {
                                sendAegrotatDataToServer(registrationJsonData, OTPID);
                            } else if (isSendAttachment) {
                                SpecialRequestMediaModel media = getMedia(attachmentType);
                                if (media != null)
                                    uploadMedia(media);

                                updateSupportingDocsView();
                            }
                            alert.dismiss();
                        } else if (!Utils.isNull(otp) && txtPinEntry.getText().toString().length() == otp.length()) {
                            Toast.makeText(context, "Incorrect OTP", Toast.LENGTH_SHORT).show();
                            txtPinEntry.setText(null);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Parses the stored form JSON, writes the validation id into its HeaderDetails object when one
     * exists, and sends it with mode AegrotatSave. Invalid JSON throws before any request is made
     * and is only logged.
     */
    private void sendAegrotatDataToServer(String jsonData, String otpID) {
        try {
            if (MainApplication.isInternetOn()) {
                UserProfileModel profileModel = new UserProfileDataStore().getProfileData(this);
                if (profileModel != null && !Utils.isNull(profileModel.getUserName())) {
                    JSONObject registrationData = new JSONObject(jsonData);
                    if(JsonObjectParser.isContainsKey(registrationData,"HeaderDetails")){
                        JSONObject HeaderDetails = registrationData.getJSONObject("HeaderDetails");
                        HeaderDetails.put("OTPID", otpID);
                    }

                    mProgressBarHandler = ProgressBarHandler.show(context);
                    addObserver(this);
                    String userName = profileModel.getUserName();
                    String password = profileModel.getPassword();
                    WebserviceHandler.getInstance(this).sendAegrotatModulesData(userName, password, registrationData.toString(), "AegrotatSave");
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
     * Routes replies by bundle content: a String under success is dispatched by mode to the
     * matching handler, and an error key closes progress and shows a toast. Each mode check is a
     * separate if, so the result goes to whichever branch names it, and the fragment calls happen
     * only while the frame holds an AegrotatFragment.
     */
    @Override
    public void update(Observable observable, Object data) {
        try {
            if (data instanceof Intent) {
                Intent iIntent = (Intent) data;
                Bundle bundle = iIntent.getExtras();
                // Replies with no extras are ignored.
                if (bundle == null)
                    return;
                Set<String> keys = bundle.keySet();

                for (String key : keys) {
                    if (key.equals("success")) {
                        // Only String success values are handled; any other success type is
                        // ignored.
                        if (bundle.get(key) instanceof String) {
                            if (bundle.containsKey("mode") && ("" + bundle.getString("mode")).equalsIgnoreCase("getaegrotat")) {
                                ProgressBarHandler.closeProgress(mProgressBarHandler);
                                getReregistrationForm(bundle.getString("result"));
                            }
                            if (bundle.containsKey("mode") && ("" + bundle.getString("mode")).equalsIgnoreCase("aegrotatintakechange")) {
                                ProgressBarHandler.closeProgress(mProgressBarHandler);
                                String result = bundle.getString("result");
                                String selectedId = bundle.getString("selectedId");

                                Fragment f= getSupportFragmentManager().findFragmentById(R.id.fragmentFrameLayout);
                                if(f instanceof AegrotatFragment) {
                                    ((AegrotatFragment) f).setExamTypesData(result, selectedId);
                                }
                            }
                            if (bundle.containsKey("mode") && ("" + bundle.getString("mode")).equalsIgnoreCase("finalexamtypechange")) {
                                ProgressBarHandler.closeProgress(mProgressBarHandler);
                                String result = bundle.getString("result");
                                String selectedId = bundle.getString("selectedId");

                                Fragment f= getSupportFragmentManager().findFragmentById(R.id.fragmentFrameLayout);
                                if(f instanceof AegrotatFragment) {
                                    ((AegrotatFragment) f).setSupplyExamTypesData(result, selectedId);
                                }
                            }
                            if (bundle.containsKey("mode") && ("" + bundle.getString("mode")).equalsIgnoreCase("getaegrotatmodules")) {
                                ProgressBarHandler.closeProgress(mProgressBarHandler);
                                String result = bundle.getString("result");
                                Fragment f= getSupportFragmentManager().findFragmentById(R.id.fragmentFrameLayout);
                                if(f instanceof AegrotatFragment) {
                                    ((AegrotatFragment) f).setAegrotatModules(result);
                                }
                          }
                            // The authotp reply is recognised by the key Mode, unlike the other
                            // replies, which use mode.
                            if (bundle.containsKey("Mode") && ("" + bundle.getString("Mode")).equalsIgnoreCase("authotp")) {
                                ProgressBarHandler.closeProgress(mProgressBarHandler);
                                confirmDialog(context, bundle);
                            }
                            if (bundle.containsKey("mode") && ("" + bundle.getString("mode")).equalsIgnoreCase("AegrotatSave")) {
                                ProgressBarHandler.closeProgress(mProgressBarHandler);
                                String result = bundle.getString("result");

                                JSONObject jsonObject = new JSONObject(result);

                                // The new id is looked up in the AegrotatDetails array first, then
                                // in UpdateAegrotatDetails, under either id key.
                                String[] keysTypes = new String[]{  "AegrotatDetails", "UpdateAegrotatDetails"};
                                String[] keysId = new String[]{ "AegrotatRequestId", "UpdateAegrotatRequestIdd"};

                                for(String keyType : keysTypes) {
                                    if (JsonObjectParser.isContainsKey(jsonObject, keyType) && context != null) {

                                        JSONArray jsonArray = jsonObject.optJSONArray(keyType);
                                        // Each element overwrites the id, so the last element that
                                        // carries one of the keys decides the result.
                                        for(int j = 0 ;j < jsonArray.length() ; j++){

                                            JSONObject json1 = jsonArray.getJSONObject(j);
                                            for (String keyId : keysId) {
                                                if (JsonObjectParser.isContainsKey(json1, keyId)) {
                                                    reRegistrationServerId = JsonObjectParser.getString(keyId, json1);
                                                    // Breaking stops at the first id key found in this
                                                    // element, and the outer loops go on.
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                }

                                // Documents picked before the request was saved are uploaded now
                                if (!Utils.isaNull(reRegistrationServerId)) {
                                    for (int i = 0; i < mediaMap.size(); i++) {
                                        SpecialRequestMediaModel media = mediaMap.valueAt(i);
                                        // Only entries marked -1 are sent; saved documents loaded
                                        // by addMediaData carry 1 and are skipped.
                                        if (media.getDocumentServerId() < 0)
                                            uploadMedia(media);
                                    }
                                }

                                // The success dialog is shown whether or not an id was found.
                                registrationSuccessDialog();
                                isSendRegData = false;
                                isSendAttachment = false;
                            }
                          // After an upload reply both send flags are cleared, so a later OTP
                          // neither resends the form nor uploads again.
                          if (bundle.containsKey("mode") && ("" + bundle.getString("mode")).equalsIgnoreCase("saveAegrotatSupdocs")) {
                                ProgressBarHandler.closeProgress(mProgressBarHandler);
                                MainApplication.showShortToast(context, "Document Uploaded..");
                                String serverUrl = bundle.getString("serverUrl");
                                isSendRegData = false;
                                isSendAttachment = false;
                            }
                        }

                    } else if (key.equals("error")) {
                        // Every error reply closes the current progress and shows the message as a
                        // toast.
                        ProgressBarHandler.closeProgress(mProgressBarHandler);
                        Object errorObj = bundle.get(key);
                        String message = getErrorMessage(bundle, key);

                        MainApplication.showShortToast(context, message);

                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Shows the confirmation dialog with the same isUpdate extra that the server-message path
     * uses.
     */
    private void registrationSuccessDialog() {
        try {
            Intent intent = new Intent();
            intent.putExtra("isUpdate", true);
            Utils.showDialogWithOkButton(this, "Aegrotat request submitted successfully.", true, intent);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * CNError values give their context-aware message, and any other value gives its toString. A
     * missing value throws inside the try, which yields an empty message.
     */
    public String getErrorMessage(Bundle bundle, String key) {
        String message = "";
        try {
            Object errorObj = bundle.get(key);

            if (errorObj instanceof CNError) {
                CNError error = (CNError) errorObj;
                message = error.getMessage(context);
            } else {
                message = errorObj.toString();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return message;
    }

    /**
     * True once reRegistrationServerId is non-empty, meaning the request exists on the server and
     * attachments may upload right away.
     */
    protected boolean isCompletedPreRegistration() {
        try {
            if (!Utils.isaNull(reRegistrationServerId))
                return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Passes the edit action to the hosted fragment; it does nothing while the frame holds no
     * AegrotatFragment.
     */
    protected void setRegistrationUpdateView(){
        try {
            Fragment f= getSupportFragmentManager().findFragmentById(R.id.fragmentFrameLayout);
            if(f instanceof AegrotatFragment) {
               ((AegrotatFragment) f).setRegistrationUpdateView();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the hosted fragment to redraw its document list from mediaMap; it does nothing while
     * the frame holds no AegrotatFragment.
     */
    protected void updateSupportingDocsView() {
        try {
            Fragment f= getSupportFragmentManager().findFragmentById(R.id.fragmentFrameLayout);
            if(f instanceof AegrotatFragment) {
                ((AegrotatFragment) f).updateSupportingDocsView();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a media entry whose display name equals its label; callers pass 1 for documents
     * already on the server and -1 for local files waiting to upload.
     */
    protected SpecialRequestMediaModel getMedia(int documentServerId,String documentType, String documentTypeId, String localMediaPath, String serverMediaPath, String docDescription) {
        SpecialRequestMediaModel media = new SpecialRequestMediaModel();
        try {
            media.setDocumentServerId(documentServerId);
            media.setDocumentType(documentType);
            media.setDocumentTypeId(documentTypeId);
            media.setDocumentDisplayName(documentType);
            media.setLocalMediaPath(localMediaPath);
            media.setServerMediaPath(serverMediaPath);
            media.setDocDescription(docDescription);

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return media;
    }

    /**
     * Looks up an entry by document label and returns null when none exists.
     */
    protected SpecialRequestMediaModel getMedia(String name) {
        if (mediaMap.containsKey(name))
            return mediaMap.get(name);

        return null;
    }

    /**
     * Returns the live map itself, so changes made by callers affect the same entries uploads and
     * dialogs here read.
     */
    protected SimpleArrayMap<String, SpecialRequestMediaModel> getMedia() {
        return mediaMap;
    }
}
