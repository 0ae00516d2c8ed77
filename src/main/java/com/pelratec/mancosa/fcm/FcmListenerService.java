/*
 * Receives Firebase Cloud Messaging callbacks and turns each incoming data message into a system
 * notification. New registration tokens are saved through PrefManager, and getStoredToken reads
 * them back. createAppNotification reads the payload's data map, picks MainActivity or
 * LoginActivity as the tap target, and then branches on key_type. An OSAQuestion message (matched
 * ignoring case) is also sent as an in-package broadcast and saved as JSON in preferences, then
 * posted under id 456 with no tap target. Any other message is posted under id 123 with a
 * PendingIntent for the chosen activity. Both kinds post to the high-importance ADMIN_CHANNEL_ID
 * channel, which is created first on Android 8.0 and later.
 */
package com.pelratec.mancosa.fcm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.pelratec.mancosa.R;
import com.pelratec.mancosa.ui.activity.LoginActivity;
import com.pelratec.mancosa.ui.activity.MainActivity;
import com.pelratec.mancosa.ui.adapters.Helper;
import com.pelratec.mancosa.ui.adapters.PrefManager;

import org.json.JSONObject;

public class FcmListenerService extends FirebaseMessagingService {

    public static String CHANNEL_ID = "Sinch Push Notification Channel";

    /**
     * ADMIN_CHANNEL_ID has two roles: it is the channel id of every notification posted here and
     * the action string of the question broadcast, so anything listening for that broadcast must
     * filter on this same string.
     */
    public static final String ADMIN_CHANNEL_ID ="admin_channel";
        /**
         * Firebase calls this when the device's registration token is issued or rotated; the token
         * goes into PrefManager so getStoredToken can return it later without asking Firebase.
         */
        @Override
    public void onNewToken(String fCmToken) {
        super.onNewToken(fCmToken);
        PrefManager prefManager=new PrefManager(getApplicationContext());
        prefManager.setFirebaseId(fCmToken);
    }

    /**
     * Reads back the token that onNewToken saved; it takes a Context so code outside the service
     * can call it.
     */
    public static String getStoredToken(Context context) {
        PrefManager prefManager=new PrefManager(context);
        return prefManager.getFirebaseId();
    }

    /**
     * Every exception from building or posting the notification is caught and printed here, so a
     * malformed payload does not escape the Firebase callback.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        try {
            createAppNotification(remoteMessage);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    //--------------------------------------App Notification---------------------------------------

    private void createAppNotification(RemoteMessage remoteMessage) {
        try {

            String message = "";
            String title = "New message(s)";
            String keyType = "";
            String keyId = "";
            String keyMainId = "";

            // Each key is looked up on its own, and a missing or null key keeps the default above.
            // For example, data {title: Exam, key_type: osaquestion} gives message "", title Exam,
            // keyType osaquestion, and empty keyId and keyMainId.
            if (remoteMessage.getData().get("message") != null) {
                message = message + remoteMessage.getData().get("message");
            }

            if (remoteMessage.getData().get("title") != null) {
                title = "" + remoteMessage.getData().get("title");
            }

            if (remoteMessage.getData().get("key_type") != null) {
                keyType = keyType + remoteMessage.getData().get("key_type");
            }

            if (remoteMessage.getData().get("key_id") != null) {
                keyId = keyId + remoteMessage.getData().get("key_id");
            }

            if (remoteMessage.getData().get("key_Mainid") != null) {
                keyMainId = keyMainId + remoteMessage.getData().get("key_Mainid");
            }
            PrefManager prefManager = new PrefManager(FcmListenerService.this);
            Intent resultIntent;
            // currentTimeMillis stays 0 and notificationId stays 123 unless the message is a
            // question, which overwrites both below. Because the id stays 123, each new ordinary
            // message replaces the previous one in the notification shade.
            long currentTimeMillis = 0;
            int notificationId = 123;
            // The tap opens MainActivity only when both conditions hold: the app is in the
            // foreground and PrefManager reports an active user session. A foreground app with no
            // session, or any delivery while in the background, routes the tap to LoginActivity.
            if (Helper.isAppOnForeground(getApplicationContext()) && prefManager.getUserSession()) {

                resultIntent = new Intent(getApplicationContext(), MainActivity.class);
            }
            else {
                resultIntent = new Intent(getApplicationContext(), LoginActivity.class);
            }
            if(keyType.equalsIgnoreCase("OSAQuestion")) {
                notificationId = 456;
                currentTimeMillis = System.currentTimeMillis();
                // setPackage limits delivery to receivers inside this app. The time extra is the
                // epoch milliseconds written as a decimal string, and keyMainId is forced to a
                // String by the empty-string prefix.
                Intent broadCast = new Intent(ADMIN_CHANNEL_ID);
                broadCast.setPackage(getPackageName());
                broadCast.putExtra("message", message);
                broadCast.putExtra("title", title);
                broadCast.putExtra("keyType", keyType);
                broadCast.putExtra("keyId", keyId);
                broadCast.putExtra("time", "" + currentTimeMillis);
                broadCast.putExtra("keyMainId", "" + keyMainId);
                sendBroadcast(broadCast);
            }

            // If the target activity is already in the task, FLAG_ACTIVITY_CLEAR_TOP closes the
            // activities above it instead of stacking another copy.
            resultIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            if (keyType.equalsIgnoreCase("OSAQuestion")) {
                // The clock is read again here, so the time saved in the JSON can be slightly
                // later than the one in the broadcast. The stored field names match the broadcast
                // extras.
                currentTimeMillis = System.currentTimeMillis();
                JSONObject jsonDataObject = new JSONObject();
                jsonDataObject.put("message", message);
                jsonDataObject.put("title", title);
                jsonDataObject.put("keyType", keyType);
                jsonDataObject.put("keyId", keyId);
                jsonDataObject.put("time", "" + currentTimeMillis);
                jsonDataObject.put("keyMainId", "" + keyMainId);

                prefManager.setNotificationData(jsonDataObject.toString());
            }

            PendingIntent pendingIntent;
            // From Android 12 (API 31) every PendingIntent must declare its mutability, so
            // FLAG_MUTABLE is passed there; older versions get FLAG_ONE_SHOT, which allows one
            // send. This PendingIntent is attached only in the non-question branch.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, resultIntent, PendingIntent.FLAG_MUTABLE);
            else
                pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, resultIntent, PendingIntent.FLAG_ONE_SHOT);
            Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // Channels exist only from Android 8.0 (API 26). On older versions the builder's
            // channel id is ignored, and priority and the notification defaults control the alert.
            // Either argument creates the same channel.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if(keyType.equalsIgnoreCase("OSAQuestion")) {
                    setupAppChannels(notificationManager, 1);
                }else{
                    setupAppChannels(notificationManager, 2);
                }
            }

                // This branch sets no content intent, so the question reaches the app only through
                // the broadcast and the stored JSON. It posts under notificationId (456), the id
                // the question dialog clears, so a new question replaces the old one.
                if (keyType.equalsIgnoreCase("OSAQuestion")) {
                    try {
                        NotificationCompat.BigTextStyle bigText = new NotificationCompat.BigTextStyle();
                        bigText.bigText(message);
                        bigText.setBigContentTitle(title);
                        bigText.setSummaryText(message);
                        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(getApplicationContext(), ADMIN_CHANNEL_ID)
                                .setSmallIcon(R.mipmap.mancosa_logo_icon)
                                .setContentTitle(title)
                                .setContentText(message)
                                .setPriority(NotificationCompat.PRIORITY_MAX)
                                .setStyle(bigText);
                        // The lights, vibration and sound defaults are set on the built
                        // Notification object; from Android 8.0 on, the channel's settings decide
                        // the alert instead.
                        Notification notification = mBuilder.build();
                        notification.defaults |= Notification.DEFAULT_LIGHTS;
                        notification.defaults |= Notification.DEFAULT_VIBRATE;
                        notification.defaults |= Notification.DEFAULT_SOUND;
                        mBuilder.setAutoCancel(true);
                        // getNotificationManager registers the channel again and returns null when
                        // that throws, so the post is guarded.
                        NotificationManager fcmNotificationManager = getNotificationManager();
                        if (fcmNotificationManager != null) {
                            fcmNotificationManager.notify(notificationId, notification);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }else{
                    NotificationCompat.BigTextStyle bigText = new NotificationCompat.BigTextStyle();
                    bigText.bigText(message);
                    bigText.setBigContentTitle(title);
                    bigText.setSummaryText(message);
                    // Unlike the question branch, this builder uses the service itself as its
                    // Context. It sets the default notification sound explicitly and attaches the
                    // PendingIntent built above.
                    NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, ADMIN_CHANNEL_ID)
                            .setSmallIcon(R.mipmap.mancosa_logo_icon)
                            .setContentTitle(title)
                            .setContentText(message)
                            .setAutoCancel(true)
                            .setSound(soundUri)
                            .setPriority(NotificationCompat.PRIORITY_MAX)
                            .setStyle(bigText)
                            .setContentIntent(pendingIntent);


                    Notification n = mBuilder.build();
                    notificationManager.notify(notificationId, n);
                }

        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Gets the NotificationManager from the application context and, on Android 8.0 and later,
     * registers a high-importance ADMIN_CHANNEL_ID channel under a fixed display name. Any
     * exception makes it return null, so callers must check the result.
     */
    private NotificationManager getNotificationManager()
    {
        NotificationManager fcmNotificationManager = null;
        try {
            fcmNotificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel notificationChannel = new NotificationChannel(ADMIN_CHANNEL_ID, "Mancosa", NotificationManager.IMPORTANCE_HIGH);
                if (fcmNotificationManager != null) {
                    fcmNotificationManager.createNotificationChannel(notificationChannel);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return fcmNotificationManager;
    }
    //--------------------------------------Notification Channels----------------------------------

    private void setupAppChannels(NotificationManager notificationManager, int i) {
        try {
            if(i==1) {
                CharSequence adminChannelName = getString(R.string.notifications_admin_channel_name);
                String adminChannelDescription = getString(R.string.notifications_admin_channel_description);
                NotificationChannel adminChannel;
                adminChannel = new NotificationChannel(ADMIN_CHANNEL_ID, adminChannelName, NotificationManager.IMPORTANCE_HIGH);
                adminChannel.setDescription(adminChannelDescription);
                adminChannel.enableLights(true);
                adminChannel.setLightColor(Color.RED);
                adminChannel.enableVibration(true);
                if (notificationManager != null) {
                    notificationManager.createNotificationChannel(adminChannel);
                }
            }
            else{
                CharSequence adminChannelName = getString(R.string.notifications_admin_channel_name);
                String adminChannelDescription = getString(R.string.notifications_admin_channel_description);
                NotificationChannel adminChannel;
                adminChannel = new NotificationChannel(ADMIN_CHANNEL_ID, adminChannelName, NotificationManager.IMPORTANCE_HIGH);
                adminChannel.setDescription(adminChannelDescription);
                adminChannel.enableLights(true);
                adminChannel.setLightColor(Color.RED);
                adminChannel.enableVibration(true);
                if (notificationManager != null) {
                    notificationManager.createNotificationChannel(adminChannel);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
