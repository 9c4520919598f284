/*
 * A React Native fragment that reuses one cached React root view and instance manager held by
 * TripgenViewHolder rather than building them each time. On a cache hit it attaches the cached
 * view and hides the default loading. On a miss it prefetches images and lets the base fragment
 * load, then stores the new instance manager in the holder. Its own TripGenLoadingContainer
 * replaces the base loading UI: it is shown on request and hidden once the React view is
 * displayed. Detaching the root view clears the holder's cache.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.taro.container;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.ctrip.ibu.framework.baseview.widget.tripgen2.taro.container.loading.TripGenLoadingContainer;
import com.ctrip.ibu.framework.baseview.widget.tripgen2.ui.TripGen2BoardDialog;
import com.ctrip.ibu.framework.baseview.widget.tripgen2.util.ImagePrefetcher;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.ReactContext;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

import ctrip.android.reactnative.CRNBaseFragment;
import ctrip.android.reactnative.CRNURL;
import ctrip.android.reactnative.views.CtripLoadingLayout;
import ctrip.foundation.util.LogUtil;

public class TripGenStaticContainer extends CRNBaseFragment {

  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Set in initLoadingView during inflateContainerView; showLoadingViewInActivity and the display
   * listener dereference it, so they must not run before inflation.
   */
  private TripGenLoadingContainer mLoadingContainer;

  @Override
  public ReactRootView createNewReactRootView(Context paramContext) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{paramContext}, this, changeQuickRedirect, false, 10776, new Class[]{Context.class});
    if (result.isSupported) {
      return (ReactRootView) result.result;
    }
    return TripgenViewHolder.getReactRootView(paramContext, true);
  }

  @Override
  public View inflateContainerView() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10779, new Class[0]);
    if (result.isSupported) {
      return (View) result.result;
    }
    View view = View.inflate(getAttchedContext(), R.layout.tripgen_crn_fragment_layout2, null);
    initLoadingView(view);
    return view;
  }

  private void initLoadingView(View view) {
    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 10775, new Class[]{View.class}).isSupported) {
      return;
    }
    // Runs once per inflated view. A new view gets its own container and listeners.
    // The layout must contain loadingLayout2. Otherwise the next line throws.
    mLoadingContainer = view.findViewById(R.id.loadingLayout2);
    mLoadingContainer.setOnUserAction(new TripGenLoadingContainer.OnUserAction() {

      public static ChangeQuickRedirect changeQuickRedirect;

      @Override public void onClose() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10784, new Class[0]).isSupported) {
          return;
        }
        Fragment parentFragment = TripGenStaticContainer.this.getParentFragment();
        // Close acts only when the parent fragment is a TripGen2BoardDialog; under any other
        // parent it does nothing.
        if (parentFragment instanceof TripGen2BoardDialog) {
          ((TripGen2BoardDialog) parentFragment).closePanel();
        }
      }

      @Override public void onRetry() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10785, new Class[0]).isSupported) {
          return;
        }
        TripGenStaticContainer.this.retryLoadReactInstance();
      }
    });
    // Once the React view is displayed, the custom loading view is hidden.
    setReactViewDisplayListener(new OnReactViewDisplayListener() {

      public static ChangeQuickRedirect changeQuickRedirect;

      @Override public void reactViewDisplayed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10786, new Class[0]).isSupported) {
          return;
        }
        mLoadingContainer.hideLoading();
      }
    });

    // Without arguments the container keeps its own defaults; missing keys give a bottom height of
    // 0 and non-full mode.
    if (getArguments() != null) {
      int bottomHeight = getArguments().getInt("bottomHeight", 0);
      mLoadingContainer.setBottomHeight(bottomHeight);
      mLoadingContainer.setScreenModeFull(getArguments().getBoolean("isFullMode", false));
    }
  }

  @Override public boolean initWithCachedViewAndInstance(CRNURL paramCRNURL) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{paramCRNURL}, this, changeQuickRedirect, false, 10777, new Class[]{CRNURL.class});
    if (result.isSupported) {
      return (Boolean) result.result;
    }
    // A cache hit attaches the holder's view and manager and returns true; a miss starts image
    // prefetching and returns false.
    if (TripgenViewHolder.hasCache()) {
      addReactViewToContainer(TripgenViewHolder.getReactRootView(getAttchedContext()), TripgenViewHolder.getReactInstanceManager());
      return true;
    } else {
      ImagePrefetcher.INSTANCE.startPreDownloadingImages();
      return false;
    }
  }

  @Override public void cacheViewAndInstance(ReactRootView paramReactRootView,
      ReactInstanceManager paramReactInstanceManager) {
    if (PatchProxy.proxy(new Object[]{paramReactRootView, paramReactInstanceManager}, this, changeQuickRedirect, false, 10778, new Class[]{ReactRootView.class, ReactInstanceManager.class}).isSupported) {
      return;
    }
    // Only the instance manager is stored; the root view argument is not passed to the holder.
    TripgenViewHolder.setReactCache(paramReactInstanceManager);
  }

  @Override public boolean shouldHideDefaultLoading() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10782, new Class[0]);
    if (result.isSupported) {
      return (Boolean) result.result;
    }
    // Uses the same check as initWithCachedViewAndInstance, so the default loading is hidden
    // exactly when the cached view is reused.
    return TripgenViewHolder.hasCache();
  }

  @Override public void showLoadingViewInActivity(CtripLoadingLayout.Type paramType) {
    if (PatchProxy.proxy(new Object[]{paramType}, this, changeQuickRedirect, false, 10783, new Class[]{CtripLoadingLayout.Type.class}).isSupported) {
      return;
    }
    // The requested type is ignored; the custom container always shows its own loading.
    mLoadingContainer.showLoading();
  }

  @Override public boolean destroyInstanceWhenFragmentDestroyed() {
    // Returning false keeps the React instance alive past this fragment, so the holder's cache can
    // reuse it.
    return false;
  }

  @Override public void detachReactRootView(ReactInstanceManager paramReactInstanceManager) {
    if (PatchProxy.proxy(new Object[]{paramReactInstanceManager}, this, changeQuickRedirect, false, 10780, new Class[]{ReactInstanceManager.class}).isSupported) {
      return;
    }
    super.detachReactRootView(paramReactInstanceManager);
    // Clearing after the base detach means the next initWithCachedViewAndInstance misses until
    // cacheViewAndInstance stores an instance again.
    TripgenViewHolder.clearCache();
  }

  @Override public void instanceHostResume() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10781, new Class[0]).isSupported) {
      return;
    }
    if (getAttchedContext() instanceof Activity) {
      Activity attchedActivity = (Activity) getAttchedContext();
      if (getReactInstanceManager() != null && attchedActivity != null) {
        try {
          // The React context is also resumed directly when its current activity differs from this
          // one, so it tracks the activity hosting this fragment. Any failure is logged, not
          // thrown.
          getReactInstanceManager().onHostResume(attchedActivity);
          ReactContext reactContext = getReactInstanceManager().getCurrentReactContext();
          if (reactContext != null && reactContext.getCurrentActivity() != attchedActivity) {
            reactContext.onHostResume(attchedActivity);
          }
        } catch (Throwable e) {
          LogUtil.e("CRNBaseFragment_onHostResume", Log.getStackTraceString(e));
        }
      }
    }
  }

  /**
   * Nothing is forwarded to the React instance on pause, unlike instanceHostResume.
   */
  @Override public void instanceHostPause() {

  }

  @Override public boolean enableUIWatch() {
    return false;
  }

  @Override public boolean isInCRNBaseActivity() {
    return false;
  }
}
