/*
 * Checks the seeker's search flow against the test server. Two Chengdu companies and their posts
 * are seeded once. openSearch signs a seeker in at a Chengdu location and opens search from the
 * home screen, and search() submits a word from the keyboard to reach the results screen. Results
 * hold a jobs page and a companies page in a ViewPager, read through their adapters and located as
 * fragments by page(). The tests cover hot tags and history, the company and job filters, a city
 * change, and a failed config load.
 */
package com.ixvera.treasurydepartment.ui.home;

import static com.ixvera.treasurydepartment.ui.home.SeekerHomeTest.settle;
import static com.ixvera.treasurydepartment.ui.home.SeekerHomeTest.tap;
import static com.ixvera.treasurydepartment.ui.home.SeekerHomeTest.tapInPop;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ixvera.treasurydepartment.HunterHomeActivity;
import com.ixvera.treasurydepartment.R;
import com.ixvera.treasurydepartment.ServerTestBase;
import com.ixvera.treasurydepartment.adapter.HunterHomeAdapter;
import com.ixvera.treasurydepartment.adapter.RelatedCompanyAdapter;
import com.ixvera.treasurydepartment.bean.CompanyBean;
import com.ixvera.treasurydepartment.bean.RecComBean;
import com.ixvera.treasurydepartment.manager.AccountManger;
import com.ixvera.treasurydepartment.ui.discount.AllDayFragment;
import com.ixvera.treasurydepartment.utils.flowlayout.TagFlowLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

public class SearchTest extends ServerTestBase {

    /**
     * Static so the posts are seeded only once per class load, even though JUnit builds a new
     * instance for each test. Later tests count on that single seeding, for example on exactly
     * three 搜索工程师 posts.
     */
    private static boolean posted;

    /** Two companies in 成都: 搜索科技 (100-499人, 武侯区) posts 搜索工程师 three times, 成都餐饮 (锦江区) posts 服务员. */
    @Before
    public void postJobs() {
        if (posted) return;
        posted = true;
        CompanyPosts search = new CompanyPosts(server, "13900050001", "comp_name", "搜索科技", "province", "510000",
                "city", "510100", "district", "510107", "scale", "3");
        // Three identical posts under one company, so results show the name three times while the
        // company list shows 搜索科技 once.
        for (int i = 0; i < 3; i++) {
            search.job("jobs_name", "搜索工程师", "jobid", "1", "jobcid", "11", "postid", "111", "cityid", "510100",
                    "district", "510107", "minwage", "9000", "maxwage", "12000");
        }
        new CompanyPosts(server, "13900050002", "comp_name", "成都餐饮", "province", "510000", "city", "510100",
                "district", "510104", "scale", "1")
                .job("jobs_name", "服务员", "jobid", "2", "jobcid", "21", "postid", "211", "cityid", "510100", "district", "510104");
    }

    /**
     * Clears the location property set by openSearch after each test.
     */
    @After
    public void noLocation() {
        System.clearProperty("location.latlng");
    }

    /** The search screen as a seeker in 成都 opens it from the home. */
    private SearchActivity openSearch(String mobile) {
        signIn(mobile, 1);
        System.setProperty("location.latlng", "30.65,104.06,成都市");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        HunterHomeActivity home = launch();
        // Search is opened only after the home shows 成都市 as its area, so the search screen starts
        // from the located city and shows it in tv_city.
        waitFor(() -> "成都市".equals(((TextView) home.findViewById(R.id.tv_area)).getText().toString()));
        click(home, R.id.tv_search);
        return next(home);
    }

    /**
     * Reads tag texts in child order; the cast requires every child of the layout to be a
     * TextView.
     */
    private static List<String> tags(Activity screen, int id) {
        List<String> out = new ArrayList<>();
        TagFlowLayout tags = screen.findViewById(id);
        for (int i = 0; i < tags.getChildCount(); i++) out.add(((TextView) tags.getChildAt(i)).getText().toString());
        return out;
    }

    private static SearchResultActivity search(SearchActivity screen, String word) {
        EditText edit = screen.findViewById(R.id.edt_search);
        edit.setText(word);
        // Fires the keyboard's search action rather than a button, then takes the results screen
        // it started.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return next(screen);
    }

    /**
     * Returns the first fragment of the given class attached to the results screen. If none is
     * attached, the test fails with the class as its message.
     */
    private static <T extends Fragment> T page(Activity results, Class<T> type) {
        for (Fragment f : ((SearchResultActivity) results).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError(type);
    }

    private static List<String> jobs(Activity results) {
        List<String> out = new ArrayList<>();
        RecyclerView rv = results.findViewById(R.id.rv_recruit);
        for (CompanyBean job : ((HunterHomeAdapter) rv.getAdapter()).getList()) out.add(job.getJobs_name());
        return out;
    }

    private static List<String> companies(Activity results) {
        List<String> out = new ArrayList<>();
        RecyclerView rv = results.findViewById(R.id.rv);
        for (RecComBean com : ((RelatedCompanyAdapter) rv.getAdapter()).getList()) out.add(com.getComp_name());
        return out;
    }

    @Test
    public void searchJobsAndCompanies() {
        SearchActivity screen = openSearch("13900050003");
        // The hot lists fill from the server, so they include the seeded job name and company
        // name.
        waitFor(() -> tags(screen, R.id.tag_pos).contains("搜索工程师") && tags(screen, R.id.tfl_company).contains("搜索科技"));
        assertEquals("成都市", ((TextView) screen.findViewById(R.id.tv_city)).getText().toString());

        // The submitted word enters the history tags. Because the three seeded posts share a name,
        // the job list holds it three times, and the company page matches only 搜索科技.
        SearchResultActivity results = search(screen, "搜索");
        assertEquals(List.of("搜索"), tags(screen, R.id.tgl));
        waitFor(() -> jobs(results).equals(List.of("搜索工程师", "搜索工程师", "搜索工程师")));
        click(results, R.id.rb_related_com);
        settle();
        waitFor(() -> companies(results).equals(List.of("搜索科技")));

        // A second search screen opened with the city extras still shows the earlier history.
        // iv_del clears it, and a third fresh screen hides the history area, so the clearing
        // persisted.
        Intent again = new Intent(screen, SearchActivity.class).putExtra("city_id", "510100").putExtra("city", "成都市");
        SearchActivity reopened = open(again);
        assertEquals(List.of("搜索"), tags(reopened, R.id.tgl));
        click(reopened, R.id.iv_del);
        assertTrue(tags(reopened, R.id.tgl).isEmpty());
        assertTrue(open(again).findViewById(R.id.lyHistory).getVisibility() == View.GONE);
    }

    @Test
    public void companyTabFiltersAndCity() {
        SearchActivity screen = openSearch("13900050004");
        waitFor(() -> tags(screen, R.id.tfl_company).contains("搜索科技"));
        // Tapping a hot company tag starts the results on the companies page, index 1 of the
        // ViewPager.
        tap(screen.findViewById(R.id.tfl_company), "搜索科技");
        SearchResultActivity byCompany = next(screen);
        settle();
        waitFor(() -> companies(byCompany).equals(List.of("搜索科技")));
        assertEquals(1, ((ViewPager) byCompany.findViewById(R.id.vp)).getCurrentItem());

        // An empty word lists everything and starts on the jobs page. The history then holds only
        // the tapped company, so the empty search added no tag.
        SearchResultActivity results = search(screen, "");
        settle();
        assertEquals(List.of("搜索科技"), tags(screen, R.id.tgl));
        assertEquals(0, ((ViewPager) results.findViewById(R.id.vp)).getCurrentItem());
        waitFor(() -> jobs(results).containsAll(List.of("搜索工程师", "服务员")));
        click(results, R.id.rb_related_com);
        settle();
        waitFor(() -> companies(results).containsAll(List.of("搜索科技", "成都餐饮")));
        View tab = page(results, RelatedCompanyFragment.class).getView();
        // The scale sheet applies on 确定. Tapping 100-499人 a second time deselects it, so the next
        // 确定 brings 成都餐饮 back.
        tab.findViewById(R.id.lyScale).performClick();
        tapInPop("100-499人");
        tapInPop("确定");
        waitFor(() -> companies(results).contains("搜索科技") && !companies(results).contains("成都餐饮"));
        tab.findViewById(R.id.lyScale).performClick();
        tapInPop("100-499人");
        tapInPop("确定");
        waitFor(() -> companies(results).contains("成都餐饮"));
        // Zone 锦江区 keeps only 成都餐饮, whose district is 锦江区, and choosing 成都市 widens the list back
        // to the whole city.
        tab.findViewById(R.id.lyZone).performClick();
        tapInPop("锦江区");
        tapInPop("确定");
        waitFor(() -> companies(results).contains("成都餐饮") && !companies(results).contains("搜索科技"));
        tab.findViewById(R.id.lyZone).performClick();
        tapInPop("成都市");
        tapInPop("确定");
        waitFor(() -> companies(results).contains("搜索科技"));
        // The industry sheet applies on the tap itself, with no 确定.
        tab.findViewById(R.id.lyIndustry).performClick();
        tapInPop("餐饮");
        waitFor(() -> companies(results).contains("成都餐饮") && !companies(results).contains("搜索科技"));
        // 职位 lists the chosen industry's positions and narrows to companies posting one; 不限 drops each filter.
        tab.findViewById(R.id.lyIndustry).performClick();
        tapInPop("软件开发");
        waitFor(() -> companies(results).equals(List.of("搜索科技")));
        tab.findViewById(R.id.lyPosition).performClick();
        // Android开发工程师 is a position no seeded company posted, so the list empties; 不限 restores
        // the industry-only result.
        tapInPop("Android开发工程师");
        waitFor(() -> companies(results).isEmpty());
        tab.findViewById(R.id.lyPosition).performClick();
        tapInPop("不限");
        waitFor(() -> companies(results).equals(List.of("搜索科技")));
        tab.findViewById(R.id.lyIndustry).performClick();
        tapInPop("不限");
        waitFor(() -> companies(results).containsAll(List.of("搜索科技", "成都餐饮")));
        // On the jobs page, the same kind of industry filter narrows posts: 餐饮 leaves only 服务员,
        // and 不限 brings both back.
        View jobTab = page(results, AllDayFragment.class).getView();
        jobTab.findViewById(R.id.lyIndustry).performClick();
        tapInPop("餐饮");
        waitFor(() -> jobs(results).equals(List.of("服务员")));
        jobTab.findViewById(R.id.lyIndustry).performClick();
        tapInPop("不限");
        waitFor(() -> jobs(results).containsAll(List.of("搜索工程师", "服务员")));

        // Switching the city to 北京市 drops every Chengdu company and post from both pages, since
        // nothing was seeded outside 成都.
        click(results, R.id.lyCity);
        tapInPop("北京市");
        settle();
        waitFor(() -> !companies(results).contains("成都餐饮") && !jobs(results).contains("服务员"));
        assertFalse(jobs(results).contains("搜索工程师"));
        // Both zone filters offer the new city's districts.
        for (View page : new View[]{tab, jobTab}) {
            page.findViewById(R.id.lyZone).performClick();
            tapInPop("东城区");
            // No 确定 is tapped, so the sheet is dismissed by hand before the next page's sheet
            // opens.
            shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();
        }
    }

    @Test
    public void failedConfigOpensNoPop() {
        // breakEndpoint is applied to getConfig before any screen opens; search itself is expected
        // to keep working.
        breakEndpoint("getConfig", true);
        SearchActivity screen = openSearch("13900050005");
        // A failed fix on the results screen keeps the position located on the home.
        System.clearProperty("location.latlng");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        SearchResultActivity results = search(screen, "搜索");
        settle();
        // Results still list the three seeded posts without a config.
        waitFor(() -> jobs(results).size() == 3);
        page(results, AllDayFragment.class).getView().findViewById(R.id.lyFilter).performClick();
        settle();
        // With no config, tapping the filter shows no popup at all. The latitude stays at the
        // home's 30.65 from the property set in openSearch.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        assertEquals("30.65", AccountManger.getInstance().getLat());
    }
}
