/*
 * Picasso load callback whose behavior is picked by mode, with target cast to the type that mode
 * expects. Mode 0 turns the push data held in PushMessage's static fields into an in-app broadcast
 * or a system notification for MyFirebaseMessagingService, then saves it; mode 1 puts the bitmap
 * into an ImageView; any other mode shares the image and referral text from ReferAndEarn.
 * PushMessage must be filled before the load finishes, since it is read only when the bitmap
 * arrives. A target of the wrong type fails with ClassCastException when a callback runs.
 */
package com.garrilin.data;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Environment;
import android.text.Html;
import android.widget.ImageView;

import androidx.core.app.G;
import androidx.core.app.L;
import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;
import androidx.core.graphics.drawable.IconCompat;

import com.garrilin.ColorRes;
import com.garrilin.DrawableRes;
import com.garrilin.MainActivity;
import com.garrilin.StringRes;
import com.garrilin.profile.ReferAndEarn;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class PicassoTarget implements Target {

    /**
     * Cast by each callback to the type its mode expects.
     */
    public final Object target;
    public final int mode;

    public PicassoTarget(int mode, Object obj) {
        this.mode = mode;
        this.target = obj;
    }

    private void prepareLoad() {}

    private void clearLoad() {}

    @Override
    public final void onPrepareLoad(Drawable placeHolderDrawable) {
    }

    @Override
    public final void onBitmapFailed(Exception e, Drawable errorDrawable) {
        // Only the share mode tells the user; a failed load in mode 0 posts no notification and
        // saves nothing, and mode 1 leaves the view as it was.
        switch (mode) {
            case 0:
            case 1:
                break;
            default:
                ReferAndEarn referAndEarn = (ReferAndEarn) this.target;
                AppUtils.showToast(referAndEarn,
                        referAndEarn.getResources().getString(StringRes.failed_to_fetch_image));
                break;
        }
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        switch (mode) {
            case 0:
                MyFirebaseMessagingService myFirebaseMessagingService = (MyFirebaseMessagingService) this.target;
                try {
                    // The three foreground checks run in order and the first match wins; in the
                    // background every title falls through to the system notification.
                    if (AppUtils.isAppInForeground(myFirebaseMessagingService)
                            && PushMessage.title.equals("RECHARGE SUCCESS")) {
                        myFirebaseMessagingService.broadcastRechargeSuccess(
                                PushMessage.title,
                                PushMessage.body,
                                PushMessage.commission);
                    } else if (AppUtils.isAppInForeground(myFirebaseMessagingService)
                            && MyFirebaseMessagingService.isUnknownStatus(PushMessage.title)) {
                        myFirebaseMessagingService.broadcastCashback(0,
                                PushMessage.title,
                                PushMessage.body);
                    } else if (AppUtils.isAppInForeground(myFirebaseMessagingService)
                            && PushMessage.title.equals("PAYMENT ADDED")) {
                        myFirebaseMessagingService.broadcastPaymentAdded(
                                PushMessage.title,
                                PushMessage.body,
                                PushMessage.payeeName,
                                PushMessage.upiId,
                                PushMessage.amount);
                    } else {
                        // The style gets the loaded picture and the app logo, each wrapped as an
                        // IconCompat only when its bitmap isn't null, so a null picture leaves
                        // that icon unset instead of failing.
                        Bitmap logo = ((BitmapDrawable) myFirebaseMessagingService.getResources().getDrawable(DrawableRes.logo)).getBitmap();
                        androidx.core.app.s style = new androidx.core.app.s(0);
                        IconCompat pictureIcon;
                        if (bitmap == null) {
                            pictureIcon = null;
                        } else {
                            pictureIcon = IconCompat.createWithBitmap(bitmap);
                        }
                        style.c_3 = pictureIcon;
                        IconCompat logoIcon = null;
                        if (logo != null) {
                            logoIcon = IconCompat.createWithBitmap(logo);
                        }
                        style.d = logoIcon;
                        style.e = true;
                        // The default notification sound is used for both the channel and the
                        // notification.
                        Uri defaultUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                        Intent intent = new Intent(myFirebaseMessagingService, MainActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("IsNotification", true);
                        // FLAG_IMMUTABLE is required for PendingIntents on Android 12 and later;
                        // CLEAR_TOP brings back an existing MainActivity, and the IsNotification
                        // extra marks the launch as coming from a notification.
                        PendingIntent activity = PendingIntent.getActivity(myFirebaseMessagingService, 0, intent, PendingIntent.FLAG_IMMUTABLE);
                        L notificationManager = new L(myFirebaseMessagingService);
                        // The channel id depends on the title, so different titles can use
                        // different channels, each set up here with the same settings; creating a
                        // channel again with an existing id is allowed.
                        String channelId = myFirebaseMessagingService.getChannelId(PushMessage.title);
                        NotificationChannel notificationChannel = new NotificationChannel(channelId, myFirebaseMessagingService.getResources().getString(StringRes.app_name), NotificationManager.IMPORTANCE_HIGH);
                        AudioAttributes build = new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).setUsage(AudioAttributes.USAGE_NOTIFICATION).build();
                        notificationChannel.setDescription(myFirebaseMessagingService.getResources().getString(StringRes.app_name) + " Notifications");
                        notificationChannel.enableLights(true);
                        // Entries alternate wait and vibrate in milliseconds: start at once, buzz
                        // for 1 s, pause 0.5 s, buzz for 1 s.
                        notificationChannel.setVibrationPattern(new long[]{0, 1000, 500, 1000});
                        notificationChannel.enableVibration(true);
                        notificationChannel.setShowBadge(true);
                        notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                        notificationChannel.setSound(defaultUri, build);
                        notificationChannel.setLightColor(Color.RED);
                        G.a(notificationManager.b, notificationChannel);
                        androidx.core.app.v builder = new androidx.core.app.v(myFirebaseMessagingService, channelId);
                        Notification notification = builder.t;
                        notification.icon = DrawableRes.icon;
                        builder.e = androidx.core.app.v.b(PushMessage.title);
                        builder.c(true);
                        builder.f(defaultUri);
                        // The body is parsed as HTML so markup sent in the push shows as styled
                        // text.
                        builder.f = androidx.core.app.v.b(Html.fromHtml(PushMessage.body, Html.FROM_HTML_MODE_COMPACT));
                        builder.g = activity;
                        builder.g(style);
                        builder.e(bitmap);
                        notification.when = System.currentTimeMillis();
                        builder.j = NotificationCompat.PRIORITY_MAX;
                        builder.p = myFirebaseMessagingService.getResources().getColor(ColorRes.color_1);
                        builder.d(Notification.DEFAULT_ALL);
                        builder.n = "msg";
                        // The current time cast to int is the notification id, so each post gets a
                        // new id and earlier notifications stay instead of being replaced.
                        notificationManager.a((int) System.currentTimeMillis(), builder.a());
                    }
                    // Runs after whichever branch was taken, so every push is stored whether it
                    // was broadcast or shown; an exception thrown earlier skips the save.
                    myFirebaseMessagingService.saveNotification(PushMessage.sentTime,
                            PushMessage.title,
                            PushMessage.body,
                            PushMessage.imageUrl);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1:
                ((ImageView) this.target).setImageBitmap(bitmap);
                break;
            default:
                Uri fromFile;
                ReferAndEarn referAndEarn = (ReferAndEarn) this.target;
                Intent intent2 = new Intent("android.intent.action.SEND");
                intent2.putExtra("android.intent.extra.SUBJECT", referAndEarn.getResources().getString(StringRes.app_name));
                // The text is a newline, the share link, a blank line, the referral code and a
                // blank line, then trimmed, so link L and code AB12 give "L\n\nREFERRAL CODE:
                // AB12".
                StringBuilder sb = new StringBuilder("\n");
                sb.append(referAndEarn.shareLink);
                sb.append("\n\n");
                sb.append("REFERRAL CODE: ");
                sb.append(referAndEarn.referralCodeView.getText().toString().trim());
                sb.append("\n\n");
                intent2.setType("image/*");
                intent2.putExtra("android.intent.extra.TEXT", sb.toString().trim());
                try {
                    File externalFilesDir = referAndEarn.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                    // The file is named from the current time and placed in the app's external
                    // Pictures folder; PNG is lossless, so the quality value 100 has no effect.
                    File tempFile = File.createTempFile(String.valueOf(System.currentTimeMillis()), ".png", externalFilesDir);
                    FileOutputStream fileOutputStream = new FileOutputStream(tempFile);
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                    fileOutputStream.close();
                    // The authority is the package name plus ".fileprovider" and has to match the
                    // provider declared in the manifest.
                    fromFile = FileProvider.getUriForFile(referAndEarn, referAndEarn.getPackageName() + ".fileprovider", tempFile);
                } catch (IOException e2) {
                    e2.printStackTrace();
                    fromFile = null;
                    // Without the picture only the text is shared.
                    intent2.setType("text/plain");
                }
                intent2.putExtra("android.intent.extra.STREAM", fromFile);
                // The app that receives the share can read the content URI only through this
                // grant.
                intent2.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // With whatsAppEnabled the chooser offers only WhatsApp; otherwise every app that
                // accepts the share is listed.
                if (referAndEarn.whatsAppEnabled) {
                    intent2.setPackage("com.whatsapp");
                }
                referAndEarn.startActivity(Intent.createChooser(intent2, "Share using"));
                break;
        }
    }
}
