/*
 * Shows the signed-in student's profile from local data stores and lets the user open profile
 * info, payments and notifications, or change the password. onCreateView inflates the layout and
 * calls setUI, which binds the views, attaches click handlers and then fills them through
 * setProfileDetails. A password change runs in three steps: changePassword() builds the dialog,
 * the four-argument changePassword validates the fields against the stored password, and
 * changePasswordService sends the new password and writes it to the local store on success.
 * userProfileModel is loaded in setProfileDetails and read later by both password methods, so they
 * depend on it having been set. Exceptions at each step are caught and printed, not passed on.
 */
package com.pelratec.mancosa.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.google.android.material.textview.MaterialTextView;
import com.pelratec.mancosa.R;
import com.pelratec.mancosa.database.StudentDetailsDataStore;
import com.pelratec.mancosa.database.UserProfileDataStore;
import com.pelratec.mancosa.jsonParser.JsonObjectBuilder;
import com.pelratec.mancosa.models.StudentDetailsModel;
import com.pelratec.mancosa.models.UserProfileModel;
import com.pelratec.mancosa.service.callbacks.CommonServiceCallback;
import com.pelratec.mancosa.service.codes.CNError;
import com.pelratec.mancosa.service.codes.CNSucess;
import com.pelratec.mancosa.service.network.UserManager;
import com.pelratec.mancosa.ui.UiUtility;
import com.pelratec.mancosa.ui.activity.ProgressBarHandler;
import com.pelratec.mancosa.ui.application.MainApplication;
import com.pelratec.mancosa.ui.editProfile.ProfileInfoActivity;
import com.pelratec.mancosa.ui.notifications.NotificationCategoriesActivity;
import com.pelratec.mancosa.ui.payments.PaymentsActivity;
import com.pelratec.mancosa.ui.utility.Utils;
import com.squareup.picasso.Picasso;

import java.io.File;

import org.json.JSONObject;

/**
 * Fragment holding the profile views; each view reference is bound once in setUI and reused by the
 * handlers and setProfileDetails.
 */
public class ProfileFragment extends Fragment {
    private Context context;
    private View rootView;

    private MaterialTextView tvUserName, tvStudentId, tvYearOfProgram, tvProgram, tvContactNo, tvEmailId;
    private LinearLayout linearView, linearPayFee, linearChangePassword;
    private ImageView imageProfile, ivNotifications;
    /**
     * Set by setProfileDetails; stays null when no profile is stored, and then the password
     * methods throw inside their catch blocks and do nothing.
     */
    private UserProfileModel userProfileModel;
    /**
     * Set to 1 when a password field switches to plain text and 0 when it switches back to masked;
     * all three dialog fields share it, so it reflects only the last toggle.
     */
    int passwordVisible = 0;
    /**
     * Spinner for the password request; created in changePasswordService and closed in both
     * callbacks.
     */
    ProgressBarHandler mProgressBarHandler = null;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_profile, container, false);
        try {
            // The host activity; every handler below uses it to start activities and show
            // messages.
            context = getActivity();
            // Runs inside the try so a failure while binding still returns the inflated view.
            setUI();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rootView;
    }


    private void setUI() {

        try {
            imageProfile = rootView.findViewById(R.id.imageProfile);
            tvUserName = rootView.findViewById(R.id.tvUserName);
            tvStudentId = rootView.findViewById(R.id.tvStudentId);
            tvYearOfProgram = rootView.findViewById(R.id.tvYearOfProgram);
            tvProgram = rootView.findViewById(R.id.tvProgram);
            tvContactNo = rootView.findViewById(R.id.tvContactNo);
            tvEmailId = rootView.findViewById(R.id.tvEmailId);
            linearView = rootView.findViewById(R.id.linearViewInfo);

            linearPayFee = rootView.findViewById(R.id.linearPayFees);
            linearChangePassword = rootView.findViewById(R.id.linearChangePassword);
            ivNotifications = rootView.findViewById(R.id.ivNotifications);
            // The profile info and payments screens open only when online; otherwise a short
            // no-connection toast is shown.
            linearView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (MainApplication.isInternetOn()) {
                        Intent intent = new Intent(context, ProfileInfoActivity.class);
                        context.startActivity(intent);
                    } else {
                        MainApplication.showShortToast(context, context.getString(R.string.no_internet_connection));
                    }
                }
            });

            linearPayFee.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (MainApplication.isInternetOn()) {
                        Intent intent = new Intent(context, PaymentsActivity.class);
                        context.startActivity(intent);
                    } else {
                        MainApplication.showShortToast(context, context.getString(R.string.no_internet_connection));
                    }
                }
            });

            linearChangePassword.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Builds and shows a new change-password dialog on each tap.
                        changePassword();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            // Unlike the two rows above, the notifications icon opens its screen without a
            // connectivity check.
            ivNotifications.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, NotificationCategoriesActivity.class);
                    context.startActivity(intent);
                }
            });

            // Must come after the findViewById calls, because it writes into the views bound
            // above.
            setProfileDetails();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setProfileDetails() {
        try {
            // Reads the saved profile; when none exists the fields keep their layout defaults.
            userProfileModel = new UserProfileDataStore().getProfileData(context);

            if (userProfileModel != null) {

                // Student details are looked up by the profile's user name; when none are found
                // the fields also keep their defaults.
                StudentDetailsModel studentDetails = new StudentDetailsDataStore().getData(context, userProfileModel.getUserName());

                if (studentDetails != null) {


                    // Name is lower-cased and its first letter capitalised, e.g. "  jOHN " becomes
                    // "john" and then "John". replaceFirst changes the first occurrence of that
                    // letter, which is position 0.
                    String firstName = studentDetails.getFirstName().trim().toLowerCase();
                    if (!firstName.isEmpty())
                        firstName = firstName.replaceFirst(Character.toString(firstName.charAt(0)), Character.toString(Character.toUpperCase(firstName.charAt(0))));

                    String surName = studentDetails.getSurname().trim().toLowerCase();
                    if (!surName.isEmpty())
                        surName = surName.replaceFirst(Character.toString(surName.charAt(0)), Character.toString(Character.toUpperCase(surName.charAt(0))));

                    // An empty first name or surname leaves a leading or trailing space in the
                    // full name.
                    String fullName = firstName + " " + surName;

                    tvUserName.setText(fullName);
                    tvStudentId.setText(studentDetails.getRegistrationNumber().trim());
                    tvYearOfProgram.setText(studentDetails.getYearOfProgram());
                    tvProgram.setText(studentDetails.getProgram());
                    tvContactNo.setText(studentDetails.getCell());
                    tvEmailId.setText(studentDetails.getEmail());

                    // The profile-picture value only decides whether to look for a file. The image
                    // comes from the profile directory under the untrimmed first name plus ".png",
                    // e.g. "John.png".
                    if (studentDetails.getProfilePic() != null && !studentDetails.getProfilePic().equalsIgnoreCase("")) {
                        File dir = UiUtility.getRootProfileDirectory(context);
                        String filePath = studentDetails.getFirstName() + ".png";
                        File file = new File(dir, filePath);
                        if (file.exists()) {
                            // Picasso shows the placeholder until the file has been decoded into
                            // the view.
                            Picasso.get().load(file)
                                    .placeholder(R.drawable.news_media_progress)
                                    .into(imageProfile);

                        } else {

                            // Gender is compared without case, so "female" or "FEMALE" gets the
                            // female avatar. Any other value, including null or empty, gets the
                            // male one.
                            if (studentDetails.getGender() != null && !studentDetails.getGender().equalsIgnoreCase("") && studentDetails.getGender().equalsIgnoreCase("Female")) {
                                imageProfile.setImageResource(R.drawable.user_female);
                            } else {
                                imageProfile.setImageResource(R.drawable.user_male);
                            }
                        }
                    } else {

                        // Same avatar choice as above, used when no profile picture is recorded.
                        if (studentDetails.getGender() != null && !studentDetails.getGender().equalsIgnoreCase("") && studentDetails.getGender().equalsIgnoreCase("Female")) {
                            imageProfile.setImageResource(R.drawable.user_female);
                        } else {
                            imageProfile.setImageResource(R.drawable.user_male);
                        }
                    }

                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Builds the change-password dialog. It cannot be cancelled, so the back key and outside
     * touches leave it open; only Cancel or a successful change closes it.
     */
    private void changePassword() {
        try {
            final AlertDialog.Builder builder = new AlertDialog.Builder(context);
            LayoutInflater inflater = LayoutInflater.from(context);
            View dialogView = inflater.inflate(R.layout.change_password_layout, null);

            //region Old Password
            final EditText etOldPassword = (EditText) dialogView.findViewById(R.id.etOldPassword);
            // The first touch calls ShowHidePassword, which replaces this listener with the
            // visibility-toggle listener for later events. Returning false lets the field handle
            // the touch normally.
            etOldPassword.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    try {
                        ShowHidePassword(etOldPassword);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    return false;
                }
            });
            //endregion

            //region New Password
            final EditText etNewPassword = (EditText) dialogView.findViewById(R.id.etNewPassword);
            // Same one-time setup as the old-password field.
            etNewPassword.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    try {
                        ShowHidePassword(etNewPassword);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    return false;
                }
            });
            //endregion

            //region Confirm Password
            final EditText etNewReTypePassword = (EditText) dialogView.findViewById(R.id.etNewPassswordReType);
            // Same one-time setup for the confirmation field.
            etNewReTypePassword.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    try {
                        ShowHidePassword(etNewReTypePassword);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    return false;
                }
            });
            //endregion

            TextView tvCancel = dialogView.findViewById(R.id.tvCancel);
            TextView tvChange = dialogView.findViewById(R.id.tvChange);

            // The inflated view was not attached to a parent, so the dialog becomes its parent
            // here.
            builder.setView(dialogView);

            builder.setCancelable(false);
            final AlertDialog alert = builder.create();

            // The window exists only after create(); a transparent background lets the layout draw
            // its own shape.
            alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            // The dialog was just created, so this always shows it.
            if (!alert.isShowing()) {
                alert.show();
            }

            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        alert.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            // Passes the three fields and the dialog on, so validation can mark fields and a
            // successful request can dismiss the dialog.
            tvChange.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        changePassword(etOldPassword, etNewPassword, etNewReTypePassword, alert);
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
     * Replaces the field's touch listener with one that toggles masking when a finger lifts over
     * the right-hand drawable, then attaches the shared text listener from Utils. It is reached
     * from the one-time listener set in changePassword(), so each field is set up once per dialog.
     */
    private void ShowHidePassword(EditText etPassword) {
        try {
            etPassword.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {

                    try {
                        // Only the finger-up of a gesture can toggle; every other action falls
                        // through to the focus reset below.
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            // Touch landed on the right-hand drawable (visibility toggle)
                            if (event.getX() >= (etPassword.getWidth() - etPassword.getTotalPaddingRight())) {

                                // The variation bits are masked out to test whether the field is
                                // currently visible text; if so it is masked and gets the
                                // visibility-off icon, otherwise it is revealed.
                                if ((etPassword.getInputType() & InputType.TYPE_MASK_VARIATION) != InputType.TYPE_TEXT_VARIATION_PASSWORD) {
                                    etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                                    etPassword.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_action_visibility_off, 0);
                                    // Both branches clear focus and hide the keyboard, so toggling
                                    // does not leave the keyboard open.
                                    etPassword.clearFocus();
                                    InputMethodManager imm = (InputMethodManager) getContext().getApplicationContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
                                    imm.hideSoftInputFromWindow(etPassword.getWindowToken(), 0);
                                    passwordVisible = 0;

                                } else {

                                    etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_NORMAL);
                                    etPassword.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_action_visibility, 0);
                                    etPassword.clearFocus();
                                    InputMethodManager imm = (InputMethodManager) getContext().getApplicationContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
                                    imm.hideSoftInputFromWindow(etPassword.getWindowToken(), 0);
                                    passwordVisible = 1;

                                }

                                // Returns before the focus reset, so the field stays unfocused
                                // after a toggle.
                                return false;

                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Touches outside the icon make the field focusable again with a visible
                    // cursor, so typing can resume after a toggle cleared focus.
                    etPassword.setFocusable(true);
                    etPassword.setFocusableInTouchMode(true);
                    etPassword.setCursorVisible(true);
                    return false;
                }
            });


            // Attached once per field, when its first touch installs the toggle.
            Utils.etTextChangeListenerLogin(etPassword);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Validates the dialog fields and starts the request only when every check passes. Every check
     * runs, so several errors can show at once.
     */
    private void changePassword(EditText etOldPassword, EditText etNewPassword, EditText etNewReTypePassword, AlertDialog alert) {

        try {
            String oldPass = etOldPassword.getText().toString();
            String newPass = etNewPassword.getText().toString();
            String newReTypePass = etNewReTypePassword.getText().toString();

            // The old password is checked against the locally stored one; the network request is
            // made only after it matches.
            String pass = userProfileModel.getPassword();
            String username = userProfileModel.getUserName();

            // Stays 1 only when no check fails. The empty-field checks also use it so that focus
            // goes to the first empty field.
            int flag = 1;

            if (TextUtils.isEmpty(oldPass)) {
                etOldPassword.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                        R.mipmap.custom_error_icon, 0);
                etOldPassword.requestFocus();
                flag = 0;
            }

            if (TextUtils.isEmpty(newPass)) {
                etNewPassword.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                        R.mipmap.custom_error_icon, 0);
                if (flag == 1)
                    etNewPassword.requestFocus();
                flag = 0;
            }

            if (TextUtils.isEmpty(newReTypePass)) {
                etNewReTypePassword.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                        R.mipmap.custom_error_icon, 0);
                if (flag == 1)
                    etNewReTypePassword.requestFocus();
                flag = 0;
            }

            // Example: old "", new "a", confirm "b". The old field gets the error icon and focus,
            // the mismatch toast shows, the wrong-old-password toast shows, and no request is
            // sent.
            if (!newPass.equals(newReTypePass)) {
                Toast.makeText(getContext().getApplicationContext(), "New Password & Confirm Password are not Matched.", Toast.LENGTH_SHORT).show();
                flag = 0;
            }

            if (!oldPass.equals(pass)) {
                Toast.makeText(getContext().getApplicationContext(), "Old Password is incorrect.", Toast.LENGTH_SHORT).show();
                flag = 0;
            }


            // Flag is 1 only when all fields are filled, new and confirm match, and old equals the
            // stored password.
            if (flag == 1) {
                changePasswordService(newPass, alert);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the change request, authenticated with the stored user name and current password. When
     * offline it shows a toast and leaves the dialog open.
     */
    public void changePasswordService(String newPass, final AlertDialog alert) {
        try {
            final String pass = userProfileModel.getPassword();
            final String username = userProfileModel.getUserName();

            if (MainApplication.isInternetOn()) {
                // Progress spinner stays up until one of the two callbacks closes it.
                mProgressBarHandler = ProgressBarHandler.show(getContext());
                JSONObject jsonObject = null;
                try {
                    // The request body carries only the new password; the credentials go as
                    // separate arguments.
                    jsonObject = JsonObjectBuilder.getChangePassword(newPass);
                    new UserManager().getCommonDetails(context, username, pass, jsonObject.toString(),
                            "CommunicationGetData", new CommonServiceCallback() {
                                @Override
                                public void onCommonServiceSuccess(CNSucess sucess) {
                                    try {
                                        Object result;
                                        // Spinner is closed before any other work, so it goes away
                                        // even if the update below throws.
                                        ProgressBarHandler.closeProgress(mProgressBarHandler);
                                        result = sucess.getResult();

                                        UserProfileModel profileModel = new UserProfileModel();
                                        /* Update password into database */
                                        new UserProfileDataStore().updatePassword(context, username, newPass);

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    // Dismissal and the confirmation dialog run in their own try,
                                    // so they happen even when the store update above failed.
                                    if (context != null) {
                                        try {
                                            alert.dismiss();

                                            Intent intent = getActivity().getIntent();
                                            Utils.showDialogWithOkButton(getActivity(), "Password Changed successfully",
                                                    false, intent);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }

                                @Override
                                public void onCommonServiceError(CNError cnError) {
                                    try {
                                        ProgressBarHandler.closeProgress(mProgressBarHandler);

                                        if (context != null) {
                                            Intent intent = getActivity().getIntent();
                                            Utils.showDialogWithOkButton(getActivity(), cnError.getMessage(context),
                                                    false, intent);

                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });

                } catch (Exception e) {
                    // A failure while building the request or calling the manager lands here, and
                    // the spinner shown above is left open.
                    e.printStackTrace();
                    Bundle params = new Bundle();
                    params.putString("error", e.getMessage());
                }

            } else {
                // The toast uses the application context rather than the activity.
                MainApplication.showShortToast(getContext().getApplicationContext(),getString(R.string.no_internet_connection));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
