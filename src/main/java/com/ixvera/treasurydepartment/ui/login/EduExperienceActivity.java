/*
 * Edits one education entry of a resume. initData reads the entry id, the resume id and an
 * optional EduBean from the Intent and fills the screen. School name, specialty and in-school
 * experience come back from child activities through onActivityResult; the degree comes from
 * EduPop and the entry and graduation months from DatePop. Each accepted value goes into a field
 * and is mirrored into jsonObject. Saving runs checkNull first: with no resume id the JSON is
 * handed back to the caller, otherwise updateEduExp sends the fields to the server.
 */
package com.ixvera.treasurydepartment.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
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
import com.ixvera.treasurydepartment.bean.ConfigSelectBean;
import com.ixvera.treasurydepartment.bean.EduBean;
import com.ixvera.treasurydepartment.http.BaseCallBack;
import com.ixvera.treasurydepartment.http.RequestUtils;
import com.ixvera.treasurydepartment.pop.DatePop;
import com.ixvera.treasurydepartment.pop.EduPop;
import com.ixvera.treasurydepartment.utils.Util;

import java.io.IOException;
import java.util.Calendar;

import okhttp3.Call;

/**
 * 教育经历
 */
public class EduExperienceActivity extends BaseActivity {
    @BindView(R.id.tv_edu)
    TextView tv_edu;
    @BindView(R.id.right_title)
    TextView right_title;
    @BindView(R.id.tv_in_school)
    TextView tv_in_school;
    @BindView(R.id.tv_out_school)
    TextView tv_out_school;
    @BindView(R.id.tv_school_name)
    TextView tv_school_name;   //学校名称
    @BindView(R.id.tv_pro)
    TextView tv_pro;   //专业
    @BindView(R.id.tv_school_exp)
    TextView tv_school_exp;   //在校经历
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;
    /**
     * Distinct request codes passed to openActivityForResult; onActivityResult matches them to
     * decide which field and which extra key the returned data fills.
     */
    private final static int SCHOOL_NAME = 0x200;
    private final static int SCHOOL_PRO_NAME = 0x201;
    private final static int SCHOOL_EXP = 0x202;
    private String schoolName;   //学校名称
    private String sdate;
    private String  edate;
    private String eduId;   //学历id
    private String content;
    /**
     * Never null after initData, because an absent or empty "id" extra becomes "". Both the update
     * and the delete request send this value.
     */
    private String edu_id = "";   //教育经历id
    private String resume_id;
    private String school_pro_name = "";
    /**
     * Collects the entry under the keys "name", "specialty", "content", "education", "sdate" and
     * "edate" for the path without a resume id. When no bean is passed it starts empty, so it then
     * holds only the fields edited on this screen.
     */
    private JSONObject jsonObject = new JSONObject();
    private EduBean eduBean;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_experience_edu;
    }

    @Override
    protected void initData() {
        right_title.setText("保存");
        right_title.setTextColor(0xfffe7e3e);
        edu_id=getIntent().getStringExtra("id");
        if (TextUtils.isEmpty(edu_id)) {
            edu_id="";
        }
        resume_id = getIntent().getStringExtra("resume_id");
        // May be null for a new entry; in that case every field keeps its default until the user
        // picks a value.
        eduBean = (EduBean) getIntent().getSerializableExtra("bean");
        Util.initCancel(tv_cancel, ctx, edu_id);
        if (eduBean != null) {
            // Only the no-resume-id path returns JSON, so only then is the bean copied in as the
            // starting object; with a resume id the fields are sent as separate request parameters
            // instead.
            if (TextUtils.isEmpty(resume_id)) {
                jsonObject = JSON.parseObject(JSONUtils.toJsonString(eduBean));
            }
            setUi(eduBean);
        }
    }
    /**
     * Copies the bean into the fields that checkNull and save read, and into the views. It also
     * seeds the year and month fields that the date listener compares against. Dates are split on
     * "-": "2015-09" sets indefaultYear to 2015 and incurrentMonth to 9. A value without "-"
     * leaves them at 0, which turns off the cross-check between the two dates.
     */
    private void setUi(EduBean bean) {
        schoolName = bean.getName();
        tv_school_name.setText(bean.getName());
        eduId = bean.getEducation();
        tv_edu.setText(bean.getEducation_value());
        school_pro_name = bean.getSpecialty();
        tv_pro.setText(school_pro_name);
        sdate = bean.getSdate();
        tv_in_school.setText(bean.getSdate());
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
        edate = bean.getEdate();
        tv_out_school.setText(bean.getEdate());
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
        content = bean.getContent();
        tv_school_exp.setText(content);
    }
    @OnClick({R.id.ll_choose_education, R.id.ll_input_profession, R.id.ll_school, R.id.ll_school_exp, R.id.
            right_title, R.id.tv_cancel, R.id.tv_confirm, R.id.tv_in_school, R.id.tv_out_school})
    public void setClick(View view){
        // The three row cases pass the row's current text under the "company_name" key, so the
        // child screen opens with the existing value.
        Bundle bundle = new Bundle();
        switch (view.getId()){
            case R.id.ll_school:
                bundle.putString("company_name", tv_school_name.getText().toString().trim());
                MyApplication.openActivityForResult(ctx, SchoolActivity.class, bundle, SCHOOL_NAME);
                break;
            case R.id.ll_input_profession:
                bundle.putString("company_name", tv_pro.getText().toString().trim());
                MyApplication.openActivityForResult(ctx, ProfessionActivity.class, bundle, SCHOOL_PRO_NAME);
                break;
            case R.id.ll_school_exp:
                bundle.putString("company_name", tv_school_exp.getText().toString().trim());
                MyApplication.openActivityForResult(ctx, SchoolExpActivity.class, bundle, SCHOOL_EXP);
                break;
            case R.id.right_title:
                if (checkNull()) {
                    return;
                }
                // Without a resume id nothing is sent here; the caller receives the JSON under
                // "edu_json" with RESULT_OK and this screen closes.
                if (TextUtils.isEmpty(resume_id)) {
                    Intent intent = new Intent();
                    intent.putExtra("edu_json", jsonObject.toString());
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    save();
                }
                break;
            case R.id.tv_cancel:
                del();
                break;
            case R.id.tv_in_school:
                // 入学时间选择
                showTimePop(0);
                break;
            case R.id.ll_choose_education:
                showEduPop();
                break;
            case R.id.tv_out_school:
                // 毕业时间选择
                showTimePop(1);
                break;

        }

    }
    /**
     * Returns true after showing a toast for the first field that fails, in this order: school,
     * degree, entry date, graduation date, year order, experience. A false result lets the save
     * continue.
     */
    private boolean checkNull() {
        if (TextUtils.isEmpty(schoolName)) {
            toast("请输入学校");
            return true;
        }
        if (TextUtils.isEmpty(eduId)) {
            toast("请选择学历");
            return true;
        }
        if (TextUtils.isEmpty(sdate)) {
            toast("请选择入学时间");
            return true;
        }
        if (TextUtils.isEmpty(edate)) {
            toast("请选择毕业时间");
            return true;
        }
        // Only the year parts before the first "-" are compared, and equal years are rejected. For
        // example, sdate "2015-09" with edate "2015-06" is rejected (2015 <= 2015), while edate
        // "2019-06" passes.
        if (Integer.valueOf(edate.substring(0, edate.indexOf("-"))) <= Integer.valueOf(sdate.substring(0,sdate.indexOf("-")))) {

            ToastUtils.show(EduExperienceActivity.this, "入学时间应早于等于毕业时间");
            return true;
        }
        if (TextUtils.isEmpty(content)) {
            toast("请输入在校经历");
            return true;
        }
        return false;
    }
    private void del() {
        // Disabling the view stops a second delete request while one is pending. Error and failure
        // enable it again; success closes the screen.
        tv_cancel.setEnabled(false);
        RequestUtils.delEduExp(ctx,
                edu_id, new BaseCallBack<String>() {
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
     * The save title stays disabled until the update answers. It is enabled again on error or
     * failure, and success closes the screen.
     */
    private void save() {
        right_title.setEnabled(false);
        RequestUtils.updateEduExp(ctx, edu_id, resume_id, schoolName, sdate, edate,
                school_pro_name, content, eduId, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        toast(msg);
                        finish();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        right_title.setEnabled(true);
                        toast(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        right_title.setEnabled(true);
                        toast("服务器异常");
                    }
                });
    }

    /**
     * Created on first use and reused afterwards, so later opens keep the same popup, bound to
     * tv_edu.
     */
    private EduPop eduPop;

    private void showEduPop() {
        // The degree options come from the configuration held by the application. While that
        // configuration is null, tapping the row does nothing.
        MyApplication app = (MyApplication) MyApplication.getContext();
        ConfigSelectBean configBean = app.getConfigBean();
        if (configBean == null) {
            return;
        }
        if (eduPop == null) {
            eduPop = new EduPop(ctx, configBean, tv_edu, new MyEduOnClickListener());
            eduPop.setPopupGravity(Gravity.BOTTOM);
            eduPop.setAdjustInputMethod(true);
        }
        eduPop.showPopupWindow();
    }
    private class StringEduBaseCallBack extends BaseCallBack<String> {

        @Override
        public void onSuccess(String data, String msg) {

        }

        @Override
        public void onError(int code, String msg) {

        }

        @Override
        public void onFailure(Call call, IOException e) {

        }
    }
    /**
     * Stores the chosen item's c_id as eduId, the value that checkNull tests and save sends, while
     * the view shows the item's c_name.
     */
    private class MyEduOnClickListener implements EduPop.OnClickListener {
        @Override
        public void confirm(ConfigSelectBean.QSEducationBean.ListBeanXXX item) {
            eduId = item.getC_id();
            tv_edu.setText(item.getC_name());
            try {
                jsonObject.put("education", eduId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A new popup is built on each tap. Its listener carries the position: 0 for the entry date, 1
     * for the graduation date.
     */
    private void showTimePop(int position) {
        DatePop pop = new DatePop(ctx, new MyOnClickListener(position));
        pop.setAdjustInputMethod(true);
        pop.setPopupGravity(Gravity.BOTTOM);
        pop.showPopupWindow();
    }

    /**
     * Year and month of the last accepted entry and graduation dates, also seeded by setUi. A year
     * of 0 means no date has been set yet, and then the other date is accepted without the order
     * check.
     */
    int indefaultYear;
    int incurrentMonth;
    int outdefaultYear;
    int outcurrentMonth;
    private class MyOnClickListener implements DatePop.OnClickListener {
        private int type;

        public MyOnClickListener(int type) {
            this.type = type;
        }
        @Override
        public void confirm(int defaultYear, int currentMonth) {
            String monthStr;
            //如果小于10则补零
            if (currentMonth < 10) {
                monthStr = "0" + currentMonth;
            } else {
                monthStr = currentMonth + "";
            }
            try {
                Calendar calendar = Calendar.getInstance();
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH) + 1;
                if (year<defaultYear||(year == defaultYear && month < currentMonth)) {
                    ToastUtils.show(EduExperienceActivity.this, "不可以选择未来时间");
                    return;
                }
                if (type == 0) {
                    // When a graduation year is known, the entry year must be strictly smaller.
                    // With graduation 2019, an entry of 2019 is rejected and 2015 is accepted. A
                    // rejected pick returns before sdate or the stored year change.
                    if (outdefaultYear != 0) {
                        Log.e("数据", outdefaultYear + "," + outdefaultYear);

                        if (outdefaultYear <= defaultYear) {
                            ToastUtils.show(EduExperienceActivity.this, "入学时间应小于毕业时间");
                            return;
                        }
                        sdate = defaultYear + "-" + monthStr;
                        tv_in_school.setText(defaultYear + "-" + monthStr);
                        jsonObject.put("sdate", defaultYear + "-" + monthStr);
                    } else {
                        sdate = defaultYear + "-" + monthStr;
                        tv_in_school.setText(defaultYear + "-" + monthStr);
                        jsonObject.put("sdate", defaultYear + "-" + monthStr);
                    }
                    // Kept only once accepted, so later checks compare against the shown date.
                    indefaultYear = defaultYear;
                    incurrentMonth = currentMonth;
                } else {
                    if (indefaultYear != 0) {
                        // Here only an entry year greater than the pick is rejected, so an equal
                        // year is accepted by this check. It can still fail the year-order test in
                        // checkNull.
                        if (indefaultYear > defaultYear) {
                            ToastUtils.show(EduExperienceActivity.this, "入学时间应小于毕业时间");
                            return;
                        }
                        edate = defaultYear + "-" + monthStr;
                        // The view shows the unpadded month, e.g. "2019-6", while edate and the
                        // JSON get "2019-06". checkNull and save read edate.
                        tv_out_school.setText(defaultYear + "-" + currentMonth);
                        jsonObject.put("edate", defaultYear + "-" + monthStr);
                    } else {
                        edate = defaultYear + "-" + monthStr;
                        tv_out_school.setText(defaultYear + "-" + currentMonth);
                        jsonObject.put("edate", defaultYear + "-" + monthStr);
                    }
                    outdefaultYear = defaultYear;
                    outcurrentMonth = currentMonth;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Null data leaves every field unchanged. Otherwise each request code reads its own extra
        // key and updates the field, the JSON and the view together.
        if (data == null) {
            return;
        }
        if (requestCode == SCHOOL_NAME) {
            schoolName = data.getStringExtra("school_name");
            try {
                jsonObject.put("name", schoolName);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            tv_school_name.setText(schoolName);
        } else if (requestCode == SCHOOL_PRO_NAME) {
            school_pro_name = data.getStringExtra("school_pro_name");
            try {
                jsonObject.put("specialty", school_pro_name);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            tv_pro.setText(school_pro_name);
        } else if (requestCode == SCHOOL_EXP) {
            content = data.getStringExtra("school_exp");
            try {
                jsonObject.put("content", content);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            tv_school_exp.setText(content);
        }
    }
    @Override
    protected String getActTitle() {
        return "教育经历";
    }
}
