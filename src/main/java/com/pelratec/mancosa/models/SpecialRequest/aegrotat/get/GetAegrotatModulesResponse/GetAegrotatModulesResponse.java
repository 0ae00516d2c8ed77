/*
 * Gson builds the list from "ModulesList". A missing key leaves the list null rather than empty,
 * and the getter returns that same list object.
 */
package com.pelratec.mancosa.models.SpecialRequest.aegrotat.get.GetAegrotatModulesResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetAegrotatModulesResponse {

    @SerializedName("ModulesList")
    @Expose
    private List<Modules> modulesList = null;

    public List<Modules> getModulesList() {
        return modulesList;
    }
}
