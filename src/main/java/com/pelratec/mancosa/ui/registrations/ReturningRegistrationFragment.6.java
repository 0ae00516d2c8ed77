package com.pelratec.mancosa.ui.registrations;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.google.android.material.textview.MaterialTextView;
import com.pelratec.mancosa.R;
import com.pelratec.mancosa.constants.ContentType;
import com.pelratec.mancosa.models.GeneralListItemModel;
import com.pelratec.mancosa.models.ReturningRegWithCarrying.get.ExemptionDD;
import com.pelratec.mancosa.models.ReturningRegWithCarrying.get.ExemptionData;
import com.pelratec.mancosa.models.ReturningRegWithCarrying.get.FromYearToYearValue;
import com.pelratec.mancosa.models.ReturningRegWithCarrying.get.RetRegModuleGetResponse;
import com.pelratec.mancosa.models.ReturningRegWithCarrying.get.Returnnqflevel;
import com.pelratec.mancosa.models.ReturningRegWithCarrying.get.StudentInfo;
import com.pelratec.mancosa.models.ReturningRegWithCarrying.post.RegistrationRequestsExemptions;
import com.pelratec.mancosa.ui.UiUtility;
import com.pelratec.mancosa.ui.adapters.PrefManager;
import com.pelratec.mancosa.ui.application.MainApplication;
import com.pelratec.mancosa.ui.utility.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Screen part for a returning student's module exemption requests. It keeps one inflated row per
 * request inside linearAddModuleExemptionRequest, fills the rows from moduleResponse, and reads
 * them back into request objects through getExemptionsDetails.
 */
public class ReturningRegistrationFragment extends Fragment {

    private View rootView;
    private Context context;
    private RetRegModuleGetResponse moduleResponse;
    private MainRegistrationActivity activity;

    private void bindAddModuleExemptionRequest() {
        try {
            if (moduleResponse != null && moduleResponse.getStudentInfo() != null && moduleResponse.getStudentInfo().size() > 0) {
                // Only the first StudentInfo entry decides whether exemptions are allowed.
                String isExemptionAllow = ((StudentInfo) moduleResponse.getStudentInfo().get(0)).getIsExemptionAllow();
                MaterialTextView tvTitleModuleExemptionRequest = (MaterialTextView) rootView.findViewById(R.id.tvTitleModuleExemptionRequest);
                LinearLayout linearAddModuleExemptionRequest = (LinearLayout) rootView.findViewById(R.id.linearAddModuleExemptionRequest);
                LinearLayout linearAddModuleExemptionRequestRowStudent = (LinearLayout) rootView.findViewById(R.id.linearAddModuleExemptionRequestRowStudent);
                ImageView imageViewAddModuleExemptionRequestRowStudent = (ImageView) rootView.findViewById(R.id.imageViewAddModuleExemptionRequestRowStudent);
                // Clearing first lets this method run again without duplicating rows.
                linearAddModuleExemptionRequest.removeAllViews();
                // A flag that isaNull accepts, or "y" in any case, shows the section. Anything
                // else hides all three parts.
                if (isaNull(isExemptionAllow) || isExemptionAllow.equalsIgnoreCase("y")) {
                    //show UI
                    //add all existing module list
                    if (moduleResponse.getExemptionDataList() != null && moduleResponse.getExemptionDataList().size() > 0) {
                        for (ExemptionData model : moduleResponse.getExemptionDataList()) {
                            // Saved requests come back as removable rows that keep their model, so
                            // their certificate taps open the server copy.
                            addModuleExemptionRequest(linearAddModuleExemptionRequest, true, model);
                        }
                    }

                    //bind click event to add btn
                    imageViewAddModuleExemptionRequestRowStudent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A fresh row has no model, so its certificates are looked up locally.
                            addModuleExemptionRequest(linearAddModuleExemptionRequest, true, null);
                        }
                    });
                } else {
                    //hide ui
                    linearAddModuleExemptionRequest.setVisibility(View.GONE);
                    linearAddModuleExemptionRequestRowStudent.setVisibility(View.GONE);
                    tvTitleModuleExemptionRequest.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void addModuleExemptionRequest(LinearLayout linearLayoutParent, boolean isVisibleRemoveBtn, ExemptionData model) {
        try {
            // With a null parent, the root layout params in the XML are not applied.
            View parentView = getLayoutInflater().inflate(R.layout.articulation_module_exemption_request, null);
            // getExemptionsDetails collects only children that carry this tag.
            parentView.setTag(R.id.viewType, "MODULE_EXEMPTION_REQUEST");

            TextView tvModuleRowNumber = (TextView) parentView.findViewById(R.id.tvModuleRowNumber);
            ImageView imageViewRemoveModuleRow = (ImageView) parentView.findViewById(R.id.imageViewRemoveModuleRow);

            MaterialTextView tvModuleInProgrammeApplyingDD = (MaterialTextView) parentView.findViewById(R.id.tvModuleInProgrammeApplyingDD);
            MaterialTextView tvModuleNQFLevelDD = (MaterialTextView) parentView.findViewById(R.id.tvModuleNQFLevelDD);
            MaterialTextView tvCourseCompletedDD = (MaterialTextView) parentView.findViewById(R.id.tvCourseCompletedDD);
            LinearLayout llCourseCompleted = (LinearLayout) parentView.findViewById(R.id.llCourseCompleted);
            MaterialTextView tvYearCompletedDD = (MaterialTextView) parentView.findViewById(R.id.tvYearCompletedDD);

            EditText etInstitution = (EditText) parentView.findViewById(R.id.etInstitution);
            EditText etProgramme = (EditText) parentView.findViewById(R.id.etProgramme);
            EditText etModule = (EditText) parentView.findViewById(R.id.etModule);
            EditText etPercentageMarksObtained = (EditText) parentView.findViewById(R.id.etPercentageMarksObtained);

            MaterialTextView tvCompletionCertificate = (MaterialTextView) parentView.findViewById(R.id.tvCompletionCertificate);
            MaterialTextView tvTranscriptCertificate = (MaterialTextView) parentView.findViewById(R.id.tvTranscriptCertificate);

            ImageView ivCompletionCertificate = (ImageView) parentView.findViewById(R.id.ivCompletionCertificate);
            ImageView ivTranscriptCertificate = (ImageView) parentView.findViewById(R.id.ivTranscriptCertificate);

            Utils.editTextOnTouchFocusable(context, etInstitution);
            Utils.etTextChangeListenerNew(etInstitution);

            Utils.editTextOnTouchFocusable(context, etProgramme);
            Utils.etTextChangeListenerNew(etProgramme);

            Utils.editTextOnTouchFocusable(context, etModule);
            Utils.etTextChangeListenerNew(etModule);

            Utils.editTextOnTouchFocusable(context, etPercentageMarksObtained);
            // The percentage field gets its own listener, which takes the activity rather than the
            // context.
            Utils.etTextChangeListenerModulePercentage(activity, etPercentageMarksObtained);

            // The child count is read before addView, so the first row is labelled "Row 1" and the
            // third "Row 3".
            tvModuleRowNumber.setText("Row " + (linearLayoutParent.getChildCount() + 1));

            // Hidden by default and shown only when isVisibleRemoveBtn is true.
            imageViewRemoveModuleRow.setVisibility(View.GONE);

            // Stays hidden until "Yes" is picked; the course-completed watcher toggles it.
            llCourseCompleted.setVisibility(View.GONE);

            // The number is fixed when the row is created and equals its 1-based position, because
            // the row is added only further down. isAlreadyExistsModule skips the child at that
            // position, so a row never clashes with itself.
            bindModuleInProgrammeApplying(tvModuleInProgrammeApplyingDD, (linearLayoutParent.getChildCount() + 1));
            bindModuleNQFLevel(tvModuleNQFLevelDD);
            bindCourseCompleted(tvCourseCompletedDD, llCourseCompleted);

            if (isVisibleRemoveBtn) {
                imageViewRemoveModuleRow.setVisibility(View.VISIBLE);
                imageViewRemoveModuleRow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Other rows keep the label and position number they were given when they
                        // were added.
                        linearLayoutParent.removeView(parentView);
                    }
                });
            }

            // The row is attached before old values are restored, so the watchers that fire on
            // setText find it among the parent's children.
            linearLayoutParent.addView(parentView);

            //for update purpose we need to set old values
            if (model != null) {
                etInstitution.setText(model.getClearedFromInstitution());
                etProgramme.setText(model.getClearedProgram());
                etModule.setText(model.getClearedModule());
                // String concatenation turns the value into text, so a null shows as "null".
                etPercentageMarksObtained.setText("" + model.getMarksObtainedInModule());

                tvModuleInProgrammeApplyingDD.setText(model.getProgramModuleName());
                tvModuleNQFLevelDD.setText(model.getnQFLevel());

                // getIsCourseCompleted must not be null. A null throws into the outer catch with
                // the row already added, so the remaining values and the certificate listeners are
                // not set. Any value other than "y" shows "No".
                if (model.getIsCourseCompleted().equalsIgnoreCase("y")) {
                    // Setting "Yes" triggers the course-completed watcher. It shows the year
                    // section and binds its dropdown before the year is filled in below.
                    tvCourseCompletedDD.setText("Yes");
                } else {
                    tvCourseCompletedDD.setText("No");
                }

                tvYearCompletedDD.setText("" + model.getYearModuleCleared());

                //set cert file name
                String uploadDocumentOriginalName = model.getUploadDocumentOriginalName();
                String trascriptCertificateOriginalName = model.getTrascriptCertificateOriginalName();

                // Concatenation keeps this non-null; a missing preference becomes the text "null".
                String serverProMediaURI = "" + new PrefManager(context).getServerProMediaGetURI();

                // A name is shown only if it is non-null, non-empty, not the literal "null", and
                // not just the server media base URI, compared ignoring case.
                if (uploadDocumentOriginalName != null && !uploadDocumentOriginalName.equals("") && !uploadDocumentOriginalName.equalsIgnoreCase("null") && !model.getUploadDocumentOriginalName().equalsIgnoreCase(serverProMediaURI)) {
                    tvCompletionCertificate.setVisibility(View.VISIBLE);
                    tvCompletionCertificate.setText(model.getUploadDocumentOriginalName());
                }

                if (trascriptCertificateOriginalName != null && !trascriptCertificateOriginalName.equals("") && !trascriptCertificateOriginalName.equalsIgnoreCase("null") && !model.getTrascriptCertificateOriginalName().equalsIgnoreCase(serverProMediaURI)) {
                    tvTranscriptCertificate.setVisibility(View.VISIBLE);
                    tvTranscriptCertificate.setText(model.getTrascriptCertificateOriginalName());
                }
            }

            tvCompletionCertificate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (model != null) {
                            // Rows restored from the server open the stored file through its
                            // server path and original name.
                            activity.showOtherMediaFile(model.getFilePath(), model.getUploadDocumentOriginalName());
                        } else {
                            // New rows look the file up locally by the name shown in the label.
                            // Images are in the "SMISPics" folder in app storage, and other types
                            // are in the storage root.
                            String uploadDocumentName = tvCompletionCertificate.getText().toString();
                            String contentType = ContentType.getContentType(uploadDocumentName);
                            File root = activity.getFilesDir();

                            File directoryFiles = root;
                            if (ContentType.isImageType(contentType)) {
                                directoryFiles = new File(context.getFilesDir() + File.separator + "SMISPics");
                            }

                            File newFile = new File(directoryFiles, uploadDocumentName);
                            String selectedPath = "";
                            // If the file is not there, an empty path is passed on to viewMedia.
                            if (newFile.exists()) {
                                selectedPath = newFile.getPath();
                            }
                            activity.viewMedia(selectedPath, "Complete Certificate");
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
                            String uploadDocumentName = tvTranscriptCertificate.getText().toString();
                            String contentType = ContentType.getContentType(uploadDocumentName);
                            File root = activity.getFilesDir();

                            File directoryFiles = root;
                            if (ContentType.isImageType(contentType)) {
                                directoryFiles = new File(context.getFilesDir() + File.separator + "SMISPics");
                            }

                            File newFile = new File(directoryFiles, uploadDocumentName);
                            String selectedPath = "";
                            if (newFile.exists()) {
                                selectedPath = newFile.getPath();
                            }
                            activity.viewMedia(selectedPath, "Transcript Certificate");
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
                        // Upload needs a module chosen in this row, because its id goes with the
                        // file. Without one the user gets a toast.
                        ExemptionDD moduleInProgrammeApplying = getModuleInProgrammeApplying(tvModuleInProgrammeApplyingDD);
                        if (moduleInProgrammeApplying != null) {
                            sendOtherDocumentData(ivCompletionCertificate, tvCompletionCertificate, "Completion", "" + moduleInProgrammeApplying.getModuleID());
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
                        // Without a matching module this click does nothing and shows no message.
                        ExemptionDD moduleInProgrammeApplying = getModuleInProgrammeApplying(tvModuleInProgrammeApplyingDD);
                        if (moduleInProgrammeApplying != null) {
                            sendOtherDocumentData(ivTranscriptCertificate, tvTranscriptCertificate, "Transcript", "" + moduleInProgrammeApplying.getModuleID());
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

    /**
     * Picking and uploading the file are left to the activity. fileType is "Completion" or
     * "Transcript", and id is the chosen module id.
     */
    private void sendOtherDocumentData(ImageView imageViewCompletionCertificate, MaterialTextView tvCompletionCertificate, String fileType, String id) {
        try {
            activity.selectAndUploadOtherAttachment(imageViewCompletionCertificate, tvCompletionCertificate, fileType, id);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void bindModuleInProgrammeApplying(MaterialTextView tvModuleInProgrammeApplyingDD, int rowNumber) {
        try {
            if (moduleResponse != null && moduleResponse.getExemptionDDlist() != null) {
                List<ExemptionDD> modules = moduleResponse.getExemptionDDlist();
                ArrayList<GeneralListItemModel> arrayList = new ArrayList<>();
                for (int i = 0; i < modules.size(); i++) {
                    // Item ids are list indexes. The selection is resolved later by module name,
                    // ignoring case, so the first module with a matching name wins.
                    arrayList.add(new GeneralListItemModel(i, modules.get(i).getModuleName()));
                }

                setDropdownOnClickListener("Module In Programme Applying", tvModuleInProgrammeApplyingDD, arrayList, true, false);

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
                            String selectedModuleName = tvModuleInProgrammeApplyingDD.getText().toString();
                            if (selectedModuleName != null && !selectedModuleName.equalsIgnoreCase(null) && !selectedModuleName.equals("")) {
                                if (isAlreadyExistsModule(selectedModuleName, rowNumber)) {
                                    Utils.showDialogWithOkButton(activity, "Module already existed.", false, null);
                                    // Clearing the text fires this watcher again. The empty-text
                                    // check above stops that second pass, so the reset neither
                                    // loops nor shows the dialog twice.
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
     * Returns true when another row already shows the same module name, ignoring case. rowNumber
     * is the 1-based position of the row doing the check, and that row is skipped. Any exception
     * gives false.
     */
    public boolean isAlreadyExistsModule(String selectedModuleName, int rowNumber) {
        try {
            LinearLayout linearAddModuleExemptionRequest = (LinearLayout) rootView.findViewById(R.id.linearAddModuleExemptionRequest);
            for (int i = 0; i < linearAddModuleExemptionRequest.getChildCount(); i++) {
                if (rowNumber != (i + 1)) {
                    View currentView = linearAddModuleExemptionRequest.getChildAt(i);
                    MaterialTextView tvModuleInProgrammeApplyingDD = (MaterialTextView) currentView.findViewById(R.id.tvModuleInProgrammeApplyingDD);
                    String moduleName = tvModuleInProgrammeApplyingDD.getText().toString();
                    if (selectedModuleName.equalsIgnoreCase(moduleName)) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Maps the shown name back to its ExemptionDD by a case-insensitive name match. Returns null
     * when nothing is selected or no name matches.
     */
    private ExemptionDD getModuleInProgrammeApplying(MaterialTextView tvModuleInProgrammeApplyingDD) {
        try {
            String selectedModuleName = tvModuleInProgrammeApplyingDD.getText().toString();
            if (moduleResponse != null && moduleResponse.getExemptionDDlist() != null) {
                List<ExemptionDD> modules = moduleResponse.getExemptionDDlist();

                for (int i = 0; i < modules.size(); i++) {
                    if (selectedModuleName.equalsIgnoreCase(modules.get(i).getModuleName())) {
                        return modules.get(i);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private void bindModuleNQFLevel(MaterialTextView tvModuleNQFLevelDD) {
        try {
            // moduleResponse must already be set. Otherwise the exception is caught and the
            // dropdown stays unbound.
            if (moduleResponse.getReturnnqflevel() != null) {
                List<Returnnqflevel> levels = moduleResponse.getReturnnqflevel();
                ArrayList<GeneralListItemModel> arrayList = new ArrayList<>();
                for (int i = 0; i < levels.size(); i++) {
                    arrayList.add(new GeneralListItemModel(i, levels.get(i).getDataName()));
                }
                setDropdownOnClickListener("Module NQF Level", tvModuleNQFLevelDD, arrayList, true, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The same name lookup for the NQF level. A null result leads to an empty level id in the
     * request.
     */
    private Returnnqflevel getModuleNQFLevel(MaterialTextView tvModuleNQFLevelDD) {
        try {
            String selectedNQFLevel = tvModuleNQFLevelDD.getText().toString();
            if (moduleResponse.getReturnnqflevel() != null) {
                List<Returnnqflevel> levels = moduleResponse.getReturnnqflevel();

                for (int i = 0; i < levels.size(); i++) {
                    if (selectedNQFLevel.equalsIgnoreCase(levels.get(i).getDataName())) {
                        return levels.get(i);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private void bindCourseCompleted(MaterialTextView tvCourseCompletedDD, LinearLayout llCourseCompleted) {
        try {
            ArrayList<GeneralListItemModel> arrayList = new ArrayList<>();

            //Y=Yes,N=No
            arrayList.add(new GeneralListItemModel(1, "Yes"));
            arrayList.add(new GeneralListItemModel(2, "No"));

            setDropdownOnClickListener("Course Completed", tvCourseCompletedDD, arrayList, true, false);

            tvCourseCompletedDD.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                    try {
                        String courseCompleted = tvCourseCompletedDD.getText().toString();
                        if (courseCompleted.equalsIgnoreCase("Yes")) {
                            llCourseCompleted.setVisibility(View.VISIBLE);
                            // Runs on each "Yes", rebuilding the year list and replacing the
                            // earlier click listener.
                            bindDataOfCourseCompleted(llCourseCompleted);
                        } else {
                            llCourseCompleted.setVisibility(View.GONE);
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

    private String getCourseCompleted(MaterialTextView tvCourseCompletedDD) {
        try {
            String courseCompleted = tvCourseCompletedDD.getText().toString();
            //Yes or No
            courseCompleted = courseCompleted.substring(0, 1).toUpperCase();
            return courseCompleted;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    private void bindDataOfCourseCompleted(LinearLayout llCourseCompleted) {
        try {
            MaterialTextView tvYearCompletedDD = (MaterialTextView) llCourseCompleted.findViewById(R.id.tvYearCompletedDD);

            bindCourseCompletedYear(tvYearCompletedDD);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void bindCourseCompletedYear(MaterialTextView tvYearCompletedDD) {
        try {
            if (moduleResponse.getFromYearToYearValues() != null) {
                List<FromYearToYearValue> fromYearToYearValues = moduleResponse.getFromYearToYearValues();
                ArrayList<GeneralListItemModel> arrayList = new ArrayList<>();

                if (fromYearToYearValues != null && fromYearToYearValues.size() > 0) {
                    // The first entry gives how many years to offer, counting back from the
                    // current year: a value of 3 lists the current year and the two before it.
                    // Non-numeric text throws, so no listener is set; 0 or less gives an empty
                    // list.
                    int fromYearToYearValue = Integer.parseInt(fromYearToYearValues.get(0).getFromYearToYearValues());
                    int currentYear = Calendar.getInstance().get(Calendar.YEAR);
                    for (int i = 0; i < fromYearToYearValue; i++) {
                        //years counting back from the current year
                        arrayList.add(new GeneralListItemModel(i, "" + (currentYear - i)));
                    }

                    tvYearCompletedDD.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                // Holds the last tapped year field, whichever row it belongs to.
                                materialTextView1 = (MaterialTextView) v;
                                UiUtility.selectGeneralListMenuItem(context, materialTextView1, arrayList);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String getCourseCompletedYear(MaterialTextView tvYearCompletedDD) {
        try {
            String courseCompletedYear = tvYearCompletedDD.getText().toString();
            return courseCompletedYear;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    MaterialTextView materialTextView1;

    /**
     * Builds one request per row tagged as a module exemption request, in screen order. An
     * exception part-way returns the rows built so far. Values are not checked here.
     */
    public List<RegistrationRequestsExemptions> getExemptionsDetails() {
        List<RegistrationRequestsExemptions> registrationRequestsExemptions = new ArrayList<>();
        try {
            LinearLayout linearAddModuleExemptionRequest = (LinearLayout) rootView.findViewById(R.id.linearAddModuleExemptionRequest);
            //loop all rows
            for (int i = 0; i < linearAddModuleExemptionRequest.getChildCount(); i++) {
                View currentView = linearAddModuleExemptionRequest.getChildAt(i);
                String viewType = "" + currentView.getTag(R.id.viewType);
                if (viewType.equalsIgnoreCase("MODULE_EXEMPTION_REQUEST")) {
                    TextView tvModuleRowNumber = (TextView) currentView.findViewById(R.id.tvModuleRowNumber);
                    ImageView imageViewRemoveModuleRow = (ImageView) currentView.findViewById(R.id.imageViewRemoveModuleRow);

                    MaterialTextView tvModuleInProgrammeApplyingDD = (MaterialTextView) currentView.findViewById(R.id.tvModuleInProgrammeApplyingDD);
                    MaterialTextView tvModuleNQFLevelDD = (MaterialTextView) currentView.findViewById(R.id.tvModuleNQFLevelDD);
                    MaterialTextView tvCourseCompletedDD = (MaterialTextView) currentView.findViewById(R.id.tvCourseCompletedDD);
                    LinearLayout linearLayoutCourseCompleted = (LinearLayout) currentView.findViewById(R.id.llCourseCompleted);
                    MaterialTextView tvYearCompletedDD = (MaterialTextView) currentView.findViewById(R.id.tvYearCompletedDD);

                    EditText etInstitution = (EditText) currentView.findViewById(R.id.etInstitution);
                    EditText etProgramme = (EditText) currentView.findViewById(R.id.etProgramme);
                    EditText etModule = (EditText) currentView.findViewById(R.id.etModule);
                    EditText etPercentageMarksObtained = (EditText) currentView.findViewById(R.id.etPercentageMarksObtained);

                    String etInstitutionValue = etInstitution.getText().toString();
                    String etProgrammeValue = etProgramme.getText().toString();
                    String etModuleValue = etModule.getText().toString();
                    String etPercentageMarksObtainedValue = etPercentageMarksObtained.getText().toString();

                    ExemptionDD moduleInProgrammeApplying = getModuleInProgrammeApplying(tvModuleInProgrammeApplyingDD);
                    String programModuleId = "";
                    if (moduleInProgrammeApplying != null) {
                        programModuleId = "" + moduleInProgrammeApplying.getModuleID();
                    }

                    Returnnqflevel moduleNQFLevel = getModuleNQFLevel(tvModuleNQFLevelDD);
                    String moduleNQFLevelValue = "";
                    if (moduleNQFLevel != null) {
                        moduleNQFLevelValue = moduleNQFLevel.getDataId();
                    }

                    String courseCompleted = getCourseCompleted(tvCourseCompletedDD);
                    String courseCompletedYear = getCourseCompletedYear(tvYearCompletedDD);

                    RegistrationRequestsExemptions register = new RegistrationRequestsExemptions();
                    // Intake, programme, year and semester are always sent as "0"; only the
                    // programme module id comes from the row.
                    register.setIntakeId("0");
                    register.setProgramId("0");
                    register.setProgramModuleId(programModuleId);
                    register.setProgramModuleYear("0");
                    register.setProgramModuleSemester("0");
                    register.setClearedFromInstitution(etInstitutionValue);
                    register.setClearedProgram(etProgrammeValue);
                    register.setClearedModule(etModuleValue);
                    register.setClearedModuleNQFLevel(moduleNQFLevelValue);
                    register.setMarksObtainedInModule(etPercentageMarksObtainedValue);
                    register.setIsCourseCompleted(courseCompleted);
                    // The year is read even when course completed is "No", so a hidden year field
                    // still sends its text.
                    register.setYearModuleCleared(courseCompletedYear);
                    // Attachment names and paths are always sent empty from here.
                    register.setUploadDocumentOriginalName("");
                    register.setUploadDocumentCurrentName("");
                    register.setFilePath("");
                    register.setTrascriptCertificateOriginalName("");
                    register.setTrascriptCertificateCurrentName("");
                    register.setTrascriptCertificateFilePath("");

                    registrationRequestsExemptions.add(register);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return registrationRequestsExemptions;
    }
}
