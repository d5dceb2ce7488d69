// Plain stand-in for the vendor push service (Heytap/OPPO push): no vendor service here,
// so no token unless the system property push.oppo.regid gives one.
package com.heytap.msp.push;

import android.content.Context;
import android.text.TextUtils;

import com.heytap.msp.push.callback.ICallBackResultService;

public class HeytapPushManager {

    public static boolean isSupportPush() {
        return !TextUtils.isEmpty(System.getProperty("push.oppo.regid"));
    }

    public static void register(Context context, String appKey, String appSecret, ICallBackResultService callback) {
        String regId = System.getProperty("push.oppo.regid");
        callback.onRegister(TextUtils.isEmpty(regId) ? -1 : 0, regId);
    }
}
