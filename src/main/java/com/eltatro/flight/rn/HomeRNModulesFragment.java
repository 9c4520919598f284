/*
 * Hosts the flight search React Native module in the home page's bottom layout and connects it to
 * the app's JS bridge. newInstance stores the depart city in the fragment arguments and onCreate
 * reads it back. The init hook then builds a search model and hands it to HomeRNEntryManager,
 * which shows the RN page inside the holder view. While the view exists, a bridge handler named
 * setHomeFlightRNModuleHeight passes heights from RN to the manager; onDestroyView unregisters it.
 * The fragment also records whether the RN view has been displayed, forwards events once the
 * manager has started, and reports the holder's vertical position in the window.
 */
package com.eltatro.flight.rn;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSONObject;
import com.facebook.react.bridge.Callback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.BaseFragment;
import com.eltatro.flight.databinding.FragmentFlightHomeBottomLayoutBinding;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.android.reactnative.manager.CRNPluginManager;

import org.json.JSONException;

import app.jsbridge.JsBridgeRegistry;
import app.jsbridge.JsHandler;

public class HomeRNModulesFragment extends BaseFragment {
    /**
     * PatchProxy.proxy reads this static hook in each method below, in the bridge handler and in
     * the display listener.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The city is passed through the arguments Bundle rather than through fields, so it survives
     * the fragment being recreated; onCreate restores it.
     */
    static public HomeRNModulesFragment newInstance(int departCityId, String departCityName) {
        AppMethodBeat.i(12034);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(departCityId), departCityName}, null,
                changeQuickRedirect, true, 32093, new Class[]{int.class, String.class});
        if (result.isSupported) {
            HomeRNModulesFragment patched = (HomeRNModulesFragment) result.result;
            AppMethodBeat.o(12034);
            return patched;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("departCityId", departCityId);
        bundle.putString("departCityName", departCityName);
        HomeRNModulesFragment fragment = new HomeRNModulesFragment();
        fragment.setArguments(bundle);
        AppMethodBeat.o(12034);
        return fragment;
    }

    /**
     * Created with R.id.home_module_rn_fragment, which serves both as the container for the RN
     * fragment and as the id of the holder that the manager resizes.
     */
    private final HomeRNEntryManager mHomeEntry;
    /**
     * Cleared before each attach and set to true by the display listener once the RN view shows.
     */
    private boolean isReactViewDisplayed;
    private SimpleAction crnPageDisplayedListener;
    private View homeModuleHolderView;
    private int departCityId;
    private String departCityName;

    /**
     * Fragments are recreated through this no-argument constructor, so the depart city comes from
     * the arguments in onCreate and never from constructor parameters.
     */
    public HomeRNModulesFragment() {
        AppMethodBeat.i(12033);
        mHomeEntry = new HomeRNEntryManager(
                R.id.home_module_rn_fragment,
                this
        );
        isReactViewDisplayed = false;
        AppMethodBeat.o(12033);
    }

    @Override
    public FragmentFlightHomeBottomLayoutBinding initViewBinding() {
        AppMethodBeat.i(12035);
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32094, new Class[0]);
        if (result.isSupported) {
            FragmentFlightHomeBottomLayoutBinding patched = (FragmentFlightHomeBottomLayoutBinding) result.result;
            AppMethodBeat.o(12035);
            return patched;
        }
        // Inflates with no parent, so the root is not attached here.
        FragmentFlightHomeBottomLayoutBinding binding = FragmentFlightHomeBottomLayoutBinding.inflate(this.getLayoutInflater());
        AppMethodBeat.o(12035);
        return binding;
    }

    @Override
    public void init() {
        AppMethodBeat.i(12036);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32095, new Class[0]).isSupported) {
            AppMethodBeat.o(12036);
            return;
        }
        initHomeEntryManager();
        AppMethodBeat.o(12036);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppMethodBeat.i(12037);
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 32096,
                new Class[]{Bundle.class}).isSupported) {
            AppMethodBeat.o(12037);
            return;
        }
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // When there are no arguments, departCityId stays 0 and departCityName stays null, and
            // those values reach the search model as they are.
            departCityId = getArguments().getInt("departCityId", 1);
            departCityName = getArguments().getString("departCityName", "");
        }
        AppMethodBeat.o(12037);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        AppMethodBeat.i(12038);
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 32097,
                new Class[]{View.class, Bundle.class}).isSupported) {
            AppMethodBeat.o(12038);
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // The handler is registered each time a view is created and removed again in
        // onDestroyView, so it only feeds the manager while this view exists.
        bindNativeMethod();
        AppMethodBeat.o(12038);
    }

    @Override
    public void onDestroyView() {
        AppMethodBeat.i(12041);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32100, new Class[0]).isSupported) {
            AppMethodBeat.o(12041);
            return;
        }
        super.onDestroyView();
        unbindNativeMethod();
        AppMethodBeat.o(12041);
    }

    private void bindNativeMethod() {
        AppMethodBeat.i(12042);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32101, new Class[0]).isSupported) {
            AppMethodBeat.o(12042);
            return;
        }
        // RN reports the height of its module, which is applied to the holder view
        JsBridgeRegistry.obtain().register("setHomeFlightRNModuleHeight", new JsHandler() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void handle(@NonNull JSONObject params, @Nullable Callback callback) {
                AppMethodBeat.i(12032);
                if (PatchProxy.proxy(new Object[]{params, callback}, this, changeQuickRedirect, false, 32106,
                        new Class[]{JSONObject.class, Callback.class}).isSupported) {
                    AppMethodBeat.o(12032);
                    return;
                }
                // The height goes through applyHeight, so 0 is ignored and values above 65 and
                // below 400 are raised to 400.
                float height = params.getFloat("height");
                mHomeEntry.applyHeight(height);
                if (callback != null) {
                    // The callback always reports success, even when the manager was not yet ready
                    // to apply the height.
                    callback.invoke(CRNPluginManager.buildSuccessMap("ok"), "");
                }
                AppMethodBeat.o(12032);
            }

        });
        AppMethodBeat.o(12042);
    }

    private void unbindNativeMethod() {
        AppMethodBeat.i(12044);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32103, new Class[0]).isSupported) {
            AppMethodBeat.o(12044);
            return;
        }
        JsBridgeRegistry.obtain().unregister("setHomeFlightRNModuleHeight");
        AppMethodBeat.o(12044);
    }

    public void initHomeEntryManager() {
        AppMethodBeat.i(12039);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32098, new Class[0]).isSupported) {
            AppMethodBeat.o(12039);
            return;
        }
        // mView comes from BaseFragment; while it is null nothing is set up, and the manager stays
        // unstarted.
        View mView = this.mView;
        if (mView != null) {
            // The manager receives this holder as its container and finds home_module_rn_fragment
            // and home_loading_view inside it.
            homeModuleHolderView = mView.findViewById(R.id.home_entry_holder);
            // The listener is set before attachToContainer because the manager hands it to the RN
            // fragment during that call.
            mHomeEntry.setReactViewDisplayListener(() -> {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32105, new Class[0]).isSupported) {
                    return;
                }
                isReactViewDisplayed = true;
                if (crnPageDisplayedListener != null) {
                    crnPageDisplayedListener.execute();
                }
            });
            // getChildFragmentManager throws when the fragment is not attached, so attaching is
            // skipped in that case.
            if (isAdded()) {
                org.json.JSONObject searchModel = new org.json.JSONObject();
                try {
                    searchModel.putOpt("departCityId", departCityId);
                    searchModel.putOpt("departCityName", departCityName);
                } catch (JSONException e) {
                    // The exit trace is recorded before the rethrow so that the enter and exit
                    // calls stay paired.
                    RuntimeException exception = new RuntimeException(e);
                    AppMethodBeat.o(12039);
                    throw exception;
                }
                isReactViewDisplayed = false;
                mHomeEntry.attachToContainer(
                        getChildFragmentManager(),
                        homeModuleHolderView,
                        searchModel
                );
            }
        }
        AppMethodBeat.o(12039);
    }

    public int getXEntryYInWindow() {
        AppMethodBeat.i(12040);
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32099, new Class[0]);
        if (result.isSupported) {
            int patched = (Integer) result.result;
            AppMethodBeat.o(12040);
            return patched;
        }
        // The array starts as zeros, so the method returns 0 when the holder has not been found.
        int[] location = new int[2];
        if (homeModuleHolderView != null) {
            homeModuleHolderView.getLocationInWindow(location);
        }
        int y = location[1];
        AppMethodBeat.o(12040);
        return y;
    }

    public SimpleAction getCRNPageDisplayedListener() {
        return crnPageDisplayedListener;
    }

    public void setCRNPageDisplayedListener(SimpleAction crnPageDisplayedListener) {
        this.crnPageDisplayedListener = crnPageDisplayedListener;
    }

    public void sendEventToRN(String eventName, Object params) {
        AppMethodBeat.i(12043);
        if (PatchProxy.proxy(new Object[]{eventName, params}, this, changeQuickRedirect, false, 32102,
                new Class[]{String.class, Object.class}).isSupported) {
            AppMethodBeat.o(12043);
            return;
        }
        // Events are forwarded only while the fragment is added and after attachToContainer has
        // marked the manager as started.
        if (isAdded() && mHomeEntry.isStarted()) {
            mHomeEntry.sendEventToRN(eventName, params);
        }
        AppMethodBeat.o(12043);
    }

    public boolean isReactViewDisplayed() {
        return isReactViewDisplayed;
    }
}
