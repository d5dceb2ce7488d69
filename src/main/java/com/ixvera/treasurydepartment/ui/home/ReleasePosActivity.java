/*
 * Runs the screen where a company publishes either a full-time or a part-time job post, chosen by
 * the "jobType" intent extra, which switches between the ll_all and ll_half layouts. initData
 * starts two async loads, the company profile (default province, city and district ids plus
 * compCity) and the part-time categories, and reads the area list and the app-wide config bean
 * that feed the pickers. Each picker callback writes an id field and a label, and the map and
 * category screens write further fields through onActivityResult. release and releaseHalf then
 * read those fields, validate them in a fixed order and POST them as JSON. StringBaseCallBack
 * shows a success dialog, then opens ComReleasePosActivity and finishes this screen.
 */
package com.ixvera.treasurydepartment.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.treasurydepartment.MyApplication;
import com.ixvera.treasurydepartment.R;
import com.ixvera.treasurydepartment.api.NetUrlUtils;
import com.ixvera.treasurydepartment.base.BaseActivity;
import com.ixvera.treasurydepartment.bean.AreaBean;
import com.ixvera.treasurydepartment.bean.CompanyInfoBean;
import com.ixvera.treasurydepartment.bean.ConfigSelectBean;
import com.ixvera.treasurydepartment.bean.HalfClassesBean;
import com.ixvera.treasurydepartment.http.BaseCallBack;
import com.ixvera.treasurydepartment.http.BaseOkHttpClient;
import com.ixvera.treasurydepartment.http.RequestUtils;
import com.ixvera.treasurydepartment.pop.AgePop;
import com.ixvera.treasurydepartment.pop.AreaPop;
import com.ixvera.treasurydepartment.pop.EduPop;
import com.ixvera.treasurydepartment.pop.ExpPop;
import com.ixvera.treasurydepartment.pop.HalfPosPop;
import com.ixvera.treasurydepartment.pop.HalfPosWeekPop;
import com.ixvera.treasurydepartment.pop.HalfUnitPop;
import com.ixvera.treasurydepartment.pop.HistoryDeletePop;
import com.ixvera.treasurydepartment.pop.JobTypePop;
import com.ixvera.treasurydepartment.pop.SexPop;
import com.ixvera.treasurydepartment.pop.ValidityPop;
import com.ixvera.treasurydepartment.ui.login.ChoosePositionActivity;
import com.ixvera.treasurydepartment.ui.mine.activity.ComReleasePosActivity;
import com.ixvera.treasurydepartment.ui.mine.activity.MapLocationActivity;
import com.ixvera.treasurydepartment.utils.RangeBarView;
import com.ixvera.treasurydepartment.utils.SolveEditTextScrollClash;
import com.ixvera.treasurydepartment.utils.Util;
import com.ixvera.treasurydepartment.utils.Utils;
import com.tencent.qcloud.tim.uikit.pop.SystemPop;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class ReleasePosActivity extends BaseActivity {
    @BindView(R.id.tv_place)
    TextView tv_place;
    @BindView(R.id.tv_pos)
    TextView tv_pos;
    @BindView(R.id.tv_unit)
    TextView tv_unit;
    @BindView(R.id.tv_age)
    TextView tv_age;
    @BindView(R.id.tv_edu)
    TextView tv_edu;
    @BindView(R.id.tv_exp)
    TextView tv_exp;
    @BindView(R.id.edt_salary)
    EditText edt_salary;
    @BindView(R.id.tv_salary)
    TextView tv_salary;
    @BindView(R.id.view_range_bar)
    RangeBarView view_range_bar;
    @BindView(R.id.tv_sex)
    TextView tv_sex;
    @BindView(R.id.edt_num)
    EditText edt_num;
    @BindView(R.id.tv_choose_deadline)
    TextView tv_choose_deadline;
    @BindView(R.id.edt_pos_name)
    EditText edt_pos_name;
    @BindView(R.id.edt_duty)
    EditText edt_duty;
    @BindView(R.id.edt_pos_rule)
    EditText edt_pos_rule;
    @BindView(R.id.edt_content)
    EditText edt_content;
    @BindView(R.id.tv_release)
    Button tv_release;
    @BindView(R.id.tv_release_half)
    Button tv_release_half;
    @BindView(R.id.tv_choose_week)
    TextView tv_choose_week;
    @BindView(R.id.edt_half_type)
    EditText edt_half_type;
    @BindView(R.id.tv_industry_first)
    TextView tv_industry_first;
    @BindView(R.id.tv_industry_second)
    TextView tv_industry_second;
    @BindView(R.id.tv_job_place)
    TextView tv_job_place;
    @BindView(R.id.tv_place_map)
    TextView tv_place_map;
    @BindView(R.id.ll_all)
    LinearLayout ll_all;

    @BindView(R.id.ll_half)
    LinearLayout ll_half;

    @BindView(R.id.ll_all_edu)
    LinearLayout ll_all_edu;

    @BindView(R.id.ll_pos_age)
    LinearLayout ll_pos_age;

    private AreaPop areaPop;
    private AreaPop areaPop1;
    private List<AreaBean> areaList;
    private ConfigSelectBean configBean;
    private SexPop sexPop;
    private EduPop eduPop;
    private AgePop agePop;
    private ExpPop expPop;
    /**
     * Names from the company profile; province is also the condition for preselecting the area
     * picker.
     */
    private String province;
    private String city;
    private String district;
    private String provinceId = "";//成功选择的省id
    private String cityId = "";//成功选择的市id
    private String districtId = "";//成功选择的地区id
    /**
     * Holds the picker's numeric id as text; it stays "" until a sex is chosen, and that blocks a
     * part-time release.
     */
    private String sex = "";
    /**
     * Request code for ChoosePositionActivity; onActivityResult routes its result by this value.
     */
    private static final int CHOOSE_INDUSTRY = 0x003;
    private String industryFirstId = "";
    private String industrySecondId = "";
    private String ageId = "";
    private String eduId = "";
    private String expId = "";
    /**
     * The pos_id returned by the category screen; release refuses to send a full-time post while
     * it is empty.
     */
    private String job_post = "";
    private String trade = "";
    /**
     * Thousands-based values from the range bar as strings, for example 6 becomes "6000"; they
     * stay "" until the bar reports a move.
     */
    private String minSalary = "";
    private String maxSalary = "";
    private ValidityPop validityPop;
    private JobTypePop jobTypePop;
    private HalfClassesBean halfClassesBean;
    private HalfUnitPop halfUnitPop;
    private HalfPosWeekPop halfPosWeekPop;
    /**
     * Id of the part-time category picked in HalfPosPop; required by releaseHalf.
     */
    private String halfPosId = "";
    /**
     * Id of the settlement period picked in HalfPosWeekPop; required by releaseHalf.
     */
    private String weekId = "";
    private HalfPosPop halfPosPop;
    private String jobType;
    /**
     * Id taken from the wage_type list at the same index as the chosen settlement, sent as
     * wage_type.
     */
    private String wageType = "";
    /**
     * These three are copies of the category screen's first-level, second-level and position ids,
     * sent alongside job_post and trade.
     */
    private String jobid = "";
    private String jobcid = "";
    private String postid = "";
    /**
     * Decimal text of the coordinates from the map screen; a non-empty lat is the gate for both
     * release paths.
     */
    private String lat = "";
    private String lon = "";
    private String compCity = "";//公司所在城市
    /**
     * Request code for MapLocationActivity.
     */
    private static final int MAP_CHOOSE_POS = 0x004;
    private boolean isAll = true;//职位类型
    /**
     * 1 when the map was opened from tv_job_place, 2 from tv_place_map; any value other than 1
     * makes the release methods send tv_place_map's text as the address.
     */
    private int cityType;//定位城市类型

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pos_release;
    }

    /**
     * Sets up the form in order: layout and title from jobType, the company-profile request, the
     * area list, then the config-dependent parts. The salary bar, the part-time category request
     * and the touch listeners are only set up when the config bean and its jobs-nature data exist.
     */
    @Override
    protected void initData() {
        edt_duty.setOnTouchListener(new SolveEditTextScrollClash(edt_duty));
        edt_content.setOnTouchListener(new SolveEditTextScrollClash(edt_content));
        // "all" selects full-time; any other non-empty value selects part-time. A missing extra
        // leaves isAll true and the layouts as inflated.
        jobType = getIntent().getStringExtra("jobType");
        if (!Utils.isEmpty(jobType)) {
            if (jobType.equals("all")) {//全职
                ll_all.setVisibility(View.VISIBLE);
                ll_half.setVisibility(View.GONE);
                initTitle("发布岗位");
                isAll = true;
            } else {//兼职
                ll_all.setVisibility(View.GONE);
                ll_half.setVisibility(View.VISIBLE);
                initTitle("发布兼职");
                isAll = false;
            }

        }
        // Asynchronous; the location fields and compCity stay at their defaults until the response
        // arrives.
        getCompanyInfo();
        // Parses the bundled area JSON; getLocationCity and the area picker search this list.
        areaList = JSONUtils.jsonString2Beans(Util.getJson(ctx), AreaBean.class);

        configBean = ((MyApplication) MyApplication.getContext()).getConfigBean();

        // Returning here leaves halfClassesBean null, so the period and category pickers do
        // nothing, and the salary bar never sets minSalary or maxSalary.
        if (configBean == null) {
            return;
        }
        if (configBean.getQS_jobs_nature() == null) {
            return;
        }
        initSalaryArea();
        getHalfClasses();
        edt_pos_rule.setOnTouchListener(new MyOnTouchListener());
        edt_duty.setOnTouchListener(new MyOnTouchListener());
        edt_content.setOnTouchListener(new MyOnTouchListener());
        // When the text is longer than the visible lines, the parent is asked not to steal the
        // gesture, so the field scrolls its own text instead of the page. The request is released
        // on ACTION_UP, and returning false still lets the EditText place the cursor.
        edt_duty.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (v.getId() == R.id.edt_duty) {//竖向
                    if (canVerticalScroll(edt_duty)){
                        v.getParent().requestDisallowInterceptTouchEvent(true);

                        if (event.getAction() == MotionEvent.ACTION_UP) {//松开手势时执行
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }
                }
                return false;
            }
        });

        // Same scroll handling as the duty field, for the requirements text.
        edt_pos_rule.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (v.getId() == R.id.edt_pos_rule) {//竖向
                    if (canVerticalScroll(edt_pos_rule)) {
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        if (event.getAction() == MotionEvent.ACTION_UP) {//松开手势时执行
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }
                }
                return false;
            }
        });

        // Same scroll handling, for the part-time content text.
        edt_content.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (v.getId() == R.id.edt_content) {//竖向
                    if (canVerticalScroll(edt_content)) {
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        if (event.getAction() == MotionEvent.ACTION_UP) {//松开手势时执行
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }
                }
                return false;
            }
        });
    }

    /**
     * @param editText
     * @return 文本内容是否可以竖向滑动
     */
    private boolean canVerticalScroll(EditText editText) {
        // For example, 12 wrapped lines with maxLines 8 gives true; text that fits returns false,
        // and the page keeps the gesture.
        return editText.getLineCount() > editText.getMaxLines();
    }

    /**
     * Loads the company profile and uses its region as the default work location; release and
     * releaseHalf accept provinceId from here without the user picking a region.
     */
    private void getCompanyInfo() {
        RequestUtils.getComInfo(ctx, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                CompanyInfoBean bean = JSONUtils.jsonString2Bean(data, CompanyInfoBean.class);
                provinceId = bean.getProvince_id();
                cityId = bean.getCity_id();
                districtId = bean.getDistrict_id();
                province = bean.getProvince();
                city = bean.getCity();
                district = bean.getDistrict();
                Log.e("ywh", "getCompanyInfo");
                // compCity is the reference city that onActivityResult compares against the map
                // result for full-time posts.
                compCity = city;
                // The label reads province-city-district, joined with hyphens.
                tv_place.setText(province + "-" + city + "-" + district);

            }

            @Override
            public void onError(int code, String msg) {
                toast(msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
            }
        });
    }

    /**
     * 用于获取兼职类型
     */
    private void getHalfClasses() {
        // Fetches the part-time categories, settlement periods and wage types. showPosWeek and
        // showHalfPos return early until this succeeds, and network failures are ignored silently.
        RequestUtils.getHalfClasses(ctx, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                halfClassesBean = JSONUtils.jsonString2Bean(data, HalfClassesBean.class);
            }

            @Override
            public void onError(int code, String msg) {
                toast(msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
            }
        });
    }

    /**
     * The bar reports whole thousands: a move to 6 and 8 stores "6000" and "8000" and shows
     * "6-8K".
     */
    private void initSalaryArea() {
        view_range_bar.setNewDatas(6, 8);
        view_range_bar.setDatas(1, 50, 1, new RangeBarView.OnMoveValueListener() {
            @Override
            public void onMoveValue(int min, int max) {
                minSalary = min * 1000 + "";
                maxSalary = max * 1000 + "";
                tv_salary.setText(min + "-" + max + "K");

            }
        });
    }

    /**
     * Routes taps to the pickers, the two release actions, the category screen and the map screen.
     */
    @OnClick({2131297953, 2131297872, 2131297929, 2131297986, 2131297016, 2131296999, 2131297063, 2131297035,
            2131296998, 2131297062, 2131297020, 2131297011, 2131298020, 2131297954, 2131297015})
    public void setClick(View view) {
        switch (view.getId()) {
            case R.id.ll_all_edu:
                showEdu();
                break;
            case R.id.ll_pos_age:
                showAge();
                break;
            case R.id.tv_release:
                release();
                break;
            case R.id.tv_release_half:
                releaseHalf();
                break;
            case R.id.ll_exp:
                showExp();
                break;
            case R.id.tv_sex:
                showSex();
                break;
            case R.id.ll_choose_deadline:
                showDatePop();
                break;
            case R.id.ll_choose_pos_class:
            case R.id.ll_choose_industry_second:
                // Both rows open the same category screen; onActivityResult fills the category and
                // industry fields from its result.
                MyApplication.openActivityForResult(ctx, ChoosePositionActivity.class, CHOOSE_INDUSTRY);
                break;
            case R.id.ll_choose_week:
                showPosWeek();
                break;
            case R.id.ll_pos:
                showHalfPos();
                break;
            case R.id.tv_job_place:
                // The map screen opens only if location services are on; otherwise a one-button
                // notice is shown. cityType records which row started the choice.
                if (Utils.isLocServiceEnable(this)) {
                    cityType = 1;
                    MyApplication.openActivityForResult(ctx, MapLocationActivity.class, MAP_CHOOSE_POS);
                } else {
                    HistoryDeletePop historyDeletePop = new HistoryDeletePop(this, "定位功能未开启，请开启", "1");
                    historyDeletePop.dialog();
                    historyDeletePop.setButtonText("", "确定");
                }
                break;
            case R.id.tv_place_map:
                if (Utils.isLocServiceEnable(this)) {
                    cityType = 2;
                    MyApplication.openActivityForResult(ctx, MapLocationActivity.class, MAP_CHOOSE_POS);
                } else {
                    HistoryDeletePop historyDeletePop = new HistoryDeletePop(this, "定位功能未开启，请开启", "1");
                    historyDeletePop.dialog();
                    historyDeletePop.setButtonText("", "确定");
                }
                break;
        }
    }

    /**
     * The popup is built once and reused. Its confirm writes year-month-day without zero padding,
     * and releaseHalf sends that text as the deadline.
     */
    private void showDatePop() {
        if (validityPop == null) {
            validityPop = new ValidityPop(ctx, new ValidityPop.OnClickListener() {
                @Override
                public void confirm(int year, int month, int day) {
                    tv_choose_deadline.setText(year + "-" + month + "-" + day);
                }
            });
            validityPop.setTitle("有效期");
        }
        validityPop.setAdjustInputMethod(true);
        validityPop.setPopupGravity(Gravity.BOTTOM);
        validityPop.showPopupWindow();
    }

    /**
     * Shows the settlement-period picker; it needs halfClassesBean, so it does nothing before
     * getHalfClasses succeeds.
     */
    private void showPosWeek() {
        if (halfClassesBean == null) {
            return;
        }
        if (halfPosWeekPop == null) {
            halfPosWeekPop = new HalfPosWeekPop(ctx, halfClassesBean, new HalfPosWeekPop.OnClickListener() {
                @Override
                public void confirm(HalfClassesBean.SettlementBean settlement) {
                    // Finds the chosen settlement by name and reads wage_type at the same index.
                    // The name "完工结" always shows the unit "元/次", but wageType still comes from
                    // the matching index.
                    for (int i = 0; i < halfClassesBean.getSettlement().size(); i++) {
                        if (halfClassesBean.getSettlement().get(i).getName().equals(settlement.getName())) {
                            if (halfClassesBean.getSettlement().get(i).getName().equals("完工结")) {
                                tv_unit.setText("元/次");
                            } else {
                                tv_unit.setText(halfClassesBean.getWage_type().get(i).getName());
                            }
                            wageType = halfClassesBean.getWage_type().get(i).getId();

                        }
                    }
                    tv_choose_week.setText(settlement.getName());
                    weekId = settlement.getId();
                }
            });
            halfPosWeekPop.setPopupGravity(Gravity.BOTTOM);
            halfPosWeekPop.setAdjustInputMethod(true);

        }
        halfPosWeekPop.showPopupWindow();
    }

    /**
     * Shows the part-time category picker, built once from halfClassesBean; it sets halfPosId and
     * the tv_pos label.
     */
    private void showHalfPos() {
        if (halfClassesBean == null) {
            return;
        }

        if (halfPosPop == null) {
            halfPosPop = new HalfPosPop(ctx, halfClassesBean, new HalfPosPop.OnClickListener() {
                @Override
                public void confirm(HalfClassesBean.JobcatBean jobcat) {
                    tv_pos.setText(jobcat.getName());
                    halfPosId = jobcat.getId();
                }
            });
            halfPosPop.setPopupGravity(Gravity.BOTTOM);
            halfPosPop.setAdjustInputMethod(true);
        }
        halfPosPop.showPopupWindow();
    }

    /**
     * Validates the part-time form top to bottom; the first missing value shows its toast and
     * stops, so only one problem is reported per tap.
     */
    private void releaseHalf() {
        String jobName = edt_half_type.getText().toString().trim();
        if (TextUtils.isEmpty(jobName)) {
            toast("请输入职位名称");
            return;
        }
        if (TextUtils.isEmpty(halfPosId)) {
            toast("请选择职位类别");
            return;
        }
        // provinceId is usually already filled from the company profile, so this check mostly
        // passes without user input.
        if (TextUtils.isEmpty(provinceId)) {
            toast("请选择地点");
            return;
        }
        if (TextUtils.isEmpty(sex)) {
            toast("请选择性别");
            return;
        }
        if (TextUtils.isEmpty(weekId)) {
            toast("请选择周期");
            return;
        }
        String salary = edt_salary.getText().toString().trim();
        if (TextUtils.isEmpty(salary)) {
            toast("请输入薪资");
            return;
        }
        // tv_unit is only set by the settlement picker, so this effectively requires a period that
        // matched a settlement name.
        if (TextUtils.isEmpty(tv_unit.getText().toString())) {
            toast("请选择薪资单位");
            return;
        }

        String num = edt_num.getText().toString().trim();
        if (TextUtils.isEmpty(num)) {
            toast("请输入人数");
            return;
        }
        String deadline = tv_choose_deadline.getText().toString().trim();
        if (TextUtils.isEmpty(deadline)) {
            toast("请选择有效期");
            return;
        }

        // lat is only set by a map result, so a post cannot be sent without picking a map
        // position.
        if (Utils.isEmpty(lat)) {
            toast("请选择地图上所在位置");
            return;
        }
        // Uses the label of whichever row opened the map last, based on cityType.
        String address = "";
        if (cityType == 1) {
            address = tv_job_place.getText().toString();
        } else {
            address = tv_place_map.getText().toString();
        }

        String content = edt_content.getText().toString().trim();
        // Sends the typed salary with wage_type; the range-bar values are not used on this path.
        // Success and failure are handled by StringBaseCallBack.
        BaseOkHttpClient
                .newBuilder()
                .url(NetUrlUtils.RELEASE_HALF_POS)
                .addParam("job_name", jobName)
                .addParam("category", halfPosId)
                .addParam("provid", provinceId)
                .addParam("cityid", cityId)
                .addParam("district", districtId)
                .addParam("sex", sex)
                .addParam("settlement", weekId)
                .addParam("wage", salary)
                .addParam("wage_type", wageType)
                .addParam("amount", num)
                .addParam("deadline", deadline)
                .addParam("content", content)
                .addParam("address", address)
                .addParam("lat", lat)
                .addParam("lng", lon)
                .post()
                .json()
                .build()
                .enqueue(ctx, new StringBaseCallBack());
    }


    /**
     * Validates the full-time form in screen order and stops at the first empty field with a
     * toast, then posts it.
     */
    private void release() {

        String jobName = edt_pos_name.getText().toString().trim();
        if (TextUtils.isEmpty(jobName)) {
            toast("请输入职位名称");
            return;
        }
        if (TextUtils.isEmpty(job_post)) {
            toast("请选择职位类别");
            return;
        }

        if (TextUtils.isEmpty(provinceId)) {
            toast("请选择工作地点");
            return;
        }
        if (TextUtils.isEmpty(ageId)) {
            toast("请选择年龄");
            return;
        }
        if (TextUtils.isEmpty(eduId)) {
            toast("请选择学历");
            return;
        }
        if (TextUtils.isEmpty(expId)) {
            toast("请选择经验");
            return;
        }

        String duty = edt_duty.getText().toString().trim();
        if (TextUtils.isEmpty(duty)) {
            toast("请输入职位职责");
            return;
        }

        String contents = edt_pos_rule.getText().toString().trim();
        if (TextUtils.isEmpty(contents)) {
            toast("请输入职位要求");
            return;
        }

        // Same map-position requirement as the part-time path.
        if (Utils.isEmpty(lat)) {
            toast("请选择地图上所在位置");
            return;
        }

        String address = "";
        if (cityType == 1) {
            address = tv_job_place.getText().toString();
        } else {
            address = tv_place_map.getText().toString();
        }
        // minwage and maxwage go out as "" when the salary bar was never moved; trade and jobid
        // carry the same value.
        BaseOkHttpClient
                .newBuilder()
                .url(NetUrlUtils.RELEASE_POS)
                .addParam("jobs_name", jobName)
                .addParam("job_post", job_post)
                .addParam("trade", trade)
                .addParam("jobid", jobid)
                .addParam("jobcid", jobcid)
                .addParam("postid", postid)
                .addParam("provid", provinceId)
                .addParam("cityid", cityId)
                .addParam("district", districtId)
                .addParam("age", ageId)
                .addParam("education", eduId)
                .addParam("experience", expId)
                .addParam("minwage", minSalary)
                .addParam("maxwage", maxSalary)
                .addParam("duty", duty)
                .addParam("contents", contents)
                .addParam("address",address)
                .addParam("lat", lat)
                .addParam("lng", lon)
                .post()
                .json()
                .build()
                .enqueue(ctx, new StringBaseCallBack());
    }

    /**
     * Builds the experience picker once from the config bean; MyExpOnClickListener writes expId.
     */
    private void showExp() {
        if (configBean == null) {
            return;
        }
        if (expPop == null) {
            expPop = new ExpPop(ctx, configBean, new MyExpOnClickListener());
            expPop.setPopupGravity(Gravity.BOTTOM);
            expPop.setAdjustInputMethod(true);
        }
        expPop.showPopupWindow();
    }

    /**
     * Builds the education picker once; MyEduOnClickListener writes eduId.
     */
    private void showEdu() {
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

    /**
     * Age picker: the confirm callback stores the config's C_id as ageId and shows its name.
     */
    private void showAge() {
        if (configBean == null) {
            return;
        }

        if (agePop == null) {
            agePop = new AgePop(ctx, configBean, tv_age, new AgePop.OnClickListener() {
                @Override
                public void confirm(ConfigSelectBean.QSAgeBean.ListBeanXXXXXXXXXXX age) {
                    tv_age.setText(age.getC_name());
                    ageId = age.getC_id();
                }
            });
        }

        agePop.setPopupGravity(Gravity.BOTTOM);
        agePop.setAdjustInputMethod(true);
        agePop.showPopupWindow();
    }

    /**
     * The three labels are built once; MySexOnClickListener turns the returned id into sex and the
     * label.
     */
    private void showSex() {
        if (sexPop == null) {
            ArrayList<String> sexList = new ArrayList<>();
            sexList.add("男");
            sexList.add("女");
            sexList.add("不限");
            sexPop = new SexPop(ctx, sexList, new MySexOnClickListener());

            sexPop.setPopupGravity(Gravity.BOTTOM);
            sexPop.setAdjustInputMethod(true);
        }
        sexPop.showPopupWindow();
    }

    private void showCity1() {
        if (Util.isEmpty(areaList)) {
            return;
        }

        if (areaPop1 == null) {
            areaPop1 = new AreaPop(ctx, areaList, new MyOnCitySelectListener());

            areaPop1.setPopupGravity(Gravity.BOTTOM);

            areaPop1.setAdjustInputMethod(true);
            if (!StringUtils.isEmpty(province)) {
                areaPop1.setCurrentItem(province, city, district);
            }
        }
        areaPop1.showPopupWindow();
    }

    /**
     * Returns early when the other screen sends no intent; the result code is not checked.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        // The category screen's result fills both labels and all category ids in one step;
        // tv_industry_first shows the position name.
        if (requestCode == CHOOSE_INDUSTRY) {
            String industryFirstName = data.getStringExtra("industry_first_name");
            String industrySecondName = data.getStringExtra("industry_name");
            String posName = data.getStringExtra("pos_name");
            industryFirstId = data.getStringExtra("industry_first_id");
            industrySecondId = data.getStringExtra("industry_id");
            String posId = data.getStringExtra("pos_id");
            tv_industry_second.setText(industrySecondName);
            tv_industry_first.setText(posName);
            Log.e("这里", industryFirstName + "," + industrySecondName + "," + posName);
            // job_post and postid hold the same position id; trade and jobid hold the first-level
            // id.
            job_post = posId;
            trade = industryFirstId;
            jobid=trade;
            jobcid=industrySecondId;
            postid=posId;
        } else if (requestCode == MAP_CHOOSE_POS) {
            // Reads the place text parts; the label is city, district and street joined without
            // separators.
            String city =data.getStringExtra("city");
            String dis = data.getStringExtra("district");
            String detail = data.getStringExtra("street");
            String tmpCity="";
            // Full-time posts (isAll, also without a jobType extra) must be placed in the company's
            // city. The check is a substring test, and while compCity is still "" every city passes.
            if(isAll){
                if (city.contains(compCity)){
                    // A missing coordinate extra becomes the text "0.0", which still counts as
                    // non-empty for the release checks.
                    lat = data.getDoubleExtra("lat", 0) + "";
                    lon = data.getDoubleExtra("long", 0) + "";

                    tmpCity=Utils.isEmpty(city)?"":city;
                    tv_place_map.setText(tmpCity + dis + detail);
                    tv_job_place.setText(tmpCity + dis + detail);
                }else{
                    // On a mismatch lat, lon and both labels keep their previous values.
                    ToastUtils.show(ReleasePosActivity.this, "所选工作城市和定位城市不一致");
                }
            }else{
                lat = data.getDoubleExtra("lat", 0) + "";
                lon = data.getDoubleExtra("long", 0) + "";

                tmpCity=Utils.isEmpty(city)?"":city;
                tv_place_map.setText(tmpCity + dis + detail);
                tv_job_place.setText(tmpCity + dis + detail);
                // Part-time posts move cityId, and through getLocationCity also provinceId, to the
                // mapped city; districtId is left unchanged.
                if(!Utils.isEmpty(city)){
                    AreaBean.LocationCity locationCity = getLocationCity(city);
                    cityId=locationCity.getId();
                }
            }
        }
    }

    /**
     * Scans provinces and their cities for the first city name that contains the given text, and
     * returns its id and name. As a side effect it sets provinceId to that province. With no
     * match, or with an empty city, it returns a new object with nothing set and provinceId is
     * unchanged.
     */
    private AreaBean.LocationCity getLocationCity(String city) {
        AreaBean.LocationCity locationCity = new AreaBean.LocationCity();
        boolean isCity =false;
        for (AreaBean areaBean : areaList) {
            for (AreaBean.ChildBeanX childBeanX :  areaBean.getChild()) {
                // Substring match: a short name matches a longer stored name that contains it, and
                // the first province in list order wins.
                if (!TextUtils.isEmpty(city) && childBeanX.getCategoryname().contains(city)) {
                    locationCity.setId(childBeanX.getId());
                    locationCity.setCity(childBeanX.getCategoryname());
                    provinceId = areaBean.getId();
                    isCity = true;
                    break;
                }
            }
            if (isCity) break;
        }
        return locationCity;
    }

    /**
     * Used by the area picker: it writes the picked city into compCity, which later decides
     * whether a full-time map choice is accepted. It updates cityId through getLocationCity, and
     * only acts when the province, city and district levels all have children.
     */
    private class MyOnCitySelectListener implements AreaPop.OnSelectListener {

        @Override
        public void onSelect(int group, int child, int item) {
            if (Util.noEmpty(areaList) && Util.noEmpty(areaList.get(group).getChild()) && Util.noEmpty(areaList.get(group).getChild().get(child).getChild())) {
                String provinceName = areaList.get(group).getCategoryname();
                compCity =areaList.get(group).getChild().get(child).getCategoryname();
                String districtName = areaList.get(group).getChild().get(child).getChild().get(item).getCategoryname();
                // cityType 1 writes the label of the work-place row; any other value writes
                // tv_place.
                if (cityType==1){
                    tv_job_place.setText(provinceName + "-" + compCity + "-" + districtName);
                }else{
                    tv_place.setText(provinceName + "-" + compCity + "-" + districtName);
                }
                cityId =getLocationCity(compCity).getId();
            }
        }
    }

    private class MyEduOnClickListener implements EduPop.OnClickListener {

        @Override
        public void confirm(ConfigSelectBean.QSEducationBean.ListBeanXXX edu) {
            tv_edu.setText(edu.getC_name());
            eduId = edu.getC_id();
        }
    }

    private class MySexOnClickListener implements SexPop.OnClickListener {

        /**
         * 1 shows 男, 2 shows 女, and any other id shows 不限; the raw number is stored either way.
         */
        @Override
        public void confirm(int sexId) {
            sex = sexId + "";
            if (sexId == 1) {
                tv_sex.setText("男");
            } else if (sexId == 2) {
                tv_sex.setText("女");
            } else {
                tv_sex.setText("不限");
            }
        }
    }

    private class MyExpOnClickListener implements ExpPop.OnClickListener {

        @Override
        public void confirm(ConfigSelectBean.QSExperienceBean.ListBeanXXXX exp) {
            tv_exp.setText(exp.getC_name());
            expId = exp.getC_id();
        }
    }

    /**
     * Always asks the parent not to intercept, whatever the text length, and returns false so the
     * field still handles the touch.
     */
    private static class MyOnTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            v.getParent().requestDisallowInterceptTouchEvent(true);
            return false;
        }
    }

    /**
     * Shared by both release requests. Success shows a centred dialog with no cancel button that
     * cannot be dismissed from outside, so its confirm is the only way on. Error codes show the
     * server message.
     */
    private class StringBaseCallBack extends BaseCallBack<String> {
        @Override
        public void onSuccess(String data, String msg) {
            final SystemPop systemPop = new SystemPop(ctx).hideCancel();
            systemPop
                    .setOnConfirmListener(new SystemPop.OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            Bundle bundle = new Bundle();
                            // Type 0 for full-time, including when no jobType extra was given, and
                            // 1 for any other jobType, matching initData's choice of layout.
                            if (Utils.isEmpty(jobType)) {
                                bundle.putInt("type", 0);//0全职
                            } else {
                                if (jobType.equals("all")) {
                                    bundle.putInt("type", 0);
                                } else {
                                    bundle.putInt("type", 1);
                                }
                            }
                            MyApplication.openActivity(ctx, ComReleasePosActivity.class, bundle);
                            finish();
                        }
                    })
                    .setContent("发布成功，请在“我的”中进行查看");
            systemPop.setOutSideDismiss(false);
            systemPop.setOutSideTouchable(false);
            systemPop.setPopupGravity(Gravity.CENTER).showPopupWindow();

        }

        @Override
        public void onError(int code, String msg) {
            toast(msg);
        }

        @Override
        public void onFailure(Call call, IOException e) {
            // Network-level failures show a fixed message and the form stays filled, so the user
            // can tap release again.
            toast("服务器异常");
        }
    }
}
