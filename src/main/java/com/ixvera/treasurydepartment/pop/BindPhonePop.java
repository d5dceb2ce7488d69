/*
 * Shows a popup that binds a phone number, verified by an SMS code, to the WeChat nickname and
 * avatar passed in, and returns the server's login data. The phone field starts with the given
 * number. Tapping get-code checks the number's format, requests a code and, once the request
 * succeeds, starts a countdown on that button. Submit posts phone, code, nickname and avatar as
 * JSON; on success the listener receives the parsed RegisterBean and the popup closes. Both
 * requests share one error callback.
 */
package com.ixvera.treasurydepartment.pop;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvera.commoncore.utils.InputCheckUtil;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.treasurydepartment.R;
import com.ixvera.treasurydepartment.api.NetUrlUtils;
import com.ixvera.treasurydepartment.bean.RegisterBean;
import com.ixvera.treasurydepartment.http.BaseCallBack;
import com.ixvera.treasurydepartment.http.BaseOkHttpClient;
import com.ixvera.treasurydepartment.http.RequestUtils;

import java.io.IOException;

import okhttp3.Call;
import razerdp.basepopup.BasePopupWindow;

/**
 * Binds a phone number to a WeChat account (nickname and avatar given) and hands back the login.
 */
public class BindPhonePop extends BasePopupWindow {

    public interface OnBindListener {
        void onBind(RegisterBean data);
    }

    private final EditText edtPhone;
    private final EditText edtCode;

    public BindPhonePop(Context context, String tel, String wxName, String wxImg, OnBindListener listener) {
        super(context);
        setContentView(R.layout.pop_bind_phone);
        edtPhone = findViewById(R.id.edt_phone);
        edtCode = findViewById(R.id.edt_code);
        TextView tvGetCode = findViewById(R.id.tv_get_code);
        edtPhone.setText(tel);
        tvGetCode.setOnClickListener(v -> {
            // A code is requested only for a number that passes InputCheckUtil's format check; any
            // other input gets a toast asking for a valid number.
            if (!InputCheckUtil.checkPhoneNum(phone())) {
                ToastUtils.show(context, "请输入正确的手机号");
                return;
            }
            RequestUtils.getCode(context, phone(), 4, "", new Callback(context) {
                @Override
                public void onSuccess(String data, String msg) {
                    // The countdown starts only after the server accepts the request, so a failed
                    // request leaves the button usable.
                    RequestUtils.startCountDown(context, tvGetCode);
                }
            });
        });
        findViewById(R.id.btn_submit).setOnClickListener(v -> BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.BIND_PHONE)
                .addParam("mobile", phone())
                .addParam("code", edtCode.getText().toString().trim())
                .addParam("nickname", wxName)
                .addParam("headimgurl", wxImg)
                .post()
                .json()
                .build().enqueue(context, new Callback(context) {
                    @Override
                    public void onSuccess(String data, String msg) {
                        // data is the JSON body of the response, parsed into RegisterBean here;
                        // the listener runs before the popup closes.
                        listener.onBind(JSONUtils.jsonString2Bean(data, RegisterBean.class));
                        dismiss();
                    }
                }));
    }

    /**
     * The phone text is trimmed and read at click time, so the format check and both requests use
     * what the field holds at that moment.
     */
    private String phone() {
        return edtPhone.getText().toString().trim();
    }

    /**
     * Shared by both requests. Server-reported errors are toasted with the server's message, while
     * transport failures show nothing. Each use supplies only onSuccess.
     */
    private abstract static class Callback extends BaseCallBack<String> {
        private final Context context;

        Callback(Context context) {
            this.context = context;
        }

        @Override
        public void onError(int code, String msg) {
            ToastUtils.show(context, msg);
        }

        @Override
        public void onFailure(Call call, IOException e) {
        }
    }
}
