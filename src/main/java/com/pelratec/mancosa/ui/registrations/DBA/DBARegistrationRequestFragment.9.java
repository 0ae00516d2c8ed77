package com.pelratec.mancosa.ui.registrations.DBA;

import android.content.Context;
import android.content.Intent;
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
import com.pelratec.mancosa.jsonParser.JsonObjectParser;
import com.pelratec.mancosa.models.DBA.get.Country.RegCountryResponse;
import com.pelratec.mancosa.models.DBA.get.Country.Regcountry;
import com.pelratec.mancosa.models.DBA.get.DBA.DBAModuleGetResponse;
import com.pelratec.mancosa.models.DBA.get.DBA.Emailtype;
import com.pelratec.mancosa.models.DBA.get.DBA.PRCAddress;
import com.pelratec.mancosa.models.DBA.get.DBA.PRCEmail;
import com.pelratec.mancosa.models.DBA.get.DBA.Regaddresstype;
import com.pelratec.mancosa.models.DBA.get.IntakeChange.ArticulationProgramResponse;
import com.pelratec.mancosa.models.DBA.get.ProgramChange.ProgramChangeResponse;
import com.pelratec.mancosa.models.GeneralListItemModel;
import com.pelratec.mancosa.models.ReturningRegWithCarrying.get.cities.Regcity;
import com.pelratec.mancosa.models.ReturningRegWithCarrying.get.cities.Regprovince;
import com.pelratec.mancosa.models.ReturningRegWithCarrying.get.cities.ReturningRegCitiesModuleResponse;
import com.pelratec.mancosa.ui.UiUtility;
import com.pelratec.mancosa.ui.activity.GeneralListActivity;
import com.pelratec.mancosa.ui.application.MainApplication;
import com.pelratec.mancosa.ui.utility.Utils;
import java.util.ArrayList;
import java.util.List;

/**
 * Builds the rows and dropdowns of the DBA registration request form from the loaded module,
 * country and city responses. When pre-registration is complete it fills in saved values. Parsing
 * and binding failures are printed and swallowed, leaving the affected field unbound.
 */
public class DBARegistrationRequestFragment extends Fragment {
    private Context context;
    private DBARegistrationActivity activity;
    private View rootView;
    private DBAModuleGetResponse moduleResponse;
    private RegCountryResponse regCountryResponse;

    private ReturningRegCitiesModuleResponse citiesModuleResponse;
    private ArticulationProgramResponse articulationProgramResponse;

    private ProgramChangeResponse programChangeResponse;

    private void bindEmailType(MaterialTextView tvEmailTypeDD, PRCEmail prcEmail) {
        try {
            if (moduleResponse.getEmailtypes() != null) {
                List<Emailtype> dataDTOS = moduleResponse.getEmailtypes();
                ArrayList<GeneralListItemModel> itemModels = new ArrayList<>();
                for (int i = 0; i < dataDTOS.size(); i++) {
                    itemModels.add(new GeneralListItemModel(i, dataDTOS.get(i).getDataName()));
                }
                setDropdownOnClickListener("Email Type", tvEmailTypeDD, itemModels, true, false);
            }

            // Saved values are filled in only when pre-registration is complete.
            if (activity.isCompletedPreRegistration()) {
                if (moduleResponse.getEmailtypes() != null && prcEmail != null) {
                    String emailId = prcEmail.getEmailTypeId();

                    // A null id throws here and is swallowed by the outer catch, leaving the field
                    // unfilled.
                    if (emailId.length() > 0) {
                        List<Emailtype> dataDTOS = moduleResponse.getEmailtypes();
                        for (Emailtype ddItem : dataDTOS) {

                            // The saved id is matched case-insensitively and the first match wins.
                            // getEmailType maps back by display name, so two types with the same
                            // name resolve to the first.
                            if (ddItem.getDataId().equalsIgnoreCase(emailId)) {
                                tvEmailTypeDD.setText(ddItem.getDataName());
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

    private Emailtype getEmailType(MaterialTextView tvEmailTypeDD) {
        try {
            if (moduleResponse.getEmailtypes() != null) {
                String emailType = tvEmailTypeDD.getText().toString();
                List<Emailtype> dataDTOS = moduleResponse.getEmailtypes();
                for (int i = 0; i < dataDTOS.size(); i++) {
                    if (dataDTOS.get(i).getDataName().equalsIgnoreCase(emailType)) {
                        return dataDTOS.get(i);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private void addContactAddressView(LinearLayout linearLayoutAddRowHolder, boolean removable, PRCAddress prcAddress) {
        try {
            // Inflated with no parent, so the layout_* attributes of the row's root are not
            // applied when it is added to the holder.
            View inflatedView = getLayoutInflater().inflate(R.layout.dba_address_details_view, null);
            inflatedView.setTag(R.id.viewType, "CONTACT_ADDRESS_VIEW");
            TextView tvRowNumber = inflatedView.findViewById(R.id.tvContactRowNumber);
            ImageView imageViewRemoveRow = inflatedView.findViewById(R.id.imageViewRemoveContactRow);

            MaterialTextView tvAddressTypeTypeDD = inflatedView.findViewById(R.id.tvAddressTypeTypeDD);
            EditText etHouseNumber = inflatedView.findViewById(R.id.etHouseNumber);
            EditText etBuildingName = inflatedView.findViewById(R.id.etBuldingName);
            EditText etStreetName = inflatedView.findViewById(R.id.etStreetName);
            EditText etSuburbArea = inflatedView.findViewById(R.id.etSuburbArea);
            MaterialTextView tvCountry = inflatedView.findViewById(R.id.tvCountry);
            MaterialTextView tvProvince = inflatedView.findViewById(R.id.tvProvince);
            MaterialTextView tvCity = inflatedView.findViewById(R.id.tvCity);
            EditText etPostCode = inflatedView.findViewById(R.id.etPostalCode);

            bindAddressType(tvAddressTypeTypeDD, prcAddress);

            Utils.editTextOnTouchFocusable(context, etHouseNumber);
            Utils.etTextChangeListenerNew(etHouseNumber);

            Utils.editTextOnTouchFocusable(context, etBuildingName);
            Utils.etTextChangeListenerNew(etBuildingName);

            Utils.editTextOnTouchFocusable(context, etStreetName);
            Utils.etTextChangeListenerNew(etStreetName);

            Utils.editTextOnTouchFocusable(context, etSuburbArea);
            Utils.etTextChangeListenerNew(etSuburbArea);

            bindCountry(tvCountry, tvProvince, tvCity,prcAddress);
            bindProvince(tvProvince, tvCountry);
            bindCity(tvCity, tvProvince);

            Utils.editTextOnTouchFocusable(context, etPostCode);
            Utils.etTextChangeListenerNew(etPostCode);

            // Counted before this row is added, so the label is 1-based: with 2 rows already
            // present this row is "Row 3". The duplicate check captures the same number. Removing
            // a row does not relabel or renumber the rows after it.
            int childCount = linearLayoutAddRowHolder.getChildCount() + 1;
            tvRowNumber.setText("Row " + childCount);

            // Hidden by default. Only removable rows show the remove icon.
            imageViewRemoveRow.setVisibility(View.GONE);
            if (removable) {
                imageViewRemoveRow.setVisibility(View.VISIBLE);
                imageViewRemoveRow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        linearLayoutAddRowHolder.removeView(inflatedView);
                    }
                });
            }

            linearLayoutAddRowHolder.addView(inflatedView);

            // Added after bindAddressType has filled in the saved type, so the prefilled value is
            // not checked for duplicates. Only choices made later are checked.
            tvAddressTypeTypeDD.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    try {
                        String addressType = tvAddressTypeTypeDD.getText().toString();
                        // Empty text is skipped, so clearing the field below fires this watcher
                        // again without showing a second dialog.
                        if (addressType != null && !addressType.equalsIgnoreCase(null) && !addressType.equals("")) {
                            boolean alreadyExist = isAlreadyExistsAddress(addressType, childCount);
                            if (alreadyExist) {
                                Utils.showDialogWithOkButton(activity, "Address Type already existed.", false, null);
                                tvAddressTypeTypeDD.setText("");
                            }
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });

            if (activity.isCompletedPreRegistration()) {
                if (prcAddress != null) {
                    String houseNumber = prcAddress.getHouseOrBuildingOrFlatNumber();
                    String buildingName = prcAddress.getBuildingName();
                    String streetName = prcAddress.getStreetName();
                    String suburbArea = prcAddress.getSuburbanOrArea();
                    String postCode = prcAddress.getPostalCode();
                    prcAddress.getIsPreferredContactAddress();

                    if (!Utils.isaNull(houseNumber)) {
                        etHouseNumber.setText(houseNumber);
                    }

                    if (!Utils.isaNull(buildingName)) {
                        etBuildingName.setText(buildingName);
                    }

                    if (!Utils.isaNull(streetName)) {
                        etStreetName.setText(streetName);
                    }

                    if (!Utils.isaNull(suburbArea)) {
                        etSuburbArea.setText(suburbArea);
                    }

                    if (!Utils.isaNull(postCode)) {
                        etPostCode.setText(postCode);
                    }
                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void bindCountry(MaterialTextView tvCountry, MaterialTextView tvProvince, MaterialTextView tvCity, PRCAddress prcAddress) {
        try {

            if (regCountryResponse != null && regCountryResponse.getRegCountryDDL() != null) {
                List<Regcountry> dataDTOS = regCountryResponse.getRegCountryDDL();
                ArrayList<GeneralListItemModel> itemModels = new ArrayList<>();
                for (int i = 0; i < dataDTOS.size(); i++) {
                    itemModels.add(new GeneralListItemModel(i, dataDTOS.get(i).getName()));
                }
                setDropdownOnClickListener("Country", tvCountry, itemModels, true, true);

                // Registered before the saved country is filled in, so setting the saved country
                // also runs this watcher. That clears province and city and requests cities for
                // that country. The saved province and city are set only after the country for
                // that reason.
                tvCountry.addTextChangedListener(new TextWatcher() {
                    String beforeText = "";
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                        beforeText = charSequence.toString();

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        try {
                            String countryId = getCountryId(tvCountry);
                            tvCity.setText("");
                            tvProvince.setText("");
                           activity.getRetRegistrationCities(countryId);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                });
            }

            if (activity.isCompletedPreRegistration()) {
                if (prcAddress != null) {
                    prcAddress.getCountryId();
                    String countryName = prcAddress.getCountryName();
                    prcAddress.getProvinceId();
                    String provinceName = prcAddress.getProvinceName();
                    prcAddress.getCityId();
                    String cityName = prcAddress.getCityName();
                    // Saved country, province and city are shown only once the country list has
                    // loaded. Each is set only when Utils.isaNull rejects it as absent.
                    if(regCountryResponse !=null){
                        if (!Utils.isaNull(countryName)) {
                            tvCountry.setText(countryName);

                        }

                        if (!Utils.isaNull(provinceName)) {
                            tvProvince.setText(provinceName);

                        }

                        if (!Utils.isaNull(cityName)) {
                            tvCity.setText(cityName);

                        }
                    }
                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    public String getCountryId(MaterialTextView tvCountry) {
        String countryId = "";
        try {
            if (regCountryResponse != null && regCountryResponse.getRegCountryDDL() != null) {
                // There is no break, so if two countries share a name (ignoring case), the id of
                // the last one is returned. No match, no list or an exception all give "".
                for (int i = 0; i < regCountryResponse.getRegCountryDDL().size(); i++) {
                    String name = regCountryResponse.getRegCountryDDL().get(i).getName();
                    if (tvCountry.getText().toString().equalsIgnoreCase(name)) {
                        countryId = regCountryResponse.getRegCountryDDL().get(i).getId();
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return countryId;
    }
    MaterialTextView materialTextView1=null;
    private void bindProvince(MaterialTextView tvProvince,MaterialTextView tvCountry) {
        tvProvince.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    // Blank text or the placeholder "select" (any case, trimmed) counts as no
                    // country.
                    if(tvCountry.getText().toString().length()<1||tvCountry.getText().toString().trim().equalsIgnoreCase("select")) {
                        MainApplication.showShortToast(context, "Please select Country..");
                        return;
                    }
                    materialTextView1 = tvProvince;

                    String countryId=getCountryId(tvCountry);

                    if (citiesModuleResponse != null && citiesModuleResponse.getRegprovinces() != null) {
                        // Ids count only the provinces that match, so they run 0, 1, 2… over the
                        // filtered list. They are not positions in getRegprovinces(). The id of a
                        // name is found later by getProvinceId.
                        int i = 0;
                        ArrayList<GeneralListItemModel> generalModelList = new ArrayList<>();
                        for(Regprovince model : citiesModuleResponse.getRegprovinces()) {
                            // A province with a null country id throws here. The whole tap is then
                            // abandoned in the catch.
                            if(model.getCountryId().equalsIgnoreCase(countryId)){
                                generalModelList.add(new GeneralListItemModel(i, model.getProvinceName()));
                                i++;
                            }
                        }
                        setDropdownOnClickListener("Province", tvProvince, generalModelList, true, true);
                    }

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }
    /**
     * Same lookup as getCountryId, by province name alone. A name used in two countries resolves
     * to the last one in the list.
     */
    public String getProvinceId(MaterialTextView tvProvince) {
        String provinceId="";
        try {
            if(citiesModuleResponse!=null&&citiesModuleResponse.getRegprovinces()!=null){
                for (int i=0;i<citiesModuleResponse.getRegprovinces().size();i++){
                    String name=citiesModuleResponse.getRegprovinces().get(i).getProvinceName();
                    if(tvProvince.getText().toString().equalsIgnoreCase(name)){
                        provinceId=citiesModuleResponse.getRegprovinces().get(i).getProvinceId();
                    }
                }
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        return provinceId;
    }
    private void bindCity(MaterialTextView tvCity, MaterialTextView tvProvince) {
        tvCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    // Blank text or the placeholder "select" (any case, trimmed) counts as no
                    // province.
                    if(tvProvince.getText().toString().length()<1||tvProvince.getText().toString().trim().equalsIgnoreCase("select")) {
                        MainApplication.showShortToast(context, "Please select Province..");
                        return;
                    }
                    materialTextView1 = tvCity;
                    String provinceId=getProvinceId(tvProvince);

                    if (citiesModuleResponse != null && citiesModuleResponse.getRegcities() != null) {
                        int i = 0;
                        ArrayList<GeneralListItemModel> generalModelList = new ArrayList<>();
                        for(Regcity model : citiesModuleResponse.getRegcities()) {
                            if(model.getProvinceId().equalsIgnoreCase(provinceId)){
                                generalModelList.add(new GeneralListItemModel(i, model.getCityname()));
                                i++;
                            }
                        }
                        setDropdownOnClickListener("Select City", tvCity, generalModelList, true, true);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    /**
     * Looks up by city name across all provinces. The last case-insensitive match wins, and no
     * match gives "".
     */
    public String getCityId(MaterialTextView tvCity) {
        String cityId="";
        try {
            if(citiesModuleResponse!=null&&citiesModuleResponse.getRegcities()!=null){
                for (int i=0;i<citiesModuleResponse.getRegcities().size();i++){
                    String name=citiesModuleResponse.getRegcities().get(i).getCityname();
                    if(tvCity.getText().toString().equalsIgnoreCase(name)){
                        cityId=citiesModuleResponse.getRegcities().get(i).getCityId();
                    }
                }
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        return cityId;
    }

    private void bindAddressType(MaterialTextView tvAddressTypeTypeDD, PRCAddress prcAddress) {
        try {
            if (moduleResponse.getRegaddresstypes() != null) {
                List<Regaddresstype> dataDTOS = moduleResponse.getRegaddresstypes();
                ArrayList<GeneralListItemModel> itemModels = new ArrayList<>();
                for (int i = 0; i < dataDTOS.size(); i++) {
                    itemModels.add(new GeneralListItemModel(i, dataDTOS.get(i).getDataName()));
                }
                setDropdownOnClickListener("Address Type", tvAddressTypeTypeDD, itemModels, true, false);
            }

            if (activity.isCompletedPreRegistration()) {
                if (prcAddress != null) {
                    String addressId = prcAddress.getAddressTypeId();
                    if (moduleResponse.getRegaddresstypes() != null) {
                        List<Regaddresstype> dataDTOS = moduleResponse.getRegaddresstypes();
                        // There is no break, so when two types share an id ignoring case, the name
                        // of the last one is shown.
                        for (int i = 0; i < dataDTOS.size(); i++) {
                            if (dataDTOS.get(i).getDataId().equalsIgnoreCase(addressId)) {
                                tvAddressTypeTypeDD.setText(dataDTOS.get(i).getDataName());
                            }
                        }
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private Regaddresstype getSelectedAddressType(MaterialTextView tvAddressTypeTypeDD) {
        try {
            if (moduleResponse.getRegaddresstypes() != null) {
                String selectedAddress = tvAddressTypeTypeDD.getText().toString();
                List<Regaddresstype> regaddresstypes = moduleResponse.getRegaddresstypes();
                for (int i = 0; i < regaddresstypes.size(); i++) {
                    if (selectedAddress.equalsIgnoreCase(regaddresstypes.get(i).getDataName())) {
                        return regaddresstypes.get(i);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private void bindDiscountRequestType(MaterialTextView tvRequestTypeDDDiscount){
        try{
            ArrayList<GeneralListItemModel> itemModels = new ArrayList<>();
            // The ids 1 and 2 are fixed. getDiscountRequestType returns the label text, not the
            // id.
            itemModels.add(new GeneralListItemModel(1, "By Percentage"));
            itemModels.add(new GeneralListItemModel(2, "By Amount"));
            setDropdownOnClickListener("Discount Request Type", tvRequestTypeDDDiscount, itemModels, true, false);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Returns whatever text is shown, which can be blank or the placeholder. An exception gives
     * "".
     */
    private String getDiscountRequestType(){
        try{
            MaterialTextView tvRequestTypeDDDiscount = rootView.findViewById(R.id.tvRequestTypeDDDiscount);
            String selectedValue = tvRequestTypeDDDiscount.getText().toString();
            return selectedValue;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return "";
    }

    private void setDropdownOnClickListener(String title, MaterialTextView targetTextView, ArrayList<GeneralListItemModel> generalModelList, boolean isSortData, boolean isListForm) {

        targetTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {

                    // Remembers which view was tapped. The selection from the list is meant for
                    // this view.
                    materialTextView1 = (MaterialTextView) view;
                    // Lists under 15 items that are not in list form open as a popup menu.
                    // Everything else opens GeneralListActivity. Country, province and city pass
                    // isListForm = true, so they always use the activity.
                    if (generalModelList.size() < 15&&!isListForm) {
                        UiUtility.selectGeneralListMenuItem(context, materialTextView1, generalModelList);
                    } else {
                        try {
                            Intent intent = new Intent(context, GeneralListActivity.class);
                            // A list over 30 items is handed over through MainApplication rather
                            // than the Intent extras, which keeps large lists out of the Intent.
                            // Example: 40 items go through setHugeData and 20 go as the
                            // "GeneralModelList" extra. In the smaller case the shared field is
                            // reset to null so an earlier large list is not reused.
                            if (generalModelList.size() > 30) {
                                MainApplication mainApplication = (MainApplication) getActivity().getApplication();
                                mainApplication.setHugeData(generalModelList);
                            } else {
                                MainApplication mainApplication = (MainApplication) getActivity().getApplication();
                                mainApplication.setHugeData(null);
                                intent.putParcelableArrayListExtra("GeneralModelList", generalModelList);
                            }
                            intent.putExtra("Title", title);
                            intent.putExtra("isSortData", isSortData);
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
     * Stores the cities only. Province and city lists are built when their fields are tapped, so
     * new data takes effect on the next tap.
     */
    public void setArticulationCities(String jsonString) {
        citiesModuleResponse = JsonObjectParser.fetchReturningRegCities(jsonString);
    }

    public void setArticulationProgramValues(String jsonString) {
        articulationProgramResponse = JsonObjectParser.fetchDBAPrograms(jsonString);
        bindProgram();
    }

    /**
     * After parsing, the year, campus and module dropdowns are rebound from the new response.
     */
    public void setProgramChangeValues(String jsonString) {
        programChangeResponse = JsonObjectParser.fetchDBAProgramChangeResponse(jsonString);
        bindYearOfProgram();
        bindCampus();
        bindModulePrograms();
    }

    public void bindModulePrograms() {
        try {
            LinearLayout linearAddRowHolderModuleExemptionRequest = rootView.findViewById(R.id.linearAddModuleExemptionRequest);
            for (int i = 0; i < linearAddRowHolderModuleExemptionRequest.getChildCount(); i++) {
                View child = linearAddRowHolderModuleExemptionRequest.getChildAt(i);
                // Row numbers are passed 1-based, matching the "Row n" labels.
                bindModuleInProgrammeApplying(child.findViewById(R.id.tvModuleInProgrammeApplyingDD), i + 1);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Fails on blank text or "Select" (any case) and marks the field with the error background. A
     * passing field keeps its current background, and an exception counts as valid.
     */
    private boolean isValidSpinnerData(MaterialTextView textview) {
        try {
            String value = textview.getText().toString().trim();
            if (value.equalsIgnoreCase("Select") || value.length() < 1) {
                textview.setBackgroundResource(R.drawable.edit_text_spinner_error_background);
                return false;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return true;
    }

    /**
     * Only MaterialTextView and EditText are checked, for non-blank trimmed text. Any other view,
     * and any exception, counts as valid.
     */
    private boolean isValidEditTextData(View view) {
        try {
            if (view instanceof MaterialTextView) {
                String value = ((MaterialTextView) view).getText().toString().trim();
                if (value.length() < 1) {
                    view.setBackgroundResource(R.drawable.error_style);
                    return false;
                }
            } else if (view instanceof EditText) {
                String value = ((EditText) view).getText().toString().trim();
                if (value.length() < 1) {
                    view.setBackgroundResource(R.drawable.error_style);
                    return false;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return true;
    }
}
