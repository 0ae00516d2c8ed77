/*
 * Links the response root to its header. Jackson fills datanames from the Datanames key and
 * headerDetails from the nested HeaderDetails object, while other keys fall into
 * additionalProperties through the any-setter. On output, null fields are skipped and the known
 * keys follow the @JsonPropertyOrder sequence.
 */
package com.pelratec.mancosa.models.Bursary.post;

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
        "Datanames",
        "HeaderDetails"
})
public class MainEntity {

    // Datanames is a single string here; Jackson maps a JSON string to it, and this class does no
    // further parsing.
    @JsonProperty("Datanames")
    private String datanames;
    // Stays null when the key is absent, so callers of getHeaderDetails() must check before
    // reading header fields.
    @JsonProperty("HeaderDetails")
    private HeaderDetails headerDetails;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     *
     * @return
     * The datanames
     */
    @JsonProperty("Datanames")
    public String getDatanames() {
        return datanames;
    }

    /**
     *
     * @param datanames
     * The Datanames
     */
    @JsonProperty("Datanames")
    public void setDatanames(String datanames) {
        this.datanames = datanames;
    }

    /**
     *
     * @return
     * The headerDetails
     */
    @JsonProperty("HeaderDetails")
    public HeaderDetails getHeaderDetails() {
        return headerDetails;
    }

    /**
     *
     * @param headerDetails
     * The HeaderDetails
     */
    @JsonProperty("HeaderDetails")
    public void setHeaderDetails(HeaderDetails headerDetails) {
        this.headerDetails = headerDetails;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
