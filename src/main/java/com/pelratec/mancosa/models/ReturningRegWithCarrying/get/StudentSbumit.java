/*
 * Holds one item of common data read by Gson from JSON: an id, a code, the data text and a
 * mandatory marker, each kept as a String under the exact key in its annotation, with plain
 * accessors and no checks.
 */
package com.pelratec.mancosa.models.ReturningRegWithCarrying.get;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StudentSbumit {

    @SerializedName("CommonDataId")
    @Expose
    private String commonDataId;

    public String getCommonDataId() {
        return commonDataId;
    }

    public void setCommonDataId(String commonDataId) {
        this.commonDataId = commonDataId;
    }

    @SerializedName("CommonDataCode")
    @Expose
    private String commonDataCode;

    public String getCommonDataCode() {
        return commonDataCode;
    }

    public void setCommonDataCode(String commonDataCode) {
        this.commonDataCode = commonDataCode;
    }

    @SerializedName("CommonData")
    @Expose
    private String commonData;

    public String getCommonData() {
        return commonData;
    }

    public void setCommonData(String commonData) {
        this.commonData = commonData;
    }

    /**
     * IsMandatory is text, so a JSON true becomes "true" and a missing key leaves null; callers
     * must compare strings and allow for null.
     */
    @SerializedName("IsMandatory")
    @Expose
    private String isMandatory;

    public String getIsMandatory() {
        return isMandatory;
    }

    public void setIsMandatory(String isMandatory) {
        this.isMandatory = isMandatory;
    }
}
