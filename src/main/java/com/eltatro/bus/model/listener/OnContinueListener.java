/*
 * Callback contract with one method, onContinue, that takes no arguments and returns nothing.
 */
package com.eltatro.bus.model.listener;

public interface OnContinueListener {
    void onContinue();
}
