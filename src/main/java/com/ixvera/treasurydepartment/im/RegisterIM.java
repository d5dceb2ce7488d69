package com.ixvera.treasurydepartment.im;

import com.tencent.qcloud.tim.uikit.TUIKit;

/**
 * The app's IM account helpers: the IM profile (avatar and nickname) and the IM logout before an
 * identity switch.
 */
public class RegisterIM {

    public static void updateUserInfo(String faceUrl, String nickName) {
        TUIKit.setSelfInfo(faceUrl, nickName);
    }

    public static void imLogout() {
        TUIKit.logout();
    }
}
