/*
 * Holds the header block of a deferral save request as a Jackson-mapped bean. Each JSON key in the
 * property order maps to one String field through an annotated getter and setter. Every value,
 * including the date, is kept as raw text, so nothing here parses or checks a format. Keys that
 * match none of the declared names are kept in a side map when read and written back beside the
 * declared keys, so a round trip keeps them. Instances sit inside MainEntity under its
 * HeaderDetails key.
 */
package com.pelratec.mancosa.models.SpecialRequest.deferral.post.SaveDeffRequest;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

/**
 * Null fields are left out of the output. A header with only Mode and RegistrationNumber set
 * serialises to an object with just those two keys, in the order fixed by the list below rather
 * than by field declaration order.
 */
@JsonInclude( JsonInclude.Include.NON_NULL )
@JsonPropertyOrder( { "Mode", "DeferralId", "RegistrationNumber", "DateOfRequest", "ReasonForRequest", "DeferralForYearOrSem", "DeferralYear",
	"DeferralSemester", "PreferredIntakeId", "OTPID", "AssessmentIntakeCode", "Semester", "WorkStatus", "IntakeCode" } )
public class HeaderDetails {

	@JsonProperty( "Mode" )
	private String mode;
	@JsonProperty( "DeferralId" )
	private String deferralId;
	@JsonProperty( "RegistrationNumber" )
	private String registrationNumber;
	@JsonProperty( "DateOfRequest" )
	private String dateOfRequest;
	@JsonProperty( "ReasonForRequest" )
	private String reasonForRequest;
	@JsonProperty( "DeferralForYearOrSem" )
	private String deferralForYearOrSem;
	@JsonProperty( "DeferralYear" )
	private String deferralYear;
	@JsonProperty( "DeferralSemester" )
	private String deferralSemester;
	@JsonProperty( "PreferredIntakeId" )
	private String preferredIntakeId;
	// The JSON key is the upper-case OTPID while the Java name is otpid. Matching is by exact key,
	// so a payload that spells it differently does not fill this field and lands in
	// additionalProperties instead.
	@JsonProperty( "OTPID" )
	private String otpid;
	@JsonProperty( "AssessmentIntakeCode" )
	private String assessmentIntakeCode;
	@JsonProperty( "Semester" )
	private String semester;
	@JsonProperty( "WorkStatus" )
	private String workStatus;
	@JsonProperty( "IntakeCode" )
	private String intakeCode;
	// Marked ignored so the map is not written as a nested additionalProperties object; the
	// any-getter below flattens its entries into this object instead.
	@JsonIgnore
	private Map< String, Object > additionalProperties = new HashMap< String, Object >();

	@JsonProperty( "Mode" )
	public String getMode() {
		return mode;
	}

	@JsonProperty( "Mode" )
	public void setMode( String mode ) {
		this.mode = mode;
	}

	@JsonProperty( "DeferralId" )
	public String getDeferralId() {
		return deferralId;
	}

	@JsonProperty( "DeferralId" )
	public void setDeferralId( String deferralId ) {
		this.deferralId = deferralId;
	}

	@JsonProperty( "RegistrationNumber" )
	public String getRegistrationNumber() {
		return registrationNumber;
	}

	@JsonProperty( "RegistrationNumber" )
	public void setRegistrationNumber( String registrationNumber ) {
		this.registrationNumber = registrationNumber;
	}

	@JsonProperty( "DateOfRequest" )
	public String getDateOfRequest() {
		return dateOfRequest;
	}

	// No date type or pattern is applied, so whatever text arrives under DateOfRequest is passed
	// through unchanged in both directions.
	@JsonProperty( "DateOfRequest" )
	public void setDateOfRequest( String dateOfRequest ) {
		this.dateOfRequest = dateOfRequest;
	}

	@JsonProperty( "ReasonForRequest" )
	public String getReasonForRequest() {
		return reasonForRequest;
	}

	@JsonProperty( "ReasonForRequest" )
	public void setReasonForRequest( String reasonForRequest ) {
		this.reasonForRequest = reasonForRequest;
	}

	@JsonProperty( "DeferralForYearOrSem" )
	public String getDeferralForYearOrSem() {
		return deferralForYearOrSem;
	}

	@JsonProperty( "DeferralForYearOrSem" )
	public void setDeferralForYearOrSem( String deferralForYearOrSem ) {
		this.deferralForYearOrSem = deferralForYearOrSem;
	}

	@JsonProperty( "DeferralYear" )
	public String getDeferralYear() {
		return deferralYear;
	}

	@JsonProperty( "DeferralYear" )
	public void setDeferralYear( String deferralYear ) {
		this.deferralYear = deferralYear;
	}

	@JsonProperty( "DeferralSemester" )
	public String getDeferralSemester() {
		return deferralSemester;
	}

	@JsonProperty( "DeferralSemester" )
	public void setDeferralSemester( String deferralSemester ) {
		this.deferralSemester = deferralSemester;
	}

	@JsonProperty( "PreferredIntakeId" )
	public String getPreferredIntakeId() {
		return preferredIntakeId;
	}

	@JsonProperty( "PreferredIntakeId" )
	public void setPreferredIntakeId( String preferredIntakeId ) {
		this.preferredIntakeId = preferredIntakeId;
	}

	@JsonProperty( "OTPID" )
	public String getOtpid() {
		return otpid;
	}

	@JsonProperty( "OTPID" )
	public void setOtpid( String otpid ) {
		this.otpid = otpid;
	}

	@JsonProperty( "AssessmentIntakeCode" )
	public String getAssessmentIntakeCode() {
		return assessmentIntakeCode;
	}

	@JsonProperty( "AssessmentIntakeCode" )
	public void setAssessmentIntakeCode( String assessmentIntakeCode ) {
		this.assessmentIntakeCode = assessmentIntakeCode;
	}

	@JsonProperty( "Semester" )
	public String getSemester() {
		return semester;
	}

	@JsonProperty( "Semester" )
	public void setSemester( String semester ) {
		this.semester = semester;
	}

	@JsonProperty( "WorkStatus" )
	public String getWorkStatus() {
		return workStatus;
	}

	@JsonProperty( "WorkStatus" )
	public void setWorkStatus( String workStatus ) {
		this.workStatus = workStatus;
	}

	@JsonProperty( "IntakeCode" )
	public String getIntakeCode() {
		return intakeCode;
	}

	@JsonProperty( "IntakeCode" )
	public void setIntakeCode( String intakeCode ) {
		this.intakeCode = intakeCode;
	}

	// Returns the live map, not a copy, so entries a caller adds here are serialised too. Their
	// order follows HashMap iteration and is not fixed.
	@JsonAnyGetter
	public Map< String, Object > getAdditionalProperties() {
		return this.additionalProperties;
	}

	// Jackson calls this for each key it cannot match to a declared property while reading. A
	// repeated key overwrites the earlier value.
	@JsonAnySetter
	public void setAdditionalProperty( String name, Object value ) {
		this.additionalProperties.put( name, value );
	}

}
