/*
 * Shows a popup inflated from a layout just below an anchor view, and hides it through
 * disMissPopupWindow or a close icon in the popup. The methods act on one inner PopupWindow kept
 * in a field, not on this instance. Each method and the close handler first asks ASMUtils for an
 * interface; if one is returned, the call goes to its accessFunc instead of the local body.
 */
package com.eltatro.train.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.R;

public class CustomerPopupWindow extends PopupWindow {
    public Context mContext;
    /**
     * Null until the first show; after that it holds the latest window built.
     */
    private PopupWindow popupWindow;


    public CustomerPopupWindow(Context context) {
        this.mContext = context;
    }


    /**
     * 隐藏popwindow
     */
    public void disMissPopupWindow() {
        if (ASMUtils.getInterface("f81c120c22c187c92ad9fa63c04bf6d0", 1) != null) {
            ASMUtils.getInterface("f81c120c22c187c92ad9fa63c04bf6d0", 1).accessFunc(1, new Object[0], this);
            return;
        }
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }


    public void showSearchListPopupWindow(View view) {
        if (ASMUtils.getInterface("f81c120c22c187c92ad9fa63c04bf6d0", 2) != null) {
            ASMUtils.getInterface("f81c120c22c187c92ad9fa63c04bf6d0", 2).accessFunc(2, new Object[]{view}, this);
            return;
        }

        View popView = LayoutInflater.from(mContext).inflate(R.layout.layout_pop_window, null);
        ImageView ivClose = (ImageView) popView.findViewById(R.id.iv_pop);

        // A call builds and shows a new window unless one is already showing, in which case it
        // returns here.
        if (popupWindow != null && popupWindow.isShowing()) {
            return;
        }
        popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Overrides the true focusable flag given to the constructor just above.
        popupWindow.setFocusable(false);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setAnimationStyle(R.style.style_pop_animation);
        // Outside touches don't close the window; the close icon and disMissPopupWindow do.
        popupWindow.setOutsideTouchable(false);
        popView.setFocusableInTouchMode(true);

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ASMUtils.getInterface("ea737a354d16472c58463dfe8b08f146", 1) != null) {
                    ASMUtils.getInterface("ea737a354d16472c58463dfe8b08f146", 1).accessFunc(1, new Object[]{v}, this);
                    return;
                }
                // Reads the field at click time, so it dismisses whatever window the field then
                // holds.
                popupWindow.dismiss();
            }
        });


        int[] location = new int[2];
        view.getLocationOnScreen(location);

        try {
            // Places the popup 3 px below the anchor's bottom-left corner. A swallowed exception
            // leaves the new window in the field but not showing, so the next call builds another.
            popupWindow.showAsDropDown(view, 0, 3);
        } catch (Exception e) {
        }
    }

}
