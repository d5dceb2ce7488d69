/*
 * Shows the user's purchase records as a paged list with pull-to-refresh and load-more. initData
 * wires the adapter and refresh listener, then getData posts the current page number. Its success
 * callback replaces the rows on page 1 and appends them otherwise, toggles the empty view, and
 * enables load-more only after a full page. It then advances page. Pull-to-refresh and EventBus
 * code 1019 both reset page to 1 before fetching again, and tapping an item's child view opens one
 * of two screens depending on that record's invoice status.
 */
package com.ixvera.treasurydepartment.ui.vip;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.treasurydepartment.MyApplication;
import com.ixvera.treasurydepartment.R;
import com.ixvera.treasurydepartment.api.NetUrlUtils;
import com.ixvera.treasurydepartment.base.BaseActivity;
import com.ixvera.treasurydepartment.base.BaseAppConfig;
import com.ixvera.treasurydepartment.base.GeneralMessageEvent;
import com.ixvera.treasurydepartment.http.BaseCallBack;
import com.ixvera.treasurydepartment.http.BaseOkHttpClient;
import com.ixvera.treasurydepartment.ui.vip.adapter.BuyRecordAdapter;
import com.ixvera.treasurydepartment.ui.vip.bean.RecordListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BuyRecordActivity extends BaseActivity {

    @BindView(R.id.rv_interview)
    RecyclerView rvInterview;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_nodata)
    TextView tv_nodata;
    /**
     * Next page to request. It is advanced only in onSuccess, so a failed load retries the same
     * page, and it is reset to 1 by refresh and by event 1019.
     */
    private int page = 1;
    private BuyRecordAdapter myAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_buyrecord;
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Override
    protected void initData() {
        initTitle("购买记录");
        myAdapter = new BuyRecordAdapter();
        rvInterview.setLayoutManager(new LinearLayoutManager(this));
        rvInterview.setAdapter(myAdapter);
        refreshLayout.setOnRefreshLoadMoreListener(new MyOnRefreshLoadMoreListener());
        // Requests page 1 to fill the list when the screen opens.
        getData();
        myAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // An invoice status of -1 opens OpenBliActivity with the paid amount and order
                // number; any other status opens OpenBliDetActivity with only the order number.
                if(myAdapter.getData().get(position).getInvoice_status()==-1){
                    Bundle bundle=new Bundle();
                    bundle.putString("price",myAdapter.getData().get(position).getReal_money());
                    bundle.putString("order_sn",myAdapter.getData().get(position).getOrder_sn());
                    MyApplication.openActivity(BuyRecordActivity.this,OpenBliActivity.class,bundle);
                }else{
                    Bundle bundle=new Bundle();
                    bundle.putString("order_sn",myAdapter.getData().get(position).getOrder_sn());
                    MyApplication.openActivity(BuyRecordActivity.this,OpenBliDetActivity.class,bundle);
                }
            }
        });
    }

    /**
     * Every callback finishes both the refresh and the load-more animations, so the indicator
     * stops whichever gesture started the request, including on error or network failure.
     */
    private void getData() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.BUY_RECORD)
                .addParam("page",page+"")
                .post().json().build()
                .enqueue(ctx, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                        List<RecordListBean> dataBeans = JSONUtils.jsonString2Beans(data, RecordListBean.class);
                        // Page 1 drops the old rows before adding new ones, which makes a refresh
                        // replace the list instead of appending to it.
                        if (page == 1) {
                            myAdapter.getData().clear();
                            myAdapter.notifyDataSetChanged();
                        }
                        // The empty view appears only when the first page comes back empty; an
                        // empty later page keeps the existing rows visible.
                        if (page == 1 && dataBeans.size() == 0) {
                            tv_nodata.setVisibility(View.VISIBLE);
                            rvInterview.setVisibility(View.GONE);
                        } else {
                            tv_nodata.setVisibility(View.GONE);
                            rvInterview.setVisibility(View.VISIBLE);
                        }
                        // A page shorter than PAGE_LIMIT is taken as the last one. If PAGE_LIMIT
                        // were 10, 7 rows would turn load-more off, while exactly 10 would leave
                        // it on and the next load could return 0 rows.
                        if (dataBeans.size() < BaseAppConfig.PAGE_LIMIT) {
                            refreshLayout.setEnableLoadMore(false);
                        } else {
                            refreshLayout.setEnableLoadMore(true);
                        }
                        myAdapter.addData(dataBeans);
                        page++;
                    }

                    @Override
                    public void onError(int code, String msg) {
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                        toast(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                        toast("服务器异常");
                    }
                });
    }

    private class MyOnRefreshLoadMoreListener implements OnRefreshLoadMoreListener {

        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            getData();
        }

        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            // The rows are not cleared here; they stay visible until page 1 arrives and onSuccess
            // clears them.
            page = 1;
            myAdapter.notifyDataSetChanged();
            getData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(GeneralMessageEvent baseEvent) {
        // Unlike pull-to-refresh, event 1019 empties the list at once and then fetches page 1.
        if (baseEvent.getCode() == 1019) {
            page=1;
            myAdapter.getData().clear();
            myAdapter.notifyDataSetChanged();
            getData();
        }
    }

}
