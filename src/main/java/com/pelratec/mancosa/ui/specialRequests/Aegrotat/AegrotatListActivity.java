/*
 * Shows a list of aegrotat requests, switching between an empty-state panel and the list, and
 * opens the request screen to add a new item or view a tapped one. getAegroatatList opens a
 * progress dialog, registers this activity as its own observer and starts the fetch, but only when
 * MainApplication reports a connection. The result arrives later in update, which passes a
 * "success" bundle whose mode is "aegrotatlist" to loadAegrotatList. That method parses the JSON,
 * toggles the two panels and rebuilds the adapter. Pull-to-refresh, the sync menu item and a
 * RESULT_OK return from the add screen all rerun the same fetch.
 */
package com.pelratec.mancosa.ui.specialRequests.Aegrotat;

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
import com.pelratec.mancosa.jsonParser.JsonObjectParser;
import com.pelratec.mancosa.models.SpecialRequest.aegrotat.get.AegrotatListResponse.Aegrotat;
import com.pelratec.mancosa.models.SpecialRequest.aegrotat.get.AegrotatListResponse.AegrotatListResponse;
import com.pelratec.mancosa.service.codes.CNError;
import com.pelratec.mancosa.ui.activity.MainActivityMancosa;
import com.pelratec.mancosa.ui.activity.ProgressBarHandler;
import com.pelratec.mancosa.ui.adapters.AegrotatListAdapter;
import com.pelratec.mancosa.ui.application.MainApplication;

import java.util.Observable;
import java.util.Observer;

public class AegrotatListActivity extends MainActivityMancosa implements Observer {

    Context context;
    /**
     * Kept between the start of a fetch and the observer callback so that update can close the
     * same dialog; it stays null until the first fetch made with a connection.
     */
    private ProgressBarHandler mProgressBarHandler = null;

    private LinearLayout linearAegrotatQueries,linearAegrotatQueriesDynamic;
    private FloatingActionButton logAegrotat;
    private ListView listView;
    private AegrotatListAdapter adapter;
    /**
     * Holds the last parsed response; bindData reads its list, so loadAegrotatList must assign it
     * before bindData runs.
     */
    private AegrotatListResponse aegrotatListResponse;

    private SwipeRefreshLayout swipeRefreshLayout;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aegrotat);
        try{
            context = this;
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("Aegrotat");
            // Runs after setContentView because it looks up views in that layout.
            setUI();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void setUI(){
        try{
            linearAegrotatQueries = findViewById(R.id.linearAegrotatQueries);
            linearAegrotatQueriesDynamic = findViewById(R.id.linearAegrotatQueriesDynamic);

            listView = findViewById(R.id.listView);
            logAegrotat = findViewById(R.id.logAegrotat);

            try
            {
                scrollDownToRefresh();
                getAegroatatList(context);
            }
            catch (Exception ex){
                ex.printStackTrace();
            }

            logAegrotat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try{

                        Intent startIntent = new Intent(context, AegrotatActivity.class);
                        // onActivityResult reloads the list when this screen returns.
                        startActivityForResult(startIntent, SPKeyConstants.UPDATE_AEGROTAT_LIST);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });


            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int i, long l) {
                    try{
                        // Reads the row from whichever adapter is current when the item is tapped;
                        // bindData replaces that adapter after every load, and i is the row
                        // position.
                        Aegrotat aegrotat = (Aegrotat) adapter.getItem(i);
                        Intent startIntent = new Intent(context, AegrotatActivity.class);
                        // Unlike the add button, this launch does not ask for a result, so coming
                        // back from an existing request does not reload the list.
                        startIntent.putExtra("Aegrotat_Id", aegrotat.getAegrotatRequestId());
                        startActivity(startIntent);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });

        }catch (Exception e){
            e.printStackTrace();
        }
    }


    public void getAegroatatList(Context context) {
        try {
            if (MainApplication.isInternetOn()) {
                mProgressBarHandler = ProgressBarHandler.show(context);
                // Registers this activity to receive update callbacks for the fetch started on the
                // next line; every fetch repeats the registration.
                this.addObserver(this);
                getAegrotatListData(this);
            } else {
                // No dialog is opened on this path; the call closes any dialog left by an earlier
                // fetch, or receives null if none was ever shown.
                ProgressBarHandler.closeProgress(mProgressBarHandler);
                MainApplication.showShortToast(context, getString(R.string.no_internet_connection));
            }
        } catch (Exception e) {
            ProgressBarHandler.closeProgress(mProgressBarHandler);
            e.printStackTrace();
        }
    }

    private void loadAegrotatList(String response){
        try
        {

            aegrotatListResponse = JsonObjectParser.fetchAegrotatListRequest(response);
            // Chooses the empty state when the parse returns null, the list is null or the list
            // has zero items; for example, a list of 3 hides the static panel and shows the
            // dynamic one.
            if(aegrotatListResponse!=null && aegrotatListResponse.getAegrotatlist()!=null && aegrotatListResponse.getAegrotatlist().size()>0) {
                linearAegrotatQueries.setVisibility(View.GONE);
                linearAegrotatQueriesDynamic.setVisibility(View.VISIBLE);
            }
            else{
                linearAegrotatQueries.setVisibility(View.VISIBLE);
                linearAegrotatQueriesDynamic.setVisibility(View.GONE);
            }
            // Builds a fresh adapter on every load, so the notifyDataSetChanged call below acts on
            // that new adapter.
            bindData();

            if(adapter!=null) {
                adapter.notifyDataSetChanged();
            }
        }
        catch (Exception ex){
            ex.printStackTrace();
        }
    }

    private void bindData() {
        try
        {
            // Setting the adapter to the listView
            adapter = new AegrotatListAdapter(this, aegrotatListResponse.getAegrotatlist());
            listView.setAdapter(adapter);
        }
        catch (Exception ex){
            ex.printStackTrace();
        }
    }

    private void scrollDownToRefresh()
    {
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        try
        {
            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
            {
                @Override
                public void onRefresh()
                {
                    try
                    {
                        // Clears the swipe spinner straight away; while the reload runs, the
                        // dialog opened by getAegroatatList shows progress instead.
                        swipeRefreshLayout.setRefreshing(false);
                        getAegroatatList(context);
                    }
                    catch (Exception ex)
                    {
                        ex.printStackTrace();
                    }
                }
            });
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent returnedIntent) {
        super.onActivityResult(requestCode, resultCode, returnedIntent);

        // Reloads only for the request code the add button uses, and only on RESULT_OK, so a
        // cancelled add screen leaves the list unchanged.
        if (requestCode == SPKeyConstants.UPDATE_AEGROTAT_LIST) {
            if(resultCode == Activity.RESULT_OK){
                try {
                    getAegroatatList(context);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation finishes this activity instead of starting a parent, which returns to
        // whatever screen launched it.
        finish();
        return true;
    }

    @Override
    public void update(Observable o, Object data) {
        try {
            // Handles only Intent payloads; if an Intent has no extras, the method returns before
            // the dialog is closed.
            if (data instanceof Intent) {
                Bundle mBundle=	((Intent) data).getExtras();
                if(mBundle == null)
                {
                    return;
                }
                // Closes the dialog for any bundle that has extras, so an error result dismisses
                // it as well.
                ProgressBarHandler.closeProgress(mProgressBarHandler);

                // Scans every key, so a bundle carrying both "success" and "error" both loads the
                // list and shows a toast.
                for (String key: mBundle.keySet())
                {
                    if(key.equals("success")){
                        if (mBundle.get(key) instanceof String) {
                            // The ""+ prefix turns a missing mode into the text "null" instead of
                            // throwing, so the bundle is ignored; the list JSON is read from the
                            // "result" key.
                            if (mBundle.containsKey("mode") && (""+mBundle.getString("mode")).equalsIgnoreCase("aegrotatlist")) {
                                ProgressBarHandler.closeProgress(mProgressBarHandler);
                                loadAegrotatList(mBundle.getString("result"));
                            }
                        }
                    } else if (key.equals("error")) {
                        Object objResult = mBundle.get(key);
                        // The message comes from getErrorMessage, which falls back to an empty
                        // string if conversion fails.
                        String msg = getErrorMessage(mBundle, key);
                        MainApplication.showShortToast(context,msg);
                    }
                }

            }
        }
        catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Turns an error extra into text: a CNError resolves its message using this activity as the
     * context, and any other value uses toString. If the value is null, toString throws, the
     * exception is caught and the empty string is returned.
     */
    public String getErrorMessage(Bundle mBundle, String key) {
        String msg = "";
        try{
            Object objResult = mBundle.get(key);
            if (objResult instanceof CNError) {
                CNError pError  = (CNError)objResult;
                msg = pError.getMessage(this);
            } else {
                msg = objResult.toString();
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
        return msg;
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the menu that contains the sync item handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.raised_queries, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The sync item reruns the same fetch as pull-to-refresh.
        if (id == R.id.sync) {
            getAegroatatList(context);
        }

        // Returns false in every case, including after a sync, so the selection is never reported
        // as consumed here.
        return false;
    }
}
