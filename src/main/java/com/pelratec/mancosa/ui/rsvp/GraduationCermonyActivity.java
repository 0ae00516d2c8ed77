/*
 * Runs a graduation ceremony RSVP form: it fetches the student's ceremony record, fills the form
 * from it, lets the student change name, title and venue with supporting documents, and posts the
 * result. On creation it requests the ceremony record. The reply, like every other server reply,
 * reaches update keyed by a "mode" extra. A record carrying an existing message ends the flow with
 * a dialog; otherwise the form is shown and the prefix list is requested, and that second reply
 * binds the title, name and venue fields. Document picks go through a popup menu, a confirm dialog
 * and an upload whose reply tags the chosen text view with the server URL that validation and
 * submission read.
 */
package com.pelratec.mancosa.ui.rsvp;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.webkit.MimeTypeMap;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.collection.SimpleArrayMap;
import androidx.core.content.FileProvider;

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
import com.google.android.material.textview.MaterialTextView;
import com.pelratec.mancosa.R;
import com.pelratec.mancosa.constants.ContentType;
import com.pelratec.mancosa.database.UserProfileDataStore;
import com.pelratec.mancosa.jsonParser.JsonObjectBuilder;
import com.pelratec.mancosa.jsonParser.JsonObjectParser;
import com.pelratec.mancosa.models.MediaModel;
import com.pelratec.mancosa.models.RSVPModels.Ceremony.get.GraduationCeremonyDetails;
import com.pelratec.mancosa.models.RSVPModels.Ceremony.get.GraduationDetail;
import com.pelratec.mancosa.models.RSVPModels.Ceremony.get.VenuChangeReason;
import com.pelratec.mancosa.models.RSVPModels.Ceremony.get.VenueDetail;
import com.pelratec.mancosa.models.RSVPModels.Ceremony.post.HeaderDetails;
import com.pelratec.mancosa.models.RSVPModels.Ceremony.post.MainEntity;
import com.pelratec.mancosa.models.RSVPModels.PrefixesModel;
import com.pelratec.mancosa.models.SpecialRequest.deferral.SpecialRequestMediaModel;
import com.pelratec.mancosa.models.UserProfileModel;
import com.pelratec.mancosa.receiver.WebserviceHandler;
import com.pelratec.mancosa.service.codes.CNError;
import com.pelratec.mancosa.service.network.NetworkUrls;
import com.pelratec.mancosa.ui.MancosaUserDetails;
import com.pelratec.mancosa.ui.activity.MainActivityMancosa;
import com.pelratec.mancosa.ui.activity.ProgressBarHandler;
import com.pelratec.mancosa.ui.application.MainApplication;
import com.pelratec.mancosa.ui.imageView.AudioPlayerActivity;
import com.pelratec.mancosa.ui.imageView.DocumentsLoaderActivity;
import com.pelratec.mancosa.ui.imageView.ImageGalleryActivity;
import com.pelratec.mancosa.ui.imageView.MediaUtils;
import com.pelratec.mancosa.ui.utility.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity that also acts as an Observer, so network replies for every request it issues arrive in
 * update. It holds the selected spinner models and the target of the current document pick as
 * fields shared between the callbacks.
 */
public class GraduationCermonyActivity extends MainActivityMancosa implements Observer {
    private Context context;
    private ScrollView scrollView;
    private LinearLayout linearNoDataLayout, linearDataLayout;
    private MaterialButton btnCancel,btnSend;
    private CheckBox cbAcknowledge,cbAcceptTerms;
    private LinearLayout llProofOfDocuments,llVenueChangeLayout;
    private LinearLayout valProofOfDocuments,valVenueChangeProof;
    private MaterialTextView tvRegistrationNumber;
    private AppCompatSpinner spTitle;
    private EditText etSurname,etFirstName;
    private AppCompatSpinner spVenue,spReasonForVenueChange;
    private MaterialTextView tvProofOfDocuments,tvVenueChangeProof;
    ImageView ivProofOfDocuments,ivVenueChangeProof;

    /**
     * Parsed ceremony record, set only once the first reply carries no existing message. Until
     * then it is null, and the visibility and bind methods that read it throw inside their own try
     * blocks and change nothing.
     */
    private GraduationCeremonyDetails graduationCeremonyDetails;

    /**
     * Prefix list parsed from the second reply, without the "Select" placeholder. bindStudentData
     * searches it to find the record's current title.
     */
    private ArrayList<PrefixesModel> respPrefixesList;

    /**
     * Backing list of the title spinner: index 0 is always a "Select" placeholder with id "0",
     * followed by the server prefixes.
     */
    private ArrayList<PrefixesModel> prefixesList;
    private PrefixesAdapter prefixesAdapter;
    /**
     * Null until a title is matched from the record or chosen by the user.
     * updateProofOfDocumentsVisibility treats null as "title unchanged".
     */
    private PrefixesModel selectedPrefixModel;

    private ArrayList<VenueDetail> graduationVenuesList;
    private CermonyVenuesAdapter venuesAdapter;
    /**
     * Venue currently chosen in the venue spinner, or the record's venue before the spinner is
     * populated; compared by id with the record's venue to decide whether the venue change section
     * shows.
     */
    private VenueDetail selectedVenueModel;

    private ArrayList<VenuChangeReason> reasonForVenueChangeList;
    private VenueChangeReasonAdapter venuesChangeReasonAdapter;
    /**
     * Reason chosen in the reason spinner; submission reads its text only while the venue change
     * section is visible.
     */
    private VenuChangeReason selectedVenueChangeReason;

    /**
     * Handle of the most recently shown progress indicator. Each request overwrites it, so a close
     * call acts on the latest one shown.
     */
    private ProgressBarHandler mProgressBarHandler = null;

    /**
     * Queue created lazily for file downloads only, and stopped and released in onDestroy.
     */
    private RequestQueue mDownloadQueue;

    /**
     * Picked documents keyed by their document type label, such as "Proof of Document". A second
     * pick of the same type replaces the earlier entry.
     */
    private final SimpleArrayMap<String, SpecialRequestMediaModel> mediaMap = new SimpleArrayMap<>();
    /**
     * Text view of the document row being picked, set on each pick. The upload reply writes the
     * server URL tags and the file name into whichever view was set most recently.
     */
    MaterialTextView materialTextView1 = null;
    LinearLayout valLinearLayout = null;
    /**
     * Set to true on the ceremony and prefix replies. The update methods then re-select the stored
     * title and venue after they swap in new adapters.
     */
    private boolean isAutoBind = false;

    /**
     * Label of the document being picked. It is used as the mediaMap key, the dialog heading and
     * part of the uploaded file name.
     */
    private String attachmentType = "";

    /**
     * Inflates the layout, enables the Up arrow and builds the form. Any exception during setup is
     * only printed, leaving whatever views were already wired.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_graduation_cermony);

        try {
            context = this;
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            this.setTitle("Graduation Cermony");

            setUI();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Finds every view, installs placeholder-only adapters, starts the ceremony record request and
     * wires all listeners. The request is issued before the listeners are attached; the reply is
     * handled later in update.
     */
    private void setUI() {
        try {
            scrollView = findViewById(R.id.scrollView);
            linearNoDataLayout = findViewById(R.id.linearNoDataLayout);
            linearDataLayout = findViewById(R.id.linearDataLayout);

            // The no-data panel shows until the ceremony reply confirms the student may respond;
            // parseGraduationCeremonyMainData swaps the two panels.
            linearNoDataLayout.setVisibility(View.VISIBLE);
            linearDataLayout.setVisibility(View.GONE);

            btnCancel = findViewById(R.id.btnCancel);
            btnSend = findViewById(R.id.btnSend);

            cbAcknowledge = findViewById(R.id.cbAcknowledge);
            cbAcceptTerms = findViewById(R.id.cbAcceptTerms);

            llProofOfDocuments = findViewById(R.id.llProofOfDocuments);
            llVenueChangeLayout = findViewById(R.id.llVenueChangeLayout);

            valProofOfDocuments = findViewById(R.id.valProofOfDocuments);
            valVenueChangeProof = findViewById(R.id.valVenueChangeProof);

            tvRegistrationNumber = findViewById(R.id.tvRegistrationNumber);

            spTitle = findViewById(R.id.spTitle);
            etSurname = findViewById(R.id.etSurname);
            etFirstName = findViewById(R.id.etFirstName);
            spVenue = findViewById(R.id.spVenue);
            spReasonForVenueChange = findViewById(R.id.spReasonForVenueChange);

            tvProofOfDocuments = findViewById(R.id.tvProofOfDocuments);
            tvVenueChangeProof = findViewById(R.id.tvVenueChangeProof);

            ivProofOfDocuments = findViewById(R.id.ivProofOfDocuments);
            ivVenueChangeProof = findViewById(R.id.ivVenueChangeProof);

            Utils.editTextOnTouchFocusable(context,etSurname);
            Utils.etTextChangeListenerNew(etSurname);

            Utils.editTextOnTouchFocusable(context,etFirstName);
            Utils.etTextChangeListenerNew(etFirstName);


            // Placeholder entry so the spinner has a "Select" row before server data arrives.
            // Validation rejects a selection whose text is "Select" or "0".
            prefixesList = new ArrayList<>();
            PrefixesModel defaultPrefix = new PrefixesModel();
            defaultPrefix.setCommonDataId("0");
            defaultPrefix.setCommonDataCode("0");
            defaultPrefix.setCommonData("Select");
            prefixesList.add(defaultPrefix);

            prefixesAdapter = new PrefixesAdapter(this, prefixesList);
            spTitle.setAdapter(prefixesAdapter);

            // Venue placeholder with id "0". selectVenueSpinner and updateVenuesData skip a venue
            // id of "0", so this row is never restored as the student's venue.
            graduationVenuesList = new ArrayList<>();
            VenueDetail defaultVenue = new VenueDetail();
            defaultVenue.setVenueID("0");
            defaultVenue.setVenueTypeID("0");
            defaultVenue.setVenueCode("Select");
            defaultVenue.setVenue("Select");
            graduationVenuesList.add(defaultVenue);

            venuesAdapter = new CermonyVenuesAdapter(this, graduationVenuesList);
            spVenue.setAdapter(venuesAdapter);

            // The reason placeholder sets only its text. Validation rejects it by that "Select"
            // text.
            reasonForVenueChangeList = new ArrayList<>();
            VenuChangeReason defaultReason = new VenuChangeReason();
            defaultReason.setReason("Select");
            reasonForVenueChangeList.add(defaultReason);

            venuesChangeReasonAdapter = new VenueChangeReasonAdapter(this, reasonForVenueChangeList);
            spReasonForVenueChange.setAdapter(venuesChangeReasonAdapter);

            getGraduationCeremonyDataFromServer();

            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });

            // Submits only when isValidData passes. The button is disabled before sending, and
            // postDelayEnableView then re-enables it two seconds later whether or not the server
            // has replied.
            btnSend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {

                        if (isValidData()) {

                            btnSend.setEnabled(false);

                            sendGraduationCermonyData();
                        }

                        // Runs after every click, but it schedules a re-enable only when the
                        // button is disabled, which happens only on the valid path.
                        try {
                            postDelayEnableView(btnSend);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            // Each edit of the surname or first name re-checks whether the proof of documents
            // section is needed. These watchers also fire when bindStudentData fills the fields
            // from the record.
            etSurname.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    updateProofOfDocumentsVisibility();
                }
            });

            etFirstName.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    updateProofOfDocumentsVisibility();
                }
            });

            // Opens the uploaded document by the local path tag that the upload reply set. Before
            // any upload the tag is null, the toString call throws, and the click does nothing.
            tvProofOfDocuments.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        viewMedia(tvProofOfDocuments.getTag(R.id.localUrl).toString(),"Proof of Document");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            tvVenueChangeProof.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        viewMedia(tvVenueChangeProof.getTag(R.id.localUrl).toString(),"Venue Change Proof");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            // The upload icon starts a pick for this document row. The row's frame, icon and text
            // view are passed along so the upload reply can update them.
            ivProofOfDocuments.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        sendOtherDocumentData(valProofOfDocuments,ivProofOfDocuments,tvProofOfDocuments,"Proof of Document");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            ivVenueChangeProof.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        sendOtherDocumentData(valVenueChangeProof,ivVenueChangeProof,tvVenueChangeProof,"Venue Change Proof");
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
     * Re-enables the given view two seconds after the call if it is currently disabled. The
     * Handler posts to the looper of the calling thread, here the main thread of the click.
     */
    private void postDelayEnableView(final View view) {
        try {

            if (!view.isEnabled()) {
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        view.setEnabled(true);
                    }
                }, 2000);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides the proof of documents section only when both names equal the record's values exactly
     * (case-sensitive) and the title is unchanged; any other edit shows it. Without a record,
     * nothing changes.
     */
    private void updateProofOfDocumentsVisibility() {
        try {

            if (graduationCeremonyDetails.getGraduationDetails() != null && graduationCeremonyDetails.getGraduationDetails().size() > 0) {

                GraduationDetail graduationDetailsModel = graduationCeremonyDetails.getGraduationDetails().get(0);

                if (graduationDetailsModel != null) {

                    // Example: the record has first name "Anna" and surname "Smith". Typing
                    // "Smyth" fails this check, so the section becomes visible; restoring "Smith"
                    // hides it again if the title still matches.
                    if (etSurname.getText().toString().equals(graduationDetailsModel.getSurname()) && etFirstName.getText().toString().equals(graduationDetailsModel.getFirstName())) {

                        // A null prefix counts as unchanged, so the section stays hidden while
                        // names match before any title is chosen.
                        if (selectedPrefixModel == null || selectedPrefixModel.getCommonDataId().equals(graduationDetailsModel.getPrefixId())) {
                            llProofOfDocuments.setVisibility(View.GONE);
                            return;
                        }
                    }

                    llProofOfDocuments.setVisibility(View.VISIBLE);

                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the venue change section when a venue is selected whose id differs from the record's
     * venue id, and hides it otherwise, including when no venue model is set.
     */
    private void updateVenueChangeLayoutVisibility() {
        try {

            if (graduationCeremonyDetails.getGraduationDetails() != null && graduationCeremonyDetails.getGraduationDetails().size() > 0) {

                GraduationDetail graduationDetailsModel = graduationCeremonyDetails.getGraduationDetails().get(0);

                if (graduationDetailsModel != null) {

                    // Example: the record venue id is "12". Choosing the "Select" row (id "0") or
                    // any other venue shows the section, and only the venue with id "12" hides it.
                    if (selectedVenueModel != null && !selectedVenueModel.getVenueID().equals(graduationDetailsModel.getVenueId())) {
                        llVenueChangeLayout.setVisibility(View.VISIBLE);
                    }else {
                        llVenueChangeLayout.setVisibility(View.GONE);
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Up finishes the activity; the item is still passed to the superclass, whose return value is
     * used.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Stops the download queue so pending downloads do not deliver responses to a destroyed
     * activity.
     */
    @Override
    public void onDestroy() {
        if (mDownloadQueue != null) {
            mDownloadQueue.stop();
            mDownloadQueue = null;
        }
        super.onDestroy();
    }

    /**
     * Requests the ceremony record with the stored user name and password. The request goes out
     * only when the device is online and a profile with a non-blank user name is stored; with no
     * profile, no request is made and the no-data panel stays.
     */
    private void getGraduationCeremonyDataFromServer() {
        try {

            if (MainApplication.isInternetOn()) {

                UserProfileDataStore profileDataStore = new UserProfileDataStore();
                UserProfileModel userProfileModel = profileDataStore.getProfileData(context);

                if (userProfileModel != null && userProfileModel.getUserName() != null && userProfileModel.getUserName().trim().length() > 0) {
                    String studentEmail = userProfileModel.getUserName();
                    String password = userProfileModel.getPassword();

                    JSONObject graduationCermonyData = JsonObjectBuilder.getCommonData("graduationceremony");

                    // The progress indicator is shown and addObserver(this) is called before the
                    // request, so the reply finds this activity registered; update closes the
                    // indicator when the "graduationceremony" reply arrives.
                    mProgressBarHandler = ProgressBarHandler.show(context);
                    addObserver(this);

                    WebserviceHandler webserviceHandler = WebserviceHandler.getInstance(this);
                    webserviceHandler.getRSVPData(studentEmail, password, graduationCermonyData + "", "graduationceremony");

                }

            } else {
                // Offline, the method closes any earlier indicator and shows the no-connection
                // toast instead of requesting.
                ProgressBarHandler.closeProgress(mProgressBarHandler);
                MainApplication.showShortToast(context, getString(R.string.no_internet_connection));
            }

        } catch (Exception e) {
            ProgressBarHandler.closeProgress(mProgressBarHandler);
            e.printStackTrace();
        }
    }

    /**
     * Requests the "RSVPNonmaintenance" data whose reply feeds parseNonMaintainceData, under the
     * same online and profile conditions as the ceremony request.
     */
    private void getRSVPDefaultDataFromServer() {
        try {

            if (MainApplication.isInternetOn()) {

                UserProfileDataStore profileDataStore = new UserProfileDataStore();
                UserProfileModel userProfileModel = profileDataStore.getProfileData(context);

                if (userProfileModel != null && userProfileModel.getUserName() != null && userProfileModel.getUserName().trim().length() > 0) {
                    String studentEmail = userProfileModel.getUserName();
                    String password = userProfileModel.getPassword();

                    JSONObject getRSPVData = JsonObjectBuilder.getCommonData("RSVPNonmaintenance");

                    mProgressBarHandler = ProgressBarHandler.show(context);
                    addObserver(this);

                    WebserviceHandler webserviceHandler = WebserviceHandler.getInstance(this);
                    webserviceHandler.getRSPVNonMaintainceData(studentEmail, password, getRSPVData + "", "RSVPNonmaintenance");
                }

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
     * Reads the "GraduationDetails" array of the ceremony reply. An entry with a non-empty
     * existing message ends the flow with an info dialog; an entry with an empty one shows the
     * form, requests the prefix data and parses the whole reply into graduationCeremonyDetails.
     */
    private void parseGraduationCeremonyMainData(String response) {
        try {
            JSONObject object = new JSONObject(response);

            if (JsonObjectParser.isContainsKey(object, "GraduationDetails")) {
                JSONArray jsonArray = object.optJSONArray("GraduationDetails");

                if (jsonArray != null) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);

                        // Entries without an "ExistingErrorMessage" key are skipped and change
                        // neither panel.
                        if (JsonObjectParser.isContainsKey(jsonObject, "ExistingErrorMessage")) {
                            String errorMessage = JsonObjectParser.getString("ExistingErrorMessage", jsonObject);
                            errorMessage = errorMessage.trim();
                            // The literal text "null", in any case, counts as no message, as does
                            // an empty or blank value.
                            if (errorMessage != null && errorMessage.length() > 0 && !errorMessage.equalsIgnoreCase("null")) {

                                linearNoDataLayout.setVisibility(View.VISIBLE);
                                linearDataLayout.setVisibility(View.GONE);

                                Intent intent = new Intent();
                                Utils.showDialogWithOkButton(this, "Info\n\n " + errorMessage, true, intent);

                                return;
                            } else {

                                linearNoDataLayout.setVisibility(View.GONE);
                                linearDataLayout.setVisibility(View.VISIBLE);

                                // The prefix request is issued before graduationCeremonyDetails is
                                // assigned on the next line. The bind methods that its reply
                                // triggers read that field, so it has to be set by the time update
                                // handles that reply.
                                getRSVPDefaultDataFromServer();

                                graduationCeremonyDetails = JsonObjectParser.fetchGraduationCeremonyDetails(response);

                            }
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds the prefix reply in a fixed order. The prefix spinner is filled first so
     * bindStudentData can select the record's title in it. Venues are bound after the student
     * data, so the venue chosen there is restored by updateVenuesData's posted re-selection.
     */
    private void parseNonMaintainceData(String result) {
        try {

            respPrefixesList = JsonObjectParser.fetchPrefixesDetails(result);

            bindPrefixesList();

            bindStudentData();

            bindVenuesData();

            bindVenuesReasons();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the reason list in place as the "Select" placeholder followed by the record's
     * reasons, then installs a new adapter. The list always holds at least the placeholder, so
     * updateVenuesChangeData always runs.
     */
    private void bindVenuesReasons() {
        try {

            if (reasonForVenueChangeList != null && reasonForVenueChangeList.size() > 0) {
                reasonForVenueChangeList.clear();
            }

            VenuChangeReason venuChangeReason = new VenuChangeReason();
            venuChangeReason.setReason("Select");

            reasonForVenueChangeList.add(venuChangeReason);

            if (graduationCeremonyDetails.getVenuChangeReason() != null && graduationCeremonyDetails.getVenuChangeReason().size() > 0) {
                reasonForVenueChangeList.addAll(graduationCeremonyDetails.getVenuChangeReason());
            }

            if(reasonForVenueChangeList != null && reasonForVenueChangeList.size() > 0){
                updateVenuesChangeData();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Installs a new adapter over the reason list and a listener that stores the chosen reason,
     * re-checks the venue change section and calls Utils.changeSpinnerBackground on the spinner.
     */
    public void updateVenuesChangeData() {
        try {
            if (reasonForVenueChangeList != null && reasonForVenueChangeList.size() > 0) {
                venuesChangeReasonAdapter = new VenueChangeReasonAdapter(context,  reasonForVenueChangeList);
                spReasonForVenueChange.setAdapter(venuesChangeReasonAdapter);

                spReasonForVenueChange.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {

                        // Position 0 yields the placeholder, whose reason text is "Select";
                        // validation rejects it while the section is visible.
                        selectedVenueChangeReason = venuesChangeReasonAdapter.getSelectedObject(pos);

                        updateVenueChangeLayoutVisibility();

                        Utils.changeSpinnerBackground(spReasonForVenueChange);
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the venue list in place as the id "0" placeholder followed by the record's venues,
     * then installs a new adapter through updateVenuesData.
     */
    private void bindVenuesData() {
        try {

            if (graduationVenuesList != null && graduationVenuesList.size() > 0) {
                graduationVenuesList.clear();
            }

            VenueDetail venueDetail = new VenueDetail();
            venueDetail.setVenueID("0");
            venueDetail.setVenueTypeID("0");
            venueDetail.setVenueCode("Select");
            venueDetail.setVenue("Select");

            graduationVenuesList.add(venueDetail);

            if (graduationCeremonyDetails.getVenueDetails() != null && graduationCeremonyDetails.getVenueDetails().size() > 0) {
                graduationVenuesList.addAll(graduationCeremonyDetails.getVenueDetails());
            }

            if(graduationVenuesList != null && graduationVenuesList.size() > 0){
                updateVenuesData();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Installs a new venue adapter and listener. When isAutoBind is set, it then re-selects the
     * venue stored in selectedVenueModel, because a fresh adapter starts at the placeholder row.
     */
    public void updateVenuesData() {
        try {
            if (graduationVenuesList != null && graduationVenuesList.size() > 0) {
                venuesAdapter = new CermonyVenuesAdapter(context,  graduationVenuesList);
                spVenue.setAdapter(venuesAdapter);

                spVenue.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {

                        selectedVenueModel = venuesAdapter.getSelectedObject(pos);

                        updateVenueChangeLayoutVisibility();

                        Utils.changeSpinnerBackground(spVenue);
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });
            }

            // The selection is posted to the spinner's message queue so that it runs after the new
            // adapter is attached. The id is captured before posting, so a selection callback that
            // changes selectedVenueModel in between does not change which venue is restored.
            if (isAutoBind) {
                try {

                    if (selectedVenueModel != null) {
                        final String venueId = selectedVenueModel.getVenueID();

                        if (venueId != null && !venueId.equalsIgnoreCase("0")) {

                            spVenue.post(new Runnable() {
                                @Override
                                public void run() {

                                    selectVenueSpinner(spVenue, venueId);
                                }
                            });
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Selects every row whose venue id equals rId numerically, and stores its model. The loop does
     * not stop at a match, so with duplicate ids the last matching row is the one left selected.
     */
    private void selectVenueSpinner(Spinner spinner, String rId) {
        try {

            if (venuesAdapter != null) {
                int count = venuesAdapter.getCount();

                for (int i = 0; i < count; i++) {
                    VenueDetail model = venuesAdapter.getSelectedObject(i);

                    // Ids are compared as integers, so "012" matches "12". A non-numeric id throws
                    // NumberFormatException, which the catch below absorbs, ending the search at
                    // that row.
                    if (Integer.parseInt(model.getVenueID()) == Integer.parseInt(rId)) {
                        spinner.setSelection(i);
                        selectedVenueModel = model;
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the title list in place as the id "0" placeholder followed by the server prefixes,
     * then installs a new adapter through updatePrefixData.
     */
    private void bindPrefixesList() {
        try {

            if (prefixesList != null && prefixesList.size() > 0) {
                prefixesList.clear();
            }

            PrefixesModel defaultPrefix = new PrefixesModel();
            defaultPrefix.setCommonDataId("0");
            defaultPrefix.setCommonDataCode("0");
            defaultPrefix.setCommonData("Select");
            prefixesList.add(defaultPrefix);

            // respPrefixesList must already be set by parseNonMaintainceData; if it were null this
            // throws and the adapter is not replaced.
            if (respPrefixesList.size() > 0) {
                prefixesList.addAll(respPrefixesList);
            }

            if(prefixesList != null && prefixesList.size() > 0){
                updatePrefixData();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Installs a new title adapter and a listener that stores the chosen prefix, re-checks the
     * proof of documents section and calls Utils.changeSpinnerBackground on the spinner.
     */
    public void updatePrefixData() {
        try {
            if (prefixesList != null && prefixesList.size() > 0) {
                prefixesAdapter = new PrefixesAdapter(context,  prefixesList);
                spTitle.setAdapter(prefixesAdapter);

                spTitle.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {

                        selectedPrefixModel = prefixesAdapter.getSelectedObject(pos);

                        updateProofOfDocumentsVisibility();

                        Utils.changeSpinnerBackground(spTitle);
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });
            }

            // On the first bind selectedPrefixModel is still null, so nothing is posted here and
            // bindStudentData selects the title. On later binds the stored title is restored after
            // the adapter swap.
            if (isAutoBind) {
                try {

                    if (selectedPrefixModel != null) {
                        final String prefixId = selectedPrefixModel.getCommonDataId();

                        if (prefixId != null && !prefixId.equalsIgnoreCase("0")) {

                            spTitle.post(new Runnable() {
                                @Override
                                public void run() {
                                    selectPrefixSpinner(spTitle, prefixId);
                                }
                            });
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Selects the first row whose prefix id equals rId as an integer and stores its model. A
     * non-numeric id ends the search through the catch.
     */
    private void selectPrefixSpinner(Spinner spinner, String rId) {
        try {

            if (prefixesAdapter != null) {
                int count = prefixesAdapter.getCount();

                for (int i = 0; i < count; i++) {
                    PrefixesModel model = prefixesAdapter.getSelectedObject(i);

                    if (Integer.parseInt(model.getCommonDataId()) == Integer.parseInt(rId)) {
                        spinner.setSelection(i);
                        selectedPrefixModel = model;
                        break;
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the first graduation record into the form: registration number, title, surname, first
     * name and venue. Each value is applied only when it is non-null, non-blank and not the
     * literal text "null"; the text values are trimmed first.
     */
    private void bindStudentData() {
        try {

            if (graduationCeremonyDetails.getGraduationDetails() != null && graduationCeremonyDetails.getGraduationDetails().size() > 0) {

                GraduationDetail graduationDetailsModel = graduationCeremonyDetails.getGraduationDetails().get(0);

                if (graduationDetailsModel != null) {

                    String registrationNumber = graduationDetailsModel.getRegistrationNumber();
                    if (registrationNumber != null && !TextUtils.isEmpty(registrationNumber.trim()) && !registrationNumber.trim().equalsIgnoreCase("null")) {
                        tvRegistrationNumber.setText(registrationNumber.trim());
                    }

                    // The title is matched case-insensitively against the server prefixes.
                    // Example: prefix id "3" matches the model whose id is "3", which then becomes
                    // selectedPrefixModel, and the spinner moves to its row.
                    String prefixId = graduationDetailsModel.getPrefixId();
                    if (prefixId != null && !TextUtils.isEmpty(prefixId) && !prefixId.equalsIgnoreCase("null")) {

                        if (respPrefixesList != null && respPrefixesList.size() > 0) {

                            for (int i = 0; i < respPrefixesList.size(); i++) {
                                PrefixesModel model = respPrefixesList.get(i);

                                if (model != null && prefixId.equalsIgnoreCase(model.getCommonDataId())) {
                                    selectedPrefixModel = model;
                                    break;
                                }
                            }

                            // Only selects the spinner when a match was found, so an unknown
                            // prefix id leaves the placeholder showing.
                            if (selectedPrefixModel != null) {
                                selectPrefixSpinner(spTitle, prefixId);
                            }
                        }
                    }

                    String surname = graduationDetailsModel.getSurname();
                    if (surname != null && !TextUtils.isEmpty(surname.trim()) && !surname.trim().equalsIgnoreCase("null")) {
                        etSurname.setText(surname.trim());
                    }

                    String firstName = graduationDetailsModel.getFirstName();
                    if (firstName != null && !TextUtils.isEmpty(firstName.trim()) && !firstName.trim().equalsIgnoreCase("null")) {
                        etFirstName.setText(firstName.trim());
                    }

                    // The record's venue is looked up in the venue details and stored in
                    // selectedVenueModel. The spinner call here runs against the adapter installed
                    // before bindVenuesData; updateVenuesData later re-selects the same venue
                    // after the real list is bound.
                    String venueId = graduationDetailsModel.getVenueId();
                    if (venueId != null && !TextUtils.isEmpty(venueId) && !venueId.equalsIgnoreCase("null")) {

                        if (graduationCeremonyDetails.getVenueDetails() != null && graduationCeremonyDetails.getVenueDetails().size() > 0) {

                            for (int i = 0; i < graduationCeremonyDetails.getVenueDetails().size(); i++) {
                                VenueDetail venueDetail = graduationCeremonyDetails.getVenueDetails().get(i);

                                if (venueDetail != null && venueId.equalsIgnoreCase(venueDetail.getVenueID())) {
                                    selectedVenueModel = venueDetail;
                                    break;
                                }
                            }

                            if (selectedVenueModel != null) {
                                selectVenueSpinner(spVenue, venueId);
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
     * Relies on isValidData having passed. A null selected venue or prefix, or a null reason while
     * the venue change section shows, throws here; the exception is caught and nothing is sent.
     */
    private void sendGraduationCermonyData() {
        try {

            HeaderDetails graduationCeremonyHeaderDetails = new HeaderDetails();
            graduationCeremonyHeaderDetails.setMode("datamodification");

            // Stays "0" when the record has no graduation details entry or its first entry is
            // null.
            String studentGraduationId = "0";

            if (graduationCeremonyDetails.getGraduationDetails() != null && graduationCeremonyDetails.getGraduationDetails().size() > 0) {
                GraduationDetail graduationDetailsModel = graduationCeremonyDetails.getGraduationDetails().get(0);

                if (graduationDetailsModel != null) {
                    studentGraduationId = graduationDetailsModel.getStudentGraduationId();
                }
            }

            graduationCeremonyHeaderDetails.setStudentGraduationId(studentGraduationId);
            graduationCeremonyHeaderDetails.setVenueId(selectedVenueModel.getVenueID());
            graduationCeremonyHeaderDetails.setPrefixId(selectedPrefixModel.getCommonDataId());
            graduationCeremonyHeaderDetails.setSurname(etSurname.getText().toString());
            graduationCeremonyHeaderDetails.setFirstName(etFirstName.getText().toString());
            // The reason is sent only while the venue change section shows; otherwise an empty
            // string is sent.
            graduationCeremonyHeaderDetails.setReason(llVenueChangeLayout.getVisibility() == View.VISIBLE ? selectedVenueChangeReason.getReason() : "");

            // The "Y"/"N" upload flags follow each section's visibility. Both the original and
            // current document names are taken from the row's displayed file name, and the file
            // path from the server URL tag that the upload reply set.
            if(llProofOfDocuments.getVisibility() == View.VISIBLE){
                graduationCeremonyHeaderDetails.setUploadedIDProof("Y");
                graduationCeremonyHeaderDetails.setUploadIDProofDocumentOriginalName(tvProofOfDocuments.getText().toString());
                graduationCeremonyHeaderDetails.setUploadIDProofDocumentCurrentName(tvProofOfDocuments.getText().toString());
                graduationCeremonyHeaderDetails.setUploadIDProofFilePath(tvProofOfDocuments.getTag(R.id.serverUrl).toString());
            }else {
                graduationCeremonyHeaderDetails.setUploadedIDProof("N");
                graduationCeremonyHeaderDetails.setUploadIDProofDocumentOriginalName("");
                graduationCeremonyHeaderDetails.setUploadIDProofDocumentCurrentName("");
                graduationCeremonyHeaderDetails.setUploadIDProofFilePath("");
            }

            if(llVenueChangeLayout.getVisibility() == View.VISIBLE){
                graduationCeremonyHeaderDetails.setUploadedVenueChangeProof("Y");
                graduationCeremonyHeaderDetails.setUploadVenueChangeDocumentOriginalName(tvVenueChangeProof.getText().toString());
                graduationCeremonyHeaderDetails.setUploadVenueChangeDocumentCurrentName(tvVenueChangeProof.getText().toString());
                graduationCeremonyHeaderDetails.setUploadVenueChangeFilePath(tvVenueChangeProof.getTag(R.id.serverUrl).toString());
            }else {
                graduationCeremonyHeaderDetails.setUploadedVenueChangeProof("N");
                graduationCeremonyHeaderDetails.setUploadVenueChangeDocumentOriginalName("");
                graduationCeremonyHeaderDetails.setUploadVenueChangeDocumentCurrentName("");
                graduationCeremonyHeaderDetails.setUploadVenueChangeFilePath("");
            }

            // The payload is wrapped with the data name "HeaderDetails" and turned into a JSON
            // string by JsonObjectBuilder before posting.
            MainEntity mainEntity = new MainEntity();
            mainEntity.setDatanames("HeaderDetails");
            mainEntity.setHeaderDetails(graduationCeremonyHeaderDetails);

            String sendGraduationCeremonyData = JsonObjectBuilder.sendCeremonyDataModificationDetails(mainEntity);

            sendDataModificationDetailsData(sendGraduationCeremonyData);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows progress and registers for the reply before the profile check; closes the progress
     * when no profile with a user name is stored.
     */
    public void sendDataModificationDetailsData(String ceremonyJson) {
        try {

            mProgressBarHandler = ProgressBarHandler.show(context);
            addObserver(this);

            UserProfileDataStore profileDataStore = new UserProfileDataStore();
            UserProfileModel userProfileModel = profileDataStore.getProfileData(this);

            if (userProfileModel != null && userProfileModel.getUserName() != null && userProfileModel.getUserName().trim().length() > 0) {
                String studentEmail = userProfileModel.getUserName();
                String password = userProfileModel.getPassword();

                WebserviceHandler webserviceHandler = WebserviceHandler.getInstance(this);
                // The reply arrives in update with mode "RSVPPostData", which closes the progress
                // and shows the server's message.
                webserviceHandler.sendRSVPDetails(studentEmail, password, ceremonyJson.toString());
            } else {
                ProgressBarHandler.closeProgress(mProgressBarHandler);
            }

        } catch (Exception e) {
            ProgressBarHandler.closeProgress(mProgressBarHandler);
            e.printStackTrace();
        }
    }

    /**
     * Returns true when the form is valid. Every failing field is collected
     * and marked. The toast shows only the first failure's message in check order, and the scroll
     * view moves to the first failing view.
     */
    private boolean isValidData() {
        boolean isValid = true;
        try {

                String message = "";

                ArrayList<View> viewList = new ArrayList<>();


                // Spinners are checked by the text of the selected item, so both the "Select"
                // placeholder and an item whose text is "0" fail.
                String selectedTitle = spTitle.getSelectedItem().toString();
                if (selectedTitle.equalsIgnoreCase("Select") || selectedTitle.equalsIgnoreCase("0")) {

                    // Each check sets the message only while isValid is still true. Example: with
                    // no title and an empty surname, both views get error backgrounds, but the
                    // toast reads "Please Select Title." and the scroll goes to the title spinner.
                    if (isValid) {
                        message = "Please Select Title.";
                    }

                    spTitle.setBackgroundResource(R.drawable.spinner_error_background);
                    viewList.add(spTitle);

                    isValid = false;
                }

                if (TextUtils.isEmpty(etFirstName.getText().toString())) {

                    if (isValid) {
                        message = "Please Select First name.";
                    }

                    etFirstName.setBackgroundResource(R.drawable.error_style);
                    viewList.add(etFirstName);

                    isValid = false;
                }

                if (TextUtils.isEmpty(etSurname.getText().toString())) {

                    if (isValid) {
                        message = "Please Select Surname.";
                    }

                    etSurname.setBackgroundResource(R.drawable.error_style);
                    viewList.add(etSurname);

                    isValid = false;
                }

                // The proof of documents is required only while its section is visible, and it
                // counts as supplied once the upload reply has set the server URL tag on the text
                // view.
                if(llProofOfDocuments.getVisibility() == View.VISIBLE){
                    if (tvProofOfDocuments.getTag(R.id.serverUrl) == null) {

                        if (isValid) {
                            message = "Please Select Proof of Documents.";
                        }

                        viewList.add(tvProofOfDocuments);
                        valProofOfDocuments.setBackgroundResource(R.drawable.error_style);

                        isValid = false;
                    }
                }

                String selectedVenue = spVenue.getSelectedItem().toString();
                if (selectedVenue.equalsIgnoreCase("Select") || selectedVenue.equalsIgnoreCase("0")) {

                    if (isValid) {
                        message = "Please Select Venue.";
                    }

                    spVenue.setBackgroundResource(R.drawable.spinner_error_background);
                    viewList.add(spVenue);

                    isValid = false;
                }

                // While the venue change section shows, both a reason and an uploaded venue change
                // proof are required.
                if(llVenueChangeLayout.getVisibility() == View.VISIBLE){
                    String pVenueChangeReason = spReasonForVenueChange.getSelectedItem().toString();

                    if (pVenueChangeReason.equalsIgnoreCase("Select") || pVenueChangeReason.equalsIgnoreCase("0")) {

                        if (isValid) {
                            message = "Please Select Reason for Venue Change.";
                        }

                        spReasonForVenueChange.setBackgroundResource(R.drawable.spinner_error_background);
                        viewList.add(spReasonForVenueChange);

                        isValid = false;
                    }

                    if (tvVenueChangeProof.getTag(R.id.serverUrl) == null) {

                        if (isValid) {
                            message = "Please Select Venue Change Proof.";
                        }

                        viewList.add(tvVenueChangeProof);
                        valVenueChangeProof.setBackgroundResource(R.drawable.error_style);

                        isValid = false;
                    }
                }

                if (!cbAcknowledge.isChecked()) {

                    if (isValid) {
                        message = "Please Accept Acknowledge.";
                    }

                    viewList.add(cbAcknowledge);

                    isValid = false;
                }

            if (!cbAcceptTerms.isChecked()) {

                if (isValid) {
                    message = "Please Accept Terms and Conditions.";
                }

                viewList.add(cbAcceptTerms);

                isValid = false;
            }

                // Only the first collected view is scrolled to; the list order follows the check
                // order above.
                if (viewList.size() > 0) {
                    MainApplication.showShortToast(context, message);
                    Utils.focusOnView(scrollView, viewList.get(0));
                }

            return isValid;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return isValid;
    }

    /**
     * Starts a document pick for one row: the row's frame, icon and text view are remembered for
     * the upload reply.
     */
    private void sendOtherDocumentData(LinearLayout linearLayout, ImageView ivUpload, MaterialTextView tvFileLink, String selectedDocumentType) {
        try {
            selectAndUploadOtherAttachment(linearLayout,ivUpload,tvFileLink,selectedDocumentType);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the pick target in shared fields before opening the menu. The later callbacks
     * (addMediaFile, the confirm dialog and the upload reply) read these fields, so a second pick
     * before the reply redirects them to the new row.
     */
    protected void selectAndUploadOtherAttachment(LinearLayout valLinearLayout,final View view,MaterialTextView materialTextView1,String selectedDocumentType) {
        try {
            this.valLinearLayout = valLinearLayout;
            this.materialTextView1 = materialTextView1;
            this.attachmentType = selectedDocumentType;
            invokePicturesMenu(view);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a popup menu anchored at the upload icon with gallery, documents and camera choices,
     * and calls the matching opener.
     */
    public void invokePicturesMenu(View v) {
        try {
            final ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(context, R.style.MyPopupMenu);

            final PopupMenu popup = new PopupMenu(contextThemeWrapper, v, Gravity.END);
            popup.getMenuInflater().inflate(R.menu.media_pictures_menu, popup.getMenu());

            Utils.setForceShowIcon(popup);

            // Item ids other than the three handled ones are still consumed, doing nothing.
            popup.setOnMenuItemClickListener(item -> {
                int itemId = item.getItemId();
                if (itemId == R.id.attach_image) {
                    openGallery();
                } else if (itemId == R.id.documents) {
                    openDocuments();
                } else if (itemId == R.id.take_photo) {
                    openCamera();
                }
                return true; // true: consume the menu event
            });
            popup.show(); // display the popup menu
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives the picked file's path; the media type is not used, and every existing file goes to
     * the same confirm dialog.
     */
    @Override
    public void addMediaFile(String filePath, String mediaType) {
        addMediaFile(filePath);
    }

    /**
     * A path that does not exist on disk is ignored without a message.
     */
    private void addMediaFile(String s) {
        try {
            File f = new File(s);

            if (f.exists()) {
                showApprovedDialogForOtherFiles(s);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the picked file's name in the row at once, then asks for confirmation in a dialog with
     * a preview. Confirming records the file in mediaMap under the current attachment type and
     * uploads it.
     */
    private void showApprovedDialogForOtherFiles(String url) {
        try {
            if (materialTextView1 != null) {
                // The file name is the text after the last slash. Example: "/storage/docs/id.pdf"
                // shows "id.pdf".
                String[] fullPath = url.split("/");
                materialTextView1.setVisibility(View.VISIBLE);
                materialTextView1.setText(fullPath[fullPath.length - 1]);
            }

            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            Rect displayRectangle = new Rect();
            Window window = getWindow();
            window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);

            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View viewDialog = inflater.inflate(R.layout.pre_registration_document_conformation, null);
            // The dialog content is at least 85% of the visible window width. Example: a
            // 1080-pixel-wide frame gives a minimum of 918 pixels.
            viewDialog.setMinimumWidth((int) (displayRectangle.width() * 0.85f));

            dialog.setContentView(viewDialog);
            // The dialog can only be closed with its own buttons, so back presses and outside taps
            // do not dismiss it.
            dialog.setCancelable(false);
            try {
                if (dialog.getWindow() != null)
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            } catch (Exception e) {
                e.printStackTrace();
            }
            final ImageView imgStudent = dialog.findViewById(R.id.imgStudent);

            MaterialTextView tvUploadDocument = dialog.findViewById(R.id.tvUploadDocument);
            tvUploadDocument.setText("Upload " + attachmentType);

            try {
                // A failure loading the preview is ignored, and the dialog still opens without an
                // image or preview click handler.
                MediaUtils.loadBitmap(imgStudent, url, ContentType.getContentType(url), 0l, null);

                imgStudent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            if (url != null && !url.equalsIgnoreCase("") && !url.equalsIgnoreCase("null")) {
                                viewMedia(url,attachmentType);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

            } catch (Exception e) {

            }

            MaterialButton dialogButton = dialog.findViewById(R.id.btnCancel);
            MaterialButton btnSend = dialog.findViewById(R.id.btnSend);
            dialogButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            btnSend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Attach file
                        SpecialRequestMediaModel mediaModel = getMedia(-1, attachmentType, "", url, "", "","");
                        mediaMap.put(attachmentType, mediaModel);
                        uploadMedia(mediaModel);

                        dialog.dismiss();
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
     * Exposes the live map itself, so callers that iterate it see later uploads and path updates.
     */
    public SimpleArrayMap<String, SpecialRequestMediaModel> getMedia() {
        return mediaMap;
    }

    /**
     * Returns the entry for a document type, or null when none was picked.
     */
    public SpecialRequestMediaModel getMedia(String documentType) {
        if (mediaMap.containsKey(documentType)) {
            return mediaMap.get(documentType);
        }
        return null;
    }

    /**
     * Uploads a picked file under a generated name, when online and the file still exists. The
     * reply comes back to update with mode "UploadIDProof", and the file path in it is matched
     * against mediaMap.
     */
    private void uploadMedia(SpecialRequestMediaModel media) {
        try {
            if (MainApplication.isInternetOn()) {
                String path = media.getLocalMediaPath();
                File sourceFile = new File(path);

                if (sourceFile != null && sourceFile.exists()) {
                    String extension = "";

                    // The extension is taken from the last dot anywhere in the path and is empty
                    // when there is none.
                    if (path.contains(".")) {
                        extension = path.substring(path.lastIndexOf("."));
                    }

                    String studentPRN = new MancosaUserDetails(context).getRegistrationNumber();
                    String documentDisplayNamePreFix = "GraduationCeremony";

                    // Example: type "Proof of Document", registration number "123" and path
                    // ".../id.pdf" give "GraduationCeremony_Proof of Document_123_" followed by
                    // the current milliseconds and ".pdf". The timestamp keeps repeated uploads of
                    // the same type apart.
                    String documentName = documentDisplayNamePreFix + "_" + media.getDocumentType() + "_"
                            + studentPRN + "_" + System.currentTimeMillis() + extension;
                    String contentType = ContentType.getContentType(path);

                    UserProfileModel userProfileModel = new MancosaUserDetails(context).getProfileData();

                    String studentEmail = userProfileModel.getUserName();
                    String password = userProfileModel.getPassword();

                    // An empty JSON object is sent as the student details.
                    JSONObject studentDetails = new JSONObject();

                    mProgressBarHandler = ProgressBarHandler.show(context);
                    addObserver(this);

                    WebserviceHandler webserviceHandler = WebserviceHandler.getInstance(this);
                    webserviceHandler.uploadManageExcemptionsProfileMedia(studentEmail, password, documentName, contentType, path, studentDetails + "", "UploadIDProof", "UploadStudentIDProof/Post");
                }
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
     * Builds a media entry in which the document name serves as both type and display name.
     */
    protected SpecialRequestMediaModel getMedia(int serverId, String documentName, String documentTypeId,
                                                String localFilePath, String serverFilePath, String typeOfScript, String moduleId) {
        SpecialRequestMediaModel imageModel = new SpecialRequestMediaModel();

        imageModel.setDocumentServerId(serverId);
        imageModel.setDocumentType(documentName);
        imageModel.setDocumentTypeId(documentTypeId);
        imageModel.setDocumentDisplayName(documentName);
        imageModel.setLocalMediaPath(localFilePath);
        imageModel.setServerMediaPath(serverFilePath);

        imageModel.setTypeOfScript(typeOfScript);
        imageModel.setModuleId(moduleId);

        return imageModel;
    }

    /**
     * Opens a file with the viewer for its content type: audio player, image gallery for images
     * and video, the in-app document viewer for PDFs, or a system chooser for any other type.
     */
    public void viewMedia(String path, String title) {
        try {
            ArrayList<String> listImages = new ArrayList<>();
            ArrayList<MediaModel> listAudioMedia = new ArrayList<>();

            String contentType = ContentType.getContentType(path);

            if (ContentType.isAudioType(contentType)) {
                // navigate to audio player activity
                MediaModel mediaModel = new MediaModel();
                mediaModel.setLocalFilePath(path);
                listAudioMedia.add(mediaModel);

                Intent inAudioPlayerActivity = new Intent(context, AudioPlayerActivity.class);
                inAudioPlayerActivity.putExtra("arrayList", listAudioMedia);
                // The list always holds exactly one item here, so "playall" is always false and
                // playback starts at index 0.
                if (listAudioMedia != null && listAudioMedia.size() > 1) {
                    inAudioPlayerActivity.putExtra("playall", true);
                } else {
                    inAudioPlayerActivity.putExtra("playall", false);
                }
                inAudioPlayerActivity.putExtra("songIndex", 0);

                inAudioPlayerActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(inAudioPlayerActivity);

            } else if (ContentType.isImageType(contentType) || ContentType.isVideoType(contentType)) {
                // navigate to image gallery activity
                listImages.add(path);
                final Intent imageGallery = new Intent(context, ImageGalleryActivity.class);
                imageGallery.putStringArrayListExtra("arrayList", listImages);
                imageGallery.putExtra("path", path);

                imageGallery.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(imageGallery);

            } else if (ContentType.isPdfType(contentType)) {

                Bundle documentDataBundle = new Bundle();
                documentDataBundle.putString("file_path", path);
                documentDataBundle.putString("title", title);

                Intent documentViewerIntent = new Intent(context, DocumentsLoaderActivity.class);
                documentViewerIntent.putExtras(documentDataBundle);
                startActivity(documentViewerIntent);

            } else {

                // For other types the MIME type is derived from the file extension. The file is
                // shared through a FileProvider content URI with read permission granted, and a
                // missing viewer app is caught around startActivity.
                File myFile = new File(path);

                Uri uri = Uri.fromFile(myFile);

                String extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
                String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);

                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                Uri contentUri = FileProvider.getUriForFile(
                        context,
                        "com.pelratec.mancosa.provider", myFile);
                intent.setDataAndType(contentUri, mimeType);

                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                try {
                    startActivity(Intent.createChooser(intent, "Complete action using"));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the supporting document list from mediaMap, one row per entry that has a local or
     * server path, then resets the document type spinner to its first item.
     */
    public void updateSupportingDocsView() {
        try {
            final LinearLayout linearDocuments = findViewById(R.id.linearDocuments);
            final AppCompatSpinner spDocumentType = findViewById(R.id.spDocumentType);

            linearDocuments.removeAllViews();
            SimpleArrayMap<String, SpecialRequestMediaModel> documentsMap = getMedia();

            int mapLength = documentsMap.size();
            for (int i = 0; i < mapLength; i++) {
                final SpecialRequestMediaModel media = documentsMap.valueAt(i);
                String documentName = media.getDocumentType();

                // Entries with neither a local nor a server path return null and get no row.
                SpannableString content = getSpannableString(media, documentName);
                if (content == null) {
                    continue;
                }

                View rowView = getLayoutInflater().inflate(R.layout.file_picker_list_item, null);

                ImageView image = (ImageView) rowView.findViewById(R.id.file_picker_image);
                TextView textView = (TextView) rowView.findViewById(R.id.file_picker_text);
                textView.setTag(media.getDocumentTypeId());
                textView.setText(content);

                rowView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            String filePath = media.getLocalMediaPath();
                            String serverPath = media.getServerMediaPath();

                            // A local copy is opened directly. Otherwise the server path is
                            // prefixed with the media URL if it does not already contain it, and
                            // the file is downloaded and then opened.
                            if (filePath != null && !filePath.equalsIgnoreCase("")
                                    && !filePath.equalsIgnoreCase("null")) {
                                viewMedia(filePath, media.getDocumentType());
                            } else if (serverPath != null && !serverPath.equalsIgnoreCase("")
                                    && !serverPath.equalsIgnoreCase("null")) {

                                String mediaGetUrl = NetworkUrls.getInstance(context).getMediaGetUrl();
                                if (!serverPath.contains(mediaGetUrl)) {
                                    serverPath = mediaGetUrl + "/" + serverPath;
                                }

                                downloadMedia(serverPath, media.getDocumentType(), media.getDocumentTypeId());
                            }

                        } catch (Exception e) {
                            e.printStackTrace();

                        }
                    }
                });
                linearDocuments.addView(rowView);
            }

            spDocumentType.setSelection(0);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds an underlined, bold, blue label from the document name and the extension of its local
     * path, or of its server path when the local path is empty or "null". Returns null when
     * neither path is usable.
     */
    private SpannableString getSpannableString(SpecialRequestMediaModel media, String documentName) {
        SpannableString content = null;
        try {
            String path = null;

            if (media != null) {
                path = media.getLocalMediaPath();
            }

            if ((path == null || path.equalsIgnoreCase("") || path.equalsIgnoreCase("null")) && media != null) {
                path = media.getServerMediaPath();
            }

            if (path != null && !path.equalsIgnoreCase("") && !path.equalsIgnoreCase("null")) {

                // The extension defaults to ".png" when the path has no dot. Example: "Proof of
                // Document" with path "a/b.pdf" gives "Proof of Document.pdf".
                String extension = ".png";
                if (path.contains(".")) {
                    extension = path.substring(path.lastIndexOf("."));
                }

                content = new SpannableString(documentName + extension);
                content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
                content.setSpan(new StyleSpan(Typeface.BOLD), 0, content.length(), 0);
                content.setSpan(new ForegroundColorSpan(Color.BLUE), 0, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return content;
    }

    /**
     * Downloads a file by GET into the app's private files directory as documentName plus
     * extension, records that local path on the matching mediaMap entry and opens it.
     */
    protected void downloadMedia(String filePath, final String documentName, String id) {

        try {

            String extension = ".png";
            if (filePath.contains(".")) {
                extension = filePath.substring(filePath.lastIndexOf("."));
            }

            String mediaPath = filePath;

            // Paths not starting with "http" in any case are treated as relative and joined to the
            // media URL with a slash.
            if (!mediaPath.toLowerCase().startsWith("http")) {
                String mediaUrl = NetworkUrls.getInstance(context).getMediaGetUrl();
                mediaPath = mediaUrl + "/" + filePath;
            }

            // The saved file name depends only on the document name and extension, so a new
            // download of the same document overwrites the earlier file.
            final String docName = documentName + extension;
            InputStreamVolleyRequest request = new InputStreamVolleyRequest(Request.Method.GET, mediaPath,
                    new Response.Listener<byte[]>() {
                        @Override
                        public void onResponse(byte[] response) {
                            if (response != null) {
                                try {
                                    ProgressBarHandler.closeProgress(mProgressBarHandler);

                                    // save file to internal storage, update SpecialRequestMediaModel for
                                    // document type and open the file
                                    FileOutputStream outputStream = openFileOutput(docName, Context.MODE_PRIVATE);
                                    // The stream is closed even if the write fails. The failure
                                    // then reaches the catch below, which logs it, and the file is
                                    // not opened.
                                    try {
                                        outputStream.write(response);
                                    } finally {
                                        outputStream.close();
                                    }

                                    String message = "Download complete.";
                                    Toast.makeText(context, message, Toast.LENGTH_LONG).show();

                                    File filesDir = getFilesDir();
                                    File file = new File(filesDir, docName);

                                    // The entry is found by document type. Storing the local path
                                    // makes later row clicks open this copy instead of downloading
                                    // again.
                                    SpecialRequestMediaModel model = getMedia(documentName);
                                    if (model != null) {
                                        model.setLocalMediaPath(file.getPath());
                                    }

                                    viewMedia(file.getPath(), documentName);

                                } catch (Exception e) {
                                    Log.d("KEY_ERROR", "UNABLE TO DOWNLOAD FILE");
                                    e.printStackTrace();
                                }
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    ProgressBarHandler.closeProgress(mProgressBarHandler);
                    error.printStackTrace();
                }
            }, null);

            // Each attempt waits 50000 ms. retry rethrows the error, which in Volley ends the
            // request without another attempt, so any failure goes straight to the error listener.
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

            // The queue is created on first use and reused for later downloads until onDestroy
            // stops it.
            if (mDownloadQueue == null) {
                mDownloadQueue = Volley.newRequestQueue(context, new HurlStack());
            }
            mDownloadQueue.add(request);
            // The progress indicator is shown after the request is queued; both the response and
            // error listeners close it.
            mProgressBarHandler = ProgressBarHandler.show(context);

        } catch (Exception e) {
            ProgressBarHandler.closeProgress(mProgressBarHandler);
        }
    }

    /**
     * Volley request that delivers the raw response body as bytes, with caching turned off, and
     * keeps the response headers in a public field.
     */
    public static class InputStreamVolleyRequest extends Request<byte[]> {
        public Map<String, String> responseHeaders;

        private final Response.Listener<byte[]> mListener;
        private Map<String, String> mParams;

        public InputStreamVolleyRequest(int method, String mUrl,
                                        Response.Listener<byte[]> listener, Response.ErrorListener errorListener,
                                        HashMap<String, String> params) {
            super(method, mUrl, errorListener);
            // this request would never use cache.
            setShouldCache(false);
            mListener = listener;
            mParams = params;

        }

        /**
         * Returns the map given to the constructor as the request parameters; downloadMedia passes
         * null.
         */
        @Override
        protected Map<String, String> getParams() throws AuthFailureError {
            return mParams;
        }

        @Override
        protected void deliverResponse(byte[] response) {
            mListener.onResponse(response);
        }

        /**
         * The headers are stored as a side effect, and the body bytes are returned unchanged along
         * with cache headers parsed from the response.
         */
        @Override
        protected Response<byte[]> parseNetworkResponse(NetworkResponse response) {

            // Initialise local responseHeaders map with response headers received
            responseHeaders = response.headers;


            return Response.success(response.data,
                    HttpHeaderParser.parseCacheHeaders(response));

        }
    }

    /**
     * Handles every reply for this activity. Each "success" string is dispatched by its "mode"
     * extra to the ceremony, prefix, post or upload handler, and each "error" entry closes the
     * progress indicator and shows its message as a toast.
     */
    @Override
    public void update(Observable arg0, Object arg1) {
        try {

            if (arg1 instanceof Intent) {
                Intent intent = (Intent) arg1;

                Bundle extras = intent.getExtras();

                if (extras != null) {
                    Set<String> keys = extras.keySet();

                    // The bundle keys are iterated, so a bundle holding both "success" and "error"
                    // is handled for both.
                    for (String key : keys) {
                        if (key.equals("success")) {
                            Object object = extras.get(key);
                            if (object instanceof String) {

                                if (extras.containsKey("mode") && (extras.getString("mode") + "").equalsIgnoreCase("graduationceremony")) {
                                    ProgressBarHandler.closeProgress(mProgressBarHandler);

                                    String resultJson = extras.getString("result");

                                    // Set before parsing so the spinner update methods restore the
                                    // stored title and venue after replacing their adapters.
                                    isAutoBind = true;

                                    parseGraduationCeremonyMainData(resultJson);
                                }

                                if (extras.containsKey("mode") && (extras.getString("mode") + "").equalsIgnoreCase("RSVPNonmaintenance")) {
                                    ProgressBarHandler.closeProgress(mProgressBarHandler);

                                    String responseObj = extras.getString("result");

                                    isAutoBind = true;

                                    parseNonMaintainceData(responseObj);
                                }

                                // After a post, the dialog shows the server's success text, and
                                // the activity's own launch intent is passed to
                                // Utils.showDialogWithOkButton.
                                if (extras.containsKey("mode") && (extras.getString("mode") + "").equalsIgnoreCase("RSVPPostData")) {

                                    ProgressBarHandler.closeProgress(mProgressBarHandler);

                                    Intent intent1 = getIntent();
                                    Utils.showDialogWithOkButton(this,object.toString(),true,intent1);
                                }

                                if (extras.containsKey("mode") && (extras.getString("mode") + "").equalsIgnoreCase("UploadIDProof")) {

                                    // The uploaded file is found by comparing its local path,
                                    // ignoring case, with each entry. On a match the entry stores
                                    // the server folder path, and the current pick row gets the
                                    // server and local URL tags, the returned file name and the
                                    // background that clears its error style.
                                    if (extras.containsKey("filePath") && extras.containsKey("serverUrlFolderPath")) {
                                        SimpleArrayMap<String, SpecialRequestMediaModel> documentsMap = getMedia();

                                        int mapLength = documentsMap.size();
                                        for (int i = 0; i < mapLength; i++) {
                                            SpecialRequestMediaModel documentModel = documentsMap.valueAt(i);
                                            if (documentModel.getLocalMediaPath().equalsIgnoreCase(extras.getString("filePath"))) {
                                                documentModel.setServerMediaPath(extras.getString("serverUrlFolderPath"));

                                                materialTextView1.setTag(R.id.serverUrl, extras.getString("serverUrl"));
                                                materialTextView1.setTag(R.id.localUrl, extras.getString("filePath"));
                                                materialTextView1.setText(extras.getString("fileName"));
                                                valLinearLayout.setBackgroundResource(R.drawable.chat_date_style);
                                            }
                                        }
                                    }

                                    ProgressBarHandler.closeProgress(mProgressBarHandler);

                                    MainApplication.showShortToast(context, "DocumentUploaded");
                                    // The list is rebuilt so the new upload appears with its
                                    // server path.
                                    updateSupportingDocsView();
                                }

                            }
                        } else if (key.equals("error")) {

                            // Any error reply closes the indicator whatever request it belongs to,
                            // so the form never stays blocked behind a progress view.
                            ProgressBarHandler.closeProgress(mProgressBarHandler);

                            Object object = extras.get(key);
                            String message = getErrorMessage(extras, key);

                            MainApplication.showShortToast(context, message);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the CNError's localized message or the value's string form. A missing value makes
     * toString throw, which is caught, leaving an empty string.
     */
    public String getErrorMessage(Bundle extras, String key) {
        String errorMessage = "";
        try {

            Object object = extras.get(key);

            if (object instanceof CNError) {
                CNError error = (CNError) object;
                errorMessage = error.getMessage(context);
            } else {
                errorMessage = object.toString();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return errorMessage;

    }
}
