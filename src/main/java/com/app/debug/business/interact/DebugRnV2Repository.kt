/*
 * Adds a message getter and an edit hook to an RnV2Model list repository.
 */
package com.app.debug.business.interact

interface DebugRnV2Repository : DebugCommonRepository<RnV2Model> {

    fun showMessage(): String?
    fun inputChange(model: RnV2Model?, edit: String?)

}
