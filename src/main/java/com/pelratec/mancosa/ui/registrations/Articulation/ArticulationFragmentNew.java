/*
 * Hosts a five-tab articulation registration screen. It keeps the parsed module data for that
 * screen and swaps in one child fragment per selected tab. onCreate puts this fragment in the
 * static slot, asks the host activity for job category and country values, and parses the JSON
 * string that newInstance stored in the arguments. onCreateView places the registration-request
 * fragment in flArticulation and then replaces it whenever a tab is selected. Tab fragments read
 * the parsed data through getInstance, so this fragment's onCreate must run before theirs. The job
 * category and country responses are filled only through the two public setters.
 */
package com.pelratec.mancosa.ui.registrations.Articulation;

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
import com.pelratec.mancosa.models.Atriculation.get.Articulation.AtriculationModuleGetResponse;
import com.pelratec.mancosa.models.Atriculation.get.Country.RegCountryResponse;
import com.pelratec.mancosa.models.Atriculation.get.JobCategory.JobCategoryResponse;
import com.pelratec.mancosa.ui.registrations.MainRegistrationActivity;

public class ArticulationFragmentNew extends Fragment {

    /**
     * Set in onCreate to the most recently created fragment, and null before any has been created
     * or once that fragment has been destroyed.
     * Tab fragments depend on it being set before they build their views.
     */
    private static ArticulationFragmentNew instance;

    /**
     * Bundle key under which newInstance stores the JSON string that onCreate parses into
     * moduleResponse.
     */
    private static final String ARG_JSON_DATA = "json_data";
    private Context context;
    private View rootView;


    public TabLayout tabsArticulation;
    /**
     * Holds the tab fragment last placed in flArticulation. It is replaced on each tab selection
     * and returned by getFragment.
     */
    private Fragment fragment;

    private MainRegistrationActivity activity;
    private JobCategoryResponse jobCategoryResponse;
    private RegCountryResponse regCountryResponse;

    public ArticulationFragmentNew() {
        // Empty constructor
        // Fragment initialization done in method newInstance
    }

    private AtriculationModuleGetResponse moduleResponse;
    public static final String TAG_GUARDIAN = "guardian";
    public static final String TAG_PARENT = "parent";
    public static final String FEE_PAYMENT_CODE_GUARD_PAR = "GuardPar";

    public static final String TAG_SURETY = "surety";


    //payment method
    public static final String TAG_PAYMENT_METHOD_DEBIT_ORDER = "debit order";
    public static final String FEE_PAYMENT_METHOD_DEBIT_ORDER = "DO";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned before the argument check, so getInstance returns this fragment even when it
        // was built without arguments.
        ArticulationFragmentNew.instance = ArticulationFragmentNew.this;
        // Without arguments nothing is requested or parsed, and moduleResponse stays null.
        if (getArguments() != null) {
            try {
                context = getActivity();
                // If the host is not a MainRegistrationActivity, the cast throws and the catch
                // below swallows it, so moduleResponse stays null.
                activity = ((MainRegistrationActivity) getActivity());
                if (activity != null) {
                    activity.getJobCategoryValues();
                    activity.getCountryValues();
                    // Parsed only when the activity is non-null. The value passed is whatever
                    // string was stored under ARG_JSON_DATA.
                    moduleResponse = JsonObjectParser.fetchAtriculationModule(getArguments().getString(ARG_JSON_DATA));
                }
            }
            catch (Exception e){
                e.printStackTrace();
            }
        }
    }
    public AtriculationModuleGetResponse getArticulationData(){
        return moduleResponse;
    }
    /**
     * Returns null until setJobCategoryValues has been called; the same holds for the country
     * response and setRegCountryValues.
     */
    public JobCategoryResponse getJobCategoryResponse(){
        return jobCategoryResponse;
    }
    public RegCountryResponse getRegCountryResponse(){
        return regCountryResponse;
    }

    /**
     * Returns null before any instance's onCreate or after the registered one is destroyed.
     * Callers in the tab fragments dereference it directly.
     */
    public static ArticulationFragmentNew getInstance(){
        return instance;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the slot only if this fragment still owns it, so destroying an older fragment
        // after a newer one was created leaves the newer reference in place.
        if (instance == this) {
            instance = null;
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        rootView = inflater.inflate(R.layout.fragment_articulation_new, container, false);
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
            tabsArticulation = rootView.findViewById(R.id.tabsArticulation);
            fragment = new ArticulationRegistrationRequestFragment();
            // Uses the activity's fragment manager rather than this fragment's child manager, so
            // flArticulation is looked up through the activity's manager.
            FragmentTransaction fragmentTransactionNew = getActivity().getSupportFragmentManager().beginTransaction();
            // Shows the first tab's content at startup, because no tab-selected event fires for
            // the initial tab.
            fragmentTransactionNew.replace(R.id.flArticulation, fragment);
            fragmentTransactionNew.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            fragmentTransactionNew.commit();

            // Maps tab positions 0 to 4 to their fragments; for example, position 2 creates a new
            // ArticulationQualificationFragment. Any other position keeps the previous fragment
            // object for the replace.
            tabsArticulation.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    int position = tab.getPosition();
                    switch (position) {
                        case 0:
                            fragment = new ArticulationRegistrationRequestFragment();
                            break;
                        case 1:
                            fragment = new ArticulationContactDetailsFragment();
                            break;
                        case 2:
                            fragment = new ArticulationQualificationFragment();
                            break;
                        case 3:
                            fragment = new ArticulationEmploymentInfoFragment();
                            break;
                        case 4:
                            fragment = new ArticulationUploadDocumentsFragment();
                            break;
                    }

                    // Skips the swap when the fragment is no longer attached to an activity.
                    if (getActivity() != null) {
                        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                        Bundle bundle = new Bundle();
                        bundle.putString("ArticulationData", String.valueOf(moduleResponse));
                        // Each selection places a newly built fragment, so a tab's views are
                        // rebuilt from scratch every time it is chosen.
                        fragmentTransaction.replace(R.id.flArticulation, fragment);
                        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                        fragmentTransaction.commit();
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                // Reselecting the current tab does nothing, so its fragment is not recreated.
                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores data under ARG_JSON_DATA. Creating the fragment through the empty constructor leaves
     * no arguments, and onCreate then parses nothing.
     */
    public static ArticulationFragmentNew newInstance(String data) {

        ArticulationFragmentNew f = new ArticulationFragmentNew();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_JSON_DATA, data);
        f.setArguments(bundle);
        return f;
    }
    public Fragment getFragment(){
        return fragment;
    }

    public void setJobCategoryValues(String responseString) {
        // Overwrites any earlier value with the parse of the new response string.
        jobCategoryResponse = JsonObjectParser.fetchJobCategoryResponse(responseString);
    }

    public void setRegCountryValues(String responseString) {
        regCountryResponse = JsonObjectParser.fetchRegCountryResponse(responseString);
    }
    private void setRegistrationData() {
    }


}
