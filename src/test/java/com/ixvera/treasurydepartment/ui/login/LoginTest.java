/*
 * Exercises the sign-in screens against the test server: code login with phone checks, password
 * login with its visibility toggle, WeChat login with phone binding, and registration followed by
 * a password reset. Each test starts from a new LoginActivity. SMS codes are read from the
 * server's store, and success is judged by which activity opens next and what AccountManger holds.
 */
package com.ixvera.treasurydepartment.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvera.treasurydepartment.HunterHomeActivity;
import com.ixvera.treasurydepartment.MyApplication;
import com.ixvera.treasurydepartment.R;
import com.ixvera.treasurydepartment.ServerTestBase;
import com.ixvera.treasurydepartment.manager.AccountManger;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends ServerTestBase {

    private LoginActivity login;

    @Before
    public void openLogin() {
        // Stored before launch, so the activity is created with the agreement preference already
        // set.
        MyApplication.mPreferenceProvider.setIsAgree("1");
        login = launch();
    }

    /** Asks for an SMS code on a form and returns the code the server sent. */
    private static String requestCode(Activity screen, int phoneId, int buttonId, String phone) {
        type(screen, phoneId, phone);
        // Clears earlier toasts so the wait matches this request's success message, not an older
        // one.
        ShadowToast.reset();
        click(screen, buttonId);
        waitFor(() -> "验证码已成功发送".equals(toast()));
        // The code is taken from the server store, since no real SMS is sent.
        return server.store.smsCode(phone);
    }

    @Test
    public void codeLogin() {
        click(login, R.id.tv_get_verification_code);
        assertEquals("请输入手机号", toast());
        type(login, R.id.edt_login_account, "12345");
        click(login, R.id.tv_get_verification_code);
        assertEquals("请输入正确的手机号", toast());

        String code = requestCode(login, R.id.edt_login_account, R.id.tv_get_verification_code, "13800000001");
        TextView getCode = login.findViewById(R.id.tv_get_verification_code);
        assertFalse(getCode.isEnabled());
        // The button stays disabled while it counts down, and its label ends in seconds.
        assertTrue(getCode.getText().toString().endsWith("s"));

        // The agreement box must be ticked before any login is tried.
        click(login, R.id.rlAgree);
        // Picks a code that is sure to differ from the real one: if the server sent 111111, 222222
        // is typed.
        type(login, R.id.edt_verification_code, code.equals("111111") ? "222222" : "111111");
        click(login, R.id.btn_login);
        waitFor(() -> "验证码错误".equals(toast()));

        type(login, R.id.edt_verification_code, code);
        click(login, R.id.btn_login);
        assertTrue(opened(login) instanceof HunterHomeActivity);
        assertFalse(AccountManger.getInstance().getUserToken().isEmpty());
        // A code login signs in with user type "1".
        assertEquals("1", AccountManger.getInstance().getUserType());
    }

    private void passwordLogin(String phone, String password) {
        type(login, R.id.edt_login_account, phone);
        type(login, R.id.edt_login_password, password);
        click(login, R.id.btn_login);
    }

    @Test
    public void passwordLogin() {
        server.store.addUser("13800000002", "secret1");
        // Switches to password mode; the same label then offers switching back to code login.
        click(login, R.id.tv_code);
        assertEquals(View.VISIBLE, login.findViewById(R.id.layout_pass).getVisibility());
        assertEquals("验证码登录", ((TextView) login.findViewById(R.id.tv_code)).getText().toString());

        EditText password = login.findViewById(R.id.edt_login_password);
        click(login, R.id.iv_pwd_cover);
        // Only the variation bits are compared, since the input class bits are also set.
        assertEquals(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, password.getInputType() & InputType.TYPE_MASK_VARIATION);
        click(login, R.id.iv_pwd_cover);
        assertEquals(InputType.TYPE_TEXT_VARIATION_PASSWORD, password.getInputType() & InputType.TYPE_MASK_VARIATION);

        click(login, R.id.rlAgree);
        passwordLogin("13800000002", "12345");
        // A 5-character password is rejected on the client, before any request.
        assertEquals("请输入6~12位密码", toast());
        passwordLogin("13800000002", "secret1");
        assertTrue(opened(login) instanceof HunterHomeActivity);
    }

    /** WeChat's answer to a granted login. */
    private static void weChatAnswers(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        // Delivers the response to the WXEntryActivity callback through the base class.
        weChatAnswers(resp, "WXEntryActivity");
    }

    @Test
    public void weChatLogin() {
        click(login, R.id.iv_wechat_login);
        assertEquals("请先阅读并同意用户协议与隐私政策", toast());
        click(login, R.id.rlAgree);
        click(login, R.id.iv_wechat_login);
        // WeChat is not installed in the test environment, so its answer is then delivered
        // directly.
        assertEquals("请先安装微信", toast());

        weChatAnswers("alice");
        LoginBindPhoneActivity bind = opened(login);
        // The openid the bind screen receives is derived from the code sent, e.g. "wx_alice".
        assertEquals("wx_alice", bind.getIntent().getStringExtra("openid"));
        assertFalse(((TextView) bind.findViewById(R.id.tv_nickname)).getText().toString().isEmpty());
        type(bind, R.id.edt_code, requestCode(bind, R.id.edt_phone, R.id.tv_get_code, "13800000003"));
        click(bind, R.id.btn_submit);
        assertTrue(opened(bind) instanceof HunterHomeActivity);
        // Binding the phone closes the login screen behind the home screen.
        assertTrue(login.isFinishing());

        // Clears the token so the next launch shows the login screen again.
        AccountManger.getInstance().setUserToken("");
        LoginActivity again = launch();
        weChatAnswers("alice");
        // The openid is now bound, so the same answer goes straight to the home screen.
        assertTrue(opened(again) instanceof HunterHomeActivity);
    }

    @Test
    public void registerAndForgetPassword() {
        click(login, R.id.tv_register_account);
        RegisterActivity register = next(login);
        type(register, R.id.edt_code, requestCode(register, R.id.edt_phone, R.id.tv_get_code, "13800000004"));
        type(register, R.id.edt_password, "pass123");
        click(register, R.id.btn_submit);
        assertTrue(opened(register) instanceof HunterHomeActivity);
        // Registering closes the login screen as well.
        assertTrue(login.isFinishing());

        AccountManger.getInstance().setUserToken("");
        login = launch();
        click(login, R.id.tv_forget_password);
        ForgetPwdActivity forget = next(login);
        type(forget, R.id.edt_code, requestCode(forget, R.id.edt_phone, R.id.tv_get_code, "13800000004"));
        type(forget, R.id.edt_password, "newpass1");
        click(forget, R.id.btn_submit);
        // The reset screen closes only after the server accepts the new password.
        waitFor(forget::isFinishing);
        assertEquals("密码修改成功", toast());

        click(login, R.id.tv_code);
        click(login, R.id.rlAgree);
        // The old password no longer applies; the new one must work.
        passwordLogin("13800000004", "newpass1");
        assertTrue(opened(login) instanceof HunterHomeActivity);
    }
}
