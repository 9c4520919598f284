/*
 * Measures an image view so that its height follows the drawable's aspect ratio at the width it is
 * given.
 */
package com.ctrip.basecomponents.tallarel.view.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

public class TallaRelResizableImageView extends AppCompatImageView {

    public TallaRelResizableImageView(Context context) {
        super(context);
    }

    public TallaRelResizableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TallaRelResizableImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is width × intrinsic height ÷ intrinsic width, rounded up, so a 1080 px width
        // with a 400×300 drawable gives 810 px. The height spec is ignored, and with no drawable
        // the normal ImageView measuring applies.
        Drawable drawable = getDrawable();
        if (drawable != null) {
            int width = View.MeasureSpec.getSize(widthMeasureSpec);
            float height = (float) width * drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth();
            setMeasuredDimension(width, (int)Math.ceil(height));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
