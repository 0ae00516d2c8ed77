/*
 * One terms-and-conditions entry as read by Gson: a category, a sequence number and the term text,
 * each a String left null when its key is absent.
 */
package com.pelratec.mancosa.models.TermsAndConditions;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TermsAndCondition {

    @SerializedName("Category")
    @Expose
    private String category;
    /**
     * Kept as text, so sorting by it is lexicographic: "10" comes before "2" unless it is parsed
     * first.
     */
    @SerializedName("SeqNum")
    @Expose
    private String seqNum;
    @SerializedName("TermAndCondition")
    @Expose
    private String termAndCondition;

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getSeqNum() {
        return seqNum;
    }

    public void setSeqNum(String seqNum) {
        this.seqNum = seqNum;
    }

    public String getTermAndCondition() {
        return termAndCondition;
    }

    public void setTermAndCondition(String termAndCondition) {
        this.termAndCondition = termAndCondition;
    }

}
