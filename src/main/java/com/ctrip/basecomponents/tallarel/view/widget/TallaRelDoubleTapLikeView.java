/*
 * Plays a one-shot Lottie like animation inside an inflated layout and reports its end to the
 * caller. Each startDoubleTapAnimation call picks the asset from ABTestSwitches: the collect
 * animation for variant B or C, otherwise the like animation. It then clears earlier listeners,
 * starts playback and attaches a listener that forwards only onAnimationEnd.
 */
package com.ctrip.basecomponents.tallarel.view.widget;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.ctrip.basecomponents.tallarel.view.manager.ABTestSwitches;
import com.eltatro.train.R;

/**
 * 双击点赞效果View
 */
public class TallaRelDoubleTapLikeView extends FrameLayout {

    private LottieAnimationView likeAnimationView;

    public TallaRelDoubleTapLikeView(Context context) {
        super(context);
        initView(context);
    }

    public TallaRelDoubleTapLikeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TallaRelDoubleTapLikeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public TallaRelDoubleTapLikeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        View likeAnimationLayout = LayoutInflater.from(context).inflate(R.layout.common_video_goods_double_tap_like_layout, this);
        likeAnimationView = likeAnimationLayout.findViewById(R.id.im_double_tap_animation_bubble);
    }

    /**
     * listener must not be null: its onAnimationEnd is called without a check.
     */
    public void startDoubleTapAnimation(final Animator.AnimatorListener listener) {
        if (ABTestSwitches.isCjdscVariantB() || ABTestSwitches.isCjdscVariantC()) {
            // The asset is chosen again on every call, so a switch change takes effect on the next
            // tap.
            likeAnimationView.setAnimation("lottie/video_goods_collect.json");
        } else {
            likeAnimationView.setAnimation("lottie/video_goods_like.json");
        }
        // Clearing old listeners means that, when taps repeat, only the newest caller's end
        // callback fires.
        likeAnimationView.removeAllAnimatorListeners();
        likeAnimationView.playAnimation();
        likeAnimationView.addAnimatorListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                listener.onAnimationEnd(animation);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }
}
