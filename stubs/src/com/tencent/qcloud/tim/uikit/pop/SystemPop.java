// Stand-in for the chat-kit module's SystemPop: a centred confirm dialog (content, cancel, confirm) on BasePopup 3.x.
package com.tencent.qcloud.tim.uikit.pop;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.ixvera.treasurydepartment.R;

import razerdp.basepopup.BasePopupWindow;

public class SystemPop extends BasePopupWindow {

    private final TextView tvContent;
    private final TextView tvCancel;
    private final TextView tvConfirm;
    private OnConfirmListener onConfirmListener;

    public SystemPop(Context context) {
        super(context);
        setContentView(R.layout.pop_system);
        tvContent = findViewById(R.id.system_pop_content);
        tvCancel = findViewById(R.id.system_pop_cancel);
        tvConfirm = findViewById(R.id.system_pop_confirm);
        setPopupGravity(Gravity.CENTER);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onConfirmListener != null) {
                    onConfirmListener.onConfirm();
                }
                dismiss();
            }
        });
    }

    public SystemPop setContent(String content) {
        tvContent.setText(content);
        return this;
    }

    public SystemPop setNagtive(String text) {
        tvCancel.setText(text);
        return this;
    }

    public SystemPop setPositive(String text) {
        tvConfirm.setText(text);
        return this;
    }

    public SystemPop hideCancel() {
        tvCancel.setVisibility(View.GONE);
        return this;
    }

    public SystemPop setOnConfirmListener(OnConfirmListener listener) {
        onConfirmListener = listener;
        return this;
    }

    public interface OnConfirmListener {
        void onConfirm();
    }
}
