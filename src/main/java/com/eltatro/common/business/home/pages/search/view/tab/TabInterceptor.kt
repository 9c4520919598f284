/*
 * Lets a caller approve or veto a tab click before selection.
 */
package com.eltatro.common.business.home.pages.search.view.tab

import com.eltatro.base.common.contract.constant.HomeSearchTabConfig

interface TabInterceptor {

    fun shouldSelectTab(tab: HomeSearchTabConfig): Boolean

}
