/*
 * Passes each launching intent to the shared WeChat API object, which calls back onReq or onResp;
 * the activity finishes after either one.
 */
package com.ixvera.treasurydepartment.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ixvera.treasurydepartment.MyApplication;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * Receives WeChat's answers. A granted login hands its code to LoginActivity by the
 * "third_broad_cast_info" broadcast, limited to this app.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.wx_Api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent current when a running instance is reused.
        setIntent(intent);
        MyApplication.wx_Api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only a successful auth response sends the broadcast; shares, cancellations and errors
        // just close the screen.
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            Intent intent = new Intent("third_broad_cast_info");
            // setPackage limits delivery to receivers in this app's package.
            intent.setPackage(getPackageName());
            intent.putExtra("wx_code", ((SendAuth.Resp) resp).code);
            sendBroadcast(intent);
        }
        finish();
    }
}
