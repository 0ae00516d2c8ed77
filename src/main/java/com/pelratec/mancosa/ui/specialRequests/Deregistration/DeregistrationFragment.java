/*
 * Shows a student's deregistration request form, fills it from a JSON payload passed in as an
 * argument and from locally stored profile and student records, and sends the completed form to
 * the hosting DeregistrationActivity as JSON. newInstance stores the payload and onCreate parses
 * it into deRegDataResponse. onCreateView then loads user data, binds the views and, for a request
 * already on file, fills in the saved values. The activity owns the attached media, uploads,
 * downloads and the network send; the fragment reads media through getMedia and calls back into
 * it. The submit button's tag decides what a tap does: save, update or view the pro forma invoice.
 */
package com.pelratec.mancosa.ui.specialRequests.Deregistration;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.collection.SimpleArrayMap;
import androidx.fragment.app.Fragment;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.pelratec.mancosa.R;
import com.pelratec.mancosa.database.StudentDetailsDataStore;
import com.pelratec.mancosa.database.UserProfileDataStore;
import com.pelratec.mancosa.jsonParser.JsonObjectBuilder;
import com.pelratec.mancosa.jsonParser.JsonObjectParser;
import com.pelratec.mancosa.models.SpecialRequest.deferral.SpecialRequestMediaModel;
import com.pelratec.mancosa.models.SpecialRequest.dereg.get.DeRegDataResponse.DeRegDataResponse;
import com.pelratec.mancosa.models.SpecialRequest.dereg.get.DeRegDataResponse.DeRegDatum;
import com.pelratec.mancosa.models.SpecialRequest.dereg.get.DeRegDataResponse.DocumentTypeddl;
import com.pelratec.mancosa.models.SpecialRequest.dereg.get.DeRegDataResponse.StudentInfo;
import com.pelratec.mancosa.models.SpecialRequest.dereg.post.SaveDeRegRequest.HeaderDetails;
import com.pelratec.mancosa.models.SpecialRequest.dereg.post.SaveDeRegRequest.MainEntity;
import com.pelratec.mancosa.models.StudentDetailsModel;
import com.pelratec.mancosa.models.UserProfileModel;
import com.pelratec.mancosa.ui.application.MainApplication;
import com.pelratec.mancosa.ui.utility.DateUtils;
import com.pelratec.mancosa.ui.utility.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every call into the host casts getActivity() to DeregistrationActivity, so this fragment only
 * works inside that activity.
 */
public class DeregistrationFragment extends Fragment {

    /**
     * Bundle key shared by newInstance, which writes the payload, and onCreate, which reads it
     * back.
     */
    private static final String ARG_JSON_DATA ="json_data" ;
    private View rootView;
    private AppCompatSpinner spDocumentType;
    private ImageView ivImageDocument;
    private LinearLayout linearDocuments;
    /**
     * Both boxes must be checked before isValidData lets a save or update go through.
     */
    CheckBox cbAcknowledge, cbAcceptTerms;
    /**
     * Set to the host activity in onCreateView before any other setup step, because those steps
     * build views, show toasts and read stores with it.
     */
    private Context context;
    /**
     * Stays null unless the stored profile has a non-blank user name; studentDetails is only
     * looked up when this is set.
     */
    private UserProfileModel userProfileModel = null;
    private StudentDetailsModel studentDetails = null;
    private String proofOfPayment = "";
    private MaterialTextView tvSave;
    private LinearLayout  layoutSubmit;
    /**
     * Parsed once in onCreate; stays null when there were no arguments or parsing threw, and most
     * readers below then fail inside their own try blocks.
     */
    private DeRegDataResponse deRegDataResponse;
    private ScrollView scrollView;
    private MaterialTextView tvRegistrationNumber, tvCurrentIntake, tvYearOfProgramme, tvLearningMode, tvMethodOfTeaching,
            tvCampus, tvCell, tvEmail;
    private EditText etDateOfApplication,etReason;
    private String jsonObject;

    public DeregistrationFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments exist only when the fragment was made through newInstance; a parse failure is
        // printed and leaves deRegDataResponse null.
        if (getArguments()!=null){
            try {
                jsonObject = getArguments().getString(ARG_JSON_DATA);
                deRegDataResponse = JsonObjectParser.fetchDeRegData(jsonObject);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_deregistration, container, false);
        // Order matters: setUI reads studentDetails loaded by getUserData, and setRegistrationData
        // writes into views that setUI binds. An exception stops the remaining steps, but the
        // inflated view is still returned.
        try {
            context = getActivity();
            //Get user profile and student details
            getUserData();
            //setData/implementations
            setUI();
            //setRegistrationData/populating data
            setRegistrationData();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rootView;
    }

    /**
     * Binds views, wires the document picker, date field and submit button, and fills the
     * read-only details from studentDetails and deRegDataResponse. Each part relies on an earlier
     * one, and an exception anywhere skips the rest of the setup.
     */
    private void setUI() {
        try {
            scrollView = rootView.findViewById(R.id.scrollView);
            tvRegistrationNumber = (MaterialTextView) rootView.findViewById(R.id.tvRegistrationNumber);
            tvCurrentIntake = (MaterialTextView) rootView.findViewById(R.id.tvCurrentIntake);
            tvYearOfProgramme = (MaterialTextView) rootView.findViewById(R.id.tvYearOfProgramme);
            tvLearningMode = (MaterialTextView) rootView.findViewById(R.id.tvLearningMode);
            tvMethodOfTeaching = (MaterialTextView) rootView.findViewById(R.id.tvMethodOfTeaching);
            tvCampus = (MaterialTextView) rootView.findViewById(R.id.tvCampus);
            tvCell = (MaterialTextView) rootView.findViewById(R.id.tvCell);
            tvEmail = (MaterialTextView) rootView.findViewById(R.id.tvEmail);
            etDateOfApplication = rootView.findViewById(R.id.etDateOfApplication);//Date of Application
            etReason = rootView.findViewById(R.id.etReason);//Reason


            tvSave = rootView.findViewById(R.id.tvSave);
            layoutSubmit = rootView.findViewById(R.id.layoutSubmit);
            layoutSubmit.setVisibility(View.VISIBLE);
            // Starts as a plain save. setRegistrationUpdateView and setUpdateProformaView later
            // swap this tag, and the click handler compares it case-insensitively.
            tvSave.setTag("SAVE_DATA");
            /*Add code for uploading documents*/
            spDocumentType = rootView.findViewById(R.id.spDocumentType);
            ivImageDocument = rootView.findViewById(R.id.ivImageDocument);
            linearDocuments = rootView.findViewById(R.id.linearDocuments);

            cbAcknowledge = rootView.findViewById(R.id.cbAcknowledge);
            cbAcceptTerms = rootView.findViewById(R.id.cbAcceptTerms);

            LinearLayout counselorCommentsLayout = rootView.findViewById(R.id.llCounselorComments);
            MaterialTextView counselorComments = rootView.findViewById(R.id.tvCounselorComments);
            // Runs before the image listener is set, so the spinner holds its placeholder at
            // position 0 followed by the document type names.
            bindDocumentTypes(spDocumentType);
            ivImageDocument.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // The selected text is mapped back to a type id by a case-insensitive name
                        // match. The loop does not stop early, so with duplicate names the last
                        // match wins. The placeholder matches nothing and leaves the id empty,
                        // which shows the toast instead of starting an upload.
                        String selectedDocument = spDocumentType.getSelectedItem().toString();
                        String documentTypeId = "";
                        for (int i = 0; i < deRegDataResponse.getDocumentTypeddl().size(); i++) {
                            DocumentTypeddl entity = deRegDataResponse.getDocumentTypeddl().get(i);
                            if (entity.getUploadDocumentType().equalsIgnoreCase(selectedDocument)) {
                                documentTypeId = entity.getUploadDocumentTypeId();
                            }
                        }
                        if (documentTypeId.trim().length() < 1) {
                            MainApplication.showShortToast(context, "Please select document type..");
                        } else {
                            ((DeregistrationActivity) getActivity()).selectAndUploadAttachment(ivImageDocument, selectedDocument,
                                    documentTypeId);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            // Defaults to today as day, abbreviated month and four-digit year, with the month name
            // taken from the device locale.
            String mDate = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault()).format(new Date());
            etDateOfApplication.setText(mDate + "");
            Utils.etTextChangeListenerAegrotat(etDateOfApplication);

            // Disabled and dimmed to 0.7 alpha through setEnabled.
            setEnabled(etDateOfApplication, false);
            /*FORM DATE*/
            etDateOfApplication.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DateUtils.showDatePickerDialogWithMaxDate(context, etDateOfApplication);
                }
            });

            // studentDetails is null when no valid profile was stored; the header, email and cell
            // then keep their layout text.
            if (studentDetails != null) {
                try {
                    String firstName = "", surName = "", studentNumber = "";
                    // Each name is lowercased and then its first character uppercased; e.g. "ABC"
                    // becomes "abc" and then "Abc". The first occurrence of that character is at
                    // index 0, so only the leading letter changes.
                    if (studentDetails.getFirstName() != null && studentDetails.getFirstName().trim().length() > 0) {
                        firstName = studentDetails.getFirstName().trim().toLowerCase();
                        firstName = firstName.replaceFirst(Character.toString(firstName.charAt(0)), Character.toString(Character.toUpperCase(firstName.charAt(0))));
                    }
                    if (studentDetails.getSurname() != null && studentDetails.getSurname().trim().length() > 0) {
                        surName = studentDetails.getSurname().trim().toLowerCase();
                        surName = surName.replaceFirst(Character.toString(surName.charAt(0)), Character.toString(Character.toUpperCase(surName.charAt(0))));
                    }
                    if (studentDetails.getRegistrationNumber() != null && studentDetails.getRegistrationNumber().trim().length() > 0) {
                        studentNumber = studentDetails.getRegistrationNumber();
                    }

                    // The header reads registration number, a dash and the capitalized names, with
                    // the programme on a second line; a missing number leaves that part blank but
                    // the dash stays.
                    tvRegistrationNumber.setText("" + studentNumber + " - " + firstName + " " + surName + "\n" + studentDetails.getProgram());

                    String email = studentDetails.getEmail() != null ? studentDetails.getEmail().toString().trim() : "";
                    if (email != null && email.length() >= 1) {
                        tvEmail.setText(email);
                    }

                    // A null cell value throws here and is caught below, leaving tvCell unchanged;
                    // the email has already been set by then.
                    String cell = studentDetails.getCell().toString().trim();
                    if (cell != null && cell.length() >= 1) {
                        tvCell.setText(cell);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Only the first StudentInfo entry is used. Fields that Utils.isNull rejects keep
            // whatever the layout shows.
            if (deRegDataResponse != null && deRegDataResponse.getStudentInfo() != null && !deRegDataResponse.getStudentInfo().isEmpty()) {
                StudentInfo entity = deRegDataResponse.getStudentInfo().get(0);

                if (!Utils.isNull(entity.getCurrentInatake())) {
                    tvCurrentIntake.setText(entity.getCurrentInatake());
                }
                if (!Utils.isNull(entity.getYearofprogram())) {
                    tvYearOfProgramme.setText((entity.getYearofprogram()));
                }
                if (!Utils.isNull(entity.getLearningMode())) {
                    tvLearningMode.setText((entity.getLearningMode()));
                }
                if (!Utils.isNull(entity.getMethodOfTeaching())) {
                    tvMethodOfTeaching.setText((entity.getMethodOfTeaching()));
                }
                if (!Utils.isNull(entity.getCampusName())) {
                    tvCampus.setText((entity.getCampusName()));
                }

                // Counselor comments appear only for a request already on file that the server
                // marks with "Y", in any case, as editable by the student.
                if (((DeregistrationActivity) getActivity()).isCompletedPreRegistration() && ("Y".equalsIgnoreCase(entity.getAllowEditTheRequestByStudent()))) {

                    counselorCommentsLayout.setVisibility(View.VISIBLE);

                    if (!Utils.isNull(entity.getRecruiterCommentsOnRequest())) {
                        counselorComments.setText(entity.getRecruiterCommentsOnRequest());
                    }
                }
            }

            tvSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        DeregistrationActivity activity = (DeregistrationActivity) getActivity();
                        // Disabled at once to block repeat taps, and postDelayEnableView turns it
                        // back on after two seconds. Each path reaches one such call: the
                        // validation failures return right after theirs, and every other path,
                        // including an exception, falls through to the call at the end.
                        tvSave.setEnabled(false);
                        // For a request already on file the tag picks the action, and with the
                        // initial SAVE_DATA tag neither branch below matches, so the tap only
                        // disables and re-enables the button. A new request always validates and
                        // then saves.
                        if (activity != null && activity.isCompletedPreRegistration()) {
                            String tag = "" + tvSave.getTag();
                            if (tag.equalsIgnoreCase("view_proforma")) {
                                SpecialRequestMediaModel media = activity.getMedia(DeregistrationActivity.PROFORMA);
                                String filePath = null;
                                String serverMediaPath = null;

                                if (media != null) {
                                    filePath = media.getLocalMediaPath();
                                    serverMediaPath = media.getServerMediaPath();
                                }

                                // A local copy is opened directly; otherwise the server copy is
                                // downloaded, passing "0" as the type id. If neither path is
                                // usable, nothing happens.
                                if (filePath == null || filePath.equalsIgnoreCase("") || filePath.equalsIgnoreCase("null")) {
                                    if (serverMediaPath != null && !serverMediaPath.equalsIgnoreCase("") && !serverMediaPath.equalsIgnoreCase("null")) {
                                        activity.downloadMedia(serverMediaPath, DeregistrationActivity.PROFORMA, "0");
                                    }
                                } else {
                                    activity.viewMedia(filePath, DeregistrationActivity.PROFORMA);
                                }
                            }
                            // Revalidates before resending; saveData reuses the first stored
                            // deregistration id instead of "0".
                            if (tag.equalsIgnoreCase("update_data")) {
                                if (!isValidData()) {
                                    postDelayEnableView(tvSave);
                                    return;
                                }
                                saveData();
                            }
                        } else {
                            if (!isValidData()) {
                                postDelayEnableView(tvSave);
                                return;
                            }
                            saveData();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    postDelayEnableView(tvSave);
                }
            });

            // The activity fills this text view with the terms for the "Deregistration" request
            // type.
            MaterialTextView tnc = rootView.findViewById(R.id.tvAcceptTerms);
            ((DeregistrationActivity) getActivity()).setTermsAndConditions("Deregistration", tnc);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the spinner with a placeholder at position 0 and then each document type name in
     * server order. Callers treat position 0 as no type, because it matches no DocumentTypeddl
     * entry.
     */
    private void bindDocumentTypes(Spinner spDocumentType) {
        try {
            List<String> spinnerArray = new ArrayList<String>();
            spinnerArray.add("Select Document Type");
            for (int i = 0; i < deRegDataResponse.getDocumentTypeddl().size(); i++) {
                DocumentTypeddl entity = deRegDataResponse.getDocumentTypeddl().get(i);
                spinnerArray.add(entity.getUploadDocumentType());
            }

            ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                    context, android.R.layout.simple_spinner_item, spinnerArray);

            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spDocumentType.setAdapter(adapter);

            // Warns when the chosen type already has an attachment in the activity's media map, so
            // the student can back out before uploading another of that type.
            spDocumentType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, final View selectedItemView, final int position, long id) {
                    try {
                        String selectedDocument = parent.getItemAtPosition(position).toString();
                        String documentTypeId = "";
                        for (int i = 0; i < deRegDataResponse.getDocumentTypeddl().size(); i++) {
                            DocumentTypeddl entity = deRegDataResponse.getDocumentTypeddl().get(i);
                            if (entity.getUploadDocumentType().equalsIgnoreCase(selectedDocument)) {
                                documentTypeId = entity.getUploadDocumentTypeId();
                            }
                        }
                        // The placeholder ends here without a dialog, including the reset done by
                        // Cancel below.
                        if (documentTypeId.trim().length() < 1) {
                            return;
                        }

                        final SimpleArrayMap<String, SpecialRequestMediaModel> mediaMap = ((DeregistrationActivity) getActivity()).getMedia();

                        // Media entries are matched on type id case-insensitively, and one dialog
                        // is shown for each matching entry.
                        for (int i = 0; i < mediaMap.size(); i++) {
                            SpecialRequestMediaModel model = mediaMap.valueAt(i);
                            String docTypeId = model.getDocumentTypeId();
                            if (docTypeId.equalsIgnoreCase(documentTypeId)) {

                                final Dialog dialog = new Dialog(context);
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

                                // Get the rect of current workspace of application
                                Rect displayRectangle = new Rect();
                                Window window = getActivity().getWindow();
                                window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);

                                LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                View layout = inflater.inflate(R.layout.pre_registration_document_conformation, null);
                                // The dialog content is at least 85% of the visible window width;
                                // e.g. a 1080 px frame gives 918 px.
                                layout.setMinimumWidth((int) (displayRectangle.width() * 0.85f));
                                dialog.setContentView(layout);
                                // Not cancelable, so the student has to press one of the two
                                // buttons to close it.
                                dialog.setCancelable(false);

                                try {
                                    if (dialog.getWindow() != null) {
                                        // A transparent window background lets the inflated
                                        // layout's own background show instead of the default
                                        // dialog frame.
                                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                ImageView imgStudent = (ImageView) dialog.findViewById(R.id.imgStudent);
                                imgStudent.setVisibility(View.GONE);
                                MaterialTextView tvUploadDocument = dialog.findViewById(R.id.tvUploadDocument);
                                tvUploadDocument.setText("Type of document already existed. Replace the Document?");
                                MaterialButton btnCancel = (MaterialButton) dialog.findViewById(R.id.btnCancel);
                                MaterialButton btnSend = (MaterialButton) dialog.findViewById(R.id.btnSend);
                                btnSend.setText("OK");
                                btnCancel.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // Cancel resets the spinner to the placeholder, which
                                        // fires onItemSelected again and returns early at the
                                        // empty id check.
                                        spDocumentType.setSelection(0);
                                        dialog.dismiss();
                                    }
                                });
                                btnSend.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // OK keeps the selection, so a following tap on the image
                                        // starts an upload for that type.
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
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks every field and collects each failing view in form order, but the toast shows only
     * the first failure's message. E.g. an empty reason and an unchecked terms box give "Please
     * enter reason..", errorLists [etReason, cbAcceptTerms], and the scroll view moves to
     * etReason.
     */
    private boolean isValidData() {
        String errorMsg = "";
        boolean isValid = true;
        ArrayList<View> errorLists = new ArrayList<View>();
        try {
            if (!isValidEditTextData(etDateOfApplication)) {
                errorMsg = "Please select Date of Application..";
                isValid = false;
                errorLists.add(etDateOfApplication);
            }

            if (!isValidEditTextData(etReason)) {
                // isValid is still true only when no earlier check failed, so the first message is
                // kept.
                if (isValid) {
                    errorMsg = "Please enter reason..";
                }
                isValid = false;
                errorLists.add(etReason);
            }


            if (!cbAcknowledge.isChecked()) {
                if (isValid) {
                    errorMsg = "Please Accept Acknowledge.";
                }
                isValid = false;
                errorLists.add(cbAcknowledge);
            }
            if (!cbAcceptTerms.isChecked()) {
                if (isValid) {
                    errorMsg = "Please Accept Terms and Conditions.";
                }
                isValid = false;
                errorLists.add(cbAcceptTerms);
            }
            if (!isValid) {
                MainApplication.showShortToast(context, errorMsg);
                if (errorLists.size() > 0) {
                    Utils.focusOnView(scrollView, errorLists.get(0));
                }
            }
        } catch (Exception e) {
            // After an exception, the method returns whatever isValid held at that point.
            e.printStackTrace();
        }
        return isValid;
    }

    /**
     * Builds the save payload from the form and hands it to the activity, which does the sending.
     */
    private void saveData() {
        try {
            // "0" marks a new request. The id of the first saved DeRegDatum is reused unless it is
            // null or the text "null". Any error while reading the list, such as a null response,
            // is ignored and keeps "0".
            String deregId = "0";
            try {
                List<DeRegDatum> studentData = deRegDataResponse.getDeRegData();
                if (studentData.size() > 0 && studentData.get(0).getDeRegistrationId() != null && !studentData.get(0).getDeRegistrationId().equalsIgnoreCase("null")) {
                    deregId = studentData.get(0).getDeRegistrationId();
                }
            }catch (Exception e){}
            String date = etDateOfApplication.getText().toString().trim();
            String reason = etReason.getText().toString().trim();


            HeaderDetails details= new HeaderDetails();
            details.setMode("savedereg");
            // studentDetails must be loaded: if it is null this line throws, the outer catch
            // prints the error, and nothing is sent. The "" + prefix turns a null field into the
            // text "null".
            details.setRegistrationNumber(""+studentDetails.getRegistrationNumber());
            details.setDateOfRequest(""+date);
            details.setDeRegistrationId(""+deregId);
            details.setReasonForRequest(""+reason);
            // The OTP id is always sent empty from this form.
            details.setOtpid("");

            // The header is wrapped in a MainEntity that names its single data block
            // "HeaderDetails" before JsonObjectBuilder serializes it.
            MainEntity entity= new MainEntity();
            entity.setDatanames("HeaderDetails");
            entity.setHeaderDetails(details);
            String jsonObject = JsonObjectBuilder.getDeRegData(entity);

            ((DeregistrationActivity) getActivity()).sendDeRegData(jsonObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Alpha is reset to full first, so re-enabling undoes an earlier dim; disabled fields drop to
     * 0.7.
     */
    private void setEnabled(EditText editText, boolean isEnabled) {
        editText.setEnabled(isEnabled);
        editText.setAlpha(1.0f);
        if (!isEnabled) {
            editText.setAlpha(0.7f);
        }
    }

    /**
     * Schedules only when the view is currently disabled. The no-argument Handler binds to the
     * calling thread's looper, which is the main thread for the click handlers that call it, and
     * re-enables the view 2000 ms later.
     */
    private void postDelayEnableView(final View view) {
        try {
            if (!view.isEnabled()) {
                new Handler().postDelayed(new Runnable() {
                    @Override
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
     * The payload is kept as a plain string and parsed only in onCreate, so it travels with the
     * fragment's arguments bundle when the fragment is re-created.
     */
    public static DeregistrationFragment newInstance(String jsonObject) {
        DeregistrationFragment fragment = new DeregistrationFragment();
        try {
            Bundle args = new Bundle();
            args.putString(ARG_JSON_DATA, jsonObject);
            fragment.setArguments(args);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return fragment;
    }

    /**
     * Switches the submit button to update mode for a request already on file; the UPDATE_DATA tag
     * sends the next tap through validation and saveData. setUI must have bound the views first.
     */
    protected void setRegistrationUpdateView() {
        try {
            DeregistrationActivity activity = (DeregistrationActivity) getActivity();
            if (activity != null && activity.isCompletedPreRegistration()) {
                layoutSubmit.setVisibility(View.VISIBLE);
                tvSave.setText("Update Data");
                tvSave.setTag("UPDATE_DATA");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Thin wrapper over JSONObject.getString, which throws JSONException when the key is absent.
     */
    public static String getString(String key, JSONObject jsonObject) throws
            JSONException {
        return jsonObject.getString(key);
    }

    /**
     * Two separate try blocks: a failed profile read leaves both models null, while a failed
     * student lookup still keeps the profile.
     */
    private void getUserData() {
        try {
            UserProfileDataStore userProfileDataStore = new UserProfileDataStore();
            UserProfileModel model = userProfileDataStore.getProfileData(context);
            // A profile without a non-blank user name is treated as absent.
            if (model != null && model.getUserName() != null && model.getUserName().trim().length() > 0) {
                userProfileModel = model;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (userProfileModel != null) {
                StudentDetailsDataStore studentDetailsDataStore = new StudentDetailsDataStore();
                studentDetails = studentDetailsDataStore.getData(context, userProfileModel.getUserName());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * For a request already on file, hides the submit area and shows the saved date and reason,
     * with the date converted by DateUtils.getLabelDate into the same day-month-year pattern a new
     * form uses. setUpdateProformaView runs last and may show the submit area again with the
     * invoice button.
     */
    private void setRegistrationData() {
        try {
            if (((DeregistrationActivity) getActivity()).isCompletedPreRegistration()) {
                layoutSubmit.setVisibility(View.GONE);
                // Expects at least one saved record; an empty list throws and skips the remaining
                // steps.
                DeRegDatum deRegDatum = deRegDataResponse.getDeRegData().get(0);

                String date = deRegDatum.getDateOfRequest();
                date = DateUtils.getLabelDate(date, false, "dd-MMM-yyyy", true);
                String reason = deRegDatum.getReasonForRequest();
                etDateOfApplication.setText(date);
                etReason.setText(reason);
                updateSupportingDocView();
                setUpdateProformaView();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the attachment list from the activity's media map, clearing it first so repeated
     * calls do not stack rows. Entries with no usable path get no row, and neither does the pro
     * forma invoice.
     */
    protected void updateSupportingDocView() {
        try {
            linearDocuments.removeAllViews();
            SimpleArrayMap<String, SpecialRequestMediaModel> mediaMap = ((DeregistrationActivity) getActivity()).getMedia();
            for (int i = 0; i < mediaMap.size(); i++) {
                final SpecialRequestMediaModel model = mediaMap.valueAt(i);
                SpannableString spannableString = getSpannableString(model, model.getDocumentType());
                if (spannableString != null) {
                    if (!model.getDocumentType().equalsIgnoreCase(DeregistrationActivity.PROFORMA)) {
                        View view1 = getLayoutInflater().inflate(R.layout.file_picker_list_item, null);
                        ImageView imageView1 = view1.findViewById(R.id.file_picker_image);
                        TextView filpText1 = view1.findViewById(R.id.file_picker_text);
                        // The row text carries the document type id as its tag.
                        filpText1.setTag(model.getDocumentTypeId());
                        filpText1.setText(spannableString);

                        TextView docDescription = view1.findViewById(R.id.doc_description);
                        // The description stays at its layout visibility unless the text is
                        // non-empty and not the text "null".
                        if (model.getDocDescription() != null && !model.getDocDescription().equals("") && !model.getDocDescription().equalsIgnoreCase("null")) {
                            docDescription.setVisibility(View.VISIBLE);
                            docDescription.setText(model.getDocDescription());
                        }


                        view1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                try {
                                    DeregistrationActivity activity = (DeregistrationActivity) getActivity();

                                    // Same open-or-download rule as the invoice button, but using
                                    // this entry's own type and type id.
                                    String mediaLocalUrl = model.getLocalMediaPath();
                                    String mediaServerUrl = model.getServerMediaPath();
                                    if (mediaLocalUrl == null || mediaLocalUrl.equalsIgnoreCase("") || mediaLocalUrl.equalsIgnoreCase("null")) {
                                        if (mediaServerUrl != null && !mediaServerUrl.equalsIgnoreCase("") && !mediaServerUrl.equalsIgnoreCase("null")) {
                                            activity.downloadMedia(mediaServerUrl, model.getDocumentType(), model.getDocumentTypeId());
                                        }
                                    } else {
                                        activity.viewMedia(mediaLocalUrl, model.getDocumentType());
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                        linearDocuments.addView(view1);
                    }
                }
            }
            // Resets the spinner to the placeholder after each rebuild; that selection event
            // returns early because the placeholder has no type id.
            spDocumentType.setSelection(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the blue, bold, underlined label for an attachment, preferring the local path over
     * the server path. Returns null when neither path is usable, and callers use that to skip the
     * entry.
     */
    private SpannableString getSpannableString(SpecialRequestMediaModel model, String documentType) {
        SpannableString spannableString = null;
        try {
            String path = null;
            if (model != null) {
                path = model.getLocalMediaPath();
            }
            if (path == null || path.equalsIgnoreCase("") || path.equalsIgnoreCase("null")) {
                if (model != null) {
                    path = model.getServerMediaPath();
                }
            }

            if (path != null && !path.equalsIgnoreCase("") && !path.equalsIgnoreCase("null")) {

                // The extension runs from the path's last dot to its end, with ".png" when there
                // is no dot; e.g. type "Proof" with path "/files/doc.pdf" gives "Proof.pdf".
                String extension = ".png";
                if (path.contains(".")) {
                    extension = path.substring(path.lastIndexOf("."));
                }

                String text = documentType + extension;
                spannableString = new SpannableString(text);
                spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), 0);
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, spannableString.length(), 0);
                spannableString.setSpan(new ForegroundColorSpan(Color.BLUE), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return spannableString;
    }

    /**
     * Offers the invoice button only when the pro forma already has a local copy; a copy that
     * exists only on the server leaves the button as it was. The VIEW_PROFORMA tag matches the
     * view_proforma check in the click handler.
     */
    protected void setUpdateProformaView() {
        try {
            DeregistrationActivity activity = (DeregistrationActivity) getActivity();
            if (activity != null && activity.isCompletedPreRegistration()) {
                SpecialRequestMediaModel model = activity.getMedia(DeregistrationActivity.PROFORMA);
                String mediaUrl = null;

                if (model != null) {
                    mediaUrl = model.getLocalMediaPath();
                }
                if (mediaUrl != null && !mediaUrl.equalsIgnoreCase("") && !mediaUrl.equalsIgnoreCase("null")) {
                    layoutSubmit.setVisibility(View.VISIBLE);
                    tvSave.setText("VIEW PRO FORMA INVOICE");
                    tvSave.setTag("VIEW_PROFORMA");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Accepts any view. A MaterialTextView or EditText counts as empty when its trimmed text is
     * blank and then gets the error background; any other view type passes. A field that passes
     * keeps its current background.
     */
    private boolean isValidEditTextData(View editText) {
        try {
            if (editText instanceof MaterialTextView && ((MaterialTextView) editText).getText().toString().trim().length() < 1) {
                editText.setBackgroundResource(R.drawable.error_style);
                return false;
            } else if (editText instanceof EditText && ((EditText) editText).getText().toString().trim().length() < 1) {
                editText.setBackgroundResource(R.drawable.error_style);
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }
}
