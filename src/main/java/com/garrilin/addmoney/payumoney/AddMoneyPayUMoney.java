package com.garrilin.addmoney.payumoney;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.garrilin.IdRes;
import com.garrilin.LayoutRes;
import com.garrilin.StringRes;
import com.garrilin.addmoney.payumoney.data.PayUPaymentHandler;

/** Confirms the amount to add through PayU and starts the payment. */
public class AddMoneyPayUMoney extends AppCompatActivity {
    public String operatorId;
    public String amount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_add_money_pay_umoney);
        getSupportActionBar().setTitle(StringRes.payumoney_gateway);
        operatorId = getIntent().getStringExtra("operator_id");
        amount = getIntent().getStringExtra("Amount");
        ((TextView) findViewById(IdRes.tvAmount)).setText(amount);
        ((TextView) findViewById(IdRes.tvRemark)).setText(getIntent().getStringExtra("operator_remark"));
        findViewById(IdRes.btnPay).setOnClickListener(this::onPayClick);
    }

    public void onPayClick(View view) {
        new PayUPaymentHandler(this, this).pay(operatorId, amount);
    }
}
