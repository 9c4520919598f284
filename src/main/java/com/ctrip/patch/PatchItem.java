/*
 * Represents one patch kept in its own directory: it writes or locates patch.zip, checks that the
 * file opens as a zip, unzips it into a des subfolder and installs the patch classes it contains.
 * patch() runs resolvePatchFile first, which fills mapFile, dexFile and mPatchInfoName, and
 * innerPatch then relies on those fields. innerPatch hands the dex to the native Util.prepare,
 * loads the patch classes through Util.load, matches them against the class-index list read from
 * the map file, and registers each dispatcher in ASMUtils.mInterface by class index. Results are
 * integer codes, and 0 means every patch class was registered.
 */
package com.ctrip.patch;

import android.util.Log;

import com.miderel.patchdispatcher.ASMUtils;
import com.miderel.patchdispatcher.IChangeDispatcher;
import com.miderel.patchdispatcher.IPatchesInfo;
import com.miderel.patchdispatcher.PatchClassInfo;
import com.miderel.patchdispatcher.model.ClassIndexMappingModel;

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

class PatchItem {
    private static final String PATCH_FILE_NAME = "patch.zip";
    /**
     * resolvePatchFile counts one .map, one .txt and one file accepted by Util.verify, and any
     * other total rejects the patch; for example, two .map files raise the count to 4 and also
     * fail.
     */
    private static final int REQUIRED_FILE_COUNT = 3;
    private static final String SUFFIX_MAP = ".map";
    private static final String SUFFIX_TXT = ".txt";
    /**
     * Key under which Util.prepare's result map holds the IPatchesInfo; KEY_CLASS_LOADER names the
     * object that is later passed to Util.load.
     */
    private static final String KEY_PATCH_INFO = "info";
    private static final String KEY_CLASS_LOADER = "container";

    private String mPatchName;
    /**
     * Filled by resolvePatchFile from the trimmed, concatenated lines of the .txt entry and passed
     * to Util.prepare as its info argument.
     */
    private String mPatchInfoName;

    //目录下存放补丁包及其解压出的文件（dex、map、txt）
    private File mPatchParentFile;
    //补丁包自身
    private File mPatchFile;
    //存放从补丁包中提取的文件
    private File mapFile;
    /**
     * Set by resolvePatchFile and null until patch() has resolved the archive, so innerPatch must
     * not run before it.
     */
    private File dexFile;

    /**
     * Used for a newly received patch: it creates the directory if needed and copies the stream
     * into patch.zip, which also closes the stream. A failed copy propagates as IOException.
     */
    public PatchItem(String patchName, final File patchParentFile, InputStream patchFileIs) throws IOException {
        mPatchName = patchName;
        mPatchParentFile = patchParentFile;
        if (!mPatchParentFile.exists()) {
            //noinspection ResultOfMethodCallIgnored
            mPatchParentFile.mkdirs();
        }
        mPatchFile = new File(mPatchParentFile, PATCH_FILE_NAME);
        FileUtil.copyInputStreamToFile(patchFileIs, mPatchFile);
    }

    /**
     * Used to rebuild items from existing directories; it only points at patch.zip and does not
     * check that the file exists.
     */
    public PatchItem(String patchName, final File patchParentFile) {
        mPatchName = patchName;
        mPatchParentFile = patchParentFile;
        if (!mPatchParentFile.exists()) {
            //noinspection ResultOfMethodCallIgnored
            mPatchParentFile.mkdirs();
        }
        mPatchFile = new File(mPatchParentFile, PATCH_FILE_NAME);
    }

    /**
     * Returns 7 when the archive does not yield exactly the three required files, and otherwise
     * innerPatch's code. An IOException from reading the .txt entry propagates to the caller.
     */
    public int patch() throws IOException {
        Log.i("instant-run hotfix","==========patch item:" + mPatchName + "fix start==========");
        String fileName = resolvePatchFile();
        if (fileName == null) {
            return 7;
        }

        return innerPatch();
    }

    private int innerPatch(){
        // The native result is read through two keys; if either value is missing, the check below
        // returns 4.
        Map<String, Object> result = (Map<String, Object>) Util.prepare(PatchConstants.getContext(),mPatchInfoName,dexFile.getPath(), mPatchParentFile);
        final IPatchesInfo info = (IPatchesInfo) result.get(KEY_PATCH_INFO);
        final Object container = result.get(KEY_CLASS_LOADER);
        Log.i("instant-run hotfix","==========load entry class from dex file ends===========");
        if (info != null && container != null) {
            List<ClassIndexMappingModel> classIndexList = loadInsertedClasses();
            // An empty class-index list returns 8; this includes the empty list that
            // loadInsertedClasses returns after a read failure.
            if(classIndexList == null || classIndexList.isEmpty()) {
                return 8;
            }
            String[] patchClassNames = null;
            Map<String, Object> fixMap = new HashMap<>();
            List<PatchClassInfo> patchClassInfoList = info.getPatches();
            Map<String, PatchClassInfo> patchClassInfoMap = new HashMap<>();
            // Keyed by patch class name, so duplicate names keep only the last entry while
            // patchClassInfoList.size() still counts both, and the comparison below then returns
            // 9.
            for (PatchClassInfo o : patchClassInfoList) {
                patchClassInfoMap.put(o.getPatchClassName(), o);
            }

            patchClassNames = patchClassInfoMap.keySet().toArray(new String[patchClassInfoMap.size()]);

            // Util.load's result is keyed by patch class name; each value is re-keyed by
            // getFixedClassName so it can be matched against the class names in the map file.
            Map<String, Object> classMap = (Map<String, Object>) Util.load(container, patchClassNames);
            for (Map.Entry<String, Object> e : classMap.entrySet()) {
                fixMap.put(patchClassInfoMap.get(e.getKey()).getFixedClassName(),
                        e.getValue());
            }

            int fixedClassCount = 0;

            for (ClassIndexMappingModel classIndexMappingModel : classIndexList) {
                // Only classes that appear both in the map file and in the loaded patch set are
                // registered; other map entries are skipped without error.
                IChangeDispatcher changeDispatcher = (IChangeDispatcher) fixMap.get(classIndexMappingModel.getClassName());
                if (changeDispatcher != null) {
                    Log.i("instant-run hotfix","fixedClassName:" + classIndexMappingModel.getClassName());
                    // Entries are keyed by the map file's class index, and entries registered here
                    // stay in place even when the count check below returns 9.
                    ASMUtils.mInterface.put(classIndexMappingModel.getClassIndex(), changeDispatcher);
                    fixedClassCount++;
                }
            }

            Log.i("instant-run hotfix","fixedClassCount:" + fixedClassCount + "\npatchClassInfoListSize:" + patchClassInfoList.size());
            // Example: three patch classes with only two matching map entries give 2 != 3, so 9 is
            // returned.
            if (fixedClassCount != patchClassInfoList.size()) {
                Log.i("instant-run hotfix","==========patch item:" + mPatchName + "fix failed==========");
                return 9;
            } else {
                Log.i("instant-run hotfix","==========patch item:" + mPatchName + "fix success==========");
            }
        } else {
            return 4;
        }
        return 0;
    }

    String getPatchName() {
        return mPatchName;
    }

    /**
     * Returns true only when the directory no longer exists after the recursive delete.
     */
    boolean deletePatchDir() {
        FileUtil.deleteDirectory(mPatchParentFile);
        return !mPatchParentFile.exists();
    }

    /**
     * False when patch.zip is missing or cannot be opened as a zip; verifyZipFile reports each
     * failure to the delegate.
     */
    boolean isValidPatchFile() {
        if (mPatchFile.exists()) {
            return verifyZipFile(mPatchFile);
        } else {
            return false;
        }

    }

    //patch.zip：解压补丁包文件
    private String resolvePatchFile() throws IOException {
        Log.i("instant-run hotfix","==========resolve patch file start==========");
        int fileCount = 0;
        File desDir = new File(mPatchParentFile, "des");
        // Clears any earlier extraction so that leftover files cannot be counted a second time.
        if (desDir.exists()) {
            FileUtil.deleteDirectory(desDir);
        }
        desDir.mkdirs();
        Log.i("instant-run hotfix","desDir:" + desDir.getAbsolutePath());
        // Unzip handles its own errors, so a broken archive shows up only as a missing or short
        // file list below.
        FileUtil.Unzip(mPatchFile, desDir);
        File files[] = desDir.listFiles();
        if (files != null && files.length >= 1) {
            for (File f : files) {
                Log.i("instant-run hotfix","file:" + f.getAbsolutePath());
                // Names are checked by suffix first, so a .map or .txt file is never passed to
                // Util.verify.
                if (f.getName().endsWith(SUFFIX_MAP)) {
                    mapFile = f;
                    fileCount++;
                } else if (f.getName().endsWith(SUFFIX_TXT)) {
                    BufferedReader br = new BufferedReader(new FileReader(f));
                    StringBuilder sb = new StringBuilder();
                    String line = null;
                    try {
                        while((line = br.readLine()) != null) {
                            // Each line is trimmed and joined without separators; for example, the
                            // lines "a" and " b" become "ab".
                            sb.append(line.trim());
                        }
                    } finally {
                        br.close();
                    }
                    mPatchInfoName = sb.toString();
                    fileCount++;
                    Log.i("instant-run hotfix","mPatchInfoName:" + mPatchInfoName);
                } else if (Util.verify(f.getName())) {
                    dexFile = f;
                    fileCount++;
                }
            }

            //校验文件个数，zip包中必须包含map文件、dex文件和记录info名称的txt文件
            if (fileCount != REQUIRED_FILE_COUNT) {
                Log.i("instant-run hotfix","invalid zip file, required files not achieved");
                return null;
            }
        } else {
            Log.e("instant-run hotfix","invalid patch zip file, no contents!");
            return null;
        }

        Log.i("instant-run hotfix","==========resolve patch file ends==========");
        // patch() only checks this path for null; innerPatch reads the dexFile field instead.
        return dexFile.getAbsolutePath();
    }

    /**
     * 解析新插入类的类名和类索引
     *
     * @return 返回新插入的类信息的列表
     */
    private List<ClassIndexMappingModel> loadInsertedClasses() {
        Log.i("instant-run hotfix","==========load class-index map from map file start==========");
        // When an IOException is caught below, this list stays empty, and innerPatch treats that
        // as code 8.
        List<ClassIndexMappingModel> mapModelList = new ArrayList<>();
        try {
            FileInputStream fileInputStream = new FileInputStream(mapFile);
            BufferedReader br = new BufferedReader(new InputStreamReader(fileInputStream));
            String line = null;
            StringBuilder stringBuilder = new StringBuilder();
            try {
                while ((line = br.readLine()) != null) {
                    // Lines are joined again with newlines so that the delegate parses the file's
                    // full text as a JSON array.
                    stringBuilder.append(line).append("\n");
                }
            } finally {
                br.close();
            }

            Log.i("instant-run hotfix",stringBuilder.toString());
            // JSON parsing is left to the host delegate; anything it throws other than IOException
            // is not caught here and passes up through innerPatch.
            mapModelList.addAll(PatchConstants.getPatchDelegate().parseJsonArray(stringBuilder.toString(), ClassIndexMappingModel.class));
        } catch (IOException e) {
            Map<String, Object> metricData = new HashMap<>();
            metricData.put("file", mapFile.getAbsolutePath());
            metricData.put("msg", "Failed to resolve class-map file: " + mapFile.getAbsolutePath());
            metricData.put("error", e.getMessage());
            PatchConstants.getPatchDelegate().logMetric("o_verifyPactch_error", 1, metricData);

            PatchConstants.getPatchDelegate().logError("Failed to close zip file: " + mapFile.getAbsolutePath());
        }
        Log.i("instant-run hotfix","==========load class-index map from map file ends===========");
        return mapModelList;
    }

    /**
     * Opens and closes the given file as a zip archive to check that it is readable.
     *
     * @return Whether {@code file} could be opened as a zip file.
     */
    private boolean verifyZipFile(File file) {
        try {
            // Opening the file is the actual check: ZipFile reads the archive's central directory,
            // so a truncated or non-zip file fails here with ZipException.
            ZipFile localZipFile = new ZipFile(file);
            try {
                localZipFile.close();
                return true;
            } catch (IOException e) {
                Map<String, Object> metricData = new HashMap<>();
                metricData.put("file", file.getAbsolutePath());
                metricData.put("msg", "Failed to close zip file: " + file.getAbsolutePath());
                metricData.put("error", e.getMessage());
                PatchConstants.getPatchDelegate().logMetric("o_verifyPactch_error", 1, metricData);

                PatchConstants.getPatchDelegate().logError("Failed to close zip file: " + file.getAbsolutePath());
                return false;
            }
        } catch (ZipException zipException) {
            Map<String, Object> metricData = new HashMap<>();
            metricData.put("file", file.getAbsolutePath());
            metricData.put("msg", "File " + file.getAbsolutePath() + " is not a valid zip file.");
            metricData.put("error", zipException.getMessage());
            PatchConstants.getPatchDelegate().logMetric("o_verifyPactch_error", 1, metricData);

            PatchConstants.getPatchDelegate().logError("File " + file.getAbsolutePath() + " is not a valid zip file.");
        } catch (IOException ioException) {
            Map<String, Object> metricData = new HashMap<>();
            metricData.put("file", file.getAbsolutePath());
            metricData.put("msg", "Got an IOException trying to open zip file: " + file.getAbsolutePath());
            metricData.put("error", ioException.getMessage());
            PatchConstants.getPatchDelegate().logMetric("o_verifyPactch_error", 1, metricData);

            PatchConstants.getPatchDelegate().logError("Got an IOException trying to open zip file: " + file.getAbsolutePath());
        }
        return false;
    }
}
