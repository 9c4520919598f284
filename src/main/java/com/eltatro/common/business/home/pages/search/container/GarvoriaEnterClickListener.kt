package com.eltatro.common.business.home.pages.search.container

import android.view.View
import app.jsbridge.RnRouter
import com.eltatro.base.component.ubt.UbtUtil
import ctrip.foundation.collect.UbtCollectUtils

/**
 * A stateless singleton, so one instance can serve every garvoria entry view; the click is logged
 * before the list opens.
 */
object GarvoriaEnterClickListener: View.OnClickListener {
    override fun onClick(v: View?) {
        UbtUtil.logTrace("TPMainSearchFragment_click", "rc list enter clicked")
        RnRouter.openAfterSaleCardList()
        UbtCollectUtils.collectClick(v)
    }
}
