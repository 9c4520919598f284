package com.eltatro.base.attribution.data

/**
 * The SDK an install attribution or deferred deep link came from.
 */
enum class AttributionSource {
    ADJUST,
    APPSFLYER,
    FACEBOOK,
    FIREBASE
}
