/*
 * Jackson-bound address entry for the registration post payload: each public String field maps to
 * one key, written in the @JsonPropertyOrder sequence, and the getters and setters only pass
 * values through without checks.
 */
package com.pelratec.mancosa.models.ReturningRegWithCarrying.post;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * NON_NULL drops unset parts, so an address with no BuildingName simply omits that key instead of
 * sending null.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "Type",
        "AddressTypeId",
        "HouseOrBuildingOrFlatNumber",
        "BuildingName",
        "SuburbanOrArea",
        "CountryId",
        "ProvinceId",
        "CityId",
        "PostalCode",
        "IsPreferredContactAddress",
        "StreetName"
})
public class RegAddresses {

    // Type and AddressTypeId are separate keys; this class sets no relationship between them and
    // checks neither.
    @JsonProperty("Type")
    public String type;
    @JsonProperty("AddressTypeId")
    public String addressTypeId;
    @JsonProperty("HouseOrBuildingOrFlatNumber")
    public String houseOrBuildingOrFlatNumber;
    @JsonProperty("BuildingName")
    public String buildingName;
    @JsonProperty("SuburbanOrArea")
    public String suburbanOrArea;
    // Country, province and city are sent as id strings, not names, and nothing here checks that
    // the city id belongs to the chosen province id.
    @JsonProperty("CountryId")
    public String countryId;
    @JsonProperty("ProvinceId")
    public String provinceId;
    @JsonProperty("CityId")
    public String cityId;
    // PostalCode stays a String, so a code with a leading zero, such as "0157", keeps it.
    @JsonProperty("PostalCode")
    public String postalCode;
    // The preferred-address flag is a String, so its marker value is whatever the caller sets.
    @JsonProperty("IsPreferredContactAddress")
    public String isPreferredContactAddress;
    // StreetName is declared last and also listed last in the order, so it is written after
    // IsPreferredContactAddress rather than next to the other street-level parts.
    @JsonProperty("StreetName")
    public String streetName;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAddressTypeId() {
        return addressTypeId;
    }

    public void setAddressTypeId(String addressTypeId) {
        this.addressTypeId = addressTypeId;
    }

    public String getHouseOrBuildingOrFlatNumber() {
        return houseOrBuildingOrFlatNumber;
    }

    public void setHouseOrBuildingOrFlatNumber(String houseOrBuildingOrFlatNumber) {
        this.houseOrBuildingOrFlatNumber = houseOrBuildingOrFlatNumber;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public String getSuburbanOrArea() {
        return suburbanOrArea;
    }

    public void setSuburbanOrArea(String suburbanOrArea) {
        this.suburbanOrArea = suburbanOrArea;
    }

    public String getCountryId() {
        return countryId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public String getIsPreferredContactAddress() {
        return isPreferredContactAddress;
    }

    public void setIsPreferredContactAddress(String isPreferredContactAddress) {
        this.isPreferredContactAddress = isPreferredContactAddress;
    }

    public String getStreetName() {
        return streetName;
    }

    public void setStreetName(String streetName) {
        this.streetName = streetName;
    }
}
