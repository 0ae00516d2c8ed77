/*
 * Shows the user's raised queries as a list read from RaisedQueriesDataStore, and shows a
 * placeholder layout instead when the store is empty. A server fetch starts when the screen opens,
 * on swipe-to-refresh, from the sync menu item and after the submit screen returns RESULT_OK. The
 * reply comes back through update as an Intent whose bundle holds "success" or "error". On a
 * successful "SubmittedTickets" reply the list is rebuilt from the local store, not from the reply
 * itself. Tapping a row opens SubmitTicketActivity in read-only view mode, and the floating button
 * opens it blank for a new ticket.
 */
package com.pelratec.mancosa.ui.queries.raiseQuery;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.pelratec.mancosa.R;
import com.pelratec.mancosa.constants.SPKeyConstants;
import com.pelratec.mancosa.database.RaisedQueriesDataStore;
import com.pelratec.mancosa.database.UserProfileDataStore;
import com.pelratec.mancosa.jsonParser.JsonObjectBuilder;
import com.pelratec.mancosa.models.Queries.RaiseQuery.RaisedQueriesModel;
import com.pelratec.mancosa.models.UserProfileModel;
import com.pelratec.mancosa.receiver.WebserviceHandler;
import com.pelratec.mancosa.service.codes.CNError;
import com.pelratec.mancosa.ui.activity.MainActivityMancosa;
import com.pelratec.mancosa.ui.activity.ProgressBarHandler;
import com.pelratec.mancosa.ui.adapters.RaisedQueriesListAdapter;
import com.pelratec.mancosa.ui.application.MainApplication;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

import org.json.JSONObject;

public class RaisedQueriesListActivity extends MainActivityMancosa implements Observer {

    private LinearLayout linearRaisedQueries, linearRaisedQueriesDynamic;
    private SwipeRefreshLayout swipeRefreshLayout;
    private ListView listView;
    private FloatingActionButton logaQueryFab;

    private RaisedQueriesListAdapter adapter;
    /**
     * Backing list handed to the adapter. loadDataByDate clears and refills it in place, so it
     * must exist before that method is called.
     */
    ArrayList<RaisedQueriesModel> raisedQueriesList = null;
    /**
     * Progress dialog opened by getLoggedQueries and closed in update or on its early-exit
     * branches. It is null until the first fetch.
     */
    private ProgressBarHandler mProgressBarHandler = null;
    /**
     * Set in onCreate before setUI, because setUI's first fetch and the click listeners use it.
     */
    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_raised_queries);
        // The action bar setup shares this try with setUI, so any exception here also skips
        // binding the screen.
        try {
            context = this;
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("Raised Queries");
            setUI();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void setUI() {
        try {
            linearRaisedQueries             = (LinearLayout) findViewById(R.id.linearRaisedQueries);
            linearRaisedQueriesDynamic      = (LinearLayout) findViewById(R.id.linearRaisedQueriesDynamic);
            listView                        = (ListView) findViewById(R.id.listView);
            logaQueryFab                    = (FloatingActionButton)findViewById(R.id.logaQueryFab);


            // Created before loadDataByDate, which clears and refills this same list.
            raisedQueriesList           = new ArrayList<>();
            // Kept in a separate try so that a failure while loading or fetching still lets the
            // click listeners below be attached.
            try {
                loadDataByDate();
                scrollDownToRefresh();
                getLoggedQueries(context);
            } catch (Exception e) {
                e.printStackTrace();
            }

            logaQueryFab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try{
                        Intent intent = new Intent(context,SubmitTicketActivity.class);
                        // UPDATE_RAISED_TICKETS is matched in onActivityResult, where a RESULT_OK
                        // return triggers a server refresh.
                        startActivityForResult(intent,SPKeyConstants.UPDATE_RAISED_TICKETS);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });

            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    try {
                        // The adapter wraps raisedQueriesList, so position maps to the same index
                        // there. The model is passed under the "RaisedQueriesModel" key, which
                        // SubmitTicketActivity checks to open in view mode. It is started without
                        // a request code, so returning from it does not trigger a refresh.
                        RaisedQueriesModel item = (RaisedQueriesModel)adapter.getItem(position);
                        Intent intent = new Intent(RaisedQueriesListActivity.this, SubmitTicketActivity.class);
                        intent.putExtra("RaisedQueriesModel",item);
                        startActivity(intent);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }



    /**
     * Starts the server fetch for this user's queries, and the result arrives later in update,
     * which closes the progress dialog. Nothing is sent when offline or when the stored profile
     * has no non-blank user name, and in both cases the progress handle is closed straight away.
     */
    public void getLoggedQueries(Context context){
        try{
            if(MainApplication.isInternetOn()){
                mProgressBarHandler = ProgressBarHandler.show(context);
                // Registers this activity so that update receives the webservice reply, which is
                // why it comes before the request below.
                addObserver(this);
                UserProfileDataStore profileDataStore = new UserProfileDataStore();
                UserProfileModel profileData = profileDataStore.getProfileData(context);

                if(profileData != null && profileData.getUserName() != null && profileData.getUserName().trim().length() > 0){
                    String Username = profileData.getUserName();
                    String Password = profileData.getPassword();

                    // Builds the common request header for the "GetLogaQuery" call, which is sent
                    // as a JSON string together with the stored credentials.
                    JSONObject jsonObject = JsonObjectBuilder.getCommonData("GetLogaQuery");

                    WebserviceHandler.getInstance(RaisedQueriesListActivity.this).getRaisedQueryDetails(Username, Password, jsonObject.toString());
                } else {
                    ProgressBarHandler.closeProgress(mProgressBarHandler);
                }
            }
            else{
                ProgressBarHandler.closeProgress(mProgressBarHandler);
                MainApplication.showShortToast(context, getString(R.string.no_internet_connection));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the list from RaisedQueriesDataStore only, never from the network. For example, a
     * store with 3 rows hides the placeholder and shows the list, while an empty or null result
     * shows the placeholder, hides the list and still rebinds the adapter to the now empty list.
     */
    private void loadDataByDate(){
        try {
            raisedQueriesList.clear();
            RaisedQueriesDataStore raisedQueriesDataStore = new RaisedQueriesDataStore();

            ArrayList<RaisedQueriesModel> dataList = raisedQueriesDataStore.getData(this);

            if(dataList != null && dataList.size()>0) {
                raisedQueriesList.addAll(dataList);
                linearRaisedQueries.setVisibility(View.GONE);
                linearRaisedQueriesDynamic.setVisibility(View.VISIBLE);

            } else {
                linearRaisedQueries.setVisibility(View.VISIBLE);
                linearRaisedQueriesDynamic.setVisibility(View.GONE);
            }
            // A new adapter is bound on every reload, so the ListView always points at the
            // refreshed list.
            bindData();
            if(adapter != null)
                adapter.notifyDataSetChanged();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void bindData() {
        try {
            adapter = new RaisedQueriesListAdapter(this, raisedQueriesList);
            listView.setAdapter(adapter);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void scrollDownToRefresh() {
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        try {
            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    try {
                        // The swipe indicator is dismissed at once, and the progress dialog shown
                        // by getLoggedQueries serves as the visible feedback instead.
                        swipeRefreshLayout.setRefreshing(false);
                        getLoggedQueries(context);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // SubmitTicketActivity's up-button handler sets RESULT_OK, and here that result leads to a
        // fresh server fetch.
        if (requestCode == SPKeyConstants.UPDATE_RAISED_TICKETS) {
            if (resultCode == Activity.RESULT_OK) {
                try{
                    getLoggedQueries(context);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    public void update(Observable obj, Object data) {
        try {

            // Only Intent payloads with extras are handled, and anything else returns without
            // closing the progress dialog.
            if (!(data instanceof Intent))
                return;

            Intent intent = (Intent) data;

            Bundle bundle = intent.getExtras();
            if (bundle == null)
                return;

            // Closed once per reply before the keys are read, so both success and error replies
            // dismiss it.
            ProgressBarHandler.closeProgress(mProgressBarHandler);

            // Every key is checked, so a bundle holding both "success" and "error" both reloads
            // the list and shows the toast.
            for (String key : bundle.keySet()) {

                if (key.equals("success")) {
                    if (bundle.get(key) instanceof String) {
                        // The "" + prefix turns a missing mode into the text "null" instead of a
                        // null reference, so the comparison never throws. Any other mode leaves
                        // the list unchanged.
                        if (bundle.containsKey("mode") && ("" + bundle.getString("mode")).equalsIgnoreCase("SubmittedTickets")) {
                            loadDataByDate();
                        }
                    }
                }
                else if (key.equals("error")) {
                    String error_msg = getErrorMessage(bundle, key);

                    MainApplication.showShortToast(context, error_msg);

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns a bundle value into display text: a CNError resolves its own message with this
     * activity as context, and anything else uses toString. A null value throws inside the try,
     * and the empty string is returned.
     */
    public String getErrorMessage(Bundle bundle, String key) {
        String err_msg = "";
        try {
            Object value = bundle.get(key);
            if (value instanceof CNError) {
                err_msg = ((CNError) value).getMessage(this);

            } else {
                err_msg = value.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return err_msg;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.raised_queries, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            if (item.getItemId() == R.id.sync) {
                getLoggedQueries(context);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        // Returning false leaves other items, such as the up arrow, to the default menu handling.
        return false;
    }


}
