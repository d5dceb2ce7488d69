/*
 * Fills BaseActivity's layout and title overrides with a fixed confirmation screen titled 提交成功,
 * and initData wires the tv_finish view to finish(), which closes the screen without setting a
 * result.
 */
package com.ixvera.treasurydepartment.ui.login;

import com.ixvera.treasurydepartment.R;
import com.ixvera.treasurydepartment.base.BaseActivity;

/**
 * The company profile has been submitted for review.
 */
public class CommitReasultActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_commit_result;
    }

    @Override
    protected String getActTitle() {
        return "提交成功";
    }

    @Override
    protected void initData() {
        findViewById(R.id.tv_finish).setOnClickListener(v -> finish());
    }
}
