/*
 * Stores values as JSON text in one file per key inside a version-numbered directory, and offers
 * blocking methods alongside async variants. Every blocking read, write, remove and clear is
 * synchronized on the instance. As a result, callers on any thread and the single background
 * worker never interleave on the same object. Each async method queues its blocking counterpart on
 * that worker, so queued operations run in submission order. When a callback is given, the result
 * is then posted to the main thread.
 */
package com.ctrip.ibu.storage.persistent.file;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import com.ctrip.ibu.storage.persistent.AbsPersistent;
import com.ctrip.ibu.storage.support.Ls;
import com.ctrip.ibu.storage.support.StorageException;
import com.ctrip.ibu.storage.util.FileUtil;
import com.ctrip.ibu.utility.IoUtil;
import com.ctrip.ibu.utility.JsonUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 基于文件的持久化功能封装
 */
public class Fisistent extends AbsPersistent {
    /**
     * Receives the success flag of an async put, remove or clear, on the main thread.
     */
    public interface ResultCallback {
        void onResult(boolean ok);
    }

    /**
     * Receives the deserialized value, or null when the read fails, of an async get, on the main
     * thread.
     */
    public interface OnGetCallback<V> {
        void onGet(V value);
    }

    /**
     * One worker thread shared by all async methods of this instance, so their tasks run strictly
     * one after another.
     */
    private ExecutorService mExecutorService;
    /**
     * Bound to the main looper, so callbacks are delivered on the UI thread whichever thread
     * queued the task.
     */
    private Handler mHandler;
    /**
     * Directory holding one file per key, where the file name is the key itself.
     */
    private File mDir;

    public Fisistent(Context context, String fileName, int version) {
        super(fileName, version);
        String parentPath = FileUtil.getFileDirectoryWithName(context, fileName);
        // The version becomes a subdirectory name, so version 1 stores under parentPath/1 and
        // files written under another version are not seen by this instance.
        mDir = FileUtil.getDirIfExistWithCreate(parentPath,
                String.valueOf(version));
        Ls.info("IBU_File", "create Fisistent： %s", mDir.getAbsolutePath());
        mExecutorService = Executors.newSingleThreadExecutor();
        mHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * 删除整个目录下的文件
     */
    public synchronized boolean clear() {
        try {
            // Returns true whenever clearDir completes without throwing StorageException; any
            // other exception propagates to the caller.
            FileUtil.clearDir(mDir);
            Ls.info4("IBU_File", "[module] %s\n[op] clear\n[dir] %s", mModuleName, mDir);
            return true;
        } catch (StorageException e) {
            Ls.error("IBU_File", e, "clear dir failed : %s", mDir);
        }
        return false;
    }

    /**
     * 异步的方式删除整个目录下的文件
     *
     * @param callback 回调在主线程执行
     */
    public void clearAsync(final ResultCallback callback) {
        mExecutorService.execute(new Runnable() {
            @Override
            public void run() {
                // Runs on the worker thread but still takes the instance lock, so it waits for any
                // blocking call already in progress.
                final boolean result = clear();
                // With no callback the work still happens and only the result is dropped.
                if (callback == null) {
                    return;
                }
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onResult(result);
                    }
                });
            }
        });
    }

    /**
     * 检测指定的 key 名称是否存在
     *
     * @param key 待检测的 key
     * @return 若存在则为 true
     */
    public boolean exists(String key) {
        // Not synchronized, so it can observe a file while a put or remove is midway on another
        // thread.
        return new File(mDir, key).exists();
    }

    /**
     * 根据 key 获取 value，反序列化转化成对象
     *
     * @param key   key
     * @param clazz value 的类型
     * @param <V>   value 类型
     * @return 对象，若不存在或转换失败，则为 null
     */
    public synchronized <V> V get(String key, Class<V> clazz) {
        // Delegates with swiftSupport set to true; getAsync, put and putAsync below do the same.
        return get(key, clazz, true);
    }

    /**
     * 异步方式根据 key 获取 value，反序列化转化成对象
     *
     * @param key      key
     * @param clazz    value 的类型
     * @param callback 回调在主线程执行
     */
    public <V> void getAsync(final String key, final Class<V> clazz, final OnGetCallback callback) {
        getAsync(key, clazz, true, callback);
    }

    /**
     * 当前 key 的数量，对于文件模式来说是文件的数量
     */
    public int getCount() {
        if (mDir == null) {
            return 0;
        }
        // An unreadable directory is reported as holding no keys.
        if (!mDir.canRead()) {
            return 0;
        }
        // listFiles returns every entry, including any subdirectory, and returns null on an I/O
        // error, which is reported as 0.
        File[] file = mDir.listFiles();
        return file == null ? 0 : file.length;
    }

    /**
     * 返回所有的 file
     */
    @Nullable
    public File[] getFiles() {
        return mDir == null ? null : mDir.listFiles();
    }

    /**
     * 缓存文件的大小，单位 byte
     */
    public long getSize() {
        if (mDir == null) {
            return 0L;
        }

        long size = 0L;

        File[] files = mDir.listFiles();
        if (files == null) {
            return 0;
        }

        // Unreadable entries are skipped rather than failing the sum; for example, readable files
        // of 100 and 250 bytes plus one unreadable file give 350.
        for (File each : files) {
            if (each.canRead()) {
                size += each.length();
            }
        }
        return size;
    }

    /**
     * 以 key-value 的方式存储对象，序列化为 JSON 写入文件
     * <p>
     * 对于同一个 Module 下，同一个 key，以最后一次的更新为准
     *
     * @param key   key
     * @param value 可序列化对象
     * @return true 成功；false 失败
     */
    public synchronized boolean put(String key, Object value) {
        return put(key, value, true);
    }

    /**
     * 异步方式存储，回调在主线程执行
     */
    public void putAsync(final String key, final Object value, final ResultCallback callback) {
        putAsync(key, value, true, callback);
    }

    /**
     * 移除对象
     *
     * @param key 待移除的 key
     * @return true 成功；false 失败
     */
    public synchronized boolean remove(String key) {
        try {
            FileUtil.deleteIfExists(new File(mDir, key));
            Ls.info4("IBU_File", "[module] %s\n[op] remove\n[dir] %s\n[key] %s ", mModuleName, mDir, key);
            return true;
        } catch (StorageException e) {
            Ls.error("IBU_File", e, "remove dir: %s , key: %s ", mDir, key);
        }
        return false;
    }

    /**
     * Queues remove on the worker thread and posts its result to the main thread when a callback
     * is given.
     */
    public void removeAsync(final String key, final ResultCallback callback) {
        mExecutorService.execute(new Runnable() {
            @Override
            public void run() {
                final boolean result = remove(key);
                if (callback == null) {
                    return;
                }
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onResult(result);
                    }
                });
            }
        });
    }

    @Nullable
    public synchronized <V> V get(String key, Class<V> clazz, boolean swiftSupport) {
        FileReader reader = null;
        try {
            // A missing key surfaces as FileNotFoundException here, which is logged and turns into
            // a null return.
            reader = new FileReader(new File(mDir, key));
            Ls.info4("IBU_File", "[module] %s\n[key] %s", mModuleName, key);
            // swiftSupport is passed unchanged to the JSON parser.
            return JsonUtil.fromJson(reader, clazz, swiftSupport);
        } catch (FileNotFoundException e) {
            Ls.error("IBU_File", e, "get key: %s failed", key);
        } finally {
            // Closing in finally releases the reader on both the success and failure paths.
            IoUtil.closeSilently(reader);
        }
        return null;
    }

    public <V> void getAsync(final String key, final Class<V> clazz, final boolean swiftSupport,
                             final OnGetCallback callback) {
        mExecutorService.execute(new Runnable() {
            @Override
            public void run() {
                final V result = get(key, clazz, swiftSupport);
                if (callback == null) {
                    return;
                }
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onGet(result);
                    }
                });
            }
        });
    }

    public synchronized boolean put(String key, Object value, boolean swiftSupport) {
        // Serialization happens before the file is opened, so an exception thrown here leaves any
        // existing file for the key untouched.
        String valueJson = JsonUtil.toJson(value, swiftSupport);
        // The full serialized value is written to the log on every put.
        Ls.info4("IBU_File", "[module] %s\n[op] put\n[key] %s\n[value] %s",
                mModuleName, key, valueJson);
        FileWriter writer = null;
        try {
            // FileWriter truncates an existing file, which is why the last put for a key wins.
            writer = new FileWriter(new File(mDir, key));
            // The boolean from copyStringToWriter is returned directly as the put result.
            return IoUtil.copyStringToWriter(valueJson, writer);
        } catch (IOException e) {
            Ls.error("IBU_File", e, "put key: %s value: %s failed", key, valueJson);
        } finally {
            IoUtil.closeSilently(writer);
        }

        return false;
    }

    public void putAsync(final String key, final Object value, final boolean swiftSupport,
                         final ResultCallback callback) {
        mExecutorService.execute(new Runnable() {
            @Override
            public void run() {
                // Queued behind any earlier async task, so a putAsync followed by a getAsync on
                // the same key reads the new value.
                final boolean result = put(key, value, swiftSupport);
                if (callback == null) {
                    return;
                }
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onResult(result);
                    }
                });

            }
        });
    }

}
