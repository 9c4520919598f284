/*
 * Base fragment that names itself by its class name, closes its host activity, and reports an
 * empty page code and name for tracking.
 */
package com.ctrip.basecomponents.base

import com.ctrip.ibu.framework.common.trace.entity.PVPair
import com.ctrip.ibu.framework.common.view.fragment.base.AbsFragmentV3

open class BaseCompBaseFragment : AbsFragmentV3() {



    fun getTagName(): String {
        return javaClass.name
    }

    /**
     * Casts the host, so a host that isn't a BaseCompBaseActivity, or no host at all, throws.
     */
    fun finishCurrentActivity() {
        (activity as BaseCompBaseActivity).finishCurrentActivity()
    }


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

}
