/*
 * Holds the TripGenie stage's icon state: iconMode follows mini-icon status events from
 * TripGen2EventCenter, filtered by this instance's token and exposed as LiveData, starting at
 * Normal. The other fields are state flows that outside code writes and reads, for local icon
 * mode, press state and page id.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import com.ctrip.ibu.framework.baseview.widget.tripgen2.vo.TripGen2Event
import com.ctrip.ibu.framework.common.arch.livedata.toMutableLiveData
import com.ctrip.ibu.framework.common.coroutines.viewModelSafeScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * The token is captured by the iconMode filter, so with the default null only events whose token
 * is null or "force" pass.
 */
internal class TripGenieStageViewModel(token: String? = null) : ViewModel() {

    /**
     * 图标状态，只接收 token 为 "force" 或与当前 token 一致的事件
     */
    internal val iconMode: MutableLiveData<IconMode> =
        TripGen2EventCenter.events
            .filterIsInstance<TripGen2Event.OnMiniIconStatusChange>()
            .filter {
                // With token "a", events tagged "a" or "force" pass and "b" is dropped.
                it.token == "force" || it.token == token
            }
            .map {
                // Collection starts eagerly in the ViewModel scope, and StateFlow skips a status
                // equal to the current one.
                it.status
            }
            .stateIn(scope = viewModelSafeScope, started = SharingStarted.Eagerly, initialValue = IconMode.Normal)
            .asLiveData()
            .toMutableLiveData()

    /**
     * 圆球本地状态
     */
    val iconModeFlow: MutableStateFlow<IconMode> = MutableStateFlow(IconMode.Normal)

    /**
     * [TripGen2Draggable]按压状态
     */
    val iconTouchFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * Starts at null, and setting the same id again emits nothing new.
     */
    val pageIdChange: MutableStateFlow<String?> = MutableStateFlow<String?>(null)
}
