/*
 * Shows a dialog with an optional top image, an optional HTML message, a text field and confirm
 * and cancel buttons. Setters only store values in fields; refreshView copies them onto the views,
 * and it runs both in onCreate and after each show(), so changes made between shows appear on the
 * next show. The confirm button hands the trimmed input to an OnInputClickListener, and cancel
 * calls the same listener, with neither button closing the dialog itself. As in the other dialog,
 * each method first checks ASMUtils for an interface keyed by a fixed string and index, and
 * accessFunc takes the call when one is found.
 */
package com.eltatro.train.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.shark.utils.TPI18nUtil;
import com.eltatro.train.R;
import com.eltatro.train.utils.CommonUtils;

/**
 * Views are looked up in onCreate, so the view fields are null until the dialog is first shown.
 */
public class CommonInputDialog extends Dialog{

	private ImageView iv_top;
	private TextView tv_message;
	private Button btn_comfirm;
	private Button btn_cancel;
	/**
	 * For msg, confirmMsg and cancelMsg, null or empty means: hide the message, or use the
	 * localized default button label.
	 */
	private String msg;
	private String confirmMsg;
	private String cancelMsg;

	private boolean cancelable = true;
	private EditText et_input;

	private boolean canceledOnTouchOutside = true;

	/**
	 * 0 means no image, and the top ImageView is hidden.
	 */
	private int imgResId = 0;

	/**
	 * Public and may be null; when it is null, button taps do nothing.
	 */
	public OnInputClickListener onInputClickListener;

	public CommonInputDialog(Context context) {
		super(context, R.style.dialog_style);
	}

	/**
	 * The order matters: setContentView must come before initView so findViewById can find the
	 * views, and initView must run before refreshView and initEvent, which use those views.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		//hotfixParamTypes:android.os.Bundle
		//hotfixCallSuper:false
		if(ASMUtils.getInterface("bf388da836f69395305fb968594aa5e7", 1) != null){ASMUtils.getInterface("bf388da836f69395305fb968594aa5e7", 1).accessFunc(1, new Object[]{savedInstanceState}, this);return;}
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_select_input
		);
		initView();
		refreshView();
		initEvent();
	}

	/**
	 * Neither handler dismisses the dialog, so the listener has to call dismiss() if the dialog
	 * should close.
	 */
	private void initEvent() {
		//hotfixParamTypes:
		//hotfixCallSuper:false
		if(ASMUtils.getInterface("bf388da836f69395305fb968594aa5e7", 2) != null){ASMUtils.getInterface("bf388da836f69395305fb968594aa5e7", 2).accessFunc(2, new Object[]{}, this);return;}
		btn_comfirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//hotfixParamTypes:android.view.View
				//hotfixCallSuper:false
				if(ASMUtils.getInterface("8804dba7304f3faa3c83e31958d04cec", 1) != null){ASMUtils.getInterface("8804dba7304f3faa3c83e31958d04cec", 1).accessFunc(1, new Object[]{v}, this);return;}
				if (onInputClickListener != null) {
					// Leading and trailing spaces are removed, so an input of "  abc " arrives as
					// "abc"; the EditText is passed too so the listener can act on the field.
					String inputText = et_input.getText().toString().trim();
					onInputClickListener.onConfirmClick(et_input, inputText);
				}
			}
		});

		btn_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//hotfixParamTypes:android.view.View
				//hotfixCallSuper:false
				if(ASMUtils.getInterface("0675f9948f0724848a6d997f4864d097", 1) != null){ASMUtils.getInterface("0675f9948f0724848a6d997f4864d097", 1).accessFunc(1, new Object[]{v}, this);return;}
				if (onInputClickListener != null) {
					onInputClickListener.onCancelClick();
				}
			}
		});
	}

	/**
	 * Copies the stored fields onto the views and assumes initView has already run.
	 */
	private void refreshView() {
		//hotfixParamTypes:
		//hotfixCallSuper:false
		if(ASMUtils.getInterface("bf388da836f69395305fb968594aa5e7", 3) != null){ASMUtils.getInterface("bf388da836f69395305fb968594aa5e7", 3).accessFunc(3, new Object[]{}, this);return;}
		if (imgResId == 0) {
			iv_top.setVisibility(View.GONE);
		} else {
			iv_top.setVisibility(View.VISIBLE);
			iv_top.setImageResource(imgResId);
		}

		if (!CommonUtils.isEmptyOrNull(msg)) {
			tv_message.setVisibility(View.VISIBLE);
			// The message is parsed as HTML, so tags in it are rendered instead of shown as text.
			tv_message.setText(Html.fromHtml(msg));
		} else {
			tv_message.setVisibility(View.GONE);
		}

		if (!CommonUtils.isEmptyOrNull(confirmMsg)) {
			btn_comfirm.setText(confirmMsg);
		} else {
			// Falls back to the localized confirm label when no text was set.
			btn_comfirm.setText(TPI18nUtil.getString(R.string.key_train_btn_confirm));
		}

		if (!CommonUtils.isEmptyOrNull(cancelMsg)) {
			btn_cancel.setText(cancelMsg);
		} else {
			btn_cancel.setText(TPI18nUtil.getString(R.string.key_train_app_com_cancel));
		}

		// Both default to true. The values are applied here rather than in the setters, so they
		// take effect on the next show(). Cancelable is applied last, because
		// setCanceledOnTouchOutside(true) also makes the dialog cancelable.
		setCanceledOnTouchOutside(canceledOnTouchOutside);
		setCancelable(cancelable);
	}

	/**
	 * On the first show, super.show() creates the dialog, so onCreate finds the views before
	 * refreshView touches them; running refreshView first would hit null views on that first show.
	 * Later shows only re-apply the fields.
	 */
	@Override
	public void show() {
		//hotfixParamTypes:
		//hotfixCallSuper:false
		if(ASMUtils.getInterface("bf388da836f69395305fb968594aa5e7", 4) != null){ASMUtils.getInterface("bf388da836f69395305fb968594aa5e7", 4).accessFunc(4, new Object[]{}, this);return;}
		super.show();
		refreshView();
	}

	/**
	 * Button ids differ from the field names: btn_comfirm is bound to R.id.btn_sure.
	 */
	private void initView() {
		//hotfixParamTypes:
		//hotfixCallSuper:false
		if(ASMUtils.getInterface("bf388da836f69395305fb968594aa5e7", 5) != null){ASMUtils.getInterface("bf388da836f69395305fb968594aa5e7", 5).accessFunc(5, new Object[]{}, this);return;}
		iv_top = findViewById(R.id.iv_top);
		tv_message = findViewById(R.id.tv_message);
		et_input = findViewById(R.id.et_input);
		btn_comfirm = findViewById(R.id.btn_sure);
		btn_cancel = findViewById(R.id.btn_cancel);
	}

	/**
	 * Returns this so the setter calls can be chained.
	 */
	public CommonInputDialog setOnInputClickListener(OnInputClickListener onInputClickListener) {
		//hotfixParamTypes:com.eltatro.train.view.dialog.CommonInputDialog.OnInputClickListener
		//hotfixCallSuper:false
		if(ASMUtils.getInterface("bf388da836f69395305fb968594aa5e7", 6) != null){ return (com.eltatro.train.view.dialog.CommonInputDialog)ASMUtils.getInterface("bf388da836f69395305fb968594aa5e7", 6).accessFunc(6, new Object[]{onInputClickListener}, this);}
		this.onInputClickListener = onInputClickListener;
		return this;
	}

	public String getMessage() {
		//hotfixParamTypes:
		//hotfixCallSuper:false
		if(ASMUtils.getInterface("bf388da836f69395305fb968594aa5e7", 7) != null){ return (java.lang.String)ASMUtils.getInterface("bf388da836f69395305fb968594aa5e7", 7).accessFunc(7, new Object[]{}, this);}
		return msg;
	}

	/**
	 * The text is shown on the next show() and is treated as HTML there.
	 */
	public CommonInputDialog setMessage(String msg) {
		//hotfixParamTypes:java.lang.String
		//hotfixCallSuper:false
		if(ASMUtils.getInterface("bf388da836f69395305fb968594aa5e7", 8) != null){ return (com.eltatro.train.view.dialog.CommonInputDialog)ASMUtils.getInterface("bf388da836f69395305fb968594aa5e7", 8).accessFunc(8, new Object[]{msg}, this);}
		this.msg = msg;
		return this;
	}

	public String getConfirmText() {
		//hotfixParamTypes:
		//hotfixCallSuper:false
		if(ASMUtils.getInterface("bf388da836f69395305fb968594aa5e7", 9) != null){ return (java.lang.String)ASMUtils.getInterface("bf388da836f69395305fb968594aa5e7", 9).accessFunc(9, new Object[]{}, this);}
		return confirmMsg;
	}

	public CommonInputDialog setConfirmText(String confirmMsg) {
		//hotfixParamTypes:java.lang.String
		//hotfixCallSuper:false
		if(ASMUtils.getInterface("bf388da836f69395305fb968594aa5e7", 10) != null){ return (com.eltatro.train.view.dialog.CommonInputDialog)ASMUtils.getInterface("bf388da836f69395305fb968594aa5e7", 10).accessFunc(10, new Object[]{confirmMsg}, this);}
		this.confirmMsg = confirmMsg;
		return this;
	}

	public String getCancelText() {
		//hotfixParamTypes:
		//hotfixCallSuper:false
		if(ASMUtils.getInterface("bf388da836f69395305fb968594aa5e7", 11) != null){ return (java.lang.String)ASMUtils.getInterface("bf388da836f69395305fb968594aa5e7", 11).accessFunc(11, new Object[]{}, this);}
		return cancelMsg;
	}

	public CommonInputDialog setCancelText(String cancelMsg) {
		//hotfixParamTypes:java.lang.String
		//hotfixCallSuper:false
		if(ASMUtils.getInterface("bf388da836f69395305fb968594aa5e7", 12) != null){ return (com.eltatro.train.view.dialog.CommonInputDialog)ASMUtils.getInterface("bf388da836f69395305fb968594aa5e7", 12).accessFunc(12, new Object[]{cancelMsg}, this);}
		this.cancelMsg = cancelMsg;
		return this;
	}

	/**
	 * Pass 0 to hide the top image; the change appears on the next show().
	 */
	public CommonInputDialog setImageResId(int imgResId) {
		//hotfixParamTypes:int
		//hotfixCallSuper:false
		if(ASMUtils.getInterface("bf388da836f69395305fb968594aa5e7", 13) != null){ return (com.eltatro.train.view.dialog.CommonInputDialog)ASMUtils.getInterface("bf388da836f69395305fb968594aa5e7", 13).accessFunc(13, new Object[]{imgResId}, this);}
		this.imgResId = imgResId;
		return this;
	}

	/**
	 * The result from accessFunc is cast to Integer and unboxed to the int return value.
	 */
	public int getImageResId() {
		//hotfixParamTypes:
		//hotfixCallSuper:false
		if(ASMUtils.getInterface("bf388da836f69395305fb968594aa5e7", 14) != null){ return (java.lang.Integer)ASMUtils.getInterface("bf388da836f69395305fb968594aa5e7", 14).accessFunc(14, new Object[]{}, this);}
		return imgResId;
	}

	/**
	 * Stored only; refreshView applies it to the dialog on the next show().
	 */
	public CommonInputDialog setDialogCancelable(boolean cancelable) {
		//hotfixParamTypes:boolean
		//hotfixCallSuper:false
		if(ASMUtils.getInterface("bf388da836f69395305fb968594aa5e7", 15) != null){ return (com.eltatro.train.view.dialog.CommonInputDialog)ASMUtils.getInterface("bf388da836f69395305fb968594aa5e7", 15).accessFunc(15, new Object[]{new Byte(cancelable ? (byte) 1 : (byte) 0)}, this);}
		this.cancelable = cancelable;
		return this;
	}

	public boolean getDialogCancelable() {
		//hotfixParamTypes:
		//hotfixCallSuper:false
		if(ASMUtils.getInterface("bf388da836f69395305fb968594aa5e7", 16) != null){ return (java.lang.Boolean)ASMUtils.getInterface("bf388da836f69395305fb968594aa5e7", 16).accessFunc(16, new Object[]{}, this);}
		return cancelable;
	}

	/**
	 * Stored only; refreshView applies it before the cancelable flag, for the reason given there.
	 */
	public CommonInputDialog setDialogCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
		//hotfixParamTypes:boolean
		//hotfixCallSuper:false
		if(ASMUtils.getInterface("bf388da836f69395305fb968594aa5e7", 17) != null){ return (com.eltatro.train.view.dialog.CommonInputDialog)ASMUtils.getInterface("bf388da836f69395305fb968594aa5e7", 17).accessFunc(17, new Object[]{new Byte(canceledOnTouchOutside ? (byte) 1 : (byte) 0)}, this);}
		this.canceledOnTouchOutside = canceledOnTouchOutside;
		return this;
	}

	public boolean getDialogCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
		//hotfixParamTypes:boolean
		//hotfixCallSuper:false
		if(ASMUtils.getInterface("bf388da836f69395305fb968594aa5e7", 18) != null){ return (java.lang.Boolean)ASMUtils.getInterface("bf388da836f69395305fb968594aa5e7", 18).accessFunc(18, new Object[]{new Byte(canceledOnTouchOutside ? (byte) 1 : (byte) 0)}, this);}
		return this.canceledOnTouchOutside;
	}

	/**
	 * Both callbacks run on a button tap while the dialog stays open, and the listener decides
	 * whether to dismiss it.
	 */
	public interface OnInputClickListener {

		void onConfirmClick(EditText editText, String inputText);

		void onCancelClick();
	}
}
