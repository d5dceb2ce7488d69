/*
 * Drives the seeker's and the company's mine pages end to end against the local test server,
 * checking both the screens and the server's Store records. Helpers find the visible fragment's
 * view, tap its entries and idle the main looper, confirm the latest popup, pick album images
 * through the chooser dialog, submit forms and read the toast they show. post sends JSON straight
 * to API endpoints with OkHttp, so tests can change server state as any user holding a token. Most
 * tests then call back, which pauses and resumes the home, before waiting for the new values to
 * show.
 */
package com.ixvera.treasurydepartment.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixvera.treasurydepartment.CompanyMainActivity;
import com.ixvera.treasurydepartment.HunterHomeActivity;
import com.ixvera.treasurydepartment.MyApplication;
import com.ixvera.treasurydepartment.R;
import com.ixvera.treasurydepartment.ServerTestBase;
import com.ixvera.treasurydepartment.base.BaseAppConfig;
import com.ixvera.treasurydepartment.base.GeneralMessageEvent;
import com.ixvera.treasurydepartment.manager.AccountManger;
import com.ixvera.treasurydepartment.ui.home.CompanyDetailActivity;
import com.ixvera.treasurydepartment.ui.home.JobDetailActivity;
import com.ixvera.treasurydepartment.ui.home.ReportActivity;
import com.ixvera.treasurydepartment.ui.login.CompanyInfoActivity;
import com.ixvera.treasurydepartment.ui.mine.activity.AuthActivity;
import com.ixvera.treasurydepartment.ui.mine.activity.CollectComActivity;
import com.ixvera.treasurydepartment.ui.mine.activity.EditResumeActivity;
import com.ixvera.treasurydepartment.ui.mine.activity.HalfSignUpActivity;
import com.ixvera.treasurydepartment.ui.mine.activity.HelpActivity;
import com.ixvera.treasurydepartment.ui.mine.activity.HunterIntentionActivity;
import com.ixvera.treasurydepartment.ui.mine.activity.InviteRegActivity;
import com.ixvera.treasurydepartment.ui.mine.activity.MyInterviewActivity;
import com.ixvera.treasurydepartment.ui.mine.activity.MyPostActivity;
import com.ixvera.treasurydepartment.ui.mine.activity.MyPostCollectActivity;
import com.ixvera.treasurydepartment.ui.mine.activity.PrivacySettingActivity;
import com.ixvera.treasurydepartment.ui.mine.activity.setting.SettingActivity;
import com.ixvera.treasurydepartment.ui.mine.activity.setting.SettingOrChangePayPassActivity;
import com.ixvera.treasurydepartment.ui.mine.activity.wallet.MyWalletActivity;
import com.ixvera.treasurydepartment.ui.mine.fragment.UserInfoActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.tim.uikit.TUIKit;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import server.Store;

public class MineTest extends ServerTestBase {

    /** The seeker home as the splash opens it for the signed-in user, shown on its mine tab. */
    private static ActivityController<HunterHomeActivity> openMineTab() {
        // Location permissions are granted before the home is built, so its setup runs with them
        // already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        ActivityController<HunterHomeActivity> home = Robolectric.buildActivity(HunterHomeActivity.class).setup();
        // The controller is returned rather than the activity, so back can later pause and resume
        // the same home.
        click(home.get(), R.id.tv_tab_mine);
        return home;
    }

    /** The view of the page the home shows. */
    private static View page(ActivityController<? extends Activity> home) {
        // Only the first visible fragment counts; if none is visible the AssertionError fails the
        // test at once.
        for (Fragment f : ((androidx.fragment.app.FragmentActivity) home.get()).getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) return f.getView();
        }
        throw new AssertionError("no page shown");
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /** Taps a view of the shown page; returns the screen it started, or null. */
    private static Intent tap(ActivityController<? extends Activity> home, int id) {
        // performClick runs the listener, and idling the main looper runs whatever it posted, so a
        // started screen or a shown pop is in place before the shadow is asked; null means the tap
        // opened no screen.
        page(home).findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(home.get()).getNextStartedActivity();
    }

    /** Comes back to the home from another screen. */
    private static void back(ActivityController<HunterHomeActivity> home) {
        // Pausing then resuming runs the home's resume path again, as coming back from another
        // screen would; callers then wait for refreshed values.
        home.pause().resume();
    }

    /** Taps 确定 on the latest confirm pop; returns the pop's text. */
    private static String confirmPop() {
        // Idling first lets the pop appear; its text is read before the confirm click, and the
        // second idle runs the work the confirm posts.
        shadowOf(Looper.getMainLooper()).idle();
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        String content = text(pop, R.id.system_pop_content);
        pop.findViewById(R.id.system_pop_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return content;
    }

    /** Waits for the screen to open another one; returns that one's intent. */
    private static Intent openedIntent(Activity from) {
        // Unlike tap, this waits, for screens started only after work that outlasts a single idle,
        // as after the identity switch.
        waitFor(() -> peekScreen(from) != null);
        return shadowOf(from).getNextStartedActivity();
    }

    /** Posts to an endpoint as the holder of the token would; returns the answer's data. */
    private static Object post(String token, String endpoint, Object... kv) {
        JSONObject body = new JSONObject();
        // kv holds alternating keys and values, e.g. post(t, "collectJob", "id", "7") sends
        // {"id":"7"}; a trailing key with no value would throw ArrayIndexOutOfBoundsException.
        for (int i = 0; i < kv.length; i += 2) body.put((String) kv[i], kv[i + 1]);
        // The request goes to the test server's loopback port with the given token as header, so
        // setup can act as any user whose token the Store issued.
        Request request = new Request.Builder().url("http://127.0.0.1:" + server.port() + "/api/" + endpoint).header("token", token)
                .post(RequestBody.create(MediaType.get("application/json"), body.toJSONString())).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            JSONObject answer = JSON.parseObject(response.body().string());
            // Any code other than 1 fails the test here, with the endpoint and the server's msg in
            // the message, instead of surfacing later as a UI mismatch.
            assertEquals(endpoint + ": " + answer.getString("msg"), 1, answer.getIntValue("code"));
            return answer.get("data");
        } catch (IOException e) {
            // IOException is wrapped in an AssertionError so callers need no throws clause.
            throw new AssertionError(e);
        }
    }

    private static String token() {
        return AccountManger.getInstance().getUserToken();
    }

    private static byte[] png() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A 4×4 PNG; editProfile later waits for a bitmap 4 pixels wide to know this image came
        // back from the server.
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /** Picks an album image through the screen's photo entry, as a user would, until the image shows. */
    private static void pickPhoto(Activity screen, int entry, int image) throws IOException {
        // The image is written to the cache dir so a file Uri can be handed back as the picker's
        // result.
        File file = new File(screen.getCacheDir(), "pick.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(png());
        }
        ImageView view = screen.findViewById(image);
        // The old drawable is kept and compared by identity, so any new drawable ends the wait.
        Object before = view.getDrawable();
        click(screen, entry);
        // clickOnItem(1) chooses the second entry of the latest alert dialog; the intent that
        // choice started is then answered with RESULT_OK and the file Uri.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(file)));
        waitFor(() -> view.getDrawable() != before);
    }

    /** Taps the form's button; returns the toast it shows. */
    private static String submit(Activity form, int button) {
        // Resetting first keeps an older toast from satisfying the wait.
        ShadowToast.reset();
        click(form, button);
        waitFor(() -> toast() != null);
        return toast();
    }

    /** Sets the wheel of the open picker and confirms. */
    private static void pick(int value) {
        // Reads the latest popup, so it must follow the click that opens the picker; the value is
        // a wheel index, e.g. pick(1) gives 女 for sex and pick(4) gives 本科, saved as education "5"
        // in editProfile.
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((NumberPicker) pop.findViewById(R.id.np_first)).setValue(value);
        pop.findViewById(R.id.tv_pop_confirm).performClick();
    }

    /** A signed-in seeker whose personal info is filled in, with a photo on the server. */
    private static Store.User filledSeeker(String mobile) {
        // signIn with 1 makes a seeker, the type getUserType later reports as "1"; the info fields
        // are then set directly in the Store.
        Store.User user = signIn(mobile, 1);
        user.info.put("real_name", "李四");
        user.info.put("sex", 1);
        // The photo URL points at an upload the Store holds, served on this server's port.
        user.info.put("user_photo", "http://127.0.0.1:" + server.port() + "/uploads/" + server.store.addUpload("a.png", png()));
        return user;
    }

    /** The user's company profile, saved as the company form saves it (approved when saved). */
    private static void companyProfile(String token) {
        // Saved approved, the audit flag can still be changed afterwards in
        // server.store.companies, as identitySwitchRules does with 0.
        post(token, "complete_com_info", "comp_name", "宝藏科技", "province", "420000", "city", "420100", "district", "420106");
    }

    /** The prompt for a new seeker, the filled page, each entry, and the switch to the company home. */
    @Test
    public void mineTab() {
        // Before any info is filled, the resume entry opens no screen but a pop whose confirm
        // starts UserInfoActivity, and the switch entry only shows a toast.
        signIn("13900080001", 1);
        ActivityController<HunterHomeActivity> home = openMineTab();
        waitFor(() -> text(page(home), R.id.tv_edit).equals("待完善在线简历"));
        assertEquals(null, tap(home, R.id.tv_online_resume));
        assertEquals("您还没有完善个人信息，请先完善个人信息", confirmPop());
        assertEquals(UserInfoActivity.class.getName(), shadowOf(home.get()).getNextStartedActivity().getComponent().getClassName());
        assertEquals(null, tap(home, R.id.ll_change_user));
        assertEquals("请选完善个人信息", toast());

        // Info is filled on the server after the page loaded; the current drawable is kept so the
        // wait after back can see the photo replaced.
        Store.User me = filledSeeker("13900080001");
        ImageView photo = page(home).findViewById(R.id.iv_header);
        Object noPhoto = photo.getDrawable();
        back(home);
        waitFor(() -> text(page(home), R.id.tv_nick).equals("李四") && photo.getDrawable() != noPhoto);
        assertEquals("暂未认证", text(page(home), R.id.tv_auth_status));
        assertEquals(View.VISIBLE, page(home).findViewById(R.id.rl_company).getVisibility());

        // Each pair is an entry's view id and the screen it must start; each started screen is
        // also built, and the interview list must show its empty view for this user.
        Object[][] entries = {{R.id.tv_online_resume, EditResumeActivity.class}, {R.id.tv_my_interview, MyInterviewActivity.class},
                {R.id.tv_my_post, MyPostActivity.class}, {R.id.tv_pos_collect, MyPostCollectActivity.class},
                {R.id.ly_collect_com, CollectComActivity.class}, {R.id.ll_myWallet, MyWalletActivity.class},
                {R.id.ly_invite_reg, InviteRegActivity.class}, {R.id.ly_privacy, PrivacySettingActivity.class},
                {R.id.ly_setting, SettingActivity.class}, {R.id.ly_help, HelpActivity.class},
                {R.id.rl_user_info, UserInfoActivity.class}, {R.id.rl_auth, AuthActivity.class},
                {R.id.rl_company, CompanyInfoActivity.class}};
        for (Object[] entry : entries) {
            Intent started = tap(home, (Integer) entry[0]);
            assertEquals(((Class<?>) entry[1]).getName(), started.getComponent().getClassName());
            Activity screen = open(started);
            if (screen instanceof MyInterviewActivity) {
                assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_nodata).getVisibility());
            }
        }

        // With no resume the intention entry opens a pop instead; after add_resume with an excpect
        // of type "1", both the home and HunterIntentionActivity show 全职.
        assertEquals(null, tap(home, R.id.ly_hunter_intention));
        assertEquals("您还没有简历，请先添加简历", confirmPop());
        post(token(), "add_resume", "title", "我的简历", "info", JSON.parseObject("{\"real_name\":\"李四\"}"),
                "excpect", JSON.parseObject("{\"type\":\"1\",\"name\":\"Java开发\"}"));
        back(home);
        waitFor(() -> text(page(home), R.id.tv_hunter_intention).equals("全职"));
        HunterIntentionActivity intention = open(tap(home, R.id.ly_hunter_intention));
        waitFor(() -> text(intention, R.id.tv_status).equals("全职"));

        // A seeker with no company profile is refused the switch; once companyProfile is saved and
        // the home resumes, the company entry is hidden and the switch asks to confirm.
        assertEquals(null, tap(home, R.id.ll_change_user));
        assertEquals("您还不是企业身份，请先成为企业！", confirmPop());

        companyProfile(token());
        back(home);
        waitFor(() -> page(home).findViewById(R.id.rl_company).getVisibility() == View.GONE);
        assertEquals(null, tap(home, R.id.ll_change_user));
        assertEquals("是否切换身份", confirmPop());
        // Confirming starts CompanyMainActivity and finishes the home; the user type becomes "2"
        // while the token stays the same, and the IM login user becomes comp- plus the user id.
        assertEquals(CompanyMainActivity.class.getName(), openedIntent(home.get()).getComponent().getClassName());
        assertTrue(home.get().isFinishing());
        assertEquals("2", AccountManger.getInstance().getUserType());
        assertEquals(me.token, token());
        assertEquals("comp-" + me.id, TUIKit.getLoginUser());
    }

    /** The switch needs an approved company: a pending one leads to its status; from the company home it switches back. */
    @Test
    public void identitySwitchRules() {
        Store.User me = filledSeeker("13900080002");
        companyProfile(token());
        // Audit 0 makes the saved company pending, so the switch offers the status screen, with
        // comp_state "1" and comp_audit "0", instead of switching.
        server.store.companies.get(me.id).put("audit", 0);
        ActivityController<HunterHomeActivity> home = openMineTab();
        waitFor(() -> text(page(home), R.id.tv_nick).equals("李四"));
        assertEquals(null, tap(home, R.id.ll_change_user));
        assertEquals("公司资料正在审核中，是否前去查看状态？", confirmPop());
        Intent status = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(CompanyInfoActivity.class.getName(), status.getComponent().getClassName());
        assertEquals("1", status.getStringExtra("comp_state"));
        assertEquals("0", status.getStringExtra("comp_audit"));

        // Set back to approved and signed in as type 2, the switch from the company home leads to
        // the seeker home, type "1", with IM user user- plus the id.
        server.store.companies.get(me.id).put("audit", 1);
        signIn("13900080002", 2);
        ActivityController<CompanyMainActivity> company = Robolectric.buildActivity(CompanyMainActivity.class).setup();
        click(company.get(), R.id.tv_tab_mine);
        assertEquals(null, tap(company, R.id.ll_change));
        assertEquals("是否切换身份", confirmPop());
        assertEquals(HunterHomeActivity.class.getName(), openedIntent(company.get()).getComponent().getClassName());
        assertEquals("1", AccountManger.getInstance().getUserType());
        assertEquals("user-" + me.id, TUIKit.getLoginUser());
    }

    /** A failed identity switch or IM signature request is told to the user. */
    @Test
    public void identitySwitchFailuresTold() {
        filledSeeker("13900080008");
        companyProfile(token());
        ActivityController<HunterHomeActivity> home = openMineTab();
        // The hidden company entry shows the profile has loaded, so the switch reaches its
        // requests rather than the not-a-company pop.
        waitFor(() -> page(home).findViewById(R.id.rl_company).getVisibility() == View.GONE);
        // Each case names the endpoint to break and the toast expected; the flag passed to
        // breakEndpoint is true only for the 服务器异常 cases, so getIMSign is tried with both
        // failures.
        String[][] cases = {{"getChangeIdentity", "服务器异常"}, {"getIMSign", "服务器繁忙"}, {"getIMSign", "服务器异常"}};
        for (String[] c : cases) {
            breakEndpoint(c[0], c[1].equals("服务器异常"));
            ShadowToast.reset();
            assertEquals(null, tap(home, R.id.ll_change_user));
            assertEquals("是否切换身份", confirmPop());
            waitFor(() -> c[1].equals(toast()));
            // Restoring after every case keeps one case's break from reaching the next.
            restoreEndpoints();
        }
    }

    /** The company's part-time sign-ups: a failed refresh is told and the header closes. */
    @Test
    public void halfSignUpRefreshFails() {
        // Signed in as a company; the empty view must show before refreshFails breaks
        // getHalfSignUp and checks how the refresh ends.
        signIn("13900080009", 2);
        HalfSignUpActivity signUps = open(new Intent(RuntimeEnvironment.getApplication(), HalfSignUpActivity.class));
        waitFor(() -> signUps.findViewById(R.id.tvNodata).getVisibility() == View.VISIBLE);
        refreshFails(signUps.findViewById(R.id.refresh_layout), "getHalfSignUp");
    }

    /** Photo upload, name, sex, email (bad email refused) and education, saved and shown again. */
    @Test
    public void editProfile() throws IOException {
        Store.User me = signIn("13900080003", 1);
        ActivityController<HunterHomeActivity> home = openMineTab();
        // The form is opened only once the application holds a config bean, so its pickers and
        // checks run with it loaded.
        waitFor(() -> ((MyApplication) MyApplication.getContext()).getConfigBean() != null);
        UserInfoActivity info = open(tap(home, R.id.rl_user_info));
        assertEquals("编辑资料", text(info, R.id.center_title));
        // Each submit shows the message for the first missing field, so the fields are filled in
        // the order the form checks them: photo, name, sex, email, education.
        assertEquals("请上传个人头像", submit(info, R.id.btn_save));
        pickPhoto(info, R.id.ll_header, R.id.riv_header);
        assertEquals("请输入姓名", submit(info, R.id.btn_save));
        type(info, R.id.edt_name, "王五");
        assertEquals("请选择性别", submit(info, R.id.btn_save));
        click(info, R.id.ll_choose_sex);
        pick(1);
        assertEquals("女", text(info, R.id.tv_sex));
        assertEquals("请输入电子邮箱", submit(info, R.id.btn_save));
        type(info, R.id.edt_email, "wang@mail");
        assertEquals("请输入正确的邮箱地址", submit(info, R.id.btn_save));
        type(info, R.id.edt_email, "wang@example.com");
        assertEquals("请选择学历", submit(info, R.id.btn_save));
        click(info, R.id.ll_choose_education);
        pick(4);
        assertEquals("本科", text(info, R.id.tv_edu));
        // A successful save finishes the form and leaves the name, education and a photo URL on
        // this server's uploads in the Store.
        assertEquals("保存成功", submit(info, R.id.btn_save));
        assertTrue(info.isFinishing());
        assertEquals("王五", me.info.getString("real_name"));
        assertEquals("5", me.info.getString("education"));
        assertTrue(me.info.getString("user_photo").startsWith("http://127.0.0.1:" + server.port() + "/uploads/"));

        back(home);
        waitFor(() -> text(page(home), R.id.tv_nick).equals("王五"));
        // The reopened form must load every saved value back, the photo by a bitmap 4 pixels wide
        // like the one png made.
        UserInfoActivity again = open(tap(home, R.id.rl_user_info));
        waitFor(() -> text(again, R.id.edt_name).equals("王五"));
        assertEquals("女", text(again, R.id.tv_sex));
        assertEquals("wang@example.com", text(again, R.id.edt_email));
        assertEquals("本科", text(again, R.id.tv_edu));
        ImageView photo = again.findViewById(R.id.riv_header);
        waitFor(() -> photo.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) photo.getDrawable()).getBitmap().getWidth() == 4);
    }

    /** The two switches load from the server and are saved to it. */
    @Test
    public void privacySettings() {
        Store.User me = filledSeeker("13900080004");
        ActivityController<HunterHomeActivity> home = openMineTab();
        waitFor(() -> text(page(home), R.id.tv_nick).equals("李四"));
        PrivacySettingActivity privacy = open(tap(home, R.id.ly_privacy));
        assertEquals("保存", text(privacy, R.id.right_title));
        // Both boxes start unchecked; checking only check_box and saving from the right title sets
        // is_job_hide to 1 and leaves nametype 0.
        assertFalse(((CheckBox) privacy.findViewById(R.id.check_box)).isChecked());
        assertFalse(((CheckBox) privacy.findViewById(R.id.check_box_public)).isChecked());
        click(privacy, R.id.check_box);
        assertEquals("设置成功", submit(privacy, R.id.right_title));
        assertTrue(privacy.isFinishing());
        assertEquals(1, me.info.getIntValue("is_job_hide"));
        assertEquals(0, me.info.getIntValue("nametype"));

        // A fresh home and screen read the saved state back; checking check_box_public then sets
        // nametype to 1 while is_job_hide stays 1.
        ActivityController<HunterHomeActivity> reopened = openMineTab();
        waitFor(() -> text(page(reopened), R.id.tv_nick).equals("李四"));
        PrivacySettingActivity again = open(tap(reopened, R.id.ly_privacy));
        assertTrue(((CheckBox) again.findViewById(R.id.check_box)).isChecked());
        click(again, R.id.check_box_public);
        assertEquals("设置成功", submit(again, R.id.right_title));
        assertEquals(1, me.info.getIntValue("is_job_hide"));
        assertEquals(1, me.info.getIntValue("nametype"));
    }

    /** Real-name auth: form checks, two ID photos, then the status on the mine page and the form. */
    @Test
    public void realNameAuth() throws IOException {
        Store.User me = filledSeeker("13900080005");
        ActivityController<HunterHomeActivity> home = openMineTab();
        waitFor(() -> text(page(home), R.id.tv_nick).equals("李四"));
        AuthActivity auth = open(tap(home, R.id.rl_auth));
        // The name is prefilled from the filled info; a five-digit ID is refused, and a longer one
        // passes that check but then needs both photos.
        assertEquals("暂未认证", text(auth, R.id.tv_status));
        assertEquals("李四", text(auth, R.id.edt_name));
        type(auth, R.id.edt_ident, "12345");
        assertEquals("请输入正确的身份证号", submit(auth, R.id.btn_submit));
        type(auth, R.id.edt_ident, "42010619900101123X");
        assertEquals("请上传身份证照片", submit(auth, R.id.btn_submit));
        // Each ID photo view is also its own entry, so the same id is passed twice.
        pickPhoto(auth, R.id.iv_front, R.id.iv_front);
        pickPhoto(auth, R.id.iv_head, R.id.iv_head);
        assertEquals("提交成功", submit(auth, R.id.btn_submit));
        assertTrue(auth.isFinishing());
        assertEquals("42010619900101123X", me.info.getString("ident"));

        back(home);
        // Once submitted, the home shows the verified status, and the reopened form has no submit
        // button and a disabled ID field.
        waitFor(() -> text(page(home), R.id.tv_auth_status).equals("已认证"));
        AuthActivity done = open(tap(home, R.id.rl_auth));
        assertEquals("已认证", text(done, R.id.tv_status));
        assertEquals(View.GONE, done.findViewById(R.id.btn_submit).getVisibility());
        assertFalse(done.findViewById(R.id.edt_ident).isEnabled());
    }

    private static int rows(Activity list) {
        // The adapter's item count, not the laid-out children, so rows off screen are counted too.
        return ((RecyclerView) list.findViewById(R.id.rv_list)).getAdapter().getItemCount();
    }

    private static Intent tapRow(Activity list, int position) {
        ((RecyclerView) list.findViewById(R.id.rv_list)).findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(list).getNextStartedActivity();
    }

    /** Applied jobs, collected jobs (paged, reloaded on a collect change) and followed companies (reloaded on a follow change). */
    @Test
    public void myJobsAndCompanies() {
        // A separate company user posts 11 jobs; their ids are gathered from the Store by uid.
        Store.User com = server.store.addUser("13900080010", "secret1");
        String comToken = server.store.issueToken(com.id, 2);
        companyProfile(comToken);
        for (int i = 1; i <= 11; i++) {
            post(comToken, "release_pos", "jobs_name", "岗位" + i, "cityid", "420100", "minwage", "5000", "maxwage", "6000");
        }
        List<String> jobs = new ArrayList<>();
        for (JSONObject job : server.store.jobs.values()) if (com.id.equals(job.getString("uid"))) jobs.add(job.getString("id"));

        Store.User me = filledSeeker("13900080006");
        // The seeker collects all 11 jobs, follows the company, and applies to the first job with
        // its only resume.
        for (String id : jobs) post(token(), "collectJob", "id", id);
        post(token(), "collectCom", "id", com.id);
        post(token(), "add_resume", "title", "简历", "info", JSON.parseObject("{\"real_name\":\"李四\"}"));
        String resume = null;
        for (JSONObject r : server.store.resumes.values()) if (me.id.equals(r.getString("uid"))) resume = r.getString("id");
        post(token(), "applyJob", "job_id", jobs.get(0), "resume_id", resume);

        MyPostActivity applied = open(new Intent(RuntimeEnvironment.getApplication(), MyPostActivity.class));
        assertEquals("我的投递", text(applied, R.id.center_title));
        waitFor(() -> rows(applied) == 1);
        Intent job = tapRow(applied, 0);
        assertEquals(JobDetailActivity.class.getName(), job.getComponent().getClassName());
        assertEquals(jobs.get(0), job.getStringExtra("id"));

        MyPostCollectActivity collected = open(new Intent(RuntimeEnvironment.getApplication(), MyPostCollectActivity.class));
        // The collect list shows 10 rows on its first page and the 11th after a load more; a
        // further autoLoadMore then returns false.
        waitFor(() -> rows(collected) == 10);
        SmartRefreshLayout more = collected.findViewById(R.id.refresh_layout);
        more.autoLoadMore();
        waitFor(() -> rows(collected) == 11);
        assertFalse(more.autoLoadMore());
        // Collecting an already collected job again takes it out, so two of these plus the refresh
        // event reload the list from 11 to 9 rows.
        post(token(), "collectJob", "id", jobs.get(1));
        post(token(), "collectJob", "id", jobs.get(2));
        EventBus.getDefault().post(new GeneralMessageEvent<>(BaseAppConfig.REFRESH_COLLECTION_SUCCESS));
        waitFor(() -> rows(collected) == 9);

        CollectComActivity companies = open(new Intent(RuntimeEnvironment.getApplication(), CollectComActivity.class));
        waitFor(() -> rows(companies) == 1);
        Intent detail = tapRow(companies, 0);
        assertEquals(CompanyDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(com.id, detail.getStringExtra("id"));
        // Posting collectCom a second time unfollows the company; the refresh event reloads the
        // list to its empty view and no rows.
        post(token(), "collectCom", "id", com.id);
        EventBus.getDefault().post(new GeneralMessageEvent<>(BaseAppConfig.REFRESH_COLLECTION_COMPANY));
        waitFor(() -> companies.findViewById(R.id.tv_nodata).getVisibility() == View.VISIBLE);
        assertEquals(0, rows(companies));
    }

    /** Settings: feedback opens the feedback form; the pay password is checked, set, and then known to the server. */
    @Test
    public void settingsAndPayPassword() {
        signIn("13900080007", 1);
        SettingActivity settings = open(new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class));
        click(settings, R.id.tv_feedback);
        Intent feedback = shadowOf(settings).getNextStartedActivity();
        assertEquals(ReportActivity.class.getName(), feedback.getComponent().getClassName());
        // The feedback entry reuses ReportActivity, told apart only by its title extra.
        assertEquals("意见反馈", feedback.getStringExtra("title"));

        click(settings, R.id.tv_pay_pass);
        SettingOrChangePayPassActivity pay = next(settings);
        assertEquals("支付密码", text(pay, R.id.center_title));
        type(pay, R.id.edt_pass, "12345");
        // Five digits are refused, then a mismatched second entry; the server reports falg 0 until
        // the matching pair is saved, and 1 afterwards.
        assertEquals("请输入6位数字支付密码", submit(pay, R.id.btn_submit));
        type(pay, R.id.edt_pass, "123456");
        type(pay, R.id.edt_pass_again, "123457");
        assertEquals("两次输入的密码不一致", submit(pay, R.id.btn_submit));
        assertEquals(0, ((JSONObject) post(token(), "url_check_paypass")).getIntValue("falg"));
        type(pay, R.id.edt_pass_again, "123456");
        assertEquals("设置成功", submit(pay, R.id.btn_submit));
        assertTrue(pay.isFinishing());
        assertEquals(1, ((JSONObject) post(token(), "url_check_paypass")).getIntValue("falg"));

        // Started with step "2", the same screen shows a different title from the one opened from
        // settings.
        Activity fromPayment = open(new Intent(RuntimeEnvironment.getApplication(), SettingOrChangePayPassActivity.class).putExtra("step", "2"));
        assertEquals("设置支付密码", text(fromPayment, R.id.center_title));
    }
}
