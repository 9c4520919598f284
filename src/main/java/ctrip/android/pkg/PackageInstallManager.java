/*
 * Two paths end in the same installArchive. Downloads go saveDownloadedPackageV2 →
 * saveResponseBytes → installSavedFile, or saveDownloadedPackageV4 for an archive already on disk,
 * and the model is stored in PackageDBUtil only on success. App archives go
 * installPackageForProduct → installProductFromAppPackage → findAppPackage. installArchive builds
 * the new folder beside the live one, moves the live one to a backup, renames the new one in, and
 * puts the backup back if that rename fails. The synchronized static methods share the class lock,
 * so two installs never interleave.
 */
package ctrip.android.pkg;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import ctrip.android.pkg.util.PackageLogUtil;
import ctrip.android.pkg.util.PackageUtil;
import ctrip.foundation.FoundationContextHolder;
import okhttp3.Response;

/**
 * Installs hybrid packages into the web app work directory: from a downloaded archive, or from the
 * archive shipped in the app's assets (webapp/&lt;product&gt;-&lt;pkgId&gt;.zip). A full package
 * (increFlag 0) replaces the product's folder; an incremental one is laid over it.
 */
public class PackageInstallManager {
    /**
     * States returned by the app-archive install methods.
     */
    public enum ePackageInstallState {
        Package_Install_Success,
        Package_Install_Failed,
        Package_Not_Exist
    }

    /**
     * Folder inside the app's assets that is scanned for product archives.
     */
    private static final String APP_PACKAGE_DIR = "webapp";

    /** Makes the product's package ready: the saved download if newer, else the one in the app. */
    public static synchronized ePackageInstallState installPackageForProduct(String productName) {
        if (TextUtils.isEmpty(productName)) {
            return ePackageInstallState.Package_Not_Exist;
        }
        // An existing work folder counts as installed here, with no package id comparison; only a
        // missing folder leads to the app archive.
        if (PackageUtil.isExistWorkDirForProduct(productName)) {
            return ePackageInstallState.Package_Install_Success;
        }
        return installProductFromAppPackage(productName);
    }

    public static synchronized ePackageInstallState installProductFromAppPackage(String productName) {
        Context context = FoundationContextHolder.context;
        if (TextUtils.isEmpty(productName) || context == null) {
            return ePackageInstallState.Package_Not_Exist;
        }
        String assetName = findAppPackage(context.getAssets(), productName);
        if (assetName == null) {
            // With no shipped archive, the product is ready only if its folder already exists.
            return PackageUtil.isExistWorkDirForProduct(productName) ? ePackageInstallState.Package_Install_Success : ePackageInstallState.Package_Not_Exist;
        }
        // Cuts the name between the product prefix and ".zip": for product "hotel" and asset
        // "hotel-12345.zip", substring(6, 11) gives "12345".
        String pkgId = assetName.substring(productName.length() + 1, assetName.length() - ".zip".length());
        // Skips the unzip when the folder exists and holds the same app archive, as recorded at
        // saveInAppFullPkgId below.
        if (PackageUtil.isExistWorkDirForProduct(productName) && pkgId.equals(PackageUtil.inAppFullPkgIdForProduct(productName))) {
            return ePackageInstallState.Package_Install_Success;
        }
        PackageModel model = new PackageModel();
        model.productName = productName;
        model.productCode = productName;
        model.packageID = pkgId;
        model.installSource = PackageModel.InstallSource.InApp;
        // The asset stream is closed by try-with-resources whether the install succeeds or fails.
        try (InputStream in = context.getAssets().open(APP_PACKAGE_DIR + "/" + assetName)) {
            if (installArchive(model, in) != PackageError.None) {
                return ePackageInstallState.Package_Install_Failed;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return ePackageInstallState.Package_Install_Failed;
        }
        // Recorded only after a successful install, so a failed one is retried at the next call.
        PackageUtil.saveInAppFullPkgId(productName, pkgId);
        return ePackageInstallState.Package_Install_Success;
    }

    private static String findAppPackage(AssetManager assets, String productName) {
        try {
            String[] names = assets.list(APP_PACKAGE_DIR);
            if (names == null) {
                return null;
            }
            for (String name : names) {
                // The first listed name starting with "<product>-" and ending in ".zip" is used.
                if (name.startsWith(productName + "-") && name.endsWith(".zip")) {
                    return name;
                }
            }
        } catch (IOException e) {
            // A listing error is treated like a missing archive.
            e.printStackTrace();
        }
        return null;
    }

    /** Writes the response body to the file; false when it could not be written. */
    public static boolean saveResponseBytes(Response response, String filePath, String productName, PackageModel model) {
        if (response == null || response.body() == null || TextUtils.isEmpty(filePath)) {
            return false;
        }
        File file = new File(filePath);
        File parent = file.getParentFile();
        // The mkdirs result is not checked; if the folder still cannot be made, FileOutputStream
        // throws and the catch below returns false.
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
            copy(in, out);
            if (model != null) {
                // Set only after the whole body was copied.
                model.useNewSave = true;
            }
            return true;
        } catch (IOException e) {
            PackageLogUtil.xlgLog("save package " + productName + " failed: " + e);
            // The partly written file is removed, so V4's isFile check cannot pick up a truncated
            // archive.
            file.delete();
            return false;
        }
    }

    /** Saves the downloaded archive and installs it. */
    public static PackageError saveDownloadedPackageV2(PackageModel model, Response response) {
        if (model == null || response == null) {
            // A null model or response fails as a save error, before anything touches disk.
            return PackageError.Save_Download_File;
        }
        String savePath = PackageUtil.toBeSavedDownloadPathForPackageV2(model);
        if (!saveResponseBytes(response, savePath, model.productName, model)) {
            return PackageError.Save_Download_File;
        }
        // Stamped between saving and installing, so it marks the end of the download and not of
        // the install.
        model.finishSaveTimestamp = System.currentTimeMillis();
        return installSavedFile(model, new File(savePath));
    }

    /** Installs the archive that was already saved for the model (see saveResponseBytes). */
    public static PackageError saveDownloadedPackageV4(PackageModel model, Response response) {
        if (model == null) {
            // A null model is reported as an install error, unlike V2, which reports it as a save
            // error.
            return PackageError.Install_Package;
        }
        String savePath = PackageUtil.toBeSavedDownloadPathForPackageV2(model);
        // Bundle packages, compared case-insensitively, are read from "<savePath>_fullTmp_", for
        // example "/d/p.zip_fullTmp_"; all other types are read from savePath itself.
        File file = new File("Bundle".equalsIgnoreCase(model.packageType) ? savePath + "_fullTmp_" : savePath);
        if (!file.isFile()) {
            return PackageError.Save_Download_File;
        }
        return installSavedFile(model, file);
    }

    private static PackageError installSavedFile(PackageModel model, File file) {
        try (InputStream in = new FileInputStream(file)) {
            PackageError error = installArchive(model, in);
            if (error == PackageError.None) {
                // Only a successful install is written to the package database; IO errors opening
                // the file map to Install_Package.
                PackageDBUtil.saveDownloadedHybridPackageModel(model);
            }
            return error;
        } catch (IOException e) {
            e.printStackTrace();
            return PackageError.Install_Package;
        }
    }

    /** Forgets which package of the product is in use, so it is installed afresh next time. */
    public static void updateDownloadHistory(String productName) {
        // Clears the in-use record that installArchive saves on success.
        PackageUtil.removeInUsePackageInfo(productName);
    }

    private static synchronized PackageError installArchive(PackageModel model, InputStream archive) {
        String productName = model.productName;
        File workDir = PackageUtil.getWebappWorkDirByModule(productName);
        // The new content is built in a sibling "<workDir>_tmp" folder, so a failed unzip never
        // touches the live folder.
        File tmpDir = new File(workDir.getAbsolutePath() + "_tmp");
        File bakDir = new File(PackageUtil.toBeRenamedBackPathForPackage(productName));
        // Only increFlag 1 is incremental; every other value replaces the whole folder.
        boolean incremental = model.increFlag == 1;
        // An incremental package needs the current folder to lay itself over, so without one
        // nothing is changed.
        if (incremental && !workDir.isDirectory()) {
            return PackageError.Install_Package;
        }
        // Timestamps: start, end of unzip, end of swap, plus one more for incremental packages. A
        // full install leaves 3 entries, an incremental one 4, and a failure leaves 1 or 2.
        model.installCostTime.clear();
        model.installCostTime.add(System.currentTimeMillis());
        try {
            deleteDir(tmpDir);
            if (incremental) {
                // The live files are copied first, so archive entries overwrite matching files and
                // every other file is kept.
                copyDir(workDir, tmpDir);
            }
            unzip(archive, tmpDir);
        } catch (IOException e) {
            PackageLogUtil.xlgLog("unzip package " + productName + " failed: " + e);
            // The half-built folder is removed; the live folder is unchanged.
            deleteDir(tmpDir);
            return PackageError.Install_Package;
        }
        model.installCostTime.add(System.currentTimeMillis());
        // Any earlier backup is cleared so the rename target below is free.
        deleteDir(bakDir);
        // If the live folder cannot be moved aside, it is deleted outright, so no backup exists to
        // restore.
        if (workDir.exists() && !workDir.renameTo(bakDir)) {
            deleteDir(workDir);
        }
        if (!tmpDir.renameTo(workDir)) {
            // Restores the previous content when the swap fails; the model is not marked in use.
            bakDir.renameTo(workDir);
            deleteDir(tmpDir);
            return PackageError.Install_Package;
        }
        deleteDir(bakDir);
        model.installCostTime.add(System.currentTimeMillis());
        if (incremental) {
            model.installCostTime.add(System.currentTimeMillis());
        }
        // Saved only after the new folder is live.
        PackageUtil.saveInUsePackageInfo(model);
        return PackageError.None;
    }

    private static void unzip(InputStream archive, File destDir) throws IOException {
        destDir.mkdirs();
        // Entry paths are resolved and must start with the destination plus a separator. "../x"
        // fails this test, and the trailing separator stops "/w/app_tmpX/f" from passing as inside
        // "/w/app_tmp". A failing entry throws, and installArchive then deletes the tmp folder.
        String destPath = destDir.getCanonicalPath() + File.separator;
        // Not closed here; the caller's try-with-resources closes the underlying archive stream.
        ZipInputStream zip = new ZipInputStream(archive);
        ZipEntry entry;
        while ((entry = zip.getNextEntry()) != null) {
            File out = new File(destDir, entry.getName());
            if (!out.getCanonicalPath().startsWith(destPath)) {
                throw new IOException("entry outside of package: " + entry.getName());
            }
            if (entry.isDirectory()) {
                out.mkdirs();
                continue;
            }
            // Parent folders are made for each file, since archives need not list directory
            // entries before their files.
            out.getParentFile().mkdirs();
            try (OutputStream os = new FileOutputStream(out)) {
                // Reading the ZipInputStream stops at the end of the current entry, so copy writes
                // just that entry's bytes.
                copy(zip, os);
            }
        }
    }

    private static void copyDir(File from, File to) throws IOException {
        to.mkdirs();
        File[] files = from.listFiles();
        // An unreadable source leaves only an empty target folder.
        if (files == null) {
            return;
        }
        for (File file : files) {
            File target = new File(to, file.getName());
            if (file.isDirectory()) {
                copyDir(file, target);
            } else {
                try (InputStream in = new FileInputStream(file); OutputStream out = new FileOutputStream(target)) {
                    copy(in, out);
                }
            }
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int n;
        // Copies in 8 KB chunks until read returns -1 at the end of the stream.
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
    }

    /**
     * Deletes depth-first, children before the folder; a plain file is deleted directly, a null or
     * missing path is a no-op, and deletion results are not checked.
     */
    static void deleteDir(File dir) {
        if (dir == null || !dir.exists()) {
            return;
        }
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                deleteDir(file);
            }
        }
        dir.delete();
    }
}
