/*
 * Registers the TripHome native module with React Native and adds no view managers. The host gets
 * one module per call to the module factory.
 */
package com.ctrip.ibu.framework.common.crn.reactpackage

import android.view.View
import com.ctrip.ibu.framework.common.crn.modules.NativeTripHomeModule
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ReactShadowNode
import com.facebook.react.uimanager.ViewManager

class IBUCRNHomePackage : ReactPackage {
    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> {
        val modules: MutableList<NativeModule> = arrayListOf()
        // Each call builds a new module bound to the given context.
        modules.add(NativeTripHomeModule(reactContext))
        return modules
    }

    override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<View, ReactShadowNode<*>>> {
        // An empty list means this package adds no native views.
        return ArrayList()
    }
}
