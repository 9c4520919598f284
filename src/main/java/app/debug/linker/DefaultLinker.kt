/*
 * Ignores both position and item, so only the first registered binder is used.
 */
package app.debug.linker

import me.drakeet.multitype.Linker

/**
 * 所有条目统一映射到第一个类型
 */
object DefaultLinker : Linker<Any> {
    override fun index(index: Int, item: Any): Int {
        return 0
    }
}
