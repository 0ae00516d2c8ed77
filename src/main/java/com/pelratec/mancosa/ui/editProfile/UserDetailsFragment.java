/*
 * Shows and edits a student's basic profile: title, names, initials, ID type and number, gender,
 * date of birth and an ID proof document. onCreateView wires the views and then asks the host
 * ProfileInfoActivity to fetch the details, and setUserDetailsForm parses a server JSON string
 * into lookup lists and fills the form. Each dropdown label has a text watcher that maps the shown
 * text back to its lookup id, so any way the text changes keeps the selected id in step. Save
 * validates every field, builds a HeaderDetails payload from the text fields and those ids, and
 * hands the JSON to the activity.
 */
package com.pelratec.mancosa.ui.editProfile;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

import com.google.android.material.textview.MaterialTextView;
import com.pelratec.mancosa.R;
import com.pelratec.mancosa.jsonParser.JsonObjectBuilder;
import com.pelratec.mancosa.jsonParser.JsonObjectParser;
import com.pelratec.mancosa.models.GeneralListItemModel;
import com.pelratec.mancosa.models.Profile.get.Gender;
import com.pelratec.mancosa.models.Profile.get.GetDataModificationRequests;
import com.pelratec.mancosa.models.Profile.get.IdType;
import com.pelratec.mancosa.models.Profile.get.Prefix;
import com.pelratec.mancosa.models.Profile.get.StudentInformation;
import com.pelratec.mancosa.models.Profile.post.HeaderDetails;
import com.pelratec.mancosa.models.Profile.post.MainEntity;
import com.pelratec.mancosa.ui.UiUtility;
import com.pelratec.mancosa.ui.activity.GeneralListActivity;
import com.pelratec.mancosa.ui.application.MainApplication;
import com.pelratec.mancosa.ui.utility.DateUtils;
import com.pelratec.mancosa.ui.utility.Utils;

import java.util.ArrayList;
import java.util.List;

public class UserDetailsFragment extends Fragment {

    /**
     * Inflated layout for this fragment; setUI looks up every view through it, so it must be
     * assigned before setUI runs.
     */
    private View rootView;
    private Context context;
    /**
     * Host activity cast from the context; it fetches data, uploads and shows the ID proof, and
     * sends the save payload. If the host is not a ProfileInfoActivity the cast throws, the catch
     * in onCreateView skips setUI and the fetch, and the view fields stay null.
     */
    private ProfileInfoActivity mainActivity;
    private EditText etCallingName;
    private EditText etSurname;
    private EditText etFirstName;
    private EditText etIdOrPassportNumber;
    private EditText etDOB;
    private MaterialTextView tvTitle;
    private MaterialTextView tvInitial;
    private MaterialTextView tvIdType;
    private MaterialTextView tvGender;
    private MaterialTextView tvSave;
    private MaterialTextView tvUploadIDProof;
    private ImageView ivUploadIDProof;
    private ScrollView scrollView;
    /**
     * Parsed server response; the bind methods read its lookup lists again when they preselect the
     * student's current values.
     */
    private GetDataModificationRequests response;
    /**
     * Only the first element is read, both for the text fields and for preselecting the dropdowns.
     */
    List<StudentInformation> studentInfo;
    List<Gender> genderInfo;
    List<Prefix> prefixInfo;
    List<IdType> idTypesInfo;
    /**
     * The selected text and id pairs are written only by the dropdown text watchers and stay null
     * until a dropdown shows text that matches a lookup entry. sendData sends the ids, and the ID
     * type text as the uploaded proof value.
     */
    private String selectedTitle;
    private String selectedTitleId;
    private String selectedIdType;
    private String selectedIdTypeId;
    private String selectedGender;
    private String selectedGenderId;
    /**
     * Dropdown tapped most recently; the click listener sets it and the activity result callback
     * writes the chosen text into it, so a result always lands on the last tapped dropdown.
     */
    MaterialTextView selectedDropdownView = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated outside the try, so a view is returned even when the setup below
        // fails.
        rootView = inflater.inflate(R.layout.fragment_profile_basic_info, container, false);
        try {
            // The context is assigned before setUI because the date of birth picker and the
            // dropdown popups use it.
            context = getActivity();
            mainActivity = (ProfileInfoActivity) context;
            setHasOptionsMenu(true);
            setUI();
            // Requested after setUI so that the views which setProfileData fills are assigned
            // before any response is bound.
            mainActivity.getBasicUserDetailsFromServer();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rootView;
    }

    /**
     * Parses the JSON and stores the four lists before setProfileData, because the bind methods
     * loop over these fields. This method has no try block, so a parse failure or null response
     * propagates to the caller.
     */
    public void setUserDetailsForm(String result){
        response = JsonObjectParser.fetchUserDetails(result);

        studentInfo = response.getStudentInformation();
        genderInfo = response.getGender();
        prefixInfo = response.getPrefix();
        idTypesInfo = response.getIdTypes();

        setProfileData();
    }

    private void setUI() {
        try {
            tvTitle = (MaterialTextView) rootView.findViewById(R.id.tvTitle);
            etSurname = (EditText) rootView.findViewById(R.id.etSurname);
            etFirstName = (EditText) rootView.findViewById(R.id.etFirstName);
            tvInitial = (MaterialTextView) rootView.findViewById(R.id.tvInitial);
            etCallingName = (EditText) rootView.findViewById(R.id.etCallingName);
            tvIdType = (MaterialTextView) rootView.findViewById(R.id.tvIdType);
            etIdOrPassportNumber = (EditText) rootView.findViewById(R.id.etIdOrPassportNumber);
            tvGender = (MaterialTextView) rootView.findViewById(R.id.tvGender);
            etDOB = (EditText) rootView.findViewById(R.id.etDOB);
            tvUploadIDProof = (MaterialTextView) rootView.findViewById(R.id.tvUploadIDProof);
            ivUploadIDProof = (ImageView) rootView.findViewById(R.id.ivUploadIDProof);
            tvSave = (MaterialTextView) rootView.findViewById(R.id.tvSave);
            scrollView = (ScrollView) rootView.findViewById(R.id.scrollView);

            // Tapping the image always starts the ID proof upload; both views go to the activity.
            ivUploadIDProof.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mainActivity.sendProfileIdProof(ivUploadIDProof, tvUploadIDProof);
                }
            });

            tvUploadIDProof.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // A localUrl tag on the label decides the action: with a tag the document
                        // is opened for viewing, without one the upload starts, as it does from
                        // the image.
                        if (tvUploadIDProof.getTag(R.id.localUrl) != null) {
                            mainActivity.viewMedia(tvUploadIDProof.getTag(R.id.localUrl).toString(), "UploadIDProof");
                        } else {
                            mainActivity.sendProfileIdProof(ivUploadIDProof, tvUploadIDProof);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            bindDateOfBirth();

            etFirstName.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                // Rebuilds the initials on every edit. Only a non-space character at index 0 or
                // right after a space starts a word, so runs of spaces add nothing. Each initial
                // gets a leading space: "Mary  Anne" gives " M A".
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Initials: first letter of every word of the first name
                    char[] arr = etFirstName.getText().toString().trim().toCharArray();
                    String finalInitialName = "";
                    for (int i = 0; i < arr.length; i++) {
                        if (arr[i] != ' ') {
                            if (i == 0 || arr[i - 1] == ' ') {
                                finalInitialName = finalInitialName + " " + arr[i];
                            }

                        }
                    }

                    tvInitial.setText(finalInitialName + "");
                }

                @Override
                public void afterTextChanged(Editable editable) {
                }
            });

            // The button is disabled first so repeated taps do nothing while a save is handled.
            // postDelayEnableView sits outside the try, so it re-enables the button whether
            // validation fails, sending succeeds or an exception is caught.
            tvSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        tvSave.setEnabled(false);
                        if (validateData()) {
                            sendData();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    postDelayEnableView(tvSave);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The dropdowns are bound first, so their watchers exist when the preselected text is set. An
     * empty studentInfo list, or an empty first name or surname (charAt(0) throws), leaves the
     * dropdowns bound but every text field unfilled.
     */
    public void setProfileData() {
        try {
            bindTitle();
            bindGender();
            bindIdType();
            StudentInformation obj = studentInfo.get(0);

            if (obj != null) {
                String firstName = obj.getFirstName().trim().toLowerCase();
                // Capitalises the first letter of the lower-cased name by replacing its first
                // occurrence, which is index 0: "JOHN" becomes "john" and then "John".
                String firstNameCap = firstName.replaceFirst(Character.toString(firstName.charAt(0)), Character.toString(Character.toUpperCase(firstName.charAt(0))));

                String surName = obj.getSurname().trim().toLowerCase();
                String surNewnameCap = surName.replaceFirst(Character.toString(surName.charAt(0)), Character.toString(Character.toUpperCase(surName.charAt(0))));

                // Slashes become dashes before formatting, so "01/02/2000" is passed on as
                // "01-02-2000".
                String str = obj.getDateOfBirth().replace("/", "-");
                etDOB.setText(DateUtils.getLabelDate(str, false, "dd-MMM-yyyy", true));

                // Setting the first name fires the initials watcher; tvInitial is set from the
                // server's initials afterwards, so the stored initials win over the computed ones.
                etFirstName.setText(firstNameCap + "");
                // Concatenating with "" turns a null getter result into the text "null" in the
                // field.
                etCallingName.setText(obj.getCallingName() + "");
                etSurname.setText(obj.getSurname() + "");
                etIdOrPassportNumber.setText(obj.getIDNumber() + "");
                tvInitial.setText(obj.getInitials() + "");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Loads the title list into its dropdown, keeps selectedTitleId in step with the label text,
     * and preselects the student's stored title.
     */
    private void bindTitle() {
        try {
            final ArrayList<GeneralListItemModel> data = new ArrayList<>();
            for (int i = 0; i < prefixInfo.size(); i++) {
                // Each item's number is its position in prefixInfo, which matches the order of the
                // lookup list.
                data.add(new GeneralListItemModel(i, prefixInfo.get(i).getCommonData()));
            }

            setDropdownOnClickListener("Title", tvTitle, data, true, false);

            tvTitle.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                }

                // Matches the label text against prefix names ignoring case; with duplicate names
                // the last match sets the id. Text that matches no entry leaves the previous id in
                // place.
                @Override
                public void afterTextChanged(Editable editable) {
                    try {
                        selectedTitle = tvTitle.getText().toString();
                        for (int i = 0; i < prefixInfo.size(); i++) {
                            String dataType = prefixInfo.get(i).getCommonData();
                            if (dataType.equalsIgnoreCase(selectedTitle)) {
                                selectedTitleId = prefixInfo.get(i).getCommonDataId();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            if (studentInfo != null) {
                if (studentInfo.size() > 0) {
                    // A null prefix id becomes the text "null" here, so the length check only
                    // skips an empty string.
                    String title = studentInfo.get(0).getPrefixId() + "";
                    if (title.length() > 0) {
                        for (Prefix prefix : response.getPrefix()) {
                            if (prefix.getCommonDataId().equalsIgnoreCase(title)) {
                                // Setting the text fires the watcher above, which fills
                                // selectedTitleId, so a form saved without touching the dropdown
                                // still sends the stored title id.
                                tvTitle.setText(prefix.getCommonData());
                                break;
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
     * Same pattern as bindTitle for gender: the list is built from gender names, and the watcher
     * keeps selectedGenderId in step.
     */
    private void bindGender() {
        try {
            final ArrayList<GeneralListItemModel> data = new ArrayList<>();
            for (int i = 0; i < genderInfo.size(); i++) {
                data.add(new GeneralListItemModel(i, genderInfo.get(i).getGenderName()));
            }

            setDropdownOnClickListener("Gender", tvGender, data, true, false);

            tvGender.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    try {
                        selectedGender = tvGender.getText().toString();
                        for (int i = 0; i < genderInfo.size(); i++) {
                            String dataType = genderInfo.get(i).getGenderName();
                            if (dataType.equalsIgnoreCase(selectedGender)) {
                                selectedGenderId = genderInfo.get(i).getGenderId();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            if (studentInfo != null) {
                if (studentInfo.size() > 0) {
                    // The student's gender field holds an id, which is compared with getGenderId
                    // ignoring case to find the name to show.
                    String gender = studentInfo.get(0).getGender() + "";
                    if (gender.length() > 0) {
                        for (Gender obj : response.getGender()) {
                            if (obj.getGenderId().equalsIgnoreCase(gender)) {
                                // Fires the gender watcher, which fills selectedGenderId from this
                                // preselected value.
                                tvGender.setText(obj.getGenderName());
                                break;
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
     * Same pattern for ID type. The text chosen here is sent both as the ID type id's label and as
     * the uploaded proof value in sendData.
     */
    private void bindIdType() {
        try {
            final ArrayList<GeneralListItemModel> data = new ArrayList<>();
            for (int i = 0; i < idTypesInfo.size(); i++) {
                data.add(new GeneralListItemModel(i, idTypesInfo.get(i).getCommonData()));
            }

            setDropdownOnClickListener("Id Type", tvIdType, data, true, false);

            tvIdType.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    try {
                        selectedIdType = tvIdType.getText().toString();
                        for (int i = 0; i < idTypesInfo.size(); i++) {
                            String dataType = idTypesInfo.get(i).getCommonData();
                            if (dataType.equalsIgnoreCase(selectedIdType)) {
                                selectedIdTypeId = idTypesInfo.get(i).getCommonDataId();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            if (studentInfo != null) {
                if (studentInfo.size() > 0) {
                    // The stored ID number type id is matched against each IdType's id, and the
                    // first match's name is shown.
                    String type = studentInfo.get(0).getIdNumberTypeId() + "";
                    if (type.length() > 0) {
                        for (IdType idtType : response.getIdTypes()) {
                            if (idtType.getCommonDataId().equalsIgnoreCase(type)) {
                                // Fires the ID type watcher, which sets both selectedIdType and
                                // selectedIdTypeId.
                                tvIdType.setText(idtType.getCommonData());
                                break;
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
     * Attaches the date picker to the date of birth field; it needs the context assigned in
     * onCreateView.
     */
    private void bindDateOfBirth() {
        try {
            Utils.etTextChangeListenerAegrotat(etDOB);
            etDOB.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The chosen date is written into etDOB by DateUtils, and sendData sends that
                    // text as it appears.
                    DateUtils.showDatePickerDialogWithMaxDate(context, etDOB);

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Collects the trimmed field text and the watcher-held ids into a HeaderDetails, wraps it in a
     * MainEntity under the name "HeaderDetails", and serialises it. The mode string is passed both
     * in the payload and to the activity.
     */
    private void sendData() {
        try {
            String callingName = etCallingName.getText().toString().trim();
            String surName = etSurname.getText().toString().trim();
            String firstName = etFirstName.getText().toString().trim();
            String idOrPassportNumber = etIdOrPassportNumber.getText().toString().trim();
            String dob = etDOB.getText().toString().trim();

            HeaderDetails headerDetails = new HeaderDetails();
            headerDetails.setMode("UpdateChangeBasicInfo");
            headerDetails.setTitle(selectedTitleId);
            headerDetails.setCallingName(callingName);
            headerDetails.setSurname(surName);
            headerDetails.setFirstName(firstName);

            headerDetails.setIDType(selectedIdTypeId);
            headerDetails.setIDorPassportNumber(idOrPassportNumber);
            headerDetails.setGender(selectedGenderId);
            headerDetails.setDateofBirth(dob);

            headerDetails.setUploadedIDProof(selectedIdType);
            // The upload label's text is sent as both the original and the current document name.
            headerDetails.setUploadIDProofDocumentOriginalName(tvUploadIDProof.getText().toString());
            headerDetails.setUploadIDProofDocumentCurrentName(tvUploadIDProof.getText().toString());
            headerDetails.setUploadIDProofFilePath("");

            // The R.id.serverUrl tag holds the uploaded file's server path and is separate from the
            // R.id.localUrl tag used for viewing. Without a tag the path stays empty.
            if(tvUploadIDProof.getTag(R.id.serverUrl) != null) {
                headerDetails.setUploadIDProofFilePath(tvUploadIDProof.getTag(R.id.serverUrl).toString());
            }

            // The entity's data name must match the part it carries, here the header details.
            MainEntity data = new MainEntity();
            data.setDatanames("HeaderDetails");
            data.setHeaderDetails(headerDetails);

            String jsonData = JsonObjectBuilder.sendProfileData(data);
            mainActivity.sendBasicUserDetailsData(jsonData,"UpdateChangeBasicInfo");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks every required field without stopping at the first failure. Each failing field gets
     * an error background and is collected in form order, and the scroll moves to the first one:
     * with surname and gender empty, both are marked and the view scrolls to the surname.
     */
    private boolean validateData() {
        boolean flag = true;
        try {
            ArrayList<View> validationViews = new ArrayList<>();

            // Dropdowns are checked through isValidSpinnerData, which sets their error background
            // itself.
            if (!isValidSpinnerData(tvTitle)) {
                validationViews.add(tvTitle);
                flag = false;
            }

            if (TextUtils.isEmpty(etSurname.getText().toString().trim())) {
                flag = false;
                etSurname.setBackgroundResource(R.drawable.error_style);
                validationViews.add(etSurname);
            }

            if (TextUtils.isEmpty(etFirstName.getText().toString().trim())) {
                flag = false;
                etFirstName.setBackgroundResource(R.drawable.error_style);
                validationViews.add(etFirstName);
            }
            if (TextUtils.isEmpty(etCallingName.getText().toString().trim())) {
                flag = false;
                etCallingName.setBackgroundResource(R.drawable.error_style);
                validationViews.add(etCallingName);
            }

            if (!isValidSpinnerData(tvIdType)) {
                validationViews.add(tvIdType);
                flag = false;
            }

            if (TextUtils.isEmpty(etIdOrPassportNumber.getText().toString().trim())) {
                flag = false;
                etIdOrPassportNumber.setBackgroundResource(R.drawable.error_style);
                validationViews.add(etIdOrPassportNumber);
            }

            if (!isValidSpinnerData(tvGender)) {
                validationViews.add(tvGender);
                flag = false;
            }
            if (TextUtils.isEmpty(etDOB.getText().toString().trim())) {
                flag = false;
                etDOB.setBackgroundResource(R.drawable.error_style);
                validationViews.add(etDOB);
            }

            // Only the first invalid view receives focus, which matches the order the checks run
            // in.
            if (validationViews.size() > 0) {
                Utils.focusOnView(scrollView, validationViews.get(0));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * Chooses how a dropdown's options are shown, from the list size: fewer than 15 items (and
     * isListForm false) open a popup menu; 15 to 30 go to GeneralListActivity in the intent; more
     * than 30 go through the application object. For example, 10 items give a popup, 20 an intent
     * extra, 40 the application route. Every caller here passes isSortData true and isListForm
     * false.
     */
    private void setDropdownOnClickListener(final String title, MaterialTextView view, final ArrayList<GeneralListItemModel> list, final boolean isSortData, final boolean isListForm) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Recorded before showing the options so the result callback knows which label
                    // to fill.
                    selectedDropdownView = (MaterialTextView) view;
                    // Short lists use a popup menu, longer ones open the list screen
                    if (list.size() < 15 && !isListForm) {
                        UiUtility.selectGeneralListMenuItem(context, selectedDropdownView, list);
                    } else {
                        try {
                            Intent intent = new Intent(context, GeneralListActivity.class);
                            if (list.size() > 30) {
                                // Large lists are handed over through the application instead of the intent
                                MainApplication mainApp = (MainApplication) getActivity().getApplication();
                                // For more than 30 items the list is stored on the application
                                // instead of in the intent extras.
                                mainApp.setHugeData(list);
                            } else {
                                //dispose old data
                                MainApplication mainApp = (MainApplication) getActivity().getApplication();
                                // Clears any list left on the application by an earlier large
                                // dropdown before using the intent route.
                                mainApp.setHugeData(null);
                                intent.putParcelableArrayListExtra("GeneralModelList", list);
                            }
                            intent.putExtra("Title", title);
                            intent.putExtra("isSortData", isSortData);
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
     * Registered in a field initializer, so it exists before the fragment is created, as
     * registerForActivityResult requires. Only a RESULT_OK result that carries a "GeneralModel"
     * item changes anything.
     */
    public ActivityResultLauncher<Intent> generalListActivityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    try {
                        if (result.getResultCode() == Activity.RESULT_OK) {
                            Intent resultIntent = result.getData();
                            if (resultIntent != null) {
                                final GeneralListItemModel itemModel = resultIntent.getParcelableExtra("GeneralModel");
                                if (itemModel != null) {
                                    if (selectedDropdownView != null) {
                                        // Setting the text fires the dropdown's watcher, which
                                        // updates the matching selected id.
                                        selectedDropdownView.setText(itemModel.getListItemText());
                                        // A non-empty choice replaces the error background from
                                        // validation with the normal dropdown background and
                                        // removes the compound drawables.
                                        if (selectedDropdownView.getText().toString().length() != 0) {
                                            selectedDropdownView.setBackgroundResource(R.drawable.edit_text_spinner_background);
                                            selectedDropdownView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                                        }
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

    /**
     * A dropdown counts as unset when its trimmed text is empty or equals "Select" in any case, so
     * "select " is invalid. Invalid labels get the dropdown error background.
     */
    private boolean isValidSpinnerData(MaterialTextView valueText) {
        String value = valueText.getText().toString().trim();
        if (value.equalsIgnoreCase("Select") || value.length() < 1) {
            valueText.setBackgroundResource(R.drawable.edit_text_spinner_error_background);
            return false;
        }
        return true;
    }

    /**
     * Re-enables the view after 2000 ms, only if it is disabled. The Handler uses the calling
     * thread's looper, which for the save click is the main thread.
     */
    private void postDelayEnableView(View view) {
        if (view.isEnabled() == false) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    view.setEnabled(true);
                }
            }, 2000);
        }
    }

}
