package com.pelratec.mancosa.models.News.get.NewsAnnouncementNoticesResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Top-level reply whose "NewsAnnouncementNotices" array Gson maps to a list of items; a missing
 * key leaves the list null rather than empty.
 */
public class NewsAnnouncementNoticesResponse {

    @SerializedName("NewsAnnouncementNotices")
    @Expose
    private List<NewsAnnouncementNotice> newsAnnouncementNotices = null;

    public List<NewsAnnouncementNotice> getNewsAnnouncementNotices() {
        return newsAnnouncementNotices;
    }
}
