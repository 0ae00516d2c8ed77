/*
 * Checks runtime permissions against the context and requests the missing ones through the
 * activity, optionally behind a Yes/No confirmation dialog. The list-based phonePermission
 * collects every ungranted permission via addPermission, then passes that pending list to
 * requestPermission. requestPermission either asks the system at once or defers the request to the
 * Yes button of the dialog built by showMessageOKCancel. The camera overload feeds a one-item list
 * into the same path. The context is used for checks and dialogs, the activity for the system
 * request and the rationale query.
 */
package com.pelratec.mancosa.ui.osa.faceRecognition;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class Permission extends ActivityCompat {

    private Activity activity;
    private Context context;

    /**
     * Sent with every request and never changed here, so the activity's permission-result callback
     * always receives 0.
     */
    private int requestCode = 0;

    public Permission(Activity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    /**
     * Returns true when a permission request was started; also returns true when
     * nothing needs checking.
     */
    public boolean phonePermission(List<String> permissionsList, boolean needSufficientMessage, String permissionTitle) {
        try {
            // Runtime permissions apply only above API 22. On older devices, or with a null or
            // empty list, nothing is checked and the method falls through to return true.
            if (permissionsList != null && permissionsList.size() > 0 && Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                List<String> permissionPendingList = new ArrayList<>();
                boolean isPermissionRequested = false;

                for (int i = 0; i < permissionsList.size(); i++) {
                    // addPermission is passed true, so it returns false for every permission not
                    // yet granted, whatever the rationale state. Granted permissions return true
                    // and are skipped.
                    if (!addPermission(permissionPendingList, permissionsList.get(i), true)) {
                        isPermissionRequested = true;
                    }
                }
                if (isPermissionRequested) {
                    requestPermission(permissionPendingList, needSufficientMessage, permissionTitle);
                }
                // False therefore means every listed permission is already granted. For example, a
                // granted CAMERA gives false, while an ungranted CAMERA gives true plus a request.
                return isPermissionRequested;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return true;
    }

    public void phonePermission(boolean needSufficientMessage) {
        try {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                List<String> permissionsList = new ArrayList<>();
                permissionsList.add(Manifest.permission.CAMERA);
                phonePermission(permissionsList, needSufficientMessage, "Allow app to access camera");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void requestPermission(List<String> permissionsList, boolean needSufficientMessage, String permissionTitle) {
        try {
            if (permissionsList.size() > 0) {
                // With a message, the system request runs only if the user taps Yes. No just
                // closes the dialog and nothing is requested.
                if (needSufficientMessage) {
                    showMessageOKCancel(permissionTitle,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if ((activity != null) && (permissionsList != null)) {
                                        ActivityCompat.requestPermissions(activity, permissionsList.toArray(new String[permissionsList.size()]),
                                                requestCode);
                                    }
                                }
                            });
                    return;
                }
                ActivityCompat.requestPermissions(activity, permissionsList.toArray(new String[permissionsList.size()]), requestCode);
                return;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean addPermission(List<String> permissionsList, String permission, boolean needSufficientMessage) {
        try {
            // Only ungranted permissions enter the pending list. If the check throws, the
            // permission is left out and true is returned as if it were granted.
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                permissionsList.add(permission);
                // The rationale query matters only when needSufficientMessage is false. In that
                // case, a permission the system wants explained is still queued but reports true.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission) || needSufficientMessage) {
                    return false;
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return true;
    }

    private void showMessageOKCancel(String message, DialogInterface.OnClickListener okListener) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            // The dialog is not cancelable, so it can only be dismissed through Yes or No.
            builder.setMessage(message)
                    .setCancelable(false)
                    .setPositiveButton("Yes", okListener)
                    .setNegativeButton("No", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });
            AlertDialog alert11 = builder.create();
            alert11.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean checkPermissionDenied(String permission) {
        try {
            // Returns false when the check throws, so a false result does not prove the permission
            // is granted.
            if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_DENIED)
                return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean checkPermissionGranted(String permission) {
        int permissionAllow = 0;
        try {
            permissionAllow = ContextCompat.checkSelfPermission(context, permission);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return permissionAllow == PackageManager.PERMISSION_GRANTED;
    }
}
