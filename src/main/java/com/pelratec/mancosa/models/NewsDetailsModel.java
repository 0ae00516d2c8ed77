package com.pelratec.mancosa.models;

import java.util.ArrayList;

/**
 * Holds one news detail item built in code: title, content, content type and creation info come in
 * through setters, and links are added one at a time by addUrl. newsDetailId, createdBy and
 * sequenceId have setters only, so this class never hands them back.
 */
public class NewsDetailsModel {

    private String newsDetailId;
    private String title;
    private String content;
    private String contentType;
    /**
     * Created empty with the object, so getUrlsList never returns null; it returns this same list,
     * so changes made through it alter the item itself.
     */
    private ArrayList<String> urlsList = new ArrayList<>();
    private String createdOn;
    private String createdBy;
    private int sequenceId;

    public void setNewsDetailId(String newsDetailId) {
        this.newsDetailId = newsDetailId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public ArrayList<String> getUrlsList() {
        return urlsList;
    }

    public String getCreatedOn() {
        return createdOn;
    }

    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setSequenceId(int sequenceId) {
        this.sequenceId = sequenceId;
    }

    // Each call adds one link (an image URL or a video id) to the item.
    public void addUrl(String url) {
        this.urlsList.add(url);
    }
}
