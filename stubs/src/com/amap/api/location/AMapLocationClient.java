// Plain stand-in for the device's location service (AMap location client): the privacy consent calls,
// remembered in static fields, and a one-shot fix read from the system property "location.latlng"
// ("lat,lng,城市名"), reported on the main thread; without it a failed fix (0,0 and no city), as the
// device's service reports when it cannot locate.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {

    private static volatile boolean privacyContains;
    private static volatile boolean privacyShown;
    private static volatile boolean privacyAgreed;

    private AMapLocationListener listener;

    public AMapLocationClient(Context context) throws Exception {
    }

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        privacyContains = isContains;
        privacyShown = isShow;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgreed = isAgree;
    }

    public static boolean isPrivacyAgreed() {
        return privacyAgreed;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void startLocation() {
        String setting = System.getProperty("location.latlng", "0,0,");
        if (listener == null) {
            return;
        }
        String[] parts = setting.split(",");
        AMapLocation location = new AMapLocation(Double.parseDouble(parts[0]), Double.parseDouble(parts[1]),
                parts.length > 2 ? parts[2] : "");
        AMapLocationListener l = listener;
        new Handler(Looper.getMainLooper()).post(() -> l.onLocationChanged(location));
    }
}
