/*
 * Applies a version typed into a row's EditText to its A/B experiment. The text is normalized,
 * written into the model and passed to CtripABTestingManager to keep. The value is then confirmed
 * to the user by a toast and written back into the field.
 */
package com.eltatro.debug.doraemon.adapter

import android.view.View
import android.widget.EditText
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.tencent.matrix.trace.core.AppMethodBeat
import ctrip.android.basecupui.toast.ToastUtil
import ctrip.android.service.abtest.CtripABTestingManager
import ctrip.android.service.abtest.CtripABTestingManager.CtripABTestResultModel
import ctrip.foundation.collect.UbtCollectUtils
import java.util.Locale

class VersionClickListener(
    private val model: CtripABTestResultModel,
    private val editText: EditText
) : View.OnClickListener {
    override fun onClick(view: View?) {
        AppMethodBeat.i(11673)
        // The click is still reported to UbtCollectUtils on this early return, so it is tracked
        // whether or not the patched path runs.
        if (PatchProxy.proxy(arrayOf<Any?>(view), this, changeQuickRedirect, false, 31647, arrayOf<Class<*>>(View::class.java)).isSupported) {
            UbtCollectUtils.collectClick(view)
            AppMethodBeat.o(11673)
            return
        }
        // Locale.ROOT makes the uppercasing the same in every locale, so "b" becomes "B". Empty
        // input gives an empty version, which is still stored.
        val editTextVersion = editText.text.toString().uppercase(Locale.ROOT)

        // This changes the same model object that the adapter's list holds.
        model.expVersion = editTextVersion
        CtripABTestingManager.getInstance().addKeepAbTestItem(model)
        ToastUtil.show("设置实验\"${model.expCode}\"分流版本为：$editTextVersion");
        // Writes the normalized value back so the field matches what was stored.
        editText.setText(editTextVersion)

        UbtCollectUtils.collectClick(view)
        AppMethodBeat.o(11673)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
