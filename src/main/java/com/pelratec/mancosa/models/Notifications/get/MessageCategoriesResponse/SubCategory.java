package com.pelratec.mancosa.models.Notifications.get.MessageCategoriesResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One message subcategory read by Gson from four string keys, with plain setters as well; the ids
 * and code stay as text.
 */
public class SubCategory {

    @SerializedName("MessageSubCategoryId")
    @Expose
    private String messageSubCategoryId;
    @SerializedName("MessageSubCategory")
    @Expose
    private String messageSubCategory;
    @SerializedName("MessageSubCategoryCode")
    @Expose
    private String messageSubCategoryCode;
    /**
     * Holds a category id, the only link from a subcategory to a category; nothing in this class
     * checks that the id exists in the categories list.
     */
    @SerializedName("MessageCategoryId")
    @Expose
    private String messageCategoryId;

    public String getMessageSubCategoryId() {
        return messageSubCategoryId;
    }

    public void setMessageSubCategoryId(String messageSubCategoryId) {
        this.messageSubCategoryId = messageSubCategoryId;
    }

    public String getMessageSubCategory() {
        return messageSubCategory;
    }

    public void setMessageSubCategory(String messageSubCategory) {
        this.messageSubCategory = messageSubCategory;
    }

    public String getMessageSubCategoryCode() {
        return messageSubCategoryCode;
    }

    public void setMessageSubCategoryCode(String messageSubCategoryCode) {
        this.messageSubCategoryCode = messageSubCategoryCode;
    }

    public String getMessageCategoryId() {
        return messageCategoryId;
    }

    public void setMessageCategoryId(String messageCategoryId) {
        this.messageCategoryId = messageCategoryId;
    }
}
