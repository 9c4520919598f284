/*
 * Holds three optional StringBuilder buffers exposed through getters. The empty constructor leaves
 * all three null, and the class never assigns them itself, so each getter returns null unless the
 * field is set by some other means.
 */
package link.buffer

import com.meituan.robust.ChangeQuickRedirect

class LinkBuffers {
    
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
    
    private var first: StringBuilder? = null
    private var second: StringBuilder? = null
    private var third: StringBuilder? = null
    
    constructor() {
    
    }
    
    /**
     * 获取第二个缓存区
     *
     * @return 第二个缓存区
     */
    fun getSecond(): StringBuilder? {
        return second
    }
    
    /**
     * 获取第一个缓存区
     *
     * @return 第一个缓存区
     */
    fun getFirst(): StringBuilder? {
        return first
    }
    
    /**
     * 获取第三个缓存区
     *
     * @return 第三个缓存区
     */
    fun getThird(): StringBuilder? {
        return third
    }
    
    
}
