/*
 * Builds a full-width drop-down from the pop_list layout, with one row per open city added through
 * FliterIndustryPop.addRow. Tapping a row dismisses the pop and then passes that city to the
 * listener from setonClick, which must be set before the first tap.
 */
package com.ixvera.treasurydepartment.pop;

import android.app.Activity;
import android.widget.LinearLayout;

import com.ixvera.commoncore.popup.BasPop;
import com.ixvera.treasurydepartment.R;
import com.ixvera.treasurydepartment.bean.HotCityBean;
import com.ixvera.treasurydepartment.pop.homefilterpop.FliterIndustryPop;

import java.util.List;

/**
 * Drop-down list of the open cities; a pick is reported through setonClick's chose().
 */
public class OpenCityPop extends BasPop<OpenCityPop, String> {

    public interface OnClickInterFace {
        void chose(HotCityBean bean);
    }

    private OnClickInterFace onClick;

    public OpenCityPop(Activity activity, List<HotCityBean> cities) {
        super(activity);
        LinearLayout list = getContentView().findViewById(R.id.ll_content);
        for (HotCityBean city : cities) {
            // Each row is labelled with the city's category name, and rows keep the order of the
            // given list.
            FliterIndustryPop.addRow(list, city.getCategoryname(), false, v -> {
                dismiss();
                onClick.chose(city);
            });
        }
    }

    public void setonClick(OnClickInterFace onClick) {
        this.onClick = onClick;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.pop_list;
    }

    @Override
    protected void initViewsAndEvents() {
    }

    @Override
    protected boolean isContentWidthViewMatch() {
        return true;
    }
}
