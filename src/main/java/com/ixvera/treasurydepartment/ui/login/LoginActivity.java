/*
 * Runs the login screen, which offers phone plus password, phone plus SMS code, or WeChat
 * authorization. The text of tvCode records which of the two phone modes is active, and ifAgree
 * holds the agreement checkbox state; both are read by login() before it picks loginCodeImp or
 * loginImp. For WeChat, thirdLog sends an authorization request, and the resulting code arrives
 * through the broadcast handled by MyReceiver. That code then passes through wxLogin, getUserInfo
 * and checkWx in turn, each request starting the next from its success callback. A successful
 * login from either path stores the account fields in AccountManger and opens a home screen chosen
 * by user type.
 */
package com.ixvera.treasurydepartment.ui.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputType;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.InputCheckUtil;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.treasurydepartment.CompanyMainActivity;
import com.ixvera.treasurydepartment.HunterHomeActivity;
import com.ixvera.treasurydepartment.MyApplication;
import com.ixvera.treasurydepartment.R;
import com.ixvera.treasurydepartment.api.NetUrlUtils;
import com.ixvera.treasurydepartment.base.BaseActivity;
import com.ixvera.treasurydepartment.base.BaseAppConfig;
import com.ixvera.treasurydepartment.base.GeneralMessageEvent;
import com.ixvera.treasurydepartment.bean.RegisterBean;
import com.ixvera.treasurydepartment.http.BaseCallBack;
import com.ixvera.treasurydepartment.http.BaseOkHttpClient;
import com.ixvera.treasurydepartment.http.RequestUtils;
import com.ixvera.treasurydepartment.manager.AccountManger;
import com.ixvera.treasurydepartment.pop.BindPhonePop;
import com.ixvera.treasurydepartment.ui.mine.activity.wallet.WithdrawTipsActivity;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.io.IOException;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import razerdp.basepopup.BasePopupWindow;

/**
 * 登录页面
 */

public class LoginActivity extends BaseActivity {
    private static final String TAG = LoginActivity.class.getName();
    /**
     * Holds the countdown returned by RequestUtils.startCountDown after a code is sent
     * successfully, so it stays null until the first send succeeds.
     */
    private CountDownTimer mCountDownTimer;
    @BindView(R.id.edt_login_account)
    EditText edtLoginAccount;
    @BindView(R.id.tv_get_verification_code)
    TextView tvGetVerificationCode;
    @BindView(R.id.edt_verification_code)
    EditText edtVerificationCode;
    @BindView(R.id.edt_login_password)
    EditText edtLoginPassword;
    @BindView(R.id.tv_forget_password)
    TextView tvForgetPassword;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.iv_wechat_login)
    ImageView ivWechatLogin;
    @BindView(R.id.tv_register_account)
    TextView tvRegisterAccount;
    @BindView(R.id.iv_pwd_cover)
    ImageView iv_pwd_cover;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.layout_pass)
    LinearLayout layoutPass;
    @BindView(R.id.layout_code)
    LinearLayout layoutCode;
    @BindView(R.id.rlAgree)
    RelativeLayout rlAgree;
    @BindView(R.id.imgAgree)
    ImageView imgAgree;
    /**
     * Filled from the parsed response of a successful login, or from the bind popup's callback,
     * and overwritten on each later success.
     */
    private RegisterBean registerBean;
    /**
     * Agreement flag kept as the string "0" or "1", starting unchecked; both login() and
     * thirdLog() stop with a toast while it is "0".
     */
    private String ifAgree = "0";

    private int GO_REGISTER = 101;
    /**
     * Request code passed with the forget-password screen so a result can be told apart from other
     * started activities.
     */
    private int GO_FORGET_PASSWORD = 102;

    /**
     * Starts false, so the first tap on the eye icon switches the password field to visible text.
     */
    private boolean isCover = false;
    private int type = 1;

    /**
     * Time of the last back press that showed the exit hint; starting at 0 means the first press
     * always shows the hint, because the current time is far above 2000 ms.
     */
    private long exitTime = 0;

    @Override
    protected void initData() {
        needStatusBarDarkText();
        setStatusBar();
        // The receiver is created and registered here and unregistered in onDestroy, so it listens
        // only while the screen exists.
        myReceive = new MyReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("third_broad_cast_info");
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from within this app, which is
        // where the "wx_code" extra is read.
        ContextCompat.registerReceiver(this, myReceive, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @OnClick({R.id.tv_get_verification_code, R.id.tv_register_account, R.id.tv_forget_password, R.id.btn_login, R.id.tv_code, R.id.iv_pwd_cover, R.id.iv_wechat_login, R.id.rlAgree, R.id.tvUserAgree, R.id.tvPrivacy})
    public void onViewClicked(View view) {
        // One handler serves every bound click target and dispatches on the view id; ids not
        // listed in the switch fall through and do nothing.
        switch (view.getId()) {
            case R.id.tv_get_verification_code:
                getVerificationCode();
                break;
            case R.id.tv_register_account:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.tv_forget_password:
                // 忘记密码
                startActivityForResult(new Intent(this, ForgetPwdActivity.class), GO_FORGET_PASSWORD);
                break;
            case R.id.btn_login:
                login();
                break;
            case R.id.tv_code:
                // 切换密码登录与验证码登录
                if ("密码登录".equals(tvCode.getText().toString())) {
                    layoutPass.setVisibility(View.VISIBLE);
                    layoutCode.setVisibility(View.GONE);
                    tvCode.setText(R.string.code_login);
                } else {
                    layoutPass.setVisibility(View.GONE);
                    layoutCode.setVisibility(View.VISIBLE);
                    tvCode.setText(R.string.pass_login);
                }
                break;
            case R.id.iv_pwd_cover:
                // 是否显示密码
                if (isCover) {
                    iv_pwd_cover.setImageResource(R.mipmap.pwd_unvisible);
                    edtLoginPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                } else {
                    edtLoginPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    iv_pwd_cover.setImageResource(R.mipmap.pwd_cover);
                }
                isCover = !isCover;
                break;
            case R.id.iv_wechat_login:
                thirdLog();

                break;
            case R.id.rlAgree:
                // 同意用户协议和隐私政策单选框
                if (ifAgree.equals("0")) {
                    ifAgree = "1";
                    imgAgree.setBackgroundResource(R.mipmap.ic_agree_selected);
                } else {
                    ifAgree = "0";
                    imgAgree.setBackgroundResource(R.mipmap.ic_check_unselected);
                }
                break;
            case R.id.tvUserAgree:
                //用户协议
                Bundle bundle = new Bundle();
                // The same screen shows either document, chosen by the "type" extra ("userAgree"
                // or "privacy").
                bundle.putString("type", "userAgree");
                MyApplication.openActivity(this, WithdrawTipsActivity.class, bundle);
                break;
            case R.id.tvPrivacy:
                //隐私政策
                Bundle bundle1 = new Bundle();
                bundle1.putString("type", "privacy");
                MyApplication.openActivity(this, WithdrawTipsActivity.class, bundle1);
                break;
        }
    }

    /**
     * 微信登录
     */
    private void thirdLog() {
        // Checks run in order: agreement first, then that WeChat is installed; either failure
        // shows a toast and sends nothing.
        if (ifAgree.equals("0")) {
            toast("请先阅读并同意用户协议与隐私政策");
            return;
        }
        if (!MyApplication.wx_Api.isWXAppInstalled()) {
            toast("请先安装微信");
            return;
        }
        Log.d("", "--------btn_wx_login------");
        // Asks WeChat for user-info scope; the reply is not returned here but arrives later as a
        // broadcast carrying "wx_code", which MyReceiver passes to wxLogin.
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "dis_app_weixin";
        MyApplication.wx_Api.sendReq(req);
    }

    /**
     * Shows a centered bind-phone popup for the given phone and WeChat name and avatar; when the
     * popup reports a bind, its bean replaces registerBean, but no account fields are stored here.
     */
    private void showBindPop(String tel, String wxName, String wxImg) {
        BasePopupWindow bindPop = new BindPhonePop(ctx, tel, wxName, wxImg, new BindPhonePop.OnBindListener() {
            @Override
            public void onBind(RegisterBean data) {
                LoginActivity.this.registerBean = data;
            }
        });
        bindPop.setPopupGravity(Gravity.CENTER);
        bindPop.showPopupWindow();
    }

    /**
     * 获取验证码
     */
    private void getVerificationCode() {
        // The phone is trimmed, checked for emptiness and then for format, so input such as "  "
        // is reported as missing rather than malformed.
        String phone = edtLoginAccount.getText().toString().trim();
        if (StringUtils.isEmpty(phone)) {
            toast(getString(R.string.enter_the_phone_number));
            return;
        }
        if (!InputCheckUtil.checkPhoneNum(phone)) {
            toast("请输入正确的手机号");
            return;
        }
        // On success the countdown is started on the get-code button and kept in mCountDownTimer;
        // on a server error the server's message is shown, and on a network failure a fixed
        // message.
        RequestUtils.getCode(ctx, phone, 3, "", new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                toast("验证码已成功发送");
                mCountDownTimer = RequestUtils.startCountDown(ctx, tvGetVerificationCode);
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

    Bundle bundle;

    /**
     * 登录
     */
    private void login() {
        // All three fields are read no matter which mode is active; only the field that matches
        // the current mode is checked below.
        String login_phone = edtLoginAccount.getText().toString().trim();
        String login_psw = edtLoginPassword.getText().toString().trim();
        String veri_code = edtVerificationCode.getText().toString().trim();
        // The keyboard is hidden before validation, and again through btnLogin once every check
        // has passed.
        KeyboardUtils.hideSoftInput(this);

        // Validation order: phone present, phone format, the mode-specific field, then agreement;
        // the first failure shows its toast and returns.
        if (StringUtils.isEmpty(login_phone)) {
            toast("请输入手机号");
            return;
        }
        if (!InputCheckUtil.checkPhoneNum(login_phone)) {
            toast("请输入正确的手机号");
            return;
        }
        // 当前为验证码登录
        if ("密码登录".equals(tvCode.getText().toString())) {
            if (StringUtils.isEmpty(veri_code)) {
                toast("请输入验证码");
                return;
            }
        }
        // 当前为密码登录
        if ("验证码登录".equals(tvCode.getText().toString())) {
            if (StringUtils.isEmpty(login_psw)) {
                toast("请输入密码");
                return;
            }
            // Only a lower bound is enforced here, so "12345" is rejected while any longer
            // password passes this check.
            if (login_psw.length() < 6) {
                toast("请输入6~12位密码");
                return;
            }
        }

        if (ifAgree.equals("0")) {
            toast("请先阅读并同意用户协议与隐私政策");
            return;
        }

        KeyboardUtils.hideSoftInput(btnLogin);
        // 当前为验证码登录
        if ("密码登录".equals(tvCode.getText().toString())) {
            loginCodeImp(login_phone, veri_code);
        } else {
            loginImp(login_phone, login_psw);
        }
    }

    /**
     * 验证码登录
     *
     * @param mobile 手机号
     * @param code   验证码
     */
    private void loginCodeImp(String mobile, String code) {
        // Posts mobile and code as a JSON body; the response is handled by the shared
        // StringBaseCallBack, the same as password login.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.LOGIN_CODE)
                .addParam("mobile", mobile)
                .addParam("code", code)
                .post()
                .json()
                .build().enqueue(ctx, new StringBaseCallBack());

    }

    /**
     * 密码登录
     *
     * @param mobile   手机号
     * @param password 密码
     */
    private void loginImp(String mobile, String password) {
        // Posts mobile and password as a JSON body, using the same StringBaseCallBack as code
        // login.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.LOGIN)
                .addParam("mobile", mobile)
                .addParam("password", password)
                .post()
                .json()
                .build().enqueue(ctx, new StringBaseCallBack());
    }

    /**
     * Last user type read from a login response; routing reads the type back from AccountManger
     * rather than from this field.
     */
    private int Utype;

    /**
     * Shared success path for both phone login modes: it stores the session, announces it and
     * opens the home screen that matches the user type.
     */
    private class StringBaseCallBack extends BaseCallBack<String> {

        @Override
        public void onSuccess(String data, String msg) {
            // If the data cannot be parsed into a bean, nothing is stored and no screen opens, and
            // the user sees no message.
            registerBean = JSONUtils.jsonString2Bean(data, RegisterBean.class);
            if (registerBean == null) return;
            //用户登录成功时保存Token和用户id

            AccountManger.getInstance().setUserToken(registerBean.getToken());
            AccountManger.getInstance().setUserId(registerBean.getId());
            AccountManger.getInstance().setUserType(registerBean.getUtype() + "");
            AccountManger.getInstance().setUserPhone(registerBean.getMobile());

            //跳到首页
            EventBus.getDefault().post(new GeneralMessageEvent<>(BaseAppConfig.LOG_SUCCESS));
            Utype = registerBean.getUtype();
            AccountManger.getInstance().setUserType(Utype + "");

            AccountManger.getInstance().setUserName(registerBean.getUsername());
            AccountManger.getInstance().setUserAdv(registerBean.getAvatars());

            // The type is compared as a string: "1" opens the hunter home, and any other value,
            // including one that fails to parse, opens the company main screen.
            if (AccountManger.getInstance().getUserType().equals("1")) {
                // 猎头
                MyApplication.openActivity(LoginActivity.this, HunterHomeActivity.class);
            } else {
                // 企业
                MyApplication.openActivity(LoginActivity.this, CompanyMainActivity.class);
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

    /**
     * 获取企业认证资料
     */
    private void getComInfo() {
        // On success, profile completion is marked true and the company main screen opens, and
        // this screen finishes; on a server error completion is marked false; a network failure
        // changes nothing.
        RequestUtils.getComInfo(ctx, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                MyApplication.mPreferenceProvider.setComplete(true);
                MyApplication.openActivity(ctx, CompanyMainActivity.class);
                finish();
            }

            @Override
            public void onError(int code, String msg) {
                MyApplication.mPreferenceProvider.setComplete(false);
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    //调用微信登录的方法后，微信授权登录界面弹出，用户同意之后会执行回调，返回code

    private void wxLogin(String code) {
        // First step of the WeChat chain: exchanges the authorization code for "access_token" and
        // "openid" from the response JSON and hands both to getUserInfo.
        RequestUtils.getThirdAuth(ctx, code, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                String access_token = JSONUtils.getNoteJson(data, "access_token");
                String openid = JSONUtils.getNoteJson(data, "openid");
                LoginActivity.this.getUserInfo(access_token, openid);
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

    private void getUserInfo(String access_token, String openid) {
        // Second step: reads "nickname" and "headimgurl" and passes them to checkWx along with the
        // openid from the previous step.
        RequestUtils.getThirdUserInfo(ctx, access_token, openid, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                String nikeName = JSONUtils.getNoteJson(data, "nickname");
                String headimgurl = JSONUtils.getNoteJson(data, "headimgurl");
                LoginActivity.this.checkWx(nikeName, openid, headimgurl);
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

    private void checkWx(String nikeName, String openid, String headimgurl) {
        // Final step: the server checks the WeChat identity, and a success stores the account and
        // routes by user type exactly as in StringBaseCallBack.
        RequestUtils.checkWx(ctx, nikeName, openid, headimgurl, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                registerBean = JSONUtils.jsonString2Bean(data, RegisterBean.class);
                if (registerBean == null) return;
                //用户登录成功时保存Token和用户id

                AccountManger.getInstance().setUserToken(registerBean.getToken());
                AccountManger.getInstance().setUserId(registerBean.getId());
                AccountManger.getInstance().setUserType(registerBean.getUtype() + "");
                AccountManger.getInstance().setUserPhone(registerBean.getMobile());

                //跳到首页
                EventBus.getDefault().post(new GeneralMessageEvent<>(BaseAppConfig.LOG_SUCCESS));
                Utype = registerBean.getUtype();
                AccountManger.getInstance().setUserType(Utype + "");

                AccountManger.getInstance().setUserName(registerBean.getUsername());
                AccountManger.getInstance().setUserAdv(registerBean.getAvatars());


                if (AccountManger.getInstance().getUserType().equals("1")) {
                    // 猎头
                    MyApplication.openActivity(LoginActivity.this, HunterHomeActivity.class);
                } else {
                    // 企业
                    MyApplication.openActivity(LoginActivity.this, CompanyMainActivity.class);
                }
            }

            @Override
            public void onError(int code, String msg) {
                // Error code 1000 opens the bind-phone screen with the WeChat openid, nickname and
                // avatar as extras; any other error code just shows the server's message.
                if (code == 1000) {
                    ToastUtils.show(LoginActivity.this, "请绑定手机号码");
                    Bundle bundle = new Bundle();
                    bundle.putString("openid", openid);
                    bundle.putString("nikeName", nikeName);
                    bundle.putString("headimgurl", headimgurl);
                    MyApplication.openActivity(LoginActivity.this, LoginBindPhoneActivity.class, bundle);
                } else {
                    toast(msg);
                }

            }

            @Override
            public void onFailure(Call call, IOException e) {
                toast("服务器异常");
            }
        });

    }

    /**
     * EventBus delivers this on the main thread because isUseEventBus returns true; this screen
     * closes only on FINISH_LOGIN_ACTIVITY, and it is not finished after a successful login.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toFinsh(GeneralMessageEvent event) {
        if (event.getCode() == BaseAppConfig.FINISH_LOGIN_ACTIVITY) {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Two back presses within 2000 ms close every activity. For example, a press at 10000
            // ms shows the hint and stores that time, and a second press at 11500 ms (a 1500 ms
            // gap) finishes all activities.
            if (System.currentTimeMillis() - exitTime > 2000) {
                ToastUtils.show(LoginActivity.this, "再按一次退出");
                exitTime = System.currentTimeMillis();
            } else {
                ActivityUtils.finishAllActivities();
            }
            // Returning true consumes the back press, so the default finish of this screen never
            // runs.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.transparent;
    }

    private class MyReceiver extends BroadcastReceiver {
        public MyReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // The extra may be absent, in which case a null code is passed to wxLogin unchanged.
            String code = intent.getStringExtra("wx_code");
            wxLogin(code);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in initData; the null check avoids unregistering a receiver
        // that was never created.
        if (myReceive != null) {
            unregisterReceiver(myReceive);
        }
    }

    private MyReceiver myReceive;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected boolean isUseEventBus() {
        // Turns on EventBus registration for this screen so that toFinsh receives events.
        return true;
    }
}
