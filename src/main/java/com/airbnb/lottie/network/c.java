/*
 * Gathers many small callback roles into one class. The kind number chosen at construction selects
 * the role, and target holds the object that role works on. The roles cover byte-level reading and
 * skipping over an InputStream, swipe dismissal and inset handling for views, Glide resource
 * wrapping and encoder lookup, Lottie cache file naming and lookup, NFC IsoDep exchange, latch
 * countdown on task outcomes, and Volley response handling that decrypts JSON and branches on its
 * status. The cache methods share one naming scheme: w writes under the temporary name built by s,
 * while u looks only for the non-temporary names.
 */
package com.airbnb.lottie.network;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.app.Service;
import android.content.Context;
import android.content.res.Resources;
import android.nfc.tech.IsoDep;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.S;
import androidx.appcompat.app.w;
import androidx.appcompat.view.menu.l;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.y1;
import androidx.biometric.BiometricManager;
import androidx.core.view.H0;
import androidx.core.view.a0;
import androidx.core.view.accessibility.s;
import androidx.core.view.x;
import androidx.emoji2.text.n;
import androidx.emoji2.text.q;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.bumptech.glide.load.engine.B;
import com.bumptech.glide.load.engine.m;
import com.bumptech.glide.load.k;
import com.bumptech.glide.load.model.t;
import com.bumptech.glide.load.model.u;
import com.bumptech.glide.load.model.z;
import com.bumptech.glide.manager.p;
import com.google.android.gms.cloudmessaging.o;
import com.google.android.gms.common.api.internal.i;
import com.google.android.gms.common.api.internal.j;
import com.google.android.gms.internal.location.g;
import com.google.android.gms.measurement.internal.N;
import com.google.android.gms.measurement.internal.i0;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.garrilin.DrawableRes;
import com.garrilin.OkHttpUtils;
import com.garrilin.Profile;
import com.garrilin.PublicSuffixLookup;
import com.garrilin.StringRes;
import com.garrilin.data.ApiRequest;
import com.garrilin.data.AppUtils;
import com.garrilin.data.ResponseCallback;
import com.garrilin.data.TaskHandler;
import com.squareup.picasso.G;

import dev.shreyaspatil.MaterialDialog.model.DialogButton;
import dev.shreyaspatil.MaterialDialog.model.DialogMessage;
import dev.shreyaspatil.MaterialDialog.model.DialogTitle;
import dev.shreyaspatil.MaterialDialog.model.TextAlignment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.WeakHashMap;
import java.util.concurrent.CountDownLatch;

import nfc.reader.core.exceptions.CommunicationException;

import org.json.JSONObject;

/**
 * One class serves many unrelated callback roles. kind picks the role and target holds the object
 * that role works on. Each method casts target to the type its role expects, so calling it on an
 * instance built for another role throws ClassCastException.
 */
public final class c implements
        androidx.appcompat.app.c,
        l,
        q,
        com.bumptech.glide.util.pool.b,
        u,
        com.bumptech.glide.load.resource.bitmap.l,
        com.bumptech.glide.load.resource.transcode.a_2,
        com.google.android.datatransport.runtime.dagger.internal.b,
        j,
        s,
        x,
        OnSuccessListener,
        OnFailureListener,
        OnCanceledListener,
        Response.Listener {

    // Selects which role this shared instance plays.
    public final int kind;
    /**
     * Not final, and its runtime type depends on kind. Examples are an InputStream for c, e, h and
     * j, a CountDownLatch for the three task listeners, and an ArrayList of entries for t.
     */
    public Object target;

    /**
     * target is stored as given, so the caller must pass the type that the chosen kind's methods
     * cast to.
     */
    public c(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Only kinds 11, 12, 15 and 25 get a fresh target. Any other kind leaves it null, and methods
     * that dereference it will throw.
     */
    public c(int kind) {
        this.kind = kind;
        switch (kind) {
            case 11 -> target = new HashMap<>();
            case 12 -> target = new TaskHandler(11);
            case 15 -> target = new ArrayList<>();
            case 25 -> target = new CountDownLatch(1);
            default -> {
            }
        }
    }

    /**
     * Kind 28 builds a Picasso memory cache sized from the heap. Every other kind stores a new
     * loader built from the context with false.
     */
    public c(Context context, int kind) {
        this.kind = kind;
        switch (kind) {
            case 28:
                StringBuilder keyBuilder = G.a;
                ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
                // Bit 0x100000 is ApplicationInfo.FLAG_LARGE_HEAP, so apps that request a large
                // heap size the cache from getLargeMemoryClass instead of getMemoryClass.
                int memoryClass = (context.getApplicationInfo().flags & 0x100000) != 0
                        ? activityManager.getLargeMemoryClass() : activityManager.getMemoryClass();
                // Use a seventh of the available heap for the memory cache.
                int maxSize = (int) (memoryClass * 1048576L / 7L);
                // For example, a memoryClass of 256 gives 256 * 1048576 / 7 = 38347922 bytes. The
                // long literal keeps the product from overflowing int once memoryClass reaches
                // 2048.
                target = new com.squareup.picasso.l(maxSize);
                break;
            default:
                n loader = new n(context, false);
                target = loader;
        }
    }

    /**
     * Fixes kind at 17 and keeps only the first argument as target.
     */
    public c(o target, i callback) {
        kind = 17;
        this.target = target;
    }

    /**
     * Builds the Lottie cache file name for a key. The extension is the temporary or the final one
     * for type, and the whole name is always prefixed with lottie_cache_.
     */
    public static String s(String prefix, FileExtension type, boolean tempCacheFile) {
        String suffix;
        if (tempCacheFile) {
            suffix = type.tempExtension();
        } else {
            suffix = type.extension;
        }

        prefix = prefix.replaceAll("\\W+", "");
        // The cleaned key may use 242 characters minus the suffix length. With a 5-character
        // suffix the limit is 237.
        int maxFileName = 242 - suffix.length();
        if (prefix.length() > maxFileName) {
            try {
                // An over-long key is replaced by its MD5 digest. That is 16 bytes, written as 32
                // hex characters, so long keys still map to a fixed, short name. getBytes uses the
                // platform default charset.
                MessageDigest messageDigest = MessageDigest.getInstance("MD5");
                byte[] bytes = messageDigest.digest(prefix.getBytes());
                StringBuilder buf = new StringBuilder();

                for (int index = 0; index < bytes.length; ++index) {
                    // Formatter treats a negative byte as unsigned, so -1 is written as "ff" and
                    // 10 as "0a". Each byte always yields exactly two characters.
                    buf.append(String.format("%02x", bytes[index]));
                }

                prefix = buf.toString();
            } catch (NoSuchAlgorithmException ex) {
                // When MD5 is unavailable, the key is cut to the allowed length instead. Keys that
                // share those leading characters then share a file name.
                prefix = prefix.substring(0, maxFileName);
            }
        }

        return "lottie_cache_" + prefix + suffix;
    }

    @Override
    public Object a() {
        return this;
    }

    @Override
    public B b(B b1, k k1) {
        // A null resource stays null. Otherwise it is wrapped together with the Resources held in
        // target.
        return b1 == null ? null : new com.bumptech.glide.load.resource.bitmap.d((Resources) target, b1);
    }

    /**
     * Reads a big-endian unsigned 16-bit value. Java evaluates the left j() first, so bytes 0x12
     * then 0x34 give 0x1234, which is 4660. If either byte is missing, j throws.
     */
    @Override
    public int c() throws IOException {
        return this.j() << 8 | this.j();
    }

    /**
     * When the behavior allows it, moves the view one full width to the side, makes it transparent
     * and notifies any dismiss listener. Returns false, leaving the view untouched, when dismissal
     * is refused.
     */
    @Override
    public boolean d(View view) {
        SwipeDismissBehavior behavior = (SwipeDismissBehavior) target;
        if (behavior.canSwipeDismissView(view)) {
            WeakHashMap animatorMap = a0.a;
            boolean rtl = view.getLayoutDirection() == 1;
            // SwipeDismissBehavior keeps its swipe direction to itself, so the default, any direction, applies.
            int swipeDirection = SwipeDismissBehavior.SWIPE_DIRECTION_ANY;
            // SWIPE_DIRECTION_ANY is neither 0 nor 1, so both conditions are false and the view is
            // always offset by +width, whatever the layout direction.
            view.offsetLeftAndRight(swipeDirection == 0 && rtl || swipeDirection == 1 && !rtl
                    ? -view.getWidth() : view.getWidth());
            view.setAlpha(0.0F);
            SwipeDismissBehavior.OnDismissListener listener = behavior.getListener();
            if (listener != null) {
                listener.onDismiss(view);
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Skips up to total bytes and returns how many were actually skipped. A negative request skips
     * nothing and returns 0.
     */
    @Override
    public long e(long total) throws IOException {
        if (total < 0L) {
            return 0L;
        } else {
            long remaining = total;

            while (true) {
                if (remaining <= 0L) {
                    return total - remaining;
                }

                long skipped = ((InputStream) target).skip(remaining);
                long step;
                // skip may return 0 without being at the end of the stream. In that case a single
                // read tells the two apart. Example: total 10, skip gives 4, then 0, then read
                // gets a byte, so remaining is 5. If read then returns -1, the result is 5.
                if (skipped > 0L) {
                    step = skipped;
                } else {
                    if (((InputStream) target).read() == -1) {
                        return total - remaining;
                    }

                    step = 1L;
                }

                remaining -= step;
            }
        }
    }

    /**
     * Under the lock on request, clears its b_3 flag and takes the listener out of its c holder.
     * The notification is made after leaving the synchronized block, so the lock is not held while
     * it runs.
     */
    @Override
    public void f(com.google.android.gms.location.a_2 locationAvailability) {
        p request = ((g) target).h;
        i listener;
        synchronized (request) {
            request.b_3 = false;
            listener = (i) ((androidx.emoji2.text.f) request.c).c;
        }
        if (listener != null) {
            ((com.google.android.gms.internal.location.a_2) request.d_3).b(listener, 2441);
        }
    }

    @Override
    public boolean g(androidx.appcompat.view.menu.n menu, MenuItem item) {
        // ActionMenuView keeps its item click listener to itself.
        androidx.appcompat.widget.p itemClickListener = null;
        if (itemClickListener == null) {
            return false;
        }
        Toolbar toolbar = (Toolbar) ((com.google.android.gms.auth.api.signin.internal.i) itemClickListener).target;
        if (toolbar.getMenu().performIdentifierAction(item.getItemId(), 0)) {
            return true;
        }
        // Toolbar keeps its item click listener to itself.
        y1 menuItemListener = null;
        return menuItemListener != null
                && ((S) ((w) menuItemListener).target).b.a.onMenuItemSelected(0, item);
    }

    /**
     * Returns the package name of the Context held inside the TaskHandler in target. A null name
     * throws instead of being returned.
     */
    @Override
    public Object get() {
        String packageName = ((Context) ((TaskHandler) target).target).getPackageName();
        if (packageName == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return packageName;
    }

    /**
     * Fills buffer from index 0 with up to size bytes, looping because one read may return fewer
     * than asked. Example: size 8 on a stream with 5 bytes left returns 5, and the next call
     * throws. A size of 0 returns 0 without reading.
     */
    @Override
    public int h(int size, byte[] buffer) throws IOException {
        int totalRead = 0;
        int read;
        for (read = 0; totalRead < size; totalRead += read) {
            read = ((InputStream) target).read(buffer, totalRead, size - totalRead);
            if (read == -1) {
                break;
            }
        }

        // Throws only when the stream ended before a single byte was read. A partial fill is
        // returned as a count.
        if (totalRead == 0 && read == -1) {
            throw new com.bumptech.glide.load.resource.bitmap.k();
        } else {
            return totalRead;
        }
    }

    /**
     * Returns false when the text between start and end equals the string in target, and true
     * otherwise. On a match it sets bit 4 of xVar.c and keeps only its two low bits, so c = 11
     * becomes 4 | 3 = 7.
     */
    @Override
    public boolean i(CharSequence charSequence, int start, int end, androidx.emoji2.text.x xVar) {
        if (TextUtils.equals(charSequence.subSequence(start, end), (String) this.target)) {
            xVar.c = 4 | xVar.c & 3;
            return false;
        }
        return true;
    }

    /**
     * Returns the next byte as 0 to 255. At end of stream it throws rather than returning -1, so
     * callers such as c never combine a -1 into their result.
     */
    @Override
    public short j() throws IOException {
        int read = ((InputStream) target).read();
        if (read == -1) {
            throw new com.bumptech.glide.load.resource.bitmap.k();
        }
        return (short) read;
    }

    @Override
    public void onResponse(Object o) {
        switch (this.kind) {
            // Kind 26 gets a raw NetworkResponse. target carries the progress dialog in b_3 and
            // the Profile screen in d_3. No callback is notified in this branch; the outcome is
            // shown only as toasts, logout or a dialog.
            case 26 -> {
                NetworkResponse response = (NetworkResponse) o;
                com.google.android.material.internal.i dialogHolder = (com.google.android.material.internal.i) target;
                Dialog progressDialog = (Dialog) dialogHolder.b_3;
                if (progressDialog != null && progressDialog.isShowing()) {
                    try {
                        ((Dialog) dialogHolder.b_3).dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The body is turned into a String with the platform default charset before
                // decryption. A null result from decrypt leads to the error dialog below.
                String decryptedJson = AppUtils.decrypt(new String(response.data));
                Profile profile = (Profile) dialogHolder.d_3;
                if (decryptedJson != null) {
                    try {
                        JSONObject responseJson = new JSONObject(decryptedJson);
                        String status = responseJson.getString("status");
                        // The status is compared as a string, so "-1" matches here. Statuses -1
                        // and -6 share the invalid-request toast.
                        if (status.equals(Integer.valueOf(-1).toString()) || status.equals(Integer.valueOf(-6).toString())) {
                            AppUtils.showToast(profile, profile.getResources().getString(StringRes.invalid_request));
                        } else if (status.equals(Integer.valueOf(-2).toString())) {
                            AppUtils.showToast(profile, responseJson.getString("message"));
                        } else if (status.equals(Integer.valueOf(-4).toString())) {
                            AppUtils.showToast(profile, profile.getResources().getString(StringRes.invalid_password));
                            AppUtils.logout(profile);
                        } else if (status.equals(Integer.valueOf(-5).toString())) {
                            AppUtils.showToast(profile, profile.getResources().getString(StringRes.your_account_has_been_deactivated));
                            AppUtils.logout(profile);
                        } else if (status.equals(Integer.valueOf(-7).toString())) {
                            AppUtils.showToast(profile, profile.getResources().getString(StringRes.invalid_method));
                        } else if (status.equals(Integer.valueOf(-10).toString())) {
                            AppUtils.logout(profile);
                        } else {
                            // message is read before status "1" is checked. A reply without
                            // message throws, and the exception is only printed below, so no toast
                            // appears.
                            String message = responseJson.getString("message");
                            if (status.equals("1")) {
                                AppUtils.showToast(profile, message);
                                // Only status "1" reloads the profile after showing the server
                                // message.
                                profile.refreshProfile();
                            } else {
                                AppUtils.showToast(profile, message);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    String errorTitle = profile.getResources().getString(StringRes.error);
                    TextAlignment alignment = TextAlignment.CENTER;
                    DialogTitle title = new DialogTitle(errorTitle, alignment);
                    String errorMessage = profile.getResources().getString(StringRes.error_msg);
                    DialogMessage<String> message = DialogMessage.text(errorMessage, alignment);
                    DialogButton okButton = new DialogButton(
                            profile.getResources().getString(StringRes.ok), DrawableRes.ic_baseline_check_30,
                            new PublicSuffixLookup(15));
                    DialogButton cancelButton = new DialogButton(
                            profile.getResources().getString(StringRes.cancel), DrawableRes.ic_baseline_close_24,
                            new OkHttpUtils(15));
                    dev.shreyaspatil.MaterialDialog.e errorDialog = new dev.shreyaspatil.MaterialDialog.e(
                            (Activity) profile, title, message, okButton, cancelButton);
                    AlertDialog.Builder builder = new AlertDialog.Builder(profile);
                    View dialogView = errorDialog.a(profile.getLayoutInflater());
                    builder.setView(dialogView);
                    // A non-cancelable dialog is not dismissed by the back button or a touch
                    // outside it.
                    builder.setCancelable(false);
                    // The AlertDialog built here is stored in errorDialog.a before d() is called
                    // on it.
                    errorDialog.a = builder.create();
                    errorDialog.d();
                }
            }
            // Every kind other than 26 expects a String body and an ApiRequest target. The
            // callback is invoked as onResponse(data, isError).
            default -> {
                String json = (String) o;
                ApiRequest request = (ApiRequest) target;
                // The progress indicator is hidden before any parsing, so it goes away on every
                // path, including a failed decryption.
                ApiRequest.hideProgress(request);
                String decryptedJson = AppUtils.decrypt(json);
                ResponseCallback responseCallback = request.callback;
                Context mContext = request.context;
                if (decryptedJson != null) {
                    try {
                        JSONObject responseJson = new JSONObject(decryptedJson);
                        String status = responseJson.getString("status");
                        // Statuses -1, -6, -2 and -7 show a toast and report an error with an
                        // empty body.
                        if (status.equals(Integer.valueOf(-1).toString()) || status.equals(Integer.valueOf(-6).toString())) {
                            AppUtils.showToast(mContext, mContext.getResources().getString(StringRes.invalid_request));
                            responseCallback.onResponse("", true);
                        } else if (status.equals(Integer.valueOf(-2).toString())) {
                            AppUtils.showToast(mContext, responseJson.getString("message"));
                            responseCallback.onResponse("", true);
                        } else if (status.equals(Integer.valueOf(-4).toString())) {
                            AppUtils.showToast(mContext, mContext.getResources().getString(StringRes.invalid_password));
                            // Statuses -4, -5 and -10 log the user out without calling the
                            // callback, so the caller gets no reply for these.
                            AppUtils.logout(mContext);
                        } else if (status.equals(Integer.valueOf(-5).toString())) {
                            AppUtils.showToast(mContext, mContext.getResources().getString(StringRes.your_account_has_been_deactivated));
                            AppUtils.logout(mContext);
                        } else if (status.equals(Integer.valueOf(-7).toString())) {
                            AppUtils.showToast(mContext, mContext.getResources().getString(StringRes.invalid_method));
                            responseCallback.onResponse("", true);
                        } else if (status.equals(Integer.valueOf(-10).toString())) {
                            AppUtils.logout(mContext);
                        } else {
                            // Any other status, success or not, hands the full decrypted JSON to
                            // the caller with isError false. The caller must check the status
                            // itself.
                            responseCallback.onResponse(decryptedJson, false);
                        }
                    } catch (Exception e) {
                        // A JSON parse failure, or a missing "status", is reported as an error.
                        e.printStackTrace();
                        responseCallback.onResponse("", true);
                    }
                } else {
                    String errorTitle = mContext.getResources().getString(StringRes.error);
                    TextAlignment alignment = TextAlignment.CENTER;
                    DialogTitle title = new DialogTitle(errorTitle, alignment);
                    String errorMessage = mContext.getResources().getString(StringRes.error_msg);
                    DialogMessage<String> message = DialogMessage.text(errorMessage, alignment);
                    DialogButton okButton = new DialogButton(
                            mContext.getResources().getString(StringRes.ok), DrawableRes.ic_baseline_check_30,
                            new PublicSuffixLookup(17));
                    DialogButton cancelButton = new DialogButton(
                            mContext.getResources().getString(StringRes.cancel), DrawableRes.ic_baseline_close_24,
                            new OkHttpUtils(17));
                    Activity activity = request.activity;
                    dev.shreyaspatil.MaterialDialog.e errorDialog = new dev.shreyaspatil.MaterialDialog.e(
                            activity, title, message, okButton, cancelButton);
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    View dialogView = errorDialog.a(activity.getLayoutInflater());
                    builder.setView(dialogView);
                    builder.setCancelable(false);
                    errorDialog.a = builder.create();
                    errorDialog.d();
                    // After the error dialog is shown, the caller is still told of the failure
                    // with an empty body.
                    responseCallback.onResponse("", true);
                }
            }
        }
    }

    @Override
    public void l(androidx.appcompat.view.menu.n menuBuilder) {
        // ActionMenuView keeps its menu callback to itself.
        l presenterCallback = null;
        if (presenterCallback != null) {
            presenterCallback.l(menuBuilder);
        }
    }

    /**
     * All three task outcomes count the latch down. With the count of 1 made for kind 25,
     * whichever outcome comes first releases any thread waiting on it.
     */
    @Override
    public void onCanceled() {
        ((CountDownLatch) target).countDown();
    }

    /**
     * Sends one command over the IsoDep in target and returns the card's reply. Returns null
     * instead of throwing when the tag is not connected, so callers must check for null.
     */
    public byte[] n(byte[] command) throws CommunicationException {
        try {
            IsoDep isoDep = (IsoDep) target;
            if (isoDep.isConnected()) {
                isoDep = (IsoDep) target;
                return isoDep.transceive(command);
            } else {
                return null;
            }
        } catch (IOException e) {
            // IOException is wrapped in CommunicationException carrying only its message.
            throw new CommunicationException(e.getMessage());
        }
    }

    /**
     * Each call builds a new loader around the TaskHandler in target.
     */
    @Override
    public t o(z multiModelLoaderFactory) {
        return new com.bumptech.glide.load.model.stream.a_2((TaskHandler) target);
    }

    @Override
    public void onSuccess(Object o) {
        ((CountDownLatch) target).countDown();
    }

    /**
     * Each call builds a new m from the c_3 and d_3 fields of the holder in target.
     */
    @Override
    public Object p() {
        androidx.appcompat.widget.B factory = (androidx.appcompat.widget.B) target;
        return new m((com.google.android.gms.common.i) factory.c_3, (BiometricManager) factory.d_3);
    }

    /**
     * Copies three values read from insets into the layout's m, n and o fields, then calls e() so
     * the layout uses them. The insets are returned unchanged.
     */
    @Override
    public H0 q(View view, H0 insets) {
        int bottom = insets.a();
        com.google.android.material.snackbar.f layout = (com.google.android.material.snackbar.f) target;
        layout.m = bottom;
        layout.n = insets.b();
        layout.o = insets.c();
        ((com.google.android.material.snackbar.f) target).e();
        return insets;
    }

    @Override
    public void onFailure(Exception e) {
        ((CountDownLatch) target).countDown();
    }

    /**
     * Scans the entries in list order and returns the encoder of the first entry whose class is
     * dataClass or a supertype of it, so earlier entries win. Example: with InputStream listed
     * before Object, FileInputStream gets the InputStream encoder. Returns null when nothing
     * matches. The method locks on this instance.
     */
    public synchronized com.bumptech.glide.load.n t(Class dataClass) {
        int size = ((ArrayList) target).size();
        for (int index = 0; index < size; index++) {
            com.bumptech.glide.provider.d entry = (com.bumptech.glide.provider.d) ((ArrayList) target).get(index);
            if (entry.a.isAssignableFrom(dataClass)) {
                return entry.b;
            }
        }
        return null;
    }

    /**
     * Checks the final names for JSON, then ZIP, then GZIP, and returns the first that exists. So
     * a JSON file wins when several are cached. Returns null when none exists. Each check goes
     * through v, which may create the directory.
     */
    public File u(String cacheKey) {
        File jsonFile = new File(v(), s(cacheKey, FileExtension.JSON, false));
        if (jsonFile.exists()) {
            return jsonFile;
        }
        File zipFile = new File(v(), s(cacheKey, FileExtension.ZIP, false));
        if (zipFile.exists()) {
            return zipFile;
        }
        File gzipFile = new File(v(), s(cacheKey, FileExtension.GZIP, false));
        if (gzipFile.exists()) {
            return gzipFile;
        }
        return null;
    }

    /**
     * Resolves lottie_network_cache under the cache directory of the object held as a in target.
     */
    public File v() {
        File appCacheDir = ((androidx.work.impl.q) target).a.getCacheDir();
        File lottieCacheDir = new File(appCacheDir, "lottie_network_cache");
        // A plain file with this name would block the directory, so it is deleted before mkdirs
        // runs.
        if (lottieCacheDir.isFile()) {
            //noinspection ResultOfMethodCallIgnored
            lottieCacheDir.delete();
        }
        // The results of delete and mkdirs are not checked. The same path is returned whether or
        // not the directory could be made.
        if (!lottieCacheDir.exists()) {
            //noinspection ResultOfMethodCallIgnored
            lottieCacheDir.mkdirs();
        }
        return lottieCacheDir;
    }

    /**
     * Copies the whole stream in 1024-byte chunks into the temporary-named file for cacheKey and
     * type, replacing any file already there, and returns that file.
     */
    public File w(String cacheKey, InputStream is, FileExtension type) throws IOException {
        File file = new File(v(), s(cacheKey, type, true));
        try {
            OutputStream output = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[1024];
                int read;
                while ((read = is.read(buffer)) != -1) {
                    output.write(buffer, 0, read);
                }
                output.flush();
            } finally {
                // The nested finally blocks close the output file and the caller's input stream
                // even when a read or write throws.
                output.close();
            }
        } finally {
            is.close();
        }
        return file;
    }

    /**
     * Takes field i of the i0 instance looked up for the Service in target, and passes it to i0.i
     * before returning it.
     */
    public N x() {
        N logger = i0.b((Service) target, null, null).i;
        i0.i(logger);
        return logger;
    }
}
