/*
 * Click handler for the rc list entry: each click sends a dev trace through UbtUtil, then calls
 * TrainCRNRouter.gotoCRNGarvoriaOrderListPage.
 */
package com.eltatro.common.business.home.fragment

import android.view.View
import com.eltatro.base.crn.Base.TrainCRNRouter
import com.eltatro.base.ubt.UbtUtil

object GarvoriaEnterClickListener : View.OnClickListener {

    override fun onClick(view: View?) {
        UbtUtil.sendDevTrace("TPMainSearchFragment_click", "rc list enter clicked")
        TrainCRNRouter.gotoCRNGarvoriaOrderListPage()
    }
}
