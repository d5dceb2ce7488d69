package com.ixvera.treasurydepartment.ui.login;

/**
 * Industry and category; returns industry_name / industry_id for the category (and industry_first_*).
 */
public class ChooseIndustryActivity extends ChoosePositionActivity {

    @Override
    protected int depth() {
        return 2;
    }

    @Override
    protected String getActTitle() {
        return "选择行业";
    }
}
