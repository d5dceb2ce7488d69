/*
 * Reuses MyPostActivity's adapter, row clicks and paging, but reads from COLLECT_JOB_LIST and
 * listens on the event bus, so a change to a collection elsewhere reloads the list from page 1.
 */
package com.ixvera.treasurydepartment.ui.mine.activity;

import com.ixvera.treasurydepartment.api.NetUrlUtils;
import com.ixvera.treasurydepartment.base.BaseAppConfig;
import com.ixvera.treasurydepartment.base.GeneralMessageEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 收藏职位: the seeker's collected jobs, reloaded when a job is collected or uncollected.
 */
public class MyPostCollectActivity extends MyPostActivity {

    @Override
    protected String getActTitle() {
        return "收藏职位";
    }

    @Override
    protected String url() {
        return NetUrlUtils.COLLECT_JOB_LIST;
    }

    @Override
    protected boolean isUseEventBus() {
        // Opts this screen into event bus delivery, which toRefresh needs.
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toRefresh(GeneralMessageEvent event) {
        // Any other event code is ignored; a match resets paging through reload.
        if (event.getCode() == BaseAppConfig.REFRESH_COLLECTION_SUCCESS) {
            reload();
        }
    }
}
