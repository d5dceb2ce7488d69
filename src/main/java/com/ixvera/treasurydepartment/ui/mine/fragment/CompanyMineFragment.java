/*
 * Company-side profile page. It loads the company info on every resume and on swipe-to-refresh,
 * shows the logo, name and city|district, and pushes the logo and name to RegisterIM. onClick
 * routes taps to activities. Actions that need the profile do nothing until companyInfoBean has
 * loaded. Switching identity runs as a chain: showPop, changeIdentity, getIMSign, then LogIM.
 * utype and registerBean are fields so that each later step can read what the earlier one stored.
 */
package com.ixvera.treasurydepartment.ui.mine.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.AppManager;
import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.widget.CircleImageView;
import com.ixvera.treasurydepartment.CompanyMainActivity;
import com.ixvera.treasurydepartment.HunterHomeActivity;
import com.ixvera.treasurydepartment.MyApplication;
import com.ixvera.treasurydepartment.R;
import com.ixvera.treasurydepartment.base.BaseAppConfig;
import com.ixvera.treasurydepartment.base.GeneralMessageEvent;
import com.ixvera.treasurydepartment.base.LazyBaseFragments;
import com.ixvera.treasurydepartment.bean.CompanyInfoBean;
import com.ixvera.treasurydepartment.bean.IMBean;
import com.ixvera.treasurydepartment.bean.RegisterBean;
import com.ixvera.treasurydepartment.http.BaseCallBack;
import com.ixvera.treasurydepartment.http.RequestUtils;
import com.ixvera.treasurydepartment.im.RegisterIM;
import com.ixvera.treasurydepartment.manager.AccountManger;
import com.ixvera.treasurydepartment.ui.home.CompanyDetailActivity;
import com.ixvera.treasurydepartment.ui.login.CompanyInfoActivity;
import com.ixvera.treasurydepartment.ui.mine.activity.AcceptResumeActivity;
import com.ixvera.treasurydepartment.ui.mine.activity.ChattedActivity;
import com.ixvera.treasurydepartment.ui.mine.activity.ComCollectActivity;
import com.ixvera.treasurydepartment.ui.mine.activity.ComReleasePosActivity;
import com.ixvera.treasurydepartment.ui.mine.activity.CompanyMyInterviewActivity;
import com.ixvera.treasurydepartment.ui.mine.activity.HalfSignUpActivity;
import com.ixvera.treasurydepartment.ui.mine.activity.InviteRegActivity;
import com.ixvera.treasurydepartment.ui.mine.activity.setting.SettingActivity;
import com.ixvera.treasurydepartment.ui.mine.activity.wallet.MyWalletActivity;
import com.ixvera.treasurydepartment.ui.mine.activity.wallet.WithdrawTipsActivity;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.pop.SystemPop;

import java.io.IOException;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * 企业的我的fragment
 */
public class CompanyMineFragment extends LazyBaseFragments {
    @BindView(R.id.tv_company_name)
    TextView tv_company_name;
    @BindView(R.id.tv_place)
    TextView tv_place;
    @BindView(R.id.iv_header)
    CircleImageView iv_header;
    @BindView(R.id.sml)
    SwipeRefreshLayout sml;
    /**
     * Stays null until a response parses. The header, company-row and release-position clicks
     * return early while it is null.
     */
    private CompanyInfoBean companyInfoBean;
    /**
     * Set in changeIdentity's success callback and passed on by getIMSign to LogIM.
     */
    RegisterBean registerBean;
    /**
     * getIMSign parses this with Integer.valueOf, so changeIdentity must set it to "1" or "2"
     * first.
     */
    private String utype;

    @Override
    public void initView() {
        sml.setColorSchemeColors(0xFFFF7F00);
        sml.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // initData loads nothing, so this is the only automatic load. It also runs when the user
        // comes back from any activity opened by onClick.
        getData();
    }

    private void getData() {
        RequestUtils.getComInfo(ctx, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                // The spinner is stopped before the null check, so the indicator ends even when
                // the body fails to parse. All three callbacks do the same.
                sml.setRefreshing(false);
                companyInfoBean = JSONUtils.jsonString2Bean(data, CompanyInfoBean.class);
                // When parsing fails, the views keep their previous values and the click handlers
                // that need the profile stay inactive.
                if (companyInfoBean == null) {
                    return;
                }
                ImageUtils.getPic(companyInfoBean.getLogo(), iv_header, ctx, R.mipmap.ic_default_header);
                tv_company_name.setText(companyInfoBean.getComp_name());
                tv_place.setText(companyInfoBean.getCity() + "|" + companyInfoBean.getDistrict());
                // Keeps the chat profile's picture and display name in step with the company's
                // logo and name.
                RegisterIM.updateUserInfo(companyInfoBean.getLogo(), companyInfoBean.getComp_name());
            }

            @Override
            public void onError(int code, String msg) {
                sml.setRefreshing(false);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                sml.setRefreshing(false);
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public int bindLayout() {
        return R.layout.frag_mine_company;
    }

    @OnClick({R.id.fl_header, R.id.tv_edit, R.id.tv_invite, R.id.tv_accept_resume, R.id.tv_half_sign_up, R.id.tv_com_collect, R.id.tv_release_pos,
            R.id.tv_my_community, R.id.tv_connectUs, R.id.lyCompany,
            R.id.tv_my_wallet, R.id.tv_my_interview_com, R.id.tv_setting, R.id.ll_change})
    public void onClick(View view) {
        // A fresh bundle is made for each click. Only the cases that need extras fill it.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.tv_edit:
                //编辑
                bundle.putString("comp_state", "1");
                // These extras are fixed: the three flags are "1" and both reason strings are
                // empty, whatever the loaded profile says.
                bundle.putString("comp_audit", "1");
                bundle.putString("comp_name_checked", "1");
                bundle.putString("comp_name_checked_reason", "");
                bundle.putString("comp_audit_reason", "");
                MyApplication.openActivity(ctx, CompanyInfoActivity.class, bundle);
                break;
            case R.id.tv_half_sign_up:
                //半日班报名
                MyApplication.openActivity(ctx, HalfSignUpActivity.class);
                break;
            case R.id.tv_invite:
                //邀请注册
                MyApplication.openActivity(ctx, InviteRegActivity.class);
                break;
            case R.id.tv_my_community:
                //我的社群
                MyApplication.openActivity(ctx, ChattedActivity.class);
                break;
            case R.id.tv_accept_resume:
                //接收的简历
                MyApplication.openActivity(ctx, AcceptResumeActivity.class);
                break;
            case R.id.tv_com_collect:
                //收藏的人
                MyApplication.openActivity(ctx, ComCollectActivity.class);
                break;
            case R.id.fl_header:
            case R.id.lyCompany:
                //跳转到企业首页
                if (companyInfoBean == null) {
                    return;
                }
                // The header and the company row both open the company's detail page, keyed by the
                // profile's uid.
                bundle.putString("id", companyInfoBean.getUid());
                MyApplication.openActivity(ctx, CompanyDetailActivity.class, bundle);
                break;
            case R.id.tv_release_pos:
                //发布职位
                if (companyInfoBean == null) {
                    return;
                }
                // Passes the whole loaded profile to the release screen. putSerializable only
                // accepts it because CompanyInfoBean is Serializable.
                bundle.putSerializable("bean", companyInfoBean);
                MyApplication.openActivity(ctx, ComReleasePosActivity.class, bundle);
                break;
            case R.id.tv_connectUs:
                // WithdrawTipsActivity is opened with the "us" type extra for this entry.
                bundle.putString("type", "us");
                MyApplication.openActivity(getContext(), WithdrawTipsActivity.class, bundle);
                break;
            case R.id.tv_my_wallet:
                //个人钱包
                MyApplication.openActivity(getActivity(), MyWalletActivity.class);
                break;
            case R.id.tv_my_interview_com:
                //企业的我的面试
                MyApplication.openActivity(ctx, CompanyMyInterviewActivity.class);
                break;
            case R.id.tv_setting:
                MyApplication.openActivity(ctx, SettingActivity.class);
                break;
            case R.id.ll_change:
                // Switching identity asks for confirmation before any request is sent.
                showPop();
                break;

        }
    }

    private void showPop() {
        new SystemPop(ctx)
                .setContent("是否切换身份")
                .setNagtive("取消")
                .setOnConfirmListener(new SystemPop.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        changeIdentity();
                    }
                })
                .setPopupGravity(Gravity.CENTER)
                .showPopupWindow();
    }

    private void changeIdentity() {
        utype = "";
        // Toggles the stored type: "1" becomes "2", and any other value becomes "1". The result is
        // kept in utype for getIMSign.
        if (AccountManger.getInstance().getUserType().equals("1")) {
            //猎头改成企业端
            utype = "2";
        } else {
            utype = "1";
        }
        //切换身份接口
        RequestUtils.getChangeIdentity(ctx, utype, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                registerBean = JSONUtils.jsonString2Bean(data, RegisterBean.class);

                // Order matters. The old token is cleared and IM logged out before the new account
                // values are stored, and the IM login comes last with a fresh signature.
                MyApplication.mPreferenceProvider.setToken("");

                //切换完身份先退出im登录，拿到最新的token，再去登录im
                RegisterIM.imLogout();

                AccountManger.getInstance().setUserToken(registerBean.getToken());
                AccountManger.getInstance().setUserId(registerBean.getId());
                // The numeric utype from the response is stored as a string, which is the form
                // compared against "1" here and in LogIM.
                AccountManger.getInstance().setUserType(registerBean.getUtype() + "");
                AccountManger.getInstance().setUserPhone(registerBean.getMobile());
                // Tells EventBus subscribers that a login has completed, before the IM login has
                // finished.
                EventBus.getDefault().post(new GeneralMessageEvent<>(BaseAppConfig.LOG_SUCCESS));
                //获取IM数据，再登录IM
                getIMSign();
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

    private void getIMSign() {
        // utype is "1" or "2" here because changeIdentity always sets one of them before this
        // call.
        RequestUtils.getIMSign(ctx, Integer.valueOf(utype), new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                IMBean bean = JSONUtils.jsonString2Bean(data, IMBean.class);
                //本地缓存起来
                AccountManger.getInstance().setImUserSig(bean.getUserSig());

                // Both IM values are cached in AccountManger before the login attempt, whatever
                // its outcome.
                AccountManger.getInstance().setImUserId(bean.getUserID());
                LogIM(registerBean, bean);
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

    private void LogIM(RegisterBean bean, IMBean imBean) {
        //登录im
        TUIKit.login(imBean.getUserID(), imBean.getUserSig(), new IUIKitCallBack() {
            //登录im成功后
            @Override
            public void onSuccess(Object data) {

                // Every activity tracked by AppManager is closed, then the home page is opened
                // from the newly stored type: "1" opens HunterHomeActivity and any other value
                // opens CompanyMainActivity.
                AppManager.getInstance().finishAllActivity();
                //需要判断用户类型，跳转到不同首页
                if (AccountManger.getInstance().getUserType().equals("1")) {
                    MyApplication.openActivity(getActivity(), HunterHomeActivity.class);
                } else {
                    MyApplication.openActivity(getActivity(), CompanyMainActivity.class);
                }
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {

            }
        });
    }
}
