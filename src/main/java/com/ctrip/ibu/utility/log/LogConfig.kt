/*
 * Holds four immutable logging settings with defaults false, 0, 0 and 4000. The class writes the
 * data class members toString, hashCode and equals out by hand. Of these, toString and hashCode
 * first let PatchProxy supply the result, while equals always compares the fields directly.
 */
package com.ctrip.ibu.utility.log

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

data class LogConfig(val threadNameNeeded: Boolean = false,
                     val traceDepth: Int = 0,
                     val traceOffset: Int = 0, val sectionSize:Int = 4000) {

  companion object {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
  }

  override fun toString(): String {
    val proxyResult = PatchProxy.proxy(arrayOf(),
        this, changeQuickRedirect, false, 18412, arrayOf())
    return if (proxyResult.isSupported) proxyResult.result as String else "LogConfig(threadNameNeeded=$threadNameNeeded, traceDepth=$traceDepth, traceOffset=$traceOffset, sectionSize=$sectionSize)"
  }

  /**
   * The four fields are folded in declaration order with multiplier 31; the defaults give
   * ((1237*31+0)*31+0)*31+4000 = 36855467, since false hashes to 1237.
   */
  override fun hashCode(): Int {
    val proxyResult = PatchProxy.proxy(arrayOf(),
        this, changeQuickRedirect, false, 18413, arrayOf())
    return if (proxyResult.isSupported) proxyResult.result as Int else {
      var result = java.lang.Boolean.hashCode(threadNameNeeded)
      result = result * 31 + Integer.hashCode(traceDepth)
      result = result * 31 + Integer.hashCode(traceOffset)
      result = result * 31 + Integer.hashCode(sectionSize)
      result
    }
  }

  /**
   * Compares the same four fields that hashCode uses, so equal configs always share a hash code.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is LogConfig) return false
    if (threadNameNeeded != other.threadNameNeeded) return false
    if (traceDepth != other.traceDepth) return false
    if (traceOffset != other.traceOffset) return false
    if (sectionSize != other.sectionSize) return false

    return true
  }
}
