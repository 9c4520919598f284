/*
 * Routes CRN URLs to React Native container activities. goTo and openURL check that the URL is a
 * CRN URL, record a deep-link landing trace, and pass it to openCRNPage. openCRNPage may add a
 * no-animation flag, then uses the V2 preload path when CRNConfig allows it and the V1 direct
 * launch otherwise. On the V2 path the opening is deferred: a delayed timer and, for new
 * instances, an instance-ready poll both schedule one GotoCRNContainerRunnable, and its opened
 * flag lets the container start only once. Both paths honour the disableanimation and
 * closecurrentpage URL flags.
 */
package com.ctrip.ibu.crnplugin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.ctrip.ibu.framework.common.view.activity.base.IBUCRNBaseActivity;
import com.ctrip.ibu.framework.common.view.activity.base.IBUCRNBaseActivityV2;
import com.ctrip.ibu.framework.common.view.activity.base.IBUCRNBaseTransparentActivity;
import com.ctrip.ibu.framework.common.view.activity.base.IBUCRNBaseTransparentActivityV2;
import com.ctrip.ibu.framework.common.view.activity.base.anim.TripTransitionManager;
import com.ctrip.ibu.framework.router.IModuleRouter;
import com.ctrip.ibu.framework.router.IRouterCallBack;
import com.ctrip.ibu.framework.router.ISchemeRouter;
import com.ctrip.ibu.framework.router.IbuUrl;
import com.ctrip.ibu.framework.router.RouterResult;
import com.ctrip.ibu.framework.router.error.RouterUrlError;
import com.ctrip.ibu.framework.router.routertools.trace.IBURouterDeepLinkTrace;
import com.ctrip.ibu.utility.CTLog;
import com.facebook.react.bridge.CatalystInstance;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.reactnative.CRNConfig;
import ctrip.android.reactnative.CRNURL;
import ctrip.android.reactnative.preloadv2.CRNBaseFragmentV2;
import ctrip.android.reactnative.preloadv2.CRNInstanceManagerV2;
import ctrip.android.reactnative.preloadv2.CRNPreloadInstanceEntity;
import ctrip.android.reactnative.preloadv2.ICRNInstanceReadyNotify;
import ctrip.android.reactnative.preloadv2.InnerInstanceManagerUsage;
import ctrip.android.reactnative.utils.RNUtils;
import ctrip.crn.instance.CRNPageInfo;
import ctrip.foundation.FoundationContextHolder;
import ctrip.foundation.util.CtripURLUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.foundation.util.threadUtils.ThreadUtils;

import java.util.Locale;

/**
 * CRNSchemeRouter
 * crn router interface to ctrip crn module
 */
public class CRNSchemeRouter implements ISchemeRouter, IModuleRouter {
    /**
     * Robust hot-patch hook. Each method of this class first hands its arguments to PatchProxy
     * with this field; when the returned result isSupported, the patched result is returned and
     * the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Time of the last preload-config refresh on the V2 path, starting at class load. It throttles
     * refreshes to one per two minutes for the whole process.
     */
    private static long mLastRequestTime = System.currentTimeMillis();

    /**
     * Case-insensitive substring test for the flag in the URL. For example
     * "...&disableAnimation=YES" lowercases to contain "disableanimation=yes" and returns true. A
     * null or empty URL returns false.
     */
    private static boolean disableAnimation(String sURLString) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{sURLString}, null, changeQuickRedirect, true, 178,
                new Class[]{String.class});
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        if (StringUtil.isEmpty(sURLString)) {
            return false;
        }
        return RNUtils.toLowerCase(sURLString).contains("disableanimation=yes");
    }

    /**
     * Same case-insensitive substring test as disableAnimation, but for the flag that makes the
     * caller finish the launching Activity after starting the CRN page.
     */
    private static boolean closeCurrentPage(String sURLString) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{sURLString}, null, changeQuickRedirect, true, 179,
                new Class[]{String.class});
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        if (StringUtil.isEmpty(sURLString)) {
            return false;
        }
        return RNUtils.toLowerCase(sURLString).contains("closecurrentpage=yes");
    }

    /**
     * 给支付模块透明背景的退款页CRNURL添加disableAnimation参数。
     */
    private static String handlePayUrl(String sURLString) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{sURLString}, null, changeQuickRedirect, true, 180,
                new Class[]{String.class});
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Only a URL that contains all three markers, matched after lowercasing, gets
        // "&disableanimation=yes" appended. The lowercase flag is then found by disableAnimation,
        // so the refund page opens without a transition; other URLs are returned unchanged.
        if (!TextUtils.isEmpty(sURLString)) {
            String str = sURLString.toLowerCase(Locale.US);
            if (str.contains("crnmodulename=rn_ibu_payment")
                    && str.contains("istransparentbg=yes")
                    && str.contains("initialpage=refundpage")) {
                sURLString = sURLString + "&disableanimation=yes";
            }
        }
        return sURLString;
    }

    // CRN 页面跳转入口，根据PreloadV2配置选择打开方式
    private static RouterResult openCRNPage(Context contextOut, String urlStr, String preloadInstanceKey) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{contextOut, urlStr, preloadInstanceKey}, null,
                changeQuickRedirect, true, 174, new Class[]{Context.class, String.class, String.class});
        if (proxyResult.isSupported) {
            return (RouterResult) proxyResult.result;
        }
        //为支付退款页添加disableAnimation参数。
        urlStr = handlePayUrl(urlStr);
        // The CRNURL is built from the possibly extended URL, so the appended flag travels into
        // both launch paths.
        CRNURL crnurl = new CRNURL(urlStr);
        // CRNConfig decides per URL whether the preload V2 path may be used; otherwise the plain
        // V1 launch is used, and preloadInstanceKey is ignored.
        if (CRNConfig.isAllowPreloadV2(crnurl)) // 页面开启模式参数
        {
            return openCRNPageV2(contextOut, crnurl, preloadInstanceKey);
        } else {
            return openCRNPageV1(contextOut, crnurl);
        }
    }

    /**
     * Starts the container Activity at once, with no preload, and always reports success once
     * startActivity returns.
     */
    private static RouterResult openCRNPageV1(Context contextOut, CRNURL crnurl) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{contextOut, crnurl}, null, changeQuickRedirect,
                true, 175, new Class[]{Context.class, CRNURL.class});
        if (proxyResult.isSupported) {
            return (RouterResult) proxyResult.result;
        }
        Intent intent;
        // A URL asking for a transparent background gets the transparent container; every other
        // URL gets the normal one.
        if (crnurl.needTransparentBackground()) {
            intent = new Intent(contextOut, IBUCRNBaseTransparentActivity.class);
        } else {
            intent = new Intent(contextOut, IBUCRNBaseActivity.class);
        }

        // The whole CRNURL object is passed under "ComponentName" for the container to read back.
        intent.putExtra("ComponentName", crnurl);
        boolean isInActivity = contextOut instanceof Activity;
        // Starting an Activity from a non-Activity context such as the application needs
        // FLAG_ACTIVITY_NEW_TASK, or Android refuses the launch.
        if (!isInActivity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // Transition overriding and finishing only make sense for an Activity, so both flags are
        // ignored for other contexts.
        if (disableAnimation(crnurl.urlStr) && isInActivity) {
            Activity activity = (Activity) contextOut;
            activity.overridePendingTransition(0, 0);
        }
        String url = crnurl.urlStr;
        contextOut.startActivity(intent);
        // The caller is finished only after the new page has been started, so the task never has a
        // moment with neither page.
        if (closeCurrentPage(url) && contextOut instanceof Activity) {
            Activity activity2 = (Activity) contextOut;
            activity2.finish();
        }
        return new RouterResult(true);
    }

    /**
     * Preload path. It refreshes the preload config when more than 120000 ms (2 * 60 * 1000) have
     * passed since the last refresh, then delegates and always reports success.
     */
    private static RouterResult openCRNPageV2(Context contextOut, CRNURL crnurl, String preloadInstanceKey) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{contextOut, crnurl, preloadInstanceKey}, null,
                changeQuickRedirect, true, 176, new Class[]{Context.class, CRNURL.class, String.class});
        if (proxyResult.isSupported) {
            return (RouterResult) proxyResult.result;
        }
        // With a last refresh at t and a call at t + 130000 ms, the refresh runs and the timestamp
        // moves to now; a call at t + 60000 ms skips it.
        if (System.currentTimeMillis() - mLastRequestTime > 2 * 60 * 1000) {
            CRNConfig.requestNewCRNPreloadConfig(false);
            mLastRequestTime = System.currentTimeMillis();
        }
        openCRNPageV2Real(contextOut, crnurl, preloadInstanceKey);
        return new RouterResult(true);
    }

    /**
     * Builds the launch runnable, then either renders into an existing preloaded instance or
     * starts a new one. In both cases the runnable is scheduled after the configured pre-render
     * delay; the new-instance branch can also trigger it earlier once the instance is ready.
     */
    private static RouterResult openCRNPageV2Real(Context contextOut, CRNURL crnurl, String preloadInstanceKey) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{contextOut, crnurl, preloadInstanceKey}, null,
                changeQuickRedirect, true, 177, new Class[]{Context.class, CRNURL.class, String.class});
        if (proxyResult.isSupported) {
            return (RouterResult) proxyResult.result;
        }
        // A null CRNURL is the only case reported as failure.
        if (crnurl == null) {
            return new RouterResult(false);
        } else {
            final long entryTime = System.currentTimeMillis();
            final Intent intent = new Intent();
            // The URL goes through an Intent and back so that finalCRNURL is the normalized form
            // that RNUtils stores. The same form is later written into the launch Intent.
            RNUtils.fillIntentWithCRNURL(intent, crnurl);
            final CRNURL finalCRNURL = RNUtils.getCRNURLFromIntent(intent); //从填充后的intent中重新获取CRNURL


            // One page ID is shared by the render or start call and the launch Intent, linking the
            // rendered page to its container.
            final String crnPageID = CRNPageInfo.generateCRNPageID();
            // The delay, per URL, before the container is opened by the timer. It is also recorded
            // in the Intent for timing.
            final long finalConfigDelayTime = CRNConfig.getPreRenderDelayMS(finalCRNURL.urlStr);
            // The runnable's state (callback key, preload type, preloaded flag) is set after
            // construction by the branch below, and is read only when run() executes.
            final GotoCRNContainerRunnable runnable = new GotoCRNContainerRunnable() {

                @Override
                public void run() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 183, new Class[0]).isSupported) {
                        return;
                    }
                    // The timer and the ready-notify path may both run this runnable; the opened
                    // flag makes only the first run launch the container.
                    if (isContainerOpend())
                        return;

                    setContainerOpened();

                    Context activityOut = contextOut;
                    // When the router was called without an Activity, the current foreground
                    // Activity is used if there is one, so the launch can keep a normal transition
                    // and avoid a new task.
                    if (!(contextOut instanceof Activity) && FoundationContextHolder.getCurrentActivity() != null) {
                        activityOut = FoundationContextHolder.getCurrentActivity();
                    }
                    Intent intentOut;
                    if (finalCRNURL != null && finalCRNURL.needTransparentBackground()) {
                        intentOut = new Intent(activityOut, IBUCRNBaseTransparentActivityV2.class);
                    } else {
                        intentOut = new Intent(activityOut, IBUCRNBaseActivityV2.class);
                    }
                    RNUtils.fillIntentWithCRNURL(intentOut, finalCRNURL);
                    // These extras tell the container how the instance was prepared, which key to
                    // bind to, how long the open waited since entry (CRNDelayOpenTime), and the
                    // configured delay.
                    intentOut.putExtra("CRNPreloadType", getPreloadType().toString());
                    intentOut.putExtra("CRNHadPreloaded", isHadPreloaded());
                    intentOut.putExtra("CRNCallbackKey", getCRNCallbackKey());
                    intentOut.putExtra("CRNDelayOpenTime", System.currentTimeMillis() - entryTime);
                    intentOut.putExtra("CRNDelayOpenConfigTime", finalConfigDelayTime);
                    intentOut.putExtra("CRNPageInfoKey", crnPageID);

                    boolean isInActivity = activityOut instanceof Activity;
                    if (!isInActivity) {
                        intentOut.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    if (disableAnimation(finalCRNURL.urlStr) && isInActivity) {
                        Activity activity2 = (Activity) activityOut;
                        activity2.overridePendingTransition(0, 0);
                    }
                    // The launch goes through TripTransitionManager rather than a plain
                    // startActivity, so its transition handling applies here.
                    TripTransitionManager.getInstance().startActivityWithTransition(activityOut, intentOut);
                    if (closeCurrentPage(finalCRNURL.urlStr) && isInActivity) {
                        Activity activity3 = (Activity) activityOut;
                        activity3.finish();
                    }
                }
            };

            String regKey;
            // The registration key that preload lookups use: online HTTP CRN pages key by module
            // name, other pages by product name.
            if (CtripURLUtil.isOnlineHTTPURL(finalCRNURL.urlStr)) {
                //线上HTTP CRN使用moduleName
                regKey = finalCRNURL.getModuleName();
            } else {
                //其他CRN页面使用productName
                regKey = finalCRNURL.getProductName();
            }

            // The existing instance is reused only when a key was supplied and an instance is
            // registered under that key and regKey. Rendering starts now, and the container opens
            // after the configured delay as a PRELOAD_FRONT launch.
            if (!TextUtils.isEmpty(preloadInstanceKey)
                    && CRNInstanceManagerV2.getInstance().isPreloadInstanceExist(preloadInstanceKey, regKey)) { //使用已有的预加载实例
                CRNInstanceManagerV2.getInstance().preloadRenderCRN(preloadInstanceKey, finalCRNURL, regKey, crnPageID);
                runnable.setCRNCallbackKey(preloadInstanceKey);
                runnable.setHadPreloaded(true);
                runnable.setPreloadType(CRNBaseFragmentV2.PreloadType.PRELOAD_FRONT);
                ThreadUtils.runOnUiThread(runnable, finalConfigDelayTime);
            } else { //启动新的CRN实例，实例就绪后打开容器
                // Starts a fresh instance for this page. The returned key becomes the runnable's
                // callback key, and the ready callback may open the container before the delayed
                // timer fires.
                String callbackKey = (new InnerInstanceManagerUsage().startCRNApplication(finalCRNURL, null, new ICRNInstanceReadyNotify() {
                    // Polls the instance every 10 ms, each poll scheduling the next with taskCount
                    // + 1, until preloading is done or a limit is hit, then opens the container at
                    // once.
                    final void checkPreloadGotoContainerTask(final CatalystInstance catalystInstance, final int taskCount, final boolean isOnline) {
                        if (PatchProxy.proxy(new Object[]{catalystInstance, new Integer(taskCount), new Byte(isOnline ? (byte) 1 : (byte) 0)},
                                this, changeQuickRedirect, false, 185,
                                new Class[]{CatalystInstance.class, int.class, boolean.class}).isSupported) {
                            return;
                        }
                        ThreadUtils.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 187, new Class[0]).isSupported) {
                                    return;
                                }
                                // Polling stops as soon as the container has been opened by any
                                // path.
                                if (runnable.isContainerOpend())
                                    return;
                                //最多轮询50次，检查预热及预加载是否完成， 调用 isDidPreloadTask 和 isPreloadTaskDone
                                if (taskCount > 50)
                                    return;
                                // isDidPreloadTask reports that a preload task was started;
                                // isPreloadTaskDone reports that it has finished.
                                boolean isDidPreload = catalystInstance.isDidPreloadTask();
                                boolean isPreloadDone = catalystInstance.isPreloadTaskDone();
                                // An empty catch wraps this setter, so a failure here never stops
                                // the poll.
                                if (isDidPreload) {
                                    try {
                                        runnable.setHadPreloaded(true);
                                    } catch (Exception ex) {
                                    }
                                }

                                // Without a preload task, the poll waits until taskCount passes 30
                                // for online pages (about 310 ms) or 10 otherwise (about 110 ms).
                                // With a preload task, it waits until that task is done. Either
                                // way the pending delayed run is cancelled and the runnable is
                                // posted now.
                                if ((!isDidPreload && taskCount > (isOnline ? (3 * 10) : (1 * 10))) || (isDidPreload && isPreloadDone)) {
                                    ThreadUtils.removeCallback(runnable);
                                    ThreadUtils.post(runnable);
                                } else {
                                    // Past taskCount 50 the poll returns without posting, and only
                                    // the originally scheduled delayed run is left to open the
                                    // container.
                                    checkPreloadGotoContainerTask(catalystInstance, taskCount + 1, isOnline);
                                }
                            }
                        }, 10);
                    }

                    @Override
                    public void onCRNInstanceReadyNotify(CRNPreloadInstanceEntity entity) {
                        if (PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 184,
                                new Class[]{CRNPreloadInstanceEntity.class}).isSupported) {
                            return;
                        }
                        // The instance counts as usable only with error code 0, a live,
                        // undestroyed manager, a CatalystInstance and CRN instance info.
                        if (entity != null && entity.mErrorCode == 0
                                && entity.mInstanceManager != null && entity.mInstanceManager.getCatalystInstance() != null
                                && entity.mInstanceManager.getCRNInstanceInfo() != null && !entity.mInstanceManager.isReactInstanceDestroyed()) {
                            if (runnable.isContainerOpend()) {
                                return;
                            }
                            // Online pages get a longer no-preload wait in the poll; see
                            // checkPreloadGotoContainerTask.
                            boolean isOnline = CtripURLUtil.isOnlineHTTPURL(entity.mCRNURL.urlStr);
                            final CatalystInstance catalystInstance = entity.mInstanceManager.getCatalystInstance();
                            checkPreloadGotoContainerTask(catalystInstance, 0, isOnline);
                        } else {
                            // A failed or unusable instance does not block navigation: the delayed
                            // run is cancelled and the container opens immediately.
                            ThreadUtils.removeCallback(runnable);
                            ThreadUtils.post(runnable);
                        }
                    }
                }, crnPageID));
                // These values are set after startCRNApplication returns. The runnable reads them
                // only inside run(), which is posted to the UI thread.
                runnable.setPreloadType(CRNBaseFragmentV2.PreloadType.PRELOAD_AUTO);
                runnable.setHadPreloaded(false);
                runnable.setCRNCallbackKey(callbackKey);
                // The fallback timer: it opens the container after the configured delay even if
                // the ready callback never fires.
                ThreadUtils.runOnUiThread(runnable, finalConfigDelayTime);
            }
            return new RouterResult(true);
        }
    }


    /**
     * Shared launch state between the delayed timer and the instance-ready callbacks. Instances
     * are anonymous subclasses created in this class, because the constructor is private.
     */
    public static class GotoCRNContainerRunnable implements Runnable {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String mCRNCallbackKey;
        private CRNBaseFragmentV2.PreloadType mPreloadType = CRNBaseFragmentV2.PreloadType.PRELOAD_AUTO;
        private boolean mHadPreloaded;
        /**
         * Set at the start of the first run; every later trigger checks it and returns without
         * launching again.
         */
        private boolean mContainerOpened;

        private GotoCRNContainerRunnable() {
        }

        public String getCRNCallbackKey() {
            return mCRNCallbackKey;
        }

        public CRNBaseFragmentV2.PreloadType getPreloadType() {
            return mPreloadType;
        }

        public boolean isContainerOpend() {
            return mContainerOpened;
        }

        public boolean isHadPreloaded() {
            return mHadPreloaded;
        }

        public void setCRNCallbackKey(String mCRNCallbackKey) {
            this.mCRNCallbackKey = mCRNCallbackKey;
        }

        public void setContainerOpened() {
            mContainerOpened = true;
        }

        public void setHadPreloaded(boolean mHadPreloaded) {
            this.mHadPreloaded = mHadPreloaded;
        }

        public void setPreloadType(CRNBaseFragmentV2.PreloadType mPreloadType) {
            this.mPreloadType = mPreloadType;
        }

        /**
         * The base run does nothing; the launching logic lives in the subclass's override.
         */
        @Override
        public void run() {
        }
    }


    /**
     * Router entry that reads the target from the bundle's "originalURL" rather than from the url
     * argument.
     */
    @Override
    public RouterResult goTo(Context context, String url, Bundle bundle) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, url, bundle}, this, changeQuickRedirect,
                false, 172, new Class[]{Context.class, String.class, Bundle.class});
        if (proxyResult.isSupported) {
            return (RouterResult) proxyResult.result;
        }
        String crnUrl = bundle.getString("originalURL").replace("ctripglobal://crn", "");
        // Non-CRN URLs are rejected with a RouterUrlError carrying the stripped URL, and no page
        // is opened.
        if (!CtripURLUtil.isCRNURL(crnUrl)) {
            return new RouterResult(false, new RouterUrlError(crnUrl));
        }
        String preloadInstanceKey = bundle.getString("preloadInstanceKey");
        // The landing trace is recorded only after validation, just before the page is opened.
        IBURouterDeepLinkTrace.INSTANCE.willLandingPage(bundle);
        RouterResult routerResult = openCRNPage(context, crnUrl, preloadInstanceKey);
        return routerResult;
    }

    /**
     * Router entry for IbuUrl targets. It opens the URL's full string form and cannot report
     * results back.
     */
    @Override
    public RouterResult openURL(Context context, IbuUrl url, IRouterCallBack callback) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, url, callback}, this, changeQuickRedirect,
                false, 173, new Class[]{Context.class, IbuUrl.class, IRouterCallBack.class});
        if (proxyResult.isSupported) {
            return (RouterResult) proxyResult.result;
        }
        if (!CtripURLUtil.isCRNURL(url.toString())) {
            return new RouterResult(false, new RouterUrlError(url.toString()));
        }
        // The callback is never invoked; a non-null one is only logged as unsupported.
        if (callback != null) {
            CTLog.e("IBU_ROUTER", "CRN Router can not handle callback");
        }
        Bundle params = url.getParams();
        IBURouterDeepLinkTrace.INSTANCE.willLandingPage(params);
        // URL parameters are optional: without them there is no preload key, so the V2 path starts
        // a new instance.
        String preloadInstanceKey = params != null ? params.getString("preloadInstanceKey") : null;
        RouterResult routerResult = openCRNPage(context, url.toString(), preloadInstanceKey);

        return routerResult;
    }
}
