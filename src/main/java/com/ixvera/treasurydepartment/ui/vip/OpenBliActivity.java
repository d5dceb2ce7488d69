/*
 * Collects invoice details for one order and submits them. initData shows the amount from the
 * "price" extra and wires the submit button. submit checks the title, tax number and email in that
 * order, stopping at the first failure with a toast. It then posts the trimmed values with the
 * "order_sn" extra as JSON.
 */
package com.ixvera.treasurydepartment.ui.vip;

import android.util.Patterns;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvera.treasurydepartment.R;
import com.ixvera.treasurydepartment.api.NetUrlUtils;
import com.ixvera.treasurydepartment.base.BaseActivity;
import com.ixvera.treasurydepartment.base.GeneralMessageEvent;
import com.ixvera.treasurydepartment.http.BaseCallBack;
import com.ixvera.treasurydepartment.http.BaseOkHttpClient;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;

import okhttp3.Call;

/**
 * 申请发票 for one order ("order_sn", "price"); on success posts 1019 so the purchase records reload.
 */
public class OpenBliActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_open_bli;
    }

    @Override
    protected String getActTitle() {
        return "申请发票";
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.tv_price)).setText("发票金额：￥" + getIntent().getStringExtra("price"));
        findViewById(R.id.btn_submit).setOnClickListener(v -> submit());
    }

    /**
     * Re-reads the field on every call and trims surrounding spaces, so spaces alone count as
     * empty.
     */
    private String text(int id) {
        return ((EditText) findViewById(id)).getText().toString().trim();
    }

    private void submit() {
        // The first failing check wins: a blank title with a malformed email shows only the title
        // message.
        if (text(R.id.edt_title).isEmpty()) {
            toast("请输入发票抬头");
            return;
        }
        if (text(R.id.edt_tax_no).isEmpty()) {
            toast("请输入税号");
            return;
        }
        // Matched against the trimmed text, so an empty field fails here too, with the email
        // message.
        if (!Patterns.EMAIL_ADDRESS.matcher(text(R.id.edt_email)).matches()) {
            toast("请输入正确的邮箱");
            return;
        }
        // Values are read again from the fields, trimmed, so the request carries exactly what
        // passed validation.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.APPLY_INVOICE)
                .addParam("order_sn", getIntent().getStringExtra("order_sn"))
                .addParam("title", text(R.id.edt_title))
                .addParam("tax_no", text(R.id.edt_tax_no))
                .addParam("email", text(R.id.edt_email))
                .post().json().build()
                .enqueue(this, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        toast(msg);
                        // Posted before finish so subscribers hear of the new invoice even though
                        // this screen closes.
                        EventBus.getDefault().post(new GeneralMessageEvent<>(1019));
                        finish();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        toast(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // Network or I/O failure gets a fixed message instead of the server's.
                        toast("服务器异常");
                    }
                });
    }
}
