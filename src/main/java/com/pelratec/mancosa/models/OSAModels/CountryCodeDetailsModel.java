/*
 * Plain bean for one country entry: an id, two ISO code strings, a name, an STDCode string and a
 * selection flag, with no serialisation annotations or logic of its own.
 */
package com.pelratec.mancosa.models.OSAModels;

public class CountryCodeDetailsModel {

    /**
     * Fields are package-private, so classes in this package can read or write them directly and
     * bypass the setters.
     */
    String CountryId;
    String CountryCodeISO2;
    String CountryCodeISO3;
    String CountryName;
    String STDCode;
    /**
     * Primitive boolean, so a new instance starts unselected (false); the accessors use the
     * isSelected/setSelected naming pattern.
     */
    boolean isSelected;

    public String getCountryId() {
        return CountryId;
    }

    public void setCountryId(String countryId) {
        CountryId = countryId;
    }

    public String getCountryCodeISO2() {
        return CountryCodeISO2;
    }

    public void setCountryCodeISO2(String countryCodeISO2) {
        CountryCodeISO2 = countryCodeISO2;
    }

    public String getCountryCodeISO3() {
        return CountryCodeISO3;
    }

    public void setCountryCodeISO3(String countryCodeISO3) {
        CountryCodeISO3 = countryCodeISO3;
    }

    public String getCountryName() {
        return CountryName;
    }

    public void setCountryName(String countryName) {
        CountryName = countryName;
    }

    public String getSTDCode() {
        return STDCode;
    }

    public void setSTDCode(String STDCode) {
        this.STDCode = STDCode;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
