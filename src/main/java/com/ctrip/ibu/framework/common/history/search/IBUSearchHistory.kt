/*
 * Converts a search-history record to and from SearchHistoryEntity, flattening extraInfo into
 * "key:value" text and parsing it back, while locale and timeStamp default to the current locale
 * and time.
 */
package com.ctrip.ibu.framework.common.history.search

import com.ctrip.ibu.framework.common.history.search.dao.SearchHistoryEntity
import com.ctrip.ibu.localization.site.IBULocaleManager
import java.util.Date

data class IBUSearchHistory(
  val bizType: IBUSearchBizType,
  val pageId: String,
  val deepLink: String,
  val extraInfo: Map<String, String>? = null,
  val locale: String = IBULocaleManager.currentLocale.locale,
  val timeStamp: Long = Date().time
) {
  /**
   * Rebuilds a record from storage by resolving bizType from its stored code, and a null extraInfo
   * stays null.
   */
  constructor(entity: SearchHistoryEntity) : this(
    bizType = IBUSearchBizType.get(entity.bizType),
    pageId = entity.pageId, deepLink = entity.deepLink,
    extraInfo = entity.extraInfo?.parseToMap(), locale = entity.locale,
    timeStamp = entity.timeStamp
  )

  fun toEntity(): SearchHistoryEntity {
    val entity = SearchHistoryEntity()
    entity.bizType = bizType.code
    entity.pageId = pageId
    entity.deepLink = deepLink
    // An empty map is stored as "", which reads back as an empty map.
    entity.extraInfo = extraInfo?.parseToNotation()
    entity.locale = locale
    entity.timeStamp = timeStamp
    return entity
  }
}

// Parses "key:value,key:value" back into a map, skipping parts without a ':'
private fun String.parseToMap(): Map<String, String> =
  this.split(",").filter { it.contains(":") }.map {
    val list = it.split(":")
    // Only the first two ':'-separated parts are kept, so "a:b:c" yields a to b.
    list[0] to list[1]
  }.toMap()

// Serializes the map as "key:value,key:value"
private fun Map<String, String>.parseToNotation(): String =
  this.map { "${it.key}:${it.value}" }.joinToString(",") { it }
