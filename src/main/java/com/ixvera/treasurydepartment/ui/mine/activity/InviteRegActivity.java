package com.ixvera.treasurydepartment.ui.mine.activity;

import android.os.Bundle;

import com.ixvera.treasurydepartment.ui.mine.activity.wallet.WithdrawTipsActivity;

/**
 * 邀请注册: the invitation page, shown as the H5 page of type "invite".
 */
public class InviteRegActivity extends WithdrawTipsActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getIntent().putExtra("type", "invite");
        super.onCreate(savedInstanceState);
    }
}
