/*
 * Search screen that keeps a history of keywords as tappable tags and shows paged search results
 * below them. A search starts from the keyboard's search key, from a tag tap or from load-more.
 * Each path calls search(), which first adds the keyword to hisTag and saves the list to
 * preferences as JSON, then posts the keyword and page number. The reply fills resumeAdapter, and
 * the page counter moves forward only on success. Callers starting a new keyword set page to 1
 * first so the old rows are cleared; tapping a row opens the detail screen for that row's id.
 */
package com.ixvera.treasurydepartment.ui.home;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.treasurydepartment.MyApplication;
import com.ixvera.treasurydepartment.R;
import com.ixvera.treasurydepartment.api.NetUrlUtils;
import com.ixvera.treasurydepartment.base.BaseActivity;
import com.ixvera.treasurydepartment.base.BaseAppConfig;
import com.ixvera.treasurydepartment.bean.CompanyBean;
import com.ixvera.treasurydepartment.bean.HistoryBean;
import com.ixvera.treasurydepartment.bean.ResumeBean;
import com.ixvera.treasurydepartment.http.BaseCallBack;
import com.ixvera.treasurydepartment.http.BaseOkHttpClient;
import com.ixvera.treasurydepartment.ui.home.adapter.CompanyHomeSearchAdapter;
import com.ixvera.treasurydepartment.ui.mine.activity.ResumeDetailActivity;
import com.ixvera.treasurydepartment.utils.EditUtils;
import com.ixvera.treasurydepartment.utils.Util;
import com.ixvera.treasurydepartment.utils.flowlayout.FlowLayout;
import com.ixvera.treasurydepartment.utils.flowlayout.TagAdapter;
import com.ixvera.treasurydepartment.utils.flowlayout.TagFlowLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class CompanyHomeSearchActivity extends BaseActivity {

    @BindView(R.id.tgl)
    TagFlowLayout tgl;
    @BindView(R.id.lyHistory)
    LinearLayout lyHistory;
    @BindView(R.id.edt_search)
    EditText edt_search;
    @BindView(R.id.rlContent)
    RelativeLayout rlContent;
    @BindView(R.id.rvContent)
    RecyclerView rvContent;
    @BindView(R.id.tvNodata)
    TextView tvNodata;
    @BindView(R.id.sml)
    SmartRefreshLayout sml;
    @BindView(R.id.iv_del)
    ImageView iv_del;

    /**
     * Search history in insertion order; the same list instance is given to the tag adapter and is
     * serialized to preferences after every search.
     */
    private List<HistoryBean> hisTag = new ArrayList<>();
    private HotHisTagAdapter hotHisTagsAdapter;
    CompanyHomeSearchAdapter resumeAdapter;
    private ArrayList<CompanyBean> dataList = new ArrayList<>();
    /**
     * Next page to request, counted from 1; it is reset to 1 for a new keyword and advanced only
     * after a successful response, so a failed load-more asks for the same page again.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_companyhomesearch;
    }

    @Override
    protected void initData() {
        tgl.setAdapter(hotHisTagsAdapter = new HotHisTagAdapter());
        LinearLayoutManager layoutManager = new LinearLayoutManager(CompanyHomeSearchActivity.this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvContent.setLayoutManager(layoutManager);
        resumeAdapter = new CompanyHomeSearchAdapter();
        rvContent.setAdapter(resumeAdapter);
        resumeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The id becomes a string through +"" and is passed under the key resume_id to the
                // detail screen.
                bundle.putString("resume_id", resumeAdapter.getItem(position).getId()+"");
                MyApplication.openActivity(CompanyHomeSearchActivity.this, ResumeDetailActivity.class, bundle);
            }
        });

        // Restores the history that earlier searches saved as a JSON array of HistoryBean; the
        // history row and tag layout are shown only when that list has entries.
        List<HistoryBean> tagHistory = JSONUtils.jsonString2Beans(MyApplication.mPreferenceProvider.getSearch(), HistoryBean.class);
        if (Util.noEmpty(tagHistory)) {
            hisTag.addAll(tagHistory);
            lyHistory.setVisibility(View.VISIBLE);
            tgl.setVisibility(View.VISIBLE);
        } else {
            tgl.setVisibility(View.GONE);
            lyHistory.setVisibility(View.GONE);
        }

        // setmTagDatas followed by notifyDataChanged rebuilds the tag views from hisTag, and the
        // same pair follows every change to the list.
        hotHisTagsAdapter.setmTagDatas(hisTag);
        hotHisTagsAdapter.notifyDataChanged();


        EditUtils.setProhibitEmoji(edt_search);
        edt_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Resetting the page first makes the success callback clear the old results
                    // instead of appending to them.
                    page = 1;
                    search(edt_search.getText().toString());
                    return true;
                }
                return false;
            }
        });
        // Pull-to-refresh is off, so the layout is used only for load-more, which repeats the
        // current field text with the page left by the last success.
        sml.setEnableRefresh(false);
        sml.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                search(edt_search.getText().toString());
            }
        });

        iv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears both the stored JSON and the in-memory list, so the next search starts a
                // fresh history.
                MyApplication.mPreferenceProvider.setSearch("");
                hisTag.clear();
                hotHisTagsAdapter.setmTagDatas(hisTag);
                hotHisTagsAdapter.notifyDataChanged();
            }
        });
    }

    /**
     * Builds one tag view from the given layout resource; tapping it runs a first-page search for
     * the tag's title.
     */
    private View getTagView(HistoryBean historyBean, int tagItem) {
        View tagView = LayoutInflater.from(this).inflate(tagItem, null);
        TextView tv_name = tagView.findViewById(R.id.tv_name);
        tv_name.setText(historyBean.getTitle());
        tagView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                page = 1;
                search(historyBean.getTitle());
                // The title is also copied into the search field because load-more reads its
                // keyword from that field, not from the tag.
                edt_search.setText(historyBean.getTitle());
            }
        });
        return tagView;
    }

    /**
     * Records the keyword in history, then posts keyword and page to the search endpoint and fills
     * the result list from the reply; every caller, load-more included, goes through the history
     * step.
     */
    private void search(String keyword) {
        //保存搜索记录
        String search = MyApplication.mPreferenceProvider.getSearch();
        HistoryBean historyBean = new HistoryBean();
        historyBean.setTitle(keyword);
        // The saved JSON text is searched for this whole entry, so a prefix of an earlier title is
        // still added. An empty keyword is never added.
        if (!keyword.isEmpty() && !search.contains(JSONUtils.toJsonString(historyBean))) {
            hisTag.add(historyBean);
        }
        hotHisTagsAdapter.setmTagDatas(hisTag);
        hotHisTagsAdapter.notifyDataChanged();
        // The whole list is rewritten to preferences on every call, even when nothing was added.
        MyApplication.mPreferenceProvider.setSearch(JSONUtils.toJsonString(hisTag));
        BaseOkHttpClient.Builder builder = BaseOkHttpClient.newBuilder();
        builder.url(NetUrlUtils.GET_ALL_RESUME);
        builder.addParam("keyword", keyword);
        builder.addParam("page", "" + page);
        builder.post().json().build().enqueue(ctx, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                // Results replace the history block, and nothing in this class shows lyHistory
                // again after this.
                rlContent.setVisibility(View.VISIBLE);
                lyHistory.setVisibility(View.GONE);
                sml.finishLoadMore();
                List<ResumeBean> recordList = JSONUtils.jsonString2Beans(data, ResumeBean.class);

                // A first page discards earlier rows so results for a new keyword do not mix with
                // the previous ones.
                if (page == 1)
                {
                    resumeAdapter.getData().clear();
                    resumeAdapter.notifyDataSetChanged();
                }

                // A short page means the server has no more rows: for example, if PAGE_LIMIT is
                // 10, a reply of 10 rows keeps load-more on and a reply of 9 turns it off.
                if (recordList.size() < BaseAppConfig.PAGE_LIMIT) {
                    sml.setEnableLoadMore(false);
                } else {
                    sml.setEnableLoadMore(true);
                }

                // The no-data text appears only for an empty first page; an empty later page
                // leaves the existing rows visible.
                if (recordList.size() == 0 && page == 1) {
                    tvNodata.setVisibility(View.VISIBLE);
                    rvContent.setVisibility(View.GONE);
                } else {
                    tvNodata.setVisibility(View.GONE);
                    rvContent.setVisibility(View.VISIBLE);
                }
                resumeAdapter.addData(recordList);

                page++;


            }

            @Override
            public void onError(int code, String msg) {
                // Only the load-more spinner is stopped here; page and list stay as they were.
                sml.finishLoadMore();
            }

            @Override
            public void onFailure(Call call, IOException e) {
                sml.finishLoadMore();
            }
        });
    }

    /**
     * Tag adapter over hisTag that renders each history entry with hot_search_item through
     * getTagView.
     */
    private class HotHisTagAdapter extends TagAdapter<HistoryBean> {
        public HotHisTagAdapter() {
            super(hisTag);
        }

        @Override
        public View getView(FlowLayout parent, int position, HistoryBean historyBean) {
            return getTagView(historyBean, R.layout.hot_search_item);
        }
    }
}
