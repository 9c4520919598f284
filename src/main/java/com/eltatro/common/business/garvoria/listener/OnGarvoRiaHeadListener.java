/*
 * Callback with two click methods: one receives a barcode string, one takes nothing.
 */
package com.eltatro.common.business.garvoria.listener;

public interface OnGarvoRiaHeadListener {

    void onClickAllInfo(String aztecBarcode);

    void onClickClose();

}
