/*
 * Shows a paged list of HalfDayBean postings from NetUrlUtils.GET_HALF_POS, with pull-to-refresh
 * and load-more, and lets the user edit, enable, disable or delete each entry. The page field
 * holds the paging state. init resets it to 1, getData posts it, and StringBaseCallBack appends
 * the returned rows and advances it. Every status change goes through
 * RequestUtils.changeHalfPosStatus and, on success, reloads from page 1. initAdapter must run
 * before initData, because init already calls myAdapter.
 */
package com.ixvera.treasurydepartment.ui.mine.fragment;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.treasurydepartment.R;
import com.ixvera.treasurydepartment.adapter.ComHalfDayAdapter;
import com.ixvera.treasurydepartment.adapter.MyReleasePosAdapter;
import com.ixvera.treasurydepartment.api.NetUrlUtils;
import com.ixvera.treasurydepartment.base.BaseAppConfig;
import com.ixvera.treasurydepartment.base.LazyBaseFragments;
import com.ixvera.treasurydepartment.bean.HalfDayBean;
import com.ixvera.treasurydepartment.http.BaseCallBack;
import com.ixvera.treasurydepartment.http.BaseOkHttpClient;
import com.ixvera.treasurydepartment.http.RequestUtils;
import com.ixvera.treasurydepartment.pop.WorkerEditPop;
import com.ixvera.treasurydepartment.ui.mine.activity.EditWorkActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.qcloud.tim.uikit.adapter.AFinalRecyclerViewAdapter;
import com.tencent.qcloud.tim.uikit.pop.SystemPop;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class ComHalfDayFragment extends LazyBaseFragments {
    @BindView(R.id.rv_half)
    RecyclerView rv_half;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.tvNodata)
    TextView tvNodata;
    /**
     * Created in initAdapter. init and every response callback dereference it, so it must exist
     * before the first load starts.
     */
    private ComHalfDayAdapter myAdapter;
    private List<HalfDayBean> dataList = new ArrayList<>();
    /**
     * Next page number to request. It starts at 1, is reset by init, and is advanced only by a
     * successful list response.
     */
    private int page = 1;

    @Override
    public void initView() {
        // A single listener handles both gestures. Refresh restarts from page 1, while load-more
        // continues from the current page.
        refresh_layout.setOnRefreshLoadMoreListener(new MyOnRefreshLoadMoreListener());
    }

    @Override
    public void initData() {
        init();
        getData();
    }

    /**
     * Only resets the request state. The rows held by myAdapter are cleared when the page-1
     * response arrives, so old rows stay visible until then.
     */
    private void init() {
        page = 1;
        dataList.clear();
        myAdapter.notifyDataSetChanged();
    }

    private void getData() {
        // Sends the current page as a JSON POST. For example, right after init it asks for page 1,
        // and StringBaseCallBack then moves page to 2 for the next load-more.
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.GET_HALF_POS)
                .addParam("page", page)
                .post()
                .json()
                .build()
                .enqueue(ctx, new StringBaseCallBack());
    }

    @Override
    protected void initAdapter() {
        rv_half.setLayoutManager(new LinearLayoutManager(ctx));
        myAdapter = new ComHalfDayAdapter(ctx);
        myAdapter.setCzVisible(true);
        rv_half.setAdapter(myAdapter);
        myAdapter.setOnItemClickListener(new MyOnItemClickListener());
        // Row buttons act on the item passed as o. Each handler casts it to HalfDayBean, so the
        // adapter must hand over its HalfDayBean item.
        myAdapter.setOnItemChildClickListener(new MyReleasePosAdapter.OnItemChildClickListener() {
            @Override
            public void onBjClick(View view, int position, Object o) {
                HalfDayBean bean = (HalfDayBean) o;
                Intent intent = new Intent(ctx, EditWorkActivity.class);
                intent.putExtra("id", bean.getId());
                // The same id and type 1 extras are used by every path into EditWorkActivity in
                // this fragment.
                intent.putExtra("type", 1);
                startActivity(intent);
            }

            @Override
            public void onSxClick(View view, int position, Object o) {
                HalfDayBean bean = (HalfDayBean) o;
                option(bean.getId(), "enable");
            }

            @Override
            public void onXxClick(View view, int position, Object o) {
                HalfDayBean bean = (HalfDayBean) o;
                option(bean.getId(), "disable");
            }

            @Override
            public void onScClick(View view, int position, Object o) {
                //删除
                HalfDayBean bean = (HalfDayBean) o;
                // Only deletion asks for confirmation. The enable and disable buttons call option
                // immediately.
                new SystemPop(ctx)
                        .setNagtive("取消")
                        .setPositive("确定")
                        .setContent("是否删除该岗位？")
                        .setOnConfirmListener(new SystemPop.OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                option(bean.getId(), "delete");
                            }
                        }).setPopupGravity(Gravity.CENTER)
                        .showPopupWindow();
            }

            @Override
            public void onCancel(View view, int position, Object o) {

            }
        });
    }

    /**
     * Same confirmation flow as onScClick, but it routes to del, which reloads without the success
     * toast.
     */
    private void delPop(HalfDayBean model) {
        new SystemPop(ctx)
                .setNagtive("取消")
                .setPositive("确定")
                .setContent("是否删除该岗位？")
                .setOnConfirmListener(new SystemPop.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        del(model);
                    }
                }).setPopupGravity(Gravity.CENTER)
                .showPopupWindow();
    }

    private void del(HalfDayBean bean) {
        RequestUtils.changeHalfPosStatus(ctx, bean.getId(), new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                init();
                getData();
            }

            @Override
            public void onError(int code, String msg) {
                toast(msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        }, "delete");
    }

    private void editPop(View view, HalfDayBean model) {
        // The popup is built from the item's audit and job status. Its four callbacks map to the
        // same status strings as the row buttons, but sc deletes without a confirmation step.
        WorkerEditPop pop = new WorkerEditPop(ctx, model.getAudit(), model.getJob_status(), new WorkerEditPop.OnClickListener() {
            @Override
            public void bj() {
                Intent intent = new Intent(ctx, EditWorkActivity.class);
                intent.putExtra("id", model.getId());
                intent.putExtra("type", 1);
                startActivity(intent);
            }

            @Override
            public void sx() {
                //刷新
                option(model.getId(), "enable");
            }

            @Override
            public void xx() {
                option(model.getId(), "disable");
            }

            @Override
            public void sc() {
                option(model.getId(), "delete");
            }
        });
        pop.setAdjustInputMethod(true);
        pop.setPopupGravity(Gravity.BOTTOM);
        // Opens at bottom gravity, anchored to the view that was clicked.
        pop.showPopupWindow(view);
    }

    /**
     * status is one of "enable", "disable" or "delete" in this file. On success it shows a toast,
     * then resets to page 1 and reloads the whole list.
     */
    private void option(String id, String status) {
        RequestUtils.changeHalfPosStatus(ctx, id, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                ToastUtils.show(getContext(), "操作成功");
                init();
                getData();
            }

            @Override
            public void onError(int code, String msg) {
                toast(msg);
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        }, status);
    }


    @Override
    public int bindLayout() {
        return R.layout.frag_half_day_com;
    }

    private class MyOnRefreshLoadMoreListener implements OnRefreshLoadMoreListener {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            // No reset here. The request uses the page already advanced by the previous successful
            // response.
            getData();
        }

        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            init();
            getData();
        }
    }

    /**
     * One callback serves both first load and load-more, so both indicators are finished on every
     * answer.
     */
    private class StringBaseCallBack extends BaseCallBack<String> {
        @Override
        public void onSuccess(String data, String msg) {
            refresh_layout.finishRefresh();
            refresh_layout.finishLoadMore();
            List<HalfDayBean> list = JSONUtils.jsonString2Beans(data, HalfDayBean.class);
            // A page-1 response replaces the list: the adapter is emptied before the new rows are
            // appended.
            if (page == 1) {
                myAdapter.clear();
                myAdapter.notifyDataSetChanged();
            }
            // The empty text appears only when the first page is empty. An empty later page hides
            // it and keeps the existing rows.
            if (page == 1 && list.size() == 0) {
                tvNodata.setVisibility(View.VISIBLE);
            } else {
                tvNodata.setVisibility(View.GONE);
            }
            // A short page is treated as the last one and load-more is turned off. A full page of
            // BaseAppConfig.PAGE_LIMIT items keeps it on.
            if (list.size() < BaseAppConfig.PAGE_LIMIT) {
                refresh_layout.setEnableLoadMore(false);
            } else {
                refresh_layout.setEnableLoadMore(true);
            }
            myAdapter.appendToList(list);
            // Advanced after every success, even when the list is empty. Error paths leave page
            // unchanged, so the next attempt asks for the same page.
            page++;
        }

        @Override
        public void onError(int code, String msg) {
            refresh_layout.finishRefresh();
            refresh_layout.finishLoadMore();
            toast(msg);
        }

        @Override
        public void onFailure(Call call, IOException e) {
            refresh_layout.finishRefresh();
            refresh_layout.finishLoadMore();
            toast("服务器异常");
        }
    }

    private class MyOnItemClickListener implements AFinalRecyclerViewAdapter.OnItemClickListener<HalfDayBean> {
        @Override
        public void onItemClick(View view, int position, HalfDayBean model) {
            // A click on iv_delete opens the action popup anchored to that icon. Any other click
            // on the row opens EditWorkActivity for the item.
            if (view.getId() == R.id.iv_delete) {
                editPop(view, model);
            } else {
                //查看详情
                Intent intent = new Intent(ctx, EditWorkActivity.class);
                intent.putExtra("id", model.getId());
                intent.putExtra("type", 1);
                startActivity(intent);
            }
        }

        @Override
        public void onItemLongClick(View view, int position, HalfDayBean model) {

        }
    }
}
