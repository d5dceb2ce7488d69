/*
 * Shows two privacy checkboxes, seeds them from the is_privacy and name_type intent extras, and
 * saves both through RequestUtils.setUserInfo when the right-hand title, labelled save, is tapped.
 * The two listener classes copy each box's state into isJobHide and nametype, and those two fields
 * are the values sent. A successful save shows a toast and closes the page, and an error shows the
 * server message.
 */
package com.ixvera.treasurydepartment.ui.mine.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvera.treasurydepartment.R;
import com.ixvera.treasurydepartment.base.BaseActivity;
import com.ixvera.treasurydepartment.http.BaseCallBack;
import com.ixvera.treasurydepartment.http.RequestUtils;
import com.ixvera.treasurydepartment.utils.Utils;

import java.io.IOException;

import okhttp3.Call;

/**
 * 隐私设置页面
 */
public class PrivacySettingActivity extends BaseActivity {


    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.check_box)
    CheckBox checkBox;
    @BindView(R.id.check_box_public)
    CheckBox check_box_public;
    /**
     * Sent as the first flag to setUserInfo: 1 while checkBox is checked, 0 once it is unchecked.
     */
    private int isJobHide = 0;
    /**
     * Sent as the second flag and follows check_box_public the same way. Like isJobHide, it stays
     * -1 when name_type is absent until the box is toggled.
     */
    private int nametype;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_privacy;
    }

    @Override
    protected void initView() {

        rightTitle.setText(R.string.save);
        rightTitle.setTextColor(0xFFFE7E3E);
    }

    @Override
    protected void initData() {
        // getIntExtra gives -1 when the extra is absent. The box then starts unchecked, but isJobHide
        // keeps -1 until the user toggles it.
        String privacy = getIntent().getIntExtra("is_privacy", -1) + "";
        if (!Utils.isEmpty(privacy)) {
            isJobHide = getIntent().getIntExtra("is_privacy", -1);
            checkBox.setChecked(isJobHide == 1);
        }
        String nameTypeText = getIntent().getIntExtra("name_type", -1) + "";
        if (!Utils.isEmpty(nameTypeText)) {
            nametype = getIntent().getIntExtra("name_type", -1);
            check_box_public.setChecked(nametype == 1);
        }
        // The listeners are attached after the initial setChecked calls, so seeding the boxes does
        // not overwrite the values read from the intent.
        checkBox.setOnCheckedChangeListener(new MyOnCheckedChangeListener());
        check_box_public.setOnCheckedChangeListener(new MyOnCheckedChange_Public_Listener());
    }


    @Override
    protected String getActTitle() {
        return "隐私设置";
    }

    @OnClick({R.id.right_title})
    public void setClick(View view) {
        switch (view.getId()) {
            case R.id.right_title:
                setCheck(isJobHide, nametype);
                break;
        }
    }

    /**
     * Sends the values passed in, which setClick takes from the fields. onFailure does nothing, so
     * after a network failure the page stays open and no message appears.
     */
    private void setCheck(int isJobHide, int nametype) {
        RequestUtils.setUserInfo(ctx, isJobHide, nametype, new BaseCallBack<String>() {
            @Override
            public void onSuccess(String data, String msg) {
                toast("设置成功");
                finish();
            }
            @Override
            public void onError(int code, String msg) {
                toast(msg);
            }
            @Override
            public void onFailure(Call call, IOException e) {
            }
        });
    }

    /**
     * Keeps nametype in step with check_box_public: 1 when checked, 0 otherwise.
     */
    private class MyOnCheckedChange_Public_Listener implements CompoundButton.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean isOpen) {
            if (isOpen) {
                nametype = 1;
            } else {
                nametype = 0;
            }
        }
    }

    /**
     * Keeps isJobHide in step with checkBox: 1 when checked, 0 otherwise.
     */
    private class MyOnCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean isOpen) {
            if (isOpen) {
                isJobHide = 1;
            } else {
                isJobHide = 0;
            }
        }
    }
}
