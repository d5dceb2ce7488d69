/*
 * Robolectric tests of buying VIP: from the company home through payment, invoice application and
 * invoice details, then balance payment behind a pay password, WeChat cancellation with order
 * timeout, and paging of purchase records with the invoice form's checks. Orders are written
 * straight into server.store by order(). buy() builds the intent that opens the payment screen for
 * such an order. WeChat's reply is fed in through weChatAnswers. Rows are tapped with tapRow,
 * which forces a layout so that row views exist. Times are in seconds since the epoch, which is
 * how cancel_time is stored.
 */
package com.ixvera.treasurydepartment.ui.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixvera.treasurydepartment.CompanyMainActivity;
import com.ixvera.treasurydepartment.R;
import com.ixvera.treasurydepartment.ServerTestBase;
import com.ixvera.treasurydepartment.ui.mine.WalletTest;
import com.ixvera.treasurydepartment.ui.mine.activity.setting.SettingOrChangePayPassActivity;
import com.ixvera.treasurydepartment.ui.vip.adapter.BuyRecordAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import server.Store;

public class BuyVipTest extends ServerTestBase {

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Clearing toasts first means the wait can only pass on a toast raised by this payment
     * attempt.
     */
    private static void payAndSee(BuyVipActivity buy, int channel, String message) {
        ShadowToast.reset();
        click(buy, channel);
        click(buy, R.id.btn_pay);
        waitFor(() -> message.equals(toast()));
    }

    /** Lays the list out and taps a view of its row. */
    private static void tapRow(RecyclerView list, int row, int id) {
        // Measuring and laying out at a fixed 1080×1920 makes the RecyclerView create its row
        // views. getChildAt then finds the row, but only for rows that fit in that height. Idling
        // the main looper afterwards runs work the click posted.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View view = list.getChildAt(row);
        (id == 0 ? view : view.findViewById(id)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** An order of the user, stored as createVipOrder stores it. */
    private static JSONObject order(Store.User user, int status, long cancelTime) {
        // invoice_status -1 and a cancel_time in seconds are stored as text. order_sn is set after
        // add because it is built from the id read back from the object once stored, e.g. id 7
        // gives "T7".
        JSONObject o = new JSONObject();
        o.put("uid", user.id);
        o.put("real_money", "99.00");
        o.put("status", status);
        o.put("invoice_status", -1);
        o.put("cancel_time", String.valueOf(cancelTime));
        o.put("form", "vip");
        server.store.add(server.store.orders, o);
        o.put("order_sn", "T" + o.getString("id"));
        return o;
    }

    /** A seeker's resume, as the resume form stores it, so the company home lists someone. */
    private static void seekerResume(String mobile) {
        // A second user with an empty work and education history, whose resume gives the company
        // home at least one row to tap.
        JSONObject info = new JSONObject();
        info.put("real_name", "张三");
        JSONObject resume = new JSONObject();
        resume.put("uid", server.store.addUser(mobile, "secret1").id);
        resume.put("title", "我的简历");
        resume.put("info", info);
        resume.put("work", new JSONArray());
        resume.put("edu", new JSONArray());
        server.store.add(server.store.resumes, resume);
    }

    /** BuyVipActivity as the company home opens it for an order. */
    private static BuyVipActivity buy(JSONObject order) {
        // All four extras are strings taken from the stored order, so cancelTime reaches the
        // screen as seconds in text.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BuyVipActivity.class);
        intent.putExtra("order_money", order.getString("real_money"));
        intent.putExtra("orderSn", order.getString("order_sn"));
        intent.putExtra("cancelTime", order.getString("cancel_time"));
        intent.putExtra("form", "vip");
        return open(intent);
    }

    /** WeChat's answer to a payment. */
    private static void weChatAnswers(int errCode) {
        // Only errCode is set on the PayResp; it is delivered through WXPayEntryActivity.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        weChatAnswers(resp, "WXPayEntryActivity");
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    @Test
    public void buyVipFromCompanyHome() {
        // Tapping a resume row brings up a pop, and its confirm opens the payment screen for an
        // order the app creates through the server.
        signIn("13911000001", 2);
        seekerResume("13911000002");
        CompanyMainActivity home = launch();
        RecyclerView resumes = home.findViewById(R.id.rvContent);
        waitFor(() -> resumes.getAdapter().getItemCount() > 0);
        tapRow(resumes, 0, 0);
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        pop.getContentView().findViewById(R.id.system_pop_confirm).performClick();
        BuyVipActivity buy = opened(home);

        assertEquals("￥99.00", text(buy, R.id.tvMoney));
        // A newly created order shows 14 or 15 minutes left, depending on how long the steps
        // before took.
        assertTrue(((TextView) buy.countdown.getChildAt(0)).getText().toString().matches("支付剩余时间 1[45]:\\d\\d"));
        payAndSee(buy, R.id.rl_wxpay, "支付未开通");
        payAndSee(buy, R.id.rl_alipay, "支付未开通");
        // The balance label loads asynchronously, so balance payment is tried only once it reads
        // 0.00; with nothing in the balance, paying 99.00 is refused.
        waitFor(() -> text(buy, R.id.tv_Yu_E).equals("余额支付(0.00元)"));
        payAndSee(buy, R.id.rl_pp, "余额不足");

        // WeChat's server tells the backend the order is paid, and WeChat answers the app.
        String sn = buy.getIntent().getStringExtra("orderSn");
        // The order is found by the order_sn that the payment screen was started with.
        server.store.orders.values().stream().filter(o -> sn.equals(o.getString("order_sn"))).findFirst().get().put("status", 1);
        weChatAnswers(BaseResp.ErrCode.ERR_OK);
        VipPayResultActivity result = opened(buy);
        assertEquals("vip", result.getIntent().getStringExtra("form"));
        assertTrue(buy.isFinishing());

        // The records list holds the one paid order. Its invoice button opens the form, which
        // shows the order's 99.00 and closes with a success toast after a valid submit.
        click(result, R.id.btn_record);
        BuyRecordActivity records = next(result);
        RecyclerView list = records.findViewById(R.id.rv_interview);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        tapRow(list, 0, R.id.tv_invoice);
        OpenBliActivity apply = next(records);
        assertEquals("发票金额：￥99.00", text(apply, R.id.tv_price));
        type(apply, R.id.edt_title, "某某科技有限公司");
        type(apply, R.id.edt_tax_no, "91110000123456789X");
        type(apply, R.id.edt_email, "bill@example.com");
        click(apply, R.id.btn_submit);
        waitFor(apply::isFinishing);
        assertEquals("申请成功", toast());

        // The list reloads after the application. The wait holds until the row's invoice_status is
        // 0, after which the same button reads "view invoice" and opens the invoice details
        // instead of the form.
        waitFor(() -> list.getAdapter().getItemCount() == 1 && ((BuyRecordAdapter) list.getAdapter()).getItem(0).getInvoice_status() == 0);
        tapRow(list, 0, R.id.tv_invoice);
        assertEquals("查看发票", ((TextView) list.getChildAt(0).findViewById(R.id.tv_invoice)).getText().toString());
        OpenBliDetActivity detail = next(records);
        waitFor(() -> text(detail, R.id.tv_info).contains("发票抬头：某某科技有限公司"));
    }

    private static AlertDialog dialogSaying(String message) {
        // getMessage gives a CharSequence, so String.valueOf turns it into text for equals; a
        // missing message becomes "null" and never matches.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && message.equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static void enterPayPassword(String password) {
        // Only the password text is set and no button is pressed. The test relies on the dialog
        // acting on the entered text, and the steps after it expect a toast or the result screen.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.edt_pass) != null);
        ((TextView) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.edt_pass)).setText(password);
    }

    @Test
    public void balancePayAsksForThePayPassword() {
        // 100.00 in the balance covers the 99.00 order, and the order has 900 seconds left. With
        // no pay password set, paying first asks to set one, and the set-password screen opens
        // with step "2".
        Store.User me = signIn("13911000011", 2);
        me.info.put("user_money", "100.00");
        BuyVipActivity buy = buy(order(me, 0, now() + 900));
        waitFor(() -> text(buy, R.id.tv_Yu_E).equals("余额支付(100.00元)"));
        click(buy, R.id.rl_pp);
        click(buy, R.id.btn_pay);
        dialogSaying("您还没有设置支付密码，是否前去设置？").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        SettingOrChangePayPassActivity setPass = opened(buy);
        assertEquals("2", setPass.getIntent().getStringExtra("step"));
        type(setPass, R.id.edt_pass, "123456");
        type(setPass, R.id.edt_pass_again, "123456");
        click(setPass, R.id.btn_submit);
        waitFor(setPass::isFinishing);

        // A wrong password gives a toast and leaves the screen open. The right one opens the
        // result with type "1" and takes 99.00 from the balance, leaving 1.00.
        ShadowToast.reset();
        click(buy, R.id.btn_pay);
        enterPayPassword("654321");
        waitFor(() -> "支付密码错误".equals(toast()));
        click(buy, R.id.btn_pay);
        enterPayPassword("123456");
        VipPayResultActivity result = opened(buy);
        assertEquals("1", result.getIntent().getStringExtra("type"));
        assertEquals("1.00", me.info.getString("user_money"));
    }

    @Test
    public void weChatCancelAndOrderTimeout() {
        Store.User me = signIn("13911000021", 2);
        launch();
        // The order expires 2 seconds from now. A cancelled WeChat reply gives a toast but keeps
        // the screen open.
        BuyVipActivity buy = buy(order(me, 0, now() + 2));
        weChatAnswers(BaseResp.ErrCode.ERR_USER_CANCEL);
        assertEquals("取消支付", toast());
        assertFalse(buy.isFinishing());

        // Advancing the main looper 3 seconds passes the 2-second deadline, so the countdown ends
        // and raises the timeout pop; confirming it closes the screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("订单已超时，请重新下单", ((TextView) pop.getContentView().findViewById(R.id.system_pop_content)).getText().toString());
        pop.getContentView().findViewById(R.id.system_pop_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(buy.isFinishing());

        // An order that is already past its cancel_time starts with an empty countdown label.
        BuyVipActivity late = buy(order(me, 0, now() - 10));
        assertEquals("", ((TextView) late.countdown.getChildAt(0)).getText().toString());
    }

    @Test
    public void recordsPageAndInvoiceForm() {
        Store.User me = signIn("13911000031", 2);
        // Twelve orders are stored but the list ends at eleven. The first page gives 10, one
        // load-more adds 1, and a second autoLoadMore returns false, so no further load starts.
        order(me, 0, now() + 900);
        for (int i = 0; i < 11; i++) {
            order(me, 1, now());
        }
        BuyRecordActivity records = open(new Intent(RuntimeEnvironment.getApplication(), BuyRecordActivity.class));
        RecyclerView list = records.findViewById(R.id.rv_interview);
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        SmartRefreshLayout more = records.findViewById(R.id.refresh_layout);
        assertTrue(more.autoLoadMore());
        waitFor(() -> list.getAdapter().getItemCount() == 11);
        assertFalse(more.autoLoadMore());

        tapRow(list, 0, R.id.tv_invoice);
        OpenBliActivity apply = next(records);
        // The form checks synchronously and in order (title, then tax number, then email format),
        // so each toast is asserted at once without waiting.
        click(apply, R.id.btn_submit);
        assertEquals("请输入发票抬头", toast());
        type(apply, R.id.edt_title, "某某科技有限公司");
        click(apply, R.id.btn_submit);
        assertEquals("请输入税号", toast());
        type(apply, R.id.edt_tax_no, "91110000123456789X");
        type(apply, R.id.edt_email, "bill");
        click(apply, R.id.btn_submit);
        assertEquals("请输入正确的邮箱", toast());
        refreshFails(more, "buy_record");
    }
}
