/*
 * Drives the company side of job posting against the test server. A company is seeded and signed
 * in, and its posts screen is opened. A release form is then filled through its pickers, the
 * position chooser and a faked map result. Each outcome is checked both on screen and in the
 * server.store rows. The helpers work screen by screen: setup, opening and closing a form, handing
 * back results of started activities, and finding list rows. Seeker checks go through seekerHome,
 * which signs a different user in and sets a location property that the @After method clears.
 */
package com.ixvera.treasurydepartment.ui.home;

import static com.ixvera.treasurydepartment.ui.home.SeekerHomeTest.tap;
import static com.ixvera.treasurydepartment.ui.home.SeekerHomeTest.tapInPop;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.ixvera.treasurydepartment.HunterHomeActivity;
import com.ixvera.treasurydepartment.MyApplication;
import com.ixvera.treasurydepartment.R;
import com.ixvera.treasurydepartment.ServerTestBase;
import com.ixvera.treasurydepartment.adapter.HalfAdapter;
import com.ixvera.treasurydepartment.bean.CompanyBean;
import com.ixvera.treasurydepartment.bean.HalfDayBean;
import com.ixvera.treasurydepartment.ui.discount.adapter.HomeListAdapter;
import com.ixvera.treasurydepartment.ui.mine.activity.ComReleasePosActivity;
import com.ixvera.treasurydepartment.ui.mine.activity.EditWorkActivity;
import com.ixvera.treasurydepartment.ui.mine.activity.MapLocationActivity;
import com.ixvera.treasurydepartment.ui.mine.activity.PosToTopActivity;
import com.ixvera.treasurydepartment.ui.vip.BuyVipActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import server.Store;

/** A company in 苏州 posts full-time and part-time positions and manages them. */
public class ReleasePosTest extends ServerTestBase {

    /**
     * Runs after every test so the location property set by seekerHome does not carry into the
     * next test.
     */
    @After
    public void noLocation() {
        System.clearProperty("location.latlng");
    }

    /** A company user with an approved profile in 苏州 姑苏区, its posts made as given, signed in on the device. */
    private static CompanyPosts company(String mobile, Object[]... halves) {
        // The field pairs give the profile province, city and district codes, and the release form
        // is later expected to show its place as 江苏省-苏州市-姑苏区. Each extra array becomes one
        // part-time post through half().
        CompanyPosts com = new CompanyPosts(server, mobile, "comp_name", "姑苏科技", "province", "320000", "city", "320500",
                "district", "320508");
        // Posts are added before signIn, so they already exist when any screen opened afterwards
        // first loads its list.
        for (Object[] half : halves) com.half(half);
        signIn(mobile, 2);
        return com;
    }

    /** A seeker in 苏州 opens the app, location allowed. */
    private static HunterHomeActivity seekerHome(String mobile) {
        signIn(mobile, 1);
        // The property holds latitude, longitude and city name separated by commas. It is set
        // after signIn and before launch, so the home screen started by launch can read it.
        System.setProperty("location.latlng", "31.30,120.62,苏州市");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        return launch();
    }

    /** The company's posts, opened as its mine page opens them, the options loaded. */
    private static ComReleasePosActivity posts(int type) {
        // The full-time tests pass type 0 and the part-time ones pass 1. The method returns only
        // once MyApplication holds a config bean, so forms opened from here start with their
        // options.
        ComReleasePosActivity posts = open(new Intent(RuntimeEnvironment.getApplication(), ComReleasePosActivity.class)
                .putExtra("type", type));
        waitFor(() -> MyApplication.getInstance().getConfigBean() != null);
        return posts;
    }

    /**
     * Picks the full-time or part-time tab, then the title bar's right button, and takes the form
     * that click started. The wait for the company's place, followed by awaitRequests, lets the
     * form's startup loading finish before the caller fills it.
     */
    private static ReleasePosActivity releaseForm(ComReleasePosActivity posts, int tab) {
        click(posts, tab);
        click(posts, R.id.right_title);
        ReleasePosActivity form = next(posts);
        waitFor(() -> text(form, R.id.tv_place).equals("江苏省-苏州市-姑苏区"));
        awaitRequests();
        return form;
    }

    /**
     * Works for EditText fields too, since EditText extends TextView; a wrong id makes
     * findViewById return null and this line throw.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Waits until the latest popup window exists and is showing, then returns its content. Each
     * call looks the window up afresh, so after one sheet closes and another opens, the next call
     * sees the new one.
     */
    private static View pop() {
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Turns the open wheel sheet to the index and confirms. */
    private static void wheel(int index) {
        ((NumberPicker) pop().findViewById(R.id.np_first)).setValue(index);
        // setValue alone only moves the wheel; the confirm click is what hands the index to the
        // form. On the education sheet index 4 reads 本科, and on the sex sheet index 2 reads 不限.
        pop().findViewById(R.id.tv_pop_confirm).performClick();
    }

    /** Confirms the open deadline sheet on 15 March next year. */
    private static void deadline() {
        ((DatePicker) pop().findViewById(R.id.date_picker)).updateDate(Calendar.getInstance().get(Calendar.YEAR) + 1, 2, 15);
        // DatePicker months are zero-based, so month 2 is March. Adding one to the current year
        // keeps the date in the future whenever this runs.
        pop().findViewById(R.id.tv_confirm).performClick();
    }

    /** Walks the industry tree of the position chooser and hands its answer back. */
    private static void choosePosition(ReleasePosActivity form, String... path) {
        // peekNextStartedActivity leaves the chooser's intent queued so next() can still take it.
        // The copy kept in request is what receiveResult matches later.
        click(form, R.id.ll_choose_pos_class);
        Intent request = shadowOf(form).peekNextStartedActivity();
        Activity chooser = next(form);
        ListView list = chooser.findViewById(R.id.lv_list);
        for (String name : path) {
            // Each level of the tree loads after the previous click, so the row is waited for and
            // its index looked up again before clicking. For example, 互联网/IT, then 软件开发, then
            // 前端开发工程师.
            waitFor(() -> row(list, name) >= 0);
            list.performItemClick(null, row(list, name), 0);
        }
        // The chooser's result code and intent are read after the last click and delivered to the
        // form by hand, because Robolectric does not pass one activity's result back to another on
        // its own.
        shadowOf(form).receiveResult(request, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
    }

    /**
     * Returns the index of the first adapter item equal to name. It returns -1 while the list has
     * no adapter yet or lacks the name, and that -1 keeps the caller's waitFor looping.
     */
    private static int row(ListView list, String name) {
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            if (name.equals(list.getAdapter().getItem(i))) return i;
        }
        return -1;
    }

    /** The map screen answers with a place in the city. */
    private static void pickOnMap(ReleasePosActivity form, int id, String city) {
        click(form, id);
        // getNextStartedActivity takes the intent off the queue, unlike the peek in
        // choosePosition, and asserts it targets the map screen. The faked answer is always
        // 31.30/120.62 at 人民路1号 in 姑苏区; only the city varies between callers.
        Intent request = shadowOf(form).getNextStartedActivity();
        assertEquals(MapLocationActivity.class.getName(), request.getComponent().getClassName());
        shadowOf(form).receiveResult(request, Activity.RESULT_OK, new Intent().putExtra("lat", 31.30).putExtra("long", 120.62)
                .putExtra("city", city).putExtra("district", "姑苏区").putExtra("street", "人民路1号"));
    }

    /** Confirms the "published" notice and returns the posts screen it opens. */
    private static ComReleasePosActivity published(ReleasePosActivity form) {
        // The null check keeps pop(), which waits on its own, from being called before any popup
        // exists. The condition holds only once the notice text starts with 发布成功.
        waitFor(() -> {
            TextView content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() == null ? null
                    : pop().findViewById(R.id.system_pop_content);
            return content != null && content.getText().toString().startsWith("发布成功");
        });
        pop().findViewById(R.id.system_pop_confirm).performClick();
        // Confirming the notice finishes the form and starts a posts screen, which next() returns
        // so the caller continues on the fresh list.
        assertTrue(form.isFinishing());
        return next(form);
    }

    private static List<String> names(RecyclerView rv) {
        List<String> names = new ArrayList<>();
        // Full-time lists hold CompanyBean and part-time lists hold HalfDayBean, and any other
        // item type fails the cast. Names keep adapter order, so indexOf on the result gives an
        // adapter position.
        for (Object o : ((com.tencent.qcloud.tim.uikit.adapter.AFinalRecyclerViewAdapter<?>) rv.getAdapter()).getList()) {
            names.add(o instanceof CompanyBean ? ((CompanyBean) o).getJobs_name() : ((HalfDayBean) o).getJob_name());
        }
        return names;
    }

    /** The part-time tab's list, once its page is shown. */
    private static RecyclerView halfList(ComReleasePosActivity posts) {
        // The part-time list view exists only after its page is shown, so findViewById returns
        // null until then.
        waitFor(() -> posts.findViewById(R.id.rv_half) != null);
        return posts.findViewById(R.id.rv_half);
    }

    /** Lays all rows of the list out, as a tall screen would. */
    private static RecyclerView laidOut(RecyclerView rv) {
        // Idling the main looper first lets posted adapter updates land. The 4000-pixel height
        // then gives every row a view holder, which findViewHolderForAdapterPosition needs because
        // rows outside the laid-out area have none.
        shadowOf(Looper.getMainLooper()).idle();
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 4000);
        return rv;
    }

    /** The list row showing the name. */
    private static View rowOf(RecyclerView rv, String name) {
        // A name missing from the list gives index -1, which yields no view holder and a
        // NullPointerException here.
        return laidOut(rv).findViewHolderForAdapterPosition(names(rv).indexOf(name)).itemView;
    }

    private static String rowText(RecyclerView rv, String name, int id) {
        return ((TextView) rowOf(rv, name).findViewById(id)).getText().toString();
    }

    private static JSONObject stored(java.util.Map<String, JSONObject> table, String key, String name) {
        // Scans the table's rows and returns the first whose key column equals name, or null. The
        // tests use the null result to confirm that a delete or a rejected form reached, or never
        // reached, the server.
        for (JSONObject row : table.values()) if (name.equals(row.getString(key))) return row;
        return null;
    }

    @Test
    public void releaseFullTimeAndPartTime() {
        // The company starts with no posts. The form is used twice, once per tab, and each publish
        // hands back a new posts screen that the next step starts from.
        company("13900100001");
        ReleasePosActivity form = releaseForm(posts(0), R.id.tv_tab_all);
        assertEquals("发布岗位", text(form, R.id.center_title));
        type(form, R.id.edt_pos_name, "姑苏前端");
        choosePosition(form, "互联网/IT", "软件开发", "前端开发工程师");
        assertEquals("前端开发工程师", text(form, R.id.tv_industry_first));
        click(form, R.id.ll_pos_age);
        tapInPop("25-35岁");
        click(form, R.id.ll_all_edu);
        wheel(4);
        assertEquals("本科", text(form, R.id.tv_edu));
        click(form, R.id.ll_exp);
        tapInPop("1-3年");
        View bar = form.findViewById(R.id.view_range_bar);
        // Pressing one pixel inside the bar's right end and moving to the end leaves the range
        // reading 6-50K.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, bar.getWidth() - 1, 10, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, bar.getWidth(), 10, 0));
        assertEquals("6-50K", text(form, R.id.tv_salary));
        type(form, R.id.edt_duty, "开发网页");
        type(form, R.id.edt_pos_rule, "熟悉Vue");
        pickOnMap(form, R.id.tv_place_map, "苏州市");
        // The label joins the faked map result's city, district and street: 苏州市 + 姑苏区 + 人民路1号.
        assertEquals("苏州市姑苏区人民路1号", text(form, R.id.tv_place_map));
        click(form, R.id.tv_release);
        ComReleasePosActivity posts = published(form);
        RecyclerView full = posts.findViewById(R.id.rv_pos);
        waitFor(() -> names(full).contains("姑苏前端"));
        JSONObject job = stored(server.store.jobs, "jobs_name", "姑苏前端");
        // The chosen category arrives as postid, and the 6-50K range arrives in yuan as 6000 and
        // 50000. cityid is the company's own city code 320500, while the map pick supplied only a
        // city name.
        assertEquals("113", job.getString("postid"));
        assertEquals("6000", job.getString("minwage"));
        assertEquals("50000", job.getString("maxwage"));
        assertEquals("320500", job.getString("cityid"));

        // posts is the screen opened by the first publish, so the part-time tab is switched on
        // that new screen.
        form = releaseForm(posts, R.id.tv_tab_half);
        assertEquals("发布兼职", text(form, R.id.center_title));
        type(form, R.id.edt_half_type, "姑苏促销员");
        click(form, R.id.ll_pos);
        tapInPop("促销导购");
        click(form, R.id.tv_sex);
        wheel(2);
        assertEquals("不限", text(form, R.id.tv_sex));
        click(form, R.id.ll_choose_week);
        tapInPop("周结");
        // Choosing 周结 as the settlement turns the wage unit to 元/周; in partTimeFormChecksInOrder,
        // 完工结 gives 元/次.
        assertEquals("元/周", text(form, R.id.tv_unit));
        type(form, R.id.edt_salary, "200");
        type(form, R.id.edt_num, "3");
        click(form, R.id.ll_choose_deadline);
        deadline();
        pickOnMap(form, R.id.tv_job_place, "苏州市");
        type(form, R.id.edt_content, "商场促销");
        click(form, R.id.tv_release_half);
        posts = published(form);
        RecyclerView half = halfList(posts);
        waitFor(() -> names(half).contains("姑苏促销员"));
        JSONObject stored = stored(server.store.halfJobs, "job_name", "姑苏促销员");
        // Picker choices are stored as codes: 促销导购 as category 2, 周结 as wage_type 2, and sex wheel
        // index 2 (不限) as sex 3.
        assertEquals("2", stored.getString("category"));
        assertEquals("2", stored.getString("wage_type"));
        assertEquals("3", stored.getString("sex"));

        // seekerHome signs a seeker in on the same server, so both new posts must reach the public
        // home lists. The part-time one appears only after the 兼职 tab is tapped.
        HunterHomeActivity home = seekerHome("13900100002");
        RecyclerView jobs = home.findViewById(R.id.rv_content);
        waitFor(() -> {
            for (CompanyBean b : ((HomeListAdapter) jobs.getAdapter()).getData()) if ("姑苏前端".equals(b.getJobs_name())) return true;
            return false;
        });
        tap(home.findViewById(R.id.rvTab), "兼职");
        RecyclerView halves = home.findViewById(R.id.rv_halfContent);
        waitFor(() -> {
            for (HalfDayBean b : ((HalfAdapter) halves.getAdapter()).getList()) if ("姑苏促销员".equals(b.getJob_name())) return true;
            return false;
        });
    }

    @Test
    public void partTimePostsManaged() {
        // The two part-time posts differ by deadline: 2099-1-1 lies ahead and 2000-1-1 has passed.
        company("13900100011",
                new Object[]{"job_name", "姑苏派单", "category", "1", "cityid", "320500", "district", "320508", "wage", "100",
                        "wage_type", "1", "settlement", "1", "amount", "2", "deadline", "2099-1-1"},
                new Object[]{"job_name", "姑苏旧活动", "category", "6", "cityid", "320500", "district", "320508", "wage", "80",
                        "wage_type", "1", "settlement", "1", "amount", "1", "deadline", "2000-1-1"});
        ComReleasePosActivity posts = posts(1);
        RecyclerView rv = halfList(posts);
        waitFor(() -> names(rv).size() == 2);
        // Row labels follow the stored fields. The future deadline reads 有效期 and the past one 已过期,
        // and wage 100 with wage_type 1 shows as 100元/天.
        assertEquals("已审核", rowText(rv, "姑苏派单", R.id.tv_status));
        assertEquals("正在招工", rowText(rv, "姑苏派单", R.id.tv_xiajia));
        assertEquals("有效期：2099-1-1", rowText(rv, "姑苏派单", R.id.tv_term_date));
        assertEquals("已过期：2000-1-1", rowText(rv, "姑苏旧活动", R.id.tv_term_date));
        assertEquals("100元/天", rowText(rv, "姑苏派单", R.id.tv_hunter_money));

        // The row's iv_delete opens a menu sheet. 下架 takes the post off the shelf, which shows as
        // 未上架, is stored as job_status 0 and raises the toast 操作成功.
        rowOf(rv, "姑苏派单").findViewById(R.id.iv_delete).performClick();
        tapInPop("下架");
        waitFor(() -> "未上架".equals(rowText(rv, "姑苏派单", R.id.tv_xiajia)));
        assertEquals("操作成功", toast());
        assertEquals(0, stored(server.store.halfJobs, "job_name", "姑苏派单").getIntValue("job_status"));
        rowOf(rv, "姑苏派单").findViewById(R.id.iv_delete).performClick();
        // For a post already off the shelf, the menu hides tv_xx and offers 上架 instead, which
        // brings back 正在招工.
        assertEquals(View.GONE, pop().findViewById(R.id.tv_xx).getVisibility());
        tapInPop("上架");
        waitFor(() -> "正在招工".equals(rowText(rv, "姑苏派单", R.id.tv_xiajia)));

        // Tapping the row itself opens the edit screen, and the name field is filled only once the
        // post has loaded.
        rowOf(rv, "姑苏派单").performClick();
        EditWorkActivity edit = next(posts);
        waitFor(() -> text(edit, R.id.edt_half_type).equals("姑苏派单"));
        assertEquals("正在招工", text(edit, R.id.tv_status));
        // An empty head count is refused with 请输入人数. The retry then changes name and count, and
        // the stored row keeps category 1 from the seed.
        type(edit, R.id.edt_num, "");
        click(edit, R.id.right_title);
        assertEquals("请输入人数", toast());
        type(edit, R.id.edt_half_type, "姑苏派发");
        type(edit, R.id.edt_num, "4");
        click(edit, R.id.right_title);
        // A successful save finishes the edit screen and shows 修改成功; the row is then found on the
        // server under its new name.
        waitFor(edit::isFinishing);
        assertEquals("修改成功", toast());
        JSONObject row = stored(server.store.halfJobs, "job_name", "姑苏派发");
        assertEquals("4", row.getString("amount"));
        assertEquals("1", row.getString("category"));

        ((SmartRefreshLayout) posts.findViewById(R.id.fl_half).findViewById(R.id.refresh_layout)).autoRefresh();
        waitFor(() -> names(rv).contains("姑苏派发"));
        // tv_sc on the expired row asks for confirmation, and once confirmed the list drops from
        // two posts to one.
        rowOf(rv, "姑苏旧活动").findViewById(R.id.tv_sc).performClick();
        pop().findViewById(R.id.system_pop_confirm).performClick();
        waitFor(() -> names(rv).size() == 1);
        rowOf(rv, "姑苏派发").findViewById(R.id.iv_delete).performClick();
        // Deleting the last post through the menu empties the list, shows the no-data view and
        // removes the row from the server store.
        tapInPop("删除");
        waitFor(() -> posts.findViewById(R.id.tvNodata).getVisibility() == View.VISIBLE);
        assertEquals(null, stored(server.store.halfJobs, "job_name", "姑苏派发"));
    }

    @Test
    public void fullTimeFormChecksInOrder() {
        company("13900100021");
        ReleasePosActivity form = releaseForm(posts(0), R.id.tv_tab_all);
        String[] expected = {"请输入职位名称", "请选择职位类别", "请选择年龄", "请选择学历", "请选择经验", "请输入职位职责",
                "请输入职位要求", "请选择地图上所在位置"};
        Runnable[] fill = {
                () -> type(form, R.id.edt_pos_name, "姑苏销售"),
                () -> choosePosition(form, "餐饮/酒店", "餐饮", "服务员"),
                () -> {
                    click(form, R.id.ll_pos_age);
                    tapInPop("不限");
                },
                () -> {
                    click(form, R.id.ll_all_edu);
                    wheel(0);
                },
                () -> {
                    click(form, R.id.ll_exp);
                    tapInPop("不限");
                },
                () -> type(form, R.id.edt_duty, "接待"),
                () -> type(form, R.id.edt_pos_rule, "热情"),
                () -> pickOnMap(form, R.id.tv_place_map, "上海市")};
        // Each round clicks publish on a form missing field i, expects that field's toast, then
        // fills field i, so the checks must run in exactly this order. Round 0 finds no name,
        // round 1 has a name but no category, and so on through all eight fields.
        for (int i = 0; i < expected.length; i++) {
            click(form, R.id.tv_release);
            assertEquals(expected[i], toast());
            fill[i].run();
        }
        // A full-time post must lie in the company's city.
        assertEquals("所选工作城市和定位城市不一致", toast());
        // The mismatched map pick is not kept, so the place is still reported missing and no job
        // is stored.
        click(form, R.id.tv_release);
        assertEquals("请选择地图上所在位置", toast());
        assertEquals(null, stored(server.store.jobs, "jobs_name", "姑苏销售"));
    }

    @Test
    public void formWithoutJobTypeTakesMapPlace() {
        company("13900100051");
        // Opened directly, without the type extra that the posts screen passes, the form still
        // loads the company's place and takes a map result.
        ReleasePosActivity form = open(new Intent(RuntimeEnvironment.getApplication(), ReleasePosActivity.class));
        waitFor(() -> text(form, R.id.tv_place).equals("江苏省-苏州市-姑苏区"));
        pickOnMap(form, R.id.tv_place_map, "苏州市");
        assertEquals("苏州市姑苏区人民路1号", text(form, R.id.tv_place_map));
    }

    @Test
    public void partTimeFormChecksInOrder() {
        company("13900100031");
        ReleasePosActivity form = releaseForm(posts(1), R.id.tv_tab_half);
        String[] expected = {"请输入职位名称", "请选择职位类别", "请选择性别", "请选择周期", "请输入薪资", "请输入人数",
                "请选择有效期", "请选择地图上所在位置"};
        Runnable[] fill = {
                () -> type(form, R.id.edt_half_type, "姑苏布展"),
                () -> {
                    click(form, R.id.ll_pos);
                    tapInPop("活动礼仪");
                },
                () -> {
                    click(form, R.id.tv_sex);
                    wheel(1);
                },
                () -> {
                    click(form, R.id.ll_choose_week);
                    tapInPop("完工结");
                },
                () -> type(form, R.id.edt_salary, "300"),
                () -> type(form, R.id.edt_num, "2"),
                () -> {
                    click(form, R.id.ll_choose_deadline);
                    deadline();
                },
                () -> pickOnMap(form, R.id.tv_job_place, "上海市")};
        for (int i = 0; i < expected.length; i++) {
            click(form, R.id.tv_release_half);
            assertEquals(expected[i], toast());
            fill[i].run();
        }
        assertEquals("元/次", text(form, R.id.tv_unit));
        click(form, R.id.tv_release_half);
        // Unlike the full-time form, this one accepts the 上海市 map pick, and the post is published.
        published(form);
        // Part-time posts may lie in another city: the map's city replaces the company's.
        JSONObject row = stored(server.store.halfJobs, "job_name", "姑苏布展");
        assertEquals("310100", row.getString("cityid"));
        // 完工结 is stored as wage_type 4, and sex wheel index 1 as sex 2, one above the index as in
        // the first test.
        assertEquals("4", row.getString("wage_type"));
        assertEquals("2", row.getString("sex"));
    }

    @Test
    public void fullTimePostsManagedAndPinnedWhenPaid() {
        // The company is built by hand rather than through company(), so the job array and the
        // user returned by signIn stay in reach.
        CompanyPosts com = new CompanyPosts(server, "13900100041", "comp_name", "姑苏科技", "province", "320000",
                "city", "320500", "district", "320508");
        Object[] job = {"jobs_name", "姑苏仓管", "jobid", "2", "jobcid", "21", "postid", "211", "cityid", "320500",
                "district", "320508", "minwage", "4000", "maxwage", "5000", "education", "1", "experience", "1"};
        com.job(job);
        Store.User boss = signIn("13900100041", 2);
        ComReleasePosActivity posts = posts(0);
        RecyclerView rv = posts.findViewById(R.id.rv_pos);
        waitFor(() -> names(rv).contains("姑苏仓管"));
        assertEquals("正在招聘", rowText(rv, "姑苏仓管", R.id.tv_status));

        // tv_xx takes the post off the shelf, and while it is off, the pin button tv_top is
        // hidden; tv_sx puts the post back to 正在招聘.
        rowOf(rv, "姑苏仓管").findViewById(R.id.tv_xx).performClick();
        waitFor(() -> "未上架".equals(rowText(rv, "姑苏仓管", R.id.tv_status)));
        assertEquals(View.GONE, rowOf(rv, "姑苏仓管").findViewById(R.id.tv_top).getVisibility());
        assertEquals(0, stored(server.store.jobs, "jobs_name", "姑苏仓管").getIntValue("job_status"));
        rowOf(rv, "姑苏仓管").findViewById(R.id.tv_sx).performClick();
        waitFor(() -> "正在招聘".equals(rowText(rv, "姑苏仓管", R.id.tv_status)));
        // Another company's newer post, listed before 姑苏仓管 until that one is pinned.
        job[1] = "姑苏文员";
        // The array is reused with only jobs_name changed, so the two posts differ only in name
        // and company.
        new CompanyPosts(server, "13900100043", "comp_name", "吴中科技", "province", "320000", "city", "320500").job(job);

        // A balance and pay password given by this test alone: the only paid branch.
        boss.info.put("user_money", "100.00");
        boss.info.put("pay_password", "123456");
        rowOf(rv, "姑苏仓管").findViewById(R.id.tv_top).performClick();
        PosToTopActivity top = next(posts);
        RecyclerView packages = top.findViewById(R.id.rvContent);
        // The pin screen lists three packages. The third one is chosen, priced ￥50.00, and is
        // carried to the payment screen as order_money 50.00.
        waitFor(() -> packages.getAdapter().getItemCount() == 3);
        laidOut(packages).findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals("￥50.00", text(top, R.id.tvPrice));
        click(top, R.id.tvTop);
        BuyVipActivity pay = opened(top);
        assertEquals("50.00", pay.getIntent().getStringExtra("order_money"));
        // The default payment method ends with 支付未开通, and the job gains no top_end, so no pin was
        // recorded.
        click(pay, R.id.btn_pay);
        waitFor(() -> "支付未开通".equals(toast()));
        assertFalse(stored(server.store.jobs, "jobs_name", "姑苏仓管").containsKey("top_end"));

        // Once the balance reads 100.00, rl_pp picks balance payment and pay asks for the password
        // in an alert dialog. Entering the value set as pay_password opens a screen marked
        // form=top and leaves 50.00 of the 100.00.
        waitFor(() -> text(pay, R.id.tv_Yu_E).equals("余额支付(100.00元)"));
        click(pay, R.id.rl_pp);
        click(pay, R.id.btn_pay);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.edt_pass) != null);
        ((TextView) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.edt_pass)).setText("123456");
        assertEquals("top", opened(pay).getIntent().getStringExtra("form"));
        assertEquals("50.00", boss.info.getString("user_money"));

        // A seeker's home lists more than one post, and the pinned 姑苏仓管 comes first, ahead of the
        // other company's 姑苏文员.
        HunterHomeActivity home = seekerHome("13900100042");
        RecyclerView seen = home.findViewById(R.id.rv_content);
        waitFor(() -> ((HomeListAdapter) seen.getAdapter()).getData().size() > 1);
        assertEquals("姑苏仓管", ((HomeListAdapter) seen.getAdapter()).getData().get(0).getJobs_name());

        // seekerHome switched the session, so the company signs in again before acting on its
        // still-open posts screen. Confirming tv_sc removes the post from both the list and the
        // server table.
        signIn("13900100041", 2);
        rowOf(rv, "姑苏仓管").findViewById(R.id.tv_sc).performClick();
        pop().findViewById(R.id.system_pop_confirm).performClick();
        waitFor(() -> posts.findViewById(R.id.tv_nodata).getVisibility() == View.VISIBLE);
        assertFalse(server.store.jobs.values().stream().anyMatch(j -> "姑苏仓管".equals(j.getString("jobs_name"))));
    }
}
