/*
 * An ImageView that can paint a gray overlay icon centered over its normal image.
 * setIsOverlayImgShow sets a flag and, when turning it on, decodes the icon and invalidates.
 * onDraw draws the image first, then the icon, whenever the flag is set and a bitmap has been
 * decoded.
 */
package com.eltatro.base.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

@SuppressLint("AppCompatCustomView")
public class OverlayImageView extends ImageView {
    public static ChangeQuickRedirect changeQuickRedirect;

    private boolean overlayShown;
    private Bitmap overlayBitmap;
    private Paint paint;

    public OverlayImageView(Context context) {
        super(context);
        AppMethodBeat.i(6459);
        initPaint();
        AppMethodBeat.o(6459);
    }

    public OverlayImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        AppMethodBeat.i(6460);
        initPaint();
        AppMethodBeat.o(6460);
    }

    public OverlayImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        AppMethodBeat.i(6461);
        initPaint();
        AppMethodBeat.o(6461);
    }

    private void initPaint() {
        AppMethodBeat.i(6462);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25713, new Class[0]).isSupported) {
            AppMethodBeat.o(6462);
            return;
        }
        // Every constructor calls initPaint, so paint exists before the first draw.
        paint = new Paint();
        AppMethodBeat.o(6462);
    }

    @Override
    public void onDraw(Canvas canvas) {
        AppMethodBeat.i(6463);
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 25714,
                new Class[]{Canvas.class}).isSupported) {
            AppMethodBeat.o(6463);
            return;
        }
        super.onDraw(canvas);

        // Example: a 100x80 view with a 24x24 icon draws the icon at (38, 28).
        if (overlayShown && overlayBitmap != null) {
            canvas.drawBitmap(
                    overlayBitmap,
                    (int) (getMeasuredWidth() / 2) - (overlayBitmap.getWidth() / 2),
                    (int) (getMeasuredHeight() / 2) - (overlayBitmap.getHeight() / 2),
                    paint
            );
        }
        AppMethodBeat.o(6463);
    }

    public void setIsOverlayImgShow(boolean isOverlayShown) {
        AppMethodBeat.i(6458);
        if (PatchProxy.proxy(new Object[]{new Byte(isOverlayShown ? (byte) 1 : (byte) 0)}, this,
                changeQuickRedirect, false, 25712, new Class[]{boolean.class}).isSupported) {
            AppMethodBeat.o(6458);
            return;
        }
        // Passing false only clears the flag and does not call invalidate, so the icon disappears
        // at the next redraw. The decoded bitmap is kept.
        this.overlayShown = isOverlayShown;
        if (isOverlayShown) {
            // Each call with true decodes the resource again and replaces the previous bitmap.
            overlayBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_overlay_gray);
            invalidate();
        }
        AppMethodBeat.o(6458);
    }
}
