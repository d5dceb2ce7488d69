/*
 * Drives the company's full-time post list with a page counter and the pull-to-refresh layout. The
 * part-time tab hosts a fragment that is added once and afterwards only shown or hidden. showTab
 * records the chosen tab in type, which the 发布 button reads to pick the job kind. Every full-time
 * request goes through getData: it asks for the page held in page and advances that counter only
 * on success, while refresh and every status change reset it to 1 first. Status changes post
 * enable, disable or delete to CHANGE_POS_STATUS, then reload from the first page.
 */
package com.ixvera.treasurydepartment.ui.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.treasurydepartment.MyApplication;
import com.ixvera.treasurydepartment.R;
import com.ixvera.treasurydepartment.adapter.MyReleasePosAdapter;
import com.ixvera.treasurydepartment.api.NetUrlUtils;
import com.ixvera.treasurydepartment.base.BaseActivity;
import com.ixvera.treasurydepartment.base.BaseAppConfig;
import com.ixvera.treasurydepartment.bean.CompanyBean;
import com.ixvera.treasurydepartment.bean.ConfigSelectBean;
import com.ixvera.treasurydepartment.http.BaseOkHttpClient;
import com.ixvera.treasurydepartment.http.RequestUtils;
import com.ixvera.treasurydepartment.ui.home.ReleasePosActivity;
import com.ixvera.treasurydepartment.ui.mine.fragment.ComHalfDayFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.qcloud.tim.uikit.adapter.AFinalRecyclerViewAdapter;
import com.tencent.qcloud.tim.uikit.pop.SystemPop;

import java.util.List;

/**
 * The company's posts in two tabs: full-time ("type" 0, managed here) and part-time ("type" 1,
 * ComHalfDayFragment). "发布" opens ReleasePosActivity for the shown tab's kind.
 */
public class ComReleasePosActivity extends BaseActivity {

    private TextView tvAll;
    private TextView tvHalf;
    private View flAll;
    private View flHalf;
    private SmartRefreshLayout refreshLayout;
    private TextView tvNodata;
    private MyReleasePosAdapter adapter;
    private ComHalfDayFragment halfFragment;
    /**
     * 0 for the full-time tab, 1 for part-time; set only by showTab.
     */
    private int type;
    /**
     * The next page to request, starting at 1. After the first page loads it is 2, so load more
     * asks for page 2. A failed request leaves it unchanged, so the next attempt asks for the same
     * page.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_com_release_pos;
    }

    @Override
    protected String getActTitle() {
        return "我的发布";
    }

    @Override
    protected void initView() {
        tvAll = findViewById(R.id.tv_tab_all);
        tvHalf = findViewById(R.id.tv_tab_half);
        flAll = findViewById(R.id.fl_all);
        flHalf = findViewById(R.id.fl_half);
        refreshLayout = findViewById(R.id.refresh_layout);
        tvNodata = findViewById(R.id.tv_nodata);
        // Switching tabs only changes what is shown; neither tab reloads its data here.
        tvAll.setOnClickListener(v -> showTab(0));
        tvHalf.setOnClickListener(v -> showTab(1));
        TextView rightTitle = findViewById(R.id.right_title);
        rightTitle.setText("发布");
        rightTitle.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            // type 0 sends all and type 1 sends half, so the new post matches the visible tab.
            bundle.putString("jobType", type == 0 ? "all" : "half");
            MyApplication.openActivity(ctx, ReleasePosActivity.class, bundle);
        });
        // Load more requests whatever page currently holds. Refresh first rewinds it to 1, so
        // getData clears the list and refills it.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getData();
            }
        });
    }

    @Override
    protected void initAdapter() {
        RecyclerView rv = findViewById(R.id.rv_pos);
        rv.setLayoutManager(new LinearLayoutManager(ctx));
        adapter = new MyReleasePosAdapter(ctx);
        rv.setAdapter(adapter);
        // Three child buttons change a post's state through option: onSxClick sends enable,
        // onXxClick sends disable, and onScClick sends delete once it is confirmed.
        adapter.setOnItemChildClickListener(new MyReleasePosAdapter.OnItemChildClickListener<CompanyBean>() {
            @Override
            public void onBjClick(View view, int position, CompanyBean data) {
            }

            @Override
            public void onSxClick(View view, int position, CompanyBean data) {
                option(data.getId(), "enable");
            }

            @Override
            public void onXxClick(View view, int position, CompanyBean data) {
                option(data.getId(), "disable");
            }

            @Override
            public void onScClick(View view, int position, CompanyBean data) {
                // Delete runs only from the popup's confirm button; cancelling leaves the post
                // untouched.
                new SystemPop(ctx)
                        .setNagtive("取消")
                        .setPositive("确定")
                        .setContent("是否删除该岗位？")
                        .setOnConfirmListener(() -> option(data.getId(), "delete"))
                        .showPopupWindow();
            }

            @Override
            public void onCancel(View view, int position, CompanyBean data) {
            }
        });
        adapter.setOnItemClickListener(new AFinalRecyclerViewAdapter.OnItemClickListener<CompanyBean>() {
            @Override
            public void onItemClick(View view, int position, CompanyBean data) {
                // Only a click whose view is tv_top acts, opening PosToTopActivity with the post
                // id. Any other clicked view does nothing.
                if (view.getId() == R.id.tv_top) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", data.getId());
                    MyApplication.openActivity(ctx, PosToTopActivity.class, bundle);
                }
            }

            @Override
            public void onItemLongClick(View view, int position, CompanyBean data) {
            }
        });
    }

    @Override
    protected void initData() {
        // ReleasePosActivity reads the options from the config the seeker screens load; load it here
        // when this session has not.
        if (MyApplication.getInstance().getConfigBean() == null) {
            // The parsed config is stored on the application object. Nothing here waits for it, so
            // the screen carries on before the reply arrives.
            RequestUtils.getConfig(ctx, new ToastCallBack() {
                @Override
                public void onSuccess(String data, String msg) {
                    MyApplication.getInstance().setConfigBean(JSONUtils.jsonString2Bean(data, ConfigSelectBean.class));
                }
            });
        }
        // The starting tab comes from the type extra, defaulting to 0. The full-time list is
        // fetched even when the part-time tab opens first, so switching back to it needs no load.
        showTab(getIntent().getIntExtra("type", 0));
        getData();
    }

    private void showTab(int type) {
        this.type = type;
        // The selected tab is drawn in colorPrimary and the other in text_black. Of the two
        // frames, only the one matching type is visible.
        tvAll.setTextColor(getResources().getColor(type == 0 ? R.color.colorPrimary : R.color.text_black));
        tvHalf.setTextColor(getResources().getColor(type == 1 ? R.color.colorPrimary : R.color.text_black));
        flAll.setVisibility(type == 0 ? View.VISIBLE : View.GONE);
        flHalf.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        // The fragment is created and added the first time tab 1 is shown. Later switches only
        // hide or show its frame, so the same fragment instance stays in place.
        if (type == 1 && halfFragment == null) {
            halfFragment = new ComHalfDayFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.fl_half, halfFragment).commit();
        }
    }

    private void getData() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.MY_POS)
                .addParam("page", page)
                .post()
                .json()
                .build()
                .enqueue(ctx, new ToastCallBack() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        // Both indicators are stopped, because this one callback serves refresh
                        // and load more alike.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        List<CompanyBean> list = JSONUtils.jsonString2Beans(data, CompanyBean.class);
                        // Page 1 means a fresh list, so the old rows are cleared before the new
                        // ones are appended.
                        if (page == 1) {
                            adapter.clear();
                        }
                        // The empty notice appears only when the first page comes back empty; an
                        // empty later page just adds nothing.
                        tvNodata.setVisibility(page == 1 && list.isEmpty() ? View.VISIBLE : View.GONE);
                        // A page shorter than BaseAppConfig.PAGE_LIMIT is taken as the last one
                        // and turns load more off. A full page keeps it on, even if the next page
                        // then turns out empty.
                        refreshLayout.setEnableLoadMore(list.size() >= BaseAppConfig.PAGE_LIMIT);
                        adapter.appendToList(list);
                        // Advanced only after the rows are added, so the next load more asks for
                        // the following page.
                        page++;
                    }
                });
    }

    /**
     * status is one of enable, disable or delete, exactly as the adapter handlers above pass it.
     */
    private void option(String id, String status) {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.CHANGE_POS_STATUS)
                .addParam("id", id)
                .addParam("status", status)
                .post()
                .json()
                .build()
                .enqueue(ctx, new ToastCallBack() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        toast("操作成功");
                        // Reloads from the first page, because the changed post may change state
                        // or disappear from a page already shown.
                        page = 1;
                        getData();
                    }
                });
    }
}
