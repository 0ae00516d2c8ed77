/*
 * Mutable address record that can be passed between Android components as a Parcelable. Values go
 * in through setters, are written by writeToParcel in a fixed field order, and come back through
 * CREATOR, which calls the Parcel constructor to read them in that same order. The
 * preferred-contact flag has a setter and travels in the parcel but has no getter. All fields are
 * Strings, so ids and the flag keep their text form across the trip.
 */
package com.pelratec.mancosa.models.RSVPModels;

import android.os.Parcel;
import android.os.Parcelable;

public class CourierDetailsModel implements Parcelable {

    private String houseOrBuildingOrFlatNumber;
    private String buildingName;
    private String streetName;
    private String suburbanOrArea;
    private String cityId;
    private String city;
    private String provinceId;
    private String provinceName;
    private String countryId;
    private String countryName;
    private String postalCode;
    private String isPreferredContactAddress;

    /**
     * The no-argument constructor leaves every field null; callers fill the address through the
     * setters.
     */
    public CourierDetailsModel() {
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

    public String getStreetName() {
        return streetName;
    }

    public void setStreetName(String streetName) {
        this.streetName = streetName;
    }

    public String getSuburbanOrArea() {
        return suburbanOrArea;
    }

    public void setSuburbanOrArea(String suburbanOrArea) {
        this.suburbanOrArea = suburbanOrArea;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCountryId() {
        return countryId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public void setIsPreferredContactAddress(String isPreferredContactAddress) {
        this.isPreferredContactAddress = isPreferredContactAddress;
    }

    /**
     * Reads the twelve strings in exactly the order writeToParcel wrote them. A parcel holds no
     * field names, so swapping two reads would silently put, say, the street name into the
     * building name. Adding a field means adding it at the same position in both methods.
     */
    protected CourierDetailsModel(Parcel in) {
        houseOrBuildingOrFlatNumber = in.readString();
        buildingName = in.readString();
        streetName = in.readString();
        suburbanOrArea = in.readString();
        cityId = in.readString();
        city = in.readString();
        provinceId = in.readString();
        provinceName = in.readString();
        countryId = in.readString();
        countryName = in.readString();
        postalCode = in.readString();
        isPreferredContactAddress = in.readString();
    }

    @Override
    public int describeContents() {
        // Zero because no field is a file descriptor; only Strings are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Android's writeString accepts null and readString gives null back, so unset fields
        // survive the round trip as null.
        dest.writeString(houseOrBuildingOrFlatNumber);
        dest.writeString(buildingName);
        dest.writeString(streetName);
        dest.writeString(suburbanOrArea);
        dest.writeString(cityId);
        dest.writeString(city);
        dest.writeString(provinceId);
        dest.writeString(provinceName);
        dest.writeString(countryId);
        dest.writeString(countryName);
        dest.writeString(postalCode);
        dest.writeString(isPreferredContactAddress);
    }

    /**
     * Android looks up this static field by name to rebuild instances, so it must stay public,
     * static and named CREATOR.
     */
    public static final Parcelable.Creator<CourierDetailsModel> CREATOR = new Parcelable.Creator<CourierDetailsModel>() {
        @Override
        public CourierDetailsModel createFromParcel(Parcel source) {
            return new CourierDetailsModel(source);
        }

        @Override
        public CourierDetailsModel[] newArray(int size) {
            // Returns an array of nulls of the requested size; Android fills it when unparcelling
            // arrays of this type.
            return new CourierDetailsModel[size];
        }
    };
}
