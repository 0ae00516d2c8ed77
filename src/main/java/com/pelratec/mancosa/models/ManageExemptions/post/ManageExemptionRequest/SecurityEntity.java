/*
 * Carries the credentials and client details that go with a manage-exemption request, as a
 * Jackson-mapped bean with PascalCase JSON keys. Jackson uses the annotated getters and setters,
 * while calling code can chain the with* methods to build it. Unrecognised JSON keys are kept in
 * an extra-properties map and written back out flattened at top level.
 */
package com.pelratec.mancosa.models.ManageExemptions.post.ManageExemptionRequest;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

/**
 * Null fields, including a password that was never set, are left out of the output. The fields
 * that are set come out in the listed order.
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
    @JsonProperty("Password")
    private String password;
    @JsonProperty("DeviceId")
    private String deviceId;
    @JsonProperty("PlatForm")
    private String platForm;
    @JsonProperty("ClientBuildVersion")
    private String clientBuildVersion;
    // Collects keys not declared above. It is ignored as a field and exposed only through the
    // any-getter and any-setter pair.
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

    // Returns this same instance, so a full entity can be built in one expression, for example
    // withUserName(u).withPassword(p).withDeviceId(d).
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

    // Returns the live backing map, so edits made through it change what gets serialized.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // Each unknown key in the incoming JSON is stored here, and a later duplicate key overwrites
    // the earlier value.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    public SecurityEntity withAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
        return this;
    }

}
