package com.pelratec.mancosa.ui.registrations.Articulation;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;

import com.google.android.material.textview.MaterialTextView;
import com.pelratec.mancosa.R;
import com.pelratec.mancosa.jsonParser.JsonObjectParser;
import com.pelratec.mancosa.models.Atriculation.get.Articulation.AtriculationModuleGetResponse;
import com.pelratec.mancosa.models.Atriculation.get.Articulation.Emailtype;
import com.pelratec.mancosa.models.Atriculation.get.Articulation.Idtype;
import com.pelratec.mancosa.models.Atriculation.get.Articulation.Phonetype;
import com.pelratec.mancosa.models.Atriculation.get.Articulation.Regaddresstype;
import com.pelratec.mancosa.models.Atriculation.get.Articulation.Relationshipddl;
import com.pelratec.mancosa.models.Atriculation.get.Articulation.Returnnqflevel;
import com.pelratec.mancosa.models.Atriculation.get.Country.RegCountryResponse;
import com.pelratec.mancosa.models.Atriculation.get.Country.Regcountry;
import com.pelratec.mancosa.models.Atriculation.get.JobCategory.JobCategoryResponse;
import com.pelratec.mancosa.models.Atriculation.get.ProgramChange.RegistrationRequestsExemption;
import com.pelratec.mancosa.models.Atriculation.post.RegAddresses;
import com.pelratec.mancosa.models.Atriculation.post.RegEmails;
import com.pelratec.mancosa.models.Atriculation.post.RegPhones;
import com.pelratec.mancosa.models.Atriculation.post.RegistrationRequestsExemptions;
import com.pelratec.mancosa.ui.registrations.MainRegistrationActivity;
import java.util.ArrayList;
import java.util.List;

/**
 * Collects the articulation registration form into request models, and binds country and job
 * category lists once their JSON arrives. Every reader walks child rows of a container and keeps
 * only those whose viewType tag matches, so untagged children are skipped.
 */
public class ArticulationRegistrationRequestFragment extends Fragment {

    /**
     * Must be set before setSaveVisibility runs. Otherwise the null check fails inside the catch
     * and the submit layout stays as it is.
     */
    private MainRegistrationActivity activity;
    /**
     * Every reader and binder looks up views under this root. If it is null, they return empty
     * results or do nothing, through their catch blocks.
     */
    private View rootView;
    private AtriculationModuleGetResponse moduleResponse;
    private RegCountryResponse regCountryResponse;
    private JobCategoryResponse jobCategoryResponse;

    /**
     * Builds an exemption with every field set to an empty string, so no field is left at its
     * default value.
     */
    public RegistrationRequestsExemptions getEmptyRegistrationRequestExemptions() {
        RegistrationRequestsExemptions registrationRequestsExemptions = new RegistrationRequestsExemptions();
        registrationRequestsExemptions.setIntakeId("");
        registrationRequestsExemptions.setProgramId("");
        registrationRequestsExemptions.setProgramModuleId("");
        registrationRequestsExemptions.setProgramModuleYear("");
        registrationRequestsExemptions.setProgramModuleSemester("");
        registrationRequestsExemptions.setClearedFromInstitution("");
        registrationRequestsExemptions.setClearedProgram("");
        registrationRequestsExemptions.setClearedModule("");
        registrationRequestsExemptions.setClearedModuleNQFLevel("");
        registrationRequestsExemptions.setMarksObtainedInModule("");
        registrationRequestsExemptions.setIsCourseCompleted("");
        registrationRequestsExemptions.setYearModuleCleared("");
        registrationRequestsExemptions.setUploadDocumentOriginalName("");
        registrationRequestsExemptions.setUploadDocumentCurrentName("");
        registrationRequestsExemptions.setFilePath("");
        registrationRequestsExemptions.setTrascriptCertificateOriginalName("");
        registrationRequestsExemptions.setTrascriptCertificateCurrentName("");
        registrationRequestsExemptions.setTrascriptCertificateFilePath("");
        return registrationRequestsExemptions;
    }

    /**
     * Address placeholder with every field empty, including the type, unlike the rows read from
     * the form, which are tagged "PRC".
     */
    public RegAddresses getEmptyPrcAddressDetails() {
        RegAddresses addresses = new RegAddresses();
        addresses.setType("");
        addresses.setAddressTypeId("");
        addresses.setHouseOrBuildingOrFlatNumber("");
        addresses.setBuildingName("");
        addresses.setSuburbanOrArea("");
        addresses.setCountryId("");
        addresses.setProvinceId("");
        addresses.setCityId("");
        addresses.setPostalCode("");
        addresses.setIsPreferredContactAddress("");
        addresses.setStreetName("");
        return addresses;
    }

    /**
     * Email placeholder with every field empty.
     */
    public RegEmails getEmptyPrEmailDetails() {
        RegEmails prEmails = new RegEmails();
        prEmails.setType("");
        prEmails.setEmailTypeId("");
        prEmails.setEmail("");
        prEmails.setIsPreferredEmail("");
        return prEmails;
    }

    /**
     * Phone placeholder with every field empty.
     */
    public RegPhones getEmptyPrPhoneDetails() {
        RegPhones phones = new RegPhones();
        phones.setType("");
        phones.setPhoneTypeId("");
        phones.setStdCode("");
        phones.setCountryId("");
        phones.setPhoneNumber("");
        phones.setIsPreferredPhone("");
        return phones;
    }

    /**
     * Reads each tagged address row in order into a "PRC" address. Country, province and city come
     * from their dropdown lookups.
     */
    public List<RegAddresses> gerPrAddressDetails() {
        List<RegAddresses> regAddresses = new ArrayList<>();
        try {
            LinearLayout linearParent = rootView.findViewById(R.id.linearParentAddress);
            for (int i = 0; i < linearParent.getChildCount(); i++) {
                View view = linearParent.getChildAt(i);
                // A child with no tag concatenates to the text "null", which never matches, so
                // spacers and add buttons are skipped. The match ignores case.
                if ((view.getTag(R.id.viewType) + "").equalsIgnoreCase("CONTACT_ADDRESS_VIEW")) {

                    MaterialTextView tvAddressTypeTypeDD = view.findViewById(R.id.tvAddressTypeTypeDD);

                    EditText etHouseNumber = view.findViewById(R.id.etHouseNumber);
                    EditText etBuldingName = view.findViewById(R.id.etBuldingName);
                    EditText etStreetName = view.findViewById(R.id.etStreetName);
                    EditText etSuburbArea = view.findViewById(R.id.etSuburbArea);
                    MaterialTextView tvCountry = view.findViewById(R.id.tvCountry);
                    MaterialTextView tvProvince = view.findViewById(R.id.tvProvince);
                    MaterialTextView tvCity = view.findViewById(R.id.tvCity);
                    EditText etPostalCode = view.findViewById(R.id.etPostalCode);

                    String strHouseNumber = etHouseNumber.getText().toString();
                    String strBuldingName = etBuldingName.getText().toString();
                    String strStreetName = etStreetName.getText().toString();
                    String strSuburbArea = etSuburbArea.getText().toString();
                    String countryId = getCountryId(tvCountry);
                    String provinceId = getProvinceId(tvProvince);
                    String cityId = getCityId(tvCity);
                    String strPostalCode = etPostalCode.getText().toString();

                    Regaddresstype addressTypeType = getSelectedAddressType(tvAddressTypeTypeDD);

                    String addressTypeID = "";
                    // An unmatched address type leaves the id empty, not null.
                    if (addressTypeType != null)
                        addressTypeID = addressTypeType.getDataId();
                    RegAddresses prAddresses = new RegAddresses();
                    // Every row read here is tagged "PRC", and the preferred flag is always left
                    // empty.
                    prAddresses.setType("PRC");
                    prAddresses.setAddressTypeId(addressTypeID);
                    prAddresses.setHouseOrBuildingOrFlatNumber(strHouseNumber);
                    prAddresses.setBuildingName(strBuldingName);
                    prAddresses.setSuburbanOrArea(strSuburbArea);
                    // String concatenation turns a null id into the text "null", so an unresolved
                    // lookup is sent as "null" rather than empty.
                    prAddresses.setCountryId(countryId + "");
                    prAddresses.setProvinceId(provinceId + "");
                    prAddresses.setCityId(cityId + "");
                    prAddresses.setPostalCode(strPostalCode);
                    prAddresses.setIsPreferredContactAddress("");
                    prAddresses.setStreetName(strStreetName);

                    regAddresses.add(prAddresses);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return regAddresses;
    }

    /**
     * Reads each tagged email row into a "PRC" email. The email text is taken as typed.
     */
    public List<RegEmails> getPrEmailDetails() {
        List<RegEmails> prEmailsLists = new ArrayList<>();
        try {
            LinearLayout linearParent = rootView.findViewById(R.id.linearContactEmail);
            for (int i = 0; i < linearParent.getChildCount(); i++) {
                View view = linearParent.getChildAt(i);
                if ((view.getTag(R.id.viewType) + "").equalsIgnoreCase("CONTACT_EMAIL_VIEW")) {

                    MaterialTextView tvEmailTypeDD = view.findViewById(R.id.tvEmailTypeDD);
                    String strEmail = ((EditText) view.findViewById(R.id.etEmail)).getText().toString();
                    Emailtype emailType = getEmailType(tvEmailTypeDD);
                    String emailTypeID = "";
                    // An unmatched email type leaves the email type id empty.
                    if (emailType != null)
                        emailTypeID = emailType.getDataId();
                    RegEmails prEmails = new RegEmails();
                    prEmails.setType("PRC");
                    prEmails.setEmailTypeId(emailTypeID);
                    prEmails.setEmail(strEmail);
                    prEmails.setIsPreferredEmail("");

                    prEmailsLists.add(prEmails);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return prEmailsLists;
    }

    /**
     * Reads each tagged number row into a "PRC" phone. The country and contact type come from
     * their dropdowns, and the number is taken as typed.
     */
    public List<RegPhones> getPrPhoneDetails() {
        List<RegPhones> regPhones = new ArrayList<>();
        try {
            LinearLayout linearParent = rootView.findViewById(R.id.linearContactNumber);
            for (int i = 0; i < linearParent.getChildCount(); i++) {
                View view = linearParent.getChildAt(i);
                if ((view.getTag(R.id.viewType) + "").equalsIgnoreCase("CONTACT_NUMBER_VIEW")) {
                    MaterialTextView tvCountryDD = view.findViewById(R.id.tvCountryDD);
                    MaterialTextView tvContactTypeDD = view.findViewById(R.id.tvContactTypeDD);
                    String strNumber = ((EditText) view.findViewById(R.id.etContact)).getText().toString();
                    String countryID = "";
                    String countryCode = "";
                    Regcountry regcountry = getSelectedContactCountry(tvCountryDD);
                    if (regcountry != null) {
                        countryID = regcountry.getId();
                        // Both the country id and the code stay empty when no country matches the
                        // dropdown text. The ISO2 code is what goes into the std code field.
                        countryCode = regcountry.getCountryCodeISO2();
                    }

                    Phonetype phonetype = getSelectedContactType(tvContactTypeDD);

                    String dataId = "";
                    // An unmatched contact type leaves the phone type id empty.
                    if (phonetype != null)
                        dataId = phonetype.getDataId();

                    RegPhones phones = new RegPhones();
                    phones.setType("PRC");
                    phones.setPhoneTypeId(dataId);
                    phones.setStdCode(countryCode);
                    phones.setCountryId(countryID);
                    phones.setPhoneNumber(strNumber);
                    phones.setIsPreferredPhone("");

                    regPhones.add(phones);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return regPhones;
    }

    /**
     * Reads each tagged exemption row. Free text fields are taken as typed, and the module, NQF
     * level, completion and year come from their dropdowns.
     */
    public List<RegistrationRequestsExemptions> getExemptionsDetails() {
        List<RegistrationRequestsExemptions> registrationRequestsExemptions = new ArrayList<>();
        try {
            LinearLayout linearParent = rootView.findViewById(R.id.linearAddModuleExemptionRequest);
            for (int i = 0; i < linearParent.getChildCount(); i++) {
                View view = linearParent.getChildAt(i);
                if ((view.getTag(R.id.viewType) + "").equalsIgnoreCase("MODULE_EXEMPTION_REQUEST")) {
                    TextView tvModuleRowNumber = view.findViewById(R.id.tvModuleRowNumber);
                    ImageView imageViewRemove = view.findViewById(R.id.imageViewRemoveModuleRow);

                    MaterialTextView tvModuleInProgrammeApplying = view.findViewById(R.id.tvModuleInProgrammeApplyingDD);
                    MaterialTextView tvModuleNQFLevel = view.findViewById(R.id.tvModuleNQFLevelDD);
                    MaterialTextView tvCourseCompletedDD = view.findViewById(R.id.tvCourseCompletedDD);
                    LinearLayout llCourseCompleted = view.findViewById(R.id.llCourseCompleted);
                    MaterialTextView tvYearCompletedDD = view.findViewById(R.id.tvYearCompletedDD);

                    EditText etInstitution = view.findViewById(R.id.etInstitution);
                    EditText etProgramme = view.findViewById(R.id.etProgramme);
                    EditText etModule = view.findViewById(R.id.etModule);
                    EditText etPercentageMarksObtained = view.findViewById(R.id.etPercentageMarksObtained);

                    String strInstitution = etInstitution.getText().toString();
                    String strProgramme = etProgramme.getText().toString();
                    String strModule = etModule.getText().toString();
                    String strPercentageMarksObtained = etPercentageMarksObtained.getText().toString();

                    RegistrationRequestsExemption moduleSelected = getModuleInProgrammeApplying(tvModuleInProgrammeApplying);
                    String moduleID = "";
                    // With no module matched, the module id stays empty rather than null. The NQF
                    // level id below follows the same rule.
                    if (moduleSelected != null)
                        moduleID = moduleSelected.getModuleID();

                    Returnnqflevel moduleNQFLevelType = getModuleNQFLevel(tvModuleNQFLevel);
                    String moduleNQFLevelID = "";
                    if (moduleNQFLevelType != null)
                        moduleNQFLevelID = moduleNQFLevelType.getDataId();
                    String courseCompleted = getCourseCompleted(tvCourseCompletedDD);
                    String courseCompletedYear = getCourseCompletedYear(tvYearCompletedDD);

                    RegistrationRequestsExemptions addModuleRequest = new RegistrationRequestsExemptions();
                    // Intake, program, year and semester are always sent as "0" from this form.
                    // The upload and transcript fields are always empty.
                    addModuleRequest.setIntakeId("0");
                    addModuleRequest.setProgramId("0");
                    addModuleRequest.setProgramModuleId(moduleID);
                    addModuleRequest.setProgramModuleYear("0");
                    addModuleRequest.setProgramModuleSemester("0");
                    addModuleRequest.setClearedFromInstitution(strInstitution);
                    addModuleRequest.setClearedProgram(strProgramme);
                    addModuleRequest.setClearedModule(strModule);
                    addModuleRequest.setClearedModuleNQFLevel(moduleNQFLevelID);
                    addModuleRequest.setMarksObtainedInModule(strPercentageMarksObtained);
                    addModuleRequest.setIsCourseCompleted(courseCompleted);
                    addModuleRequest.setYearModuleCleared(courseCompletedYear);
                    addModuleRequest.setUploadDocumentOriginalName("");
                    addModuleRequest.setUploadDocumentCurrentName("");
                    addModuleRequest.setFilePath("");
                    addModuleRequest.setTrascriptCertificateOriginalName("");
                    addModuleRequest.setTrascriptCertificateCurrentName("");
                    addModuleRequest.setTrascriptCertificateFilePath("");

                    registrationRequestsExemptions.add(addModuleRequest);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return registrationRequestsExemptions;
    }

    /**
     * Looks up the id type whose display name equals the dropdown text, ignoring case. The first
     * match wins. Returns null when nothing matches, when the list is absent, or when
     * moduleResponse is not yet set, because that error is caught.
     */
    private Idtype getPrcIdNumberType(MaterialTextView textView) {
        Idtype idtype = null;
        try {
            if (moduleResponse.getIdtype() != null) {
                String strIdType = textView.getText().toString();
                List<Idtype> idtypesList = moduleResponse.getIdtype();
                for (int j = 0; j < idtypesList.size(); j++) {
                    if (strIdType.equalsIgnoreCase(idtypesList.get(j).getDataName())) {
                        idtype = idtypesList.get(j);
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return idtype;
    }

    /**
     * Same lookup as the id type, but it reads the relationship dropdown from rootView and
     * compares against getDataname.
     */
    private Relationshipddl getValRelationshipWithStudent() {
        Relationshipddl relationshipddl = null;
        try {
            MaterialTextView tvRelationshipWithStudentDD = rootView.findViewById(R.id.tvRelationshipWithStudentDD);
            if (moduleResponse.getRelationshipddl() != null) {

                String strField = tvRelationshipWithStudentDD.getText().toString();
                List<Relationshipddl> relationshipddlList = moduleResponse.getRelationshipddl();
                for (int j = 0; j < relationshipddlList.size(); j++) {
                    if (strField.equalsIgnoreCase(relationshipddlList.get(j).getDataname())) {
                        relationshipddl = relationshipddlList.get(j);
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return relationshipddl;
    }

    /**
     * Unlike the other setters, this one has no try block. A parse or bind failure propagates to
     * the caller.
     */
    public void setJobCategoryValues(String jsonStr) {
        jobCategoryResponse = JsonObjectParser.fetchJobCategoryResponse(jsonStr);
        bindJobCategory();
    }

    /**
     * The country list must be parsed and bound before the per-row dropdowns below are filled from
     * it. moduleResponse must already hold the saved cell and address lists.
     */
    public void setRegCountryValues(String jsonStr) {
        try {
            regCountryResponse = JsonObjectParser.fetchRegCountryResponse(jsonStr);
            bindCountry();

            LinearLayout linearNumber = rootView.findViewById(R.id.linearContactNumber);
            for (int i = 0; i < linearNumber.getChildCount(); i++) {
                View view = linearNumber.getChildAt(i);
                if ((view.getTag(R.id.viewType) + "").equalsIgnoreCase("CONTACT_NUMBER_VIEW")) {

                    MaterialTextView tvCountryDD = view.findViewById(R.id.tvCountryDD);
                    // The i-th child is paired with the i-th saved cell entry, where i counts
                    // every child of the container and not only tagged rows. An exception from
                    // get(i) goes to the outer catch. It stops binding for the remaining number
                    // rows and skips the whole address section.
                    if (moduleResponse.getPRCCellList() != null && moduleResponse.getPRCCellList().size() > 0 && moduleResponse.getPRCCellList().get(i) != null) {
                        bindContactCountry(tvCountryDD, moduleResponse.getPRCCellList().get(i));
                    } else {
                        // A row with no saved entry is still bound, with null, so its country
                        // dropdown is filled.
                        bindContactCountry(tvCountryDD, null);
                    }
                }
            }

            // The address rows are bound the same way. The i-th child is paired with the i-th
            // saved address, and a missing entry binds the row with null.
            LinearLayout linearAddEmail = rootView.findViewById(R.id.linearParentAddress);
            for (int i = 0; i < linearAddEmail.getChildCount(); i++) {
                View view = linearAddEmail.getChildAt(i);
                if ((view.getTag(R.id.viewType) + "").equalsIgnoreCase("CONTACT_ADDRESS_VIEW")) {

                    MaterialTextView tvCountry = view.findViewById(R.id.tvCountry);
                    MaterialTextView tvProvince = view.findViewById(R.id.tvProvince);
                    MaterialTextView tvCity = view.findViewById(R.id.tvCity);

                    if (moduleResponse.getPRCAddressList() != null && moduleResponse.getPRCAddressList().size() > 0 && moduleResponse.getPRCAddressList().get(i) != null) {
                        bindCountry(tvCountry, tvProvince, tvCity, moduleResponse.getPRCAddressList().get(i));
                    } else {
                        bindCountry(tvCountry, tvProvince, tvCity, null);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only ever hides the submit layout, once pre-registration is completed. Nothing here makes it
     * visible again.
     */
    public void setSaveVisibility() {
        try {
            LinearLayout linearSubmit = rootView.findViewById(R.id.layoutSubmit);
            if (activity.isCompletedPreRegistration()) {
                linearSubmit.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setRegistrationData() {
    }
}
