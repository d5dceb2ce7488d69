/*
 * Confirms payment and offers a button to the purchase records.
 */
package com.ixvera.treasurydepartment.ui.vip;

import com.ixvera.treasurydepartment.MyApplication;
import com.ixvera.treasurydepartment.R;
import com.ixvera.treasurydepartment.base.BaseActivity;

/**
 * 支付成功: shown after a paid order; leads on to the purchase records.
 */
public class VipPayResultActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vip_pay_result;
    }

    @Override
    protected String getActTitle() {
        return "支付结果";
    }

    @Override
    protected void initData() {
        findViewById(R.id.btn_record).setOnClickListener(v -> {
            // finish follows the launch so Back from the records skips this result screen.
            MyApplication.openActivity(this, BuyRecordActivity.class);
            finish();
        });
    }
}
