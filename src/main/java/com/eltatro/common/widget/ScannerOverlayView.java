/*
 * Draws a scanner overlay over its whole area: a mask outside a centred square, L-shaped marks at
 * the square's corners, and a horizontal line that sweeps down through it. onSizeChanged computes
 * the square and restarts a ValueAnimator. That animator moves scanLineY from the square's top to
 * its bottom every 2000 ms and repeats without end. Each animation update calls invalidate, and
 * onDraw paints the mask, then the corners, then the line. scanRect stays null until the first
 * size change, and until then drawing and startAnimation do nothing. stopAnimation and detaching
 * cancel the animator, and startAnimation restarts it from the top.
 */
package com.eltatro.common.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tencent.matrix.trace.core.AppMethodBeat;

public class ScannerOverlayView extends View {
    public static ChangeQuickRedirect changeQuickRedirect;

    private Paint maskPaint;    // 遮罩画笔
    private Paint cornerPaint;  // 边角框画笔
    private Paint linePaint;    // 扫描线画笔

    /**
     * Null until the first onSizeChanged, and getScanRect hands it out, so callers can receive
     * null before layout.
     */
    private Rect scanRect;      // 扫描框区域
    /**
     * Y position in view pixels, set to scanRect.top on each size change and then driven by the
     * animator.
     */
    private int scanLineY;      // 扫描线Y坐标

    /**
     * Only one animator is kept, because startScanAnimator cancels the previous one before
     * creating a new one.
     */
    private ValueAnimator animator;

    // 可配置参数
    private int maskColor = Color.parseColor("#60000000"); // 遮罩颜色
    /**
     * These colour and width values are read only by initPaints, so they fix the paints at
     * construction. cornerStrokeWidth is also reused in drawScanLine to inset the line ends.
     */
    private int cornerColor = Color.parseColor("#00BCD4"); // 边角框颜色
    private int lineColor = Color.parseColor("#00BCD4");  // 扫描线颜色
    private int cornerStrokeWidth = 4;          // 边角框线宽
    private int cornerLength = 60;             // 边角框边长
    private int lineStrokeWidth = 3;           // 扫描线宽度

    public ScannerOverlayView(Context context) {
        super(context);
        AppMethodBeat.i(10949);
        initPaints();
        AppMethodBeat.o(10949);
    }

    public ScannerOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        AppMethodBeat.i(10950);
        initPaints();
        AppMethodBeat.o(10950);
    }

    public ScannerOverlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        AppMethodBeat.i(10951);
        initPaints();
        AppMethodBeat.o(10951);
    }

    private void initPaints() {
        AppMethodBeat.i(10952);
        // When PatchProxy reports the call as supported the body is skipped, and each guarded
        // method below does the same. Where a method calls AppMethodBeat.i, every return path
        // calls AppMethodBeat.o with the same number.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30884, new Class[0]).isSupported) {
            AppMethodBeat.o(10952);
            return;
        }
        // 遮罩画笔
        maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        maskPaint.setColor(maskColor);

        // 边角框画笔
        cornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        cornerPaint.setColor(cornerColor);
        cornerPaint.setStrokeWidth(cornerStrokeWidth);
        // Only the corner paint is set to STROKE. The mask paint keeps the default fill style for
        // drawRect, and drawLine uses the line paint's stroke width.
        cornerPaint.setStyle(Paint.Style.STROKE);

        // 扫描线画笔
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setColor(lineColor);
        linePaint.setStrokeWidth(lineStrokeWidth);

        AppMethodBeat.o(10952);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        AppMethodBeat.i(10953);
        if (PatchProxy.proxy(new Object[]{w, h, oldw, oldh}, this, changeQuickRedirect, false, 30885, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}).isSupported) {
            AppMethodBeat.o(10953);
            return;
        }
        super.onSizeChanged(w, h, oldw, oldh);

        // 计算扫描框尺寸和位置（居中，边长为短边的2/3）
        int size = Math.min(w, h) * 2 / 3;
        int left = (w - size) / 2;
        int top = (h - size) / 2;
        scanRect = new Rect(left, top, left + size, top + size);

        // 初始化扫描线位置
        scanLineY = scanRect.top;

        // 初始化动画
        startScanAnimator();

        AppMethodBeat.o(10953);
    }

    private void startScanAnimator() {
        AppMethodBeat.i(10954);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30886, new Class[0]).isSupported) {
            AppMethodBeat.o(10954);
            return;
        }
        if (animator != null) {
            // The cancel comes before the null check, so an old animator stops even when no rect
            // exists yet.
            animator.cancel();
        }
        if (scanRect == null) {
            AppMethodBeat.o(10954);
            return;
        }

        // Integer values from top to bottom inclusive, linear, restarting at the top each cycle.
        // For a 720-pixel rect that is 0.36 pixels per millisecond.
        animator = ValueAnimator.ofInt(scanRect.top, scanRect.bottom);
        animator.setDuration(2000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> updateScanLine(animation));
        animator.start();

        AppMethodBeat.o(10954);
    }

    @Override
    public void onDraw(Canvas canvas) {
        AppMethodBeat.i(10955);
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 30887, new Class[]{Canvas.class}).isSupported) {
            AppMethodBeat.o(10955);
            return;
        }
        super.onDraw(canvas);
        // Before the first size change nothing beyond the base View drawing happens.
        if (scanRect == null) {
            AppMethodBeat.o(10955);
            return;
        }

        // 1. 绘制遮罩（扫描框外的区域）
        drawMask(canvas);

        // 2. 绘制边角框
        drawCornerFrame(canvas);

        // 3. 绘制扫描线
        drawScanLine(canvas);
        AppMethodBeat.o(10955);
    }

    /**
     * 绘制遮罩区域（扫描框外变暗）
     */
    private void drawMask(Canvas canvas) {
        AppMethodBeat.i(10956);
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 30888, new Class[]{Canvas.class}).isSupported) {
            AppMethodBeat.o(10956);
            return;
        }
        // The top and bottom bands span the full width, while the side strips cover only the
        // rect's own height. This way no area is covered twice.
        int width = getWidth();
        int height = getHeight();

        // 上下左右四个区域遮罩
        canvas.drawRect(0, 0, (float) width, (float) scanRect.top, maskPaint); // 上方
        canvas.drawRect(0, scanRect.bottom, (float) width, (float) height, maskPaint); // 下方
        canvas.drawRect(0, scanRect.top, (float) scanRect.left, scanRect.bottom, maskPaint); // 左方
        canvas.drawRect(scanRect.right, scanRect.top, (float) width, scanRect.bottom, maskPaint); // 右方
        AppMethodBeat.o(10956);
    }

    /**
     * 绘制边角框（四个角的L形框）
     */
    private void drawCornerFrame(Canvas canvas) {
        AppMethodBeat.i(10957);
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 30889, new Class[]{Canvas.class}).isSupported) {
            AppMethodBeat.o(10957);
            return;
        }
        // 左上角
        canvas.drawLine(scanRect.left, scanRect.top, scanRect.left + cornerLength, scanRect.top, cornerPaint); // 水平线
        // Each corner is two lines of cornerLength pixels meeting at the corner point. The stroke
        // is centred on the rect edges, so half its width lies outside the rect.
        canvas.drawLine(scanRect.left, scanRect.top, scanRect.left, scanRect.top + cornerLength, cornerPaint); // 垂直线

        // 右上角
        canvas.drawLine(scanRect.right - cornerLength, scanRect.top, scanRect.right, scanRect.top, cornerPaint); // 水平线
        canvas.drawLine(scanRect.right, scanRect.top, scanRect.right, scanRect.top + cornerLength, cornerPaint); // 垂直线

        // 左下角
        canvas.drawLine(scanRect.left, scanRect.bottom - cornerLength, scanRect.left, scanRect.bottom, cornerPaint); // 垂直线
        canvas.drawLine(scanRect.left, scanRect.bottom, scanRect.left + cornerLength, scanRect.bottom, cornerPaint); // 水平线

        // 右下角
        canvas.drawLine(scanRect.right - cornerLength, scanRect.bottom, scanRect.right, scanRect.bottom, cornerPaint); // 水平线
        canvas.drawLine(scanRect.right, scanRect.bottom - cornerLength, scanRect.right, scanRect.bottom, cornerPaint); // 垂直线
        AppMethodBeat.o(10957);
    }

    /**
     * 绘制扫描线（纵向移动的水平线）
     */
    private void drawScanLine(Canvas canvas) {
        AppMethodBeat.i(10958);
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 30890, new Class[]{Canvas.class}).isSupported) {
            AppMethodBeat.o(10958);
            return;
        }
        // The line is drawn only while scanLineY lies within the rect. Its ends are inset by
        // cornerStrokeWidth, so with left 180, right 900 and width 4 it runs from 184 to 896.
        if (scanLineY >= scanRect.top && scanLineY <= scanRect.bottom) {
            canvas.drawLine(scanRect.left + cornerStrokeWidth, scanLineY,
                    scanRect.right - cornerStrokeWidth, scanLineY, linePaint);
        }
        AppMethodBeat.o(10958);
    }

    /**
     * 获取扫描框区域
     */
    public Rect getScanRect() {
        // Returns the field itself, so a caller that changes this Rect changes what is drawn; it
        // is null before the first size change.
        return scanRect;
    }

    @Override
    public void onDetachedFromWindow() {
        AppMethodBeat.i(10959);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30891, new Class[0]).isSupported) {
            AppMethodBeat.o(10959);
            return;
        }
        super.onDetachedFromWindow();
        // 停止动画释放资源
        if (animator != null) {
            animator.cancel();
        }
        AppMethodBeat.o(10959);
    }

    public void startAnimation() {
        AppMethodBeat.i(10960);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30892, new Class[0]).isSupported) {
            AppMethodBeat.o(10960);
            return;
        }
        // Does nothing until the first size change; otherwise it replaces the animator and the
        // sweep starts again at the top.
        if (scanRect != null) {
            startScanAnimator();
        }
        AppMethodBeat.o(10960);
    }

    /**
     * 停止扫描线动画
     */
    public void stopAnimation() {
        AppMethodBeat.i(10961);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30893, new Class[0]).isSupported) {
            AppMethodBeat.o(10961);
            return;
        }
        // cancel leaves scanLineY at its last value, so the line stays drawn where it stopped.
        if (animator != null) {
            animator.cancel();
        }
        AppMethodBeat.o(10961);
    }

    // 根据动画值更新扫描线位置
    private void updateScanLine(ValueAnimator animation) {
        if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 30894, new Class[]{ValueAnimator.class}).isSupported) {
            return;
        }
        // ofInt produces boxed Integer values, which this cast unboxes. invalidate then schedules
        // onDraw with the new position.
        scanLineY = (int) animation.getAnimatedValue();
        invalidate(); // 重绘扫描线位置
    }
}
