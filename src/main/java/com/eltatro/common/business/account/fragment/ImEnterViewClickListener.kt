/*
 * A single shared click handler for the IM entry view sends the account IM trace, opens the CRN
 * choose-order-list page, then logs a dev trace and the click. Because it is an object, its patch
 * redirect field is one static slot for every use.
 */
package com.eltatro.common.business.account.fragment

import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.base.crn.Base.TrainCRNRouter
import com.eltatro.base.ubt.UbtUtil
import com.eltatro.base.ubt.uk.helper.TPTraceHelperV2
import com.tencent.matrix.trace.core.AppMethodBeat
import ctrip.foundation.collect.UbtCollectUtils
import java.util.HashMap

internal object ImEnterViewClickListener : View.OnClickListener {

    override fun onClick(v: View?) {
        AppMethodBeat.i(73638);
        if (PatchProxy.proxy(arrayOf<Any?>(v), this, changeQuickRedirect, false, 12345, arrayOf<Class<*>>(View::class.java), Void.TYPE).isSupported) {
            UbtCollectUtils.collectClick(v);
            AppMethodBeat.o(73638);
            return
        }
        TPTraceHelperV2.sendAccountIMTrace("IM")
        TrainCRNRouter.gotoCRNChooseOrderListPage()

        val map = HashMap<String, Any>()
        map["devValue"] = "im enter view click"
        // isLogin is always sent as -1 here, because the handler does not read the login state.
        map["isLogin"] = -1
        UbtUtil.sendDevTrace("TPAccountFragment_click", map)
        UbtCollectUtils.collectClick(v);
        AppMethodBeat.o(73638);
    }

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
}
