/*
 * Shows the user's withdrawal records as a paged list that can be pulled to refresh, scrolled to
 * load more, and filtered by a date range picked in a calendar popup. Every path goes through
 * getMoneyInfoList, which posts the page, type "all" and the current start and end strings. Its
 * success callback appends the parsed records, switches between the list and the empty notice, and
 * advances the shared page field. Refresh and a new date range reset page to 1, so the next
 * response clears the adapter first; load-more reuses the page left by the last success.
 */
package com.ixvera.treasurydepartment.ui.mine.activity.wallet;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.treasurydepartment.R;
import com.ixvera.treasurydepartment.api.NetUrlUtils;
import com.ixvera.treasurydepartment.base.BaseActivity;
import com.ixvera.treasurydepartment.base.BaseAppConfig;
import com.ixvera.treasurydepartment.http.BaseCallBack;
import com.ixvera.treasurydepartment.http.BaseOkHttpClient;
import com.ixvera.treasurydepartment.pop.CalendarPop;
import com.ixvera.treasurydepartment.ui.mine.adapter.WithdrowAdapter;
import com.ixvera.treasurydepartment.ui.mine.bean.WalletDetBean;
import com.ixvera.treasurydepartment.utils.DateUtil;
import com.ixvera.treasurydepartment.utils.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

/**
 * 提现明细
 */
public class WithDrawDetActivity extends BaseActivity {
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.iv_share)
    ImageView iv_share;
    @BindView(R.id.rvContent)
    RecyclerView rvContent;
    @BindView(R.id.tvNodata)
    TextView tvNodata;
    @BindView(R.id.sml)
    SmartRefreshLayout sml;
    /**
     * Next page to request; starts at 1 and is incremented only after a successful response, so a
     * failed load-more asks for the same page again.
     */
    private int page = 1;
    private WithdrowAdapter withdrowAdapter;
    /**
     * Empty strings mean no date filter; they are sent as-is until a range is chosen.
     */
    private String startTime = "";
    private String endTime = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdrawdet;
    }

    @Override
    protected void initData() {
        centerTitle.setText("提现明细");
        withdrowAdapter = new WithdrowAdapter();
        rvContent.setLayoutManager(new LinearLayoutManager(this));
        rvContent.setAdapter(withdrowAdapter);
        iv_share.setBackgroundResource(R.mipmap.img_black_calendar);
        // The first load runs before the listeners are attached, with page 1 and no date filter.
        getMoneyInfoList(page, "all", startTime, endTime);
        sml.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getMoneyInfoList(page, "all", startTime, endTime);
            }
        });
        sml.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is not reset here: it already points one past the last loaded page, so
                // after pages 1 and 2 this requests 3.
                getMoneyInfoList(page, "all", startTime, endTime);
            }
        });
    }

    @OnClick({R.id.iv_share})
    public void click(View view) {
        if (view.getId() == R.id.iv_share) {
            CalendarPop calendarPop = new CalendarPop(this);
            calendarPop.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
            calendarPop.setOnCalendarRangeSelectListener(new CalendarPop.OnCalendarRangeSelectListener() {
                @Override
                public void onRangeSelect(String startTimes, String endTimes) {
                    // Both ends must be present; if one is missing the popup stays open so the
                    // user can pick again.
                    if (Utils.isEmpty(startTimes) || Utils.isEmpty(endTimes)) {
                        ToastUtils.show(WithDrawDetActivity.this, "请选择正确的时间范围");
                        return;
                    }
                    calendarPop.dismiss();
                    // The popup reports timestamps; they are converted to date strings and kept as
                    // the filter for later refreshes and load-mores.
                    startTime = DateUtil.stampToDate(startTimes);
                    endTime = DateUtil.stampToDate(endTimes);
                    page = 1;
                    getMoneyInfoList(page, "all", startTime, endTime);
                }
            });
        }
    }


    /**
     * The page parameter shadows the field, so the callback names the field explicitly as
     * WithDrawDetActivity.this.page.
     */
    private void getMoneyInfoList(int page, String type, String startTime, String endTime) {
        StyledDialogUtils.getInstance().loading(this);
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.URL_WITHDROW_DET)
                .addParam("start_time", startTime)
                .addParam("end_time", endTime)
                .addParam("type", type)
                .addParam("page", page)
                .post()
                .json()
                .build()
                .enqueue(this, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        List<WalletDetBean> walletDetBeans = JSONUtils.jsonString2Beans(data, WalletDetBean.class);
                        sml.finishLoadMore();
                        sml.finishRefresh();
                        // The empty notice appears only when the first page comes back empty; an
                        // empty later page keeps the existing list visible.
                        if (WithDrawDetActivity.this.page == 1 && walletDetBeans.size() == 0) {
                            tvNodata.setVisibility(View.VISIBLE);
                            rvContent.setVisibility(View.GONE);
                        } else {
                            tvNodata.setVisibility(View.GONE);
                            rvContent.setVisibility(View.VISIBLE);
                        }
                        // Clearing on page 1 is what makes refresh and a new date range replace
                        // the list instead of appending to it.
                        if (WithDrawDetActivity.this.page == 1) {
                            withdrowAdapter.getData().clear();
                            withdrowAdapter.notifyDataSetChanged();
                        }
                        // A page shorter than PAGE_LIMIT is taken as the last one and turns
                        // load-more off; a full page turns it back on, for example on a refresh
                        // after an earlier short page.
                        if (walletDetBeans.size() < BaseAppConfig.PAGE_LIMIT) {
                            sml.setEnableLoadMore(false);
                        } else {
                            sml.setEnableLoadMore(true);

                        }
                        withdrowAdapter.addData(walletDetBeans);
                        // Advancing only here keeps page equal to the next page not yet received.
                        WithDrawDetActivity.this.page++;
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // Both failure paths still close the loading dialog and end both refresh
                        // animations, so the spinners do not stay up. onError shows the server's
                        // message and onFailure, for I/O errors, shows a fixed one.
                        StyledDialogUtils.getInstance().dismissLoading();
                        sml.finishLoadMore();
                        sml.finishRefresh();
                        toast(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        sml.finishLoadMore();
                        sml.finishRefresh();
                        toast("服务器异常");
                    }
                });
    }
}
