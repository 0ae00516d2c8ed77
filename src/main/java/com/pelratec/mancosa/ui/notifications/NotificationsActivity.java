/*
 * Lists one category's notifications and marks opened ones as read. onCreate reads the category
 * extra and calls bindNotifications, which loads rows from NotificationsDataStore, sorts them and
 * binds a new adapter. A tap opens the notification in a dialog through showNotification; an
 * unread one then goes to markAsRead, which builds a JSON request and sends it through
 * UserManager. On success the local row is rewritten and bindNotifications runs again, so the list
 * and the click positions always come from the same re-read data.
 */
package com.pelratec.mancosa.ui.notifications;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.pelratec.mancosa.R;
import com.pelratec.mancosa.constants.Constants;
import com.pelratec.mancosa.database.NotificationsDataStore;
import com.pelratec.mancosa.models.Notifications.get.GetNotificationsResponse.Notification;
import com.pelratec.mancosa.models.Notifications.get.MessageCategoriesResponse.Category;
import com.pelratec.mancosa.models.UserProfileModel;
import com.pelratec.mancosa.service.callbacks.CommonServiceCallback;
import com.pelratec.mancosa.service.codes.CNError;
import com.pelratec.mancosa.service.codes.CNSucess;
import com.pelratec.mancosa.service.network.UserManager;
import com.pelratec.mancosa.ui.MancosaUserDetails;
import com.pelratec.mancosa.ui.activity.MainActivityMancosa;
import com.pelratec.mancosa.ui.activity.ProgressBarHandler;
import com.pelratec.mancosa.ui.adapters.NotificationsAdapter;
import com.pelratec.mancosa.ui.application.MainApplication;
import com.pelratec.mancosa.ui.utility.DateUtils;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The notifications of one category (the "categoryModel" extra), newest first, from the local
 * notifications table that the background sync fills. Tapping one shows it in full; an unread one
 * (ReadStatus "1") is then marked read on the server (CommunicationAndroidPostData, Mode
 * ReadNotification, MessageReadStatus 1) and, once the server accepts, in the local table too.
 */
public class NotificationsActivity extends MainActivityMancosa {
    /**
     * The activity itself, kept for the dialogs, the store and the network callbacks.
     */
    private Context context;
    private Category category;
    private ListView lvNotifications;
    private TextView tvNoNotifications;
    /**
     * The click listener indexes this list by position, so it must be the list given to the
     * adapter; bindNotifications replaces both together.
     */
    private ArrayList<Notification> notifications = new ArrayList<>();
    /**
     * A field so the success, error and exception paths all close the same spinner.
     */
    ProgressBarHandler mProgressBarHandler = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notifications_list);
        context = this;
        try {
            Bundle extras = getIntent().getExtras();
            // A missing extra or one of another type leaves category null, which gives the
            // "Notifications" title and an empty list.
            Object categoryExtra = extras != null ? extras.get("categoryModel") : null;
            if (categoryExtra instanceof Category) {
                category = (Category) categoryExtra;
            }
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setTitle(category != null && category.getCategory() != null ? category.getCategory() : "Notifications");
            }
            lvNotifications = findViewById(R.id.lvNotifications);
            tvNoNotifications = findViewById(R.id.tvNoNotifications);
            lvNotifications.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    try {
                        showNotification(notifications.get(position));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            bindNotifications();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void bindNotifications() {
        try {
            ArrayList<Notification> list = null;
            if (category != null) {
                list = new NotificationsDataStore().getData(context, category.getMessageCategoryId());
            }
            // A null result from the store becomes an empty list, which shows the empty message.
            notifications = list != null ? list : new ArrayList<Notification>();
            // Server dates are year-first text, so comparing the text orders them by time.
            Collections.sort(notifications, (first, second) -> ("" + second.getCreatedOn()).compareTo("" + first.getCreatedOn()));
            // A new adapter over the re-read list on each call, so every row shows the table's
            // current state.
            lvNotifications.setAdapter(new NotificationsAdapter(context, notifications));
            tvNoNotifications.setVisibility(notifications.size() > 0 ? View.GONE : View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showNotification(Notification notification) {
        String date = DateUtils.getLabelDateAndTime(notification.getCreatedOn(), true);
        new AlertDialog.Builder(context)
                .setTitle(notification.getShortMessage())
                .setMessage(notification.getMessage() + (date != null && date.length() > 0 ? "\n\n" + date : ""))
                .setPositiveButton(R.string.OkButtonTextOnAlertBox, null)
                .show();
        // ReadStatus "1" means unread; the dialog opens either way, but only unread notifications
        // are sent to the server.
        if ("1".equals(notification.getReadStatus())) {
            markAsRead(notification);
        }
    }

    private void markAsRead(final Notification notification) {
        try {
            // Offline, a toast is shown and the local row stays unread, so opening it again later
            // sends the request again.
            if (!MainApplication.isInternetOn()) {
                MainApplication.showShortToast(context, getString(R.string.no_internet_connection));
                return;
            }
            UserProfileModel profileModel = new MancosaUserDetails(context).getProfileData();
            // Without a stored user name the request is skipped with no message.
            if (profileModel == null || profileModel.getUserName() == null || profileModel.getUserName().trim().length() == 0) {
                return;
            }
            JSONObject headerDetails = new JSONObject();
            headerDetails.put("Mode", Constants.MODE_READ_NOTIFICATION);
            headerDetails.put("MessageId", notification.getPushNotificationId());
            headerDetails.put("MessageReadStatus", 1);
            JSONObject request = new JSONObject();
            // "Datanames" names the single block the request carries, HeaderDetails.
            request.put("Datanames", "HeaderDetails");
            request.put("HeaderDetails", headerDetails);

            mProgressBarHandler = ProgressBarHandler.show(context);
            new UserManager().getCommonDetails(context, profileModel.getUserName(), profileModel.getPassword(),
                    request.toString(), "CommunicationAndroidPostData", new CommonServiceCallback() {
                        @Override
                        public void onCommonServiceSuccess(CNSucess cnSucess) {
                            ProgressBarHandler.closeProgress(mProgressBarHandler);
                            try {
                                NotificationsDataStore dataStore = new NotificationsDataStore();
                                // The local row is replaced rather than updated: the old one is
                                // deleted by PushNotificationId and the copy is saved again with
                                // its read status set to false.
                                notification.setReadStatus(false);
                                dataStore.delete(context, notification.getPushNotificationId());
                                dataStore.save(context, notification);
                                // Reloading from the table re-sorts and rebinds, so the row shows
                                // its new state.
                                bindNotifications();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onCommonServiceError(CNError cnError) {
                            ProgressBarHandler.closeProgress(mProgressBarHandler);
                            MainApplication.showShortToast(context, "" + cnError.getMessage(context));
                        }
                    });
        } catch (Exception e) {
            // Any failure while building or sending the request also closes the spinner.
            ProgressBarHandler.closeProgress(mProgressBarHandler);
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up reports RESULT_OK to the caller and closes the screen.
            setResult(RESULT_OK);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
