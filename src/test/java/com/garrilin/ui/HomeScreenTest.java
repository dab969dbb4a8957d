/*
 * Checks HomeActivity's dashboard against AppTest's test server. home() signs in, launches
 * HomeActivity and waits until "Prepaid" shows, which the tests take as the dashboard having
 * loaded. Server data a test needs is set before home(), or changed afterwards and restored in
 * finally.
 */
package com.garrilin.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.garrilin.AppTest;
import com.garrilin.HomeActivity;
import com.garrilin.IdRes;
import com.garrilin.NewsList;
import com.garrilin.StringRes;
import com.garrilin.data.AppUtils;
import com.garrilin.ui.dashboard.DashboardFragment;
import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

public class HomeScreenTest extends AppTest {
    private HomeActivity home() {
        signIn();
        HomeActivity home = launch(HomeActivity.class, new Intent());
        waitFor(() -> AppTest.shows(home.getWindow().getDecorView(), "Prepaid"));
        return home;
    }

    @Test
    public void dashboardShowsTheServicesAndSubscribesToTheCustomersRole() {
        HomeActivity home = home();
        assertTrue(shows(home.getWindow().getDecorView(), "Electricity"));
        assertEquals("Asha", AppUtils.currentUser.firstName);
        // The topic must already be subscribed by the time the dashboard has loaded, since this
        // check does not wait.
        assertTrue(FirebaseMessaging.getInstance().topics.contains("CUSTOMER"));
    }

    @Test
    public void aReloadedDashboardListsEachGiftCardOnce() {
        HomeActivity home = home();
        FragmentManager fragments = home.getSupportFragmentManager();
        DashboardFragment dashboard = (DashboardFragment) fragments.findFragmentById(IdRes.nav_host_fragment_activity_home);
        int cards = ((ViewGroup) home.findViewById(IdRes.llBrandVouchers)).getChildCount();
        assertTrue(cards > 0);
        // Detaching and reattaching with commitNow rebuilds the fragment's view at once, so its
        // loading runs a second time.
        fragments.beginTransaction().detach(dashboard).commitNow();
        fragments.beginTransaction().attach(dashboard).commitNow();
        settled();
        // An equal count after the reload shows the cards were replaced rather than appended
        // again.
        assertEquals(cards, ((ViewGroup) home.findViewById(IdRes.llBrandVouchers)).getChildCount());
    }

    @Test
    public void walletShowsTheBalanceTheServerHolds() {
        // Set before home() so the first load reads it; the shown text must keep both decimals.
        server.account(MOBILE).balance = new BigDecimal("1234.50");
        HomeActivity home = home();
        TextView balance = home.findViewById(IdRes.tvWalletBalance);
        waitFor(() -> balance.getText().toString().equals("1234.50"));
    }

    @Test
    public void newsListsTheDashboardItems() {
        HomeActivity home = home();
        home.findViewById(IdRes.tvNews).performClick();
        NewsList news = launch(NewsList.class, started(home, NewsList.class));
        assertEquals(2, ((ListView) news.findViewById(IdRes.lvNews)).getAdapter().getCount());
    }

    @Test
    public void disabledGatewayShowsTheAppsToast() {
        HomeActivity home = home();
        // Changed after home() so the dashboard loads normally; 668 is the UPI operator id that
        // AddMoneyTest also launches with.
        server.gateways.put("668", false);
        try {
            home.findViewById(IdRes.tvAddMoney).performClick();
            waitFor(() -> home.getString(StringRes.operator_not_active).equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            server.gateways.put("668", true);
        }
    }
}
