package com.ctrip.ibu.framework.baseview.widget.tripgen2.ui

// Falls back to the assistant mode when no mode has been decided.
internal suspend fun TripGen2Mode.Companion.defaultToAssistantWhenUnset(mode: TripGen2Mode?) {
    // Only a null mode triggers the fallback; a decided mode stays.
    if (mode == null) {
        setMode(TripGen2Mode.Assistant)
    }
}
