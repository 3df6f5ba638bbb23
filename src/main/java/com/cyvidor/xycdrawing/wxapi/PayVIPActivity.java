/*
 * Shows the VIP purchase page. Tapping the pay button only shows a warning toast; no VIP flag or
 * expiry is written, so YYPaySDK.getVip stays false.
 */
package com.cyvidor.xycdrawing.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.brabevel.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.cyvidor.xycdrawing.R;

/**
 * Stand-in for billing (the billing service is not here): buying always answers unpaid.
 */
public class PayVIPActivity extends Activity {
    private TextView mBtPay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_vip);
        mBtPay = (TextView) findViewById(R.id.bt_pay);
        mBtPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToastUtil.warning("支付服务不可用，未完成支付");
            }
        });
    }
}
