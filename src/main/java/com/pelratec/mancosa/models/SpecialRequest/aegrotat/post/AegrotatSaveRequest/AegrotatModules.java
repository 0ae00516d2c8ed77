/*
 * Describes one module entry in the aegrotat save request. Jackson serializes it with four text
 * fields under fixed JSON keys in a fixed order. When JSON is read into it, keys that match none
 * of these fields are kept in a side map, and they are written back out on serialization, so a
 * round trip keeps them.
 */
package com.pelratec.mancosa.models.SpecialRequest.aegrotat.post.AegrotatSaveRequest;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

/**
 * Fields left null are left out of the output rather than written as null, so an unset ModuleId
 * key simply does not appear.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"AegrotatModuleId", "YearOfPrograme", "Semester", "ModuleId"})
public class AegrotatModules {

    @JsonProperty("AegrotatModuleId")
    private String aegrotatModuleId;
    @JsonProperty("YearOfPrograme")
    private String yearOfPrograme;
    @JsonProperty("Semester")
    private String semester;
    @JsonProperty("ModuleId")
    private String moduleId;
    // The any-setter fills this map with unknown keys, and the any-getter writes its entries as
    // top-level keys next to the named properties; a repeated name replaces the earlier value.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("AegrotatModuleId")
    public String getAegrotatModuleId() {
        return aegrotatModuleId;
    }

    @JsonProperty("AegrotatModuleId")
    public void setAegrotatModuleId(String aegrotatModuleId) {
        this.aegrotatModuleId = aegrotatModuleId;
    }

    @JsonProperty("YearOfPrograme")
    public String getYearOfPrograme() {
        return yearOfPrograme;
    }

    @JsonProperty("YearOfPrograme")
    public void setYearOfPrograme(String yearOfPrograme) {
        this.yearOfPrograme = yearOfPrograme;
    }

    @JsonProperty("Semester")
    public String getSemester() {
        return semester;
    }

    @JsonProperty("Semester")
    public void setSemester(String semester) {
        this.semester = semester;
    }

    @JsonProperty("ModuleId")
    public String getModuleId() {
        return moduleId;
    }

    @JsonProperty("ModuleId")
    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    // Returns the live map rather than a copy, so entries a caller adds here are serialized too.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
