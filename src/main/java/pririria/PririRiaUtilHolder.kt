/*
 * A single mutable slot for a PririRiaUtil; it stays null until set, and setting null clears it.
 */
package pririria

object PririRiaUtilHolder {
    private var pririRiaUtil: PririRiaUtil? = null

    fun getPririRiaUtil(): PririRiaUtil? {
        return pririRiaUtil
    }

    fun setPririRiaUtil(iPririRiaUtil: PririRiaUtil?) {
        this.pririRiaUtil = iPririRiaUtil
    }
}
