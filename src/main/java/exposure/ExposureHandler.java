/*
 * Tracks how long and how much of one Android View is on screen, and reports each exposure.
 * Lifecycle hooks (attach and detach, window focus, aggregated visibility) keep three flags. Each
 * pre-draw pass measures the visible share of the view; it starts an exposure once that share
 * reaches ratioThreshold percent while all three flags hold, and stops it otherwise. A start sends
 * a trigger report at once, and a stop sends a process report only when the exposure lasted at
 * least timeLimit ms. Reports go to ExposureEventBus or UBTLogPrivateUtil depending on the custom
 * data, and applyDataProvider sets the handler up and, when asked, registers its listeners.
 */
package exposure;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;

import com.alibaba.fastjson.JSON;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.foundation.collect.exposure.ExposureLifeCycleStatus;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.UBTLogPrivateUtil;

import exposure.event.ExposureEvent;
import exposure.event.ExposureEventBus;

import java.util.HashMap;
import java.util.Map;

public class ExposureHandler implements ViewTreeObserver.OnPreDrawListener {
  public static ChangeQuickRedirect changeQuickRedirect;
  private View view;
  /**
   * Copied from the provider in applyDataProvider, and read by shouldIgnoreExposure only once a
   * provider is set.
   */
  private boolean ignoreExposure = ExposureConfig.ignoreExposureDefault; // 忽略曝光
  /**
   * The three conditions that must all hold for an exposure to start; losing any one lets
   * stopExposure end a running exposure. Focus and visibility start true, but attachment stays
   * false until registerPreDrawListener runs.
   */
  private boolean attachedToWindow = false;
  private boolean detachedFromWindow = false;
  private boolean hasWindowFocus = true;
  private boolean visibilityAggregated = true;
  /**
   * Stops a second start while an exposure is running, and a stop when nothing is running.
   */
  private boolean exposed = false; // 曝光中
  private long startTime = 0; // 开始曝光时间
  /**
   * A percent in 1..100, compared with showRatio * 100; this and timeLimit take the ExposureConfig
   * values at construction, and a provider can replace them.
   */
  private int ratioThreshold = ExposureConfig.getEffectiveExposureRatio(); // 曝光面积占比
  private long timeLimit = ExposureConfig.getEffectiveTimeLimit(); // 曝光时间限制
  /**
   * A reused buffer that View.getLocalVisibleRect fills on each measurement.
   */
  private Rect visibleRect = new Rect();

  /**
   * showRatio is the share from the latest measurement as a fraction from 0 to 1; maxRatio is the
   * peak since the last reported end, and endExposure resets it.
   */
  private float showRatio = 0; // 本次曝光面积占比
  private float maxRatio = 0; // 最大曝光面积占比

  private String customKey = ExposureConfig.defaultCustomKey; // 曝光key
  private boolean fromCrn = false;

  private ExposureListener exposureListener;
  private ExposureDataProvider dataProvider;

  private boolean preDrawRegistered = false;

  /**
   * Used only when fromCrn is set: the trigger phase refreshes it, and the matching process phase
   * reuses it.
   */
  private Map<String, ?> customData; // 自定义ext数据 缓存

  /**
   * The fallback provider applied when applyDataProvider gets null: no key, no ext data, and the
   * inherited ignoreExposure, which returns ExposureConfig.ignoreExposureDefault.
   */
  private ExposureDataProvider defaultDataProvider =
      new ExposureDataProvider() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public Map<String, ?> customExtData() {
          return null;
        }

        @Override
        public String customKey() {
          return "";
        }
      };

  public ExposureHandler(View view) {
    this.view = view;
    // No provider is set yet at this point, so this stores null unless PatchProxy supplies a
    // value; CRN views refill it on their next trigger report.
    customData = getCustomData();
  }

  private void tryStartExposure(String from) {
    if (PatchProxy.proxy(new Object[]{from}, this, changeQuickRedirect, false, 64620, new Class[]{String.class}).isSupported) {
      return;
    }
    ExposureConfig.logDebug(
        "CtripExposureHandler",
        customKey
            + " start,from:"
            + from
            + ";mAttachedToWindow:"
            + attachedToWindow
            + ";mHasWindowFocus:"
            + hasWindowFocus
            + ";mVisibilityAggregated:"
            + visibilityAggregated
            + ";mExposure:"
            + exposed
            + ";View:"
            + getViewIdentity(view));
    if (!attachedToWindow || !hasWindowFocus || !visibilityAggregated) {
      return;
    }
    if (exposed) {
      return;
    }
    // Setting exposed here makes later pre-draw passes return early until stopExposure clears it,
    // so each exposure gets exactly one trigger report.
    exposed = true;
    startExposure(from);
    if (null != exposureListener) exposureListener.onExposureStart();
  }

  private void startExposure(String status) {
    if (PatchProxy.proxy(new Object[]{status}, this, changeQuickRedirect, false, 64622, new Class[]{String.class}).isSupported) {
      return;
    }
    // startTime serves as both start and end of the trigger report, and it is the base for the
    // duration that stopExposure computes.
    startTime = System.currentTimeMillis();
    reportExposure(startTime, startTime, status, true);
    ExposureConfig.logDebug(
        "CtripExposureHandler_ret",
        customKey + " start;showRatio:" + showRatio + ";status:" + status + "View:" + getViewIdentity(view));
  }

  /**
   * For CRN views the trigger phase reloads the provider data into customData and the process
   * phase reuses that copy, so start and end carry the same ext data; other views read the
   * provider each time. Any exception from the provider is logged and null is returned.
   */
  private Map<String, ?> wrapCustomData(boolean trigger) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Byte(trigger ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 64606, new Class[]{boolean.class});
    if (proxy.isSupported) {
      return (Map<String, ?>) proxy.result;
    }
    try {
      if (fromCrn) {
        if (trigger) customData = getCustomData();
        return customData;
      } else if (null != dataProvider) {
        return dataProvider.customExtData();
      }
    } catch (Throwable throwable) {
      LogUtil.e("CtripExposureHandler", "wrapCurrentCustomerData exception", throwable);
    }
    return null;
  }

  private void calculateVisibleRatio() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 64619, new Class[0]).isSupported) {
      return;
    }
    // Example: a 200x100 view (20000 px) with a 200x50 visible rect (10000 px) gives showRatio
    // 0.5, which passes a threshold of 50 but not 60. A view of zero size gets 0 instead of NaN or
    // Infinity.
    float wholeArea = view.getHeight() * view.getWidth();
    float visibleArea =
        Math.abs(visibleRect.bottom - visibleRect.top) * Math.abs(visibleRect.right - visibleRect.left);
    if (wholeArea != 0) {
      showRatio = visibleArea / wholeArea;
    } else {
      showRatio = 0;
    }
    if (showRatio > maxRatio) {
      maxRatio = showRatio;
    }
  }

  /**
   * Order: global switch, then the CRN-only switch, then the handler's flag, copied from the
   * provider on apply and changeable through setIgnoreExposure.
   */
  private boolean shouldIgnoreExposure() {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 64611, new Class[0]);
    if (proxy.isSupported) {
      return (Boolean) proxy.result;
    }
    if (!ExposureConfig.getExposureEnabled()) {
      return true;
    }
    if (fromCrn && !ExposureConfig.getCrnExposureEnabled()) {
      return true;
    }
    // With no provider applied, the default provider answers, and it gives
    // ExposureConfig.ignoreExposureDefault.
    if (null != dataProvider) {
      return ignoreExposure;
    } else {
      return defaultDataProvider.ignoreExposure();
    }
  }

  private void endExposure(long elapsedEndTime, long time, String status) {
    if (PatchProxy.proxy(new Object[]{new Long(elapsedEndTime), new Long(time), status}, this, changeQuickRedirect, false, 64623, new Class[]{long.class, long.class, String.class}).isSupported) {
      return;
    }
    // reportExposure reads maxRatio before the reset below, so the end report carries the peak of
    // this exposure and the next exposure starts from 0. time is used only in the log line.
    reportExposure(startTime, elapsedEndTime, status, false);
    ExposureConfig.logDebug(
        "CtripExposureHandler_ret",
        customKey + " end;duration:" + time + ";showRatio:" + showRatio + "View:" + getViewIdentity(view));
    maxRatio = 0;
  }

  private Map<String, ?> getCustomData() {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 64605, new Class[0]);
    if (proxy.isSupported) {
      return (Map<String, ?>) proxy.result;
    }
    if (null != dataProvider) {
      return dataProvider.customExtData();
    }
    return null;
  }

  private String resolveTargetPage() {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 64607, new Class[0]);
    if (proxy.isSupported) {
      return (String) proxy.result;
    }
    // With no provider this gives an empty string, and the interface default is empty too;
    // reportExposure adds page context only for a non-empty page.
    if (null != dataProvider) {
      return dataProvider.getCustomTargetPage();
    }
    return "";
  }

  private String getViewIdentity(View view) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 64625, new Class[]{View.class});
    if (proxy.isSupported) {
      return (String) proxy.result;
    }
    // The hash code tells views apart in the status field and in logs; hash codes are not
    // guaranteed unique.
    return view == null ? "" : String.valueOf(view.hashCode());
  }

  private boolean needsAsyncExposure(Map<String, ?> customData) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{customData}, this, changeQuickRedirect, false, 64626, new Class[]{Map.class});
    if (proxy.isSupported) {
      return (Boolean) proxy.result;
    }
    // Async delivery is chosen by the key being present; its value is never read, so even a null
    // or false value selects it.
    if (null == customData || customData.isEmpty()) {
      return false;
    }
    final String key = "__ubt_needAsyncExposure";
    return customData.containsKey(key);
  }

  private void reportExposure(long elapsedStartTime, long elapsedEndTime, String status, boolean trigger) {
    if (PatchProxy.proxy(new Object[]{new Long(elapsedStartTime), new Long(elapsedEndTime), status, new Byte(trigger ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 64624, new Class[]{long.class, long.class, String.class, boolean.class}).isSupported) {
      return;
    }
    // An empty customKey falls back to a fixed common key, so every report has a non-empty event
    // key.
    String ctripExposureKey = TextUtils.isEmpty(customKey) ? "ctrip_common_exposure" : customKey;
    String targetPage = this.resolveTargetPage();

    Map<String, String> params = new HashMap<>();
    params.put("__ubt_autoExposure", "1");
    params.put("__ubt_startTime", "" + elapsedStartTime);
    params.put("__ubt_endTime", "" + elapsedEndTime);
    params.put("__ubt_ratio", "" + ratioThreshold);
    params.put("__ubt_timeLimit", "" + timeLimit);
    // All values go out as strings; maxRatio is sent as a truncated percent, e.g. 0.876 becomes
    // 87.
    params.put("__ubt_maxRatio", "" + (int) (maxRatio * 100));
    params.put("__ubt_devStatus", status + "____" + getViewIdentity(view));
    params.put("__ubt_phase", trigger ? "trigger" : "process");
    params.put("__ubt_from", fromCrn ? "crn" : "native");
    params.put("__ubt_customerTargetPage", targetPage);

    // For CRN views, this is where the trigger phase refreshes the cached ext data.
    Map<String, ?> customData = this.wrapCustomData(trigger);

    Map<String, Object> map = new HashMap<>();
    if (null != customData && !customData.isEmpty()) {
      map.putAll(customData);
    }
    // These two entries are written after the custom data, so they overwrite any custom entries
    // with the same keys.
    map.put("__ubt_common_data", params);
    map.put("__ubt_data_version", "3");

    // Async reports go only to ExposureEventBus and return before the UBT log; when common data
    // upload is disabled they are dropped entirely.
    if (this.needsAsyncExposure(customData)) {
      if (ExposureConfig.getCommonDataUploadEnabled()) {
        this.postExposureEvent(ctripExposureKey, targetPage, map);
      }
      return;
    }

    Map<String, String> pageParams = new HashMap<>();
    // End reports get a context type: ContextTypeEndPV when the stop came from a window focus
    // change, and ContextTypeTime for any other cause. Trigger reports get none here.
    if (!trigger) {
      String contextType =
          ExposureLifeCycleStatus.onWindowFocusChanged.name().equals(status)
              ? "ContextTypeEndPV"
              : "ContextTypeTime";
      pageParams.put("ContextType", contextType);
    }
    // A target page replaces any context type set above with ContextTypeTargetPV, in either phase.
    if (!TextUtils.isEmpty(targetPage)) {
      pageParams.put("__customer_target_page", targetPage);
      pageParams.put("ContextType", "ContextTypeTargetPV");
    }
    UBTLogPrivateUtil.logExposure(
        ctripExposureKey, 1, JSON.toJSONString(map),
        pageParams);
  }

  /**
   * Measures the same way as onPreDraw, but it can only start an exposure, never stop one. It runs
   * right after registration, so a view already on screen starts without waiting for the next draw
   * pass, with status onManually_ plus the caller's source.
   */
  private void checkManualExposure(String from) {
    if (PatchProxy.proxy(new Object[]{from}, this, changeQuickRedirect, false, 64614, new Class[]{String.class}).isSupported) {
      return;
    }
    long start = System.currentTimeMillis();
    if (view.getLocalVisibleRect(visibleRect) && view.isShown()) {
      calculateVisibleRatio();
      if (showRatio * 100 >= ratioThreshold) {
        tryStartExposure(ExposureLifeCycleStatus.onManually.name() + "_" + from);
        ExposureConfig.logDebug(
            "CtripExposureHandler",
            customKey
                + " manuallyExposure end"
                + " cost time:"
                + (System.currentTimeMillis() - start)
                + "View:"
                + getViewIdentity(view));
      }
    }
  }

  private boolean shouldKeepAttachState() {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 64610, new Class[0]);
    if (proxy.isSupported) {
      return (Boolean) proxy.result;
    }
    // Whether the keep key is present in the provider's ext data decides if the detach listener
    // leaves the attach and focus listeners in place, so tracking resumes on re-attach.
    Map<String, ?> customData = getCustomData();
    return customData != null && customData.containsKey(
        "__ubt_keep_view_attach_states");
  }

  private void registerPreDrawListener(String from) {
    if (PatchProxy.proxy(new Object[]{from}, this, changeQuickRedirect, false, 64613, new Class[]{String.class}).isSupported) {
      return;
    }
    try {
      // preDrawRegistered blocks a second registration until onViewDetached clears it; removing
      // before adding also keeps the observer from holding this listener twice.
      if (preDrawRegistered) {
        return;
      }
      ExposureConfig.logDebug(
          "CtripExposureHandler", customKey + " onAttachedToWindow addOnPreDrawListener;View:" + getViewIdentity(view));
      // attachedToWindow is set before checkManualExposure because tryStartExposure won't start
      // while it is false.
      attachedToWindow = true;
      view.getViewTreeObserver().removeOnPreDrawListener(this);
      view.getViewTreeObserver().addOnPreDrawListener(this);
      checkManualExposure(from);
      // If any step above throws, this flag stays false and the exception is only logged, so the
      // next attach tries again.
      preDrawRegistered = true;
      detachedFromWindow = false;
    } catch (Exception e) {
      LogUtil.e("CtripExposureHandler", "onPreDrawListenerHandle exception", e);
    }
  }

  private void postExposureEvent(String key, String targetPage, Map<String, Object> data) {
    if (PatchProxy.proxy(new Object[]{key, targetPage, data}, this, changeQuickRedirect, false, 64627, new Class[]{String.class, String.class, Map.class}).isSupported) {
      return;
    }
    // Reports that reach here always carry a non-empty key, so in practice only null data stops
    // the post.
    if (TextUtils.isEmpty(key) || null == data) {
      return;
    }
    ExposureEvent event = new ExposureEvent(key, targetPage, data);
    ExposureEventBus.getInstance().post(event);
  }

  public void setTimeLimit(long pTimeLimit) {
    // Only positive limits are taken; zero or a negative value keeps the previous limit.
    if (pTimeLimit > 0) {
      timeLimit = pTimeLimit;
    }
  }

  public void stopExposure(String from, boolean trigger) {
    if (PatchProxy.proxy(new Object[]{from, new Byte(trigger ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 64621, new Class[]{String.class, boolean.class}).isSupported) {
      return;
    }
    // trigger forces a stop even while all three flags still hold; onPreDraw uses it when the view
    // drops below the ratio or goes out of sight. Lifecycle callers pass false, so they end an
    // exposure only after clearing one of the flags.
    if (!attachedToWindow || !hasWindowFocus || !visibilityAggregated || trigger) {
      if (exposed) {
        ExposureConfig.logDebug(
            "CtripExposureHandler",
            customKey
                + " stop,from:"
                + from
                + ";mAttachedToWindow:"
                + attachedToWindow
                + ";mHasWindowFocus:"
                + hasWindowFocus
                + ";mVisibilityAggregated:"
                + visibilityAggregated
                + "View:"
                + getViewIdentity(view));
        // exposed is cleared before the duration check, so a too-short exposure ends silently.
        // With timeLimit 200, a start at 1000 ms and a stop at 1150 ms give 150 ms: no end report
        // and no onExposureEnd, and the next start sends a new trigger report.
        exposed = false;
        long end = System.currentTimeMillis();
        long timeElapsed = end - startTime;
        if (timeElapsed >= timeLimit) {
          endExposure(end, timeElapsed, from);
          if (null != exposureListener) exposureListener.onExposureEnd();
        }
      }
    }
  }

  public void onViewAttached() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 64612, new Class[0]).isSupported) {
      return;
    }
    // An ignored handler skips all lifecycle work, so its pre-draw listener is never registered.
    if (shouldIgnoreExposure()) {
      return;
    }
    registerPreDrawListener("onAttachedToWindow");
  }

  public void onViewDetached() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 64615, new Class[0]).isSupported) {
      return;
    }
    if (shouldIgnoreExposure()) {
      return;
    }
    // Clearing attachedToWindow before stopExposure is what lets the stop go through, and
    // resetting preDrawRegistered lets the next attach register again.
    attachedToWindow = false;
    ExposureConfig.logDebug(
        "CtripExposureHandler", customKey + " onDetachedFromWindow removeOnPreDrawListener;View:" + getViewIdentity(view));
    view.getViewTreeObserver().removeOnPreDrawListener(this);
    stopExposure(ExposureLifeCycleStatus.onDetachedFromWindow.name(), false);
    preDrawRegistered = false;
    detachedFromWindow = true;
  }

  @Override
  public boolean onPreDraw() {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 64618, new Class[0]);
    if (proxy.isSupported) {
      return (Boolean) proxy.result;
    }
    // Runs before each draw of the view tree, so exposure state follows scrolling and layout
    // changes frame by frame; returning true never cancels the draw.
    long start = System.currentTimeMillis();
    // getLocalVisibleRect returns false when no part of the view is visible, and isShown is false
    // when the view or an ancestor is hidden; either case forces a stop.
    if (view.getLocalVisibleRect(visibleRect) && view.isShown()) {
      calculateVisibleRatio();
      if (showRatio * 100 >= ratioThreshold) {
        tryStartExposure(ExposureLifeCycleStatus.onPreDraw_ratio.name());
      } else {
        stopExposure(ExposureLifeCycleStatus.onPreDraw_ratio.name(), true);
      }
      ExposureConfig.logDebug(
          "CtripExposureHandler",
          customKey
              + " onPreDraw end"
              + " cost time:"
              + (System.currentTimeMillis() - start)
              + "View:"
              + getViewIdentity(view));
    } else {
      stopExposure(ExposureLifeCycleStatus.onPreDraw_invisible.name(), true);
      ExposureConfig.logDebug(
          "CtripExposureHandler",
          customKey
              + " onPreDraw stop"
              + " cost time:"
              + (System.currentTimeMillis() - start)
              + "View:"
              + getViewIdentity(view));
    }
    return true;
  }

  public void setVisibilityAggregated(boolean aggregated) {
    if (PatchProxy.proxy(new Object[]{new Byte(aggregated ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 64617, new Class[]{boolean.class}).isSupported) {
      return;
    }
    if (shouldIgnoreExposure()) {
      return;
    }
    // Setting the flag to true doesn't start an exposure here; the next onPreDraw does, because
    // stopExposure with false only ends one when a flag is now false.
    visibilityAggregated = aggregated;
    stopExposure(ExposureLifeCycleStatus.onVisibilityAggregated.name(), false);
  }

  public void setWindowFocus(boolean pHasWindowFocus) {
    if (PatchProxy.proxy(new Object[]{new Byte(pHasWindowFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 64616, new Class[]{boolean.class}).isSupported) {
      return;
    }
    if (shouldIgnoreExposure()) {
      return;
    }
    // A focus loss ends the exposure with status onWindowFocusChanged, which reportExposure tags
    // as ContextTypeEndPV.
    hasWindowFocus = pHasWindowFocus;
    stopExposure(ExposureLifeCycleStatus.onWindowFocusChanged.name(), false);
  }

  public void setExposureListener(ExposureListener pExposureListener) {
    exposureListener = pExposureListener;
  }

  public void setIgnoreExposure(boolean pIgnoreExposure) {
    ignoreExposure = pIgnoreExposure;
  }

  public void setCustomKey(String customKey) {
    this.customKey = customKey;
  }

  public void setDataProvider(ExposureDataProvider dataProvider) {
    if (PatchProxy.proxy(new Object[]{dataProvider}, this, changeQuickRedirect, false, 64608, new Class[]{ExposureDataProvider.class}).isSupported) {
      return;
    }
    // Copies the provider's settings only. No listeners are registered, so lifecycle events reach
    // this handler only through its public hooks.
    this.applyDataProvider(dataProvider, false);
  }

  public void applyDataProvider(ExposureDataProvider dataProvider, boolean immediately) {
    if (PatchProxy.proxy(new Object[]{dataProvider, new Byte(immediately ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 64609, new Class[]{ExposureDataProvider.class, boolean.class}).isSupported) {
      return;
    }
    if (null == dataProvider) {
      // null falls back to the default provider, which stays ignored while
      // ExposureConfig.ignoreExposureDefault is true.
      dataProvider = defaultDataProvider;
    }
    this.dataProvider = dataProvider;
    // Each setter below keeps its own range check, so an invalid provider value leaves the current
    // one, e.g. a ratio of 0 keeps the value taken from ExposureConfig.
    this.setIgnoreExposure(dataProvider.ignoreExposure());
    this.setTimeLimit(dataProvider.effectiveTimeLimit());
    this.setRatioThreshold(dataProvider.effectiveExposureRatio());
    this.setCustomKey(dataProvider.customKey());

    // Listeners are removed before being added, so repeat calls leave one copy of each. The focus
    // listener is added only while the ViewTreeObserver is alive, since a dead observer throws on
    // use. Registration then marks the handler attached and checks visibility at once.
    if (immediately && null != view && !this.shouldIgnoreExposure()) {
      view.removeOnAttachStateChangeListener(attachStateListener);
      view.addOnAttachStateChangeListener(attachStateListener);
      if (view.getViewTreeObserver().isAlive()) {
        view.getViewTreeObserver().removeOnWindowFocusChangeListener(windowFocusListener);
        view.getViewTreeObserver().addOnWindowFocusChangeListener(windowFocusListener);
      }
      this.registerPreDrawListener("setExposureParams");
    }
  }

  public void setFromCrn(boolean fromCrn) {
    this.fromCrn = fromCrn;
  }

  public void setRatioThreshold(int ratio) {
    if (ratio > 0 && ratio <= 100) {
      this.ratioThreshold = ratio;
    }
  }

  /**
   * Field initializers run before the constructor body, so both listeners exist before
   * applyDataProvider can register them.
   */
  private ViewTreeObserver.OnWindowFocusChangeListener windowFocusListener =
      new ViewTreeObserver.OnWindowFocusChangeListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onWindowFocusChanged(boolean hasFocus) {
          if (PatchProxy.proxy(new Object[]{new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 64629, new Class[]{boolean.class}).isSupported) {
            return;
          }
          ExposureHandler.this.setWindowFocus(hasFocus);
        }
      };
  private View.OnAttachStateChangeListener attachStateListener =
      new View.OnAttachStateChangeListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onViewAttachedToWindow(View v) {
          if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 64630, new Class[]{View.class}).isSupported) {
            return;
          }
          ExposureHandler.this.onViewAttached();
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
          if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 64631, new Class[]{View.class}).isSupported) {
            return;
          }
          ExposureHandler.this.onViewDetached();
          // Unless the ext data carries the keep key, a detach also unhooks both listeners, so the
          // handler stops reacting when the view is attached again.
          if (null != v && !ExposureHandler.this.shouldKeepAttachState()) {
            v.removeOnAttachStateChangeListener(attachStateListener);
            v.getViewTreeObserver().removeOnWindowFocusChangeListener(windowFocusListener);
          }
        }
      };
}
