package ctrip.android.bundle.hotfix;

import com.ctrip.patch.FileUtil;

import ctrip.foundation.util.JsonUtils;
import ctrip.foundation.util.LogUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.zip.ZipFile;

/**
 * A hot-fix patch kept as patch.zip in its workspace: a jar of patch classes and a json naming the
 * package of its PatchesInfoImpl. Subclasses load the jar in install().
 */
public abstract class BasePatchImpl implements IPatch {
    private static final String TAG = "hot_fix_patch_v2";
    private static final String PATCH_FILE_NAME = "patch.zip";

    protected final String patchName;
    protected final File patchWorkspace;
    /** Set by resolvePatchFile from the json. */
    protected String patchInfoName;
    private final File patchZipFile;

    public BasePatchImpl(String patchName, File workspaceFile, InputStream inputStream) throws IOException {
        this.patchName = patchName;
        this.patchWorkspace = workspaceFile;
        if (!patchWorkspace.exists()) {
            patchWorkspace.mkdirs();
        }
        patchZipFile = new File(patchWorkspace, PATCH_FILE_NAME);
        if (inputStream != null) {
            FileUtil.copyInputStreamToFile(inputStream, patchZipFile);
        }
    }

    @Override
    public String getPatchName() {
        return patchName;
    }

    /**
     * Unzips the patch into the workspace's des folder and returns the jar's path, or null unless
     * it holds both the jar and the json.
     */
    public String resolvePatchFile() throws IOException {
        File des = new File(patchWorkspace, "des");
        if (des.exists()) {
            ctrip.foundation.util.FileUtil.deleteFolderAndFile(des);
        }
        des.mkdirs();
        FileUtil.Unzip(patchZipFile, des);
        File[] files = des.listFiles();
        if (files == null || files.length < 1) {
            LogUtil.e(TAG, "invalid patch zip file, no contents!");
            return null;
        }
        File jarFile = null;
        boolean hasInfo = false;
        for (File file : files) {
            if (file.getName().endsWith(".jar")) {
                jarFile = file;
            } else if (file.getName().endsWith(".json")) {
                StringBuilder sb = new StringBuilder();
                try (BufferedReader br = new BufferedReader(new FileReader(file))) {
                    String line;
                    while ((line = br.readLine()) != null) {
                        sb.append(line.trim());
                    }
                }
                Map<String, Object> simpleMap = JsonUtils.toSimpleObjectMap(sb.toString());
                Object packageName = simpleMap == null ? null : simpleMap.get("packageName");
                if (packageName != null) {
                    patchInfoName = packageName + ".PatchesInfoImpl";
                    hasInfo = true;
                }
            }
        }
        if (jarFile == null || !hasInfo) {
            LogUtil.i(TAG, "invalid zip file, required files not achieved");
            return null;
        }
        return jarFile.getAbsolutePath();
    }

    @Override
    public boolean isPatchInstalled() {
        if (!patchZipFile.exists()) {
            return false;
        }
        try (ZipFile ignored = new ZipFile(patchZipFile)) {
            return true;
        } catch (IOException e) {
            LogUtil.e(TAG, "not a valid zip file: " + patchZipFile.getAbsolutePath());
            return false;
        }
    }

    @Override
    public boolean uninstall() {
        ctrip.foundation.util.FileUtil.deleteFolderAndFile(patchWorkspace);
        return !patchWorkspace.exists();
    }
}
