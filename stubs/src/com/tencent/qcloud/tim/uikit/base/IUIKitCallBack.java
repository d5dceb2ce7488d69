// Stand-in for the chat-kit module's IUIKitCallBack: the answer of an IM call such as TUIKit.login.
package com.tencent.qcloud.tim.uikit.base;

public interface IUIKitCallBack {
    void onSuccess(Object data);

    void onError(String module, int errCode, String errMsg);
}
