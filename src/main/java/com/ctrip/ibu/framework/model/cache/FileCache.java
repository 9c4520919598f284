/*
 * Stores Serializable values as one file per key inside a named directory under the app's internal
 * file directory. The constructor creates that directory. put and get write and read each value
 * with Java object serialization, while contain, remove and clear work on the files directly. Keys
 * are used unchanged as file names in the shared cacheDir. I/O and deserialization errors are
 * printed and swallowed, so callers see a missing value, not an exception, and each public method
 * first offers the call to PatchProxy, whose supported result replaces the normal body.
 */
package com.ctrip.ibu.framework.model.cache;

import android.content.Context;

import androidx.annotation.Nullable;

import com.ctrip.ibu.utility.CTLog;
import com.ctrip.ibu.utility.FileUtil;
import com.facebook.infer.annotation.SuppressLint;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.Serializable;

public class FileCache<T extends Serializable> implements ICache<T> {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Directory holding one file per key, set once in the constructor and used by every method.
     */
    protected File cacheDir;

    @SuppressLint("infer")
    public FileCache(Context context, String name) {
        cacheDir = new File(FileUtil.getInternalFileDir(context), name);
        // mkdir creates only this last path level, and its boolean result is not checked.
        if (!cacheDir.exists()) {
            cacheDir.mkdir();
        }
    }

    @Override
    @SuppressLint("infer")
    public void clear() {
        // When an installed patch reports support, it has handled the call and the files are left
        // untouched here.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15218, new Class[0]).isSupported) {
            return;
        }
        // listFiles returns null when the directory is missing or unreadable, hence the null
        // check; only direct children are deleted.
        File[] files = cacheDir.listFiles();
        if (null != files) {
            for (File f : files)
                f.delete();
        }
    }

    @Override
    @SuppressLint("infer")
    public boolean contain(final String key) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 15217, new Class[]{String.class});
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        // True for any existing file with that name, even one that get cannot deserialize.
        File f = new File(cacheDir, key);
        return f.exists();
    }

    @Nullable
    @Override
    @SuppressLint("infer")
    public T get(String key) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 15215, new Class[]{String.class});
        if (proxyResult.isSupported) {
            return (T) proxyResult.result;
        }
        T obj = null;
        File f = new File(cacheDir, key);
        FileInputStream fis = null;
        BufferedInputStream bis = null;
        ObjectInputStream ois = null;
        try {
            // A missing key returns null before any stream is opened, the same result a read
            // failure gives below.
            if (!f.exists()) {
                return null;
            }

            fis = new FileInputStream(f);
            bis = new BufferedInputStream(fis);
            ois = new ObjectInputStream(bis);
            // Unchecked cast: a file holding another type passes here and only fails where the
            // caller uses the value as T.
            obj = (T) ois.readObject();
        } catch (IOException | ClassNotFoundException e) {
            e.printStackTrace();
        } finally {
            try {
                if (ois != null) {
                    ois.close();
                }

                if (fis != null) {
                    fis.close();
                }
                if (bis != null) {
                    bis.close();
                }
            } catch (IOException i) {
                i.printStackTrace();
            }
        }
        return obj;
    }

    @Override
    @SuppressLint("infer")
    public void put(String key, T object) {
        if (PatchProxy.proxy(new Object[]{key, object}, this, changeQuickRedirect, false, 15214, new Class[]{String.class, Serializable.class}).isSupported) {
            return;
        }
        File f = new File(cacheDir, key);
        FileOutputStream fos = null;
        OutputStream bos = null;
        ObjectOutputStream oos = null;
        try {
            // The FileOutputStream below truncates an existing file, so putting an existing key
            // replaces the old value.
            if (!f.exists()) {
                f.createNewFile();
            }

            fos = new FileOutputStream(f);
            bos = new BufferedOutputStream(fos);
            oos = new ObjectOutputStream(bos);
            oos.writeObject(object);
            oos.flush();
        } catch (IOException e) {
            // Write failures are only logged; a partly written file stays on disk and get then
            // reads it as null.
            e.printStackTrace();
        } finally {
            try {
                if (oos != null) {
                    oos.close();
                }

                if (fos != null) {
                    fos.close();
                }
                if (bos != null) {
                    bos.close();
                }
            } catch (IOException i) {
                i.printStackTrace();
            }
        }
    }

    @Override
    @SuppressLint("infer")
    public void remove(String key) {
        if (PatchProxy.proxy(new Object[]{key}, this, changeQuickRedirect, false, 15216, new Class[]{String.class}).isSupported) {
            return;
        }
        File f = new File(cacheDir, key);
        if (f.exists()) {
            f.delete();
        }
    }

    @Override
    @SuppressLint("infer")
    public void cleanHalfCheck(int sizeInMb) {
        if (PatchProxy.proxy(new Object[]{sizeInMb}, this, changeQuickRedirect, false, 15219, new Class[]{int.class}).isSupported) {
            return;
        }
        // Size is truncated to whole megabytes: 1.9 MB counts as 1, so with sizeInMb 2 nothing is
        // removed.
        int cacheFileSizeInMb = (int) (FileUtil.getFileSize(cacheDir) / 1024 / 1024);
        CTLog.i("fileCache", "file size in Mb = " + cacheFileSizeInMb);
        if (cacheFileSizeInMb < sizeInMb) {
            return;
        }

        File[] files = cacheDir.listFiles();
        if (null != files) {
            // oldest files first, then delete the older half
            FileUtil.sortFileListByDate(files, true);
            // Deletes floor(n/2) files: with 5 files the 2 oldest go, and a lone file is never
            // deleted.
            for (int index = 0, size = files.length / 2; index < size; index++) {
                files[index].delete();
            }
        }
    }
}
