/*
 * Hosts a page that can be dragged sideways to go back, revealing a snapshot of the previous page
 * underneath. initViews stacks three children (snapshot, shadow overlay, current root) and must
 * run before the first layout. A ViewDragHelper moves only the root, clamped to the leading
 * direction. Each position change updates the scroll fraction and the shadow, and at full width it
 * finishes the activity through the manager. On release the root settles either fully off or back
 * to 0, driven from computeScroll, and the listener hears drag states and the close decision.
 */
package com.ctrip.ibu.flight.widget.slideback;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.customview.widget.ViewDragHelper;

import com.ctrip.ibu.flight.tools.utils.FlightRTLUtil;
import com.ctrip.ibu.utility.ViewUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.lang.reflect.Field;

public class SlideBackLayout extends FrameLayout {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Only the default for mThresholdDp; the constructor's thresholdDp parameter is a separate
     * value, the edge-touch width.
     */
    private static final int DEFAULT_THRESHOLD_DP = 160;
    private static final float DEFAULT_THRESHOLD_PERCENT = 0.33f;
    /**
     * Converted with dp2px before setMinVelocity, so the minimum fling speed scales with screen
     * density.
     */
    private static final int MIN_FLING_VELOCITY = 400;

    private ViewDragHelper mViewDragHelper;
    private View mCurrentRootView; //当前界面的根布局
    private LastContentView mLastContentView; //上一个界面的view
    private ShadowView mShadowView;
    private SlideBackManager mSlideBackManager;
    private int mThresholdDp = DEFAULT_THRESHOLD_DP; // 拖动滑动返回的距离, 超过返回界面会自动回到上一个界面
    private float mThresholdPercent = DEFAULT_THRESHOLD_PERCENT; // 拖动滑动返回的距离, 超过返回界面会自动回到上一个界面
    private float mScrollPercent; //当前界面滑动百分比
    private int mContentLeft; //当前界面的left坐标
    private boolean mIsFullScreenMode = false; //全屏滑动触发开关
    private boolean mIsViewReleased = true;//拖动的界面是否已释放
    private SlideBackStateListener mSlideBackStateListener;

    /**
     * Applied to the current root only while a drag is captured, and removed once the root is back
     * at 0.
     */
    private Drawable mWindowBg;

    private SlideBackLayout(@NonNull Activity activity, int thresholdDp, Drawable windowBg) {
        super(activity);

        mWindowBg = windowBg;
        mViewDragHelper = ViewDragHelper.create(this, new ViewDragCallback());
        // -1 表示全屏可滑动，否则为边缘触发宽度(dp)
        if (thresholdDp == -1) {
            mIsFullScreenMode = true;
        } else {
            // Widens the drag helper's edge zone to thresholdDp by writing its private mEdgeSize
            // through reflection. The zone is only widened, never narrowed, and a reflection
            // failure keeps the default size.
            int shadowPx = ViewUtil.dp2px(getContext(), thresholdDp);
            if (shadowPx > mViewDragHelper.getEdgeSize()) {
                try {
                    Field mEdgeSize = ViewDragHelper.class.getDeclaredField("mEdgeSize");
                    mEdgeSize.setAccessible(true);
                    mEdgeSize.set(mViewDragHelper, shadowPx);
                } catch (Exception ignored) {
                }
            }
        }
        mViewDragHelper.setMinVelocity(ViewUtil.dp2px(getContext(), MIN_FLING_VELOCITY));
    }

    /**
     * Pairs the layout with its manager; capture checks and full-width drags dereference the
     * manager, so it must be non-null before any touch.
     */
    public static SlideBackLayout create(@NonNull Activity activity,
                                         SlideBackManager slideBackManager,
                                         ViewGroup.LayoutParams childLayoutParams,
                                         int thresholdDp, Drawable windowBg) {

        PatchProxyResult result = PatchProxy.proxy(new Object[]{activity, slideBackManager, childLayoutParams, thresholdDp, windowBg},
                null, changeQuickRedirect, true, 5296, new Class[]{Activity.class,
                        SlideBackManager.class, ViewGroup.LayoutParams.class,
                        int.class, Drawable.class});
        if (result.isSupported) {
            return (SlideBackLayout) result.result;
        }
        SlideBackLayout slideBackLayout = new SlideBackLayout(activity, thresholdDp, windowBg);
        slideBackLayout.mSlideBackManager = slideBackManager;
        slideBackLayout.setLayoutParams(childLayoutParams == null ?
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT) :
                childLayoutParams);

        return slideBackLayout;
    }

    private boolean isOverThreshold() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5302, new Class[0]);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Either condition completes the swipe. For example, on a 1080 px layout at density 3,
        // 0.33 of the width is about 356 px while 160 dp is 480 px, so the percent test fires
        // first.
        return mScrollPercent >= mThresholdPercent
                || mScrollPercent * getWidth() >= ViewUtil.dp2px(getContext(), mThresholdDp);
    }

    private boolean isRTL() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5303, new Class[0]);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return FlightRTLUtil.isRTL();
    }

    @Override
    public void computeScroll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5301, new Class[0]).isSupported) {
            return;
        }
        super.computeScroll();
        // Requests a redraw each frame while settleCapturedViewAt is animating the root, and stops
        // once settling ends.
        if (mViewDragHelper.continueSettling(true)) {
            invalidate();
        }
    }

    public View getCurrentRootView() {
        return mCurrentRootView;
    }

    /**
     * Must run before the first layout pass, since onLayout dereferences all three children. The
     * children are added as snapshot, then shadow, then root, so the root draws on top and slides
     * off to reveal the other two. The snapshot starts hidden.
     */
    public void initViews(@NonNull LastContentView lastContentView, @NonNull View mCurrentRootView) {
        if (PatchProxy.proxy(new Object[]{lastContentView, mCurrentRootView}, this, changeQuickRedirect, false, 5297, new Class[]{LastContentView.class, View.class}).isSupported) {
            return;
        }
        this.mLastContentView = lastContentView;
        this.mCurrentRootView = mCurrentRootView;
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        mCurrentRootView.setLayoutParams(layoutParams);
        mShadowView = ShadowView.create(getContext());
        addView(lastContentView);
        addView(mShadowView);
        addView(mCurrentRootView);

        mLastContentView.setVisibility(INVISIBLE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent intercept) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{intercept}, this, changeQuickRedirect, false, 5298, new Class[]{MotionEvent.class});
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return mViewDragHelper.shouldInterceptTouchEvent(intercept);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (PatchProxy.proxy(new Object[]{new Byte(changed ? (byte) 1 : (byte) 0), left, top, right, bottom}, this, changeQuickRedirect, false, 5300, new Class[]{boolean.class, int.class, int.class, int.class, int.class}).isSupported) {
            return;
        }
        // Ignores the bounds passed in: the snapshot and shadow sit at 0,0, and the root is offset
        // by mContentLeft, so a re-layout mid-drag keeps the dragged position.
        mLastContentView.layout(0, 0, mLastContentView.getMeasuredWidth(), mLastContentView.getMeasuredHeight());
        mShadowView.layout(0, 0, mShadowView.getMeasuredWidth(), mShadowView.getMeasuredHeight());
        mCurrentRootView.layout(mContentLeft, 0, mContentLeft + mCurrentRootView.getMeasuredWidth(),
                mCurrentRootView.getMeasuredHeight());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 5299, new Class[]{MotionEvent.class});
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // IllegalArgumentException from the drag helper is swallowed, and the event is reported as
        // consumed so the rest of the gesture keeps arriving here.
        try {
            mViewDragHelper.processTouchEvent(event);
        } catch (IllegalArgumentException ignored) {
        }
        return true;
    }

    public void setSlideBackStateListener(SlideBackStateListener slideBackStateListener) {
        this.mSlideBackStateListener = slideBackStateListener;
    }

    public void setThresholdDp(int thresholdDp) {
        this.mThresholdDp = thresholdDp;
    }

    public void setThresholdPercent(float thresholdPercent) {
        this.mThresholdPercent = thresholdPercent;
    }

    public class ViewDragCallback extends ViewDragHelper.Callback {
        public static ChangeQuickRedirect changeQuickRedirect;

        private ViewDragCallback() {
        }

        @Override
        public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{child, left, dx}, this, changeQuickRedirect, false, 5307, new Class[]{View.class, int.class, int.class});
            if (result.isSupported) {
                return (Integer) result.result;
            }
            // In RTL the root moves only left, between -width and 0; in LTR it moves only right,
            // between 0 and width. For example, at width 1080 in LTR, -20 clamps to 0 and 1200 to
            // 1080.
            if (isRTL()) {
                return Math.max(Math.min(0, left), -getWidth());
            }
            return Math.min(Math.max(0, left), getWidth());
        }

        @Override
        public int getViewHorizontalDragRange(@NonNull View child) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{child}, this, changeQuickRedirect, false, 5310, new Class[]{View.class});
            if (result.isSupported) {
                return (Integer) result.result;
            }
            return child == mCurrentRootView ? getWidth() : 0;
        }

        @Override
        public void onViewDragStateChanged(int state) {
            if (PatchProxy.proxy(new Object[]{state}, this, changeQuickRedirect, false, 5311, new Class[]{int.class}).isSupported) {
                return;
            }
            super.onViewDragStateChanged(state);
            if (mSlideBackStateListener != null) {
                mSlideBackStateListener.onViewDragStateChanged(state);
            }
        }

        @Override
        public void onViewPositionChanged(@NonNull View changedView, int left, int top, int dx, int dy) {
            if (PatchProxy.proxy(new Object[]{changedView, left, top, dx, dy}, this, changeQuickRedirect, false, 5308, new Class[]{View.class, int.class, int.class, int.class, int.class}).isSupported) {
                return;
            }
            super.onViewPositionChanged(changedView, left, top, dx, dy);

            // Turns the offset into a 0..1 fraction, flipping the sign in RTL; e.g. left -270 on a
            // 1080 px RTL layout gives 0.25.
            mScrollPercent = Math.min(Math.max(0, left * (isRTL() ? -1f : 1f) / getWidth()), 1f);
            mContentLeft = left;

            // The shadow gets 1 - fraction, so it is darkest when the drag starts and gone at full
            // width; it also gets the offset as a positive distance in both directions.
            mShadowView.updateShadow(1 - mScrollPercent, left * (isRTL() ? -1 : 1));

            // mIsViewReleased means no finger holds the root, so once it settles back at 0 the
            // snapshot is hidden and the drag background is removed.
            if (mIsViewReleased && left == 0) {
                mLastContentView.setVisibility(INVISIBLE);

                if (mWindowBg != null) {
                    mCurrentRootView.setBackground(null);
                }
            }

            // The && binds tighter than ||: the activity finishes when the root reaches full width
            // in the drag direction, whether by finger or by settling.
            if (!isRTL() && left >= getWidth() || isRTL() && left <= -getWidth()) {
                mSlideBackManager.finishCurrentActivity();
            }
        }

        @Override
        public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
            if (PatchProxy.proxy(new Object[]{releasedChild, xvel, yvel}, this, changeQuickRedirect, false, 5309, new Class[]{View.class, float.class, float.class}).isSupported) {
                return;
            }
            int finalLeft;
            mIsViewReleased = true;

            // A release velocity in the close direction completes the swipe whatever the distance;
            // otherwise the threshold decides. For example, an LTR release at 200 px with xvel 0
            // on a 1080 px layout at density 3 is 0.185 of the width and under 480 px, so the root
            // settles back to 0.
            if (isRTL() && (xvel < 0 || isOverThreshold())) {
                finalLeft = -getWidth();
                if (mSlideBackStateListener != null) {
                    // onSlideClose fires as soon as the release commits, before the settle ends
                    // and before finishCurrentActivity runs.
                    mSlideBackStateListener.onSlideClose();
                }
            } else if (!isRTL() && (xvel > 0 || isOverThreshold())) {
                finalLeft = getWidth();
                if (mSlideBackStateListener != null) {
                    mSlideBackStateListener.onSlideClose();
                }
            } else {
                finalLeft = 0;
            }

            // A settle starts only when the root is not already at its target; computeScroll then
            // drives it.
            if (mContentLeft != finalLeft) {
                mViewDragHelper.settleCapturedViewAt(finalLeft, 0);
                invalidate();
            }

            // A release at 0 that stays at 0 moves nothing, so onViewPositionChanged will not run
            // to hide the snapshot; it is hidden here instead.
            if (mContentLeft == 0) {
                mLastContentView.setVisibility(INVISIBLE);

                if (mWindowBg != null) {
                    mCurrentRootView.setBackground(null);
                }
            }
        }

        @Override
        public boolean tryCaptureView(@NonNull View child, int pointerId) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{child, pointerId}, this, changeQuickRedirect, false, 5306, new Class[]{View.class, int.class});
            if (result.isSupported) {
                return (Boolean) result.result;
            }
            // Refuses capture until the manager allows slide-back and the snapshot has a bitmap,
            // so no drag reveals an empty backdrop.
            if (!mSlideBackManager.isSupportSlideBack() || !mLastContentView.isCanDisplay()) {
                return false;
            }

            boolean isCurrentRootView = child == mCurrentRootView;
            // Full-screen mode accepts a drag starting anywhere. Otherwise the pointer must start
            // on the leading edge, right in RTL and left in LTR, whose width the constructor may
            // have widened.
            boolean isTouchToLeft = mIsFullScreenMode ||
                    mViewDragHelper.isEdgeTouched(isRTL() ? ViewDragHelper.EDGE_RIGHT : ViewDragHelper.EDGE_LEFT, pointerId);
            // A pointer that has already passed vertical touch slop is left to vertical scrolling
            // and not captured.
            boolean isTouchSlop = mViewDragHelper.checkTouchSlop(ViewDragHelper.DIRECTION_VERTICAL, pointerId);
            boolean canCaptureView = isCurrentRootView && isTouchToLeft && !isTouchSlop;

            if (canCaptureView) {
                mIsViewReleased = false;

                // The snapshot is shown and mWindowBg applied to the root only on capture, so both
                // appear exactly while the root can slide.
                mLastContentView.setVisibility(VISIBLE);

                if (mWindowBg != null) {
                    mCurrentRootView.setBackground(mWindowBg);
                }
            }

            return canCaptureView;
        }
    }

    /**
     * Receives drag-state changes forwarded from the drag helper, plus a signal when a release
     * commits to closing.
     */
    public interface SlideBackStateListener {

        void onViewDragStateChanged(int state);

        void onSlideClose();
    }

    /**
     * Empty implementation of both callbacks, so a listener can override just one.
     */
    public static class SlideBackStateAdapter implements SlideBackStateListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onViewDragStateChanged(int state) {
        }

        @Override
        public void onSlideClose() {
        }
    }
}
