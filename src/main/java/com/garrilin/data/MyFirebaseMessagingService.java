package com.garrilin.data;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.garrilin.ColorRes;
import com.garrilin.DrawableRes;
import com.garrilin.MainActivity;
import com.garrilin.StringRes;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Handles incoming FCM messages. Data messages and image notifications go to showFromData, and
 * plain notifications are handled here. While the app is in the foreground, a few titles become
 * in-app popups instead of system notifications. Text messages are also saved to the local
 * history.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Request code for every content PendingIntent. Because the intent is also the same each time,
     * all notifications share one PendingIntent.
     */
    public static final int defaultId = 0;
    public final PicassoTarget dispatcher = new PicassoTarget(0, this);

    /**
     * Returns true only for an exact, case-sensitive match with one of these titles, so "Recharge
     * Failed" or a trailing space gives false. A null status throws NullPointerException.
     */
    public static Boolean isUnknownStatus(String status) {
        Boolean unknownFlag = false;
        if (status.equals("RECHARGE SUCCESS")) {
            unknownFlag = true;
        } else if (status.equals("RECHARGE FAILED")) {
            unknownFlag = true;
        } else if (status.equals("SOMETHING WENT WRONG")) {
            unknownFlag = true;
        } else if (status.equals("SERVICE NOT AVAILABLE")) {
            unknownFlag = true;
        } else if (status.equals("SYSTEM DOWN")) {
            unknownFlag = true;
        } else if (status.equals("SERVICE DOWN")) {
            unknownFlag = true;
        } else if (status.equals("OPERATOR DEACTIVE")) {
            unknownFlag = true;
        } else if (status.equals("CIRCLE DEACTIVE")) {
            unknownFlag = true;
        } else if (status.equals("TRY LATER")) {
            unknownFlag = true;
        } else if (status.equals("INVALID AMOUNT")) {
            unknownFlag = true;
        } else if (status.equals("LOW BALANCE")) {
            unknownFlag = true;
        } else if (status.equals("CONTACT ADMIN")) {
            unknownFlag = true;
        } else if (status.equals("PAYMENT FAILED")) {
            unknownFlag = true;
        }
        return unknownFlag;
    }

    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {

        // A data payload takes precedence. Such messages never reach the notification branch
        // below, even if they also carry a notification.
        if (remoteMessage.getData().size() > 0) {

            showFromData(remoteMessage);
        } else if (remoteMessage.getNotification() != null) {
            Uri imageUri = remoteMessage.getNotification().getImageUrl();
            // An image notification is routed through the data path, which takes title, body and
            // image from the notification when the data map lacks them.
            if (imageUri != null) {
                showFromData(remoteMessage);
            } else {
                try {
                    // Defaults are empty strings, and only the matched branch below replaces its
                    // own fields.
                    String operatorValue = "";
                    String numberValue = "";
                    String amountValue = "";
                    String messageBody = "";
                    String commission = "";

                    String PayeeName = "";
                    String UPIID = "";
                    String Amount = "";

                    Map<String, String> map = remoteMessage.getData();
                    // Branches are tried in order and only the first match applies. A message with
                    // both the recharge keys and "commission" keeps commission empty.
                    if (map.containsKey("operator") && map.containsKey("number") && map.containsKey("amount")) {
                        // Builds three labelled lines from the data, and the notification body is
                        // ignored. For example, amount "100" puts the amount label, the rupee
                        // string and " 100" on the third line.
                        operatorValue = getResources().getString(StringRes.operator) + ": " + map.get("operator");
                        numberValue = getResources().getString(StringRes.number) + ": " + map.get("number");
                        amountValue = getResources().getString(StringRes.amount) + ": " + getResources().getString(StringRes.rupee) + " " + map.get("amount");
                        messageBody = operatorValue + "\n" + numberValue + "\n" + amountValue;
                    } else if (map.containsKey("PayeeName") && map.containsKey("UPIID") && map.containsKey("Amount")) {
                        PayeeName = map.get("PayeeName");
                        UPIID = map.get("UPIID");
                        Amount = map.get("Amount");
                        messageBody = remoteMessage.getNotification().getBody();
                    } else if (map.containsKey("commission")) {
                        commission = map.get("commission");
                        messageBody = remoteMessage.getNotification().getBody();
                    } else {
                        messageBody = remoteMessage.getNotification().getBody();
                    }

                    // While the app is running, show the message as a popup through a local broadcast.
                    if (AppUtils.isAppInForeground(this) && remoteMessage.getNotification().getTitle().equals("RECHARGE SUCCESS")) {
                        // A null title throws here, and the catch below then drops the message
                        // without showing or saving it.
                        broadcastRechargeSuccess(remoteMessage.getNotification().getTitle(), messageBody, commission);
                    } else if (AppUtils.isAppInForeground(this) && isUnknownStatus(remoteMessage.getNotification().getTitle())) {
                        // "RECHARGE SUCCESS" is also in isUnknownStatus, but the previous branch
                        // always takes it first. So only the other listed titles reach this popup,
                        // with id 0.
                        broadcastCashback(0, remoteMessage.getNotification().getTitle(), messageBody);
                    } else if (AppUtils.isAppInForeground(this) && remoteMessage.getNotification().getTitle().equals("PAYMENT ADDED")) {
                        // Payee fields stay empty unless the UPI key set was matched. When they
                        // are empty the popup still goes out, without payee extras.
                        broadcastPaymentAdded(remoteMessage.getNotification().getTitle(), messageBody, PayeeName, UPIID, Amount);
                    } else {
                        // Otherwise post a system notification.
                        NotificationCompat.BigTextStyle bigTextStyles = new NotificationCompat.BigTextStyle();
                        // The body is parsed as HTML here and below, so markup in it is rendered
                        // rather than shown as text.
                        bigTextStyles.bigText(Html.fromHtml(messageBody, Html.FROM_HTML_MODE_COMPACT));

                        // Intent that opens MainActivity when the notification is tapped.
                        Intent intentDefault = new Intent(this, MainActivity.class);
                        intentDefault.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intentDefault.putExtra("IsNotification", true);
                        // FLAG_IMMUTABLE is required when targeting Android 12 or later, where a
                        // PendingIntent without a mutability flag is rejected.
                        PendingIntent notifyPendingIntentDefault = PendingIntent.getActivity(this, defaultId, intentDefault, PendingIntent.FLAG_IMMUTABLE);

                        // The channel is chosen by title. Titles other than the three recharge
                        // statuses share the " 1" channel.
                        String channelId = getChannelId(remoteMessage.getNotification().getTitle());
                        String title = remoteMessage.getNotification().getTitle();
                        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                        // The cast assumes the logo resource is a bitmap. Any other drawable type
                        // throws ClassCastException, and the catch below drops the message.
                        Bitmap largeIcon = ((BitmapDrawable) getResources().getDrawable(DrawableRes.logo)).getBitmap();

                        // Create instance of NotificationBuilder for notification.
                        NotificationCompat.Builder notificationBuilderDefault = new NotificationCompat.Builder(this, channelId);
                        // Set metadata and content of notification.
                        notificationBuilderDefault.setSmallIcon(DrawableRes.icon); // Small icon.
                        notificationBuilderDefault.setContentTitle(remoteMessage.getNotification().getTitle()); // Content title.
                        notificationBuilderDefault.setContentText(Html.fromHtml(messageBody, Html.FROM_HTML_MODE_COMPACT)); // Content text.
                        notificationBuilderDefault.setAutoCancel(true); // Auto cancel notification after it is tapped.
                        notificationBuilderDefault.setSound(soundUri); // Set default notification sound.
                        notificationBuilderDefault.setContentIntent(notifyPendingIntentDefault); // Set pending intent.
                        notificationBuilderDefault.setStyle(bigTextStyles); // Set BigTextStyle for large text.
                        notificationBuilderDefault.setLargeIcon(largeIcon); // This method sets the large icon that is used in standard content view.
                        // The time shown is when the notification is built. The message's sent
                        // time is only used for the saved history.
                        notificationBuilderDefault.setWhen(System.currentTimeMillis());
                        notificationBuilderDefault.setPriority(NotificationCompat.PRIORITY_MAX); // Highest priority, so it can be shown as a heads up notification.
                        notificationBuilderDefault.setColor(getResources().getColor(ColorRes.color_1)); // Accent color.
                        notificationBuilderDefault.setDefaults(Notification.DEFAULT_ALL); // Default sound, vibration and lights.
                        notificationBuilderDefault.setCategory(Notification.CATEGORY_MESSAGE); // Category for system.

                        // Create instance of NotificationManager for notification.
                        NotificationManagerCompat notificationManagerDefault = NotificationManagerCompat.from(this);

                        // The channel is created on every message. Re-creating an existing id only
                        // updates its name and description, so the sound, vibration and importance
                        // set below stay as first created. The notification id is the current time
                        // truncated to int, so successive messages are added rather than replaced.
                        String channelIdDefault = channelId;

                        // Create instance of NotificationChannel for notification.
                        NotificationChannel channelDefault = new NotificationChannel(channelIdDefault, getResources().getString(StringRes.app_name), NotificationManager.IMPORTANCE_HIGH);

                        /* Audio attributes for the channel sound. */
                        AudioAttributes audioAttributesDefault = new AudioAttributes.Builder()
                                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                                .build();

                        // Set notification channel description.
                        channelDefault.setDescription(getResources().getString(StringRes.app_name) + " Notifications");
                        // Set notification channel lights.
                        channelDefault.enableLights(true);
                        // Set notification vibration pattern.
                        channelDefault.setVibrationPattern(new long[]{0, 1000, 500, 1000});
                        // Set if a vibration should be triggered for notifications which use this notification channel.
                        channelDefault.enableVibration(true);
                        // Set the notification to show it's badge or not.
                        channelDefault.setShowBadge(true);
                        // Show the notification content on the lock screen.
                        channelDefault.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                        // Set the channel sound.
                        channelDefault.setSound(soundUri, audioAttributesDefault);
                        // Set notification channel LED light color.
                        channelDefault.setLightColor(Color.RED);
                        // Create notification channel.
                        notificationManagerDefault.createNotificationChannel(channelDefault);

                        // Notify notification manager using notification builder.
                        notificationManagerDefault.notify((int) System.currentTimeMillis(), notificationBuilderDefault.build());
                    }

                    // Runs for popups and system notifications alike. The stored date is the
                    // message's sent time, not the display time.
                    saveNotification(remoteMessage.getSentTime(), remoteMessage.getNotification().getTitle(), messageBody, "");
                } catch (Exception e) {
                    // An exception ends handling of this message without crashing the service. If
                    // it happens before the save, nothing is recorded.
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Appends one entry to the JSON array under "notif" in "notif_pref", keeping at most 10
     * entries, oldest first. Ids start at 1 and rise by one from the last stored entry.
     */
    public final void saveNotification(long notifTime, String title, String body, String imageUrl) {
        try {
            JSONObject jsonObject;
            JSONArray jsonArray;
            int lastId = 1;
            SharedPreferences pref = getSharedPreferences("notif_pref", Context.MODE_PRIVATE);
            if (pref.contains("notif")) {
                String json = pref.getString("notif", "");
                jsonArray = new JSONArray(json);
                // At the cap the oldest entry is removed before appending, so the size stays 10.
                // Example: with ids 5 to 14 stored, id 5 is removed and the new entry gets id 15.
                if (jsonArray.length() >= 10) {
                    jsonArray.remove(0);
                }
                // An existing but empty array (the list was looked at while empty) starts at id 1.
                if (jsonArray.length() > 0) {
                    lastId = jsonArray.getJSONObject(jsonArray.length() - 1).getInt("id") + 1;
                }
                jsonObject = new JSONObject();
                jsonObject.put("id", lastId);
            } else {
                jsonArray = new JSONArray();
                jsonObject = new JSONObject();
                jsonObject.put("id", lastId);
            }
            jsonObject.put("notif_title", title);
            jsonObject.put("notif_body", body);
            Date date = new Date(notifTime);
            // The pattern uses a 12-hour clock with AM/PM in the default locale and time zone. A
            // message sent at 13:05:09 is stored as "01:05:09 PM".
            jsonObject.put("notif_date", new SimpleDateFormat("dd/MM/yyyy hh:mm:ss aa").format(date));
            jsonObject.put("is_read", false);
            jsonObject.put("image_url", imageUrl);
            // New entries start unread, with the cashback not yet shown.
            jsonObject.put("is_cashback_shown", false);
            jsonArray.put(jsonObject);
            String array = jsonArray.toString();
            SharedPreferences.Editor editor = pref.edit();
            editor.putString("notif", array);
            // commit() writes synchronously, so the entry is stored before the cashback broadcast
            // below carries its id.
            editor.commit();
            // Only a "CASHBACK" title triggers a popup from here, with the stored id. Foreground
            // state is not checked.
            if (title.equals("CASHBACK")) {
                broadcastCashback(lastId, title, body);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /* This method choose notification channel id based on notification tag. */
    public final String getChannelId(String tag) {

        // Ids are the app name plus a suffix, for example "<app name> 2" for RECHARGE PENDING, and
        // unlisted titles fall back to " 1". A null tag throws NullPointerException.
        if (tag.equals("RECHARGE SUCCESS")) {
            return getResources().getString(StringRes.app_name) + " 1";
        } else if (tag.equals("RECHARGE PENDING")) {
            return getResources().getString(StringRes.app_name) + " 2";
        } else if (tag.equals("RECHARGE FAILED")) {
            return getResources().getString(StringRes.app_name) + " 3";
        } else {
            return getResources().getString(StringRes.app_name) + " 1";
        }
    }

    // Stores the data payload in shared fields, then shows it directly or loads its image first.
    public final void showFromData(RemoteMessage remoteMessage) {
        Map<String, String> map = remoteMessage.getData();
        RemoteMessage.Notification notification = remoteMessage.getNotification();
        if (map != null) {
            // Payee and commission are set only by a message that carries them, so none is kept
            // from an earlier message.
            PushMessage.payeeName = "";
            PushMessage.upiId = "";
            PushMessage.amount = "";
            PushMessage.commission = "";
            // A missing or empty title is stored as "". That matches no popup title and falls
            // through to a system notification.
            if (map.get("title") != null && !map.get("title").equals("")) {
                // Message values are kept in PushMessage's static fields, and each message
                // overwrites them.
                PushMessage.title = map.get("title");
            } else if (notification != null && notification.getTitle() != null) {
                PushMessage.title = notification.getTitle();
            } else {
                PushMessage.title = "";
            }
            // Same key precedence as onMessageReceived, but here the body comes from the data
            // "body" key, and from the notification body only when the data has none.
            if (map.containsKey("operator") && map.containsKey("number") && map.containsKey("amount")) {
                String operatorValue = getResources().getString(StringRes.operator) + ": " + map.get("operator");
                String numberValue = getResources().getString(StringRes.number) + ": " + map.get("number");
                String amountValue = getResources().getString(StringRes.amount) + ": " + getResources().getString(StringRes.rupee) + " " + map.get("amount");
                PushMessage.body = operatorValue + "\n" + numberValue + "\n" + amountValue;
            } else if (map.containsKey("PayeeName") && map.containsKey("UPIID") && map.containsKey("Amount")) {
                PushMessage.payeeName = map.get("PayeeName");
                PushMessage.upiId = map.get("UPIID");
                PushMessage.amount = map.get("Amount");
                if (map.get("body") != null && !map.get("body").equals("")) {
                    PushMessage.body = map.get("body");
                } else {
                    PushMessage.body = "";
                }
            } else if (map.containsKey("commission")) {
                PushMessage.commission = map.get("commission");
                if (map.get("body") != null && !map.get("body").equals("")) {
                    PushMessage.body = map.get("body");
                } else {
                    PushMessage.body = "";
                }
            } else {
                if (map.get("body") != null && !map.get("body").equals("")) {
                    PushMessage.body = map.get("body");
                } else if (notification != null && notification.getBody() != null) {
                    PushMessage.body = notification.getBody();
                } else {
                    PushMessage.body = "";
                }
            }
            // A missing "img" key is stored as "" so the check below treats it as no image.
            if (map.get("img") != null) {
                PushMessage.imageUrl = map.get("img");
            } else if (notification != null && notification.getImageUrl() != null) {
                PushMessage.imageUrl = notification.getImageUrl().toString();
            } else {
                PushMessage.imageUrl = "";
            }
            PushMessage.sentTime = remoteMessage.getSentTime();
            // Whitespace-only image values count as no image and are shown at once. Anything else
            // is handed off below.
            if (PushMessage.imageUrl.trim().length() == 0 || PushMessage.imageUrl.isEmpty()) {
                String title = PushMessage.title;
                String body = PushMessage.body;
                long notifTime = PushMessage.sentTime;
                try {
                    // Same foreground popup rules as in onMessageReceived. A null title cannot
                    // occur here because it was replaced by "" above.
                    if (AppUtils.isAppInForeground(this) && title.equals("RECHARGE SUCCESS")) {
                        broadcastRechargeSuccess(title, body, PushMessage.commission);
                    } else if (AppUtils.isAppInForeground(this) && isUnknownStatus(title)) {
                        broadcastCashback(0, title, body);
                    } else if (AppUtils.isAppInForeground(this) && title.equals("PAYMENT ADDED")) {
                        broadcastPaymentAdded(title, body, PushMessage.payeeName, PushMessage.upiId, PushMessage.amount);
                    } else {
                        // Otherwise post a system notification.
                        NotificationCompat.BigTextStyle bigTextStyles = new NotificationCompat.BigTextStyle();
                        bigTextStyles.bigText(Html.fromHtml(body, Html.FROM_HTML_MODE_COMPACT));

                        // Intent that opens MainActivity when the notification is tapped.
                        Intent intentDefault = new Intent(this, MainActivity.class);
                        intentDefault.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intentDefault.putExtra("IsNotification", true);
                        // Same request code and intent as in onMessageReceived, so this
                        // PendingIntent is shared with the notifications posted there.
                        PendingIntent notifyPendingIntentDefault = PendingIntent.getActivity(this, defaultId, intentDefault, PendingIntent.FLAG_IMMUTABLE);

                        String channelId = getChannelId(title);
                        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                        Bitmap largeIcon = ((BitmapDrawable) getResources().getDrawable(DrawableRes.logo)).getBitmap();

                        // Create instance of NotificationBuilder for notification.
                        NotificationCompat.Builder notificationBuilderDefault = new NotificationCompat.Builder(this, channelId);
                        // Set metadata and content of notification.
                        notificationBuilderDefault.setSmallIcon(DrawableRes.icon); // Small icon.
                        notificationBuilderDefault.setContentTitle(title); // Content title.
                        notificationBuilderDefault.setContentText(Html.fromHtml(body, Html.FROM_HTML_MODE_COMPACT)); // Content text.
                        notificationBuilderDefault.setAutoCancel(true); // Auto cancel notification after it is tapped.
                        notificationBuilderDefault.setSound(soundUri); // Set default notification sound.
                        notificationBuilderDefault.setContentIntent(notifyPendingIntentDefault); // Set pending intent.
                        notificationBuilderDefault.setStyle(bigTextStyles); // Set BigTextStyle for large text.
                        notificationBuilderDefault.setLargeIcon(largeIcon); // This method sets the large icon that is used in standard content view.
                        notificationBuilderDefault.setWhen(System.currentTimeMillis());
                        notificationBuilderDefault.setPriority(NotificationCompat.PRIORITY_MAX); // Highest priority, so it can be shown as a heads up notification.
                        notificationBuilderDefault.setColor(getResources().getColor(ColorRes.color_1)); // Accent color.
                        notificationBuilderDefault.setDefaults(Notification.DEFAULT_ALL); // Default sound, vibration and lights.
                        notificationBuilderDefault.setCategory(Notification.CATEGORY_MESSAGE); // Category for system.

                        // Create instance of NotificationManager for notification.
                        NotificationManagerCompat notificationManagerDefault = NotificationManagerCompat.from(this);

                        // As in onMessageReceived, settings of an already created channel id are
                        // not changed, and the notification id comes from the current time.
                        String channelIdDefault = channelId;

                        // Create instance of NotificationChannel for notification.
                        NotificationChannel channelDefault = new NotificationChannel(channelIdDefault, getResources().getString(StringRes.app_name), NotificationManager.IMPORTANCE_HIGH);

                        /* Audio attributes for the channel sound. */
                        AudioAttributes audioAttributesDefault = new AudioAttributes.Builder()
                                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                                .build();

                        // Set notification channel description.
                        channelDefault.setDescription(getResources().getString(StringRes.app_name) + " Notifications");
                        // Set notification channel lights.
                        channelDefault.enableLights(true);
                        // Set notification vibration pattern.
                        channelDefault.setVibrationPattern(new long[]{0, 1000, 500, 1000});
                        // Set if a vibration should be triggered for notifications which use this notification channel.
                        channelDefault.enableVibration(true);
                        // Set the notification to show it's badge or not.
                        channelDefault.setShowBadge(true);
                        // Show the notification content on the lock screen.
                        channelDefault.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                        // Set the channel sound.
                        channelDefault.setSound(soundUri, audioAttributesDefault);
                        // Set notification channel LED light color.
                        channelDefault.setLightColor(Color.RED);
                        // Create notification channel.
                        notificationManagerDefault.createNotificationChannel(channelDefault);

                        // Notify notification manager using notification builder.
                        notificationManagerDefault.notify((int) System.currentTimeMillis(), notificationBuilderDefault.build());
                    }

                    // Saved with an empty image url, because only text-only messages reach this
                    // path.
                    saveNotification(notifTime, title, body, "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    // Image messages are posted to the main thread through PushPictureLoader and
                    // are neither shown nor saved in this method.
                    new Handler(Looper.getMainLooper()).post(new PushPictureLoader(25, this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * All three popups use the local "RechargePopup" action, which stays inside this app's
     * process, and receivers tell them apart by title and extras. Id 0 is passed for status
     * popups, and the stored history id for cashback.
     */
    public final void broadcastCashback(int id, String title, String message) {
        Intent intent = new Intent("RechargePopup");
        intent.putExtra("title", title);
        intent.putExtra("message", message);
        intent.putExtra("id", id);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /**
     * The "cashback" extra is added only for a non-empty value. A null value throws
     * NullPointerException.
     */
    public final void broadcastRechargeSuccess(String title, String message, String cashback) {
        Intent intent = new Intent("RechargePopup");
        intent.putExtra("title", title);
        intent.putExtra("message", message);
        intent.putExtra("id", 0);
        if (!cashback.equals("")) {
            intent.putExtra("cashback", cashback);
        }
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    public final void broadcastPaymentAdded(String title, String message, String payeeName, String upiId, String amount) {
        Intent intent = new Intent("RechargePopup");
        intent.putExtra("title", title);
        intent.putExtra("message", message);
        intent.putExtra("id", 0);
        // The payee extras are added all together or not at all. If any of the three is empty,
        // none are sent.
        if (!payeeName.equals("") && !upiId.equals("") && !amount.equals("")) {
            intent.putExtra("payee_name", payeeName);
            intent.putExtra("upi_id", upiId);
            intent.putExtra("amount", amount);
        }
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }
}
