// Plain stand-in for the vendor push service (Huawei AppGallery Connect config): no vendor service here,
// so no token unless the system property push.huawei.token gives one (see HmsInstanceId).
package com.huawei.agconnect.config;

import android.content.Context;

public class AGConnectServicesConfig {

    private static final AGConnectServicesConfig INSTANCE = new AGConnectServicesConfig();

    public static AGConnectServicesConfig fromContext(Context context) {
        return INSTANCE;
    }

    public String getString(String path) {
        return "";
    }
}
