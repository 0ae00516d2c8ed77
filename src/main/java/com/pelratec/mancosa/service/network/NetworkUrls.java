/*
 * getUrl appends the /SISINTAPI/api suffix unless it is already there, getRootUrl removes it, and
 * getMediaPostUrl and getMediaGetUrl build on that root. The base is looked up again on each call,
 * so a newly stored client URL applies at once.
 */
package com.pelratec.mancosa.service.network;

import android.content.Context;
import android.text.TextUtils;

import com.pelratec.mancosa.database.SharedPreferencesStorage;
import com.pelratec.mancosa.ui.adapters.PrefManager;
import com.pelratec.mancosa.ui.utility.Utils;

/**
 * Builds endpoint URLs from a base: the client-ref URL held by SharedPreferencesStorage when one is
 * set, otherwise the production base.
 */
public class NetworkUrls {
    private static NetworkUrls instance;
    private final String SERVER_PRO_URL_HINT = "M6";
    private final String SERVER_PRO_URL = "https://studentportal.example";
    private final String SERVER_PRO_URL_L1 = "/SISINTAPI/api";
    private final String SERVER_PRO_MEDIA_POST_URL_L1 = "/SISINTAPI/api";
    private final String SERVER_PRO_MEDIA_GET_URI_L1 = "https://documents.example/SISDocuments/";

    private Context context;

    private NetworkUrls(Context context) {
        this.context = context;
    }

    /**
     * Creates the single instance without locking and keeps the first context it is given.
     */
    public static NetworkUrls getInstance(Context context) {
        if (instance == null)
            try {
                instance = new NetworkUrls(context);
            } catch (Exception e) {
                e.printStackTrace();
            }
        return instance;
    }

    public UrlModel getProductionRefUrlModel() {
        return new UrlModel(SERVER_PRO_URL, SERVER_PRO_URL_HINT);
    }


    /**
     * Both branches of getClientRefUrlModel use SERVER_PRO_URL_HINT, so this returns that constant
     * whatever URL is stored.
     */
    public String getUrlHint() {
        return getClientRefUrlModel().getHint();
    }

    public String getUrl() {
        String url = getClientRefUrlModel().getUrl();
        // Appends the suffix once: base B becomes B/SISINTAPI/api, and a URL already ending in it
        // is left unchanged. An empty base stays empty.
        if (!TextUtils.isEmpty(url) && !url.endsWith(SERVER_PRO_URL_L1)) {
            url += SERVER_PRO_URL_L1;
        }
        return url;
    }

    public String getUrl(String userClient) {
        String url = userClient;
        // Applies the same rule to the caller's value; null or "" is returned unchanged.
        if (!TextUtils.isEmpty(url) && !url.endsWith(SERVER_PRO_URL_L1)) {
            url += SERVER_PRO_URL_L1;
        }
        return url;
    }

    public String getRootUrl() {
        String url = getClientRefUrlModel().getUrl();
        if (!TextUtils.isEmpty(url) && url.endsWith(SERVER_PRO_URL_L1)) {
            // String.replace removes every occurrence of the suffix, not only the trailing one.
            url = url.replace(SERVER_PRO_URL_L1, "");
        }
        return url;
    }


    public String getMediaPostUrl() {
        String url = getRootUrl();
        // The root normally has the suffix removed, so this appends it again and gives the same
        // address as getUrl.
        if (!TextUtils.isEmpty(url) && !url.endsWith(SERVER_PRO_MEDIA_POST_URL_L1)) {
            url += SERVER_PRO_MEDIA_POST_URL_L1;
        }
        return url;
    }

    public String getMediaGetUrl() {
        PrefManager prefManager = new PrefManager(context);
        String baseUrl = prefManager.getServerProMediaGetURI();
        String url = getRootUrl();
        // A stored value starting with http, in any case and after trimming, is used as it stands.
        // A relative value is joined to the root, so root R and "docs" give R/docs.
        if (!Utils.isaNull(baseUrl)) {
            if (baseUrl.trim().toLowerCase().startsWith("http")) {
                url = baseUrl;
            } else if (!TextUtils.isEmpty(url)) {
                url += "/" + baseUrl;
            }
        } else {
            // With nothing stored, the built-in media constant is an absolute http address, so it
            // replaces a non-empty root; an empty root is returned unchanged.
            if (!TextUtils.isEmpty(url) && !url.endsWith(SERVER_PRO_MEDIA_GET_URI_L1)) {
                if (SERVER_PRO_MEDIA_GET_URI_L1.toLowerCase().startsWith("http")) {
                    url = SERVER_PRO_MEDIA_GET_URI_L1;
                } else {
                    url += SERVER_PRO_MEDIA_GET_URI_L1;
                }
            }
        }
        return url;
    }

    private UrlModel getClientRefUrlModel() {
        String clientRefUrl = SharedPreferencesStorage.getInstance().getClientRefUrl(context);
        if (!TextUtils.isEmpty(clientRefUrl)) {
            return new UrlModel(clientRefUrl, SERVER_PRO_URL_HINT);
        }
        return getProductionRefUrlModel();
    }
}
