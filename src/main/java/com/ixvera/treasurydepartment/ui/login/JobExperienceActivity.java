/*
 * Edits one work-experience entry. Each field is picked on a child screen or in a bottom pop-up,
 * then stored three ways: in a String field, in the shared jsonObject and in its label. initData
 * fills these from an optional WorkBean extra through setUI, and onActivityResult and the DatePop
 * listener update them. checkNull validates them before saving. Without a resume_id the JSON is
 * handed back to the caller as the work_json result; with one, save sends the String fields to
 * RequestUtils.editJobExp, and the cancel view deletes the entry by jobId.
 */
package com.ixvera.treasurydepartment.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.treasurydepartment.MyApplication;
import com.ixvera.treasurydepartment.R;
import com.ixvera.treasurydepartment.base.BaseActivity;
import com.ixvera.treasurydepartment.bean.SalaryBean;
import com.ixvera.treasurydepartment.bean.WorkBean;
import com.ixvera.treasurydepartment.http.BaseCallBack;
import com.ixvera.treasurydepartment.http.RequestUtils;
import com.ixvera.treasurydepartment.pop.DatePop;
import com.ixvera.treasurydepartment.pop.SalaryPop;
import com.ixvera.treasurydepartment.utils.Util;

import java.io.IOException;
import java.util.Calendar;

import okhttp3.Call;

/**
 * 工作经历
 */

public class JobExperienceActivity extends BaseActivity {


    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.tv_in_company)
    TextView tv_in_company;
    @BindView(R.id.tv_out_company)
    TextView tv_out_company;
    @BindView(R.id.tv_pos)
    TextView tv_pos;
    @BindView(R.id.tv_company)
    TextView tv_company;
    @BindView(R.id.tv_department)
    TextView tv_department;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.ll_operate)
    LinearLayout ll_operate;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    @BindView(R.id.edt_salary)
    EditText edt_salary;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;
    @BindView(R.id.ll_industry)
    LinearLayout ll_industry;
    @BindView(R.id.tv_range)
    TextView tv_range;
    /**
     * Request codes for the text-input child screens; their values stay apart from the literal
     * codes 2 and 3, which onActivityResult also handles for the position and industry pickers.
     */
    private static final int COMPANY_NAME = 0x100;
    private static final int INDUSTRY_NAME = 0x101;
    private static final int DEPARTMENT_NAME = 0x102;
    private static final int JOB_CONTENT = 0x103;
    private static final int POS_TYPE = 0x104;
    /**
     * Working copy of the entry, returned whole as work_json when there is no resume_id. initData
     * replaces it with the bean's JSON only in that mode; otherwise it starts empty and gains keys
     * as fields change.
     */
    private JSONObject jsonObject = new JSONObject();
    /**
     * Set only from a RESULT_OK result of the industry picker (request code 3); stays empty until
     * then.
     */
    private String industryId = "";
    private String jobId;
    private String resumeId;
    /**
     * Year and month of the accepted start (in) and end (out) dates, set by setUI and by
     * MyOnClickListener.confirm. A year of 0 means that side is unknown, which turns off the
     * cross-order check against it.
     */
    int indefaultYear;
    int outdefaultYear;
    int incurrentMonth;
    int outcurrentMonth;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_experience_job;
    }

    @Override
    protected String getActTitle() {
        return "工作经历";
    }

    @Override
    protected void initView() {
        rightTitle.setText("保存");
        rightTitle.setTextColor(Color.parseColor("#FE7E3E"));
        // Mirrors every edit of the salary box into jsonObject, including the setText calls made
        // by setUI once this watcher is attached.
        edt_salary.addTextChangedListener(new MyTextWatcher());

    }

    @Override
    protected void initData() {
        // A missing id becomes the empty string, which is what Util.initCancel, delJobExp and
        // editJobExp then receive.
        jobId = getIntent().getStringExtra("id");

        if (TextUtils.isEmpty(jobId)) {
            jobId = "";
        }
        resumeId = getIntent().getStringExtra("resume_id");
        // The bean is present when an existing entry is opened; it always fills the form, but it
        // becomes jsonObject only in the resume-less mode.
        WorkBean workBean = (WorkBean) getIntent().getSerializableExtra("bean");
        Util.initCancel(tv_cancel, ctx, jobId);
        if (workBean != null) {
            if (TextUtils.isEmpty(resumeId)) {
                jsonObject = JSON.parseObject(JSONUtils.toJsonString(workBean));
            }
            setUI(workBean);

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null data Intent carries nothing to read, so every field keeps its current value.
        if (data == null) {
            return;
        }
        // Each branch updates the matching String field, its jsonObject key and its label
        // together, so validation, the returned JSON and the screen agree.
        if (requestCode == POS_TYPE) {
            title = data.getStringExtra("pos_name");
            try {
                jsonObject.put("title", title);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            tv_pos.setText(title);
        } else if (requestCode == COMPANY_NAME) {
            companyName = data.getStringExtra("company_name");
            try {
                jsonObject.put("name", companyName);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            tv_company.setText(companyName);
        } else if (requestCode == INDUSTRY_NAME) {
            // the industry input result is not used here
        } else if (requestCode == DEPARTMENT_NAME) {
            department = data.getStringExtra("department_name");
            try {
                jsonObject.put("department", department);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            tv_department.setText(department);
        } else if (requestCode == JOB_CONTENT) {
            content = data.getStringExtra("job_content");
            try {
                jsonObject.put("content", content);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            tv_content.setText(content);
        }
        // Code 2 is the position picker opened from ll_choose_hope_job; besides the title it also
        // records posId.
        if (requestCode == 2) {
            posId =  data.getStringExtra("pos_id");
            title = data.getStringExtra("pos_name");
            try {
                jsonObject.put("title", title);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            tv_pos.setText(title);
        }
        // Code 3 is the industry picker opened from ll_industry; only a RESULT_OK result changes
        // industryId and tv_range.
        if(requestCode == 3 && resultCode == Activity.RESULT_OK){
            String industryName = data.getStringExtra("industry_name");
            industryId = data.getStringExtra("industry_id");
            tv_range.setText(industryName);
        }
    }


    /**
     * One handler for every clickable view; the branch is chosen by view id.
     */
    @OnClick({R.id.ll_choose_hope_job, R.id.tv_in_company, R.id.tv_out_company, R.id.ll_company,
            R.id.ll_choose_industry, R.id.ll_department, R.id.ll_job_content, R.id.right_title,
            R.id.tv_cancel, R.id.tv_confirm, R.id.ll_industry})
    public void setClick(View view) {
        // Fresh bundle per click; each text-input screen gets its label's current trimmed text
        // under the key company_name as its starting value.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.ll_choose_hope_job:
                //招聘职位
                MyApplication.openActivityForResult(ctx, ChoosePositionActivity.class, 2);
                break;
            case R.id.tv_in_company:
                // 0 picks the start date and 1 picks the end date; MyOnClickListener keeps this
                // type.
                showTimePop(0);
                break;
            case R.id.tv_out_company:
                showTimePop(1);
                break;
            case R.id.ll_company:
                bundle.putString("company_name", tv_company.getText().toString().trim());
                MyApplication.openActivityForResult(ctx, InputCompanyActivity.class, bundle, COMPANY_NAME);
                break;
            case R.id.ll_industry:
                MyApplication.openActivityForResult(ctx, ChooseIndustryActivity.class, 3);
                break;
            case R.id.ll_choose_industry:
                //选择所属行业
                MyApplication.openActivityForResult(ctx, InputIndustryActivity.class, INDUSTRY_NAME);
                break;
            case R.id.ll_department:
                bundle.putString("company_name", tv_department.getText().toString().trim());
                MyApplication.openActivityForResult(ctx, DepartmentActivity.class, bundle, DEPARTMENT_NAME);
                break;
            case R.id.ll_job_content:
                bundle.putString("company_name", tv_content.getText().toString().trim());
                MyApplication.openActivityForResult(ctx, JobContentActivity.class, bundle, JOB_CONTENT);
                break;
            case R.id.right_title:
                // Stops at the first missing or inconsistent field, after checkNull has toasted
                // its message.
                if (checkNull()) return;
                // In resume-less mode nothing is sent to the server: the JSON string goes back as
                // work_json with RESULT_OK and the screen closes.
                if (TextUtils.isEmpty(resumeId)) {
                    Intent intent = new Intent();
                    intent.putExtra("work_json", jsonObject.toString());
                    this.setResult(Activity.RESULT_OK, intent);
                    finish();
                    return;
                }
                save();
                break;
            case R.id.tv_cancel:
                del();
                break;
        }
    }

    /**
     * Returns true after one toast at the first problem found, checked in this order: company,
     * start date, end date, date order, position, department, content. Salary is not required. It
     * reads the String fields, not jsonObject.
     */
    private boolean checkNull() {
        if (TextUtils.isEmpty(companyName)) {
            toast("请输入公司名称");
            return true;
        }
        if (TextUtils.isEmpty(sdate)) {
            toast("请选择入职时间");
            return true;
        }


        if (TextUtils.isEmpty(edate)) {
            toast("请选择离职时间");
            return true;
        }
        // Year and month around the first "-" are compared. For example, "2019-03" gives 2019 and
        // 3. An end before the start blocks the save; the same month is allowed.
        int endYear =Integer.valueOf( edate.substring(0, edate.indexOf("-")));
        int startYear= Integer.valueOf(sdate.substring(0, sdate.indexOf("-")));
        // && binds tighter than ||, so this reads endYear < startYear || (same year && end month <
        // start month). For example, end "2020-01" against start "2019-12" gives 2020 > 2019, so
        // it passes.
        if(endYear<startYear || endYear == startYear
                && Integer.valueOf(edate.split("-")[1]) < Integer.valueOf(sdate.split("-")[1])){
            ToastUtils.show(JobExperienceActivity.this, "入职时间应早于等于离职时间");
            return true;
        }
        if (TextUtils.isEmpty(title)) {
            toast("请输入职位类型");
            return true;
        }
        if (TextUtils.isEmpty(department)) {
            toast("请输入所属部门");
            return true;
        }
        if (TextUtils.isEmpty(content)) {
            toast("请输入工作内容");
            return true;
        }
        return false;
    }

    /**
     * Cancel stays disabled while the delete is pending, so it cannot be sent twice. Success
     * toasts the server message and closes the screen; an error or failure enables it again.
     */
    private void del() {
        tv_cancel.setEnabled(false);
        RequestUtils.delJobExp(ctx, jobId, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                toast(msg);
                finish();
            }

            @Override
            public void onError(int code, String msg) {
                tv_cancel.setEnabled(true);
                toast(msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                tv_cancel.setEnabled(true);
                toast("服务器异常");
            }
        });
    }


    /**
     * Sends the String fields and the trimmed salary text to editJobExp. jsonObject's salary key
     * is refreshed first, but the request itself does not read jsonObject.
     */
    private void save() {
        jsonObject.put("salary", edt_salary.getText().toString());
        // The save title is kept disabled until the request ends so a save can't be sent twice.
        // Only onError and onFailure enable it again, because success closes the screen.
        rightTitle.setEnabled(false);
        String salary = edt_salary.getText().toString().trim();
        RequestUtils.editJobExp(ctx, jobId, resumeId, companyName, sdate, edate, 0, department, title, content, salary,
                new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        finish();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        rightTitle.setEnabled(true);
                        toast(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        rightTitle.setEnabled(true);
                        toast("服务器异常");
                    }
                });
    }

    private SalaryPop salaryPop;

    /**
     * Builds the salary pop-up on the first call and reuses it after that. Its listener writes the
     * chosen start salary into edt_salary and jsonObject.
     */
    private void showSalaryPop() {
        if (salaryPop == null) {
            salaryPop = new SalaryPop(ctx, SalaryPop.getList(), edt_salary, new MySalaryOnClickListener());
            salaryPop.setVisible();
            salaryPop.setPopupGravity(Gravity.BOTTOM);
            salaryPop.setAdjustInputMethod(true);
        }
        salaryPop.showPopupWindow();
    }

    private DatePop timePop;

    /**
     * A new DatePop is built on every call, so each one carries a listener bound to the type given
     * here.
     */
    private void showTimePop(int type) {
        timePop = new DatePop(ctx, new MyOnClickListener(type));

        timePop.setAdjustInputMethod(true);
        timePop.setPopupGravity(Gravity.BOTTOM);
        timePop.showPopupWindow();

    }

    /**
     * Turns the year and month picked in DatePop into a "year-MM" string. Future months and
     * reversed ranges are rejected; an accepted value is stored in sdate or edate, in jsonObject
     * and in the label.
     */
    private class MyOnClickListener implements DatePop.OnClickListener {
        private int type;//0选择入职  1选择离职

        public MyOnClickListener(int type) {
            this.type = type;
        }

        @Override
        public void confirm(int year, int month) {
            // Months below 10 get a leading zero, so year 2019 and month 3 give "2019-03", the
            // form that checkNull and setUI split on "-".
            String months = month + "";
            if (month < 10) {
                months = "0" + months;
            }
            try {
                String time = year + "-" + months;
                // Calendar.MONTH counts from 0, so one is added to match the picker's month.
                Calendar cal = Calendar.getInstance();
                int currentYear = cal.get(Calendar.YEAR);
                int currentMonth = cal.get(Calendar.MONTH) + 1;

                // A later year, or the current year with a later month, lies in the future and is
                // rejected; the current month itself passes. For example, in month 6 of year Y,
                // (Y, 7) is rejected and (Y, 6) is taken.
                boolean laterYear = currentYear < year;//true 时间转择错误
                boolean laterMonth = currentYear == year && currentMonth < month;
                Log.e("111", "当前时间：" + currentYear + "-" + currentMonth + "\nbo:" + laterYear + "-" + "bo1:" + laterMonth);
                if (laterYear || laterMonth) {
                    ToastUtils.show(JobExperienceActivity.this, "不可以选择未来时间");
                    return;
                }
                if (type == 0) {
                    // The order check runs only once the other date is known. When the range is
                    // reversed, the date, the label and the JSON copy keep their old value.
                    if (outdefaultYear != 0) {
                        // For example, a known end of (2020, 5) and a picked start of (2020, 6)
                        // give monthReversed true; a start in the same month as the end passes.
                        boolean yearReversed = outdefaultYear < year;
                        boolean monthReversed = year == outdefaultYear && outcurrentMonth < month;
                        Log.e("0000000111", "bo2:" + yearReversed + "   bo3:" + monthReversed);
                        if (yearReversed || monthReversed) {
                            ToastUtils.show(JobExperienceActivity.this, "入职时间应小于离职时间");
                            return;
                        }
                        jsonObject.put("sdate", time);
                        tv_in_company.setText(time);


                    } else {
                        jsonObject.put("sdate", time);
                        tv_in_company.setText(time);
                    }
                    // The String and the int year and month change only after every check has
                    // passed, so later comparisons always use the last accepted value.
                    sdate = time;
                    indefaultYear = year;
                    incurrentMonth = month;

                } else {
                    // Mirror of the start check: the end may not come before a known start. With
                    // no start yet (indefaultYear 0), any month that is not in the future is
                    // taken.
                    if (indefaultYear != 0) {
                        boolean yearReversed = year < indefaultYear;
                        boolean monthReversed = indefaultYear == year && month < incurrentMonth;
                        if (yearReversed || monthReversed) {
                            ToastUtils.show(JobExperienceActivity.this, "入职时间应小于离职时间");
                            return;
                        }
                        jsonObject.put("edate", time);
                        tv_out_company.setText(time);


                    } else {
                        jsonObject.put("edate", time);
                        tv_out_company.setText(time);
                    }
                    edate = time;
                    outdefaultYear = year;
                    outcurrentMonth = month;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Only afterTextChanged acts: the raw, untrimmed text goes into jsonObject under salary.
     */
    private class MyTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            try {
                jsonObject.put("salary", s.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private class MySalaryOnClickListener implements SalaryPop.OnClickListener {
        @Override
        public void confirm(SalaryBean start, SalaryBean end) {
            edt_salary.setText(start.getSalary());
            try {
                jsonObject.put("salary", Integer.valueOf(start.getSalary()));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Current value of each form field; checkNull validates these and save sends them.
     */
    private String sdate;
    private String edate;
    private String companyName;
    private String department;
    private String title;
    private String content;
    private SalaryBean startS;
    private SalaryBean endS;
    private String posId;

    /**
     * Copies the bean into the fields and labels, and parses the year and month out of each date
     * so the picker's order checks also apply to loaded entries. A date without "-" skips parsing.
     * If a parse fails, the error is printed and the part not yet parsed keeps its old value.
     */
    private void setUI(WorkBean workBean) {
        companyName = workBean.getName();
        tv_company.setText(workBean.getName());
        sdate = workBean.getSdate();
        tv_in_company.setText(workBean.getSdate());
        edt_salary.setText(workBean.getSalary());
        if (!StringUtils.isEmpty(sdate)) {
            if (sdate.contains("-")) {
                String[] split = sdate.split("-");
                try {
                    indefaultYear = Integer.parseInt(split[0]);
                    incurrentMonth = Integer.parseInt(split[1]);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }


        }
        edate = workBean.getEdate();
        tv_out_company.setText(workBean.getEdate());
        if (!StringUtils.isEmpty(edate)) {
            if (edate.contains("-")) {
                String[] split = edate.split("-");
                try {
                    outdefaultYear = Integer.parseInt(split[0]);
                    outcurrentMonth = Integer.parseInt(split[1]);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }


        }
        title = workBean.getTitle();
        tv_pos.setText(workBean.getTitle());
        department = workBean.getDepartment();
        tv_department.setText(workBean.getDepartment());
        content = workBean.getContent();
        tv_content.setText(workBean.getContent());
        edt_salary.setText(workBean.getSalary());
    }
}
