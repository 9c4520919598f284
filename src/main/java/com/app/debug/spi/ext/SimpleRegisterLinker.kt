/*
 * Linker that always picks the first binder registered for an item type.
 */
package com.app.debug.spi.ext

import me.drakeet.multitype.Linker

object SimpleRegisterLinker : Linker<Any>  {
    override fun index(position: Int, any: Any): Int {
        return 0;
    }
}
