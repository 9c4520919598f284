/*
 * Shows a small popup built from one layout at a fixed screen position, and keeps at most one such
 * window referenced through a single shared instance. Both show methods inflate the content,
 * dismiss whatever window the shared field still holds, store the new window in that field and
 * place it. disMissPopupWindow closes the stored window on request. Each public method first asks
 * ASMUtils for a replacement keyed by a fixed string and number; when one is returned, it hands
 * over its arguments and skips its own body.
 */
package com.eltatro.train.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.R;
import com.eltatro.train.utils.DisplayUtils;

public class PopWindowUtils {

    /**
     * Lazily created by getInstance, so the popupWindow field below is shared by every caller.
     */
    private static PopWindowUtils instance;
    /**
     * The most recently created window. It is replaced on each show call and read by
     * disMissPopupWindow.
     */
    private PopupWindow popupWindow;

    private PopWindowUtils() {

    }

    public static PopWindowUtils getInstance() {
        // When ASMUtils returns an interface for this key and index, its accessFunc result is cast
        // and returned instead of the shared instance.
        if (ASMUtils.getInterface("e4d8e971578f57bb3b94c6bc22822b2b", 1) != null) {
            return (PopWindowUtils) ASMUtils.getInterface("e4d8e971578f57bb3b94c6bc22822b2b", 1).accessFunc(1, new Object[0], null);
        }
        // Checked outside the lock so later calls skip synchronization, and checked again inside
        // so two threads racing past the first check create only one object.
        if (instance == null) {
            synchronized (PopWindowUtils.class) {
                if (instance == null) {
                    instance = new PopWindowUtils();
                }
            }
        }
        return instance;
    }

    /**
     * Inflates a new popup on every call and replaces the stored window after dismissing the
     * previous one.
     */
    public void showPopupWindow(final Context context, View view) {
        if (ASMUtils.getInterface("e4d8e971578f57bb3b94c6bc22822b2b", 2) != null) {
            ASMUtils.getInterface("e4d8e971578f57bb3b94c6bc22822b2b", 2).accessFunc(2, new Object[]{context, view}, this);
            return;
        }

        // 得到contentView
        final View popupView = LayoutInflater.from(context).inflate(R.layout.layout_pop_window_order, null);

        ImageView popImage = popupView.findViewById(R.id.iv_pop);

        // 设置静态弹出框宽高
        disMissPopupWindow();
        popupWindow = new PopupWindow(popupView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Overrides the focusable value of true passed to the constructor, since the later setting
        // is the one applied.
        popupWindow.setFocusable(false);
        ColorDrawable dw = new ColorDrawable();
        // 设置弹出窗体的背景
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setAnimationStyle(R.style.style_pop_animation);
        // 点击弹窗外不隐藏
        popupWindow.setOutsideTouchable(false);
        popupView.setFocusableInTouchMode(true);
        // Captured so the close listener dismisses this exact window, even after a later call has
        // replaced the field.
        final PopupWindow shownWindow = popupWindow;

        // 点击图片关闭弹窗
        popImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ASMUtils.getInterface("eaf1794642472b34922215c4fa0b85d5", 1) != null) {
                    ASMUtils.getInterface("eaf1794642472b34922215c4fa0b85d5", 1).accessFunc(1, new Object[]{v}, this);
                    return;
                }
                shownWindow.dismiss();
            }
        });

        int[] location = new int[2];
        //获取view在整个屏幕中的位置
        view.getLocationOnScreen(location);

        //获取windows管理对象
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        //得到屏幕的宽度 单位px
        int w = windowManager.getDefaultDisplay().getWidth();

        // x is the full display width in pixels, so the requested left edge is the screen's right
        // edge. y is 65 dp converted to pixels by DisplayUtils.dp2px.
        int x = w,
                y = DisplayUtils.dp2px(context, 65);

        // With Gravity.NO_GRAVITY, x and y are offsets from the screen's top-left corner; the
        // passed view supplies only the window token.
        popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, x, y);
    }

    /**
     * Runs the same steps as showPopupWindow, with the same layout, position and dismissal rules,
     * but under ASMUtils index 3 and its own listener key.
     */
    public void showAccountPopupWindow(final Context context, View view) {
        if (ASMUtils.getInterface("e4d8e971578f57bb3b94c6bc22822b2b", 3) != null) {
            ASMUtils.getInterface("e4d8e971578f57bb3b94c6bc22822b2b", 3).accessFunc(3, new Object[]{context, view}, this);
            return;
        }

        // 得到contentView
        final View popupView = LayoutInflater.from(context).inflate(R.layout.layout_pop_window_order, null);

        ImageView popImage = popupView.findViewById(R.id.iv_pop);

        // 设置静态弹出框宽高
        disMissPopupWindow();
        popupWindow = new PopupWindow(popupView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setFocusable(false);
        ColorDrawable dw = new ColorDrawable();
        // 设置弹出窗体的背景
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setAnimationStyle(R.style.style_pop_animation);
        // 点击弹窗外不隐藏
        popupWindow.setOutsideTouchable(false);
        popupView.setFocusableInTouchMode(true);
        final PopupWindow shownWindow = popupWindow;

        // 点击图片关闭弹窗
        popImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ASMUtils.getInterface("dec6578f476eae2ab110189d015e4aa8", 1) != null) {
                    ASMUtils.getInterface("dec6578f476eae2ab110189d015e4aa8", 1).accessFunc(1, new Object[]{v}, this);
                    return;
                }
                shownWindow.dismiss();
            }
        });

        int[] location = new int[2];
        //获取view在整个屏幕中的位置
        view.getLocationOnScreen(location);

        //获取windows管理对象
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        //得到屏幕的宽度 单位px
        int w = windowManager.getDefaultDisplay().getWidth();

        int x = w,
                y = DisplayUtils.dp2px(context, 65);

        popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, x, y);
    }

    /**
     * Does nothing when no window has been created yet or the stored one is already hidden.
     */
    public void disMissPopupWindow() {
        if (ASMUtils.getInterface("e4d8e971578f57bb3b94c6bc22822b2b", 4) != null) {
            ASMUtils.getInterface("e4d8e971578f57bb3b94c6bc22822b2b", 4).accessFunc(4, new Object[0], this);
            return;
        }
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }
}
