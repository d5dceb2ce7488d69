/*
 * Loads one part-time post from HALF_DETAIL using the id extra. It shows the post's state, type,
 * place and wage unit as read-only text and fills the editable fields. save checks the required
 * fields, posts them with the same id to RELEASE_HALF_POS, and closes the screen on success. The
 * deadline is held only as the text of tvDeadline, set either by the load or by the date picker,
 * and that text is exactly what save sends.
 */
package com.ixvera.treasurydepartment.ui.mine.activity;

import android.text.TextUtils;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixvera.treasurydepartment.R;
import com.ixvera.treasurydepartment.api.NetUrlUtils;
import com.ixvera.treasurydepartment.base.BaseActivity;
import com.ixvera.treasurydepartment.http.BaseOkHttpClient;
import com.ixvera.treasurydepartment.pop.ValidityPop;

/**
 * One of the company's part-time posts ("id"; "type" 1): shows its state and edits its name, wage,
 * head count, deadline and content.
 */
public class EditWorkActivity extends BaseActivity {

    private EditText edtName;
    private EditText edtSalary;
    private EditText edtNum;
    private EditText edtContent;
    private TextView tvDeadline;
    private ValidityPop validityPop;
    /**
     * Read once in initData and sent with both the load and the save, so the save updates the post
     * that was loaded.
     */
    private String id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_work;
    }

    @Override
    protected String getActTitle() {
        return "编辑兼职";
    }

    @Override
    protected void initView() {
        edtName = findViewById(R.id.edt_half_type);
        edtSalary = findViewById(R.id.edt_salary);
        edtNum = findViewById(R.id.edt_num);
        edtContent = findViewById(R.id.edt_content);
        tvDeadline = findViewById(R.id.tv_choose_deadline);
        TextView rightTitle = findViewById(R.id.right_title);
        rightTitle.setText("保存");
        rightTitle.setOnClickListener(v -> save());
        findViewById(R.id.ll_choose_deadline).setOnClickListener(v -> {
            // The picker is built on the first tap and reused afterwards. Its callback writes the
            // chosen year, month and day into tvDeadline, joined by hyphens.
            if (validityPop == null) {
                validityPop = new ValidityPop(ctx, (year, month, day) -> tvDeadline.setText(year + "-" + month + "-" + day));
                validityPop.setTitle("有效期");
                validityPop.setPopupGravity(Gravity.BOTTOM);
            }
            validityPop.showPopupWindow();
        });
    }

    @Override
    protected void initData() {
        id = getIntent().getStringExtra("id");
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.HALF_DETAIL)
                .addParam("id", id)
                .post()
                .json()
                .build()
                .enqueue(ctx, new ToastCallBack() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        JSONObject o = JSON.parseObject(data);
                        // fastjson's getIntValue gives 0 for a missing key, so a reply without
                        // audit reads as under review. The state is chosen in order: audit 0 is
                        // under review, and audit 2 is rejected, shown with its reason. Any other
                        // audit shows 正在招工 when job_status is 1 and 未上架 otherwise; for example,
                        // audit 1 with job_status 0 shows 未上架.
                        int audit = o.getIntValue("audit");
                        ((TextView) findViewById(R.id.tv_status)).setText(audit == 0 ? "审核中"
                                : audit == 2 ? "已驳回：" + o.getString("audit_reason")
                                : o.getIntValue("job_status") == 1 ? "正在招工" : "未上架");
                        ((TextView) findViewById(R.id.tv_place)).setText(o.getString("category") + " | " + o.getString("settlement")
                                + " | " + o.getString("cityid") + o.getString("district") + " " + o.getString("address"));
                        ((TextView) findViewById(R.id.tv_unit)).setText(o.getString("wage_type"));
                        // Only these five values are sent back on save; the place, type and
                        // wage-unit lines are for display only.
                        edtName.setText(o.getString("job_name"));
                        edtSalary.setText(o.getString("wage"));
                        edtNum.setText(o.getString("amount"));
                        tvDeadline.setText(o.getString("deadline"));
                        edtContent.setText(o.getString("content"));
                    }
                });
    }

    private void save() {
        String name = edtName.getText().toString().trim();
        String wage = edtSalary.getText().toString().trim();
        String num = edtNum.getText().toString().trim();
        // Name, wage and count are required and checked in that order, with one toast per attempt.
        // Deadline and content may be left empty.
        if (TextUtils.isEmpty(name)) {
            toast("请输入职位名称");
        } else if (TextUtils.isEmpty(wage)) {
            toast("请输入薪资");
        } else if (TextUtils.isEmpty(num)) {
            toast("请输入人数");
        } else {
            // The deadline is sent as whatever tvDeadline shows, whether loaded or picked, and the
            // content is trimmed like the required fields.
            BaseOkHttpClient.newBuilder()
                    .url(NetUrlUtils.RELEASE_HALF_POS)
                    .addParam("id", id)
                    .addParam("job_name", name)
                    .addParam("wage", wage)
                    .addParam("amount", num)
                    .addParam("deadline", tvDeadline.getText().toString())
                    .addParam("content", edtContent.getText().toString().trim())
                    .post()
                    .json()
                    .build()
                    .enqueue(ctx, new ToastCallBack() {
                        @Override
                        public void onSuccess(String data, String msg) {
                            toast("修改成功");
                            finish();
                        }
                    });
        }
    }
}
