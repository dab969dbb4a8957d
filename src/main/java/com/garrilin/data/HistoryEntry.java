/*
 * An immutable record of one wallet row: the constructor sets all four fields once. Credit and
 * debit are kept as separate exact BigDecimal values, so each row carries both amounts.
 */
package com.garrilin.data;

import java.io.Serializable;
import java.math.BigDecimal;

/** One wallet history row: the order, its date and what it credited or debited. */
public final class HistoryEntry implements Serializable {
    public final String orderId;
    public final String date;
    public final BigDecimal creditAmount;
    public final BigDecimal debitAmount;

    public HistoryEntry(String orderId, String date, BigDecimal creditAmount, BigDecimal debitAmount) {
        this.orderId = orderId;
        this.date = date;
        this.creditAmount = creditAmount;
        this.debitAmount = debitAmount;
    }
}
