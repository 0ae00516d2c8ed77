/*
 * Holds the header of one registration request as a flat Jackson data object. Each JSON key maps
 * to a String field through @JsonProperty on the field, its getter and its setter, and any key
 * that is not mapped goes into a side map. When reading, Jackson builds the object with the
 * implicit no-argument constructor, calls the annotated setters for known keys and calls
 * setAdditionalProperty for the rest. When writing, it emits the known keys in the order fixed on
 * the class, skips any that are still null, and then adds the side map's entries as extra
 * top-level keys. No method here parses, checks or converts a value.
 */
package com.pelratec.mancosa.models.Atriculation.post;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

/**
 * NON_NULL leaves out of the written JSON any property that was never set or was set back to null,
 * so a receiver cannot tell a cleared value from one never sent. The list below controls only the
 * order of output; reading accepts keys in any order. A new property should also be added to this
 * list, otherwise Jackson writes it after the listed ones.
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

    // Fields are declared alphabetically, but output follows @JsonPropertyOrder, so their position
    // here has no effect on the JSON. Every mapped field is a String, including flags, dates,
    // percentages and ids. Under Jackson's default scalar coercion, a JSON number such as 50 for
    // BursaryPercentage is stored as the text "50", and no range or format is enforced.
    @JsonProperty("AvailableToStudyGroups")
    private String availableToStudyGroups;
    // Stored as text, so a value such as "0012345" keeps its leading zeros on the round trip from
    // JSON and back.
    @JsonProperty("BankAccountNumber")
    private String bankAccountNumber;
    @JsonProperty("BankName")
    private String bankName;
    @JsonProperty("BloodGroupId")
    private String bloodGroupId;
    // Kept as a String for the same reason as the account number: a branch code with leading zeros
    // would lose them if it were held as a number.
    @JsonProperty("BranchCode")
    private String branchCode;
    @JsonProperty("BranchName")
    private String branchName;
    @JsonProperty("BuildingName")
    private String buildingName;
    @JsonProperty("BursaryPercentage")
    private String bursaryPercentage;
    @JsonProperty("CallingName")
    private String callingName;
    // The wire key is "Citezenship", exactly as written in the annotation. Renaming the Java field
    // does not change it, but editing this string does, and the field, getter and setter
    // annotations must then change together.
    @JsonProperty("Citezenship")
    private String citezenship;
    @JsonProperty("CityId")
    private String cityId;
    @JsonProperty("ContactPersonfromBursaryDeptId")
    private String contactPersonfromBursaryDeptId;
    @JsonProperty("CountryId")
    private String countryId;
    // Raw text in whatever date format the sender used. The same holds for
    // DateofEnrollmentContract, DebitOrderDate and JobCommencementDate, since nothing in this
    // class parses a date.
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
    @JsonProperty("Initials")
    private String initials;
    @JsonProperty("InternetAccess")
    private String internetAccess;
    // Flags like this one and IsNDPApplication are Strings, not booleans. A JSON true is stored as
    // the text "true", and any other spelling the sender uses is kept unchanged.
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
    // The explicit name is required: Jackson's default naming from getNewCampusId would give
    // "newCampusId", which would not match the incoming key "New_CampusId". The other New_ fields
    // depend on their annotations in the same way.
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
    // Jackson would lowercase the leading run of capitals in getPRCRelationshipId and produce
    // "prcrelationshipId". The annotation is what restores the wire name "PRC_RelationshipId".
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
    @JsonProperty("PrcIdNumber")
    private String prcIdNumber;
    @JsonProperty("PrcIdNumberTypeId")
    private String prcIdNumberTypeId;
    @JsonProperty("PrcSurname")
    private String prcSurname;
    @JsonProperty("PrcWorkPhone")
    private String prcWorkPhone;
    // Incoming JSON must use this spelling exactly, because Jackson matches property names
    // character for character by default; a differently spelled key would end up in
    // additionalProperties instead.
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
    // Stored separately from CountryId. The two keys are independent, and nothing here requires
    // them to agree.
    @JsonProperty("STCountryId")
    private String sTCountryId;
    // The dialling-code fields are stored apart from the numbers they sit next to in the order
    // list, such as PrcCell; this class never joins them.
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
    // @JsonIgnore keeps the map itself from being written as a property named
    // additionalProperties. Its contents are instead read and written through the any-setter and
    // any-getter at the end of the class. It starts empty, so an input with only known keys leaves
    // it empty.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    // The field, this getter and the setter carry the same string, and the order list uses that
    // string too. Together they define one JSON property, so a rename has to touch all four
    // places.
    @JsonProperty("RegistrationRequestId")
    public String getRegistrationRequestId() {
        return registrationRequestId;
    }

    // Stores the argument unchanged. Passing null removes the key from later output because of
    // NON_NULL.
    @JsonProperty("RegistrationRequestId")
    public void setRegistrationRequestId(String registrationRequestId) {
        this.registrationRequestId = registrationRequestId;
    }

    @JsonProperty("Mode")
    public String getMode() {
        return mode;
    }

    @JsonProperty("Mode")
    public void setMode(String mode) {
        this.mode = mode;
    }

    // This is a separate key from RegistrationRequestId; the two values are not linked or checked
    // against each other here.
    @JsonProperty("RegistrationId")
    public String getRegistrationId() {
        return registrationId;
    }

    @JsonProperty("RegistrationId")
    public void setRegistrationId(String registrationId) {
        this.registrationId = registrationId;
    }

    // Returns the stored text, not a boolean. Null means the key was absent from the input or
    // arrived as JSON null.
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

    // Accepts any text, so nothing at this point rejects a malformed date.
    @JsonProperty("DateOfRequest")
    public void setDateOfRequest(String dateOfRequest) {
        this.dateOfRequest = dateOfRequest;
    }

    @JsonProperty("New_IntakeId")
    public String getNewIntakeId() {
        return newIntakeId;
    }

    // A plain assignment with no lookup; this class does not check the id against any list of
    // intakes.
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

    // The year of the program is text, so a value like "2" is not range-checked and "02" stays
    // distinct from "2".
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

    // Payment plan and payment method are separate ids, and neither depends on the other in this
    // class.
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

    // Returns the account number exactly as received, with any spaces or leading zeros kept.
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

    // This shows why the annotation matters: Jackson's default naming of getSTDCodeCell gives
    // "stdcodeCell", while the wire key is "STDCode_Cell".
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

    // The address is stored without any format check.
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

    // Text, so a postal code such as "0081" keeps its leading zero.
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

    // The Java accessors spell the prefix PRC while the field uses pRC. The shared annotation
    // string is what binds all three to one property.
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

    // Whatever text the debit order date holds is written out unchanged.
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

    // The Java method name can be renamed freely. The wire name is fixed by the annotation, so
    // only a change to that string would break existing payloads.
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

    // The percentage stays as text, so "75.5" and "75,5" are both kept as sent; no numeric range
    // such as 0 to 100 is applied.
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

    // Surname comes late in the order list, so it is written after the payment and contact keys,
    // even though it is declared earlier among the fields.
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

    // The student id number is text, so any leading zeros and the exact digit count are preserved.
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

    // Without the annotation, Jackson's default name for getSTCountryId would be "stcountryId" and
    // would not match the key "STCountryId".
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

    // Stored as text, so a value like "3.5" or a range typed by the sender is kept as given.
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

    @JsonProperty("RaceId")
    public String getRaceId() {
        return raceId;
    }

    // RaceId is last in the order list, so it is the final fixed key written before any additional
    // properties.
    @JsonProperty("RaceId")
    public void setRaceId(String raceId) {
        this.raceId = raceId;
    }

    // Jackson writes each entry of this map as a top-level key after the ordered properties.
    // Because the map is a HashMap, the order among these extra keys is unspecified. A key here
    // that repeats a declared name such as "Mode" would be written in addition to the field.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        // Returns the map itself rather than a copy, so a caller that adds or removes entries
        // changes what is serialized next.
        return this.additionalProperties;
    }

    // Jackson calls this once for each incoming key that matched no declared property. With
    // default case-sensitive matching, a key "mode" lands here rather than in setMode. Values are
    // untyped: nested objects and arrays arrive as maps and lists.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // put replaces an existing entry, so if the same unknown key appears twice, the later
        // value wins. A JSON null is stored as a null value, which HashMap allows.
        this.additionalProperties.put(name, value);
    }

}
