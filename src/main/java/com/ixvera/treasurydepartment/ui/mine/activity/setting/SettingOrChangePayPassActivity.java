/*
 * Validates the two entries locally, then posts the password to SET_PAY_PASS. The screen closes
 * only when the server reports success.
 */
package com.ixvera.treasurydepartment.ui.mine.activity.setting;

import android.widget.EditText;

import com.ixvera.treasurydepartment.R;
import com.ixvera.treasurydepartment.api.NetUrlUtils;
import com.ixvera.treasurydepartment.base.BaseActivity;
import com.ixvera.treasurydepartment.http.BaseCallBack;
import com.ixvera.treasurydepartment.http.BaseOkHttpClient;

import java.io.IOException;

import okhttp3.Call;

/**
 * Sets or changes the 6-digit pay password. "step" "2" (from a payment) means none is set yet.
 */
public class SettingOrChangePayPassActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_pass;
    }

    @Override
    protected String getActTitle() {
        // Any step other than "2", including none at all, gives the plain 支付密码 title.
        return "2".equals(getIntent().getStringExtra("step")) ? "设置支付密码" : "支付密码";
    }

    @Override
    protected void initData() {
        findViewById(R.id.btn_submit).setOnClickListener(v -> submit());
    }

    private void submit() {
        // The text is not trimmed, so a leading or trailing space fails the six-digit check.
        String pass = ((EditText) findViewById(R.id.edt_pass)).getText().toString();
        String again = ((EditText) findViewById(R.id.edt_pass_again)).getText().toString();
        // matches needs the whole string: "123456" passes, while "12345" and "1234567" fail.
        // Format is checked before equality, so a bad entry reports the format message even when
        // the two entries also differ.
        if (!pass.matches("\\d{6}")) {
            toast("请输入6位数字支付密码");
            return;
        }
        if (!pass.equals(again)) {
            toast("两次输入的密码不一致");
            return;
        }
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.SET_PAY_PASS).addParam("password", pass)
                .post().json().build().enqueue(ctx, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        toast(msg);
                        finish();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        toast(msg);
                    }

                    // A transport failure leaves the screen open with no message, so the user can
                    // submit again.
                    @Override
                    public void onFailure(Call call, IOException e) {
                    }
                });
    }
}
