/*
 * Declares a string-keyed store for server responses and the Entry record held in it. Each Entry
 * keeps the response together with its write time and lifetime, and isExpired works out staleness
 * from those two values. The Gson Expose and SerializedName annotations fix the JSON names of the
 * three fields, and Serializable lets entries also be written as Java objects.
 */
package com.ctrip.ibu.network.cache;

import androidx.annotation.NonNull;

import com.ctrip.ibu.network.servercall.IbuServerNetworkResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;

/**
 * Ibu network cache
 */
public interface IbuNetworkCache {

    /**
     * initialize
     */
    void initialize();

    /**
     * clear
     */
    void clear();

    /**
     * get entry
     *
     * @param key cache key
     */
    Entry get(String key);

    /**
     * invalidate entry
     *
     * @param key cache key
     */
    void invalidate(String key);

    /**
     * put entry
     *
     * @param key   cache key
     * @param entry entry
     */
    void put(String key, Entry entry);

    /**
     * remove entry
     *
     * @param key cache key
     */
    void remove(String key);

    /**
     * Ibu cache entry
     */
    class Entry implements Serializable {

        /**
         * 缓存内容
         */
        @Expose
        @SerializedName("response")
        @NonNull
        public IbuServerNetworkResponse response;

        /**
         * 缓存写入时间
         */
        @Expose
        @SerializedName("updateTimeMillis")
        public long updateTimeMillis;

        /**
         * 缓存有效期
         */
        @Expose
        @SerializedName("validTimeMillis")
        public long validTimeMillis;

        /**
         * Both times are in milliseconds on the same clock as System.currentTimeMillis, because
         * isExpired adds them and compares the sum with that clock.
         */
        public Entry(@NonNull IbuServerNetworkResponse response, long updateTimeMillis, long validTimeMillis) {
            this.response = response;
            this.updateTimeMillis = updateTimeMillis;
            this.validTimeMillis = validTimeMillis;
        }

        /**
         * is expired
         */
        public boolean isExpired() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16983, new Class[0]);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
            // Returns expired only once the write time plus the lifetime is strictly below now.
            // For example, an entry written at 1000 with lifetime 500 stays valid through 1500 and
            // is expired at 1501. When both fields are zero, any entry counts as expired.
            return updateTimeMillis + validTimeMillis < System.currentTimeMillis();
        }

        /**
         * PatchProxy checks this in isExpired; when PatchProxy handles the call, its Boolean
         * replaces the computed result.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
    }
}
