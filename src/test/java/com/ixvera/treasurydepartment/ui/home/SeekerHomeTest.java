/*
 * Drives the job seeker's home screen under Robolectric against the server supplied by
 * ServerTestBase. One set of postings in a single city is seeded once, and each test signs in a
 * new seeker and launches the home activity. The tests then work the job list, the filter popups,
 * the city picker and the part-time tab through real view clicks. The helpers read the list from
 * the RecyclerView adapter, find views by the text they show, and advance the main looper so that
 * posted work and animations finish before a check. Replies arrive asynchronously, so checks poll
 * with waitFor instead of asserting at once.
 */
package com.ixvera.treasurydepartment.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.permissions.XXPermissions;
import com.ixvera.treasurydepartment.HunterHomeActivity;
import com.ixvera.treasurydepartment.MyApplication;
import com.ixvera.treasurydepartment.R;
import com.ixvera.treasurydepartment.ServerTestBase;
import com.ixvera.treasurydepartment.adapter.HalfAdapter;
import com.ixvera.treasurydepartment.bean.CompanyBean;
import com.ixvera.treasurydepartment.manager.AccountManger;
import com.ixvera.treasurydepartment.ui.discount.HalfDayDetailActivity;
import com.ixvera.treasurydepartment.ui.discount.adapter.HomeListAdapter;
import com.ixvera.treasurydepartment.widget.RxSeekBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import server.Store;

public class SeekerHomeTest extends ServerTestBase {

    /**
     * Static because JUnit builds a new instance for every test method; an instance field would
     * post the same jobs again before each test and change the counts the tests wait for.
     */
    private static boolean posted;
    /**
     * Set by openHome; seekerHome matches its id against the uid recorded with a part-time
     * sign-up.
     */
    private Store.User seeker;

    /** A company in 广州 posts 12 full-time jobs (2 that filters pick out, 10 alike) and 2 part-time jobs. */
    @Before
    public void postJobs() {
        if (posted) return;
        posted = true;
        CompanyPosts com = new CompanyPosts(server, "13900040001", "comp_name", "羊城科技", "province", "440000",
                "city", "440100", "district", "440106", "scale", "2");
        // Only the two distinct jobs carry coordinates, so the distance sort can rank them. Their
        // wages and districts differ, which lets the salary sort and the zone filter pick each one
        // out.
        com.job("jobs_name", "Java开发", "jobid", "1", "jobcid", "11", "postid", "111", "cityid", "440100", "district", "440106",
                "minwage", "15000", "maxwage", "20000", "education", "5", "experience", "4", "lat", "23.00", "lng", "113.27");
        com.job("jobs_name", "安卓开发", "jobid", "1", "jobcid", "11", "postid", "112", "cityid", "440100", "district", "440104",
                "minwage", "8000", "maxwage", "12000", "education", "4", "experience", "3", "lat", "23.14", "lng", "113.26");
        // Ten alike fillers bring the total to 12; the tests expect a first page of 10 and 12
        // after one load-more.
        for (int i = 1; i <= 10; i++) {
            com.job("jobs_name", "广州岗位" + i, "jobid", "1", "jobcid", "12", "postid", "121", "cityid", "440100",
                    "district", "440105", "minwage", "5000", "maxwage", "6000", "education", "2", "experience", "2");
        }
        // Two part-time jobs, which the part-time tab must list.
        for (String[] h : new String[][]{{"羊城促销", "2"}, {"羊城派单", "1"}}) {
            com.half("job_name", h[0], "category", h[1], "cityid", "440100", "district", "440106", "wage", "150", "wage_type", "1",
                    "settlement", "1", "amount", "5", "deadline", "2099-1-1", "content", "商场里" + h[0]);
        }
    }

    @After
    public void noLocation() {
        // Cleared after each test so that tests which expect no location fix, such as
        // failedFixLocatesAgain, do not inherit one.
        System.clearProperty("location.latlng");
    }

    /** A seeker with a filled profile opens the app in 广州, location allowed. */
    private HunterHomeActivity openHome(String mobile) {
        // Type 1 is the seeker role in these tests; the company side signs in with 2.
        seeker = signIn(mobile, 1);
        // A profile name is set so the account can report a filled profile, which seekerHome waits
        // for before signing up.
        seeker.info.put("real_name", "张三");
        // Read as latitude, longitude and city name; the city name is what tv_area must show.
        System.setProperty("location.latlng", "23.13,113.26,广州市");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        HunterHomeActivity home = launch();
        // Every test that uses openHome starts from this first page of 10 jobs.
        waitFor(() -> jobs(home).size() == 10);
        return home;
    }

    /**
     * Reads the adapter's data instead of the rendered rows, so rows that are off screen still
     * count.
     */
    private static List<String> jobs(Activity home) {
        List<String> names = new ArrayList<>();
        for (CompanyBean job : ((HomeListAdapter) ((RecyclerView) home.findViewById(R.id.rv_content)).getAdapter()).getData()) {
            names.add(job.getJobs_name());
        }
        return names;
    }

    private static Set<String> cities(Activity home) {
        Set<String> out = new HashSet<>();
        for (CompanyBean job : ((HomeListAdapter) ((RecyclerView) home.findViewById(R.id.rv_content)).getAdapter()).getData()) {
            out.add(job.getCityid());
        }
        return out;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Lets the refresh layout's animations run, which start its refresh and load-more listeners. */
    static void settle() {
        // Advancing the clock by one second lets the layout's delayed callbacks run; idle() alone
        // runs only work that is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Taps the view showing the text (or its nearest clickable parent) in the latest pop. */
    static void tapInPop(String text) {
        // A popup may open only after a network reply, so this waits until the newest popup is
        // showing and already contains the text.
        waitFor(() -> {
            PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return pop != null && pop.isShowing() && find(pop.getContentView(), text) != null;
        });
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), text);
    }

    static void tap(View root, String text) {
        View v = find(root, text);
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
        // Runs the work the click posted, so callers see its effect at once.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search; the first match in child order wins, so a text that appears twice
     * resolves to the earlier view.
     */
    private static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void seekerHome() {
        HunterHomeActivity home = openHome("13900040002");
        assertEquals("广州市", text(home, R.id.tv_area));
        SmartRefreshLayout sml = home.findViewById(R.id.sml);
        // Loads the second page; the wait below expects all 12 jobs.
        sml.autoLoadMore();
        settle();
        waitFor(() -> jobs(home).size() == 12);
        settle();
        // Once all 12 are loaded, a further load-more is refused.
        assertFalse(sml.autoLoadMore());
        // A refresh goes back to the first page of 10.
        sml.autoRefresh();
        settle();
        waitFor(() -> jobs(home).size() == 10);

        tap(home.findViewById(R.id.rvTab), "兼职");
        RecyclerView halves = home.findViewById(R.id.rv_halfContent);
        waitFor(() -> ((HalfAdapter) halves.getAdapter()).getList().size() == 2);
        // Switching tabs hides the full-time list behind the part-time one.
        assertEquals(View.GONE, home.findViewById(R.id.rv_content).getVisibility());
        waitFor(() -> "1".equals(AccountManger.getInstance().getIfFillInfo()));
        // The first row opens 羊城派单, as the next wait confirms.
        halves.findViewHolderForAdapterPosition(0).itemView.performClick();
        HalfDayDetailActivity detail = next(home);
        waitFor(() -> text(detail, R.id.tv_name).equals("羊城派单"));
        click(detail, R.id.tv_sign_up);
        waitFor(() -> "已报名".equals(text(detail, R.id.tv_sign_up)));
        assertEquals("报名成功", toast());
        // The server store must hold a sign-up whose uid is this seeker.
        assertTrue(server.store.halfSigns.values().stream().anyMatch(s -> seeker.id.equals(s.getString("uid"))));
    }

    @Test
    public void filterBarNarrowsAndSorts() {
        HunterHomeActivity home = openHome("13900040003");
        click(home, R.id.lyIndustry);
        tapInPop("软件开发");
        // The industry keeps the two jobs posted under jobcid 11; the fillers use 12.
        waitFor(() -> jobs(home).equals(List.of("安卓开发", "Java开发")));
        click(home, R.id.lyPosition);
        // The position narrows the list to the job posted with postid 111.
        tapInPop("Java开发工程师");
        waitFor(() -> jobs(home).equals(List.of("Java开发")));
        // Another industry drops the position chosen under the old one; 不限 drops the industry.
        click(home, R.id.lyIndustry);
        tapInPop("产品/设计");
        waitFor(() -> jobs(home).size() == 10 && !jobs(home).contains("Java开发"));
        click(home, R.id.lyIndustry);
        tapInPop("软件开发");
        waitFor(() -> jobs(home).equals(List.of("安卓开发", "Java开发")));
        click(home, R.id.lyIndustry);
        tapInPop("不限");
        waitFor(() -> jobs(home).size() == 10);
        click(home, R.id.lySalary);
        // The salary sort ranks by wage: Java开发 at 15000–20000 comes before 8000–12000 and the
        // 5000–6000 fillers.
        waitFor(() -> jobs(home).size() == 10 && jobs(home).get(0).equals("Java开发"));
        click(home, R.id.lyDistance);
        // The seeker is at 23.13,113.26. 安卓开发 is 0.01° of latitude away and Java开发 0.13°, so the
        // distance sort puts 安卓开发 first.
        waitFor(() -> jobs(home).get(0).equals("安卓开发"));
        click(home, R.id.lyZone);
        tapInPop("天河区");
        tapInPop("确定");
        // Of the full-time jobs, only Java开发 remains after this zone is chosen.
        waitFor(() -> jobs(home).equals(List.of("Java开发")));
    }

    @Test
    public void filterPopNarrows() {
        HunterHomeActivity home = openHome("13900040004");
        click(home, R.id.lyFilter);
        tapInPop("大专");
        tapInPop("今天");
        tapInPop("确定");
        // The education and date choices together leave one job.
        waitFor(() -> jobs(home).equals(List.of("安卓开发")));
        click(home, R.id.lyFilter);
        // Reset reloads the full list but leaves the popup open, so the next choice is tapped
        // without reopening it.
        tapInPop("重置");
        waitFor(() -> jobs(home).size() == 10);
        tapInPop("1-3年");
        tapInPop("确定");
        waitFor(() -> jobs(home).equals(List.of("Java开发")));
        click(home, R.id.lyFilter);
        tapInPop("重置");
        waitFor(() -> jobs(home).size() == 10);
        ((RxSeekBar) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.rx_seek_bar)).setValue(10, 13);
        tapInPop("确定");
        waitFor(() -> jobs(home).equals(List.of("安卓开发")));
        click(home, R.id.lyFilter);
        tapInPop("重置");
        waitFor(() -> jobs(home).size() == 10);
        tapInPop("100-499人");
        tapInPop("确定");
        // No posted company has this scale, so the empty-state view appears instead of rows.
        waitFor(() -> home.findViewById(R.id.tv_nodata).getVisibility() == View.VISIBLE);
        // After a reset, moving only the min thumb (to 0.5k) keeps the max at the range end.
        click(home, R.id.lyFilter);
        tapInPop("重置");
        waitFor(() -> jobs(home).size() == 10);
        RxSeekBar bar = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.rx_seek_bar);
        // Aims one percent along the track from the left end, where the min thumb sits. r is half
        // the bar height. Math.max keeps the track length positive if the view was laid out at
        // zero size: with width and height 0, x is 0.01.
        float r = bar.getHeight() / 2f;
        bar.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, r + Math.max(1, bar.getWidth() - 2 * r) / 100, r, 0));
        tapInPop("1-3年");
        tapInPop("确定");
        waitFor(() -> jobs(home).equals(List.of("Java开发")));
    }

    @Test
    public void cityChangeReloads() {
        HunterHomeActivity home = openHome("13900040005");
        click(home, R.id.lyZone);
        tapInPop("天河区");
        tapInPop("确定");
        waitFor(() -> jobs(home).equals(List.of("Java开发")));
        click(home, R.id.lyLocation);
        tapInPop("北京市");
        // Switching city reloads the list from the new city.
        waitFor(() -> !cities(home).contains("广州市"));
        assertEquals("北京市", text(home, R.id.tv_area));
        // Another city drops the old city's district and offers its own.
        click(home, R.id.lyZone);
        tapInPop("东城区");
        // Dismissed without confirming, so the 东城区 choice is never applied.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();
        click(home, R.id.lyLocation);
        tapInPop("广州市");
        waitFor(() -> jobs(home).size() == 10);

        // Request code 10 is the one the home screen is opened with for a result here.
        // peekNextStartedActivity leaves the intent queued, so next(home) can still open the
        // picker.
        MyApplication.openActivityForResult(home, CityChooseActivity.class, 10);
        Intent request = shadowOf(home).peekNextStartedActivity();
        Activity picker = next(home);
        tap(picker.findViewById(R.id.ll_content), "广州市");
        assertTrue(picker.isFinishing());
        // Robolectric does not pass a result between activities, so the picker's result is handed
        // back to the home screen by hand.
        shadowOf(home).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        waitFor(() -> cities(home).equals(Set.of("广州市")));
        assertEquals("广州市", text(home, R.id.tv_area));
        // The city id comes from the picker's result, not from the location fix.
        assertEquals("440100", home.getCityId());
    }

    @Test
    public void locationRefusedStillLists() {
        signIn("13900040006", 1);
        HunterHomeActivity home = launch();
        // The request appears as the permission library's headless fragment, added once the home
        // screen asks.
        waitFor(() -> permissionAsk(home) != null);
        // The fragment's callback is invoked directly with a denial, standing in for the system
        // dialog.
        permissionAsk(home).onRequestPermissionsResult(1, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_DENIED});
        waitFor(() -> !jobs(home).isEmpty());
        // With no fix, the area label keeps its locating text, yet the list still loads.
        assertEquals("定位中", text(home, R.id.tv_area));

        HunterHomeActivity again = launch();
        waitFor(() -> !jobs(again).isEmpty());
        // A second launch does not ask again after the refusal.
        assertEquals(null, permissionAsk(again));
    }

    @Test
    public void failedFixLocatesAgain() {
        signIn("13900040007", 1);
        // Permission is granted but no location property is set, so the first fix fails.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        HunterHomeActivity home = launch();
        waitFor(() -> !jobs(home).isEmpty());
        assertEquals("定位中", text(home, R.id.tv_area));
        System.setProperty("location.latlng", "23.13,113.26,广州市");
        // Tapping the location bar starts a new fix, which now succeeds through the property set
        // above.
        click(home, R.id.lyLocation);
        waitFor(() -> "广州市".equals(text(home, R.id.tv_area)));
    }

    @Test
    public void failedRequestsOpenNoPopAndStopSpinner() {
        // With the industry and config requests failing, neither popup has data to show.
        breakEndpoint("industry_third_level", true);
        breakEndpoint("getConfig", true);
        HunterHomeActivity home = openHome("13900040008");
        click(home, R.id.lyIndustry);
        click(home, R.id.lyFilter);
        // Neither tap may open a popup.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        tap(home.findViewById(R.id.rvTab), "兼职");
        RecyclerView halves = home.findViewById(R.id.rv_halfContent);
        waitFor(() -> ((HalfAdapter) halves.getAdapter()).getList().size() == 2);
        // Only the part-time list request fails from here on, after its first page has loaded.
        breakEndpoint("getHalfPos", false);
        SmartRefreshLayout sml = home.findViewById(R.id.sml);
        settle();
        // autoRefresh returns true only if the layout accepted the refresh.
        assertTrue(sml.autoRefresh());
        settle();
        waitFor(() -> "服务器繁忙".equals(toast()));
        settle();
        // After the failure the layout must be back at None, so the spinner has stopped.
        assertEquals(RefreshState.None, sml.getState());
    }

    /**
     * Returns null when no permission request is pending.
     */
    private static Fragment permissionAsk(HunterHomeActivity home) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof XXPermissions.RequestFragment) return f;
        }
        return null;
    }
}
