// Stand-in for the chat-kit module's TUIKit (the IM SDK): remembers initialisation and the offline push token.
package com.tencent.qcloud.tim.uikit;

import android.content.Context;

public class TUIKit {

    private static volatile Context appContext;
    private static volatile String offlinePushToken;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static boolean isInitialized() {
        return appContext != null;
    }

    public static void setOfflinePushToken(String token) {
        offlinePushToken = token;
    }
}
