/*
 * Dialog result callback that receives an ok flag plus any number of untyped error details,
 * possibly none.
 */
package com.eltatro.train.callback;

public interface OnDailogListener {
    void onResultDailogCallback(boolean isOk, Object... errorInfo);
}
