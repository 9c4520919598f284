/*
 * Listener interface that adds nothing to ViewPager.OnPageChangeListener.
 */
package com.ctrip.basecomponents.widget.viewpager

import androidx.viewpager.widget.ViewPager

interface BaseCompVPOnPageChangeListener : ViewPager.OnPageChangeListener
