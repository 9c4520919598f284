/*
 * Process-wide singleton, created on the first get() through InstanceHolder, that configures the
 * Ctrip location SDK and runs locate requests. Construction sets log output, language and client
 * parameters, then registers locale and login listeners. Each listener refreshes the parameters,
 * clears cached results and starts a locate without a callback to fill the caches again. Every
 * locate overload ends in innerLocate. innerLocate posts a new IbuLocateTask to the main executor,
 * and its callback stores each success in IbuLocationHelper before passing it to the caller's
 * optional callback.
 */
package com.ctrip.ibu.framework.common.location;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.Nullable;

import com.ctrip.ibu.framework.common.business.entity.MemberInfoLike;
import com.ctrip.ibu.framework.common.business.observer.LoginStateObservable;
import com.ctrip.ibu.framework.common.business.observer.LoginStateObserver;
import com.ctrip.ibu.framework.common.location.bean.IbuCoordinate;
import com.ctrip.ibu.framework.common.location.bean.IbuCtripCity;
import com.ctrip.ibu.framework.common.location.bean.IbuGeoAddress;
import com.ctrip.ibu.framework.common.location.callback.BaseLocateCallback;
import com.ctrip.ibu.framework.common.location.callback.LocateCallback;
import com.ctrip.ibu.localization.site.IBULocaleManager;
import com.ctrip.ibu.localization.site.ILocaleService;
import com.ctrip.ibu.localization.site.model.IBULocale;
import com.ctrip.ibu.utility.CTLog;
import com.ctrip.ibu.utility.ContextHolder;
import com.ctrip.ibu.utility.Execs;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.location.CTLocationManager;
import ctrip.android.location.CTLocationUtil;

/**
 * 包装了CTRIP.CTLocationManager。
 * 定位代理类。由于初始化流程、CTRIP的CTLocationManager没有提供监听语言环境变化的接口。因此
 * 我们需要在IBU的语言变化事件中触发一次更新
 * 使用：
 * IbuLocation.get().locate(new BaseLocateCallback() {
 *
 * @Override public void locateCtripCitySuccess(IbuCtripCity ibuCtripCity) {
 * <p>
 * }
 * <p>
 * @Override public void locateCtripCityFail() {
 * <p>
 * }
 * <p>
 * @Override public void locateCoordinateSuccess(IbuCoordinate ibuCoordinate) {
 * <p>
 * }
 * <p>
 * @Override public void locateCoordinateFail() {
 * <p>
 * }
 * <p>
 * @Override public void locateGeoAddressSuccess(IbuGeoAddress ibuGeoAddress) {
 * <p>
 * }
 * <p>
 * @Override public void locateGeoAddressFail() {
 * <p>
 * }
 * });
 */

@Deprecated
public class IbuLocation {
    /**
     * 180000 ms, three minutes; used by locate(boolean, callback) and by the listener-triggered
     * locates.
     */
    public static final int DEFAULT_TIMEOUT = 180 * 1000;//超时时间 毫秒
    public static final String TAG = "ibu.common.location";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Application context, kept for the singleton's whole life and passed to
     * CTLocationManager.getInstance.
     */
    private Context mContext;

    private IbuLocation() {
        // ContextHolder.sContext must already be set before the first get(); if it is null this
        // throws a NullPointerException while the holder class is being initialised.
        init(ContextHolder.sContext.getApplicationContext());
    }

    public static IbuLocation get() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 13813, new Class[0]);
        if (proxyResult.isSupported) {
            return (IbuLocation) proxyResult.result;
        }
        // Holder idiom: the JVM initialises InstanceHolder once, on first access, so the instance
        // is built lazily and only once even with concurrent callers.
        return InstanceHolder.sIbuLocation;
    }

    private void init(final Context applicationContext) {
        if (PatchProxy.proxy(new Object[]{applicationContext}, this, changeQuickRedirect, false, 13814, new Class[]{Context.class}).isSupported) {
            return;
        }
        this.mContext = applicationContext;
        CTLocationUtil.setLogEnable(ContextHolder.sDebug);
        // Language and parameters are set before any locate, so the first request already carries
        // the current locale and login state.
        refreshLanguage();
        IbuLocateTask.refreshCtripParams();
        //language
        IBULocaleManager.getInstance().registerLocaleChangeListener(new ILocaleService.LocaleChangeListener() {
            @Override
            public void onLocaleChange(IBULocale ibuLocale) {
                if (PatchProxy.proxy(new Object[]{ibuLocale}, this, changeQuickRedirect, false, 13823, new Class[]{IBULocale.class}).isSupported) {
                    return;
                }
                // Order matters: the new language and parameters are applied first, then the
                // caches are cleared, so the following locate cannot be answered from results in
                // the old language.
                refreshLanguage();
                IbuLocateTask.refreshCtripParams();
                invalidLocationCache();
                // With a null callback, the only effect is to refill the CTLocationUtil caches and
                // IbuLocationHelper.
                locate(null);
            }
        });


        //login changed
        LoginStateObservable.getInstance().registerObserver(new LoginStateObserver() {
            @Override
            public void loginStateChanged(boolean b, @Nullable MemberInfoLike memberInfoLike) {
                if (PatchProxy.proxy(new Object[]{new Byte(b ? (byte) 1 : (byte) 0), memberInfoLike}, this, changeQuickRedirect, false, 13824, new Class[]{Boolean.TYPE, MemberInfoLike.class}).isSupported) {
                    return;
                }
                // A login change alters the auth ticket in the parameters, so the city lookup is
                // rerun with the new ticket.
                IbuLocateTask.refreshCtripParams();
                invalidLocationCache();
                locate(null);
            }
        });
    }

    /**
     * 使用IbuLocateTask执行定位，定位过程中执行回调，并缓存定位结果
     *
     * @param timeout          超时时间 毫秒
     */
    private void innerLocate(final int timeout, final boolean canUseCache, final BaseLocateCallback baseLocateCallback) {
        if (PatchProxy.proxy(new Object[]{new Integer(timeout), new Byte(canUseCache ? (byte) 1 : (byte) 0), baseLocateCallback}, this, changeQuickRedirect, false, 13819, new Class[]{Integer.TYPE, Boolean.TYPE, BaseLocateCallback.class}).isSupported) {
            return;
        }
        // Each call creates its own IbuLocateTask, so the task's isLocating guard only blocks a
        // repeat on that task and does not stop two calls here from running side by side.
        Execs.main().execute(new Runnable() {
            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13825, new Class[0]).isSupported) {
                    return;
                }
                // needTripCityId is always true, so every run goes on to the city stage; the
                // boolean returned by execute is ignored.
                new IbuLocateTask(CTLocationManager.getInstance(mContext), new LocateCallback() {
                    @Override
                    public void locateCoordinateFail() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13827, new Class[0]).isSupported) {
                            return;
                        }
                        if (baseLocateCallback != null) {
                            baseLocateCallback.locateCoordinateFail();
                        }
                    }

                    @Override
                    public void locateCoordinateSuccess(IbuCoordinate coordinate) {
                        if (PatchProxy.proxy(new Object[]{coordinate}, this, changeQuickRedirect, false, 13826, new Class[]{IbuCoordinate.class}).isSupported) {
                            return;
                        }
                        // Stored before forwarding so the caller's callback can already read the
                        // new value from IbuLocationHelper.
                        IbuLocationHelper.setLastestCoordinate(coordinate);
                        if (baseLocateCallback != null) {
                            baseLocateCallback.locateCoordinateSuccess(coordinate);
                        }
                    }

                    @Override
                    public void locateCtripCityFail() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13829, new Class[0]).isSupported) {
                            return;
                        }
                        if (baseLocateCallback != null) {
                            baseLocateCallback.locateCtripCityFail();
                        }
                    }

                    @Override
                    public void locateCtripCitySuccess(IbuCtripCity ibuCtripCity) {
                        if (PatchProxy.proxy(new Object[]{ibuCtripCity}, this, changeQuickRedirect, false, 13828, new Class[]{IbuCtripCity.class}).isSupported) {
                            return;
                        }
                        IbuLocationHelper.setLastestCtripCity(ibuCtripCity);
                        if (baseLocateCallback != null) {
                            baseLocateCallback.locateCtripCitySuccess(ibuCtripCity);
                        }
                    }

                    @Override
                    public void locateGeoAddressFail() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13831, new Class[0]).isSupported) {
                            return;
                        }
                        if (baseLocateCallback != null) {
                            baseLocateCallback.locateGeoAddressFail();
                        }
                    }

                    @Override
                    public void locateGeoAddressSuccess(IbuGeoAddress ibuGeoAddress) {
                        if (PatchProxy.proxy(new Object[]{ibuGeoAddress}, this, changeQuickRedirect, false, 13830, new Class[]{IbuGeoAddress.class}).isSupported) {
                            return;
                        }
                        IbuLocationHelper.setLastestGeoAddress(ibuGeoAddress);
                        if (baseLocateCallback != null) {
                            baseLocateCallback.locateGeoAddressSuccess(ibuGeoAddress);
                        }
                    }
                }).execute(timeout, canUseCache, true);
            }
        });
    }

    private void invalidLocationCache() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13815, new Class[0]).isSupported) {
            return;
        }
        // Clears the SDK caches for all three stages but only the city and address in
        // IbuLocationHelper; the last coordinate is left as it is.
        CTLocationUtil.setCachedCoordinate(null);
        CTLocationUtil.setCachedCtripCity(null);
        CTLocationUtil.setCachedGeoAddress(null);
        IbuLocationHelper.setLastestCtripCity(null);
        IbuLocationHelper.setLastestGeoAddress(null);
    }

    private void refreshLanguage() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13820, new Class[0]).isSupported) {
            return;
        }
        // The hyphenated form of the current IBU locale is what CTLocationUtil.setLanguage
        // receives.
        final String ibuStyleLocale = IBULocaleManager.getInstance().getCurrentLocale().getLocaleHyphen();
        CTLocationUtil.setLanguage(ibuStyleLocale);
        CTLog.d(TAG, "Refresh Location language:" + ibuStyleLocale);
    }

    /**
     * @see IbuLocation#locate(boolean, BaseLocateCallback)
     */
    public void locate(final BaseLocateCallback locateCallback) {
        if (PatchProxy.proxy(new Object[]{locateCallback}, this, changeQuickRedirect, false, 13816, new Class[]{BaseLocateCallback.class}).isSupported) {
            return;
        }
        // Allows cached results.
        locate(true, locateCallback);
    }

    /**
     * @see IbuLocation#locate(int, boolean, BaseLocateCallback)
     */
    public void locate(final boolean useCache, final BaseLocateCallback locateCallback) {
        if (PatchProxy.proxy(new Object[]{new Byte(useCache ? (byte) 1 : (byte) 0), locateCallback}, this, changeQuickRedirect, false, 13817, new Class[]{Boolean.TYPE, BaseLocateCallback.class}).isSupported) {
            return;
        }
        // Uses the three-minute default timeout.
        locate(DEFAULT_TIMEOUT, useCache, locateCallback);
    }

    /**
     * @param timeout        超时时间 毫秒
     * @see IbuLocateTask#execute(int, boolean, boolean)
     */
    public void locate(final int timeout, final boolean canUseCache, final BaseLocateCallback locateCallback) {
        if (PatchProxy.proxy(new Object[]{new Integer(timeout), new Byte(canUseCache ? (byte) 1 : (byte) 0), locateCallback}, this, changeQuickRedirect, false, 13818, new Class[]{Integer.TYPE, Boolean.TYPE, BaseLocateCallback.class}).isSupported) {
            return;
        }
        innerLocate(timeout, canUseCache, locateCallback);
    }

    /**
     * Holds the lazily created singleton; the lint suppression applies because a static field
     * keeps an object that holds a Context.
     */
    public static class InstanceHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        @SuppressLint("StaticFieldLeak")
        private static IbuLocation sIbuLocation = new IbuLocation();

        private InstanceHolder() {
        }
    }
}
