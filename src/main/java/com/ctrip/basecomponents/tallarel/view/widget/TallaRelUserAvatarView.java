/*
 * Shows a user avatar with a follow button and, for live users, a red ring, a live notice and two
 * looping animations. initData reads the detail, chooses the live or normal look from the detail
 * section's count, and starts or stops the loops. Each loop restarts itself from its own end
 * callback, so stopLoopingAnimations strips the listeners before cancelling. Detaching from the
 * window stops the loops, and attaching again restarts them while isLiving is set.
 */
package com.ctrip.basecomponents.tallarel.view.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.eltatro.train.R;

import app.goods.model.TallaRelDetail;
import app.goods.model.LocationInfo;

public class TallaRelUserAvatarView extends FrameLayout {
    private CircleImageView avatarImage;
    private ImageView avatarRing, followAnimationImage, livingAnimationImage;
    private FrameLayout avatarLayout;
    private TextView liveNoticeText;
    private LinearLayout followLayout;
    /**
     * Both sets are non-null only while their loops run; onAttachedToWindow treats a null
     * avatarAnimatorSet as the sign that the loops need starting.
     */
    private AnimatorSet avatarAnimatorSet, livingAnimatorSet;
    /**
     * Holds the live state from the last initData, so the loops can be restarted after the view is
     * detached and reattached.
     */
    private boolean isLiving;

    public TallaRelUserAvatarView(@NonNull Context context) {
        super(context);
        initViews();
    }

    public TallaRelUserAvatarView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        View avatarLayout = inflate(getContext(), R.layout.common_video_goods_user_avatar_layout, this);
        this.avatarRing = avatarLayout.findViewById(R.id.im_user_avatar_ring);
        this.avatarLayout = avatarLayout.findViewById(R.id.fl_user_avatar_layout);
        this.liveNoticeText = avatarLayout.findViewById(R.id.tv_user_live_broadcast_notice);
        this.avatarImage = avatarLayout.findViewById(R.id.im_user_avatar);
        this.followLayout = avatarLayout.findViewById(R.id.ll_follow_animation_vertical);
        this.followAnimationImage = avatarLayout.findViewById(R.id.im_follow_animation_vertical);
        this.livingAnimationImage = avatarLayout.findViewById(R.id.im_user_avatar_living_animation);
    }

    /**
     * Scales the avatar 1 → 0.83 → 1 over 800 ms. onAnimationEnd then starts the same set again,
     * giving an endless pulse until its listener is removed.
     */
    private void startAvatarPulseAnimation() {
        AnimatorSet avatarAnimatorSet = new AnimatorSet();
        ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(avatarLayout, "scaleX", 1, 0.83f, 1);
        ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(avatarLayout, "scaleY", 1, 0.83f, 1);
        avatarAnimatorSet.play(scaleXAnim).with(scaleYAnim);
        avatarAnimatorSet.setDuration(800);
        avatarAnimatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                avatarAnimatorSet.start();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        avatarAnimatorSet.start();
        this.avatarAnimatorSet = avatarAnimatorSet;
    }

    /**
     * Grows the living image to 1.1× while fading it to 0.8 alpha over 800 ms. The image is made
     * visible at each start and hidden at each end before the set restarts, so every cycle begins
     * again from full size and opacity.
     */
    private void startLivingAnimation() {
        AnimatorSet livingAnimatorSet = new AnimatorSet();
        ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(livingAnimationImage, "scaleX", 1, 1.1f);
        ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(livingAnimationImage, "scaleY", 1, 1.1f);
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(livingAnimationImage, "alpha", 1, .8f);
        livingAnimatorSet.play(scaleXAnim).with(scaleYAnim).with(alphaAnim);
        livingAnimatorSet.setDuration(800);
        livingAnimatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                livingAnimationImage.setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                livingAnimationImage.setVisibility(GONE);
                livingAnimatorSet.start();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        livingAnimatorSet.start();
        this.livingAnimatorSet = livingAnimatorSet;
    }

    private void stopLoopingAnimations() {
        if (avatarAnimatorSet != null) {
            // Listeners are removed first because cancel ends the set and fires onAnimationEnd,
            // which would otherwise start it again.
            avatarAnimatorSet.removeAllListeners();
            avatarAnimatorSet.cancel();
            avatarAnimatorSet = null;
        }
        if (livingAnimatorSet != null) {
            livingAnimatorSet.removeAllListeners();
            livingAnimatorSet.cancel();
            livingAnimatorSet = null;
        }
        // Cancelling leaves the views at whatever scale and alpha the last frame reached, so they
        // are reset to their resting values here.
        avatarLayout.setScaleX(1f);
        avatarLayout.setScaleY(1f);
        livingAnimationImage.setScaleX(1f);
        livingAnimationImage.setScaleY(1f);
        livingAnimationImage.setAlpha(1f);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The null check keeps a second pair of loops from starting if the loops are already
        // running when the view is attached.
        if (isLiving && avatarAnimatorSet == null) {
            startAvatarPulseAnimation();
            startLivingAnimation();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Loops are stopped on detach and the resting scale and alpha restored; isLiving is kept,
        // so reattaching restarts the loops.
        stopLoopingAnimations();
        super.onDetachedFromWindow();
    }

    public void initData(TallaRelDetail tallaRelDetail) {
        // A null detail or a null detail section returns before any view is touched, leaving the
        // view in its previous state.
        if(tallaRelDetail == null){
            return ;
        }
        LocationInfo detailSection = tallaRelDetail.getDetailSection();
        if(detailSection == null){
            return ;
        }
        detailSection.getExtraInfo();
        //展示默认头像
        this.avatarImage.setImageDrawable(getContext().getDrawable(R.drawable.video_goods_default_pic));
        // The follow layout is hidden when either isVisible or isExpanded is true, and shown only
        // when both are false.
        if (tallaRelDetail.isVisible() || tallaRelDetail.isExpanded()) {
            this.followLayout.setVisibility(GONE);
        } else {
            this.followLayout.setVisibility(VISIBLE);
        }
        //直播显示头像样式
        //使用count作为是否直播的依据
        if (detailSection.getCount() == 1) {
            this.liveNoticeText.setVisibility(VISIBLE);
            this.avatarRing.setBackground(getContext().getDrawable(R.drawable.common_video_goods_user_avatar_ring_red));
            this.livingAnimationImage.setVisibility(VISIBLE);
            // Earlier looping sets are stopped before new ones start.
            isLiving = true;
            stopLoopingAnimations();
            startAvatarPulseAnimation();
            startLivingAnimation();
        } else{
            // Any count other than exactly 1 ends up here: the loops are stopped, the notice and
            // the living image are hidden, and the white ring is used.
            isLiving = false;
            stopLoopingAnimations();
            this.liveNoticeText.setVisibility(GONE);
            this.livingAnimationImage.setVisibility(GONE);
            this.avatarRing.setBackground(getContext().getDrawable(R.drawable.common_video_goods_user_avatar_ring_white));
        }

    }

    /**
     * Only hides the follow layout; no animation runs here.
     */
    public void playFollowAnimation() {
        followLayout.setVisibility(GONE);
    }

    /**
     * A null listener is ignored, leaving any earlier listener on the follow layout.
     */
    public void setOnFollowClickListener(OnClickListener listener) {
        if(listener != null) {
            this.followLayout.setOnClickListener(listener);
        }
    }

    public void showFollowLayout() {
        if(this.followLayout != null){
            this.followLayout.setVisibility(VISIBLE);
        }
    }
}
