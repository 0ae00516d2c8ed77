/*
 * Holds a process status as Gson reads it: an id, a code and the status text, each a String
 * matched to its exact JSON key, with plain accessors and no checks.
 */
package com.pelratec.mancosa.models.ReturningRegWithCarrying.get;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Studentstatus {
    /**
     * The three fields are filled independently, so a response carrying only ProcessStatus leaves
     * the id and code null.
     */
    @SerializedName("ProcessStatusId")
    @Expose
    private String processStatusId;

    public String getProcessStatusId() {
        return processStatusId;
    }

    public void setProcessStatusId(String processStatusId) {
        this.processStatusId = processStatusId;
    }

    @SerializedName("ProcessStatusCode")
    @Expose
    private String processStatusCode;

    public String getProcessStatusCode() {
        return processStatusCode;
    }

    public void setProcessStatusCode(String processStatusCode) {
        this.processStatusCode = processStatusCode;
    }

    @SerializedName("ProcessStatus")
    @Expose
    private String processStatus;

    public String getProcessStatus() {
        return processStatus;
    }

    public void setProcessStatus(String processStatus) {
        this.processStatus = processStatus;
    }
}
