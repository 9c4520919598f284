/*
 * Adapts EncryptUtil's string DES routines to IEncrypt, binding one key per instance and passing
 * it along on every call. Both directions catch any exception and return the input unchanged, so a
 * caller cannot tell a failed conversion from a no-op.
 */
package com.ctrip.ibu.storage.support;

import com.ctrip.ibu.storage.util.EncryptUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * DES算法加密实现。
 */
public class DesEncrypt implements IEncrypt {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Only the caller's part of the key; EncryptUtil puts its fixed prefix in front before the DES
     * key is built.
     */
    private String mKey;

    public DesEncrypt(String key) {
        mKey = key;
    }

    @Override
    public String encrypt(String src) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{src}, this, changeQuickRedirect, false, 17674, new Class[]{String.class});
        if (result.isSupported) {
            return (String) result.result;
        }
        try {
            return EncryptUtil.encrypt(src, mKey);
        } catch (Exception e) {
            // ignore
        }
        return src;
    }

    @Override
    public String decrypt(String src) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{src}, this, changeQuickRedirect, false, 17675, new Class[]{String.class});
        if (result.isSupported) {
            return (String) result.result;
        }
        try {
            return EncryptUtil.decrypt(src, mKey);
        } catch (Exception e) {
            // ignore
        }
        // Example: decrypt("zz") fails while parsing hex with NumberFormatException, the catch
        // above takes it, and "zz" comes back as it was.
        return src;
    }
}
