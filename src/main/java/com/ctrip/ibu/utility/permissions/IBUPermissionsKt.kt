/*
 * Declares package-internal permission constants and a logger built with PERMISSIONS_TAG as its
 * default tag.
 */
@file:JvmName("IBUPermissionsKt")

package com.ctrip.ibu.utility.permissions

import com.ctrip.ibu.utility.log.Logger

internal const val PERMISSIONS_TAG = "IBUPermissions"
internal const val MEDIA_CONTROL_TIME = "media_config_times"

internal val log4Permissions = Logger.Builder()
        .defaultTag(PERMISSIONS_TAG)
        .build()
