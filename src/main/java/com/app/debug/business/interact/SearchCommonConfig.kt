package com.app.debug.business.interact

import com.app.debug.pretty.utils.SspUtils
import debug.view.SearchSource

/**
 * 一般情况下debug首页搜索都只需要有搜索、联想、历史即可
 * 其他情况使用这个去做一些特殊处理
 * Params:
 * saveSuggestion　　是否自动保存搜索
 * maxSuggest　　　　最大联想缓存数量　　默认为5条
 * filterItem　　　　联想补充过滤操作
 *  　　　　　　　　　参数一：点击的联想信息
 * 　　　　　　　　　参数二：当前的联想信息
 * filterList　　　　过滤联想与原始数据组装
 * 　　　　　　　　　参数一：查询关键字
 * 　　　　　　　　　参数二：原始数据
 *
 */
interface SearchCommonConfig : SearchSource {
    // The search screens read this config as a SearchSource: each of its calls is the config's own.
    override fun getSuggestions(): List<String>? = suggestionList()
    override fun search(query: String?, providerList: List<Any>?): List<Any>? = filterList(query, providerList)
    override fun getHistory(): List<Pair<String, List<String>>>? = prePrepareMap()
    override fun filterResults(resultPair: Pair<String, List<String>>?, providerList: List<Any>?): List<Any>? = filterItem(resultPair, providerList)
    override fun isEnabled(): Boolean = showSearchBar()
    override fun getMaxCount(): Int = maxSuggest()
    override fun isSupportedQuery(query: String?): Boolean = saveSuggestion(query)

    /**
     * 是否需要自动保存历史搜索，供下次点击使用
     */
    fun saveSuggestion(query: String?): Boolean = SspUtils.addSuggest(query)

    /**
     * 联想补充过滤操作，默认不处理
     */
    fun filterItem(
        initQueryPair: Pair<String, List<String>>?,
        providerList: List<Any>?
    ): List<Any>? = null

    /**
     * 按查询关键字过滤原始数据，默认不处理
     */
    fun filterList(query: String?, providerList: List<Any>?): List<Any>? = null

    /**
     * 预设的联想数据，默认不提供
     */
    fun prePrepareMap(): List<Pair<String, List<String>>>? = null

    /**
     *是否显示搜索框
     */
    fun showSearchBar(): Boolean = false


    /**
     * 获取历史记录
     */
    fun suggestionList(): List<String>? = SspUtils.getSuggestList()


    /**
     * 获取最大联想数量
     */
    fun maxSuggest(): Int = 5
}
