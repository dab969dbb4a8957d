/*
 * Binds rows of a MultiViewAdapter list in one of two modes fixed by the constructor. The
 * no-argument form (viewType 0) handles GiftCardDetails rows with a status label, operator image,
 * service name and amount. The two-argument form (viewType 1) handles HistoryEntry rows as credit
 * or debit lines. canBindData tells the adapter which items this binder takes, createViewHolder
 * inflates layoutId and caches the row's views, and bindViewHolder fills those views for each
 * item.
 */
package com.garrilin.data;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrilin.ColorRes;
import com.garrilin.IdRes;
import com.garrilin.StringRes;
import com.garrilin.brandvoucher.VoucherClickListener;

import mva2.adapter.ItemBinder;
import mva2.adapter.ItemViewHolder;

import java.math.BigDecimal;
import java.math.BigInteger;

public final class TransactionAdapter extends ItemBinder {

    /**
     * Set once by the chosen constructor; every method switches on it, and any value other than 0
     * takes the HistoryEntry path.
     */
    public final int viewType;
    public Context context;
    public int layoutId;

    public TransactionAdapter() {
        this.viewType = 0;
    }

    public TransactionAdapter(Context context, int layoutId) {
        this.viewType = 1;
        this.context = context;
        this.layoutId = layoutId;
    }

    @Override
    public void bindViewHolder(ItemViewHolder viewHolder, Object obj) {
        switch (viewType) {
            case 0:
                ViewHolder itemHolder = (ViewHolder) viewHolder;
                GiftCardDetails giftCardDetails = (GiftCardDetails) obj;
                // Status arrives as a string code: 1 success in green, 2 failed in red, 3 pending
                // in yellow, 4 refund in blue, 5 request in gray; any other code changes neither
                // the text nor the colour.
                if (giftCardDetails.status.equals(Integer.valueOf(1).toString())) {
                    itemHolder.titleView.setText(StringRes.success);
                    int color = this.context.getResources().getColor(ColorRes.green);
                    itemHolder.titleView.setTextColor(color);
                } else if (giftCardDetails.status.equals(Integer.valueOf(2).toString())) {
                    itemHolder.titleView.setText(StringRes.failed);
                    int color2 = this.context.getResources().getColor(ColorRes.red);
                    itemHolder.titleView.setTextColor(color2);
                } else if (giftCardDetails.status.equals(Integer.valueOf(3).toString())) {
                    itemHolder.titleView.setText(StringRes.pending);
                    int color3 = this.context.getResources().getColor(ColorRes.yellow);
                    itemHolder.titleView.setTextColor(color3);
                } else if (giftCardDetails.status.equals(Integer.valueOf(4).toString())) {
                    itemHolder.titleView.setText(StringRes.refund);
                    int color4 = this.context.getResources().getColor(ColorRes.blue);
                    itemHolder.titleView.setTextColor(color4);
                } else if (giftCardDetails.status.equals(Integer.valueOf(5).toString())) {
                    itemHolder.titleView.setText(StringRes.request);
                    int color5 = this.context.getResources().getColor(ColorRes.gray);
                    itemHolder.titleView.setTextColor(color5);
                }
                // The order date goes into messageView and the service name into dateView,
                // matching the ids those fields were bound to in createViewHolder.
                itemHolder.messageView.setText(giftCardDetails.orderDate);
                // The URL is Endpoints.imageBaseUrl followed by the operator image name; loadImage
                // shows the gray placeholder only when the joined string is empty.
                AppUtils.loadImage(this.context, itemHolder.imageView, Endpoints.imageBaseUrl + giftCardDetails.operatorImage);
                itemHolder.dateView.setText(giftCardDetails.serviceName);
                // compareTo returns -1, 0 or 1, so == 1 means strictly positive; 150.00 prints as
                // "+₹ 150" because stripTrailingZeros gives 1.5E+2 and toPlainString writes it out
                // in full.
                if (giftCardDetails.amount.compareTo(BigDecimal.ZERO) == 1) {
                    itemHolder.buttonView.setTextColor(this.context.getResources().getColor(ColorRes.green));
                    itemHolder.buttonView.setText("+₹ " + giftCardDetails.amount.stripTrailingZeros().toPlainString());
                } else {
                    // A recycled row shows no amount, as a new one does.
                    itemHolder.buttonView.setText("");
                }
                // A tap hands this binder, the value 3 and the row's item to VoucherClickListener.
                itemHolder.itemView.setOnClickListener(new VoucherClickListener(this, 3, giftCardDetails));
                break;
            default:
                DetailViewHolder detailViewHolder = (DetailViewHolder) viewHolder;
                HistoryEntry entry = (HistoryEntry) obj;
                detailViewHolder.nameView.setText(entry.orderId);
                detailViewHolder.priceView.setText(entry.date);
                // Credit is checked first, so a row with both amounts positive shows only the
                // credit; a debit of 25.50 with no credit shows "-₹ 25.5" in holo red.
                if (entry.creditAmount.compareTo(BigDecimal.ZERO) == 1) {
                    detailViewHolder.dateView.setText(StringRes.credit);
                    detailViewHolder.statusView.setTextColor(this.context.getResources().getColor(ColorRes.green));
                    detailViewHolder.statusView.setText("+₹ " + entry.creditAmount.stripTrailingZeros().toPlainString());
                } else if (entry.debitAmount.compareTo(BigDecimal.ZERO) == 1) {
                    detailViewHolder.dateView.setText(StringRes.debit);
                    detailViewHolder.statusView.setTextColor(this.context.getResources().getColor(android.R.color.holo_red_dark));
                    detailViewHolder.statusView.setText("-₹ " + entry.debitAmount.stripTrailingZeros().toPlainString());
                } else {
                    // When neither amount is positive, the row is labelled as credit in green and
                    // shows creditAmount.
                    detailViewHolder.dateView.setText(StringRes.credit);
                    detailViewHolder.statusView.setTextColor(this.context.getResources().getColor(ColorRes.green));
                    // a zero amount is shown as a plain 0
                    BigDecimal credit = entry.creditAmount;
                    // With signum 0 a new zero of scale 0 is used, so a credit of 0.00 prints as
                    // "+₹ 0".
                    detailViewHolder.statusView.setText("+₹ " + (credit.signum() == 0
                            ? new BigDecimal(BigInteger.ZERO, 0) : credit.stripTrailingZeros()).toPlainString());
                }
                break;
        }
    }

    @Override
    public boolean canBindData(Object obj) {
        switch (viewType) {
            case 0:
                return obj instanceof GiftCardDetails;
            default:
                return obj instanceof HistoryEntry;
        }
    }

    @Override
    public ItemViewHolder createViewHolder(ViewGroup viewGroup) {
        switch (viewType) {
            case 0:
                // attachToRoot is false because the list adds the row itself; passing the parent
                // still applies the layout's own layout params.
                View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(layoutId, viewGroup, false);
                ViewHolder viewHolder = new ViewHolder(inflate);
                // The views are looked up once here and kept in the holder, so binding a recycled
                // row needs no lookups.
                viewHolder.titleView = (TextView) inflate.findViewById(IdRes.tvStatus);
                viewHolder.messageView = (TextView) inflate.findViewById(IdRes.tvDate);
                viewHolder.imageView = (ImageView) inflate.findViewById(IdRes.ivOperator);
                viewHolder.dateView = (TextView) inflate.findViewById(IdRes.tvOperator);
                viewHolder.buttonView = (TextView) inflate.findViewById(IdRes.tvAmount);
                return viewHolder;
            default:
                View inflate2 = LayoutInflater.from(viewGroup.getContext()).inflate(layoutId, viewGroup, false);
                DetailViewHolder detailViewHolder = new DetailViewHolder(inflate2);
                // priceView holds tvDate for the entry date, dateView holds tvCreditDebit for the
                // credit or debit label, and statusView holds tvAmount.
                detailViewHolder.nameView = (TextView) inflate2.findViewById(IdRes.tvOrderID);
                detailViewHolder.priceView = (TextView) inflate2.findViewById(IdRes.tvDate);
                detailViewHolder.dateView = (TextView) inflate2.findViewById(IdRes.tvCreditDebit);
                detailViewHolder.statusView = (TextView) inflate2.findViewById(IdRes.tvAmount);
                return detailViewHolder;
        }
    }
}
