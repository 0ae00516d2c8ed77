/*
 * Edits a courier delivery address made of five text fields plus linked country, province and city
 * spinners, and hands the result back to the calling activity. On creation it reads an optional
 * CourierDetailsModel from the launching intent to prefill the text fields. It then requests the
 * RSVPAddress data set from the web service and registers itself as an Observer. update() receives
 * the reply, parses countries, provinces and cities from one result string, and preselects the
 * entries whose ids match the incoming model. Picking a country filters provinces by country id,
 * and picking a province filters cities by province id. Save validates the form and returns the
 * filled model with RESULT_OK; back and home return RESULT_CANCELED.
 */
package com.pelratec.mancosa.ui.rsvp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatSpinner;

import com.google.android.material.button.MaterialButton;
import com.pelratec.mancosa.R;
import com.pelratec.mancosa.constants.NumberUtil;
import com.pelratec.mancosa.database.UserProfileDataStore;
import com.pelratec.mancosa.jsonParser.JsonObjectBuilder;
import com.pelratec.mancosa.jsonParser.JsonObjectParser;
import com.pelratec.mancosa.models.RSVPModels.CitiesModel;
import com.pelratec.mancosa.models.RSVPModels.CountriesModel;
import com.pelratec.mancosa.models.RSVPModels.CourierDetailsModel;
import com.pelratec.mancosa.models.RSVPModels.ProvincesModel;
import com.pelratec.mancosa.models.UserProfileModel;
import com.pelratec.mancosa.receiver.WebserviceHandler;
import com.pelratec.mancosa.service.codes.CNError;
import com.pelratec.mancosa.ui.activity.MainActivityMancosa;
import com.pelratec.mancosa.ui.activity.ProgressBarHandler;
import com.pelratec.mancosa.ui.adapters.CitiesAdapter;
import com.pelratec.mancosa.ui.adapters.CountriesAdapter;
import com.pelratec.mancosa.ui.adapters.ProvincesAdapter;
import com.pelratec.mancosa.ui.application.MainApplication;
import com.pelratec.mancosa.ui.utility.Utils;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

import org.json.JSONObject;

/**
 * Acts both as the listener for all three spinners and as the Observer for web service replies, so
 * the selection logic and the network callback share the same list and selection fields.
 */
public class EditAddressActivity extends MainActivityMancosa implements AdapterView.OnItemSelectedListener, Observer {

    private MaterialButton btnSave;
    private EditText etHouse, etBuildingName,etStreetName,etSuburbArea,etPostalCode;
    private AppCompatSpinner spCountry, spProvince, spCity;
    private CountriesAdapter countriesAdapter;
    private ProvincesAdapter provincesAdapter;
    private CitiesAdapter citiesAdapter;
    /**
     * Backing lists for the three spinners. Each holds a placeholder with id 0 and name Select at
     * index 0, followed by the entries currently offered.
     */
    private ArrayList<CountriesModel> countriesList;
    private ArrayList<ProvincesModel> provincesList;
    private ArrayList<CitiesModel> citiesList;

    /**
     * Full parsed server lists, kept unfiltered so that each country or province change can
     * refilter provinces or cities from them without another request.
     */
    private ArrayList<CountriesModel> respCountriesList;
    private ArrayList<ProvincesModel> respProvincesList;
    private ArrayList<CitiesModel> respCitiesList;

    private Context context;
    /**
     * Current picks, read by saveCourierAddress. They are set by the spinner listener, the select
     * helpers and bindDefaultData; choosing a Select entry leaves them unchanged.
     */
    private CountriesModel selectedCountryModel;
    private ProvincesModel selectedProvinceModel;
    private CitiesModel selectedCityModel;
    /**
     * Snapshot of the form taken by isValidData and read by saveCourierAddress, so saving relies
     * on validation having run first in the same click.
     */
    private String houseNumber, buildingName,streetName,suburbArea,postalCode;
    private String countryPosition, provincePosition, cityPosition;
    /**
     * When true, each rebuilt spinner re-applies its stored selection after its adapter changes.
     * It is set when a model arrives in the intent and again when server data arrives.
     */
    private boolean isAutoBind = false;

    private ScrollView scrollView;
    /**
     * Address read from the intent, or created on save when none was passed; it is the object
     * returned in the result.
     */
    private CourierDetailsModel courierDetailsModel;
    /**
     * Stays null when no request is sent.
     */
    private ProgressBarHandler mProgressBarHandler = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_address);

        try {
            context = this;
            // The up arrow enabled here is handled in onOptionsItemSelected, which cancels the
            // same way back does.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            Intent intent = getIntent();

            if(intent != null){
                // The extra Courier_Details_List holds a single parcelable address model, not a
                // list. When it is absent the form starts empty and saving creates a new model.
                courierDetailsModel = intent.getParcelableExtra("Courier_Details_List");
            }

            if(courierDetailsModel != null){
                // A passed-in model also turns on auto-bind, so the server reply can restore its
                // country, province and city.
                isAutoBind = true;
            }

            // setUI must run before the request so that the spinners and their backing lists exist
            // when the reply is bound.
            setUI();

            getAddressDataFromServer();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks up the views and fills the text fields from the incoming model. It gives each spinner
     * a one-entry list holding only the Select placeholder and wires the save button.
     */
    private void setUI() {

        try {

            scrollView = findViewById(R.id.scrollView);
            etHouse = findViewById(R.id.etHouse);
            etBuildingName = findViewById(R.id.etBuildingName);
            etStreetName = findViewById(R.id.etStreetName);
            etSuburbArea = findViewById(R.id.etSuburbArea);
            etPostalCode = findViewById(R.id.etPostalCode);
            spCountry = findViewById(R.id.spCountry);
            spProvince = findViewById(R.id.spProvince);
            spCity = findViewById(R.id.spCity);
            btnSave = findViewById(R.id.btnSave);

            Utils.etTextChangeListenerNew(etHouse);
            Utils.etTextChangeListenerNew(etBuildingName);
            Utils.etTextChangeListenerNew(etStreetName);
            Utils.etTextChangeListenerNew(etSuburbArea);
            Utils.etTextChangeListenerNew(etPostalCode);

            // Text fields can be filled now; the spinners cannot be set until the server lists
            // arrive.
            if(courierDetailsModel != null){
                bindCourierAddress();
            }

            countriesList = new ArrayList<>();
            provincesList = new ArrayList<>();
            citiesList = new ArrayList<>();

            // Id 0 is what the selection handlers and auto-bind checks treat as no choice.
            CountriesModel countriesModel = new CountriesModel();
            countriesModel.setCountryId("0");
            countriesModel.setCountryName("Select");
            countriesList.add(countriesModel);
            countriesAdapter = new CountriesAdapter(context, countriesList);
            spCountry.setAdapter(countriesAdapter);
            // The cast works because this activity implements OnItemSelectedListener. All three
            // spinners route to onItemSelected, which tells them apart by view id.
            spCountry.setOnItemSelectedListener((AdapterView.OnItemSelectedListener) context);

            ProvincesModel provincesModel = new ProvincesModel();
            provincesModel.setProvinceId("0");
            provincesModel.setProvinceName("Select");
            provincesList.add(provincesModel);
            provincesAdapter = new ProvincesAdapter(context, provincesList);
            spProvince.setAdapter(provincesAdapter);
            spProvince.setOnItemSelectedListener((AdapterView.OnItemSelectedListener) context);

            CitiesModel citiesModel = new CitiesModel();
            citiesModel.setCityId("0");
            citiesModel.setCity("Select");
            citiesList.add(citiesModel);
            citiesAdapter = new CitiesAdapter(context, citiesList);
            spCity.setAdapter(citiesAdapter);
            spCity.setOnItemSelectedListener((AdapterView.OnItemSelectedListener) context);

            Utils.changeSpinnerBackground(spCountry);
            Utils.changeSpinnerBackground(spProvince);
            Utils.changeSpinnerBackground(spCity);

            btnSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Validation must come first: it marks empty fields and copies the field
                    // values into the fields that saveCourierAddress writes.
                    if(!isValidData()){
                        return;
                    }

                    saveCourierAddress();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the address text values into the edit fields and moves each cursor to the end of its
     * text. String concatenation turns a null getter result into the four-letter text null.
     */
    private void bindCourierAddress() {

        try {

            etHouse.setText(""+courierDetailsModel.getHouseOrBuildingOrFlatNumber());
            etBuildingName.setText(""+courierDetailsModel.getBuildingName());
            etStreetName.setText(""+courierDetailsModel.getStreetName());
            etSuburbArea.setText(""+courierDetailsModel.getSuburbanOrArea());
            etPostalCode.setText(""+courierDetailsModel.getPostalCode());

            etHouse.setSelection(etHouse.getText().length());
            etBuildingName.setSelection(etBuildingName.getText().length());
            etStreetName.setSelection(etStreetName.getText().length());
            etSuburbArea.setSelection(etSuburbArea.getText().length());
            etPostalCode.setSelection(etPostalCode.getText().length());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses the same result string three times, once per list. It rebuilds the country spinner
     * before looking up the preselected ids, because bindDefaultData searches the rebuilt country
     * adapter.
     */
    private void fetchRSVPAddress(String result){
        try {

            respCountriesList = JsonObjectParser.fetchCountriesDetails(result);
            respProvincesList = JsonObjectParser.fetchProvincesDetails(result);
            respCitiesList = JsonObjectParser.fetchCitiesDetails(result);

            bindCountriesData();
            Log.e("Duration1:>", ""+System.currentTimeMillis());
            bindDefaultData();

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Preselects country, province and city from the incoming model's ids, matched
     * case-insensitively as strings against the parsed lists. An id that is empty or the literal
     * text null is skipped, and an id with no match leaves that selection field unchanged. Does
     * nothing when no model was passed in.
     */
    private void bindDefaultData(){

        if(courierDetailsModel != null){

            String deliveryCountryId = courierDetailsModel.getCountryId();
            String deliveryProvinceId = courierDetailsModel.getProvinceId();
            String deliveryCityId = courierDetailsModel.getCityId();

            if(!TextUtils.isEmpty(deliveryCountryId) && !deliveryCountryId.equalsIgnoreCase("null")){
                if(respCountriesList != null && respCountriesList.size() > 0){
                    for (int i = 0; i < respCountriesList.size(); i++) {
                        CountriesModel countriesModel = respCountriesList.get(i);
                        if(countriesModel != null){
                            if(deliveryCountryId.equalsIgnoreCase(countriesModel.getCountryId())){
                                selectedCountryModel = countriesModel;
                                break;
                            }
                        }
                    }

                    if(selectedCountryModel != null){
                        // Selecting the country also loads the province spinner, so the province
                        // lookup below can find its entry in the new adapter.
                        selectCountrySpinner(spCountry, deliveryCountryId);
                    }
                }
            }

            if(!TextUtils.isEmpty(deliveryProvinceId) && !deliveryProvinceId.equalsIgnoreCase("null")){
                if(respProvincesList != null && respProvincesList.size() > 0){
                    for (int i = 0; i < respProvincesList.size(); i++) {
                        ProvincesModel provincesModel = respProvincesList.get(i);
                        if(provincesModel != null){
                            if(deliveryProvinceId.equalsIgnoreCase(provincesModel.getProvinceId())){
                                selectedProvinceModel = provincesModel;
                                break;
                            }
                        }
                    }

                    if(selectedProvinceModel != null){
                        selectProvinceSpinner(spProvince, deliveryProvinceId);
                    }
                }
            }

            if(!TextUtils.isEmpty(deliveryCityId) && !deliveryCityId.equalsIgnoreCase("null")){
                if(respCitiesList != null && respCitiesList.size() > 0){
                    for (int i = 0; i < respCitiesList.size(); i++) {
                        CitiesModel citiesModel = respCitiesList.get(i);
                        if(citiesModel != null){
                            if(deliveryCityId.equalsIgnoreCase(citiesModel.getCityId())){
                                selectedCityModel = citiesModel;
                                break;
                            }
                        }
                    }

                    if(selectedCityModel != null){
                        // The city spinner may still hold only the placeholder here.
                        // selectedCityModel is already stored, so updateCitiesData re-applies it
                        // when the province selection reaches onItemSelected and rebuilds the city
                        // list.
                        selectCitySpinner(spCity, deliveryCityId);
                    }
                }
            }

            Log.e("Duration2:>", ""+System.currentTimeMillis());
        }
    }

    /**
     * Refills countriesList with the placeholder followed by every parsed country. The adapter is
     * rebuilt only when at least one country was parsed.
     */
    private void bindCountriesData(){

        try {

            if(countriesList != null && countriesList.size() > 0){
                countriesList.clear();
            }

            CountriesModel countriesModel = new CountriesModel();
            countriesModel.setCountryId("0");
            countriesModel.setCountryName("Select");
            countriesList.add(countriesModel);

            if (respCountriesList.size() > 0) {
                countriesList.addAll(respCountriesList);
            }

            if(respCountriesList != null && respCountriesList.size() > 0){
                updateCountriesData();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the country adapter and, in auto-bind mode, re-selects the stored country. The
     * selection is posted to the spinner's queue, so it runs after the current call returns and
     * the new adapter is in place.
     */
    public void updateCountriesData(){

        try {

            if(countriesList != null && countriesList.size() > 0){
                countriesAdapter = new CountriesAdapter(context, countriesList);
                spCountry.setAdapter(countriesAdapter);
            }

            if(isAutoBind){

                try {
                    if(selectedCountryModel != null){
                        final String countryId = selectedCountryModel.getCountryId();
                        // Id 0 is the placeholder, so there is nothing to restore.
                        if(countryId != null && !countryId.equalsIgnoreCase("0")){
                            spCountry.post(new Runnable() {
                                @Override
                                public void run() {
                                    selectCountrySpinner(spCountry, countryId);
                                }
                            });
                        }
                    }

                }catch (Exception e){
                    e.printStackTrace();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Finds the first adapter entry whose id parses to the same integer as id, so 07 matches 7,
     * then selects and stores it. For a real country it also reloads the province list with the
     * placeholder plus every parsed province; filtering by country happens in bindProvinceNew once
     * the new selection is reported to onItemSelected. A non-numeric id throws
     * NumberFormatException, caught below, before anything is selected.
     */
    private void selectCountrySpinner(Spinner spinner, String id) {

        try {
            if (countriesAdapter != null) {
                for (int i = 0; i < countriesAdapter.getCount(); i++) {
                    CountriesModel countriesModel = countriesAdapter.getSelectedObject(i);
                    if (Integer.parseInt(countriesModel.getCountryId()) == Integer.parseInt(id)) {
                        spinner.setSelection(i);
                        selectedCountryModel = countriesModel;

                        String countryId = countriesModel.getCountryId();
                        if(countryId != null && !countryId.equalsIgnoreCase("0")){

                            if(provincesList != null && provincesList.size() > 0){
                                provincesList.clear();
                            }

                            ProvincesModel provincesModel = new ProvincesModel();
                            provincesModel.setProvinceId("0");
                            provincesModel.setProvinceName("Select");
                            provincesList.add(provincesModel);

                            if (respProvincesList != null && respProvincesList.size() > 0) {
                                provincesList.addAll(respProvincesList);
                            }

                            if(provincesList != null && provincesList.size() > 0){
                                provincesAdapter = new ProvincesAdapter(context, provincesList);
                                spProvince.setAdapter(provincesAdapter);
                            }
                        }

                        return;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resets the province list to the placeholder and appends, in server order, every parsed
     * province whose country id parses to countryId. Example: countryId 2 with provinces of
     * country ids 1, 2, 2 gives Select plus the last two. A province with a non-numeric country id
     * throws out of the loop before addAll, so the adapter is not rebuilt.
     */
    private void bindProvinceNew(int countryId){

        try {

            clearProvincesData();

            ArrayList<ProvincesModel> provincesList1 = new ArrayList<>();

            if (respProvincesList != null && respProvincesList.size() > 0) {

                for (int i = 0; i < respProvincesList.size(); i++) {
                    ProvincesModel provincesModel = respProvincesList.get(i);
                    if(provincesModel != null){
                        if (countryId == Integer.parseInt(provincesModel.getCountryId())) {
                            provincesList1.add(provincesModel);
                        }
                    }
                }
            }

            if (provincesList1.size() > 0) {
                provincesList.addAll(provincesList1);
            }

            if(provincesList != null && provincesList.size() > 0){
                // The list holds at least the placeholder here, so the adapter is rebuilt even
                // when no province matched, leaving only Select.
                updateProvincesData();
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Leaves provincesList holding exactly the Select placeholder.
     */
    private void clearProvincesData(){
        try {
            if(provincesList != null && provincesList.size() > 0){
                provincesList.clear();
            }

            ProvincesModel provincesModel = new ProvincesModel();
            provincesModel.setProvinceId("0");
            provincesModel.setProvinceName("Select");
            provincesList.add(provincesModel);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Province version of updateCountriesData: a new adapter, then in auto-bind mode a posted
     * re-selection of the stored province. This restores a prefilled province after a country
     * selection has rebuilt the list.
     */
    public void updateProvincesData(){

        try {

            if(provincesList != null && provincesList.size() > 0){
                provincesAdapter = new ProvincesAdapter(context, provincesList);
                spProvince.setAdapter(provincesAdapter);
            }

            if(isAutoBind){

                try {
                    if(selectedProvinceModel != null){
                        final String provinceId = selectedProvinceModel.getProvinceId();
                        if(provinceId != null && !provinceId.equalsIgnoreCase("0")){
                            spProvince.post(new Runnable() {
                                @Override
                                public void run() {
                                    selectProvinceSpinner(spProvince, provinceId);
                                }
                            });
                        }
                    }

                }catch (Exception e){
                    e.printStackTrace();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Selects and stores the first entry whose id equals id after both pass through
     * NumberUtil.convertToint with 0 as its second argument. Unlike the country version it does
     * not reload the next spinner; the city list is refilled through onItemSelected.
     */
    private void selectProvinceSpinner(Spinner spinner, String id) {

        try {
            if (provincesAdapter != null) {
                for (int i = 0; i < provincesAdapter.getCount(); i++) {
                    ProvincesModel provincesModel = provincesAdapter.getSelectedObject(i);
                    if (NumberUtil.convertToint(provincesModel.getProvinceId(), 0) == NumberUtil.convertToint(id, 0)) {
                        spinner.setSelection(i);
                        selectedProvinceModel = provincesModel;
                        return;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * City counterpart of bindProvinceNew: the placeholder first, then every parsed city whose
     * province id parses to provinceId, with the same non-numeric behaviour.
     */
    private void bindCityNew(int provinceId){

        try {

            clearCitiesData();

            ArrayList<CitiesModel> citiesList1 = new ArrayList<>();

            if (respCitiesList != null && respCitiesList.size() > 0) {

                for (int i = 0; i < respCitiesList.size(); i++) {
                    CitiesModel citiesModel = respCitiesList.get(i);
                    if(citiesModel != null){
                        if (provinceId == Integer.parseInt(citiesModel.getProvinceId())) {
                            citiesList1.add(citiesModel);
                        }
                    }
                }
            }

            if(citiesList1.size() > 0){
                citiesList.addAll(citiesList1);
            }

            if(citiesList != null && citiesList.size() > 0){
                updateCitiesData();
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Leaves citiesList holding exactly the Select placeholder.
     */
    private void clearCitiesData(){
        try {
            if(citiesList != null && citiesList.size() > 0){
                citiesList.clear();
            }

            CitiesModel citiesModel = new CitiesModel();
            citiesModel.setCityId("0");
            citiesModel.setCity("Select");
            citiesList.add(citiesModel);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * City version of updateCountriesData. The posted re-selection is what lands a prefilled city
     * once the province list has produced the matching cities.
     */
    public void updateCitiesData(){

        try {

            if(citiesList != null && citiesList.size() > 0){
                citiesAdapter = new CitiesAdapter(context, citiesList);
                spCity.setAdapter(citiesAdapter);
            }

            if(isAutoBind){

                try {
                    if(selectedCityModel != null){
                        final String cityId = selectedCityModel.getCityId();
                        if(cityId != null && !cityId.equalsIgnoreCase("0")){
                            spCity.post(new Runnable() {
                                @Override
                                public void run() {
                                    selectCitySpinner(spCity, cityId);
                                }
                            });
                        }
                    }

                }catch (Exception e){
                    e.printStackTrace();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the same integer comparison as selectCountrySpinner, but only selects and stores the
     * city, since no other spinner depends on it.
     */
    private void selectCitySpinner(Spinner spinner, String id) {

        try {
            if (citiesAdapter != null) {
                for (int i = 0; i < citiesAdapter.getCount(); i++) {
                    CitiesModel citiesModel = citiesAdapter.getSelectedObject(i);
                    if (Integer.parseInt(citiesModel.getCityId()) == Integer.parseInt(id)) {
                        spinner.setSelection(i);
                        selectedCityModel = citiesModel;
                        return;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks that every text field is non-empty and that every spinner's selected item text is
     * neither empty nor 0, giving each failing view an error background. The first failing view in
     * form order is scrolled to, and it gets focus only if it is an EditText. Example: an empty
     * street name and no city give the list street field then city spinner, so the street field is
     * scrolled to and focused.
     */
    private boolean isValidData(){
        boolean isValid = true;
        // Result used when an exception occurs: a failure while reading the fields
        // leaves the form valid, a failure while marking errors makes it invalid
        boolean validOnError = true;
        try {
            ArrayList<View> viewsList = new ArrayList<>();
            houseNumber = etHouse.getText().toString();
            buildingName = etBuildingName.getText().toString();
            streetName = etStreetName.getText().toString();
            suburbArea = etSuburbArea.getText().toString();
            // These hold the selected item's toString() text. The "0" and empty checks below
            // depend on what that text is.
            countryPosition = spCountry.getSelectedItem().toString().trim();
            provincePosition = spProvince.getSelectedItem().toString().trim();
            cityPosition = spCity.getSelectedItem().toString().trim();
            postalCode = etPostalCode.getText().toString();
            validOnError = false;

            if(TextUtils.isEmpty(houseNumber)){
                isValid = false;
                etHouse.setBackgroundResource(R.drawable.error_style);
                viewsList.add(etHouse);
            }

            if(TextUtils.isEmpty(buildingName)){
                isValid = false;
                etBuildingName.setBackgroundResource(R.drawable.error_style);
                viewsList.add(etBuildingName);
            }

            if(TextUtils.isEmpty(streetName)){
                isValid = false;
                etStreetName.setBackgroundResource(R.drawable.error_style);
                viewsList.add(etStreetName);
            }

            if(TextUtils.isEmpty(suburbArea)){
                isValid = false;
                etSuburbArea.setBackgroundResource(R.drawable.error_style);
                viewsList.add(etSuburbArea);
            }

            if(TextUtils.isEmpty(countryPosition) || countryPosition.equalsIgnoreCase("0")){
                isValid = false;
                spCountry.setBackgroundResource(R.drawable.spinner_error_background);
                viewsList.add(spCountry);
            }

            if(TextUtils.isEmpty(provincePosition) || provincePosition.equalsIgnoreCase("0")){
                isValid = false;
                spProvince.setBackgroundResource(R.drawable.spinner_error_background);
                viewsList.add(spProvince);
            }

            if(TextUtils.isEmpty(cityPosition) || cityPosition.equalsIgnoreCase("0")){
                isValid = false;
                spCity.setBackgroundResource(R.drawable.spinner_error_background);
                viewsList.add(spCity);
            }

            if(TextUtils.isEmpty(postalCode)){
                isValid = false;
                etPostalCode.setBackgroundResource(R.drawable.error_style);
                viewsList.add(etPostalCode);
            }

            validOnError = isValid;

            if(viewsList.size() > 0){
                Utils.focusOnView(scrollView, viewsList.get(0));

                View view = viewsList.get(0);
                if(view instanceof EditText){
                    view.requestFocus();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            isValid = validOnError;
        }
        return isValid;
    }

    /**
     * Writes the values captured by isValidData and the current selections into the address model,
     * creating one when none was passed in, then returns it with RESULT_OK. A missing selection is
     * stored as id 0 with an empty name. Any exception returns RESULT_CANCELED instead.
     */
    private void saveCourierAddress(){
        try {

            // Both branches write the same fields; the first updates the model read from the
            // intent, the second fills a new model.
            if(courierDetailsModel != null){
                courierDetailsModel.setHouseOrBuildingOrFlatNumber(houseNumber);
                courierDetailsModel.setBuildingName(buildingName);
                courierDetailsModel.setStreetName(streetName);
                courierDetailsModel.setSuburbanOrArea(suburbArea);

                if (selectedCountryModel != null) {
                    courierDetailsModel.setCountryId(selectedCountryModel.getCountryId());
                    courierDetailsModel.setCountryName(selectedCountryModel.getCountryName());
                } else {
                    courierDetailsModel.setCountryId("0");
                    courierDetailsModel.setCountryName("");
                }

                if (selectedProvinceModel != null) {
                    courierDetailsModel.setProvinceId(selectedProvinceModel.getProvinceId());
                    courierDetailsModel.setProvinceName(selectedProvinceModel.getProvinceName());
                } else {
                    courierDetailsModel.setProvinceId("0");
                    courierDetailsModel.setProvinceName("");
                }

                if (selectedCityModel != null) {
                    courierDetailsModel.setCityId(selectedCityModel.getCityId());
                    courierDetailsModel.setCity(selectedCityModel.getCity());
                } else {
                    courierDetailsModel.setCityId("0");
                    courierDetailsModel.setCity("");
                }

                courierDetailsModel.setPostalCode(postalCode);

            }else {

                courierDetailsModel = new CourierDetailsModel();
                courierDetailsModel.setHouseOrBuildingOrFlatNumber(houseNumber);
                courierDetailsModel.setBuildingName(buildingName);
                courierDetailsModel.setStreetName(streetName);
                courierDetailsModel.setSuburbanOrArea(suburbArea);

                if (selectedCountryModel != null) {
                    courierDetailsModel.setCountryId(selectedCountryModel.getCountryId());
                    courierDetailsModel.setCountryName(selectedCountryModel.getCountryName());
                } else {
                    courierDetailsModel.setCountryId("0");
                    courierDetailsModel.setCountryName("");
                }

                if (selectedProvinceModel != null) {
                    courierDetailsModel.setProvinceId(selectedProvinceModel.getProvinceId());
                    courierDetailsModel.setProvinceName(selectedProvinceModel.getProvinceName());
                } else {
                    courierDetailsModel.setProvinceId("0");
                    courierDetailsModel.setProvinceName("");
                }

                if (selectedCityModel != null) {
                    courierDetailsModel.setCityId(selectedCityModel.getCityId());
                    courierDetailsModel.setCity(selectedCityModel.getCity());
                } else {
                    courierDetailsModel.setCityId("0");
                    courierDetailsModel.setCity("");
                }

                courierDetailsModel.setPostalCode(postalCode);
            }

            setDataToUpdate(true);

        } catch (Exception e) {
            e.printStackTrace();
            setDataToUpdate(false);
        }
    }

    /**
     * Starts the only server request of this screen. The activity registers itself through
     * addObserver before sending, so the reply reaches update(). When offline it shows a toast,
     * and the spinners keep only their placeholders.
     */
    private void getAddressDataFromServer() {
        try {
            if (MainApplication.isInternetOn()) {
                mProgressBarHandler = ProgressBarHandler.show(context);
                addObserver(this);
                getRSVPAddressData(this);

            } else {
                ProgressBarHandler.closeProgress(mProgressBarHandler);
                MainApplication.showShortToast(context, getString(R.string.no_internet_connection));
            }

        } catch (Exception e) {
            ProgressBarHandler.closeProgress(mProgressBarHandler);
            e.printStackTrace();
        }
    }

    /**
     * Sends the stored user name and password with a JSON body built for mode RSVPAddress;
     * update() recognises the reply by that same mode value. Without a stored non-blank user name
     * no request is made and the progress indicator is closed.
     */
    public void getRSVPAddressData(Context context) {
        try {

            UserProfileModel userProfileModel = new UserProfileDataStore().getProfileData(context);
            if (userProfileModel != null &&
                    userProfileModel.getUserName() != null &&
                    userProfileModel.getUserName().trim().length() > 0) {
                String loginName = userProfileModel.getUserName();
                String loginPassword = userProfileModel.getPassword();
                String mode = "RSVPAddress";
                JSONObject jsonObject = JsonObjectBuilder.getCommonData(mode);
                String postData = "" + jsonObject;
                WebserviceHandler.getInstance(this).getRSVPAddressData(
                        loginName,
                        loginPassword, postData, mode);
            } else {
                ProgressBarHandler.closeProgress(mProgressBarHandler);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Home, the up arrow, cancels the edit exactly as back does and discards any changes.
        if (item.getItemId() == android.R.id.home) {

            try {
                setDataToUpdate(false);
            } catch (Exception e) {
                e.printStackTrace();
                finish();
            }

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * super is not called: setDataToUpdate finishes the activity with RESULT_CANCELED, and finish
     * is called directly only if that throws.
     */
    @Override
    public void onBackPressed() {
        try {
            setDataToUpdate(false);
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }

    /**
     * Drives the linked spinners. An id that is empty, null, Select or 0 counts as the
     * placeholder. A placeholder country resets both province and city to their placeholders, and
     * a placeholder province resets only cities. A real country refilters provinces, a real
     * province refilters cities, and a city pick is only stored.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

        switch (adapterView.getId()) {

            case R.id.spCountry:

                try {
                    String id = countriesAdapter.getSelectedObject(i).getCountryId();
                    if(TextUtils.isEmpty(id) || id.equalsIgnoreCase("null") || id.equalsIgnoreCase("Select") || id.equalsIgnoreCase("0")) {

                        if(provincesList != null && provincesList.size() > 0){
                            provincesList.clear();
                        }

                        ProvincesModel provincesModel = new ProvincesModel();
                        provincesModel.setProvinceId("0");
                        provincesModel.setProvinceName("Select");
                        provincesList.add(provincesModel);

                        provincesAdapter = new ProvincesAdapter(context, provincesList);
                        spProvince.setAdapter(provincesAdapter);

                        if(citiesList != null && citiesList.size() > 0){
                            citiesList.clear();
                        }

                        CitiesModel citiesModel = new CitiesModel();
                        citiesModel.setCityId("0");
                        citiesModel.setCity("Select");
                        citiesList.add(citiesModel);

                        citiesAdapter = new CitiesAdapter(context, citiesList);
                        spCity.setAdapter(citiesAdapter);

                    }else {
                        CountriesModel countriesModel = countriesAdapter.getSelectedObject(i);
                        if (countriesModel != null) {
                            selectedCountryModel = countriesModel;
                            String countryId = countriesModel.getCountryId();
                            if(countryId != null && !countryId.equalsIgnoreCase("0")){

                                if(provincesList != null && provincesList.size() > 0){
                                    provincesList.clear();
                                }

                                ProvincesModel provincesModel = new ProvincesModel();
                                provincesModel.setProvinceId("0");
                                provincesModel.setProvinceName("Select");
                                provincesList.add(provincesModel);
                                // A non-numeric country id throws here, which is caught below,
                                // leaving the province list with only the placeholder.
                                bindProvinceNew(Integer.parseInt(countryId));
                            }
                        }
                    }
                    Utils.changeSpinnerBackground(spCountry);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;

            case R.id.spProvince:

                try {
                    String id = provincesAdapter.getSelectedObject(i).getProvinceId();
                    if(TextUtils.isEmpty(id) || id.equalsIgnoreCase("null") || id.equalsIgnoreCase("Select") || id.equalsIgnoreCase("0")) {

                        if(citiesList != null && citiesList.size() > 0){
                            citiesList.clear();
                        }

                        CitiesModel citiesModel = new CitiesModel();
                        citiesModel.setCityId("0");
                        citiesModel.setCity("Select");
                        citiesList.add(citiesModel);

                        citiesAdapter = new CitiesAdapter(context, citiesList);
                        spCity.setAdapter(citiesAdapter);

                    }else {
                        ProvincesModel provincesModel = provincesAdapter.getSelectedObject(i);
                        if (provincesModel != null) {
                            selectedProvinceModel = provincesModel;
                            String provinceId = provincesModel.getProvinceId();
                            if(provinceId != null && !provinceId.equalsIgnoreCase("0")){

                                if(citiesList != null && citiesList.size() > 0){
                                    citiesList.clear();
                                }

                                CitiesModel citiesModel = new CitiesModel();
                                citiesModel.setCityId("0");
                                citiesModel.setCity("Select");
                                citiesList.add(citiesModel);
                                // A non-numeric province id throws here, which is caught below,
                                // leaving the city list with only the placeholder.
                                bindCityNew(Integer.parseInt(provinceId));
                            }
                        }
                    }
                    Utils.changeSpinnerBackground(spProvince);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;

            case R.id.spCity:

                try {
                    String id = citiesAdapter.getSelectedObject(i).getCityId();
                    // Choosing the city placeholder keeps the earlier selectedCityModel.
                    if(!TextUtils.isEmpty(id) && !id.equalsIgnoreCase("null") && !id.equalsIgnoreCase("Select") && !id.equalsIgnoreCase("0")) {

                        CitiesModel citiesModel = citiesAdapter.getSelectedObject(i);
                        if (citiesModel != null) {
                            selectedCityModel = citiesModel;
                        }
                    }
                    Utils.changeSpinnerBackground(spCity);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * Observer callback for web service replies; only an Intent carrying extras is handled. A
     * success key with a String value and mode RSVPAddress closes the progress indicator and binds
     * the result. An error key closes it and shows the message as a toast. Other modes are
     * ignored.
     */
    @Override
    public void update(Observable observable, Object data) {

        try {

            Bundle actionMap = null;
            if (data instanceof Intent) {
                actionMap = ((Intent) data).getExtras();
                if (actionMap == null) {
                    return;
                }
            }

            if (actionMap != null) {

                for (String key : actionMap.keySet()) {
                    // Only a success value of type String is accepted; the result text itself is
                    // read from the separate result key.
                    if (key.equals("success") && actionMap.get(key) instanceof String) {
                        if (actionMap.containsKey("mode")) {
                            String mode = "" + actionMap.getString("mode");
                            if (mode.equalsIgnoreCase("RSVPAddress")) {
                                ProgressBarHandler.closeProgress(mProgressBarHandler);
                                String result = actionMap.getString("result");
                                // Setting auto-bind before parsing lets every later adapter
                                // rebuild re-apply any stored selection, even when no model
                                // arrived in the intent.
                                isAutoBind = true;
                                fetchRSVPAddress(result);
                            }
                        }

                    } else if (key.equals("error")) {
                        ProgressBarHandler.closeProgress(mProgressBarHandler);
                        actionMap.get(key);
                        String errorMessage = getErrorMessage(actionMap, key);
                        MainApplication.showShortToast(context, errorMessage);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Converts the error value to text: a CNError supplies its own message through
     * getMessage(context), and anything else uses toString. A missing value throws inside the try,
     * so an empty string is returned.
     */
    public String getErrorMessage(Bundle actionMap, String key) {
        String message = "";
        try {
            Object object = actionMap.get(key);
            if (object instanceof CNError) {
                message = ((CNError) object).getMessage(context);
            } else {
                message = object.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return message;
    }

    /**
     * Finishes the screen in both cases. True returns the address model under the key addressModel
     * with RESULT_OK; false returns RESULT_CANCELED with an empty intent.
     */
    private void setDataToUpdate(boolean flag){
        try {
            if(flag){
                Bundle bundle = new Bundle();
                bundle.putParcelable("addressModel", courierDetailsModel);
                Intent intent = new Intent();
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            }else {
                Intent intent = new Intent();
                setResult(RESULT_CANCELED, intent);
                finish();
            }
        }catch (Exception e){
            e.printStackTrace();
            finish();
        }
    }
}
