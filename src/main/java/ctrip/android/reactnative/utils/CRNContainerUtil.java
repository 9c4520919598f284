/*
 * Resolves the React Native pieces behind an Android screen: the ReactInstanceManager, CRN URL,
 * product name and error callback, whichever container generation (CRNBaseActivity/CRNBaseFragment
 * or their V2 counterparts) hosts it. The Activity and Fragment overloads dispatch by runtime type
 * to the typed overloads. For a plain activity they fall back to looking up a hosted CRN fragment,
 * V1 before V2. findReactInstanceManager adds a recursive fragment-tree search that matches a
 * given React context by identity, and a separate UI-thread helper sets the status bar from a
 * status string and an integer type.
 */
package ctrip.android.reactnative.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.basebusiness.utils.CtripStatusBarUtil;
import ctrip.android.reactnative.CRNBaseActivity;
import ctrip.android.reactnative.CRNBaseFragment;
import ctrip.android.reactnative.CRNURL;
import ctrip.android.reactnative.handler.ICRNErrorNotify;
import ctrip.android.reactnative.preloadv2.CRNBaseActivityV2;
import ctrip.android.reactnative.preloadv2.CRNBaseFragmentV2;
import ctrip.foundation.ProguardKeep;

public class CRNContainerUtil {
    public static final String NEED_WHITE_STATUSBAR_TEXT_COLOR_STATUS = "whiteStatusbarTextColorStatus";

    /**
     * CRNBaseActivity获取ReactInstanceManager
     */
    @ProguardKeep
    public static ReactInstanceManager getReactInstanceManager(CRNBaseActivity activity) {
        // The manager comes from the CRN fragment looked up for the activity; null is returned
        // when the activity is null or no such fragment is found.
        if (activity == null) return null;
        CRNBaseFragment fragment = CRNBaseFragment.getCRNBaseFragment(activity);
        if (fragment != null) return fragment.getReactInstanceManager();
        return null;
    }

    /**
     * CRNBaseActivityV2获取ReactInstanceManager
     */
    @ProguardKeep
    public static ReactInstanceManager getReactInstanceManager(CRNBaseActivityV2 activityV2) {
        if (activityV2 == null) return null;
        CRNBaseFragmentV2 fragment = CRNBaseFragmentV2.getCRNBaseFragment(activityV2);
        if (fragment != null) return fragment.getReactInstanceManager();
        return null;
    }

    @ProguardKeep
    public static ReactInstanceManager getReactInstanceManager(Activity activity) {
        // Checked in a fixed order: V1 activity, V2 activity, a hosted V1 fragment, then a hosted
        // V2 fragment. The first hit wins. A null activity fails both instanceof tests and reaches
        // the fragment lookups.
        if (activity instanceof CRNBaseActivity) {
            return getReactInstanceManager((CRNBaseActivity) activity);
        } else if (activity instanceof CRNBaseActivityV2) {
            return getReactInstanceManager((CRNBaseActivityV2) activity);
        } else {
            CRNBaseFragment crnBaseFragment = CRNBaseFragment.getCRNBaseFragment(activity);
            if (crnBaseFragment != null) {
                return crnBaseFragment.getReactInstanceManager();
            } else {
                CRNBaseFragmentV2 crnBaseFragmentV2 = CRNBaseFragmentV2.getCRNBaseFragment(activity);
                if (crnBaseFragmentV2 != null) {
                    return crnBaseFragmentV2.getReactInstanceManager();
                }
                return null;
            }
        }
    }

    @ProguardKeep
    public static ReactInstanceManager getReactInstanceManager(CRNBaseFragment fragment) {
        if (fragment == null) return null;
        return fragment.getReactInstanceManager();
    }

    @ProguardKeep
    public static ReactInstanceManager getReactInstanceManager(CRNBaseFragmentV2 fragmentV2) {
        if (fragmentV2 == null) return null;
        return fragmentV2.getReactInstanceManager();
    }

    @ProguardKeep
    public static ReactInstanceManager getReactInstanceManager(Fragment fragment) {
        // A fragment that is neither CRN type, including null, yields null without its children
        // being looked at.
        if (fragment instanceof CRNBaseFragment) {
            return getReactInstanceManager((CRNBaseFragment) fragment);
        } else if (fragment instanceof  CRNBaseFragmentV2) {
            return getReactInstanceManager((CRNBaseFragmentV2) fragment);
        }
        return null;
    }

    @ProguardKeep
    public static ReactInstanceManager findReactInstanceManager(Activity activity , ReactApplicationContext reactContext) {
        // When reactContext is null, the activity has no support fragment manager, or no
        // fragment's manager holds exactly reactContext, the plain per-activity lookup is used.
        // The result may then belong to a different React context.
        if ( reactContext != null && activity instanceof FragmentActivity) {
            FragmentActivity fActivity = (FragmentActivity) activity;
            ReactInstanceManager instanceManager = findInstanceMatchReactContext(fActivity.getSupportFragmentManager(),reactContext);
            if ( instanceManager != null) {
                return instanceManager;
            }
            return getReactInstanceManager(activity);
        } else {
            return getReactInstanceManager(activity);
        }
    }

    /**
     * Searches the fragments (and their child fragments) for the instance manager owning the given context.
     */
    @SuppressLint("VisibleForTests")
    @Nullable
    private static ReactInstanceManager findInstanceMatchReactContext(FragmentManager fm, @NonNull ReactContext context) {
        // Depth-first. A CRN fragment contributes its own manager and its children are not
        // searched, while any other fragment is searched through its child fragments. For example,
        // a plain host fragment wrapping a CRN fragment whose current context is the one asked for
        // returns that manager from the nested call. A CRN fragment holding another context is
        // skipped and the loop continues.
        for (Fragment f: fm.getFragments()){
            ReactInstanceManager i = getReactInstanceManager(f);
            if ( i == null) {
                i = findInstanceMatchReactContext(f.getChildFragmentManager(), context);
            }
            // Identity (==), not equals, decides a match. A recursive result has already matched
            // and passes again, while a direct CRN manager is tested here for the first time.
            if ( i != null && i.getCurrentReactContext() == context) return i;
        }

        return null;
    }

    @UiThread
    @ProguardKeep
    public static void updateH5ContainerStatusBar(String whiteStatusbarTextColorStatus,
                                                  CtripBaseActivity activity,
                                                  int whiteStatusbarTextColorInfoType) {
        // A null or empty status string leaves the status bar untouched, as does an activity that
        // is destroyed or finishing.
        if(TextUtils.isEmpty(whiteStatusbarTextColorStatus)) return;
        if (activity == null || activity.isDestroyed() || activity.isFinishing()) return;
        // The string has priority: a black-text status selects the white-title-bar style with
        // light mode on and returns before the integer type is read. Errors from the status bar
        // calls are swallowed, so a failure can leave the bar partly updated instead of reaching
        // the caller.
        if (CRNURL.isContainerBlackStatusBarText(whiteStatusbarTextColorStatus)) {
            try {
                CtripStatusBarUtil.setStatusBarForWhiteTitleBar(activity);
                CtripStatusBarUtil.setStatusBarLightMode(activity, true);
            } catch (Throwable e) {
            }
            return;
        }
        boolean isContainerWhite = CRNURL.isContainerWhiteStatusBarText(whiteStatusbarTextColorStatus);
        try {
            if (isContainerWhite) {
                CtripStatusBarUtil.setDefaultStatusBarColor(activity);
                CtripStatusBarUtil.setStatusBarLightMode(activity, false);
            } else if (whiteStatusbarTextColorInfoType != 0) {
                if (whiteStatusbarTextColorInfoType == 1) {
                    CtripStatusBarUtil.setDefaultStatusBarColor(activity);
                    CtripStatusBarUtil.setStatusBarLightMode(activity, false);
                } else if (whiteStatusbarTextColorInfoType == -1){
                    CtripStatusBarUtil.setStatusBarForWhiteTitleBar(activity);
                    CtripStatusBarUtil.setStatusBarLightMode(activity, true);
                }
            }
        } catch (Throwable e) {
        }
    }

    @ProguardKeep
    public static boolean isCRNActivityContainer(Activity activity) {
        // True for either container generation; null gives false.
        return activity instanceof CRNBaseActivity || activity instanceof CRNBaseActivityV2;
    }

    @ProguardKeep
    public static boolean isCRNFragmentContainer(Fragment fragment) {
        return fragment instanceof CRNBaseFragment || fragment instanceof CRNBaseFragmentV2;
    }

    @ProguardKeep
    public static String getProductName(Activity activity) {
        // An empty string stands for a missing URL, manager or instance info. The inUseProductName
        // value itself is returned as it is, so it may still be null.
        if (activity instanceof CRNBaseActivity) {
            CRNURL crnurl = ((CRNBaseActivity) activity).getCRNURL();
            return crnurl != null ? crnurl.getProductName() : "";
        } else if (activity instanceof CRNBaseActivityV2) {
            CRNURL crnurl = ((CRNBaseActivityV2) activity).getCRNURL();
            return crnurl != null ? crnurl.getProductName() : "";
        } else {
            ReactInstanceManager reactInstanceManager = getReactInstanceManager(activity);
            if (reactInstanceManager != null) {
                return reactInstanceManager.getCRNInstanceInfo() != null ? reactInstanceManager.getCRNInstanceInfo().inUseProductName : "";
            }
            return "";
        }
    }

    @ProguardKeep
    public static CRNURL getBusinessCRNURL(Activity activity) {
        // A container activity's own URL is returned even when null. The fragment lookups, V1
        // before V2, are tried only for activities that are not containers.
        if (activity instanceof CRNBaseActivity) {
            return ((CRNBaseActivity) activity).getCRNURL();
        } else if (activity instanceof CRNBaseActivityV2) {
            return ((CRNBaseActivityV2) activity).getCRNURL();
        }
        CRNBaseFragment crnBaseFragment = CRNBaseFragment.getCRNBaseFragment(activity);
        if (crnBaseFragment != null) return crnBaseFragment.getCRNURL();
        CRNBaseFragmentV2 crnBaseFragmentV2 = CRNBaseFragmentV2.getCRNBaseFragment(activity);
        if (crnBaseFragmentV2 != null) return crnBaseFragmentV2.getCRNURL();
        return null;
    }

    @ProguardKeep
    public static ICRNErrorNotify getCRNErrorNotifyCallback(Activity activity) {
        // An activity implementing ICRNErrorNotify takes precedence over any CRN fragment it
        // hosts. Otherwise the hosted fragment itself is returned as the callback.
        if (activity instanceof ICRNErrorNotify) {
            return (ICRNErrorNotify) activity;
        } else {
            CRNBaseFragment crnBaseFragment = CRNBaseFragment.getCRNBaseFragment(activity);
            if (crnBaseFragment != null) return crnBaseFragment;
            CRNBaseFragmentV2 crnBaseFragmentV2 = CRNBaseFragmentV2.getCRNBaseFragment(activity);
            if (crnBaseFragmentV2 != null) return crnBaseFragmentV2;
            return null;
        }
    }
}
