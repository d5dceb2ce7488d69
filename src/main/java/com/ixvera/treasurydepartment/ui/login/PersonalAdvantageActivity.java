/*
 * InputActivity titled 个人优势, returning the trimmed text under personal_advantage.
 */
package com.ixvera.treasurydepartment.ui.login;

public class PersonalAdvantageActivity extends InputActivity {

    @Override
    protected String getActTitle() {
        return "个人优势";
    }

    @Override
    protected String resultKey() {
        return "personal_advantage";
    }
}
