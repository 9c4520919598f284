/*
 * Base state for persistent stores: a module name, a version and the encryptor that subclasses
 * apply to keys and values.
 */
package com.ctrip.ibu.storage.persistent;

import com.ctrip.ibu.storage.support.DefaultStringEncrypt;
import com.ctrip.ibu.storage.support.IEncrypt;

/**
 * Persistent
 */
public class AbsPersistent {

    protected String mModuleName;
    protected int mVersion;
    protected IEncrypt mEncrypt;

    public AbsPersistent(String name, int version) {
        mModuleName = name;
        mVersion = version;
        encrypt(new DefaultStringEncrypt());
    }

    /**
     * Replaces the default encryptor; returns this for chaining.
     */
    public AbsPersistent encrypt(IEncrypt e) {
        mEncrypt = e;
        return this;
    }


}
