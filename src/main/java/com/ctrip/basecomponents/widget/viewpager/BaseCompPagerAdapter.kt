/*
 * Abstract PagerAdapter base that adds nothing to PagerAdapter.
 */
package com.ctrip.basecomponents.widget.viewpager

import androidx.viewpager.widget.PagerAdapter

abstract class BaseCompPagerAdapter: PagerAdapter()
