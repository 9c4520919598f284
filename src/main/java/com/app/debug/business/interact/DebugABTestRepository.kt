package com.app.debug.business.interact

import android.os.Bundle
import com.app.debug.pretty.ui.DebugBaseFragment
import debug.view.AbtView

interface DebugABTestRepository : DebugCommonRepository<AbtModel>, AbtView {
    // The A/B screen calls it as an AbtView: its add dialog inserts, a row's tab sets the version.
    override fun onModelSelected(model: AbtModel?) = insertAb(model)
    override fun onModelClicked(model: AbtModel?) = clickItem(model)
    override fun onModelEdited(model: AbtModel?, text: String?) = checkItem(model, text)
    override fun onModelUpdated(model: AbtModel?, check: Boolean) = checkItem(model, check)
    override fun onViewCreated(frag: DebugBaseFragment<*, *>, savedInstanceState: Bundle?) = initParams(frag, savedInstanceState)


    /**
     * Both inherited handlers become no-ops, while the two methods below stay abstract.
     */
    override fun clickItem(model: AbtModel?) {
    }

    override fun checkItem(model: AbtModel?, check: Boolean) {
    }

    fun insertAb(model: AbtModel?)
    fun checkItem(model: AbtModel?, s: String?)

}
