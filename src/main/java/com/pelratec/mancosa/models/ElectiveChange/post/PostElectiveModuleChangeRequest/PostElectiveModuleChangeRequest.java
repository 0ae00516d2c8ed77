/*
 * Jackson root object for posting an elective module change: a SecurityEntity and a MainEntity,
 * written in that order. A full build yields JSON shaped like
 * {"SecurityEntity":{...},"MainEntity":{"Datanames":...,"HeaderDetails":{...},"RegistrationChangeModules":[...]}},
 * with null members left out by NON_NULL at every level.
 */
package com.pelratec.mancosa.models.ElectiveChange.post.PostElectiveModuleChangeRequest;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "SecurityEntity",
        "MainEntity"
})
public class PostElectiveModuleChangeRequest {

    // Either part left null is dropped, so a request built with only withMainEntity serializes
    // without any "SecurityEntity" key.
    @JsonProperty("SecurityEntity")
    private SecurityEntity securityEntity;
    @JsonProperty("MainEntity")
    private MainEntity mainEntity;
    // Any top-level key other than the two declared ones is collected here on read and written
    // back on write.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("SecurityEntity")
    public SecurityEntity getSecurityEntity() {
        return securityEntity;
    }

    @JsonProperty("SecurityEntity")
    public void setSecurityEntity(SecurityEntity securityEntity) {
        this.securityEntity = securityEntity;
    }

    public PostElectiveModuleChangeRequest withSecurityEntity(SecurityEntity securityEntity) {
        this.securityEntity = securityEntity;
        return this;
    }

    @JsonProperty("MainEntity")
    public MainEntity getMainEntity() {
        return mainEntity;
    }

    @JsonProperty("MainEntity")
    public void setMainEntity(MainEntity mainEntity) {
        this.mainEntity = mainEntity;
    }

    // This returns this, so withSecurityEntity(...).withMainEntity(...) builds the whole request
    // on one instance.
    public PostElectiveModuleChangeRequest withMainEntity(MainEntity mainEntity) {
        this.mainEntity = mainEntity;
        return this;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    public PostElectiveModuleChangeRequest withAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
        return this;
    }

}
