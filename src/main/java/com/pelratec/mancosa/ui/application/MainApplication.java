/*
 * Publishes the Application object and its context through static fields at startup, so static
 * helpers can work without a Context argument. Those helpers cover network checks, scheduling the
 * repeating background service alarm, and looking up existing service PendingIntents. It also
 * creates a hidden app folder with a .nomedia file on older Android versions and offers two toast
 * helpers with a plain fallback. One list is held in memory through setHugeData/getHugeData.
 * Helpers that read the static context depend on onCreate having run first.
 */
package com.pelratec.mancosa.ui.application;

import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.multidex.MultiDex;

import com.pelratec.mancosa.R;
import com.pelratec.mancosa.backgroundService.ExamMonitoringService;
import com.pelratec.mancosa.backgroundService.MyBackgroundService;
import com.pelratec.mancosa.constants.Constants;
import com.pelratec.mancosa.models.GeneralListItemModel;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;

public class MainApplication extends Application {
    /**
     * Set in onCreate from getApplicationContext(); null until then, so static helpers that read
     * it must run after the application is created.
     */
    public static Context context;
    public static boolean PRINT_LOG;
    public static MainApplication mInstance;
    public static Application app;
    public static boolean IS_DEVICE_MODEL_HUAWEI;
    String NO_MEDIA = ".nomedia";
    /**
     * Held on the application object, so the list lives as long as the process; null until
     * setHugeData is called, and getHugeData returns the same reference.
     */
    public ArrayList<GeneralListItemModel> newsList; // huge data

    @Override
    public void onCreate() {
        super.onCreate();
        // The static fields are assigned before createNoMediaFile because that method reads the
        // static context to look up the app name.
        app = this;
        context = getApplicationContext();
        mInstance = this;
        PRINT_LOG = false;
        createNoMediaFile();
    }

    public void setHugeData(ArrayList<GeneralListItemModel> newsList) {
        this.newsList = newsList;
    }

    public ArrayList<GeneralListItemModel> getHugeData() {
        return this.newsList;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed here rather than in onCreate, so classes stored in secondary dex files can
        // load before any application code runs.
        MultiDex.install(this);
    }

    private void createNoMediaFile() {
        try {
            // Runs only below Android 10 (Q) and only when external storage is mounted; on newer
            // versions nothing is created.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    //define new folder
                    File f1 = new File(Environment.getExternalStorageDirectory(), "." + context.getResources().getString(R.string.app_name));
                    //create .nomedia file
                    if (f1.mkdir() || f1.isDirectory()) {
                        // mkdir returns false when the folder already exists, so the isDirectory
                        // check lets an existing folder still get its .nomedia file, which by
                        // Android media convention keeps the media scanner from indexing the
                        // folder.
                        File file = new File(Environment.getExternalStorageDirectory() + "/." + context.getResources().getString(R.string.app_name) + "/" + NO_MEDIA);
                        if (!file.exists()) {
                            file.createNewFile();
                        }
                    }
                }
            }
        } catch (IOException e) {
            // A failed createNewFile is only logged; startup continues.
            e.printStackTrace();
        }

    }

    public static Context getContext() {
        return context;
    }

    public static boolean isInternetOn() {
        return isNetworkConnected();
    }

    public static boolean isNetworkConnected() {
        try {
            // Reads the static context, so a call before onCreate throws, and the catch below
            // turns that into true.
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            // Checks in order the active network (connected, connecting or merely available), then
            // mobile, then Wi-Fi, returning true at the first match; false only when all three
            // fail.
            if (activeNetwork != null
                    && (activeNetwork.isConnectedOrConnecting() || activeNetwork
                    .isAvailable())) {
                return true;
            } else {
                NetworkInfo networkInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                if (networkInfo != null
                        && networkInfo.isConnectedOrConnecting()) {
                    return true;
                } else {
                    networkInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                    if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
                        return true;
                    }
                }
            }
        } catch (Exception ex) {
            // A failure of the check itself is reported as connected, so callers proceed as if
            // online.
            return true;
        }
        return false;
    }

    public static void showShortToast(Context context, String message) {
        if (context != null) {
            try {
                // Below Android 10 the default toast view is reused and its first child TextView
                // is enlarged to 18sp; from Android 10 on, custom_toast_layout is inflated and its
                // R.id.text TextView shows the message.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 30);
                    // Assumes the default toast view is a LinearLayout whose first child is the
                    // text; if getView returns null or the layout differs, the cast or call throws
                    // and the catch shows a plain toast instead.
                    LinearLayout toastLayout = (LinearLayout) toast.getView();
                    TextView toastTV = (TextView) toastLayout.getChildAt(0);
                    toastTV.setTextSize(18);
                    toast.show();
                } else {
                    View layout = LayoutInflater.from(context).inflate(R.layout.custom_toast_layout, null);
                    // set the text of the TextView of the message
                    TextView textView = layout.findViewById(R.id.text);
                    textView.setText(message);
                    Toast toast = new Toast(context);
                    toast.setDuration(Toast.LENGTH_SHORT);
                    toast.setView(layout);
                    toast.show();
                }
            } catch (Exception e) {
                try {
                    // Fallback is a plain centered toast with no styling; a second failure is only
                    // logged. A null context skips everything.
                    Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 30);
                    toast.show();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    /**
     * Same flow as showShortToast, but every path uses Toast.LENGTH_LONG.
     */
    public static void showToast(Context context, String message) {
        if (context != null) {
            try {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    Toast toast = Toast.makeText(context, message, Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.CENTER, 0, 30);
                    LinearLayout toastLayout = (LinearLayout) toast.getView();
                    TextView toastTV = (TextView) toastLayout.getChildAt(0);
                    toastTV.setTextSize(18);
                    toast.show();
                } else {
                    View layout = LayoutInflater.from(context).inflate(R.layout.custom_toast_layout, null);
                    // set the text of the TextView of the message
                    TextView textView = layout.findViewById(R.id.text);
                    textView.setText(message);
                    Toast toast = new Toast(context);
                    toast.setDuration(Toast.LENGTH_LONG);
                    toast.setView(layout);
                    toast.show();
                }
            } catch (Exception e) {
                try {
                    Toast toast = Toast.makeText(context, message, Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.CENTER, 0, 30);
                    toast.show();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    /**
     * Returns the new empty file at path, or null when external storage is not mounted or any step
     * throws, for example when the parent directory does not exist.
     */
    public static File createMediaFile(String path, int type) {
        try {
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                File folderDir = new File(path);
                if (folderDir.exists()) {
                    // An existing file is deleted first, so createNewFile makes a fresh, empty
                    // one at the same path.
                    folderDir.delete();
                }
                folderDir.createNewFile();

                return folderDir;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * FLAG_NO_CREATE makes getService return null instead of creating one. The result is true
     * only if a service PendingIntent with request code 0 for this intent already exists (the
     * alarm of startBackgroundService).
     */
    public static boolean checkIsServiceRunning(Context context) {
        boolean isServiceRunning = PendingIntent.getService(context, 0, new Intent(context, MyBackgroundService.class), PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE) != null;
        return isServiceRunning;
    }

    /**
     * Same check as checkIsServiceRunning, for an ExamMonitoringService PendingIntent with request
     * code 0.
     */
    public static boolean checkIsExamMonitoringServiceRunning(Context context) {
        boolean isServiceRunning = PendingIntent.getService(context, 0, new Intent(context, ExamMonitoringService.class), PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE) != null;
        return isServiceRunning;
    }

    public static void startBackgroundService() {
        try {
            long interval = Constants.backgroundCallDuration;
            Calendar cal = Calendar.getInstance();
            Intent intent = new Intent(context, MyBackgroundService.class);
            // Request code 0 and the MyBackgroundService intent are what checkIsServiceRunning
            // looks up, so a later check finds this PendingIntent.
            PendingIntent pintent = PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
            AlarmManager alarm = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            // The first trigger is the current time, so the service runs right away and then every
            // Constants.backgroundCallDuration milliseconds, waking the device each time; any
            // failure here is only logged.
            alarm.setRepeating(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), interval, pintent);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
