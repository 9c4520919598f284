/*
 * Provides a global pause gate for navigation. While paused, goTo and openURL requests whose
 * ibuwakeuptag matches a registered key are intercepted, and the caller gets a failed RouterResult
 * naming who paused. Only the newest intercepted request is remembered, and resume replays that
 * single request through Router, so earlier intercepted ones are dropped. pause and resume flip
 * the gate with compare-and-set, so only a pause while open and a resume while blocked take
 * effect. Every pause, resume and interception is written to a dev trace log.
 */
package com.ctrip.ibu.framework.router;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ctrip.ibu.framework.router.error.RouterPauseError;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.foundation.FoundationContextHolder;
import ctrip.foundation.util.UBTLogUtil;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public class RouterPauseManger {

  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * True from a successful pause until the next successful resume.
   */
  private static final AtomicBoolean sBlocked = new AtomicBoolean(false);
  /**
   * Holds only the most recent intercepted request. Each interception replaces it, and resume
   * takes and clears it.
   */
  private static final AtomicReference<PendingRouter> sLastPendingRouter = new AtomicReference<>();

  /**
   * Lower-cased wake-up tags to intercept. A copy-on-write list lets intercept checks read it
   * while pause and resume clear and refill it.
   */
  private static final CopyOnWriteArrayList<String> pauseList = new CopyOnWriteArrayList<>();

  /**
   * Holds the name given to the pause in effect and is put into the RouterPauseError. It is reset
   * to empty on resume.
   */
  private static String whoPause = "";

  @Nullable
  public static RouterResult interceptGOTO(Context context, String module, String page, @Nullable Bundle params, @Nullable IRouterCallBack callBack) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{context, module, page, params, callBack}, null, changeQuickRedirect, true, 15289, new Class[]{Context.class, String.class, String.class, Bundle.class, IRouterCallBack.class});
    if (result.isSupported) {
      return (RouterResult) result.result;
    }

    // All four conditions must hold. A null context or module, an open gate, or a tag that does
    // not match lets the request through, and null signals that nothing was intercepted.
    if (context != null && module != null && sBlocked.get() && needPauseGOTO(params)) {
      sLastPendingRouter.set(new PendingRouter(context, module, page, params, PendingRouter.RouterType.GO_TO, callBack));
      devTrace("interceptGOTO", "");
      return new RouterResult(false, new RouterPauseError(whoPause));
    }

    return null;
  }

  @Nullable
  public static RouterResult interceptOpenURL(Context context, Uri uri, @Nullable IRouterCallBack callBack) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{context, uri, callBack}, null, changeQuickRedirect, true, 15290, new Class[]{Context.class, Uri.class, IRouterCallBack.class});
    if (result.isSupported) {
      return (RouterResult) result.result;
    }

    if (context != null && sBlocked.get() && needPauseURL(uri)) {
      sLastPendingRouter.set(new PendingRouter(context, uri, PendingRouter.RouterType.OPEN_URL, callBack));
      devTrace("interceptOpenURL", "");
      return new RouterResult(false, new RouterPauseError(whoPause));
    }

    return null;
  }

  private static boolean needPauseGOTO(@Nullable Bundle params) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{params}, null, changeQuickRedirect, true, 15292, new Class[]{Bundle.class});
    if (result.isSupported) {
      return (Boolean) result.result;
    }

    // With no keys registered, nothing is intercepted even while blocked, so pause(who) alone
    // blocks no request.
    if (params == null || pauseList.isEmpty()) {
      return false;
    }

    // The match ignores case because both sides are lower-cased. For example, a key "Login" is
    // stored as "login" and matches the tag "LOGIN".
    String pauseKey = params.getString("ibuwakeuptag", "");
    if (pauseKey == null || pauseKey.isEmpty()) {
      return false;
    }
    return pauseList.contains(pauseKey.toLowerCase());
  }

  private static boolean needPauseURL(@Nullable Uri uri) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{uri}, null, changeQuickRedirect, true, 15291, new Class[]{Uri.class});
    if (result.isSupported) {
      return (Boolean) result.result;
    }

    if (uri == null || pauseList.isEmpty()) {
      return false;
    }

    // The tag is read from the URL's own parameters, parsed through IbuUrl, instead of from a
    // Bundle.
    IbuUrl ibuUrl = new IbuUrl(uri);
    String pauseKey = ibuUrl.getParams().getString("ibuwakeuptag", "");
    if (pauseKey == null || pauseKey.isEmpty()) {
      return false;
    }

    return pauseList.contains(pauseKey.toLowerCase());
  }

  public static boolean isBlocked() {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, 15285, new Class[]{});
    if (result.isSupported) {
      return (Boolean) result.result;
    }

    return sBlocked.get();
  }

  public static void pause(String who, @Nullable List<String> pauseKeys) {
    if (PatchProxy.proxy(new Object[]{who, pauseKeys}, null, changeQuickRedirect, true, 15287, new Class[]{String.class, List.class}).isSupported) {
      return;
    }

    // While already blocked, a second pause is ignored entirely, including its keys and its name.
    if (sBlocked.compareAndSet(false, true)) {
      // Clears keys left over from an earlier pause before adding the new ones.
      pauseList.clear();
      if (pauseKeys != null && !pauseKeys.isEmpty()) {
        for (String item : pauseKeys) {
          // Null and empty keys are skipped and never match anything.
          if (!TextUtils.isEmpty(item)) {
            pauseList.add(item.toLowerCase());
          }
        }
      }
      whoPause = who;
      devTrace("pause", who);
    }
  }

  public static void pause(String who) {
    if (PatchProxy.proxy(new Object[]{who}, null, changeQuickRedirect, true, 15286, new Class[]{String.class}).isSupported) {
      return;
    }

    pause(who, null);
  }

  public static void resume(String who) {
    if (PatchProxy.proxy(new Object[]{who}, null, changeQuickRedirect, true, 15288, new Class[]{String.class}).isSupported) {
      return;
    }

    // Any caller unblocks the gate, whatever name was given to pause. A resume while not blocked
    // does nothing and replays nothing.
    if (sBlocked.compareAndSet(true, false)) {
      pauseList.clear();
      whoPause = "";
      devTrace("resume", who);
      // The replay runs after the gate is opened, so the replayed request is not intercepted by
      // this pause again.
      pendingLast();
    }
  }

  private static void pendingLast() {
    if (PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, 15293, new Class[]{}).isSupported) {
      return;
    }

    // getAndSet(null) hands the request to exactly one caller, so it is replayed at most once.
    PendingRouter router = sLastPendingRouter.getAndSet(null);
    if (router != null) {
      router.doRoute();
    }
  }

  private static void devTrace(String action, String who) {
    if (PatchProxy.proxy(new Object[]{action, who}, null, changeQuickRedirect, true, 15294, new Class[]{String.class, String.class}).isSupported) {
      return;
    }

    Map<String, Object> map = new HashMap<>();
    map.put("pause_type", action);
    map.put("who", who);

    CopyOnWriteArrayList<String> pauseList = RouterPauseManger.pauseList;
    // An empty key list is logged as the literal string "null".
    map.put("pauseList",pauseList.isEmpty()? "null" : pauseList.toString());

    AtomicReference<PendingRouter> pendingRouter = sLastPendingRouter;
    if (pendingRouter.get() != null) {
      // Uses PendingRouter.toString to describe the request still waiting.
      map.put("pending_router", "" + pendingRouter.get());
    }

    UBTLogUtil.logDevTrace("o_router_pause", map);
  }

  /**
   * Captures an intercepted call with enough state to reissue it later through Router.
   */
  public static class PendingRouter {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Held weakly so a waiting request does not keep the caller's Context alive. doRoute falls
     * back to the current activity if the Context has been collected.
     */
    private WeakReference<Context> context;
    private Uri uri;
    private IRouterCallBack routerCallBack;

    /**
     * Used for goTo requests, so uri stays null.
     */
    public PendingRouter(Context context, String module, String page,
                         @Nullable Bundle params, RouterType routerType,
                         @Nullable IRouterCallBack callBack) {
      this.context = new WeakReference<>(context);
      this.module = module;
      this.page = page;
      this.params = params;
      this.routerCallBack = callBack;
      this.routerType = routerType;
    }

    /**
     * Used for openURL requests, so module, page and params stay null.
     */
    public PendingRouter(Context context, Uri uri, RouterType routerType,
                         @Nullable IRouterCallBack callBack) {
      this.context = new WeakReference<>(context);
      this.uri = uri;
      this.routerCallBack = callBack;
      this.routerType = routerType;
    }

    public enum RouterType {
      GO_TO,
      OPEN_URL;

      public static ChangeQuickRedirect changeQuickRedirect;
    }

    private String module;
    private String page;
    private Bundle params;

    private RouterType routerType;

    public void doRoute() {
      if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 15296, new Class[]{}).isSupported) {
        return;
      }

      Context ctx = context.get();
      if (ctx == null) {
        // Falls back to whichever activity FoundationContextHolder reports as current.
        ctx = FoundationContextHolder.getCurrentActivity();
      }

      if (routerType == RouterType.GO_TO) {
        Router.goTo(ctx, module, page, params, routerCallBack);
      } else if (routerType == RouterType.OPEN_URL) {
        Router.openURL(ctx, uri, routerCallBack);
      }
    }

    @NonNull
    @Override
    public String toString() {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 15295, new Class[]{});
      if (result.isSupported) {
        return (String) result.result;
      }

      // The context is shown through the WeakReference's own string form, not the Context it
      // refers to.
      return "PendingRouter{" +
          "context=" + context +
          ", uri=" + uri +
          ", routerCallBack=" + routerCallBack +
          ", module='" + module + '\'' +
          ", page='" + page + '\'' +
          ", params=" + params +
          ", routerType=" + routerType +
          '}';
    }
  }

}
