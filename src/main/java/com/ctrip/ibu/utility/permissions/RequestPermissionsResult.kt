/*
 * Holds each permission's outcome; isGranted defaults to whether all of them are granted, which is
 * true for an empty list.
 */
package com.ctrip.ibu.utility.permissions

data class RequestPermissionsResult(
    val permissionResults: List<PermissionResult>,
    val isGranted: Boolean = permissionResults.all { it.granted },
    val isMediaPartialGranted: Boolean = false
)
