package com.pelratec.mancosa.ui.registrations.DBA;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import androidx.fragment.app.Fragment;

import com.google.android.material.textview.MaterialTextView;
import com.pelratec.mancosa.R;
import com.pelratec.mancosa.models.DBA.get.DBA.AssessmentIntake;
import com.pelratec.mancosa.models.DBA.get.DBA.DBAData;
import com.pelratec.mancosa.models.DBA.get.DBA.DBAModuleGetResponse;
import com.pelratec.mancosa.models.DBA.get.DBA.Dnpsubprogramcategory;
import com.pelratec.mancosa.models.DBA.get.DBA.Programcategory;
import com.pelratec.mancosa.models.DBA.get.DBA.Reglearningmode;
import com.pelratec.mancosa.models.DBA.get.DBA.StudentInfo;
import com.pelratec.mancosa.models.DBA.get.IntakeChange.ArticulationProgram;
import com.pelratec.mancosa.models.DBA.get.IntakeChange.ArticulationProgramResponse;
import com.pelratec.mancosa.models.DBA.get.ProgramChange.ProgramChangeResponse;
import com.pelratec.mancosa.models.DBA.get.ProgramChange.YearOfProgram;
import com.pelratec.mancosa.models.GeneralListItemModel;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

// Fills the intake, programme category, sub category, programme and year-of-programme
// dropdowns from the loaded module data, and looks up the selected entries.
public class DBARegistrationRequestFragment extends Fragment {

    /**
     * moduleResponse and activity are used without null checks and must be set before any bind
     * runs. The two other responses may be null, and the matching dropdown is then left unbound.
     */
    private View rootView;
    private DBAModuleGetResponse moduleResponse;
    private ArticulationProgramResponse articulationProgramResponse;
    private ProgramChangeResponse programChangeResponse;

    private DBARegistrationActivity activity;

    /**
     * Builds the new intake dropdown, then restores a saved choice, first from student info and
     * then from DBA data.
     */
    private void bindNewIntake() {
        try {
            MaterialTextView ddNewIntake = rootView.findViewById(R.id.tvNewIntakeDD);
            if (moduleResponse.getAssessmentIntake() != null) {
                List<AssessmentIntake> list = moduleResponse.getAssessmentIntake();
                final ArrayList<GeneralListItemModel> modelArrayList = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    modelArrayList.add(new GeneralListItemModel(i, list.get(i).getIntake()));
                }
                setDropdownOnClickListener("New Intake", ddNewIntake, modelArrayList, false, false);
                // Registered before the restore steps below, so setting the intake from student
                // info or DBA data also fires this watcher. That rebinds the structure intake and
                // requests the programme list again.
                ddNewIntake.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        try {
                            bindProgrammeStructureIntake(ddNewIntake.getText().toString());
                            AssessmentIntake intakeYear = getAssessmentIntake();
                            String assessmentIntakeId = "";
                            if (intakeYear != null) {
                                assessmentIntakeId = intakeYear.getIntakeId();
                            }
                            // Only the first StudentInfo is read. The text "null", in any case, is
                            // treated like a missing id and sent as "".
                            String oldIntakeProgramId = (moduleResponse.getStudentInfo() != null
                                    && moduleResponse.getStudentInfo().get(0).getOldIntakeProgramId() != null
                                    && !moduleResponse.getStudentInfo().get(0).getOldIntakeProgramId().equalsIgnoreCase("null")) ? moduleResponse.getStudentInfo().get(0).getOldIntakeProgramId() : "";
                            activity.getProgramDDLValues(oldIntakeProgramId, assessmentIntakeId);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            // Setting pre-registration value from DB
            if (moduleResponse.getStudentInfo() != null && moduleResponse.getAssessmentIntake() != null) {
                // An empty student info list makes get(0) throw. The outer catch swallows that and
                // skips the rest of the method.
                StudentInfo item = moduleResponse.getStudentInfo().get(0);
                // Concatenation turns a null id into the text "null", so the length check only
                // skips an empty id. The match below ignores case.
                String newIntakeId = item.getIntakeId() + "";
                if (newIntakeId.length() > 0) {
                    for (AssessmentIntake intake : moduleResponse.getAssessmentIntake()) {
                        if (intake.getIntakeId().equalsIgnoreCase(newIntakeId)) {
                            ddNewIntake.setText(intake.getIntake());
                            break;
                        }
                    }
                }
            }


            // Setting value from DB
            if (activity.isCompletedPreRegistration() && moduleResponse.getDbaData() != null && moduleResponse.getAssessmentIntake() != null) {
                DBAData item = moduleResponse.getDbaData().get(0);
                // The saved intake text is shown as is, without a lookup in the intake list, and
                // the field is locked. This runs after the student info step, so it wins when both
                // are present.
                String newIntake = item.getIntake() + "";
                if (newIntake.length() > 0) {
                    ddNewIntake.setText(newIntake);
                    ddNewIntake.setEnabled(false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps the shown text back to an intake by case-insensitive name. With duplicate names the
     * first wins. Returns null when nothing matches, including empty text.
     */
    private AssessmentIntake getAssessmentIntake() {
        try {
            MaterialTextView ddNewIntake = rootView.findViewById(R.id.tvNewIntakeDD);
            String value = ddNewIntake.getText().toString();
            if (moduleResponse.getAssessmentIntake() != null) {
                List<AssessmentIntake> list = moduleResponse.getAssessmentIntake();
                for (int i = 0; i < list.size(); i++) {
                    if (value.equalsIgnoreCase(list.get(i).getIntake())) {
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
     * Fills the structure intake dropdown from the same intake list. Up to three sources then set
     * its value, and the last matching one wins.
     */
    private void bindProgrammeStructureIntake(String newIntake) {
        try {
            MaterialTextView ddProgrammeStructureIntake = rootView.findViewById(R.id.tvProgrammeStructureIntakeDD);
            if (moduleResponse.getAssessmentIntake() != null) {
                List<AssessmentIntake> list = moduleResponse.getAssessmentIntake();
                final ArrayList<GeneralListItemModel> modelArrayList = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    modelArrayList.add(new GeneralListItemModel(i, list.get(i).getIntake()));
                }
                setDropdownOnClickListener("Program Structure Intake", ddProgrammeStructureIntake, modelArrayList, false, false);
            }

            // Setting pre-registration value from DB
            if (moduleResponse.getStudentInfo() != null && moduleResponse.getAssessmentIntake() != null) {
                StudentInfo item = moduleResponse.getStudentInfo().get(0);
                // Student info holds the structure intake as an intake id, which is matched
                // against the list.
                String structureIntake = item.getStructureIntake() + "";
                if (structureIntake.length() > 0) {
                    for (AssessmentIntake intake : moduleResponse.getAssessmentIntake()) {
                        if (intake.getIntakeId().equalsIgnoreCase(structureIntake)) {
                            ddProgrammeStructureIntake.setText(intake.getIntake());
                            ddProgrammeStructureIntake.setEnabled(false);
                            break;
                        }
                    }
                }
            }

            // Setting value from DB
            if (activity.isCompletedPreRegistration() && moduleResponse.getDbaData() != null && moduleResponse.getAssessmentIntake() != null) {
                DBAData item = moduleResponse.getDbaData().get(0);
                // DBA data holds the structure intake as display text, which is used without a
                // lookup.
                String strcturIntake = item.getStrctureIntake() + "";
                if (strcturIntake.length() > 0) {
                    ddProgrammeStructureIntake.setText(strcturIntake);
                    ddProgrammeStructureIntake.setEnabled(false);
                }
            }

            // Setting Programme Structure Intake from the selected new intake
            if (newIntake != null && !newIntake.equals("") && !newIntake.equalsIgnoreCase("null")) {
                for (AssessmentIntake intake : moduleResponse.getAssessmentIntake()) {
                    if (intake.getIntake().equalsIgnoreCase(newIntake)) {
                        ddProgrammeStructureIntake.setText(intake.getIntake());
                        ddProgrammeStructureIntake.setEnabled(false);
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the category dropdown. A saved category id is restored only after a completed
     * pre-registration.
     */
    private void bindProgramCategory() {
        try {
            MaterialTextView ddProgrammeCategory = rootView.findViewById(R.id.tvProgrammeCategoryDD);
            if (moduleResponse.getProgramcategory() != null) {
                List<Programcategory> list = moduleResponse.getProgramcategory();
                final ArrayList<GeneralListItemModel> modelArrayList = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    modelArrayList.add(new GeneralListItemModel(i, list.get(i).getName()));
                }
                setDropdownOnClickListener("Programme Category", ddProgrammeCategory, modelArrayList, true, false);
            }

            // Registered before the restore at the end of this method, so restoring a saved
            // category also clears the sub category and programme and rebinds both.
            ddProgrammeCategory.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    MaterialTextView ddProgrammeSubCategory = rootView.findViewById(R.id.tvProgrammeSubCategoryDD);
                    MaterialTextView ddProgrammeType = rootView.findViewById(R.id.tvProgrammeTypeDD);
                    // Clearing the sub category fires its own watcher, which binds the programme
                    // once more before the explicit rebinds below.
                    ddProgrammeSubCategory.setText("");
                    ddProgrammeType.setText("");
                    bindProgramSubCategory();
                    bindProgram();
                }
            });

            // Setting value from DB
            if (activity.isCompletedPreRegistration() && moduleResponse.getDbaData() != null && moduleResponse.getProgramcategory() != null) {
                DBAData item = moduleResponse.getDbaData().get(0);
                String programmeCategoryId = item.getProgramCategoryId() + "";
                if (programmeCategoryId.length() > 0) {
                    for (Programcategory item1 : moduleResponse.getProgramcategory()) {
                        if (item1.getId().equalsIgnoreCase(programmeCategoryId)) {
                            ddProgrammeCategory.setText(item1.getName());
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
     * Returns the category whose name matches the shown text ignoring case, or null.
     */
    private Programcategory getProgramCategory() {
        try {
            MaterialTextView ddProgrammeCategory = rootView.findViewById(R.id.tvProgrammeCategoryDD);
            String value = ddProgrammeCategory.getText().toString();
            if (moduleResponse.getProgramcategory() != null) {
                List<Programcategory> list = moduleResponse.getProgramcategory();
                for (int i = 0; i < list.size(); i++) {
                    if (value.equalsIgnoreCase(list.get(i).getName())) {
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
     * Rebuilds the sub category dropdown filtered by the current category, then restores a saved
     * sub category by id.
     */
    private void bindProgramSubCategory() {
        try {
            MaterialTextView ddProgrammeSubCategory = rootView.findViewById(R.id.tvProgrammeSubCategoryDD);
            Programcategory programcategory = getProgramCategory();
            String programCategoryId = (programcategory != null) ? programcategory.getId() : "";

            if (moduleResponse.getDnpsubprogramcategory() != null) {
                List<Dnpsubprogramcategory> list = moduleResponse.getDnpsubprogramcategory();
                final ArrayList<GeneralListItemModel> modelArrayList = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    // With no category selected, every sub category is offered. Otherwise only
                    // those whose data id equals the category id exactly are offered, and this
                    // check is case-sensitive, unlike the name lookups. The index is the position
                    // in the full list.
                    if (programCategoryId.equals("")) {
                        modelArrayList.add(new GeneralListItemModel(i, list.get(i).getName()));
                    } else {
                        if (list.get(i).getDataId().equals(programCategoryId)) {
                            modelArrayList.add(new GeneralListItemModel(i, list.get(i).getName()));
                        }
                    }
                }
                setDropdownOnClickListener("Programme Sub Category", ddProgrammeSubCategory, modelArrayList, true, false);
            }

            ddProgrammeSubCategory.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    bindProgram();
                }
            });

            // Setting value from DB
            if (activity.isCompletedPreRegistration() && moduleResponse.getDbaData() != null && moduleResponse.getDnpsubprogramcategory() != null) {
                DBAData item = moduleResponse.getDbaData().get(0);
                String programSubCategoryId = item.getProgramSubCategoryId() + "";
                if (programSubCategoryId.length() > 0) {
                    for (Dnpsubprogramcategory item1 : moduleResponse.getDnpsubprogramcategory()) {
                        if (item1.getId().equalsIgnoreCase(programSubCategoryId)) {
                            ddProgrammeSubCategory.setText(item1.getName());
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private Dnpsubprogramcategory getProgramSubCategory() {
        try {
            MaterialTextView ddProgrammeSubCategory = rootView.findViewById(R.id.tvProgrammeSubCategoryDD);
            String value = ddProgrammeSubCategory.getText().toString();
            if (moduleResponse.getDnpsubprogramcategory() != null) {
                List<Dnpsubprogramcategory> list = moduleResponse.getDnpsubprogramcategory();
                for (int i = 0; i < list.size(); i++) {
                    if (value.equalsIgnoreCase(list.get(i).getName())) {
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
     * Rebuilds the programme dropdown from the articulation programmes, narrowed by learning mode,
     * category and sub category.
     */
    private void bindProgram() {
        try {
            MaterialTextView ddProgramme = rootView.findViewById(R.id.tvProgrammeTypeDD);
            Reglearningmode reglearningmode = getSelectedLearningMode();
            Programcategory programcategory = getProgramCategory();
            Dnpsubprogramcategory dnpsubprogramcategory = getProgramSubCategory();

            // Each filter id comes from the text currently shown in its dropdown, and is "" when
            // that text matches nothing.
            String learningModeId = (reglearningmode != null) ? reglearningmode.getId() : "";
            String programCategoryId = (programcategory != null) ? programcategory.getId() : "";
            String programSubCategoryId = (dnpsubprogramcategory != null) ? dnpsubprogramcategory.getId() : "";

            if (articulationProgramResponse != null && articulationProgramResponse.getProgramDDL() != null) {
                List<ArticulationProgram> list = articulationProgramResponse.getProgramDDL();
                final ArrayList<GeneralListItemModel> modelArrayList = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    // Each entry is added and then removed again if it fails a filter, and the
                    // else-if chain removes it at most once. An empty filter id turns that filter
                    // off. An item keeps its index in the full list: with three programmes where
                    // the middle one has another learning mode, the dropdown holds indices 0 and
                    // 2.
                    modelArrayList.add(new GeneralListItemModel(i, list.get(i).getProgram()));
                    // Drop the entry again if it fails any of the selected filters
                    if (!learningModeId.equals("") && !list.get(i).getLearningModeId().equals(learningModeId)) {
                        modelArrayList.remove(modelArrayList.size() - 1);
                    } else if (!programCategoryId.equals("") && !list.get(i).getProgramCategoryId().equals(programCategoryId)) {
                        modelArrayList.remove(modelArrayList.size() - 1);
                    } else if (!programSubCategoryId.equals("") && !list.get(i).getProgramSubCategoryId().equals(programSubCategoryId)) {
                        modelArrayList.remove(modelArrayList.size() - 1);
                    }
                }
                setDropdownOnClickListener("Programme", ddProgramme, modelArrayList, true, false);
            }

            ddProgramme.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Year and campus are cleared so no value from the previous programme stays.
                    // The programme id is "" when the text matches no programme.
                    try {
                        MaterialTextView ddYearOfProgramme = rootView.findViewById(R.id.tvYearOfProgrammeDD);
                        MaterialTextView ddCampus = rootView.findViewById(R.id.tvCampusDD);
                        ddYearOfProgramme.setText("");
                        ddCampus.setText("");
                        ArticulationProgram articulationProgram = getProgram();
                        String programId = "";
                        if (articulationProgram != null) {
                            programId = articulationProgram.getProgramId();
                        }
                        activity.getProgramChangeValues(programId);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            // Setting value from DB
            if (activity.isCompletedPreRegistration() && moduleResponse.getDbaData() != null
                    && articulationProgramResponse != null && articulationProgramResponse.getProgramDDL() != null) {
                DBAData item = moduleResponse.getDbaData().get(0);
                // The programme watcher is already registered, so a restored programme also clears
                // year and campus and requests the programme change values.
                String programId = item.getProgramId() + "";
                if (programId.length() > 0) {
                    for (ArticulationProgram item1 : articulationProgramResponse.getProgramDDL()) {
                        if (item1.getProgramId().equalsIgnoreCase(programId)) {
                            ddProgramme.setText(item1.getProgram());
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
     * Looks up the programme by shown name ignoring case. The first match wins, and null is
     * returned when nothing matches.
     */
    private ArticulationProgram getProgram() {
        try {
            MaterialTextView ddProgramme = rootView.findViewById(R.id.tvProgrammeTypeDD);
            String value = ddProgramme.getText().toString();
            if (articulationProgramResponse != null && articulationProgramResponse.getProgramDDL() != null) {
                List<ArticulationProgram> list = articulationProgramResponse.getProgramDDL();
                for (int i = 0; i < list.size(); i++) {
                    if (value.equalsIgnoreCase(list.get(i).getProgram())) {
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
     * Fills the year dropdown from the programme change response and restores a saved year.
     */
    private void bindYearOfProgram() {
        try {
            MaterialTextView ddYearOfProgramme = rootView.findViewById(R.id.tvYearOfProgrammeDD);
            if (programChangeResponse != null && programChangeResponse.getYearOfProgramDDL() != null) {
                List<YearOfProgram> list = programChangeResponse.getYearOfProgramDDL();
                final ArrayList<GeneralListItemModel> modelArrayList = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    modelArrayList.add(new GeneralListItemModel(i, list.get(i).getYearOfProgram()));
                }
                setDropdownOnClickListener("Year of Programme", ddYearOfProgramme, modelArrayList, true, false);
            }

            // Setting pre-registration value from DB
            if (moduleResponse.getStudentInfo() != null
                    && programChangeResponse != null && programChangeResponse.getYearOfProgramDDL() != null) {
                // Student info is applied first and DBA data after it, so after a completed
                // pre-registration the DBA year wins. Both are matched on the year text, not an
                // id, and restyle the field instead of disabling it.
                StudentInfo item = moduleResponse.getStudentInfo().get(0);
                String yearOfProgram = item.getYearOfProgram() + "";
                if (yearOfProgram.length() > 0) {
                    for (YearOfProgram item1 : programChangeResponse.getYearOfProgramDDL()) {
                        if (item1.getYearOfProgram().equalsIgnoreCase(yearOfProgram)) {
                            ddYearOfProgramme.setText(item1.getYearOfProgram());
                            ddYearOfProgramme.setBackgroundResource(R.drawable.edit_text_spinner_background);
                            ddYearOfProgramme.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                            break;
                        }
                    }
                }
            }

            // Setting value from DB
            if (activity.isCompletedPreRegistration() && moduleResponse.getDbaData() != null
                    && programChangeResponse != null && programChangeResponse.getYearOfProgramDDL() != null) {
                DBAData item = moduleResponse.getDbaData().get(0);
                String yearOfProgram = item.getYearOfProgram() + "";
                if (yearOfProgram.length() > 0) {
                    for (YearOfProgram item1 : programChangeResponse.getYearOfProgramDDL()) {
                        if (item1.getYearOfProgram().equalsIgnoreCase(yearOfProgram)) {
                            ddYearOfProgramme.setText(item1.getYearOfProgram());
                            ddYearOfProgramme.setBackgroundResource(R.drawable.edit_text_spinner_background);
                            ddYearOfProgramme.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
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
     * Returns the year whose text matches the shown value ignoring case, or null.
     */
    private YearOfProgram getYearOfProgram() {
        try {
            MaterialTextView ddYearOfProgramme = rootView.findViewById(R.id.tvYearOfProgrammeDD);
            String value = ddYearOfProgramme.getText().toString();
            if (programChangeResponse != null && programChangeResponse.getYearOfProgramDDL() != null) {
                List<YearOfProgram> list = programChangeResponse.getYearOfProgramDDL();
                for (int i = 0; i < list.size(); i++) {
                    if (value.equalsIgnoreCase(list.get(i).getYearOfProgram())) {
                        return list.get(i);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
