/*
 * Flips through a list of text lines as a vertical ticker. The constructor sets up auto-started
 * flipping with slide animations and a click listener. setData replaces the children with one
 * centered TextView per string, and the flipper shows them one at a time. The incoming item slides
 * up from the bottom edge while the outgoing one slides out through the top.
 */
package com.eltatro.base.view.textview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.foundation.collect.UbtCollectUtils;

import java.util.List;

public class AdvertView extends ViewFlipper {

    public static ChangeQuickRedirect changeQuickRedirect;

    private boolean animating;

    public AdvertView(Context context) {
        this(context, null);
    }

    public AdvertView(Context context, AttributeSet attrs) {
        super(context, attrs);
        AppMethodBeat.i(7842);
        animating = false;
        // The arguments are the slide duration and then the flip interval, both in milliseconds.
        configureFlipAnimation(500, 3000);
        AppMethodBeat.o(7842);
    }

    private void configureFlipAnimation(long animDuration, int intervalTms) {
        AppMethodBeat.i(7843);
        if (PatchProxy.proxy(new Object[]{new Long(animDuration), new Integer(intervalTms)}, this, changeQuickRedirect, false, 27029, new Class[]{Long.TYPE, Integer.TYPE}).isSupported) {
            AppMethodBeat.o(7843);
            return;
        }
        // Auto start makes the flipper begin flipping when it is attached to a window, with no
        // startFlipping call needed.
        setAutoStart(true);
        setFlipInterval(intervalTms);
        //入场动画
        TranslateAnimation inTrans = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_PARENT, 0.0f,
                TranslateAnimation.RELATIVE_TO_PARENT, 0.0f,
                TranslateAnimation.RELATIVE_TO_PARENT, 1.0f,
                TranslateAnimation.RELATIVE_TO_PARENT, 0.0f);
        // The in-animation moves Y from one full parent height below (1.0) to its resting place
        // (0.0) and leaves X unchanged.
        inTrans.setDuration(animDuration);//动画时长
        setInAnimation(inTrans); //设置开启动画

        //出场动画
        TranslateAnimation outTrans = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_PARENT, 0.0f,
                TranslateAnimation.RELATIVE_TO_PARENT, 0.0f,
                TranslateAnimation.RELATIVE_TO_PARENT, 0.0f,
                TranslateAnimation.RELATIVE_TO_PARENT, -1.0f);
        // The out-animation moves Y from 0.0 to -1.0, one parent height upward, so both items
        // travel the same way over the same duration.
        outTrans.setDuration(animDuration);
        setOutAnimation(outTrans); //设置结束动画

        // The animating flag is true only while an in-animation runs, from its start callback to
        // its end callback.
        inTrans.setAnimationListener(new Animation.AnimationListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAnimationStart(Animation animation) {
                AppMethodBeat.i(7839);
                if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 27031, new Class[]{Animation.class}).isSupported) {
                    AppMethodBeat.o(7839);
                    return;
                }
                animating = true;
                AppMethodBeat.o(7839);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                AppMethodBeat.i(7840);
                if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 27032, new Class[]{Animation.class}).isSupported) {
                    AppMethodBeat.o(7840);
                    return;
                }
                animating = false;
                AppMethodBeat.o(7840);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

        });
        // Taps are only reported to the click collector; no item action runs here, on either
        // branch of the patch check.
        setOnClickListener(new OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                AppMethodBeat.i(7841);
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 27033, new Class[]{View.class}).isSupported) {
                    UbtCollectUtils.collectClick(v);
                    AppMethodBeat.o(7841);
                    return;
                }
                UbtCollectUtils.collectClick(v);
                AppMethodBeat.o(7841);
            }
        });
        AppMethodBeat.o(7843);
    }

    public void setData(List<String> data) {
        AppMethodBeat.i(7844);
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 27030, new Class[]{List.class}).isSupported) {
            AppMethodBeat.o(7844);
            return;
        }
        // A null list leaves the current items in place, while an empty list clears them all.
        if (data == null) {
            AppMethodBeat.o(7844);
            return;
        }
        removeAllViews();
        for (int i = 0; i < data.size(); i++) {
            TextView view = new TextView(getContext());
            view.setText(data.get(i));
            // Each item is black 14sp text centered in a view that fills the flipper, so only one
            // line is visible at a time.
            view.setTextColor(0xFF000000);
            view.setTextSize(14);
            view.setGravity(Gravity.CENTER);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            view.setLayoutParams(params);
            addView(view);
        }
        AppMethodBeat.o(7844);
    }

    public void setOnItemClickListener(ItemClickListener listener) {

    }

    public interface ItemClickListener {
    }

}
