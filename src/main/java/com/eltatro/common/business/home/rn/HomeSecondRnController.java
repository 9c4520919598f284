/*
 * Hosts a React Native home page in a fragment container and sends events and layout changes to
 * it. attach records the load in a LoadState, adds the RN fragment through showRnFragment, then
 * keeps the root, content and loading views. After that, isReady gates updateHeaderHeight, which
 * resizes the content view and hides the loading view on the UI thread. Other methods send
 * messages through CtripEventCenter: events for the RN page, a marketing code paired with a
 * clipboard clear, and a push prompt shown once.
 */
package com.eltatro.common.business.home.rn;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

import ctrip.android.basebusiness.eventbus.CtripEventCenter;
import ctrip.android.basebusiness.fragment.CtripFragmentExchangeController;
import ctrip.android.reactnative.CRNBaseFragment;
import ctrip.foundation.FoundationContextHolder;

import org.json.JSONObject;

import app.jsbridge.PageUrlResolver;
import trace.ubt.UbtTraceReporter;
import app.util2.DisplayUtil2;
import app.util2.UserPrefs;

public class HomeSecondRnController {

    /**
     * Static field checked by every PatchProxy.proxy call in this class; when the proxy reports
     * isSupported, its result replaces the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private final int containerId;

    private final androidx.fragment.app.Fragment hostFragment;

    private View rootView;
    private View contentView;
    private View loadingView;
    private CRNBaseFragment.OnReactViewDisplayListener reactViewDisplayListener;

    private CRNBaseFragment rnFragment;

    /**
     * The start value is below the 65 threshold that updateHeaderHeight uses, so nothing is
     * resized until a real height arrives.
     */
    private float headerHeight = 1f;

    /**
     * Shared by attach, updateHeaderHeight and onRnLoadError, which record load, height and error
     * flags plus timestamps in it.
     */
    private final LoadState state = new LoadState();

    /**
     * @param containerId  fragment容器id
     * @param hostFragment 宿主fragment
     */
    public HomeSecondRnController(int containerId, androidx.fragment.app.Fragment hostFragment) {
        this.containerId = containerId;
        this.hostFragment = hostFragment;
    }

    /**
     * True only after attach has added the fragment and found both views; a container id missing
     * from the root leaves contentView null and keeps this false.
     */
    private boolean isReady() {
        // 热修复补丁拦截
        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 28712, new Class[]{});
        if (result.isSupported) {
            return (Boolean) result.result;
        }

        return rnFragment != null && rnFragment.isAdded() && rootView != null && contentView != null;
    }

    private boolean isEnabled() {
        return true;
    }

    /**
     * attach到宿主 fragment
     *
     * @param fragmentManager fragment 管理者
     * @param actualRootView  rn实际的父容器
     * @param bundle          首页的绑定bundle
     */
    public void attach(FragmentManager fragmentManager, View actualRootView, JSONObject bundle) {
        // 热修复补丁拦截
        if (PatchProxy.proxy(new Object[]{fragmentManager, actualRootView, bundle}, this, changeQuickRedirect, false, 28709, new Class[]{FragmentManager.class, View.class, JSONObject.class}).isSupported) {
            return;
        }
        if (!isEnabled()) return;
        // These run before the ready check, so each repeated attach overwrites attachTime even
        // when the page is already shown.
        state.loaded = true;
        state.attachTime = System.currentTimeMillis();
        if (isReady()) return;
        // With a null manager or root view, the call records the state above but shows nothing.
        if (fragmentManager != null && actualRootView != null) {
            // 步骤1：显示rn页面
            if (!showRnFragment(fragmentManager, bundle)) return;
            // 步骤2：获取相关view
            rootView = actualRootView;
            // The content view is looked up under the root passed in, by the same container id the
            // fragment was placed into.
            contentView = rootView.findViewById(containerId);
            loadingView = rootView.findViewById(R.ViewIds.home_loading_view);
            rootView.setVisibility(View.VISIBLE);
        }
    }

    public boolean isLoaded() {
        return state.loaded;
    }

    /**
     * Reuses the fragment tagged HomeModuleEntryFragment if the manager has one, gives it a fresh
     * RN URL, and puts it into the container. Returns false and drops the fragment reference when
     * it has no arguments or the replace throws.
     */
    private boolean showRnFragment(FragmentManager fragmentManager, JSONObject bundle) {
        // 热修复补丁拦截
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fragmentManager, bundle}, this, changeQuickRedirect, false, 28711, new Class[]{FragmentManager.class, JSONObject.class});
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (fragmentManager != null) {
            // rn fragment
            rnFragment = (CRNBaseFragment) fragmentManager.findFragmentByTag("HomeModuleEntryFragment");
        }
        if (rnFragment == null) {
            rnFragment = new CRNBaseFragment();
        }

        // On a null bundle or a failed resolve the fragment keeps whatever arguments it already
        // had. A fragment without arguments is not shown.
        try {
            String url = PageUrlResolver.resolvePage("/rn_home_second/index.android.js?CRNModuleName=rn_home_second&CRNType=1&initialPage=TPHomeSecondPage");
            Bundle crnBundle = new Bundle();
            // Missing keys come back from optString as empty strings; with businessType "bus",
            // tabType "1" and shouldShowPinRouteEU "true" the key ends in
            // "&type=bus&tabType=1&shouldShowPinRouteEU=true".
            crnBundle.putString("CRNURLKey", String.format("%s&type=%s&tabType=%s&shouldShowPinRouteEU=%s", url, bundle.optString("businessType"), bundle.optString("tabType"), bundle.optString("shouldShowPinRouteEU")));
            rnFragment.setArguments(crnBundle);
        } catch (Exception ignored) {
            if (rnFragment.getArguments() == null) {
                rnFragment = null;
                return false;
            }
        }
        // Load errors only set loadFailed and errorMessage in state; they do not change the views.
        rnFragment.setLoadRNErrorListener((errorCode, message) -> onRnLoadError(errorCode, message));
        // The listener is read here, so setReactViewDisplayListener must be called before attach
        // to reach the fragment.
        rnFragment.setReactViewDisplayListener(reactViewDisplayListener);
        try {
            // The same tag is used here, so the lookup above finds this fragment on a later call.
            CtripFragmentExchangeController.replaceFragment(fragmentManager, rnFragment,
                    "HomeModuleEntryFragment", containerId);
            return true;
        } catch (Exception e) {
            rnFragment = null;
            return false;
        }
    }

    public void sendEventToRn(String action, Object data) {
        // 热修复补丁拦截
        if (PatchProxy.proxy(new Object[]{action, data}, this, changeQuickRedirect, false, 28714, new Class[]{String.class, Object.class}).isSupported) {
            return;
        }
        // org.json putOpt skips null values, so a null action or data leaves that key out; every
        // failure is swallowed.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.putOpt("action", action);
            jsonObject.putOpt("data", data);
            CtripEventCenter.getInstance().sendMessage("event_trainpal_home_second", jsonObject);
            UbtTraceReporter.INSTANCE.debugTraceValue("o_DEV_sendEventToRN", jsonObject.toString(), null);
        } catch (Exception ignored) {
        }
    }

    public void copyMarketingCode(String code) {
        // 热修复补丁拦截
        if (PatchProxy.proxy(new Object[]{code}, this, changeQuickRedirect, false, 28716, new Class[]{String.class}).isSupported) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject();
            // A null code is sent as an empty string so the key is always present.
            jsonObject.put("marketingCode", code == null ? "" : code);
            CtripEventCenter.getInstance().sendMessage("event_deal_pasteboard_marketing_code", jsonObject);
            // Runs only after sendMessage has returned without throwing.
            clearClipboard();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void requestPushPermission() {
        // 热修复补丁拦截
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 28715, new Class[]{}).isSupported) {
            return;
        }
        // The preference flag makes the modal request go out once; after it is set, later calls do
        // nothing.
        if (!UserPrefs.getInstance().isCasualPush()) {
            // 首次请求push弹窗
            CtripEventCenter.getInstance().sendMessage("event_show_push_notification_modal", null);
            UserPrefs.getInstance().setCasualPush(true);
        }
    }

    public void updateHeaderHeight(float height) {
        // 热修复补丁拦截
        if (PatchProxy.proxy(new Object[]{new Float(height)}, this, changeQuickRedirect, false, 28713, new Class[]{float.class}).isSupported) {
            return;
        }
        // Zero is ignored so the last non-zero height stays in place.
        if (height == 0) return;
        headerHeight = height;
        // Heights just over 65 are raised to 400: 100 becomes 400, 500 stays 500, and 50 is kept
        // but never applied below.
        if (headerHeight > 65 && headerHeight < 400) {
            headerHeight = 400f;
        }
        if (!isEnabled()) return;
        // Only the first call records heightAppliedTime.
        if (!state.heightApplied) {
            state.heightApplied = true;
            state.heightAppliedTime = System.currentTimeMillis();
        }
        // Before the page is ready the height is only stored.
        if (isReady()) {
            // The posted task reads headerHeight when it runs, so a later update before then wins.
            contentView.post(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    // 热修复补丁拦截
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28720, new Class[0]).isSupported) {
                        return;
                    }
                    ViewGroup.LayoutParams contentLayoutParams = contentView.getLayoutParams();
                    ViewGroup.LayoutParams rootLayoutParams = rootView.getLayoutParams();
                    if (contentLayoutParams != null && rootLayoutParams != null) {
                        if (headerHeight > 65) {
                            // headerHeight is in dp and is converted to pixels with the
                            // application context.
                            contentLayoutParams.height = DisplayUtil2.dipToPx(FoundationContextHolder.getContext(), headerHeight);
                            contentView.setLayoutParams(contentLayoutParams);
                            rootView.requestLayout();
                        }
                        // The loading view is hidden only if it is still visible and a real height
                        // was just applied.
                        if (loadingView != null && loadingView.getVisibility() == View.VISIBLE && headerHeight > 65) {
                            loadingView.post(new Runnable() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                @Override
                                public void run() {
                                    // 热修复补丁拦截
                                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28721, new Class[0]).isSupported) {
                                        return;
                                    }
                                    loadingView.setVisibility(View.GONE);
                                    loadingView.clearAnimation();
                                }
                            });
                        }
                    }
                }
            });
        }
    }

    public void setReactViewDisplayListener(CRNBaseFragment.OnReactViewDisplayListener reactViewDisplayListener) {
        this.reactViewDisplayListener = reactViewDisplayListener;
    }

    /**
     * Skipped when isEnabled is false; the last error message overwrites any earlier one.
     */
    private void onRnLoadError(int code, String message) {
        // 热修复补丁拦截
        if (PatchProxy.proxy(new Object[]{new Integer(code), message}, this, changeQuickRedirect, false, 28718, new Class[]{int.class, String.class}).isSupported) {
            return;
        }
        if (!isEnabled()) return;
        state.loadFailed = true;
        state.errorMessage = message;
    }

    private void clearClipboard() {
        // 热修复补丁拦截
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 28717, new Class[]{}).isSupported) {
            return;
        }
        try {
            ClipboardManager clipboard = (ClipboardManager) FoundationContextHolder.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            if (clipboard != null) {
                // An empty plain-text clip replaces the current content, since older platform APIs
                // have no clear call.
                clipboard.setPrimaryClip(ClipData.newPlainText("", ""));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Plain holder for flags and times in milliseconds; fields are package-private and start at
     * false, 0 and "".
     */
    public static class LoadState {
        boolean loaded = false;
        boolean heightApplied = false;
        long heightAppliedTime = 0L;
        long attachTime = 0L;
        boolean loadFailed = false;
        String errorMessage = "";
        final String instanceId;

        LoadState() {
            // Joins the identity hash with the creation time in milliseconds, for example
            // "12345#1700000000000".
            this.instanceId = hashCode() + "#" + System.currentTimeMillis();
        }
    }

}
