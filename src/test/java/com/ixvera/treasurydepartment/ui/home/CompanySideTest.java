/*
 * End-to-end checks of the company side against the in-process server. They cover the talent list
 * and search on the company home, the VIP gate on resume details, the company profile form with
 * its pickers, photos and map, the mine tab's entries, received resumes with chat and favourites,
 * part-time sign-ups, failing list refreshes and resumes without an expectation. Test data is made
 * through the server's endpoints with a separate OkHttp client (api, company, seeker) or directly
 * in server.store. signIn then stores a login, and screens are driven by clicks and main-looper
 * idling. Helpers read adapter rows, pop-ups and wheel pickers. started and next bridge one screen
 * to the one it opens.
 */
package com.ixvera.treasurydepartment.ui.home;

import static com.ixvera.treasurydepartment.ui.home.SeekerHomeTest.tapInPop;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.treasurydepartment.CompanyMainActivity;
import com.ixvera.treasurydepartment.HunterHomeActivity;
import com.ixvera.treasurydepartment.MyApplication;
import com.ixvera.treasurydepartment.R;
import com.ixvera.treasurydepartment.ServerTestBase;
import com.ixvera.treasurydepartment.bean.ConfigSelectBean;
import com.ixvera.treasurydepartment.bean.ResumeBean;
import com.ixvera.treasurydepartment.manager.AccountManger;
import com.ixvera.treasurydepartment.ui.login.CommitReasultActivity;
import com.ixvera.treasurydepartment.ui.login.CompanyInfoActivity;
import com.ixvera.treasurydepartment.ui.mine.activity.AcceptResumeActivity;
import com.ixvera.treasurydepartment.ui.mine.activity.AcceptResumeDetActivity;
import com.ixvera.treasurydepartment.ui.mine.activity.ChattedActivity;
import com.ixvera.treasurydepartment.ui.mine.activity.ComCollectActivity;
import com.ixvera.treasurydepartment.ui.mine.activity.ComReleasePosActivity;
import com.ixvera.treasurydepartment.ui.mine.activity.CompanyMyInterviewActivity;
import com.ixvera.treasurydepartment.ui.mine.activity.HalfSignUpActivity;
import com.ixvera.treasurydepartment.ui.mine.activity.InviteRegActivity;
import com.ixvera.treasurydepartment.ui.mine.activity.MapLocationActivity;
import com.ixvera.treasurydepartment.ui.mine.activity.ResumeDetailActivity;
import com.ixvera.treasurydepartment.ui.mine.activity.setting.SettingActivity;
import com.ixvera.treasurydepartment.ui.mine.activity.wallet.MyWalletActivity;
import com.ixvera.treasurydepartment.ui.mine.activity.wallet.WithdrawTipsActivity;
import com.ixvera.treasurydepartment.ui.vip.BuyVipActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.tim.uikit.adapter.AFinalRecyclerViewAdapter;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import server.StubServer;

/** The company side: home and talent search, profile, mine, received resumes and part-time sign-ups. */
public class CompanySideTest extends ServerTestBase {

    /**
     * Tests set location.latlng to give the map screen a position. Clearing it after each test
     * keeps that from carrying over, since profileAndPlaceChecks expects the map to start without
     * one.
     */
    @After
    public void noLocation() {
        System.clearProperty("location.latlng");
    }

    /** Posts to an endpoint as the token's user and returns the answer's data. */
    private static String api(String token, String endpoint, Object... kv) {
        JSONObject body = new JSONObject();
        // Arguments alternate key and value, so ("jobs_name", "九号前端") becomes
        // {"jobs_name":"九号前端"}. An odd count throws ArrayIndexOutOfBoundsException on the last
        // key, and a non-String key throws ClassCastException.
        for (int i = 0; i < kv.length; i += 2) body.put((String) kv[i], kv[i + 1]);
        // The base URL is the property startServer sets, so this works only once the base class
        // has started the server.
        Request request = new Request.Builder().url(System.getProperty("treasury.base.url") + "api/" + endpoint)
                .header("token", token).post(RequestBody.create(MediaType.get("application/json"), body.toJSONString())).build();
        // A new client separate from the app's, run synchronously. These setup calls are therefore
        // not in the dispatcher that awaitRequests watches.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            JSONObject answer = JSON.parseObject(response.body().string());
            // Any code other than 1 fails at once, with the endpoint and the server's msg, so a
            // setup step that goes wrong names itself.
            assertEquals(endpoint + ": " + answer.getString("msg"), 1, answer.getIntValue("code"));
            // The data field is returned as JSON text, or null when absent, for each caller to
            // parse as it needs.
            return answer.getString("data");
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** A company user with an approved profile in 苏州 姑苏区; returns its token (until it signs in). */
    private static String company(String mobile) {
        // User type 2 is the company type, the same value signIn(mobile, 2) stores for a company
        // login.
        String token = server.store.issueToken(server.store.addUser(mobile, "secret1").id, 2);
        // The place codes are sent as strings. companyMine expects this profile shown as 苏州市|姑苏区,
        // and the company name carries the mobile so each company is told apart.
        api(token, "complete_com_info", "comp_name", "九号科技" + mobile, "province", "320000", "city", "320500", "district", "320508");
        return token;
    }

    /** A seeker with one resume; returns its token and the resume id. */
    private static String[] seeker(String mobile, String name, String education) {
        // User type 1 is the seeker type, as in signIn(mobile, 1).
        String token = server.store.issueToken(server.store.addUser(mobile, "secret1").id, 1);
        JSONObject info = new JSONObject();
        info.put("real_name", name);
        // Sex "1" is what receivedResumes expects the applied-resume detail to show as 男.
        info.put("sex", "1");
        info.put("education", education);
        info.put("mobile", mobile);
        JSONObject expect = new JSONObject();
        expect.put("name", "Java开发");
        // Bounds 8000 and 12000 are what receivedResumes expects shown as 8-12K.
        expect.put("minsalary", "8000");
        expect.put("maxsalary", "12000");
        // The expectation goes under the key "excpect", the same key resumesWithoutExpectation
        // strips from the stored resume. Work and education are sent as empty lists.
        String data = api(token, "add_resume", "info", info, "excpect", expect, "work", new JSONArray(), "edu", new JSONArray());
        // add_resume's data carries the new resume's id, returned beside the token as {token, id}.
        return new String[]{token, JSON.parseObject(data).getString("id")};
    }

    private static String newest(Map<String, JSONObject> table) {
        String id = null;
        // Keeps the last key the iteration yields, or null for an empty table. This is the newest
        // entry only if the table keeps insertion order, which receivedResumes and partTimeSignUps
        // rely on straight after one insert.
        for (String k : table.keySet()) id = k;
        return id;
    }

    private static void loadConfig(String token) {
        // The config answer feeds the pickers and welfare tags of the profile form. Tests that
        // open the form directly load it first, while companyHome instead waits for the home
        // screen to fill it.
        MyApplication.getInstance().setConfigBean(JSONUtils.jsonString2Bean(api(token, "getConfig"), ConfigSelectBean.class));
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static View pop() {
        // Idling first lets a pop-up posted by the last click show before the latest one is read.
        // If no pop-up was ever shown, this throws NullPointerException.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    private static void waitForPop(String content) {
        // Each check re-reads the latest pop-up, since a loading pop-up may be replaced by the
        // expected one. A pop-up without system_pop_content, or with other text, just keeps the
        // wait going.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && pop().findViewById(R.id.system_pop_content) != null
                && content.equals(((TextView) pop().findViewById(R.id.system_pop_content)).getText().toString()));
    }

    /** Turns a wheel of the open sheet to the label, as a user's swipe would. */
    private static void turn(int wheel, String label) {
        NumberPicker np = pop().findViewById(wheel);
        // index is the label's position among the displayed values. A label not found gives -1.
        int index = Arrays.asList(np.getDisplayedValues()).indexOf(label);
        np.setValue(index);
        // setValue does not notify the listener, so the wheel's listener, if one is set, is called
        // by hand with 0 as the old value. Dependent wheels such as city and district are refilled
        // this way.
        if (shadowOf(np).getOnValueChangeListener() != null) shadowOf(np).getOnValueChangeListener().onValueChange(np, 0, index);
    }

    /** The row at the position, the list laid out as a tall screen would. */
    private static View row(RecyclerView rv, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        // A fixed 480 by 4000 pixel layout gives room for many rows at once, so the tapped row has
        // a view holder. For a row outside the laid-out area, findViewHolderForAdapterPosition
        // returns null and .itemView throws.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 4000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static List<?> rows(RecyclerView rv) {
        // Reads the adapter's own data list rather than laid-out rows, so counts hold even for
        // rows off screen. The cast fails for any other adapter type.
        return ((AFinalRecyclerViewAdapter<?>) rv.getAdapter()).getList();
    }

    private static List<String> tags(Activity search) {
        ViewGroup tgl = search.findViewById(R.id.tgl);
        List<String> tags = new ArrayList<>();
        // Each child of the history tag group is read as a TextView, in display order.
        for (int i = 0; i < tgl.getChildCount(); i++) tags.add(((TextView) tgl.getChildAt(i)).getText().toString());
        return tags;
    }

    private static Intent started(Activity from, Class<?> screen) {
        // Unlike next, this does not pass over component-less system intents. It also checks the
        // target class without opening the screen.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Answers the camera the form opened for a photo entry, then waits until the uploaded photo shows. */
    private static void photo(Activity form, int entry) {
        ImageView view = form.findViewById(entry);
        // The drawable is captured before the click, so the wait below ends only once a different
        // drawable, the uploaded photo, has been set.
        Object before = view.getDrawable();
        click(form, entry);
        // Item 0 of the chooser dialog is taken as the camera. Its started intent is answered with
        // a 4 by 4 bitmap under "data".
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)));
        waitFor(() -> view.getDrawable() != before);
    }

    private static CompanyInfoActivity profileForm(String state) {
        // All three state extras get the same value. "0" gives an empty form, and "1" one filled
        // from the server, as companyProfile checks. Both reasons are empty.
        return open(new Intent(RuntimeEnvironment.getApplication(), CompanyInfoActivity.class).putExtra("comp_state", state)
                .putExtra("comp_audit", state).putExtra("comp_name_checked", state)
                .putExtra("comp_name_checked_reason", "").putExtra("comp_audit_reason", ""));
    }

    @Test
    public void companyHome() {
        company("13900900001");
        for (int i = 0; i < 11; i++) {
            // Eleven seekers, 13900900100 to 13900900110. Numbers 00 to 02 have education "6" and
            // the rest "4", so the home pages as ten plus one, and the 硕士 filter is expected to
            // keep the first three.
            seeker(String.format("139009001%02d", i), String.format("九号人才%02d", i), i < 3 ? "6" : "4");
        }
        signIn("13900900001", 2);
        CompanyMainActivity main = launch();
        View home = main.getSupportFragmentManager().getFragments().get(0).getView();
        RecyclerView list = home.findViewById(R.id.rvContent);
        waitFor(() -> rows(list).size() == 10);
        // Rows come newest first: 九号人才10 was added last, so it leads.
        assertEquals("九号人才10", ((ResumeBean) rows(list).get(0)).getReal_name());
        // autoLoadMore asks for the next page. After settling, the eleventh seeker must arrive.
        assertTrue(((SmartRefreshLayout) home.findViewById(R.id.sml)).autoLoadMore());
        SeekerHomeTest.settle();
        waitFor(() -> rows(list).size() > 10);
        SeekerHomeTest.settle();

        // The education sheet is built from the config bean, so the test waits until the home has
        // loaded it.
        waitFor(() -> MyApplication.getInstance().getConfigBean() != null);
        click(main, R.id.tv_edu);
        turn(R.id.np_first, "硕士");
        pop().findViewById(R.id.tv_pop_confirm).performClick();
        SeekerHomeTest.settle();
        assertEquals("硕士", text(main, R.id.tv_edu));
        waitFor(() -> rows(list).size() >= 3 && rows(list).stream().allMatch(r -> "硕士".equals(((ResumeBean) r).getEducation_value())));
        // Among the filtered rows, the newest 硕士 seeker is 九号人才02.
        assertEquals("九号人才02", ((ResumeBean) rows(list).get(0)).getReal_name());

        row(list, 0).performClick();
        // The company was never given a VIP end, so opening a resume asks it to buy membership.
        waitForPop("您还不是会员，购买后方可查看，是否请前往购买会员？");
        pop().findViewById(R.id.system_pop_confirm).performClick();
        Intent buy = started(main, BuyVipActivity.class);
        assertEquals("vip", buy.getStringExtra("form"));
        // Confirming opens the purchase screen with form "vip" and an order number already made.
        assertFalse(buy.getStringExtra("orderSn").isEmpty());

        click(main, R.id.tv_search);
        CompanyHomeSearchActivity search = next(main);
        EditText keyword = search.findViewById(R.id.edt_search);
        keyword.setText("九号人才");
        // The search runs on the keyboard's search action, as a user pressing search would.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView results = search.findViewById(R.id.rvContent);
        waitFor(() -> results.getAdapter().getItemCount() == 10);
        // Once results show, the history panel is hidden.
        assertEquals(View.GONE, search.findViewById(R.id.lyHistory).getVisibility());
        assertTrue(((SmartRefreshLayout) search.findViewById(R.id.sml)).autoLoadMore());
        SeekerHomeTest.settle();
        // The keyword matches all eleven seekers: ten on the first page and the eleventh after
        // loading more.
        waitFor(() -> results.getAdapter().getItemCount() == 11);
        keyword.setText("九号人才07");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A full name narrows the results to one row, whose tap opens the resume detail with its
        // id.
        waitFor(() -> results.getAdapter().getItemCount() == 1);
        row(results, 0).performClick();
        Intent detail = started(search, ResumeDetailActivity.class);
        assertFalse(detail.getStringExtra("resume_id").isEmpty());
        keyword.setText("没有这个人");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A keyword matching nobody shows the no-data view.
        waitFor(() -> search.findViewById(R.id.tvNodata).getVisibility() == View.VISIBLE);

        CompanyHomeSearchActivity again = open(new Intent(main, CompanyHomeSearchActivity.class));
        // A new search screen lists the three keywords in the order they were searched, read back
        // from stored history.
        assertEquals(Arrays.asList("九号人才", "九号人才07", "没有这个人"), tags(again));
        click(again, R.id.iv_del);
        assertEquals("", MyApplication.mPreferenceProvider.getSearch());
        // Deleting history empties both the stored string and the tag group.
        assertTrue(tags(again).isEmpty());
    }

    @Test
    public void vipGateByStatus() {
        company("13900900201");
        seeker("13900900202", "九号会员甲", "5");
        // vip_end of 1 ms after the epoch is long past, so this member has expired and gets the
        // renewal pop-up instead of the purchase one.
        server.store.userByMobile("13900900201").info.put("vip_end", 1L);
        signIn("13900900201", 2);
        CompanyMainActivity main = launch();
        RecyclerView list = main.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.rvContent);
        waitFor(() -> !rows(list).isEmpty());
        row(list, 0).performClick();
        waitForPop("您的会员已到期，请续费");

        // An end 3,600,000 ms (one hour) ahead makes the membership current, so the same row now
        // opens the detail with that row's id.
        server.store.userByMobile("13900900201").info.put("vip_end", System.currentTimeMillis() + 3_600_000L);
        row(list, 0).performClick();
        Intent detail = started(main, ResumeDetailActivity.class);
        assertEquals(((ResumeBean) rows(list).get(0)).getId(), detail.getStringExtra("resume_id"));
    }

    @Test
    public void companyProfile() {
        // The user signs in as a seeker (type 1) but fills in the company form, which is opened
        // directly. Its token loads the config first.
        String token = signIn("13900900301", 1).token;
        loadConfig(token);
        // The map screen takes its position from this property: latitude 31.30, longitude 120.62,
        // city 苏州市.
        System.setProperty("location.latlng", "31.30,120.62,苏州市");
        // Storage and camera permissions are granted up front, so the photo steps reach the
        // chooser without a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        CompanyInfoActivity form = profileForm("0");
        assertEquals("公司资料", text(form, R.id.center_title));
        type(form, R.id.edt_company_name, "九号人才科技");
        type(form, R.id.edt_company_abbr, "九号");
        type(form, R.id.edt_company_code, "91320500MA1XXXXX");
        type(form, R.id.edt_contact, "王经理");
        type(form, R.id.edt_contact_mobile, "0512-66668888");
        type(form, R.id.edt_contact_wechat, "jiuhao_hr");
        // An invalid website is typed on purpose. The first submit must be refused with the
        // website toast before the rest of the form is accepted.
        type(form, R.id.edt_web, "not a site");
        type(form, R.id.edt_com_intro, "专注人才服务");

        click(form, R.id.tv_industry);
        // The request is peeked before next takes it off the queue, so the chooser's result can be
        // handed back against that same request.
        Intent request = shadowOf(form).peekNextStartedActivity();
        Activity chooser = next(form);
        ListView industries = chooser.findViewById(R.id.lv_list);
        for (String name : new String[]{"互联网/IT", "软件开发"}) {
            // Tapping 互联网/IT and then 软件开发 steps from a category to its entry. Each tap waits
            // until the adapter lists that name.
            waitFor(() -> industries.getAdapter() != null && industryRow(industries, name) >= 0);
            industries.performItemClick(null, industryRow(industries, name), 0);
        }
        shadowOf(form).receiveResult(request, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        assertEquals("软件开发", text(form, R.id.tv_industry));
        click(form, R.id.tv_company_type);
        tapInPop("民营企业");
        click(form, R.id.tv_company_scale);
        tapInPop("20-99人");
        click(form, R.id.tv_money);
        tapInPop("天使轮");
        // Each sheet is opened by its field and closed by tapping a label, and the three fields
        // show the labels chosen.
        assertEquals("民营企业 20-99人 天使轮", text(form, R.id.tv_company_type) + " " + text(form, R.id.tv_company_scale) + " " + text(form, R.id.tv_money));
        RecyclerView tags = form.findViewById(R.id.rv_tag);
        row(tags, 0).performClick();
        // Welfare tags at positions 0 and 2 are checked. The reopened profile later reports them
        // as 五险一金 and 包吃.
        row(tags, 2).performClick();

        click(form, R.id.edt_address);
        pop().findViewById(R.id.tv_pop_confirm).performClick();
        // Confirming the area sheet without turning it takes its first entries, 北京市/北京市/东城区.
        assertEquals("北京市/北京市/东城区", text(form, R.id.edt_address));
        click(form, R.id.ll_choose);
        // Peeked for the same reason as the industry request, so the map's result returns against
        // it.
        Intent mapRequest = shadowOf(form).peekNextStartedActivity();
        MapLocationActivity map = next(form);
        waitFor(() -> text(map, R.id.tv_location).contains("苏州市"));
        click(map, R.id.tv_area);
        turn(R.id.np_first, "江苏省");
        turn(R.id.np_second, "苏州市");
        // Province, city and district are turned in order, since each choice refills the next
        // wheel's labels.
        turn(R.id.np_third, "姑苏区");
        pop().findViewById(R.id.tv_pop_confirm).performClick();
        type(map, R.id.edt_street, "人民路1号");
        click(map, R.id.tv_confirm);
        assertTrue(map.isFinishing());
        // Confirming finishes the map, and its result sets both the street line and the area field
        // on the form.
        shadowOf(form).receiveResult(mapRequest, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        assertEquals("苏州市姑苏区人民路1号", text(form, R.id.tv_choose_pos));
        assertEquals("江苏省 苏州市 姑苏区", text(form, R.id.edt_address));

        photo(form, R.id.riv_header);
        photo(form, R.id.riv_license);
        photo(form, R.id.iv_front);
        photo(form, R.id.iv_back);
        // Five single photos, each uploaded and shown before the next is taken.
        photo(form, R.id.iv_hold);
        RecyclerView pictures = form.findViewById(R.id.rv_pic);
        row(pictures, 0).performClick();
        // Tapping the first grid cell starts the camera, whose intent is answered directly. The
        // grid then holds two cells.
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)));
        waitFor(() -> pictures.getAdapter().getItemCount() == 2);

        click(form, R.id.tvSubmit);
        // The earlier website text is still in place, so this submit is refused with the website
        // toast.
        waitFor(() -> "请输入正确的公司网站地址".equals(toast()));
        type(form, R.id.edt_web, "www.jiuhao.com");
        click(form, R.id.tvSubmit);
        Intent result = started(form, CommitReasultActivity.class);
        assertTrue(form.isFinishing());
        // Success finishes the form and opens the result screen, whose title is checked.
        Activity done = open(result);
        assertEquals("提交成功", text(done, R.id.center_title));
        JSONObject stored = server.store.companies.get(server.store.userByMobile("13900900301").id);
        assertEquals("320508", stored.getString("district"));
        // The server now holds the chosen district 320508 and audit 1 for this user.
        assertEquals(1, stored.getIntValue("audit"));

        CompanyInfoActivity again = profileForm("1");
        // With state "1", the form loads the stored profile. The wait ends once the company name
        // has arrived.
        waitFor(() -> text(again, R.id.edt_company_name).equals("九号人才科技"));
        assertEquals("民营企业", text(again, R.id.tv_company_type));
        assertEquals("软件开发", text(again, R.id.tv_industry));
        assertEquals("天使轮", text(again, R.id.tv_money));
        assertEquals("江苏省 苏州市 姑苏区", text(again, R.id.edt_address));
        assertEquals("苏州市姑苏区人民路1号", text(again, R.id.tv_choose_pos));
        assertEquals("www.jiuhao.com", text(again, R.id.edt_web));
        List<String> checked = new ArrayList<>();
        // Checked tags are read from the shared config bean, which holds each tag's checked state.
        for (ConfigSelectBean.QSJobtagBean.ListBeanXXXXXX tag : MyApplication.getInstance().getConfigBean().getQS_jobtag().getList()) {
            if (tag.isCheck()) checked.add(tag.getC_name());
        }
        assertEquals(Arrays.asList("五险一金", "包吃"), checked);

        // The reopened profile's picture comes from the server; a newly picked one is uploaded beside it.
        String first = stored.getJSONArray("publicity_img").getJSONObject(0).getString("id");
        RecyclerView shown = again.findViewById(R.id.rv_pic);
        assertEquals(2, shown.getAdapter().getItemCount());
        // The observer is registered before the pick, so the upload's refresh cannot be missed.
        BooleanSupplier uploaded = refreshed(shown);
        row(shown, 1).performClick();
        shadowOf(again).receiveResult(shadowOf(again).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)));
        // The grid grows from 2 to 3 cells once the new picture is uploaded.
        waitFor(() -> uploaded.getAsBoolean() && shown.getAdapter().getItemCount() == 3);
        click(again, R.id.tvSubmit);
        started(again, CommitReasultActivity.class);
        JSONArray publicity = server.store.companies.get(server.store.userByMobile("13900900301").id).getJSONArray("publicity_img");
        assertEquals(2, publicity.size());
        assertEquals(first, publicity.getJSONObject(0).getString("id"));
        // The server keeps two pictures: the first with its id unchanged, and the second a new
        // one.
        assertNotEquals(first, publicity.getJSONObject(1).getString("id"));
    }

    /**
     * Returns the index of the first item equal to name, or -1 if there is none. The wait above
     * keeps going while it is -1.
     */
    private static int industryRow(ListView list, String name) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (name.equals(list.getAdapter().getItem(i))) return i;
        }
        return -1;
    }

    @Test
    public void profileAndPlaceChecks() {
        // Signed in with config loaded, an empty form is submitted step by step. Each submit stops
        // at the first missing field.
        loadConfig(signIn("13900900401", 1).token);
        CompanyInfoActivity form = profileForm("0");
        click(form, R.id.tvSubmit);
        assertEquals("请输入公司名称", toast());
        type(form, R.id.edt_company_name, "九号检查");
        click(form, R.id.tvSubmit);
        assertEquals("请选择企业性质", toast());
        click(form, R.id.tv_company_type);
        tapInPop("民营企业");
        click(form, R.id.tv_company_scale);
        // Scale is set along with type, so the next refusal is the contact's.
        tapInPop("20人以下");
        click(form, R.id.tvSubmit);
        assertEquals("请输入联系人", toast());
        type(form, R.id.edt_contact, "李");
        type(form, R.id.edt_contact_mobile, "13900900401");
        type(form, R.id.edt_contact_wechat, "li");
        click(form, R.id.tvSubmit);
        assertEquals("请选择公司头像", toast());
        RecyclerView tags = form.findViewById(R.id.rv_tag);
        // Six taps are one more than the limit of five. The sixth raises the limit toast.
        for (int i = 0; i < 6; i++) row(tags, i).performClick();
        assertEquals("福利标签最对选择5个", toast());

        MapLocationActivity map = open(new Intent(form, MapLocationActivity.class));
        click(map, R.id.tv_confirm);
        // No location property is set yet, since it is cleared after each test, so confirming the
        // map is refused.
        assertEquals("未获取到定位，请稍后再试", toast());
        System.setProperty("location.latlng", "31.30,120.62,苏州市");
        MapLocationActivity located = open(new Intent(form, MapLocationActivity.class));
        waitFor(() -> text(located, R.id.tv_location).contains("苏州市"));
        click(located, R.id.tv_confirm);
        assertEquals("请选择省市区", toast());
        // With a location but no province, city and district chosen, the confirm is refused and
        // the map stays open.
        assertFalse(located.isFinishing());
    }

    @Test
    public void companyMine() {
        company("13900900501");
        signIn("13900900501", 2);
        CompanyMainActivity main = launch();
        click(main, R.id.tv_tab_mine);
        waitFor(() -> text(main, R.id.tv_company_name).equals("九号科技13900900501"));
        // The mine tab shows the profile made by company(): its name and 苏州市|姑苏区.
        assertEquals("苏州市|姑苏区", text(main, R.id.tv_place));
        // Each pair is an entry's view id and the screen that entry must open.
        Object[][] entries = {{R.id.tv_edit, CompanyInfoActivity.class}, {R.id.tv_release_pos, ComReleasePosActivity.class},
                {R.id.tv_accept_resume, AcceptResumeActivity.class}, {R.id.tv_half_sign_up, HalfSignUpActivity.class},
                {R.id.tv_com_collect, ComCollectActivity.class}, {R.id.tv_my_interview_com, CompanyMyInterviewActivity.class},
                {R.id.tv_my_community, ChattedActivity.class}, {R.id.tv_my_wallet, MyWalletActivity.class},
                {R.id.tv_invite, InviteRegActivity.class}, {R.id.tv_setting, SettingActivity.class},
                {R.id.tv_connectUs, WithdrawTipsActivity.class}, {R.id.lyCompany, CompanyDetailActivity.class}};
        for (Object[] entry : entries) {
            click(main, (int) entry[0]);
            // Each click's intent is taken off the queue, so the next entry's check sees only its
            // own.
            Intent intent = started(main, (Class<?>) entry[1]);
            // An approved profile opens the form with comp_state "1". The company card passes this
            // user's id.
            if (entry[1] == CompanyInfoActivity.class) assertEquals("1", intent.getStringExtra("comp_state"));
            if (entry[1] == CompanyDetailActivity.class) assertEquals(server.store.userByMobile("13900900501").id, intent.getStringExtra("id"));
        }
        Activity interviews = open(new Intent(main, CompanyMyInterviewActivity.class));
        // No interviews have been made, so the no-data view shows.
        assertEquals(View.VISIBLE, interviews.findViewById(R.id.tv_nodata).getVisibility());

        click(main, R.id.ll_change);
        waitForPop("是否切换身份");
        pop().findViewById(R.id.system_pop_confirm).performClick();
        started(main, HunterHomeActivity.class);
        // Confirming the switch opens the seeker home and stores user type "1".
        assertEquals("1", AccountManger.getInstance().getUserType());
    }

    @Test
    public void receivedResumes() {
        String com = company("13900900601");
        api(com, "release_pos", "jobs_name", "九号前端");
        String job = newest(server.store.jobs);
        String[] seeker = seeker("13900900602", "九号应聘者", "5");
        // The seeker applies to the one posted job with its only resume, so the company receives
        // exactly one.
        api(seeker[0], "applyJob", "job_id", job, "resume_id", seeker[1]);
        signIn("13900900601", 2);
        CompanyMainActivity main = launch();
        click(main, R.id.tv_tab_mine);
        click(main, R.id.tv_accept_resume);
        AcceptResumeActivity accepted = next(main);
        RecyclerView list = accepted.findViewById(R.id.rv_resume);
        waitFor(() -> rows(list).size() == 1);
        // The row names the job applied for.
        assertEquals("应聘：九号前端", ((TextView) row(list, 0).findViewById(R.id.tv_job)).getText().toString());

        row(list, 0).performClick();
        AcceptResumeDetActivity detail = next(accepted);
        waitFor(() -> text(detail, R.id.tv_name).equals("九号应聘者"));
        assertEquals("男", text(detail, R.id.tvSex));
        assertEquals("Java开发", text(detail, R.id.tv_pos));
        // The detail shows sex "1" as 男 and the 8000-12000 expectation as 8-12K.
        assertEquals("8-12K", text(detail, R.id.tv_saly));
        click(detail, R.id.TvChat);
        Activity chat = open(started(detail, ChatActivity.class));
        assertEquals("九号应聘者", text(chat, R.id.center_title));
        type(chat, R.id.edt_msg, "您好，请来面试");
        click(chat, R.id.tv_send);
        ChattedActivity chatted = open(new Intent(main, ChattedActivity.class));
        ListView people = chatted.findViewById(R.id.lv_list);
        // After one message, the chatted list shows the seeker as "name：message".
        assertEquals("九号应聘者：您好，请来面试", people.getAdapter().getItem(0));

        click(main, R.id.tv_tab_home);
        click(main, R.id.tv_search);
        CompanyHomeSearchActivity search = next(main);
        EditText keyword = search.findViewById(R.id.edt_search);
        keyword.setText("九号应聘者");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView results = search.findViewById(R.id.rvContent);
        waitFor(() -> results.getAdapter().getItemCount() == 1);
        row(results, 0).performClick();
        Activity resume = open(started(search, ResumeDetailActivity.class));
        waitFor(() -> text(resume, R.id.tv_name).equals("九号应聘者"));
        // The toast is reset, so 收藏成功 can only come from this tap.
        ShadowToast.reset();
        click(resume, R.id.iv_share);
        waitFor(() -> "收藏成功".equals(toast()));
        ComCollectActivity collected = open(new Intent(main, ComCollectActivity.class));
        RecyclerView stars = collected.findViewById(R.id.rv_list);
        waitFor(() -> rows(stars).size() == 1);
        row(stars, 0).performClick();
        // The favourites list has the one resume, and its tap opens the detail with the seeker's
        // resume id.
        assertEquals(seeker[1], started(collected, ResumeDetailActivity.class).getStringExtra("resume_id"));

        // The received-resumes screen is still live, and its only row is deleted after confirming.
        row(list, 0).findViewById(R.id.iv_del).performClick();
        waitForPop("是否确认删除此简历？");
        pop().findViewById(R.id.system_pop_confirm).performClick();
        waitFor(() -> accepted.findViewById(R.id.tv_nodata).getVisibility() == View.VISIBLE);
    }

    @Test
    public void partTimeSignUps() {
        String com = company("13900900701");
        // A deadline of 15 March next year is in the future whatever day the test runs.
        api(com, "release_half_pos", "job_name", "九号促销", "deadline", (java.time.LocalDate.now().getYear() + 1) + "-3-15");
        String half = newest(server.store.halfJobs);
        for (int i = 0; i < 11; i++) {
            // Mobiles run from 13900900710 for i = 0 to 13900900720 for i = 10.
            String token = seeker(String.format("139009007%02d", 10 + i), "报名者" + i, "4")[0];
            api(token, "halfSignUp", "id", half);
        }
        signIn("13900900701", 2);
        HalfSignUpActivity signUps = open(new Intent(RuntimeEnvironment.getApplication(), HalfSignUpActivity.class));
        assertEquals("兼职报名", text(signUps, R.id.center_title));
        RecyclerView list = signUps.findViewById(R.id.rv_half);
        // Ten sign-ups fill the first page, and load-more brings the eleventh.
        waitFor(() -> rows(list).size() == 10);
        SmartRefreshLayout more = signUps.findViewById(R.id.refresh_layout);
        assertTrue(more.autoLoadMore());
        SeekerHomeTest.settle();
        waitFor(() -> rows(list).size() == 11);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        // With all eleven shown, a further load-more is refused.
        assertFalse(more.autoLoadMore());

        assertEquals("报名：九号促销", ((TextView) row(list, 0).findViewById(R.id.tv_job)).getText().toString());
        row(list, 0).performClick();
        Intent chat = started(signUps, ChatActivity.class);
        // Row 0 is the newest sign-up, from 13900900720, and its chat is addressed as "user-" plus
        // that user's id.
        assertEquals("user-" + server.store.userByMobile("13900900720").id, chat.getStringExtra("id"));
        assertEquals("九号促销", chat.getStringExtra("job_name"));
        row(list, 0).findViewById(R.id.iv_delete).performClick();
        waitFor(() -> "删除成功".equals(toast()));
        // Deleting the row leaves ten.
        waitFor(() -> rows(list).size() == 10);
    }

    @Test
    public void listsStopSpinningWhenTheyFail() {
        company("13900900801");
        signIn("13900900801", 2);
        CompanyMainActivity main = launch();
        View home = main.getSupportFragmentManager().getFragments().get(0).getView();
        // Waits for the first load to end, as an empty view or rows, before breaking the list
        // endpoint.
        waitFor(() -> home.findViewById(R.id.tvNodata).getVisibility() == View.VISIBLE || !rows(home.findViewById(R.id.rvContent)).isEmpty());
        // Refreshes twice, first against a server error and then a dropped connection. Each must
        // toast and close the header.
        refreshFails(home.findViewById(R.id.sml), "get_all_resume");

        AcceptResumeActivity accepted = open(new Intent(main, AcceptResumeActivity.class));
        waitFor(() -> accepted.findViewById(R.id.tv_nodata).getVisibility() == View.VISIBLE);
        refreshFails(accepted.findViewById(R.id.srl), "getAcceptResume");

        // With type 1, the test expects the part-time list in fl_half.
        ComReleasePosActivity posts = open(new Intent(main, ComReleasePosActivity.class).putExtra("type", 1));
        View half = posts.findViewById(R.id.fl_half);
        waitFor(() -> half.findViewById(R.id.tvNodata) != null && half.findViewById(R.id.tvNodata).getVisibility() == View.VISIBLE);
        refreshFails(half.findViewById(R.id.refresh_layout), "get_half_pos");
    }

    @Test
    public void resumesWithoutExpectation() throws Exception {
        company("13900900901");
        String resume = seeker("13900900902", "九号无意向", "5")[1];
        signIn("13900900901", 2);
        Intent toDetail = new Intent(RuntimeEnvironment.getApplication(), ResumeDetailActivity.class).putExtra("resume_id", resume);
        Intent toApplied = new Intent(RuntimeEnvironment.getApplication(), AcceptResumeDetActivity.class).putExtra("resume_id", resume);

        // Taps before the detail has come: nothing happens.
        StubServer.Endpoint original = server.endpoint("getResumeDetail");
        // Both detail screens open while getResumeDetail answers a server error.
        breakEndpoint("getResumeDetail", false);
        Activity detail = open(toDetail);
        Activity applied = open(toApplied);
        waitFor(() -> "服务器繁忙".equals(toast()));
        click(applied, R.id.TvChat);
        click(detail, R.id.iv_share);
        // Waits for every app request to end, so a favourite request sent by the tap would already
        // be on the server when marks are checked.
        awaitRequests();
        // No favourite mark was stored for this company and resume, so the tap before the detail
        // arrived did nothing.
        assertFalse(server.store.marks.contains("star:" + server.store.userByMobile("13900900901").id + ":" + resume));

        // An expectation list answered empty, then none at all: the page shows, and chat opens.
        server.add("getResumeDetail", r -> {
            // Wraps the original handler and replaces its expectation list with an empty array.
            JSONObject answer = (JSONObject) original.handle(r);
            answer.put("excpect", new JSONArray());
            return answer;
        });
        for (int i = 0; i < 2; i++) {
            // Round 0 uses the wrapper's empty list. The original handler was restored at the end
            // of round 0, so round 1 answers from the stored resume with excpect removed.
            if (i == 1) server.store.resumes.get(resume).remove("excpect");
            Activity shown = open(toDetail);
            Activity appliedShown = open(toApplied);
            // Both screens must show the seeker's name before their chat buttons are tapped.
            waitFor(() -> text(shown, R.id.tv_name).equals("九号无意向") && text(appliedShown, R.id.tv_name).equals("九号无意向"));
            click(shown, R.id.TvChat);
            started(shown, ChatActivity.class);
            click(appliedShown, R.id.TvChat);
            started(appliedShown, ChatActivity.class);
            // Restores the original handler, which also serves round 1.
            server.add("getResumeDetail", original);
        }
    }
}
