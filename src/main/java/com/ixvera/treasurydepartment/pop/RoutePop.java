/*
 * Offers three map apps in a ChoicePop, using each name as its own label. A pick opens that app's
 * route-planning URL scheme to the given latitude, longitude and address. When no installed app
 * handles the URI, a toast names the app as not installed.
 */
package com.ixvera.treasurydepartment.pop;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.ixvera.commoncore.utils.ToastUtils;

import java.util.Arrays;

/**
 * Third-party map navigation to a point: AMap, Baidu or Tencent maps, through their URL schemes.
 */
public class RoutePop extends ChoicePop<String> {

    public RoutePop(Context context, double lat, double lng, String address) {
        // The names are also the keys compared below, so renaming an entry needs the same change
        // in the comparison, or it falls through to the last branch.
        super(context, Arrays.asList("高德地图", "百度地图", "腾讯地图"), name -> name, name -> {
            String uri;
            if (name.equals("高德地图")) {
                // The address is URL-encoded so characters such as spaces, & or | cannot break the
                // query; coordinates are appended as plain doubles.
                uri = "amapuri://route/plan/?dlat=" + lat + "&dlon=" + lng + "&dname=" + Uri.encode(address) + "&dev=0&t=0";
            } else if (name.equals("百度地图")) {
                uri = "baidumap://map/direction?destination=latlng:" + lat + "," + lng + "|name:" + Uri.encode(address)
                        + "&coord_type=gcj02&mode=driving";
            } else {
                uri = "qqmap://map/routeplan?type=drive&to=" + Uri.encode(address) + "&tocoord=" + lat + "," + lng;
            }
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
            } catch (ActivityNotFoundException e) {
                ToastUtils.show(context, "未安装" + name);
            }
        });
    }
}
