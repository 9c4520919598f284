/*
 * Immutable event that carries one scanned QR code result string, fixed in the constructor and
 * read back through getResult.
 */
package com.eltatro.base.storage;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * des: 用于传递扫描结果的事件
 */
public class QRCodeScanResultEvent {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final String mResult;

    public QRCodeScanResultEvent(String result) {
        mResult = result;
    }

    public String getResult() {
        return mResult;
    }
}
