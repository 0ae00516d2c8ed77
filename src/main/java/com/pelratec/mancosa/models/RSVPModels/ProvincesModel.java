/*
 * Mutable holder for one province with its id, country id, code, name and display order, all
 * Strings. Only the id, the country id and the name have getters; the code and display order are
 * set but not read here. A list of these can be narrowed to one country by comparing the
 * getCountryId text.
 */
package com.pelratec.mancosa.models.RSVPModels;

public class ProvincesModel {

    private String provinceId;
    private String countryId;
    private String provinceCode;
    private String provinceName;
    private String displayOrder;

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getCountryId() {
        return countryId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setDisplayOrder(String displayOrder) {
        this.displayOrder = displayOrder;
    }
}
