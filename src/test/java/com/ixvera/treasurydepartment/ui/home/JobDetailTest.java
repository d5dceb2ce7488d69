/*
 * Robolectric tests that drive the job detail, company detail, hiring list, report/feedback form
 * and chat screens against the in-process server's store, then check both the UI and the rows the
 * app writes. postCompany seeds one company with photos, a comment and eleven jobs, and keeps its
 * ids in the static comUid and jobId that every test reads. Each test signs in its own seeker by a
 * distinct mobile number, opens a screen by intent, and moves on by waiting for toasts, texts or
 * started activities. Screens opened from one another are taken in order from the shadow
 * activity's started-activity queue.
 */
package com.ixvera.treasurydepartment.ui.home;

import static com.ixvera.treasurydepartment.ui.home.SeekerHomeTest.tap;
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
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixvera.treasurydepartment.HunterHomeActivity;
import com.ixvera.treasurydepartment.R;
import com.ixvera.treasurydepartment.ServerTestBase;
import com.ixvera.treasurydepartment.bean.CompanyBean;
import com.ixvera.treasurydepartment.bean.ResumeListBean;
import com.ixvera.treasurydepartment.config.Constants;
import com.ixvera.treasurydepartment.manager.AccountManger;
import com.ixvera.treasurydepartment.ui.login.EditAndAddResumeInfoActivity;
import com.ixvera.treasurydepartment.ui.mine.activity.EnlargePhotoActivity;
import com.ixvera.treasurydepartment.ui.mine.activity.setting.FeedbackRecordActicity;
import com.ixvera.treasurydepartment.ui.mine.fragment.UserInfoActivity;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.tim.uikit.adapter.AFinalRecyclerViewAdapter;
import com.youth.banner.Banner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.Store;

/**
 * Helpers such as signIn, launch, next, click, type, toast, waitFor, peekScreen, breakEndpoint,
 * awaitRequests, refreshed and open(Intent) are neither declared nor statically imported here, so
 * they come from ServerTestBase.
 */
public class JobDetailTest extends ServerTestBase {

    /**
     * User id of the seeded company; also the flag that tells postCompany the seeding has already
     * run.
     */
    private static String comUid;
    /**
     * Id of the 区块链工程师 job, found by name after posting; it stays null if no job has that name.
     */
    private static String jobId;

    /** A company in 杭州 with two photos, welfare, one review and 11 open jobs, the newest 区块链工程师. */
    @Before
    public void postCompany() {
        // Static fields outlive a single test, so this guard runs the seeding only until comUid is
        // set; without it each test would post the company and its jobs again.
        if (comUid != null) return;
        // Two uploads joined by a comma; companyDetail expects a picture count of "2" and a banner
        // of two.
        String photos = server.store.addUpload("a.png", png()) + "," + server.store.addUpload("b.png", png());
        // After the mobile number the arguments are key, value pairs; welfare "1,2" comes back as
        // the two tags 五险一金 and 带薪年假, and map_x/map_y come back as dlat=30.27 and dlon=120.13 in
        // the route link.
        CompanyPosts com = new CompanyPosts(server, "13900060001", "comp_name", "西湖科技", "province", "330000",
                "city", "330100", "district", "330106", "address", "文三路1号", "map_x", "30.27", "map_y", "120.13",
                "welfare", "1,2", "contents", "做区块链的公司", "publicity_img", photos);
        // Ten filler jobs go first so 区块链工程师 is the eleventh; companyDetail expects pages of 10
        // with 杭州岗位1 at index 10, so the list is newest first.
        for (int i = 1; i <= 10; i++) com.job("jobs_name", "杭州岗位" + i, "cityid", "330100", "district", "330106");
        // minwage 15000 and maxwage 25000 are what jobDetail sees as "15-25K".
        com.job("jobs_name", "区块链工程师", "provid", "330000", "cityid", "330100", "district", "330106",
                "minwage", "15000", "maxwage", "25000", "duty", "写合约", "contents", "三年经验");
        comUid = server.store.userByMobile("13900060001").id;
        // Every job is scanned; if several matched, the last one seen would win.
        for (JSONObject j : server.store.jobs.values()) if ("区块链工程师".equals(j.getString("jobs_name"))) jobId = j.getString("id");
        // One score-4 comment for the company; companyDetail likes and unlikes it.
        server.store.add(server.store.comments, JSON.parseObject("{\"com_uid\":\"" + comUid + "\",\"content\":\"面试很顺利\",\"score\":\"4\"}"));
    }

    /**
     * jobDetail sets location.latlng as a system property; clearing it after each test keeps it
     * from leaking into later ones.
     */
    @After
    public void noLocation() {
        System.clearProperty("location.latlng");
    }

    /**
     * A 4x4 ARGB bitmap encoded as PNG gives small, valid image bytes for uploads and picked
     * files.
     */
    private static byte[] png() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /** A signed-in seeker with a real name, and a resume when asked. */
    private static Store.User seeker(String mobile, String resume) {
        // Only real_name is set here; detailGates shows that a plain signIn without it makes the
        // job screens ask the user to complete their info first.
        Store.User me = signIn(mobile, 1);
        me.info.put("real_name", "李四");
        // With a null resume no row is added, so the seeker has no resume to post.
        if (resume != null) {
            server.store.add(server.store.resumes, JSON.parseObject("{\"uid\":\"" + me.id + "\",\"title\":\"" + resume
                    + "\",\"info\":{\"real_name\":\"李四\"},\"work\":[],\"edu\":[]}"));
        }
        return me;
    }

    /**
     * Extras come in name, value pairs; an odd count throws ArrayIndexOutOfBoundsException, and a
     * value that isn't Serializable fails the cast.
     */
    private static <T extends Activity> T open(Class<T> screen, Object... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        // The Serializable cast selects putExtra(String, Serializable) for every value, including
        // Strings and ResumeListBean.
        for (int i = 0; i < extras.length; i += 2) intent.putExtra((String) extras[i], (Serializable) extras[i + 1]);
        return open(intent);
    }

    /**
     * Collects, depth first and root included, the text of every TextView in the subtree; buttons
     * and edit fields count too, and companyDetail's exact tag list relies on this order.
     */
    private static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }

    /**
     * Throws if the id is absent or isn't a TextView.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Checks only the most recent popup window; false when there is none, it is hidden, or no
     * TextView in it has exactly this text.
     */
    private static boolean popShows(String text) {
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return pop != null && pop.isShowing() && texts(pop.getContentView()).contains(text);
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call consumes one started
     * screen and a later call sees the next.
     */
    private static String openedName(Activity from) {
        waitFor(() -> peekScreen(from) != null);
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * findViewHolderForAdapterPosition returns null for a row not laid out, which makes this
     * throw.
     */
    private static View row(RecyclerView list, int position, int child) {
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(child);
    }

    @Test
    public void jobDetail() {
        Store.User me = seeker("13900060002", "李四的简历");
        System.setProperty("location.latlng", "30.27,120.15,杭州市");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        HunterHomeActivity home = launch();
        RecyclerView list = home.findViewById(R.id.rv_content);
        // Waiting for getIfFillInfo to be "1" as well as the row keeps the tap from landing before
        // the account info has loaded.
        waitFor(() -> texts(list).contains("区块链工程师") && "1".equals(AccountManger.getInstance().getIfFillInfo()));
        tap(list, "区块链工程师");
        JobDetailActivity detail = next(home);
        waitFor(() -> text(detail, R.id.tv_pos_name).equals("区块链工程师"));
        assertEquals("西湖科技", text(detail, R.id.tv_com_name));
        assertEquals("15-25K", text(detail, R.id.tv_salary));

        RecyclerView recommended = detail.findViewById(R.id.rv_recommend);
        waitFor(() -> texts(recommended).contains("杭州岗位10"));
        // A recommended job opens another JobDetailActivity; openedName takes it off the queue so
        // later checks on detail see only what comes after.
        tap(recommended, "杭州岗位10");
        assertEquals(JobDetailActivity.class.getName(), openedName(detail));
        // On this screen iv_share toggles the favourite: the first tap stores the mark
        // fav:uid:jobId with 收藏成功, the second answers 取消收藏.
        click(detail, R.id.iv_share);
        waitFor(() -> "收藏成功".equals(toast()));
        assertTrue(server.store.marks.contains("fav:" + me.id + ":" + jobId));
        click(detail, R.id.iv_share);
        waitFor(() -> "取消收藏".equals(toast()));

        // Posting lists the seeker's resumes in a popup; choosing one opens ChatActivity, which
        // posts the application and shows the resume message.
        click(detail, R.id.tv_post_resume);
        waitFor(() -> popShows("李四的简历"));
        tapInPop("李四的简历");
        ChatActivity chat = next(detail);
        waitFor(() -> "投递成功".equals(toast()));
        waitFor(() -> texts(chat.findViewById(R.id.rv_msg)).contains("我投递了简历《李四的简历》，应聘区块链工程师"));
        assertTrue(server.store.applies.values().stream()
                .anyMatch(a -> me.id.equals(a.getString("uid")) && comUid.equals(a.getString("com_uid"))));
        // A fresh detail screen for the same job must show 已投递 and disable posting, so a second
        // application can't start from here.
        JobDetailActivity again = open(JobDetailActivity.class, "id", jobId);
        waitFor(() -> "已投递".equals(text(again, R.id.tv_post_resume)));
        assertFalse(again.findViewById(R.id.tv_post_resume).isEnabled());

        // These taps still go to the first detail screen, not to again.
        click(detail, R.id.tv_communication);
        assertEquals(ChatActivity.class.getName(), openedName(detail));
        click(detail, R.id.iv_report);
        ReportActivity report = next(detail);
        assertEquals("举报", text(report, R.id.center_title));
        click(detail, R.id.rl_com_info);
        CompanyDetailActivity company = next(detail);
        waitFor(() -> text(company, R.id.tv_name).equals("西湖科技"));
    }

    @Test
    public void detailGates() {
        // A bare sign-in with no real name or resume, which gates both chat and posting.
        Store.User me = signIn("13900060003", 1);
        JobDetailActivity detail = open(JobDetailActivity.class, "id", jobId);
        waitFor(() -> text(detail, R.id.tv_pos_name).equals("区块链工程师"));
        click(detail, R.id.tv_communication);
        waitFor(() -> popShows("找工作需要先完善个人信息"));
        tapInPop("去完善");
        assertEquals(UserInfoActivity.class.getName(), openedName(detail));
        // With no resume, posting leads to the resume editor instead of a popup.
        click(detail, R.id.tv_post_resume);
        assertEquals(EditAndAddResumeInfoActivity.class.getName(), openedName(detail));

        // Adds the real name and a resume for the same mobile; the get() below throws if no resume
        // belongs to me.id.
        seeker("13900060003", "王五的简历");
        ResumeListBean resume = new ResumeListBean();
        resume.setId(server.store.resumes.values().stream().filter(r -> me.id.equals(r.getString("uid")))
                .findFirst().get().getString("id"));
        // Opening chat with job_id and a ResumeListBean posts directly; the identical second open
        // is answered with 您已投递过该职位, so a repeat is refused.
        open(ChatActivity.class, "id", "comp-" + comUid, "job_id", jobId, "ResumeListBean", resume);
        waitFor(() -> "投递成功".equals(toast()));
        open(ChatActivity.class, "id", "comp-" + comUid, "job_id", jobId, "ResumeListBean", resume);
        waitFor(() -> "您已投递过该职位".equals(toast()));
    }

    @Test
    public void companyDetail() {
        Store.User me = seeker("13900060004", null);
        CompanyDetailActivity page = open(CompanyDetailActivity.class, "id", comUid);
        waitFor(() -> text(page, R.id.tv_name).equals("西湖科技"));
        assertEquals(List.of("五险一金", "带薪年假"), texts(page.findViewById(R.id.com_tag)));
        assertEquals("2", text(page, R.id.picCounts));
        // The address line joins city, district and street.
        assertTrue(texts(page.findViewById(R.id.map)).contains("杭州市西湖区文三路1号"));
        // The map shows a chooser popup; picking 高德地图 starts a route intent whose dlat/dlon are
        // the company's map_x and map_y.
        click(page, R.id.map);
        tapInPop("高德地图");
        assertTrue(shadowOf(page).getNextStartedActivity().getDataString().startsWith("amapuri://route/plan/?dlat=30.27&dlon=120.13"));

        Banner<?, ?> banner = page.findViewById(R.id.banner);
        assertEquals(2, banner.getRealCount());
        RecyclerView photos = page.findViewById(R.id.rv_img);
        // Clicking the second photo opens the enlarger with both photo URLs and the pager on item
        // 1.
        photos.findViewHolderForAdapterPosition(1).itemView.performClick();
        EnlargePhotoActivity enlarged = next(page);
        assertEquals(2, enlarged.getIntent().getStringArrayListExtra(Constants.EXTRA_ENLARGE_PHOTO).size());
        assertEquals(1, ((Banner<?, ?>) enlarged.findViewById(R.id.banner)).getViewPager2().getCurrentItem());

        RecyclerView comments = page.findViewById(R.id.rv_comment);
        waitFor(() -> texts(comments).contains("面试很顺利"));
        // Likes toggle and are shared between screens: liking here gives 赞 1, tapping the same
        // comment in the full list brings this page back to 赞 0.
        row(comments, 0, R.id.ll_agree).performClick();
        waitFor(() -> texts(comments).contains("赞 1"));
        click(page, R.id.tv_more_comment);
        CommentsActivity all = next(page);
        RecyclerView allList = all.findViewById(R.id.rv_list);
        waitFor(() -> texts(allList).contains("赞 1"));
        row(allList, 0, R.id.ll_agree).performClick();
        waitFor(() -> texts(comments).contains("赞 0"));

        // On the company page iv_share follows the company, stored as focus:uid:comUid.
        click(page, R.id.iv_share);
        waitFor(() -> "关注成功".equals(toast()));
        assertTrue(server.store.marks.contains("focus:" + me.id + ":" + comUid));

        assertEquals("在招职位(11)", text(page, R.id.btn_recruiting));
        click(page, R.id.btn_recruiting);
        HiringActivity hiring = next(page);
        RecyclerView jobs = hiring.findViewById(R.id.rv_hiring);
        // The first page holds 10 of the 11 jobs; one load-more brings the eleventh.
        waitFor(() -> jobs.getAdapter().getItemCount() == 10);
        SmartRefreshLayout refresh = hiring.findViewById(R.id.refresh_layout);
        refresh.autoLoadMore();
        waitFor(() -> jobs.getAdapter().getItemCount() == 11);
        assertEquals("杭州岗位1", ((CompanyBean) ((AFinalRecyclerViewAdapter<?>) jobs.getAdapter()).getItem(10)).getJobs_name());
        // Once all 11 are shown, autoLoadMore returns false.
        assertFalse(refresh.autoLoadMore());
    }

    /** Before the company detail has loaded, following and the comments link do nothing. */
    @Test
    public void companyNotLoaded() throws Exception {
        Store.User me = seeker("13900060009", null);
        // In these tests a broken endpoint answers 服务器异常 when the flag is true and 服务器繁忙 when it
        // is false.
        breakEndpoint("getComDetail", false);
        CompanyDetailActivity page = open(CompanyDetailActivity.class, "id", comUid);
        waitFor(() -> "服务器繁忙".equals(toast()));
        // With the detail unloaded the comments link starts no screen.
        click(page, R.id.tv_more_comment);
        assertEquals(null, peekScreen(page));
        // Waits out the app's own calls (and delivers their answers) before and after the follow tap.
        awaitRequests();
        click(page, R.id.iv_share);
        awaitRequests();
        // The follow tap stored no mark.
        assertFalse(server.store.marks.contains("focus:" + me.id + ":" + comUid));
    }

    /** A failed load-more or refresh of the hiring list says why and ends its spinner. */
    @Test
    public void hiringErrors() {
        seeker("13900060010", null);
        HiringActivity hiring = open(HiringActivity.class, "id", comUid);
        RecyclerView jobs = hiring.findViewById(R.id.rv_hiring);
        waitFor(() -> jobs.getAdapter().getItemCount() == 10);
        SmartRefreshLayout refresh = hiring.findViewById(R.id.refresh_layout);
        // Only load-more fails here; the first page of 10 is already loaded.
        breakEndpoint("getAllPos", true);
        assertTrue(refresh.autoLoadMore());
        waitFor(() -> "服务器异常".equals(toast()));
        // Advancing the main looper two seconds lets the spinner finish before its state is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(RefreshState.None, refresh.getState());
        breakEndpoint("getAllPos", false);
        // A failed refresh ends its spinner but keeps the 10 rows already shown.
        assertTrue(refresh.autoRefresh());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> "服务器繁忙".equals(toast()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(RefreshState.None, refresh.getState());
        assertEquals(10, jobs.getAdapter().getItemCount());
    }

    /** Picks one album image through the photo grid's add cell, and waits until its upload refreshes the grid. */
    private static void pick(ReportActivity form, RecyclerView images) throws IOException {
        // Each pick writes the same cache file name.
        File file = new File(form.getCacheDir(), "report.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(png());
        }
        // The supplier is made before the tap, so it exists before the grid can change.
        BooleanSupplier uploaded = refreshed(images);
        // The last cell is the add cell; its tap starts a picker, and receiveResult answers it
        // with RESULT_OK and the file's URI.
        images.findViewHolderForAdapterPosition(images.getAdapter().getItemCount() - 1).itemView.performClick();
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(file)));
        waitFor(uploaded);
    }

    @Test
    public void report() throws IOException {
        Store.User me = seeker("13900060005", null);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA);
        // Without a title extra the form still shows 举报.
        assertEquals("举报", text(open(ReportActivity.class, "to_user_id", comUid), R.id.center_title));
        ReportActivity form = open(ReportActivity.class, "title", "举报", "to_user_id", comUid);
        // Report mode hides the record link that feedback mode shows.
        assertEquals(View.GONE, form.findViewById(R.id.right_title).getVisibility());
        RecyclerView reasons = form.findViewById(R.id.rvReason);
        waitFor(() -> texts(reasons).contains("虚假招聘"));
        // Checks come in order: a reason first, then the details text.
        click(form, R.id.btn_submit);
        assertEquals("请选择举报原因", toast());
        tap(reasons, "虚假招聘");
        click(form, R.id.btn_submit);
        assertEquals("请输入举报详情", toast());
        type(form, R.id.edt_duty, "薪资是假的");

        RecyclerView images = form.findViewById(R.id.rv_images);
        pick(form, images);
        // One image plus the add cell makes two items; a second pick makes three.
        waitFor(() -> images.getAdapter().getItemCount() == 2);
        pick(form, images);
        waitFor(() -> images.getAdapter().getItemCount() == 3);
        click(form, R.id.btn_submit);
        waitFor(() -> popShows("提交成功，管理员会及时处理"));
        JSONObject row = server.store.reports.values().stream().filter(r -> me.id.equals(r.getString("uid"))).findFirst().get();
        // The tapped reason 虚假招聘 is stored as report_id "1".
        assertEquals("1", row.getString("report_id"));
        assertEquals(comUid, row.getString("to_user_id"));
        // Each picture shown is uploaded once: two ids, of two different picked files.
        String[] thumbs = row.getString("thumb").split(",");
        assertEquals(2, thumbs.length);
        assertNotEquals(server.store.upload(thumbs[0]).name, server.store.upload(thumbs[1]).name);
        // Confirming the success popup finishes the form.
        tapInPop("确定");
        assertTrue(form.isFinishing());
    }

    @Test
    public void feedback() throws IOException {
        Store.User me = seeker("13900060006", null);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        ReportActivity form = open(ReportActivity.class, "title", "意见反馈");
        assertEquals("反馈记录", text(form, R.id.right_title));
        RecyclerView reasons = form.findViewById(R.id.rvReason);
        waitFor(() -> texts(reasons).contains("其他"));
        tap(reasons, "其他");
        click(form, R.id.btn_submit);
        assertEquals("请输入反馈内容", toast());
        type(form, R.id.edt_duty, "希望多些夜班岗位");
        RecyclerView images = form.findViewById(R.id.rv_images);
        pick(form, images);
        waitFor(() -> images.getAdapter().getItemCount() == 2);
        // Deleting the only picture leaves just the add cell, so the feedback is stored with an
        // empty thumb.
        row(images, 0, R.id.iv_del).performClick();
        waitFor(() -> images.getAdapter().getItemCount() == 1);
        click(form, R.id.btn_submit);
        waitFor(() -> popShows("提交成功，管理员会及时处理"));
        assertEquals("", server.store.feedbacks.values().stream().filter(f -> me.id.equals(f.getString("uid"))).findFirst().get()
                .getString("thumb"));
        // In feedback mode the right title opens the records, which list the reason and the
        // content.
        click(form, R.id.right_title);
        FeedbackRecordActicity records = next(form);
        waitFor(() -> texts(records.findViewById(R.id.rv_list)).containsAll(List.of("其他", "希望多些夜班岗位")));
    }

    @Test
    public void chat() {
        seeker("13900060007", null);
        ChatActivity chat = open(ChatActivity.class, "id", "comp-" + comUid, "title", "西湖科技");
        assertEquals("西湖科技", text(chat, R.id.center_title));
        type(chat, R.id.edt_msg, "岗位还招人吗？");
        click(chat, R.id.tv_send);
        waitFor(() -> texts(chat.findViewById(R.id.rv_msg)).contains("岗位还招人吗？"));
        // Sending clears the input field.
        assertEquals("", text(chat, R.id.edt_msg));
        chat.finish();
        // A reopened chat reloads the history from the server.
        ChatActivity again = open(ChatActivity.class, "id", "comp-" + comUid, "title", "西湖科技");
        waitFor(() -> texts(again.findViewById(R.id.rv_msg)).contains("岗位还招人吗？"));
        // A different seeker must see none of it, so history is kept per user.
        seeker("13900060008", null);
        ChatActivity other = open(ChatActivity.class, "id", "comp-" + comUid, "title", "西湖科技");
        // With no waitFor for something absent, idle runs the pending main looper work before the
        // empty list is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(texts(other.findViewById(R.id.rv_msg)).isEmpty());
    }
}
