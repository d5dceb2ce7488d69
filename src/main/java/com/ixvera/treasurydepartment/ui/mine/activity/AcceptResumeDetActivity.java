/*
 * Shows the detail of one received resume and offers a button that opens a chat with its owner.
 * initData reads the resume id from the intent and calls getData. On success, getData stores the
 * parsed bean and passes it to initUI, which fills the header from the first personal entry and
 * fills the info fields. initUI uses the first expectation entry for position, salary and area,
 * and shows the work and education sections only when they have entries. The chat button does
 * nothing until bean has been set.
 */
package com.ixvera.treasurydepartment.ui.mine.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.JSONUtils;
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

/**
 * 简历详情
 */

public class AcceptResumeDetActivity extends BaseActivity {

    @BindView(R.id.civ_header)
    CircleImageView civHeader;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tvJobExp)
    TextView tvJobExp;
    @BindView(R.id.tvEduExp)
    TextView tvEduExp;
    @BindView(R.id.tvAge)
    TextView tvAge;
    @BindView(R.id.tv_saly)
    TextView tv_saly;
    @BindView(R.id.tv_ad)
    TextView tvAd;
    @BindView(R.id.tv_pos)
    TextView tvPos;
    @BindView(R.id.tv_industry)
    TextView tvIndustry;
    @BindView(R.id.rlv_exp)
    RecyclerView rlvExp;
    @BindView(R.id.rlv_edu)
    RecyclerView rlvEdu;

    @BindView(R.id.tvSex)
    TextView tvSex;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvSchool)
    TextView tvSchool;
    @BindView(R.id.lySchool)
    LinearLayout lySchool;
    @BindView(R.id.TvChat)
    TextView TvChat;
    @BindView(R.id.tvJobExpTitle)
    TextView tvJobExpTitle;
    @BindView(R.id.tvEduTitle)
    TextView tvEduTitle;
    @BindView(R.id.line_edu)
    View line_edu;
    @BindView(R.id.line_work)
    View line_work;
    /**
     * Row adapters for the work and education lists; initUI passes them the bean's lists through
     * refreshList.
     */
    private ResumeDetailJobAdapter jobAdapter;
    private ResumeDetailEduAdapter eduAdapter;
    private String resume_id;
    /**
     * Null until a response parses successfully; click reads it to build the chat arguments.
     */
    ResumeDetailBean bean;

    @Override
    protected String getActTitle() {
        return "简历详情";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_acceptresumedet;
    }

    @Override
    protected void initData() {

        // The same key that AcceptResumeActivity puts in the bundle when a row is tapped.
        resume_id = getIntent().getStringExtra("resume_id");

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

    @OnClick(R.id.TvChat)
    public void click(View view) {
        // Reads the bean field, which is assigned only in getData's success callback; until then a
        // tap does nothing.
        if (bean == null) return;
        if (view.getId() == R.id.TvChat) {
            Bundle bundle = new Bundle();
            bundle.putString("title", bean.getInfo().getReal_name());

            // A user type of "1" gets the "comp-" prefix and any other type gets "user-"; for
            // example, uid 42 with type "1" becomes "comp-42".
            if (AccountManger.getInstance().getUserType().equals("1")) {
                bundle.putString("id", "comp-" + bean.getInfo().getUid());
            } else {
                bundle.putString("id", "user-" + bean.getInfo().getUid());
            }

            bundle.putString("job_id", bean.getInfo().getId());
            // The job name comes from the first expectation entry, when there is one.
            if (Util.noEmpty(bean.getExcpect())) {
                bundle.putString("job_name", bean.getExcpect().get(0).getJob_classid());
            }
            // is_star must be numeric text, because Integer.valueOf throws on anything else.
            bundle.putInt("is_like", Integer.valueOf(bean.getInfo().getIs_star()));

            MyApplication.openActivity(ctx, ChatActivity.class, bundle);
        }
    }



    private void getData() {
        // An error shows the server message as a toast, while a network failure leaves the screen
        // unchanged with no message.
        RequestUtils.getResumeDetail(ctx, resume_id, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String res, String msg) {
                // bean is overwritten even when parsing yields null, so the chat button stays
                // inert after a bad response.
                bean = JSONUtils.jsonString2Bean(res, ResumeDetailBean.class);

                if (bean == null) {
                    return;
                }
                initUI(bean);
            }

            @Override
            public void onError(int code, String message) {
                toast(message);
            }

            @Override
            public void onFailure(Call call, IOException e) {
            }
        });

    }

    private void initUI(ResumeDetailBean bean) {

        ResumeDetailBean.InfoBean infoBean = bean.getInfo();

        // The info fields are guarded by this null check; inside it, the personal list is expected
        // to have at least one entry.
        if (infoBean != null) {

            ImageUtils.getPic(bean.getPersonal().get(0).getUser_photo(), civHeader, ctx, R.mipmap.default_head);
            tvName.setText(bean.getPersonal().get(0).getReal_name());
            tvPhone.setText(bean.getPersonal().get(0).getMobile());

            tvAd.setText(bean.getInfo().getDescription());
            // For example, a work time of "3" is shown as "3年工作经验".
            tvJobExp.setText(bean.getInfo().getWork_time_year() + "年工作经验");
            tvEduExp.setText(bean.getInfo().getEducation_value());
            // Age is written only when present; otherwise the view keeps its layout text.
            if (!Utils.isEmpty(bean.getInfo().getAge())) {
                tvAge.setText(bean.getInfo().getAge() + "岁");
            }

            // The concatenation turns the value into text whatever its type, so 1 or "1" shows 男,
            // and every other value, null included, shows 女.
            if (("" + infoBean.getSex()).equals("1")) {
                tvSex.setText("男");
            } else {
                tvSex.setText("女");
            }

        }

        if (Util.noEmpty(bean.getExcpect())) {

            ResumeDetailBean.ExcpectBean excBean = bean.getExcpect().get(0);
            String minsalary = excBean.getMinsalary();
            String maxsalary = excBean.getMaxsalary();
            String area = excBean.getCity_classid_value();
            String industry = excBean.getJob_classid_value();

            tvPos.setText(excBean.getJob_classid_value());

            // Both bounds are in currency units and are shown in thousands by integer division.
            // For example, "5000" and "8000" give "5-8K", and "5500" gives 5. If either bound is
            // below 1000 it becomes 0, and the text shows 面议 instead. Both strings must be
            // numeric, because Integer.valueOf throws otherwise.
            if (!TextUtils.isEmpty(minsalary) && !TextUtils.isEmpty(maxsalary)) {
                int minSal = Integer.valueOf(minsalary) / 1000;
                int maxSal = Integer.valueOf(maxsalary) / 1000;
                if (minSal == 0 || maxSal == 0) {
                    tv_saly.setText("面议");
                } else {
                    tv_saly.setText(minSal + "-" + maxSal + "K");
                }
            } else {
                tv_saly.setText("");
            }

            // With no area only the industry is shown; otherwise the area and industry are joined
            // with one space.
            if (Utils.isEmpty("" + area)) {
                tvIndustry.setText(industry);
            } else {
                tvIndustry.setText(area + " " + industry);
            }
        }

        //  工作经验
        if (Util.noEmpty(bean.getWork())) {
            tvJobExpTitle.setVisibility(View.VISIBLE);
            jobAdapter.refreshList(bean.getWork());
            line_work.setVisibility(View.VISIBLE);
        } else {
            tvJobExpTitle.setVisibility(View.GONE);
            line_work.setVisibility(View.GONE);
        }

        //  教育背景
        if (Util.noEmpty(bean.getEdu())) {
            // The school line shows the name from the first education entry only.
            tvSchool.setText(bean.getEdu().get(0).getName());
            lySchool.setVisibility(View.VISIBLE);
            eduAdapter.refreshList(bean.getEdu());
            tvEduTitle.setVisibility(View.VISIBLE);
            line_edu.setVisibility(View.VISIBLE);
        } else {
            tvEduTitle.setVisibility(View.GONE);
            line_edu.setVisibility(View.GONE);
        }

    }
}
