// Stand-in for react-native-linear-gradient's view manager (an npm library, not served by any
// Maven registry): a view "BVLinearGradient" with a gradient background; no JavaScript runs here to
// set its colours.
package com.BV.LinearGradient;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;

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
}
