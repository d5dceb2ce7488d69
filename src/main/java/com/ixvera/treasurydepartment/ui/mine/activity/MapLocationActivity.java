/*
 * Combines two independent inputs before returning a result. An AMap location client fills lat and
 * lng asynchronously, and a bottom popup over the bundled area table fills province, city and
 * district. The location callback, the popup callback and confirm share these fields, so confirm
 * sees whatever the last callback wrote. confirm checks that both parts are present, then packs
 * them with the trimmed street text into the result Intent and finishes.
 */
package com.ixvera.treasurydepartment.ui.mine.activity;

import android.content.Intent;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.location.AMapLocationClient;
import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.treasurydepartment.R;
import com.ixvera.treasurydepartment.base.BaseActivity;
import com.ixvera.treasurydepartment.bean.AreaBean;
import com.ixvera.treasurydepartment.pop.AreaPop;
import com.ixvera.treasurydepartment.utils.Util;

import java.util.List;

/**
 * Picks a place: the coordinates of the device's location fix, the province / city / district
 * from the area table and a street line. Returns "lat", "long" (doubles), "province", "city",
 * "district" and "street".
 */
public class MapLocationActivity extends BaseActivity {

    private List<AreaBean> areaList;
    private AreaPop areaPop;
    private TextView tvLocation;
    private TextView tvArea;
    private EditText edtStreet;
    private double lat, lng;
    private String province, city, district;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_map_location;
    }

    @Override
    protected String getActTitle() {
        return "选择地址";
    }

    @Override
    protected void initData() {
        // The area table is parsed once from the JSON that Util.getJson reads; showArea checks
        // that it is non-empty before use.
        areaList = JSONUtils.jsonString2Beans(Util.getJson(ctx), AreaBean.class);
        tvLocation = findViewById(R.id.tv_location);
        tvArea = findViewById(R.id.tv_area);
        edtStreet = findViewById(R.id.edt_street);
        tvArea.setOnClickListener(v -> showArea());
        findViewById(R.id.tv_confirm).setOnClickListener(v -> confirm());
        // If creating or starting the client throws, the label shows the failure and lat and lng
        // stay 0, which confirm then refuses.
        try {
            AMapLocationClient client = new AMapLocationClient(getApplicationContext());
            // Each fix overwrites both coordinates, so confirm uses the latest fix that arrived
            // before the tap.
            client.setLocationListener(location -> {
                lat = location.getLatitude();
                lng = location.getLongitude();
                tvLocation.setText("当前位置：" + location.getCity() + "（" + lat + ", " + lng + "）");
            });
            client.startLocation();
        } catch (Exception e) {
            tvLocation.setText("定位失败");
        }
    }

    private void showArea() {
        // With an empty or missing table the popup never opens, and district stays null.
        if (Util.isEmpty(areaList)) return;
        // The popup is built once and reused, so a later open starts from the same instance.
        if (areaPop == null) {
            areaPop = new AreaPop(ctx, areaList, (p, c, d) -> {
                List<AreaBean.ChildBeanX> cities = areaList.get(p).getChild();
                // p, c and d are indices into province, city and district lists; a province
                // without cities or a city without districts leaves the previous choice untouched.
                if (Util.isEmpty(cities) || Util.isEmpty(cities.get(c).getChild())) return;
                province = areaList.get(p).getCategoryname();
                city = cities.get(c).getCategoryname();
                district = cities.get(c).getChild().get(d).getCategoryname();
                tvArea.setText(province + " " + city + " " + district);
            });
            areaPop.setPopupGravity(Gravity.BOTTOM);
        }
        areaPop.showPopupWindow();
    }

    private void confirm() {
        // A pair of zeros is read as "no fix yet", because the fields start at 0.
        if (lat == 0 && lng == 0) {
            toast("未获取到定位，请稍后再试");
            return;
        }
        // district is set only together with province and city, so a non-null district means all
        // three are filled.
        if (district == null) {
            toast("请选择省市区");
            return;
        }
        Intent data = new Intent()
                .putExtra("lat", lat)
                .putExtra("long", lng)
                .putExtra("province", province)
                .putExtra("city", city)
                .putExtra("district", district)
                .putExtra("street", edtStreet.getText().toString().trim());
        setResult(RESULT_OK, data);
        finish();
    }
}
