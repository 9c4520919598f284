/*
 * Shows a draggable overlay icon in a system-level window, created once for the process and reused
 * across activities. createWindow must run first: it measures the screen and the icon, picks a
 * window type that suits the API level, and attaches the layout. Touches on the icon go through
 * onTouch into a gesture detector. Scrolls move the window with updatePosition, and taps go to the
 * float view. On finger lift, stickToEdge slides the icon to the nearer side, then hideInEdge
 * tucks most of it past that edge after a pause. The animations share mAnimator, so any new drag
 * or lift cancels whatever is running or pending.
 */
package com.ctrip.ibu.localization.shark.sharkeditor;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.os.Build;
import android.provider.Settings;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.core.view.GestureDetectorCompat;

import com.ctrip.ubt.mobile.util.PxDipUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

public class SharkEditFloatingWindow implements View.OnTouchListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Animation timings in milliseconds: the slide to an edge, the pause before tucking away, and
     * the tuck itself.
     */
    private final long DURATION_TO_EDGE = 300;
    private final long DURATION_TO_STAY = 2000;
    private final long DURATION_TO_HIDE = 300;

    /**
     * Width of the icon left visible when tucked into an edge.
     */
    private int IN_SCREEN_OFFSET = 50;

    /**
     * Eagerly built singleton; all window state lives in its instance fields.
     */
    private static SharkEditFloatingWindow instance = new SharkEditFloatingWindow();

    public interface OnSharkEditorSingleTapListener {
        void onEditorEnable(boolean enable);
    }

    private ValueAnimator mAnimator;
    private int mStatusBarHeight;
    /**
     * Half the screen width in pixels; doubled wherever the full width is needed.
     */
    private int mHalfOfScreenWidth;
    private int mScreenHeight;
    private FloatView mFloatView;
    private FrameLayout mFloatLayout;
    private WindowManager.LayoutParams mWindowParams;
    private WindowManager mWindowManager;
    private GestureDetectorCompat mGestureDetectorCompat;
    /**
     * Once set, showFloatingWindow keeps the layout GONE and never flags the float view as open.
     */
    private boolean alwaysHideIcon = false;

    public final class GestureListener extends GestureDetector.SimpleOnGestureListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        private GestureListener() {
        }

        @Override
        public boolean onDown(MotionEvent e) {
            // Returning false here does not stop onScroll or onSingleTapUp, because onTouch feeds
            // every event to the detector regardless.
            return false;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{e1, e2, new Float(distanceX), new Float(distanceY)}, this, changeQuickRedirect, false, 16384,
                    new Class[]{MotionEvent.class, MotionEvent.class, float.class, float.class});
            if (result.isSupported) {
                return (Boolean) result.result;
            }
            // Raw coordinates are screen-absolute, which keeps them independent of the window's
            // own moving position.
            int rawX = (int) e2.getRawX();
            int rawY = (int) e2.getRawY();
            updatePosition(rawX, rawY);
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 16385,
                    new Class[]{MotionEvent.class});
            if (result.isSupported) {
                return (Boolean) result.result;
            }
            // Passes the tap event to the float view.
            mFloatView.setFindMode(e);
            return true;
        }
    }

    private SharkEditFloatingWindow() {
    }

    public static SharkEditFloatingWindow getInstance() {
        return instance;
    }

    public void createWindow(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 16364,
                new Class[]{Activity.class}).isSupported) {
            return;
        }
        // A second call while the layout is attached does nothing, so repeated calls from each
        // activity are harmless.
        if (isWindowCreated()) {
            return;
        }

        // Without overlay permission no window is created, and every later call that checks
        // mFloatLayout for null returns early.
        if (!canDrawOverlays(activity)) {
            return;
        }

        WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        windowManager.getDefaultDisplay().getSize(point);

        // Screen size and status bar height are cached here for the drag-bounds and edge
        // arithmetic in the later methods.
        mHalfOfScreenWidth = ViewUtils.getScreenSize(activity).x / 2;
        mStatusBarHeight = ViewUtils.getStatusBarHeight(activity);
        mScreenHeight = ViewUtils.getScreenSize(activity).y;
        mWindowParams = new WindowManager.LayoutParams();
        // The application context's window manager is used, so the overlay is not tied to the
        // activity that created it.
        mWindowManager = (WindowManager) activity.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        // Overlay window type by API level: O and above use TYPE_APPLICATION_OVERLAY, N_MR1 uses
        // TYPE_PHONE, and N or lower uses TYPE_TOAST.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mWindowParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
                mWindowParams.type = WindowManager.LayoutParams.TYPE_PHONE;
            } else {
                mWindowParams.type = WindowManager.LayoutParams.TYPE_TOAST;
            }
        }
        mWindowParams.gravity = Gravity.TOP | Gravity.START;
        mWindowParams.format = PixelFormat.TRANSLUCENT;
        // NOT_FOCUSABLE keeps key input going to the activity underneath. NO_LIMITS lets the
        // window's x become negative or pass the right edge, which hideInEdge relies on.
        mWindowParams.flags = WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        mWindowParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        mWindowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mFloatLayout = (FrameLayout) LayoutInflater.from(activity.getApplicationContext()).inflate(R.layout.localization_floatingview_sharkedit, null);
        if (mFloatLayout.getParent() != null) {
            mWindowManager.removeView(mFloatLayout);
        }
        mFloatView = mFloatLayout.findViewById(R.id.iv_shark_floatview);
        // Measured once with unspecified specs; every later width and height calculation reads
        // these measured sizes.
        mFloatView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // Starts flush against the right edge. For example, a 1080-px screen and a 150-px icon
        // give x = 1080 - 150 = 930.
        mWindowParams.x = mHalfOfScreenWidth * 2 - mFloatView.getMeasuredWidth();
        // The vertical start is 75 dp above the bottom of the screen, computed in dp and then
        // converted to pixels.
        mWindowParams.y = PxDipUtil.dip2px(activity, ViewUtils.getScreenDpHeight(activity) - 75.0F);
        mGestureDetectorCompat = new GestureDetectorCompat(activity.getApplicationContext(), new GestureListener());
        mFloatView.setOnTouchListener(this);
        mFloatView.setClickable(true);
        mWindowManager.addView(mFloatLayout, mWindowParams);
    }

    public boolean isWindowCreated() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16376, new Class[0]);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Attachment is judged by whether the layout has a parent, so after destroyWindow this
        // returns false and createWindow can attach again.
        return mFloatLayout != null && mFloatLayout.getParent() != null;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{v, event}, this, changeQuickRedirect, false, 16365,
                new Class[]{View.class, MotionEvent.class});
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // The edge snap starts on every lift, taps included, before the event also reaches the
        // detector.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            stickToEdge(mWindowParams.x);
        }
        return mGestureDetectorCompat.onTouchEvent(event);
    }

    public boolean isWindowHidden() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16372, new Class[0]);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // A window that was never created counts as hidden.
        return mFloatLayout == null || mFloatLayout.getVisibility() == View.GONE;
    }

    public void showFloatingWindow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16371, new Class[0]).isSupported) {
            return;
        }
        if (mFloatLayout == null) {
            return;
        }
        if (alwaysHideIcon) {
            mFloatLayout.setVisibility(View.GONE);
        } else {
            mFloatLayout.setVisibility(View.VISIBLE);
            // Only a visible icon marks the editor's float view as open; activity resume handling
            // reads that flag.
            SharkEditor.INSTANCE.setFloatViewOpen(true);
        }
    }

    public void hideFloatingWindow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16370, new Class[0]).isSupported) {
            return;
        }
        if (mFloatLayout == null) {
            return;
        }
        mFloatLayout.setVisibility(View.GONE);
    }

    public void destroyWindow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16373, new Class[0]).isSupported) {
            return;
        }
        // Removes the view only if it is still attached; the fields are kept.
        if (mFloatLayout != null && mWindowManager != null && mFloatLayout.getParent() != null) {
            mWindowManager.removeView(mFloatLayout);
        }
    }

    private void stickToEdge(int x) {
        if (PatchProxy.proxy(new Object[]{new Integer(x)}, this, changeQuickRedirect, false, 16367,
                new Class[]{int.class}).isSupported) {
            return;
        }
        // Stops any slide or pending tuck so two animators never write mWindowParams.x at once.
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        // Picks the nearer side by the icon's left edge. For example, with half-width 540 and a
        // 150-px icon, x = 300 goes to 0 and x = 700 goes to 1080 - 150 = 930.
        if (x < mHalfOfScreenWidth) {
            animateToEdge(x, 0);
        } else {
            animateToEdge(x, (mHalfOfScreenWidth * 2 - mFloatView.getMeasuredWidth()));
        }
    }

    private void animateToEdge(int x, int endX) {
        if (PatchProxy.proxy(new Object[]{new Integer(x), new Integer(endX)}, this, changeQuickRedirect, false, 16368,
                new Class[]{int.class, int.class}).isSupported) {
            return;
        }
        // Stored in mAnimator so a later stickToEdge or updatePosition can cancel it.
        mAnimator = ValueAnimator.ofInt(x, endX);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 16381,
                        new Class[]{ValueAnimator.class}).isSupported) {
                    return;
                }
                mWindowParams.x = (Integer) animation.getAnimatedValue();
                // Updates only while attached, because the window may be removed mid-animation.
                if (mFloatLayout.getParent() != null) {
                    mWindowManager.updateViewLayout(mFloatLayout, mWindowParams);
                }
            }
        });

        mAnimator.addListener(new AnimatorListenerAdapter() {
            public static ChangeQuickRedirect changeQuickRedirect;
            // Needed because ValueAnimator calls onAnimationEnd after onAnimationCancel too;
            // without the flag, a drag interrupting the slide would still start a tuck.
            private boolean mCanceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                mCanceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 16382,
                        new Class[]{Animator.class}).isSupported) {
                    return;
                }
                super.onAnimationEnd(animation);
                if (mCanceled) {
                    return;
                }
                // Direction comes from where the slide finished: left side gives -1 and right side
                // gives 1.
                if (mWindowParams.x < mHalfOfScreenWidth) {
                    hideInEdge(-1);
                } else {
                    hideInEdge(1);
                }
            }
        });
        mAnimator.setDuration(DURATION_TO_EDGE).start();
    }

    /**
     * Called from onScroll with the finger's raw screen position; it centres the icon under the
     * finger.
     */
    private void updatePosition(int rawX, int rawY) {
        if (PatchProxy.proxy(new Object[]{new Integer(rawX), new Integer(rawY)}, this, changeQuickRedirect, false, 16366,
                new Class[]{int.class, int.class}).isSupported) {
            return;
        }
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        // Moves are ignored while the finger is too near the top or bottom. For example, status
        // bar 60, icon height 150 and screen height 2000 limit rawY to 135 through 1925.
        if (rawY >= mStatusBarHeight + mFloatView.getMeasuredHeight() / 2 && rawY <= mScreenHeight - mFloatView.getMeasuredHeight() / 2) {
            // For example, rawX 500 and rawY 800 give x = 500 - 75 = 425 and y = 800 - 75 - 60 =
            // 665; the status bar height is subtracted from the raw y.
            mWindowParams.x = rawX - mFloatView.getMeasuredWidth() / 2;
            mWindowParams.y = rawY - mFloatView.getMeasuredHeight() / 2 - mStatusBarHeight;
            // only update while the layout is still attached to the window manager
            mFloatView.post(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16380, new Class[0]).isSupported) {
                        return;
                    }
                    if (mFloatLayout.getParent() != null) {
                        mWindowManager.updateViewLayout(mFloatLayout, mWindowParams);
                    }
                }
            });
        }
    }

    private void hideInEdge(int direction) {
        if (PatchProxy.proxy(new Object[]{new Integer(direction)}, this, changeQuickRedirect, false, 16369,
                new Class[]{int.class}).isSupported) {
            return;
        }
        // slide the icon mostly off screen, leaving IN_SCREEN_OFFSET pixels visible
        int width = mFloatView.getMeasuredWidth();
        // The visible strip is IN_SCREEN_OFFSET wide. For example, a 150-px icon gives viewWidth
        // 100: the left tuck goes from 0 to -100, and on a 1080-px screen the right tuck goes from
        // 930 to 1030.
        int viewWidth = width - IN_SCREEN_OFFSET;
        if (direction < 0) {
            mAnimator = ValueAnimator.ofInt(0, -viewWidth);
        } else {
            // The right-hand start uses the layout's measured width, while the left start is the
            // fixed value 0 that stickToEdge leaves there.
            mAnimator = ValueAnimator.ofInt((mHalfOfScreenWidth * 2 - mFloatLayout.getMeasuredWidth()), (mHalfOfScreenWidth * 2 - IN_SCREEN_OFFSET));
        }
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 16383,
                        new Class[]{ValueAnimator.class}).isSupported) {
                    return;
                }
                mWindowParams.x = (Integer) animation.getAnimatedValue();
                if (mFloatLayout.getParent() != null) {
                    mWindowManager.updateViewLayout(mFloatLayout, mWindowParams);
                }
            }
        });
        // The icon stays fully visible for DURATION_TO_STAY first. Because this animator replaces
        // mAnimator, a touch during the pause cancels the tuck.
        mAnimator.setStartDelay(DURATION_TO_STAY);
        mAnimator.setDuration(DURATION_TO_HIDE).start();
    }

    @SuppressLint("NewApi")
    public static boolean canDrawOverlays(Activity act) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{act}, null, changeQuickRedirect, true, 16374,
                new Class[]{Activity.class});
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // API N and below need no runtime check here, exactly O uses an AppOps query, and later
        // versions use Settings.canDrawOverlays.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N)
            return true;
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            return checkDrawOverlayPermissionV26(act);
        } else {
            return Settings.canDrawOverlays(act);
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private static boolean checkDrawOverlayPermissionV26(Activity act) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{act}, null, changeQuickRedirect, true, 16375,
                new Class[]{Activity.class});
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        AppOpsManager appOpsMgr = (AppOpsManager) act.getSystemService(Context.APP_OPS_SERVICE);
        // Any mode other than MODE_ALLOWED, including MODE_DEFAULT, counts as not permitted.
        int mode = appOpsMgr.checkOpNoThrow("android:system_alert_window", android.os.Process.myUid(), act.getPackageName());
        return mode == AppOpsManager.MODE_ALLOWED;
    }

    /**
     * This is one-way: nothing shown resets the flag, and it takes effect on the next
     * showFloatingWindow.
     */
    public void setAlwaysHideIcon() {
        alwaysHideIcon = true;
    }

    public void setOnSingleTapListener(OnSharkEditorSingleTapListener listener) {
        if (PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 16377,
                new Class[]{OnSharkEditorSingleTapListener.class}).isSupported) {
            return;
        }
        // The listener is dropped if createWindow has not yet run, or was refused for lack of
        // permission, because the float view does not exist until then.
        if (null != mFloatView) {
            mFloatView.setOnSingleTapListener(listener);
        }
    }
}
