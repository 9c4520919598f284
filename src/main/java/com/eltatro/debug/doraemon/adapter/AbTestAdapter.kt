/*
 * Binds each A/B experiment model to a row that shows its experiment code, an editable version
 * field and a confirm button. The version shown is read fresh from CtripABTestingManager on every
 * bind, not from the row's own model. Confirming is handed to a VersionClickListener built for
 * that row.
 */
package com.eltatro.debug.doraemon.adapter

import android.widget.EditText
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.train.R
import com.tencent.matrix.trace.core.AppMethodBeat
import ctrip.android.service.abtest.CtripABTestingManager
import ctrip.android.service.abtest.CtripABTestingManager.CtripABTestResultModel
import java.util.HashMap

class AbTestAdapter(
    layoutResId: Int,
    models: List<CtripABTestResultModel>
) :
    BaseQuickAdapter<CtripABTestResultModel, BaseViewHolder>(layoutResId, models) {

    init {
        AppMethodBeat.i(11674)
        AppMethodBeat.o(11674)
    }

    public override fun convert(
        helper: BaseViewHolder,
        model: CtripABTestResultModel
    ) {
        AppMethodBeat.i(11675)
        // When PatchProxy reports the call as supported through changeQuickRedirect, the normal
        // bind is skipped, but AppMethodBeat.o still runs so the i/o pair stays balanced.
        if (PatchProxy.proxy(arrayOf<Any>(helper, model), this, changeQuickRedirect, false, 31645, arrayOf<Class<*>>(BaseViewHolder::class.java, CtripABTestResultModel::class.java)).isSupported) {
            AppMethodBeat.o(11675)
            return
        }
        val editText = helper.getView<EditText>(R.id.version)
        val confirmBtn = helper.getView<TextView>(R.id.confirmVersion)
        val resultModel =
            CtripABTestingManager.getInstance().getABTestResultModelByExpCode(model.expCode, HashMap())
        val version = resultModel?.expVersion
        helper.setText(R.id.name, "实验号: " + model.expCode)
        editText.setText(version ?: "")
        // A new listener is made on each bind, so a recycled row's button always writes to the
        // model that row currently shows.
        confirmBtn.setOnClickListener(VersionClickListener(model, editText))
        AppMethodBeat.o(11675)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
