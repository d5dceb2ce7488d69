/*
 * Fetches the user profile through RequestUtils.getUserInfo and shows the job-seeking status of
 * the first expectation in tv_status. With no profile or no expectations, the text from the layout
 * stays. Errors are shown as a toast, and network failures are ignored.
 */
package com.ixvera.treasurydepartment.ui.mine.activity;

import android.widget.TextView;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.treasurydepartment.R;
import com.ixvera.treasurydepartment.base.BaseActivity;
import com.ixvera.treasurydepartment.http.BaseCallBack;
import com.ixvera.treasurydepartment.http.RequestUtils;
import com.ixvera.treasurydepartment.ui.mine.bean.HunterInfoBean;
import com.ixvera.treasurydepartment.utils.Util;

import java.io.IOException;

import okhttp3.Call;

/**
 * 求职状态: the job-seeking status of the seeker's expectation (set in the resume).
 */
public class HunterIntentionActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hunter_intention;
    }

    @Override
    protected String getActTitle() {
        return "求职状态";
    }

    @Override
    protected void initData() {
        RequestUtils.getUserInfo(ctx, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                HunterInfoBean bean = JSONUtils.jsonString2Bean(data, HunterInfoBean.class);
                // Only the first expectation is read, even when the profile holds several.
                if (bean != null && Util.noEmpty(bean.getExcpect())) {
                    ((TextView) findViewById(R.id.tv_status)).setText(bean.getExcpect().get(0).getJobstatus_value());
                }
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
