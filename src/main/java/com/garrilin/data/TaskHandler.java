/*
 * One class serves many unrelated callbacks. Each constructor fixes kind and fills target with the
 * object that its callbacks later cast and use, so an instance may only receive the calls that
 * match how it was built, or a ClassCastException follows. getInstance keeps one kind-0 handler
 * whose target is a Volley request queue, built by getRequestQueue from the static appContext.
 * onResponse decrypts a server reply, reads its status code and shows a toast or logs out on the
 * activity held in target. Other methods report profile-install results, move a pager back a page,
 * forward menu events, apply insets to an app bar, pool decoders, read big-endian shorts, log
 * events and check the version of com.android.vending.
 */
package com.garrilin.data;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.S;
import androidx.appcompat.widget.n0;
import androidx.core.content.ContextCompat;
import androidx.core.view.H0;
import androidx.core.view.a0;
import androidx.profileinstaller.ProfileInstallReceiver;
import androidx.viewpager2.widget.ViewPager2;

import com.android.volley.Response;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.google.android.gms.common.wrappers.Wrappers;
import com.google.android.gms.internal.measurement.S1;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.measurement.internal.B0;
import com.google.android.gms.measurement.internal.N;
import com.google.android.gms.measurement.internal.i0;
import com.google.android.gms.measurement.internal.s1;
import com.google.android.material.appbar.AppBarLayout;
import com.garrilin.MainActivity;
import com.garrilin.StringRes;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayDeque;
import java.util.WeakHashMap;

import dev.shreyaspatil.MaterialDialog.AbstractDialog;
import dev.shreyaspatil.MaterialDialog.interfaces.DialogInterface;

import org.json.JSONObject;

/**
 * Every interface method below reads target as the type its matching constructor stored, so choose
 * the constructor by the calls the instance will receive.
 */
public class TaskHandler
        implements n0, androidx.appcompat.view.menu.l, androidx.appcompat.view.menu.y,
        androidx.profileinstaller.d, androidx.core.view.accessibility.s, com.bumptech.glide.load.model.u,
        com.bumptech.glide.load.model.D, com.google.android.datatransport.runtime.dagger.internal.b,
        com.google.android.gms.common.api.internal.j, androidx.core.view.x,
        com.google.android.play.core.appupdate.internal.c, AbstractDialog.OnClickListener, Response.Listener
{
    /**
     * Set by getInstance before it builds the queue, because getRequestQueue reads it to reach the
     * application context.
     */
    public static Context appContext;
    /**
     * Created once by getInstance under the class lock; later calls return it whatever context
     * they pass.
     */
    public static TaskHandler instance;
    public final int kind;
    /**
     * Not final because getInstance fills it after construction, and getRequestQueue treats null
     * as not yet built.
     */
    public Object target;
    public TaskHandler(int kind, Object object) {
        this.kind = kind;
        this.target = object;
    }
    /**
     * Leaves target null, which getRequestQueue takes as the signal to build the queue.
     */
    public TaskHandler(int kind, boolean defaultValue) {
        this.kind = kind;
    }
    public TaskHandler(int kind) {
        this.kind = kind;

        // Kinds 10, 11 and 14 get their own target; any other kind gets the default. Case 14 is
        // the last label, so nothing follows it without a break.
        switch (kind) {
            default: {
                target = new androidx.core.view.accessibility.k(this);
                break;
            } case 10: {
                target = new com.bumptech.glide.load.model.B(7);
                break;
            } case 11: {
                target = new com.bumptech.glide.load.model.q(500L);
                break;
            } case 14: {
                target = new ArrayDeque(0);
            }
        }
    }
    public TaskHandler(int limit, byte[] bytes) {
        this.kind = 13;
        // Big-endian view of the bytes, readable up to the given limit
        this.target = (ByteBuffer) ((Buffer) ByteBuffer.wrap(bytes).order(ByteOrder.BIG_ENDIAN)).limit(limit);
    }
    /**
     * Builds a chain in which each provider is wrapped by b.b and fed to the next; the kind-24
     * handler made here holds contextProvider, which is what a() unwraps to reach the q instance's
     * b field.
     */
    public TaskHandler(androidx.biometric.q bpInformation) {
        this.kind = 25;
        com.google.android.gms.auth.api.signin.internal.i contextProvider =
                new com.google.android.gms.auth.api.signin.internal.i(22, bpInformation);
        com.google.android.play.core.appupdate.internal.c storeProvider = com.google.android.play.core.appupdate.internal.b.b(
                new androidx.appcompat.app.w(23, contextProvider));
        com.google.android.play.core.appupdate.internal.c serviceProvider = com.google.android.play.core.appupdate.internal.b.b(
                new androidx.work.impl.model.q(contextProvider, 14, storeProvider));
        com.google.android.play.core.appupdate.internal.c selfProvider = com.google.android.play.core.appupdate.internal.b.b(
                new TaskHandler(24, contextProvider));
        com.google.android.play.core.appupdate.internal.c managerProvider = com.google.android.play.core.appupdate.internal.b.b(
                new com.google.android.material.internal.i(serviceProvider, selfProvider, contextProvider, 2));
        target = com.google.android.play.core.appupdate.internal.b.b(new com.airbnb.lottie.network.e(managerProvider));
    }
    /**
     * Kind 18 keeps the service's l field, the i0 that isPlayStoreCompatible reads from target.
     */
    public TaskHandler(s1 service) {
        this.kind = 18;
        this.target = service.l;
    }
    /**
     * Kind 26 keeps the shared preferences as target. Files in the no-backup directory are not
     * restored from a backup, so a missing marker file beside non-empty preferences means the
     * preferences came back from a restore, and they are cleared.
     */
    public TaskHandler(Context context) {
        this.kind = 26;
        SharedPreferences preferences = context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE);
        target = preferences;
        File noBackupFilesDir = ContextCompat.getNoBackupFilesDir(context);
        File noBackupFile = new File(noBackupFilesDir, "com.google.android.gms.appid-no-backup");
        if (!noBackupFile.exists()) {
            try {
                if (!noBackupFile.createNewFile()) {
                    // createNewFile returns false when the file already exists, so another caller
                    // made it first and nothing is cleared.
                    return;
                }
                boolean empty;
                synchronized (this) {
                    empty = preferences.getAll().isEmpty();
                }
                if (!empty) {
                    Log.i("FirebaseMessaging", "App restored, clearing state");
                    synchronized (this) {
                        // commit writes synchronously, so the cleared state is on disk before the
                        // constructor returns.
                        preferences.edit().clear().commit();
                    }
                }
            } catch (IOException e) {
                // A failed file creation is only logged at debug level and leaves the preferences
                // as they were.
                if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
                    String message = e.getMessage();
                    Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + message);
                }
            }
        }
    }
    public static synchronized TaskHandler getInstance(Context context) {
        if (instance == null) {
            // Built with the boolean constructor so that target starts null; appContext is stored
            // before getRequestQueue runs, because that method reads it.
            TaskHandler handler = new TaskHandler(0, false);
            appContext = context;
            handler.target = handler.getRequestQueue();
            instance = handler;
        }
        return instance;
    }
    @Override
    public Object a() {
        // Meant for the kind-24 handler: target is the provider from the kind-25 constructor,
        // whose own target is the q instance.
        return new com.google.android.play.core.appupdate.c(((androidx.biometric.q) ((com.google.android.gms.auth.api.signin.internal.i) target).target).b);
    }
    @Override
    public void b(androidx.appcompat.view.menu.n nVar, boolean z) {
        // For an F menu, c(false) is called on z.k() before the close is passed on to target's e
        // callback, which may be absent.
        if (nVar instanceof androidx.appcompat.view.menu.F) {
            ((androidx.appcompat.view.menu.F) nVar).z.k().c(false);
        }
        androidx.appcompat.view.menu.y yVar = ((androidx.appcompat.widget.m) target).e;
        if (yVar != null) {
            yVar.b(nVar, z);
        }
    }
    public androidx.core.view.accessibility.j getAccessibilityAction(int i) {
        return null;
    }
    @Override
    public boolean d(View view) {
        // The new index comes from the view argument but is applied to the pager in target's d_3
        // field, and only when that pager accepts user input; for example item 3 becomes 2. True
        // is returned either way.
        int currentItem = ((ViewPager2) view).getCurrentItem() - 1;
        ViewPager2 view1 = (ViewPager2) ((androidx.work.impl.model.h) target).d_3;
        if (view1.isUserInputEnabled()) {
            view1.setCurrentItem(currentItem);
        }
        return true;
    }

    @Override
    public void e(int i, Serializable data) {
        String str;
        // Unlisted codes, such as 9, log an empty message but still reach setResultCode.
        switch (i) {
            case 1:
                str = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                str = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                str = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                str = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                str = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                str = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                str = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                str = "RESULT_PARSE_EXCEPTION";
                break;
            case 10:
                str = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                str = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
            default:
                str = "";
        }
        // Codes 6, 7 and 8 are logged as errors with data cast to Throwable, so for those codes
        // data must be a Throwable or null.
        if (!(i == 6
                || i == 7
                || i == 8)
        ) {
            Log.d("ProfileInstaller", str);
        } else {
            Log.e("ProfileInstaller", str, (Throwable) data);
        }
        ((ProfileInstallReceiver) this.target).setResultCode(i);
    }
    @Override
    public void f(com.google.android.gms.location.a_2 listener) {
        listener.a((LocationResult) this.target);
    }
    @Override
    public boolean g(androidx.appcompat.view.menu.n nVar, MenuItem menuItem) {
        return false;
    }
    @Override
    public Object get() {
        return target;
    }
    @Override
    public void h() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }
    @Override
    public com.bumptech.glide.load.data.e i(Uri uri) {
        // The loader reads uri through the ContentResolver held in target.
        return new com.bumptech.glide.load.data.n(1, uri, (ContentResolver) this.target);
    }
    public androidx.core.view.accessibility.j getAccessibilityActionAt(int i) {
        return null;
    }
    @Override
    public void onResponse(Object o) {
        // A null result from decrypt skips all handling. The status is compared with decimal text
        // such as "-4"; for example {"status":"-2","message":"Try later"} shows "Try later".
        // Unlisted statuses do nothing, and a missing key or malformed text throws a JSONException
        // that is only printed.
        String decrypt = AppUtils.decrypt((String) o);
        if (decrypt != null) {
            try {
                JSONObject response = new JSONObject(decrypt);
                String status = response.getString("status");
                com.google.android.material.internal.i pair = (com.google.android.material.internal.i) this.target;
                // target must be the i instance whose b_3 field holds the activity used for toasts
                // and logout.
                AppCompatActivity activity = (AppCompatActivity) pair.b_3;

                if (status.equals(Integer.valueOf(-1).toString()) ||
                        status.equals(Integer.valueOf(-6).toString())) {
                    AppUtils.showToast(activity, activity.getResources().getString(StringRes.invalid_request));
                } else if (status.equals(Integer.valueOf(-2).toString())) {
                    AppUtils.showToast(activity, response.getString("message"));
                } else if (status.equals(Integer.valueOf(-4).toString())) {
                    AppUtils.showToast(activity, activity.getResources().getString(StringRes.invalid_password));
                    // -4 and -5 log out after their toast; -10 logs out with no toast.
                    AppUtils.logout(activity);
                } else if (status.equals(Integer.valueOf(-5).toString())) {
                    AppUtils.showToast(activity, activity.getResources().getString(StringRes.your_account_has_been_deactivated));
                    AppUtils.logout(activity);
                } else if (status.equals(Integer.valueOf(-7).toString())) {
                    AppUtils.showToast(activity, activity.getResources().getString(StringRes.invalid_method));
                } else if (status.equals(Integer.valueOf(-10).toString())) {
                    AppUtils.logout(activity);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    @Override
    public void l(androidx.appcompat.view.menu.n currMenu) {
        S appCompatDelegateImpl = (S) this.target;

        // If target's a.a.p() holds, the menu is reported closed; otherwise it is reported opened
        // only when onPreparePanel, given no view, accepts it.
        if (appCompatDelegateImpl.a.a.p()) {
            appCompatDelegateImpl.b.onPanelClosed(AppCompatDelegate.FEATURE_SUPPORT_ACTION_BAR, currMenu);
        } else if (appCompatDelegateImpl.b.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, currMenu)) {
            appCompatDelegateImpl.b.onMenuOpened(AppCompatDelegate.FEATURE_SUPPORT_ACTION_BAR, currMenu);
        }
    }
    @Override
    public boolean m(androidx.appcompat.view.menu.n menu) {
        androidx.appcompat.widget.m actionMenuPresenter = (androidx.appcompat.widget.m) this.target;
        // target's own c menu returns false untouched; any other menu must be an F, whose A.a is
        // stored in y before the e callback decides, giving false when there is no callback.
        if (menu == actionMenuPresenter.c) {
            return false;
        }
        actionMenuPresenter.y = ((androidx.appcompat.view.menu.F) menu).A.a;
        androidx.appcompat.view.menu.y callbackToMenu = actionMenuPresenter.e;
        return callbackToMenu != null && callbackToMenu.m(menu);
    }
    @Override
    public com.bumptech.glide.load.model.t o(com.bumptech.glide.load.model.z factory) {
        // Kind 10 wraps the B made in the int constructor; other kinds wrap this handler itself.
        switch (this.kind) {
            case 10:
                return new com.bumptech.glide.load.model.c(1, (com.bumptech.glide.load.model.B) this.target);

            default:
                return new com.bumptech.glide.load.model.E(this);
        }
    }
    @Override
    public void onClick(DialogInterface callToActionDialog, int which) {
        // The dialog is dismissed before notifying, and target must be the MainActivity; which
        // button was pressed is ignored.
        callToActionDialog.dismiss();
        ((MainActivity) target).onDialogConfirmed();
    }
    @Override
    public H0 q(View unusedView, H0 insets) {
        AppBarLayout appBarLayout = ((AppBarLayout) this.target);
        // getClass here only throws if target is null.
        appBarLayout.getClass();
        WeakHashMap map = a0.a;

        H0 h0 = null;
        if (appBarLayout.getFitsSystemWindows()) {
            // Insets are applied only when the bar fits system windows; otherwise h0 stays null
            // and nothing is recomputed.
            h0 = insets;
        }
        // AppBarLayout keeps its last insets and top inset to itself, so drawing flags are
        // recomputed and layout requested on each dispatch that applies insets.
        if (h0 != null) {
            boolean z = (appBarLayout.getStatusBarForeground() != null) && h0.a() > 0;
            appBarLayout.setWillNotDraw(!z);
            appBarLayout.requestLayout();
        }
        return insets;
    }
    public short getShortAt(int position) {
        ByteBuffer byteBuffer = (ByteBuffer) target;

        // Reads the two bytes at absolute index position, big-endian, without moving the buffer.
        // With a limit of 10, position 8 reads bytes 8 and 9, while position 9 leaves 1 byte and
        // returns -1; a stored value of -1 looks the same.
        if (byteBuffer.remaining() - position >= Short.BYTES) {
            return byteBuffer.getShort(position);
        }
        return -1;
    }


    // Tasks
    public com.android.volley.o getRequestQueue() {
        // Built only once; appContext must already be set, as getInstance does before calling.
        if (target == null) {
            Context context = appContext.getApplicationContext();
            ListRequestCallback network = new ListRequestCallback(new HurlStack());

            Context applicationContext = context.getApplicationContext();
            S1 request = new S1(applicationContext, 5);
            com.android.volley.o queue = new com.android.volley.o(new DiskBasedCache(request), network);
            // Stop any running dispatchers, then start the cache dispatcher and the network dispatchers
            com.android.volley.c cacheDispatcher = queue.i;
            if (cacheDispatcher != null) {
                cacheDispatcher.b();
            }
            // Each old network dispatcher gets e set and an interrupt; empty slots are skipped.
            for (com.android.volley.g dispatcher : queue.h) {
                if (dispatcher != null) {
                    dispatcher.e = true;
                    dispatcher.interrupt();
                }
            }
            // The new cache dispatcher shares c, d, e and g with the queue; each network
            // dispatcher shares d, f, e and g, and their count is the length of h.
            queue.i = new com.android.volley.c(queue.c, queue.d, queue.e, queue.g);
            queue.i.start();
            for (int index = 0; index < queue.h.length; index++) {
                com.android.volley.g dispatcher = new com.android.volley.g(queue.d, queue.f, queue.e, queue.g);
                queue.h[index] = dispatcher;
                dispatcher.start();
            }
            target = queue;
        }
        return (com.android.volley.o) target;
    }
    public boolean onRunCommand(int requestId, int resultCode, Bundle b) {
        return false;
    }
    /**
     * Synchronized because the deque is shared; b and c are cleared so a pooled decoder drops
     * those references before reuse. target must be the deque made for kind 14.
     */
    public synchronized void release(com.bumptech.glide.gifdecoder.c gifDecoder) {
        gifDecoder.b = null;
        gifDecoder.c = null;
        ((ArrayDeque) target).offer(gifDecoder);
    }
    public void logEvent(String appId, String eventName, Bundle bundle) {
        switch (kind) {
            case 19: {
                if (!TextUtils.isEmpty(appId)) {
                    ((i0) ((B0) target).b_3).getClass();
                    throw new IllegalStateException("Unexpected call on client side");
                }
                ((i0) ((B0) target).b_3).n.getClass();
                ((B0) target).I("auto", "_err", bundle, true, true, System.currentTimeMillis());
                break;
            }
            default: {
                // Other kinds need an appId. Without one they log a warning when the l service
                // exists and return; with one they pass an f holding this handler and the
                // arguments to e().z.
                if (TextUtils.isEmpty(appId)) {
                    i0 service = ((s1) this.target).l;
                    if (service != null) {
                        N logger = service.i;
                        i0.i(logger);
                        logger.g.d("AppId not known when logging event", eventName);
                    }
                    return;
                }
                ((s1) this.target).e().z(new androidx.appcompat.view.menu.f(this, appId, eventName, bundle, 6));
                break;
            }
        }
    }
    public boolean isPlayStoreCompatible() {
        // target must be an i0 here; any failure, including the lookup, is logged and returns
        // false.
        i0 service = (i0) this.target;

        try {
            com.bumptech.glide.load.model.f packageManager = Wrappers.packageManager(service.a);
            if (packageManager == null) {
                N logger = service.i;
                i0.i(logger);
                logger.o.c("Failed to get PackageManager for Install Referrer Play Store compatibility check");
                return false;
            }
            int versionCode = packageManager.f(128, "com.android.vending").versionCode;
            // Compatible only when the installed version code of com.android.vending reaches this
            // fixed threshold.
            return versionCode >= 80837300;
        } catch (Exception e) {
            N logger2 = service.i;
            i0.i(logger2);
            logger2.o.d("Failed to retrieve Play Store version for Install Referrer", e);
            return false;
        }
    }
}
