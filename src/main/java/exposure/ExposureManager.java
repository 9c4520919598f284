/*
 * Starts exposure tracking for a view and forwards activity teardown to ActivityExposureTracker.
 * trackView and trackViewInternal wrap the given key, ext data and target page in an
 * ExposureDataProvider, build an ExposureHandler for the view and apply the provider at once,
 * which registers the handler's listeners on the view. The manager keeps no reference to the
 * handler, which stays reachable through those listeners. Destroyed activities are forwarded only
 * after registerLifecycle has been called with the Application.
 */
package exposure;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import ctrip.foundation.util.LogUtil;

import exposure.tracker.ActivityExposureTracker;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ExposureManager {
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Holds only the most recent view's hash; -1 means none yet.
   */
  private int lastViewHash = -1; // view节流;
  private Map<String, ExposureHandler> handlers = new ConcurrentHashMap<>();

  /**
   * The holder class is initialized on the first getInstance call, and the JVM runs class
   * initialization once, so every caller gets the same instance.
   */
  public static class InstanceHolder {
    public static final ExposureManager instance = new ExposureManager();
  }

  public static ExposureManager getInstance() {
    return InstanceHolder.instance;
  }

  public void trackView(View pTargetView, String pCustomKey, Map<String, ?> pExtData) {
    if (PatchProxy.proxy(new Object[]{pTargetView, pCustomKey, pExtData}, this, changeQuickRedirect, false, 64632,
        new Class[]{View.class, String.class, Map.class}).isSupported) {
      return;
    }
    if (pTargetView == null) {
      return;
    }
    this.trackViewInternal(pTargetView, pCustomKey, pExtData, false, "");
  }

  public void trackViewInternal(View pTargetView, String pCustomKey, Map<String, ?> pExtData,
                                boolean pFromCrn, String pCustomerTargetPage) {
    if (PatchProxy.proxy(new Object[]{pTargetView, pCustomKey, pExtData, new Byte(pFromCrn ? (byte) 1 : (byte) 0), pCustomerTargetPage},
        this, changeQuickRedirect, false, 64633,
        new Class[]{View.class, String.class, Map.class, boolean.class, String.class}).isSupported) {
      return;
    }
    if (pTargetView == null) {
      return;
    }
    // Skips a view whose hash matches the previous call, so tracking the same view twice in a row
    // builds no second handler, while the order A, B, A tracks A again. Views with equal hash
    // codes are treated as the same view.
    if (lastViewHash != -1 && lastViewHash == pTargetView.hashCode()) {
      return;
    }
    lastViewHash = pTargetView.hashCode();

    ExposureDataProvider provider =
        new ExposureDataProvider() {
          public static ChangeQuickRedirect changeQuickRedirect;

          @Override
          public String customKey() {
            return pCustomKey;
          }

          @Override
          public Map<String, ?> customExtData() {
            return pExtData;
          }

          @Override
          public String getCustomTargetPage() {
            return pCustomerTargetPage;
          }

          // Returning false means only the global switch and, for CRN views, the CRN switch can
          // suppress these handlers; the time limit and ratio come from the ExposureConfig
          // defaults.
          @Override
          public boolean ignoreExposure() {
            return false;
          }
        };

    ExposureHandler handler = new ExposureHandler(pTargetView);
    // fromCrn must be set before applyDataProvider, because that method's ignore check reads it.
    handler.setFromCrn(pFromCrn);
    handler.applyDataProvider(provider, true);
  }

  public void registerLifecycle(Application application) {
    if (PatchProxy.proxy(new Object[]{application}, this, changeQuickRedirect, false, 64638,
        new Class[]{Application.class}).isSupported) {
      return;
    }
    // A failed registration is logged and swallowed, so startup goes on without the destroy hook.
    try {
      application.registerActivityLifecycleCallbacks(
          new Application.ActivityLifecycleCallbacks() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

            @Override
            public void onActivityStarted(Activity activity) {}

            @Override
            public void onActivityResumed(Activity activity) {}

            @Override
            public void onActivityPaused(Activity activity) {}

            @Override
            public void onActivityStopped(Activity activity) {}

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

            @Override
            public void onActivityDestroyed(Activity activity) {
              if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 64639,
                  new Class[]{Activity.class}).isSupported) {
                return;
              }
              // Only activity destruction is forwarded; the other callbacks do nothing.
              ActivityExposureTracker.getInstance().onActivityDestroyed(activity);
            }
          });
    } catch (Throwable throwable) {
      LogUtil.e("CtripExposureManager", "CtripExposureManager init exception", throwable);
    }
  }
}
