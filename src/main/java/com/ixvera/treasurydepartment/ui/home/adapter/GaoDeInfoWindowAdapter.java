/*
 * Gives AMap a custom info window for a marker: getInfoWindow builds a white, padded TextView
 * holding the marker's snippet. Because that view is returned non-null, it replaces the whole
 * window, and getInfoContents returns null.
 */
package com.ixvera.treasurydepartment.ui.home.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.model.Marker;
import com.ixvera.treasurydepartment.MyApplication;

/**
 * The company marker's info window: its address (the marker snippet).
 */
public class GaoDeInfoWindowAdapter implements AMap.InfoWindowAdapter {

    @Override
    public View getInfoWindow(Marker marker) {
        // A new view is built on every call, using the application context rather than an
        // activity's.
        TextView view = new TextView(MyApplication.getContext());
        view.setText(marker.getSnippet());
        view.setBackgroundColor(Color.WHITE);
        view.setTextColor(0xFF333333);
        view.setPadding(20, 10, 20, 10);
        return view;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }
}
