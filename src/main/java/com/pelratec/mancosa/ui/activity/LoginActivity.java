/*
 * Runs the sign-in screen. On start it may ask the Play Core update manager for an in-app update,
 * then loads any locally stored profile and student details. After a delay it animates the banner
 * and headings aside to reveal the login form. With a stored profile, the user name is prefilled,
 * and a password remembered in the "MyPrefsFile" preferences sets the password field and switch.
 * The login button saves or clears that password and validates the fields. Offline it checks the
 * password against the stored profile; online it authenticates through UserManager, stores the
 * returned profile and flags, and opens MainActivity.
 */
package com.pelratec.mancosa.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.ScaleAnimation;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textview.MaterialTextView;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.OnSuccessListener;
import com.google.android.play.core.tasks.Task;
import com.pelratec.mancosa.R;
import com.pelratec.mancosa.constants.NumberUtil;
import com.pelratec.mancosa.database.SharedPreferencesStorage;
import com.pelratec.mancosa.database.StudentDetailsDataStore;
import com.pelratec.mancosa.database.UserProfileDataStore;
import com.pelratec.mancosa.jsonParser.JsonObjectParser;
import com.pelratec.mancosa.models.StudentDetailsModel;
import com.pelratec.mancosa.models.UserProfileModel;
import com.pelratec.mancosa.service.callbacks.AuthenticationCallback;
import com.pelratec.mancosa.service.codes.CNError;
import com.pelratec.mancosa.service.codes.CNSucess;
import com.pelratec.mancosa.service.network.NetworkUrls;
import com.pelratec.mancosa.service.network.UserManager;
import com.pelratec.mancosa.ui.UiUtility;
import com.pelratec.mancosa.ui.adapters.PrefManager;
import com.pelratec.mancosa.ui.application.MainApplication;
import com.pelratec.mancosa.ui.utility.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shared fields are filled in a fixed order. isProfileExists sets userProfileModel, then
 * getStudentDetails sets userNameText and registrationNumber, and only then does setUI read them.
 * Moving the view setup ahead of those calls would leave the logged-in banner empty.
 */
public class LoginActivity extends AppCompatActivity {

    /**
     * Holds this activity. It is assigned first in onCreate because isProfileExists, the update
     * manager factory and the authentication call all use it.
     */
    private Context context;
    private LinearLayout mainLayout;
    private AppUpdateManager appUpdateManager;
    private InstallStateUpdatedListener installStateUpdatedListener;
    /**
     * Request code passed to startUpdateFlowForResult and matched again in onActivityResult, where
     * a non-OK result unregisters the install listener.
     */
    private static final int REQ_CODE_VERSION_UPDATE = 530;

    private LinearLayout linearBannersLayout, linearHeadingLayout, linearLoginLayout;
    private ImageView imgBanner;
    private MaterialTextView tvLoginTitle, tvHeading, tvSubHeading, tvLogin, tvForgotPassword, tvDevelopedByTitle, tvVersion, tvUser, tvRegistrationNumber;
    private EditText etUserName, etPassword;
    private LinearLayout linearLoggedInLayout;
    private MaterialButton btnLogin;
    private SwitchCompat switchRememberPassword;
    private PrefManager prefManager;

    /**
     * Becomes true only when the stored profile has a non-blank user name. Whenever it is true,
     * userProfileModel is non-null.
     */
    private boolean isProfileDataExist = false;
    private UserProfileModel userProfileModel = null;

    /**
     * Tracks whether the login form is currently shown, so each tap on tvLogin knows which way to
     * toggle.
     */
    private boolean isLoginViewVisible = false;
    private int ANIMATION_DURATION = 1000;// 1000ms=1sec, 500ms=0.5sec & 350ms=0.35sec
    /**
     * Delay in milliseconds before the form opens on its own. setUI lowers it to 1000 when a
     * stored student name is known, and it must do so before the postDelayed call reads it.
     */
    private int AUTO_LOGIN_VIEW_DURATION = 3000;
    /**
     * Alternates between 0 and 1. The auto-open sets it to 1, so the next tap on tvLogin takes the
     * branch that disables the fields.
     */
    private int myClickCount = 0;
    /**
     * Physical screen diagonal in inches, computed in setUI. Above 6.0 the banner shrinks to 90%,
     * otherwise to 80%.
     */
    private double screenSize = 0;
    /**
     * Set by the first tap on tvLogin so the delayed auto-open no longer fires. It is reset in
     * onDestroy.
     */
    private boolean isLoginClicked = false;
    /**
     * Mirrors the remember-password switch. The login button reads it to decide whether to store
     * or clear the password.
     */
    private boolean isRememberPassword = false;
    public static final String PREFS_NAME = "MyPrefsFile";
    private static final String PREF_PASSWORD = "password";
    /**
     * Filled by getStudentDetails. Both stay null when no student details are stored, which keeps
     * the plain user-name field visible.
     */
    private String registrationNumber, userNameText;
    /**
     * Shown just before the online authentication call and closed by closeDialog in both the
     * success and the error callback.
     */
    ProgressBarHandler mProgressBarHandler = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call in setUI.
        setContentView(R.layout.activity_splash_new);
        try {
            context = this;
            mainLayout = findViewById(R.id.mainLayout);
            try {
                //check app version update is available for google play service device.
                if (!MainApplication.IS_DEVICE_MODEL_HUAWEI) {
                    // The manager is created only when the device-model flag is false. Otherwise
                    // appUpdateManager stays null, and every update method's null check skips its
                    // work.
                    appUpdateManager = AppUpdateManagerFactory.create(context);
                    checkIsUpdateAvailable();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                prefManager = new PrefManager(this);
                // Marks the session as not logged in each time the login screen is created.
                prefManager.setUserSession(false);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Must run before getStudentDetails and setUI, both of which read the userProfileModel
            // this call stores.
            isProfileDataExist = isProfileExists();

            // A returning user gets the student details and the notification permission check. A
            // first-time user gets the storage permission check instead.
            if (isProfileDataExist) {
                getStudentDetails();
                getNotificationPermission();
            } else {
                getPhoneStatePermission();
            }

            // Runs after getStudentDetails so userNameText and registrationNumber are ready for
            // the logged-in banner.
            setUI();

            if (isProfileDataExist) {
                // Must follow setUI for two reasons. It needs the views setUI looks up, and setUI
                // clears etPassword for a known user, so running it earlier would lose the
                // restored password. setChecked(true) also fires the switch listener registered in
                // setUI, which sets isRememberPassword.
                checkRememberPassword();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*************************************************
    *******  This method set the user password by default, as per user choice
    *************************************************/
    private void checkRememberPassword() {
        try {
            final SharedPreferences prefs = getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            String prefPassword = prefs.getString(PREF_PASSWORD, null);
            // A missing or empty stored password leaves both the field and the switch untouched.
            if (prefPassword != null && !prefPassword.equalsIgnoreCase("")) {
                etPassword.setText(prefPassword);
                switchRememberPassword.setChecked(true);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks up the views, prefills the known user, measures the screen and schedules the automatic
     * reveal. It also wires the tvLogin toggle and the remember switch. The form fields start
     * disabled until the reveal or a tap enables them.
     */
    private void setUI() {
        try {
            linearBannersLayout = findViewById(R.id.linearBannersLayout);
            linearHeadingLayout = findViewById(R.id.linearHeadingLayout);
            linearLoginLayout = findViewById(R.id.linearLoginLayout);

            imgBanner = findViewById(R.id.imgBanner);

            tvLoginTitle = findViewById(R.id.tvLoginTitle);
            tvHeading = findViewById(R.id.tvHeading);
            tvSubHeading = findViewById(R.id.tvSubHeading);

            tvLogin = findViewById(R.id.tvLogin);
            etUserName = findViewById(R.id.etUserName);
            etPassword = findViewById(R.id.etPassword);

            linearLoggedInLayout = findViewById(R.id.linearLoggedInLayout);
            tvUser = findViewById(R.id.tvUser);
            tvRegistrationNumber = findViewById(R.id.tvRegistrationNumber);
            tvForgotPassword = findViewById(R.id.tvForgotPassword);
            tvDevelopedByTitle = findViewById(R.id.tvDevelopedByTitle);
            tvVersion = findViewById(R.id.tvVersion);
            // Must come after tvVersion is found, since setVersion writes into it.
            setVersion();
            btnLogin = findViewById(R.id.btnLogin);
            switchRememberPassword = findViewById(R.id.switchRemeberPassword);

            Utils.etTextChangeListenerDrawable(etUserName, R.drawable.ic_username, 0);
            Utils.etTextChangeListenerDrawable(etPassword, R.drawable.ic_password, R.drawable.ic_eye);

            if (isProfileDataExist) {
                // Safe to dereference: isProfileDataExist is only true after isProfileExists
                // stored a non-null model.
                etUserName.setText(userProfileModel.getUserName());

                // getStudentDetails always joins first name and surname with a space. Empty names
                // therefore give " ", which trims to length 0 and keeps the plain field. "John
                // Smith" shows the banner.
                if (userNameText != null && userNameText.trim().length() > 2) {
                    linearLoggedInLayout.setVisibility(View.VISIBLE);
                    etUserName.setVisibility(View.GONE);
                    tvUser.setText(userNameText);
                    tvRegistrationNumber.setText(registrationNumber);
                    // Cleared here for the known user. checkRememberPassword runs later and may
                    // refill it.
                    etPassword.setText("");
                    AUTO_LOGIN_VIEW_DURATION = 1000;
                }
            } else {
                linearLoggedInLayout.setVisibility(View.GONE);
                etUserName.setVisibility(View.VISIBLE);
            }

            Point point = new Point();
            getWindowManager().getDefaultDisplay().getRealSize(point);
            DisplayMetrics dm = getResources().getDisplayMetrics();
            // Converts pixels to inches on each axis and takes the hypotenuse. For example,
            // 1080x2340 at 400 dpi gives 2.7 and 5.85 inches, so sqrt(7.29 + 34.22) is about 6.44.
            // That is above 6.0, so the banner uses the 90% scale.
            screenSize = Math.sqrt(Math.pow(point.x / dm.xdpi, 2) + Math.pow(point.y / dm.ydpi, 2));

            try {
                // The no-argument Handler binds to the main thread's looper here, so the runnable
                // runs once, on the UI thread, after AUTO_LOGIN_VIEW_DURATION.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Skipped when the user already tapped tvLogin before the delay ran
                            // out, so the automatic reveal never undoes a manual toggle.
                            if (!isLoginClicked) {
                                // Raises the count from 0 to 1, so the next tvLogin tap collapses
                                // and disables the form.
                                myClickCount++;

                                etUserName.setEnabled(true);
                                etPassword.setEnabled(true);
                                tvForgotPassword.setEnabled(true);
                                btnLogin.setEnabled(true);
                                tvDevelopedByTitle.setClickable(true);

                                isLoginViewVisible = true;

                                makeLoginViewVisible();

                                addLoginViewFunctionality();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, AUTO_LOGIN_VIEW_DURATION);//open login view automatically after the delay
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Toggles the form. After the auto-open (count 1, visible), a tap sets count to 0,
            // disables the fields and hides the form. A second tap sets count to 1, enables the
            // fields, re-attaches the listeners and shows the form again.
            tvLogin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        isLoginClicked = true;

                        // A tap before the auto-open finds count 0. It takes the else branch,
                        // enables the form, and because isLoginViewVisible is still false, reveals
                        // it.
                        if (myClickCount == 1) {
                            myClickCount = 0;

                            etUserName.setEnabled(false);
                            etPassword.setEnabled(false);
                            tvForgotPassword.setEnabled(false);
                            btnLogin.setEnabled(false);
                            tvDevelopedByTitle.setClickable(false);

                        } else {
                            myClickCount++;

                            etUserName.setEnabled(true);
                            etPassword.setEnabled(true);
                            tvForgotPassword.setEnabled(true);
                            btnLogin.setEnabled(true);
                            tvDevelopedByTitle.setClickable(true);

                            // Re-attaches the listeners each time the form is enabled.
                            // setOnClickListener and setOnTouchListener replace the previous
                            // listener, so handlers are not stacked.
                            addLoginViewFunctionality();
                        }

                        if (isLoginViewVisible) {
                            isLoginViewVisible = false;
                            makeLoginViewGone();
                        } else {
                            isLoginViewVisible = true;
                            makeLoginViewVisible();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        // On failure the form is forced hidden and isLoginClicked is cleared, so a
                        // pending auto-open can still reveal it.
                        isLoginViewVisible = false;
                        makeLoginViewGone();

                        isLoginClicked = false;
                    }
                }
            });

            try {
                switchRememberPassword.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        try {
                            // Reads the state from the button itself. It always equals the b
                            // argument.
                            isRememberPassword = compoundButton.isChecked();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*************************************************
    *******  This method used to show or hide password
    *******  */

    public void showHidePass() {
        // Decides by whether the field currently uses the shared password-masking instance. Masked
        // text switches to plain with the hide icon; plain text switches back to masked with the
        // eye icon.
        try {
            if (etPassword.getTransformationMethod().equals(PasswordTransformationMethod
                    .getInstance())) {
                etPassword.setCompoundDrawablesWithIntrinsicBounds
                        (R.drawable.ic_password, 0, R.drawable.ic_hide, 0);
                Utils.etTextChangeListenerDrawable(etPassword, R.drawable.ic_password, R.drawable.ic_hide);

                etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                etPassword.setCompoundDrawablesWithIntrinsicBounds
                        (R.drawable.ic_password, 0, R.drawable.ic_eye, 0);
                Utils.etTextChangeListenerDrawable(etPassword, R.drawable.ic_password, R.drawable.ic_eye);

                etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }

            // Places the cursor after the trimmed text. Without this, swapping the transformation
            // could leave the cursor elsewhere.
            String currentPass = etPassword.getText().toString().trim();
            if (!TextUtils.isEmpty(currentPass)) {
                etPassword.setSelection(currentPass.length());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*************************************************
     ******  When this method is called, login view and login functionality are accessible to the user and
     *******  getting visible with scale animation
     *************************************************/
    private void makeLoginViewVisible() {
        // Grows the title in and shrinks both heading lines to gone. It unfolds the login layout
        // over its fixed 500 ms and collapses the heading layout, while the banner shrinks toward
        // its top centre.
        try {
            makeViewsVisible(tvLoginTitle, ANIMATION_DURATION);
            makeViewsGone(tvHeading, ANIMATION_DURATION);
            makeViewsGone(tvSubHeading, ANIMATION_DURATION);

            makeLoginLayoutVisible(linearLoginLayout);
            makeLoginLayoutGone(linearHeadingLayout, ANIMATION_DURATION);

            ScaleAnimation animImg;
            // The Y pivot of 0.0 anchors the banner's top edge, so it shrinks upward and makes
            // room for the form below.
            if (screenSize > 6.0) {
                animImg = new ScaleAnimation(1.0F, 0.9F, 1.0F, 0.9F, //Start X scale, end X scale, start Y scale, end Y scale
                        ScaleAnimation.RELATIVE_TO_SELF, 0.5F, //Pivot point of the X scaling // 0.5: Scales on the element's half point
                        ScaleAnimation.RELATIVE_TO_SELF, 0.0F); //Pivot point of the Y scaling
            } else {
                animImg = new ScaleAnimation(1.0F, 0.8F, 1.0F, 0.8F, //Start X scale, end X scale, start Y scale, end Y scale
                        ScaleAnimation.RELATIVE_TO_SELF, 0.5F, //Pivot point of the X scaling // 0.5: Scales on the element's half point
                        ScaleAnimation.RELATIVE_TO_SELF, 0.0F); //Pivot point of the Y scaling
            }
            animImg.setDuration(ANIMATION_DURATION);
            // fillAfter keeps the banner at its reduced size after the animation.
            // makeLoginViewGone starts from the same 0.9 or 0.8 factor, so both must use the same
            // screenSize test.
            animImg.setFillAfter(true);
            imgBanner.startAnimation(animImg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Attaches the handlers that only make sense once the form is shown: the eye-icon toggle,
     * login, forgot-password and the footer link.
     */
    private void addLoginViewFunctionality() {
        try {
            etPassword.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        // A release counts as a tap on the right-hand icon when it lands within
                        // that drawable's width of the field's right edge. With a width of 600 and
                        // a 48-pixel icon, any x of 552 or more toggles. Returning true consumes
                        // that tap so the text field ignores it.
                        if (event.getX() >= (etPassword.getWidth() - etPassword.getCompoundDrawables()[2].getBounds().width())) {
                            showHidePass();
                            return true;
                        }
                    }
                    return false;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        //Login and Forgot password functionality
        try {
            btnLogin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // The remember choice is written before validation, so storage is updated
                        // even when validation then fails.
                        if (isRememberPassword) {
                            final SharedPreferences prefs = getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
                            // commit() writes synchronously before validation and login start.
                            prefs.edit().putString(PREF_PASSWORD, etPassword.getText().toString().trim()).commit();
                        } else {
                            final SharedPreferences prefs = getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
                            // clear() removes every key in MyPrefsFile, not only the password
                            // entry.
                            prefs.edit().clear().commit();
                        }

                        if (isValidData()) login();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            tvForgotPassword.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        String strRegistrationNu = "", strEmail = "";
                        // With a stored profile, the dialog is prefilled with the stored user name
                        // and the email from the stored student details. Otherwise both fields are
                        // empty strings.
                        if (isProfileDataExist && userProfileModel != null) {
                            strRegistrationNu = userProfileModel.getUserName();
                            StudentDetailsDataStore studentDetailsDataStore = new StudentDetailsDataStore();
                            StudentDetailsModel studentDetailsModel = studentDetailsDataStore.getData(context, userProfileModel.getUserName());
                            if (studentDetailsModel != null) {
                                strEmail = studentDetailsModel.getEmail();
                            }
                        }
                        UiUtility.forgotPasswordDialog(LoginActivity.this, strRegistrationNu, strEmail);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            tvDevelopedByTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        String link = "http://www.vendor.example/";
                        Uri uri = Uri.parse(link);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        // If no installed app handles the view intent, startActivity throws, and
                        // the catch below only prints it.
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*************************************************
    ******  When login view and login functionality are getting to gone, this method is
     *******  used with scale animation
     *************************************************/
    private void makeLoginViewGone() {
        // Reverses makeLoginViewVisible. The title shrinks to invisible and keeps its space, the
        // headings grow back, the login layout collapses, and the banner returns to full size.
        try {
            scaleAnimInVisible(tvLoginTitle, ANIMATION_DURATION);
            makeViewsVisible(tvHeading, ANIMATION_DURATION);
            makeViewsVisible(tvSubHeading, ANIMATION_DURATION);

            makeLoginLayoutGone(linearLoginLayout, ANIMATION_DURATION);
            makeLoginLayoutVisible(linearHeadingLayout);

            ScaleAnimation animImg;
            if (screenSize > 6.0) {
                animImg = new ScaleAnimation(0.9F, 1.0F, 0.9F, 1.0F, //Start X scale, end X scale, start Y scale, end Y scale
                        ScaleAnimation.RELATIVE_TO_SELF, 0.5F, //Pivot point of the X scaling // 0.5: Scales on the element's half point
                        ScaleAnimation.RELATIVE_TO_SELF, 0.0F); //Pivot point of the Y scaling
            } else {
                animImg = new ScaleAnimation(0.8F, 1.0F, 0.8F, 1.0F, //Start X scale, end X scale, start Y scale, end Y scale
                        ScaleAnimation.RELATIVE_TO_SELF, 0.5F, //Pivot point of the X scaling // 0.5: Scales on the element's half point
                        ScaleAnimation.RELATIVE_TO_SELF, 0.0F); //Pivot point of the Y scaling
            }
            animImg.setDuration(ANIMATION_DURATION);
            animImg.setFillAfter(true);
            imgBanner.startAnimation(animImg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Matches makeViewsGone except that the view ends INVISIBLE, so it keeps its place in the
     * layout.
     */
    private void scaleAnimInVisible(View v, int duration) {
        try {
            ScaleAnimation anim = new ScaleAnimation(1.0F, 0.0F, // Start X, end X
                    1.0F, 0.0F, // Start Y, end Y
                    ScaleAnimation.RELATIVE_TO_SELF, 0.5F, // Pivot point of X scaling
                    ScaleAnimation.RELATIVE_TO_SELF, 0.5f); // Pivot point of Y scaling
            anim.setDuration(duration);
            anim.setFillAfter(true);
            v.startAnimation(anim);
            v.setVisibility(View.INVISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shrinks the view toward its centre and marks it GONE, so the layout reclaims its space.
     */
    private void makeViewsGone(View v, int duration) {
        try {
            ScaleAnimation anim = new ScaleAnimation(1.0F, 0.0F, // Start X, end X
                    1.0F, 0.0F, // Start Y, end Y
                    ScaleAnimation.RELATIVE_TO_SELF, 0.5F, // Pivot point of X scaling
                    ScaleAnimation.RELATIVE_TO_SELF, 0.5f); // Pivot point of Y scaling
            anim.setDuration(duration);
            anim.setFillAfter(true);
            v.startAnimation(anim);
            v.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Grows the view from nothing about its centre and marks it VISIBLE right away.
     */
    private void makeViewsVisible(View v, int duration) {
        try {
            ScaleAnimation anim = new ScaleAnimation(0.0F, 1.0F, // Start X, end X
                    0.0F, 1.0F, // Start Y, end Y
                    ScaleAnimation.RELATIVE_TO_SELF, 0.5F, // Pivot point of X scaling
                    ScaleAnimation.RELATIVE_TO_SELF, 0.5f); // Pivot point of Y scaling
            anim.setDuration(duration);
            anim.setFillAfter(true);
            v.startAnimation(anim);
            v.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Marks the view GONE after starting a scale animation that ends at zero height about the
     * centre, using the caller's duration.
     */
    private void makeLoginLayoutGone(View v, int duration) {
        try {
            ScaleAnimation anim = new ScaleAnimation(0.0F, 0.0F, // Start X, end X
                    1.0F, 0.0F, // Start Y, end Y
                    ScaleAnimation.RELATIVE_TO_SELF, 0.5F, // Pivot point of X scaling
                    ScaleAnimation.RELATIVE_TO_SELF, 0.5f); // Pivot point of Y scaling
            anim.setDuration(duration);
            anim.setFillAfter(true);
            v.startAnimation(anim);
            v.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unfolds the view from zero height with the pivot at its bottom-right corner. It always runs
     * 500 ms, regardless of ANIMATION_DURATION.
     */
    private void makeLoginLayoutVisible(View v) {
        try {
            ScaleAnimation anim = new ScaleAnimation(1.0F, 1.0F, // Start X, end X
                    0.0F, 1.0F, // Start Y, end Y
                    ScaleAnimation.RELATIVE_TO_SELF, 1.0F, // Pivot point of X scaling
                    ScaleAnimation.RELATIVE_TO_SELF, 1.0f); // Pivot point of Y scaling
            anim.setDuration(500);
            anim.setFillAfter(true);
            v.startAnimation(anim);
            v.setVisibility(View.VISIBLE);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the stored profile afresh on every call. It returns true only for a non-null model
     * with a non-blank user name, and only then overwrites the userProfileModel field. On false or
     * an exception, the field keeps its earlier value.
     */
    private boolean isProfileExists() {
        try {
            UserProfileModel userProfileModel = new UserProfileDataStore().getProfileData(context);
            if (userProfileModel != null && userProfileModel.getUserName() != null && userProfileModel.getUserName().trim().length() > 0) {
                this.userProfileModel = userProfileModel;
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Builds the display name by lower-casing each part and upper-casing its first character. For
     * example, "  JOHN " becomes "John" and "mary-ann" becomes "Mary-ann", giving "John Mary-ann"
     * when both are present. If any step throws, both fields stay unset.
     */
    private void getStudentDetails() {
        try {
            if (isProfileDataExist) {
                StudentDetailsDataStore studentDetailsDataStore = new StudentDetailsDataStore();
                StudentDetailsModel studentDetailsModel = studentDetailsDataStore.getData(context, userProfileModel.getUserName());
                if (studentDetailsModel != null) {
                    String firstName = studentDetailsModel.getFirstName().trim().toLowerCase();
                    if (!firstName.isEmpty())
                        firstName = firstName.replaceFirst(Character.toString(firstName.charAt(0)),
                                Character.toString(Character.toUpperCase(firstName.charAt(0))));

                    String surname = studentDetailsModel.getSurname().trim().toLowerCase();
                    if (!surname.isEmpty())
                        surname = surname.replaceFirst(Character.toString(surname.charAt(0)),
                                Character.toString(Character.toUpperCase(surname.charAt(0))));

                    userNameText = firstName + " " + surname;
                    registrationNumber = studentDetailsModel.getRegistrationNumber();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both checks always run, so both fields can show the error icon at once, but focus goes only
     * to the first invalid one. If a lookup throws, whatever isValid held at that point is
     * returned.
     */
    private boolean isValidData() {
        boolean isValid = true;
        try {
            // The user name is required only when no profile is stored. For a known user, the
            // stored name is already in the field or in the banner.
            if (!isProfileExists() && TextUtils.isEmpty(etUserName.getText().toString())) {
                etUserName.setCompoundDrawablesWithIntrinsicBounds
                        (R.drawable.ic_username, 0, R.mipmap.custom_error_icon, 0);

                etUserName.requestFocus();
                isValid = false;
            }

            if (TextUtils.isEmpty(etPassword.getText().toString())) {
                etPassword.setCompoundDrawablesWithIntrinsicBounds
                        (R.drawable.ic_password, 0, R.mipmap.custom_error_icon, 0);

                if (isValid) {
                    etPassword.requestFocus();
                }
                // With no stored profile and both fields empty, focus stays on the user name and
                // the result is false.
                isValid = false;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return isValid;
    }

    /*************************************************
    ******  This method is used for user login.
     ******* When user is logged in, User will navigate to MainActivity.
     ******* Without internet, the locally stored profile is used to check the password.
     *************************************************/
    private void login() {
        // Stops first when the device clock is not set to automatic, showing a dialog and trying
        // nothing else. The offline path then compares the typed password with the stored profile.
        // The online path authenticates through UserManager, with the progress dialog open until a
        // callback arrives.
        try {
            if (!UiUtility.isTimeAutomatic(getApplicationContext())) {
                UiUtility.showDialogForTimeAutomatic(this);
                return;
            }

            NetworkUrls.getInstance(context);
            // Both inputs are trimmed. The offline check compares against the stored password,
            // also trimmed.
            final String userId = etUserName.getText().toString().trim();
            final String password = etPassword.getText().toString().trim();

            // Offline outcomes: a password match with status "1" opens MainActivity, a match with
            // any other status shows the inactive toast, a mismatch shows the wrong-password
            // toast, and no stored profile shows the no-internet toast. It returns in every case,
            // so no network call follows.
            if (!MainApplication.isInternetOn()) {
                if (isProfileDataExist && userProfileModel != null) {
                    if (!Utils.isaNull(userProfileModel.getPassword()) && password.equals(userProfileModel.getPassword().trim())) {
                        if (userProfileModel.getStatus().equalsIgnoreCase("1")) {
                            //When user is login, Login page will redirect at MainActivity
                            startActivity(new Intent(context, MainActivity.class));
                            finish();

                        } else if (userProfileModel.getStatus().equalsIgnoreCase("150IU")) {
                            MainApplication.showShortToast(getApplicationContext(), "Account inactive..");
                        } else {
                            MainApplication.showShortToast(getApplicationContext(), "Account inactive..");
                        }
                    } else {
                        MainApplication.showShortToast(getApplicationContext(), getString(R.string.wrong_password));
                    }
                } else {
                    MainApplication.showShortToast(getApplicationContext(), getString(R.string.no_internet_connection));
                }

                return;
            }
            // Shown only on the online path. Each callback starts by calling closeDialog.
            mProgressBarHandler = ProgressBarHandler.show(this);

            UserManager userManager = new UserManager();
            userManager.authenticate(context, userId, password, null, new AuthenticationCallback() {
                @Override
                public void onAuthenticationSuccess(CNSucess cnSucess) {
                    try {
                        closeDialog();

                        // Parse failures land in the catch below. The screen then stays open with
                        // no message to the user.
                        String result = cnSucess.getResult();

                        JSONObject jsonResponse = new JSONObject(result);
                        //store the login details, if any, then redirect to MainActivity

                        JSONArray jArrayLoginDetails = jsonResponse.optJSONArray("LoginDetails");

                        // When LoginDetails is missing or empty, nothing is stored, but the code
                        // still goes on to open MainActivity.
                        if (jArrayLoginDetails != null && jArrayLoginDetails.length() > 0) {
                            // Only the first entry of LoginDetails is used.
                            JSONObject jsonObject = jArrayLoginDetails.getJSONObject(0);

                            String studentID = getData(jsonObject, "StudentId");

                            // Saves the typed credentials with status "1", the value the offline
                            // path later requires. This replaces any earlier profile, so the next
                            // offline login checks this password.
                            UserProfileModel dbProfileModel = new UserProfileModel();
                            dbProfileModel.setUserName(userId);
                            dbProfileModel.setPassword(password);
                            dbProfileModel.setStudentId(studentID);
                            dbProfileModel.setStatus("1");//here 1 is the predefined value for an active login
                            //save user details of current login data locally
                            saveUserProfileData(dbProfileModel);
                            //set preferences details to sharedPreferences and it use throughout the use this application
                            savePreferenceData(jsonObject);

                        }

                        // Reached whether or not details were stored. finish() removes the login
                        // screen from the back stack.
                        Intent intent = new Intent(context, MainActivity.class);
                        startActivity(intent);
                        finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAuthenticationError(CNError cnError) {
                    closeDialog();
                    try {
                        if (context != null)
                            Toast.makeText(context, "" + cnError.getMessage(context), Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Deletes every stored profile before saving, so the store keeps only the latest
                // successful login.
                private void saveUserProfileData(UserProfileModel userProfileModel) {
                    try {
                        UserProfileDataStore userProfileDataStore = new UserProfileDataStore();
                        userProfileDataStore.deleteAllProfileData(context);
                        userProfileDataStore.saveProfileData(context, userProfileModel);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*************************
     ** Description: This function is used to store the basic details of a user in sharedPreferences
     ** upon login
    *************************/
    private void savePreferenceData(JSONObject jsonObject) {

        // Copies the server flags, exam dates, media URL and recording settings into PrefManager.
        // getData yields "" for a missing key. A setter runs only when Utils.isaNull does not flag
        // its value, so otherwise the previously saved preference is not touched.
        try {
            // threshold value
            saveThresholdValue(jsonObject);

            String isEligibleForOsa = getData(jsonObject, "IsEligibleForOSA");
            String examAuthFromDate = getData(jsonObject, "ExamAuthFromDate");
            String examAuthToDate = getData(jsonObject, "ExamAuthToDate");
            String isShowResultsOnApp = getData(jsonObject, "IsShowResultsOnApp");
            String isMBAProgram = getData(jsonObject, "IsMBAProgram");
            String isSOEProgramCategory = getData(jsonObject, "IsSOEProgramCategory");
            String isShowMessage = getData(jsonObject, "ShowMessageOnApp");
            String isFeedbackNeeded = getData(jsonObject, "GetFeedbackFromApp");

            String filesToBeReceivedUrl = getData(jsonObject, "FilesToBeReceivedURL");
            String isRecordAudio = getData(jsonObject, "IsRecordAudio");
            String recordAudioIntervelSeconds = getData(jsonObject, "RecordAudioIntervelSeconds");
            String audioDurationSeconds = getData(jsonObject, "AudioDurationSeconds");
            String isRecordVideo = getData(jsonObject, "IsRecordVideo");
            String recordVideoIntervelSeconds = getData(jsonObject, "RecordVideoIntervelSeconds");
            String videoDurationSeconds = getData(jsonObject, "VideoDurationSeconds");

            if (!Utils.isaNull(isShowMessage)) {
                prefManager.setShowMessageOrNot(isShowMessage);
            }

            if (!Utils.isaNull(isFeedbackNeeded)) {
                prefManager.setFeedbackNeededOrNot(isFeedbackNeeded);
            }

            if (!Utils.isaNull(isShowResultsOnApp)) {
                prefManager.setShowResultsOnApp(isShowResultsOnApp);
            }

            if (!Utils.isaNull(isMBAProgram)) {
                prefManager.setMBAProgram(isMBAProgram);
            }

            if (!Utils.isaNull(isSOEProgramCategory)) {
                prefManager.setSOEProgramCategory(isSOEProgramCategory);
            }

            if (!Utils.isaNull(isEligibleForOsa)) {
                prefManager.setEligibleForOSA(isEligibleForOsa);
            }

            if (!Utils.isaNull(examAuthFromDate)) {
                prefManager.setExamAuthFromDate(examAuthFromDate);
            }

            if (!Utils.isaNull(examAuthToDate)) {
                prefManager.setExamAuthToDate(examAuthToDate);
            }

            if (!Utils.isaNull(filesToBeReceivedUrl)) {
                prefManager.setServerProMediaGetURI(filesToBeReceivedUrl);
            }

            if (!Utils.isaNull(isRecordAudio)) {
                prefManager.setIsRecordAudio(isRecordAudio);
            }

            if (!Utils.isaNull(recordAudioIntervelSeconds)) {
                prefManager.setRecordAudioIntervelSeconds(recordAudioIntervelSeconds);
            }

            if (!Utils.isaNull(audioDurationSeconds)) {
                prefManager.setAudioDurationSeconds(audioDurationSeconds);
            }

            if (!Utils.isaNull(isRecordVideo)) {
                prefManager.setIsRecordVideo(isRecordVideo);
            }

            if (!Utils.isaNull(recordVideoIntervelSeconds)) {
                prefManager.setRecordVideoIntervelSeconds(recordVideoIntervelSeconds);
            }

            if (!Utils.isaNull(videoDurationSeconds)) {
                prefManager.setVideoDurationSeconds(videoDurationSeconds);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores a value only when the key is present, the text is longer than one character, and the
     * parsed number lies in [0.5, 1). For example, "0.75" is stored as "0.75", while "0.4", "1.0"
     * and single characters such as "1" are ignored.
     */
    private void saveThresholdValue(JSONObject jsonObjectObj) {
        try {
            if (JsonObjectParser.isContainsKey(jsonObjectObj, "MfnThreshold")) {
                // Prefixing "" guarantees a non-null String before the length test.
                String strThreshold = "" + jsonObjectObj.optString("MfnThreshold");

                if (strThreshold.length() > 1) {
                    float threshold = NumberUtil.convertTofloat(strThreshold, 0);
                    if (threshold >= 0.5f && threshold < 1) { // Only thresholds from 0.5 up to (not including) 1 are stored
                        SharedPreferencesStorage.getInstance().setTensorflowValue(this, "" + threshold);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns "" when the object is null, the key is absent or the lookup throws. org.json's
     * getString coerces numbers and booleans to text, so a value of 5 returns "5".
     */
    public String getData(JSONObject jsonObject, String key) {
        try {
            if (jsonObject != null && jsonObject.has(key)) {
                return "" + jsonObject.getString(key);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Nulls the handler after closing it, so a later call from the other callback does nothing.
     */
    private void closeDialog() {
        try {
            if (mProgressBarHandler != null && mProgressBarHandler.isShowing()) {
                ProgressBarHandler.closeProgress(mProgressBarHandler);
                mProgressBarHandler = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs only on API levels above LOLLIPOP_MR1, where permissions are requested at runtime. It
     * checks WRITE_EXTERNAL_STORAGE and, if that is not granted, calls phonePermission(true).
     */
    private void getPhoneStatePermission() {
        try {
            if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.LOLLIPOP_MR1) {
                Permission permission = new Permission(LoginActivity.this, context);
                boolean result = permission.checkPermissionGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (!result) {
                    permission.phonePermission(true);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same API gate, but checks POST_NOTIFICATIONS and calls notificationPermission(false) when
     * that is not granted.
     */
    private void getNotificationPermission() {
        try {
            if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.LOLLIPOP_MR1) {
                Permission permission = new Permission(LoginActivity.this, context);
                boolean result = permission.checkPermissionGranted(Manifest.permission.POST_NOTIFICATIONS);
                if (!result) {
                    permission.notificationPermission(false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setVersion() {
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            // A versionName of "2.4" and versionCode 31 produce "Ver.2.4.31 ", followed by the
            // hint from NetworkUrls.
            String strVersion = "Ver." + pInfo.versionName + "." + pInfo.versionCode + " " + NetworkUrls.getInstance(this).getUrlHint();
            tvVersion.setText(strVersion);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Skips the update query entirely when offline.
     */
    private void checkIsUpdateAvailable() {
        if (MainApplication.isInternetOn()) {
            checkForAppUpdate();
        }
    }

    /**
     * The install listener is built before the query completes, so the flexible branch can
     * register it. Flexible updates take priority; immediate is used only when flexible is not
     * allowed, and it registers no listener.
     */
    private void checkForAppUpdate() {
        // Requests the app update info and starts an update if one is available.
        try {
            if (appUpdateManager != null) {
                Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();

                // Create a listener to track request state updates.
                installStateUpdatedListener = new InstallStateUpdatedListener() {
                    @Override
                    public void onStateUpdate(InstallState state) {
                        // Reacts only to DOWNLOADED. Every other install status is ignored.
                        if (state.installStatus() == InstallStatus.DOWNLOADED) {
                            popupSnackBarForCompleteUpdateAndUnregister();
                        }
                    }
                };

                // Checks that the platform will allow the specified type of update.
                appUpdateInfoTask.addOnSuccessListener(new OnSuccessListener<AppUpdateInfo>() {
                    @Override
                    public void onSuccess(AppUpdateInfo result) {
                        try {
                            if (result.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                                if (result.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                                    // Registered before the flow starts so the DOWNLOADED state
                                    // can reach the snackbar.
                                    appUpdateManager.registerListener(installStateUpdatedListener);
                                    startAppUpdateFlexible(result);
                                } else if (result.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                                    startAppUpdateImmediate(result);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Start Update in Immediate Mode
    private void startAppUpdateImmediate(AppUpdateInfo appUpdateInfo) {
        try {
            if (appUpdateManager != null) {
                appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, this, REQ_CODE_VERSION_UPDATE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //Start Update in Flexible mode
    private void startAppUpdateFlexible(AppUpdateInfo appUpdateInfo) {
        try {
            if (appUpdateManager != null) {
                // If the flow cannot be launched, the listener registered just before is removed
                // again.
                appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.FLEXIBLE, this, REQ_CODE_VERSION_UPDATE);
            }
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
            unregisterInstallStateUpdListener();
        }
    }

    // Displays the snackbar notification and call to action.
    private void popupSnackBarForCompleteUpdateAndUnregister() {
        try {
            if (appUpdateManager != null) {
                // LENGTH_INDEFINITE keeps the prompt up until RESTART is pressed. completeUpdate
                // then installs the downloaded update.
                Snackbar snackbar = Snackbar.make(mainLayout,
                        getString(R.string.update_downloaded),
                        Snackbar.LENGTH_INDEFINITE);
                snackbar.setAction("RESTART", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        appUpdateManager.completeUpdate();
                    }
                });
                snackbar.setActionTextColor(getResources().getColor(R.color.colorPrimary));
                snackbar.show();
                // Unregistered once the prompt is shown, so later state events do not raise it
                // again. onResume can still show it through checkNewAppVersionState.
                unregisterInstallStateUpdListener();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called from onResume. Both checks are independent, so an update that is already downloaded
     * shows the prompt even if no flow is running.
     */
    private void checkNewAppVersionState() {
        try {
            if (appUpdateManager != null) {
                appUpdateManager
                        .getAppUpdateInfo()
                        .addOnSuccessListener(
                                new OnSuccessListener<AppUpdateInfo>() {
                                    @Override
                                    public void onSuccess(AppUpdateInfo appUpdateInfo) {
                                        // A flow this app started but left unfinished is resumed
                                        // in immediate mode.
                                        if (appUpdateInfo.updateAvailability()
                                                == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                                            //If an in-app update is already running, resume the update.
                                            startAppUpdateImmediate(appUpdateInfo);
                                        }
                                        if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                                            // If the update is downloaded but not installed,
                                            // notify the user to complete the update.
                                            popupSnackBarForCompleteUpdateAndUnregister();
                                        }
                                    }
                                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void unregisterInstallStateUpdListener() {
        try {
            // Guards both references, because on some devices no manager exists, and the listener
            // exists only after checkForAppUpdate ran.
            if (appUpdateManager != null && installStateUpdatedListener != null)
                appUpdateManager.unregisterListener(installStateUpdatedListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a non-OK result for the update request unregisters. An accepted flexible flow keeps
        // its listener so the DOWNLOADED state still reaches the snackbar.
        if (requestCode == REQ_CODE_VERSION_UPDATE && resultCode != RESULT_OK) {
            //Update flow failed or was cancelled
            try {
                unregisterInstallStateUpdListener();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Uses the same device flag as onCreate, so appUpdateManager is non-null whenever this
        // check passes.
        if (!MainApplication.IS_DEVICE_MODEL_HUAWEI && MainApplication.isInternetOn()) {
            //When device is ok then can continue update, download functionalities
            checkNewAppVersionState();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Removes the install listener so the update manager no longer calls into this destroyed
        // activity.
        if (!MainApplication.IS_DEVICE_MODEL_HUAWEI) {
            unregisterInstallStateUpdListener();
        }
        super.onDestroy();

        isLoginClicked = false;
    }
}
