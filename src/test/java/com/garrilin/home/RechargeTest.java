/*
 * Runs mobile recharges from entering a number, through plans and payment, to the server's debit
 * and the recent recharges list. It also covers a number of the wrong length, a refused PIN, a
 * flat surcharge and an unpaid PayU checkout. Before each test, HomeActivity's static service
 * lists hold prepaid, UPI and PayU, and the wallet is set to 1000.00. pay() taps pay and enters
 * the PIN on the EnterPIN screen this starts. It hands the PIN screen's result back only when that
 * screen closed.
 */
package com.garrilin.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.garrilin.AppTest;
import com.garrilin.EnterPIN;
import com.garrilin.HomeActivity;
import com.garrilin.IdRes;
import com.garrilin.StringRes;
import com.garrilin.data.Option;
import com.payu.checkoutpro.PayUCheckoutPro;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.Arrays;

public class RechargeTest extends AppTest {
    /**
     * Builds an enabled Option with the given id, type and label and fixed values elsewhere;
     * BillPaymentTest builds its services with it too.
     */
    public static Option service(String id, String type, String label) {
        Option option = new Option();
        option.id = id;
        option.type = type;
        option.label = label;
        option.enabled = true;
        option.value = "";
        option.description = "1";
        option.detail = "";
        return option;
    }

    @Before
    public void services() {
        HomeActivity.serviceList.clear();
        HomeActivity.serviceList.addAll(Arrays.asList(service("1", "1", "Prepaid"), service("29", "3", "UPI"),
                service("33", "3", "PayU")));
        HomeActivity.activeServices.clear();
        HomeActivity.activeServices.addAll(Arrays.asList("1", "29", "33"));
        signIn().balance = new BigDecimal("1000.00");
    }

    /** Enters the PIN on the screen the payment opened, and hands its answer back. */
    private void pay(MobileRecharge3 payment, String pinText) {
        // Tapping pay starts EnterPIN, which is launched from the recorded intent.
        payment.onPayClick(null);
        Intent pinIntent = started(payment, EnterPIN.class);
        EnterPIN pin = launch(EnterPIN.class, pinIntent);
        pin.pinView.setText(pinText);
        // A good PIN finishes the PIN screen; a refused one leaves it open and shows a toast, so
        // either outcome ends the wait.
        waitFor(() -> pin.isFinishing() || ShadowToast.getLatestToast() != null);
        if (pin.isFinishing()) {
            shadowOf(payment).receiveResult(pinIntent, shadowOf(pin).getResultCode(), shadowOf(pin).getResultIntent());
        }
    }

    private MobileRecharge3 paymentFor(String amount) {
        // The extras the payment screen reads in place of the earlier steps of the flow.
        Intent intent = new Intent().putExtra("ServiceStatus", service("1", "1", "Prepaid")).putExtra("mobile_number", MOBILE)
                .putExtra("operator_id", "1").putExtra("operator", "Airtel").putExtra("circle_id", "10")
                .putExtra("circle", "Delhi").putExtra("image", "airtel.png").putExtra("amount", amount);
        MobileRecharge3 payment = launch(MobileRecharge3.class, intent);
        // The PayU option becomes visible once the screen has loaded, so this waits for that.
        waitFor(() -> payment.payuRadio.getVisibility() == android.view.View.VISIBLE);
        return payment;
    }

    @Test
    public void prepaidRechargeFromNumberToSubmittedDebitsTheWallet() {
        MobileRechargeActivity recharge = launch(MobileRechargeActivity.class,
                new Intent().putExtra("ServiceStatus", service("1", "1", "Prepaid")));
        recharge.mobileNumberInput.setText(MOBILE);
        // A full number starts the plans screen without a tap, carrying the operator id "1" found
        // for it.
        Intent plansIntent = started(recharge, MobileRecharge2.class);
        assertEquals("1", plansIntent.getStringExtra("operator_id"));

        MobileRecharge2 plans = launch(MobileRecharge2.class, plansIntent);
        ListView list = plans.findViewById(IdRes.lvPlans);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        list.getAdapter().getView(0, null, list).performClick();
        Intent payIntent = started(plans, MobileRecharge3.class);
        // The first plan costs 299.
        assertEquals("299", payIntent.getStringExtra("amount"));

        MobileRecharge3 payment = launch(MobileRecharge3.class, payIntent);
        waitFor(() -> payment.payuRadio.getVisibility() == android.view.View.VISIBLE);
        pay(payment, "1234");
        // The debit happens after the screen returns, so the balance is polled until it falls
        // below 1000.00.
        waitFor(() -> server.account(MOBILE).balance.compareTo(new BigDecimal("1000.00")) < 0);
        assertTrue(payment.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(payment).getResultCode());

        shadowOf(recharge).receiveResult(payIntent, Activity.RESULT_OK, shadowOf(payment).getResultIntent());
        android.app.Dialog result = ShadowDialog.getLatestDialog();
        assertTrue(shows(result.getWindow().getDecorView(), recharge.getString(StringRes.recharge_request_submitted)));
        result.findViewById(IdRes.btnOk).performClick();
        assertFalse(result.isShowing());
        assertTrue(recharge.isFinishing());
        LinearLayout recent = recharge.findViewById(IdRes.recent_recharge_layout);
        // Cleared and fetched again, so the rows shown come from the server and include the
        // recharge just made.
        recent.removeAllViews();
        recharge.fetchRecentRecharges();
        waitFor(() -> recent.getChildCount() > 0);
        assertTrue(shows(recent, MOBILE));
        recent.getChildAt(0).performClick();
        RecentRechargeDetails details = launch(RecentRechargeDetails.class, started(recharge, RecentRechargeDetails.class));
        // The details screen must show "REF" followed by the recharge_id of the last recorded
        // recharge.
        waitFor(() -> shows(details.getWindow().getDecorView(), "REF" + server.recharges.get(server.recharges.size() - 1)
                .optString("recharge_id")));
    }

    @Test
    public void numberOfTheWrongLengthIsRefusedBeforeAnyRequest() {
        MobileRechargeActivity recharge = launch(MobileRechargeActivity.class,
                new Intent().putExtra("ServiceStatus", service("1", "1", "Prepaid")));
        // Switching to postpaid unchecks prepaid and shows the postpaid fields; the number check
        // still applies.
        recharge.findViewById(IdRes.chipPostpaid).performClick();
        assertFalse(recharge.prepaidChip.isChecked());
        assertEquals(android.view.View.VISIBLE, recharge.postpaidLayout.getVisibility());
        recharge.mobileNumberInput.setText("98765");
        // The server's request count, taken before proceeding; the same count afterwards shows
        // validation stopped the flow before any request.
        int before = settled();
        recharge.onProceedToRechargeClick(null);
        assertEquals(recharge.getString(StringRes.please_enter_valid_mobile_number),
                recharge.mobileNumberInput.getError().toString());
        assertNull(shadowOf(recharge).getNextStartedActivity());
        assertEquals(before, server.requests);
    }

    @Test
    public void refusedPinStopsThePayment() {
        MobileRecharge3 payment = paymentFor("299");
        pay(payment, "9999");
        assertEquals("Invalid PIN", ShadowToast.getTextOfLatestToast());
        assertFalse(payment.isFinishing());
        assertEquals(new BigDecimal("1000.00"), server.account(MOBILE).balance);
    }

    @Test
    public void flatSurchargeIsShownAndDebitedOnce() {
        // put returns the old rate, which finally puts back so other tests keep it; with this
        // rate, 300 becomes 310 payable.
        String[] rate = server.commissions.put("1", new String[]{"2", "2", "10"});
        try {
            MobileRecharge3 payment = paymentFor("300");
            waitFor(() -> "310".equals(payment.payableAmountView.getText().toString()));
            pay(payment, "1234");
            waitFor(() -> server.account(MOBILE).balance.compareTo(new BigDecimal("1000.00")) < 0);
            assertEquals(new BigDecimal("690.00"), server.account(MOBILE).balance);
        } finally {
            server.commissions.put("1", rate);
        }
    }

    @Test
    public void unpaidPayULeavesTheBalanceAsItWas() {
        MobileRecharge3 payment = paymentFor("299");
        payment.payuRadio.setChecked(true);
        // The PayU checkout is set to come back unpaid.
        PayUCheckoutPro.setPaid(false);
        pay(payment, "1234");
        String failed = payment.getString(StringRes.failed_to_add_payment);
        waitFor(() -> failed.equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(payment.isFinishing());
        assertEquals(new BigDecimal("1000.00"), server.account(MOBILE).balance);
        // No result was set, so the screen that started the payment receives nothing.
        assertNull(shadowOf(payment).getResultIntent());
    }
}
