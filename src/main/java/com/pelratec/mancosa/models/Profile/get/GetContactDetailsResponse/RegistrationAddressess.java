/*
 * Gson target for one address in the contact details reply, carrying building, street, area, city,
 * province, country and postal code. Each location level comes as an id plus a display name, both
 * kept as strings as received, so callers compare ids as text rather than as numbers. Every field
 * stays null when its key is missing from the JSON, and the class offers getters only.
 */
package com.pelratec.mancosa.models.Profile.get.GetContactDetailsResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RegistrationAddressess {

    /**
     * The "Type" key is held apart from "AddressTypeId"; both are read from the reply and nothing
     * here checks one against the other.
     */
    @SerializedName("Type")
    @Expose
    private String type;
    @SerializedName("AddressTypeId")
    @Expose
    private String addressTypeId;
    @SerializedName("HouseOrBuildingOrFlatNumber")
    @Expose
    private String houseOrBuildingOrFlatNumber;
    @SerializedName("BuildingName")
    @Expose
    private String buildingName;
    @SerializedName("StreetName")
    @Expose
    private String streetName;
    @SerializedName("SuburbanOrArea")
    @Expose
    private String suburbanOrArea;
    /**
     * CityId and CityName arrive as separate keys; nothing in this class keeps them consistent
     * with each other.
     */
    @SerializedName("CityId")
    @Expose
    private String cityId;
    @SerializedName("CityName")
    @Expose
    private String cityName;
    @SerializedName("ProvinceId")
    @Expose
    private String provinceId;
    @SerializedName("ProvinceName")
    @Expose
    private String provinceName;
    @SerializedName("CountryId")
    @Expose
    private String countryId;
    @SerializedName("CountryName")
    @Expose
    private String countryName;
    @SerializedName("PostalCode")
    @Expose
    private String postalCode;
    /**
     * Kept as the raw string from the reply, not a boolean, so callers must compare the text
     * themselves; a missing key gives null rather than false.
     */
    @SerializedName("IsPreferredContactAddress")
    @Expose
    private String isPreferredContactAddress;

    public String getType() {
        return type;
    }

    public String getAddressTypeId() {
        return addressTypeId;
    }

    public String getHouseOrBuildingOrFlatNumber() {
        return houseOrBuildingOrFlatNumber;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public String getStreetName() {
        return streetName;
    }

    public String getSuburbanOrArea() {
        return suburbanOrArea;
    }

    public String getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCountryId() {
        return countryId;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getIsPreferredContactAddress() {
        return isPreferredContactAddress;
    }
}
