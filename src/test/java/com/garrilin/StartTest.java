/*
 * Covers the entry flow from login through the OTP and PIN screens to home, PIN failures, and the
 * OTP resend timer. Each screen is launched by hand from the intent the previous one started.
 */
package com.garrilin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.garrilin.data.AppUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class StartTest extends AppTest {
    @Test
    public void loginOtpAndPinOpenTheHomeScreen() {
        // Clearing the saved login is what makes MainActivity open LoginActivity in this test.
        context().getSharedPreferences("login_pref", 0).edit().clear().commit();
        MainActivity main = launch(MainActivity.class, new Intent());
        LoginActivity login = launch(LoginActivity.class, started(main, LoginActivity.class));
        login.mobileInput.setText(MOBILE);
        login.findViewById(IdRes.btnSendOtp).performClick();
        VerifyLoginOtp otp = launch(VerifyLoginOtp.class, started(login, VerifyLoginOtp.class));
        // The OTP the server issued for the account is read directly from it.
        otp.otpView.setText(server.account(MOBILE).otp);
        otp.findViewById(IdRes.btnVerify).performClick();
        Intent pinIntent = started(otp, EnterPIN.class);
        // A verified OTP should leave the account id as the auth token.
        assertEquals(server.account(MOBILE).id, AppUtils.authToken);
        assertTrue(pinIntent.getBooleanExtra("isLogin", false));
        EnterPIN pin = launch(EnterPIN.class, pinIntent);
        // Filling four digits is enough to submit: no enter key is pressed.
        pin.pinView.setText("1234");
        HomeActivity homeActivity = launch(HomeActivity.class, started(pin, HomeActivity.class));
        waitFor(() -> shows(homeActivity.getWindow().getDecorView(), "Prepaid"));
    }

    @Test
    public void wrongPinShowsTheServersMessageAndStays() {
        signIn();
        EnterPIN pin = launch(EnterPIN.class, new Intent().putExtra("isLogin", true));
        // "0000" is not the account's PIN, so the server's "Invalid PIN" message is expected as a
        // toast.
        pin.pinView.setText("0000");
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Invalid PIN", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(pin).getNextStartedActivity());
        assertFalse(pin.isFinishing());
    }

    @Test
    public void emptyPinIsRefusedWithoutARequest() {
        signIn();
        EnterPIN pin = launch(EnterPIN.class, new Intent().putExtra("isLogin", true));
        // The baseline count is taken only once earlier requests have settled, so the comparison
        // below counts only what the click sends.
        int before = settled();
        pin.findViewById(IdRes.button_enter).performClick();
        assertEquals(pin.getString(StringRes.please_enter_valid_pin), ShadowToast.getTextOfLatestToast());
        // Idling lets any request the click queued go out before the count is compared.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before, server.requests);
    }

    @Test
    public void otpCountdownEndsWithResendShown() {
        VerifyLoginOtp otp = launch(VerifyLoginOtp.class, new Intent().putExtra("mobile", MOBILE));
        assertEquals(View.GONE, otp.resendView.getVisibility());
        // Advancing the clock 61 seconds lets a countdown of up to a minute run out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals(View.VISIBLE, otp.resendView.getVisibility());
        assertEquals(View.GONE, otp.countdownLayout.getVisibility());
    }
}
