/*
 * Places three children around the bounds of a chosen TextView and reports every touch that
 * reaches it as handled. setHighLightView stores the TextView's rectangle relative to this view
 * and requests layout. onLayout then puts child 0 on the rectangle, child 1 40 px higher and child
 * 2 150 px lower, all at the rectangle's size. The four bound fields are shared by these two
 * methods and stay 0 until setHighLightView runs.
 */
package com.eltatro.base.view.uiview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.util.util.ViewUtils;
import com.tencent.matrix.trace.core.AppMethodBeat;

public class TPChangeGuideView extends ViewGroup {
    public static ChangeQuickRedirect changeQuickRedirect;
    private int bottom;
    private int left;
    private int right;
    private int top;

    public TPChangeGuideView(Context context) {
        this(context, null);
    }

    public TPChangeGuideView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TPChangeGuideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        AppMethodBeat.i(72599);
        if (PatchProxy.proxy(new Object[]{new Byte(changed ? (byte) 1 : 0), new Integer(l), new Integer(t), new Integer(r), new Integer(b)}, this, changeQuickRedirect, false, 11234, new Class[]{Boolean.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(72599);
            return;
        }
        // Needs at least three children, since getChildAt returns null past the child count.
        // Example: a rectangle with top 420 and bottom 480 puts child 1 at 380 to 440 and child 2
        // at 570 to 630, with left and right the same for all three.
        getChildAt(0).layout(this.left, this.top, this.right, this.bottom);
        getChildAt(1).layout(this.left, this.top - 40, this.right, this.bottom - 40);
        getChildAt(2).layout(this.left, this.top + 150, this.right, this.bottom + 150);
        AppMethodBeat.o(72599);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        AppMethodBeat.i(72600);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 11235, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (result.isSupported) {
            boolean handled = (Boolean) result.result;
            AppMethodBeat.o(72600);
            return handled;
        }
        event.getAction();
        AppMethodBeat.o(72600);
        // Returning true marks every touch event delivered here as handled, so it is not passed
        // back up for other handling.
        return true;
    }

    public void setHighLightView(TextView tv) {
        AppMethodBeat.i(72598);
        if (PatchProxy.proxy(new Object[]{tv}, this, changeQuickRedirect, false, 11233, new Class[]{TextView.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(72598);
            return;
        }
        int[] point = new int[2];
        int[] own = new int[2];
        // The screen coordinates of tv less this view's own, as the children are laid out inside
        // this view.
        tv.getLocationOnScreen(point);
        getLocationOnScreen(own);
        // Example: tv at screen position (100, 500) and this view at (0, 80), with tv 200 wide and
        // 60 high, give left 100, top 420, right 300 and bottom 480.
        this.top = point[1] - own[1];
        this.left = point[0] - own[0];
        this.right = this.left + ViewUtils.getViewWidth(tv);
        this.bottom = this.top + ViewUtils.getViewHeight(tv);
        // requestLayout makes onLayout run again with the new bounds.
        requestLayout();
        AppMethodBeat.o(72598);
    }
}
