// Stand-in for AMap's map UI switches (com.amap.api:map2d); the stand-in map draws no controls or gestures.
package com.amap.api.maps2d;

public class UiSettings {

    public void setScrollGesturesEnabled(boolean enabled) {
    }

    public void setScaleControlsEnabled(boolean enabled) {
    }

    public void setZoomControlsEnabled(boolean enabled) {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
    }
}
