/*
 * Shows a full-width popup with a grid of areas, where the first entry acts as an all option that
 * excludes the rest, and reports the chosen area ids through onClicks. setData takes the list and
 * a string of earlier chosen names, pre-checks the matching entries and wires the item and button
 * listeners. It relies on the views bound in initViewsAndEvents. Check flags are written on the
 * items of dataList itself, so the caller's objects carry the selection.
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
import com.ixvera.treasurydepartment.bean.AreaBean;
import com.ixvera.treasurydepartment.ui.discount.adapter.FliterZoneAdapter;
import com.ixvera.treasurydepartment.utils.Utils;
import com.ixvera.treasurydepartment.widget.FullyGridLayoutManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;

import java.util.List;

public class ZoneFilterPop extends BasPop<ZoneFilterPop, String> {


    TextView tvCancel;
    TextView tvSure;
    RecyclerView rvContent;
    public ZoneFilterPop(Activity activity) {
        super(activity);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.pop_zonefilter;
    }

    @Override
    protected boolean isContentWidthViewMatch() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        tvCancel = getContentView().findViewById(R.id.tvCancel);
        tvSure = getContentView().findViewById(R.id.tvSure);
        rvContent = getContentView().findViewById(R.id.rvContent);
    }

    public void setData(List<AreaBean.ChildBeanX.ChildBean> dataList, String stringArr) {
        FullyGridLayoutManager fullyGridLayoutManager = new FullyGridLayoutManager(mContext,
                3, GridLayoutManager.VERTICAL, false);
        rvContent.setLayoutManager(fullyGridLayoutManager);
        if (rvContent.getItemDecorationCount() == 0) {
            rvContent.addItemDecoration(new GridSpacingItemDecoration(3, 15, false));
        }
        FliterZoneAdapter fliterZoneAdapter = new FliterZoneAdapter();
        rvContent.setAdapter(fliterZoneAdapter);

        // Pre-checks by substring: an item is checked if its category name occurs anywhere in
        // stringArr, so "East,West" checks items named "East" and "West". An empty stringArr
        // unchecks every item.
        for (int i = 0; i < dataList.size(); i++) {
            if (Utils.isEmpty(stringArr)) {
                dataList.get(i).setCheck(false);
            } else {
                if (stringArr.contains(dataList.get(i).getCategoryname())) {
                    dataList.get(i).setCheck(true);
                } else {
                    dataList.get(i).setCheck(false);
                }
            }

        }

        fliterZoneAdapter.addNewData(dataList);

        // the first item stands for the whole area and excludes the others
        fliterZoneAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Tapping the first item always checks it and unchecks every other one. Tapping
                // any other item unchecks the first and toggles that item, so several areas can be
                // checked together.
                if (position == 0) {
                    // The loop is bounded by the adapter's size but indexes dataList, so both must
                    // hold the same number of items.
                    for (int i = 0; i < fliterZoneAdapter.getData().size(); i++) {
                        dataList.get(i).setCheck(false);
                    }
                    dataList.get(position).setCheck(true);
                } else {
                    dataList.get(0).setCheck(false);
                    if (fliterZoneAdapter.getData().get(position).isCheck()) {

                        dataList.get(position).setCheck(false);
                    } else {

                        dataList.get(position).setCheck(true);
                    }
                }
                fliterZoneAdapter.notifyDataSetChanged();
            }
        });


        // Unchecks every item and reloads the grid through addNewData; the popup stays open and
        // onClicks is not called.
        tvCancel.setOnClickListener(v -> {
            for (int i = 0; i < dataList.size(); i++) {
                dataList.get(i).setCheck(false);
            }
            fliterZoneAdapter.addNewData(dataList);
        });

        tvSure.setOnClickListener(v -> {
            // The callback and dismiss both sit inside this check, so below Android N the button
            // does nothing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                String stringId = "";
                for (int i = 0; i < dataList.size(); i++) {
                    if (dataList.get(i).isCheck()) {
                        // The first item is skipped, so choosing it alone yields an empty id
                        // string.
                        if (i != 0) {
                            stringId = stringId + "," + dataList.get(i).getId();
                        }
                    }
                }
                // Each id is added with a leading comma, so the first character is dropped: ids 7
                // and 9 build ",7,9", which becomes "7,9".
                if (!Utils.isEmpty(stringId)) {
                    stringId = stringId.substring(1);
                }
                onClicks.onClick(v, stringId, "");
                dismiss();
            }
        });
    }
}
