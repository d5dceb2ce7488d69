/*
 * Connects CodeFormActivity's @BindView fields to the layout and sends taps on tv_get_code and
 * btn_submit through one DebouncingOnClickListener to onViewClicked. The two clickable views are
 * also kept in fields of this class, so unbind can remove their listeners. unbind clears those two
 * and the six target fields, and it throws if it runs a second time.
 */
package com.ixvera.treasurydepartment.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvera.treasurydepartment.R;

/**
 * Binds the form views of CodeFormActivity (and so of its three subclasses); the code button and
 * the submit button go to onViewClicked.
 */
public class CodeFormActivity_ViewBinding implements Unbinder {
    private CodeFormActivity target;

    private View tvGetCodeView;
    private View btnSubmitView;

    @UiThread
    public CodeFormActivity_ViewBinding(CodeFormActivity target) {
        // The activity window's decor view is the root searched for every id.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CodeFormActivity_ViewBinding(final CodeFormActivity target, View source) {
        this.target = target;

        // Shared by both buttons, so a tap on one right after a tap on the other reaches
        // onViewClicked once.
        DebouncingOnClickListener click = new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        };
        target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
        target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
        target.edtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edtCode'", EditText.class);
        // For a view that is both a field and a click target, findRequiredView keeps it untyped
        // for the listener, and castView then types it for the field.
        tvGetCodeView = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
        target.tvGetCode = Utils.castView(tvGetCodeView, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
        tvGetCodeView.setOnClickListener(click);
        target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edtPassword'", EditText.class);
        btnSubmitView = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = Utils.castView(btnSubmitView, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        btnSubmitView.setOnClickListener(click);
    }

    @Override
    public void unbind() {
        CodeFormActivity target = this.target;
        // A null target means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvNickname = null;
        target.edtPhone = null;
        target.edtCode = null;
        target.tvGetCode = null;
        target.edtPassword = null;
        target.btnSubmit = null;

        // Listeners are removed before the references are dropped, so later taps no longer call
        // into the activity.
        tvGetCodeView.setOnClickListener(null);
        tvGetCodeView = null;
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
    }
}
