package com.ctrip.ibu.qrcode.handler;

import androidx.annotation.Nullable;

import com.google.zxing.Result;

/**
 * Receives the decoded code once the capture screen has read one.
 */
public interface ScanHandler {
    void onResult(@Nullable Result result);
}
