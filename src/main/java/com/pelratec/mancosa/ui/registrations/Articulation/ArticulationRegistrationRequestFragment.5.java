package com.pelratec.mancosa.ui.registrations.Articulation;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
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
import com.pelratec.mancosa.models.Atriculation.get.Articulation.ArticulatDatum;
import com.pelratec.mancosa.models.Atriculation.get.Articulation.AtriculationModuleGetResponse;
import com.pelratec.mancosa.models.Atriculation.get.Articulation.ExampModule;
import com.pelratec.mancosa.models.Atriculation.get.Articulation.MaxNoofYear;
import com.pelratec.mancosa.models.Atriculation.get.ProgramChange.ProgramChangeResponse;
import com.pelratec.mancosa.models.Atriculation.get.ProgramChange.RegistrationRequestsExemption;
import com.pelratec.mancosa.models.GeneralListItemModel;
import com.pelratec.mancosa.ui.UiUtility;
import com.pelratec.mancosa.ui.application.MainApplication;
import com.pelratec.mancosa.ui.registrations.MainRegistrationActivity;
import com.pelratec.mancosa.ui.utility.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ArticulationRegistrationRequestFragment extends Fragment {

    /**
     * Holds the last dropdown clicked and is shared by both experience listeners.
     */
    MaterialTextView materialTextView1 = null;
    // == == == Intro ==  ==  ==
    private View rootView;
    private Context context;
    private MainRegistrationActivity activity;

    // === Articulation ===
    private AtriculationModuleGetResponse moduleResponse;
    // == EditText ==
    private EditText etRIReason;
    private ProgramChangeResponse programChangeResponse;

    private void bindYearsOfWorkExperience() {
        try {

            MaterialTextView tvYearsOfWorkExperience = rootView.findViewById(R.id.tvYearsOfWorkExperienceDD);
            if (moduleResponse.getMaxNoofYear() != null) {

                List<MaxNoofYear> maxNoofYears = moduleResponse.getMaxNoofYear();
                ArrayList<GeneralListItemModel> yearList = new ArrayList<>();
                if (maxNoofYears != null && maxNoofYears.size() > 0) {
                    // The first entry's value sets the upper bound. A non-numeric value throws,
                    // and the outer catch then skips the click listener, the watcher and the
                    // review binding. Example: a maximum of 5 gives six entries, "Less Than Year"
                    // for 0 and "1 Year" to "5 Years".
                    int year = Integer.parseInt(maxNoofYears.get(0).getMaxNoofYear());

                   /* Less than Year
                    1 Year
                    2 Years
                    3 Years
                    4 Years
                    5 Years*/
                    for (int i = 0; i < year + 1; i++) {
                        if (i == 0) {
                            yearList.add(new GeneralListItemModel(i, "Less Than Year"));
                        } else if (i == 1) {
                            yearList.add(new GeneralListItemModel(i, i + " Year"));
                        } else {
                            yearList.add(new GeneralListItemModel(i, i + " Years"));

                        }
                    }
                }

                // Registered only when a maximum list exists; with an empty list the dropdown
                // opens with no items.
                tvYearsOfWorkExperience.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        try {
                            materialTextView1 = (MaterialTextView) v;
                            UiUtility.selectGeneralListMenuItem(context, materialTextView1, yearList);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            // Attached even when no maximum is available, so review values set below are still
            // checked against the managerial field.
            tvYearsOfWorkExperience.addTextChangedListener(new TextWatcher() {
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

            // === bind data when review ===
            if (moduleResponse.getSrStudentInfo() != null) {
                // Only the first student-info entry is read. Concatenation turns a null into the
                // text "null", which parseInt rejects, and an empty list throws on get(0). Either
                // way the outer catch leaves the field blank.
                String yearOfWorkExperience = "" + moduleResponse.getSrStudentInfo().get(0).getYearsOfWorkExperience();

                if (yearOfWorkExperience.length() > 0) {

                    // These labels must match the dropdown labels exactly, because
                    // getYearsOfWorkExperience and checkExperienceCondition parse the displayed
                    // text back to a number. Setting the text here also fires the watcher added
                    // above.
                    int year = Integer.parseInt(yearOfWorkExperience);
                    if (year == 0) {
                        tvYearsOfWorkExperience.setText("Less Than Year");

                    } else if (year == 1) {
                        tvYearsOfWorkExperience.setText(year + " Year");

                    } else {
                        tvYearsOfWorkExperience.setText(year + " Years");

                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Turns the displayed label back into a year count: "Less Than Year" gives "0" and "3 Years"
     * gives "3". An empty field gives "", because splitting an empty string yields one empty
     * element. Any exception also yields "".
     */
    private String getYearsOfWorkExperience() {

        try {

            MaterialTextView tvYearsOfWorkExperienceDD = rootView.findViewById(R.id.tvYearsOfWorkExperienceDD);
            String yearOfWorkExperience = tvYearsOfWorkExperienceDD.getText().toString();
            if (yearOfWorkExperience.equalsIgnoreCase("Less Than Year")) {
                return "0";
            }
            String[] years = yearOfWorkExperience.split(" ");

            return years[0];

        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Runs from the text watchers of both experience fields. It does nothing until both have a
     * value. On a conflict it shows a dialog and clears both fields so the user picks again.
     */
    private void checkExperienceCondition() {

        try {

            MaterialTextView tvYearsOfWorkExperience = rootView.findViewById(R.id.tvYearsOfWorkExperienceDD);
            MaterialTextView tvYearsOfManagerialExperienceDD = rootView.findViewById(R.id.tvYearsOfManagerialExperienceDD);

            String YearsOfWorkExperience = tvYearsOfWorkExperience.getText().toString();
            String YearsOfManagerialExperience = tvYearsOfManagerialExperienceDD.getText().toString();

            // Clearing both fields after a rejection calls setText(""), which re-enters this
            // method through both text watchers. This early return on an empty field is what stops
            // that from looping. "No Experience" is never compared, so it is accepted with any
            // work experience.
            if (YearsOfWorkExperience.equals("") || YearsOfManagerialExperience.equals("") || YearsOfManagerialExperience.equals("No Experience")) {
                return;
            }

            // When work experience is under a year, the only managerial value allowed is also
            // under a year; "No Experience" already returned above.
            if (YearsOfWorkExperience.equalsIgnoreCase("less than year")) {

                if (!YearsOfManagerialExperience.equalsIgnoreCase("less than year")) {
                    // === ManagericalExperience always less than WorkExperience. ===
                    Utils.showDialogWithOkButton(
                            activity,
                            "ManagericalExperience always less than WorkExperience.",
                            false,
                            null);
                    tvYearsOfWorkExperience.setText("");
                    tvYearsOfManagerialExperienceDD.setText("");
                    return;
                }
                return;
            }

            // Non-digits become spaces and are trimmed, so "3 Years" gives "3" and "12 Years"
            // gives "12". A managerial "Less Than Year" becomes empty, so parseInt throws and the
            // catch below ends the check without a dialog. That value therefore passes against any
            // numeric work experience.
            YearsOfWorkExperience = YearsOfWorkExperience.replaceAll("[^\\d]", " ");
            YearsOfWorkExperience = YearsOfWorkExperience.trim();

            YearsOfManagerialExperience = YearsOfManagerialExperience.replaceAll("[^\\d]", " ");
            YearsOfManagerialExperience = YearsOfManagerialExperience.trim();

            int workYear = Integer.parseInt(YearsOfWorkExperience);
            int managerialYear = Integer.parseInt(YearsOfManagerialExperience);
            // Only strictly more managerial years is rejected; equal years, such as 4 and 4, pass.
            if (managerialYear > workYear) {
                // === ManagericalExperience always less than WorkExperience. ===
                Utils.showDialogWithOkButton(activity, "ManagericalExperience always less than WorkExperience.", false, null);
                tvYearsOfWorkExperience.setText("");
                tvYearsOfManagerialExperienceDD.setText("");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void bindYearsOfManagericalExperience() {

        try {

            MaterialTextView tvYearsOfManagerialExperienceDD = rootView.findViewById(R.id.tvYearsOfManagerialExperienceDD);
            if (moduleResponse.getMaxNoofYear() != null) {

                List<MaxNoofYear> maxNoofYears = moduleResponse.getMaxNoofYear();
                ArrayList<GeneralListItemModel> yearList = new ArrayList<>();
                if (maxNoofYears != null && maxNoofYears.size() > 0) {
                    // The two leading entries shift labels by one, so item i shows i - 1 years.
                    // Example: a maximum of 3 gives five entries: 0 "No Experience", 1 "Less Than
                    // Year", 2 "1 Year", 3 "2 Years", 4 "3 Years". Item ids here are not year
                    // counts.
                    int year = Integer.parseInt(maxNoofYears.get(0).getMaxNoofYear());

                    /*
                    No Experience
                    Less than Year
                    1 Year
                    2 Years
                    3 Years*/

                    for (int i = 0; i < year + 2; i++) {
                        if (i == 0) {
                            yearList.add(new GeneralListItemModel(i, "No Experience"));
                        } else if (i == 1) {
                            yearList.add(new GeneralListItemModel(i, "Less Than Year"));
                        } else if (i == 2) {
                            yearList.add(new GeneralListItemModel(i, (i - 1) + " Year"));
                        } else {
                            yearList.add(new GeneralListItemModel(i, (i - 1) + " Years"));
                        }
                    }
                }

                tvYearsOfManagerialExperienceDD.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        try {
                            materialTextView1 = (MaterialTextView) v;
                            UiUtility.selectGeneralListMenuItem(context, materialTextView1, yearList);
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
                String managerialExperience = "" + moduleResponse.getSrStudentInfo().get(0).getManagerialExperience();
                if (managerialExperience.length() > 0) {

                    // A stored 0 is always shown as "Less Than Year", never "No Experience", since
                    // getYearsOfManagericalExperience sends "0" for both choices.
                    int year = Integer.parseInt(managerialExperience);
                    if (year == 0) {
                        tvYearsOfManagerialExperienceDD.setText("Less Than Year");

                    } else if (year == 1) {
                        tvYearsOfManagerialExperienceDD.setText(year + " Year");

                    } else {
                        tvYearsOfManagerialExperienceDD.setText(year + " Years");

                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The same conversion for managerial experience. "No Experience" and "Less Than Year" both
     * give "0", so the two cannot be told apart afterwards.
     */
    private String getYearsOfManagericalExperience() {

        try {

            MaterialTextView tvYearsOfManagerialExperienceDD = rootView.findViewById(R.id.tvYearsOfManagerialExperienceDD);
            String YearsOfManagerialExperience = tvYearsOfManagerialExperienceDD.getText().toString();
            if (YearsOfManagerialExperience.equalsIgnoreCase("Less Than Year")
                    || YearsOfManagerialExperience.equalsIgnoreCase("No Experience")) {
                return "0";
            }
            String[] years = YearsOfManagerialExperience.split(" ");

            return years[0];

        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    private void bindReasonForApplying() {

        try {

            etRIReason = rootView.findViewById(R.id.tvReason);

            Utils.editTextOnTouchFocusable(context, etRIReason);
            Utils.etTextChangeListenerNew(etRIReason);

            // Saved answers are only shown once pre-registration is completed, and only from the
            // first entry. A server value of the literal text "null" is left out.
            if (activity.isCompletedPreRegistration() && moduleResponse.getArticulatData() != null) {
                ArticulatDatum data = moduleResponse.getArticulatData().get(0);
                String reasonForApplication = data.getReasonForApplication();
                if (reasonForApplication != null && !reasonForApplication.equalsIgnoreCase("null")) {
                    etRIReason.setText(reasonForApplication);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void bindRPLAndBursaryDetails() {

        try {

            SwitchCompat switchBursaryRegistration = rootView.findViewById(R.id.switchBursaryRegistration);
            SwitchCompat switchRPLRegistration = rootView.findViewById(R.id.switchRPLRegistration);
            SwitchCompat switchNDPApplication = rootView.findViewById(R.id.switchNDPApplication);
            // The listener is set before the review values below, so checking the bursary switch
            // while prefilling also runs bindPaymentOfFee.
            switchBursaryRegistration.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                    bindPaymentOfFee();

                }
            });

            // === bind data when review ===
            if (activity.isCompletedPreRegistration() && moduleResponse.getArticulatData() != null) {
                ArticulatDatum articulatDatum = moduleResponse.getArticulatData().get(0);
                // Concatenation turns a null flag into the text "null", which matches neither "y"
                // nor "yes", so the switch stays off. Matching ignores case.
                String RPLRegistration = articulatDatum.getIsRPLRegistration() + "";
                String NDPApplication = articulatDatum.getIsRPLRegistration() + "";
                String BursaryRegistration = articulatDatum.getIsBursaryApplication() + "";

                if (RPLRegistration.equalsIgnoreCase("y") || RPLRegistration.equalsIgnoreCase("yes")) {
                    switchRPLRegistration.setChecked(true);
                }
                if (NDPApplication.equalsIgnoreCase("y") || NDPApplication.equalsIgnoreCase("yes")) {
                    switchNDPApplication.setChecked(true);
                }

                if (BursaryRegistration.equalsIgnoreCase("y") || BursaryRegistration.equalsIgnoreCase("yes")) {
                    switchBursaryRegistration.setChecked(true);
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Saved exemptions are each added as a removable row; the add icon appends an empty row, also
     * removable.
     */
    private void bindAddModuleExemptionRequest() {

        try {

            LinearLayout linearAddModuleExemptionRequest = rootView.findViewById(R.id.linearAddModuleExemptionRequest);
            ImageView imageViewAddModuleExemptionRequestRowStudent = rootView.findViewById(R.id.imageViewAddModuleExemptionRequestRowStudent);

            if (moduleResponse.getExampModuleList() != null && moduleResponse.getExampModuleList().size() > 0) {

                for (ExampModule exemption : moduleResponse.getExampModuleList()) {
                    addModuleExemptionRequest(linearAddModuleExemptionRequest, true, exemption);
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
     * Builds one exemption row. With exemption null the row is empty and its certificate links
     * look up local files. Otherwise the fields come from the saved exemption and the links open
     * its stored paths.
     */
    private void addModuleExemptionRequest(LinearLayout linearAddModuleExemptionRequest, boolean isShowDeleteImage, ExampModule exemption) {

        try {

            LayoutInflater inflater = getLayoutInflater();
            View moduleExemptionRequestView = inflater.inflate(R.layout.articulation_module_exemption_request, null);
            moduleExemptionRequestView.setTag(R.id.viewType, "MODULE_EXEMPTION_REQUEST");

            TextView tvModuleRowNumber = moduleExemptionRequestView.findViewById(R.id.tvModuleRowNumber);
            ImageView imageViewRemoveModuleRow = moduleExemptionRequestView.findViewById(R.id.imageViewRemoveModuleRow);

            // == Init ModuleInProgrammeApplying ==
            MaterialTextView tvModuleInProgrammeApplyingDD = moduleExemptionRequestView.findViewById(R.id.tvModuleInProgrammeApplyingDD);

            // === Exemption Module Request Row ===
            MaterialTextView tvModuleNQFLevelDD = moduleExemptionRequestView.findViewById(R.id.tvModuleNQFLevelDD);

            MaterialTextView tvCourseCompletedDD = moduleExemptionRequestView.findViewById(R.id.tvCourseCompletedDD);
            LinearLayout llCourseCompleted = moduleExemptionRequestView.findViewById(R.id.llCourseCompleted);

            MaterialTextView tvYearCompletedDD = moduleExemptionRequestView.findViewById(R.id.tvYearCompletedDD);
            EditText etInstitution = moduleExemptionRequestView.findViewById(R.id.etInstitution);
            EditText etProgramme = moduleExemptionRequestView.findViewById(R.id.etProgramme);
            EditText etModule = moduleExemptionRequestView.findViewById(R.id.etModule);

            EditText etPercentageMarksObtained = moduleExemptionRequestView.findViewById(R.id.etPercentageMarksObtained);

            MaterialTextView tvCompletionCertificate = moduleExemptionRequestView.findViewById(R.id.tvCompletionCertificate);
            MaterialTextView tvTranscriptCertificate = moduleExemptionRequestView.findViewById(R.id.tvTranscriptCertificate);

            ImageView ivCompletionCertificate = moduleExemptionRequestView.findViewById(R.id.ivCompletionCertificate);
            ImageView ivTranscriptCertificate = moduleExemptionRequestView.findViewById(R.id.ivTranscriptCertificate);

            // === == Exemption Module Request Row Listeners == ===
            Utils.editTextOnTouchFocusable(context, etInstitution);
            Utils.etTextChangeListenerNew(etInstitution);

            Utils.editTextOnTouchFocusable(context, etProgramme);
            Utils.etTextChangeListenerNew(etProgramme);

            Utils.editTextOnTouchFocusable(context, etModule);
            Utils.etTextChangeListenerNew(etModule);

            Utils.editTextOnTouchFocusable(context, etPercentageMarksObtained);
            Utils.etTextChangeListenerModulePercentage(activity, etPercentageMarksObtained);

            // Counted before the addView below, so with two rows already present this row is "Row
            // 3". Removing a row does not renumber the others, and this number is captured once
            // for the duplicate check.
            int rowNumber = linearAddModuleExemptionRequest.getChildCount() + 1;
            tvModuleRowNumber.setText("Row " + rowNumber);
            // Hidden by default and shown below only when the caller asks for a remove icon.
            imageViewRemoveModuleRow.setVisibility(View.GONE);

            llCourseCompleted.setVisibility(View.GONE);

            // === bind ModuleInProgrammeApplying ===
            bindModuleInProgrammeApplying(tvModuleInProgrammeApplyingDD, rowNumber);

            // === bind MaterialTextView ===
            bindModuleNQFLevel(tvModuleNQFLevelDD);
            bindCourseCompleted(tvCourseCompletedDD, llCourseCompleted);

            if (isShowDeleteImage) {
                imageViewRemoveModuleRow.setVisibility(View.VISIBLE);
                imageViewRemoveModuleRow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        linearAddModuleExemptionRequest.removeView(moduleExemptionRequestView);
                    }
                });

            }

            // The row is attached before the saved values are written. The module text watcher
            // from bindModuleInProgrammeApplying therefore runs for the prefilled module with this
            // row already in the container.
            linearAddModuleExemptionRequest.addView(moduleExemptionRequestView);

            if (exemption != null) {

                etInstitution.setText(exemption.getClearedFromInstitution());
                etProgramme.setText(exemption.getClearedProgram());
                etModule.setText(exemption.getClearedModule());
                // A null mark is shown as the text "null".
                etPercentageMarksObtained.setText(exemption.getMarksObtainedInModule() + "");
                tvModuleInProgrammeApplyingDD.setText(exemption.getProgramModuleName());
                tvModuleNQFLevelDD.setText(exemption.getNQFLevel());

                // A null course-completed flag throws here. The outer catch then skips the year,
                // the certificate names and every click listener below, so the row has no upload
                // or view actions.
                if (exemption.getIsCourseCompleted().equalsIgnoreCase("y")) {
                    tvCourseCompletedDD.setText("Yes");
                } else {
                    tvCourseCompletedDD.setText("No");
                }

                tvYearCompletedDD.setText(exemption.getYearModuleCleared() + "");

                String uploadDocumentOriginalName = exemption.getUploadDocumentOriginalName();
                String trascriptCertificateOriginalName = exemption.getTrascriptCertificateOriginalName();

                if (uploadDocumentOriginalName != null && !uploadDocumentOriginalName.equals("") && !uploadDocumentOriginalName.equalsIgnoreCase(null)) {
                    tvCompletionCertificate.setVisibility(View.VISIBLE);
                    tvCompletionCertificate.setText(exemption.getUploadDocumentOriginalName());
                }

                if (trascriptCertificateOriginalName != null && !trascriptCertificateOriginalName.equals("") && !trascriptCertificateOriginalName.equalsIgnoreCase(null)) {
                    tvTranscriptCertificate.setVisibility(View.VISIBLE);
                    tvTranscriptCertificate.setText(exemption.getTrascriptCertificateOriginalName());
                }

            }

            final MaterialTextView tvCompletionCertificateView = tvCompletionCertificate;
            tvCompletionCertificateView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {

                        if (exemption != null) {
                            activity.showOtherMediaFile(exemption.getFilePath(), exemption.getUploadDocumentOriginalName());
                        } else {
                            // For a new row the displayed name is taken as a local file name.
                            // Image types are looked up under the "SMISPics" folder of the app
                            // files directory, others at its root. A missing file sends an empty
                            // path to viewMedia.
                            String cloudFile = tvCompletionCertificateView.getText().toString();
                            String ext = ContentType.getContentType(cloudFile);
                            File tempDirectory = activity.getFilesDir();
                            File directoryPicture1;
                            if (ContentType.isImageType(ext)) {
                                directoryPicture1 = new File(context.getFilesDir() + File.separator + "SMISPics");
                            } else {
                                directoryPicture1 = tempDirectory;
                            }
                            File filePicture1 = new File(directoryPicture1, cloudFile);
                            String path = "";
                            if (filePicture1.exists()) {
                                path = filePicture1.getPath();
                            }
                            activity.viewMedia(path, "Complete Certificate");
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            final MaterialTextView tvTranscriptCertificateView = tvTranscriptCertificate;
            tvTranscriptCertificateView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {

                        if (exemption != null) {
                            activity.showOtherMediaFile(exemption.getTrascriptCertificateFilePath(), exemption.getTrascriptCertificateOriginalName());

                        } else {
                            // The same local lookup as the completion certificate link, with a
                            // different viewer title.
                            String cloudFile = tvTranscriptCertificateView.getText().toString();
                            String ext = ContentType.getContentType(cloudFile);
                            File tempDirectory = activity.getFilesDir();
                            File directoryPicture1;
                            if (ContentType.isImageType(ext)) {
                                directoryPicture1 = new File(context.getFilesDir() + File.separator + "SMISPics");
                            } else {
                                directoryPicture1 = tempDirectory;
                            }
                            File filePicture1 = new File(directoryPicture1, cloudFile);
                            String path = "";
                            if (filePicture1.exists()) {
                                path = filePicture1.getPath();
                            }

                            activity.viewMedia(path, "Transcript Certificate");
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

                        // An upload needs a module chosen in this row, because its module id goes
                        // with the document. Without one only a toast is shown.
                        RegistrationRequestsExemption moduleInfo = getModuleInProgrammeApplying(tvModuleInProgrammeApplyingDD);
                        if (moduleInfo != null) {
                            sendOtherDocumentData(ivCompletionCertificate, tvCompletionCertificateView, "Completion", moduleInfo.getModuleID());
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

                        // Unlike the completion certificate, a missing module here is ignored
                        // without a message.
                        RegistrationRequestsExemption moduleInfo = getModuleInProgrammeApplying(tvModuleInProgrammeApplyingDD);
                        if (moduleInfo != null) {
                            sendOtherDocumentData(ivTranscriptCertificate, tvTranscriptCertificateView, "Transcript", moduleInfo.getModuleID());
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

    private void sendOtherDocumentData(ImageView imageView, MaterialTextView tvCertificate, String documentType, String moduleID) {
        try {

            activity.selectAndUploadOtherAttachment(imageView, tvCertificate, documentType, moduleID);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void bindModuleInProgrammeApplying(MaterialTextView tvModuleInProgrammeApplyingDD, int rowNumber) {
        try {

            // Without the program-change response no dropdown listener or duplicate check is
            // attached, and the module field in this row stays inert.
            if (programChangeResponse != null && programChangeResponse.getExemptionsDDL() != null) {

                List<RegistrationRequestsExemption> exemptionsDDL = programChangeResponse.getExemptionsDDL();

                ArrayList<GeneralListItemModel> moduleNQFLevelList = new ArrayList<>();

                for (int i = 0; i < exemptionsDDL.size(); i++) {
                    // List ids are positions in exemptionsDDL, not module ids.
                    moduleNQFLevelList.add(new GeneralListItemModel(i, exemptionsDDL.get(i).getModuleName()));
                }

                setDropdownOnClickListener("Module In Programme Applying", tvModuleInProgrammeApplyingDD, moduleNQFLevelList, true, false);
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

                            String moduleName = tvModuleInProgrammeApplyingDD.getText().toString();
                            // An empty text returns early, which also stops the setText("") below
                            // from re-running the duplicate check.
                            if (moduleName == null || (moduleName != null && moduleName.equalsIgnoreCase(null)) || (moduleName != null && moduleName.equals(""))) {
                                return;
                            }

                            boolean isExist = isAlreadyExistsModule(moduleName, rowNumber);
                            // On a duplicate the dialog is shown and the choice cleared, so the
                            // row keeps no module.
                            if (isExist) {
                                // === Module already existed. ===
                                Utils.showDialogWithOkButton(activity, "Module already existed.", false, null);
                                tvModuleInProgrammeApplyingDD.setText("");
                                return;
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

}
