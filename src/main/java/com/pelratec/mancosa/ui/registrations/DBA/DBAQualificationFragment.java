/*
 * Builds and manages the qualification-details step of a registration form, where each previously
 * entered qualification becomes one repeating row of dropdowns, a free-text institution field and
 * a certificate attachment. Rows come from the host activity's refreshed list when it has one,
 * otherwise from the module response fetched through DBAFragmentNew, and the add button appends
 * blank rows. Every dropdown tap records its field in materialTextView1, so the popup helper or
 * the result launcher knows which field to fill. Saving validates all rows, reads them back into
 * post models, serialises them with JsonObjectBuilder and hands the JSON to the host activity for
 * upload.
 */
package com.pelratec.mancosa.ui.registrations.DBA;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

import com.google.android.material.textview.MaterialTextView;
import com.pelratec.mancosa.R;
import com.pelratec.mancosa.constants.ContentType;
import com.pelratec.mancosa.jsonParser.JsonObjectBuilder;
import com.pelratec.mancosa.models.DBA.get.DBA.DBAModuleGetResponse;
import com.pelratec.mancosa.models.DBA.get.DBA.DurationinYear;
import com.pelratec.mancosa.models.DBA.get.DBA.FromYearToYearValue;
import com.pelratec.mancosa.models.DBA.get.DBA.Qualificationlevel;
import com.pelratec.mancosa.models.DBA.get.DBA.Reghighestqualification;
import com.pelratec.mancosa.models.DBA.get.DBA.Returnnqflevel;
import com.pelratec.mancosa.models.DBA.get.DBA.StudentQualifications;
import com.pelratec.mancosa.models.DBA.post.Qualification.HeaderDetails;
import com.pelratec.mancosa.models.DBA.post.Qualification.MainEntity;
import com.pelratec.mancosa.models.GeneralListItemModel;
import com.pelratec.mancosa.ui.UiUtility;
import com.pelratec.mancosa.ui.activity.GeneralListActivity;
import com.pelratec.mancosa.ui.application.MainApplication;
import com.pelratec.mancosa.ui.utility.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DBAQualificationFragment extends Fragment {

    /**
     * Host activity context, set in onCreateView before setUI runs, because the bind and
     * validation helpers pass it on to toasts and dropdown menus.
     */
    private Context context;
    /**
     * Inflated layout root; every later lookup, including the row container read during save and
     * validation, goes through it, so it must be set before setUI is called.
     */
    private View rootView;
    /**
     * Host cast to DBARegistrationActivity; it supplies the cached qualification list, the
     * completion flag for the save bar, file viewing, attachment upload and both server send
     * paths.
     */
    private DBARegistrationActivity activity;
    /**
     * Lookup data for every dropdown and the default saved qualifications; the get-by-name helpers
     * resolve display text back to ids against these same lists.
     */
    private DBAModuleGetResponse moduleResponse;

    /**
     * Last dropdown field the user tapped, written by every click listener just before a picker
     * opens, so the launcher callback and the popup helper write the chosen text into the right
     * row's field.
     */
    MaterialTextView materialTextView1 = null;

    // region Start Activity For Result
    public ActivityResultLauncher<Intent> generalListActivityResultLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    new ActivityResultCallback<ActivityResult>() {
                        // Fills the tapped dropdown with the item picked in GeneralListActivity;
                        // registered as a field initializer so the launcher exists before the
                        // fragment reaches the started state, which registerForActivityResult
                        // requires.
                        @Override
                        public void onActivityResult(ActivityResult result) {
                            if (result.getResultCode() == Activity.RESULT_OK) {
                                try {
                                    // There are no request codes
                                    if (result.getData() != null) {
                                        // The picker returns the chosen item as the "GeneralModel"
                                        // parcelable extra; a missing extra or a null target field
                                        // leaves the form unchanged.
                                        GeneralListItemModel responseData =
                                                (GeneralListItemModel)
                                                        result.getData()
                                                                .getParcelableExtra("GeneralModel");
                                        if (responseData != null
                                                && materialTextView1 != null) {
                                            materialTextView1.setText(responseData.getListItemText());

                                            // An empty pick keeps whatever background the field
                                            // had; a non-empty pick restores the normal spinner
                                            // background, which clears the error background set by
                                            // isValidSpinnerData, and drops any compound drawable.
                                            if (materialTextView1.getText().toString().length() == 0) {
                                            } else {
                                                materialTextView1.setBackgroundResource(
                                                        R.drawable.edit_text_spinner_background);
                                                materialTextView1.setCompoundDrawablesWithIntrinsicBounds(
                                                        0, 0, 0, 0);
                                            }
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    });

    /**
     * Inflates the layout, captures context, host and module data, then builds the rows; if any
     * step throws, the exception is printed and the partly built root is still returned.
     */
    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dba_qualification_details, container, false);

        try {
            this.context = getActivity();

            // The cast throws ClassCastException if the host is a different activity; the catch
            // below swallows it, leaving activity null and the rows unbuilt.
            activity = (DBARegistrationActivity) getActivity();
            // Module data is read from the DBAFragmentNew singleton, so that fragment must already
            // have loaded it before this one is created, or every bind helper sees null.
            moduleResponse = DBAFragmentNew.getInstance().getDBAModuleGetResponse();
            setUI();
            setRegistrationData();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rootView;
    }

    /**
     * Builds the qualification rows first, then wires the save button and shows the save bar when
     * the host says pre-registration is complete.
     */
    private void setUI() {
        try {
            // bind Add Qualification set data or visible views
            bindAddQualification();

            MaterialTextView tvSave = rootView.findViewById(R.id.tvSave);
            setSaveVisibility();
            tvSave.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            try {
                                // Disabling before the save guarantees postDelayEnableView sees a
                                // disabled view and schedules re-enabling, so rapid taps cannot
                                // send the same data twice within two seconds.
                                tvSave.setEnabled(false);
                                saveRegistrationData();

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Runs after the save call whether it succeeded or threw, so the
                            // button always comes back.
                            postDelayEnableView(tvSave);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Enable view again after a delay
    private void postDelayEnableView(View view) {
        try {
            // Re-enables only views that are currently disabled, 2000 ms later, on the main looper
            // through a Handler bound to the calling thread.
            if (!view.isEnabled()) new Handler().postDelayed(() -> view.setEnabled(true), 2000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // region binding Add Qualification details Rows

    private void bindAddQualification() {
        // Chooses the row source: a list response already cached on the host takes priority and is
        // rebuilt through updateUIDetails with update mode on; otherwise saved rows come from the
        // module response with update mode off.
        try {

            LinearLayout linearNewQualifications = rootView.findViewById(R.id.linearNewQualifications);
            ImageView ivAddQualification = rootView.findViewById(R.id.imageQualificationsRow);
            // add all default view from moduleResponse
            if (activity.getStudentQualificationsListResponse() != null) {
                updateUIDetails();
            } else {
                // With neither source holding rows, the container stays empty until the user taps
                // the add button.
                if (moduleResponse.getStudentQualificationsList() != null &&
                        moduleResponse.getStudentQualificationsList().size() > 0) {
                    List<StudentQualifications> studentQualificationsList =
                            moduleResponse.getStudentQualificationsList();

                    for (StudentQualifications studentData : studentQualificationsList) {
                        addQualification(linearNewQualifications, true, false, studentData);
                    }
                }
            }

            ivAddQualification.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Manual rows pass no saved data, so they carry no server id tag and
                            // are sent with id "0".
                            addQualification(linearNewQualifications, true, false, null);
                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // add Qualification Details
    private void addQualification(
            LinearLayout layoutQualifications,
            boolean isAllowRemove,
            boolean isUpdate,
            StudentQualifications studentQualifications) {
        // Inflates one row, binds its dropdowns, appends it to the container and, when saved data
        // is given, prefills it; the category text watcher and checkbox listener are attached
        // before prefilling so setting those values drives the same filtering and visibility as a
        // user action.
        try {
            View moduleView =
                    getLayoutInflater().inflate(R.layout.dba_add_qualification, null);
            // This tag is how getQualificationDeatils and isValidateQualificationData recognise
            // row views among the container's children; a child without it is skipped.
            moduleView.setTag(R.id.viewType, "QUALIFICATION");

            TextView tvRow = moduleView.findViewById(R.id.tvQualificationRowNumber);

            ImageView ivRemoveRow = moduleView.findViewById(R.id.imageViewRemoveQualificationRow);

            MaterialTextView tvQualificationCategoryDD = moduleView.findViewById(R.id.tvQualificationCategoryDD);
            MaterialTextView tvQualificationDD = moduleView.findViewById(R.id.tvQualificationDD);
            MaterialTextView tvQualificationNQFLevelDD = moduleView.findViewById(R.id.tvQualificationNQFLevelDD);
            MaterialTextView tvFromYearDD = moduleView.findViewById(R.id.tvFromYearDD);
            MaterialTextView tvToYearDD = moduleView.findViewById(R.id.tvToYearDD);
            LinearLayout llYearCompleted = moduleView.findViewById(R.id.llYearCompleted);
            MaterialTextView tvYearCompletedDD = moduleView.findViewById(R.id.tvYearCompletedDD);
            MaterialTextView tvDurationInYearsDD = moduleView.findViewById(R.id.tvDurationInYearsDD);
            MaterialTextView tvIsHighestQualificationDD = moduleView.findViewById(R.id.tvIsHighestQualificationDD);

            EditText etInstitution = moduleView.findViewById(R.id.etInstitutionQualification);
            Utils.editTextOnTouchFocusable(context, etInstitution);
            Utils.etTextChangeListenerNew(etInstitution);

            MaterialTextView tvCompletionCertificate = moduleView.findViewById(R.id.tvCompletionCertificate);
            ImageView ivCompletionCertificate = moduleView.findViewById(R.id.ivCompletionCertificate);

            // The label comes from the child count at creation, so with two rows present the new
            // one reads "Row 3"; labels are not recomputed later.
            int countRow = layoutQualifications.getChildCount() + 1;
            tvRow.setText("Row " + (countRow));

            // Uploading a certificate needs a chosen qualification, because that qualification's
            // dataId is passed as the attachment's main id with type "Qualification"; without one
            // a toast asks the user to select it.
            ivCompletionCertificate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        Reghighestqualification reghighestqualification = getQualification(tvQualificationDD);
                        if (reghighestqualification != null) {
                            String qualificationDataId = reghighestqualification.getDataId();
                            sendOtherDocumentData(ivCompletionCertificate, tvCompletionCertificate, "Qualification", qualificationDataId);
                        } else {
                            MainApplication.showToast(context, "please Select Qualification.");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });


            // Remove starts hidden and becomes visible only when the caller allows removal; every
            // call in this fragment passes true.
            ivRemoveRow.setVisibility(View.GONE);
            if (isAllowRemove) {
                ivRemoveRow.setVisibility(View.VISIBLE);
                ivRemoveRow.setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Remove Dynamically added Row
                                layoutQualifications.removeView(moduleView);
                            }
                        });
            }

            bindQualificationCategory(tvQualificationCategoryDD);

            // Whenever the category text changes, the qualification list is rebuilt to that
            // category's children, and a chosen qualification whose parent id differs from the
            // category id is cleared; text that matches no category changes nothing.
            tvQualificationCategoryDD.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    try {
                        Qualificationlevel qualificationlevel = getQualificationCategory(tvQualificationCategoryDD);
                        if (qualificationlevel != null) {
                            String dataId = qualificationlevel.getDataId();
                            bindQualification(tvQualificationDD, dataId);
                            Reghighestqualification selected = getQualification(tvQualificationDD);
                            if (selected != null && !dataId.equalsIgnoreCase(selected.getParentID())) {
                                tvQualificationDD.setText("");
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            // Until a category is picked, an empty parent id makes the qualification dropdown
            // offer every qualification.
            bindQualification(tvQualificationDD, "");
            bindQualificationNQFLevel(tvQualificationNQFLevelDD);
            bindYearValue(tvFromYearDD);
            bindYearValue(tvToYearDD);

            // Ticking completion shows the year-completed row and binds its year list; unticking
            // only hides the row, so its old text stays and is still read on save.
            CheckBox chIsCompleted = moduleView.findViewById(R.id.chIsCompleted);
            chIsCompleted.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    try {
                        if (chIsCompleted.isChecked()) {
                            llYearCompleted.setVisibility(View.VISIBLE);
                            bindYearValue(tvYearCompletedDD);
                        } else {
                            llYearCompleted.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            bindDurationInYears(tvDurationInYearsDD);
            bindIsHighestQualification(tvIsHighestQualificationDD);

            // The row is attached before prefilling, so the row count for the next row already
            // includes it.
            layoutQualifications.addView(moduleView);

            if (studentQualifications != null) {
                // The saved server id is stored as a view tag under the row-number id and later
                // read back as the row's StudentQualificationId, which lets the save request
                // update this record instead of creating one.
                moduleView.setTag(R.id.tvQualificationRowNumber, studentQualifications.getStudentQualificationId());
                etInstitution.setText(studentQualifications.getNameOfSchoolOrInstitutionOrUniversity());

                // Concatenating with "" turns a null id into the text "null", which passes the
                // length check but matches no qualification, leaving the dropdown empty.
                String qualificationID = "" + studentQualifications.getQualificationId();
                if (qualificationID.length() > 0) {
                    List<Reghighestqualification> reghighestqualificationList = moduleResponse.getReghighestqualification();
                    for (Reghighestqualification reghighestqualification : reghighestqualificationList) {
                        if (reghighestqualification.getDataId().equalsIgnoreCase(qualificationID)) {
                            // The qualification is set before the category; when the category text
                            // changes next, the watcher filters by it and keeps this qualification
                            // because its parent id matches.
                            tvQualificationDD.setText(reghighestqualification.getDataName());

                            // QualificationCategory
                            List<Qualificationlevel> qualificationlevelList =
                                    moduleResponse.getQualificationlevel();
                            for (Qualificationlevel qualificationlevel : qualificationlevelList) {
                                if (qualificationlevel.getDataId().equalsIgnoreCase(reghighestqualification.getParentID())) {
                                    tvQualificationCategoryDD.setText(qualificationlevel.getDataName());
                                }
                            }
                            break;
                        }
                    }
                }
                tvQualificationNQFLevelDD.setText(studentQualifications.getNQFLevelName());
                tvFromYearDD.setText(studentQualifications.getFromYear());
                tvToYearDD.setText(studentQualifications.getToYear());

                // The comparison is on the literal "y", case-insensitive; setChecked(true) fires
                // the checkbox listener first, which shows and binds the year row before its saved
                // value is written.
                if (studentQualifications.getIsCourseCompleted().equalsIgnoreCase("y")) {
                    chIsCompleted.setChecked(true);
                    tvYearCompletedDD.setText(studentQualifications.getYearCompleated());
                } else {
                    chIsCompleted.setChecked(false);
                }

                String duration = studentQualifications.getDuration();
                // Saved durations are shown with a suffix and no space, for example "1" becomes
                // "1Year" and "3" becomes "3Years"; getDurationInYears strips the letters again on
                // save.
                if (duration.equalsIgnoreCase("1")) {
                    tvDurationInYearsDD.setText(studentQualifications.getDuration() + "Year");
                } else {
                    tvDurationInYearsDD.setText(studentQualifications.getDuration() + "Years");
                }
                String isHighestQualificationString = "";
                // Only "y" in any case maps to "Yes"; any other value shows "No", which
                // getQualificationDeatils turns back into "N".
                if (studentQualifications.getIsHIghestQualification().equalsIgnoreCase("y")) {
                    isHighestQualificationString = "Yes";
                } else {
                    isHighestQualificationString = "No";
                }
                tvIsHighestQualificationDD.setText(isHighestQualificationString);


                String certificateFile = studentQualifications.getUploadDocumentOriginalName();
                // The label appears only for a real stored name; an empty string or the text
                // "null" leaves it hidden.
                if (certificateFile != null && !certificateFile.equals("") && !certificateFile.equalsIgnoreCase("null")) {
                    tvCompletionCertificate.setVisibility(View.VISIBLE);
                    tvCompletionCertificate.setText(studentQualifications.getUploadDocumentOriginalName());
                }
            }

            tvCompletionCertificate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // Rows built from saved data open the stored file through the host, using
                        // its server path and original name; rows added by hand look for a locally
                        // picked file instead.
                        if (studentQualifications != null || isUpdate) {
                            activity.showOtherMediaFile(studentQualifications.getFilePath(),
                                    studentQualifications.getUploadDocumentOriginalName());

                        } else {
                            String filePath = "";

                            // viewMedia
                            String certificateFilePath = tvCompletionCertificate.getText().toString();
                            // The content type is taken from the file name; images are looked up
                            // in the SMISPics folder under app files, other types directly in app
                            // files.
                            String contentType = ContentType.getContentType(certificateFilePath);

                            File directory = activity.getFilesDir();
                            if (ContentType.isImageType(contentType)) {
                                directory =
                                        new File(
                                                context.getFilesDir() + File.separator + "SMISPics");
                            }

                            File file = new File(directory, certificateFilePath);
                            if (file.exists()) {
                                filePath = file.getPath();
                            }
                            // When no matching local file exists, the path passed on stays empty
                            // and the host's viewMedia receives "".
                            activity.viewMedia(filePath, "Complete Certificate");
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

    // region Send attachment data
    private void sendOtherDocumentData(
            ImageView imageViewAttachment,
            MaterialTextView tvAttachmentOriginalName,
            String fiileType,
            String mainId) {
        try {
            activity.selectAndUploadOtherAttachment(
                    imageViewAttachment, tvAttachmentOriginalName, fiileType, mainId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // region bind Qualification Category dropdown data
    private void bindQualificationCategory(MaterialTextView tvQualificationCategoryDD) {
        try {
            if (moduleResponse.getQualificationlevel() != null) {
                List<Qualificationlevel> qualificationlevelList =
                        moduleResponse.getQualificationlevel();
                ArrayList<GeneralListItemModel> qualificationCategoryDDlList = new ArrayList<>();
                for (int i = 0; i < qualificationlevelList.size(); i++) {
                    qualificationCategoryDDlList.add(
                            new GeneralListItemModel(i, qualificationlevelList.get(i).getDataName()));
                }
                boolean isSortData = true;
                setDropdownOnClickListener(
                        "Qualification Category",
                        tvQualificationCategoryDD,
                        qualificationCategoryDDlList,
                        isSortData,
                        false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resolves the displayed category name back to its level by case-insensitive name match,
     * returning the first match, or null for empty text, no list, or no match.
     */
    private Qualificationlevel getQualificationCategory(MaterialTextView tvQualificationCategoryDD) {
        try {
            String categoryName = tvQualificationCategoryDD.getText().toString();
            if (moduleResponse.getQualificationlevel() != null) {
                List<Qualificationlevel> qualificationlevelList =
                        moduleResponse.getQualificationlevel();
                for (int i = 0; i < qualificationlevelList.size(); i++) {
                    if (categoryName.equalsIgnoreCase(qualificationlevelList.get(i).getDataName())) {
                        return qualificationlevelList.get(i);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    // region bind bindQualification dropdown data
    private void bindQualification(MaterialTextView tvQualificationDD, String parentID) {
        try {
            if (moduleResponse.getReghighestqualification() != null) {
                List<Reghighestqualification> reghighestqualification =
                        moduleResponse.getReghighestqualification();
                ArrayList<GeneralListItemModel> qualificationCategoryDDlList = new ArrayList<>();
                for (int i = 0; i < reghighestqualification.size(); i++) {
                    if (parentID.equals("")) {
                        qualificationCategoryDDlList.add(
                                new GeneralListItemModel(i, reghighestqualification.get(i).getDataName()));
                    } else {
                        if (reghighestqualification.get(i).getParentID().equals(parentID)) {
                            qualificationCategoryDDlList.add(
                                    new GeneralListItemModel(i, reghighestqualification.get(i).getDataName()));
                        }
                    }
                }
                boolean isSortData = true;
                setDropdownOnClickListener(
                        "Qualification",
                        tvQualificationDD,
                        qualificationCategoryDDlList,
                        isSortData,
                        false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps the displayed qualification name back to its record by the first case-insensitive name
     * match; callers use the record's dataId as the row's id and the upload key, and null means
     * nothing recognised is selected.
     */
    private Reghighestqualification getQualification(final MaterialTextView tvQualificationDD) {
        try {
            String categoryName = tvQualificationDD.getText().toString();
            if (moduleResponse.getReghighestqualification() != null) {
                List<Reghighestqualification> reghighestqualificationList =
                        moduleResponse.getReghighestqualification();
                for (int i = 0; i < reghighestqualificationList.size(); i++) {
                    if (categoryName.equalsIgnoreCase(reghighestqualificationList.get(i).getDataName())) {
                        return reghighestqualificationList.get(i);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    // region bind bindQualificationNQFLevel dropdown data
    private void bindQualificationNQFLevel(MaterialTextView tvQualificationNQFLevelDD) {
        try {
            if (moduleResponse.getReturnnqflevel() != null) {
                List<Returnnqflevel> returnnqflevel = moduleResponse.getReturnnqflevel();
                ArrayList<GeneralListItemModel> qualificationCategoryDDlList = new ArrayList<>();
                for (int i = 0; i < returnnqflevel.size(); i++) {
                    qualificationCategoryDDlList.add(
                            new GeneralListItemModel(i, returnnqflevel.get(i).getDataName()));
                }
                boolean isSortData = true;
                setDropdownOnClickListener(
                        "Qualification NQF Level",
                        tvQualificationNQFLevelDD,
                        qualificationCategoryDDlList,
                        isSortData,
                        false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * First case-insensitive name match wins; null leaves the row's NQF level id empty in the
     * request.
     */
    private Returnnqflevel getQualificationNQFLevel(final MaterialTextView tvQualificationNQFLevelDD) {
        try {
            String nqflevelName = tvQualificationNQFLevelDD.getText().toString();
            if (moduleResponse.getReturnnqflevel() != null) {
                List<Returnnqflevel> returnnqflevelList =
                        moduleResponse.getReturnnqflevel();
                for (int i = 0; i < returnnqflevelList.size(); i++) {
                    if (nqflevelName.equalsIgnoreCase(returnnqflevelList.get(i).getDataName())) {
                        return returnnqflevelList.get(i);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    // region bind bindYearValue dropdown data
    private void bindYearValue(MaterialTextView tvYearDD) {
        try {
            if (moduleResponse.getFromYearToYearValues() != null) {
                List<FromYearToYearValue> fromYearToYearValues =
                        moduleResponse.getFromYearToYearValues();
                ArrayList<GeneralListItemModel> qualificationCategoryDDlList = new ArrayList<>();
                if (fromYearToYearValues != null && fromYearToYearValues.size() > 0) {
                    FromYearToYearValue fromYearToYearValue = fromYearToYearValues.get(0);
                    String yearValue = fromYearToYearValue.getFromYearToYearValues();
                    // A count that is not an integer throws NumberFormatException, which the catch
                    // below prints, leaving the field without a click listener.
                    int numberYear = Integer.parseInt(yearValue);
                    Calendar calendar = Calendar.getInstance();
                    int currentYear = calendar.get(Calendar.YEAR);

                    for (int i = 0; i < numberYear; i++) {
                        qualificationCategoryDDlList.add(
                                new GeneralListItemModel(i, (currentYear - i) + ""));
                    }

                    // Year lists always open the popup helper directly, whatever their length,
                    // rather than going through setDropdownOnClickListener.
                    tvYearDD.setOnClickListener(
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    try {
                                        materialTextView1 = (MaterialTextView) v;
                                        UiUtility.selectGeneralListMenuItem(
                                                context, materialTextView1, qualificationCategoryDDlList);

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

    /**
     * Returns the field text as displayed, which is the chosen year or empty; no conversion is
     * needed because year items are plain numbers.
     */
    private String getYearValue(final MaterialTextView tvYearValue) {
        try {
            String yearValue = tvYearValue.getText().toString();
            return yearValue;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    // region bind bindDurationInYears dropdown data
    private void bindDurationInYears(MaterialTextView tvDurationInYearsDD) {
        try {
            if (moduleResponse.getDurationinYears() != null) {
                List<DurationinYear> durationinYears =
                        moduleResponse.getDurationinYears();
                ArrayList<GeneralListItemModel> durationinYearsDDlList = new ArrayList<>();
                if (durationinYears != null && durationinYears.size() > 0) {
                    DurationinYear durationinYear = durationinYears.get(0);
                    String durationYearValue = durationinYear.getDurationinYears();
                    int durationYear = Integer.parseInt(durationYearValue);

                    for (int i = 0; i < durationYear; i++) {
                        if ((i) == 0) {
                            durationinYearsDDlList.add(
                                    new GeneralListItemModel(i, (i + 1) + " Year"));
                        } else {
                            durationinYearsDDlList.add(
                                    new GeneralListItemModel(i, (i + 1) + "Years"));
                        }
                    }
                }

                tvDurationInYearsDD.setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                try {
                                    materialTextView1 = (MaterialTextView) v;
                                    UiUtility.selectGeneralListMenuItem(
                                            context, materialTextView1, durationinYearsDDlList);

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
     * Replaces every non-digit with a space and trims, so "1 Year" gives "1" and "10Years" gives
     * "10"; text holding no digits gives "".
     */
    private String getDurationInYears(final MaterialTextView tvDurationInYears) {
        try {
            String durationInYear = tvDurationInYears.getText().toString();

            return durationInYear.replaceAll("[^\\d]", " ").trim();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    // region bind bindIsHighestQualification dropdown data
    private void bindIsHighestQualification(MaterialTextView tvIsHighestQualificationDD) {
        try {
            ArrayList<GeneralListItemModel> isHighestQualificationDDlList = new ArrayList<>();

            isHighestQualificationDDlList.add(new GeneralListItemModel(1, "Yes"));
            isHighestQualificationDDlList.add(new GeneralListItemModel(2, "No"));

            boolean isSortData = true;
            setDropdownOnClickListener(
                    "Is Highest Qualification",
                    tvIsHighestQualificationDD,
                    isHighestQualificationDDlList,
                    isSortData,
                    false);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Is Highest Qualification
    private String getIsHighestQualification(final MaterialTextView tvIsHighestQualificationDD) {
        // Takes the first letter in upper case, for example "Yes" gives "Y"; empty text throws
        // inside substring and the method returns "".
        try {
            String isHighestQualification = tvIsHighestQualificationDD.getText().toString();
            return isHighestQualification.substring(0, 1).toUpperCase();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    // region Upload Data To Server(save update registration data)
    public void saveRegistrationData() {
        try {

            boolean isValid = isValidateQualificationData();
            if (isValid) {

                HeaderDetails headerDetails = new HeaderDetails();
                headerDetails.setMode("qualificationsaveorupdate");

                List<com.pelratec.mancosa.models.DBA.post.Qualification.StudentQualifications> studentQualificationsList = new ArrayList<>();
                List<com.pelratec.mancosa.models.DBA.post.Qualification.StudentQualifications> qualificationDeatilsList = getQualificationDeatils();
                if (qualificationDeatilsList != null && qualificationDeatilsList.size() > 0) {
                    studentQualificationsList.addAll(qualificationDeatilsList);
                }
                // When there are no rows, one blank placeholder with id "0" is sent, so the
                // qualification list in the request is never empty.
                if (studentQualificationsList.size() < 1) {
                    studentQualificationsList.add(getEmptyQualifications());
                }

                MainEntity mainEntity = new MainEntity();
                // Names the two entities the request carries; it lists the same two parts set on
                // the entity just below.
                String containEntityName = "HeaderDetails,StudentQualificationslist";
                mainEntity.setDatanames(containEntityName);

                // HeaderDetails
                mainEntity.setHeaderDetails(headerDetails);
                // Study Qualificaitons
                mainEntity.setStudentQualificationslist(studentQualificationsList);

                String jsonRequest = JsonObjectBuilder.getDBAQualificationData(mainEntity);

                // After OTP authentication the request goes to the articulation endpoint together
                // with the re-registration OTP id; otherwise it goes through the normal
                // registration send.
                if (activity.getIsAuthenticateOTP()) {

                    activity.sendArticulationDataToServer(jsonRequest, activity.getReRegistrationOTPId());
                } else {
                    // Upload Data To Server(save update registration data)
                    activity.sendRegistrationData(jsonRequest);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Placeholder record whose fields are all blank except the id "0", used only when no rows are
     * present.
     */
    public com.pelratec.mancosa.models.DBA.post.Qualification.StudentQualifications getEmptyQualifications() {

        com.pelratec.mancosa.models.DBA.post.Qualification.StudentQualifications studentQualifications = new com.pelratec.mancosa.models.DBA.post.Qualification.StudentQualifications();
        studentQualifications.setNQFLevelId("");
        studentQualifications.setNameOfSchoolOrInstitutionOrUniversity("");
        studentQualifications.setQualificationId("");
        studentQualifications.setFromYear("");

        studentQualifications.setToYear("");
        studentQualifications.setYearCompleated("");
        studentQualifications.setIsHIghestQualification("");
        studentQualifications.setIsQualificationCertificateReceived("");
        studentQualifications.setIsCourseCompleted("");
        studentQualifications.setDuration("");
        studentQualifications.setStudentQualificationId("0");

        return studentQualifications;
    }

    /**
     * Converts each tagged row in the container into a post model, turning displayed names back
     * into ids with the lookup helpers; a failure part-way is printed and the rows read so far are
     * returned.
     */
    public List<com.pelratec.mancosa.models.DBA.post.Qualification.StudentQualifications> getQualificationDeatils() {
        List<com.pelratec.mancosa.models.DBA.post.Qualification.StudentQualifications> studentQualificationsList = new ArrayList<>();
        try {
            LinearLayout linearNewQualifications = rootView.findViewById(R.id.linearNewQualifications);

            int childCount = linearNewQualifications.getChildCount();
            for (int i = 0; i < childCount; i++) {

                View view = linearNewQualifications.getChildAt(i);

                String viewType = "" + view.getTag(R.id.viewType);
                if (viewType.equalsIgnoreCase("QUALIFICATION")) {

                    MaterialTextView tvQualificationCategoryDD =
                            view.findViewById(R.id.tvQualificationCategoryDD);
                    MaterialTextView tvQualificationDD = view.findViewById(R.id.tvQualificationDD);
                    MaterialTextView tvQualificationNQFLevelDD = view.findViewById(R.id.tvQualificationNQFLevelDD);
                    MaterialTextView tvFromYearDD = view.findViewById(R.id.tvFromYearDD);
                    MaterialTextView tvToYearDD = view.findViewById(R.id.tvToYearDD);
                    CheckBox chIsCompleted = view.findViewById(R.id.chIsCompleted);
                    LinearLayout llYearCompleted = view.findViewById(R.id.llYearCompleted);
                    MaterialTextView tvYearCompletedDD = view.findViewById(R.id.tvYearCompletedDD);
                    MaterialTextView tvDurationInYearsDD = view.findViewById(R.id.tvDurationInYearsDD);
                    MaterialTextView tvIsHighestQualificationDD = view.findViewById(R.id.tvIsHighestQualificationDD);

                    EditText etInstitution = view.findViewById(R.id.etInstitutionQualification);

                    // Each row takes the server id of the saved qualification it was built from.
                    // Rows added by hand send "0".
                    String StudentQualificationId = "0";
                    Object savedId = view.getTag(R.id.tvQualificationRowNumber);
                    if (savedId != null) {
                        StudentQualificationId = "" + savedId;
                    }

                    // An NQF level name or qualification name that matches no lookup entry leaves
                    // the id empty instead of failing.
                    Returnnqflevel returnnqflevel = getQualificationNQFLevel(tvQualificationNQFLevelDD);
                    String NQFLevelId = "";
                    if (returnnqflevel != null) {
                        NQFLevelId = returnnqflevel.getDataId();
                    }

                    String NameOfSchoolOrInstitutionOrUniversity = etInstitution.getText().toString();

                    Reghighestqualification reghighestqualification = getQualification(tvQualificationDD);
                    String QualificationId = "";
                    if (reghighestqualification != null) {
                        QualificationId = reghighestqualification.getDataId();
                    }

                    String FromYear = getYearValue(tvFromYearDD);

                    String ToYear = getYearValue(tvToYearDD);

                    // The year-completed text is read whether or not the completion box is ticked.
                    String YearCompleated = getYearValue(tvYearCompletedDD);

                    // Only the text "yes" in any case counts as highest; anything else, including
                    // empty, is sent as "N".
                    boolean isHighestQ = tvIsHighestQualificationDD.getText().toString().equalsIgnoreCase("yes");
                    String IsHIghestQualification = (isHighestQ)? "Y" : "N";

                    String IsCourseCompleted = (chIsCompleted.isChecked()) ? "Y" : "N";

                    String Duration = getDurationInYears(tvDurationInYearsDD);

                    com.pelratec.mancosa.models.DBA.post.Qualification.StudentQualifications studentQualifications_l = new com.pelratec.mancosa.models.DBA.post.Qualification.StudentQualifications();
                    studentQualifications_l.setNQFLevelId(NQFLevelId);
                    studentQualifications_l.setNameOfSchoolOrInstitutionOrUniversity(NameOfSchoolOrInstitutionOrUniversity);
                    studentQualifications_l.setQualificationId(QualificationId);
                    studentQualifications_l.setFromYear(FromYear);

                    studentQualifications_l.setToYear(ToYear);
                    studentQualifications_l.setYearCompleated(YearCompleated);
                    studentQualifications_l.setIsHIghestQualification(IsHIghestQualification);
                    // The certificate-received flag is always sent as "N" from this screen.
                    studentQualifications_l.setIsQualificationCertificateReceived("N");
                    studentQualifications_l.setIsCourseCompleted(IsCourseCompleted);
                    studentQualifications_l.setDuration(Duration);
                    studentQualifications_l.setStudentQualificationId(StudentQualificationId);

                    studentQualificationsList.add(studentQualifications_l);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return studentQualificationsList;
    }

    /**
     * Checks every field of every row, marking each empty field with an error background; the
     * message kept is the first failure in the whole form, because later failures see isValid
     * already false.
     */
    private boolean isValidateQualificationData() {
        boolean isValid = true;
        try {

            String errorMessage = "";
            // Collects failing views across all rows, so after any row once an error exists, the
            // toast repeats the first message and scrolls to the first failing view.
            List<View> eViewList = new ArrayList();

            View focusView;
            ScrollView scrollView = rootView.findViewById(R.id.scrollView);

            LinearLayout linearNewQualifications = rootView.findViewById(R.id.linearNewQualifications);

            int childCount = linearNewQualifications.getChildCount();
            for (int i = 0; i < childCount; i++) {

                View view = linearNewQualifications.getChildAt(i);

                String viewType = "" + view.getTag(R.id.viewType);
                if (viewType.equalsIgnoreCase("QUALIFICATION")) {

                    MaterialTextView tvQualificationCategoryDD =
                            view.findViewById(R.id.tvQualificationCategoryDD);
                    MaterialTextView tvQualificationDD = view.findViewById(R.id.tvQualificationDD);
                    MaterialTextView tvQualificationNQFLevelDD = view.findViewById(R.id.tvQualificationNQFLevelDD);
                    MaterialTextView tvFromYearDD = view.findViewById(R.id.tvFromYearDD);
                    MaterialTextView tvToYearDD = view.findViewById(R.id.tvToYearDD);
                    CheckBox chIsCompleted = view.findViewById(R.id.chIsCompleted);
                    LinearLayout llYearCompleted = view.findViewById(R.id.llYearCompleted);
                    MaterialTextView tvYearCompletedDD = view.findViewById(R.id.tvYearCompletedDD);
                    MaterialTextView tvDurationInYearsDD = view.findViewById(R.id.tvDurationInYearsDD);
                    MaterialTextView tvIsHighestQualificationDD = view.findViewById(R.id.tvIsHighestQualificationDD);

                    EditText etInstitution = view.findViewById(R.id.etInstitutionQualification);

                    if (!isValidEditTextData(etInstitution)) {
                        if (isValid) {
                            errorMessage = "Please Select Institution";
                        }
                        isValid = false;
                        eViewList.add(etInstitution);
                    }

                    if (!isValidSpinnerData(tvQualificationCategoryDD)) {
                        if (isValid) {
                            errorMessage = "Please Select Qualification Category";
                        }
                        isValid = false;
                        eViewList.add(tvQualificationCategoryDD);
                    }

                    if (!isValidSpinnerData(tvQualificationDD)) {
                        if (isValid) {
                            errorMessage = "Please Select Qualification";
                        }
                        isValid = false;
                        eViewList.add(tvQualificationDD);
                    }

                    if (!isValidSpinnerData(tvQualificationNQFLevelDD)) {
                        if (isValid) {
                            errorMessage = "Please Select Qualification NQF Level";
                        }
                        isValid = false;
                        eViewList.add(tvQualificationNQFLevelDD);
                    }

                    if (!isValidSpinnerData(tvFromYearDD)) {
                        if (isValid) {
                            errorMessage = "Please Select From Year Value";
                        }
                        isValid = false;
                        eViewList.add(tvFromYearDD);
                    }

                    if (!isValidSpinnerData(tvToYearDD)) {
                        if (isValid) {
                            errorMessage = "Please Select To Year Value";
                        }
                        isValid = false;
                        eViewList.add(tvToYearDD);
                    }

                    // Year completed is required only when the box is ticked and its row is
                    // visible.
                    if (chIsCompleted.isChecked() && llYearCompleted.getVisibility() == View.VISIBLE) {
                        if (!isValidSpinnerData(tvYearCompletedDD)) {
                            if (isValid) {
                                errorMessage = "Please Select Year Completed";
                            }
                            isValid = false;
                            eViewList.add(tvYearCompletedDD);
                        }
                    }

                    if (!isValidSpinnerData(tvDurationInYearsDD)) {
                        if (isValid) {
                            errorMessage = "Please Select Duration In Years";
                        }
                        isValid = false;
                        eViewList.add(tvDurationInYearsDD);
                    }

                    if (!isValidSpinnerData(tvIsHighestQualificationDD)) {
                        if (isValid) {
                            errorMessage = "Please Select Is Highest Qualification";
                        }
                        isValid = false;
                        eViewList.add(tvIsHighestQualificationDD);
                    }

                    if (eViewList.size() > 0) {
                        MainApplication.showShortToast(context, errorMessage);
                        focusView = eViewList.get(0);
                        Utils.focusOnView(scrollView, focusView);
                    }
                }
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
        return isValid;
    }

    // region Spinner data validation check
    private boolean isValidSpinnerData(MaterialTextView tvMaterialTextView) {
        try {

            String text = tvMaterialTextView.getText().toString().trim();
            if (text.equalsIgnoreCase("Select") || text.length() < 1) {
                tvMaterialTextView.setBackgroundResource(R.drawable.edit_text_spinner_error_background);
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    // Normal Edit Text validation
    private boolean isValidEditTextData(View view) {
        try {

            if (view instanceof MaterialTextView) {
                String text = ((MaterialTextView) view).getText().toString().trim();
                if (text.length() < 1) {
                    view.setBackgroundResource(R.drawable.error_style);
                    return false;
                }
            }

            if (view instanceof EditText) {
                String text = ((EditText) view).getText().toString().trim();
                if (text.length() < 1) {
                    view.setBackgroundResource(R.drawable.error_style);
                    return false;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    // endregion

    private void setDropdownOnClickListener(
            String title,
            MaterialTextView materialTextView,
            ArrayList<GeneralListItemModel> generalModelList,
            boolean isSortData,
            boolean isListForm) {

        // Lists under 15 items, when list form is not forced, open as a popup menu; longer ones
        // open GeneralListActivity, whose result comes back through
        // generalListActivityResultLauncher into the field stored in materialTextView1.
        materialTextView.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            materialTextView1 = (MaterialTextView) v;

                            if (generalModelList.size() < 15 && !isListForm) {
                                UiUtility.selectGeneralListMenuItem(
                                        context, materialTextView1, generalModelList);
                            } else {
                                try {
                                    Intent intent = new Intent(context, GeneralListActivity.class);

                                    // Lists over 30 items are handed over through the
                                    // application's setHugeData instead of the intent; smaller
                                    // lists clear that slot and travel as a parcelable extra, so
                                    // the picker reads from whichever is set.
                                    if (generalModelList.size() > 30) {
                                        ((MainApplication) getActivity().getApplication())
                                                .setHugeData(generalModelList);
                                    } else {
                                        ((MainApplication) getActivity().getApplication())
                                                .setHugeData(null);
                                        intent.putParcelableArrayListExtra(
                                                "GeneralModelList", generalModelList);
                                    }

                                    intent.putExtra("Title", title);
                                    intent.putExtra("isSortData", isSortData);
                                    generalListActivityResultLauncher.launch(intent);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Shows the submit bar once the host reports pre-registration complete; nothing here hides it
     * again.
     */
    public void setSaveVisibility() {
        try {
            LinearLayout layoutSubmit = rootView.findViewById(R.id.layoutSubmit);
            if (activity.isCompletedPreRegistration()) {
                layoutSubmit.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Discards every current row and rebuilds from the host's list response in update mode; the
     * response must be non-null, or the call throws and is caught, leaving the container empty.
     */
    public void updateUIDetails() {
        try {
            LinearLayout linearNewQualifications = rootView.findViewById(R.id.linearNewQualifications);
            linearNewQualifications.removeAllViews();
            List<StudentQualifications> studentQualificationsList =
                    activity.getStudentQualificationsListResponse().getStudentQualificationsList();
            for (StudentQualifications studentData : studentQualificationsList) {
                addQualification(linearNewQualifications, true, true, studentData);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setRegistrationData() {

    }
}
