/*
 * An ImageView that can paint a gray overlay bitmap centered over its image to darken it.
 * setIsOverlayImgShow(true) decodes the bitmap and requests a redraw. onDraw then draws the image
 * first and the overlay on top, but only while the flag is on and a bitmap has been loaded. Each
 * method defers to an ASMUtils handler for its index when one is returned, skipping its own body.
 */
package com.eltatro.train.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.R;

/**
 * 自定义遮罩图层，将遮罩图层做成ImageView的子类
 */
@SuppressLint("AppCompatCustomView")
public class OverlayImageView extends ImageView {

    private Paint paint ;
    private boolean isOverlayImgShow;
    private Bitmap bitmap;

    public void setIsOverlayImgShow(boolean show) {
        if (ASMUtils.getInterface("091edaf3e5cb56fd262df83a262b172a", 1) != null) {
            ASMUtils.getInterface("091edaf3e5cb56fd262df83a262b172a", 1).accessFunc(1, new Object[]{new Byte(show ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        // Turning the flag off neither releases the bitmap nor invalidates, so the overlay
        // disappears only at the next redraw.
        isOverlayImgShow = show;
        if(isOverlayImgShow) {
            // 加上灰层，使图片变暗
            bitmap= BitmapFactory.decodeResource(getResources(), R.drawable.icon_overlay_gray);
            invalidate();
        }
    }

    public OverlayImageView(Context context) {
        super(context);
        init();
    }

    public OverlayImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public OverlayImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        if (ASMUtils.getInterface("091edaf3e5cb56fd262df83a262b172a", 2) != null) {
            ASMUtils.getInterface("091edaf3e5cb56fd262df83a262b172a", 2).accessFunc(2, new Object[]{}, this);
            return;
        }
        // Every constructor calls init, so paint exists before the first draw.
        paint = new Paint();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (ASMUtils.getInterface("091edaf3e5cb56fd262df83a262b172a", 3) != null) {
            ASMUtils.getInterface("091edaf3e5cb56fd262df83a262b172a", 3).accessFunc(3, new Object[]{canvas}, this);
            return;
        }
        super.onDraw(canvas);
        if(isOverlayImgShow && bitmap!=null) {
            // Centering uses integer division: a 200x100 view with a 60x40 bitmap places the
            // bitmap at (70, 30).
            canvas.drawBitmap(bitmap,getMeasuredWidth()/2-bitmap.getWidth()/2,getMeasuredHeight()/2-bitmap.getHeight()/2,paint);
        }
    }
}
