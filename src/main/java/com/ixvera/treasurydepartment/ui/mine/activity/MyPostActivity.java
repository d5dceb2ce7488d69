/*
 * Lists the user's applied jobs through MyListActivity, posting the page to MY_APPLY and showing
 * each page as CompanyBean rows in a HomeListAdapter.
 */
package com.ixvera.treasurydepartment.ui.mine.activity;

import android.os.Bundle;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.treasurydepartment.MyApplication;
import com.ixvera.treasurydepartment.api.NetUrlUtils;
import com.ixvera.treasurydepartment.bean.CompanyBean;
import com.ixvera.treasurydepartment.ui.discount.adapter.HomeListAdapter;
import com.ixvera.treasurydepartment.ui.home.JobDetailActivity;

import java.util.List;

/**
 * 我的投递: the jobs the seeker applied to, newest first; a row opens the job.
 */
public class MyPostActivity extends MyListActivity {

    private HomeListAdapter adapter;

    @Override
    protected String getActTitle() {
        return "我的投递";
    }

    @Override
    protected String url() {
        return NetUrlUtils.MY_APPLY;
    }

    @Override
    protected void initAdapter() {
        adapter = new HomeListAdapter();
        rvList.setAdapter(adapter);
        // The tapped row's id is passed to JobDetailActivity under "id".
        adapter.setOnItemClickListener((a, view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putString("id", adapter.getData().get(position).getId());
            MyApplication.openActivity(ctx, JobDetailActivity.class, bundle);
        });
    }

    @Override
    protected int show(String data, boolean firstPage) {
        // Page 1 replaces the adapter's data and later pages append to it; the returned size
        // drives the empty view and whether load-more stays on.
        List<CompanyBean> list = JSONUtils.jsonString2Beans(data, CompanyBean.class);
        if (firstPage) {
            adapter.setList(list);
        } else {
            adapter.addData(list);
        }
        return list.size();
    }
}
