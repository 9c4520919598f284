/*
 * Link span that draws its text in a fixed blue with no underline.
 */
package com.eltatro.train.utils;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.URLSpan;

import com.miderel.patchdispatcher.ASMUtils;

/**
 * 去掉超连接下面的下滑线
 */
public class NoUnderLineSpan extends URLSpan {

	public NoUnderLineSpan(String url) {
		super(url);
	}

	@Override
	public void updateDrawState(TextPaint ds) {
		if (ASMUtils.getInterface("b52ad018c428fbe92e9abcebaa56622c", 1) != null) {
			ASMUtils.getInterface("b52ad018c428fbe92e9abcebaa56622c", 1).accessFunc(1, new Object[]{ds}, this);
			return;
		}
		// The parent applies its link styling first; the two lines after it override color and
		// underline.
		super.updateDrawState(ds);
		ds.setColor(Color.parseColor("#5B7FEF"));
		ds.setUnderlineText(false);
	}
}
