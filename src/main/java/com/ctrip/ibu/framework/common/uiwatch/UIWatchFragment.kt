/*
 * Base fragment that attaches a UIWatchObserver to its own lifecycle at construction, so the
 * observer is in place before ON_CREATE. Every watch-config query is delegated to
 * EnableFragmentUIWatch, so subclasses have watching on unless they override.
 */
package com.ctrip.ibu.framework.common.uiwatch

import com.ctrip.ibu.framework.common.view.fragment.base.AbsFragmentV4

abstract class UIWatchFragment @JvmOverloads public constructor(
    layoutResId: Int = 0
) : AbsFragmentV4(layoutResId), IIbuUIWatchConfig  {

    private val enableFragmentUIWatch = EnableFragmentUIWatch

    init {
        lifecycle.addObserver(UIWatchObserver())
    }

    override fun enableFragmentWatch(): Boolean {
        return enableFragmentUIWatch.enableFragmentWatch()
    }

    override fun enableAutoUIWatch(): Boolean {
        return enableFragmentUIWatch.enableAutoUIWatch()
    }

    override fun coverWatchingFragment(): Boolean {
        return enableFragmentUIWatch.coverWatchingFragment()
    }
}
