/*
 * Shrinks an image view to scaleSize while it is pressed and restores full size on release;
 * setScaleSize changes the shrink factor.
 */
package com.eltatro.common.business.garvoria.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tencent.matrix.trace.core.AppMethodBeat;

public class PressedImageView extends AppCompatImageView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 0.97 scales the width and height to 97% while pressed.
     */
    private float scaleSize = 0.97f;

    public PressedImageView(Context context) {
        super(context);
    }

    public PressedImageView(Context context, @Nullable AttributeSet attr) {
        super(context, attr);
    }

    public PressedImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setPressed(boolean pressed) {
        // AppMethodBeat.i and o bracket the body on both return paths.
        AppMethodBeat.i(9236);
        if (PatchProxy.proxy(new Object[]{new Byte(pressed ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 30304, new Class[]{Boolean.TYPE}).isSupported) {
            AppMethodBeat.o(9236);
            return;
        }
        super.setPressed(pressed);
        // Reads the state back after super.setPressed, so the scale follows what the view
        // recorded.
        if (isPressed()) {
            this.setScaleX(scaleSize);
            this.setScaleY(scaleSize);
        } else {
            this.setScaleX(1.0f);
            this.setScaleY(1.0f);
        }
        AppMethodBeat.o(9236);
    }

    public void setScaleSize(float scaleSize) {
        // Takes effect at the next setPressed call; a view that is already pressed keeps its old
        // scale until then.
        this.scaleSize = scaleSize;
    }
}
