/*
 * Subclasses share one static server, which is never stopped here. The helpers launch screens,
 * follow the intents they start and hand PIN results back. waitFor drives the main looper while
 * server answers arrive on other threads, and most helpers are built on it.
 */
package com.garrilin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garrilin.data.AppUtils;
import com.garrilin.server.StandInServer;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

/** Runs the app against the server stand-in, which one JVM starts once on a free loopback port. */
@RunWith(AppRunner.class)
public abstract class AppTest {
    /**
     * The one customer number that signIn, the server accounts and the tests look up.
     */
    public static final String MOBILE = "9876543210";
    protected static StandInServer server;

    @Before
    public void startServer() throws Exception {
        // Locking on the class ensures that only the first test to arrive starts the server, even
        // if test instances run concurrently.
        synchronized (AppTest.class) {
            if (server == null) {
                // Port 0 lets the system pick any free port, and port() reports the one chosen.
                server = new StandInServer().start(0);
                // Set only when the server starts, so every later test sees the same address.
                System.setProperty("garrilin.baseUrl", "http://127.0.0.1:" + server.port() + "/");
                System.setProperty("garrilin.storeUrl", "http://127.0.0.1:" + server.port() + "/store");
            }
        }
    }

    protected Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Signs the customer in as a finished OTP login would. */
    protected StandInServer.Account signIn() {
        StandInServer.Account account = server.account(MOBILE);
        // The session password comes from the account id, so id "101" gives "session-101". It is
        // stored encrypted, and authToken holds the bare id.
        account.password = "session-" + account.id;
        AppUtils.authToken = account.id;
        context().getSharedPreferences("login_pref", Context.MODE_PRIVATE).edit()
                .putString("customer_id", account.id).putString("password", AppUtils.encrypt(account.password)).commit();
        return account;
    }

    /** Starts the activity that the intent names, as the system would. */
    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Waits for the activity to start the given screen, passing over other starts (permission requests). */
    protected static Intent started(Activity activity, Class<?> screen) {
        // A one-element array lets the lambda hand its result out.
        Intent[] found = new Intent[1];
        waitFor(() -> {
            // Started intents are drained in order. Ones for other screens are consumed and lost,
            // so a later call will not see them.
            for (Intent intent; found[0] == null && (intent = shadowOf(activity).getNextStartedActivity()) != null; ) {
                if (intent.getComponent() != null && intent.getComponent().getClassName().equals(screen.getName())) {
                    found[0] = intent;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Enters the customer's PIN on the PIN screen that the screen opened, and hands its answer back. */
    protected static void enterPin(Activity screen) {
        Intent pinIntent = started(screen, EnterPIN.class);
        // The PIN screen is launched with the exact intent the opener sent, as the system would.
        EnterPIN pin = launch(EnterPIN.class, pinIntent);
        pin.pinView.setText("1234");
        waitFor(pin::isFinishing);
        // The PIN screen's result code and intent are delivered back to the opener, matched by the
        // original request intent.
        shadowOf(screen).receiveResult(pinIntent, shadowOf(pin).getResultCode(), shadowOf(pin).getResultIntent());
    }

    /** Whether a view in the tree shows exactly this text. */
    protected static boolean shows(View view, String text) {
        // Only this view's own visibility is checked. Hidden ancestors stop the descent before it
        // gets here.
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        // contentEquals needs an exact match, so "Prepaid plans" does not count as showing
        // "Prepaid".
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int index = 0; index < ((ViewGroup) view).getChildCount(); index++) {
                if (shows(((ViewGroup) view).getChildAt(index), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Lets the requests the screen has sent arrive and be answered, and gives their count. */
    protected static int settled() {
        // Starting at -1 means the first check is never quiet. Settling therefore takes two checks
        // at least 100 ms apart that see the same request count, and that count is returned.
        int[] last = {-1};
        waitFor(() -> {
            int now = server.requests;
            boolean quiet = now == last[0];
            last[0] = now;
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            return quiet;
        });
        return last[0];
    }

    /** Runs the main thread until the condition holds (the server answers on other threads). */
    protected static void waitFor(BooleanSupplier condition) {
        // Gives up after ten seconds of wall-clock time.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            // Idling runs the main-thread work that server answers have posted since the last
            // check.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // A final idle runs any work the last step queued before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
