/*
 * Holds a top bar and a bottom bar that are shown and hidden together, with slide and fade
 * animations. changeStatus toggles both bars; setStatusOut always hides them.
 */
package com.ctrip.ibu.framework.baseview.widget.imageeditor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.eltatro.train.R;

public class EditContainerView extends LinearLayout {
    public EditContainerView(Context context) {
        super(context);
        init();
    }

    public EditContainerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EditContainerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private RelativeLayout rlTop;
    private LinearLayout llBottom;
    private View view;

    private void init() {
        inflate(getContext(), R.layout.ibu_baseview_view_edit_container, this);
        rlTop = findViewById(R.id.rl_top);
        llBottom = findViewById(R.id.ll_bottom);
    }

    public void changeStatus() {
        // Only the top bar's visibility is read, so the two bars stay in step only while they are
        // changed through these methods.
        if (rlTop.getVisibility() == VISIBLE) {
            // Animations are attached before each visibility change so that the change is
            // animated.
            rlTop.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.top_out));
            llBottom.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.fade_out));
            rlTop.setVisibility(GONE);
            llBottom.setVisibility(GONE);
        } else {
            rlTop.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.top_in));
            llBottom.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.fade_in));
            rlTop.setVisibility(VISIBLE);
            llBottom.setVisibility(VISIBLE);
        }
    }

    /**
     * Hides both bars even when they are already hidden, attaching the out animations again.
     */
    public void setStatusOut() {
        rlTop.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.top_out));
        llBottom.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.fade_out));
        rlTop.setVisibility(GONE);
        llBottom.setVisibility(GONE);
    }
}
