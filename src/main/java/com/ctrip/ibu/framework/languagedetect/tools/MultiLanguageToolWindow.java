/*
 * Shows a draggable floating icon in a system overlay window that switches a debug
 * language-detection mode on and off. createWindow checks overlay permission and measures the
 * screen and icon. It then picks a window type by API level and adds the layout at the right edge
 * near the bottom. Drags reach updatePosition through GestureListener.onScroll, and a tap flips
 * DebugHelper's enable flag through changeStatus. Lifting the finger calls stickToEdge, which
 * slides the icon to the nearer side and then, after a pause, tucks it mostly off-screen. Every
 * slide is stored in the shared mAnimator, so a new drag or release cancels the running one.
 */
package com.ctrip.ibu.framework.languagedetect.tools;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Process;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.view.GestureDetectorCompat;

import com.ctrip.ibu.framework.languagedetect.base.LanguageDetectManager;
import com.ctrip.ibu.framework.languagedetect.base.ViewUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.eltatro.train.R.ViewIds;

import ctrip.foundation.FoundationContextHolder;
import ctrip.foundation.util.DeviceUtil;

/**
 * Single shared instance that owns the overlay window, its views and the screen metrics read in
 * createWindow.
 */
public class MultiLanguageToolWindow implements View.OnTouchListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created eagerly. Its window, views and metrics stay null or zero until createWindow
     * succeeds.
     */
    @SuppressLint("StaticFieldLeak")
    private static MultiLanguageToolWindow instance = new MultiLanguageToolWindow();
    /**
     * Holds the current slide, either toward an edge or into it. Each new slide replaces it, and
     * updatePosition and stickToEdge cancel it first so an old slide stops writing
     * mWindowParams.x.
     */
    private ValueAnimator mAnimator;
    private static final long DURATION_TO_EDGE = 300;
    private static final long DURATION_TO_HIDE = 300;
    /**
     * Pause in milliseconds between reaching an edge and starting to hide into it.
     */
    private static final long DURATION_TO_STAY = 2000;
    /**
     * Width of the icon left visible when tucked into an edge.
     */
    private int IN_SCREEN_OFFSET = 50;
    /**
     * Half the screen width in pixels. It is the dividing line for choosing left or right, and it
     * is doubled wherever the full width is needed.
     */
    private int mHalfOfScreenWidth;
    /**
     * Subtracted from the raw touch y when converting to window y, and part of the upper drag
     * limit.
     */
    private int mStatusBarHeight;
    private int mScreenHeight;
    private FrameLayout mFloatLayout;
    private WindowManager mWindowManager;
    private WindowManager.LayoutParams mWindowParams;
    private ImageView mFloatView;
    private GestureDetectorCompat mGestureDetectorCompat;

    private MultiLanguageToolWindow() {
    }

    /**
     * Animates the window x from currentX to endX over DURATION_TO_EDGE. If the slide finishes
     * without being cancelled, it chains into hideInEdge toward the side the icon ended on.
     */
    private void animateToEdge(int currentX, int endX) {
        if (PatchProxy.proxy(new Object[]{currentX, endX}, this, changeQuickRedirect, false, 15196, new Class[]{int.class, int.class}).isSupported) {
            return;
        }

        mAnimator = ValueAnimator.ofInt(currentX, endX);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 15208, new Class[]{ValueAnimator.class}).isSupported) {
                    return;
                }
                mWindowParams.x = (int) animation.getAnimatedValue();
                // updateViewLayout rejects a view that is not attached, so updates stop once
                // destroyWindow has removed the layout.
                if (mFloatLayout.getParent() != null) {
                    mWindowManager.updateViewLayout(mFloatLayout, mWindowParams);
                }
            }
        });

        mAnimator.addListener(new AnimatorListenerAdapter() {
            public static ChangeQuickRedirect changeQuickRedirect;
            // onAnimationEnd also runs after a cancel, so this flag keeps a cancelled slide from
            // starting the hide step.
            private boolean mCanceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                mCanceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 15209, new Class[]{Animator.class}).isSupported) {
                    return;
                }
                super.onAnimationEnd(animation);
                if (mCanceled) {
                    return;
                }

                // Example: on a 1080-pixel screen mHalfOfScreenWidth is 540, so an end x of 0
                // hides left and an end x of 930 hides right.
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
     * Returns false for a null activity and true below API 25, since SDK_INT > N means 25 and up.
     * It uses the app-op check on API 26 exactly and Settings.canDrawOverlays on every later
     * level.
     */
    private static boolean canDrawOverlays(Activity activity) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 15202, new Class[]{Activity.class});
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        if (activity == null) {
            return false;
        }
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
                return checkDrawOverlayPermissionV26(activity);
            } else {
                return Settings.canDrawOverlays(activity);
            }
        } else {
            return true;
        }
    }

    /**
     * Reads the system_alert_window app-op for this app's uid and package. Only MODE_ALLOWED
     * counts as granted.
     */
    private static boolean checkDrawOverlayPermissionV26(Activity activity) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 15203, new Class[]{Activity.class});
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        AppOpsManager manager = (AppOpsManager) activity.getSystemService(Context.APP_OPS_SERVICE);
        int mode = manager.checkOpNoThrow("android:system_alert_window", Process.myUid(), activity.getPackageName());
        return mode == AppOpsManager.MODE_ALLOWED;
    }

    public static MultiLanguageToolWindow getInstance() {
        return instance;
    }

    /**
     * Slides the icon so that only IN_SCREEN_OFFSET pixels stay on screen, starting after
     * DURATION_TO_STAY. Example: a 150-pixel icon on the left moves from x 0 to -100. On a
     * 1080-pixel screen, with a layout as wide as the icon, a right-side icon moves from 930 to
     * 1030.
     */
    private void hideInEdge(int direction) {
        if (PatchProxy.proxy(new Object[]{direction}, this, changeQuickRedirect, false, 15197, new Class[]{int.class}).isSupported) {
            return;
        }

        // Width that ends up beyond the left edge, which is the icon width minus the part left
        // showing.
        int floatViewVisibleWidth = mFloatView.getMeasuredWidth() - IN_SCREEN_OFFSET;
        if (direction < 0) {
            mAnimator = ValueAnimator.ofInt(0, -floatViewVisibleWidth);
        } else {
            // The right-side start uses the layout's width, while stickToEdge uses the icon's
            // width for the same position.
            mAnimator = ValueAnimator.ofInt(mHalfOfScreenWidth * 2 - mFloatLayout.getMeasuredWidth(),
                    mHalfOfScreenWidth * 2 - IN_SCREEN_OFFSET);
        }

        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 15210, new Class[]{ValueAnimator.class}).isSupported) {
                    return;
                }
                mWindowParams.x = (int) animation.getAnimatedValue();
                if (mFloatLayout.getParent() != null) {
                    mWindowManager.updateViewLayout(mFloatLayout, mWindowParams);
                }
            }
        });

        // The delay applies only to this hide slide. A drag during the pause cancels it before the
        // icon moves.
        mAnimator.setStartDelay(DURATION_TO_STAY);
        mAnimator.setDuration(DURATION_TO_HIDE).start();
    }

    /**
     * Treats the ROM as MIUI when the ro.miui.ui.version.name system property is non-empty.
     */
    private static boolean isMiuiRom() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 15191, new Class[0]);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        return !TextUtils.isEmpty(DeviceUtil.getSystemProperty("ro.miui.ui.version.name"));
    }

    /**
     * currentX is the icon's left edge, not its centre. Example: on a 1080-pixel screen with a
     * 150-pixel icon, x 600 is past 540, so the icon slides to 930; x 300 slides to 0.
     */
    private void stickToEdge(int currentX) {
        if (PatchProxy.proxy(new Object[]{currentX}, this, changeQuickRedirect, false, 15195, new Class[]{int.class}).isSupported) {
            return;
        }

        if (mAnimator != null) {
            mAnimator.cancel();
        }

        if (currentX < mHalfOfScreenWidth) {
            animateToEdge(currentX, 0);
        } else {
            animateToEdge(currentX, mHalfOfScreenWidth * 2 - mFloatView.getMeasuredWidth());
        }
    }

    /**
     * Centres the icon on the raw touch point. Points that would put the centre above the status
     * bar or below the screen bottom are ignored, and the icon keeps its last position.
     */
    private void updatePosition(int x, int y) {
        if (PatchProxy.proxy(new Object[]{x, y}, this, changeQuickRedirect, false, 15194, new Class[]{int.class, int.class}).isSupported) {
            return;
        }

        if (mAnimator != null) {
            mAnimator.cancel();
        }

        // Example: with a 60-pixel status bar and a 150-pixel icon, any y below 135 is dropped.
        if (y < mStatusBarHeight + mFloatView.getMeasuredHeight() / 2) {
            return;
        }

        if (y > mScreenHeight - mFloatView.getMeasuredHeight() / 2) {
            return;
        }

        // Example: a touch at (500, 800) with a 150-pixel icon and a 60-pixel status bar gives
        // window x 425 and y 665.
        mWindowParams.x = x - mFloatView.getMeasuredWidth() / 2;
        mWindowParams.y = y - mFloatView.getMeasuredHeight() / 2 - mStatusBarHeight;
        // The window update runs from the view's message queue, not inside the scroll callback
        // itself.
        mFloatView.post(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15207, new Class[0]).isSupported) {
                    return;
                }
                if (mFloatLayout.getParent() != null) {
                    mWindowManager.updateViewLayout(mFloatLayout, mWindowParams);
                }
            }
        });
    }

    /**
     * Sets DebugHelper's enable flag and swaps the icon between the red and plain drawables.
     * Turning on starts debug detection on the current activity, and turning off calls revertFlag.
     * It can run before createWindow, in which case it only skips the icon change.
     */
    public void changeStatus(boolean open) {
        if (PatchProxy.proxy(new Object[]{open}, this, changeQuickRedirect, false, 15193, new Class[]{boolean.class}).isSupported) {
            return;
        }

        DebugHelper.getInstance().enable = open;

        if (open) {
            if (mFloatLayout != null) {
                mFloatView.setImageResource(R.drawable.localization_shark_red);
            }
            LanguageDetectManager.getInstance().startDetectForDebug(FoundationContextHolder.getCurrentActivity());
        } else {
            if (mFloatLayout != null) {
                mFloatView.setImageResource(R.drawable.localization_shark);
            }
            DebugHelper.getInstance().revertFlag();
        }
    }

    /**
     * Does nothing if the layout is already attached, the activity is null or overlay permission
     * is missing. The window manager and inflater come from the application context, not from the
     * activity.
     */
    public void createWindow(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 15190, new Class[]{Activity.class}).isSupported) {
            return;
        }

        if (isWindowCreated()) {
            return;
        }

        if (activity == null) {
            return;
        }

        if (!canDrawOverlays(activity)) {
            return;
        }

        mHalfOfScreenWidth = ViewUtil.getScreenSize(activity).x / 2;
        mStatusBarHeight = ViewUtil.getStatusBarHeight(activity);
        mScreenHeight = ViewUtil.getScreenSize(activity).y;

        mWindowParams = new WindowManager.LayoutParams();
        mWindowManager = (WindowManager) activity.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);

        // Overlay window type depends on the API level; MIUI on API 24 needs the phone type
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mWindowParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N && (Build.VERSION.SDK_INT != Build.VERSION_CODES.N || !isMiuiRom())) {
            mWindowParams.type = WindowManager.LayoutParams.TYPE_TOAST;
        } else {
            mWindowParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        }

        mWindowParams.gravity = Gravity.START | Gravity.TOP;
        mWindowParams.format = PixelFormat.TRANSLUCENT;
        // Not focusable, so key input stays with the app underneath. No-limits lets the window sit
        // partly off-screen, which the negative x in hideInEdge needs.
        mWindowParams.flags = WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        mWindowParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        mWindowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        mFloatLayout = (FrameLayout) LayoutInflater.from(activity.getApplicationContext()).inflate(R.layout.window_muilti_language, null);
        if (mFloatLayout.getParent() != null) {
            mWindowManager.removeView(mFloatLayout);
        }

        mFloatView = (ImageView) mFloatLayout.findViewById(ViewIds.iv_shark_edit);
        // An unspecified measure gives the icon's size before it is attached. The starting x,
        // flush with the right edge, depends on it.
        mFloatView.measure(0, 0);
        mWindowParams.x = mHalfOfScreenWidth * 2 - mFloatView.getMeasuredWidth();
        // Starts 75 dp above the screen's bottom: the height is taken in dp, 75 is subtracted, and
        // the result is converted back to pixels.
        mWindowParams.y = ViewUtil.dp2px(activity, ViewUtil.getScreenDpHeight(activity) - 75.0F);

        mGestureDetectorCompat = new GestureDetectorCompat(activity.getApplicationContext(), new GestureListener());

        mFloatView.setOnTouchListener(this);
        mFloatView.setClickable(true);

        // From here on, isWindowCreated reports true until destroyWindow removes the layout.
        mWindowManager.addView(mFloatLayout, mWindowParams);
    }

    /**
     * Switches debug mode off first, then detaches the layout if it is attached. The fields keep
     * their old views, so isWindowCreated turns false and a later createWindow builds fresh ones.
     */
    public void destroyWindow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15201, new Class[0]).isSupported) {
            return;
        }
        changeStatus(false);
        if (mFloatLayout != null && mWindowManager != null) {
            if (mFloatLayout.getParent() != null) {
                mWindowManager.removeView(mFloatLayout);
            }
        }
    }

    /**
     * Only hides the view; the window stays attached, so isWindowCreated remains true.
     */
    public void hideFloatingWindow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15198, new Class[0]).isSupported) {
            return;
        }

        if (mFloatLayout == null) {
            return;
        }
        mFloatLayout.setVisibility(View.GONE);
    }

    public boolean isWindowCreated() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15204, new Class[0]);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        return mFloatLayout != null && mFloatLayout.getParent() != null;
    }

    public boolean isWindowHidden() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15200, new Class[0]);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        // A window that was never created counts as hidden.
        return mFloatLayout == null || mFloatLayout.getVisibility() == View.GONE;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{v, event}, this, changeQuickRedirect, false, 15192, new Class[]{View.class, MotionEvent.class});
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            stickToEdge(mWindowParams.x);
        }

        return mGestureDetectorCompat.onTouchEvent(event);
    }

    /**
     * Making the icon visible also switches debug mode off, so it reappears in its plain state.
     */
    public void showFloatingWindow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15199, new Class[0]).isSupported) {
            return;
        }

        if (mFloatLayout == null) {
            return;
        }
        mFloatLayout.setVisibility(View.VISIBLE);
        changeStatus(false);
    }

    /**
     * Maps scrolls to icon moves and single taps to toggling debug mode.
     */
    public final class GestureListener extends GestureDetector.SimpleOnGestureListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        private GestureListener() {
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{e1, e2, distanceX, distanceY}, this, changeQuickRedirect, false, 15211, new Class[]{MotionEvent.class, MotionEvent.class, float.class, float.class});
            if (proxyResult.isSupported) {
                return (boolean) proxyResult.result;
            }
            // Uses raw screen coordinates because the window moves under the finger, which would
            // shift view-relative ones.
            updatePosition((int) e2.getRawX(), (int) e2.getRawY());
            return true;
        }

        @Override
        public boolean onDown(@NonNull MotionEvent e) {
            return false;
        }

        @Override
        public boolean onSingleTapUp(@NonNull MotionEvent e) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 15212, new Class[]{MotionEvent.class});
            if (proxyResult.isSupported) {
                return (boolean) proxyResult.result;
            }
            // Flips the shared flag, so each tap alternates between on and off.
            changeStatus(!DebugHelper.getInstance().enable);
            return true;
        }
    }
}
