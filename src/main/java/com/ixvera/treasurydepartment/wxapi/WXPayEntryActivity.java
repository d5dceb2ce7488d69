/*
 * Passes each incoming intent to the application's shared WeChat API object, which calls back
 * onReq or onResp on this screen. A pay answer is posted on the default EventBus as event 1016
 * when its code is ERR_OK and 1017 otherwise. Both callbacks finish the screen.
 */
package com.ixvera.treasurydepartment.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ixvera.treasurydepartment.MyApplication;
import com.ixvera.treasurydepartment.base.GeneralMessageEvent;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

/**
 * Receives WeChat's pay answer: event 1016 when paid, 1017 otherwise.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.wx_Api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent in step with the newest intent, so any later reader of the screen's
        // intent sees the latest WeChat answer and not the first.
        setIntent(intent);
        MyApplication.wx_Api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            EventBus.getDefault().post(new GeneralMessageEvent<>(resp.errCode == BaseResp.ErrCode.ERR_OK ? 1016 : 1017));
        }
        finish();
    }
}
