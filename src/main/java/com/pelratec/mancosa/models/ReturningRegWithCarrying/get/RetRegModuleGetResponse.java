/*
 * Holds the arrays of one JSON response object, one typed list per top-level key, for Gson to fill
 * and for callers to read. Gson sets the fields directly by reflection from the key named in each
 * @SerializedName, so the getters and setters play no part in parsing. They only pass the stored
 * list references in and out. A key that is absent from the JSON, or sent as null, leaves its
 * field null, so a caller must null-check a list before iterating it. The element classes decide
 * how the objects inside each array are read.
 */
package com.pelratec.mancosa.models.ReturningRegWithCarrying.get;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The JSON being parsed must be an object at its top level. Keys that match no field here are
 * skipped by Gson without error, and a key whose field is missing simply leaves that field null.
 */
public class RetRegModuleGetResponse {

    @SerializedName("Header")
    @Expose
    private List<Header> header = null;
    @SerializedName("Message")
    @Expose
    private List<Message> message = null;
    /**
     * The value under each key must be a JSON array, even when only one entry comes back. A bare
     * object under this key makes Gson throw instead of wrapping it in a one-element list.
     */
    @SerializedName("StudentInfo")
    @Expose
    private List<StudentInfo> studentInfo = null;
    @SerializedName("ReturningData")
    @Expose
    private List<ReturningDatum> returningData = null;
    @SerializedName("NewStudentIntake")
    @Expose
    private List<NewStudentIntake> newStudentIntake = null;
    @SerializedName("NewYear")
    @Expose
    private List<NewYear> newYear = null;
    @SerializedName("NewSem")
    @Expose
    private List<NewSem> newSem = null;
    /**
     * Either key fills this field, so {"Modules":[...]} gives the same list as
     * {"ModuleList":[...]}. If both keys appear, the one later in the JSON text overwrites the
     * earlier one. On serialization, only "ModuleList" is written.
     */
    @SerializedName(value = "ModuleList", alternate = "Modules")
    @Expose
    private List<Module> moduleList = null;
    @SerializedName("GuardianOrParent")
    @Expose
    private List<GuardianOrParent> guardianOrParent = null;
    @SerializedName("PaymentPlan")
    @Expose
    private List<PaymentPlan> paymentPlan = null;
    @SerializedName("Documentddl")
    @Expose
    private List<Documentddl> documentddl = null;
    @SerializedName("BursaryCompany")
    @Expose
    private List<BursaryCompany> bursaryCompany = null;
    @SerializedName("Relationshipddl")
    @Expose
    private List<Relationshipddl> relationshipddl = null;
    @SerializedName("Idtype")
    @Expose
    private List<Idtype> idtype = null;
    @SerializedName("FeePayment")
    @Expose
    private List<FeePayment> feePayment = null;
    @SerializedName("RegCountry")
    @Expose
    private List<RegCountry> regCountry = null;
    @SerializedName("RegLearningMode")
    @Expose
    private List<RegLearningMode> regLearningMode = null;
    @SerializedName("RegMethodofTeaching")
    @Expose
    private List<RegMethodofTeaching> regMethodofTeaching = null;
    @SerializedName("ProgramCategory")
    @Expose
    private List<ProgramCategory> programCategory = null;
    @SerializedName("RegProgram")
    @Expose
    private List<RegProgram> regProgram = null;
    @SerializedName("StudentStatus")
    @Expose
    private List<Studentstatus> studentStatus = null;
    @SerializedName("RegExaminationCenter")
    @Expose
    private List<RegExaminationCenter> regExaminationCenter = null;
    @SerializedName("RegWorkshopCenter")
    @Expose
    private List<RegWorkshopCenter> regWorkshopCenter = null;
    @SerializedName("RegCampus")
    @Expose
    private List<RegCampu> regCampus = null;
    /**
     * Gson matches key text exactly and case-sensitively, so this spelling must stay as the JSON
     * carries it; any change would leave the field null without an error.
     */
    @SerializedName("StudentSbumit")
    @Expose
    private List<StudentSbumit> studentSbumit = null;
    @SerializedName("RegPaymentMethod")
    @Expose
    private List<RegPaymentMethod> regPaymentMethod = null;
    @SerializedName("PreferredDayofMonth")
    @Expose
    private List<PreferredDayofMonth> preferredDayofMonth = null;
    @SerializedName("PhoneTypes")
    @Expose
    private List<PhoneType> phoneTypes = null;
    @SerializedName("EmailTypes")
    @Expose
    private List<EmailType> emailTypes = null;
    @SerializedName("RegAddressTypes")
    @Expose
    private List<RegAddressType> regAddressTypes = null;
    @SerializedName("CitizenShip")
    @Expose
    private List<CitizenShip> citizenShip = null;
    @SerializedName("SubProgramCategory")
    @Expose
    private List<SubProgramCategory> subProgramCategory = null;
    @SerializedName("MainDetails")
    @Expose
    private List<MainDetail> mainDetails = null;
    /**
     * The JSON key is fixed by the annotation, so renaming this field, whose name starts with a
     * lowercase p, does not change what Gson reads or writes.
     */
    @SerializedName("PRCCellList")
    @Expose
    private List<PRCCell> pRCCellList = null;
    @SerializedName("PRCEmailList")
    @Expose
    private List<PRCEmail> pRCEmailList = null;
    @SerializedName("PRCAddressList")
    @Expose
    private List<PRCAddress> pRCAddressList = null;
    /**
     * The field takes its name from the JSON key, and its element type is ProgramChange, so the
     * names of the field and its elements differ.
     */
    @SerializedName("AllowProgramChange")
    @Expose
    private List<ProgramChange> allowProgramChange = null;
    @SerializedName("MaxNoofYear")
    @Expose
    private List<MaxNoofYear> maxNoofYear = null;
    @SerializedName("FromYearToYearValues")
    @Expose
    private List<FromYearToYearValue> fromYearToYearValues = null;
    @SerializedName("DurationinYears")
    @Expose
    private List<DurationinYear> durationinYears = null;
    /**
     * This key is all lowercase, unlike the others, and matching is case-sensitive. JSON sending
     * "Returnnqflevel" with a capital R would leave this field null.
     */
    @SerializedName("returnnqflevel")
    @Expose
    private List<Returnnqflevel> returnnqflevel = null;
    /**
     * This field is public and has no initializer, yet it still defaults to null. Gson fills it
     * the same way as the private fields. Callers can also assign it directly, without going
     * through the setter.
     */
    @SerializedName("ExemptionDDlist")
    @Expose
    public List<ExemptionDD> exemptionDDlist;

    @SerializedName("ExemptionDataList")
    @Expose
    public List<ExemptionData> exemptionDataList;

    /**
     * Returns the stored list itself rather than a copy, so adding to or removing from the result
     * changes this object's data.
     */
    public List<Header> getHeader() {
        return header;
    }

    /**
     * Stores the given reference as is, so the caller and this object share one list, and passing
     * null clears the field. A default Gson instance leaves null fields out when serializing,
     * unless serializeNulls is enabled.
     */
    public void setHeader(List<Header> header) {
        this.header = header;
    }

    public List<Message> getMessage() {
        return message;
    }

    public void setMessage(List<Message> message) {
        this.message = message;
    }

    public List<StudentInfo> getStudentInfo() {
        return studentInfo;
    }

    public void setStudentInfo(List<StudentInfo> studentInfo) {
        this.studentInfo = studentInfo;
    }

    public List<ReturningDatum> getReturningData() {
        return returningData;
    }

    public void setReturningData(List<ReturningDatum> returningData) {
        this.returningData = returningData;
    }

    public List<NewStudentIntake> getNewStudentIntake() {
        return newStudentIntake;
    }

    public void setNewStudentIntake(List<NewStudentIntake> newStudentIntake) {
        this.newStudentIntake = newStudentIntake;
    }

    public List<NewYear> getNewYear() {
        return newYear;
    }

    public void setNewYear(List<NewYear> newYear) {
        this.newYear = newYear;
    }

    public List<NewSem> getNewSem() {
        return newSem;
    }

    public void setNewSem(List<NewSem> newSem) {
        this.newSem = newSem;
    }

    /**
     * Holds whichever of the two keys, ModuleList or Modules, the response supplied.
     */
    public List<Module> getModuleList() {
        return moduleList;
    }

    public void setModuleList(List<Module> moduleList) {
        this.moduleList = moduleList;
    }

    public List<GuardianOrParent> getGuardianOrParent() {
        return guardianOrParent;
    }

    public void setGuardianOrParent(List<GuardianOrParent> guardianOrParent) {
        this.guardianOrParent = guardianOrParent;
    }

    public List<PaymentPlan> getPaymentPlan() {
        return paymentPlan;
    }

    public void setPaymentPlan(List<PaymentPlan> paymentPlan) {
        this.paymentPlan = paymentPlan;
    }

    public List<Documentddl> getDocumentddl() {
        return documentddl;
    }

    public void setDocumentddl(List<Documentddl> documentddl) {
        this.documentddl = documentddl;
    }

    public List<BursaryCompany> getBursaryCompany() {
        return bursaryCompany;
    }

    public void setBursaryCompany(List<BursaryCompany> bursaryCompany) {
        this.bursaryCompany = bursaryCompany;
    }

    public List<Relationshipddl> getRelationshipddl() {
        return relationshipddl;
    }

    public void setRelationshipddl(List<Relationshipddl> relationshipddl) {
        this.relationshipddl = relationshipddl;
    }

    public List<Idtype> getIdtype() {
        return idtype;
    }

    public void setIdtype(List<Idtype> idtype) {
        this.idtype = idtype;
    }

    public List<FeePayment> getFeePayment() {
        return feePayment;
    }

    public void setFeePayment(List<FeePayment> feePayment) {
        this.feePayment = feePayment;
    }

    public List<RegCountry> getRegCountry() {
        return regCountry;
    }

    public void setRegCountry(List<RegCountry> regCountry) {
        this.regCountry = regCountry;
    }

    public List<RegLearningMode> getRegLearningMode() {
        return regLearningMode;
    }

    public void setRegLearningMode(List<RegLearningMode> regLearningMode) {
        this.regLearningMode = regLearningMode;
    }

    public List<RegMethodofTeaching> getRegMethodofTeaching() {
        return regMethodofTeaching;
    }

    public void setRegMethodofTeaching(List<RegMethodofTeaching> regMethodofTeaching) {
        this.regMethodofTeaching = regMethodofTeaching;
    }

    public List<ProgramCategory> getProgramCategory() {
        return programCategory;
    }

    public void setProgramCategory(List<ProgramCategory> programCategory) {
        this.programCategory = programCategory;
    }

    public List<RegProgram> getRegProgram() {
        return regProgram;
    }

    public void setRegProgram(List<RegProgram> regProgram) {
        this.regProgram = regProgram;
    }

    /**
     * The element type is Studentstatus while the key is "StudentStatus"; only the key text
     * matters to Gson.
     */
    public List<Studentstatus> getStudentStatus() {
        return studentStatus;
    }

    public void setStudentStatus(List<Studentstatus> studentStatus) {
        this.studentStatus = studentStatus;
    }

    public List<RegExaminationCenter> getRegExaminationCenter() {
        return regExaminationCenter;
    }

    public void setRegExaminationCenter(List<RegExaminationCenter> regExaminationCenter) {
        this.regExaminationCenter = regExaminationCenter;
    }

    public List<RegWorkshopCenter> getRegWorkshopCenter() {
        return regWorkshopCenter;
    }

    public void setRegWorkshopCenter(List<RegWorkshopCenter> regWorkshopCenter) {
        this.regWorkshopCenter = regWorkshopCenter;
    }

    public List<RegCampu> getRegCampus() {
        return regCampus;
    }

    public void setRegCampus(List<RegCampu> regCampus) {
        this.regCampus = regCampus;
    }

    public List<StudentSbumit> getStudentSbumit() {
        return studentSbumit;
    }

    public void setStudentSbumit(List<StudentSbumit> studentSbumit) {
        this.studentSbumit = studentSbumit;
    }

    public List<RegPaymentMethod> getRegPaymentMethod() {
        return regPaymentMethod;
    }

    public void setRegPaymentMethod(List<RegPaymentMethod> regPaymentMethod) {
        this.regPaymentMethod = regPaymentMethod;
    }

    public List<PreferredDayofMonth> getPreferredDayofMonth() {
        return preferredDayofMonth;
    }

    public void setPreferredDayofMonth(List<PreferredDayofMonth> preferredDayofMonth) {
        this.preferredDayofMonth = preferredDayofMonth;
    }

    public List<PhoneType> getPhoneTypes() {
        return phoneTypes;
    }

    public void setPhoneTypes(List<PhoneType> phoneTypes) {
        this.phoneTypes = phoneTypes;
    }

    public List<EmailType> getEmailTypes() {
        return emailTypes;
    }

    public void setEmailTypes(List<EmailType> emailTypes) {
        this.emailTypes = emailTypes;
    }

    public List<RegAddressType> getRegAddressTypes() {
        return regAddressTypes;
    }

    public void setRegAddressTypes(List<RegAddressType> regAddressTypes) {
        this.regAddressTypes = regAddressTypes;
    }

    public List<CitizenShip> getCitizenShip() {
        return citizenShip;
    }

    public void setCitizenShip(List<CitizenShip> citizenShip) {
        this.citizenShip = citizenShip;
    }

    public List<SubProgramCategory> getSubProgramCategory() {
        return subProgramCategory;
    }

    public void setSubProgramCategory(List<SubProgramCategory> subProgramCategory) {
        this.subProgramCategory = subProgramCategory;
    }

    public List<MainDetail> getMainDetails() {
        return mainDetails;
    }

    public void setMainDetails(List<MainDetail> mainDetails) {
        this.mainDetails = mainDetails;
    }

    /**
     * Because Gson ignores accessors, the lowercase p in these getter and setter names has no
     * effect on how the JSON is read.
     */
    public List<PRCCell> getpRCCellList() {
        return pRCCellList;
    }

    public void setpRCCellList(List<PRCCell> pRCCellList) {
        this.pRCCellList = pRCCellList;
    }

    public List<PRCEmail> getpRCEmailList() {
        return pRCEmailList;
    }

    public void setpRCEmailList(List<PRCEmail> pRCEmailList) {
        this.pRCEmailList = pRCEmailList;
    }

    public List<PRCAddress> getpRCAddressList() {
        return pRCAddressList;
    }

    public void setpRCAddressList(List<PRCAddress> pRCAddressList) {
        this.pRCAddressList = pRCAddressList;
    }

    public List<ProgramChange> getAllowProgramChange() {
        return allowProgramChange;
    }

    public void setAllowProgramChange(List<ProgramChange> allowProgramChange) {
        this.allowProgramChange = allowProgramChange;
    }

    public List<MaxNoofYear> getMaxNoofYear() {
        return maxNoofYear;
    }

    public void setMaxNoofYear(List<MaxNoofYear> maxNoofYear) {
        this.maxNoofYear = maxNoofYear;
    }

    public List<FromYearToYearValue> getFromYearToYearValues() {
        return fromYearToYearValues;
    }

    public void setFromYearToYearValues(List<FromYearToYearValue> fromYearToYearValues) {
        this.fromYearToYearValues = fromYearToYearValues;
    }

    public List<DurationinYear> getDurationinYears() {
        return durationinYears;
    }

    public void setDurationinYears(List<DurationinYear> durationinYears) {
        this.durationinYears = durationinYears;
    }

    public List<Returnnqflevel> getReturnnqflevel() {
        return returnnqflevel;
    }

    public void setReturnnqflevel(List<Returnnqflevel> returnnqflevel) {
        this.returnnqflevel = returnnqflevel;
    }

    /**
     * Because the field is public, this getter and direct access to exemptionDDlist return the
     * same reference.
     */
    public List<ExemptionDD> getExemptionDDlist() {
        return exemptionDDlist;
    }

    public void setExemptionDDlist(List<ExemptionDD> exemptionDDlist) {
        this.exemptionDDlist = exemptionDDlist;
    }

    public List<ExemptionData> getExemptionDataList() {
        return exemptionDataList;
    }

    /**
     * As with the other setters, this stores the caller's list without copying it.
     */
    public void setExemptionDataList(List<ExemptionData> exemptionDataList) {
        this.exemptionDataList = exemptionDataList;
    }
}
