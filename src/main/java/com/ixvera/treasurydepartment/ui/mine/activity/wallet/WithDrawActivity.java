/*
 * Loads the balance once in initData and keeps it as text in balance, which labels the fee line
 * and backs the 全部 shortcut. The withdraw button checks the amount's format locally, then posts
 * the amount and the account. Success closes the screen, while errors only show a toast. The
 * header, the detail link and the rule row are bound here and handled in setclick.
 */
package com.ixvera.treasurydepartment.ui.mine.activity.wallet;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.treasurydepartment.MyApplication;
import com.ixvera.treasurydepartment.R;
import com.ixvera.treasurydepartment.api.NetUrlUtils;
import com.ixvera.treasurydepartment.base.BaseActivity;
import com.ixvera.treasurydepartment.http.BaseCallBack;
import com.ixvera.treasurydepartment.http.BaseOkHttpClient;
import com.ixvera.treasurydepartment.ui.mine.activity.MoneyInfoBean;

import java.io.IOException;
import java.math.BigDecimal;

import okhttp3.Call;

/**
 * 提现: an amount (全部 fills the balance) to WeChat or Alipay; the server refuses more than the balance.
 */
public class WithDrawActivity extends BaseActivity {
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.ll_withdraw_rule)
    LinearLayout ll_withdraw_rule;
    @BindView(R.id.edt_money)
    EditText edt_money;
    @BindView(R.id.tv_all)
    TextView tv_all;
    @BindView(R.id.rg_pay)
    RadioGroup rg_pay;
    @BindView(R.id.tv_fee)
    TextView tv_fee;
    /**
     * Stays empty until the money-info request succeeds. Pressing 全部 before then fills the field
     * with an empty string, which withdraw rejects with 请输入提现金额.
     */
    private String balance = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw;
    }

    @Override
    protected void initData() {
        // The title and the right-hand label are set here from the bound header views.
        centerTitle.setText("提现");
        rightTitle.setText("提现明细");
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.URL_MONEY_INFO)
                .post().json().build()
                .enqueue(this, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        balance = JSONUtils.jsonString2Bean(data, MoneyInfoBean.class).getUser_money();
                        tv_fee.setText("可提现余额" + balance + "元");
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

    @OnClick({R.id.rl_back, R.id.right_title, R.id.ll_withdraw_rule, R.id.tv_all, R.id.tv_withdraw})
    public void setclick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.right_title:
                MyApplication.openActivity(this, WithDrawDetActivity.class);
                break;
            case R.id.ll_withdraw_rule:
                Bundle bundle = new Bundle();
                // Opens the same rateRule page as the wallet screen's rate entry.
                bundle.putString("type", "rateRule");
                MyApplication.openActivity(this, WithdrawTipsActivity.class, bundle);
                break;
            case R.id.tv_all:
                // Fills the field with the balance text as loaded, for example "12.30", and it is
                // then validated like typed input.
                edt_money.setText(balance);
                break;
            case R.id.tv_withdraw:
                withdraw(edt_money.getText().toString().trim());
                break;
        }
    }

    private void withdraw(String money) {
        if (money.isEmpty()) {
            toast("请输入提现金额");
            return;
        }
        // "100" and "0.5" pass; "1.234", ".5", "-1" and "1e3" fail the pattern. "0" and "0.00"
        // match it, but signum 0 rejects them. BigDecimal runs only on text that already matched,
        // so it cannot throw here.
        if (!money.matches("\\d+(\\.\\d{1,2})?") || new BigDecimal(money).signum() <= 0) {
            toast("请输入正确的提现金额");
            return;
        }
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.WITHDRAW)
                .addParam("money", money)
                .addParam("account", rg_pay.getCheckedRadioButtonId() == R.id.rb_alipay ? "alipay" : "wechat")
                .post().json().build()
                .enqueue(this, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        toast(msg);
                        finish();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // The screen stays open on a server error so the amount can be corrected
                        // and sent again.
                        toast(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        toast("服务器异常");
                    }
                });
    }
}
