/*
 * Builds a vertical pair of mode buttons for the editor's floating window and turns raw screen
 * touches on them into editor state changes. init creates both labels and two shared background
 * drawables. setFindMode hit-tests a touch against each label's on-screen rectangle and updates
 * the SharkEditor singleton's enable and find-all flags. It notifies the listener only when
 * enablement flips, then repaints both backgrounds from the singleton. currentMode remembers the
 * last button hit, so a second tap on the same button turns the editor off.
 */
package com.ctrip.ibu.localization.shark.sharkeditor;

import android.content.Context;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ctrip.ubt.mobile.util.PxDipUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FloatView extends LinearLayout {
    private TextView findAllKeysMode;
    private TextView findSingleKeyMode;
    private SharkEditFloatingWindow.OnSharkEditorSingleTapListener onSingleTapListener;
    /**
     * Last button hit by setFindMode: 0 before any hit, 1 for the single-key label, 2 for the
     * all-keys label; only setFindMode writes it.
     */
    int currentMode = 0;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Both drawables are shared by the two labels, so changing one drawable's colors recolors
     * every label currently using it.
     */
    private GradientDrawable selectDrawable;
    private GradientDrawable normalDrawable;
    /**
     * Reads state from SharkEditor rather than currentMode, so the highlight follows the
     * singleton; when the editor is disabled neither label is highlighted.
     */
    private void handleBackgroundColor(){
        // When PatchProxy reports the call as supported, the method returns before running its own
        // body; the same guard opens the other methods here.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16338, new Class[0]).isSupported) {
            return;
        }
        SharkEditor sharkEditor = SharkEditor.INSTANCE;
        if (sharkEditor.getEnable()){
            if (sharkEditor.getFindAllMode()){
                findAllKeysMode.setBackground(selectDrawable);
                findSingleKeyMode.setBackground(normalDrawable);
            }else {
                findSingleKeyMode.setBackground(selectDrawable);
                findAllKeysMode.setBackground(normalDrawable);
            }
        }else {
            findAllKeysMode.setBackground(normalDrawable);
            findSingleKeyMode.setBackground(normalDrawable);
        }
    }

    public FloatView(Context context) {
        super(context);
        // Every constructor ends in init, so the labels exist whether the view is created in code
        // or inflated.
        init();
    }

    public FloatView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FloatView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public FloatView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }
    private void init(){
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16336, new Class[0]).isSupported) {
            return;
        }
        setOrientation(VERTICAL);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        normalDrawable = new GradientDrawable();
        normalDrawable.setStroke(PxDipUtil.dip2px(getContext(),1),Color.BLACK);
        normalDrawable.setColor(Color.WHITE);
        selectDrawable = new GradientDrawable();
        selectDrawable.setStroke(PxDipUtil.dip2px(getContext(),1),Color.parseColor("#d9e7d6"));
        selectDrawable.setColor(Color.parseColor("#d9e7d6"));
        findAllKeysMode = new TextView(getContext());
        findAllKeysMode.setText("Find all keys");
        findAllKeysMode.setGravity(Gravity.CENTER);
        findAllKeysMode.setBackground(normalDrawable);
        // Each label is 75 by 37.5 dp converted to pixels; stacked vertically, the view is about
        // 75 dp square.
        LayoutParams params =      new LayoutParams(PxDipUtil.dip2px(getContext(),75),PxDipUtil.dip2px(getContext(),37.5f));
        addView(findAllKeysMode,params);
        findSingleKeyMode = new TextView(getContext());
        findSingleKeyMode.setText("find single key");
        findSingleKeyMode.setGravity(Gravity.CENTER);
        findSingleKeyMode.setBackground(normalDrawable);
        LayoutParams params1 =      new LayoutParams(PxDipUtil.dip2px(getContext(),75),PxDipUtil.dip2px(getContext(),37.5f));
        addView(findSingleKeyMode,params1);
    }

    /**
     * Expects raw, screen-based coordinates, since they are compared with screen rectangles.
     * Example: editor off, tap on all-keys gives mode 2, which enables the editor with find-all
     * on, calls the listener with true and sets currentMode to 2. A second tap there disables it
     * and calls the listener with false. A tap on single-key while on in mode 2 only switches
     * find-all off, with no listener call.
     */
    public void setFindMode(MotionEvent motionEvent) {
        if (PatchProxy.proxy(new Object[]{motionEvent}, this, changeQuickRedirect, false, 16337, new Class[]{MotionEvent.class}).isSupported) {
            return;
        }
        float x = motionEvent.getRawX();
        float y = motionEvent.getRawY();
        SharkEditViewHandler.Companion companion = SharkEditViewHandler.Companion;
        RectF allKeyArea = companion.calcViewScreenLocation(findAllKeysMode);
        RectF singleKeyArea = companion.calcViewScreenLocation(findSingleKeyMode);
        int mode = 0;
        // All-keys is tested first, so if the two rectangles ever overlap the all-keys label wins.
        if (allKeyArea.contains(x,y)){
            mode = 2;
        }else if (singleKeyArea.contains(x,y)){
            mode = 1;
        }
        // Touches outside both labels leave the editor state, the backgrounds and currentMode
        // untouched.
        if (mode == 0){
            return;
        }
        SharkEditor sharkEditor = SharkEditor.INSTANCE;
        if (!sharkEditor.getEnable()){
            sharkEditor.setEnable(true);
            sharkEditor.setFindAllMode(mode == 2);
            if (onSingleTapListener != null){
                onSingleTapListener.onEditorEnable(true);
            }
        }else {
            if (currentMode == mode){
                sharkEditor.setEnable(false);
                if (onSingleTapListener != null){
                    onSingleTapListener.onEditorEnable(false);
                }
            }else {
                sharkEditor.setFindAllMode(mode == 2);
            }
        }
        handleBackgroundColor();
        currentMode = mode;
    }


    public void setOnSingleTapListener(SharkEditFloatingWindow.OnSharkEditorSingleTapListener onSingleTapListener) {
        this.onSingleTapListener = onSingleTapListener;
    }

}
