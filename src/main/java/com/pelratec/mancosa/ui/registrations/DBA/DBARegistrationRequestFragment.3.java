package com.pelratec.mancosa.ui.registrations.DBA;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import androidx.fragment.app.Fragment;

import com.google.android.material.textview.MaterialTextView;
import com.pelratec.mancosa.R;
import com.pelratec.mancosa.models.DBA.get.Country.RegCountryResponse;
import com.pelratec.mancosa.models.DBA.get.Country.Regcountry;
import com.pelratec.mancosa.models.DBA.get.DBA.DBAModuleGetResponse;
import com.pelratec.mancosa.models.DBA.get.DBA.Gender;
import com.pelratec.mancosa.models.DBA.get.DBA.Idtype;
import com.pelratec.mancosa.models.DBA.get.DBA.Instituteregion;
import com.pelratec.mancosa.models.DBA.get.DBA.Regnationality;
import com.pelratec.mancosa.models.DBA.get.DBA.Regstudenttype;
import com.pelratec.mancosa.models.DBA.get.DBA.Title;
import com.pelratec.mancosa.models.DBA.get.ProgramChange.Campus;
import com.pelratec.mancosa.models.DBA.get.ProgramChange.ProgramChangeResponse;
import com.pelratec.mancosa.models.GeneralListItemModel;
import com.pelratec.mancosa.ui.utility.Utils;
import java.util.ArrayList;
import java.util.List;

/**
 * Registration request screen of the DBA module.
 * Binds and reads the dropdown and text fields for campus, student type, title,
 * student details, region, ID type, ID or passport number, gender, country and nationality.
 */
public class DBARegistrationRequestFragment extends Fragment {
    /**
     * These must be set before any bind or get method runs. A null rootView makes each of them
     * print an exception and do nothing else.
     */
    private DBARegistrationActivity activity;
    private View rootView;
    private DBAModuleGetResponse moduleResponse;
    private EditText etRISurname, etRIFirstName, etRIInitial, etRICallingName, etRIIDPassportNumber;
    private ProgramChangeResponse programChangeResponse;
    private RegCountryResponse regCountryResponse;
    private Context context;

    /**
     * Fills the campus dropdown from the program-change response and preselects a campus. Three
     * passes run in order: the list, the student-info prefill, then the DBA-data prefill. The
     * DBA-data pass runs last, so it wins when both match.
     */
    private void bindCampus() {
        try {
            MaterialTextView tvCampusDD = rootView.findViewById(R.id.tvCampusDD);
            if (programChangeResponse != null) {
                if (programChangeResponse.getCampusDDL() != null) {
                    List<Campus> campuses = programChangeResponse.getCampusDDL();
                    ArrayList<GeneralListItemModel> items = new ArrayList<>();
                    // Each item's id is its list position, not a campus id. The chosen value is
                    // later read back by its text in getCampus.
                    for (int i = 0; i < campuses.size(); i++)
                        items.add(new GeneralListItemModel(i, campuses.get(i).getCampusName()));

                    setDropdownOnClickListener("Campus", tvCampusDD, items, true, false);
                }
            }

            // moduleResponse is dereferenced without a null check. If it is null, the exception is
            // caught below, so the list stays bound but no campus is preselected.
            if (moduleResponse.getStudentInfo() != null && programChangeResponse != null) {
                if (programChangeResponse.getCampusDDL() != null) {
                    // Only the first student-info record is used; an empty list throws, and the
                    // catch then skips every remaining pass. Concatenating with "" turns a null
                    // name into the text "null", so the length check only skips an empty string.
                    String campusName = "" + moduleResponse.getStudentInfo().get(0).getCampusName();
                    if (campusName.length() > 0) {
                        List<Campus> campuses = programChangeResponse.getCampusDDL();
                        for (Campus campus : campuses) {
                            // A campus whose name is null throws here and stops the remaining
                            // passes.
                            if (campus.getCampusName().equalsIgnoreCase(campusName)) {
                                tvCampusDD.setText(campus.getCampusName());
                                // Only the student-info pass restyles the field; the later
                                // DBA-data pass sets the text alone.
                                tvCampusDD.setBackgroundResource(R.drawable.edit_text_spinner_background);
                                tvCampusDD.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                                break;
                            }
                        }
                    }
                }
            }

            // This runs after the student-info pass, so once pre-registration is completed a
            // matching DBA-data campus replaces the earlier choice.
            if (activity.isCompletedPreRegistration() && moduleResponse.getDbaData() != null) {
                if (programChangeResponse != null) {
                    if (programChangeResponse.getCampusDDL() != null) {
                        String campusName = "" + moduleResponse.getDbaData().get(0).getCampusName();
                        if (campusName.length() > 0) {
                            List<Campus> campuses = programChangeResponse.getCampusDDL();
                            for (Campus campus : campuses) {
                                if (campus.getCampusName().equalsIgnoreCase(campusName)) {
                                    tvCampusDD.setText(campus.getCampusName());
                                    break;
                                }
                            }
                        }
                    }
                }
            }

        } catch (Exception e) {
            // Every failure is printed and swallowed, leaving whatever was already set on the
            // view.
            e.printStackTrace();
        }
    }

    /**
     * Maps the displayed campus text back to a campus by case-insensitive name. On duplicate names
     * the first one wins. It returns null when nothing matches, when the list is absent, or when a
     * lookup throws.
     */
    private Campus getCampus() {
        try {
            String campusName = ((MaterialTextView) rootView.findViewById(R.id.tvCampusDD)).getText().toString();
            if (programChangeResponse != null) {
                if (programChangeResponse.getCampusDDL() != null) {
                    List<Campus> campuses = programChangeResponse.getCampusDDL();
                    for (int i = 0; i < campuses.size(); i++)
                        if (campusName.equalsIgnoreCase(campuses.get(i).getCampusName()))
                            return campuses.get(i);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Binds the student type list and prefill. The student-info pass matches the stored type
     * against entry ids.
     */
    private void bindStudentType() {
        try {
            MaterialTextView tvStudentTypeDD = rootView.findViewById(R.id.tvStudentTypeDD);

            if (moduleResponse.getRegstudenttype() != null) {
                List<Regstudenttype> regstudenttypes = moduleResponse.getRegstudenttype();
                ArrayList<GeneralListItemModel> items = new ArrayList<>();
                for (int i = 0; i < regstudenttypes.size(); i++)
                    items.add(new GeneralListItemModel(i, regstudenttypes.get(i).getName()));

                setDropdownOnClickListener("Student Type", tvStudentTypeDD, items, true, false);
            }

            if (moduleResponse.getStudentInfo() != null) {
                if (moduleResponse.getRegstudenttype() != null) {
                    String studentTypeId = "" + moduleResponse.getStudentInfo().get(0).getStudentType();
                    if (studentTypeId.length() > 0) {
                        List<Regstudenttype> regstudenttypes = moduleResponse.getRegstudenttype();
                        for (Regstudenttype regstudenttype : regstudenttypes) {
                            if (regstudenttype.getId().equalsIgnoreCase(studentTypeId)) {
                                tvStudentTypeDD.setText(regstudenttype.getName());
                                break;
                            }
                        }
                    }
                }
            }

            if (activity.isCompletedPreRegistration() && moduleResponse.getDbaData() != null) {
                if (moduleResponse.getRegstudenttype() != null) {
                    String studentTypeId = "" + moduleResponse.getDbaData().get(0).getStudentType();
                    if (studentTypeId.length() > 0) {
                        List<Regstudenttype> regstudenttypes = moduleResponse.getRegstudenttype();
                        for (Regstudenttype regstudenttype : regstudenttypes) {
                            // This pass compares the stored student type with the entry name
                            // rather than its id, so it selects a type only when the DBA data
                            // holds the name text.
                            if (regstudenttype.getName().equalsIgnoreCase(studentTypeId)) {
                                tvStudentTypeDD.setText(regstudenttype.getName());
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
     * studentTypeId holds the displayed name here. Matching is by name, ignores case, takes the
     * first match, and yields null when nothing matches.
     */
    private Regstudenttype getStudentType() {
        try {
            String studentTypeId = ((MaterialTextView) rootView.findViewById(R.id.tvStudentTypeDD)).getText().toString();
            if (moduleResponse.getRegstudenttype() != null) {
                List<Regstudenttype> regstudenttypes = moduleResponse.getRegstudenttype();
                for (int i = 0; i < regstudenttypes.size(); i++)
                    if (studentTypeId.equalsIgnoreCase(regstudenttypes.get(i).getName()))
                        return regstudenttypes.get(i);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The title is prefilled only from the SR student info, matching the prefix id against data
     * ids.
     */
    private void bindTitle() {
        try {
            MaterialTextView tvTitleDD = rootView.findViewById(R.id.tvTitleDD);

            if (moduleResponse.getTitle() != null) {
                List<Title> titles = moduleResponse.getTitle();
                ArrayList<GeneralListItemModel> items = new ArrayList<>();
                for (int i = 0; i < titles.size(); i++)
                    items.add(new GeneralListItemModel(i, titles.get(i).getDataName()));

                setDropdownOnClickListener("Title", tvTitleDD, items, true, false);
            }

            if (moduleResponse.getSrStudentInfo() != null) {
                if (moduleResponse.getTitle() != null) {
                    String prefixId = "" + moduleResponse.getSrStudentInfo().get(0).getPrefixId();
                    if (prefixId.length() > 0) {
                        List<Title> titles = moduleResponse.getTitle();
                        for (Title title : titles) {
                            if (title.getDataId().equalsIgnoreCase(prefixId)) {
                                tvTitleDD.setText(title.getDataName());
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

    private Title getTitle() {
        try {
            String dataName = ((MaterialTextView) rootView.findViewById(R.id.tvTitleDD)).getText().toString();
            if (moduleResponse.getTitle() != null) {
                List<Title> titles = moduleResponse.getTitle();
                for (int i = 0; i < titles.size(); i++)
                    if (dataName.equalsIgnoreCase(titles.get(i).getDataName()))
                        return titles.get(i);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Binds the name fields. The initial field gets no touch or text listener, because its value
     * is derived from the first name.
     */
    private void bindStudentDetails() {
        try {
            etRISurname = rootView.findViewById(R.id.tvSurname);
            etRIFirstName = rootView.findViewById(R.id.tvFirstName);
            etRIInitial = rootView.findViewById(R.id.tvInitial);
            etRICallingName = rootView.findViewById(R.id.tvCallingName);

            Utils.editTextOnTouchFocusable(context, etRISurname);
            Utils.etTextChangeListenerNew(etRISurname);

            Utils.editTextOnTouchFocusable(context, etRIFirstName);
            Utils.etTextChangeListenerNew(etRIFirstName);

            Utils.editTextOnTouchFocusable(context, etRICallingName);
            Utils.etTextChangeListenerNew(etRICallingName);


            if (moduleResponse.getSrStudentInfo() != null) {
                String surname = moduleResponse.getSrStudentInfo().get(0).getSurname();
                if (surname != null) {
                    // The literal text "null" is skipped as well as a Java null, so neither one is
                    // shown in the field.
                    if (!surname.equalsIgnoreCase("null"))
                        etRISurname.setText(surname);
                }

                String firstName = moduleResponse.getSrStudentInfo().get(0).getFirstName();
                if (firstName != null) {
                    if (!firstName.equalsIgnoreCase("null")) {
                        etRIFirstName.setText(firstName);
                        setInitial(etRIFirstName, etRIInitial);
                    }
                }

                // This recomputes the initial on both gaining and losing focus. It is registered
                // only when SR student info exists, so without that info the initial is never
                // derived from typing.
                etRIFirstName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View view, boolean b) {
                        setInitial(etRIFirstName, etRIInitial);
                    }
                });

                String callingName = moduleResponse.getSrStudentInfo().get(0).getCallingName();
                if (callingName != null)
                    if (!callingName.equalsIgnoreCase("null"))
                        etRICallingName.setText(callingName);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the upper-case first letter of each space-separated word, each followed by a space,
     * then disables the target field. Example: "mary  anne" splits to "mary", "", "anne" and gives
     * "M A ". Empty text gives an empty initial.
     */
    private void setInitial(EditText editText, EditText etRIInitial) {
        try {
            StringBuilder initial = new StringBuilder();
            // This splits on single spaces only, so tabs or other whitespace stay inside a word.
            String[] initials = editText.getText().toString().split(" ");
            for (int i = 0; i < initials.length; i++) {
                // repeated, leading or trailing spaces give empty parts
                if (initials[i].isEmpty())
                    continue;
                initial.append(initials[i].substring(0, 1).toUpperCase() + " ");
            }
            etRIInitial.setText(initial);
            // The field is disabled on every call, so the initial can only change through the
            // first name.
            etRIInitial.setEnabled(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The region is prefilled only from DBA data, and only after pre-registration is completed.
     * There is no student-info pass.
     */
    private void bindRegion() {
        try {
            MaterialTextView tvRegionDD = rootView.findViewById(R.id.tvRegionDD);

            if (moduleResponse.getInstituteregions() != null) {
                List<Instituteregion> instituteregions = moduleResponse.getInstituteregions();
                ArrayList<GeneralListItemModel> items = new ArrayList<>();
                for (int i = 0; i < instituteregions.size(); i++)
                    items.add(new GeneralListItemModel(i, instituteregions.get(i).getName()));

                setDropdownOnClickListener("Region", tvRegionDD, items, true, false);
            }

            if (activity.isCompletedPreRegistration() && moduleResponse.getDbaData() != null) {
                if (moduleResponse.getInstituteregions() != null) {
                    String regionId = "" + moduleResponse.getDbaData().get(0).getRegionId();
                    if (regionId.length() > 0) {
                        List<Instituteregion> instituteregions = moduleResponse.getInstituteregions();
                        for (Instituteregion instituteregion : instituteregions) {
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
            String name = ((MaterialTextView) rootView.findViewById(R.id.tvRegionDD)).getText().toString();
            if (moduleResponse.getInstituteregions() != null) {
                List<Instituteregion> instituteregions = moduleResponse.getInstituteregions();
                for (int i = 0; i < instituteregions.size(); i++)
                    if (name.equalsIgnoreCase(instituteregions.get(i).getName()))
                        return instituteregions.get(i);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The ID type prefill matches the SR student info's ID number type id against data ids.
     */
    private void bindIDType() {
        try {
            MaterialTextView tvIDTypeDD = rootView.findViewById(R.id.tvIDTypeDD);

            if (moduleResponse.getIdtype() != null) {
                List<Idtype> idtypes = moduleResponse.getIdtype();
                ArrayList<GeneralListItemModel> items = new ArrayList<>();
                for (int i = 0; i < idtypes.size(); i++)
                    items.add(new GeneralListItemModel(i, idtypes.get(i).getDataName()));

                setDropdownOnClickListener("Id Type", tvIDTypeDD, items, true, false);
            }

            if (moduleResponse.getSrStudentInfo() != null) {
                if (moduleResponse.getIdtype() != null) {
                    String stIdNumberTypeId = "" + moduleResponse.getSrStudentInfo().get(0).getStIdNumberTypeId();
                    if (stIdNumberTypeId.length() > 0) {
                        List<Idtype> idtypes = moduleResponse.getIdtype();
                        for (Idtype idtype : idtypes) {
                            if (idtype.getDataId().equalsIgnoreCase(stIdNumberTypeId)) {
                                tvIDTypeDD.setText(idtype.getDataName());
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

    private Idtype getIdType() {
        try {
            String name = ((MaterialTextView) rootView.findViewById(R.id.tvIDTypeDD)).getText().toString();
            if (moduleResponse.getIdtype() != null) {
                List<Idtype> idtypes = moduleResponse.getIdtype();
                for (int i = 0; i < idtypes.size(); i++)
                    if (name.equalsIgnoreCase(idtypes.get(i).getDataName()))
                        return idtypes.get(i);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The prefill follows the same rule as the name fields: both a null and the text "null" leave
     * the field untouched.
     */
    private void bindIDOrPassportNumber() {
        try {
            etRIIDPassportNumber = rootView.findViewById(R.id.tvIDPassportNumber);

            Utils.editTextOnTouchFocusable(context, etRIIDPassportNumber);
            Utils.etTextChangeListenerNew(etRIIDPassportNumber);

            if (moduleResponse.getSrStudentInfo() != null) {
                String stIDNumber = moduleResponse.getSrStudentInfo().get(0).getStIDNumber();
                if (stIDNumber != null) {
                    if (!stIDNumber.equalsIgnoreCase("null"))
                        etRIIDPassportNumber.setText(stIDNumber);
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
                List<Gender> genders = moduleResponse.getGender();
                ArrayList<GeneralListItemModel> items = new ArrayList<>();
                for (int i = 0; i < genders.size(); i++)
                    items.add(new GeneralListItemModel(i, genders.get(i).getName()));

                setDropdownOnClickListener("Gender", tvGenderDD, items, true, false);
            }

            if (moduleResponse.getSrStudentInfo() != null) {
                if (moduleResponse.getGender() != null) {
                    String gender = "" + moduleResponse.getSrStudentInfo().get(0).getGender();
                    if (gender.length() > 0) {
                        List<Gender> genders = moduleResponse.getGender();
                        for (Gender g : genders) {
                            if (g.getId().equalsIgnoreCase(gender)) {
                                tvGenderDD.setText(g.getName());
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

    private Gender getGender() {
        try {
            String name = ((MaterialTextView) rootView.findViewById(R.id.tvGenderDD)).getText().toString();
            if (moduleResponse.getGender() != null) {
                List<Gender> genders = moduleResponse.getGender();
                for (int i = 0; i < genders.size(); i++)
                    if (name.equalsIgnoreCase(genders.get(i).getName()))
                        return genders.get(i);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Country options come from a separate response with its own null check. moduleResponse has no
     * such check, so a null one still leaves the list bound but nothing preselected.
     */
    private void bindCountry() {
        try {
            MaterialTextView tvCountryDDRequestInfo = rootView.findViewById(R.id.tvCountryDDRequestInfo);

            if (regCountryResponse != null && regCountryResponse.getRegCountryDDL() != null) {
                List<Regcountry> countries = regCountryResponse.getRegCountryDDL();
                ArrayList<GeneralListItemModel> items = new ArrayList<>();
                for (int i = 0; i < countries.size(); i++)
                    items.add(new GeneralListItemModel(i, countries.get(i).getName()));

                // Only the country dropdown passes true as the last flag.
                setDropdownOnClickListener("Country", tvCountryDDRequestInfo, items, true, true);

            }

            if (moduleResponse.getSrStudentInfo() != null) {
                if (regCountryResponse != null && regCountryResponse.getRegCountryDDL() != null) {
                    String countryId = "" + moduleResponse.getSrStudentInfo().get(0).getSTCountryId();
                    if (countryId.length() > 0) {
                        List<Regcountry> countries = regCountryResponse.getRegCountryDDL();
                        for (Regcountry regcountry : countries) {
                            if (regcountry.getId().equalsIgnoreCase(countryId)) {
                                tvCountryDDRequestInfo.setText(regcountry.getName());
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
     * Uses the same lookup rules as the other getters: case-insensitive display name, first match
     * wins, null otherwise.
     */
    private Regcountry getCountry() {
        try {
            String name = ((MaterialTextView) rootView.findViewById(R.id.tvCountryDDRequestInfo)).getText().toString();
            if (regCountryResponse != null && regCountryResponse.getRegCountryDDL() != null) {
                List<Regcountry> regcountries = regCountryResponse.getRegCountryDDL();
                for (int i = 0; i < regcountries.size(); i++)
                    if (name.equalsIgnoreCase(regcountries.get(i).getName()))
                        return regcountries.get(i);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * The nationality prefill matches the SR student info's nationality id against entry ids.
     */
    private void bindNationality() {
        try {
            MaterialTextView tvNationalityDD = rootView.findViewById(R.id.tvNationalityDD);

            if (moduleResponse.getRegnationality() != null) {
                List<Regnationality> nationalities = moduleResponse.getRegnationality();
                ArrayList<GeneralListItemModel> items = new ArrayList<>();
                for (int i = 0; i < nationalities.size(); i++)
                    items.add(new GeneralListItemModel(i, nationalities.get(i).getName()));

                setDropdownOnClickListener("Nationality", tvNationalityDD, items, true, false);
            }

            if (moduleResponse.getSrStudentInfo() != null) {
                if (moduleResponse.getRegnationality() != null) {
                    String nationalityId = "" + moduleResponse.getSrStudentInfo().get(0).getNationalityId();
                    if (nationalityId.length() > 0) {
                        List<Regnationality> nationalities = moduleResponse.getRegnationality();
                        for (Regnationality nationality : nationalities) {
                            if (nationality.getId().equalsIgnoreCase(nationalityId)) {
                                tvNationalityDD.setText(nationality.getName());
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

    private Regnationality getNationality() {
        try {
            String name = ((MaterialTextView) rootView.findViewById(R.id.tvNationalityDD)).getText().toString();
            if (moduleResponse.getRegnationality() != null) {
                List<Regnationality> regnationalities = moduleResponse.getRegnationality();
                for (int i = 0; i < regnationalities.size(); i++)
                    if (name.equalsIgnoreCase(regnationalities.get(i).getName()))
                        return regnationalities.get(i);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
