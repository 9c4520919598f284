/*
 * Tracks product names whose package directories were deleted, as a name-to-name map saved as
 * fastjson JSON under one key. The cleaner adds names with addDeteleItem and saves them with
 * updateLocalInfo once it is done. hasDelete answers true once per name, then removes the name and
 * saves the map.
 */
package ctrip.android.pkg;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.foundation.storage.CTKVStorage;
import ctrip.foundation.util.StringUtil;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PackageDeleteManager {
    public static String DOMAIN = "PackageDeleteManager";
    public static String KEY_DELETE_MAP = "DeleteMap";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Volatile because initMap swaps in a new instance while hasDelete reads it without a lock.
     */
    private static volatile Map<String, String> deleteMap = new ConcurrentHashMap();

    /**
     * Saves right after removing, whereas addDeteleItem leaves saving to its caller.
     */
    private static void removeDeleteItem(String productName){
        if(PatchProxy.proxy(new Object[]{productName},null,changeQuickRedirect,true,47399,new Class[]{String.class}).isSupported){
            return;
        }
        initMap();
        if(deleteMap==null){
            return;
        }
        if(!deleteMap.containsKey(productName)){
            return;
        }
        deleteMap.remove(productName);
        updateLocalInfo();
    }

    /**
     * Key and value are both the name; the entry outlives a restart only once updateLocalInfo has
     * run.
     */
    public static void addDeteleItem(String productName){
        if(PatchProxy.proxy(new Object[]{productName},null,changeQuickRedirect,true,47396,new Class[]{String.class}).isSupported){
            return;
        }
        initMap();
        if(deleteMap==null){
            return;
        }
        deleteMap.put(productName,productName);
    }

    /**
     * Checks the in-memory map without calling initMap, so it gives false until the map has been
     * loaded or added to. A true result is consumed: the name is removed and the map saved, so a
     * second call gives false.
     */
    public static boolean hasDelete(String productName){
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{productName},null,changeQuickRedirect,true,47398,new Class[]{String.class});
        if(proxyResult.isSupported){
            return (Boolean)proxyResult.result;
        }
        if(deleteMap!=null&&deleteMap.size()>0){
            boolean deleted;
            if((deleted = deleteMap.containsKey(productName))){
                removeDeleteItem(productName);
            }
            return deleted;
        }
        return false;
    }

    /**
     * Loads only while the in-memory map is empty, and a non-empty map is never reloaded. The
     * parsed entries, merged with any in memory, replace the instance.
     */
    public static synchronized void initMap(){
        if(PatchProxy.proxy(new Object[0],null,changeQuickRedirect,true,47395,new Class[0]).isSupported){
            return;
        }
        if(deleteMap!=null&&deleteMap.size()!=0){
            return;
        }
        if((CTKVStorage.getInstance().contains(DOMAIN,KEY_DELETE_MAP))){
            String stored = CTKVStorage.getInstance().getString(DOMAIN,KEY_DELETE_MAP,"");
            if(StringUtil.isNotEmpty(stored)){
                Map<String, String> loaded = JSON.parseObject(stored,new TypeReference<Map<String, String>>() {});
                if(loaded!=null){
                    Map<String, String> merged = new ConcurrentHashMap<String, String>(loaded);
                    if(deleteMap!=null){
                        merged.putAll(deleteMap);
                    }
                    deleteMap = merged;
                }
            }
        }
    }

    /**
     * Rewrites the whole map as one JSON string.
     */
    public static void updateLocalInfo(){
        if(PatchProxy.proxy(new Object[0],null,changeQuickRedirect,true,47397,new Class[0]).isSupported){
            return;
        }
        if(deleteMap==null){
            return;
        }
        CTKVStorage.getInstance().setString(DOMAIN,KEY_DELETE_MAP,JSON.toJSONString(deleteMap));
    }
}
