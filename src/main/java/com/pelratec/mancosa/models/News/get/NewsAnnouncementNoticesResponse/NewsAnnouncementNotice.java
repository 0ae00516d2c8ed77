/*
 * One news or announcement item read by Gson from six string keys. There are getters only, so
 * values are exactly what the reply sent, and a missing key gives null.
 */
package com.pelratec.mancosa.models.News.get.NewsAnnouncementNoticesResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NewsAnnouncementNotice {

    @SerializedName("NewsandAnnouncementId")
    @Expose
    private String newsandAnnouncementId;
    @SerializedName("Name")
    @Expose
    private String name;
    @SerializedName("ShortDescription")
    @Expose
    private String shortDescription;
    @SerializedName("Description")
    @Expose
    private String description;
    @SerializedName("ImagePath")
    @Expose
    private String imagePath;
    /**
     * PostedDays arrives as a string and is returned unparsed; any arithmetic on it needs the
     * caller to convert it first.
     */
    @SerializedName("PostedDays")
    @Expose
    private String postedDays;

    public String getNewsandAnnouncementId() {
        return newsandAnnouncementId;
    }

    public String getName() {
        return name;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public String getDescription() {
        return description;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getPostedDays() {
        return postedDays;
    }
}
