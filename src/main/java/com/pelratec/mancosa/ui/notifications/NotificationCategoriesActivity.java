/*
 * Shows today's date and a grid of message categories loaded from the local category store, and
 * tapping a cell opens NotificationsActivity with that category. onCreate builds the grid from
 * stored data first and then asks the web service for categories using the saved profile's
 * credentials. While it waits, it shows a progress dialog and registers itself as an observer.
 * update() gets the reply as an Intent: it closes the dialog, rebuilds the grid after a
 * "CategoryNames" success and shows a toast for errors. The sync menu item sends the request again
 * through the two-argument getMessageCategories.
 */
package com.pelratec.mancosa.ui.notifications;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.pelratec.mancosa.R;
import com.pelratec.mancosa.database.MessageCategoryDataStore;
import com.pelratec.mancosa.database.UserProfileDataStore;
import com.pelratec.mancosa.jsonParser.JsonObjectBuilder;
import com.pelratec.mancosa.models.Notifications.get.MessageCategoriesRequest.MainEntity;
import com.pelratec.mancosa.models.Notifications.get.MessageCategoriesResponse.Category;
import com.pelratec.mancosa.models.UserProfileModel;
import com.pelratec.mancosa.receiver.WebserviceHandler;
import com.pelratec.mancosa.service.codes.CNError;
import com.pelratec.mancosa.ui.activity.MainActivityMancosa;
import com.pelratec.mancosa.ui.activity.ProgressBarHandler;
import com.pelratec.mancosa.ui.adapters.CategoriesAdapter;
import com.pelratec.mancosa.ui.application.MainApplication;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Observable;
import java.util.Observer;

public class NotificationCategoriesActivity extends MainActivityMancosa implements Observer {
    private GridView gridView;
    private CategoriesAdapter adapter;
    /**
     * Set to this activity in onCreate; the click listener and store calls use it.
     */
    Context context;
    private TextView tvNotificationDate;
    /**
     * Stays null until the first online request shows the dialog.
     */
    private ProgressBarHandler mProgressBarHandler = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notifications_category);
        context = this;
        try {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("Notifications");
            setUI();
            getMessageCategories();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void setUI() {
        try {
            tvNotificationDate = (TextView) findViewById(R.id.tvNotificationDate);
            // Day, short month name and four-digit year, formatted in the device's default locale.
            String date = new SimpleDateFormat("dd-MMM-yyyy").format(new Date());
            tvNotificationDate.setText(date);
            gridView = (GridView) findViewById(R.id.gridView);
            // gridView must already be assigned here, because bindNotifications sets its adapter.
            bindNotifications(context);
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                    try {
                        // Maps the tapped position back to its Category; a null result opens
                        // nothing.
                        Category cat = adapter.getSelectedObject(position);
                        if (cat != null) {
                            Intent intent = new Intent(context, NotificationsActivity.class);
                            intent.putExtra("categoryModel", cat);
                            startActivity(intent);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();

                    }
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    public void getMessageCategories() {
        try {
            if (MainApplication.isInternetOn()) {
                // Progress is shown and this activity starts observing before the user check, so
                // update() closes the dialog once a request is sent.
                mProgressBarHandler = ProgressBarHandler.show(context);
                // Registration has to come before the request so that update() receives the reply
                // and closes the dialog.
                addObserver(this);
                UserProfileDataStore userProfileDataStore = new UserProfileDataStore();
                UserProfileModel user = userProfileDataStore.getProfileData(context);
                // A request is sent only for a stored profile whose user name is not blank;
                // otherwise the dialog is closed straight away.
                if (user != null && user.getUserName() != null && user.getUserName().trim().length() > 0) {
                    String userName = user.getUserName();
                    String password = user.getPassword();
                    MainEntity mainEntity = new MainEntity();
                    mainEntity.setMode("MessageCategories");
                    String request = JsonObjectBuilder.getMessageCategoriesRequest(mainEntity);
                    // The reply arrives later through update(), not as a return value.
                    WebserviceHandler.getInstance(this).getMessageCategories(userName, password, request.toString());
                } else {
                    ProgressBarHandler.closeProgress(mProgressBarHandler);
                }
            } else {
                // The handler passed here is whatever the field holds at this point, which is null
                // if no dialog was shown earlier.
                ProgressBarHandler.closeProgress(mProgressBarHandler);
                MainApplication.showShortToast(context, getString(R.string.no_internet_connection));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Sync path: it sends the request only when online and a non-blank user name is stored, and
     * gives no feedback in any other case.
     */
    public void updateData() {
        try {
            if (MainApplication.isInternetOn()) {
                UserProfileDataStore userProfileDataStore = new UserProfileDataStore();
                UserProfileModel user = userProfileDataStore.getProfileData(context);
                if (user != null && user.getUserName() != null && user.getUserName().trim().length() > 0) {
                    getMessageCategories(user.getUserName(), user.getPassword());
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Replaces the grid's adapter only when the store returns a non-empty list; a null or empty
     * result leaves the current grid as it is.
     */
    public void bindNotifications(Context context) {

        try {
            MessageCategoryDataStore store = new MessageCategoryDataStore();
            ArrayList<Category> categories = store.getData(context);
            if (categories != null && categories.size() > 0) {
                adapter = new CategoriesAdapter(context, categories);
                gridView.setAdapter(adapter);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.raised_queries, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.

        switch (item.getItemId()) {
            // Sync starts a fresh category request.
            case R.id.sync:
                updateData();
                break;
            case android.R.id.home:
                try {
                    // Reports RESULT_OK to the caller before the activity closes.
                    this.setResult(RESULT_OK);
                    this.finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

        }

        // Returns true for every item, including ones this switch does not handle.
        return true;
    }

    /**
     * Observer callback for web service replies: only Intent payloads that carry extras are
     * handled.
     */
    @Override
    public void update(Observable observable, Object data) {
        try {
            if (data instanceof Intent) {
                Intent intent = (Intent) data;
                Bundle bundle = intent.getExtras();
                if (bundle == null)
                    return;
                // The dialog closes on any reply that has extras, whether it succeeded or failed.
                ProgressBarHandler.closeProgress(mProgressBarHandler);
                String mode = "";
                // Each key is checked, so one reply can trigger both a rebind and an error toast.
                for (String key : bundle.keySet()) {
                    String message = "";
                    if (key.equals("success")) {

                        Object val = bundle.get(key);
                        // The grid is rebuilt from the store only for a String "success" value
                        // together with the mode "CategoryNames"; the + "" turns a null mode into
                        // the text "null".
                        if (val instanceof String && bundle.containsKey("mode")) {
                            mode = bundle.getString("mode") + "";
                            if (mode.equalsIgnoreCase("CategoryNames")) {
                                bindNotifications(context);
                            }
                        }
                    } else if (key.equals("error")) {
                        Object val = bundle.get(key);
                        // The toast shows the text for the "error" entry, built by
                        // getErrorMessage.
                        message = getErrorMessage(bundle, key);
                        MainApplication.showShortToast(context, message);
                    }

                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Turns the value under key into text: a CNError gives its context-based message and anything
     * else gives toString(). A missing value makes toString() throw, which is caught, and an empty
     * string is returned.
     */
    public String getErrorMessage(Bundle bundle, String key) {
        String message = "";
        try {
            Object obj = bundle.get(key);
            if (obj instanceof CNError) {
                CNError error = (CNError) obj;
                message = error.getMessage(context);
            } else {
                message = obj.toString();
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return message;
    }
}
