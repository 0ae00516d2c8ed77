/*
 * Gson mapping of a list response with three arrays: Header entries, Aegrotat rows under the
 * lowercase key aegrotatlist, and AegrotatRequestStatus entries under AegrotatRequestStatusList.
 */
package com.pelratec.mancosa.models.SpecialRequest.aegrotat.get.AegrotatListResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AegrotatListResponse {

    /**
     * All three lists start null and stay null when their key is absent, so an empty array and a
     * missing key give different results.
     */
    @SerializedName("Header")
    @Expose
    private List<Header> header = null;
    @SerializedName("aegrotatlist")
    @Expose
    private List<Aegrotat> aegrotatlist = null;
    @SerializedName("AegrotatRequestStatusList")
    @Expose
    private List<AegrotatRequestStatus> aegrotatRequestStatusList = null;

    public List<Header> getHeader() {
        return header;
    }

    public void setHeader(List<Header> header) {
        this.header = header;
    }

    /**
     * Returns the same list instance Gson filled, not a copy.
     */
    public List<Aegrotat> getAegrotatlist() {
        return aegrotatlist;
    }

    public void setAegrotatlist(List<Aegrotat> aegrotatlist) {
        this.aegrotatlist = aegrotatlist;
    }

    public List<AegrotatRequestStatus> getAegrotatRequestStatusList() {
        return aegrotatRequestStatusList;
    }

    public void setAegrotatRequestStatusList(List<AegrotatRequestStatus> aegrotatRequestStatusList) {
        this.aegrotatRequestStatusList = aegrotatRequestStatusList;
    }

}
