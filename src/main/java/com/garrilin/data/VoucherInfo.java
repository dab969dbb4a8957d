/*
 * Plain holder for one voucher's fields, all public and mutable. For Java serialization to
 * succeed, whatever the raw terms and parameters lists contain must also be Serializable.
 */
package com.garrilin.data;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Serializable data of a single voucher.
 */
public final class VoucherInfo implements Serializable {
	public String id;
	public ArrayList terms;
	public String cardNumber;
	public String cardPin;
	public String expiry;
	public String customId;
	public String redeemUrl;
	public String hasBill;
	public String amountEditable;
	public String planSheet;
	public String operatorRemark;
	public String amountRemark;
	public String numberRemark;
	public ArrayList parameters;
}
