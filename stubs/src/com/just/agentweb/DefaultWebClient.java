// Stand-in for AgentWeb's DefaultWebClient: keeps http(s) navigation in the WebView and shows the error layout when the main frame fails.
package com.just.agentweb;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class DefaultWebClient extends WebViewClient {

    private final ViewGroup parent;
    private final int errorLayout;
    private View errorView;

    DefaultWebClient(ViewGroup parent, int errorLayout) {
        this.parent = parent;
        this.errorLayout = errorLayout;
    }

    // The String forms are used because minSdk is 21; on newer platforms the request forms call
    // them (onReceivedError only for the main frame).
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        String scheme = Uri.parse(url).getScheme();
        // http(s) stays in this WebView; any other scheme is swallowed (no other app is opened).
        return !("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme));
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        view.setVisibility(View.GONE);
        if (errorView == null && errorLayout != -1) {
            errorView = LayoutInflater.from(view.getContext()).inflate(errorLayout, parent, false);
            parent.addView(errorView);
        }
    }

    public enum OpenOtherPageWays {
        DISALLOW
    }
}
