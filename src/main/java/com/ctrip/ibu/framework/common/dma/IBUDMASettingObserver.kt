/*
 * Receives the previous and new nonessential setting each time the shared observable changes.
 */
package com.ctrip.ibu.framework.common.dma

interface IBUDMASettingObserver {
    fun onDMASetChanged(oldValue: Int?, newValue: Int?)
}
