/*
 * Positions three overlay children around a highlighted TextView. setHighLightView stores the text
 * view's bounds relative to this view and requests a layout. onLayout then places the children at
 * those bounds or at fixed vertical offsets from them. Every touch is consumed by this view.
 */
package com.eltatro.train.view.uiview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.utils.ViewUtils;

/*
* 高亮显示view的引导页面
*/
public class TPChangeGuideView extends ViewGroup {


    /**
     * Child bounds in this view's coordinates; they stay 0 until setHighLightView runs, so an
     * earlier layout gives every child zero width and height.
     */
    private int left,top,right,bottom;

    public TPChangeGuideView(Context context) {
        this(context,null);
    }

    public TPChangeGuideView(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    public TPChangeGuideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public void setHighLightView(TextView textView){
        if (ASMUtils.getInterface("6506d3621a7e1649b7e368cbc6943099", 1) != null) {
            ASMUtils.getInterface("6506d3621a7e1649b7e368cbc6943099", 1).accessFunc(1, new Object[]{textView}, this);
            return;
        }
        int points[] = new int[2];
        int own[] = new int[2];
        // Bounds come from the text view's screen position less this view's own, as children are
        // laid out inside this view. For example, text at (100, 500) with size 200 x 48 and this
        // view at the screen origin gives the children 100..300 horizontally and 500..548
        // vertically.
        textView.getLocationOnScreen(points);
        getLocationOnScreen(own);
        left = points[0] - own[0];
        top = points[1] - own[1];
        right = left + ViewUtils.getViewWidth(textView);
        bottom = top + ViewUtils.getViewHeight(textView);
        // Triggers onLayout so the children move to the new bounds.
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (ASMUtils.getInterface("6506d3621a7e1649b7e368cbc6943099", 2) != null) {
            // The boolean is passed to the handler boxed as a Byte, 1 for true and 0 for false.
            ASMUtils.getInterface("6506d3621a7e1649b7e368cbc6943099", 2).accessFunc(2,
                    new Object[]{Byte.valueOf(changed ? (byte) 1 : (byte) 0), l, t, r, b}, this);
            return;
        }
        // Needs at least three children, since getChildAt returns null past the last one. All
        // three share the text's width and height. Using the bounds from the example above, child
        // 1 spans 460..508 vertically and child 2 spans 650..698.
        getChildAt(0).layout(left,top,right,bottom);
        getChildAt(1).layout(left,top-40,right,bottom-40);
        getChildAt(2).layout(left,top+150,right,bottom+150);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (ASMUtils.getInterface("6506d3621a7e1649b7e368cbc6943099", 3) != null) {
            return (Boolean) ASMUtils.getInterface("6506d3621a7e1649b7e368cbc6943099", 3)
                    .accessFunc(3, new Object[]{event}, this);
        }
        if(event.getAction() == MotionEvent.ACTION_DOWN){

        }
        // Returning true consumes every touch, so none of them reach the views beneath this
        // overlay.
        return true;
    }
}
