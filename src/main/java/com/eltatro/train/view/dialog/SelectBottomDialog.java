/*
 * Builds and shows a bottom-anchored list picker. Builder keeps the context, title, the current
 * choice and one string per row. create() inflates the card layout, adds one tappable row per
 * string and wraps it all in a CommonDialog. Tapping a row closes the dialog and passes that
 * string to onDailogListener. The dialog field stays null until create() runs, so show(), hide(),
 * setdismiss(), setALLWidth() and getDialog() only work after it.
 */
package com.eltatro.train.view.dialog;

import com.eltatro.base.view.dialog.CommonDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eltatro.train.R;
import com.eltatro.train.callback.AddPushUserInfoListener;
import com.eltatro.train.callback.OnDailogListener;
import com.eltatro.train.view.CircleProgressBar;

import java.util.ArrayList;

/**
 * 底部弹出的列表选择框
 */
public class SelectBottomDialog extends Dialog {

	public static class Builder {
		private DialogInterface.OnCancelListener onCancelListener;
		private Context context = null;
		private String data = null;
		private View layout = null;
		private CommonDialog dialog = null;
		private CircleProgressBar progress = null;
		private TextView contentText = null;
		private String content = null;
		private TextView cancelBtn = null;
		private TextView okBtn = null;
		private TextView departureCotent = null;
		private LinearLayout rangerLayout = null;
		private LayoutInflater mInflater = null;
		private AddPushUserInfoListener addPushUserInfoListener;
		private OnDailogListener onDailogListener;
		private ArrayList<String> dataList = new ArrayList<>();
		private String title = "Select a card type";
		private String curText = "";
		private boolean cancelable = true;

		/**
		 * dataList is kept by reference, so changes made to it before create() show up as rows. A
		 * null dataList makes create() throw when it calls size().
		 */
		public Builder(Context context, AddPushUserInfoListener addPushUserInfoListener, OnDailogListener onDailogListener, ArrayList<String> dataList, String title, String curText) {
			this.context = context;
			this.addPushUserInfoListener = addPushUserInfoListener;
			this.onDailogListener = onDailogListener;
			this.dataList = dataList;
			this.title = title;
			this.curText = curText;
		}

		/**
		 * @return the onCancelListener
		 */
		public DialogInterface.OnCancelListener getOnCancelListener() {
			return onCancelListener;
		}

		/**
		 * @param onCancelListener
		 *            the onCancelListener to set
		 */
		public void setOnCancelListener(DialogInterface.OnCancelListener onCancelListener) {
			// The listener is stored so create() can apply it, and it is also forwarded when a
			// dialog already exists, so it may be set before or after create().
			this.onCancelListener = onCancelListener;
			if (dialog != null) {
				dialog.setOnCancelListener(onCancelListener);
			}
		}

        /**
		 * set conxtent
		 * 
		 * @param data
		 */
		public void setContentText(String data) {
			this.data = data;
		}

		public String getContextText() {
			return this.data;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public String getTitle() {
			return this.title;
		}


		public void setCancelable(boolean cancelable) {
			this.cancelable = cancelable;
		}

		/**
		 * set conxtent
		 * 
		 * @param content
		 */
		public void setContent(String content) {
			this.content = content;
			if (!TextUtils.isEmpty(content) && contentText != null) {
				contentText.setText(Html.fromHtml(content));
			}
		}

		public String getContent() {
			return content;
		}

		/**
		 * Each call replaces the layout field with the new view, and create() uses this overload,
		 * inflating with no parent.
		 */
		public View getLayout(int layoutId) {
			layout = LayoutInflater.from(context).inflate(layoutId, null);
			return layout;
		}

		public View getLayout(int layoutId, ViewGroup root) {
			layout = LayoutInflater.from(context).inflate(layoutId, root);
			return layout;
		}

		/**
		 * @return Dialog.
		 */
		public CommonDialog create() {
			// Every call inflates a fresh layout and builds a new CommonDialog, and the dialog
			// field then points to the newest one.
			layout = getLayout(R.layout.card_info_dialog);
			dialog = new CommonDialog(context, R.style.Base_Dialog);

			TextView titleText = (TextView) layout.findViewById(R.id.titleBtn);
			ImageView cancelBtn = (ImageView) layout.findViewById(R.id.cancelBtn);
			LinearLayout dataLayout = (LinearLayout) layout.findViewById(R.id.dataLayout);

			mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			titleText.setText(title);
			cancelBtn.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					setdismiss();
				}
			});
			// Rows are added in list order. An empty list gives a dialog with only the title and
			// the close icon.
			for (int i = 0; i < dataList.size(); i++) {
				View view = mInflater.inflate(R.layout.train_uk_select_bottom_part, null);
				TextView payTypeText = (TextView) view.findViewById(R.id.payTypeText);
				ImageView arrImage = (ImageView) view.findViewById(R.id.arrImage);
				// The match ignores case, so curText "visa" marks the row "VISA" with the arrow
				// and accent colour. Several rows can match, a null curText marks none, and a null
				// entry throws here.
				if (dataList.get(i).equalsIgnoreCase(curText)) {
					arrImage.setVisibility(View.VISIBLE);
					payTypeText.setTextColor(Color.parseColor("#5C72AC"));
				} else {
					arrImage.setVisibility(View.GONE);
					payTypeText.setTextColor(Color.parseColor("#333333"));
				}
				payTypeText.setText(dataList.get(i));
				// The index is copied into a final local so the anonymous listener can read it
				// when tapped.
				final int index = i;
				view.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// The dialog is dismissed before the callback, which gets true, the tapped
						// string and null. A null onDailogListener throws only on tap.
						setdismiss();
						onDailogListener.onResultDailogCallback(true, dataList.get(index), null);
					}
				});
				dataLayout.addView(view);
			}

			// cancelable is read only here, so calling setCancelable() after create() leaves the
			// built dialog unchanged.
			dialog.setCancelable(cancelable);
			dialog.setOnCancelListener(onCancelListener);
			dialog.setContentView(layout);
			Window window = dialog.getWindow();
			window.setGravity(Gravity.BOTTOM);  //此处可以设置dialog显示的位置
            window.setWindowAnimations(R.style.upOrDownAn);  //添加动画
			return dialog;
		}

		/**
		 * 设置为全屏宽度
		 */
		public void setALLWidth() {
			WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
			Display display = wm.getDefaultDisplay();
			WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
			// The window width is set to the full display width in pixels. This needs create() to
			// have run first.
			layoutParams.width = display.getWidth();
			dialog.getWindow().setAttributes(layoutParams);
		}

		/** 删除当前对话框 */
		public void setdismiss() {
			// Both the close icon and each row tap end up here.
			dialog.dismiss();

		}

		public CommonDialog getDialog() {
			return this.dialog;

		}

		public void show() {
			dialog.show();
		}

		public void hide() {
			dialog.hide();
		}

	}

	public SelectBottomDialog(Context context) {
		super(context);
	}

	public SelectBottomDialog(Context context, int theme) {
		super(context, theme);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
}
