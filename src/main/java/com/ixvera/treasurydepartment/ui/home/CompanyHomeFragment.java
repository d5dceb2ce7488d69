/*
 * Builds the company home screen, with one CompanyHomeChildFragment per TYPES row added into
 * fl_resume and a matching TextView tab added to ll_tabs. showTab keeps one page visible and
 * colors its tab. initView needs the inflated view, since it reads getView(), and fills the pages
 * and tabs arrays that showTab later indexes in step. The education pop posts event 1014 with the
 * chosen id, or an empty string, and the two release buttons open ReleasePosActivity with jobType
 * "all" or "half".
 */
package com.ixvera.treasurydepartment.ui.home;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.ixvera.treasurydepartment.MyApplication;
import com.ixvera.treasurydepartment.R;
import com.ixvera.treasurydepartment.base.GeneralMessageEvent;
import com.ixvera.treasurydepartment.base.LazyBaseFragments;
import com.ixvera.treasurydepartment.bean.ConfigSelectBean;
import com.ixvera.treasurydepartment.pop.EduPop;

import org.greenrobot.eventbus.EventBus;

/**
 * The company home: resume lists by type (one CompanyHomeChildFragment each), the education filter
 * (event 1014 to every list), talent search and releasing a full-time or part-time position.
 */
public class CompanyHomeFragment extends LazyBaseFragments {

    /** Tab label and the GET_ALL_RESUME "type" of its list. */
    private static final String[][] TYPES = {{"推荐", "1"}, {"最新", "2"}};

    /**
     * Indexed like TYPES and filled once in initView; pages[i] and tabs[i] belong to the same row.
     */
    private final Fragment[] pages = new Fragment[TYPES.length];
    private final TextView[] tabs = new TextView[TYPES.length];
    private TextView tvEdu;

    @Override
    public int bindLayout() {
        return R.layout.frag_home_company;
    }

    @Override
    public void initView() {
        View root = getView();
        LinearLayout llTabs = root.findViewById(R.id.ll_tabs);
        // All pages are added in one transaction, which commitNow runs synchronously before
        // showTab(0) builds its own show/hide transaction.
        FragmentTransaction add = getChildFragmentManager().beginTransaction();
        for (int i = 0; i < TYPES.length; i++) {
            Bundle args = new Bundle();
            // The child reads this as its list type: "1" for the first tab, "2" for the second.
            args.putString("type", TYPES[i][1]);
            pages[i] = new CompanyHomeChildFragment();
            pages[i].setArguments(args);
            add.add(R.id.fl_resume, pages[i]);
            // A final copy of i for the click lambda, which cannot capture the changing loop
            // variable.
            final int tab = i;
            tabs[i] = new TextView(ctx);
            tabs[i].setText(TYPES[i][0]);
            tabs[i].setGravity(Gravity.CENTER);
            // setPadding takes raw pixels, not dp.
            tabs[i].setPadding(30, 0, 30, 0);
            tabs[i].setOnClickListener(v -> showTab(tab));
            llTabs.addView(tabs[i], new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        add.commitNow();
        // Starts on the first tab: its text turns colorPrimary and the second page is hidden.
        showTab(0);
        tvEdu = root.findViewById(R.id.tv_edu);
        tvEdu.setOnClickListener(v -> showEdu());
        root.findViewById(R.id.tv_search).setOnClickListener(v -> MyApplication.openActivity(ctx, CompanyHomeSearchActivity.class));
        root.findViewById(R.id.tv_release).setOnClickListener(v -> release("all"));
        root.findViewById(R.id.tv_release_half).setOnClickListener(v -> release("half"));
    }

    @Override
    public void initData() {
    }

    /**
     * Colors the chosen tab colorPrimary and the rest text_gray, and shows only the matching page.
     * The others are hidden but stay added, so their lists keep their state between switches. Uses
     * commit, so the change runs asynchronously.
     */
    private void showTab(int tab) {
        FragmentTransaction show = getChildFragmentManager().beginTransaction();
        for (int i = 0; i < pages.length; i++) {
            tabs[i].setTextColor(ContextCompat.getColor(ctx, i == tab ? R.color.colorPrimary : R.color.text_gray));
            if (i == tab) {
                show.show(pages[i]);
            } else {
                show.hide(pages[i]);
            }
        }
        show.commit();
    }

    /** "不限" lifts the filter; any other level is sent as its id. */
    private void showEdu() {
        ConfigSelectBean config = MyApplication.getInstance().getConfigBean();
        // With no config loaded, the tap does nothing.
        if (config == null) return;
        EduPop pop = new EduPop(ctx, config, tvEdu, item -> {
            tvEdu.setText(item.getC_name());
            // For 不限 the event carries an empty string, otherwise the item's c_id; for example,
            // picking a level whose id is "3" posts "3" with code 1014.
            EventBus.getDefault().post(new GeneralMessageEvent<>(1014, "不限".equals(item.getC_name()) ? "" : item.getC_id()));
        });
        pop.setPopupGravity(Gravity.BOTTOM);
        pop.showPopupWindow();
    }

    /**
     * tv_release passes "all" and tv_release_half passes "half"; ReleasePosActivity receives the
     * value in its extras bundle.
     */
    private void release(String jobType) {
        Bundle bundle = new Bundle();
        bundle.putString("jobType", jobType);
        MyApplication.openActivity(ctx, ReleasePosActivity.class, bundle);
    }
}
