/*
 * Guide component for the change guide button, whose offsets come from the screen size, the target
 * view's on-screen position and the inflated button's size. getView must run before getXOffset or
 * getYOffset, because both read componentView and only getView assigns it. Each method first asks
 * ASMUtils.getInterface for a handler under its own index, and when one exists it returns that
 * result instead.
 */
package com.eltatro.train.view.guide;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.binioter.guideview.Component;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.R;
import com.eltatro.train.utils.DisplayUtils;
import com.eltatro.train.utils.ScreenUtils;
import com.eltatro.train.utils.ViewUtils;

public class OkButtonComponent implements Component {

    private final Context context;
    private final View targetView;
    /**
     * Null until getView inflates the button layout.
     */
    private View componentView;
    /**
     * Added to the x offset and subtracted from the y offset, in pixels before the dp conversion.
     */
    private final int targetPadding;

    public OkButtonComponent(final Context context, final View targetView, final int targetPadding) {
        this.context = context;
        this.targetView = targetView;
        this.targetPadding = targetPadding;
    }

    @Override
    public View getView(LayoutInflater inflater) {
        if (ASMUtils.getInterface("5aacb52ca85090367ecf4cf2c8a8a20c", 1) != null) {
            return (android.view.View)ASMUtils.getInterface("5aacb52ca85090367ecf4cf2c8a8a20c", 1).accessFunc(1, new java.lang.Object[]{inflater},this);
        }

        componentView = inflater.inflate(R.layout.layout_change_guide_button, null);

        return componentView;
    }

    @Override
    public int getXOffset() {
        if (ASMUtils.getInterface("5aacb52ca85090367ecf4cf2c8a8a20c", 4) != null) {
            return (Integer)ASMUtils.getInterface("5aacb52ca85090367ecf4cf2c8a8a20c", 4).accessFunc(4, new Object[0], this);
        }

        int[] targetViewLoc = new int[2];
        targetView.getLocationOnScreen(targetViewLoc);
        int targetViewLeft = targetViewLoc[0];

        int screenWidth = ScreenUtils.getScreenWidth(context);
        int componentWidth = ViewUtils.getViewWidth(componentView);

        // This is half the screen width minus the target's left edge minus half the button width,
        // plus the padding, in pixels, and it is then converted to dp. Example: screen 1080,
        // target left 100, button 400 wide, padding 20 gives 540 - 100 - 200 + 20 = 260 px.
        int targetOffset = screenWidth / 2 - targetViewLeft - componentWidth / 2 + targetPadding;

        return DisplayUtils.px2dp(context, targetOffset);
    }

    @Override
    public int getYOffset() {
        if (ASMUtils.getInterface("5aacb52ca85090367ecf4cf2c8a8a20c", 5) != null) {
            return (Integer)ASMUtils.getInterface("5aacb52ca85090367ecf4cf2c8a8a20c", 5).accessFunc(5, new Object[0], this);
        }

        int[] targetViewLoc = new int[2];
        targetView.getLocationOnScreen(targetViewLoc);
        int targetViewTop = targetViewLoc[1];

        int screenHeight = ScreenUtils.getScreenHeight(context);
        int componentHeight = ViewUtils.getViewHeight(componentView);

        // This is two thirds of the screen height minus the target's top, half the button height
        // and the padding. Example: screen 1920, target top 300, button 200 high, padding 20 gives
        // 1280 - 300 - 100 - 20 = 860 px before the dp conversion.
        int targetOffset = screenHeight * 2 / 3 - targetViewTop - componentHeight / 2 - targetPadding;

        return DisplayUtils.px2dp(context, targetOffset);
    }

    @Override
    public int getAnchor() {
        if (ASMUtils.getInterface("5aacb52ca85090367ecf4cf2c8a8a20c", 2) != null) {
            return (Integer)ASMUtils.getInterface("5aacb52ca85090367ecf4cf2c8a8a20c", 2).accessFunc(2, new java.lang.Object[0],this);
        }

        return 4;
    }

    @Override
    public int getFitPosition() {
        if (ASMUtils.getInterface("5aacb52ca85090367ecf4cf2c8a8a20c", 3) != null) {
            return (Integer)ASMUtils.getInterface("5aacb52ca85090367ecf4cf2c8a8a20c", 3).accessFunc(3, new java.lang.Object[0],this);
        }

        return 16;
    }
}
