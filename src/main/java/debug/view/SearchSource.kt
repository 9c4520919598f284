/*
 * Search contract for debug lists: suggestions come from DebugPrefs by default, and implementers
 * must provide search and isEnabled.
 */
package debug.view

import com.app.debug.pretty.utils.DebugPrefs

interface SearchSource {

    fun getSuggestions(): List<String>? = DebugPrefs.getSearchSuggestions()

    fun search(query: String?, providerList: List<Any>?): List<Any>?

    fun getHistory(): List<Pair<String, List<String>>>? = null

    fun filterResults(resultPair: Pair<String, List<String>>?, providerList: List<Any>?): List<Any>? {
        return null
    }

    fun isEnabled(): Boolean

    fun getMaxCount(): Int  = 5

    /**
     * The default answer is whatever DebugPrefs.addSearchSuggest returns for the query.
     */
    fun isSupportedQuery(query: String?): Boolean = DebugPrefs.addSearchSuggest(query)
}
