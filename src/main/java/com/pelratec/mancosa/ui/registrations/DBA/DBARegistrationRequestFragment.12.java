package com.pelratec.mancosa.ui.registrations.DBA;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.textview.MaterialTextView;
import com.pelratec.mancosa.R;
import com.pelratec.mancosa.jsonParser.JsonObjectParser;
import com.pelratec.mancosa.models.DBA.get.Country.RegCountryResponse;
import com.pelratec.mancosa.models.DBA.get.Country.Regcountry;
import com.pelratec.mancosa.models.DBA.get.DBA.DBAModuleGetResponse;
import com.pelratec.mancosa.models.DBA.get.DBA.Emailtype;
import com.pelratec.mancosa.models.DBA.get.DBA.Idtype;
import com.pelratec.mancosa.models.DBA.get.DBA.PRCAddress;
import com.pelratec.mancosa.models.DBA.get.DBA.PRCCell;
import com.pelratec.mancosa.models.DBA.get.DBA.Phonetype;
import com.pelratec.mancosa.models.DBA.get.DBA.Regaddresstype;
import com.pelratec.mancosa.models.DBA.get.DBA.Relationshipddl;
import com.pelratec.mancosa.models.DBA.get.JobCategory.JobCategoryResponse;
import com.pelratec.mancosa.models.DBA.post.RegAddresses;
import com.pelratec.mancosa.models.DBA.post.RegEmails;
import com.pelratec.mancosa.models.DBA.post.RegPhones;
import java.util.ArrayList;
import java.util.List;

public class DBARegistrationRequestFragment extends Fragment {
    private View rootView;
    private DBAModuleGetResponse moduleResponse;
    private RegCountryResponse regCountryResponse;
    private JobCategoryResponse jobCategoryResponse;
    private DBARegistrationActivity activity;


    /**
     * Gives an email entry with every field set to "" rather than null.
     */
    public RegEmails getEmptyPrEmailDetails() {
        RegEmails regEmail = new RegEmails();
        regEmail.setType("");
        regEmail.setEmailTypeId("");
        regEmail.setEmail("");
        regEmail.setIsPreferredEmail("");
        return regEmail;
    }

    private void setRegistrationData() {
    }

    /**
     * Gives a phone entry with every field set to "" rather than null.
     */
    public RegPhones getEmptyPrPhoneDetails() {
        RegPhones regEmail = new RegPhones();
        regEmail.setType("");
        regEmail.setPhoneTypeId("");
        regEmail.setStdCode("");
        regEmail.setCountryId("");
        regEmail.setPhoneNumber("");
        regEmail.setIsPreferredPhone("");
        return regEmail;
    }


    /**
     * Builds one PRC address per tagged address row, in layout order. If any row throws, the rows
     * collected before it are still returned.
     */
    public List<RegAddresses> gerPrAddressDetails() {

        List<RegAddresses> list = new ArrayList<>();
        try {
            LinearLayout linearParentAddress = rootView.findViewById(R.id.linearParentAddress);
            for (int index = 0; index < linearParentAddress.getChildCount(); index++) {

                View view = linearParentAddress.getChildAt(index);
                // A child without a viewType tag becomes the text "null" after the concatenation,
                // so it fails the type check and is skipped instead of throwing.
                String viewType = "" + view.getTag(R.id.viewType);
                if (viewType.equalsIgnoreCase("CONTACT_ADDRESS_VIEW")) {

                    MaterialTextView tvAddressType = view.findViewById(R.id.tvAddressTypeTypeDD);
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
                    String suburb = etSuburbArea.getText().toString();
                    // The lookup results are turned into text, so a null result would be sent as
                    // the text "null" rather than as an empty value.
                    String countryId = "" + getCountryId(tvCountry);
                    String provinceId = "" + getProvinceId(tvProvince);
                    String cityId = "" + getCityId(tvCity);
                    String postalCode = etPostalCode.getText().toString();
                    Regaddresstype addressObj = getSelectedAddressType(tvAddressType);
                    // With no matching address type selected, the id is sent as an empty string.
                    String addressType = "";
                    if (addressObj != null)
                        addressType = addressObj.getDataId();

                    RegAddresses item = new RegAddresses();
                    // Every row built here is marked "PRC", and the preferred flag is always left
                    // empty.
                    item.setType("PRC");
                    item.setAddressTypeId(addressType);
                    item.setHouseOrBuildingOrFlatNumber(houseNumber);
                    item.setBuildingName(buildingName);
                    item.setSuburbanOrArea(suburb);
                    item.setCountryId(countryId);
                    item.setProvinceId(provinceId);
                    item.setCityId(cityId);
                    item.setPostalCode(postalCode);
                    item.setIsPreferredContactAddress("");
                    item.setStreetName(streetName);


                    list.add(item);
                }

            }


        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Collects one PRC email per tagged email row. Rows whose type label matches no Emailtype
     * still get added, with an empty type id.
     */
    public List<RegEmails> getPrEmailDetails() {
        List<RegEmails> list = new ArrayList<>();
        try {


            LinearLayout linearContactEmail = rootView.findViewById(R.id.linearContactEmail);
            for (int index = 0; index < linearContactEmail.getChildCount(); index++) {

                View view = linearContactEmail.getChildAt(index);
                String viewType = "" + view.getTag(R.id.viewType);
                if (viewType.equalsIgnoreCase("CONTACT_EMAIL_VIEW")) {

                    MaterialTextView tvEmailType = view.findViewById(R.id.tvEmailTypeDD);
                    EditText etEmail = view.findViewById(R.id.etEmail);
                    String email = etEmail.getText().toString();
                    String emailType = "";
                    Emailtype emailTypeObj = getEmailType(tvEmailType);

                    if (emailTypeObj != null)
                        emailType = emailTypeObj.getDataId();

                    RegEmails item = new RegEmails();
                    item.setType("PRC");
                    item.setEmailTypeId(emailType);
                    item.setEmail(email);
                    item.setIsPreferredEmail("");

                    list.add(item);
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Collects one PRC phone per tagged contact row. The country and type stay empty when nothing
     * matches.
     */
    public List<RegPhones> getPrPhoneDetails() {
        List<RegPhones> list = new ArrayList<>();
        try {

            LinearLayout linearContactNumber = rootView.findViewById(R.id.linearContactNumber);
            for (int index = 0; index < linearContactNumber.getChildCount(); index++) {

                View view = linearContactNumber.getChildAt(index);
                String viewType = "" + view.getTag(R.id.viewType);
                if (viewType.equalsIgnoreCase("CONTACT_NUMBER_VIEW")) {

                    MaterialTextView tvCountry = view.findViewById(R.id.tvCountryDD);
                    MaterialTextView tvContactType = view.findViewById(R.id.tvContactTypeDD);
                    EditText etContact = view.findViewById(R.id.etContact);
                    String contactNumber = etContact.getText().toString();
                    Regcountry regcountry = getSelectedContactCountry(tvCountry);
                    String countryId = "", countryCodeISO2 = "";
                    if (regcountry != null) {
                        countryId = regcountry.getId();
                        countryCodeISO2 = regcountry.getCountryCodeISO2();
                    }

                    String contactTypeId = "";
                    Phonetype phonetypeObj = getSelectedContactType(tvContactType);
                    if (phonetypeObj != null)
                        contactTypeId = phonetypeObj.getDataId();

                    RegPhones item = new RegPhones();
                    item.setType("PRC");
                    item.setPhoneTypeId(contactTypeId);
                    // The STD code field carries the selected country's ISO2 code.
                    item.setStdCode(countryCodeISO2);
                    item.setCountryId(countryId);
                    item.setPhoneNumber(contactNumber);
                    item.setIsPreferredPhone("");

                    list.add(item);
                }

            }


        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Matches the dropdown's shown text against the Idtype names, ignoring case, and returns the
     * first match. It returns null when the list is absent, nothing matches, or the lookup throws.
     */
    private Idtype getPrcIdNumberType(MaterialTextView tvIdDocumentTypeDD) {

        try {
            if (moduleResponse.getIdtype() != null) {
                String selectedValue = tvIdDocumentTypeDD.getText().toString();
                List<Idtype> idtype = moduleResponse.getIdtype();
                for (int i = 0; i < idtype.size(); i++) {
                    if (selectedValue.equalsIgnoreCase(idtype.get(i).getDataName())) {
                        return idtype.get(i);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }


    /**
     * Matches the relationship dropdown's text against the Relationshipddl names, ignoring case,
     * and returns the first match. It returns null when the list is absent, nothing matches, or
     * the lookup throws.
     */
    private Relationshipddl getValRelationshipWithStudent() {

        try {
            MaterialTextView tvRelationshipWithStudentDD = rootView.findViewById(R.id.tvRelationshipWithStudentDD);
            if (moduleResponse.getRelationshipddl() != null) {
                String selectedValue = tvRelationshipWithStudentDD.getText().toString();
                List<Relationshipddl> relationshipddl = moduleResponse.getRelationshipddl();
                for (int i = 0; i < relationshipddl.size(); i++) {
                    if (selectedValue.equalsIgnoreCase(relationshipddl.get(i).getDataname())) {
                        return relationshipddl.get(i);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * This has no try block, so a parse or bind failure reaches the caller, unlike in
     * setRegCountryValues.
     */
    public void setJobCategoryValues(String json) {
        this.jobCategoryResponse = JsonObjectParser.fetchDBAJobCategoryResponse(json);
        bindJobCategory();
    }

    /**
     * Parses the countries, then refills the country pickers in every contact and address row.
     * Each row is preselected from the module response entry at the same position, or left
     * unselected when that entry is missing.
     */
    public void setRegCountryValues(String json) {
        try {
            this.regCountryResponse = JsonObjectParser.fetchDBARegCountryResponse(json);
            bindCountry();
            LinearLayout linearContactNumber = rootView.findViewById(R.id.linearContactNumber);
            for (int index = 0; index < linearContactNumber.getChildCount(); index++) {
                View view = linearContactNumber.getChildAt(index);
                String viewType = "" + view.getTag(R.id.viewType);
                if (viewType.equalsIgnoreCase("CONTACT_NUMBER_VIEW")) {
                    MaterialTextView tvCountry = view.findViewById(R.id.tvCountryDD);
                    // The child's position among all children, tagged or not, picks the PRCCell,
                    // so row order in the layout must match the list order from the module
                    // response.
                    if (moduleResponse.getPRCCellList() != null && moduleResponse.getPRCCellList().size() > 0 && moduleResponse.getPRCCellList().get(index) != null) {
                        PRCCell item = moduleResponse.getPRCCellList().get(index);
                        bindContactCountry(tvCountry, item);
                    } else {
                        bindContactCountry(tvCountry, null);
                    }
                }
            }

            // Address rows pair with PRCAddressList by child position, the same way phone rows
            // pair with PRCCellList.
            LinearLayout linearParentAddress = rootView.findViewById(R.id.linearParentAddress);
            for (int index = 0; index < linearParentAddress.getChildCount(); index++) {
                View view = linearParentAddress.getChildAt(index);
                String viewType = "" + view.getTag(R.id.viewType);
                if (viewType.equalsIgnoreCase("CONTACT_ADDRESS_VIEW")) {
                    MaterialTextView tvCountry = view.findViewById(R.id.tvCountry);
                    MaterialTextView tvProvince = view.findViewById(R.id.tvProvince);
                    MaterialTextView tvCity = view.findViewById(R.id.tvCity);
                    if (moduleResponse.getPRCAddressList() != null && moduleResponse.getPRCAddressList().size() > 0 && moduleResponse.getPRCAddressList().get(index) != null) {
                        PRCAddress item = moduleResponse.getPRCAddressList().get(index);
                        bindCountry(tvCountry, tvProvince, tvCity, item);
                    } else {
                        bindCountry(tvCountry, tvProvince, tvCity, null);
                    }
                }
            }

        } catch (Exception e) {
            // Any exception here ends the whole method, so the contact rows after the failing one
            // and all address rows stay unbound.
            e.printStackTrace();
        }
    }

    /**
     * This only ever hides the submit layout. Nothing here makes it visible again once
     * pre-registration is complete.
     */
    public void setSaveVisibility() {
        try {
            LinearLayout layoutSubmit = rootView.findViewById(R.id.layoutSubmit);
            if (activity.isCompletedPreRegistration()) {
                layoutSubmit.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
