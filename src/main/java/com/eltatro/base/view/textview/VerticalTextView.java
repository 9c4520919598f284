/*
 * Renders its text turned a quarter turn so that it reads down or up. onMeasure lays the text out
 * as if the view were lying on its side, swapping the width and height specs and then the results.
 * onDraw rotates the canvas and draws that horizontal layout into the upright view. The
 * constructor fixes the reading direction from the gravity.
 */
package com.eltatro.base.view.textview;

import android.content.Context;
import android.graphics.Canvas;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public class VerticalTextView extends AppCompatTextView {

    final boolean topDown;

    public static ChangeQuickRedirect changeQuickRedirect;

    public VerticalTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        AppMethodBeat.i(7858);
        final int gravity = getGravity();
        // Bottom vertical gravity selects bottom-to-top reading and is then swapped for TOP,
        // keeping the horizontal bits; any other gravity reads top to bottom.
        if (Gravity.isVertical(gravity) && (gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM) {
            setGravity((gravity & Gravity.HORIZONTAL_GRAVITY_MASK) | Gravity.TOP);
            topDown = false;
        } else {
            topDown = true;
        }
        // The color is set to white here, overriding any color given in XML.
        setTextColor(context.getResources().getColor(R.color.white));
        AppMethodBeat.o(7858);
    }

    @Override
    public void onDraw(final Canvas canvas) {
        AppMethodBeat.i(7860);
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 27047, new Class[]{Canvas.class}).isSupported) {
            AppMethodBeat.o(7860);
            return;
        }
        final TextPaint textPaint = getPaint();
        textPaint.setColor(getCurrentTextColor());
        textPaint.drawableState = getDrawableState();
        canvas.save();

        if (topDown) {
            // Moving the origin to the right edge and rotating 90 degrees clockwise makes the
            // layout's x axis run down the view. The other branch starts at the bottom edge and
            // rotates the other way, so x runs up.
            canvas.translate(getWidth(), 0);
            canvas.rotate(90);
        } else {
            canvas.translate(0, getHeight());
            canvas.rotate(-90);
        }

        canvas.translate(getCompoundPaddingLeft(), getExtendedPaddingTop());
        getLayout().draw(canvas);
        canvas.restore();
        AppMethodBeat.o(7860);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        AppMethodBeat.i(7859);
        if (PatchProxy.proxy(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, 27046, new Class[]{Integer.TYPE, Integer.TYPE}).isSupported) {
            AppMethodBeat.o(7859);
            return;
        }
        // A parent offering 100 x 400 is measured as 400 x 100, and a result of 300 x 40 is then
        // reported as 40 x 300.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
        AppMethodBeat.o(7859);
    }

}
