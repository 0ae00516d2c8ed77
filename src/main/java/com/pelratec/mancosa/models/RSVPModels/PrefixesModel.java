/*
 * Holds one entry as three text values: an ID, a code and display text. Getters and setters store
 * and return them unchanged, and a new instance starts with all three null.
 */
package com.pelratec.mancosa.models.RSVPModels;

public class PrefixesModel {

    private String commonDataId;
    private String commonDataCode;
    private String commonData;

    public String getCommonDataId() {
        return commonDataId;
    }

    public void setCommonDataId(String commonDataId) {
        this.commonDataId = commonDataId;
    }

    public String getCommonDataCode() {
        return commonDataCode;
    }

    public void setCommonDataCode(String commonDataCode) {
        this.commonDataCode = commonDataCode;
    }

    public String getCommonData() {
        return commonData;
    }

    public void setCommonData(String commonData) {
        this.commonData = commonData;
    }

}
