// Stand-in for AMap's marker image (com.amap.api:map2d): an image resource.
package com.amap.api.maps2d.model;

public class BitmapDescriptor {
    private final int resId;

    BitmapDescriptor(int resId) {
        this.resId = resId;
    }

    public int getResId() {
        return resId;
    }
}
