/*
 * Keeps paging flags for one ListSection and registers a NextPageScrollListener on the
 * RecyclerView at construction. loadFinished clears loading and, unless paused, calls loadNext.
 * loadNext marks the section allLoaded once and notifies all its items of the change.
 */
package com.garrilin.history;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import mva2.adapter.ListSection;
import mva2.adapter.util.ProgressItem;

/**
 * Pagination helper attached to a RecyclerView that tracks the loading state of a list section.
 */
public final class EndlessScrollListener {
	/**
	 * Always Integer.MAX_VALUE; the constructor's visibleThreshold argument is kept in pageSize
	 * instead.
	 */
	public final int visibleThreshold;
	
	public final int pageSize;
	
	public int currentPage;
	
	// True if we are still waiting for the last set of data to load.
	public boolean loading;
	
	public boolean paused;
	
	// The list section whose loading state is tracked.
	public ListSection adapter;
	
	public final Fragment fragment;
	
	// Loading more data item.
	public final ProgressItem progressItem;
	
	/**
	 * Creates the listener and registers it on the RecyclerView.
	 *
	 * @param fragment
	 * 	   The associated fragment
	 * @param view
	 * 	   The RV view
	 * @param progressLayoutResId
	 * 	   The list progress item layout ID
	 * @param visibleThreshold
	 * 	   The page size value
	 */
	public EndlessScrollListener(
			Fragment fragment, RecyclerView view, int progressLayoutResId, int
			visibleThreshold) {
		this.pageSize = visibleThreshold;
		this.fragment = fragment;
		loading = paused = false;
		currentPage = 0;
		progressItem = new ProgressItem(progressLayoutResId);
		
		this.visibleThreshold = Integer.MAX_VALUE;
		view.addOnScrollListener(new NextPageScrollListener(2, this));
	}
	
	public final void loadNext() {
		paused = false;
		// The constructor leaves adapter null, so it must be assigned before loadNext runs.
		ListSection section = this.adapter;
		// flag the section once and notify its items
		if (!section.allLoaded) {
			// After the first call allLoaded stays set, so later calls change nothing. With ten
			// items, the range 0..9 is notified.
			int count = section.size();
			section.allLoaded = true;
			section.onItemRangeChanged(0, count);
		}
	}
	
	/**
	 * Called whenever the list loading finishes.
	 */
	public final void loadFinished() {
		loading = false;
		if (!paused) {
			loadNext();
		}
	}
}
