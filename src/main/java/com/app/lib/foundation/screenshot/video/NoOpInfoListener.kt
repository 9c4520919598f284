/*
 * Implements a MediaRecorder info listener that ignores every info event it receives.
 */
package com.app.lib.foundation.screenshot.video

import android.media.MediaRecorder

object NoOpInfoListener : MediaRecorder.OnInfoListener {
    override fun onInfo(mr: MediaRecorder?, what: Int, extra: Int) {}
}
