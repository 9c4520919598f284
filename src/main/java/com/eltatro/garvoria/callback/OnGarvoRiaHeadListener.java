/*
 * Two-method callback: one receives a QR code string, one takes nothing.
 */
package com.eltatro.garvoria.callback;

public interface OnGarvoRiaHeadListener {
    void onClickAllInfo(String qrCode);

    void onClickClose();
}
