/*
 * Shows the signed-in user's profile page, reloads the profile whenever the fragment resumes or is
 * pulled to refresh, and sends taps on its rows to other screens. getData fetches user info,
 * records the fill-in and real-name flags in AccountManger, and hands the parsed bean to initUI,
 * which caches it in infoBean and realNameStatus for the click handlers. Several click branches
 * depend on that cache and do nothing but toast until a load has succeeded. Switching identity
 * runs as a chain: changeIdentity, then getIMSign, then LogIM, which finishes every activity and
 * opens the home screen for the new user type.
 */
package com.ixvera.treasurydepartment.ui.mine.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.AppManager;
import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.commoncore.widget.CircleImageView;
import com.ixvera.treasurydepartment.CompanyMainActivity;
import com.ixvera.treasurydepartment.HunterHomeActivity;
import com.ixvera.treasurydepartment.MyApplication;
import com.ixvera.treasurydepartment.R;
import com.ixvera.treasurydepartment.base.BaseAppConfig;
import com.ixvera.treasurydepartment.base.GeneralMessageEvent;
import com.ixvera.treasurydepartment.base.LazyBaseFragments;
import com.ixvera.treasurydepartment.bean.IMBean;
import com.ixvera.treasurydepartment.bean.RegisterBean;
import com.ixvera.treasurydepartment.http.BaseCallBack;
import com.ixvera.treasurydepartment.http.RequestUtils;
import com.ixvera.treasurydepartment.im.RegisterIM;
import com.ixvera.treasurydepartment.manager.AccountManger;
import com.ixvera.treasurydepartment.ui.login.CompanyInfoActivity;
import com.ixvera.treasurydepartment.ui.mine.activity.AuthActivity;
import com.ixvera.treasurydepartment.ui.mine.activity.CollectComActivity;
import com.ixvera.treasurydepartment.ui.mine.activity.EditResumeActivity;
import com.ixvera.treasurydepartment.ui.mine.activity.HelpActivity;
import com.ixvera.treasurydepartment.ui.mine.activity.HunterIntentionActivity;
import com.ixvera.treasurydepartment.ui.mine.activity.InviteRegActivity;
import com.ixvera.treasurydepartment.ui.mine.activity.MyInterviewActivity;
import com.ixvera.treasurydepartment.ui.mine.activity.MyPostActivity;
import com.ixvera.treasurydepartment.ui.mine.activity.MyPostCollectActivity;
import com.ixvera.treasurydepartment.ui.mine.activity.PrivacySettingActivity;
import com.ixvera.treasurydepartment.ui.mine.activity.setting.SettingActivity;
import com.ixvera.treasurydepartment.ui.mine.activity.wallet.MyWalletActivity;
import com.ixvera.treasurydepartment.ui.mine.activity.wallet.WithdrawTipsActivity;
import com.ixvera.treasurydepartment.ui.mine.bean.HunterInfoBean;
import com.ixvera.treasurydepartment.utils.Utils;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.pop.SystemPop;

import java.io.IOException;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * Extends LazyBaseFragments, which supplies the ctx and toast members used throughout; the
 * ButterKnife-bound views below come from the frag_mine layout returned by bindLayout.
 */
public class MineFragment extends LazyBaseFragments {

    @BindView(R.id.llyt_top)
    LinearLayout llytTop;
    @BindView(R.id.sml)
    SwipeRefreshLayout sml;
    @BindView(R.id.iv_header)
    CircleImageView ivHeader;
    @BindView(R.id.iv_sex)
    ImageView iv_sex;
    @BindView(R.id.tv_nick)
    TextView tv_nick;
    @BindView(R.id.rl_company)
    LinearLayout rl_company;
    @BindView(R.id.tv_auth_status)
    TextView tv_auth_status;

    @BindView(R.id.tv_online_resume)
    TextView tvOnlineResume;
    @BindView(R.id.tv_my_interview)
    TextView tvMyInterview;
    @BindView(R.id.tv_collect_com)
    TextView tvCollectCom;
    @BindView(R.id.tv_my_post)
    TextView tvMyPost;
    @BindView(R.id.tv_pos_collect)
    TextView tvPosCollect;
    @BindView(R.id.tv_hunter_intention)
    TextView tvHunterIntention;
    @BindView(R.id.tv_invite_reg)
    TextView tvInviteReg;
    @BindView(R.id.tv_auth)
    TextView tvAuth;
    @BindView(R.id.tv_setting)
    TextView tvSetting;
    @BindView(R.id.tv_help)
    TextView tvHelp;
    @BindView(R.id.tv_privacy)
    TextView tvPrivacy;
    @BindView(R.id.tv_edit)
    TextView tv_edit;

    /**
     * Set only in initUI, so it stays null until the first successful load; the company,
     * identity-switch, intention and privacy branches of onClick toast and return while it is
     * null.
     */
    private HunterInfoBean infoBean;

    /**
     * Account returned by the identity switch; set in changeIdentity's success callback and read
     * afterwards by getIMSign when it calls LogIM.
     */
    private RegisterBean registerBean;
    /**
     * Target user type for the switch: "2" when the current type is "1", "1" otherwise. getIMSign
     * parses it with Integer.valueOf, so changeIdentity must set it first.
     */
    String utype;
    /**
     * Auth state derived in initUI: "-1" not submitted, "0" pending, "1" verified, "2" rejected.
     * It stays empty until a profile loads and is left unchanged for any other name_checked value.
     */
    private String realNameStatus = "";

    /**
     * One ButterKnife handler for every row, dispatching on the view id; branches that return
     * early only show a toast.
     */
    @OnClick({R.id.rl_user_info, R.id.tv_online_resume,R.id.ll_myWallet, R.id.tv_my_interview, R.id.ly_collect_com, R.id.tv_my_post, R.id.tv_connectUs,
            R.id.tv_pos_collect, R.id.ly_hunter_intention, R.id.ly_invite_reg, R.id.rl_auth, R.id.ly_setting,
            R.id.ly_help, R.id.ly_privacy, R.id.tv_edit, R.id.ll_change_user, R.id.rl_company})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_connectUs:
                // Contact-us reuses WithdrawTipsActivity, passing type "us" in the bundle.
                Bundle bundle = new Bundle();
                bundle.putString("type", "us");
                MyApplication.openActivity(getContext(), WithdrawTipsActivity.class, bundle);
                break;
            case R.id.ll_myWallet:
                MyApplication.openActivity(getActivity(),MyWalletActivity.class);
                break;
            case R.id.rl_company:
                if (infoBean == null) {
                    ToastUtils.show(getContext(), "请选完善个人信息");
                    return;
                }
                // Passes the five company review fields as string extras; showPopexamine builds
                // the same bundle.
                Bundle companyBundle = new Bundle();
                companyBundle.putString("comp_state", "" + infoBean.getComp_state());
                companyBundle.putString("comp_audit", infoBean.getComp_audit());
                companyBundle.putString("comp_name_checked", infoBean.getComp_name_checked());
                companyBundle.putString("comp_name_checked_reason", infoBean.getComp_name_checked_reason());
                companyBundle.putString("comp_audit_reason", infoBean.getComp_audit_reason());
                MyApplication.openActivity(ctx, CompanyInfoActivity.class, companyBundle);
                break;
            case R.id.ll_change_user:
                if (infoBean == null) {
                    ToastUtils.show(getContext(), "请选完善个人信息");
                    return;
                }
                // Three outcomes: a company with audit "1" gets the switch confirmation, a company
                // with any other audit gets the offer to view review status, and no company gets
                // the become-a-company notice. Both getters are dereferenced with equals, so both
                // must be non-null.
                if (infoBean.getComp_state().equals("1")) {
                    if (infoBean.getComp_audit().equals("1")) {
                        showPopChange();
                    } else {
                        showPopexamine();
                    }
                } else {
                    showNotComp();
                }
                break;
            case R.id.rl_auth:
                //认证中心
                if (infoBean==null ) {
                    // With no profile loaded, AuthActivity gets status -1 and a null bean;
                    // otherwise it gets name_checked, read by initUI as 0, 1 or 2.
                    Bundle authBundle = new Bundle();
                    authBundle.putSerializable("bean", infoBean);
                    authBundle.putInt("status", -1);
                    MyApplication.openActivity(ctx, AuthActivity.class, authBundle);
                }else {
                    Bundle authBundle = new Bundle();
                    authBundle.putSerializable("bean", infoBean);
                    authBundle.putInt("status", infoBean.getName_checked());
                    MyApplication.openActivity(ctx, AuthActivity.class, authBundle);
                }

                break;
            case R.id.tv_online_resume:
            case R.id.tv_edit:
                //在线简历
                if (AccountManger.getInstance().getIfFillInfo().equals("1")) {
                    if (!Utils.isEmpty("" + realNameStatus))
                        MyApplication.openActivity(ctx, EditResumeActivity.class);
                    return;
                }

                // Without filled-in info, confirming this dialog opens UserInfoActivity to
                // complete personal details first.
                new SystemPop(ctx).setContent("您还没有完善个人信息，请先完善个人信息")
                        .setNagtive("取消").setPositive("确定").setOnConfirmListener(new SystemPop.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        MyApplication.openActivity(ctx, UserInfoActivity.class);
                    }
                }).setPopupGravity(Gravity.CENTER).showPopupWindow();
                break;
            case R.id.tv_my_interview:
                //我表达兴趣的职位
                MyApplication.openActivity(ctx, MyInterviewActivity.class);
                break;
            case R.id.ly_collect_com:
                //收藏企业
                MyApplication.openActivity(ctx, CollectComActivity.class);
                break;
            case R.id.tv_my_post:
                //我发布的职位
                MyApplication.openActivity(ctx, MyPostActivity.class);
                break;
            case R.id.tv_pos_collect:
                //收藏职位
                MyApplication.openActivity(ctx, MyPostCollectActivity.class);
                break;
            case R.id.ly_hunter_intention:
                //猎头求职意向
                if (infoBean == null) {
                    ToastUtils.show(getContext(), "请选完善个人信息");
                    return;
                }
                // Job intention needs at least one expectation entry. With none, a single-button
                // dialog asks for a resume, and its confirm listener is empty.
                if (infoBean.getExcpect().size() > 0) {
                    MyApplication.openActivity(ctx, HunterIntentionActivity.class);
                } else {
                    new SystemPop(ctx).setContent("您还没有简历，请先添加简历").setNagtive("取消").setPositive("确定").setOnConfirmListener(new SystemPop.OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                        }
                    }).hideCancel().setPopupGravity(Gravity.CENTER).showPopupWindow();

                }
                break;
            case R.id.ly_invite_reg:
                //邀请注册
                MyApplication.openActivity(ctx, InviteRegActivity.class);
                break;
            case R.id.rl_user_info:
                //个人信息
                MyApplication.openActivity(ctx, UserInfoActivity.class, new Bundle());
                break;
            case R.id.ly_setting:
                //设置
                MyApplication.openActivity(ctx, SettingActivity.class);
                break;
            case R.id.ly_help:
                //帮助与反馈
                MyApplication.openActivity(ctx, HelpActivity.class);
                break;
            //隐私设置
            case R.id.ly_privacy:
                if (infoBean == null) {
                    ToastUtils.show(getContext(), "请选完善个人信息");
                    return;
                }
                Bundle privacyBundle = new Bundle();
                // The privacy screen receives the cached job-hide flag and name type as ints.
                privacyBundle.putInt("is_privacy", infoBean.getIs_job_hide());
                privacyBundle.putInt("name_type", infoBean.getNametype());
                MyApplication.openActivity(ctx, PrivacySettingActivity.class, privacyBundle);
                break;


        }
    }


    /**
     * Confirmation dialog for switching identity; only the confirm path calls changeIdentity.
     */
    private void showPopChange() {
        new SystemPop(ctx).setContent("是否切换身份")
                .setNagtive("取消")
                .setOnConfirmListener(new SystemPop.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        changeIdentity();
                    }
                }).setPopupGravity(Gravity.CENTER).showPopupWindow();
    }

    /**
     * Shown when a company exists but its audit is not "1". Confirming reads infoBean, which
     * onClick has already checked for null, and opens CompanyInfoActivity with the same extras as
     * the company row.
     */
    private void showPopexamine() {
        new SystemPop(ctx).setContent("公司资料正在审核中，是否前去查看状态？")
                .setNagtive("取消")
                .setPositive("前往")
                .setOnConfirmListener(new SystemPop.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        Bundle bundle = new Bundle();
                        bundle.putString("comp_state", "" + infoBean.getComp_state());
                        bundle.putString("comp_audit", infoBean.getComp_audit());
                        bundle.putString("comp_name_checked", infoBean.getComp_name_checked());
                        bundle.putString("comp_name_checked_reason", infoBean.getComp_name_checked_reason());
                        bundle.putString("comp_audit_reason", infoBean.getComp_audit_reason());
                        MyApplication.openActivity(ctx, CompanyInfoActivity.class, bundle);
                    }
                }).setPopupGravity(Gravity.CENTER).showPopupWindow();
    }

    /**
     * Notice with only a confirm button, and outside touches cannot dismiss it; its confirm
     * listener is empty.
     */
    private void showNotComp() {
        new SystemPop(getContext()).setContent("您还不是企业身份，请先成为企业！")
                .hideCancel()
                .setPositive("确定")
                .setOnConfirmListener(new SystemPop.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                    }
                })
                .setOutSideTouchable(false)
                .setPopupGravity(Gravity.CENTER)
                .showPopupWindow();
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        // Sets an opaque ARGB color for the refresh spinner and wires pull-to-refresh to the same
        // getData used on resume.
        sml.setColorSchemeColors(0xFFFF7F00);
        sml.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
            }
        });

    }

    /**
     * Reloads on every resume, so changes made in screens opened from here appear on return.
     */
    @Override
    protected void onFragmentResume() {
        super.onFragmentResume();
        getData();
    }

    /**
     * Every callback path stops the refresh spinner. On success the AccountManger flags are
     * updated before initUI draws the page; if the data does not parse into a bean, the view and
     * infoBean are left as they were.
     */
    private void getData() {
        RequestUtils.getUserInfo(ctx, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                sml.setRefreshing(false);
                HunterInfoBean bean = JSONUtils.jsonString2Bean(data, HunterInfoBean.class);
                if (bean == null) {
                    return;
                }
                // The fill-in flag is "1" exactly when real_name is non-empty; onClick reads it to
                // choose between opening the resume editor and prompting for personal info.
                if (!Utils.isEmpty(bean.getReal_name())) {
                    AccountManger.getInstance().setIfFillInfo("1");
                } else {
                    AccountManger.getInstance().setIfFillInfo("0");
                }

                // name_checked is turned into a string first, so 2 is stored as "2".
                if (!Utils.isEmpty("" + bean.getName_checked())) {
                    AccountManger.getInstance().setRealNameStatus("" + bean.getName_checked());
                } else {
                    AccountManger.getInstance().setRealNameStatus("");
                }


                initUI(bean);


            }

            @Override
            public void onError(int code, String msg) {
                sml.setRefreshing(false);
                // Error code 0 resets the resume label and clears both stored flags, so later
                // resume taps prompt for personal info again; other codes only stop the spinner.
                if (code == 0) {
                    tv_edit.setText("待完善在线简历");
                    AccountManger.getInstance().setIfFillInfo("0");
                    AccountManger.getInstance().setRealNameStatus("");
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                sml.setRefreshing(false);
            }
        });
    }


    /**
     * Caches the bean for the click handlers, then fills the header, name, sex icon, resume label,
     * auth status and company row. getExcpect and getComp_audit are dereferenced directly, so the
     * bean must carry both.
     */
    private void initUI(HunterInfoBean infoBean) {
        this.infoBean = infoBean;
        // The photo is saved to preferences even when empty; only the image load is skipped then.
        MyApplication.mPreferenceProvider.setPhoto(infoBean.getUser_photo());
        if (!Utils.isEmpty(infoBean.getUser_photo())) {
            ImageUtils.getPic(infoBean.getUser_photo(), ivHeader, getContext());
        }

        if (!Utils.isEmpty(infoBean.getReal_name())) {
            tv_nick.setText(infoBean.getReal_name());
            // The photo and real name go to the IM profile only when a real name exists.
            RegisterIM.updateUserInfo(infoBean.getUser_photo(), infoBean.getReal_name());
        }

        int sex = infoBean.getSex();

        // Sex 1 shows the male icon; any other value, 0 included, shows the female icon.
        iv_sex.setImageResource(sex == 1 ? R.mipmap.male_icon : R.mipmap.female_icon);

        // The first expectation's job status fills the intention row, and a non-empty list also
        // switches the resume label from its to-be-completed text.
        if (infoBean.getExcpect().size() > 0) {
            tvHunterIntention.setText(infoBean.getExcpect().get(0).getJobstatus_value());
            tv_edit.setText("在线简历");
        } else {
            tv_edit.setText("待完善在线简历");
        }


        if (infoBean != null) {

            // Example: name_checked 0 with a non-empty ident gives "0" and pending text; 0 with an
            // empty ident gives "-1"; 2 gives "2" with the text in orange; values other than 0, 1
            // and 2 leave the text and realNameStatus untouched.
            if (infoBean.getName_checked() == 0) {
                if (!TextUtils.isEmpty(infoBean.getIdent())) {
                    realNameStatus = "0";
                    tv_auth_status.setText("等待审核");
                } else {
                    realNameStatus = "-1";
                    tv_auth_status.setText("暂未认证");
                }

                tv_auth_status.setTextColor(0xFF999999);
            } else if (infoBean.getName_checked() == 1) {
                tv_auth_status.setText("已认证");
                realNameStatus = "1";
                tv_auth_status.setTextColor(0xFF999999);
            } else if (infoBean.getName_checked() == 2) {
                realNameStatus = "2";
                tv_auth_status.setText("审核拒绝");
                tv_auth_status.setTextColor(0xFFFE5E01);
            }

        }

        // The company row hides once audit is "1", the same value that lets ll_change_user offer
        // the switch.
        if (infoBean.getComp_audit().equals("1")) {
            rl_company.setVisibility(View.GONE);
        } else {
            rl_company.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Flips the user type between "1" and "2" and asks the server to switch. Errors and network
     * failures only toast, so the stored account stays as it was.
     */
    private void changeIdentity() {
        utype = "";
        if (AccountManger.getInstance().getUserType().equals("1")) {
            utype = "2";
        } else {
            utype = "1";
        }
        RequestUtils.getChangeIdentity(ctx, utype, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                registerBean = JSONUtils.jsonString2Bean(data, RegisterBean.class);
                // The old preference token and the IM session are cleared before the new account's
                // token, id, type and phone are stored.
                MyApplication.mPreferenceProvider.setToken("");
                //退出当前的会话
                RegisterIM.imLogout();
                AccountManger.getInstance().setUserToken(registerBean.getToken());
                AccountManger.getInstance().setUserId(registerBean.getId());
                AccountManger.getInstance().setUserType("" + registerBean.getUtype());
                AccountManger.getInstance().setUserPhone(registerBean.getMobile());
                // Posts LOG_SUCCESS on the default EventBus so subscribers learn that the account
                // has changed.
                EventBus.getDefault().post(new GeneralMessageEvent<>(BaseAppConfig.LOG_SUCCESS));
                // Must run after utype and registerBean are set, because getIMSign reads both.
                getIMSign();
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


    private void getIMSign() {
        // utype is "1" or "2" here, so Integer.valueOf yields 1 or 2.
        RequestUtils.getIMSign(ctx, Integer.valueOf(utype), new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                // Stores the IM user id and signature in AccountManger, then passes them on to the
                // TUIKit login.
                IMBean bean = JSONUtils.jsonString2Bean(data, IMBean.class);
                AccountManger.getInstance().setImUserId(bean.getUserID());
                AccountManger.getInstance().setImUserSig(bean.getUserSig());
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

    /**
     * On a successful TUIKit login every activity is finished and the home screen for the newly
     * stored type opens: HunterHomeActivity for "1", CompanyMainActivity otherwise. The error
     * callback is empty, so the current screen stays open with the switched credentials already
     * stored.
     */
    private void LogIM(RegisterBean bean, IMBean imBean) {
        TUIKit.login(imBean.getUserID(), imBean.getUserSig(), new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                AppManager.getInstance().finishAllActivity();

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

    @Override
    public int bindLayout() {
        // Layout that ButterKnife binds the fields above against.
        return R.layout.frag_mine;
    }


}
