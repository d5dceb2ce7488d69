// Plain stand-in for the vendor push service (Heytap/OPPO push): no vendor service here,
// so no token unless the system property push.oppo.regid gives one.
package com.heytap.msp.push.callback;

public interface ICallBackResultService {
    void onRegister(int responseCode, String registerID);
}
