/*
 * An AppCompatImageView whose onDraw swallows any Exception thrown while the superclass draws, so
 * a failing draw leaves the view blank instead of crashing. The three constructors only forward to
 * the parent.
 */
package ctrip.android.pay.base.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CtripBaseImageView extends AppCompatImageView {
    public static ChangeQuickRedirect changeQuickRedirect;

    public CtripBaseImageView(Context context) {
        super(context);
    }

    public CtripBaseImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public CtripBaseImageView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
    }

    @Override
    public void onDraw(Canvas canvas) {//绘制时抛出的异常被忽略，避免闪退
        // When the PatchProxy redirect reports the call as supported, the patched code has handled
        // drawing and this body is skipped.
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 45618, new Class[]{Canvas.class}).isSupported) {
            return;
        }
        try {
            super.onDraw(canvas);
        } catch (Exception e) {
        }
    }

}
