package com.pelratec.mancosa.models.Notifications.get.GetNotificationsResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply holding the "Notifications" array; Gson leaves the list null when the key is absent, while
 * an empty array gives an empty list.
 */
public class GetNotificationsResponse {

    @SerializedName("Notifications")
    @Expose
    private List<Notification> notifications = null;

    public List<Notification> getNotifications() {
        return notifications;
    }
}
