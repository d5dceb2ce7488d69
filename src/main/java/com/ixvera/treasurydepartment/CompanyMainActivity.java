/*
 * Company-side home host whose tabs and page switching come from HomeTabsActivity. It fetches the
 * config dictionary once and keeps it on MyApplication, so later screens read it without a new
 * request. Its private Callback turns errors and failures into no-ops, so getConfig only handles
 * success.
 */
package com.ixvera.treasurydepartment;

import androidx.fragment.app.Fragment;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.treasurydepartment.api.NetUrlUtils;
import com.ixvera.treasurydepartment.base.GeneralMessageEvent;
import com.ixvera.treasurydepartment.bean.ConfigSelectBean;
import com.ixvera.treasurydepartment.http.BaseCallBack;
import com.ixvera.treasurydepartment.http.BaseOkHttpClient;
import com.ixvera.treasurydepartment.http.RequestUtils;
import com.ixvera.treasurydepartment.ui.home.CompanyHomeFragment;
import com.ixvera.treasurydepartment.ui.mine.fragment.CompanyMineFragment;
import com.ixvera.treasurydepartment.ui.vip.BuyVipActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.IOException;

import okhttp3.Call;

/**
 * The company's home: the company home (CompanyHomeChildFragment pages) and the company's mine
 * page. Loads the dictionaries the company screens read, and turns "go buy VIP" (1015) into an
 * order and its payment screen.
 */
public class CompanyMainActivity extends HomeTabsActivity {

    @Override
    protected Fragment[] createPages() {
        return new Fragment[]{new CompanyHomeFragment(), new CompanyMineFragment()};
    }

    @Override
    protected void initData() {
        // A cached config skips the request. A failed request or unparseable data leaves it null,
        // so the next time this activity starts it asks again.
        if (MyApplication.getInstance().getConfigBean() != null) return;
        RequestUtils.getConfig(ctx, new Callback() {
            @Override
            public void onSuccess(String data, String msg) {
                // jsonString2Bean returns null for empty or unparseable data, which stores null.
                MyApplication.getInstance().setConfigBean(JSONUtils.jsonString2Bean(data, ConfigSelectBean.class));
            }
        });
    }

    @Override
    protected boolean isUseEventBus() {
        // Opts this activity into the event bus, which onEvent depends on to receive
        // GeneralMessageEvent.
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GeneralMessageEvent event) {
        // Any other event code is ignored.
        if (event.getCode() != 1015) return;
        // POSTs as JSON to create the order, and the response data goes straight to
        // BuyVipActivity.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.CREATE_VIP_ORDER).post().json().build().enqueue(ctx, new Callback() {
            @Override
            public void onSuccess(String data, String msg) {
                BuyVipActivity.open(ctx, data);
            }

            @Override
            public void onError(int code, String msg) {
                // Only server errors are shown as a toast; network failures stay silent through
                // the Callback base.
                toast(msg);
            }
        });
    }

    /**
     * Empty defaults for error and failure, so subclasses override only what they handle.
     */
    private abstract static class Callback extends BaseCallBack<String> {
        @Override
        public void onError(int code, String msg) {
        }

        @Override
        public void onFailure(Call call, IOException e) {
        }
    }
}
