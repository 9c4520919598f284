/*
 * Routes collected events to registered listeners through one process-wide instance. emitEvent
 * drops a click created under 100 ms after the last accepted click, parks events marked pending
 * behind a weak reference, and otherwise calls realEmit. realEmit sends any parked event first,
 * then the current one, to every listener, fires their sent callbacks and clears the parked slot.
 * The constructor forwards React Native testID settings to ReferTraceHelper, reacts to "back"
 * messages, and applies the remote "AutoCollectSwitch" config to the click and exposure switches,
 * logging rather than throwing when this setup fails.
 */
package ctrip.foundation.collect;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.util.Consumer;

import com.facebook.react.uimanager.BaseViewManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import ctrip.android.service.mobileconfig.CtripMobileConfigManager;
import ctrip.foundation.ubt.CollectFoundationDataManager;
import ctrip.foundation.util.LogUtil;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import trace.refer.ReferTraceHelper;
import trace.refer.UbtDataBuilder;

import org.json.JSONObject;

import exposure.ExposureConfig;

public class UbtCollectManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created eagerly, so the constructor's setup runs when the class is first loaded.
     */
    private static final UbtCollectManager sInstance = new UbtCollectManager();
    private static final String tag = "UbtCollectManager";

    /**
     * A HashSet keeps a listener that is registered twice from getting events twice, and gives no
     * fixed order of delivery.
     */
    private final Set<UbtCollectEventListener> listeners = new HashSet();
    /**
     * Only a weak reference is held, so a parked event that nothing else refers to may be
     * collected before it is sent.
     */
    private WeakReference<UbtCollectEvent> pendingEvent;
    /**
     * Last accepted click, used to drop repeats; it starts null, so the first click always passes.
     */
    private UbtCollectEvent lastClickEvent;

    private boolean collectEdit = false;
    private boolean collectFoundation = false;

    public static UbtCollectManager getInstance() {
        return sInstance;
    }

    private void callback(UbtCollectEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 64472, new Class[]{UbtCollectEvent.class}).isSupported) {
            return;
        }
        // Events without a callback are skipped silently.
        if (event != null && event.getCallback() != null) {
            event.getCallback().sent();
        }
    }

    private UbtCollectManager() {
        try {
            // Every testID set on a React Native view is handed, with its view and test data, to
            // ReferTraceHelper.
            BaseViewManager.addTestIDHooker(new BaseViewManager.TestIDHooker() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onSetTestId(View view, String testId, BaseViewManager.TestData testData, Map<String, String> props) {
                    if (PatchProxy.proxy(new Object[]{view, testId, testData, props}, this, changeQuickRedirect, false, 64473, new Class[]{View.class, String.class, BaseViewManager.TestData.class, Map.class}).isSupported) {
                        return;
                    }
                    ReferTraceHelper.INSTANCE.handleCrnTestId(view, testId, testData);
                }
            });
            registerConsumer();
            // The callback runs once the config category is ready; a null model leaves all
            // switches as they were.
            CtripMobileConfigManager.getMobileConfigModelByCategoryWhenReady("AutoCollectSwitch", new CtripMobileConfigManager.AsyncCtripMobileConfigCallBack() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void getCtripMobileConfigModel(@Nullable CtripMobileConfigManager.CtripMobileConfigModel configModel) {
                    if (PatchProxy.proxy(new Object[]{configModel}, this, changeQuickRedirect, false, 64474, new Class[]{CtripMobileConfigManager.CtripMobileConfigModel.class}).isSupported) {
                        return;
                    }
                    if (configModel != null) {
                        try {
                            JSONObject dataJson = configModel.configJSON();
                            if (dataJson != null) {
                                // get throws when "enable" is missing and the cast throws when it
                                // is not a boolean; the catch below then skips every setting after
                                // it.
                                UbtCollectUtils.configEnable = (Boolean) dataJson.get("enable");
                                boolean enableExposure = dataJson.optBoolean("exposure_enable", false);
                                boolean enableExposureCrn = dataJson.optBoolean("crn_exposure_enable", false);
                                // Missing keys fall back to defaults: exposure and CRN exposure
                                // off, CRN async on, ratio 100 and time 200 ms.
                                boolean enableExposureCrnAsync = dataJson.optBoolean("crn_async_exposure_enable", true);
                                int effectiveRatio = dataJson.optInt("exposure_effective_ratio", 100);
                                long effectiveTime = dataJson.optLong("exposure_effective_time_ms", 200L);
                                ExposureConfig.setExposureEnabled(enableExposure);
                                ExposureConfig.setEffectiveExposureRatio(effectiveRatio);
                                ExposureConfig.setEffectiveTimeLimit(effectiveTime);
                                ExposureConfig.setCrnExposureEnabled(enableExposureCrn);
                                // The CRN async flag drives the common-data upload switch.
                                ExposureConfig.setCommonDataUploadEnabled(enableExposureCrnAsync);

                                boolean androidClickEnable = dataJson.optBoolean("android_click_enable", true);
                                // Click building stays enabled unless the config sets
                                // "android_click_enable" to false.
                                UbtDataBuilder.getInstance().setEnabled(androidClickEnable);

                                UbtCollectUtils.log("自动采集配置,点击>" + UbtCollectUtils.configEnable + ";曝光:" + enableExposure + ";ratio:" + effectiveRatio + ";time:" + effectiveTime + " 异步曝光：" + enableExposureCrnAsync);
                            }
                        } catch (Exception e) {
                            LogUtil.e("自动采集或者开关>", e);
                        }
                    }
                }
            });
        } catch (Exception e) {
            LogUtil.e(tag, "UbtCollectManager init exception", e);
        }
    }

    private void realEmit(UbtCollectEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 64470, new Class[]{UbtCollectEvent.class}).isSupported) {
            return;
        }
        if (event == null) {
            return;
        }
        UbtCollectEvent temp = null;
        if (this.pendingEvent != null) {
            temp = this.pendingEvent.get();
        }
        // a still pending event is sent right before the current one
        boolean hasPendingEvent = temp != null && temp != event;
        // Each listener gets the parked event and then the current one, so listeners A and B with
        // parked P and current E see A: P, E then B: P, E.
        for (UbtCollectEventListener l : this.listeners) {
            if (l != null) {
                if (hasPendingEvent) {
                    send(l, temp);
                }
                send(l, event);
            }
        }
        // Callbacks run only after all listeners have been served, the parked event's first.
        if (hasPendingEvent) {
            callback(temp);
        }
        callback(event);
        // Clearing the slot means a parked event is sent once at most.
        this.pendingEvent = null;
    }

    private void registerConsumer() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 64467, new Class[0]).isSupported) {
            return;
        }
        try {
            Consumer consumer = new Consumer() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void accept(Object obj) {
                    if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 64476, new Class[]{Object.class}).isSupported) {
                        return;
                    }
                    // Bridges the untyped Consumer entry to the typed one below; a non-map
                    // argument makes the cast throw.
                    accept((Map<String, Object>) ((Map) obj));
                }

                public void accept(Map<String, Object> t) {
                    if (PatchProxy.proxy(new Object[]{t}, this, changeQuickRedirect, false, 64475, new Class[]{Map.class}).isSupported) {
                        return;
                    }
                    if (t == null || t.isEmpty()) {
                        return;
                    }
                    String type = (String) t.get("type");
                    if (type == null) {
                        return;
                    }
                    // Only the "back" type is acted on; every other type is ignored.
                    if (type.equals("back")) {
                        UbtCollectUtils.collectBack();
                    }
                }
            };
            CollectFoundationDataManager.INSTANCE.registerConsumer(consumer);
        } catch (Throwable err) {
            LogUtil.e(tag, "registerConsumer exception. CTFoundationLib没有升级", err);
        }
    }

    private void send(UbtCollectEventListener l, UbtCollectEvent event) {
        if (PatchProxy.proxy(new Object[]{l, event}, this, changeQuickRedirect, false, 64471, new Class[]{UbtCollectEventListener.class, UbtCollectEvent.class}).isSupported) {
            return;
        }
        if (l != null && event != null) {
            l.onEvent(event);
        }
    }

    public void emitEvent(UbtCollectEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 64469, new Class[]{UbtCollectEvent.class}).isSupported) {
            return;
        }
        // Logging happens before the null check, so null events are logged as well.
        UbtCollectUtils.log("emitEvent:" + event);
        if (event == null) {
            return;
        }
        if (event.getCollectEventType() == UbtCollectEvent.CollectEventType.CLICK) {
            // Clicks accepted at 0 and then arriving at 80 and 160 ms: 80 is dropped as within 100
            // ms of 0, while 160 is compared to 0 again and passes.
            if (event.logicEquals(this.lastClickEvent)) {
                UbtCollectUtils.log("重复事件剔除>" + event);
                return;
            }
            // Only accepted clicks move the reference point, so dropped clicks never extend the
            // window.
            this.lastClickEvent = event;
        }
        if (event.isPendingEvent()) {
            // a new pending event flushes the previous one
            if (this.pendingEvent != null && this.pendingEvent.get() != event) {
                realEmit(this.pendingEvent.get());
            }
            // Nothing is sent yet; the event waits for the next emit.
            this.pendingEvent = new WeakReference(event);
            return;
        }
        // A non-pending event goes out at once, after any parked one.
        realEmit(event);
    }

    public boolean isCollectEdit() {
        return this.collectEdit;
    }

    public boolean isCollectFoundation() {
        return this.collectFoundation;
    }

    public void registerEventListener(UbtCollectEventListener l) {
        if (PatchProxy.proxy(new Object[]{l}, this, changeQuickRedirect, false, 64468, new Class[]{UbtCollectEventListener.class}).isSupported) {
            return;
        }
        // Null listeners are ignored, and there is no way to remove a listener once added.
        if (l != null) {
            this.listeners.add(l);
        }
    }

    /**
     * These two flags are only stored and read here, and both start false.
     */
    public void setCollectEdit(boolean collectEdit) {
        this.collectEdit = collectEdit;
    }

    public void setCollectFoundation(boolean collectFoundation) {
        this.collectFoundation = collectFoundation;
    }
}
