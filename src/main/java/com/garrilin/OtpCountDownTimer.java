/*
 * Runs a countdown on the VerifyLoginOtp screen, ticking once a second. Each tick writes the whole
 * seconds left into the screen's countdown text. When the count ends, the text is reset to "60",
 * the countdown layout is hidden and the resend view is shown.
 */
package com.garrilin;

import android.os.CountDownTimer;
import android.view.View;

public final class OtpCountDownTimer extends CountDownTimer {
    public final VerifyLoginOtp otpScreen;

    public OtpCountDownTimer(VerifyLoginOtp verifyLoginOtp, long millisInFuture) {
        super(millisInFuture, 1000L);
        this.otpScreen = verifyLoginOtp;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // Integer division drops the remainder, so 59400 ms left shows "59".
        this.otpScreen.countdownText.setText(String.valueOf(millisUntilFinished / 1000));
    }

    @Override
    public final void onFinish() {
        VerifyLoginOtp otp = this.otpScreen;
        otp.countdownText.setText(String.valueOf(otp.countdownMillis.longValue() / 1000));
        otp.countdownText.setText("60");
        VerifyLoginOtp.TimerState timerState = VerifyLoginOtp.TimerState.STARTED;
        otp.countdownLayout.setVisibility(View.GONE);
        otp.resendView.setVisibility(View.VISIBLE);
    }
}
