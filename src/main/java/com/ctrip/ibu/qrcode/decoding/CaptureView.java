package com.ctrip.ibu.qrcode.decoding;

import android.graphics.Bitmap;

import com.ctrip.ibu.qrcode.view.ViewfinderView;
import com.google.zxing.Result;

/**
 * A scanning screen that CaptureActivityHandler drives: the viewfinder that shows the candidate
 * points, and the screen's answer to a decoded code.
 */
public interface CaptureView {
    ViewfinderView getViewfinderView();

    void drawViewfinder();

    void handleDecode(Result result, Bitmap barcode);
}
