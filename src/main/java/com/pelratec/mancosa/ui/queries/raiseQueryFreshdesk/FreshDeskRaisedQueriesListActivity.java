/*
 * Shows the signed-in user's raised helpdesk queries and lets them open a form to raise a new one.
 * On creation it wires up the views and asks WebserviceHandler for the query list, having
 * registered itself as an observer. The reply arrives in update as an Intent whose extras hold
 * "success" (with "mode" and "result") or "error". A progress dialog is shown before the request
 * and closed when a reply with extras arrives. The floating button opens
 * FreshDeskSubmitTicketActivity for a result, and a RESULT_OK return with UPDATE_RAISED_TICKETS
 * asks for the list again.
 */
package com.pelratec.mancosa.ui.queries.raiseQueryFreshdesk;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.pelratec.mancosa.R;
import com.pelratec.mancosa.constants.SPKeyConstants;
import com.pelratec.mancosa.database.UserProfileDataStore;
import com.pelratec.mancosa.jsonParser.JsonObjectBuilder;
import com.pelratec.mancosa.models.UserProfileModel;
import com.pelratec.mancosa.receiver.WebserviceHandler;
import com.pelratec.mancosa.service.codes.CNError;
import com.pelratec.mancosa.ui.activity.MainActivityMancosa;
import com.pelratec.mancosa.ui.activity.ProgressBarHandler;
import com.pelratec.mancosa.ui.adapters.FDRaisedQueriesListAdapter;
import com.pelratec.mancosa.ui.application.MainApplication;

import java.util.Observable;
import java.util.Observer;
import java.util.Set;

import org.json.JSONObject;

/**
 * Implements Observer so that webservice replies reach update; getLoggedQueries registers this
 * instance before each request.
 */
public class FreshDeskRaisedQueriesListActivity extends MainActivityMancosa implements Observer {
    Context context;
    private LinearLayout linearRaisedQueries, linearRaisedQueriesDynamic;
    private FloatingActionButton logaQueryFab;
    private SwipeRefreshLayout swipeRefreshLayout;
    private ListView listView;
    private FDRaisedQueriesListAdapter adapter;

    /**
     * Holds the handle returned by the latest ProgressBarHandler.show, and is null until the first
     * request is sent.
     */
    private ProgressBarHandler mProgressBarHandler = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_raised_queries);
        try {
            // Must be set before setUI, because setUI passes context on to getLoggedQueries and to
            // the intent built by the floating button.
            context = this;
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("Raised Queries");

            setUI();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setUI() {
        try {
            linearRaisedQueries = (LinearLayout) findViewById(R.id.linearRaisedQueries);
            linearRaisedQueriesDynamic = (LinearLayout) findViewById(R.id.linearRaisedQueriesDynamic);
            listView = (ListView) findViewById(R.id.listView);

            logaQueryFab = (FloatingActionButton) findViewById(R.id.logaQueryFab);

            // The inner try lets the floating-button listener be attached even if fetching the
            // list throws.
            try {
                getLoggedQueries(context);
            } catch (Exception e) {
                e.printStackTrace();
            }

        /*FAB Click Event*/
            logaQueryFab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Intent intent = new Intent(context, FreshDeskSubmitTicketActivity.class);
                        // UPDATE_RAISED_TICKETS must match the check in onActivityResult, which reloads
                        // the list.
                        startActivityForResult(intent, SPKeyConstants.UPDATE_RAISED_TICKETS);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Sends the request only when the device is online and the stored profile has a username that
     * is not blank. A profile that is null or has a blank name returns silently, with no progress
     * dialog and no toast, while being offline shows a toast instead.
     */
    public void getLoggedQueries(Context context){
        try{
            if (MainApplication.isInternetOn()) {
                // Registers before the request is sent so that the reply can reach update.
                addObserver(this);
                UserProfileModel userProfile = new UserProfileDataStore().getProfileData(context);
                if (userProfile != null) {
                    // A username of "   " trims to length 0, so no request is made for it.
                    if (userProfile.getUserName() != null && userProfile.getUserName().trim().length() > 0) {
                        mProgressBarHandler = ProgressBarHandler.show(context);
                        String userName = userProfile.getUserName();
                        String password = userProfile.getPassword();
                        // "GetFreshDeskLogaQuery" is used both as the request name and as the mode
                        // passed to the handler; update compares the reply's mode against the same
                        // string.
                        JSONObject jObj = JsonObjectBuilder.getCommonData("GetFreshDeskLogaQuery");

                        WebserviceHandler.getInstance(FreshDeskRaisedQueriesListActivity.this).getFDRaisedQueryDetails(userName, password, jObj.toString(), "GetFreshDeskLogaQuery");
                    }
                }
            } else {
                ProgressBarHandler.closeProgress(mProgressBarHandler);
                MainApplication.showShortToast(context, getString(R.string.no_internet_connection));
            }
        }catch (Exception e){ e.printStackTrace(); }
    }


    private void loadDataByDate() {}

    private void bindData(){}

    private void getRaisedQueriesData(String result) {}


    private void scrollDownToRefresh() {
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        // Configure the refreshing colors
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary); //progress color
        try {
            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    try {
                        swipeRefreshLayout.setRefreshing(false);
                        getLoggedQueries(context);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The submit screen's toolbar Home button also sets RESULT_OK, so the list reloads after
        // leaving that screen even when nothing was sent.
        if (requestCode == SPKeyConstants.UPDATE_RAISED_TICKETS) {
            if(resultCode == RESULT_OK){
                try{ getLoggedQueries(context); }catch (Exception e){ e.printStackTrace(); }

            }
        }
    }


    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }


    @Override
    public void update(Observable observable, Object o) {
        try {
            // Notifications that are not an Intent are ignored and leave the progress dialog open.
            if (o instanceof Intent) {
                Bundle dataBundle = ((Intent) o).getExtras();
                if (dataBundle == null)
                    return;
                // The dialog is closed before the keys are examined, so it closes for both success
                // and error replies.
                ProgressBarHandler.closeProgress(mProgressBarHandler);

                Set<String> keys = dataBundle.keySet();
                // Every key is examined, so a bundle holding both "success" and "error" is handled
                // for both; all other keys are ignored.
                for (String key : keys) {
                    if (key.equals("success")) {
                        Object result = dataBundle.get(key);
                        if (result instanceof String) {
                            String mode = "";
                            if (dataBundle.containsKey("mode")) {
                                // Appending "" turns a missing mode value into the text "null", so
                                // equalsIgnoreCase cannot throw on it.
                                mode = dataBundle.getString("mode") + "";
                                // A success result is passed on only when the mode is
                                // "GetFreshDeskLogaQuery", ignoring case. Other success modes are dropped.
                                if (mode.equalsIgnoreCase("GetFreshDeskLogaQuery")) {
                                    ProgressBarHandler.closeProgress(mProgressBarHandler);
                                    getRaisedQueriesData(dataBundle.getString("result"));
                                }
                            }
                        }
                    } else if (key.equals("error")) {
                        // Errors are shown as a short toast, and the list screen stays open.
                        String message = getErrorMessage(dataBundle, key);

                        MainApplication.showShortToast(context, message);
                    }
                }
            }
        }catch (Exception e){ e.printStackTrace(); }
    }


    /**
     * A CNError is turned into text through getMessage with this activity. Any other object uses
     * toString. A null value throws in toString, the exception is caught, and "" is returned.
     */
    public String getErrorMessage(Bundle dataBundle, String key) {
        String message = "";
        try {
            Object errObj = dataBundle.get(key);
            if (errObj instanceof CNError) {
                message = ((CNError) errObj).getMessage(this);
            } else {
                message = errObj.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return message;
    }

}
