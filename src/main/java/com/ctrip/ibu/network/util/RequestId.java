/*
 * Produces a request id as the decimal System.nanoTime() value followed directly, with no
 * separator, by a random 36-character UUID string, so the id's length varies with the digit count
 * of the time.
 */
package com.ctrip.ibu.network.util;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.UUID;

public class RequestId {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static String generate() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 17318, new Class[0]);
        if (result.isSupported) {
            return (String) result.result;
        }
        return String.valueOf(System.nanoTime()) + UUID.randomUUID().toString();
    }
}
