/*
 * Draws a status marker for one step of a process: a translucent outer disc, an opaque inner dot
 * in the same status color and, when the view is tall enough, a vertical line running down from
 * the disc. onMeasure fixes the width to the outer disc's diameter and leaves the height to the
 * parent. Nothing is drawn until updateStatus supplies a non-negative code, which triggers a
 * redraw; IMProcessViewManager maps that code to a color.
 */
package ctrip.android.imkit.widget.process;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import ctrip.android.imkit.utils.DensityUtils;

public class IMProcessStatusView extends View {
    public static ChangeQuickRedirect changeQuickRedirect;

    private int largeRadius;

    private int smallRadius;

    private Paint mPaint;

    private int mWidth,mHeight;

    /**
     * -1 means there is no status yet; onDraw draws nothing for any negative code.
     */
    private int processStatus = -1;

    public IMProcessStatusView(Context context) {
        super(context);
        init();
    }

    public IMProcessStatusView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public IMProcessStatusView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 41239, new Class[0]).isSupported) { return; }
        largeRadius = DensityUtils.dp2px(getContext(), 9.0);
        smallRadius = DensityUtils.dp2px(getContext(), 4.0);
    }

    public void updateStatus(int statusCode){
        if (PatchProxy.proxy(new Object[]{statusCode}, this, changeQuickRedirect, false, 41240, new Class[]{Integer.TYPE}).isSupported) { return; }
        processStatus = statusCode;

        invalidate();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.proxy(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, 41241, new Class[]{Integer.TYPE, Integer.TYPE}).isSupported) { return; }
        // The width is forced to exactly one diameter, 18dp, whatever the parent offers; the
        // height spec passes through unchanged.
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(largeRadius * 2, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onDraw(@NonNull Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 41242, new Class[]{Canvas.class}).isSupported) { return; }
        super.onDraw(canvas);
        if (processStatus < 0) {
            return;
        }

        // mWidth equals the disc's diameter, so it also marks the y where the disc ends.
        mWidth = largeRadius * 2;
        mHeight = getHeight();

        // The paint is created on the first draw and reused afterwards.
        if (mPaint == null) {
            mPaint = new Paint();
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setAntiAlias(true);
        }

        int color = IMProcessViewManager.getStatusColor(getContext(), processStatus);

        //环状节点
        mPaint.setStrokeWidth(largeRadius);
        mPaint.setColor(color);
        // Alpha is set after setColor because setColor also replaces the alpha; 76 of 255 gives a
        // faint ring around the solid center.
        mPaint.setAlpha(76);
        canvas.drawCircle(largeRadius, largeRadius, largeRadius, mPaint);

        //中心节点
        mPaint.setStrokeWidth(smallRadius);
        mPaint.setColor(color);
        mPaint.setAlpha(255);
        canvas.drawCircle(largeRadius, largeRadius, smallRadius, mPaint);

        //树状图
        int border = DensityUtils.dp2px(getContext(), 2.0);
        // With radius 9dp and border 2dp the line appears only if the height exceeds 20dp, and it
        // runs from y=20dp to the bottom, leaving a 2dp gap below the disc.
        if (mHeight > mWidth + border) {
            // The 2dp width sets the thickness of the connector line.
            mPaint.setStrokeWidth(border);
            mPaint.setColor(color);
            mPaint.setAlpha(76);
            canvas.drawLine(largeRadius, (float) mWidth + border, largeRadius, mHeight, mPaint);
        }
    }
}
