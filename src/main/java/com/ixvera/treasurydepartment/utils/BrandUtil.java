/*
 * Recognises Huawei (Honor included) and vivo devices from the system build properties.
 */
package com.ixvera.treasurydepartment.utils;

import android.os.Build;

/**
 * 手机品牌判断，用于选择厂商推送通道
 */
public class BrandUtil {

    public static boolean isBrandHuawei() {
        return is("huawei") || is("honor");
    }

    public static boolean isBrandVivo() {
        return is("vivo");
    }

    private static boolean is(String brand) {
        // Either Build.BRAND or Build.MANUFACTURER may match, and case is ignored, so "HUAWEI"
        // counts.
        return brand.equalsIgnoreCase(Build.BRAND) || brand.equalsIgnoreCase(Build.MANUFACTURER);
    }
}
