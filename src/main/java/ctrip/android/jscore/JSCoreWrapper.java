/*
 * Runs JavaScript through a native engine on one background HandlerThread per instance. The
 * constructor loads the native library once per process. createContext starts the thread and
 * queues a create request, excuteScript queues scripts, and releaseContext queues teardown; the
 * thread's handler processes these in order as message codes 0, 1 and 2. Results come in through
 * the static onJSResultCallback, which looks up the InjectFunctionCallBack registered for a native
 * context id in a map shared by all instances. Calls must go create, execute, release, because
 * scripts sent before createContext are rejected.
 */
package ctrip.android.jscore;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.hermeswrapper.InjectFunctionCallBack;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class JSCoreWrapper {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Process-wide flag set once either load path succeeds. While it is false, createContext,
     * excuteScript and releaseContext return false without queuing work.
     */
    private static boolean sLoadJSCLibOK = false;
    // Written by native code
    private long mNativeContext = 0;
    /**
     * Handle released together with mNativeContext in message 2; zero means there is none.
     */
    private long mNativeObject = 0;
    /**
     * Shared counter that gives each worker thread its own name suffix: the first thread is
     * "ctrip-jscore-1" and the next is "ctrip-jscore-2".
     */
    private static int sCountThread = 0;
    private HandlerThread mHandlerThread;
    private Handler mTaskHandle;
    private InjectFunctionCallBack mFunctionCallback;
    /**
     * Keyed by native context id so the static result callback can reach the right instance's
     * callback. It is synchronized because setFunctionCallback writes it on the caller's thread
     * while the worker thread also writes it.
     */
    private static Map<Long, InjectFunctionCallBack> mCallbackMap = Collections.synchronizedMap(new HashMap<>());

    public JSCoreWrapper(Context context) {
        // A failed attempt leaves the flag false, so the next instance tries loading again.
        if (sLoadJSCLibOK == false) {
            try {
                System.loadLibrary("ctripjsc");
                sLoadJSCLibOK = true;
            } catch (Throwable e) {
                if (context != null) {
                    try {
                        // Fallback when loading by name fails: it loads from the lib directory
                        // beside the app's files directory. A failure here is swallowed and leaves
                        // the flag false.
                        System.load(context.getFilesDir().getParent() + "/lib/libctripjsc.so");
                        sLoadJSCLibOK = true;
                    } catch (Throwable e1) {
                    }
                }
            }
        }
    }

    private void initialHandlerThread() {
        // When the patch proxy marks the call as handled, the body is skipped; the same check
        // opens every method in this class.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43223, new Class[0]).isSupported) {
            return;
        }
        // The quit override clears both native handles and drops any queued create, run and
        // release messages, so nothing runs against the context after the thread is told to stop.
        mHandlerThread = new HandlerThread("ctrip-jscore-" + (++sCountThread)) {

            @Override
            public boolean quit() {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43232, new Class[0]);
                if (proxyResult.isSupported) {
                    return (Boolean) proxyResult.result;
                }
                mNativeContext = 0;
                mNativeObject = 0;
                if (mTaskHandle != null) {
                    mTaskHandle.removeMessages(0);
                    mTaskHandle.removeMessages(1);
                    mTaskHandle.removeMessages(2);
                }
                boolean ret = false;
                try {
                    ret = super.quit();
                } catch (Throwable e) {
                }
                return ret;
            }
        };
        mHandlerThread.start();
        // start must come first, because getLooper waits for the started thread to have its
        // looper.
        mTaskHandle = new Handler(mHandlerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 43233, new Class[]{Message.class}).isSupported) {
                    return;
                }
                switch (msg.what) {
                    case 0:
                        // The native call fills mNativeContext. The callback is registered only
                        // when the id is nonzero, so after a failed create, later scripts are
                        // dropped in case 1.
                        createJSCoreJNI();
                        if (mNativeContext != 0 && mFunctionCallback != null) {
                            mCallbackMap.put(mNativeContext, mFunctionCallback);
                        }
                        break;
                    case 1:
                        String script = (String) msg.obj;
                        // Without a context, or with an empty script, the message is dropped even
                        // though excuteScript already returned true for it.
                        if (mNativeContext == 0 || TextUtils.isEmpty(script)) {
                            return;
                        }
                        // Registering again before each run keeps the map pointing at the current
                        // mFunctionCallback for this context.
                        if (mNativeContext != 0 && mFunctionCallback != null) {
                            mCallbackMap.put(mNativeContext, mFunctionCallback);
                        }
                        // The string returned by evaluation is discarded; results reach Java only
                        // through onJSResultCallback.
                        evaluateJSJNI(mNativeContext, script);
                        break;
                    case 2:
                        // Teardown order: unregister, release native objects, then quit the
                        // thread. The quit override also removes queued messages, so scripts
                        // queued after a release never run.
                        if (mCallbackMap != null) {
                            mCallbackMap.remove(mNativeContext);
                        }
                        if (mNativeContext != 0 && mNativeObject != 0) {
                            releaseJSCoreJNI(mNativeContext, mNativeObject);
                        }
                        mNativeContext = 0;
                        mNativeObject = 0;
                        mHandlerThread.quit();
                        mHandlerThread = null;
                        // Clearing the handler makes later excuteScript and releaseContext calls
                        // return false. Because mHandlerThread is also null, a new createContext
                        // builds a fresh thread.
                        mTaskHandle = null;
                        mFunctionCallback = null;
                        break;
                }
            }
        };

    }

    private static void onJSResultCallback(long contextId, String callbackKey, String callbackStr) {
        if (PatchProxy.proxy(new Object[]{new Long(contextId), callbackKey, callbackStr}, null, changeQuickRedirect, true, 43228, new Class[]{long.class, String.class, String.class}).isSupported) {
            return;
        }
        // A result for a context id with no registered callback is dropped.
        if (mCallbackMap != null && mCallbackMap.get(contextId) != null) {
            mCallbackMap.get(contextId).callBack(callbackKey, callbackStr);
        }
    }

    /**
     * 初始化JSCContext 上下文环境
     * 如果创建失败需要开发者自行重试或其他兜底处理
     *
     * @return true 已提交创建 false 创建失败
     */
    public boolean createContext() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43224, new Class[0]);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        boolean result = false;
        if (!sLoadJSCLibOK) {
            return result;
        }
        if (mHandlerThread == null) {
            // The thread is built only once; calling again reuses it and queues another create
            // message.
            initialHandlerThread();
        }
        if (mTaskHandle != null) {
            // true means only that the create message was queued; the native context appears
            // later, on the worker thread.
            result = mTaskHandle.sendEmptyMessage(0);
        }
        return result;
    }


    /**
     * 执行JS脚本
     *
     * @param jsCode 执行JS脚本的源码
     * @return 是否已提交执行 如果提交失败,需要开发者自行重试
     */

    public boolean excuteScript(String jsCode) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{jsCode}, this, changeQuickRedirect, false, 43225, new Class[]{String.class});
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        if (!sLoadJSCLibOK) {
            return false;
        }
        boolean result = false;
        // Before createContext the handler is null, so this returns false. Otherwise scripts run
        // one at a time in the order they were sent.
        if (mTaskHandle != null) {
            Message msg = Message.obtain();
            msg.what = 1;
            msg.obj = jsCode;
            result = mTaskHandle.sendMessage(msg);
        }
        return result;
    }

    /**
     * 释放JSCJNI中创建的上下文
     *
     * @return 是否已提交释放
     */
    public boolean releaseContext() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 43226, new Class[0]);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        boolean result = false;
        if (!sLoadJSCLibOK) {
            return false;
        }
        if (mTaskHandle != null) {
            // The release is queued behind pending scripts, so those scripts still run first.
            result = mTaskHandle.sendEmptyMessage(2);
        } else if (mHandlerThread != null) {
            // With no handler but an existing thread, the thread is stopped directly and the call
            // counts as successful.
            mHandlerThread.quit();
            mHandlerThread = null;
            result = true;
        }
        return result;
    }

    public void setFunctionCallback(InjectFunctionCallBack functionCallback) {
        if (PatchProxy.proxy(new Object[]{functionCallback}, this, changeQuickRedirect, false, 43227, new Class[]{InjectFunctionCallBack.class}).isSupported) {
            return;
        }
        this.mFunctionCallback = functionCallback;
        // Passing null clears only mFunctionCallback and leaves the earlier registration in the
        // map.
        if (mNativeContext != 0 && functionCallback != null) {
            //上下文已创建时重新注册回调
            mCallbackMap.remove(mNativeContext);
            mCallbackMap.put(mNativeContext, functionCallback);
        }
    }


    private native void createJSCoreJNI();

    private native String evaluateJSJNI(long nativeContext, String script);

    private native void releaseJSCoreJNI(long nativeContext, long nativeObject);
}
