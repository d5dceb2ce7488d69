// Stand-in for AMap's marker options (com.amap.api:map2d).
package com.amap.api.maps2d.model;

public class MarkerOptions {
    LatLng position;
    String snippet;
    BitmapDescriptor icon;

    /**
     * Both arguments are ignored in this stub, unlike AMap, where they set which point of the icon
     * sits on the marker's position.
     */
    public MarkerOptions anchor(float u, float v) {
        return this;
    }

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions snippet(String snippet) {
        this.snippet = snippet;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }
}
