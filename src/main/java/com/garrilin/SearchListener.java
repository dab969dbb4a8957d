/*
 * Filters lists on four screens as the user types into a SearchView. The type given with the host
 * activity at construction picks the screen and the class that host is cast to, so the two must
 * match or the cast throws. Type 0 hands the text to a voucher adapter's filter, and type 1
 * matches recharge plans by exact amount. Type 2 and any other value filter billing units and
 * operators by substring. Each of these list branches passes its matches to the host's own display
 * method, and an empty query restores the full list.
 */
package com.garrilin;

import android.widget.SearchView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.chip.Chip;
import com.garrilin.data.SimpleDetails;
import com.garrilin.data.MobilePlanDetails;
import com.garrilin.home.BillingUnit;
import com.garrilin.home.MobileRecharge2;
import com.garrilin.home.SelectBillingUnit;
import com.garrilin.home.SelectOperator;

import java.util.ArrayList;

public final class SearchListener implements SearchView.OnQueryTextListener {
    /**
     * Chooses the branch in both callbacks and the class host is cast to; any value other than 0,
     * 1 and 2 falls to the operator screen.
     */
    public final  int             type;
    public final AppCompatActivity host;

    public SearchListener(AppCompatActivity host, int type) {
        this.type = type;
        this.host = host;
    }

    @Override
    public final boolean onQueryTextChange(String str) {
        switch (type) {
            case 0:
                ((BrandVoucher) host).adapter.filter.filter(str);
                return true;
            case 1:
                MobileRecharge2 mobileRecharge2 = (MobileRecharge2) host;
                if (str.length() <= 0) {
                    MobileRecharge2.showSelectedPlans(mobileRecharge2, mobileRecharge2.plans);
                } else {
                    ArrayList arrayList = new ArrayList();
                    for (int i = 0; i < mobileRecharge2.plans.size(); i++) {
                        MobilePlanDetails plan = (MobilePlanDetails) mobileRecharge2.plans.get(i);
                        // Uses exact, case-sensitive equality with rechargeAmount: typing "19"
                        // finds nothing, while typing "199" finds each plan whose amount is the
                        // string "199".
                        if (plan.rechargeAmount.equals(str)) {
                            arrayList.add(plan);
                        }
                    }
                    // Select the chip matching the first exact match
                    if (arrayList.size() > 0) {
                        String chipText = ((MobilePlanDetails) arrayList.get(0)).key;
                        // The first chip whose text equals that plan's key is checked and the scan
                        // stops; if no chip matches, the checked state is left alone.
                        for (int i2 = 0; i2 < mobileRecharge2.chipGroup.getChildCount(); i2++) {
                            Chip chip = (Chip) mobileRecharge2.chipGroup.getChildAt(i2);
                            if (chip.getText().toString().equals(chipText)) {
                                chip.setChecked(true);
                                break;
                            }
                        }
                    }
                    // Runs even when nothing matched, which shows an empty list.
                    MobileRecharge2.showSelectedPlans(mobileRecharge2, arrayList);
                }
                return false;
            case 2:
                SelectBillingUnit selectBillingUnit = (SelectBillingUnit) host;
                if (str.length() <= 0) {
                    selectBillingUnit.showBillingUnits(selectBillingUnit.billingUnits);
                } else {
                    ArrayList arrayList2 = new ArrayList();
                    for (int i3 = 0; i3 < selectBillingUnit.billingUnits.size(); i3++) {
                        BillingUnit unit = selectBillingUnit.billingUnits.get(i3);
                        // Lower-cases both sides, so "ab" matches a name or a code containing
                        // "AB".
                        if (unit.name.toLowerCase().contains(str.toLowerCase()) || unit.code.toLowerCase().contains(str.toLowerCase())) {
                            arrayList2.add(unit);
                        }
                    }
                    selectBillingUnit.showBillingUnits(arrayList2);
                }
                return false;
            default:
                // Every type other than 0, 1 and 2 lands here.
                SelectOperator selectOperator = (SelectOperator) host;
                if (str.length() <= 0) {
                    selectOperator.showOperators(selectOperator.operators);
                } else {
                    ArrayList arrayList3 = new ArrayList();
                    for (int i4 = 0; i4 < selectOperator.operators.size(); i4++) {
                        SimpleDetails operator = selectOperator.operators.get(i4);
                        // Matches on title only, as a case-insensitive substring.
                        if (operator.title.toLowerCase().contains(str.toLowerCase())) {
                            arrayList3.add(operator);
                        }
                    }
                    selectOperator.showOperators(arrayList3);
                }
                return false;
        }
    }

    @Override
    public final boolean onQueryTextSubmit(String str) {
        // Only type 0 filters again on submit. Every branch returns false, so the SearchView also
        // runs its default submit action.
        switch (type) {
            case 0:
                ((BrandVoucher) host).adapter.filter.filter(str);
                return false;
            case 1:
                return false;
            case 2:
                return false;
            default:
                return false;
        }
    }
}
