/*
 * Tests the history screen's tabs against what the server recorded for the signed-in account.
 * Before each test, the account's entries are replaced with twelve recharges, one bill debit of
 * 845.5, one cashback credit of 5, and a single voucher. tab() selects a tab, waits for the pager
 * and for the list to hold enough rows, then measures and lays out the RecyclerView at a fixed
 * size so rows are bound and visible to shows(). As the tests use them, tab 0 lists recharges, tab
 * 1 bills, tab 2 cashback and tab 3 vouchers.
 */
package com.garrilin.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garrilin.AppTest;
import com.garrilin.IdRes;
import com.garrilin.server.StandInServer;
import com.garrilin.ui.HistoryActivity;
import com.garrilin.ui.HistoryFragment;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;

import java.math.BigDecimal;
import java.util.List;

public class HistoryTest extends AppTest {
    private StandInServer.Account account;

    @Before
    public void records() throws Exception {
        account = signIn();
        List<StandInServer.Entry> entries = server.entries(account);
        // Emptied so only the rows added below exist for this account.
        entries.clear();
        server.vouchers.clear();
        // Twelve recharge rows, two more than the ten the first page shows, so the scrolling test
        // can load a second page.
        for (int index = 0; index < 12; index++) {
            entries.add(new StandInServer.Entry("R" + index, BigDecimal.ZERO, new BigDecimal("10"), "1", "1"));
        }
        entries.add(new StandInServer.Entry("B1", BigDecimal.ZERO, new BigDecimal("845.5"), "2", "1"));
        entries.add(new StandInServer.Entry("C1", new BigDecimal("5"), BigDecimal.ZERO, "1", "2"));
        // The voucher's operator_reference and optional4 are the values the details screen must
        // show.
        server.vouchers.add(new JSONObject().put("customer_id", account.id).put("operator_name", "Zomato")
                .put("recharge_date", "2026-12-01 10:00:00").put("status", "1").put("icon", "zomato.png")
                .put("recharge_amount", "500.00").put("operator_reference", "GCODE123").put("number", "9123456780")
                .put("txn_id", "TXN9").put("tnc_url", "http://127.0.0.1/redeem").put("optional4", "445566"));
    }

    private HistoryFragment history() {
        HistoryActivity activity = launch(HistoryActivity.class, new Intent());
        return (HistoryFragment) activity.getSupportFragmentManager().findFragmentById(IdRes.container);
    }

    /** The list of the tab at position, once its first page shows. */
    private RecyclerView tab(HistoryFragment fragment, int position, int rows, int height) {
        fragment.tabLayout.getTabAt(position).select();
        waitFor(() -> fragment.viewPager.getCurrentItem() == position);
        // "f" + position is the tag ViewPager2's FragmentStateAdapter gives each page fragment
        // when item ids are positions.
        View page = fragment.getChildFragmentManager().findFragmentByTag("f" + position).getView();
        RecyclerView list = page.findViewById(IdRes.rvHistory);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= rows);
        // A RecyclerView binds no rows until it is measured and laid out; a height of 4000 fits
        // every row, while 200 leaves rows off screen so scrolling can reach the end.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, height);
        return list;
    }

    @Test
    public void eachTabListsWhatTheServerRecordedCreditAndDebitApart() {
        HistoryFragment fragment = history();
        RecyclerView bills = tab(fragment, 1, 1, 4000);
        assertTrue(shows(bills, "B1"));
        assertTrue(shows(bills, "Debit"));
        assertTrue(shows(bills, "-₹ 845.5"));
        RecyclerView cashback = tab(fragment, 2, 1, 4000);
        assertTrue(shows(cashback, "C1"));
        assertTrue(shows(cashback, "Credit"));
        assertTrue(shows(cashback, "+₹ 5"));
    }

    @Test
    public void tappingATabShowsItsPage() {
        HistoryFragment fragment = history();
        fragment.tabLayout.getTabAt(3).select();
        waitFor(() -> fragment.viewPager.getCurrentItem() == 3);
        // The reverse direction: moving the pager must select the matching tab.
        fragment.viewPager.setCurrentItem(1);
        waitFor(() -> fragment.tabLayout.getSelectedTabPosition() == 1);
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPage() {
        RecyclerView recharges = tab(history(), 0, 10, 200);
        assertEquals(10, recharges.getAdapter().getItemCount());
        // Scrolling past the last of the ten rows asks for the next page, which brings the count
        // to 12.
        recharges.scrollBy(0, 4000);
        waitFor(() -> recharges.getAdapter().getItemCount() == 12);
    }

    @Test
    public void voucherRowOpensItsDetailsWithTheCode() {
        HistoryFragment fragment = history();
        RecyclerView shopping = tab(fragment, 3, 1, 4000);
        shopping.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The row click only records the started intent, so the details screen is launched from
        // that intent.
        GiftCardHistoryDetails details = launch(GiftCardHistoryDetails.class,
                started(fragment.requireActivity(), GiftCardHistoryDetails.class));
        assertTrue(shows(details.getWindow().getDecorView(), "GCODE123"));
        assertTrue(shows(details.getWindow().getDecorView(), "445566"));
    }

    @Test
    public void aRecycledVoucherRowDropsTheAmountOfTheRowBefore() throws Exception {
        // A second voucher copied from the first, but with a zero amount.
        server.vouchers.add(new JSONObject(server.vouchers.get(0).toString()).put("recharge_amount", "0.00"));
        RecyclerView shopping = tab(history(), 3, 2, 4000);
        RecyclerView.ViewHolder row = shopping.findViewHolderForAdapterPosition(0);
        assertTrue(shows(row.itemView, "+₹ 500"));
        // Rebinding row 0's holder to position 1 must clear the "+₹ 500" text set by the earlier
        // binding.
        shopping.getAdapter().bindViewHolder(row, 1);
        assertFalse(shows(row.itemView, "+₹ 500"));
    }
}
