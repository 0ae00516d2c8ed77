package com.pelratec.mancosa.ui.registrations.Articulation;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import androidx.fragment.app.Fragment;

import com.google.android.material.textview.MaterialTextView;
import com.pelratec.mancosa.R;
import com.pelratec.mancosa.models.Atriculation.get.Articulation.AtriculationModuleGetResponse;
import com.pelratec.mancosa.models.Atriculation.get.Articulation.Gender;
import com.pelratec.mancosa.models.Atriculation.get.Articulation.Idtype;
import com.pelratec.mancosa.models.Atriculation.get.Articulation.Instituteregion;
import com.pelratec.mancosa.models.Atriculation.get.Articulation.Regnationality;
import com.pelratec.mancosa.models.Atriculation.get.Articulation.Regstudenttype;
import com.pelratec.mancosa.models.Atriculation.get.Articulation.Title;
import com.pelratec.mancosa.models.Atriculation.get.Country.RegCountryResponse;
import com.pelratec.mancosa.models.Atriculation.get.Country.Regcountry;
import com.pelratec.mancosa.models.Atriculation.get.ProgramChange.Campus;
import com.pelratec.mancosa.models.Atriculation.get.ProgramChange.ProgramChangeResponse;
import com.pelratec.mancosa.models.GeneralListItemModel;
import com.pelratec.mancosa.ui.registrations.MainRegistrationActivity;
import com.pelratec.mancosa.ui.utility.Utils;
import java.util.ArrayList;
import java.util.List;

/**
 * Registration form step filled from three responses: the module response supplies most lists and
 * the student data, the program-change response supplies campuses, and the country response
 * supplies countries. Each bind method fills one field, and each get method maps the shown text
 * back to its list entry.
 */
public class ArticulationRegistrationRequestFragment extends Fragment {

    private View rootView;
    private Context context;
    private MainRegistrationActivity activity;
    /**
     * Used without null checks, so when it is null every bind and get method throws into its catch
     * and leaves its field unset or returns null.
     */
    private AtriculationModuleGetResponse moduleResponse;
    private ProgramChangeResponse programChangeResponse;
    private RegCountryResponse regCountryResponse;

    /**
     * Fills the campus dropdown and preselects a campus by case-insensitive name. Any exception
     * ends the method, so the remaining steps are skipped.
     */
    private void bindCampus() {
        try {
            MaterialTextView tvCampusDD = rootView.findViewById(R.id.tvCampusDD);
            if (programChangeResponse != null && programChangeResponse.getCampusDDL() != null) {
                List<Campus> campusList = programChangeResponse.getCampusDDL();
                ArrayList<GeneralListItemModel> itemModels = new ArrayList<>();
                for (int i = 0; i < campusList.size(); i++) {
                    // The item id is the index into campusList.
                    itemModels.add(new GeneralListItemModel(i, campusList.get(i).getCampusName()));
                }
                setDropdownOnClickListener("Campus", tvCampusDD, itemModels, true, false);
            }
            if (moduleResponse.getStudentInfo() != null && programChangeResponse != null && programChangeResponse.getCampusDDL() != null) {
                // Only the first student-info entry is read, and an empty list throws here.
                // Concatenating with "" turns a null name into the text "null", so the length
                // check only filters out an empty name.
                String campusTxt = "" + moduleResponse.getStudentInfo().get(0).getCampusName();
                if (campusTxt.length() > 0) {
                    for (Campus campus : programChangeResponse.getCampusDDL()) {
                        if (campus.getCampusName().equalsIgnoreCase(campusTxt)) {
                            tvCampusDD.setText(campus.getCampusName());
                            // Only this branch switches to the filled background and clears the
                            // side icons. The articulation branch below only replaces the text.
                            tvCampusDD.setBackgroundResource(R.drawable.edit_text_spinner_background);
                            tvCampusDD.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                            break;
                        }
                    }
                }
            }

            // Runs after the student-info preselection, so once pre-registration is complete the
            // saved articulation campus overrides it.
            if (activity.isCompletedPreRegistration()) {
                if (moduleResponse.getArticulatData() != null) {
                    if (programChangeResponse != null && programChangeResponse.getCampusDDL() != null) {
                        String campusTxt = "" + moduleResponse.getArticulatData().get(0).getCampusName();
                        if (campusTxt.length() > 0) {
                            for (Campus campus : programChangeResponse.getCampusDDL()) {
                                if (campus.getCampusName().equalsIgnoreCase(campusTxt)) {
                                    tvCampusDD.setText(campus.getCampusName());
                                    break;
                                }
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
     * Maps the displayed campus text back to its Campus entry, ignoring case. If two entries share
     * a name, the earlier one wins. Returns null when the text is empty, nothing matches or the
     * list is missing.
     */
    private Campus getCampus() {
        try {
            MaterialTextView tvCampusDD = rootView.findViewById(R.id.tvCampusDD);
            String campus = tvCampusDD.getText().toString();
            if (programChangeResponse != null && programChangeResponse.getCampusDDL() != null) {
                List<Campus> campusList = programChangeResponse.getCampusDDL();
                for (int i = 0; i < campusList.size(); i++) {
                    if (campus.equalsIgnoreCase(campusList.get(i).getCampusName())) {
                        return campusList.get(i);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private void bindStudentType() {
        try {
            MaterialTextView tvStudentTypeDD = rootView.findViewById(R.id.tvStudentTypeDD);
            if (moduleResponse.getRegstudenttype() != null) {
                List<Regstudenttype> regstudenttype = moduleResponse.getRegstudenttype();
                ArrayList<GeneralListItemModel> itemModels = new ArrayList<>();
                for (int i = 0; i < regstudenttype.size(); i++) {
                    itemModels.add(new GeneralListItemModel(i, regstudenttype.get(i).getName()));
                }
                setDropdownOnClickListener("Student Type", tvStudentTypeDD, itemModels, true, false);
            }

            if (moduleResponse.getStudentInfo() != null && moduleResponse.getRegstudenttype() != null) {
                String studentTypeName = "" + moduleResponse.getStudentInfo().get(0).getStudentType();
                if (studentTypeName.length() > 0) {
                    for (Regstudenttype studentType : moduleResponse.getRegstudenttype()) {
                        // Student info holds the type id, so it is compared with getId and the
                        // matching name is shown.
                        if (studentType.getId().equalsIgnoreCase(studentTypeName)) {
                            tvStudentTypeDD.setText(studentType.getName());
                            break;
                        }
                    }
                }
            }

            if (activity.isCompletedPreRegistration()) {
                if (moduleResponse.getArticulatData() != null && moduleResponse.getRegstudenttype() != null) {
                    String studentTypeName = "" + moduleResponse.getArticulatData().get(0).getStudentType();
                    if (studentTypeName.length() > 0) {
                        for (Regstudenttype studentType : moduleResponse.getRegstudenttype()) {
                            // Articulation data holds the type name rather than the id, so this
                            // comparison is against getName.
                            if (studentType.getName().equalsIgnoreCase(studentTypeName)) {
                                tvStudentTypeDD.setText(studentType.getName());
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
     * Reverse lookup by type name, with the same null and duplicate rules as getCampus.
     */
    private Regstudenttype getStudentType() {
        try {
            MaterialTextView tvStudentTypeDD = rootView.findViewById(R.id.tvStudentTypeDD);
            String studentType = tvStudentTypeDD.getText().toString();
            if (moduleResponse.getRegstudenttype() != null) {
                List<Regstudenttype> regstudenttypeList = moduleResponse.getRegstudenttype();
                for (int i = 0; i < regstudenttypeList.size(); i++) {
                    if (studentType.equalsIgnoreCase(regstudenttypeList.get(i).getName())) {
                        return regstudenttypeList.get(i);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private void bindTitle() {
        try {
            MaterialTextView tvTitleDD = rootView.findViewById(R.id.tvTitleDD);
            if (moduleResponse.getTitle() != null) {
                List<Title> titles = moduleResponse.getTitle();
                ArrayList<GeneralListItemModel> itemModels = new ArrayList<>();
                for (int i = 0; i < titles.size(); i++) {
                    itemModels.add(new GeneralListItemModel(i, titles.get(i).getDataName()));
                }
                setDropdownOnClickListener("Title", tvTitleDD, itemModels, true, false);
            }
            // Title is preselected only from the SR student info, by matching the prefix id
            // against DataId.
            if (moduleResponse.getSrStudentInfo() != null && moduleResponse.getTitle() != null) {
                String prefixId = "" + moduleResponse.getSrStudentInfo().get(0).getPrefixId();
                if (prefixId.length() > 0) {
                    for (Title title : moduleResponse.getTitle()) {
                        if (title.getDataId().equalsIgnoreCase(prefixId)) {
                            tvTitleDD.setText(title.getDataName());
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reverse lookup by DataName. Returns null when the field is empty or has no match.
     */
    private Title getTitle() {
        try {
            MaterialTextView tvTitleDD = rootView.findViewById(R.id.tvTitleDD);
            String titleMT = tvTitleDD.getText().toString();
            if (moduleResponse.getTitle() != null) {
                List<Title> titlesList = moduleResponse.getTitle();
                for (int i = 0; i < titlesList.size(); i++) {
                    if (titleMT.equalsIgnoreCase(titlesList.get(i).getDataName())) {
                        return titlesList.get(i);
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private EditText etRISurname, etRIFirstName, etRIInitial, etRICallingName;

    private void bindStudentDetails() {
        try {
            // The initials field gets no touch or text listeners because setInitial disables it.
            etRISurname = (EditText) rootView.findViewById(R.id.tvSurname);
            etRIFirstName = (EditText) rootView.findViewById(R.id.tvFirstName);
            etRIInitial = (EditText) rootView.findViewById(R.id.tvInitial);
            etRICallingName = (EditText) rootView.findViewById(R.id.tvCallingName);

            Utils.editTextOnTouchFocusable(context, etRISurname);
            Utils.etTextChangeListenerNew(etRISurname);
            Utils.editTextOnTouchFocusable(context, etRIFirstName);
            Utils.etTextChangeListenerNew(etRIFirstName);
            Utils.editTextOnTouchFocusable(context, etRICallingName);
            Utils.etTextChangeListenerNew(etRICallingName);

            if (moduleResponse.getSrStudentInfo() != null) {
                String surname = moduleResponse.getSrStudentInfo().get(0).getSurname();
                // A real null and the text "null" in any case both count as absent, and in that
                // case the field is left untouched.
                if (surname != null && !surname.equalsIgnoreCase("null")) {
                    etRISurname.setText(surname);
                }
                String firstName = moduleResponse.getSrStudentInfo().get(0).getFirstName();
                if (firstName != null && !firstName.equalsIgnoreCase("null")) {
                    etRIFirstName.setText(firstName);
                    // Initials are derived here only when a first name arrives. Otherwise they
                    // stay as laid out until the first-name field changes focus.
                    setInitial(etRIFirstName, etRIInitial);
                }

                // Fires both when the field gains focus and when it loses it, so edits to the
                // first name refresh the initials once the user leaves the field. It is registered
                // only when SR student info exists.
                etRIFirstName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        setInitial(etRIFirstName, etRIInitial);
                    }
                });

                String callingName = moduleResponse.getSrStudentInfo().get(0).getCallingName();
                if (callingName != null && !callingName.equalsIgnoreCase("null")) {
                    etRICallingName.setText(callingName);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Builds the initials from the first letter of each word and locks the initials field.
    private void setInitial(EditText et, EditText etNewInitial) {
        try {
            StringBuilder ab = new StringBuilder();
            String str = et.getText().toString();
            // Splitting on single spaces leaves empty pieces between repeated or leading spaces,
            // and the skip below drops them. For example, "anna  marie" gives "A M " with a
            // trailing space, and an empty name gives an empty result.
            String[] strCharArr = str.split(" ");
            for (int i = 0; i < strCharArr.length; i++) {
                if (strCharArr[i].isEmpty()) {
                    continue;
                }
                StringBuilder aa = new StringBuilder();
                aa.append(strCharArr[i].substring(0, 1).toUpperCase()).append(" ");
                ab.append(aa);
            }
            etNewInitial.setText(ab);
            // Disabled on every call, so the initials can only change through the first name.
            etNewInitial.setEnabled(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void bindRegion() {
        try {
            MaterialTextView tvRegionDD = rootView.findViewById(R.id.tvRegionDD);
            if (moduleResponse.getInstituteregions() != null) {
                List<Instituteregion> instituteregionList = moduleResponse.getInstituteregions();
                ArrayList<GeneralListItemModel> itemModels = new ArrayList<>();
                for (int i = 0; i < instituteregionList.size(); i++) {
                    itemModels.add(new GeneralListItemModel(i, instituteregionList.get(i).getName()));
                }
                setDropdownOnClickListener("Region", tvRegionDD, itemModels, true, false);
            }
            // Region has no student-info fallback. It is preselected only once pre-registration is
            // complete, by region id.
            if (activity.isCompletedPreRegistration()) {
                if (moduleResponse.getArticulatData() != null && moduleResponse.getInstituteregions() != null) {
                    String regionId = "" + moduleResponse.getArticulatData().get(0).getRegionId();
                    if (regionId.length() > 0) {
                        for (Instituteregion instituteregion : moduleResponse.getInstituteregions()) {
                            if (instituteregion.getId().equalsIgnoreCase(regionId)) {
                                tvRegionDD.setText(instituteregion.getName());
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

    private Instituteregion getRegion() {
        try {
            MaterialTextView tvRegionDD = rootView.findViewById(R.id.tvRegionDD);
            String region = tvRegionDD.getText().toString();
            if (moduleResponse.getInstituteregions() != null) {
                List<Instituteregion> instituteregionList = moduleResponse.getInstituteregions();
                for (int i = 0; i < instituteregionList.size(); i++) {
                    if (region.equalsIgnoreCase(instituteregionList.get(i).getName())) {
                        return instituteregionList.get(i);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Preselects the ID type by matching the student's id-number type id against DataId.
     */
    private void bindIDType() {
        try {
            MaterialTextView tvIDTypeDD = rootView.findViewById(R.id.tvIDTypeDD);
            if (moduleResponse.getIdtype() != null) {
                List<Idtype> idtypeList = moduleResponse.getIdtype();
                ArrayList<GeneralListItemModel> itemModels = new ArrayList<>();
                for (int i = 0; i < idtypeList.size(); i++) {
                    itemModels.add(new GeneralListItemModel(i, idtypeList.get(i).getDataName()));
                }
                setDropdownOnClickListener("Id Type", tvIDTypeDD, itemModels, true, false);
            }
            if (moduleResponse.getSrStudentInfo() != null && moduleResponse.getIdtype() != null) {
                String idTypeId = "" + moduleResponse.getSrStudentInfo().get(0).getStIdNumberTypeId();
                if (idTypeId.length() > 0) {
                    for (Idtype idType : moduleResponse.getIdtype()) {
                        if (idType.getDataId().equalsIgnoreCase(idTypeId)) {
                            tvIDTypeDD.setText(idType.getDataName());
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reverse lookup by DataName. Returns null when the field is empty or has no match.
     */
    private Idtype getIdType() {
        try {
            MaterialTextView tvIDTypeDD = rootView.findViewById(R.id.tvIDTypeDD);
            String idType = tvIDTypeDD.getText().toString();
            if (moduleResponse.getIdtype() != null) {
                List<Idtype> idtypeList = moduleResponse.getIdtype();
                for (int i = 0; i < idtypeList.size(); i++) {
                    if (idType.equalsIgnoreCase(idtypeList.get(i).getDataName())) {
                        return idtypeList.get(i);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    private EditText etRIIDPassportNumber;

    private void bindIDOrPassportNumber() {
        try {
            etRIIDPassportNumber = rootView.findViewById(R.id.tvIDPassportNumber);
            Utils.editTextOnTouchFocusable(context, etRIIDPassportNumber);
            Utils.etTextChangeListenerNew(etRIIDPassportNumber);
            if (moduleResponse.getSrStudentInfo() != null) {
                String idPassportNo = moduleResponse.getSrStudentInfo().get(0).getStIDNumber();
                // A real null and the text "null" both count as absent, as in bindStudentDetails.
                if (idPassportNo != null && !idPassportNo.equalsIgnoreCase("null")) {
                    etRIIDPassportNumber.setText(idPassportNo);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void bindGender() {
        try {
            MaterialTextView tvGenderDD = rootView.findViewById(R.id.tvGenderDD);
            if (moduleResponse.getGender() != null) {
                List<Gender> genderList = moduleResponse.getGender();
                ArrayList<GeneralListItemModel> itemModels = new ArrayList<>();
                for (int i = 0; i < genderList.size(); i++) {
                    itemModels.add(new GeneralListItemModel(i, genderList.get(i).getName()));
                }
                setDropdownOnClickListener("Gender", tvGenderDD, itemModels, true, false);
            }
            if (moduleResponse.getSrStudentInfo() != null && moduleResponse.getGender() != null) {
                // Gender is stored as an id, so it is compared with getId and the matching name is
                // shown.
                String genderId = "" + moduleResponse.getSrStudentInfo().get(0).getGender();
                if (genderId.length() > 0) {
                    for (Gender gender : moduleResponse.getGender()) {
                        if (gender.getId().equalsIgnoreCase(genderId)) {
                            tvGenderDD.setText(gender.getName());
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reverse lookup by gender name. Returns null when the field is empty or has no match.
     */
    private Gender getGender() {
        try {
            MaterialTextView tvGenderDD = rootView.findViewById(R.id.tvGenderDD);
            String gender = tvGenderDD.getText().toString();
            if (moduleResponse.getGender() != null) {
                List<Gender> genderList = moduleResponse.getGender();
                for (int i = 0; i < genderList.size(); i++) {
                    if (gender.equalsIgnoreCase(genderList.get(i).getName())) {
                        return genderList.get(i);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private void bindCountry() {
        try {
            MaterialTextView tvCountryDDRequestInfo = rootView.findViewById(R.id.tvCountryDDRequestInfo);
            if (regCountryResponse != null && regCountryResponse.getRegCountryDDL() != null) {
                List<Regcountry> regcountryList = regCountryResponse.getRegCountryDDL();
                ArrayList<GeneralListItemModel> itemModels = new ArrayList<>();
                for (int i = 0; i < regcountryList.size(); i++) {
                    itemModels.add(new GeneralListItemModel(i, regcountryList.get(i).getName()));
                }
                // Country is the only dropdown that passes true as the last flag.
                setDropdownOnClickListener("Country", tvCountryDDRequestInfo, itemModels, true, true);
            }

            if (moduleResponse.getSrStudentInfo() != null && regCountryResponse != null && regCountryResponse.getRegCountryDDL() != null) {
                // Countries come from the separate country response and are matched by id.
                String countryId = "" + moduleResponse.getSrStudentInfo().get(0).getSTCountryId();
                if (countryId.length() > 0) {
                    for (Regcountry regcountry : regCountryResponse.getRegCountryDDL()) {
                        if (regcountry.getId().equalsIgnoreCase(countryId)) {
                            tvCountryDDRequestInfo.setText(regcountry.getName());
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private Regcountry getCountry() {
        try {
            // Reads the same view that bindCountry fills.
            MaterialTextView tvCountryDDStudentDetail = rootView.findViewById(R.id.tvCountryDDRequestInfo);
            String country = tvCountryDDStudentDetail.getText().toString();
            if (regCountryResponse != null && regCountryResponse.getRegCountryDDL() != null) {
                List<Regcountry> regcountryList = regCountryResponse.getRegCountryDDL();
                for (int i = 0; i < regcountryList.size(); i++) {
                    if (country.equalsIgnoreCase(regcountryList.get(i).getName())) {
                        return regcountryList.get(i);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private void bindNationality() {
        try {
            MaterialTextView tvNationalityDD = rootView.findViewById(R.id.tvNationalityDD);
            if (moduleResponse.getRegnationality() != null) {
                List<Regnationality> regnationalityList = moduleResponse.getRegnationality();
                ArrayList<GeneralListItemModel> itemModels = new ArrayList<>();
                for (int i = 0; i < regnationalityList.size(); i++) {
                    itemModels.add(new GeneralListItemModel(i, regnationalityList.get(i).getName()));
                }
                setDropdownOnClickListener("Nationality", tvNationalityDD, itemModels, true, false);
            }

            if (moduleResponse.getSrStudentInfo() != null && moduleResponse.getRegnationality() != null) {
                // Nationality is matched by id and shown by name. The first matching entry wins.
                String nationalityId = "" + moduleResponse.getSrStudentInfo().get(0).getNationalityId();
                if (nationalityId.length() > 0) {
                    for (Regnationality regnationality : moduleResponse.getRegnationality()) {
                        if (regnationality.getId().equalsIgnoreCase(nationalityId)) {
                            tvNationalityDD.setText(regnationality.getName());
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reverse lookup by nationality name. Returns null when the field is empty or has no match.
     */
    private Regnationality getNationality() {
        try {
            MaterialTextView tvNationalityDDStudentDetail = rootView.findViewById(R.id.tvNationalityDD);
            String nationality = tvNationalityDDStudentDetail.getText().toString();
            if (moduleResponse.getRegnationality() != null) {
                List<Regnationality> regnationalityList = moduleResponse.getRegnationality();
                for (int i = 0; i < regnationalityList.size(); i++) {
                    if (nationality.equalsIgnoreCase(regnationalityList.get(i).getName())) {
                        return regnationalityList.get(i);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
