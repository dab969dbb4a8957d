/*
 * Runs bill payments from choosing an operator to the server's debit, with electricity (id "4")
 * and UPI as the only active services. serviceWithOperator launches the service screen and the
 * operator picker it starts, clicks a row, and hands the picker's result back by hand. It then
 * waits until that operator's fields are built, and field() reaches them by index. confirmed()
 * opens the confirmation screen, checks the payable amount, pays and enters the PIN. The tests
 * then wait for the server's balance to match the expected debit and cashback.
 */
package com.garrilin.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupMenu;

import com.garrilin.AppTest;
import com.garrilin.HomeActivity;
import com.garrilin.IdRes;
import com.garrilin.StringRes;
import com.garrilin.data.Option;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.Arrays;

public class BillPaymentTest extends AppTest {
    /**
     * Electricity as a service of type "2", also reused as the intent extra for the history
     * screen.
     */
    private final Option electricity = RechargeTest.service("4", "2", "Electricity");

    @Before
    public void services() {
        // HomeActivity's service lists are static and shared by every screen, so they are reset
        // each test to hold only these services; the wallet starts at 1000.00.
        HomeActivity.serviceList.clear();
        HomeActivity.serviceList.addAll(Arrays.asList(electricity, RechargeTest.service("29", "3", "UPI")));
        HomeActivity.activeServices.clear();
        HomeActivity.activeServices.addAll(Arrays.asList("4", "29"));
        signIn().balance = new BigDecimal("1000.00");
    }

    /** The service screen once the operator at this row is chosen and its fields are built. */
    public static Service serviceWithOperator(Option status, int row, int fields) {
        Service service = launch(Service.class, new Intent().putExtra("ServiceStatus", status));
        Intent choose = started(service, SelectOperator.class);
        SelectOperator operators = launch(SelectOperator.class, choose);
        // The picker may finish by itself before listing; then no row is clicked and whatever
        // result it set is handed back.
        waitFor(() -> operators.isFinishing() || operators.operatorList.getAdapter().getCount() > row);
        if (!operators.isFinishing()) {
            operators.operatorList.getAdapter().getView(row, null, operators.operatorList).performClick();
        }
        // Robolectric does not route results between separately launched activities, so the
        // picker's result is delivered by hand.
        shadowOf(service).receiveResult(choose, shadowOf(operators).getResultCode(), shadowOf(operators).getResultIntent());
        // The number of fields depends on the chosen operator: 2 for row 0 of electricity and 5
        // for row 1.
        waitFor(() -> service.parametersLayout.getChildCount() == fields);
        return service;
    }

    private Service serviceWithOperator() {
        return serviceWithOperator(electricity, 0, 2);
    }

    /** The confirmation screen once it shows this payable amount, paid from the wallet with the PIN. */
    private static ServiceConfirm confirmed(Intent confirmIntent, String payable) {
        ServiceConfirm confirm = launch(ServiceConfirm.class, confirmIntent);
        // Waited on because paymentAmount is set only after the screen has worked out the payable
        // amount.
        waitFor(() -> confirm.paymentAmount != null);
        assertEquals(payable, confirm.payableAmountText.getText().toString());
        confirm.onPayClick(null);
        enterPin(confirm);
        return confirm;
    }

    static EditText field(Service service, int index) {
        // Each child of parametersLayout wraps one input with id txtParameter, in the operator's
        // field order.
        return service.parametersLayout.getChildAt(index).findViewById(IdRes.txtParameter);
    }

    @Test
    public void electricityBillFromOperatorChoiceToSubmittedDebitsTheWallet() {
        Service service = serviceWithOperator();
        // The first electricity operator has id "41".
        assertEquals("41", service.operatorIdText.getText().toString());
        field(service, 0).setText("1234567890");
        field(service, 1).setText("845.50");
        service.onProceedRechargeClick(null);
        Intent confirmIntent = started(service, ServiceConfirm.class);

        ServiceConfirm confirm = confirmed(confirmIntent, "845.50");
        // 845.50 paid, and the 2% cashback the server gives comes back: 1000.00 - 845.50 + 16.91.
        waitFor(() -> new BigDecimal("171.41").equals(server.account(MOBILE).balance));
        // The last recorded recharge is the one just paid.
        assertEquals("845.50", server.recharges.get(server.recharges.size() - 1).optString("amount"));

        // Handing the confirmation's OK result back is what opens the submitted dialog on the
        // service screen.
        shadowOf(service).receiveResult(confirmIntent, Activity.RESULT_OK, shadowOf(confirm).getResultIntent());
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                service.getString(StringRes.bill_payment_request_submitted)));
        ServiceHistory history = launch(ServiceHistory.class, new Intent().putExtra("ServiceStatus", electricity));
        ListView list = history.findViewById(IdRes.listView);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        assertTrue(shows(list.getAdapter().getView(0, null, list), "1234567890"));
    }

    @Test
    public void billWithUnitChoiceAndDateIsFetchedAndPaidWithTheirValues() throws Exception {
        Service service = serviceWithOperator(electricity, 1, 5);
        // The first field opens a billing unit picker instead of taking typed text.
        field(service, 0).performClick();
        Intent pick = started(service, SelectBillingUnit.class);
        SelectBillingUnit units = launch(SelectBillingUnit.class, pick);
        waitFor(() -> units.billingUnitList.getAdapter().getCount() == 2);
        units.billingUnitList.getAdapter().getView(0, null, units.billingUnitList).performClick();
        shadowOf(service).receiveResult(pick, shadowOf(units).getResultCode(), shadowOf(units).getResultIntent());
        field(service, 1).setText("2233445566");
        field(service, 2).performClick();
        PopupMenu choice = ShadowPopupMenu.getLatestPopupMenu();
        // Picks menu item 1, which is sent as "C" in optional2.
        shadowOf(choice).getOnMenuItemClickListener().onMenuItemClick(choice.getMenu().getItem(1));
        field(service, 3).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months start at zero, so 11 is December: the field shows 20/12/2026 and the
        // server receives 2026-12-20.
        date.updateDate(2026, 11, 20);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "20/12/2026".equals(field(service, 3).getText().toString()));

        // Fetches the bill for the values entered, so the confirmation screen shows the fetched
        // amount 432.10 instead of a typed one.
        new ServiceClickListener(service, 3).onClick(null);
        Intent confirmIntent = started(service, ServiceConfirm.class);
        ServiceConfirm confirm = confirmed(confirmIntent, "432.10");
        assertTrue(shows(confirm.getWindow().getDecorView(), "Vikram Shah"));
        // 432.10 paid and the operator's flat 5.00 cashback back.
        waitFor(() -> new BigDecimal("572.90").equals(server.account(MOBILE).balance));
        JSONObject paid = server.recharges.get(server.recharges.size() - 1);
        // "4610" is the first billing unit, picked at index 0 above.
        assertEquals("4610", paid.getString("optional1"));
        assertEquals("C", paid.getString("optional2"));
        assertEquals("2026-12-20", paid.getString("optional3"));
    }

    @Test
    public void dthPaymentCarriesTheSubscriberAndTheFlatSurcharge() {
        Option dth = RechargeTest.service("3", "1", "DTH");
        HomeActivity.serviceList.add(dth);
        HomeActivity.activeServices.add("3");
        Service service = serviceWithOperator(dth, 0, 2);
        service.buttonGrid.getChildAt(0).performClick();
        // The first button opens PlanSheet with the chosen operator's plan image.
        assertEquals("tataplay_plans.png", started(service, PlanSheet.class).getStringExtra("PlanImage"));
        field(service, 0).setText("1122334455");
        field(service, 1).setText("300");
        service.onProceedRechargeClick(null);
        // 300 plus the flat surcharge of 10 gives a payable 310, and the wallet drops by exactly
        // that, from 1000.00 to 690.00.
        confirmed(started(service, ServiceConfirm.class), "310");
        // The server debits the wallet before it records the recharge, so the record is waited for.
        waitFor(() -> !server.recharges.isEmpty()
                && "1122334455".equals(server.recharges.get(server.recharges.size() - 1).optString("number")));
        assertEquals(new BigDecimal("690.00"), server.account(MOBILE).balance);
    }

    @Test
    public void requiredFieldLeftEmptyIsRefused() {
        Service service = serviceWithOperator();
        // Only the amount is filled, leaving the required consumer number empty.
        field(service, 1).setText("100");
        service.onProceedRechargeClick(null);
        assertEquals("Please enter Consumer Number.", field(service, 0).getError().toString());
        assertNull(shadowOf(service).getNextStartedActivity());
    }

    @Test
    public void billFetchForAnUnknownConsumerShowsTheServersMessage() {
        Service service = serviceWithOperator();
        field(service, 0).setText("5555555555");
        // Fetches a bill for a consumer the server has no bill for; its message is shown as a
        // toast and nothing else opens.
        new ServiceClickListener(service, 3).onClick(null);
        waitFor(() -> "No bill found for consumer 5555555555".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(service).getNextStartedActivity());
    }
}
