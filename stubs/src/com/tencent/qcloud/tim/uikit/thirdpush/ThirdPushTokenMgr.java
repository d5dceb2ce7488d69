// Stand-in for the chat-kit module's ThirdPushTokenMgr (IM service stand-in): keeps the vendor push token
// and hands it to TUIKit. No vendor service here, so no token unless a push.* system property gives one.
package com.tencent.qcloud.tim.uikit.thirdpush;

import android.text.TextUtils;

import com.tencent.qcloud.tim.uikit.TUIKit;

public class ThirdPushTokenMgr {

    private static final ThirdPushTokenMgr INSTANCE = new ThirdPushTokenMgr();

    private volatile String thirdPushToken;

    public static ThirdPushTokenMgr getInstance() {
        return INSTANCE;
    }

    public void setThirdPushToken(String token) {
        thirdPushToken = token;
    }

    public void setPushTokenToTIM() {
        String token = thirdPushToken;
        if (TextUtils.isEmpty(token)) {
            return;
        }
        TUIKit.setOfflinePushToken(token);
    }
}
