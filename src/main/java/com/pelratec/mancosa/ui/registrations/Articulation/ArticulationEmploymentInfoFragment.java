/*
 * Runs the employment step of a registration form. A Yes/No "Is Employed" dropdown reveals a
 * container of repeatable employment rows, and each row has text fields, date pickers and
 * dropdowns for sector, job category, current employer, country, province and city. Lookup lists
 * come from the shared ArticulationFragmentNew instance and from the host
 * MainRegistrationActivity, and rows are prefilled from saved StudentEmployments entries. Each
 * dropdown click stores its view in selectedDropdownView, the list result is written back into
 * that view, and save validates every row, maps displayed names back to ids and hands a JSON
 * payload to the activity. Province and city lists stay empty until setArticulationCities supplies
 * the cities response that a country change requests.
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
import com.pelratec.mancosa.jsonParser.JsonObjectBuilder;
import com.pelratec.mancosa.jsonParser.JsonObjectParser;
import com.pelratec.mancosa.models.Atriculation.get.Articulation.AtriculationModuleGetResponse;
import com.pelratec.mancosa.models.Atriculation.get.Articulation.Sector;
import com.pelratec.mancosa.models.Atriculation.get.Articulation.StudentEmployments;
import com.pelratec.mancosa.models.Atriculation.get.Country.RegCountryResponse;
import com.pelratec.mancosa.models.Atriculation.get.Country.Regcountry;
import com.pelratec.mancosa.models.Atriculation.get.JobCategory.JobCategoryResponse;
import com.pelratec.mancosa.models.Atriculation.get.JobCategory.Jobcategory;
import com.pelratec.mancosa.models.Atriculation.post.EmployeeDetails.HeaderDetails;
import com.pelratec.mancosa.models.Atriculation.post.EmployeeDetails.MainEntity;
import com.pelratec.mancosa.models.GeneralListItemModel;
import com.pelratec.mancosa.models.ReturningRegWithCarrying.get.cities.Regcity;
import com.pelratec.mancosa.models.ReturningRegWithCarrying.get.cities.Regprovince;
import com.pelratec.mancosa.models.ReturningRegWithCarrying.get.cities.ReturningRegCitiesModuleResponse;
import com.pelratec.mancosa.ui.UiUtility;
import com.pelratec.mancosa.ui.activity.GeneralListActivity;
import com.pelratec.mancosa.ui.application.MainApplication;
import com.pelratec.mancosa.ui.registrations.MainRegistrationActivity;
import com.pelratec.mancosa.ui.utility.DateUtils;
import com.pelratec.mancosa.ui.utility.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Must be hosted by MainRegistrationActivity, because onCreateView casts the host to that type and
 * most methods call it through the activity field.
 */
public class ArticulationEmploymentInfoFragment extends Fragment {

    /**
     * Root of the inflated layout, assigned in onCreateView. Every rootView lookup in this class
     * depends on it, so no method that uses it may run before the view is created.
     */
    private View rootView;
    private MainRegistrationActivity activity;
    private Context context;
    /**
     * Holds the saved employment rows and the sector lookup, copied once from
     * ArticulationFragmentNew's instance when the view is created.
     */
    private AtriculationModuleGetResponse moduleResponse;
    private JobCategoryResponse jobCategoryResponse;
    private RegCountryResponse regCountryResponse;
    /**
     * Province and city lists shared by every row. It stays null until setArticulationCities is
     * called, and while it is null a province or city click opens nothing.
     */
    private ReturningRegCitiesModuleResponse citiesModuleResponse;

    /**
     * The one dropdown whose selection is pending. Every dropdown click stores its own view here
     * before opening a list, and the result callback writes the chosen text into it, so a later
     * click replaces an earlier pending target. A result that arrives while this is null is
     * dropped.
     */
    MaterialTextView selectedDropdownView = null;
    /**
     * Registered in a field initialiser, which runs while the fragment is constructed. The
     * Activity Result API requires registration before the fragment is created, so moving this
     * into a click handler would throw.
     */
    public ActivityResultLauncher<Intent> generalListActivityResultLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    new ActivityResultCallback<ActivityResult>() {

                        @Override
                        public void onActivityResult(ActivityResult result) {

                            // A cancelled or failed pick returns another result code and leaves
                            // the dropdown text unchanged.
                            if (result.getResultCode() == Activity.RESULT_OK) {
                                try {
                                    if (result.getData() != null) {
                                        // GeneralListActivity returns the chosen entry as a
                                        // parcelable under "GeneralModel". A missing extra gives
                                        // null, and the result is then ignored.
                                        GeneralListItemModel listItemModel =
                                                (GeneralListItemModel) result.getData().getParcelableExtra("GeneralModel");
                                        if (listItemModel != null && selectedDropdownView != null) {
                                            selectedDropdownView.setText(listItemModel.getListItemText());

                                /*  Reset the error background and the dropdown icon... */
                                            if (selectedDropdownView.getText().toString().length() != 0) {
                                                // This is skipped when the returned text is empty,
                                                // so a view marked by isValidSpinnerData keeps its
                                                // error background.
                                                selectedDropdownView.setBackgroundResource(R.drawable.edit_text_spinner_background);
                                                selectedDropdownView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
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
     * Parses the raw cities response string into the province and city lists read by bindProvince,
     * bindCity, getProvinceId and getCityId. Because every row shares this field, each call
     * replaces the lists for all rows at once.
     */
    public void setArticulationCities(String regCities) {
        citiesModuleResponse = JsonObjectParser.fetchReturningRegCities(regCities);
    }

    /**
     * Empty public constructor, which the framework uses when it recreates the fragment.
     */
    public ArticulationEmploymentInfoFragment() {
    }


    /**
     * Inflates the layout, captures the host activity and the three lookup responses, then builds
     * the form. The order matters, because setUI reads moduleResponse, jobCategoryResponse,
     * regCountryResponse and activity. Any exception is printed, and the partly bound view is
     * still returned.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.articulation_employee_details, container, false);
        try {
            context = getActivity();
            // A host of any other type throws ClassCastException here. The catch swallows it, so
            // setUI never runs and the layout is shown unbound.
            activity = (MainRegistrationActivity) getActivity();

            // The lookups are read only once, at view creation. Later changes in
            // ArticulationFragmentNew are not seen here until the view is created again.
            moduleResponse = ArticulationFragmentNew.getInstance().getArticulationData();
            jobCategoryResponse = ArticulationFragmentNew.getInstance().getJobCategoryResponse();
            regCountryResponse = ArticulationFragmentNew.getInstance().getRegCountryResponse();
            setUI();
            setRegistrationData();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return rootView;
    }

    /**
     * Binds "Is Employed" before adding rows. bindIsEmployed hides the rows container and attaches
     * the watcher that shows it, and bindAddEmploymentDetails may then set the dropdown to "Yes".
     * Reversing the two calls would leave prefilled rows hidden, because the text would change
     * before any watcher existed and bindIsEmployed would then hide the container.
     */
    private void setUI() {
        try {
            bindIsEmployed();
            bindAddEmploymentDetails();

            MaterialTextView tvSave = rootView.findViewById(R.id.tvSave);
            setSaveVisibility();

            tvSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Disabling the button blocks repeated taps from sending twice.
                        // postDelayEnableView turns it back on two seconds later whether or not
                        // the save succeeded.
                        tvSave.setEnabled(false);
                        saveRegistrationData();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    postDelayEnableView(tvSave);
                }
            });



        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Re-enables v 2000 ms later with a Handler on the calling thread's looper, which is the main
     * thread when called from a click. An already enabled view gets no callback.
     */
    private void postDelayEnableView(View v) {
        try {
            if (!v.isEnabled()) {
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        v.setEnabled(true);
                    }
                }, 2000);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Chooses where the initial rows come from. When the activity's employment response exists,
     * updateUIDetails rebuilds the rows from it; otherwise the rows come from moduleResponse.
     * Either source sets Is Employed to "Yes" whenever it adds rows, and the watcher then reveals
     * the container.
     */
    private void bindAddEmploymentDetails() {
        try {
            LinearLayout linearNewEmployments = rootView.findViewById(R.id.linearNewEmployments);
            ImageView imageEmploymentRow = rootView.findViewById(R.id.imageEmploymentRow);

            if (activity.getStudentEmploymentsListResponse() != null) {
               updateUIDetails();
            }
            else {
           // A null or empty saved list leaves the container empty and Is Employed blank, so the
           // rows section stays hidden.
           if (moduleResponse.getStudentEmploymentsList() != null && moduleResponse.getStudentEmploymentsList().size() > 0) {
               MaterialTextView tvIsEmployedDD = rootView.findViewById(R.id.tvIsEmployedDD);
               tvIsEmployedDD.setText("Yes");
               for(StudentEmployments row : moduleResponse.getStudentEmploymentsList()) {
                   addEmploymentDetails(linearNewEmployments, true,row);
               }
           }
           }

            // The add button appends a blank row with no source entry. That row's id is sent as
            // "0" at save.
            imageEmploymentRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addEmploymentDetails(linearNewEmployments, true,null);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds one employment row. It inflates the row layout, tags it, wires the fields and
     * dropdowns, appends it to linearLayout and, when data is non-null, fills it from the saved
     * entry. Any exception prints and stops the rest of that row's setup. If the row was already
     * appended, it stays in the container partly filled.
     */
    private void addEmploymentDetails(LinearLayout linearLayout, boolean showRemoveButton, StudentEmployments data) {
        try {

            // With a null parent, the row root's layout_ attributes from XML are not applied, and
            // addView gives it the container's default layout params.
            View employmentView = getLayoutInflater().inflate(R.layout.articulation_employment_info_details, null);
            // The keyed viewType tag marks the view as an employment row, and the validation and
            // save loops skip any child without it. The plain tag holds the source entry, or null,
            // so save can send that entry's id.
            employmentView.setTag(R.id.viewType, "EmploymentDetails");
            employmentView.setTag(data);
            TextView textViewEmploymentDetailsRow = employmentView.findViewById(R.id.tvEmploymentDetailsRowNumber);
            ImageView imageViewRemoveEmploymentDetailsRow = employmentView.findViewById(R.id.imageViewRemoveEmploymentDetailsRow);
            EditText etEmployer = employmentView.findViewById(R.id.etEmployer);
            EditText etEmployerCell = employmentView.findViewById(R.id.etEmployerCell);
            EditText etEmployerEmail = employmentView.findViewById(R.id.etEmployerEmail);
            EditText etEmployerBuildingNumber = employmentView.findViewById(R.id.etEmployerBuildingNumber);
            EditText etEmployerBuildingNamee = employmentView.findViewById(R.id.etEmployerBuildingName);
            EditText etEmployerStreetName = employmentView.findViewById(R.id.etEmployerStreetName);
            EditText etEmployerPostalCode = employmentView.findViewById(R.id.etEmployerPostalCode);
            MaterialTextView tvCountryDDQualification = employmentView.findViewById(R.id.tvCountryDDQualification);
            MaterialTextView tvProvinceDD = employmentView.findViewById(R.id.tvProvinceDD);
            MaterialTextView tvCityDD = employmentView.findViewById(R.id.tvCityDD);

            Utils.editTextOnTouchFocusable(context, etEmployer);
            Utils.etTextChangeListenerNew(etEmployer);
            Utils.editTextOnTouchFocusable(context, etEmployerCell);
            Utils.etTextChangeListenerNew(etEmployerCell);
            Utils.editTextOnTouchFocusable(context, etEmployerEmail);
            Utils.etTextChangeListenerNew(etEmployerEmail);
            Utils.editTextOnTouchFocusable(context, etEmployerBuildingNumber);
            Utils.etTextChangeListenerNew(etEmployerBuildingNumber);
            Utils.editTextOnTouchFocusable(context, etEmployerBuildingNamee);
            Utils.etTextChangeListenerNew(etEmployerBuildingNamee);
            Utils.editTextOnTouchFocusable(context, etEmployerStreetName);
            Utils.etTextChangeListenerNew(etEmployerStreetName);
            Utils.editTextOnTouchFocusable(context, etEmployerPostalCode);
            Utils.etTextChangeListenerNew(etEmployerPostalCode);

            // Dropdown and date listeners are attached before the saved values are filled in.
            // bindCountry is the one exception that also takes data, because it writes the
            // country, province and city itself.
            bindEmploymentDetailsSector(employmentView);
            bindEmploymentJobCategory(employmentView);
            bindEmploymentFromDate(employmentView);
            bindIsCurrentEmployer(employmentView);
            bindEmploymentToDate(employmentView);
            // bindCountry attaches its watcher and then sets the saved country name. That fires
            // the watcher, which clears province and city and requests cities. The saved province
            // and city names are written after that, so they survive. Writing them before the
            // country would lose them.
            bindCountry(tvCountryDDQualification,tvProvinceDD,tvCityDD,data);
            // Province needs a chosen country and city needs a chosen province. Each listener
            // checks its parent's text on every click.
            bindProvince(tvProvinceDD,tvCountryDDQualification);
            bindCity(tvCityDD,tvProvinceDD);

            // The number is the child count before this row is added. With two rows present, the
            // new one reads "Row 3". Labels are set only once, so removing a row does not renumber
            // the rows left.
            int count = linearLayout.getChildCount();
            textViewEmploymentDetailsRow.setText("Row " + (count + 1));
            // Hidden by default and shown only when showRemoveButton is true. All three calls in
            // this class pass true.
            imageViewRemoveEmploymentDetailsRow.setVisibility(View.GONE);

            if (showRemoveButton) {
                imageViewRemoveEmploymentDetailsRow.setVisibility(View.VISIBLE);
                imageViewRemoveEmploymentDetailsRow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A removed row leaves the container, so the next save neither validates
                        // it nor sends it.
                        linearLayout.removeView(employmentView);
                    }
                });
            }

            linearLayout.addView(employmentView);

            //Bind Datas...
            if (data != null) {

                etEmployer.setText(data.getOrganization());
                etEmployerCell.setText(data.getEmployerCell());
                etEmployerEmail.setText(data.getEmployerEmail());
                etEmployerBuildingNumber.setText(data.getEmployerBuildingNumber());
                etEmployerBuildingNamee.setText(data.getEmployerBuildingName());
                etEmployerStreetName.setText(data.getEmployerStreetName());
                etEmployerPostalCode.setText(data.getEmployerPostalCode());

                //sector
                MaterialTextView tvSectorEmployer = employmentView.findViewById(R.id.tvSectorDD);
                // Concatenating "" turns any id into text, and a null id becomes "null". That text
                // passes the length check but leaves the dropdown blank unless some sector's id is
                // "null".
                String employmentSectorId = data.getEmploymentSectorId() + "";
                if (employmentSectorId.length() > 0) {
                    List<Sector> sectorList = moduleResponse.getSector();
                    for(Sector sector: sectorList) {
                        // Ids are compared ignoring case, and the first match wins. The dropdown
                        // shows the sector's name, which getEmploymentDetailsSector later maps
                        // back to this id at save.
                        if (sector.getDataId().equalsIgnoreCase(employmentSectorId)) {
                            tvSectorEmployer.setText(sector.getDataName());
                            break;
                        }
                    }
                }

                MaterialTextView tvJobCategoryDDQualification = employmentView.findViewById(R.id.tvJobCategoryDDQualification);
                // Same id-to-name mapping as for sector. When the job category lookup was not
                // loaded, the dropdown stays blank, and validation flags it on save.
                String jobCategoryId = data.getJobCategoryId() + "";
                if (jobCategoryId.length() > 0) {
                    if (jobCategoryResponse != null) {
                        if (jobCategoryResponse.getJobCategoryDDL() != null) {
                            List<Jobcategory> jobCategoryDropDownListData = jobCategoryResponse.getJobCategoryDDL();
                            for(Jobcategory category : jobCategoryDropDownListData) {
                                if (category.getDataId().equalsIgnoreCase(jobCategoryId)) {
                                    tvJobCategoryDDQualification.setText(category.getDataName());
                                    break;
                                }
                            }

                        }
                    }
                }

                String employer_fromDate = data.getFromDate();
                EditText etEmploymentFromDate = employmentView.findViewById(R.id.etEmploymentFromDate);
                if (!Utils.isaNull(employer_fromDate)) {
                    if (employer_fromDate.length() > 0) {
                        // The T separator and a midnight time are each replaced with a space. A
                        // value shaped like YYYY-MM-DDT00:00:00 becomes YYYY-MM-DD followed by two
                        // spaces, and DateUtils.getLabelDate then formats it with the "yyyy-MM-dd"
                        // pattern. A time other than midnight stays after the first space.
                        etEmploymentFromDate.setText(DateUtils.getLabelDate(employer_fromDate.replace("T", " ").replace("00:00:00", " "), false, "yyyy-MM-dd", true));
                    }
                }


                MaterialTextView tvIsCurrentEmployerDD = employmentView.findViewById(R.id.tvIsCurrentEmployerDD);
                String isCurrentEmployer = data.getIsCurrentEmployer();
                // "y" and "n" in either case map to Yes and No, any other value gives empty text,
                // and the literal text "null" counts as missing. Setting this text fires the
                // watcher from bindIsCurrentEmployer, which shows or hides that row's
                // current-employer section.
                if (isCurrentEmployer != null && isCurrentEmployer.length() > 0 && !isCurrentEmployer.equalsIgnoreCase("null")) {
                    String isEmployed_Text = isCurrentEmployer.equalsIgnoreCase("y") ? "Yes" : (isCurrentEmployer.equalsIgnoreCase("n")? "No" : "");
                    tvIsCurrentEmployerDD.setText(isEmployed_Text);
                }


                String employerTo_Date = data.getToDate();
                EditText etEmploymentToDate = employmentView.findViewById(R.id.etEmploymentToDate);
                if (!Utils.isaNull(employerTo_Date)) {
                    if (employerTo_Date.length() > 0) {
                        // Uses the same conversion as the from date: the T separator and a
                        // midnight time are replaced with spaces, then the value is formatted with
                        // "yyyy-MM-dd".
                        etEmploymentToDate.setText(DateUtils.getLabelDate(employerTo_Date.replace("T", " ").replace("00:00:00", " "), false, "yyyy-MM-dd", true));
                    }
                }

            } //data end.

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Fills the country dropdown from regCountryResponse and adds a watcher that reacts to every
     * country change, then writes the saved names from data. Passing true as the last argument to
     * setDropdownOnClickListener always opens GeneralListActivity, whatever the list size. With no
     * country lookup, no click listener or watcher is attached, although saved names are still not
     * shown because that block also needs the lookup.
     */
    private void bindCountry( MaterialTextView tvCountryDDQualification, MaterialTextView tvProvinceDD, MaterialTextView tvCityDD, StudentEmployments data  ) {
        try {

            if ((regCountryResponse != null) && (regCountryResponse.getRegCountryDDL() != null)) {
                List<Regcountry> regCountryList = regCountryResponse.getRegCountryDDL();
                ArrayList<GeneralListItemModel> arrayListItem = new ArrayList<>();
                for (int i = 0; i < regCountryList.size(); i++) {
                    arrayListItem.add(new GeneralListItemModel(i, regCountryList.get(i).getName()));
                }

                setDropdownOnClickListener("Country", tvCountryDDQualification, arrayListItem, true, true);

                tvCountryDDQualification.addTextChangedListener(new TextWatcher(){
                    String beforeText = "";
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        beforeText = s.toString();
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        try {

                            // Runs for every text change, including the prefill's setText and a
                            // list result. The id is found by name, so an unknown or empty name
                            // passes "" to the activity. Province and city are cleared first,
                            // because they belonged to the previous country.
                            String countryId = getCountryId(tvCountryDDQualification);
                            tvCityDD.setText("");
                            tvProvinceDD.setText("");
                            activity.getRetRegistrationCities(countryId);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });



            }
            if (data != null) {

                String countryId = data.getEmployerCountryID() + "";
                String countryName = data.getCountryName();

                String provinceId = data.getEmployerProvinceID() + "";
                String provinceName = data.getProvinceName();

                String cityId = data.getEmployerCityID() + "";
                String cityName = data.getCityName();

                // Saved names are shown only when the country lookup was loaded. Save later
                // derives the ids from these displayed names, not from data's ids.
                if (regCountryResponse != null) {
                    if (!Utils.isaNull(countryName)) {
                        tvCountryDDQualification.setText(countryName);
                    }

                    if (!Utils.isaNull(provinceName)) {
                        tvProvinceDD.setText(provinceName);
                    }

                    if (!Utils.isaNull(cityName)) {
                        tvCityDD.setText(cityName);
                    }

                }

            }

            } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Scans the country list and compares the displayed text, ignoring case, with each country's
     * name. The loop never breaks, so when two names match, the later entry's id wins. A missing
     * lookup or an unmatched name returns "".
     */
    public String getCountryId(MaterialTextView tvCountryDDQualification)  {
        String countryId = "";
        try {
            if (regCountryResponse != null && regCountryResponse.getRegCountryDDL() != null) {
                for (int i = 0; i < regCountryResponse.getRegCountryDDL().size(); i++) {
                    String arrayCountryName = regCountryResponse.getRegCountryDDL().get(i).getName();
                    if (tvCountryDDQualification.getText().toString().equalsIgnoreCase(arrayCountryName)) {
                        countryId = regCountryResponse.getRegCountryDDL().get(i).getId();
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
            return countryId;
    }

    /**
     * The province listener refuses to act until a country is chosen, meaning text that is empty
     * or "Select". It lists the provinces whose country id matches, numbering them from 0. It then
     * replaces itself with a list-opening listener, fires it at once with callOnClick, and rebinds
     * itself. Without the rebind, the next click would open the stale list instead of filtering
     * again for the current country.
     */
    private void bindProvince(MaterialTextView tvProvinceDD, MaterialTextView tvCountryDDQualification) {
        //Province
        tvProvinceDD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if ((tvCountryDDQualification.getText().toString()).length() < 1 || (tvCountryDDQualification.getText().toString().trim()).equalsIgnoreCase("select")) {
                        MainApplication.showShortToast(context,"Please select Country..");
                        return;
                    }
                    selectedDropdownView = tvProvinceDD;

                    String countryId = getCountryId(tvCountryDDQualification);
                    // When cities were not loaded yet, the click only records the view in
                    // selectedDropdownView and shows nothing.
                    if (citiesModuleResponse != null && citiesModuleResponse.getRegprovinces() != null) {
                        ArrayList<GeneralListItemModel> listProvinces = new ArrayList<>();
                        int count = 0;
                        for (Regprovince regProvince : citiesModuleResponse.getRegprovinces()) {
                            // When the country text matches no country, getCountryId gives "" and
                            // no province matches. Because isFromEduField is true,
                            // GeneralListActivity still opens, with an empty list.
                            if (regProvince.getCountryId().equalsIgnoreCase(countryId)) {
                                GeneralListItemModel model = new GeneralListItemModel(count, regProvince.getProvinceName());
                                listProvinces.add(model);
                                count++;
                            }
                        }

                        setDropdownOnClickListener("Province", tvProvinceDD, listProvinces, true, true);
                        tvProvinceDD.callOnClick();
                        bindProvince(tvProvinceDD, tvCountryDDQualification);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Looks up the province id by displayed name across the provinces of every country, ignoring
     * case. The last match wins, and "" is returned when nothing matches or no cities response is
     * loaded.
     */
    public String getProvinceId(MaterialTextView tvProvinceDD)  {
        String provinceId = "";
        try {
            if (citiesModuleResponse != null && citiesModuleResponse.getRegprovinces() != null) {
                for (int i = 0; i < citiesModuleResponse.getRegprovinces().size(); i++) {
                    String arrayProvinceName = citiesModuleResponse.getRegprovinces().get(i).getProvinceName();
                    if (tvProvinceDD.getText().toString().equalsIgnoreCase(arrayProvinceName)) {
                        provinceId = citiesModuleResponse.getRegprovinces().get(i).getProvinceId();
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return provinceId;
    }

    /**
     * Same gate, filter, open and rebind cycle as bindProvince, keyed by the province id taken
     * from the displayed province name.
     */
    private void bindCity(MaterialTextView tvCityDD, MaterialTextView tvProvinceDD) {
        //City
        tvCityDD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if ((tvProvinceDD.getText().toString()).length() < 1 || (tvProvinceDD.getText().toString().trim()).equalsIgnoreCase("select")) {
                        MainApplication.showShortToast(context,"Please select Province..");
                        return;
                    }
                    selectedDropdownView = tvCityDD;

                    String provinceId = getProvinceId(tvProvinceDD);
                    if (citiesModuleResponse != null && citiesModuleResponse.getRegcities() != null) {
                        ArrayList<GeneralListItemModel> listProvinces = new ArrayList<>();
                        int count = 0;
                        for (Regcity regCity : citiesModuleResponse.getRegcities()) {
                            if (regCity.getProvinceId().equalsIgnoreCase(provinceId)) {
                                GeneralListItemModel model = new GeneralListItemModel(count, regCity.getCityname());
                                listProvinces.add(model);
                                count++;
                            }
                        }

                        // The title differs from the other dropdowns, but the list path is the
                        // same: isFromEduField true always opens GeneralListActivity.
                        setDropdownOnClickListener("Select City", tvCityDD, listProvinces, true, true);
                        tvCityDD.callOnClick();
                        bindCity(tvCityDD, tvProvinceDD);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Looks up the city id by displayed name across the cities of every province, ignoring case.
     * The last match wins, with "" when nothing matches or no cities response is loaded.
     */
    public String getCityId(MaterialTextView tvCityDD)  {
        String cityId = "";
        try {
            if (citiesModuleResponse != null && citiesModuleResponse.getRegcities() != null) {
                for (int i = 0; i < citiesModuleResponse.getRegcities().size(); i++) {
                    String arrayCityName = citiesModuleResponse.getRegcities().get(i).getCityname();
                    if (tvCityDD.getText().toString().equalsIgnoreCase(arrayCityName)) {
                        cityId = citiesModuleResponse.getRegcities().get(i).getCityId();
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return cityId;
    }

    /**
     * The container of employment rows starts hidden, and the watcher shows it only when the text
     * equals "Yes" ignoring case. isFromEduField is false and the list has two items, so clicks
     * use UiUtility's popup menu instead of GeneralListActivity.
     */
    private void bindIsEmployed() {
        try {
            MaterialTextView materialTextView = rootView.findViewById(R.id.tvIsEmployedDD);
            LinearLayout linearIsEmployee = rootView.findViewById(R.id.linearIsEmployee);
            linearIsEmployee.setVisibility(View.GONE);
            ArrayList<GeneralListItemModel> listItemModels = new ArrayList<>();

            // Positions 1 and 2 are only list positions. Save reads the displayed text, not these
            // numbers.
            listItemModels.add(new GeneralListItemModel(1, "Yes"));
            listItemModels.add(new GeneralListItemModel(2, "No"));

            setDropdownOnClickListener("Is Employed", materialTextView, listItemModels, true, false);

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
                        if (materialTextView.getText().toString().equalsIgnoreCase("Yes")) {
                            linearIsEmployee.setVisibility(View.VISIBLE);
                        } else {
                            linearIsEmployee.setVisibility(View.GONE);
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
     * Per-row current-employer toggle. linearCurrentEmployer starts hidden, and the watcher hides
     * it for "Yes" and shows it for any other text, including an empty value after a clear. The
     * section stays hidden until the text first changes.
     */
    private void bindIsCurrentEmployer(View employmentView) {
        try {
            MaterialTextView materialTextView = employmentView.findViewById(R.id.tvIsCurrentEmployerDD);
            LinearLayout linearCurrentEmployer = employmentView.findViewById(R.id.linearCurrentEmployer);
            linearCurrentEmployer.setVisibility(View.GONE);
            ArrayList<GeneralListItemModel> listItemModels = new ArrayList<>();

            listItemModels.add(new GeneralListItemModel(1, "Yes"));
            listItemModels.add(new GeneralListItemModel(2, "No"));

            setDropdownOnClickListener("Is Current Employer", materialTextView, listItemModels, true, false);

            materialTextView.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    try {
                        if (materialTextView.getText().toString().equalsIgnoreCase("Yes")) {
                            linearCurrentEmployer.setVisibility(View.GONE);
                        } else {
                            linearCurrentEmployer.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Lists sector names by their index in the sector lookup. isFromEduField is false, so fewer
     * than 15 sectors open a popup menu and 15 or more open GeneralListActivity.
     */
    private void bindEmploymentDetailsSector(View employmentView) {
        try {
            MaterialTextView tvSectorEmployer = employmentView.findViewById(R.id.tvSectorDD);

            if (moduleResponse.getSector() != null) {

                List<Sector> sector = moduleResponse.getSector();

                ArrayList<GeneralListItemModel> arrayListItem = new ArrayList<>();
                for (int i = 0; i < sector.size(); i++) {
                    arrayListItem.add(new GeneralListItemModel(i, sector.get(i).getDataName()));
                }

                setDropdownOnClickListener("Sector", tvSectorEmployer, arrayListItem, true, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps the displayed sector name back to its Sector, using the first match ignoring case. A
     * blank or unknown name returns null, and save then sends "" as the sector id.
     */
    private Sector getEmploymentDetailsSector(View employmentView) {
        try {
            MaterialTextView tvSectorEmployer = employmentView.findViewById(R.id.tvSectorDD);
            String sectorName = tvSectorEmployer.getText().toString();

            if (moduleResponse.getSector() != null) {
                List<Sector> sectorList = moduleResponse.getSector();
                for (int i = 0; i< sectorList.size(); i++) {
                    if (sectorName.equalsIgnoreCase(sectorList.get(i).getDataName())) {
                        return sectorList.get(i);
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Passing true for isFromEduField always opens GeneralListActivity, even for a short job
     * category list.
     */
    private void bindEmploymentJobCategory(View employmentView) {
        try {
            MaterialTextView tvJobCategoryDDQualification = employmentView.findViewById(R.id.tvJobCategoryDDQualification);
            if ((jobCategoryResponse != null) && (jobCategoryResponse.getJobCategoryDDL() != null)) {
                List<Jobcategory> jobCategoryDropDownListData = jobCategoryResponse.getJobCategoryDDL();
                ArrayList<GeneralListItemModel> arrayListItem = new ArrayList<>();
                for (int i = 0; i < jobCategoryDropDownListData.size(); i++) {
                    arrayListItem.add(new GeneralListItemModel(i, jobCategoryDropDownListData.get(i).getDataName()));
                }

                setDropdownOnClickListener("Job Category", tvJobCategoryDDQualification, arrayListItem, true, true);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps the displayed job category name back to its entry, using the first match ignoring case.
     * It returns null when nothing matches, and save then sends "" as the id.
     */
    private Jobcategory getEmploymentJobCategory(View employmentView) {
        try {
            MaterialTextView tvJobCategoryDDQualification = employmentView.findViewById(R.id.tvJobCategoryDDQualification);
            String jobCategory = tvJobCategoryDDQualification.getText().toString();

            if (jobCategoryResponse != null && jobCategoryResponse.getJobCategoryDDL() != null) {
                List<Jobcategory> jobCategoryDropDownListData = jobCategoryResponse.getJobCategoryDDL();

                for (int i = 0; i< jobCategoryDropDownListData.size(); i++) {
                    if (jobCategory.equalsIgnoreCase(jobCategoryDropDownListData.get(i).getDataName())) {
                        return jobCategoryDropDownListData.get(i);
                    }
                }
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    private void bindEmploymentFromDate(View employmentView) {
        try {
            final EditText etEmploymentFromDate = employmentView.findViewById(R.id.etEmploymentFromDate);
            Utils.etTextChangeListenerAegrotat(etEmploymentFromDate);

            etEmploymentFromDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The picker is given the field itself, so the chosen date is written into it.
                    // Save sends that text trimmed but otherwise unchanged.
                    DateUtils.showDatePickerDialogWithMaxDate(context, etEmploymentFromDate);
                }
            });

            if (activity.isCompletedPreRegistration()) {
                moduleResponse.getArticulatData();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void bindEmploymentToDate(View employmentView) {
        try {
            final EditText etEmploymentToDate = employmentView.findViewById(R.id.etEmploymentToDate);
            Utils.etTextChangeListenerAegrotat(etEmploymentToDate);

            etEmploymentToDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the same picker as the from date. Validation requires this field only
                    // when the row's current-employer choice is "No".
                    DateUtils.showDatePickerDialogWithMaxDate(context, etEmploymentToDate);
                }
            });

            if (activity.isCompletedPreRegistration()) {
                moduleResponse.getArticulatData();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the same country list as bindCountry but attaches no text watcher. A selection made
     * through this listener alone would neither clear province and city nor request cities.
     */
    private void bindEmploymentCountry(View employmentView) {
        try {
            MaterialTextView tvCountryDDQualification = employmentView.findViewById(R.id.tvCountryDDQualification);

            if ((regCountryResponse != null) && (regCountryResponse.getRegCountryDDL() != null)) {
                List<Regcountry> regCountryList = regCountryResponse.getRegCountryDDL();
                ArrayList<GeneralListItemModel> arrayListItem = new ArrayList<>();
                for (int i = 0; i < regCountryList.size(); i++) {
                    arrayListItem.add(new GeneralListItemModel(i, regCountryList.get(i).getName()));
                }

                setDropdownOnClickListener("Country", tvCountryDDQualification, arrayListItem, true, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Compares the displayed text, ignoring case, against each country's id, not its name. It
     * returns the first matching entry, or null.
     */
    private Regcountry getEmploymentCountry(View employmentView) {
        try {
            MaterialTextView tvCountryDDQualification = employmentView.findViewById(R.id.tvCountryDDQualification);
            String countryName = tvCountryDDQualification.getText().toString();

            if (regCountryResponse != null && regCountryResponse.getRegCountryDDL() != null) {
                List<Regcountry> countryListData = regCountryResponse.getRegCountryDDL();
                for (int i=0; i< countryListData.size(); i++) {
                    if (countryName.equalsIgnoreCase(countryListData.get(i).getId())) {
                        return countryListData.get(i);
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }




    /**
     * Sends employment data only when Is Employed reads "Yes" and every row passes validation. The
     * payload's header uses mode "employeesaveorupdate" and carries one entity per row. It is
     * serialized by JsonObjectBuilder and passed to the activity, which chooses the transport.
     */
    public void saveRegistrationData() {
        try {
            MaterialTextView tvIsEmployedDD = rootView.findViewById(R.id.tvIsEmployedDD);
            // Any other text, including an empty choice, shows a toast and sends nothing.
            if (tvIsEmployedDD.getText().toString().equalsIgnoreCase("Yes")) {
                if (isValidSpinnerData()) {

                    HeaderDetails headerDetails = new HeaderDetails();
                    headerDetails.setMode("employeesaveorupdate");

                    List<com.pelratec.mancosa.models.Atriculation.post.EmployeeDetails.StudentEmployments> studentEmployments = new ArrayList<>();
                    List<com.pelratec.mancosa.models.Atriculation.post.EmployeeDetails.StudentEmployments> updateStudentEmployments = getStudentEmploymentDetails();
                    if (updateStudentEmployments != null && updateStudentEmployments.size() > 0) {
                        studentEmployments.addAll(updateStudentEmployments);
                    }
                    // Trace: the user chooses Yes and then removes every row. The validation loop
                    // finds no rows and passes, getStudentEmploymentDetails returns an empty list,
                    // and one placeholder with id "0" and blank fields is sent.
                    if (studentEmployments.size() < 1) {
                        studentEmployments.add(getEmptyEmployments());
                    }


                    MainEntity mainEntity = new MainEntity();
                    // Names the two parts this entity carries, comma separated, matching the
                    // header and list set just below.
                    mainEntity.setDatanames("HeaderDetails,StudentEmploymentsList");
                    mainEntity.setHeaderDetails(headerDetails);
                    mainEntity.setStudentEmploymentsList(studentEmployments);

                    String registrationData = JsonObjectBuilder.getArticulationEmploymentData(mainEntity);
                    // After OTP authentication, the payload goes with the activity's OTP id;
                    // otherwise it goes through the plain registration send.
                    if (activity.getIsAuthenticateOTP()) {
                        activity.sendArticulationDataToServer(registrationData, activity.getReRegistrationOTPId());
                    } else {
                        activity.sendRegistrationData(registrationData);
                    }
                }
            } else {
                MainApplication.showShortToast(context, "Is Employed No is default,no need to send.");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Placeholder entity with every field empty except the id "0", the same id that save gives a
     * row added by the user.
     */
    public com.pelratec.mancosa.models.Atriculation.post.EmployeeDetails.StudentEmployments getEmptyEmployments() {
        com.pelratec.mancosa.models.Atriculation.post.EmployeeDetails.StudentEmployments employments = new com.pelratec.mancosa.models.Atriculation.post.EmployeeDetails.StudentEmployments();
        employments.setStudentEmploymentId("0");
        employments.setEmploymentSectorId("");
        employments.setOrganization("");
        employments.setJobCategoryId("");
        employments.setFromDate("");
        employments.setToDate("");
        employments.setEmployerCell("");
        employments.setEmployeremail("");
        employments.setEmployerBuildingNumber("");
        employments.setEmployerBuildingName("");
        employments.setEmployerStreetName("");
        employments.setEmployerCountryID("");
        employments.setEmployerProvinceID("");
        employments.setEmployerCityID("");
        employments.setEmployerPostalCode("");
        employments.setIsCurrentEmployer("");

        return employments;
    }



    // Registration Spinner Validations....
    private boolean isValidSpinnerData() {
        // Walks every tagged row and checks each required field in a fixed order. Each failing
        // field is marked, added to viewList and turns isValid false. validationMessage is written
        // only while isValid is still true, so it keeps the first failure's text. Trace: row 1
        // lacks a sector and a city, so both are marked, the toast says "Please Select Sector" and
        // the view scrolls to the sector dropdown.
        boolean isValid = true;

        try {
            ArrayList<View> viewList = new ArrayList<>();
            ScrollView scrollView = rootView.findViewById(R.id.scrollView);

            String validationMessage = "";

            //Employment Details Validations...
            LinearLayout linearNewEmployments = rootView.findViewById(R.id.linearNewEmployments);
            for (int i = 0; i < linearNewEmployments.getChildCount(); i++) {
                View internalView = linearNewEmployments.getChildAt(i);
                if (("" + internalView.getTag(R.id.viewType)).equalsIgnoreCase("EmploymentDetails")) {

                    EditText etEmployer = internalView.findViewById(R.id.etEmployer);
                    MaterialTextView tvSectorDD = internalView.findViewById(R.id.tvSectorDD);
                    MaterialTextView tvJobCategoryDDQualification = internalView.findViewById(R.id.tvJobCategoryDDQualification);
                    EditText etEmploymentFromDate = internalView.findViewById(R.id.etEmploymentFromDate);
                    MaterialTextView tvIsCurrentEmployerDD = internalView.findViewById(R.id.tvIsCurrentEmployerDD);   //If Yes Then to date Skip..
                    EditText etEmploymentToDate = internalView.findViewById(R.id.etEmploymentToDate);
                    EditText etEmployerCell = internalView.findViewById(R.id.etEmployerCell);
                    EditText etEmployerEmail = internalView.findViewById(R.id.etEmployerEmail);
                    EditText etEmployerBuildingNumber = internalView.findViewById(R.id.etEmployerBuildingNumber);
                    EditText etEmployerBuildingNamee = internalView.findViewById(R.id.etEmployerBuildingName);
                    EditText etEmployerStreetName = internalView.findViewById(R.id.etEmployerStreetName);

                    EditText etEmployerPostalCode = internalView.findViewById(R.id.etEmployerPostalCode);
                    MaterialTextView tvCountryDDQualification = internalView.findViewById(R.id.tvCountryDDQualification);
                    MaterialTextView tvProvinceDD = internalView.findViewById(R.id.tvProvinceDD);
                    MaterialTextView tvCityDD = internalView.findViewById(R.id.tvCityDD);

                    // Text fields go through isValidEditTextData, which sets error_style.
                    // Dropdowns go through isValidSpinnerData, which sets the spinner error
                    // background.
                    if (!isValidEditTextData(etEmployer)) {
                        if (isValid) {
                            validationMessage = "Please Select Employer";
                        }
                        viewList.add(etEmployer);
                        isValid = false;
                    }



                    if (!isValidSpinnerData(tvSectorDD)) {
                        if (isValid) {
                            validationMessage = "Please Select Sector";
                        }
                        viewList.add(tvSectorDD);
                        isValid = false;
                    }
                    if (!isValidSpinnerData(tvJobCategoryDDQualification)) {
                        if (isValid) {
                            validationMessage = "Please Select Job Category";
                        }
                        viewList.add(tvJobCategoryDDQualification);
                        isValid = false;
                    }


                    if (!isValidEditTextData(etEmploymentFromDate)) {
                        if (isValid) {
                            validationMessage = "Please Select From Date";
                        }
                        viewList.add(etEmploymentFromDate);
                        isValid = false;
                    }

                    if (!isValidSpinnerData(tvIsCurrentEmployerDD)) {
                        if (isValid) {
                            validationMessage = "Please Select Is Current Employer";
                        }
                        viewList.add(tvIsCurrentEmployerDD);
                        isValid = false;
                    }

                    // If Is Current Employer No..
                    if (tvIsCurrentEmployerDD.getText().toString().equalsIgnoreCase("no")) {
                        // The to date is checked only when the text is "no". For "yes", or for a
                        // blank choice already flagged just above, it is skipped.
                        if (!isValidEditTextData(etEmploymentToDate)) {
                            if (isValid) {
                                validationMessage = "Please Select To Date";
                            }
                            viewList.add(etEmploymentToDate);
                            isValid = false;
                        }
                    }

                    if (!isValidEditTextData(etEmployerCell)) {
                        if (isValid) {
                            validationMessage = "Please Select Employer Cell";
                        }
                        viewList.add(etEmployerCell);
                        isValid = false;
                    }

                    if (!isValidEditTextData(etEmployerEmail)) {
                        if (isValid) {
                            validationMessage = "Please Select Employer Email";
                        }
                        viewList.add(etEmployerEmail);
                        isValid = false;
                    }

                    if (!isValidEditTextData(etEmployerBuildingNumber)) {
                        if (isValid) {
                            validationMessage = "Please Select Building Number";
                        }
                        viewList.add(etEmployerBuildingNumber);
                        isValid = false;
                    }


                    if (!isValidEditTextData(etEmployerBuildingNamee)) {
                        if (isValid) {
                            validationMessage = "Please Select Building Name";
                        }
                        viewList.add(etEmployerBuildingNamee);
                        isValid = false;
                    }

                    if (!isValidEditTextData(etEmployerStreetName)) {
                        if (isValid) {
                            validationMessage = "Please Select Street Name";
                        }
                        viewList.add(etEmployerStreetName);
                        isValid = false;
                    }

                    if (!isValidSpinnerData(tvCountryDDQualification)) {
                        if (isValid) {
                            validationMessage = "Please Select Country";
                        }
                        viewList.add(tvCountryDDQualification);
                        isValid = false;
                    }

                    if (!isValidSpinnerData(tvProvinceDD)) {
                        if (isValid) {
                            validationMessage = "Please Select Province";
                        }
                        viewList.add(tvProvinceDD);
                        isValid = false;
                    }

                    if (!isValidSpinnerData(tvCityDD)) {
                        if (isValid) {
                            validationMessage = "Please Select City";
                        }
                        viewList.add(tvCityDD);
                        isValid = false;
                    }

                    if (!isValidEditTextData(etEmployerPostalCode)) {
                        if (isValid) {
                            validationMessage = "Please Select Postal Code";
                        }
                        viewList.add(etEmployerPostalCode);
                        isValid = false;
                    }


                }
            }




            // The toast shows only the first message, and the scroll targets the first failing
            // view in row order. Nothing here resets backgrounds after a later success. Only the
            // list result callback restores a dropdown's normal background.
            if (!isValid) {
                MainApplication.showShortToast(context, validationMessage);
                if (viewList.size() > 0) {
                    Utils.focusOnView(scrollView, viewList.get(0));
                }
                return false;


            }
        } catch (Exception e) {
            // An exception part way through returns whatever isValid had reached, so an exception
            // before any failed check returns true.
            e.printStackTrace();
        }

        return isValid;
    }


    // Dynamic Employment
    public List<com.pelratec.mancosa.models.Atriculation.post.EmployeeDetails.StudentEmployments> getStudentEmploymentDetails() {

        // Builds one post entity per tagged row, in container order. Text fields are read as
        // displayed, and dropdown names are mapped back to ids. A failure prints and returns the
        // entities built so far.
        List<com.pelratec.mancosa.models.Atriculation.post.EmployeeDetails.StudentEmployments> studentEmploymentsList = new ArrayList<>();

        try {
            LinearLayout linearNewEmployments = rootView.findViewById(R.id.linearNewEmployments);
            for (int i = 0; i < linearNewEmployments.getChildCount(); i++) {
                View employmentView = linearNewEmployments.getChildAt(i);
                if (("" + employmentView.getTag(R.id.viewType)).equalsIgnoreCase("EmploymentDetails")) {

                    EditText etEmployer = employmentView.findViewById(R.id.etEmployer);
                    MaterialTextView tvSectorDD = employmentView.findViewById(R.id.tvSectorDD);
                    MaterialTextView tvJobCategoryDDQualification = employmentView.findViewById(R.id.tvJobCategoryDDQualification);
                    EditText etEmploymentFromDate = employmentView.findViewById(R.id.etEmploymentFromDate);
                    MaterialTextView tvIsCurrentEmployerDD = employmentView.findViewById(R.id.tvIsCurrentEmployerDD);
                    EditText etEmploymentToDate = employmentView.findViewById(R.id.etEmploymentToDate);
                    EditText etEmployerCell = employmentView.findViewById(R.id.etEmployerCell);
                    EditText etEmployerEmail = employmentView.findViewById(R.id.etEmployerEmail);
                    EditText etEmployerBuildingNumber = employmentView.findViewById(R.id.etEmployerBuildingNumber);
                    EditText etEmployerBuildingNamee = employmentView.findViewById(R.id.etEmployerBuildingName);
                    EditText etEmployerStreetName = employmentView.findViewById(R.id.etEmployerStreetName);

                    EditText etEmployerPostalCode = employmentView.findViewById(R.id.etEmployerPostalCode);
                    MaterialTextView tvCountryDDQualification = employmentView.findViewById(R.id.tvCountryDDQualification);
                    MaterialTextView tvProvinceDD = employmentView.findViewById(R.id.tvProvinceDD);
                    MaterialTextView tvCityDD = employmentView.findViewById(R.id.tvCityDD);

                    String studentEmploymentId = "0";
                    // Each row keeps the entry it was built from and sends that entry's id. Rows
                    // added by the user have no entry and get "0", the same id the empty
                    // placeholder uses.
                    Object savedRow = employmentView.getTag();
                    if (savedRow instanceof StudentEmployments) {
                        StudentEmployments studentEmployments = (StudentEmployments) savedRow;
                        // The id is taken from the entry the row was built from.
                        studentEmploymentId = studentEmployments.getStudentEmploymentId().toString();
                    }

                    String employeeName = etEmployer.getText().toString();

                    String employmentSectorId = "";
                    // A blank or unknown sector gives an empty id. The same holds for the job
                    // category below.
                    Sector sector = getEmploymentDetailsSector(employmentView);
                    if (sector != null) {
                        employmentSectorId = sector.getDataId();
                    }

                    String jobCategoryId = "";
                    Jobcategory jobCategory = getEmploymentJobCategory(employmentView);
                    if (jobCategory != null) {
                        jobCategoryId = jobCategory.getDataId();
                    }

                    String fromDate = etEmploymentFromDate.getText().toString().trim();
                    String IsCurrentEmployerTest = tvIsCurrentEmployerDD.getText().toString();
                    // Any text other than "yes", including blank, is sent as "N".
                    String IsCurrentEmployer = IsCurrentEmployerTest.equalsIgnoreCase("yes") ? "Y" : "N";
                    // The to date is read even when the row is a current employer and the section
                    // is hidden, so any text left in it is still sent.
                    String toDate = etEmploymentToDate.getText().toString().trim();
                    String employeerCell = etEmployerCell.getText().toString();
                    String employerEmail = etEmployerEmail.getText().toString();
                    String employerBuildingNumber = etEmployerBuildingNumber.getText().toString();
                    String employerBuildingName = etEmployerBuildingNamee.getText().toString();
                    String employerStreetName = etEmployerStreetName.getText().toString();
                    // The province and city ids come from citiesModuleResponse, which all rows
                    // share. They resolve only when the last loaded cities response contains the
                    // displayed names; otherwise "" is sent.
                    String employerCountryId = getCountryId(tvCountryDDQualification);
                    String employerProvinceId = getProvinceId(tvProvinceDD);
                    String employerCityId =  getCityId(tvCityDD);
                    String employerPostalCode = etEmployerPostalCode.getText().toString();
                    com.pelratec.mancosa.models.Atriculation.post.EmployeeDetails.StudentEmployments employments = new com.pelratec.mancosa.models.Atriculation.post.EmployeeDetails.StudentEmployments();
                    employments.setStudentEmploymentId(studentEmploymentId);
                    employments.setEmploymentSectorId(employmentSectorId);
                    employments.setOrganization(employeeName);
                    employments.setJobCategoryId(jobCategoryId);
                    employments.setFromDate(fromDate);
                    employments.setToDate(toDate);
                    employments.setEmployerCell(employeerCell);
                    employments.setEmployeremail(employerEmail);
                    employments.setEmployerBuildingNumber(employerBuildingNumber);
                    employments.setEmployerBuildingName(employerBuildingName);
                    employments.setEmployerStreetName(employerStreetName);
                    employments.setEmployerCountryID(employerCountryId);
                    employments.setEmployerProvinceID(employerProvinceId);
                    employments.setEmployerCityID(employerCityId);
                    employments.setEmployerPostalCode(employerPostalCode);
                    employments.setIsCurrentEmployer(IsCurrentEmployer);

                    studentEmploymentsList.add(employments);
                }
            }




        } catch (Exception e) {
            e.printStackTrace();
        }

        return studentEmploymentsList;
    }





    /**
     * Text that is empty or "Select" after trimming, ignoring case, marks the dropdown with the
     * spinner error background and fails. A passing value leaves the background as it was.
     */
    private boolean isValidSpinnerData(MaterialTextView textView) {
        boolean isValid = true;
        try {
            String dropDownData = textView.getText().toString().trim();
            if ((dropDownData.equalsIgnoreCase("Select")) || (dropDownData.length() < 1)) {
                textView.setBackgroundResource(R.drawable.edit_text_spinner_error_background);
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isValid;
    }

    /**
     * Whitespace-only text counts as empty. Only MaterialTextView and EditText are checked, and
     * any other View type always passes.
     */
    private boolean isValidEditTextData(View dataView) {
        boolean isValid = true;
        try {
            if (dataView instanceof MaterialTextView) {
                //MaterialTextView
                if (((MaterialTextView) dataView).getText().toString().trim().length() < 1) {
                    dataView.setBackgroundResource(R.drawable.error_style);
                    return false;
                }
            } else if (dataView instanceof EditText) {
                //EditText
                if (((EditText) dataView).getText().toString().trim().length() < 1) {
                    dataView.setBackgroundResource(R.drawable.error_style);
                    return false;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return isValid;
    }




    /**
     * Shows the submit row only after pre-registration is complete. Otherwise the row keeps
     * whatever visibility the layout gives it.
     */
    public void setSaveVisibility() {
        try {
            LinearLayout layoutSubmit = rootView.findViewById(R.id.layoutSubmit);
            boolean isCompletedPreReg = activity.isCompletedPreRegistration();
            if (isCompletedPreReg) {
                layoutSubmit.setVisibility(View.VISIBLE);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears every row, sets Is Employed to "Yes" and rebuilds the rows from the activity's
     * employment response, so edits in existing rows are lost. If that response is null, the loop
     * throws after the clear and the form is left with no rows.
     */
    public void updateUIDetails() {
        try {
            LinearLayout linearNewEmployments = rootView.findViewById(R.id.linearNewEmployments);
            linearNewEmployments.removeAllViews();
            MaterialTextView tvIsEmployedDD = rootView.findViewById(R.id.tvIsEmployedDD);
            tvIsEmployedDD.setText("Yes");
            for(StudentEmployments row : activity.getStudentEmploymentsListResponse().getStudentEmploymentsList()) {
                addEmploymentDetails(linearNewEmployments, true,row);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Replaces the dropdown's click listener, since a view holds only one. With fewer than 15
     * items and isFromEduField false, a popup menu is used; otherwise GeneralListActivity opens.
     * Above 30 items, the list travels through the application's setHugeData instead of Intent
     * extras. For example, 20 items with false goes to the activity with extras, and 40 items goes
     * through setHugeData.
     */
    private void setDropdownOnClickListener(String title, MaterialTextView tvDropdown,
                                            ArrayList<GeneralListItemModel> listItems,
                                            boolean isSortData, boolean isFromEduField) {
        tvDropdown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The cast relies on v being the MaterialTextView this listener was set on. It
                    // is recorded so the result callback writes into it.
                    selectedDropdownView = (MaterialTextView) v;
                    if (listItems.size() < 15 && !isFromEduField) {
                        UiUtility.selectGeneralListMenuItem(context, selectedDropdownView, listItems);
                    } else {
                        try {
                            Intent listActivityIntent = new Intent(context, GeneralListActivity.class);
                            // Clearing setHugeData on the extras path means GeneralListActivity
                            // never sees a list left over from an earlier large dropdown.
                            if (listItems.size() > 30) {
                                ((MainApplication) getActivity().getApplication()).setHugeData(listItems);

                            } else {
                                ((MainApplication) getActivity().getApplication()).setHugeData(null);
                                listActivityIntent.putParcelableArrayListExtra("GeneralModelList", listItems);
                            }
                            // Title and sort flag always go as extras, and every call in this
                            // class passes true for isSortData.
                            listActivityIntent.putExtra("Title", title);
                            listActivityIntent.putExtra("isSortData", isSortData);
                            generalListActivityResultLauncher.launch(listActivityIntent);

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


    private void setRegistrationData() {
        try {
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
