/*
 * Lets the user drag the parent's content with a finger, then animates it back to its origin on
 * release. Each move scrolls the parent by the opposite of the finger's offset from the down
 * point. On up, a Scroller is started from the parent's current scroll position toward zero, and
 * computeScroll applies the scroller's positions to the parent on each frame.
 */
package com.eltatro.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

public class DragView extends View {
	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * Finger position in this view's coordinates, recorded only at ACTION_DOWN. Each scrollBy
	 * moves this view along with the finger, so the touch stays near the same local point and
	 * these values need no update.
	 */
	private int lastX;
	private int lastY;

	private final Scroller mScroller;

	public DragView(Context context, AttributeSet attrs) {
		super(context, attrs);
		AppMethodBeat.i(71176);
		mScroller = new Scroller(context);
		AppMethodBeat.o(71176);
	}

	@Override
	public void computeScroll() {
		AppMethodBeat.i(71178);
		// When the patch proxy reports the call as supported, the rest of the body is skipped.
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10014, new Class[0], Void.TYPE).isSupported) {
			AppMethodBeat.o(71178);
			return;
		}
		super.computeScroll();
		// While the animation runs, the parent is moved to the scroller's interpolated position on
		// each frame.
		if (mScroller.computeScrollOffset()) {
			((View) getParent()).scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
		}
		invalidate();
		AppMethodBeat.o(71178);
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		AppMethodBeat.i(71177);
		PatchProxyResult proxy = PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 10013, new Class[]{MotionEvent.class}, Boolean.TYPE);
		if (proxy.isSupported) {
			boolean booleanValue = ((Boolean) proxy.result).booleanValue();
			AppMethodBeat.o(71177);
			return booleanValue;
		}
		int x = (int) event.getX();
		int y = (int) event.getY();
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				lastX = x;
				lastY = y;
				break;
			case MotionEvent.ACTION_MOVE:
				// Example: down at x=50, then a move at x=60, gives offsetX 10. Scrolling the
				// parent by -10 shifts its content, and this view, 10 pixels right.
				int offsetX = x - lastX;
				int offsetY = y - lastY;
				View scroll = (View) getParent();
				((View) getParent()).scrollBy(-offsetX, -offsetY);
				break;
			case MotionEvent.ACTION_UP:
				View scroll1 = (View) getParent();
				// The scroll starts at the parent's current offset and moves by its negation, so
				// it ends at 0,0. For example, scrollX -40 animates by +40.
				mScroller.startScroll(scroll1.getScrollX(), scroll1.getScrollY(), -scroll1.getScrollX(), -scroll1.getScrollY());
				break;
		}
		AppMethodBeat.o(71177);
		// Returning true claims the gesture, so move and up events keep arriving after the down.
		return true;
	}
}
