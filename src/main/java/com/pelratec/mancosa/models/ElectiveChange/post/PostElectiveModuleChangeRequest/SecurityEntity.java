/*
 * Jackson model for the credential and client-identification block sent at the top of a change
 * request: user name, password, device id, platform and client build version, all strings. Like
 * the other request models, each property has a JSON-annotated getter and setter plus a chainable
 * with* method, and unknown keys are kept in a side map for round trips.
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

/**
 * With NON_NULL, any credential left unset is simply absent from the JSON rather than sent as
 * null, so the server sees a missing key.
 */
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
    // The password is written to the JSON exactly as stored whenever it is non-null; this class
    // does no hashing or masking.
    @JsonProperty("Password")
    private String password;
    @JsonProperty("DeviceId")
    private String deviceId;
    // The key is spelled "PlatForm" with a capital F; Jackson writes the annotation's text
    // exactly, so renaming the field does not change the key but editing the annotation does.
    @JsonProperty("PlatForm")
    private String platForm;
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

    // The live map is returned, so entries added by any holder of it appear in the next serialized
    // output.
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
