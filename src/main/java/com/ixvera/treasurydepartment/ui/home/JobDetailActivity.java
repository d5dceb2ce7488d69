/*
 * Shows one job posting, chosen by the "id" intent extra, together with a list of recommended
 * postings. From here the user can favorite the job, chat with the employer, apply with a resume,
 * report the posting or open the company page. initData starts the recommendation request and the
 * detail request, and both finish asynchronously. A successful detail response is stored in the
 * bean field and drawn by setUi. Every action that needs the employer's uid reads that shared bean
 * and quietly does nothing until a detail response has been parsed.
 */
package com.ixvera.treasurydepartment.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.treasurydepartment.MyApplication;
import com.ixvera.treasurydepartment.R;
import com.ixvera.treasurydepartment.adapter.ComTagAdapter;
import com.ixvera.treasurydepartment.base.BaseActivity;
import com.ixvera.treasurydepartment.base.BaseAppConfig;
import com.ixvera.treasurydepartment.base.GeneralMessageEvent;
import com.ixvera.treasurydepartment.bean.CompanyBean;
import com.ixvera.treasurydepartment.bean.JobDetailBean;
import com.ixvera.treasurydepartment.bean.ResumeListBean;
import com.ixvera.treasurydepartment.http.BaseCallBack;
import com.ixvera.treasurydepartment.http.RequestUtils;
import com.ixvera.treasurydepartment.manager.AccountManger;
import com.ixvera.treasurydepartment.pop.ResumePop;
import com.ixvera.treasurydepartment.pop.RoutePop;
import com.ixvera.treasurydepartment.ui.home.adapter.LookAdapter;
import com.ixvera.treasurydepartment.ui.login.EditAndAddResumeInfoActivity;
import com.ixvera.treasurydepartment.ui.mine.fragment.UserInfoActivity;
import com.ixvera.treasurydepartment.utils.Util;
import com.ixvera.treasurydepartment.utils.flowlayout.TagFlowLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.qcloud.tim.uikit.component.CircleImageView;
import com.tencent.qcloud.tim.uikit.pop.SystemPop;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * 职位详情界面
 */
public class JobDetailActivity extends BaseActivity {

    /**
     * Favorite toggle. initView gives it a default icon, and setUi later replaces it with the
     * filled or empty icon based on the server's is_jobfav flag.
     */
    @BindView(R.id.iv_share)
    ImageView iv_share;
    @BindView(R.id.rv_recommend)
    RecyclerView rv_recommend;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.tv_pos_name)
    TextView tvPosName;
    @BindView(R.id.tv_salary)
    TextView tvSalary;
    @BindView(R.id.civ_header)
    CircleImageView civHeader;
    @BindView(R.id.tv_hr_name)
    TextView tvHrName;
    @BindView(R.id.tv_pos_duty)
    TextView tvPosDuty;
    @BindView(R.id.tv_pos_desc)
    TextView tvPosDesc;
    @BindView(R.id.civ_com)
    RoundedImageView civCom;
    @BindView(R.id.tv_com_name)
    TextView tvComName;
    @BindView(R.id.tv_com_tag)
    TextView tvComTag;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_com_city)
    TextView tvComCity;
    @BindView(R.id.tv_address_detail)
    TextView tvAddressDetail;
    @BindView(R.id.tv_communication)
    TextView tvCommunication;
    @BindView(R.id.tv_post_resume)
    TextView tvPostResume;
    /**
     * Operation row. initData shows it only when the account's user type is exactly "1" and hides
     * it for every other type.
     */
    @BindView(R.id.ll_operate)
    LinearLayout ll_operate;
    /**
     * Filled by setWelfare with one tag per comma-separated welfare item from the company profile.
     */
    @BindView(R.id.com_welfare_tag)
    TagFlowLayout comWelfareTag;
    @BindView(R.id.rl_com_info)
    RelativeLayout rl_com_info;
    @BindView(R.id.ll_look)
    LinearLayout ll_look;
    @BindView(R.id.tvJobCity)
    TextView tvJobCity;
    @BindView(R.id.tvJobAge)
    TextView tvJobAge;
    @BindView(R.id.tvJobEdu)
    TextView tvJobEdu;
    @BindView(R.id.tvJobExp)
    TextView tvJobExp;
    @BindView(R.id.iv_report)
    ImageView iv_report;
    /**
     * Job id taken from the launching intent. getContent and collect both send it to the server,
     * so it must be read before either request starts.
     */
    private String id;//职位的id
    private List<CompanyBean> lookList = new ArrayList<>();
    /**
     * Adapter for the recommended jobs. A tapped row opens another copy of this screen for that
     * job.
     */
    private LookAdapter lookAdapter;
    /**
     * Most recent parsed detail response. It stays null until getContent succeeds, and every click
     * handler that needs employer data checks it first.
     */
    private JobDetailBean bean;//职位详情

    @Override
    protected int getLayoutId() {
        return R.layout.activity_detail_job;
    }

    @Override
    protected void initAdapter() {

    }

    @Override
    protected void initData() {
        // Only account type "1" sees the operation row. This check runs before any data is loaded.
        if (AccountManger.getInstance().getUserType().equals("1")) {
            ll_operate.setVisibility(View.VISIBLE);
        } else {
            ll_operate.setVisibility(View.GONE);
        }
        iv_report.setImageResource(R.mipmap.img_report);
        // The id is read here, before look() and getContent() run below, because getContent
        // depends on it.
        id = getIntent().getStringExtra("id");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_recommend.setLayoutManager(manager);
        lookAdapter = new LookAdapter();
        rv_recommend.setAdapter(lookAdapter);
        // A tapped recommendation starts a new instance of this activity with that item's id, so
        // detail screens stack on top of each other instead of this one reloading.
        lookAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent(JobDetailActivity.this, JobDetailActivity.class);
                intent.putExtra("id", lookAdapter.getData().get(position).getId());
                startActivity(intent);
            }
        });
        // The two requests run asynchronously, and their responses may arrive in either order
        // because each one updates separate views.
        look();
        getContent();
    }

    @OnClick({R.id.iv_share, R.id.rl_location,R.id.iv_report, R.id.tv_communication, R.id.tv_post_resume, R.id.rl_com_info})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_share:
                //收藏
                collect();
                break;
            case R.id.tv_communication:
                //沟通
                getData();
                break;
            case R.id.tv_post_resume:
                getResumeData();
                break;
            case R.id.rl_com_info:
            // Tapping the location row goes to the same company page as the company info block; no
            // map is opened from this handler.
            case R.id.rl_location:
                // Before the detail has loaded, or when it has no profile, the tap is ignored.
                if (null == bean || null == bean.getProfile()) {
                    return;
                }
                Bundle bundle = new Bundle();
                // The company page receives the employer's uid under the key "id".
                bundle.putString("id", bean.getProfile().getUid());
                MyApplication.openActivity(ctx, CompanyDetailActivity.class, bundle);
                break;
            case R.id.iv_report:
                if (null == bean || null == bean.getProfile()) {
                    return;
                }
                Bundle bundle1 = new Bundle();
                bundle1.putString("title", "举报");
                // The report screen receives a fixed title and the employer's uid under
                // "to_user_id".
                bundle1.putString("to_user_id",bean.getProfile().getUid());
                MyApplication.openActivity(ctx, ReportActivity.class, bundle1);
                break;
        }
    }

    /**
     * 职位详情接口调用
     */
    private void getContent() {
        RequestUtils.getJobDetail(ctx, id, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String t, String msg) {
                // A response that cannot be parsed sets bean back to null, which also disables the
                // uid-dependent click handlers until a later request succeeds.
                bean = JSONUtils.jsonString2Bean(t, JobDetailBean.class);
                if (null == bean) {
                    return;
                }
                setUi(bean);
            }

            @Override
            public void onError(int code, String msg) {
                // A server-side error shows the server's message, while a transport failure below
                // produces no visible reaction.
                toast(msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    /**
     * ui填充数据
     *
     * @param bean
     */
    private void setUi(JobDetailBean bean) {
        // An is_jobfav value of 1 selects the filled icon, and any other value selects the empty
        // one.
        iv_share.setBackgroundResource(bean.getIs_jobfav() == 1 ? R.mipmap.collect : R.mipmap.uncollect_icon);
        tvPosName.setText(bean.getJobs_name());
        JobDetailBean.ProfileBean profile = bean.getProfile();
        // When profile is null, the job attribute labels, applied state, welfare tags and company
        // block keep whatever they showed before. The salary and description below are still
        // updated.
        if (profile != null) {
            String city = "";
            // Null or empty values become "", so each label shows blank text instead of old
            // content.
            if (!TextUtils.isEmpty(bean.getDistrict())) {
                city = bean.getDistrict();
            }
            String education = "";
            if (!TextUtils.isEmpty(bean.getEducation())) {
                education = bean.getEducation();
            }
            String age = "";
            if (!TextUtils.isEmpty(bean.getAge())) {
                age = bean.getAge();
            }
            String experience = "";
            if (!TextUtils.isEmpty(bean.getExperience())) {
                experience = bean.getExperience();
            }

            tvJobCity.setText(city);
            tvJobAge.setText(age);
            tvJobEdu.setText(education);
            tvJobExp.setText(experience);

            // An is_apply value of "1" disables the resume button and marks it as already applied
            // with a grey background. Nothing in this class enables it again.
            if ("1".equals(bean.getIs_apply())) {
                tvPostResume.setEnabled(false);
                tvPostResume.setText("已投递");
                tvPostResume.setBackgroundResource(R.drawable.shape_99999_3radius);
            }

            //企业数据
            //福利标签
            setWelfare(bean);
            //hr信息
            ImageUtils.getPic(profile.getLogo(), civHeader, ctx, R.mipmap.default_head);
            tvHrName.setText(profile.getComp_name());

            //公司信息
            ImageUtils.getPic(profile.getLogo(), civCom, ctx, R.mipmap.default_head);
            tvComName.setText(profile.getComp_name());

            // The tag line joins the non-empty parts, each followed by " | " except the company
            // type. For example, city "A", financing "", scale "B", trade "" and type "C" give "A
            // | B | C".
            String cityName = !TextUtils.isEmpty(bean.getProfile().getCity()) ? bean.getProfile().getCity() + " | " : "";
            String jxName = !TextUtils.isEmpty(profile.getFinancing()) ? profile.getFinancing() + " | " : "";
            String sjName = !TextUtils.isEmpty(profile.getScale()) ? profile.getScale() + " | " : "";
            String hylName = !TextUtils.isEmpty(profile.getTrade()) ? profile.getTrade() + " | " : "";
            String lxName = !TextUtils.isEmpty(profile.getComptype()) ? profile.getComptype() : "";
            tvComTag.setText(cityName + jxName + sjName + hylName + lxName);

            // Prints the raw comment count followed by a fixed suffix.
            tvCommentNum.setText(profile.getComment() + "条面试");

            tvAddressDetail.setText(profile.getAddress());
        }
        //薪资
        String minwage = bean.getMinwage();
        String maxwage = bean.getMaxwage();
        // Salary text comes from Util.setMinMaxWage, which receives the raw min and max strings.
        Util.setMinMaxWage(tvSalary, minwage, maxwage);
        //职位
        tvPosDuty.setText(bean.getDuty());
        tvPosDesc.setText(bean.getContents());
        // Province, city id and district are joined with "-" exactly as received, without the
        // empty checks used above.
        tvComCity.setText(bean.getProvid() + "-" + bean.getCityid() + "-" + bean.getDistrict());
    }

    @Override
    protected void initView() {
        // Placeholder icon shown before the detail arrives. setUi replaces it with a different
        // pair of drawables.
        iv_share.setBackgroundResource(R.mipmap.heart_uncheck);
    }

    /**
     * 猜你喜欢
     */
    private void look() {

        // Loads recommendations. The visibility of the section is decided from the adapter's total
        // data after the new items are added.
        RequestUtils.getRecPos(this, "1", 1, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String t, String msg) {
                List<CompanyBean> companyBeans = JSONUtils.jsonString2Beans(t, CompanyBean.class);
                lookAdapter.addNewData(companyBeans);
                // The whole "guess you like" block is hidden when the adapter holds no items and
                // shown otherwise.
                if (lookAdapter.getData().size() == 0){
                    ll_look.setVisibility(View.GONE);
                }else {
                    ll_look.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(int code, String msg) {

            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    /**
     * 设置福利标签
     *
     * @param bean 职位详情
     */
    private void setWelfare(JobDetailBean bean) {
        // Called only from inside setUi's profile check, so getProfile() is not null here.
        List<String> welfareList = new ArrayList<>();
        if (!TextUtils.isEmpty(bean.getProfile().getWelfare())) {
            // Splitting on commas makes one tag per item. For example, "A,B,C" gives three tags,
            // and an empty welfare string leaves the list empty, which clears any previous tags.
            String[] welfareString = bean.getProfile().getWelfare().split(",");
            if (welfareString != null && welfareString.length > 0) {
                for (int m = 0; m < welfareString.length; m++) {
                    welfareList.add(welfareString[m]);
                }
            }
        }
        // A new adapter is set on every call, replacing the previous tag set entirely.
        comWelfareTag.setAdapter(new ComTagAdapter(ctx, welfareList, true));
    }

    /**
     * 收藏
     */
    private void collect() {
        // Sends the favorite request for the current job id. On success it reloads the detail so
        // the icon follows the server's is_jobfav, then posts a collection-refresh event on the
        // default EventBus.
        RequestUtils.collectJob(ctx, id, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String t, String msg) {
                toast(msg);
                getContent();
                EventBus.getDefault().post(new GeneralMessageEvent<>(BaseAppConfig.REFRESH_COLLECTION_SUCCESS));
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
     * 第三方地图导航
     */
    private void showThirdPop() {
        if (null == bean || null == bean.getProfile()) {
            return;
        }
        new RoutePop(ctx, bean.getProfile().getMap_x(), bean.getProfile().getMap_y(), bean.getProfile().getAddress())
                .setPopupGravity(Gravity.BOTTOM).showPopupWindow();
    }

    @Override
    protected String getActTitle() {
        return "职位详情";
    }

    /**
     * 获取简历数据
     */
    private void getResumeData() {
        // An empty resume list sends the user to the resume edit screen. A non-empty list opens a
        // bottom picker whose selection is passed to sendResume.
        RequestUtils.getResume(this, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String t, String msg) {
                List<ResumeListBean> resumeInfoBeans = JSONUtils.jsonString2Beans(t, ResumeListBean.class);
                if (resumeInfoBeans.size() > 0) {
                    new ResumePop(ctx, new ResumePop.OnClickListener() {
                        @Override
                        public void onClick(ResumeListBean selectedResume) {
                            sendResume(selectedResume);
                        }
                    }).setPopupGravity(Gravity.BOTTOM)
                            .setAdjustInputMethod(true)
                            .showPopupWindow();
                } else {
                    Bundle bundle = new Bundle();
                    MyApplication.openActivity(ctx, EditAndAddResumeInfoActivity.class, bundle);
                }
            }

            @Override
            public void onError(int code, String msg) {

            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });

    }

    /**
     * 傳遞聊天數據
     */
    private void sendResume(ResumeListBean bean) {
        // The parameter shadows the field here: this.bean is the job detail, while bean is the
        // resume the user picked.
        if (null == this.bean || null == this.bean.getProfile()) {
            return;
        }
        Bundle bundle = new Bundle();
        // The chat id is the employer uid with a prefix chosen by account type. For example, uid
        // "42" becomes "comp-42" for type "1" and "user-42" for any other type.
        if (AccountManger.getInstance().getUserType().equals("1")) {
            bundle.putString("id", "comp-" + this.bean.getProfile().getUid());
        } else {
            bundle.putString("id", "user-" + this.bean.getProfile().getUid());
        }
        bundle.putString("title", this.bean.getProfile().getComp_name());
        bundle.putString("job_id", this.bean.getId());
        bundle.putString("job_name", this.bean.getJobs_name());
        // The chat screen receives the whole job detail and the selected resume as serializable
        // extras, in addition to the job id and name.
        bundle.putSerializable("bean", this.bean);
        bundle.putSerializable("ResumeListBean", bean);
        MyApplication.openActivity(ctx, ChatActivity.class, bundle);
    }

    /**
     * 获取个人信息
     */
    private void getData() {
        // The response body of the user-info request is not read. A successful response only
        // allows the chat screen to open, with the same extras as sendResume but without a resume.
        RequestUtils.getUserInfo(ctx, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String t, String msg) {
                if (null == bean || null == bean.getProfile()) {
                    return;
                }
                Bundle bundle = new Bundle();
                if (AccountManger.getInstance().getUserType().equals("1")) {
                    bundle.putString("id", "comp-" + bean.getProfile().getUid());
                } else {
                    bundle.putString("id", "user-" + bean.getProfile().getUid());
                }
                bundle.putString("title", bean.getProfile().getComp_name());
                bundle.putString("job_id", bean.getId());
                bundle.putString("job_name", bean.getJobs_name());
                bundle.putSerializable("bean", bean);
                MyApplication.openActivity(ctx, ChatActivity.class, bundle);
            }

            @Override
            public void onError(int code, String msg) {
                // Only error code 0 prompts the user to complete personal info, with a confirm
                // button that opens the user info screen. Other error codes are ignored.
                if (code == 0) {
                    new SystemPop(ctx)
                            .setContent("找工作需要先完善个人信息")
                            .setNagtive("取消")
                            .setPositive("去完善")
                            .setOnConfirmListener(new SystemPop.OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    Bundle bundle = new Bundle();
                                    MyApplication.openActivity(ctx, UserInfoActivity.class, bundle);
                                }
                            })
                            .setPopupGravity(Gravity.CENTER)
                            .showPopupWindow();
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }
}
