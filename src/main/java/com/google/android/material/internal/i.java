/*
 * Bundles many unrelated callbacks and helpers into one class: each constructor sets `kind` and
 * fills the three Object slots b_3, c and d_3, whose meaning depends on that kind. The behaviours
 * include an app-update manager factory, animator state tracking, a Firebase encoder dispatch,
 * queued image upload and signed post requests, and a Firebase Messaging notification builder. It
 * also fetches and parses a wallet balance, generates PayU payment hashes, routes PayU results
 * back to the screen that started the payment, and uploads the Firebase token when a task
 * completes. Every method reads the slots as the types its own constructor stored. Calling it on
 * an instance built for another kind fails with a ClassCastException or reads nulls.
 */
package com.google.android.material.internal;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.ColorDrawable;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.w;
import androidx.core.app.v;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.IconCompat;
import androidx.fragment.app.FragmentActivity;

import com.android.volley.DefaultRetryPolicy;
import com.google.android.gms.internal.measurement.S1;
import com.google.android.gms.measurement.internal.A;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.firebase.FirebaseApp;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.garrilin.HomeActivity;
import com.garrilin.LayoutRes;
import com.garrilin.MultipartUploadRequest;
import com.garrilin.Profile;
import com.garrilin.PublicSuffixLookup;
import com.garrilin.StringRes;
import com.garrilin.addmoney.payumoney.data.PayUPaymentHandler;
import com.garrilin.brandvoucher.PlaceCardOrder;
import com.garrilin.data.ApiRequest;
import com.garrilin.data.AppUtils;
import com.garrilin.data.ImageDownloadCallable;
import com.garrilin.data.StringCallback;
import com.garrilin.data.Endpoints;
import com.garrilin.data.ResponseCallback;
import com.garrilin.data.SignedPostRequest;
import com.garrilin.data.TaskHandler;
import com.garrilin.data.TextHelpers;
import com.garrilin.data.TokenUploadCallback;
import com.garrilin.home.MobileRecharge2;
import com.garrilin.home.MobileRecharge3;
import com.garrilin.home.MobileRechargeActivity;
import com.garrilin.home.Service;
import com.garrilin.home.ServiceConfirm;
import com.payu.base.models.ErrorResponse;
import com.payu.ui.model.listeners.PayUCheckoutProListener;
import com.payu.ui.model.listeners.PayUHashGenerationListener;
import com.rd.PageIndicatorView;
import com.rd.animation.data.Value;
import com.rd.draw.data.Indicator;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements four listener interfaces so that a single instance can be handed to the Play update
 * factory chain, the PayU checkout, the app's response callback or a Tasks completion listener,
 * depending on how it was built.
 */
public final class i implements com.google.android.play.core.appupdate.internal.c, PayUCheckoutProListener, ResponseCallback, OnCompleteListener {

    // Selects which of the merged behaviours this instance performs.
    public final int kind;
    /**
     * First slot, holding values such as the animator tuple list, the Path, the progress dialog,
     * the executor, the key used for HMAC hashing, or the Context used for requests and toasts.
     */
    public Object b_3;
    /**
     * Second slot, holding values such as the Paint, the bitmap to upload, the messaging service
     * used as a Context, the request URL, the head node for toString, or the string appended
     * before SHA-512 hashing.
     */
    public Object c;
    /**
     * Third slot, usually the owner that receives results: the screen that shows payment toasts,
     * the callback, the view to invalidate, or the animator listener.
     */
    public Object d_3;

    /**
     * Sets only kind and leaves all three slots null, so whatever later reads them must fill them
     * first.
     */
    public i(int type, boolean skipInit) {
        this.kind = type;
    }

    /**
     * Stores the arguments in slot order b_3, c, d_3. The payment kinds 10, 11 and 15 and the
     * default payment kind use it with the HMAC key first, the SHA-512 suffix second and the
     * result screen third.
     */
    public i(Object first, Object second, Object third, int type) {
        this.kind = type;
        this.b_3 = first;
        this.c = second;
        this.d_3 = third;
    }

    /**
     * Rotates the arguments so that first goes to d_3, second to b_3 and third to c. Callers whose
     * argument order differs still fill the slots that the methods read.
     */
    public i(Object first, Object second, Object third, int type, boolean reordered) {
        this.kind = type;
        this.d_3 = first;
        this.b_3 = second;
        this.c = third;
    }

    /**
     * Kind 22 keeps the tokeniser in b_3, the value returned by its d() in d_3, and a fresh f(0)
     * in c.
     */
    public i(org.jsoup.parser.x tokeniser) {
        this.kind = 22;
        this.b_3 = tokeniser;
        this.d_3 = tokeniser.d();
        this.c = new org.jsoup.parser.f(0);
    }

    /**
     * Kind 7 creates one LinkedHashSet, stores it in b_3 and also passes it to the new m. Anything
     * added to b_3 is therefore seen by m without copying, because both hold the same set. The
     * scheduler is kept in d_3.
     */
    public i(FirebaseApp location, com.google.firebase.installations.e appInterface, com.google.firebase.remoteconfig.internal.h configFetcher, com.google.firebase.remoteconfig.internal.c configStore, Context context, com.google.firebase.remoteconfig.internal.k configMetadata, ScheduledExecutorService scheduledExecutorService){
        this.kind = 7;
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        this.b_3=linkedHashSet;
        this.c=new com.google.firebase.remoteconfig.internal.m(location, appInterface, configFetcher, configStore, context, linkedHashSet, configMetadata, scheduledExecutorService);
        this.d_3=scheduledExecutorService;
    }

    /**
     * Kind 9 shows the progress dialog as soon as the object exists, before any upload starts.
     * Because b_3 is always null inside a constructor, a new non-cancelable dialog with a
     * transparent window is created every time.
     */
    public i(Profile profile, Bitmap bitmap) {
        this.kind =9;
        this.d_3=profile;
        Dialog dialog;
        dialog=(Dialog) this.b_3;
        if (dialog == null) {
            dialog = new Dialog(profile);
            this.b_3=dialog;
            ((Dialog) this.b_3).setContentView(LayoutRes.progress_dialog);
            ((Dialog) this.b_3).setCancelable(false);
            ((Dialog) this.b_3).getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        ((Dialog) this.b_3).show();
        // Keeps the bitmap for the multipart upload started by f(); the Profile screen in d_3
        // supplies the Context for the request queue.
        this.c=bitmap;
    }

    /**
     * Stores the animation value in the c slot of the i held in b_3, then invalidates the
     * indicator view in d_3 so that the next draw reads the new value. b_3 must be an i whose own
     * c is also an i.
     */
    public void m(Value animationData) {
        ((i) ((i) this.b_3).c).b_3 = animationData;
        ((PageIndicatorView) this.d_3).invalidate();
    }

    /**
     * Kind 20 prepares a drawing Path and Paint. Every other kind prepares an empty state list
     * plus one shared animator listener for c(int[], ValueAnimator).
     */
    public i(int type) {
        this.kind = type;
        switch (type) {
            case 20:
                this.b_3 = new Path();
                // Flag 1 is Paint.ANTI_ALIAS_FLAG, and the later setAntiAlias(true) repeats it.
                Paint paint = new Paint(1);
                this.c = paint;
                this.d_3 = null;
                paint.setColor(Color.BLACK);
                paint.setStyle(Paint.Style.FILL);
                paint.setAntiAlias(true);
                paint.setStrokeWidth(1.0f);
                return;
            default:
                this.b_3 = new ArrayList();
                this.c = null;
                // The listener receives this instance, so when an added animator fires it can
                // reach the list in b_3.
                this.d_3 = new androidx.appcompat.widget.c(7, this);
                return;
        }
    }

    /**
     * Kind 6 holds the executor for the image download in b_3, the service used as a Context in c,
     * and the message parameters in d_3. All three are read by g().
     */
    public i(FirebaseMessagingService firebaseMessagingService, w params, ExecutorService executorService) {
        this.kind = 6;
        this.b_3=executorService;
        this.c=firebaseMessagingService;
        this.d_3=params;
    }

    private final void i(boolean value) {
    }

    private final void j(boolean value) {
    }

    private final void k(boolean value) {
    }

    private final void l(boolean value) {
    }

    private final void o(WebView webView, Object value) {
    }

    private final void p(WebView webView, Object value) {
    }

    private final void q(WebView webView, Object value) {
    }

    private final void r(WebView webView, Object value) {
    }

    /**
     * Builds a new AppUpdateManager on each call: the two providers in b_3 and c are each asked
     * for their object through a(), and the Context comes from the target field of the object in
     * d_3.
     */
    @Override
    public Object a() {
        Object updateService = ((com.google.android.play.core.appupdate.internal.c) this.b_3).a();
        com.google.android.play.core.appupdate.c updateInfoFactory = (com.google.android.play.core.appupdate.c) ((com.google.android.play.core.appupdate.internal.c) this.c).a();
        Context context = ((androidx.biometric.q) ((com.google.android.gms.auth.api.signin.internal.i) this.d_3).target).b;
        return new AppUpdateManager((com.google.android.play.core.appupdate.i) updateService, updateInfoFactory, context);
    }

    /**
     * Pairs a state set with its animator and appends the pair, so the list keeps insertion order.
     * The same listener from d_3 is attached to every animator added here.
     */
    public void c(int[] stateSet, ValueAnimator animator) {
        A tuple = new A(stateSet, animator);
        animator.addListener((androidx.appcompat.widget.c) this.d_3);
        ((ArrayList) this.b_3).add(tuple);
    }

    /**
     * Builds the result from the three slots as a String, a Long and an f, passing each one as
     * stored, including null.
     */
    public com.google.firebase.installations.remote.b d() {
        if (!"".isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(""));
        }
        return new com.google.firebase.installations.remote.b((String) this.b_3, (Long) this.c, (com.google.firebase.installations.remote.f) this.d_3);
    }

    /**
     * Looks up the encoder by the value's exact runtime class with HashMap.get, so a subclass of a
     * registered type finds no encoder and a b exception naming the class is thrown. The context
     * receives both encoder maps and the fallback so that it has them when nested values are
     * written.
     */
    public void e(Object value, ByteArrayOutputStream stream) throws IOException {
        HashMap valueEncoders = (HashMap) this.c;
        HashMap objectEncoders = (HashMap) this.b_3;
        com.google.firebase.encoders.json.a_2 fallbackEncoder = (com.google.firebase.encoders.json.a_2) this.d_3;
        com.google.firebase.encoders.proto.g encoderContext = new com.google.firebase.encoders.proto.g(stream, objectEncoders, valueEncoders, fallbackEncoder);
        ObjectEncoder encoder = (com.google.firebase.encoders.d) objectEncoders.get(value.getClass());
        if (encoder == null) {
            throw new com.google.firebase.encoders.b("No encoder for " + String.valueOf(value.getClass()));
        }
        encoder.a(value, encoderContext);
    }

    /**
     * Queues one network request on the shared Volley queue and returns at once; results arrive
     * through the listeners, which receive this instance.
     */
    public void f() {
        switch (this.kind) {
            case 9: {
                String url = Endpoints.PROFILE_IMAGE_UPLOAD;
                com.airbnb.lottie.network.c listener = new com.airbnb.lottie.network.c(26, this);
                com.google.firebase.encoders.json.c errorListener = new com.google.firebase.encoders.json.c(2, this);
                MultipartUploadRequest multipartUploadRequest = new MultipartUploadRequest(this, url, listener, errorListener);
                com.android.volley.o requestQueue = TaskHandler.getInstance(((Profile) this.d_3).getApplicationContext()).getRequestQueue();
                // A 60000 ms timeout with 0 retries lets a slow upload fail once rather than being
                // sent again.
                multipartUploadRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                requestQueue.add(multipartUploadRequest);
                return;
            }
            default: {
                // Default kind: posts to the URL held in c, using the application context of the
                // activity in b_3 to reach the queue.
                com.android.volley.o requestQueue = TaskHandler.getInstance(((AppCompatActivity) this.b_3).getApplicationContext()).getRequestQueue();
                TaskHandler listener = new TaskHandler(28, this);
                PublicSuffixLookup errorListener = new PublicSuffixLookup(16);
                String url = (String) this.c;
                SignedPostRequest request = new SignedPostRequest(this, url, listener, errorListener, 0);
                request.setRetryPolicy(new DefaultRetryPolicy(60000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                requestQueue.add(request);
                return;
            }
        }
    }

    /**
     * Kind 3 builds a named value list for toString. c and d_3 start as the same S1 node, and that
     * head node carries no value of its own.
     */
    public i(String name){
        this.kind = 3;
        this.d_3 = this.c = new S1(14, false);
        this.b_3=name;
    }

    @Override
    public String toString(){
        switch (this.kind){
            case 3:
                StringBuilder builder = new StringBuilder(32);
                builder.append((String) this.b_3);
                builder.append('{');
                S1 holder = (S1) ((S1) this.c).c;
                String separator = "";
                while (holder != null) {
                    Object value = holder.b;
                    builder.append(separator);
                    if (value != null && value.getClass().isArray()) {
                        // deepToString on a one-element wrapper handles primitive and nested
                        // arrays alike: int[]{2, 3} gives "[[2, 3]]", and the append range drops
                        // the outer brackets to leave "[2, 3]".
                        String arrayText = Arrays.deepToString(new Object[]{value});
                        builder.append((CharSequence) arrayText, 1, arrayText.length() - 1);
                    } else {
                        builder.append(value);
                    }
                    holder = (S1) holder.c;
                    separator = ", ";
                }
                return builder.append('}').toString();
            default:
                return super.toString();
        }
    }

    /**
     * Kind 1 chooses an implementation by SDK level: e on 34 and above, c on 33, and null below
     * 33. Code that reads b_3 on older devices must allow for null.
     */
    public i(com.google.android.material.motion.b motion, View view){
        this.kind=1;
        this.b_3=Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE ? new com.google.android.material.motion.e() : Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? new com.google.android.material.motion.c() : null;
        this.c=motion;
        this.d_3=view;
    }

    /**
     * Returns true when the message is handled here, either because "gcm.n.noui" is set or because
     * a notification was posted. It returns false only when the screen is unlocked and this
     * process is at foreground importance. The image download starts early so that it runs while
     * the builder is filled, and it is awaited only near the end.
     */
    public boolean g() {
        if (((w) this.d_3).e("gcm.n.noui")) {
            return true;
        }
        Context service = (FirebaseMessagingService) this.c;
        // No notification is shown while the app runs in the foreground.
        if (!((KeyguardManager) service.getSystemService("keyguard")).inKeyguardRestrictedInputMode()) {
            int myPid = android.os.Process.myPid();
            List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = ((ActivityManager) service.getSystemService("activity")).getRunningAppProcesses();
            if (runningAppProcesses != null) {
                Iterator<ActivityManager.RunningAppProcessInfo> it = runningAppProcesses.iterator();
                while (it.hasNext()) {
                    ActivityManager.RunningAppProcessInfo next = it.next();
                    if (next.pid == myPid) {
                        // 100 is RunningAppProcessInfo.IMPORTANCE_FOREGROUND. If the process list
                        // is null, or this pid is missing or at lower importance, the method goes
                        // on to post a notification.
                        if (next.importance == 100) {
                            return false;
                        }
                        break;
                    }
                }
            }
        }
        String imageUrl = ((w) this.d_3).u("gcm.n.image");
        com.google.firebase.messaging.k imageDownload;
        // An empty or malformed image URL leaves imageDownload null. The notification is then
        // posted without a picture and nothing is awaited.
        if (!TextUtils.isEmpty(imageUrl)) {
            try {
                imageDownload = new com.google.firebase.messaging.k(new URL(imageUrl));
            } catch (MalformedURLException e) {
                Log.w("FirebaseMessaging", "Not downloading image, bad URL: " + imageUrl);
                imageDownload = null;
            }
        } else {
            imageDownload = null;
        }
        if (imageDownload != null) {
            ExecutorService executorService = (ExecutorService) this.b_3;
            TaskCompletionSource taskSource = new TaskCompletionSource();
            // The callable completes taskSource. The Future is kept so that the download can be
            // closed, and the task is kept so that the end of this method can await the bitmap.
            imageDownload.b = executorService.submit(new ImageDownloadCallable(imageDownload, 15, taskSource));
            imageDownload.c = taskSource.a;
        }
        Context context = (FirebaseMessagingService) this.c;
        w params = (w) this.d_3;
        PackageManager packageManager = context.getPackageManager();
        String packageName = context.getPackageName();
        Bundle metaData = Bundle.EMPTY;
        try {
            // 128 is PackageManager.GET_META_DATA, which fills metaData. On failure metaData stays
            // Bundle.EMPTY, so later getString and getInt calls return null or their defaults.
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 128);
            if (applicationInfo != null && applicationInfo.metaData != null) {
                metaData = applicationInfo.metaData;
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.w("FirebaseMessaging", "Couldn't get own application info: " + e);
        }
        String channelId = params.u("gcm.n.android_channel_id");
        // Picks a channel in this order: the payload's channel if the app created it, then the
        // manifest default if it exists, then a fallback channel created here on demand. An app
        // targeting below 26, or a failed lookup, gets a null channel id.
        channelLookup: {
            try {
                if (context.getPackageManager().getApplicationInfo(context.getPackageName(), 0).targetSdkVersion < 26) {
                    channelId = null;
                    break channelLookup;
                }
            } catch (PackageManager.NameNotFoundException e) {
                channelId = null;
                break channelLookup;
            }
            NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
            if (!TextUtils.isEmpty(channelId)) {
                if (notificationManager.getNotificationChannel(channelId) != null) {
                    break channelLookup;
                }
                Log.w("FirebaseMessaging", "Notification Channel requested (" + channelId + ") has not been created by the app. Manifest configuration, or default, value will be used.");
            }
            channelId = metaData.getString("com.google.firebase.messaging.default_notification_channel_id");
            if (!TextUtils.isEmpty(channelId)) {
                if (notificationManager.getNotificationChannel(channelId) != null) {
                    break channelLookup;
                }
                Log.w("FirebaseMessaging", "Notification Channel set in AndroidManifest.xml has not been created by the app. Default value will be used.");
            } else {
                Log.w("FirebaseMessaging", "Missing Default Notification Channel metadata in AndroidManifest. Default value will be used.");
            }
            channelId = "fcm_fallback_notification_channel";
            // The fallback channel is created only when missing, so later messages reuse it. Its
            // name comes from a string resource, or "Misc" when that resource id is 0.
            if (notificationManager.getNotificationChannel("fcm_fallback_notification_channel") == null) {
                int identifier = context.getResources().getIdentifier("fcm_fallback_notification_channel_label", "string", context.getPackageName());
                String channelName;
                if (identifier == 0) {
                    Log.e("FirebaseMessaging", "String resource \"fcm_fallback_notification_channel_label\" is not found. Using default string channel name.");
                    channelName = "Misc";
                } else {
                    channelName = context.getString(identifier);
                }
                notificationManager.createNotificationChannel(new NotificationChannel("fcm_fallback_notification_channel", channelName, NotificationManager.IMPORTANCE_DEFAULT));
            }
        }
        String appPackage = context.getPackageName();
        Resources resources = context.getResources();
        PackageManager appPackageManager = context.getPackageManager();
        v builder = new v(context, channelId);
        // Title and body are applied only when non-empty. The body is also set as big text so that
        // long text can expand.
        String title = params.s(resources, appPackage, "gcm.n.title");
        if (!TextUtils.isEmpty(title)) {
            builder.e = v.b(title);
        }
        String body = params.s(resources, appPackage, "gcm.n.body");
        if (!TextUtils.isEmpty(body)) {
            builder.f = v.b(body);
            androidx.core.app.t bigTextStyle = new androidx.core.app.t(0);
            bigTextStyle.c = v.b(body);
            builder.g(bigTextStyle);
        }
        String iconName = params.u("gcm.n.icon");
        int iconId;
        // Tries icons in this order: the payload name as a drawable, then as a mipmap, then the
        // manifest default, then the app icon, then the system default. Each id is accepted only
        // if it is non-zero and d.a approves it.
        iconLookup: {
            if (!TextUtils.isEmpty(iconName)) {
                iconId = resources.getIdentifier(iconName, "drawable", appPackage);
                if (iconId != 0 && com.google.firebase.messaging.d.a(resources, iconId)) {
                    break iconLookup;
                }
                iconId = resources.getIdentifier(iconName, "mipmap", appPackage);
                if (iconId != 0 && com.google.firebase.messaging.d.a(resources, iconId)) {
                    break iconLookup;
                }
                Log.w("FirebaseMessaging", "Icon resource " + iconName + " not found. Notification will use default icon.");
            }
            iconId = metaData.getInt("com.google.firebase.messaging.default_notification_icon", 0);
            if (iconId == 0 || !com.google.firebase.messaging.d.a(resources, iconId)) {
                try {
                    iconId = appPackageManager.getApplicationInfo(appPackage, 0).icon;
                } catch (PackageManager.NameNotFoundException e) {
                    Log.w("FirebaseMessaging", "Couldn't get own application info: " + e);
                }
            }
            if (iconId == 0 || !com.google.firebase.messaging.d.a(resources, iconId)) {
                iconId = android.R.drawable.sym_def_app_icon;
            }
        }
        builder.t.icon = iconId;
        String sound = params.u("gcm.n.sound2");
        if (TextUtils.isEmpty(sound)) {
            sound = params.u("gcm.n.sound");
        }
        Uri soundUri;
        if (TextUtils.isEmpty(sound)) {
            soundUri = null;
        } else if (!"default".equals(sound) && resources.getIdentifier(sound, "raw", appPackage) != 0) {
            soundUri = Uri.parse("android.resource://" + appPackage + "/raw/" + sound);
        } else {
            soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        }
        if (soundUri != null) {
            builder.f(soundUri);
        }
        // The tap target is chosen in this order: click action, then "gcm.n.link_android", then
        // "gcm.n.link", then the launch intent. A null launch intent leaves contentIntent null, so
        // tapping opens nothing.
        String clickAction = params.u("gcm.n.click_action");
        Intent intent;
        if (!TextUtils.isEmpty(clickAction)) {
            intent = new Intent(clickAction);
            intent.setPackage(appPackage);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else {
            String link = params.u("gcm.n.link_android");
            if (TextUtils.isEmpty(link)) {
                link = params.u("gcm.n.link");
            }
            Uri linkUri = !TextUtils.isEmpty(link) ? Uri.parse(link) : null;
            if (linkUri != null) {
                intent = new Intent("android.intent.action.VIEW");
                intent.setPackage(appPackage);
                intent.setData(linkUri);
            } else {
                intent = appPackageManager.getLaunchIntentForPackage(appPackage);
                if (intent == null) {
                    Log.w("FirebaseMessaging", "No activity found to launch app");
                }
            }
        }
        // The shared counter gives each PendingIntent a fresh request code, so an earlier
        // notification's pending intent is not reused or overwritten.
        AtomicInteger requestCodes = com.google.firebase.messaging.d.a;
        PendingIntent contentIntent = null;
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            Bundle data = (Bundle) params.target;
            Bundle extras = new Bundle(data);
            // Loops over the original bundle's keys while removing from the copy, which avoids
            // modifying a set during iteration. Only the payload's own data keys reach the
            // launched activity.
            for (String key : data.keySet()) {
                if (key.startsWith("google.c.") || key.startsWith("gcm.n.") || key.startsWith("gcm.notification.")) {
                    extras.remove(key);
                }
            }
            intent.putExtras(extras);
            if (params.e("google.c.a.e")) {
                intent.putExtra("gcm.n.analytics_data", params.A());
            }
            // One-shot and immutable: the intent fires at most once and its extras cannot be
            // changed by the receiver.
            contentIntent = PendingIntent.getActivity(context, requestCodes.incrementAndGet(), intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        }
        builder.g = contentIntent;
        PendingIntent deleteIntent;
        // A dismiss broadcast is attached only when "google.c.a.e" is set. The dismiss intent
        // travels wrapped inside a RECEIVE intent addressed to this package.
        if (!params.e("google.c.a.e")) {
            deleteIntent = null;
        } else {
            Intent dismissIntent = new Intent("com.google.firebase.messaging.NOTIFICATION_DISMISS").putExtras(params.A());
            deleteIntent = PendingIntent.getBroadcast(context, requestCodes.incrementAndGet(), new Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(context.getPackageName()).putExtra("wrapped_intent", dismissIntent), 1140850688);
        }
        if (deleteIntent != null) {
            builder.t.deleteIntent = deleteIntent;
        }
        Integer color = null;
        String colorText = params.u("gcm.n.color");
        // A payload colour such as "#FF0000" is used when it parses. If it is invalid or absent,
        // the manifest colour resource is tried, and if that is also missing no colour is set.
        if (!TextUtils.isEmpty(colorText)) {
            try {
                color = Color.parseColor(colorText);
            } catch (IllegalArgumentException e) {
                Log.w("FirebaseMessaging", "Color is invalid: " + colorText + ". Notification will use default color.");
            }
        }
        if (color == null) {
            int colorRes = metaData.getInt("com.google.firebase.messaging.default_notification_color", 0);
            if (colorRes != 0) {
                try {
                    color = ContextCompat.getColor(context, colorRes);
                } catch (Resources.NotFoundException e) {
                    Log.w("FirebaseMessaging", "Cannot find the color resource referenced in AndroidManifest.");
                }
            }
        }
        if (color != null) {
            builder.p = color;
        }
        // A sticky message turns auto-cancel off, so the notification stays after it is tapped.
        builder.c(!params.e("gcm.n.sticky"));
        builder.m = params.e("gcm.n.local_only");
        String ticker = params.u("gcm.n.ticker");
        if (ticker != null) {
            builder.t.tickerText = v.b(ticker);
        }
        Integer priority = params.f("gcm.n.notification_priority");
        if (priority != null) {
            // Priority must be within -2..2, visibility within -1..1 and count at least 0. A value
            // such as priority 3 is logged and left unset, and the builder default is kept.
            if (priority.intValue() < -2 || priority.intValue() > 2) {
                Log.w("FirebaseMessaging", "notificationPriority is invalid " + priority + ". Skipping setting notificationPriority.");
                priority = null;
            }
        }
        if (priority != null) {
            builder.j = priority;
        }
        Integer visibility = params.f("gcm.n.visibility");
        if (visibility != null) {
            if (visibility.intValue() < -1 || visibility.intValue() > 1) {
                Log.w("NotificationParams", "visibility is invalid: " + visibility + ". Skipping setting visibility.");
                visibility = null;
            }
        }
        if (visibility != null) {
            builder.q = visibility;
        }
        Integer count = params.f("gcm.n.notification_count");
        if (count != null) {
            if (count.intValue() < 0) {
                Log.w("FirebaseMessaging", "notificationCount is invalid: " + count + ". Skipping setting notificationCount.");
                count = null;
            }
        }
        if (count != null) {
            builder.i = count;
        }
        // An event time turns on the timestamp display and sets when. Vibration and light values
        // are applied only when present.
        Long eventTime = params.r();
        if (eventTime != null) {
            builder.k = true;
            builder.t.when = eventTime;
        }
        long[] vibrateTimings = params.v();
        if (vibrateTimings != null) {
            builder.t.vibrate = vibrateTimings;
        }
        int[] lightSettings = params.j();
        if (lightSettings != null) {
            int ledColor = lightSettings[0];
            int ledOn = lightSettings[1];
            int ledOff = lightSettings[2];
            Notification notification = builder.t;
            notification.ledARGB = ledColor;
            notification.ledOnMS = ledOn;
            notification.ledOffMS = ledOff;
            // Sets flag bit 1, Notification.FLAG_SHOW_LIGHTS, only when both durations are
            // non-zero, and keeps all other flags. For example, on=500 and off=0 clears the bit.
            notification.flags = (ledOn != 0 && ledOff != 0 ? 1 : 0) | ~1 & notification.flags;
        }
        // Default bits are 1 for sound, 2 for vibration and 4 for lights. Sound plus lights gives
        // 5.
        int defaults = params.e("gcm.n.default_sound") ? 1 : 0;
        if (params.e("gcm.n.default_vibrate_timings")) {
            defaults |= 2;
        }
        if (params.e("gcm.n.default_light_settings")) {
            defaults |= 4;
        }
        builder.d(defaults);
        String tag = params.u("gcm.n.tag");
        // Without a tag, an uptime-based tag is used so that each message gets its own
        // notification. A repeated payload tag replaces the earlier one, because the id is always
        // 0.
        if (TextUtils.isEmpty(tag)) {
            tag = "FCM-Notification:" + SystemClock.uptimeMillis();
        }
        // Waits at most 5 seconds for the bitmap and uses it as both the large icon and the big
        // picture. On failure, interruption or timeout the notification is still posted without
        // it.
        if (imageDownload != null) {
            try {
                com.google.android.gms.tasks.q imageTask = imageDownload.c;
                com.google.android.gms.common.internal.A.j(imageTask);
                Bitmap bitmap = (Bitmap) Tasks.await(imageTask, 5L, TimeUnit.SECONDS);
                builder.e(bitmap);
                androidx.core.app.s bigPictureStyle = new androidx.core.app.s(0);
                IconCompat iconCompat;
                if (bitmap == null) {
                    iconCompat = null;
                } else {
                    iconCompat = IconCompat.createWithBitmap(bitmap);
                }
                bigPictureStyle.c_3 = iconCompat;
                bigPictureStyle.d = null;
                bigPictureStyle.e = true;
                builder.g(bigPictureStyle);
            } catch (ExecutionException e) {
                Log.w("FirebaseMessaging", "Failed to download image: " + e.getCause());
            } catch (InterruptedException e) {
                Log.w("FirebaseMessaging", "Interrupted while downloading image, showing notification without it");
                imageDownload.close();
                // Restores the interrupt flag so that code higher up the stack can still see the
                // interruption.
                Thread.currentThread().interrupt();
            } catch (TimeoutException e) {
                Log.w("FirebaseMessaging", "Failed to download image in time, showing notification without it");
                imageDownload.close();
            }
        }
        if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
            Log.d("FirebaseMessaging", "Showing notification");
        }
        ((NotificationManager) ((FirebaseMessagingService) this.c).getSystemService("notification")).notify(tag, 0, builder.a());
        return true;
    }

    /**
     * Creates the Indicator on first call and returns that same instance afterwards, so every
     * caller shares one set of draw values.
     */
    public Indicator h() {
        Indicator drawData=(Indicator) this.b_3;
        if(drawData == null){
            drawData = new Indicator();
            this.b_3=drawData;
        }
        return drawData;
    }

    /**
     * Requests the balance with an empty parameter map. The response comes back to onResponse on
     * this instance, which needs the Context in b_3 and the StringCallback in d_3.
     */
    public void n() {
        String url = Endpoints.BALANCE;
        HashMap params = new HashMap();
        Context context = (Context) this.b_3;
        FragmentActivity host = (FragmentActivity) this.c;
        new ApiRequest(context, host, url, params, this, Boolean.TRUE).send();
    }

    @Override
    public void onResponse(String str, boolean flag) {
        try {
            JSONObject jSONObject = new JSONObject(str);
            if (!jSONObject.getString("status").equals("1")) {
                AppUtils.showToast((Context) this.b_3, jSONObject.getString("message"));
                return;
            }
            String balance = jSONObject.getString("balance");
            BigDecimal balanceValue;
            try {
                balanceValue = new BigDecimal(balance);
            } catch (Exception e) {
                balanceValue = BigDecimal.ZERO;
            }
            String plainString = balanceValue.setScale(2, RoundingMode.HALF_UP).toPlainString();
            if (jSONObject.has("utility")) {
                String utility = jSONObject.getString("utility");
                BigDecimal utilityValue;
                try {
                    utilityValue = new BigDecimal(utility);
                } catch (Exception e2) {
                    utilityValue = BigDecimal.ZERO;
                }
                utilityValue.setScale(2, RoundingMode.HALF_UP).toPlainString();
            }
            ((StringCallback) this.d_3).onResult(plainString);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void generateHash(HashMap map, PayUHashGenerationListener payUHashGenerationListener) {
        switch (this.kind) {
            case 10: {
                String hashName = (String) map.get("hashName");
                String hashString = (String) map.get("hashString");
                if (!TextUtils.isEmpty(hashName) && !TextUtils.isEmpty(hashString)) {
                    String hash = null;
                    if(hashName.equalsIgnoreCase("lookup_api_hash")){
                        String key = (String) this.b_3;
                        try {
                            SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes(), "HmacSHA1");
                            Mac instance = Mac.getInstance("HmacSHA1");
                            instance.init(secretKeySpec);
                            hash = PayUPaymentHandler.toHex(instance.doFinal(hashString.getBytes()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }else{
                        String charSequence = TextHelpers.newBuilder(hashString).append((String) this.c).toString();
                        String digest = "";
                        try {
                            MessageDigest instance2 = MessageDigest.getInstance("SHA-512");
                            instance2.update(charSequence.getBytes());
                            digest = PayUPaymentHandler.toHex(instance2.digest());
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                        hash = digest;
                    }
                    HashMap<String, String> hashMap = new HashMap<>();
                    hashMap.put(hashName, hash);
                    payUHashGenerationListener.onHashGenerated(hashMap);
                }
                return;
            }
            // Kind 11 follows the same hashing rules, formatting bytes with PlaceCardOrder.toHex.
            case 11: {
                String hashName = (String) map.get("hashName");
                String hashString = (String) map.get("hashString");
                if (!TextUtils.isEmpty(hashName) && !TextUtils.isEmpty(hashString)) {
                    String hash = null;
                    if(hashName.equalsIgnoreCase("lookup_api_hash")){
                        String key = (String) this.b_3;
                        try {
                            SecretKeySpec secretKeySpec2 = new SecretKeySpec(key.getBytes(), "HmacSHA1");
                            Mac instance3 = Mac.getInstance("HmacSHA1");
                            instance3.init(secretKeySpec2);
                            hash = PlaceCardOrder.toHex(instance3.doFinal(hashString.getBytes()));
                        } catch (Exception e3) {
                            e3.printStackTrace();
                        }
                    }else{
                        String charSequence2 = TextHelpers.newBuilder(hashString).append((String) this.c).toString();
                        String digest = "";
                        try {
                            MessageDigest instance4 = MessageDigest.getInstance("SHA-512");
                            instance4.update(charSequence2.getBytes());
                            digest = PlaceCardOrder.toHex(instance4.digest());
                        } catch (Exception e4) {
                            e4.printStackTrace();
                        }
                        hash = digest;
                    }
                    HashMap<String, String> hashMap2 = new HashMap<>();
                    hashMap2.put(hashName, hash);
                    payUHashGenerationListener.onHashGenerated(hashMap2);
                }
                return;
            }
            // Kind 15 follows the same hashing rules, formatting bytes with MobileRecharge3.toHex.
            case 15: {
                String hashName = (String) map.get("hashName");
                String hashString = (String) map.get("hashString");
                if (!TextUtils.isEmpty(hashName) && !TextUtils.isEmpty(hashString)) {
                    String hash = null;
                    if(hashName.equalsIgnoreCase("lookup_api_hash")){
                        String key = (String) this.b_3;
                        try {
                            SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes(), "HmacSHA1");
                            Mac mac = Mac.getInstance("HmacSHA1");
                            mac.init(secretKeySpec);
                            hash = MobileRecharge3.toHex(mac.doFinal(hashString.getBytes()));
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }else {
                        String charSequence = TextHelpers.newBuilder(hashString).append((String) this.c).toString();
                        String digest = "";
                        try {
                            MessageDigest messageDigest = MessageDigest.getInstance("SHA-512");
                            messageDigest.update(charSequence.getBytes());
                            digest = MobileRecharge3.toHex(messageDigest.digest());
                        }catch (Exception e2){
                            e2.printStackTrace();
                        }
                        hash = digest;
                    }
                    HashMap<String, String> hashMap4 = new HashMap<>();
                    hashMap4.put(hashName, hash);
                    payUHashGenerationListener.onHashGenerated(hashMap4);
                }
                return;
            }
            // Every other kind follows the same hashing rules, formatting bytes with
            // ServiceConfirm.toHex.
            default: {
                String hashName = (String) map.get("hashName");
                String hashString = (String) map.get("hashString");
                if (!TextUtils.isEmpty(hashName) && !TextUtils.isEmpty(hashString)) {
                    String hash = null;
                    if(hashName.equalsIgnoreCase("lookup_api_hash")){
                        String key = (String) this.b_3;
                        try {
                            SecretKeySpec secretKeySpec3 = new SecretKeySpec(key.getBytes(), "HmacSHA1");
                            Mac instance5 = Mac.getInstance("HmacSHA1");
                            instance5.init(secretKeySpec3);
                            hash = ServiceConfirm.toHex(instance5.doFinal(hashString.getBytes()));
                        } catch (Exception e7) {
                            e7.printStackTrace();
                        }
                    }else{
                        String charSequence3 = TextHelpers.newBuilder(hashString).append((String) this.c).toString();
                        String digest = "";
                        try {
                            MessageDigest instance6 = MessageDigest.getInstance("SHA-512");
                            instance6.update(charSequence3.getBytes());
                            digest = ServiceConfirm.toHex(instance6.digest());
                        } catch (Exception e8) {
                            e8.printStackTrace();
                        }
                        hash = digest;
                    }
                    HashMap<String, String> hashMap5 = new HashMap<>();
                    hashMap5.put(hashName, hash);
                    payUHashGenerationListener.onHashGenerated(hashMap5);
                }
                return;
            }
        }
    }

    @Override
    public void onError(ErrorResponse errorResponse) {
        String str;

        switch (this.kind) {
            case 10:
                str=errorResponse.getErrorMessage();
                PayUPaymentHandler handler = (PayUPaymentHandler) this.d_3;
                AppUtils.showToast(handler.activity, str);
                return;
            case 11:
                str=errorResponse.getErrorMessage();
                AppUtils.showToast((PlaceCardOrder) this.d_3, str);
                return;
            case 15:
                str=errorResponse.getErrorMessage();
                AppUtils.showToast((MobileRecharge3) this.d_3, str);
                return;
            default:
                str=errorResponse.getErrorMessage();
                AppUtils.showToast((ServiceConfirm) this.d_3, str);
                return;
        }
    }

    @Override
    public void onPaymentCancel(boolean z) {
        switch (this.kind) {
            case 10:
                return;
            case 11:
                return;
            case 15:
                return;
            default:
                return;
        }
    }

    @Override
    public void onPaymentFailure(Object obj) {
        switch (this.kind) {
            case 10:
                HashMap hashMap = (HashMap) obj;
                String payuResponse = (String) hashMap.get("payuResponse");
                String merchantResponse = (String) hashMap.get("merchantResponse");
                AppCompatActivity activity = ((PayUPaymentHandler) this.d_3).activity;
                AppUtils.showToast(activity, activity.getResources().getString(StringRes.failed_to_add_payment));
                return;
            case 11:
                HashMap hashMap2 = (HashMap) obj;
                String payuResponse2 = (String) hashMap2.get("payuResponse");
                String merchantResponse2 = (String) hashMap2.get("merchantResponse");
                PlaceCardOrder placeCardOrder = (PlaceCardOrder) this.d_3;
                AppUtils.showToast(placeCardOrder, placeCardOrder.getResources().getString(StringRes.failed_to_add_payment));
                return;
            case 15:
                HashMap hashMap3 = (HashMap) obj;
                String payuResponse3 = (String) hashMap3.get("payuResponse");
                String merchantResponse3 = (String) hashMap3.get("merchantResponse");
                MobileRecharge3 mobileRecharge = (MobileRecharge3) this.d_3;
                AppUtils.showToast(mobileRecharge, mobileRecharge.getResources().getString(StringRes.failed_to_add_payment));
                return;
            default:
                HashMap hashMap4 = (HashMap) obj;
                String payuResponse4 = (String) hashMap4.get("payuResponse");
                String merchantResponse4 = (String) hashMap4.get("merchantResponse");
                ServiceConfirm serviceConfirm = (ServiceConfirm) this.d_3;
                AppUtils.showToast(serviceConfirm, serviceConfirm.getResources().getString(StringRes.failed_to_add_payment));
                return;
        }
    }

    @Override
    public void onPaymentSuccess(Object obj) {
        switch (this.kind) {
            case 10: {
                HashMap hashMap = (HashMap) obj;
                String payuResponse = (String) hashMap.get("payuResponse");
                String merchantResponse = (String) hashMap.get("merchantResponse");
                PayUPaymentHandler handler = (PayUPaymentHandler) this.d_3;
                AppCompatActivity activity = handler.activity;
                AppUtils.showToast(activity, activity.getResources().getString(StringRes.payment_added_successfully));
                // Kind 10 closes the parent activity after the toast, not the activity that showed
                // it.
                handler.parentActivity.finish();
                return;
            }
            case 11: {
                HashMap hashMap2 = (HashMap) obj;
                String payuResponse = (String) hashMap2.get("payuResponse");
                String merchantResponse = (String) hashMap2.get("merchantResponse");
                PlaceCardOrder b = (PlaceCardOrder) this.d_3;
                AppUtils.showToast(b, b.getResources().getString(StringRes.payment_added_successfully));
                String txnId = "";
                try {
                    // Accepts the transaction id under "txnid" or "txnId". A missing key or bad
                    // JSON leaves it empty, and "txn_id" is then left out of the order.
                    JSONObject jSONObject = new JSONObject(payuResponse);
                    if (jSONObject.has("txnid")) {
                        txnId = jSONObject.getString("txnid");
                    } else if (jSONObject.has("txnId")) {
                        txnId = jSONObject.getString("txnId");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                HashMap hashMap3 = new HashMap();
                try {
                    hashMap3.put("brand_id", AppUtils.encrypt(b.brandId));
                    hashMap3.put("recipient_number", AppUtils.encrypt(b.mobileInput.getText().toString().trim()));
                    hashMap3.put("recipient_name", AppUtils.encrypt(b.recipientInput.getText().toString().trim()));
                    hashMap3.put("amount", AppUtils.encrypt(b.amountInput.getText().toString().trim()));
                    if (!TextUtils.isEmpty(txnId)) {
                        hashMap3.put("txn_id", AppUtils.encrypt(txnId));
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                // The state is set before sending, so that when the response arrives at the same
                // screen it is handled as the gift-card creation step.
                b.state = b.STATE_CREATE_GIFT_CARD;
                new ApiRequest(b, b, Endpoints.PLACE_CARD_ORDER, hashMap3, b, Boolean.TRUE).send();
                return;
            }
            case 15: {
                HashMap hashMap4 = (HashMap) obj;
                String payuResponse = (String) hashMap4.get("payuResponse");
                String merchantResponse = (String) hashMap4.get("merchantResponse");
                MobileRecharge3 c3 = (MobileRecharge3) this.d_3;
                Intent intent;
                // Postpaid results go back to MobileRechargeActivity and others to
                // MobileRecharge2. "Response" is "2", along with the amount, number, operator and
                // image entered on the screen.
                if (c3.postpaid) {
                    intent = new Intent(c3, MobileRechargeActivity.class);
                } else {
                    intent = new Intent(c3, MobileRecharge2.class);
                }
                intent.putExtra("Response",Integer.valueOf(2).toString());
                intent.putExtra("Amount",c3.amountView.getText().toString().trim());
                intent.putExtra("Number",c3.mobileNumberView.getText().toString().trim());
                intent.putExtra("Operator",c3.operatorView.getText().toString().trim());
                intent.putExtra("Image",c3.imageUrl);
                c3.setResult(Activity.RESULT_OK, intent);
                c3.finish();
                c3.finish();
                return;
            }
            default: {
                HashMap hashMap5 = (HashMap) obj;
                String payuResponse = (String) hashMap5.get("payuResponse");
                String merchantResponse = (String) hashMap5.get("merchantResponse");
                ServiceConfirm d2 = (ServiceConfirm) this.d_3;
                // Returns "Response" "2" and the entered amount to the Service screen through the
                // activity result.
                Intent intent2 = new Intent(d2, Service.class);
                intent2.putExtra("Response", Integer.valueOf(2).toString());
                intent2.putExtra("Amount", d2.amountInput.getText().toString().trim());
                d2.setResult(Activity.RESULT_OK, intent2);
                d2.finish();
                d2.finish();
                return;
            }
        }
    }

    @Override
    public void setWebViewProperties(WebView webView, Object bank) {
    }

    @Override
    public void onComplete(Task task) {
        boolean successful = task.isSuccessful();
        AppCompatActivity activity1 = (AppCompatActivity) this.c;
        AppCompatActivity activity = (AppCompatActivity) this.b_3;
        if (!successful) {
            activity.startActivity(new Intent(activity, HomeActivity.class));
            activity1.finish();
            return;
        }
        String token = (String) task.getResult();
        HashMap hashMap = new HashMap();
        hashMap.put("firebase_token", AppUtils.encrypt(token));
        new ApiRequest(activity, activity1, Endpoints.UPDATE_FIREBASE_TOKEN, hashMap, (TokenUploadCallback) this.d_3, Boolean.FALSE).send();
    }

}
