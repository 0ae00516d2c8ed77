/*
 * Gathers nineteen text values for one RSVP. They cover the graduation record ID, type, venue and
 * date IDs, registration time, attendance, guest count and seat IDs. They also cover the person's
 * prefix and names, plus two uploaded documents, each with a marker, original name, current name
 * and file path. Each field name except graduationSeatIds also appears in GraduationDetailsModel,
 * so values can be carried between the two by matching names. The accessors enforce nothing, so
 * callers must apply any rule such as requiring a file or a guest count.
 */
package com.pelratec.mancosa.models.RSVPModels;

public class RSVPModel {

    private String studentGraduationId;
    private String rsvpType;
    /**
     * Venue and date are held only as IDs here, while GraduationDetailsModel also carries their
     * display text.
     */
    private String venueId;
    private String graduationDateId;
    private String graduationRegistrationTime;
    private String isAttending;
    /**
     * Stored as text: a count like "2" must be parsed before use, and it is null until set.
     */
    private String noOfGuests;
    /**
     * A single string despite the plural name; how several seat IDs are joined inside it is
     * decided by whoever sets it, not by this class.
     */
    private String graduationSeatIds;
    /**
     * Only the prefix ID is kept; unlike GraduationDetailsModel there is no title field beside it.
     */
    private String prefixId;
    private String surname;
    private String firstName;
    /**
     * The four proof-of-payment fields are independent: setting the file path does not update
     * either name, so all four must be filled together.
     */
    private String uploadedProofOfPayment;
    private String uploadProofOfPaymentDocumentOriginalName;
    private String uploadProofOfPaymentDocumentCurrentName;
    private String uploadProofOfPaymentFilePath;
    /**
     * The ID proof group follows the same four-part pattern and is equally independent of the
     * payment group.
     */
    private String uploadedIDProof;
    private String uploadIDProofDocumentOriginalName;
    private String uploadIDProofDocumentCurrentName;
    private String uploadIDProofFilePath;

    /**
     * Getters return the stored value directly, which is null if it was never set.
     */
    public String getStudentGraduationId() {
        return studentGraduationId;
    }

    public void setStudentGraduationId(String studentGraduationId) {
        this.studentGraduationId = studentGraduationId;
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

    public String getGraduationDateId() {
        return graduationDateId;
    }

    public void setGraduationDateId(String graduationDateId) {
        this.graduationDateId = graduationDateId;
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

    public String getGraduationSeatIds() {
        return graduationSeatIds;
    }

    public void setGraduationSeatIds(String graduationSeatIds) {
        this.graduationSeatIds = graduationSeatIds;
    }

    public String getPrefixId() {
        return prefixId;
    }

    public void setPrefixId(String prefixId) {
        this.prefixId = prefixId;
    }

    public String getSurname() {
        return surname;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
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
        // Like every setter here, it stores the argument unchanged, including null, with no
        // trimming or checks.
        this.uploadIDProofFilePath = uploadIDProofFilePath;
    }

}
