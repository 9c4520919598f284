package exposure;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Tells a listener when a view's window gains or loses focus while the view is attached, the way
 * ExposureHandler follows window focus: a page shows again when its window comes back to front.
 */
public class ViewFocusHelper {

    public interface OnFocusChangeListener {
        void onFocusChange(View view, boolean hasFocus);
    }

    public static void observe(final View view, final OnFocusChangeListener listener) {
        if (view == null || listener == null) {
            return;
        }
        final ViewTreeObserver.OnWindowFocusChangeListener focusListener = hasFocus -> listener.onFocusChange(view, hasFocus);
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.getViewTreeObserver().addOnWindowFocusChangeListener(focusListener);
                if (v.hasWindowFocus()) {
                    listener.onFocusChange(v, true);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                v.getViewTreeObserver().removeOnWindowFocusChangeListener(focusListener);
                listener.onFocusChange(v, false);
            }
        });
        if (view.isAttachedToWindow()) {
            view.getViewTreeObserver().addOnWindowFocusChangeListener(focusListener);
            if (view.hasWindowFocus()) {
                listener.onFocusChange(view, true);
            }
        }
    }
}
