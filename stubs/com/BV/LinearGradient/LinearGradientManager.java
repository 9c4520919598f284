// Stand-in for react-native-linear-gradient's view manager (an npm library, not served by any
// Maven registry): a view "BVLinearGradient" whose background is a gradient of the given colours.
package com.BV.LinearGradient;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;

public class LinearGradientManager extends SimpleViewManager<View> {
    public static final String REACT_CLASS = "BVLinearGradient";

    @Override
    public String getName() {
        return REACT_CLASS;
    }

    @Override
    protected View createViewInstance(ThemedReactContext context) {
        View view = new View(context);
        view.setBackground(new GradientDrawable());
        return view;
    }

    @ReactProp(name = "colors")
    public void setColors(View view, ReadableArray colors) {
        if (colors == null || !(view.getBackground() instanceof GradientDrawable)) {
            return;
        }
        int[] values = new int[colors.size()];
        for (int i = 0; i < values.length; i++) {
            values[i] = colors.getInt(i);
        }
        ((GradientDrawable) view.getBackground()).setColors(values);
    }
}
