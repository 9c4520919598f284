/*
 * Wraps a native JavaScript runtime so that all of its work runs on one dedicated handler thread.
 * The public methods post numbered messages to that thread's handler: 0 creates the runtime, 1
 * evaluates source, 2 releases, 3 evaluates bytecode bytes and 4 evaluates a bytecode file. The
 * handler runs them in posting order through the JNI methods. Each thread gets a serial, which is
 * passed to every native call. When native code calls back with that serial, onJSResultCallback
 * finds the function callback registered for it in a static map. Release detaches the thread, and
 * the next creation builds a fresh thread whose create step first joins the old one.
 */
package ctrip.android.hermeswrapper;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runs a Hermes runtime on its own handler thread. JS function calls coming back from the
 * native runtime are forwarded to the {@link InjectFunctionCallBack} set through
 * {@link #setFunctionCallback(InjectFunctionCallBack)}.
 */
public class HermesWrapper {

    static {
        // The flag stays false unless a loadLibrary call returns normally; a failed first attempt
        // gets one more try before giving up.
        boolean load = false;
        try {
            System.loadLibrary("ctriphermes");
            load = true;
        } catch (Throwable e) {
            try {
                System.loadLibrary("ctriphermes");
                load = true;
            } catch (Throwable e1) {
            }
        }
        sLoadLibrarySuc = load;
    }

    /**
     * Set once by the static initializer; while false, public methods return false and
     * handleMessage ignores every message.
     */
    private static boolean sLoadLibrarySuc;
    private long sNativeObject = 0;
    /**
     * Only used for thread names; the third wrapper thread created is named "ctriphermes-3".
     */
    private static int sCountCreated = 0;
    /**
     * Owns the current runtime; null after release until createHermesRuntime builds a new thread.
     */
    private HandlerThread mHandlerThread;
    /**
     * Thread of the runtime just released, handed to the next initialHandlerThread so its create
     * step can join it.
     */
    private HandlerThread mReleasingThread;
    /**
     * Null after releaseHermesRuntime, so evaluate calls return false without queuing until a new
     * thread exists.
     */
    private Handler mTaskHandle;
    private InjectFunctionCallBack mFunctionCallback;
    private final static Object sCallbackSyncObj = new Object();
    /**
     * Keyed by runtime serial and shared by all instances, because the static onJSResultCallback
     * receives only the serial; guarded by sCallbackSyncObj.
     */
    private final static Map<Long, InjectFunctionCallBack> sCallbackMap = new HashMap<>();

    /**
     * Only the thread and handler are built here; the native runtime exists only once message 0
     * has run.
     */
    public HermesWrapper() {
        initialHandlerThread();
    }

    private void initialHandlerThread() {
        // The handler captures this serial, so every message on this thread uses the same key for
        // native calls and the callback map.
        final long runtimeSeria;
        synchronized (HermesWrapper.class) {
            runtimeSeria = System.nanoTime();
            sCountCreated++;
        }
        // Read and cleared so that only this new thread joins the released one.
        final HandlerThread previousThread = mReleasingThread;
        mReleasingThread = null;

        // Before stopping, quit drops pending create, evaluate-source and release messages; an
        // exception from super.quit makes it return false.
        mHandlerThread = new HandlerThread("ctriphermes-" + sCountCreated) {
            @Override
            public boolean quit() {
                if (mTaskHandle != null) {
                    mTaskHandle.removeMessages(0);
                    mTaskHandle.removeMessages(1);
                    mTaskHandle.removeMessages(2);
                }
                boolean result = false;
                try {
                    result = super.quit();
                } catch (Throwable e) {
                }
                return result;
            }
        };
        // Must start before getLooper, which waits until the thread's looper is ready.
        mHandlerThread.start();

        mTaskHandle = new Handler(mHandlerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (!sLoadLibrarySuc) {
                    return;
                }
                switch (msg.what) {
                    case 0: {
                        // A runtime released just before finishes its release first.
                        if (previousThread != null) {
                            try {
                                previousThread.join();
                            } catch (InterruptedException e) {
                            }
                        }
                        // A callback set after this point is registered instead by the evaluate
                        // cases, which re-register before each call.
                        createHermesRuntimeJNI(runtimeSeria);
                        if (mFunctionCallback != null) {
                            synchronized (sCallbackSyncObj) {
                                sCallbackMap.put(runtimeSeria, mFunctionCallback);
                            }
                        }
                        long nativeObj = sNativeObject;
                    }
                    break;
                    case 1: {
                        long nativeObj = sNativeObject;
                        Item item = (Item) msg.obj;
                        String script = item.script;
                        HermesResultCallBack callBack = item.callBack;
                        // A null or empty script evaluates nothing and never calls the result
                        // callback.
                        if (!TextUtils.isEmpty(script)) {
                            if (mFunctionCallback != null) {
                                synchronized (sCallbackSyncObj) {
                                    sCallbackMap.put(runtimeSeria, mFunctionCallback);
                                }
                            }
                            String result = evaluateJSByHermesRuntimeJNI(runtimeSeria, script);
                            // Defaults: a null native result reports "evaluate js script failed",
                            // and unparsable JSON or a missing "type" or "value" reports "result
                            // to json object error". A native result
                            // {"type":"string","value":"ok"} gives onFinish("string","ok").
                            String type = "Error";
                            String value = "evaluate js script failed";
                            if (result != null) {
                                value = "result to json object error";
                                try {
                                    JSONObject json = new JSONObject(result);
                                    String jsonType = json.getString("type");
                                    String jsonValue = json.getString("value");
                                    type = jsonType;
                                    value = jsonValue;
                                } catch (JSONException e) {
                                }
                            }
                            if (callBack != null) {
                                callBack.onFinish(type, value);
                            }
                        }
                    }
                    break;
                    case 2: {
                        // Removing the entry first means native callbacks arriving during release
                        // find no callback and are dropped.
                        synchronized (sCallbackSyncObj) {
                            sCallbackMap.remove(runtimeSeria);
                        }
                        releaseByHermesRuntimeJNI();
                        // Quitting the looper ends this thread, which lets a join in the next
                        // thread's create step return.
                        getLooper().quit();
                        // The callback is kept if createHermesRuntime already built a new thread.
                        if (mTaskHandle == null) {
                            mFunctionCallback = null;
                        }
                    }
                    break;
                    case 3: {
                        long nativeObj = sNativeObject;
                        byte[] hbc = (byte[]) msg.obj;
                        // Null or empty bytes are skipped; the string returned by native code is
                        // not passed on.
                        if (hbc != null && hbc.length > 0) {
                            if (mFunctionCallback != null) {
                                synchronized (sCallbackSyncObj) {
                                    sCallbackMap.put(runtimeSeria, mFunctionCallback);
                                }
                            }
                            String script = evaluateHBCByHermesRuntimeJNI(runtimeSeria, hbc);
                        }
                        break;
                    }
                    case 4: {
                        long nativeObj = sNativeObject;
                        System.currentTimeMillis();
                        String filePath = (String) msg.obj;
                        if (mFunctionCallback != null) {
                            synchronized (sCallbackSyncObj) {
                                sCallbackMap.put(runtimeSeria, mFunctionCallback);
                            }
                        }
                        // The path was checked non-empty in evaluateHBCFile before posting.
                        String script = evaluateHBCFileByHermesRuntimeJNI(runtimeSeria, filePath);
                    }
                    break;
                    default:
                        break;
                }
            }
        };
    }

    // Called from native code when a script invokes an injected function.
    private static void onJSResultCallback(long serial, String functionName, String paramsJSON) {
        // The lookup happens under the lock, but the callback runs outside it; an unknown serial
        // is silently ignored.
        InjectFunctionCallBack callback;
        synchronized (sCallbackSyncObj) {
            callback = sCallbackMap.get(serial);
        }
        if (callback != null) {
            callback.callBack(functionName, paramsJSON);
        }
    }

    public boolean createHermesRuntime() {
        // The result only says whether message 0 was queued, not whether the native runtime was
        // built; a released wrapper gets a new thread first.
        if (!sLoadLibrarySuc) {
            return false;
        }
        if (mHandlerThread == null) {
            initialHandlerThread();
        }
        Handler handler = mTaskHandle;
        return handler != null ? handler.sendEmptyMessage(0) : false;
    }

    public boolean evaluateJSScript(String jsCode) {
        // With no result callback, the outcome of evaluation is discarded.
        return evaluateJSScript(jsCode, null);
    }

    public boolean evaluateHBCScript(byte[] hbcBytes) {
        // The bytes are not checked here; null or empty ones are dropped later on the handler
        // thread.
        if (!sLoadLibrarySuc) {
            return false;
        }
        boolean result = false;
        Handler handler = mTaskHandle;
        if (handler != null) {
            Message msg = Message.obtain();
            msg.what = 3;
            msg.obj = hbcBytes;
            result = handler.sendMessage(msg);
        }
        return result;
    }

    public boolean evaluateHBCFile(String path) {
        if (!sLoadLibrarySuc) {
            return false;
        }
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        boolean result = false;
        Handler handler = mTaskHandle;
        if (handler != null) {
            Message msg = Message.obtain();
            msg.what = 4;
            msg.obj = path;
            result = handler.sendMessage(msg);
        }
        return result;
    }

    public boolean evaluateJSScript(String jsCode, HermesResultCallBack callBack) {
        // The return value says whether the message was queued; the result reaches callBack later,
        // on the handler thread.
        if (!sLoadLibrarySuc) {
            return false;
        }
        boolean result = false;
        Handler handler = mTaskHandle;
        if (handler != null) {
            Item item = new Item();
            item.script = jsCode;
            item.callBack = callBack;
            Message msg = Message.obtain();
            msg.what = 1;
            msg.obj = item;
            result = handler.sendMessage(msg);
        }
        return result;
    }

    public boolean releaseHermesRuntime() {
        // The release is queued, then the thread and handler are detached at once, so later
        // evaluate calls return false until createHermesRuntime runs again.
        if (!sLoadLibrarySuc) {
            return false;
        }
        boolean result = false;
        Handler handler = mTaskHandle;
        if (handler != null) {
            result = handler.sendEmptyMessage(2);
            mReleasingThread = mHandlerThread;
            mHandlerThread = null;
            mTaskHandle = null;
        } else if (mHandlerThread != null) {
            // With no handler but a thread still present, the thread is quit directly and the call
            // counts as success.
            mHandlerThread.quit();
            mHandlerThread = null;
            result = true;
        }
        return result;
    }

    /**
     * Every native call except release takes the serial that native code reports back through
     * onJSResultCallback.
     */
    private native void createHermesRuntimeJNI(long callBackSerial);

    private native String evaluateJSByHermesRuntimeJNI(long callBackSerial, String jsCode);

    private native String evaluateHBCByHermesRuntimeJNI(long callBackSerial, byte[] hbcBytes);

    private native String evaluateHBCFileByHermesRuntimeJNI(long callBackSerial, String path);

    private native void releaseByHermesRuntimeJNI();

    /**
     * Set the js function callback to inject the function to call java
     */
    public void setFunctionCallback(InjectFunctionCallBack functionCallback) {
        // Takes effect when the next create or evaluate message copies it into the shared map.
        this.mFunctionCallback = functionCallback;
    }

    /** A script queued for evaluation with the callback told its result. */
    private static class Item {
        /**
         * Script and callback travel together as Message.obj of message 1.
         */
        String script;
        HermesResultCallBack callBack;
    }


}
