/*
 * An immutable holder for one brand: the constructor sets all six fields once, and every field is
 * kept as text. It is Serializable, so it can travel in an Intent extra.
 */
package com.garrilin.brandvoucher.data;

import java.io.Serializable;

/** A gift-voucher brand with its commission (type 1 off, 2 surcharge; value 1 percent, 2 flat). */
public final class BrandVoucher2 implements Serializable {
    public final String brandId;
    public final String title;
    public final String thumbnailUrl;
    /**
     * The commission is held as text, so any code that does arithmetic with it must parse it
     * first.
     */
    public final String commission;
    public final String commissionType;
    public final String valueType;

    public BrandVoucher2(String brandId, String title, String thumbnailUrl, String commission,
            String commissionType, String valueType) {
        this.brandId = brandId;
        this.title = title;
        this.thumbnailUrl = thumbnailUrl;
        this.commission = commission;
        this.commissionType = commissionType;
        this.valueType = valueType;
    }
}
