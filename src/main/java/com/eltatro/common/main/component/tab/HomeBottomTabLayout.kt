/*
 * Hosts a fixed, fill-gravity bottom tab bar where each tab carries a BottomTabView as its custom
 * view and a HomeTabItem as its tag. setTabs builds the tabs. The name-based methods find tabs by
 * comparing the tag's name to the given name, ignoring case; the position-based overloads go
 * through getTabAt. Selection changes flow from TabLayout's listener to the optional
 * TabSelectedListener and to each BottomTabView's selected state. Every method first offers the
 * call to PatchProxy and skips its own body when the redirect reports it as supported, and each
 * exit path closes its AppMethodBeat.i with the matching AppMethodBeat.o.
 */
package com.eltatro.common.main.component.tab

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.tabs.TabLayout
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.tencent.matrix.trace.core.AppMethodBeat

/**
 * Home 底部自定义 TabLayout 容器
 * - 选择监听转发选中态和外部事件
 * - 支持按索引或名称操作 Tab（动画、角标）
 * - 方法均添加 AppMethodBeat 计时
 */
class HomeBottomTabLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : TabLayout(context, attrs, defStyleAttr) {

    /**
     * Null until setTabSelectedListener is called; selections before that only update the
     * BottomTabView state.
     */
    private var tabSelectedListener: TabSelectedListener? = null

    /**
     * Receives the selected index and tab, and is called before the tab's view switches to its
     * selected look.
     */
    interface TabSelectedListener {
        fun onTabSelected(position: Int, tab: Tab?)
    }

    /**
     * 固定模式、填充布局，并转发选中状态
     */
    init {
        AppMethodBeat.i(10607)
        // MODE_FIXED with GRAVITY_FILL spreads the tabs evenly across the full width, with no
        // scrolling.
        tabMode = MODE_FIXED
        tabGravity = GRAVITY_FILL

        // Registered once at construction, so it sees selections from taps, from select() calls
        // and from the automatic selection of the first tab added in setTabs.
        addOnTabSelectedListener(object : OnTabSelectedListener {
            override fun onTabSelected(tab: Tab?) {
                AppMethodBeat.i(10605)
                // When the redirect handles the call, neither the listener nor the view is
                // updated; the early AppMethodBeat.o keeps the enter/exit trace balanced.
                if (PatchProxy.proxy(
                        arrayOf<Any?>(tab),
                        this,
                        changeQuickRedirect,
                        false,
                        30469,
                        arrayOf<Class<*>?>(Tab::class.java)
                    ).isSupported
                ) {
                    AppMethodBeat.o(10605)
                    return
                }
                // 先回调选中动作
                tabSelectedListener?.onTabSelected(selectedTabPosition, tab)
            (tab?.customView as? BottomTabView)?.select(true)
                AppMethodBeat.o(10605)
            }

            // Only the view state is reset here; the external listener hears about selections,
            // never about deselections.
            override fun onTabUnselected(tab: Tab?) {
                AppMethodBeat.i(10606)
                if (PatchProxy.proxy(
                        arrayOf<Any?>(tab),
                        this,
                        changeQuickRedirect,
                        false,
                        30470,
                        arrayOf<Class<*>?>(Tab::class.java)
                    ).isSupported
                ) {
                    AppMethodBeat.o(10606)
                    return
                }
            (tab?.customView as? BottomTabView)?.select(false)
                AppMethodBeat.o(10606)
            }

            // Reselecting the current tab triggers neither the listener nor any view change.
            override fun onTabReselected(tab: Tab?) {}
        })
        AppMethodBeat.o(10607)
    }

    /**
     * 设置 BottomTab 项列表，并为每个 Tab 创建自定义 View
     */
    fun setTabs(tabs: List<HomeTabItem>) {
        AppMethodBeat.i(10608)
        if (PatchProxy.proxy(
                arrayOf<Any?>(tabs), this, changeQuickRedirect, false, 30455, arrayOf<Class<*>?>(
                    MutableList::class.java
                )
            ).isSupported
        ) {
            AppMethodBeat.o(10608)
            return
        }
        // Clearing first means repeated calls replace the tabs rather than append to them; an
        // empty list leaves the bar with no tabs.
        removeAllTabs()
        tabs.forEach { item ->
            val tab = newTab().apply {
                // Each tab gets its own BottomTabView bound to its item, and every later cast to
                // BottomTabView relies on this view.
                customView =
                    BottomTabView(context).also { it.setTab(item) }
                tag = item // 按名称查找 Tab 时通过 tag 取到数据
            }
            // TabLayout selects the first tab added to an empty layout, so the listener fires for
            // index 0 here; a listener set after setTabs misses that first callback.
            addTab(tab)
        }
        AppMethodBeat.o(10608)
    }

    /**
     * 代码层切换选中状态
     */
    fun select(position: Int) {
        AppMethodBeat.i(10609)
        if (PatchProxy.proxy(
                arrayOf<Any?>(position),
                this,
                changeQuickRedirect,
                false,
                30456,
                arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
            ).isSupported
        ) {
            AppMethodBeat.o(10609)
            return
        }
        // An index outside 0 until tabCount makes getTabAt return null, so nothing happens.
        getTabAt(position)?.select()
        AppMethodBeat.o(10609)
    }

    /**
     * 通过 Tab 的 tag 文本切换选择
     */
    fun select(tabName: String) {
        AppMethodBeat.i(10610)
        if (PatchProxy.proxy(
                arrayOf<Any?>(tabName),
                this,
                changeQuickRedirect,
                false,
                30457,
                arrayOf<Class<*>?>(String::class.java)
            ).isSupported
        ) {
            AppMethodBeat.o(10610)
            return
        }
        // Matching here compares the tag's toString() with tabName exactly, case included, rather
        // than reading HomeTabItem.name.
        for (i in 0 until tabCount) {
            val tab = getTabAt(i)
            // The loop does not stop at a match; if several tags match, each is selected in turn
            // and the last one stays selected.
            if (tab?.tag?.toString() == tabName) tab.select()
        }
        AppMethodBeat.o(10610)
    }

    /**
     * 在 TabLayout 中查找指定 name 的 Tab 实例
     */
    fun getTab(tabName: String): Tab? {
        AppMethodBeat.i(10611)
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(tabName),
            this,
            changeQuickRedirect,
            false,
            30458,
            arrayOf<Class<*>?>(String::class.java)
        )
        // A supported redirect supplies the returned tab, which may be null.
        if (result.isSupported) {
            val proxyTab = result.result as Tab?
            AppMethodBeat.o(10611)
            return proxyTab
        }
        for (i in 0 until tabCount) {
            val tab = getTabAt(i)
            // equals on a null name returns false for a non-null tabName, so tabs with a missing
            // or non-HomeTabItem tag are skipped. The first match in index order wins; for
            // example, "home" finds a tab named "Home".
            if ((tab?.tag as? HomeTabItem)?.name.equals(
                    tabName,
                    true
                )
            ) {
                AppMethodBeat.o(10611)
                return tab
            }
        }
        AppMethodBeat.o(10611)
        return null
    }

    /**
     * 根据 Tab 名称获取其关联的 HomeTabItem 数据
     */
    fun getTabData(tabName: String): HomeTabItem? {
        AppMethodBeat.i(10612)
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(tabName),
            this,
            changeQuickRedirect,
            false,
            30459,
            arrayOf<Class<*>?>(String::class.java)
        )
        if (result.isSupported) {
            val proxyItem = result.result as HomeTabItem?
            AppMethodBeat.o(10612)
            return proxyItem
        }
        // Uses the same first-match, case-insensitive search as getTab, but returns the tag
        // itself, which is the same HomeTabItem object passed to setTabs.
        for (i in 0 until tabCount) {
            val tab = getTabAt(i)?.takeIf {
                (it.tag as? HomeTabItem)?.name.equals(tabName, true)
            }
            tab?.let {
            val item = it.tag as? HomeTabItem
                AppMethodBeat.o(10612)
                return item
            }
        }
        AppMethodBeat.o(10612)
        return null
    }

    /**
     * 为指定 name 的 Tab 播放动画
     * @param tabName  要操作的 Tab name
     * @param anim     动画类型
     * @param callback 可选动画回调
     */
    fun playAnimation(tabName: String, anim: IconAnimation?, callback: TabAnimationAdapter? = null) {
        AppMethodBeat.i(10614)
        if (PatchProxy.proxy(
                arrayOf<Any?>(tabName, anim, callback),
                this,
                changeQuickRedirect,
                false,
                30462,
                arrayOf<Class<*>?>(
                    String::class.java,
                    IconAnimation::class.java,
                    TabAnimationAdapter::class.java
                )
            ).isSupported
        ) {
            AppMethodBeat.o(10614)
            return
        }
        // Every tab whose name matches is animated, not just the first; a null anim is passed
        // through to BottomTabView unchanged.
        for (i in 0 until tabCount) {
            getTabAt(i)
                ?.takeIf { (it.tag as? HomeTabItem)?.name.equals(tabName, true) }
                ?.customView
                ?.let { (it as? BottomTabView)?.playAnimation(anim, callback) }
        }
        AppMethodBeat.o(10614)
    }

    /**
     * 为指定索引的 Tab 播放动画
     */
    fun playAnimation(position: Int, anim: IconAnimation?, callback: TabAnimationAdapter? = null) {
        // Position-based variant: an out-of-range index or a non-BottomTabView custom view does
        // nothing.
        AppMethodBeat.i(10613)
        if (PatchProxy.proxy(
                arrayOf<Any?>(position, anim, callback),
                this,
                changeQuickRedirect,
                false,
                30460,
                arrayOf<Class<*>?>(
                    Int::class.javaPrimitiveType,
                    IconAnimation::class.java,
                    TabAnimationAdapter::class.java
                )
            ).isSupported
        ) {
            AppMethodBeat.o(10613)
            return
        }
        (getTabAt(position)?.customView as? BottomTabView)
            ?.playAnimation(anim, callback)
        AppMethodBeat.o(10613)
    }

    /** 按名称更新 Tab 数据并刷新其视图 */
    fun updateTab(tabName: String, update: (HomeTabItem) -> Unit) {
        AppMethodBeat.i(10617)
        if (PatchProxy.proxy(
                arrayOf<Any?>(tabName, update),
                this,
                changeQuickRedirect,
                false,
                30466,
                arrayOf<Class<*>?>(String::class.java, Function1::class.java)
            ).isSupported
        ) {
            AppMethodBeat.o(10617)
            return
        }
        for (i in 0 until tabCount) {
            val tab = getTabAt(i)
            // Tabs without a HomeTabItem tag are skipped, and the loop continues with the next
            // tab.
            val item = tab?.tag as? HomeTabItem ?: continue
            if (item.name.equals(tabName, true)) {
                // The lambda receives the stored item itself, so any change it makes stays in the
                // tag for later lookups; setTab then rebinds the view so it shows the updated
                // data.
                update(item)
                (tab.customView as? BottomTabView)?.setTab(item)
            }
        }
        AppMethodBeat.o(10617)
    }

    /**
     * 更新指定索引 Tab 的角标显示
     */
    fun updateBadge(position: Int, badge: Badge) {
        AppMethodBeat.i(10615)
        if (PatchProxy.proxy(
                arrayOf<Any?>(position, badge),
                this,
                changeQuickRedirect,
                false,
                30464,
                arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Badge::class.java)
            ).isSupported
        ) {
            AppMethodBeat.o(10615)
            return
        }
        (getTabAt(position)?.customView as? BottomTabView)
            ?.updateBadge(badge)
        AppMethodBeat.o(10615)
    }

    /**
     * 更新指定标签名称（name）Tab 的角标
     */
    fun updateBadge(tabName: String, badge: Badge) {
        AppMethodBeat.i(10616)
        if (PatchProxy.proxy(
                arrayOf<Any?>(tabName, badge),
                this,
                changeQuickRedirect,
                false,
                30465,
                arrayOf<Class<*>?>(String::class.java, Badge::class.java)
            ).isSupported
        ) {
            AppMethodBeat.o(10616)
            return
        }
        // Every tab whose name matches gets the badge; when no name matches, nothing changes.
        for (i in 0 until tabCount) {
            getTabAt(i)
                ?.takeIf { (it.tag as? HomeTabItem)?.name.equals(tabName, true) }
                ?.customView
                ?.let { (it as? BottomTabView)?.updateBadge(badge) }
        }
        AppMethodBeat.o(10616)
    }

    /** 刷新所有 Tab 标题 */
    fun updateTitles() {
        AppMethodBeat.i(10618)
        if (PatchProxy.proxy(
                arrayOf(),
                this,
                changeQuickRedirect,
                false,
                30467,
                arrayOf<Class<*>?>()
            ).isSupported
        ) {
            AppMethodBeat.o(10618)
            return
        }
        // Covers every tab whose custom view is a BottomTabView, in index order.
        for (i in 0 until tabCount) {
            (getTabAt(i)?.customView as? BottomTabView)?.refreshTitle()
        }
        AppMethodBeat.o(10618)
    }

    /**
     * 设置 Tab 选中状态监听器
     */
    fun setTabSelectedListener(listener: TabSelectedListener) {
        AppMethodBeat.i(10619)
        if (PatchProxy.proxy(
                arrayOf<Any?>(listener),
                this,
                changeQuickRedirect,
                false,
                30468,
                arrayOf<Class<*>?>(TabSelectedListener::class.java)
            ).isSupported
        ) {
            AppMethodBeat.o(10619)
            return
        }
        // Replaces any earlier listener, since only one is held at a time.
        this.tabSelectedListener = listener
        AppMethodBeat.o(10619)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
