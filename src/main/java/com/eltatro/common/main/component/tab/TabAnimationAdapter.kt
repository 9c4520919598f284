/*
 * Base class whose tab selection and animation start and end hooks do nothing; subclasses override
 * only the ones they need.
 */
package com.eltatro.common.main.component.tab

import android.animation.Animator

abstract class TabAnimationAdapter {
    open fun onTabSelected(tabView: BottomTabView) {

    }

    open fun onTabAnimationStart(tabView: BottomTabView, animation: Animator) {

    }

    open fun onTabAnimationEnd(tabView: BottomTabView, animation: Animator) {

    }
}
