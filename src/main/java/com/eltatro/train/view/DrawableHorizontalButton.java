/*
 * Draws a button's text and its left compound drawable (or the right one when there is no left) as
 * one block centered horizontally. It lays the content out at the left edge by setting right
 * padding to the spare width, then shifts the canvas by half that width.
 */
package com.eltatro.train.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.Button;

import com.miderel.patchdispatcher.ASMUtils;

public class DrawableHorizontalButton extends Button {

	public DrawableHorizontalButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// A handler returned by ASMUtils for this index replaces the whole draw, including the
		// centering.
		if (ASMUtils.getInterface("d14147297e94a3ce59941d3d355066e0", 1) != null) {
			ASMUtils.getInterface("d14147297e94a3ce59941d3d355066e0", 1).accessFunc(1, new Object[]{canvas}, this);
			return;
		}
		super.onDraw(getTopCanvas(canvas));
	}

	private Canvas getTopCanvas(Canvas canvas) {
		if (ASMUtils.getInterface("d14147297e94a3ce59941d3d355066e0", 2) != null) {
			return (Canvas) ASMUtils.getInterface("d14147297e94a3ce59941d3d355066e0", 2).accessFunc(2, new Object[]{canvas}, this);
		}
		Drawable drawable[] = getCompoundDrawables();
		if (drawable == null)
			return canvas;

		Drawable left = drawable[0];
		if (left == null) {
			left = drawable[2];
		}

		float textWidth = 0f;

		if (left != null) {
			textWidth = getPaint().measureText(getText().toString())
					+ left.getIntrinsicWidth()
					+ getCompoundDrawablePadding();
		} else {
			textWidth = getPaint().measureText(getText().toString());

		}

		// Overwrites padding on all sides. A content width of 150 in a 300-wide button gives right
		// padding 150 and a canvas shift of 75.
		setPadding(0, 0, (int) (getWidth() - textWidth), 0);

		float translateLeft = (getWidth() - textWidth) / 2;
		canvas.translate(translateLeft, 0);

		return canvas;
	}

}
