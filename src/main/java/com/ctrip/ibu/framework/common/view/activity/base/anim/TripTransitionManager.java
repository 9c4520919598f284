/*
 * Coordinates shared-element activity transitions, and only on Android 10 (API 29) and later. On
 * the calling side, initShareElement stores one view and name pair, and
 * startActivityWithTransition uses that pair once to launch the next activity. On the receiving
 * side, configTransition checks the URL, postpones the enter transition and installs the
 * transition set. It also schedules a 300 ms timeout that starts the transition anyway;
 * executeAnimImmediately starts it early and cancels that timeout. Every activity goes through the
 * single instance, so the stored pair, the finished flag and the timeout handler are shared by all
 * of them.
 */
package com.ctrip.ibu.framework.common.view.activity.base.anim;

import android.app.Activity;
import android.app.ActivityOptions;
import android.app.SharedElementCallback;
import android.content.Context;
import android.content.Intent;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.TextUtils;
import android.transition.ChangeBounds;
import android.transition.ChangeClipBounds;
import android.transition.ChangeImageTransform;
import android.transition.TransitionSet;
import android.util.Pair;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.DraweeTransition;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.reactnative.CRNURL;

import java.lang.ref.WeakReference;
import java.util.Map;

public class TripTransitionManager {
    /**
     * Query key that turns the transition on; the URL needs this key with a non-empty value, in
     * both useTransitionAnim and exitImmediately.
     */
    public static final String ANIM_FLAG = "transitionName";
    public static ChangeQuickRedirect changeQuickRedirect;
    private Pair<View, String> shareElementPair;
    /**
     * Set by exitImmediately and cleared only by resetFinish; until it is reset, further
     * exitImmediately calls do nothing, across all activities.
     */
    private boolean finished;
    /**
     * Replaced on each configTransition call, so only the latest postponed activity's timeout can
     * be cancelled by executeAnimImmediately.
     */
    private Handler timeoutHandler;
    private Runnable timeoutRunnable;

    /**
     * 是否启用页面转场动画 仅Android 10.0+支持
     *
     * @return true,动画会生效
     */
    private boolean enableTransitionAnim() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    /**
     * The holder class is loaded on the first getInstance call, which creates the single instance
     * at that point.
     */
    public static class SingletonHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        private static final TripTransitionManager INSTANCE = new TripTransitionManager();

        private SingletonHolder() {}
    }

    public static TripTransitionManager getInstance() {
        // Like every guarded method here, it first asks PatchProxy and returns that result instead
        // when the call is reported as supported.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 14579, new Class[0]);
        if (result.isSupported) {
            return (TripTransitionManager) result.result;
        }
        return SingletonHolder.INSTANCE;
    }

    /**
     * 判断当前URL是否需要配置转场动画
     */
    public void configTransition(Activity activity, CRNURL uri) {
        if (PatchProxy.proxy(new Object[]{activity, uri}, this, changeQuickRedirect, false, 14581,
                new Class[]{Activity.class, CRNURL.class}).isSupported) {
            return;
        }
        // A null URI or a URL without the flag leaves the activity's default transitions
        // untouched.
        if (uri != null && useTransitionAnim(uri)) {
            configTransition(activity);
        }
    }

    /**
     * 立即触发进场动画
     */
    public void executeAnimImmediately(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 14583,
                new Class[]{Activity.class}).isSupported) {
            return;
        }
        if (enableTransitionAnim()) {
            // Both fields stay null if configTransition never ran; removing the callback stops the
            // timeout from starting the transition a second time.
            if (timeoutHandler != null && timeoutRunnable != null) {
                timeoutHandler.removeCallbacks(timeoutRunnable);
            }
            ActivityCompat.startPostponedEnterTransition(activity);
        }
    }

    /**
     * 立即取消进场动画
     */
    public void exitImmediately(Activity activity, CRNURL url) {
        if (PatchProxy.proxy(new Object[]{activity, url}, this, changeQuickRedirect, false, 14584,
                new Class[]{Activity.class, CRNURL.class}).isSupported) {
            return;
        }
        if (enableTransitionAnim()) {
            Map<String, String> query = url.getUrlQuery();
            if (query.containsKey(ANIM_FLAG) && !TextUtils.isEmpty(query.get(ANIM_FLAG))) {
                if (!finished) {
                    finished = true;
                    // Passing 0, 0 turns off the window enter and exit animations, so only the
                    // shared-element transition plays while finishing.
                    activity.overridePendingTransition(0, 0);
                    activity.finishAfterTransition();
                }
            }
        }
    }

    /**
     * 初始化转场动画的起点（可能是图片、文本等）
     *
     * @param view            起点view，需要要被初始化的view，如TripImageView等
     * @param transformUUName 用于对应的起点和终点
     */
    public void initShareElement(View view, String transformUUName) {
        if (PatchProxy.proxy(new Object[]{view, transformUUName}, this, changeQuickRedirect, false, 14585,
                new Class[]{View.class, String.class}).isSupported) {
            return;
        }
        if (enableTransitionAnim()) {
            // The destination view must use the same transition name for the framework to pair the
            // two views.
            view.setTransitionName(transformUUName);
            // Only the most recent call is kept; an earlier pair is overwritten.
            this.shareElementPair = Pair.create(view, transformUUName);
        }
    }

    /**
     * Activity 销毁标志位
     */
    public boolean isFinished() {
        return finished;
    }

    public void resetFinish() {
        finished = false;
    }

    /**
     * 跳转到下一个页面：如果有设置转场动画则，否则直接跳转页面
     */
    public void startActivityWithTransition(Context context, Intent intent) {
        if (PatchProxy.proxy(new Object[]{context, intent}, this, changeQuickRedirect, false, 14586,
                new Class[]{Context.class, Intent.class}).isSupported) {
            return;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            // Falls back to a plain start below Android 10 or when no pair has been set.
            if (enableTransitionAnim() && shareElementPair != null) {
                ActivityOptions activityOptions =
                        ActivityOptions.makeSceneTransitionAnimation(activity, shareElementPair);
                Bundle bundle = activityOptions.toBundle();

                // Each capture posts a task that sets the source view back to VISIBLE once the
                // current message finishes, and then returns the default snapshot.
                activity.setExitSharedElementCallback(new SharedElementCallback() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public Parcelable onCaptureSharedElementSnapshot(View sharedElement, Matrix viewToGlobalMatrix, RectF screenBounds) {
                        PatchProxyResult result = PatchProxy.proxy(new Object[]{sharedElement, viewToGlobalMatrix, screenBounds},
                                this, changeQuickRedirect, false, 14588,
                                new Class[]{View.class, Matrix.class, RectF.class});
                        if (result.isSupported) {
                            return (Parcelable) result.result;
                        }
                        sharedElement.post(new Runnable() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void run() {
                                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14589,
                                        new Class[0]).isSupported) {
                                    return;
                                }
                                sharedElement.setVisibility(View.VISIBLE);
                            }
                        });
                        return super.onCaptureSharedElementSnapshot(sharedElement, viewToGlobalMatrix, screenBounds);
                    }
                });
                // With false, shared elements are drawn inside their own view hierarchy instead of
                // the window overlay.
                activity.getWindow().setSharedElementsUseOverlay(false);
                activity.startActivity(intent, bundle);
                // Cleared after one use, so the next start without a new initShareElement call is
                // a plain start.
                shareElementPair = null;

            } else {
                context.startActivity(intent);
            }
        } else {
            context.startActivity(intent);
        }
    }

    public boolean useTransitionAnim(CRNURL url) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 14580,
                new Class[]{CRNURL.class});
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        //若不是 CTRN 跳转，则无法判定，直接返回 false
        if (url == null) {
            return false;
        }
        //解析参数
        Map<String, String> query = url.getUrlQuery();
        //是否开启并设置了必要信息
        return enableTransitionAnim() && query.containsKey(ANIM_FLAG) && !TextUtils.isEmpty(query.get(ANIM_FLAG));
    }

    /**
     * Android 10.0+手机启用转场动画
     */
    private void configTransition(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 14582,
                new Class[]{Activity.class}).isSupported) {
            return;
        }
        // Every postponed enter transition must later be started, either by executeAnimImmediately
        // or by the timeout scheduled below.
        ActivityCompat.postponeEnterTransition(activity);
        TransitionSet set = new TransitionSet();
        set.addTransition(new ChangeBounds());
        // Animates the Fresco drawee scale type, which is CENTER_CROP at both ends, while
        // ChangeBounds moves and resizes the view.
        set.addTransition(new DraweeTransition(ScalingUtils.ScaleType.CENTER_CROP, ScalingUtils.ScaleType.CENTER_CROP));
        set.addTransition(new ChangeImageTransform());
        set.addTransition(new ChangeClipBounds());
        set.setInterpolator(new FastOutSlowInInterpolator());
        set.setOrdering(TransitionSet.ORDERING_TOGETHER);
        // Lasts 300 ms, the same as the fallback delay below.
        set.setDuration(300);
        activity.overridePendingTransition(0, 0);
        activity.getWindow().setSharedElementEnterTransition(set);
        activity.getWindow().setSharedElementExitTransition(set);
        //超时处理异常事件，强制立即触发进场动画
        timeoutHandler = new Handler();
        // A weak reference, so the pending runnable does not keep a destroyed activity in memory.
        final WeakReference<Activity> activityRef = new WeakReference<>(activity);
        timeoutRunnable = () -> {
            Activity target = activityRef.get();
            if (PatchProxy.proxy(new Object[]{target}, null, changeQuickRedirect, true, 14587,
                    new Class[]{Activity.class}).isSupported) {
                return;
            }
            if (target != null) {
                ActivityCompat.startPostponedEnterTransition(target);
            }
        };
        // If nothing calls executeAnimImmediately within 300 ms, the postponed transition starts
        // here.
        timeoutHandler.postDelayed(timeoutRunnable, 300);
    }
}
