/*
 * Forwards every login state change to Flutter through TripGen2NativeApi.flutterApi.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.taro.communication

import com.ctrip.ibu.framework.common.business.entity.MemberInfoLike
import com.ctrip.ibu.framework.common.business.observer.LoginStateObserver

class FlutterStartedLoginObserver : LoginStateObserver {

    override fun loginStateChanged(isLogin: Boolean, memberInfoLike: MemberInfoLike?) {
        // Neither isLogin nor memberInfoLike is passed on, so the call carries no arguments.
        TripGen2NativeApi.flutterApi.onLoginStateChanged()
    }
}
