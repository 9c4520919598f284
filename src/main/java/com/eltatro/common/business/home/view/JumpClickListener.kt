/*
 * Click handler for the home activity card that opens the card's jump link, logs the click and
 * then hides the card.
 */
package com.eltatro.common.business.home.view

import android.view.View
import app.router.UrlRouter2
import app.trace.UbtTraceHelper
import com.eltatro.common.business.home.model.TPHomeActivityModel
import com.tencent.matrix.trace.core.AppMethodBeat
import ctrip.foundation.collect.UbtCollectUtils
import trace.ubt.PageIds

class JumpClickListener(private val model: TPHomeActivityModel,private val activityView: TPHomeActivityView)
    : View.OnClickListener {
    override fun onClick(v: View) {
        AppMethodBeat.i(9289)
        // Routing, tracking and hiding happen only when both button and its jumpUrl are non-null;
        // otherwise the card stays visible.
        model.button?.jumpUrl?.let {
            UrlRouter2.newBuilder(activityView.context)
                .setPage(it)
                .launch()
            UbtTraceHelper.trackPage("TPATThomePage_floatbutton_click", PageIds.HOME)
            activityView.visibility = View.GONE
        }
        // Runs whether or not a link was opened.
        UbtCollectUtils.collectClick(v)
        AppMethodBeat.o(9289)
    }

}
