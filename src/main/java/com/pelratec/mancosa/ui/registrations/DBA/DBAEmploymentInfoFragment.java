/*
 * Builds and submits the employment section of a registration form as a list of repeatable
 * employer rows. onCreateView reads the shared lookup data from DBAFragmentNew. setUI then wires
 * the Is Employed toggle, rebuilds rows from the host activity's saved response or from the module
 * response, and arms the save button. Each dropdown goes through setDropdownOnClickListener, which
 * records the tapped view in selectedTextView so the activity-result callback knows which view
 * gets the chosen item. Province and city pickers read citiesModuleResponse, which only
 * setArticulationCities fills after a country change asks the activity for cities. Saving
 * validates every row, maps shown names back to ids and hands the JSON to the activity.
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
import com.pelratec.mancosa.models.DBA.get.Country.RegCountryResponse;
import com.pelratec.mancosa.models.DBA.get.Country.Regcountry;
import com.pelratec.mancosa.models.DBA.get.DBA.DBAModuleGetResponse;
import com.pelratec.mancosa.models.DBA.get.DBA.Sector;
import com.pelratec.mancosa.models.DBA.get.DBA.StudentEmployments;
import com.pelratec.mancosa.models.DBA.get.JobCategory.JobCategoryResponse;
import com.pelratec.mancosa.models.DBA.get.JobCategory.Jobcategory;
import com.pelratec.mancosa.models.DBA.post.EmployeeDetails.HeaderDetails;
import com.pelratec.mancosa.models.DBA.post.EmployeeDetails.MainEntity;
import com.pelratec.mancosa.models.GeneralListItemModel;
import com.pelratec.mancosa.models.ReturningRegWithCarrying.get.cities.Regcity;
import com.pelratec.mancosa.models.ReturningRegWithCarrying.get.cities.Regprovince;
import com.pelratec.mancosa.models.ReturningRegWithCarrying.get.cities.ReturningRegCitiesModuleResponse;
import com.pelratec.mancosa.ui.UiUtility;
import com.pelratec.mancosa.ui.activity.GeneralListActivity;
import com.pelratec.mancosa.ui.application.MainApplication;
import com.pelratec.mancosa.ui.utility.DateUtils;
import com.pelratec.mancosa.ui.utility.Utils;

import java.util.ArrayList;
import java.util.List;

public class DBAEmploymentInfoFragment extends Fragment {

    private View rootView;
    private Context context;
    /**
     * Supplies the sector list for every row's sector dropdown and lookup, and the stored
     * employments used to rebuild rows when the activity has no saved response of its own.
     */
    private DBAModuleGetResponse moduleResponse;

    /**
     * Host activity cast once in onCreateView; saving, city requests, the OTP branch and the saved
     * employment response all go through it, so the fragment depends on being hosted by
     * DBARegistrationActivity.
     */
    private DBARegistrationActivity activity;
    private JobCategoryResponse jobCategoryResponse;
    private RegCountryResponse regCountryResponse;
    /**
     * Stays null until setArticulationCities runs. Only one response is held for the whole
     * fragment, so every row's province and city lists and id lookups use the most recently parsed
     * cities data.
     */
    private ReturningRegCitiesModuleResponse citiesModuleResponse;
    /**
     * Set by each dropdown tap and read by the activity-result callback; only one picker can be
     * pending at a time, so the last view tapped is the one that receives the result.
     */
    MaterialTextView selectedTextView=null;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dba_employee_details, container, false);
        try {
            context = getActivity();
            activity = (DBARegistrationActivity) getActivity();
            // The three lookups are read before setUI because the binders it calls build dropdown
            // lists and restore rows from these fields; if any read throws, the catch skips setUI
            // and an unwired layout is returned.
            moduleResponse = DBAFragmentNew.getInstance().getDBAModuleGetResponse();
            jobCategoryResponse = DBAFragmentNew.getInstance().getJobCategoryResponse();
            regCountryResponse = DBAFragmentNew.getInstance().getRegCountryResponse();
            setUI();
            setRegistrationData();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return rootView;
    }

    private void setUI() {
        try {

            // Must run before bindAddEmploymentDetails: its text watcher has to exist when
            // restoring rows sets Is Employed to "Yes", or the employment section would stay
            // hidden.
            bindIsEmployed();
            bindAddEmploymentDetails();
            MaterialTextView tvSave = (MaterialTextView) rootView.findViewById(R.id.tvSave);
            // Runs after the listener wiring is looked up but before any tap, so the submit area's
            // visibility reflects pre-registration state as soon as the view is built.
            setSaveVisibility();
            tvSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // The button is disabled before the save starts and re-enabled by
                        // postDelayEnableView, so taps within the next two seconds are ignored.
                        tvSave.setEnabled(false);
                        saveRegistrationData();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    // Called outside the inner try, so the button is re-armed even when
                    // saveRegistrationData throws.
                    postDelayEnableView(tvSave);
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Schedules re-enabling only when the view is currently disabled, 2000 ms later. The
     * no-argument Handler binds to the calling thread's looper, which here is the main thread
     * because this runs from a click listener.
     */
    private void postDelayEnableView(View tvSave) {
        try {
            if (!tvSave.isEnabled()) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        tvSave.setEnabled(true);
                    }
                }, 2000);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Chooses the source of existing rows: the activity's saved response wins and is handled by
     * updateUIDetails; otherwise a non-empty module employment list is used. With neither, no rows
     * are added and Is Employed keeps its layout text.
     */
    private void bindAddEmploymentDetails() {
        try {
            LinearLayout linearNewEmployments = (LinearLayout) rootView.findViewById(R.id.linearNewEmployments);
            ImageView imageEmploymentRow = (ImageView) rootView.findViewById(R.id.imageEmploymentRow);
            if (activity.getStudentEmploymentsListResponse() != null) {
                updateUIDetails();
            } else if (moduleResponse.getStudentEmploymentsList() != null && moduleResponse.getStudentEmploymentsList().size() > 0) {
                MaterialTextView tvIsEmployedDD = (MaterialTextView) rootView.findViewById(R.id.tvIsEmployedDD);
                // Setting "Yes" fires bindIsEmployed's watcher, which reveals the employment
                // section before the restored rows are added.
                tvIsEmployedDD.setText("Yes");
                for (StudentEmployments studentEmployments : moduleResponse.getStudentEmploymentsList()) {
                    addEmploymentDetails(linearNewEmployments, true, studentEmployments);
                }
            }

            // The add icon appends a blank row; passing null means no id tag is stored, so
            // getStudentEmploymentDetails sends that row with id "0".
            imageEmploymentRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addEmploymentDetails(linearNewEmployments, true, null);
                }
            });
        } catch (Exception x) {
            x.printStackTrace();
        }
    }

    /**
     * Inflates one employer row, wires every field and dropdown, appends it to linearLayout, and,
     * when studentEmployments is given, fills the fields from it. Rows are later found by their
     * viewType tag, so the tag set here is what makes validation and saving see the row.
     */
    private void addEmploymentDetails(LinearLayout linearLayout, boolean isDeleteOption, StudentEmployments studentEmployments) {
        try {
            LayoutInflater inflater = getLayoutInflater();
            final View moduleView = inflater.inflate(R.layout.dba_employment_info_details, null);
            // isValidSpinnerData and getStudentEmploymentDetails only read children carrying this
            // tag value, so any other view placed in the container is skipped.
            moduleView.setTag(R.id.viewType, "EmploymentDetails");
            if (studentEmployments != null) {
                // The row-number view's id is reused purely as a tag key; the stored employment id
                // is read back under the same key when building the save payload.
                moduleView.setTag(R.id.tvEmploymentDetailsRowNumber, studentEmployments.getStudentEmploymentId());
            }

            TextView tvEmploymentDetailsRowNumber = (TextView) moduleView.findViewById(R.id.tvEmploymentDetailsRowNumber);
            ImageView imageViewRemoveEmploymentDetailsRow = (ImageView) moduleView.findViewById(R.id.imageViewRemoveEmploymentDetailsRow);

            EditText etEmployer = moduleView.findViewById(R.id.etEmployer);
            EditText etEmployerCell = moduleView.findViewById(R.id.etEmployerCell);
            EditText etEmployerEmail = moduleView.findViewById(R.id.etEmployerEmail);
            EditText etEmployerBuildingNumber = moduleView.findViewById(R.id.etEmployerBuildingNumber);
            EditText etEmployerBuildingName = moduleView.findViewById(R.id.etEmployerBuildingName);
            EditText etEmployerStreetName = moduleView.findViewById(R.id.etEmployerStreetName);
            EditText etEmployerPostalCode = moduleView.findViewById(R.id.etEmployerPostalCode);
            MaterialTextView tvCountryDDQualification = (MaterialTextView) moduleView.findViewById(R.id.tvCountryDDQualification);
            MaterialTextView tvProvinceDD = (MaterialTextView) moduleView.findViewById(R.id.tvProvinceDD);
            MaterialTextView tvCityDD = (MaterialTextView) moduleView.findViewById(R.id.tvCityDD);

            Utils.editTextOnTouchFocusable(context, etEmployer);
            Utils.etTextChangeListenerNew(etEmployer);
            Utils.editTextOnTouchFocusable(context, etEmployerCell);
            Utils.etTextChangeListenerNew(etEmployerCell);
            Utils.editTextOnTouchFocusable(context, etEmployerEmail);
            Utils.etTextChangeListenerNew(etEmployerEmail);
            Utils.editTextOnTouchFocusable(context, etEmployerBuildingNumber);
            Utils.etTextChangeListenerNew(etEmployerBuildingNumber);
            Utils.editTextOnTouchFocusable(context, etEmployerBuildingName);
            Utils.etTextChangeListenerNew(etEmployerBuildingName);
            Utils.editTextOnTouchFocusable(context, etEmployerStreetName);
            Utils.etTextChangeListenerNew(etEmployerStreetName);
            Utils.editTextOnTouchFocusable(context, etEmployerPostalCode);
            Utils.etTextChangeListenerNew(etEmployerPostalCode);


            // The binders run before the restore block below so their listeners, such as the Is
            // Current Employer watcher, react to the values set from studentEmployments.
            bindEmploymentDetailsSector(moduleView);
            bindEmploymentJobCategory(moduleView);
            bindEmploymentFromDate(moduleView);
            bindIsCurrentEmployer(moduleView);
            bindEmploymentToDate(moduleView);
            // bindCountry also restores country, province and city names because it must order
            // those setText calls around its own country watcher.
            bindCountry(tvCountryDDQualification, tvProvinceDD, tvCityDD, studentEmployments);
            // Province and city listeners read the country and province views at tap time, so they
            // always filter by whatever those views currently show.
            bindProvince(tvProvinceDD, tvCountryDDQualification);
            bindCity(tvCityDD, tvProvinceDD);

            // The label comes from the child count at insert time. Example: with three rows
            // labelled Row 1 to Row 3, removing the second leaves Row 1 and Row 3, and the next
            // added row is labelled Row 3 because the count is then 2.
            tvEmploymentDetailsRowNumber.setText("Row " + (linearLayout.getChildCount() + 1));
            imageViewRemoveEmploymentDetailsRow.setVisibility(View.GONE);
            // Every caller in this class passes true, so every row gets a remove icon.
            if (isDeleteOption) {
                imageViewRemoveEmploymentDetailsRow.setVisibility(View.VISIBLE);
                imageViewRemoveEmploymentDetailsRow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removal drops the row and its tags, so the row is neither validated nor
                        // sent on the next save; remaining labels are not renumbered.
                        linearLayout.removeView(moduleView);
                    }
                });
            }
            // The row is added before its values are filled, so the row label above was computed
            // from the count without this row.
            linearLayout.addView(moduleView);

            if (studentEmployments != null) {
                etEmployer.setText(studentEmployments.getOrganization());
                etEmployerCell.setText(studentEmployments.getEmployerCell());
                etEmployerEmail.setText(studentEmployments.getEmployerEmail());
                etEmployerBuildingNumber.setText(studentEmployments.getEmployerBuildingNumber());
                etEmployerBuildingName.setText(studentEmployments.getEmployerBuildingName());
                etEmployerStreetName.setText(studentEmployments.getEmployerStreetName());
                etEmployerPostalCode.setText(studentEmployments.getEmployerPostalCode());

                MaterialTextView sectorDD = (MaterialTextView) moduleView.findViewById(R.id.tvSectorDD);
                // String concatenation turns the stored id into a string for the case-insensitive
                // comparison with each sector's data id; if none matches, the sector view keeps
                // its layout text and validation will flag it.
                String employmentSectorId = "" + studentEmployments.getEmploymentSectorId();
                if (employmentSectorId.length() > 0) {
                    for (Sector sector : moduleResponse.getSector()) {
                        if (sector.getDataId().equalsIgnoreCase(employmentSectorId)) {
                            sectorDD.setText(sector.getDataName());
                            break;
                        }
                    }
                }
                MaterialTextView tvJobCategoryDDQualification = (MaterialTextView) moduleView.findViewById(R.id.tvJobCategoryDDQualification);
                String jobCategoryId = "" + studentEmployments.getJobCategoryId();
                // Unlike the sector lookup, this is guarded against a missing job category
                // response, in which case the view keeps its layout text.
                if (jobCategoryId.length() > 0 && jobCategoryResponse != null && jobCategoryResponse.getJobCategoryDDL() != null) {
                    for (Jobcategory jobcategory : jobCategoryResponse.getJobCategoryDDL()) {
                        if (jobcategory.getDataId().equalsIgnoreCase(jobCategoryId)) {
                            tvJobCategoryDDQualification.setText(jobcategory.getDataName());
                            break;
                        }
                    }
                }
                EditText etEmploymentFromDate = (EditText) moduleView.findViewById(R.id.etEmploymentFromDate);
                String fromDate = studentEmployments.getFromDate();
                if (!Utils.isaNull(fromDate) && fromDate.length() > 0) {
                    // Server timestamps are turned into something DateUtils can parse as
                    // yyyy-MM-dd: a value shaped like yyyy-MM-ddT00:00:00 becomes the date
                    // followed by two spaces before formatting for display.
                    etEmploymentFromDate.setText(DateUtils.getLabelDate(fromDate.replace("T", " ").replace("00:00:00", " "), false, "yyyy-MM-dd", true));
                }

                MaterialTextView tvIsCurrentEmployerDD = (MaterialTextView) moduleView.findViewById(R.id.tvIsCurrentEmployerDD);
                String isCurrentEmployer = studentEmployments.getIsCurrentEmployer();
                if (!Utils.isaNull(isCurrentEmployer) && isCurrentEmployer.length() > 0 && !isCurrentEmployer.equalsIgnoreCase("null")) {
                    // Maps the stored flag case-insensitively: "y" shows Yes, "n" shows No,
                    // anything else shows empty text. A null, empty or literal "null" flag leaves
                    // the view untouched.
                    tvIsCurrentEmployerDD.setText(isCurrentEmployer.equalsIgnoreCase("y") ? "Yes" : isCurrentEmployer.equalsIgnoreCase("n") ? "No" : "");
                }

                EditText etEmploymentToDate = (EditText) moduleView.findViewById(R.id.etEmploymentToDate);
                String toDate = studentEmployments.getToDate();
                if (!Utils.isaNull(toDate) && toDate.length() > 0) {
                    etEmploymentToDate.setText(DateUtils.getLabelDate(toDate.replace("T", " ").replace("00:00:00", " "), false, "yyyy-MM-dd", true));
                }
            }
        } catch (
                Exception x) {
            x.printStackTrace();
        }
    }

    /**
     * Wires the country dropdown for one row and, when an existing employment is given, restores
     * its country, province and city names. The dropdown and watcher are attached only when the
     * country list exists.
     */
    private void bindCountry(MaterialTextView regCountry, MaterialTextView province, MaterialTextView city, StudentEmployments studentEmployments) {
        try {
            if (regCountryResponse != null && regCountryResponse.getRegCountryDDL() != null) {
                List<Regcountry> regCountryDDL = regCountryResponse.getRegCountryDDL();
                ArrayList<GeneralListItemModel> generalListItemModels = new ArrayList<>();
                for (int i = 0; i < regCountryDDL.size(); i++) {
                    generalListItemModels.add(new GeneralListItemModel(i, regCountryDDL.get(i).getName()));
                }
                // isSearch is true, so the country list always opens in GeneralListActivity
                // regardless of its size.
                setDropdownOnClickListener("Country", regCountry, generalListItemModels, true, true);

                regCountry.addTextChangedListener(new TextWatcher() {
                    String beforeText = "";


                    @Override
                    public void onTextChanged(CharSequence s, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        try {
                            // Fires on every text change, including the programmatic restore
                            // below, and resolves the shown name to an id through getCountryId (""
                            // if unmatched).
                            String countryId = getCountryId(regCountry);
                            city.setText("");
                            province.setText("");
                            // Province and city are cleared because they belonged to the previous
                            // country; the activity is then asked for cities of the new country,
                            // and setArticulationCities is where parsed cities data enters this
                            // fragment.
                            activity.getRetRegistrationCities(countryId);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
                        beforeText = s.toString();
                    }
                });

            }
            // Restores location names for a loaded row. The country is set first because its
            // watcher clears province and city; setting province and city afterwards lets them
            // survive that clear.
            if (studentEmployments != null) {
                String employerCountryID = "" + studentEmployments.getEmployerCountryID();
                String countryName = studentEmployments.getCountryName();
                String employerProvinceID = "" + studentEmployments.getEmployerProvinceID();
                String provinceName = studentEmployments.getProvinceName();
                String employerCityID = "" + studentEmployments.getEmployerCityID();
                String cityName = studentEmployments.getCityName();

                // Only the non-null response is checked, so names are restored even when the
                // country list is empty; each name is skipped when Utils.isaNull reports it
                // missing.
                if (regCountryResponse != null) {
                    if (!Utils.isaNull(countryName)) {
                        regCountry.setText(countryName);
                    }
                    if (!Utils.isaNull(provinceName)) {
                        province.setText(provinceName);
                    }
                    if (!Utils.isaNull(cityName)) {
                        city.setText(cityName);
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Resolves the country shown in regCountry to its id by a case-insensitive name scan over the
     * whole list. The loop never breaks, so the last matching entry wins; with no match or no list
     * the result is "".
     */
    public String getCountryId(MaterialTextView regCountry) {
        String countryId = "";
        try {
            String countryName;
            if (regCountryResponse != null && regCountryResponse.getRegCountryDDL() != null) {
                for (int i = 0; i < regCountryResponse.getRegCountryDDL().size(); i++) {
                    countryName = regCountryResponse.getRegCountryDDL().get(i).getName();
                    if (regCountry.getText().toString().equalsIgnoreCase(countryName)) {
                        countryId = regCountryResponse.getRegCountryDDL().get(i).getId();
                    }
                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return countryId;
    }

    /**
     * Installs a gate listener on the province view. Each tap checks a country is chosen, builds
     * the province list for that country, and opens it through the generic dropdown.
     */
    private void bindProvince(MaterialTextView finalTvProvinceDD, MaterialTextView tvCountryDDQualification) {
        finalTvProvinceDD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {

                    // Blank text or the "select" placeholder counts as no country chosen, and the
                    // tap only shows a toast.
                    if (tvCountryDDQualification.getText().toString().length() < 1 || tvCountryDDQualification.getText().toString().trim().equalsIgnoreCase("select")) {
                        MainApplication.showShortToast(context, "Please select Country..");
                        return;
                    }
                    selectedTextView = finalTvProvinceDD;
                    String countryId = getCountryId(tvCountryDDQualification);
                    // While citiesModuleResponse is null nothing opens on tap; the user must wait
                    // until cities for the chosen country have been parsed.
                    if (citiesModuleResponse != null && citiesModuleResponse.getRegprovinces() != null) {
                        List<Regprovince> regprovinces = citiesModuleResponse.getRegprovinces();
                        ArrayList<GeneralListItemModel> generalListItemModels = new ArrayList<>();
                        int i = 0;
                        String provinceName;
                        // Only provinces whose country id matches are listed, and i counts matches
                        // only, so the list items are numbered 0 to n-1 without gaps.
                        for (Regprovince regprovince : regprovinces) {
                            if (regprovince.getCountryId().equalsIgnoreCase(countryId)) {
                                provinceName = regprovince.getProvinceName();
                                generalListItemModels.add(new GeneralListItemModel(i, provinceName));
                                i++;
                            }
                        }
                        // setDropdownOnClickListener replaces this gate listener, performClick
                        // then fires the replacement to open the list, and bindProvince reinstalls
                        // the gate so the next tap rebuilds the list from the current country.
                        setDropdownOnClickListener("Province", finalTvProvinceDD, generalListItemModels, true, true);
                        finalTvProvinceDD.performClick();
                        bindProvince(finalTvProvinceDD, tvCountryDDQualification);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });


    }

    /**
     * Resolves the shown province name to an id by case-insensitive scan across all provinces,
     * without filtering by country. The last match wins; "" when nothing matches or no cities data
     * is loaded.
     */
    public String getProvinceId(MaterialTextView finalTvProvinceDD) {
        String provinceId = "";
        try {
            String provinceName;
            if (citiesModuleResponse != null && citiesModuleResponse.getRegprovinces() != null) {
                for (int i = 0; i < citiesModuleResponse.getRegprovinces().size(); i++) {
                    provinceName = citiesModuleResponse.getRegprovinces().get(i).getProvinceName();
                    if (finalTvProvinceDD.getText().toString().equalsIgnoreCase(provinceName)) {
                        provinceId = citiesModuleResponse.getRegprovinces().get(i).getProvinceId();
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return provinceId;
    }


    /**
     * Same gate-and-swap pattern as bindProvince, one level down: requires a province, lists only
     * that province's cities, opens the list, then restores the gate.
     */
    private void bindCity(MaterialTextView finalTvCityDD, MaterialTextView finalTvProvinceDD) {
        finalTvCityDD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {

                    // Blank text or "select" in the province view blocks the city list with a
                    // toast.
                    if (finalTvProvinceDD.getText().toString().length() < 1 || finalTvProvinceDD.getText().toString().trim().equalsIgnoreCase("select")) {
                        MainApplication.showShortToast(context, "Please select Province..");
                        return;
                    }
                    selectedTextView = finalTvCityDD;
                    String provinceId = getProvinceId(finalTvProvinceDD);
                    if (citiesModuleResponse != null && citiesModuleResponse.getRegcities() != null) {
                        List<Regcity> cities = citiesModuleResponse.getRegcities();
                        ArrayList<GeneralListItemModel> generalListItemModels = new ArrayList<>();
                        int i = 0;
                        String cityName;
                        for (Regcity city : cities) {
                            // The province id comes from getProvinceId on the shown name, so a
                            // province with no loaded cities yields an empty list, which still
                            // opens in GeneralListActivity because isSearch is true.
                            if (city.getProvinceId().equalsIgnoreCase(provinceId)) {
                                cityName = city.getCityname();
                                generalListItemModels.add(new GeneralListItemModel(i, cityName));
                                i++;
                            }
                        }
                        setDropdownOnClickListener("Select City", finalTvCityDD, generalListItemModels, true, true);
                        finalTvCityDD.performClick();
                        bindCity(finalTvCityDD, finalTvProvinceDD);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    /**
     * Resolves the shown city name to an id by case-insensitive scan over all loaded cities; the
     * last match wins and "" is returned when nothing matches or no cities data is loaded.
     */
    public String getCityId(MaterialTextView finalTvCityDD) {
        String cityId = "";
        try {
            if (citiesModuleResponse != null && citiesModuleResponse.getRegcities() != null) {
                for (int i = 0; i < citiesModuleResponse.getRegcities().size(); i++) {
                    String cityName = citiesModuleResponse.getRegcities().get(i).getCityname();
                    if (finalTvCityDD.getText().toString().equalsIgnoreCase(cityName)) {
                        cityId = citiesModuleResponse.getRegcities().get(i).getCityId();
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return cityId;
    }

    /**
     * Wires the top-level Yes/No dropdown that controls whether the employment section is shown.
     * The section starts hidden and its visibility then follows the text, changed by the picker or
     * by code.
     */
    private void bindIsEmployed() {
        try {
            final MaterialTextView isEmployedView = (MaterialTextView) rootView.findViewById(R.id.tvIsEmployedDD);
            final LinearLayout linearIsEmployee = (LinearLayout) rootView.findViewById(R.id.linearIsEmployee);
            linearIsEmployee.setVisibility(View.GONE);


            ArrayList<GeneralListItemModel> generalListItemModels = new ArrayList<>();
            // With two items and isSearch false, tapping opens the inline menu from UiUtility
            // rather than GeneralListActivity.
            generalListItemModels.add(new GeneralListItemModel(1, "Yes"));
            generalListItemModels.add(new GeneralListItemModel(2, "No"));
            setDropdownOnClickListener("Is Employed", isEmployedView, generalListItemModels, true, false);

            isEmployedView.addTextChangedListener(new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    try {
                        // Only an exact case-insensitive "Yes" shows the section; "No", blank or
                        // any other text hides it.
                        if (isEmployedView.getText().toString().equalsIgnoreCase("Yes")) {
                            // set Visible true
                            linearIsEmployee.setVisibility(View.VISIBLE);
                        } else {
                            linearIsEmployee.setVisibility(View.GONE);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Wires a row's Is Current Employer Yes/No dropdown and toggles linearCurrentEmployer from its
     * text. The layout starts hidden and stays so until the text first changes.
     */
    private void bindIsCurrentEmployer(View rootView) {
        try {
            final MaterialTextView isCurrentEmployerView = (MaterialTextView) rootView.findViewById(R.id.tvIsCurrentEmployerDD);
            final LinearLayout linearCurrentEmployer = (LinearLayout) rootView.findViewById(R.id.linearCurrentEmployer);
            linearCurrentEmployer.setVisibility(View.GONE);
            ArrayList<GeneralListItemModel> generalListItemModels = new ArrayList<>();
            generalListItemModels.add(new GeneralListItemModel(1, "Yes"));
            generalListItemModels.add(new GeneralListItemModel(2, "No"));
            setDropdownOnClickListener("Is Current Employer", isCurrentEmployerView, generalListItemModels, true, false);

            isCurrentEmployerView.addTextChangedListener(new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // After any change the layout is hidden only for "Yes" and shown for anything
                    // else, including "No" and blank. Validation mirrors this by requiring the To
                    // Date only when the answer is "no".
                    try {
                        if (isCurrentEmployerView.getText().toString().equalsIgnoreCase("Yes")) {
                            linearCurrentEmployer.setVisibility(View.GONE);
                        } else {
                            linearCurrentEmployer.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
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
     * Fills the row's sector dropdown from the module response. With isSearch false, fewer than 15
     * sectors open the inline menu and 15 or more open GeneralListActivity.
     */
    private void bindEmploymentDetailsSector(View rootView) {
        try {

            MaterialTextView sectorView = (MaterialTextView) rootView.findViewById(R.id.tvSectorDD);
            if (moduleResponse.getSector() != null) {
                List<Sector> sector = moduleResponse.getSector();
                ArrayList<GeneralListItemModel> generalListItemModels = new ArrayList<>();
                for (int i = 0; i < sector.size(); i++) {
                    generalListItemModels.add(new GeneralListItemModel(i, sector.get(i).getDataName()));
                }
                setDropdownOnClickListener("Sector", sectorView, generalListItemModels, true, false);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Finds the Sector whose display name equals the row's shown text, ignoring case; returns the
     * first match, or null when the text matches nothing or no sectors are loaded.
     */
    private Sector getEmploymentDetailsSector(View rootView) {
        try {
            MaterialTextView sectorView = (MaterialTextView) rootView.findViewById(R.id.tvSectorDD);
            String sectorDD = sectorView.getText().toString();
            if (moduleResponse.getSector() != null) {
                List<Sector> sectorList = moduleResponse.getSector();
                for (int i = 0; i < sectorList.size(); i++) {
                    if (sectorDD.equalsIgnoreCase(sectorList.get(i).getDataName())) {
                        return sectorList.get(i);
                    }
                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Fills the row's job category dropdown; isSearch is true, so it always opens in
     * GeneralListActivity.
     */
    private void bindEmploymentJobCategory(View rootView) {
        try {

            MaterialTextView tvJobCategoryDDQualification = (MaterialTextView) rootView.findViewById(R.id.tvJobCategoryDDQualification);
            if (jobCategoryResponse != null && jobCategoryResponse.getJobCategoryDDL() != null) {
                List<Jobcategory> jobCategoryDDL = jobCategoryResponse.getJobCategoryDDL();
                ArrayList<GeneralListItemModel> generalListItemModels = new ArrayList<>();
                for (int i = 0; i < jobCategoryDDL.size(); i++) {
                    generalListItemModels.add(new GeneralListItemModel(i, jobCategoryDDL.get(i).getDataName()));
                }
                setDropdownOnClickListener("Job Category", tvJobCategoryDDQualification, generalListItemModels, true, true);
            }

        } catch (Exception ex) {
            ex.printStackTrace();

        }
    }

    /**
     * Finds the Jobcategory whose display name equals the shown text, ignoring case; the first
     * match is returned and null means no match or no data.
     */
    private Jobcategory getEmploymentJobCategory(View rootView) {
        try {

            MaterialTextView tvJobCategoryDDQualification = (MaterialTextView) rootView.findViewById(R.id.tvJobCategoryDDQualification);
            String jobCategory = tvJobCategoryDDQualification.getText().toString();
            if (jobCategoryResponse != null && jobCategoryResponse.getJobCategoryDDL() != null) {
                List<Jobcategory> jobCategoryDDL = jobCategoryResponse.getJobCategoryDDL();
                for (int i = 0; i < jobCategoryDDL.size(); i++) {
                    if (jobCategory.equalsIgnoreCase(jobCategoryDDL.get(i).getDataName())) {
                        return jobCategoryDDL.get(i);
                    }
                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();

        }
        return null;
    }

    /**
     * Tapping the From Date field opens DateUtils' date picker, which writes into the same field.
     */
    private void bindEmploymentFromDate(View rootView) {
        try {

            final EditText etEmploymentFromDate = (EditText) rootView.findViewById(R.id.etEmploymentFromDate);
            Utils.etTextChangeListenerAegrotat(etEmploymentFromDate);
            etEmploymentFromDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DateUtils.showDatePickerDialogWithMaxDate(context, etEmploymentFromDate);
                }
            });
            if (activity.isCompletedPreRegistration()) {
                moduleResponse.getDbaData();
            }
        } catch (Exception ex) {
            ex.printStackTrace();

        }
    }

    /**
     * Same setup as the From Date field, applied to the To Date field of the row.
     */
    private void bindEmploymentToDate(View rootView) {
        try {

            final EditText etEmploymentToDate = (EditText) rootView.findViewById(R.id.etEmploymentToDate);
            Utils.etTextChangeListenerAegrotat(etEmploymentToDate);
            etEmploymentToDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DateUtils.showDatePickerDialogWithMaxDate(context, etEmploymentToDate);
                }
            });
            if (activity.isCompletedPreRegistration()) {
                moduleResponse.getDbaData();
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Attaches the country list to the country view found under the given view, without the
     * province-and-city clearing watcher that bindCountry adds.
     */
    private void bindEmploymentCountry(View rootView) {
        try {

            MaterialTextView tvCountryDDQualification = (MaterialTextView) rootView.findViewById(R.id.tvCountryDDQualification);
            if (regCountryResponse != null && regCountryResponse.getRegCountryDDL() != null) {
                List<Regcountry> regCountryList = regCountryResponse.getRegCountryDDL();
                ArrayList<GeneralListItemModel> generalListItemModels = new ArrayList<>();
                for (int i = 0; i < regCountryList.size(); i++) {
                    generalListItemModels.add(new GeneralListItemModel(i, regCountryList.get(i).getName()));
                }
                setDropdownOnClickListener("Country", tvCountryDDQualification, generalListItemModels, true, true);
            }

        } catch (Exception ex) {
            ex.printStackTrace();

        }
    }

    private Regcountry getEmploymentCountry(View rootView) {
        try {

            MaterialTextView tvCountryDDQualification = (MaterialTextView) rootView.findViewById(R.id.tvCountryDDQualification);
            String countryPQ = tvCountryDDQualification.getText().toString();
            if (regCountryResponse != null && regCountryResponse.getRegCountryDDL() != null) {
                List<Regcountry> regCountryList = regCountryResponse.getRegCountryDDL();
                for (int i = 0; i < regCountryList.size(); i++) {
                    if (countryPQ.equalsIgnoreCase(regCountryList.get(i).getId())) {
                        return regCountryList.get(i);
                    }
                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();

        }
        return null;
    }

    /**
     * Entry point for the save button. Only when Is Employed shows "Yes" does it validate all
     * rows, collect them into the employment payload and send it through the activity; otherwise
     * it only shows a toast.
     */
    public void saveRegistrationData() {
        try {
            MaterialTextView tvIsEmployedDD = (MaterialTextView) rootView.findViewById(R.id.tvIsEmployedDD);
            // Compared case-insensitively; any other text, including blank, takes the toast branch
            // and nothing is sent.
            if (tvIsEmployedDD.getText().toString().equalsIgnoreCase("Yes")) {
                // Validation stops the save before anything is built; its own toast and focus tell
                // the user what is missing.
                if (!isValidSpinnerData()) {
                    return;
                }
                try {
                    HeaderDetails headerDetails = new HeaderDetails();
                    // The mode string tells the receiving service which operation to perform with
                    // this payload.
                    headerDetails.setMode("employeesaveorupdate");

                    List<com.pelratec.mancosa.models.DBA.post.EmployeeDetails.StudentEmployments> studentEmployments = new ArrayList<>();
                    List<com.pelratec.mancosa.models.DBA.post.EmployeeDetails.StudentEmployments> studentEmploymentsList = getStudentEmploymentDetails();
                    if (studentEmploymentsList != null && studentEmploymentsList.size() > 0) {
                        studentEmployments.addAll(studentEmploymentsList);
                    }
                    // A save with "Yes" and zero rows passes validation and sends one placeholder.
                    // Example: with no rows on screen, the list holds a single getEmptyEmployments
                    // entry with id "0" and every other field "".
                    if (studentEmployments.size() < 1) {
                        studentEmployments.add(getEmptyEmployments());
                    }
                    MainEntity mainEntity = new MainEntity();
                    // The datanames string names the two parts set on the entity below, in the
                    // same order.
                    mainEntity.setDatanames("HeaderDetails,StudentEmploymentsList");
                    mainEntity.setHeaderDetails(headerDetails);
                    mainEntity.setStudentEmploymentsList(studentEmployments);

                    String dbaData = JsonObjectBuilder.getDBAEmploymentData(mainEntity);
                    // The OTP flag decides the route: an authenticated session sends with the
                    // stored OTP id, otherwise the plain registration call is used.
                    if (activity.getIsAuthenticateOTP()) {
                        activity.sendArticulationDataToServer(dbaData, activity.getReRegistrationOTPId());
                    } else {
                        activity.sendRegistrationData(dbaData);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } else {
                MainApplication.showShortToast(context, "Is Employed No is default,no need to send.");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Builds an employment record with id "0" and every other field "", used so the payload always
     * contains at least one list entry.
     */
    public com.pelratec.mancosa.models.DBA.post.EmployeeDetails.StudentEmployments getEmptyEmployments() {
        com.pelratec.mancosa.models.DBA.post.EmployeeDetails.StudentEmployments studentEmployments = new com.pelratec.mancosa.models.DBA.post.EmployeeDetails.StudentEmployments();
        studentEmployments.setStudentEmploymentId("0");
        studentEmployments.setEmploymentSectorId("");
        studentEmployments.setOrganization("");
        studentEmployments.setJobCategoryId("");
        studentEmployments.setFromDate("");
        studentEmployments.setToDate("");
        studentEmployments.setEmployerCell("");
        studentEmployments.setEmployeremail("");
        studentEmployments.setEmployerBuildingNumber("");
        studentEmployments.setEmployerBuildingName("");
        studentEmployments.setEmployerStreetName("");
        studentEmployments.setEmployerCountryID("");
        studentEmployments.setEmployerProvinceID("");
        studentEmployments.setEmployerCityID("");
        studentEmployments.setEmployerPostalCode("");
        studentEmployments.setIsCurrentEmployer("");
        return studentEmployments;
    }

    /**
     * Validates every tagged row and marks each invalid field with an error background. Checks
     * never stop early, so all faults get marked, but only the first fault's message is kept, and
     * the scroll view focuses on the first failed field.
     */
    private boolean isValidSpinnerData() {
        boolean retValue = true;
        try {
            String errorMsg = "";
            List<View> arrValidatedView = new ArrayList<>();
            ScrollView scrollView = rootView.findViewById(R.id.scrollView);
            LinearLayout linearNewEmployments = rootView.findViewById(R.id.linearNewEmployments);
            for (int i = 0; i < linearNewEmployments.getChildCount(); i++) {
                View view = linearNewEmployments.getChildAt(i);
                // Views without the EmploymentDetails tag are skipped; concatenating with "" lets
                // a missing tag compare as text instead of failing.
                if (("" + view.getTag(R.id.viewType)).equalsIgnoreCase("EmploymentDetails")) {
                    EditText etEmployer = view.findViewById(R.id.etEmployer);
                    MaterialTextView sectorView = (MaterialTextView) view.findViewById(R.id.tvSectorDD);
                    MaterialTextView tvJobCategoryDDQualification = (MaterialTextView) view.findViewById(R.id.tvJobCategoryDDQualification);
                    EditText etEmploymentFromDate = (EditText) view.findViewById(R.id.etEmploymentFromDate);
                    MaterialTextView tvIsCurrentEmployerDD = (MaterialTextView) view.findViewById(R.id.tvIsCurrentEmployerDD);
                    EditText etEmploymentToDate = (EditText) view.findViewById(R.id.etEmploymentToDate);
                    EditText etEmployerCell = view.findViewById(R.id.etEmployerCell);
                    EditText etEmployerEmail = view.findViewById(R.id.etEmployerEmail);
                    EditText etEmployerBuildingNumber = view.findViewById(R.id.etEmployerBuildingNumber);
                    EditText etEmployerBuildingName = view.findViewById(R.id.etEmployerBuildingName);
                    EditText etEmployerStreetName = view.findViewById(R.id.etEmployerStreetName);
                    EditText etEmployerPostalCode = view.findViewById(R.id.etEmployerPostalCode);
                    MaterialTextView tvCountryDDQualification = (MaterialTextView) view.findViewById(R.id.tvCountryDDQualification);
                    MaterialTextView tvProvinceDD = (MaterialTextView) view.findViewById(R.id.tvProvinceDD);
                    MaterialTextView tvCityDD = (MaterialTextView) view.findViewById(R.id.tvCityDD);

                    if (!isValidEditTextData(etEmployer)) {
                        // The retValue guard keeps the first message. Example: row 1 missing
                        // sector and city and row 2 missing employer gives "Please Select Sector",
                        // and focus goes to row 1's sector.
                        if (retValue) {
                            errorMsg = "Please Select Employer";
                            retValue = false;
                        }
                        arrValidatedView.add(etEmployer);
                    }
                    if (!isValidSpinnerData(sectorView)) {
                        if (retValue) {
                            errorMsg = "Please Select Sector";
                            retValue = false;
                        }
                        arrValidatedView.add(sectorView);
                    }
                    if (!isValidSpinnerData(tvJobCategoryDDQualification)) {
                        if (retValue) {
                            errorMsg = "Please Select Job Category";
                            retValue = false;
                        }
                        arrValidatedView.add(tvJobCategoryDDQualification);
                    }
                    if (!isValidEditTextData(etEmploymentFromDate)) {
                        if (retValue) {
                            errorMsg = "Please Select From Date";
                            retValue = false;
                        }
                        arrValidatedView.add(etEmploymentFromDate);
                    }
                    if (!isValidSpinnerData(tvIsCurrentEmployerDD)) {
                        if (retValue) {
                            errorMsg = "Please Select Is Current Employer";
                            retValue = false;
                        }
                        arrValidatedView.add(tvIsCurrentEmployerDD);
                    }
                    // To Date is required only when Is Current Employer reads "no", matching the
                    // layout shown by bindIsCurrentEmployer for non-Yes answers.
                    if (tvIsCurrentEmployerDD.getText().toString().equalsIgnoreCase("no")) {
                        if (!isValidEditTextData(etEmploymentToDate)) {
                            if (retValue) {
                                errorMsg = "Please Select To Date";
                                retValue = false;
                            }
                            arrValidatedView.add(etEmploymentToDate);
                        }
                    }
                    if (!isValidEditTextData(etEmployerCell)) {
                        if (retValue) {
                            errorMsg = "Please Select Employer Cell";
                            retValue = false;
                        }
                        arrValidatedView.add(etEmployerCell);
                    }
                    if (!isValidEditTextData(etEmployerEmail)) {
                        if (retValue) {
                            errorMsg = "Please Select Employer Email";
                            retValue = false;
                        }
                        arrValidatedView.add(etEmployerEmail);
                    }
                    if (!isValidEditTextData(etEmployerBuildingNumber)) {
                        if (retValue) {
                            errorMsg = "Please Select Building Number";
                            retValue = false;
                        }
                        arrValidatedView.add(etEmployerBuildingNumber);
                    }
                    if (!isValidEditTextData(etEmployerBuildingName)) {
                        if (retValue) {
                            errorMsg = "Please Select Building Name";
                            retValue = false;
                        }
                        arrValidatedView.add(etEmployerBuildingName);
                    }
                    if (!isValidEditTextData(etEmployerStreetName)) {
                        if (retValue) {
                            errorMsg = "Please Select Street Name";
                            retValue = false;
                        }
                        arrValidatedView.add(etEmployerStreetName);
                    }
                    if (!isValidSpinnerData(tvCountryDDQualification)) {
                        if (retValue) {
                            errorMsg = "Please Select Country";
                            retValue = false;
                        }
                        arrValidatedView.add(tvCountryDDQualification);
                    }
                    if (!isValidSpinnerData(tvProvinceDD)) {
                        if (retValue) {
                            errorMsg = "Please Select Province";
                            retValue = false;
                        }
                        arrValidatedView.add(tvProvinceDD);
                    }
                    if (!isValidSpinnerData(tvCityDD)) {
                        if (retValue) {
                            errorMsg = "Please Select City";
                            retValue = false;
                        }
                        arrValidatedView.add(tvCityDD);
                    }
                    if (!isValidEditTextData(etEmployerPostalCode)) {
                        if (retValue) {
                            errorMsg = "Please Select Postal Code";
                            retValue = false;
                        }
                        arrValidatedView.add(etEmployerPostalCode);
                    }
                }
            }
            // The toast names only the first fault, while arrValidatedView keeps the failed views
            // in row order then field order, so its first entry matches that message.
            if (!retValue) {
                MainApplication.showShortToast(context, errorMsg);
                if (arrValidatedView.size() > 0) {
                    Utils.focusOnView(scrollView, arrValidatedView.get(0));
                }
                return false;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // With zero tagged rows the loop does nothing and the result is true.
        return retValue;
    }

    /**
     * Converts every tagged row into a post-model StudentEmployments, reading text fields as shown
     * and mapping dropdown names back to ids. Unmatched dropdowns become "", and the list follows
     * the on-screen row order.
     */
    public List<com.pelratec.mancosa.models.DBA.post.EmployeeDetails.StudentEmployments> getStudentEmploymentDetails() {
        List<com.pelratec.mancosa.models.DBA.post.EmployeeDetails.StudentEmployments> studentEmploymentsList = new ArrayList<>();
        try {
            LinearLayout linearNewEmployments = rootView.findViewById(R.id.linearNewEmployments);
            for (int i = 0; i < linearNewEmployments.getChildCount(); i++) {
                View view = linearNewEmployments.getChildAt(i);
                if (("" + view.getTag(R.id.viewType)).equalsIgnoreCase("EmploymentDetails")) {
                    EditText etEmployer = view.findViewById(R.id.etEmployer);
                    MaterialTextView tvSectorDD = (MaterialTextView) view.findViewById(R.id.tvSectorDD);
                    MaterialTextView tvJobCategoryDDQualification = (MaterialTextView) view.findViewById(R.id.tvJobCategoryDDQualification);
                    EditText etEmploymentFromDate = (EditText) view.findViewById(R.id.etEmploymentFromDate);
                    MaterialTextView tvIsCurrentEmployerDD = (MaterialTextView) view.findViewById(R.id.tvIsCurrentEmployerDD);
                    EditText etEmploymentToDate = (EditText) view.findViewById(R.id.etEmploymentToDate);
                    EditText etEmployerCell = view.findViewById(R.id.etEmployerCell);
                    EditText etEmployerEmail = view.findViewById(R.id.etEmployerEmail);
                    EditText etEmployerBuildingNumber = view.findViewById(R.id.etEmployerBuildingNumber);
                    EditText etEmployerBuildingName = view.findViewById(R.id.etEmployerBuildingName);
                    EditText etEmployerStreetName = view.findViewById(R.id.etEmployerStreetName);
                    EditText etEmployerPostalCode = view.findViewById(R.id.etEmployerPostalCode);
                    MaterialTextView tvCountryDDQualification = (MaterialTextView) view.findViewById(R.id.tvCountryDDQualification);
                    MaterialTextView tvProvinceDD = (MaterialTextView) view.findViewById(R.id.tvProvinceDD);
                    MaterialTextView tvCityDD = (MaterialTextView) view.findViewById(R.id.tvCityDD);

                    String studentEmploymentId = "0";
                    // The stored id travels with the row it was loaded into, so removing or
                    // reordering rows on screen keeps each row's id. Rows added on screen are
                    // sent with "0".
                    Object storedId = view.getTag(R.id.tvEmploymentDetailsRowNumber);
                    if (storedId != null) {
                        studentEmploymentId = storedId.toString();
                    }
                    String organization = etEmployer.getText().toString();
                    // Sector and job category are stored by display name on screen, so they are
                    // looked up again to send their data ids; no match sends "".
                    Sector sector = getEmploymentDetailsSector(view);
                    String employmentSector = "";
                    if (sector != null) {
                        employmentSector = sector.getDataId();
                    }
                    Jobcategory jobcategory = getEmploymentJobCategory(view);
                    String jobCategoryId = "";
                    if (jobcategory != null) {
                        jobCategoryId = jobcategory.getDataId();
                    }

                    // Dates are sent as the trimmed displayed text, in whatever format the date
                    // picker or getLabelDate wrote.
                    String fromDate = etEmploymentFromDate.getText().toString().trim();
                    // Defaults to "N", so both "No" and an unanswered dropdown are sent as "N";
                    // only "yes", ignoring case, sends "Y".
                    String isCurrentEmployer = "N";
                    if (tvIsCurrentEmployerDD.getText().toString().equalsIgnoreCase("yes")) {
                        isCurrentEmployer = "Y";
                    }
                    String toDate = etEmploymentToDate.getText().toString().trim();
                    String employerCell = etEmployerCell.getText().toString();
                    String employerEmail = etEmployerEmail.getText().toString();
                    String employerBuildingNumber = etEmployerBuildingNumber.getText().toString();
                    String employerBuildingName = etEmployerBuildingName.getText().toString();
                    String employerStreetName = etEmployerStreetName.getText().toString();
                    // Each location name is turned back into an id by its lookup method; province
                    // and city ids come from the shared citiesModuleResponse, so they are "" if no
                    // cities data has been loaded.
                    String countryId = getCountryId(tvCountryDDQualification);
                    String provinceId = getProvinceId(tvProvinceDD);
                    String cityId = getCityId(tvCityDD);
                    String postalCode = etEmployerPostalCode.getText().toString();

                    com.pelratec.mancosa.models.DBA.post.EmployeeDetails.StudentEmployments studentEmployments = new com.pelratec.mancosa.models.DBA.post.EmployeeDetails.StudentEmployments();
                    studentEmployments.setStudentEmploymentId(studentEmploymentId);
                    studentEmployments.setEmploymentSectorId(employmentSector);
                    studentEmployments.setOrganization(organization);
                    studentEmployments.setJobCategoryId(jobCategoryId);
                    studentEmployments.setFromDate(fromDate);
                    studentEmployments.setToDate(toDate);
                    studentEmployments.setEmployerCell(employerCell);
                    studentEmployments.setEmployeremail(employerEmail);
                    studentEmployments.setEmployerBuildingNumber(employerBuildingNumber);
                    studentEmployments.setEmployerBuildingName(employerBuildingName);
                    studentEmployments.setEmployerStreetName(employerStreetName);
                    studentEmployments.setEmployerCountryID(countryId);
                    studentEmployments.setEmployerProvinceID(provinceId);
                    studentEmployments.setEmployerCityID(cityId);
                    studentEmployments.setEmployerPostalCode(postalCode);
                    studentEmployments.setIsCurrentEmployer(isCurrentEmployer);


                    studentEmploymentsList.add(studentEmployments);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return studentEmploymentsList;
    }


    /**
     * A dropdown value is invalid when it is blank after trimming or equals "Select" in any case.
     * On failure the error background is applied; the callback resets it once a non-empty choice
     * is made.
     */
    private boolean isValidSpinnerData(MaterialTextView view) {
        try {
            String data = view.getText().toString().trim();
            if (data.equalsIgnoreCase("Select") || data.length() < 1) {

                view.setBackgroundResource(R.drawable.edit_text_spinner_error_background);
                return false;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return true;
    }

    /**
     * Checks MaterialTextView and EditText alike by trimmed text, so whitespace-only input counts
     * as empty and gets the error style. Any other view type passes.
     */
    private boolean isValidEditTextData(View view) {
        try {
            if (view instanceof MaterialTextView) {
                String data = ((MaterialTextView) view).getText().toString().trim();
                if (data.length() < 1) {
                    view.setBackgroundResource(R.drawable.error_style);
                    return false;
                }
            } else if (view instanceof EditText) {
                String data = ((EditText) view).getText().toString().trim();
                if (data.length() < 1) {
                    view.setBackgroundResource(R.drawable.error_style);
                    return false;
                }
            }
        } catch (
                Exception ex) {
            ex.printStackTrace();
        }
        return true;
    }

    /**
     * Replaces the view's click listener with one that opens the given list. Lists under 15 items
     * without search use the inline menu; everything else goes to GeneralListActivity. Example: a
     * 20-item sector list with isSearch false opens the activity and is passed in the intent.
     */
    private void setDropdownOnClickListener(String headerTitle, MaterialTextView tv, ArrayList<GeneralListItemModel> list, boolean sortData, boolean isSearch) {
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Recorded before either picker opens so the result callback writes into the
                    // view that was tapped.
                    selectedTextView = (MaterialTextView) v;
                    if (list.size() < 15 && isSearch != true) {
                        UiUtility.selectGeneralListMenuItem(context, (MaterialTextView) v, list);
                    } else {
                        try {
                            Intent intent = new Intent(context, GeneralListActivity.class);
                            // large lists are handed over through the application instead of the intent
                            if (list.size() > 30) {
                                MainApplication mainApplication = ((MainApplication) DBAEmploymentInfoFragment.this.getActivity().getApplication());
                                mainApplication.setHugeData(list);
                            } else {
                                MainApplication mainApplication = ((MainApplication) DBAEmploymentInfoFragment.this.getActivity().getApplication());
                                // Clears any list left from an earlier large dropdown before
                                // passing this smaller list through the intent.
                                mainApplication.setHugeData(null);
                                intent.putParcelableArrayListExtra("GeneralModelList", list);
                            }
                            // The title and sort flag go in extras whichever way the list itself
                            // is delivered.
                            intent.putExtra("Title", headerTitle);
                            intent.putExtra("isSortData", sortData);
                            generalListActivityResultLauncher.launch(intent);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }
        });
    }

    /**
     * Registered in a field initializer so it exists before the fragment is created, which the
     * activity-result API requires. One launcher serves every dropdown, relying on
     * selectedTextView to route the result.
     */
    public ActivityResultLauncher<Intent> generalListActivityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    try {
                        // Cancelled pickers, missing data or a missing GeneralModel extra leave
                        // the target view unchanged.
                        if (result.getResultCode() == Activity.RESULT_OK) {
                            try {
                                Intent data = result.getData();
                                if (data != null) {
                                    GeneralListItemModel itemModel = data.getParcelableExtra("GeneralModel");
                                    if (itemModel != null) {
                                        if (selectedTextView != null) {
                                            selectedTextView.setText(itemModel.getListItemText());
                                            // A non-empty choice restores the normal dropdown
                                            // background, undoing any error background from
                                            // validation, and removes the view's compound
                                            // drawables.
                                            if (selectedTextView.getText().toString().length()!=0){
                                                selectedTextView.setBackgroundResource(R.drawable.edit_text_spinner_background);
                                                selectedTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                                            }
                                        }
                                    }
                                }
                            } catch (Exception x) {
                                x.printStackTrace();
                            }
                        }
                    } catch (Exception x) {
                        x.printStackTrace();
                    }
                }
            });

    private void setRegistrationData() {

    }
    /**
     * Parses the cities JSON and replaces citiesModuleResponse. Open lists are not refreshed; the
     * new data is used on the next province or city tap and the next save.
     */
    public void setArticulationCities(String articulationCities){
        citiesModuleResponse = JsonObjectParser.fetchReturningRegCities(articulationCities);

    }

    /**
     * Only ever shows the submit area when pre-registration is complete; it never hides it, so
     * otherwise the layout's own visibility stands.
     */
    public void setSaveVisibility(){
        try {
            LinearLayout linearSave = (LinearLayout) rootView.findViewById(R.id.layoutSubmit);
            if(activity.isCompletedPreRegistration()){
                linearSave.setVisibility(View.VISIBLE);
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Rebuilds all rows from the activity's saved employment response. Removing existing rows
     * first means repeated calls replace the rows rather than adding to them, and setting Is
     * Employed to "Yes" reveals the section through its watcher.
     */
    public void updateUIDetails() {
        try {
            LinearLayout linearNewEmployments = (LinearLayout) rootView.findViewById(R.id.linearNewEmployments);
            linearNewEmployments.removeAllViews();
            MaterialTextView tvIsEmployedDD = (MaterialTextView) rootView.findViewById(R.id.tvIsEmployedDD);
            tvIsEmployedDD.setText("Yes");

            for (StudentEmployments studentEmployments : activity.getStudentEmploymentsListResponse().getStudentEmploymentsList()) {
                addEmploymentDetails(linearNewEmployments, true, studentEmployments);
            }
        } catch (Exception x) {
            x.printStackTrace();
        }
    }
}
