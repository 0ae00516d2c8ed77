/*
 * Carries five strings written as "UserName", "Password", "DeviceId", "PlatForm" and
 * "ClientBuildVersion". ContactDetailsSaveUpdateRequest holds one of these under its
 * SecurityEntity key. Jackson maps each key through the annotated accessor pairs. Null fields are
 * skipped on output, and unknown keys are captured into additionalProperties and written out again
 * from it.
 */
package com.pelratec.mancosa.models.Profile.post.ContactDetailsSaveUpdateRequest;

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
    "UserName",
    "Password",
    "DeviceId",
    "PlatForm",
    "ClientBuildVersion"
})
public class SecurityEntity {

    @JsonProperty("UserName")
    private String userName;
    // Held as a plain String. Whenever it is non-null it is written into the JSON exactly as set,
    // since nothing in this class transforms it.
    @JsonProperty("Password")
    private String password;
    @JsonProperty("DeviceId")
    private String deviceId;
    // The JSON key is spelled "PlatForm" with a capital F. Jackson matches property names
    // case-sensitively by default, so incoming JSON must use this exact spelling; otherwise the
    // value lands in additionalProperties instead of this field.
    @JsonProperty("PlatForm")
    private String platForm;
    // Kept as a String, so build identifiers containing dots or letters fit without any parsing
    // and are sent unchanged.
    @JsonProperty("ClientBuildVersion")
    private String clientBuildVersion;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("UserName")
    public String getUserName() {
        return userName;
    }

    @JsonProperty("UserName")
    public void setUserName(String userName) {
        this.userName = userName;
    }

    public SecurityEntity withUserName(String userName) {
        this.userName = userName;
        return this;
    }

    @JsonProperty("Password")
    public String getPassword() {
        return password;
    }

    @JsonProperty("Password")
    public void setPassword(String password) {
        this.password = password;
    }

    public SecurityEntity withPassword(String password) {
        this.password = password;
        return this;
    }

    @JsonProperty("DeviceId")
    public String getDeviceId() {
        return deviceId;
    }

    @JsonProperty("DeviceId")
    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public SecurityEntity withDeviceId(String deviceId) {
        this.deviceId = deviceId;
        return this;
    }

    @JsonProperty("PlatForm")
    public String getPlatForm() {
        return platForm;
    }

    @JsonProperty("PlatForm")
    public void setPlatForm(String platForm) {
        this.platForm = platForm;
    }

    public SecurityEntity withPlatForm(String platForm) {
        this.platForm = platForm;
        return this;
    }

    @JsonProperty("ClientBuildVersion")
    public String getClientBuildVersion() {
        return clientBuildVersion;
    }

    @JsonProperty("ClientBuildVersion")
    public void setClientBuildVersion(String clientBuildVersion) {
        this.clientBuildVersion = clientBuildVersion;
    }

    public SecurityEntity withClientBuildVersion(String clientBuildVersion) {
        this.clientBuildVersion = clientBuildVersion;
        return this;
    }

    // Returns the live map, so entries added to it are written as extra keys of the SecurityEntity
    // object alongside the five declared ones.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    public SecurityEntity withAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
        return this;
    }

}
