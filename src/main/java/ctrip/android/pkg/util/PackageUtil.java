package ctrip.android.pkg.util;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import ctrip.android.pkg.PackageManager;
import ctrip.android.pkg.PackageModel;
import ctrip.foundation.FoundationContextHolder;
import ctrip.foundation.storage.CTKVStorage;

/**
 * Paths and records of installed hybrid packages. Each package is unzipped into its own folder
 * (named by product) in the web app work directory; the record of the package in use is kept in
 * the "PackageInUseInfo" storage domain, the package ids shipped in the app's assets
 * (webapp/&lt;product&gt;-&lt;pkgId&gt;.zip) in "PackageInAppInfo".
 */
public class PackageUtil {
    public static final String WORK_DIR_NAME = "ctripwebapp5";
    public static final String DOWNLOAD_DIR_NAME = "ctripwebapp5_download";
    public static final String BAK_SUFFIX = "-bak";
    static final String IN_USE_DOMAIN = "PackageInUseInfo";
    static final String IN_APP_DOMAIN = "PackageInAppInfo";
    private static final String BU_DATA_FILE = "budata.json";

    public static File webappWorkDir = initWorkDir();

    private static File initWorkDir() {
        Context context = FoundationContextHolder.context;
        if (context == null) {
            return new File(System.getProperty("java.io.tmpdir"), "app_" + WORK_DIR_NAME);
        }
        return context.getDir(WORK_DIR_NAME, Context.MODE_PRIVATE);
    }

    public static File getNewWebappWorkDir() {
        if (!webappWorkDir.exists()) {
            webappWorkDir.mkdirs();
        }
        return webappWorkDir;
    }

    public static File getDownloadDir() {
        Context context = FoundationContextHolder.context;
        File dir = context == null ? new File(webappWorkDir.getParentFile(), DOWNLOAD_DIR_NAME) : context.getDir(DOWNLOAD_DIR_NAME, Context.MODE_PRIVATE);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    public static String getHybridModuleDirectoryPath(String productName) {
        if (TextUtils.isEmpty(productName)) {
            return "";
        }
        return new File(getNewWebappWorkDir(), productName).getAbsolutePath();
    }

    public static File getWebappWorkDirByModule(String productName) {
        return new File(getNewWebappWorkDir(), productName == null ? "" : productName);
    }

    /** The work directory with a trailing separator, so a relative path can be appended. */
    public static String getHybridModleFolderPath() {
        return getNewWebappWorkDir().getAbsolutePath() + File.separator;
    }

    /** The work directory as the given page URL names it: as a file URL for file pages. */
    public static String getHybridModleFolderPath(String url) {
        if (url != null && url.startsWith("file://")) {
            return "file://" + getHybridModleFolderPath();
        }
        return getHybridModleFolderPath();
    }

    public static String getHybridWebappAbsolutePath() {
        return getHybridModleFolderPath();
    }

    /** The product of a hybrid page URL: the path segment after the one holding "webapp". */
    public static String getHybridModuleNameByURL(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        String path = url.replaceAll("//", "/");
        int start = path.indexOf("webapp");
        if (start < 0) {
            return "";
        }
        int slash = path.indexOf('/', start);
        if (slash < 0) {
            return "";
        }
        int end = slash + 1;
        while (end < path.length() && "/?#".indexOf(path.charAt(end)) < 0) {
            end++;
        }
        return path.substring(slash + 1, end);
    }

    /** The part of a local page URL that names its package folder: "&lt;work dir&gt;/&lt;product&gt;". */
    public static String getWebappWorkDirNameByPageUrl(String url) {
        String product = getHybridModuleNameByURL(url);
        String dirName = getNewWebappWorkDir().getName();
        return TextUtils.isEmpty(product) ? dirName : dirName + "/" + product;
    }

    public static boolean isExistWorkDirForProduct(String productName) {
        if (TextUtils.isEmpty(productName)) {
            return false;
        }
        File dir = getWebappWorkDirByModule(productName);
        String[] files = dir.list();
        return dir.isDirectory() && files != null && files.length > 0;
    }

    public static boolean isExistWorkBakDirForProduct(String productName) {
        return !TextUtils.isEmpty(productName) && new File(toBeRenamedBackPathForPackage(productName)).isDirectory();
    }

    public static String toBeRenamedBackPathForPackage(String productName) {
        return getHybridModuleDirectoryPath(productName) + BAK_SUFFIX;
    }

    /** Where the downloaded archive of a package is saved: "&lt;product&gt;-&lt;pkgId&gt;.zip". */
    public static String toBeSavedDownloadPathForPackageV2(PackageModel model) {
        String pkgId = model.getPkgId() == null ? "0" : model.getPkgId();
        return new File(getDownloadDir(), model.productName + "-" + pkgId + ".zip").getAbsolutePath();
    }

    /** Removes the saved full archives of a product, before a newer full one is written. */
    public static void cleanOldVersionFullPackage(String productName) {
        if (TextUtils.isEmpty(productName)) {
            return;
        }
        File[] files = getDownloadDir().listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            String name = file.getName();
            if (name.startsWith(productName + "-") && name.indexOf('-', productName.length() + 1) < 0) {
                file.delete();
            }
        }
    }

    public static PackageModel getInUsePackageIfo(String productName) {
        if (TextUtils.isEmpty(productName)) {
            return null;
        }
        String info = CTKVStorage.getInstance().getString(IN_USE_DOMAIN, productName, "");
        if (TextUtils.isEmpty(info)) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(info);
            PackageModel model = new PackageModel();
            model.productName = json.optString("productName", productName);
            model.productCode = model.productName;
            model.pkgURL = json.optString("pkgURL", null);
            model.packageID = json.optString("pkgId", null);
            model.packageType = json.optString("pkgType", null);
            model.buildID = json.optString("buildId", null);
            return model;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /** Records the package now in use for its product. */
    public static void saveInUsePackageInfo(PackageModel model) {
        if (model == null || TextUtils.isEmpty(model.productName)) {
            return;
        }
        CTKVStorage.getInstance().setString(IN_USE_DOMAIN, model.productName, model.toLogMetaInfo().toString());
    }

    public static void removeInUsePackageInfo(String productName) {
        if (!TextUtils.isEmpty(productName)) {
            CTKVStorage.getInstance().remove(IN_USE_DOMAIN, productName);
        }
    }

    public static String inUsePkgIdForProduct(String productName) {
        PackageModel model = getInUsePackageIfo(productName);
        return model == null || model.getPkgId() == null ? "" : model.getPkgId();
    }

    public static String inAppFullPkgIdForProduct(String productName) {
        if (TextUtils.isEmpty(productName)) {
            return "";
        }
        return CTKVStorage.getInstance().getString(IN_APP_DOMAIN, productName, "");
    }

    public static void saveInAppFullPkgId(String productName, String pkgId) {
        CTKVStorage.getInstance().setString(IN_APP_DOMAIN, productName, pkgId == null ? "" : pkgId);
    }

    /** The newest package the package service announced for the product, if any. */
    public static PackageModel getNewestPackageModelForProduct(String productName) {
        return PackageManager.packageModelFromServerResponse(productName);
    }

    /** The business data file shipped inside a package, or null when it has none. */
    public static JSONObject getBUDataFromPkg(String productName) {
        File file = new File(getHybridModuleDirectoryPath(productName), BU_DATA_FILE);
        if (!file.isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            byte[] bytes = new byte[(int) file.length()];
            int read = 0;
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return new JSONObject(new String(bytes, 0, read, StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
