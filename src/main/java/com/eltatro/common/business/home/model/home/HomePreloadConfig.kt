/*
 * Mutable preload settings: prefetch is on by default and cacheTime defaults to 90, with no unit
 * set here.
 */
package com.eltatro.common.business.home.model.home

import java.io.Serializable

class HomePreloadConfig : Serializable{

    var isEnablePrefetch = true
    var cacheTime = 90L
}
