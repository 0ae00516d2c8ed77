/*
 * Carries one registration request as a flat JSON object of string values, which Jackson maps to
 * and from the exact key names given in the annotations. Each known key has a private field plus a
 * getter and setter, all three annotated with the same @JsonProperty name, so reading and writing
 * both bind to that key rather than to a name derived from the Java identifier. Class-level
 * annotations leave null values out of the output and fix the order in which keys are written.
 * During reading, keys the class does not declare are collected into one map by the any-setter,
 * and the any-getter writes them back out, so they survive a read-then-write round trip. No method
 * validates, parses or converts a value; each accessor only stores or returns the String it is
 * given.
 */
package com.pelratec.mancosa.models.DBA.post;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

/**
 * NON_NULL means a field left unset or set to null is left out of the written JSON entirely,
 * rather than written as "Key": null. An empty string is still written because it is not null. For
 * example, an object with only Mode set to "A" and no extra properties serializes to {"Mode":"A"}.
 * The order list fixes the sequence of the listed keys in the output, independent of the
 * alphabetical field declarations below. A property added later without being listed here is
 * written after the listed ones, and any-getter entries come after all of them.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "RegistrationRequestId",
    "Mode",
    "RegistrationId",
    "IsRPLApplication",
    "DateOfRequest",
    "New_IntakeId",
    "New_IntakeProgramId",
    "New_ProgramStructureIntakeId",
    "New_YearOfProgram",
    "LearningModeId",
    "MethodOfTeachingId",
    "New_CampusId",
    "New_StudentTypeId",
    "New_ExamCentreId",
    "New_WorkshopId",
    "PayResponsibilityOfCourseFeesId",
    "New_PaymentPlanId",
    "New_PaymentMethodId",
    "BankName",
    "BranchName",
    "BranchCode",
    "BankAccountNumber",
    "PrcFirstName",
    "PrcSurname",
    "STDCode_Cell",
    "PrcCell",
    "STDCode_Workphone",
    "PrcWorkPhone",
    "STDCode_Homephone",
    "PrcHomePhone",
    "PrcEmail",
    "HouseOrBuildingOrFlatNumber",
    "BuildingName",
    "SuburbanOrArea",
    "CountryId",
    "ProvinceId",
    "CityId",
    "PostalCode",
    "UserId",
    "PRC_RelationshipId",
    "PrcIdNumberTypeId",
    "PrcIdNumber",
    "DebitOrderDate",
    "StreetName",
    "RegisteredToTuition",
    "PreferredDayofPayentId",
    "ContactPersonfromBursaryDeptId",
    "AvailableToStudyGroups",
    "InternetAccess",
    "DateofEnrollmentContract",
    "BursaryPercentage",
    "IsNDPApplication",
    "IsBursaryApplication",
    "ReasonForApplication",
    "RegionId",
    "Surname",
    "FirstName",
    "CallingName",
    "Gender",
    "PrefixId",
    "IdNumberTypeId",
    "StIDNumber",
    "RuralOrUrban",
    "DisabilityLevelId",
    "DisabilityRatingId",
    "BloodGroupId",
    "STCountryId",
    "NationalityId",
    "Citezenship",
    "HighestQualificationId",
    "OccupationId",
    "JobCommencementDate",
    "YearsOfWorkExperience",
    "ManagerialExperience",
    "Initials",
    "RaceId"
})
public class HeaderDetails {

    // Fields are declared in alphabetical order of their keys, which has no effect on output
    // order; the annotation on each field names the exact, case-sensitive JSON key it binds to.
    // Every value is a String, so by default a JSON number or boolean sent for any of these keys
    // is coerced to its text and is written back as a quoted string.
    @JsonProperty("AvailableToStudyGroups")
    private String availableToStudyGroups;
    @JsonProperty("BankAccountNumber")
    private String bankAccountNumber;
    @JsonProperty("BankName")
    private String bankName;
    @JsonProperty("BloodGroupId")
    private String bloodGroupId;
    @JsonProperty("BranchCode")
    private String branchCode;
    @JsonProperty("BranchName")
    private String branchName;
    @JsonProperty("BuildingName")
    private String buildingName;
    // Held as text with no numeric check. An input of 12.5 becomes "12.5", and any text, including
    // "abc" or "150", is stored and later written as given. Code that needs the number must parse
    // it and handle a parse failure itself.
    @JsonProperty("BursaryPercentage")
    private String bursaryPercentage;
    @JsonProperty("CallingName")
    private String callingName;
    // The key string is matched exactly, letter for letter and by case. Editing its spelling in
    // any one of the three annotations for this property stops that accessor binding to the
    // incoming key, and with default mapper settings the unmatched key then falls into
    // additionalProperties instead.
    @JsonProperty("Citezenship")
    private String citezenship;
    @JsonProperty("CityId")
    private String cityId;
    @JsonProperty("ContactPersonfromBursaryDeptId")
    private String contactPersonfromBursaryDeptId;
    @JsonProperty("CountryId")
    private String countryId;
    // Dates here and in the other date keys stay strings, so no format is imposed or checked.
    // Whatever layout the sender used passes through unchanged, and a caller comparing or ordering
    // dates has to parse them first.
    @JsonProperty("DateOfRequest")
    private String dateOfRequest;
    @JsonProperty("DateofEnrollmentContract")
    private String dateofEnrollmentContract;
    @JsonProperty("DebitOrderDate")
    private String debitOrderDate;
    @JsonProperty("DisabilityLevelId")
    private String disabilityLevelId;
    @JsonProperty("DisabilityRatingId")
    private String disabilityRatingId;
    @JsonProperty("FirstName")
    private String firstName;
    @JsonProperty("Gender")
    private String gender;
    @JsonProperty("HighestQualificationId")
    private String highestQualificationId;
    @JsonProperty("HouseOrBuildingOrFlatNumber")
    private String houseOrBuildingOrFlatNumber;
    @JsonProperty("IdNumberTypeId")
    private String idNumberTypeId;
    // Initials is stored separately from FirstName and CallingName. Nothing here derives one from
    // the others, so each must be set on its own.
    @JsonProperty("Initials")
    private String initials;
    @JsonProperty("InternetAccess")
    private String internetAccess;
    // Flag keys such as this one, IsNDPApplication and IsRPLApplication are strings too. A JSON
    // true arrives as "true" and is written back as the string "true", not as a JSON boolean, so a
    // receiver expecting a boolean gets text.
    @JsonProperty("IsBursaryApplication")
    private String isBursaryApplication;
    @JsonProperty("IsNDPApplication")
    private String isNDPApplication;
    @JsonProperty("IsRPLApplication")
    private String isRPLApplication;
    @JsonProperty("JobCommencementDate")
    private String jobCommencementDate;
    @JsonProperty("LearningModeId")
    private String learningModeId;
    @JsonProperty("ManagerialExperience")
    private String managerialExperience;
    @JsonProperty("MethodOfTeachingId")
    private String methodOfTeachingId;
    @JsonProperty("Mode")
    private String mode;
    @JsonProperty("NationalityId")
    private String nationalityId;
    // Without the explicit name, Jackson would derive the key newCampusId from getNewCampusId. The
    // annotation keeps the underscore and capital N of New_CampusId, and the same holds for each
    // New_ key in this class.
    @JsonProperty("New_CampusId")
    private String newCampusId;
    @JsonProperty("New_ExamCentreId")
    private String newExamCentreId;
    @JsonProperty("New_IntakeId")
    private String newIntakeId;
    @JsonProperty("New_IntakeProgramId")
    private String newIntakeProgramId;
    @JsonProperty("New_PaymentMethodId")
    private String newPaymentMethodId;
    @JsonProperty("New_PaymentPlanId")
    private String newPaymentPlanId;
    @JsonProperty("New_ProgramStructureIntakeId")
    private String newProgramStructureIntakeId;
    @JsonProperty("New_StudentTypeId")
    private String newStudentTypeId;
    @JsonProperty("New_WorkshopId")
    private String newWorkshopId;
    @JsonProperty("New_YearOfProgram")
    private String newYearOfProgram;
    @JsonProperty("OccupationId")
    private String occupationId;
    // Jackson's default bean naming would not produce PRC_RelationshipId from the spellings
    // pRCRelationshipId and getPRCRelationshipId. The annotation on the field, getter and setter
    // is what ties all three to this one key.
    @JsonProperty("PRC_RelationshipId")
    private String pRCRelationshipId;
    @JsonProperty("PayResponsibilityOfCourseFeesId")
    private String payResponsibilityOfCourseFeesId;
    @JsonProperty("PostalCode")
    private String postalCode;
    @JsonProperty("PrcCell")
    private String prcCell;
    @JsonProperty("PrcEmail")
    private String prcEmail;
    @JsonProperty("PrcFirstName")
    private String prcFirstName;
    @JsonProperty("PrcHomePhone")
    private String prcHomePhone;
    // Identifier numbers here and in StIDNumber are strings, so leading zeros, spaces and
    // non-digit characters are kept exactly as received and written back the same way.
    @JsonProperty("PrcIdNumber")
    private String prcIdNumber;
    @JsonProperty("PrcIdNumberTypeId")
    private String prcIdNumberTypeId;
    @JsonProperty("PrcSurname")
    private String prcSurname;
    @JsonProperty("PrcWorkPhone")
    private String prcWorkPhone;
    @JsonProperty("PreferredDayofPayentId")
    private String preferredDayofPayentId;
    @JsonProperty("PrefixId")
    private String prefixId;
    @JsonProperty("ProvinceId")
    private String provinceId;
    @JsonProperty("RaceId")
    private String raceId;
    @JsonProperty("ReasonForApplication")
    private String reasonForApplication;
    @JsonProperty("RegionId")
    private String regionId;
    @JsonProperty("RegisteredToTuition")
    private String registeredToTuition;
    @JsonProperty("RegistrationId")
    private String registrationId;
    @JsonProperty("RegistrationRequestId")
    private String registrationRequestId;
    @JsonProperty("RuralOrUrban")
    private String ruralOrUrban;
    @JsonProperty("STCountryId")
    private String sTCountryId;
    // STDCode_Cell and PrcCell, like the matching work and home pairs, are separate keys with no
    // code joining them. The order list places each code key just before its number, which affects
    // only output order, not the values.
    @JsonProperty("STDCode_Cell")
    private String sTDCodeCell;
    @JsonProperty("STDCode_Homephone")
    private String sTDCodeHomephone;
    @JsonProperty("STDCode_Workphone")
    private String sTDCodeWorkphone;
    @JsonProperty("StIDNumber")
    private String stIDNumber;
    @JsonProperty("StreetName")
    private String streetName;
    @JsonProperty("SuburbanOrArea")
    private String suburbanOrArea;
    @JsonProperty("Surname")
    private String surname;
    @JsonProperty("UserId")
    private String userId;
    @JsonProperty("YearsOfWorkExperience")
    private String yearsOfWorkExperience;
    // @JsonIgnore keeps the map itself from appearing as an "additionalProperties" key, so its
    // contents reach the JSON only through the any-getter below. The map starts empty and is never
    // reassigned, so it is never null. A HashMap keeps no insertion order, so extra keys come out
    // in no fixed sequence.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    // Each getter and setter repeats the field's key in @JsonProperty. Keeping all three identical
    // is what makes Jackson treat them as one property; changing one alone would split them across
    // different keys.
    @JsonProperty("RegistrationRequestId")
    public String getRegistrationRequestId() {
        return registrationRequestId;
    }

    // Setters store the argument as is, with no trimming or check. Passing null clears the value,
    // so the key is dropped from the next serialization, which also means an explicit JSON null
    // cannot be sent for it.
    @JsonProperty("RegistrationRequestId")
    public void setRegistrationRequestId(String registrationRequestId) {
        this.registrationRequestId = registrationRequestId;
    }

    // Under default mapper settings, keys are matched by case on input. An incoming "mode" does
    // not reach this property; it is kept in additionalProperties and written back as "mode"
    // alongside any "Mode".
    @JsonProperty("Mode")
    public String getMode() {
        return mode;
    }

    @JsonProperty("Mode")
    public void setMode(String mode) {
        this.mode = mode;
    }

    @JsonProperty("RegistrationId")
    public String getRegistrationId() {
        return registrationId;
    }

    @JsonProperty("RegistrationId")
    public void setRegistrationId(String registrationId) {
        this.registrationId = registrationId;
    }

    @JsonProperty("IsRPLApplication")
    public String getIsRPLApplication() {
        return isRPLApplication;
    }

    @JsonProperty("IsRPLApplication")
    public void setIsRPLApplication(String isRPLApplication) {
        this.isRPLApplication = isRPLApplication;
    }

    @JsonProperty("DateOfRequest")
    public String getDateOfRequest() {
        return dateOfRequest;
    }

    @JsonProperty("DateOfRequest")
    public void setDateOfRequest(String dateOfRequest) {
        this.dateOfRequest = dateOfRequest;
    }

    @JsonProperty("New_IntakeId")
    public String getNewIntakeId() {
        return newIntakeId;
    }

    @JsonProperty("New_IntakeId")
    public void setNewIntakeId(String newIntakeId) {
        this.newIntakeId = newIntakeId;
    }

    @JsonProperty("New_IntakeProgramId")
    public String getNewIntakeProgramId() {
        return newIntakeProgramId;
    }

    @JsonProperty("New_IntakeProgramId")
    public void setNewIntakeProgramId(String newIntakeProgramId) {
        this.newIntakeProgramId = newIntakeProgramId;
    }

    @JsonProperty("New_ProgramStructureIntakeId")
    public String getNewProgramStructureIntakeId() {
        return newProgramStructureIntakeId;
    }

    @JsonProperty("New_ProgramStructureIntakeId")
    public void setNewProgramStructureIntakeId(String newProgramStructureIntakeId) {
        this.newProgramStructureIntakeId = newProgramStructureIntakeId;
    }

    @JsonProperty("New_YearOfProgram")
    public String getNewYearOfProgram() {
        return newYearOfProgram;
    }

    @JsonProperty("New_YearOfProgram")
    public void setNewYearOfProgram(String newYearOfProgram) {
        this.newYearOfProgram = newYearOfProgram;
    }

    @JsonProperty("LearningModeId")
    public String getLearningModeId() {
        return learningModeId;
    }

    @JsonProperty("LearningModeId")
    public void setLearningModeId(String learningModeId) {
        this.learningModeId = learningModeId;
    }

    @JsonProperty("MethodOfTeachingId")
    public String getMethodOfTeachingId() {
        return methodOfTeachingId;
    }

    @JsonProperty("MethodOfTeachingId")
    public void setMethodOfTeachingId(String methodOfTeachingId) {
        this.methodOfTeachingId = methodOfTeachingId;
    }

    @JsonProperty("New_CampusId")
    public String getNewCampusId() {
        return newCampusId;
    }

    @JsonProperty("New_CampusId")
    public void setNewCampusId(String newCampusId) {
        this.newCampusId = newCampusId;
    }

    @JsonProperty("New_StudentTypeId")
    public String getNewStudentTypeId() {
        return newStudentTypeId;
    }

    @JsonProperty("New_StudentTypeId")
    public void setNewStudentTypeId(String newStudentTypeId) {
        this.newStudentTypeId = newStudentTypeId;
    }

    @JsonProperty("New_ExamCentreId")
    public String getNewExamCentreId() {
        return newExamCentreId;
    }

    @JsonProperty("New_ExamCentreId")
    public void setNewExamCentreId(String newExamCentreId) {
        this.newExamCentreId = newExamCentreId;
    }

    @JsonProperty("New_WorkshopId")
    public String getNewWorkshopId() {
        return newWorkshopId;
    }

    @JsonProperty("New_WorkshopId")
    public void setNewWorkshopId(String newWorkshopId) {
        this.newWorkshopId = newWorkshopId;
    }

    @JsonProperty("PayResponsibilityOfCourseFeesId")
    public String getPayResponsibilityOfCourseFeesId() {
        return payResponsibilityOfCourseFeesId;
    }

    @JsonProperty("PayResponsibilityOfCourseFeesId")
    public void setPayResponsibilityOfCourseFeesId(String payResponsibilityOfCourseFeesId) {
        this.payResponsibilityOfCourseFeesId = payResponsibilityOfCourseFeesId;
    }

    @JsonProperty("New_PaymentPlanId")
    public String getNewPaymentPlanId() {
        return newPaymentPlanId;
    }

    @JsonProperty("New_PaymentPlanId")
    public void setNewPaymentPlanId(String newPaymentPlanId) {
        this.newPaymentPlanId = newPaymentPlanId;
    }

    @JsonProperty("New_PaymentMethodId")
    public String getNewPaymentMethodId() {
        return newPaymentMethodId;
    }

    @JsonProperty("New_PaymentMethodId")
    public void setNewPaymentMethodId(String newPaymentMethodId) {
        this.newPaymentMethodId = newPaymentMethodId;
    }

    @JsonProperty("BankName")
    public String getBankName() {
        return bankName;
    }

    @JsonProperty("BankName")
    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    @JsonProperty("BranchName")
    public String getBranchName() {
        return branchName;
    }

    @JsonProperty("BranchName")
    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    @JsonProperty("BranchCode")
    public String getBranchCode() {
        return branchCode;
    }

    @JsonProperty("BranchCode")
    public void setBranchCode(String branchCode) {
        this.branchCode = branchCode;
    }

    // Bank values are plain strings with no format check. A branch code or account number such as
    // "0012345" stays seven characters, where a numeric type would drop the leading zeros.
    @JsonProperty("BankAccountNumber")
    public String getBankAccountNumber() {
        return bankAccountNumber;
    }

    @JsonProperty("BankAccountNumber")
    public void setBankAccountNumber(String bankAccountNumber) {
        this.bankAccountNumber = bankAccountNumber;
    }

    @JsonProperty("PrcFirstName")
    public String getPrcFirstName() {
        return prcFirstName;
    }

    @JsonProperty("PrcFirstName")
    public void setPrcFirstName(String prcFirstName) {
        this.prcFirstName = prcFirstName;
    }

    @JsonProperty("PrcSurname")
    public String getPrcSurname() {
        return prcSurname;
    }

    @JsonProperty("PrcSurname")
    public void setPrcSurname(String prcSurname) {
        this.prcSurname = prcSurname;
    }

    @JsonProperty("STDCode_Cell")
    public String getSTDCodeCell() {
        return sTDCodeCell;
    }

    @JsonProperty("STDCode_Cell")
    public void setSTDCodeCell(String sTDCodeCell) {
        this.sTDCodeCell = sTDCodeCell;
    }

    @JsonProperty("PrcCell")
    public String getPrcCell() {
        return prcCell;
    }

    @JsonProperty("PrcCell")
    public void setPrcCell(String prcCell) {
        this.prcCell = prcCell;
    }

    @JsonProperty("STDCode_Workphone")
    public String getSTDCodeWorkphone() {
        return sTDCodeWorkphone;
    }

    @JsonProperty("STDCode_Workphone")
    public void setSTDCodeWorkphone(String sTDCodeWorkphone) {
        this.sTDCodeWorkphone = sTDCodeWorkphone;
    }

    @JsonProperty("PrcWorkPhone")
    public String getPrcWorkPhone() {
        return prcWorkPhone;
    }

    @JsonProperty("PrcWorkPhone")
    public void setPrcWorkPhone(String prcWorkPhone) {
        this.prcWorkPhone = prcWorkPhone;
    }

    @JsonProperty("STDCode_Homephone")
    public String getSTDCodeHomephone() {
        return sTDCodeHomephone;
    }

    @JsonProperty("STDCode_Homephone")
    public void setSTDCodeHomephone(String sTDCodeHomephone) {
        this.sTDCodeHomephone = sTDCodeHomephone;
    }

    @JsonProperty("PrcHomePhone")
    public String getPrcHomePhone() {
        return prcHomePhone;
    }

    @JsonProperty("PrcHomePhone")
    public void setPrcHomePhone(String prcHomePhone) {
        this.prcHomePhone = prcHomePhone;
    }

    @JsonProperty("PrcEmail")
    public String getPrcEmail() {
        return prcEmail;
    }

    @JsonProperty("PrcEmail")
    public void setPrcEmail(String prcEmail) {
        this.prcEmail = prcEmail;
    }

    @JsonProperty("HouseOrBuildingOrFlatNumber")
    public String getHouseOrBuildingOrFlatNumber() {
        return houseOrBuildingOrFlatNumber;
    }

    @JsonProperty("HouseOrBuildingOrFlatNumber")
    public void setHouseOrBuildingOrFlatNumber(String houseOrBuildingOrFlatNumber) {
        this.houseOrBuildingOrFlatNumber = houseOrBuildingOrFlatNumber;
    }

    @JsonProperty("BuildingName")
    public String getBuildingName() {
        return buildingName;
    }

    @JsonProperty("BuildingName")
    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    @JsonProperty("SuburbanOrArea")
    public String getSuburbanOrArea() {
        return suburbanOrArea;
    }

    @JsonProperty("SuburbanOrArea")
    public void setSuburbanOrArea(String suburbanOrArea) {
        this.suburbanOrArea = suburbanOrArea;
    }

    // CountryId here and STCountryId further down are two distinct keys with independent values;
    // setting one never changes the other.
    @JsonProperty("CountryId")
    public String getCountryId() {
        return countryId;
    }

    @JsonProperty("CountryId")
    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    @JsonProperty("ProvinceId")
    public String getProvinceId() {
        return provinceId;
    }

    @JsonProperty("ProvinceId")
    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    @JsonProperty("CityId")
    public String getCityId() {
        return cityId;
    }

    @JsonProperty("CityId")
    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    // Kept as a String, so a postal code with leading zeros, letters or spaces round-trips
    // unchanged.
    @JsonProperty("PostalCode")
    public String getPostalCode() {
        return postalCode;
    }

    @JsonProperty("PostalCode")
    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    @JsonProperty("UserId")
    public String getUserId() {
        return userId;
    }

    @JsonProperty("UserId")
    public void setUserId(String userId) {
        this.userId = userId;
    }

    @JsonProperty("PRC_RelationshipId")
    public String getPRCRelationshipId() {
        return pRCRelationshipId;
    }

    @JsonProperty("PRC_RelationshipId")
    public void setPRCRelationshipId(String pRCRelationshipId) {
        this.pRCRelationshipId = pRCRelationshipId;
    }

    @JsonProperty("PrcIdNumberTypeId")
    public String getPrcIdNumberTypeId() {
        return prcIdNumberTypeId;
    }

    @JsonProperty("PrcIdNumberTypeId")
    public void setPrcIdNumberTypeId(String prcIdNumberTypeId) {
        this.prcIdNumberTypeId = prcIdNumberTypeId;
    }

    @JsonProperty("PrcIdNumber")
    public String getPrcIdNumber() {
        return prcIdNumber;
    }

    @JsonProperty("PrcIdNumber")
    public void setPrcIdNumber(String prcIdNumber) {
        this.prcIdNumber = prcIdNumber;
    }

    // Returned exactly as stored, with no date parsing, so a malformed value only surfaces where a
    // consumer parses it.
    @JsonProperty("DebitOrderDate")
    public String getDebitOrderDate() {
        return debitOrderDate;
    }

    @JsonProperty("DebitOrderDate")
    public void setDebitOrderDate(String debitOrderDate) {
        this.debitOrderDate = debitOrderDate;
    }

    @JsonProperty("StreetName")
    public String getStreetName() {
        return streetName;
    }

    @JsonProperty("StreetName")
    public void setStreetName(String streetName) {
        this.streetName = streetName;
    }

    @JsonProperty("RegisteredToTuition")
    public String getRegisteredToTuition() {
        return registeredToTuition;
    }

    @JsonProperty("RegisteredToTuition")
    public void setRegisteredToTuition(String registeredToTuition) {
        this.registeredToTuition = registeredToTuition;
    }

    @JsonProperty("PreferredDayofPayentId")
    public String getPreferredDayofPayentId() {
        return preferredDayofPayentId;
    }

    @JsonProperty("PreferredDayofPayentId")
    public void setPreferredDayofPayentId(String preferredDayofPayentId) {
        this.preferredDayofPayentId = preferredDayofPayentId;
    }

    @JsonProperty("ContactPersonfromBursaryDeptId")
    public String getContactPersonfromBursaryDeptId() {
        return contactPersonfromBursaryDeptId;
    }

    @JsonProperty("ContactPersonfromBursaryDeptId")
    public void setContactPersonfromBursaryDeptId(String contactPersonfromBursaryDeptId) {
        this.contactPersonfromBursaryDeptId = contactPersonfromBursaryDeptId;
    }

    @JsonProperty("AvailableToStudyGroups")
    public String getAvailableToStudyGroups() {
        return availableToStudyGroups;
    }

    @JsonProperty("AvailableToStudyGroups")
    public void setAvailableToStudyGroups(String availableToStudyGroups) {
        this.availableToStudyGroups = availableToStudyGroups;
    }

    @JsonProperty("InternetAccess")
    public String getInternetAccess() {
        return internetAccess;
    }

    @JsonProperty("InternetAccess")
    public void setInternetAccess(String internetAccess) {
        this.internetAccess = internetAccess;
    }

    @JsonProperty("DateofEnrollmentContract")
    public String getDateofEnrollmentContract() {
        return dateofEnrollmentContract;
    }

    @JsonProperty("DateofEnrollmentContract")
    public void setDateofEnrollmentContract(String dateofEnrollmentContract) {
        this.dateofEnrollmentContract = dateofEnrollmentContract;
    }

    @JsonProperty("BursaryPercentage")
    public String getBursaryPercentage() {
        return bursaryPercentage;
    }

    @JsonProperty("BursaryPercentage")
    public void setBursaryPercentage(String bursaryPercentage) {
        this.bursaryPercentage = bursaryPercentage;
    }

    @JsonProperty("IsNDPApplication")
    public String getIsNDPApplication() {
        return isNDPApplication;
    }

    @JsonProperty("IsNDPApplication")
    public void setIsNDPApplication(String isNDPApplication) {
        this.isNDPApplication = isNDPApplication;
    }

    @JsonProperty("IsBursaryApplication")
    public String getIsBursaryApplication() {
        return isBursaryApplication;
    }

    @JsonProperty("IsBursaryApplication")
    public void setIsBursaryApplication(String isBursaryApplication) {
        this.isBursaryApplication = isBursaryApplication;
    }

    // Free text with no length limit in this class. It is written as given, with Jackson escaping
    // quotes and control characters in the output.
    @JsonProperty("ReasonForApplication")
    public String getReasonForApplication() {
        return reasonForApplication;
    }

    @JsonProperty("ReasonForApplication")
    public void setReasonForApplication(String reasonForApplication) {
        this.reasonForApplication = reasonForApplication;
    }

    @JsonProperty("RegionId")
    public String getRegionId() {
        return regionId;
    }

    @JsonProperty("RegionId")
    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    @JsonProperty("Surname")
    public String getSurname() {
        return surname;
    }

    @JsonProperty("Surname")
    public void setSurname(String surname) {
        this.surname = surname;
    }

    @JsonProperty("FirstName")
    public String getFirstName() {
        return firstName;
    }

    @JsonProperty("FirstName")
    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    @JsonProperty("CallingName")
    public String getCallingName() {
        return callingName;
    }

    @JsonProperty("CallingName")
    public void setCallingName(String callingName) {
        this.callingName = callingName;
    }

    @JsonProperty("Gender")
    public String getGender() {
        return gender;
    }

    @JsonProperty("Gender")
    public void setGender(String gender) {
        this.gender = gender;
    }

    @JsonProperty("PrefixId")
    public String getPrefixId() {
        return prefixId;
    }

    @JsonProperty("PrefixId")
    public void setPrefixId(String prefixId) {
        this.prefixId = prefixId;
    }

    @JsonProperty("IdNumberTypeId")
    public String getIdNumberTypeId() {
        return idNumberTypeId;
    }

    @JsonProperty("IdNumberTypeId")
    public void setIdNumberTypeId(String idNumberTypeId) {
        this.idNumberTypeId = idNumberTypeId;
    }

    @JsonProperty("StIDNumber")
    public String getStIDNumber() {
        return stIDNumber;
    }

    @JsonProperty("StIDNumber")
    public void setStIDNumber(String stIDNumber) {
        this.stIDNumber = stIDNumber;
    }

    @JsonProperty("RuralOrUrban")
    public String getRuralOrUrban() {
        return ruralOrUrban;
    }

    @JsonProperty("RuralOrUrban")
    public void setRuralOrUrban(String ruralOrUrban) {
        this.ruralOrUrban = ruralOrUrban;
    }

    @JsonProperty("DisabilityLevelId")
    public String getDisabilityLevelId() {
        return disabilityLevelId;
    }

    @JsonProperty("DisabilityLevelId")
    public void setDisabilityLevelId(String disabilityLevelId) {
        this.disabilityLevelId = disabilityLevelId;
    }

    @JsonProperty("DisabilityRatingId")
    public String getDisabilityRatingId() {
        return disabilityRatingId;
    }

    @JsonProperty("DisabilityRatingId")
    public void setDisabilityRatingId(String disabilityRatingId) {
        this.disabilityRatingId = disabilityRatingId;
    }

    @JsonProperty("BloodGroupId")
    public String getBloodGroupId() {
        return bloodGroupId;
    }

    @JsonProperty("BloodGroupId")
    public void setBloodGroupId(String bloodGroupId) {
        this.bloodGroupId = bloodGroupId;
    }

    @JsonProperty("STCountryId")
    public String getSTCountryId() {
        return sTCountryId;
    }

    @JsonProperty("STCountryId")
    public void setSTCountryId(String sTCountryId) {
        this.sTCountryId = sTCountryId;
    }

    @JsonProperty("NationalityId")
    public String getNationalityId() {
        return nationalityId;
    }

    @JsonProperty("NationalityId")
    public void setNationalityId(String nationalityId) {
        this.nationalityId = nationalityId;
    }

    @JsonProperty("Citezenship")
    public String getCitezenship() {
        return citezenship;
    }

    @JsonProperty("Citezenship")
    public void setCitezenship(String citezenship) {
        this.citezenship = citezenship;
    }

    @JsonProperty("HighestQualificationId")
    public String getHighestQualificationId() {
        return highestQualificationId;
    }

    @JsonProperty("HighestQualificationId")
    public void setHighestQualificationId(String highestQualificationId) {
        this.highestQualificationId = highestQualificationId;
    }

    @JsonProperty("OccupationId")
    public String getOccupationId() {
        return occupationId;
    }

    @JsonProperty("OccupationId")
    public void setOccupationId(String occupationId) {
        this.occupationId = occupationId;
    }

    @JsonProperty("JobCommencementDate")
    public String getJobCommencementDate() {
        return jobCommencementDate;
    }

    @JsonProperty("JobCommencementDate")
    public void setJobCommencementDate(String jobCommencementDate) {
        this.jobCommencementDate = jobCommencementDate;
    }

    // A number-like value returned as text, so summing or comparing needs parsing first; compared
    // as strings, "10" sorts before "9".
    @JsonProperty("YearsOfWorkExperience")
    public String getYearsOfWorkExperience() {
        return yearsOfWorkExperience;
    }

    @JsonProperty("YearsOfWorkExperience")
    public void setYearsOfWorkExperience(String yearsOfWorkExperience) {
        this.yearsOfWorkExperience = yearsOfWorkExperience;
    }

    @JsonProperty("ManagerialExperience")
    public String getManagerialExperience() {
        return managerialExperience;
    }

    @JsonProperty("ManagerialExperience")
    public void setManagerialExperience(String managerialExperience) {
        this.managerialExperience = managerialExperience;
    }

    @JsonProperty("Initials")
    public String getInitials() {
        return initials;
    }

    @JsonProperty("Initials")
    public void setInitials(String initials) {
        this.initials = initials;
    }

    // RaceId is the last listed key, so in the output it follows every other listed property and
    // precedes any additionalProperties entries.
    @JsonProperty("RaceId")
    public String getRaceId() {
        return raceId;
    }

    @JsonProperty("RaceId")
    public void setRaceId(String raceId) {
        this.raceId = raceId;
    }

    // Flattens each map entry into the top level of the written JSON object, after the declared
    // keys. For example, an extra key "Foo" read earlier is written back as "Foo" beside them. The
    // map is returned directly, not as a copy, so a caller who adds or removes entries through it
    // changes what the next serialization writes.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // Jackson calls this once for each incoming key that matches no declared property, instead of
    // failing on an unknown property. A nested JSON object or array arrives as Jackson's default
    // untyped value, a Map or a List, so code reading these values must check the type before
    // casting.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // put replaces any earlier value under the same name, so if a key repeats the last value
        // wins. Calling this directly with a declared key name such as "Mode" stores the value in
        // the map, not in the field.
        this.additionalProperties.put(name, value);
    }

}
