/*
 * DecodeThread builds the decoder's hints from the asked-for formats, the character set and the
 * point callback. In run() it prepares a looper on its own thread, makes a DecodeHandler there
 * with those hints, and loops over that handler's messages until QUIT ends the loop. getHandler
 * blocks callers on a latch until run() has made the handler, so CaptureActivityHandler can ask
 * for it right after start().
 */
package com.ctrip.ibu.qrcode.decoding;

import android.os.Handler;
import android.os.Looper;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.ResultPointCallback;

import java.util.Hashtable;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;

/**
 * The thread that decodes preview frames, so that the main thread stays free. Without asked-for
 * formats it reads QR codes, the common one-dimensional codes and Data Matrix.
 */
final class DecodeThread extends Thread {

    private final CaptureActivityHandler captureHandler;
    private final Hashtable<DecodeHintType, Object> hints;
    /**
     * Counted down once, in run(), just after handler is set; a thread that returns from await()
     * therefore also sees that write.
     */
    private final CountDownLatch handlerInitLatch = new CountDownLatch(1);
    private Handler handler;

    DecodeThread(CaptureActivityHandler captureHandler, Vector<BarcodeFormat> decodeFormats, String characterSet,
                 ResultPointCallback resultPointCallback) {
        this.captureHandler = captureHandler;
        // The table holds at most three hints: formats, character set and point callback.
        hints = new Hashtable<>(3);
        // A null or empty list is replaced by a new vector rather than filled in, so the caller's
        // vector stays as it was; a non-empty list is used as given.
        if (decodeFormats == null || decodeFormats.isEmpty()) {
            decodeFormats = new Vector<>();
            decodeFormats.add(BarcodeFormat.QR_CODE);
            decodeFormats.add(BarcodeFormat.EAN_13);
            decodeFormats.add(BarcodeFormat.EAN_8);
            decodeFormats.add(BarcodeFormat.UPC_A);
            decodeFormats.add(BarcodeFormat.UPC_E);
            decodeFormats.add(BarcodeFormat.CODE_39);
            decodeFormats.add(BarcodeFormat.CODE_128);
            decodeFormats.add(BarcodeFormat.ITF);
            decodeFormats.add(BarcodeFormat.DATA_MATRIX);
        }
        hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
        if (characterSet != null) {
            hints.put(DecodeHintType.CHARACTER_SET, characterSet);
        }
        if (resultPointCallback != null) {
            hints.put(DecodeHintType.NEED_RESULT_POINT_CALLBACK, resultPointCallback);
        }
    }

    /** The decoding handler, once the thread has made it. */
    Handler getHandler() {
        try {
            handlerInitLatch.await();
        } catch (InterruptedException e) {
            // On interruption the flag is restored and the method goes on to return handler, which
            // may still be null if run() has not reached the countdown.
            Thread.currentThread().interrupt();
        }
        return handler;
    }

    @Override
    public void run() {
        // Must precede the handler's creation, because DecodeHandler uses Handler's no-argument
        // constructor, which binds to the current thread's looper.
        Looper.prepare();
        handler = new DecodeHandler(captureHandler, hints);
        handlerInitLatch.countDown();
        // Blocks until DecodeHandler quits this looper on QUIT; run() then returns and the thread
        // ends.
        Looper.loop();
    }
}
