/*
 * Keeps one flight transaction id in CTStorage under domain "ibu_flt_head" and key
 * "key_transaction_id". getFlightUUID reads the id, and generates and stores a random UUID when
 * none is stored. setFlightUUID overwrites the id. resetFlightUUID removes it so the next read
 * creates a new one.
 */
package com.ctrip.ibu.flight.business.head;

import com.ctrip.ibu.utility.StringUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.basebusiness.db.CTStorage;

import java.util.UUID;

public class UUIDGenerate {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Both this method and setFlightUUID lock on the class, so two concurrent first reads cannot
     * each store a different id.
     */
    public static synchronized String getFlightUUID() {

        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 1777, new Class[0]);
        if (result.isSupported) {
            return (String) result.result;
        }
        String sessionId = CTStorage.getInstance().get("ibu_flt_head", "key_transaction_id", null);

        // A null or empty stored value both count as missing and trigger generation.
        if (StringUtil.emptyOrNull(sessionId)) {
            sessionId = UUID.randomUUID().toString();
            setFlightUUID(sessionId);
        }
        return sessionId;
    }

    public static void resetFlightUUID() {

        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 1779, new Class[0]).isSupported) {
            return;
        }
        CTStorage.getInstance().remove("ibu_flt_head", "key_transaction_id");
    }

    public static synchronized void setFlightUUID(final String sessionId) {

        if (PatchProxy.proxy(new Object[]{sessionId}, null, changeQuickRedirect, true, 1778, new Class[]{String.class}).isSupported) {
            return;
        }
        CTStorage.getInstance().set("ibu_flt_head", "key_transaction_id", sessionId, -1L, false, true);
    }
}
