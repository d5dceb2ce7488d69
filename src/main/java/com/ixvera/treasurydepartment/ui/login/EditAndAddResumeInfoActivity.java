/*
 * Builds the screen for creating or editing a resume. When the intent carries an id it loads that
 * resume, fills the fields and makes the header button save the basic info; without an id the same
 * button runs full validation and posts the whole resume. Field values live in the activity's
 * fields between steps. That includes the selected sex and education codes, the uploaded photo
 * path, the expectation object and the JSON arrays of work and education entries. Pickers and
 * child screens write into that state through popup callbacks and onActivityResult, and both
 * request paths later read from it.
 */
package com.ixvera.treasurydepartment.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixvera.commoncore.utils.DateUtils;
import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.InputCheckUtil;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.commoncore.widget.CircleImageView;
import com.ixvera.treasurydepartment.MyApplication;
import com.ixvera.treasurydepartment.R;
import com.ixvera.treasurydepartment.adapter.EduAdapter;
import com.ixvera.treasurydepartment.adapter.JobAdapter;
import com.ixvera.treasurydepartment.api.NetUrlUtils;
import com.ixvera.treasurydepartment.base.BaseActivity;
import com.ixvera.treasurydepartment.bean.ConfigSelectBean;
import com.ixvera.treasurydepartment.bean.EduBean;
import com.ixvera.treasurydepartment.bean.ResumeDetailBean;
import com.ixvera.treasurydepartment.bean.UploadImgBean;
import com.ixvera.treasurydepartment.bean.WorkBean;
import com.ixvera.treasurydepartment.http.BaseCallBack;
import com.ixvera.treasurydepartment.http.BaseOkHttpClient;
import com.ixvera.treasurydepartment.http.RequestUtils;
import com.ixvera.treasurydepartment.pop.BirthDatePop;
import com.ixvera.treasurydepartment.pop.EduPop;
import com.ixvera.treasurydepartment.pop.SexPop;
import com.ixvera.treasurydepartment.pop.WornPopup;
import com.ixvera.treasurydepartment.utils.DialogUtils;
import com.ixvera.treasurydepartment.utils.Util;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.qcloud.tim.uikit.adapter.AFinalRecyclerViewAdapter;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

/**
 * Implements BirthDatePop.OnClickListener so that the date popup opened by showTime reports its
 * pick back through confirm(year, month, day).
 */
public class EditAndAddResumeInfoActivity extends BaseActivity implements BirthDatePop.OnClickListener {
    public final static String TAG = EditAndAddResumeInfoActivity.class.getName();
    /**
     * These request codes are passed when child screens or the image picker are opened, and
     * onActivityResult branches on them. HEAD_IMG and IDCARD_IMG also tell the upload callback
     * which view and field receive the uploaded path.
     */
    public final static int HEAD_IMG = 1;
    public final static int IDCARD_IMG = 2;
    public final static int PERSONAL_AD = 3;
    public final static int HOPE_JOB = 4;
    public final static int WORK_JOB = 5;
    public final static int EDU_EXP = 6;
    @BindView(R.id.riv_header)
    CircleImageView riv_header;
    @BindView(R.id.iv_idcard)
    RoundedImageView iv_idcard;
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.edt_identify)
    EditText edtIdentify;
    @BindView(R.id.tv_sex)
    TextView tv_sex;
    @BindView(R.id.edt_mobile)
    EditText edtMobile;
    @BindView(R.id.tv_edu)
    TextView tv_edu;
    @BindView(R.id.edt_email)
    EditText edtEmail;
    @BindView(R.id.tv_job)
    TextView tv_job;
    @BindView(R.id.tv_industry)
    TextView tv_industry;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.lyroot)
    LinearLayout lyroot;
    WornPopup mWornPopup;
    /**
     * Holds the sex code as a numeric string ("1" or "2" from the detail or the sex popup). Empty
     * means nothing has been chosen, and both saveInfo and submit refuse to proceed while it is
     * empty.
     */
    private String sex = "";
    @BindView(R.id.ll_header)
    LinearLayout ll_header;
    private EduPop eduPop;
    private SexPop sexPop;
    /**
     * Server path of the head photo, taken from the loaded detail or set after a successful
     * upload. submit stops early while it is empty.
     */
    private String headImgUrl;
    private JobAdapter jobAdapter;
    private EduAdapter eduAdapter;
    @BindView(R.id.rv_job)
    RecyclerView rv_job;
    @BindView(R.id.rv_edu)
    RecyclerView rv_edu;
    @BindView(R.id.tv_personal_advantage)
    TextView tv_personal_advantage;
    /**
     * Last resume detail parsed by getDetail. It stays null until a load succeeds, and the
     * personal-advantage click does nothing in edit mode while it is null.
     */
    private ResumeDetailBean bean;
    private ResumeDetailBean.InfoBean info;
    /**
     * Personal-advantage text. It is set from the detail or from PersonalAdvantageActivity's
     * result, and both save paths send it.
     */
    private String description;
    /**
     * Raw JSON copies of the work and education entries. Results from the child screens are
     * appended here, the adapters are rebuilt from the whole array, and submit sends both arrays
     * as they are.
     */
    private JSONArray workJsonArray = new JSONArray();
    private JSONArray eduJsonArray = new JSONArray();
    /**
     * Education code, not the display text. tv_edu shows the name while this holds the id that the
     * server expects.
     */
    private String eduId;
    /**
     * Desired-position data. An empty object means it was never filled, and submit blocks on that.
     * It is passed as a string to HopeJobActivity and sent as the "excpect" parameter.
     */
    private JSONObject expectObject = new JSONObject();
    @BindView(R.id.right_title)
    TextView right_title;
    @BindView(R.id.center_title)
    TextView center_title;
    /**
     * Resume id from the intent. An empty id means a new resume, and setClick uses that to choose
     * between submit and saveInfo.
     */
    private String id = "";
    public static boolean isEdit = false;
    private String idCardUrl;
    private boolean isFirst = true;

    @Override
    protected String getActTitle() {
        return "简历信息";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_info_job_edit_add;
    }


    /**
     * Loads the resume only in edit mode and hands the parsed bean to initUI. An empty or
     * unparsable response returns without touching the UI, and onError and onFailure do nothing,
     * so a failed load leaves the screen as it was.
     */
    private void getDetail() {
        if (isEdit) {
            RequestUtils.getResumeDetail(ctx, id, new BaseCallBack<String>() {
                @Override
                public void onSuccess(String data, String msg) {
                    bean = JSONUtils.jsonString2Bean(data, ResumeDetailBean.class);
                    if (bean == null) {
                        return;
                    }
                    initUI(bean);
                }

                @Override
                public void onError(int code, String msg) {

                }

                @Override
                public void onFailure(Call call, IOException e) {

                }
            });
        }
    }

    @Override
    protected void initData() {
        right_title.setText("保存");
        right_title.setTextColor(0xFFFE7E3E);
        right_title.setVisibility(View.VISIBLE);

        // isEdit and the title both come from whether an id was passed, so getDetail below must
        // run after these lines.
        id = getIntent().getStringExtra("id");
        isEdit = !TextUtils.isEmpty(id);
        center_title.setText(isEdit ? "简历信息" : "新增简历");

        getDetail();
    }

    /**
     * 出生日期
     */
    public void showTime() {
        BirthDatePop calendarPop = new BirthDatePop(ctx, this);
        calendarPop.setAdjustInputMethod(true);
        calendarPop.setPopupGravity(Gravity.BOTTOM);

        // Preselects the date already shown, so reopening the picker starts from the current
        // value.
        if (tvTime.getText().toString().length() > 0)
            calendarPop.setTime(tvTime.getText().toString());

        calendarPop.showPopupWindow();
    }


    /**
     * Copies the detail into the views and state fields. Only the first personal entry and the
     * first expectation entry are used.
     */
    private void initUI(ResumeDetailBean bean) {
        if (bean.getPersonal() != null && bean.getPersonal().size() > 0)
            edtEmail.setText(bean.getPersonal().get(0).getEmail());
        if (bean.getInfo() != null) {
            info = bean.getInfo();
            ImageUtils.getPic(info.getUser_photo(), riv_header, ctx, R.mipmap.default_head);
            headImgUrl = info.getUser_photo();
            edtName.setText(info.getReal_name());
            edtMobile.setText(info.getMobile());
            this.eduId = info.getEducation();
            tv_edu.setText(info.getEducation_value());
            description = info.getDescription();
            tv_personal_advantage.setText(info.getDescription());
            if (!TextUtils.isEmpty(info.getSex())) {
                sex = info.getSex();
                // Any non-empty sex code other than "1" is shown as the second option.
                if (info.getSex().equals("1")) {
                    tv_sex.setText("男");
                } else {
                    tv_sex.setText("女");
                }
            }
            if (!TextUtils.isEmpty(info.getWork_time())) {
                tvTime.setText(info.getWork_time());
            }
        }

        if (Util.noEmpty(bean.getExcpect())) {
            ResumeDetailBean.ExcpectBean expectBean = bean.getExcpect().get(0);
            // The expectation bean is turned into a JSONObject through a JSON round trip. This
            // gives HopeJobActivity and submit the same key/value form they read.
            expectObject = JSONObject.parseObject(JSONUtils.toJsonString(expectBean));
            Log.d("----resume----", expectObject.toJSONString());
            String city_name = expectBean.getCity_classid_value();
            String job_name = expectBean.getJob_classid_value();
            String industry = "";
            if (!TextUtils.isEmpty(expectBean.getMinsalary()) && !TextUtils.isEmpty(expectBean.getMaxsalary())) {
                // Salaries are whole numbers divided by 1000 with integer division. For example,
                // 8000 and 12000 show as "8-12K". A value under 1000, such as 500, becomes 0 and
                // switches the label to the negotiable text.
                int min = Integer.valueOf(expectBean.getMinsalary()) / 1000;
                int max = Integer.valueOf(expectBean.getMaxsalary()) / 1000;
                if (min == 0 || max == 0) {
                    tv_job.setText(TextUtils.isEmpty(expectBean.getJob_classid_value()) ? "" : expectBean.getJob_classid_value() + " 面议");
                } else {
                    tv_job.setText(TextUtils.isEmpty(expectBean.getJob_classid_value()) ? "" : expectBean.getJob_classid_value() + " " + min + "-" + max + "K");
                }
            } else {
                tv_job.setText(TextUtils.isEmpty(expectBean.getJob_classid_value()) ? "" : expectBean.getJob_classid_value());
            }
            // When the city name is empty the line is cleared. Otherwise it shows the city
            // followed by the job name, or by nothing if there is no job name.
            tv_industry.setText(TextUtils.isEmpty(city_name) ? industry : city_name + " " + (TextUtils.isEmpty(job_name) ? "" : job_name));
        }

        if (Util.noEmpty(bean.getWork())) {
            String workJson = JSONUtils.toJsonString(bean.getWork());
            // A reload replaces the entries instead of appending them again.
            workJsonArray.clear();
            workJsonArray.addAll(JSONArray.parseArray(workJson));
            // The beans come from the same JSON string as the array, so the adapter rows and
            // workJsonArray hold the same entries in the same order.
            List<WorkBean> workBeans = JSONUtils.jsonString2Beans(workJson, WorkBean.class);
            jobAdapter.refreshList(workBeans);
        }
        if (Util.noEmpty(bean.getEdu())) {
            String eduJson = JSONUtils.toJsonString(bean.getEdu());
            eduJsonArray.clear();
            eduJsonArray.addAll(JSONArray.parseArray(eduJson));
            List<EduBean> eduBeans = JSONUtils.jsonString2Beans(eduJson, EduBean.class);
            eduAdapter.refreshList(eduBeans);
        }
    }

    @Override
    protected void initAdapter() {
        initJobAdapter();
        initEduAdapter();
    }


    private void initEduAdapter() {
        rv_edu.setLayoutManager(new LinearLayoutManager(ctx));
        Util.addVertical(ctx, rv_edu, R.color.gray_line, 0.5f);
        eduAdapter = new EduAdapter(ctx);
        rv_edu.setAdapter(eduAdapter);
        eduAdapter.setOnItemClickListener(new EduBeanOnItemClickListener());
    }

    /**
     * Tapping an education row opens the editor with that entry's id, the resume id and the entry
     * itself. The result returns under EDU_EXP.
     */
    private class EduBeanOnItemClickListener implements AFinalRecyclerViewAdapter.OnItemClickListener<EduBean> {

        @Override
        public void onItemClick(View view, int position, EduBean data) {
            Bundle bundle = new Bundle();
            bundle.putString("id", data.getId());
            bundle.putString("resume_id", id);
            bundle.putSerializable("bean", data);
            MyApplication.openActivityForResult(ctx, EduExperienceActivity.class, bundle, EDU_EXP);
        }

        @Override
        public void onItemLongClick(View view, int position, EduBean data) {

        }
    }

    private void initJobAdapter() {
        rv_job.setLayoutManager(new LinearLayoutManager(ctx));
        Util.addVertical(ctx, rv_job, R.color.gray_line, 0.5f);
        jobAdapter = new JobAdapter(ctx);
        rv_job.setAdapter(jobAdapter);
        jobAdapter.setOnItemClickListener(new WorkBeanOnItemClickListener());
    }

    /**
     * Tapping a work row opens the editor with that entry's id, the resume id and the entry
     * itself. The result returns under WORK_JOB.
     */
    private class WorkBeanOnItemClickListener implements AFinalRecyclerViewAdapter.OnItemClickListener<WorkBean> {

        @Override
        public void onItemClick(View view, int position, WorkBean data) {
            Bundle bundle = new Bundle();
            bundle.putString("id", data.getId());
            bundle.putString("resume_id", id);
            bundle.putSerializable("bean", data);
            MyApplication.openActivityForResult(ctx, JobExperienceActivity.class, bundle, WORK_JOB);
        }

        @Override
        public void onItemLongClick(View view, int position, WorkBean data) {

        }
    }

    /**
     * One handler for every clickable row. The bundle is created for all clicks but is filled only
     * by the branches that open a child screen.
     */
    @OnClick({R.id.ll_header, R.id.iv_idcard, R.id.ll_choose_sex, R.id.ll_choose_education, R.id.iv_add_job, R.id.iv_edu_add, R.id.lyPersonalAdvantage, R.id.tv_personal_advantage, R.id.rl_hope_job, R.id.right_title, R.id.ll_choose_time})
    public void setClick(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.right_title:
                // A new resume goes through submit, which checks every field and posts everything.
                // An existing one goes through saveInfo, which updates only the basic info.
                if (TextUtils.isEmpty(id)) {
                    submit();
                } else {
                    saveInfo();
                }
                break;
            case R.id.ll_choose_time:
                showTime();
                break;
            case R.id.ll_header:
                // The upload dialog is given HEAD_IMG or IDCARD_IMG, and the picked image comes
                // back to onActivityResult under that same code.
                DialogUtils.showDialogUpload(ctx, new DialogUtils.MyOnSelectListener(ctx, HEAD_IMG));
                break;
            case R.id.iv_idcard:
                DialogUtils.showDialogUpload(ctx, new DialogUtils.MyOnSelectListener(ctx, IDCARD_IMG));
                break;
            case R.id.ll_choose_sex:
                showSexPop();
                break;
            case R.id.ll_choose_education:
                showEduPop();
                break;
            case R.id.rl_hope_job: //期望职位
                bundle.putString("id", id);
                // The current expectation is sent as a JSON string so HopeJobActivity can start
                // from it. The object is "{}" when nothing has been set.
                bundle.putString("string", expectObject.toString());
                MyApplication.openActivityForResult(ctx, HopeJobActivity.class, bundle, HOPE_JOB);
                break;
            case R.id.iv_add_job: //工作经验
                // The job editor opens only when Util.isFastClick returns true.
                if (Util.isFastClick()) {
                    bundle.putString("resume_id", id);
                    MyApplication.openActivityForResult(ctx, JobExperienceActivity.class, bundle, WORK_JOB);
                }
                break;
            case R.id.iv_edu_add: //教育经历
                bundle.putString("resume_id", id);
                MyApplication.openActivityForResult(ctx, EduExperienceActivity.class, bundle, EDU_EXP);
                break;
            case R.id.lyPersonalAdvantage://个人优势
            case R.id.tv_personal_advantage://个人优势
                // In edit mode the current text comes from the loaded bean, not from the
                // description field. A later local edit is therefore not what the editor shows on
                // reopen.
                if (isEdit) {
                    if (bean == null) return;
                    bundle.putString("string", bean.getInfo().getDescription());
                    MyApplication.openActivityForResult(ctx, PersonalAdvantageActivity.class, bundle, PERSONAL_AD);
                } else {
                    MyApplication.openActivityForResult(ctx, PersonalAdvantageActivity.class, PERSONAL_AD);
                }
                break;
        }
    }

    //更改简历基本信息
    private void saveInfo() {
        String real_name = edtName.getText().toString().trim();
        String mobile = edtMobile.getText().toString().trim();
        String durationDate = tvTime.getText().toString();
        if (TextUtils.isEmpty(sex)) {
            toast("请选择性别");
            return;
        }
        if (TextUtils.isEmpty(durationDate)) {
            toast("请选择出生日期");
            return;
        }
        String title = real_name + "_" + durationDate;
        RequestUtils.updateResumeMsg(ctx, id, headImgUrl, real_name, mobile, eduId, description, sex, durationDate, title, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                toast(msg);
                finish();
            }

            @Override
            public void onError(int code, String msg) {
                toast(msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                toast("服务器异常");
            }
        });
    }

    //提交简历
    private class StringResumeBaseCallBack extends BaseCallBack<String> {

        @Override
        public void onSuccess(String data, String msg) {
            finish();
        }

        @Override
        public void onError(int code, String msg) {
            ToastUtils.show(EditAndAddResumeInfoActivity.this, msg);
        }

        @Override
        public void onFailure(Call call, IOException e) {
            ToastUtils.show(EditAndAddResumeInfoActivity.this, "服务器异常");
        }
    }

    /**
     * Checks fields in a fixed order: photo, name, sex, phone and its format, email and its
     * format, education, work time, then the expectation. The first failure shows a toast and
     * returns, and nothing is sent until the user confirms the popup.
     */
    private void submit() {
        String realName = edtName.getText().toString().trim();
        String mobilePhone = edtMobile.getText().toString().trim();
        String email = edtEmail.getText().toString().trim();
        String workTime = tvTime.getText().toString();//开始工作时间

        if (TextUtils.isEmpty(headImgUrl)) {
            toast("请上传个人头像");
            return;
        }
        if (TextUtils.isEmpty(realName)) {
            toast(getString(R.string.ple_input_name));
            return;
        }
        if (TextUtils.isEmpty(sex)) {
            toast("请选择性别");
            return;
        }
        if (TextUtils.isEmpty(mobilePhone)) {
            toast("请输入手机号");
            return;
        }
        if (!InputCheckUtil.checkPhoneNum(mobilePhone)) {
            toast("请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(email)) {
            toast("请输入邮箱地址");
            return;
        }
        if (!InputCheckUtil.isEmail(email)) {
            toast("请输入正确的邮箱");
            return;
        }
        if (TextUtils.isEmpty(eduId)) {
            toast("请选择学历");
            return;
        }
        if (TextUtils.isEmpty(workTime)) {
            toast("请选择开始工作的时间");
            return;
        }
        if (expectObject.isEmpty()) {
            toast("请填写期望职位");
            return;
        }
        // The digit 1 is added to the text so that a literal "null" at the end becomes "null1".
        // For example, "CityName null" from the HOPE_JOB branch becomes "CityName null1" and is
        // rejected as a missing position.
        String job = tv_industry.getText().toString() + 1;
        Log.e("dbg", "职位--" + job);
        if (job.contains("null1")) {
            toast("请填写期望职位");
            return;
        }

        // The request is built only inside the popup's submit callback. Cancel just dismisses, so
        // all the checks above pass before the user is asked.
        mWornPopup = new WornPopup(ctx, new WornPopup.OnWornCallback() {

            @Override
            public void cancel() {
                mWornPopup.dismiss();
            }

            @Override
            public void submit() {
                // The title uses today's date, formatted as yyyy-MM-dd, and not the chosen work
                // time. The same value is sent inside info and again as a top-level parameter.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                Date date = new Date(System.currentTimeMillis());
                JSONObject infoBean = new JSONObject();
                // Errors from building the info object are only printed, and the request below is
                // sent with whatever was put before the failure.
                try {
                    infoBean.put("display", "1");
                    infoBean.put("description", description);
                    infoBean.put("real_name", realName);
                    infoBean.put("info_status", "1");
                    infoBean.put("mobile", mobilePhone);
                    infoBean.put("user_photo", headImgUrl);
                    infoBean.put("education", eduId);
                    infoBean.put("sex", sex);
                    infoBean.put("email", email);
                    infoBean.put("work_time", workTime);
                    infoBean.put("title", realName + "_" + format.format(date));

                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Posts one JSON body with the info object, the expectation, the work and
                // education arrays and the title. StringResumeBaseCallBack handles the reply.
                BaseOkHttpClient.newBuilder().url(NetUrlUtils.ADD_RESUME)
                        .addParam("info", infoBean)
                        .addParam("excpect", expectObject)
                        .addParam("work", workJsonArray)
                        .addParam("edu", eduJsonArray)
                        .addParam("title", realName + "_" + format.format(date))
                        .post()
                        .json()
                        .build()
                        .enqueue(ctx, new StringResumeBaseCallBack());

            }

        });
        mWornPopup.setTitle("");
        mWornPopup.showAtLocation(lyroot, Gravity.CENTER, 0, 0);
    }

    /**
     * Needs the education list from the application's config and does nothing while that config is
     * null. The popup is built on first use and reused afterwards.
     */
    private void showEduPop() {
        ConfigSelectBean configBean = ((MyApplication) MyApplication.getContext()).getConfigBean();
        if (configBean == null) return;
        if (eduPop == null) {
            eduPop = new EduPop(ctx, configBean, tv_edu, new MyEduOnClickListener());
            eduPop.setPopupGravity(Gravity.BOTTOM);
            eduPop.setAdjustInputMethod(true);
        }
        eduPop.showPopupWindow();
    }

    private class MyEduOnClickListener implements EduPop.OnClickListener {

        @Override
        public void confirm(ConfigSelectBean.QSEducationBean.ListBeanXXX data) {
            tv_edu.setText(data.getC_name());
            eduId = data.getC_id();
        }
    }

    /**
     * The popup is built once with two options. setSex passes the current code each time, so it
     * reflects the latest choice.
     */
    private void showSexPop() {
        if (sexPop == null) {
            ArrayList<String> datas = new ArrayList<>();
            datas.add("男");
            datas.add("女");
            sexPop = new SexPop(ctx, datas, new MyOnClickListener());
            sexPop.setPopupGravity(Gravity.BOTTOM);
            sexPop.setAdjustInputMethod(true);
        }
        sexPop.setSex(this.sex);
        sexPop.showPopupWindow();
    }

    private class MyOnClickListener implements SexPop.OnClickListener {

        @Override
        public void confirm(int data) {
            // The picked number is stored as a string. 1 and 2 get their sex labels, and any other
            // value shows the "不限" label.
            sex = data + "";
            if (data == 1) {
                tv_sex.setText("男");
            } else if (data == 2) {
                tv_sex.setText("女");
            } else {
                tv_sex.setText("不限");
            }
        }
    }

    @Override
    public void confirm(int year, int month, int day) {
        String time = year + "-" + month + "-" + day;
        String dateYmd = DateUtils.parseYMD(DateUtils.YmdToDate(time));
        tvTime.setText(dateYmd);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(TAG, requestCode + "----" + resultCode);
        if (requestCode == PERSONAL_AD) {
            if (data == null) {
                getDetail();
                return;
            }
            description = data.getStringExtra("personal_advantage");
            tv_personal_advantage.setText(description);
        } else if (requestCode == HOPE_JOB) {
            if (data == null) {
                getDetail();
                return;
            }
            String expect = data.getStringExtra("expect_json");
            try {
                // The new expectation replaces the old object. Everything below is in the try, so
                // a bad JSON string or a salary that is not a number leaves the labels unchanged,
                // though expectObject may already be replaced.
                expectObject = JSONObject.parseObject(expect);
                Log.e("dbg", "onActivityResult--" + JSONUtils.getNoteJson(expect, "type"));
                String name = JSONUtils.getNoteJson(expect, "name");
                String industry = JSONUtils.getNoteJson(expect, "industry");
                String minsalary = JSONUtils.getNoteJson(expect, "minsalary");
                String maxsalary = JSONUtils.getNoteJson(expect, "maxsalary");
                // Same rule as initUI: thousands by integer division, with 0 at either end showing
                // the negotiable label.
                int min = Integer.valueOf(minsalary) / 1000;
                int max = Integer.valueOf(maxsalary) / 1000;
                String city_name = expectObject.getString("city_name");
                if (min == 0 || max == 0) {
                    tv_job.setText(name + " 面议");
                } else {
                    tv_job.setText(name + " " + min + "-" + max + "K");
                }
                tv_industry.setText(city_name + " " + industry);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (requestCode == WORK_JOB) {
            if (data == null) {
                getDetail();
                return;
            }
            String workJson = data.getStringExtra("work_json");
            try {
                // The returned entry is appended, even when the editor was opened from an existing
                // row. Then the whole list is rebuilt from the array.
                workJsonArray.add(JSONObject.parseObject(workJson));
            } catch (Exception e) {
                e.printStackTrace();
            }
            List<WorkBean> list = JSONUtils.jsonString2Beans(workJsonArray.toString(), WorkBean.class);
            jobAdapter.refreshList(list);
        } else if (requestCode == EDU_EXP) {
            if (data == null) {
                getDetail();
                return;
            }
            String eduJson = data.getStringExtra("edu_json");
            try {
                // Same as the work branch: the entry is appended to eduJsonArray and the adapter
                // is refilled from the whole array.
                eduJsonArray.add(JSONObject.parseObject(eduJson));
            } catch (Exception e) {
                e.printStackTrace();
            }
            Log.d("----log----", eduJson + ":" + eduJsonArray.toString());
            List<EduBean> eduBeans = JSONUtils.jsonString2Beans(eduJsonArray.toString(), EduBean.class);
            eduAdapter.refreshList(eduBeans);

        } else {
            // The remaining codes are image-picker results. Only the first selected item is used,
            // and its compressed file is the one that gets uploaded.
            if (data == null) return;
            List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
            LocalMedia media = localMedia.get(0);
            Log.d(TAG, media.getPath() + ":" + media.getCompressPath());
            if (requestCode == HEAD_IMG) {
                RequestUtils.uploadImg(ctx, media.getCompressPath(), new StringBaseCallBack(HEAD_IMG));
            } else if (requestCode == IDCARD_IMG) {
                RequestUtils.uploadImg(ctx, media.getCompressPath(), new StringBaseCallBack(IDCARD_IMG));
            }
        }
    }

    /**
     * Upload callback that keeps the request code, so that one class can update either the head
     * photo or the ID card image.
     */
    private class StringBaseCallBack extends BaseCallBack<String> {

        private int requestCode;

        public StringBaseCallBack(int requestCode) {
            this.requestCode = requestCode;
        }

        @Override
        public void onSuccess(String data, String msg) {
            // Only the first returned path is used. An empty list leaves the image and the stored
            // path as they were.
            List<UploadImgBean> imgs = JSONUtils.jsonString2Beans(data, UploadImgBean.class);
            if (Util.isEmpty(imgs)) return;
            UploadImgBean uploadImgBean = imgs.get(0);
            if (requestCode == HEAD_IMG) {
                ImageUtils.getPic(uploadImgBean.getPath(), riv_header, ctx, 0);
                headImgUrl = uploadImgBean.getPath();
            } else if (requestCode == IDCARD_IMG) {
                ImageUtils.getPic(uploadImgBean.getPath(), iv_idcard, ctx, 0);
                idCardUrl = uploadImgBean.getPath();
            }
        }

        @Override
        public void onError(int code, String msg) {
            toast(msg);
        }

        @Override
        public void onFailure(Call call, IOException e) {
            toast("服务器异常");
        }
    }


}
