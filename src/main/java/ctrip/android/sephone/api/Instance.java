/*
 * Keeps one process-wide collector that, once a JSON config enables it, stores the Application and
 * an id and starts a background HandlerThread. It then posts a message whose handler, on that
 * thread, fills the network and permission models and registers the battery receiver. getInstance
 * builds the shared object lazily. init must run before any message can be posted, because the
 * handler exists only after the thread has started. The getters hand out the same model objects
 * that the background work writes into. Every method first offers the call to PatchProxy and, when
 * isSupported is true, returns early or returns proxy.result instead of running its own body.
 */
package ctrip.android.sephone.api;

import android.app.Application;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.sephone.apiutils.device.EnvCheck;
import ctrip.android.sephone.apiutils.jazz.AppContextHolder;
import ctrip.android.sephone.apiutils.jazz.Utils;
import ctrip.android.sephone.apiutils.network.NetworkDetails;

import app.config.tracking.TrackingParams;
import app.permission.PlaceholderInfo;
import deviceinfo.NetworkInfoCollector;
import deviceinfo.PermissionInfoCollector;
import link.buffer.LinkBuffers;
import params.ParamHolder;

import org.json.JSONObject;

public class Instance {
    /**
     * Passed to every PatchProxy.proxy call in this class and in the anonymous Handler below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Permission model filled on the background thread by fillAuthInfo; it is public and final, so
     * direct readers and getAuthModel share this one object.
     */
    public final PlaceholderInfo mAuthModel;
    private static byte[] mByteArray;
    /**
     * Created once by initAsyncHandler on the HandlerThread's looper and null until an enabled
     * init has run, which is why the start and stop helpers return early on null. volatile lets
     * their unlocked null checks see a handler published by another thread.
     */
    private volatile Handler mAsyncHandler;
    /**
     * Caps how many times init may start mHandlerThread. With 1, only the first enabled init
     * starts it, since starting a HandlerThread a second time would throw
     * IllegalThreadStateException.
     */
    private static int mInitMaxCount = 1;
    /**
     * Counts thread starts for this singleton and is compared with mInitMaxCount in init.
     */
    private int mInitCount = 0;
    /**
     * volatile so the double-checked locking in getInstance never hands out a reference before the
     * constructor has finished.
     */
    private volatile static Instance mInstance;
    private static final String sTag = "Instance_Tag";
    /**
     * ResultCallBack
     */
    private ResultCallBack mResultCallBack;
    /**
     * 网络信息
     */
    private final NetworkDetails mNetworkModel;
    /**
     * 经纬度
     */
    private final TrackingParams mLocationModel;
    /**
     * 传感器
     */
    private final LinkBuffers mMotionModel;
    /**
     * app info
     */
    private final ParamHolder mAppinfoModel;

    /**
     * 结果码
     */
    private String mResultCode = "";
    /**
     * 业务方指定的业务ID
     */
    public static int mAppId;
    /**
     * 消息：业务方初始化
     */
    private static final int sMsgNdkInit = 1;
    /**
     * 消息：业务第一次采集设备信息
     */
    private static final int sMsgFirstTimeGetData = 2;
    /**
     * 消息：业务第一次上传设备信息
     */
    private static final int sMsgFirstTimeUploadData = 3;
    /**
     * 消息：停止收集重力感应数据
     */
    private static final int sMsgStopCollectMotionData = 4;
    /**
     * 子线程Handler
     */
    private final HandlerThread mHandlerThread;
    /**
     * 是否已经初始化
     */
    private volatile boolean mIsInited;
    /**
     * 是否是debug环境
     */
    public static boolean sIsDebug = false;
    /**
     * 应用上下文
     */
    private static Application mCurrentApplication;

    /**
     * Set only by isEnable and never cleared, so once any init call passes enable "1", later calls
     * without it still proceed.
     */
    private boolean mIsEnable = false;
    /**
     * Returned by getToken; this class never assigns it, so it stays empty.
     */
    private String mToken = "";

    /**
     * Empty callback instance; SephoneCallBack declares no methods, so nothing needs overriding.
     */
    private final SephoneCallBack mSephoneServiceCallBack = new SephoneCallBack() {
    };

    /**
     * Private, so getInstance is the only way in. The HandlerThread is created here but not
     * started until init, and the models are built once so the getters always return the same
     * objects.
     */
    private Instance() {
        mHandlerThread = new HandlerThread("sophone_asyc");
        mNetworkModel = new NetworkDetails();
        mLocationModel = new TrackingParams();
        mMotionModel = new LinkBuffers();
        mAppinfoModel = new ParamHolder();
        mAuthModel = new PlaceholderInfo();
    }

    // 在子线程中采集网络、电池和权限信息
    private void doDynamicMsgBuildInfo() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 50447, new Class[0]).isSupported) {
            return;
        }
        // One try covers all three steps. If network collection throws, the battery receiver and
        // permission info are skipped for this pass and the exception is dropped.
        try {
            // Fills mNetworkModel in place, using the Application that init stored in
            // AppContextHolder.
            NetworkInfoCollector tmpInstance = NetworkInfoCollector.instance;
            NetworkDetails networkModel = mNetworkModel;
            AppContextHolder.AppContextAccessor appContextAccessor = AppContextHolder.accessor;
            tmpInstance.fillNetworkInfo(appContextAccessor.getAppContext(), networkModel);

            // registerBatteryReceiver keeps a static receiver, so repeated collection passes
            // register it only once.
            EnvCheck.registerBatteryReceiver(appContextAccessor.getAppContext());
            PermissionInfoCollector.instance.fillAuthInfo(appContextAccessor.getAppContext(), mAuthModel);

        } catch (Exception e) {
        }
    }

    public static Application getCurrentApplication() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 50450, new Class[0]);
        if (proxy.isSupported) {
            return (Application) proxy.result;
        }
        // The null check guards the log expression itself, because calling getApplicationInfo
        // before init has stored an Application would throw a NullPointerException.
        Utils.doDebugLog(sTag, "getCurrentApplication flag:"
                + (mCurrentApplication == null ? "null" : mCurrentApplication.getApplicationInfo().flags));
        return mCurrentApplication;
    }

    public static Instance getInstance() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 50444, new Class[0]);
        if (proxy.isSupported) {
            return (Instance) proxy.result;
        }
        // Fast path without locking once the singleton exists.
        if (mInstance != null) {
            return mInstance;
        }
        // The second check inside the lock stops two threads that both saw null from each building
        // an instance.
        synchronized (Instance.class) {
            if (mInstance == null) {
                mInstance = new Instance();
            }
        }
        return mInstance;
    }

    // 基于已启动的子线程创建Handler（双重检查）
    private void initAsyncHandler() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 50446, new Class[0]).isSupported) {
            return;
        }
        // Unlocked first check; the synchronized block re-checks, so only one Handler is ever
        // created per instance.
        if (mAsyncHandler != null) {
            return;
        }
        synchronized (this) {
            if (mAsyncHandler == null) {
                // getLooper waits until the started thread has its looper ready. If the thread had
                // not been started it would return null and the Handler constructor would fail, so
                // this must run after mHandlerThread.start() in init.
                mAsyncHandler = new Handler(mHandlerThread.getLooper()) {
                    @Override
                    public void handleMessage(Message msg) {
                        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 50454, new Class[]{Message.class}).isSupported) {
                            return;
                        }
                        if (msg == null) {
                            return;
                        }
                        // Only sMsgFirstTimeGetData triggers work; a message with any other what
                        // value, including sMsgStopCollectMotionData, falls through and does
                        // nothing.
                        switch (msg.what) {
                            case sMsgFirstTimeGetData:
                                doDynamicMsgBuildInfo();
                                break;
                        }
                    }
                };
            }
        }
    }

    private void isEnable(Object obj) {
        if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 50452, new Class[]{Object.class}).isSupported) {
            return;
        }
        // A null or non-JSONObject config leaves mIsEnable unchanged.
        if (!(obj instanceof JSONObject)) {
            return;
        }
        // optString falls back to "0" when the key is missing, so only an "enable" that renders as
        // "1" (the string "1" or the number 1) turns collection on; true or "yes" do not.
        if ("1".equals(((JSONObject) obj).optString("enable", "0"))) {
            mIsEnable = true;
        }
    }

    /**
     * 通过反射调用 HotelUtils.getSophoneData 传递数据
     */
    private void sendData(String sid, String data, SephoneCallBack callBack) {
        if (PatchProxy.proxy(new Object[]{sid, data, callBack}, this, changeQuickRedirect, false, 50451, new Class[]{String.class, String.class, SephoneCallBack.class}).isSupported) {
            return;
        }
        try {
            // Looks up the static getSophoneData method by reflection and calls it with a fixed
            // first argument "100", then sid, data and callBack. If the class or method is absent
            // or the call throws, the failure is only logged.
            Class.forName("ctrip.android.hotel.view.common.tools.HotelUtils").
                    getMethod("getSophoneData", String.class, String.class, String.class, SephoneCallBack.class).invoke(null
                    , "100", sid, data, callBack);
        } catch (Exception e) {
            Utils.doDebugLog(sTag, "class not find");
        }
    }

    private void startFirstTimeGetData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 50448, new Class[0]).isSupported) {
            return;
        }
        // Does nothing until initAsyncHandler has run.
        if (mAsyncHandler == null) {
            return;
        }
        // hasMessages keeps at most one pending collection request in the queue; a request already
        // being handled is no longer queued and does not count.
        if (mAsyncHandler.hasMessages(sMsgFirstTimeGetData)) {
            return;
        }
        mAsyncHandler.sendEmptyMessage(sMsgFirstTimeGetData);
    }

    // 延迟停止收集重力感应数据
    private void stopCollectMotionData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 50449, new Class[0]).isSupported) {
            return;
        }
        // Checking for null before the handler is created avoids a NullPointerException when this
        // is called before init.
        if (mAsyncHandler == null) {// 所有消息发送前需要判断handle是否初始化完成
            return;
        }
        if (mAsyncHandler.hasMessages(sMsgStopCollectMotionData)) {
            return;
        }
        // Posts the stop request 3000 ms later; the hasMessages check above means repeated calls
        // within that window do not push the deadline back.
        mAsyncHandler.sendEmptyMessageDelayed(sMsgStopCollectMotionData, 3000);
    }

    public ParamHolder getAppinfoModel() {
        return mAppinfoModel;
    }

    /**
     * Returns the live model rather than a copy, so the background thread may still be writing
     * into it.
     */
    public PlaceholderInfo getAuthModel() {
        return mAuthModel;
    }

    public TrackingParams getLocationModel() {
        return mLocationModel;
    }

    public LinkBuffers getMotionModel() {
        return mMotionModel;
    }

    public NetworkDetails getNetworkModel() {
        return mNetworkModel;
    }

    public String getToken() {
        return mToken;
    }

    /**
     * 库初始化，主要完成2件事情
     * 1.初始化异步收集线程
     * 2.完成必要的初始化标志设置
     *
     * @param app 应用上下文
     */
    public void init(final int antiId, final Application app, Object obj) {
        if (PatchProxy.proxy(new Object[]{new Integer(antiId), app, obj}, this, changeQuickRedirect, false, 50445, new Class[]{Integer.TYPE, Application.class, Object.class}).isSupported) {
            return;
        }
        // Enablement is checked first, so a disabled config returns before the Application or id
        // is stored.
        isEnable(obj);
        if (!mIsEnable) {
            return;
        }
        if (app == null) {
            return;
        }
        // The Application is stored both here, for getCurrentApplication, and in AppContextHolder,
        // which doDynamicMsgBuildInfo reads on the background thread.
        mCurrentApplication = app;
        AppContextHolder.accessor.setAppContext(app);
        // mAppId is static, so the last enabled init with a non-null app sets it.
        mAppId = antiId;
        // Example: the first enabled init has mInitCount 0 < 1, increments it to 1 and starts the
        // thread. A second init sees 1 < 1 as false and skips the start, but still reaches
        // initAsyncHandler, now a no-op, and posts another message.
        if (mInitCount < mInitMaxCount) {
            mInitCount++;
            mHandlerThread.start();
        }
        initAsyncHandler();
        // Posts directly instead of through startFirstTimeGetData, so each init call queues a
        // fresh collection pass even if one is already pending.
        mAsyncHandler.sendEmptyMessage(sMsgFirstTimeGetData);

    }

    /**
     * The body is empty, so the argument is not stored.
     */
    public void setResultCallBack(ResultCallBack resultCallBack) {
    }

    /**
     * Declares no methods.
     */
    public interface ResultCallBack {

    }
}
