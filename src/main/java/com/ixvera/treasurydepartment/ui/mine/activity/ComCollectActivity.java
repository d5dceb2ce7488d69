/*
 * Plugs collected resumes into the shared MyListActivity list. url names the endpoint, initAdapter
 * installs the adapter and its row click, and show clears on the first page before appending each
 * page's JSON. onRestart reloads whenever the activity returns from being stopped, which includes
 * coming back from ResumeDetailActivity.
 */
package com.ixvera.treasurydepartment.ui.mine.activity;

import android.os.Bundle;
import android.view.View;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.treasurydepartment.MyApplication;
import com.ixvera.treasurydepartment.adapter.CompanyHomeAdapter;
import com.ixvera.treasurydepartment.api.NetUrlUtils;
import com.ixvera.treasurydepartment.bean.ResumeBean;
import com.tencent.qcloud.tim.uikit.adapter.AFinalRecyclerViewAdapter;

import java.util.List;

/**
 * 收藏的人: the resumes this company collected; a row opens the resume, and the list is reloaded on
 * return, as the resume page may have uncollected it.
 */
public class ComCollectActivity extends MyListActivity {

    private CompanyHomeAdapter adapter;

    @Override
    protected String getActTitle() {
        return "收藏的人";
    }

    @Override
    protected String url() {
        return NetUrlUtils.COLLECT_RESUME_LIST;
    }

    @Override
    protected void initAdapter() {
        adapter = new CompanyHomeAdapter(ctx);
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new AFinalRecyclerViewAdapter.OnItemClickListener<ResumeBean>() {
            @Override
            public void onItemClick(View view, int position, ResumeBean data) {
                Bundle bundle = new Bundle();
                // The resume detail screen reads the id under resume_id.
                bundle.putString("resume_id", data.getId());
                MyApplication.openActivity(ctx, ResumeDetailActivity.class, bundle);
            }

            @Override
            public void onItemLongClick(View view, int position, ResumeBean data) {
            }
        });
    }

    @Override
    protected int show(String data, boolean firstPage) {
        List<ResumeBean> list = JSONUtils.jsonString2Beans(data, ResumeBean.class);
        // Clearing before appending amounts to a replace on page one, while later pages only
        // append. The return value is this page's item count.
        if (firstPage) adapter.clear();
        adapter.appendToList(list);
        return list.size();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        reload();
    }
}
