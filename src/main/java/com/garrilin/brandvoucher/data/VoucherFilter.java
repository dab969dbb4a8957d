/*
 * The filter works in the two phases Android's Filter runs. performFiltering builds the matching
 * list off the main thread from adapter.filteredItems, then publishResults, on the main thread,
 * replaces adapter.items with that list and redraws.
 */
package com.garrilin.brandvoucher.data;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.Locale;

/**
 * The voucher list's search: it keeps the brands whose title holds the query (any case) from the
 * full list, and shows them; an empty query shows them all.
 */
public final class VoucherFilter extends Filter {
    public final VoucherAdapter adapter;

    public VoucherFilter(VoucherAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    protected FilterResults performFiltering(CharSequence query) {
        // A null query counts as empty. Trimming and root-locale lower-casing turn " SHOP " into
        // "shop", which matches the title "Book Shop"; titles are lower-cased but not trimmed.
        String wanted = query == null ? "" : query.toString().trim().toLowerCase(Locale.ROOT);
        ArrayList<Object> found = new ArrayList<>();
        for (Object item : adapter.filteredItems) {
            if (((BrandVoucher2) item).title.toLowerCase(Locale.ROOT).contains(wanted)) {
                found.add(item);
            }
        }
        FilterResults results = new FilterResults();
        results.values = found;
        results.count = found.size();
        return results;
    }

    @Override
    protected void publishResults(CharSequence query, FilterResults results) {
        // Clearing before adding leaves items holding exactly the matches, in source order.
        adapter.items.clear();
        adapter.items.addAll((ArrayList) results.values);
        adapter.notifyDataSetChanged();
    }
}
