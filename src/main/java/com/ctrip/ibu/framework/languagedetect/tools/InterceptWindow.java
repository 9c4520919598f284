/*
 * Full-screen, transparent dialog that covers the current activity while detection results are
 * shown. It swallows every touch and passes only the press-down event to DebugHelper.onClick,
 * which opens the error tip for the flagged view under the finger.
 */
package com.ctrip.ibu.framework.languagedetect.tools;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.eltatro.train.R;

public class InterceptWindow extends Dialog {

    public InterceptWindow(@NonNull Context context) {
        // The translucent theme plus a match-parent layout lets the page underneath stay visible
        // while the dialog takes all input.
        super(context, android.R.style.Theme_Translucent_NoTitleBar);

        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(R.color.transparent);

            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            window.setStatusBarColor(Color.TRANSPARENT);
        }
        // Back and outside taps cannot cancel it, so only DebugHelper's dismissInterceptPage
        // closes it.
        setCanceledOnTouchOutside(false);

        setCancelable(false);
    }

    @Override
    public boolean dispatchTouchEvent(@NonNull MotionEvent ev) {
        // Move and up events are consumed without action, so each tap triggers exactly one lookup.
        if (ev.getAction() != MotionEvent.ACTION_DOWN) {
            return true;
        }
        DebugHelper.getInstance().onClick(ev);
        return true;
    }
}
