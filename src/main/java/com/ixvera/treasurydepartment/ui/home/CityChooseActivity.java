/*
 * Lists the cities from the bundled area JSON, taking the second level of each province entry, as
 * plain rows. A tap returns the city's name and area id to the caller as an OK result and closes
 * the picker.
 */
package com.ixvera.treasurydepartment.ui.home;

import android.content.Intent;
import android.widget.LinearLayout;

import com.ixvera.commoncore.utils.JSONUtils;
import com.ixvera.treasurydepartment.R;
import com.ixvera.treasurydepartment.base.BaseActivity;
import com.ixvera.treasurydepartment.bean.AreaBean;
import com.ixvera.treasurydepartment.pop.homefilterpop.FliterIndustryPop;
import com.ixvera.treasurydepartment.utils.Util;

/**
 * City picker over the app's area table: a tap returns "city" (name) and "id" (area city id).
 */
public class CityChooseActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_city_choose;
    }

    @Override
    protected String getActTitle() {
        return "选择城市";
    }

    @Override
    protected void initData() {
        LinearLayout list = findViewById(R.id.ll_content);
        // Util.getJson supplies the raw JSON text, parsed here as a list of provinces; the
        // districts below each city are not shown.
        for (AreaBean province : JSONUtils.jsonString2Beans(Util.getJson(ctx), AreaBean.class)) {
            for (AreaBean.ChildBeanX city : province.getChild()) {
                // No row is marked selected, because this screen has no current choice to show.
                FliterIndustryPop.addRow(list, city.getCategoryname(), false, v -> {
                    // The caller reads the "city" and "id" extras.
                    setResult(RESULT_OK, new Intent().putExtra("city", city.getCategoryname()).putExtra("id", city.getId()));
                    finish();
                });
            }
        }
    }
}
