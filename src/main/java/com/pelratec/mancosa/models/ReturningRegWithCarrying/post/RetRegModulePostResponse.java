/*
 * Maps a JSON document with a Datanames string, a HeaderDetails object and five lists to and from
 * Java through Jackson. Null fields, including any list left at its null default, are left out
 * when written. The written keys follow the fixed order in the property-order list rather than the
 * order of the fields. The first six fields are public and also have accessors; the exemptions
 * list is private and is reached only through its getter and setter, with its annotation supplying
 * the JSON key.
 */
package com.pelratec.mancosa.models.ReturningRegWithCarrying.post;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.List;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "Datanames",
    "HeaderDetails",
    "RetRegModulesList",
    "RegPhonesList",
    "RegEmailsList",
    "RegAddressesList",
    "RegistrationRequestsExemptionsList"
})
public class RetRegModulePostResponse {

    @JsonProperty("Datanames")
    public String datanames;
    @JsonProperty("HeaderDetails")
    public HeaderDetails headerDetails;
    @JsonProperty("RetRegModulesList")
    public List<RetRegModules> retRegModulesList = null;
    @JsonProperty("RegPhonesList")
    public List<RegPhones> regPhonesList = null;
    @JsonProperty("RegEmailsList")
    public List<RegEmails> regEmailsList = null;
    @JsonProperty("RegAddressesList")
    public List<RegAddresses> regAddressesList = null;
    @JsonProperty("RegistrationRequestsExemptionsList")
    private List<RegistrationRequestsExemptions> registrationRequestsExemptionsList = null;

    public String getDatanames() {
        return datanames;
    }

    public void setDatanames(String datanames) {
        this.datanames = datanames;
    }

    public HeaderDetails getHeaderDetails() {
        return headerDetails;
    }

    public void setHeaderDetails(HeaderDetails headerDetails) {
        this.headerDetails = headerDetails;
    }

    public List<RetRegModules> getRetRegModulesList() {
        return retRegModulesList;
    }

    public void setRetRegModulesList(List<RetRegModules> retRegModulesList) {
        this.retRegModulesList = retRegModulesList;
    }

    public List<RegPhones> getRegPhonesList() {
        return regPhonesList;
    }

    public void setRegPhonesList(List<RegPhones> regPhonesList) {
        this.regPhonesList = regPhonesList;
    }

    public List<RegEmails> getRegEmailsList() {
        return regEmailsList;
    }

    public void setRegEmailsList(List<RegEmails> regEmailsList) {
        this.regEmailsList = regEmailsList;
    }

    public List<RegAddresses> getRegAddressesList() {
        return regAddressesList;
    }

    public void setRegAddressesList(List<RegAddresses> regAddressesList) {
        this.regAddressesList = regAddressesList;
    }

    public List<RegistrationRequestsExemptions> getRegistrationRequestsExemptionsList() {
        return registrationRequestsExemptionsList;
    }

    // Stores the given reference without copying it, so later changes to that list show up in this
    // object and in what it serializes.
    public void setRegistrationRequestsExemptionsList(List<RegistrationRequestsExemptions> registrationRequestsExemptionsList) {
        this.registrationRequestsExemptionsList = registrationRequestsExemptionsList;
    }

}
