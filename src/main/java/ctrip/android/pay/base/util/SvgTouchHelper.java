/*
 * Gives an SVGImageView a pressed look by swapping its SVG resource and paint color while it is
 * touched. The listener resolves both color ids through PayResourceUtil on each event, using the
 * ids fixed at bind time, and returns false so the view's own touch handling still runs.
 */
package ctrip.android.pay.base.util;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.pay.base.view.svg.SVGImageView;

public class SvgTouchHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void bindTouchFeedback(final Context context, final SVGImageView svgImageView, final int pressedColor, final int pressedSvg, final int normalColor, final int normalSvg) {
        if (PatchProxy.proxy(new Object[]{context, svgImageView, new Integer(pressedColor), new Integer(pressedSvg), new Integer(normalColor), new Integer(normalSvg)}, null, changeQuickRedirect, true, 45507, new Class[]{Context.class, SVGImageView.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}).isSupported) {
            return;
        }
        // Replaces any touch listener already set on the view.
        svgImageView.setOnTouchListener(new View.OnTouchListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view, motionEvent}, this, changeQuickRedirect, false, 45508, new Class[]{View.class, MotionEvent.class});
                if (proxy.isSupported) {
                    return ((Boolean) proxy.result).booleanValue();
                }
                // getAction, not getActionMasked, is compared, so multi-touch pointer actions
                // match neither branch and leave the look unchanged.
                int action = motionEvent.getAction();
                // Down/move show the pressed look, up/cancel restore the normal one
                if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
                    // The paint color is set before the SVG source, in the same order in both
                    // branches.
                    svgImageView.setSvgPaintColor(PayResourceUtil.INSTANCE.getColor(pressedColor, context));
                    svgImageView.setSvgSrc(pressedSvg, context);
                } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    svgImageView.setSvgPaintColor(PayResourceUtil.INSTANCE.getColor(normalColor, context));
                    svgImageView.setSvgSrc(normalSvg, context);
                }
                // Returning false lets the view's own onTouchEvent run, so its click handling
                // still gets the events.
                return false;
            }
        });
    }
}
