/*
 * Shows a paged list of resumes for one type, taken from the fragment arguments, optionally
 * filtered by an education id that arrives as an EventBus event. Pull-to-refresh and event-driven
 * refreshes reload from page 1, load-more fetches the next page, and all these paths share page,
 * type and eduId. Tapping a row first fetches the membership status and opens the resume detail
 * only for status 1.
 */
package com.ixvera.treasurydepartment.ui.home;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.treasurydepartment.MyApplication;
import com.ixvera.treasurydepartment.R;
import com.ixvera.treasurydepartment.adapter.CompanyHomeAdapter;
import com.ixvera.treasurydepartment.api.NetUrlUtils;
import com.ixvera.treasurydepartment.base.BaseAppConfig;
import com.ixvera.treasurydepartment.base.GeneralMessageEvent;
import com.ixvera.treasurydepartment.base.LazyBaseFragments;
import com.ixvera.treasurydepartment.bean.ResumeBean;
import com.ixvera.treasurydepartment.http.BaseCallBack;
import com.ixvera.treasurydepartment.http.BaseOkHttpClient;
import com.ixvera.treasurydepartment.manager.AccountManger;
import com.ixvera.treasurydepartment.ui.home.baen.VipInfoBean;
import com.ixvera.treasurydepartment.ui.mine.activity.ResumeDetailActivity;
import com.ixvera.treasurydepartment.utils.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.qcloud.tim.uikit.adapter.AFinalRecyclerViewAdapter;
import com.tencent.qcloud.tim.uikit.pop.SystemPop;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CompanyHomeChildFragment extends LazyBaseFragments {
    @BindView(R.id.sml)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.rvContent)
    RecyclerView rvContent;
    @BindView(R.id.tvNodata)
    TextView tvNodata;
    private CompanyHomeAdapter companyHomeAdapter;
    /**
     * Next page to request: starts at 1, is set back to 1 by a refresh and by event 1014, and is
     * advanced only after a successful load.
     */
    private int page = 1;
    private String type;
    /**
     * Education filter; getList adds the education param only when Utils.isEmpty reports this
     * value as non-empty.
     */
    private String eduId = "";

    @Override
    public void initView() {
        rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        companyHomeAdapter = new CompanyHomeAdapter(getContext());
        rvContent.setAdapter(companyHomeAdapter);
        companyHomeAdapter.setOnItemClickListener(new AFinalRecyclerViewAdapter.OnItemClickListener<ResumeBean>() {
            @Override
            public void onItemClick(View view, int position, ResumeBean data) {
                // Membership is fetched again on every tap, and the row is identified only by its
                // position.
                checkVip(position);

            }

            @Override
            public void onItemLongClick(View view, int position, ResumeBean data) {

            }
        });
    }

    /**
     * Posts to COMP_VIP_INFO, stores the returned status in AccountManger as a string, then
     * branches on that string: "-1" shows the purchase prompt, "1" opens ResumeDetailActivity with
     * the id of the adapter item at position, and any other value shows the expired prompt. For
     * example, status 1 becomes "1" and leads to the detail screen.
     */
    private void checkVip(int position) {
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
        builder.url(NetUrlUtils.COMP_VIP_INFO);
        builder.post().json().build().notEnqueue(ctx, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                VipInfoBean bean = JSONUtils.jsonString2Bean(data, VipInfoBean.class);
                AccountManger.getInstance().setVipStatus("" + bean.getVipinfo().getStatus());
                if (!Utils.isEmpty("" + bean.getVipinfo().getStatus())) {
                    if (("" + bean.getVipinfo().getStatus()).equals("-1")) {
                        showExitPop("您还不是会员，购买后方可查看，是否请前往购买会员？");
                    } else if (("" + bean.getVipinfo().getStatus()).equals("1")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("resume_id", "" + companyHomeAdapter.getItem(position).getId());
                        MyApplication.openActivity(getContext(), ResumeDetailActivity.class, bundle);
                    } else {
                        showExitPop("您的会员已到期，请续费");
                    }

                }
            }

            @Override
            public void onError(int errCode, String errMsg) {
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    @Override
    public void initData() {
        // The listeners are set before the first load. Refresh resets page to 1, while load-more
        // reuses page as left by the last successful load, so it already points at the next page.
        refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getList(type, eduId, "" + page);
            }
        });
        refresh_layout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getList(type, eduId, "" + page);
            }
        });
        // getArguments() must be non-null when initData runs, so the fragment has to be created
        // with a Bundle; a missing "type" key leaves type null.
        type = getArguments().getString("type");
        getList(type, eduId, "" + page);
    }

    private void showExitPop(String content) {
        // Only the confirm button gets a listener; it posts a GeneralMessageEvent with code 1015
        // for other subscribers to act on.
        SystemPop systemPop = new SystemPop(ctx);
        systemPop
                .setContent(content)
                .setNagtive("取消")
                .setPositive("去购买").setOnConfirmListener(new SystemPop.OnConfirmListener() {
            @Override
            public void onConfirm() {
                EventBus.getDefault().post(new GeneralMessageEvent<>(1015));
            }
        })
                .setPopupGravity(Gravity.CENTER)
                .showPopupWindow();
    }

    /**
     * pageNo carries the page number as a string, e.g. "2" for the second page.
     */
    private void getList(String type, String education, String pageNo) {
        // Example: page is 1 and the response fills a whole page, so the rows replace the list,
        // load-more is enabled and page becomes 2; the next load-more then sends "2".
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
        builder.url(NetUrlUtils.GET_ALL_RESUME);
        builder.addParam("type", type);
        if (!Utils.isEmpty(education)) {
            builder.addParam("education", education);
        }
        builder.addParam("page", pageNo);
        builder.post().json().build().enqueue(ctx, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                // Both finish calls run because the request may have been started by either a
                // refresh or a load-more.
                refresh_layout.finishRefresh();
                refresh_layout.finishLoadMore();
                List<ResumeBean> list = JSONUtils.jsonString2Beans(data, ResumeBean.class);
                // The check uses the field, not pageNo. On page 1 the old rows are cleared before
                // the new ones are appended.
                if (page == 1) {
                    companyHomeAdapter.clear();
                    companyHomeAdapter.notifyDataSetChanged();
                }
                // The empty view shows only when the first page is empty; an empty later page
                // keeps the existing rows visible.
                if (page == 1 && list.size() == 0) {
                    rvContent.setVisibility(View.GONE);
                    tvNodata.setVisibility(View.VISIBLE);
                } else {
                    rvContent.setVisibility(View.VISIBLE);
                    tvNodata.setVisibility(View.GONE);
                }
                // A page shorter than PAGE_LIMIT is taken as the last one and load-more is turned
                // off; a full page turns it back on.
                if (list.size() < BaseAppConfig.PAGE_LIMIT) {
                    refresh_layout.setEnableLoadMore(false);
                } else {
                    refresh_layout.setEnableLoadMore(true);
                }
                companyHomeAdapter.appendToList(list);
                // Advancing only here means a failed request leaves page unchanged, so the next
                // load-more asks for the same page again.
                page++;
            }

            @Override
            public void onError(int errCode, String errMsg) {
                refresh_layout.finishRefresh();
                refresh_layout.finishLoadMore();
                toast(errMsg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                refresh_layout.finishRefresh();
                refresh_layout.finishLoadMore();
                toast("服务器异常");
            }
        });
    }


    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toRefresh(GeneralMessageEvent event) {
        // Code 1014 carries the education id; other codes are ignored. autoRefresh starts the
        // refresh gesture, whose listener resets page again and calls getList with the new eduId.
        if (event.getCode() == 1014) {
            eduId = event.getContent() + "";
            page = 1;
            refresh_layout.autoRefresh();
        }

    }

    @Override
    public int bindLayout() {
        return R.layout.frag_home_company_child;
    }
}
