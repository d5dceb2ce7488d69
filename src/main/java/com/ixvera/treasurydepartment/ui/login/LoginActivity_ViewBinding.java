/*
 * Resolves fourteen LoginActivity fields from the window and gives ten click targets one shared
 * debounced listener, which calls target.onViewClicked with the tapped view. Eight ids, such as
 * btn_login, are in both groups, so those views are looked up twice. unbind clears the fields and
 * listeners and may run at most once; a second call throws.
 */
package com.ixvera.treasurydepartment.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.treasurydepartment.R;

/**
 * Binds LoginActivity's fields; the ten click targets all go to onViewClicked through one debounced
 * listener.
 */
public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Non-null until the first unbind, which uses its null state to refuse a repeated call.
     */
    private LoginActivity target;

    /**
     * tvUserAgree and tvPrivacy are click-only and have no field. Every id here must exist in the
     * layout, or construction throws.
     */
    private static final int[] CLICK_IDS = {R.id.tv_get_verification_code, R.id.tv_register_account, R.id.tv_forget_password, R.id.btn_login, R.id.tv_code, R.id.iv_pwd_cover, R.id.iv_wechat_login, R.id.rlAgree, R.id.tvUserAgree, R.id.tvPrivacy};
    /**
     * Index-aligned with CLICK_IDS and sized from it, so adding an id grows both arrays and unbind
     * covers the new view without changes.
     */
    private final View[] clickViews = new View[CLICK_IDS.length];

    /**
     * Both constructors are marked for the main thread, where view lookups and listener setup are
     * done.
     */
    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each quoted message names the field, so a missing or wrongly typed id reports which field
     * failed.
     */
    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        target.edtLoginAccount = Utils.findRequiredViewAsType(source, R.id.edt_login_account, "field 'edtLoginAccount'", EditText.class);
        target.tvGetVerificationCode = Utils.findRequiredViewAsType(source, R.id.tv_get_verification_code, "field 'tvGetVerificationCode'", TextView.class);
        target.edtVerificationCode = Utils.findRequiredViewAsType(source, R.id.edt_verification_code, "field 'edtVerificationCode'", EditText.class);
        target.edtLoginPassword = Utils.findRequiredViewAsType(source, R.id.edt_login_password, "field 'edtLoginPassword'", EditText.class);
        target.tvForgetPassword = Utils.findRequiredViewAsType(source, R.id.tv_forget_password, "field 'tvForgetPassword'", TextView.class);
        target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", Button.class);
        target.ivWechatLogin = Utils.findRequiredViewAsType(source, R.id.iv_wechat_login, "field 'ivWechatLogin'", ImageView.class);
        target.tvRegisterAccount = Utils.findRequiredViewAsType(source, R.id.tv_register_account, "field 'tvRegisterAccount'", TextView.class);
        target.iv_pwd_cover = Utils.findRequiredViewAsType(source, R.id.iv_pwd_cover, "field 'iv_pwd_cover'", ImageView.class);
        target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
        target.layoutPass = Utils.findRequiredViewAsType(source, R.id.layout_pass, "field 'layoutPass'", LinearLayout.class);
        target.layoutCode = Utils.findRequiredViewAsType(source, R.id.layout_code, "field 'layoutCode'", LinearLayout.class);
        target.rlAgree = Utils.findRequiredViewAsType(source, R.id.rlAgree, "field 'rlAgree'", RelativeLayout.class);
        target.imgAgree = Utils.findRequiredViewAsType(source, R.id.imgAgree, "field 'imgAgree'", ImageView.class);
        // One instance serves all ten views, and onViewClicked gets the tapped view to branch on.
        // A second tap that arrives before clicks are re-enabled is dropped.
        DebouncingOnClickListener click = new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        };
        // Slots follow the CLICK_IDS order; for example, clickViews[3] holds the btn_login view.
        for (int i = 0; i < CLICK_IDS.length; i++) {
            clickViews[i] = Utils.findRequiredView(source, CLICK_IDS[i], "method 'onViewClicked'");
            clickViews[i].setOnClickListener(click);
        }
    }

    /**
     * Nulls the fields first and then detaches listeners through clickViews, which is why those
     * views are held here rather than read back from the nulled fields.
     */
    @Override
    public void unbind() {
        LoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edtLoginAccount = null;
        target.tvGetVerificationCode = null;
        target.edtVerificationCode = null;
        target.edtLoginPassword = null;
        target.tvForgetPassword = null;
        target.btnLogin = null;
        target.ivWechatLogin = null;
        target.tvRegisterAccount = null;
        target.iv_pwd_cover = null;
        target.tvCode = null;
        target.layoutPass = null;
        target.layoutCode = null;
        target.rlAgree = null;
        target.imgAgree = null;
        // Removing each listener drops the reference to the activity that it holds through target.
        for (int i = 0; i < clickViews.length; i++) {
            clickViews[i].setOnClickListener(null);
            clickViews[i] = null;
        }
    }
}
