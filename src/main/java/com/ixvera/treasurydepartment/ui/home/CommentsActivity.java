/*
 * Pages through the interview comments for the company id. The page field holds the next page to
 * fetch: refresh resets it to 1, and each successful load advances it. Page 1 replaces the list,
 * while later pages append. Load-more stays enabled only while a full page arrives. A like is sent
 * to the server first, then mirrored locally, and then announced with LIKE_SUCCESS.
 */
package com.ixvera.treasurydepartment.ui.home;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.treasurydepartment.R;
import com.ixvera.treasurydepartment.adapter.CommentAdapter;
import com.ixvera.treasurydepartment.base.BaseActivity;
import com.ixvera.treasurydepartment.base.BaseAppConfig;
import com.ixvera.treasurydepartment.base.GeneralMessageEvent;
import com.ixvera.treasurydepartment.bean.CommentBean;
import com.ixvera.treasurydepartment.http.BaseCallBack;
import com.ixvera.treasurydepartment.http.RequestUtils;
import com.ixvera.treasurydepartment.manager.AccountManger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.qcloud.tim.uikit.adapter.AFinalRecyclerViewAdapter;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

/**
 * All interview comments of the company in the "id" extra, paged, with its average "score"; a like
 * toggles and tells the company page to reload (LIKE_SUCCESS).
 */
public class CommentsActivity extends BaseActivity {

    private String id;
    /**
     * The next page to request; it advances only after a successful response.
     */
    private int page = 1;
    private CommentAdapter adapter;
    private SmartRefreshLayout refreshLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_list;
    }

    @Override
    protected String getActTitle() {
        return "面试评价";
    }

    @Override
    protected void initData() {
        id = getIntent().getStringExtra("id");
        ((TextView) findViewById(R.id.right_title)).setText("综合评分 " + getIntent().getFloatExtra("score", 0));
        RecyclerView rvList = findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is assigned inline so the click listener below can use the field.
        rvList.setAdapter(adapter = new CommentAdapter(this));
        adapter.setOnItemClickListener(new AFinalRecyclerViewAdapter.OnItemClickListener<CommentBean>() {
            @Override
            public void onItemClick(View view, int position, CommentBean data) {
                // Companies (type 2) cannot like, as on the company page.
                if (view.getId() == R.id.ll_agree && !"2".equals(AccountManger.getInstance().getUserType())) {
                    agree(position, data);
                }
            }

            @Override
            public void onItemLongClick(View view, int position, CommentBean data) {
            }
        });
        refreshLayout = findViewById(R.id.refresh_layout);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                // A refresh restarts from page 1, so its result replaces the list.
                page = 1;
                getList();
            }

            @Override
            public void onLoadMore(RefreshLayout layout) {
                // Load-more asks for the page left by the last success.
                getList();
            }
        });
        getList();
    }

    private void getList() {
        RequestUtils.getInterviewResume(ctx, id, page, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                // The same callback serves both refresh and load-more, so both indicators are
                // finished.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                List<CommentBean> list = JSONUtils.jsonString2Beans(data, CommentBean.class);
                // Page 1 replaces the list, and any later page appends to it.
                if (page == 1) {
                    adapter.refreshList(list);
                } else {
                    adapter.appendToList(list);
                }
                findViewById(R.id.tv_nodata).setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
                // Load-more stays on only while a page comes back full. If PAGE_LIMIT were 10 and
                // 7 items arrived, it would switch off.
                refreshLayout.setEnableLoadMore(list.size() >= BaseAppConfig.PAGE_LIMIT);
                // Because the page advances only here, a failed load retries the same page next
                // time.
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

    private void agree(int position, CommentBean bean) {
        RequestUtils.commentAgree(ctx, bean.getId(), new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                // Flips the local like state only after the server succeeds. With is_star 0 and
                // star "5", the result is is_star 1 and star "6"; with is_star 1 it goes back to
                // "4". The star value must be a decimal integer string, or Integer.valueOf throws.
                boolean liked = bean.getIs_star() != 1;
                bean.setIs_star(liked ? 1 : 0);
                bean.setStar((Integer.valueOf(bean.getStar()) + (liked ? 1 : -1)) + "");
                adapter.notifyItemChanged(position);
                // LIKE_SUCCESS tells the company page to reload.
                EventBus.getDefault().post(new GeneralMessageEvent<>(BaseAppConfig.LIKE_SUCCESS));
            }

            @Override
            public void onError(int code, String msg) {
                toast(msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {
            }
        });
    }
}
