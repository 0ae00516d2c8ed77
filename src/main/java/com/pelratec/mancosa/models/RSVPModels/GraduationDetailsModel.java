/*
 * Carries one student's graduation record as forty text fields. They cover identifiers, venue and
 * date, attendance and guests, the person's names, two uploaded documents, verification markers
 * with who and when, letter details and two validation values. Each accessor only stores or
 * returns its own field, so nothing here parses values or keeps related fields in step. No
 * constructor is declared, so a new instance starts with all fields null.
 */
package com.pelratec.mancosa.models.RSVPModels;

public class GraduationDetailsModel {

    /**
     * Identifiers are strings, so comparing them is text equality: "7" and "07" count as different
     * values.
     */
    private String studentGraduationId;
    private String registrationNumber;
    private String programId;
    private String rsvpType;
    /**
     * venueId and venue are separate fields, and setting one leaves the other unchanged, so
     * changing the venue means calling both setters to keep the ID and its text matched.
     */
    private String venueId;
    private String venue;
    /**
     * graduationDateId and graduationDate are likewise independent, and callers must set both
     * together.
     */
    private String graduationDateId;
    private String graduationDate;
    /**
     * Times are plain text, so ordering two of them needs parsing by the caller; string comparison
     * would put "9:00" after "10:00".
     */
    private String sessionStartTime;
    private String graduationRegistrationTime;
    /**
     * Yes/no style values are stored as text, so tests must compare strings. A null here is the
     * unset default, not a false.
     */
    private String isAttending;
    /**
     * The guest count is text, so arithmetic needs parsing, and the caller must handle null or
     * non-numeric content, for example by treating "" or "two" separately.
     */
    private String noOfGuests;
    /**
     * prefixId and title are stored independently; setting one does not fill in the other.
     */
    private String prefixId;
    private String title;
    private String firstName;
    private String surname;
    /**
     * First of four ID proof fields, followed by the original file name, the current name and the
     * file path. None of the four setters touches the others, so all four must be set together.
     */
    private String uploadedIDProof;
    private String uploadIDProofDocumentOriginalName;
    private String uploadIDProofDocumentCurrentName;
    private String uploadIDProofFilePath;
    /**
     * Proof-of-payment values use the same four-part shape as the ID proof group and are just as
     * independent.
     */
    private String uploadedProofOfPayment;
    private String uploadProofOfPaymentDocumentOriginalName;
    private String uploadProofOfPaymentDocumentCurrentName;
    private String uploadProofOfPaymentFilePath;
    /**
     * This verification value has By and On companions that are set separately, so recording a
     * verification means calling all three setters.
     */
    private String isAccountClearanceVerified;
    private String isAccountClearanceVerifiedBy;
    private String isAccountClearanceVerifiedOn;
    /**
     * Same three-part pattern as the account clearance group: a value plus separately set By and
     * On fields.
     */
    private String isQAVerified;
    private String isQAVerifiedBy;
    private String isQAVerifiedOn;
    /**
     * Reference number kept as text, so leading zeros or letters are preserved exactly as
     * supplied.
     */
    private String graduationRefNo;
    private String isAcknowledged;
    private String isAttended;
    private String isRSVPUploadDocuments;
    private String isRSVPProofofPayment;
    /**
     * The letter's name, path and local path are three unrelated strings here, so changing where
     * the letter is stored means updating each one that applies.
     */
    private String graduationLetterName;
    private String graduationLetterPath;
    private String graduationLetterLocalPath;
    /**
     * Both validation values are held as raw text with no interpretation in this class.
     */
    private String graduationDtValidation;
    private String graduationCutOffDtValidation;

    /**
     * Returns the stored reference as is, which is null if the setter was never called.
     */
    public String getStudentGraduationId() {
        return studentGraduationId;
    }

    public void setStudentGraduationId(String studentGraduationId) {
        this.studentGraduationId = studentGraduationId;
    }

    public String getRegistrationNumber() {
        return registrationNumber;
    }

    public void setRegistrationNumber(String registrationNumber) {
        this.registrationNumber = registrationNumber;
    }

    public String getProgramId() {
        return programId;
    }

    public void setProgramId(String programId) {
        this.programId = programId;
    }

    public String getRsvpType() {
        return rsvpType;
    }

    public void setRsvpType(String rsvpType) {
        this.rsvpType = rsvpType;
    }

    public String getVenueId() {
        return venueId;
    }

    public void setVenueId(String venueId) {
        this.venueId = venueId;
    }

    public String getVenue() {
        return venue;
    }

    public void setVenue(String venue) {
        this.venue = venue;
    }

    public String getGraduationDateId() {
        return graduationDateId;
    }

    public void setGraduationDateId(String graduationDateId) {
        this.graduationDateId = graduationDateId;
    }

    public String getGraduationDate() {
        return graduationDate;
    }

    public void setGraduationDate(String graduationDate) {
        this.graduationDate = graduationDate;
    }

    public String getSessionStartTime() {
        return sessionStartTime;
    }

    public void setSessionStartTime(String sessionStartTime) {
        this.sessionStartTime = sessionStartTime;
    }

    public String getGraduationRegistrationTime() {
        return graduationRegistrationTime;
    }

    public void setGraduationRegistrationTime(String graduationRegistrationTime) {
        this.graduationRegistrationTime = graduationRegistrationTime;
    }

    public String getIsAttending() {
        return isAttending;
    }

    public void setIsAttending(String isAttending) {
        this.isAttending = isAttending;
    }

    public String getNoOfGuests() {
        return noOfGuests;
    }

    public void setNoOfGuests(String noOfGuests) {
        this.noOfGuests = noOfGuests;
    }


    public String getPrefixId() {
        return prefixId;
    }

    public void setPrefixId(String prefixId) {
        this.prefixId = prefixId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getSurname() {
        return surname;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public String getUploadedIDProof() {
        return uploadedIDProof;
    }

    public void setUploadedIDProof(String uploadedIDProof) {
        this.uploadedIDProof = uploadedIDProof;
    }

    public String getUploadIDProofDocumentOriginalName() {
        return uploadIDProofDocumentOriginalName;
    }

    public void setUploadIDProofDocumentOriginalName(String uploadIDProofDocumentOriginalName) {
        this.uploadIDProofDocumentOriginalName = uploadIDProofDocumentOriginalName;
    }

    public String getUploadIDProofDocumentCurrentName() {
        return uploadIDProofDocumentCurrentName;
    }

    public void setUploadIDProofDocumentCurrentName(String uploadIDProofDocumentCurrentName) {
        this.uploadIDProofDocumentCurrentName = uploadIDProofDocumentCurrentName;
    }

    public String getUploadIDProofFilePath() {
        return uploadIDProofFilePath;
    }

    public void setUploadIDProofFilePath(String uploadIDProofFilePath) {
        this.uploadIDProofFilePath = uploadIDProofFilePath;
    }

    public String getUploadedProofOfPayment() {
        return uploadedProofOfPayment;
    }

    public void setUploadedProofOfPayment(String uploadedProofOfPayment) {
        this.uploadedProofOfPayment = uploadedProofOfPayment;
    }

    public String getUploadProofOfPaymentDocumentOriginalName() {
        return uploadProofOfPaymentDocumentOriginalName;
    }

    public void setUploadProofOfPaymentDocumentOriginalName(String uploadProofOfPaymentDocumentOriginalName) {
        this.uploadProofOfPaymentDocumentOriginalName = uploadProofOfPaymentDocumentOriginalName;
    }

    public String getUploadProofOfPaymentDocumentCurrentName() {
        return uploadProofOfPaymentDocumentCurrentName;
    }

    public void setUploadProofOfPaymentDocumentCurrentName(String uploadProofOfPaymentDocumentCurrentName) {
        this.uploadProofOfPaymentDocumentCurrentName = uploadProofOfPaymentDocumentCurrentName;
    }

    public String getUploadProofOfPaymentFilePath() {
        return uploadProofOfPaymentFilePath;
    }

    public void setUploadProofOfPaymentFilePath(String uploadProofOfPaymentFilePath) {
        this.uploadProofOfPaymentFilePath = uploadProofOfPaymentFilePath;
    }

    public String getIsAccountClearanceVerified() {
        return isAccountClearanceVerified;
    }

    public void setIsAccountClearanceVerified(String isAccountClearanceVerified) {
        this.isAccountClearanceVerified = isAccountClearanceVerified;
    }

    public String getIsAccountClearanceVerifiedBy() {
        return isAccountClearanceVerifiedBy;
    }

    public void setIsAccountClearanceVerifiedBy(String isAccountClearanceVerifiedBy) {
        this.isAccountClearanceVerifiedBy = isAccountClearanceVerifiedBy;
    }

    public String getIsAccountClearanceVerifiedOn() {
        return isAccountClearanceVerifiedOn;
    }

    public void setIsAccountClearanceVerifiedOn(String isAccountClearanceVerifiedOn) {
        this.isAccountClearanceVerifiedOn = isAccountClearanceVerifiedOn;
    }

    public String getIsQAVerified() {
        return isQAVerified;
    }

    public void setIsQAVerified(String isQAVerified) {
        this.isQAVerified = isQAVerified;
    }

    public String getIsQAVerifiedBy() {
        return isQAVerifiedBy;
    }

    public void setIsQAVerifiedBy(String isQAVerifiedBy) {
        this.isQAVerifiedBy = isQAVerifiedBy;
    }

    public String getIsQAVerifiedOn() {
        return isQAVerifiedOn;
    }

    public void setIsQAVerifiedOn(String isQAVerifiedOn) {
        this.isQAVerifiedOn = isQAVerifiedOn;
    }

    public String getGraduationRefNo() {
        return graduationRefNo;
    }

    public void setGraduationRefNo(String graduationRefNo) {
        this.graduationRefNo = graduationRefNo;
    }

    public String getIsAcknowledged() {
        return isAcknowledged;
    }

    public void setIsAcknowledged(String isAcknowledged) {
        this.isAcknowledged = isAcknowledged;
    }

    public String getIsAttended() {
        return isAttended;
    }

    public void setIsAttended(String isAttended) {
        this.isAttended = isAttended;
    }

    public String getIsRSVPUploadDocuments() {
        return isRSVPUploadDocuments;
    }

    public void setIsRSVPUploadDocuments(String isRSVPUploadDocuments) {
        this.isRSVPUploadDocuments = isRSVPUploadDocuments;
    }

    public String getIsRSVPProofofPayment() {
        return isRSVPProofofPayment;
    }

    public void setIsRSVPProofofPayment(String isRSVPProofofPayment) {
        this.isRSVPProofofPayment = isRSVPProofofPayment;
    }

    public String getGraduationLetterName() {
        return graduationLetterName;
    }

    public void setGraduationLetterName(String graduationLetterName) {
        this.graduationLetterName = graduationLetterName;
    }

    public String getGraduationLetterPath() {
        return graduationLetterPath;
    }

    public void setGraduationLetterPath(String graduationLetterPath) {
        this.graduationLetterPath = graduationLetterPath;
    }

    public String getGraduationLetterLocalPath() {
        return graduationLetterLocalPath;
    }

    public void setGraduationLetterLocalPath(String graduationLetterLocalPath) {
        this.graduationLetterLocalPath = graduationLetterLocalPath;
    }

    public String getGraduationDtValidation() {
        return graduationDtValidation;
    }

    public void setGraduationDtValidation(String graduationDtValidation) {
        this.graduationDtValidation = graduationDtValidation;
    }

    public String getGraduationCutOffDtValidation() {
        return graduationCutOffDtValidation;
    }

    public void setGraduationCutOffDtValidation(String graduationCutOffDtValidation) {
        // Stores the argument as given, including null or surrounding spaces, with no trimming or
        // validation.
        this.graduationCutOffDtValidation = graduationCutOffDtValidation;
    }

}
