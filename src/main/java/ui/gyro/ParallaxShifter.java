/*
 * Moves a view sideways as the phone rotates, to give a parallax effect. The view is widened by
 * twice the factor, so it can slide without showing an edge. Each gyroscope reading is scaled and
 * added to a running offset, which is clamped and set as the view's x. Sizing happens in the
 * constructor if the view is already measured, otherwise after its first layout. start and stop
 * turn the sensor on and off.
 */
package ui.gyro;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

public class ParallaxShifter implements GyroSensorListener.OnGyroChangeListener {
    
    private final GyroSensorListener sensorListener;
    /**
     * Pixel margin: it sets how far the view is widened and the range its x offset is clamped to.
     */
    private final int factor;
    private final View targetView;
    private final ViewGroup.LayoutParams layoutParams;
    private float sensitivity = 0.6f;
    /**
     * Running offsets built up from the rotation rates of every reading since construction.
     */
    private float currentX ;
    private float currentY ;
    private int viewWidth;
    private int viewHeight;
    
    /**
     * Sets itself as the sensor callback; readings only arrive after start is called.
     */
    public ParallaxShifter(Context context, View imageView, int factor) {
        this.factor = factor;
        
        sensorListener = new GyroSensorListener(context);
        sensorListener.setListener(this);
        this.targetView = imageView;
        layoutParams = imageView.getLayoutParams();
        viewWidth = imageView.getWidth();
        viewHeight = imageView.getHeight();
        if (viewWidth <= 0 || viewHeight <= 0) {
            imageView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Removed on the first call, so the view is widened only once and later
                    // layouts don't widen it again.
                    imageView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    viewWidth = imageView.getWidth();
                    viewHeight = imageView.getHeight();
                    applyLayout();
                }
            });
            return;
        }
        
        applyLayout();
    }
    
    @Override
    public void onRotation(float xRadian, float yRadian) {
        // 绕y轴, 上下移动
        // 绕x轴, 左右移动
        currentX += xRadian * factor * sensitivity;
        // With factor 20 and sensitivity 0.6, a rate of 0.5 adds 6 pixels per reading.
        currentY += yRadian * factor * sensitivity;
        // The view starts at x 0 and is 2 * factor wider than its frame, so x stays in
        // [-2 * factor, 0] to keep both edges covered.
        currentX = Math.max(-2 * factor, Math.min(0, currentX));
        currentY = Math.max(-factor, Math.min(factor, currentY));

        System.out.println();
        
        // The offset is cut to whole pixels; only x is applied to the view.
        targetView.setX((int)(currentX));
    }
    
    // 按照视差偏移量计算布局
    void applyLayout() {
        // For example, a 300 px wide view with factor 20 gets a width of 340, leaving 40 px to
        // slide over.
        layoutParams.width = viewWidth + factor * 2;
        layoutParams.height = viewHeight;
    
        targetView.setLayoutParams(layoutParams);
    }
    
    /**
     * <p>
     * 开启
     * </p>
     */
    public void start() {
        sensorListener.start();
    }
    
    /**
     * <p>
     * 停止
     * </p>
     */
    public void stop() {
        sensorListener.stop();
    }
    
}
