package com.garrilin.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.garrilin.AppTest;
import com.garrilin.EnterPIN;
import com.garrilin.HomeActivity;
import com.garrilin.IdRes;
import com.garrilin.StringRes;
import com.garrilin.data.Option;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.Arrays;

public class BillPaymentTest extends AppTest {
    private final Option electricity = RechargeTest.service("4", "2", "Electricity");

    @Before
    public void services() {
        HomeActivity.serviceList.clear();
        HomeActivity.serviceList.addAll(Arrays.asList(electricity, RechargeTest.service("29", "3", "UPI")));
        HomeActivity.activeServices.clear();
        HomeActivity.activeServices.addAll(Arrays.asList("4", "29"));
        signIn().balance = new BigDecimal("1000.00");
    }

    /** The service screen once its operator is chosen and its fields are built. */
    private Service serviceWithOperator() {
        Service service = launch(Service.class, new Intent().putExtra("ServiceStatus", electricity));
        Intent choose = started(service, SelectOperator.class);
        SelectOperator operators = launch(SelectOperator.class, choose);
        waitFor(operators::isFinishing);
        shadowOf(service).receiveResult(choose, shadowOf(operators).getResultCode(), shadowOf(operators).getResultIntent());
        waitFor(() -> service.parametersLayout.getChildCount() == 2);
        return service;
    }

    private static EditText field(Service service, int index) {
        return service.parametersLayout.getChildAt(index).findViewById(IdRes.txtParameter);
    }

    @Test
    public void electricityBillFromOperatorChoiceToSubmittedDebitsTheWallet() {
        Service service = serviceWithOperator();
        assertEquals("41", service.operatorIdText.getText().toString());
        field(service, 0).setText("1234567890");
        field(service, 1).setText("845.50");
        service.onProceedRechargeClick(null);
        Intent confirmIntent = started(service, ServiceConfirm.class);

        ServiceConfirm confirm = launch(ServiceConfirm.class, confirmIntent);
        waitFor(() -> confirm.paymentAmount != null);
        assertEquals("845.50", confirm.payableAmountText.getText().toString());
        confirm.onPayClick(null);
        Intent pinIntent = started(confirm, EnterPIN.class);
        EnterPIN pin = launch(EnterPIN.class, pinIntent);
        pin.pinView.setText("1234");
        waitFor(pin::isFinishing);
        shadowOf(confirm).receiveResult(pinIntent, shadowOf(pin).getResultCode(), shadowOf(pin).getResultIntent());
        // 845.50 paid, and the 2% cashback the server gives comes back: 1000.00 - 845.50 + 16.91.
        waitFor(() -> new BigDecimal("171.41").equals(server.account(MOBILE).balance));
        assertEquals("845.50", server.recharges.get(server.recharges.size() - 1).optString("amount"));

        shadowOf(service).receiveResult(confirmIntent, Activity.RESULT_OK, shadowOf(confirm).getResultIntent());
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                service.getString(StringRes.bill_payment_request_submitted)));
        ServiceHistory history = launch(ServiceHistory.class, new Intent().putExtra("ServiceStatus", electricity));
        ListView list = history.findViewById(IdRes.listView);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        assertTrue(shows(list.getAdapter().getView(0, null, list), "1234567890"));
    }

    @Test
    public void requiredFieldLeftEmptyIsRefused() {
        Service service = serviceWithOperator();
        field(service, 1).setText("100");
        service.onProceedRechargeClick(null);
        assertEquals("Please enter Consumer Number.", field(service, 0).getError().toString());
        assertNull(shadowOf(service).getNextStartedActivity());
    }

    @Test
    public void billFetchForAnUnknownConsumerShowsTheServersMessage() {
        Service service = serviceWithOperator();
        field(service, 0).setText("5555555555");
        new ServiceClickListener(service, 3).onClick(null);
        waitFor(() -> "No bill found for consumer 5555555555".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(service).getNextStartedActivity());
    }
}
