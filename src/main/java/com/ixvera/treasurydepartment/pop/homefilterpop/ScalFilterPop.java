/*
 * Shows a full-width popup with a three-column grid of scale options taken from ConfigSelectBean
 * and lets the user check at most one. On confirm it passes the checked item's C_id, or an empty
 * string, to onClicks.onLongClick. initViewsAndEvents only binds the views, so setData must follow
 * it to build the adapter and wire the item and button listeners.
 */
package com.ixvera.treasurydepartment.pop.homefilterpop;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.commoncore.popup.BasPop;
import com.ixvera.treasurydepartment.R;
import com.ixvera.treasurydepartment.bean.ConfigSelectBean;
import com.ixvera.treasurydepartment.ui.home.adapter.ScaleAdapter;
import com.ixvera.treasurydepartment.widget.FullyGridLayoutManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;

public class ScalFilterPop extends BasPop<ScalFilterPop, String> {


    TextView tvCancel;
    TextView tvSure;
    RecyclerView rvScale;
    private ScaleAdapter scaleAdapter;
    private String scale = "";

    public ScalFilterPop(Activity activity) {
        super(activity);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.pop_scalfilter;
    }

    @Override
    protected void initViewsAndEvents() {
        tvCancel = getContentView().findViewById(R.id.tvCancel);
        tvSure = getContentView().findViewById(R.id.tvSure);
        rvScale = getContentView().findViewById(R.id.rvScale);
    }

    @Override
    protected boolean isContentWidthViewMatch() {
        return true;
    }

    public void setData(ConfigSelectBean bean) {
        FullyGridLayoutManager fullyGridLayoutManager = new FullyGridLayoutManager(mContext,
                3, GridLayoutManager.VERTICAL, false);
        rvScale.setLayoutManager(fullyGridLayoutManager);
        // Added only while the view has no decoration, so calling setData again does not stack
        // spacing.
        if (rvScale.getItemDecorationCount() == 0) {
            rvScale.addItemDecoration(new GridSpacingItemDecoration(3, 15, false));
        }
        scaleAdapter = new ScaleAdapter();
        rvScale.setAdapter(scaleAdapter);
        scaleAdapter.addNewData(bean.getQS_scale().getList());
        scaleAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The old state is read before the clearing loop wipes it, and the item then gets
                // the opposite. A checked item ends with nothing checked, and an unchecked one
                // ends as the only checked item.
                boolean wasChecked = scaleAdapter.getData().get(position).isCheck();
                for (int i = 0; i < scaleAdapter.getData().size(); i++) {
                    scaleAdapter.getData().get(i).setCheck(false);
                }
                if (wasChecked) {
                    scaleAdapter.getData().get(position).setCheck(false);
                } else {
                    scaleAdapter.getData().get(position).setCheck(true);
                }
                scaleAdapter.notifyDataSetChanged();
            }
        });

        // Clears the checks only; it neither calls onClicks nor closes the popup.
        tvCancel.setOnClickListener(v -> {
            for (int i = 0; i < scaleAdapter.getData().size(); i++) {
                scaleAdapter.getData().get(i).setCheck(false);
            }

            scaleAdapter.notifyDataSetChanged();


        });

        tvSure.setOnClickListener(v -> {
            // Reset before the scan, so confirming with nothing checked sends an empty string.
            scale = "";
            for (int i = 0; i < scaleAdapter.getData().size(); i++) {
                if (scaleAdapter.getData().get(i).isCheck()) {
                    scale = scaleAdapter.getData().get(i).getC_id();
                }
            }

            // Below Android N no value is sent, but dismiss still runs.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                onClicks.onLongClick(tvSure, scale);

            }


            dismiss();
        });
    }
}
