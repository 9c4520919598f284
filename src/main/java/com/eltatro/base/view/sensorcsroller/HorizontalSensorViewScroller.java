/*
 * Moves a view sideways in response to gyroscope readings to give a parallax effect. The
 * constructor creates a GyroScopeSensorListener with this object as its receiver. It then widens
 * the view by twice the shift distance once the view's size is known, either at once or after its
 * first layout. start and stop pass through to the sensor listener. While the sensor listener is
 * running, each reading adds to an offset that is clamped and applied as the view's x position.
 */
package com.eltatro.base.view.sensorcsroller;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tencent.matrix.trace.core.AppMethodBeat;

/**
 * 将陀螺仪输入转换为视差滚动效果的转换器。
 */
public class HorizontalSensorViewScroller implements GyroScopeSensorListener.ISensorListener {
    /**
     * 默认转换系数
     */
    public static final float TRANSFORM_FACTOR = 0.6f;
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 视察滚动视图的最大偏移距离
     */
    private final int mShiftDistancePX;

    /**
     * 陀螺仪传感器监听器
     */
    private final GyroScopeSensorListener mSensorListener;

    /**
     * 陀螺仪控制的背景视图
     */
    private final View mParallelView;

    /**
     * 背景图当前偏移量
     */
    private float mCurrentShiftX;
    private float mCurrentShiftY;


    /**
     * 背景图布局参数
     */
    private final ViewGroup.LayoutParams mLayoutParams;

    /**
     * 背景图宽高
     */
    private int mViewWidth;
    private int mViewHeight;

    /**
     * 缩放比例
     */
    private float mTransformFactor = 0.6f;

    /**
     * @param parallelView 需要添加陀螺仪效果的背景图片，详细看 {@link HorizontalSensorViewScroller#HorizontalSensorViewScroller(Context, View)}
     * @param shiftDistance 偏移距离
     */
    public HorizontalSensorViewScroller(Context context, View parallelView, int shiftDistance) {
        AppMethodBeat.i(72480);
        mShiftDistancePX = shiftDistance;
        mSensorListener = new GyroScopeSensorListener(context);
        mSensorListener.setSensorListener(this);
        mParallelView = parallelView;
        mLayoutParams = parallelView.getLayoutParams();
        mViewWidth = parallelView.getWidth();
        mViewHeight = parallelView.getHeight();
        // A view that has already been laid out reports a nonzero size and is widened at once.
        // Otherwise its width and height are still 0, so the layout listener below waits for real
        // values.
        if(mViewWidth > 0 && mViewHeight > 0) {
            updateParallelViewSize();
            AppMethodBeat.o(72480);
            return;
        }
        // 视图尚未完成布局时，等待布局完成后再获取宽高
        parallelView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                AppMethodBeat.i(72478);
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11140, new Class[0], Void.TYPE).isSupported) {
                    AppMethodBeat.o(72478);
                    return;
                }
                // Removing the listener first makes this run only once. updateParallelViewSize
                // changes the layout params and so causes another layout, which would otherwise
                // widen the view again from its already widened width.
                parallelView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                mViewWidth = parallelView.getWidth();
                mViewHeight = parallelView.getHeight();
                updateParallelViewSize();
                AppMethodBeat.o(72478);
            }
        });
        AppMethodBeat.o(72480);
    }


    /**
     * 更新 ParallelView 的大小，补偿上滑动形成的空白
     */
    void updateParallelViewSize() {
        AppMethodBeat.i(72481);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11136, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(72481);
            return;
        }
        // For example, a 1080 px wide view with a shift of 40 becomes 1160 px wide. The height
        // stays as measured, so only the horizontal margin grows.
        mLayoutParams.width = mViewWidth + (2 * mShiftDistancePX);
        mLayoutParams.height = mViewHeight;
        mParallelView.setLayoutParams(mLayoutParams);
        AppMethodBeat.o(72481);
    }


    /**
     * 陀螺仪角度变化
     */
    @Override
    public void onGyroScopeChange(float xChange, float yChange) {
        AppMethodBeat.i(72484);
        if (PatchProxy.proxy(new Object[]{new Float(xChange), new Float(yChange)}, this, changeQuickRedirect, false, 11139, new Class[]{float.class, float.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(72484);
            return;
        }
        // The readings are angular speeds, so they are added to the running offset rather than
        // assigned. With a shift of 40, a factor of 0.6 and an xChange of 0.5, each event adds 12
        // px.
        mCurrentShiftX += mShiftDistancePX * xChange * mTransformFactor;
        mCurrentShiftY += mShiftDistancePX * yChange * mTransformFactor;
        // With a shift of 40 the offset is kept within [-40, 40], so continued turning stops
        // moving the view at the edge of its extra width.
        mCurrentShiftX = Math.max(-mShiftDistancePX, Math.min(mShiftDistancePX, mCurrentShiftX));
        System.out.println();
        // The offset is truncated to whole pixels before it becomes the view's x position.
        mParallelView.setX((int)mCurrentShiftX);
        AppMethodBeat.o(72484);
    }

    /**
     * The new factor applies from the next reading, and the offset built up so far is kept.
     */
    public void setTransformFactor(float transformFactor) {
        mTransformFactor = transformFactor;
    }

    /**
     * 开始接受陀螺仪控制
     */
    public void start() {
        AppMethodBeat.i(72482);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11137, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(72482);
            return;
        }
        // Registration and the missing-gyroscope guard are handled in GyroScopeSensorListener, so
        // without a gyroscope this call does nothing.
        mSensorListener.start();
        AppMethodBeat.o(72482);
    }

    /**
     * 暂停陀螺仪控制
     */
    public void stop() {
        AppMethodBeat.i(72483);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11138, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(72483);
            return;
        }
        mSensorListener.stop();
        AppMethodBeat.o(72483);
    }

    public HorizontalSensorViewScroller(Context context, View parallelView) {
        // The shift distance is read from a dimension resource of the context, already converted
        // to pixels.
        this(context, parallelView, context.getResources().getDimensionPixelSize(2131099805));
        AppMethodBeat.i(72479);
        AppMethodBeat.o(72479);
    }

}
