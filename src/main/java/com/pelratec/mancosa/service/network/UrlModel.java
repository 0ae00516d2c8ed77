/*
 * Pairs a base URL with its hint string, as built by NetworkUrls.
 */
package com.pelratec.mancosa.service.network;

public class UrlModel {

    String url;
    String hint;

    public UrlModel(String url, String hint) {
        this.url = url;
        this.hint = hint;
    }

    public String getUrl() {
        return url;
    }

    public String getHint() {
        return hint;
    }

}
