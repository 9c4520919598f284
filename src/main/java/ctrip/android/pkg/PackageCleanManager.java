/*
 * Deletes stale package directories whose names start with "rn_" from the app's web app directory
 * at startup, and keeps the timestamps that decide which ones go. updateDownloadAccess stamps a
 * download time into downloadAccessMap and saves it, while usage times come from
 * PackageStorageUtil. deleteShareWorkFileWhenAppStartV2 reloads both maps and sorts each directory
 * into a kept set, a recently downloaded set or a candidate list. It deletes everything left
 * outside the two sets through cleanPackage, then writes the maps and PackageDeleteManager's
 * delete list back. Limits, the white list and categoryType come from the "ShareWorkCleanConfig"
 * mobile config read by enableUseNewCategory, which has to run first because an empty white list
 * makes the clean return early.
 */
package ctrip.android.pkg;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.pkg.util.PackageStorageUtil;
import ctrip.android.pkg.util.PackageUtil;
import ctrip.android.service.mobileconfig.CtripMobileConfigManager;
import ctrip.foundation.FoundationContextHolder;
import ctrip.foundation.filestorage.util.FileStorageUtil;
import ctrip.foundation.storage.CTKVStorage;
import ctrip.foundation.util.FileUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.foundation.util.UBTLogUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class PackageCleanManager {
    /**
     * Product name to the millisecond time of its last download, as set by updateDownloadAccess;
     * deleteShareWorkFileWhenAppStartV2 replaces this instance with the persisted copy.
     */
    public static Map<String, Long> downloadAccessMap = new ConcurrentHashMap<>();
    /**
     * Product name to its last use time in milliseconds; loaded from PackageStorageUtil at clean
     * time and written back afterwards, and a key here marks the package as used in the delete
     * metric.
     */
    public static Map<String, Long> packageAccessCache = new ConcurrentHashMap<>();
    public static String DOMAIN = "PackageCacheManager";
    public static String KEY_DOWNLOAD_ACCESS = "DOWNLOAD_ACCESS";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Target size of the keep set: old but used candidates are retained only while fewer than this
     * many packages are already kept.
     */
    public static int MAX_TMP = 30;
    /**
     * Days since last use below which a package is kept; CLEAN_DOWNLOAD_TIME is the number of days
     * since download below which a package is skipped.
     */
    public static int CLEAN_USAGE_TIME = 7;
    public static int CLEAN_DOWNLOAD_TIME = 14;
    /**
     * Names from config that are never deleted; loadCleanConfig only adds entries starting with
     * "rn_".
     */
    public static List<String> whiteList = new ArrayList();
    /**
     * Set by loadCleanConfig; useV2 is true only when it equals "V2".
     */
    private static String categoryType = "";

    /**
     * Reads the in-use model before the directory is deleted so its id, URL, type and build id can
     * go into the metric. hasUse is "1" when the package has a usage time, "0" when it has only a
     * download time, and absent otherwise. cleanPackage calls this before dropping the name from
     * both maps, so the lookups still see it.
     */
    private static void deleteHybridPackage(String productName){
        if(PatchProxy.proxy(new Object[]{productName},null,changeQuickRedirect,true,47387,new Class[]{String.class}).isSupported){
            return;
        }
        if(StringUtil.isEmpty(productName)){
            return;
        }
        PackageModel inUsePackage = PackageUtil.getInUsePackageIfo(productName);
        PackageInstallManager.updateDownloadHistory(productName);
        FileUtil.delDir(PackageUtil.getHybridModuleDirectoryPath(productName));
        Map hashMap = new HashMap();
        hashMap.put("productName",productName);
        hashMap.put("categoryType",categoryType);
        if((packageAccessCache.containsKey(productName))){
            hashMap.put("hasUse","1");
        }else if((downloadAccessMap.containsKey(productName))){
            hashMap.put("hasUse","0");
        }
        if(inUsePackage!=null){
            hashMap.put("pkgId",inUsePackage.getPkgId());
            hashMap.put("pkgURL",inUsePackage.pkgURL);
            hashMap.put("pkgType",inUsePackage.packageType);
            hashMap.put("buildId",inUsePackage.getBuildId());
        }
        UBTLogUtil.logMetric("o_package_access_delete",0,hashMap);
    }

    /**
     * A missing config object leaves every value as it was; a missing key falls back to the
     * default given, so for example a config without "CacheTime" sets CLEAN_USAGE_TIME to 7.
     */
    private static void loadCleanConfig(){
        if(PatchProxy.proxy(new Object[0],null,changeQuickRedirect,true,47382,new Class[0]).isSupported){
            return;
        }
        CtripMobileConfigManager.CtripMobileConfigModel configModel = CtripMobileConfigManager.getMobileConfigModelByCategory("ShareWorkCleanConfig");
        if(configModel==null){
            return;
        }
        JSONObject config = configModel.configJSON();
        if(config==null){
            return;
        }
        MAX_TMP = config.optInt("MaxCRNUsedSize",30);
        CLEAN_USAGE_TIME = config.optInt("CacheTime",7);
        CLEAN_DOWNLOAD_TIME = config.optInt("UnusedCacheTime",14);
        categoryType = config.optString("categoryType","");
        JSONArray whiteListArray = config.optJSONArray("WhiteList");
        if(whiteListArray==null){
            return;
        }
        if(whiteListArray.length()<=0){
            return;
        }
        // Only names starting with "rn_" are taken, matching the only directories the clean looks
        // at.
        for(int index=0;index<whiteListArray.length();index++){
            if((whiteListArray.optString(index).startsWith("rn_"))){
                whiteList.add(whiteListArray.optString(index));
            }
        }
    }

    /**
     * Names ending in "-bak" are never deleted here. After the delete, the name leaves both time
     * maps and joins PackageDeleteManager's list in memory only; the caller saves all three once
     * its loop ends.
     */
    private static void cleanPackage(String productName){
        if(PatchProxy.proxy(new Object[]{productName},null,changeQuickRedirect,true,47386,new Class[]{String.class}).isSupported){
            return;
        }
        if(StringUtil.isEmpty(productName)){
            return;
        }
        if((productName.endsWith("-bak"))){
            return;
        }
        deleteHybridPackage(productName);
        packageAccessCache.remove(productName);
        downloadAccessMap.remove(productName);
        PackageDeleteManager.addDeteleItem(productName);
    }

    /**
     * Serializes the whole map with fastjson into one key-value entry, so each save rewrites every
     * entry.
     */
    private static void saveDownloadAccessCache(){
        if(PatchProxy.proxy(new Object[0],null,changeQuickRedirect,true,47380,new Class[0]).isSupported){
            return;
        }
        CTKVStorage.getInstance().setString(DOMAIN,KEY_DOWNLOAD_ACCESS,JSON.toJSONString(downloadAccessMap));
    }

    /**
     * Runs only when the white list is non-empty, the web app clear level is 2 and the directory
     * exists. Each "rn_" entry is checked in this order: names starting "rn_com_" and white-listed
     * names are kept; a download within CLEAN_DOWNLOAD_TIME days puts it in the recent set; no
     * usage time leaves it in no bucket; use within CLEAN_USAGE_TIME days keeps it; anything else
     * becomes a candidate.
     */
    public static void deleteShareWorkFileWhenAppStartV2(){
        if(PatchProxy.proxy(new Object[0],null,changeQuickRedirect,true,47385,new Class[0]).isSupported){
            return;
        }
        // Loads the persisted delete list before cleanPackage adds names to it.
        PackageDeleteManager.initMap();
        packageAccessCache = PackageStorageUtil.getPackageAccessCache();
        downloadAccessMap = getDownloadAccessCache();
        List currentWhiteList = whiteList;
        if(currentWhiteList==null){
            return;
        }
        if(currentWhiteList.isEmpty()){
            return;
        }
        if(FileStorageUtil.getWebAppClearLevel()!=2){
            return;
        }
        // Held as a double only to feed the elapsed time metric.
        double startTime = System.currentTimeMillis();
        File webAppDir = FoundationContextHolder.context.getDir("ctripwebapp5",0);
        if(!webAppDir.exists()){
            return;
        }
        // Packages that are kept
        Set keepSet = new HashSet();
        // Used packages whose last use is too old, candidates for deletion
        List candidates = new ArrayList();
        // Packages downloaded recently enough to be skipped
        Set recentDownloadSet = new HashSet();
        File[] files = webAppDir.listFiles();
        if(files!=null&&files.length>0){
            for(File file:files){
                if(!file.getName().startsWith("rn_")){
                    continue;
                }
                if(StringUtil.isNotEmpty(file.getName())&&file.getName().startsWith("rn_com_")){
                    keepSet.add(file.getName());
                    continue;
                }
                if((whiteList.contains(file.getName()))){
                    keepSet.add(file.getName());
                    continue;
                }
                long now = System.currentTimeMillis();
                long downloadTime = 0;
                try{
                    if((downloadAccessMap.containsKey(file.getName()))){
                        downloadTime = downloadAccessMap.get(file.getName()).longValue();
                    }
                } catch(Exception e){
                    e.printStackTrace();
                    downloadTime = 0;
                }
                // With the default 14 days the window is 1,209,600,000 ms. A name absent from the
                // map keeps downloadTime 0, so the difference is the whole current epoch time and
                // the package is not treated as recent.
                if(now-downloadTime<CLEAN_DOWNLOAD_TIME*86400000L){
                    recentDownloadSet.add(file.getName());
                    continue;
                }
                long accessTime = 0;
                try{
                    if((packageAccessCache.containsKey(file.getName()))){
                        accessTime = packageAccessCache.get(file.getName()).longValue();
                    }
                } catch(Exception e){
                    e.printStackTrace();
                    accessTime = 0;
                }
                // Never used and not recently downloaded: it joins no set, so the second pass
                // deletes it.
                if(accessTime<=0){
                    continue;
                }
                if(now-accessTime<CLEAN_USAGE_TIME*86400000L){
                    keepSet.add(file.getName());
                    continue;
                }
                candidates.add(new DeleteShareWorkFileInfo(file.getName(),accessTime));
            }
            // Fill the remaining slots up to MAX_TMP with candidates in sorted order
            if(keepSet.size()<MAX_TMP){
                int freeSlots = MAX_TMP-keepSet.size();
                if(freeSlots>candidates.size()){
                    freeSlots = candidates.size();
                }
                if(freeSlots>0){
                    Collections.sort(candidates);
                    List retained;
                    if((retained = candidates.subList(0,freeSlots))!=null&&retained.size()>0){
                        for(DeleteShareWorkFileInfo info:(List<DeleteShareWorkFileInfo>)retained){
                            keepSet.add(info.getProductName());
                        }
                    }
                }
            }
            // Deletes every "rn_" entry in neither set: the candidates left out, the never-used
            // ones and the ones whose use times have no valid value.
            for(File file:files){
                if(!file.getName().startsWith("rn_")){
                    continue;
                }
                String name;
                if(!keepSet.contains(name = file.getName())&&!recentDownloadSet.contains(name)){
                    cleanPackage(name);
                }
            }
            // Saving after the loop stores all removals made by cleanPackage with one write per
            // store.
            saveDownloadAccessCache();
            PackageStorageUtil.updatePackageAccessCache(packageAccessCache);
            PackageDeleteManager.updateLocalInfo();
        }
        // The metric is logged even when the listing is empty, but not after the early returns
        // above.
        double elapsed = System.currentTimeMillis()-startTime;
        Map hashMap = new HashMap();
        hashMap.put("timeInterval",elapsed);
        UBTLogUtil.logMetric("o_package_outdated_clean_share_work",elapsed,hashMap);
    }

    /**
     * Loads the clean config and returns categoryType, which stays empty when the config never set
     * it; this is also the call that fills the white list the clean needs.
     */
    public static String enableUseNewCategory() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0],null,changeQuickRedirect,true,47383,new Class[0]);
        if(proxyResult.isSupported){
            return (String)proxyResult.result;
        } else{
            loadCleanConfig();
        }
        return categoryType;
    }

    /**
     * Returns the persisted download times parsed by fastjson, or an empty HashMap when nothing is
     * stored.
     */
    public static Map getDownloadAccessCache(){
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0],null,changeQuickRedirect,true,47381,new Class[0]);
        if(proxyResult.isSupported){
            return (Map)proxyResult.result;
        }
        String cached = CTKVStorage.getInstance().getString(DOMAIN,KEY_DOWNLOAD_ACCESS,"");
        if(StringUtil.isNotEmpty(cached)){
            return JSON.parseObject(cached,new TypeReference<Map<String, Long>>() {});
        }
        return new HashMap();
    }

    /**
     * Stamps the current time and saves the whole map at once, so a clean after a restart still
     * sees the download.
     */
    public static void updateDownloadAccess(String productName){
        if(PatchProxy.proxy(new Object[]{productName},null,changeQuickRedirect,true,47379,new Class[]{String.class}).isSupported){
            return;
        }
        if(StringUtil.isEmpty(productName)){
            return;
        }
        downloadAccessMap.put(productName,Long.valueOf(System.currentTimeMillis()));
        saveDownloadAccessCache();
    }

    /**
     * Reads categoryType as last loaded; before enableUseNewCategory has run it is empty and this
     * returns false.
     */
    public static boolean useV2(){
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0],null,changeQuickRedirect,true,47384,new Class[0]);
        if(proxyResult.isSupported){
            return (Boolean)proxyResult.result;
        }
        if(StringUtil.isNotEmpty(categoryType)&&categoryType.equals("V2")){
            return true;
        }
        return false;
    }
}
