/*
 * Supplies the shared InputActivity screen with its title and with school_name as the result key.
 */
package com.ixvera.treasurydepartment.ui.login;

public class SchoolActivity extends InputActivity {

    @Override
    protected String getActTitle() {
        return "学校名称";
    }

    @Override
    protected String resultKey() {
        return "school_name";
    }
}
