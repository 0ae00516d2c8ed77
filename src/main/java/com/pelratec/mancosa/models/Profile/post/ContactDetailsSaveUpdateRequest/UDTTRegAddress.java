/*
 * Models one entry of MainEntity's UDTT_RegAddresses list as eleven string fields: a type tag, an
 * address type id, a house or flat number, a building name, a suburb or area, country, province
 * and city ids, a postal code, a preferred-contact flag and a street name. Every value, including
 * the ids and the flag, is a String and so is written as a JSON string. Keys follow the order
 * annotation, and null fields are skipped. Keys it does not recognize land in additionalProperties
 * and are written back out.
 */
package com.pelratec.mancosa.models.Profile.post.ContactDetailsSaveUpdateRequest;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

/**
 * This list, not the order of the field declarations, decides the output order, so StreetName is
 * written last, after IsPreferredContactAddress. Moving a field below without editing this list
 * leaves the JSON unchanged.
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
public class UDTTRegAddress {

    // Type and AddressTypeId are separate free strings, and nothing here ties one to the other.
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
    // CountryId, ProvinceId and CityId are independent strings. The class does not check that a
    // city belongs to the given province or country, so a consistent set must come from the
    // caller.
    @JsonProperty("CountryId")
    private String countryId;
    @JsonProperty("ProvinceId")
    private String provinceId;
    @JsonProperty("CityId")
    private String cityId;
    // A String keeps leading zeros: "0081" stays "0081", where a numeric type would turn it into
    // 81.
    @JsonProperty("PostalCode")
    private String postalCode;
    // Stored as a String rather than a boolean, so whatever text the caller sets is sent as-is.
    // Nothing here limits it to two values, and several addresses in one list may each carry it.
    @JsonProperty("IsPreferredContactAddress")
    private String isPreferredContactAddress;
    @JsonProperty("StreetName")
    private String streetName;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("Type")
    public String getType() {
        return type;
    }

    @JsonProperty("Type")
    public void setType(String type) {
        this.type = type;
    }

    public UDTTRegAddress withType(String type) {
        this.type = type;
        return this;
    }

    @JsonProperty("AddressTypeId")
    public String getAddressTypeId() {
        return addressTypeId;
    }

    @JsonProperty("AddressTypeId")
    public void setAddressTypeId(String addressTypeId) {
        this.addressTypeId = addressTypeId;
    }

    public UDTTRegAddress withAddressTypeId(String addressTypeId) {
        this.addressTypeId = addressTypeId;
        return this;
    }

    @JsonProperty("HouseOrBuildingOrFlatNumber")
    public String getHouseOrBuildingOrFlatNumber() {
        return houseOrBuildingOrFlatNumber;
    }

    @JsonProperty("HouseOrBuildingOrFlatNumber")
    public void setHouseOrBuildingOrFlatNumber(String houseOrBuildingOrFlatNumber) {
        this.houseOrBuildingOrFlatNumber = houseOrBuildingOrFlatNumber;
    }

    public UDTTRegAddress withHouseOrBuildingOrFlatNumber(String houseOrBuildingOrFlatNumber) {
        this.houseOrBuildingOrFlatNumber = houseOrBuildingOrFlatNumber;
        return this;
    }

    @JsonProperty("BuildingName")
    public String getBuildingName() {
        return buildingName;
    }

    @JsonProperty("BuildingName")
    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public UDTTRegAddress withBuildingName(String buildingName) {
        this.buildingName = buildingName;
        return this;
    }

    @JsonProperty("SuburbanOrArea")
    public String getSuburbanOrArea() {
        return suburbanOrArea;
    }

    @JsonProperty("SuburbanOrArea")
    public void setSuburbanOrArea(String suburbanOrArea) {
        this.suburbanOrArea = suburbanOrArea;
    }

    public UDTTRegAddress withSuburbanOrArea(String suburbanOrArea) {
        this.suburbanOrArea = suburbanOrArea;
        return this;
    }

    @JsonProperty("CountryId")
    public String getCountryId() {
        return countryId;
    }

    @JsonProperty("CountryId")
    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public UDTTRegAddress withCountryId(String countryId) {
        this.countryId = countryId;
        return this;
    }

    @JsonProperty("ProvinceId")
    public String getProvinceId() {
        return provinceId;
    }

    @JsonProperty("ProvinceId")
    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public UDTTRegAddress withProvinceId(String provinceId) {
        this.provinceId = provinceId;
        return this;
    }

    @JsonProperty("CityId")
    public String getCityId() {
        return cityId;
    }

    @JsonProperty("CityId")
    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public UDTTRegAddress withCityId(String cityId) {
        this.cityId = cityId;
        return this;
    }

    @JsonProperty("PostalCode")
    public String getPostalCode() {
        return postalCode;
    }

    @JsonProperty("PostalCode")
    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public UDTTRegAddress withPostalCode(String postalCode) {
        this.postalCode = postalCode;
        return this;
    }

    // Returns the raw string with no boolean conversion, so callers must compare the text
    // themselves.
    @JsonProperty("IsPreferredContactAddress")
    public String getIsPreferredContactAddress() {
        return isPreferredContactAddress;
    }

    @JsonProperty("IsPreferredContactAddress")
    public void setIsPreferredContactAddress(String isPreferredContactAddress) {
        this.isPreferredContactAddress = isPreferredContactAddress;
    }

    public UDTTRegAddress withIsPreferredContactAddress(String isPreferredContactAddress) {
        this.isPreferredContactAddress = isPreferredContactAddress;
        return this;
    }

    @JsonProperty("StreetName")
    public String getStreetName() {
        return streetName;
    }

    @JsonProperty("StreetName")
    public void setStreetName(String streetName) {
        this.streetName = streetName;
    }

    // Returns this instance after setting the field, so an address can be built in one chain, such
    // as new UDTTRegAddress().withType(t).withStreetName(s), before it is added to a list.
    public UDTTRegAddress withStreetName(String streetName) {
        this.streetName = streetName;
        return this;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // Jackson calls this for any key other than the eleven declared ones. A repeated key keeps
    // only its last value, and the HashMap gives these extras no fixed output order.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    public UDTTRegAddress withAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
        return this;
    }

}
