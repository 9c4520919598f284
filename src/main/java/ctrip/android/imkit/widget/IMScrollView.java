/*
 * Reports each scroll position change of a ScrollView to one optional listener, after the base
 * class has handled it.
 */
package ctrip.android.imkit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class IMScrollView extends ScrollView {
    public static ChangeQuickRedirect changeQuickRedirect;
    private OnScrollListener listener;

    /**
     * The listener gets the new and previous offsets; with no listener only the base handling
     * runs.
     */
    @Override
    public void onScrollChanged(int x, int y, int oldX, int oldY) {
        if(PatchProxy.proxy(new Object[]{new Integer(x), new Integer(y), new Integer(oldX), new Integer(oldY)}, this, changeQuickRedirect, false, 39432, new Class[]{int.class, int.class, int.class, int.class}).isSupported) {
            return;
        }
        super.onScrollChanged(x, y, oldX, oldY);
        if(this.listener != null) {
            this.listener.onScroll(x, y, oldX, oldY);
        }
    }

    /**
     * Holds a single listener, so a new one replaces the old and null stops the callbacks.
     */
    public void setOnScrollListener(OnScrollListener l) {
        this.listener = l;
    }

    public IMScrollView(Context context) {
        super(context);
    }

    public IMScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IMScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public interface OnScrollListener {
        void onScroll(int x, int y, int oldX, int oldY);
    }
}
