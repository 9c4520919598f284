// Stand-in for Huawei HMS Push's AutoInitHelper (com.huawei.hms.aaid.init), which no public registry
// serves. With no HMS core on the device there is no push token to fetch: auto-init does nothing.
package com.huawei.hms.aaid.init;

import android.content.Context;

public class AutoInitHelper {
    public static void doAutoInit(Context context) {
    }
}
