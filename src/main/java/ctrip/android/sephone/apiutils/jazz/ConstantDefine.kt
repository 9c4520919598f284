/*
 * Exposes a single constant string through a read-only companion property.
 */
package ctrip.android.sephone.apiutils.jazz

class ConstantDefine {
    companion object {

        private val exceptionName = "exception"

        val exception: String
            get() = exceptionName
    }
}
