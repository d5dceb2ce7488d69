/*
 * Shows the balance and routes five entries to other screens. The balance is requested in onResume
 * rather than initData, so it is fetched on first show and again each time the user comes back,
 * for instance after a recharge or withdraw screen finishes. The two rule entries both open
 * WithdrawTipsActivity, told apart by a type extra of bindRule or rateRule.
 */
package com.ixvera.treasurydepartment.ui.mine.activity.wallet;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.treasurydepartment.MyApplication;
import com.ixvera.treasurydepartment.R;
import com.ixvera.treasurydepartment.api.NetUrlUtils;
import com.ixvera.treasurydepartment.base.BaseActivity;
import com.ixvera.treasurydepartment.http.BaseCallBack;
import com.ixvera.treasurydepartment.http.BaseOkHttpClient;
import com.ixvera.treasurydepartment.ui.mine.activity.MoneyInfoBean;
import com.ixvera.treasurydepartment.ui.mine.activity.RechargeActivity;

import java.io.IOException;

import okhttp3.Call;

/**
 * 我的钱包: the balance, with entries to recharge, withdraw, the withdraw details and the rules.
 */
public class MyWalletActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_wallet;
    }

    @Override
    protected String getActTitle() {
        return "我的钱包";
    }

    @Override
    protected void initData() {
        // The activity itself listens to all five rows, and onClick tells them apart by id.
        for (int id : new int[]{R.id.tv_recharge, R.id.tv_withdraw, R.id.tv_withdraw_det, R.id.tv_bind_rule, R.id.tv_rate_rule}) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.URL_MONEY_INFO)
                .post().json().build()
                .enqueue(this, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        // user_money is shown exactly as the server sends it, with no formatting.
                        MoneyInfoBean bean = JSONUtils.jsonString2Bean(data, MoneyInfoBean.class);
                        ((TextView) findViewById(R.id.tv_money)).setText(bean.getUser_money());
                    }

                    @Override
                    public void onError(int code, String msg) {
                        toast(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        toast("服务器异常");
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // A Bundle is made on every click, but only the two rule cases fill it and pass it on.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.tv_recharge:
                MyApplication.openActivity(this, RechargeActivity.class);
                break;
            case R.id.tv_withdraw:
                MyApplication.openActivity(this, WithDrawActivity.class);
                break;
            case R.id.tv_withdraw_det:
                MyApplication.openActivity(this, WithDrawDetActivity.class);
                break;
            case R.id.tv_bind_rule:
                bundle.putString("type", "bindRule");
                MyApplication.openActivity(this, WithdrawTipsActivity.class, bundle);
                break;
            case R.id.tv_rate_rule:
                bundle.putString("type", "rateRule");
                MyApplication.openActivity(this, WithdrawTipsActivity.class, bundle);
                break;
        }
    }
}
