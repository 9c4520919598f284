package com.ctrip.ibu.framework.baseview.widget.tripgen2.ui

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * How the assistant shows on a page: the floating icon (Assistant) or the open panel (Board).
 * The stage page follows currentMode; closeSource names who closed the panel last.
 */
enum class TripGen2Mode {
    Assistant,
    Board;

    companion object {
        private val _currentMode = MutableStateFlow<TripGen2Mode?>(null)

        val currentMode: StateFlow<TripGen2Mode?> = _currentMode

        val closeSource = MutableLiveData<String>()

        fun setMode(mode: TripGen2Mode?) {
            _currentMode.value = mode
        }
    }
}

/**
 * Exact, case-sensitive match on the enum name; null or unknown codes give null.
 */
fun TripGen2Mode.Companion.of(code: String?): TripGen2Mode? {
    for (mode in TripGen2Mode.values()) {
        if (mode.name == code) {
            return mode
        }
    }
    return null
}
