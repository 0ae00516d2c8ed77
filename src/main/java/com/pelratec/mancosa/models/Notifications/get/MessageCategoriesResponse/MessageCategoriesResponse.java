package com.pelratec.mancosa.models.Notifications.get.MessageCategoriesResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply with two separate lists, categories and subcategories. Each subcategory carries a
 * MessageCategoryId string that can be matched against a category's id, and either list stays null
 * if its key is missing.
 */
public class MessageCategoriesResponse {

    @SerializedName("Categories")
    @Expose
    private List<Category> categories = null;
    @SerializedName("SubCategories")
    @Expose
    private List<SubCategory> subCategories = null;

    public List<Category> getCategories() {
        return categories;
    }

    public List<SubCategory> getSubCategories() {
        return subCategories;
    }
}
