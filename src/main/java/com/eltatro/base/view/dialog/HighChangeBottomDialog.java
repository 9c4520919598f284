/*
 * Builds a bottom-anchored dialog that lists an order's outward and inward journeys as tappable
 * origin-to-destination rows. Callers set an order model, and optionally a title, a cancel flag
 * and a click listener, on the nested Builder, then call build(). build() inflates the content,
 * adds one row per non-null journey and returns a full-width CommonDialog that the Builder also
 * keeps. show(), hide() and setDismiss() act on that kept dialog afterwards, and a row tap
 * dismisses it before reporting outward or inward to the listener. The outer Dialog subclass only
 * forwards its constructors and onCreate to the platform.
 */
package com.eltatro.base.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.R;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.component.db.greendao.entity.TrainPalOrderDetailModel;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.foundation.collect.UbtCollectUtils;

public class HighChangeBottomDialog extends Dialog {
	/**
	 * Hot-patch redirect read by PatchProxy at the start of each instrumented method; when a patch
	 * reports the call as supported, the method returns the patch's result and skips its own body.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;
	
	public HighChangeBottomDialog(Context context) {
		super(context);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// AppMethodBeat.i and o bracket each instrumented method for tracing, so every early
		// return also calls o with the same id.
		AppMethodBeat.i(72087);
		if(PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 10785, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
			AppMethodBeat.o(72087);
			return;
		}
		super.onCreate(savedInstanceState);
		AppMethodBeat.o(72087);
	}

	public HighChangeBottomDialog(Context context, int themeResId) {
		super(context, themeResId);
	}

	public HighChangeBottomDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}

	/**
	 * Callback for a row tap; either method fires only after the dialog has been dismissed.
	 */
	public interface OnItemClickListener {
		public void onClickOutward();
		public void onClickInward();
	}
	/**
	 * Collects the settings and keeps the dialog it builds, so its show, hide and dismiss methods
	 * can act on that dialog later.
	 */
	public static class Builder{
		public static ChangeQuickRedirect changeQuickRedirect;
		/**
		 * Null until build() runs, so show(), hide() and setDismiss() do nothing and getDialog()
		 * returns null before then; each build() replaces it with a new dialog.
		 */
		private CommonDialog dialog;
		private OnItemClickListener onItemClickListener;
		private final Context context;

		public Builder(Context context) {
			this.context = context;
		}

		/**
		 * Copied to the dialog only inside build(), so changing it afterwards leaves an already
		 * built dialog unchanged.
		 */
		private boolean cancelable = true;

		public String getTitle() {
			return title;
		}

		public Builder setTitle(String title) {
			this.title = title;
			return this;
		}

		/**
		 * Shown as the heading unless setTitle is called before build().
		 */
		private String title = "RailBuddy";
		
		/**
		 * Must be set before build(), which reads its journeys without checking the model itself
		 * for null.
		 */
		private TrainPalOrderDetailModel orderDetailModel;

		public Builder setOrderDetailModel(TrainPalOrderDetailModel orderDetailModel) {
			this.orderDetailModel = orderDetailModel;
			return this;
		}
		
		/**
		 * Inflates one row layout and fills its two text views with the origin and destination;
		 * the returned view has no parent, and build() adds it to the container.
		 */
		private View createItem(String cityA,String cityB){
			AppMethodBeat.i(72082);
			PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{cityA,cityB}, this, changeQuickRedirect, false, 10787, new Class[]{String.class,String.class}, View.class);
			if(proxyResult.isSupported) {
				View localView = (View) proxyResult.result;
				AppMethodBeat.o(72082);
				return localView;
			}
			View view = View.inflate(context, 2131427877, null);
			ImageView imageView = view
					.findViewById(2131232174);
			TextView textViewA = view.findViewById(2131233960);
			TextView textViewB = view.findViewById(2131233962);
			textViewA.setText(cityA);
			textViewB.setText(cityB);
			AppMethodBeat.o(72082);
			return view;
		}
		public CommonDialog build(){
			AppMethodBeat.i(72081);
			PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 10786, new Class[]{}, CommonDialog.class);
			if(proxyResult.isSupported) {
				CommonDialog localCommonDialog = (CommonDialog) proxyResult.result;
				AppMethodBeat.o(72081);
				return localCommonDialog;
			}
			// Inflated without a parent and later set as the dialog's content; the CommonDialog is
			// created with a fixed theme resource.
			final View view = View.inflate(context, 2131428075, null);
			dialog = new CommonDialog(context, 2131820818);
			TextView textView = (TextView) view.findViewById(R.id.title);
			LinearLayout llContainer = view.findViewById(2131231459);
			textView.setText(title);
			// Rows are appended in order, so the outward row always sits above the inward row;
			// with neither journey present the container stays empty and only the title shows.
			if(orderDetailModel.getOutwardJourney()!=null){
				String cityA = orderDetailModel.getOutwardJourney().getOrigin();
				String cityB = orderDetailModel.getOutwardJourney().getDestination();
				View itemView = createItem(cityA,cityB);
				// Dismissing first means the listener runs with the dialog already closed; the
				// click is recorded for tracking on both the patched and the normal path.
				itemView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						AppMethodBeat.i(72079);
						if(PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 10792, new Class[]{View.class}, Void.TYPE).isSupported) {
							UbtCollectUtils.collectClick(v);
							AppMethodBeat.o(72079);
							return;
						}
						setDismiss();
						if(onItemClickListener!=null){
							onItemClickListener.onClickOutward();
						}
						UbtCollectUtils.collectClick(v);
						AppMethodBeat.o(72079);
					}
				});
				llContainer.addView(itemView);
			}
			// Mirrors the outward branch but reports onClickInward; an order with only an inward
			// journey yields a single row.
			if(orderDetailModel.getInwardJourney()!=null){
				String cityA = orderDetailModel.getInwardJourney().getOrigin();
				String cityB = orderDetailModel.getInwardJourney().getDestination();
				View itemView = createItem(cityA,cityB);
				itemView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						AppMethodBeat.i(72080);
						if(PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 10793, new Class[]{View.class}, Void.TYPE).isSupported) {
							UbtCollectUtils.collectClick(v);
							AppMethodBeat.o(72080);
							return;
						}
						setDismiss();
						if(onItemClickListener!=null){
							onItemClickListener.onClickInward();
						}
						UbtCollectUtils.collectClick(v);
						AppMethodBeat.o(72080);
					}
				});
				llContainer.addView(itemView);
			}
			// These settings need the dialog created above, and setMatchWidth reads the dialog
			// field too, so it can only run after that assignment.
			dialog.setCancelable(cancelable);
			dialog.setContentView(view);
			Window dialogWindow = dialog.getWindow();
			// Gravity.BOTTOM anchors the window to the bottom of the screen, and the window
			// animation style sets how it enters and leaves.
			dialogWindow.setGravity(Gravity.BOTTOM);
			dialogWindow.setWindowAnimations(2131821873);
			setMatchWidth();
			AppMethodBeat.o(72081);
			return dialog;
		}


		/**
		 * Shows the dialog from the most recent build(); before any build() nothing happens.
		 */
		public void show(){
			AppMethodBeat.i(72085);
			if(PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 10790, new Class[]{}, Void.TYPE).isSupported) {
				AppMethodBeat.o(72085);
				return;
			}
			if (dialog!=null){
				dialog.show();
			}
			AppMethodBeat.o(72085);
		}
		/**
		 * Hides the window without dismissing it; does nothing before build().
		 */
		public void hide(){
			AppMethodBeat.i(72086);
			if(PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 10791, new Class[]{}, Void.TYPE).isSupported) {
				AppMethodBeat.o(72086);
				return;
			}
			if (dialog!=null){
				dialog.hide();
			}
			AppMethodBeat.o(72086);
		}

		public CommonDialog getDialog() {
			return dialog;
		}

		
		public Builder setOnItemClickListener(OnItemClickListener onItemClickListener){
			this.onItemClickListener = onItemClickListener;
			return this;
		}
		
		/**
		 * Both row click handlers call this before notifying the listener; it does nothing before
		 * build().
		 */
		public void setDismiss(){
			AppMethodBeat.i(72084);
			if(PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 10789, new Class[]{}, Void.TYPE).isSupported) {
				AppMethodBeat.o(72084);
				return;
			}
			if(dialog != null){
				dialog.dismiss();
			}
			AppMethodBeat.o(72084);
		}



		// Stretches the dialog window to the full display width.
		public void setMatchWidth(){
			AppMethodBeat.i(72083);
			if(PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 10788, new Class[]{}, Void.TYPE).isSupported) {
				AppMethodBeat.o(72083);
				return;
			}
			// Uses the display's pixel width, so on a 1080-pixel-wide display p.width becomes
			// 1080; dialog must already exist, so this needs build() to have run.
			WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
			Display d = wm.getDefaultDisplay();
			android.view.WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
			p.width = (int) d.getWidth();
			dialog.getWindow().setAttributes(p);
			AppMethodBeat.o(72083);
		}

		/**
		 * Takes effect only if called before build().
		 */
		public Builder setCancelable(boolean cancelable){
			this.cancelable = cancelable;
			return this;
		}


	}

}
