/*
 * Shows one help article as HTML in a WebView. getData takes the "id" extra from the launching
 * intent and posts it as the aid parameter to HELP_LIST_DETAIL. On success the body is parsed into
 * a HelpDetailBean, whose content is loaded into the WebView. onDestroy tears the WebView down and
 * drops the field.
 */
package com.ixvera.treasurydepartment.ui.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.treasurydepartment.R;
import com.ixvera.treasurydepartment.api.NetUrlUtils;
import com.ixvera.treasurydepartment.base.BaseActivity;
import com.ixvera.treasurydepartment.http.BaseCallBack;
import com.ixvera.treasurydepartment.http.BaseOkHttpClient;
import com.ixvera.treasurydepartment.ui.mine.bean.HelpDetailBean;

import java.io.IOException;

import okhttp3.Call;

public class HelpDetailActivity extends BaseActivity {

    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.wb_content)
    WebView webView;

    @BindView(R.id.center_title)
    TextView centerTitle;


    @Override
    protected void initData() {
        centerTitle.setText("详情");

        getData();
    }

    private void getData() {
        String aid = getIntent().getStringExtra("id");
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.HELP_LIST_DETAIL)
                .addParam("aid", aid)

                .post()
                .build()
                .enqueue(ctx, new StringDetailBaseCallBack());
    }

    private class StringDetailBaseCallBack extends BaseCallBack<String> {

        @Override
        public void onSuccess(String result, String msg) {
            // A null bean ends here without updating the page or showing any message.
            HelpDetailBean data = JSONUtils.jsonString2Bean(result, HelpDetailBean.class);
            if (data == null) {
                return;
            }
            initUI(data);
        }

        @Override
        public void onError(int code, String msg) {
            toast(msg);
        }

        @Override
        public void onFailure(Call call, IOException e) {
            toast("服务器异常");
        }
    }

    @Override
    protected void initAdapter() {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    private void initUI(HelpDetailBean bean) {
        String data = bean.getContent();
        // A null base URL with text/html and utf-8 renders the content string itself as markup
        // rather than loading a page. The view is made visible only after the content is set.
        webView.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
        webView.setVisibility(View.VISIBLE);
    }

    /**
     * add ondestory to destory webview
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            // Blanking the page and clearing history before detaching, then destroying, releases
            // the WebView's content. Setting the field to null makes a repeated call skip this
            // block.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
    }

    @Override
    protected String getActTitle() {
        return "详情";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help_detail;
    }
}
