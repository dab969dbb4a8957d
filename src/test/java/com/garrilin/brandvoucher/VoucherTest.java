/*
 * Tests sign in, then drive the voucher list, the brand page and the order screen. Orders are
 * confirmed through the PIN screen and checked against the vouchers the server issued and the
 * account balance. The PayU test rewrites HomeActivity's static service lists, so it leaves them
 * changed for any later test.
 */
package com.garrilin.brandvoucher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.garrilin.AppTest;
import com.garrilin.BrandVoucher;
import com.garrilin.HomeActivity;
import com.garrilin.IdRes;
import com.garrilin.StringRes;
import com.payu.checkoutpro.PayUCheckoutPro;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;

public class VoucherTest extends AppTest {
    @Test
    public void searchingTheListNarrowsIt() {
        signIn();
        BrandVoucher list = launch(BrandVoucher.class, new Intent());
        // The server's list holds three brands, and the adapter is created asynchronously, hence
        // the null check.
        waitFor(() -> list.adapter != null && list.adapter.getItemCount() == 3);
        // Only one brand matches "zom". An empty query brings all three back.
        list.adapter.search("zom");
        waitFor(() -> list.adapter.getItemCount() == 1);
        list.adapter.search("");
        waitFor(() -> list.adapter.getItemCount() == 3);
    }

    @Test
    public void amountOutsideTheBrandsLimitsIsRefused() {
        signIn();
        ViewBrandActivity brand = launch(ViewBrandActivity.class, new Intent().putExtra("BrandId", "201"));
        // The brand's limits arrive from the server, and the test waits for maxAmount before
        // entering amounts.
        waitFor(() -> "10000".equals(brand.maxAmount));
        brand.amountInput.setText("50");
        // The handler is called directly, as the button would, with no view.
        brand.onOrderClick(null);
        assertEquals(brand.getString(StringRes.min_amount_inst, "100"), brand.amountInput.getError().toString());
        brand.amountInput.setText("20000");
        brand.onOrderClick(null);
        assertEquals(brand.getString(StringRes.max_amount_inst, "10000"), brand.amountInput.getError().toString());
        // Neither refused amount may open the order screen.
        assertNull(shadowOf(brand).getNextStartedActivity());
    }

    /** An order for Ravi, confirmed with the PIN: the dialog that shows its voucher. */
    private static Dialog ordered(PlaceCardOrder order) {
        order.mobileInput.setText("9123456780");
        order.recipientInput.setText("Ravi");
        order.onSubmitOrderClick(null);
        enterPin(order);
        // The voucher dialog is told apart from earlier dialogs by its gift-code view.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(IdRes.tvGiftCode) != null);
        return ShadowDialog.getLatestDialog();
    }

    private static PlaceCardOrder orderScreen(String amount, String brandId) {
        // The operator id is "9" plus the brand id, so brand "202" gives "9202".
        return launch(PlaceCardOrder.class, new Intent().putExtra("Amount", amount)
                .putExtra("BrandId", brandId).putExtra("OperatorID", "9" + brandId));
    }

    @Test
    public void walletOrderShowsTheIssuedVoucherAndDebitsTheWallet() throws Exception {
        signIn().balance = new BigDecimal("1000.00");
        // Flipkart: a flat surcharge of 50 on 420.
        PlaceCardOrder order = orderScreen("420", "202");
        // 420 plus the flat 50 gives a payable 470.
        waitFor(() -> "470".equals(order.payableAmountText.getText().toString()));
        Dialog dialog = ordered(order);

        // The newest issued voucher is taken as this order's.
        JSONObject voucher = server.vouchers.get(server.vouchers.size() - 1);
        TextView code = dialog.findViewById(IdRes.tvGiftCode);
        TextView cardPin = dialog.findViewById(IdRes.tvCardPIN);
        assertEquals(voucher.getString("operator_reference"), code.getText().toString());
        assertEquals(voucher.getString("optional4"), cardPin.getText().toString());
        // The payable amount shown is the amount debited.
        assertEquals(new BigDecimal("530.00"), server.account(MOBILE).balance);
        View ok = dialog.findViewById(IdRes.btnOk);
        // A positive width shows the button was laid out in the dialog.
        assertTrue(ok.getWidth() > 0);
        ok.performClick();
        // Pressing OK should finish the order screen too.
        waitFor(order::isFinishing);
    }

    @Test
    public void paidPayUOrderShowsTheVoucherThePaymentBought() throws Exception {
        signIn().balance = new BigDecimal("1000.00");
        HomeActivity.serviceList.clear();
        // Service "33" is PayU. Listing it as active is what makes the PayU option appear.
        HomeActivity.serviceList.add(com.garrilin.home.RechargeTest.service("33", "3", "PayU"));
        HomeActivity.activeServices.clear();
        HomeActivity.activeServices.add("33");
        PlaceCardOrder order = orderScreen("500", "201");
        waitFor(() -> order.payuRadio.getVisibility() == View.VISIBLE);
        order.payuRadio.setChecked(true);
        // The next PayU checkout is set to report success.
        PayUCheckoutPro.setPaid(true);
        TextView code = ordered(order).findViewById(IdRes.tvGiftCode);
        assertEquals(server.vouchers.get(server.vouchers.size() - 1).getString("operator_reference"), code.getText().toString());
        // 500 paid through PayU: the wallet only gets the brand's 2 % cashback.
        assertEquals(new BigDecimal("1010.00"), server.account(MOBILE).balance);
    }
}
