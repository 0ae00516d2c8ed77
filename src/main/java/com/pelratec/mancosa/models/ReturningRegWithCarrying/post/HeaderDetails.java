/*
 * Jackson-bound request body for a registration post: each public String field is tied to one wire
 * key by @JsonProperty, and @JsonPropertyOrder fixes the sequence in which those keys are written.
 * The getters and setters only copy values in and out and do no checking, so whatever strings the
 * caller sets are sent as they are. Every value is typed as String, including flags, dates, ids
 * and the bursary percentage, so any formatting or conversion has to happen before the setters are
 * called.
 */
package com.pelratec.mancosa.models.ReturningRegWithCarrying.post;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * With NON_NULL, any field left null is dropped from the JSON instead of being written as null, so
 * an unset value never appears as a key.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "Mode",
        "RegistrationRequestId",
        "DateOfRequest",
        "LearningModeId",
        "MethodOfTeachingId",
        "ProgramCategoryId",
        "RegisteredToTuition",
        "New_YearOfProgram",
        "New_IntakeId",
        "New_IntakeProgramId",
        "New_ProgramStructureIntakeId",
        "New_StudentTypeId",
        "Citezenship",
        "New_CampusId",
        "New_ExamCentreId",
        "New_WorkshopId",
        "PayResponsibilityOfCourseFeesId",
        "New_PaymentMethodId",
        "New_PaymentPlanId",
        "PreferredDayofPayentId",
        "DebitOrderDate",
        "IsDiscountRaised",
        "IsNDPApplication",
        "IsBursaryApplication",
        "IsRPLApplication",
        "BankName",
        "BranchName",
        "BranchCode",
        "BankAccountNumber",
        "PrcSurname",
        "PrcFirstName",
        "PrcIdNumberTypeId",
        "PrcIdNumber",
        "BursaryPercentage",
        "PRC_RelationshipId",
        "ContactPersonfromBursaryDeptId",
        "IsLateRegistered"
})
public class HeaderDetails {

    // Only the text inside @JsonProperty reaches the wire; a field can be renamed freely, but
    // changing the annotation text changes the key that appears in the JSON.
    @JsonProperty("Mode")
    public String mode;
    // Held as a String like the other ids, so an id such as 42 is written as the JSON string "42",
    // not the number 42.
    @JsonProperty("RegistrationRequestId")
    public String registrationRequestId;
    // No date type or pattern is applied here; the text set by the caller is written unchanged, so
    // its format is decided entirely by the caller.
    @JsonProperty("DateOfRequest")
    public String dateOfRequest;
    @JsonProperty("LearningModeId")
    public String learningModeId;
    @JsonProperty("MethodOfTeachingId")
    public String methodOfTeachingId;
    @JsonProperty("RegisteredToTuition")
    public String registeredToTuition;
    // The New_ keys carry an underscore that the camel-case field names drop, for example
    // New_YearOfProgram maps to newYearOfProgram, so search by the annotation text when matching
    // against the wire format.
    @JsonProperty("New_YearOfProgram")
    public String newYearOfProgram;
    @JsonProperty("New_IntakeId")
    public String newIntakeId;
    @JsonProperty("New_IntakeProgramId")
    public String newIntakeProgramId;
    @JsonProperty("New_ProgramStructureIntakeId")
    public String newProgramStructureIntakeId;

    // The key is written exactly as Citezenship, and the field, getter and setter share that
    // spelling so Jackson links all three into one property.
    @JsonProperty("Citezenship")
    public String citezenship;
    @JsonProperty("New_CampusId")
    public String newCampusId;
    @JsonProperty("New_ExamCentreId")
    public String newExamCentreId;
    @JsonProperty("New_WorkshopId")
    public String newWorkshopId;
    @JsonProperty("PayResponsibilityOfCourseFeesId")
    public String payResponsibilityOfCourseFeesId;
    @JsonProperty("New_PaymentMethodId")
    public String newPaymentMethodId;
    @JsonProperty("New_PaymentPlanId")
    public String newPaymentPlanId;
    // PreferredDayofPayentId is likewise the exact key text; keep it as written, since the key,
    // not the field name, is what appears in the JSON.
    @JsonProperty("PreferredDayofPayentId")
    public String preferredDayofPayentId;
    // DebitOrderDate is free text, like DateOfRequest, with no format imposed by this class.
    @JsonProperty("DebitOrderDate")
    public String debitOrderDate;
    // The Is* values are Strings rather than booleans, so whatever marker the caller sets, for
    // example "true" or "1", is passed through without conversion.
    @JsonProperty("IsDiscountRaised")
    public String isDiscountRaised;

    @JsonProperty("IsNDPApplication")
    public String isNDPApplication;
    @JsonProperty("IsBursaryApplication")
    public String isBursaryApplication;
    @JsonProperty("IsRPLApplication")
    public String isRPLApplication;
    // The bank fields are plain Strings, so a branch code or account number with leading zeros,
    // such as "001234", keeps them, which a numeric type would not.
    @JsonProperty("BankName")
    public String bankName;
    @JsonProperty("BranchName")
    public String branchName;
    @JsonProperty("BranchCode")
    public String branchCode;
    @JsonProperty("BankAccountNumber")
    public String bankAccountNumber;
    // The Prc fields form one group of person details; none of them is required by this class, and
    // any left null is omitted under NON_NULL.
    @JsonProperty("PrcSurname")
    public String prcSurname;
    @JsonProperty("PrcFirstName")
    public String prcFirstName;
    @JsonProperty("PrcIdNumberTypeId")
    public String prcIdNumberTypeId;
    @JsonProperty("PrcIdNumber")
    public String prcIdNumber;
    // A percentage of 50 is sent as the string "50"; no range check happens here, so values
    // outside 0 to 100 pass through unchanged.
    @JsonProperty("BursaryPercentage")
    public String bursaryPercentage;
    // The field name keeps a lower-case leading p, which is why its accessors are
    // getpRCRelationshipId and setpRCRelationshipId; Jackson still ties them to this field and to
    // the PRC_RelationshipId key.
    @JsonProperty("PRC_RelationshipId")
    public String pRCRelationshipId;
    @JsonProperty("ContactPersonfromBursaryDeptId")
    public String contactPersonfromBursaryDeptId;
    // IsLateRegistered is the last name in the order list, so when set it is written at the end of
    // the object.
    @JsonProperty("IsLateRegistered")
    public String isLateRegistered;

    // Each accessor pair matches its field's name, which lets Jackson merge field, getter and
    // setter into one property under the annotated key; renaming a getter away from its field
    // would make Jackson emit the value a second time under the getter-derived name.
    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getRegistrationRequestId() {
        return registrationRequestId;
    }

    public void setRegistrationRequestId(String registrationRequestId) {
        this.registrationRequestId = registrationRequestId;
    }

    public String getDateOfRequest() {
        return dateOfRequest;
    }

    public void setDateOfRequest(String dateOfRequest) {
        this.dateOfRequest = dateOfRequest;
    }

    public String getLearningModeId() {
        return learningModeId;
    }

    public void setLearningModeId(String learningModeId) {
        this.learningModeId = learningModeId;
    }

    public String getMethodOfTeachingId() {
        return methodOfTeachingId;
    }

    public void setMethodOfTeachingId(String methodOfTeachingId) {
        this.methodOfTeachingId = methodOfTeachingId;
    }

    public String getRegisteredToTuition() {
        return registeredToTuition;
    }

    public void setRegisteredToTuition(String registeredToTuition) {
        this.registeredToTuition = registeredToTuition;
    }

    public String getNewYearOfProgram() {
        return newYearOfProgram;
    }

    public void setNewYearOfProgram(String newYearOfProgram) {
        this.newYearOfProgram = newYearOfProgram;
    }

    public String getNewIntakeId() {
        return newIntakeId;
    }

    public void setNewIntakeId(String newIntakeId) {
        this.newIntakeId = newIntakeId;
    }

    public String getNewIntakeProgramId() {
        return newIntakeProgramId;
    }

    public void setNewIntakeProgramId(String newIntakeProgramId) {
        this.newIntakeProgramId = newIntakeProgramId;
    }

    public String getNewProgramStructureIntakeId() {
        return newProgramStructureIntakeId;
    }

    public void setNewProgramStructureIntakeId(String newProgramStructureIntakeId) {
        this.newProgramStructureIntakeId = newProgramStructureIntakeId;
    }

    public String getCitezenship() {
        return citezenship;
    }

    public void setCitezenship(String citezenship) {
        this.citezenship = citezenship;
    }

    public String getNewCampusId() {
        return newCampusId;
    }

    public void setNewCampusId(String newCampusId) {
        this.newCampusId = newCampusId;
    }

    public String getNewExamCentreId() {
        return newExamCentreId;
    }

    public void setNewExamCentreId(String newExamCentreId) {
        this.newExamCentreId = newExamCentreId;
    }

    public String getNewWorkshopId() {
        return newWorkshopId;
    }

    public void setNewWorkshopId(String newWorkshopId) {
        this.newWorkshopId = newWorkshopId;
    }

    public String getPayResponsibilityOfCourseFeesId() {
        return payResponsibilityOfCourseFeesId;
    }

    public void setPayResponsibilityOfCourseFeesId(String payResponsibilityOfCourseFeesId) {
        this.payResponsibilityOfCourseFeesId = payResponsibilityOfCourseFeesId;
    }

    public String getNewPaymentMethodId() {
        return newPaymentMethodId;
    }

    public void setNewPaymentMethodId(String newPaymentMethodId) {
        this.newPaymentMethodId = newPaymentMethodId;
    }

    public String getNewPaymentPlanId() {
        return newPaymentPlanId;
    }

    public void setNewPaymentPlanId(String newPaymentPlanId) {
        this.newPaymentPlanId = newPaymentPlanId;
    }

    public String getPreferredDayofPayentId() {
        return preferredDayofPayentId;
    }

    public void setPreferredDayofPayentId(String preferredDayofPayentId) {
        this.preferredDayofPayentId = preferredDayofPayentId;
    }

    public String getDebitOrderDate() {
        return debitOrderDate;
    }

    public void setDebitOrderDate(String debitOrderDate) {
        this.debitOrderDate = debitOrderDate;
    }

    public String getIsDiscountRaised() {
        return isDiscountRaised;
    }

    public void setIsDiscountRaised(String isDiscountRaised) {
        this.isDiscountRaised = isDiscountRaised;
    }

    public String getIsNDPApplication() {
        return isNDPApplication;
    }

    public void setIsNDPApplication(String isNDPApplication) {
        this.isNDPApplication = isNDPApplication;
    }

    public String getIsBursaryApplication() {
        return isBursaryApplication;
    }

    public void setIsBursaryApplication(String isBursaryApplication) {
        this.isBursaryApplication = isBursaryApplication;
    }

    public String getIsRPLApplication() {
        return isRPLApplication;
    }

    public void setIsRPLApplication(String isRPLApplication) {
        this.isRPLApplication = isRPLApplication;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBranchName() {
        return branchName;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public String getBranchCode() {
        return branchCode;
    }

    public void setBranchCode(String branchCode) {
        this.branchCode = branchCode;
    }

    public String getBankAccountNumber() {
        return bankAccountNumber;
    }

    public void setBankAccountNumber(String bankAccountNumber) {
        this.bankAccountNumber = bankAccountNumber;
    }

    public String getPrcSurname() {
        return prcSurname;
    }

    public void setPrcSurname(String prcSurname) {
        this.prcSurname = prcSurname;
    }

    public String getPrcFirstName() {
        return prcFirstName;
    }

    public void setPrcFirstName(String prcFirstName) {
        this.prcFirstName = prcFirstName;
    }

    public String getPrcIdNumberTypeId() {
        return prcIdNumberTypeId;
    }

    public void setPrcIdNumberTypeId(String prcIdNumberTypeId) {
        this.prcIdNumberTypeId = prcIdNumberTypeId;
    }

    public String getPrcIdNumber() {
        return prcIdNumber;
    }

    public void setPrcIdNumber(String prcIdNumber) {
        this.prcIdNumber = prcIdNumber;
    }

    public String getBursaryPercentage() {
        return bursaryPercentage;
    }

    public void setBursaryPercentage(String bursaryPercentage) {
        this.bursaryPercentage = bursaryPercentage;
    }

    // The lower-case p after get matches the field name pRCRelationshipId; changing it to
    // getPRCRelationshipId would alter the name Jackson derives and split it from the field.
    public String getpRCRelationshipId() {
        return pRCRelationshipId;
    }

    public void setpRCRelationshipId(String pRCRelationshipId) {
        this.pRCRelationshipId = pRCRelationshipId;
    }

    public String getContactPersonfromBursaryDeptId() {
        return contactPersonfromBursaryDeptId;
    }

    public void setContactPersonfromBursaryDeptId(String contactPersonfromBursaryDeptId) {
        this.contactPersonfromBursaryDeptId = contactPersonfromBursaryDeptId;
    }

    public String getIsLateRegistered() {
        return isLateRegistered;
    }

    // Like every setter here, this accepts null, which removes the key from the next
    // serialization.
    public void setIsLateRegistered(String isLateRegistered) {
        this.isLateRegistered = isLateRegistered;
    }
}
