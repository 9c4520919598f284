// Stand-in for Huawei HMS Push (com.huawei.hms), which no public registry serves: members the app calls only.
// With no HMS Core on the device there is no push token: token requests fail as they do there.
package com.huawei.hms.common;

public class ApiException extends Exception {
    private final int statusCode;

    public ApiException(int statusCode, String message) {
        super(message);
        this.statusCode = statusCode;
    }
}
