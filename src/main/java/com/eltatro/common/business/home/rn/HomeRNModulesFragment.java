/*
 * Hosts a React Native home module inside a native fragment. newInstance packs the business type,
 * tab type and a YES/NO flag into arguments, onCreate reads them back, and init sends them, with
 * empty departure and arrival locations, to a HomeSecondRnController attached to the holder view.
 * The controller's display callback marks the view shown, flushes a cached marketing code and
 * notifies an outside RnCallback. Pasteboard codes arrive through EventBus and are sent at once or
 * cached and retried each second, and a JS bridge handler lets the RN side report its content
 * height.
 */
package com.eltatro.common.business.home.rn;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import event.ScanRefreshEvent;

import com.facebook.react.bridge.Callback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.BaseFragment;
import com.eltatro.base.common.contract.constant.HomeSearchTabConfig;
import com.eltatro.common.databinding.FragmentHomeBottomLayoutBinding;
import com.eltatro.train.R;

import ctrip.android.reactnative.manager.CRNPluginManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import app.jsbridge.JsBridgeRegistry;
import app.jsbridge.JsHandler;

public class HomeRNModulesFragment extends BaseFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Retries of a cached pasteboard code stop after this many attempts; with RETRY_DELAY_MS at
     * 1000 the code is dropped roughly ten seconds after it was cached.
     */
    private static final int MAX_RETRY_COUNT = 10;
    private static final int RETRY_DELAY_MS = 1000;

    private View homeModuleHolderView;
    private String businessType;
    private String tabType;
    private String shouldShowPinRouteEU;

    /**
     * Controller that attaches the RN page under R.id.home_module_rn_fragment; as a final field it
     * lives as long as the fragment, across view recreation.
     */
    private final HomeSecondRnController mHomeEntry = new HomeSecondRnController(R.id.home_module_rn_fragment, this);
    /**
     * Set true only by the controller's display listener and reset to false just before each
     * attach.
     */
    private boolean isReactViewDisplayed = false;
    private RnCallback crnPageDisplayedListener;
    /**
     * Only one pasteboard code can wait here; a newer code overwrites an older undelivered one.
     */
    private String cachedMarketingCode = null;
    private boolean hasProcessedCachedEvent = false;
    private Runnable retryRunnable;
    /**
     * Attempts made for the current cached code; reset to 0 when a new code is cached, on
     * delivery, on give-up and in onDestroyView.
     */
    private int retryCount = 0;


    /**
     * The boolean travels as the string YES or NO, matching how onCreate reads it back and how it
     * is put into the RN params; onCreate falls back to unknow when the key is missing.
     */
    public static HomeRNModulesFragment newInstance(String businessType, String tabType, boolean shouldShowPinRouteEU) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{businessType, tabType, new Byte(shouldShowPinRouteEU ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 28722, new Class[]{String.class, String.class, Boolean.TYPE});
        if (result.isSupported) {
            return (HomeRNModulesFragment) result.result;
        }
        Bundle args = new Bundle();
        args.putString("businessType", businessType);
        args.putString("tabType", tabType);
        args.putString("shouldShowPinRouteEU", shouldShowPinRouteEU ? "YES" : "NO");
        HomeRNModulesFragment fragment = new HomeRNModulesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public FragmentHomeBottomLayoutBinding initViewBinding() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28723, new Class[0]);
        if (result.isSupported) {
            return (FragmentHomeBottomLayoutBinding) result.result;
        }
        return FragmentHomeBottomLayoutBinding.inflate(getLayoutInflater());
    }

    @Override
    public void init() {
        // If mView is still null when init runs, initHomeEntryManager attaches nothing and sets no
        // display listener.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28724, new Class[0]).isSupported) {
            return;
        }
        initHomeEntryManager();
    }

    @Override
    public void initView() {
    }


    @Override
    public void initData() {
    }

    @Override
    public void initListener() {

    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 28725, new Class[]{Bundle.class}).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Missing keys fall back to an empty business type and the TRAIN tab code.
        if (getArguments() != null) {
            this.businessType = getArguments().getString("businessType", "");
            this.tabType = getArguments().getString("tabType", HomeSearchTabConfig.TRAIN.getCode());
            this.shouldShowPinRouteEU = getArguments().getString("shouldShowPinRouteEU", "unknow");
        }
        // Subscribing before any view exists lets pasteboard events arrive early; they are cached
        // until the RN view is displayed.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 28726, new Class[]{View.class, Bundle.class}).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // onDestroyView unregisters, so a view recreated while the fragment lives re-subscribes
        // here; the check prevents registering twice on first creation, which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        bindNativeMethod();
    }


    public void initHomeEntryManager() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28727, new Class[0]).isSupported) {
            return;
        }
        if (mView != null) {
            homeModuleHolderView = mView.findViewById(R.id.home_entry_holder);
            // Runs when the controller reports the RN view shown: marks it displayed, flushes a
            // cached code if the controller is loaded, then notifies any outside listener.
            mHomeEntry.setReactViewDisplayListener(() -> {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28741,
                        new Class[0]).isSupported) {
                    return;
                }

                isReactViewDisplayed = true;
                // 如果有缓存的事件，立即处理
                processCachedMarketingCode();
                if (crnPageDisplayedListener != null) {
                    crnPageDisplayedListener.onComplete();
                }
            });
            // getChildFragmentManager needs the fragment attached to a host, so attach is skipped
            // while it is not added.
            if (isAdded()) {
                JSONObject params = new JSONObject();
                try {
                    params.putOpt("businessType", businessType);
                    params.putOpt("tabType", tabType);
                    params.putOpt("shouldShowPinRouteEU", shouldShowPinRouteEU);
                    addTripDataSafely(params);
                } catch (JSONException e) {
                    // A JSON failure becomes an unchecked exception instead of an attach with
                    // partial params.
                    throw new RuntimeException(e);
                }
                // Clearing the flag first means a display from an earlier attach cannot let
                // pasteboard codes through before the new page shows.
                isReactViewDisplayed = false; // 重置状态
                mHomeEntry.attach(getChildFragmentManager(), homeModuleHolderView, params);
            }
        }
    }

    /**
     * 添加空的出发地和到达地数据
     */
    private void addTripDataSafely(JSONObject params) {
        if (PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 28728, new Class[]{JSONObject.class}).isSupported) {
            return;
        }
        // Both locations go out with empty name, code and country so the RN side always receives
        // the keys; a JSONException is swallowed, possibly leaving params without them, and attach
        // still proceeds.
        try {
            JSONObject departureLoc = new JSONObject();
            departureLoc.put("localName", "");
            departureLoc.put("locationCode", "");
            departureLoc.put("countryCode", "");

            JSONObject arrivalLoc = new JSONObject();
            arrivalLoc.put("localName", "");
            arrivalLoc.put("locationCode", "");
            arrivalLoc.put("countryCode", "");

            params.putOpt("departureLocation", departureLoc);
            params.putOpt("arrivalLocation", arrivalLoc);

        } catch (JSONException e) {
            // 如果JSON操作失败，确保RN模块仍能正常工作
        }
    }

    /**
     * 处理缓存的营销码
     */
    private void processCachedMarketingCode() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28729, new Class[0]).isSupported) {
            return;
        }
        // Called from the display listener, so the displayed flag is not checked again; if the
        // controller is not loaded yet the code stays cached for the retry loop.
        if (cachedMarketingCode != null && !hasProcessedCachedEvent && isAdded()) {
            if (mHomeEntry.isLoaded()) {
                mHomeEntry.copyMarketingCode(cachedMarketingCode);
                hasProcessedCachedEvent = true;
                // 处理完成后清空缓存
                cachedMarketingCode = null;
            }
        }
    }

    private void bindNativeMethod() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28732, new Class[0]).isSupported) {
            return;
        }
        JsBridgeRegistry.Companion.getInstance()
                .register("setHomeRNModuleHeight", new JsHandler() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void handle(@NonNull com.alibaba.fastjson.JSONObject jsonObject, @Nullable Callback callback) {
                        if (PatchProxy.proxy(new Object[]{jsonObject, callback}, this, changeQuickRedirect, false, 28742,
                                new Class[]{com.alibaba.fastjson.JSONObject.class, Callback.class}).isSupported) {
                            return;
                        }
                        // The height the RN side reports is passed to the controller, and the JS
                        // callback, when given, is answered with a success map carrying ok.
                        float contentHeight = jsonObject.getFloat("height");
                        mHomeEntry.updateHeaderHeight(contentHeight);
                        if (callback != null) {
                            callback.invoke(CRNPluginManager.buildSuccessMap("ok"), "");
                        }
                    }
                });
    }

    private void unbindNativeMethod() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28738, new Class[0]).isSupported) {
            return;
        }
        JsBridgeRegistry.Companion.getInstance().unregister("setHomeRNModuleHeight");
    }


    public int getXEntryYInWindow() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28730, new Class[0]);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Returns the holder's top edge in window pixels, for example 640 when it starts 640 px
        // down; if the holder was never found the zero-filled array yields 0.
        int[] location = new int[2];
        if (homeModuleHolderView != null) {
            homeModuleHolderView.getLocationInWindow(location);
        }
        return location[1];
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28731, new Class[0]).isSupported) {
            return;
        }
        super.onDestroyView();
        unbindNativeMethod();
        // 清理重试相关的回调
        if (mView != null && retryRunnable != null) {
            mView.removeCallbacks(retryRunnable);
        }

        cachedMarketingCode = null;
        hasProcessedCachedEvent = false;
        retryCount = 0;
        unbindNativeMethod();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScanResult(ScanRefreshEvent scanRefreshEvent) {
        if (PatchProxy.proxy(new Object[]{scanRefreshEvent}, this, changeQuickRedirect, false, 28739, new Class[]{ScanRefreshEvent.class}).isSupported) {
            return;
        }
        // Delivered on the main thread; only the event_shear_plate action is forwarded, with its
        // data as the marketing code.
        if ("event_shear_plate".equals(scanRefreshEvent.getAction())) {
            sendPasteboardEventToRN(scanRefreshEvent.getData());
        }
    }

    /**
     * 获取RN页面展示完成监听器
     *
     * @return RN页面展示完成监听器
     */
    public RnCallback getCRNPageDisplayedListener() {
        return crnPageDisplayedListener;
    }

    /**
     * 设置RN页面展示完成回调
     *
     * @param listener 回调接口
     */
    public void setCRNPageDisplayedListener(RnCallback listener) {
        this.crnPageDisplayedListener = listener;
    }

    /**
     * 检查RN视图是否已展示
     */
    public boolean isReactViewDisplayed() {
        return isReactViewDisplayed;
    }


    public void sendEventToRN(String s, Object o) {
        if (PatchProxy.proxy(new Object[]{s, o}, this, changeQuickRedirect, false, 28733, new Class[]{String.class, Object.class}).isSupported) {
            return;
        }
        // Unlike pasteboard codes, these events and the push request are dropped when the fragment
        // is not added or the controller not loaded; nothing is cached.
        if (isAdded()) {
            if (mHomeEntry.isLoaded()) {
                mHomeEntry.sendEventToRn(s, o);
            }
        }
    }

    public void sendPushEventToRN() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28734, new Class[0]).isSupported) {
            return;
        }
        if (isAdded()) {
            if (mHomeEntry.isLoaded()) {
                mHomeEntry.requestPushPermission();
            }
        }
    }

    /**
     * 向RN发送粘贴板营销码事件
     * 如果RN视图未准备好，会缓存事件并在准备好时发送
     */
    public void sendPasteboardEventToRN(String marketingCode) {
        if (PatchProxy.proxy(new Object[]{marketingCode}, this, changeQuickRedirect, false, 28735, new Class[]{String.class}).isSupported) {
            return;
        }
        // Sending at once needs the fragment added, the controller loaded and the view displayed.
        if (isAdded() && mHomeEntry.isLoaded() && isReactViewDisplayed) {
            // RN视图已准备好，立即发送事件
            mHomeEntry.copyMarketingCode(marketingCode);
            hasProcessedCachedEvent = true;
        } else {
            // RN视图未准备好，缓存事件并尝试重新发送
            cachedMarketingCode = marketingCode;
            hasProcessedCachedEvent = false;
            retryCount = 0;
            scheduleRetry();
        }
    }

    private void clearCachedEvent() {
        cachedMarketingCode = null;
        hasProcessedCachedEvent = false;
        retryCount = 0;
    }

    // 定时重试方法
    private void retryProcessCachedEvent() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28736, new Class[0]).isSupported) {
            return;
        }
        // Counting before the checks makes the tenth attempt the last: attempt 1 leaves count 1
        // and reschedules, while attempt 10 leaves count 10, not below MAX_RETRY_COUNT, so the
        // cache is cleared.
        retryCount++;
        // If the display listener already delivered the code, the cache is null or marked
        // processed and the loop ends without rescheduling.
        if (cachedMarketingCode != null && !hasProcessedCachedEvent) {
            if (isAdded() && mHomeEntry.isLoaded() && isReactViewDisplayed) {
                // 重试成功
                mHomeEntry.copyMarketingCode(cachedMarketingCode);
                hasProcessedCachedEvent = true;
                cachedMarketingCode = null;
                retryCount = 0;
            } else if (retryCount < MAX_RETRY_COUNT) {
                // 继续重试
                scheduleRetry();
            } else {
                // 达到最大重试次数，清空缓存
                clearCachedEvent();
            }
        }
    }

    // 安排下一次重试
    private void scheduleRetry() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28737, new Class[0]).isSupported) {
            return;
        }
        // Without a view nothing is posted and the code waits for the display listener; removing
        // the earlier runnable keeps a single retry queued from here.
        if (mView != null) {
            if (retryRunnable != null) {
                mView.removeCallbacks(retryRunnable);
            }
            retryRunnable = () -> retryProcessCachedEvent();
            mView.postDelayed(retryRunnable, RETRY_DELAY_MS);
        }
    }


}
