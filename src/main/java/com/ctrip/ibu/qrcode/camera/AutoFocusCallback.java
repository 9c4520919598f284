/*
 * The handler is one-shot: after a focus result is posted it is dropped until setHandler is called
 * again, so each focus request yields at most one message.
 */
package com.ctrip.ibu.qrcode.camera;

import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;

/**
 * When a focus pass ends, tells the handler after a pause, so that focusing repeats while scanning.
 */
final class AutoFocusCallback implements Camera.AutoFocusCallback {

    private static final long AUTOFOCUS_INTERVAL_MS = 1500L;

    private Handler autoFocusHandler;
    private int autoFocusMessage;

    void setHandler(Handler autoFocusHandler, int autoFocusMessage) {
        this.autoFocusHandler = autoFocusHandler;
        this.autoFocusMessage = autoFocusMessage;
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
        if (autoFocusHandler != null) {
            // The message carries the success flag, boxed to a Boolean, as its obj.
            Message message = autoFocusHandler.obtainMessage(autoFocusMessage, success);
            autoFocusHandler.sendMessageDelayed(message, AUTOFOCUS_INTERVAL_MS);
            // Clearing the handler keeps a late or repeated callback from sending a second
            // message.
            autoFocusHandler = null;
        }
    }
}
