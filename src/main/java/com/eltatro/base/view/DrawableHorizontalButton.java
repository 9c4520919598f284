/*
 * Draws a button whose left compound drawable and text are centered together as one group, falling
 * back to the right drawable when there is no left one. Before each draw, the text width, icon
 * width and drawable padding are added up. The leftover width goes into right padding, and the
 * canvas is shifted by half of it before the normal Button drawing runs.
 */
package com.eltatro.base.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.Button;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

public class DrawableHorizontalButton extends Button {
    public static ChangeQuickRedirect changeQuickRedirect;

    public DrawableHorizontalButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private Canvas centerDrawableContent(Canvas canvas) {
        AppMethodBeat.i(6381);
        // When PatchProxy reports the call as supported, its result is returned and the body below
        // is skipped.
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 25640,
                new Class[]{Canvas.class});
        if (patchResult.isSupported) {
            Canvas patchedCanvas = (Canvas) patchResult.result;
            AppMethodBeat.o(6381);
            return patchedCanvas;
        }
        Drawable[] drawables = getCompoundDrawables();
        if (drawables == null) {
            AppMethodBeat.o(6381);
            return canvas;
        }

        // Index 0 is the left drawable and index 2 the right one. A button with only a top or
        // bottom drawable is drawn unshifted.
        Drawable contentDrawable = drawables[0];
        if (contentDrawable == null) {
            contentDrawable = drawables[2];
        }
        if (contentDrawable == null) {
            AppMethodBeat.o(6381);
            return canvas;
        }

        // Example: text 60px, icon 24px and padding 8px give 92px. On a 200px-wide button, right
        // padding becomes 108 and the canvas moves 54px right.
        float contentWidth = getPaint().measureText(getText().toString())
                + contentDrawable.getIntrinsicWidth()
                + getCompoundDrawablePadding();

        // Padding by the leftover width squeezes the content box to exactly the content's width,
        // so the following translate centers it.
        setPadding(0, 0, (int) (getWidth() - contentWidth), 0);
        canvas.translate((getWidth() - contentWidth) / 2, 0);
        AppMethodBeat.o(6381);
        return canvas;
    }

    @Override
    public void onDraw(Canvas canvas) {
        AppMethodBeat.i(6380);
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 25639,
                new Class[]{Canvas.class}).isSupported) {
            AppMethodBeat.o(6380);
            return;
        }
        super.onDraw(centerDrawableContent(canvas));
        AppMethodBeat.o(6380);
    }
}
