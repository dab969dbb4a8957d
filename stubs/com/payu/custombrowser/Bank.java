package com.payu.custombrowser;

// Stand-in: PayU's custom-browser payment page; q0 closes it when its dialog is dismissed.
import android.content.DialogInterface;

public class Bank {
    public boolean closed;

    public static void q0(Bank bank, DialogInterface dialog) {
        bank.closed = true;
    }
}
