/*
 * Shows three linked wheels over a province, city and district tree. Turning the province wheel
 * refills the city wheel, and turning the city wheel refills the district wheel. Each refill
 * starts the lower wheel at its first entry. On confirm, the listener receives the three wheel
 * positions as indexes into that tree.
 */
package com.ixvera.treasurydepartment.pop;

import android.content.Context;

import com.ixvera.treasurydepartment.bean.AreaBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Province / city / district wheels over the area table; 确定 reports the three indexes.
 */
public class AreaPop extends WheelPop {

    public interface OnSelectListener {
        void onSelect(int provinceIndex, int cityIndex, int countryIndex);
    }

    private final List<AreaBean> areaList;
    private final OnSelectListener listener;

    public AreaPop(Context context, List<AreaBean> areaList, OnSelectListener listener) {
        // Asks WheelPop for three wheels: province, city, district.
        super(context, 3);
        this.areaList = areaList;
        this.listener = listener;
        List<String> names = new ArrayList<>();
        for (AreaBean province : areaList) names.add(province.getCategoryname());
        setLabels(wheels[0], names);
        // Changing province reloads the cities at index 0, which in turn reloads the districts at
        // 0.
        wheels[0].setOnValueChangedListener((wheel, oldValue, newValue) -> showCities(0));
        wheels[1].setOnValueChangedListener((wheel, oldValue, newValue) -> showDistricts(0));
        showCities(0);
    }

    /** Turns the wheels to the named places; a name that is not found stops at the level above it. */
    public void setCurrentItem(String province, String city, String district) {
        for (int p = 0; p < areaList.size(); p++) {
            if (!areaList.get(p).getCategoryname().equals(province)) continue;
            wheels[0].setValue(p);
            showCities(0);
            List<AreaBean.ChildBeanX> cities = cities();
            for (int c = 0; c < cities.size(); c++) {
                if (!cities.get(c).getCategoryname().equals(city)) continue;
                // showCities both selects city c and reloads the districts at 0, so the district
                // loop below searches the right list.
                showCities(c);
                List<AreaBean.ChildBeanX.ChildBean> districts = districts();
                for (int d = 0; d < districts.size(); d++) {
                    if (districts.get(d).getCategoryname().equals(district)) showDistricts(d);
                }
            }
        }
    }

    @Override
    protected boolean confirm() {
        // Positions are reported as they stand. When a level shows the single blank label, its
        // index is 0 even though the real child list is empty.
        listener.onSelect(wheels[0].getValue(), wheels[1].getValue(), wheels[2].getValue());
        return true;
    }

    private List<AreaBean.ChildBeanX> cities() {
        List<AreaBean.ChildBeanX> list = areaList.get(wheels[0].getValue()).getChild();
        // A province without children yields an empty list instead of null, so the callers' loops
        // need no null check.
        return list == null ? Collections.emptyList() : list;
    }

    private List<AreaBean.ChildBeanX.ChildBean> districts() {
        List<AreaBean.ChildBeanX> cities = cities();
        // With no cities there is no city index to look up, so the districts are empty.
        List<AreaBean.ChildBeanX.ChildBean> list = cities.isEmpty() ? null : cities.get(wheels[1].getValue()).getChild();
        return list == null ? Collections.emptyList() : list;
    }

    private void showCities(int city) {
        List<String> names = new ArrayList<>();
        for (AreaBean.ChildBeanX item : cities()) names.add(item.getCategoryname());
        // An empty level still gets one blank label, so the wheel always has an entry and
        // setValue(0) stays in range.
        setLabels(wheels[1], names.isEmpty() ? Collections.singletonList("") : names);
        wheels[1].setValue(city);
        showDistricts(0);
    }

    private void showDistricts(int district) {
        List<String> names = new ArrayList<>();
        for (AreaBean.ChildBeanX.ChildBean item : districts()) names.add(item.getCategoryname());
        setLabels(wheels[2], names.isEmpty() ? Collections.singletonList("") : names);
        // district must be within the labels just set. Callers pass 0 or an index found in the
        // same districts() list.
        wheels[2].setValue(district);
    }
}
