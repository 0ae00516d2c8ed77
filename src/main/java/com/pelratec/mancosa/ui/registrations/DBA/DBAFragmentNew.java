/*
 * Hosts the DBA registration screen, with a tab bar whose selection swaps one of five tab
 * fragments into a shared frame. The static factory stores the module JSON in the arguments.
 * onCreate parses that JSON into a module response and asks the hosting DBARegistrationActivity
 * for job category and country values. The two setters parse response strings into the job
 * category and country fields. A static reference to the latest instance lets tab fragments read
 * these responses. Exceptions are printed and swallowed, so a failed step leaves its field null.
 */
package com.pelratec.mancosa.ui.registrations.DBA;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.tabs.TabLayout;
import com.pelratec.mancosa.R;
import com.pelratec.mancosa.jsonParser.JsonObjectParser;
import com.pelratec.mancosa.models.DBA.get.Country.RegCountryResponse;
import com.pelratec.mancosa.models.DBA.get.DBA.DBAModuleGetResponse;
import com.pelratec.mancosa.models.DBA.get.JobCategory.JobCategoryResponse;

public class DBAFragmentNew extends Fragment {
    private View rootView;
    private Context context;
    private Fragment fragment;
    private DBARegistrationActivity activity;

    public TabLayout tabsDBA;
    private static final String ARG_JSON_DATA = "json_data";
    private DBAModuleGetResponse moduleResponse;
    private JobCategoryResponse jobCategoryResponse;
    private RegCountryResponse regCountryResponse;

    public static final String TAG_PAYMENT_METHOD_DEBIT_ORDER = "debit order";
    public static final String TAG_SURETY = "surety";
    public static final String TAG_GUARDIAN = "guardian";
    public static final String TAG_PARENT = "parent";

    public static final String FEE_PAYMENT_METHOD_DEBIT_ORDER = "DO";
    public static final String FEE_PAYMENT_CODE_GUARD_PAR = "GuardPar";

    /**
     * Holds the most recently created fragment until it is destroyed. Tab fragments read module data through
     * getInstance(), so this fragment must be created before any of them.
     */
    private static DBAFragmentNew instance;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned before the arguments are checked, so getInstance returns this fragment even
        // when there are no arguments or parsing fails; moduleResponse then stays null.
        instance = this;
        if (getArguments() != null) {
            try {
                context = getActivity();
                // If the host is another activity, this cast throws. The catch then skips both
                // fetch calls and the JSON parse.
                activity = (DBARegistrationActivity) getActivity();
                activity.getJobCategoryValues();
                activity.getCountryValues();
                // Runs only after both activity calls return without throwing; a failure in either
                // leaves moduleResponse null.
                String jsonData = getArguments().getString(ARG_JSON_DATA);
                moduleResponse = JsonObjectParser.fetchDBAModule(jsonData);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only clears the reference if it still points here, so an older instance destroyed after
        // a newer one is created does not wipe the newer reference.
        if (instance == this) {
            instance = null;
        }
    }

    public DBAModuleGetResponse getDBAModuleGetResponse() {
        return moduleResponse;
    }

    /**
     * Null until setJobCategoryValues has run.
     */
    public JobCategoryResponse getJobCategoryResponse() {

        return jobCategoryResponse;
    }

    /**
     * Null until setRegCountryValues has run.
     */
    public RegCountryResponse getRegCountryResponse() {
        return regCountryResponse;
    }

    /**
     * Returns null before any onCreate and after the current instance is destroyed. Tab fragments
     * call methods on the result directly.
     */
    public static DBAFragmentNew getInstance(){
        return instance;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_dba_new, container, false);
        try {
            setUI();
            setRegistrationData();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rootView;
    }


    private void setUI() {
        try {
            tabsDBA = (TabLayout) rootView.findViewById(R.id.tabsDBA);
            // Tab 0's fragment is placed in the frame at once, because no selection event fires
            // for the default tab.
            fragment = new DBARegistrationRequestFragment();
            FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.flDBA, fragment);
            fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            fragmentTransaction.commit();

            tabsDBA.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // Positions 0 to 4 each create a new tab fragment. Any other position keeps
                    // the last fragment created.
                    switch (tab.getPosition()) {
                        case 0:
                            fragment = new DBARegistrationRequestFragment();
                            break;
                        case 1:
                            fragment = new DBAContactDetailsFragment();
                            break;
                        case 2:
                            fragment = new DBAQualificationFragment();
                            break;
                        case 3:
                            fragment = new DBAEmploymentInfoFragment();
                            break;
                        case 4:
                            fragment = new DBAUploadDocumentsFragment();
                            break;
                    }
                    FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                    final Bundle data = new Bundle();
                    data.putString("DBAData", String.valueOf(moduleResponse));
                    // replace removes whatever flDBA holds and adds the fresh instance, so a tab's
                    // view state is not kept when switching away and back.
                    fragmentTransaction.replace(R.id.flDBA, fragment);
                    fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                    fragmentTransaction.commit();
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The JSON travels in the arguments Bundle; onCreate parses it only when arguments are
     * present.
     */
    public static DBAFragmentNew newInstance(String jsonData) {
        DBAFragmentNew fragment = new DBAFragmentNew();
        Bundle args = new Bundle();
        args.putString(ARG_JSON_DATA, jsonData);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The fragment most recently created by setUI or a tab selection; null before onCreateView.
     */
    public Fragment getFragment(){
        return fragment;
    }

    private void setRegistrationData(){
    }

    /**
     * Each call replaces the previous object, and readers that already fetched the old one keep
     * it.
     */
    public void setJobCategoryValues(String responseString){
        this.jobCategoryResponse = JsonObjectParser.fetchDBAJobCategoryResponse(responseString);
    }

    public void setRegCountryValues(String responseString){
        this.regCountryResponse = JsonObjectParser.fetchDBARegCountryResponse(responseString);
    }
}
