// Plain stand-in for the vendor push service (Huawei HMS): no vendor service here,
// so no token unless the system property push.huawei.token gives one.
package com.huawei.hms.common;

public class ApiException extends Exception {

    public ApiException(String message) {
        super(message);
    }
}
