/*
 * Shows one part-time job and lets the user sign up for it. Both requests POST the same "id" extra
 * as JSON. The detail request fills four text views, and the sign-up request runs on each tap.
 * Either request can end in showSigned, which is why tvSignUp is looked up before either request
 * is made.
 */
package com.ixvera.treasurydepartment.ui.discount;

import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixvera.treasurydepartment.R;
import com.ixvera.treasurydepartment.api.NetUrlUtils;
import com.ixvera.treasurydepartment.base.BaseActivity;
import com.ixvera.treasurydepartment.http.BaseCallBack;
import com.ixvera.treasurydepartment.http.BaseOkHttpClient;

import java.io.IOException;

import okhttp3.Call;

/**
 * A part-time job ("id" extra): its details, and 报名 to sign up, which the company's sign-up list shows.
 */
public class HalfDayDetailActivity extends BaseActivity {

    private TextView tvSignUp;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_half_detail;
    }

    @Override
    protected String getActTitle() {
        return "兼职详情";
    }

    @Override
    protected void initData() {
        // If the extra is missing, this is null and is sent as the id unchanged.
        String id = getIntent().getStringExtra("id");
        tvSignUp = findViewById(R.id.tv_sign_up);
        // On success the server's message is shown and the button switches to the signed state. An
        // error shows the server's message, and a network failure shows a fixed text.
        tvSignUp.setOnClickListener(v -> BaseOkHttpClient.newBuilder().url(NetUrlUtils.HALF_SIGN_UP)
                .addParam("id", id).post().json().build().enqueue(ctx, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        toast(msg);
                        showSigned();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        toast(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        toast("服务器异常");
                    }
                }));
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.HALF_DETAIL).addParam("id", id).post().json().build()
                .enqueue(ctx, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        // The response data is itself a JSON object string. When profile is
                        // absent, the company-name line is left out of the info text.
                        JSONObject job = JSON.parseObject(data);
                        JSONObject profile = job.getJSONObject("profile");
                        ((TextView) findViewById(R.id.tv_name)).setText(job.getString("job_name"));
                        ((TextView) findViewById(R.id.tv_money)).setText(job.getString("wage") + job.getString("wage_type")
                                + " · " + job.getString("settlement"));
                        ((TextView) findViewById(R.id.tv_info)).setText(job.getString("category") + " | 招" + job.getString("amount")
                                + "人 | 截止 " + job.getString("deadline") + "\n" + job.getString("cityid") + job.getString("district")
                                + job.getString("address") + "\n电话 " + job.getString("telephone")
                                + (profile == null ? "" : "\n" + profile.getString("comp_name")));
                        ((TextView) findViewById(R.id.tv_desc)).setText(job.getString("contents"));
                        // Only the exact string "1" marks the job as already signed. Any other
                        // value, or a missing key, leaves the button enabled.
                        if ("1".equals(job.getString("is_sign"))) {
                            showSigned();
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        toast(msg);
                    }

                    // A network failure during loading shows nothing, and the views keep their
                    // layout defaults.
                    @Override
                    public void onFailure(Call call, IOException e) {
                    }
                });
    }

    /**
     * Disabling the button stops a second sign-up request from the same page.
     */
    private void showSigned() {
        tvSignUp.setText("已报名");
        tvSignUp.setEnabled(false);
    }
}
