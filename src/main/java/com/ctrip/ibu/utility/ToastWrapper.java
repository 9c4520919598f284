/*
 * Creates toasts whose internal handler, on API 25 only, is wrapped so that an Exception thrown
 * while it dispatches a message is caught and dropped. makeText builds a normal Toast and passes
 * it through hook. hook reaches the private mTN field and its mHandler by reflection and swaps in
 * a SafelyHandler, which delegates handleMessage to the original handler.
 */
package com.ctrip.ibu.utility;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.lang.reflect.Field;

public class ToastWrapper {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static Toast makeText(Context context, CharSequence text, int duration) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, text, Integer.valueOf(duration)}, null, changeQuickRedirect, true, 18338, new Class[]{Context.class, CharSequence.class, Integer.TYPE});
        if (!result.isSupported) {
            return hook(Toast.makeText(context, text, duration));
        }
        return (Toast) result.result;
    }

    private static Toast hook(Toast toast) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{toast}, null, changeQuickRedirect, true, 18339, new Class[]{Toast.class});
        if (!result.isSupported) {
            // Only N_MR1 (API 25) is patched, and on other levels the toast is returned untouched.
            // Any reflection failure is ignored, which leaves the stock handler in place.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                try {
                    final Field tnField = Toast.class.getDeclaredField("mTN");
                    tnField.setAccessible(true);
                    final Field handlerField = tnField.getType().getDeclaredField("mHandler");
                    handlerField.setAccessible(true);
                    final Object tn = tnField.get(toast);
                    final Handler preHandler = (Handler) handlerField.get(tn);
                    handlerField.set(tn, new SafelyHandler(preHandler));
                } catch (Exception ignored) {
                }
            }
            return toast;
        }
        return (Toast) result.result;
    }

    /**
     * dispatchMessage runs the normal Handler dispatch inside a try, and that dispatch reaches
     * handleMessage, which forwards to the wrapped handler. The original toast logic therefore
     * still runs, but any Exception it throws is dropped.
     */
    public static class SafelyHandler extends Handler {
        public static ChangeQuickRedirect changeQuickRedirect;
        private Handler impl;

        public SafelyHandler(Handler impl) {
            this.impl = impl;
        }

        @Override
        public void dispatchMessage(Message msg) {
            if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 18340, new Class[]{Message.class}).isSupported) {
                return;
            }
            try {
                super.dispatchMessage(msg);
            } catch (Exception e) {
                /*intercept*/
            }
        }

        @Override
        public void handleMessage(Message msg) {
            if (!PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 18341, new Class[]{Message.class}).isSupported) {
                impl.handleMessage(msg);
            }
        }
    }
}
