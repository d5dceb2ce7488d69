/*
 * Fills CodeFormActivity's hooks for the password reset form. initData reveals the password field
 * and relabels the button, and codeType returns 2. submit, given phone and code, posts them with
 * the new password as JSON to FORGET_PWD, then toasts the server's message and closes the screen.
 */
package com.ixvera.treasurydepartment.ui.login;

import android.view.View;

import com.ixvera.treasurydepartment.api.NetUrlUtils;
import com.ixvera.treasurydepartment.http.BaseOkHttpClient;

/**
 * 忘记密码: sets a new password for a phone number after its SMS code.
 */
public class ForgetPwdActivity extends CodeFormActivity {

    @Override
    protected String getActTitle() {
        return "忘记密码";
    }

    @Override
    protected void initData() {
        edtPassword.setVisibility(View.VISIBLE);
        btnSubmit.setText("确定");
    }

    @Override
    protected int codeType() {
        return 2;
    }

    @Override
    protected void submit(String phone, String code) {
        String password = password();
        // A null from password() stops here, so no request is sent.
        if (password == null) return;
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.FORGET_PWD)
                .addParam("mobile", phone)
                .addParam("code", code)
                .addParam("password", password)
                .post()
                .json()
                .build().enqueue(ctx, new ToastCallBack() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        toast(msg);
                        finish();
                    }
                });
    }
}
