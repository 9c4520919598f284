/*
 * Suspending fragment helper that loads home notice data for its activity through
 * TPTransformService.
 */
package com.eltatro.common.business.home.fragment

import com.eltatro.common.service.TPTransformService

suspend fun TPMainSearchFragment.homeNoticeDf() =
        TPTransformService.homeNoticeData(activity)
