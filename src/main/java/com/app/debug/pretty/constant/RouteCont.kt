/*
 * Holds shared string keys and the cap on stored common search suggestions.
 */
package com.app.debug.pretty.constant

/**路由变量
 */
object RouteCont{
    const val PRETTY_BUSINESS = "pretty_business"

    const val SPKEY_COMMON_SEARCH_SUGGEST = "common_search_suggest"

    //常用搜索建议，最多存10条
    const val MAX_SEARCH_SUGGEST = 10
}
