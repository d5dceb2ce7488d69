package com.ixvera.treasurydepartment.ui.login;

import android.view.View;

import com.ixvera.treasurydepartment.api.NetUrlUtils;
import com.ixvera.treasurydepartment.http.BaseOkHttpClient;

/**
 * 绑定手机号: binds the WeChat account in the extras ("openid", "nikeName", "headimgurl") to a phone
 * number after its SMS code, and logs the user in.
 */
public class LoginBindPhoneActivity extends CodeFormActivity {

    @Override
    protected String getActTitle() {
        return "绑定手机号";
    }

    @Override
    protected void initData() {
        tvNickname.setVisibility(View.VISIBLE);
        tvNickname.setText(getIntent().getStringExtra("nikeName"));
        btnSubmit.setText("绑定");
    }

    @Override
    protected int codeType() {
        return 4;
    }

    @Override
    protected void submit(String phone, String code) {
        postLogin(BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.BIND_PHONE)
                .addParam("mobile", phone)
                .addParam("code", code)
                .addParam("openid", getIntent().getStringExtra("openid"))
                .addParam("nickname", getIntent().getStringExtra("nikeName"))
                .addParam("headimgurl", getIntent().getStringExtra("headimgurl")));
    }
}
