/*
 * One entry of the "StudentInformation" list in the data modification reply, holding the student's
 * name parts, gender, birth date and id details as strings filled by Gson. The class offers
 * getters only.
 */
package com.pelratec.mancosa.models.Profile.get;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StudentInformation {

    @SerializedName("PrefixId")
    @Expose
    private String prefixId;
    @SerializedName("FirstName")
    @Expose
    private String firstName;
    @SerializedName("CallingName")
    @Expose
    private String callingName;
    @SerializedName("Surname")
    @Expose
    private String surname;
    @SerializedName("Initials")
    @Expose
    private String initials;
    /**
     * Gender is a plain string here, while the same reply carries a separate Gender list of
     * options.
     */
    @SerializedName("Gender")
    @Expose
    private String gender;
    /**
     * Kept as the text sent; no date parsing happens here, so any format check falls to the
     * caller.
     */
    @SerializedName("DateOfBirth")
    @Expose
    private String dateOfBirth;
    @SerializedName("IdNumberTypeId")
    @Expose
    private String idNumberTypeId;
    /**
     * The JSON key is "IDNumber", which gives the field and the getter their uppercase ID
     * spelling; Gson matches keys by exact text, so the annotation must keep that case.
     */
    @SerializedName("IDNumber")
    @Expose
    private String iDNumber;

    public String getPrefixId() {
        return prefixId;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getCallingName() {
        return callingName;
    }

    public String getSurname() {
        return surname;
    }

    public String getInitials() {
        return initials;
    }

    public String getGender() {
        return gender;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public String getIdNumberTypeId() {
        return idNumberTypeId;
    }

    public String getIDNumber() {
        return iDNumber;
    }
}
