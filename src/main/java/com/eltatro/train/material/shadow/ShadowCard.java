/*
 * Builds a card whose first child is an inflated shadow layer and whose second child is one
 * content view. The constructor reads the ShadowCard attributes and then paints the shadow layer
 * in one of two ways: with a drawable (the one given, or a packaged image chosen by type), or in
 * custom mode with a CustomShadowBackground that ShadowConfig.Builder produces through a
 * lifecycle-bound ShadowHelper. On the first window focus, the content child gets a bottom margin
 * equal to the shadow size. Each method first asks ASMUtils.getInterface for a delegate; if one
 * exists, the call goes to it and the method's own body is skipped.
 */
package com.eltatro.train.material.shadow;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.R;
import com.eltatro.train.help.ExceptionHelper;
import com.eltatro.train.utils.DisplayUtils;

/**
 * 目标：卡片+阴影
 */
public class ShadowCard extends FrameLayout {

    private static final String  TAG                = "ShadowCard";

    /**
     * Fallback for mShadowSize when attribute index 4 is absent; initDefaultValue sets it.
     */
    private              int     mDefaultShaodwSize;
    private              int     mShadowSize;
    private              int     mShadowRadius;
    @ColorInt
    private              int     mShadowColor;
    /**
     * Either SHADOW_TYPE_CARD or SHADOW_TYPE_BTN; it picks both the default size and the packaged
     * drawable.
     */
    private              int     mshadowType;
    /**
     * When true, the shadow is drawn from mShadowColor and mShadowRadius; when false,
     * mShadowDrawable is used.
     */
    private              boolean mIsCustomShadow = false;
    private              View    shadow;

    private static final int SHADOW_TYPE_BTN  = 0;
    private static final int SHADOW_TYPE_CARD = 1;

    private Drawable mShadowDrawable;

    private ShadowHelper mShadowHelper;
    /**
     * Makes the margin step in onWindowFocusChanged run once, on the first gain of focus.
     */
    private boolean mIsFirstFocus = true;

    public ShadowCard(@NonNull Context context) {
        this(context, null);
    }

    public ShadowCard(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowCard(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout is inflated in the constructor, before any children declared in XML are
        // added, so the shadow view sits at index 0 and the content view at index 1.
        inflate(context, R.layout.matreial_baseview_shadow_card, this);
        shadow = findViewById(R.id.view_shadow);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ShadowCard);
        // Indices are positions in R.styleable.ShadowCard: 0 custom flag, 1 shadow color, 2
        // drawable, 3 shadow radius, 4 shadow size, 5 type.
        mIsCustomShadow = typedArray.getBoolean(0, false);

        mshadowType = typedArray.getInt(5, SHADOW_TYPE_CARD);
        // Must run after the custom flag and the type are read, because the default size depends
        // on both.
        initDefaultValue();
        mShadowSize = typedArray
                .getDimensionPixelSize(4, mDefaultShaodwSize);

        // Only the chosen mode's attributes are read: drawable mode leaves mShadowColor and
        // mShadowRadius at 0, and custom mode leaves mShadowDrawable null.
        if (mIsCustomShadow) {
            mShadowColor = typedArray
                    .getColor(1, Color.parseColor("#99AEBFD4"));
            // 3 默认12dp
            mShadowRadius = typedArray
                    .getDimensionPixelOffset(3,
                            DisplayUtils.dp2px(getContext(), 12.0F));
        } else {
            mShadowDrawable = typedArray.getDrawable(2);
        }
        typedArray.recycle();
        setupShadowBackground(context);
    }

    private void initDefaultValue() {
        if (ASMUtils.getInterface("001943c01ab334c889c6b31f79563353", 1) != null) {
            ASMUtils.getInterface("001943c01ab334c889c6b31f79563353", 1).accessFunc(1, new Object[0], this);
            return;
        }
        // Custom mode and card type pass 8 to DisplayUtils.dp2px, and button type passes 7.
        mDefaultShaodwSize = DisplayUtils.dp2px(getContext(), mIsCustomShadow ? 8.0F : (mshadowType == SHADOW_TYPE_CARD ? 8 : 7));
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        if (ASMUtils.getInterface("001943c01ab334c889c6b31f79563353", 2) != null) {
            ASMUtils.getInterface("001943c01ab334c889c6b31f79563353", 2).accessFunc(2, new Object[]{new Byte(hasWindowFocus ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        super.onWindowFocusChanged(hasWindowFocus);
        if (hasWindowFocus && mIsFirstFocus) {
            mIsFirstFocus = false;
            // Any child count other than two is reported, yet the margin step below still runs
            // whenever at least two children exist.
            if (getChildCount() != 2) {
                ExceptionHelper.boom(TAG, "shadowCard can only has one child view");
            }
            if (getChildCount() >= 2) {
                View triger = getChildAt(1);
                if (triger != null && triger.getLayoutParams() != null) {
                    // Only the bottom margin is set to the shadow size; left, top and right
                    // margins are overwritten with 0.
                    LayoutParams layoutParams = (LayoutParams) triger.getLayoutParams();
                    layoutParams.setMargins(0, 0, 0, mShadowSize);
                    triger.setLayoutParams(layoutParams);
                }
            }
        }
    }

    /**
     * 根据type的不同设置不同的背景
     */
    protected void setupShadowBackground(Context context) {
        if (ASMUtils.getInterface("001943c01ab334c889c6b31f79563353", 3) != null) {
            ASMUtils.getInterface("001943c01ab334c889c6b31f79563353", 3).accessFunc(3, new Object[]{context}, this);
            return;
        }
        // In drawable mode, a drawable from attribute index 2 takes precedence over the packaged
        // card or button image.
        if (!mIsCustomShadow) {
            if (mShadowDrawable == null) {
                mShadowDrawable = getResources()
                        .getDrawable(mshadowType == SHADOW_TYPE_CARD ? R.mipmap.ibu_baseview_shadow_card_bg
                                : R.mipmap.ibu_baseview_shadow_btn_bg);
            }
            shadow.setBackground(mShadowDrawable);
        } else {
            if (mShadowHelper == null) {
                // The helper is created once and then reused. If the context is not a
                // LifecycleOwner, the failure is reported, the helper stays null and no background
                // is set.
                if (context instanceof LifecycleOwner) {
                    mShadowHelper = new ShadowHelper((LifecycleOwner) context);
                } else {
                    ExceptionHelper.boom(TAG, new Exception("this context not instanceof LifecycleOwner"));
                }
            }
            if (mShadowHelper != null) {
                // The Builder passes radius and shadow-radius arguments through
                // DisplayUtils.dp2px, which is why the pixel radius is first passed through
                // DisplayUtils.px2dp.
                ShadowConfig.Builder builder = new ShadowConfig.Builder().
                        setShadowColor(mShadowColor).
                        setColor(Color.parseColor("#00000000")).
                        setRadius(8).
                        setShadowRadius(DisplayUtils.px2dp(context, mShadowRadius))
                        .setOffsetX(0)
                        .setOffsetY(0);
                mShadowHelper.setShadowBgForView(shadow, builder);
            }
        }
    }

    public void removeShadow() {
        if (ASMUtils.getInterface("001943c01ab334c889c6b31f79563353", 4) != null) {
            ASMUtils.getInterface("001943c01ab334c889c6b31f79563353", 4).accessFunc(4, new Object[0], this);
            return;
        }
        // Clears the shadow in either mode; only another call to setupShadowBackground paints it
        // again.
        if (shadow != null)
            shadow.setBackground(null);
    }
}
