/*
 * Configures InputActivity as the 所属行业 editor, which returns the entered text under industry_name.
 */
package com.ixvera.treasurydepartment.ui.login;

public class InputIndustryActivity extends InputActivity {

    @Override
    protected String getActTitle() {
        return "所属行业";
    }

    @Override
    protected String resultKey() {
        return "industry_name";
    }
}
