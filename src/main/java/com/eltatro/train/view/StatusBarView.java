/*
 * Builds a LinearLayout holding one full-width child View whose height matches the system status
 * bar, tinted with a color resource read when the view is created. Each constructor stores the
 * Context and calls init, which builds that child; invalidate then clears the layout and re-adds
 * it. Each method first asks ASMUtils.getInterface for a handler under its own index and, if one
 * is returned, passes the call and its arguments to that handler's accessFunc instead of running
 * its own body.
 */
package com.eltatro.train.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.R;
import com.eltatro.train.application.PalApplication;
import com.eltatro.train.utils.CommonUtils;
import com.eltatro.train.utils.DisplayUtils;

public class StatusBarView extends LinearLayout{
	private Context context;
	private View contentView;
	/**
	 * Resolved once per instance through the application context rather than the view's context;
	 * setBgColor never changes it.
	 */
	private int color = CommonUtils.getResColor(PalApplication.getInstance().getApplicationContext(), R.color.color_transparent);

	public StatusBarView(Context context) {
		super(context);
		this.context = context;
		init();
	}

	public StatusBarView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		init();
	}

	public StatusBarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.context = context;
		init();
	}

	private void init() {
		if (ASMUtils.getInterface("2a18d9b2f0754bf90f7c83b8a7af921d", 1) != null) {
			ASMUtils.getInterface("2a18d9b2f0754bf90f7c83b8a7af921d", 1).accessFunc(1, new Object[0], this);
			return;
		}
		createStatusView();
	}

	private void createStatusView() {
		if (ASMUtils.getInterface("2a18d9b2f0754bf90f7c83b8a7af921d", 2) != null) {
			ASMUtils.getInterface("2a18d9b2f0754bf90f7c83b8a7af921d", 2).accessFunc(2, new Object[0], this);
			return;
		}
		// contentView must exist before invalidate runs, because invalidate adds it to this
		// layout.
		contentView = new View(context);
		LayoutParams contentViewPara = new LayoutParams(LayoutParams.MATCH_PARENT, getStatusBarHeight(context));
		contentView.setLayoutParams(contentViewPara);
		contentView.setBackgroundColor(color);
		// Here invalidate attaches the child, not just a redraw request.
		invalidate();
	}

	@Override
	public void invalidate() {
		if (ASMUtils.getInterface("2a18d9b2f0754bf90f7c83b8a7af921d", 3) != null) {
			ASMUtils.getInterface("2a18d9b2f0754bf90f7c83b8a7af921d", 3).accessFunc(3, new Object[0], this);
			return;
		}
		// Clearing first detaches contentView, so re-adding it keeps it the only child and never
		// adds it twice.
		this.removeAllViews();
		this.addView(contentView);
	}


	/**
	 * @category 获取StatusBar的高度.
	 * @param context
	 * @return
	 */
	public static int getStatusBarHeight(Context context){
		if (ASMUtils.getInterface("2a18d9b2f0754bf90f7c83b8a7af921d", 4) != null) {
			return (int)ASMUtils.getInterface("2a18d9b2f0754bf90f7c83b8a7af921d", 4).accessFunc(4, new Object[] {context}, null);
		}
		int result = 0;
		// getIdentifier returns 0 when no status_bar_height dimen exists, which sends the code to
		// the 20dp fallback.
		int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
		if (resourceId > 0) {
			// getDimensionPixelOffset truncates the size to whole pixels.
			result = context.getResources().getDimensionPixelOffset(resourceId);
		}else{
			result = DisplayUtils.dp2px(context, 20);
		}
		return result;
	}



	/**
	 * @category 设置状态栏的背景色.
	 * @param color
	 */

	public StatusBarView setBgColor(int color) {
		if (ASMUtils.getInterface("2a18d9b2f0754bf90f7c83b8a7af921d", 5) != null) {
			return (StatusBarView)ASMUtils.getInterface("2a18d9b2f0754bf90f7c83b8a7af921d", 5).accessFunc(5, new Object[] {color}, this);
		}
		// This tints the LinearLayout itself; the parameter shadows the color field, so
		// contentView keeps its original color.
		this.setBackgroundColor(color);
		this.invalidate();


		return this;
	}

	public StatusBarView setBgResource(int resource) {
		if (ASMUtils.getInterface("2a18d9b2f0754bf90f7c83b8a7af921d", 6) != null) {
			return (StatusBarView)ASMUtils.getInterface("2a18d9b2f0754bf90f7c83b8a7af921d", 6).accessFunc(6, new Object[] {resource}, this);
		}
		this.setBackgroundResource(resource);
		this.invalidate();



		// Returning this lets setter calls be chained.
		return this;
	}

}
