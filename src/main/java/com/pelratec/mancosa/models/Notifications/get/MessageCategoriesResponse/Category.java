/*
 * Holds one message category as three strings read by Gson from MessageCategoryId, Category and
 * CategoryCode, with setters so one can also be built by hand.
 */
package com.pelratec.mancosa.models.Notifications.get.MessageCategoriesResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Passed to the notifications list in an Intent extra ("categoryModel").
 */
public class Category implements Serializable {

    /**
     * The class is Serializable and every field is a String, so Java serialization can write the
     * whole object; a field of a non-serializable type would make that fail at runtime.
     */
    @SerializedName("MessageCategoryId")
    @Expose
    private String messageCategoryId;
    @SerializedName("Category")
    @Expose
    private String category;
    @SerializedName("CategoryCode")
    @Expose
    private String categoryCode;

    public String getMessageCategoryId() {
        return messageCategoryId;
    }

    public void setMessageCategoryId(String messageCategoryId) {
        this.messageCategoryId = messageCategoryId;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getCategoryCode() {
        return categoryCode;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }
}
