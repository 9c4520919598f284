/*
 * Exposes RailHoloView to React Native as the component "TPRailHoloView". React calls
 * createViewInstance to build each view from an XML layout, then calls setGarvoRiaCode whenever
 * the garvoRiaCode prop changes, which maps the code to a colour resource, sets the logo and calls
 * run.
 */
package com.eltatro.base.crn.manager

import app.config2.FileConstants
import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.annotations.ReactProp
import com.eltatro.train.R
import com.priledor.railholo.RailHoloView
import android.view.LayoutInflater

/**
 * Each garvoRiaCode update reapplies the colour and logo.
 */
class TPRailHoloViewManager : SimpleViewManager<RailHoloView>() {

    /**
     * JavaScript looks the native component up by this exact string.
     */
    override fun getName(): String {
        return "TPRailHoloView"
    }

    override fun createViewInstance(context: ThemedReactContext): RailHoloView {
        // The view is inflated with no parent and attachToRoot false so that React can attach it;
        // the cast throws if the layout's root is not a RailHoloView.
        val view = LayoutInflater.from(context).inflate(R.layout.view_railholo_layout, null, false) as RailHoloView
        return view
    }


    @ReactProp(name = "garvoRiaCode")
    fun setGarvoRiaCode(view: RailHoloView?, garvoRiaCode:String?) {
        // A null view makes the prop update do nothing.
        val view = view ?: return

        // For example, GARVORIA_FAMILY selects color_garvoria_family_1, while a null or
        // unrecognised code falls back to the 16_17 colour.
        val baseColor = when(garvoRiaCode) {
            FileConstants.GARVORIA_16_17 -> R.color.color_garvoria_16_17_1
            FileConstants.GARVORIA_16_25 -> R.color.color_garvoria_16_25_1
            FileConstants.GARVORIA_SENIOR -> R.color.color_garvoria_senior_1
            FileConstants.GARVORIA_26_30 -> R.color.color_garvoria_26_30_1
            FileConstants.GARVORIA_TWO_TOGETHER -> R.color.color_garvoria_two_together_1
            FileConstants.GARVORIA_FAMILY -> R.color.color_garvoria_family_1
            FileConstants.GARVORIA_NETWORK -> R.color.color_garvoria_network_1
            else -> R.color.color_garvoria_16_17_1
        }

        // A colour resource id is passed here, not a resolved ARGB value.
        view.setBaseColor(baseColor)
        view.setCustomLogo(R.drawable.ic_garvoria_logo)
        view.run()
    }
}
