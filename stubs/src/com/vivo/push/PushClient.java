// Plain stand-in for the vendor push service (vivo push): no vendor service here,
// so no token unless the system property push.vivo.regid gives one.
package com.vivo.push;

import android.content.Context;
import android.text.TextUtils;

public class PushClient {

    private static final PushClient INSTANCE = new PushClient();

    public static PushClient getInstance(Context context) {
        return INSTANCE;
    }

    public boolean isSupport() {
        return !TextUtils.isEmpty(getRegId());
    }

    public void turnOnPush(IPushActionListener listener) {
        listener.onStateChanged(isSupport() ? 0 : 101);
    }

    public String getRegId() {
        return System.getProperty("push.vivo.regid");
    }
}
