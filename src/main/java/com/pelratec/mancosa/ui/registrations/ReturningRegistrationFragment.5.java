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
import com.pelratec.mancosa.models.GeneralListItemModel;
import com.pelratec.mancosa.models.ReturningRegWithCarrying.get.EmailType;
import com.pelratec.mancosa.models.ReturningRegWithCarrying.get.Idtype;
import com.pelratec.mancosa.models.ReturningRegWithCarrying.get.PRCAddress;
import com.pelratec.mancosa.models.ReturningRegWithCarrying.get.PRCCell;
import com.pelratec.mancosa.models.ReturningRegWithCarrying.get.PRCEmail;
import com.pelratec.mancosa.models.ReturningRegWithCarrying.get.PhoneType;
import com.pelratec.mancosa.models.ReturningRegWithCarrying.get.RegAddressType;
import com.pelratec.mancosa.models.ReturningRegWithCarrying.get.RegCountry;
import com.pelratec.mancosa.models.ReturningRegWithCarrying.get.RetRegModuleGetResponse;
import com.pelratec.mancosa.models.ReturningRegWithCarrying.get.cities.Regcity;
import com.pelratec.mancosa.models.ReturningRegWithCarrying.get.cities.Regprovince;
import com.pelratec.mancosa.models.ReturningRegWithCarrying.get.cities.ReturningRegCitiesModuleResponse;
import com.pelratec.mancosa.ui.application.MainApplication;
import com.pelratec.mancosa.ui.utility.Utils;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Builds repeatable contact number, email and address rows from the lookup lists in
 * moduleResponse. Rows are prefilled only when the activity reports completed pre-registration.
 * Each selection is read back by matching the shown text against the lookup names, ignoring case.
 */
public class ReturningRegistrationFragment extends Fragment {

    private MainRegistrationActivity activity;
    private Context context;
    private RetRegModuleGetResponse moduleResponse;
    /**
     * Province and city lists come from here, not from moduleResponse. Every read checks it for
     * null, so a province or city tap before it is set shows no list and no message.
     */
    private ReturningRegCitiesModuleResponse citiesModuleResponse;
    /**
     * Shared by every address row in the fragment. The province and city click handlers reassign
     * it just before opening their list.
     */
    MaterialTextView materialTextView1;

    /**
     * Matches the shown text against the id type names, ignoring case, and returns the first hit.
     * It returns null when the list is absent or nothing matches. Any exception is printed and
     * also gives null.
     */
    private Idtype getPrcIdNumberType(MaterialTextView idNumberTypeTv) {
        try {
            if (moduleResponse.getIdtype() != null) {
                String idNumberType = idNumberTypeTv.getText().toString();
                List<Idtype> idtypeList = moduleResponse.getIdtype();
                for (int i = 0; i < idtypeList.size(); i++) {
                    if (idNumberType.equalsIgnoreCase(idtypeList.get(i).getIdNumberTypeName())) {
                        return idtypeList.get(i);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Appends one phone row to llViews. The country and type lists are bound before the row is
     * added. The saved number is filled in only after the row is in the container.
     */
    private void addContactNumberView(LinearLayout llViews, boolean showDelete, PRCCell prcAddress) {

        View viewClient = getLayoutInflater().inflate(R.layout.ret_registration_contact_details, null);
        viewClient.setTag(R.id.viewType, "CONTACT_NUMBER_VIEW");
        TextView tvRow = viewClient.findViewById(R.id.tvContactRowNumber);
        ImageView ivRemove = viewClient.findViewById(R.id.imageViewRemoveContactRow);

        MaterialTextView tvCountry = viewClient.findViewById(R.id.tvCountryDD);
        MaterialTextView tvContactType = viewClient.findViewById(R.id.tvContactTypeDD);
        EditText etContact = viewClient.findViewById(R.id.etContact);

        Utils.editTextOnTouchFocusable(context, etContact);
        Utils.etTextChangeListenerNew(etContact);

        bindContactCountry(tvCountry, prcAddress);
        bindContactType(tvContactType, prcAddress);
        // Counts the rows already present, so with two existing rows the new one reads "Row 3".
        // The label is set only here. Removing a row leaves the other labels as they are.
        tvRow.setText("Row " + (llViews.getChildCount() + 1));

        // Hidden by default so rows added with showDelete false, such as a first row, cannot be
        // removed.
        ivRemove.setVisibility(View.GONE);
        if (showDelete) {
            ivRemove.setVisibility(View.VISIBLE);
            ivRemove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    llViews.removeView(viewClient);
                }
            });
        }

        llViews.addView(viewClient);
        if (activity.isCompletedPreRegistration() && prcAddress != null) {
            String mobile = prcAddress.getPhoneNumber();
            if (!isaNull(mobile)) {
                etContact.setText(mobile);
            }
        }
    }

    /**
     * Offers the phone types in list order, using each position as the item id. When prefilling,
     * it looks up the saved type by id rather than by name and shows the first case-insensitive
     * match.
     */
    private void bindContactType(MaterialTextView tvContactType, PRCCell prcAddress) {
        try {
            if (moduleResponse.getPhoneTypes() != null) {
                List<PhoneType> typeList = moduleResponse.getPhoneTypes();
                ArrayList<GeneralListItemModel> genericList = new ArrayList<>();
                for (int i = 0; i < typeList.size(); i++) {
                    genericList.add(new GeneralListItemModel(i, typeList.get(i).getCommonData()));
                }
                setDropdownOnClickListener("Contact Type", tvContactType, genericList, true, false);
            }

            if (activity.isCompletedPreRegistration() && moduleResponse.getPhoneTypes() != null && prcAddress != null) {
                String phonetype_Id = prcAddress.getPhoneTypeId();
                // A null id throws here. The catch below handles it, so the type field stays unset
                // while the list stays bound.
                if (phonetype_Id.length() > 0) {
                    List<PhoneType> typeList = moduleResponse.getPhoneTypes();
                    for (PhoneType phoneType : typeList) {
                        if (phoneType.getCommonDataId().equalsIgnoreCase(phonetype_Id)) {
                            tvContactType.setText(phoneType.getCommonData());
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
     * Reverses bindContactType by display text. It gives the first type whose name matches
     * ignoring case, or null.
     */
    private PhoneType getSelectedContactType(MaterialTextView tvContactType) {
        try {
            if (moduleResponse.getPhoneTypes() != null) {
                String contactType = tvContactType.getText().toString();
                List<PhoneType> typeList = moduleResponse.getPhoneTypes();
                for (int i = 0; i < typeList.size(); i++) {
                    if (typeList.get(i).getCommonData().equalsIgnoreCase(contactType)) {
                        return typeList.get(i);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same pattern as bindContactType, over the country list. The saved country is found by id and
     * shown by name.
     */
    private void bindContactCountry(MaterialTextView tvCountryName, PRCCell prcAddress) {
        try {
            if (moduleResponse.getRegCountry() != null) {

                List<RegCountry> countryList = moduleResponse.getRegCountry();
                ArrayList<GeneralListItemModel> genericList = new ArrayList<>();
                for (int i = 0; i < countryList.size(); i++) {
                    genericList.add(new GeneralListItemModel(i, countryList.get(i).getCountryName()));
                }
                setDropdownOnClickListener("Country", tvCountryName, genericList, true, true);
            }

            if (activity.isCompletedPreRegistration() && moduleResponse.getRegCountry() != null && prcAddress != null) {

                String existingCountryId = prcAddress.getCountryId();
                if (existingCountryId.length() > 0) {
                    List<RegCountry> countryList = moduleResponse.getRegCountry();
                    for (RegCountry country : countryList) {
                        if (country.getCountryId().equalsIgnoreCase(existingCountryId)) {
                            tvCountryName.setText(country.getCountryName());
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
     * The first country whose name matches the shown text ignoring case, or null.
     */
    private RegCountry getSelectedContactCountry(MaterialTextView tvCountry) {
        try {
            if (moduleResponse.getRegCountry() != null) {
                String countryName = tvCountry.getText().toString();
                List<RegCountry> countryList = moduleResponse.getRegCountry();
                for (int i = 0; i < countryList.size(); i++) {
                    if (countryList.get(i).getCountryName().equalsIgnoreCase(countryName)) {
                        return countryList.get(i);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Email counterpart of addContactNumberView, with the same row numbering, delete and prefill
     * rules.
     */
    private void addContactEmailView(LinearLayout llViews, boolean showDelete, PRCEmail prcAddress) {
        View viewClient = getLayoutInflater().inflate(R.layout.ret_registration_email_details, null);
        viewClient.setTag(R.id.viewType, "CONTACT_EMAIL_VIEW");
        TextView tvRow = viewClient.findViewById(R.id.tvContactRowNumber);
        ImageView ivRemove = viewClient.findViewById(R.id.imageViewRemoveContactRow);

        MaterialTextView tvEmailType = viewClient.findViewById(R.id.tvEmailTypeDD);
        EditText etEmail = viewClient.findViewById(R.id.etEmail);

        Utils.editTextOnTouchFocusable(context, etEmail);
        Utils.etTextChangeListenerNew(etEmail);

        bindEmailType(tvEmailType, prcAddress);

        tvRow.setText("Row " + (llViews.getChildCount() + 1));
        ivRemove.setVisibility(View.GONE);
        if (showDelete) {
            ivRemove.setVisibility(View.VISIBLE);
            ivRemove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    llViews.removeView(viewClient);
                }
            });
        }
        llViews.addView(viewClient);
        if (activity.isCompletedPreRegistration() && prcAddress != null) {
            String email = prcAddress.getEmail();
            if (!isaNull(email)) {
                etEmail.setText(email);
            }
        }
    }

    /**
     * Offers the email types by position. When prefilling, it matches the saved type by id, and a
     * null id is caught like in bindContactType.
     */
    private void bindEmailType(MaterialTextView tvEmailType, PRCEmail prcAddress) {
        try {
            if (moduleResponse.getEmailTypes() != null) {

                List<EmailType> typeList = moduleResponse.getEmailTypes();
                ArrayList<GeneralListItemModel> genericList = new ArrayList<>();
                for (int i = 0; i < typeList.size(); i++) {
                    genericList.add(new GeneralListItemModel(i, typeList.get(i).getCommonData()));
                }
                setDropdownOnClickListener("Email Type", tvEmailType, genericList, true, false);
            }

            if (activity.isCompletedPreRegistration() && moduleResponse.getEmailTypes() != null && prcAddress != null) {

                String emailtype_Id = prcAddress.getEmailTypeId();
                if (emailtype_Id.length() > 0) {
                    List<EmailType> typeList = moduleResponse.getEmailTypes();
                    for (EmailType emailType : typeList) {
                        if (emailType.getCommonDataId().equalsIgnoreCase(emailtype_Id)) {
                            tvEmailType.setText(emailType.getCommonData());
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
     * The first email type whose name matches the shown text ignoring case, or null.
     */
    private EmailType getEmailType(MaterialTextView tvEmailType) {
        try {
            if (moduleResponse.getEmailTypes() != null) {
                String emailType = tvEmailType.getText().toString();
                List<EmailType> typeList = moduleResponse.getEmailTypes();
                for (int i = 0; i < typeList.size(); i++) {
                    if (typeList.get(i).getCommonData().equalsIgnoreCase(emailType)) {
                        return typeList.get(i);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Appends one address row. bindCountry must run before bindProvince and bindCity, because its
     * text watcher clears the province and city whenever the country text changes.
     */
    private void addContactAddressView(LinearLayout llViews, boolean showDelete, PRCAddress prcAddress) {
        View viewClient = getLayoutInflater().inflate(R.layout.ret_registration_address_details, null);
        viewClient.setTag(R.id.viewType, "CONTACT_ADDRESS_VIEW");
        TextView tvRow = viewClient.findViewById(R.id.tvContactRowNumber);
        ImageView ivRemove = viewClient.findViewById(R.id.imageViewRemoveContactRow);

        MaterialTextView tvCountry, tvProvince, tvCity;
        MaterialTextView tvAdressType = viewClient.findViewById(R.id.tvAddressTypeTypeDD);
        EditText etHouseNumber = viewClient.findViewById(R.id.etHouseNumber);
        EditText etBuilding = viewClient.findViewById(R.id.etBuldingName);
        EditText etStreetName = viewClient.findViewById(R.id.etStreetName);
        EditText etSuburbArea = viewClient.findViewById(R.id.etSuburbArea);
        tvCountry = viewClient.findViewById(R.id.tvCountry);
        tvProvince = viewClient.findViewById(R.id.tvProvince);
        tvCity = viewClient.findViewById(R.id.tvCity);
        EditText etPostalCode = viewClient.findViewById(R.id.etPostalCode);

        bindAddressType(tvAdressType, prcAddress);

        Utils.editTextOnTouchFocusable(context, etHouseNumber);
        Utils.etTextChangeListenerNew(etHouseNumber);
        Utils.editTextOnTouchFocusable(context, etBuilding);
        Utils.etTextChangeListenerNew(etBuilding);
        Utils.editTextOnTouchFocusable(context, etStreetName);
        Utils.etTextChangeListenerNew(etStreetName);
        Utils.editTextOnTouchFocusable(context, etSuburbArea);
        Utils.etTextChangeListenerNew(etSuburbArea);

        // Country prefill happens inside this call, so the watcher's clearing runs before the
        // province and city are set, not after.
        bindCountry(tvCountry, tvProvince, tvCity, prcAddress);
        bindProvince(tvProvince, tvCountry);
        bindCity(tvCity, tvProvince);

        Utils.editTextOnTouchFocusable(context, etPostalCode);
        Utils.etTextChangeListenerNew(etPostalCode);

        tvRow.setText("Row " + (llViews.getChildCount() + 1));

        ivRemove.setVisibility(View.GONE);
        if (showDelete) {
            ivRemove.setVisibility(View.VISIBLE);
            ivRemove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    llViews.removeView(viewClient);
                }
            });
        }

        llViews.addView(viewClient);

        if (activity.isCompletedPreRegistration() && prcAddress != null) {
            String houseNumber, building, streetName, suburbArea, postalCode;

            houseNumber = prcAddress.getHouseOrBuildingOrFlatNumber();
            building = prcAddress.getBuildingName();
            streetName = prcAddress.getStreetName();
            suburbArea = prcAddress.getSuburbanOrArea();
            postalCode = prcAddress.getPostalCode();
            prcAddress.getIsPreferredContactAddress();

            if (!isaNull(houseNumber)) {
                etHouseNumber.setText(houseNumber);
            }
            if (!isaNull(building)) {
                etBuilding.setText(building);
            }
            if (!isaNull(streetName)) {
                etStreetName.setText(streetName);
            }
            if (!isaNull(suburbArea)) {
                etSuburbArea.setText(suburbArea);
            }
            if (!isaNull(postalCode)) {
                etPostalCode.setText(postalCode);
            }
        }
    }

    /**
     * Binds the country list and attaches a watcher that resets the dependent fields. The watcher
     * is attached before the prefill below. A saved country therefore also clears province and
     * city and asks the activity to load cities for that country's id.
     */
    private void bindCountry(MaterialTextView materialTextViewCountry, MaterialTextView materialTextViewProvince, MaterialTextView materialTextViewCity, PRCAddress prcAddress) {
        try {

            if (moduleResponse.getRegCountry() != null) {
                List<RegCountry> countryList = moduleResponse.getRegCountry();
                ArrayList<GeneralListItemModel> countryGenericList = new ArrayList<>();
                for (int i = 0; i < countryList.size(); i++) {
                    countryGenericList.add(new GeneralListItemModel(i, countryList.get(i).getCountryName()));
                }
                setDropdownOnClickListener("Country", materialTextViewCountry, countryGenericList, true, true);
                materialTextViewCountry.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        // This is an empty string when the text matches no country name. The load
                        // request is still made with that value.
                        String countryId = getCountryId(materialTextViewCountry);
                        // Any change to the country, including one made by code, invalidates the
                        // province and city chosen for the old country.
                        materialTextViewCity.setText("");
                        materialTextViewProvince.setText("");
                        activity.getRetRegistrationCities(countryId);
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                    }
                });
            }

            if (activity.isCompletedPreRegistration() && prcAddress != null) {
                prcAddress.getCountryId();
                String countryName = prcAddress.getCountryName();

                prcAddress.getProvinceId();
                String provinceName = prcAddress.getProvinceName();

                prcAddress.getCityId();
                String cityName = prcAddress.getCityName();

                // The order matters. Setting the country fires the watcher, which blanks the
                // province and city. Writing them afterwards is what keeps the saved values.
                if (moduleResponse.getRegCountry() != null) {
                    if (!isaNull(countryName)) {
                        materialTextViewCountry.setText(countryName);
                    }
                    if (!isaNull(provinceName)) {
                        materialTextViewProvince.setText(provinceName);
                    }
                    if (!isaNull(cityName)) {
                        materialTextViewCity.setText(cityName);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the id of the last country whose name matches the shown text ignoring case, since
     * the loop does not stop early. It returns an empty string when none match or the list is
     * absent.
     */
    public String getCountryId(MaterialTextView materialTextViewCountry) {
        String countryId = "";
        try {
            if (moduleResponse.getRegCountry() != null) {
                for (int i = 0; i < moduleResponse.getRegCountry().size(); i++) {
                    String countryName = moduleResponse.getRegCountry().get(i).getCountryName();
                    if (materialTextViewCountry.getText().toString().equalsIgnoreCase(countryName)) {
                        countryId = moduleResponse.getRegCountry().get(i).getCountryId();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return countryId;
    }

    /**
     * The province list is built on each tap, so it reflects whatever cities data is loaded at
     * that moment and the country shown then.
     */
    private void bindProvince(MaterialTextView materialTextViewProvince, MaterialTextView materialTextViewCountry) {
        materialTextViewProvince.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Blocks the list while the country is empty or still shows a "select"
                    // placeholder, compared ignoring case after trimming.
                    if (materialTextViewCountry.getText().toString().length() < 1 || materialTextViewCountry.getText().toString().trim().equalsIgnoreCase("select")) {
                        MainApplication.showShortToast(context, "Please select Country..");
                        return;
                    }
                    materialTextView1 = materialTextViewProvince;
                    String countryId = getCountryId(materialTextViewCountry);
                    if (citiesModuleResponse != null && citiesModuleResponse.getRegprovinces() != null) {
                        ArrayList<GeneralListItemModel> provinceGenricList = new ArrayList<>();
                        Iterator<Regprovince> provinceIterator = citiesModuleResponse.getRegprovinces().iterator();
                        // Counts only the matching provinces. With three matches, the item ids are
                        // 0, 1 and 2, whatever their places in the full list.
                        int i = 0;
                        while (provinceIterator.hasNext()) {
                            Regprovince regprovince = provinceIterator.next();
                            // Provinces are filtered by country id. An unmatched country gives an
                            // empty id and usually an empty list.
                            if (regprovince.getCountryId().equalsIgnoreCase(countryId)) {
                                provinceGenricList.add(new GeneralListItemModel(i, regprovince.getProvinceName()));
                                i++;
                            }
                        }
                        setDropdownOnClickListener("Province", materialTextViewProvince, provinceGenricList, true, true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The lookup is by name across all loaded provinces, not only the current country's. When
     * names repeat, the last match ends up winning. It returns an empty string when nothing
     * matches.
     */
    public String getProvinceId(MaterialTextView materialTextViewProvince) {
        String provinceId = "";
        try {
            if (citiesModuleResponse != null && citiesModuleResponse.getRegprovinces() != null) {
                for (int i = 0; i < citiesModuleResponse.getRegprovinces().size(); i++) {
                    String provinceName = citiesModuleResponse.getRegprovinces().get(i).getProvinceName();
                    if (materialTextViewProvince.getText().toString().equalsIgnoreCase(provinceName)) {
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
     * Mirrors bindProvince one level down. It needs a chosen province and filters the cities by
     * that province's id.
     */
    private void bindCity(MaterialTextView materialTextViewCity, MaterialTextView materialTextViewProvince) {
        materialTextViewCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (materialTextViewProvince.getText().toString().length() < 1 || materialTextViewProvince.getText().toString().trim().equalsIgnoreCase("select")) {
                        MainApplication.showShortToast(context, "Please select Province..");
                        return;
                    }
                    materialTextView1 = materialTextViewCity;
                    String provinceId = getProvinceId(materialTextViewProvince);
                    if (citiesModuleResponse != null && citiesModuleResponse.getRegcities() != null) {
                        ArrayList<GeneralListItemModel> cityGenericList = new ArrayList<>();
                        Iterator<Regcity> cityIterator = citiesModuleResponse.getRegcities().iterator();
                        // Counts only the matching cities, so item ids run 0 to n-1 within the
                        // filtered list.
                        int i = 0;
                        while (cityIterator.hasNext()) {
                            Regcity regcity = cityIterator.next();
                            if (regcity.getProvinceId().equalsIgnoreCase(provinceId)) {
                                cityGenericList.add(new GeneralListItemModel(i, regcity.getCityname()));
                                i++;
                            }
                        }
                        setDropdownOnClickListener("Select City", materialTextViewCity, cityGenericList, true, true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The city name is matched across all loaded cities, and the last match wins. It returns an
     * empty string when nothing matches or no cities are loaded.
     */
    public String getCityId(MaterialTextView materialTextViewCity) {
        String cityId = "";
        try {
            if (citiesModuleResponse != null && citiesModuleResponse.getRegcities() != null) {
                for (int i = 0; i < citiesModuleResponse.getRegcities().size(); i++) {
                    String cityName = citiesModuleResponse.getRegcities().get(i).getCityname();
                    if (materialTextViewCity.getText().toString().equalsIgnoreCase(cityName)) {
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
     * Offers the address types by position. When prefilling, it matches the saved type id ignoring
     * case.
     */
    private void bindAddressType(MaterialTextView tvAddressType, PRCAddress prcAddress) {
        try {
            if (moduleResponse.getRegAddressTypes() != null) {
                List<RegAddressType> addressTypes = moduleResponse.getRegAddressTypes();
                ArrayList<GeneralListItemModel> popupAddressList = new ArrayList<>();
                for (int i = 0; i < addressTypes.size(); i++) {
                    popupAddressList.add(new GeneralListItemModel(i, addressTypes.get(i).getCommonData()));
                }
                setDropdownOnClickListener("Address Type", tvAddressType, popupAddressList, true, false);
            }

            if (activity.isCompletedPreRegistration() && prcAddress != null) {

                String addressTypeId = prcAddress.getAddressTypeId();

                if (moduleResponse.getRegAddressTypes() != null) {
                    List<RegAddressType> addressTypes = moduleResponse.getRegAddressTypes();
                    // The loop does not stop early, so with duplicate ids the last match is shown.
                    // A null saved id matches nothing, and the field stays unset.
                    for (int i = 0; i < addressTypes.size(); i++) {
                        if (addressTypes.get(i).getCommonDataId().equalsIgnoreCase(addressTypeId)) {
                            tvAddressType.setText(addressTypes.get(i).getCommonData());
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The first address type whose name matches the shown text ignoring case, or null.
     */
    private RegAddressType getSelectedAddressType(MaterialTextView tvAddressType) {
        try {
            if (moduleResponse.getRegAddressTypes() != null) {
                String addressType = tvAddressType.getText().toString();
                List<RegAddressType> regAddressTypeList = moduleResponse.getRegAddressTypes();
                for (int i = 0; i < regAddressTypeList.size(); i++) {
                    if (addressType.equalsIgnoreCase(regAddressTypeList.get(i).getCommonData())) {
                        return regAddressTypeList.get(i);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
