/*
 * Receives the outcome of a permission request as a RequestPermissionsResult.
 */
package com.ctrip.ibu.utility.permissions

interface PermissionsCallback {

    fun onRequestPermissionsResult(result: RequestPermissionsResult)
}
