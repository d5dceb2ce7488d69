/*
 * Titles the form 公司名称. Its result key company_name is also the fallback prefill extra that
 * InputActivity reads.
 */
package com.ixvera.treasurydepartment.ui.login;

public class InputCompanyActivity extends InputActivity {

    @Override
    protected String getActTitle() {
        return "公司名称";
    }

    @Override
    protected String resultKey() {
        return "company_name";
    }
}
