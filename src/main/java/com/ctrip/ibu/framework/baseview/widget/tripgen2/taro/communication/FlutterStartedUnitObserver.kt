/*
 * Tells Flutter about each unit preference change, without passing on the changed type string.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.taro.communication

import com.ctrip.ibu.framework.common.business.observer.IUnitObserver

class FlutterStartedUnitObserver : IUnitObserver {

    override fun onUnitPreferenceChange(type: String) {
        TripGen2NativeApi.flutterApi.onUnitChanged()
    }
}
