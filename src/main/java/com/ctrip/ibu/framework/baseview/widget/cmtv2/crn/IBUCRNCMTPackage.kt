/*
 * Registers one native module and one view manager with React Native, building a fresh instance of
 * each for the given context on every call.
 */
package com.ctrip.ibu.framework.baseview.widget.cmtv2.crn

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.ReactApplicationContext

class IBUCRNCMTPackage : ReactPackage {
	override fun createNativeModules(reactContext: ReactApplicationContext): List<IBUCRNCMTV2Model> {
		return listOf(
			IBUCRNCMTV2Model(reactContext)
		)
	}

	override fun createViewManagers(reactContext: ReactApplicationContext): List<IBUCRNCMTV2Manager> {
		return listOf(
			IBUCRNCMTV2Manager()
		)
	}
}
