/*
 * The application object. At creation it publishes itself as a static instance and builds the
 * preference provider. The WeChat, IM and location SDKs start only when initSdk is called. It
 * caches the config dictionary for the process's lifetime and offers helpers that start activities
 * with optional extras. Nothing here is saved, so after the process dies the config is null until
 * it is fetched again.
 */
package com.ixvera.treasurydepartment;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.amap.api.location.AMapLocationClient;
import com.ixvera.treasurydepartment.bean.ConfigSelectBean;
import com.ixvera.treasurydepartment.manager.PreferenceProvider;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.qcloud.tim.uikit.TUIKit;

public class MyApplication extends Application {

    private static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";

    /**
     * Set in onCreate; getInstance and getContext return null before that.
     */
    private static MyApplication instance;
    public static PreferenceProvider mPreferenceProvider;
    public static IWXAPI wx_Api;

    /** Filter and dictionary data, cached after the first getConfig. */
    private ConfigSelectBean configBean;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Preferences are available from startup, before any consent, unlike the SDKs started in
        // initSdk.
        mPreferenceProvider = new PreferenceProvider(this);
    }

    /**
     * Starts the SDKs; called only once the user has agreed to the privacy policy.
     */
    public void initSdk() {
        // The third argument is the WeChat SDK's checkSignature flag, passed as false.
        wx_Api = WXAPIFactory.createWXAPI(this, WX_APP_ID, false);
        wx_Api.registerApp(WX_APP_ID);
        TUIKit.init(this);
        // The AMap location SDK needs these privacy-show and privacy-agree flags before a location
        // client is used.
        AMapLocationClient.updatePrivacyShow(this, true, true);
        AMapLocationClient.updatePrivacyAgree(this, true);
    }

    public static MyApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    public ConfigSelectBean getConfigBean() {
        return configBean;
    }

    public void setConfigBean(ConfigSelectBean configBean) {
        this.configBean = configBean;
    }

    public static void openActivity(Context context, Class<?> cls) {
        openActivity(context, cls, null);
    }

    public static void openActivity(Context context, Class<?> cls, Bundle extras) {
        Intent intent = new Intent(context, cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        // Starting an activity from a non-Activity context, such as the application itself,
        // requires FLAG_ACTIVITY_NEW_TASK, or Android throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void openActivityForResult(Activity activity, Class<?> cls, int requestCode) {
        openActivityForResult(activity, cls, null, requestCode);
    }

    public static void openActivityForResult(Activity activity, Class<?> cls, Bundle extras, int requestCode) {
        Intent intent = new Intent(activity, cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        // The result comes back to this activity's onActivityResult with the same requestCode.
        activity.startActivityForResult(intent, requestCode);
    }
}
