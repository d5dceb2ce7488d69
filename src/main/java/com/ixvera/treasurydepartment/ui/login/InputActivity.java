/*
 * Template for single-field editors. A subclass supplies only a title and resultKey, and this
 * class builds the hint, the prefill, the empty check and the RESULT_OK reply from them.
 */
package com.ixvera.treasurydepartment.ui.login;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvera.treasurydepartment.R;
import com.ixvera.treasurydepartment.base.BaseActivity;

/**
 * One text field, prefilled from the caller's "string" or "company_name" extra; 保存 returns it under
 * resultKey().
 */
public abstract class InputActivity extends BaseActivity {

    /**
     * The extra name the entered text is returned under; the caller reads the same key.
     */
    protected abstract String resultKey();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_input;
    }

    @Override
    protected void initData() {
        EditText edtContent = findViewById(R.id.edt_content);
        edtContent.setHint("请输入" + getActTitle());
        // "string" wins whenever it is present, even with a null value. company_name is used only
        // when "string" is absent, and with neither extra the field starts empty.
        edtContent.setText(getIntent().hasExtra("string") ? getIntent().getStringExtra("string")
                : getIntent().getStringExtra("company_name"));
        TextView rightTitle = findViewById(R.id.right_title);
        rightTitle.setText("保存");
        rightTitle.setOnClickListener(v -> {
            // Trimming means input made only of spaces counts as empty and gets the prompt toast
            // instead of a result.
            String text = edtContent.getText().toString().trim();
            if (text.isEmpty()) {
                toast("请输入" + getActTitle());
                return;
            }
            setResult(RESULT_OK, new Intent().putExtra(resultKey(), text));
            finish();
        });
    }
}
