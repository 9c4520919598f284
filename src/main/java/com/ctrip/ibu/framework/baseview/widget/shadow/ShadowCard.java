/*
 * Shows a card whose shadow is drawn by a dedicated view placed behind the caller's content. The
 * constructor inflates the layout, finds the shadow view and reads styled attributes. It then
 * picks either a drawable background or a custom shadow built through ShadowHelper, and initShadow
 * applies it. On the first window focus, the content child gets a bottom margin equal to the
 * shadow size so the shadow shows beneath it. removeShadow clears the shadow background.
 */
package com.ctrip.ibu.framework.baseview.widget.shadow;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;
import androidx.lifecycle.LifecycleOwner;

import com.ctrip.ibu.utility.ViewUtil;
import com.ctrip.ibu.utility.exceptionhelper.ExceptionData;
import com.ctrip.ibu.utility.exceptionhelper.GroupName;
import com.ctrip.ibu.utility.exceptionhelper.IbuExceptionHelper;
import com.eltatro.train.R;
import com.eltatro.train.material.shadow.ShadowConfig;

/**
 * Description:
 * 带有阴影的卡片，可以继承或者使用。
 */
public class ShadowCard extends FrameLayout {

    private static final String TAG = "ShadowCard";

    /**
     * Values of attribute index 5; any other value falls through to the button drawable and the
     * 7dp default.
     */
    private static final int SHADOW_TYPE_BTN = 0;//key 按钮类型阴影
    private static final int SHADOW_TYPE_CARD = 1;//key 卡片类型阴影

    /**
     * Pixel size used when attribute 4 is not set; initDefaultValue computes it from the custom
     * flag and type.
     */
    private int mDefaultShaodwSize;
    private int mShadowSize;
    @ColorInt
    private int mShadowColor;
    private int mShadowRadius;
    private int mshadowType;
    private View shadow;

    private Drawable mShadowDrawable;
    private ShadowHelper mShadowHelper;
    private boolean mIsCustomShadow = false;
    /**
     * Limits the margin adjustment to the first time the window gains focus.
     */
    private boolean mIsFirstFocus = true;

    public ShadowCard(Context context) {
        this(context, null);
    }

    public ShadowCard(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // onWindowFocusChanged expects exactly two children and treats index 1 as the caller's
        // content, so the inflated layout must come first.
        View.inflate(context, R.layout.ibu_baseview_shadow_card, this);
        shadow = findViewById(R.id.view_shadow);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, com.ctrip.ibu.framework.baseview.R.styleable.ShadowCard);
        // Attributes are read by their position in the styleable. The custom flag and type must be
        // read before initDefaultValue runs, because the default size depends on both.
        mIsCustomShadow = typedArray.getBoolean(0, false);
        mshadowType = typedArray.getInt(5, SHADOW_TYPE_CARD);
        initDefaultValue();
        mShadowSize = typedArray.getDimensionPixelSize(4, mDefaultShaodwSize);
        if (mIsCustomShadow) {
            mShadowColor = typedArray.getColor(1, Color.parseColor("#99AEBFD4"));
            // Default radius is 12dp in pixels; initShadow converts it back to dp.
            mShadowRadius = typedArray.getDimensionPixelOffset(3, ViewUtil.dp2px(getContext(), 12.0F));
        } else {
            // May be null; initShadow then falls back to a built-in drawable chosen by type.
            mShadowDrawable = typedArray.getDrawable(2);
        }
        typedArray.recycle();
        initShadow(context);
    }

    private void initDefaultValue() {
        float dp;
        if (mIsCustomShadow) {
            dp = 8.0F;
        } else {
            // A button-type, non-custom shadow uses 7dp, so at density 3 the default becomes 21px.
            dp = (mshadowType == SHADOW_TYPE_CARD) ? 8 : 7;
        }
        mDefaultShaodwSize = ViewUtil.dp2px(getContext(), dp);
    }

    public void initShadow(Context context){
        //非自定义阴影时，直接把背景设给控制阴影的View
        if (!mIsCustomShadow) {
            if (mShadowDrawable == null) {
                int drawable = (mshadowType == SHADOW_TYPE_CARD)
                        ? R.drawable.ibu_baseview_shadow_card_bg
                        : R.drawable.ibu_baseview_shadow_btn_bg;
                mShadowDrawable = this.getResources().getDrawable(drawable);
            }
            shadow.setBackground(mShadowDrawable);
        } else {
            // The helper is created once and reused on later initShadow calls.
            if (mShadowHelper == null) {
                //ShadowHelper 需要 LifecycleOwner
                if (context instanceof LifecycleOwner) {
                    mShadowHelper = new ShadowHelper((LifecycleOwner) context);
                } else {
                    // Reports the problem and leaves the helper null, so no custom shadow is set.
                    IbuExceptionHelper.boom(ExceptionData
                            .createBuilder(GroupName.Public, TAG)
                            .addException(new Exception("this context not instanceof LifecycleOwner"))
                            .get());
                }
            }
            if (mShadowHelper != null) {
                ShadowConfig.Builder builder = new ShadowConfig.Builder()
                        .setShadowColor(mShadowColor)
                        .setColor(0x00000000)
                        .setRadius(8)
                        .setShadowRadius(ViewUtil.px2dip(context, mShadowRadius))
                        .setOffsetX(0)
                        .setOffsetY(0);
                mShadowHelper.setShadowBgForView(shadow, builder);
            }
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        if(hasWindowFocus && mIsFirstFocus){
            mIsFirstFocus = false;
            // Only reports a wrong child count; with three or more children, child 1 is still
            // adjusted.
            if (getChildCount() != 2){
                IbuExceptionHelper.boom(ExceptionData
                        .createBuilder(GroupName.Public,TAG)
                        .addErrorMsg("shadowCard can only has one child view").get());
            }
            if(getChildCount() >= 2){
                View realContent = getChildAt(1);
                if (realContent != null && realContent.getLayoutParams() != null) {
                    FrameLayout.LayoutParams layoutParams = (LayoutParams) realContent.getLayoutParams();
                    // Replaces any existing margins on the content, leaving only a bottom margin
                    // of mShadowSize.
                    layoutParams.setMargins(0, 0, 0, mShadowSize);
                    realContent.setLayoutParams(layoutParams);
                }
            }
        }
    }

    /**
     * 移除阴影背景。
     */
    public void removeShadow() {
        if (shadow != null) {
            shadow.setBackground(null);
        }
    }
}
