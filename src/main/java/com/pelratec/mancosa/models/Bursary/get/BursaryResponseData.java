package com.pelratec.mancosa.models.Bursary.get;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply to the "viewbursary" request: an optional notice, the student's bursary requests, the
 * current modules and the student's details. A list stays null when its key is absent.
 */
public class BursaryResponseData {

    @SerializedName("Message")
    @Expose
    private List<Message> message = null;
    @SerializedName("busarylist")
    @Expose
    private List<Busary> busarylist = null;
    @SerializedName("modulelist")
    @Expose
    private List<Module> modulelist = null;
    @SerializedName("viewlist")
    @Expose
    private List<View> viewlist = null;

    public List<Message> getMessage() {
        return message;
    }

    public List<Busary> getBusarylist() {
        return busarylist;
    }

    public List<Module> getModulelist() {
        return modulelist;
    }

    public List<View> getViewlist() {
        return viewlist;
    }

}
