/*
 * Binds voucher rows in a RecyclerView. onCreateViewHolder inflates one layout per row and caches
 * its three views in a VoucherViewHolder. onBindViewHolder reads the BrandVoucher2 at the same
 * position of items and sets the title, the thumbnail, a commission label chosen from
 * commissionType and valueType, and a click listener. Searching goes through a VoucherFilter built
 * with this adapter.
 */
package com.garrilin.brandvoucher.data;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import com.garrilin.BrandVoucher;
import com.garrilin.IdRes;
import com.garrilin.StringRes;
import com.garrilin.brandvoucher.VoucherClickListener;
import com.garrilin.data.AppUtils;
import com.garrilin.data.TextHelpers;

import java.util.ArrayList;

public final class VoucherAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    /**
     * Used as the Android context for inflating rows, reading strings and loading images, so it
     * must stay valid while the adapter is attached.
     */
    public final BrandVoucher context;
    /**
     * items is the list passed in, kept by reference, and is the one counted and bound;
     * filteredItems is a separate list that holds the same elements at construction.
     */
    public final ArrayList items, filteredItems;
    public final VoucherFilter filter;

    public VoucherAdapter(ArrayList arrayList, BrandVoucher adapterContext) {
        this.filter = new VoucherFilter(this);
        this.items = arrayList;
        this.context = adapterContext;
        this.filteredItems = new ArrayList(arrayList);
    }

    /** Shows the vouchers whose title holds the query. */
    public final void search(String query) {
        // Filter.filter works asynchronously and returns at once, so results arrive after this
        // call.
        filter.filter(query);
    }

    @Override
    public final Filter getFilter() {
        return filter;
    }
    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the layout's params are resolved.
        View view = LayoutInflater.from(context).inflate(
                com.garrilin.LayoutRes.brand_voucher_view, viewGroup, false);

        VoucherViewHolder viewHolder = new VoucherViewHolder(view);
        viewHolder.imageView = view.findViewById(IdRes.imageView);
        viewHolder.titleView = view.findViewById(IdRes.tvTitle);
        viewHolder.commissionView = view.findViewById(IdRes.tvCommission);

        return viewHolder;
    }
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        VoucherViewHolder holder = (VoucherViewHolder) viewHolder;
        // The raw list yields Object, so every element must be a BrandVoucher2 or this cast
        // throws.
        BrandVoucher2 voucher = (BrandVoucher2) items.get(position);

        holder.titleView.setText(voucher.title);
        AppUtils.loadImage(context, holder.imageView, voucher.thumbnailUrl);

        // Commission type 1 is a discount, 2 a surcharge; value type 1 is a percentage, 2 an amount
        if (voucher.commissionType.equals("2") &&
                TextHelpers.matches(1, voucher.valueType))
        {
            // Example: commission "10" with commissionType "2" and valueType 1 gives the
            // commission and "% " followed by the surcharge string.
            holder.commissionView.setText(
                    TextHelpers.concat(voucher.commission, "% ").
                            append(context.getResources().
                                    getString(StringRes.surcharge)).toString());
        }
        else if (TextHelpers.matches(1, voucher.commissionType) &&
                TextHelpers.matches(2, voucher.valueType))
        {
            holder.commissionView.setText(
                    context.getResources().
                            getString(StringRes.rupee) + voucher.commission + " " +
                            context.getResources().
                                    getString(StringRes.flat));
        }
        else if (TextHelpers.matches(1, voucher.commissionType) &&
                TextHelpers.matches(1, voucher.valueType))
        {
            holder.commissionView.setText(
                    TextHelpers.concat(voucher.commission, "% ").
                            append(context.getResources().
                                    getString(StringRes.off)).toString());
        }
        else if (TextHelpers.matches(2, voucher.commissionType) &&
                TextHelpers.matches(2, voucher.valueType))
        {
            holder.commissionView.setText(
                    context.getResources().
                            getString(StringRes.rupee) + voucher.commission + " " +
                            context.getResources().
                                    getString(StringRes.surcharge));
        }
        else {
            // Holders are reused, so a pair that matches no branch must clear the label, or the
            // previous voucher's text would stay.
            holder.commissionView.setText("");
        }

        // A new listener is set on each bind, so a reused row reports the voucher it now shows and
        // not the one it showed before.
        holder.itemView.setOnClickListener(new VoucherClickListener(this, 2, voucher));
    }
}
