/*
 * Adds deepCopy to any value and hands the whole copy to DeepCopyUtil.cloneTo.
 */
package com.ctrip.ibu.flight.tools.extensions

import com.ctrip.ibu.flight.tools.utils.DeepCopyUtil


fun <T> T.deepCopy(): T {
    return DeepCopyUtil.cloneTo<T>(this)
}
