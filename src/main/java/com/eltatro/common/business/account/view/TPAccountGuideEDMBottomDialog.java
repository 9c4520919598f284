/*
 * Bottom-sheet dialog: Builder inflates a fixed layout into a CommonDialog, pins it to the screen
 * bottom at full display width, and wires the positive, negative and close controls to listeners
 * stored earlier. The cancelable and listener setters must run before build(), because build()
 * reads them only once. show(), hide() and setDismiss() act only after build() has created the
 * dialog. Most methods first call PatchProxy, and when it reports the call as supported they
 * return its result instead of running their own body.
 */
package com.eltatro.common.business.account.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.view.dialog.CommonDialog;

public class TPAccountGuideEDMBottomDialog extends Dialog {

	public static ChangeQuickRedirect changeQuickRedirect;

	public TPAccountGuideEDMBottomDialog(Context context) {
		super(context);
	}

	public TPAccountGuideEDMBottomDialog(Context context, int themeResId) {
		super(context, themeResId);
	}

	public TPAccountGuideEDMBottomDialog(Context context, boolean cancelable,
											OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// When PatchProxy handles the call, super.onCreate is skipped too.
		if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 12418, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
			return;
		}
		super.onCreate(savedInstanceState);
	}


	public static class Builder {
		public static ChangeQuickRedirect changeQuickRedirect;
		private final Context context;
		/**
		 * Null until build() runs; getDialog(), show(), hide() and setDismiss() all depend on it.
		 */
		private CommonDialog dialog;
		/**
		 * Defaults to true, so the back key closes the dialog unless setCancelable(false) is
		 * called before build().
		 */
		private boolean cancelable = true;
		private View.OnClickListener listener;
		private View.OnClickListener listener_negative;
		private View.OnClickListener listener_close;

		public Builder(Context context) {
			this.context = context;
		}

		public CommonDialog build() {
			PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12419, new Class[0], CommonDialog.class);
			if (result.isSupported) {
				return (CommonDialog) result.result;
			}
			View root_view = View.inflate(context, R.layout.view_account_guide_edm_bottom_dialog, null);
			dialog = new CommonDialog(context, R.style.bottom_dialog);
			dialog.setCancelable(cancelable);
			dialog.setContentView(root_view);
			Window dialogWindow = dialog.getWindow();
			dialogWindow.setGravity(Gravity.BOTTOM);
			dialogWindow.setWindowAnimations(R.style.dialog_anim_bottom);
			// Must come after the dialog is created and its content set, because it reads and
			// writes that dialog's window attributes.
			setMatchWidth();

			TextView tv_positive = (TextView) root_view.findViewById(R.id.tv_positive);
			TextView tv_negative = (TextView) root_view.findViewById(R.id.tv_negative);
			RelativeLayout layout_close = (RelativeLayout) root_view.findViewById(R.id.layout_close);
			// A listener that was never set stays null, so that control gets no click handler.
			tv_positive.setOnClickListener(listener);
			tv_negative.setOnClickListener(listener_negative);
			layout_close.setOnClickListener(listener_close);
			return dialog;
		}

		public CommonDialog getDialog() {
		    return dialog;
        }

		/**
		 * set matchparent width
		 */
		public void setMatchWidth() {
			if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12420, new Class[0], Void.TYPE).isSupported) {
				return;
			}
			// Sets the dialog's width to the default display's pixel width, so the sheet spans the
			// screen. It relies on dialog already being set by build().
			Display d = ((WindowManager) context
					.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
			WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
			p.width = d.getWidth();
			dialog.getWindow().setAttributes(p);
		}

		public Builder setCancelable(boolean cancelable) {
			this.cancelable = cancelable;
			return this;
		}
		public Builder setOnPositiveClickListener(View.OnClickListener listener) {
			this.listener = listener;
			return this;
		}
		public Builder setOnNegativeClickListener(View.OnClickListener listener) {
			this.listener_negative = listener;
			return this;
		}
		public Builder setOnCloseClickListener(View.OnClickListener listener) {
			this.listener_close = listener;
			return this;
		}

        public void show() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12422, new Class[0], Void.TYPE).isSupported) {
                return;
            }
			// Calls made before build() do nothing instead of throwing.
			if (dialog != null) {
				dialog.show();
			}
		}

		public void setDismiss() {
			if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12421, new Class[0], Void.TYPE).isSupported) {
				return;
			}
			// dismiss() removes the dialog, while hide() below only hides it so a later show() can
			// bring it back.
			if (dialog != null) {
				dialog.dismiss();
			}
		}

		public void hide() {
			if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12423, new Class[0], Void.TYPE).isSupported) {
				return;
			}
            if (dialog != null) {
                dialog.hide();
            }
        }
	}
}
