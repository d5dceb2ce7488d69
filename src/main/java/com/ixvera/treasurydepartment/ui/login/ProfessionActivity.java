/*
 * InputActivity titled 专业; its result key is school_pro_name.
 */
package com.ixvera.treasurydepartment.ui.login;

public class ProfessionActivity extends InputActivity {

    @Override
    protected String getActTitle() {
        return "专业";
    }

    @Override
    protected String resultKey() {
        return "school_pro_name";
    }
}
