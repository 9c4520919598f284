/*
 * Stores block reports as JSON files ending in ".block" in a "block" cache folder and lists them
 * back. saveBlock uses the external cache folder when it is usable and the internal one otherwise.
 * It prunes that folder to its ten newest block files, then writes the payload as UTF-8 JSON to a
 * new file named with a random UUID. listBlockFiles collects block files from both the external
 * and the internal folder, so files saved under either are found.
 */
package app.block.storage;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ctrip.apm.lib.ApmLogger;
import com.ctrip.apm.lib.report.block.MCDBlockInfoPayload;

import fileutil.FileIo;
import fileutil.FileUtils2;
import fileutil.GsonProvider;

import java.io.File;
import java.io.FileFilter;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class BlockFileStore {

    /**
     * Deletes the oldest block files by last-modified time until ten remain. For example, 13 files
     * give a removeCount of 3, so the three oldest are deleted and a metric is logged with both
     * counts; with ten or fewer files nothing happens.
     */
    private static void pruneOldBlocks(@NonNull File blockDir) {
        List<File> files = Arrays.asList(blockDir.listFiles(blockFileFilter()));
        // at most 10 block files are kept
        int removeCount = files.size() - 10;
        if (removeCount > 0) {
            Map<String, Object> data = new HashMap<>();
            data.put("all.count", files.size());
            data.put("remove.count", removeCount);
            ApmLogger.logMetric("ibu.apm.block.storage.clear", data);

            // delete old
            Collections.sort(files, new Comparator<File>() {
                @Override
                public int compare(File f1, File f2) {
                    return Long.compare(f1.lastModified(), f2.lastModified());
                }
            });
            // The sort puts the oldest files first, so the first removeCount entries are the ones
            // deleted.
            for (int i = 0; i < removeCount; i++) {
                files.get(i).delete();
            }
        }
    }

    /**
     * Prefers the external cache folder and falls back to the internal one; returns null when
     * neither can be created and written.
     */
    @Nullable
    private static File getBlockDir(@NonNull Context context) {
        File dir = CacheDirs.getExternalCacheDir(context, "block");
        if (dir == null) {
            dir = CacheDirs.getCacheDir(context, "block");
        }
        return dir;
    }

    private static FileFilter blockFileFilter() {
        return new FileFilter() {
            @Override
            public boolean accept(File pathname) {
                return pathname.getName().endsWith(".block");
            }
        };
    }

    @NonNull
    public static List<File> listBlockFiles(@NonNull Context context) {
        List<File> files = new ArrayList<>();

        File dir = CacheDirs.getExternalCacheDir(context, "block");
        if (dir != null) {
            File[] list = dir.listFiles(blockFileFilter());
            if (list != null) {
                files.addAll(Arrays.asList(list));
            }
        }

        dir = CacheDirs.getCacheDir(context, "block");
        if (dir != null) {
            File[] list = dir.listFiles(blockFileFilter());
            if (list != null) {
                files.addAll(Arrays.asList(list));
            }
        }

        return files;
    }

    @Nullable
    public static File saveBlock(@NonNull Context context, @NonNull MCDBlockInfoPayload info) {
        File blockDir = getBlockDir(context);
        if (blockDir == null) {
            return null;
        }

        // Pruning runs before the new file is created, so the folder can hold eleven block files
        // once this write completes.
        pruneOldBlocks(blockDir);

        File file = new File(blockDir, UUID.randomUUID().toString() + ".block");
        if (!CacheDirs.isWritableFile(file)) {
            return null;
        }

        boolean success = FileIo.write(file, GsonProvider.getGson().toJson(info).getBytes(StandardCharsets.UTF_8),true);
        // A failed write deletes the file, so listBlockFiles does not later return a partly
        // written block.
        if (!success) {
            FileUtils2.delete(file);
            return null;
        }
        return file;
    }
}
