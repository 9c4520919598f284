/*
 * Starts the app's libraries in a fixed order in onCreate, keeps a static instance that other code
 * reaches through getInstance and getContext, and tracks open activities so the current one can be
 * found, a stack can be finished back to a given screen, or the process can be ended. Every method
 * except the constructor and removeFinished first asks ASMUtils for an interface keyed by a string
 * and an index; when one is returned, its accessFunc runs and the method's own body is skipped.
 * getInstance can also build a second instance wrapped around
 * com.eltatro.base.application.PalApplication when that class, not this one, was started. Client
 * ID, config and device work runs on a background thread started from initBaseLibs, and greenDAO
 * sessions are cached per database name.
 */
package com.eltatro.train.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

import com.alibaba.android.arouter.launcher.ARouter;
import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.ctrip.ibu.localization.Shark;
import com.ctrip.ibu.localization.cfg.SharkConfiguration;
import com.ctrip.ubt.mobile.UBTInitiator;
import com.didichuxing.doraemonkit.DoraemonKit;
import com.didichuxing.doraemonkit.kit.IKit;
import com.facebook.FacebookSdk;
import com.google.android.play.core.splitcompat.SplitCompat;
import com.miderel.patchdispatcher.ASMUtils;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;
import com.eltatro.common.base.BaseLibsInit;
import com.eltatro.common.db.DBManager;
import com.eltatro.did.CRNTestKit;
import com.eltatro.did.DebugKit;
import com.eltatro.did.EnvSwitchKit;
import com.eltatro.did.WebKit;
import com.eltatro.train.common.PalConfig;
import com.eltatro.train.db.TrainDBUtil;
import com.eltatro.train.greendao.gen.DaoMaster;
import com.eltatro.train.greendao.gen.DaoSession;
import com.eltatro.train.greendao.helper.DaoHelper;
import com.eltatro.base.network.http.HttpsUtils;
import com.eltatro.train.material.utils.MaterialFontUtils;
import com.eltatro.train.utils.AppUtil;
import com.eltatro.train.utils.CoreUtil;
import com.eltatro.train.utils.LocalStoreUtils;
import com.eltatro.train.utils.PubFun;
import com.eltatro.train.utils.ServiceInfoUtil;
import com.eltatro.ubt.UbtUtil;
import com.tencent.bugly.crashreport.CrashReport;

import ctrip.android.pkg.PackageManager;
import ctrip.android.reactnative.CRNBaseActivity;
import ctrip.android.reactnative.CRNPreRenderActivity;
import ctrip.android.service.abtest.CtripABTestingManager;
import ctrip.android.service.clientinfo.ClientID;
import ctrip.android.service.clientinfo.ClientIDManager;
import ctrip.android.service.clientinfo.DeviceProfileManager;
import ctrip.android.service.mobileconfig.CtripMobileConfigManager;
import ctrip.business.OverSeaSupportManager;
import ctrip.business.orm.DbManage;
import ctrip.foundation.FoundationContextHolder;
import ctrip.foundation.util.EncodeUtil;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.threadUtils.ThreadUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.database.Database;

import trip.pay.sdk.app.TripPayEnvConfig;

/**
 * @Description: Application
 */
public class PalApplication extends Application {

    /**
     * Tag given to the pretty-format Logger adapter added in onCreate.
     */
    private static final String TAG = "PalApplication";
    /**
     * Application context, set either in onCreate or on the wrapper instance that getInstance
     * builds, and handed to ContextHolder.syncContext in both paths.
     */
    private Context mContext;

    /**
     * Activities registered through addActivity, oldest first. getCurrentActivity casts this to
     * LinkedList to call getLast, so it must keep the LinkedList type the constructor gives it.
     */
    private List<Activity> activitys = null;
    /**
     * Activities registered through addGuidActivity, finished together by exitGuid and kept apart
     * from activitys.
     */
    private List<Activity> guides = null;

    /**
     * Public list that finishActivityTo and finishToCRNActivity read from the end backwards; this
     * class only reads it and never adds to it.
     */
    public List<Activity> activityList = new ArrayList<Activity>();

    //Instance
    private static PalApplication mApp;

    //trim memory data
    public static volatile int TRIM_MEMORY_COUNT;
    /**
     * Key passed to AppsFlyerLib.init in initAF.
     */
    private static final String AF_DEV_KEY = "YOUR_APPSFLYER_DEV_KEY";

    /**
     * Returns the application context of whatever getInstance yields, so it relies on onCreate
     * having run or on the base application being available.
     */
    public static Context getContext() {
        /*  Start version update */
        if (ASMUtils.getInterface("776e04bf15397c4d46f66316a9a0fd52", 1) != null) {
            // A non-null interface for index 1 supplies the result instead; static methods pass
            // null as the target, while instance methods pass this.
            return (Context) ASMUtils.getInterface("776e04bf15397c4d46f66316a9a0fd52", 1).accessFunc(1, new Object[]{}, null);
        }
        /*  End version update */
        return getInstance().getApplicationContext();
    }

    /**
     * Returns mApp, creating a wrapper on first use when this class was not started but the base
     * application was. Example: with mApp null and the base instance present, the first call
     * builds, attaches and caches a wrapper, and later calls return that same object; with both
     * null, the result is null.
     */
    public static PalApplication getInstance() {
        /*  Start version update */
        if (ASMUtils.getInterface("776e04bf15397c4d46f66316a9a0fd52", 2) != null) {
            return (PalApplication) ASMUtils.getInterface("776e04bf15397c4d46f66316a9a0fd52", 2).accessFunc(2, new Object[]{}, null);
        }
        /*  End version update */
        if (mApp == null && com.eltatro.base.application.PalApplication.getInstance() != null) {
            // The program starts as the newer application: the older screens reach it through this one.
            PalApplication app = new PalApplication();
            // This goes through the attachBaseContext override below, so the wrapper also runs
            // MultiDex.install and SplitCompat.install (or the index 26 replacement).
            app.attachBaseContext(com.eltatro.base.application.PalApplication.getInstance());
            // getApplicationContext on a ContextWrapper delegates to its base, so this resolves to
            // the base application's context.
            app.mContext = app.getApplicationContext();
            new ContextHolder().syncContext(app.mContext);
            // onCreate also assigns mApp, so whichever of the two runs last decides what
            // getInstance returns.
            mApp = app;
        }
        // May be null when neither onCreate nor the base application has set anything up.
        return mApp;
    }

    /**
     * Both lists start empty, so addActivity and addGuidActivity can call add without null checks.
     */
    public PalApplication() {
        activitys = new LinkedList<Activity>();
        guides = new LinkedList<Activity>();
    }

    /**
     * When index 3 is supplied, everything below is skipped, including super.onCreate and the
     * assignment of mApp.
     */
    @Override
    public void onCreate() {
        /* Start version update */
        if (ASMUtils.getInterface("776e04bf15397c4d46f66316a9a0fd52", 3) != null) {
            ASMUtils.getInterface("776e04bf15397c4d46f66316a9a0fd52", 3).accessFunc(3, new Object[0], this);
            return;
        }
        /*  End version update */
        super.onCreate();
        // mApp and mContext are set before any init step, so getInstance and getContext return
        // this object during those steps.
        mApp = this;
        mContext = mApp.getApplicationContext();

        new ContextHolder().syncContext(mContext);

        // Adds a Logger adapter whose pretty-printed output carries TAG.
        Logger.addLogAdapter(new AndroidLogAdapter(PrettyFormatStrategy.newBuilder().tag(TAG).build()));

        // initBaseLibs comes first and sets the foundation context and DbManage context; its
        // network and config work then continues on a background thread while the steps below go
        // on without waiting.
        initBaseLibs();

        initBugly();
        initAF();
        initShareSDK();
        initRouter();

        initGlide();

        // Installs DoraemonKit with the four kits built in initDid.
        initDid();

        initFont();

        initUbt();
        initPaymentEvn();

        initAdvertisement();

        // Runs after initBaseLibs, so DBManager.doDatabaseUpgrade has already been called on the
        // main thread by this point.
        initDatabase();

        initShark();

        // Clears both stored float-view flags on every process start.
        resetFloatViewFlagConfig();

        //init
        registerActivityLifecycleCallbacks(new ScreenshotLifecycleCallbacks(this));

    }

    /**
     * Copies the station database only when it is missing and logs an IOException as FATAL through
     * pushApiLog without stopping startup. reUpdateStationDatabase then runs in every case, even
     * straight after a fresh copy or a failed one, and catches any Exception. The garvoria step
     * follows. The closing updateClearCouponList call has no try, so an exception from it
     * propagates into onCreate.
     */
    private void initDatabase() {
        /* Start version update */
        if (ASMUtils.getInterface("776e04bf15397c4d46f66316a9a0fd52", 4) != null) {
            ASMUtils.getInterface("776e04bf15397c4d46f66316a9a0fd52", 4).accessFunc(4, new Object[0], this);
            return;
        }
        /*  End version update */
        //initialize the database
        if (!TrainDBUtil.hasStationDatabase()) {
            try {
                // Passes this application as the context for the copy.
                TrainDBUtil.initTrainStationDatabase(this);
            } catch (IOException e) {
                com.eltatro.train.utils.ServiceInfoUtil.pushApiLog("FATAL","hasStationDatabase", "", "hasStationDatabase", PubFun.getStackTrace(e), "");
                e.printStackTrace();
            }
        }
        try {
            // Reached whether the station database already existed, was just created, or failed to
            // be created.
            TrainDBUtil.reUpdateStationDatabase();
        } catch (Exception e) {
            com.eltatro.train.utils.ServiceInfoUtil.pushApiLog("FATAL","reUpdateStationDatabase", "", "hasStationDatabase", PubFun.getStackTrace(e), "");
            e.printStackTrace();
        }

        // The garvoria database follows the same rule: it is created only when missing, and an
        // IOException does not stop startup.
        if (!DaoHelper.hasGarvoriaDatabase()) {
            try {
                DaoHelper.initGarvoriaDatabase();
            } catch (IOException e) {
                com.eltatro.train.utils.ServiceInfoUtil.pushApiLog("FATAL","hasGarvoriaDatabase", "", "initGarvoriaDatabase", PubFun.getStackTrace(e), "");
                e.printStackTrace();
            }
        }

        //Update existing coupon information
        TrainDBUtil.updateClearCouponList();
    }

    /**
     * Sets both float-view flags in LocalStoreUtils to false, so each launch starts with neither
     * view marked as shown.
     */
    private void resetFloatViewFlagConfig() {
        /* Start version update */
        if (ASMUtils.getInterface("776e04bf15397c4d46f66316a9a0fd52", 6) != null) {
            ASMUtils.getInterface("776e04bf15397c4d46f66316a9a0fd52", 6).accessFunc(6, new Object[0], this);
            return;
        }
        /* End version update */
        //Remove the suspension intercept Dialog mark
        LocalStoreUtils.setIsShowXProductFloatView(false);
        LocalStoreUtils.setIsShowSplitTipFloatView(false);
    }

    /**
     * init PAL Front End Libs
     */
    private void initBaseLibs() {
        /* Start version update */
        if (ASMUtils.getInterface("776e04bf15397c4d46f66316a9a0fd52", 7) != null) {
            ASMUtils.getInterface("776e04bf15397c4d46f66316a9a0fd52", 7).accessFunc(7, new Object[0], this);
            return;
        }
        /*  End version update */

        //init context
        FoundationContextHolder.setContext(this);
        // Both the context and the application object are registered with FoundationContextHolder
        // before BaseLibsInit and DbManage receive this.
        FoundationContextHolder.setApplication(this);

        EncodeUtil.setInfo(true, this);
        BaseLibsInit.init(this);
        DbManage.setContext(this);
        // Database upgrade runs synchronously on the calling thread, ahead of the background block
        // below.
        DBManager.doDatabaseUpgrade(PalApplication.this);

        // The background block runs setOverSeaUrlTransformConfig, the client ID request, the
        // package check and the device profile upload in that order on one thread; whether each
        // call blocks depends on those managers.
        ThreadUtils.runOnBackgroundThread(new Runnable() {
            @Override
            public void run() {
                /*  Start version update */
                if (ASMUtils.getInterface("00425c406d6d43a692f49a56be6d5466", 1) != null) {
                    ASMUtils.getInterface("00425c406d6d43a692f49a56be6d5466", 1).accessFunc(1, new Object[0], this);
                    return;
                }
                /*  End version update */
                setOverSeaUrlTransformConfig();
                // The same literal 5086 is passed here, to uploadDeviceProfile and to the Shark
                // configuration; the final argument is false.
                ClientIDManager.sendCreateClientID(PalApplication.this, "5086", new ClientIDManager.OnGetClientResult() {
                    @Override
                    public void onSuccess(String clientID) {
                        /*  Start version update */
                        if (ASMUtils.getInterface("dfb042870576c5607dea4d7ff1e24bb2", 2) != null) {
                            ASMUtils.getInterface("dfb042870576c5607dea4d7ff1e24bb2", 2).accessFunc(2, new Object[]{clientID}, this);
                            return;
                        }
                        /*  End version update */
                        com.eltatro.train.utils.ServiceInfoUtil.pushActionControl("CtripClientID", "onSuccess"  );
                        LogUtil.d("clientId success");
                        // The ID is saved and given to UbtUtil before the AB-test and
                        // mobile-config requests, so those requests are only sent after an ID has
                        // been obtained.
                        ClientID.saveClientID(clientID);
                        UbtUtil.setClientCode(clientID);
                        CtripABTestingManager.getInstance().sendGetABTestModels();

                        // The callback ignores its result apart from the index 1 check.
                        // setOverSeaUrlTransformConfig ran before this fetch, so it saw only the
                        // config that was already available at that point.
                        CtripMobileConfigManager.sendGetMobileConfigs(new CtripMobileConfigManager.CtripMobileConfigCallBack() {
                            @Override
                            public void mobileConfigCallback(boolean success) {
                                /*  Start version update */
                                if (ASMUtils.getInterface("68587ad0ed4cc772049825eb6de4f3c3", 1) != null) {
                                    ASMUtils.getInterface("68587ad0ed4cc772049825eb6de4f3c3", 1).accessFunc(1, new Object[] { new Byte(success ? (byte) 1 : (byte) 0) }, this);
                                    return;
                                }
                                /*  End version update */
                            }
                        });
                    }

                    @Override
                    public void onFailed() {
                        /*  Start version update */
                        if (ASMUtils.getInterface("dfb042870576c5607dea4d7ff1e24bb2", 1) != null) {
                            ASMUtils.getInterface("dfb042870576c5607dea4d7ff1e24bb2", 1).accessFunc(1, new Object[]{}, this);
                            return;
                        }
                        /*  End version update */
                        com.eltatro.train.utils.ServiceInfoUtil.pushActionControl("CtripClientID", "onFailed");
                        // A failed ID request is only reported and logged; nothing here retries
                        // it, and the AB-test and config requests are not sent.
                        LogUtil.d("clientId failed");
                    }
                },false);

                PackageManager.requestAndDownloadNewestPackagesIfNeed();
                // Passes null as the third argument; both result callbacks only log.
                DeviceProfileManager.uploadDeviceProfile(PalApplication.this, "5086", null, new DeviceProfileManager.OnSendDeviceInfoResult() {
                    @Override
                    public void onSuccess() {
                        /*  Start version update */
                        if (ASMUtils.getInterface("81899df54e7b0967a774994e40059407", 2) != null) {
                            ASMUtils.getInterface("81899df54e7b0967a774994e40059407", 2).accessFunc(2, new Object[]{}, this);
                            return;
                        }
                        /* End version update */
                        LogUtil.d("device profile success");
                    }
                    @Override
                    public void onFailed() {
                        /*  Start version update */
                        if (ASMUtils.getInterface("81899df54e7b0967a774994e40059407", 1) != null) {
                            ASMUtils.getInterface("81899df54e7b0967a774994e40059407", 1).accessFunc(1, new Object[]{}, this);
                            return;
                        }
                        /* End version update */
                        LogUtil.d("device profile failed");
                    }
                });
            }
        });

    }


    /**
     * Passes this application to UbtUtil.initAppEnvironment, unless index 8 replaces the call.
     */
    private void initUbt() {
        /*  Start version update */
        if (ASMUtils.getInterface("776e04bf15397c4d46f66316a9a0fd52", 8) != null) {
            ASMUtils.getInterface("776e04bf15397c4d46f66316a9a0fd52", 8).accessFunc(8, new Object[0], this);
            return;
        }
        /*  End version update */
        UbtUtil.initAppEnvironment(this);
    }

    /**
     * init payment enviroment
     */
    private void initPaymentEvn(){
        /*  Start version update */
        if (ASMUtils.getInterface("776e04bf15397c4d46f66316a9a0fd52", 9) != null) {
            // With index 9 present, TripPayEnvConfig is not given the environment from
            // PalConfig.getBasePaymentEvn.
            ASMUtils.getInterface("776e04bf15397c4d46f66316a9a0fd52", 9).accessFunc(9, new Object[0], this);
            return;
        }
        /*  End version update */
        TripPayEnvConfig.INSTANCE.setEvn(PalConfig.getBasePaymentEvn());
    }

    /**
     * Init Font
     */
    private void initFont(){
        /*  Start version update */
        if (ASMUtils.getInterface("776e04bf15397c4d46f66316a9a0fd52", 10) != null) {
            // Unless index 10 replaces it, the SERIF default font is mapped to the Roboto asset
            // under fonts/.
            ASMUtils.getInterface("776e04bf15397c4d46f66316a9a0fd52", 10).accessFunc(10, new Object[0], this);
            return;
        }
        /*  End version update */
        MaterialFontUtils.setDefaultFont(this,"SERIF","fonts/Roboto_Regular.ttf");
    }

    /**
     * init AF
     */
    private void initAF() {
        /*  Start version update */
        if (ASMUtils.getInterface("776e04bf15397c4d46f66316a9a0fd52", 11) != null) {
            ASMUtils.getInterface("776e04bf15397c4d46f66316a9a0fd52", 11).accessFunc(11, new Object[0], this);
            return;
        }
        /*  End version update */
        AppsFlyerConversionListener conversionListener = new AppsFlyerConversionListener() {
            @Override
            public void onConversionDataSuccess(final Map<String, Object> conversionData) {
                /*  Start version update */
                if (ASMUtils.getInterface("bfbabc55dd82b401987307d2853fa397", 1) != null) {
                    ASMUtils.getInterface("bfbabc55dd82b401987307d2853fa397", 1).accessFunc(1, new Object[] { conversionData }, this);
                    return;
                }
                /*  End version update */
            }

            /*failure in loading conversion data*/
            @Override
            public void onConversionDataFail(String errorMessage) {
                /*  Start version update */
                if (ASMUtils.getInterface("bfbabc55dd82b401987307d2853fa397", 2) != null) {
                    ASMUtils.getInterface("bfbabc55dd82b401987307d2853fa397", 2).accessFunc(2, new Object[] { errorMessage }, this);
                    return;
                }
                /*  End version update */
            }

            @Override
            public void onAppOpenAttribution(Map<String, String> attributionData) {
                /*  Start version update */
                if (ASMUtils.getInterface("bfbabc55dd82b401987307d2853fa397", 3) != null) {
                    ASMUtils.getInterface("bfbabc55dd82b401987307d2853fa397", 3).accessFunc(3, new Object[] { attributionData }, this);
                    return;
                }
                /*  End version update */
            }

            @Override
            public void onAttributionFailure(String errorMessage) {
                /*  Start version update */
                if (ASMUtils.getInterface("bfbabc55dd82b401987307d2853fa397", 4) != null) {
                    ASMUtils.getInterface("bfbabc55dd82b401987307d2853fa397", 4).accessFunc(4, new Object[] { errorMessage }, this);
                    return;
                }
                /*  End version update */
            }
        };
        // init registers the key and the listener before start begins tracking. Each of the
        // listener's four callbacks only forwards to its ASMUtils index, numbered 1 to 4, when one
        // exists.
        AppsFlyerLib.getInstance().init(AF_DEV_KEY, conversionListener, getApplicationContext());
        AppsFlyerLib.getInstance().start(this);
    }

    /**
     * Reads the flag once and sends the same value to OverSeaSupportManager and UBTInitiator, so
     * the two always agree for a given call.
     */
    public void setOverSeaUrlTransformConfig(){
        /*  Start version update */
        if (ASMUtils.getInterface("776e04bf15397c4d46f66316a9a0fd52", 29) != null) {
            ASMUtils.getInterface("776e04bf15397c4d46f66316a9a0fd52", 29).accessFunc(29, new Object[0], this);
            return;
        }
        /*  End version update */
        boolean overseaUrlTransformIsOpen = overseaUrlTransformIsOpen();
        OverSeaSupportManager.getInstance().setUsingOverSeaUrl(overseaUrlTransformIsOpen);
        UBTInitiator.getInstance().setOverseaUrlTranform(overseaUrlTransformIsOpen);
    }
    /**
     * Reads the boolean enable from the overseaUrlTranform config category. Example: a JSON body
     * of {"enable":true} gives true, while a missing category, null JSON, a missing key or any
     * exception all leave the default false.
     */
    public static boolean overseaUrlTransformIsOpen(){
        /* Start version update */
        if (ASMUtils.getInterface("776e04bf15397c4d46f66316a9a0fd52", 30) != null) {
            // Static, so the replacement receives null as its target.
            return (Boolean) ASMUtils.getInterface("776e04bf15397c4d46f66316a9a0fd52", 30).accessFunc(30, new Object[0], null);
        }
        /* End version update */
        boolean is = false;
        CtripMobileConfigManager.CtripMobileConfigModel configModel;
        try {
            configModel = CtripMobileConfigManager.getMobileConfigModelByCategory("overseaUrlTranform");
            if (null != configModel && configModel.configJSON() != null) {
                is = configModel.configJSON().optBoolean("enable", is);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return is;
    }

    /**
     * Init bugly
     */
    private void initBugly() {
        /*  Start version update */
        if (ASMUtils.getInterface("776e04bf15397c4d46f66316a9a0fd52", 12) != null) {
            // Crash reporting is initialised first, then the user id is set from
            // CoreUtil.getCIClicnetId.
            ASMUtils.getInterface("776e04bf15397c4d46f66316a9a0fd52", 12).accessFunc(12, new Object[0], this);
            return;
        }
        /*  End version update */
        CrashReport.initCrashReport(getApplicationContext());
        //User id
        CrashReport.setUserId(CoreUtil.getCIClicnetId(this));
    }

    /**
     * init Glide
     */
    private void initGlide() {
        /*  Start version update */
        if (ASMUtils.getInterface("776e04bf15397c4d46f66316a9a0fd52", 13) != null) {
            // Replaces Glide's GlideUrl-to-InputStream loader with one built on
            // HttpsUtils.getOkHttpClient, so image loads go through that client's settings.
            ASMUtils.getInterface("776e04bf15397c4d46f66316a9a0fd52", 13).accessFunc(13, new Object[0], this);
            return;
        }
        /*  End version update */
        //load Glide images through the app's OkHttp client
        Glide.get(this).getRegistry().replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(HttpsUtils.getOkHttpClient()));
    }

    /**
     * init Facebook
     */
    private void initShareSDK() {
        /*  Start version update */
        if (ASMUtils.getInterface("776e04bf15397c4d46f66316a9a0fd52", 14) != null) {
            // Unless index 14 replaces it, the Facebook SDK is initialised with this application.
            ASMUtils.getInterface("776e04bf15397c4d46f66316a9a0fd52", 14).accessFunc(14, new Object[0], this);
            return;
        }
        /*  End version update */
        FacebookSdk.sdkInitialize(this);
    }

    /**
     * init Router
     */
    private void initRouter() {
        /*  Start version update */
        if (ASMUtils.getInterface("776e04bf15397c4d46f66316a9a0fd52", 15) != null) {
            // ARouter is initialised here and destroyed in onTerminate.
            ASMUtils.getInterface("776e04bf15397c4d46f66316a9a0fd52", 15).accessFunc(15, new Object[0], this);
            return;
        }
        /*  End version update */
        ARouter.init(this);
    }

    /**
     * init DID
     */
    private void initDid() {
        /*  Start version update */
        if (ASMUtils.getInterface("776e04bf15397c4d46f66316a9a0fd52", 16) != null) {
            ASMUtils.getInterface("776e04bf15397c4d46f66316a9a0fd52", 16).accessFunc(16, new Object[0], this);
            return;
        }
        /*  End version update */
        List<IKit> kits = new ArrayList<>();
        // Kits are installed in the order they are added to this list.
        kits.add(new EnvSwitchKit());// environment
        kits.add(new DebugKit());//Temporary debug functions
        kits.add(new WebKit());//Web View Debugging
        kits.add(new CRNTestKit());//CRN Test
        DoraemonKit.install(this, kits );
    }

    /**
     * init Shark
     */
    private void initShark(){
        /*  Start version update */
        if (ASMUtils.getInterface("776e04bf15397c4d46f66316a9a0fd52", 17) != null) {
            // Unless index 17 replaces it, Shark is set up with the version name, the literal 5086
            // and the uid shown.
            ASMUtils.getInterface("776e04bf15397c4d46f66316a9a0fd52", 17).accessFunc(17, new Object[0], this);
            return;
        }
        /*  End version update */
        SharkConfiguration configuration = new SharkConfiguration.Builder(AppUtil.getVersionName(this), "5086").setUid("xxxx").build();
        Shark.init(this, configuration);
    }

    /**
     * Android calls onTerminate only in emulated processes, so the ARouter destroy call does not
     * run on real devices.
     */
    @Override
    public void onTerminate() {
        /*  Start version update */
        if (ASMUtils.getInterface("776e04bf15397c4d46f66316a9a0fd52", 18) != null) {
            ASMUtils.getInterface("776e04bf15397c4d46f66316a9a0fd52", 18).accessFunc(18, new Object[0], this);
            return;
        }
        /*  End version update */
        super.onTerminate();
        ARouter.getInstance().destroy();
    }

    /**
     * add activity
     */
    public void addActivity(Activity activity) {
        /* Start version update */
        if (ASMUtils.getInterface("776e04bf15397c4d46f66316a9a0fd52", 19) != null) {
            // Drops finishing activities first, then appends only if the activity is not already
            // present; the else branch covers an empty list. Example: with [A finishing, B],
            // adding C gives [B, C], and adding B again leaves it unchanged.
            ASMUtils.getInterface("776e04bf15397c4d46f66316a9a0fd52", 19).accessFunc(19, new Object[] { activity }, this);
            return;
        }
        /* End version update */
        removeFinished(activitys);
        if (activitys != null && activitys.size() > 0) {
            if (!activitys.contains(activity)) {
                activitys.add(activity);
            }
        } else {
            activitys.add(activity);
        }
    }

    /**
     * Prunes finishing activities, then returns the most recently added live one, or null when
     * none remain. Example: with [B, C finishing], the result is B and the list becomes [B].
     */
    public Activity getCurrentActivity() {
        /* Start version update */
        if (ASMUtils.getInterface("776e04bf15397c4d46f66316a9a0fd52", 20) != null) {
            return (Activity) ASMUtils.getInterface("776e04bf15397c4d46f66316a9a0fd52", 20).accessFunc(20, new Object[0], this);
        }
        /* End version update */
        if (activitys != null) {
            removeFinished(activitys);
        }
        if (activitys == null || activitys.isEmpty()) {
            return null;
        }
        return ((LinkedList<Activity>) activitys).getLast();
    }

    /**
     * Uses Iterator.remove, because removing through the list during a for-each walk would throw
     * ConcurrentModificationException.
     */
    private static void removeFinished(List<Activity> list) {
        Iterator<Activity> it = list.iterator();
        while (it.hasNext()) {
            if (it.next().isFinishing()) {
                it.remove();
            }
        }
    }

    /**
     * Requests finish on every tracked activity, then calls System.exit(0) in every case, even
     * when the list is empty, so the process ends right after the finish calls are made.
     */
    public void exit() {
        /* Start version update */
        if (ASMUtils.getInterface("776e04bf15397c4d46f66316a9a0fd52", 21) != null) {
            ASMUtils.getInterface("776e04bf15397c4d46f66316a9a0fd52", 21).accessFunc(21, new Object[0], this);
            return;
        }
        /* End version update */
        if (activitys != null && activitys.size() > 0) {
            for (Activity activity : activitys) {
                activity.finish();
            }
        }
        System.exit(0);
    }

    /**
     * Walks activityList from the end and finishes entries until it meets one whose class name
     * equals cls; that match is left alive. Example: with [Home, List, Detail, Pay] and cls List,
     * Pay and Detail are finished. The loop stops before index 0, so the first entry is never
     * finished, even when there is no match.
     */
    public void finishActivityTo(Class<?> cls) {
        /* Start version update */
        if (ASMUtils.getInterface("776e04bf15397c4d46f66316a9a0fd52", 22) != null) {
            ASMUtils.getInterface("776e04bf15397c4d46f66316a9a0fd52", 22).accessFunc(22, new Object[] { cls }, this);
            return;
        }
        /* End version update */
        for (int i = activityList.size() - 1; i > 0; i--) {
            Activity activity = activityList.get(i);
            // Compares exact class names, so a subclass of cls does not count as a match.
            if (cls.getName().equals(activity.getClass().getName())) {
                break;
            }
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * Same backward walk as finishActivityTo, but it stops at the first CRNBaseActivity or
     * CRNPreRenderActivity. Because exact class names are compared, subclasses of either do not
     * stop it.
     */
    public void finishToCRNActivity() {
        /* Start version update */
        if (ASMUtils.getInterface("776e04bf15397c4d46f66316a9a0fd52", 23) != null) {
            ASMUtils.getInterface("776e04bf15397c4d46f66316a9a0fd52", 23).accessFunc(23, new Object[0], this);
            return;
        }
        /* End version update */
        for (int i = activityList.size() - 1; i > 0; i--) {
            Activity activity = activityList.get(i);
            if (CRNBaseActivity.class.getName().equals(activity.getClass().getName())
                    || CRNPreRenderActivity.class.getName().equals(activity.getClass().getName())
            ) {
                break;
            }
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * add activity guide
     */
    public void addGuidActivity(Activity activity) {
        /* Start version update */
        if (ASMUtils.getInterface("776e04bf15397c4d46f66316a9a0fd52", 24) != null) {
            // Unlike addActivity, finishing activities are not pruned first; duplicates are still
            // skipped.
            ASMUtils.getInterface("776e04bf15397c4d46f66316a9a0fd52", 24).accessFunc(24, new Object[] { activity }, this);
            return;
        }
        /* End version update */
        if (guides != null && guides.size() > 0) {
            if (!guides.contains(activity)) {
                guides.add(activity);
            }
        } else {
            guides.add(activity);
        }
    }

    /**
     * exit
     */
    public void exitGuid() {
        /* Start version update */
        if (ASMUtils.getInterface("776e04bf15397c4d46f66316a9a0fd52", 25) != null) {
            ASMUtils.getInterface("776e04bf15397c4d46f66316a9a0fd52", 25).accessFunc(25, new Object[0], this);
            return;
        }
        /* End version update */
        if (guides != null && guides.size() > 0) {
            // Guide activities are finished and the list is cleared, and unlike exit the
            // process keeps running.
            for (Activity activity : guides) {
                activity.finish();
            }
            guides.clear();
        }
    }

    /**
     * super.attachBaseContext attaches the base context first, and MultiDex.install and
     * SplitCompat.install then run against it. getInstance also calls this method on its wrapper.
     */
    @Override
    protected void attachBaseContext(Context base) {
        /* Start version update */
        if (ASMUtils.getInterface("776e04bf15397c4d46f66316a9a0fd52", 26) != null) {
            ASMUtils.getInterface("776e04bf15397c4d46f66316a9a0fd52", 26).accessFunc(26, new Object[] { base }, this);
            return;
        }
        /* End version update */
        super.attachBaseContext(base);
        MultiDex.install(this);
        SplitCompat.install(this);
    }

    /**
     * Every callback increments the static counter whatever the level; nothing in this class
     * resets it.
     */
    @Override
    public void onTrimMemory(int level) {
        /* Start version update */
        if (ASMUtils.getInterface("776e04bf15397c4d46f66316a9a0fd52", 27) != null) {
            ASMUtils.getInterface("776e04bf15397c4d46f66316a9a0fd52", 27).accessFunc(27, new Object[] { level }, this);
            return;
        }
        /* End version update */
        super.onTrimMemory(level);
        TRIM_MEMORY_COUNT++;

    }
    //daossession
    private final Map<String, DaoSession> daoSessionMap = new HashMap<>();

    /**
     * Returns the cached session for dbName, or opens the database writable, builds a session and
     * caches it. Example: a first call with a given name opens that database; later calls with the
     * same name return the same session without reopening.
     */
    public DaoSession getDaoSession(String dbName) {
        /* Start version update */
        if (ASMUtils.getInterface("776e04bf15397c4d46f66316a9a0fd52", 28) != null) {
            return (DaoSession) ASMUtils.getInterface("776e04bf15397c4d46f66316a9a0fd52", 28).accessFunc(28, new Object[] { dbName }, this);
        }
        /* End version update */
        if (daoSessionMap.containsKey(dbName)) {
            return daoSessionMap.get(dbName);
        } else {
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, dbName);
            Database db = helper.getWritableDb();
            DaoSession daoSession = new DaoMaster(db).newSession();
            daoSessionMap.put(dbName, daoSession);
            return daoSession;
        }
    }

    /** Advertisement initialization logic
     *
     */
    private void initAdvertisement(){
        /*  Start version update */
        if (ASMUtils.getInterface("776e04bf15397c4d46f66316a9a0fd52", 5) != null) {
            // Index 5 is the only behaviour this method has; when no interface is returned, it
            // does nothing.
            ASMUtils.getInterface("776e04bf15397c4d46f66316a9a0fd52", 5).accessFunc(5, new Object[0], this);
            return;
        }
        /*  End version update */
    }

}
