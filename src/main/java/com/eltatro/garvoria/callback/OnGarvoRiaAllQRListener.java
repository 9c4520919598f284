/*
 * Single-method callback that hands its implementer one pass-number string.
 */
package com.eltatro.garvoria.callback;

public interface OnGarvoRiaAllQRListener {
    void onClickAllQR(String passNumber);
}
