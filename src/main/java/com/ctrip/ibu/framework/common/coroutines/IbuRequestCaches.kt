/*
 * Holds the shared logger for the coroutine cache-reading helpers.
 */
package com.ctrip.ibu.framework.common.coroutines

import com.ctrip.ibu.utility.log.Logger

object IbuRequestCaches {

    val logger = Logger("IbuRequestCaches")

}
