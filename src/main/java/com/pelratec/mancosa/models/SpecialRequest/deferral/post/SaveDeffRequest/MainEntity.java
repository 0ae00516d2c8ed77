/*
 * Groups the request body into a header object and a list of module rows under fixed JSON keys,
 * with Datanames as a plain string beside them. It is the value held under MainEntity in
 * SaveDeffRequest. Unknown keys are kept in a side map so they survive both reading and writing.
 */
package com.pelratec.mancosa.models.SpecialRequest.deferral.post.SaveDeffRequest;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@JsonInclude( JsonInclude.Include.NON_NULL )
@JsonPropertyOrder( { "Datanames", "HeaderDetails", "RegistrationRequestModules" } )
public class MainEntity {

	@JsonProperty( "Datanames" )
	private String datanames;

	@JsonProperty( "HeaderDetails" )
	private HeaderDetails headerDetails;

	// Starts as null rather than an empty list. Under the NON_NULL rule, a request with no modules
	// set omits the RegistrationRequestModules key entirely, whereas setting an empty list writes
	// []. The setter stores the caller's list itself, so later changes to that list show up in
	// this object.
	@JsonProperty( "RegistrationRequestModules" )
	private List< RegistrationRequestModule > registrationRequestModules = null;
	@JsonIgnore
	private Map< String, Object > additionalProperties = new HashMap< String, Object >();

	@JsonProperty( "Datanames" )
	public String getDatanames() {
		return datanames;
	}

	@JsonProperty( "Datanames" )
	public void setDatanames( String datanames ) {
		this.datanames = datanames;
	}

	@JsonProperty( "HeaderDetails" )
	public HeaderDetails getHeaderDetails() {
		return headerDetails;
	}

	@JsonProperty( "HeaderDetails" )
	public void setHeaderDetails( HeaderDetails headerDetails ) {
		this.headerDetails = headerDetails;
	}

	@JsonProperty( "RegistrationRequestModules" )
	public List< RegistrationRequestModule > getRegistrationRequestModules() {
		return registrationRequestModules;
	}

	@JsonProperty( "RegistrationRequestModules" )
	public void setRegistrationRequestModules( List< RegistrationRequestModule > registrationRequestModules ) {
		this.registrationRequestModules = registrationRequestModules;
	}

	// Entries in this map are written at the same level as Datanames and HeaderDetails, not
	// nested. A caller who changes the returned map changes the output.
	@JsonAnyGetter
	public Map< String, Object > getAdditionalProperties() {
		return this.additionalProperties;
	}

	@JsonAnySetter
	public void setAdditionalProperty( String name, Object value ) {
		this.additionalProperties.put( name, value );
	}

}
