/*
 * Tests a URL against regex blacklist entries using whole-string matching; the first hit is logged
 * and returns true, and an empty list returns false.
 */
package app.accessibility2

import ctrip.foundation.util.LogUtil

/**
 * @function url匹配工具类
 */
internal object UrlBlackListMatcher {


    fun matchesRegexBlackList(url: String, regexList: List<Regex>): Boolean {
        return matchesAnyRegex(url, regexList)
    }

    private fun matchesAnyRegex(url: String, regexList: List<Regex>): Boolean {
        for (regex in regexList) {
            if (regex.matches(url)) {
                LogUtil.d(app.accessibility2.FontScaleManager.TAG, "getTextZoomWithUrl: url is in hybridRegexBlackList: $regex")
                return true
            }
        }
        return false
    }
}
