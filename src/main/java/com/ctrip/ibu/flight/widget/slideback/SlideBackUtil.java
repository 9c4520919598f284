/*
 * Wraps an activity's content view in a SlideBackLayout so that a swipe can reveal the live
 * activity beneath it. Each public init variant fills in defaults and delegates to initImp.
 * initImp checks a device capability flag that is computed once. It then picks the nearest
 * activity below that is neither finishing nor destroyed, and builds a LastContentView showing it.
 * Finally it swaps the current content view for the layout at the same index in the parent.
 * getCacheBitmapFromView is a separate helper that snapshots a view into an RGB_565 bitmap and
 * logs how long that took.
 */
package com.ctrip.ibu.flight.widget.slideback;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ctrip.ibu.flight.trace.ubt.FlightLogUtil;
import com.ctrip.ibu.utility.ActivityStack;
import com.ctrip.ibu.utility.CTLog;
import com.ctrip.ibu.utility.ContextHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;
import java.util.Map;

public class SlideBackUtil {

    /**
     * Edge size handed to SlideBackLayout by the init variants. initFullScreenMode passes
     * EDGE_SIZE_FULL_SCREEN (-1) instead.
     */
    public static final int DEFAULT_EDGE_SIZE = 30;
    public static final int EDGE_SIZE_FULL_SCREEN = -1;
    /**
     * When true, slide-back is set up even if the previous activity does not implement
     * ISlideBackSupport.
     */
    public static final boolean DEFAULT_NORMAL_LAST_ACTIVITY_SUPPORT = true;
    /**
     * Bit set built from the MASK_ constants. MASK_INITED marks it as computed, so the memory
     * check runs at most once per process. The other bits record the checks that passed.
     */
    private static int sIsDevicePerformanceOkFlag;
    private static final int MASK_INITED = 1;
    private static final int MASK_ANDROID_VERSION_OK = 0b0010;
    private static final int MASK_MEMORY_OK = 0b0100;
    private static final String LOG_TAG = "SLIDE_BACK_LOG";
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 为Activity增加侧滑返回功能，当前Activity和ISlideBackSupport可以控制该功能是否可用
     *
     * @param activity           当前Activity
     * @param backgroundDrawable 上一个页面内容的背景
     * @param shadowDrawable     SlideBackLayout的阴影
     */
    public static void init(Activity activity, Drawable backgroundDrawable, Drawable shadowDrawable) {
        // When PatchProxy reports the call as supported, the method returns without running its
        // own body. Methods with a result return proxyResult.result instead. The same guard opens
        // every method in this class.
        if (PatchProxy.proxy(new Object[]{activity, backgroundDrawable, shadowDrawable}, null, changeQuickRedirect, true, 5315, new Class[]{Activity.class, Drawable.class, Drawable.class}).isSupported) {
            return;
        }
        initImp(activity, null, DEFAULT_EDGE_SIZE, DEFAULT_NORMAL_LAST_ACTIVITY_SUPPORT, backgroundDrawable, shadowDrawable);
    }

    /**
     * 为Activity增加侧滑返回功能，指定侧滑控制条件，当前Activity和ISlideBackSupport可以控制该功能是否可用
     *
     * @param activity           当前Activity
     * @param listener           侧滑过程中状态监听器
     * @param backgroundDrawable 上一个页面内容的背景
     * @param shadowDrawable     SlideBackLayout的阴影
     */
    public static void init(Activity activity,
                            @Nullable SlideBackLayout.SlideBackStateListener listener,
                            Drawable backgroundDrawable,
                            Drawable shadowDrawable) {
        if (PatchProxy.proxy(new Object[]{activity, listener, backgroundDrawable, shadowDrawable}, null, changeQuickRedirect, true, 5316, new Class[]{Activity.class, SlideBackLayout.SlideBackStateListener.class, Drawable.class, Drawable.class}).isSupported) {
            return;
        }
        initImp(activity, listener, DEFAULT_EDGE_SIZE, DEFAULT_NORMAL_LAST_ACTIVITY_SUPPORT, backgroundDrawable, shadowDrawable);
    }

    /**
     * 为Activity增加侧滑返回功能，当前Activity和ISlideBackSupport可以控制该功能是否可用
     *
     * @param activity 当前Activity
     */
    public static void init(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 5314, new Class[]{Activity.class}).isSupported) {
            return;
        }
        initImp(activity, null, DEFAULT_EDGE_SIZE, true, null, null);
    }

    public static void initFullScreenMode(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 5317, new Class[]{Activity.class}).isSupported) {
            return;
        }
        // Only the edge size differs from init(Activity). No background or shadow drawable is
        // given.
        initImp(activity, null, EDGE_SIZE_FULL_SCREEN, DEFAULT_NORMAL_LAST_ACTIVITY_SUPPORT, null, null);
    }

    public static void initCustom(@NonNull Activity activity,
                                  @Nullable SlideBackLayout.SlideBackStateListener listener,
                                  int edge,
                                  boolean normalLastActivitySupport,
                                  Drawable backgroundDrawable,
                                  Drawable shadowDrawable) {
        // The boolean is boxed as a Byte of 1 or 0 for the proxy, while its declared parameter
        // type stays Boolean.TYPE.
        if (PatchProxy.proxy(new Object[]{activity, listener, new Integer(edge), new Byte(normalLastActivitySupport ? (byte) 1 : (byte) 0), backgroundDrawable, shadowDrawable}, null, changeQuickRedirect, true, 5318, new Class[]{Activity.class, SlideBackLayout.SlideBackStateListener.class, Integer.TYPE, Boolean.TYPE, Drawable.class, Drawable.class}).isSupported) {
            return;
        }
        initImp(activity, listener, edge, normalLastActivitySupport, backgroundDrawable, shadowDrawable);
    }

    private static void initImp(@NonNull Activity activity,
                                @Nullable SlideBackLayout.SlideBackStateListener listener,
                                int edge,
                                boolean normalLastActivitySupport,
                                Drawable backgroundDrawable,
                                Drawable shadowDrawable) {
        if (PatchProxy.proxy(new Object[]{activity, listener, new Integer(edge), new Byte(normalLastActivitySupport ? (byte) 1 : (byte) 0), backgroundDrawable, shadowDrawable}, null, changeQuickRedirect, true, 5319, new Class[]{Activity.class, SlideBackLayout.SlideBackStateListener.class, Integer.TYPE, Boolean.TYPE, Drawable.class, Drawable.class}).isSupported) {
            return;
        }
        // Returns before touching any view on devices that fail the memory check, so the activity
        // keeps its normal layout.
        if (!isSlideBackCanUse()) {
            return;
        }

        // The current activity must implement ISlideBackSupport, because SlideBackManager casts it
        // without checking.
        if (!(activity instanceof ISlideBackSupport)) {
            return;
        }

        List<Activity> stack = ActivityStack.getActivities();
        // The loop below treats the last stack entry as the current activity, so fewer than two
        // entries leaves nothing to reveal.
        if (stack.size() < 2) {
            CTLog.t(LOG_TAG).d("ActivityStack has no Activity");
            return;
        }

        Activity lastActivity = null;
        // Walks downward from the entry just below the top and skips finishing or destroyed
        // activities. For example, with [A, B, C, current] where C is finishing, B is chosen.
        for (int i = stack.size() - 2; i >= 0; i--) {
            Activity tempActivity = stack.get(i);
            boolean valid = !tempActivity.isFinishing() && !tempActivity.isDestroyed();
            if (valid) {
                lastActivity = tempActivity;
                break;
            } else {
                CTLog.t(LOG_TAG).d(tempActivity.getClass().getSimpleName() + " is finished::" + tempActivity.isFinishing()
                        + " , is destroyed::" + tempActivity.isDestroyed());
            }
        }

        if (lastActivity == null) {
            CTLog.t(LOG_TAG).d("No satisfied Activity exist");
            return;
        }

        boolean lastActivitySupportSlideBack = lastActivity instanceof ISlideBackSupport;
        // A previous activity that does not implement ISlideBackSupport is accepted only when
        // normalLastActivitySupport is true.
        if (!lastActivitySupportSlideBack && !normalLastActivitySupport) {
            return;
        }

        LastContentView lastContentView = new LastContentView(activity);

        //Define what last activity should display
        if (lastActivitySupportSlideBack && ((ISlideBackSupport) lastActivity).slideBackBackground() != null) {
            lastContentView.attachLastContent(((ISlideBackSupport) lastActivity).slideBackBackground());
        } else {
            lastContentView.attachOriginalElements(((ViewGroup) lastActivity.findViewById(android.R.id.content)), backgroundDrawable);
        }

        //Replace current activity content
        ViewGroup currentDecorView = activity.findViewById(android.R.id.content);
        ViewGroup parent = (ViewGroup) currentDecorView.getParent();
        int index = parent.indexOfChild(currentDecorView);
        // The content view must be detached before SlideBackLayout can adopt it, because a view
        // with a parent cannot be added elsewhere. Its index and layout params are kept so the new
        // layout takes the same slot.
        parent.removeViewAt(index);
        ViewGroup.LayoutParams layoutParams = currentDecorView.getLayoutParams();

        //Create slide back layout to display two content view
        SlideBackManager slideBackManager = new SlideBackManager(activity, lastActivity);

        SlideBackLayout slideBackLayout = SlideBackLayout.create(activity, slideBackManager, layoutParams, edge, shadowDrawable);
        slideBackLayout.initViews(lastContentView, currentDecorView);
        slideBackLayout.setSlideBackStateListener(listener);
        // Inserting at the saved index keeps the sibling order in the parent unchanged.
        parent.addView(slideBackLayout, index);
    }

    private static void initIsLowPerformanceDevice() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 5323, new Class[0]).isSupported) {
            return;
        }
        // Set first so that isPerformanceOk never re-runs this method, whatever the memory result.
        sIsDevicePerformanceOkFlag |= MASK_INITED;
        ActivityManager manager = (ActivityManager) ContextHolder.sContext.getSystemService(Context.ACTIVITY_SERVICE);
        // A missing ActivityManager counts as memory class 0 and therefore fails the check.
        int memoryClass = manager == null ? 0 : manager.getMemoryClass();
        // getMemoryClass is the per-app heap limit in megabytes. Debug builds require 256 and
        // others 144. For example, a 192 MB class passes in a release build and fails in a debug
        // one.
        if (memoryClass >= (ContextHolder.sDebug ? 256 : 144)) {
            sIsDevicePerformanceOkFlag |= MASK_MEMORY_OK;
        }

        // The version bit is always set here, so only the memory check can make the device fail.
        sIsDevicePerformanceOkFlag |= MASK_ANDROID_VERSION_OK;
    }

    private static boolean isPerformanceOk() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 5321, new Class[0]);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        if ((sIsDevicePerformanceOkFlag & MASK_INITED) != MASK_INITED) {
            initIsLowPerformanceDevice();
        }

        // All three bits must be set. A flag of 7 (1|2|4) passes, while 3, left by a failed memory
        // check, fails for the rest of the process.
        return sIsDevicePerformanceOkFlag == (MASK_MEMORY_OK | MASK_ANDROID_VERSION_OK | MASK_INITED) ? true : false;
    }

    /**
     * 判断当前侧滑后退是否可用
     *
     * @return boolean
     */
    public static boolean isSlideBackCanUse() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 5320, new Class[0]);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        // Reflects only the cached device check, not whether any particular activity supports
        // sliding.
        return isPerformanceOk();
    }

    /**
     * getCacheBitmapFromView
     *
     * @param view  需要生成基础bitmap的view
     * @param bgDrawable 背景图
     * @return bitmap
     */
    public static Bitmap getCacheBitmapFromView(View view, Drawable bgDrawable) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view, bgDrawable}, null, changeQuickRedirect, true, 5322, new Class[]{View.class, Drawable.class});
        if (proxyResult.isSupported) {
            return (Bitmap) proxyResult.result;
        }
        if (view == null) {
            return null;
        }
        // The supplied background is drawn into the snapshot and set to null again afterwards.
        if(bgDrawable !=null) {
            view.setBackground(bgDrawable);
        }

        final long startTime = SystemClock.elapsedRealtime();
        view.setDrawingCacheEnabled(true);
        view.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        Bitmap bitmap = view.getDrawingCache(true);

        if (bitmap != null) {
            // Copied to RGB_565, which drops alpha and uses two bytes per pixel. The copy is made
            // before the drawing cache is destroyed below, so the returned bitmap does not depend
            // on that cache.
            bitmap = bitmap.copy(Bitmap.Config.RGB_565, false);
        }

        view.setDrawingCacheEnabled(false);
        view.destroyDrawingCache();
        // The elapsed time is logged even when no bitmap was produced.
        final long duration = SystemClock.elapsedRealtime() - startTime;
        final Map<String, Object> map = new ArrayMap<>();

        map.put("duration", duration);
        FlightLogUtil.logDevTrace("slide_time_consume", map);

        if (bitmap == null) {
            CTLog.t(LOG_TAG).d("CacheBitmap generate failed");
        }
        if(bgDrawable != null) {
            view.setBackground(null);
        }

        // Null when view is null or when the drawing cache could not be built.
        return bitmap;
    }
}
