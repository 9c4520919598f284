/*
 * Passes camera preview frames to a Handler on request. requestPreviewFrame arms it with a handler
 * and a message code. The next onPreviewFrame sends one message with the preview width as arg1,
 * the height as arg2 and the raw frame as obj, then disarms, so each request yields at most one
 * frame. Frames that arrive while no handler is set are dropped.
 */
package com.eltatro.base.view.scan;

import android.graphics.Point;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class PreviewFrameCallback implements Camera.PreviewCallback {

    private static final String TAG;
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        AppMethodBeat.i(7745);
        TAG = PreviewFrameCallback.class.getSimpleName();
        AppMethodBeat.o(7745);
    }

    private final PreviewSizeSource sizeSource;
    private final boolean oneShot;
    private Handler handler;
    private int message;

    public PreviewFrameCallback(PreviewSizeSource sizeSource, boolean oneShot) {
        this.sizeSource = sizeSource;
        this.oneShot = oneShot;
    }

    public void requestPreviewFrame(Handler handler, int message) {
        this.handler = handler;
        this.message = message;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        AppMethodBeat.i(7744);
        if (PatchProxy.proxy(new Object[]{data, camera}, this, changeQuickRedirect, false, 26946, new Class[]{byte[].class, Camera.class}).isSupported) {
            AppMethodBeat.o(7744);
            return;
        }
        Point sizePoint = sizeSource.getPreviewSize();
        if (!oneShot) {
            // When not one-shot, the callback is detached from the camera here, before the frame
            // is forwarded.
            camera.setPreviewCallback(null);
        }
        if (this.handler != null) {
            Message msg = handler.obtainMessage(message, sizePoint.x, sizePoint.y, data);

            msg.sendToTarget();
            // Clearing the handler is what limits delivery to one message per request.
            handler = null;
        }
        AppMethodBeat.o(7744);
    }
}
