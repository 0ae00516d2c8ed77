/*
 * Runs the graduation RSVP screen. It loads the student's RSVP record, fills a form for
 * attendance, guest count, venue, date, session, seats, title and names, collects supporting
 * documents and posts the answer. Loading takes two server calls, and their replies come back
 * through update as Intents tagged by a "mode" extra. The "RSVP" reply is parsed by
 * parseRSVPMainData, which then requests the "RSVPNonmaintenance" lists that parseRSVPDefaultData
 * binds. The venue, date and session spinners cascade, each headed by a "Select" row with id "0"
 * that counts as no choice. Picked and already uploaded documents share mediaMap, which the
 * document list, validation and submission all read, while seat picking and address editing run in
 * other activities that report back through onActivityResult.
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
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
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
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.webkit.MimeTypeMap;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;
import com.pelratec.mancosa.R;
import com.pelratec.mancosa.constants.ContentType;
import com.pelratec.mancosa.constants.NumberUtil;
import com.pelratec.mancosa.constants.SPKeyConstants;
import com.pelratec.mancosa.database.DepartmentsDataStore;
import com.pelratec.mancosa.database.StudentDetailsDataStore;
import com.pelratec.mancosa.database.UserProfileDataStore;
import com.pelratec.mancosa.jsonParser.JsonObjectBuilder;
import com.pelratec.mancosa.jsonParser.JsonObjectParser;
import com.pelratec.mancosa.models.DepartmentsModel;
import com.pelratec.mancosa.models.MediaModel;
import com.pelratec.mancosa.models.RSVPModels.BasicInformationDetailsModel;
import com.pelratec.mancosa.models.RSVPModels.CourierDetailsModel;
import com.pelratec.mancosa.models.RSVPModels.DocumentTypeDDL;
import com.pelratec.mancosa.models.RSVPModels.GraduationDateAndSessionsModel;
import com.pelratec.mancosa.models.RSVPModels.GraduationDetailsModel;
import com.pelratec.mancosa.models.RSVPModels.GraduationVenuesModel;
import com.pelratec.mancosa.models.RSVPModels.PrefixesModel;
import com.pelratec.mancosa.models.RSVPModels.RSVPModel;
import com.pelratec.mancosa.models.RSVPModels.SelectedSeatsInfoModel;
import com.pelratec.mancosa.models.RSVPModels.StudentPersonalDetailsModel;
import com.pelratec.mancosa.models.SpecialRequest.deferral.SpecialRequestMediaModel;
import com.pelratec.mancosa.models.UserProfileModel;
import com.pelratec.mancosa.receiver.WebserviceHandler;
import com.pelratec.mancosa.service.codes.CNError;
import com.pelratec.mancosa.service.network.NetworkUrls;
import com.pelratec.mancosa.ui.MancosaUserDetails;
import com.pelratec.mancosa.ui.activity.MainActivityMancosa;
import com.pelratec.mancosa.ui.activity.ProgressBarHandler;
import com.pelratec.mancosa.ui.application.MainApplication;
import com.pelratec.mancosa.ui.chat.ChattingActivity;
import com.pelratec.mancosa.ui.imageView.AudioPlayerActivity;
import com.pelratec.mancosa.ui.imageView.DocumentsLoaderActivity;
import com.pelratec.mancosa.ui.imageView.ImageGalleryActivity;
import com.pelratec.mancosa.ui.imageView.MediaUtils;
import com.pelratec.mancosa.ui.imageView.WebViewActivity;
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
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the listener for its own venue, date, session and title spinners through onItemSelected,
 * and for the web-service handler through update. Each request method calls addObserver(this)
 * before calling the service, so that update receives the reply.
 */
public class RSVPActivity extends MainActivityMancosa
        implements AdapterView.OnItemSelectedListener, Observer {

    // Fields....
    private Context context;

    /**
     * Each pair is the list a spinner shows and the server list it is rebuilt from. The shown list
     * keeps a "Select" placeholder at index 0, which the selection handlers skip by its id "0".
     */
    private ArrayList<GraduationVenuesModel> graduationVenuesList, respGraduationVenuesList;
    private ArrayList<PrefixesModel> prefixesList, respPrefixesList;
    /**
     * After parseRSVPDefaultData runs, respGraduationSessionsList and respGraduationDatesList are
     * the same list object, so dates and sessions are drawn from one set of response rows and
     * filtered differently.
     */
    private ArrayList<GraduationDateAndSessionsModel> graduationSessionsList,
            respGraduationSessionsList, graduationDatesList, respGraduationDatesList;
    /**
     * Parsed from the "RSVP" reply. Only its first row is read, for the saved attendance, guest
     * count, venue, date, session, upload flags, letter path and registration time.
     */
    private ArrayList<GraduationDetailsModel> graduationDetailsList;
    private ArrayList<CourierDetailsModel> courierDetailsList;
    private ArrayList<StudentPersonalDetailsModel> studentPersonalDetailsList;
    private ArrayList<BasicInformationDetailsModel> basicInfoDetails;
    private ArrayList<SelectedSeatsInfoModel> selectedSeatsInfoList;
    private ArrayList<DocumentTypeDDL> documentTypeDDLS;

    /**
     * The current choices. The spinner listeners and the select*Spinner helpers set them, and the
     * seat button, bindSessionData and sendRSVPData read them. sendRSVPData falls back to "0" only
     * for a missing venue.
     */
    private GraduationVenuesModel selectedVenueModel;
    private GraduationDateAndSessionsModel selectedDateModel;
    private GraduationDateAndSessionsModel selectedSessionModel;
    private PrefixesModel selectedPrefixModel;
    /**
     * Starts as the first courier row of the reply and is replaced by the address returned from
     * EditAddressActivity. A not-attending submission takes its country, province and city ids.
     */
    private CourierDetailsModel selectedAddressModel;

    private GraduationVenuesAdapter venuesAdapter;
    private GraduationDatesAdapter datesAdapter;
    private GraduationSessionsAdapter sessionsAdapter;
    private PrefixesAdapter prefixesAdapter;


    private MaterialTextView tvStudentName, tvGraduationCeremonyDate, tvTimeOfGraduation, tvGraduationRegStartDate, tvGraduationVenue, tvRegistrationStartTime,
            tvRegistrationEndTime, tvReportingTime, tvDescription, tvGraduationDetails, tvGuestAdmission,
            tvHouseAddress, tvBuilding, tvStreet, tvSuburbanArea, tvCountry, tvProvince, tvCity, tvPostalCode, tvSelectedSeats,
            tvAttendingFee, tvGuestsAttendeeFee, tvTotalAttendingFee, tvMandatoryDocDetails;

    private MaterialTextView tvRsvpLink, tvRsvpClosingDate, tvSubmittedFor, tvGraduationQueryEmail;

    private MaterialButton btnCancel, btnSend, btnEditAddress, btnSelectSeats;

    private ScrollView scrollView;

    private RadioGroup rgAttending;
    private RadioButton rbAttending, rbNotAttending, attendingButton;

    private LinearLayout linearNoDataLayout, linearDataLayout, linearAttending, linearNotAttending,
            linearRsvpSubmittedData, linearRsvpProcessInfo, linearRsvpForm, linearSubmitLayout,
            linearRsvpClosingDate;

    private FloatingActionButton floatingActionButton;

    private AppCompatSpinner spVenue, spGraduationDate, spSession, spTitle, spNoOfGuestsAttending;
    private EditText etSurname, etFirstName;

    /**
     * Highest guest count offered, read from the first "Guests" row. While it stays 0,
     * bindGuestsData leaves the guest spinner with its lone "Select" item.
     */
    private int maxAllowedGuests = 0;
    /**
     * Parsed from guest spinner text such as "2 Guests". It drives the fee lines, the seat button,
     * whether proof of payment is listed and required, and the seat check in isValidData.
     */
    private int selectedNoOfGuests = 0;
    /**
     * Comma-separated seat ids, such as "101,102", built from the saved seats or returned by the
     * seat screen. sendRSVPData clears it when zero guests are sent.
     */
    private String selectedSeatIds = "";

    /**
     * No method here reassigns it, so the seat button and the seat check apply whenever at least
     * one guest is chosen.
     */
    private boolean isAllowedToSelectSeats = true;
    /**
     * Set to true as each server reply is handled. After that, the update*Data methods post a
     * reselection of the stored choice whenever they swap in a new adapter.
     */
    private boolean isAutoBind = false;

    /**
     * Name of the document type chosen before the file picker opens. The file that comes back is
     * stored and uploaded under this name.
     */
    private String attachmentType = "";
    /**
     * Keyed by document type name, so a new file for a type replaces the earlier entry for it. An
     * entry counts as uploaded once it has a server path.
     */
    private final SimpleArrayMap<String, SpecialRequestMediaModel> mediaMap = new SimpleArrayMap<>();
    /**
     * When set, showApprovedDialogForOtherFiles writes the picked file's name into it.
     */
    MaterialTextView tvFileName = null;

    /**
     * One handle shared by every request. Each new show overwrites it, and each reply or failure
     * closes whatever it currently holds.
     */
    private ProgressBarHandler mProgressBarHandler = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rsvp);
        try {

            // context must be set before setUI, which builds the adapters and starts the first
            // request with it.
            context = RSVPActivity.this;
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            setTitle("Graduation RSVP");
            setUI();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Finds the views, seeds each spinner with its placeholder, wires every listener and starts
     * the first request. The data layout stays hidden until parseRSVPMainData accepts a reply.
     */
    private void setUI() {
        try {

            scrollView = findViewById(R.id.scrollView);
            linearNoDataLayout = findViewById(R.id.linearNoDataLayout);
            linearDataLayout = findViewById(R.id.linearDataLayout);
            // The screen opens on the no-data layout, so no editable field shows before the server
            // has answered.
            linearNoDataLayout.setVisibility(View.VISIBLE);
            linearDataLayout.setVisibility(View.GONE);

            rgAttending = findViewById(R.id.rgAttending);
            rbAttending = findViewById(R.id.rbAttending);
            rbNotAttending = findViewById(R.id.rbNotAttending);

            linearAttending = findViewById(R.id.linearAttending);
            linearNotAttending = findViewById(R.id.linearNotAttending);

            // Both sections stay hidden until a radio button is checked, either by the user or by
            // bindGraduationData restoring the saved answer.
            linearAttending.setVisibility(View.GONE);
            linearNotAttending.setVisibility(View.GONE);

            spNoOfGuestsAttending = findViewById(R.id.spNoOfGuestsAttending);
            spVenue = findViewById(R.id.spVenue);
            spGraduationDate = findViewById(R.id.spGraduationDate);
            spSession = findViewById(R.id.spSession);

            tvSelectedSeats = findViewById(R.id.tvSelectedSeats);

            tvRegistrationStartTime = findViewById(R.id.tvRegistrationStartTime);
            tvRegistrationEndTime = findViewById(R.id.tvRegistrationEndTime);
            tvReportingTime = findViewById(R.id.tvReportingTime);

            tvMandatoryDocDetails = findViewById(R.id.tvMandatoryDocDetails);

            tvAttendingFee = findViewById(R.id.tvAttendingFee);
            tvGuestsAttendeeFee = findViewById(R.id.tvGuestsAttendeeFee);
            tvTotalAttendingFee = findViewById(R.id.tvTotalAttendingFee);
            tvGraduationDetails = findViewById(R.id.tvGraduationDetails);

            // The spans cover the whole text, making it look like a link. Its click handler is
            // attached later in bindDefaultData, once the letter path from the details row is
            // known.
            String textValue = "Click to view the graduation process on the day of graduation";
            SpannableString spannableString = new SpannableString(textValue);
            spannableString.setSpan(new UnderlineSpan(),0, spannableString.length(),0);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD),0, spannableString.length(),0);
            spannableString.setSpan(new ForegroundColorSpan(Color.BLUE),0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            tvGraduationDetails.setText(spannableString);


            btnCancel = findViewById(R.id.btnCancel);
            btnSend = findViewById(R.id.btnSend);
            spTitle = findViewById(R.id.spTitle);
            etSurname = findViewById(R.id.etSurname);
            etFirstName = findViewById(R.id.etFirstName);

            Utils.editTextOnTouchFocusable(context, etSurname);
            Utils.editTextOnTouchFocusable(context, etFirstName);

           // Typing in either name field can change what isUpdateProfileDetails reports, and that
           // decides whether ID proof is required.
           etTextChangeListenerNew(etFirstName);
           etTextChangeListenerNew(etSurname);

            // Title and names start disabled and no method here enables them again, so they show
            // the server values that bindStudentData writes.
            setEnabled(spTitle, false);
            setEnabled(etSurname, false);
            setEnabled(etFirstName, false);

            btnSelectSeats = findViewById(R.id.btnSelectSeats);
            btnEditAddress = findViewById(R.id.btnEditAddress);
            btnSelectSeats.setVisibility(View.VISIBLE);

            tvHouseAddress = findViewById(R.id.tvHouseAddress);
            tvBuilding = findViewById(R.id.tvBuilding);
            tvStreet = findViewById(R.id.tvStreet);
            tvSuburbanArea = findViewById(R.id.tvSuburbanArea);
            tvCountry = findViewById(R.id.tvCountry);
            tvProvince = findViewById(R.id.tvProvince);
            tvCity = findViewById(R.id.tvCity);
            tvPostalCode = findViewById(R.id.tvPostalCode);
            floatingActionButton = findViewById(R.id.floatingActionButton);

            tvStudentName = findViewById(R.id.tvStudentName);

            tvDescription = findViewById(R.id.tvDescription);
            tvGraduationCeremonyDate = findViewById(R.id.tvGraduationCeremonyDate);
            tvTimeOfGraduation = findViewById(R.id.tvTimeOfGraduation);
            tvGraduationRegStartDate = findViewById(R.id.tvGraduationRegStartDate);
            tvGraduationVenue = findViewById(R.id.tvGraduationVenue);
            tvGuestAdmission = findViewById(R.id. tvGuestAdmission);
            tvRsvpLink = findViewById(R.id.tvRsvpLink);
            tvRsvpClosingDate = findViewById(R.id.tvRsvpClosingDate);
            linearRsvpClosingDate = findViewById(R.id.linearRsvpClosingDate);

            linearRsvpSubmittedData = findViewById(R.id.linearRsvpSubmittedData);
            linearRsvpProcessInfo = findViewById(R.id.linearRsvpProcessInfo);
            linearRsvpForm = findViewById(R.id.linearRsvpForm);
            linearSubmitLayout = findViewById(R.id.linearSubmitLayout);

            linearRsvpSubmittedData.setVisibility(View.GONE);
            linearRsvpProcessInfo.setVisibility(View.VISIBLE);
            linearRsvpForm.setVisibility(View.VISIBLE);
            linearSubmitLayout.setVisibility(View.VISIBLE);

            tvSubmittedFor = findViewById(R.id.tvSubmittedFor);
            tvGraduationQueryEmail = findViewById(R.id.tvGraduationQueryEmail);

            Utils.tvTextChangeListener(tvHouseAddress);
            Utils.tvTextChangeListener(tvBuilding);
            Utils.tvTextChangeListener(tvStreet);
            Utils.tvTextChangeListener(tvSuburbanArea);
            Utils.tvTextChangeListener(tvCountry);
            Utils.tvTextChangeListener(tvProvince);
            Utils.tvTextChangeListener(tvCity);
            Utils.tvTextChangeListener(tvPostalCode);

        tvGraduationQueryEmail.setOnClickListener(v->{
            // ACTION_SENDTO reaches email apps only through a mailto: URI, built on the bare address
            // the resource holds (EXTRA_EMAIL takes it as is). Uri.Builder's query parameters would
            // drop an opaque URI's address, so no empty subject and body are appended.
            String[] TO = {getString(R.string.graduation_query_email_address)};
            Uri uri = Uri.parse("mailto:" + TO[0]);
            Intent emailIntent = new Intent(Intent.ACTION_SENDTO, uri);

            emailIntent.putExtra(Intent.EXTRA_EMAIL, TO);
            startActivity(Intent.createChooser(emailIntent, "Send mail..."));
        });
            // Every spinner list starts with a "Select" row whose ids are "0". The selection
            // handlers skip id "0", and the validators reject "0" or "Select".
            graduationVenuesList = new ArrayList<>();
            graduationDatesList = new ArrayList<>();
            graduationSessionsList = new ArrayList<>();
            prefixesList = new ArrayList<>();

            // Until bindGuestsData runs with a positive maximum, the guest spinner offers only
            // "Select", so the guest count stays 0.
            ArrayList<String> arrayList = new ArrayList<>();
            arrayList.add("Select");
            ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, arrayList);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spNoOfGuestsAttending.setAdapter(adapter);


            GraduationVenuesModel venuesModel = new GraduationVenuesModel();
            venuesModel.setVenueID("0");
            venuesModel.setVenueTypeID("0");
            venuesModel.setVenueCode("Select");
            venuesModel.setVenue("Select");
            graduationVenuesList.add(venuesModel);

            venuesAdapter = new GraduationVenuesAdapter(context, graduationVenuesList);
            spVenue.setAdapter(venuesAdapter);
            spVenue.setOnItemSelectedListener(RSVPActivity.this);

            GraduationDateAndSessionsModel dateModel = new GraduationDateAndSessionsModel();
            dateModel.setGraduationDateId("0");
            dateModel.setVenueId("0");
            dateModel.setGraduationDate("Select");
            graduationDatesList.add(dateModel);

            datesAdapter = new GraduationDatesAdapter(context, graduationDatesList);
            spGraduationDate.setAdapter(datesAdapter);
            spGraduationDate.setOnItemSelectedListener(RSVPActivity.this);

            GraduationDateAndSessionsModel sessionsModel = new GraduationDateAndSessionsModel();
            sessionsModel.setGraduationDateId("0");
            sessionsModel.setVenueId("0");
            sessionsModel.setGraduationDate("Select");
            sessionsModel.setSessionStartTime("");
            graduationSessionsList.add(sessionsModel);

            sessionsAdapter = new GraduationSessionsAdapter(context, graduationSessionsList);
            spSession.setAdapter(sessionsAdapter);
            spSession.setOnItemSelectedListener(RSVPActivity.this);

            PrefixesModel prefixesModel = new PrefixesModel();
            prefixesModel.setCommonDataId("0");
            prefixesModel.setCommonDataCode("0");
            prefixesModel.setCommonData("Select");
            prefixesList.add(prefixesModel);

            prefixesAdapter = new PrefixesAdapter(context, prefixesList);
            spTitle.setAdapter(prefixesAdapter);
            spTitle.setOnItemSelectedListener(RSVPActivity.this);

            Utils.changeSpinnerBackground(spNoOfGuestsAttending);
            Utils.changeSpinnerBackground(spVenue);
            Utils.changeSpinnerBackground(spGraduationDate);
            Utils.changeSpinnerBackground(spSession);
            Utils.changeSpinnerBackground(spTitle);

            // Starts the "RSVP" request. Its reply reaches update, which calls parseRSVPMainData,
            // and that drives the rest of the loading.
            getRSVPDataFromServer();
            // Builds the document type spinner now. It holds only its placeholder until the reply
            // supplies document types.
            bindSupportingDocuments();


            //Button Cancel Clicked.....................................
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });

            //Button Send Clicked.....................................
            btnSend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // isValidData marks each failing field and scrolls to the first one, so a
                        // failed check only needs to stop the send here.
                        boolean isValid = isValidData();
                        if (!isValid) {
                            return;
                        }
                        sendRSVPData();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            //spNoOfGuestsAttending spinner selection changed.....................................
            spNoOfGuestsAttending.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    try {
                        // Items read like "1 Guest" or "3 Guests". The number before the first
                        // space is the count, and "Select" means 0. Example: "3 Guests" splits
                        // into "3" and "Guests", giving 3.
                        String noOfGuests = spNoOfGuestsAttending.getSelectedItem().toString();
                        if (noOfGuests.equalsIgnoreCase("Select")) {
                            selectedNoOfGuests = 0;
                        } else if (noOfGuests.contains(" ")) {
                            String[] arryStr = noOfGuests.split(" ");
                            selectedNoOfGuests = Integer.parseInt(arryStr[0]);
                        }
                        // Hidden first, then shown again only when there is at least one guest and
                        // seat selection is allowed.
                        btnSelectSeats.setVisibility(View.GONE);
                        if (selectedNoOfGuests > 0 && isAllowedToSelectSeats) {
                            btnSelectSeats.setVisibility(View.VISIBLE);
                        }
                        setAttendingFee(selectedNoOfGuests);
                        // The saved seat summary only fits the saved guest count. Example: with 2
                        // saved and 3 now chosen it is hidden, and choosing 2 again shows it. A
                        // blank or "null" saved count leaves it as it was.
                        if (graduationDetailsList != null && graduationDetailsList.size() > 0) {
                            GraduationDetailsModel detailsModel = graduationDetailsList.get(0);
                            if (detailsModel != null) {
                                String responeNoOfGuests = detailsModel.getNoOfGuests();
                                if (responeNoOfGuests != null
                                        && !TextUtils.isEmpty(responeNoOfGuests.trim())
                                        && !responeNoOfGuests.trim().equalsIgnoreCase("null")) {
                                    int respNoOfGuestsInt = Integer.parseInt(detailsModel.getNoOfGuests());
                                    if (respNoOfGuestsInt != selectedNoOfGuests) {
                                        tvSelectedSeats.setVisibility(View.GONE);
                                    } else {
                                        tvSelectedSeats.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        }

                        Utils.changeSpinnerBackground(spNoOfGuestsAttending);
                        // The guest count decides whether Proof of Payments is listed and
                        // required, so the document area is rebuilt.
                        bindSupportingDocuments();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

            //Button Select Seats Clicked.....................................
            btnSelectSeats.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Guests, venue, date and session must all be set before seats can be picked.
                    // isValidForSeatSelection flags the ones that are not.
                    boolean isOk = isValidForSeatSelection();
                    if (isOk) {
                        String noOfGuests = spNoOfGuestsAttending.getSelectedItem().toString();

                        // The seat screen gets the guest count as text, or "0" when no count can
                        // be parsed from the item.
                        String guestsStr = "0";
                        if (!noOfGuests.equalsIgnoreCase("Select") && noOfGuests.contains(" ")) {
                            String[] arrStrings = noOfGuests.split(" ");
                            guestsStr = arrStrings[0];
                        }

                        Intent seatsIntent = new Intent(context, SelectSeatsActivity.class);
                        seatsIntent.putExtra("VENUE_ID", selectedVenueModel.getVenueID());
                        // The selected session row's graduation date id is sent under the session
                        // id key.
                        seatsIntent.putExtra("GRADUATION_SESSION_ID", selectedSessionModel.getGraduationDateId());
                        seatsIntent.putExtra("NO_OF_SEATS", guestsStr);

                        // Earlier seat ids go back only when the chosen count equals the saved
                        // one. Otherwise an empty id list makes the seat screen start without
                        // them. With no details row, no seat ids extra is sent at all.
                        if (graduationDetailsList != null && graduationDetailsList.size() > 0) {
                            GraduationDetailsModel detailsModel = graduationDetailsList.get(0);
                            if (detailsModel != null) {
                                String respNoOfGuests = detailsModel.getNoOfGuests();
                                if (respNoOfGuests != null
                                        && !TextUtils.isEmpty(respNoOfGuests.trim())
                                        && !respNoOfGuests.trim().equalsIgnoreCase("null")) {
                                    int respNoOfGuestsInt = Integer.parseInt(detailsModel.getNoOfGuests());
                                    if (respNoOfGuestsInt != selectedNoOfGuests) {
                                        seatsIntent.putExtra("SELECTED_SEAT_IDS", "");
                                    } else {
                                        seatsIntent.putExtra("SELECTED_SEAT_IDS", selectedSeatIds);
                                    }
                                }
                            }
                        }
                        // onActivityResult stores the returned seat ids and labels.
                        startActivityForResult(seatsIntent, SPKeyConstants.UPDATE_SELECTED_SEATS_REQUEST);
                    } else {
                        Toast.makeText(context, "Please Select All Fields", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            //Button Edit Address Button Clicked.....................................
            btnEditAddress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent addressIntent = new Intent(context, EditAddressActivity.class);
                    // Passes the current address, which is null if the reply held no courier row.
                    // The edited address comes back under "addressModel" in onActivityResult.
                    addressIntent.putExtra("Courier_Details_List", selectedAddressModel);
                    startActivityForResult(addressIntent, SPKeyConstants.UPDATE_COURIER_ADDRESS_REQUEST);
                }
            });

            //RadioGroup checked change listener Clicked.....................................
            rgAttending.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // The checked button's label decides the section, not its id, so the labels
                    // "Attending" and "Not Attending" must match the layout text exactly.
                    int selectedId = rgAttending.getCheckedRadioButtonId();
                    attendingButton = (RadioButton) findViewById(selectedId);
                    String buttonText = attendingButton.getText().toString().trim();

                    // Clears the error background that isValidData puts on the group when nothing
                    // is checked.
                    rgAttending.setBackgroundResource(0);
                    if (buttonText.equals("Attending")) {
                        linearAttending.setVisibility(View.VISIBLE);
                        linearNotAttending.setVisibility(View.GONE);
                    }
                    if (buttonText.equals("Not Attending")) {
                        linearNotAttending.setVisibility(View.VISIBLE);
                        linearAttending.setVisibility(View.GONE);
                    }
                    // Attendance changes the proof-of-payment rule, so the document area is
                    // rebuilt.
                    bindSupportingDocuments();
                }
            });

            floatingActionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // The chat is addressed to the locally stored department with code "GRA".
                        // When that department is missing, the chat opens without a target
                        // department extra.
                        DepartmentsDataStore departmentsDataStore = new DepartmentsDataStore();
                        DepartmentsModel departmentsModel = departmentsDataStore.getDataByCode(context, "GRA");

                        String studentId = "";
                        // The student id is the stored registration number for the profile's user.
                        // Without a profile the id stays empty and no chat opens.
                        UserProfileModel profileModel = new UserProfileDataStore().getProfileData(context);
                        if (profileModel != null) {
                            StudentDetailsDataStore detailsDataStore = new StudentDetailsDataStore();
                            studentId = detailsDataStore.getData(context, profileModel.getUserName())
                                    .getRegistrationNumber().trim();
                        }


                        if (studentId != null && studentId.length() > 0) {
                            Intent intent = new Intent(context, ChattingActivity.class);
                            intent.putExtra("studentId", studentId);
                            intent.putExtra("misUserId", "0");
                            if (departmentsModel != null) {
                                intent.putExtra("toDepartmentId", departmentsModel.getDepartmentId());
                            }
                            startActivity(intent);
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
     * Sets the three fee lines from the guest count. Up to 2 guests cost nothing, and more than 2
     * show a flat R 100 guest fee and total. Example: 3 or 5 guests both give R 100, and 2 gives R
     * 0. The attendee's own fee is always R 0.
     */
    private void setAttendingFee(int noOfGuestsAttending) {
        String attendingFee;
        String guestsAttendeeFee;
        String totalAttendingFee;

        if (noOfGuestsAttending > 2) {
            attendingFee = "Attending Fee:  R 0";
            guestsAttendeeFee = "Guests Attendee Fee:   R 100";
            totalAttendingFee = "Total Attending Fee:   R 100";
        } else {
            attendingFee = "Attending Fee: R 0";
            guestsAttendeeFee = "Guests Attendee Fee: R 0";
            totalAttendingFee = "Total Attending Fee: R 0";
        }
        tvAttendingFee.setText(attendingFee);
        tvGuestsAttendeeFee.setText(guestsAttendeeFee);
        tvTotalAttendingFee.setText(totalAttendingFee);
    }
    /**
     * On any non-empty change, clears the error background set by isValidData and rebuilds the
     * document area, so the ID proof rule follows the edit. Clearing the field to empty leaves
     * both as they were.
     */
    private  void  etTextChangeListenerNew(EditText editText){
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                if (charSequence.length() != 0) {
                    editText.setBackgroundResource(R.drawable.edit_text_style);
                    bindSupportingDocuments();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Reads the "RSVP" reply. An "Errormessage" entry with real text shows that text and keeps the
     * no-data layout. An entry whose message is blank or "null" lets the sections be parsed, the
     * registration and cutoff flags checked, the form bound and the second request sent. After the
     * try block, a saved rsvpType switches the screen to its read-only submitted view.
     */
    private void parseRSVPMainData(String result) {

        try {
            JSONObject mainJsonObject = new JSONObject(result);
            // Without an "Errormessage" array nothing inside runs, and only the rsvpType step
            // after the try block acts, on whatever details list is already held.
            if (JsonObjectParser.isContainsKey(mainJsonObject, "Errormessage")) {
                JSONArray jsonArray = mainJsonObject.optJSONArray("Errormessage");
                if (jsonArray != null) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        if (JsonObjectParser.isContainsKey(jsonObject, "errormessage")) {
                            String errorMessage = JsonObjectParser.getString("errormessage", jsonObject);
                            errorMessage = errorMessage.trim();
                            // The message decides the path. Real text stops here, with the
                            // dialog's flag and empty intent handed to Utils, while blank or
                            // "null" means the record can be used.
                            if (errorMessage.length() > 0 && !errorMessage.equalsIgnoreCase("null")) {
                                linearNoDataLayout.setVisibility(View.VISIBLE);
                                linearDataLayout.setVisibility(View.GONE);
                                Intent intent = new Intent();
                                Utils.showDialogWithOkButton(RSVPActivity.this, "Info\n\n " + errorMessage, true, intent);
                                return;
                            }
                            // Every section is parsed from the full reply text, not from this
                            // entry.
                            studentPersonalDetailsList = JsonObjectParser.fetchStudentPersonalDetails(result);
                            courierDetailsList = JsonObjectParser.fetchCourierDetails(result);
                            graduationDetailsList = JsonObjectParser.fetchGraduationDetails(result);
                            selectedSeatsInfoList = JsonObjectParser.fetchSelectedSeatsInfoDetails(result);
                            documentTypeDDLS = JsonObjectParser.fetchDocumentDDL(result);
                            basicInfoDetails = JsonObjectParser.fetchBasicInfoDetails(result);

                            if (courierDetailsList != null && courierDetailsList.size() > 0) {
                                selectedAddressModel = courierDetailsList.get(0);
                            }

                            // Only the first details row is checked. A validation flag of "n"
                            // means registration time is over, and otherwise a cutoff flag of "y"
                            // means the cutoff has passed. Both checks ignore case, and either one
                            // keeps the no-data layout.
                            if (graduationDetailsList.size() > 0) {
                                String graduationDtValidation = graduationDetailsList.get(0).getGraduationDtValidation();
                                String graduationCutOffDtValidation = graduationDetailsList.get(0).getGraduationCutOffDtValidation();
                                if (!Utils.isaNull(graduationDtValidation) && graduationDtValidation.equalsIgnoreCase("n")) {
                                    linearNoDataLayout.setVisibility(View.VISIBLE);
                                    linearDataLayout.setVisibility(View.GONE);
                                    Utils.showDialogWithOkButton(RSVPActivity.this, "Info\n\n Registration time completed", true, new Intent());
                                    return;
                                } else if (!Utils.isaNull(graduationCutOffDtValidation) && graduationCutOffDtValidation.equalsIgnoreCase("y")) {
                                    linearNoDataLayout.setVisibility(View.VISIBLE);
                                    linearDataLayout.setVisibility(View.GONE);
                                    Utils.showDialogWithOkButton(RSVPActivity.this, "Info\n\n Graduation cutoff date completed", true, new Intent());
                                    return;
                                }
                            }
                            // Binding order: documents, attendance radio, submitted summary and
                            // intro text. Then comes the second request, whose lists fill the
                            // spinners and restore the saved choices.
                            linearNoDataLayout.setVisibility(View.GONE);
                            linearDataLayout.setVisibility(View.VISIBLE);
                            bindSupportingDocuments();
                            bindGraduationData();
                            bindRsvpSubmittedData();
                            bindBasicData();
                            getRSVPDefaultDataFromServer();
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // An rsvpType starting with "a" shows the submitted summary and process info and hides the
        // form and send buttons. One starting with "n" hides the process info as well. Any other
        // value keeps the editable form.
        if (graduationDetailsList != null && graduationDetailsList.size() > 0) {
            String rsvpType = graduationDetailsList.get(0).getRsvpType();
            if (!Utils.isaNull(rsvpType)) {
                if (rsvpType.toLowerCase().startsWith("a")) {
                    linearRsvpSubmittedData.setVisibility(View.VISIBLE);
                    linearRsvpProcessInfo.setVisibility(View.VISIBLE);
                    linearRsvpForm.setVisibility(View.GONE);
                    linearSubmitLayout.setVisibility(View.GONE);
                }
                if (rsvpType.toLowerCase().startsWith("n")) {
                    linearRsvpSubmittedData.setVisibility(View.VISIBLE);
                    linearRsvpProcessInfo.setVisibility(View.GONE);
                    linearRsvpForm.setVisibility(View.GONE);
                    linearSubmitLayout.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Writes Column1 followed by the student name into the submitted-for line, taken from the
     * first basic info row.
     */
    private void bindRsvpSubmittedData() {
        try {
            if (basicInfoDetails != null && basicInfoDetails.size() > 0) {
                BasicInformationDetailsModel model = basicInfoDetails.get(0);
                tvSubmittedFor.setText(model.getColumn1() + " " + model.getStudentName());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the greeting and the HTML ceremony details from the first basic info row. The link
     * text may end in a bracket holding a label and a closing date, which is shown in its own row.
     */
    private void bindBasicData() {
        try {
            if (basicInfoDetails != null && basicInfoDetails.size() > 0) {
                BasicInformationDetailsModel model = basicInfoDetails.get(0);
                tvStudentName.setText(model.getColumn1() + " " + model.getStudentName() + ",");

                // The six &nbsp; entities indent the first line of the description once it is
                // parsed as HTML.
                setHTMLData(tvDescription, "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;" + model.getGraduationDescription());
                setHTMLData(tvGraduationCeremonyDate, model.getGraduationDate());
                setHTMLData(tvTimeOfGraduation, model.getGraduationTime());
                setHTMLData(tvGraduationRegStartDate, model.getGraduationRegistrationStartTime());
                setHTMLData(tvGraduationVenue, model.getGraudationVenue());
                setHTMLData(tvGuestAdmission, model.getGuestAdmission());

                // Example: "Reply here (Closes: Friday)" gives closingDateText "Closes: Friday".
                // The closing date "Friday" is shown in its own row, and the link text becomes
                // "Reply here " with the bracket removed. Only the text between the first and
                // second colon is taken. A result of one character or less keeps the full link
                // text.
                if (model.getRSVPLink() != null && !model.getRSVPLink().equalsIgnoreCase("null")
                        && !model.getRSVPLink().equalsIgnoreCase("") && model.getRSVPLink().contains("(")
                        && model.getRSVPLink().contains(")")) {
                    String closingDateText = model.getRSVPLink().substring(model.getRSVPLink().indexOf("(") + 1,
                            model.getRSVPLink().indexOf(")"));

                    // removeText runs from the first "(" to the end of the link, so anything after
                    // ")" is removed along with the bracket.
                    String removeText = model.getRSVPLink().substring(model.getRSVPLink().indexOf("("));
                    if (closingDateText.contains(":")) {
                        try {
                            String closingDate = closingDateText.split(":")[1].trim();
                            if (closingDate.length() > 1) {
                                linearRsvpClosingDate.setVisibility(View.VISIBLE);
                                tvRsvpClosingDate.setText(closingDate);
                                String link = model.getRSVPLink().replace(removeText, "");
                                setHTMLData(tvRsvpLink, link);
                            } else {
                                setHTMLData(tvRsvpLink, model.getRSVPLink());
                            }
                        } catch (ArrayIndexOutOfBoundsException e) {
                            setHTMLData(tvRsvpLink, model.getRSVPLink());
                        }
                    } else {
                        setHTMLData(tvRsvpLink, model.getRSVPLink());
                    }
                } else {
                    setHTMLData(tvRsvpLink, model.getRSVPLink());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Renders value as HTML. When Utils.isaNull flags the value, the view keeps its previous text.
     * API 24 and later use the compact mode, and older versions use the one-argument form.
     */
    public void setHTMLData(MaterialTextView textView, String value) {
        if (!Utils.isaNull(value)) {
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                textView.setText(Html.fromHtml(value, Html.FROM_HTML_MODE_COMPACT));
            } else {
                textView.setText(Html.fromHtml(value));
            }
        }
    }

    /**
     * Restores the saved attendance from the first details row. "A" checks Attending and "N"
     * checks Not Attending, ignoring case, and each shows its section. Checking a button also
     * fires the group listener set in setUI, which rebuilds the document area.
     */
    private void bindGraduationData() {
        try {
            if (graduationDetailsList != null && graduationDetailsList.size() > 0) {
                GraduationDetailsModel graduationDetailsModel = graduationDetailsList.get(0);
                if (graduationDetailsModel != null) {
                    String isAttendingStatus = graduationDetailsModel.getRsvpType();

                    if (isAttendingStatus.equalsIgnoreCase("A")) {
                        rbAttending.setChecked(true);
                        rbNotAttending.setChecked(false);
                        linearAttending.setVisibility(View.VISIBLE);
                        linearNotAttending.setVisibility(View.GONE);
                    } else if (isAttendingStatus.equalsIgnoreCase("N")) {
                        rbAttending.setChecked(false);
                        rbNotAttending.setChecked(true);
                        linearAttending.setVisibility(View.GONE);
                        linearNotAttending.setVisibility(View.VISIBLE);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Restores title, surname and first name from the first personal details row. The title is
     * matched by id in prefixesList, so bindPrefixesList must run first to fill it. The
     * respPrefixesList check only ensures that the reply held prefixes. Blank or "null" names are
     * skipped.
     */
    private void bindStudentData() {
        try {
            if (studentPersonalDetailsList != null && studentPersonalDetailsList.size() > 0) {
                StudentPersonalDetailsModel detailsModel = studentPersonalDetailsList.get(0);
                if (detailsModel != null) {
                    String prefixId = detailsModel.getPrefixId();

                    if (prefixId != null
                            && !TextUtils.isEmpty(prefixId)
                            && !prefixId.equalsIgnoreCase("null")) {
                        if (respPrefixesList != null && respPrefixesList.size() > 0) {
                            for (int i = 0; i < prefixesList.size(); i++) {
                                PrefixesModel prefixesModel = prefixesList.get(i);
                                // The first row whose id equals the saved prefix id, ignoring
                                // case, becomes the selected title.
                                if (prefixesModel != null && prefixId.equalsIgnoreCase(prefixesModel.getCommonDataId())) {
                                    selectedPrefixModel = prefixesModel;
                                    break;
                                }
                            }
                            if (selectedPrefixModel != null) {
                                selectPrefixSpinner(spTitle, prefixId);
                            }
                        }
                    }

                    String surname = detailsModel.getSurname();
                    if (surname != null
                            && !TextUtils.isEmpty(surname.trim())
                            && !surname.trim().equalsIgnoreCase("null")) {
                        // setText fires the name watcher, which rebuilds the document area with
                        // the restored name.
                        etSurname.setText(surname.trim());
                    }
                    String firstName = detailsModel.getFirstName();
                    if (firstName != null
                            && !TextUtils.isEmpty(firstName.trim())
                            && !firstName.trim().equalsIgnoreCase("null")) {
                        etFirstName.setText(firstName.trim());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the document area: type spinner, held-documents list, tap handler on the attach
     * image and the note listing required documents. It runs after every change that affects a
     * rule, and each run resets the type spinner to its placeholder.
     */
    private void bindSupportingDocuments() {
        try {
            AppCompatSpinner docTypeSpinner = findViewById(R.id.spDocumentType);
            ImageView ivImageDocument = findViewById(R.id.ivImageDocument);

            docTypeSpinner.setBackgroundResource(R.drawable.spinner_background);

            bindDocumentTypes(docTypeSpinner);

            updateSupportingDocsView();

            ivImageDocument.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // The spinner text is matched to a document type by name to get its id.
                        // The placeholder matches none, so the user is asked to pick a type first.
                        // With duplicate names, the last match wins.
                        String selectedDocumentTypeName = docTypeSpinner.getSelectedItem().toString();

                        String selectedid = "";
                        for (int i = 0; i < getDocumentddl().size(); i++) {
                            if (getDocumentddl().get(i).getUploadDocumentType().equalsIgnoreCase(selectedDocumentTypeName)) {
                                selectedid = getDocumentddl().get(i).getUploadDocumentTypeId();
                            }
                        }

                        if (selectedid.trim().length() < 1) {
                            MainApplication.showShortToast(context, "Please select document type..");
                            return;
                        }

                        docTypeSpinner.setBackgroundResource(R.drawable.spinner_background);
                        // The type name goes into attachmentType before the picker opens, so the
                        // file that comes back is stored under it.
                        selectAndUploadAttachment(ivImageDocument, selectedDocumentTypeName);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            // Example: attending with 3 guests and a changed surname lists "* Proof of Payments"
            // and "* ID Proof" on two lines. Not attending with unchanged details hides the note
            // and clears its text.
            boolean isAttending = isStudentAttending();
            boolean isUpdated = isUpdateProfileDetails();

            tvMandatoryDocDetails.setVisibility(View.GONE);
            tvMandatoryDocDetails.setText("");
            StringBuilder builder = new StringBuilder();
            if (isAttending && selectedNoOfGuests > 2) {
                builder.append("* Proof of Payments");

            }
            if (isUpdated) {
                if (builder.length() > 0) {
                    builder.append("\n");
                }
                builder.append("* ID Proof");
            }
            if (builder.length() > 0) {
                tvMandatoryDocDetails.setVisibility(View.VISIBLE);
                tvMandatoryDocDetails.setText(builder.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Lists "Select Document Type" and then every document type name, except that the type coded
     * "POPAY" is added only when attending with more than 2 guests.
     */
    private void bindDocumentTypes(Spinner docTypeSpinner) {
        try {
            boolean isAttending = isStudentAttending();
            ArrayList<String> list = new ArrayList<>();
            list.add("Select Document Type");
            if (getDocumentddl() != null) {
                for (int i = 0; i < getDocumentddl().size(); i++) {
                    if (getDocumentddl().get(i).getUploadDocumentTypeCode().equalsIgnoreCase("POPAY")) {
                        if (isAttending && selectedNoOfGuests > 2) {
                            list.add(getDocumentddl().get(i).getUploadDocumentType());
                        }
                    } else {
                        list.add(getDocumentddl().get(i).getUploadDocumentType());
                    }
                }
            }


            ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, list);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            docTypeSpinner.setAdapter(adapter);

            // Choosing a type already held, matched by type id in mediaMap, opens a replace
            // prompt. Cancel resets the spinner to the placeholder, and OK only closes the prompt,
            // leaving the type chosen for the next upload.
            docTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                    try {
                        String selectedItem = adapterView.getItemAtPosition(i).toString();
                        String selectedid = "";
                        if (getDocumentddl() != null) {
                            for (int j = 0; j < getDocumentddl().size(); j++) {
                                if (getDocumentddl().get(j).getUploadDocumentType().equalsIgnoreCase(selectedItem)) {
                                    selectedid = getDocumentddl().get(j).getUploadDocumentTypeId();
                                }
                            }
                        }
                        // The placeholder or an unknown name gives no id, so there is nothing to
                        // compare.
                        if (selectedid.trim().length() < 1) {
                            return;
                        }
                        SimpleArrayMap<String, SpecialRequestMediaModel> media = getMedia();
                        for (int k = 0; k < media.size(); k++) {
                            String docId = media.valueAt(k).getDocumentTypeId();

                            if (docId.equalsIgnoreCase(selectedid)) {
                                final Dialog dialog = new Dialog(context);
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                Rect displayRectangle = new Rect();
                                Window window = getWindow();
                                window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);
                                LayoutInflater inflater = (LayoutInflater) getSystemService(
                                        Context.LAYOUT_INFLATER_SERVICE);
                                View layout = inflater.inflate(
                                        R.layout.pre_registration_document_conformation, null);
                                // The dialog layout is at least 85% of the visible window width.
                                // Example: a 1080 px frame gives 918 px.
                                layout.setMinimumWidth((int) (displayRectangle.width() * 0.85f));
                                dialog.setContentView(layout);
                                dialog.setCancelable(false);
                                try {
                                    if (dialog.getWindow() != null) {
                                        // A transparent window background leaves only the inflated
                                        // layout's own background visible.
                                        dialog.getWindow().setBackgroundDrawable(
                                                new ColorDrawable(Color.TRANSPARENT));
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }


                                ImageView ivImage = dialog.findViewById(R.id.imgStudent);
                                ivImage.setVisibility(View.GONE);
                                MaterialTextView tvMsg = dialog
                                        .findViewById(R.id.tvUploadDocument);
                                tvMsg.setText(
                                        "Type of document already existed. Replace the Document?");
                                MaterialButton btnCancel = dialog.findViewById(R.id.btnCancel);
                                MaterialButton btnOk = dialog.findViewById(R.id.btnSend);
                                btnOk.setText("OK");

                                btnCancel.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        docTypeSpinner.setSelection(0);
                                        dialog.dismiss();
                                    }
                                });
                                btnOk.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                    }
                                });
                                dialog.show();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True only when a button is checked and its trimmed label is exactly "Attending". No
     * selection, any other label or an exception gives false.
     */
    private boolean isStudentAttending() {
        try {
            int checkedId = rgAttending.getCheckedRadioButtonId();

            // getCheckedRadioButtonId returns -1 when nothing is checked, which skips straight to
            // false.
            if (checkedId >= 0) {
                attendingButton = (RadioButton) findViewById(checkedId);
                String buttonText = attendingButton.getText().toString().trim();
                if (buttonText.equals("Attending")) {
                    return true;
                } else {
                    return false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Reports whether the title id, first name or surname differs from the first personal details
     * row, ignoring case and outer spaces. With no row it is false. Each value is prefixed with
     * "", so a null becomes the text "null", and a null server surname against an empty field
     * counts as changed. Example: "smith " against "Smith" counts as unchanged.
     */
    private boolean isUpdateProfileDetails() {
        try {
            if (studentPersonalDetailsList != null && studentPersonalDetailsList.size() > 0) {
                StudentPersonalDetailsModel detailsModel = studentPersonalDetailsList.get(0);
                if (detailsModel != null) {
                    String prefixId = "" + detailsModel.getPrefixId();
                    String surname = "" + detailsModel.getSurname();
                    String firstName = "" + detailsModel.getFirstName();
                    String selectedPrefixId = "";
                    if (selectedPrefixModel != null) {
                        selectedPrefixId = "" + selectedPrefixModel.getCommonDataId();
                    }
                    String selectedFirstName = "" + etFirstName.getText().toString();
                    String selectedSurname = "" + etSurname.getText().toString();

                    if (!prefixId.trim().equalsIgnoreCase(selectedPrefixId.trim())) {
                        return true;
                    } else if (!firstName.trim().equalsIgnoreCase(selectedFirstName.trim())) {
                        return true;
                    } else if (!surname.trim().equalsIgnoreCase(selectedSurname.trim())) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Records the type name and opens the source menu. The picked file arrives later in
     * addMediaFile.
     */
    public void selectAndUploadAttachment(View v, String documentName) {
        try {
            attachmentType = documentName;
            invokePicturesMenu(v);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Redraws the held-documents list from mediaMap as tappable rows, then resets the type spinner
     * to its placeholder.
     */
    public void updateSupportingDocsView() {
        try {
            LinearLayout container = findViewById(R.id.linearDocuments);
            AppCompatSpinner spinner = findViewById(R.id.spDocumentType);
            container.removeAllViews();

            SimpleArrayMap<String, SpecialRequestMediaModel> media = getMedia();
            for (int i = 0; i < media.size(); i++) {
                final SpecialRequestMediaModel model = media.valueAt(i);
                SpannableString spannableString = getSpannableString(model, model.getDocumentType());
                // An entry with neither a local nor a server path gives no text and so no row.
                if (spannableString != null) {
                    // Proof of payment rows, matched by code or by name, show only when attending
                    // with 3 or more guests. Every other type always shows.
                    if ((isStudentAttending() && selectedNoOfGuests >= 3)
                            || (!model.getDocumentType().equalsIgnoreCase("POPAY")
                            && !model.getDocumentType().equalsIgnoreCase("Proof of Payments"))) {
                        View row = getLayoutInflater().inflate(R.layout.file_picker_list_item, null);

                        ImageView imageView = row.findViewById(R.id.file_picker_image);
                        TextView textView = row.findViewById(R.id.file_picker_text);
                        textView.setTag(model.getDocumentTypeId());
                        textView.setText(spannableString);
                        row.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                try {
                                    String path = model.getLocalMediaPath();
                                    String serverPath = model.getServerMediaPath();

                                    // A local copy opens directly. Otherwise the server path is
                                    // prefixed with the media base URL and a slash, unless it
                                    // already contains that base, then downloaded and opened.
                                    // Example: base B and path "docs/a.pdf" give "B/docs/a.pdf".
                                    if (path != null && !path.equalsIgnoreCase("")
                                            && !path.equalsIgnoreCase("null")) {
                                        viewMedia(path, model.getDocumentType());
                                    } else if (serverPath != null && !serverPath.equalsIgnoreCase("")
                                            && !serverPath.equalsIgnoreCase("null")) {
                                        String mediaGetURL = NetworkUrls.getInstance(context).getMediaGetUrl();
                                        String imageUrl = serverPath;

                                        if (!serverPath.contains(mediaGetURL)) {
                                            imageUrl = mediaGetURL + "/" + serverPath;
                                        }
                                        downloadMedia(imageUrl, model.getDocumentType(), model.getDocumentTypeId());
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                        container.addView(row);
                    }
                }
            }

            spinner.setSelection(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Downloads one document into app-private storage, named after its type, and records the local
     * path on its mediaMap entry so later taps open the copy. It then opens the file. A path not
     * starting with "http", in any case, is joined to the media base URL.
     */
    public void downloadMedia(final String urlString, final String docName,
                              final String docTypeId) {
        try {
            // The extension is everything from the last dot of the URL's last segment, so
            // ".../id_proof.pdf" gives ".pdf". A last segment with no dot gives ".png".
            String ext = ".png";
            if (urlString.lastIndexOf(".") > urlString.lastIndexOf("/")) {
                ext = urlString.substring(urlString.lastIndexOf("."));
            }

            String mediaGetURL = urlString;
            if (!urlString.toLowerCase().startsWith("http")) {
                String baseURL = NetworkUrls.getInstance(context).getMediaGetUrl();
                mediaGetURL = baseURL + "/" + urlString;
            }

            // Example: docName "ID Proof" with ".pdf" gives "ID Proof.pdf". A second download of
            // the same type overwrites that file.
            String fileName = docName + ext;
            InputStreamVolleyRequest request = new InputStreamVolleyRequest(Request.Method.GET,
                    mediaGetURL,
                    new Response.Listener<byte[]>() {
                        @Override
                        public void onResponse(byte[] response) {
                            if (response != null) {
                                try {
                                    ProgressBarHandler.closeProgress(mProgressBarHandler);
                                    FileOutputStream outputStream;
                                    // MODE_PRIVATE replaces any earlier file of that name in the
                                    // app's files directory, which is also where the path below is
                                    // built.
                                    outputStream = openFileOutput(fileName, Context.MODE_PRIVATE);
                                    try {
                                        outputStream.write(response);
                                    } finally {
                                        outputStream.close();
                                    }
                                    Toast.makeText(context, "Download complete.", Toast.LENGTH_LONG).show();
                                    File path = getFilesDir();
                                    File file = new File(path, fileName);
                                    // The entry is looked up by type name, so a download for a
                                    // type no longer in mediaMap still opens but stores no path.
                                    SpecialRequestMediaModel media = getMedia(docName);
                                    if (media != null) {
                                        media.setLocalMediaPath(file.getPath());
                                    }
                                    viewMedia(file.getPath(), docName);
                                } catch (Exception e) {
                                    Log.d("KEY_ERROR", "UNABLE TO DOWNLOAD FILE");
                                    e.printStackTrace();
                                }
                            }
                        }
                    } ,
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            ProgressBarHandler.closeProgress(mProgressBarHandler);
                            error.printStackTrace();
                        }
                    } , null);
            // Each attempt waits up to 50000 ms. retry rethrows the error, so Volley gives up
            // after the first failure and the error listener closes the progress.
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

            // Each download gets a fresh queue, which is stopped once its single request finishes
            // so its threads do not stay alive.
            RequestQueue mRequestQueue = Volley.newRequestQueue(context, new HurlStack());
            mRequestQueue.addRequestFinishedListener(finished -> mRequestQueue.stop());
            mRequestQueue.add(request);

            // The progress shows after the request is queued. Volley delivers replies on the main
            // thread, where the listeners close it.
            mProgressBarHandler = ProgressBarHandler.show(context);
        } catch (Exception e) {
            ProgressBarHandler.closeProgress(mProgressBarHandler);
        }
    }

    /**
     * Downloads the graduation letter by the same steps. The file is named by the current time in
     * milliseconds plus the extension, and its path is stored on the details model.
     */
    protected void downloadMedia(GraduationDetailsModel detailsModel) {
        try {
            String urlString = detailsModel.getGraduationLetterPath();
            String ext = ".png";
            if (urlString.lastIndexOf(".") > urlString.lastIndexOf("/")) {
                ext = urlString.substring(urlString.lastIndexOf("."));
            }

            String mediaGetURL = urlString;
            if (!urlString.toLowerCase().startsWith("http")) {
                String baseURL = NetworkUrls.getInstance(context).getMediaGetUrl();
                mediaGetURL = baseURL + "/" + urlString;
            }

            String fileName = System.currentTimeMillis() + ext;
            InputStreamVolleyRequest request = new InputStreamVolleyRequest(Request.Method.GET,
                    mediaGetURL,
                    new Response.Listener<byte[]>() {
                        @Override
                        public void onResponse(byte[] response) {
                            if (response != null) {
                                try {
                                    ProgressBarHandler.closeProgress(mProgressBarHandler);
                                    FileOutputStream outputStream;
                                    outputStream = openFileOutput(fileName, Context.MODE_PRIVATE);
                                    try {
                                        outputStream.write(response);
                                    } finally {
                                        outputStream.close();
                                    }
                                    Toast.makeText(context, "Download complete.", Toast.LENGTH_LONG).show();
                                    File path = getFilesDir();
                                    File file = new File(path, fileName);

                                    // With the local path set, the letter click handler in
                                    // bindDefaultData opens this file instead of downloading
                                    // again.
                                    detailsModel.setGraduationLetterLocalPath(file.getPath());
                                    viewMedia(file.getPath(), "RSVP Document");
                                } catch (Exception e) {
                                    Log.d("KEY_ERROR", "UNABLE TO DOWNLOAD FILE");
                                    e.printStackTrace();
                                }
                            }
                        }
                    } ,
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            ProgressBarHandler.closeProgress(mProgressBarHandler);
                            error.printStackTrace();
                        }
                    } , null);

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

            RequestQueue mRequestQueue = Volley.newRequestQueue(context, new HurlStack());
            mRequestQueue.addRequestFinishedListener(finished -> mRequestQueue.stop());
            mRequestQueue.add(request);
            mProgressBarHandler = ProgressBarHandler.show(RSVPActivity.this);
        } catch (Exception e) {
            ProgressBarHandler.closeProgress(mProgressBarHandler);
        }
    }

    /**
     * Opens a file by its content type. Audio goes to AudioPlayerActivity, images and video to
     * ImageGalleryActivity, and PDF to DocumentsLoaderActivity. Anything else is offered to an app
     * the user picks.
     */
    public void viewMedia(String path, String docName) {
        try {
            String title = getTitle(docName);

            ArrayList<String> galleryPaths = new ArrayList<>();
            ArrayList<MediaModel> songsList = new ArrayList<>();

            String contentType = ContentType.getContentType(path);
            if (ContentType.isAudioType(contentType)) {
                MediaModel model = new MediaModel();
                model.setLocalFilePath(path);

                songsList.add(model);

                Intent i = new Intent(context, AudioPlayerActivity.class);
                i.putExtra("arrayList", songsList);
                // The list holds one item, so playall is always false here.
                if (songsList.size() > 1) {
                    i.putExtra("playall", true);
                } else {
                    i.putExtra("playall", false);
                }
                i.putExtra("songIndex", 0);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
            } else if (ContentType.isImageType(contentType)
                    || ContentType.isVideoType(contentType)) {
                galleryPaths.add(path);
                Intent imageIntent = new Intent(context, ImageGalleryActivity.class);
                imageIntent.putStringArrayListExtra("arrayList", galleryPaths);
                imageIntent.putExtra("path", path);
                imageIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(imageIntent);
            } else if (ContentType.isPdfType(contentType)) {
                Bundle bundle = new Bundle();
                bundle.putString("file_path", path);
                bundle.putString("title", title);
                Intent i = new Intent(context, DocumentsLoaderActivity.class);
                i.putExtras(bundle);
                startActivity(i);
            } else {
                File file = new File(path);

                // Get URI and MIME type of file
                Uri uri = Uri.fromFile(file);
                String extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
                String mimeType = MimeTypeMap.getSingleton()
                        .getMimeTypeFromExtension(extension);

                // Open file with user selected app
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // Other apps get a content URI from the FileProvider with this authority, plus a
                // read grant, rather than the raw file path. The authority must match the provider
                // the app declares.
                Uri contentUri = FileProvider.getUriForFile(context, "com.pelratec.mancosa.provider", file);

                intent.setDataAndType(contentUri, mimeType);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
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
     * Builds the underlined, bold, blue label "docName + extension" from the local path, or else
     * from the server path. With neither path it returns null. Example: "ID Proof" with path
     * "up/x.jpg" gives "ID Proof.jpg", and a path with no dot gives ".png".
     */
    private SpannableString getSpannableString(SpecialRequestMediaModel media, String docName) {
        SpannableString spanString = null;
        try {
            String path = null;
            if (media != null) {
                path = media.getLocalMediaPath();
            }

            if ((path == null || path.equalsIgnoreCase("")
                    || path.equalsIgnoreCase("null")) && media != null) {
                path = media.getServerMediaPath();
            }

            if (path != null && !path.equalsIgnoreCase("")
                    && !path.equalsIgnoreCase("null")) {
                String ext = ".png";
                if (path.contains(".")) {
                    ext = path.substring(path.lastIndexOf("."));
                }
                spanString = new SpannableString(docName + ext);
                spanString.setSpan(new UnderlineSpan(), 0, spanString.length(), 0);
                spanString.setSpan(new StyleSpan(Typeface.BOLD), 0, spanString.length(), 0);
                spanString.setSpan(new ForegroundColorSpan(Color.BLUE), 0, spanString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return spanString;
    }

    /**
     * Shows the take photo, attach image and documents menu at the tapped view, with icons forced
     * on. openCamera, openGallery and openDocuments are inherited pickers, and the chosen file
     * comes back through addMediaFile.
     */
    public void invokePicturesMenu(View v) {
        try {
            ContextThemeWrapper wrapper = new ContextThemeWrapper(context, R.style.MyPopupMenu);
            final PopupMenu popup = new PopupMenu(wrapper, v, Gravity.END);

            MenuInflater men = popup.getMenuInflater();
            men.inflate(R.menu.media_pictures_menu, popup.getMenu());
            Utils.setForceShowIcon(popup);

            popup.setOnMenuItemClickListener(menuItem -> {
                int id = menuItem.getItemId();

                if (id == R.id.take_photo) {
                    openCamera();
                } else if (id == R.id.attach_image) {
                    openGallery();
                } else if (id == R.id.documents) {
                    openDocuments();
                }
                return true;
            });
            popup.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The media type passed in is ignored. The type comes from attachmentType, which was set
     * when the attach image was tapped.
     */
    @Override
    public void addMediaFile(String path, String mediaType) {
        this.addMediaFile(path);
    }

    /**
     * Only a file that exists goes on to the confirmation dialog. A missing path is dropped
     * without a message.
     */
    private void addMediaFile(String path) {
        try {
            File file = new File(path);
            if (file.exists()) {
                this.showApprovedDialogForOtherFiles(path);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a preview of the picked file with Cancel and OK. OK stores it in mediaMap under
     * attachmentType, with server id -1, its local path and no server path, replacing any earlier
     * entry for that type, and then uploads it. Cancel discards the pick.
     */
    private void showApprovedDialogForOtherFiles(final String urlString) {
        try {
            if (tvFileName != null) {
                // Example: "/data/x/scan.jpg" shows "scan.jpg".
                String[] fileNameTokens = urlString.split("/");
                tvFileName.setVisibility(View.VISIBLE);
                tvFileName.setText(fileNameTokens[fileNameTokens.length - 1]);
            }

            final Dialog dialog = new Dialog(RSVPActivity.this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            final Rect displayRectangle = new Rect();
            final Window window = getWindow();
            window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);
            final LayoutInflater inflater = (LayoutInflater) getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE);
            final View layout = inflater.inflate(R.layout.pre_registration_document_conformation,
                    null);
            layout.setMinimumWidth((int) (displayRectangle.width() * 0.85f));
            dialog.setContentView(layout);
            dialog.setCancelable(false);
            try {
                if (dialog.getWindow() != null) {
                    dialog.getWindow()
                            .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            ImageView imageView = dialog.findViewById(R.id.imgStudent);
            MaterialTextView tvMsg = dialog.findViewById(R.id.tvUploadDocument);
            tvMsg.setText("Upload ID Proof");

            try {
                // A preview that fails to load is ignored, and the dialog then has no image tap
                // handler.
                MediaUtils.loadBitmap(imageView, urlString, ContentType.getContentType(urlString), 0L, null);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            if (urlString != null && !urlString.equalsIgnoreCase("")
                                    && !urlString.equalsIgnoreCase("null")) {
                                viewMedia(urlString, attachmentType);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            } catch (Exception ex) {

            }

            MaterialButton btnCancel = dialog.findViewById(R.id.btnCancel);
            MaterialButton btnOk = dialog.findViewById(R.id.btnSend);
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    dialog.dismiss();
                }
            });
            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // The type id is looked up by name among the document types, giving ""
                        // when none matches.
                        SpecialRequestMediaModel media = getMedia(-1, attachmentType,
                                getDocumentTypeId(attachmentType), urlString, "", "", "");
                        mediaMap.put(attachmentType, media);
                        uploadMedia(media);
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
     * Returns the live map, so callers read and change the same entries.
     */
    public SimpleArrayMap<String, SpecialRequestMediaModel> getMedia() {
        return mediaMap;
    }

    public SpecialRequestMediaModel getMedia(String documentType) {
        if (mediaMap.containsKey(documentType)) {
            return mediaMap.get(documentType);
        }
        return null;
    }

    /**
     * Returns the id of the last type whose name matches ignoring case, or "" when none matches.
     */
    private String getDocumentTypeId(String documentName) {
        String id = "";
        for (int i = 0; i < getDocumentddl().size(); i++) {
            if (getDocumentddl().get(i).getUploadDocumentType().equalsIgnoreCase(documentName)) {
                id = getDocumentddl().get(i).getUploadDocumentTypeId();
            }
        }
        return id;
    }

    /**
     * Uploads one held document when online and its local file exists. The reply comes back to
     * update with mode "UploadIDProof", which stores the server path on the entry with the same
     * local path.
     */
    private void uploadMedia(final SpecialRequestMediaModel model) {
        try {
            if (MainApplication.isInternetOn()) {
                String localFilePath = model.getLocalMediaPath();

                File file = new File(localFilePath);
                if (!file.exists()) {
                    return;
                }
                String ext = "";
                if (localFilePath.contains(".")) {
                    ext = localFilePath.substring(localFilePath.lastIndexOf("."));
                }

                MancosaUserDetails userDetails = new MancosaUserDetails(context);
                String regNumber = userDetails.getRegistrationNumber();
                // Example: type "ID Proof", registration number R, time T and ".jpg" give "RSVP_ID
                // Proof_R_T.jpg".
                String fileName = "RSVP_" + model.getDocumentType() + "_" + regNumber + "_" + System.currentTimeMillis() + ext;

                // The extra JSON sent with the file is an empty object, "{}".
                JSONObject object = new JSONObject();
                String contentType = ContentType.getContentType(localFilePath);

                MancosaUserDetails userDetail = new MancosaUserDetails(context);
                UserProfileModel profileModel = userDetail.getProfileData();
                String username = profileModel.getUserName();
                String password = profileModel.getPassword();

                mProgressBarHandler = ProgressBarHandler.show(context);

                addObserver(this);

                // Every document type is sent through the same service call, with the same mode
                // and endpoint names.
                WebserviceHandler.getInstance(this).uploadManageExcemptionsProfileMedia(username, password, fileName, contentType, localFilePath, object.toString(), "UploadIDProof", "UploadStudentIDProof/Post");
            } else {
                ProgressBarHandler.closeProgress(mProgressBarHandler);
                MainApplication.showShortToast(context, context.getString(R.string.no_internet_connection));
            }
        } catch (Exception e) {
            ProgressBarHandler.closeProgress(mProgressBarHandler);
            e.printStackTrace();
        }
    }

    /**
     * Builds a media entry whose display name equals its type name. Documents already on the
     * server are built with server id 1, and new picks with -1.
     */
    protected SpecialRequestMediaModel getMedia(int serverId, String docName, String docTypeId,
                                                String filePath,
                                                String serverImagePath,
                                                String typeOfScript,
                                                String moduleId) {
        final SpecialRequestMediaModel model = new SpecialRequestMediaModel();
        model.setDocumentServerId(serverId);
        model.setDocumentType(docName);
        model.setDocumentTypeId(docTypeId);
        model.setDocumentDisplayName(docName);
        model.setLocalMediaPath(filePath);
        model.setServerMediaPath(serverImagePath);
        model.setTypeOfScript(typeOfScript);
        model.setModuleId(moduleId);
        return model;
    }

    /**
     * Copies the address into the eight labels. Each value is prefixed with "", so a null field
     * shows as "null" and then passes the not-empty address check in isValidData.
     */
    private void bindCourierAddress(CourierDetailsModel model) {
        if (model != null) {
            try {
                tvHouseAddress.setText("" + model.getHouseOrBuildingOrFlatNumber());
                tvBuilding.setText("" + model.getBuildingName());
                tvStreet.setText("" + model.getStreetName());
                tvSuburbanArea.setText("" + model.getSuburbanOrArea());
                tvCountry.setText("" + model.getCountryName());
                tvProvince.setText("" + model.getProvinceName());
                tvCity.setText("" + model.getCity());
                tvPostalCode.setText("" + model.getPostalCode());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Reads the second reply: venues, date and session rows, prefixes and the guest limit, then
     * binds them all. A missing or empty "Guests" array leaves maxAllowedGuests as it was.
     */
    private void parseRSVPDefaultData(String result) {
        try {

            respGraduationVenuesList = JsonObjectParser.fetchGraduationVenuesDetails(result);
            // Both fields point to one list. Filtering copies rows into the shown lists, so the
            // shared source itself is not changed.
            respGraduationSessionsList = respGraduationDatesList = JsonObjectParser.fetchGraduationDateAndSessionsDetails(result);
            respPrefixesList = JsonObjectParser.fetchPrefixesDetails(result);

            JSONArray guestsArray = new JSONObject(result).optJSONArray("Guests");
            if (guestsArray != null && guestsArray.length() > 0) {
                JSONObject object = guestsArray.getJSONObject(0);
                if (JsonObjectParser.isContainsKey(object, "MaxAllowedGuests")) {
                    // getInt throws for a value that is not a number, which skips bindDefaultData
                    // for this reply.
                    maxAllowedGuests = object.getInt("MaxAllowedGuests");
                }
            }

            bindDefaultData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds the second reply: the guest, venue and title spinners, student names, documents and
     * address. It then restores the saved guest count, venue, date and session from the first
     * details row, locks those spinners, registers documents already on the server and shows the
     * saved seats.
     */
    private void bindDefaultData() {
        try {
            // The guest list is built before its saved value is selected below, and the prefixes
            // are bound before bindStudentData looks up the saved title.
            bindGuestsData();
            bindVenuesData();
            bindPrefixesList();
            bindStudentData();
            bindSupportingDocuments();

            if (selectedAddressModel != null) {
                bindCourierAddress(selectedAddressModel);
            }

            if (graduationDetailsList != null && graduationDetailsList.size() > 0) {
                final GraduationDetailsModel model = graduationDetailsList.get(0);
                if (model != null) {
                    String noOfGuests = model.getNoOfGuests();
                    if (noOfGuests != null
                            && !TextUtils.isEmpty(noOfGuests.trim())
                            && !noOfGuests.trim().equalsIgnoreCase("null")) {

                        // The saved count sets the fee lines and the guest spinner before the user
                        // changes anything.
                        selectedNoOfGuests = NumberUtil.convertToint(noOfGuests, 0);
                        Utils.selectGuestsItemByValue(spNoOfGuestsAttending, noOfGuests);
                        setAttendingFee(selectedNoOfGuests);
                    }

                    String venueId = model.getVenueId();
                    String graduationDateId = model.getGraduationDateId();
                    String sessionStartTime = model.getSessionStartTime();

                    if (venueId != null
                            && !TextUtils.isEmpty(venueId.trim())
                            && !venueId.trim().equalsIgnoreCase("null")) {

                        if (respGraduationVenuesList != null && respGraduationVenuesList.size() > 0) {
                            for (int i = 0; i < respGraduationVenuesList.size(); i++) {
                                GraduationVenuesModel venuesModel = respGraduationVenuesList.get(i);
                                if (venuesModel != null &&
                                        venueId.trim().equalsIgnoreCase(venuesModel.getVenueID())) {
                                    selectedVenueModel = venuesModel;
                                    break;
                                }
                            }
                            if (selectedVenueModel != null) {
                                selectVenueSpinner(spVenue, venueId.trim());
                                // Once restored from the record, venue, date and session are
                                // locked, so a saved RSVP keeps its sitting.
                                setEnabled(spVenue, false);
                            }
                        }
                    }

                    if (graduationDateId != null
                            && !TextUtils.isEmpty(graduationDateId.trim())
                            && !graduationDateId.trim().equalsIgnoreCase("null")) {
                        if (respGraduationDatesList != null && respGraduationDatesList.size() > 0) {
                            for (int i = 0; i < respGraduationDatesList.size(); i++) {
                                GraduationDateAndSessionsModel dateAndSessionsModel = respGraduationDatesList.get(i);
                                if (dateAndSessionsModel != null
                                        && graduationDateId.trim().equalsIgnoreCase(dateAndSessionsModel.getGraduationDateId())
                                ) {
                                    selectedDateModel = dateAndSessionsModel;
                                    break;
                                }
                            }
                            if (selectedDateModel != null) {
                                // The date is reselected by its text, because the date spinner
                                // keeps one row per date text.
                                selectGraduationDateByString(spGraduationDate, selectedDateModel.getGraduationDate());
                                setEnabled(spGraduationDate, false);
                            }
                        }
                    }

                    if (graduationDateId != null
                            && !TextUtils.isEmpty(graduationDateId.trim())
                            && !graduationDateId.trim().equalsIgnoreCase("null")) {
                        // The session row must match both the saved date id and the saved start
                        // time, ignoring case.
                        if (respGraduationSessionsList != null && respGraduationSessionsList.size() > 0) {
                            for (int i = 0; i < respGraduationSessionsList.size(); i++) {
                                GraduationDateAndSessionsModel dateAndSessionsModel = respGraduationSessionsList.get(i);
                                if (dateAndSessionsModel != null
                                        && graduationDateId.trim().equalsIgnoreCase(dateAndSessionsModel.getGraduationDateId())
                                        && sessionStartTime != null
                                        && sessionStartTime.equalsIgnoreCase(dateAndSessionsModel.getSessionStartTime())) {
                                    selectedSessionModel = dateAndSessionsModel;
                                    break;
                                }
                            }
                            if (selectedSessionModel != null) {
                                selectSessionsSpinner(spSession, graduationDateId.trim(), sessionStartTime);
                                setEnabled(spSession, false);
                            }
                        }
                    }

                    // Upload flags of "y", in any case, register the server files under the
                    // current names of the "IDProof" and "POPAY" coded types, with no local path.
                    // They then list, validate and submit as uploaded.
                    boolean isUploadedIDProof = model.getUploadedIDProof().equalsIgnoreCase("y");
                    String uploadIDProofFilePath = model.getUploadIDProofFilePath();

                    boolean isUploadedProofOfPayment = model.getUploadedProofOfPayment().equalsIgnoreCase("y");
                    String uploadProofOfPaymentFilePath = model.getUploadProofOfPaymentFilePath();

                    if (isUploadedIDProof) {
                        String documentName = "";
                        for (int i = 0; i < getDocumentddl().size(); i++) {
                            if (getDocumentddl().get(i).getUploadDocumentTypeCode().equalsIgnoreCase("IDProof")) {
                                documentName = getDocumentddl().get(i).getUploadDocumentType();
                            }
                        }
                        SpecialRequestMediaModel media = getMedia(1,
                                documentName, getDocumentTypeId(documentName),
                                "",
                                uploadIDProofFilePath, "", "");
                        mediaMap.put(documentName, media);
                    }

                    if (isUploadedProofOfPayment) {
                        String documentName = "";
                        for (int i = 0; i < getDocumentddl().size(); i++) {
                            if (getDocumentddl().get(i).getUploadDocumentTypeCode().equalsIgnoreCase("POPAY")) {
                                documentName = getDocumentddl().get(i).getUploadDocumentType();
                            }
                        }
                        SpecialRequestMediaModel media = getMedia(1,
                                documentName, getDocumentTypeId(documentName),
                                "",
                                uploadProofOfPaymentFilePath, "", "");
                        mediaMap.put(documentName, media);
                    }

                    // A letter path of "web_url" means the letter name holds a page address, shown
                    // in WebViewActivity. Otherwise a stored local copy opens directly, and the
                    // first tap downloads it.
                    tvGraduationDetails.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                if (model.getGraduationLetterPath() != null
                                        && model.getGraduationLetterPath().equalsIgnoreCase("web_url")) {
                                    String redirectUrl = model.getGraduationLetterName();
                                    Intent intent = new Intent(RSVPActivity.this.context, WebViewActivity.class);
                                    intent.putExtra("redirectUrl", redirectUrl);
                                    RSVPActivity.this.context.startActivity(intent);
                                } else if (model.getGraduationLetterLocalPath() != null
                                        && model.getGraduationLetterLocalPath().trim().length() > 0) {
                                    viewMedia(model.getGraduationLetterLocalPath(), "Document");
                                } else {

                                    mProgressBarHandler = ProgressBarHandler.show(context);
                                    MainApplication.showShortToast(context, "Downloading..");
                                    downloadMedia(model);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    updateSupportingDocsView();
                }
            }

            // Example: rows A:12 with id 101 and A:13 with id 102 give "Selected Seats: A:12,
            // A:13" and selectedSeatIds "101,102". Separators are added by index, so a null row
            // does not shift them.
            if (selectedSeatsInfoList != null && selectedSeatsInfoList.size() > 0) {
                StringBuilder builder = new StringBuilder();
                StringBuilder selectedSeatIdsBuilder = new StringBuilder();

                for (int i = 0; i < selectedSeatsInfoList.size(); i++) {
                    SelectedSeatsInfoModel model = selectedSeatsInfoList.get(i);
                    if (model != null) {
                        selectedSeatIdsBuilder.append(model.getVenueSeatListId());
                        builder.append(model.getRowName() + ":" + model.getSeatNumber());
                        if (i != selectedSeatsInfoList.size() - 1) {
                            builder.append(", ");
                            selectedSeatIdsBuilder.append(",");
                        }
                    }
                }

                selectedSeatIds = selectedSeatIdsBuilder.toString();
                if (!TextUtils.isEmpty(selectedSeatIds)) {
                    tvSelectedSeats.setVisibility(View.VISIBLE);
                    tvSelectedSeats.setText("Selected Seats: " + builder.toString().trim());

                } else {
                    tvSelectedSeats.setVisibility(View.GONE);
                    tvSelectedSeats.setText("");
                }
            } else {
                tvSelectedSeats.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Disabling also blocks clicks and dims the spinner to half opacity. Enabling restores full
     * opacity.
     */
    private void setEnabled(AppCompatSpinner spinner, boolean isEnabled) {
        spinner.setEnabled(isEnabled);
        spinner.setClickable(isEnabled);
        spinner.setAlpha(1f);
        if (!isEnabled) {
            spinner.setAlpha(0.5f);
        }
    }

    /**
     * A disabled field is dimmed to 70% opacity, and an enabled one is fully opaque.
     */
    private void setEnabled(EditText etText, boolean isEnabled) {
        etText.setEnabled(isEnabled);
        etText.setAlpha(1f);
        if (!isEnabled) {
            etText.setAlpha(0.7f);
        }
    }

    /**
     * Rebuilds prefixesList as the "Select" row plus the reply's prefixes, then installs a new
     * adapter and title listener through updatePrefixData.
     */
    private void bindPrefixesList() {
        try {
            if (prefixesList != null && prefixesList.size() > 0) {
                prefixesList.clear();
            }

            PrefixesModel prefixesModel = new PrefixesModel();
            prefixesModel.setCommonDataId("0");
            prefixesModel.setCommonDataCode("0");
            prefixesModel.setCommonData("Select");
            prefixesList.add(prefixesModel);

            if (respPrefixesList.size() > 0) {
                prefixesList.addAll(respPrefixesList);
            }

            if (prefixesList != null && prefixesList.size() > 0) {
                updatePrefixData();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds "Select" and then the counts from 0 to maxAllowedGuests, using "Guest" only for 1.
     * Example: a maximum of 2 gives Select, 0 Guests, 1 Guest, 2 Guests. The new adapter resets
     * the selection to "Select".
     */
    private void bindGuestsData() {
        try {
            if (maxAllowedGuests > 0) {
                ArrayList<String> list = new ArrayList<>();
                list.add("Select");
                for (int i = 0; i <= maxAllowedGuests; i++) {
                    if (i == 1) {
                        list.add(i + " Guest");
                    } else {
                        list.add(i + " Guests");
                    }
                }

                ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, list);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spNoOfGuestsAttending.setAdapter(adapter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests the main RSVP record with the stored credentials. Without a stored user name,
     * nothing is sent and no progress shows. When offline, a toast says so.
     */
    private void getRSVPDataFromServer() {
        try {
            if (MainApplication.isInternetOn()) {
                UserProfileDataStore profiledataStore = new UserProfileDataStore();
                final UserProfileModel userModel = profiledataStore.getProfileData(context);
                if (userModel != null && userModel.getUserName() != null
                        && userModel.getUserName().trim().length() > 0) {
                    String username = userModel.getUserName();
                    String password = userModel.getPassword();
                    JSONObject jsonObject = JsonObjectBuilder.getCommonData("RSVP");

                    mProgressBarHandler = ProgressBarHandler.show(context);

                    // Registers this activity before the call, so update receives the reply.
                    addObserver(this);

                    WebserviceHandler.getInstance(this).getRSVPData(username, password, "" + jsonObject, "RSVP");
                }
            } else {
                ProgressBarHandler.closeProgress(mProgressBarHandler);
                MainApplication.showShortToast(context, context.getString(R.string.no_internet_connection));
            }
        } catch (Exception e) {
            ProgressBarHandler.closeProgress(mProgressBarHandler);
            e.printStackTrace();
        }
    }

    /**
     * Requests the venue, date, session, prefix and guest lists. parseRSVPMainData calls it only
     * after accepting the record, so the saved choices in graduationDetailsList exist when these
     * lists are bound.
     */
    private void getRSVPDefaultDataFromServer() {
        try {
            if (MainApplication.isInternetOn()) {
                UserProfileDataStore profiledataStore = new UserProfileDataStore();
                final UserProfileModel userModel = profiledataStore.getProfileData(context);
                if (userModel != null && userModel.getUserName() != null
                        && userModel.getUserName().trim().length() > 0) {
                    String username = userModel.getUserName();
                    String password = userModel.getPassword();
                    JSONObject jsonObject = JsonObjectBuilder.getCommonData("RSVPNonmaintenance");

                    mProgressBarHandler = ProgressBarHandler.show(context);

                    addObserver(this);

                    WebserviceHandler.getInstance(this).getRSPVNonMaintainceData(username, password,
                            "" + jsonObject, "RSVPNonmaintenance");
                }
            } else {
                ProgressBarHandler.closeProgress(mProgressBarHandler);
                MainApplication.showShortToast(context, context.getString(R.string.no_internet_connection));
            }
        } catch (Exception e) {
            ProgressBarHandler.closeProgress(mProgressBarHandler);
            e.printStackTrace();
        }
    }


    /**
     * Builds the submission from the form: a header model with attendance, sitting, guests, seats,
     * title, names and upload flags, and an address model that is blank when attending.
     */
    private void sendRSVPData() {
        try {
            String noOfGuestsAttendingStr = spNoOfGuestsAttending.getSelectedItem().toString();
            String selectedVenueStr = spVenue.getSelectedItem().toString();
            String selectedDateStr = spGraduationDate.getSelectedItem().toString();
            String selectedSessionStr = spSession.getSelectedItem().toString();
            String selectedSeatsStr = tvSelectedSeats.getText().toString();
            String houseOrBuildingOrFlatNumber = tvHouseAddress.getText().toString();
            String buildingName = tvBuilding.getText().toString();
            String streetName = tvStreet.getText().toString();
            String suburbanOrArea = tvSuburbanArea.getText().toString();
            String selectedCountryStr = tvCountry.getText().toString();
            String selectedProvinceStr = tvProvince.getText().toString();
            String selectedCityStr = tvCity.getText().toString();
            String postalCode = tvPostalCode.getText().toString();
            String selectedTitleStr = spTitle.getSelectedItem().toString();
            String firstName = etFirstName.getText().toString();
            String surname = etSurname.getText().toString();


            String rsvpType = "";
            String isAttending = "";
            String attendingButtonText = "";
            int checkedId = rgAttending.getCheckedRadioButtonId();
            // Attending sends type "A" and flag "Y", and any other checked label sends "N" and
            // "N". With nothing checked, both are empty strings.
            if (checkedId >= 0) {
                attendingButton = (RadioButton) findViewById(checkedId);
                String buttonText = attendingButton.getText().toString().trim();
                attendingButtonText = buttonText;
                if (buttonText.equals("Attending")) {
                    rsvpType = "A";
                    isAttending = "Y";
                } else {
                    rsvpType = "N";
                    isAttending = "N";
                }
            }

            final RSVPModel rsvpModel = new RSVPModel();

            if (graduationDetailsList != null && graduationDetailsList.size() > 0) {
                rsvpModel.setStudentGraduationId(graduationDetailsList.get(0).getStudentGraduationId());
            } else {
                rsvpModel.setStudentGraduationId("0");
            }
            rsvpModel.setRsvpType(rsvpType);
            rsvpModel.setVenueId(selectedVenueModel != null ? selectedVenueModel.getVenueID() : "0");

            // The date id and registration time are sent only for Attending with a chosen session.
            // Otherwise they are "0" and "".
            if (attendingButtonText.equals("Attending") && selectedSessionModel != null) {
                rsvpModel.setGraduationDateId(selectedSessionModel.getGraduationDateId());
                rsvpModel.setGraduationRegistrationTime(graduationDetailsList.get(0).getGraduationRegistrationTime());
            } else {
                rsvpModel.setGraduationDateId("0");
                rsvpModel.setGraduationRegistrationTime("");
            }
            rsvpModel.setIsAttending(isAttending);

            String noOfGuests = "0";
            if (!noOfGuestsAttendingStr.equalsIgnoreCase("Select")) {
                if (noOfGuestsAttendingStr.contains(" ")) {
                    String[] guestStr = noOfGuestsAttendingStr.split(" ");
                    noOfGuests = guestStr[0];
                }
            }
            // Zero guests clears the seat ids, so no seats are ever sent without guests.
            if (noOfGuests.equalsIgnoreCase("0")) {
                selectedSeatIds = "";
            }
            rsvpModel.setNoOfGuests(noOfGuests);
            rsvpModel.setGraduationSeatIds(selectedSeatIds);

            rsvpModel.setPrefixId(selectedPrefixModel.getCommonDataId());
            rsvpModel.setSurname(surname);
            rsvpModel.setFirstName(firstName);

            String isUploadedProofOfPayment = "N";
            String proofOfPaymentDocumentOriginalName = "";
            String proofOfPaymentDocumentCurrentName = "";
            String proofOfPaymentFilePath = "";

            String isUploadedIDProof = "N";
            String idProofDocumentOriginalName = "";
            String idProofDocumentCurrentName = "";
            String idProofFilePath = "";

            rsvpModel.setUploadedProofOfPayment(isUploadedProofOfPayment);
            rsvpModel.setUploadProofOfPaymentDocumentOriginalName(proofOfPaymentDocumentOriginalName);
            rsvpModel.setUploadProofOfPaymentDocumentCurrentName(proofOfPaymentDocumentCurrentName);
            rsvpModel.setUploadProofOfPaymentFilePath(proofOfPaymentFilePath);

            rsvpModel.setUploadedIDProof(isUploadedIDProof);
            rsvpModel.setUploadIDProofDocumentOriginalName(idProofDocumentOriginalName);
            rsvpModel.setUploadIDProofDocumentCurrentName(idProofDocumentCurrentName);
            rsvpModel.setUploadIDProofFilePath(idProofFilePath);

            // Only entries with a server path count. The type is matched by code or by its shown
            // name, and a later entry of the same kind overwrites an earlier one.
            SimpleArrayMap<String, SpecialRequestMediaModel> media = getMedia();
            for (int i = 0; i < media.size(); i++) {
                SpecialRequestMediaModel mediaModel = media.valueAt(i);
                String serverPath = mediaModel.getServerMediaPath();
                if (TextUtils.isEmpty(serverPath) || serverPath.equalsIgnoreCase("null")) {
                    continue;
                }
                if (mediaModel.getDocumentType().equalsIgnoreCase("POPAY") || mediaModel.getDocumentType().equalsIgnoreCase("Proof of Payments")) {
                    rsvpModel.setUploadedProofOfPayment("Y");
                    rsvpModel.setUploadProofOfPaymentDocumentOriginalName(mediaModel.getDocumentDisplayName());
                    rsvpModel.setUploadProofOfPaymentDocumentCurrentName(mediaModel.getDocumentDisplayName());
                    rsvpModel.setUploadProofOfPaymentFilePath(mediaModel.getServerMediaPath());
                }

                if (mediaModel.getDocumentType().equalsIgnoreCase("IDProof") || mediaModel.getDocumentType().equalsIgnoreCase("ID Proof")) {
                    rsvpModel.setUploadedIDProof("Y");
                    rsvpModel.setUploadIDProofDocumentOriginalName(mediaModel.getDocumentDisplayName());
                    rsvpModel.setUploadIDProofDocumentCurrentName(mediaModel.getDocumentDisplayName());
                    rsvpModel.setUploadIDProofFilePath(mediaModel.getServerMediaPath());
                }
            }

            final CourierDetailsModel addressModel = new CourierDetailsModel();
            // Attending sends an empty address. Not attending sends the label texts together with
            // the country, province and city ids of selectedAddressModel.
            if (attendingButtonText.equals("Attending")) {
                addressModel.setHouseOrBuildingOrFlatNumber("");
                addressModel.setBuildingName("");
                addressModel.setStreetName("");
                addressModel.setSuburbanOrArea("");
                addressModel.setCountryId("");
                addressModel.setProvinceId("");
                addressModel.setCityId("");
                addressModel.setPostalCode("");
            } else {
                addressModel.setHouseOrBuildingOrFlatNumber(houseOrBuildingOrFlatNumber);
                addressModel.setBuildingName(buildingName);
                addressModel.setStreetName(streetName);
                addressModel.setSuburbanOrArea(suburbanOrArea);
                addressModel.setCountryId(selectedAddressModel.getCountryId());
                addressModel.setProvinceId(selectedAddressModel.getProvinceId());
                addressModel.setCityId(selectedAddressModel.getCityId());
                addressModel.setPostalCode(postalCode);
            }

            sendDataToServer(rsvpModel, addressModel);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Wraps the two models as {"Datanames": "HeaderDetails,Address", "HeaderDetails": header,
     * "Address": [address]} and posts them with the stored credentials. When offline, a toast is
     * shown and nothing is sent.
     */
    private void sendDataToServer(RSVPModel model, CourierDetailsModel courierDetailsModel) {
        try {
            if (MainApplication.isInternetOn()) {

                addObserver(this);
                JSONObject jsonHeader = JsonObjectBuilder.getRSVPData(model);
                JSONObject jsonAddress = JsonObjectBuilder.getAddressData(courierDetailsModel);

                JSONArray jsonArray = new JSONArray();
                jsonArray.put(jsonAddress);
                JSONObject mainJsonObject = new JSONObject();
                mainJsonObject.put("Datanames", "HeaderDetails,Address");

                mainJsonObject.put("HeaderDetails", jsonHeader);
                mainJsonObject.put("Address", jsonArray);
                UserProfileDataStore userProfileDataStore = new UserProfileDataStore();
                UserProfileModel profileDataModel = userProfileDataStore.getProfileData(this);
                String username = profileDataModel.getUserName().toString().trim();
                String password = profileDataModel.getPassword().toString().trim();
                mProgressBarHandler = ProgressBarHandler.show(this);

                try {
                    WebserviceHandler.getInstance(this).sendRSVPDetails(username, password, mainJsonObject.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                Toast.makeText(this, "Network Connection Not Available.", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Marks each unset field among guests, venue, date and session with the error background and
     * scrolls to the first one. Returns false if any check failed or an exception was thrown.
     */
    private boolean isValidForSeatSelection() {
        boolean isValid = true;
        try {

            ArrayList<View> alFileds = new ArrayList<>();
            String noOfGuestsAttending = spNoOfGuestsAttending.getSelectedItem().toString();
            if (TextUtils.isEmpty(noOfGuestsAttending) || noOfGuestsAttending.equalsIgnoreCase("Select")) {
                spNoOfGuestsAttending.setBackgroundResource(R.drawable.spinner_error_background);
                alFileds.add(spNoOfGuestsAttending);
                isValid = false;
            }

            String selectedVenue = spVenue.getSelectedItem().toString();
            // Venue, date and session are rejected when their text is empty or "0".
            if (TextUtils.isEmpty(selectedVenue) || selectedVenue.equalsIgnoreCase("0")) {
                spVenue.setBackgroundResource(R.drawable.spinner_error_background);
                alFileds.add(spVenue);
                isValid = false;
            }

            String selectedDate = spGraduationDate.getSelectedItem().toString();
            if (TextUtils.isEmpty(selectedDate) || selectedDate.equalsIgnoreCase("0")) {
                spGraduationDate.setBackgroundResource(R.drawable.spinner_error_background);
                alFileds.add(spGraduationDate);
                isValid = false;
            }

            String selectedSession = spSession.getSelectedItem().toString();
            if (TextUtils.isEmpty(selectedSession) || selectedSession.equalsIgnoreCase("0")) {
                spSession.setBackgroundResource(R.drawable.spinner_error_background);
                alFileds.add(spSession);
                isValid = false;
            }


            if (alFileds.size() > 0) {
                Utils.focusOnView(scrollView, alFileds.get(0));
                if (alFileds.get(0) instanceof EditText) {
                    alFileds.get(0).requestFocus();
                }
            }
        } catch (Exception e) {
            isValid = false;
            e.printStackTrace();
        }
        return isValid;
    }

    /**
     * Checks the form for the chosen attendance. Attending needs venue, date, session and, with
     * guests, seats. Not attending needs all eight address lines. Title and both names are always
     * needed. The document checks run only once everything else passes, so at most one document
     * toast shows.
     */
    private boolean isValidData() {
        boolean isValid = true;
        try {

            ArrayList<View> alFileds = new ArrayList<>();
            int checkedId = rgAttending.getCheckedRadioButtonId();

            if (checkedId >= 0) {
                attendingButton = (RadioButton) findViewById(checkedId);
                String buttonText = attendingButton.getText().toString().trim();

                if (buttonText.equals("Attending")) {
                    spNoOfGuestsAttending.getSelectedItem().toString();
                    String selectedVenue = spVenue.getSelectedItem().toString();
                    if (TextUtils.isEmpty(selectedVenue) || selectedVenue.equalsIgnoreCase("0")) {
                        spVenue.setBackgroundResource(R.drawable.spinner_error_background);
                        alFileds.add(spVenue);
                        isValid = false;
                    }

                    String selectedDate = spGraduationDate.getSelectedItem().toString();
                    if (TextUtils.isEmpty(selectedDate) || selectedDate.equalsIgnoreCase("0")) {
                        spGraduationDate.setBackgroundResource(R.drawable.spinner_error_background);
                        alFileds.add(spGraduationDate);
                        isValid = false;
                    }

                    String selectedSession = spSession.getSelectedItem().toString();
                    if (TextUtils.isEmpty(selectedSession) || selectedSession.equalsIgnoreCase("0")) {
                        spSession.setBackgroundResource(R.drawable.spinner_error_background);
                        alFileds.add(spSession);
                        isValid = false;
                    }
                    String selectedSeats = tvSelectedSeats.getText().toString();
                    int selectedVisibility = tvSelectedSeats.getVisibility();

                    if (selectedNoOfGuests > 0) {
                        if (isAllowedToSelectSeats) {
                            // With seat selection allowed and at least one guest, submission needs
                            // a seat summary that is visible and non-empty, and chosen seat ids.
                            if (!(selectedVisibility == View.VISIBLE
                                    && !TextUtils.isEmpty(selectedSeats)
                                    && !TextUtils.isEmpty(selectedSeatIds))) {
                                alFileds.add(tvSelectedSeats);
                                Toast.makeText(context, "Please Select Seats", Toast.LENGTH_SHORT).show();
                                isValid = false;
                            }

                        }
                    }

                } else {
                    // The address labels are filled only from the courier record or the edit
                    // screen, so an empty label means no value came back for it.
                    String tvHouseAddressStr = tvHouseAddress.getText().toString();
                    if (TextUtils.isEmpty(tvHouseAddressStr)) {
                        tvHouseAddress.setBackgroundResource(R.drawable.error_style);
                        alFileds.add(tvHouseAddress);
                        isValid = false;
                    }

                    String tvBuildingStr = tvBuilding.getText().toString();
                    if (TextUtils.isEmpty(tvBuildingStr)) {
                        tvBuilding.setBackgroundResource(R.drawable.error_style);
                        alFileds.add(tvBuilding);
                        isValid = false;
                    }

                    String tvStreetStr = tvStreet.getText().toString();
                    if (TextUtils.isEmpty(tvStreetStr)) {
                        tvStreet.setBackgroundResource(R.drawable.error_style);
                        alFileds.add(tvStreet);
                        isValid = false;
                    }

                    String tvSuburbanAreaStr = tvSuburbanArea.getText().toString();
                    if (TextUtils.isEmpty(tvSuburbanAreaStr)) {
                        tvSuburbanArea.setBackgroundResource(R.drawable.error_style);
                        alFileds.add(tvSuburbanArea);
                        isValid = false;
                    }

                    String tvCountryStr = tvCountry.getText().toString();
                    if (TextUtils.isEmpty(tvCountryStr)) {
                        tvCountry.setBackgroundResource(R.drawable.error_style);
                        alFileds.add(tvCountry);
                        isValid = false;
                    }

                    String tvProvinceStr = tvProvince.getText().toString();
                    if (TextUtils.isEmpty(tvProvinceStr)) {
                        tvProvince.setBackgroundResource(R.drawable.error_style);
                        alFileds.add(tvProvince);
                        isValid = false;
                    }

                    String tvCityStr = tvCity.getText().toString();
                    if (TextUtils.isEmpty(tvCityStr)) {
                        tvCity.setBackgroundResource(R.drawable.error_style);
                        alFileds.add(tvCity);
                        isValid = false;
                    }

                    String tvPostalCodeStr = tvPostalCode.getText().toString();
                    if (TextUtils.isEmpty(tvPostalCodeStr)) {
                        tvPostalCode.setBackgroundResource(R.drawable.error_style);
                        alFileds.add(tvPostalCode);
                        isValid = false;
                    }
                }
            } else {
                // With no button checked, the whole group gets the error background.
                rgAttending.setBackgroundResource(R.drawable.error_style);
                alFileds.add(rgAttending);
                isValid = false;
            }

            String selectedTitleStr = spTitle.getSelectedItem().toString();
            // The title is rejected when it reads "Select" or "0", ignoring case.
            if (selectedTitleStr.equalsIgnoreCase("Select") || selectedTitleStr.equalsIgnoreCase("0")) {
                spTitle.setBackgroundResource(R.drawable.spinner_error_background);
                alFileds.add(spTitle);
                isValid = false;
            }

            String firstName = etFirstName.getText().toString();
            if (TextUtils.isEmpty(firstName)) {
                etFirstName.setBackgroundResource(R.drawable.error_style);
                alFileds.add(etFirstName);
                isValid = false;
            }

            String surname = etSurname.getText().toString();
            if (TextUtils.isEmpty(surname)) {
                etSurname.setBackgroundResource(R.drawable.error_style);
                alFileds.add(etSurname);
                isValid = false;
            }

            // A document counts only once its upload has given it a server path.
            boolean isUploadProof = false;
            boolean isUploadIDProof = false;
            SimpleArrayMap<String, SpecialRequestMediaModel> media = getMedia();
            for (int i = 0; i < media.size(); i++) {
                SpecialRequestMediaModel mediaModel = media.valueAt(i);
                String serverPath = mediaModel.getServerMediaPath();
                if (TextUtils.isEmpty(serverPath) || serverPath.equalsIgnoreCase("null")) {
                    continue;
                }
                if (mediaModel.getDocumentType().equalsIgnoreCase("POPAY")
                        || mediaModel.getDocumentType().equalsIgnoreCase("Proof of Payments")) {
                    isUploadProof = true;
                }

                if (mediaModel.getDocumentType().equalsIgnoreCase("IDProof")
                        || mediaModel.getDocumentType().equalsIgnoreCase("ID Proof")) {
                    isUploadIDProof = true;
                }
            }


            AppCompatSpinner docTypeSpinner = findViewById(R.id.spDocumentType);

            boolean isAttending = isStudentAttending();
            boolean isUpdated = isUpdateProfileDetails();

            // Proof of payment is required when attending with more than 2 guests, the same
            // threshold as the fee.
            if (isAttending && selectedNoOfGuests > 2) {
                if (isValid && !isUploadProof) {
                    alFileds.add(docTypeSpinner);
                    docTypeSpinner.setBackgroundResource(R.drawable.spinner_error_background);
                    isValid = false;
                    Toast.makeText(context, "Please Upload Proof of Payment", Toast.LENGTH_SHORT).show();
                }
            }
            // ID proof is required whenever the title or either name differs from the record.
            if (isUpdated) {
                if (isValid && !isUploadIDProof) {
                    alFileds.add(docTypeSpinner);
                    docTypeSpinner.setBackgroundResource(R.drawable.spinner_error_background);
                    isValid = false;
                    Toast.makeText(context, "Please Upload ID Proof", Toast.LENGTH_SHORT).show();
                }
            }

            // Scrolls to the first failing view. Only EditText fields also take focus.
            if (alFileds.size() > 0) {
                Utils.focusOnView(scrollView, alFileds.get(0));
                if (alFileds.get(0) instanceof EditText) {
                    alFileds.get(0).requestFocus();
                }
            }
        } catch (Exception e) {
            isValid = false;
            e.printStackTrace();
        }
        return isValid;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Handles the title, venue, date and session spinners registered in setUI, told apart by view
     * id.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

        switch (adapterView.getId()) {

            // Placeholder ids leave the previous title in place. Once updatePrefixData gives
            // spTitle its own listener, this case no longer runs for it.
            case R.id.spTitle:
                try {
                    String commonDataId = prefixesAdapter.getSelectedObject(i).getCommonDataId();

                    if (!TextUtils.isEmpty(commonDataId)
                            && !commonDataId.equalsIgnoreCase("null")
                            && !commonDataId.equalsIgnoreCase("Select")
                            && !commonDataId.equalsIgnoreCase("0")) {
                        PrefixesModel prefixesModel = prefixesAdapter.getSelectedObject(i);
                        if (prefixesModel != null) {
                            selectedPrefixModel = prefixesModel;
                        }
                    }
                    Utils.changeSpinnerBackground(spTitle);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;


            // A real venue resets the date list to its placeholder and refills it with that
            // venue's dates. The placeholder resets both dates and sessions to their placeholders.
            case R.id.spVenue:
                try {
                    String venueID = venuesAdapter.getSelectedObject(i).getVenueID();
                    if (!TextUtils.isEmpty(venueID)
                            && !venueID.equalsIgnoreCase("null")
                            && !venueID.equalsIgnoreCase("Select")
                            && !venueID.equalsIgnoreCase("0")) {
                        GraduationVenuesModel venuesModel = venuesAdapter.getSelectedObject(i);
                        if (venuesModel != null) {
                            selectedVenueModel = venuesModel;
                            String seltdVenueId = selectedVenueModel.getVenueID();

                            if (seltdVenueId != null && !seltdVenueId.equalsIgnoreCase("0")) {

                                if (graduationDatesList != null && graduationDatesList.size() > 0) {
                                    graduationDatesList.clear();
                                }
                                GraduationDateAndSessionsModel dateModel = new GraduationDateAndSessionsModel();
                                dateModel.setGraduationDateId("0");
                                dateModel.setVenueId("0");
                                dateModel.setGraduationDate("Select");
                                graduationDatesList.add(dateModel);

                                // parseInt throws on a venue id that is not a number. The catch
                                // then leaves the date list holding only its placeholder.
                                bindGraduationDates(Integer.parseInt(seltdVenueId));
                            }
                        }
                    } else {

                        if (graduationDatesList != null && graduationDatesList.size() > 0) {
                            graduationDatesList.clear();
                        }
                        GraduationDateAndSessionsModel dateModel = new GraduationDateAndSessionsModel();
                        dateModel.setGraduationDateId("0");
                        dateModel.setVenueId("0");
                        dateModel.setGraduationDate("Select");
                        graduationDatesList.add(dateModel);

                        datesAdapter = new GraduationDatesAdapter(context, graduationDatesList);
                        spGraduationDate.setAdapter(datesAdapter);


                        if (graduationSessionsList != null && graduationSessionsList.size() > 0) {
                            graduationSessionsList.clear();
                        }
                        GraduationDateAndSessionsModel sessionModel = new GraduationDateAndSessionsModel();
                        sessionModel.setGraduationDateId("0");
                        sessionModel.setVenueId("0");
                        sessionModel.setGraduationDate("Select");
                        sessionModel.setSessionStartTime("");
                        graduationSessionsList.add(sessionModel);
                        sessionsAdapter = new GraduationSessionsAdapter(context, graduationSessionsList);
                        spSession.setAdapter(sessionsAdapter);
                    }

                    Utils.changeSpinnerBackground(spVenue);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;


            // A real date resets the session list to its placeholder and refills it through
            // bindSessionData. The placeholder resets the sessions to the placeholder alone.
            case R.id.spGraduationDate:
                try {
                    String graduationDateId = datesAdapter.getSelectedObject(i).getGraduationDateId();
                    if (!TextUtils.isEmpty(graduationDateId)
                            && !graduationDateId.equalsIgnoreCase("null")
                            && !graduationDateId.equalsIgnoreCase("Select")
                            && !graduationDateId.equalsIgnoreCase("0")) {
                        GraduationDateAndSessionsModel dateAndSessionsModel = datesAdapter.getSelectedObject(i);
                        if (dateAndSessionsModel != null) {
                            selectedDateModel = dateAndSessionsModel;
                            String seltdDateId = selectedDateModel.getGraduationDateId();

                            if (seltdDateId != null && !seltdDateId.equalsIgnoreCase("0")) {
                                if (graduationSessionsList != null && graduationSessionsList.size() > 0) {
                                    graduationSessionsList.clear();
                                }
                                GraduationDateAndSessionsModel sessionsModel = new GraduationDateAndSessionsModel();
                                sessionsModel.setGraduationDateId("0");
                                sessionsModel.setVenueId("0");
                                sessionsModel.setGraduationDate("Select");
                                sessionsModel.setSessionStartTime("");
                                graduationSessionsList.add(sessionsModel);

                                bindSessionData();
                            }
                        }
                    } else {
                        if (graduationSessionsList != null && graduationSessionsList.size() > 0) {
                            graduationSessionsList.clear();
                        }
                        GraduationDateAndSessionsModel sessionModel = new GraduationDateAndSessionsModel();
                        sessionModel.setGraduationDateId("0");
                        sessionModel.setVenueId("0");
                        sessionModel.setGraduationDate("Select");
                        sessionModel.setSessionStartTime("");
                        graduationSessionsList.add(sessionModel);
                        sessionsAdapter = new GraduationSessionsAdapter(context, graduationSessionsList);
                        spSession.setAdapter(sessionsAdapter);
                    }
                    Utils.changeSpinnerBackground(spGraduationDate);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;


            // Shows the session's registration start, end and reporting times. A missing or "null"
            // time, or the placeholder session, leaves just the label text.
            case R.id.spSession:
                try {
                    String graduationDateId = sessionsAdapter.getSelectedObject(i).getGraduationDateId();
                    String registrationStartTime = "Registration Start Time: ";
                    String registrationEndTime = "Registration End Time: ";
                    String reportingTime = "Reporting Time: ";

                    if (!TextUtils.isEmpty(graduationDateId)
                            && !graduationDateId.equalsIgnoreCase("null")
                            && !graduationDateId.equalsIgnoreCase("Select")
                            && !graduationDateId.equalsIgnoreCase("0")) {
                        GraduationDateAndSessionsModel dateAndSessionsModel = sessionsAdapter.getSelectedObject(i);
                        if (dateAndSessionsModel != null) {
                            selectedSessionModel = dateAndSessionsModel;
                            if (selectedSessionModel.getRegistrationStartTime() != null
                                    && !selectedSessionModel.getRegistrationStartTime().equalsIgnoreCase("null")) {
                                registrationStartTime = "Registration Start Time: " + selectedSessionModel.getRegistrationStartTime();
                            }
                            if (selectedSessionModel.getRegistrationEndTime() != null
                                    && !selectedSessionModel.getRegistrationEndTime().equalsIgnoreCase("null")) {
                                registrationEndTime = "Registration End Time: " + selectedSessionModel.getRegistrationEndTime();
                            }
                            if (selectedSessionModel.getReportingTime() != null
                                    && !selectedSessionModel.getReportingTime().equalsIgnoreCase("null")) {
                                reportingTime = "Reporting Time: " + selectedSessionModel.getReportingTime();
                            }
                        }
                    }
                    tvRegistrationStartTime.setText(registrationStartTime);
                    tvRegistrationEndTime.setText(registrationEndTime);
                    tvReportingTime.setText(reportingTime);
                    Utils.changeSpinnerBackground(spSession);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Rebuilds the venue list from the reply. The adapter is replaced only when the reply held
     * venues.
     */
    private void bindVenuesData() {
        try {
            clearVenuesData();
            if (respGraduationVenuesList.size() > 0) {
                graduationVenuesList.addAll(respGraduationVenuesList);
            }

            if (respGraduationVenuesList != null && respGraduationVenuesList.size() > 0) {
                updateVenuesData();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Leaves only the placeholder venue, with ids "0" and the text "Select".
     */
    private void clearVenuesData() {
        try {
            if (graduationVenuesList != null && graduationVenuesList.size() > 0) {
                graduationVenuesList.clear();
            }

            GraduationVenuesModel venuesModel = new GraduationVenuesModel();
            venuesModel.setVenueID("0");
            venuesModel.setVenueTypeID("0");
            venuesModel.setVenueCode("Select");
            venuesModel.setVenue("Select");
            graduationVenuesList.add(venuesModel);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Installs a new adapter, which resets the selection to the placeholder. When isAutoBind is
     * set, it also posts a reselection of the stored venue.
     */
    public void updateVenuesData() {
        try {
            if (graduationVenuesList != null && graduationVenuesList.size() > 0) {
                venuesAdapter = new GraduationVenuesAdapter(context, graduationVenuesList);
                spVenue.setAdapter(venuesAdapter);
            }

            if (isAutoBind) {
                try {
                    if (selectedVenueModel != null) {
                        final String venueId = selectedVenueModel.getVenueID();
                        if (venueId != null && !venueId.equalsIgnoreCase("0")) {
                            // post queues the selection on the spinner's message queue, so it runs
                            // after the current binding code returns.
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
     * Finds the venue by numeric id and selects it, then refills the date and session lists with
     * every response row, unfiltered, each behind its placeholder. Example: id "07" matches "7".
     * When the position changes, the selection is reported to onItemSelected, whose venue case
     * rebuilds the dates filtered by venue.
     */
    private void selectVenueSpinner(Spinner spinner, String venueId) {
        try {
            if (venuesAdapter != null) {
                for (int i = 0; i < venuesAdapter.getCount(); i++) {
                    GraduationVenuesModel venuesModel = venuesAdapter.getSelectedObject(i);
                    if (Integer.parseInt(venuesModel.getVenueID()) == Integer.parseInt(venueId)) {
                        spinner.setSelection(i);
                        selectedVenueModel = venuesModel;

                        String seltdVenueId = selectedVenueModel.getVenueID();

                        if (seltdVenueId != null && !seltdVenueId.equalsIgnoreCase("0")) {

                            if (graduationDatesList != null && graduationDatesList.size() > 0) {
                                graduationDatesList.clear();
                            }
                            GraduationDateAndSessionsModel dateModel = new GraduationDateAndSessionsModel();
                            dateModel.setGraduationDateId("0");
                            dateModel.setVenueId("0");
                            dateModel.setGraduationDate("Select");
                            graduationDatesList.add(dateModel);

                            if (respGraduationDatesList != null && respGraduationDatesList.size() > 0) {
                                graduationDatesList.addAll(respGraduationDatesList);
                            }

                            if (graduationDatesList != null && graduationDatesList.size() > 0) {
                                datesAdapter = new GraduationDatesAdapter(context, graduationDatesList);
                                spGraduationDate.setAdapter(datesAdapter);
                            }


                            if (graduationSessionsList != null && graduationSessionsList.size() > 0) {
                                graduationSessionsList.clear();
                            }
                            GraduationDateAndSessionsModel sessionModel = new GraduationDateAndSessionsModel();
                            sessionModel.setGraduationDateId("0");
                            sessionModel.setVenueId("0");
                            sessionModel.setGraduationDate("Select");
                            sessionModel.setSessionStartTime("");
                            graduationSessionsList.add(sessionModel);


                            if (respGraduationSessionsList != null && respGraduationSessionsList.size() > 0) {
                                graduationSessionsList.addAll(respGraduationSessionsList);
                            }

                            if (graduationSessionsList != null && graduationSessionsList.size() > 0) {
                                sessionsAdapter = new GraduationSessionsAdapter(context, graduationSessionsList);
                                spSession.setAdapter(sessionsAdapter);
                            }
                        }
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps the response rows for the given venue, one per date text. The HashMap keyed by date
     * text drops duplicates, the last row seen for a text wins, and the order of its values is not
     * defined. Example: two sessions on the same date give a single date row.
     */
    private void bindGraduationDates(int venueID) {
        try {
            clearGraduationDates();

            HashMap<String, GraduationDateAndSessionsModel> mapDate = new HashMap<>();
            if (respGraduationDatesList != null && respGraduationDatesList.size() > 0) {
                for (int i = 0; i < respGraduationDatesList.size(); i++) {
                    GraduationDateAndSessionsModel dateAndSessionsModel = respGraduationDatesList.get(i);
                    if (dateAndSessionsModel != null) {
                        if (venueID == Integer.parseInt(dateAndSessionsModel.getVenueId())) {
                            mapDate.put(dateAndSessionsModel.getGraduationDate(), dateAndSessionsModel);
                        }
                    }
                }
            }
            if (mapDate.size() > 0) {
                graduationDatesList.addAll(mapDate.values());
            }

            if (graduationDatesList != null && graduationDatesList.size() > 0) {
                updateGraduationDatesData();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Leaves only the placeholder date, with ids "0" and the text "Select".
     */
    private void clearGraduationDates() {
        try {
            if (graduationDatesList != null && graduationDatesList.size() > 0) {
                graduationDatesList.clear();
            }

            GraduationDateAndSessionsModel dateModel = new GraduationDateAndSessionsModel();
            dateModel.setGraduationDateId("0");
            dateModel.setVenueId("0");
            dateModel.setGraduationDate("Select");
            graduationDatesList.add(dateModel);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Installs a new adapter and, when isAutoBind is set, posts a reselection of the stored date
     * by its text.
     */
    public void updateGraduationDatesData() {
        try {
            if (graduationDatesList != null && graduationDatesList.size() > 0) {
                datesAdapter = new GraduationDatesAdapter(context, graduationDatesList);
                spGraduationDate.setAdapter(datesAdapter);
            }

            if (isAutoBind) {
                try {
                    if (selectedDateModel != null) {
                        final String graduationDateId = selectedDateModel.getGraduationDateId();
                        if (graduationDateId != null && !graduationDateId.equalsIgnoreCase("0")) {
                            spGraduationDate.post(new Runnable() {
                                @Override
                                public void run() {
                                    selectGraduationDateByString(spGraduationDate, selectedDateModel.getGraduationDate());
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
     * Selects the first row whose id equals graduationDateId as a number.
     */
    private void selectGraduationDatesSpinner(Spinner spinner, String graduationDateId) {
        try {
            if (datesAdapter != null) {
                for (int i = 0; i < datesAdapter.getCount(); i++) {
                    GraduationDateAndSessionsModel dateAndSessionsModel = datesAdapter.getSelectedObject(i);
                    if (Integer.parseInt(dateAndSessionsModel.getGraduationDateId()) == Integer.parseInt(graduationDateId)) {
                        spinner.setSelection(i);
                        selectedDateModel = dateAndSessionsModel;
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Selects the first row whose date text equals dateString, ignoring case. The placeholder's
     * text is "Select", so passing "Select" selects the placeholder.
     */
    private void selectGraduationDateByString(Spinner spinner, String dateString) {
        try {
            if (datesAdapter != null) {
                for (int i = 0; i < datesAdapter.getCount(); i++) {
                    GraduationDateAndSessionsModel dateAndSessionsModel = datesAdapter.getSelectedObject(i);
                    if (dateAndSessionsModel.getGraduationDate().equalsIgnoreCase(dateString)) {
                        spinner.setSelection(i);
                        selectedDateModel = dateAndSessionsModel;
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sessions are the response rows whose venue id matches the chosen venue and whose graduation
     * date text equals that of the date row kept in the date spinner, so every session of that
     * date is listed although the date spinner keeps only one row per date text.
     */
    private void bindSessionData() {
        try {
            clearSessionsData();

            ArrayList<GraduationDateAndSessionsModel> dateAndSessionsList = new ArrayList<>();
            if (respGraduationSessionsList != null && respGraduationSessionsList.size() > 0) {
                for (int i = 0; i < respGraduationSessionsList.size(); i++) {
                    GraduationDateAndSessionsModel dateAndSessionsModel = respGraduationSessionsList.get(i);
                    // Both the selected venue and the selected date must be set. Otherwise no row
                    // is added and the list keeps only its placeholder.
                    if (selectedVenueModel != null
                            && dateAndSessionsModel != null
                            && dateAndSessionsModel.getVenueId().equalsIgnoreCase(selectedVenueModel.getVenueID())) {
                        if (selectedDateModel != null && dateAndSessionsModel != null
                                && dateAndSessionsModel.getGraduationDate().equalsIgnoreCase(selectedDateModel.getGraduationDate())) {
                            dateAndSessionsList.add(dateAndSessionsModel);
                        }
                    }
                }
            }
            if (dateAndSessionsList.size() > 0) {
                graduationSessionsList.addAll(dateAndSessionsList);
            }

            if (graduationSessionsList != null && graduationSessionsList.size() > 0) {
                updateSessionsData();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Leaves only the placeholder session, with ids "0" and an empty start time.
     */
    private void clearSessionsData() {
        try {
            if (graduationSessionsList != null && graduationSessionsList.size() > 0) {
                graduationSessionsList.clear();
            }

            GraduationDateAndSessionsModel dateModel = new GraduationDateAndSessionsModel();
            dateModel.setGraduationDateId("0");
            dateModel.setVenueId("0");
            dateModel.setGraduationDate("Select");
            dateModel.setSessionStartTime("");
            graduationSessionsList.add(dateModel);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Installs a new adapter. When isAutoBind is set, it posts a reselection that matches only the
     * stored session's date id, so with several sessions on that date the first one is chosen.
     */
    public void updateSessionsData() {
        try {
            if (graduationSessionsList != null && graduationSessionsList.size() > 0) {
                sessionsAdapter = new GraduationSessionsAdapter(context, graduationSessionsList);
                spSession.setAdapter(sessionsAdapter);
            }
            if (isAutoBind) {
                try {
                    if (selectedSessionModel != null) {
                        final String graduationDateId = selectedSessionModel.getGraduationDateId();
                        if (graduationDateId != null && !graduationDateId.equalsIgnoreCase("0")) {
                            spSession.post(new Runnable() {
                                @Override
                                public void run() {
                                    selectSessionsSpinner(spSession, graduationDateId);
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
     * Example: rows with date id 12 at 09:00 and at 14:00. This form picks the 09:00 row, while
     * the three-argument form given "14:00" picks the other.
     */
    private void selectSessionsSpinner(Spinner spinner, String graduationDateId) {
        try {
            if (sessionsAdapter != null) {
                for (int i = 0; i < sessionsAdapter.getCount(); i++) {
                    GraduationDateAndSessionsModel dateAndSessionsModel = sessionsAdapter.getSelectedObject(i);
                    if (Integer.parseInt(dateAndSessionsModel.getGraduationDateId()) == Integer.parseInt(graduationDateId)) {
                        spinner.setSelection(i);
                        selectedSessionModel = dateAndSessionsModel;
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Selects the first row whose date id matches as a number and whose start time matches
     * ignoring case.
     */
    private void selectSessionsSpinner(Spinner spinner, String graduationDateId, String sessionStartTime) {
        try {
            if (sessionsAdapter != null) {
                for (int i = 0; i < sessionsAdapter.getCount(); i++) {
                    GraduationDateAndSessionsModel dateAndSessionsModel = sessionsAdapter.getSelectedObject(i);
                    if (Integer.parseInt(dateAndSessionsModel.getGraduationDateId()) == Integer.parseInt(graduationDateId)
                            && dateAndSessionsModel.getSessionStartTime().equalsIgnoreCase(sessionStartTime)) {
                        spinner.setSelection(i);
                        selectedSessionModel = dateAndSessionsModel;
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Installs a new prefix adapter and replaces spTitle's listener. The new listener stores any
     * row as selectedPrefixModel, placeholder included, and rebuilds the document area, because
     * the title affects the ID proof rule.
     */
    public void updatePrefixData() {
        try {
            if (prefixesList != null && prefixesList.size() > 0) {
                prefixesAdapter = new PrefixesAdapter(context, prefixesList);
                spTitle.setAdapter(prefixesAdapter);

                spTitle.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                        selectedPrefixModel = prefixesAdapter.getSelectedObject(position);
                        bindSupportingDocuments();
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });
            }

            if (isAutoBind) {
                try {
                    if (selectedPrefixModel != null) {
                        final String commonDataId = selectedPrefixModel.getCommonDataId();
                        if (commonDataId != null && !commonDataId.equalsIgnoreCase("0")) {
                            spTitle.post(new Runnable() {
                                @Override
                                public void run() {
                                    selectPrefixSpinner(spTitle, commonDataId);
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
     * Selects the first prefix whose id equals commonDataId as a number, so "05" matches "5".
     */
    private void selectPrefixSpinner(Spinner spinner, String commonDataId) {
        try {
            if (prefixesAdapter != null) {
                for (int i = 0; i < prefixesAdapter.getCount(); i++) {
                    PrefixesModel prefixesModel = prefixesAdapter.getSelectedObject(i);
                    if (Integer.parseInt(prefixesModel.getCommonDataId()) == Integer.parseInt(commonDataId)) {
                        spinner.setSelection(i);
                        selectedPrefixModel = prefixesModel;
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * Takes results from the seat screen and the address editor. Any other request code, or a
     * result that is not RESULT_OK, changes nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            switch (requestCode) {
                case SPKeyConstants.UPDATE_SELECTED_SEATS_REQUEST:
                    if (resultCode == RESULT_OK) {
                        Bundle bundle = data.getExtras();
                        if (bundle != null) {
                            String selectedSeatIdsStr = bundle.getString("selectedSeatIds");
                            String selectedSeatLabelsStr = bundle.getString("selectedSeatLabels");
                            // A null or empty id list hides the seat summary.
                            selectedSeatIds = selectedSeatIdsStr;
                            if (!TextUtils.isEmpty(selectedSeatIds)) {
                                if (graduationDetailsList != null && graduationDetailsList.size() > 0) {
                                    GraduationDetailsModel model = graduationDetailsList.get(0);
                                    if (model != null) {
                                        // Storing the current count as the saved one makes the
                                        // guest spinner and the seat button treat these seats as
                                        // matching that count.
                                        model.setNoOfGuests("" + selectedNoOfGuests);
                                    }
                                }
                                tvSelectedSeats.setVisibility(View.VISIBLE);
                                tvSelectedSeats.setText("Selected Seats: " + selectedSeatLabelsStr);
                            } else {
                                tvSelectedSeats.setVisibility(View.GONE);
                                tvSelectedSeats.setText("");
                            }
                        }
                    }
                    break;

                case SPKeyConstants.UPDATE_COURIER_ADDRESS_REQUEST:
                    if (resultCode == RESULT_OK) {
                        Bundle bundle = data.getExtras();
                        if (bundle != null) {
                            // The edited address arrives as a Parcelable under "addressModel" and
                            // replaces the current one.
                            CourierDetailsModel model = bundle.getParcelable("addressModel");
                            if (model != null) {
                                selectedAddressModel = model;
                                bindCourierAddress(model);
                            }
                        }
                    }
                    break;
            }
        } catch (Exception e) {
            // On any failure, the seat summary is hidden and cleared.
            e.printStackTrace();
            tvSelectedSeats.setVisibility(View.GONE);
            tvSelectedSeats.setText("");
        }
    }


    /**
     * Receives web-service results as an Intent. A "success" String extra is routed by the "mode"
     * extra, and an "error" extra shows its message as a toast. Each branch closes the progress
     * handle.
     */
    @Override
    public void update(Observable o, Object arg) {
        try {
            if (arg instanceof Intent) {
                Intent intent = (Intent) arg;
                Bundle extras = intent.getExtras();
                if (extras == null) {
                    return;
                }
                String result;
                // The loop visits every key, so a bundle holding both "success" and "error" runs
                // both branches.
                for (String key : extras.keySet()) {
                    if (key.equals("success")) {
                        Object object = extras.get(key);
                        if (object instanceof String) {
                            String resp = object.toString();
                            // Modes are compared ignoring case. The "" prefix turns a missing mode
                            // into the text "null", which matches no branch.
                            if (extras.containsKey("mode") && ("" + extras.getString("mode")).equalsIgnoreCase("RSVP")) {
                                ProgressBarHandler.closeProgress(mProgressBarHandler);
                                result = extras.getString("result");
                                // isAutoBind is set before parsing, so the adapter updates
                                // reselect the restored choices.
                                isAutoBind = true;
                                parseRSVPMainData(result);
                            }
                            if (extras.containsKey("mode") && ("" + extras.getString("mode")).equalsIgnoreCase("RSVPNonmaintenance")) {
                                ProgressBarHandler.closeProgress(mProgressBarHandler);
                                result = extras.getString("result");
                                isAutoBind = true;
                                parseRSVPDefaultData(result);
                            }

                            if (extras.containsKey("mode") && ("" + extras.getString("mode")).equalsIgnoreCase("RSVPPostData")) {
                                ProgressBarHandler.closeProgress(mProgressBarHandler);
                                Intent intent1 = getIntent();
                                // The submission reply text is shown in a dialog, together with
                                // this screen's intent.
                                Utils.showDialogWithOkButton(RSVPActivity.this, resp.toString(), true, intent1);
                            }

                            if (extras.containsKey("mode") && ("" + extras.getString("mode")).equalsIgnoreCase("UploadIDProof")) {

                                if (extras.containsKey("filePath")
                                        && extras.containsKey("serverUrlFolderPath")) {
                                    SimpleArrayMap<String, SpecialRequestMediaModel> media = getMedia();
                                    for (int i = 0; i < media.size(); i++) {
                                        SpecialRequestMediaModel mediaModel = media.valueAt(i);
                                        // The upload reply is matched to its entry by local path,
                                        // ignoring case. Setting the server path marks the
                                        // document as uploaded for validation and submission.
                                        if (mediaModel.getLocalMediaPath()
                                                .equalsIgnoreCase(extras.getString("filePath"))) {
                                            mediaModel.setServerMediaPath(
                                                    extras.getString("serverUrlFolderPath"));
                                        }
                                    }
                                }

                                ProgressBarHandler.closeProgress(mProgressBarHandler);
                                MainApplication.showShortToast(context, "DocumentUploaded");
                                updateSupportingDocsView();
                            }
                        }

                    } else if (key.equals("error")) {
                        ProgressBarHandler.closeProgress(mProgressBarHandler);
                        Object objVal = extras.get(key);

                        String msg = getErrorMessage(extras, key);
                        MainApplication.showShortToast(context, msg);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A CNError gives its message for this context, and any other value gives its toString. A
     * missing value ends in the catch and returns "".
     */
    public String getErrorMessage(Bundle data, String key) {
        String result = "";
        Object objVal = null;
        try {
            objVal = data.get(key);
            if (objVal instanceof CNError) {
                CNError cnError = (CNError) objVal;
                result = cnError.getMessage(context);
            } else {
                result = objVal.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        return result;
    }

    /**
     * Never returns null. Before the reply arrives, it returns a new empty list.
     */
    public List<DocumentTypeDDL> getDocumentddl() {
        if (documentTypeDDLS == null) {
            return new ArrayList<>();
        }
        return documentTypeDDLS;
    }

    /**
     * Returns "Graduation Details" for every document name.
     */
    private String getTitle(String docName) {
        return "Graduation Details";
    }

    /**
     * A Volley request whose result is the raw response body, used here for file downloads.
     */
    public static class InputStreamVolleyRequest extends Request<byte[]> {
        /**
         * Filled from the network response while it is parsed, so it stays null until a reply
         * arrives.
         */
        public Map<String, String> responseHeaders;
        private final Response.Listener<byte[]> mListener;
        /**
         * Form parameters returned by getParams. The downloads here pass null.
         */
        private Map<String, String> mParams;

        public InputStreamVolleyRequest(int method, String mUrl,
                                        Response.Listener<byte[]> listener,
                                        Response.ErrorListener errorListener,
                                        HashMap<String, String> params) {
            super(method, mUrl, errorListener);
            // this request would never use cache.
            setShouldCache(false);
            mListener = listener;
            mParams = params;
        }

        @Override
        protected Map<String, String> getParams()
                throws AuthFailureError {
            return mParams;
        }

        /**
         * Volley delivers to this on the main thread, so the listener may update views and start
         * activities.
         */
        @Override
        protected void deliverResponse(byte[] response) {
            mListener.onResponse(response);
        }

        /**
         * Runs on a network thread. The cache headers are parsed, but setShouldCache(false) keeps
         * the response out of the cache.
         */
        @Override
        protected Response<byte[]> parseNetworkResponse(NetworkResponse response) {

            // Initialise local responseHeaders map with response headers
            responseHeaders = response.headers;

            //Pass the response data here
            return Response.success( response.data, HttpHeaderParser.parseCacheHeaders(response));
        }

    }
}
