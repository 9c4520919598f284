/*
 * Callback pair: one method receives a list of permission names, the other receives the same kind
 * of list together with a throwable.
 */
package ctrip.android.pay.paybase.utils.permission

interface PermissionCallback {
    fun onCallback(permissions: MutableList<String?>?)

    fun onException(permissions: MutableList<String?>?, throwable: Throwable?)
}
