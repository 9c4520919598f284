/*
 * Callback contract that receives the success or failure of a permission request.
 */
package com.eltatro.base.permission.callback;

public interface OnPermissionListener {

    /**
     * 权限成功的回调
     * */
    void onPermissionSuc();

    /**
     * 权限失败的回调
     * */
    void onPermissionFail();

}
