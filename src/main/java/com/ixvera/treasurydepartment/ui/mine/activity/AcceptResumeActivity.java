/*
 * Shows the resumes this account has received as a paged list with pull-to-refresh and load-more.
 * initData attaches the refresh listener and fetches the first page. Every fetch goes through
 * getData: its success callback replaces the rows when page is 1, otherwise appends them, then
 * advances page. Tapping a row's delete icon asks for confirmation and calls del; any other tap
 * opens AcceptResumeDetActivity. A refresh or a successful delete calls init to reset page to 1
 * before fetching again, so the list is rebuilt from the start.
 */
package com.ixvera.treasurydepartment.ui.mine.activity;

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
import com.ixvera.treasurydepartment.base.BaseActivity;
import com.ixvera.treasurydepartment.base.BaseAppConfig;
import com.ixvera.treasurydepartment.bean.ResumeListBean;
import com.ixvera.treasurydepartment.http.BaseCallBack;
import com.ixvera.treasurydepartment.http.RequestUtils;
import com.ixvera.treasurydepartment.ui.mine.adapter.AcceptResumeAdapter;
import com.ixvera.treasurydepartment.utils.Util;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.qcloud.tim.uikit.adapter.AFinalRecyclerViewAdapter;
import com.tencent.qcloud.tim.uikit.pop.SystemPop;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 收到的简历
 */

public class AcceptResumeActivity extends BaseActivity {

    /**
     * Filled by AcceptResumeActivity_ViewBinding, which throws if any of these ids is missing from
     * the layout.
     */
    @BindView(R.id.rv_resume)
    RecyclerView rvResume;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.tv_nodata)
    TextView tv_nodata;

    private AcceptResumeAdapter myAdapter;
    private List<ResumeListBean> dataList = new ArrayList<>();
    /**
     * Number of the next page to request: 1 before the first load, 2 after it succeeds, and so on.
     */
    private int page = 1;

    @Override
    protected String getActTitle() {
        return "收到简历";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_resume_accept;
    }

    @Override
    protected void initData() {
        srl.setOnRefreshLoadMoreListener(new MyOnRefreshLoadMoreListener());

        getData();
    }

    private void getData() {
        // Sends the current page number; the callback reads page again when the response arrives,
        // which is how it tells a fresh load from a load-more.
        RequestUtils.getAcceptResume(ctx, page, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String res, String msg) {
                // Both indicators are finished here, as on an error or failure, because the same
                // callback serves pull-to-refresh and load-more.
                srl.finishLoadMore(true);
                srl.finishRefresh(true);

                // The response body is parsed into a list of resume rows before any paging
                // decision is made.
                List<ResumeListBean> list = JSONUtils.jsonString2Beans(res, ResumeListBean.class);

                // On page 1 the old rows are dropped first, so a refresh or post-delete reload
                // replaces the list instead of duplicating it.
                if (page == 1) {
                    myAdapter.clear();
                    myAdapter.notifyDataSetChanged();
                }

                // The empty view appears only when the first page is empty; an empty later page
                // keeps the rows already shown.
                if (page == 1 && list.size() == 0) {
                    tv_nodata.setVisibility(View.VISIBLE);
                    rvResume.setVisibility(View.GONE);
                } else {
                    tv_nodata.setVisibility(View.GONE);
                    rvResume.setVisibility(View.VISIBLE);
                }

                // A page shorter than PAGE_LIMIT is taken as the last one, so load-more is
                // switched off. A full page keeps it on, even if the next page turns out to be
                // empty.
                if (list.size() < BaseAppConfig.PAGE_LIMIT) {
                    srl.setEnableLoadMore(false);
                } else {
                    srl.setEnableLoadMore(true);
                }

                myAdapter.appendToList(list);
                // Incremented only on success, so a load-more that hits an error or failure asks
                // for the same page again next time.
                page++;
            }

            @Override
            public void onError(int code, String message) {
                srl.finishLoadMore(true);
                srl.finishRefresh(true);
                toast(message);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                srl.finishLoadMore(true);
                srl.finishRefresh(true);
                toast("服务器异常");
            }
        });

    }

    @Override
    protected void initAdapter() {
        // myAdapter is used by getData's callback and by init, so it must exist before either
        // runs.
        rvResume.setLayoutManager(new LinearLayoutManager(ctx));
        Util.addVertical(ctx, rvResume, R.color.gray_line, 0.5f);
        myAdapter = new AcceptResumeAdapter(ctx);
        rvResume.setAdapter(myAdapter);
        myAdapter.setOnItemClickListener(new MyOnItemClickListener());
    }

    private class MyOnItemClickListener implements AFinalRecyclerViewAdapter.OnItemClickListener<ResumeListBean> {
        @Override
        public void onItemClick(View v, int position, ResumeListBean model) {
            // One listener serves the whole row; the id of the tapped view tells the delete icon
            // from the rest of the row.
            if (v.getId() == R.id.iv_del) {
                SystemPop pop = new SystemPop(AcceptResumeActivity.this);
                pop.setContent("是否确认删除此简历？").setOnConfirmListener(new SystemPop.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // The delete request is sent only after the user confirms in the popup.
                        del(model);
                    }
                });
                pop.setPopupGravity(Gravity.CENTER).showPopupWindow();
            } else {
                Bundle bundle = new Bundle();
                // AcceptResumeDetActivity reads this same "resume_id" key from its intent.
                bundle.putString("resume_id", model.getId());
                MyApplication.openActivity(ctx, AcceptResumeDetActivity.class, bundle);
            }
        }

        @Override
        public void onItemLongClick(View v, int position, ResumeListBean model) {

        }
    }

    private class MyOnRefreshLoadMoreListener implements OnRefreshLoadMoreListener {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            getData();
        }

        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            // Resets page to 1 first, so the fetch that follows replaces the list rather than
            // appending to it.
            init();
            getData();
        }
    }

    /**
     * Resetting page to 1 is what makes the next successful getData clear the adapter before
     * adding rows.
     */
    private void init() {
        page = 1;
        dataList.clear();
        myAdapter.notifyDataSetChanged();
    }

    private void del(ResumeListBean bean) {
        // Deletion is keyed by the apply id, while opening the detail screen uses the resume id.
        RequestUtils.delAcceptResume(ctx, bean.getApply_id(), new BaseCallBack<String>() {
            @Override
            public void onSuccess(String res, String msg) {
                // After a delete the whole list is reloaded from page 1 instead of only the
                // removed row being taken out.
                init();
                getData();
            }

            @Override
            public void onError(int code, String message) {
                toast(message);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                toast("服务器异常");
            }
        });
    }
}
