/*
 * Ties request payloads to service code 14178; subclasses still supply the response type and
 * business key.
 */
package com.ctrip.ibu.flight.business.network;

import com.meituan.robust.ChangeQuickRedirect;

public abstract class AbsFltBase14178Request extends AbsFltBaseRequestPayload {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public String getServiceCode() {
        return FLT_14178;
    }
}
