/*
 * Exposes network reachability as a suspend extension callable only inside a coroutine.
 */
package com.eltatro.common.business.home.pages.search.container

import app.util2.DeviceInfoUtil2
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.isServerReachable() = DeviceInfoUtil2.isNetworkReachable()
