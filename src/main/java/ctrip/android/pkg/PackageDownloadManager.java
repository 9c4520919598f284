/*
 * Records, for each "rn_" product other than "rn_common", a download source string derived from
 * its queue priority, and saves the whole map as fastjson JSON under one key. getDownloadInfoMap
 * reads that stored map and removes the key, so each stored batch is handed out once.
 */
package ctrip.android.pkg;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.pkg.util.PackageLogUtil;
import ctrip.foundation.storage.CTKVStorage;
import ctrip.foundation.util.StringUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PackageDownloadManager {
    public static String DOMAIN = "PackageDownloadManager";
    public static String KEY_DOWNLOAD = "LAST_DOWNLOAD_INFO";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * In-memory copy; it becomes null when stored JSON parses to null, and updateDownload then
     * tries storage again on its next call.
     */
    volatile static Map<String, String> downloadSourceMap = new ConcurrentHashMap();

    /**
     * Returns an empty map when nothing is stored. Only storage is cleared, so the in-memory map
     * keeps its entries and the next updateDownload writes them back.
     */
    public static Map<String, String> getDownloadInfoMap() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0],null,changeQuickRedirect,true,47400,new Class[0]);
        if(proxyResult.isSupported){
            return (Map)proxyResult.result;
        }
        Map<String,String> downloadInfo = new HashMap();
        if((CTKVStorage.getInstance().contains(DOMAIN,KEY_DOWNLOAD))){
            String stored = CTKVStorage.getInstance().getString(DOMAIN,KEY_DOWNLOAD,"");
            if(StringUtil.isNotEmpty(stored)){
                downloadInfo = JSON.parseObject(stored,new TypeReference<Map<String, String>>() {});
            }
        }
        CTKVStorage.getInstance().remove(DOMAIN,KEY_DOWNLOAD);
        return downloadInfo;
    }

    /**
     * Synchronized, so the load, update and save of one call are not interleaved with another
     * call. Storage is read only while the in-memory map is empty or null.
     */
    public static synchronized void updateDownload(String productName, PackageModel.QueuePriority priority){
        if(PatchProxy.proxy(new Object[]{productName,priority},null,changeQuickRedirect,true,47401,new Class[]{String.class,PackageModel.QueuePriority.class}).isSupported){
            return;
        }
        if(StringUtil.isEmpty(productName)){
            return;
        }
        if((!productName.startsWith("rn_"))){
            return;
        }
        if((productName.equals("rn_common"))){
            return;
        }
        if(downloadSourceMap==null||downloadSourceMap.size()==0){
            if((CTKVStorage.getInstance().contains(DOMAIN,KEY_DOWNLOAD))){
                String stored = CTKVStorage.getInstance().getString(DOMAIN,KEY_DOWNLOAD,"");
                if(StringUtil.isNotEmpty(stored)){
                    Map<String, String> loaded = JSON.parseObject(stored,new TypeReference<Map<String, String>>() {});
                    downloadSourceMap = loaded==null?null:new ConcurrentHashMap<String, String>(loaded);
                }
            }
        }
        if(downloadSourceMap==null){
            return;
        }
        if((downloadSourceMap.containsKey(productName))){
            downloadSourceMap.remove(productName);
        }
        // The source comes from PackageLogUtil for this priority and name and replaces any earlier
        // source for the name.
        String downloadSource = PackageLogUtil.getDownloadSourceByPriority(priority,productName);
        downloadSourceMap.put(productName,downloadSource);
        // Each call rewrites the full map, so with three products recorded the stored JSON holds
        // three entries.
        CTKVStorage.getInstance().setString(DOMAIN,KEY_DOWNLOAD,JSON.toJSONString(downloadSourceMap));
    }
}
