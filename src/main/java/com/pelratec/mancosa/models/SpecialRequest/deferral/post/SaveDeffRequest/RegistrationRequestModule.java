/*
 * Describes one module row of the deferral request, pairing a module with its current and new
 * intake identifiers along with program year, semester, program intake and type, all as strings.
 * Rows are carried in MainEntity's RegistrationRequestModules list and are read and written by
 * Jackson with null fields left out.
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

@JsonInclude( JsonInclude.Include.NON_NULL )
@JsonPropertyOrder( { "YearOfProgram", "Semester", "ModuleId", "Current_IntakeId", "New_IntakeId", "IntakeProgramId", "ModuleType" } )
public class RegistrationRequestModule {

	@JsonProperty( "YearOfProgram" )
	private String yearOfProgram;
	// This Semester is per module and separate from the Semester key in HeaderDetails; nothing in
	// this code links the two.
	@JsonProperty( "Semester" )
	private String semester;
	@JsonProperty( "ModuleId" )
	private String moduleId;
	// The wire key keeps its underscore while the Java field is camel case. Changing the
	// annotation string changes the JSON that is produced, and incoming Current_IntakeId values
	// would then fall into additionalProperties.
	@JsonProperty( "Current_IntakeId" )
	private String currentIntakeId;
	@JsonProperty( "New_IntakeId" )
	private String newIntakeId;
	@JsonProperty( "IntakeProgramId" )
	private String intakeProgramId;
	@JsonProperty( "ModuleType" )
	private String moduleType;
	@JsonIgnore
	private Map< String, Object > additionalProperties = new HashMap< String, Object >();

	@JsonProperty( "YearOfProgram" )
	public String getYearOfProgram() {
		return yearOfProgram;
	}

	@JsonProperty( "YearOfProgram" )
	public void setYearOfProgram( String yearOfProgram ) {
		this.yearOfProgram = yearOfProgram;
	}

	@JsonProperty( "Semester" )
	public String getSemester() {
		return semester;
	}

	@JsonProperty( "Semester" )
	public void setSemester( String semester ) {
		this.semester = semester;
	}

	@JsonProperty( "ModuleId" )
	public String getModuleId() {
		return moduleId;
	}

	@JsonProperty( "ModuleId" )
	public void setModuleId( String moduleId ) {
		this.moduleId = moduleId;
	}

	@JsonProperty( "Current_IntakeId" )
	public String getCurrentIntakeId() {
		return currentIntakeId;
	}

	@JsonProperty( "Current_IntakeId" )
	public void setCurrentIntakeId( String currentIntakeId ) {
		this.currentIntakeId = currentIntakeId;
	}

	@JsonProperty( "New_IntakeId" )
	public String getNewIntakeId() {
		return newIntakeId;
	}

	@JsonProperty( "New_IntakeId" )
	public void setNewIntakeId( String newIntakeId ) {
		this.newIntakeId = newIntakeId;
	}

	@JsonProperty( "IntakeProgramId" )
	public String getIntakeProgramId() {
		return intakeProgramId;
	}

	@JsonProperty( "IntakeProgramId" )
	public void setIntakeProgramId( String intakeProgramId ) {
		this.intakeProgramId = intakeProgramId;
	}

	@JsonProperty( "ModuleType" )
	public String getModuleType() {
		return moduleType;
	}

	@JsonProperty( "ModuleType" )
	public void setModuleType( String moduleType ) {
		this.moduleType = moduleType;
	}

	@JsonAnyGetter
	public Map< String, Object > getAdditionalProperties() {
		return this.additionalProperties;
	}

	// Any JSON key not declared above is stored here on read and, through the any-getter, written
	// back at the same level on output. A repeated key keeps the last value.
	@JsonAnySetter
	public void setAdditionalProperty( String name, Object value ) {
		this.additionalProperties.put( name, value );
	}

}
