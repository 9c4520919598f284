/*
 * Shows and hides one shared loading dialog whose image runs a loaded animation; setLoading
 * replaces any dialog still showing and cancleLoading dismisses it, both through the static dialog
 * field.
 */
package com.eltatro.train.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.R;

public class LoadingDialogUtils {

	/**
	 * Single shared dialog, which keeps the Context it was built with until cancleLoading sets the
	 * field to null.
	 */
	private static Dialog dialog;

	/**
	 * 显示加载弹框
	 */
	public static void setLoading(Context context) {
		if (ASMUtils.getInterface("a499c3fcc7fdaf81ba488871a32275e4", 1) != null) {
			ASMUtils.getInterface("a499c3fcc7fdaf81ba488871a32275e4", 1).accessFunc(1, new Object[]{context}, null);
			return;
		}
		if (context == null) {
			return;
		}
		LayoutInflater inflater = LayoutInflater.from(context);
		View contentView = inflater.inflate(R.layout.loading, null, false);

		// A dialog still on screen is dismissed before the field is overwritten, so repeated calls
		// leave only one visible.
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
		dialog = new Dialog(context, R.style.loading);
		ImageView loading_iv = (ImageView) contentView.findViewById(R.id.loading_iv);

		Animation loading_anim = AnimationUtils.loadAnimation(context, com.eltatro.train.R.anim.loading_anim);
		LinearInterpolator lin = new LinearInterpolator();
		// LinearInterpolator keeps the animation rate constant, with no easing in or out.
		loading_anim.setInterpolator(lin);
		loading_iv.startAnimation(loading_anim);

		dialog.setContentView(contentView);
		// Cancelable lets Back close the dialog, which leaves the field set; the next setLoading
		// or cancleLoading copes through its isShowing check.
		dialog.setCancelable(true);
		dialog.show();
		dialog.setCancelable(true);

	}
	public static void cancleLoading(){
		if (ASMUtils.getInterface("a499c3fcc7fdaf81ba488871a32275e4", 2) != null) {
			ASMUtils.getInterface("a499c3fcc7fdaf81ba488871a32275e4", 2).accessFunc(2, new Object[0], null);
			return;
		}
		// Only a dialog that is still showing is dismissed; the reference is always cleared.
		if(null != dialog && dialog.isShowing()){
			dialog.dismiss();
		}
		dialog = null;
	}
}
