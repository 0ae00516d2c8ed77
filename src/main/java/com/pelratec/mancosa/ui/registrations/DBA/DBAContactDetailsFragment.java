/*
 * Builds and submits the contact-details step of a registration for a student and a next of kin.
 * The form holds repeatable rows of phones, emails and addresses, plus the kin's name and
 * relationship. onCreateView takes the module and country data from the DBAFragmentNew singleton,
 * and setUI builds rows from it. Each picker tap goes through setDropdownOnClickListener, which
 * opens either a popup menu or GeneralListActivity; the launcher writes that activity's result
 * into the shared dropdownTarget field. Province and city lists come from citiesModuleResponse,
 * which setArticulationCities fills after a country change asks the host activity for cities.
 * Saving validates every row, reads the rows back into request models and hands the JSON to the
 * activity.
 */
package com.pelratec.mancosa.ui.registrations.DBA;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.material.textview.MaterialTextView;
import com.pelratec.mancosa.R;
import com.pelratec.mancosa.jsonParser.JsonObjectBuilder;
import com.pelratec.mancosa.jsonParser.JsonObjectParser;
import com.pelratec.mancosa.models.DBA.get.Country.RegCountryResponse;
import com.pelratec.mancosa.models.DBA.get.Country.Regcountry;
import com.pelratec.mancosa.models.DBA.get.DBA.DBAModuleGetResponse;
import com.pelratec.mancosa.models.DBA.get.DBA.Emailtype;
import com.pelratec.mancosa.models.DBA.get.DBA.Phonetype;
import com.pelratec.mancosa.models.DBA.get.DBA.Regaddresstype;
import com.pelratec.mancosa.models.DBA.get.DBA.RegistrationAddresses;
import com.pelratec.mancosa.models.DBA.get.DBA.RegistrationEmails;
import com.pelratec.mancosa.models.DBA.get.DBA.RegistrationPhones;
import com.pelratec.mancosa.models.DBA.get.DBA.Relationshipddl;
import com.pelratec.mancosa.models.DBA.post.ContactDetails.HeaderDetails;
import com.pelratec.mancosa.models.DBA.post.ContactDetails.MainEntity;
import com.pelratec.mancosa.models.DBA.post.ContactDetails.RegAddresses;
import com.pelratec.mancosa.models.DBA.post.ContactDetails.RegEmails;
import com.pelratec.mancosa.models.DBA.post.ContactDetails.RegPhones;
import com.pelratec.mancosa.models.GeneralListItemModel;
import com.pelratec.mancosa.models.ReturningRegWithCarrying.get.cities.Regcity;
import com.pelratec.mancosa.models.ReturningRegWithCarrying.get.cities.Regprovince;
import com.pelratec.mancosa.models.ReturningRegWithCarrying.get.cities.ReturningRegCitiesModuleResponse;
import com.pelratec.mancosa.ui.UiUtility;
import com.pelratec.mancosa.ui.activity.GeneralListActivity;
import com.pelratec.mancosa.ui.application.MainApplication;
import com.pelratec.mancosa.ui.utility.Utils;

import java.util.ArrayList;
import java.util.List;

public class DBAContactDetailsFragment extends Fragment {

    /**
     * Host activity, captured in onCreateView. It is passed to the Utils text-field helpers, to
     * toasts, to UiUtility popup menus and to the Intent that opens GeneralListActivity. It stays
     * null until onCreateView runs.
     */
    private Context context;

    private View rootView;

    /**
     * Lookup lists and saved rows from the DBAFragmentNew singleton: phone, email and address
     * types, relationships, kin profile, student info and the saved phones, emails and addresses.
     * Most bind, lookup and validation methods read it without a null check, so it must be set
     * before setUI runs. saveRegistrationData is the one place that tests it for null, when it
     * reads the registration id.
     */
    private DBAModuleGetResponse moduleResponse;

    /**
     * Country list shared by the phone-row and address-row country pickers. Every use checks it
     * for null first. When it is missing, those pickers get no click handler and the country id
     * lookups return an empty string.
     */
    private RegCountryResponse regCountryResponse;

    /**
     * The same object as context, cast to DBARegistrationActivity. It supplies the
     * pre-registration flag that gates prefill and the save bar, the city fetch triggered by a
     * country change, the OTP flag, and the two send methods used by saveRegistrationData.
     */
    private DBARegistrationActivity activity;

    /**
     * Province and city data parsed by setArticulationCities. While it is null, a tap on a
     * province or city picker only updates dropdownTarget and opens nothing, and getProvinceId and
     * getCityId return an empty string.
     */
    private ReturningRegCitiesModuleResponse citiesModuleResponse;

    /**
     * The picker that opened the most recent list. Each picker click writes it; the launcher
     * callback and UiUtility read it. One field serves every row, so a list result always lands in
     * whichever picker was tapped last, and only one list should be open at a time.
     */
    MaterialTextView dropdownTarget = null;
    /**
     * registerForActivityResult must be called while the fragment is initialising, before it
     * starts, which is why the launcher is created in a field initializer rather than inside a
     * click handler. Every GeneralListActivity launch in setDropdownOnClickListener shares this
     * single launcher, so the callback cannot tell pickers apart and relies on dropdownTarget
     * instead.
     */
    public ActivityResultLauncher<Intent> generalListActivityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            // A cancelled list or any non-OK result changes nothing, so the picker keeps its
            // previous text.
            if (result.getResultCode() == Activity.RESULT_OK) {
                try {
                    Intent data = result.getData();
                    if (data != null) {
                        // The chosen item comes back as a parcelable under the key GeneralModel.
                        // If the key is missing the picker is left untouched.
                        GeneralListItemModel dataModel = data.getParcelableExtra("GeneralModel");
                        if (dataModel != null) {
                            if (dropdownTarget != null) {
                                dropdownTarget.setText(dataModel.getListItemText());
                                // A non-empty pick swaps the background back to the normal spinner
                                // drawable. That undoes the error background isValidSpinnerData
                                // sets on an empty picker, and the compound drawables are removed.
                                // An item with empty text sets the text but leaves the look
                                // unchanged.
                                if (dropdownTarget.getText().toString().length() != 0) {
                                    dropdownTarget.setBackgroundResource(R.drawable.edit_text_spinner_background);
                                    dropdownTarget.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                                }
                            }
                        }
                    }

                } catch (Exception e) {
                    // Any failure here is only printed, so the picker shows whatever text had been
                    // set before the failure.
                    e.printStackTrace();
                }
            }
        }
    });
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated with attachToRoot false because the fragment manager adds the
        // returned view to the container itself.
        rootView = inflater.inflate(R.layout.dba_contact_details, container, false);
        try {
            context = getActivity();
            // If the host is not a DBARegistrationActivity, the cast throws into the catch below.
            // setUI is then skipped and the bare inflated layout is returned, with no rows and no
            // handlers.
            activity = (DBARegistrationActivity) getActivity();
            // Both responses must already be loaded into the singleton. A null module response
            // makes each bind method throw inside its own try block, so the affected sections stay
            // empty without crashing the screen.
            moduleResponse = DBAFragmentNew.getInstance().getDBAModuleGetResponse();
            regCountryResponse = DBAFragmentNew.getInstance().getRegCountryResponse();
            // setUI builds every row from the module data before setRegistrationData runs, so
            // anything added there can rely on the rows already existing.
            setUI();
            setRegistrationData();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rootView;
    }

    /**
     * Binds the student section, then the kin section, then the save button. Each section catches
     * its own failures, so a failed student bind still lets the kin section and the save button be
     * set up.
     */
    private void setUI() {
        try {
            bindStudentContactDetails();
            bindKinContactDetails();

            MaterialTextView tvSave = (MaterialTextView) rootView.findViewById(R.id.tvSave);
            // The save bar is shown only for a completed pre-registration. Otherwise it keeps the
            // visibility set in the layout.
            setSaveVisibility();
            tvSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // The button is disabled before the save starts, so repeated taps during
                        // validation and submission are ignored. postDelayEnableView sits outside
                        // this try block, so the button is re-enabled even when
                        // saveRegistrationData throws.
                        tvSave.setEnabled(false);
                        saveRegistrationData();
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
     * Re-enables a view 2000 ms after it was disabled, which makes the save button accept at most
     * one tap every two seconds. An already enabled view schedules nothing. The no-argument
     * Handler binds to the calling thread's Looper, here the main thread, so the view is touched
     * on the UI thread.
     */
    private void postDelayEnableView(View view) {
        try {
            if (!view.isEnabled()) {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        //make the button enable after 2 seconds
                        view.setEnabled(true);
                    }
                }, 2000);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Wires the three student add buttons, then adds one row for each saved phone, email and
     * address whose common data code equals student, ignoring case. Saved phone and email rows are
     * added with addListener false, so their remove icon stays hidden. Saved address rows and
     * every row added by the user can be removed.
     */
    private void bindStudentContactDetails() {
        try {
            LinearLayout linearContactNumberStudent = (LinearLayout) rootView.findViewById(R.id.linearContactNumberStudent);
            LinearLayout linearContactEmailStudent = (LinearLayout) rootView.findViewById(R.id.linearContactEmailStudent);
            LinearLayout linearCourierAddressStudent = (LinearLayout) rootView.findViewById(R.id.linearCourierAddressStudent);

            ImageView addContactRowButton = (ImageView) rootView.findViewById(R.id.imageViewAddContactRowStudent);
            ImageView addEmailRowButton = (ImageView) rootView.findViewById(R.id.imageViewAddEmailRowStudent);
            ImageView addCourierAddressRowButton = (ImageView) rootView.findViewById(R.id.imageViewAddCourierAddressRowStudent);

            addContactRowButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    addContactNumberView(linearContactNumberStudent, true, null, "CONTACT_NUMBER_VIEW_STUDENT");
                }
            });
            addEmailRowButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    addContactEmailView(linearContactEmailStudent, true, null, "CONTACT_EMAIL_VIEW_STUDENT");
                }
            });
            addCourierAddressRowButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    addContactAddressView(linearCourierAddressStudent, true, null, "CONTACT_ADDRESS_VIEW_STUDENT");
                }
            });

            // Each list is read only when it is non-null and non-empty. A record whose common data
            // code is null throws here. The shared catch then skips every later record and list in
            // this method, although the button listeners above are already set.
            if (moduleResponse.getRegistrationPhonesList() != null && moduleResponse.getRegistrationPhonesList().size() > 0) {
                List<RegistrationPhones> phones = moduleResponse.getRegistrationPhonesList();
                for (RegistrationPhones registrationPhones : phones) {
                    if (registrationPhones.getCommonDataCode().equalsIgnoreCase("student")) {
                        addContactNumberView(linearContactNumberStudent, false, registrationPhones, "CONTACT_NUMBER_VIEW_STUDENT");
                    }
                }
            }
            if (moduleResponse.getRegistrationEmailsList() != null && moduleResponse.getRegistrationEmailsList().size() > 0) {
                List<RegistrationEmails> emails = moduleResponse.getRegistrationEmailsList();
                for (RegistrationEmails registrationEmails : emails) {
                    if (registrationEmails.getCommonDataCode().equalsIgnoreCase("student")) {
                        addContactEmailView(linearContactEmailStudent, false, registrationEmails, "CONTACT_EMAIL_VIEW_STUDENT");
                    }
                }
            }
            if (moduleResponse.getRegistrationAddressesList() != null && moduleResponse.getRegistrationAddressesList().size() > 0) {
                List<RegistrationAddresses> addresses = moduleResponse.getRegistrationAddressesList();
                for (RegistrationAddresses registrationAddresses : addresses) {
                    if (registrationAddresses.getCommonDataCode().equalsIgnoreCase("student")) {
                        addContactAddressView(linearCourierAddressStudent, true, registrationAddresses, "CONTACT_ADDRESS_VIEW_STUDENT");
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Kin counterpart of bindStudentContactDetails. It also wires the kin name fields and the
     * relationship picker, and prefills them from the first kin profile. Unlike the student
     * section, saved kin phones, emails and addresses are all added with addListener true, so each
     * of them shows a remove icon.
     */
    private void bindKinContactDetails() {
        try {
            EditText etSurnameKin = (EditText) rootView.findViewById(R.id.etSurnameKin);
            EditText etFirstNameKin = (EditText) rootView.findViewById(R.id.etFirstNameKin);
            MaterialTextView tvRelationshipDDKin = (MaterialTextView) rootView.findViewById(R.id.tvRelationshipDDKin);

            LinearLayout linearKinContactNumber = (LinearLayout) rootView.findViewById(R.id.linearKinContactNumber);
            LinearLayout linearKinContactEmail = (LinearLayout) rootView.findViewById(R.id.linearKinContactEmail);
            LinearLayout linearKinCourierAddress = (LinearLayout) rootView.findViewById(R.id.linearKinCourierAddress);

            ImageView addKinContactRowButton = (ImageView) rootView.findViewById(R.id.imageViewAddKinContactRow);
            ImageView addKinEmailRowButton = (ImageView) rootView.findViewById(R.id.imageViewAddKinEmailRow);
            ImageView addKinCourierAddressRowButton = (ImageView) rootView.findViewById(R.id.imageViewAddKinCourierAddressRow);


            // Every text field in this fragment gets the same two Utils helpers: one for touch
            // focus and one text-change listener.
            Utils.editTextOnTouchFocusable(context, etSurnameKin);
            Utils.etTextChangeListenerNew(etSurnameKin);
            Utils.editTextOnTouchFocusable(context, etFirstNameKin);
            Utils.etTextChangeListenerNew(etFirstNameKin);
            // The relationship picker's list is bound before its text is set below, so setting the
            // text does not depend on that list's click handler.
            bindRelationshipWithStudent(tvRelationshipDDKin);
            addKinContactRowButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    addContactNumberView(linearKinContactNumber, true, null, "CONTACT_NUMBER_VIEW_KIN");
                }
            });
            addKinEmailRowButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    addContactEmailView(linearKinContactEmail, true, null, "CONTACT_EMAIL_VIEW_KIN");
                }
            });
            addKinCourierAddressRowButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    addContactAddressView(linearKinCourierAddress, true, null, "CONTACT_ADDRESS_VIEW_KIN");
                }
            });

            // Only the first kin profile is used; any later entries in the list are ignored.
            if (moduleResponse.getKinPersonalProfileList() != null && moduleResponse.getKinPersonalProfileList().size() > 0) {
                etSurnameKin.setText(moduleResponse.getKinPersonalProfileList().get(0).getKinSurname());
                etFirstNameKin.setText(moduleResponse.getKinPersonalProfileList().get(0).getKinFirstname());
                // Concatenating with an empty string turns the relationship id into a String,
                // whatever its type. The loop then shows the first relationship whose data id
                // matches it, ignoring case. If none matches, the picker keeps its layout text.
                String kinRelationshipIdWithStudent = "" + moduleResponse.getKinPersonalProfileList().get(0).getKinRelationshipId();
                if (kinRelationshipIdWithStudent.length() > 0) {
                    for (Relationshipddl prov : moduleResponse.getRelationshipddl()) {
                        if (prov.getDataId().equalsIgnoreCase(kinRelationshipIdWithStudent)) {
                            tvRelationshipDDKin.setText(prov.getDataname());
                            break;
                        }
                    }
                }
            }


            if (moduleResponse.getRegistrationPhonesList() != null && moduleResponse.getRegistrationPhonesList().size() > 0) {
                List<RegistrationPhones> phones = moduleResponse.getRegistrationPhonesList();
                for (RegistrationPhones registrationPhones : phones) {
                    if (registrationPhones.getCommonDataCode().equalsIgnoreCase("kin")) {
                        addContactNumberView(linearKinContactNumber, true, registrationPhones, "CONTACT_NUMBER_VIEW_KIN");
                    }
                }
            }

            if (moduleResponse.getRegistrationEmailsList() != null && moduleResponse.getRegistrationEmailsList().size() > 0) {
                List<RegistrationEmails> emails = moduleResponse.getRegistrationEmailsList();
                for (RegistrationEmails registrationEmails : emails) {
                    if (registrationEmails.getCommonDataCode().equalsIgnoreCase("kin")) {
                        addContactEmailView(linearKinContactEmail, true, registrationEmails, "CONTACT_EMAIL_VIEW_KIN");
                    }
                }
            }
            if (moduleResponse.getRegistrationAddressesList() != null && moduleResponse.getRegistrationAddressesList().size() > 0) {
                List<RegistrationAddresses> addresses = moduleResponse.getRegistrationAddressesList();
                for (RegistrationAddresses registrationAddresses : addresses) {
                    if (registrationAddresses.getCommonDataCode().equalsIgnoreCase("kin")) {
                        addContactAddressView(linearKinCourierAddress, true, registrationAddresses, "CONTACT_ADDRESS_VIEW_KIN");
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds one phone row to the given container. It inflates the row, tags it, binds the country
     * and contact-type pickers, numbers it, optionally shows a remove icon, adds it, attaches the
     * duplicate-type check and prefills the number. The tag decides which section the row belongs
     * to: the save and validation loops accept only children carrying the matching tag, and
     * isAlreadyExistsPhone uses it to pick the container to scan.
     */
    private void addContactNumberView(LinearLayout linearContactNumber, boolean addListener, RegistrationPhones registrationPhones, String tag) {
        try {
            // The row is inflated with no parent, so layout_ attributes on the row's root are not
            // applied, and addView gives it the container's default layout parameters.
            View contactNumberView = getLayoutInflater().inflate(R.layout.dba_contact_details_view, null);
            // The tag is stored under the R.id.viewType key rather than as the plain view tag.
            // Every reader fetches it with getTag(R.id.viewType), so both must use the same key.
            contactNumberView.setTag(R.id.viewType, tag);
            TextView tvContactRowNumber = (TextView) contactNumberView.findViewById(R.id.tvContactRowNumber);
            ImageView imageViewRemoveContactRow = (ImageView) contactNumberView.findViewById(R.id.imageViewRemoveContactRow);

            MaterialTextView tvCountryDD = (MaterialTextView) contactNumberView.findViewById(R.id.tvCountryDD);
            MaterialTextView tvContactTypeDD = (MaterialTextView) contactNumberView.findViewById(R.id.tvContactTypeDD);
            EditText etContact = (EditText) contactNumberView.findViewById(R.id.etContact);
            Utils.editTextOnTouchFocusable(context, etContact);
            Utils.etTextChangeListenerNew(etContact);

            // Both pickers are bound, and their prefilled text is set, before the duplicate
            // watcher below is attached. Prefilled types therefore never trigger the duplicate
            // check or its dialog.
            bindContactCountry(tvCountryDD, registrationPhones);
            bindContactType(tvContactTypeDD, registrationPhones);

            // The number is computed before addView, so the first row in an empty container is
            // "Row 1". The duplicate check uses the row's current position instead, so it skips
            // this row even after earlier rows are removed.
            int rowNumber = linearContactNumber.getChildCount() + 1;
            tvContactRowNumber.setText("Row " + rowNumber);
            // The remove icon starts hidden and is shown only when addListener is true, so a row
            // added without it cannot be removed by the user.
            imageViewRemoveContactRow.setVisibility(View.GONE);
            if (addListener) {
                imageViewRemoveContactRow.setVisibility(View.VISIBLE);
                imageViewRemoveContactRow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Removing a row does not renumber the others. With rows labelled 1, 2 and
                        // 3, removing row 2 leaves labels 1 and 3. The next row added is counted
                        // from the child count of 2 and is labelled Row 3 as well, giving two rows
                        // with the same label.
                        linearContactNumber.removeView(contactNumberView);
                    }
                });
            }
            linearContactNumber.addView(contactNumberView);
            // The watcher is attached after addView so that indexOfChild inside it finds the row.
            // Before the row is added, indexOfChild would return -1 and the row would be compared
            // with itself.
            tvContactTypeDD.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    try {
                        String selectType = tvContactTypeDD.getText().toString();
                        // Empty text is skipped. This is what stops the setText("") below, which
                        // re-fires this watcher, from running the check a second time.
                        if (selectType != null && !selectType.equalsIgnoreCase(null) && !selectType.equals("")) {
                            // Suppose three rows, where row 1 already shows mobile and row 2 now
                            // picks Mobile. The row's position is 1, plus one gives 2, and the
                            // scan skips row 2 only. It finds mobile in row 1, ignoring case, so
                            // the dialog is shown and row 2's type is cleared.
                            if (isAlreadyExistsPhone(selectType, tag, linearContactNumber.indexOfChild(contactNumberView) + 1)) {
                                Utils.showDialogWithOkButton(activity, "Phone Type already existed.", false, null);
                                tvContactTypeDD.setText("");
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            // Saved numbers are filled in only after pre-registration is complete, and only when
            // Utils.isaNull does not reject them. Otherwise the field keeps its layout default.
            if (activity.isCompletedPreRegistration()) {
                if (registrationPhones != null) {
                    String contact = registrationPhones.getPhoneNumber();
                    if (!Utils.isaNull(contact)) {
                        etContact.setText(contact);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The picker list is built from the phone types with ids 0 to n-1, which are list positions
     * and not data ids. The picker stores only the displayed name, so getSelectedContactType later
     * recovers the type by name. With isListForm false, fewer than 15 types open a popup menu and
     * 15 or more open GeneralListActivity.
     */
    private void bindContactType(MaterialTextView tvContactTypeDD, RegistrationPhones registrationPhones) {
        try {
            if (moduleResponse.getPhonetypes() != null) {
                List<Phonetype> list = moduleResponse.getPhonetypes();
                ArrayList<GeneralListItemModel> listData = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    listData.add(new GeneralListItemModel(i, list.get(i).getDataName()));
                }
                setDropdownOnClickListener("Contact Type", tvContactTypeDD, listData, true, false);
            }
            if (activity.isCompletedPreRegistration()) {
                if (moduleResponse.getPhonetypes() != null && registrationPhones != null) {
                    String phoneTypeId = registrationPhones.getPhoneTypeId();
                    // A null phone type id throws here into the catch, leaving the picker blank.
                    // Otherwise the first type whose data id matches, ignoring case, supplies the
                    // text.
                    if (phoneTypeId.length() > 0) {
                        for (Phonetype prov : moduleResponse.getPhonetypes()) {
                            if (prov.getDataId().equalsIgnoreCase(phoneTypeId)) {
                                tvContactTypeDD.setText(prov.getDataName());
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
     * Maps the picker's text back to a Phonetype: the first type whose name matches, ignoring
     * case. It returns null for empty or unmatched text or a missing list, and getPrPhoneDetails
     * then sends an empty type id.
     */
    private Phonetype getSelectedContactType(MaterialTextView tvContactTypeDD) {
        try {
            if (moduleResponse.getPhonetypes() != null) {
                String selectType = tvContactTypeDD.getText().toString();
                if (moduleResponse.getPhonetypes() != null) {
                    List<Phonetype> list = moduleResponse.getPhonetypes();
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getDataName().equalsIgnoreCase(selectType)) {
                            return list.get(i);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Country picker for a phone row. isListForm is true, so it always opens GeneralListActivity,
     * whatever the list length. Prefill matches the saved country id against the country ids,
     * ignoring case, and shows the first match's name.
     */
    private void bindContactCountry(MaterialTextView tvCountryDD, RegistrationPhones registrationPhones) {
        try {
            if (regCountryResponse != null && regCountryResponse.getRegCountryDDL() != null) {
                List<Regcountry> list = regCountryResponse.getRegCountryDDL();
                ArrayList<GeneralListItemModel> listData = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    listData.add(new GeneralListItemModel(i, list.get(i).getName()));
                }
                setDropdownOnClickListener("Country", tvCountryDD, listData, true, true);
            }
            if (activity.isCompletedPreRegistration()) {
                if (regCountryResponse != null && regCountryResponse.getRegCountryDDL() != null && registrationPhones != null) {
                    String countryId = registrationPhones.getCountryId();
                    if (countryId.length() > 0) {
                        for (Regcountry prov : regCountryResponse.getRegCountryDDL()) {
                            if (prov.getId().equalsIgnoreCase(countryId)) {
                                tvCountryDD.setText(prov.getName());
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
     * Returns the first country whose name matches the picker's text, ignoring case, or null.
     * getPrPhoneDetails takes both the country id and its ISO2 code from this one object, so the
     * two always describe the same country.
     */
    private Regcountry getSelectedContactCountry(MaterialTextView tvCountryDD) {
        try {
            if (regCountryResponse != null && regCountryResponse.getRegCountryDDL() != null) {
                String selectType = tvCountryDD.getText().toString();
                List<Regcountry> list = regCountryResponse.getRegCountryDDL();
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getName().equalsIgnoreCase(selectType)) {
                        return list.get(i);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Email counterpart of addContactNumberView. Each row has a single email-type picker and an
     * email field, is tagged with the given tag, and is checked against sibling rows for a
     * repeated email type.
     */
    private void addContactEmailView(LinearLayout linearContactEmail, boolean addListener, RegistrationEmails registrationEmails, String tag) {
        try {
            View contactNumberView = getLayoutInflater().inflate(R.layout.dba_email_details_view, null);
            contactNumberView.setTag(R.id.viewType, tag);
            TextView tvContactRowNumber = (TextView) contactNumberView.findViewById(R.id.tvContactRowNumber);
            ImageView imageViewRemoveContactRow = (ImageView) contactNumberView.findViewById(R.id.imageViewRemoveContactRow);

            MaterialTextView tvEmailTypeDD = (MaterialTextView) contactNumberView.findViewById(R.id.tvEmailTypeDD);
            EditText etEmail = (EditText) contactNumberView.findViewById(R.id.etEmail);
            Utils.editTextOnTouchFocusable(context, etEmail);
            Utils.etTextChangeListenerNew(etEmail);

            // The email type is bound, and any saved type shown, before the watcher is attached,
            // so a prefilled type is never checked for duplicates.
            bindEmailType(tvEmailTypeDD, registrationEmails);

            // The number is taken before addView, so the first row in an empty container is Row 1.
            // Labels are not renumbered when rows are removed.
            int rowNumber = linearContactEmail.getChildCount() + 1;
            tvContactRowNumber.setText("Row " + rowNumber);
            imageViewRemoveContactRow.setVisibility(View.GONE);
            if (addListener) {
                imageViewRemoveContactRow.setVisibility(View.VISIBLE);
                imageViewRemoveContactRow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        linearContactEmail.removeView(contactNumberView);
                    }
                });
            }
            linearContactEmail.addView(contactNumberView);
            tvEmailTypeDD.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    try {
                        String selectType = tvEmailTypeDD.getText().toString();
                        if (selectType != null && !selectType.equalsIgnoreCase(null) && !selectType.equals("")) {
                            // The same position-based rule as the phone rows: the scan skips this
                            // row's own 1-based position and clears the type when any sibling in
                            // the container picked by the tag shows the same name, ignoring case.
                            if (isAlreadyExistsEmail(selectType, tag, linearContactEmail.indexOfChild(contactNumberView) + 1)) {
                                Utils.showDialogWithOkButton(activity, "Email Type already existed.", false, null);
                                tvEmailTypeDD.setText("");
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            // The saved email is filled in only after pre-registration is complete, and only when
            // Utils.isaNull does not reject it.
            if (activity.isCompletedPreRegistration()) {
                if (registrationEmails != null) {
                    String email = registrationEmails.getEmail();
                    if (!Utils.isaNull(email)) {
                        etEmail.setText(email);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same scheme as bindContactType: list ids are positions, selection is by displayed name, and
     * the popup menu is used below 15 entries. Prefill shows the first email type whose data id
     * matches the saved id, ignoring case. A null saved id throws into the catch and the picker
     * stays blank.
     */
    private void bindEmailType(MaterialTextView tvEmailTypeDD, RegistrationEmails registrationEmails) {
        try {
            if (moduleResponse.getEmailtypes() != null) {
                List<Emailtype> list = moduleResponse.getEmailtypes();
                ArrayList<GeneralListItemModel> listData = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    listData.add(new GeneralListItemModel(i, list.get(i).getDataName()));
                }
                setDropdownOnClickListener("Email Type", tvEmailTypeDD, listData, true, false);
            }

            if (activity.isCompletedPreRegistration()) {
                if (moduleResponse.getEmailtypes() != null && registrationEmails != null) {
                    String emailTypeId = registrationEmails.getEmailTypeId();
                    if (emailTypeId.length() > 0) {
                        for (Emailtype prov : moduleResponse.getEmailtypes()) {
                            if (prov.getDataId().equalsIgnoreCase(emailTypeId)) {
                                tvEmailTypeDD.setText(prov.getDataName());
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
     * Returns the first email type whose name matches the picker text, ignoring case, or null. The
     * email save loops turn a null result into an empty type id.
     */
    private Emailtype getEmailType(MaterialTextView tvEmailTypeDD) {
        try {
            if (moduleResponse.getEmailtypes() != null) {
                String selectType = tvEmailTypeDD.getText().toString();
                if (moduleResponse.getEmailtypes() != null) {
                    List<Emailtype> list = moduleResponse.getEmailtypes();
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getDataName().equalsIgnoreCase(selectType)) {
                            return list.get(i);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Address counterpart of the phone row. It adds an address-type picker, free-text fields, and
     * a chained country, province and city picker set. bindCountry also prefills the country,
     * province and city names, and bindAddressType prefills the type. The tag selects the
     * container for the duplicate address-type check and marks the row for the save and validation
     * loops.
     */
    private void addContactAddressView(LinearLayout linearCourierAddress, boolean addListener, RegistrationAddresses registrationAddresses, String tag) {
        try {
            View contactNumberView = getLayoutInflater().inflate(R.layout.dba_address_details_view, null);
            contactNumberView.setTag(R.id.viewType, tag);
            TextView tvContactRowNumber = (TextView) contactNumberView.findViewById(R.id.tvContactRowNumber);
            ImageView imageViewRemoveContactRow = (ImageView) contactNumberView.findViewById(R.id.imageViewRemoveContactRow);

            MaterialTextView tvAddressTypeTypeDD = (MaterialTextView) contactNumberView.findViewById(R.id.tvAddressTypeTypeDD);
            EditText etHouseNumber = (EditText) contactNumberView.findViewById(R.id.etHouseNumber);
            EditText etBuldingName = (EditText) contactNumberView.findViewById(R.id.etBuldingName);
            EditText etStreet = (EditText) contactNumberView.findViewById(R.id.etStreetName);
            EditText etSuburbArea = (EditText) contactNumberView.findViewById(R.id.etSuburbArea);

            MaterialTextView tvCountry = (MaterialTextView) contactNumberView.findViewById(R.id.tvCountry);
            MaterialTextView tvProvince = (MaterialTextView) contactNumberView.findViewById(R.id.tvProvince);
            MaterialTextView tvCity = (MaterialTextView) contactNumberView.findViewById(R.id.tvCity);
            EditText etPostalCode = (EditText) contactNumberView.findViewById(R.id.etPostalCode);


            bindAddressType(tvAddressTypeTypeDD, registrationAddresses);
            Utils.editTextOnTouchFocusable(context, etHouseNumber);
            Utils.etTextChangeListenerNew(etHouseNumber);
            Utils.editTextOnTouchFocusable(context, etBuldingName);
            Utils.etTextChangeListenerNew(etBuldingName);
            Utils.editTextOnTouchFocusable(context, etStreet);
            Utils.etTextChangeListenerNew(etStreet);
            Utils.editTextOnTouchFocusable(context, etSuburbArea);
            Utils.etTextChangeListenerNew(etSuburbArea);
            // bindCountry runs first so that its watcher exists before any later country pick.
            // bindProvince and bindCity then install click handlers that read the country or
            // province text at tap time, so the chain country, then province, then city is
            // resolved lazily on each tap.
            bindCountry(tvCountry, tvProvince, tvCity, registrationAddresses);
            bindProvince(tvProvince, tvCountry);
            bindCity(tvCity, tvProvince);

            Utils.editTextOnTouchFocusable(context, etPostalCode);
            Utils.etTextChangeListenerNew(etPostalCode);

            // The label comes from the child count before addView; for example, a container
            // already holding two rows labels this one Row 3.
            int rowNumber = linearCourierAddress.getChildCount() + 1;
            tvContactRowNumber.setText("Row " + rowNumber);
            imageViewRemoveContactRow.setVisibility(View.GONE);
            if (addListener) {
                imageViewRemoveContactRow.setVisibility(View.VISIBLE);
                imageViewRemoveContactRow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        linearCourierAddress.removeView(contactNumberView);
                    }
                });
            }
            linearCourierAddress.addView(contactNumberView);
            // The address type may appear only once per container. The watcher is attached after
            // addView and after the prefill in bindAddressType, so only user picks are checked.
            tvAddressTypeTypeDD.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    try {
                        String selectType = tvAddressTypeTypeDD.getText().toString();
                        if (selectType != null && !selectType.equalsIgnoreCase(null) && !selectType.equals("")) {
                            // Suppose two student addresses, where row 1 shows Postal and row 2
                            // picks Postal. The row's position is 1, plus one gives 2, and row 1
                            // matches, so the dialog appears and row 2's type is reset to empty.
                            if (isAlreadyExistsAddress(selectType, tag, linearCourierAddress.indexOfChild(contactNumberView) + 1)) {
                                Utils.showDialogWithOkButton(activity, "Address Type already existed.", false, null);
                                tvAddressTypeTypeDD.setText("");
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });


            // Only the free-text fields are filled here; country, province and city are filled
            // inside bindCountry, and the type in bindAddressType. Each field is set only when
            // Utils.isaNull does not reject the saved value.
            if (activity.isCompletedPreRegistration()) {
                if (registrationAddresses != null) {
                    String houseNumber = registrationAddresses.getHouseOrBuildingOrFlatNumber();
                    String buldingName = registrationAddresses.getBuildingName();
                    String street = registrationAddresses.getStreetName();
                    String suburbArea = registrationAddresses.getSuburbanOrArea();
                    String postalCode = registrationAddresses.getPostalCode();
                    String preferred = registrationAddresses.getIsPreferredContactAddress();
                    if (!Utils.isaNull(houseNumber)) {
                        etHouseNumber.setText(houseNumber);
                    }
                    if (!Utils.isaNull(buldingName)) {
                        etBuldingName.setText(buldingName);
                    }
                    if (!Utils.isaNull(street)) {
                        etStreet.setText(street);
                    }
                    if (!Utils.isaNull(suburbArea)) {
                        etSuburbArea.setText(suburbArea);
                    }
                    if (!Utils.isaNull(postalCode)) {
                        etPostalCode.setText(postalCode);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds an address row's country picker, always through GeneralListActivity. A watcher on the
     * picker's text resets the dependent pickers and asks the activity for the new country's
     * cities. When pre-registration is complete, the saved country, province and city names are
     * shown directly from the saved record, without looking them up in any list.
     */
    private void bindCountry(MaterialTextView tvCountry, MaterialTextView tvProvince, MaterialTextView tvCity, RegistrationAddresses registrationAddresses) {
        try {
            if (regCountryResponse != null && regCountryResponse.getRegCountryDDL() != null) {
                List<Regcountry> list = regCountryResponse.getRegCountryDDL();
                ArrayList<GeneralListItemModel> listData = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    listData.add(new GeneralListItemModel(i, list.get(i).getName()));
                }

                setDropdownOnClickListener("Country", tvCountry, listData, true, true);
                // The watcher fires on every text change, including the launcher's setText and the
                // prefill below, not only on user picks.
                tvCountry.addTextChangedListener(new TextWatcher() {
                    String beforeText = "";
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        beforeText = charSequence.toString();
                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        try {
                            // An unmatched or empty country name yields an empty id, which is
                            // still passed to getRetRegistrationCities.
                            String countryId = getCountryId(tvCountry);
                            // Both dependents are cleared so that a province or city chosen under
                            // the old country cannot remain once the country changes. Neither
                            // picker has a watcher, so clearing them starts nothing further.
                            tvCity.setText("");
                            tvProvince.setText("");
                            activity.getRetRegistrationCities(countryId);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            // Order matters here: the country text is set first, which fires the watcher and
            // clears province and city, and only then are the saved province and city written.
            // Reversing the order would erase the prefilled province and city straight away. This
            // block runs only when regCountryResponse is non-null.
            if (activity.isCompletedPreRegistration()) {
                if (registrationAddresses != null) {
                    String curCountryId = registrationAddresses.getCountryId();
                    String curCountryName = registrationAddresses.getCountryName();
                    String curProvinceId = registrationAddresses.getProvinceId();
                    String curProvinceName = registrationAddresses.getProvinceName();
                    String curCityId = registrationAddresses.getCityId();
                    String curCityName = registrationAddresses.getCityName();

                    if (regCountryResponse != null) {
                        if (!Utils.isaNull(curCountryName)) {
                            tvCountry.setText(curCountryName);
                        }
                        if (!Utils.isaNull(curProvinceName)) {
                            tvProvince.setText(curProvinceName);
                        }
                        if (!Utils.isaNull(curCityName)) {
                            tvCity.setText(curCityName);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Resolves a country name to its id by scanning the whole list without breaking, so if two
     * countries share a name, ignoring case, the last one wins. It returns an empty string when
     * nothing matches or no list is loaded.
     */
    public String getCountryId(MaterialTextView tvCountry) {

        String countryId = "";
        try {
            if (regCountryResponse != null && regCountryResponse.getRegCountryDDL() != null) {
                for (int i = 0; i < regCountryResponse.getRegCountryDDL().size(); i++) {
                    String countryName = regCountryResponse.getRegCountryDDL().get(i).getName();
                    if (tvCountry.getText().toString().equalsIgnoreCase(countryName)) {
                        countryId = regCountryResponse.getRegCountryDDL().get(i).getId();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return countryId;
    }

    /**
     * Sets a click handler that, on each tap, rebuilds the province list for the currently shown
     * country and opens it. Because the list is rebuilt per tap, a country change shows fresh
     * provinces without re-binding.
     */
    private void bindProvince(MaterialTextView tvProvince, MaterialTextView tvCountry) {
        tvProvince.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Blank text or the placeholder Select, with surrounding spaces trimmed,
                    // counts as no country. The tap then shows a toast and opens nothing.
                    if (tvCountry.getText().toString().length() < 1 || tvCountry.getText().toString().trim().equalsIgnoreCase("select")) {
                        MainApplication.showShortToast(context, "Please select Country..");
                        return;
                    }
                    // The target is set before the data check, so it moves to this picker even
                    // when no province data has arrived yet.
                    dropdownTarget = tvProvince;
                    String countryId = getCountryId(tvCountry);
                    if (citiesModuleResponse != null && citiesModuleResponse.getRegprovinces() != null) {
                       List<Regprovince> provinceList = citiesModuleResponse.getRegprovinces();
                        ArrayList<GeneralListItemModel> listData = new ArrayList<>();
                        int index = 0;
                        for (Regprovince prov : provinceList) {
                            // Only provinces of the shown country are listed, and index counts
                            // kept entries only. For example, with A in country 1, B in country 2
                            // and C in country 1, choosing country 1 gives A with id 0 and C with
                            // id 1.
                            if (prov.getCountryId().equalsIgnoreCase(countryId)) {
                                listData.add(new GeneralListItemModel(index, prov.getProvinceName()));
                                index++;
                            }
                        }
                        // setDropdownOnClickListener replaces this handler with a plain list
                        // opener. performClick fires that opener at once, and restoring this
                        // handler afterwards makes the next tap rebuild the filtered list again.
                        // Dropping the restore would freeze the list at this tap's province set.
                        setDropdownOnClickListener("Province", tvProvince, listData, true, true);
                        tvProvince.performClick();
                        tvProvince.setOnClickListener(this);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Resolves a province name across every loaded province, not only the shown country's, with
     * the last match ignoring case winning. It returns an empty string when there is no match or
     * no data.
     */
    public String getProvinceId(MaterialTextView tvProvince) {
        String provienceId = "";
        try {
            if (citiesModuleResponse != null && citiesModuleResponse.getRegprovinces() != null) {
                for (int i = 0; i < citiesModuleResponse.getRegprovinces().size(); i++) {
                    String provinceName = citiesModuleResponse.getRegprovinces().get(i).getProvinceName();
                    if (tvProvince.getText().toString().equalsIgnoreCase(provinceName)) {
                        provienceId = citiesModuleResponse.getRegprovinces().get(i).getProvinceId();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return provienceId;
    }

    /**
     * City counterpart of bindProvince: each tap checks that a province is shown, filters the
     * cities by that province's id, and opens the list using the same swap-and-restore listener
     * trick.
     */
    private void bindCity(MaterialTextView tvCity, MaterialTextView tvProvince) {
        tvCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (tvProvince.getText().toString().length() < 1 || tvProvince.getText().toString().trim().equalsIgnoreCase("select")) {
                        MainApplication.showShortToast(context, "Please select Province..");
                        return;
                    }
                    dropdownTarget = tvCity;
                    // The province id is found by name across all provinces, so two countries
                    // having a province of the same name would both feed into this filter.
                    String provinceId = getProvinceId(tvProvince);
                    if (citiesModuleResponse != null && citiesModuleResponse.getRegcities() != null) {
                       List<Regcity> cityList = citiesModuleResponse.getRegcities();
                        ArrayList<GeneralListItemModel> listData = new ArrayList<>();
                        int index = 0;
                        for (Regcity prov : cityList) {
                            if (prov.getProvinceId().equalsIgnoreCase(provinceId)) {
                                listData.add(new GeneralListItemModel(index, prov.getCityname()));
                                index++;
                            }
                        }
                        // Same order as the province picker: install the list opener, click it at
                        // once, then restore this handler so the next tap filters afresh.
                        setDropdownOnClickListener("Select City", tvCity, listData, true, true);
                        tvCity.performClick();
                        tvCity.setOnClickListener(this);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Resolves a city name across every loaded city, with the last match ignoring case winning. It
     * returns an empty string when nothing matches or no city data has been parsed.
     */
    public String getCityId(MaterialTextView tvCity) {
        String cityId = "";
        try {
            if (citiesModuleResponse != null && citiesModuleResponse.getRegcities() != null) {
                for (int i = 0; i < citiesModuleResponse.getRegcities().size(); i++) {
                    String provinceName = citiesModuleResponse.getRegcities().get(i).getCityname();
                    if (tvCity.getText().toString().equalsIgnoreCase(provinceName)) {
                        cityId = citiesModuleResponse.getRegcities().get(i).getCityId();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cityId;
    }

    /**
     * Binds the address-type list (popup menu below 15 entries) and, when pre-registration is
     * complete, shows the saved type. The prefill loop has no break, so with repeated ids the last
     * match's name stays. A null saved id matches nothing and the picker keeps its layout text.
     */
    private void bindAddressType(MaterialTextView tvAddressTypeTypeDD, RegistrationAddresses registrationAddresses) {
        try {
            if (moduleResponse.getRegaddresstypes() != null) {
                List<Regaddresstype> list = moduleResponse.getRegaddresstypes();
                ArrayList<GeneralListItemModel> listData = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    listData.add(new GeneralListItemModel(i, list.get(i).getDataName()));
                }
                setDropdownOnClickListener("Address Type", tvAddressTypeTypeDD, listData, true, false);
            }

            if (activity.isCompletedPreRegistration()) {
                if (registrationAddresses != null) {
                    String status = registrationAddresses.getAddressTypeId();
                    if (moduleResponse.getRegaddresstypes() != null) {
                        List<Regaddresstype> list = moduleResponse.getRegaddresstypes();
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).getDataId().equalsIgnoreCase(status)) {
                                tvAddressTypeTypeDD.setText(list.get(i).getDataName());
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
     * Maps the picker text back to an address type. Calling equalsIgnoreCase on the picker text
     * means an entry with a null name is simply not matched instead of throwing. It returns null
     * when there is no match.
     */
    private Regaddresstype getSelectedAddressType(MaterialTextView tvAddressTypeTypeDD) {
        try {
            if (moduleResponse.getRegaddresstypes() != null) {
                String selectType = tvAddressTypeTypeDD.getText().toString();
                if (moduleResponse.getRegaddresstypes() != null) {
                    List<Regaddresstype> list = moduleResponse.getRegaddresstypes();
                    for (int i = 0; i < list.size(); i++) {
                        if (selectType.equalsIgnoreCase(list.get(i).getDataName())) {
                            return list.get(i);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Only the relationship list is bound here; the kin's saved relationship is shown by
     * bindKinContactDetails. With isListForm false, fewer than 15 relationships use a popup menu.
     */
    private void bindRelationshipWithStudent(MaterialTextView tvRelationshipDDKin) {
        try {
            if (moduleResponse.getRelationshipddl() != null) {
                List<Relationshipddl> list = moduleResponse.getRelationshipddl();
                ArrayList<GeneralListItemModel> listData = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    listData.add(new GeneralListItemModel(i, list.get(i).getDataname()));
                }
                setDropdownOnClickListener("Relationship With Student", tvRelationshipDDKin, listData, true, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks the picker up from rootView again on each call, then returns the first relationship
     * whose name matches its text, ignoring case, or null. saveRegistrationData turns null into an
     * empty relationship id.
     */
    private Relationshipddl getKinValRelationshipWithStudent() {
        try {
            MaterialTextView tvRelationshipDDKin = (MaterialTextView) rootView.findViewById(R.id.tvRelationshipDDKin);
            if (moduleResponse.getRelationshipddl() != null) {
                String selectType = tvRelationshipDDKin.getText().toString();
                if (moduleResponse.getRelationshipddl() != null) {
                   List<Relationshipddl> list = moduleResponse.getRelationshipddl();
                    for (int i = 0; i < list.size(); i++) {
                        if (selectType.equalsIgnoreCase(list.get(i).getDataname())) {
                            return list.get(i);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }



    /**
     * Placeholder address sent when no address rows exist, so the request always carries at least
     * one address entry. Every field is an empty string, and the type is Student whatever section
     * is empty.
     */
    public RegAddresses getEmptyPrcAddressDetails() {
        RegAddresses apiModel = new RegAddresses();
        apiModel.setType("Student");
        apiModel.setAddressTypeId("");
        apiModel.setHouseOrBuildingOrFlatNumber("");
        apiModel.setBuildingName("");
        apiModel.setSuburbanOrArea("");
        apiModel.setCountryId("");
        apiModel.setProvinceId("");
        apiModel.setCityId("");
        apiModel.setPostalCode("");
        apiModel.setIsPreferredContactAddress("");
        apiModel.setStreetName("");
        return apiModel;
    }

    /**
     * Placeholder email used by saveRegistrationData when the screen has no email rows: type
     * Student and every other field an empty string.
     */
    public RegEmails getEmptyPrEmailDetails() {
        RegEmails apiModel = new RegEmails();
        apiModel.setType("Student");
        apiModel.setEmailTypeId("");
        apiModel.setEmail("");
        apiModel.setIsPreferredEmail("");
        return apiModel;
    }

    /**
     * Placeholder phone used by saveRegistrationData when the screen has no phone rows: type
     * Student and every other field an empty string.
     */
    public RegPhones getEmptyPrPhoneDetails() {
        RegPhones apiModel = new RegPhones();
        apiModel.setType("Student");
        apiModel.setPhoneTypeId("");
        apiModel.setStdCode("");
        apiModel.setCountryId("");
        apiModel.setPhoneNumber("");
        apiModel.setIsPreferredPhone("");
        return apiModel;
    }

    /**
     * Reads every address row back into request models: student rows in screen order first, then
     * kin rows, typed Student and KIN. Rows are accepted only when their viewType tag matches the
     * section. Country, province and city ids come from the name lookups and are empty strings
     * when a name is unmatched. The preferred flag is always sent empty.
     */
    public List<RegAddresses> gerPrAddressDetails() {
        List<RegAddresses> listAddress = new ArrayList<>();


        try {
            LinearLayout linearCourierAddressStudent = (LinearLayout) rootView.findViewById(R.id.linearCourierAddressStudent);
            for (int childCount = 0; childCount < linearCourierAddressStudent.getChildCount(); childCount++) {
                View contactView = linearCourierAddressStudent.getChildAt(childCount);
                String viewType = contactView.getTag(R.id.viewType) + "";
                if (viewType.equalsIgnoreCase("CONTACT_ADDRESS_VIEW_STUDENT")) {
                    MaterialTextView tvAddressTypeTypeDD = (MaterialTextView) contactView.findViewById(R.id.tvAddressTypeTypeDD);
                    EditText etHouseNumber = (EditText) contactView.findViewById(R.id.etHouseNumber);
                    EditText etBuldingName = (EditText) contactView.findViewById(R.id.etBuldingName);
                    EditText etStreetName = (EditText) contactView.findViewById(R.id.etStreetName);
                    EditText etSuburbArea = (EditText) contactView.findViewById(R.id.etSuburbArea);
                    MaterialTextView tvCountry = (MaterialTextView) contactView.findViewById(R.id.tvCountry);
                    MaterialTextView tvProvince = (MaterialTextView) contactView.findViewById(R.id.tvProvince);
                    MaterialTextView tvCity = (MaterialTextView) contactView.findViewById(R.id.tvCity);
                    EditText etPostalCode = (EditText) contactView.findViewById(R.id.etPostalCode);
                    String houseNumber=etHouseNumber.getText().toString();
                    String buldingName=etBuldingName.getText().toString();
                    String streetName=etStreetName.getText().toString();
                    String suburbArea=etSuburbArea.getText().toString();
                    String countryId=getCountryId(tvCountry)+"";
                    String provinceId=getProvinceId(tvProvince)+"";
                    String cityId=getCityId(tvCity)+"";
                    String postalCode=etPostalCode.getText().toString();
                    // An address type with no match is sent as an empty id rather than dropping
                    // the row.
                    Regaddresstype regaddresstype = getSelectedAddressType(tvAddressTypeTypeDD);
                    String addressTypeId =regaddresstype != null ? regaddresstype.getDataId() : "";


                    RegAddresses apiModel = new RegAddresses();
                    apiModel.setType("Student");
                    apiModel.setAddressTypeId(addressTypeId);
                    apiModel.setHouseOrBuildingOrFlatNumber(houseNumber);
                    apiModel.setBuildingName(buldingName);
                    apiModel.setSuburbanOrArea(suburbArea);
                    apiModel.setCountryId(countryId);
                    apiModel.setProvinceId(provinceId);
                    apiModel.setCityId(cityId);
                    apiModel.setPostalCode(postalCode);
                    apiModel.setIsPreferredContactAddress("");
                    apiModel.setStreetName(streetName);
                    listAddress.add(apiModel);
                }
            }


            // Kin rows are read by the same steps as the student rows above; only the container,
            // the tag and the type value KIN differ.
            LinearLayout linearKinCourierAddress = (LinearLayout) rootView.findViewById(R.id.linearKinCourierAddress);
            for (int childCount = 0; childCount < linearKinCourierAddress.getChildCount(); childCount++) {
                View contactView = linearKinCourierAddress.getChildAt(childCount);
                String viewType = contactView.getTag(R.id.viewType) + "";
                if (viewType.equalsIgnoreCase("CONTACT_ADDRESS_VIEW_KIN")) {
                    MaterialTextView tvAddressTypeTypeDD = (MaterialTextView) contactView.findViewById(R.id.tvAddressTypeTypeDD);
                    EditText etHouseNumber = (EditText) contactView.findViewById(R.id.etHouseNumber);
                    EditText etBuldingName = (EditText) contactView.findViewById(R.id.etBuldingName);
                    EditText etStreetName = (EditText) contactView.findViewById(R.id.etStreetName);
                    EditText etSuburbArea = (EditText) contactView.findViewById(R.id.etSuburbArea);
                    MaterialTextView tvCountry = (MaterialTextView) contactView.findViewById(R.id.tvCountry);
                    MaterialTextView tvProvince = (MaterialTextView) contactView.findViewById(R.id.tvProvince);
                    MaterialTextView tvCity = (MaterialTextView) contactView.findViewById(R.id.tvCity);
                    EditText etPostalCode = (EditText) contactView.findViewById(R.id.etPostalCode);

                    String houseNumber=etHouseNumber.getText().toString();
                    String buldingName=etBuldingName.getText().toString();
                    String streetName=etStreetName.getText().toString();
                    String suburbArea=etSuburbArea.getText().toString();
                    String countryId=getCountryId(tvCountry)+"";
                    String provinceId=getProvinceId(tvProvince)+"";
                    String cityId=getCityId(tvCity)+"";
                    String postalCode=etPostalCode.getText().toString();
                    Regaddresstype regaddresstype = getSelectedAddressType(tvAddressTypeTypeDD);
                    String addressTypeId =regaddresstype != null ? regaddresstype.getDataId() : "";

                    RegAddresses apiModel = new RegAddresses();
                    apiModel.setType("KIN");
                    apiModel.setAddressTypeId(addressTypeId);
                    apiModel.setHouseOrBuildingOrFlatNumber(houseNumber);
                    apiModel.setBuildingName(buldingName);
                    apiModel.setSuburbanOrArea(suburbArea);
                    apiModel.setCountryId(countryId);
                    apiModel.setProvinceId(provinceId);
                    apiModel.setCityId(cityId);
                    apiModel.setPostalCode(postalCode);
                    apiModel.setIsPreferredContactAddress("");
                    apiModel.setStreetName(streetName);
                    listAddress.add(apiModel);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return listAddress;
    }

    /**
     * Reads student email rows, then kin email rows, into request models typed Student and KIN. A
     * row whose type name is unmatched is still sent, with an empty type id. Any exception ends
     * the reading early, and the rows read so far are returned.
     */
    public List<RegEmails> getPrEmailDetails() {
        List<RegEmails> listEmail = new ArrayList<>();
        try {

            LinearLayout linearContactEmailStudent = (LinearLayout) rootView.findViewById(R.id.linearContactEmailStudent);
            for (int childCount = 0; childCount < linearContactEmailStudent.getChildCount(); childCount++) {
                View contactView = linearContactEmailStudent.getChildAt(childCount);
                String viewType = contactView.getTag(R.id.viewType) + "";
                if (viewType.equalsIgnoreCase("CONTACT_EMAIL_VIEW_STUDENT")) {
                    MaterialTextView tvEmailTypeDD = (MaterialTextView) contactView.findViewById(R.id.tvEmailTypeDD);
                    EditText etEmail = (EditText) contactView.findViewById(R.id.etEmail);
                    String email = etEmail.getText().toString();
                    Emailtype emailtype = getEmailType(tvEmailTypeDD);
                    String emailtypeId =emailtype != null ? emailtype.getDataId() : "";
                    RegEmails apiModel = new RegEmails();
                    apiModel.setType("Student");
                    apiModel.setEmailTypeId(emailtypeId);
                    apiModel.setEmail(email);
                    apiModel.setIsPreferredEmail("");
                    listEmail.add(apiModel);
                }
            }


            LinearLayout linearKinContactEmail = (LinearLayout) rootView.findViewById(R.id.linearKinContactEmail);
            for (int childCount = 0; childCount < linearKinContactEmail.getChildCount(); childCount++) {
                View contactView = linearKinContactEmail.getChildAt(childCount);
                String viewType = contactView.getTag(R.id.viewType) + "";
                if (viewType.equalsIgnoreCase("CONTACT_EMAIL_VIEW_KIN")) {
                    MaterialTextView tvEmailTypeDD = (MaterialTextView) contactView.findViewById(R.id.tvEmailTypeDD);
                    EditText etEmail = (EditText) contactView.findViewById(R.id.etEmail);
                    String email = etEmail.getText().toString();
                    Emailtype emailtype = getEmailType(tvEmailTypeDD);
                    String emailtypeId =emailtype != null ? emailtype.getDataId() : "";
                    RegEmails apiModel = new RegEmails();
                    apiModel.setType("KIN");
                    apiModel.setEmailTypeId(emailtypeId);
                    apiModel.setEmail(email);
                    apiModel.setIsPreferredEmail("");
                    listEmail.add(apiModel);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return listEmail;
    }


    /**
     * Reports whether another phone row in the container selected by the tag already shows the
     * given type, ignoring case. rowNumber is the caller's 1-based position and is skipped so the
     * row is not compared with itself. An unknown tag scans nothing and returns false, and so does
     * any exception.
     */
    public boolean isAlreadyExistsPhone(String selectType, String tag, int rowNumber) {
    try {
        if (tag.equalsIgnoreCase("CONTACT_NUMBER_VIEW_STUDENT")) {
            LinearLayout linearContactNumberStudent = (LinearLayout) rootView.findViewById(R.id.linearContactNumberStudent);
            for (int childCount = 0; childCount < linearContactNumberStudent.getChildCount(); childCount++) {
                // Converting the 0-based loop index to 1-based makes it comparable with rowNumber,
                // which callers compute as indexOfChild plus one.
                int childNumber=(childCount+1);
                if(rowNumber!=childNumber) {
                    View contactView = linearContactNumberStudent.getChildAt(childCount);
                    MaterialTextView tvContactTypeDD = (MaterialTextView) contactView.findViewById(R.id.tvContactTypeDD);
                    String val = tvContactTypeDD.getText().toString();
                    if (selectType.equalsIgnoreCase(val)) {
                        return true;
                    }
                }
            }
        }else if (tag.equalsIgnoreCase("CONTACT_NUMBER_VIEW_KIN")) {
            LinearLayout linearKinContactNumber = (LinearLayout) rootView.findViewById(R.id.linearKinContactNumber);
            for (int childCount = 0; childCount < linearKinContactNumber.getChildCount(); childCount++) {
                int childNumber=(childCount+1);
                if(rowNumber!=childNumber) {
                    View contactView = linearKinContactNumber.getChildAt(childCount);
                    MaterialTextView tvContactTypeDD = (MaterialTextView) contactView.findViewById(R.id.tvContactTypeDD);
                    String val = tvContactTypeDD.getText().toString();
                    if (selectType.equalsIgnoreCase(val)) {
                        return true;
                    }
                }
            }
        }
    } catch (Exception e) {
        e.printStackTrace();
    }
    return false;
}


    /**
     * Same scan as isAlreadyExistsPhone, applied to the email-type pickers of the student or kin
     * email container. It returns false for an unknown tag or on any exception.
     */
    public boolean isAlreadyExistsEmail(String selectType, String tag, int rowNumber) {
        try {
            if (tag.equalsIgnoreCase("CONTACT_EMAIL_VIEW_STUDENT")) {
                LinearLayout linearContactEmailStudent = (LinearLayout) rootView.findViewById(R.id.linearContactEmailStudent);
                for (int childCount = 0; childCount < linearContactEmailStudent.getChildCount(); childCount++) {
                    int childNumber=(childCount+1);
                    if(rowNumber!=childNumber) {
                        View contactView = linearContactEmailStudent.getChildAt(childCount);
                        MaterialTextView tvEmailTypeDD = (MaterialTextView) contactView.findViewById(R.id.tvEmailTypeDD);
                        String val = tvEmailTypeDD.getText().toString();
                        if (selectType.equalsIgnoreCase(val)) {
                            return true;
                        }
                    }
                }
            }else if (tag.equalsIgnoreCase("CONTACT_EMAIL_VIEW_KIN")) {
                LinearLayout linearKinContactEmail = (LinearLayout) rootView.findViewById(R.id.linearKinContactEmail);
                for (int childCount = 0; childCount < linearKinContactEmail.getChildCount(); childCount++) {
                    int childNumber=(childCount+1);
                    if(rowNumber!=childNumber) {
                        View contactView = linearKinContactEmail.getChildAt(childCount);
                        MaterialTextView tvEmailTypeDD = (MaterialTextView) contactView.findViewById(R.id.tvEmailTypeDD);
                        String val = tvEmailTypeDD.getText().toString();
                        if (selectType.equalsIgnoreCase(val)) {
                            return true;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Same scan for address types in the student or kin address container. For example, with three
     * student rows and rowNumber 3, rows 1 and 2 are compared and row 3 is skipped.
     */
    public boolean isAlreadyExistsAddress(String selectType, String tag, int rowNumber) {
        try {
            if (tag.equalsIgnoreCase("CONTACT_ADDRESS_VIEW_STUDENT")) {
                LinearLayout linearCourierAddressStudent = (LinearLayout) rootView.findViewById(R.id.linearCourierAddressStudent);
                for (int childCount = 0; childCount < linearCourierAddressStudent.getChildCount(); childCount++) {
                    int childNumber=(childCount+1);
                    if(rowNumber!=childNumber) {
                        View contactView = linearCourierAddressStudent.getChildAt(childCount);
                        MaterialTextView tvAddressTypeTypeDD = (MaterialTextView) contactView.findViewById(R.id.tvAddressTypeTypeDD);
                        String val = tvAddressTypeTypeDD.getText().toString();
                        if (selectType.equalsIgnoreCase(val)) {
                            return true;
                        }
                    }
                }
            }else if (tag.equalsIgnoreCase("CONTACT_ADDRESS_VIEW_KIN")) {
                LinearLayout linearKinCourierAddress = (LinearLayout) rootView.findViewById(R.id.linearKinCourierAddress);
                for (int childCount = 0; childCount < linearKinCourierAddress.getChildCount(); childCount++) {
                    int childNumber=(childCount+1);
                    if(rowNumber!=childNumber) {
                        View contactView = linearKinCourierAddress.getChildAt(childCount);
                        MaterialTextView tvAddressTypeTypeDD = (MaterialTextView) contactView.findViewById(R.id.tvAddressTypeTypeDD);
                        String val = tvAddressTypeTypeDD.getText().toString();
                        if (selectType.equalsIgnoreCase(val)) {
                            return true;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Reads student phone rows, then kin phone rows, into request models. The chosen country
     * supplies both the country id and the std code, taken from its ISO2 code. An unmatched
     * country or type leaves the matching fields as empty strings, and the row is still included.
     */
    public List<RegPhones> getPrPhoneDetails() {
        List<RegPhones> listPhone = new ArrayList<>();
        try {

            LinearLayout linearContactNumberStudent = (LinearLayout) rootView.findViewById(R.id.linearContactNumberStudent);
            for (int childCount = 0; childCount < linearContactNumberStudent.getChildCount(); childCount++) {
                View contactView = linearContactNumberStudent.getChildAt(childCount);
                String viewType = contactView.getTag(R.id.viewType) + "";
                if (viewType.equalsIgnoreCase("CONTACT_NUMBER_VIEW_STUDENT")) {
                    MaterialTextView tvCountryDD = (MaterialTextView) contactView.findViewById(R.id.tvCountryDD);
                    MaterialTextView tvContactTypeDD = (MaterialTextView) contactView.findViewById(R.id.tvContactTypeDD);
                    EditText etContact = (EditText) contactView.findViewById(R.id.etContact);
                    String contact = etContact.getText().toString();
                    Regcountry regcountry = getSelectedContactCountry(tvCountryDD);
                    String countryID = regcountry != null ? regcountry.getId() : "";
                    String stdcode = regcountry != null ? regcountry.getCountryCodeISO2() : "";
                    Phonetype typedata = getSelectedContactType(tvContactTypeDD);
                    String typeId =typedata != null ? typedata.getDataId() : "";

                    RegPhones apiModel = new RegPhones();
                    apiModel.setType("Student");
                    apiModel.setPhoneTypeId(typeId);
                    apiModel.setStdCode(stdcode);
                    apiModel.setCountryId(countryID);
                    apiModel.setPhoneNumber(contact);
                    apiModel.setIsPreferredPhone("");
                    listPhone.add(apiModel);
                }
            }


            LinearLayout linearKinContactNumber = (LinearLayout) rootView.findViewById(R.id.linearKinContactNumber);
            for (int childCount = 0; childCount < linearKinContactNumber.getChildCount(); childCount++) {
                View contactView = linearKinContactNumber.getChildAt(childCount);
                String viewType = contactView.getTag(R.id.viewType) + "";
                if (viewType.equalsIgnoreCase("CONTACT_NUMBER_VIEW_KIN")) {
                    MaterialTextView tvCountryDD = (MaterialTextView) contactView.findViewById(R.id.tvCountryDD);
                    MaterialTextView tvContactTypeDD = (MaterialTextView) contactView.findViewById(R.id.tvContactTypeDD);
                    EditText etContact = (EditText) contactView.findViewById(R.id.etContact);

                    String contact = etContact.getText().toString();
                    Regcountry regcountry = getSelectedContactCountry(tvCountryDD);
                    String countryID = regcountry != null ? regcountry.getId() : "";
                    String stdcode = regcountry != null ? regcountry.getCountryCodeISO2() : "";
                    Phonetype typedata = getSelectedContactType(tvContactTypeDD);
                    String typeId =typedata != null ? typedata.getDataId() : "";

                    RegPhones apiModel = new RegPhones();
                    apiModel.setType("KIN");
                    apiModel.setPhoneTypeId(typeId);
                    apiModel.setStdCode(stdcode);
                    apiModel.setCountryId(countryID);
                    apiModel.setPhoneNumber(contact);
                    apiModel.setIsPreferredPhone("");
                    listPhone.add(apiModel);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return listPhone;
    }

    /**
     * Runs the full validation and, only if it passes, assembles the header, the phone, email and
     * address lists and the section-name list into a MainEntity. It serialises that with
     * JsonObjectBuilder and passes the JSON to the activity. Failed validation sends nothing; the
     * validators have already shown a toast and scrolled to the first bad field.
     */
    public void saveRegistrationData() {
        try {

         if(isValidSpinnerData()) {
             EditText etSurnameKin = (EditText) rootView.findViewById(R.id.etSurnameKin);
             EditText etFirstNameKin = (EditText) rootView.findViewById(R.id.etFirstNameKin);
             Relationshipddl rsKin = getKinValRelationshipWithStudent();
             String relationshipId = rsKin != null ? rsKin.getDataId() : "";

             // The registration id stays 0 when the module has no student info. Otherwise it is
             // the first entry's id, converted to a String by concatenation.
             String registrationId = "0";
             if (moduleResponse != null && moduleResponse.getStudentInfo() != null && moduleResponse.getStudentInfo().size() > 0) {
                 registrationId = moduleResponse.getStudentInfo().get(0).getRegistrationId() + "";
             }
             HeaderDetails headerDetails = new HeaderDetails();
             headerDetails.setMode("contactdetailssaveupdate");
             headerDetails.setRegistrationId(registrationId);
             headerDetails.setKinFirstname(etFirstNameKin.getText().toString());
             headerDetails.setKinSurname(etSurnameKin.getText().toString());
             headerDetails.setKinRelationshipId(relationshipId);


             List<RegPhones> regPhones = new ArrayList<>();
             List<RegEmails> regEmails = new ArrayList<>();
             List<RegAddresses> regAddresses = new ArrayList<>();

             List<RegPhones> listPhone = getPrPhoneDetails();
             if (listPhone != null && listPhone.size() > 0) {
                 regPhones.addAll(listPhone);
             }

             List<RegEmails> listEmail = getPrEmailDetails();
             if (listEmail != null && listEmail.size() > 0) {
                 regEmails.addAll(listEmail);
             }

             List<RegAddresses> listAddress = gerPrAddressDetails();
             if (listAddress != null && listAddress.size() > 0) {
                 regAddresses.addAll(listAddress);
             }

             // Each empty list gets one placeholder, so every section in the request is non-empty.
             // For example, a screen with phones and addresses but no emails sends one blank
             // Student email.
             if (regPhones.size() < 1) {
                 regPhones.add(getEmptyPrPhoneDetails());
             }
             if (regEmails.size() < 1) {
                 regEmails.add(getEmptyPrEmailDetails());
             }
             if (regAddresses.size() < 1) {
                 regAddresses.add(getEmptyPrcAddressDetails());
             }

             MainEntity mainEntity = new MainEntity();
             // The names list the four sections in the same order they are set on the entity just
             // below, and it must stay in step with those setters.
             mainEntity.setDatanames("HeaderDetails,RegPhonesList,RegEmailsList,RegAddressesList");
             mainEntity.setHeaderDetails(headerDetails);
             mainEntity.setRegPhonesList(regPhones);
             mainEntity.setRegEmailsList(regEmails);
             mainEntity.setRegAddressesList(regAddresses);


             String updateJson = JsonObjectBuilder.getDBAContactDetailsData(mainEntity);
             // With OTP authentication active, the JSON goes out with the activity's OTP id
             // through sendArticulationDataToServer. Otherwise it goes through
             // sendRegistrationData.
             if (activity.getIsAuthenticateOTP()) {
                 activity.sendArticulationDataToServer(updateJson, activity.getReRegistrationOTPId());
             } else {
                 activity.sendRegistrationData(updateJson);
             }
         }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Validates the kin header fields, then each section in turn. Failures accumulate in status,
     * and errorList collects failing views in check order; errorList is one shared list, so it
     * grows across all the validators. errorMessage is a String parameter, so a validator's new
     * message never reaches this method; this method's final toast shows only a header message.
     * For example, with the header valid and a student email type missing, validateStudentEmails
     * shows its own toast, and the final block here shows none because errorMessage is still
     * empty.
     */
    private boolean isValidSpinnerData() {
        boolean status=true;
        try {
            ScrollView scrollView=(ScrollView)rootView.findViewById(R.id.scrollView);
            EditText etSurnameKin = (EditText) rootView.findViewById(R.id.etSurnameKin);
            EditText etFirstNameKin = (EditText) rootView.findViewById(R.id.etFirstNameKin);
            MaterialTextView tvRelationshipDDKin = (MaterialTextView) rootView.findViewById(R.id.tvRelationshipDDKin);
            String errorMessage = "";
            ArrayList<View> errorList=new ArrayList<>();

            // Only the first failing header check sets the message, because later checks change it
            // only while status is still true.
            if(!isValidEditTextData(etSurnameKin)) {
                errorMessage="Please Select Surname";
                errorList.add(etSurnameKin);
                status=false;

            }if(!isValidEditTextData(etFirstNameKin)) {
                if(status){
                    errorMessage="Please Select First Name";
                }
                errorList.add(etFirstNameKin);
                status=false;

            }if(!isValidSpinnerData(tvRelationshipDDKin)) {
                if(status){
                    errorMessage="Please Select Kin Relationship with Student.";
                }
                errorList.add(tvRelationshipDDKin);
                status=false;

            }if(!validateStudentContacts(status,errorList,errorMessage)) {
                status=false;

            }if(!validateStudentEmails(status,errorList,errorMessage)) {
                status=false;

            }if(!validateStudentAddress(status,errorList,errorMessage)) {
                status=false;

            }if(!validateKinContacts(status,errorList,errorMessage)) {
                status=false;

            }if(!validateKinEmails(status,errorList,errorMessage)) {
                status=false;

            }if(!validateKinAddress(status,errorList,errorMessage)) {
                status=false;

            }
            // On failure the screen scrolls to the first collected view, which is the earliest
            // failing field in check order, not necessarily the highest one on screen.
            if(!status){
                if(errorMessage.length()>0){
                    MainApplication.showShortToast(context,errorMessage);
                }
                if(errorList.size()>0){
                    Utils.focusOnView(scrollView,errorList.get(0));
                }
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return status;
    }

    /**
     * Checks every student address row for a type, house number, country, province and city.
     * Building name, street, suburb and postal code are not required. Failing pickers get the
     * spinner error background and failing text fields the error style. When status ends false, it
     * shows its message, scrolls to the first collected view and returns false.
     */
    private boolean validateStudentAddress(boolean status, ArrayList<View> errorList, String errorMessage) {
        try {
            ScrollView scrollView=(ScrollView)rootView.findViewById(R.id.scrollView);
            LinearLayout linearCourierAddressStudent = (LinearLayout) rootView.findViewById(R.id.linearCourierAddressStudent);
            for (int childCount = 0; childCount < linearCourierAddressStudent.getChildCount(); childCount++) {
                View contactView = linearCourierAddressStudent.getChildAt(childCount);
                String viewType = contactView.getTag(R.id.viewType) + "";
                if (viewType.equalsIgnoreCase("CONTACT_ADDRESS_VIEW_STUDENT")) {
                    MaterialTextView tvAddressTypeTypeDD = (MaterialTextView) contactView.findViewById(R.id.tvAddressTypeTypeDD);
                    EditText etHouseNumber = (EditText) contactView.findViewById(R.id.etHouseNumber);
                    EditText etBuldingName = (EditText) contactView.findViewById(R.id.etBuldingName);
                    EditText etStreetName = (EditText) contactView.findViewById(R.id.etStreetName);
                    EditText etSuburbArea = (EditText) contactView.findViewById(R.id.etSuburbArea);
                    MaterialTextView tvCountry = (MaterialTextView) contactView.findViewById(R.id.tvCountry);
                    MaterialTextView tvProvince = (MaterialTextView) contactView.findViewById(R.id.tvProvince);
                    MaterialTextView tvCity = (MaterialTextView) contactView.findViewById(R.id.tvCity);
                    EditText etPostalCode = (EditText) contactView.findViewById(R.id.etPostalCode);

                    // Within one row, the checks run in order: type, house number, country,
                    // province, city. The message is set only by the first failure seen while
                    // status is still true.
                    if(!isValidSpinnerData(tvAddressTypeTypeDD)) {
                        if(status){
                            errorMessage="Please Select Student Address Type";
                        }
                        errorList.add(tvAddressTypeTypeDD);
                        status=false;

                    }if(!isValidEditTextData(etHouseNumber)) {
                        if(status){
                            errorMessage="Please Select Student House Number";
                        }
                        errorList.add(etHouseNumber);
                        status=false;

                    }if(!isValidSpinnerData(tvCountry)) {
                        if(status){
                            errorMessage="Please Select Student Country.";
                        }
                        errorList.add(tvCountry);
                        status=false;

                    }if(!isValidSpinnerData(tvProvince)) {
                        if(status){
                            errorMessage="Please Select Student Provience";
                        }
                        errorList.add(tvProvince);
                        status=false;

                    }if(!isValidSpinnerData(tvCity)) {
                        if(status){
                            errorMessage="Please Select Student City";
                        }
                        errorList.add(tvCity);
                        status=false;
                    }
                }
            }


            // This block also runs when status arrived already false, so the message shown may be
            // one passed in from the caller rather than one set here.
            if(!status){
                if(errorMessage.length()>0){
                    MainApplication.showShortToast(context,errorMessage);
                }
                if(errorList.size()>0){
                    Utils.focusOnView(scrollView,errorList.get(0));
                }
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return status;
    }
    /**
     * Kin counterpart of validateStudentAddress, using the same required fields and order over the
     * kin address container. It returns false whenever the incoming status is already false.
     */
    private boolean validateKinAddress(boolean status, ArrayList<View> errorList, String errorMessage) {
        try {
            ScrollView scrollView=(ScrollView)rootView.findViewById(R.id.scrollView);
            LinearLayout linearKinCourierAddress = (LinearLayout) rootView.findViewById(R.id.linearKinCourierAddress);
            for (int childCount = 0; childCount < linearKinCourierAddress.getChildCount(); childCount++) {
                View contactView = linearKinCourierAddress.getChildAt(childCount);
                String viewType = contactView.getTag(R.id.viewType) + "";
                if (viewType.equalsIgnoreCase("CONTACT_ADDRESS_VIEW_KIN")) {
                    MaterialTextView tvAddressTypeTypeDD = (MaterialTextView) contactView.findViewById(R.id.tvAddressTypeTypeDD);
                    EditText etHouseNumber = (EditText) contactView.findViewById(R.id.etHouseNumber);
                    EditText etBuldingName = (EditText) contactView.findViewById(R.id.etBuldingName);
                    EditText etStreetName = (EditText) contactView.findViewById(R.id.etStreetName);
                    EditText etSuburbArea = (EditText) contactView.findViewById(R.id.etSuburbArea);
                    MaterialTextView tvCountry = (MaterialTextView) contactView.findViewById(R.id.tvCountry);
                    MaterialTextView tvProvince = (MaterialTextView) contactView.findViewById(R.id.tvProvince);
                    MaterialTextView tvCity = (MaterialTextView) contactView.findViewById(R.id.tvCity);
                    EditText etPostalCode = (EditText) contactView.findViewById(R.id.etPostalCode);

                    if(!isValidSpinnerData(tvAddressTypeTypeDD)) {
                        if(status){
                            errorMessage="Please Select Kin Address Type";
                        }
                        errorList.add(tvAddressTypeTypeDD);
                        status=false;

                    }if(!isValidEditTextData(etHouseNumber)) {
                        if(status){
                            errorMessage="Please Select Kin House Number";
                        }
                        errorList.add(etHouseNumber);
                        status=false;

                    }if(!isValidSpinnerData(tvCountry)) {
                        if(status){
                            errorMessage="Please Select Kin Country.";
                        }
                        errorList.add(tvCountry);
                        status=false;

                    }if(!isValidSpinnerData(tvProvince)) {
                        if(status){
                            errorMessage="Please Select Kin Provience";
                        }
                        errorList.add(tvProvince);
                        status=false;

                    }if(!isValidSpinnerData(tvCity)) {
                        if(status){
                            errorMessage="Please Select Kin City";
                        }
                        errorList.add(tvCity);
                        status=false;
                    }
                }
            }


            if(!status){
                if(errorMessage.length()>0){
                    MainApplication.showShortToast(context,errorMessage);
                }
                if(errorList.size()>0){
                    Utils.focusOnView(scrollView,errorList.get(0));
                }
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return status;
    }

    /**
     * Checks that each student email row has an email type and a non-blank email. The email's
     * format is not checked; only trimmed emptiness is tested.
     */
    private boolean validateStudentEmails(boolean status, ArrayList<View> errorList, String errorMessage) {
        try {
            ScrollView scrollView=(ScrollView)rootView.findViewById(R.id.scrollView);
            LinearLayout linearContactEmailStudent = (LinearLayout) rootView.findViewById(R.id.linearContactEmailStudent);
         for (int childCount = 0; childCount < linearContactEmailStudent.getChildCount(); childCount++) {
                View contactView = linearContactEmailStudent.getChildAt(childCount);
                String viewType = contactView.getTag(R.id.viewType) + "";
                if (viewType.equalsIgnoreCase("CONTACT_EMAIL_VIEW_STUDENT")) {
                    MaterialTextView tvEmailTypeDD = (MaterialTextView) contactView.findViewById(R.id.tvEmailTypeDD);
                    EditText etEmail = (EditText) contactView.findViewById(R.id.etEmail);

                    if(!isValidSpinnerData(tvEmailTypeDD)) {
                        if(status){
                            errorMessage="Please Select Student Email Type";
                        }
                        errorList.add(tvEmailTypeDD);
                        status=false;

                    }if(!isValidEditTextData(etEmail)) {
                        if(status){
                            errorMessage="Please Select Student Email.";
                        }
                        errorList.add(etEmail);
                        status=false;

                    }
                }
            }
            if(!status){
                if(errorMessage.length()>0){
                    MainApplication.showShortToast(context,errorMessage);
                }
                if(errorList.size()>0){
                    Utils.focusOnView(scrollView,errorList.get(0));
                }
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return status;
    }
    /**
     * Kin counterpart of validateStudentEmails: each kin email row needs a type and a non-blank
     * email, and an incoming false status forces a false result.
     */
    private boolean validateKinEmails(boolean status, ArrayList<View> errorList, String errorMessage) {
        try {
            ScrollView scrollView=(ScrollView)rootView.findViewById(R.id.scrollView);
            LinearLayout linearKinContactEmail = (LinearLayout) rootView.findViewById(R.id.linearKinContactEmail);
            for (int childCount = 0; childCount < linearKinContactEmail.getChildCount(); childCount++) {
                View contactView = linearKinContactEmail.getChildAt(childCount);
                String viewType = contactView.getTag(R.id.viewType) + "";
                if (viewType.equalsIgnoreCase("CONTACT_EMAIL_VIEW_KIN")) {
                    MaterialTextView tvEmailTypeDD = (MaterialTextView) contactView.findViewById(R.id.tvEmailTypeDD);
                    EditText etEmail = (EditText) contactView.findViewById(R.id.etEmail);

                    if(!isValidSpinnerData(tvEmailTypeDD)) {
                        if(status){
                            errorMessage="Please Select Kin Email Type";
                        }
                        errorList.add(tvEmailTypeDD);
                        status=false;

                    }if(!isValidEditTextData(etEmail)) {
                        if(status){
                            errorMessage="Please Select Kin Email.";
                        }
                        errorList.add(etEmail);
                        status=false;

                    }
                }
            }
            if(!status){
                if(errorMessage.length()>0){
                    MainApplication.showShortToast(context,errorMessage);
                }
                if(errorList.size()>0){
                    Utils.focusOnView(scrollView,errorList.get(0));
                }
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return status;
    }

    /**
     * Checks each student phone row for a country, a contact type and a non-blank number, in that
     * order. The number's format and length are not checked.
     */
    private boolean validateStudentContacts(boolean status, ArrayList<View> errorList, String errorMessage) {
        try {
            ScrollView scrollView=(ScrollView)rootView.findViewById(R.id.scrollView);
            LinearLayout linearContactNumberStudent = (LinearLayout) rootView.findViewById(R.id.linearContactNumberStudent);
             for (int childCount = 0; childCount < linearContactNumberStudent.getChildCount(); childCount++) {
                View contactView = linearContactNumberStudent.getChildAt(childCount);
                String viewType = contactView.getTag(R.id.viewType) + "";
                if (viewType.equalsIgnoreCase("CONTACT_NUMBER_VIEW_STUDENT")) {
                    MaterialTextView tvCountryDD = (MaterialTextView) contactView.findViewById(R.id.tvCountryDD);
                    MaterialTextView tvContactTypeDD = (MaterialTextView) contactView.findViewById(R.id.tvContactTypeDD);
                    EditText etContact = (EditText) contactView.findViewById(R.id.etContact);


                    if(!isValidSpinnerData(tvCountryDD)) {
                        if(status){
                            errorMessage="Please Select Student Country";
                        }
                        errorList.add(tvCountryDD);
                        status=false;

                    }if(!isValidSpinnerData(tvContactTypeDD)) {
                        if(status){
                            errorMessage="Please Select Student Contact Type";
                        }
                        errorList.add(tvContactTypeDD);
                        status=false;

                    }if(!isValidEditTextData(etContact)) {
                        if(status){
                            errorMessage="Please enter Student Contact";
                        }
                        errorList.add(etContact);
                        status=false;

                    }
                }
            }
            if(!status){
                if(errorMessage.length()>0){
                    MainApplication.showShortToast(context,errorMessage);
                }
                if(errorList.size()>0){
                    Utils.focusOnView(scrollView,errorList.get(0));
                }
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return status;
    }
    /**
     * Kin counterpart of validateStudentContacts, with the same three checks in the same order
     * over the kin phone container.
     */
    private boolean validateKinContacts(boolean status, ArrayList<View> errorList, String errorMessage) {
        try {
            ScrollView scrollView=(ScrollView)rootView.findViewById(R.id.scrollView);

            LinearLayout linearKinContactNumber = (LinearLayout) rootView.findViewById(R.id.linearKinContactNumber);
            for (int childCount = 0; childCount < linearKinContactNumber.getChildCount(); childCount++) {
                View contactView = linearKinContactNumber.getChildAt(childCount);
                String viewType = contactView.getTag(R.id.viewType) + "";
                if (viewType.equalsIgnoreCase("CONTACT_NUMBER_VIEW_KIN")) {
                    MaterialTextView tvCountryDD = (MaterialTextView) contactView.findViewById(R.id.tvCountryDD);
                    MaterialTextView tvContactTypeDD = (MaterialTextView) contactView.findViewById(R.id.tvContactTypeDD);
                    EditText etContact = (EditText) contactView.findViewById(R.id.etContact);


                    if(!isValidSpinnerData(tvCountryDD)) {
                        if(status){
                            errorMessage="Please Select Kin Country";
                        }
                        errorList.add(tvCountryDD);
                        status=false;

                    }if(!isValidSpinnerData(tvContactTypeDD)) {
                        if(status){
                            errorMessage="Please Select Kin Contact Type";
                        }
                        errorList.add(tvContactTypeDD);
                        status=false;

                    }if(!isValidEditTextData(etContact)) {
                        if(status){
                            errorMessage="Please enter Kin Contact";
                        }
                        errorList.add(etContact);
                        status=false;

                    }
                }
            }
            if(!status){
                if(errorMessage.length()>0){
                    MainApplication.showShortToast(context,errorMessage);
                }
                if(errorList.size()>0){
                    Utils.focusOnView(scrollView,errorList.get(0));
                }
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return status;
    }

    /**
     * A picker counts as empty when its trimmed text is blank or equals Select, ignoring case. It
     * then gets the spinner error background. A later pick restores the normal background in the
     * launcher callback. Any exception counts as valid.
     */
    private boolean isValidSpinnerData(MaterialTextView textView) {
        try {
            String val=textView.getText().toString().trim();
            if(val.equalsIgnoreCase("Select") || val.length()<1) {
                textView.setBackgroundResource(R.drawable.edit_text_spinner_error_background);
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return  true;
    }

    /**
     * Blank means empty after trimming. MaterialTextView is tested before EditText, and any other
     * view type passes without a check. A failing view gets the error_style background, which this
     * class never resets.
     */
    private boolean isValidEditTextData(View view) {
        try {
            if (view instanceof MaterialTextView) {
                if (((MaterialTextView) view).getText().toString().trim().length() < 1) {
                    view.setBackgroundResource(R.drawable.error_style);
                    return false;
                }
            }else  if (view instanceof EditText) {
                if (((EditText) view).getText().toString().trim().length() < 1) {
                    view.setBackgroundResource(R.drawable.error_style);
                    return false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return  true;
    }

    /**
     * Replaces the picker's click handler with one that records the picker in dropdownTarget and
     * opens its list. isListForm true always uses GeneralListActivity, whose result the shared
     * launcher writes back. isSortData is forwarded to that activity. The title is shown only by
     * the activity.
     */
    private void setDropdownOnClickListener(String title, MaterialTextView tv, ArrayList<GeneralListItemModel> listData, boolean isSortData, boolean isListForm) {
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    dropdownTarget = (MaterialTextView) view;
                    // Short non-list pickers use a popup menu. For example, 10 phone types with
                    // isListForm false open a popup; 20 types open the list activity.
                    if (listData.size() < 15 && !isListForm) {
                        UiUtility.selectGeneralListMenuItem(context, dropdownTarget, listData);
                    } else {
                        try {
                            Intent intent = new Intent(context, GeneralListActivity.class);
                            // Lists longer than 30 items are parked on the application object
                            // instead of the intent extras. Shorter lists clear that slot first,
                            // so a large list from an earlier picker is not picked up, and then
                            // travel as a parcelable extra. A 30-item list therefore goes in the
                            // intent, and a 31-item list does not.
                            if (listData.size() > 30) {
                                ((MainApplication) getActivity().getApplication()).setHugeData(listData);
                            } else {
                                ((MainApplication) getActivity().getApplication()).setHugeData(null);
                                intent.putParcelableArrayListExtra("GeneralModelList", listData);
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
     * Replaces the province and city data used by the province and city pickers and by
     * getProvinceId and getCityId. Pickers read it at tap time, so later taps see the new data
     * without any re-binding.
     */
    public void setArticulationCities(String responseString) {
        citiesModuleResponse = JsonObjectParser.fetchReturningRegCities(responseString);
    }

    /**
     * Shows the save bar only after pre-registration is complete; it never hides the bar, so the
     * layout's own visibility applies otherwise.
     */
    public void setSaveVisibility() {
        try {
            LinearLayout layoutSubmit = (LinearLayout) rootView.findViewById(R.id.layoutSubmit);
            if (activity.isCompletedPreRegistration()) {
                layoutSubmit.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setRegistrationData() {
    }
}
