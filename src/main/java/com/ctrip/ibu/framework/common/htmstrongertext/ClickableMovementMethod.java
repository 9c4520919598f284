/*
 * Lets a TextView react to taps on ClickableSpan text. A touch down on a span selects that span's
 * text, and a touch up runs its onClick. A down or up that misses every span clears the selection,
 * and other touch actions are not handled. One shared instance comes from getInstance and is
 * installed as a view's movement method. initialize clears any selection when text is attached.
 */
package com.ctrip.ibu.framework.common.htmstrongertext;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.BaseMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ClickableMovementMethod extends BaseMovementMethod {
    public static ChangeQuickRedirect changeQuickRedirect;

    private static ClickableMovementMethod sInstance;

    public static ClickableMovementMethod getInstance() {
        // When a PatchProxy redirect reports the call as supported, its result replaces the code
        // below; the same guard opens each method in these files.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 13652, new Class[0]);
        if (result.isSupported) {
            return (ClickableMovementMethod) result.result;
        }

        // The instance is created on the first call, and the same object is returned after that.
        if (sInstance == null) {
            sInstance = new ClickableMovementMethod();
        }

        return sInstance;
    }

    @Override public void initialize(TextView widget, Spannable text) {
        if (PatchProxy.proxy(new Object[]{widget, text}, this, changeQuickRedirect, false, 13654, new Class[]{TextView.class, Spannable.class}).isSupported) {
            return;
        }
        Selection.removeSelection(text);
    }

    @Override public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{widget, buffer, event}, this, changeQuickRedirect, false, 13653, new Class[]{TextView.class, Spannable.class, MotionEvent.class});
        if (result.isSupported) {
            return (Boolean) result.result;
        }

        int action = event.getActionMasked();

        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX();
            int y = (int) event.getY();

            // Converts the touch point from view to layout coordinates by removing padding and
            // adding scroll; for example, a tap at x=50 with left padding 10 and scrollX 30
            // becomes layout x=70.
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();

            x += widget.getScrollX();
            y += widget.getScrollY();

            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);

            // Asking for spans from off to off returns those covering that character; when several
            // overlap, only the first one returned is used.
            ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);

            if (link.length > 0) {
                if (action == MotionEvent.ACTION_UP) {
                    link[0].onClick(widget);
                } else if (action == MotionEvent.ACTION_DOWN) {
                    Selection.setSelection(buffer, buffer.getSpanStart(link[0]), buffer.getSpanEnd(link[0]));
                }
                // Down and up over a link are both consumed, so the down that set the selection is
                // followed by the up that fires the click.
                return true;
            } else {
                Selection.removeSelection(buffer);
            }
        }

        // Move and cancel events, and down or up over plain text, are reported as not handled.
        return false;
    }
}
