package com.pelratec.mancosa.backgroundService;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.pelratec.mancosa.R;
import com.pelratec.mancosa.constants.NumberUtil;
import com.pelratec.mancosa.ui.activity.MainActivity;
import com.pelratec.mancosa.ui.adapters.PrefManager;
import com.pelratec.mancosa.ui.application.MainApplication;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Foreground service that, on a timer, starts ExamMonitoringService again whenever the internet is
 * on and that service is not running.
 */
public class MyBackgroundService extends Service {

    private Timer mTimer = null;

    @Override
    public IBinder onBind(Intent intent) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            startForegroundService(new Intent(MyBackgroundService.this, MyBackgroundService.class));
        } else {
            startService(new Intent(MyBackgroundService.this, MyBackgroundService.class));
        }
        throw new UnsupportedOperationException("Not yet implemented");
    }


    @Override
    public void onCreate() {
        // Enters the foreground before any other work, because on Android 8+ a service started
        // with startForegroundService must call startForeground promptly or the system stops it.
        startRunningInForeground();
        if (mTimer != null) // Cancel if already existed
            mTimer.cancel();
        else
            mTimer = new Timer(); //recreate new

        String interval = new PrefManager(getApplicationContext()).getRecordVideoIntervelSeconds();
        // The preference is in seconds and Timer needs milliseconds, so "30" gives 30000.
        long periodMillis = NumberUtil.convertTolong(interval, 0L) * 1000L;

        // A period of zero or less would make scheduleAtFixedRate throw, so no timer runs then.
        // The first run happens at once, with delay 0.
        if (periodMillis > 0)
            mTimer.scheduleAtFixedRate(new TimeDisplay(), 0, periodMillis);
    }

    @Override
    public ComponentName startForegroundService(Intent service) {
        return super.startForegroundService(service);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timer's thread keeps running tasks until it is cancelled.
        if (mTimer != null) {
            mTimer.cancel();
        }
        Log.e("Location Service::>>>", "Destroyed");
    }

    private void startRunningInForeground() {
        try {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                // API 26 and up creates the channel here, because Android 8.0 rejects a
                // foreground notification without one.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {

                    String NOTIFICATION_CHANNEL_ID = "Package.Service";
                    String channelName = getString(R.string.app_name) + " Service";
                    // IMPORTANCE_MIN keeps the ongoing notification as quiet as possible.
                    NotificationChannel chan = new NotificationChannel(NOTIFICATION_CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_MIN);
                    chan.enableLights(true);
                    chan.setLightColor(Color.RED);
                    chan.setShowBadge(true);
                    chan.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);

                    NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                    if (manager != null) {
                        manager.createNotificationChannel(chan);
                    }

                    Bitmap bmIcon = BitmapFactory.decodeResource(getResources(), R.mipmap.app_logo);
                    Notification.Builder notificationBuilder = new Notification.Builder(getApplicationContext())
                            .setChannelId(NOTIFICATION_CHANNEL_ID)
                            .setContentTitle("Running " + getString(R.string.app_name) + " Service")
                            .setContentText(getString(R.string.app_name) + " is running background operations")
                            .setSmallIcon(R.mipmap.app_logo)
                            .setLargeIcon(bmIcon);
                    Notification notification = notificationBuilder.build();

                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                            | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0,
                            intent, PendingIntent.FLAG_IMMUTABLE);
                    notification.contentIntent = pendingIntent;

                    // Every branch uses id 101, so there is one foreground notification whichever
                    // path runs.
                    startForeground(101, notification);
                } else {
                    startForeground(101, updateNotification());
                }
            } else {
                startForeground(101,
                        new NotificationCompat.Builder(this)
                                .setContentTitle("Running " + getString(R.string.app_name) + " Service")
                                .setContentText(getString(R.string.app_name) + " is running background operations")
                                .setSmallIcon(R.mipmap.app_logo)
                                .setOngoing(true).build());
            }
        } catch (Exception e) {
            // An exception is only printed, and onCreate still schedules the timer afterwards.
            e.printStackTrace();
        }
    }

    private Notification updateNotification() {
        Intent notificationIntent = new Intent(this, MainActivity.class);
        int pendingIntentFlag = PendingIntent.FLAG_IMMUTABLE;
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0,
                notificationIntent, pendingIntentFlag);

        return new NotificationCompat.Builder(this)
                .setContentTitle("Activity log")
                .setTicker("Ticker")
                .setContentText(getString(R.string.app_name) + " is running background operations")
                .setSmallIcon(R.mipmap.app_logo)
                .setContentIntent(pendingIntent)
                .setOngoing(true).build();
    }

    class TimeDisplay extends TimerTask {

        @Override
        public void run() {
            // Runs on the Timer thread. While offline the tick does nothing and the check repeats
            // on the next period.
            if (MainApplication.isInternetOn()) {
                if (MainApplication.checkIsExamMonitoringServiceRunning(getApplicationContext())) {
                    Log.e("My L Service::>>>", "Running...");
                } else {
                    Log.e("My L Service::>>>", "Not Running...");
                    Intent serviceIntent = new Intent(getBaseContext(), ExamMonitoringService.class);
                    startService(serviceIntent);
                }
            }
        }
    }
}
