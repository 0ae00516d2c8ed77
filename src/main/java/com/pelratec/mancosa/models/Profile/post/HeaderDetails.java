/*
 * Jackson model of the personal details sent in a data-modification request, nested under
 * MainEntity as "HeaderDetails". Each of the thirteen declared properties is a String, bound to
 * its exact JSON key on the field and on both accessors. They are written in the order fixed by
 * @JsonPropertyOrder and skipped when null. Keys that match none of them are kept in
 * additionalProperties and written back out, so a round trip through this class does not drop
 * them.
 */
package com.pelratec.mancosa.models.Profile.post;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

/**
 * The order lists all thirteen keys; a property added later but left out of this list is written
 * after them.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "Mode",
    "Title",
    "CallingName",
    "Surname",
    "FirstName",
    "IDType",
    "IDorPassportNumber",
    "Gender",
    "DateofBirth",
    "UploadedIDProof",
    "UploadIDProofDocumentOriginalName",
    "UploadIDProofDocumentCurrentName",
    "UploadIDProofFilePath"
})
public class HeaderDetails {

	// Mode is a free-form String, and nothing in this class restricts which values it accepts.
	@JsonProperty("Mode")
	private String mode;
	@JsonProperty("Title")
	private String title;
	@JsonProperty("CallingName")
	private String callingName;
	@JsonProperty("Surname")
	private String surname;
	@JsonProperty("FirstName")
	private String firstName;
	// The field is named iDType with a lowercase i; the @JsonProperty on the field and on both
	// accessors pins the key to "IDType", so Jackson does not derive a different name from
	// getIDType.
	@JsonProperty("IDType")
	private String iDType;
	// IDorPassportNumber holds a single string whatever IDType says, and nothing here checks the
	// two against each other.
	@JsonProperty("IDorPassportNumber")
	private String iDorPassportNumber;
	@JsonProperty("Gender")
	private String gender;
	// DateofBirth is passed through as text: no date format is parsed or checked here, so whatever
	// string the caller sets is what gets serialized.
	@JsonProperty("DateofBirth")
	private String dateofBirth;
	// The four upload properties are independent Strings; nothing ties UploadedIDProof to the name
	// and path fields, so callers have to set them together themselves.
	@JsonProperty("UploadedIDProof")
	private String uploadedIDProof;
	@JsonProperty("UploadIDProofDocumentOriginalName")
	private String uploadIDProofDocumentOriginalName;
	@JsonProperty("UploadIDProofDocumentCurrentName")
	private String uploadIDProofDocumentCurrentName;
	@JsonProperty("UploadIDProofFilePath")
	private String uploadIDProofFilePath;
	// Always non-null: it is created empty here and never replaced, because setAdditionalProperty
	// can only add entries.
	@JsonIgnore
	private Map<String, Object> additionalProperties = new HashMap<String, Object>();

	/**
	 * 
	 * @return The mode
	 */
	@JsonProperty("Mode")
	public String getMode() {
		return mode;
	}

	/**
	 * 
	 * @param mode
	 *            The Mode
	 */
	@JsonProperty("Mode")
	public void setMode(String mode) {
		this.mode = mode;
	}

	/**
	 * 
	 * @return The title
	 */
	@JsonProperty("Title")
	public String getTitle() {
		return title;
	}

	/**
	 * 
	 * @param title
	 *            The Title
	 */
	@JsonProperty("Title")
	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * 
	 * @return The callingName
	 */
	@JsonProperty("CallingName")
	public String getCallingName() {
		return callingName;
	}

	/**
	 * 
	 * @param callingName
	 *            The CallingName
	 */
	@JsonProperty("CallingName")
	public void setCallingName(String callingName) {
		this.callingName = callingName;
	}

	/**
	 * 
	 * @return The surname
	 */
	@JsonProperty("Surname")
	public String getSurname() {
		return surname;
	}

	/**
	 * 
	 * @param surname
	 *            The Surname
	 */
	@JsonProperty("Surname")
	public void setSurname(String surname) {
		this.surname = surname;
	}

	/**
	 * 
	 * @return The firstName
	 */
	@JsonProperty("FirstName")
	public String getFirstName() {
		return firstName;
	}

	/**
	 * 
	 * @param firstName
	 *            The FirstName
	 */
	@JsonProperty("FirstName")
	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	/**
	 * 
	 * @return The iDType
	 */
	@JsonProperty("IDType")
	public String getIDType() {
		return iDType;
	}

	/**
	 * 
	 * @param iDType
	 *            The IDType
	 */
	@JsonProperty("IDType")
	public void setIDType(String iDType) {
		this.iDType = iDType;
	}

	/**
	 * 
	 * @return The iDorPassportNumber
	 */
	@JsonProperty("IDorPassportNumber")
	public String getIDorPassportNumber() {
		return iDorPassportNumber;
	}

	/**
	 * 
	 * @param iDorPassportNumber
	 *            The IDorPassportNumber
	 */
	@JsonProperty("IDorPassportNumber")
	public void setIDorPassportNumber(String iDorPassportNumber) {
		this.iDorPassportNumber = iDorPassportNumber;
	}

	/**
	 * 
	 * @return The gender
	 */
	@JsonProperty("Gender")
	public String getGender() {
		return gender;
	}

	/**
	 * 
	 * @param gender
	 *            The Gender
	 */
	@JsonProperty("Gender")
	public void setGender(String gender) {
		this.gender = gender;
	}

	/**
	 * 
	 * @return The dateofBirth
	 */
	@JsonProperty("DateofBirth")
	public String getDateofBirth() {
		return dateofBirth;
	}

	/**
	 * 
	 * @param dateofBirth
	 *            The DateofBirth
	 */
	@JsonProperty("DateofBirth")
	public void setDateofBirth(String dateofBirth) {
		this.dateofBirth = dateofBirth;
	}

	/**
	 * 
	 * @return The uploadedIDProof
	 */
	@JsonProperty("UploadedIDProof")
	public String getUploadedIDProof() {
		return uploadedIDProof;
	}

	/**
	 * 
	 * @param uploadedIDProof
	 *            The UploadedIDProof
	 */
	@JsonProperty("UploadedIDProof")
	public void setUploadedIDProof(String uploadedIDProof) {
		this.uploadedIDProof = uploadedIDProof;
	}

	/**
	 * 
	 * @return The uploadIDProofDocumentOriginalName
	 */
	@JsonProperty("UploadIDProofDocumentOriginalName")
	public String getUploadIDProofDocumentOriginalName() {
		return uploadIDProofDocumentOriginalName;
	}

	/**
	 * 
	 * @param uploadIDProofDocumentOriginalName
	 *            The UploadIDProofDocumentOriginalName
	 */
	@JsonProperty("UploadIDProofDocumentOriginalName")
	public void setUploadIDProofDocumentOriginalName(String uploadIDProofDocumentOriginalName) {
		this.uploadIDProofDocumentOriginalName = uploadIDProofDocumentOriginalName;
	}

	/**
	 * 
	 * @return The uploadIDProofDocumentCurrentName
	 */
	@JsonProperty("UploadIDProofDocumentCurrentName")
	public String getUploadIDProofDocumentCurrentName() {
		return uploadIDProofDocumentCurrentName;
	}

	/**
	 * 
	 * @param uploadIDProofDocumentCurrentName
	 *            The UploadIDProofDocumentCurrentName
	 */
	@JsonProperty("UploadIDProofDocumentCurrentName")
	public void setUploadIDProofDocumentCurrentName(String uploadIDProofDocumentCurrentName) {
		this.uploadIDProofDocumentCurrentName = uploadIDProofDocumentCurrentName;
	}

	/**
	 * 
	 * @return The uploadIDProofFilePath
	 */
	@JsonProperty("UploadIDProofFilePath")
	public String getUploadIDProofFilePath() {
		return uploadIDProofFilePath;
	}

	/**
	 * 
	 * @param uploadIDProofFilePath
	 *            The UploadIDProofFilePath
	 */
	@JsonProperty("UploadIDProofFilePath")
	public void setUploadIDProofFilePath(String uploadIDProofFilePath) {
		this.uploadIDProofFilePath = uploadIDProofFilePath;
	}

	// Returns the live map, so entries that callers put into it are serialized as well.
	@JsonAnyGetter
	public Map<String, Object> getAdditionalProperties() {
		return this.additionalProperties;
	}

	// Receives each unknown key during deserialization; because the store is a HashMap, a later
	// duplicate key overwrites the earlier value.
	@JsonAnySetter
	public void setAdditionalProperty(String name, Object value) {
		this.additionalProperties.put(name, value);
	}

}
