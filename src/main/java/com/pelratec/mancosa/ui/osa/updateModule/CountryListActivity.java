/*
 * Android screen that lets the user pick a country dialing code. onCreate sets up the action bar
 * and list, then, when online, shows a spinner, registers itself via addObserver and calls
 * getCountriesData. The reply comes back through update(), which closes the spinner and passes the
 * JSON string to loadDataFromStore; that method parses it, sorts by country name and binds a new
 * adapter. Tapping a row returns that row's STD code to the caller, and the search box filters the
 * shared adapter as text changes, so both depend on a completed load.
 */
package com.pelratec.mancosa.ui.osa.updateModule;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;

import com.pelratec.mancosa.R;
import com.pelratec.mancosa.database.UserProfileDataStore;
import com.pelratec.mancosa.jsonParser.JsonObjectParser;
import com.pelratec.mancosa.models.OSAModels.CountryCodeDetailsModel;
import com.pelratec.mancosa.service.codes.CNError;
import com.pelratec.mancosa.ui.activity.MainActivityMancosa;
import com.pelratec.mancosa.ui.activity.ProgressBarHandler;
import com.pelratec.mancosa.ui.adapters.CountryCodesListAdapter;
import com.pelratec.mancosa.ui.application.MainApplication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Observable;
import java.util.Observer;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class CountryListActivity extends MainActivityMancosa implements Observer{

    Context ctx;
    /**
     * Replaced with a new list on every load and handed to the adapter as its backing data.
     */
    private ArrayList<CountryCodeDetailsModel> arrayList = null;
    /**
     * Null until the first successful load; the row-click and search listeners use it inside try
     * blocks, so an early tap or keystroke only prints a stack trace.
     */
    private CountryCodesListAdapter adapter;
    StickyListHeadersListView lvCountry;
    /**
     * Stays null until the online branch shows the spinner; closeProgress is also called on paths
     * where it may still be null.
     */
    private ProgressBarHandler mProgressBarHandler = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.country_list_activity);
        ctx = this;
        try{
            // All setup runs in one try, so an exception here skips setUI and the server request
            // as well.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("Country Details");
            getSupportActionBar().setElevation(0);
            setUI();
            getCountriesFromServer();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void getCountriesFromServer(){
        try {
            if(MainApplication.isInternetOn()){
                UserProfileDataStore userdataStore = new UserProfileDataStore();
                userdataStore.getProfileData(CountryListActivity.this);
                mProgressBarHandler = ProgressBarHandler.show(ctx);
                // Registration comes before the request, so update() is already attached when the
                // result is delivered.
                addObserver(this);
                getCountriesData(this);
            }else {
                // No spinner has been shown on this path, so this close receives whatever handler
                // is currently stored.
                ProgressBarHandler.closeProgress(mProgressBarHandler);
                MainApplication.showShortToast(ctx, getString(R.string.no_internet_connection));
            }
        }catch (Exception e){
            ProgressBarHandler.closeProgress(mProgressBarHandler);
            e.printStackTrace();
        }
    }

    private void setUI() {
        try {
            lvCountry = (StickyListHeadersListView) findViewById(R.id.lvCountry);

            lvCountry.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    try{
                        CountryCodeDetailsModel obj = adapter.getItem(position);
                        // A null item ends the tap without returning a result.
                        if(obj!=null){
                            try{
                                Intent intent = new Intent();
                                // The caller reads the chosen code from the "CountryCode" extra;
                                // setResult must run before finish for it to be delivered.
                                intent.putExtra("CountryCode", obj.getSTDCode());
                                setResult(RESULT_OK, intent);
                                finish();
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }

                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void loadDataFromStore(String result){
        try{
            // A new list is built on every call, so earlier results are dropped rather than
            // appended; a null or empty parse leaves the list empty and the screen blank.
            arrayList = new ArrayList<>();
            ArrayList<CountryCodeDetailsModel> countryCodes = JsonObjectParser.fetchCountriesCodeDetails(result);
            if(countryCodes!=null && countryCodes.size()>0){
                // Lowercased names are compared, so "Albania" sorts before "angola" even though
                // capitals sort first in plain String order.
                Collections.sort(countryCodes, new CustomComparator());
                arrayList.addAll(countryCodes);
            }
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            // A new adapter is always built and set, so the notify above only touches the old
            // adapter before it is replaced.
            adapter = new CountryCodesListAdapter(ctx, R.layout.country_list_row_item, arrayList, lvCountry);
            lvCountry.setAdapter(adapter);

        }catch (Exception e){
            e.printStackTrace();
        }

    }
    /**
     * Ordering is case-insensitive by country name; if either name is null, the exception is
     * caught and the pair counts as equal (0).
     */
    public static class CustomComparator implements Comparator<CountryCodeDetailsModel> {
        @Override
        public int compare(CountryCodeDetailsModel o1, CountryCodeDetailsModel o2) {
            try{
                String str = o2.getCountryName().toLowerCase();
                return o1.getCountryName().toLowerCase().compareTo(str);}catch (Exception e){
                e.printStackTrace();}
            return 0;
        }
    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.country_list_menu, menu);

        final MenuItem searchitem = menu.findItem(R.id.action_search);
        try{
            // If the action view is missing, the failure is caught and the menu still shows
            // without a working search.
            SearchView searchView = (SearchView) MenuItemCompat.getActionView(searchitem);
            searchView.setMaxWidth(Integer.MAX_VALUE);
            searchView.setFocusable(true);
            searchView.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean b) {

                }
            });
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    try{
                        // Trimmed text is passed to the adapter's filter, so "  ken " filters as
                        // "ken".
                        adapter.filter(newText.toString().trim());
                        lvCountry.invalidate();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    // Returning true marks each text change as handled here.
                    return true;
                }
            });
            // Both callbacks return true, so the search item is allowed to expand and collapse.
            MenuItemCompat.setOnActionExpandListener(searchitem, new MenuItemCompat.OnActionExpandListener() {
                @Override
                public boolean onMenuItemActionExpand(MenuItem item) {
                    return true;
                }

                @Override
                public boolean onMenuItemActionCollapse(MenuItem item) {
                    return true;
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up navigation finishes without calling setResult, so the caller gets the Activity
        // default, RESULT_CANCELED.
        if(item.getItemId() == android.R.id.home)
            finish();
        return super.onOptionsItemSelected(item);
    }
    @Override
    public void update(Observable observable, Object o) {
        try {
                Bundle extras = null;
                if (o instanceof Intent) {
                    Intent res = (Intent) o;

                    extras = res.getExtras();
                    if (extras == null) {

                        // An Intent with no extras returns here and leaves the spinner open.
                        return;
                    }

                    for (String key : extras.keySet()) {
                        Object obj = extras.get(key);
                        if (key.equals("success")) {
                            if ((obj instanceof String) && extras.containsKey("mode") && ("" + extras.getString("mode")).equalsIgnoreCase("Countries")) {

                                ProgressBarHandler.closeProgress(mProgressBarHandler);
                                loadDataFromStore(extras.getString("result"));
                            }
                        } else if (key.equals("error")) {
                            ProgressBarHandler.closeProgress(mProgressBarHandler);
                            Object var = extras.get(key);
                            String message = getErrorMessage(extras, key);
                            MainApplication.showShortToast(ctx, message);
                        }
                    }
                }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * A CNError resolves its text through the activity context; any other value uses toString. A
     * missing (null) value makes toString throw, which is caught, so the result is "".
     */
    public String getErrorMessage(Bundle extras, String key) {
        String message = "";
        try {
            Object var = extras.get(key);
            if (var instanceof CNError) {
                CNError cnError = (CNError) var;
                message = cnError.getMessage(ctx);
            }else{
                message = var.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return message;
    }
}
