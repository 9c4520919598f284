/*
 * Callback pair that receives an integer value at an animation's start and end.
 */
package com.eltatro.base.view;

public interface AnimatorListener {
	public void startValue(int value);

	public void endValue(int value);
}
