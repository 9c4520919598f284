/*
 * Fixed ASR log text for stopping recognition, which ends recording.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.flutter

object StopRecongnizeMessage : () -> String {

    override fun invoke(): String {
        return "[ASR] stopRecongnize, call endRecording"
    }
}
