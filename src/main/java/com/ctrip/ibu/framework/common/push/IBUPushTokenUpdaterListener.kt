/*
 * Callback that IBUPushTokenUpdater invokes when a push token changes.
 */
package com.ctrip.ibu.framework.common.push

interface IBUPushTokenUpdaterListener {
    fun onUpdate()
}
