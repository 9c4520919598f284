/*
 * A ViewPager whose swiping can be switched off. While the flag is false, neither touch handling
 * nor interception runs, so swipes do nothing and child views still get their touches. Pages can
 * still be changed in code through setCurrentItem. Each method first forwards to an ASMUtils
 * handler for its index when one is returned, skipping its own body.
 */
package com.eltatro.train.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.miderel.patchdispatcher.ASMUtils;

public class NoScrollViewPager extends ViewPager {

	/**
	 * Starts false, so swiping stays off until setScrollable(true) is called.
	 */
	private boolean isScrollable;

	public NoScrollViewPager(Context context, AttributeSet attrs) {

		super(context, attrs);

	}

	public NoScrollViewPager(Context context) {
		super(context);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (ASMUtils.getInterface("ae3d6f87817fc4d41141e2aa31ddb76f", 1) != null) {
			return (Boolean) ASMUtils.getInterface("ae3d6f87817fc4d41141e2aa31ddb76f", 1).accessFunc(1, new Object[]{event}, this);
		}

		if (isScrollable) {

			return super.onTouchEvent(event);

		}

		return false;

	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		if (ASMUtils.getInterface("ae3d6f87817fc4d41141e2aa31ddb76f", 2) != null) {
			return (Boolean) ASMUtils.getInterface("ae3d6f87817fc4d41141e2aa31ddb76f", 2).accessFunc(2, new Object[]{event}, this);
		}

		if (isScrollable) {

			return super.onInterceptTouchEvent(event);

		}

		// Not intercepting lets child views receive the whole gesture even when it is a horizontal
		// swipe.
		return false;

	}

	@Override
	public void setCurrentItem(int item, boolean smooth) {
		if (ASMUtils.getInterface("ae3d6f87817fc4d41141e2aa31ddb76f", 3) != null) {
			// Booleans reach the handler boxed as a Byte, 1 for true and 0 for false.
			ASMUtils.getInterface("ae3d6f87817fc4d41141e2aa31ddb76f", 3).accessFunc(3, new Object[]{new Integer(item), new Byte(smooth ? (byte) 1 : (byte) 0)}, this);
			return;
		}

		super.setCurrentItem(item, smooth);

	}

	@Override
	public void setCurrentItem(int item) {
		if (ASMUtils.getInterface("ae3d6f87817fc4d41141e2aa31ddb76f", 4) != null) {
			ASMUtils.getInterface("ae3d6f87817fc4d41141e2aa31ddb76f", 4).accessFunc(4, new Object[]{new Integer(item)}, this);
			return;
		}

		// The one-argument form always jumps without animation; use the two-argument form to
		// animate.
		super.setCurrentItem(item, false);

	}

	public boolean isScrollable() {
		if (ASMUtils.getInterface("ae3d6f87817fc4d41141e2aa31ddb76f", 5) != null) {
			return (Boolean) ASMUtils.getInterface("ae3d6f87817fc4d41141e2aa31ddb76f", 5).accessFunc(5, new Object[]{}, this);
		}
		return isScrollable;
	}

	public void setScrollable(boolean scrollable) {
		if (ASMUtils.getInterface("ae3d6f87817fc4d41141e2aa31ddb76f", 6) != null) {
			ASMUtils.getInterface("ae3d6f87817fc4d41141e2aa31ddb76f", 6).accessFunc(6, new Object[]{new Byte(scrollable ? (byte) 1 : (byte) 0)}, this);
			return;
		}
		isScrollable = scrollable;
	}
}
