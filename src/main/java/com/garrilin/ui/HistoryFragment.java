package com.garrilin.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.garrilin.history.HistoryPagerAdapter;
import com.garrilin.IdRes;
import com.garrilin.LayoutRes;

/**
 * Fragment to display History in tabs
 */
public class HistoryFragment extends Fragment {

    // Declare variables
    public TabLayout tabLayout;
    public ViewPager2 viewPager;

    /**
     * Builds the tab layout and pager each time the view is created, so both fields are reassigned
     * on every call.
     */
    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup,
                                   Bundle savedInstanceState) {
        // attachToRoot is false because the fragment attaches the returned view itself.
        View inflate = layoutInflater.inflate(LayoutRes.fragment_history, viewGroup, false);

        // Initialize variables
        this.tabLayout = inflate.findViewById(IdRes.tabLayout);
        this.viewPager = inflate.findViewById(IdRes.viewPager2);

        // Set Adapter to viewPager
        HistoryPagerAdapter historyPagerAdapter = new HistoryPagerAdapter(this);
        this.viewPager.setAdapter(historyPagerAdapter);

        this.viewPager.registerOnPageChangeCallback(new HistoryPageCallback(2, this));

        // Register the tab listener only once
        HistoryTabListener tabListener = new HistoryTabListener(this);
        // TabLayout adds a listener only once; the check goes through equals.
        this.tabLayout.addOnTabSelectedListener(tabListener);

        return inflate;
    }

}
