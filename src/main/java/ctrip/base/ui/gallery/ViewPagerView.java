/*
 * A ViewPagerFixed subclass that catches IllegalArgumentException thrown while deciding whether to
 * intercept a touch, logs it and reports no interception. It also stores a TouchListener.
 */
package ctrip.base.ui.gallery;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ViewPagerView extends ViewPagerFixed {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TouchListener mTouchListener;
    public ViewPagerView(Context context) {
        super(context);
    }

    public ViewPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When the proxy handles the call, its boolean result decides the interception.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{ev}, this, changeQuickRedirect, false, 30941, new Class[]{MotionEvent.class}, boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException ex) {
            // Returning false leaves the gesture with the child views instead of the pager.
            ex.printStackTrace();
            return false;
        }
    }

    public interface TouchListener {
        void onTouchListener();
    }

    /**
     * Only stores the listener; this class does not call it.
     */
    public void setmTouchListener(TouchListener mTouchListener) {
        this.mTouchListener = mTouchListener;
    }


}
