/*
 * Keeps a record of downloaded hybrid packages in a key-value storage domain and mirrors it in an
 * in-memory map keyed by product name. loadCacheFromStorage fills the map lazily, at most once per
 * process, and each reader and the writer call it first. saveDownloadedHybridPackageModel writes
 * to both places, deleteH5History clears both, and removeMMKVDownloadInfo clears storage only.
 */
package ctrip.android.pkg;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.foundation.storage.CTKVStorage;
import ctrip.foundation.util.JsonUtils;
import ctrip.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PackageDBUtil {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Product name to package fields: the parsed stored JSON for loaded entries, and only
     * productName, pkgURL, pkgId and pkgType for entries added by a save.
     */
    private static Map<String, HashMap<String, String>> downloadInfoCache = new ConcurrentHashMap<>();
    /**
     * Set after the first load attempt, so storage is read at most once even when it held nothing.
     */
    private static boolean cacheLoaded = false;
    private static String storageDomain = "PackageDownloadLocalInfo";

    /**
     * Synchronized so concurrent first callers do not both read storage. Storage is read only if
     * the map is still empty; each value is parsed into a HashMap and keyed by the product name
     * found in it, falling back to the storage key when that name is empty or null.
     */
    private static synchronized void loadCacheFromStorage(){
        if(PatchProxy.proxy(new Object[0],null,changeQuickRedirect,true,47394,new Class[0]).isSupported){
            return;
        }
        if(cacheLoaded){
            return;
        }
        if(downloadInfoCache==null||downloadInfoCache.size()==0){
            Map<String,String> storedValues = CTKVStorage.getInstance().getAllStringValueFromMMKV(storageDomain);
            if(storedValues!=null&&storedValues.size()>0){
                for(Map.Entry<String,String> entry:storedValues.entrySet()){
                    HashMap packageInfo = new HashMap();
                    packageInfo = (HashMap)JsonUtils.parse((String)entry.getValue(),HashMap.class);
                    String productName = new PackageModel(packageInfo).getProductName();
                    downloadInfoCache.put(StringUtil.emptyOrNull(productName)?(String)entry.getKey():productName,packageInfo);
                }
            }
        }
        cacheLoaded=true;
    }

    /**
     * Clears storage and the in-memory cache. cacheLoaded is left as it is, since storage is
     * now empty as well.
     */
    public static boolean deleteH5History(){
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0],null,changeQuickRedirect,true,47391,new Class[0]);
        if(proxyResult.isSupported){
            return (Boolean)proxyResult.result;
        }
        removeMMKVDownloadInfo();
        downloadInfoCache.clear();
        return true;
    }

    /**
     * Builds a new PackageModel per cached entry; if a construction throws, the error is printed
     * and the list built so far is returned.
     */
    public static ArrayList<PackageModel> getAllDownloadedHistoryModelList(){
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0],null,changeQuickRedirect,true,47392,new Class[0]);
        ArrayList modelList;
        if(proxyResult.isSupported){
            return (ArrayList)proxyResult.result;
        }
        modelList = new ArrayList();
        loadCacheFromStorage();
        try{
            if(downloadInfoCache!=null&&downloadInfoCache.size()>0){
                for(HashMap packageInfo:downloadInfoCache.values()){
                    modelList.add(new PackageModel(packageInfo));
                }
            }
        }catch(Exception e){
            e.printStackTrace();
        }
        return modelList;
    }

    /**
     * Returns null for an empty name or one not in the cache; a hit yields a fresh PackageModel
     * built from the cached fields.
     */
    public static PackageModel getLastDownloadPackageModelForProduct(String productName){
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{productName},null,changeQuickRedirect,true,47393,new Class[]{String.class});
        if(proxyResult.isSupported){
            return (PackageModel)proxyResult.result;
        }
        if(StringUtil.emptyOrNull(productName)){
            return null;
        }
        loadCacheFromStorage();
        if((downloadInfoCache.containsKey(productName))){
            return new PackageModel((HashMap)downloadInfoCache.get(productName));
        }
        return null;
    }

    /**
     * Storage only: the in-memory map and cacheLoaded are left as they are.
     */
    public static void removeMMKVDownloadInfo(){
        if(PatchProxy.proxy(new Object[0],null,changeQuickRedirect,true,47390,new Class[0]).isSupported){
            return;
        }
        CTKVStorage.getInstance().removeAllKeysByDomain(storageDomain);
    }

    /**
     * Returns false for a null model, otherwise the result of the storage write.
     */
    public static boolean saveDownloadedHybridPackageModel(PackageModel model){
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{model},null,changeQuickRedirect,true,47389,new Class[]{PackageModel.class});
        if(proxyResult.isSupported){
            return (Boolean)proxyResult.result;
        }
        if(model==null){
            return false;
        }
        // Loading before the put matters: once the map holds this entry it is no longer empty, so
        // a later load would skip storage and the stored history would never appear in memory.
        loadCacheFromStorage();
        HashMap packageInfo = new HashMap();
        packageInfo.put("productName",model.getProductName());
        packageInfo.put("pkgURL",model.pkgURL);
        packageInfo.put("pkgId",model.getPkgId());
        packageInfo.put("pkgType",model.packageType);
        // In memory the entry is keyed by product name, but storage uses productCode. Entries
        // reloaded from storage are keyed by their product name as well.
        downloadInfoCache.put(model.getProductName(),packageInfo);
        return CTKVStorage.getInstance().setString(storageDomain,model.productCode,model.toLocalMMKVInfo());
    }
}
