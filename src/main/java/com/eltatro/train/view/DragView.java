/*
 * Lets a finger drag the parent's content by scrolling the parent, then animates the parent back
 * to scroll offset zero on release: onTouchEvent starts the Scroller, and computeScroll applies
 * its positions to the parent frame by frame.
 */
package com.eltatro.train.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import com.miderel.patchdispatcher.ASMUtils;

public class DragView extends View {
	private int lastX;
	private int lastY;
	private Scroller mScroller;

	public DragView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mScroller = new Scroller(context);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// When ASMUtils returns a handler for this index, the event goes to it and the local logic
		// below is skipped.
		if (ASMUtils.getInterface("de679154c5d9b7b935e27cbbb712f2a5", 1) != null) {
			return (Boolean) ASMUtils.getInterface("de679154c5d9b7b935e27cbbb712f2a5", 1).accessFunc(1, new Object[]{event}, this);
		}
		int x = (int) event.getX();
		int y = (int) event.getY();
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				lastX = x;
				lastY = y;
				break;
			case MotionEvent.ACTION_MOVE:
				// lastX is never updated on move because this view moves with the scroll: down at
				// 50, move to 60, scrollBy(-10) shifts the view so the finger reads 50 again.
				int dX = x - lastX;
				int dY = y - lastY;
				View view = (View) getParent();
				((View) getParent()).scrollBy(-dX, -dY);
				break;
			case MotionEvent.ACTION_UP:
				// Scroll the parent back to its origin on release
				View view2 = (View) getParent();
				// Starting from a parent scroll of (30, -20), this animates by (-30, 20) to end at
				// (0, 0).
				mScroller.startScroll(view2.getScrollX(), view2.getScrollY(),
						-view2.getScrollX(), -view2.getScrollY());
				break;
		}
		return true;
	}

	@Override
	public void computeScroll() {
		if (ASMUtils.getInterface("de679154c5d9b7b935e27cbbb712f2a5", 2) != null) {
			ASMUtils.getInterface("de679154c5d9b7b935e27cbbb712f2a5", 2).accessFunc(2, new Object[]{}, this);
			return;
		}
		super.computeScroll();
		if (mScroller.computeScrollOffset()) {
			((View) getParent()).scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
		}
		// Requests another draw, which calls computeScroll again, so the Scroller keeps advancing
		// while it runs.
		invalidate();
	}
}
