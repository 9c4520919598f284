package com.eltatro.common.main

import androidx.fragment.app.Fragment
import com.eltatro.common.business.account.fragment.TPAccountFragment
import com.eltatro.common.business.home.fragment.TPMainSearchFragment
import com.eltatro.common.business.home.helper.HomeBottomTableConfig
import com.eltatro.common.business.home.helper.NewHomeEnable
import com.eltatro.common.business.home.helper.tabNormalColor
import com.eltatro.common.business.home.helper.tabSelectedColor
import com.eltatro.common.business.home.pages.TPMainLiveTrainsFragment
import com.eltatro.common.business.home.pages.TPMainPinRouteFragment
import com.eltatro.common.business.home.pages.search.TPMainSearchFragmentV2
import com.eltatro.common.business.order.fragment.TPMainOrderFragment
import com.eltatro.common.main.component.tab.HomeTabItem
import com.eltatro.train.R
import app.locale.UserProfileStore

/**
 * The bottom tabs of the home shell (TPMainActivity): each entry gives its tab item, named after
 * the entry, and builds its page.
 */
enum class HomeBottomTabConfig(
    private val titleResId: Int,
    private val normalImage: Int,
    private val selectedImage: Int,
    private val traceId: String,
    private val fragmentFactory: () -> Fragment
) {
    PIN_ROUTER(R.string.key_train_favourite, R.drawable.common_tab_favourite_0, R.drawable.common_tab_favourite, "Favourites", { TPMainPinRouteFragment() }),
    LIVE_TRAINS(R.string.key_train_home_live_train, R.drawable.common_tab_live_trains_0, R.drawable.common_tab_live_trains, "Live Trains", { TPMainLiveTrainsFragment() }),
    SEARCH(R.string.key_train_buy_tickets, R.drawable.buy_0, R.drawable.buy, "Buy Tickets", {
        if (NewHomeEnable()) TPMainSearchFragmentV2() else TPMainSearchFragment.newInstance()
    }),
    MY_BOOKING(R.string.key_train_app_com_my_bookings_title, R.drawable.ticket_0, R.drawable.ticket, "My Bookings", { TPMainOrderFragment() }),
    ACCOUNT(R.string.key_train_account, R.drawable.my_account_0, R.drawable.my_account, "Account", { TPAccountFragment.newInstance() });

    /** A new item on each read; the account tab takes the icons of the user's member level. */
    val tabConfig: HomeTabItem
        get() {
            val icons = if (this == ACCOUNT) HomeBottomTableConfig.memberLevel2Icon(UserProfileStore.getMemberLevel())
            else Pair(normalImage, selectedImage)
            return HomeTabItem(name, titleResId, icons.first, icons.second, tabNormalColor, tabSelectedColor, traceId = traceId)
        }

    fun createFragment(): Fragment = fragmentFactory()

    companion object {
        /** The tabs in bar order: favourites, search, bookings, account. */
        fun getDefaultTabs(): List<HomeBottomTabConfig> = listOf(PIN_ROUTER, SEARCH, MY_BOOKING, ACCOUNT)

        /** The tab selected when the shell opens: search. */
        fun defaultPosition(): Int = getDefaultTabs().indexOf(SEARCH)
    }
}
