/*
 * Walks the help centre from its list to one article. The test waits for the list adapter to fill
 * from the test server and lays the RecyclerView out so rows exist as child views. It then clicks
 * one row and builds the detail screen from the intent that click started. The HTML the detail
 * WebView loads is compared with the content of the article of the same title in the server's
 * help.json data.
 */
package com.ixvera.treasurydepartment.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import com.ixvera.treasurydepartment.R;
import com.ixvera.treasurydepartment.ServerTestBase;
import com.ixvera.treasurydepartment.ui.mine.activity.HelpActivity;
import com.ixvera.treasurydepartment.ui.mine.activity.HelpDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class HelpCentreTest extends ServerTestBase {

    @Test
    public void listOpensArticleInWebView() throws Exception {
        HelpActivity list = Robolectric.buildActivity(HelpActivity.class).setup().get();
        assertEquals("帮助中心", ((TextView) list.findViewById(R.id.center_title)).getText().toString());
        RecyclerView rv = list.findViewById(R.id.rv_help);
        waitFor(() -> rv.getAdapter().getItemCount() > 0);
        // Without an explicit measure and layout the RecyclerView has no child views;
        // getChildAt(1) needs at least a second row laid out in the 1080×1920 area.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        View row = rv.getChildAt(1);
        String title = ((TextView) row.findViewById(R.id.tv_title)).getText().toString();
        row.performClick();

        // The row's click is expected to start the detail screen at once, so the started intent is
        // read without waiting.
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(HelpDetailActivity.class.getName(), next.getComponent().getClassName());
        HelpDetailActivity detail = Robolectric.buildActivity(HelpDetailActivity.class, next).setup().get();
        WebView web = detail.findViewById(R.id.wb_content);
        // The test treats the WebView turning visible as the point where the loaded data can be
        // read from the shadow.
        waitFor(() -> web.getVisibility() == View.VISIBLE);
        String html = shadowOf(web).getLastLoadDataWithBaseURL().data;
        // The article is matched by title rather than by position, so the on-screen order need not
        // follow the file; get() throws NoSuchElementException, failing the test, if no title
        // matches.
        JSONObject article = ((JSONArray) server.readData("help.json")).stream().map(o -> (JSONObject) o)
                .filter(a -> title.equals(a.getString("title"))).findFirst().get();
        assertEquals(article.getString("content"), html);
    }
}
