/*
 * Callback with one click method that receives a barcode string.
 */
package com.eltatro.common.business.garvoria.listener;

public interface OnGarvoRiaAllQRListener {

    void onClickAllQR(String aztecBarcode);

}
