/*
 * Pays for an order using WeChat, Alipay or account balance. open copies order fields from the
 * server's JSON into extras, and initData reads them, starts a countdown to the cancel time, shows
 * the amount and loads the balance. The pay button dispatches on payType. WeChat fetches signed
 * parameters and sends an SDK request whose outcome arrives later as an EventBus event. Alipay
 * fetches an order string and runs PayTask on a worker thread, posting the result to mHandler.
 * Balance compares funds, checks the pay password status, asks for the password and calls
 * Yu_E_Pay. Each success path opens VipPayResultActivity with type and form, then finishes this
 * screen.
 */
package com.ixvera.treasurydepartment.ui.vip;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.commoncore.utils.StyledDialogUtils;
import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.treasurydepartment.MyApplication;
import com.ixvera.treasurydepartment.R;
import com.ixvera.treasurydepartment.api.NetUrlUtils;
import com.ixvera.treasurydepartment.base.BaseActivity;
import com.ixvera.treasurydepartment.base.GeneralMessageEvent;
import com.ixvera.treasurydepartment.bean.CompanyInfoBean;
import com.ixvera.treasurydepartment.http.BaseCallBack;
import com.ixvera.treasurydepartment.http.BaseOkHttpClient;
import com.ixvera.treasurydepartment.pop.HistoryDeletePop;
import com.ixvera.treasurydepartment.pop.PassWordPop;
import com.ixvera.treasurydepartment.ui.mine.activity.MoneyInfoBean;
import com.ixvera.treasurydepartment.ui.mine.activity.setting.SettingOrChangePayPassActivity;
import com.ixvera.treasurydepartment.ui.mine.bean.PayPassStatusBean;
import com.ixvera.treasurydepartment.ui.vip.bean.PayBean;
import com.ixvera.treasurydepartment.utils.PayResult;
import com.ixvera.treasurydepartment.utils.Utils;
import com.ixvera.treasurydepartment.widget.AuctionCountDownLL;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.qcloud.tim.uikit.pop.SystemPop;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import razerdp.basepopup.BasePopupWindow;

public class BuyVipActivity extends BaseActivity {

    @BindView(R.id.btn_pay)
    Button btn_pay;
    @BindView(R.id.rl_wxpay)
    RelativeLayout rlWxpay;
    @BindView(R.id.rl_alipay)
    RelativeLayout rlAlipay;
    @BindView(R.id.countdown)
    AuctionCountDownLL countdown;
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.iv_select_wxpay)
    ImageView ivSelectWxpay;
    @BindView(R.id.iv_select_alipay)
    ImageView ivSelectAlipay;
    @BindView(R.id.iv_select_pp)
    ImageView ivSelectPp;
    @BindView(R.id.rl_pp)
    RelativeLayout rlPp;
    @BindView(R.id.tv_Yu_E)
    TextView tv_Yu_E;
    /**
     * Balance as text from getMoneyInfoData. It stays empty until that request succeeds, and while
     * it is empty, tapping pay with balance selected does nothing.
     */
    private String yu_e = "";

    private String order_money;
    private String orderSn;
    private String cancelTime;
    CompanyInfoBean companyInfoBean;
    /**
     * "0" selects WeChat, "1" balance and "2" Alipay; the value is forwarded as "type" to the
     * result screen.
     */
    private String payType = "0";//默认微信支付
    /**
     * Message what code used to hand the Alipay result from the worker thread to mHandler.
     */
    public static final int ZFBPAY = 2;
    /**
     * Alipay order string. getAliParms sets it before starting the thread that reads it.
     */
    private String orderInfo;
    private String form = "";
    /**
     * Created while the activity is built on the main thread, so handleMessage runs there and may
     * touch views and start activities.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case ZFBPAY:
                    // msg.obj is the map that payV2 returned in payRunnable.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    // Any status other than 9000 ends in the same failure toast; the user stays on
                    // this screen and can pay again.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        Bundle bundle = new Bundle();
                        bundle.putString("type", payType);
                        bundle.putString("form", form);
                        MyApplication.openActivity(BuyVipActivity.this, VipPayResultActivity.class, bundle);
                        finish();
                    } else {
                        Toast.makeText(BuyVipActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * payV2 blocks until the user leaves Alipay, so this runs on a separate thread and hands the
     * result back through mHandler instead of touching the UI.
     */
    private Runnable payRunnable = new Runnable() {

        @Override
        public void run() {
            PayTask alipay = new PayTask(BuyVipActivity.this);
            Map<String, String> result = alipay.payV2(orderInfo, true);

            Message msg = new Message();
            msg.what = ZFBPAY;
            msg.obj = result;
            mHandler.sendMessage(msg);
        }
    };

    /** Opens this screen for an order as the server's create-order endpoints answer it. */
    public static void open(Context ctx, String order) {
        // Keys are renamed on the way in: order_sn becomes "orderSn" and cancel_time becomes
        // "cancelTime", which are the names initData reads.
        Bundle bundle = new Bundle();
        bundle.putString("order_money", JSONUtils.getNoteJson(order, "order_money"));
        bundle.putString("orderSn", JSONUtils.getNoteJson(order, "order_sn"));
        bundle.putString("cancelTime", JSONUtils.getNoteJson(order, "cancel_time"));
        bundle.putString("form", JSONUtils.getNoteJson(order, "form"));
        MyApplication.openActivity(ctx, BuyVipActivity.class, bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_buyvip;
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Override
    protected void initData() {
        initTitle("立即支付");
        order_money = getIntent().getStringExtra("order_money");
        orderSn = getIntent().getStringExtra("orderSn");
        cancelTime = getIntent().getStringExtra("cancelTime");
        form = getIntent().getStringExtra("form");
        // cancelTime is read as a whole number of epoch seconds. If it is 900 seconds ahead of
        // now, the countdown starts at 900; if it is already past, no countdown is started.
        if (!Utils.isEmpty(cancelTime)) {
            long countDonwTime = Long.valueOf(cancelTime) - System.currentTimeMillis() / 1000;
            if (countDonwTime > 0)
                countdown.setCountDownNum(countDonwTime);
        }

        // The amount is shown exactly as the server sent it, with no formatting.
        tvMoney.setText("￥" + order_money);
        getMoneyInfoData();
    }

    @OnClick({R.id.btn_pay, R.id.rl_wxpay, R.id.rl_alipay, R.id.rl_pp})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_wxpay:
                ivSelectWxpay.setImageResource(R.mipmap.icon_select_theme);
                ivSelectAlipay.setImageResource(R.mipmap.icon_select_no);
                ivSelectPp.setImageResource(R.mipmap.icon_select_no);
                payType = "0";
                break;
            case R.id.rl_alipay:
                ivSelectAlipay.setImageResource(R.mipmap.icon_select_theme);
                ivSelectWxpay.setImageResource(R.mipmap.icon_select_no);
                ivSelectPp.setImageResource(R.mipmap.icon_select_no);
                payType = "2";
                break;
            case R.id.rl_pp:
                ivSelectPp.setImageResource(R.mipmap.icon_select_theme);
                ivSelectWxpay.setImageResource(R.mipmap.icon_select_no);
                ivSelectAlipay.setImageResource(R.mipmap.icon_select_no);
                payType = "1";
                break;
            case R.id.btn_pay:
                // BigDecimal compares the amounts exactly and ignores scale: a balance of "50.00"
                // against an order of "50" counts as enough and goes on to the password check,
                // while "49.99" toasts insufficient balance.
                if (payType.equals("1") && !Utils.isEmpty(yu_e)) {
                    BigDecimal big2 = new BigDecimal(yu_e);
                    BigDecimal big1 = new BigDecimal(order_money + "");
                    if (big2.compareTo(big1) < 0) {
                        ToastUtils.show(this, "余额不足");
                    } else {
                        CheckPayPass();
                    }
                }
                if (payType.equals("0")) {
                    getWeChatParms();
                }
                if (payType.equals("2")) {
                    getAliParms();
                }
                break;
        }
    }

    /**
     * Asks the server whether a pay password exists. A flag of 0 offers to open the password
     * settings screen with step "2". Otherwise a password popup appears, and the entered password
     * is passed to Yu_E_Pay.
     */
    private void CheckPayPass() {
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.URL_CHECK_PAYPASS)
                .post().json().build()
                .enqueue(this, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        PayPassStatusBean payPassStatusBean = JSONUtils.jsonString2Bean(data, PayPassStatusBean.class);
                        if (payPassStatusBean.getFalg() == 0) {
                            HistoryDeletePop deletePop = new HistoryDeletePop(BuyVipActivity.this, "您还没有设置支付密码，是否前去设置？", "2");
                            deletePop.dialog();
                            deletePop.setOnAlertListener(new HistoryDeletePop.AlertListener() {
                                @Override
                                public void cancel() {

                                }

                                @Override
                                public void ok() {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("step", "2");
                                    MyApplication.openActivity(BuyVipActivity.this, SettingOrChangePayPassActivity.class, bundle);
                                }
                            });
                        } else {
                            PassWordPop pop = new PassWordPop(BuyVipActivity.this);
                            pop.dialog();
                            pop.setOnAlertListener(new PassWordPop.AlertListener() {
                                @Override
                                public void ok(String pass) {
                                    Yu_E_Pay(pass);
                                }
                            });
                        }

                    }

                    @Override
                    public void onError(int code, String msg) {
                        toast(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        toast("服务器异常");
                    }
                });
    }

    private void getMoneyInfoData() {
        // A loading dialog is shown here, and every callback dismisses it.
        StyledDialogUtils.getInstance().loading(BuyVipActivity.this);
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.URL_MONEY_INFO)
                .post().json().build()
                .enqueue(this, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        MoneyInfoBean moneyInfoBean = JSONUtils.jsonString2Bean(data, MoneyInfoBean.class);
                        // Stored as text for the BigDecimal comparison at payment time.
                        yu_e = moneyInfoBean.getUser_money();
                        tv_Yu_E.setText("余额支付(" + moneyInfoBean.getUser_money() + "元)");
                    }

                    @Override
                    public void onError(int code, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        toast(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        toast("服务器异常");
                    }
                });
    }

    /**
     * Sends the order number and pay password. Any success response counts as paid and leads to
     * the result screen, while server errors appear as a toast and keep this screen open.
     */
    public void Yu_E_Pay(String payPassword) {
        StyledDialogUtils.getInstance().loading(BuyVipActivity.this);
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.YU_E_PAY)
                .addParam("order_sn", orderSn)
                .addParam("pay_password", payPassword)
                .post().json().build()
                .enqueue(this, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        Bundle bundle = new Bundle();
                        bundle.putString("type", payType);
                        bundle.putString("form", form);
                        MyApplication.openActivity(BuyVipActivity.this, VipPayResultActivity.class, bundle);
                        finish();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        toast(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        toast("服务器异常");
                    }
                });
    }

    /**
     * Fetches the signed WeChat parameters for this order and passes them to wxpay. The payment
     * outcome is not known here; it arrives later through weChatPayResult.
     */
    private void getWeChatParms() {
        StyledDialogUtils.getInstance().loading(BuyVipActivity.this);
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.WECHAT_PAY)
                .addParam("order_sn", orderSn)
                .post().json().build()
                .enqueue(this, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        PayBean payBean = JSONUtils.jsonString2Bean(data, PayBean.class);
                        wxpay(payBean);

                    }

                    @Override
                    public void onError(int code, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        toast(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        toast("服务器异常");
                    }
                });
    }

    private void wxpay(PayBean payBean) {
        // The app is registered with the SDK before the request is sent. The fixed package value
        // "Sign=WXPay" is the one WeChat app pay expects, and the remaining fields are copied
        // unchanged from the server's response.
        IWXAPI api = WXAPIFactory.createWXAPI(this, null);
        api.registerApp("YOUR_WECHAT_APP_ID");
        PayReq request = new PayReq();
        request.appId = payBean.getAppid();
        request.partnerId = payBean.getPartnerid();
        request.prepayId = payBean.getPrepayid();
        request.packageValue = "Sign=WXPay";
        request.nonceStr = payBean.getNoncestr();
        request.timeStamp = payBean.getTimestamp();
        request.sign = payBean.getSign();
        api.sendReq(request);
    }

    private void getAliParms() {
        StyledDialogUtils.getInstance().loading(BuyVipActivity.this);
        BaseOkHttpClient.newBuilder()
                .url(NetUrlUtils.ALI_PAY)
                .addParam("order_sn", orderSn)
                .post().json().build()
                .enqueue(this, new BaseCallBack<String>() {
                    @Override
                    public void onSuccess(String data, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        // The response body is the Alipay order string itself; it is saved before
                        // the thread starts so payRunnable reads this order.
                        orderInfo = data;
                        // Each successful response starts a new thread, and each thread posts its
                        // own result to mHandler.
                        Thread payThread = new Thread(payRunnable);
                        payThread.start();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        toast(msg);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        StyledDialogUtils.getInstance().dismissLoading();
                        toast("服务器异常");
                    }
                });
    }

    /**
     * Code 1016 follows the same success path as the other payment methods, and 1017 shows a
     * "payment cancelled" toast and stays on this screen. Code 1027 shows an "order timed out,
     * please order again" popup. Any other code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void weChatPayResult(GeneralMessageEvent baseEvent) {
        if (baseEvent.getCode() == 1016) {
            Bundle bundle = new Bundle();
            bundle.putString("type", payType);
            bundle.putString("form", form);
            MyApplication.openActivity(this, VipPayResultActivity.class, bundle);
            finish();
        } else if (baseEvent.getCode() == 1017) {
            ToastUtils.show(this, "取消支付");
        } else if (baseEvent.getCode() == 1027) {
            SystemPop systemPop = new SystemPop(this);
            systemPop.setContent("订单已超时，请重新下单")
                    .setPositive("确定")
                    .setOnConfirmListener(new SystemPop.OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            finish();
                        }
                    });
            // Dismissing the popup in any way also closes this screen, so the user cannot go on to
            // pay for the timed-out order.
            systemPop.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    finish();
                }
            });
            systemPop.setPopupGravity(Gravity.CENTER).showPopupWindow();
        }
    }
}
