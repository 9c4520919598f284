/*
 * Base activity that installs a toolbar as the action bar with an up arrow and title, and supplies
 * page code and name for page-view tracking. A back key press goes through three steps in turn: a
 * fast repeat is swallowed, then the visible fragments from CtripFragmentExchangeController are
 * asked to handle it, and only then does the default handling run.
 */
package com.ctrip.basecomponents.base

import android.view.KeyEvent
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import app.media2.OnBackListener
import com.ctrip.ibu.framework.common.trace.entity.PVPair
import com.ctrip.ibu.framework.common.view.activity.base.AbsActivityV3
import ctrip.android.basebusiness.fragment.CtripFragmentExchangeController
import ctrip.android.view.h5.util.CheckDoubleClick

open class BaseCompBaseActivity : AbsActivityV3() {


    protected fun setActionBarTitle(toolbar: Toolbar, title: String) {
        setSupportActionBar(toolbar)
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setTitle(title)
        }
    }

    fun finishCurrentActivity() {
        finish()
    }


    /**
     * Scans from the last fragment down and stops at the first invisible one. For the list [A
     * visible, B visible, C hidden], the scan breaks at C at once, so A and B are never asked. A
     * null or empty list gives false.
     */
    private fun triggeredFragmentOnBackKeyPressed(): Boolean {
        val allFragments: List<Fragment>? = CtripFragmentExchangeController.getAllFragments(this)
        if (allFragments.isNullOrEmpty()) {
            return false
        }
        for (i in allFragments.size - 1 downTo 0) {
            val frag = allFragments[i]
            if (!frag.isVisible) {
                // 仅对最上层的fragment执行返回键监听
                break
            }
            if (frag is OnBackListener && frag.onBack()) {
                return true
            }
        }
        return false
    }


    /**
     * These return "" and are not open, so subclasses can't override them; getPVPair reports empty
     * values unless it is overridden itself.
     */
    protected fun getPageCode(): String {
        return ""
    }

    protected fun getPageName(): String {
        return ""
    }

    //自定义页面Name，PageCode
    override fun getPVPair(): PVPair {
        return PVPair(getPageCode(), getPageName())
    }


    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // A fast repeated back key press is consumed here, before any fragment or the default handling
        // sees it.
        if (keyCode == KeyEvent.KEYCODE_BACK && CheckDoubleClick.isFastDoubleClick()) {
            return true
        }
        if (keyCode == KeyEvent.KEYCODE_BACK && triggeredFragmentOnBackKeyPressed()) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

}
