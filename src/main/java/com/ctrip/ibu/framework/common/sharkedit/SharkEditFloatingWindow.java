/*
 * Shows a draggable button in a system overlay window that toggles SharkEditor. createWindow must
 * run first: it checks overlay permission, measures the button, places it at the right edge and
 * attaches it. Touches then go from onTouch into a gesture detector, where a drag moves the window
 * and a tap toggles the editor. On release the button slides to the nearer side, waits two seconds
 * and tucks mostly off screen; one shared animator carries each slide.
 */
package com.ctrip.ibu.framework.common.sharkedit;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.os.Build;
import android.os.Process;
import android.provider.Settings;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.view.GestureDetectorCompat;

import com.ctrip.ibu.localization.shark.sharkeditor.SharkEditor;
import com.ctrip.ibu.utility.DeviceParamterUtil;
import com.ctrip.ibu.utility.RomUtils;
import com.ctrip.ibu.utility.ViewUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

public class SharkEditFloatingWindow implements View.OnTouchListener {
    /**
     * Milliseconds the button stays fully visible at an edge before tucking; the tuck and the snap
     * to the edge each take 300 ms.
     */
    private final static long DURATION_TO_STAY = 2000;
    private final static long DURATION_TO_HIDE = 300;
    private final static long DURATION_TO_EDGE = 300;

    public static ChangeQuickRedirect changeQuickRedirect;

    @SuppressLint("StaticFieldLeak")
    private static SharkEditFloatingWindow instance = null;
    private WindowManager mWindowManager;
    private FrameLayout mFloatLayout;
    private ImageView mFloatView;
    /**
     * Subtracted from raw screen y to turn a touch point into window y, and part of the top limit
     * for dragging.
     */
    private int mStatusBarHeight;
    /**
     * Half the screen width; doubling it gives the full width back, losing a pixel on an odd width
     * such as 1081, which becomes 1080.
     */
    private int mHalfOfScreenWidth;
    private int mScreenHeight;
    /**
     * Width of the button left visible when tucked into an edge.
     */
    private int IN_SCREEN_OFFSET = 50;
    /**
     * Holds the snap or tuck animation that ran last, so a new drag or release can cancel it, even
     * a tuck still waiting out its start delay.
     */
    private ValueAnimator mAnimator;
    private WindowManager.LayoutParams mWindowParams;
    private GestureDetectorCompat mGestureDetectorCompat;

    static {
        instance = new SharkEditFloatingWindow();
    }

    private SharkEditFloatingWindow() {
    }

    private void animateToEdge(int start, int end) {
        if (PatchProxy.proxy(new Object[]{new Integer(start), new Integer(end)}, this, changeQuickRedirect, false, 14499, new Class[]{int.class, int.class}).isSupported) {
            return;
        }
        // Moves the window's x from the release point to the edge; updates are skipped once the
        // layout is detached. When it ends without being cancelled, the button tucks toward
        // whichever half its final x lies in.
        mAnimator = ObjectAnimator.ofInt(start, end);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 14511, new Class[]{ValueAnimator.class}).isSupported) {
                    return;
                }
                mWindowParams.x = (int) animation.getAnimatedValue();
                if (mFloatLayout.getParent() != null) {
                    mWindowManager.updateViewLayout(mFloatLayout, mWindowParams);
                }
            }
        });
        mAnimator.addListener(new AnimatorListenerAdapter() {
            public static ChangeQuickRedirect changeQuickRedirect;
            // Android calls onAnimationEnd after onAnimationCancel too, so this flag keeps a snap
            // cut short by a new drag from starting a tuck; each animation gets a fresh listener,
            // so the flag starts false.
            private boolean mCanceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                mCanceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 14512, new Class[]{Animator.class}).isSupported) {
                    return;
                }
                super.onAnimationEnd(animation);
                if (mCanceled) {
                    return;
                }
                // On a 1080-pixel screen the left snap ends at 0, below 540, so it tucks left; the
                // right snap ends at 1080 minus the button width, which is 540 or more for a
                // button no wider than half the screen.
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
     * At API 24 or below this returns true without checking, at 26 it asks AppOpsManager, and at
     * 25 or from 27 up it uses Settings.canDrawOverlays.
     */
    public static boolean canDrawOverlays(Activity activity) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 14505, new Class[]{Activity.class});
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        int sdkVersion = Build.VERSION.SDK_INT;

        if (sdkVersion <= 24) {
            return true;
        } else if (sdkVersion == 26) {
            return checkDrawOverlayPermissionV26(activity);
        } else {
            return Settings.canDrawOverlays(activity);
        }
    }

    private static boolean checkDrawOverlayPermissionV26(Activity activity) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 14506, new Class[]{Activity.class});
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        AppOpsManager appOpsManager = (AppOpsManager) activity.getSystemService(Context.APP_OPS_SERVICE);
        // Only MODE_ALLOWED counts as granted; any other mode yields false.
        int status = appOpsManager.checkOpNoThrow(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW, Process.myUid(), activity.getPackageName());
        return status == AppOpsManager.MODE_ALLOWED;
    }

    public static SharkEditFloatingWindow getInstance() {
        return instance;
    }

    /**
     * A negative direction tucks left and any other value tucks right; no end listener is set, so
     * the button stays tucked until a later drag or release replaces the animation.
     */
    private void hideInEdge(int direction) {
        if (PatchProxy.proxy(new Object[]{new Integer(direction)}, this, changeQuickRedirect, false, 14500, new Class[]{int.class}).isSupported) {
            return;
        }
        // A 150-pixel button gives an offset of 100, so a left tuck runs x from 0 to -100 and
        // leaves 50 pixels on screen.
        int offset = mFloatView.getMeasuredWidth() - IN_SCREEN_OFFSET;
        if (direction < 0) {
            mAnimator = ObjectAnimator.ofInt(0, -offset);
        } else {
            // On a 1080-pixel screen with a 150-pixel layout, x runs from 930 to 1030, leaving the
            // last 50 pixels visible.
            mAnimator = ObjectAnimator.ofInt(mHalfOfScreenWidth * 2 - mFloatLayout.getMeasuredWidth(), mHalfOfScreenWidth * 2 - IN_SCREEN_OFFSET);
        }

        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 14513, new Class[]{ValueAnimator.class}).isSupported) {
                    return;
                }
                mWindowParams.x = (int) animation.getAnimatedValue();
                if (mFloatLayout.getParent() != null) {
                    mWindowManager.updateViewLayout(mFloatLayout, mWindowParams);
                }
            }
        });

        // The button stays fully visible for two seconds at the edge before the 300 ms slide
        // begins.
        mAnimator.setStartDelay(DURATION_TO_STAY);
        mAnimator.setDuration(DURATION_TO_HIDE).start();
    }

    /**
     * 计算悬浮窗距离左右的位置
     */
    private void stickToEdge(int x) {
        if (PatchProxy.proxy(new Object[]{new Integer(x)}, this, changeQuickRedirect, false, 14498, new Class[]{int.class}).isSupported) {
            return;
        }
        // Cancelling first keeps an earlier snap or pending tuck from fighting the new one.
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        // With a half width of 540 and a 150-pixel button, a release at window x 600 snaps to 930
        // and one at 200 snaps to 0.
        if (x < mHalfOfScreenWidth) {
            animateToEdge(x, 0);
        } else {
            int end = mHalfOfScreenWidth * 2 - mFloatView.getMeasuredWidth();
            animateToEdge(x, end);
        }
    }

    private void updatePosition(int x, int y) {
        if (PatchProxy.proxy(new Object[]{new Integer(x), new Integer(y)}, this, changeQuickRedirect, false, 14497, new Class[]{int.class, int.class}).isSupported) {
            return;
        }
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        // A move that would bring the button's centre within half its height of the status bar or
        // of the screen bottom is dropped and the window stays put; x has no such limit.
        if (y < mStatusBarHeight + mFloatView.getMeasuredHeight() / 2) {
            return;
        }
        if (y > (mScreenHeight - mFloatView.getMeasuredHeight() / 2)) {
            return;
        }
        // With a 150-pixel button and a 60-pixel status bar, a touch at (500, 500) gives x 425 and
        // y 500 - 75 - 60 = 365.
        mWindowParams.x = x - mFloatView.getMeasuredWidth() / 2;
        mWindowParams.y = y - mFloatView.getMeasuredHeight() / 2 - mStatusBarHeight;
        // The update is posted to the button's queue and skipped if the layout has been removed
        // from the window by then.
        mFloatView.post(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14510, new Class[0]).isSupported) {
                    return;
                }
                if (mFloatLayout.getParent() != null) {
                    mWindowManager.updateViewLayout(mFloatLayout, mWindowParams);
                }
            }
        });
    }

    /**
     * 创建悬浮窗
     */
    public void createWindow(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 14495, new Class[]{Activity.class}).isSupported) {
            return;
        }
        // Returns early if the layout is already attached or overlays are not allowed, so a repeat
        // call adds no second window.
        if (isWindowCreated() || !canDrawOverlays(activity)) {
            return;
        }
        Point pt = ViewUtil.getScreenSize(activity);
        mHalfOfScreenWidth = pt.x / 2;
        mStatusBarHeight = ViewUtil.getStatusBarHeight(activity);
        mScreenHeight = ViewUtil.getScreenSize(activity).y;
        mWindowParams = new WindowManager.LayoutParams();
        mWindowManager = (WindowManager) activity.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        // From O up the overlay type is used, up to N the toast type except on N when
        // RomUtils.isMiuiRom is true, and the phone type for that case and for N_MR1.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mWindowParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N && (Build.VERSION.SDK_INT != Build.VERSION_CODES.N || !RomUtils.isMiuiRom())) {
            mWindowParams.type = WindowManager.LayoutParams.TYPE_TOAST;
        } else {
            mWindowParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        mWindowParams.gravity = Gravity.START | Gravity.TOP;
        mWindowParams.format = PixelFormat.TRANSLUCENT;
        // FLAG_NOT_FOCUSABLE leaves key input to the app beneath, and FLAG_LAYOUT_NO_LIMITS lets x
        // go negative or past the right edge while tucked.
        mWindowParams.flags = WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        mWindowParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        mWindowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        mFloatLayout = (FrameLayout) LayoutInflater.from(activity.getApplicationContext()).inflate(R.layout.localization_floatingview_sharkedit, null);
        if (mFloatLayout.getParent() != null) {
            mWindowManager.removeView(mFloatLayout);
        }
        mFloatView = (ImageView) mFloatLayout.findViewById(R.id.iv_shark_edit);
        // Measured before attaching so the widths used for tucking and the start position
        // are known.
        mFloatView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // Starts flush with the right edge, 75 dp above the bottom of the screen height given in
        // dp, converted to pixels.
        mWindowParams.x = mHalfOfScreenWidth * 2 - mFloatView.getMeasuredWidth();
        mWindowParams.y = ViewUtil.dp2px(activity, DeviceParamterUtil.getScreenDpHeight(activity) - 75);

        mGestureDetectorCompat = new GestureDetectorCompat(activity.getApplicationContext(), new GestureListener());
        mFloatView.setOnTouchListener(this);
        // Because onDown returns false, onTouch can report a down as unhandled; being clickable
        // makes the view consume it, so the rest of the gesture keeps reaching onTouch.
        mFloatView.setClickable(true);
        mWindowManager.addView(mFloatLayout, mWindowParams);
    }

    /**
     * Detaches the layout but keeps the fields, so isWindowCreated turns false and a later
     * createWindow builds a new layout.
     */
    public void destroyWindow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14504, new Class[0]).isSupported) {
            return;
        }
        if (mFloatLayout != null && mWindowManager != null) {
            if (mFloatLayout.getParent() != null) {
                mWindowManager.removeView(mFloatLayout);
            }
        }
    }

    /**
     * Only changes visibility; the window stays attached, so isWindowCreated stays true while
     * isWindowHidden turns true.
     */
    public void hideFloatingWindow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14501, new Class[0]).isSupported) {
            return;
        }
        if (mFloatLayout == null) {
            return;
        }
        mFloatLayout.setVisibility(View.GONE);
    }

    public boolean isWindowCreated() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14507, new Class[0]);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return mFloatLayout != null && mFloatLayout.getParent() != null;
    }

    public boolean isWindowHidden() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14503, new Class[0]);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Also true before createWindow has run, when there is no layout.
        return mFloatLayout == null || mFloatLayout.getVisibility() == View.GONE;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{v, event}, this, changeQuickRedirect, false, 14496, new Class[]{View.class, MotionEvent.class});
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // ACTION_UP after a drag or a plain tap snaps the button from its current window x and
        // later tucks it; the event still goes to the detector so a tap is recognised.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            stickToEdge(mWindowParams.x);
        }
        return mGestureDetectorCompat.onTouchEvent(event);
    }

    public void showFloatingWindow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14502, new Class[0]).isSupported) {
            return;
        }
        if (mFloatLayout == null) {
            return;
        }
        mFloatLayout.setVisibility(View.VISIBLE);
        SharkEditor.INSTANCE.setFloatViewOpen(true);
    }

    public final class GestureListener extends GestureDetector.SimpleOnGestureListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        private GestureListener() {
        }

        @Override
        public boolean onDown(MotionEvent e) {
            return false;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{e1, e2, new Float(distanceX), new Float(distanceY)}, this, changeQuickRedirect, false, 14514, new Class[]{MotionEvent.class, MotionEvent.class, float.class, float.class});
            if (result.isSupported) {
                return (Boolean) result.result;
            }
            updatePosition((int) e2.getRawX(), (int) e2.getRawY());
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 14515, new Class[]{MotionEvent.class});
            if (result.isSupported) {
                return (Boolean) result.result;
            }
            // Flips the editor's enabled flag and reads it back; if it is now on, the page is
            // refreshed and the red icon shown, otherwise the plain icon returns.
            SharkEditor.INSTANCE.setEnable(!SharkEditor.INSTANCE.getEnable());

            if (SharkEditor.INSTANCE.getEnable()) {
                SharkEditRefreshUtil.refresh();
                mFloatView.setImageResource(R.drawable.localization_shark_red);
            } else {
                mFloatView.setImageResource(R.drawable.localization_shark);
            }
            return true;
        }
    }
}
