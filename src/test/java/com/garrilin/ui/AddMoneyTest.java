package com.garrilin.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.garrilin.AppTest;
import com.garrilin.IdRes;
import com.garrilin.StringRes;
import com.garrilin.addmoney.payumoney.AddMoneyPayUMoney;
import com.payu.checkoutpro.PayUCheckoutPro;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

public class AddMoneyTest extends AppTest {
    @Before
    public void wallet() {
        signIn().balance = new BigDecimal("100.00");
        PackageInfo phonePe = new PackageInfo();
        phonePe.packageName = "com.phonepe.app";
        // Registered with the package manager so the chooser opens PhonePe directly; BHIM, which
        // is not installed, sends the user to the store instead.
        shadowOf(context().getPackageManager()).installPackage(phonePe);
    }

    private AddMoneyActivity screen() {
        return launch(AddMoneyActivity.class, new Intent().putExtra("operator_id", "668").putExtra("operator_remark", "UPI")
                .putExtra("min_amount", "10").putExtra("max_amount", "10000"));
    }

    /** Pays 200 with PhonePe; paid says whether the bank confirms it before the app asks. */
    private void payWithUpi(boolean paid) {
        AddMoneyActivity screen = screen();
        screen.amountInput.setText("200");
        screen.findViewById(IdRes.btnProceed).performClick();
        ShadowDialog.getLatestDialog().findViewById(IdRes.phonepeLayout).performClick();
        Intent[] upi = new Intent[1];
        // The UPI intent arrives asynchronously, so it is polled for; getNextStartedActivity
        // removes each intent it returns, hence the holder array keeps the one found.
        waitFor(() -> (upi[0] = shadowOf(screen).getNextStartedActivity()) != null);
        assertEquals("com.phonepe.app", upi[0].getPackage());
        assertTrue(upi[0].getDataString().startsWith("upi://pay"));
        if (paid) {
            server.markPaid(screen.orderId);
        }
        shadowOf(screen).receiveResult(upi[0], Activity.RESULT_OK, new Intent());
        // Waits for the result dialog, recognised by its tvMessage view, rather than the chooser
        // dialog opened earlier.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(IdRes.tvMessage) != null);
    }

    @Test
    public void upiPaymentCreditsTheWalletWhenPaid() {
        payWithUpi(true);
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                context().getString(StringRes.money_added_to_wallet_successfully)));
        assertEquals(new BigDecimal("300.00"), server.account(MOBILE).balance);
    }

    @Test
    public void unpaidUpiPaymentLeavesTheWalletAsItWas() {
        payWithUpi(false);
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Payment not received"));
        assertEquals(new BigDecimal("100.00"), server.account(MOBILE).balance);
    }

    @Test
    public void paidPayUPaymentCreditsTheWallet() {
        AddMoneyPayUMoney screen = launch(AddMoneyPayUMoney.class, new Intent().putExtra("operator_id", "672")
                .putExtra("operator_remark", "PayUmoney").putExtra("Amount", "250"));
        PayUCheckoutPro.setPaid(true);
        screen.findViewById(IdRes.btnPay).performClick();
        // Crediting is asynchronous: 100.00 + 250 = 350.00 once the server records it, and only
        // then are finishing and the toast checked.
        waitFor(() -> new BigDecimal("350.00").equals(server.account(MOBILE).balance));
        waitFor(screen::isFinishing);
        assertEquals(screen.getString(StringRes.payment_added_successfully), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void amountUnderTheMinimumIsRefused() {
        AddMoneyActivity screen = screen();
        screen.amountInput.setText("5");
        // 5 is under the min_amount of 10 that screen() passes, and that 10 is also the toast's
        // format argument.
        assertFalse(screen.validateAmount());
        assertEquals(screen.getString(StringRes.min_amount_inst, "10"), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void chooserOpensTheUpiAppsTheDeviceHasAndTheStoreForOthers() {
        AddMoneyActivity screen = screen();
        screen.amountInput.setText("200");
        screen.findViewById(IdRes.btnProceed).performClick();
        ShadowDialog.getLatestDialog().findViewById(IdRes.bhimLayout).performClick();
        Intent store = shadowOf(screen).getNextStartedActivity();
        assertEquals("market://details?id=in.org.npci.upiapp", store.getDataString());
    }
}
