/*
 * Hosts the three main tabs as fragments that stay attached and are switched by hiding and showing
 * them. On creation it also runs start-up work: at most one server-driven prompt, the inherited
 * getDataFromServer call, push token registration and an optional monitoring service start. Each
 * prompt follows a fetch-then-show path: getMessageData or getFeedbackData calls the server, the
 * success callback stores the parsed lists in fields, and the matching bottom sheet reads the
 * first entry of those lists. Sheet buttons build a JSON payload and hand it to submitMessageData
 * or submitFeedbackData, which close the shared progress handler and dismiss the sheet when the
 * post returns. Feedback answers collect in selectedFeedbackMap, keyed by FRP id, as the user
 * rates or types.
 */
package com.pelratec.mancosa.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.navigation.NavigationBarView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textview.MaterialTextView;
import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.installations.InstallationTokenResult;
import com.pelratec.mancosa.R;
import com.pelratec.mancosa.constants.Constants;
import com.pelratec.mancosa.database.ExamModuleInfoDataStore;
import com.pelratec.mancosa.database.UserProfileDataStore;
import com.pelratec.mancosa.fcm.FcmListenerService;
import com.pelratec.mancosa.jsonParser.JsonObjectBuilder;
import com.pelratec.mancosa.jsonParser.JsonObjectParser;
import com.pelratec.mancosa.models.FeedbackInfoModel;
import com.pelratec.mancosa.models.FeedbackModel;
import com.pelratec.mancosa.models.MessageInfoModel;
import com.pelratec.mancosa.models.UserProfileModel;
import com.pelratec.mancosa.service.callbacks.CommonServiceCallback;
import com.pelratec.mancosa.service.codes.CNError;
import com.pelratec.mancosa.service.codes.CNSucess;
import com.pelratec.mancosa.service.network.UserManager;
import com.pelratec.mancosa.ui.adapters.PrefManager;
import com.pelratec.mancosa.ui.application.MainApplication;
import com.pelratec.mancosa.ui.fragments.HomeFragment;
import com.pelratec.mancosa.ui.fragments.ProfileFragment;
import com.pelratec.mancosa.ui.fragments.SettingsFragment;
import com.pelratec.mancosa.ui.utility.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * onCreate registers this activity as the bottom navigation listener, so onNavigationItemSelected
 * receives every tab tap.
 */
public class MainActivity extends MainActivityMancosa implements NavigationBarView.OnItemSelectedListener {

    /**
     * Bottom navigation bar; also the anchor view passed to showSnackBar for the exit hint.
     */
    private BottomNavigationView navigation;
    /**
     * Support fragment manager kept for the tab switches in onNavigationItemSelected.
     */
    private FragmentManager fm;
    /**
     * The three tab fragments are either created on a fresh start or recovered by the tags "1",
     * "2" and "3" after recreation, so each tab keeps its state while hidden.
     */
    private HomeFragment homeFragment;
    private ProfileFragment profileFragment;
    private SettingsFragment settingsFragment;
    /**
     * Set to this activity in onCreate; callbacks use it for toasts, dialogs and data stores, and
     * the error callbacks check it for null before showing anything.
     */
    private Context context;
    /**
     * Fragment currently shown; each tab switch hides this one before showing the chosen fragment,
     * so it must refer to a fragment already added to the manager.
     */
    private Fragment activeFragment = null;
    /**
     * Single progress indicator shared by the message and feedback sheets; whichever path closes
     * it sets it back to null, so a later isShowing check does not act on a closed handler.
     */
    private ProgressBarHandler mProgressBarHandler = null;
    /**
     * Answers entered on the feedback sheet, keyed by integer FRP id; a later rating or text for
     * the same id replaces the earlier entry. As a field, its entries outlive a single sheet.
     */
    private HashMap<Integer, FeedbackModel> selectedFeedbackMap = new HashMap<>();
    /**
     * Feedback questions parsed from the GetFeedbackInfo response; openBottomSheetView builds one
     * row for each usable entry.
     */
    private ArrayList<FeedbackModel> feedbackList;
    /**
     * Feedback request header parsed from the same response; only entry 0 is read, for the summary
     * text, the force flag and the FBRID sent back.
     */
    private ArrayList<FeedbackInfoModel> feedbackInfo;
    /**
     * Messages parsed from the GetMessageInfo response; only entry 0 is displayed and
     * acknowledged.
     */
    private ArrayList<MessageInfoModel> messageInfoList;
    /**
     * Preferences read in onCreate for the message and feedback flags.
     */
    private PrefManager prefManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_new);
        // The whole set-up is wrapped, so a failure is printed rather than thrown, and the steps
        // after the failing one in this block are skipped.
        try {
            context = this;
            prefManager = new PrefManager(this);
            fm = getSupportFragmentManager();
            // Recreation counts as restored only when saved state exists and all three tags
            // resolve to the expected fragment types; otherwise fresh fragments are created here
            // and added below.
            boolean restored = savedInstanceState != null && fm.findFragmentByTag("1") instanceof HomeFragment
                    && fm.findFragmentByTag("2") instanceof ProfileFragment && fm.findFragmentByTag("3") instanceof SettingsFragment;
            if (restored) {
                homeFragment = (HomeFragment) fm.findFragmentByTag("1");
                profileFragment = (ProfileFragment) fm.findFragmentByTag("2");
                settingsFragment = (SettingsFragment) fm.findFragmentByTag("3");
            } else {
                homeFragment = new HomeFragment();
                profileFragment = new ProfileFragment();
                settingsFragment = new SettingsFragment();
            }
            // Home is the default. After a restore, the tab whose fragment is not hidden becomes
            // active, with profile checked before settings; for example, a hidden home and profile
            // with a visible settings fragment leaves settings active.
            activeFragment = homeFragment;
            if (restored) {
                if (!profileFragment.isHidden()) {
                    activeFragment = profileFragment;
                } else if (!settingsFragment.isHidden()) {
                    activeFragment = settingsFragment;
                }
            }
            navigation = findViewById(R.id.nav_view);
            navigation.setOnItemSelectedListener(this);
            if (!restored) {
                // Fragments are added in this order, with settings and profile hidden and home
                // left visible, so only home shows at start; these tags are what the restore check
                // above looks up.
                fm.beginTransaction().add(R.id.fragment_container, settingsFragment, "3").hide(settingsFragment).commit();
                fm.beginTransaction().add(R.id.fragment_container, profileFragment, "2").hide(profileFragment).commit();
                fm.beginTransaction().add(R.id.fragment_container, homeFragment, "1").commit();
            }
            // Prompt selection has its own catch, so a failure here still lets the start-up calls
            // below run.
            try {
                if (prefManager != null) {
                    // A message flag of "Y" (case ignored) fetches the message prompt and skips
                    // feedback, so at most one prompt is requested per creation; the feedback flag
                    // is read only when the message flag is not "Y".
                    String showMessageOrNot = prefManager.getShowMessageOrNot();
                    if (!TextUtils.isEmpty(showMessageOrNot) && showMessageOrNot.equalsIgnoreCase("Y")) {
                        getMessageData();
                    } else {
                        String feedbackNeededOrNot = prefManager.getFeedbackNeededOrNot();
                        if (!TextUtils.isEmpty(feedbackNeededOrNot) && feedbackNeededOrNot.equalsIgnoreCase("Y")) {
                            getFeedbackData();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            getDataFromServer();
            registerDeviceToGoogleFirebase();
            startMonitoringService();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Return the instances created or restored in onCreate; each is null until then.
     */
    public HomeFragment getHomeFragment() {
        return homeFragment;
    }

    public ProfileFragment getProfileFragment() {
        return profileFragment;
    }

    public SettingsFragment getSettingsFragment() {
        return settingsFragment;
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Each branch hides the current fragment, shows the chosen one, records it as active and
        // returns true so the bar marks the item selected; any other id returns false. Tapping the
        // tab that is already active hides and then shows the same fragment.
        switch (item.getItemId()) {
            case R.id.navigation_home:
                fm.beginTransaction().hide(activeFragment).show(homeFragment).commit();
                activeFragment = homeFragment;
                return true;
            case R.id.navigation_profile:
                fm.beginTransaction().hide(activeFragment).show(profileFragment).commit();
                activeFragment = profileFragment;
                return true;
            case R.id.navigation_settings:
                fm.beginTransaction().hide(activeFragment).show(settingsFragment).commit();
                activeFragment = settingsFragment;
                return true;
        }
        return false;
    }

    /**
     * Refreshes the profile details in the home and profile tabs; each fragment is skipped while
     * its field is null.
     */
    public void updateProfile() {
        try {
            if (null != homeFragment) {
                homeFragment.setProfileDetails();
            }
            if (null != profileFragment) {
                profileFragment.setProfileDetails();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True for two seconds after a first back press; a second press inside that window exits.
     */
    boolean doubleBackToExitPressedOnce = false;

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        // Back is consumed here: the first press shows the hint and arms the flag, and a Handler
        // on the current thread resets it after 2000 ms. Example: presses at 0 s and 1.5 s exit,
        // while presses at 0 s and 2.5 s each just show the hint.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            try {
                if (doubleBackToExitPressedOnce) {
                    super.onBackPressed();
                } else {
                    doubleBackToExitPressedOnce = true;
                    showSnackBar("Tap back again to exit", navigation);
                    new Handler().postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            doubleBackToExitPressedOnce = false;
                        }
                    }, 2000);
                }
                // Returning true stops the default back handling after the first press.
                return true;
            } catch (Exception e) {
                try {
                    e.printStackTrace();
                    return true;
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        }
        // Keys other than back go to the default handling.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Shows a long Snackbar on the given view with a rounded background, bold white centred text
     * and a leading space added before the text.
     */
    public void showSnackBar(String text, View view) {
        try {
            Snackbar snack = Snackbar.make(view, " " + text, Snackbar.LENGTH_LONG);
            Drawable background = ResourcesCompat.getDrawable(context.getResources(), R.drawable.top_corners_home, null);
            View snackView = snack.getView();
            snackView.setBackground(background);
            TextView textView = snackView.findViewById(R.id.snackbar_text);

            // The text is stretched to the anchor view's width so that horizontal centring spans
            // the whole bar; before layout the width is 0 and no minimum applies.
            int width = view.getWidth();

            textView.setMinimumWidth(width);
            textView.setTextColor(ContextCompat.getColor(this, R.color.white));
            textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
            textView.setGravity(Gravity.CENTER_HORIZONTAL);
            snack.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Registers the push token for a stored user; the session flag is cleared first and set to
     * true only once a token is in hand.
     */
    private void registerDeviceToGoogleFirebase() {
        try {
            PrefManager prefManager = new PrefManager(this);
            prefManager.setUserSession(false);
            UserProfileDataStore userProfileDataStore = new UserProfileDataStore();
            UserProfileModel userProfileModel = userProfileDataStore.getProfileData(this);
            // Nothing is sent unless a stored profile has a non-blank user name.
            if (null != userProfileModel && null != userProfileModel.getUserName() && userProfileModel.getUserName().trim().length() > 0) {
                // A non-blank token saved earlier by FcmListenerService is used directly.
                // Otherwise a Firebase Installations token is requested with forced refresh, and
                // the same save-and-send steps run in its completion listener; a failed task
                // leaves the session flag false.
                String token2 = FcmListenerService.getStoredToken(context);
                if (null != token2 && token2.trim().length() > 0) {
                    prefManager.setFirebaseId(token2);
                    prefManager.setUserSession(true);
                    sendFirebaseId(MainActivity.this, userProfileModel.getUserName(), userProfileModel.getPassword(), token2);
                    Log.e("Firebase Token", "received");
                } else {
                    FirebaseInstallations.getInstance().getToken(true).addOnCompleteListener(new OnCompleteListener<InstallationTokenResult>() {
                        @Override
                        public void onComplete(Task<InstallationTokenResult> task) {
                            if (task.isSuccessful()) {
                                String token = task.getResult().getToken();
                                prefManager.setFirebaseId(token);
                                prefManager.setUserSession(true);
                                sendFirebaseId(MainActivity.this, userProfileModel.getUserName(), userProfileModel.getPassword(), token);
                                Log.e("Firebase Token FI", "received");
                            }
                        }
                    });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the pending message prompt; returns without a request when offline or when no user
     * name is stored.
     */
    public void getMessageData() {
        try {
            if (!MainApplication.isInternetOn()) {
                return;
            }
            UserProfileDataStore userProfileDataStore = new UserProfileDataStore();
            UserProfileModel userProfileModel = userProfileDataStore.getProfileData(MainActivity.this);
            if (null != userProfileModel && null != userProfileModel.getUserName() && userProfileModel.getUserName().trim().length() > 0) {
                String sapId = userProfileModel.getUserName();
                String password = userProfileModel.getPassword();

                // The request body is built from mode "GetMessageInfo" and sent with the
                // "CommunicationGetData" method, along with the stored user name and password.
                JSONObject jsonObject = JsonObjectBuilder.getCommonData("GetMessageInfo");
                UserManager mUserManager = new UserManager();
                mUserManager.getCommonDetails(context, sapId, password, jsonObject.toString(), "CommunicationGetData", new CommonServiceCallback() {
                    @Override
                    public void onCommonServiceSuccess(CNSucess cnSucess) {
                        try {
                            String result = cnSucess.getResult();
                            // The parsed list replaces the field before the sheet opens, because
                            // openMessageBottomSheetView reads entry 0 from it; an empty list
                            // shows nothing.
                            messageInfoList = JsonObjectParser.fetchMessageInfoData(result);
                            if (messageInfoList.size() > 0) {
                                openMessageBottomSheetView();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onCommonServiceError(CNError cnError) {
                        // Errors show a short toast with the server's message text.
                        if (null != context) {
                            MainApplication.showShortToast(MainActivity.this.getApplicationContext(), "" + cnError.getMessage(MainActivity.this.context));
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the first message in a non-cancelable bottom sheet, so it closes only through its
     * buttons, after the read status is posted or when a step of the post fails.
     */
    private void openMessageBottomSheetView() {
        try {
            View dialogView = getLayoutInflater().inflate(R.layout.student_message_dialog, null);

            BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context, R.style.CustomBottomSheetDialog);
            bottomSheetDialog.setContentView(dialogView);
            bottomSheetDialog.setCancelable(false);
            bottomSheetDialog.show();

            MaterialTextView tvMessageTitle = dialogView.findViewById(R.id.tvMessageTitle);
            MaterialTextView tvMessage = dialogView.findViewById(R.id.tvMessage);
            MaterialButton btnSkip = dialogView.findViewById(R.id.btnSkip);
            MaterialButton btnSubmit = dialogView.findViewById(R.id.btnSubmit);

            // A blank title or the literal text "null" is shown as " - "; the message body below
            // gets the same treatment.
            String messageTitle = messageInfoList.get(0).getMessageTitle();
            if (messageTitle != null && !TextUtils.isEmpty(messageTitle.trim()) && !messageTitle.trim().equalsIgnoreCase("null")) {
                tvMessageTitle.setText(messageTitle);
            } else {
                tvMessageTitle.setText(" - ");
            }

            String message = messageInfoList.get(0).getMessage();
            if (message != null && !TextUtils.isEmpty(message.trim()) && !message.trim().equalsIgnoreCase("null")) {
                tvMessage.setText(message);
            } else {
                tvMessage.setText(" - ");
            }

            // A force flag of "Y" hides Skip, leaving Submit as the only way out; any other value,
            // blank or missing flag keeps Skip visible.
            String force = messageInfoList.get(0).getForceMsgToRead();
            Log.e("FORCE:", String.valueOf(force));

            if (force != null && !TextUtils.isEmpty(force.trim()) && !force.trim().equalsIgnoreCase("null") && force.equalsIgnoreCase("Y")) {
                btnSkip.setVisibility(View.GONE);
            } else {
                btnSkip.setVisibility(View.VISIBLE);
            }

            // Skip posts the read status Constants.SEND_MESSAGE_SKIP as type 1, which closes the
            // sheet without a success toast.
            btnSkip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // The progress indicator opens before the payload is built; a JSON failure
                        // closes it and the sheet here, because submitMessageData is then not
                        // reached.
                        mProgressBarHandler = ProgressBarHandler.show(context);
                        JSONObject hdDetObj = new JSONObject();
                        hdDetObj.put("Mode", "PostMessageReadStatus");
                        hdDetObj.put("MessageId", messageInfoList.get(0).getMessageId());
                        hdDetObj.put("MessageReadStatus", Constants.SEND_MESSAGE_SKIP);

                        // The wrapper names its sections in "Datanames" and carries each section
                        // under that name, here only "HeaderDetails".
                        JSONObject finishJsonObject = new JSONObject();
                        finishJsonObject.put("Datanames", "HeaderDetails");
                        finishJsonObject.put("HeaderDetails", hdDetObj);
                        submitMessageData(finishJsonObject, bottomSheetDialog, 1);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        if (null != mProgressBarHandler && mProgressBarHandler.isShowing()) {
                            ProgressBarHandler.closeProgress(mProgressBarHandler);
                            mProgressBarHandler = null;
                        }
                        bottomSheetDialog.dismiss();
                    }
                }
            });

            // Submit posts Constants.SEND_MESSAGE_GOT_IT as type 2, which adds a success toast
            // once the post succeeds.
            btnSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        mProgressBarHandler = ProgressBarHandler.show(context);
                        JSONObject hdDetObj = new JSONObject();
                        hdDetObj.put("Mode", "PostMessageReadStatus");
                        hdDetObj.put("MessageId", messageInfoList.get(0).getMessageId());
                        hdDetObj.put("MessageReadStatus", Constants.SEND_MESSAGE_GOT_IT);

                        JSONObject finishJsonObject = new JSONObject();
                        finishJsonObject.put("Datanames", "HeaderDetails");
                        finishJsonObject.put("HeaderDetails", hdDetObj);
                        submitMessageData(finishJsonObject, bottomSheetDialog, 2);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        if (null != mProgressBarHandler && mProgressBarHandler.isShowing()) {
                            ProgressBarHandler.closeProgress(mProgressBarHandler);
                            mProgressBarHandler = null;
                        }
                        bottomSheetDialog.dismiss();
                    }

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts a message read-status payload with the "CommunicationAndroidPostData" method; type 2
     * adds a success toast, and other types close without one.
     */
    private void submitMessageData(JSONObject finishJsonObject, BottomSheetDialog bottomSheetDialog, int type) {
        try {
            UserProfileDataStore userProfileDataStore = new UserProfileDataStore();
            UserProfileModel userProfileModel = userProfileDataStore.getProfileData(context);
            if (null != userProfileModel && null != userProfileModel.getUserName() && userProfileModel.getUserName().trim().length() > 0) {
                String sapId = userProfileModel.getUserName();
                String password = userProfileModel.getPassword();

                UserManager mUserManager = new UserManager();
                mUserManager.getCommonDetails(context, sapId, password, finishJsonObject.toString(), "CommunicationAndroidPostData", new CommonServiceCallback() {
                    @Override
                    public void onCommonServiceSuccess(CNSucess cnSucess) {
                        try {
                            // On success the shared progress indicator is closed and cleared
                            // before the sheet is dismissed.
                            if (null != mProgressBarHandler && mProgressBarHandler.isShowing()) {
                                ProgressBarHandler.closeProgress(mProgressBarHandler);
                                mProgressBarHandler = null;
                            }
                            bottomSheetDialog.dismiss();
                            if (type == 2) {
                                Toast.makeText(MainActivity.this.context, "Message Read Status Submitted Successfully!", Toast.LENGTH_LONG).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }

                    @Override
                    public void onCommonServiceError(CNError cnError) {
                        // On error the server message is toasted and the progress and sheet are
                        // closed too, so the non-cancelable sheet does not stay on screen.
                        if (null != context) {
                            Toast.makeText(MainActivity.this.context, "" + cnError.getMessage(MainActivity.this.context), Toast.LENGTH_LONG).show();
                            if (null != mProgressBarHandler && mProgressBarHandler.isShowing()) {
                                ProgressBarHandler.closeProgress(mProgressBarHandler);
                                mProgressBarHandler = null;
                            }
                            bottomSheetDialog.dismiss();
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A failure while preparing the request also closes the progress and the sheet.
            if (null != mProgressBarHandler && mProgressBarHandler.isShowing()) {
                ProgressBarHandler.closeProgress(mProgressBarHandler);
                mProgressBarHandler = null;
            }
            bottomSheetDialog.dismiss();
        }
    }

    /**
     * Fetches the pending feedback request; like getMessageData it returns early when offline or
     * when no user name is stored, and server errors are not shown.
     */
    public void getFeedbackData() {
        try {
            if (!MainApplication.isInternetOn()) {
                return;
            }
            UserProfileDataStore userProfileDataStore = new UserProfileDataStore();
            UserProfileModel userProfileModel = userProfileDataStore.getProfileData(MainActivity.this);
            if (null != userProfileModel && null != userProfileModel.getUserName() && userProfileModel.getUserName().trim().length() > 0) {
                String sapId = userProfileModel.getUserName();
                String password = userProfileModel.getPassword();

                // Same request shape as the message fetch, with mode "GetFeedbackInfo" and the
                // "CommunicationGetData" method.
                JSONObject jsonObject = JsonObjectBuilder.getCommonData("GetFeedbackInfo");
                UserManager mUserManager = new UserManager();
                mUserManager.getCommonDetails(context, sapId, password, jsonObject.toString(), "CommunicationGetData", new CommonServiceCallback() {
                    @Override
                    public void onCommonServiceSuccess(CNSucess cnSucess) {
                        try {
                            String result = cnSucess.getResult();
                            // Header info and questions are both parsed from the one response; the
                            // sheet opens only when the header list exists and at least one
                            // question came back.
                            feedbackInfo = JsonObjectParser.fetchFeedbackInfoData(result);
                            feedbackList = JsonObjectParser.fetchFeedbackData(result);

                            if (null != feedbackInfo && feedbackList.size() > 0) {
                                openBottomSheetView();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onCommonServiceError(CNError cnError) {
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the non-cancelable feedback sheet: one row per question, answers tracked in
     * selectedFeedbackMap, and Later or Submit posting the result.
     */
    private void openBottomSheetView() {
        try {
            View dialogView = getLayoutInflater().inflate(R.layout.feedback_rating_dialog, null);

            BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context, R.style.CustomBottomSheetDialog);
            bottomSheetDialog.setContentView(dialogView);
            bottomSheetDialog.setCancelable(false);
            bottomSheetDialog.show();

            MaterialTextView tvRatingFor = dialogView.findViewById(R.id.tvRatingFor);
            MaterialButton btnLater = dialogView.findViewById(R.id.btnLater);
            MaterialButton btnSubmit = dialogView.findViewById(R.id.btnSubmit);

            // Summary of the first request, with a blank value or the literal "null" shown as " -
            // ".
            String reqSummary = feedbackInfo.get(0).getRequestSummary();
            if (reqSummary != null && !TextUtils.isEmpty(reqSummary.trim()) && !reqSummary.trim().equalsIgnoreCase("null")) {
                tvRatingFor.setText(reqSummary);
            } else {
                tvRatingFor.setText(" - ");
            }

            // A force flag of "Y" hides Later, so the sheet can be closed only by submitting
            // answers.
            String force = feedbackInfo.get(0).getForceOnFeedback();
            Log.e("FORCE:", String.valueOf(force));

            if (force != null && !TextUtils.isEmpty(force.trim()) && !force.trim().equalsIgnoreCase("null") && force.equalsIgnoreCase("Y")) {
                btnLater.setVisibility(View.GONE);
            } else {
                btnLater.setVisibility(View.VISIBLE);
            }
            LinearLayout linearFeedback = dialogView.findViewById(R.id.linearFeedback);
            // Distinct FRP ids of the rows actually added; Submit compares its size with the
            // answer count.
            HashSet<String> shownFrpIds = new HashSet<>();

            for (int i = 0; i < feedbackList.size(); i++) {
                FeedbackModel response = feedbackList.get(i);
                if (null != response) {
                    // Questions whose rating type is "Text" (trimmed, case ignored) get a comment
                    // box; every other type, including a missing one, gets a rating bar.
                    String type = response.getFrpRatingType();

                    if (type != null && !TextUtils.isEmpty(type.trim()) && !type.trim().equalsIgnoreCase("null") && type.trim().equalsIgnoreCase("Text")) {
                        View commentsView = getLayoutInflater().inflate(R.layout.feedback_comments_list_item, null);
                        MaterialTextView tvPointTitle = commentsView.findViewById(R.id.tvPointTitle);
                        EditText etComments = commentsView.findViewById(R.id.etComments);
                        // The FRP id travels as the view tag and is parsed back to an int in the
                        // listener, so it must be integer text for the answer to be recorded.
                        etComments.setTag(response.getFrpId());
                        String point = response.getFrp();
                        if (point != null && !TextUtils.isEmpty(point.trim()) && !point.trim().equalsIgnoreCase("null")) {
                            tvPointTitle.setText(response.getFrp());
                        } else {
                            // A question without a usable title is skipped before its id is
                            // counted, so Submit does not wait for it.
                            continue;
                        }

                        etComments.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                                try {
                                    // Trimmed non-empty text stores an answer for this id and
                                    // clearing the box removes it, so whitespace alone does not
                                    // count. Example: typing "ok" stores "ok"; deleting it drops
                                    // the entry.
                                    int tag = Integer.parseInt(String.valueOf(etComments.getTag()));
                                    String data = s.toString().trim();
                                    if (!TextUtils.isEmpty(data)) {
                                        FeedbackModel mFeedback = new FeedbackModel();
                                        mFeedback.setFrpId(tag + "");
                                        mFeedback.setData(data);
                                        selectedFeedbackMap.put(tag, mFeedback);
                                    } else {
                                        selectedFeedbackMap.remove(tag);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void afterTextChanged(Editable s) {

                            }
                        });

                        // Counted only after the row is fully set up and about to be added.
                        shownFrpIds.add(String.valueOf(response.getFrpId()));
                        linearFeedback.addView(commentsView);
                    } else {
                        // Rating rows follow the same title check and id counting as comment rows.
                        View ratingView = getLayoutInflater().inflate(R.layout.feedback_rating_list_item, null);
                        MaterialTextView tvPointTitle = ratingView.findViewById(R.id.tvPointTitle);
                        RatingBar rbFeedback = ratingView.findViewById(R.id.rbFeedback);
                        rbFeedback.setTag(response.getFrpId());
                        String point = response.getFrp();
                        if (point != null && !TextUtils.isEmpty(point.trim()) && !point.trim().equalsIgnoreCase("null")) {
                            tvPointTitle.setText(response.getFrp());
                        } else {
                            continue;
                        }

                        // Any rating change stores the value as text, for example 3.5 stars
                        // becomes "3.5", replacing an earlier rating for the same id.
                        rbFeedback.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                                int tag = Integer.parseInt(String.valueOf(rbFeedback.getTag()));
                                FeedbackModel mFeedback = new FeedbackModel();
                                mFeedback.setFrpId(tag + "");
                                mFeedback.setData("" + rating);
                                selectedFeedbackMap.put(tag, mFeedback);
                            }
                        });
                        shownFrpIds.add(String.valueOf(response.getFrpId()));
                        linearFeedback.addView(ratingView);
                    }
                }
            }

            // Later posts FeedbackStatus "Later" with the request's FBRID and no answers, as type
            // 1, so no success toast follows.
            btnLater.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        mProgressBarHandler = ProgressBarHandler.show(context);
                        JSONObject hdDetObj = new JSONObject();
                        hdDetObj.put("Mode", "SaveFeedback");
                        hdDetObj.put("FeedbackStatus", "Later");
                        hdDetObj.put("FBRID", feedbackInfo.get(0).getFbrId());

                        JSONObject finishJsonObject = new JSONObject();
                        finishJsonObject.put("Datanames", "HeaderDetails");
                        finishJsonObject.put("HeaderDetails", hdDetObj);
                        submitFeedbackData(finishJsonObject, bottomSheetDialog, 1);
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (null != mProgressBarHandler && mProgressBarHandler.isShowing()) {
                            ProgressBarHandler.closeProgress(mProgressBarHandler);
                            mProgressBarHandler = null;
                        }
                        bottomSheetDialog.dismiss();
                    }

                }
            });

            btnSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Submit is allowed only when every shown feedback item has an answer. The
                    // number of answers keyed by FRP id must equal the number of distinct FRP ids
                    // shown on the sheet. Two items that share an FRP id collapse into one key.
                    if (selectedFeedbackMap.size() != shownFrpIds.size()) {
                        // A missing answer keeps the sheet open with a hint; for example, three
                        // shown questions with two answers only show this toast.
                        Toast.makeText(MainActivity.this.context, "Please Provide Your Feedback!", Toast.LENGTH_SHORT).show();
                    } else {
                        // Copying into a TreeMap orders the rows by ascending integer FRP id; for
                        // example, keys 12, 3 and 7 are sent as 3, 7, 12.
                        Map<Integer, FeedbackModel> map = new TreeMap<Integer, FeedbackModel>();
                        map.putAll(selectedFeedbackMap);
                        ArrayList<FeedbackModel> tempFeedbackList = new ArrayList<>();
                        for (Map.Entry<Integer, FeedbackModel> entry : map.entrySet()) {
                            Log.e("Sorted", "Key = " + entry.getKey());
                            tempFeedbackList.add(entry.getValue());
                        }

                        try {
                            mProgressBarHandler = ProgressBarHandler.show(context);
                            // Header for a full submission, carrying the same FBRID as Later but
                            // with FeedbackStatus "Submit".
                            JSONObject hdDetObj = new JSONObject();
                            hdDetObj.put("Mode", "SaveFeedback");
                            hdDetObj.put("FeedbackStatus", "Submit");
                            hdDetObj.put("FBRID", feedbackInfo.get(0).getFbrId());

                            // Each answer becomes a row of "FRPID" and "Response"; ratings carry
                            // their float text and comments their trimmed text.
                            JSONArray mDetObj = new JSONArray();
                            for (int i = 0; i < tempFeedbackList.size(); i++) {
                                FeedbackModel bean = tempFeedbackList.get(i);
                                JSONObject row = new JSONObject();
                                row.put("FRPID", bean.getFrpId());
                                row.put("Response", bean.getData());
                                mDetObj.put(row);
                            }

                            JSONObject finishJsonObject = new JSONObject();
                            // "Datanames" lists both sections the payload carries, separated by a
                            // comma.
                            finishJsonObject.put("Datanames", "HeaderDetails,Tran_FeedbackResponses");
                            finishJsonObject.put("HeaderDetails", hdDetObj);
                            finishJsonObject.put("Tran_FeedbackResponses", mDetObj);
                            submitFeedbackData(finishJsonObject, bottomSheetDialog, 2);
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (null != mProgressBarHandler && mProgressBarHandler.isShowing()) {
                                ProgressBarHandler.closeProgress(mProgressBarHandler);
                                mProgressBarHandler = null;
                            }
                            bottomSheetDialog.dismiss();
                        }

                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts the feedback payload with the "CommunicationAndroidPostData" method and closes the
     * progress and sheet on success, on error and on a preparation failure; type 2 adds the
     * success toast.
     */
    private void submitFeedbackData(JSONObject finishJsonObject, BottomSheetDialog bottomSheetDialog, int type) {
        try {
            UserProfileDataStore userProfileDataStore = new UserProfileDataStore();
            UserProfileModel userProfileModel = userProfileDataStore.getProfileData(context);
            if (null != userProfileModel && null != userProfileModel.getUserName() && userProfileModel.getUserName().trim().length() > 0) {
                String sapId = userProfileModel.getUserName();
                String password = userProfileModel.getPassword();

                UserManager mUserManager = new UserManager();
                mUserManager.getCommonDetails(context, sapId, password, finishJsonObject.toString(), "CommunicationAndroidPostData", new CommonServiceCallback() {
                    @Override
                    public void onCommonServiceSuccess(CNSucess cnSucess) {
                        try {
                            if (null != mProgressBarHandler && mProgressBarHandler.isShowing()) {
                                ProgressBarHandler.closeProgress(mProgressBarHandler);
                                mProgressBarHandler = null;
                            }
                            bottomSheetDialog.dismiss();
                            if (type == 2) {
                                Toast.makeText(MainActivity.this.context, "Feedback Submitted Successfully!", Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onCommonServiceError(CNError cnError) {
                        // Errors show the server message as a short application toast before the
                        // progress and sheet are closed.
                        if (null != context) {
                            MainApplication.showShortToast(MainActivity.this.getApplicationContext(), "" + cnError.getMessage(MainActivity.this.context));
                            if (null != mProgressBarHandler && mProgressBarHandler.isShowing()) {
                                ProgressBarHandler.closeProgress(mProgressBarHandler);
                                mProgressBarHandler = null;
                            }
                            bottomSheetDialog.dismiss();
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (null != mProgressBarHandler && mProgressBarHandler.isShowing()) {
                ProgressBarHandler.closeProgress(mProgressBarHandler);
                mProgressBarHandler = null;
            }
            bottomSheetDialog.dismiss();
        }
    }

    /**
     * Asks for camera permission when it is not granted, then starts the background service unless
     * it is already running; the service start does not wait for the permission answer.
     */
    private void startOverlayService() {
        checkCameraPermissions(context);
        if (!MainApplication.checkIsServiceRunning(context)) {
            Toast.makeText(context, "Service Started!", Toast.LENGTH_SHORT).show();
            MainApplication.startBackgroundService();
        }
    }

    /**
     * Request code for the overlay settings screen, matched in onActivityResult.
     */
    private static int REQUEST_CODE = 1;


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On return from the overlay settings screen the service starts only if drawing over other
        // apps is now allowed; a refusal ends the flow here.
        if (requestCode == REQUEST_CODE) {
            if (Settings.canDrawOverlays(context)) {
                startOverlayService();
            }
        }
    }

    private boolean checkDrawOverlayPermission() {
        // Below Android 6.0 the overlay permission needs no runtime grant, so true is returned. On
        // newer versions a missing grant opens the settings screen for this package and returns
        // false, and startOverlayService then runs from onActivityResult instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(context)) {
                Uri uri = Uri.parse("package:" + context.getApplicationContext().getPackageName());
                startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, uri), REQUEST_CODE);
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }

    /**
     * Requests camera permission with request code 100 when it is not granted; the context must be
     * an Activity for the cast.
     */
    public static void checkCameraPermissions(Context context) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            Log.d("checkCameraPermissions", "No Camera Permissions");
            ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.CAMERA}, 100);
        }
    }

    /**
     * Starts the monitoring flow only when isViewOSADetails() is true, the record-video preference
     * is "y" (case ignored) and at least one module is stored for today's date. Example:
     * preference "Y" with two modules today leads on to the overlay check, while "N" stops here.
     */
    public void startMonitoringService() {
        try {
            PrefManager prefManager = new PrefManager(getApplicationContext());
            String isRecordVideo = prefManager.getIsRecordVideo();
            if (isViewOSADetails() && isRecordVideo != null && isRecordVideo.equalsIgnoreCase("y")) {
                // Today's date is formatted by DateUtils.getServerDate, and that string is what
                // the module store is queried with.
                String todayDate = DateUtils.getServerDate(new Date(), true);
                ExamModuleInfoDataStore examModuleInfoDataStore = new ExamModuleInfoDataStore();
                if (examModuleInfoDataStore.getTodaysModules(context, todayDate).size() > 0) {
                    // With the overlay permission already granted the service starts now;
                    // otherwise the settings screen opens and the start is deferred to
                    // onActivityResult.
                    boolean permissionStatus = checkDrawOverlayPermission();
                    if (permissionStatus) {
                        startOverlayService();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
