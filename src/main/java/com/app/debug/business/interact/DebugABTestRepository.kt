package com.app.debug.business.interact

interface DebugABTestRepository : DebugCommonRepository<AbtModel> {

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
