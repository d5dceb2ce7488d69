package com.ixvera.treasurydepartment.pop;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ixvera.treasurydepartment.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * Actions on a posted part-time job: edit, put on the shelf (or refresh), take down, delete.
 * Take-down shows only for an approved post on the shelf; an approved post off the shelf offers
 * "上架" instead of "刷新"; a post under review or rejected offers only edit and delete.
 */
public class WorkerEditPop extends BasePopupWindow {

    public interface OnClickListener {
        void bj();

        void sx();

        void xx();

        void sc();
    }

    public WorkerEditPop(Context context, int audit, int jobStatus, OnClickListener listener) {
        super(context);
        setContentView(R.layout.pop_worker_edit);
        TextView tvSx = findViewById(R.id.tv_sx);
        tvSx.setText(jobStatus == 1 ? "刷新" : "上架");
        tvSx.setVisibility(audit == 1 ? View.VISIBLE : View.GONE);
        findViewById(R.id.tv_xx).setVisibility(audit == 1 && jobStatus == 1 ? View.VISIBLE : View.GONE);
        findViewById(R.id.tv_bj).setOnClickListener(v -> {
            dismiss();
            listener.bj();
        });
        tvSx.setOnClickListener(v -> {
            dismiss();
            listener.sx();
        });
        findViewById(R.id.tv_xx).setOnClickListener(v -> {
            dismiss();
            listener.xx();
        });
        findViewById(R.id.tv_sc).setOnClickListener(v -> {
            dismiss();
            listener.sc();
        });
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
    }
}
