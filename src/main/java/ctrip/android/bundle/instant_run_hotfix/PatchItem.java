/*
 * Unpacks a patch zip kept under a root directory, loads its dex through a DexClassLoader and
 * registers one IChangeDispatcher per patched class in ASMUtils.mInterface, keyed by the class
 * index read from a JSON map file. A constructor fixes the paths, and the stream constructor also
 * writes the stream into patch.zip. isPatchValid checks that the zip opens, and patch() runs the
 * rest: resolvePatchFile extracts the zip and records the dex, the map and the entry class name in
 * fields, makeDexOptimizedFile prepares the odex directory, and loadInsertedClasses parses the
 * map. Because loadInsertedClasses reads mapFile, it only works after resolvePatchFile has run.
 * Every method first asks the static redirect hook, and when the hook reports support its result
 * is returned in place of the method body.
 */
package ctrip.android.bundle.instant_run_hotfix;

import com.alibaba.fastjson.JSON;
import com.miderel.patchdispatcher.ASMUtils;
import com.miderel.patchdispatcher.IChangeDispatcher;
import com.miderel.patchdispatcher.IPatchesInfo;
import com.miderel.patchdispatcher.PatchClassInfo;
import com.miderel.patchdispatcher.model.ClassIndexMappingModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.android.bundle.BaseApplication;
import ctrip.android.bundle.log.Logger;
import ctrip.android.bundle.log.LoggerFactory;
import ctrip.android.bundle.ubt.ActionLogInfo;
import com.ctrip.patch.FileUtil;

import dalvik.system.DexClassLoader;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;

public class PatchItem {

    /**
     * Counts files whose suffix matches, not distinct kinds, so if several files share one suffix
     * each adds one, and the field for that suffix keeps the last one seen.
     */
    private static final int REQUIRED_FILE_COUNT = 3;
    private static final String SUFFIX_MAP = ".map";
    private static final String SUFFIX_DEX = ".dex";
    private static final String SUFFIX_TXT = ".txt";
    private static final String PATCH_FILE_NAME = "patch.zip";
    /**
     * Static hook passed to PatchProxy.proxy at the top of every method; when the returned result
     * isSupported, its value is cast and returned and the body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final Logger log;

    static {
        AppMethodBeat.i(86499);
        log = LoggerFactory.getLogcatLogger("PatchItem");
        AppMethodBeat.o(86499);
    }

    private String mPatchName;
    private File mPatchParentFile;
    private File mPatchFile;

    /**
     * Set only by resolvePatchFile; loadInsertedClasses opens it, so that method depends on an
     * earlier resolvePatchFile call.
     */
    private File mapFile;
    private File dexFile;
    /**
     * Built from the .txt file with each line trimmed and joined with no separator, so the lines "
     * a.b " and "C" give "a.bC"; patch() loads this class as the IPatchesInfo entry point.
     */
    private String mPatchInfoName;

    public String getPatchName() {
        return mPatchName;
    }

    /**
     * Points at an existing root/patch.zip without writing anything, for a patch that was already
     * stored.
     */
    public PatchItem(final String name, File rootDir) throws IOException {
        AppMethodBeat.i(86491);
        mPatchName = name;
        mPatchParentFile = rootDir;
        // The mkdirs result is ignored; if creation fails, the error surfaces later when files are
        // written or read.
        if (!mPatchParentFile.exists()) mPatchParentFile.mkdirs();
        mPatchFile = new File(mPatchParentFile, PATCH_FILE_NAME);
        AppMethodBeat.o(86491);
    }

    /**
     * Stores a new patch by copying the stream into root/patch.zip via FileUtil; an IOException
     * from the copy propagates to the caller.
     */
    public PatchItem(final String name, File rootDir, InputStream patchInputStream) throws IOException {
        AppMethodBeat.i(86490);
        mPatchName = name;
        mPatchParentFile = rootDir;
        if (!mPatchParentFile.exists()) mPatchParentFile.mkdirs();
        mPatchFile = new File(mPatchParentFile, PATCH_FILE_NAME);
        FileUtil.copyInputStreamToFile(patchInputStream, mPatchFile);
        AppMethodBeat.o(86490);
    }

    /**
     * @return status code, if not 0 means patch failed.
     */
    public int patch() throws ClassNotFoundException, IllegalAccessException, InstantiationException, IOException {
        AppMethodBeat.i(86492);
        // Returns a status code: 7 when extraction doesn't yield exactly three matching files, 8
        // when the map list is empty while patches remain, 9 when some patched class found no
        // mapping, and 0 otherwise, including when there are no patches at all.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21875,
                new Class[0], int.class);
        if (proxyResult.isSupported) {
            int code = (Integer) proxyResult.result;
            AppMethodBeat.o(86492);
            return code;
        }
        String patchFile = resolvePatchFile();
        if (patchFile != null) {
            final String dexOutFile = makeDexOptimizedFile();
            // Uses the application class loader as parent so that the patch classes resolve
            // IPatchesInfo and IChangeDispatcher to the app's copies; the native library path is
            // null.
            final DexClassLoader cl = new DexClassLoader(patchFile, dexOutFile, null, BaseApplication.instance().getClassLoader());
            // Throws ClassCastException if the class named in the .txt file doesn't implement
            // IPatchesInfo, and ClassNotFoundException if the dex doesn't contain it.
            IPatchesInfo mPatchesInfo = (IPatchesInfo) cl.loadClass(mPatchInfoName).newInstance();
            if (mPatchesInfo != null) {
                List<PatchClassInfo> patchedClasses = mPatchesInfo.getPatches();
                List<ClassIndexMappingModel> insertedClasses = loadInsertedClasses();
                int patchCount = 0;
                for (PatchClassInfo info : patchedClasses) {
                    IChangeDispatcher hackInstance = (IChangeDispatcher) cl.loadClass(info.getPatchClassName()).newInstance();
                    String patchedClass = info.getFixedClassName();
                    // Checked on every patch, so once earlier matches have emptied the list, the
                    // next patch returns 8 instead of continuing.
                    if (insertedClasses != null && insertedClasses.size() > 0) {
                        for (ClassIndexMappingModel patchedClazz : insertedClasses) {
                            if (patchedClass.equals(patchedClazz.getClassName())) {
                                // The class index from the map is the key; a repeated index
                                // replaces the earlier dispatcher.
                                ASMUtils.mInterface.put(patchedClazz.getClassIndex(), hackInstance);
                                // Removing the match means each mapping entry serves one patch
                                // only; the break right after it stops the for-each loop before
                                // its iterator notices the changed list.
                                insertedClasses.remove(patchedClazz);
                                patchCount++;
                                break;
                            }
                        }
                    } else {
                        // patch failed.
                        AppMethodBeat.o(86492);
                        return 8;
                    }
                }
                // Example: three patched classes and a map that matches only two of them leave
                // patchCount at 2, which is not 3, so the method returns 9.
                if (patchCount != patchedClasses.size()) {
                    AppMethodBeat.o(86492);
                    return 9;
                }
            }

            // patch succeed.
            AppMethodBeat.o(86492);
            return 0;
        } else {
            AppMethodBeat.o(86492);
            return 7;
        }
    }

    private String resolvePatchFile() throws IOException {
        AppMethodBeat.i(86493);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21876,
                new Class[0], String.class);
        if (proxyResult.isSupported) {
            String path = (String) proxyResult.result;
            AppMethodBeat.o(86493);
            return path;
        }
        // Deletes any earlier extraction first, so files left from a previous patch are not
        // counted with the new ones.
        File resolveDir = new File(mPatchParentFile, "des");
        if (resolveDir.exists()) FileUtil.deleteDirectory(resolveDir);
        resolveDir.mkdirs();
        FileUtil.Unzip(mPatchFile, resolveDir);

        // listFiles returns null when the directory can't be listed, which is treated like an
        // empty extraction.
        File[] files = resolveDir.listFiles();
        if (files == null || files.length < 1) {
            AppMethodBeat.o(86493);
            return null;
        }

        int filesNumber = 0;
        // Only top-level entries of the extraction directory are examined, and the suffix is
        // matched on the file name.
        for (File f : files) {
            if (f.getName().endsWith(SUFFIX_DEX)) {
                dexFile = f;
                filesNumber++;
            }
            if (f.getName().endsWith(SUFFIX_MAP)) {
                mapFile = f;
                filesNumber++;
            }
            if (f.getName().endsWith(SUFFIX_TXT)) {
                // The reader is closed in the finally block even if a read fails; an IOException
                // still propagates out of patch().
                BufferedReader reader = new BufferedReader(new FileReader(f));
                StringBuilder builder = new StringBuilder();
                String line;
                try {
                    while ((line = reader.readLine()) != null) {
                        builder.append(line.trim());
                    }
                } finally {
                    reader.close();
                }
                mPatchInfoName = builder.toString();
                filesNumber++;
            }
        }

        // Exactly three matches are required: four matching files also return null, and patch()
        // then returns 7.
        if (filesNumber == REQUIRED_FILE_COUNT) {
            String path = dexFile.getAbsolutePath();
            AppMethodBeat.o(86493);
            return path;
        }

        AppMethodBeat.o(86493);
        return null;
    }

    private String makeDexOptimizedFile() {
        AppMethodBeat.i(86494);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21877,
                new Class[0], String.class);
        if (proxyResult.isSupported) {
            String path = (String) proxyResult.result;
            AppMethodBeat.o(86494);
            return path;
        }
        // Builds root/odex/ as the optimized-dex output directory that DexClassLoader requires.
        String dexOutFile = mPatchParentFile.getAbsolutePath() + File.separator + "odex" + File.separator;
        File dexPath = new File(dexOutFile);
        // Creates the root first if it vanished, then the odex directory itself.
        if (!dexPath.getParentFile().exists()) dexPath.getParentFile().mkdirs();
        if (!dexPath.exists()) dexPath.mkdir();
        String path = dexPath.getAbsolutePath();
        AppMethodBeat.o(86494);
        return path;
    }

    private List<ClassIndexMappingModel> loadInsertedClasses() {
        AppMethodBeat.i(86495);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21878,
                new Class[0], List.class);
        if (proxyResult.isSupported) {
            List<ClassIndexMappingModel> proxied = (List<ClassIndexMappingModel>) proxyResult.result;
            AppMethodBeat.o(86495);
            return proxied;
        }
        // The list starts empty, so an IOException below yields an empty list, which makes patch()
        // return 8 once any patch is processed.
        List<ClassIndexMappingModel> result = new ArrayList<>();
        FileInputStream fin = null;
        try {
            fin = new FileInputStream(mapFile);
            BufferedReader reader = new BufferedReader(new InputStreamReader(fin));
            String line;
            StringBuilder builder = new StringBuilder();
            try {
                while ((line = reader.readLine()) != null) {
                    builder.append(line);
                    builder.append("\n");
                }
            } finally {
                reader.close();
            }

            // The map file is read as a JSON array of ClassIndexMappingModel objects, parsed by
            // fastjson.
            List<ClassIndexMappingModel> mappingModelList = JSON.parseArray(builder.toString(), ClassIndexMappingModel.class);
            result.addAll(mappingModelList);
        } catch (IOException e) {
            Map<String, String> extension = new HashMap<>();
            extension.put("file", mapFile.getAbsolutePath());
            extension.put("msg", "Failed to resolve class-map file: " + mapFile.getAbsolutePath());
            extension.put("error", e.getMessage());
            ActionLogInfo.instance().logTrace("o_verifyPactch_error", extension, null);
            log.log("Failed to close zip file: " + mapFile.getAbsolutePath(), Logger.LogLevel.ERROR, e);

        }
        AppMethodBeat.o(86495);
        return result;
    }

    /**
     * Treats the file as valid when java.util.zip.ZipFile can open and then close it; no entry is
     * read or checked.
     */
    private boolean verifyZipFile(File mPatchFile) {
        AppMethodBeat.i(86497);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{mPatchFile}, this, changeQuickRedirect, false,
                21880, new Class[]{File.class}, boolean.class);
        if (proxyResult.isSupported) {
            boolean valid = (Boolean) proxyResult.result;
            AppMethodBeat.o(86497);
            return valid;
        }
        ZipFile zipFile;
        try {
            zipFile = new ZipFile(mPatchFile);
        } catch (ZipException e) {
            Map<String, String> extension = new HashMap<>();
            extension.put("file", mPatchFile.getAbsolutePath());
            extension.put("msg", "File " + mPatchFile.getAbsolutePath() + " is not a valid zip file.");
            extension.put("error", e.getMessage());
            ActionLogInfo.instance().logTrace("o_verifyPactch_error", extension, null);
            log.log("File " + mPatchFile.getAbsolutePath() + " is not a valid zip file.", Logger.LogLevel.ERROR, e);
            AppMethodBeat.o(86497);
            return false;
        } catch (IOException e) {
            Map<String, String> extension = new HashMap<>();
            extension.put("file", mPatchFile.getAbsolutePath());
            extension.put("msg", "Got an IOException trying to open zip file: " + mPatchFile.getAbsolutePath());
            extension.put("error", e.getMessage());
            ActionLogInfo.instance().logTrace("o_verifyPactch_error", extension, null);
            log.log("Got an IOException trying to open zip file: " + mPatchFile.getAbsolutePath(), Logger.LogLevel.ERROR, e);
            AppMethodBeat.o(86497);
            return false;
        }
        // A failure to close also counts as invalid, so true means both open and close succeeded.
        try {
            zipFile.close();
        } catch (IOException e) {
            Map<String, String> extension = new HashMap<>();
            extension.put("file", mPatchFile.getAbsolutePath());
            extension.put("msg", "Failed to close zip file: " + mPatchFile.getAbsolutePath());
            extension.put("error", e.getMessage());
            ActionLogInfo.instance().logTrace("o_verifyPactch_error", extension, null);
            log.log("Failed to close zip file: " + mPatchFile.getAbsolutePath(), Logger.LogLevel.ERROR, e);
            AppMethodBeat.o(86497);
            return false;
        }
        AppMethodBeat.o(86497);
        return true;
    }

    /**
     * Returns false without opening anything when patch.zip is missing.
     */
    boolean isPatchValid() {
        AppMethodBeat.i(86496);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21879,
                new Class[0], boolean.class);
        if (proxyResult.isSupported) {
            boolean valid = (Boolean) proxyResult.result;
            AppMethodBeat.o(86496);
            return valid;
        }
        if (mPatchFile.exists()) {
            boolean valid = verifyZipFile(mPatchFile);
            AppMethodBeat.o(86496);
            return valid;
        }
        AppMethodBeat.o(86496);
        return false;
    }

    boolean deletePatchDirectory() {
        AppMethodBeat.i(86498);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21881,
                new Class[0], boolean.class);
        if (proxyResult.isSupported) {
            boolean deleted = (Boolean) proxyResult.result;
            AppMethodBeat.o(86498);
            return deleted;
        }
        // Removes patch.zip, the des extraction and the odex output together, since all of them
        // live under the root.
        FileUtil.deleteDirectory(mPatchParentFile);
        // Success is judged by whether the root still exists afterwards, not by any value FileUtil
        // returns.
        boolean deleted = !mPatchParentFile.exists();
        AppMethodBeat.o(86498);
        return deleted;
    }

}
