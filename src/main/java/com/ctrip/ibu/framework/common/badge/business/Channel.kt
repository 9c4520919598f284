package com.ctrip.ibu.framework.common.badge.business

/**
 * Badge channels: the customer-service messages and the itinerary.
 */
enum class Channel {
    IM,
    ITINERARY
}
