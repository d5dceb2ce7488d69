/*
 * Plugs followed companies into the shared MyListActivity list. url names the endpoint,
 * initAdapter installs the adapter and its row click, and show parses each page of JSON into that
 * adapter. Follow changes reach it as a GeneralMessageEvent carrying REFRESH_COLLECTION_COMPANY,
 * which calls the base reload, so the list matches actions taken on other screens.
 */
package com.ixvera.treasurydepartment.ui.mine.activity;

import android.os.Bundle;
import android.view.View;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.treasurydepartment.MyApplication;
import com.ixvera.treasurydepartment.adapter.RelatedCompanyAdapter;
import com.ixvera.treasurydepartment.api.NetUrlUtils;
import com.ixvera.treasurydepartment.base.BaseAppConfig;
import com.ixvera.treasurydepartment.base.GeneralMessageEvent;
import com.ixvera.treasurydepartment.bean.RecComBean;
import com.ixvera.treasurydepartment.ui.home.CompanyDetailActivity;
import com.tencent.qcloud.tim.uikit.adapter.AFinalRecyclerViewAdapter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/**
 * 关注企业: the companies the seeker follows, reloaded when a company is followed or unfollowed;
 * a row opens the company.
 */
public class CollectComActivity extends MyListActivity {

    private RelatedCompanyAdapter adapter;

    @Override
    protected String getActTitle() {
        return "关注企业";
    }

    @Override
    protected String url() {
        return NetUrlUtils.COLLECT_COM_LIST;
    }

    @Override
    protected void initAdapter() {
        adapter = new RelatedCompanyAdapter(ctx);
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new AFinalRecyclerViewAdapter.OnItemClickListener<RecComBean>() {
            @Override
            public void onItemClick(View view, int position, RecComBean data) {
                Bundle bundle = new Bundle();
                // The detail screen is given the company's uid, not its id, under the key id.
                bundle.putString("id", data.getUid());
                MyApplication.openActivity(ctx, CompanyDetailActivity.class, bundle);
            }

            @Override
            public void onItemLongClick(View view, int position, RecComBean data) {
            }
        });
    }

    /**
     * The first page replaces the rows, and later pages are appended. The return value is this
     * page's parsed item count, for example 0 for an empty later page, handed back to
     * MyListActivity.
     */
    @Override
    protected int show(String data, boolean firstPage) {
        List<RecComBean> list = JSONUtils.jsonString2Beans(data, RecComBean.class);
        if (firstPage) {
            adapter.refreshList(list);
        } else {
            adapter.appendToList(list);
        }
        return list.size();
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    /**
     * Delivered on the main thread because reload updates the list; events with any other code are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toRefresh(GeneralMessageEvent event) {
        if (event.getCode() == BaseAppConfig.REFRESH_COLLECTION_COMPANY) {
            reload();
        }
    }
}
