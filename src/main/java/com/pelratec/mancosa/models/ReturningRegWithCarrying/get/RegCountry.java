/*
 * Maps one JSON record of ten String values, each bound to its key by @SerializedName; Gson writes
 * the fields directly, and the getters and setters only read and replace them with no checks or
 * conversion.
 */
package com.pelratec.mancosa.models.ReturningRegWithCarrying.get;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class RegCountry {

    /**
     * The id arrives as a String; a key absent from the JSON leaves this field, and any other
     * field here, null.
     */
    @SerializedName("CountryId")
    @Expose
    private String countryId;
    /**
     * The ISO2 and ISO3 codes are stored in separate fields, and nothing here checks that they
     * agree.
     */
    @SerializedName("CountryCodeISO2")
    @Expose
    private String countryCodeISO2;
    @SerializedName("CountryCodeISO3")
    @Expose
    private String countryCodeISO3;
    @SerializedName("CountryGroup")
    @Expose
    private String countryGroup;
    @SerializedName("CountryName")
    @Expose
    private String countryName;
    /**
     * CurrencyCode and Currency are independent strings; setting one does not update the other.
     */
    @SerializedName("CurrencyCode")
    @Expose
    private String currencyCode;
    @SerializedName("Currency")
    @Expose
    private String currency;
    @SerializedName("Nationality")
    @Expose
    private String nationality;
    @SerializedName("STDCode")
    @Expose
    private String sTDCode;
    /**
     * FlagImage keeps whatever string the JSON held; nothing here loads or validates it.
     */
    @SerializedName("FlagImage")
    @Expose
    private String flagImage;

    public String getCountryId() {
        return countryId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public String getCountryCodeISO2() {
        return countryCodeISO2;
    }

    public void setCountryCodeISO2(String countryCodeISO2) {
        this.countryCodeISO2 = countryCodeISO2;
    }

    public String getCountryCodeISO3() {
        return countryCodeISO3;
    }

    public void setCountryCodeISO3(String countryCodeISO3) {
        this.countryCodeISO3 = countryCodeISO3;
    }

    public String getCountryGroup() {
        return countryGroup;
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

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getNationality() {
        return nationality;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public String getSTDCode() {
        return sTDCode;
    }

    public void setSTDCode(String sTDCode) {
        this.sTDCode = sTDCode;
    }

    public String getFlagImage() {
        return flagImage;
    }

    public void setFlagImage(String flagImage) {
        this.flagImage = flagImage;
    }

}
