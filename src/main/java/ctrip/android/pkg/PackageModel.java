/*
 * Holds a package's service fields, its download and install state, and its timing fields, and
 * turns it into and back from the JSON records used for local storage and logging. Fastjson fills
 * the public fields from the package list response. The HashMap constructor reads the same four
 * keys that toLocalMMKVInfo writes.
 */
package ctrip.android.pkg;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One hybrid package (H5, RN bundle or resource) as the package service describes it and as it is
 * downloaded, queued and installed.
 */
public class PackageModel {

    public enum QueuePriority {
        VeryHigh, High, Normal, Low
    }

    public enum QueueStatus {
        DownloadWaiting, Downloading, Installing, Finished
    }

    public enum InstallSource {
        Download, InApp
    }

    public String productName;
    public String productCode;
    public String packageID;
    public String basePkgId;
    public String buildID;
    public String pkgURL;
    public String downloadURL;
    public String __origin_url;
    public String packageType;
    public String patchType;
    public int increFlag;
    /**
     * Boxed, so it can stay null when the response leaves it out.
     */
    public Boolean isForce;
    public boolean isPreLoad;
    public boolean isDownloadedFromServer;
    public boolean hasDeletePkg;
    public boolean ignoreRNRes;
    public boolean useNewSave;
    public int downloadRetryTimes;
    public int downgradeCount;
    public int venderCount;
    public QueuePriority queuePriority;
    public QueueStatus queueStatus;
    /**
     * Every model starts as Download until the field is set otherwise.
     */
    public InstallSource installSource = InstallSource.Download;
    /**
     * PackageManager replaces this with a listener that answers the request and clears the cached
     * server response.
     */
    public PackageDownloadListener downloadCallback;
    public List<Long> installCostTime = new ArrayList<>();
    public long startEnterQueueTimestamp;
    public long startDownloadTimestamp;
    public long finishSaveTimestamp;
    public long finishDownloadTimestamp;
    public long finishWaitInstallQueueTimestamp;
    public long finishInstallTimestamp;
    private boolean useProxy;
    /**
     * Filled by addStaticResRecoveryLogData.
     */
    private final Map<String, String> staticResRecoveryLogData = new HashMap<>();

    public PackageModel() {
    }

    /** Built from a record as {@link PackageDBUtil} keeps it. */
    public PackageModel(HashMap info) {
        if (info == null) {
            return;
        }
        // Values are turned into strings, so a stored number 3021 becomes "3021", and missing keys
        // leave their fields null. productCode is copied from productName because the record has
        // no code of its own.
        productName = stringOf(info.get("productName"));
        productCode = productName;
        pkgURL = stringOf(info.get("pkgURL"));
        packageID = stringOf(info.get("pkgId"));
        packageType = stringOf(info.get("pkgType"));
    }

    private static String stringOf(Object value) {
        return value == null ? null : String.valueOf(value);
    }

    public String getProductName() {
        return productName;
    }

    public String getPkgId() {
        return packageID;
    }

    public void setPkgId(String pkgId) {
        this.packageID = pkgId;
    }

    public String getBuildId() {
        return buildID;
    }

    public boolean isUseProxy() {
        return useProxy;
    }

    public void setUseProxy(boolean useProxy) {
        this.useProxy = useProxy;
    }

    public int getPkgIdAsInter() {
        return toInt(packageID);
    }

    public int getBasePkgIdAsInter() {
        return toInt(basePkgId);
    }

    /**
     * Null, empty or non-numeric text, such as "12a" or " 5", gives 0.
     */
    private static int toInt(String value) {
        try {
            return Integer.parseInt(value);
        } catch (Exception e) {
            return 0;
        }
    }

    /** The package id as it is written into a product's meta info; empty for another product. */
    public String getPkgIdForMetaInfo(String product) {
        // The product match ignores case, so shop and Shop both get the id; a null id also gives
        // "".
        if (product == null || !product.equalsIgnoreCase(productName) || packageID == null) {
            return "";
        }
        return packageID;
    }

    /**
     * Later keys overwrite earlier ones with the same name.
     */
    public void addStaticResRecoveryLogData(Map<String, String> data) {
        if (data != null) {
            staticResRecoveryLogData.putAll(data);
        }
    }

    /**
     * The live map is returned, so callers see later additions and can change it.
     */
    public Map<String, String> getStaticResRecoveryLogData() {
        return staticResRecoveryLogData;
    }

    /** The record stored locally for this package: name, URL, id and type. */
    public String toLocalMMKVInfo() {
        // org.json drops a key whose value is null, so null fields are left out and read back as
        // null by the map constructor.
        JSONObject json = new JSONObject();
        try {
            json.put("productName", productName);
            json.put("pkgURL", pkgURL);
            json.put("pkgId", packageID);
            json.put("pkgType", packageType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    /** Meta info for logs: product, package id, build id, type and URL. */
    public JSONObject toLogMetaInfo() {
        JSONObject json = new JSONObject();
        try {
            json.put("productName", productName);
            // Nulls become "" here, so log records always carry every key.
            json.put("pkgId", packageID == null ? "" : packageID);
            json.put("buildId", buildID == null ? "" : buildID);
            json.put("pkgType", packageType == null ? "" : packageType);
            json.put("pkgURL", pkgURL == null ? "" : pkgURL);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    @Override
    public String toString() {
        return "PackageModel{productName=" + productName + ", pkgId=" + packageID + ", pkgURL=" + pkgURL + "}";
    }
}
