/*
 * Builds a description of the page currently in the foreground and flattens it into a string map
 * for reporting. getPageInfoMap asks buildPageMetaInfo for a PageMetaInfo. That method prefers the
 * UI watch entry recorded for the current activity; otherwise it classifies the activity by its
 * class against three fixed sets of base classes (H5, CRN, Flutter) and then looks up a product
 * name for that type. getPageExtra then derives one summary string from the type, class name,
 * product name and page name. Each method except the constructor first offers the call to a static
 * redirect hook and returns the hook's result when it reports the call as handled.
 */
package app.pageinfo;

import android.app.Activity;
import android.text.TextUtils;

import com.ctrip.apm.uiwatch.CTUIWatch;
import com.ctrip.apm.uiwatch.WatchEntry;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.flutter.containers.TransparentTripFlutterActivity;
import ctrip.android.flutter.containers.TripFlutterActivity;
import ctrip.android.reactnative.CRNBaseActivity;
import ctrip.android.reactnative.preloadv2.CRNBaseActivityV2;
import ctrip.android.reactnative.utils.CRNContainerUtil;
import ctrip.android.view.h5.view.H5Container;
import ctrip.android.view.h5v2.view.H5PreRender;
import ctrip.business.pagemeta.PageMetaInfo;
import ctrip.business.pagemeta.PageType;
import ctrip.foundation.FoundationContextHolder;
import ctrip.foundation.util.LogUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * @Description 页面信息获取类
 */
public class PageInfoManager {
    /**
     * Last page info built by buildPageMetaInfo, overwritten on each successful build. If a build
     * throws before reassigning it, that call returns the previous value, or null before any
     * success.
     */
    private PageMetaInfo pageMetaInfo;
    /**
     * Base classes used by getPageType; a subclass of any member also matches, because the check
     * uses isAssignableFrom. Filled once in the constructor.
     */
    private Set<Class> crnActivities;
    private Set<Class> h5Activities;
    private Set<Class> flutterActivities;
    /**
     * Redirect hook passed to every PatchProxy.proxy call in this class; when a call is reported
     * as supported, the method returns the hook's result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;


    private String getCrnProductName(Activity resumeActivity) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{resumeActivity}, this, changeQuickRedirect, false, 62013, new Class[]{Activity.class});
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        return CRNContainerUtil.getProductName(resumeActivity);
    }


    private PageMetaInfo buildPageMetaInfo(){
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 62012, new Class[0]);
        if (patchProxyResult.isSupported) {
            return (PageMetaInfo) patchProxyResult.result;
        }
        // With no foreground activity, a Native page named "launch" is returned without touching
        // the stored field.
        Activity resumeActivity = FoundationContextHolder.getCurrentActivity();
        if(resumeActivity == null){
            return new PageMetaInfo("launch", PageType.Native.type);
        }
        try {
            // A watch entry with a non-empty class name takes priority over class-based detection,
            // and its product name, page name and page type are copied as given.
            WatchEntry watchEntry = CTUIWatch.getInstance().getWatchEntry(resumeActivity);
            if(watchEntry != null && !TextUtils.isEmpty(watchEntry.getClassName())){
                this.pageMetaInfo = new PageMetaInfo(watchEntry.getClassName(),watchEntry.getProductName(),watchEntry.getPageName(),watchEntry.getPageType());
                // H5 pages always replace the product name with the entry's URL minus its query.
                // Flutter and CRN fill the product name in only when the entry left it empty, and
                // other types keep the entry's value.
                if("H5".equals(watchEntry.getPageType())){
                    pageMetaInfo.setPage_productName(stripQuery(watchEntry.getUrl()));
                }else if(TextUtils.isEmpty(pageMetaInfo.getPage_productName()) && "Flutter".equals(watchEntry.getPageType())){
                    pageMetaInfo.setPage_productName(getFlutterProductName(resumeActivity));
                } else if (TextUtils.isEmpty(pageMetaInfo.getPage_productName()) && "CRN".equals(watchEntry.getPageType())){
                    pageMetaInfo.setPage_productName(getCrnProductName(resumeActivity));
                }
            }else{
                // Without a usable watch entry, the type is inferred from the activity class and
                // the product name is looked up per type; Native pages get an empty product name.
                PageType pageType = getPageType(resumeActivity);
                this.pageMetaInfo = new PageMetaInfo(resumeActivity.getClass().getName(),pageType.type);
                String productName = "";
                if(PageType.CRN == pageType){
                    productName = getCrnProductName(resumeActivity);
                }else if(PageType.H5 == pageType){
                    productName = getH5ProductName(resumeActivity);
                }else if(PageType.Flutter == pageType){
                    productName = getFlutterProductName(resumeActivity);
                }
                pageMetaInfo.setPage_productName(productName);
            }
        }catch (Exception e){
            // Any failure is printed and swallowed, and the stored field is returned as it stands.
            e.printStackTrace();
        }
        return pageMetaInfo;
    }

    private String getFlutterProductName(Activity resumeActivity) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{resumeActivity}, this, changeQuickRedirect, false, 62016, new Class[]{Activity.class});
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        return "";
    }

    private String getH5ProductName(Activity resumeActivity) {
        String productName = "";
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{resumeActivity}, this, changeQuickRedirect, false, 62014, new Class[]{Activity.class});
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        try {
            String h5Url = "";
            // Both H5 container types expose the loaded URL. For any other activity the URL stays
            // empty and stripQuery returns it unchanged, so the result is an empty string; an
            // exception also leaves the empty default.
            if (resumeActivity instanceof H5Container) {
                h5Url = ((H5Container)resumeActivity).getLoadURL();
            }else if(resumeActivity instanceof ctrip.android.view.h5v2.view.H5Container){
                h5Url = ((ctrip.android.view.h5v2.view.H5Container)resumeActivity).getLoadURL();
            }
            productName = stripQuery(h5Url);
        }catch (Exception e){
            e.printStackTrace();
        }
        return productName;
    }

    /**
     * Holder class whose INSTANCE is created when the JVM first initialises it, which happens
     * once, on the first getInstance call that reaches it.
     */
    public static class InstanceHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        private static final PageInfoManager INSTANCE = new PageInfoManager();
    }

    public static final PageInfoManager getInstance(){
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 62009, new Class[0]);
        if (patchProxyResult.isSupported) {
            return (PageInfoManager) patchProxyResult.result;
        }
        return InstanceHolder.INSTANCE;
    }

    /**
     * Fills the three lookup sets used by getPageType.
     */
    public PageInfoManager(){
        crnActivities = new HashSet<>(Arrays.asList(CRNBaseActivity.class,CRNBaseActivityV2.class));
        h5Activities = new HashSet<>(Arrays.asList(H5Container.class, ctrip.android.view.h5v2.view.H5Container.class, H5PreRender.class));
        flutterActivities = new HashSet<>(Arrays.asList(TripFlutterActivity.class,TransparentTripFlutterActivity.class));
    }

    private String getPageExtra(PageMetaInfo pageMetaInfo){
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{pageMetaInfo}, this, changeQuickRedirect, false, 62011, new Class[]{PageMetaInfo.class});
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        if(pageMetaInfo == null){
            return "";
        }
        // Native pages use the class name, H5 pages the product name, and every other type joins
        // product name and page name with a hyphen. For example, product "hotel" with page name
        // "list" gives "hotel-list", and with an empty page name "hotel-" is trimmed to "hotel".
        String pageExtra = "";
        try{
            String pageType = pageMetaInfo.getPage_pageType();
            if(PageType.Native.type.equals(pageType)){
                pageExtra = pageMetaInfo.getPage_className();
            }else if(PageType.H5.type.equals(pageType)){
                pageExtra = pageMetaInfo.getPage_productName();
            }else{
                pageExtra = pageMetaInfo.getPage_productName() + "-" + pageMetaInfo.getPage_pageName();
            }
            if(!TextUtils.isEmpty(pageExtra) && pageExtra.endsWith("-")){
                pageExtra = pageExtra.substring(0,pageExtra.length() - 1);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return pageExtra;
    }

    private PageType getPageType(Activity activity) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 62017, new Class[]{Activity.class});
        if (patchProxyResult.isSupported) {
            return (PageType) patchProxyResult.result;
        }
        if(activity == null){
            return PageType.Native;
        }
        // Native
        try {
            // Checks run in the order H5, CRN, Flutter and the first match wins, so a class
            // extending bases from two sets is reported as the earlier type. Anything unmatched,
            // or any exception, falls back to Native.
            Class<?> activityClass = activity.getClass();

            // h5
            if (h5Activities != null) {
                for (Class<?> h5C : h5Activities) {
                    if (h5C != null && h5C.isAssignableFrom(activityClass)) {
                        return PageType.H5;
                    }
                }
            }

            // crn
            if (crnActivities != null) {
                for (Class<?> crnC : crnActivities) {
                    if (crnC != null && crnC.isAssignableFrom(activityClass)) {
                        return PageType.CRN;
                    }
                }
            }

            // flutter
            if (flutterActivities != null) {
                for (Class<?> flutter : flutterActivities) {
                    if (flutter != null && flutter.isAssignableFrom(activityClass)) {
                        return PageType.Flutter;
                    }
                }
            }
        } catch (Exception e) {
            LogUtil.e("PageInfoManager", "getPageType exception", e);
        }
        return PageType.Native;
    }

    private String stripQuery(String url){
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 62015, new Class[]{String.class});
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        try {
            // Cuts everything from the first "?" onward, so "page/detail?id=1" becomes
            // "page/detail"; null, empty or query-free input is returned unchanged.
            if(!TextUtils.isEmpty(url) && url.contains("?")){
                return url.substring(0,url.indexOf("?"));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return url;
    }

    public Map<String,String> getPageInfoMap(){
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 62010, new Class[0]);
        if (patchProxyResult.isSupported) {
            return (Map) patchProxyResult.result;
        }
        // A null build becomes an empty map. Otherwise the info's own map is extended with the
        // page_extra_des summary from getPageExtra.
        PageMetaInfo pageMetaInfo = buildPageMetaInfo();
        if(pageMetaInfo == null){
            return new HashMap<>();
        }
        Map<String,String> pageInfoMap = pageMetaInfo.toHashMap();
        if(pageInfoMap != null){
            pageInfoMap.put("page_extra_des",getPageExtra(pageMetaInfo));
        }
        return pageInfoMap;

    }
}
