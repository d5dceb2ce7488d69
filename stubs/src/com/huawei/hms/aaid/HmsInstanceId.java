// Plain stand-in for the vendor push service (Huawei HMS push): no vendor service here,
// so no token unless the system property push.huawei.token gives one.
package com.huawei.hms.aaid;

import android.content.Context;

import com.huawei.hms.common.ApiException;

public class HmsInstanceId {

    private static final HmsInstanceId INSTANCE = new HmsInstanceId();

    public static HmsInstanceId getInstance(Context context) {
        return INSTANCE;
    }

    public String getToken(String appId, String scope) throws ApiException {
        return System.getProperty("push.huawei.token");
    }
}
