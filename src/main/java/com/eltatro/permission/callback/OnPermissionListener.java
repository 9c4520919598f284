/*
 * Callback pair through which TPReuqestPermission reports granted permissions or a denial.
 */
package com.eltatro.permission.callback;

public interface OnPermissionListener {
    void onPermissionSuc();
    void onPermissionFail();
}
