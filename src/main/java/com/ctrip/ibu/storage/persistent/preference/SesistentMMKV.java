/*
 * Redirects Sesistent's string operations to CTKVStorage, with the module name as domain and keys
 * and values encrypted, so the inherited typed getters and putters store through it.
 */
package com.ctrip.ibu.storage.persistent.preference;

import android.content.Context;

import ctrip.foundation.storage.CTKVStorage;

/**
 * Wrap MMKV storage to Sesistent
 */
public class SesistentMMKV extends Sesistent {
    public SesistentMMKV(Context context, String name, int version) {
        super(context, name, version);
    }

    @Override
    public void clear() {
        CTKVStorage.getInstance().removeAllKeysByDomain(mModuleName);
    }

    @Override
    public String getString(String k, String def) {
        // Reads straight from storage; the parent's cache is never used.
        return mEncrypt.decrypt(CTKVStorage.getInstance().getString(mModuleName, mEncrypt.encrypt(k), def));
    }

    @Override
    public void putString(String k, String v) {
        // Writes at once, bypassing the parent's cache and background executor.
        CTKVStorage.getInstance().setString(mModuleName, mEncrypt.encrypt(k), mEncrypt.encrypt(v));
    }

    @Override
    public void remove(String key) {
        CTKVStorage.getInstance().remove(mModuleName, mEncrypt.encrypt(key));
    }
}
