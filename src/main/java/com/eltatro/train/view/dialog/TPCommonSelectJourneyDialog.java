/*
 * Shows a full-width dialog anchored to the bottom that lists journeys. setData stores an order
 * model and a list of TPSelectJourneyDialogModel. create() then inflates one row per entry,
 * showing its origin and destination, and routes each row's click to that entry's own listener.
 * create() must follow setData because the row loop reads the list, while show and dismiss do
 * nothing until create() has set the dialog. Each method other than the constructors first asks
 * ASMUtils for a dispatcher and, when one exists, hands the call over instead of running its body.
 */
package com.eltatro.train.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miderel.patchdispatcher.ASMUtils;
import com.miderel.patchdispatcher.IChangeDispatcher;
import com.eltatro.train.R;
import com.eltatro.train.greendao.entity.TrainPalOrderDetailModel;
import com.eltatro.train.model.others.TPSelectJourneyDialogModel;
import com.eltatro.train.utils.ServiceInfoUtil;

import java.util.List;

/**
 * The outer class adds only constructors; the Builder creates a CustomerDialog instead.
 */
public class TPCommonSelectJourneyDialog extends Dialog {

	public TPCommonSelectJourneyDialog(Context context) {
		super(context);
	}

	public TPCommonSelectJourneyDialog(Context context, int themeResId) {
		super(context, themeResId);
	}

	public static class Builder {
		private Context context = null;
		private CustomerDialog dialog = null;
		private List<TPSelectJourneyDialogModel> datas;
		private TrainPalOrderDetailModel orderDetailModel;

		public Builder(Context context){
			this.context = context;
		}
		
		// 设置需要显示的行程
		public Builder setData(TrainPalOrderDetailModel mOrderDetailModel,
				List<TPSelectJourneyDialogModel> data) {
			if (ASMUtils.getInterface("d611c02a2842b53f6893c5a889d86be8", 1) != null) {
				return (TPCommonSelectJourneyDialog.Builder) ASMUtils
						.getInterface("d611c02a2842b53f6893c5a889d86be8", 1)
						.accessFunc(1, new Object[] { mOrderDetailModel, data },
								this);
			}

			this.orderDetailModel = mOrderDetailModel;
			// The list reference is kept, so changes made to it before create() appear in the
			// rows.
			datas = data;
			return this;
		}

		public CustomerDialog create() {
			if (ASMUtils.getInterface("d611c02a2842b53f6893c5a889d86be8", 2) != null) {
				return (CustomerDialog) ASMUtils.getInterface("d611c02a2842b53f6893c5a889d86be8", 2).accessFunc(2,
						new Object[] {}, this);
			}
			dialog = new CustomerDialog(context,R.style.Base_Dialog);
			View mView = LayoutInflater.from(context).inflate(R.layout.layout_select_journey_dialog, null);
			dialog.setContentView(mView);
			setLayout(mView);

			// Gravity, animation and width are set after the content view, on the window this
			// dialog will show in.
			Window window = dialog.getWindow();
			window.setGravity(Gravity.BOTTOM);
			window.setWindowAnimations(R.style.upOrDownAn);
			
			setMatchWidth();
			
			return dialog;
		}

		/**
		 * 设置布局
		 */
		private void setLayout(View mView) {
			IChangeDispatcher dispatcher = ASMUtils.getInterface("d611c02a2842b53f6893c5a889d86be8", 3);
			if (dispatcher != null) {
				ASMUtils.getInterface("d611c02a2842b53f6893c5a889d86be8", 3).accessFunc(3, new Object[] { mView },
						this);
				return;
			}
			LinearLayout layoutContent = (LinearLayout) mView.findViewById(R.id.layout_content);
			// Clearing first removes any children the layout already has, so only rows built from
			// datas remain; an empty list leaves no rows.
			layoutContent.removeAllViews();
			for (int i = 0; i < datas.size(); i++) {
				View inflate = View.inflate(context, R.layout.item_dialog_select_journey, null);
				LinearLayout layoutContainer = (LinearLayout) inflate.findViewById(R.id.layout_container);
				TextView tvFrom = (TextView) inflate.findViewById(R.id.tv_from);
				TextView tvTo = (TextView) inflate.findViewById(R.id.tv_to);
				TPSelectJourneyDialogModel model = datas.get(i);
				tvFrom.setText(model.getOrderJourneyModel().getOrigin());
				tvTo.setText(model.getOrderJourneyModel().getDestination());
				// Nothing here dismisses the dialog on a row click, so closing it is up to that
				// model's listener calling dismiss().
				layoutContainer.setOnClickListener(model.getListener());
				layoutContent.addView(inflate);
			}
		}

		/**
		 * 设置Dialog宽度充满屏幕
		 */
		@SuppressWarnings("deprecation")
		public void setMatchWidth() {
			if (ASMUtils.getInterface("d611c02a2842b53f6893c5a889d86be8", 4) != null) {
				ASMUtils.getInterface("d611c02a2842b53f6893c5a889d86be8", 4).accessFunc(4, new Object[] {}, this);
				return;
			}
			Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
			WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
			// Display.getWidth gives the screen width in pixels; together with BOTTOM gravity, the
			// dialog spans the full bottom edge.
			params.width = display.getWidth();
			dialog.getWindow().setAttributes(params);
		}
		
		public void show() {
			if (ASMUtils.getInterface("d611c02a2842b53f6893c5a889d86be8", 5) != null) {
				ASMUtils.getInterface("d611c02a2842b53f6893c5a889d86be8", 5).accessFunc(5, new Object[] {},
						this);
				return;
			}

			// The null check makes show a no-op before create(); the action is reported before the
			// dialog appears.
			if (null != dialog) {
				ServiceInfoUtil.pushActionControl("TPCommonSelectJourneyDialog", "show");
				dialog.show();
			}
		}
		
		public void dismiss() {
			if (ASMUtils.getInterface("d611c02a2842b53f6893c5a889d86be8", 6) != null) {
				ASMUtils.getInterface("d611c02a2842b53f6893c5a889d86be8", 6).accessFunc(6, new Object[] {},
						this);
				return;
			}

			if (null != dialog) {
				// Like show, this reports through ServiceInfoUtil only when a dialog exists, and
				// does so before dismissing it.
				ServiceInfoUtil.pushActionControl("TPCommonSelectJourneyDialog", "dismiss");
				dialog.dismiss();
			}
		}
	}
}
