/*
 * Defines the home screen's bottom tabs. Each enum entry pairs its icons, a title function, a
 * trace name and a factory that builds the tab's page. The two tab colours come from the
 * application's resources through lazy holders. They are first read when an entry's tabConfig is
 * built, which happens while the enum class initialises, so FoundationContextHolder must already
 * hold the application by then. The companion gives the default tab order and the account tab's
 * icons.
 */
package com.eltatro.common.business.home.helper

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.train.R
import com.tencent.matrix.trace.core.AppMethodBeat
import ctrip.foundation.FoundationContextHolder
import androidx.fragment.app.Fragment
import com.eltatro.common.business.account.fragment.TPAccountFragment
import com.eltatro.common.business.home.fragment.TPMainSearchFragment
import com.eltatro.common.business.home.pages.TPMainLiveTrainsFragment
import com.eltatro.common.business.home.pages.TPMainPinRouteFragment
import com.eltatro.common.business.home.pages.search.TPMainSearchFragmentV2
import com.eltatro.common.business.order.fragment.TPMainOrderFragment
import ui.tab.TabConfig

/**
 * Top-level getter: the first read runs TabNormalColorInitializer once, and later reads return the
 * cached colour unless PatchProxy supplies one.
 */
val tabNormalColor: Int
    get() {
        AppMethodBeat.i(8336)
        val result = PatchProxy.proxy(emptyArray<Any>(), null, changeQuickRedirect, true, 29054, emptyArray<Class<*>>())
        if (result.isSupported) {
            val patched = result.result as Int
            AppMethodBeat.o(8336)
            return patched
        }
        val color = tabNormalColorLazy.value
        AppMethodBeat.o(8336)
        return color
    }
val tabSelectedColor: Int
    get() {
        AppMethodBeat.i(8337)
        val result = PatchProxy.proxy(emptyArray<Any>(), null, changeQuickRedirect, true, 29055, emptyArray<Class<*>>())
        if (result.isSupported) {
            val patched = result.result as Int
            AppMethodBeat.o(8337)
            return patched
        }
        val color = tabSelectedColorLazy.value
        AppMethodBeat.o(8337)
        return color
    }
@JvmField
var changeQuickRedirect: ChangeQuickRedirect? = null
/**
 * lazy with no mode argument synchronizes the first computation, so concurrent first reads still
 * resolve each resource only once.
 */
private val tabNormalColorLazy: Lazy<Int> = lazy(TabNormalColorInitializer)
private val tabSelectedColorLazy: Lazy<Int> = lazy(TabSelectedColorInitializer)

/**
 * Resolves the disabled-text colour used for unselected tabs from the application's resources.
 */
private object TabNormalColorInitializer : () -> Int {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(): Int {
        AppMethodBeat.i(8334)
        val result = PatchProxy.proxy(emptyArray<Any>(), this, changeQuickRedirect, false, 29056, emptyArray<Class<*>>())
        if (result.isSupported) {
            val patched = result.result as Int
            AppMethodBeat.o(8334)
            return patched
        }
        val color = FoundationContextHolder.getApplication().resources.getColor(R.color.smtcColorTextDisabled)
        AppMethodBeat.o(8334)
        return color
    }
}

/**
 * Resolves the brand colour for the selected tab, on the same once-only path as the normal colour.
 */
private object TabSelectedColorInitializer : () -> Int {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(): Int {
        AppMethodBeat.i(8335)
        val result = PatchProxy.proxy(emptyArray<Any>(), this, changeQuickRedirect, false, 29058, emptyArray<Class<*>>())
        if (result.isSupported) {
            val patched = result.result as Int
            AppMethodBeat.o(8335)
            return patched
        }
        val color = FoundationContextHolder.getApplication().getResources().getColor(R.color.smtcColorTextBrand)
        AppMethodBeat.o(8335)
        return color
    }
}

/**
 * The bottom tabs of the home screen: each entry gives its tab's icons, title, colours and trace
 * name, and builds its page.
 */
enum class HomeBottomTableConfig(
    normalImage: Int,
    selectedImage: Int,
    tabTitle: () -> String,
    traceId: String,
    private val fragmentFactory: () -> Fragment
) {
    /**
     * Titles are passed as function objects, so each string is fetched only when something invokes
     * it, not when the entry is created.
     */
    PIN_ROUTER(R.drawable.common_tab_favourite_0, R.drawable.common_tab_favourite, PinRouterTabTitle, "Favourites", { TPMainPinRouteFragment() }),
    LIVE_TRAINS(R.drawable.common_tab_live_trains_0, R.drawable.common_tab_live_trains, LiveTrainsTabTitle, "Live Trains", { TPMainLiveTrainsFragment() }),
    /**
     * NewHomeEnable is read each time this factory runs, so a remote-config change takes effect on
     * the next createFragment. With no config or no key, it yields true and TPMainSearchFragmentV2
     * is built.
     */
    SEARCH(R.drawable.buy_0, R.drawable.buy, SearchTabTitle, "Buy Tickets", {
        if (NewHomeEnable()) TPMainSearchFragmentV2() else TPMainSearchFragment.newInstance()
    }),
    MY_BOOKING(R.drawable.ticket_0, R.drawable.ticket, MyBookingTabTitle, "My Bookings", { TPMainOrderFragment() }),
    ACCOUNT(R.drawable.my_account_0, R.drawable.my_account, AccountTabTitle, "Account", { TPAccountFragment.newInstance() });

    /** One instance per entry, so callers may compare a tab's config with equals. */
    val tabConfig: TabConfig = TabConfig(normalImage, selectedImage, tabTitle, tabNormalColor, tabSelectedColor, traceId)

    /**
     * Invokes the entry's factory, so each call returns a new Fragment instance.
     */
    fun createFragment(): Fragment = fragmentFactory()

    companion object {
        /** Set from the account carbon-energy answer: whether the account tab shows the energy icon. */
        private var showCarbonEnergy: Boolean = false

        @JvmStatic
        fun setShowCarbonEnergy(show: Boolean) {
            showCarbonEnergy = show
        }

        // Returns PIN_ROUTER, SEARCH, MY_BOOKING and ACCOUNT in that order; LIVE_TRAINS is defined
        // but is not among the defaults.
        @JvmStatic
        fun getDefaultItems(): List<HomeBottomTableConfig> = listOf(PIN_ROUTER, SEARCH, MY_BOOKING, ACCOUNT)

        /** The account tab's (normal, selected) icons for a member level; every level has the same icons. */
        @JvmStatic
        fun memberLevel2Icon(memberLevel: Int): Pair<Int, Int> = Pair(R.drawable.my_account_0, R.drawable.my_account)
    }
}
