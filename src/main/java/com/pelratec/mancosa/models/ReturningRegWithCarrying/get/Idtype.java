/*
 * Carries one ID number type entry from JSON: an id, a code and a display name. Each is a String
 * bound to its exact key by @SerializedName and stays null if the JSON omits that key.
 */
package com.pelratec.mancosa.models.ReturningRegWithCarrying.get;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Idtype {

    /**
     * Gson matches these three keys case-sensitively, and the accessors only read and write the
     * fields.
     */
    @SerializedName("IdNumberTypeId")
    @Expose
    private String idNumberTypeId;
    @SerializedName("IdNumberTypeCode")
    @Expose
    private String idNumberTypeCode;
    @SerializedName("IdNumberTypeName")
    @Expose
    private String idNumberTypeName;

    public String getIdNumberTypeId() {
        return idNumberTypeId;
    }

    public void setIdNumberTypeId(String idNumberTypeId) {
        this.idNumberTypeId = idNumberTypeId;
    }

    public String getIdNumberTypeCode() {
        return idNumberTypeCode;
    }

    public void setIdNumberTypeCode(String idNumberTypeCode) {
        this.idNumberTypeCode = idNumberTypeCode;
    }

    public String getIdNumberTypeName() {
        return idNumberTypeName;
    }

    public void setIdNumberTypeName(String idNumberTypeName) {
        this.idNumberTypeName = idNumberTypeName;
    }

}
