/*
 * Fixed ASR log text, returned as a reusable String-producing function.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.flutter

object RecongnizeOwnerPausedMessage : () -> String {

    override fun invoke(): String {
        return "[ASR] owner paused"
    }
}
