/*
 * Fixed ASR log text for a pause that ends recording.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.flutter

object RecongnizePausedMessage : () -> String {

    override fun invoke(): String {
        return "[ASR] Paused, call endRecording"
    }
}
