// Stand-in for AgentWeb (com.just.agentweb): only the builder chain the app calls, handing on to android.webkit.WebView.
package com.just.agentweb;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

public class AgentWeb {

    private final WebView webView;

    @SuppressLint("SetJavaScriptEnabled")
    private AgentWeb(AgentBuilder builder) {
        webView = new WebView(builder.activity);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new DefaultWebClient(builder.parent, builder.errorLayout));
        builder.parent.addView(webView, builder.params);
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    public AgentWeb ready() {
        return this;
    }

    public AgentWeb go(String url) {
        webView.loadUrl(url);
        return this;
    }

    public enum SecurityType {
        STRICT_CHECK
    }

    public static class AgentBuilder {
        private final Activity activity;
        private ViewGroup parent;
        private LinearLayout.LayoutParams params;
        private int errorLayout = -1;

        private AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public AgentBuilder setAgentWebParent(ViewGroup parent, LinearLayout.LayoutParams params) {
            this.parent = parent;
            this.params = params;
            return this;
        }

        /**
         * No progress indicator in this stand-in.
         */
        public AgentBuilder useDefaultIndicator() {
            return this;
        }

        /**
         * The second argument (the reload view id) is not used by this stand-in.
         */
        public AgentBuilder setMainFrameErrorView(int layoutRes, int clickViewId) {
            errorLayout = layoutRes;
            return this;
        }

        /**
         * Ignored in this stub, unlike AgentWeb, which uses the security type to check JavaScript
         * interfaces before adding them.
         */
        public AgentBuilder setSecurityType(SecurityType type) {
            return this;
        }

        /**
         * Only DISALLOW is used: links never open other apps (see DefaultWebClient).
         */
        public AgentBuilder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays ways) {
            return this;
        }

        public AgentBuilder interceptUnkownUrl() {
            return this;
        }

        public AgentWeb createAgentWeb() {
            return new AgentWeb(this);
        }
    }
}
