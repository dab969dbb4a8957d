/*
 * Binds list rows for several screens from one ArrayAdapter: variant picks the branch in getView,
 * and each branch casts host, context and the item to the types its screen uses. Variant 0 shows
 * payment operators from maps, 1 mobile plans, 2 billing units, 3 operators from SimpleDetails, 4
 * recharge history maps, and any other value referral maps. Rows in every branch but the last get
 * a ClickHandler with its own action code and the row's data, so click behaviour lives there
 * rather than here. items is the list given to the ArrayAdapter superclass, so screens update rows
 * by changing that list and calling notifyDataSetChanged.
 */
package com.garrilin.addmoney;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.garrilin.R;
import com.garrilin.data.AppUtils;
import com.garrilin.data.Endpoints;
import com.garrilin.data.MobilePlanDetails;
import com.garrilin.data.SimpleDetails;
import com.garrilin.data.TextHelpers;
import com.garrilin.home.BillingUnit;
import com.garrilin.home.MobileRecharge2;
import com.garrilin.home.SelectBillingUnit;
import com.garrilin.home.SelectOperator;
import com.garrilin.home.ServiceHistory;
import com.garrilin.profile.ReferralList;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;

public final class OptionAdapter extends ArrayAdapter {
    // selects which screen's row layout this adapter binds
    public final int variant;
    /**
     * The activity that some branches and ClickHandler read state from; it may differ from host,
     * though AddMoneyPaymentOption1 passes the same activity for both.
     */
    public final AppCompatActivity context;
    /**
     * Passed to the ArrayAdapter superclass and used to inflate rows, so each branch casts it to
     * its own screen's activity.
     */
    public final AppCompatActivity host;
    /**
     * Same list object handed to super, so clearing or refilling it changes what the adapter shows
     * after notifyDataSetChanged.
     */
    public final ArrayList items;
    public final int layoutId;

    /**
     * Argument order is context then host, while the superclass is given host.
     */
    public OptionAdapter(AppCompatActivity context, AppCompatActivity host, int layoutId, ArrayList items, int variant) {
        super(host, layoutId, items);
        this.variant = variant;
        this.context = context;
        this.host = host;
        this.layoutId = layoutId;
        this.items = items;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        switch (this.variant) {
            case 0: {
                AddMoneyPaymentOption1 addMoneyPaymentOption1 = (AddMoneyPaymentOption1) this.host;
                LayoutInflater inflater = LayoutInflater.from(addMoneyPaymentOption1);
                int layout = this.layoutId;
                // The recycled view argument is replaced, so every call inflates a new row.
                view = inflater.inflate(layout, (ViewGroup) null);
                ImageView imageView = (ImageView) view.findViewById(R.id.imageView);
                TextView nameView = (TextView) view.findViewById(R.id.textView);
                TextView remarkView = (TextView) view.findViewById(R.id.tvRemark);
                // Map keys match those filled by AddMoneyPaymentOption1; operator_remark is an
                // empty string until that operator's info arrives.
                HashMap map = (HashMap) this.items.get(position);
                nameView.setText((CharSequence) map.get("operator_name"));
                remarkView.setText((CharSequence) map.get("operator_remark"));
                String imageName = (String) map.get("operator_image");
                // The image name is appended to Endpoints.imageBaseUrl; a missing name makes the
                // concatenation end in "null".
                AppUtils.loadImage(addMoneyPaymentOption1, imageView, Endpoints.imageBaseUrl + imageName);
                // Action 0 receives the whole map, which ClickHandler reads for the id, remark and
                // limits.
                view.setOnClickListener(new ClickHandler(this, 0, map));
                return view;
            }
            case 1: {
                View row = LayoutInflater.from((MobileRecharge2) this.host).inflate(this.layoutId, (ViewGroup) null);
                TextView amountView = (TextView) row.findViewById(R.id.tvPlanAmount);
                TextView descriptionView = (TextView) row.findViewById(R.id.tvDescription);
                TextView validityView = (TextView) row.findViewById(R.id.tvValidity);
                // Entries must be MobilePlanDetails in this variant.
                MobilePlanDetails mobilePlanDetails = (MobilePlanDetails) this.items.get(position);
                descriptionView.setText(mobilePlanDetails.description);
                amountView.setText(mobilePlanDetails.rechargeAmount);
                validityView.setText(mobilePlanDetails.validity);
                // The amount TextView itself is the payload, so the click forwards the amount as
                // displayed.
                row.setOnClickListener(new ClickHandler(this, 1, amountView));
                return row;
            }
            case 2: {
                View row = LayoutInflater.from((SelectBillingUnit) this.host).inflate(this.layoutId, (ViewGroup) null);
                TextView unitIdView = (TextView) row.findViewById(R.id.txt1);
                TextView unitNameView = (TextView) row.findViewById(R.id.txt2);
                // Unit code and name are shown; the BillingUnit is handed to action 4, which
                // returns its code to the caller.
                BillingUnit billingUnit = (BillingUnit) this.items.get(position);
                unitIdView.setText(billingUnit.code);
                unitNameView.setText(billingUnit.name);
                row.setOnClickListener(new ClickHandler(this, 4, billingUnit));
                return row;
            }
            case 3: {
                SelectOperator selectOperator = (SelectOperator) this.host;
                LayoutInflater inflater = LayoutInflater.from(selectOperator);
                int layout = this.layoutId;
                view = inflater.inflate(layout, (ViewGroup) null);
                ImageView operatorImageView = (ImageView) view.findViewById(R.id.operator_image);
                TextView operatorView = (TextView) view.findViewById(R.id.tvOperator);
                SimpleDetails simpleDetails = (SimpleDetails) this.items.get(position);
                String title = simpleDetails.title;
                // subtitle carries the image file name, which action 5 also forwards as
                // OperatorImage.
                String imageName = simpleDetails.subtitle;
                operatorView.setText(title);
                AppUtils.loadImage(selectOperator, operatorImageView, Endpoints.imageBaseUrl + imageName);
                view.setOnClickListener(new ClickHandler(this, 5, simpleDetails));
                return view;
            }
            case 4: {
                View row = LayoutInflater.from((ServiceHistory) this.host).inflate(this.layoutId, (ViewGroup) null);
                ImageView operatorImageView = (ImageView) row.findViewById(R.id.ivOperator);
                TextView numberView = (TextView) row.findViewById(R.id.tvNumber);
                TextView operatorView = (TextView) row.findViewById(R.id.tvOperator);
                TextView amountView = (TextView) row.findViewById(R.id.tvRechargeAmount);
                TextView statusView = (TextView) row.findViewById(R.id.tvStatus);
                HashMap map = (HashMap) this.items.get(position);
                String rechargeId = (String) map.get("recharge_id");
                String operatorId = (String) map.get("operator_id");
                String imageName = (String) map.get("operator_image");
                // The URL is built with TextHelpers.append from the image base URL and the stored
                // image name.
                String imageUrl = TextHelpers.append(new StringBuilder(), Endpoints.imageBaseUrl, imageName);
                // Image loading and the status drawables use context, not host.
                AppCompatActivity activity = (ServiceHistory) this.context;
                AppUtils.loadImage(activity, operatorImageView, imageUrl);
                numberView.setText((String) map.get("number"));
                operatorView.setText((String) map.get("operator"));
                amountView.setText((String) map.get("amount"));
                String status = (String) map.get("status");
                // Status values matched for 1 to 5 get a colour and a label; any other value
                // leaves the status view as inflated.
                if (TextHelpers.matches(1, status)) {
                    statusView.setBackground(activity.getResources().getDrawable(R.drawable.green_background));
                    statusView.setText(R.string.success);
                } else if (TextHelpers.matches(2, status)) {
                    statusView.setBackground(activity.getResources().getDrawable(R.drawable.red_background));
                    statusView.setText(R.string.failed);
                } else if (TextHelpers.matches(3, status)) {
                    statusView.setBackground(activity.getResources().getDrawable(R.drawable.yellow_background));
                    statusView.setText(R.string.pending);
                } else if (TextHelpers.matches(4, status)) {
                    statusView.setBackground(activity.getResources().getDrawable(R.drawable.blue_background));
                    statusView.setText(R.string.refund);
                } else if (TextHelpers.matches(5, status)) {
                    statusView.setBackground(activity.getResources().getDrawable(R.drawable.gray_background));
                    statusView.setText(R.string.request);
                }
                // Action 7 receives only the recharge id, which is used to open that recharge's
                // details.
                row.setOnClickListener(new ClickHandler(this, 7, rechargeId));
                return row;
            }
            // Any variant other than 0 to 4 binds referral rows and sets no click listener.
            default: {
                String formattedDate;
                ReferralList referralList = (ReferralList) this.host;
                LayoutInflater inflater = LayoutInflater.from(referralList);
                int layout = this.layoutId;
                view = inflater.inflate(layout, (ViewGroup) null);
                ImageView photoView = (ImageView) view.findViewById(R.id.ivPhoto);
                TextView mobileView = (TextView) view.findViewById(R.id.tvMobileNumber);
                TextView dateView = (TextView) view.findViewById(R.id.tvDate);
                TextView nameView = (TextView) view.findViewById(R.id.tvName);
                HashMap map = (HashMap) this.items.get(position);
                String photoFile = (String) map.get("photo_file");
                // Referral photos come from Endpoints.photoBaseUrl rather than imageBaseUrl.
                AppUtils.loadImage((ReferralList) this.context, photoView, Endpoints.photoBaseUrl + photoFile);
                String mobile = (String) map.get("mobile");
                String firstName = (String) map.get("first_name");
                String lastName = (String) map.get("last_name");
                try {
                    // Reparses a 24-hour yyyy-MM-dd HH:mm:ss value into day/month/year with a
                    // 12-hour clock and an AM/PM marker, so a time of 13:05:00 becomes 01:05:00
                    // PM.
                    formattedDate = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss aa").format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse((String) map.get("registration_date")));
                } catch (Exception unused) {
                    // An unparseable or missing registration_date shows as an empty date instead
                    // of failing the row.
                    formattedDate = "";
                }
                mobileView.setText(mobile);
                // A missing first or last name is concatenated as "null".
                nameView.setText(firstName + " " + lastName);
                dateView.setText(formattedDate);
                return view;
            }
        }
    }
}
