/*
 * Registers TGListView with React Native under the name TripGenieListView; each instance is
 * created with setRNCompact already applied.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.taro.nativecomponents.listview

import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.ViewGroupManager

class TGListViewManager : ViewGroupManager<TGListView>() {

    override fun getName() = "TripGenieListView"

    override fun createViewInstance(context: ThemedReactContext): TGListView {
        return TGListView(context).apply { setRNCompact() }
    }
}
