/*
 * Pairs a channel's current badge count with its previous count.
 */
package com.ctrip.ibu.framework.common.badge

data class IBUBadges(val badges: Int, val previousBadges: Int)
