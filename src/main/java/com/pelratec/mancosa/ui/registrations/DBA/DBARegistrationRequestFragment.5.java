package com.pelratec.mancosa.ui.registrations.DBA;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.textview.MaterialTextView;
import com.pelratec.mancosa.R;
import com.pelratec.mancosa.constants.ContentType;
import com.pelratec.mancosa.models.DBA.get.DBA.DBAData;
import com.pelratec.mancosa.models.DBA.get.DBA.DBAModuleGetResponse;
import com.pelratec.mancosa.models.DBA.get.DBA.ExampModule;
import com.pelratec.mancosa.models.DBA.get.DBA.MaxNoofYear;
import com.pelratec.mancosa.models.DBA.get.DBA.SrStudentInfo;
import com.pelratec.mancosa.models.DBA.get.ProgramChange.ProgramChangeResponse;
import com.pelratec.mancosa.models.DBA.get.ProgramChange.RegistrationRequestsExemption;
import com.pelratec.mancosa.models.GeneralListItemModel;
import com.pelratec.mancosa.ui.UiUtility;
import com.pelratec.mancosa.ui.application.MainApplication;
import com.pelratec.mancosa.ui.utility.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Binds and reads the years of work and managerial experience fields, the reason for applying,
 * the RPL and bursary switches, and the module exemption request rows.
 */
public class DBARegistrationRequestFragment extends Fragment {

    private View rootView;
    private Context context;
    private DBARegistrationActivity activity;
    private DBAModuleGetResponse moduleResponse;
    private ProgramChangeResponse programChangeResponse;
    private EditText etRIReason;

    /**
     * Fills the work-experience dropdown from the first maximum-years entry and attaches the
     * cross-check with managerial experience. It then shows the stored value of the first student
     * info entry.
     */
    private void bindYearsOfWorkExperience() {
        try {
            MaterialTextView tvYearsOfWorkExperienceDD = rootView.findViewById(R.id.tvYearsOfWorkExperienceDD);

            if (moduleResponse.getMaxNoofYear() != null) {
                List<MaxNoofYear> listMaxNoofYear = moduleResponse.getMaxNoofYear();

                ArrayList<GeneralListItemModel> maxNoofYear = new ArrayList<>();
                if (listMaxNoofYear != null && listMaxNoofYear.size() > 0) {
                    // A non-numeric maximum throws here. The outer catch then skips the click
                    // listener, the watcher and the prefill below.
                    int maxNoofYears = Integer.parseInt(listMaxNoofYear.get(0).getMaxNoofYear());
                    // This builds entries 0 through the maximum. A maximum of "3" gives 4 entries:
                    // Less Than Year, 1 Year, 2 Years, 3 Years. The id equals the year count.
                    for (int i = 0; i < maxNoofYears + 1; i = i + 1) {
                        if (i == 0) {
                            maxNoofYear.add(new GeneralListItemModel(i, "Less Than Year"));
                        } else if (i == 1) {
                            maxNoofYear.add(new GeneralListItemModel(i, i + " Year"));
                        } else {
                            maxNoofYear.add(new GeneralListItemModel(i, i + " Years"));
                        }
                    }
                }

                tvYearsOfWorkExperienceDD.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            materialTextView1 = (MaterialTextView) v;
                            UiUtility.selectGeneralListMenuItem(context, materialTextView1, maxNoofYear);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            // The watcher is attached before the stored value is written below, so the prefill
            // also runs the work/managerial comparison.
            tvYearsOfWorkExperienceDD.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    checkExperienceCondition();
                }
            });

            if (moduleResponse.getSrStudentInfo() != null) {
                SrStudentInfo srStudentInfo = moduleResponse.getSrStudentInfo().get(0);

                String yearsOfWorkExperience = srStudentInfo.getYearsOfWorkExperience();
                if (yearsOfWorkExperience != null && yearsOfWorkExperience.length() > 0) {
                    int yearsOfWorkExperienceInt = Integer.parseInt(yearsOfWorkExperience);

                    if (yearsOfWorkExperienceInt == 0) {
                        tvYearsOfWorkExperienceDD.setText("Less Than Year");
                    } else if (yearsOfWorkExperienceInt == 1) {
                        tvYearsOfWorkExperienceDD.setText(yearsOfWorkExperienceInt + " Year");
                    } else {
                        tvYearsOfWorkExperienceDD.setText(yearsOfWorkExperienceInt + " Years");
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String getYearsOfWorkExperience() {
        try {
            MaterialTextView tvYearsOfWorkExperienceDD = rootView.findViewById(R.id.tvYearsOfWorkExperienceDD);

            String yearsOfWorkExperience = tvYearsOfWorkExperienceDD.getText().toString();
            // This maps the label back to a number, e.g. "Less Than Year" gives "0" and "5 Years"
            // gives "5".
            if (yearsOfWorkExperience.equalsIgnoreCase("Less Than Year")) {
                return "0";
            } else {
                return yearsOfWorkExperience.split(" ")[0];
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Keeps managerial experience from exceeding work experience. On a conflict it shows a dialog
     * and clears both fields.
     */
    private void checkExperienceCondition() {
        try {
            MaterialTextView tvYearsOfWorkExperienceDD = rootView.findViewById(R.id.tvYearsOfWorkExperienceDD);
            MaterialTextView tvYearsOfManagerialExperienceDD = rootView.findViewById(R.id.tvYearsOfManagerialExperienceDD);

            String workExperience = tvYearsOfWorkExperienceDD.getText().toString();
            String managericalExperience = tvYearsOfManagerialExperienceDD.getText().toString();

            // The check runs only once both fields hold a value and managerial is not "No
            // Experience". "No Experience" never conflicts with any work value.
            if (!workExperience.equals("") && !managericalExperience.equals("") && !managericalExperience.equals("No Experience")) {

                if (workExperience.equalsIgnoreCase("less than year")) {
                    if (!managericalExperience.equalsIgnoreCase("less than year")) {
                        Utils.showDialogWithOkButton(activity, "ManagericalExperience always less than WorkExperience.", false, null);
                        // Clearing the field fires this same check again from both watchers. Empty
                        // text fails the first guard, so it does not recurse.
                        tvYearsOfWorkExperienceDD.setText("");
                        tvYearsOfManagerialExperienceDD.setText("");
                    }
                } else {
                    // Digits are kept and everything else becomes spaces, so "3 Years" parses as
                    // 3. "Less Than Year" has no digits, so trim leaves an empty string and
                    // parseInt throws. The catch then swallows it, and that pair is left as is
                    // with no dialog.
                    int workExp = Integer.parseInt(workExperience.replaceAll("[^\\d]", " ").trim());
                    int maxExp = Integer.parseInt(managericalExperience.replaceAll("[^\\d]", " ").trim());
                    // Equal values are accepted. Only managerial strictly greater than work is
                    // rejected, and then both fields are cleared.
                    if (maxExp > workExp) {
                        Utils.showDialogWithOkButton(activity, "ManagericalExperience always less than WorkExperience.", false, null);
                        tvYearsOfWorkExperienceDD.setText("");
                        tvYearsOfManagerialExperienceDD.setText("");
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does the same for managerial experience, but with the extra "No Experience" entry at the
     * front.
     */
    private void bindYearsOfManagericalExperience() {
        try {
            MaterialTextView tvYearsOfManagerialExperienceDD = rootView.findViewById(R.id.tvYearsOfManagerialExperienceDD);

            if (moduleResponse.getMaxNoofYear() != null) {
                List<MaxNoofYear> listMaxNoofYear = moduleResponse.getMaxNoofYear();

                ArrayList<GeneralListItemModel> maxNoofYear = new ArrayList<>();
                if (listMaxNoofYear != null && listMaxNoofYear.size() > 0) {
                    int maxNoofYears = Integer.parseInt(listMaxNoofYear.get(0).getMaxNoofYear());
                    // This bound is inclusive and one past the maximum, because two entries come
                    // before the numbered years. A maximum of "3" gives 5 entries: No Experience,
                    // Less Than Year, 1 Year, 2 Years, 3 Years. Each id is one more than the years
                    // shown.
                    for (int i = 0; i <= maxNoofYears + 1; i = i + 1) {
                        if (i == 0) {
                            maxNoofYear.add(new GeneralListItemModel(i, "No Experience"));
                        } else if (i == 1) {
                            maxNoofYear.add(new GeneralListItemModel(i, "Less Than Year"));
                        } else if (i == 2) {
                            maxNoofYear.add(new GeneralListItemModel(i, (i - 1) + " Year"));
                        } else {
                            maxNoofYear.add(new GeneralListItemModel(i, (i - 1) + " Years"));
                        }
                    }
                }

                tvYearsOfManagerialExperienceDD.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            materialTextView1 = (MaterialTextView) v;
                            UiUtility.selectGeneralListMenuItem(context, materialTextView1, maxNoofYear);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            tvYearsOfManagerialExperienceDD.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    checkExperienceCondition();
                }
            });

            if (moduleResponse.getSrStudentInfo() != null) {
                SrStudentInfo srStudentInfo = moduleResponse.getSrStudentInfo().get(0);

                // Concatenation turns a null value into the text "null". That passes the length
                // check, so parseInt throws and the outer catch ends the method.
                String yearsOfManageralExperience = "" + srStudentInfo.getManagerialExperience();
                if (yearsOfManageralExperience.length() > 0) {
                    int yearsOfManageralExperienceInt = Integer.parseInt(yearsOfManageralExperience);

                    // A stored 0 is shown as "Less Than Year", never "No Experience", because both
                    // read back as "0".
                    if (yearsOfManageralExperienceInt == 0) {
                        tvYearsOfManagerialExperienceDD.setText("Less Than Year");
                    } else if (yearsOfManageralExperienceInt == 1) {
                        tvYearsOfManagerialExperienceDD.setText(yearsOfManageralExperienceInt + " Year");
                    } else {
                        tvYearsOfManagerialExperienceDD.setText(yearsOfManageralExperienceInt + " Years");
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String getYearsOfManagericalExperience() {
        try {
            MaterialTextView tvYearsOfManagerialExperienceDD = rootView.findViewById(R.id.tvYearsOfManagerialExperienceDD);

            String yearsOfManagerialExperience = tvYearsOfManagerialExperienceDD.getText().toString();
            // "No Experience" and "Less Than Year" both return "0", so the two choices cannot be
            // told apart from the result.
            if (yearsOfManagerialExperience.equalsIgnoreCase("Less Than Year") || yearsOfManagerialExperience.equalsIgnoreCase("No Experience")) {
                return "0";
            } else {
                // The first word is the count, e.g. "2 Years" gives "2". Empty text gives "", and
                // so does any exception.
                return yearsOfManagerialExperience.split(" ")[0];
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Sets up the reason field, and fills it only after pre-registration is completed and DBA data
     * is present.
     */
    private void bindReasonForApplying() {
        try {
            etRIReason = (EditText) rootView.findViewById(R.id.tvReason);
            Utils.editTextOnTouchFocusable(context, etRIReason);
            Utils.etTextChangeListenerNew(etRIReason);

            if (activity.isCompletedPreRegistration() && moduleResponse.getDbaData() != null) {
                DBAData dbaData = moduleResponse.getDbaData().get(0);

                String reasonForApplication = dbaData.getReasonForApplication();
                // Both a real null and the literal text "null" are skipped, so the field is never
                // filled with the word "null".
                if (reasonForApplication != null && !reasonForApplication.equalsIgnoreCase("null")) {
                    etRIReason.setText(reasonForApplication);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets up the three switches, and fills them from the first DBA data entry once
     * pre-registration is completed.
     */
    private void bindRPLAndBursaryDetails() {
        try {
            SwitchCompat swBursaryRegistration = rootView.findViewById(R.id.switchBursaryRegistration);
            SwitchCompat swRPLRegistration = rootView.findViewById(R.id.switchRPLRegistration);
            SwitchCompat switchNDPApplication = rootView.findViewById(R.id.switchNDPApplication);

            // The listener is set before the stored values are applied, so a saved "Y" turns the
            // switch on and also runs bindPaymentOfFee.
            swBursaryRegistration.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    bindPaymentOfFee();
                }
            });

            if (activity.isCompletedPreRegistration() && moduleResponse.getDbaData() != null) {
                DBAData dbaData = moduleResponse.getDbaData().get(0);

                String rplRegistration = "" + dbaData.getIsRPLRegistration();
                String riApplication = "" + dbaData.getIsRPLRegistration();
                String BursaryRegistration = "" + dbaData.getIsBursaryApplication();

                // The match is case-insensitive on "Y" or "YES". A null value becomes "null" and
                // leaves the switch off.
                if (rplRegistration.equalsIgnoreCase("Y") || rplRegistration.equalsIgnoreCase("YES")) {
                    swRPLRegistration.setChecked(true);
                }
                if (riApplication.equalsIgnoreCase("Y") || riApplication.equalsIgnoreCase("YES")) {
                    switchNDPApplication.setChecked(true);
                }
                if (BursaryRegistration.equalsIgnoreCase("Y") || BursaryRegistration.equalsIgnoreCase("YES")) {
                    swBursaryRegistration.setChecked(true);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds one removable row for each saved exemption module. The add button appends empty rows.
     */
    private void bindAddModuleExemptionRequest() {
        try {
            LinearLayout linearAddModuleExemptionRequest = rootView.findViewById(R.id.linearAddModuleExemptionRequest);
            ImageView imageViewAddModuleExemptionRequestRowStudent = rootView.findViewById(R.id.imageViewAddModuleExemptionRequestRowStudent);

            if (moduleResponse.getExampModuleList() != null && moduleResponse.getExampModuleList().size() > 0) {
                for (ExampModule model : moduleResponse.getExampModuleList()) {
                    addModuleExemptionRequest(linearAddModuleExemptionRequest, true, model);
                }
            }

            imageViewAddModuleExemptionRequestRowStudent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addModuleExemptionRequest(linearAddModuleExemptionRequest, true, null);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds one exemption row, wires its dropdowns, viewers and upload buttons, and fills it from
     * the model when one is given.
     */
    private void addModuleExemptionRequest(final LinearLayout linearAddModuleExemptionRequest, boolean addRemoveButton, final ExampModule model) {
        try {
            final View rowView = getLayoutInflater().inflate(R.layout.dba_module_exemption_request, null);
            // The tag records the kind of row on the view itself, so the rows can be recognised
            // among the layout's children.
            rowView.setTag(R.id.viewType, "MODULE_EXEMPTION_REQUEST");

            final TextView tvModuleRowNumber = rowView.findViewById(R.id.tvModuleRowNumber);
            final ImageView imageViewRemoveModuleRow = rowView.findViewById(R.id.imageViewRemoveModuleRow);
            final MaterialTextView tvModuleInProgrammeApplyingDD = rowView.findViewById(R.id.tvModuleInProgrammeApplyingDD);
            final MaterialTextView tvModuleNQFLevelDD = rowView.findViewById(R.id.tvModuleNQFLevelDD);
            final MaterialTextView tvCourseCompletedDD = rowView.findViewById(R.id.tvCourseCompletedDD);
            final LinearLayout llCourseCompleted = rowView.findViewById(R.id.llCourseCompleted);
            final MaterialTextView tvYearCompletedDD = rowView.findViewById(R.id.tvYearCompletedDD);
            final EditText etInstitution = rowView.findViewById(R.id.etInstitution);
            final EditText etProgramme = rowView.findViewById(R.id.etProgramme);
            final EditText etModule = rowView.findViewById(R.id.etModule);
            final EditText etPercentageMarksObtained = rowView.findViewById(R.id.etPercentageMarksObtained);

            final MaterialTextView tvCompletionCertificate = rowView.findViewById(R.id.tvCompletionCertificate);
            final MaterialTextView tvTranscriptCertificate = rowView.findViewById(R.id.tvTranscriptCertificate);

            final ImageView ivCompletionCertificate = rowView.findViewById(R.id.ivCompletionCertificate);
            final ImageView ivTranscriptCertificate = rowView.findViewById(R.id.ivTranscriptCertificate);

            Utils.editTextOnTouchFocusable(context, etInstitution);
            Utils.etTextChangeListenerNew(etInstitution);
            Utils.editTextOnTouchFocusable(context, etProgramme);
            Utils.etTextChangeListenerNew(etProgramme);
            Utils.editTextOnTouchFocusable(context, etModule);
            Utils.etTextChangeListenerNew(etModule);
            Utils.editTextOnTouchFocusable(context, etPercentageMarksObtained);
            Utils.etTextChangeListenerModulePercentage(activity, etPercentageMarksObtained);

            // The number is taken before addView, so the first row is "Row 1". Removed rows are
            // not renumbered. With rows 1, 2 and 3, removing 2 and adding one gives a second "Row
            // 3".
            int rowNumber = linearAddModuleExemptionRequest.getChildCount() + 1;

            tvModuleRowNumber.setText("Row " + rowNumber);
            imageViewRemoveModuleRow.setVisibility(View.GONE);
            llCourseCompleted.setVisibility(View.GONE);

            bindModuleInProgrammeApplying(tvModuleInProgrammeApplyingDD, rowNumber);
            bindModuleNQFLevel(tvModuleNQFLevelDD);
            bindCourseCompleted(tvCourseCompletedDD, llCourseCompleted);

            if (addRemoveButton) {
                imageViewRemoveModuleRow.setVisibility(View.VISIBLE);
                imageViewRemoveModuleRow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        linearAddModuleExemptionRequest.removeView(rowView);
                    }
                });
            }

            linearAddModuleExemptionRequest.addView(rowView);

            // The saved values are written after the row is added and the module watcher is
            // attached. Setting the module name here therefore runs the duplicate-module check.
            if (model != null) {
                etInstitution.setText(model.getClearedFromInstitution());
                etProgramme.setText(model.getClearedProgram());
                etModule.setText(model.getClearedModule());
                etPercentageMarksObtained.setText("" + model.getMarksObtainedInModule());

                tvModuleInProgrammeApplyingDD.setText(model.getProgramModuleName());
                tvModuleNQFLevelDD.setText(model.getNQFLevel());
                if (model.getIsCourseCompleted().equalsIgnoreCase("y")) {
                    tvCourseCompletedDD.setText("Yes");
                } else {
                    tvCourseCompletedDD.setText("No");
                }
                tvYearCompletedDD.setText("" + model.getYearModuleCleared());

                String uploadDocumentOriginalName = model.getUploadDocumentOriginalName();
                String trascriptCertificateOriginalName = model.getTrascriptCertificateOriginalName();

                if (uploadDocumentOriginalName != null && !uploadDocumentOriginalName.equals("") && !uploadDocumentOriginalName.equalsIgnoreCase(null)) {
                    tvCompletionCertificate.setVisibility(View.VISIBLE);
                    tvCompletionCertificate.setText(model.getUploadDocumentOriginalName());
                }

                if (trascriptCertificateOriginalName != null && !trascriptCertificateOriginalName.equals("") && !trascriptCertificateOriginalName.equalsIgnoreCase(null)) {
                    tvTranscriptCertificate.setVisibility(View.VISIBLE);
                    tvTranscriptCertificate.setText(model.getTrascriptCertificateOriginalName());
                }
            }

            tvCompletionCertificate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // A row built from saved data opens the file from the model's path. A new
                        // row looks the file up locally by the name on screen.
                        if (model != null) {
                            activity.showOtherMediaFile(model.getFilePath(), model.getUploadDocumentOriginalName());
                        } else {
                            String fileName = tvCompletionCertificate.getText().toString();
                            String ext = ContentType.getContentType(fileName);

                            String folderPath = "";
                            File folder = activity.getFilesDir();
                            // Image files are looked for in the SMISPics folder under the app
                            // files directory, and other files at its root. If no file is found,
                            // viewMedia receives an empty path.
                            if (ContentType.isImageType(ext)) {
                                folder = new File(context.getFilesDir() + "" + File.separator + "SMISPics");
                            }

                            File f = new File(folder, fileName);
                            if (f.exists()) {
                                folderPath = f.getPath();
                            }

                            activity.viewMedia(folderPath, "Complete Certificate");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            tvTranscriptCertificate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (model != null) {
                            activity.showOtherMediaFile(model.getTrascriptCertificateFilePath(), model.getTrascriptCertificateOriginalName());
                        } else {
                            String fileName = tvTranscriptCertificate.getText().toString();
                            String ext = ContentType.getContentType(fileName);

                            String folderPath = "";
                            File folder = activity.getFilesDir();
                            if (ContentType.isImageType(ext)) {
                                folder = new File(context.getFilesDir() + "" + File.separator + "SMISPics");
                            }

                            File f = new File(folder, fileName);
                            if (f.exists()) {
                                folderPath = f.getPath();
                            }

                            activity.viewMedia(folderPath, "Transcript Certificate");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            ivCompletionCertificate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // An upload needs the module ID of the chosen module, so nothing is
                        // uploaded until a module in the programme is selected.
                        RegistrationRequestsExemption moduleInProgrammeApplying = getModuleInProgrammeApplying(tvModuleInProgrammeApplyingDD);
                        if (moduleInProgrammeApplying != null) {
                            sendOtherDocumentData(ivCompletionCertificate, tvCompletionCertificate, "Completion", moduleInProgrammeApplying.getModuleID());
                        } else {
                            MainApplication.showShortToast(context, "Please select Module..");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            ivTranscriptCertificate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        RegistrationRequestsExemption moduleInProgrammeApplying = getModuleInProgrammeApplying(tvModuleInProgrammeApplyingDD);
                        // Without a matched module this does nothing, while the completion upload
                        // shows a toast instead.
                        if (moduleInProgrammeApplying != null) {
                            sendOtherDocumentData(ivTranscriptCertificate, tvTranscriptCertificate, "Transcript", moduleInProgrammeApplying.getModuleID());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void sendOtherDocumentData(ImageView imageView, MaterialTextView materialTextView, String uploadType, String slectedCategoryID) {
        try {

            activity.selectAndUploadOtherAttachment(imageView, materialTextView, uploadType, slectedCategoryID);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the module dropdown from the exemptions list and clears any choice that another row
     * already uses. If there is no response or list, nothing is set up.
     */
    private void bindModuleInProgrammeApplying(final MaterialTextView tvModuleInProgrammeApplyingDD, final int modulerowNumber) {
        try {
            if (programChangeResponse != null && programChangeResponse.getExemptionsDDL() != null) {
                List<RegistrationRequestsExemption> listModuleInProgrammeApplying = programChangeResponse.getExemptionsDDL();

                ArrayList<GeneralListItemModel> modules = new ArrayList<>();
                // The list position is used as the id, so ids follow the order of the exemptions
                // list.
                for (int i = 0; i < listModuleInProgrammeApplying.size(); i++) {
                    modules.add(new GeneralListItemModel(i, listModuleInProgrammeApplying.get(i).getModuleName()));
                }

                setDropdownOnClickListener("Module In Programme Applying", tvModuleInProgrammeApplyingDD, modules, true, false);

                tvModuleInProgrammeApplyingDD.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        try {
                            String txtModule = tvModuleInProgrammeApplyingDD.getText().toString();

                            // Clearing after a duplicate fires this watcher again with empty text,
                            // which this guard skips.
                            if (txtModule != null && !txtModule.equalsIgnoreCase(null) && !txtModule.equals("")) {
                                // The row number is passed so the module can be checked against
                                // the other rows.
                                if (isAlreadyExistsModule(txtModule, modulerowNumber)) {
                                    Utils.showDialogWithOkButton(activity, "Module already existed.", false, null);
                                    tvModuleInProgrammeApplyingDD.setText("");
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This holds the most recently clicked experience dropdown. Both experience click listeners
     * write to it.
     */
    MaterialTextView materialTextView1 = null;
}
