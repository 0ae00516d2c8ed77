/*
 * Persists and reads notification records by handing each call to the NotificationsMapper instance
 * obtained from the given context. Every method catches any exception, including one thrown while
 * getting the mapper. It logs the exception under the "database" tag with this class name and
 * returns a fallback instead of rethrowing: null for list reads, 0 for counts, and a plain return
 * for writes. Callers cannot tell a failed write from a successful one. They must null-check list
 * results, and a 0 count may mean either "none" or "lookup failed". The class holds no state of
 * its own, so instances are interchangeable.
 */
package com.pelratec.mancosa.database;

import android.content.Context;

import com.pelratec.mancosa.constants.LogUtils;
import com.pelratec.mancosa.database.mapper.NotificationsMapper;
import com.pelratec.mancosa.models.Notifications.get.GetNotificationsResponse.Notification;

import java.util.ArrayList;
import java.util.List;

public class NotificationsDataStore {


    /**
     * Passes the whole list to the mapper in one bulk call rather than inserting item by item.
     */
    public void save(Context context, List<Notification> notificationList) {
        try {
            NotificationsMapper.getInstance(context).bulkInsert(notificationList);
        } catch (Exception e) {
            LogUtils.printException(context, "database", this.getClass().getName(), e);
        }
    }

    public void save(Context context, Notification notification) {
        try {
            NotificationsMapper.getInstance(context).insert(notification);
        } catch (Exception e) {
            LogUtils.printException(context, "database", this.getClass().getName(), e);
        }
    }

    /**
     * Returns null, not an empty list, when the read fails, so callers must check for null before
     * iterating.
     */
    public ArrayList<Notification> getData(Context context) {
        try {
            return NotificationsMapper.getInstance(context).getData();
        } catch (Exception e) {
            LogUtils.printException(context, "database", this.getClass().getName(), e);
        }
        return null;
    }

    /**
     * The type string reaches the mapper unchanged, and a result of 0 may mean no matching
     * messages or a caught failure.
     */
    public int getTotalMessagesCount(Context context, String type) {
        try {
            return NotificationsMapper.getInstance(context).getTotalMessagesCount(type);
        } catch (Exception e) {
            LogUtils.printException(context, "database", this.getClass().getName(), e);
        }
        return 0;
    }   public int getTotalUnreadMessagesCount(Context context) {
        try {
            return NotificationsMapper.getInstance(context).getTotalUnreadMessagesCount();
        } catch (Exception e) {
            LogUtils.printException(context, "database", this.getClass().getName(), e);
        }
        return 0;
    }

    public int getUnreadMessagesCount(Context context, String type) {
        try {
            return NotificationsMapper.getInstance(context).getUnreadMessagesCount(type);
        } catch (Exception e) {
            LogUtils.printException(context, "database", this.getClass().getName(), e);
        }
        return 0;
    }

    /**
     * Follows the same null-on-failure rule as the unfiltered read above, with the type passed
     * through unchanged.
     */
    public ArrayList<Notification> getData(Context context, String type) {
        try {
            return NotificationsMapper.getInstance(context).getData(type);
        } catch (Exception e) {
            LogUtils.printException(context, "database", this.getClass().getName(), e);
        }
        return null;
    }

    /**
     * A failed delete is only logged, so the record may still exist after this returns.
     */
    public void delete(Context context, String id) {
        try {
            NotificationsMapper.getInstance(context).delete(id);
        } catch (Exception e) {
            LogUtils.printException(context, "database", this.getClass().getName(), e);
        }
    }

    public void deleteAllData(Context context) {
        try {
            NotificationsMapper.getInstance(context).deleteAll();
        } catch (Exception e) {
            LogUtils.printException(context, "database", this.getClass().getName(), e);
        }
    }
}
