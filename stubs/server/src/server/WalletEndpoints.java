// Stand-in backend: wallet and billing. Billing answers unpaid (no payment provider here): WeChat, Alipay and
// recharge refuse; the balance starts at 0.00 and only a balance that covers the amount can pay or be withdrawn.
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import server.StubServer.Fail;
import server.StubServer.Req;

/**
 * Registers the wallet endpoints, keeping a user's balance in info.user_money, read at two
 * decimals, and orders and the wallet log in the Store. createVipOrder and createTopOrder make an
 * order with status 0 that expires after 900 seconds. yu_e_pay settles it once it is unpaid,
 * unexpired and the pay password matches; debit then takes the price or fails with 余额不足. A paid
 * top order sets the job's top_end to now plus its package days. Any other form adds 30 days to
 * vip_end, counted from now if it has passed. wechat_pay, ali_pay and recharge refuse with 支付未开通
 * after the login check.
 */
class WalletEndpoints extends Endpoints {

    static final String VIP_PRICE = "99.00";
    static final long VIP_DAYS = 30, ORDER_SECONDS = 900;
    /** Post-to-top packages: days pinned, price. */
    static final String[][] TOP_PACKAGES = {{"1", "10.00"}, {"3", "25.00"}, {"7", "50.00"}};

    WalletEndpoints(StubServer s) {
        super(s);
        s.add("url_money_info", r -> o("user_money", money(r.me()).toPlainString()));
        s.add("url_check_paypass", r -> o("falg", r.me().info.containsKey("pay_password") ? 1 : 0));
        s.add("setPayPass", r -> {
            if (!nz(r.str("password")).matches("\\d{6}")) throw new Fail("请输入6位数字密码");
            r.me().info.put("pay_password", r.str("password"));
            r.msg = "设置成功";
            return null;
        });
        s.add("createVipOrder", r -> newOrder(r, VIP_PRICE, "vip"));
        s.add("getTopPackages", r -> {
            JSONArray a = new JSONArray();
            for (int i = 0; i < TOP_PACKAGES.length; i++) a.add(o("id", String.valueOf(i + 1), "days", TOP_PACKAGES[i][0], "price", TOP_PACKAGES[i][1]));
            return a;
        });
        s.add("createTopOrder", r -> {
            JSONObject job = JobEndpoints.own(r, store.jobs);
            int p = num(r.str("package_id"), 0);
            if (p < 1 || p > TOP_PACKAGES.length) throw new Fail("请选择置顶套餐");
            return newOrder(r, TOP_PACKAGES[p - 1][1], "top", "job_id", job.getString("id"), "days", TOP_PACKAGES[p - 1][0]);
        });
        s.add("yu_e_pay", this::balancePay);
        s.add("wechat_pay", this::unpaid);
        s.add("ali_pay", this::unpaid);
        s.add("recharge", r -> {
            amount(r, "请输入充值金额");
            return unpaid(r);
        });
        s.add("buy_record", r -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject o : mine(store.orders.values(), r.me().id)) if (o.getIntValue("status") == 1) rows.add(o);
            return page(r, rows, o -> o("order_sn", v(o, "order_sn"), "real_money", v(o, "real_money"), "title", TITLES.get(v(o, "form")),
                    "invoice_status", o.getIntValue("invoice_status"), "created_at", v(o, "created_at"), "pay_time", v(o, "pay_time")));
        });
        s.add("applyInvoice", r -> {
            JSONObject o = order(r);
            if (o.getIntValue("status") != 1) throw new Fail("订单未支付");
            if (o.getIntValue("invoice_status") != -1) throw new Fail("已申请过发票");
            need(r, "title", "请输入发票抬头");
            if (!nz(r.str("email")).matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+")) throw new Fail("请输入正确的邮箱");
            copy(r, o, "title", "tax_no", "email");
            o.put("invoice_status", 0);
            r.msg = "申请成功";
            return null;
        });
        s.add("getInvoice", r -> {
            JSONObject o = order(r);
            return o("order_sn", v(o, "order_sn"), "real_money", v(o, "real_money"), "title", v(o, "title"), "tax_no", v(o, "tax_no"),
                    "email", v(o, "email"), "invoice_status", o.getIntValue("invoice_status"));
        });
        s.add("withdraw", r -> {
            BigDecimal m = amount(r, "请输入提现金额");
            need(r, "account", "请输入提现账户");
            debit(r.me(), m, "withdraw", "提现到" + r.str("account"));
            r.msg = "提现申请已提交";
            return null;
        });
        s.add("url_withdrow_det", r -> {
            String type = r.str("type"), from = r.str("start_time"), to = r.str("end_time");
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject w : mine(store.walletLog.values(), r.me().id)) {
                String day = v(w, "created_at").substring(0, 10);
                if ((type == null || type.equals("all") || type.equals(v(w, "type")))
                        && (from == null || day.compareTo(from.substring(0, Math.min(10, from.length()))) >= 0)
                        && (to == null || day.compareTo(to.substring(0, Math.min(10, to.length()))) <= 0)) rows.add(w);
            }
            return page(r, rows, w -> o("id", w.getString("id"), "type", v(w, "type"), "title", v(w, "title"), "money", v(w, "money"),
                    "created_at", v(w, "created_at")));
        });
    }

    private static final Map<String, String> TITLES = Map.of("vip", "VIP会员", "top", "职位置顶");

    /** A new unpaid order of the caller, of the kind form, payable for ORDER_SECONDS; extra fields as o() takes them. */
    private Object newOrder(Req r, String price, String form, Object... extra) {
        long cancel = System.currentTimeMillis() / 1000 + ORDER_SECONDS;
        JSONObject o = store.add(store.orders, o("uid", r.me().id, "real_money", price, "status", 0, "invoice_status", -1,
                "cancel_time", String.valueOf(cancel), "form", form));
        o.putAll(o(extra));
        o.put("order_sn", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + o.getString("id"));
        return o("order_money", price, "order_sn", o.getString("order_sn"), "cancel_time", String.valueOf(cancel), "form", form);
    }

    private Object unpaid(Req r) {
        r.me();
        throw new Fail("支付未开通");
    }

    static BigDecimal money(Store.User u) {
        return new BigDecimal(u.info.containsKey("user_money") ? u.info.getString("user_money") : "0").setScale(2, RoundingMode.HALF_UP);
    }

    private static BigDecimal amount(Req r, String msg) {
        try {
            BigDecimal m = new BigDecimal(need(r, "money", msg));
            if (m.signum() > 0) return m.setScale(2, RoundingMode.HALF_UP);
        } catch (NumberFormatException ignored) {
        }
        throw new Fail(msg);
    }

    /** Takes the amount from the balance and logs it; code 0 "余额不足" when it is short. */
    private void debit(Store.User u, BigDecimal m, String type, String title) {
        if (money(u).compareTo(m) < 0) throw new Fail("余额不足");
        u.info.put("user_money", money(u).subtract(m).toPlainString());
        store.add(store.walletLog, o("uid", u.id, "type", type, "title", title, "money", "-" + m.toPlainString()));
    }

    private JSONObject order(Req r) {
        for (JSONObject o : mine(store.orders.values(), r.me().id)) if (v(o, "order_sn").equals(r.str("order_sn"))) return o;
        throw new Fail("订单不存在");
    }

    private Object balancePay(Req r) {
        Store.User me = r.me();
        JSONObject o = order(r);
        if (o.getIntValue("status") == 1) throw new Fail("订单已支付");
        if (System.currentTimeMillis() / 1000 > o.getLongValue("cancel_time")) throw new Fail("订单已过期");
        if (!me.info.containsKey("pay_password")) throw new Fail("请先设置支付密码");
        if (!me.info.getString("pay_password").equals(r.str("pay_password"))) throw new Fail("支付密码错误");
        debit(me, new BigDecimal(v(o, "real_money")), "pay", "购买" + TITLES.get(v(o, "form")));
        o.put("status", 1);
        o.put("pay_time", Store.now());
        if (v(o, "form").equals("top")) {
            JSONObject job = store.jobs.get(v(o, "job_id"));
            if (job != null) job.put("top_end", System.currentTimeMillis() + num(v(o, "days"), 0) * 86400000L);
        } else {
            me.info.put("vip_end", Math.max(System.currentTimeMillis(), me.info.getLongValue("vip_end")) + VIP_DAYS * 86400000L);
        }
        r.msg = "支付成功";
        return null;
    }
}
