package com.eltatro.base.view.bottomsheet;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

/**
 * The sheet under BottomSheetLayout: the base view (the pay bar) stays at the bottom; the content
 * view (the price details) pops up right above it over a dimmed mask. A tap on the mask goes to
 * the listener given to setBottomPopouViewOnClick; the popup starts hidden.
 */
public class BottomSheetBaseView extends FrameLayout {
    private static final int MASK_COLOR = Color.parseColor("#66000000");

    private final View maskView;
    private final LinearLayout sheetLayout;
    private final FrameLayout contentContainer;
    private final FrameLayout baseContainer;

    public BottomSheetBaseView(Context context) {
        this(context, null);
    }

    public BottomSheetBaseView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomSheetBaseView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        maskView = new View(context);
        maskView.setBackgroundColor(MASK_COLOR);
        maskView.setVisibility(GONE);
        addView(maskView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        sheetLayout = new LinearLayout(context);
        sheetLayout.setOrientation(LinearLayout.VERTICAL);
        contentContainer = new FrameLayout(context);
        contentContainer.setVisibility(GONE);
        contentContainer.setClickable(true);
        baseContainer = new FrameLayout(context);
        sheetLayout.addView(contentContainer, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        sheetLayout.addView(baseContainer, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        LayoutParams sheetParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        sheetParams.gravity = android.view.Gravity.BOTTOM;
        addView(sheetLayout, sheetParams);
    }

    /** The always shown bottom part; replaces an earlier one. */
    public void setBaseView(View view) {
        baseContainer.removeAllViews();
        if (view != null) {
            baseContainer.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    /** The part that pops up above the base view; replaces an earlier one. */
    public void setContentView(View view) {
        contentContainer.removeAllViews();
        if (view != null) {
            contentContainer.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public boolean isShowContent() {
        return contentContainer.getVisibility() == VISIBLE;
    }

    public void showPopupView() {
        maskView.setVisibility(VISIBLE);
        contentContainer.setVisibility(VISIBLE);
    }

    public void disMissPopupView() {
        maskView.setVisibility(GONE);
        contentContainer.setVisibility(GONE);
    }

    /** Called when the dimmed area around the popup is tapped. */
    public void setBottomPopouViewOnClick(View.OnClickListener listener) {
        maskView.setOnClickListener(listener);
    }
}
