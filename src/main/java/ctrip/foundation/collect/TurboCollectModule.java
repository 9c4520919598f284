/*
 * Exposes a React Native module named Collector that turns tracking events sent from JavaScript
 * into UbtCollectEvent objects and hands them to UbtCollectManager. Both bridge methods lead into
 * handleEvent and differ only in the V2 flag: V2 drops events marked repeat and is tagged with a
 * different source. For clicks, the module locates the native view from the event's testID by
 * searching the current activity's decor view, first by a __content tag and then by a viewID tag.
 * Refer components can then take over the click before the normal event is built.
 */
package ctrip.foundation.collect;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.fbreact.specs.NativeCollectorSpec;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.module.annotations.ReactModule;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.foundation.collect.app.refer.init.ReferSwitch;

import org.json.JSONObject;

import referview.ReferViewHelper;
import tracing.SimpleTracer;

@ReactModule(name = "Collector")
public class TurboCollectModule extends NativeCollectorSpec {

  public static ChangeQuickRedirect changeQuickRedirect;
  public static final String NAME = "Collector";

  /**
   * Optional boolean event key that, when present, sets the event's private flag.
   */
  private static final String sPrivateKey = "isPrivate";

  public TurboCollectModule(@Nullable ReactApplicationContext reactContext) {
    super(reactContext);
  }

  /**
   * 找到content的真实tag
   */
  private String findContentTag(String tag) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{tag}, this, changeQuickRedirect, false, 64446,
        new Class[]{String.class});
    if (result.isSupported) {
      return (String) result.result;
    }
    // The testID may be a JSON object; a plain string fails to parse and is logged, which yields
    // "" so the later lookup returns null.
    try {
      JSONObject json = new JSONObject(tag);
      String realTag = json.optString("__content");
      if (!TextUtils.isEmpty(realTag)) {
        return realTag;
      }
    } catch (Exception e) {
      UbtCollectUtils.log("findRealTag::" + e.getMessage());
    }
    return "";
  }

  /**
   * 根据tag查寻RN view
   */
  private View findRNViewByTag(String tag) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{tag}, this, changeQuickRedirect, false, 64448,
        new Class[]{String.class});
    if (result.isSupported) {
      return (View) result.result;
    }
    // An empty tag comes from findContentTag when no __content value exists, and it skips the tree
    // search.
    if (TextUtils.isEmpty(tag)) {
      return null;
    }
    try {
      View rootView = findRootView();
      if (rootView != null) {
        // findViewWithTag compares tags with equals and searches the whole window from the decor
        // view down.
        return rootView.findViewWithTag(tag);
      }
    } catch (Exception e) {
      UbtCollectUtils.log("findRNViewByTag::" + e.getMessage());
    }
    return null;
  }

  /**
   * 找到rootView
   */
  private View findRootView() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 64449, new Class[0]);
    if (result.isSupported) {
      return (View) result.result;
    }
    // Without a current activity or window there is nothing to search, so the lookup returns null.
    Activity activity = getCurrentActivity();
    if (activity != null && activity.getWindow() != null) {
      return activity.getWindow().getDecorView();
    }
    UbtCollectUtils.log("findRootView == null");
    return null;

  }

  /**
   * 找到viewID的真实tag
   */
  private String findViewIDTag(String tag) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{tag}, this, changeQuickRedirect, false, 64447,
        new Class[]{String.class});
    if (result.isSupported) {
      return (String) result.result;
    }
    try {
      JSONObject json = new JSONObject(tag);
      String realTag = json.optString("viewID");
      if (!TextUtils.isEmpty(realTag)) {
        return realTag;
      }
    } catch (Exception e) {
      UbtCollectUtils.log("findRealTag::" + e.getMessage());
    }
    // Unlike findContentTag, this falls back to the original tag, so a plain testID such as
    // "btnOk" is searched as it stands.
    return tag;
  }

  /**
   * 根据testId查寻RN view
   */
  private View findViewWithTestID(String testId) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{testId}, this, changeQuickRedirect, false, 64445,
        new Class[]{String.class});
    if (result.isSupported) {
      return (View) result.result;
    }
    long t1 = System.currentTimeMillis();
    //找refer contentId
    View referView = findRNViewByTag(findContentTag(testId));
    if (referView != null) {
      return referView;
    }

    View cntView = findRNViewByTag(findViewIDTag(testId));

    // The cost log covers only the fallback path, since an early content-tag hit returns before
    // the timing is logged.
    long t2 = System.currentTimeMillis();
    UbtCollectUtils.log("findViewWithTestID cost:" + (t2 - t1) + "ms");
    return cntView;
  }

  /**
   * 处理采集事件
   *
   * @param isV2 是否是V2版本
   */
  private void handleEvent(ReadableMap event, boolean isV2) {
    if (PatchProxy.proxy(new Object[]{event, new Byte(isV2 ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false,
        64443, new Class[]{ReadableMap.class, boolean.class}).isSupported) {
      return;
    }
    if (event == null) {
      return;
    }
    try {
      String eventType = event.getString("eventType");
      String testId = event.getString("testID");
      String text = event.getString("text");
      String xPath = event.getString("xPath");
      double timespan = 0;
      if (event.hasKey("timespan")) {
        timespan = event.getDouble("timespan");
      }
      // Only V2 drops repeat events; V1 events marked repeat still go through.
      boolean isRepeatEvent = isRepeatEvent(event);
      UbtCollectEvent collectEvent;
      UbtCollectEvent.CollectEventType type = null;
      UbtCollectUtils.log("collectEvent:" + event + " v2:" + isV2 + " repeat event:" + isRepeatEvent);

      if (isV2 && isRepeatEvent) {
        return;
      }

      // Checked before the switch, which would throw on a null string.
      if (eventType == null) {
        return;
      }
      // An empty or null testID becomes "-1", which later selects the NO_ID id type.
      if (TextUtils.isEmpty(testId)) {
        testId = "-1";
      }

      collectEvent = new UbtCollectEvent(testId);
      // timespan is read as a double and truncated to long, and a zero or missing value leaves the
      // create time unset here.
      if (timespan > 0) {
        collectEvent.setEventCreateTime((long) timespan);
      }

      //按事件类型处理
      switch (eventType) {
        case "click":
          type = UbtCollectEvent.CollectEventType.CLICK;
          View view2 = findViewWithTestID(testId);
          UbtCollectUtils.log("找到rn点击的view：" + view2);
          //检查并处理Refer 组件点击
          if (handleReferClick(testId, view2)) return;

          // When a view-derived event is available it replaces the testID-based one, so the
          // setters below apply to it and the create time set above stays on the object that was
          // replaced.
          UbtCollectEvent viewEvent = UbtCollectUtils.genCollectEvent(view2, null, type, false);
          if (viewEvent != null) {
            collectEvent = viewEvent;
          }
          break;
        case "input":
          type = UbtCollectEvent.CollectEventType.INPUT_TEXT;
          break;
        case "scroll":
          type = UbtCollectEvent.CollectEventType.SCROLL;
          int scrollX = event.getInt("scrollX");
          int scrollY = event.getInt("scrollY");
          int offsetX = event.hasKey("offsetX") ? event.getInt("offsetX") : 0;
          int offsetY = event.hasKey("offsetY") ? event.getInt("offsetY") : 0;
          collectEvent.setScrollX(scrollX);
          collectEvent.setScrollY(scrollY);
          collectEvent.setOffsetX(offsetX);
          collectEvent.setOffsetY(offsetY);
          collectEvent.setUnit(UbtCollectEvent.Unit.DP);
          // Direction depends on scrollY alone: any nonzero vertical value means VERTICAL, and
          // otherwise HORIZONTAL is used, including when both values are 0.
          collectEvent.setScrollDirection(
            scrollY != 0 ? UbtCollectEvent.ScrollDirection.VERTICAL : UbtCollectEvent.ScrollDirection.HORIZONTAL);
          break;
        case "close":
          type = UbtCollectEvent.CollectEventType.CLOSE;
          // String.valueOf turns a null type into the text "null".
          collectEvent.setType(String.valueOf(event.getString("type")));
          break;
      }

      if (event.hasKey(sPrivateKey)) {
        collectEvent.setPrivate(event.getBoolean(sPrivateKey));
      }

      if ("-1".equals(testId)) {
        collectEvent.setIdType(UbtCollectEvent.IDType.NO_ID);
      } else {
        collectEvent.setIdType(UbtCollectEvent.IDType.TEST_ID);
      }

      // An eventType outside the four cases leaves type null, but the event is still emitted.
      collectEvent.setCollectEventType(type);
      collectEvent.setxPath(xPath);

      if (text != null) {
        collectEvent.setText(text);
      }

      // 单独记一个来源给RN
      collectEvent.setEventSource(isV2 ? UbtCollectEvent.EventSource.CRN_V2 : UbtCollectEvent.EventSource.CRN);
      UbtCollectManager.getInstance().emitEvent(collectEvent);
    } catch (Exception e) {
      // Any failure while reading fields or building the event is logged, and the event is
      // dropped.
      UbtCollectUtils.log("collectEvent error:" + e.getMessage());
    }
  }

  /**
   * 处理refer组件的点击事件，单独适配
   *
   * @param testId testId
   * @param view   view
   * @return 是否处理完
   */
  private boolean handleReferClick(String testId, View view) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{testId, view}, this, changeQuickRedirect, false, 64444,
        new Class[]{String.class, View.class});
    if (result.isSupported) {
      return (Boolean) result.result;
    }
    // Matches the raw testID text, so any testID containing __content qualifies while the refer
    // switch is on.
    if (testId.contains("__content") && ReferSwitch.INSTANCE.isEnabled()) {
      SimpleTracer.start("UbtCollect crn refer方案");
      // The tracer is stopped on both paths, and when the view is missing the false result lets
      // the normal click event be built.
      if (view != null) {
        ReferViewHelper.prepareReferClick(view);
        ReferViewHelper.performReferClick(view);
        SimpleTracer.stop("UbtCollect crn refer方案");
        return true;
      }
      SimpleTracer.stop("UbtCollect crn refer方案");
    }
    return false;
  }

  /**
   * 判断事件是否重复
   *
   * @param event 事件数据
   * @return 判断结果
   */
  private boolean isRepeatEvent(ReadableMap event) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 64450,
        new Class[]{ReadableMap.class});
    if (result.isSupported) {
      return (Boolean) result.result;
    }
    boolean isRepeatEvent = false;
    // A missing repeat key counts as not repeated.
    if (event != null && event.hasKey("repeat")) {
      isRepeatEvent = event.getBoolean("repeat");
    }
    return isRepeatEvent;
  }

  /**
   * 埋点采集
   *
   * @param event 事件数据
   */
  @Override
  public void collectEvent(ReadableMap event) {
    if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 64441, new Class[]{ReadableMap.class}).isSupported) {
      return;
    }
    // V1 path, where repeat events are still emitted and the source is CRN.
    handleEvent(event, false);
  }

  /**
   * 埋点采集（V2）
   *
   * @param event 事件数据
   */
  @Override
  public void collectEventV2(ReadableMap event) {
    if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 64442, new Class[]{ReadableMap.class}).isSupported) {
      return;
    }
    // V2 path, where repeat events are dropped and the source is CRN_V2.
    handleEvent(event, true);
  }

  @NonNull
  @Override
  public String getName() {
    // Must match the @ReactModule name so that JavaScript resolves this module as Collector.
    return NAME;
  }
}
