/*
 * Reuses InputActivity's single text form under the title 所属部门 and returns the trimmed entry under
 * department_name.
 */
package com.ixvera.treasurydepartment.ui.login;

public class DepartmentActivity extends InputActivity {

    @Override
    protected String getActTitle() {
        return "所属部门";
    }

    @Override
    protected String resultKey() {
        return "department_name";
    }
}
