/*
 * Declares a deprecated factory that builds an AbsPersistent subtype for a given context and user
 * name.
 */
package com.ctrip.ibu.storage.test.deprecated;

import android.content.Context;

import com.ctrip.ibu.storage.persistent.AbsPersistent;

/**
 * IBUPersistent Factory Supporter
 */
@Deprecated
public interface IPersistentFactory<T extends AbsPersistent> {

    T obtain(Context context, String userName);

}
