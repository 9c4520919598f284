/*
 * Guide-overlay component whose offsets are computed at call time from a target view's on-screen
 * position. getView stores the inflated view in componentView, and both offset methods read its
 * size, so getView has to run before either offset is requested. Each offset is the pixel gap
 * between a screen reference point and the target position shifted by half the component's size
 * and targetPadding, returned in dp.
 */
package com.eltatro.base.view.guide;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.binioter.guideview.Component;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.util.util.DisplayUtils;
import com.eltatro.base.util.util.ScreenUtils;
import com.eltatro.base.util.util.ViewUtils;
import com.tencent.matrix.trace.core.AppMethodBeat;

public class OkButtonComponent implements Component {

    public static ChangeQuickRedirect changeQuickRedirect;

    private final View targetView;
    private final Context context;
    private View componentView;
    /**
     * Pixel padding, subtracted in the horizontal calculation and added in the vertical one.
     */
    private final int targetPadding;

    public OkButtonComponent(Context context, View targetView, int targetPadding) {
        this.context = context;
        this.targetView = targetView;
        this.targetPadding = targetPadding;
    }

    @Override
    public View getView(LayoutInflater layoutInflater) {
        AppMethodBeat.i(72231);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater}, this, changeQuickRedirect, false, 10925, new Class[]{LayoutInflater.class}, View.class);
        if (proxy.isSupported) {
            View view = (View) proxy.result;
            AppMethodBeat.o(72231);
            return view;
        }
        View inflate = layoutInflater.inflate(2131427941, null);
        // Kept so getXOffset and getYOffset can measure this view.
        componentView = inflate;
        AppMethodBeat.o(72231);
        return inflate;
    }

    @Override
    public int getAnchor() {
        return 4;
    }

    @Override
    public int getFitPosition() {
        return 16;
    }

    @Override
    public int getXOffset() {
        AppMethodBeat.i(72232);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10926, new Class[0], Integer.TYPE);
        if (proxy.isSupported) {
            int intValue = ((Integer) proxy.result).intValue();
            AppMethodBeat.o(72232);
            return intValue;
        }
        int[] iArr = new int[2];
        targetView.getLocationOnScreen(iArr);
        int x = iArr[0];
        int screenWidth = ScreenUtils.getScreenWidth(context);
        int screenCenter = screenWidth / 2;
        // Example: a 1080 px wide screen gives 540; target x 100, view width 200 and padding 10
        // give 100+100-10 = 190, so 350 px goes to px2dp.
        int guideViewCenter = x + (ViewUtils.getViewWidth(componentView) / 2) - targetPadding;
        int result = DisplayUtils.px2dp(context, screenCenter - guideViewCenter);
        AppMethodBeat.o(72232);
        return result;
    }

    @Override
    public int getYOffset() {
        AppMethodBeat.i(72233);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10927, new Class[0], Integer.TYPE);
        if (proxy.isSupported) {
            int intValue = ((Integer) proxy.result).intValue();
            AppMethodBeat.o(72233);
            return intValue;
        }
        int[] iArr = new int[2];
        targetView.getLocationOnScreen(iArr);
        int y = iArr[1];
        int screenHeight = ScreenUtils.getScreenHeight(context);
        // The reference point is two thirds of the height with integer division: 1920 gives 1280;
        // target y 400, view height 300 and padding 10 give 400+150+10 = 560, so 720 px goes to
        // px2dp.
        int screenCenter = screenHeight * 2 / 3;
        int guideViewCenter = y + (ViewUtils.getViewHeight(componentView) / 2) + targetPadding;
        int result = DisplayUtils.px2dp(context, screenCenter - guideViewCenter);
        AppMethodBeat.o(72233);
        return result;
    }
}
