/*
 * Mutable holder for one country record: id, two- and three-letter codes, group, name, currency,
 * nationality, dialling code, flag image and display order, all as Strings. Only the id and the
 * name can be read back here; the remaining fields have setters alone. No value is checked, so an
 * empty or null id is stored as given.
 */
package com.pelratec.mancosa.models.RSVPModels;

public class CountriesModel {

    private String countryId;
    private String countryCodeISO2;
    private String countryCodeISO3;
    private String countryGroup;
    private String countryName;
    private String currencyCode;
    private String currency;
    private String nationality;
    private String stdCode;
    private String flagImage;
    /**
     * Text order differs from number order: "10" sorts before "9" as a string.
     */
    private String displayOrder;

    public String getCountryId() {
        return countryId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public void setCountryCodeISO2(String countryCodeISO2) {
        this.countryCodeISO2 = countryCodeISO2;
    }

    public void setCountryCodeISO3(String countryCodeISO3) {
        this.countryCodeISO3 = countryCodeISO3;
    }

    public void setCountryGroup(String countryGroup) {
        this.countryGroup = countryGroup;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public void setStdCode(String stdCode) {
        this.stdCode = stdCode;
    }

    public void setFlagImage(String flagImage) {
        this.flagImage = flagImage;
    }

    public void setDisplayOrder(String displayOrder) {
        this.displayOrder = displayOrder;
    }
}
