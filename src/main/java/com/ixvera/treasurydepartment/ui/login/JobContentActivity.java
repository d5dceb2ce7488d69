/*
 * InputActivity titled 工作内容; the saved text comes back under job_content.
 */
package com.ixvera.treasurydepartment.ui.login;

public class JobContentActivity extends InputActivity {

    @Override
    protected String getActTitle() {
        return "工作内容";
    }

    @Override
    protected String resultKey() {
        return "job_content";
    }
}
