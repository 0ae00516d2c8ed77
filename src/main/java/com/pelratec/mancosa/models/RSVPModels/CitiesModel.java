/*
 * Mutable holder for one city record with its country, province and region ids, code, name,
 * coordinates, time zone, display order and programme category, every value kept as a String. Only
 * the city id, province id and city name have getters; the other fields can be set but are not
 * read through this class. Coordinates and display order are text, so sorting or mapping needs
 * parsing by the caller.
 */
package com.pelratec.mancosa.models.RSVPModels;

public class CitiesModel {

    private String cityId;
    private String countryId;
    private String provinceId;
    private String regionId;
    private String cityCode;
    private String city;
    /**
     * Latitude is a String, so a value such as "-29.85" must be parsed before any arithmetic; a
     * null or malformed value only shows up at that parse.
     */
    private String latitude;
    private String longitude;
    private String timeZone;
    /**
     * As text, "10" sorts before "9"; compare numerically if ordering cities by this value.
     */
    private String displayOrder;
    private String programCategoryId;

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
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

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public void setDisplayOrder(String displayOrder) {
        this.displayOrder = displayOrder;
    }

    public void setProgramCategoryId(String programCategoryId) {
        this.programCategoryId = programCategoryId;
    }
}
