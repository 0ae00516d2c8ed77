package com.pelratec.mancosa.ui.registrations.DBA;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import androidx.fragment.app.Fragment;

import com.google.android.material.textview.MaterialTextView;
import com.pelratec.mancosa.R;
import com.pelratec.mancosa.models.DBA.get.DBA.Bloodgroup;
import com.pelratec.mancosa.models.DBA.get.DBA.Citizenship;
import com.pelratec.mancosa.models.DBA.get.DBA.DBAModuleGetResponse;
import com.pelratec.mancosa.models.DBA.get.DBA.Disabilityrating;
import com.pelratec.mancosa.models.DBA.get.DBA.Disabilitystatus;
import com.pelratec.mancosa.models.DBA.get.DBA.Occupation;
import com.pelratec.mancosa.models.DBA.get.DBA.Reghighestqualification;
import com.pelratec.mancosa.models.DBA.get.DBA.Regrace;
import com.pelratec.mancosa.models.DBA.get.DBA.Sector;
import com.pelratec.mancosa.models.DBA.get.DBA.SrStudentInfo;
import com.pelratec.mancosa.models.DBA.get.JobCategory.JobCategoryResponse;
import com.pelratec.mancosa.models.DBA.get.JobCategory.Jobcategory;
import com.pelratec.mancosa.models.GeneralListItemModel;
import com.pelratec.mancosa.ui.utility.DateUtils;
import com.pelratec.mancosa.ui.utility.Utils;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * DBA registration request screen. Binds and reads the dropdown fields (citizenship, race,
 * rural or urban, disability, blood group, qualification, occupation, employment sector,
 * job category) and the job commencement date.
 */
public class DBARegistrationRequestFragment extends Fragment {

    private Context context;
    private View rootView;

    private DBAModuleGetResponse moduleResponse;

    private JobCategoryResponse jobCategoryResponse;

    /**
     * Builds the citizenship dropdown from the module response, then preselects the student's
     * stored value. moduleResponse must be set before this runs; if it is null, the exception is
     * caught and nothing is bound.
     */
    private void bindCitizenShip() {
        try {
            MaterialTextView tvCitizenshipDD = rootView.findViewById(R.id.tvCitizenshipDD);
            if (moduleResponse.getCitizenship() != null) {
                List<Citizenship> citizenshipsLst = moduleResponse.getCitizenship();
                ArrayList<GeneralListItemModel> citizenshipsDDL = new ArrayList<>();
                for (int i = 0; i < citizenshipsLst.size(); i++) {
                    citizenshipsDDL.add(new GeneralListItemModel(i, citizenshipsLst.get(i).getDataName()));
                }
                // Item ids are list positions (0, 1, 2, ...), not the server data ids. The
                // selection is read back by display name in getCitizenShip, not by this id.
                setDropdownOnClickListener("CitizenShip", tvCitizenshipDD, citizenshipsDDL, true, false);
            }

            if (moduleResponse.getSrStudentInfo() != null && moduleResponse.getCitizenship() != null) {
                // Only the first student record is read. An empty list throws here, and the catch
                // leaves the field blank even though the dropdown above is already wired. The "" +
                // prefix turns a null id into the four-letter text "null", so the length check
                // passes and the loop simply finds no match.
                String citizenshipId = "" + ((SrStudentInfo) moduleResponse.getSrStudentInfo().get(0)).getCitezenship();
                if (citizenshipId.length() > 0) {
                    for (Citizenship dd : moduleResponse.getCitizenship()) {
                        // Matching ignores case and the first hit wins, so if two entries share an
                        // id, the earlier entry's name is shown.
                        if (dd.getDataId().equalsIgnoreCase(citizenshipId)) {
                            tvCitizenshipDD.setText(dd.getDataName());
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
     * Maps the shown text back to an entry by comparing it with each data name, ignoring case.
     * Returns the first match, or null when the text matches no name, the list is absent or any
     * exception occurs. If two entries share a name, the later one is never returned.
     */
    private Citizenship getCitizenShip() {
        try {
            String selectedDatName = ((MaterialTextView) rootView.findViewById(R.id.tvCitizenshipDD)).getText().toString();
            if (moduleResponse.getCitizenship() != null) {
                List<Citizenship> citizenshipsLst = moduleResponse.getCitizenship();
                for (int i = 0; i < citizenshipsLst.size(); i++) {
                    if (selectedDatName.equalsIgnoreCase(citizenshipsLst.get(i).getDataName())) {
                        return citizenshipsLst.get(i);
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Same bind order as citizenship: the dropdown is wired first, then the stored id is matched.
     * Here the lookup uses getId and getName instead of the data id and data name.
     */
    private void bindRace() {
        try {
            MaterialTextView tvRaceDD = rootView.findViewById(R.id.tvRaceDD);
            if (moduleResponse.getRegrace() != null) {
                List<Regrace> raceLst = moduleResponse.getRegrace();
                ArrayList<GeneralListItemModel> raceDDL = new ArrayList<>();
                for (int i = 0; i < raceLst.size(); i++) {
                    raceDDL.add(new GeneralListItemModel(i, raceLst.get(i).getName()));
                }
                setDropdownOnClickListener("Race", tvRaceDD, raceDDL, true, false);
            }

            if (moduleResponse.getSrStudentInfo() != null && moduleResponse.getRegrace() != null) {
                String raceId = "" + ((SrStudentInfo) moduleResponse.getSrStudentInfo().get(0)).getRaceId();
                if (raceId.length() > 0) {
                    for (Regrace dd : moduleResponse.getRegrace()) {
                        if (dd.getId().equalsIgnoreCase(raceId)) {
                            tvRaceDD.setText(dd.getName());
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
     * Returns the first race whose name matches the shown text, ignoring case, or null when none
     * matches.
     */
    private Regrace getRace() {
        try {
            String selectedRace = ((MaterialTextView) rootView.findViewById(R.id.tvRaceDD)).getText().toString();
            if (moduleResponse.getRegrace() != null) {
                List<Regrace> raceLst = moduleResponse.getRegrace();
                for (int i = 0; i < raceLst.size(); i++) {
                    if (selectedRace.equalsIgnoreCase(raceLst.get(i).getName())) {
                        return raceLst.get(i);
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * The two options are fixed here rather than read from the response. Their ids are 1 and 2,
     * not list positions.
     */
    private void bindRuralUrban() {
        try {
            MaterialTextView tvRuralOrUrbanDD = rootView.findViewById(R.id.tvRuralOrUrbanDD);
            ArrayList<GeneralListItemModel> ruralURbanDD = new ArrayList<>();
            ruralURbanDD.add(new GeneralListItemModel(1, "Rural"));
            ruralURbanDD.add(new GeneralListItemModel(2, "Urban"));
            setDropdownOnClickListener("Rural or Urban", tvRuralOrUrbanDD, ruralURbanDD, true, false);

            if (moduleResponse.getSrStudentInfo() != null) {
                String ruralUrban = "" + ((SrStudentInfo) moduleResponse.getSrStudentInfo().get(0)).getRuralOrUrban();
                // The explicit "null" check is needed because "" + null yields the text "null".
                // Without it the field would show that word.
                if (ruralUrban.length() > 0 && !ruralUrban.equalsIgnoreCase("null")) {
                    // The stored code may be either case: "r" shows Rural and "u" shows Urban. Any
                    // other value is shown as it stands.
                    if (ruralUrban.equalsIgnoreCase("r")) {
                        tvRuralOrUrbanDD.setText("Rural");
                    } else if (ruralUrban.equalsIgnoreCase("u")) {
                        tvRuralOrUrbanDD.setText("Urban");
                    } else {
                        tvRuralOrUrbanDD.setText(ruralUrban);
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the first letter of the shown text in upper case: "Rural" gives "R" and "Urban"
     * gives "U", the same codes bindRuralUrban reads. An empty field makes substring throw, so ""
     * is returned. A raw value that bindRuralUrban showed unchanged is also cut to its first
     * letter.
     */
    private String getRuralUrban() {
        try {
            String selectedRural = ((MaterialTextView) rootView.findViewById(R.id.tvRuralOrUrbanDD)).getText().toString();
            return selectedRural.substring(0, 1).toUpperCase();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }


    /**
     * Same bind pattern as race, using the disability status list. The label passed to the
     * dropdown is kept as written.
     */
    private void bindDisablityLevel() {
        try {
            MaterialTextView tvDisabilityLevelDD = rootView.findViewById(R.id.tvDisabilityLevelDD);
            if (moduleResponse.getDisabilitystatus() != null) {
                List<Disabilitystatus> disabilityStatusLst = moduleResponse.getDisabilitystatus();
                ArrayList<GeneralListItemModel> disablityLevelDDL = new ArrayList<>();
                for (int i = 0; i < disabilityStatusLst.size(); i++) {
                    disablityLevelDDL.add(new GeneralListItemModel(i, disabilityStatusLst.get(i).getName()));
                }
                setDropdownOnClickListener("Disablity Level", tvDisabilityLevelDD, disablityLevelDDL, true, false);
            }

            if (moduleResponse.getSrStudentInfo() != null && moduleResponse.getDisabilitystatus() != null) {
                // A null level id becomes "null" and matches nothing, so the field keeps its
                // layout text.
                String disabilityStatusId = "" + ((SrStudentInfo) moduleResponse.getSrStudentInfo().get(0)).getDisabilityLevelId();
                if (disabilityStatusId.length() > 0) {
                    for (Disabilitystatus dd : moduleResponse.getDisabilitystatus()) {
                        if (dd.getId().equalsIgnoreCase(disabilityStatusId)) {
                            tvDisabilityLevelDD.setText(dd.getName());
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
     * Returns the first status whose name matches the shown text, ignoring case, or null.
     */
    private Disabilitystatus getDisabilityStatus() {
        try {
            String selectedName = ((MaterialTextView) rootView.findViewById(R.id.tvDisabilityLevelDD)).getText().toString();
            if (moduleResponse.getDisabilitystatus() != null) {
                List<Disabilitystatus> disabilitystatusLst = moduleResponse.getDisabilitystatus();
                for (int i = 0; i < disabilitystatusLst.size(); i++) {
                    if (selectedName.equalsIgnoreCase(disabilitystatusLst.get(i).getName())) {
                        return disabilitystatusLst.get(i);
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Same bind pattern for disability ratings, keyed on getId and getName.
     */
    private void bindDisablityRating() {
        try {
            MaterialTextView tvDisabilityRatingDD = rootView.findViewById(R.id.tvDisabilityRatingDD);
            if (moduleResponse.getDisabilityratings() != null) {
                List<Disabilityrating> disabilityRatingLst = moduleResponse.getDisabilityratings();
                ArrayList<GeneralListItemModel> listDD = new ArrayList<>();
                for (int i = 0; i < disabilityRatingLst.size(); i++) {
                    listDD.add(new GeneralListItemModel(i, disabilityRatingLst.get(i).getName()));
                }
                setDropdownOnClickListener("Disablity Rating", tvDisabilityRatingDD, listDD, true, false);
            }

            if (moduleResponse.getSrStudentInfo() != null && moduleResponse.getDisabilityratings() != null) {
                String disabilityId = "" + ((SrStudentInfo) moduleResponse.getSrStudentInfo().get(0)).getDisabilityRatingId();
                if (disabilityId.length() > 0) {
                    for (Disabilityrating dd : moduleResponse.getDisabilityratings()) {
                        if (dd.getId().equalsIgnoreCase(disabilityId)) {
                            tvDisabilityRatingDD.setText(dd.getName());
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
     * Returns the first rating whose name matches the shown text, ignoring case, or null.
     */
    private Disabilityrating getDisabilityRating() {
        try {
            String selectedDisablRating = ((MaterialTextView) rootView.findViewById(R.id.tvDisabilityRatingDD)).getText().toString();
            if (moduleResponse.getDisabilityratings() != null) {
                List<Disabilityrating> disablityRatingLst = moduleResponse.getDisabilityratings();
                for (int i = 0; i < disablityRatingLst.size(); i++) {
                    if (selectedDisablRating.equalsIgnoreCase(disablityRatingLst.get(i).getName())) {
                        return disablityRatingLst.get(i);
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Same bind pattern for blood groups, keyed on the data id and data name.
     */
    private void bindBloodGroup() {
        try {
            MaterialTextView tvBloodGroupDD = rootView.findViewById(R.id.tvBloodGroupDD);
            if (moduleResponse.getBloodgroups() != null) {
                List<Bloodgroup> bloodGroupLst = moduleResponse.getBloodgroups();
                ArrayList<GeneralListItemModel> listDD = new ArrayList<>();
                for (int i = 0; i < bloodGroupLst.size(); i++) {
                    listDD.add(new GeneralListItemModel(i, bloodGroupLst.get(i).getDataName()));
                }
                setDropdownOnClickListener("Blood Group", tvBloodGroupDD, listDD, true, false);
            }

            if (moduleResponse.getSrStudentInfo() != null && moduleResponse.getBloodgroups() != null) {
                String bloodGroupId = "" + ((SrStudentInfo) moduleResponse.getSrStudentInfo().get(0)).getBloodGroupId();
                if (bloodGroupId.length() > 0) {
                    for (Bloodgroup dd : moduleResponse.getBloodgroups()) {
                        if (dd.getDataId().equalsIgnoreCase(bloodGroupId)) {
                            tvBloodGroupDD.setText(dd.getDataName());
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
     * Returns the first blood group whose data name matches the shown text, ignoring case, or
     * null.
     */
    private Bloodgroup getBloodgroup() {
        try {
            String selectedBloodGroup = ((MaterialTextView) rootView.findViewById(R.id.tvBloodGroupDD)).getText().toString();
            if (moduleResponse.getBloodgroups() != null) {
                List<Bloodgroup> bloodGroupLst = moduleResponse.getBloodgroups();
                for (int i = 0; i < bloodGroupLst.size(); i++) {
                    if (selectedBloodGroup.equalsIgnoreCase(bloodGroupLst.get(i).getDataName())) {
                        return bloodGroupLst.get(i);
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Same bind pattern for the highest qualification list.
     */
    private void bindHighestQualification() {
        try {
            MaterialTextView tvHighestQualificationDD = rootView.findViewById(R.id.tvHighestQualificationDD);
            if (moduleResponse.getReghighestqualification() != null) {
                List<Reghighestqualification> highestQualificationLst = moduleResponse.getReghighestqualification();
                ArrayList<GeneralListItemModel> dllLst = new ArrayList<>();
                for (int i = 0; i < highestQualificationLst.size(); i++) {
                    dllLst.add(new GeneralListItemModel(i, highestQualificationLst.get(i).getDataName()));
                }
                setDropdownOnClickListener("Highest Qualification", tvHighestQualificationDD, dllLst, true, false);
            }

            if (moduleResponse.getSrStudentInfo() != null && moduleResponse.getReghighestqualification() != null) {
                String id = "" + ((SrStudentInfo) moduleResponse.getSrStudentInfo().get(0)).getHighestQualificationId();
                if (id.length() > 0) {
                    for (Reghighestqualification dd : moduleResponse.getReghighestqualification()) {
                        if (dd.getDataId().equalsIgnoreCase(id)) {
                            tvHighestQualificationDD.setText(dd.getDataName());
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
     * Returns the first qualification whose data name matches the shown text, ignoring case, or
     * null.
     */
    private Reghighestqualification getHighestQualification() {
        try {
            String selectedHighestQualification = ((MaterialTextView) rootView.findViewById(R.id.tvHighestQualificationDD)).getText().toString();
            if (moduleResponse.getReghighestqualification() != null) {
                List<Reghighestqualification> bloodGroupLst = moduleResponse.getReghighestqualification();
                for (int i = 0; i < bloodGroupLst.size(); i++) {
                    if (selectedHighestQualification.equalsIgnoreCase(bloodGroupLst.get(i).getDataName())) {
                        return bloodGroupLst.get(i);
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Same bind pattern for occupations.
     */
    private void bindOccupation() {
        try {
            MaterialTextView tvOccupationDD = rootView.findViewById(R.id.tvOccupationDD);
            if (moduleResponse.getOccupation() != null) {
                List<Occupation> occupationLst = moduleResponse.getOccupation();
                ArrayList<GeneralListItemModel> dllLst = new ArrayList<>();
                for (int i = 0; i < occupationLst.size(); i++) {
                    dllLst.add(new GeneralListItemModel(i, occupationLst.get(i).getDataName()));
                }
                setDropdownOnClickListener("Occupation", tvOccupationDD, dllLst, true, false);
            }

            if (moduleResponse.getSrStudentInfo() != null && moduleResponse.getOccupation() != null) {
                String id = "" + ((SrStudentInfo) moduleResponse.getSrStudentInfo().get(0)).getOccupationId();
                if (id.length() > 0) {
                    for (Occupation dd : moduleResponse.getOccupation()) {
                        if (dd.getDataId().equalsIgnoreCase(id)) {
                            tvOccupationDD.setText(dd.getDataName());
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
     * Returns the first occupation whose data name matches the shown text, ignoring case, or null.
     */
    private Occupation getOccupation() {
        try {
            String SelectedOccupation = ((MaterialTextView) rootView.findViewById(R.id.tvOccupationDD)).getText().toString();
            if (moduleResponse.getOccupation() != null) {
                List<Occupation> occupationLst = moduleResponse.getOccupation();
                for (int i = 0; i < occupationLst.size(); i++) {
                    if (SelectedOccupation.equalsIgnoreCase(occupationLst.get(i).getDataName())) {
                        return occupationLst.get(i);
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Same bind pattern for employment sectors, read from getSector.
     */
    private void bindEmploymentSector() {
        try {
            MaterialTextView tvEmploymentSectorDD = rootView.findViewById(R.id.tvEmploymentSectorDD);
            if (moduleResponse.getSector() != null) {
                List<Sector> employmentSectorLst = moduleResponse.getSector();
                ArrayList<GeneralListItemModel> dllLst = new ArrayList<>();
                for (int i = 0; i < employmentSectorLst.size(); i++) {
                    dllLst.add(new GeneralListItemModel(i, employmentSectorLst.get(i).getDataName()));
                }
                setDropdownOnClickListener("Employment Sector", tvEmploymentSectorDD, dllLst, true, false);
            }

            if (moduleResponse.getSrStudentInfo() != null && moduleResponse.getSector() != null) {
                String id = "" + ((SrStudentInfo) moduleResponse.getSrStudentInfo().get(0)).getEmploymentSectorId();
                if (id.length() > 0) {
                    for (Sector dd : moduleResponse.getSector()) {
                        if (dd.getDataId().equalsIgnoreCase(id)) {
                            tvEmploymentSectorDD.setText(dd.getDataName());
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
     * Returns the first sector whose data name matches the shown text, ignoring case, or null.
     */
    private Sector getEmploymentSector() {
        try {
            String SelectedSector = ((MaterialTextView) rootView.findViewById(R.id.tvEmploymentSectorDD)).getText().toString();
            if (moduleResponse.getSector() != null) {
                List<Sector> employmentSectorLst = moduleResponse.getSector();
                for (int i = 0; i < employmentSectorLst.size(); i++) {
                    if (SelectedSector.equalsIgnoreCase(employmentSectorLst.get(i).getDataName())) {
                        return employmentSectorLst.get(i);
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Fills the commencement date with today, then overwrites it with the stored date when one
     * exists. If anything after the first setText throws, today's date stays in the field.
     */
    private void bindJobCommencementDate() {
        try {

            final EditText etJobCommencementDate = rootView.findViewById(R.id.etJobCommencementDate);
            // The month abbreviation follows the device locale, so the default text differs by
            // language. The pattern gives a two-digit day, a short month name and a four-digit
            // year, joined by hyphens.
            SimpleDateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault());
            Date date = new Date();
            etJobCommencementDate.setText("" + formatter.format(date));
            Utils.etTextChangeListenerAegrotat(etJobCommencementDate);

            // The picker opens on tap. The listener is attached before the stored date is applied,
            // so it is in place even when that step fails.
            etJobCommencementDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DateUtils.showDatePickerDialogWithMaxDate(context, etJobCommencementDate);
                }
            });

            if (moduleResponse.getSrStudentInfo() != null) {
                String dateOfJoining = "" + ((SrStudentInfo) moduleResponse.getSrStudentInfo().get(0)).getJobCommencementDate();
                if (!Utils.isaNull(dateOfJoining) && dateOfJoining.length() > 0) {

                    // Turns "yyyy-MM-ddT00:00:00" into "yyyy-MM-dd" followed by two spaces. Only a
                    // midnight time is removed; any other time stays in the text passed to
                    // getLabelDate.
                    dateOfJoining = dateOfJoining.replace("T", " ").replace("00:00:00", " ");

                    //Change Date Format
                    String changedFormat = DateUtils.getLabelDate(dateOfJoining, false, "yyyy-MM-dd", true);
                    // Replaces today's default set above. If getLabelDate throws, the catch keeps
                    // today's date.
                    etJobCommencementDate.setText(changedFormat);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The job category list comes from a separate response that may be null. Both that response
     * and its list are checked before use, while moduleResponse itself is not.
     */
    private void bindJobCategory() {
        try {
            MaterialTextView tvJobCategoryDD = rootView.findViewById(R.id.tvJobCategoryDD);
            if (jobCategoryResponse != null && jobCategoryResponse.getJobCategoryDDL() != null) {
                List<Jobcategory> dataLst = jobCategoryResponse.getJobCategoryDDL();
                ArrayList<GeneralListItemModel> dllLst = new ArrayList<>();
                for (int i = 0; i < dataLst.size(); i++) {
                    dllLst.add(new GeneralListItemModel(i, dataLst.get(i).getDataName()));
                }
                // This is the only dropdown here that passes true as the last argument.
                setDropdownOnClickListener("Job Category", tvJobCategoryDD, dllLst, true, true);
            }

            // Preselection needs the student info and the job category list together. Either one
            // missing leaves the field as laid out.
            if (moduleResponse.getSrStudentInfo() != null && jobCategoryResponse != null && jobCategoryResponse.getJobCategoryDDL() != null) {
                String id = "" + ((SrStudentInfo) moduleResponse.getSrStudentInfo().get(0)).getJobCategoryId();
                if (id.length() > 0) {
                    for (Jobcategory dd : jobCategoryResponse.getJobCategoryDDL()) {
                        if (dd.getDataId().equalsIgnoreCase(id)) {
                            tvJobCategoryDD.setText(dd.getDataName());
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
     * Returns the first job category whose data name matches the shown text, ignoring case.
     * Returns null when nothing matches or when the job category response or its list is absent.
     */
    private Jobcategory getJobCategory() {
        try {
            String SelectedValue = ((MaterialTextView) rootView.findViewById(R.id.tvJobCategoryDD)).getText().toString();
            if (jobCategoryResponse != null && jobCategoryResponse.getJobCategoryDDL() != null) {
                List<Jobcategory> dataLst = jobCategoryResponse.getJobCategoryDDL();
                for (int i = 0; i < dataLst.size(); i++) {
                    if (SelectedValue.equalsIgnoreCase(dataLst.get(i).getDataName())) {
                        return dataLst.get(i);
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
