/*
 * Base for SMS-code forms. onViewClicked checks the phone number for both buttons. The code button
 * then requests a code of codeType() and starts a countdown on tvGetCode; the submit button checks
 * the code and passes both values to the subclass's submit. Subclasses read a password through
 * password(), and forms that end in a login pass their request builder to postLogin, which stores
 * the account, opens the home screen for the user type and closes the login flow. The countdown
 * timer is the only state kept between calls and is cancelled in onDestroy.
 */
package com.ixvera.treasurydepartment.ui.login;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.ixvera.commoncore.utils.InputCheckUtil;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StringUtils;
import com.ixvera.treasurydepartment.CompanyMainActivity;
import com.ixvera.treasurydepartment.HunterHomeActivity;
import com.ixvera.treasurydepartment.MyApplication;
import com.ixvera.treasurydepartment.R;
import com.ixvera.treasurydepartment.base.BaseActivity;
import com.ixvera.treasurydepartment.base.BaseAppConfig;
import com.ixvera.treasurydepartment.base.GeneralMessageEvent;
import com.ixvera.treasurydepartment.bean.RegisterBean;
import com.ixvera.treasurydepartment.http.BaseOkHttpClient;
import com.ixvera.treasurydepartment.http.RequestUtils;
import com.ixvera.treasurydepartment.manager.AccountManger;

import org.greenrobot.eventbus.EventBus;

/**
 * The SMS-code forms of the login flow (register, forgot password, bind phone): a phone number, a
 * code sent to it, and one submit through one endpoint.
 */
public abstract class CodeFormActivity extends BaseActivity {

    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.edt_code)
    EditText edtCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.edt_password)
    EditText edtPassword;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    /**
     * Set only once a code has been sent; null if none was requested.
     */
    private CountDownTimer mCountDownTimer;

    /** The code's purpose sent with getCode (login uses 3). */
    protected abstract int codeType();

    /** Sends the form once the phone and the code are filled in. */
    protected abstract void submit(String phone, String code);

    @Override
    protected int getLayoutId() {
        return R.layout.activity_code_form;
    }

    @OnClick({R.id.tv_get_code, R.id.btn_submit})
    public void onViewClicked(View view) {
        // Both buttons pass this check first, so neither a code request nor a submit goes ahead
        // without a valid phone number.
        String phone = edtPhone.getText().toString().trim();
        if (StringUtils.isEmpty(phone)) {
            toast(getString(R.string.enter_the_phone_number));
            return;
        }
        if (!InputCheckUtil.checkPhoneNum(phone)) {
            toast("请输入正确的手机号");
            return;
        }
        if (view.getId() == R.id.tv_get_code) {
            RequestUtils.getCode(ctx, phone, codeType(), "", new ToastCallBack() {
                @Override
                public void onSuccess(String data, String msg) {
                    toast("验证码已成功发送");
                    // The countdown starts only after the server confirms the send, not on the tap
                    // itself.
                    mCountDownTimer = RequestUtils.startCountDown(ctx, tvGetCode);
                }
            });
            // A code request ends here; the code field is not read.
            return;
        }
        String code = edtCode.getText().toString().trim();
        if (StringUtils.isEmpty(code)) {
            toast("请输入验证码");
            return;
        }
        KeyboardUtils.hideSoftInput(this);
        submit(phone, code);
    }

    /** The new password, or null after telling the user it is under 6 characters. */
    protected String password() {
        String password = edtPassword.getText().toString().trim();
        // Only the minimum length is enforced here: "12345" (5 characters) returns null, while
        // "123456" is returned.
        if (password.length() < 6) {
            toast("请输入6~12位密码");
            return null;
        }
        return password;
    }

    /** Posts the form; a login answer logs the user in as LoginActivity does and closes the login flow. */
    protected void postLogin(BaseOkHttpClient.Builder form) {
        // The subclass passes the builder with its url and parameters set; this adds POST and JSON
        // and sends it.
        form.post().json().build().enqueue(ctx, new ToastCallBack() {
            @Override
            public void onSuccess(String data, String msg) {
                RegisterBean registerBean = JSONUtils.jsonString2Bean(data, RegisterBean.class);
                // An answer that does not parse stops here: nothing is stored and the screen stays
                // open.
                if (registerBean == null) return;
                AccountManger.getInstance().setUserToken(registerBean.getToken());
                AccountManger.getInstance().setUserId(registerBean.getId());
                // utype is stored as a string, so 1 becomes "1", which the check below compares.
                AccountManger.getInstance().setUserType(registerBean.getUtype() + "");
                AccountManger.getInstance().setUserPhone(registerBean.getMobile());
                AccountManger.getInstance().setUserName(registerBean.getUsername());
                AccountManger.getInstance().setUserAdv(registerBean.getAvatars());
                // LOG_SUCCESS is posted only after every account field is set, so listeners can
                // read them.
                EventBus.getDefault().post(new GeneralMessageEvent<>(BaseAppConfig.LOG_SUCCESS));
                // A stored type of "1" opens HunterHomeActivity; any other value opens
                // CompanyMainActivity.
                if (AccountManger.getInstance().getUserType().equals("1")) {
                    MyApplication.openActivity(ctx, HunterHomeActivity.class);
                } else {
                    MyApplication.openActivity(ctx, CompanyMainActivity.class);
                }
                // Posted after the home screen opens, so the rest of the login flow closes behind
                // it; this activity finishes itself on the next line.
                EventBus.getDefault().post(new GeneralMessageEvent<>(BaseAppConfig.FINISH_LOGIN_ACTIVITY));
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // A timer exists only if a code was sent; cancelling it stops further ticks to tvGetCode
        // after the activity is gone.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        super.onDestroy();
    }
}
