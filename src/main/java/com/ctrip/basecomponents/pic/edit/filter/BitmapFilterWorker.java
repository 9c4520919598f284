package com.ctrip.basecomponents.pic.edit.filter;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.sensetime.stmobile.STMobileFilterNative;

/**
 * Runs the native style filter on a background HandlerThread and posts the result to a handler.
 */
public class BitmapFilterWorker {
    private String style;
    private int index;
    private Bitmap sourceBitmap;
    private STMobileFilterNative nativeFilter;
    private HandlerThread thread;
    private Handler resultHandler;
    private Handler workHandler;

    /**
     * Creates the native filter and starts the worker thread. Both stay alive until release() is
     * called.
     */
    public BitmapFilterWorker() {
        nativeFilter = new STMobileFilterNative();
        nativeFilter.createInstance();
        nativeFilter.setParam(0, 0.9f);
        thread = new HandlerThread("ctrip_filter");
        thread.start();
    }

    /**
     * Queues the bitmap to be filtered on the worker thread; start() must have been called first.
     */
    public void submit(Bitmap sourceBitmap, String style, int index) {
        this.sourceBitmap = sourceBitmap;
        this.style = style;
        this.index = index;
        // Message 1 requests work. The fields are read only when the message is handled, so a
        // later submit replaces the bitmap, style and index of a request still queued.
        workHandler.sendEmptyMessage(1);
    }

    /**
     * Requires start() to have run, because both handlers are dereferenced. Pending requests (1)
     * and undelivered results (2 success, 3 failure) are dropped before the handlers are cleared.
     * The bitmap and the native instance are let go on the worker thread, after any request it is
     * still running.
     */
    public void release() {
        workHandler.removeMessages(1);
        workHandler.post(new Runnable() {
            @Override
            public void run() {
                sourceBitmap = null;
                nativeFilter.destroyInstance();
            }
        });
        workHandler = null;
        resultHandler.removeMessages(2);
        resultHandler.removeMessages(3);
        resultHandler = null;
        thread.quitSafely();
    }

    /**
     * Filters synchronously on the calling thread. Returns null if the native call reports failure
     * or any exception is thrown.
     */
    public Bitmap applyStyle(Bitmap source, String style) {
        Bitmap result = null;
        try {
            int width = source.getWidth();
            int height = source.getHeight();
            int bpp = 4;//bytes per pixel
            //BGRA
            byte[] buffer = BitmapConverter.bitmapToBytes(source);
            byte[] out_buffer = new byte[buffer.length * 4];
            nativeFilter.setStyle(style);
            int ret = nativeFilter.process(buffer, bpp, width, height, out_buffer, 6);//ret=0表示处理成功
            if (ret == 0) {
                result = BitmapConverter.bytesToBitmap(out_buffer, width, height);
            }
        } catch (Exception ignore) {
        }
        return result;
    }

    public void start(final Handler resultHandler_) {
        // Only the first call installs the handlers. Later calls keep the original result handler.
        if (resultHandler == null) {
            resultHandler = resultHandler_;
            workHandler = new Handler(thread.getLooper()) {
                @Override
                public void handleMessage(android.os.Message msg) {
                    // release() clears this, so a request handled afterwards does nothing.
                    if (sourceBitmap == null) {
                        return;
                    }
                    if (msg.what == 1) {
                        System.currentTimeMillis();
                        int width = sourceBitmap.getWidth();
                        int height = sourceBitmap.getHeight();
                        int bpp = 4;//bytes per pixel
                        //BGRA
                        byte[] buffer = BitmapConverter.bitmapToBytes(sourceBitmap);
                        byte[] out_buffer = new byte[buffer.length * 4];
                        nativeFilter.setStyle(style);
                        int ret = nativeFilter.process(buffer, bpp, width, height, out_buffer, 6);//ret=0表示处理成功
                        android.os.Message m = android.os.Message.obtain();
                        // Success carries the filtered bytes, the size and the submitted index.
                        // Failure is an empty message 3.
                        if (ret == 0) {
                            m.what = 2;
                            Bundle d = new Bundle();
                            d.putByteArray("filter_result_data", out_buffer);
                            d.putInt("width", width);
                            d.putInt("height", height);
                            d.putInt("index", index);
                            m.setData(d);
                        } else {
                            m.what = 3;
                        }
                        // release() may have cleared the handler while this request was running.
                        if (resultHandler != null) {
                            resultHandler.sendMessage(m);
                        }
                    }
                }
            };
        }
    }
}
