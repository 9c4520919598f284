/*
 * Forwards each login state change to Flutter by calling onLoginStateChanged with no arguments, so
 * neither isLogin nor memberInfoLike is passed on.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.taro.communication

import com.ctrip.ibu.framework.common.business.entity.MemberInfoLike
import com.ctrip.ibu.framework.common.business.observer.LoginStateObserver

class FlutterStartedLoginStateObserver internal constructor() : LoginStateObserver {
    override fun loginStateChanged(isLogin: Boolean, memberInfoLike: MemberInfoLike?) {
        TripGen2NativeApi.flutterApi.onLoginStateChanged()
    }
}
