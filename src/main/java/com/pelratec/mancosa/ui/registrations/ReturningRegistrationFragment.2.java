package com.pelratec.mancosa.ui.registrations;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import com.google.android.material.textview.MaterialTextView;
import com.pelratec.mancosa.R;
import com.pelratec.mancosa.constants.NumberUtil;
import com.pelratec.mancosa.jsonParser.JsonObjectBuilder;
import com.pelratec.mancosa.models.GeneralListItemModel;
import com.pelratec.mancosa.models.ReturningRegWithCarrying.get.CitizenShip;
import com.pelratec.mancosa.models.ReturningRegWithCarrying.get.NewStudentIntake;
import com.pelratec.mancosa.models.ReturningRegWithCarrying.get.NewYear;
import com.pelratec.mancosa.models.ReturningRegWithCarrying.get.RegCampu;
import com.pelratec.mancosa.models.ReturningRegWithCarrying.get.RegMethodofTeaching;
import com.pelratec.mancosa.models.ReturningRegWithCarrying.get.RegProgram;
import com.pelratec.mancosa.models.ReturningRegWithCarrying.get.RetRegModuleGetResponse;
import com.pelratec.mancosa.models.ReturningRegWithCarrying.get.ReturningDatum;
import com.pelratec.mancosa.models.ReturningRegWithCarrying.get.StudentInfo;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONObject;

/**
 * Returning-student registration form. Dropdowns are filled from moduleResponse, and selections
 * are read back by matching the displayed text to list entries.
 */
public class ReturningRegistrationFragment extends Fragment {

    private View rootView;
    private MainRegistrationActivity activity;
    private RetRegModuleGetResponse moduleResponse;

    /**
     * Binds the intake dropdown in three steps: student info, then next intake, then
     * pre-registration. Each later step overwrites the text set by an earlier one.
     */
    private void bindNewStudentIntakeDetails() {
        try {
            // Get the current year
            int currentYear = Calendar.getInstance().get(Calendar.YEAR);

            MaterialTextView tvNewStudentIntakeDD = rootView.findViewById(R.id.tvNewStudentIntakeDD);
            if (moduleResponse.getNewStudentIntake() != null) {
                List<NewStudentIntake> menuItems = moduleResponse.getNewStudentIntake();
                ArrayList<GeneralListItemModel> items = new ArrayList<>();
                for (int i = 0; i < menuItems.size(); i++) {
                    String mIntake = menuItems.get(i).getIntake();
                    boolean isAddIntake = true;

                    // Filter to include only intakes from the current year onwards
                    try {
                        int year;
                        // The year is taken from the last space-separated word of the intake name.
                        // With a current year of 2024, "January 2023" is dropped, "January 2025"
                        // is kept, and a name whose last word does not give a positive number is
                        // also kept.
                        String[] mApplications = mIntake.split(" ");
                        String mApplication = mApplications[mApplications.length - 1];
                        year = NumberUtil.convertToint(mApplication, -1);

                        if (year > 0 && year < currentYear)
                            isAddIntake = false;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (isAddIntake)
                        items.add(new GeneralListItemModel(i, mIntake));
                }
                setDropdownOnClickListener("New Student Intake", tvNewStudentIntakeDD, items, false, false);
            }

            //Student Info Bind
            if (moduleResponse.getStudentInfo() != null && moduleResponse.getNewStudentIntake() != null) {
                // Concatenating with "" turns a null id into the text "null", so the length check
                // passes and the loop finds no match. get(0) on an empty list throws, and the
                // outer catch then skips every bind after this point.
                String selectedIntakeId = "" + moduleResponse.getStudentInfo().get(0).getNewIntakeId();
                if (selectedIntakeId.length() > 0) {
                    for (NewStudentIntake intake : moduleResponse.getNewStudentIntake()) {
                        if (intake.getIntakeId().equalsIgnoreCase(selectedIntakeId)) {
                            String intakeName = intake.getIntake();
                            tvNewStudentIntakeDD.setText(intakeName);
                            break;
                        }
                    }
                }
            }

            //Next Intake Bind
            if (moduleResponse != null && moduleResponse.getStudentInfo() != null && moduleResponse.getStudentInfo().size() > 0) {
                String selectedIntakeId = moduleResponse.getStudentInfo().get(0).getNextIntakeId();
                if (selectedIntakeId.length() > 0) {
                    for (NewStudentIntake intake : moduleResponse.getNewStudentIntake()) {
                        if (intake.getIntakeId().equalsIgnoreCase(selectedIntakeId)) {
                            String intakeName = intake.getIntake();
                            tvNewStudentIntakeDD.setText(intakeName);

                            // Once a next intake is assigned, the intake dropdown is locked and
                            // dimmed so the student cannot change it.
                            setEnabled(tvNewStudentIntakeDD, false);
                            break;
                        }
                    }
                }
            }

            //Pre Reg Data Bind
            if (activity.isCompletedPreRegistration()) {
                if (moduleResponse.getReturningData() != null && moduleResponse.getNewStudentIntake() != null) {
                    String selectedIntakeId = "" + moduleResponse.getReturningData().get(0).getNewIntakeId();
                    if (selectedIntakeId.length() > 0) {
                        for (NewStudentIntake intake : moduleResponse.getNewStudentIntake()) {
                            if (intake.getIntakeId().equalsIgnoreCase(selectedIntakeId)) {
                                String intakeName = intake.getIntake();
                                tvNewStudentIntakeDD.setText(intakeName);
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
     * Alpha is reset to full first so that re-enabling restores normal opacity. Disabled fields
     * are drawn at 0.7.
     */
    private void setEnabled(MaterialTextView view, boolean isEnabled) {
        view.setEnabled(isEnabled);

        view.setAlpha(1.0f);

        if (!isEnabled)
            view.setAlpha(0.7f);
    }

    /**
     * The selection is recovered by matching the shown text against intake names, ignoring case.
     * The first of any duplicate names wins, and null is returned when nothing matches or lookup
     * fails.
     */
    private NewStudentIntake getSelectedNewStudentIntakeDetails() {
        try {
            MaterialTextView tvNewStudentIntakeDD = rootView.findViewById(R.id.tvNewStudentIntakeDD);
            String selectedValue = tvNewStudentIntakeDD.getText().toString();
            if (moduleResponse.getNewStudentIntake() != null) {
                List<NewStudentIntake> menuItems = moduleResponse.getNewStudentIntake();
                for (int i = 0; i < menuItems.size(); i++) {
                    String name = menuItems.get(i).getIntake();
                    if (selectedValue.equalsIgnoreCase(name))
                        return menuItems.get(i);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private void bindProgram() {
        try {
            MaterialTextView tvProgramDD = rootView.findViewById(R.id.tvProgramDD);

            if (moduleResponse.getAllowProgramChange() != null) {
                // The program list is offered only when the first AllowProgramChange entry equals
                // 1. Otherwise this method attaches no dropdown, though the current program text
                // is still bound below.
                if (moduleResponse.getAllowProgramChange() != null && moduleResponse.getAllowProgramChange().size() > 0 && moduleResponse.getAllowProgramChange().get(0).getAllowProgramChange() == 1) {
                    List<RegProgram> menuItems = moduleResponse.getRegProgram();
                    ArrayList<GeneralListItemModel> items = new ArrayList<>();
                    for (int i = 0; i < menuItems.size(); i++) {
                        // Each item carries JSON holding the intake program id, the program code,
                        // and the whole RegProgram serialized as a string under "mainObject".
                        JSONObject object = new JSONObject();
                        String jsonString = JsonObjectBuilder.getStringForJson(menuItems.get(i));
                        object.put("id", menuItems.get(i).getIntakeProgramId());
                        object.put("code", menuItems.get(i).getProgramCode());
                        object.put("mainObject", jsonString);

                        items.add(new GeneralListItemModel(i, menuItems.get(i).getProgram(), object.toString()));
                    }
                    setDropdownOnClickListener("Change Program", tvProgramDD, items, true, false);
                }
            }

            // Pre-registration data takes priority. Because of the else-if, student info is used
            // only when pre-registration is not complete or its data is missing.
            if (activity.isCompletedPreRegistration() && moduleResponse.getReturningData() != null && moduleResponse.getRegProgram() != null) {
                String selectedProgram = "" + moduleResponse.getReturningData().get(0).getNewIntakeProgramId();
                if (selectedProgram.length() > 0) {
                    for (RegProgram program : moduleResponse.getRegProgram()) {
                        String mCurrentProgram = program.getIntakeProgramId();
                        if (mCurrentProgram.equalsIgnoreCase(selectedProgram)) {
                            tvProgramDD.setText(program.getProgram());
                            // The tag under R.id.ObjectId holds the intake program id of the bound
                            // program.
                            tvProgramDD.setTag(R.id.ObjectId, selectedProgram);
                            break;
                        }
                    }
                }
            } else if (moduleResponse.getStudentInfo() != null && moduleResponse.getRegProgram() != null) {
                String selectedProgram = "" + moduleResponse.getStudentInfo().get(0).getIntakeProgramId();
                if (selectedProgram.length() > 0) {
                    for (RegProgram program : moduleResponse.getRegProgram()) {
                        String mCurrentProgram = program.getIntakeProgramId();
                        if (mCurrentProgram.equalsIgnoreCase(selectedProgram)) {
                            tvProgramDD.setText(program.getProgram());
                            tvProgramDD.setTag(R.id.ObjectId, selectedProgram);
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
     * Modules are requested only when year, intake and program all resolve to non-missing values.
     * The raw NewYear value is passed, not the "Year " label.
     */
    private void setConditionToChangeProgram() {
        String selectedYear = "";
        NewYear mNewYear = getSelectedYearOfProgram();
        if (mNewYear != null)
            selectedYear = mNewYear.getYear();

        String intakeId = "";
        NewStudentIntake mNewStudentIntake = getSelectedNewStudentIntakeDetails();
        if (mNewStudentIntake != null)
            intakeId = mNewStudentIntake.getIntakeId();

        String selectedProgramId = "";
        RegProgram mRegProgram = getSelectedProgram();
        if (mRegProgram != null)
            selectedProgramId = mRegProgram.getIntakeProgramId();

        if (!isaNull(selectedYear) && !isaNull(intakeId) && !isaNull(selectedProgramId))
            activity.getRetRegistrationModules(intakeId, selectedYear, selectedProgramId);
    }

    /**
     * Treats null, empty, and the literal text "null" in any case as missing. The literal case
     * matters because "" + null produces "null".
     */
    public boolean isaNull(String parameter) {
        if (parameter == null || parameter.length() < 1 || parameter.equalsIgnoreCase("null")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Resolves the selected program by its shown name, ignoring case. Returns null when there is
     * no match.
     */
    private RegProgram getSelectedProgram() {
        try {
            MaterialTextView tvProgramDD = rootView.findViewById(R.id.tvProgramDD);
            if (moduleResponse.getRegProgram() != null) {
                List<RegProgram> menuItems = moduleResponse.getRegProgram();
                String selectedValue = tvProgramDD.getText().toString();
                for (int i = 0; i < menuItems.size(); i++) {
                    String name = menuItems.get(i).getProgram();
                    if (selectedValue.equalsIgnoreCase(name))
                        return menuItems.get(i);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private void bindYearOfProgram() {
        try {
            // Fills the year dropdown, then binds and locks the year from student info and
            // pre-registration data, in that order.
            MaterialTextView tvYearofProgramDD = rootView.findViewById(R.id.tvYearofProgramDD);
            if (moduleResponse.getNewYear() != null) {
                List<NewYear> menuItems = moduleResponse.getNewYear();
                ArrayList<GeneralListItemModel> items = new ArrayList<>();
                for (int i = 0; i < menuItems.size(); i++) {
                    String year = menuItems.get(i).getYear();
                    // Values are shown with a "Year " prefix unless they already contain "year" in
                    // any case. For example, "2" becomes "Year 2" and "Year 3" stays as it is.
                    if (!year.toLowerCase().contains("year"))
                        year = "Year " + year;
                    items.add(new GeneralListItemModel(i, year));
                }
                setDropdownOnClickListener("Year of Program", tvYearofProgramDD, items, true, false);
            }

            //Student Info Bind
            if (moduleResponse.getStudentInfo() != null && moduleResponse.getNewYear() != null) {
                String selectedYearOfProgram = "" + moduleResponse.getStudentInfo().get(0).getNewYear();
                if (selectedYearOfProgram.length() > 0) {
                    for (NewYear yearOfProgram : moduleResponse.getNewYear()) {
                        String mCurrentProgram = yearOfProgram.getYear();
                        if (mCurrentProgram.equalsIgnoreCase(selectedYearOfProgram)) {
                            if (mCurrentProgram.toLowerCase().contains("year"))
                                tvYearofProgramDD.setText(mCurrentProgram);
                            else
                                tvYearofProgramDD.setText("Year " + mCurrentProgram);

                            // Plain setEnabled is used here, so the locked year field is not
                            // dimmed the way setEnabled(MaterialTextView, boolean) dims a field.
                            tvYearofProgramDD.setEnabled(false);
                            break;
                        }
                    }
                }
            }

            //Pre Reg Data Bind
            if (activity.isCompletedPreRegistration()) {
                if (moduleResponse.getReturningData() != null && moduleResponse.getNewYear() != null) {
                    String selectedYearOfProgram = "" + moduleResponse.getReturningData().get(0).getNewYearOfProgram();
                    if (selectedYearOfProgram.length() > 0) {
                        for (NewYear yearOfProgram : moduleResponse.getNewYear()) {
                            String mCurrentProgram = yearOfProgram.getYear();
                            if (mCurrentProgram.equalsIgnoreCase(selectedYearOfProgram)) {
                                if (mCurrentProgram.toLowerCase().contains("year"))
                                    tvYearofProgramDD.setText(mCurrentProgram);
                                else
                                    tvYearofProgramDD.setText("Year " + mCurrentProgram);

                                tvYearofProgramDD.setEnabled(false);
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
     * Resolves the selected year of program from the dropdown text. Returns null when there is no
     * match.
     */
    private NewYear getSelectedYearOfProgram() {
        try {
            MaterialTextView tvYearofProgramDD = rootView.findViewById(R.id.tvYearofProgramDD);
            String selectedValue = tvYearofProgramDD.getText().toString();
            if (moduleResponse.getNewYear() != null) {
                List<NewYear> menuItems = moduleResponse.getNewYear();
                for (int i = 0; i < menuItems.size(); i++) {
                    String name = menuItems.get(i).getYear();

                    // The word "year" is stripped from both the shown text and each list value, so
                    // the label "Year 2" matches the raw value "2". Stripping the shown text again
                    // on later iterations leaves it unchanged.
                    if (selectedValue.toLowerCase().contains("year"))
                        selectedValue = selectedValue.toLowerCase().replace("year", "").trim();

                    if (name.toLowerCase().contains("year"))
                        name = name.toLowerCase().replace("year", "").trim();

                    if (selectedValue.equalsIgnoreCase(name))
                        return menuItems.get(i);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Fills the campus dropdown, then binds the current campus from student info and
     * pre-registration data, in that order.
     */
    private void bindCampus() {
        try {
            MaterialTextView tvCampusDD = rootView.findViewById(R.id.tvCampusDD);
            if (moduleResponse.getNewYear() != null) {
                List<RegCampu> menuItems = moduleResponse.getRegCampus();
                ArrayList<GeneralListItemModel> items = new ArrayList<>();
                for (int i = 0; i < menuItems.size(); i++) {
                    items.add(new GeneralListItemModel(i, menuItems.get(i).getCampusName()));
                }
                setDropdownOnClickListener("Campus", tvCampusDD, items, true, false);
            }

            //Student Info Bind
            if (moduleResponse.getStudentInfo() != null && moduleResponse.getRegCampus() != null) {
                // Student info matches the campus by name, while pre-registration data below
                // matches by campus id.
                String selectedCampus = "" + moduleResponse.getStudentInfo().get(0).getCampusName();
                if (selectedCampus.length() > 0) {
                    for (RegCampu mCampus : moduleResponse.getRegCampus()) {
                        String mCurrentCampus = mCampus.getCampusName();
                        if (mCurrentCampus.equalsIgnoreCase(selectedCampus)) {
                            tvCampusDD.setText(mCampus.getCampusName());
                            break;
                        }
                    }
                }
            }

            //Pre-Reg Data Bind
            if (activity.isCompletedPreRegistration()) {
                if (moduleResponse.getReturningData() != null && moduleResponse.getRegCampus() != null) {
                    String selectedCampus = "" + moduleResponse.getReturningData().get(0).getNewCampusId();
                    if (selectedCampus.length() > 0) {
                        for (RegCampu mCampus : moduleResponse.getRegCampus()) {
                            String mCurrentCampus = mCampus.getCampusId();
                            if (mCurrentCampus.equalsIgnoreCase(selectedCampus)) {
                                tvCampusDD.setText(mCampus.getCampusName());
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
     * Resolves the selected campus by its shown name, ignoring case. Returns null when there is no
     * match.
     */
    private RegCampu getSelectedCampus() {
        try {
            MaterialTextView tvCampusDD = rootView.findViewById(R.id.tvCampusDD);
            String selectedValue = tvCampusDD.getText().toString();
            if (moduleResponse.getNewYear() != null) {
                List<RegCampu> menuItems = moduleResponse.getRegCampus();
                for (int i = 0; i < menuItems.size(); i++) {
                    String name = menuItems.get(i).getCampusName();
                    if (selectedValue.equalsIgnoreCase(name))
                        return menuItems.get(i);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Fills the citizenship dropdown, then binds the current value from student info and
     * pre-registration data, in that order.
     */
    private void bindCitizenshipData() {
        try {
            MaterialTextView tvCitizenshipDD = rootView.findViewById(R.id.tvCitizenshipDD);
            if (moduleResponse.getNewYear() != null) {
                List<CitizenShip> menuItems = moduleResponse.getCitizenShip();
                ArrayList<GeneralListItemModel> items = new ArrayList<>();
                for (int i = 0; i < menuItems.size(); i++) {
                    items.add(new GeneralListItemModel(i, menuItems.get(i).getCommonData()));
                }
                setDropdownOnClickListener("Citizenship", tvCitizenshipDD, items, true, false);
            }

            //Student Info Bind
            if (moduleResponse.getStudentInfo() != null && moduleResponse.getCitizenShip() != null) {
                // Citizenship is matched by its CommonDataId, and the matching CommonData text is
                // what gets shown.
                String selectedCampus = "" + moduleResponse.getStudentInfo().get(0).getCitezenshipId();
                if (selectedCampus.length() > 0) {
                    for (CitizenShip mCitizenShip : moduleResponse.getCitizenShip()) {
                        String mCurrentCitizenSip = mCitizenShip.getCommonDataId();
                        if (mCurrentCitizenSip.equalsIgnoreCase(selectedCampus)) {
                            tvCitizenshipDD.setText(mCitizenShip.getCommonData());
                            break;
                        }
                    }
                }
            }

            //Pre-Reg Data Bind
            if (activity.isCompletedPreRegistration()) {
                if (moduleResponse.getReturningData() != null && moduleResponse.getCitizenShip() != null) {
                    String selectedCitizenship = "" + moduleResponse.getReturningData().get(0).getCitezenship();
                    if (selectedCitizenship.length() > 0) {
                        for (CitizenShip mCitizenship : moduleResponse.getCitizenShip()) {
                            String mCurrentCampus = mCitizenship.getCommonDataId();
                            if (mCurrentCampus.equalsIgnoreCase(selectedCitizenship)) {
                                tvCitizenshipDD.setText(mCitizenship.getCommonData());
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
     * Resolves the selected citizenship by its shown text, ignoring case. Returns null when there
     * is no match.
     */
    private CitizenShip getCitizenshipData() {
        try {
            MaterialTextView tvCitizenshipDD = rootView.findViewById(R.id.tvCitizenshipDD);
            String selectedValue = tvCitizenshipDD.getText().toString();
            if (moduleResponse.getNewYear() != null) {
                List<CitizenShip> menuItems = moduleResponse.getCitizenShip();
                for (int i = 0; i < menuItems.size(); i++) {
                    String name = menuItems.get(i).getCommonData();
                    if (selectedValue.equalsIgnoreCase(name))
                        return menuItems.get(i);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Sets the RPL, NDP and bursary switches from student info, returning data and
     * pre-registration data, then reacts to bursary changes.
     */
    private void bindRPLAndBursaryDetails() {
        try {
            SwitchCompat switchBursaryRegistration = rootView.findViewById(R.id.switchBursaryRegistration);
            SwitchCompat switchRPLRegistration = rootView.findViewById(R.id.switchRPLRegistration);
            SwitchCompat switchNDPApplication = rootView.findViewById(R.id.switchNDPApplication);

            LinearLayout linearRPLRegistration = rootView.findViewById(R.id.linearRPLRegistration);
            LinearLayout linearNDPApplication = rootView.findViewById(R.id.linearNDPApplication);
            // The RPL and NDP rows are always hidden here, but their switches are still set from
            // the data below.
            linearRPLRegistration.setVisibility(View.GONE);
            linearNDPApplication.setVisibility(View.GONE);

            //Student Info Bind
            if (moduleResponse.getStudentInfo() != null) {
                if (moduleResponse.getStudentInfo().size() > 0) {
                    StudentInfo rplReg = moduleResponse.getStudentInfo().get(0);

                    String selectedRPLReg = "" + rplReg.getIsRPLRegistration();
                    String selectedNDPApp = "" + rplReg.getIsRPLRegistration();
                    String selectedBursaryApp = "" + rplReg.getIsBursaryRegistration();
                    // A flag counts as on for "y" or "yes" in any case, and the bursary flag also
                    // for "1". Switches are only ever set to true here, so the passes below can
                    // add checks but never clear one set earlier.
                    if (selectedRPLReg.equalsIgnoreCase("y") || selectedRPLReg.equalsIgnoreCase("yes"))
                        switchRPLRegistration.setChecked(true);

                    if (selectedNDPApp.equalsIgnoreCase("y") || selectedNDPApp.equalsIgnoreCase("yes"))
                        switchNDPApplication.setChecked(true);

                    if (selectedBursaryApp.equalsIgnoreCase("y") || selectedBursaryApp.equalsIgnoreCase("yes") || selectedBursaryApp.equalsIgnoreCase("1"))
                        switchBursaryRegistration.setChecked(true);
                }
            }

            //Returning Data Bind
            if (moduleResponse.getReturningData() != null) {
                if (moduleResponse.getReturningData().size() > 0) {
                    ReturningDatum rplReg = moduleResponse.getReturningData().get(0);

                    String selectedRPLReg = "" + rplReg.getIsRPLRegistration();
                    String selectedNDPApp = "" + rplReg.getIsRPLRegistration();
                    String selectedBursaryApp = "" + rplReg.getIsBursaryApplication();
                    if (selectedRPLReg.equalsIgnoreCase("y") || selectedRPLReg.equalsIgnoreCase("yes"))
                        switchRPLRegistration.setChecked(true);

                    if (selectedNDPApp.equalsIgnoreCase("y") || selectedNDPApp.equalsIgnoreCase("yes"))
                        switchNDPApplication.setChecked(true);

                    if (selectedBursaryApp.equalsIgnoreCase("y") || selectedBursaryApp.equalsIgnoreCase("yes") || selectedBursaryApp.equalsIgnoreCase("1"))
                        switchBursaryRegistration.setChecked(true);
                }
            }

            //Pre Reg Bind
            if (activity.isCompletedPreRegistration()) {
                if (moduleResponse.getReturningData() != null) {
                    if (moduleResponse.getReturningData().size() > 0) {
                        ReturningDatum rplReg = moduleResponse.getReturningData().get(0);

                        String selectedRPLReg = "" + rplReg.getIsRPLRegistration();
                        String selectedNDPApp = "" + rplReg.getIsRPLRegistration();
                        String selectedBursaryApp = "" + rplReg.getIsBursaryApplication();
                        if (selectedRPLReg.equalsIgnoreCase("y") || selectedRPLReg.equalsIgnoreCase("yes"))
                            switchRPLRegistration.setChecked(true);

                        if (selectedNDPApp.equalsIgnoreCase("y") || selectedNDPApp.equalsIgnoreCase("yes"))
                            switchNDPApplication.setChecked(true);

                        if (selectedBursaryApp.equalsIgnoreCase("y") || selectedBursaryApp.equalsIgnoreCase("yes") || selectedBursaryApp.equalsIgnoreCase("1"))
                            switchBursaryRegistration.setChecked(true);
                    }
                }
            }

            // This is applied once for the bound state before the listener is attached. The
            // setChecked calls above therefore do not reach the listener.
            setConditionToBursary();

            switchBursaryRegistration.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    setConditionToBursary();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Bursary changes currently only re-run the payment-of-fee conditions.
     */
    private void setConditionToBursary() {
        setConditionToPaymentOfFee();
    }

    /**
     * Resolves the selected method of teaching by its shown text, ignoring case. Returns null when
     * there is no match.
     */
    private RegMethodofTeaching getSelectedMethodOfTeaching() {
        try {
            MaterialTextView tvMethodofTeachingDD = rootView.findViewById(R.id.tvMethodofTeachingDD);
            String selectedValue = tvMethodofTeachingDD.getText().toString();
            if (moduleResponse.getRegMethodofTeaching() != null) {
                List<RegMethodofTeaching> menuItems = moduleResponse.getRegMethodofTeaching();
                for (int i = 0; i < menuItems.size(); i++) {
                    String name = menuItems.get(i).getMethodOfTeaching();
                    if (selectedValue.equalsIgnoreCase(name))
                        return menuItems.get(i);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
