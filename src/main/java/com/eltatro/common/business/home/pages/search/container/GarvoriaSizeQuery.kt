package com.eltatro.common.business.home.pages.search.container

import com.eltatro.base.util.GarvoRiaUtil
import kotlinx.coroutines.CoroutineScope

/**
 * Can only be called from a coroutine; returns GarvoRiaUtil's garvoria count as is.
 */
suspend fun CoroutineScope.garvoriaSize() = GarvoRiaUtil.getGarvoRiaCount()
