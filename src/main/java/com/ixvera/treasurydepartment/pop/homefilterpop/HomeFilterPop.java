/*
 * Shows a full-width filter popup with education, experience, scale, date and nature grids and a
 * wage range bar, and reports the choices through the inherited onClicks callback.
 * initViewsAndEvents binds the views and wires the bar, whose listener writes minwage and maxwage
 * as the thumbs move. setData must come after it: it fills every grid from the given
 * ConfigSelectBean or from fixed lists and hooks up the two buttons. Choices live as check flags
 * on the adapters' items and become strings only when the confirm button is pressed. The cancel
 * button clears them all and reports empty values.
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
import com.ixvera.treasurydepartment.ui.home.adapter.DateAdapter;
import com.ixvera.treasurydepartment.ui.home.adapter.EductionAdapter;
import com.ixvera.treasurydepartment.ui.home.adapter.ExperienceAdapter;
import com.ixvera.treasurydepartment.ui.home.adapter.Naturedapter;
import com.ixvera.treasurydepartment.ui.home.adapter.ScaleAdapter;
import com.ixvera.treasurydepartment.ui.home.baen.DatePopBean;
import com.ixvera.treasurydepartment.utils.Utils;
import com.ixvera.treasurydepartment.widget.FullyGridLayoutManager;
import com.ixvera.treasurydepartment.widget.RxSeekBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class HomeFilterPop extends BasPop<HomeFilterPop, String> {


    /**
     * Looked up in initViewsAndEvents; setData and the button listeners dereference them, so that
     * call must have run first.
     */
    TextView tvCancel;
    TextView tvSure;
    RxSeekBar rx_seek_bar;
    RecyclerView rvEducation;
    RecyclerView rvExperience;
    RecyclerView rvScale;
    RecyclerView rvDate;
    RecyclerView rvNature;
    TextView tvRange;

    /**
     * Created anew by each setData call; the button listeners read the check flags of whichever
     * set is current.
     */
    private DateAdapter dateAdapter;
    private ScaleAdapter scaleAdapter;
    private Naturedapter naturedapter;
    private EductionAdapter eductionAdapter;
    private ExperienceAdapter experienceAdapter;

    /**
     * Values sent on confirm, where an empty string means no choice. minwage and maxwage hold
     * seek-bar units (thousands) written by the range listener; the others are filled from the
     * checked items only when confirm is pressed.
     */
    private String education = "";
    private String experience = "";
    private String scale = "";
    private String minwage = "";
    private String maxwage = "";
    private String time_limit = "";

    public HomeFilterPop(Activity activity) {
        super(activity);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.pop_homefilter;
    }

    @Override
    protected void initViewsAndEvents() {
        tvCancel = getContentView().findViewById(R.id.tvCancel);
        tvSure = getContentView().findViewById(R.id.tvSure);
        rvEducation = getContentView().findViewById(R.id.rvEducation);
        rx_seek_bar = getContentView().findViewById(R.id.rx_seek_bar);
        tvRange = getContentView().findViewById(R.id.tvRange);
        rvExperience = getContentView().findViewById(R.id.rvExperience);
        rvScale = getContentView().findViewById(R.id.rvScale);
        rvDate = getContentView().findViewById(R.id.rvDate);
        rvNature = getContentView().findViewById(R.id.rvNature);

        // The bar spans 0 to 50, read as thousands to match the "k" in the label and the
        // times-1000 on confirm.
        rx_seek_bar.setRange(0, 50);
        rx_seek_bar.setOnRangeChangedListener(new RxSeekBar.OnRangeChangedListener() {

            @Override
            public void onRangeChanged(RxSeekBar view, float min, float max) {
                // The casts truncate, so thumbs at 4.8 and 20.3 show "4~20k" and store "4" and
                // "20".
                tvRange.setText(((int) min) + "~" + ((int) max) + "k");
                minwage = ((int) min) + "";
                maxwage = ((int) max) + "";

            }
        });


    }

    @Override
    protected boolean isContentWidthViewMatch() {
        return true;
    }

    /**
     * Fills the five grids and wires both buttons. It needs the views bound in initViewsAndEvents
     * and a bean whose QS_education, QS_experience and QS_scale entries are non-null. Each call
     * builds fresh adapters and listeners, so checks from an earlier call are dropped.
     */
    public void setData(ConfigSelectBean bean) {
        FullyGridLayoutManager fullyGridLayoutManager = new FullyGridLayoutManager(mContext,
                3, GridLayoutManager.VERTICAL, false);
        rvEducation.setLayoutManager(fullyGridLayoutManager);
        // Item decorations stack on a RecyclerView, so the spacing is added only while none
        // exists, keeping repeated setData calls from widening the gaps.
        if (rvEducation.getItemDecorationCount() == 0) {
            rvEducation.addItemDecoration(new GridSpacingItemDecoration(3, 15, false));
        }
        eductionAdapter = new EductionAdapter();
        rvEducation.setAdapter(eductionAdapter);
        eductionAdapter.addNewData(bean.getQS_education().getList());
        // A single choice that can be cleared: tapping the checked item unchecks it, and tapping
        // another clears all items and checks that one, so at most one item stays checked.
        eductionAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (eductionAdapter.getData().get(position).isCheck()) {
                    eductionAdapter.getData().get(position).setCheck(false);
                } else {
                    for (int i = 0; i < eductionAdapter.getData().size(); i++) {
                        eductionAdapter.getData().get(i).setCheck(false);
                    }
                    eductionAdapter.getData().get(position).setCheck(true);
                }
                eductionAdapter.notifyDataSetChanged();
            }
        });

        FullyGridLayoutManager fullyGridLayoutManager1 = new FullyGridLayoutManager(mContext,
                3, GridLayoutManager.VERTICAL, false);
        rvExperience.setLayoutManager(fullyGridLayoutManager1);
        if (rvExperience.getItemDecorationCount() == 0) {
            rvExperience.addItemDecoration(new GridSpacingItemDecoration(3, 15, false));
        }
        experienceAdapter = new ExperienceAdapter();
        rvExperience.setAdapter(experienceAdapter);
        experienceAdapter.addNewData(bean.getQS_experience().getList());
        // Same clearable single-choice toggle as the education grid, over the experience items.
        experienceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (experienceAdapter.getData().get(position).isCheck()) {
                    experienceAdapter.getData().get(position).setCheck(false);
                } else {
                    for (int i = 0; i < experienceAdapter.getData().size(); i++) {
                        experienceAdapter.getData().get(i).setCheck(false);
                    }
                    experienceAdapter.getData().get(position).setCheck(true);
                }
                experienceAdapter.notifyDataSetChanged();
            }
        });

        FullyGridLayoutManager fullyGridLayoutManager2 = new FullyGridLayoutManager(mContext,
                3, GridLayoutManager.VERTICAL, false);
        rvScale.setLayoutManager(fullyGridLayoutManager2);
        if (rvScale.getItemDecorationCount() == 0) {
            rvScale.addItemDecoration(new GridSpacingItemDecoration(3, 15, false));
        }
        scaleAdapter = new ScaleAdapter();
        rvScale.setAdapter(scaleAdapter);
        scaleAdapter.addNewData(bean.getQS_scale().getList());
        scaleAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                // Same toggle again for scale, keeping at most one scale item checked for the
                // confirm scan.
                if (scaleAdapter.getData().get(position).isCheck()) {
                    scaleAdapter.getData().get(position).setCheck(false);
                } else {
                    for (int i = 0; i < scaleAdapter.getData().size(); i++) {
                        scaleAdapter.getData().get(i).setCheck(false);
                    }
                    scaleAdapter.getData().get(position).setCheck(true);
                }
                scaleAdapter.notifyDataSetChanged();

            }
        });

        FullyGridLayoutManager fullyGridLayoutManager3 = new FullyGridLayoutManager(mContext,
                3, GridLayoutManager.VERTICAL, false);
        rvDate.setLayoutManager(fullyGridLayoutManager3);
        if (rvDate.getItemDecorationCount() == 0) {
            rvDate.addItemDecoration(new GridSpacingItemDecoration(3, 15, false));
        }
        dateAdapter = new DateAdapter();
        rvDate.setAdapter(dateAdapter);
        // Date options are built here rather than taken from bean, and their order matters because
        // confirm maps index 0 to "1d" and any other checked index to "3d".
        List<DatePopBean> datePopBeanList = new ArrayList<>();
        DatePopBean datePopBean = new DatePopBean();
        datePopBean.setName("今天");
        datePopBean.setIfCheck(false);
        datePopBeanList.add(datePopBean);

        DatePopBean threeDays = new DatePopBean();
        threeDays.setName("最近三天");
        threeDays.setIfCheck(false);
        datePopBeanList.add(threeDays);
        dateAdapter.addNewData(datePopBeanList);
        dateAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                if (dateAdapter.getData().get(position).isIfCheck()) {
                    dateAdapter.getData().get(position).setIfCheck(false);
                } else {
                    for (int i = 0; i < dateAdapter.getData().size(); i++) {
                        dateAdapter.getData().get(i).setIfCheck(false);
                    }
                    dateAdapter.getData().get(position).setIfCheck(true);
                }
                dateAdapter.notifyDataSetChanged();

            }
        });


        FullyGridLayoutManager fullyGridLayoutManager4 = new FullyGridLayoutManager(mContext,
                3, GridLayoutManager.VERTICAL, false);
        rvNature.setLayoutManager(fullyGridLayoutManager4);
        if (rvNature.getItemDecorationCount() == 0) {
            rvNature.addItemDecoration(new GridSpacingItemDecoration(3, 15, false));
        }
        naturedapter = new Naturedapter();
        rvNature.setAdapter(naturedapter);
        // Nature options are likewise fixed, with two items built here and both unchecked.
        List<DatePopBean> natureList = new ArrayList<>();
        DatePopBean fullTime = new DatePopBean();
        fullTime.setName("全职");
        fullTime.setIfCheck(false);
        natureList.add(fullTime);

        DatePopBean partTime = new DatePopBean();
        partTime.setName("兼职");
        partTime.setIfCheck(false);
        natureList.add(partTime);
        naturedapter.addNewData(natureList);
        // Unlike the other grids there is no toggle-off: tapping the checked item leaves it
        // checked, so once chosen a nature stays chosen until cancel.
        naturedapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                for (int i = 0; i < naturedapter.getData().size(); i++) {
                    naturedapter.getData().get(i).setIfCheck(false);
                }
                naturedapter.getData().get(position).setIfCheck(true);
                naturedapter.notifyDataSetChanged();
            }
        });

        // Resets the bar, the stored values, the label and every grid's checks, then reports
        // all-empty values to onClicks; the popup is left open.
        tvCancel.setOnClickListener(v -> {
            rx_seek_bar.setValue(0, 50);
            education = "";
            experience = "";
            scale = "";
            time_limit = "";
            // The wage strings are cleared after setValue, so they end empty even if moving the
            // bar fires the range listener.
            maxwage = "";
            minwage = "";
            tvRange.setText("请选择");
            for (int i = 0; i < eductionAdapter.getData().size(); i++) {
                eductionAdapter.getData().get(i).setCheck(false);
            }
            eductionAdapter.notifyDataSetChanged();
            for (int i = 0; i < experienceAdapter.getData().size(); i++) {
                experienceAdapter.getData().get(i).setCheck(false);
            }
            experienceAdapter.notifyDataSetChanged();
            for (int i = 0; i < scaleAdapter.getData().size(); i++) {
                scaleAdapter.getData().get(i).setCheck(false);
            }

            scaleAdapter.notifyDataSetChanged();
            for (int i = 0; i < dateAdapter.getData().size(); i++) {
                dateAdapter.getData().get(i).setIfCheck(false);
            }
            dateAdapter.notifyDataSetChanged();
            for (int i = 0; i < naturedapter.getData().size(); i++) {
                naturedapter.getData().get(i).setIfCheck(false);
            }
            naturedapter.notifyDataSetChanged();

            // onClicks is called only from Android N upward; below that the reset happens without
            // a callback.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                onClicks.onClick(tvSure, null, "", "", "", "", "", "");
            }
        });


        // Turns the current checks into strings, hands them to onClicks and closes the popup.
        tvSure.setOnClickListener(v -> {
            // Cleared first, so a grid with nothing checked sends an empty string instead of a
            // value left from an earlier confirm.
            education = "";
            experience = "";
            scale = "";
            time_limit = "";

            // the seek bar works in thousands
            String minWageValue;
            // Example: minwage "5" and maxwage "20" become "5000" and "20000"; a bar never moved
            // leaves both empty.
            if (!Utils.isEmpty(minwage)) {
                minWageValue = (Integer.valueOf(minwage) * 1000) + "";
            } else {
                minWageValue = "";
            }
            String maxWageValue;
            if (!Utils.isEmpty(maxwage)) {
                maxWageValue = (Integer.valueOf(maxwage) * 1000) + "";
            } else {
                maxWageValue = "";
            }
            // Each grid has at most one checked item, so each loop yields that item's C_id or
            // leaves the value empty.
            for (int i = 0; i < eductionAdapter.getData().size(); i++) {
                if (eductionAdapter.getData().get(i).isCheck()) {
                    education = eductionAdapter.getData().get(i).getC_id();
                }
            }

            for (int i = 0; i < experienceAdapter.getData().size(); i++) {
                if (experienceAdapter.getData().get(i).isCheck()) {
                    experience = experienceAdapter.getData().get(i).getC_id();
                }
            }
            for (int i = 0; i < scaleAdapter.getData().size(); i++) {
                if (scaleAdapter.getData().get(i).isCheck()) {
                    scale = scaleAdapter.getData().get(i).getC_id();
                }
            }

            for (int i = 0; i < dateAdapter.getData().size(); i++) {
                if (dateAdapter.getData().get(i).isIfCheck()) {
                    // The date is sent by position, not by label: index 0 gives "1d" and index 1
                    // gives "3d".
                    if (i == 0) {
                        time_limit = "1d";

                    } else {
                        time_limit = "3d";
                    }
                }
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // The slots are min wage, max wage, education, experience, scale and time limit;
                // the cancel path fills the same slots with empty strings.
                onClicks.onClick(tvSure, null, minWageValue, maxWageValue, education, experience, scale, time_limit);

            }


            // Runs on every Android version, even where the onClicks call was skipped.
            dismiss();
        });
    }
}
