/*
 * Models the full contact-details response that Gson builds from JSON: nine top-level arrays, each
 * mapped by its exact key to a list of its own element type. Header carries the Status and
 * Comments block, the Registration lists and KINDetails carry per-student records, and PhoneTypes,
 * EmailTypes and AddressTypes carry id, code and text entries. Every list starts as null and stays
 * null when its key is absent, so callers must check before iterating. Setters and the with
 * methods store the caller's list reference without copying it, and getters hand that same list
 * back.
 */
package com.pelratec.mancosa.models.Profile.get.GetContactDetailsResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetContactDetailsResponse {

    /**
     * Declared as a list, so reading the status means picking an element, and taking index 0 of a
     * null or empty list throws.
     */
    @SerializedName("Header")
    @Expose
    private List<Header> header = null;
    @SerializedName("RegistrationPhones")
    @Expose
    private List<RegistrationPhone> registrationPhones = null;
    @SerializedName("RegistrationEmails")
    @Expose
    private List<RegistrationEmail> registrationEmails = null;
    /**
     * The JSON key is matched exactly as spelled here, RegistrationAddressess. A response using
     * any other spelling leaves this list null, because Gson skips keys it does not know.
     */
    @SerializedName("RegistrationAddressess")
    @Expose
    private List<RegistrationAddressess> registrationAddressess = null;
    /**
     * The JSON key comes from this annotation, not from the field name kINDetails, so renaming the
     * field does not change the key.
     */
    @SerializedName("KINDetails")
    @Expose
    private List<KINDetail> kINDetails = null;
    @SerializedName("Relationships")
    @Expose
    private List<Relationship> relationships = null;
    @SerializedName("PhoneTypes")
    @Expose
    private List<PhoneType> phoneTypes = null;
    @SerializedName("EmailTypes")
    @Expose
    private List<EmailType> emailTypes = null;
    @SerializedName("AddressTypes")
    @Expose
    private List<AddressType> addressTypes = null;

    public List<Header> getHeader() {
        return header;
    }

    public void setHeader(List<Header> header) {
        this.header = header;
    }

    /**
     * Replaces the list and returns this so several with calls can be chained. Passing null clears
     * the field, and Gson's default settings then omit the key when serializing.
     */
    public GetContactDetailsResponse withHeader(List<Header> header) {
        this.header = header;
        return this;
    }

    public List<RegistrationPhone> getRegistrationPhones() {
        return registrationPhones;
    }

    public void setRegistrationPhones(List<RegistrationPhone> registrationPhones) {
        this.registrationPhones = registrationPhones;
    }

    public GetContactDetailsResponse withRegistrationPhones(List<RegistrationPhone> registrationPhones) {
        this.registrationPhones = registrationPhones;
        return this;
    }

    public List<RegistrationEmail> getRegistrationEmails() {
        return registrationEmails;
    }

    public void setRegistrationEmails(List<RegistrationEmail> registrationEmails) {
        this.registrationEmails = registrationEmails;
    }

    public GetContactDetailsResponse withRegistrationEmails(List<RegistrationEmail> registrationEmails) {
        this.registrationEmails = registrationEmails;
        return this;
    }

    public List<RegistrationAddressess> getRegistrationAddressess() {
        return registrationAddressess;
    }

    public void setRegistrationAddressess(List<RegistrationAddressess> registrationAddressess) {
        this.registrationAddressess = registrationAddressess;
    }

    public GetContactDetailsResponse withRegistrationAddressess(List<RegistrationAddressess> registrationAddressess) {
        this.registrationAddressess = registrationAddressess;
        return this;
    }

    /**
     * Returns the stored list itself, so adding to it changes this response.
     */
    public List<KINDetail> getKINDetails() {
        return kINDetails;
    }

    public void setKINDetails(List<KINDetail> kINDetails) {
        this.kINDetails = kINDetails;
    }

    public GetContactDetailsResponse withKINDetails(List<KINDetail> kINDetails) {
        this.kINDetails = kINDetails;
        return this;
    }

    public List<Relationship> getRelationships() {
        return relationships;
    }

    public void setRelationships(List<Relationship> relationships) {
        this.relationships = relationships;
    }

    public GetContactDetailsResponse withRelationships(List<Relationship> relationships) {
        this.relationships = relationships;
        return this;
    }

    public List<PhoneType> getPhoneTypes() {
        return phoneTypes;
    }

    public void setPhoneTypes(List<PhoneType> phoneTypes) {
        this.phoneTypes = phoneTypes;
    }

    public GetContactDetailsResponse withPhoneTypes(List<PhoneType> phoneTypes) {
        this.phoneTypes = phoneTypes;
        return this;
    }

    public List<EmailType> getEmailTypes() {
        return emailTypes;
    }

    public void setEmailTypes(List<EmailType> emailTypes) {
        this.emailTypes = emailTypes;
    }

    public GetContactDetailsResponse withEmailTypes(List<EmailType> emailTypes) {
        this.emailTypes = emailTypes;
        return this;
    }

    public List<AddressType> getAddressTypes() {
        return addressTypes;
    }

    public void setAddressTypes(List<AddressType> addressTypes) {
        this.addressTypes = addressTypes;
    }

    public GetContactDetailsResponse withAddressTypes(List<AddressType> addressTypes) {
        this.addressTypes = addressTypes;
        return this;
    }

}
