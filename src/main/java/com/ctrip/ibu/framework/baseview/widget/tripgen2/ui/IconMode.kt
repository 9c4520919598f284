package com.ctrip.ibu.framework.baseview.widget.tripgen2.ui

/**
 * How the floating assistant icon shows: Normal, or Pale while the page scrolls; the page can also
 * switch it to a message tip, the idle assistant or the fly-ask state (onMiniIconStatusChange).
 */
sealed class IconMode {
    object Normal : IconMode()
    object Pale : IconMode()
    object MessageMode : IconMode()
    object AssistantIdleMode : IconMode()
    object FlyAskMode : IconMode()

    companion object {
        /** The mode a status string names ("normal", "pale", "message", "assistantIdle", "flyAsk"), or null. */
        operator fun invoke(status: String): IconMode? {
            return when (status.lowercase().removeSuffix("mode")) {
                "normal" -> Normal
                "pale" -> Pale
                "message" -> MessageMode
                "assistantidle" -> AssistantIdleMode
                "flyask" -> FlyAskMode
                else -> null
            }
        }
    }
}
