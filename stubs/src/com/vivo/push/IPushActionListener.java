// Plain stand-in for the vendor push service (vivo push): no vendor service here,
// so no token unless the system property push.vivo.regid gives one.
package com.vivo.push;

public interface IPushActionListener {
    void onStateChanged(int state);
}
