/*
 * Declares a debug-panel entry, registered as an AbsChunk service, that supplies a name, icon,
 * description, the id "location" and a fragment class.
 */
package com.app.debug.business.impl

import com.app.debug.business.fragment.ConCreateDebugCommonFragment
import com.app.debug.spi.abs.AbsChunk
import com.google.auto.service.AutoService
import com.tencent.matrix.trace.core.AppMethodBeat

/**
 * AutoService generates the ServiceLoader registration, so the chunk is found as an AbsChunk
 * without direct references.
 */
@AutoService(AbsChunk::class)
class MockLocationChunk : AbsChunk() {
    override var name: String = "位置模拟"
        set(value) {
            // AppMethodBeat enter/exit calls with a matching id bracket the assignment so Matrix
            // traces the setter.
            AppMethodBeat.i(16389); field = value; AppMethodBeat.o(16389)
        }
    override var icon: String = "https://images.cdn.example/app/complie/other/dk_gps_mock.png"
        set(value) {
            AppMethodBeat.i(16390); field = value; AppMethodBeat.o(16390)
        }
    override var desc: String = "GPS位置模拟,测试位置接口"
        set(value) {
            AppMethodBeat.i(16391); field = value; AppMethodBeat.o(16391)
        }
    override val id: String = "location"
    /**
     * Opens the shared common debug fragment.
     */
    override fun getFragmentClass(): Class<*>? = ConCreateDebugCommonFragment::class.java

}
