package com.pelratec.mancosa.ui.registrations.Articulation;

import android.content.Context;
import android.content.Intent;
import android.os.TransactionTooLargeException;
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
import com.pelratec.mancosa.models.Atriculation.get.Articulation.AtriculationModuleGetResponse;
import com.pelratec.mancosa.models.Atriculation.get.Articulation.Emailtype;
import com.pelratec.mancosa.models.Atriculation.get.Articulation.PRCAddress;
import com.pelratec.mancosa.models.Atriculation.get.Articulation.PRCEmail;
import com.pelratec.mancosa.models.Atriculation.get.Articulation.Regaddresstype;
import com.pelratec.mancosa.models.Atriculation.get.Country.RegCountryResponse;
import com.pelratec.mancosa.models.Atriculation.get.Country.Regcountry;
import com.pelratec.mancosa.models.Atriculation.get.IntakeChange.ArticulationProgramResponse;
import com.pelratec.mancosa.models.Atriculation.get.ProgramChange.ProgramChangeResponse;
import com.pelratec.mancosa.models.GeneralListItemModel;
import com.pelratec.mancosa.models.ReturningRegWithCarrying.get.cities.Regcity;
import com.pelratec.mancosa.models.ReturningRegWithCarrying.get.cities.Regprovince;
import com.pelratec.mancosa.models.ReturningRegWithCarrying.get.cities.ReturningRegCitiesModuleResponse;
import com.pelratec.mancosa.ui.UiUtility;
import com.pelratec.mancosa.ui.activity.GeneralListActivity;
import com.pelratec.mancosa.ui.application.MainApplication;
import com.pelratec.mancosa.ui.registrations.MainRegistrationActivity;
import com.pelratec.mancosa.ui.utility.Utils;
import java.util.ArrayList;
import java.util.List;

public class ArticulationRegistrationRequestFragment extends Fragment {

    MaterialTextView materialTextView1 = null;
    private MainRegistrationActivity activity;
    private AtriculationModuleGetResponse moduleResponse;
    private Context context;
    private View rootView;
    private ArticulationProgramResponse articulationProgramResponse;
    private ProgramChangeResponse programChangeResponse;
    private ReturningRegCitiesModuleResponse citiesModuleResponse;
    private RegCountryResponse regCountryResponse;

    /**
     * Dropdown item ids are list positions, not Emailtype data ids. The saved value is matched by
     * data id, so a reverse lookup by name is needed when reading the field back.
     */
    private void bindEmailType(MaterialTextView tvEmailTypeId, PRCEmail prcEmail) {
        try {
            if (moduleResponse.getEmailtypes() != null) {
                List<Emailtype> emailtypes = moduleResponse.getEmailtypes();
                ArrayList<GeneralListItemModel> submitList = new ArrayList<>();
                for (int i = 0; i < emailtypes.size(); i++) {
                    GeneralListItemModel generalListItemModel = new GeneralListItemModel(i, emailtypes.get(i).getDataName());
                    submitList.add(generalListItemModel);
                }
                setDropdownOnClickListener("Email Type", tvEmailTypeId, submitList, true, false);
            }
            if (activity.isCompletedPreRegistration() && moduleResponse.getEmailtypes() != null) {
                if (prcEmail != null) {
                    String emailType = prcEmail.getEmailTypeId();
                    // A null email type id throws here, and the catch below swallows it, leaving
                    // the field unset.
                    if (emailType.length() > 0) {
                        List<Emailtype> emailtypes = moduleResponse.getEmailtypes();
                        for (Emailtype emailtype : emailtypes) {
                            // The match ignores case, and the first matching email type wins.
                            if (emailtype.getDataId().equalsIgnoreCase(emailType)) {
                                tvEmailTypeId.setText(emailtype.getDataName());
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

    /**
     * Reverse lookup by the displayed name, ignoring case. The first match wins, and the method
     * returns null when no type matches or the list is missing.
     */
    private Emailtype getEmailType(MaterialTextView tvEmailTypeId) {
        try {
            if (moduleResponse.getEmailtypes() != null) {
                String selectedName = tvEmailTypeId.getText().toString();
                List<Emailtype> emailtypes = moduleResponse.getEmailtypes();
                for (int i = 0; i < emailtypes.size(); i++) {
                    if (emailtypes.get(i).getDataName().equalsIgnoreCase(selectedName)) {
                        return emailtypes.get(i);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    //region Articulation Contact Address
    private void addContactAddressView(final LinearLayout linearLayoutAddressContact, final boolean allowdelete, PRCAddress prcAddress) {
        try {
            // The view is inflated with no parent, so layout params on its XML root are not
            // applied until addView attaches it.
            final View inflateView = getLayoutInflater().inflate(R.layout.articulation_address_details_view, null);
            inflateView.setTag(R.id.viewType, "CONTACT_ADDRESS_VIEW");
            final TextView tvRowNumber = inflateView.findViewById(R.id.tvContactRowNumber);
            final ImageView imageView = inflateView.findViewById(R.id.imageViewRemoveContactRow);
            final MaterialTextView tvAddressType = inflateView.findViewById(R.id.tvAddressTypeTypeDD);
            final EditText etHouseOrFlatNumber = inflateView.findViewById(R.id.etHouseNumber);
            final EditText etBuildingName = inflateView.findViewById(R.id.etBuldingName);
            final EditText etStreetName = inflateView.findViewById(R.id.etStreetName);
            final EditText etSuburbOrArea = inflateView.findViewById(R.id.etSuburbArea);
            final MaterialTextView tvCountry = inflateView.findViewById(R.id.tvCountry);
            final MaterialTextView tvProvince = inflateView.findViewById(R.id.tvProvince);
            final MaterialTextView tvCity = inflateView.findViewById(R.id.tvCity);
            final EditText etPostalCode = inflateView.findViewById(R.id.etPostalCode);

            // The saved address type is filled in here, before the duplicate-type watcher below is
            // attached. Because of that, the prefilled value does not trigger a duplicate check.
            bindAddressType(tvAddressType, prcAddress);
            Utils.editTextOnTouchFocusable(context, etHouseOrFlatNumber);
            Utils.etTextChangeListenerNew(etHouseOrFlatNumber);
            Utils.editTextOnTouchFocusable(context, etBuildingName);
            Utils.etTextChangeListenerNew(etBuildingName);
            Utils.editTextOnTouchFocusable(context, etStreetName);
            Utils.etTextChangeListenerNew(etStreetName);
            Utils.editTextOnTouchFocusable(context, etSuburbOrArea);
            Utils.etTextChangeListenerNew(etSuburbOrArea);
            // Country must be bound before province and city. Its watcher clears both of them, and
            // its prefill relies on that order.
            bindCountry(tvCountry, tvProvince, tvCity, prcAddress);
            bindProvince(tvProvince, tvCountry);
            bindCity(tvCity, tvProvince);
            Utils.editTextOnTouchFocusable(context, etPostalCode);
            Utils.etTextChangeListenerNew(etPostalCode);

            // The number is taken before this row is added, so the first row reads "Row 1". It
            // stays fixed once built: removing a row leaves the other rows' labels and their
            // captured numbers unchanged.
            final int rowNumber = linearLayoutAddressContact.getChildCount() + 1;
            tvRowNumber.setText("Row " + rowNumber);
            imageView.setVisibility(View.GONE);
            if (allowdelete) {
                imageView.setVisibility(View.VISIBLE);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The removed row's view is dropped, but the numbers other rows captured
                        // stay as they were.
                        linearLayoutAddressContact.removeView(inflateView);
                    }
                });
            }

            linearLayoutAddressContact.addView(inflateView);
            final MaterialTextView tvAddressTypeTypeDD = tvAddressType;
            // Reject an address type that another row already uses
            tvAddressTypeTypeDD.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    try {
                        String addressTypes = tvAddressTypeTypeDD.getText().toString();
                        // Empty text is skipped, so the setText("") below fires this watcher again
                        // but does not repeat the check or the dialog.
                        if (addressTypes != null && !addressTypes.equalsIgnoreCase(null) && !addressTypes.equals("")) {
                            if (isAlreadyExistsAddress(addressTypes, rowNumber)) {
                                Utils.showDialogWithOkButton(activity, "Address Type already existed.", false, null);
                                // Clearing the text removes the rejected type from this row only.
                                // Other rows are not changed.
                                tvAddressTypeTypeDD.setText("");
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            // The prefill runs after all watchers are attached. Fields for which Utils.isaNull is
            // true are left as inflated.
            if (activity.isCompletedPreRegistration() && prcAddress != null) {
                String houseOrFlatNumber = prcAddress.getHouseOrBuildingOrFlatNumber();
                String lastBuildingOrStreetName = prcAddress.getBuildingName();
                String streetName = prcAddress.getStreetName();
                String suburbOrArea = prcAddress.getSuburbanOrArea();
                String postalCode = prcAddress.getPostalCode();
                prcAddress.getIsPreferredContactAddress();
                if (!Utils.isaNull(houseOrFlatNumber))
                    etHouseOrFlatNumber.setText(houseOrFlatNumber);
                if (!Utils.isaNull(lastBuildingOrStreetName))
                    etBuildingName.setText(lastBuildingOrStreetName);
                if (!Utils.isaNull(streetName))
                    etStreetName.setText(streetName);
                if (!Utils.isaNull(suburbOrArea))
                    etSuburbOrArea.setText(suburbOrArea);
                if (!Utils.isaNull(postalCode))
                    etPostalCode.setText(postalCode);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void bindCountry(final MaterialTextView tvCountry, final MaterialTextView tvProvince, final MaterialTextView tvCity, PRCAddress prcAddress) {
        try {
            if (regCountryResponse != null) {
                if (regCountryResponse.getRegCountryDDL() != null) {
                    List<Regcountry> regCountryList = regCountryResponse.getRegCountryDDL();
                    ArrayList<GeneralListItemModel> submitList = new ArrayList<>();
                    for (int i = 0; i < regCountryList.size(); i++) {
                        GeneralListItemModel generalListItemModel = new GeneralListItemModel(i, regCountryList.get(i).getName());
                        submitList.add(generalListItemModel);
                    }
                    setDropdownOnClickListener("Country", tvCountry, submitList, true, true);
                    tvCountry.addTextChangedListener(new TextWatcher() {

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
                                String countryId = getCountryId(tvCountry);
                                // Province and city are cleared on every country change, including
                                // programmatic ones, so a pair from another country can't remain.
                                // Clearing them also fires their own watchers.
                                tvCity.setText("");
                                tvProvince.setText("");
                                // countryId is "" when the text matches no country name, and the
                                // request is still sent with it.
                                activity.getRetRegistrationCities(countryId);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }
            if (activity.isCompletedPreRegistration() && prcAddress != null) {
                prcAddress.getCountryId();
                String countryName = prcAddress.getCountryName();
                prcAddress.getProvinceId();
                String provinceName = prcAddress.getProvinceName();
                prcAddress.getCityId();
                String cityName = prcAddress.getCityName();
                // Saved names are shown only when the country list has loaded, even though
                // province and city do not come from it.
                if (regCountryResponse != null) {
                    // Country is set first. Its watcher then clears province and city and requests
                    // cities for it. Only after that are province and city written, so swapping
                    // these steps would wipe them.
                    if (!Utils.isaNull(countryName))
                        tvCountry.setText(countryName);
                    if (!Utils.isaNull(provinceName))
                        tvProvince.setText(provinceName);
                    if (!Utils.isaNull(cityName))
                        tvCity.setText(cityName);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Country names are matched to the field case-insensitively. The loop does not stop, so with
     * duplicate names the last match wins. Returns "" when nothing matches or no list is loaded.
     */
    public String getCountryId(MaterialTextView tvCountry) {
        String countryId = "";
        try {
            if (regCountryResponse != null) {
                if (regCountryResponse.getRegCountryDDL() != null) {
                    for (int i = 0; i < regCountryResponse.getRegCountryDDL().size(); i++) {
                        String name = regCountryResponse.getRegCountryDDL().get(i).getName();
                        if (tvCountry.getText().toString().equalsIgnoreCase(name)) {
                            countryId = regCountryResponse.getRegCountryDDL().get(i).getId();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return countryId;
    }

    private void bindProvince(final MaterialTextView tvProvince, final MaterialTextView tvCountry) {
        tvProvince.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Empty text and the "Select" placeholder both count as no country chosen.
                    if (tvCountry.getText().toString().length() < 1 || tvCountry.getText().toString().trim().equalsIgnoreCase("select")) {
                        MainApplication.showShortToast(context, "Please select Country..");
                        return;
                    }
                    materialTextView1 = tvProvince;
                    String countryId = getCountryId(tvCountry);
                    if (citiesModuleResponse != null) {
                        if (citiesModuleResponse.getRegprovinces() != null) {
                            ArrayList<GeneralListItemModel> submitlist = new ArrayList<>();
                            // i counts only the provinces that match, so item ids run 0..n-1
                            // within the filtered list, not positions in the full list. With three
                            // matching provinces the ids are 0, 1 and 2.
                            int i = 0;
                            for (Regprovince provinces : citiesModuleResponse.getRegprovinces()) {
                                // An empty countryId matches only provinces whose country id is
                                // also empty.
                                if (provinces.getCountryId().equalsIgnoreCase(countryId)) {
                                    GeneralListItemModel generalListItemModel = new GeneralListItemModel(i, provinces.getProvinceName());
                                    submitlist.add(generalListItemModel);
                                    i++;
                                }
                            }
                            setDropdownOnClickListener("Province", tvProvince, submitlist, true, true);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Same name lookup as getCountryId: case-insensitive, last match wins, and "" when nothing
     * matches.
     */
    public String getProvinceId(MaterialTextView tvProvince) {
        String provinceId = "";
        try {
            if (citiesModuleResponse != null) {
                if (citiesModuleResponse.getRegprovinces() != null) {
                    for (int i = 0; i < citiesModuleResponse.getRegprovinces().size(); i++) {
                        String name = citiesModuleResponse.getRegprovinces().get(i).getProvinceName();
                        if (tvProvince.getText().toString().equalsIgnoreCase(name)) {
                            provinceId = citiesModuleResponse.getRegprovinces().get(i).getProvinceId();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return provinceId;
    }

    private void bindCity(final MaterialTextView tvCity, final MaterialTextView tvProvince) {
        tvCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (tvProvince.getText().toString().length() < 1 || tvProvince.getText().toString().trim().equalsIgnoreCase("select")) {
                        MainApplication.showShortToast(context, "Please select Province..");
                        return;
                    }
                    materialTextView1 = tvCity;
                    String provinceId = getProvinceId(tvProvince);
                    if (citiesModuleResponse != null) {
                        if (citiesModuleResponse.getRegcities() != null) {
                            ArrayList<GeneralListItemModel> submitlist = new ArrayList<>();
                            // As with provinces, ids are positions within the cities of the chosen
                            // province only.
                            int i = 0;
                            for (Regcity regcities : citiesModuleResponse.getRegcities()) {
                                if (regcities.getProvinceId().equalsIgnoreCase(provinceId)) {
                                    GeneralListItemModel generalListItemModel = new GeneralListItemModel(i, regcities.getCityname());
                                    submitlist.add(generalListItemModel);
                                    i++;
                                }
                            }
                            setDropdownOnClickListener("Select City", tvCity, submitlist, true, true);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Case-insensitive name lookup. The last match wins and the result is "" when nothing matches.
     */
    public String getCityId(MaterialTextView tvCity) {
        String cityId = "";
        try {
            if (citiesModuleResponse != null) {
                if (citiesModuleResponse.getRegcities() != null) {
                    for (int i = 0; i < citiesModuleResponse.getRegcities().size(); i++) {
                        String name = citiesModuleResponse.getRegcities().get(i).getCityname();
                        if (tvCity.getText().toString().equalsIgnoreCase(name)) {
                            cityId = citiesModuleResponse.getRegcities().get(i).getCityId();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cityId;
    }

    /**
     * The picker is wired only when address types are loaded. The saved type is applied only after
     * pre-registration is completed.
     */
    private void bindAddressType(MaterialTextView tvAddressTypeTypeDD, PRCAddress prcAddress) {
        try {
            if (moduleResponse.getRegaddresstypes() != null) {
                List<Regaddresstype> regaddresstypes = moduleResponse.getRegaddresstypes();
                ArrayList<GeneralListItemModel> submitList = new ArrayList<>();
                for (int i = 0; i < regaddresstypes.size(); i++) {
                    GeneralListItemModel generalListItemModel = new GeneralListItemModel(i, regaddresstypes.get(i).getDataName());
                    submitList.add(generalListItemModel);
                }
                setDropdownOnClickListener("Address Type", tvAddressTypeTypeDD, submitList, true, false);
            }
            if (activity.isCompletedPreRegistration() && prcAddress != null) {
                String addressType = prcAddress.getAddressTypeId();
                if (moduleResponse.getRegaddresstypes() != null) {
                    List<Regaddresstype> regaddresstypes = moduleResponse.getRegaddresstypes();
                    for (int i = 0; i < regaddresstypes.size(); i++) {
                        // The loop does not break, so if two types share a data id the last one is
                        // shown.
                        if (regaddresstypes.get(i).getDataId().equalsIgnoreCase(addressType)) {
                            tvAddressTypeTypeDD.setText(regaddresstypes.get(i).getDataName());
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns the first type whose name matches the field ignoring case, or null when nothing
     * matches or the list is missing.
     */
    private Regaddresstype getSelectedAddressType(MaterialTextView tvAddressTypeTypeDD) {
        try {
            if (moduleResponse.getRegaddresstypes() != null) {
                String selectedName = tvAddressTypeTypeDD.getText().toString();
                List<Regaddresstype> regaddresstypes = moduleResponse.getRegaddresstypes();
                for (int i = 0; i < regaddresstypes.size(); i++) {
                    if (selectedName.equalsIgnoreCase(regaddresstypes.get(i).getDataName())) {
                        return regaddresstypes.get(i);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    //endregion

    private void bindDiscountRequestType(MaterialTextView tvRequestType) {
        try {
            ArrayList<GeneralListItemModel> submitList = new ArrayList<>();
            // Ids 1 and 2 are fixed here, but getDiscountRequestType returns the displayed label,
            // not the id.
            GeneralListItemModel generalListItemModelPer = new GeneralListItemModel(1, "By Percentage");
            submitList.add(generalListItemModelPer);
            GeneralListItemModel generalListItemModelAmt = new GeneralListItemModel(2, "By Amount");
            submitList.add(generalListItemModelAmt);
            setDropdownOnClickListener("Discount Request Type", tvRequestType, submitList, true, false);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns "" when the view is missing or reading it throws.
     */
    private String getDiscountRequestType() {
        try {
            MaterialTextView tvRequestType = rootView.findViewById(R.id.tvRequestTypeDDDiscount);
            return tvRequestType.getText().toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    private void setDropdownOnClickListener(String title, MaterialTextView tvAssignTicketTo, final ArrayList<GeneralListItemModel> list, boolean isSortingList, boolean isLongForm) throws TransactionTooLargeException {
        tvAssignTicketTo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Records which field is waiting for the picked value.
                    materialTextView1 = (MaterialTextView) v;
                    // The inline menu is used only for short-form lists of fewer than 15 items.
                    // Ten items shown short-form open the menu; isLongForm always opens the list
                    // activity, whatever the size.
                    if (list.size() < 15 && !isLongForm) {
                        UiUtility.selectGeneralListMenuItem(context, materialTextView1, list);
                    } else {
                        try {
                            Intent generalListIntent = new Intent(context, GeneralListActivity.class);
                            // Large lists are handed over through the application object instead of intent extras
                            if (list.size() > 30) {
                                ((MainApplication) getActivity().getApplication()).setHugeData(list);
                            } else {
                                ((MainApplication) getActivity().getApplication()).setHugeData(null);
                                generalListIntent.putParcelableArrayListExtra("GeneralModelList", list);
                            }
                            generalListIntent.putExtra("Title", title);
                            generalListIntent.putExtra("isSortData", isSortingList);
                            generalListActivityResultLauncher.launch(generalListIntent);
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
     * This only stores the response. Province and city lists are built on each tap, so later taps
     * pick up the new data without a rebind.
     */
    public void setArticulationCities(String cities) {
        citiesModuleResponse = JsonObjectParser.fetchReturningRegCities(cities);
    }

    /**
     * Parses the programs and binds them straight away.
     */
    public void setArticulationProgramValues(String response) {
        articulationProgramResponse = JsonObjectParser.fetchArticulationPrograms(response);
        bindProgram();
    }

    /**
     * The response is parsed once and then bound to year, campus and module programs in that
     * order.
     */
    public void setProgramChangeValues(String result) {
        programChangeResponse = JsonObjectParser.fetchProgramChangeResponse(result);
        bindYearOfProgram();
        bindCampus();
        bindModulePrograms();

    }

    public void bindModulePrograms() {
        try {
            LinearLayout linearAddModuleExemptionRequest = rootView.findViewById(R.id.linearAddModuleExemptionRequest);
            int childCount = linearAddModuleExemptionRequest.getChildCount();
            // Rows are passed 1-based, so the first child is row 1.
            for (int i = 0; i < childCount; i++) {
                View view = linearAddModuleExemptionRequest.getChildAt(i);
                MaterialTextView tvModuleProgrammeApplyingTo = view.findViewById(R.id.tvModuleInProgrammeApplyingDD);
                bindModuleInProgrammeApplying(tvModuleProgrammeApplyingTo, i + 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Blank text or "Select" in any case counts as no choice. The error background is set, but a
     * valid value does not remove it here. If reading the text throws, the method returns true.
     */
    private boolean isValidSpinnerData(MaterialTextView materialTextView) {
        try {
            String data = materialTextView.getText().toString().trim();
            if (data.equalsIgnoreCase("Select") || data.length() < 1) {
                // Marks the field visually so the user can see which choice is missing.
                materialTextView.setBackgroundResource(R.drawable.edit_text_spinner_error_background);
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }
}
