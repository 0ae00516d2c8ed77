/*
 * Builds an editable list of prior-qualification rows for a registration step, checks them, and
 * posts them as JSON. Rows are inflated into one container, either from saved records held by the
 * host activity or the module response, or blank when the user adds one. Each row's dropdowns take
 * their options from the module response. The shared selectedTextView field remembers which
 * dropdown was tapped, so a list-picker result can be written back to it. On save, every row is
 * validated first and then read back into a post model, with display names mapped back to ids by
 * looking them up again in the module response.
 */
package com.pelratec.mancosa.ui.registrations.Articulation;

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
import com.pelratec.mancosa.models.Atriculation.get.Articulation.AtriculationModuleGetResponse;
import com.pelratec.mancosa.models.Atriculation.get.Articulation.DurationinYear;
import com.pelratec.mancosa.models.Atriculation.get.Articulation.FromYearToYearValue;
import com.pelratec.mancosa.models.Atriculation.get.Articulation.Qualificationlevel;
import com.pelratec.mancosa.models.Atriculation.get.Articulation.Reghighestqualification;
import com.pelratec.mancosa.models.Atriculation.get.Articulation.Returnnqflevel;
import com.pelratec.mancosa.models.Atriculation.get.Articulation.StudentQualifications;
import com.pelratec.mancosa.models.Atriculation.post.Qualification.HeaderDetails;
import com.pelratec.mancosa.models.Atriculation.post.Qualification.MainEntity;
import com.pelratec.mancosa.models.GeneralListItemModel;
import com.pelratec.mancosa.ui.UiUtility;
import com.pelratec.mancosa.ui.activity.GeneralListActivity;
import com.pelratec.mancosa.ui.application.MainApplication;
import com.pelratec.mancosa.ui.registrations.MainRegistrationActivity;
import com.pelratec.mancosa.ui.utility.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Expects to be hosted by a MainRegistrationActivity: onCreateView casts the host to that type,
 * and the rows call its methods for uploading, viewing media and sending data.
 */
public class ArticulationQualificationFragment extends Fragment {

    /**
     * Set from the host activity in onCreateView. Used for toasts, for pickers and to find the
     * app's files directory.
     */
    private Context context;
    /**
     * Every lookup of the save button, submit bar, scroll view and qualifications container goes
     * through this view, so those methods only work after onCreateView has inflated it.
     */
    private View rootView;
    /**
     * The dropdown tapped most recently. Every picker click listener stores its view here before
     * opening a picker, and the activity-result callback writes the chosen text into whatever this
     * holds at that moment.
     */
    MaterialTextView selectedTextView = null;
    /**
     * The host cast to its concrete type. If the host is another activity, the cast throws inside
     * onCreateView's try and this stays null.
     */
    private MainRegistrationActivity activity;
    /**
     * Comes from ArticulationFragmentNew's shared instance. All dropdown options, saved rows and
     * name-to-id lookups read from it, so it must be assigned before setUI runs.
     */
    private AtriculationModuleGetResponse moduleResponse;

    /**
     * Order matters here: context, activity and moduleResponse are assigned before setUI because
     * building rows reads all three. Any exception is only printed, and the inflated view is still
     * returned, possibly with no rows.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.articulation_qualification_details, container, false);
        try {
            context = getActivity();
            activity =(MainRegistrationActivity) getActivity();
            moduleResponse = ArticulationFragmentNew.getInstance().getArticulationData();
            setUI();
            setRegistrationData();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rootView;
    }

    private void setUI() {
        try {
            // Rows are built before the save button is wired. The submit bar becomes visible only
            // if the host reports pre-registration as completed.
            bindAddQualification();

            final  MaterialTextView tvSave = rootView.findViewById(R.id.tvSave);
            setSaveVisibility();

            tvSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Disabling before the save blocks repeat taps. postDelayEnableView turns
                        // the button back on two seconds later, whether the save sent data, failed
                        // validation or threw.
                        tvSave.setEnabled( false );
                        saveRegistrationData();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                    postDelayEnableView(tvSave) ;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Schedules re-enabling only when the view is currently disabled, so calling it on an enabled
     * view does nothing. The no-argument Handler binds to the calling thread's looper, here the
     * main thread from a click, so the 2 * 1000 ms callback runs on the UI thread.
     */
    private void postDelayEnableView(final View view) {
        try {
            if( ! view.isEnabled() ) {
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        view.setEnabled( true );
                    }
                }, 2 * 1000);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void bindAddQualification() {
        try {

            // All rows live in this container. Validation and read-back later walk its children in
            // on-screen order.
            final LinearLayout linearNewQualifications = rootView.findViewById(R.id.linearNewQualifications);

            ImageView imageQualificationsRow = rootView.findViewById(R.id.imageQualificationsRow);

            // Two sources, with the host's qualifications response taking precedence over the
            // saved list inside moduleResponse. Rows from the host response are built by
            // updateUIDetails with isUploadOP true, which changes what tapping a certificate name
            // opens. With neither source, the container starts empty until the add icon is tapped.
            if (activity.getStudentQualificationsListResponse() != null) {
                updateUIDetails();
            } else {
                // A null or empty saved list adds nothing. Each saved record becomes one removable
                // row filled with its values.
                if (moduleResponse.getStudentQualificationsList() != null && moduleResponse.getStudentQualificationsList().size() > 0) {
                    for (StudentQualifications qualifications : moduleResponse.getStudentQualificationsList()) {
                        addQualification(linearNewQualifications, true, false, qualifications);
                    }
                }
            }

            // Each tap appends a blank, removable row. No upper limit on rows is applied here.
            imageQualificationsRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    addQualification(linearNewQualifications, true, false, null);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inflates one row, wires its dropdowns and listeners, and appends it to the container. Only
     * after that, when model is given, are saved values filled in. isCanRemovable shows the delete
     * icon. model and isUploadOP together decide which viewer opens the certificate. A failure
     * anywhere is printed and may leave a partly built row.
     */
    private void addQualification(final LinearLayout linearNewQualifications, boolean isCanRemovable, final boolean isUploadOP, final StudentQualifications model) {
        try {

            // Inflated without a parent, so the row's root layout_ attributes are not applied;
            // addView later gives it the container's default layout params.
            final View moduleView = getLayoutInflater().inflate(R.layout.articulation_add_qualification, null );
            // This keyed tag marks the child as a qualification row. Validation and read-back skip
            // any container child without it. The untagged default slot stays free for the server
            // id.
            moduleView.setTag(R.id.viewType,"QUALIFICATION");

            final TextView tvQualificationRowNumber = moduleView.findViewById( R.id.tvQualificationRowNumber );

            ImageView imageViewRemoveQualificationRow = moduleView.findViewById(R.id.imageViewRemoveQualificationRow);


            final MaterialTextView tvQualificationCategoryDD  = moduleView.findViewById(R.id.tvQualificationCategoryDD);

            final MaterialTextView tvQualificationDD  = moduleView.findViewById(R.id.tvQualificationDD);

            final MaterialTextView tvQualificationNQFLevelDD  = moduleView.findViewById(R.id.tvQualificationNQFLevelDD);

            final MaterialTextView tvFromYearDD  = moduleView.findViewById(R.id.tvFromYearDD);

            final MaterialTextView tvToYearDD  = moduleView.findViewById(R.id.tvToYearDD);

            final LinearLayout llYearCompleted = moduleView.findViewById(R.id.llYearCompleted);
            final MaterialTextView tvYearCompletedDD  = moduleView.findViewById(R.id.tvYearCompletedDD);

            final MaterialTextView tvDurationInYearsDD  = moduleView.findViewById(R.id.tvDurationInYearsDD);

            final MaterialTextView tvIsHighestQualificationDD  = moduleView.findViewById(R.id.tvIsHighestQualificationDD);

            final EditText etInstitutionQualification  = moduleView.findViewById(R.id.etInstitutionQualification);

            // Both helpers come from Utils. They manage the institution field's touch focus and
            // text-change handling.
            Utils.editTextOnTouchFocusable(context, etInstitutionQualification);
            Utils.etTextChangeListenerNew(etInstitutionQualification);

            final MaterialTextView tvCompletionCertificate  = moduleView.findViewById(R.id.tvCompletionCertificate);
            final ImageView ivCompletionCertificate = moduleView.findViewById(R.id.ivCompletionCertificate);

            //Set Row Number
            int childCount = linearNewQualifications.getChildCount();
            // The label is fixed at creation from the current child count. For example, two
            // existing rows give "Row 3". Removing a row later does not renumber the rows still
            // shown.
            tvQualificationRowNumber.setText( "Row " + (childCount + 1) );

            ivCompletionCertificate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // A certificate upload needs a chosen qualification. Its dataId is passed
                        // as the document type id, and the host's upload routine gets this row's
                        // image and name views to update.
                        Reghighestqualification reghighestqualificationQualification = getQualification( tvQualificationDD);
                        if( reghighestqualificationQualification != null ) {
                            String otherDocumentTypeIDQualification = reghighestqualificationQualification.getDataId();
                            sendOtherDocumentData(ivCompletionCertificate, tvCompletionCertificate, "Qualification", otherDocumentTypeIDQualification );
                        } else {
                            // With no matching qualification, nothing is uploaded and only a toast
                            // appears.
                            MainApplication.showToast(context, "please Select Qualification.");
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            //Remove Filed
            imageViewRemoveQualificationRow.setVisibility(View.GONE);
            // Every call in this fragment passes true, so every row shown here can be removed.
            // Removing only detaches the view, so its values drop out of the next save.
            if( isCanRemovable ) {

                imageViewRemoveQualificationRow.setVisibility(View.VISIBLE);
                imageViewRemoveQualificationRow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Rows below keep their "Row N" labels. Any server id stored on this row
                        // is not sent in the next save.
                        linearNewQualifications.removeView(moduleView);
                    }
                });
            }


            //Qualification Category
            bindQualificationCategory(tvQualificationCategoryDD);
            // Changing the category narrows the qualification dropdown to entries whose parentID
            // equals the category's dataId, and replaces that dropdown's click listener. If the
            // qualification already shown belongs to another category, it is cleared; for example,
            // category dataId 5 with a shown qualification whose parentID is 7. Until a category
            // is picked, the qualification dropdown lists every entry.
            tvQualificationCategoryDD.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    try {
                        // Text that matches no category name returns null here and leaves the
                        // qualification options as they were.
                        Qualificationlevel qualificationlevel = getQualificationCategory(tvQualificationCategoryDD);
                        if( qualificationlevel != null ) {
                            bindQualification(tvQualificationDD, qualificationlevel.getDataId());
                            Reghighestqualification selected = getQualification(tvQualificationDD);
                            // The clear happens only when a qualification resolves. Free text that
                            // matches no qualification is left alone.
                            if( selected != null && !qualificationlevel.getDataId().equalsIgnoreCase( selected.getParentID() ) ) {
                                tvQualificationDD.setText("");
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });


            //Qualification
            bindQualification(tvQualificationDD, "");

            //Qualification NQF Level
            bindQualificationNQFLevel(tvQualificationNQFLevelDD);

            //From Year
            bindYearValue(tvFromYearDD);

            //To Year
            bindYearValue(tvToYearDD);

            //Is Completed
            final CheckBox cbIsCompleted = moduleView.findViewById(R.id.chIsCompleted);
            // Checking the box shows the year-completed block and rebinds its options on every
            // check. Unchecking only hides it and keeps any year already chosen, which read-back
            // still sends.
            cbIsCompleted.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    try {
                        if( cbIsCompleted.isChecked() ) {

                            llYearCompleted.setVisibility(View.VISIBLE);

                            //Year Completed
                            bindYearValue( tvYearCompletedDD );
                        } else {
                            llYearCompleted.setVisibility(View.GONE);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });



            //Duration in Years
            bindDurationInYears( tvDurationInYearsDD );


            //Is Highest Qualification
            bindIsHighestQualification(tvIsHighestQualificationDD);

            // The row joins the container before saved values are filled in, so the category
            // watcher and checkbox listener set above react to those values.
            linearNewQualifications.addView(moduleView);

            // Setting the qualification text first and then its category fires the category
            // watcher. The watcher narrows the qualification options and keeps the shown
            // qualification, because its parentID matches that category.
            if( model != null ) {

                // The row keeps its own server id, so removing another row does not shift it.
                moduleView.setTag( model.getStudentQualificationId() );

                //Institution
                etInstitutionQualification.setText( model.getNameOfSchoolOrInstitutionOrUniversity() );

                //qualification Category
                //Qualification

                String selectedQualificationId = model.getQualificationId() + "";
                // The saved id is turned into text with + "" so it can be compared with the string
                // dataId. The category is not stored on the model; it is found through the matched
                // qualification's parentID.
                if( selectedQualificationId.length() > 0 ) {
                    List<Reghighestqualification> reghighestqualificationList = moduleResponse.getReghighestqualification();
                    for(Reghighestqualification reghighestqualification : reghighestqualificationList) {

                        // The match ignores case. The loop stops at the first qualification with
                        // this id.
                        if( reghighestqualification.getDataId().equalsIgnoreCase( selectedQualificationId ) ){
                            tvQualificationDD.setText( reghighestqualification.getDataName() );

                            List<Qualificationlevel> qualificationlevelList = moduleResponse.getQualificationlevel();
                            for( Qualificationlevel qualificationlevel : qualificationlevelList) {
                                // The inner loop does not break, so if several categories share
                                // the dataId, the last one listed is shown.
                                if( qualificationlevel.getDataId().equalsIgnoreCase( reghighestqualification.getParentID() ) ) {
                                    tvQualificationCategoryDD.setText( qualificationlevel.getDataName() );
                                }
                            }

                            break;
                        }
                    }

                }


                // The NQF level and the years are shown as stored text. On save, the NQF name is
                // mapped back to an id through the level list, and the years are sent as shown.
                tvQualificationNQFLevelDD.setText( model.getNQFLevelName() );
                tvFromYearDD.setText( model.getFromYear()  );
                tvToYearDD.setText( model.getToYear()  );

                //Year Completed
                if( model.getIsCourseCompleted().equalsIgnoreCase("y") ) {
                    // Checking the box here fires the listener above, so the year-completed block
                    // is shown and bound before its text is set. Any stored value other than y or
                    // Y counts as not completed.
                    cbIsCompleted.setChecked(true);
                    tvYearCompletedDD.setText( model.getYearCompleated() );
                } else {
                    cbIsCompleted.setChecked(false);
                }

                //Duration in Years


                if (model.getDuration().equalsIgnoreCase("1")){
                    // A stored duration of "1" shows as "1Year"; anything else gets "Years"
                    // appended, so "3" becomes "3Years". getDurationInYears strips the letters
                    // back off on save.
                    tvDurationInYearsDD.setText( model.getDuration()+"Year" );
                }else {
                    tvDurationInYearsDD.setText( model.getDuration()+"Years" );
                }


                //Is Highest Qualification
               String isHighestQualification = model.getIsHIghestQualification().equalsIgnoreCase("y") ? "Yes" : "No";
               // Only y or Y becomes Yes. Every other stored value shows as No.
               tvIsHighestQualificationDD.setText( isHighestQualification );


                //Completion Certificate
                String uploadedDocumentSelection = model.getUploadDocumentOriginalName();
                // The name is shown only for a real value. null, an empty string and the literal
                // text "null" all leave the view as the layout defines it.
                if( uploadedDocumentSelection != null && ! uploadedDocumentSelection.equals("") && ! uploadedDocumentSelection.equalsIgnoreCase( "null" ) ) {
                    tvCompletionCertificate.setVisibility( View.VISIBLE );
                    tvCompletionCertificate.setText(model.getUploadDocumentOriginalName() );
                }
            }

            // Decided at tap time from how the row was built. A blank row opens a local file named
            // by the visible text. A row built from saved data opens the stored copy through the
            // host's showOtherMediaFile, using the model's file path and original name.
            tvCompletionCertificate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if( model == null && ! isUploadOP) {
                            String mediaFileName = tvCompletionCertificate.getText().toString();
                            String contentType = ContentType.getContentType(mediaFileName);
                            File rootPathFilePath = activity.getFilesDir();
                            // Images are looked for under the SMISPics folder of the app's files
                            // directory, and every other content type directly in the files
                            // directory.
                            if (ContentType.isImageType(contentType)) {
                                String dirName = "SMISPics";
                                rootPathFilePath = new File(context.getFilesDir() + File.separator + dirName );
                            }
                            File mediaFilePath = new File(rootPathFilePath, mediaFileName);

                            String filePath = "";
                            // If the file does not exist, an empty path is passed to viewMedia
                            // rather than the missing file's path.
                            if(mediaFilePath.exists()) {
                                filePath = mediaFilePath.getPath();
                            }

                            activity.viewMedia(filePath,"Complete Certificate");
                        } else {
                            activity.showOtherMediaFile(model.getFilePath(), model.getUploadDocumentOriginalName());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }





    /**
     * A thin pass-through to the host's attachment picker and uploader. The label and type id
     * travel with the request, and the two views let the host show the result in this row.
     */
    private void sendOtherDocumentData(ImageView otherDocumentImageView, MaterialTextView otherDocumentTextView, String otherDocumentText, String otherDocumentTypeID) {
        try {
            activity.selectAndUploadOtherAttachment(otherDocumentImageView, otherDocumentTextView, otherDocumentText, otherDocumentTypeID );

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Options are the category names in list order, each tagged with its list index. The picker
     * returns only text, so getQualificationCategory later recovers the choice by name. With a
     * null category list, no listener is set and tapping does nothing.
     */
    private void bindQualificationCategory(final MaterialTextView selectedTextView) {
        try {
            if( moduleResponse.getQualificationlevel() != null ) {
                List<Qualificationlevel> qualificationlevelList  = moduleResponse.getQualificationlevel();

                ArrayList<GeneralListItemModel> qualificationCategoryList = new ArrayList<>();
                for( int i = 0; i < qualificationlevelList.size(); ++i ) {
                    qualificationCategoryList.add( new GeneralListItemModel(i, qualificationlevelList.get( i ).getDataName() ) );
                }

                setDropdownOnClickListener("Qualification Category", selectedTextView, qualificationCategoryList, true, false);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Resolves the shown text to a category by case-insensitive name and returns the first match.
     * Returns null for blank or unmatched text, for a null list, or after any exception.
     */
    private Qualificationlevel getQualificationCategory(final MaterialTextView selectedTextView) {

        try {
            String textValue = selectedTextView.getText().toString();
            if( moduleResponse.getQualificationlevel() != null ) {
                List<Qualificationlevel> qualificationlevelList  = moduleResponse.getQualificationlevel();
                for( int i = 0; i < qualificationlevelList.size(); ++i ) {
                   if( textValue.equalsIgnoreCase( qualificationlevelList.get( i ).getDataName() ) )  {
                       return  qualificationlevelList.get( i );
                   }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return null;
    }

    /**
     * An empty parentID lists every qualification. Otherwise only entries whose parentID equals it
     * exactly, case included, are listed. Each call replaces the dropdown's click listener, so the
     * latest category filter applies. When nothing matches, the listener is still set, with an
     * empty option list.
     */
    private void bindQualification(final MaterialTextView selectedTextView, String parentID) {
        try {
            if( moduleResponse.getReghighestqualification() != null ) {
                List<Reghighestqualification> reghighestqualificationList  = moduleResponse.getReghighestqualification();

                ArrayList<GeneralListItemModel> reghighestqualificationData = new ArrayList<>();
                for( int i = 0; i < reghighestqualificationList.size(); ++i ) {
                   if( parentID.equals("") ) {
                       reghighestqualificationData.add( new GeneralListItemModel(i, reghighestqualificationList.get( i ).getDataName() ) );
                    } else if( reghighestqualificationList.get( i ).getParentID().equals( parentID ) ) {
                       reghighestqualificationData.add( new GeneralListItemModel(i, reghighestqualificationList.get( i ).getDataName() ) );
                   }
                }

                setDropdownOnClickListener("Qualification", selectedTextView, reghighestqualificationData, true, false);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The same name lookup as for categories, over the full qualification list. It ignores the
     * chosen category, so two qualifications with the same name under different categories both
     * resolve to the one listed first.
     */
    private Reghighestqualification getQualification(final MaterialTextView selectedTextView) {

        try {
            String textValue = selectedTextView.getText().toString();
            if( moduleResponse.getReghighestqualification() != null ) {
                List<Reghighestqualification> reghighestqualificationList  = moduleResponse.getReghighestqualification();
                for( int i = 0; i < reghighestqualificationList.size(); ++i ) {
                    if( textValue.equalsIgnoreCase( reghighestqualificationList.get( i ).getDataName() ) )  {
                        return  reghighestqualificationList.get( i );
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return null;
    }

    /**
     * NQF levels are not filtered by category or qualification; every level name is offered.
     */
    private void bindQualificationNQFLevel(final MaterialTextView selectedTextView) {
        try {
            if( moduleResponse.getReturnnqflevel() != null ) {
                List<Returnnqflevel> returnnqflevelList  = moduleResponse.getReturnnqflevel();

                ArrayList<GeneralListItemModel> returnnqflevelData = new ArrayList<>();
                for( int i = 0; i < returnnqflevelList.size(); ++i ) {
                    returnnqflevelData.add( new GeneralListItemModel(i, returnnqflevelList.get( i ).getDataName() ) );
                }

                setDropdownOnClickListener("Qualification NQF Level", selectedTextView, returnnqflevelData, true, false);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Turns the shown NQF name back into its list entry, so read-back can send its dataId. Returns
     * null when nothing matches.
     */
    private Returnnqflevel getQualificationNQFLevel(final MaterialTextView selectedTextView) {

        try {
            String textValue = selectedTextView.getText().toString();
            if( moduleResponse.getReturnnqflevel() != null ) {
                List<Returnnqflevel> returnnqflevelList  = moduleResponse.getReturnnqflevel();
                for( int i = 0; i < returnnqflevelList.size(); ++i ) {
                    if( textValue.equalsIgnoreCase( returnnqflevelList.get( i ).getDataName() ) )  {
                        return  returnnqflevelList.get( i );
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return null;
    }

    /**
     * The first entry's value, parsed as an int, is how many years to offer, counting down from
     * the current calendar year; a count of 3 in year Y gives Y, Y-1 and Y-2. A non-numeric count
     * throws before the listener is set, leaving the field without a picker. This picker always
     * opens as the popup menu, whatever the count.
     */
    private void bindYearValue(final MaterialTextView selectedTextView) {
        try {
            if( moduleResponse.getFromYearToYearValues() != null ) {
                List<FromYearToYearValue> fromYearToYearValues  = moduleResponse.getFromYearToYearValues();


                final ArrayList<GeneralListItemModel> yearValueData = new ArrayList<>();

                if( fromYearToYearValues != null && fromYearToYearValues.size() > 0 ) {
                    // Only the first entry is read; any further entries in the list are ignored.
                    int yearCount = Integer.parseInt( fromYearToYearValues.get( 0 ).getFromYearToYearValues() );

                    Calendar calndr = Calendar.getInstance();
                    int currentYearValue = calndr.get(Calendar.YEAR);

                    for( int i = 0; i < yearCount; ++i ) {
                        yearValueData.add( new GeneralListItemModel(i, (currentYearValue - i) + "" ) );
                    }


                        // Binding the same view again, as the completed checkbox does on every
                        // check, replaces this listener with an equivalent one.
                        selectedTextView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                try {
                                    ArticulationQualificationFragment.this.selectedTextView = (MaterialTextView) view;
                                    UiUtility.selectGeneralListMenuItem(context, ArticulationQualificationFragment.this.selectedTextView, yearValueData );
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });

                }

            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Returns the text exactly as shown. There is no check that it is a year, and an untouched
     * field returns whatever it currently shows, possibly empty.
     */
    private String getYearValue(final MaterialTextView selectedTextView) {
        String textValue = "";
        try {
            textValue = selectedTextView.getText().toString();

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return textValue;
    }

    /**
     * Builds options up to the count parsed from the first entry; a count of 3 gives "1 Year",
     * "2Years" and "3Years". Unlike bindYearValue, the listener is set even when that list is
     * empty, so tapping passes an empty list to the popup. A non-numeric count throws before the
     * listener is set.
     */
    private void bindDurationInYears(final MaterialTextView selectedTextView) {
        try {
            if( moduleResponse.getDurationinYears() != null ) {
                List<DurationinYear> durationinYears  = moduleResponse.getDurationinYears();

                final ArrayList<GeneralListItemModel> DurationInYearData = new ArrayList<>();

                if( durationinYears != null && durationinYears.size() > 0 ) {
                    String textValue = durationinYears.get( 0 ).getDurationinYears();
                    int durationYears = Integer.parseInt(textValue);
                    for( int i = 0; i < durationYears; ++i ) {
                        if (i==0){
                            DurationInYearData.add( new GeneralListItemModel(i, (i+1) + " Year" ) );

                        }else {
                            DurationInYearData.add( new GeneralListItemModel(i, (i+1) + "Years" ) );
                        }

                    }
                }

                selectedTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            ArticulationQualificationFragment.this.selectedTextView = (MaterialTextView) view;
                            UiUtility.selectGeneralListMenuItem(context, ArticulationQualificationFragment.this.selectedTextView, DurationInYearData);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Replaces every non-digit with a space and trims. So "1 Year", "1Year" and "1Years" all give
     * "1", and "12Years" gives "12". Blank text gives an empty string.
     */
    private String getDurationInYears(final MaterialTextView selectedTextView) {
        String textValue = "";
        try {
            textValue = selectedTextView.getText().toString();

            textValue = textValue.replaceAll("[^\\d]", " ").trim();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return textValue;
    }


    // 1. Yes, 2. No


    private void bindIsHighestQualification(final MaterialTextView selectedTextView) {
        // A fixed two-option list. With only two items, the tap always opens the popup menu rather
        // than GeneralListActivity.
        try {

            final ArrayList<GeneralListItemModel> isHighestQualificationData = new ArrayList<>();
            isHighestQualificationData.add( new GeneralListItemModel(1, "Yes" ) );
            isHighestQualificationData.add( new GeneralListItemModel(2, "No" ) );

            setDropdownOnClickListener("Is Highest Qualification", selectedTextView, isHighestQualificationData, true, false);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private String getIsHighestQualification(final MaterialTextView selectedTextView) {
        String textValue = "";
        try {
            String selectedValue = selectedTextView.getText().toString();
            textValue = selectedValue.substring(0,1).toUpperCase();

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return textValue;
    }



    /**
     * Nothing is built or sent unless every row passes validation. The payload always carries at
     * least one qualification: with no rows, a blank entry with id "0" is sent. The destination
     * depends on the host: after OTP authentication the payload goes with the re-registration OTP
     * id, otherwise through the plain registration sender.
     */
    public void saveRegistrationData() {
        try {
            if( isValidateQualificationData() ) {

                HeaderDetails headerDetails =  new HeaderDetails();
                // The mode string tells the receiver that this payload saves or updates
                // qualifications.
                headerDetails.setMode( "qualificationsaveorupdate" );


                List<com.pelratec.mancosa.models.Atriculation.post.Qualification.StudentQualifications> studentQualificationsList = new ArrayList<>();


                List<com.pelratec.mancosa.models.Atriculation.post.Qualification.StudentQualifications> qualificationList =  getQualificationDeatils();
                // Read-back returns an empty list rather than null, but the null check keeps this
                // step safe if that ever changes.
                if( qualificationList != null && qualificationList.size() > 0 ) {
                    studentQualificationsList.addAll( qualificationList );
                }

                // Add Empty Data
                if( studentQualificationsList.size() < 1 ) {
                    com.pelratec.mancosa.models.Atriculation.post.Qualification.StudentQualifications studentQualifications = getEmptyQualifications();
                    studentQualificationsList.add( studentQualifications );
                }


                MainEntity mainEntity = new MainEntity();
                // Lists the two sections carried below, comma-separated and in the same order as
                // they are set.
                mainEntity.setDatanames("HeaderDetails,StudentQualificationslist");
                mainEntity.setHeaderDetails( headerDetails );
                mainEntity.setStudentQualificationslist( studentQualificationsList );

                // JsonObjectBuilder turns the entity into the string that both send paths take
                // unchanged.
                String postData =  JsonObjectBuilder.getArticulationQualificationData( mainEntity );

                if( activity.getIsAuthenticateOTP() ) {
                    activity.sendArticulationDataToServer( postData, activity.getReRegistrationOTPId()  );
                } else {
                    activity.sendRegistrationData(postData);
                }

            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }



    /**
     * Every field is an empty string except the id "0", which is the same id read-back gives a row
     * that has no server id.
     */
    public  com.pelratec.mancosa.models.Atriculation.post.Qualification.StudentQualifications getEmptyQualifications() {
        com.pelratec.mancosa.models.Atriculation.post.Qualification.StudentQualifications studentQualifications = new com.pelratec.mancosa.models.Atriculation.post.Qualification.StudentQualifications();
        studentQualifications.setNQFLevelId( "" );
        studentQualifications.setNameOfSchoolOrInstitutionOrUniversity( "" );
        studentQualifications.setQualificationId( "" );
        studentQualifications.setFromYear( "" );
        studentQualifications.setToYear( "" );
        studentQualifications.setYearCompleated( "" );
        studentQualifications.setIsHIghestQualification( "" );
        studentQualifications.setIsQualificationCertificateReceived( "" );
        studentQualifications.setIsCourseCompleted( "" );
        studentQualifications.setDuration( "" );
        studentQualifications.setStudentQualificationId("0");
        return studentQualifications;
    }


    /**
     * Reads each tagged row back into a post model, in on-screen order. Dropdown text is mapped to
     * ids by looking it up again, so unpicked or unmatched text becomes an empty id rather than an
     * error. An exception partway through returns the rows read so far.
     */
    public List<com.pelratec.mancosa.models.Atriculation.post.Qualification.StudentQualifications> getQualificationDeatils() {
        List<com.pelratec.mancosa.models.Atriculation.post.Qualification.StudentQualifications>  studentQualificationsList = new ArrayList<>();
        try {

            LinearLayout linearNewQualifications = rootView.findViewById(R.id.linearNewQualifications);

            for( int i = 0; i < linearNewQualifications.getChildCount(); ++i  ) {
                View innerView = linearNewQualifications.getChildAt( i );
                // An untagged child gives the text "null" here and is skipped.
                String viewType = innerView.getTag( R.id.viewType ) + "" ;
                if( viewType.equalsIgnoreCase("QUALIFICATION") ) {

                    final MaterialTextView tvQualificationCategoryDD  = innerView.findViewById(R.id.tvQualificationCategoryDD);

                    final MaterialTextView tvQualificationDD  = innerView.findViewById(R.id.tvQualificationDD);

                    final MaterialTextView tvQualificationNQFLevelDD  = innerView.findViewById(R.id.tvQualificationNQFLevelDD);

                    final MaterialTextView tvFromYearDD  = innerView.findViewById(R.id.tvFromYearDD);

                    final MaterialTextView tvToYearDD  = innerView.findViewById(R.id.tvToYearDD);

                     final CheckBox cbIsCompleted = innerView.findViewById( R.id.chIsCompleted );
                    final LinearLayout llYearCompleted = innerView.findViewById(R.id.llYearCompleted);
                    final MaterialTextView tvYearCompletedDD  = innerView.findViewById(R.id.tvYearCompletedDD);

                    final MaterialTextView tvDurationInYearsDD  = innerView.findViewById(R.id.tvDurationInYearsDD);

                    final MaterialTextView tvIsHighestQualificationDD  = innerView.findViewById(R.id.tvIsHighestQualificationDD);

                    final EditText etInstitutionQualification  = innerView.findViewById(R.id.etInstitutionQualification);

                    // The server id is the one stored on the row when it was built from a saved
                    // record. New rows have none and get "0" as their id.
                    String studentQualificationId = "0";
                    if( innerView.getTag() != null ) {
                        studentQualificationId = innerView.getTag() + "";
                    }

                    // With no matching NQF name, the id stays empty instead of failing.
                    Returnnqflevel returnnqflevel = getQualificationNQFLevel(tvQualificationNQFLevelDD);
                    String nqfLevelId = "";
                    if( returnnqflevel != null ) {
                        nqfLevelId = returnnqflevel.getDataId();
                    }
                    // Sent as typed, without trimming; validation only checked that the trimmed
                    // text is not blank.
                    String InstitutionQualification = etInstitutionQualification.getText().toString();
                    Reghighestqualification reghighestqualification = getQualification( tvQualificationDD);

                    String qualificationId = "";
                    if( reghighestqualification != null ) {
                        qualificationId = reghighestqualification.getDataId();
                    }

                    String FromYearDD = getYearValue( tvFromYearDD );
                    String ToYearDD = getYearValue( tvToYearDD );

                    // Read even when the completed box is unchecked, so a year picked earlier is
                    // still sent alongside IsCourseCompleted N.
                    String YearCompletedDD = getYearValue( tvYearCompletedDD );
                    // Only the text Yes, in any case, maps to Y. Blank or any other text maps to
                    // N.
                    boolean isHighestQualificationYes = tvIsHighestQualificationDD.getText().toString().equalsIgnoreCase("Yes") ? true : false;
                    String IsHighestQualification = isHighestQualificationYes ? "Y" : "N" ;

                    String IsCompleted = cbIsCompleted.isChecked() ? "Y" : "N";
                    // The duration label loses its letters here, so "2Years" is sent as "2".
                    String Duration = getDurationInYears(tvDurationInYearsDD);


                    com.pelratec.mancosa.models.Atriculation.post.Qualification.StudentQualifications studentQualifications = new com.pelratec.mancosa.models.Atriculation.post.Qualification.StudentQualifications();
                    studentQualifications.setNQFLevelId( nqfLevelId );
                    studentQualifications.setNameOfSchoolOrInstitutionOrUniversity( InstitutionQualification );
                    studentQualifications.setQualificationId( qualificationId );
                    studentQualifications.setFromYear( FromYearDD );
                    studentQualifications.setToYear( ToYearDD );
                    studentQualifications.setYearCompleated( YearCompletedDD );
                    studentQualifications.setIsHIghestQualification( IsHighestQualification );
                    // Always N for every row; nothing on this screen sets it otherwise.
                    studentQualifications.setIsQualificationCertificateReceived( "N" );
                    studentQualifications.setIsCourseCompleted( IsCompleted );
                    studentQualifications.setDuration( Duration );
                    studentQualifications.setStudentQualificationId( studentQualificationId);
                    studentQualificationsList.add( studentQualifications );
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return studentQualificationsList;
    }




    /**
     * Checks every tagged row field by field, setting an error background on each failing field
     * and collecting its view. errorMessage keeps only the first failure across all rows, because
     * later failures find isValidData already false. With no rows, the result is true and the save
     * sends the blank placeholder.
     */
    private boolean isValidateQualificationData() {
        boolean isValidData = true;

        try {

            String errorMessage = "";
            ArrayList<View> validationViewList = new ArrayList<>();

            ScrollView scrollView = rootView.findViewById(R.id.scrollView);

            LinearLayout linearNewQualifications = rootView.findViewById(R.id.linearNewQualifications);
            for( int i = 0; i < linearNewQualifications.getChildCount(); ++i  ) {
                View innerView = linearNewQualifications.getChildAt( i );
                String viewType = innerView.getTag( R.id.viewType ) + "" ;
                if( viewType.equalsIgnoreCase("QUALIFICATION") ) {

                    final MaterialTextView tvQualificationCategoryDD  = innerView.findViewById(R.id.tvQualificationCategoryDD);

                    final MaterialTextView tvQualificationDD  = innerView.findViewById(R.id.tvQualificationDD);

                    final MaterialTextView tvQualificationNQFLevelDD  = innerView.findViewById(R.id.tvQualificationNQFLevelDD);

                    final MaterialTextView tvFromYearDD  = innerView.findViewById(R.id.tvFromYearDD);

                    final MaterialTextView tvToYearDD  = innerView.findViewById(R.id.tvToYearDD);

                    final CheckBox cbIsCompleted = innerView.findViewById(R.id.chIsCompleted);

                    final LinearLayout llYearCompleted = innerView.findViewById(R.id.llYearCompleted);

                    final MaterialTextView tvYearCompletedDD  = innerView.findViewById(R.id.tvYearCompletedDD);

                    final MaterialTextView tvDurationInYearsDD  = innerView.findViewById(R.id.tvDurationInYearsDD);

                    final MaterialTextView tvIsHighestQualificationDD  = innerView.findViewById(R.id.tvIsHighestQualificationDD);

                    final EditText etInstitutionQualification  = innerView.findViewById(R.id.etInstitutionQualification);


                    //Institution.
                    boolean isValid = isValidEditTextData(etInstitutionQualification);
                    // The institution is a free-text field, so it uses the text check and the
                    // error_style background rather than the spinner check.
                    if( ! isValid ) {
                        if( isValidData ) {
                            errorMessage = "Please Select Institution";
                        }
                        validationViewList.add( etInstitutionQualification );
                        isValidData =  false;
                    }

                    //Qualification Category
                    isValid = isValidSpinnerData(tvQualificationCategoryDD);
                    if( ! isValid ) {
                        if( isValidData ) {
                            errorMessage = "Please Select Qualification Category";
                        }
                        validationViewList.add( tvQualificationCategoryDD );
                        isValidData =  false;
                    }

                    //Qualification
                    isValid = isValidSpinnerData(tvQualificationDD);
                    if( ! isValid ) {
                        if( isValidData ) {
                            errorMessage = "Please Select Qualification";
                        }
                        validationViewList.add( tvQualificationDD );
                        isValidData =  false;
                    }


                    // Qualification NQF Level
                    isValid = isValidSpinnerData(tvQualificationNQFLevelDD);
                    if( ! isValid ) {
                        if( isValidData ) {
                            errorMessage = "Please Select Qualification NQF Level";
                        }
                        validationViewList.add( tvQualificationNQFLevelDD );
                        isValidData =  false;
                    }


                    // From Year Value
                    isValid = isValidSpinnerData(tvFromYearDD);
                    if( ! isValid ) {
                        if( isValidData ) {
                            errorMessage = "Please Select From Year Value";
                        }
                        validationViewList.add( tvFromYearDD );
                        isValidData =  false;
                    }

                    // To Year Value
                    isValid = isValidSpinnerData(tvToYearDD);
                    if( ! isValid ) {
                        if( isValidData ) {
                            errorMessage = "Please Select To Year Value";
                        }
                        validationViewList.add( tvToYearDD );
                        isValidData =  false;
                    }

                    // Year completed is required only while the box is checked and its block is
                    // visible. An unchecked row skips this field entirely.
                    if( cbIsCompleted.isChecked() && llYearCompleted.getVisibility() == View.VISIBLE ) {
                    // Year Completed
                    isValid = isValidSpinnerData(tvYearCompletedDD);
                    if( ! isValid ) {
                        if( isValidData ) {
                            errorMessage = "Please Select Year Completed";
                        }
                        validationViewList.add( tvYearCompletedDD );
                        isValidData =  false;
                    }
                    }

                    // Duration in Years
                    isValid = isValidSpinnerData(tvDurationInYearsDD);
                    if( ! isValid ) {
                        if( isValidData ) {
                            errorMessage = "Please Select Duration In Years";
                        }
                        validationViewList.add( tvDurationInYearsDD );
                        isValidData =  false;
                    }

                    // Is Highest Qualification
                    isValid = isValidSpinnerData(tvIsHighestQualificationDD);
                    if( ! isValid ) {
                        if( isValidData ) {
                            errorMessage = "Please Select Is Highest Qualification";
                        }
                        validationViewList.add( tvIsHighestQualificationDD );
                        isValidData =  false;
                    }


                    // Runs once per row. The toast carries the first failure's message, and the
                    // scroll targets the first failing view collected so far.
                    if( validationViewList.size() > 0 ) {
                        MainApplication.showShortToast(context, errorMessage);
                        Utils.focusOnView(scrollView, validationViewList.get( 0 ) );
                    }

                }
            }



        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return isValidData;
    }


    /**
     * A dropdown counts as empty when its trimmed text is blank or equals Select in any case; for
     * example " select " fails. A failure sets the spinner error background, which the
     * picker-result callback resets when a choice comes back from GeneralListActivity.
     */
    private boolean isValidSpinnerData(MaterialTextView textView) {
        try {
            String dataValue = textView.getText().toString().trim();

            if( dataValue.equalsIgnoreCase("Select") || dataValue.length() < 1 ) {
                textView.setBackgroundResource( R.drawable.edit_text_spinner_error_background );
                return false;
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return true;
    }



    /**
     * Accepts MaterialTextView and EditText; any other kind of view passes unchecked. Text that is
     * blank after trimming sets the error_style background and fails.
     */
    private boolean isValidEditTextData(View view) {
        try {
            if( view instanceof MaterialTextView ) {
                MaterialTextView textView = (MaterialTextView) view;
                String dataValue = textView.getText().toString().trim();
                if( dataValue.length() < 1 ) {
                    view.setBackgroundResource( R.drawable.error_style );
                    return false;
                }
            } else if( view instanceof EditText ) {
                EditText editText = (EditText) view;
                String dataValue = editText.getText().toString().trim();
                if( dataValue.length() < 1 ) {
                    view.setBackgroundResource( R.drawable.error_style );
                    return false;
                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return true;
    }


    /**
     * Chooses the picker by option count: fewer than 15 options open the popup menu, otherwise
     * GeneralListActivity starts for a result. Lists over 30 items go through the application
     * object's setHugeData instead of the intent. Otherwise that slot is cleared and the list
     * travels as an intent extra; for example, 20 options go as an extra and 40 through the
     * application. Every caller here passes isGeneralListActivity false, so size alone decides.
     */
    private void setDropdownOnClickListener(final String title, final MaterialTextView selectedTextView, final ArrayList<GeneralListItemModel> data, final boolean isSortData, final boolean isGeneralListActivity) {
        selectedTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Stored before either picker opens, so the result callback knows which field
                    // to fill.
                    ArticulationQualificationFragment.this.selectedTextView = (MaterialTextView) view;
                    if( ! isGeneralListActivity && data.size() < 15 ) {
                        UiUtility.selectGeneralListMenuItem(context, ArticulationQualificationFragment.this.selectedTextView, data );
                    } else {
                        try {
                            Intent intent = new Intent(context, GeneralListActivity.class);
                            if( data.size() > 30 ) {
                                ((MainApplication) getActivity().getApplication()).setHugeData(data);
                            } else {
                                ((MainApplication) getActivity().getApplication()).setHugeData(null);
                                // Clearing the application slot first means GeneralListActivity
                                // cannot pick up a large list left over from an earlier dropdown.
                                intent.putParcelableArrayListExtra("GeneralModelList", data);
                            }
                            intent.putExtra("Title", title );
                            intent.putExtra("isSortData", isSortData );
                            generalListActivityResultLauncher.launch(intent);

                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                    }

                } catch (Exception E) {
                    E.printStackTrace();
                }
            }
        });

    }

    /**
     * Registered as a field initializer, which meets the AndroidX rule that registration must
     * happen before the fragment is created. Results cover only the GeneralListActivity path; the
     * popup menu path fills the field itself.
     */
    public ActivityResultLauncher<Intent> generalListActivityResultLauncher = registerForActivityResult( new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    int resultCode = result.getResultCode();
                    // A cancelled or failed result leaves the field's text and styling unchanged.
                    if( resultCode == Activity.RESULT_OK ) {
                        try {

                            Intent intent = result.getData();
                            if( intent != null ) {
                                GeneralListItemModel generalListItemModel = intent.getParcelableExtra("GeneralModel");
                                // The GeneralModel extra carries only display text. The row later
                                // resolves that text to an id by name lookup.
                                if( generalListItemModel != null && selectedTextView != null ) {
                                    selectedTextView.setText( generalListItemModel.getListItemText() );

                                    // Restyling runs only for non-empty text. It restores the
                                    // normal spinner background and removes all compound
                                    // drawables, so an item with empty text keeps any error
                                    // background.
                                    if( selectedTextView.getText().toString().length() != 0  ) {
                                        selectedTextView.setBackgroundResource(R.drawable.edit_text_spinner_background);
                                        selectedTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                                    }

                                }
                            }

                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }
            });

    /**
     * Only ever makes the submit bar visible. If pre-registration is not complete, the bar keeps
     * whatever visibility the layout gives it.
     */
    public void setSaveVisibility() {
        try {

            LinearLayout layoutSubmit = rootView.findViewById(R.id.layoutSubmit);
            if( activity.isCompletedPreRegistration() ) {
                layoutSubmit.setVisibility(View.VISIBLE);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Discards every current row, including unsaved edits, and rebuilds from the host's
     * qualifications response with isUploadOP true. A null response or null list throws inside the
     * try after the rows are already cleared, leaving the container empty.
     */
    public void updateUIDetails() {

        try {
            final LinearLayout linearNewQualifications = rootView.findViewById(R.id.linearNewQualifications);
            linearNewQualifications.removeAllViews();
            List<StudentQualifications> studentQualificationsList = activity.getStudentQualificationsListResponse().getStudentQualificationsList();
            for( StudentQualifications studentQualifications : studentQualificationsList ) {
                addQualification(linearNewQualifications, true, true, studentQualifications);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void setRegistrationData() {

    }
}
