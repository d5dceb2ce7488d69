package com.ixvera.treasurydepartment.ui.login;

import android.view.View;

import com.ixvera.treasurydepartment.api.NetUrlUtils;
import com.ixvera.treasurydepartment.http.BaseOkHttpClient;

/**
 * 注册: a new seeker account from a phone number, its SMS code and a password; logs the user in.
 */
public class RegisterActivity extends CodeFormActivity {

    @Override
    protected String getActTitle() {
        return "注册";
    }

    @Override
    protected void initData() {
        edtPassword.setVisibility(View.VISIBLE);
        btnSubmit.setText("注册");
    }

    @Override
    protected int codeType() {
        return 1;
    }

    @Override
    protected void submit(String phone, String code) {
        String password = password();
        if (password == null) return;
        postLogin(BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.REGISTER)
                .addParam("mobile", phone)
                .addParam("code", code)
                .addParam("password", password));
    }
}
