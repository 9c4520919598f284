/*
 * Builds a full-width sheet pinned to the bottom of the screen that lists an order's outward and
 * inward journeys as tappable origin and destination rows. Builder collects a title, a cancelable
 * flag, the order model and a click listener; build() then inflates the layout, adds one row per
 * journey present, sets up the window and keeps the resulting CommonDialog. show, hide and
 * setDismiss act on that kept dialog. Each method except the constructors first asks
 * ASMUtils.getInterface for an object under a fixed key and index; if one is returned, the call
 * and its arguments go to its accessFunc and the local body is skipped.
 */
package com.eltatro.train.view.dialog;

import com.eltatro.base.view.dialog.CommonDialog;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.R;
import com.eltatro.train.greendao.entity.TrainPalOrderDetailModel;

public class HighChangeBottomDialog extends Dialog {
	public HighChangeBottomDialog(Context context) {
		super(context);
	}

	public HighChangeBottomDialog(Context context, int theme) {
		super(context, theme);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		if (ASMUtils.getInterface("178037b9f7ae2f651ae8358852264675", 1) != null) {
			ASMUtils.getInterface("178037b9f7ae2f651ae8358852264675", 1).accessFunc(1, new Object[]{savedInstanceState}, this);
			return;
		}
		super.onCreate(savedInstanceState);
	}

	/**
	 * Row callbacks: a method can fire only if build added the row for that journey, and the sheet
	 * is already dismissed when it runs.
	 */
	public interface OnItemClickListener {
		void onClickOutward();
		void onClickInward();
	}

	public static class Builder {
		private Context context;
		/**
		 * Null until build() runs. show, hide and setDismiss check it and do nothing before then,
		 * and getDialog returns null before then.
		 */
		private CommonDialog dialog;
		/**
		 * Heading used when setTitle is never called.
		 */
		private String title = "TrainPal";
		/**
		 * Passed to the dialog's setCancelable in build, so the default lets the back key close
		 * the sheet.
		 */
		private boolean cancelable = true;
		private OnItemClickListener onItemClickListener;

		/**
		 * Must be set before build(), which reads its outward and inward journeys without a null
		 * check on the model itself.
		 */
		private TrainPalOrderDetailModel orderDetailModel;

		public Builder(Context context) {
			this.context = context;
		}

		public Builder setTitle(String title) {
			if (ASMUtils.getInterface("f2f9f8dcc8f0e5e77db2f4fe6e29dc80", 1) != null) {
				return (Builder) ASMUtils.getInterface("f2f9f8dcc8f0e5e77db2f4fe6e29dc80", 1).accessFunc(1, new Object[]{title}, this);
			}
			this.title = title;
			return this;
		}

		public String getTitle() {
			if (ASMUtils.getInterface("f2f9f8dcc8f0e5e77db2f4fe6e29dc80", 2) != null) {
				return (String) ASMUtils.getInterface("f2f9f8dcc8f0e5e77db2f4fe6e29dc80", 2).accessFunc(2, new Object[0], this);
			}
			return title;
		}

		public Builder setCancelable(boolean cancelable) {
			if (ASMUtils.getInterface("f2f9f8dcc8f0e5e77db2f4fe6e29dc80", 3) != null) {
				// The flag is boxed as a Byte holding 1 or 0 so it can go in the Object array
				// handed to accessFunc.
				return (Builder) ASMUtils.getInterface("f2f9f8dcc8f0e5e77db2f4fe6e29dc80", 3).accessFunc(3, new Object[]{new Byte(cancelable ? (byte) 1 : (byte) 0)}, this);
			}
			this.cancelable = cancelable;
			return this;
		}

		public Builder setOrderDetailModel(TrainPalOrderDetailModel orderDetailModel) {
			if (ASMUtils.getInterface("f2f9f8dcc8f0e5e77db2f4fe6e29dc80", 4) != null) {
				return (Builder) ASMUtils.getInterface("f2f9f8dcc8f0e5e77db2f4fe6e29dc80", 4).accessFunc(4, new Object[]{orderDetailModel}, this);
			}
			this.orderDetailModel = orderDetailModel;
			return this;
		}

		public Builder setOnItemClickListener(OnItemClickListener onItemClickListener) {
			if (ASMUtils.getInterface("f2f9f8dcc8f0e5e77db2f4fe6e29dc80", 5) != null) {
				return (Builder) ASMUtils.getInterface("f2f9f8dcc8f0e5e77db2f4fe6e29dc80", 5).accessFunc(5, new Object[]{onItemClickListener}, this);
			}
			this.onItemClickListener = onItemClickListener;
			return this;
		}

		/**
		 * Each call creates a new CommonDialog and replaces the kept one. Later show, hide and
		 * setDismiss calls therefore act only on the newest dialog.
		 */
		public CommonDialog build() {
			if (ASMUtils.getInterface("f2f9f8dcc8f0e5e77db2f4fe6e29dc80", 6) != null) {
				return (CommonDialog) ASMUtils.getInterface("f2f9f8dcc8f0e5e77db2f4fe6e29dc80", 6).accessFunc(6, new Object[0], this);
			}
			// instantiate the dialog with the custom Theme
			@SuppressLint("InflateParams") View view = View.inflate(context, R.layout.layout_select_bottom_dialog, null);
			dialog = new CommonDialog(context, R.style.Base_Dialog);
			TextView titleTv = view.findViewById(R.id.title);
			LinearLayout dataLayout = view.findViewById(R.id.dataLayout);

			titleTv.setText(title);

			// A null journey gets no row, so a one-way order shows a single row, and an order with
			// neither journey leaves dataLayout empty. Rows are added in this order: outward
			// first, then inward.
			if (orderDetailModel.getOutwardJourney() != null) {
				View item = createItem(orderDetailModel.getOutwardJourney().getOrigin(), orderDetailModel.getOutwardJourney().getDestination());

				item.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						if (ASMUtils.getInterface("ad0039c084986a15ba053c615b762075", 1) != null) {
							ASMUtils.getInterface("ad0039c084986a15ba053c615b762075", 1).accessFunc(1, new Object[]{view}, this);
							return;
						}
						// Dismissal happens before the callback, and it happens even when no
						// listener is set.
						setDismiss();

						if (onItemClickListener != null) {
							onItemClickListener.onClickOutward();
						}
					}
				});
				dataLayout.addView(item);
			}

			if (orderDetailModel.getInwardJourney() != null) {
				View item = createItem(orderDetailModel.getInwardJourney().getOrigin(), orderDetailModel.getInwardJourney().getDestination());

				item.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						if (ASMUtils.getInterface("3da506ab406e09e0b195d2e0122d3f59", 1) != null) {
							ASMUtils.getInterface("3da506ab406e09e0b195d2e0122d3f59", 1).accessFunc(1, new Object[]{view}, this);
							return;
						}
						setDismiss();

						if (onItemClickListener != null) {
							onItemClickListener.onClickInward();
						}
					}
				});
				dataLayout.addView(item);
			}

			dialog.setCancelable(cancelable);

			dialog.setContentView(view);
			// Gravity BOTTOM anchors the sheet to the lower screen edge, and the animation style
			// controls how it enters and leaves.
			Window window = dialog.getWindow();
			window.setGravity(Gravity.BOTTOM);
			//从底部弹出的动画
			window.setWindowAnimations(R.style.upOrDownAn);

			// Must come after dialog is assigned above, because setMatchWidth reads dialog's
			// window.
			setMatchWidth();//宽度全屏

			return dialog;
		}

		/**
		 * Inflates one row and puts origin and destination into its two text views. The icon view
		 * is looked up but left as the layout defines it.
		 */
		private View createItem(String origin, String destination) {
			if (ASMUtils.getInterface("f2f9f8dcc8f0e5e77db2f4fe6e29dc80", 7) != null) {
				return (View) ASMUtils.getInterface("f2f9f8dcc8f0e5e77db2f4fe6e29dc80", 7).accessFunc(7, new Object[]{origin, destination}, this);
			}
			@SuppressLint("InflateParams") View view = View.inflate(context, R.layout.item_high_change_dialog, null);
			ImageView iv_icon = view.findViewById(R.id.iv_icon);
			TextView contentView = view.findViewById(R.id.tv_content);
			TextView contentView2 = view.findViewById(R.id.tv_content_2);

			contentView.setText(origin);
			contentView2.setText(destination);

			return view;
		}

		/**
		 * 设置宽度全屏
		 */
		public void setMatchWidth() {
			if (ASMUtils.getInterface("f2f9f8dcc8f0e5e77db2f4fe6e29dc80", 8) != null) {
				ASMUtils.getInterface("f2f9f8dcc8f0e5e77db2f4fe6e29dc80", 8).accessFunc(8, new Object[0], this);
				return;
			}
			// The window width becomes the display width in pixels; for example, a 1080-pixel-wide
			// screen gives lp.width 1080, so the sheet spans edge to edge. Only valid after build
			// has assigned dialog.
			WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
			Display d = wm.getDefaultDisplay(); // 获取屏幕宽、高用
			WindowManager.LayoutParams lp = dialog.getWindow().getAttributes(); // 获取对话框当前的参数值
			lp.width = d.getWidth(); // 宽度设置为屏幕的宽度
			dialog.getWindow().setAttributes(lp);
		}

		public void setDismiss() {
			if (ASMUtils.getInterface("f2f9f8dcc8f0e5e77db2f4fe6e29dc80", 9) != null) {
				ASMUtils.getInterface("f2f9f8dcc8f0e5e77db2f4fe6e29dc80", 9).accessFunc(9, new Object[0], this);
				return;
			}
			if (dialog != null) {
				dialog.dismiss();
			}
		}

		public CommonDialog getDialog() {
			if (ASMUtils.getInterface("f2f9f8dcc8f0e5e77db2f4fe6e29dc80", 10) != null) {
				return (CommonDialog) ASMUtils.getInterface("f2f9f8dcc8f0e5e77db2f4fe6e29dc80", 10).accessFunc(10, new Object[0], this);
			}
			return dialog;
		}

		public void show() {
			if (ASMUtils.getInterface("f2f9f8dcc8f0e5e77db2f4fe6e29dc80", 11) != null) {
				ASMUtils.getInterface("f2f9f8dcc8f0e5e77db2f4fe6e29dc80", 11).accessFunc(11, new Object[0], this);
				return;
			}
			if (dialog != null) {
				dialog.show();
			}
		}

		public void hide() {
			if (ASMUtils.getInterface("f2f9f8dcc8f0e5e77db2f4fe6e29dc80", 12) != null) {
				ASMUtils.getInterface("f2f9f8dcc8f0e5e77db2f4fe6e29dc80", 12).accessFunc(12, new Object[0], this);
				return;
			}
			if (dialog != null) {
				dialog.hide();
			}
		}
	}
}
