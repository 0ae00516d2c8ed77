package com.pelratec.mancosa.ui.registrations.Articulation;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import androidx.fragment.app.Fragment;

import com.google.android.material.textview.MaterialTextView;
import com.pelratec.mancosa.R;
import com.pelratec.mancosa.models.Atriculation.get.Articulation.AssessmentIntake;
import com.pelratec.mancosa.models.Atriculation.get.Articulation.AtriculationModuleGetResponse;
import com.pelratec.mancosa.models.Atriculation.get.Articulation.Dnpsubprogramcategory;
import com.pelratec.mancosa.models.Atriculation.get.Articulation.Programcategory;
import com.pelratec.mancosa.models.Atriculation.get.Articulation.Reglearningmode;
import com.pelratec.mancosa.models.Atriculation.get.IntakeChange.ArticulationProgram;
import com.pelratec.mancosa.models.Atriculation.get.IntakeChange.ArticulationProgramResponse;
import com.pelratec.mancosa.models.Atriculation.get.ProgramChange.ProgramChangeResponse;
import com.pelratec.mancosa.models.Atriculation.get.ProgramChange.YearOfProgram;
import com.pelratec.mancosa.models.GeneralListItemModel;
import com.pelratec.mancosa.ui.registrations.MainRegistrationActivity;
import java.util.ArrayList;
import java.util.List;

/**
 * Fragment for an articulation registration request. It binds a chain of dropdowns: intake,
 * structure intake, category, sub-category, programme and year. Each choice exists only as the
 * text in its view and is turned back into a model by a case-insensitive name match, so names must
 * be unique within each list.
 */
public class ArticulationRegistrationRequestFragment extends Fragment {

    private View rootView;

    private MainRegistrationActivity activity;

    private AtriculationModuleGetResponse moduleResponse;
    private ArticulationProgramResponse articulationProgramResponse;
    private ProgramChangeResponse programChangeResponse;

    /**
     * Binds New Intake, presets it from student info and, after a completed pre-registration, sets
     * and locks it. Any exception skips the remaining steps and is only printed.
     */
    private void bindNewIntake() {
        try {
            final MaterialTextView materialTextView = rootView.findViewById(R.id.tvNewIntakeDD);
            if (moduleResponse.getAssessmentIntake() != null) {
                List<AssessmentIntake> intakes = moduleResponse.getAssessmentIntake();
                ArrayList<GeneralListItemModel> items = new ArrayList<>();
                for (int i = 0; i < intakes.size(); i++) {
                    items.add(new GeneralListItemModel(i, intakes.get(i).getIntake()));
                }
                setDropdownOnClickListener("New Intake", materialTextView, items, false, false);

                // This watcher is registered before the default and saved intakes are written
                // below. Those setText calls therefore also run it and request the programme list
                // for the restored intake.
                materialTextView.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        try {
                            // The structure intake is rebound first, because it copies the newly
                            // chosen intake and locks itself.
                            bindProgrammeStructureIntake(materialTextView.getText().toString());
                            AssessmentIntake intake = getAssessmentIntake();
                            // An intake text that matches no entry sends an empty intake id.
                            String intakeId = intake != null ? intake.getIntakeId() : "";
                            // StudentInfo must have at least one entry. An empty list throws here,
                            // the exception is printed and no programme list is requested. The
                            // literal text "null" counts as a missing id.
                            String oldIntakeProgramId = moduleResponse.getStudentInfo() != null
                                    && moduleResponse.getStudentInfo().get(0).getOldIntakeProgramId() != null
                                    && !moduleResponse.getStudentInfo().get(0).getOldIntakeProgramId().equalsIgnoreCase("null")
                                    ? moduleResponse.getStudentInfo().get(0).getOldIntakeProgramId() : "";
                            activity.getProgramDDLValues(oldIntakeProgramId, intakeId);
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }
                });
            }
            if (moduleResponse.getStudentInfo() != null && moduleResponse.getAssessmentIntake() != null) {
                // Appending "" turns a null id into the text "null", so the length check only
                // skips an empty id.
                String intakeId = moduleResponse.getStudentInfo().get(0).getIntakeId() + "";
                if (intakeId.length() > 0) {
                    for (AssessmentIntake intake : moduleResponse.getAssessmentIntake()) {
                        if (intake.getIntakeId().equalsIgnoreCase(intakeId)) {
                            materialTextView.setText(intake.getIntake());
                            break;
                        }
                    }
                }
            }
            // This runs after the student-info default, so a completed pre-registration wins. Its
            // intake text is written as stored, without checking it against the intake list, and
            // the field is locked.
            if (activity.isCompletedPreRegistration() && moduleResponse.getArticulatData() != null && moduleResponse.getAssessmentIntake() != null) {
                String intakeId = moduleResponse.getArticulatData().get(0).getIntake() + "";
                if (intakeId.length() > 0) {
                    materialTextView.setText(intakeId);
                    materialTextView.setEnabled(false);
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Returns the first intake whose name equals the dropdown text, ignoring case. It returns null
     * when nothing matches, when the list is null, or when the lookup throws. With duplicate names
     * the first one wins.
     */
    private AssessmentIntake getAssessmentIntake() {
        try {
            String intake = ((MaterialTextView) rootView.findViewById(R.id.tvNewIntakeDD)).getText().toString();
            if (moduleResponse.getAssessmentIntake() != null) {
                List<AssessmentIntake> intakes = moduleResponse.getAssessmentIntake();
                for (int i = 0; i < intakes.size(); i++) {
                    if (intake.equalsIgnoreCase(intakes.get(i).getIntake())) {
                        return intakes.get(i);
                    }
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return null;
    }

    /**
     * Binds the structure intake. Later steps override earlier ones: student info, then the saved
     * pre-registration, then the intake passed in.
     */
    private void bindProgrammeStructureIntake(String selectedIntake) {
        try {
            final MaterialTextView materialTextView = rootView.findViewById(R.id.tvProgrammeStructureIntakeDD);
            if (moduleResponse.getAssessmentIntake() != null) {
                List<AssessmentIntake> intakes = moduleResponse.getAssessmentIntake();
                ArrayList<GeneralListItemModel> items = new ArrayList<>();
                for (int i = 0; i < intakes.size(); i++) {
                    items.add(new GeneralListItemModel(i, intakes.get(i).getIntake()));
                }
                setDropdownOnClickListener("Program Structure Intake", materialTextView, items, false, false);
            }
            if (moduleResponse.getStudentInfo() != null && moduleResponse.getAssessmentIntake() != null) {
                String structureIntakeId = moduleResponse.getStudentInfo().get(0).getStructureIntake() + "";
                if (structureIntakeId.length() > 0) {
                    for (AssessmentIntake intake : moduleResponse.getAssessmentIntake()) {
                        if (intake.getIntakeId().equalsIgnoreCase(structureIntakeId)) {
                            materialTextView.setText(intake.getIntake());
                            materialTextView.setEnabled(false);
                            break;
                        }
                    }
                }
            }
            if (activity.isCompletedPreRegistration() && moduleResponse.getArticulatData() != null && moduleResponse.getAssessmentIntake() != null) {
                String structureIntake = moduleResponse.getArticulatData().get(0).getStrctureIntake() + "";
                if (structureIntake.length() > 0) {
                    materialTextView.setText(structureIntake);
                    materialTextView.setEnabled(false);
                }
            }
            // The intake chosen in New Intake overrides both earlier values, but only when it
            // names a listed intake. The field is locked as soon as any of the three steps finds a
            // match.
            if (selectedIntake != null && !selectedIntake.equals("") && !selectedIntake.equalsIgnoreCase("null")) {
                for (AssessmentIntake intake : moduleResponse.getAssessmentIntake()) {
                    if (intake.getIntake().equalsIgnoreCase(selectedIntake)) {
                        materialTextView.setText(intake.getIntake());
                        materialTextView.setEnabled(false);
                        break;
                    }
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Binds Programme Category. A change resets and refilters the dependent dropdowns.
     */
    private void bindProgramCategory() {
        try {
            final MaterialTextView materialTextView = rootView.findViewById(R.id.tvProgrammeCategoryDD);
            if (moduleResponse.getProgramcategory() != null) {
                List<Programcategory> programCategories = moduleResponse.getProgramcategory();
                ArrayList<GeneralListItemModel> items = new ArrayList<>();
                for (int i = 0; i < programCategories.size(); i++) {
                    items.add(new GeneralListItemModel(i, programCategories.get(i).getName()));
                }
                setDropdownOnClickListener("Programme Category", materialTextView, items, true, false);
            }
            materialTextView.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Sub-category and programme are cleared so no choice from the old category
                    // survives. Clearing them also fires any watchers already on those views.
                    MaterialTextView subCategory = rootView.findViewById(R.id.tvProgrammeSubCategoryDD);
                    MaterialTextView type = rootView.findViewById(R.id.tvProgrammeTypeDD);
                    subCategory.setText("");
                    type.setText("");
                    bindProgramSubCategory();
                    bindProgram();
                }
            });
            // Restoring the saved category by id fires the watcher above, which clears and rebinds
            // sub-category and programme.
            if (activity.isCompletedPreRegistration() && moduleResponse.getArticulatData() != null && moduleResponse.getProgramcategory() != null) {
                String programCategoryId = moduleResponse.getArticulatData().get(0).getProgramCategoryId() + "";
                if (programCategoryId.length() > 0) {
                    for (Programcategory programCategory : moduleResponse.getProgramcategory()) {
                        if (programCategory.getId().equalsIgnoreCase(programCategoryId)) {
                            materialTextView.setText(programCategory.getName());
                            break;
                        }
                    }
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Same lookup as getAssessmentIntake, matching category names.
     */
    private Programcategory getProgramCategory() {
        try {
            String programCategory = ((MaterialTextView) rootView.findViewById(R.id.tvProgrammeCategoryDD)).getText().toString();
            if (moduleResponse.getProgramcategory() != null) {
                List<Programcategory> programCategories = moduleResponse.getProgramcategory();
                for (int i = 0; i < programCategories.size(); i++) {
                    if (programCategory.equalsIgnoreCase(programCategories.get(i).getName())) {
                        return programCategories.get(i);
                    }
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return null;
    }

    /**
     * Lists the sub-categories whose data id equals the chosen category's id.
     */
    private void bindProgramSubCategory() {
        try {
            final MaterialTextView materialTextView = rootView.findViewById(R.id.tvProgrammeSubCategoryDD);
            Programcategory category = getProgramCategory();
            String categoryId = category != null ? category.getId() : "";
            if (moduleResponse.getDnpsubprogramcategory() != null) {
                List<Dnpsubprogramcategory> programSubCategories = moduleResponse.getDnpsubprogramcategory();
                ArrayList<GeneralListItemModel> items = new ArrayList<>();
                // Item ids keep the index in the full sub-category list, not in the filtered one.
                // Sub-categories [A(data 1), B(data 2), C(data 1)] with category 1 give (0, A) and
                // (2, C). With no category chosen, all are listed.
                for (int i = 0; i < programSubCategories.size(); i++) {
                    if (categoryId.equals("")) {
                        items.add(new GeneralListItemModel(i, programSubCategories.get(i).getName()));
                    } else if (programSubCategories.get(i).getDataId().equals(categoryId)) {
                        items.add(new GeneralListItemModel(i, programSubCategories.get(i).getName()));
                    }
                }
                setDropdownOnClickListener("Programme Sub Category", materialTextView, items, true, false);
            }
            // This method runs on every category change. Each run adds one more watcher to the
            // same view, and TextView keeps the earlier ones, so one sub-category change calls
            // bindProgram once per run so far.
            materialTextView.addTextChangedListener(new TextWatcher() {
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
            if (activity.isCompletedPreRegistration() && moduleResponse.getArticulatData() != null && moduleResponse.getDnpsubprogramcategory() != null) {
                String programSubCategoryId = moduleResponse.getArticulatData().get(0).getProgramSubCategoryId() + "";
                if (programSubCategoryId.length() > 0) {
                    for (Dnpsubprogramcategory subProgramCategory : moduleResponse.getDnpsubprogramcategory()) {
                        if (subProgramCategory.getId().equalsIgnoreCase(programSubCategoryId)) {
                            materialTextView.setText(subProgramCategory.getName());
                            break;
                        }
                    }
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Same name lookup, for sub-categories.
     */
    private Dnpsubprogramcategory getProgramSubCategory() {
        try {
            String programSubCategory = ((MaterialTextView) rootView.findViewById(R.id.tvProgrammeSubCategoryDD)).getText().toString();
            if (moduleResponse.getDnpsubprogramcategory() != null) {
                List<Dnpsubprogramcategory> programSubCategories = moduleResponse.getDnpsubprogramcategory();
                for (int i = 0; i < programSubCategories.size(); i++) {
                    if (programSubCategory.equalsIgnoreCase(programSubCategories.get(i).getName())) {
                        return programSubCategories.get(i);
                    }
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return null;
    }

    /**
     * Lists programmes matching the chosen learning mode, category and sub-category.
     */
    private void bindProgram() {
        try {
            final MaterialTextView materialTextView = rootView.findViewById(R.id.tvProgrammeTypeDD);
            Reglearningmode learningModel = getSelectedLearningMode();
            Programcategory programCategory = getProgramCategory();
            Dnpsubprogramcategory subProgramCategory = getProgramSubCategory();
            String learningModeId = learningModel != null ? learningModel.getId() : "";
            String programCategoryId = programCategory != null ? programCategory.getId() : "";
            String programSubCategoryId = subProgramCategory != null ? subProgramCategory.getId() : "";
            if (articulationProgramResponse != null && articulationProgramResponse.getProgramDDL() != null) {
                List<ArticulationProgram> programs = articulationProgramResponse.getProgramDDL();
                ArrayList<GeneralListItemModel> items = new ArrayList<>();
                // Each programme is added and then removed again unless it passes all three
                // filters. An empty filter id lets every value through, and filter ids are
                // compared case-sensitively. The index i is kept, so item ids point into the full
                // list: with [P0, P1, P2] and only P1 failing, the items are (0, P0) and (2, P2).
                for (int i = 0; i < programs.size(); i++) {
                    items.add(new GeneralListItemModel(i, programs.get(i).getProgram()));
                    if (learningModeId.equals("") || programs.get(i).getLearningModeId().equals(learningModeId)) {
                        if (programCategoryId.equals("") || programs.get(i).getProgramCategoryId().equals(programCategoryId)) {
                            if (programSubCategoryId.equals("") || programs.get(i).getProgramSubCategoryId().equals(programSubCategoryId)) {
                            } else {
                                items.remove(items.size() - 1);
                            }
                        } else {
                            items.remove(items.size() - 1);
                        }
                    } else {
                        items.remove(items.size() - 1);
                    }
                }
                setDropdownOnClickListener("Programme", materialTextView, items, true, false);
            }
            // bindProgram runs after every category or sub-category change, and each run adds
            // another watcher here. One programme change can therefore request the
            // programme-change values several times.
            materialTextView.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    try {
                        MaterialTextView tvYearOfToProgram = rootView.findViewById(R.id.tvYearOfProgrammeDD);
                        MaterialTextView campus = rootView.findViewById(R.id.tvCampusDD);
                        // Year and campus depend on the programme, so they are cleared before new
                        // values are fetched. An unmatched programme sends an empty id.
                        tvYearOfToProgram.setText("");
                        campus.setText("");
                        ArticulationProgram program = getProgram();
                        String programId = program != null ? program.getProgramId() : "";
                        activity.getProgramChangeValues(programId);
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }
            });
            if (activity.isCompletedPreRegistration() && moduleResponse.getArticulatData() != null && articulationProgramResponse != null && articulationProgramResponse.getProgramDDL() != null) {
                String programId = moduleResponse.getArticulatData().get(0).getProgramId() + "";
                if (programId.length() > 0) {
                    for (ArticulationProgram program : articulationProgramResponse.getProgramDDL()) {
                        if (program.getProgramId().equalsIgnoreCase(programId)) {
                            materialTextView.setText(program.getProgram());
                            break;
                        }
                    }
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Same name lookup, for programmes.
     */
    private ArticulationProgram getProgram() {
        try {
            String program = ((MaterialTextView) rootView.findViewById(R.id.tvProgrammeTypeDD)).getText().toString();
            if (articulationProgramResponse != null && articulationProgramResponse.getProgramDDL() != null) {
                List<ArticulationProgram> programs = articulationProgramResponse.getProgramDDL();
                for (int i = 0; i < programs.size(); i++) {
                    if (program.equalsIgnoreCase(programs.get(i).getProgram())) {
                        return programs.get(i);
                    }
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return null;
    }

    /**
     * Presets the year from student info, then from a completed pre-registration. Both need the
     * year list to be loaded already.
     */
    private void bindYearOfProgram() {

        try {
            final MaterialTextView materialTextView = rootView.findViewById(R.id.tvYearOfProgrammeDD);

            if (programChangeResponse != null && programChangeResponse.getYearOfProgramDDL() != null) {
                List<YearOfProgram> programs = programChangeResponse.getYearOfProgramDDL();
                ArrayList<GeneralListItemModel> items = new ArrayList<>();
                for (int i = 0; i < programs.size(); i++) {
                    items.add(new GeneralListItemModel(i, programs.get(i).getYearOfProgram()));
                }
                setDropdownOnClickListener("Year of Programme", materialTextView, items, true, false);
            }

            if (moduleResponse.getStudentInfo() != null && programChangeResponse != null && programChangeResponse.getYearOfProgramDDL() != null) {
                String yearOfProgram = moduleResponse.getStudentInfo().get(0).getYearOfProgram() + "";
                if (yearOfProgram.length() > 0) {
                    for (YearOfProgram program : programChangeResponse.getYearOfProgramDDL()) {
                        // The match is made on the year text, not on an id. The view stays
                        // enabled; only its background is swapped and its compound drawables
                        // removed.
                        if (program.getYearOfProgram().equalsIgnoreCase(yearOfProgram)) {
                            materialTextView.setText(program.getYearOfProgram());

                            materialTextView.setBackgroundResource(R.drawable.edit_text_spinner_background);

                            materialTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                            break;
                        }
                    }
                }
            }

            // This runs after the student-info match, so the saved pre-registration year takes
            // precedence.
            if (activity.isCompletedPreRegistration() && moduleResponse.getArticulatData() != null && programChangeResponse != null && programChangeResponse.getYearOfProgramDDL() != null) {
                String yearOfProgram = moduleResponse.getArticulatData().get(0).getYearOfProgram() + "";
                if (yearOfProgram.length() > 0) {
                    for (YearOfProgram program : programChangeResponse.getYearOfProgramDDL()) {
                        if (program.getYearOfProgram().equalsIgnoreCase(yearOfProgram)) {
                            materialTextView.setText(program.getYearOfProgram());

                            materialTextView.setBackgroundResource(R.drawable.edit_text_spinner_background);

                            materialTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                            break;
                        }
                    }
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Same name lookup, for the year of programme.
     */
    private YearOfProgram getYearOfProgram() {
        try {
            String yearOfProgram = ((MaterialTextView) rootView.findViewById(R.id.tvYearOfProgrammeDD)).getText().toString();
            if (programChangeResponse != null && programChangeResponse.getYearOfProgramDDL() != null) {
                List<YearOfProgram> program = programChangeResponse.getYearOfProgramDDL();
                for (int i = 0; i < program.size(); i++) {
                    if (yearOfProgram.equalsIgnoreCase(program.get(i).getYearOfProgram())) {
                        return program.get(i);
                    }
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return null;
    }

}
