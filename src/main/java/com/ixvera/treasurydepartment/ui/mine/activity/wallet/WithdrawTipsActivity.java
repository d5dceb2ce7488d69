/*
 * Shows one of several rule or policy pages in an embedded web view, chosen by the "type" string
 * in the launching intent. initData sets the title for each known type, then requests the H5
 * configuration list. The callback matches each entry's slug against the slug for the current type
 * and loads that entry's URL into the container. The shared type field links the two steps, so it
 * must be set before the request is sent.
 */
package com.ixvera.treasurydepartment.ui.mine.activity.wallet;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.treasurydepartment.R;
import com.ixvera.treasurydepartment.base.BaseActivity;
import com.ixvera.treasurydepartment.bean.ProBean;
import com.ixvera.treasurydepartment.http.BaseCallBack;
import com.ixvera.treasurydepartment.http.RequestUtils;
import com.ixvera.treasurydepartment.utils.Util;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;

/**
 * 提现说明
 */
public class WithdrawTipsActivity extends BaseActivity {
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.center_title)
    TextView centerTitle;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.mWeb)
    LinearLayout mWeb;
    AgentWeb mAgentWeb;
    /**
     * Replaced in initData by the intent extra before any request is made.
     */
    private String type ="";
    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdrawtips;
    }

    @Override
    protected void initData() {
        // Each type picks the title here and, in the callback, the slug to look for: bindRule and
        // rateRule both use "withdraw", privacy uses "publicity", userAgree uses "register" and
        // invite uses "share". An unknown type keeps the layout's title and loads no page.
        type =getIntent().getStringExtra("type");
        if(type.equals("bindRule")){
            centerTitle.setText("提现账号绑定说明");
        }else if(type.equals("rateRule")){
            centerTitle.setText("提现说明");
        }else if(type.equals("privacy")){
            centerTitle.setText("隐私政策");
        }else if(type.equals("userAgree")){
            centerTitle.setText("注册协议");
        }else if(type.equals("invite")){
            centerTitle.setText("邀请注册说明");
        }else if(type.equals("us")){
            centerTitle.setText("联系我们");
        }
        getH5();
    }

    //获取h5配置
    private void getH5() {
        // The request is asynchronous; the web page appears only when
        // ConfigH5BaseCallBack.onSuccess finds a matching entry.
        RequestUtils.getH5Config(ctx, new ConfigH5BaseCallBack());
    }

    /**
     * Builds a new AgentWeb inside mWeb on each call and keeps the latest one in mAgentWeb. It
     * uses strict security checks, does not let pages open other apps, and intercepts unknown URL
     * schemes.
     */
    private void loadWeb(String url) {
        // The error layout is shown when the main frame fails to load.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(mWeb, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DISALLOW)//不允许打开其他应用
                .interceptUnkownUrl()
                .createAgentWeb()
                .ready()
                .go(url);
    }


    private class ConfigH5BaseCallBack extends BaseCallBack<String> {
        @Override
        public void onSuccess(String data, String msg) {
            // An empty or missing list loads nothing and shows no message.
            List<ProBean> proBeans = JSONUtils.jsonString2Beans(data, ProBean.class);
            if (Util.noEmpty(proBeans)) {
                // Every entry whose slug matches calls loadWeb, so for the slug-based types the
                // loop does not stop at the first match.
                for (ProBean proBean : proBeans) {
                    if(type.equals("bindRule")){
                        if ("withdraw".equals(proBean.getSlug())) {
                            loadWeb(proBean.getH5url());
                        }
                    }else if(type.equals("rateRule")){
                        if ("withdraw".equals(proBean.getSlug())) {
                            loadWeb(proBean.getH5url());
                        }
                    }else if(type.equals("privacy")){
                        if ("publicity".equals(proBean.getSlug())) {
                            loadWeb(proBean.getH5url());
                        }
                    }else if(type.equals("userAgree")){
                        if ("register".equals(proBean.getSlug())) {
                            loadWeb(proBean.getH5url());
                        }
                    }else if(type.equals("invite")){
                        if ("share".equals(proBean.getSlug())) {
                            loadWeb(proBean.getH5url());
                        }
                    }
                    // "us" ignores slugs and uses a fixed address, loaded once. It is reached only
                    // inside the loop, so it still needs a non-empty config list.
                    if(type.equals("us")){
                        loadWeb("https://www.company.example/operation/page/concat");
                        break;
                    }

                }
            }
        }

        @Override
        public void onError(int code, String msg) {
            // Neither error path loads a page, so the container stays empty; onError shows the
            // server's message and onFailure shows a fixed text for I/O errors.
            toast(msg);
        }

        @Override
        public void onFailure(Call call, IOException e) {
            toast("服务器异常");
        }
    }
}
