/*
 * Adjusts and measures views in place: margins, padding, layout width and height, and an
 * unconstrained measured size. Margins apply only when the view's layout params support them. The
 * size setters cast the params to one parent type, LinearLayout for three of them and
 * RelativeLayout for resetViewWidthEx, so each needs a view whose params are of that type. The
 * size setters ignore a zero argument when deciding whether to update and skip setLayoutParams
 * when the stored value already matches. Every method runs the same patch check and entry/exit
 * tracing as the other util classes.
 */
package com.eltatro.base.util.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

public class ViewUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * view边界留白
     *
     * @param view
     * @param left
     * @param top
     * @param right
     * @param bottom
     */
    public static void setMargins(View view, int left, int top, int right,
                                  int bottom) {
        AppMethodBeat.i(70949);
        if (PatchProxy.proxy(new Object[]{view, new Integer(left), new Integer(top), new Integer(right), new Integer(bottom)}, null, changeQuickRedirect, true, 9817, new Class[]{View.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(70949);
            return;
        }
        // Params of other types, such as plain ViewGroup.LayoutParams, have no margins, so for
        // them the call does nothing.
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).setMargins(left, top, right,
                    bottom);
            // Editing the params object in place does not start a new layout pass, so one is
            // requested explicitly.
            view.requestLayout();
        }
        AppMethodBeat.o(70949);
    }


    /**
     * view内边界留白
     *
     * @param view
     * @param left
     * @param top
     * @param right
     * @param bottom
     */
    public static void setPaddings(View view, int left, int top, int right,
                                   int bottom) {
        AppMethodBeat.i(70950);
        if (PatchProxy.proxy(new Object[]{view, new Integer(left), new Integer(top), new Integer(right), new Integer(bottom)}, null, changeQuickRedirect, true, 9818, new Class[]{View.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(70950);
            return;
        }
        // Values are in pixels and replace all four sides; they are not added to the existing
        // padding.
        view.setPadding(left, top, right,
                bottom);
        AppMethodBeat.o(70950);
    }

    /**
     * @param view
     * @param width
     * @param height
     */
    public static void setViewLayoutParams(View view, int width, int height) {
        AppMethodBeat.i(70951);
        if (PatchProxy.proxy(new Object[]{view, new Integer(width), new Integer(height)}, null, changeQuickRedirect, true, 9819, new Class[]{View.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(70951);
            return;
        }
        // The view must carry LinearLayout.LayoutParams; any other params type makes this cast
        // throw ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        // Updates when a nonzero argument differs from the stored value; both fields are then
        // written as given, so width 0 and height 100 on params of 50 by 40 leave them 0 by 100.
        // When nothing differs, setLayoutParams is skipped and no relayout is requested.
        if ((height != 0 && layoutParams.height != height) || (width != 0 && layoutParams.width != width)) {
            layoutParams.width = width;
            layoutParams.height = height;
            view.setLayoutParams(layoutParams);
        }
        AppMethodBeat.o(70951);
    }

    /**
     * 设置高度
     *
     * @param view
     * @param height
     */
    public static void resetViewHeight(View view, int height) {
        AppMethodBeat.i(70952);
        if (PatchProxy.proxy(new Object[]{view, new Integer(height)}, null, changeQuickRedirect, true, 9820, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(70952);
            return;
        }
        // Same LinearLayout.LayoutParams requirement as in setViewLayoutParams.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        // A height of 0 means leave as is; special values such as MATCH_PARENT (-1) are negative,
        // not zero, so they are still applied.
        if (height == 0 || layoutParams.height == height) {
            AppMethodBeat.o(70952);
            return;
        }
        layoutParams.height = height;
        view.setLayoutParams(layoutParams);
        AppMethodBeat.o(70952);
    }

    /**
     * 设置宽度
     *
     * @param view
     * @param width
     */
    public static void resetViewWidth(View view, int width) {
        AppMethodBeat.i(70953);
        if (PatchProxy.proxy(new Object[]{view, new Integer(width)}, null, changeQuickRedirect, true, 9821, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(70953);
            return;
        }
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        // As in resetViewHeight, a zero or unchanged width returns without touching the params.
        if (width == 0 || layoutParams.width == width) {
            AppMethodBeat.o(70953);
            return;
        }
        layoutParams.width = width;
        view.setLayoutParams(layoutParams);
        AppMethodBeat.o(70953);
    }

    /**
     * 设置宽度
     *
     * @param view
     * @param width
     */
    public static void resetViewWidthEx(View view, int width) {
        AppMethodBeat.i(70954);
        if (PatchProxy.proxy(new Object[]{view, new Integer(width)}, null, changeQuickRedirect, true, 9822, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(70954);
            return;
        }
        // Same as resetViewWidth except that the params must be RelativeLayout.LayoutParams.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
        if (width == 0 || layoutParams.width == width) {
            AppMethodBeat.o(70954);
            return;
        }
        layoutParams.width = width;
        view.setLayoutParams(layoutParams);
        AppMethodBeat.o(70954);
    }

    /**
     * 返回view的宽度
     *
     * @param view
     * @return
     */
    public static int getViewWidth(View view) {
        AppMethodBeat.i(70955);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 9823, new Class[]{View.class}, Integer.TYPE);
        if (proxyResult.isSupported) {
            int patched = ((Integer) proxyResult.result).intValue();
            AppMethodBeat.o(70955);
            return patched;
        }
        // UNSPECIFIED with size 0 sets no limit, so the view reports the width its content wants
        // rather than the width it has on screen; this also works before the view has been laid
        // out.
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        // measure overwrites the view's stored measured size until its parent measures it again.
        view.measure(w, h);
        int measuredWidth = view.getMeasuredWidth();
        AppMethodBeat.o(70955);
        return measuredWidth;
    }

    /**
     * 返回view的高度
     *
     * @param view
     * @return
     */
    public static int getViewHeight(View view) {
        AppMethodBeat.i(70956);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 9824, new Class[]{View.class}, Integer.TYPE);
        if (proxyResult.isSupported) {
            int patched = ((Integer) proxyResult.result).intValue();
            AppMethodBeat.o(70956);
            return patched;
        }
        // Same unconstrained measure as getViewWidth; content that would wrap in a narrower parent
        // is measured without wrapping, so the height can be smaller than on screen.
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(w, h);
        int measuredHeight = view.getMeasuredHeight();
        AppMethodBeat.o(70956);
        return measuredHeight;
    }
}
