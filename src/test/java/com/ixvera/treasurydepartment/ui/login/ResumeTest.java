/*
 * Tests resume editing for seekers and resume viewing for companies against the test server. The
 * config is fetched before each test because the editors read their choice lists from the
 * application config. Child screens are driven by hand: the intent the parent started is opened,
 * filled in, and its result passed back, because Robolectric does not deliver results between
 * activities. Pickers are popup number wheels set directly, and the stored resume is checked in
 * the server's store as well as on screen.
 */
package com.ixvera.treasurydepartment.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixvera.treasurydepartment.MyApplication;
import com.ixvera.treasurydepartment.R;
import com.ixvera.treasurydepartment.ServerTestBase;
import com.ixvera.treasurydepartment.api.NetUrlUtils;
import com.ixvera.treasurydepartment.bean.ConfigSelectBean;
import com.ixvera.treasurydepartment.http.BaseCallBack;
import com.ixvera.treasurydepartment.http.BaseOkHttpClient;
import com.ixvera.treasurydepartment.http.RequestUtils;
import com.ixvera.treasurydepartment.ui.home.ChatActivity;
import com.ixvera.treasurydepartment.ui.home.CityChooseActivity;
import com.ixvera.treasurydepartment.ui.mine.activity.EditResumeActivity;
import com.ixvera.treasurydepartment.ui.mine.activity.ResumeDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import server.Store;
import server.StubServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.Consumer;

import okhttp3.Call;

public class ResumeTest extends ServerTestBase {

    private Application app;

    /** Keeps the data of a successful request. */
    private static class Data extends BaseCallBack<String> {
        String value;

        @Override
        public void onSuccess(String data, String msg) {
            // A null payload becomes "" so the wait still ends.
            value = data == null ? "" : data;
        }

        @Override
        public void onError(int code, String msg) {
            throw new AssertionError(msg);
        }

        @Override
        public void onFailure(Call call, IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The config the seeker's home loads before any resume screen. */
    @Before
    public void loadConfig() {
        app = RuntimeEnvironment.getApplication();
        Data config = new Data();
        // Loads the config the way the seeker's home does and installs it on the application.
        RequestUtils.getConfig(app, config);
        waitFor(() -> config.value != null);
        MyApplication.getInstance().setConfigBean(JSON.parseObject(config.value, ConfigSelectBean.class));
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String save(Activity screen) {
        // The save button is right_title; the latest toast is the first validation message, or the
        // result of the save.
        click(screen, R.id.right_title);
        return toast();
    }

    /** Opens the screen the parent started for a result, lets the test work on it, and hands its result back. */
    private static <T extends Activity> void child(Activity parent, Consumer<T> use) {
        // getNextStartedActivity removes the intent from the queue, so each call of child handles
        // the next screen the parent opened.
        Intent started = shadowOf(parent).getNextStartedActivity();
        T child = open(started);
        use.accept(child);
        // The result exists only once the child has finished.
        waitFor(child::isFinishing);
        shadowOf(parent).receiveResult(started, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        // Runs the parent's work posted from onActivityResult before the caller checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Sets the wheels of the open picker and confirms. */
    private static void pick(int... values) {
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        int[] ids = {R.id.np_first, R.id.np_second, R.id.np_third};
        // Sets one wheel per value in order; pickers with fewer values leave the other wheels as
        // they were.
        for (int i = 0; i < values.length; i++) {
            ((NumberPicker) pop.findViewById(ids[i])).setValue(values[i]);
        }
        pop.findViewById(R.id.tv_pop_confirm).performClick();
    }

    /** Taps the row with this text in a list screen (industry tree, cities). */
    private static void tap(Activity screen, String text) {
        waitFor(() -> find(screen.getWindow().getDecorView(), text) != null);
        View row = find(screen.getWindow().getDecorView(), text);
        // Rows of a ListView react through the list's item listener, not their own click, so they
        // need performItemClick.
        if (row.getParent() instanceof ListView) {
            ListView list = (ListView) row.getParent();
            int position = list.getPositionForView(row);
            list.performItemClick(row, position, position);
        } else {
            row.performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void input(Activity parent, int row, String text) {
        click(parent, row);
        // The text input screen is saved with its own right_title.
        child(parent, (InputActivity input) -> {
            type(input, R.id.edt_content, text);
            click(input, R.id.right_title);
        });
    }

    private static void choosePosition(Activity parent, int row) {
        click(parent, row);
        child(parent, (ChoosePositionActivity choose) -> {
            // Walks the three levels of the category tree down to one position.
            tap(choose, "互联网/IT");
            tap(choose, "软件开发");
            tap(choose, "Java开发工程师");
        });
    }

    private static void fillWork(JobExperienceActivity job, String company) {
        input(job, R.id.ll_company, company);
        click(job, R.id.tv_in_company);
        // Year and month wheels: 2018 and 3 are stored as sdate "2018-03", which
        // seekerCreatesResume checks.
        pick(2018, 3);
        click(job, R.id.tv_out_company);
        pick(2021, 5);
        choosePosition(job, R.id.ll_choose_hope_job);
        input(job, R.id.ll_department, "研发部");
        input(job, R.id.ll_job_content, "后台开发");
        type(job, R.id.edt_salary, "9000");
        click(job, R.id.right_title);
    }

    private static void fillEdu(EduExperienceActivity edu, String school) {
        input(edu, R.id.ll_school, school);
        click(edu, R.id.ll_choose_education);
        pick(4);
        input(edu, R.id.ll_input_profession, "计算机");
        click(edu, R.id.tv_in_school);
        pick(2014, 9);
        click(edu, R.id.tv_out_school);
        pick(2018, 6);
        input(edu, R.id.ll_school_exp, "学生会");
        click(edu, R.id.right_title);
    }

    /** Expected job: Java开发工程师 in 上海市, with the salary wheels at these steps. */
    private static void hopeJob(EditAndAddResumeInfoActivity editor, int min, int max) {
        click(editor, R.id.rl_hope_job);
        child(editor, (HopeJobActivity hope) -> {
            choosePosition(hope, R.id.tv_job);
            click(hope, R.id.tv_city);
            // The city picker returns its choice as a result, handled the same way.
            child(hope, (CityChooseActivity city) -> tap(city, "上海市"));
            click(hope, R.id.tv_salary);
            // Salary wheel steps, not amounts: steps 7 and 9 show as "8-15K" in
            // seekerCreatesResume.
            pick(min, max);
            click(hope, R.id.right_title);
        });
    }

    private File png() throws IOException {
        // A 4×4 PNG in the cache directory stands as the picked photo.
        File file = new File(app.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** A resume of the signed-in seeker, posted as the editor posts it; returns its id. */
    private String addResume() {
        Data created = new Data();
        // Posts a complete resume straight to the API: one expectation, two work entries and one
        // education entry. The keys are sent as the server expects them.
        BaseOkHttpClient.newBuilder().url(NetUrlUtils.ADD_RESUME)
                .addParam("info", JSON.parseObject("{real_name:'李四',mobile:'13900000000',email:'li@example.com',sex:'1',"
                        + "education:'5',work_time:'1990-01-01',description:'踏实',user_photo:'',display:'1',info_status:'1'}"))
                .addParam("excpect", JSON.parseObject("{job_classid:'111',job_classid_value:'Java开发工程师',industry:'互联网/IT',"
                        + "city_classid:'310100',city_classid_value:'上海市',minsalary:'8000',maxsalary:'15000'}"))
                .addParam("work", JSON.parseArray("[{name:'甲公司',title:'Java开发工程师',department:'研发部',content:'开发',"
                        + "sdate:'2015-01',edate:'2018-01'},{name:'乙公司',title:'Java开发工程师',department:'研发部',content:'开发',"
                        + "sdate:'2018-02',edate:'2021-01'}]"))
                .addParam("edu", JSON.parseArray("[{name:'甲大学',specialty:'计算机',content:'学生会',education:'5',"
                        + "sdate:'2010-09',edate:'2014-06'}]"))
                .addParam("title", "李四_2024-01-01")
                .post().json().build().enqueue(app, created);
        waitFor(() -> created.value != null);
        // The server's reply carries the new resume's id.
        return JSON.parseObject(created.value).getString("id");
    }

    private static void tapRow(Activity screen, int list, int position) {
        // Gives the RecyclerView time to lay out its rows; before that
        // findViewHolderForAdapterPosition returns null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        ((RecyclerView) screen.findViewById(list)).findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static int rows(Activity screen, int list) {
        // Counts adapter items, including rows not laid out.
        return ((RecyclerView) screen.findViewById(list)).getAdapter().getItemCount();
    }

    private static int star(Activity detail) {
        Drawable star = detail.findViewById(R.id.iv_share).getBackground();
        // Names the star by the resource its background was created from, or 0 when there is none.
        return star == null ? 0 : shadowOf(star).getCreatedFromResId();
    }

    private static JSONObject stored(String id) {
        // Reads the resume straight from the server store to check what was saved.
        return server.store.resumes.get(id);
    }

    @Test
    public void seekerCreatesResume() throws IOException {
        signIn("13900000701", 1);
        EditResumeActivity list = open(new Intent(app, EditResumeActivity.class));
        click(list, R.id.right_title);
        Intent editorIntent = shadowOf(list).getNextStartedActivity();
        EditAndAddResumeInfoActivity editor = open(editorIntent);
        assertEquals("新增简历", text(editor, R.id.center_title));
        // With nothing filled in, the first check is the avatar.
        assertEquals("请上传个人头像", save(editor));

        click(editor, R.id.ll_header);
        // The second dialog option starts an activity; its result is faked below with the PNG's
        // uri.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Drawable before = ((ImageView) editor.findViewById(R.id.riv_header)).getDrawable();
        shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(png())));
        // Compares drawable identity, so any new image passes.
        waitFor(() -> ((ImageView) editor.findViewById(R.id.riv_header)).getDrawable() != before);

        assertEquals("请输入姓名", save(editor));
        type(editor, R.id.edt_name, "张三");
        type(editor, R.id.edt_identify, "310101199506150011");
        assertEquals("请选择性别", save(editor));
        click(editor, R.id.ll_choose_sex);
        // Wheel 1 reloads as 女.
        pick(1);
        type(editor, R.id.edt_mobile, "12345");
        assertEquals("请输入正确的手机号", save(editor));
        type(editor, R.id.edt_mobile, "13900000701");
        type(editor, R.id.edt_email, "zhang@example");
        assertEquals("请输入正确的邮箱", save(editor));
        type(editor, R.id.edt_email, "zhang@example.com");
        assertEquals("请选择学历", save(editor));
        click(editor, R.id.ll_choose_education);
        pick(4);
        assertEquals("请选择开始工作的时间", save(editor));
        click(editor, R.id.ll_choose_time);
        pick(1995, 6, 15);
        assertEquals("请填写期望职位", save(editor));
        hopeJob(editor, 7, 9);
        assertEquals("Java开发工程师 8-15K", text(editor, R.id.tv_job));
        assertEquals("上海市 互联网/IT", text(editor, R.id.tv_industry));
        input(editor, R.id.lyPersonalAdvantage, "认真负责");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        click(editor, R.id.iv_add_job);
        child(editor, (JobExperienceActivity job) -> fillWork(job, "甲公司"));
        click(editor, R.id.iv_edu_add);
        child(editor, (EduExperienceActivity edu) -> fillEdu(edu, "甲大学"));

        click(editor, R.id.right_title);
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_worn_submit).performClick();
        waitFor(editor::isFinishing);
        // The list reloads on the result even when it is a cancel.
        shadowOf(list).receiveResult(editorIntent, Activity.RESULT_CANCELED, null);
        ListView resumes = list.findViewById(R.id.lv_list);
        waitFor(() -> resumes.getAdapter() != null && resumes.getAdapter().getCount() == 1);

        resumes.performItemClick(null, 0, 0);
        EditAndAddResumeInfoActivity again = next(list);
        // Waits for the detail to load before checking fields.
        waitFor(() -> text(again, R.id.edt_name).equals("张三"));
        assertEquals("简历信息", text(again, R.id.center_title));
        assertEquals("女", text(again, R.id.tv_sex));
        assertEquals("13900000701", text(again, R.id.edt_mobile));
        assertEquals("zhang@example.com", text(again, R.id.edt_email));
        assertEquals("本科", text(again, R.id.tv_edu));
        assertEquals("1995-06-15", text(again, R.id.tv_time));
        assertEquals("Java开发工程师 8-15K", text(again, R.id.tv_job));
        assertEquals("上海市 Java开发工程师", text(again, R.id.tv_industry));
        assertEquals("认真负责", text(again, R.id.tv_personal_advantage));
        assertEquals(1, rows(again, R.id.rv_job));
        assertEquals(1, rows(again, R.id.rv_edu));
        // The reopened editor carries the resume id as its "id" extra.
        JSONObject work = stored(again.getIntent().getStringExtra("id")).getJSONArray("work").getJSONObject(0);
        assertEquals("甲公司", work.getString("name"));
        assertEquals("2018-03", work.getString("sdate"));
        assertEquals("后台开发", work.getString("content"));
        assertEquals("9000", work.getString("salary"));
    }

    @Test
    public void seekerEditsResume() {
        signIn("13900000702", 1);
        String id = addResume();
        EditResumeActivity list = open(new Intent(app, EditResumeActivity.class));
        ListView resumes = list.findViewById(R.id.lv_list);
        waitFor(() -> resumes.getAdapter() != null && resumes.getAdapter().getCount() == 1);
        resumes.performItemClick(null, 0, 0);
        EditAndAddResumeInfoActivity editor = next(list);
        waitFor(() -> text(editor, R.id.edt_name).equals("李四"));

        tapRow(editor, R.id.rv_job, 0);
        child(editor, (JobExperienceActivity job) -> {
            assertEquals("甲公司", text(job, R.id.tv_company));
            input(job, R.id.ll_department, "研发二部");
            click(job, R.id.right_title);
        });
        // Saving a work entry goes to the server at once, not only with the resume.
        waitFor(() -> "研发二部".equals(stored(id).getJSONArray("work").getJSONObject(0).getString("department")));
        tapRow(editor, R.id.rv_job, 1);
        // Cancel on an existing entry removes it, leaving one row.
        child(editor, (JobExperienceActivity job) -> click(job, R.id.tv_cancel));
        waitFor(() -> rows(editor, R.id.rv_job) == 1);
        click(editor, R.id.iv_edu_add);
        child(editor, (EduExperienceActivity edu) -> fillEdu(edu, "乙大学"));
        waitFor(() -> rows(editor, R.id.rv_edu) == 2);
        tapRow(editor, R.id.rv_edu, 0);
        child(editor, (EduExperienceActivity edu) -> {
            input(edu, R.id.ll_school, "丙大学");
            click(edu, R.id.right_title);
        });
        waitFor(() -> "丙大学".equals(stored(id).getJSONArray("edu").getJSONObject(0).getString("name")));

        click(editor, R.id.rl_hope_job);
        child(editor, (HopeJobActivity hope) -> {
            assertEquals("互联网/IT", text(hope, R.id.tv_industry));
            assertEquals("上海市", text(hope, R.id.tv_city));
            click(hope, R.id.tv_salary);
            // A minimum step of 0 makes the expectation "面议".
            pick(0, 0);
            click(hope, R.id.right_title);
        });
        waitFor(() -> text(editor, R.id.tv_job).equals("Java开发工程师 面议"));

        click(editor, R.id.lyPersonalAdvantage);
        child(editor, (PersonalAdvantageActivity advantage) -> {
            assertEquals("踏实", text(advantage, R.id.edt_content));
            type(advantage, R.id.edt_content, "踏实肯干");
            click(advantage, R.id.right_title);
        });
        type(editor, R.id.edt_name, "李小四");
        click(editor, R.id.ll_choose_sex);
        // Wheel 1 is stored as sex "2".
        pick(1);
        click(editor, R.id.right_title);
        waitFor(editor::isFinishing);
        assertEquals("保存成功", toast());
        JSONObject info = stored(id).getJSONObject("info");
        assertEquals("李小四", info.getString("real_name"));
        assertEquals("2", info.getString("sex"));
        assertEquals("踏实肯干", info.getString("description"));
    }

    @Test
    public void expectationNeedsJobCityAndOrderedSalary() {
        signIn("13900000703", 1);
        EditAndAddResumeInfoActivity editor = open(new Intent(app, EditAndAddResumeInfoActivity.class));
        click(editor, R.id.rl_hope_job);
        child(editor, (HopeJobActivity hope) -> {
            assertEquals("请选择期望职位", save(hope));
            choosePosition(hope, R.id.tv_job);
            assertEquals("互联网/IT", text(hope, R.id.tv_industry));
            assertEquals("请选择工作城市", save(hope));
            click(hope, R.id.tv_city);
            child(hope, (CityChooseActivity city) -> tap(city, "上海市"));
            assertEquals("请选择期望薪资", save(hope));
            click(hope, R.id.tv_salary);
            // A maximum below the minimum is refused with a toast.
            pick(8, 6);
            assertEquals("最高薪资不能低于最低薪资", toast());
            // Minimum step 0 shows 面议 whatever the maximum is.
            pick(0, 6);
            assertEquals("面议", text(hope, R.id.tv_salary));
            click(hope, R.id.right_title);
        });
        assertEquals("Java开发工程师 面议", text(editor, R.id.tv_job));
        assertEquals("上海市 互联网/IT", text(editor, R.id.tv_industry));
    }

    @Test
    public void experienceDatesMustBeInOrder() {
        signIn("13900000704", 1);
        JobExperienceActivity job = open(new Intent(app, JobExperienceActivity.class));
        click(job, R.id.tv_out_company);
        pick(2019, 3);
        // The start date comes after the chosen end date, so it is refused and its field stays
        // empty.
        click(job, R.id.tv_in_company);
        pick(2020, 1);
        assertEquals("入职时间应小于离职时间", toast());
        assertEquals("", text(job, R.id.tv_in_company));
        input(job, R.id.ll_company, "甲公司");
        click(job, R.id.tv_in_company);
        pick(2019, 1);
        // With company and dates set, the next missing field is the position type.
        assertEquals("请输入职位类型", save(job));

        EduExperienceActivity edu = open(new Intent(app, EduExperienceActivity.class));
        click(edu, R.id.tv_out_school);
        pick(2016, 6);
        click(edu, R.id.tv_in_school);
        pick(2018, 9);
        assertEquals("入学时间应小于毕业时间", toast());
        assertEquals("", text(edu, R.id.tv_in_school));
    }

    /** A detail with no expectation and no birth, loaded again after a child screen closes; then a dropped save. */
    @Test
    public void editorReloadsDetailAndReportsFailedSave() throws Exception {
        signIn("13900000707", 1);
        String id = addResume();
        // The stock handler is kept so it can be wrapped now and put back afterwards.
        StubServer.Endpoint detail = server.endpoint("getResumeDetail");
        // Serves the real detail with birth blanked and no expectation, so the editor must cope
        // with both.
        server.add("getResumeDetail", r -> {
            JSONObject out = (JSONObject) detail.handle(r);
            out.getJSONObject("info").put("birth", "");
            out.put("excpect", new JSONArray());
            return out;
        });
        try {
            EditAndAddResumeInfoActivity editor = open(new Intent(app, EditAndAddResumeInfoActivity.class).putExtra("id", id));
            waitFor(() -> text(editor, R.id.edt_name).equals("李四"));
            // The work start date still shows with no birth.
            assertEquals("1990-01-01", text(editor, R.id.tv_time));
            assertEquals("", text(editor, R.id.tv_job));

            // Changed in the store only, so seeing it on screen proves the editor fetched the
            // detail again.
            stored(id).getJSONObject("info").put("real_name", "李五");
            click(editor, R.id.lyPersonalAdvantage);
            // Returning from the child screen, even with a cancel, makes the editor load the
            // detail again.
            shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
            waitFor(() -> text(editor, R.id.edt_name).equals("李五"));
            Field work = EditAndAddResumeInfoActivity.class.getDeclaredField("workJsonArray");
            work.setAccessible(true);
            // The reload replaces the work entries instead of appending them: 2 entries, not 4.
            assertEquals(2, ((JSONArray) work.get(editor)).size());

            breakEndpoint("updateResumeMsg", true);
            click(editor, R.id.right_title);
            // A failed save is reported with a toast.
            waitFor(() -> "服务器异常".equals(toast()));
        } finally {
            // Restores the stock handler even if a check failed, so later code sees it unchanged.
            server.add("getResumeDetail", detail);
        }
    }

    @Test
    public void companyViewsResumeCollectsAndChats() {
        Store.User seeker = signIn("13900000705", 1);
        String id = addResume();
        // Signing in as type 2 switches to the company side, which views the seeker's resume.
        signIn("13900000706", 2);
        Intent intent = new Intent(app, ResumeDetailActivity.class).putExtra("resume_id", id);
        ResumeDetailActivity detail = open(intent);
        waitFor(() -> text(detail, R.id.tv_name).equals("李四"));
        assertEquals("8-15K", text(detail, R.id.tv_saly));
        assertEquals("上海市 Java开发工程师", text(detail, R.id.tv_industry));
        assertEquals("踏实", text(detail, R.id.tv_ad));
        assertEquals(2, rows(detail, R.id.rlv_exp));
        assertEquals(1, rows(detail, R.id.rlv_edu));
        // The black star means the resume is not yet collected.
        assertEquals(R.mipmap.img_black_star, star(detail));

        click(detail, R.id.iv_share);
        waitFor(() -> star(detail) == R.mipmap.img_orange_star);
        // A new screen reads the collected state from the server.
        ResumeDetailActivity again = open(intent);
        waitFor(() -> star(again) == R.mipmap.img_orange_star);
        click(again, R.id.iv_share);
        waitFor(() -> star(again) == R.mipmap.img_black_star);

        click(detail, R.id.TvChat);
        Intent chat = shadowOf(detail).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat is addressed to the seeker's user id with a "user-" prefix and titled with the
        // resume name.
        assertEquals("user-" + seeker.id, chat.getStringExtra("id"));
        assertEquals("李四", chat.getStringExtra("title"));
        assertTrue(open(chat) instanceof ChatActivity);
    }
}
