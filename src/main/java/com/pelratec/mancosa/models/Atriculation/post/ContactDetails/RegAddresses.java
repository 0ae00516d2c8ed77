/*
 * Jackson request bean for one address: a caller fills it through the setters, and Jackson writes
 * the eleven keys in the order @JsonPropertyOrder lists, skipping any that are still null. The
 * field, getter and setter of each value carry the same @JsonProperty name, so Jackson treats the
 * three as one property under that key. No setter checks or converts its value, so an empty string
 * is still written, as "Key":"".
 */
package com.pelratec.mancosa.models.Atriculation.post.ContactDetails;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * Address entry of the post. Every value is a string as the screen sets it; a null one is left out
 * of the JSON.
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

    // Each field starts null, so a value the caller never sets is left out of the JSON rather than
    // sent as null.
    @JsonProperty("Type")
    private String type;
    @JsonProperty("AddressTypeId")
    private String addressTypeId;
    @JsonProperty("HouseOrBuildingOrFlatNumber")
    private String houseOrBuildingOrFlatNumber;
    @JsonProperty("BuildingName")
    private String buildingName;
    @JsonProperty("SuburbanOrArea")
    private String suburbanOrArea;
    // CountryId, ProvinceId and CityId are plain strings, and nothing here checks that the
    // province lies in the country or the city in the province.
    @JsonProperty("CountryId")
    private String countryId;
    @JsonProperty("ProvinceId")
    private String provinceId;
    @JsonProperty("CityId")
    private String cityId;
    @JsonProperty("PostalCode")
    private String postalCode;
    // Held as a String rather than a boolean, so whatever text is set, for example "1", is written
    // as a JSON string: "IsPreferredContactAddress":"1".
    @JsonProperty("IsPreferredContactAddress")
    private String isPreferredContactAddress;
    // Written last, after IsPreferredContactAddress, because @JsonPropertyOrder puts it at the end
    // of its list; the order in which fields are declared does not decide the JSON order.
    @JsonProperty("StreetName")
    private String streetName;

    // A key changed on only one of the field, getter and setter no longer matches the other two,
    // so change all three together.
    @JsonProperty("Type")
    public String getType() {
        return type;
    }

    @JsonProperty("Type")
    public void setType(String type) {
        this.type = type;
    }

    @JsonProperty("AddressTypeId")
    public String getAddressTypeId() {
        return addressTypeId;
    }

    @JsonProperty("AddressTypeId")
    public void setAddressTypeId(String addressTypeId) {
        this.addressTypeId = addressTypeId;
    }

    @JsonProperty("HouseOrBuildingOrFlatNumber")
    public String getHouseOrBuildingOrFlatNumber() {
        return houseOrBuildingOrFlatNumber;
    }

    @JsonProperty("HouseOrBuildingOrFlatNumber")
    public void setHouseOrBuildingOrFlatNumber(String houseOrBuildingOrFlatNumber) {
        this.houseOrBuildingOrFlatNumber = houseOrBuildingOrFlatNumber;
    }

    @JsonProperty("BuildingName")
    public String getBuildingName() {
        return buildingName;
    }

    @JsonProperty("BuildingName")
    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    @JsonProperty("SuburbanOrArea")
    public String getSuburbanOrArea() {
        return suburbanOrArea;
    }

    @JsonProperty("SuburbanOrArea")
    public void setSuburbanOrArea(String suburbanOrArea) {
        this.suburbanOrArea = suburbanOrArea;
    }

    @JsonProperty("CountryId")
    public String getCountryId() {
        return countryId;
    }

    @JsonProperty("CountryId")
    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    @JsonProperty("ProvinceId")
    public String getProvinceId() {
        return provinceId;
    }

    @JsonProperty("ProvinceId")
    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    @JsonProperty("CityId")
    public String getCityId() {
        return cityId;
    }

    @JsonProperty("CityId")
    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    @JsonProperty("PostalCode")
    public String getPostalCode() {
        return postalCode;
    }

    @JsonProperty("PostalCode")
    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    @JsonProperty("IsPreferredContactAddress")
    public String getIsPreferredContactAddress() {
        return isPreferredContactAddress;
    }

    @JsonProperty("IsPreferredContactAddress")
    public void setIsPreferredContactAddress(String isPreferredContactAddress) {
        this.isPreferredContactAddress = isPreferredContactAddress;
    }

    @JsonProperty("StreetName")
    public String getStreetName() {
        return streetName;
    }

    @JsonProperty("StreetName")
    public void setStreetName(String streetName) {
        this.streetName = streetName;
    }

}
