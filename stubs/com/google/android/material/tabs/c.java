package com.google.android.material.tabs;

// Stand-in: TabLayout's tab-selected listener under a minified name.
public interface c extends TabLayout.OnTabSelectedListener {
}
