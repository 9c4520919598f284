/*
 * Keeps values in a two-level cache: a count-bounded in-memory LRU map in front of a size-bounded
 * DiskLruCache that stores each value as a JSON string under a hashed form of its key. Writes go
 * to memory first and then to disk, while reads check memory and, on a miss, decode the disk entry
 * and copy it back into memory. Every synchronous operation locks the instance, and the async
 * variants run the same calls on one background thread and post results to the main looper. After
 * destory, synchronous calls throw, and async tasks that are still queued exit without calling
 * back. The nested Options type holds the limits and can be saved and loaded per module as a JSON
 * file.
 */
package com.ctrip.ibu.storage.cache;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.ctrip.ibu.storage.cache.support.LruCacheCompat;
import com.ctrip.ibu.storage.support.Ls;
import com.ctrip.ibu.storage.support.StorageException;
import com.ctrip.ibu.storage.support.StorageRuntimeException;
import com.ctrip.ibu.storage.util.AppInfoUtil;
import com.ctrip.ibu.storage.util.EncryptUtil;
import com.ctrip.ibu.storage.util.FileUtil;
import com.ctrip.ibu.utility.IoUtil;
import com.ctrip.ibu.utility.Initializer;
import com.ctrip.ibu.utility.JsonUtil;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.foundation.util.UBTLogUtil;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import com.jakewharton.disklrucache.DiskLruCache;

public class MixinCache implements ICache {
    /**
     * Passed to every PatchProxy.proxy call in this class; when the proxy reports isSupported, the
     * method returns the proxy's result instead of running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Keyed by the caller's raw key and holding decoded objects, bounded to Options.memoryCount
     * entries; destory sets it to null.
     */
    private LruCacheCompat<String, Object> mMemoryCache;
    /**
     * Opened lazily by ensureDisk and set to null by clearDisk and destory, so every disk path
     * calls ensureDisk before touching it.
     */
    private DiskLruCache mDiskLruCache;
    private Options mOptions;
    /**
     * A single thread, so async tasks run one at a time in the order they were submitted.
     */
    private ExecutorService mExecutorService;
    private Handler mHandler;
    /**
     * Set only by destory, inside the instance lock; checkDestory and each async task read it
     * before doing any work.
     */
    private volatile boolean mHasDetory;

    public MixinCache(final Options options) {
        init(options);
    }

    /**
     * Guard at the top of every synchronous operation: once destory has run, any further call
     * fails with StorageRuntimeException instead of touching the nulled fields.
     */
    private void checkDestory() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17623, new Class[0]).isSupported) {
            return;
        }
        if (mHasDetory) {
            throw new StorageRuntimeException("mixin cache has destory");
        }
    }

    /**
     * Checks run in a fixed order and only the first failure is reported; for example, an Options
     * with diskMaxSize 0 and memoryCount 0 fails with the max-byte message alone.
     */
    private void checkOptions(final Options options) {
        if (PatchProxy.proxy(new Object[]{options}, this, changeQuickRedirect, false, 17610, new Class[]{Options.class}).isSupported) {
            return;
        }
        String message = null;
        if (options.diskMaxSize <= 0) {
            message = "the max byte number can not equal or smaller than 0";
        } else if (TextUtils.isEmpty(options.diskDir)) {
            message = "the disk cache path can not be empty";
        } else if (options.memoryCount <= 0) {
            message = "the number of memory cache can not be equal or smaller than 0";
        }
        if (!TextUtils.isEmpty(message)) {
            throw new StorageRuntimeException(message);
        }
    }

    @Nullable
    private boolean ensureDisk() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17622, new Class[0]);
        if(proxyResult.isSupported){
            return (boolean) proxyResult.result;
        }
        // Reopens both before first use and after clearDisk has closed or deleted the cache and
        // nulled the field.
        if (mDiskLruCache == null || mDiskLruCache.isClosed()) {
            try {
                final File diskDir = FileUtil.getCacheDirectoryWithName(Cacher.getInstance().getContext(), mOptions.diskDir);
                // Value count 1 means each entry has a single stream at index 0, which put writes
                // and get reads; DiskLruCache discards existing entries when the app version
                // passed here changes.
                mDiskLruCache = DiskLruCache.open(diskDir, AppInfoUtil.getAppVersion(Cacher.getInstance().getContext()), 1, mOptions.diskMaxSize);
            } catch (IOException e) {
                // The failure is only logged; the check below turns it into a false result.
                Ls.error("IBU_Cache", e, "open DiskLruCache failed");
            }
        }
        // Covers both a failed open and a cache left unusable, so callers only need the boolean.
        if (mDiskLruCache == null || mDiskLruCache.isClosed()) {
            Ls.error("IBU_Cache", "can not open DiskLruCache!!!");
            return false;
        }

        return true;
    }

    @Initializer
    private void init(final Options options) {
        if (PatchProxy.proxy(new Object[]{options}, this, changeQuickRedirect, false, 17609, new Class[]{Options.class}).isSupported) {
            return;
        }
        if (options == null) {
            throw new StorageRuntimeException("cache option cannot be null");
        }
        // Validation runs before anything is assigned, so a rejected Options leaves no half-built
        // state.
        checkOptions(options);
        mOptions = options;
        mMemoryCache = new LruCacheCompat<>(options.memoryCount);
        // The result is ignored: a disk that cannot be opened does not fail construction, and each
        // later disk call retries the open.
        ensureDisk();
        mExecutorService = Executors.newSingleThreadExecutor();
        // Bound to the main looper, so all callbacks from the async variants run on the main
        // thread.
        mHandler = new Handler(Looper.getMainLooper());
        mHasDetory = false;
    }

    @Override
    public synchronized boolean put(final String key, final Object value) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{key, value}, this, changeQuickRedirect, false, 17611, new Class[]{String.class, Object.class});
        if(proxyResult.isSupported){
            return (boolean) proxyResult.result;
        }
        // Delegates with useSreverDict set to true, which is passed on to JsonUtil unchanged.
        return put(key, value, true);
    }

    @Override
    public synchronized <V> V get(final String key, final Class<V> valueClass) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{key, valueClass}, this, changeQuickRedirect, false, 17613, new Class[]{String.class, Class.class});
        if(proxyResult.isSupported){
            return (V) proxyResult.result;
        }
        return get(key, valueClass, true);
    }

    @Override
    public synchronized boolean remove(final String key) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 17617, new Class[]{String.class});
        if(proxyResult.isSupported){
            return (boolean) proxyResult.result;
        }
        checkDestory();
        // The memory entry is dropped even when the disk cannot be opened; the returned value
        // reflects only the disk removal.
        removeMemory(key);
        return removeDisk(key);
    }

    public synchronized boolean clearDisk(final boolean deleteFile) {
        PatchProxyResult rslt = PatchProxy.proxy(new Object[]{deleteFile ? (byte) 1 : 0}, this, changeQuickRedirect, false, 17619, new Class[]{boolean.class});
        if (rslt.isSupported) {
            return (boolean) rslt.result;
        }
        checkDestory();
        // Opens the disk if needed only so that it can then be deleted or closed; returns false
        // when it cannot be opened.
        if (!ensureDisk()) {
            return false;
        }
        try {
            // delete removes the cache's files, while close leaves them in place, so a later
            // reopen with the same version still sees the old entries.
            if (deleteFile) {
                mDiskLruCache.delete();
            } else {
                mDiskLruCache.close();
            }
            // Nulling the field makes the next disk call go through ensureDisk and reopen the
            // directory.
            mDiskLruCache = null;
            Ls.info4("IBU_Cache", "clearDisk , %s disk cache file", (deleteFile ? "include" : "exclude"));
            return true;
        } catch (IOException e) {
            Ls.error("IBU_Cache", e, "clearDisk failed, %s disk cache file", (deleteFile ? "include" : "exclude"));
            return false;
        }
    }

    public synchronized void clearMemory() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17618, new Class[0]).isSupported) {
            return;
        }
        checkDestory();
        mMemoryCache.evictAll();
    }

    @SuppressLint("infer")
    public synchronized boolean destory(boolean deleteFile) {
        PatchProxyResult rslt = PatchProxy.proxy(new Object[]{deleteFile ? (byte) 1 : 0}, this, changeQuickRedirect, false, 17621, new Class[]{boolean.class});
        if (rslt.isSupported) {
            return (boolean) rslt.result;
        }
        checkDestory();
        // Must run before mHasDetory is set, because clear and the methods it calls each begin
        // with checkDestory.
        boolean result = clear(deleteFile);
        mMemoryCache = null;
        mDiskLruCache = null;
        // Already-queued tasks still run after shutdown, but each one takes this lock, sees
        // mHasDetory set, and returns without a callback.
        mExecutorService.shutdown();
        mExecutorService = null;
        mHandler = null;
        mHasDetory = true;
        Ls.info4("IBU_Cache", "destory cache , %s disk cache file", (deleteFile ? "include" : "exclude"));
        return result;
    }

    public synchronized boolean removeDisk(final String key) {
        PatchProxyResult rslt = PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 17616, new Class[]{String.class});
        if (rslt.isSupported) {
            return (boolean) rslt.result;
        }
        checkDestory();
        if (!ensureDisk()) {
            return false;
        }

        try {
            // DiskLruCache accepts only a restricted key format, so every disk access uses this
            // hashed form of the caller's key.
            final String diskKey = EncryptUtil.hashKeyForDisk(key);
            Ls.info4("IBU_Cache", "removeDisk %s", key);
            // DiskLruCache returns false when no entry exists for the hashed key.
            return mDiskLruCache.remove(diskKey);
        } catch (IOException e) {
            Ls.error("IBU_Cache", e, "removeDisk %s", key);
            return false;
        }

    }

    public synchronized <V> V removeMemory(final String key) {
        PatchProxyResult rslt = PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 17615, new Class[]{String.class});
        if (rslt.isSupported) {
            return (V) rslt.result;
        }
        checkDestory();
        Ls.info4("IBU_Cache", "removeMemory %s", key);
        // Returns null when the key was not cached; the cast is unchecked, so the caller picks the
        // result type.
        return (V) mMemoryCache.remove(key);
    }

    @Nullable
    public synchronized <V> V get(final String key, final Class<V> valueClass, final boolean useSreverDict) {

        PatchProxyResult rslt = PatchProxy.proxy(new Object[]{key, valueClass, useSreverDict ? (byte) 1 : 0}, this, changeQuickRedirect, false, 17614, new Class[]{String.class, Class.class, boolean.class});
        if (rslt.isSupported) {
            return (V) rslt.result;
        }
        checkDestory();
        // A memory hit is returned as stored, without being checked against valueClass.
        final Object object = mMemoryCache.get(key);
        if (object != null) {
            Ls.info4("IBU_Cache", "get value from memory with key: %s", key);
            return (V) object;
        }

        if (!ensureDisk()) {
            return null;
        }

        final String diskKey = EncryptUtil.hashKeyForDisk(key);
        try {
            final DiskLruCache.Snapshot snapshot = mDiskLruCache.get(diskKey);
            // A null snapshot means the disk has no readable entry for this key.
            if (snapshot == null) {
                return null;
            }

            final String jsonString = snapshot.getString(0);
            // An empty stored string counts as a miss and is not put into memory.
            if (TextUtils.isEmpty(jsonString)) {
                return null;
            }
            final V value = JsonUtil.fromJson(jsonString, valueClass, useSreverDict);
            if (value == null) {
                return null;
            }
            // Copying the decoded value into memory lets the next get for this key skip both the
            // disk read and JSON parsing.
            mMemoryCache.put(key, value);
            Ls.info4("IBU_Cache", "get value from disk with [key]%s , [value]%s", key, jsonString);
            return value;
        } catch (IOException e) {
            Ls.error("IBU_Cache", e, "fail to get value from disk");

            return null;
        }
    }


    public synchronized boolean put(final String key, final Object value, final boolean useSreverDict) {
        PatchProxyResult rslt = PatchProxy.proxy(new Object[]{key, value, useSreverDict ? (byte) 1 : 0}, this, changeQuickRedirect, false, 17612, new Class[]{String.class, Object.class, boolean.class});
        if (rslt.isSupported) {
            return (boolean) rslt.result;
        }
        checkDestory();
        // Memory is written before the disk check, so a false return can still leave the new value
        // readable from memory until it is evicted.
        mMemoryCache.put(key, value);

        if (!ensureDisk()) {
            return false;
        }

        final String diskKey = EncryptUtil.hashKeyForDisk(key);
        final DiskLruCache.Editor edit;
        OutputStream os = null;
        try {
            edit = mDiskLruCache.edit(diskKey);

            // DiskLruCache returns null when another edit of the same entry is still open, and the
            // write is then reported as failed.
            if (edit == null) {
                return false;
            }

            os = edit.newOutputStream(0);
            final String jsonString = JsonUtil.toJson(value, useSreverDict);
            final boolean isOk = IoUtil.copyStringToOutputStream(jsonString, os);

            // commit makes the new value visible to readers; abort drops it and leaves any earlier
            // value for the key in place.
            if (isOk) {
                edit.commit();
            } else {
                edit.abort();
            }

            Ls.info4("IBU_Cache", "save value to cache %s [key]%s , [value]%s", "" + isOk, key, jsonString);

            // Flushes the journal so the committed or aborted edit is recorded before returning.
            mDiskLruCache.flush();

            return isOk;
        } catch (IOException e) {
            Ls.error("IBU_Cache", e, "fail to save value to disk");

            return false;
        } finally {
            // Runs on every exit path, including the early return when edit is null, when os is
            // still null.
            IoUtil.closeSilently(os);
        }
    }


    public synchronized boolean clear(boolean includeFileOnDisk) {
        PatchProxyResult rslt = PatchProxy.proxy(new Object[]{includeFileOnDisk ? (byte) 1 : 0}, this, changeQuickRedirect, false, 17620, new Class[]{boolean.class});
        if (rslt.isSupported) {
            return (boolean) rslt.result;
        }
        checkDestory();
        // Memory is always cleared first; the result reports only the disk step, which fails if
        // the disk cannot be opened.
        clearMemory();
        boolean result = clearDisk(includeFileOnDisk);
        return result;
    }

    /**
     * The async forms run the synchronous call on the cache's single thread and post the result to
     * the main thread; a null callback only skips the post.
     */
    public void putAsync(final String key, final Object value, final ResultCallback callback) {
        // The task body takes the same monitor as the synchronized methods, so it cannot
        // interleave with direct calls or with destory.
        mExecutorService.execute(new Runnable() {
            @Override
            public void run() {
                final boolean result;
                synchronized (MixinCache.this) {
                    if (mHasDetory) {
                        return;
                    }
                    // The nested call re-enters the monitor already held, which Java allows.
                    result = put(key, value);
                }
                // Posting happens after the lock is released, so a slow main thread never holds up
                // other cache calls.
                postResult(result, callback);
            }
        });
    }

    public <V> void getAsync(final String key, final Class<V> valueClass, final OnGetCallback<V> callback) {
        mExecutorService.execute(new Runnable() {
            @Override
            public void run() {
                final V value;
                final Handler handler;
                synchronized (MixinCache.this) {
                    if (mHasDetory) {
                        return;
                    }
                    value = get(key, valueClass);
                    // The handler is captured inside the lock because destory nulls mHandler, and
                    // the post below runs after the lock is released.
                    handler = mHandler;
                }
                // With a null callback the read still runs, which can load the value into memory,
                // but nothing is posted.
                if (callback == null) {
                    return;
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onGet(value);
                    }
                });
            }
        });
    }

    public void removeAsync(final String key, final ResultCallback callback) {
        mExecutorService.execute(new Runnable() {
            @Override
            public void run() {
                final boolean result;
                synchronized (MixinCache.this) {
                    if (mHasDetory) {
                        return;
                    }
                    result = remove(key);
                }
                postResult(result, callback);
            }
        });
    }

    public void clearAsync(final boolean includeFileOnDisk, final ResultCallback callback) {
        mExecutorService.execute(new Runnable() {
            @Override
            public void run() {
                final boolean result;
                synchronized (MixinCache.this) {
                    if (mHasDetory) {
                        return;
                    }
                    result = clear(includeFileOnDisk);
                }
                postResult(result, callback);
            }
        });
    }

    private void postResult(final boolean result, final ResultCallback callback) {
        // Read once into a local, because mHandler is null after destory and this runs outside the
        // lock.
        final Handler handler = mHandler;
        if (callback == null || handler == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onResult(result);
            }
        });
    }

    public interface ResultCallback {
        void onResult(final boolean rslt);
    }

    public interface OnGetCallback<V> {
        void onGet(final V value);
    }

    /**
     * Serialized with Gson through the exposed fields below; the static helpers save one file per
     * module in the cacheoptions directory.
     */
    public static class Options implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;

        public static final int DEFAULT_MEMORY_COUNT = 20;
        public static final String DEFAULT_DISK_DIR_NAME = "common";
        /**
         * 3145728 bytes is 3 × 1024 × 1024, i.e. 3 MiB.
         */
        public static final long DEFAULT_DISK_MAX_SIZE = 3145728L;
        public static final String OPTION_DISK_DIR_NAME = "cacheoptions";
        /**
         * Tag used in the dev-trace logs when reading or storing options fails or is given null
         * options.
         */
        public static final String WRONG_OPTIONS_TAG = "ibu.error.mixincache.wrong.options";

        /**
         * Field defaults match the DEFAULT constants above, so a plain new Options() passes
         * checkOptions.
         */
        @Expose
        @SerializedName("memoryCount")
        public int memoryCount = 20;
        @Expose
        @SerializedName("diskMaxSize")
        public long diskMaxSize = 3145728L;
        @Expose
        @SerializedName("diskDir")
        public String diskDir = "common";

        @Nullable
        public static Options getOptions(final Context context, final String moduleName) {
            PatchProxyResult rslt = PatchProxy.proxy(new Object[]{context, moduleName}, null, changeQuickRedirect, true, 17625, new Class[]{Context.class, String.class});
            if (rslt.isSupported) {
                return (Options) rslt.result;
            }
            // 获取持久化的配置信息
            FileReader fileReader = null;
            // The file name is the hashed module name, the same derivation used by storeOptions
            // and removeOptions, so all three refer to one file.
            final String fileName = EncryptUtil.hashKeyForDisk(moduleName);
            try {
                final File dir = FileUtil.getFileDirectoryWithNameOfEx(context, OPTION_DISK_DIR_NAME);
                fileReader = new FileReader(new File(dir, fileName));
                return JsonUtil.fromJson(fileReader, Options.class, true);
            } catch (Exception e) {
                HashMap<String, String> properties = new HashMap<>();
                properties.put("status", "get");
                properties.put("exception", String.valueOf(e));
                properties.put("moduleName", moduleName);
                UBTLogUtil.logDevTrace(WRONG_OPTIONS_TAG, properties);
                Ls.warn("IBU_Cache", "get cache options: %s failed for reason: %s", moduleName, String.valueOf(e));
            } finally {
                // Runs after the return value has been computed; fileReader is still null if the
                // directory lookup failed.
                IoUtil.closeSilently(fileReader);
            }


            return null;
        }

        /**
         * Returns the result of copying the JSON into the file, or false when the directory
         * lookup, writer creation or copy throws.
         */
        public static boolean storeOptions(final Context context, final String moduleName, final Options options) {
            PatchProxyResult rslt = PatchProxy.proxy(new Object[]{context, moduleName, options}, null, changeQuickRedirect, true, 17624, new Class[]{Context.class, String.class, Options.class});
            if (rslt.isSupported) {
                return (boolean) rslt.result;
            }
            // 持久化配置信息
            FileWriter fileWriter = null;
            try {
                // A null options only triggers a dev trace; the method still goes on to serialize
                // and write it.
                if (options == null) {
                    HashMap<String, String> properties = new HashMap<>();
                    properties.put("status", "store");
                    properties.put("moduleName", moduleName);
                    UBTLogUtil.logDevTrace(WRONG_OPTIONS_TAG, properties);
                }
                final File dir = FileUtil.getFileDirectoryWithNameOfEx(context, OPTION_DISK_DIR_NAME);
                final String fileName = EncryptUtil.hashKeyForDisk(moduleName);
                final String json = JsonUtil.toJson(options, true);

                fileWriter = new FileWriter(new File(dir, fileName));
                return IoUtil.copyStringToWriter(json, fileWriter);
            } catch (StorageException e) {
                Ls.error("IBU_Cache", e, "store [%s] option error", moduleName);
                return false;
            } catch (IOException e) {
                Ls.error("IBU_Cache", e, "store [%s] option error", moduleName);
                return false;
            } finally {
                IoUtil.closeSilently(fileWriter);
            }
        }

        /**
         * Returns true when the options directory cannot be obtained, since there is then no file
         * to delete, and false when deleting the file fails.
         */
        public static boolean removeOptions(final Context context, final String moduleName) {
            PatchProxyResult rslt = PatchProxy.proxy(new Object[]{context, moduleName}, null, changeQuickRedirect, true, 17626, new Class[]{Context.class, String.class});
            if (rslt.isSupported) {
                return (boolean) rslt.result;
            }
            // 删除持久化的配置信息
            final String fileName = EncryptUtil.hashKeyForDisk(moduleName);
            final File dir;
            try {
                dir = FileUtil.getFileDirectoryWithNameOfEx(context, OPTION_DISK_DIR_NAME);
            } catch (StorageException ignored) {
                // no options directory, so nothing is left to remove
                return true;
            }
            try {
                FileUtil.deleteIfExists(new File(dir, fileName));
                return true;
            } catch (StorageException ignored) {
                return false;
            }
        }

        /**
         * Fields start at 0 and null rather than at the Options defaults, so every setter the
         * caller skips leaves that zero value in the result.
         */
        public static class Builder {
            public static ChangeQuickRedirect changeQuickRedirect;

            private int mMemoryCount;
            @Nullable
            private String mDiskDir;
            private long mDiskMaxSize;

            public Builder setDiskMaxSize(final long diskMaxSize) {
                mDiskMaxSize = diskMaxSize;
                return this;
            }

            public Builder setMemoryCount(final int memoryCount) {
                mMemoryCount = memoryCount;
                return this;
            }

            public Builder setDiskDir(final String diskDir) {
                mDiskDir = diskDir;
                return this;
            }

            /**
             * Copies the fields unchanged; for example, new Builder().setMemoryCount(10).create()
             * has diskMaxSize 0, so MixinCache rejects it with the max-byte message.
             */
            public Options create() {
                PatchProxyResult rslt = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 17627, new Class[]{});
                if (rslt.isSupported) {
                    return (Options) rslt.result;
                }
                final Options options = new Options();
                options.memoryCount = mMemoryCount;
                options.diskMaxSize = mDiskMaxSize;
                options.diskDir = mDiskDir;
                return options;
            }
        }
    }
}
