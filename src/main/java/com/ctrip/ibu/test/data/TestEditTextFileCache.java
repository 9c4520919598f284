/*
 * Saves string values as files, one per key, in an "edittext" subdirectory of the directory
 * FileUtil.getExternalCacheDir returns, and loads them back. put reaches writeFile, which replaces
 * any existing file and writes the value. get reads the lines through readFileByLines and joins
 * them with newlines. getInstance returns one lazily built shared instance, and the public
 * constructor lets callers use a different subdirectory. Each method first asks the Robust
 * PatchProxy and returns its result instead whenever it reports support.
 */
package com.ctrip.ibu.test.data;

import android.content.Context;

import com.ctrip.ibu.utility.ContextHolder;
import com.ctrip.ibu.utility.FileUtil;
import com.facebook.infer.annotation.SuppressLint;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class TestEditTextFileCache {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Marked volatile so the unlocked null check in getInstance never sees a reference to an
     * object whose constructor has not finished.
     */
    private static volatile TestEditTextFileCache testFileCache;

    protected File cacheDir;

    private TestEditTextFileCache() {

    }

    public static TestEditTextFileCache getInstance() {

        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 18788, new Class[0]);
        if (proxyResult.isSupported) {
            return (TestEditTextFileCache) proxyResult.result;
        }

        // First check avoids taking the class lock on every call; the second check inside the lock
        // keeps racing threads from creating two instances.
        if (testFileCache == null) {
            synchronized (TestEditTextFileCache.class) {
                if (testFileCache == null)
                    testFileCache = new TestEditTextFileCache(ContextHolder.sContext, "edittext");
            }
        }
        return testFileCache;
    }

    public TestEditTextFileCache(Context context, String fileName) {
        cacheDir = new File(FileUtil.getExternalCacheDir(context), fileName);
        if (!cacheDir.exists()) {
            // Only the final directory is created, so the parent must already exist; otherwise
            // puts fail later when FileWriter cannot open the file, and the error is only printed.
            cacheDir.mkdir();
        }
    }

    /**
     * 以行为单位读取文件
     * @param fileName 文件名
     * @return 读出的List
     */
    public static List<String> readFileByLines(String fileName) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{fileName}, null, changeQuickRedirect, true, 18791, new Class[]{String.class});
        if (proxyResult.isSupported) {
            return (List<String>) proxyResult.result;
        }
        List<String> result = new ArrayList<>();
        File file = new File(fileName);
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader(file));
            String tempString;
            // Terminators are stripped per line: content "x\ny\r\n" produces the list ["x", "y"].
            while ((tempString = reader.readLine()) != null) {
                result.add(tempString);
            }
            reader.close();
        } catch (IOException e) {
            // When the key's file does not exist, FileNotFoundException lands here, the trace is
            // printed, and an empty list comes back.
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e1) {
                }
            }
        }
        return result;
    }

    /**
     * 创建文件并写入内容
     */
    @SuppressLint("infer")
    private void writeFile(String filePath, String data) {
        if(PatchProxy.proxy(new Object[]{filePath,data}, this, changeQuickRedirect, false, 18792, new Class[]{String.class,String.class}).isSupported) {
            return;
        }
        BufferedWriter writer = null;
        try {
            File file = new File(filePath);
            try {
                // An existing file is removed and created anew so the old contents do not survive;
                // any failure in this block is ignored and surfaces at FileWriter instead.
                if (!file.exists()) {
                    file.createNewFile();
                } else {
                    file.delete();
                    file.createNewFile();
                }
            } catch (Throwable ignored) {
            }
            writer = new BufferedWriter(new FileWriter(file));
            // Passing null as data throws NullPointerException, which only the caller of put can
            // catch because just IOException is handled here.
            writer.write(data);
            writer.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public String get(String key) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{ key }, this, changeQuickRedirect, false, 18790, new Class[]{String.class});
        if(proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        List<String> list = readFileByLines(new File(cacheDir, key).getPath());
        StringBuilder result = new StringBuilder();
        // Lines are joined with "\n", so "a\nb" reads back as "a\nb". An absent key returns
        // "".
        for (int i = 0; i < list.size(); i++) {
            // A separator goes between lines only, never at the end: a stored value "p\nq\n" comes
            // back as "p\nq".
            if (i > 0) {
                result.append('\n');
            }
            result.append(list.get(i));
        }
        return result.toString();
    }

    public void put(String key, String value) {
        if(PatchProxy.proxy(new Object[]{ key, value }, this, changeQuickRedirect, false, 18789, new Class[]{String.class, String.class}).isSupported) {
            return;
        }
        // The key maps directly to a file name under cacheDir; writing an existing key replaces
        // its value.
        writeFile(new File(cacheDir, key).getPath(), value);
    }
}
