/*
 * Shows a splash screen and, one second after initData runs, routes the user. If the stored
 * agreement flag is not "1", a consent popup comes first; once the user accepts, or if the flag
 * was already "1", it initialises the SDKs and registers a push token. It then opens
 * HunterHomeActivity, CompanyMainActivity or LoginActivity, depending on the stored user token and
 * user type. getLayoutId also applies full-screen window settings. prepareThirdPushToken picks a
 * single vendor push channel by device brand, and each channel passes its token to
 * ThirdPushTokenMgr and on to TIM.
 */
package com.ixvera.treasurydepartment;

import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.ixvera.treasurydepartment.base.BaseActivity;
import com.ixvera.treasurydepartment.manager.AccountManger;
import com.ixvera.treasurydepartment.pop.WornPopup;
import com.ixvera.treasurydepartment.ui.login.LoginActivity;
import com.ixvera.treasurydepartment.utils.BrandUtil;
import com.ixvera.treasurydepartment.utils.Utils;
import com.ixvera.treasurydepartment.widget.progressbar.CircleProgressbar;
import com.heytap.msp.push.HeytapPushManager;
import com.huawei.agconnect.config.AGConnectServicesConfig;
import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.common.ApiException;
import com.tencent.qcloud.tim.uikit.thirdpush.OPPOPushImpl;
import com.tencent.qcloud.tim.uikit.thirdpush.ThirdPushTokenMgr;
import com.vivo.push.IPushActionListener;
import com.vivo.push.PushClient;

/**
 * 闪屏页
 */
public class SplashActivity extends BaseActivity {

    /**
     * Log tag for the push-token messages; it uses the fully qualified class name.
     */
    private static final String TAG = SplashActivity.class.getName();
    private ImageView mIvSplash;
    private CircleProgressbar mCircleProgressbar;
    /**
     * Kept in a field so the popup callbacks can dismiss it; it is created only when the agreement
     * flag is not "1".
     */
    private WornPopup mWornPopup;

    @Override
    protected int getLayoutId() {
        // The window flags are applied as a side effect of supplying the layout id.
        setBar();
        return R.layout.activity_splash;
    }

    @Override
    protected void initData() {
        mIvSplash = (ImageView) findViewById(R.id.iv_splash);
        mCircleProgressbar = (CircleProgressbar) findViewById(R.id.circle_progress_bar);
        // The Handler posts to the looper of the calling thread; the 1000 ms delay is how long the
        // splash stays before toMainPager routes away.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                toMainPager();
            }
        }, 1000);

    }

    public void setBar() {
        // The cutout setting exists only from Android P; on older versions the window keeps its
        // default layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            // SHORT_EDGES lets content draw into the cutout area, and LAYOUT_FULLSCREEN with
            // LAYOUT_STABLE lays it out behind the status bar without hiding the bar.
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    /**
     * 未同意隐私协议时先弹窗，否则直接进入登录页或主页
     */
    private void toMainPager() {
        // The flag is stored as a string, so any value other than "1", including null, shows the
        // popup.
        if (!"1".equals(MyApplication.mPreferenceProvider.getIsAgree())) {
            try {
                mWornPopup = new WornPopup(ctx, new WornPopup.OnWornCallback() {
                    @Override
                    public void submit() {
                        // SDK setup and push registration run only after consent; storing "1"
                        // makes later launches skip the popup.
                        MyApplication.getInstance().initSdk();
                        prepareThirdPushToken();
                        MyApplication.mPreferenceProvider.setIsAgree("1");
                        // Dismissing fires the OnDismissListener registered below, which calls
                        // finish().
                        mWornPopup.dismiss();
                        // A non-empty user token counts as logged in; user type "1" opens
                        // HunterHomeActivity and any other type opens CompanyMainActivity.
                        if (!Utils.isEmpty(AccountManger.getInstance().getUserToken())) {
                            if (AccountManger.getInstance().getUserType().equals("1")) {
                                MyApplication.openActivity(SplashActivity.this, HunterHomeActivity.class);
                            } else {
                                MyApplication.openActivity(SplashActivity.this, CompanyMainActivity.class);
                            }
                        } else {
                            Intent intent = new Intent(ctx, LoginActivity.class);
                            startActivity(intent);
                        }
                        finish();
                    }

                    @Override
                    public void cancel() {
                        // Declining only dismisses, and the dismiss listener then finishes the
                        // activity without opening another screen.
                        mWornPopup.dismiss();
                    }
                });
                mWornPopup.setTitle("");
                // The popup is anchored to the splash image and centred; if creating or showing it
                // throws, the exception is only printed and the splash stays on screen.
                mWornPopup.showAtLocation(mIvSplash, Gravity.CENTER, 0, 0);
                // Set after showing, this listener finishes the activity on every dismissal,
                // whether the user accepted or cancelled.
                mWornPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        finish();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Consent was already given, so this is the same path as submit() without the popup.
            MyApplication.getInstance().initSdk();
            prepareThirdPushToken();
            if (!Utils.isEmpty(AccountManger.getInstance().getUserToken())) {
                if (AccountManger.getInstance().getUserType().equals("1")) {
                    MyApplication.openActivity(this, HunterHomeActivity.class);
                } else {
                    MyApplication.openActivity(this, CompanyMainActivity.class);
                }
            } else {
                Intent intent = new Intent(ctx, LoginActivity.class);
                startActivity(intent);
            }
            finish();
        }
    }

    /**
     * First sends any token already held by ThirdPushTokenMgr to TIM, then requests a fresh one
     * from one channel: Huawei, else vivo, else OPPO when HeytapPushManager supports it; other
     * devices request none.
     */
    private void prepareThirdPushToken() {
        ThirdPushTokenMgr.getInstance().setPushTokenToTIM();

        // 以下代码为厂商推送通道的接入基础流程
        if (BrandUtil.isBrandHuawei()) {
            // 华为离线推送
            new Thread() {
                @Override
                public void run() {
                    // HmsInstanceId.getToken is a blocking call, so it runs on its own thread; an
                    // empty token is ignored and an ApiException is only logged.
                    try {
                        // 读取 appid
                        String appId = AGConnectServicesConfig.fromContext(ctx).getString("client/app_id");
                        String token = HmsInstanceId.getInstance(ctx).getToken(appId, "HCM");
                        Log.i(TAG, "huawei get token:" + token);
                        if (!TextUtils.isEmpty(token)) {
                            ThirdPushTokenMgr.getInstance().setThirdPushToken(token);
                            ThirdPushTokenMgr.getInstance().setPushTokenToTIM();
                        }
                    } catch (ApiException e) {
                        Log.e(TAG, "huawei get token failed, " + e);
                    }
                }
            }.start();
        } else if (BrandUtil.isBrandVivo()) {
            // vivo离线推送
            Log.i(TAG, "vivo support push: " + PushClient.getInstance(getApplicationContext()).isSupport());
            PushClient.getInstance(getApplicationContext()).turnOnPush(new IPushActionListener() {
                @Override
                public void onStateChanged(int state) {
                    // State 0 is treated as success: the regId is stored and forwarded. Any other
                    // state is only logged.
                    if (state == 0) {
                        String regId = PushClient.getInstance(getApplicationContext()).getRegId();
                        Log.i(TAG, "vivopush open vivo push success regId = " + regId);
                        ThirdPushTokenMgr.getInstance().setThirdPushToken(regId);
                        ThirdPushTokenMgr.getInstance().setPushTokenToTIM();
                    } else {
                        Log.i(TAG, "vivopush open vivo push fail state = " + state);
                    }
                }
            });
        } else if (HeytapPushManager.isSupportPush()) {
            // OPPO离线推送
            OPPOPushImpl oppoPush = new OPPOPushImpl();
            // The notification channel is created before registering, with oppoPush passed as the
            // callback.
            oppoPush.createNotificationChannel(this);
            HeytapPushManager.register(this, "", "", oppoPush);
        }
    }

    @Override
    protected int getStatusBarColor() {
        // Supplies a transparent color resource as this screen's status bar color.
        return R.color.transparent;
    }
}
