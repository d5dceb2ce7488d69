/*
 * Robolectric tests that drive the wallet screens against the test server, using the
 * ServerTestBase helpers to sign in, open screens, click, type and poll. Each test signs in with
 * its own mobile number. The withdraw, recharge and details screens are each started from the
 * wallet screen and picked up with next(wallet). The wallet screen stays usable while they are
 * open. ShadowToast is global, so submit clears it before each click and then waits for one exact
 * message.
 */
package com.ixvera.treasurydepartment.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.treasurydepartment.R;
import com.ixvera.treasurydepartment.ServerTestBase;
import com.ixvera.treasurydepartment.ui.mine.activity.RechargeActivity;
import com.ixvera.treasurydepartment.ui.mine.activity.wallet.MyWalletActivity;
import com.ixvera.treasurydepartment.ui.mine.activity.wallet.WithDrawActivity;
import com.ixvera.treasurydepartment.ui.mine.activity.wallet.WithDrawDetActivity;
import com.ixvera.treasurydepartment.ui.mine.adapter.WithdrowAdapter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import server.Store;

public class WalletTest extends ServerTestBase {

    /**
     * The cast throws ClassCastException if the id names a view that is not a TextView.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static void submit(Activity screen, int button, String message) {
        // Clearing first stops waitFor from matching a toast left by an earlier step with the same
        // text, which would pass before this click had any effect.
        ShadowToast.reset();
        click(screen, button);
        waitFor(() -> message.equals(toast()));
    }

    private static MyWalletActivity openWallet() {
        return open(new Intent(RuntimeEnvironment.getApplication(), MyWalletActivity.class));
    }

    @Test
    public void wallet() {
        signIn("13911000041", 1);
        MyWalletActivity wallet = openWallet();
        waitFor(() -> "0.00".equals(text(wallet, R.id.tv_money)));

        click(wallet, R.id.tv_withdraw);
        WithDrawActivity withdraw = next(wallet);
        // The withdraw screen loads the withdrawable balance itself, so the test waits for it
        // before checking validation.
        waitFor(() -> text(withdraw, R.id.tv_fee).equals("可提现余额0.00元"));
        // Validation runs in order: an empty amount, then 0 as an invalid amount, then "all" fills
        // in the whole balance (0.00), then 10 against a 0.00 balance gives the
        // insufficient-balance message.
        submit(withdraw, R.id.tv_withdraw, "请输入提现金额");
        type(withdraw, R.id.edt_money, "0");
        submit(withdraw, R.id.tv_withdraw, "请输入正确的提现金额");
        click(withdraw, R.id.tv_all);
        assertEquals("0.00", text(withdraw, R.id.edt_money));
        type(withdraw, R.id.edt_money, "10");
        submit(withdraw, R.id.tv_withdraw, "余额不足");

        // Recharge is checked only up to its validation: an empty amount, then 50 by Alipay, which
        // answers that payment is not enabled.
        click(wallet, R.id.tv_recharge);
        RechargeActivity recharge = next(wallet);
        submit(recharge, R.id.btn_recharge, "请输入充值金额");
        type(recharge, R.id.edt_money, "50");
        click(recharge, R.id.rl_alipay);
        submit(recharge, R.id.btn_recharge, "支付未开通");

        click(wallet, R.id.tv_withdraw_det);
        WithDrawDetActivity details = next(wallet);
        // A user with no withdrawals gets the empty view rather than list rows.
        waitFor(() -> details.findViewById(R.id.tvNodata).getVisibility() == View.VISIBLE);
    }

    /** Picks a range on the date-range pop of the details screen. */
    private static void pickRange(WithDrawDetActivity details, LocalDate... days) {
        // iv_share opens the date pop. Each day is then set on the same picker in the order given,
        // and confirm applies the result. DatePicker months start at 0, hence getMonthValue() - 1.
        click(details, R.id.iv_share);
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        DatePicker picker = pop.getContentView().findViewById(R.id.dp_calendar);
        for (LocalDate day : days) {
            picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        }
        pop.getContentView().findViewById(R.id.tv_confirm).performClick();
    }

    @Test
    public void withdrawnMoneyListedByDate() {
        Store.User me = signIn("13911000042", 1);
        // The balance is written straight into the store's user before the wallet opens, so the
        // withdraw screen reads 20.00.
        me.info.put("user_money", "20.00");
        MyWalletActivity wallet = openWallet();
        click(wallet, R.id.tv_withdraw);
        WithDrawActivity withdraw = next(wallet);
        waitFor(() -> text(withdraw, R.id.tv_fee).equals("可提现余额20.00元"));
        type(withdraw, R.id.edt_money, "10");
        submit(withdraw, R.id.tv_withdraw, "提现申请已提交");
        // A withdrawal that is accepted closes the withdraw screen.
        assertTrue(withdraw.isFinishing());

        click(wallet, R.id.tv_withdraw_det);
        WithDrawDetActivity details = next(wallet);
        RecyclerView list = details.findViewById(R.id.rvContent);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        // A withdrawal is listed as a negative amount: 10 withdrawn shows as -10.00.
        assertEquals("-10.00", ((WithdrowAdapter) list.getAdapter()).getItem(0).getMoney());

        LocalDate today = LocalDate.now();
        // One day gives the range error. Yesterday then three days ago gives a range that leaves
        // out today's withdrawal, so the list is empty. Today to today lists it again.
        pickRange(details, today.minusDays(3));
        assertEquals("请选择正确的时间范围", toast());
        pickRange(details, today.minusDays(1), today.minusDays(3));
        waitFor(() -> list.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, details.findViewById(R.id.tvNodata).getVisibility());
        pickRange(details, today, today);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
    }

    @Test
    public void detailsRefreshFails() {
        signIn("13911000043", 1);
        // The details screen is opened directly, with no wallet behind it. refreshFails is given
        // its pull-to-refresh layout and the endpoint key.
        WithDrawDetActivity details = open(new Intent(RuntimeEnvironment.getApplication(), WithDrawDetActivity.class));
        waitFor(() -> details.findViewById(R.id.tvNodata).getVisibility() == View.VISIBLE);
        refreshFails(details.findViewById(R.id.sml), "url_withdrow_det");
    }
}
