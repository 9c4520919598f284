/*
 * Embeds a React Native page in a container of the host fragment and sizes a holder view to the
 * height the page reports. attachToContainer marks the entry as attached, then creates a fragment
 * or reuses the one under its tag, writes the depart city into its page URL, and swaps it into the
 * container before caching the container, holder and loading views. applyHeight clamps the value
 * and records the first report. Once the fragment is added and the views are cached, it posts a
 * layout change that resizes the holder and can hide the loading view. EntryState collects the
 * attach, height and load-error flags with their times, and sendEventToRN forwards actions to the
 * page through the app event center.
 */
package com.eltatro.flight.rn;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.android.basebusiness.eventbus.CtripEventCenter;
import ctrip.android.basebusiness.fragment.CtripFragmentExchangeController;
import ctrip.android.reactnative.CRNBaseFragment;
import ctrip.foundation.FoundationContextHolder;

import java.net.URLEncoder;

import org.json.JSONObject;

import app.jsbridge.PageUrlResolver;
import app.util2.DisplayUtil2;

public class HomeRNEntryManager {
    /**
     * PatchProxy.proxy reads this static hook in each method below and in both posted runnables.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private final EntryState state;
    private final Fragment hostFragment;
    private final int containerId;
    /**
     * This stays null until showRnFragment runs, and is set back to null if the fragment swap
     * throws, which keeps isReadyForHeight false.
     */
    private CRNBaseFragment rnFragment;
    private CRNBaseFragment.OnReactViewDisplayListener reactViewDisplayListener;
    private View containerView;
    private View loadingView;
    private View holderView;
    /**
     * Holds the last non-zero height in dp after clamping. The starting value of 1.0 is under the
     * 65 threshold used below, so the holder is never resized before a real report arrives.
     */
    private float pageHeight = 1.0f;

    public static class EntryState {
        /**
         * RN 是否被挂载
         */
        boolean attached = false;
        /**
         * RN 是否上传过高度
         */
        boolean heightSet = false;
        /**
         * Written only on the first accepted height report; later reports leave it unchanged.
         */
        long heightSetTime = 0;
        long attachTime = 0;
        boolean loadError = false;
        String errorMessage = "";
        final String entryId;

        EntryState() {
            AppMethodBeat.i(12024);
            // Combines the identity hash with the creation time in milliseconds, in the form
            // "<hash>#<millis>".
            entryId = this.hashCode() + "#" + System.currentTimeMillis();
            AppMethodBeat.o(12024);
        }
    }

    public HomeRNEntryManager(int containerId, Fragment hostFragment) {
        AppMethodBeat.i(12025);
        this.state = new EntryState();
        this.containerId = containerId;
        this.hostFragment = hostFragment;
        AppMethodBeat.o(12025);
    }

    private boolean isFeatureEnabled() {
        return true;
    }

    /**
     * state.attached is set right after the feature gate and before every other check. isStarted
     * therefore reports true even when the fragment is never shown.
     */
    public void attachToContainer(FragmentManager fragmentManager, View viewContainerView, JSONObject params) {
        AppMethodBeat.i(12026);
        if (PatchProxy.proxy(new Object[]{fragmentManager, viewContainerView, params}, this, changeQuickRedirect,
                false, 32083, new Class[]{FragmentManager.class, View.class, JSONObject.class}).isSupported) {
            AppMethodBeat.o(12026);
            return;
        }
        if (!isFeatureEnabled()) {
            AppMethodBeat.o(12026);
            return;
        }
        state.attached = true;
        state.attachTime = System.currentTimeMillis();
        // When an earlier call already added the fragment and cached the views, this returns
        // without creating it again, so a repeat call only refreshes attachTime.
        if (isReadyForHeight()) {
            AppMethodBeat.o(12026);
            return;
        }
        if (fragmentManager == null || viewContainerView == null) {
            AppMethodBeat.o(12026);
            return;
        }
        // The views are cached only after the fragment swap succeeds. On failure, containerView
        // and holderView keep their earlier values.
        if (!showRnFragment(fragmentManager, params)) {
            AppMethodBeat.o(12026);
            return;
        }
        containerView = viewContainerView;
        // The holder is looked up with the same containerId that the fragment is placed into, so
        // the view that gets resized is the fragment's own container.
        holderView = containerView.findViewById(containerId);
        loadingView = containerView.findViewById(R.id.home_loading_view);
        containerView.setVisibility(View.VISIBLE);
        AppMethodBeat.o(12026);
    }

    public boolean isStarted() {
        return state.attached;
    }

    public void sendEventToRN(String eventName, Object params) {
        AppMethodBeat.i(12031);
        if (PatchProxy.proxy(new Object[]{eventName, params}, this, changeQuickRedirect, false, 32088,
                new Class[]{String.class, Object.class}).isSupported) {
            AppMethodBeat.o(12031);
            return;
        }
        // putOpt skips a null value, so a null params sends an event with no "data" key. Any
        // exception is swallowed, and the event is then not sent.
        try {
            JSONObject event = new JSONObject();
            event.putOpt("action", eventName);
            event.putOpt("data", params);
            CtripEventCenter.getInstance().sendMessage("event_trainpal_home_second", event);
        } catch (Exception ignored) {

        }
        AppMethodBeat.o(12031);
    }

    public void applyHeight(float height) {
        AppMethodBeat.i(12030);
        if (PatchProxy.proxy(new Object[]{new Float(height)}, this, changeQuickRedirect, false, 32087,
                new Class[]{float.class}).isSupported) {
            AppMethodBeat.o(12030);
            return;
        }
        // A zero report returns before pageHeight or heightSet change.
        if (height == 0) {
            AppMethodBeat.o(12030);
            return;
        }
        pageHeight = height;
        // Heights just above the threshold are raised to the minimum module height
        if (pageHeight > 65 && pageHeight < 400) {
            // For example, 120 becomes 400, while 65 or less and 400 or more pass through
            // unchanged.
            pageHeight = 400;
        }
        // pageHeight is already stored by this point, so the value is kept even when the gate
        // returns.
        if (!isFeatureEnabled()) {
            AppMethodBeat.o(12030);
            return;
        }
        if (!state.heightSet) {
            state.heightSet = true;
            state.heightSetTime = System.currentTimeMillis();
        }
        // When the fragment is not yet added or the views are not cached, the height stays only in
        // pageHeight. It is applied on a later applyHeight call once ready.
        if (!isReadyForHeight()) {
            AppMethodBeat.o(12030);
            return;
        }
        // The runnable is posted to the holder's queue and reads pageHeight when it runs, so if
        // several posts are queued they all apply the latest value.
        holderView.post(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                AppMethodBeat.i(12023);
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32091, new Class[0]).isSupported) {
                    AppMethodBeat.o(12023);
                    return;
                }
                ViewGroup.LayoutParams holderLayoutParams = holderView.getLayoutParams();
                ViewGroup.LayoutParams layoutParams = containerView.getLayoutParams();
                // Both views must have layout params; a view not yet added to a parent can return
                // null here.
                if (holderLayoutParams != null && layoutParams != null) {
                    if (pageHeight > 65) {
                        // dipToPx converts the dp value to pixels for the current display. Heights
                        // of 65 or less leave the holder's size unchanged.
                        holderLayoutParams.height = DisplayUtil2.dipToPx(FoundationContextHolder.getContext(), pageHeight);
                        holderView.setLayoutParams(holderLayoutParams);
                        containerView.requestLayout();
                    }
                    // The loading view is hidden only while it is visible and a real height has
                    // arrived. Posting again makes this run after the layout request queued above.
                    if (loadingView != null && loadingView.getVisibility() == View.VISIBLE && pageHeight > 65) {
                        loadingView.post(new Runnable() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void run() {
                                AppMethodBeat.i(12022);
                                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32092,
                                        new Class[0]).isSupported) {
                                    AppMethodBeat.o(12022);
                                    return;
                                }
                                loadingView.setVisibility(View.GONE);
                                // clearAnimation stops any animation still running on the now
                                // hidden loading view.
                                loadingView.clearAnimation();
                                AppMethodBeat.o(12022);
                            }
                        });
                    }
                }
                AppMethodBeat.o(12023);
            }
        });
        AppMethodBeat.o(12030);
    }

    /**
     * The listener is handed to the fragment only inside showRnFragment, so it must be set before
     * attachToContainer to take effect.
     */
    public void setReactViewDisplayListener(CRNBaseFragment.OnReactViewDisplayListener listener) {
        reactViewDisplayListener = listener;
    }

    // ==== 内部实现 ====

    private boolean isReadyForHeight() {
        AppMethodBeat.i(12029);
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32086, new Class[0]);
        if (result.isSupported) {
            boolean patched = (Boolean) result.result;
            AppMethodBeat.o(12029);
            return patched;
        }
        // Readiness needs the fragment added to its manager and both cached views present, which
        // happens after a successful attachToContainer.
        boolean ready = rnFragment != null && rnFragment.isAdded() && containerView != null && holderView != null;
        AppMethodBeat.o(12029);
        return ready;
    }

    /**
     * Registered as the fragment's load-error listener. It sets only the flag; the code and
     * message are dropped, so state.errorMessage stays "".
     */
    private void onRnLoadError(int errorCode, String errorMessage) {
        if (PatchProxy.proxy(new Object[]{new Integer(errorCode), errorMessage}, this, changeQuickRedirect, false,
                32089, new Class[]{int.class, String.class}).isSupported) {
            return;
        }
        if (!isFeatureEnabled()) {
            return;
        }
        state.loadError = true;
    }

    private boolean showRnFragment(FragmentManager fragmentManager, JSONObject searchModel) {
        AppMethodBeat.i(12028);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fragmentManager, searchModel}, this,
                changeQuickRedirect, false, 32085, new Class[]{FragmentManager.class, JSONObject.class});
        if (result.isSupported) {
            boolean patched = (Boolean) result.result;
            AppMethodBeat.o(12028);
            return patched;
        }
        if (fragmentManager != null) {
            // Reuses a fragment that this manager already holds under the tag, rather than adding
            // a second copy.
            rnFragment = (CRNBaseFragment) fragmentManager.findFragmentByTag("FlightInquireXEntryFragment");
        }
        if (rnFragment == null) {
            rnFragment = new CRNBaseFragment();
        }
        // If building the arguments throws, the fragment keeps whatever arguments it had before.
        try {
            Object[] formatArgs = new Object[2];
            formatArgs[0] = PageUrlResolver.resolvePage("/rn_xtaro_flight_search/_crn_config?CRNModuleName=xtaro-flight-search&CRNType=1&initialPage=homePage");
            Bundle bundle = new Bundle();
            // A missing departCityId falls back to 1 and a missing departCityName falls back to
            // "".
            int departCityId = searchModel.optInt("departCityId", 1);
            String departCityName = searchModel.optString("departCityName", "");
            JSONObject crnSearchModel = new JSONObject();
            crnSearchModel.put("departCityId", departCityId);
            crnSearchModel.put("departCityName", departCityName);
            // The JSON is URL-encoded as UTF-8. For example,
            // {"departCityId":1,"departCityName":""} becomes
            // %7B%22departCityId%22%3A1%2C%22departCityName%22%3A%22%22%7D.
            formatArgs[1] = URLEncoder.encode(crnSearchModel.toString(), "UTF-8");
            // Builds the resolved page URL followed by "&searchData=" and the encoded JSON.
            bundle.putString("CRNURLKey", String.format("%s&searchData=%s", formatArgs));
            rnFragment.setArguments(bundle);
        } catch (Exception ignored) {
        }
        // The method reference is cast to the listener interface, so errors reported by the
        // fragment land in onRnLoadError.
        var listener = (CRNBaseFragment.OnLoadRNErrorListener) this::onRnLoadError;
        rnFragment.setLoadRNErrorListener(listener);
        rnFragment.setReactViewDisplayListener(reactViewDisplayListener);

        try {
            // The fragment is swapped in under the same tag that findFragmentByTag uses above, so
            // the next attach finds it again.
            CtripFragmentExchangeController.replaceFragment(
                    fragmentManager,
                    rnFragment,
                    "FlightInquireXEntryFragment",
                    containerId
            );
        } catch (Exception ignored) {
            // On failure the fragment is dropped and false is returned, so attachToContainer
            // leaves its cached views as they were.
            rnFragment = null;
            AppMethodBeat.o(12028);
            return false;
        }
        AppMethodBeat.o(12028);
        return true;
    }
}
