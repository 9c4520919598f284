/*
 * Routes Handler messages to a MessageHandler held only through a weak reference, so a queued
 * message does not keep that target reachable. Once the target has been collected, handleMessage
 * drops each message silently.
 */
package com.eltatro.base;

import android.os.Handler;
import android.os.Message;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.lang.ref.WeakReference;

/**
 * Description : 避免内存泄露基类 <br/>
 */
public class BaseHandler<T extends BaseHandler.MessageHandler> extends Handler {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final WeakReference<T> mInstance;

    public BaseHandler(T instance) {
        AppMethodBeat.i(65337);
        mInstance = new WeakReference<>(instance);
        AppMethodBeat.o(65337);
    }

    @Override
    public void handleMessage(Message msg) {
        AppMethodBeat.i(65338);
        // When the proxy call reports isSupported, the method returns at once and the
        // weak-reference dispatch below is skipped.
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 4510, new Class[]{Message.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(65338);
            return;
        }
        T handler = mInstance.get();
        if (handler != null) {
            handler.handleMessage(msg);
        }
        AppMethodBeat.o(65338);
    }

    public interface MessageHandler {
        void handleMessage(Message msg);
    }
}
