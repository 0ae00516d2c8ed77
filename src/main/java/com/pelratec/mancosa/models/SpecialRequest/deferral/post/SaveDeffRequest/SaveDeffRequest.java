/*
 * Forms the root of the deferral save payload, pairing a SecurityEntity with the MainEntity that
 * carries the header and module rows. Jackson writes SecurityEntity first and MainEntity second,
 * and omits either one that is left null.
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
@JsonPropertyOrder( { "SecurityEntity", "MainEntity" } )
public class SaveDeffRequest {

	@JsonProperty( "SecurityEntity" )
	private SecurityEntity securityEntity;

	@JsonProperty( "MainEntity" )
	private MainEntity mainEntity;
	// Collects any top-level keys other than SecurityEntity and MainEntity while reading, so they
	// are written back at the root instead of being lost. The map itself is never written as a
	// field.
	@JsonIgnore
	private Map< String, Object > additionalProperties = new HashMap< String, Object >();

	@JsonProperty( "SecurityEntity" )
	public SecurityEntity getSecurityEntity() {
		return securityEntity;
	}

	@JsonProperty( "SecurityEntity" )
	public void setSecurityEntity( SecurityEntity securityEntity ) {
		this.securityEntity = securityEntity;
	}

	@JsonProperty( "MainEntity" )
	public MainEntity getMainEntity() {
		return mainEntity;
	}

	@JsonProperty( "MainEntity" )
	public void setMainEntity( MainEntity mainEntity ) {
		this.mainEntity = mainEntity;
	}

	@JsonAnyGetter
	public Map< String, Object > getAdditionalProperties() {
		return this.additionalProperties;
	}

	@JsonAnySetter
	public void setAdditionalProperty( String name, Object value ) {
		this.additionalProperties.put( name, value );
	}

}
