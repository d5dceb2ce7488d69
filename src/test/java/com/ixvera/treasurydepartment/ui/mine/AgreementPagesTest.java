/*
 * Checks that the tips screen, started with a "type" extra, shows the matching title and loads a
 * page whose URL ends with the expected path. open builds and sets up the activity with that
 * extra. loadedUrl waits for the web container to gain a child WebView, then reads the URL that
 * view last loaded through Robolectric's shadow.
 */
package com.ixvera.treasurydepartment.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.ixvera.treasurydepartment.R;
import com.ixvera.treasurydepartment.ServerTestBase;
import com.ixvera.treasurydepartment.ui.mine.activity.wallet.WithdrawTipsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class AgreementPagesTest extends ServerTestBase {

    private WithdrawTipsActivity open(String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WithdrawTipsActivity.class).putExtra("type", type);
        return Robolectric.buildActivity(WithdrawTipsActivity.class, intent).setup().get();
    }

    private static String loadedUrl(WithdrawTipsActivity page) {
        ViewGroup web = page.findViewById(R.id.mWeb);
        // The container can still be empty right after setup, so the test waits for a child first;
        // getChildAt(0) on an empty container would return null.
        waitFor(() -> web.getChildCount() > 0);
        return shadowOf((WebView) web.getChildAt(0)).getLastLoadedUrl();
    }

    @Test
    public void eachTypeShowsItsTitleAndLoadsItsSlug() {
        // Each row holds the type extra, the expected title and the expected URL suffix; bindRule
        // and rateRule share the withdraw path and differ only in title.
        String[][] cases = {
                {"userAgree", "注册协议", "/h5/register"},
                {"privacy", "隐私政策", "/h5/publicity"},
                {"bindRule", "提现账号绑定说明", "/h5/withdraw"},
                {"rateRule", "提现说明", "/h5/withdraw"},
                {"invite", "邀请注册说明", "/h5/share"},
        };
        for (String[] c : cases) {
            WithdrawTipsActivity page = open(c[0]);
            assertEquals(c[1], ((TextView) page.findViewById(R.id.center_title)).getText().toString());
            String url = loadedUrl(page);
            // Only the suffix is compared, so whatever host or prefix the app puts before it does
            // not matter; the message names the type and the URL when it fails.
            assertTrue(c[0] + " loaded " + url, url.endsWith(c[2]));
        }
    }

    @Test
    public void contactUsLoadsTheFixedPage() {
        WithdrawTipsActivity page = open("us");
        assertEquals("联系我们", ((TextView) page.findViewById(R.id.center_title)).getText().toString());
        // The "us" type expects a path outside the /h5/ pages the other types load.
        assertTrue(loadedUrl(page).endsWith("/operation/page/concat"));
    }
}
