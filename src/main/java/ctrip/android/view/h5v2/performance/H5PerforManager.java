/*
 * Collects timing data that a WebView page reports as JSON and turns it into performance metrics
 * and log records. Start times of hooked resources are stored with addStartMap. When the page
 * finishes loading, onPageFinished attaches the first contentful paint time to the current watch
 * entry. addEndMap reads the navigation timing, the error and load hook times and the resource
 * entries, then matches each hooked URL against startMap and the resource entries to build
 * H5PerForData records, which it reports as one metric. navigationStart and startMap are shared
 * across these calls, and clear resets both after a report.
 */
package ctrip.android.view.h5v2.performance;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.ctrip.apm.uiwatch.Watch;
import com.ctrip.apm.uiwatch.WatchEntry;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.view.h5v2.HybridConfigV2;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.UBTLogUtil;
import ctrip.foundation.util.threadUtils.ThreadUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * H5性能数据处理
 */
public class H5PerforManager {
    /**
     * Set from timing.navigationStart in addEndMap before any record is built, because getLoadData
     * subtracts it from each hook time; clear sets it back to 0.
     */
    long navigationStart = 0;
    /**
     * Maps a URL to the start time registered through addStartMap. A later call with the same URL
     * overwrites the earlier time. Entries are removed one by one as formatUnCacheData matches
     * them.
     */
    Map<String, Long> startMap = new HashMap<>();

    /**
     * These strings are used both as the success flag and as the cache flag of a record. Error
     * hooks pass cachedStatus ("false") as success, and load hooks pass uncachedStatus ("true").
     */
    static String cachedStatus = "false"; // 走了缓存
    static String uncachedStatus = "true"; // 未走缓存
    static String unknownStatus = "unkonwn"; // 无钩子结果

    /**
     * When PatchProxy reports a call as supported, each method below returns that result at once
     * and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private volatile static H5PerforManager instance;

    /**
     * Returns the patched result if PatchProxy supplies one. Otherwise it creates the single
     * instance lazily on the first call and returns the same object after that.
     */
    public static H5PerforManager instance(){
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 27521, new Class[0], H5PerforManager.class);
        if(proxyResult.isSupported){
            return (H5PerforManager) proxyResult.result;
        }
        if (instance == null) {
            instance = new H5PerforManager();
        }
        return instance;
    }

    public void addStartMap(String url,long startTime){
        if(PatchProxy.proxy(new Object[]{url, new Long(startTime)}, this, changeQuickRedirect, false, 27522, new Class[]{String.class, Long.TYPE}, Void.TYPE).isSupported){
            return;
        }
        startMap.put(url,startTime);
    }
    /**
    * 重置start map
    */
    public void clear(){
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27520, new Class[0], Void.TYPE).isSupported){
            return;
        }
        navigationStart = 0;
        startMap.clear();
    }
    /**
     * Parses the report on the IO thread, so the caller never blocks on JSON work.
     */
    public void onPageFinished(final String json,final int entryHash){
        if(PatchProxy.proxy(new Object[]{json, new Integer(entryHash)}, this, changeQuickRedirect, false, 27523, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported){
            return;
        }
        ThreadUtils.runOnIOThread(new Runnable() {
            @Override
            public void run() {
                if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27531, new Class[0], Void.TYPE).isSupported){
                    return;
                }
                try{
                    JSONObject originData = new JSONObject(json);
                    JSONArray resourceData = originData.getJSONArray("resource");
                    Map<String,JSONObject> resourceMap = new HashMap<>();
                    // Only the entry named first-contentful-paint is used. Entries with an empty
                    // name are skipped.
                    if(resourceData != null && resourceData.length()>0){
                        for (int i =0 ; i< resourceData.length(); i++){
                            JSONObject object = resourceData.getJSONObject(i);
                            if(TextUtils.isEmpty(object.getString("name"))){
                                continue;
                            }else if("first-contentful-paint".equalsIgnoreCase(object.getString("name"))){
                                Map<String,String> attrs = new HashMap<>();
                                attrs.put("FCP",""+ object.getLong("startTime"));

                                WatchEntry watchEntry = Watch.getInstance().getCurrentEntry(entryHash);
                                String timingInfo = originData.getString("timing");
                                JSONObject timing = new JSONObject(timingInfo);
                                // naviStart is relative to the watch entry's start. For example, a
                                // navigationStart of 10500 with an entry start of 10000 gives
                                // "500".
                                attrs.put("naviStart",String.valueOf(timing.getLong("navigationStart") - watchEntry.getStartTime()));

                                attrs.put("webx","true");
                                if(HybridConfigV2.getHybridBusinessConfig() != null){
                                    attrs.put("isOversea", HybridConfigV2.getHybridBusinessConfig().isOversea()?"1":"0");
                                }

                                // If finishTime has already been recorded, the new attributes are
                                // merged into the entry's existing parameters and the H5 log is
                                // written now. Otherwise the attributes are stored as the entry's
                                // parameters, for the side that records finishTime.
                                if(watchEntry.getExtParams() != null && watchEntry.getExtParams().containsKey("finishTime")){
                                    ((Map<String, Object>) watchEntry.getExtParams()).putAll(attrs);
                                    Watch.getInstance().logH5New(entryHash, Long.parseLong((String)watchEntry.getExtParams().get("finishTime")));
                                }else{
                                    watchEntry.setExtParams(attrs);
                                }
                            }
                        }
                    }
                }catch (JSONException e){
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Builds and reports the resource metric on the IO thread. The steps must run in order,
     * because each step removes the entries it handles from startMap and resourceMap, and later
     * steps work only on what is left.
     */
    public void addEndMap(final String json){
        if(PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 27524, new Class[]{String.class}, Void.TYPE).isSupported){
            return;
        }
        ThreadUtils.runOnIOThread(new Runnable() {
            @Override
            public void run() {
                if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27532, new Class[0], Void.TYPE).isSupported){
                    return;
                }
                // 资源数据
                List<H5PerForData> resourceList = new ArrayList<H5PerForData>();
                try{
                    JSONObject originData = new JSONObject(json);
                    String timingInfo = originData.getString("timing");
                    JSONObject timing = new JSONObject(timingInfo);
                    // This must be assigned before formatUnCacheData runs, because getLoadData
                    // turns hook times into offsets from it.
                    navigationStart = timing.getLong("navigationStart");
                    JSONObject errorData = originData.getJSONObject("onerror");
                    JSONArray resourceData = originData.getJSONArray("resource");
                    Map<String,JSONObject> resourceMap = new HashMap<>();
                    if(resourceData != null && resourceData.length()>0){
                        for (int i =0 ; i< resourceData.length(); i++){
                            JSONObject map = resourceData.getJSONObject(i);
                            // Indexes resource entries by name. A repeated name keeps only the
                            // last entry.
                            resourceMap.put(map.getString("name"),map);
                        }
                    }
                    Map<String,Long> errorMap = new HashMap<>();
                    Iterator<String> errorIt = errorData.keys();
                    while (errorIt.hasNext()){
                        String key = errorIt.next();
                        // Each value under onerror and onload is read as a string holding a number
                        // of milliseconds.
                        String value = (String) errorData.get(key);
                        errorMap.put(key,Long.parseLong(value));
                    }
                    // Error hooks are processed before load hooks. A URL that matched startMap
                    // here is removed from it, so the load pass marks it with uncachedStatus.
                    formatUnCacheData(resourceList,errorMap,cachedStatus,resourceMap);
                    JSONObject loadData = originData.getJSONObject("onload");
                    Map<String,Long> loadMap = new HashMap<>();
                    Iterator<String> loadIt = loadData.keys();
                    while (loadIt.hasNext()){
                        String key = loadIt.next();
                        String value = (String) loadData.get(key);
                        loadMap.put(key,Long.parseLong(value));
                    }
                    formatUnCacheData(resourceList,loadMap,uncachedStatus,resourceMap);
                    // Whatever js or css entries remain in resourceMap had no error or load hook,
                    // so they are reported with unknown status.
                    fotmatUnHookRes(resourceList,resourceMap);
                    Map<String,String> attrs = new HashMap<>();
                    attrs.put("resource", JSON.toJSONString(resourceList));
                    if(HybridConfigV2.getHybridBusinessConfig() != null){
                        attrs.put("isOversea", HybridConfigV2.getHybridBusinessConfig().isOversea()?"1":"0");
                    }
                    UBTLogUtil.logMetric("webview_performance_resource", 0, attrs);
                    // Resets navigationStart and startMap only after a complete report. If parsing
                    // fails, the JSONException path leaves both unchanged.
                    clear();
                }catch (JSONException e){
                    e.printStackTrace();
                }
                // Logs the list even after a JSONException, so it may hold only the records built
                // before the failure.
                LogUtil.e("hybrid cqpoint:"+resourceList.toString());
            }
        });
    }

    /**
     * 格式化走网络请求js & css 数据
     * @param resourceList 资源数据
     * @param originMap 钩子连接数据（开始时间 or 结束时间）
     * @param initStatus 缓存状态（true or false）
     * @param resourceMap webview提供的资源数据
     */
    private void formatUnCacheData(List<H5PerForData> resourceList, Map<String,Long> originMap,String initStatus, Map<String,JSONObject> resourceMap){
        if(PatchProxy.proxy(new Object[]{resourceList, originMap, initStatus, resourceMap}, this, changeQuickRedirect, false, 27527, new Class[]{List.class, Map.class, String.class, Map.class}, Void.TYPE).isSupported){
            return;
        }
        // Each key of originMap becomes exactly one record. If the key is also in startMap, the
        // record's cache flag is cachedStatus and the key is removed from startMap; otherwise the
        // flag is uncachedStatus.
        if(originMap != null && originMap.size() > 0){
            Iterator<String> it = originMap.keySet().iterator();
            while (it.hasNext()){
                String key = it.next();
                if(startMap!= null && startMap.size()>0 && startMap.containsKey(key)){
                    getLoadData(resourceList,originMap,initStatus,resourceMap,key,cachedStatus);
                    startMap.remove(key);
                    // The key is removed only after getLoadData has read its time, so originMap
                    // ends up empty.
                    it.remove();
                }else{
                    getLoadData(resourceList,originMap,initStatus,resourceMap,key,uncachedStatus);
                    it.remove();
                }
            }
        }
    }

    /**
     * 格式化未钩webView事件 且未走网络请求css，js
     */
    private void fotmatUnHookRes(List<H5PerForData> resourceList, Map<String, JSONObject> resourceMap) {
        if(PatchProxy.proxy(new Object[]{resourceList, resourceMap}, this, changeQuickRedirect, false, 27526, new Class[]{List.class, Map.class}, Void.TYPE).isSupported){
            return;
        }
        // Handles only the entries that getLoadData did not consume. Keys that do not end in .js
        // or .css are left in the map.
        if(resourceMap != null && resourceMap.size()>0){
            Iterator<String> it = resourceMap.keySet().iterator();
            while (it.hasNext()){
                String key = it.next();
                if(!key.endsWith(".js") && !key.endsWith(".css")){
                    continue;
                }
                H5PerForData perForData = new H5PerForData();
                perForData.setUrl(key);
                // Defaults of -1 and unknownStatus mark values that no hook supplied.
                perForData.setExecuteTime(-1);
                perForData.setDownloadTime(-1);
                perForData.setSuccess(unknownStatus);
                perForData.setCacheStatus(unknownStatus);
                JSONObject object = resourceMap.get(key);
                try{
                    long start = object.getLong("fetchStart");
                    long  downloadEnd = object.getLong("responseEnd");
                    // Download time is set only when both timestamps are non-zero. For example, a
                    // fetchStart of 200 and a responseEnd of 350 give 150.
                    if(start != 0 && downloadEnd !=0){
                        perForData.setDownloadTime(downloadEnd - start);
                        perForData.setStartTime(start);
                    }
                }catch (JSONException e){
                    e.printStackTrace();
                }
                resourceList.add(perForData);
                // Each reported entry is removed through the iterator, so the map can be changed
                // safely while it is being walked.
                it.remove();
            }
        }

    }

    /**
     * 格式化钩子拿到的开始time
     * @param resourceList 资源数据list，生成的数据都存在这里
     * @param originMap  钩子拿到的开始时间
     * @param status  true or false
     * @param key  当前需要处理的url
     * @param isCache cache or Uncache
     */
    private void getLoadData(List<H5PerForData> resourceList, Map<String,Long> originMap,String status,Map<String,JSONObject> resourceMap, String key, String isCache){
        if(PatchProxy.proxy(new Object[]{resourceList, originMap, status, resourceMap, key, isCache}, this, changeQuickRedirect, false, 27528, new Class[]{List.class, Map.class, String.class, Map.class, String.class, String.class}, Void.TYPE).isSupported){
            return;
        }
        // The record starts with -1 for every time, and these values remain when the URL has no
        // resource entry or its hook time is 0.
        H5PerForData perForData = new H5PerForData();
        perForData.setUrl(key);
        perForData.setSuccess(status);
        perForData.setCacheStatus(isCache);
        perForData.setDownloadTime(-1);
        perForData.setExecuteTime(-1);
        perForData.setStartTime(-1);
        // The key always comes from originMap, so get(key) cannot return null here. Only the
        // presence of a resource entry decides whether times are filled in.
        if(resourceMap.containsKey(key)){
            JSONObject object = resourceMap.get(key);
            long start = originMap.get(key);
            if(start != 0){
                // Converts the absolute hook time into an offset from navigationStart. For
                // example, with a hook time of 1500, navigationStart of 1000, fetchStart of 200
                // and responseEnd of 350, start becomes 500, download time is 150, execute time is
                // 500 − 350 = 150 and start time is 200.
                start = start - navigationStart;
                try{
                    long  downloadStart = object.getLong("fetchStart");
                    long  downloadEnd = object.getLong("responseEnd");
                    if(downloadStart != 0 && downloadEnd != 0){
                        perForData.setDownloadTime(downloadEnd - downloadStart);
                        perForData.setExecuteTime(start - downloadEnd);
                        perForData.setStartTime(downloadStart);
                    }
                    // Removing the entry keeps fotmatUnHookRes from reporting this URL a second
                    // time. An entry whose hook time is 0 stays in the map and may be reported
                    // there.
                    resourceMap.remove(key);
                }catch (JSONException e){
                    e.printStackTrace();
                }
            }
        }
        resourceList.add(perForData);
    }

    /**
     * 上报timing
     */
    private void traceTiming(JSONObject originData,List<H5PerForData> resourceList){
        if(PatchProxy.proxy(new Object[]{originData, resourceList}, this, changeQuickRedirect, false, 27525, new Class[]{JSONObject.class, List.class}, Void.TYPE).isSupported){
            return;
        }
        try{
            String timingInfo = originData.getString("timing");
            JSONObject timing = new JSONObject(timingInfo);
            long domComplete = timing.getLong("domComplete");
            // A domComplete of 0 means the page has not finished loading, so nothing is reported
            // and no state is reset.
            if(domComplete == 0){
                return;
            }
            LogUtil.e("hybrid cqpoint:"+2+timing.toString());
            Map<String,Long> attrs = new HashMap<>();
            // Each metric is the difference between the end and start marks of one navigation
            // timing phase, in the page's millisecond units.
            attrs.put("dnsTime",timing.getLong("domainLookupEnd") - timing.getLong("domainLookupStart"));
            attrs.put("connectTime",timing.getLong("connectEnd") - timing.getLong("connectStart"));
            attrs.put("requestTime",timing.getLong("responseEnd") - timing.getLong("requestStart"));
            attrs.put("domLoadTime",timing.getLong("domComplete") - timing.getLong("domLoading"));
            attrs.put("domInteractiveTime",timing.getLong("domInteractive") - timing.getLong("domLoading"));
            attrs.put("redirectTime",timing.getLong("redirectEnd") - timing.getLong("redirectStart"));
            LogUtil.e("hybrid cqpoint:"+3+attrs.toString());
            UBTLogUtil.logMetric("webview_performance_timing", 0, attrs);
            // Resets the shared state after the timing metric is sent, in the same way as
            // addEndMap.
            clear();
        }catch (JSONException e){
            e.printStackTrace();
        }
    }

}
