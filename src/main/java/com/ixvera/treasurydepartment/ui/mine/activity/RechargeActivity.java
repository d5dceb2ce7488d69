/*
 * Collects an amount and a payment channel, then posts both to RECHARGE. Tapping the WeChat or
 * Alipay row swaps the two selection icons and sets payType, so the last row tapped is the one
 * sent. The recharge button validates the trimmed amount first. Success shows the server's message
 * and closes the screen; errors keep it open.
 */
package com.ixvera.treasurydepartment.ui.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.treasurydepartment.R;
import com.ixvera.treasurydepartment.api.NetUrlUtils;
import com.ixvera.treasurydepartment.base.BaseActivity;
import com.ixvera.treasurydepartment.http.BaseCallBack;
import com.ixvera.treasurydepartment.http.BaseOkHttpClient;

import java.io.IOException;
import java.math.BigDecimal;

import okhttp3.Call;

/**
 * 充值: an amount paid in by WeChat or Alipay (the third row is not offered).
 */
public class RechargeActivity extends BaseActivity {
    @BindView(R.id.edt_money)
    EditText edtMoney;
    @BindView(R.id.iv_select_alipay)
    ImageView ivSelectAlipay;
    @BindView(R.id.rl_alipay)
    RelativeLayout rlAlipay;
    @BindView(R.id.iv_select_wxpay)
    ImageView ivSelectWxpay;
    @BindView(R.id.rl_wxpay)
    RelativeLayout rlWxpay;
    @BindView(R.id.iv_select_pp)
    ImageView ivSelectPp;
    @BindView(R.id.rl_pp)
    RelativeLayout rlPp;
    @BindView(R.id.btn_recharge)
    Button btnRecharge;
    /**
     * Defaults to wechat, which is sent if neither row is tapped.
     */
    private String payType = "wechat";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge;
    }

    @Override
    protected String getActTitle() {
        return "充值";
    }

    @Override
    protected void initData() {
    }

    @OnClick({R.id.rl_alipay, R.id.rl_wxpay, R.id.rl_pp, R.id.btn_recharge})
    public void onViewClicked(View view) {
        // rl_pp is bound to this method but has no case, so tapping it changes neither an icon nor
        // payType.
        switch (view.getId()) {
            case R.id.rl_wxpay:
                ivSelectWxpay.setImageResource(R.mipmap.icon_select_theme);
                ivSelectAlipay.setImageResource(R.mipmap.icon_select_no);
                payType = "wechat";
                break;
            case R.id.rl_alipay:
                ivSelectAlipay.setImageResource(R.mipmap.icon_select_theme);
                ivSelectWxpay.setImageResource(R.mipmap.icon_select_no);
                payType = "alipay";
                break;
            case R.id.btn_recharge:
                recharge(edtMoney.getText().toString().trim());
                break;
        }
    }

    private void recharge(String money) {
        // Empty input gets its own message before the format check runs.
        if (money.isEmpty()) {
            toast("请输入充值金额");
            return;
        }
        // At most two decimals: "50" and "9.99" pass, while "9.999" and "-5" fail. "0.00" matches,
        // but signum 0 rejects it. BigDecimal parses only text that already matched, so it cannot
        // throw here.
        if (!money.matches("\\d+(\\.\\d{1,2})?") || new BigDecimal(money).signum() <= 0) {
            toast("请输入正确的充值金额");
            return;
        }
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.RECHARGE)
                .addParam("money", money)
                .addParam("pay_type", payType)
                .post().json().build()
                .enqueue(this, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        toast(msg);
                        finish();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        toast(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // A transport failure shows a generic server-error toast and keeps the
                        // screen open.
                        toast("服务器异常");
                    }
                });
    }
}
