/*
 * Holds eight String settings, each named enable plus a request type, with one getter and one
 * setter per field and no other logic. It carries no Jackson annotations, so any mapping that
 * relies on Jackson defaults would use the bean names such as enableAegrotat. Every field stays
 * null until its setter runs, since the default constructor assigns nothing.
 */
package com.pelratec.mancosa.models.SpecialRequest;

public class SpecialRequestModel {
    /**
     * Values are free text rather than booleans, and no setter checks its input, so any string, an
     * empty one or null can be stored.
     */
    private String enableAegrotat;
    private String enableDeferral;
    private String enableDeregistration;
    private String enableChangeProgram;
    private String enableChangeElective;
    private String enableDBA;
    private String enableManageExemptions;
    private String enableBursary;

    public String getEnableAegrotat() {
        return enableAegrotat;
    }

    public void setEnableAegrotat(String enableAegrotat) {
        this.enableAegrotat = enableAegrotat;
    }

    public String getEnableDeferral() {
        return enableDeferral;
    }

    public void setEnableDeferral(String enableDeferral) {
        this.enableDeferral = enableDeferral;
    }

    public String getEnableDeregistration() {
        return enableDeregistration;
    }

    public void setEnableDeregistration(String enableDeregistration) {
        this.enableDeregistration = enableDeregistration;
    }

    public String getEnableChangeProgram() {
        return enableChangeProgram;
    }

    public void setEnableChangeProgram(String enableChangeProgram) {
        this.enableChangeProgram = enableChangeProgram;
    }

    public String getEnableChangeElective() {
        return enableChangeElective;
    }

    public void setEnableChangeElective(String enableChangeElective) {
        this.enableChangeElective = enableChangeElective;
    }

    /**
     * The bean property for this pair is enableDBA, matching the field, because the accessor names
     * keep the capitalised suffix exactly.
     */
    public String getEnableDBA() {
        return enableDBA;
    }

    public void setEnableDBA(String enableDBA) {
        this.enableDBA = enableDBA;
    }

    public String getEnableManageExemptions() {
        return enableManageExemptions;
    }

    public void setEnableManageExemptions(String enableManageExemptions) {
        this.enableManageExemptions = enableManageExemptions;
    }

    public String getEnableBursary() {
        return enableBursary;
    }

    public void setEnableBursary(String enableBursary) {
        this.enableBursary = enableBursary;
    }
}
