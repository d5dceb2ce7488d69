/*
 * Shows part-time sign-up records as a paged list with pull-to-refresh and load-more. getList
 * requests the current page. Its success callback clears the adapter when page is 1, toggles the
 * empty-state text, decides whether more pages can exist, appends the rows and advances page.
 * Pull-to-refresh and a successful delete both call init to reset page to 1 before calling getList
 * again. Tapping an item either deletes it through deleteHalfPos or opens ChatActivity with a chat
 * id built from the current account type.
 */
package com.ixvera.treasurydepartment.ui.mine.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.treasurydepartment.MyApplication;
import com.ixvera.treasurydepartment.R;
import com.ixvera.treasurydepartment.base.BaseActivity;
import com.ixvera.treasurydepartment.base.BaseAppConfig;
import com.ixvera.treasurydepartment.bean.HalfDaySignBean;
import com.ixvera.treasurydepartment.http.BaseCallBack;
import com.ixvera.treasurydepartment.http.RequestUtils;
import com.ixvera.treasurydepartment.manager.AccountManger;
import com.ixvera.treasurydepartment.ui.home.ChatActivity;
import com.ixvera.treasurydepartment.ui.mine.adapter.HalfSignUpAdapter;
import com.ixvera.treasurydepartment.utils.Util;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.qcloud.tim.uikit.adapter.AFinalRecyclerViewAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class HalfSignUpActivity extends BaseActivity {

    @BindView(R.id.rv_half)
    RecyclerView rv_half;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.tvNodata)
    TextView tvNodata;
    /**
     * Created in initAdapter; getList's callback and init both dereference it, so it must exist
     * before any response arrives or any refresh fires.
     */
    private HalfSignUpAdapter myAdapter;

    private List<HalfDaySignBean> dataList = new ArrayList<>();
    /**
     * Next page to request, starting at 1. It is raised only after a successful response, so an
     * error or failure retries the same page on the next load.
     */
    private int page = 1;

    @Override
    protected void initData() {
        refresh_layout.setOnRefreshLoadMoreListener(new MyOnRefreshLoadMoreListener());

        getList();
    }

    /**
     * Load-more requests the next page as it stands; refresh resets paging first, so the page-1
     * branch in getList replaces the list instead of appending to it.
     */
    private class MyOnRefreshLoadMoreListener implements OnRefreshLoadMoreListener {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            getList();
        }

        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            HalfSignUpActivity.this.init();
            getList();
        }
    }

    private void getList() {
        RequestUtils.getHalfSignUp(ctx, page, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String msg) {
                // Both finish calls run on every outcome, so whichever gesture started the request
                // stops its spinner.
                refresh_layout.finishLoadMore();
                refresh_layout.finishRefresh();
                List<HalfDaySignBean> signUps = JSONUtils.jsonString2Beans(result, HalfDaySignBean.class);
                // Page 1 means a fresh load, so old rows are dropped before the new ones are
                // appended below.
                if (page == 1) {
                    myAdapter.clear();
                    myAdapter.notifyDataSetChanged();
                }
                // The empty text shows only when the first page is empty; an empty later page
                // keeps the existing rows visible.
                if (page == 1 && signUps.size() == 0) {
                    tvNodata.setVisibility(View.VISIBLE);
                    rv_half.setVisibility(View.GONE);
                } else {
                    tvNodata.setVisibility(View.GONE);
                    rv_half.setVisibility(View.VISIBLE);
                }
                // A page shorter than PAGE_LIMIT is taken as the last one. If PAGE_LIMIT were 10
                // and 7 rows came back, load-more is turned off. Exactly 10 rows keeps it on, so a
                // final full page costs one more request that returns fewer rows.
                if (signUps.size() < BaseAppConfig.PAGE_LIMIT) {
                    refresh_layout.setEnableLoadMore(false);
                } else {
                    refresh_layout.setEnableLoadMore(true);
                }
                myAdapter.appendToList(signUps);
                page++;
            }

            @Override
            public void onError(int code, String msg) {
                refresh_layout.finishLoadMore();
                refresh_layout.finishRefresh();
                toast(msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                refresh_layout.finishLoadMore();
                refresh_layout.finishRefresh();
                toast("服务器异常");
            }
        });
    }

    @Override
    protected void initAdapter() {
        rv_half.setLayoutManager(new LinearLayoutManager(ctx));
        Util.addVertical(ctx, rv_half, R.color.transparent, 10.0F);

        myAdapter = new HalfSignUpAdapter(ctx);
        rv_half.setAdapter(myAdapter);
        myAdapter.setOnItemClickListener(new HalfDaySignBeanOnItemClickListener());
    }

    /**
     * Deletes one sign-up by its apply id. On success the whole list is reloaded from page 1
     * rather than removing the row locally, so later pages are fetched against the shortened
     * server list.
     */
    private void del(HalfDaySignBean bean) {
        Log.e("ywh", "HalfDaySignBean--" + bean.getApply_id());
        RequestUtils.deleteHalfPos(ctx, bean.getApply_id(), new BaseCallBack<String>() {
            @Override
            public void onSuccess(String result, String msg) {
                HalfSignUpActivity.this.init();
                getList();
                ToastUtils.show(HalfSignUpActivity.this, "删除成功");
            }

            @Override
            public void onError(int code, String msg) {
                toast(msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
            }
        }, "delete"); // 参数填写 delete
    }

    private class HalfDaySignBeanOnItemClickListener implements AFinalRecyclerViewAdapter.OnItemClickListener<HalfDaySignBean> {
        @Override
        public void onItemClick(View v, int position, HalfDaySignBean itemData) {
            // 点击删除按钮则删除，否则进入聊天
            if (v.getId() == R.id.iv_delete) {
                del(itemData);
            } else {
                // The bundle carries the title, chat id, job id and job name for ChatActivity;
                // only the chat id prefix depends on the account type.
                Bundle bundle = new Bundle();
                bundle.putString("title", itemData.getReal_name());
                if (AccountManger.getInstance().getUserType().equals("1")) { //登录假如为个人端，聊天id：comp-用户id
                    bundle.putString("id", "comp-" + itemData.getUid());
                } else { //登录假如为企业端，聊天id：user-用户id
                    bundle.putString("id", "user-" + itemData.getUid());
                }
                bundle.putString("job_id", itemData.getId());
                bundle.putString("job_name", itemData.getJob_name());
                MyApplication.openActivity(ctx, ChatActivity.class, bundle);
            }
        }

        @Override
        public void onItemLongClick(View v, int position, HalfDaySignBean itemData) {
        }
    }

    /**
     * Resets paging so the next getList is treated as a first load. The adapter rows themselves
     * are cleared later, in the page-1 branch of the success callback.
     */
    private void init() {
        page = 1;
        dataList.clear();
        myAdapter.notifyDataSetChanged();
    }

    @Override
    protected String getActTitle() {
        return "兼职报名";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sign_up_half;
    }

}
