package com.pelratec.mancosa.models.Documents.get.DocumentsListResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson fills the list from the "Documents" key; it stays null when the key is absent, so check
 * before iterating.
 */
public class DocumentsListResponse {

    @SerializedName("Documents")
    @Expose
    private List<Document> documents = null;

    public List<Document> getDocuments() {
        return documents;
    }
}
