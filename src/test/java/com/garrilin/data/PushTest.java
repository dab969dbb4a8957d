/*
 * Drives MyFirebaseMessagingService.onMessageReceived directly with hand-built RemoteMessages and
 * checks what each message turns into. If the app's package is the top task, the message becomes a
 * popup dialog; otherwise it becomes a posted notification. It is also stored in a JSON list under
 * "notif" in the "notif_pref" preferences, which the notifications screen reads. inFront sets the
 * top task through the ActivityManager shadow and is called before each message, because the
 * service checks the top task only when the message arrives. Every test starts from cleared
 * preferences, so stored counts and order begin at zero.
 */
package com.garrilin.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.garrilin.AppTest;
import com.garrilin.IdRes;
import com.garrilin.MainActivity;
import com.garrilin.NotificationsActivity;
import com.garrilin.profile.AboutUs;
import com.google.firebase.messaging.RemoteMessage;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class PushTest extends AppTest {
    /**
     * Created fresh for each test by Robolectric.setupService, which also runs the service's
     * onCreate.
     */
    private MyFirebaseMessagingService service;

    @Before
    public void service() {
        // Cleared before the service is set up, so no message stored by an earlier test leaks into
        // the list; commit writes synchronously, so the clear is done before the next line runs.
        context().getSharedPreferences("notif_pref", 0).edit().clear().commit();
        service = Robolectric.setupService(MyFirebaseMessagingService.class);
    }

    /**
     * Notification-only message: the data map is null and the notification carries no image.
     */
    private static RemoteMessage message(String title, String body) {
        return new RemoteMessage(null, new RemoteMessage.Notification(title, body, null), System.currentTimeMillis());
    }

    /**
     * Replaces the running tasks with one task; only its package decides in front or not, since
     * the class name is "Top" either way.
     */
    private void inFront(boolean front) {
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(front ? context().getPackageName() : "com.other.app", "Top");
        ActivityManager manager = (ActivityManager) context().getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(manager).setTasks(Collections.singletonList(task));
    }

    @Test
    public void firebaseFindsTheServiceByItsMessagingEvent() {
        // The service is found through this action only if its manifest entry declares it for this
        // package; get(0) throws if no service matches.
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(context().getPackageName());
        assertEquals(MyFirebaseMessagingService.class.getName(),
                context().getPackageManager().queryIntentServices(event, 0).get(0).serviceInfo.name);
    }

    @Test
    public void rechargeSuccessWhileTheAppIsOpenShowsThePopup() {
        // An activity is opened first so the popup has a window to show over.
        Robolectric.buildActivity(AboutUs.class).setup();
        inFront(true);
        service.onMessageReceived(message("RECHARGE SUCCESS", "Recharge of 299 done"));
        // The popup is not shown within the call, so the test polls until it is showing.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        View popup = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(shows(popup, "RECHARGE SUCCESS"));
        assertTrue(shows(popup, "Recharge of 299 done"));
    }

    @Test
    public void inTheBackgroundAMessagePostsANotificationThatOpensTheApp() {
        inFront(false);
        service.onMessageReceived(message("RECHARGE SUCCESS", "Recharge of 299 done"));
        NotificationManager manager = (NotificationManager) context().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification posted = shadowOf(manager).getAllNotifications().get(0);
        // The intent saved in the notification's PendingIntent is what a tap opens.
        Intent opens = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), opens.getComponent().getClassName());
        assertTrue(opens.getBooleanExtra("IsNotification", false));
    }

    @Test
    public void aMessageAfterTheEmptyListWasLookedAtIsListed() {
        inFront(false);
        // The list screen is opened once while nothing is stored; a message arriving after that
        // must still reach a newly built list.
        Robolectric.buildActivity(NotificationsActivity.class).setup();
        service.onMessageReceived(message("OFFER", "Diwali offer"));
        NotificationsActivity list = Robolectric.buildActivity(NotificationsActivity.class).setup().get();
        assertEquals(1, ((ListView) list.findViewById(IdRes.lvNotifications)).getAdapter().getCount());
        assertTrue(shows(list.getWindow().getDecorView(), "Diwali offer"));
    }

    @Test
    public void atMostTenMessagesAreKept() throws Exception {
        inFront(false);
        // Twelve messages against a limit of ten: "Offer 1" and "Offer 2" are dropped, leaving
        // "Offer 3" at index 0 and "Offer 12" at index 9, oldest first.
        for (int index = 1; index <= 12; index++) {
            service.onMessageReceived(message("OFFER", "Offer " + index));
        }
        JSONArray kept = new JSONArray(context().getSharedPreferences("notif_pref", 0).getString("notif", "[]"));
        assertEquals(10, kept.length());
        assertEquals("Offer 3", kept.getJSONObject(0).getString("notif_body"));
        assertEquals("Offer 12", kept.getJSONObject(9).getString("notif_body"));
    }

    @Test
    public void aPictureNotificationWithoutDataKeepsItsTitleBodyAndPicture() throws Exception {
        inFront(false);
        // The picture is fetched from the base URL the tests run their server on, given as a
        // system property.
        String picture = System.getProperty("garrilin.baseUrl") + "images/offer.png";
        service.onMessageReceived(new RemoteMessage(null,
                new RemoteMessage.Notification("OFFER", "Diwali offer", Uri.parse(picture)), System.currentTimeMillis()));
        // One-element array so the lambda can hand out the list it last read, because lambdas
        // capture only effectively final locals.
        JSONArray[] kept = new JSONArray[1];
        waitFor(() -> {
            // Picasso hands its finished loads over in batches, on its own clock.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            // The list is polled rather than read once, because the entry is stored only after the
            // picture load finishes.
            return (kept[0] = saved()).length() == 1;
        });
        JSONObject shown = kept[0].getJSONObject(0);
        assertEquals("OFFER", shown.getString("notif_title"));
        assertEquals("Diwali offer", shown.getString("notif_body"));
        assertEquals(picture, shown.getString("image_url"));
    }

    @Test
    public void aRechargePopupWithoutCommissionShowsNoEarlierCashback() {
        Robolectric.buildActivity(AboutUs.class).setup();
        inFront(true);
        Map<String, String> cashback = new HashMap<>();
        cashback.put("title", "RECHARGE SUCCESS");
        cashback.put("body", "Cashback credited");
        cashback.put("commission", "5");
        // A data-only message (notification null) that carries a commission; its popup is closed
        // before the second message arrives.
        service.onMessageReceived(new RemoteMessage(cashback, null, System.currentTimeMillis()));
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().dismiss();
        Map<String, String> recharge = new HashMap<>();
        recharge.put("title", "RECHARGE SUCCESS");
        recharge.put("operator", "Airtel");
        recharge.put("number", "9123456780");
        recharge.put("amount", "299");
        // This message has no commission key; its popup text must end with the amount "299", with
        // nothing from the earlier cashback appended.
        service.onMessageReceived(new RemoteMessage(recharge, null, System.currentTimeMillis()));
        // The first dialog was dismissed, so the latest dialog shows as open only once the new
        // popup appears.
        waitFor(() -> ShadowDialog.getLatestDialog().isShowing());
        String message = ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
        // The message is passed as the assertion text, so a failure shows what was displayed.
        assertTrue(message, message.endsWith("299"));
    }

    /**
     * Reads the stored list, or "[]" when nothing is stored; a JSON error becomes an
     * AssertionError, so callers such as the polling lambda need not handle a checked exception.
     */
    private JSONArray saved() {
        try {
            return new JSONArray(context().getSharedPreferences("notif_pref", 0).getString("notif", "[]"));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
