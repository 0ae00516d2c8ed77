/*
 * Lets a user edit the contact details of a student and of one next of kin: phone, email and
 * address rows in six containers, plus the kin's names and relationship. Parsed state arrives as
 * JSON strings through setContactDetailsResponse, setRegCountryValuesResponse and
 * setArticulationCities. setUI builds rows from the parsed contact details, and
 * setRegCountryValues later rebinds the country dropdowns of existing rows once countries are
 * known. Every dropdown opens either a popup or GeneralListActivity, and the chosen text lands in
 * the shared selectedTargetView. Saving validates all rows, rebuilds request records from the
 * displayed texts by tag, and posts them as JSON through the host activity.
 */
package com.pelratec.mancosa.ui.editProfile;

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
import androidx.collection.SimpleArrayMap;
import androidx.fragment.app.Fragment;

import com.google.android.material.textview.MaterialTextView;
import com.pelratec.mancosa.R;
import com.pelratec.mancosa.jsonParser.JsonObjectBuilder;
import com.pelratec.mancosa.jsonParser.JsonObjectParser;
import com.pelratec.mancosa.models.GeneralListItemModel;
import com.pelratec.mancosa.models.Profile.get.Country.RegCountryResponse;
import com.pelratec.mancosa.models.Profile.get.Country.Regcountry;
import com.pelratec.mancosa.models.Profile.get.GetContactDetailsResponse.AddressType;
import com.pelratec.mancosa.models.Profile.get.GetContactDetailsResponse.EmailType;
import com.pelratec.mancosa.models.Profile.get.GetContactDetailsResponse.GetContactDetailsResponse;
import com.pelratec.mancosa.models.Profile.get.GetContactDetailsResponse.PhoneType;
import com.pelratec.mancosa.models.Profile.get.GetContactDetailsResponse.RegistrationAddressess;
import com.pelratec.mancosa.models.Profile.get.GetContactDetailsResponse.RegistrationEmail;
import com.pelratec.mancosa.models.Profile.get.GetContactDetailsResponse.RegistrationPhone;
import com.pelratec.mancosa.models.Profile.get.GetContactDetailsResponse.Relationship;
import com.pelratec.mancosa.models.Profile.post.ContactDetailsSaveUpdateRequest.HeaderDetails;
import com.pelratec.mancosa.models.Profile.post.ContactDetailsSaveUpdateRequest.MainEntity;
import com.pelratec.mancosa.models.Profile.post.ContactDetailsSaveUpdateRequest.UDTTRegAddress;
import com.pelratec.mancosa.models.Profile.post.ContactDetailsSaveUpdateRequest.UDTTRegEmail;
import com.pelratec.mancosa.models.Profile.post.ContactDetailsSaveUpdateRequest.UDTTRegPhone;
import com.pelratec.mancosa.models.ReturningRegWithCarrying.get.cities.Regcity;
import com.pelratec.mancosa.models.ReturningRegWithCarrying.get.cities.Regprovince;
import com.pelratec.mancosa.models.ReturningRegWithCarrying.get.cities.ReturningRegCitiesModuleResponse;
import com.pelratec.mancosa.ui.UiUtility;
import com.pelratec.mancosa.ui.activity.GeneralListActivity;
import com.pelratec.mancosa.ui.application.MainApplication;
import com.pelratec.mancosa.ui.utility.Utils;

import java.util.ArrayList;
import java.util.List;

public class ContactDetailsFragment extends Fragment{
    /**
     * Root of the inflated fragment layout. Every lookup of containers, kin fields and the scroll
     * view goes through it, so methods that read it must run after onCreateView.
     */
    private View rootView;
    private Context context;
    /**
     * Parsed contact details: saved phones, emails, addresses and kin details, plus the lookup
     * lists for phone, email and address types and relationships. It is null until
     * setContactDetailsResponse runs. The bind methods dereference it without a check, so while it
     * is null they stop inside their catch blocks.
     */
    private GetContactDetailsResponse getContactDetailsResponse;
    /**
     * The host activity, cast from getActivity(). If the fragment sits in another activity, the
     * cast throws into onCreateView's catch and this field stays null.
     */
    private ProfileInfoActivity mainActivity;
    /**
     * Parsed country list. Until it is set, country dropdowns get no click listener and saved
     * country names on address rows are not shown; setRegCountryValues rebinds them afterwards.
     */
    private RegCountryResponse regCountryResponse;
    /**
     * Last parsed cities response. setArticulationCities overwrites it and also stores it in
     * provienceCitiesMap, which is where every province and city lookup reads from.
     */
    private ReturningRegCitiesModuleResponse citiesModuleResponse;
    /**
     * Cache of cities responses keyed by country id as a string. bindCountry's watcher requests
     * cities only for ids missing here, and bindProvince, bindCity, getProvinceId and getCityId
     * read only from here. A country whose response has not arrived therefore offers no provinces
     * or cities and resolves their ids to "".
     */
    private SimpleArrayMap<String,ReturningRegCitiesModuleResponse> provienceCitiesMap = new SimpleArrayMap();
    /**
     * The dropdown view that was tapped last. The activity result callback writes the chosen text
     * into it, and setArticulationCities falls back to it for its map key when a cities response
     * carries no country id.
     */
    MaterialTextView selectedTargetView = null;

    /**
     * Inflates the layout and asks the host activity for contact details and country values. It
     * does not build any rows: setUI must be called once getContactDetailsResponse is set. Any
     * failure, including the activity cast, is printed and the bare root view is still returned.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView =  inflater.inflate(R.layout.fragment_contact_details,container,false);
        try {
            context = getActivity();
            mainActivity = (ProfileInfoActivity) context;
            setHasOptionsMenu(true);
            mainActivity.getContactDetailsFromServer();
            mainActivity.getCountryValues();
            setRegistrationData();
        }catch (Exception e){
            e.printStackTrace();
        }
        return  rootView;
    }

    /**
     * Builds the student and kin sections from getContactDetailsResponse and wires the save
     * button. Rows are only ever appended, never cleared, so it should run once per view; a second
     * call would add the loaded rows again.
     */
    public void setUI(){
        try {
            bindStudentContactDetails();
            bindKinContactDetails();
            MaterialTextView tvSave = rootView.findViewById(R.id.tvSave);
            tvSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // The button is disabled before saving, and postDelayEnableView re-enables
                        // it 2000 ms later whether or not the save request has finished, which
                        // blocks repeated taps for two seconds.
                        tvSave.setEnabled(false);
                        saveRegistrationData();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    postDelayEnableView(tvSave);
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Schedules re-enabling only if the view is disabled at call time. The no-argument Handler
     * binds to the calling thread's looper, which here is the main thread running the click.
     */
    private void postDelayEnableView(View viiewWithLongRunningEvent){
        try{
            if (!viiewWithLongRunningEvent.isEnabled()) {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        viiewWithLongRunningEvent.setEnabled(true);
                    }
                }, 2000);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Wires the three student add buttons and adds a row for each saved phone, email and address
     * whose type equals "student", ignoring case. Saved phones and emails get no remove icon,
     * while saved addresses and user-added rows do. A saved entry with a null type throws inside
     * equalsIgnoreCase, and the catch skips the rest of the method.
     */
    private void bindStudentContactDetails(){
        try {
            LinearLayout linearContactNumberStudent = rootView.findViewById(R.id.linearContactNumberStudent);
            LinearLayout linearContactEmailStudent = rootView.findViewById(R.id.linearContactEmailStudent);
            LinearLayout linearCourierAddressStudent = rootView.findViewById(R.id.linearCourierAddressStudent);

            ImageView imageViewAddContactRowStudent = rootView.findViewById(R.id.imageViewAddContactRowStudent);
            ImageView imageViewAddEmailRowStudent = rootView.findViewById(R.id.imageViewAddEmailRowStudent);
            ImageView imageViewAddCourierAddressRowStudent = rootView.findViewById(R.id.imageViewAddCourierAddressRowStudent);


            // User-added rows carry no saved data, are removable, and take the student tag string
            // that collectors and validators later filter on.
            imageViewAddContactRowStudent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    addContactNumberView(linearContactNumberStudent,true,null,"CONTACT_NUMBER_VIEW_STUDENT");
                }
            });

            imageViewAddEmailRowStudent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    addContactEmailView(linearContactEmailStudent,true,null,"CONTACT_EMAIL_VIEW_STUDENT");
                }
            });

            imageViewAddCourierAddressRowStudent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    addContactAddressView(linearCourierAddressStudent,true,null,"CONTACT_ADDRESS_VIEW_STUDENT");
                }
            });

            // Each saved student entry becomes one child, in list order. setRegCountryValues
            // relies on this pairing.
            if (getContactDetailsResponse.getRegistrationPhones() != null && getContactDetailsResponse.getRegistrationPhones().size() > 0){
                for (RegistrationPhone registrationPhone : getContactDetailsResponse.getRegistrationPhones()){
                    String type = registrationPhone.getType();
                    if (type.equalsIgnoreCase("student")){
                        addContactNumberView(linearContactNumberStudent,false,registrationPhone,"CONTACT_NUMBER_VIEW_STUDENT");
                    }
                }
            }

            if (getContactDetailsResponse.getRegistrationEmails() != null && getContactDetailsResponse.getRegistrationEmails().size() > 0){
                for (RegistrationEmail registrationEmail : getContactDetailsResponse.getRegistrationEmails()){
                    String type = registrationEmail.getType();
                    if (type.equalsIgnoreCase("student")){
                        addContactEmailView(linearContactEmailStudent,false,registrationEmail,"CONTACT_EMAIL_VIEW_STUDENT");
                    }
                }
            }

            if (getContactDetailsResponse.getRegistrationAddressess() != null && getContactDetailsResponse.getRegistrationAddressess().size() > 0){
                for (RegistrationAddressess registrationAddressess : getContactDetailsResponse.getRegistrationAddressess()){
                    String type = registrationAddressess.getType();
                    if (type.equalsIgnoreCase("student")){
                        addContactAddressView(linearCourierAddressStudent,true,registrationAddressess,"CONTACT_ADDRESS_VIEW_STUDENT");
                    }
                }
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Same pattern for the kin: names and relationship come from the first KINDetails entry, then
     * a row is added for every phone, email and address of type "kin", all of them removable. The
     * relationship dropdown is wired before its saved text is set.
     */
    private void bindKinContactDetails(){
        try{
            EditText etSurnameKin = rootView.findViewById(R.id.etSurnameKin);
            EditText etFirstNameKin = rootView.findViewById(R.id.etFirstNameKin);
            MaterialTextView tvRelationshipDDKin = rootView.findViewById(R.id.tvRelationshipDDKin);
            LinearLayout linearKinContactNumber = rootView.findViewById(R.id.linearKinContactNumber);
            LinearLayout linearKinContactEmail = rootView.findViewById(R.id.linearKinContactEmail);
            LinearLayout linearKinCourierAddress = rootView.findViewById(R.id.linearKinCourierAddress);

            ImageView imageViewAddKinContactRow = rootView.findViewById(R.id.imageViewAddKinContactRow);
            ImageView imageViewAddKinEmailRow = rootView.findViewById(R.id.imageViewAddKinEmailRow);
            ImageView imageViewAddKinCourierAddressRow = rootView.findViewById(R.id.imageViewAddKinCourierAddressRow);

            // The name fields go through the same two Utils helpers as every text field in the
            // rows.
            Utils.editTextOnTouchFocusable(context,etSurnameKin);
            Utils.etTextChangeListenerNew(etSurnameKin);
            Utils.editTextOnTouchFocusable(context,etFirstNameKin);
            Utils.etTextChangeListenerNew(etFirstNameKin);

            bindRelationshipWithStudent(tvRelationshipDDKin);

            imageViewAddKinContactRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    addContactNumberView(linearKinContactNumber,true,null,"CONTACT_NUMBER_VIEW_KIN");
                }
            });

            imageViewAddKinEmailRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    addContactEmailView(linearKinContactEmail,true,null,"CONTACT_EMAIL_VIEW_KIN");
                }
            });

            imageViewAddKinCourierAddressRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    addContactAddressView(linearKinCourierAddress,true,null,"CONTACT_ADDRESS_VIEW_KIN");
                }
            });

            // Only the first kin entry is shown; any further entries in the list are not read.
            if (getContactDetailsResponse.getKINDetails() != null && getContactDetailsResponse.getKINDetails().size() > 0){
                String kinSurname = getContactDetailsResponse.getKINDetails().get(0).getKinSurname();
                String kinFirstname = getContactDetailsResponse.getKINDetails().get(0).getKinFirstname();
                // The concatenation turns the id into a String, so a null id becomes "null",
                // passes the length check and is compared like any other id. getRelationships() is
                // then iterated without a null check.
                String kinRelationshipId = getContactDetailsResponse.getKINDetails().get(0).getKinRelationshipId()+"";

                etSurnameKin.setText(kinSurname);
                etFirstNameKin.setText(kinFirstname);

                if (kinRelationshipId.length() > 0){
                    // The first relationship whose commonDataId matches, ignoring case, sets the
                    // text. With no match, the dropdown keeps its layout text.
                    for (Relationship relationship : getContactDetailsResponse.getRelationships()){
                        if (relationship.getCommonDataId().equalsIgnoreCase(kinRelationshipId)){
                            tvRelationshipDDKin.setText(relationship.getCommonData());
                            break;
                        }
                    }
                }
            }

            if (getContactDetailsResponse.getRegistrationPhones() != null && getContactDetailsResponse.getRegistrationPhones().size() > 0){
                for (RegistrationPhone registrationPhone : getContactDetailsResponse.getRegistrationPhones()){
                    String type = registrationPhone.getType();
                    if (type.equalsIgnoreCase("kin")){
                        addContactNumberView(linearKinContactNumber,true,registrationPhone,"CONTACT_NUMBER_VIEW_KIN");
                    }
                }
            }

            if (getContactDetailsResponse.getRegistrationEmails() != null && getContactDetailsResponse.getRegistrationEmails().size() > 0){
                for (RegistrationEmail registrationEmail : getContactDetailsResponse.getRegistrationEmails()){
                    String type = registrationEmail.getType();
                    if (type.equalsIgnoreCase("kin")){
                        addContactEmailView(linearKinContactEmail,true,registrationEmail,"CONTACT_EMAIL_VIEW_KIN");
                    }
                }
            }

            if (getContactDetailsResponse.getRegistrationAddressess() != null && getContactDetailsResponse.getRegistrationAddressess().size() > 0){
                for (RegistrationAddressess registrationAddressess : getContactDetailsResponse.getRegistrationAddressess()){
                    String type = registrationAddressess.getType();
                    if (type.equalsIgnoreCase("kin")){
                        addContactAddressView(linearKinCourierAddress,true,registrationAddressess,"CONTACT_ADDRESS_VIEW_KIN");
                    }
                }
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Adds one phone row holding a country dropdown, a contact type dropdown and a number field.
     * viewType must be one of the exact phone tag strings, because the duplicate check and the
     * collectors compare against them. With a registrationPhone the row is pre-filled; with null
     * it starts empty.
     */
    private void addContactNumberView(LinearLayout linearLayout,boolean isVisible,RegistrationPhone registrationPhone,String viewType){
        try {
            // Inflated without a parent and attached later with addView, after its index has been
            // computed from the current child count.
            final View view = getLayoutInflater().inflate(R.layout.articulation_contact_details_view, null);
            view.setTag(R.id.viewType,viewType);
            TextView tvRowIndex = view.findViewById(R.id.tvContactRowNumber);
            ImageView imageViewRemoveContactRow = view.findViewById(R.id.imageViewRemoveContactRow);
            MaterialTextView tvCountryDD = view.findViewById(R.id.tvCountryDD);
            MaterialTextView tvContactTypeDD = view.findViewById(R.id.tvContactTypeDD);
            EditText etContact = view.findViewById(R.id.etContact);

            Utils.editTextOnTouchFocusable(context, etContact);
            Utils.etTextChangeListenerNew(etContact);

            // Both dropdowns are filled before the type watcher is attached below, so a saved type
            // is set without a duplicate check.
            bindContactCountry(tvCountryDD, registrationPhone);
            bindContactType(tvContactTypeDD,registrationPhone);
            // The index is fixed when the row is created and is not renumbered when rows are
            // removed. Example: with 2 rows present, the new row gets index 3 and shows "Row 3".
            // The duplicate check skips the row's current child position instead.
            int index = linearLayout.getChildCount() + 1;
            tvRowIndex.setText("Row " + (index));
            // The remove icon starts hidden, and only removable rows show it. Removing a row
            // leaves the other rows' "Row n" labels unchanged.
            imageViewRemoveContactRow.setVisibility(View.GONE);
            if (isVisible){
                imageViewRemoveContactRow.setVisibility(View.VISIBLE);
                imageViewRemoveContactRow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        linearLayout.removeView(view);
                    }
                });
            }
            linearLayout.addView(view);
            // This is the creation index. The watcher skips this row in the duplicate scan by its
            // current position in the layout.
            final int finalIndex = index;
            // Rechecks for duplicates whenever the contact type text changes, whether the change
            // comes from the popup, from the list activity or from code.
            tvContactTypeDD.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    try {
                        String tvTypeDDName = tvContactTypeDD.getText().toString();
                        // Empty text is skipped, so the setText("") below re-enters this watcher
                        // without looping.
                        if (tvTypeDDName != null && !(tvTypeDDName.equalsIgnoreCase(null)) && !tvTypeDDName.equals("")) {
                            if (isAlreadyExistsPhone(tvTypeDDName,viewType, linearLayout.indexOfChild(view) + 1)) {
                                Utils.showDialogWithOkButton(mainActivity, "Phone Type already existed.", false, null);
                                // The cleared type leaves the row invalid, so isValidSpinnerData
                                // flags it on save until a new type is chosen.
                                tvContactTypeDD.setText("");
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            // The number is written only when Utils.isaNull does not flag it; the country and type
            // have already been matched by id above.
            if (registrationPhone != null){
                String phoneNumber = registrationPhone.getPhoneNumber();
                if (!Utils.isaNull(phoneNumber)){
                    etContact.setText(phoneNumber);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Fills the contact type dropdown from getPhoneTypes(), each item's index being its position
     * in that list, and preselects the saved type. If the type list is null, the dropdown gets no
     * click listener and no text.
     */
    private void bindContactType(MaterialTextView tvContactTypeDD,RegistrationPhone registrationPhone){
        try{
            ArrayList<GeneralListItemModel> phoneTypeList = new ArrayList<>();
            if (getContactDetailsResponse.getPhoneTypes() != null) {
                List<PhoneType> phoneTypes = getContactDetailsResponse.getPhoneTypes();
                for (int i =0; i < phoneTypes.size(); i++) {
                    GeneralListItemModel model = new GeneralListItemModel(i, phoneTypes.get(i).getCommonData());
                    phoneTypeList.add(model);
                }
                // isSortData true is passed on to the list, and isListForm false means fewer than
                // 15 types open a popup while 15 or more open GeneralListActivity.
                setDropdownOnClickListener("Contact Type", tvContactTypeDD , phoneTypeList,true,false);
            }
            if (getContactDetailsResponse.getPhoneTypes() != null && registrationPhone != null){
                String phoneTypeId = registrationPhone.getPhoneTypeId();
                // A null phoneTypeId throws here and is printed; an empty one leaves the type
                // unset. Otherwise the first case-insensitive id match sets the text.
                if (phoneTypeId.length() > 0){
                    for(PhoneType phoneType : getContactDetailsResponse.getPhoneTypes()){
                        if (phoneType.getCommonDataId().equalsIgnoreCase(phoneTypeId)){
                            tvContactTypeDD.setText(phoneType.getCommonData());
                            break;
                        }
                    }
                }

            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Maps the displayed type text back to its PhoneType, taking the first case-insensitive name
     * match. It returns null for "", "Select", an unknown name or a null list, and the collector
     * then sends an empty type id.
     */
    private PhoneType getSelectedContactType(MaterialTextView tvContactTypeDD){
        try{
            if (getContactDetailsResponse.getPhoneTypes() != null){
                String name = tvContactTypeDD.getText().toString();
                List<PhoneType> phoneTypes = getContactDetailsResponse.getPhoneTypes();
                for (int i = 0; i < phoneTypes.size(); i ++){
                    if (phoneTypes.get(i).getCommonData().equalsIgnoreCase(name)){
                        return phoneTypes.get(i);
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Fills a phone row's country dropdown from regCountryResponse and preselects the saved
     * country by id. Before countries are parsed it does nothing, which is why setRegCountryValues
     * calls it again for each phone row.
     */
    private void bindContactCountry(MaterialTextView tvCountryDD,RegistrationPhone registrationPhone){
        try{
            ArrayList<GeneralListItemModel> countryList = new ArrayList<>();
            if (regCountryResponse != null && regCountryResponse.getRegCountryDDL() != null) {
                List<Regcountry> regCountryDDL = regCountryResponse.getRegCountryDDL();
                for (int i =0; i < regCountryDDL.size(); i++) {
                    GeneralListItemModel model = new GeneralListItemModel(i, regCountryDDL.get(i).getName());
                    countryList.add(model);
                }
                // isListForm true makes the country list always open GeneralListActivity, whatever
                // its size.
                setDropdownOnClickListener("Country", tvCountryDD , countryList,true,true);
            }
            if (regCountryResponse != null && regCountryResponse.getRegCountryDDL() != null && registrationPhone != null){
                String countryId = registrationPhone.getCountryId();
                if (countryId.length() > 0){
                    for(Regcountry regcountry : regCountryResponse.getRegCountryDDL()){
                        if (regcountry.getId().equalsIgnoreCase(countryId)) {
                            tvCountryDD.setText(regcountry.getName());
                            break;
                        }
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Resolves the displayed country name to its Regcountry, taking the first case-insensitive
     * match, or returns null. getPrPhoneDetails takes both the country id and the ISO2 code from
     * this result.
     */
    private Regcountry getSelectedContactCountry(MaterialTextView tvCountryDD) {
        try {
            if (regCountryResponse != null && regCountryResponse.getRegCountryDDL() != null) {
                String name = tvCountryDD.getText().toString();
                List<Regcountry> regCountryDDL = regCountryResponse.getRegCountryDDL();
                for (int i = 0; i < regCountryDDL.size(); i++) {
                    if (regCountryDDL.get(i).getName().equalsIgnoreCase(name)) {
                        return regCountryDDL.get(i);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }



    /**
     * Adds one email row. It follows the same rules as addContactNumberView: viewType must be an
     * exact tag string, and the index is fixed at creation, while isAlreadyExistsEmail skips the
     * row's current position.
     */
    private void addContactEmailView(LinearLayout linearLayout,boolean isVisible,RegistrationEmail registrationEmail,String viewType){
        try{
            final View view = getLayoutInflater().inflate(R.layout.articulation_email_details_view,null);
            view.setTag(R.id.viewType,viewType);
            TextView tvRowIndex = view.findViewById(R.id.tvContactRowNumber);
            ImageView imageViewRemoveContactRow = view.findViewById(R.id.imageViewRemoveContactRow);
            MaterialTextView tvEmailTypeDD = view.findViewById(R.id.tvEmailTypeDD);
            EditText etEmail = view.findViewById(R.id.etEmail);
            Utils.editTextOnTouchFocusable(context,etEmail);
            Utils.etTextChangeListenerNew(etEmail);

            // The type is preselected before the watcher exists, as for phone rows.
            bindEmailType(tvEmailTypeDD,registrationEmail);

            int index = linearLayout.getChildCount() + 1;
            tvRowIndex.setText("Row "+(index));
            imageViewRemoveContactRow.setVisibility(View.GONE);

            if (isVisible){
                imageViewRemoveContactRow.setVisibility(View.VISIBLE);
                imageViewRemoveContactRow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        linearLayout.removeView(view);
                    }
                });
            }

            linearLayout.addView(view);
            final int finalIndex = index;

            // Same duplicate rule as the phone row, applied to the email containers.
            tvEmailTypeDD.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    try {
                        String tvTypeDDName = tvEmailTypeDD.getText().toString();
                        if (tvTypeDDName != null && !(tvTypeDDName.equalsIgnoreCase(null)) && !tvTypeDDName.equals("")) {
                            if (isAlreadyExistsEmail(tvTypeDDName,viewType, linearLayout.indexOfChild(view) + 1)) {
                                Utils.showDialogWithOkButton(mainActivity, "Email Type already existed.", false, null);
                                tvEmailTypeDD.setText("");
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            // The saved email text is written last, after the row is attached.
            if (registrationEmail != null){
                String email = registrationEmail.getEmail();
                if (!Utils.isaNull(email)){
                    etEmail.setText(email);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Fills the email type dropdown from getEmailTypes() and preselects by emailTypeId, taking the
     * first case-insensitive match. A null type list leaves the dropdown unwired; a null
     * emailTypeId throws and is printed.
     */
    private void bindEmailType(MaterialTextView tvEmailTypeDD,RegistrationEmail registrationEmail){
        try{
            ArrayList<GeneralListItemModel> emailTypeList = new ArrayList<>();
            if (getContactDetailsResponse.getEmailTypes() != null) {
                List<EmailType> emailTypes = getContactDetailsResponse.getEmailTypes();
                for (int i =0; i < emailTypes.size(); i++) {
                    GeneralListItemModel model = new GeneralListItemModel(i, emailTypes.get(i).getCommonData());
                    emailTypeList.add(model);
                }
                setDropdownOnClickListener("Email Type", tvEmailTypeDD , emailTypeList,true,false);
            }
            if (getContactDetailsResponse.getEmailTypes() != null && registrationEmail != null){
                String emailTypeId = registrationEmail.getEmailTypeId();
                if (emailTypeId.length() > 0){
                    for(EmailType emailType : getContactDetailsResponse.getEmailTypes()){
                        if (emailType.getCommonDataId().equalsIgnoreCase(emailTypeId)){
                            tvEmailTypeDD.setText(emailType.getCommonData());
                            break;
                        }
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Reverse lookup from the displayed text to an EmailType. It returns null when nothing
     * matches, which becomes an empty type id in getPrEmailDetails.
     */
    private EmailType getEmailType(MaterialTextView tvEmailTypeDD){
        try{
            if (getContactDetailsResponse.getEmailTypes() != null){
                String name = tvEmailTypeDD.getText().toString();
                List<EmailType> emailTypes = getContactDetailsResponse.getEmailTypes();
                for (int i = 0; i < emailTypes.size(); i ++){
                    if (emailTypes.get(i).getCommonData().equalsIgnoreCase(name)){
                        return emailTypes.get(i);
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Adds one address row with an address type, four text fields, a country, province and city
     * chain, and a postal code. Country, province and city are held as names on screen and are
     * turned into ids only when saving, through the country list and the cities cache.
     */
    private void addContactAddressView(LinearLayout linearLayout,boolean isVisible,RegistrationAddressess registrationAddressess,String viewType ){
        try{
            final View view = getLayoutInflater().inflate(R.layout.articulation_address_details_view,null);
            view.setTag(R.id.viewType,viewType);
            TextView tvRowIndex = view.findViewById(R.id.tvContactRowNumber);
            ImageView imageViewRemoveContactRow = view.findViewById(R.id.imageViewRemoveContactRow);

            MaterialTextView tvAddressTypeTypeDD = view.findViewById(R.id.tvAddressTypeTypeDD);
            EditText etHouseNumber = view.findViewById(R.id.etHouseNumber);
            EditText etBuldingName = view.findViewById(R.id.etBuldingName);
            EditText etStreetName = view.findViewById(R.id.etStreetName);
            EditText etSuburbArea = view.findViewById(R.id.etSuburbArea);

            MaterialTextView tvCountry = view.findViewById(R.id.tvCountry);
            MaterialTextView tvProvince = view.findViewById(R.id.tvProvince);
            MaterialTextView tvCity = view.findViewById(R.id.tvCity);

            EditText etPostalCode = view.findViewById(R.id.etPostalCode);

            bindAddressType(tvAddressTypeTypeDD,registrationAddressess);
            Utils.editTextOnTouchFocusable(context,etHouseNumber);
            Utils.etTextChangeListenerNew(etHouseNumber);

            Utils.editTextOnTouchFocusable(context,etBuldingName);
            Utils.etTextChangeListenerNew(etBuldingName);

            Utils.editTextOnTouchFocusable(context,etStreetName);
            Utils.etTextChangeListenerNew(etStreetName);

            Utils.editTextOnTouchFocusable(context,etSuburbArea);
            Utils.etTextChangeListenerNew(etSuburbArea);

            // Order matters: bindCountry sets the saved names and attaches the country watcher,
            // then bindProvince and bindCity install their tap handlers on the same views.
            bindCountry(tvCountry,tvProvince,tvCity,registrationAddressess);
            bindProvince(tvProvince,tvCountry,tvCity);
            bindCity(tvCity,tvProvince,tvCountry);

            Utils.editTextOnTouchFocusable(context,etPostalCode);
            Utils.etTextChangeListenerNew(etPostalCode);

            int index = linearLayout.getChildCount() + 1;
            tvRowIndex.setText("Row "+(index));
            imageViewRemoveContactRow.setVisibility(View.GONE);

            if (isVisible){
                imageViewRemoveContactRow.setVisibility(View.VISIBLE);
                imageViewRemoveContactRow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        linearLayout.removeView(view);
                    }
                });
            }

            // The duplicate check for address types uses the row's current child position, as for
            // phones.
            linearLayout.addView(view);
            final int finalIndex = index;

            tvAddressTypeTypeDD.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    try {
                        String tvTypeDDName = tvAddressTypeTypeDD.getText().toString();
                        if (tvTypeDDName != null && !(tvTypeDDName.equalsIgnoreCase(null)) && !tvTypeDDName.equals("")) {
                            if (isAlreadyExistsAddress(tvTypeDDName,viewType, linearLayout.indexOfChild(view) + 1)) {
                                Utils.showDialogWithOkButton(mainActivity, "Address Type already existed.", false, null);
                                tvAddressTypeTypeDD.setText("");
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            // Only the text fields are filled here; the country, province and city names were
            // already set by bindCountry.
            if (registrationAddressess != null){
                String houseOrBuildingOrFlatNumber = registrationAddressess.getHouseOrBuildingOrFlatNumber();
                String buildingName = registrationAddressess.getBuildingName();
                String streetName = registrationAddressess.getStreetName();
                String suburbanOrArea = registrationAddressess.getSuburbanOrArea();
                String postalCode = registrationAddressess.getPostalCode();

                registrationAddressess.getIsPreferredContactAddress();

                if (!Utils.isaNull(houseOrBuildingOrFlatNumber)){
                    etHouseNumber.setText(houseOrBuildingOrFlatNumber);
                }

                if (!Utils.isaNull(buildingName)){
                    etBuldingName.setText(buildingName);
                }

                if (!Utils.isaNull(streetName)){
                    etStreetName.setText(streetName);
                }

                if (!Utils.isaNull(suburbanOrArea)){
                    etSuburbArea.setText(suburbanOrArea);
                }

                if (!Utils.isaNull(postalCode)){
                    etPostalCode.setText(postalCode);
                }

            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Wires the country dropdown and a watcher that keeps province and city consistent with the
     * country, then shows the saved names. With regCountryResponse null, neither step runs and
     * nothing is shown, so setRegCountryValues calls this again later.
     */
    private void bindCountry(MaterialTextView tvCountry,MaterialTextView tvProvince,MaterialTextView tvCity,RegistrationAddressess registrationAddressess){
        try {
            if (regCountryResponse != null && regCountryResponse.getRegCountryDDL() != null){
                List<Regcountry> regCountries = regCountryResponse.getRegCountryDDL();
                ArrayList<GeneralListItemModel> countryList = new ArrayList<>();
                for (int i =0; i < regCountries.size(); i ++){
                    GeneralListItemModel model = new GeneralListItemModel(i,regCountries.get(i).getName());
                    countryList.add(model);
                }
                setDropdownOnClickListener("Country",tvCountry, countryList,true,true);

                // Runs on every country text change, including the saved name set below and a
                // choice returned from the list.
                tvCountry.addTextChangedListener(new TextWatcher() {
                    String beforeText = "";
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        beforeText = s.toString();
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }
                    @Override
                    public void afterTextChanged(Editable s) {
                        try {
                            // A name that matches no country gives id "", which is looked up in
                            // the cache like any other id and, if absent, passed to
                            // getRetRegistrationCitiesFromServer.
                            String countryId = getCountryId(tvCountry);
                            // Changing the country clears the province and city first, so a
                            // previous province never stays under a new country.
                            tvCity.setText("");
                            tvProvince.setText("");
                            if (!provienceCitiesMap.containsKey(countryId)) {
                                // selectedTargetView is set so that setArticulationCities can take
                                // the key from this view if the response names no country. When
                                // the country is already cached, provinces are rebound at once
                                // instead.
                                selectedTargetView = tvCountry;
                                mainActivity.getRetRegistrationCitiesFromServer(countryId);
                            } else {
                                bindProvince(tvProvince,tvCountry,tvCity);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            if (registrationAddressess != null){
                String countryId = registrationAddressess.getCountryId();
                String countryName = registrationAddressess.getCountryName();

                String provinceId = registrationAddressess.getProvinceId();
                String provinceName = registrationAddressess.getProvinceName();

                String cityId = registrationAddressess.getCityId();
                String cityName = registrationAddressess.getCityName();

                // The country is set before the province and city because setting it fires the
                // watcher above, which clears both; setting them afterwards keeps the saved
                // values. The same watcher also requests cities for the saved country when they
                // are not cached.
                if (regCountryResponse != null){
                    if (!Utils.isaNull(countryName)){
                        tvCountry.setText(countryName);
                    }
                    if (!Utils.isaNull(provinceName)) {
                        tvProvince.setText(provinceName);
                    }
                    if (!Utils.isaNull(cityName)){
                        tvCity.setText(cityName);
                    }
                }
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Resolves a displayed country name to its id by scanning the whole list; the last
     * case-insensitive match wins. It returns "" when nothing matches or countries are not parsed,
     * and that "" is then used as a map key and sent as the id.
     */
    public String getCountryId(MaterialTextView tvCountry) {
        String countryId = "";
        try {
            if (regCountryResponse != null && regCountryResponse.getRegCountryDDL() != null) {
                for (int i = 0; i < regCountryResponse.getRegCountryDDL().size(); i++) {
                    String strCountry = regCountryResponse.getRegCountryDDL().get(i).getName();
                    if (tvCountry.getText().toString().equalsIgnoreCase(strCountry)) {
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
     * Installs the province tap handler. It refuses until a country is chosen, then builds the
     * province list from the cached response for that country. Example: country text "Select"
     * shows "Please select Country.." and stops.
     */
    private void bindProvince(MaterialTextView tvProvince,MaterialTextView tvCountry,MaterialTextView tvCity){
        tvProvince.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (tvCountry.getText().toString().length() < 1 || tvCountry.getText().toString().trim().equalsIgnoreCase("select")) {
                        MainApplication.showShortToast(context, "Please select Country..");
                        return;
                    }
                    selectedTargetView = tvProvince;
                    String countryId = getCountryId(tvCountry);
                    // Provinces are filtered by countryId ignoring case, and indices count only
                    // the kept items, so they run 0..n-1 with no gaps. If the country is not
                    // cached, no list is built and the tap has no visible effect.
                    if (provienceCitiesMap.get(countryId) != null && provienceCitiesMap.get(countryId).getRegprovinces() != null) {
                        ArrayList<GeneralListItemModel> provinceList = new ArrayList<>();
                        int index = 0;
                        for (Regprovince regprovince : provienceCitiesMap.get(countryId).getRegprovinces()) {
                            if (regprovince.getCountryId().equalsIgnoreCase(countryId)) {
                                GeneralListItemModel generalListItemModel = new GeneralListItemModel(index, regprovince.getProvinceName());
                                provinceList.add(generalListItemModel);
                                index += 1;
                            }
                        }
                        // This replaces the province view's click listener, so later taps open the
                        // list directly without the country check, until bindCountry's watcher
                        // calls bindProvince again.
                        setDropdownOnClickListener("Province", tvProvince, provinceList, true,true);
                    }
                    // A province change clears the city and reinstalls the city tap handler. A new
                    // watcher is added on each tap that reaches this point.
                    tvProvince.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            tvCity.setText("");
                            bindCity(tvCity,tvProvince,tvCountry);
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                        }
                    });


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Resolves the displayed province to its id within the cached response for the current
     * country; the last match wins, and "" is returned if none matches or the country is not
     * cached.
     */
    public String getProvinceId(MaterialTextView tvProvince,MaterialTextView tvCountry) {
        String provinceId = "";
        try {
            String countryId = getCountryId(tvCountry);
            if (provienceCitiesMap.get(countryId) != null && provienceCitiesMap.get(countryId).getRegprovinces() != null) {
                for (int i = 0; i < provienceCitiesMap.get(countryId).getRegprovinces().size(); i++) {
                    String strProvince = provienceCitiesMap.get(countryId).getRegprovinces().get(i).getProvinceName();
                    if (tvProvince.getText().toString().equalsIgnoreCase(strProvince)) {
                        provinceId = provienceCitiesMap.get(countryId).getRegprovinces().get(i).getProvinceId();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return provinceId;
    }

    /**
     * Installs the city tap handler. It lists the cached cities of the current country, narrowed
     * to the chosen province when a province id resolves.
     */
    private void bindCity(MaterialTextView tvCity,MaterialTextView tvProvince,MaterialTextView tvCountry){
        tvCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    String countryId = getCountryId(tvCountry);
                    // A province is required only when the country id is "33" and the province is
                    // empty, or when the province shows "select". Example: any other country with
                    // an empty province passes and lists every city of that country.
                    if ( (countryId.equalsIgnoreCase("33") && tvProvince.getText().toString().length() < 1)  ||   tvProvince.getText().toString().trim().equalsIgnoreCase("select")) {
                        MainApplication.showShortToast(context, "Please select Province..");
                        return;
                    }
                    selectedTargetView = tvCity;
                    String provinceId = getProvinceId(tvProvince,tvCountry);
                    if (provienceCitiesMap.get(countryId) != null && provienceCitiesMap.get(countryId).getRegcities() != null){
                    ArrayList<GeneralListItemModel> cityList = new ArrayList<>();
                    int index = 0;
                    for (Regcity regcity:  provienceCitiesMap.get(countryId).getRegcities()){
                        // With a resolved province, only cities with matching country and province
                        // ids are listed; otherwise every city of the country is listed.
                        if (!Utils.isaNull(provinceId)){
                            if (regcity.getCountryId().equalsIgnoreCase(countryId) && regcity.getProvinceId().equalsIgnoreCase(provinceId)) {
                                GeneralListItemModel generalListItemModel = new GeneralListItemModel(index, regcity.getCityname());
                                cityList.add(generalListItemModel);
                                index += 1;
                            }
                        }else{
                            if (regcity.getCountryId().equalsIgnoreCase(countryId)){
                                GeneralListItemModel generalListItemModel = new GeneralListItemModel(index,regcity.getCityname());
                                cityList.add(generalListItemModel);
                                index+=1;
                            }
                        }

                    }
                    // As with provinces, this replaces the city tap handler, so later taps skip
                    // the checks above.
                    setDropdownOnClickListener("Select City", tvCity, cityList, true,true);
                      }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * City names are matched across every city of the country, not just the chosen province, so
     * with two same-named cities the later one's id is returned. It returns "" when nothing
     * matches.
     */
    public String getCityId(MaterialTextView tvCity,MaterialTextView tvCountry) {
        String cityId = "";
        try {
            String countryId = getCountryId(tvCountry);
            if (provienceCitiesMap.get(countryId) != null && provienceCitiesMap.get(countryId).getRegcities() != null) {
                for (int i = 0; i < provienceCitiesMap.get(countryId).getRegcities().size(); i++) {
                    String strCity = provienceCitiesMap.get(countryId).getRegcities().get(i).getCityname();
                    if (tvCity.getText().toString().equalsIgnoreCase(strCity)) {
                        cityId = provienceCitiesMap.get(countryId).getRegcities().get(i).getCityId();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cityId;
    }

    /**
     * Fills the address type dropdown from getAddressTypes() and preselects the saved type. Unlike
     * the other preselects, every entry is visited and the last match wins. A null addressTypeId
     * simply matches nothing, since equalsIgnoreCase(null) returns false.
     */
    private void bindAddressType(MaterialTextView tvAddressTypeTypeDD,RegistrationAddressess registrationAddressess){
        try{
            List<AddressType> articulationStudentAddressTypes = getContactDetailsResponse.getAddressTypes();
            if (articulationStudentAddressTypes != null){
                List<AddressType> addressTypes = getContactDetailsResponse.getAddressTypes();
                ArrayList<GeneralListItemModel> addressTypeList = new ArrayList<>();
                for (int i = 0; i < addressTypes.size(); i++){
                    GeneralListItemModel model = new GeneralListItemModel(i,addressTypes.get(i).getCommonData());
                    addressTypeList.add(model);
                }
                setDropdownOnClickListener("Address Type",tvAddressTypeTypeDD,addressTypeList,true,false);
            }
            if (registrationAddressess != null){
                String addressTypeId = registrationAddressess.getAddressTypeId();
                if (getContactDetailsResponse.getAddressTypes() != null) {
                    List<AddressType> addressTypes = getContactDetailsResponse.getAddressTypes();
                    for (int i = 0; i < addressTypes.size(); i++) {
                        if (addressTypes.get(i).getCommonDataId().equalsIgnoreCase(addressTypeId)) {
                            tvAddressTypeTypeDD.setText(addressTypes.get(i).getCommonData());
                        }

                    }
                }

            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Maps the displayed text to an AddressType. A null commonData never matches, because the call
     * is made on the displayed name.
     */
    private AddressType getSelectedAddressType(MaterialTextView tvAddressTypeTypeDD){
        try{
            if (getContactDetailsResponse.getAddressTypes() != null){
                String name = tvAddressTypeTypeDD.getText().toString();
                List<AddressType> addressTypes = getContactDetailsResponse.getAddressTypes();
                for (int i = 0;i < addressTypes.size() ; i++){
                    if (name.equalsIgnoreCase(addressTypes.get(i).getCommonData())){
                        return addressTypes.get(i);
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Only wires the relationship dropdown; the saved relationship text is set by
     * bindKinContactDetails.
     */
    private void bindRelationshipWithStudent(MaterialTextView tvRelationshipDDKin){
        try{
            if (getContactDetailsResponse.getRelationships() != null){
                List<Relationship> relationships = getContactDetailsResponse.getRelationships();
                ArrayList<GeneralListItemModel> relationshipList = new ArrayList<>();
                for (int i = 0; i < relationships.size(); i++){
                    GeneralListItemModel model = new GeneralListItemModel(i,relationships.get(i).getCommonData());
                    relationshipList.add(model);
                }
                setDropdownOnClickListener("Relationship With Student",tvRelationshipDDKin,relationshipList,true,false);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Looks up the kin relationship view afresh, maps its text back to a Relationship, and returns
     * null when the text matches none, so the request then carries an empty relationship id.
     */
    private Relationship getKinValRelationshipWithStudent(){
        try{
            MaterialTextView tvRelationshipDDKin = rootView.findViewById(R.id.tvRelationshipDDKin);
            if (getContactDetailsResponse.getRelationships() != null){
                String name = tvRelationshipDDKin.getText().toString();
                List<Relationship> relationships = getContactDetailsResponse.getRelationships();
                for (int i = 0; i < relationships.size(); i ++){
                    if (name.equalsIgnoreCase(relationships.get(i).getCommonData())){
                        return relationships.get(i);
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Builds a Student-typed address record with every field set to "". saveRegistrationData adds
     * it when no address rows are collected, so the address list sent is never empty; the next two
     * builders do the same for emails and phones.
     */
    public UDTTRegAddress getEmptyPrcAddressDetails(){
        UDTTRegAddress address = new UDTTRegAddress();
        address.setType("Student");
        address.setAddressTypeId("");
        address.setHouseOrBuildingOrFlatNumber("");
        address.setBuildingName("");
        address.setSuburbanOrArea("");
        address.setCountryId("");
        address.setProvinceId("");
        address.setCityId("");
        address.setPostalCode("");
        address.setIsPreferredContactAddress("");
        address.setStreetName("");
        return address;

    }
    public UDTTRegEmail getEmptyPrEmailDetails(){
        UDTTRegEmail email = new UDTTRegEmail();
        email.setType("Student");
        email.setEmailTypeId("");
        email.setEmail("");
        email.setIsPreferredEmail("");
        return email;

    }

    public UDTTRegPhone getEmptyPrPhoneDetails(){
        UDTTRegPhone phone = new UDTTRegPhone();
        phone.setType("Student");
        phone.setPhoneTypeId("");
        phone.setStdCode("");
        phone.setCountryId("");
        phone.setPhoneNumber("");
        phone.setIsPreferredPhone("");
        return phone;
    }


    /**
     * Builds one address record per tagged row: student rows first, in layout order, then kin
     * rows. Country, province and city ids are resolved from the displayed names, so any name not
     * found in the loaded data is sent as "". The preferred flag is always "".
     */
    public List<UDTTRegAddress> gerPrAddressDetails(){
        List<UDTTRegAddress> prAddress = new ArrayList<>();
        try{
            LinearLayout linearCourierAddressStudent = rootView.findViewById(R.id.linearCourierAddressStudent);
            for (int i = 0; i < linearCourierAddressStudent.getChildCount(); i++) {
                View view = linearCourierAddressStudent.getChildAt(i);
                // The ""+ turns a missing tag into "null", which matches neither tag string, so
                // untagged children are skipped.
                if ( (""+view.getTag(R.id.viewType)).equalsIgnoreCase("CONTACT_ADDRESS_VIEW_STUDENT")) {
                    MaterialTextView tvAddressTypeTypeDD = view.findViewById(R.id.tvAddressTypeTypeDD);
                    EditText etHouseNumber = view.findViewById(R.id.etHouseNumber);
                    EditText etBuldingName = view.findViewById(R.id.etBuldingName);
                    EditText etStreetName = view.findViewById(R.id.etStreetName);
                    EditText etSuburbArea = view.findViewById(R.id.etSuburbArea);

                    MaterialTextView tvCountry = view.findViewById(R.id.tvCountry);
                    MaterialTextView tvProvince = view.findViewById(R.id.tvProvince);
                    MaterialTextView tvCity = view.findViewById(R.id.tvCity);
                    EditText etPostalCode = view.findViewById(R.id.etPostalCode);

                    String houseNumber = etHouseNumber.getText().toString();
                    String buildingName = etBuldingName.getText().toString();
                    String streetName = etStreetName.getText().toString();
                    String suburbArea = etSuburbArea.getText().toString();
                    // The province and city ids depend on provienceCitiesMap holding this country;
                    // otherwise both are "".
                    String countryId = ""+getCountryId(tvCountry);
                    String provinceId = ""+getProvinceId(tvProvince,tvCountry);
                    String cityId = ""+getCityId(tvCity,tvCountry);
                    String postalCode = etPostalCode.getText().toString();

                    AddressType addressType = getSelectedAddressType(tvAddressTypeTypeDD);
                    String dataNameId = "";
                    if (addressType != null) {
                        dataNameId = addressType.getCommonDataId();
                    }
                    UDTTRegAddress address = new UDTTRegAddress();
                    address.setType("Student");
                    address.setAddressTypeId(dataNameId);
                    address.setHouseOrBuildingOrFlatNumber(houseNumber);
                    address.setBuildingName(buildingName);
                    address.setSuburbanOrArea(suburbArea);
                    address.setCountryId(countryId);
                    address.setProvinceId(provinceId);
                    address.setCityId(cityId);
                    address.setPostalCode(postalCode);
                    address.setIsPreferredContactAddress("");
                    address.setStreetName(streetName);
                    prAddress.add(address);
                }
            }

            // Kin rows get type "KIN" but otherwise the same mapping.
            LinearLayout linearKinCourierAddress = rootView.findViewById(R.id.linearKinCourierAddress);
            for (int i = 0; i < linearKinCourierAddress.getChildCount(); i++) {
                View view = linearKinCourierAddress.getChildAt(i);
                if ( (""+view.getTag(R.id.viewType)).equalsIgnoreCase("CONTACT_ADDRESS_VIEW_KIN")) {
                    MaterialTextView tvAddressTypeTypeDD = view.findViewById(R.id.tvAddressTypeTypeDD);
                    EditText etHouseNumber = view.findViewById(R.id.etHouseNumber);
                    EditText etBuldingName = view.findViewById(R.id.etBuldingName);
                    EditText etStreetName = view.findViewById(R.id.etStreetName);
                    EditText etSuburbArea = view.findViewById(R.id.etSuburbArea);

                    MaterialTextView tvCountry = view.findViewById(R.id.tvCountry);
                    MaterialTextView tvProvince = view.findViewById(R.id.tvProvince);
                    MaterialTextView tvCity = view.findViewById(R.id.tvCity);
                    EditText etPostalCode = view.findViewById(R.id.etPostalCode);

                    String houseNumber = etHouseNumber.getText().toString();
                    String buildingName = etBuldingName.getText().toString();
                    String streetName = etStreetName.getText().toString();
                    String suburbArea = etSuburbArea.getText().toString();
                    String countryId = ""+getCountryId(tvCountry);
                    String provinceId = ""+getProvinceId(tvProvince,tvCountry);
                    String cityId = ""+getCityId(tvCity,tvCountry);
                    String postalCode = etPostalCode.getText().toString();

                    AddressType addressType = getSelectedAddressType(tvAddressTypeTypeDD);
                    String dataNameId = "";
                    if (addressType != null) {
                        dataNameId = addressType.getCommonDataId();
                    }
                    UDTTRegAddress address = new UDTTRegAddress();
                    address.setType("KIN");
                    address.setAddressTypeId(dataNameId);
                    address.setHouseOrBuildingOrFlatNumber(houseNumber);
                    address.setBuildingName(buildingName);
                    address.setSuburbanOrArea(suburbArea);
                    address.setCountryId(countryId);
                    address.setProvinceId(provinceId);
                    address.setCityId(cityId);
                    address.setPostalCode(postalCode);
                    address.setIsPreferredContactAddress("");
                    address.setStreetName(streetName);
                    prAddress.add(address);
                }
            }

        }catch (Exception e){
            e.printStackTrace();
        }
        return prAddress;
    }

    /**
     * Builds one email record per tagged row, student rows before kin rows, with the type id
     * resolved from the displayed text, or "" if the text is unknown.
     */
    public List<UDTTRegEmail> getPrEmailDetails(){
        List<UDTTRegEmail> prEmail = new ArrayList<>();
        try {
            LinearLayout linearContactEmailStudent = rootView.findViewById(R.id.linearContactEmailStudent);
            for (int i = 0; i < linearContactEmailStudent.getChildCount(); i++) {
                View view = linearContactEmailStudent.getChildAt(i);
                if ( (""+view.getTag(R.id.viewType)).equalsIgnoreCase("CONTACT_EMAIL_VIEW_STUDENT")) {
                    MaterialTextView tvEmailTypeDD = view.findViewById(R.id.tvEmailTypeDD);
                    EditText etEmail = view.findViewById(R.id.etEmail);
                    String email = etEmail.getText().toString();
                    EmailType emailType = getEmailType(tvEmailTypeDD);
                    String dataNameId = "";
                    if (emailType != null) {
                        dataNameId = emailType.getCommonDataId();
                    }

                    UDTTRegEmail regEmail = new UDTTRegEmail();
                    regEmail.setType("Student");
                    regEmail.setEmailTypeId(dataNameId);
                    regEmail.setEmail(email);
                    regEmail.setIsPreferredEmail("");
                    prEmail.add(regEmail);
                }
            }

            LinearLayout linearKinContactEmail = rootView.findViewById(R.id.linearKinContactEmail);
            for (int i = 0; i < linearKinContactEmail.getChildCount(); i++) {
                View view = linearKinContactEmail.getChildAt(i);
                if ( (""+view.getTag(R.id.viewType)).equalsIgnoreCase("CONTACT_EMAIL_VIEW_KIN")) {
                    MaterialTextView tvEmailTypeDD = view.findViewById(R.id.tvEmailTypeDD);
                    EditText etEmail = view.findViewById(R.id.etEmail);
                    String email = etEmail.getText().toString();
                    EmailType emailType = getEmailType(tvEmailTypeDD);
                    String dataNameId = "";
                    if (emailType != null) {
                        dataNameId = emailType.getCommonDataId();
                    }

                    UDTTRegEmail regEmail = new UDTTRegEmail();
                    regEmail.setType("KIN");
                    regEmail.setEmailTypeId(dataNameId);
                    regEmail.setEmail(email);
                    regEmail.setIsPreferredEmail("");
                    prEmail.add(regEmail);
                }
            }

        }catch (Exception e){
            e.printStackTrace();
        }
        return prEmail;
    }

    /**
     * Returns true when another row in the same person's phone section already shows the chosen
     * type, ignoring case. The row is given by its current position plus one: index n skips child
     * position n-1. An unknown viewType always returns false.
     */
    public boolean isAlreadyExistsPhone(String tvTypeDDName,String viewType, int index) {
        try {
            if (viewType.equalsIgnoreCase("CONTACT_NUMBER_VIEW_STUDENT")){
                LinearLayout linearContactNumberStudent = rootView.findViewById(R.id.linearContactNumberStudent);
                for (int i = 0; i < linearContactNumberStudent.getChildCount(); i++) {
                    // Example: a row passed with index 2 skips child 1 and compares against
                    // children 0 and 2.
                    if (index == i + 1) {
                        continue;
                    } else {
                        View view1 = linearContactNumberStudent.getChildAt(i);
                        MaterialTextView tvAdditionalContactTypeDD = view1.findViewById(R.id.tvContactTypeDD);
                        if (tvTypeDDName.equalsIgnoreCase(tvAdditionalContactTypeDD.getText().toString())) {
                            return true;
                        }
                    }
                }
            }else if (viewType.equalsIgnoreCase("CONTACT_NUMBER_VIEW_KIN")){
                LinearLayout linearKinContactNumber = rootView.findViewById(R.id.linearKinContactNumber);
                for (int i = 0; i < linearKinContactNumber.getChildCount(); i++) {
                    if (index == i + 1) {
                        continue;
                    } else {
                        View view1 = linearKinContactNumber.getChildAt(i);
                        MaterialTextView tvAdditionalContactTypeDD = view1.findViewById(R.id.tvContactTypeDD);
                        if (tvTypeDDName.equalsIgnoreCase(tvAdditionalContactTypeDD.getText().toString())) {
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
     * Same rule as isAlreadyExistsPhone, applied to the email containers. Every child is compared,
     * whatever its tag.
     */
    public boolean isAlreadyExistsEmail(String tvTypeDDName,String viewType, int index) {
        try {

            if (viewType.equalsIgnoreCase("CONTACT_EMAIL_VIEW_STUDENT")){
                LinearLayout linearContactEmailStudent = rootView.findViewById(R.id.linearContactEmailStudent);
                for (int i = 0; i < linearContactEmailStudent.getChildCount(); i++) {
                    if (index == i + 1) {
                        continue;
                    } else {
                        View view1 = linearContactEmailStudent.getChildAt(i);
                        MaterialTextView tvEmailTypeDD = view1.findViewById(R.id.tvEmailTypeDD);
                        if (tvTypeDDName.equalsIgnoreCase(tvEmailTypeDD.getText().toString())) {
                            return true;
                        }
                    }
                }
            }else if (viewType.equalsIgnoreCase("CONTACT_EMAIL_VIEW_KIN")){
                LinearLayout linearKinContactEmail = rootView.findViewById(R.id.linearKinContactEmail);
                for (int i = 0; i < linearKinContactEmail.getChildCount(); i++) {
                    if (index == i + 1) {
                        continue;
                    } else {
                        View view1 = linearKinContactEmail.getChildAt(i);
                        MaterialTextView tvEmailTypeDD = view1.findViewById(R.id.tvEmailTypeDD);
                        if (tvTypeDDName.equalsIgnoreCase(tvEmailTypeDD.getText().toString())) {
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
     * Same rule for address types. Example: child 0 shows "Home" and child 1 is changed to "home".
     * The call gets index 2, skips child 1, finds that child 0 matches ignoring case, and returns
     * true, so the caller clears the type.
     */
    public boolean isAlreadyExistsAddress(String tvTypeDDName,String viewType, int index) {
        try {
            if (viewType.equalsIgnoreCase("CONTACT_ADDRESS_VIEW_STUDENT")){
                LinearLayout linearCourierAddressStudent = rootView.findViewById(R.id.linearCourierAddressStudent);
                for (int i = 0; i < linearCourierAddressStudent.getChildCount(); i++) {
                    if (index == i + 1) {
                        continue;
                    } else {
                        View view1 = linearCourierAddressStudent.getChildAt(i);
                        MaterialTextView tvAddressTypeTypeDD = view1.findViewById(R.id.tvAddressTypeTypeDD);
                        if (tvTypeDDName.equalsIgnoreCase(tvAddressTypeTypeDD.getText().toString())) {
                            return true;
                        }
                    }
                }
            }else if (viewType.equalsIgnoreCase("CONTACT_ADDRESS_VIEW_KIN")){
                LinearLayout linearKinCourierAddress = rootView.findViewById(R.id.linearKinCourierAddress);
                for (int i = 0; i < linearKinCourierAddress.getChildCount(); i++) {
                    if (index == i + 1) {
                        continue;
                    } else {
                        View view1 = linearKinCourierAddress.getChildAt(i);
                        MaterialTextView tvAddressTypeTypeDD = view1.findViewById(R.id.tvAddressTypeTypeDD);
                        if (tvTypeDDName.equalsIgnoreCase(tvAddressTypeTypeDD.getText().toString())) {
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
     * Builds one phone record per tagged row, student then kin. The country id and stdCode both
     * come from the matched Regcountry, stdCode being its getCountryCodeISO2 value, and both are
     * "" when the country text matches nothing.
     */
    public List<UDTTRegPhone> getPrPhoneDetails(){
        List<UDTTRegPhone> prPhone = new ArrayList<>();
        try {
            LinearLayout linearContactNumberStudent = rootView.findViewById(R.id.linearContactNumberStudent);
            for (int i = 0; i < linearContactNumberStudent.getChildCount(); i++) {
                View view = linearContactNumberStudent.getChildAt(i);
                if ( (""+view.getTag(R.id.viewType)).equalsIgnoreCase("CONTACT_NUMBER_VIEW_STUDENT")) {

                    MaterialTextView tvCountryDD = view.findViewById(R.id.tvCountryDD);
                    MaterialTextView tvContactTypeDD = view.findViewById(R.id.tvContactTypeDD);
                    EditText etContact = view.findViewById(R.id.etContact);
                    String stdCode = "";
                    String countryId = "";
                    String phoneNumber = etContact.getText().toString();

                    Regcountry regcountry = getSelectedContactCountry(tvCountryDD);
                    if (regcountry != null){
                        countryId = regcountry.getId();
                        stdCode = regcountry.getCountryCodeISO2();
                    }

                    PhoneType phoneType = getSelectedContactType(tvContactTypeDD);
                    String dataNameId = "";
                    if (phoneType != null) {
                        dataNameId = phoneType.getCommonDataId();
                    }

                    UDTTRegPhone regPhone = new UDTTRegPhone();
                    regPhone.setType("Student");
                    regPhone.setPhoneTypeId(dataNameId);
                    regPhone.setStdCode(stdCode);
                    regPhone.setCountryId(countryId);
                    regPhone.setPhoneNumber(phoneNumber);
                    regPhone.setIsPreferredPhone("");
                    prPhone.add(regPhone);
                }
            }

            LinearLayout linearKinContactNumber = rootView.findViewById(R.id.linearKinContactNumber);
            for (int i = 0; i < linearKinContactNumber.getChildCount(); i++) {
                View view = linearKinContactNumber.getChildAt(i);
                if ( (""+view.getTag(R.id.viewType)).equalsIgnoreCase("CONTACT_NUMBER_VIEW_KIN")) {

                    MaterialTextView tvCountryDD = view.findViewById(R.id.tvCountryDD);
                    MaterialTextView tvContactTypeDD = view.findViewById(R.id.tvContactTypeDD);
                    EditText etContact = view.findViewById(R.id.etContact);
                    String stdCode = "";
                    String countryId = "";
                    String phoneNumber = etContact.getText().toString();

                    Regcountry regcountry = getSelectedContactCountry(tvCountryDD);
                    if (regcountry != null){
                        countryId = regcountry.getId();
                        stdCode = regcountry.getCountryCodeISO2();
                    }

                    PhoneType phoneType = getSelectedContactType(tvContactTypeDD);
                    String dataNameId = "";
                    if (phoneType != null) {
                        dataNameId = phoneType.getCommonDataId();
                    }

                    UDTTRegPhone regPhone = new UDTTRegPhone();
                    regPhone.setType("KIN");
                    regPhone.setPhoneTypeId(dataNameId);
                    regPhone.setStdCode(stdCode);
                    regPhone.setCountryId(countryId);
                    regPhone.setPhoneNumber(phoneNumber);
                    regPhone.setIsPreferredPhone("");
                    prPhone.add(regPhone);
                }
            }

        }catch (Exception e){
            e.printStackTrace();
        }
        return prPhone;
    }

    /**
     * Validates everything first. Only then does it read the kin fields, collect phones, emails
     * and addresses, and send them as one JSON body through the host activity with mode
     * "contactdetailssaveupdate". An exception before the send is printed, and nothing is sent.
     */
    public void saveRegistrationData(){
        try{
            if (isValidSpinnerData()){
                EditText etSurnameKin = rootView.findViewById(R.id.etSurnameKin);
                EditText etFirstNameKin = rootView.findViewById(R.id.etFirstNameKin);
                String kinRelationshipId = "";

                String kinSurname = etSurnameKin.getText().toString();
                String kinFirstname = etFirstNameKin.getText().toString();

                Relationship relationship = getKinValRelationshipWithStudent();
                if (relationship != null){
                    kinRelationshipId = relationship.getCommonDataId();
                }

                String registrationId = "";

                if (getContactDetailsResponse != null){
                    if (getContactDetailsResponse.getKINDetails() != null && getContactDetailsResponse.getKINDetails().size() > 0){
                        registrationId = ""+getContactDetailsResponse.getKINDetails().get(0).getRegistrationId();
                    }
                }

                // The same mode string is written into the header and passed to
                // sendBasicUserDetailsData.
                HeaderDetails headerDetails = new HeaderDetails();
                headerDetails.setMode("contactdetailssaveupdate");
                headerDetails.setKinFirstname(kinFirstname);
                headerDetails.setKinSurname(kinSurname);
                headerDetails.setKinRelationshipId(kinRelationshipId);


                List<UDTTRegPhone> regPhones = new ArrayList<>();
                List<UDTTRegEmail> prEmailt = new ArrayList<>();
                List<UDTTRegAddress> dtttRegAddresses = new ArrayList<>();

                // The collectors never return null, so these checks only keep empty results out of
                // the lists.
                List<UDTTRegPhone> prPhone = getPrPhoneDetails();
                if (prPhone != null && prPhone.size() > 0) {
                    regPhones.addAll(prPhone);
                }

                List<UDTTRegEmail> prEmail = getPrEmailDetails();
                if (prEmail != null && prEmail.size() > 0) {
                    prEmailt.addAll(prEmail);
                }

                List<UDTTRegAddress> prAddress = gerPrAddressDetails();
                if (prAddress != null && prAddress.size() > 0) {
                    dtttRegAddresses.addAll(prAddress);
                }

                // Each of the three lists is padded with one empty Student record when empty, so
                // the request always has at least one phone, one email and one address entry.
                if (regPhones.size() < 1) {
                    regPhones.add(getEmptyPrPhoneDetails());
                }
                if (prEmailt.size() < 1) {
                    prEmailt.add(getEmptyPrEmailDetails());
                }
                if (dtttRegAddresses.size() < 1) {
                    dtttRegAddresses.add(getEmptyPrcAddressDetails());
                }

                MainEntity entity = new MainEntity();
                // The names list the four parts in the same order in which they are set below.
                entity.setDatanames("HeaderDetails,UDTT_RegPhones,UDTT_RegEmails,UDTT_RegAddresses");
                entity.setHeaderDetails(headerDetails);
                entity.setUDTTRegPhones(regPhones);
                entity.setUDTTRegEmails(prEmailt);
                entity.setUDTTRegAddresses(dtttRegAddresses);
                String contactDetailsSaveUpdateProfile = JsonObjectBuilder.getContactDetailsSaveUpdateProfile(entity);
                mainActivity.sendBasicUserDetailsData(contactDetailsSaveUpdateProfile,"contactdetailssaveupdate");

            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Checks the kin fields, then the six row groups, collecting every failing view in one list.
     * Only the first failure's message is kept in msg here, and every failing field gets an error
     * background.
     */
    private boolean isValidSpinnerData(){
        boolean isValid = true;
        try{
            String msg = "";
            ScrollView scrollView = rootView.findViewById(R.id.scrollView);
            EditText etSurnameKin = rootView.findViewById(R.id.etSurnameKin);
            EditText etFirstNameKin = rootView.findViewById(R.id.etFirstNameKin);
            MaterialTextView tvRelationshipDDKin = rootView.findViewById(R.id.tvRelationshipDDKin);

            List<View> errorViewsList = new ArrayList<>();

            // Example: surname empty and all rows filled. msg becomes "Please Select Surname",
            // each of the six validators then receives false with that msg, shows it and returns
            // false, and the block at the end shows it once more.
            if (!isValidEditTextData(etSurnameKin)){
                isValid = false;
                msg = "Please Select Surname";
                errorViewsList.add(etSurnameKin);
            }
            if (!isValidEditTextData(etFirstNameKin)){
                if (isValid) {
                    msg = "Please Select First Name";
                }
                errorViewsList.add(etFirstNameKin);
                isValid = false;
            }
            if (!isValidSpinnerData(tvRelationshipDDKin)){
                if (isValid) {
                    msg = "Please Select Kin Relationship with Student.";
                }
                errorViewsList.add(tvRelationshipDDKin);
                isValid = false;
            }

            // Each validator receives the current isValid and the shared list. A validator called
            // with isValid already false returns false, even if its rows are fine, and shows a
            // toast only when msg is non-empty.
            if (!validateStudentContacts(isValid,errorViewsList,msg)) {
                isValid = false;
            }

            if (!validateStudentEmails(isValid,errorViewsList,msg)) {
                isValid = false;
            }

            if (!validateStudentAddress(isValid,errorViewsList,msg)) {
                isValid = false;
            }

            if (!validateKinContacts(isValid,errorViewsList,msg)) {
                isValid = false;
            }

            if (!validateKinEmails(isValid,errorViewsList,msg)) {
                isValid = false;
            }

            if (!validateKinAddress(isValid,errorViewsList,msg)) {
                isValid = false;
            }


            // Example: kin fields valid and one student phone without a country.
            // validateStudentContacts gets true and "", sets its own message, shows it and returns
            // false. Each later validator gets false and "", shows nothing and returns false. msg
            // here is still "", so no further toast appears.
            if (!isValid){
                if (msg.length() > 0) {
                    MainApplication.showShortToast(context,msg);
                }
                if (errorViewsList.size() > 0) {
                    Utils.focusOnView(scrollView, errorViewsList.get(0));
                }
                return false;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return isValid;
    }

    /**
     * Checks each student address row: the type, house number, country and city, plus the province
     * when the country id is "33". The building name, street, suburb and postal code may be empty.
     * Assignments to isValid and msg stay local; only additions to errorViewsList reach the
     * caller.
     */
    private boolean validateStudentAddress( boolean isValid, List<View> errorViewsList , String msg  ) {
        try {
            ScrollView scrollView = rootView.findViewById(R.id.scrollView);
            LinearLayout linearCourierAddressStudent = rootView.findViewById(R.id.linearCourierAddressStudent);
            for (int i = 0; i < linearCourierAddressStudent.getChildCount(); i++) {
                View view = linearCourierAddressStudent.getChildAt(i);
                if ( (""+view.getTag(R.id.viewType)).equalsIgnoreCase("CONTACT_ADDRESS_VIEW_STUDENT")) {
                    MaterialTextView tvAddressTypeTypeDD = view.findViewById(R.id.tvAddressTypeTypeDD);
                    EditText etHouseNumber = view.findViewById(R.id.etHouseNumber);
                    EditText etBuldingName = view.findViewById(R.id.etBuldingName);
                    EditText etStreetName = view.findViewById(R.id.etStreetName);
                    EditText etSuburbArea = view.findViewById(R.id.etSuburbArea);

                    MaterialTextView tvCountry = view.findViewById(R.id.tvCountry);
                    MaterialTextView tvProvince = view.findViewById(R.id.tvProvince);
                    MaterialTextView tvCity = view.findViewById(R.id.tvCity);
                    EditText etPostalCode = view.findViewById(R.id.etPostalCode);

                    if (!isValidSpinnerData(tvAddressTypeTypeDD)){
                        if (isValid) {
                            msg = "Please Select Student Address Type";
                        }
                        errorViewsList.add(tvAddressTypeTypeDD);
                        isValid = false;
                    }
                    if (!isValidEditTextData(etHouseNumber)){
                        if (isValid) {
                            msg = "Please Select Student House Number";
                        }
                        errorViewsList.add(etHouseNumber);
                        isValid = false;
                    }

                    if (!isValidSpinnerData(tvCountry)) {
                        if (isValid) {
                            msg = "Please Select Student Country.";
                        }
                        errorViewsList.add(tvCountry);
                        isValid = false;
                    }
                    // getCountryId yields "" for an unmatched country, so the province is then
                    // optional.
                    if (getCountryId(tvCountry).equalsIgnoreCase("33")){
                        if (!isValidSpinnerData(tvProvince)){
                            if (isValid) {
                                msg = "Please Select Student Provience";
                            }
                            errorViewsList.add(tvProvince);
                            isValid = false;
                        }
                    }

                    if (!isValidSpinnerData(tvCity)){
                        if (isValid) {
                            msg = "Please Select Student City";
                        }
                        errorViewsList.add(tvCity);
                        isValid = false;
                    }

                }
            }

            // Focus goes to the first error in the shared list, which may belong to an earlier
            // group.
            if (!isValid){
                if (msg.length() > 0) {
                    MainApplication.showShortToast(context,msg);
                }
                if (errorViewsList.size() > 0) {
                    Utils.focusOnView(scrollView, errorViewsList.get(0));
                }
                return  false;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return isValid;
    }

    /**
     * Same checks as validateStudentAddress, applied to the kin address rows with kin messages.
     */
    private boolean validateKinAddress( boolean isValid, List<View> errorViewsList , String msg ) {
        try {
            ScrollView scrollView = rootView.findViewById(R.id.scrollView);

            LinearLayout linearKinCourierAddress = rootView.findViewById(R.id.linearKinCourierAddress);
            for (int i = 0; i < linearKinCourierAddress.getChildCount(); i++) {
                View view = linearKinCourierAddress.getChildAt(i);
                if ( (""+view.getTag(R.id.viewType)).equalsIgnoreCase("CONTACT_ADDRESS_VIEW_KIN")) {
                    MaterialTextView tvAddressTypeTypeDD = view.findViewById(R.id.tvAddressTypeTypeDD);
                    EditText etHouseNumber = view.findViewById(R.id.etHouseNumber);
                    EditText etBuldingName = view.findViewById(R.id.etBuldingName);
                    EditText etStreetName = view.findViewById(R.id.etStreetName);
                    EditText etSuburbArea = view.findViewById(R.id.etSuburbArea);

                    MaterialTextView tvCountry = view.findViewById(R.id.tvCountry);
                    MaterialTextView tvProvince = view.findViewById(R.id.tvProvince);
                    MaterialTextView tvCity = view.findViewById(R.id.tvCity);
                    EditText etPostalCode = view.findViewById(R.id.etPostalCode);

                    if (!isValidSpinnerData(tvAddressTypeTypeDD)){
                        if (isValid) {
                            msg = "Please Select Kin Address Type";
                        }
                        errorViewsList.add(tvAddressTypeTypeDD);
                        isValid = false;
                    }
                    if (!isValidEditTextData(etHouseNumber)){
                        if (isValid) {
                            msg = "Please Select Kin House Number";
                        }
                        errorViewsList.add(etHouseNumber);
                        isValid = false;
                    }

                    if (!isValidSpinnerData(tvCountry)) {
                        if (isValid) {
                            msg = "Please Select Kin Country.";
                        }
                        errorViewsList.add(tvCountry);
                        isValid = false;
                    }
                    if (getCountryId(tvCountry).equalsIgnoreCase("33")) {
                        if (!isValidSpinnerData(tvProvince)){
                            if (isValid) {
                                msg = "Please Select Kin Provience";
                            }
                            errorViewsList.add(tvProvince);
                            isValid = false;
                        }
                    }

                    if (!isValidSpinnerData(tvCity)){
                        if (isValid) {
                            msg = "Please Select Kin City";
                        }
                        errorViewsList.add(tvCity);
                        isValid = false;
                    }
                }
            }

            if (!isValid){
                if (msg.length() > 0) {
                    MainApplication.showShortToast(context,msg);
                }
                if (errorViewsList.size() > 0) {
                    Utils.focusOnView(scrollView, errorViewsList.get(0));
                }
                return  false;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return isValid;
    }

    /**
     * Each student email row needs a type and a non-empty address; the text is not checked for
     * email format here.
     */
    private boolean validateStudentEmails( boolean isValid, List<View> errorViewsList , String msg  ) {
        try {
            ScrollView scrollView = rootView.findViewById(R.id.scrollView);

            LinearLayout linearContactEmailStudent = rootView.findViewById(R.id.linearContactEmailStudent);
            for (int i = 0; i < linearContactEmailStudent.getChildCount(); i++) {
                View view = linearContactEmailStudent.getChildAt(i);
                if ( (""+view.getTag(R.id.viewType)).equalsIgnoreCase("CONTACT_EMAIL_VIEW_STUDENT")) {
                    MaterialTextView tvEmailTypeDD = view.findViewById(R.id.tvEmailTypeDD);
                    EditText etEmail = view.findViewById(R.id.etEmail);

                    if (!isValidSpinnerData(tvEmailTypeDD)){
                        if (isValid) {
                            msg = "Please Select Student Email Type";
                        }
                        errorViewsList.add(tvEmailTypeDD);
                        isValid = false;
                    }

                    if (!isValidEditTextData(etEmail)){
                        if (isValid) {
                            msg = "Please Select Student Email.";
                        }
                        errorViewsList.add(etEmail);
                        isValid = false;
                    }

                }
            }

            if (!isValid){
                if (msg.length() > 0) {
                    MainApplication.showShortToast(context,msg);
                }
                if (errorViewsList.size() > 0) {
                    Utils.focusOnView(scrollView, errorViewsList.get(0));
                }
                return  false;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return isValid;
    }

    /**
     * Applies the same two checks to the kin email rows.
     */
    private boolean validateKinEmails( boolean isValid, List<View> errorViewsList , String msg  ) {
        try {
            ScrollView scrollView = rootView.findViewById(R.id.scrollView);
            LinearLayout linearKinContactEmail = rootView.findViewById(R.id.linearKinContactEmail);
            for (int i = 0; i < linearKinContactEmail.getChildCount(); i++) {
                View view = linearKinContactEmail.getChildAt(i);
                if ( (""+view.getTag(R.id.viewType)).equalsIgnoreCase("CONTACT_EMAIL_VIEW_KIN")) {
                    MaterialTextView tvEmailTypeDD = view.findViewById(R.id.tvEmailTypeDD);
                    EditText etEmail = view.findViewById(R.id.etEmail);

                    if (!isValidSpinnerData(tvEmailTypeDD)){
                        if (isValid) {
                            msg = "Please Select Kin Email Type";
                        }
                        errorViewsList.add(tvEmailTypeDD);
                        isValid = false;
                    }

                    if (!isValidEditTextData(etEmail)){
                        if (isValid) {
                            msg = "Please Select Kin Email.";
                        }
                        errorViewsList.add(etEmail);
                        isValid = false;
                    }

                }
            }

            if (!isValid){
                if (msg.length() > 0) {
                    MainApplication.showShortToast(context,msg);
                }
                if (errorViewsList.size() > 0) {
                    Utils.focusOnView(scrollView, errorViewsList.get(0));
                }
                return  false;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return isValid;
    }

    /**
     * Each student phone row needs a country, a contact type and a non-empty number, checked in
     * that order, so the country message wins when several are missing.
     */
    private boolean validateStudentContacts( boolean isValid, List<View> errorViewsList , String msg  ) {
        try {
            ScrollView scrollView = rootView.findViewById(R.id.scrollView);

            LinearLayout linearContactNumberStudent = rootView.findViewById(R.id.linearContactNumberStudent);
            for (int i = 0; i < linearContactNumberStudent.getChildCount(); i++) {
                View view = linearContactNumberStudent.getChildAt(i);
                if ( (""+view.getTag(R.id.viewType)).equalsIgnoreCase("CONTACT_NUMBER_VIEW_STUDENT")) {
                    MaterialTextView tvCountryDD = view.findViewById(R.id.tvCountryDD);
                    MaterialTextView tvContactTypeDD = view.findViewById(R.id.tvContactTypeDD);
                    EditText etContact = view.findViewById(R.id.etContact);

                    if (!isValidSpinnerData(tvCountryDD)) {
                        if (isValid) {
                            msg = "Please Select Student Country";
                        }
                        errorViewsList.add(tvCountryDD);
                        isValid = false;
                    }

                    if (!isValidSpinnerData(tvContactTypeDD)){
                        if (isValid) {
                            msg = "Please Select Student Contact Type";
                        }
                        errorViewsList.add(tvContactTypeDD);
                        isValid = false;
                    }

                    if (!isValidEditTextData(etContact)){
                        if (isValid) {
                            msg = "Please enter Student Contact";
                        }
                        errorViewsList.add(etContact);
                        isValid = false;
                    }
                }
            }

            if (!isValid){
                if (msg.length() > 0) {
                    MainApplication.showShortToast(context,msg);
                }
                if (errorViewsList.size() > 0) {
                    Utils.focusOnView(scrollView, errorViewsList.get(0));
                }
                return  false;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return isValid;
    }

    /**
     * Applies the same three checks, in the same order, to the kin phone rows.
     */
    private boolean validateKinContacts( boolean isValid, List<View> errorViewsList , String msg  ) {
        try {
            ScrollView scrollView = rootView.findViewById(R.id.scrollView);
            LinearLayout linearKinContactNumber = rootView.findViewById(R.id.linearKinContactNumber);
            for (int i = 0; i < linearKinContactNumber.getChildCount(); i++) {
                View view = linearKinContactNumber.getChildAt(i);
                if ( (""+view.getTag(R.id.viewType)).equalsIgnoreCase("CONTACT_NUMBER_VIEW_KIN")) {
                    MaterialTextView tvCountryDD = view.findViewById(R.id.tvCountryDD);
                    MaterialTextView tvContactTypeDD = view.findViewById(R.id.tvContactTypeDD);
                    EditText etContact = view.findViewById(R.id.etContact);

                    if (!isValidSpinnerData(tvCountryDD)) {
                        if (isValid) {
                            msg = "Please Select Kin Country";
                        }
                        errorViewsList.add(tvCountryDD);
                        isValid = false;
                    }

                    if (!isValidSpinnerData(tvContactTypeDD)){
                        if (isValid) {
                            msg = "Please Select Kin Contact Type";
                        }
                        errorViewsList.add(tvContactTypeDD);
                        isValid = false;
                    }

                    if (!isValidEditTextData(etContact)){
                        if (isValid) {
                            msg = "Please enter Kin Contact";
                        }
                        errorViewsList.add(etContact);
                        isValid = false;
                    }
                }
            }

            if (!isValid){
                if (msg.length() > 0) {
                    MainApplication.showShortToast(context,msg);
                }
                if (errorViewsList.size() > 0) {
                    Utils.focusOnView(scrollView, errorViewsList.get(0));
                }
                return  false;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return isValid;
    }


    /**
     * A dropdown is invalid when its trimmed text is empty or equals "Select", ignoring case. It
     * then gets the error background, which the activity-result callback resets after a new
     * choice. An exception counts as valid.
     */
    private boolean isValidSpinnerData(MaterialTextView tvNames){
        try{
            String name = tvNames.getText().toString().trim();
            if (name.equalsIgnoreCase("Select") || name.length() < 1){
                tvNames.setBackgroundResource(R.drawable.edit_text_spinner_error_background);
                return false;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return true;
    }
    /**
     * Only a MaterialTextView or an EditText is checked, by trimmed length; any other view counts
     * as valid. Example: "   " trims to "" and fails.
     */
    private boolean isValidEditTextData(View view){
        try{

            if (view instanceof MaterialTextView){
                String name = ((MaterialTextView) view).getText().toString().trim();
                if (name.length() < 1) {
                    view.setBackgroundResource(R.drawable.error_style);
                    return false;
                }
            }else {
                if (view instanceof EditText) {
                    String name = ((EditText) view).getText().toString().trim();
                    if (name.length() < 1) {
                        view.setBackgroundResource(R.drawable.error_style);
                        return false;
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Makes tvView open a chooser for tvList. The tapped view becomes selectedTargetView before
     * anything opens, so the result callback writes into it. Calling this again on the same view
     * replaces its click listener.
     */
    private void setDropdownOnClickListener(String title, MaterialTextView tvView, ArrayList<GeneralListItemModel> tvList, boolean isSortData,boolean isListForm){
        tvView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    selectedTargetView = (MaterialTextView) view;
                    // Example: 10 phone types with isListForm false open the popup through
                    // UiUtility, while 20 phone types, or a country list of any size, launch
                    // GeneralListActivity.
                    if ((tvList.size() < 15) && (!isListForm)) {
                        UiUtility.selectGeneralListMenuItem(context, selectedTargetView, tvList);
                    } else {
                        try {
                            Intent intent = new Intent(context, GeneralListActivity.class);
                            // Example: 31 items go through setHugeData only. 30 or fewer travel as
                            // the "GeneralModelList" extra, and the application's slot is reset to
                            // null.
                            if (tvList.size() > 30) {
                                // huge lists are handed over through the application object instead of the intent
                                ((MainApplication) getActivity().getApplication()).setHugeData(tvList);
                            } else {
                                ((MainApplication) getActivity().getApplication()).setHugeData(null);
                                intent.putParcelableArrayListExtra("GeneralModelList", tvList);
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
     * Registered as a field initializer, so registration happens before the fragment is created,
     * as the Activity Result API requires. On RESULT_OK with a "GeneralModel" extra, it writes the
     * chosen text into selectedTargetView; cancelled or empty results change nothing.
     */
    public ActivityResultLauncher<Intent> generalListActivityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getResultCode() == Activity.RESULT_OK) {
                try {
                    Intent data = result.getData();
                    if (data != null) {
                        GeneralListItemModel returnValue = data.getParcelableExtra("GeneralModel");
                        if (returnValue != null && selectedTargetView != null) {
                            // setText fires the view's watchers. Choosing a type therefore runs
                            // the duplicate check, and choosing a country clears province and city
                            // and may request cities.
                            selectedTargetView.setText(returnValue.getListItemText());
                            if (selectedTargetView.getText().toString().length() != 0) {
                                selectedTargetView.setBackgroundResource(R.drawable.edit_text_spinner_background);
                                // Passing 0 for all four sides removes every compound drawable
                                // from the view.
                                int borderSpinnerFocusStyle = 0;
                                selectedTargetView.setCompoundDrawablesWithIntrinsicBounds(0, 0, borderSpinnerFocusStyle, 0);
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
     * Stores the parsed cities response under the country id carried by its first province or
     * city, or under the id read from selectedTargetView when it carries none. The entry for a
     * country is replaced each time. Parse errors are not caught here.
     */
    public void setArticulationCities(String articulationCities){
        citiesModuleResponse = JsonObjectParser.fetchReturningRegCities(articulationCities);
        // Only a response without provinces or cities takes its key from the tapped view's text,
        // which for a non-country view resolves to "".
        provienceCitiesMap.put(getCitiesCountryId(citiesModuleResponse),citiesModuleResponse);
    }

    /**
     * Example: a response with no provinces but with cities takes the first city's countryId. Only
     * when both lists are null or empty does it fall back to the view.
     */
    private String getCitiesCountryId(ReturningRegCitiesModuleResponse response){
        if (response != null && response.getRegprovinces() != null && response.getRegprovinces().size() > 0){
            return response.getRegprovinces().get(0).getCountryId();
        }
        if (response != null && response.getRegcities() != null && response.getRegcities().size() > 0){
            return response.getRegcities().get(0).getCountryId();
        }
        return getCountryId(selectedTargetView);
    }

    /**
     * setUI reads the result, so this must run before it. A new response replaces the old one but
     * does not rebuild rows that already exist.
     */
    public void setContactDetailsResponse(String contactDetailsResponse){
            getContactDetailsResponse = JsonObjectParser.fetchContactDetailsResponse(contactDetailsResponse);
    }

    /**
     * Supplies the country data used by every country dropdown; setRegCountryValues applies it to
     * rows that already exist.
     */
    public void setRegCountryValuesResponse(String regCountryValues){
            regCountryResponse = JsonObjectParser.fetchRegCountryResponseProfile(regCountryValues);
    }

    /**
     * Rebinds the country dropdowns on every existing phone and address row, student and kin, once
     * countries are parsed, pairing each row with the saved entry of the same type at the same
     * position. Email rows have no country and are not touched.
     */
    public void setRegCountryValues(){
        try{
            // Entries with a type other than "student" or "kin" go into neither list; a null type
            // throws and stops the method.
            List<RegistrationPhone> studentPhones = new ArrayList<>();
            List<RegistrationPhone> kinPhones = new ArrayList<>();
            if (getContactDetailsResponse.getRegistrationPhones() != null && getContactDetailsResponse.getRegistrationPhones().size() > 0){
                for (RegistrationPhone registrationPhone : getContactDetailsResponse.getRegistrationPhones()){
                    String type = registrationPhone.getType();
                    if (type.equalsIgnoreCase("student")){
                        studentPhones.add(registrationPhone);
                    }else if (type.equalsIgnoreCase("kin")){
                        kinPhones.add(registrationPhone);
                    }
                }
            }

            List<RegistrationAddressess> studentAddresses = new ArrayList<>();
            List<RegistrationAddressess> kinAddress = new ArrayList<>();
            if (getContactDetailsResponse.getRegistrationAddressess() != null && getContactDetailsResponse.getRegistrationAddressess().size() > 0){
                for (RegistrationAddressess registrationAddressess : getContactDetailsResponse.getRegistrationAddressess()){
                    String type = registrationAddressess.getType();
                    if (type.equalsIgnoreCase("student")){
                        studentAddresses.add(registrationAddressess);
                    }else if (type.equalsIgnoreCase("kin")){
                        kinAddress.add(registrationAddressess);
                    }
                }
            }

            LinearLayout linearContactNumberStudent = rootView.findViewById(R.id.linearContactNumberStudent);
            for (int i = 0; i < linearContactNumberStudent.getChildCount(); i++) {
                View view = linearContactNumberStudent.getChildAt(i);
                if ( (""+view.getTag(R.id.viewType)).equalsIgnoreCase("CONTACT_NUMBER_VIEW_STUDENT")) {
                    MaterialTextView tvCountryDD = view.findViewById(R.id.tvCountryDD);
                    // Child i is paired with the i-th saved phone of that type, so the rows must
                    // still be in load order. A child beyond the saved count is bound without a
                    // saved entry.
                    if (i < studentPhones.size() && studentPhones.get(i) != null) {
                        bindContactCountry(tvCountryDD, studentPhones.get(i));
                    }else {
                        bindContactCountry(tvCountryDD, null);
                    }
                }
            }

            // For address rows, bindCountry also sets the saved province and city names again and
            // may request cities for the saved country.
            LinearLayout linearCourierAddressStudent = rootView.findViewById(R.id.linearCourierAddressStudent);
            for (int i = 0; i < linearCourierAddressStudent.getChildCount(); i++) {
                View view = linearCourierAddressStudent.getChildAt(i);
                if ( (""+view.getTag(R.id.viewType)).equalsIgnoreCase("CONTACT_ADDRESS_VIEW_STUDENT")) {
                    MaterialTextView tvCountry = view.findViewById(R.id.tvCountry);
                    MaterialTextView tvProvince = view.findViewById(R.id.tvProvince);
                    MaterialTextView tvCity = view.findViewById(R.id.tvCity);
                    if (i < studentAddresses.size() && studentAddresses.get(i) != null) {
                        bindCountry(tvCountry, tvProvince, tvCity, studentAddresses.get(i));
                    }else {
                        bindCountry(tvCountry, tvProvince, tvCity, null);
                    }
                }
            }

            // Kin rows follow the same position pairing, with kinPhones and kinAddress.
            LinearLayout linearKinContactNumber = rootView.findViewById(R.id.linearKinContactNumber);
            for (int i = 0; i < linearKinContactNumber.getChildCount(); i++) {
                View view = linearKinContactNumber.getChildAt(i);
                if ( (""+view.getTag(R.id.viewType)).equalsIgnoreCase("CONTACT_NUMBER_VIEW_KIN")) {
                    MaterialTextView tvCountryDD = view.findViewById(R.id.tvCountryDD);
                    if (i < kinPhones.size() && kinPhones.get(i) != null) {
                        bindContactCountry(tvCountryDD, kinPhones.get(i));
                    }else {
                        bindContactCountry(tvCountryDD, null);
                    }
                }
            }

            LinearLayout linearKinCourierAddress = rootView.findViewById(R.id.linearKinCourierAddress);
            for (int i = 0; i < linearKinCourierAddress.getChildCount(); i++) {
                View view = linearKinCourierAddress.getChildAt(i);
                if ( (""+view.getTag(R.id.viewType)).equalsIgnoreCase("CONTACT_ADDRESS_VIEW_KIN")) {
                    MaterialTextView tvCountry = view.findViewById(R.id.tvCountry);
                    MaterialTextView tvProvince = view.findViewById(R.id.tvProvince);
                    MaterialTextView tvCity = view.findViewById(R.id.tvCity);
                    if (i < kinAddress.size() && kinAddress.get(i) != null) {
                        bindCountry(tvCountry, tvProvince, tvCity, kinAddress.get(i));
                    }else {
                        bindCountry(tvCountry, tvProvince, tvCity, null);

                    }
                }
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void setRegistrationData (){

    }


}
