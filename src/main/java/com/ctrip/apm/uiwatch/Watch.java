/*
 * Decides whether an Activity's page has rendered, keeping one WatchEntry per Activity hash code
 * in the collector. startWatch classifies the page as CRN, H5, Flutter or Native and posts a
 * timeout check. It then scans the view tree for text (scanWithContent), hands the page to
 * UIWatchExecutor on the first global layout (scanWithPix), or calls scanWithJS. The content scan
 * re-runs every 60 ms until findTextViewWithText succeeds. Every finish path (success, timeout,
 * load failure, user leaving) goes through finishWatch, which clears the static watching mark,
 * cancels the timeout, stamps the finish time and passes the entry to the registered callback. The
 * entry must already be in the collector before startWatch is called.
 */
package com.ctrip.apm.uiwatch;

import android.app.Activity;
import android.app.Fragment;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import ctrip.android.service.upload.CTCurrentWindowImageManager;
import ctrip.android.service.upload.CTUploadFileImageCallback;
import ctrip.android.service.upload.CTUploadFileImageModel;
import ctrip.foundation.FoundationContextHolder;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.foundation.util.threadUtils.ThreadUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

import org.jetbrains.annotations.NotNull;

public class Watch {
    public static final String TAG = "CTUIWatch";
    private static final int minTextViewsCount = 2;
    private static final int maxTextViewsCount = 5;
    /**
     * Number of valid texts in one custom scan view that ends the search; the value is 1.
     */
    private static final int invalidTextViewCount = 1;
    /**
     * Number of texts of exactly the minimum length that together count as a rendered page, e.g.
     * three two-character labels when the minimum is 2.
     */
    private static final int invalidMinLengthTextViewCount = 3;
    private static final int middleTextViewsCount = 5;
    /**
     * Eagerly built single instance; the constructor is private, so getInstance is the only way
     * in.
     */
    private static final Watch instance = new Watch();
    public static boolean DEBUG = false;
    public static int DEFAULT_MIN_VALID_TEXT_LENGTH = 2;
    public static int DEFAULT_VALID_TEXT_LENGTH = 20;
    /**
     * Base classes checked by getPageType with isAssignableFrom; a null set is skipped.
     */
    static Set<Class> crnClasses;
    static Set<Class> h5Classes;
    static Set<Class> flutterClasses;
    /**
     * Hash codes of Activities whose scan is in progress. startWatch adds to it, finishWatch
     * removes from it, and the content scan loop stops once its Activity is gone from it.
     */
    static Set<Integer> watchingActivityHashes = new HashSet<Integer>();
    /**
     * Views whose exact class is in this list count as rendered content as soon as they are shown
     * inside the scan rect.
     */
    public static List<Class> directShowViewClass = new ArrayList<Class>();
    public static List<String> ignoreText = Arrays.asList("精彩即将呈现", "再试一次", "请检查网络设置后再试", "网络不给力_正在加载中");
    /**
     * Optional hook that changes the scan order of a ViewGroup's children; a null return keeps the
     * child's index.
     */
    private static ReOrderProvider reOrderProvider;
    /**
     * URL substrings; a page whose URL contains any of them is never finished, timed, counted or
     * screenshotted.
     */
    private final CopyOnWriteArraySet<String> watchBlackList;
    /**
     * Runs the pixel-based scan and is also handed to each TimeoutCheck.
     */
    UIWatchExecutor uiWatchExecutor;
    /**
     * Maps an Activity hash code to its WatchEntry.
     */
    private WatchEntryCollector collector;
    /**
     * Texts of exactly this length are judged by isMinLengthValidWordText, and only longer texts
     * can pass isTextValid.
     */
    private int mMinValidTextLength = DEFAULT_MIN_VALID_TEXT_LENGTH;
    /**
     * Texts at least this long pass isTextValid without the word blacklist check.
     */
    private int mValidTextLength = DEFAULT_VALID_TEXT_LENGTH;
    /**
     * Sampling percentages are used as p in "random 1..100 > 100 - p", so p = 0 never samples and
     * p >= 100 always does.
     */
    private int lowerSuccessShotPercent;
    private int higherSuccessShotPercent;
    private int ignoreOnlyPicInH5ShotPercent;
    /**
     * Load time in ms at or below which the lower success screenshot percent applies; above it,
     * the higher one applies.
     */
    private long successScreenShotThreshold;
    /**
     * Receives the finished entry from finishWatch and logH5New, and is told when a check starts.
     */
    private WatchCallback handle;
    private boolean nativePixelReCheck = true;
    private boolean screenShotOpen;
    private boolean showRefreshWidget;
    /**
     * Words that make short texts invalid; a hit also makes the entry skip the pixel recheck.
     */
    private final CopyOnWriteArraySet<String> mTextWordBlackList;

    private Watch() {
        collector = new WatchEntryCollector();
        watchBlackList = new CopyOnWriteArraySet<>();
        mTextWordBlackList = new CopyOnWriteArraySet<>();
        uiWatchExecutor = new UIWatchExecutor();
    }

    public static Watch getInstance() {
        return instance;
    }

    @NonNull
    private List<OrderViewModel> reOrderSubViews(ViewGroup group) {
        if (group == null || group.getChildCount() == 0) {
            return Collections.emptyList();
        }
        int count = group.getChildCount();
        List<OrderViewModel> viewModels = new ArrayList<>(count);
        for (int i = count - 1; i >= 0; i--) {
            int order = i;
            if (reOrderProvider != null) {
                Integer providerOrder = null;
                try {
                    providerOrder = reOrderProvider.getReOrder(group, i);
                } catch (Exception ignored) {
                }
                if (providerOrder != null) {
                    order = providerOrder;
                }
            }

            OrderViewModel model = new OrderViewModel();
            model.index = i;
            model.order = order;
            model.view = group.getChildAt(i);
            viewModels.add(model);
        }

        if (viewModels.isEmpty()) {
            return Collections.emptyList();
        }

        Collections.sort(viewModels, new Comparator<OrderViewModel>() {
            @Override
            public int compare(OrderViewModel lhs, OrderViewModel rhs) {
                if (rhs == null || rhs.order == null) {
                    return 1;
                }
                if (lhs == null || lhs.order == null) {
                    return -1;
                }
                // On equal order, the later-added child comes first, because it is drawn on top.
                if (lhs.order.equals(rhs.order)) {
                    return rhs.index.compareTo(lhs.index);
                }
                return rhs.order.compareTo(lhs.order);
            }
        });
        return viewModels;
    }

    public static void setIgnoreText(List<String> ignoreText) {
        // Replaces the whole list; it does not merge with the previous one.
        Watch.ignoreText = ignoreText;
    }

    public static void addDirectShowViewClass(Class clzz) {
        directShowViewClass.add(clzz);
    }

    public static void setReOrderProvider(ReOrderProvider reOrderProvider) {
        Watch.reOrderProvider = reOrderProvider;
    }

    /**
     * Appends a one-key object {key: val} to the diagnostic view-tree array; a null array is a
     * no-op.
     */
    private void addChildViewAttr(JSONArray array, String key, Object val) {
        if (array == null) {
            return;
        }
        JSONObject json = new JSONObject();
        json.put(key, val);
        array.add(json);
    }

    /**
     * Moves the rect one pixel right and down without changing its size, e.g. (0,200,1080,1900)
     * becomes (1,201,1081,1901). Only inRegion uses it; inRegionAndShow compares against the
     * unshifted rect.
     */
    private Rect combineEffectiveScanRect(Rect customerScanRect) {
        if (customerScanRect == null) {
            return null;
        }
        Rect newRect = new Rect();
        newRect.left = customerScanRect.left + 1;
        newRect.right = customerScanRect.right + 1;
        newRect.bottom = customerScanRect.bottom + 1;
        newRect.top = customerScanRect.top + 1;
        return newRect;
    }

    /**
     * Depth-first search that returns true once the shared lists show enough content: one valid
     * text, three texts of exactly the minimum length, or one shown direct-show view. Custom scan
     * views give a list of texts, scannable views give one text, and ViewGroups recurse over their
     * children topmost first. Each visited view is also written into viewTree/children as a
     * diagnostic record.
     */
    private boolean findTextViewWithText(WatchEntry entry, Activity activity, Rect scanRect,
                                         View rootView, List<View> textViews, List<View> directShowViews, List<View> validTextViews,
                                         List<View> minValidTextViews, JSONObject viewTree, JSONArray children) {
        // Subtrees that do not touch the shifted scan rect are pruned and are not recorded in the
        // tree.
        if (!inRegion(scanRect, rootView)) {
            return false;
        }
        // The lists are shared across the whole walk, so a threshold already met elsewhere ends
        // the search here.
        if (validTextViews.size() >= 1 || minValidTextViews.size() >= invalidMinLengthTextViewCount) {
            return true;
        }

        if (CTUIWatchUtil.isCTUIWatchCustomerScanInfo(rootView)) {
            List<String> scanText = CTUIWatchUtil.getScanTextFromCTUIWatchCustomerScanInfo((CTUIWatchCustomerScanInfo) rootView);
            // The content is recorded even when the view is hidden or out of region; only the
            // checks below require it to be shown.
            addChildViewAttr(children, "content", scanText != null ? JSON.toJSONString(scanText) : "");
            if (scanText != null && !scanText.isEmpty() && inRegionAndShow(scanRect, rootView)) {
                textViews.add(rootView);
                for (String text : scanText) {
                    // Empty and one-character texts are skipped and never count toward either
                    // threshold.
                    if (TextUtils.isEmpty(text) || text.length() <= 1) {
                        continue;
                    }
                    // Each text counts toward at most one list: the valid list first, otherwise
                    // the minimum-length list.
                    if (isTextValid(entry, text)) {
                        validTextViews.add(rootView);
                    } else if (isMinLengthValidWordText(entry, text)) {
                        minValidTextViews.add(rootView);
                    }
                    // Checked after every text, so the search can end partway through one view's
                    // list.
                    if (validTextViews.size() >= invalidTextViewCount || minValidTextViews.size() >= invalidMinLengthTextViewCount) {
                        return true;
                    }
                }
            }
        } else if (CTUIWatchUtil.viewNeedScan(rootView)) {
            String scanText = CTUIWatchUtil.getScanViewText(rootView);
            addChildViewAttr(children, "content", scanText != null ? scanText : "");
            // textViews collects every shown, in-region view with more than one character, valid
            // or not; scanWithContent later logs their texts.
            if (inRegionAndShow(scanRect, rootView) && !TextUtils.isEmpty(scanText) && scanText.length() > 1) {
                textViews.add(rootView);
                if (isTextValid(entry, scanText)) {
                    validTextViews.add(rootView);
                } else if (isMinLengthValidWordText(entry, scanText)) {
                    minValidTextViews.add(rootView);
                }
            }
            if (validTextViews.size() >= 1 || minValidTextViews.size() >= invalidMinLengthTextViewCount) {
                return true;
            }
        } else if (rootView instanceof ViewGroup) {
            // 手动计算覆盖关系
            List<Rect> parents = new ArrayList<>();

            // Children are visited topmost first, so an opaque child seen earlier can hide the
            // ones under it.
            List<OrderViewModel> sortedChild = reOrderSubViews((ViewGroup) rootView);
            JSONArray subViews;
            subViews = new JSONArray();
            viewTree.put(rootView.getClass().getName(), subViews);
            if (!rootView.isShown()) {
                addChildViewAttr(subViews, "visible", false);
            }
            for (OrderViewModel orderViewModel : sortedChild) {
                if (orderViewModel == null) {
                    continue;
                }
                View view = orderViewModel.view;
                Rect viewRect = new Rect();
                view.getGlobalVisibleRect(viewRect);
                if (!parents.isEmpty()) {
                    boolean contains = false;
                    for (Rect r : parents) {
                        // A child lying wholly inside the rect of an earlier opaque sibling is
                        // covered, so it is skipped and left out of the tree.
                        if (r.contains(viewRect)) {
                            contains = true;
                            break;
                        }
                    }
                    if (contains) {
                        continue;
                    }
                }
                JSONObject newViewTree = new JSONObject();
                JSONArray newChildren = new JSONArray();
                if (!view.isShown()) {
                    addChildViewAttr(newChildren, "visible", false);
                }
                newViewTree.put(view.getClass().getName(), newChildren);

                // The recursion shares the accumulator lists, so counts add up across branches.
                // Example: three sibling leaves, each with a text of exactly the minimum length;
                // the third one brings the minimum-length list to 3, and true propagates to the
                // root.
                if (findTextViewWithText(entry, activity, scanRect, view, textViews, directShowViews, validTextViews, minValidTextViews, newViewTree, newChildren)) {
                    subViews.add(newViewTree);
                    return true;
                }
                subViews.add(newViewTree);
                // Only shown children whose background drawable alpha is 255 hide what lies under
                // them.
                if (view.getBackground() != null && view.getBackground().getAlpha() == 255 && view.isShown()) {
                    parents.add(viewRect);
                }
            }
        }
        // Runs after the branches, so a ViewGroup whose children found nothing can still match.
        // The match is on the exact class, so subclasses do not count.
        if (directShowViewClass.contains(rootView.getClass()) && inRegionAndShow(scanRect, rootView)) {
            directShowViews.add(rootView);
            return true;
        }
        return false;
    }

    /**
     * The scan rect spans the full display width; the top and bottom are trimmed by the entry's
     * fractions of the display height. Example: height 2000, edgeIgnoreTop 0.1, edgeIgnoreBottom
     * 0.05 give top 200 and bottom 2000 - 100 = 1900.
     */
    public static Rect getScanRect(WatchEntry entry) {
        int widthPixels = FoundationContextHolder.getContext().getResources().getDisplayMetrics().widthPixels;
        int heightPixels = FoundationContextHolder.getContext().getResources().getDisplayMetrics().heightPixels;

        int top = (int) (heightPixels * entry.getEdgeIgnoreTop());
        int bottom = (int) (heightPixels * entry.getEdgeIgnoreBottom());

        Rect rect = new Rect();
        rect.top = top;
        rect.bottom = heightPixels - bottom;
        rect.left = 0;
        rect.right = widthPixels;

        return rect;
    }

    /**
     * An Activity that supplies its own scan content view is scanned from that view; otherwise the
     * decor view is used, and null is returned without a window.
     */
    private View getScanRootView(Activity activity) {

        if (activity == null) {
            return null;
        }
        if (activity instanceof CTUIWatchScanContentConfig) {
            View scanView = ((CTUIWatchScanContentConfig) activity).getScanContentView();
            if (scanView != null) {
                return scanView;
            }
        }
        if (activity.getWindow() != null) {
            return activity.getWindow().getDecorView();
        }
        return null;
    }

    /**
     * Uses the shifted rect from combineEffectiveScanRect, so a view edge on the scan boundary is
     * judged one pixel off compared with inRegionAndShow.
     */
    private boolean inRegion(Rect scanRect, View rootView) {
        Rect rootRect = new Rect();
        rootView.getGlobalVisibleRect(rootRect);
        //需要注意左上角的点重合情况
        return Rect.intersects(rootRect, combineEffectiveScanRect(scanRect));
    }

    private boolean inRegionAndShow(Rect scanRect, View rootView) {
        Rect rootRect = new Rect();
        rootView.getGlobalVisibleRect(rootRect);
        // Requires both overlap with the unshifted scan rect and real visibility.
        return Rect.intersects(rootRect, scanRect) && visible(rootView);
    }

    /**
     * True only when the text length equals the minimum exactly and the text has no blacklisted
     * word. Example with minimum 2: "OK" passes, while "OKK" and "O" fail. A blacklist hit also
     * marks the entry to skip the pixel recheck.
     */
    private boolean isMinLengthValidWordText(WatchEntry entry, String text) {
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        if (text.length() != mMinValidTextLength) {
            return false;
        }
        for (String word : mTextWordBlackList) {
            if (text.contains(word)) {
                if (entry != null) {
                    entry.setIgnorePixelReCheck(true);
                }
                return false;
            }
        }
        return true;
    }

    /**
     * Texts no longer than the minimum fail, and texts at least mValidTextLength long pass
     * outright. Texts in between pass unless they contain a blacklisted word. Example with 2 and
     * 20: a 25-character text always passes, and "abc" passes unless it holds a blacklisted word.
     */
    private boolean isTextValid(WatchEntry entry, String text) {
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        if (text.length() <= mMinValidTextLength) {
            return false;
        }
        if (text.length() >= mValidTextLength) {
            return true;
        }
        if (mTextWordBlackList.isEmpty()) {
            return true;
        }
        for (String word : mTextWordBlackList) {
            if (text.contains(word)) {
                if (entry != null) {
                    entry.setIgnorePixelReCheck(true);
                }
                return false;
            }
        }
        return true;
    }

    /**
     * Membership is by hash code only; the Activity object itself is not stored.
     */
    public static boolean isWatching(Activity activity) {
        if (watchingActivityHashes.contains(activity.hashCode())) {
            LogUtil.i(TAG, activity.getClass().getName() + " is watching");
            return true;
        }
        return false;
    }

    /**
     * For an H5 page flagged as image-only, samples a screenshot with probability
     * ignoreOnlyPicInH5ShotPercent percent. Example p = 30: per ranges 1..100 and must exceed 70,
     * so 30 of the 100 values pass.
     */
    private boolean needScreenCaptureWhenH5IgnorePic(WatchEntry entry) {
        if (entry == null) {
            return false;
        }
        if ("H5".equalsIgnoreCase(entry.getPageType()) && entry.isIgnoreOnlyPicInH5()) {
            Random random = new Random();
            int per = random.nextInt(100) + 1;
            return per > (100 - ignoreOnlyPicInH5ShotPercent);
        }
        return false;
    }

    private boolean needScreenCaptureWhenSuccess(WatchEntry entry) {
        if (entry == null) {
            return false;
        }
        if (needScreenCaptureWhenH5IgnorePic(entry)) {
            return true;
        }
        // Load time is finish minus start plus the entry's offset. Example: start 1000, finish
        // 3500, offset 0 gives 2500 ms; with a threshold of 3000 the lower percent applies.
        long loadTime = (entry.getFinishTime() - entry.getStartTime()) + entry.getTimeOffset();
        Random random = new Random();
        int per = random.nextInt(100) + 1;

        if (loadTime <= successScreenShotThreshold) {
            return per > (100 - lowerSuccessShotPercent);
        } else {
            return per > (100 - higherSuccessShotPercent);
        }
    }

    /**
     * With a custom edge setting, the rect is rebuilt from the entry so that later edge changes
     * are used. Otherwise the rect is copied, so the caller's rect is never changed.
     */
    private static Rect reCalcScanRect(WatchEntry entry, Rect scanRect) {
        Rect newRect;
        if (entry != null && entry.hasSetCustomerEdgeIgnore()) {
            newRect = getScanRect(entry);
        } else {
            newRect = new Rect(scanRect);
        }
        return newRect;
    }

    /**
     * Restarts watching after a retry tap, only when the Activity is not already being watched.
     * The start, draw and post-and-draw times and the check count are reset, so the new load is
     * measured from the retry. startWatch is posted without a fragment and without draw mode.
     */
    private void refreshWatch(final Activity activity, final boolean crnLoaded, final boolean h5JsScan) {
        if (activity != null && !Watch.isWatching(activity)) {
            WatchEntry watchEntry = Watch.getInstance().getCurrentEntry(activity.hashCode());
            if (watchEntry == null) {
                return;
            }
            watchEntry.setActive(true);
            watchEntry.increaseUserReloadCount();
            watchEntry.setErrorType("");
            watchEntry.checkTimes = 0;

            //这里重置开始、draw、postAndDraw时间
            watchEntry.setStartTime(System.currentTimeMillis());
            watchEntry.setDrawTime(-1);
            watchEntry.setPostAndDrawTime(-1);

            recordCurrentMemory(watchEntry);
            ThreadUtils.post(new Runnable() {
                @Override
                public void run() {
                    Watch.getInstance().startWatch(activity, null, false, crnLoaded, false, h5JsScan, null);
                }
            });
        }
    }

    /**
     * Looks for a valid view inside the scan rect, skipping children covered by opaque siblings.
     */
    private boolean tryFindValidView(Rect scanRect, View rootView) {
        // Same occlusion walk as findTextViewWithText, but leaves are judged by
        // CTUIWatchUtil.validViewCheck, nothing is recorded, and the first passing leaf ends it. A
        // ViewGroup with no children gives false.
        if (!inRegion(scanRect, rootView)) {
            return false;
        }
        if (rootView instanceof ViewGroup) {
            // 手动计算覆盖关系
            List<Rect> parents = new ArrayList<>();

            List<OrderViewModel> sortedChild = reOrderSubViews((ViewGroup) rootView);
            for (OrderViewModel orderViewModel : sortedChild) {
                if (orderViewModel == null) {
                    continue;
                }
                View view = orderViewModel.view;
                Rect viewRect = new Rect();
                view.getGlobalVisibleRect(viewRect);
                if (!parents.isEmpty()) {
                    boolean contains = false;
                    for (Rect r : parents) {
                        if (r.contains(viewRect)) {
                            contains = true;
                            break;
                        }
                    }
                    if (contains) {
                        continue;
                    }
                }

                if (tryFindValidView(scanRect, view)) {
                    return true;
                }
                if (view.getBackground() != null && view.getBackground().getAlpha() == 255 && view.isShown()) {
                    parents.add(viewRect);
                }
            }
            return false;
        } else {
            return CTUIWatchUtil.validViewCheck(rootView);
        }
    }

    /**
     * isShown checks the ancestor chain, and getGlobalVisibleRect returns false when the view is
     * fully clipped, so both must hold.
     */
    private boolean visible(View view) {
        if (!view.isShown()) {
            return false;
        }
        Rect rect = new Rect();
        return view.getGlobalVisibleRect(rect);
    }

    private boolean specialTransparentCheck(Activity activity, View rootView) {
        return false;
    }

    void setHandle(WatchCallback handle) {
        this.handle = handle;
    }

    /**
     * Adds a centered retry view to the decor view, only for refreshable Activities whose check
     * timed out. A tap removes the view, and if refreshPage returns true, watching restarts with
     * the original CRN and JS-scan flags.
     */
    synchronized void showRetryView(final WatchEntry watchEntry, final boolean crnLoaded, final boolean h5JsScan) {
        if (watchEntry == null) {
            return;
        }
        final Activity activity = (Activity) watchEntry.getCurrentActivityRef().get();
        if (activity == null) {
            return;
        }
        if (!(activity instanceof CTUIWatchRefreshConfig)) {
            return;
        }
        if (!"check-time-out".equalsIgnoreCase(watchEntry.getErrorType())) {
            return;
        }
        // The cast relies on the Android decor view being a FrameLayout.
        final FrameLayout decorView = (FrameLayout) activity.getWindow().getDecorView();
        final CTUIWatchRetryView retryView = new CTUIWatchRetryView(activity);
        retryView.initView("加载未成功", "再试一次", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                decorView.removeView(retryView);
                if (((CTUIWatchRefreshConfig) activity).refreshPage()) {
                    refreshWatch(activity, crnLoaded, h5JsScan);
                }
            }
        });
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        decorView.addView(retryView, params);
    }

    /**
     * 开启扫描逻辑
     */
    void startWatch(Activity activity, Object fragment, boolean useCustomWatch, boolean crnLoaded, boolean drawMode, boolean h5JsScan, CTUIWatch.StartWatchCallback callback) {
        // The checks run in a fixed order: the entry exists, the ignore annotation, then the
        // in-progress mark. The Activity is marked as watched before the custom-watch return, so a
        // custom-watched page stays marked until a finish path clears it, and no timeout is posted
        // for it.
        if (collector == null) {
            return;
        }
        WatchEntry entry = this.collector.get(activity.hashCode());
        if (entry == null) {
            return;
        }
        if (this.watchIgnoreAnnotationCheck(activity, fragment, entry)) {
            LogUtil.i(TAG, activity.getClass().getName() + " is UIWatchIgnore");
            return;
        }
        if (Watch.isWatching(activity)) {
            LogUtil.i(TAG, activity.getClass().getName() + " is watching");
            return;
        }
        this.markWatching(activity.hashCode(), true);
        String pageType = this.getPageType(activity, activity.getClass());
        entry.setPageType(pageType);
        entry.setLogRenderSender(null);
        if ("CRN".equals(pageType)) {
            entry.setCrnLoadStep("crn_create_view");
        }

        if (useCustomWatch) {
            entry.setUseCustomWatch(true);
            return;
        }

        if (this.handle != null) {
            this.handle.startCheck();
        }

        // Any earlier timeout is cancelled first, so a restart never leaves two pending timeouts.
        entry.cancelTimeoutCheck();

        // H5 pages get 15000 ms before TimeoutCheck fires; every other page type gets 10000 ms.
        if (StringUtil.equalsIgnoreCase(pageType, "H5")) {
            entry.postTimeoutCheck(15000, new TimeoutCheck(activity, this.uiWatchExecutor));
        } else {
            entry.postTimeoutCheck(10000, new TimeoutCheck(activity, this.uiWatchExecutor));
        }

        // The scan is chosen in priority order: JS scan for H5 with h5JsScan, pixel scan for any
        // other H5 or for CRN not yet loaded, and content scan for everything else except Flutter,
        // which gets no scan here.
        boolean scanWithPix = (StringUtil.equalsIgnoreCase(pageType, "H5") || (StringUtil.equalsIgnoreCase(pageType, "CRN") && !crnLoaded)) ? true : false;
        boolean scanWithJs = (StringUtil.equalsIgnoreCase(pageType, "H5") && h5JsScan) ? true : false;
        if (callback != null) {
            // Called before any scan starts, including the cases that hand off to the pixel
            // executor.
            callback.startWatch();
        }
        if (scanWithJs) {
            this.scanWithJS();
        } else if (scanWithPix) {
            this.scanWithPix(activity);
        } else if (!"Flutter".equals(pageType)) {
            this.scanWithContent(entry, activity, drawMode, crnLoaded);
        }
    }

    /**
     * A Flutter entry that is no longer active is only unmarked and its timeout cancelled. Any
     * other entry is tagged check-time-out with the exception page before finishWatch, and the
     * render log is still sent even if finishWatch returns early.
     */
    void handleTimeout(int hashCode, String exceptionPage) {
        WatchEntry watchEntry = getCurrentEntry(hashCode);
        if (watchEntry == null) {
            return;
        }
        String expectType = watchEntry.getPageType();
        if ("Flutter".equals(expectType) && !watchEntry.isActive()) {
            this.markWatching(hashCode, false);
            watchEntry.setActive(false);
            watchEntry.cancelTimeoutCheck();
            return;
        }
        watchEntry.setErrorType("check-time-out");
        watchEntry.setExceptionPage(exceptionPage);
        finishWatch(hashCode);
        if (watchEntry.getLogRenderSender() != null) {
            watchEntry.getLogRenderSender().doLog(true);
        }
    }

    /**
     * Every text, including the last one, is followed by "_,_", e.g. ["a","b"] gives "a_,_b_,_". A
     * null or empty list gives an empty string.
     */
    public String appendTextList(List<String> textList) {
        if (textList == null || textList.isEmpty()) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (String text : textList) {
            sb.append(text);
            sb.append("_,_");
        }
        return sb.toString();
    }

    /**
     * Keeps the first 10 characters, e.g. a 12-character text becomes 10; null and shorter strings
     * are returned unchanged.
     */
    public String filter(String originStr) {
        if (originStr != null && originStr.length() > 10) {
            return originStr.substring(0, 10);
        }
        return originStr;
    }

    /**
     * Precondition: an entry must exist for the hash, because the lookup result is used without a
     * null check.
     */
    void increaseCheckTimes(int activityHash) {
        this.getCurrentEntry(activityHash).checkTimes++;
    }

    public WatchEntry getCurrentEntry(int activityHash) {
        return this.collector.get(activityHash);
    }

    /**
     * Every early return calls the callback once with no image. Otherwise the callback is called
     * from onCaptureResult with the generated filename. Its boolean is true only when the native
     * pixel recheck actually ran, whatever that recheck found.
     */
    synchronized void captureScreenshot(final WatchEntry entry, @NotNull final CaptureAndAnalyzeDrawableCallback callback) {
        if (entry == null || entry.getCurrentActivityRef() == null || !screenShotOpen || entry.isSuccess()) {
            callback.onResult(null, false);
            return;
        }
        String errorType = entry.getErrorType();
        long loadTime = (entry.getFinishTime() - entry.getStartTime()) + entry.getTimeOffset();
        double actualTime = loadTime / 1000.0;
        // A user who leaves before 2 seconds gets no screenshot, e.g. a load time of 1500 ms gives
        // 1.5 < 2.0.
        if ("user-leave-page".equalsIgnoreCase(errorType) && actualTime < 2.0) {
            callback.onResult(null, false);
            return;
        }
        Activity activity = (Activity) entry.getCurrentActivityRef().get();
        if (activity == null) {
            callback.onResult(null, false);
            return;
        }
        if (TextUtils.isEmpty(entry.getClassName()) || isBlackListUrl(entry.getUrl()) || entry.getStartTime() <= 0) {
            callback.onResult(null, false);
            return;
        }
        final CTUploadFileImageModel model = new CTUploadFileImageModel();
        model.filename = CTCurrentWindowImageManager.createFileNameWithTag("tti");
        model.channel = "bbz_baseframework";
        CTCurrentWindowImageManager.uploadCurrentWindowImage(activity, model, new CTUploadFileImageCallback() {
            @Override
            public void onResult(CTUploadFileImageCallback.ResultStatus resultStatus, org.json.JSONObject rsp) {

            }

            @Override
            public void onCaptureResult(Bitmap bitmap) {
                // The entry may have succeeded while the capture was pending, so success is
                // checked again here.
                if (entry.isSuccess()) {
                    callback.onResult(model.filename, false);
                    return;
                }

                if (bitmap == null || bitmap.isRecycled()) {
                    callback.onResult(model.filename, false);
                    return;
                }

                if (Watch.this.isNativePixelReCheck() && !entry.isIgnorePixelReCheck()) {
                    // A positive pixel recheck turns the entry into a success attributed to native
                    // change.
                    if (CTUIWatchUtil.pixelReCheck(bitmap, entry.getEdgeIgnoreTop(), entry.getEdgeIgnoreBottom())) {
                        entry.setByNativeChange(true);
                        entry.setSuccess(true);
                    }
                    callback.onResult(model.filename, true);
                } else {
                    callback.onResult(model.filename, false);
                }
            }
        });

    }

    void handleCrnLoadFail(Activity activity) {
        if (activity == null) {
            return;
        }
        WatchEntry watchEntry = Watch.getInstance().getCurrentEntry(activity.hashCode());
        if (watchEntry == null) {
            return;
        }
        // Unlike handleUserLeavePage, the error type is set even for an inactive entry;
        // finishWatch then ignores that entry.
        watchEntry.setErrorType("crn-load-fail");
        finishWatch(activity.hashCode());
        if (watchEntry.getLogRenderSender() != null) {
            watchEntry.getLogRenderSender().doLog(true);
        }
    }

    /**
     * Plain substring match against each blacklist entry; a null URL is never blacklisted.
     */
    public boolean isBlackListUrl(String url) {
        if (url == null) {
            return false;
        }
        for (String black : watchBlackList) {
            if (black != null && url.contains(black)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true when watching should be skipped; a null Activity always counts as skipped. The
     * annotation is read from the passed Fragment of either Fragment type, otherwise from the
     * Activity. Without ignore, the entry's ignored flag is cleared, and ignorePixelCheck can
     * still turn off the pixel recheck.
     */
    private boolean watchIgnoreAnnotationCheck(Activity activity, Object dataProvider, WatchEntry entry) {
        if (activity == null) {
            return true;
        }
        // 传入的是Fragment时读取Fragment上的注解
        Object annotated = (dataProvider instanceof Fragment || dataProvider instanceof androidx.fragment.app.Fragment)
                ? dataProvider : activity;
        UIWatchIgnore watchIgnore = annotated.getClass().getAnnotation(UIWatchIgnore.class);
        if (watchIgnore == null) {
            return false;
        }
        if (watchIgnore.ignore()) {
            entry.setIgnoredWatcher(true);
            return true;
        }
        entry.setIgnoredWatcher(false);
        if (watchIgnore.ignorePixelCheck()) {
            entry.setIgnorePixelReCheck(true);
            LogUtil.i(TAG, activity.getClass().getName() + " pixel check ignore");
        }
        return false;
    }

    void markWatching(int hashCode, boolean isWatching) {
        if (isWatching) {
            watchingActivityHashes.add(hashCode);
        } else {
            watchingActivityHashes.remove(hashCode);
        }
    }

    /**
     * Starts the upload without a callback and returns the generated filename at once, or null
     * when screenshots are off, the Activity is gone, the URL is blacklisted or the entry is
     * incomplete.
     */
    synchronized String uploadScreenshot(final WatchEntry entry) {
        if (entry == null || entry.getCurrentActivityRef() == null || !screenShotOpen) {
            return null;
        }
        Activity activity = (Activity) entry.getCurrentActivityRef().get();
        if (activity == null) {
            return null;
        }
        if (TextUtils.isEmpty(entry.getClassName()) || isBlackListUrl(entry.getUrl()) || entry.getStartTime() <= 0) {
            return null;
        }
        final CTUploadFileImageModel model = new CTUploadFileImageModel();
        model.filename = CTCurrentWindowImageManager.createFileNameWithTag("tti");
        model.channel = "bbz_baseframework";
        CTCurrentWindowImageManager.uploadCurrentWindowImage(activity, model, null);
        return model.filename;
    }

    /**
     * Gives 0 for a successful entry, a missing Activity, or an Activity that does not provide its
     * own business error code.
     */
    synchronized int getBusinessErrorCode2(final WatchEntry entry) {
        if (entry == null || entry.getCurrentActivityRef() == null) {
            return 0;
        }
        if (entry.isSuccess()) {
            return 0;
        }
        Activity activity = (Activity) entry.getCurrentActivityRef().get();
        if (activity == null) {
            return 0;
        }
        if (activity instanceof CTUIWatchScanContentConfig) {
            return ((CTUIWatchScanContentConfig) activity).getBusinessErrorCode();
        }
        return 0;
    }

    public void scanWithJS() {
    }

    /**
     * Same ending as finishWatch, except that the finish time comes from the caller instead of the
     * clock.
     */
    public synchronized void logH5New(int activityHashCode, long finishTime) {
        WatchEntry watchEntry = this.getCurrentEntry(activityHashCode);
        if (watchEntry == null || !watchEntry.isActive()) {
            return;
        }
        if (TextUtils.isEmpty(watchEntry.getClassName()) || isBlackListUrl(watchEntry.getUrl()) || watchEntry.getStartTime() <= 0) {
            return;
        }
        this.markWatching(activityHashCode, false);
        watchEntry.setActive(false);
        watchEntry.cancelTimeoutCheck();
        watchEntry.setFinishTime(finishTime);
        if (this.handle != null) {
            this.handle.callback(watchEntry);
        }
        LogUtil.i(TAG, watchEntry.toString());
    }

    /**
     * An explicit page type from the Activity wins, but only if it is exactly "CRN", "H5",
     * "Native" or "Flutter" (case-sensitive). Otherwise the H5, CRN and Flutter class sets are
     * checked in that order with subclass matching, and "Native" is the default.
     */
    String getPageType(Activity activity, Class<?> clz) {
        if (activity instanceof CTUIWatchConfigInterface) {
            CTUIWatchConfigInterface configInterface = (CTUIWatchConfigInterface) activity;
            if (!TextUtils.isEmpty(configInterface.uiWatchPageType())) {
                String pageType = configInterface.uiWatchPageType();
                if ("CRN".equals(pageType) || "H5".equals(pageType) || "Native".equals(pageType) || "Flutter".equals(pageType)) {
                    return pageType;
                }
            }
        }
        if (h5Classes != null) {
            for (Class cls : h5Classes) {
                if (cls != null && cls.isAssignableFrom(clz)) {
                    return "H5";
                }
            }
        }
        if (crnClasses != null) {
            for (Class cls : crnClasses) {
                if (cls != null && cls.isAssignableFrom(clz)) {
                    return "CRN";
                }
            }
        }
        if (flutterClasses != null) {
            for (Class cls : flutterClasses) {
                if (cls != null && cls.isAssignableFrom(clz)) {
                    return "Flutter";
                }
            }
        }

        return "Native";
    }

    void setLowerSuccessShotPercent(int lowerSuccessShotPercent) {
        this.lowerSuccessShotPercent = lowerSuccessShotPercent;
    }

    void setHigherSuccessShotPercent(int higherSuccessShotPercent) {
        this.higherSuccessShotPercent = higherSuccessShotPercent;
    }

    /**
     * Random sampling decides first, then uploadScreenshot applies its own gates.
     */
    synchronized String captureSuccessScreenshot(WatchEntry entry) {
        if (entry == null || entry.getCurrentActivityRef() == null || !screenShotOpen) {
            return null;
        }
        if (!needScreenCaptureWhenSuccess(entry)) {
            return null;
        }
        return uploadScreenshot(entry);
    }

    void handleH5LoadFail(Activity activity) {
        if (activity == null) {
            return;
        }
        WatchEntry watchEntry = Watch.getInstance().getCurrentEntry(activity.hashCode());
        // The tag clear is attempted even when there is no entry for the page.
        try {
            // Any IllegalArgumentException from setting the keyed tag is swallowed, so the failure
            // handling below still runs.
            activity.getWindow().getDecorView().setTag(8686975, null);
        } catch (IllegalArgumentException ignored) {
        }
        if (watchEntry == null) {
            return;
        }
        watchEntry.setErrorType("h5-load-fail");
        finishWatch(activity.hashCode());
        if (watchEntry.getLogRenderSender() != null) {
            watchEntry.getLogRenderSender().doLog(true);
        }
    }

    /**
     * Shows the refresh widget only for refreshable pages that timed out and where a fresh
     * occlusion-aware walk finds no valid view.
     */
    synchronized boolean shouldShowRefreshWidget(WatchEntry entry) {
        if (entry == null || !showRefreshWidget) {
            return false;
        }
        Activity activity = (Activity) entry.getCurrentActivityRef().get();
        if (activity == null) {
            return false;
        }
        if (!(activity instanceof CTUIWatchRefreshConfig)) {
            return false;
        }
        if (!"check-time-out".equalsIgnoreCase(entry.getErrorType())) {
            return false;
        }
        return !tryFindValidView(reCalcScanRect(entry, getScanRect(entry)), getScanRootView(activity));
    }

    boolean isNativePixelReCheck() {
        return nativePixelReCheck;
    }

    /**
     * Only entries that are active and complete (class name set, URL not blacklisted, start time
     * above zero) are finished. Setting active to false before the callback makes a second call
     * for the same hash return early.
     */
    synchronized void finishWatch(int hash) {
        final WatchEntry watchEntry = this.getCurrentEntry(hash);
        if (watchEntry == null || !watchEntry.isActive()) {
            return;
        }
        if (TextUtils.isEmpty(watchEntry.getClassName()) || isBlackListUrl(watchEntry.getUrl()) || watchEntry.getStartTime() <= 0) {
            return;
        }
        this.markWatching(hash, false);
        watchEntry.setActive(false);
        watchEntry.cancelTimeoutCheck();
        watchEntry.setFinishTime(System.currentTimeMillis());

        if (this.handle != null) {
            this.handle.callback(watchEntry);
        }
        LogUtil.i(TAG, watchEntry.toString());
    }

    /**
     * The render memory collector is replaced with a new one bound to this entry only when the
     * entry already has one.
     */
    public void recordCurrentMemory(WatchEntry watchEntry) {
        watchEntry.setCurrentUsedMemForNativeHeap(DeviceUtil.getUsedNativeHeapMem());
        watchEntry.setCurrentUsedMemForJavaHeap(DeviceUtil.getUsedJavaHeapMem());
        if (watchEntry.getLogRenderMemCollector() != null) {
            watchEntry.setLogRenderMemCollector(new CTUIWatch.LogRenderMemCollector(watchEntry));
        }
    }

    void handleUserLeavePage(Activity activity) {
        if (activity == null) {
            return;
        }
        int activityHash = activity.hashCode();
        WatchEntry watchEntry = Watch.getInstance().getCurrentEntry(activityHash);
        if (watchEntry == null) {
            return;
        }
        // Leaving a page that already finished changes nothing, so an earlier result is not
        // overwritten.
        if (!watchEntry.isActive()) {
            return;
        }
        watchEntry.setErrorType("user-leave-page");
        finishWatch(activityHash);
        if (watchEntry.getLogRenderSender() != null) {
            watchEntry.getLogRenderSender().doLog(true);
        }
    }

    /**
     * The scan rect is computed once per call; the runnable recomputes it each time through
     * reCalcScanRect. Each run bumps the check count, records view counts and scanned texts, and
     * either finishes the watch or re-posts itself after 60 ms. It keeps going until the Activity
     * is no longer marked as watched.
     */
    public void scanWithContent(final WatchEntry entry, final Activity activity, boolean draw, final boolean crnLoaded) {
        final Rect scanRect = getScanRect(entry);
        final Runnable scanRunnable = new Runnable() {
            @Override
            public void run() {
                // This is how the loop ends: finishWatch, handleTimeout and the other finish paths
                // remove the hash, and custom-watched entries also stop it.
                if (!watchingActivityHashes.contains(activity.hashCode()) || entry.isCustomWatch()) {
                    return;
                }
                List<View> needScanViews = new ArrayList<>();
                List<View> directShowViews = new ArrayList<>();
                List<View> validTextViews = new ArrayList<>();
                List<View> minValidTextViews = new ArrayList<>();

                Watch.getInstance().increaseCheckTimes(activity.hashCode());
                Rect rect = reCalcScanRect(entry, scanRect);
                View scanRootView = getScanRootView(activity);
                JSONObject viewTree = new JSONObject();
                JSONArray children = new JSONArray();
                viewTree.put(scanRootView.getClass().getName(), children);
                if (!scanRootView.isShown()) {
                    addChildViewAttr(children, "visible", false);
                }

                boolean valid = findTextViewWithText(entry, activity, rect, scanRootView, needScanViews, directShowViews,
                        validTextViews, minValidTextViews, viewTree, children);

                recordViewsCount(activity.hashCode(), needScanViews.size(), directShowViews.size());
                // Texts from custom scan views are kept in full, while other views are cut to 10
                // characters; every piece ends with "_,_".
                if (needScanViews.size() > 0) {

                    ConcurrentHashMap<String, String> map = new ConcurrentHashMap<>();
                    StringBuilder sb = new StringBuilder();
                    for (View view : needScanViews) {
                        if (CTUIWatchUtil.isCTUIWatchCustomerScanInfo(view)) {
                            sb.append(appendTextList(CTUIWatchUtil.getScanTextFromCTUIWatchCustomerScanInfo((CTUIWatchCustomerScanInfo) view)));
                        } else if (CTUIWatchUtil.viewNeedScan(view)) {
                            sb.append(filter(CTUIWatchUtil.getScanViewText(view)));
                            sb.append("_,_");
                        }
                    }
                    String scanStr = sb.toString();
                    LogUtil.i(TAG, "scanTextViews:" + scanStr);
                    map.put("scanTexts", scanStr);
                    entry.setExtParams(map);
                } else {
                    LogUtil.i(TAG, "not found any valid text..");
                    // Clears scanTexts from an earlier attempt, so stale text is not reported when
                    // this attempt found none.
                    removeScanTextInfo(entry);
                }

                if (valid) {
                    // Before finishing, the Activity's extra page info is handed to the entry.
                    if (activity instanceof CTUIWatchInfoProvider) {
                        entry.setExtParams((((CTUIWatchInfoProvider) activity).getWatchPageExtUserInfo()));
                    }
                    getInstance().finishWatch(activity.hashCode());
                } else {
                    // The view tree is kept only for failed attempts, so a timeout reports the
                    // tree of the last failed scan.
                    entry.setViewTreeRecord(viewTree.toJSONString());

                    ThreadUtils.postDelayed(this, 60L);
                }
            }
        };

        // In draw mode, the first draw time is recorded and then one scan runs from a decor-view
        // post. If CRN is not loaded, the watch finishes right away instead of scanning.
        if (draw) {

            final ViewTreeObserver.OnDrawListener listener = new ViewTreeObserver.OnDrawListener() {
                @Override
                public void onDraw() {
                    LogUtil.e("UIWatch", "onDrawListener");
                    Watch.getInstance().recordDrawTime(activity.hashCode());
                    final ViewTreeObserver.OnDrawListener listenerInner = this;
                    // Removal is posted rather than done inside onDraw, because ViewTreeObserver
                    // forbids removing an OnDrawListener while the draw is being dispatched.
                    ThreadUtils.post(new Runnable() {
                        @Override
                        public void run() {
                            activity.getWindow().getDecorView().getViewTreeObserver().removeOnDrawListener(listenerInner);
                        }
                    });
                }
            };

            activity.getWindow().getDecorView().getViewTreeObserver().addOnDrawListener(listener);

            activity.getWindow().getDecorView().post(new Runnable() {
                @Override
                public void run() {
                    ThreadUtils.post(new Runnable() {
                        @Override
                        public void run() {

                            if (crnLoaded) {
                                recordPostAndDrawTime(activity.hashCode());
                                // Runs synchronously once; if the scan fails, it re-posts itself
                                // like the normal path.
                                scanRunnable.run();
                            } else {
                                getInstance().finishWatch(activity.hashCode());
                            }
                        }
                    });
                }
            });
        } else {
            ThreadUtils.post(scanRunnable);
        }
    }

    /**
     * One-shot: the first global layout hands the Activity to the executor and then unregisters
     * the listener.
     */
    public void scanWithPix(final Activity activity) {
        ViewTreeObserver.OnGlobalLayoutListener listener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                uiWatchExecutor.startWatch(activity);
                activity.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        };
        activity.getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(listener);
    }

    void removeEntry(int hashCode) {
        collector.remove(Integer.valueOf(hashCode));
    }

    void recordDrawTime(int mHashCode) {
        WatchEntry watchEntry = this.getCurrentEntry(mHashCode);
        if (watchEntry != null && watchEntry.isActive()) {
            // Same gate as finishWatch, so timing is only stored for active, complete,
            // non-blacklisted entries.
            if (TextUtils.isEmpty(watchEntry.getClassName()) || isBlackListUrl(watchEntry.getUrl()) || watchEntry.getStartTime() <= 0) {
                return;
            }
            watchEntry.setDrawTime(System.currentTimeMillis());
        }
    }

    void recordPostAndDrawTime(int mHashCode) {
        WatchEntry watchEntry = this.getCurrentEntry(mHashCode);
        if (watchEntry != null && watchEntry.isActive()) {
            if (TextUtils.isEmpty(watchEntry.getClassName()) || isBlackListUrl(watchEntry.getUrl()) || watchEntry.getStartTime() <= 0) {
                return;
            }
            watchEntry.setPostAndDrawTime(System.currentTimeMillis());
        }
    }

    void recordViewsCount(int mHashCode, int needScanViewCount, int directViewCount) {
        WatchEntry watchEntry = this.getCurrentEntry(mHashCode);
        if (watchEntry != null && watchEntry.isActive()) {
            if (TextUtils.isEmpty(watchEntry.getClassName()) || isBlackListUrl(watchEntry.getUrl()) || watchEntry.getStartTime() <= 0) {
                return;
            }
            watchEntry.setViewsCount(needScanViewCount, directViewCount);
        }
    }

    /**
     * Adds to the existing substrings and never removes any; null is ignored.
     */
    void addWatchBlackList(Set<String> packageName) {
        if (packageName != null) {
            watchBlackList.addAll(packageName);
        }
    }

    void setNativePixelReCheck(boolean nativePixelReCheck) {
        this.nativePixelReCheck = nativePixelReCheck;
    }

    void setScreenShotOpen(boolean open) {
        this.screenShotOpen = open;
    }

    void setShowRefreshWidget(boolean open) {
        this.showRefreshWidget = open;
    }

    void setMinValidTextLength(int textLength) {
        this.mMinValidTextLength = textLength;
    }

    void setValidTextLength(int textLength) {
        this.mValidTextLength = textLength;
    }

    /**
     * Replaces the word list as a whole; a null set leaves it empty, which lets isTextValid accept
     * every text between the two length limits.
     */
    void setTextWordBlackList(Set<String> blackList) {
        this.mTextWordBlackList.clear();
        if (blackList != null) {
            this.mTextWordBlackList.addAll(blackList);
        }
    }

    void setIgnoreOnlyPicInH5ShotPercent(int percent) {
        this.ignoreOnlyPicInH5ShotPercent = percent;
    }

    void setSuccessScreenShotThreshold(long threshold) {
        this.successScreenShotThreshold = threshold;
    }

    /**
     * Removes only the scanTexts key, and any exception from the entry's map is printed and
     * ignored.
     */
    private static void removeScanTextInfo(WatchEntry entry) {
        if (entry == null) {
            return;
        }
        try {
            Map<String, ?> extParamsMap = entry.getExtParams();
            if (extParamsMap != null) {
                extParamsMap.remove("scanTexts");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * JPEG at quality 100 is encoded with Base64.DEFAULT, which inserts line breaks. A null bitmap
     * or any failure gives null.
     */
    private String bitmapToBase64(Bitmap bitmap) {
        String result = null;
        ByteArrayOutputStream baos = null;
        try {
            if (bitmap != null) {
                baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                baos.flush();
                baos.close();
                byte[] bitmapBytes = baos.toByteArray();
                result = android.util.Base64.encodeToString(bitmapBytes, android.util.Base64.DEFAULT);
            }
        } catch (Throwable t) {
        } finally {
            try {
                if (baos != null) {
                    baos.flush();
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Returning null keeps the child's index as its order; a higher order is scanned earlier, as
     * if drawn on top.
     */
    public interface ReOrderProvider {
        Integer getReOrder(ViewGroup group, int index);
    }

    public interface CaptureAndAnalyzeDrawableCallback {
        void onResult(String imgId, boolean success);
    }

    /**
     * Holds the Activity weakly, so a pending timeout does not keep a closed page alive; if the
     * Activity is already collected, nothing happens.
     */
    public static class TimeoutCheck implements Runnable {
        private final WeakReference<Activity> activityRef;
        private UIWatchExecutor uiWatchExecutor;


        public TimeoutCheck(Activity activity, UIWatchExecutor executor) {
            this.activityRef = new WeakReference<Activity>(activity);
            this.uiWatchExecutor = executor;
        }

        @Override
        public void run() {
            Activity activity = this.activityRef.get();
            if (activity != null) {
                Watch.getInstance().handleTimeout(activity.hashCode(), UIWatchExecutor.getPageType(activity.getWindow().getDecorView()));
            }
        }
    }

    /**
     * Sort record for reOrderSubViews: index is the child's position in its parent, and order is
     * the sort key, which defaults to the index.
     */
    public class OrderViewModel {
        Integer index;
        Integer order;
        View view;

        private OrderViewModel() {
        }
    }
}
