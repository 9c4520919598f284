/*
 * Runs one language-detection pass per call. It resolves a page id for the activity and captures
 * the window on the caller's thread. Then, on a single worker thread, it waits while the main
 * thread collects visible TextViews and their grouped text, and hands the activity, texts, views,
 * extra map and screenshot to each registered ProcessLifeCycle. The page id comes from the
 * interceptor, from a mapped page reference in the extra map, or from shared state that page-view
 * events fill in; the constructor queues those events onto the same worker. The shared mPageId,
 * the pageIdLock latch and the single-thread pool tie the page-view task, resetPageId and
 * getPageId together, so worker tasks run strictly in submission order.
 */
package com.ctrip.ibu.framework.languagedetect.aidetect;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ctrip.ibu.framework.languagedetect.base.LanguageDetectManager;
import com.ctrip.ibu.framework.languagedetect.base.ProcessLifeCycle;
import com.ctrip.ibu.framework.languagedetect.base.Text;
import com.ctrip.ibu.framework.languagedetect.base.TextCollector;
import com.ctrip.ubt.mobile.UBTBusinessManager;
import com.google.android.gms.common.util.concurrent.NamedThreadFactory;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.reactnative.utils.CRNContainerUtil;
import ctrip.android.service.upload.UploadImageCapture;
import ctrip.android.service.upload.UploadImageUtil;
import ctrip.foundation.FoundationContextHolder;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.UBTLogPrivateUtil;
import ctrip.foundation.util.UBTLogUtil;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 流程管理类负责管理AI识别的整个流程，可以通过添加ProcessLifeCycle设置所需流程生命周期处理函数
 */
public class DetectProcess {
    public static ChangeQuickRedirect changeQuickRedirect;
    //用来存储识别流程的各个阶段
    private final List<ProcessLifeCycle> mProcessLifeCycles = new ArrayList<>();
    //创建线程池名称
    private final ThreadFactory namedThreadFactory = new NamedThreadFactory("language-detect-traverse-%d");
    //创建线程池
    private final ThreadPoolExecutor pool = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>(), namedThreadFactory);
    //当前捕获的pageId
    private volatile String mPageId;
    //获取pageId的任务
    private final GetPageIdRunnable mGetPageIdRunnable = new GetPageIdRunnable(this);
    /**
     * Released by GetPageIdRunnable when it stores a new id; resetPageId waits on it and then
     * swaps in a new latch.
     */
    private CountDownLatch pageIdLock = new CountDownLatch(1);
    /**
     * Optional; when null, no page is skipped and the id comes from the mapped page reference or
     * page-view state.
     */
    private PageIdInterceptor mPageIdInterceptor;

    public DetectProcess() {
        // Each page-view change stores its pageId and map on the shared runnable and queues it, so
        // the comparison with mPageId runs on the worker rather than the listener's thread.
        LogUtil.addUBTPageViewChangeListener(new UBTBusinessManager.IUBTExtraKeyDataListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onResult(String pageId, Map<String, String> map) {
                // 保存异步获取到的 pageId
                if (PatchProxy.proxy(new Object[]{pageId, map}, this, changeQuickRedirect, false, 15044, new Class[]{String.class, Map.class}).isSupported) {
                    return;
                }
                mGetPageIdRunnable.setMap(map);
                mGetPageIdRunnable.setPageId(pageId);
                pool.execute(mGetPageIdRunnable);
            }
        });
    }

    //当前页面截屏结果
    public static class CaptureResult {
        public String screenFileName;//截图文件名
        public String screenUrl;//截图地址
        public Bitmap bitmap;//截屏后的bitmap对象

        public CaptureResult(String screenFileName, String screenUrl, Bitmap bitmap) {
            this.screenFileName = screenFileName;
            this.screenUrl = screenUrl;
            this.bitmap = bitmap;
        }
    }

    //捕获屏幕图片
    private CaptureResult captureScreen(Activity activity) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 15037, new Class[]{Activity.class});
        if (proxyResult.isSupported) {
            return (CaptureResult) proxyResult.result;
        }
        // screenUrl is left empty here; a null bitmap makes the later onResult skip all stages.
        String fileName = UploadImageCapture.createUniqueName("ai-screen");
        Bitmap bitmap = UploadImageUtil.captureWindowBitmap(activity, "");
        return new CaptureResult(fileName, "", bitmap);
    }

    //获取当前页面id
    private String getCurrentPageId() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15040, new Class[0]);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Returns the "page" entry of the current page info, or null when no info map is
        // available.
        Map<String, String> map = UBTLogPrivateUtil.getCurrentPageInfo(true);
        return map != null ? map.get("page") : null;
    }

    //获取页面id
    private String getPageId(Activity activity, Map<String, Object> extraMap) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{activity, extraMap}, this, changeQuickRedirect, false, 15039, new Class[]{Activity.class, Map.class});
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        String result;
        // In debug mode the live page id is used and also stored in mPageId, bypassing the trace,
        // the interceptor and the mapped reference.
        if (LanguageDetectManager.getInstance().isDebugModel()) {
            //调试模式直接使用当前页面信息获取
            mPageId = getCurrentPageId();
            return mPageId;
        }
        // 轨迹记录，观察识别延迟情况
        tracePageIdInfo(activity);
        // 直接通过 activity 获取
        if (mPageIdInterceptor != null) {
            result = mPageIdInterceptor.getPageId(activity);
            // An empty interceptor result falls through to the next source.
            if (!TextUtils.isEmpty(result)) {
                DetectLogger.getInstance().e("[record page] 直接通过 native activity 获取配置 pageId："
                        + result + "(" + activity.getClass().getSimpleName() + ")");
                return result;
            }
        }
        // 直接通过 rn activity 获取
        result = UBTLogPrivateUtil.getMappedPageID((String) extraMap.get("targetPageRef"));
        if (!TextUtils.isEmpty(result)) {
            DetectLogger.getInstance().e("[record page] 直接通过 rn activity 获取配置 pageId："
                    + result + "(" + activity.getClass().getSimpleName() + ")");
            return result;
        }
        // pv 没有更新，使用接口获取
        if (TextUtils.isEmpty(mPageId)) {
            pool.remove(mGetPageIdRunnable);
            result = getCurrentPageId();
            DetectLogger.getInstance().e("[record page] pv 没有更新，使用 getCurrentPageId 获取："
                    + result + "(" + activity.getClass().getSimpleName() + ")");
        } else {
            // pv 提前更新，直接使用 pageId
            synchronized (this) {
                result = mPageId;
                mPageId = null;
            }
            DetectLogger.getInstance().e("[record page] pv 提前更新，使用 mPageId："
                    + result + "(" + activity.getClass().getSimpleName() + ")");
        }
        return result;
    }

    /**
     * The live list is returned, so callers register stages by adding to it; onDetect is called on
     * each in list order.
     */
    public List<ProcessLifeCycle> getProcessLifeCycles() {
        return mProcessLifeCycles;
    }

    /**
     * The view tree is traversed on the main thread while the pool thread waits, and callback may be null.
     * onStop fires when the activity is gone or no text was collected; otherwise onResult gets
     * both lists.
     */
    private void prepareData(SoftReference<Activity> reference, Map<String, Object> extraMap, TraverseResultCallback callback) {
        if (PatchProxy.proxy(new Object[]{reference, extraMap, callback}, this, changeQuickRedirect, false, 15038, new Class[]{SoftReference.class, Map.class, TraverseResultCallback.class}).isSupported) {
            return;
        }
        // Runs on the worker, so it queues behind pending page-view and reset tasks.
        pool.execute(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15047, new Class[0]).isSupported) {
                    return;
                }
                // The soft reference may already be cleared when the task runs.
                Activity activity = reference.get();
                if (activity == null) {
                    if (callback != null) {
                        callback.onStop();
                    }
                    return;
                }
                //当前页面布局跟节点
                ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
                long startTime = System.currentTimeMillis();
                final List<TextView> viewList = new ArrayList<>();
                final List<Text> textList = new ArrayList<>();
                // Lets the worker block until collection on the main thread finishes; countDown
                // sits in finally so an exception there cannot leave the worker waiting forever.
                final CountDownLatch collectLatch = new CountDownLatch(1);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            //采集TextView结果
                            viewList.addAll(TextCollector.traverseCollectVisibleTextView(decorView));
                            //采集TextView组合结果
                            textList.addAll(TextCollector.collectText(viewList));
                        } finally {
                            collectLatch.countDown();
                        }
                    }
                });
                try {
                    // Blocks the single worker, so no other queued task runs until the UI thread
                    // has processed the collection runnable.
                    collectLatch.await();
                } catch (InterruptedException e) {
                    if (callback != null) {
                        callback.onStop();
                    }
                    return;
                }
                // Includes the wait for the main thread, e.g. 5 ms queued behind UI work plus 12
                // ms traversing gives traverse_time 17.
                long costTime = System.currentTimeMillis() - startTime;
                extraMap.put("traverse_time", costTime);
                DetectLogger.getInstance().e(String.format("traverse cost time: %s ms", costTime));

                // With a null callback an empty list falls through to the null check below, so
                // nothing happens either way.
                if (textList.isEmpty()) {
                    if (callback != null) {
                        callback.onStop();
                        return;
                    }
                }
                //通知流程往下执行
                if (callback != null) {
                    callback.onResult(viewList, textList);
                }
            }
        });
    }

    /**
     * activity and extraMap must not be null. Capture runs on the calling thread, traversal on the
     * main thread, and onDetect on the pool thread, which also writes to extraMap.
     */
    public void processLanguageDetect(Activity activity, Map<String, Object> extraMap) {
        if (PatchProxy.proxy(new Object[]{activity, extraMap}, this, changeQuickRedirect, false, 15036, new Class[]{Activity.class, Map.class}).isSupported) {
            return;
        }
        // A destroyed activity produces no work and no extraMap entries.
        if (activity.isDestroyed()) {
            return;
        }
        String productName = CRNContainerUtil.getProductName(activity);
        extraMap.put("activity_class", activity.getClass().getSimpleName());
        extraMap.put("productName", productName);
        // getPageId may consume the stored page-view id, so it runs once per detection, before the
        // interceptor check.
        String pageId = getPageId(activity, extraMap);
        extraMap.put("page_id", pageId);
        if (mPageIdInterceptor != null) {
            //添加扩展信息
            Map<String, String> ubtOptions = mPageIdInterceptor.getUBTOptionsMap(activity);
            if (ubtOptions != null) {
                extraMap.putAll(ubtOptions);
            }
            //pageId 在拦截名单中则不进行识别操作
            if (mPageIdInterceptor.intercept(pageId)) {
                pool.execute(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void run() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15045, new Class[0]).isSupported) {
                            return;
                        }
                        resetPageId();
                    }
                });
                return;
            }
        }
        //持有Activity软引用，避免识别过程中阻止其回收
        SoftReference<Activity> reference = new SoftReference<>(activity);
        long screenBeginTime = System.currentTimeMillis();
        //截屏采集
        CaptureResult result = captureScreen(activity);
        // 截屏耗时埋点
        long screenCostTime = System.currentTimeMillis() - screenBeginTime;
        DetectLogger.getInstance().e("screen cost: " + screenCostTime);
        // screen_cost and later traverse_time go into the same caller-supplied map that the stages
        // receive.
        extraMap.put("screen_cost", screenCostTime);

        prepareData(reference, extraMap, new TraverseResultCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onResult(List<TextView> viewList, List<Text> textList) {
                if (PatchProxy.proxy(new Object[]{viewList, textList}, this, changeQuickRedirect, false, 15046, new Class[]{List.class, List.class}).isSupported) {
                    return;
                }
                // Checked again because the activity can be reclaimed between traversal and this
                // callback.
                Activity activity = reference.get();
                if (activity == null) {
                    return;
                }
                if (result.bitmap == null) {//如果截屏失败则不进行识别操作
                    return;
                }
                // Stages run on the worker thread with the same extraMap and CaptureResult; a slow
                // stage delays every task queued after it.
                for (ProcessLifeCycle call : mProcessLifeCycles) {
                    call.onDetect(activity, textList, viewList, extraMap, result);
                }
            }

            // An early stop produces no stage calls.
            @Override
            public void onStop() {
            }
        });
    }

    public void resetPageId() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15041, new Class[0]).isSupported) {
            return;
        }
        try {
            // Returns after at most 2 seconds whether or not a page-view event counted down, and
            // the await result is ignored.
            pageIdLock.await(2, TimeUnit.SECONDS);
            mPageId = null;// 2s 后还没有得到准确 pv 就内部实时获取
            DetectLogger.getInstance().e("[record page] pv 清除");
        } catch (InterruptedException e) {
            // 被中断时保留当前 pageId
        } finally {
            // CountDownLatch 只能使用一次，释放后需要重新创建
            pageIdLock = new CountDownLatch(1);
        }
    }

    /**
     * Replaces any previous interceptor; null turns off per-activity ids, extra options and page
     * skipping.
     */
    public void setPageIdFetcher(PageIdInterceptor pageIdFetcher) {
        this.mPageIdInterceptor = pageIdFetcher;
    }

    private static final String O_LANGUAGE_PAGE_RECORD = "o_language_page_record";

    /**
     * Sends one dev trace with the activity, the top activity and its live page id when there is
     * one, the stored mPageId, and the latch count (1 if no page-view id arrived since the last
     * reset, 0 if one did).
     */
    private void tracePageIdInfo(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 15042, new Class[]{Activity.class}).isSupported) {
            return;
        }
        Map<String, Object> extraTag = new HashMap<>();
        Activity topActivity = FoundationContextHolder.getCurrentActivity();
        if (topActivity != null) {
            extraTag.put("topActivity", topActivity.getClass().getSimpleName());
            extraTag.put("closedPageId", getCurrentPageId());
        }
        extraTag.put("pageId", mPageId);
        extraTag.put("lockCount", pageIdLock.getCount());
        extraTag.put("activity", activity.getClass().getSimpleName());
        UBTLogUtil.logDevTrace(O_LANGUAGE_PAGE_RECORD, extraTag);
    }

    /**
     * Both methods are called on the worker thread by the traversal task.
     */
    public interface TraverseResultCallback {
        void onResult(List<TextView> viewList, List<Text> textList);

        void onStop();
    }

    /**
     * 获取 pv 任务
     */
    public static class GetPageIdRunnable implements Runnable {
        public static ChangeQuickRedirect changeQuickRedirect;
        private Map<String, String> map;
        private String pageId;
        private final DetectProcess detectProcess;

        public GetPageIdRunnable(DetectProcess detectProcess) {
            this.detectProcess = detectProcess;
        }

        @Override
        public void run() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15048, new Class[0]).isSupported) {
                return;
            }
            // The id compared and stored is the map's __ubt_pre_pageID entry, not the callback's
            // pageId.
            String newPageId = map.get("__ubt_pre_pageID");
            // 如果已经获取到同样的 pageId，直接返回
            synchronized (detectProcess) {
                // For example, pageId "A" with entry "A" leaves mPageId and the latch untouched,
                // while entry "B" stores "B" and releases the latch.
                if ((detectProcess.mPageId != null && detectProcess.mPageId.equals(newPageId)) || Objects.equals(pageId, newPageId)) {
                    return;
                }
                detectProcess.mPageId = newPageId;
            }
            Activity currentActivity = FoundationContextHolder.getCurrentActivity();
            String activity = currentActivity != null ? currentActivity.getClass().getSimpleName() : "";
            DetectLogger.getInstance().e("[record page] pv 更新：" + detectProcess.mPageId + "，此时 getCurrentPageId: " + detectProcess.getCurrentPageId() + "，activity: " + activity);
            // Counting down lets a waiting resetPageId return early, though it still clears
            // mPageId afterwards.
            detectProcess.pageIdLock.countDown();
        }

        public void setMap(Map<String, String> map) {
            this.map = map;
        }

        public void setPageId(String pageId) {
            this.pageId = pageId;
        }
    }
}
