/*
 * Lists open positions fetched with RequestUtils.getAllPos for the id passed in the intent extra
 * "id", with pull-to-refresh and load-more paging. Both gestures share the page counter: refresh
 * sets it to 1 before calling getList, and load-more calls getList with whatever the last success
 * left. On success a first page clears the adapter before the new rows are added, and page
 * advances by one; on error or failure the spinners stop and a toast appears. Tapping a row opens
 * JobDetailActivity with that row's id.
 */
package com.ixvera.treasurydepartment.ui.home;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.treasurydepartment.MyApplication;
import com.ixvera.treasurydepartment.R;
import com.ixvera.treasurydepartment.base.BaseActivity;
import com.ixvera.treasurydepartment.base.BaseAppConfig;
import com.ixvera.treasurydepartment.bean.CompanyBean;
import com.ixvera.treasurydepartment.http.BaseCallBack;
import com.ixvera.treasurydepartment.http.RequestUtils;
import com.ixvera.treasurydepartment.ui.home.adapter.HiringListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.qcloud.tim.uikit.adapter.AFinalRecyclerViewAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class HiringActivity extends BaseActivity {

    @BindView(R.id.rv_hiring)
    RecyclerView rv_hiring;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.tvNodata)
    TextView tvNodata;

    /**
     * Id from the launching intent, sent with every page request; it is null if the extra is
     * absent.
     */
    private String id;

    HiringListAdapter hiringListAdapter;
    private ArrayList<CompanyBean> dataList = new ArrayList<>();
    /**
     * Page to request next, counted from 1; only a successful response advances it.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hiring;
    }

    @Override
    protected void initData() {
        id = getIntent().getStringExtra("id");
        refresh_layout.setOnRefreshLoadMoreListener(new MyOnRefreshLoadMoreListener());
        // The first load runs at once with page 1.
        getList();

    }

    private void getList() {
        // The callback uses hiringListAdapter, so initAdapter must have created the adapter before
        // a response is handled.
        RequestUtils.getAllPos(ctx, id, page, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                refresh_layout.finishRefresh();
                refresh_layout.finishLoadMore();
                List<CompanyBean> recruitEntityList = JSONUtils.jsonString2Beans(data, CompanyBean.class);
                // Page 1 means a fresh load or a refresh, so the previous rows are dropped before
                // the new ones are added.
                if (page == 1) {
                    hiringListAdapter.getList().clear();
                    hiringListAdapter.notifyDataSetChanged();
                }
                // Only an empty first page shows the no-data text; an empty later page leaves the
                // loaded rows on screen.
                if (recruitEntityList.size() == 0 && page == 1) {
                    tvNodata.setVisibility(View.VISIBLE);
                    rv_hiring.setVisibility(View.GONE);
                } else {
                    tvNodata.setVisibility(View.GONE);
                    rv_hiring.setVisibility(View.VISIBLE);
                }
                // Fewer rows than PAGE_LIMIT marks the last page and turns load-more off, while a
                // full page turns it back on.
                if (recruitEntityList.size() < BaseAppConfig.PAGE_LIMIT) {
                    refresh_layout.setEnableLoadMore(false);
                } else {
                    refresh_layout.setEnableLoadMore(true);
                }
                hiringListAdapter.appendToTopList(recruitEntityList);
                page++;
            }

            @Override
            public void onError(int code, String msg) {
                refresh_layout.finishRefresh();
                refresh_layout.finishLoadMore();
                // The server's message is shown; page is untouched, so the next load-more repeats
                // the same request.
                toast(msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                refresh_layout.finishRefresh();
                refresh_layout.finishLoadMore();
                toast("服务器异常");
            }
        });
    }

    /**
     * 下拉刷新,上拉加载更多
     */
    private class MyOnRefreshLoadMoreListener implements OnRefreshLoadMoreListener {

        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            getList();
        }

        @Override
        public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            // Resetting before the call makes the success callback replace the list rather than
            // append to it.
            page = 1;
            getList();
        }
    }

    @Override
    protected String getActTitle() {
        return "在招职位";
    }

    @Override
    protected void initAdapter() {
        rv_hiring.setLayoutManager(new LinearLayoutManager(ctx));
        rv_hiring.setAdapter(hiringListAdapter = new HiringListAdapter(ctx, false));
        hiringListAdapter.setUrgent(false);
        // Row taps pass the row's id under the key id to the job detail screen.
        hiringListAdapter.setOnItemClickListener(new CompanyBeanOnItemClickListener());
    }

    private class CompanyBeanOnItemClickListener implements AFinalRecyclerViewAdapter.OnItemClickListener<CompanyBean> {
        @Override
        public void onItemClick(View itemView, int position, CompanyBean model) {
            Bundle bundle = new Bundle();
            bundle.putString("id", model.getId());
            MyApplication.openActivity(ctx, JobDetailActivity.class, bundle);
        }

        /**
         * Long presses are accepted but do nothing.
         */
        @Override
        public void onItemLongClick(View itemView, int position, CompanyBean model) {
        }
    }
}
