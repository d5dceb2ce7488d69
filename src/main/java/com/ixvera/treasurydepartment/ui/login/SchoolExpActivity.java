/*
 * Supplies the shared InputActivity screen with its title and with school_exp as the result key.
 */
package com.ixvera.treasurydepartment.ui.login;

public class SchoolExpActivity extends InputActivity {

    @Override
    protected String getActTitle() {
        return "在校经历";
    }

    @Override
    protected String resultKey() {
        return "school_exp";
    }
}
