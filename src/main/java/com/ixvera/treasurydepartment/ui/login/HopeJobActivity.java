/*
 * Edits a JSON expectation object parsed from the "string" extra. Two pickers return their results
 * by request code, while the salary popup writes the range directly; every change then redraws the
 * labels through show. Saving checks position, city and salary in that order. It then either
 * returns the JSON to the caller or posts it to UPDATE_RESUME_MSG. Every path mutates the same
 * expect object, so its keys are the only state shared between the pickers, show and save.
 */
package com.ixvera.treasurydepartment.ui.login;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.treasurydepartment.MyApplication;
import com.ixvera.treasurydepartment.R;
import com.ixvera.treasurydepartment.api.NetUrlUtils;
import com.ixvera.treasurydepartment.base.BaseActivity;
import com.ixvera.treasurydepartment.http.BaseCallBack;
import com.ixvera.treasurydepartment.http.BaseOkHttpClient;
import com.ixvera.treasurydepartment.pop.SalaryPop;
import com.ixvera.treasurydepartment.ui.home.CityChooseActivity;
import com.ixvera.treasurydepartment.utils.Util;

import java.io.IOException;

import okhttp3.Call;

/**
 * 期望职位: position (with its industry), city and salary range. The expectation carries the stored keys
 * (job_classid, job_classid_value, industry, city_classid, city_classid_value, minsalary, maxsalary) and the
 * editor's labels (name, city_name). Without a resume id it goes back as "expect_json"; with one it is saved.
 */
public class HopeJobActivity extends BaseActivity {

    /**
     * Request codes matched in onActivityResult; they only need to differ from each other.
     */
    private static final int POSITION = 1;
    private static final int CITY = 10;
    /**
     * Holds all of the form's state. The labels are only ever written from it by show() and are
     * never read back.
     */
    private JSONObject expect;
    private TextView tvJob;
    private TextView tvIndustry;
    private TextView tvCity;
    private TextView tvSalary;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hope_job;
    }

    @Override
    protected String getActTitle() {
        return "期望职位";
    }

    @Override
    protected void initData() {
        // Every method dereferences expect without a null check, so the "string" extra must hold a
        // JSON object, even "{}" for a new expectation.
        expect = JSONObject.parseObject(getIntent().getStringExtra("string"));
        tvJob = findViewById(R.id.tv_job);
        tvIndustry = findViewById(R.id.tv_industry);
        tvCity = findViewById(R.id.tv_city);
        tvSalary = findViewById(R.id.tv_salary);
        // The request code passed here is the one onActivityResult later matches to tell the
        // position reply from the city reply.
        tvJob.setOnClickListener(v -> MyApplication.openActivityForResult(ctx, ChoosePositionActivity.class, POSITION));
        tvCity.setOnClickListener(v -> MyApplication.openActivityForResult(ctx, CityChooseActivity.class, CITY));
        tvSalary.setOnClickListener(v -> {
            // The popup's callback gets the chosen start and end items and writes their salaries
            // straight into expect, so no request code is involved.
            SalaryPop pop = new SalaryPop(ctx, SalaryPop.getList(), null, (start, end) -> {
                expect.put("minsalary", start.getSalary());
                expect.put("maxsalary", end.getSalary());
                show();
            });
            pop.setPopupGravity(Gravity.BOTTOM);
            pop.showPopupWindow();
        });
        TextView rightTitle = findViewById(R.id.right_title);
        rightTitle.setText("保存");
        rightTitle.setOnClickListener(v -> save());
        show();
    }

    /**
     * Missing keys give null from getString, and setText(null) shows an empty label, so a fresh
     * expectation displays blank fields.
     */
    private void show() {
        tvJob.setText(expect.getString("job_classid_value"));
        tvIndustry.setText(expect.getString("industry"));
        tvCity.setText(expect.getString("city_classid_value"));
        // Salary is shown only when minsalary exists. The popup callback writes minsalary and
        // maxsalary together.
        if (expect.containsKey("minsalary")) {
            Util.setMinMaxWage(tvSalary, expect.getString("minsalary"), expect.getString("maxsalary"));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or missing data leaves expect unchanged and skips the redraw.
        if (resultCode != RESULT_OK || data == null) return;
        if (requestCode == POSITION) {
            expect.put("job_classid", data.getStringExtra("pos_id"));
            expect.put("job_classid_value", data.getStringExtra("pos_name"));
            // Example: picking pos_id "12" with pos_name "Cashier" sets job_classid to "12" and
            // sets both job_classid_value and name to "Cashier".
            expect.put("name", data.getStringExtra("pos_name"));
            // tvIndustry has no listener, so this position result is the only way industry
            // changes.
            expect.put("industry", data.getStringExtra("industry_first_name"));
        } else if (requestCode == CITY) {
            expect.put("city_classid", data.getStringExtra("id"));
            expect.put("city_classid_value", data.getStringExtra("city"));
            // city_classid_value and city_name receive the same city string; save checks the
            // former.
            expect.put("city_name", data.getStringExtra("city"));
        }
        show();
    }

    /**
     * Validation stops at the first gap with one toast, so each tap shows at most one message.
     */
    private void save() {
        if (TextUtils.isEmpty(expect.getString("job_classid"))) {
            toast("请选择期望职位");
            return;
        }
        // Position is checked by its id, but city is checked by its display value, so a
        // city_classid without city_classid_value is rejected.
        if (TextUtils.isEmpty(expect.getString("city_classid_value"))) {
            toast("请选择工作城市");
            return;
        }
        // Tests for the key, not its content: a minsalary key holding any value passes.
        if (!expect.containsKey("minsalary")) {
            toast("请选择期望薪资");
            return;
        }
        // The "id" extra decides the mode. If it is absent or empty, the caller receives the JSON;
        // otherwise this screen saves it to the server.
        String id = getIntent().getStringExtra("id");
        if (TextUtils.isEmpty(id)) {
            // The caller gets the whole object as a JSON string under expect_json, including the
            // label keys name and city_name.
            setResult(RESULT_OK, new Intent().putExtra("expect_json", expect.toJSONString()));
            finish();
            return;
        }
        // The object is sent under the parameter name "excpect" exactly as spelled. On onError the
        // toast shows and the screen stays open.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.UPDATE_RESUME_MSG).addParam("id", id).addParam("excpect", expect)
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

                    // On a network failure nothing is shown and the screen stays open for another
                    // try.
                    @Override
                    public void onFailure(Call call, IOException e) {
                    }
                });
    }
}
