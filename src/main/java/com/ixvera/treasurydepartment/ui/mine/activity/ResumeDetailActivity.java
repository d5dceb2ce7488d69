/*
 * Shows a candidate's resume. It reads resume_id from the intent, fetches the detail with
 * RequestUtils.getResumeDetail, parses the JSON into the ResumeDetailBean kept in bean, and fills
 * the header, the first job expectation, the work list and the education list from it. The star
 * icon sends a collect request and flips the cached is_star on success, and the chat button opens
 * ChatActivity with ids taken from bean. Both buttons do nothing until a response has been parsed,
 * and initUI needs the adapters built in initAdapter.
 */
package com.ixvera.treasurydepartment.ui.mine.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.commoncore.widget.CircleImageView;
import com.ixvera.treasurydepartment.MyApplication;
import com.ixvera.treasurydepartment.R;
import com.ixvera.treasurydepartment.adapter.ResumeDetailEduAdapter;
import com.ixvera.treasurydepartment.adapter.ResumeDetailJobAdapter;
import com.ixvera.treasurydepartment.base.BaseActivity;
import com.ixvera.treasurydepartment.bean.ResumeDetailBean;
import com.ixvera.treasurydepartment.http.BaseCallBack;
import com.ixvera.treasurydepartment.http.RequestUtils;
import com.ixvera.treasurydepartment.manager.AccountManger;
import com.ixvera.treasurydepartment.ui.home.ChatActivity;
import com.ixvera.treasurydepartment.utils.Util;
import com.ixvera.treasurydepartment.utils.Utils;

import java.io.IOException;

import okhttp3.Call;

/*
 * 人才详情页面
 * */
public class ResumeDetailActivity extends BaseActivity {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_ad)
    TextView tvAd;
    @BindView(R.id.tv_pos)
    TextView tvPos;
    @BindView(R.id.tv_industry)
    TextView tvIndustry;
    @BindView(R.id.tv_saly)
    TextView tv_saly;
    @BindView(R.id.tv_industry_top)
    TextView tv_industry_top;
    @BindView(R.id.civ_header)
    CircleImageView civHeader;
    @BindView(R.id.tvJobExp)
    TextView tvJobExp;
    @BindView(R.id.tvEduExp)
    TextView tvEduExp;
    @BindView(R.id.tvAge)
    TextView tvAge;
    @BindView(R.id.iv_share)
    ImageView iv_share;
    @BindView(R.id.rlv_edu)
    RecyclerView rlvEdu;
    @BindView(R.id.rlv_exp)
    RecyclerView rlvExp;
    @BindView(R.id.TvChat)
    TextView TvChat;
    @BindView(R.id.line_work)
    View line_work;
    @BindView(R.id.line_edu)
    View line_edu;
    @BindView(R.id.iv_sex)
    ImageView iv_sex;

    @BindView(R.id.tvJobExpTitle)
    TextView tvJobExpTitle;
    @BindView(R.id.tvEduTitle)
    TextView tvEduTitle;
    private ResumeDetailJobAdapter jobAdapter;
    private ResumeDetailEduAdapter eduAdapter;
    private String resume_id;
    /**
     * Null until getData succeeds. click reads it and returns early until then.
     */
    ResumeDetailBean bean;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_detail_resume;
    }

    @Override
    protected void initData() {
        resume_id = getIntent().getStringExtra("resume_id");
        iv_share.setVisibility(View.VISIBLE);

            // The chat button is hidden for user type 1. For other users it shows only when
            // Utils.isEmpty reports the form extra empty.
            if (AccountManger.getInstance().getUserType().equals("1")){
                TvChat.setVisibility(View.GONE);
            }
            else{
                if(Utils.isEmpty(getIntent().getStringExtra("form"))){
                    TvChat.setVisibility(View.VISIBLE);
                }
                else{
                    TvChat.setVisibility(View.GONE);
                }
            }
        // The request is asynchronous, so the detail views are filled later, by initUI.
        getData();
    }

    @Override
    protected void initAdapter() {
        rlvExp.setLayoutManager(new LinearLayoutManager(ctx));
        Util.addVertical(ctx, rlvExp, R.color.gray_line, 0.5f);
        jobAdapter = new ResumeDetailJobAdapter(ctx);
        rlvExp.setAdapter(jobAdapter);

        rlvEdu.setLayoutManager(new LinearLayoutManager(ctx));
        Util.addVertical(ctx, rlvEdu, R.color.gray_line, 0.5f);
        eduAdapter = new ResumeDetailEduAdapter(ctx);
        rlvEdu.setAdapter(eduAdapter);
    }

    @Override
    protected String getActTitle() {
        return "人才详情";
    }

    @OnClick({R.id.TvChat, R.id.iv_share})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.TvChat:
                // Ignores the tap until a detail response has been parsed.
                if (bean == null) return;

                Bundle bundle = new Bundle();
                bundle.putString("title", bean.getInfo().getReal_name());
                // The chat id is the candidate's uid with a prefix chosen by the viewer's user
                // type: comp- for type 1, user- otherwise. For example, uid 42 gives user-42 for a
                // type 2 viewer.
                if (AccountManger.getInstance().getUserType().equals("1")){
                    bundle.putString("id", "comp-" + bean.getInfo().getUid());
                }
                else{
                    bundle.putString("id", "user-" + bean.getInfo().getUid());
                }

                bundle.putString("job_id", bean.getInfo().getId());
                // Reads the first expected-job entry, when there is one. is_star must be numeric
                // text, or Integer.valueOf throws.
                if (Util.noEmpty(bean.getExcpect())) {
                    bundle.putString("job_name", bean.getExcpect().get(0).getJob_classid());
                }
                bundle.putInt("is_like", Integer.valueOf(bean.getInfo().getIs_star()));
                MyApplication.openActivity(ctx, ChatActivity.class, bundle);
                break;
            case R.id.iv_share:
                if (bean == null) return;
                collect();
                break;
        }
    }

    private void getData() {
        RequestUtils.getResumeDetail(ctx, resume_id, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                bean = JSONUtils.jsonString2Bean(data, ResumeDetailBean.class);
                // If parsing yields null, the page stays unfilled and both buttons stay inert.
                if (bean == null) return;
                initUI(bean);
            }

            @Override
            public void onError(int code, String msg) {
                toast(msg);
            }

            // A network failure shows nothing and leaves bean unset.
            @Override
            public void onFailure(Call call, IOException e) {
            }
        });
    }

    /**
     * Header fields are filled only when info is non-null. The expectation and list sections run
     * regardless, and each handles its own empty case.
     */
    private void initUI(ResumeDetailBean bean) {
        ResumeDetailBean.InfoBean info = bean.getInfo();
        if (info != null) {
            ImageUtils.getPic(info.getUser_photo(), civHeader, ctx, R.mipmap.default_head);
            tvName.setText(info.getReal_name());
            tvAd.setText(bean.getInfo().getDescription());
            tvJobExp.setText(bean.getInfo().getWork_time_year() + "年工作经验");
            tvEduExp.setText(bean.getInfo().getEducation_value());
            // An empty age is shown as 0岁 rather than a bare unit.
            if(!Utils.isEmpty(bean.getInfo().getAge()))
            {
                tvAge.setText(bean.getInfo().getAge() + "岁");
            }else {
                tvAge.setText( "0岁");
            }
            // An is_star of 1 shows the orange star and any other value the black one. collect
            // keeps this mapping when it flips the flag.
            if (bean.getInfo().getIs_star().equals("1")) {
                iv_share.setBackgroundResource(R.mipmap.img_orange_star);
            } else {
                iv_share.setBackgroundResource(R.mipmap.img_black_star);
            }
            // Concatenating with "" turns the sex value into text, so only a value that prints as
            // 1 selects the male icon. Anything else, a null included, gets img_women.
            String sex = info.getSex() + "";
            if (sex.equals("1")) {
                iv_sex.setBackgroundResource(R.mipmap.sex_male);
            }
            else{
                iv_sex.setBackgroundResource(R.mipmap.img_women);
            }
        }

        if (Util.noEmpty(bean.getExcpect())) {
            // Only the first expectation is shown.
            ResumeDetailBean.ExcpectBean expect = bean.getExcpect().get(0);
            String minsalary = expect.getMinsalary();
            String maxsalary = expect.getMaxsalary();
            String city_classid_value = expect.getCity_classid_value();
            String job_classid_value = expect.getJob_classid_value();
            tv_industry_top.setText(job_classid_value);
            tvPos.setText(expect.getJob_classid_value());

            // Both bounds must be numeric text, or Integer.valueOf throws. Each is divided by 1000
            // with integer division: 5000 and 8000 give 5-8K, while 800 and 8000 give a min of 0
            // and so 面议.
            if(!TextUtils.isEmpty(minsalary) && !TextUtils.isEmpty(maxsalary))
            {
                int min = Integer.valueOf(minsalary) / 1000;
                int max = Integer.valueOf(maxsalary) / 1000;
                if (min == 0 || max == 0) {
                    tv_saly.setText("面议");
                } else {
                    tv_saly.setText(min + "-" + max + "K");
                }
            }else{
                tv_saly.setText("");
            }


            // With no city value only the job value is shown. Otherwise the two are joined by a
            // space, so city A and job B give "A B".
            if (Utils.isEmpty("" + city_classid_value)) {
                tvIndustry.setText(job_classid_value);
            } else {
                tvIndustry.setText(city_classid_value + " " + job_classid_value);
            }
        }

        // A non-empty work list is loaded into jobAdapter, and its title and line are shown. An
        // empty list hides the title and line but leaves rlvExp and jobAdapter untouched.
        if(Util.noEmpty(bean.getWork())) {
            tvJobExpTitle.setVisibility(View.VISIBLE);
            jobAdapter.refreshList(bean.getWork());
            line_work.setVisibility(View.VISIBLE);
        }
        else{
            tvJobExpTitle.setVisibility(View.GONE);
            line_work.setVisibility(View.GONE);
        }

        // Education follows the same rule, using eduAdapter, tvEduTitle and line_edu.
        if(Util.noEmpty(bean.getEdu())) {
            eduAdapter.refreshList(bean.getEdu());
            tvEduTitle.setVisibility(View.VISIBLE);
            line_edu.setVisibility(View.VISIBLE);
        }
        else{
            tvEduTitle.setVisibility(View.GONE);
            line_edu.setVisibility(View.GONE);
        }
    }

    /**
     * Sends the toggle for resume_id and, on success, flips is_star locally instead of refetching:
     * 0 becomes 1, any other value becomes 0, and the star icon is redrawn.
     */
    private void collect() {
        RequestUtils.addResumeCollect(this, resume_id, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                if (bean.getInfo().getIs_star().equals("0")) {
                    bean.getInfo().setIs_star("1");
                } else {
                    bean.getInfo().setIs_star("0");
                }
                iv_share.setBackgroundResource(bean.getInfo().getIs_star().equals("1") ? R.mipmap.img_orange_star : R.mipmap.img_black_star);
                ToastUtils.show(ResumeDetailActivity.this, msg);
            }

            @Override
            public void onError(int code, String msg) {
                // On an error, is_star and the icon stay as they were and only the server message
                // is shown.
                ToastUtils.show(ResumeDetailActivity.this, msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }
}
