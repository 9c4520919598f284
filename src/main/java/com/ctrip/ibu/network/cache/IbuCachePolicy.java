/*
 * Holds the settings for caching one network response: whether reading and writing are allowed,
 * which key to use, and how long the cached copy lasts. It is a mutable Serializable bean that
 * newInstance can copy field by field. The defaults turn reading and writing off, leave the key
 * empty and set the lifetime to zero.
 */
package com.ctrip.ibu.network.cache;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;

/**
 * Ibu cache policy
 */
public class IbuCachePolicy implements Serializable {

    /**
     * PatchProxy checks this at the start of newInstance and toString; when PatchProxy handles a
     * call, its result is returned instead of running the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private boolean mCanRead = false;
    private boolean mCanWrite = false;
    private String mCacheKey = "";
    private long mCacheValidTimeMillis = 0;

    @Nullable
    public static IbuCachePolicy newInstance(IbuCachePolicy policy) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{policy}, null, changeQuickRedirect, true, 16981,
                new Class[]{IbuCachePolicy.class});
        if (result.isSupported) {
            return (IbuCachePolicy) result.result;
        }
        if (policy == null) {
            return null;
        }

        IbuCachePolicy copy = new IbuCachePolicy();
        copy.mCanRead = policy.mCanRead;
        copy.mCanWrite = policy.mCanWrite;
        copy.mCacheKey = policy.mCacheKey;
        copy.mCacheValidTimeMillis = policy.mCacheValidTimeMillis;

        return copy;
    }

    public IbuCachePolicy() {

    }

    /**
     * Stores each argument as given, so a null cacheKey is kept as null instead of the default set
     * by the no-argument constructor.
     */
    public IbuCachePolicy(boolean canRead, boolean canWrite, String cacheKey, long cacheValidTimeMillis) {
        mCanRead = canRead;
        mCanWrite = canWrite;
        mCacheKey = cacheKey;
        mCacheValidTimeMillis = cacheValidTimeMillis;
    }

    public String getCacheKey() {
        return mCacheKey;
    }

    public long getCacheValidTimeMillis() {
        return mCacheValidTimeMillis;
    }

    public boolean isCanRead() {
        return mCanRead;
    }

    public boolean isCanWrite() {
        return mCanWrite;
    }

    public void setCacheKey(String mCacheKey) {
        this.mCacheKey = mCacheKey;
    }

    public void setCacheValidTimeMillis(long mCacheValidTimeMillis) {
        this.mCacheValidTimeMillis = mCacheValidTimeMillis;
    }

    public void setCanRead(boolean mCanRead) {
        this.mCanRead = mCanRead;
    }

    public void setCanWrite(boolean mCanWrite) {
        this.mCanWrite = mCanWrite;
    }

    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16982, new Class[0]);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Puts single quotes around the key so that leading or trailing spaces stay visible in
        // logs.
        return "IbuCachePolicy{" +
                "mCanRead=" + mCanRead +
                ", mCanWrite=" + mCanWrite +
                ", mCacheKey='" + mCacheKey + '\'' +
                ", mCacheValidTimeMillis=" + mCacheValidTimeMillis +
                '}';
    }
}
