/*
 * Holds one registration record read from JSON with Gson. Each private String field is bound by
 * @SerializedName to a response key, and each getter and setter only returns or assigns that
 * field. Identifiers, contact details, programme and intake data, the fee amount, a count and a
 * date all arrive as text, so any numeric or date use needs parsing by the caller. Keys missing
 * from the JSON leave fields null. No field is derived from another, and nothing here requires
 * calls in a set order.
 */
package com.pelratec.mancosa.models.Bursary.get;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * With no declared constructor, Gson creates instances through the implicit no-argument
 * constructor, and all fields start null until the JSON or a setter fills them.
 */
public class View {

    /**
     * RegistrationId, RegistrationRequestId and RegistrationNumber are three separate keys; each
     * is filled only from its own key, so one being set says nothing about the other two.
     */
    @SerializedName("RegistrationId")
    @Expose
    private String registrationId;
    /**
     * ProcessStatus is kept as the raw string from the response; this class defines no set of
     * allowed values, so callers compare the text themselves.
     */
    @SerializedName("ProcessStatus")
    @Expose
    private String processStatus;
    @SerializedName("StudentId")
    @Expose
    private String studentId;
    /**
     * FullName, PhoneNumber and Email are stored exactly as received, with no trimming or format
     * check in the setters.
     */
    @SerializedName("FullName")
    @Expose
    private String fullName;
    @SerializedName("PhoneNumber")
    @Expose
    private String phoneNumber;
    @SerializedName("Email")
    @Expose
    private String email;
    @SerializedName("RegistrationRequestId")
    @Expose
    private String registrationRequestId;
    /**
     * ProgramId, ProgramCode and Program hold an id, a code and a label side by side; nothing
     * keeps them consistent if one is changed through its setter.
     */
    @SerializedName("ProgramId")
    @Expose
    private String programId;
    @SerializedName("ProgramCode")
    @Expose
    private String programCode;
    @SerializedName("Program")
    @Expose
    private String program;
    /**
     * CurrentRegistrationDate is text, not a date type, so its format is whatever the JSON carries
     * and any comparison or ordering needs parsing first.
     */
    @SerializedName("CurrentRegistrationDate")
    @Expose
    private String currentRegistrationDate;
    /**
     * IntakeId and CurrentIntakeId come from different keys and may differ; code that needs one of
     * them must call the matching getter, as neither falls back to the other when null.
     */
    @SerializedName("IntakeId")
    @Expose
    private String intakeId;
    @SerializedName("CurrentIntakeId")
    @Expose
    private String currentIntakeId;
    @SerializedName("Intake")
    @Expose
    private String intake;
    /**
     * YearOfProgram is a string; Gson's String handling also accepts a JSON number here, storing 2
     * as "2".
     */
    @SerializedName("YearOfProgram")
    @Expose
    private String yearOfProgram;
    /**
     * FeeAmount is text, so arithmetic needs parsing first; for example "1500.50" must go through
     * new BigDecimal or Double.parseDouble, and a null value makes either call throw, as does
     * non-numeric text.
     */
    @SerializedName("FeeAmount")
    @Expose
    private String feeAmount;
    @SerializedName("VerifierComments")
    @Expose
    private String verifierComments;
    /**
     * BursaryProformaRequestsCount is a count carried as text; Integer.parseInt is needed before
     * comparing it with a number, and a missing key leaves it null rather than "0".
     */
    @SerializedName("BursaryProformaRequestsCount")
    @Expose
    private String bursaryProformaRequestsCount;
    @SerializedName("CampusName")
    @Expose
    private String campusName;
    /**
     * MethodOfTeaching and LearningMode are labels, with their ids kept in MethodOfTeachingId and
     * LearningModeId; each member of a pair is set separately, so updating one does not update the
     * other.
     */
    @SerializedName("MethodOfTeaching")
    @Expose
    private String methodOfTeaching;
    @SerializedName("LearningMode")
    @Expose
    private String learningMode;
    @SerializedName("RegistrationNumber")
    @Expose
    private String registrationNumber;
    @SerializedName("LearningModeId")
    @Expose
    private String learningModeId;
    @SerializedName("MethodOfTeachingId")
    @Expose
    private String methodOfTeachingId;

    /**
     *
     * @return
     * The registrationNumber
     */
    public String getRegistrationNumber() {
        return registrationNumber;
    }

    /**
     *
     * @param registrationNumber
     * The RegistrationNumber
     */
    public void setRegistrationNumber(String registrationNumber) {
        // Like every setter in this class, this only assigns; a null argument clears the stored
        // value and no other field changes.
        this.registrationNumber = registrationNumber;
    }

    /**
     *
     * @return
     * The learningMode
     */
    public String getLearningMode() {
        return learningMode;
    }

    /**
     *
     * @param learningMode
     * The LearningMode
     */
    public void setLearningMode(String learningMode) {
        this.learningMode = learningMode;
    }

    /**
     *
     * @return
     * The methodOfTeaching
     */
    public String getMethodOfTeaching() {
        return methodOfTeaching;
    }

    /**
     *
     * @param methodOfTeaching
     * The MethodOfTeaching
     */
    public void setMethodOfTeaching(String methodOfTeaching) {
        this.methodOfTeaching = methodOfTeaching;
    }

    /**
     *
     * @return
     * The FullName
     */
    public String getFullName() {
        return fullName;
    }

    /**
     *
     * @param fullName
     * The FullName
     */
    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    /**
     *
     * @return
     * The PhoneNumber
     */
    public String getPhoneNumber() {
        return phoneNumber;
    }

    /**
     *
     * @param phoneNumber
     * The PhoneNumber
     */
    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    /**
     *
     * @return
     * The Email
     */
    public String getEmail() {
        return email;
    }

    /**
     *
     * @param email
     * The Email
     */
    public void setEmail(String email) {
        this.email = email;
    }

    /**
     *
     * @return
     * The CurrentRegistrationDate
     */
    public String getCurrentRegistrationDate() {
        return currentRegistrationDate;
    }

    /**
     *
     * @param currentRegistrationDate
     * The CurrentRegistrationDate
     */
    public void setCurrentRegistrationDate(String currentRegistrationDate) {
        this.currentRegistrationDate = currentRegistrationDate;
    }

    /**
     *
     * @return
     * The intakeId
     */
    public String getIntakeId() {
        return intakeId;
    }

    /**
     *
     * @param intakeId
     * The IntakeId
     */
    public void setIntakeId(String intakeId) {
        this.intakeId = intakeId;
    }

    /**
     *
     * @return
     * The intake
     */
    public String getIntake() {
        return intake;
    }

    /**
     *
     * @param intake
     * The Intake
     */
    public void setIntake(String intake) {
        this.intake = intake;
    }

    /**
     *
     * @return
     * The programCode
     */
    public String getProgramCode() {
        return programCode;
    }

    /**
     *
     * @param programCode
     * The ProgramCode
     */
    public void setProgramCode(String programCode) {
        this.programCode = programCode;
    }

    /**
     *
     * @return
     * The yearOfProgram
     */
    public String getYearOfProgram() {
        return yearOfProgram;
    }

    /**
     *
     * @param yearOfProgram
     * The YearOfProgram
     */
    public void setYearOfProgram(String yearOfProgram) {
        this.yearOfProgram = yearOfProgram;
    }

    /**
     *
     * @return
     * The processStatus
     */
    public String getProcessStatus() {
        return processStatus;
    }

    /**
     *
     * @param processStatus
     * The ProcessStatus
     */
    public void setProcessStatus(String processStatus) {
        this.processStatus = processStatus;
    }

    /**
     *
     * @return
     * The programId
     */
    public String getProgramId() {
        return programId;
    }

    /**
     *
     * @param programId
     * The ProgramId
     */
    public void setProgramId(String programId) {
        this.programId = programId;
    }

    /**
     *
     * @return
     * The currentIntakeId
     */
    public String getCurrentIntakeId() {
        return currentIntakeId;
    }

    /**
     *
     * @param currentIntakeId
     * The CurrentIntakeId
     */
    public void setCurrentIntakeId(String currentIntakeId) {
        this.currentIntakeId = currentIntakeId;
    }

    /**
     *
     * @return
     * The registrationId
     */
    public String getRegistrationId() {
        return registrationId;
    }

    /**
     *
     * @param registrationId
     * The RegistrationId
     */
    public void setRegistrationId(String registrationId) {
        this.registrationId = registrationId;
    }

    /**
     *
     * @return
     * The registrationRequestId
     */
    public String getRegistrationRequestId() {
        return registrationRequestId;
    }

    /**
     *
     * @param registrationRequestId
     * The RegistrationRequestId
     */
    public void setRegistrationRequestId(String registrationRequestId) {
        this.registrationRequestId = registrationRequestId;
    }

    /**
     *
     * @return
     * The studentId
     */
    public String getStudentId() {
        return studentId;
    }

    /**
     *
     * @param studentId
     * The StudentId
     */
    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    /**
     *
     * @return
     * The learningModeId
     */
    public String getLearningModeId() {
        return learningModeId;
    }

    /**
     *
     * @param learningModeId
     * The LearningModeId
     */
    public void setLearningModeId(String learningModeId) {
        this.learningModeId = learningModeId;
    }

    /**
     *
     * @return
     * The methodOfTeachingId
     */
    public String getMethodOfTeachingId() {
        return methodOfTeachingId;
    }

    /**
     *
     * @param methodOfTeachingId
     * The MethodOfTeachingId
     */
    public void setMethodOfTeachingId(String methodOfTeachingId) {
        this.methodOfTeachingId = methodOfTeachingId;
    }

    /**
     *
     * @return
     * The campusName
     */
    public String getCampusName() {
        return campusName;
    }

    /**
     *
     * @param campusName
     * The CampusName
     */
    public void setCampusName(String campusName) {
        this.campusName = campusName;
    }

    /**
     *
     * @return
     * The VerifierComments
     */
    public String getVerifierComments() {
        return verifierComments;
    }

    /**
     *
     * @param verifierComments
     * The VerifierComments
     */
    public void setVerifierComments(String verifierComments) {
        this.verifierComments = verifierComments;
    }

    /**
     *
     * @return
     * The feeAmount
     */
    public String getFeeAmount() {
        return feeAmount;
    }

    /**
     *
     * @param feeAmount
     * The feeAmount
     */
    public void setFeeAmount(String feeAmount) {
        // Setting the fee does not recompute or check anything else in the record, and the string
        // is stored as given without parsing.
        this.feeAmount = feeAmount;
    }

    /**
     *
     * @return
     * The program
     */
    public String getProgram() {
        return program;
    }

    /**
     *
     * @param program
     * The Program
     */
    public void setProgram(String program) {
        this.program = program;
    }

    /**
     *
     * @return
     * The bursaryProformaRequestsCount
     */
    public String getBursaryProformaRequestsCount() {
        return bursaryProformaRequestsCount;
    }

    /**
     *
     * @param bursaryProformaRequestsCount
     * The BursaryProformaRequestsCount
     */
    public void setBursaryProformaRequestsCount(String bursaryProformaRequestsCount) {
        // The count is stored as given; nothing here increments it, parses it or checks that it is
        // non-negative.
        this.bursaryProformaRequestsCount = bursaryProformaRequestsCount;
    }
}
