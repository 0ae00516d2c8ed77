/*
 * Checks and requests Android runtime permissions for one activity, using the context for grant
 * checks and the activity for rationale queries, dialogs and requests. The list-based
 * phonePermission gathers every ungranted permission through addPermission and hands them to
 * requestPermission. requestPermission either asks at once or first shows a non-cancelable
 * OK/Cancel dialog and asks only on OK. The two no-list entry points build fixed lists and feed
 * that same path. The other check methods only read the grant state, and isPermissionDenied also
 * shows a settings hint for storage.
 */
package com.pelratec.mancosa.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.pelratec.mancosa.R;
import com.pelratec.mancosa.ui.utility.Utils;

import java.util.ArrayList;
import java.util.List;

public class Permission extends ActivityCompat {

    /**
     * Never changed, so every request is sent with code 0 and the activity's permission result
     * callback always receives 0.
     */
    private int requestCode = 0;
    private View view;
    private Activity activity;
    private Context context;

    public Permission(Activity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    // Returns true when at least one permission is missing and has been requested
    public boolean phonePermission(List<String> permissions, boolean isShowDialog, String message) {
        // Apart from the missing case, the method also returns true when the list is null or
        // empty, on API 22 or lower, and when anything throws. It returns false only when every
        // listed permission is already granted on API 23 or higher.
        try {
            if (permissions != null) {
                if (permissions.size() > 0) {
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                        List<String> permissionsList = new ArrayList<>();
                        boolean isMissing = false;
                        for (int i = 0; i < permissions.size(); i++) {
                            // With true passed, addPermission returns false for every ungranted
                            // permission and appends it to permissionsList, so the loop gathers
                            // all of them into one request. For example, with CAMERA granted and
                            // RECORD_AUDIO not, only RECORD_AUDIO is requested and the method
                            // returns true.
                            if (!addPermission(permissionsList, permissions.get(i), true)) isMissing = true;
                        }
                        if (isMissing) {
                            requestPermission(permissionsList, isShowDialog, message);
                        }
                        return isMissing;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Asks for storage, camera, microphone, phone state, fine location and notification
     * permissions together, using the permissions_str text in the optional dialog; the boolean
     * result is dropped.
     */
    public void phonePermission(boolean isShowDialog) {
        try {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                List<String> permissions = new ArrayList<>();

                permissions.add("android.permission.WRITE_EXTERNAL_STORAGE");
                permissions.add("android.permission.CAMERA");
                permissions.add("android.permission.RECORD_AUDIO");
                permissions.add("android.permission.READ_PHONE_STATE");
                permissions.add("android.permission.ACCESS_FINE_LOCATION");
                permissions.add("android.permission.POST_NOTIFICATIONS");
                phonePermission(permissions, isShowDialog, activity.getString(R.string.permissions_str));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void notificationPermission(boolean isShowDialog) {
        try {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                List<String> permissions = new ArrayList<>();
                permissions.add("android.permission.POST_NOTIFICATIONS");
                phonePermission(permissions, isShowDialog, activity.getString(R.string.permissions_str));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With isShowDialog, the platform request waits until the user taps OK, and Cancel requests
     * nothing; without it the request is made immediately. An empty list does nothing.
     */
    private void requestPermission(final List<String> permissionsList, boolean isShowDialog,
                                   String msg) {
        try {
            if (permissionsList.size() > 0) {
                if (isShowDialog) {
                    showMessageOKCancel(msg, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (activity != null && permissionsList != null) {
                                ActivityCompat.requestPermissions(activity, permissionsList.toArray
                                        (new String[permissionsList.size()]), requestCode);
                            }
                        }
                    });
                } else {
                    ActivityCompat.requestPermissions(activity, permissionsList.toArray(new String[permissionsList.size()])
                            , requestCode);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns true after showing a settings hint when write-storage is denied and no rationale is
     * due, which the platform also reports for a permission never requested yet. Returns false
     * otherwise, on API 22 or lower, or on error.
     */
    public boolean isPermissionDenied() {

        try {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                Permission permission = new Permission(activity, context);
                if (permission.checkPermissionDenied("android.permission.WRITE_EXTERNAL_STORAGE")) {
                    Utils.showPermissionDialog(activity,
                            "Storage  permission has been denied, " +
                                    "please enable this permission." + System.getProperty("line" +
                                    ".separator") + System.getProperty("line.separator") +
                                    "Goto Phone Settings -> Apps ->  Mancosa -> Permissions" +
                                    " (make this in enable mode)");
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * An ungranted permission is appended to the list, and the method returns false if no
     * rationale is due or isShowMessage is true, otherwise true. A granted permission or an
     * exception gives true and leaves the list unchanged.
     */
    private boolean addPermission(List<String> permissionsList, String permission, boolean
            isShowMessage) {
        try {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager
                    .PERMISSION_GRANTED) {
                permissionsList.add(permission);
                if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission) || isShowMessage) {
                    return false;
                }
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }


    /**
     * Because the dialog cannot be cancelled, the user must tap OK, which runs listener, or
     * Cancel, which only closes it.
     */
    private void showMessageOKCancel(String message, DialogInterface.OnClickListener listener) {
        try {
            new AlertDialog.Builder(activity)
                    .setMessage(message)
                    .setCancelable(false)
                    .setPositiveButton("OK", listener)
                    .setNegativeButton("Cancel", null)
                    .create()
                    .show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean checkPermissionDenied(String permission) {

        try {
            if ((android.content.pm.PackageManager.PERMISSION_DENIED) == ContextCompat
                    .checkSelfPermission(context, permission) && !ActivityCompat
                    .shouldShowRequestPermissionRationale(activity, permission)) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean checkPermissionGranted(String permission) {

        // This starts at 0, the value of PERMISSION_GRANTED, so if the check throws the method
        // returns true.
        int selfPermission = 0;
        try {
            selfPermission = ContextCompat.checkSelfPermission(context, permission);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return selfPermission == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * This check and the camera check below have no try block, so an exception from the check
     * reaches the caller.
     */
    public boolean checkStoragePermission() {
        int selfPermission = ContextCompat.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE");
        if (selfPermission == PackageManager.PERMISSION_GRANTED) return true;
        else return false;
    }

    public boolean checkCameraPermission() {
        int selfPermission = ContextCompat.checkSelfPermission(context, "android.permission.CAMERA");
        if (selfPermission == PackageManager.PERMISSION_GRANTED) return true;
        else return false;
    }

}
