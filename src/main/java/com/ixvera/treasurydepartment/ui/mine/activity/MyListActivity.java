/*
 * Drives paging for subclasses: they supply the endpoint through url() and render each JSON page
 * through show(), while this base keeps the page counter. The first load runs from initData,
 * pull-to-refresh resets to page 1, and load-more asks for the current page. Each success advances
 * the counter, so the next load-more fetches the following page. Errors and failures only stop the
 * refresh indicators and leave the counter as it was, so a retry asks for the same page.
 */
package com.ixvera.treasurydepartment.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.treasurydepartment.R;
import com.ixvera.treasurydepartment.base.BaseActivity;
import com.ixvera.treasurydepartment.base.BaseAppConfig;
import com.ixvera.treasurydepartment.http.BaseCallBack;
import com.ixvera.treasurydepartment.http.BaseOkHttpClient;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.IOException;

import okhttp3.Call;

/**
 * A paged list of the user's rows from one endpoint: pull to refresh, load more until a short page,
 * and the empty state when the first page is empty.
 */
public abstract class MyListActivity extends BaseActivity {

    protected RecyclerView rvList;
    private SmartRefreshLayout refreshLayout;
    private TextView tvNodata;
    /**
     * Next page to request, starting at 1; it grows only after a page has been shown.
     */
    private int page = 1;

    protected abstract String url();

    /** Shows one page of rows, replacing the list on page 1; returns the number of rows. */
    protected abstract int show(String data, boolean firstPage);

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_list;
    }

    @Override
    protected void initView() {
        rvList = findViewById(R.id.rv_list);
        refreshLayout = findViewById(R.id.refresh_layout);
        tvNodata = findViewById(R.id.tv_nodata);
        rvList.setLayoutManager(new LinearLayoutManager(ctx));
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                reload();
            }

            @Override
            public void onLoadMore(RefreshLayout layout) {
                getList();
            }
        });
    }

    @Override
    protected void initData() {
        getList();
    }

    protected void reload() {
        page = 1;
        getList();
    }

    private void getList() {
        BaseOkHttpClient.newBuilder().url(url()).addParam("page", page).post().json().build()
                .enqueue(ctx, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // firstPage is decided before page++, so page 1 replaces the list and
                        // later pages append to it.
                        int count = show(data, page == 1);
                        // The empty view shows only when the very first page has no rows; an empty
                        // later page keeps the rows already shown.
                        tvNodata.setVisibility(page == 1 && count == 0 ? View.VISIBLE : View.GONE);
                        // A page shorter than PAGE_LIMIT counts as the last one and switches
                        // load-more off. A full last page leaves it on, so one more request that
                        // returns 0 rows is needed before it stops.
                        refreshLayout.setEnableLoadMore(count >= BaseAppConfig.PAGE_LIMIT);
                        page++;
                    }

                    @Override
                    public void onError(int code, String msg) {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        toast(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                });
    }
}
