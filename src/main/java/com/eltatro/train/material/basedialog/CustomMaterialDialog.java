/*
 * Builds and shows a family of centered, full-width pop-up dialogs on a single Dialog instance.
 * Each public Alert method inflates its own layout, fills in text, images and click listeners,
 * sizes and offsets the window, then calls show(). Every method first asks ASMUtils for an
 * interface under a fixed key and the method's own index; when one is returned, the arguments go
 * to it and the local body is skipped. Because setContentView replaces the content each time, one
 * instance can be reused for different dialogs, but the key listener and the cancelable flag carry
 * over between calls. The activation dialog adds a one-second clock: startTime queues a TimerTask,
 * the task posts to mHandler, and the handler redraws the time and queues the next tick while
 * timer is non-null; stopTime and onStop end it.
 */
package com.eltatro.train.material.basedialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.R;
import com.eltatro.train.model.ActivateDialogModel;
import com.eltatro.train.utils.CommonUtils;
import com.eltatro.train.utils.MyDateUtils;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Callers construct an instance and then call one Alert method, which both fills the dialog and
 * shows it; there is no separate show step. Clicks on the buttons only run the given listeners, so
 * a listener must call dismiss itself if the dialog should close.
 */
public class CustomMaterialDialog extends Dialog {

	/**
	 * The context passed in. Here it is only used to look up the WindowManager for the display
	 * height.
	 */
	public Context mContext;

	/**
	 * Cached from getWindow() at construction. Every Alert method sizes and positions the dialog
	 * through it.
	 */
	public Window window;

	private ProgressBar progressBar;

	/**
	 * Non-null while the activation clock is running. The handler reads it as the signal to queue
	 * the next tick, and stopTime clears it.
	 */
	private Timer timer;

	/**
	 * The most recent tick task. Each startTime call overwrites it.
	 */
	private TimerTask timerTask;

	private int progress = 0;

	/**
	 * 自定义dialog
	 *
	 * @param context
	 */
	public CustomMaterialDialog(Context context) {
		// Applies the app's dialog_style theme. The second constructor lets the caller choose
		// another.
		super(context,R.style.dialog_style); // 注意此处需要使用自定义的风格
		mContext = context;
		// Fetched once here and reused by every method below, so it must be non-null before any
		// Alert method runs.
		window = getWindow();
	}

	/**
	 * 设置dialog的样式
	 *
	 * @param context
	 * @param theme
	 */
	public CustomMaterialDialog(Context context, int theme) {
		super(context, theme);
		mContext = context;
		window = getWindow();
	}

	/**
	 * 确认取消的弹窗
	 *
	 * @param cancelListener
	 * @param sureListener
	 * @param message
	 * @param message2
	 * @param cancel
	 * @param sure
	 */
	public void AlertMessageDialog(View.OnClickListener cancelListener,
								   View.OnClickListener sureListener, String message, String message2,
								   String cancel, String sure) {
		// When ASMUtils supplies an interface for this key and index 1, the six arguments go on in
		// an Object array in declaration order, with this as the last argument, and the local body
		// is skipped. The same guard, with a different index, opens every method in the class.
		if (ASMUtils.getInterface("c384c3eccd837e6279610dfbb16d1b18", 1) != null) {
			ASMUtils.getInterface("c384c3eccd837e6279610dfbb16d1b18", 1).accessFunc(1, new Object[]{cancelListener, sureListener, message, message2, cancel, sure}, this);
			return;
		}
		// Replaces any view set by an earlier Alert call on this instance, so listeners bound to
		// the old views can no longer fire.
		setContentView(R.layout.fl_activity_alert_dialog);
		LinearLayout cancleLayout = (LinearLayout) findViewById(R.id.line_btn_cancel);
		LinearLayout sureLayout = (LinearLayout) findViewById(R.id.line_btn_confirm);
		TextView messageTxt = (TextView) findViewById(R.id.tv_message);
		TextView messageTxt2 = (TextView) findViewById(R.id.tv_message2);
		TextView cancleTxt = (TextView) findViewById(R.id.tv_cancle_btn);
		TextView sureTxt = (TextView) findViewById(R.id.tv_sure_btn);
		messageTxt.setText(message);
		cancleTxt.setText(cancel);
		sureTxt.setText(sure);
		// TextUtils.isEmpty treats both null and "" as empty, so either one hides the second line
		// instead of leaving a blank gap.
		if (!TextUtils.isEmpty(message2)) {
			messageTxt2.setVisibility(View.VISIBLE);
			messageTxt2.setText(message2);
		} else {
			messageTxt2.setVisibility(View.GONE);
		}
		// The whole button rows are the click targets, not the inner text views. A null listener
		// leaves that row with no click action.
		cancleLayout.setOnClickListener(cancelListener);
		sureLayout.setOnClickListener(sureListener);
		window.setGravity(Gravity.CENTER);
		// Sets full screen width with height wrapping the content, overriding whatever size the
		// theme gives.
		window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		// Lets a tap outside cancel the dialog. In Dialog this call also turns cancelable back on
		// if an earlier call on this instance switched it off.
		setCanceledOnTouchOutside(true);
		try {
			// show() can throw when the owning window is gone. The exception is printed and
			// swallowed, so the caller gets no sign that the dialog did not appear.
			show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// 信息提示框只有一个确定按钮
	public void AlertMessage(View.OnClickListener onclick, String optMsg) {
		// Single-button variant, using dispatch index 2. The message is set without a null check,
		// so a null optMsg shows empty text.
		if (ASMUtils.getInterface("c384c3eccd837e6279610dfbb16d1b18", 2) != null) {
			ASMUtils.getInterface("c384c3eccd837e6279610dfbb16d1b18", 2).accessFunc(2, new Object[]{onclick, optMsg}, this);
			return;
		}
		// The only click target is the line_btn_sure row. The dialog stays open after a click
		// unless onclick dismisses it.
		setContentView(R.layout.fl_activity_alert_btn);
		LinearLayout sureLayout = (LinearLayout) findViewById(R.id.line_btn_sure);
		TextView message = (TextView) findViewById(R.id.tv_message);
		message.setText(optMsg);
		sureLayout.setOnClickListener(onclick);
		window.setGravity(Gravity.CENTER);
		window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		setCanceledOnTouchOutside(true);
		try {
			show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// 信息提示框只有一个确定按钮,带有两句话
	public void AlertMessage2(View.OnClickListener onClick, String message,String message2) {
		if (ASMUtils.getInterface("c384c3eccd837e6279610dfbb16d1b18", 3) != null) {
			ASMUtils.getInterface("c384c3eccd837e6279610dfbb16d1b18", 3).accessFunc(3, new Object[]{onClick, message, message2}, this);
			return;
		}
		// Both lines are set without an emptiness check, so a null or empty message2 gives empty
		// text. The view is not hidden here.
		setContentView(R.layout.fl_activity_alert_btn_2);
		LinearLayout sureLayout = (LinearLayout) findViewById(R.id.line_btn_sure);
		TextView txt_1 = (TextView) findViewById(R.id.tv_message);
		TextView txt_2 = (TextView) findViewById(R.id.tv_message2);
		txt_1.setText(message);
		txt_2.setText(message2);
		sureLayout.setOnClickListener(onClick);
		window.setGravity(Gravity.CENTER);
		window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		setCanceledOnTouchOutside(true);
		try {
			show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// 带顶部图片的提示框,不显示按钮
	public void AlertPositiveDialog(int resId, String message) {
		// Image-and-text notice with no button, using dispatch index 4.
		if (ASMUtils.getInterface("c384c3eccd837e6279610dfbb16d1b18", 4) != null) {
			ASMUtils.getInterface("c384c3eccd837e6279610dfbb16d1b18", 4).accessFunc(4, new Object[]{resId, message}, this);
			return;
		}
		setContentView(R.layout.dialog_positive);
		LinearLayout btn_Sure = (LinearLayout) findViewById(R.id.line_btn_sure);
		TextView text_1 = (TextView) findViewById(R.id.tv_message);
		TextView text_2 = (TextView) findViewById(R.id.tv_message_2);
		ImageView imageView = (ImageView) findViewById(R.id.iv_top_img);
		text_1.setText(message);
		// The confirm row is always hidden. The user can close this dialog only by cancelling it,
		// with an outside touch or the back key.
		btn_Sure.setVisibility(View.GONE);
		imageView.setVisibility(View.VISIBLE);
		imageView.setImageResource(resId);

		// The y offset is written into the window attributes and applied with setAttributes after
		// gravity is set to CENTER, so it moves the window vertically from the centred position.
		WindowManager.LayoutParams params = window.getAttributes();
		window.setGravity(Gravity.CENTER);
		WindowManager wm = (WindowManager) mContext
				.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		// getHeight() is an int, so -h/20 is integer division truncated toward zero; adding 0.5f
		// and casting to int truncates again. For h = 1920: -96 + 0.5 = -95.5, cast to -95. A
		// negative y with CENTER gravity lifts the window above centre.
		params.y = (int) (-display.getHeight() / 20 + 0.5f);
		window.setAttributes(params);
		window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		setCanceledOnTouchOutside(true);
		try {
			show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// 正单按钮弹窗
	public void AlertPositiveDialog(int resId, String message, String message2,
									View.OnClickListener onclick) {
		// Every part is optional. A resId of 0, a null message, a null message2 or a null onclick
		// each hides the matching view, so a caller passes only what it needs.
		if (ASMUtils.getInterface("c384c3eccd837e6279610dfbb16d1b18", 5) != null) {
			ASMUtils.getInterface("c384c3eccd837e6279610dfbb16d1b18", 5).accessFunc(5, new Object[]{resId, message, message2, onclick}, this);
			return;
		}
		setContentView(R.layout.dialog_positive);
		LinearLayout btn_Sure = (LinearLayout) findViewById(R.id.line_btn_sure);
		TextView text_1 = (TextView) findViewById(R.id.tv_message);
		TextView text_2 = (TextView) findViewById(R.id.tv_message_2);
		ImageView imageView = (ImageView) findViewById(R.id.iv_top_img);
		if (resId != 0) {
			imageView.setVisibility(View.VISIBLE);
			imageView.setImageResource(resId);
		} else {
			imageView.setVisibility(View.GONE);
		}
		if (message != null) {
			text_1.setVisibility(View.VISIBLE);
			text_1.setText(message);
		} else {
			text_1.setVisibility(View.GONE);
		}
		if (message2 != null) {
			text_2.setVisibility(View.VISIBLE);
			text_2.setText(message2);
		} else {
			text_2.setVisibility(View.GONE);
		}
		if (onclick != null) {
			btn_Sure.setVisibility(View.VISIBLE);
			btn_Sure.setOnClickListener(onclick);
		} else {
			btn_Sure.setVisibility(View.GONE);
		}

		WindowManager.LayoutParams params = window.getAttributes();
		window.setGravity(Gravity.CENTER);
		WindowManager wm = (WindowManager) mContext
				.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		params.y = (int) (-display.getHeight() / 20 + 0.5f);
		window.setAttributes(params);
		window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		setCanceledOnTouchOutside(true);
		// This call must come after setCanceledOnTouchOutside(true), which had turned cancelable
		// back on. setCancelable(false) then blocks both the back key and the outside touch,
		// because Dialog checks the cancelable flag before acting on the touch. Swapping the two
		// lines would leave the dialog cancelable.
		setCancelable(false);
		try {
			show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// 正单按钮弹窗,是否可以取消
	public void AlertPositiveDialog(int resId, boolean outsite, String message,
									String message2, View.OnClickListener onclick) {
		if (ASMUtils.getInterface("c384c3eccd837e6279610dfbb16d1b18", 6) != null) {
			// The boolean goes to the dispatcher boxed as a Byte of 1 or 0. The int resId
			// autoboxes to Integer.
			ASMUtils.getInterface("c384c3eccd837e6279610dfbb16d1b18", 6).accessFunc(6, new Object[]{resId, new Byte(outsite ? (byte) 1 : (byte) 0), message, message2, onclick}, this);
			return;
		}
		setContentView(R.layout.dialog_positive);
		LinearLayout btn_Sure = (LinearLayout) findViewById(R.id.line_btn_sure);
		TextView text_1 = (TextView) findViewById(R.id.tv_message);
		TextView text_2 = (TextView) findViewById(R.id.tv_message_2);
		ImageView imageView = (ImageView) findViewById(R.id.iv_top_img);
		if (resId != 0) {
			imageView.setVisibility(View.VISIBLE);
			imageView.setImageResource(resId);
		} else {
			imageView.setVisibility(View.GONE);
		}
		if (message != null) {
			text_1.setVisibility(View.VISIBLE);
			text_1.setText(message);
		} else {
			text_1.setVisibility(View.GONE);
		}
		if (message2 != null) {
			text_2.setVisibility(View.VISIBLE);
			text_2.setText(message2);
		} else {
			text_2.setVisibility(View.GONE);
		}
		if (onclick != null) {
			btn_Sure.setVisibility(View.VISIBLE);
			btn_Sure.setOnClickListener(onclick);
		} else {
			btn_Sure.setVisibility(View.GONE);
		}

		WindowManager.LayoutParams params = window.getAttributes();
		window.setGravity(Gravity.CENTER);
		WindowManager wm = (WindowManager) mContext
				.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		params.y = (int) (-display.getHeight() / 20 + 0.5f);
		window.setAttributes(params);
		window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		setCanceledOnTouchOutside(true);
		// outsite controls both ways of cancelling. false blocks the back key and the outside
		// touch alike, overriding the line above; true allows both.
		setCancelable(outsite);
		try {
			show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// 正文本按钮弹窗
	public void AlertPositiveDialog_Text(int resId, String message,
										 String message2, View.OnClickListener onclick) {
		// Follows the same optional-part rules as AlertPositiveDialog, but on the
		// dialog_positive_text layout. Cancelable is not set explicitly, but
		// setCanceledOnTouchOutside(true) below turns it back on.
		if (ASMUtils.getInterface("c384c3eccd837e6279610dfbb16d1b18", 7) != null) {
			ASMUtils.getInterface("c384c3eccd837e6279610dfbb16d1b18", 7).accessFunc(7, new Object[]{resId, message, message2, onclick}, this);
			return;
		}
		setContentView(R.layout.dialog_positive_text);
		LinearLayout btn_Sure = (LinearLayout) findViewById(R.id.line_btn_sure);
		TextView text_1 = (TextView) findViewById(R.id.tv_message);
		TextView text_2 = (TextView) findViewById(R.id.tv_message_2);
		ImageView imageView = (ImageView) findViewById(R.id.iv_top_img);
		if (resId != 0) {
			imageView.setVisibility(View.VISIBLE);
			imageView.setImageResource(resId);
		} else {
			imageView.setVisibility(View.GONE);
		}
		if (message != null) {
			text_1.setVisibility(View.VISIBLE);
			text_1.setText(message);
		} else {
			text_1.setVisibility(View.GONE);
		}
		if (message2 != null) {
			text_2.setVisibility(View.VISIBLE);
			text_2.setText(message2);
		} else {
			text_2.setVisibility(View.GONE);
		}
		if (onclick != null) {
			btn_Sure.setVisibility(View.VISIBLE);
			btn_Sure.setOnClickListener(onclick);
		} else {
			btn_Sure.setVisibility(View.GONE);
		}

		WindowManager.LayoutParams params = window.getAttributes();
		window.setGravity(Gravity.CENTER);
		WindowManager wm = (WindowManager) mContext
				.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		params.y = (int) (-display.getHeight() / 20 + 0.5f);
		window.setAttributes(params);
		window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		setCanceledOnTouchOutside(true);
		try {
			show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// 负单按钮弹窗
	public void AlertNegativeDialog(int resId, String message, String message2,
									View.OnClickListener onclick) {
		// Same flow as AlertPositiveDialog_Text; only the layout differs (dialog_negative).
		if (ASMUtils.getInterface("c384c3eccd837e6279610dfbb16d1b18", 8) != null) {
			ASMUtils.getInterface("c384c3eccd837e6279610dfbb16d1b18", 8).accessFunc(8, new Object[]{resId, message, message2, onclick}, this);
			return;
		}
		setContentView(R.layout.dialog_negative);
		LinearLayout btn_Sure = (LinearLayout) findViewById(R.id.line_btn_sure);
		TextView text_1 = (TextView) findViewById(R.id.tv_message);
		TextView text_2 = (TextView) findViewById(R.id.tv_message_2);
		ImageView imageView = (ImageView) findViewById(R.id.iv_top_img);
		if (resId != 0) {
			imageView.setVisibility(View.VISIBLE);
			imageView.setImageResource(resId);
		} else {
			imageView.setVisibility(View.GONE);
		}
		if (message != null) {
			text_1.setVisibility(View.VISIBLE);
			text_1.setText(message);
		} else {
			text_1.setVisibility(View.GONE);
		}
		if (message2 != null) {
			text_2.setVisibility(View.VISIBLE);
			text_2.setText(message2);
		} else {
			text_2.setVisibility(View.GONE);
		}
		if (onclick != null) {
			btn_Sure.setVisibility(View.VISIBLE);
			btn_Sure.setOnClickListener(onclick);
		} else {
			btn_Sure.setVisibility(View.GONE);
		}

		WindowManager.LayoutParams params = window.getAttributes();
		window.setGravity(Gravity.CENTER);
		WindowManager wm = (WindowManager) mContext
				.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		params.y = (int) (-display.getHeight() / 20 + 0.5f);
		window.setAttributes(params);
		window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		setCanceledOnTouchOutside(true);
		try {
			show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 *
	 * @param resId
	 *            顶部图片ID
	 * @param text_top
	 *            中间大字内容
	 * @param text_bottom
	 *            中间文字内容
	 * @param text_button_1
	 *            底部第一按键
	 * @param text_button_2
	 *            底部第二按键
	 * @param onClickListener_1
	 *            底部第一按键监听
	 * @param onClickListener_2
	 *            底部第二按建监听
	 */
	public void AlertThemeDialog(int resId, String text_top,
								 String text_bottom, String text_button_1, String text_button_2,
								 View.OnClickListener onClickListener_1,
								 View.OnClickListener onClickListener_2) {
		// Each bottom button needs both its text and its listener; if either is null, that button
		// is hidden. With both hidden, the user can close the dialog only by cancelling it.
		if (ASMUtils.getInterface("c384c3eccd837e6279610dfbb16d1b18", 9) != null) {
			ASMUtils.getInterface("c384c3eccd837e6279610dfbb16d1b18", 9).accessFunc(9, new Object[]{resId, text_top, text_bottom, text_button_1, text_button_2, onClickListener_1, onClickListener_2}, this);
			return;
		}
		setContentView(R.layout.dialog_theme);
		ImageView top_img = (ImageView) findViewById(R.id.iv_top);
		TextView m_message_1 = (TextView) findViewById(R.id.tv_message_1);
		TextView m_message_2 = (TextView) findViewById(R.id.tv_message_2);
		TextView btn_left = (TextView) findViewById(R.id.btn_1);
		TextView btn_right = (TextView) findViewById(R.id.btn_2);
		// resId is used as given, with no zero check to hide the image as the positive dialogs
		// have.
		top_img.setImageResource(resId);
		m_message_1.setText(text_top);
		// Only null hides the second line. An empty string keeps it visible with no text.
		if (text_bottom != null) {
			m_message_2.setVisibility(View.VISIBLE);
			m_message_2.setText(text_bottom);
		} else {
			m_message_2.setVisibility(View.GONE);
		}
		if (text_button_1 != null && onClickListener_1 != null) {
			btn_left.setVisibility(View.VISIBLE);
			btn_left.setText(text_button_1);
			btn_left.setOnClickListener(onClickListener_1);
		} else {
			btn_left.setVisibility(View.GONE);
		}
		if (text_button_2 != null && onClickListener_2 != null) {
			btn_right.setVisibility(View.VISIBLE);
			btn_right.setText(text_button_2);
			btn_right.setOnClickListener(onClickListener_2);
		} else {
			btn_right.setVisibility(View.GONE);
		}

		WindowManager.LayoutParams params = window.getAttributes();
		window.setGravity(Gravity.CENTER);
		WindowManager wm = (WindowManager) mContext
				.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		params.y = (int) (-display.getHeight() / 20 + 0.5f);
		window.setAttributes(params);
		window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		setCanceledOnTouchOutside(true);
		try {
			show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Description：公用弹窗
	 *
	 * @param topImageResId
	 *            顶部图标
	 * @param centerImageResId
	 *            中部图标
	 * @param text
	 *            文字
	 * @param buttonText
	 *            按钮文字
	 * @param onClickListener
	 *            按键监听
	 */
	public void AlertCommonPictureDialog(int topImageResId,
										 int centerImageResId, String text, String buttonText,
										 View.OnClickListener onClickListener) {
		// Every part is optional. Zero ids hide the images, and the text and the button label go
		// through CommonUtils.isEmptyOrNull.
		if (ASMUtils.getInterface("c384c3eccd837e6279610dfbb16d1b18", 10) != null) {
			ASMUtils.getInterface("c384c3eccd837e6279610dfbb16d1b18", 10).accessFunc(10, new Object[]{topImageResId, centerImageResId, text, buttonText, onClickListener}, this);
			return;
		}
		setContentView(R.layout.dialog_common_picture);
		ImageView top_img = (ImageView) findViewById(R.id.iv_top);
		TextView m_message = (TextView) findViewById(R.id.tv_message);
		ImageView center_img = (ImageView) findViewById(R.id.iv_center);
		TextView btn_ok = (TextView) findViewById(R.id.btn_ok);

		if (topImageResId != 0) {
			top_img.setVisibility(View.VISIBLE);
			top_img.setImageResource(topImageResId);
		} else {
			top_img.setVisibility(View.GONE);
		}
		if (centerImageResId != 0) {
			center_img.setVisibility(View.VISIBLE);
			center_img.setImageResource(centerImageResId);
		} else {
			center_img.setVisibility(View.GONE);
		}
		if (!CommonUtils.isEmptyOrNull(text)) {
			m_message.setVisibility(View.VISIBLE);
			m_message.setText(text);
		} else {
			m_message.setVisibility(View.GONE);
		}

		if (!CommonUtils.isEmptyOrNull(buttonText)) {
			btn_ok.setVisibility(View.VISIBLE);
			btn_ok.setText(buttonText);
		} else {
			btn_ok.setVisibility(View.GONE);
		}
		// This check runs after the label check, so it decides the button's final visibility. A
		// non-null listener shows the button even when buttonText is empty (the layout's own label
		// stays), and a null listener hides it even when it has text.
		if (onClickListener != null) {
			btn_ok.setVisibility(View.VISIBLE);
			btn_ok.setOnClickListener(onClickListener);
		} else {
			btn_ok.setVisibility(View.GONE);
		}

		WindowManager.LayoutParams params = window.getAttributes();
		window.setGravity(Gravity.CENTER);
		WindowManager wm = (WindowManager) mContext
				.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		params.y = (int) (-display.getHeight() / 20 + 0.5f);
		window.setAttributes(params);
		window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		setCanceledOnTouchOutside(true);
		// Allows both ways of cancelling explicitly, so a setCancelable(false) left by an earlier
		// call on this instance is undone.
		setCancelable(true);
		try {
			show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Description：网络图片公用弹窗
	 *
	 * @param topImageResId
	 *            顶部图标
	 * @param bitmap
	 *            中部图标
	 * @param text
	 *            文字
	 * @param buttonText
	 *            按钮文字
	 * @param onClickListener
	 *            按键监听
	 * @param onCenterClickListener
	 *            中部图标监听
	 */
	public void AlertCommonNetPictureDialog(int topImageResId, Bitmap bitmap,
											String text, String buttonText, View.OnClickListener onClickListener,
											View.OnClickListener onCenterClickListener) {
		// Takes the centre image as a ready Bitmap instead of a resource id; a null bitmap hides
		// it. The button follows the same rule as AlertCommonPictureDialog, where the listener
		// check decides last.
		if (ASMUtils.getInterface("c384c3eccd837e6279610dfbb16d1b18", 11) != null) {
			ASMUtils.getInterface("c384c3eccd837e6279610dfbb16d1b18", 11).accessFunc(11, new Object[]{topImageResId, bitmap, text, buttonText, onClickListener, onCenterClickListener}, this);
			return;
		}
		setContentView(R.layout.dialog_common_net_picture);
		ImageView top_img = (ImageView) findViewById(R.id.iv_top);
		TextView m_message = (TextView) findViewById(R.id.tv_message);
		ImageView center_img = (ImageView) findViewById(R.id.iv_center);
		TextView btn_ok = (TextView) findViewById(R.id.btn_ok);

		if (topImageResId != 0) {
			top_img.setVisibility(View.VISIBLE);
			top_img.setImageResource(topImageResId);
		} else {
			top_img.setVisibility(View.GONE);
		}
		if (bitmap != null) {
			center_img.setVisibility(View.VISIBLE);
			center_img.setImageBitmap(bitmap);
		} else {
			center_img.setVisibility(View.GONE);
		}
		if (!CommonUtils.isEmptyOrNull(text)) {
			m_message.setVisibility(View.VISIBLE);
			m_message.setText(text);
		} else {
			m_message.setVisibility(View.GONE);
		}

		if (!CommonUtils.isEmptyOrNull(buttonText)) {
			btn_ok.setVisibility(View.VISIBLE);
			btn_ok.setText(buttonText);
		} else {
			btn_ok.setVisibility(View.GONE);
		}
		if (onClickListener != null) {
			btn_ok.setVisibility(View.VISIBLE);
			btn_ok.setOnClickListener(onClickListener);
		} else {
			btn_ok.setVisibility(View.GONE);
		}
		// Bound unconditionally. A hidden view gets no clicks, so this only has an effect when
		// bitmap is non-null.
		center_img.setOnClickListener(onCenterClickListener);

		WindowManager.LayoutParams params = window.getAttributes();
		window.setGravity(Gravity.CENTER);
		WindowManager wm = (WindowManager) mContext
				.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		params.y = (int) (-display.getHeight() / 20 + 0.5f);
		window.setAttributes(params);
		window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		setCanceledOnTouchOutside(true);
		setCancelable(true);
		try {
			show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 *
	 * @param resId
	 *            顶部图片ID
	 * @param text_top
	 *            中间大字内容
	 * @param text_bottom
	 *            中间文字内容
	 * @param text_button_1
	 *            底部第一按键
	 * @param text_button_2
	 *            底部第二按键
	 * @param onClickListener_1
	 *            底部第一按键监听
	 * @param onClickListener_2
	 *            底部第二按建监听
	 */
	public void AlertThemeDialogCoupon(int resId, String text_top,
									   String text_bottom, String text_button_1, String text_button_2,
									   View.OnClickListener onClickListener_1,
									   View.OnClickListener onClickListener_2, boolean iscancable) {
		// Like AlertThemeDialog, but text_bottom is parsed as HTML and the last argument controls
		// cancelling by outside touch.
		if (ASMUtils.getInterface("c384c3eccd837e6279610dfbb16d1b18", 12) != null) {
			ASMUtils.getInterface("c384c3eccd837e6279610dfbb16d1b18", 12).accessFunc(12, new Object[]{resId, text_top, text_bottom, text_button_1, text_button_2, onClickListener_1, onClickListener_2, new Byte(iscancable ? (byte) 1 : (byte) 0)}, this);
			return;
		}
		setContentView(R.layout.dialog_theme_coupon);
		ImageView top_img = (ImageView) findViewById(R.id.iv_top);
		TextView m_message_1 = (TextView) findViewById(R.id.tv_message_1);
		TextView m_message_2 = (TextView) findViewById(R.id.tv_message_2);
		TextView btn_left = (TextView) findViewById(R.id.btn_1);
		TextView btn_right = (TextView) findViewById(R.id.btn_2);
		top_img.setImageResource(resId);
		m_message_1.setText(text_top);
		if (text_bottom != null) {
			m_message_2.setVisibility(View.VISIBLE);
			// Rendered through Html.fromHtml, so tags in text_bottom format the text, and a
			// literal < or & must be escaped by the caller.
			m_message_2.setText(Html.fromHtml(text_bottom));
		} else {
			m_message_2.setVisibility(View.GONE);
		}
		if (text_button_1 != null && onClickListener_1 != null) {
			btn_left.setVisibility(View.VISIBLE);
			btn_left.setText(text_button_1);
			btn_left.setOnClickListener(onClickListener_1);
		} else {
			btn_left.setVisibility(View.GONE);
		}
		if (text_button_2 != null && onClickListener_2 != null) {
			btn_right.setVisibility(View.VISIBLE);
			btn_right.setText(text_button_2);
			btn_right.setOnClickListener(onClickListener_2);
		} else {
			btn_right.setVisibility(View.GONE);
		}

		WindowManager.LayoutParams params = window.getAttributes();
		window.setGravity(Gravity.CENTER);
		WindowManager wm = (WindowManager) mContext
				.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		params.y = (int) (-display.getHeight() / 20 + 0.5f);
		window.setAttributes(params);
		window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		// true also turns on back-key cancelling. false only stops outside-touch cancelling; the
		// back key then follows whatever cancelable state the instance already has.
		setCanceledOnTouchOutside(iscancable);
		try {
			show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 *
	 * @param onClickListener_normal
	 *            左底部按键监听
	 * @param onClickListener_special
	 *            右底部按键监听
	 */
	public void AlertGroupSaveDialog(View.OnClickListener onClickListener_normal,
									 View.OnClickListener onClickListener_special) {
		// Two-button dialog whose text comes from the dialog_groupsave layout. The user cannot
		// dismiss it except through the listeners, because outside touch and the back key are both
		// blocked below.
		if (ASMUtils.getInterface("c384c3eccd837e6279610dfbb16d1b18", 13) != null) {
			ASMUtils.getInterface("c384c3eccd837e6279610dfbb16d1b18", 13).accessFunc(13, new Object[]{onClickListener_normal, onClickListener_special}, this);
			return;
		}
		setContentView(R.layout.dialog_groupsave);
		TextView btn_left = (TextView) findViewById(R.id.btn_1);
		TextView btn_right = (TextView) findViewById(R.id.btn_2);
		btn_left.setOnClickListener(onClickListener_normal);
		btn_right.setOnClickListener(onClickListener_special);

		WindowManager.LayoutParams params = window.getAttributes();
		window.setGravity(Gravity.CENTER);
		WindowManager wm = (WindowManager) mContext
				.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		params.y = (int) (-display.getHeight() / 20 + 0.5f);
		window.setAttributes(params);
		window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		// Set to false here, unlike the other methods, so a touch outside does nothing.
		setCanceledOnTouchOutside(false);
		// The key listener stays on this instance after the call. Nothing here clears it, so a
		// later Alert method on the same dialog still blocks the back key.
		setOnKeyListener(new OnKeyListener() {

			@Override
			public boolean onKey(DialogInterface dialog, int keyCode,
								 KeyEvent event) {
				// Uses its own key for the anonymous listener. When that key matches, accessFunc's
				// result is cast to Boolean and unboxed, so the dispatched code must return a
				// non-null Boolean.
				if (ASMUtils.getInterface("c9d4d29ab672853df447d92770dd0473", 1) != null) {
					return (Boolean) ASMUtils.getInterface("c9d4d29ab672853df447d92770dd0473", 1).accessFunc(1, new Object[]{dialog, keyCode, event}, this);
				}
				// 屏蔽返回键
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					return true;
				} else {
					return false;
				}
			}
		});
		try {
			show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void AlertDeleteCardDialog(View.OnClickListener cancelListener,
									  View.OnClickListener sureListener, String message, String message2,
									  String cancel, String sure) {
		// Two-button confirm dialog on dialog_deletecard. Here the Button views take the listeners
		// directly, whereas AlertMessageDialog binds its listeners to the surrounding layout rows.
		if (ASMUtils.getInterface("c384c3eccd837e6279610dfbb16d1b18", 14) != null) {
			ASMUtils.getInterface("c384c3eccd837e6279610dfbb16d1b18", 14).accessFunc(14, new Object[]{cancelListener, sureListener, message, message2, cancel, sure}, this);
			return;
		}
		setContentView(R.layout.dialog_deletecard);
		TextView messageTxt = (TextView) findViewById(R.id.tv_message);
		TextView messageTxt2 = (TextView) findViewById(R.id.tv_message2);
		Button cancleTxt = (Button) findViewById(R.id.tv_cancle_btn);
		Button sureTxt = (Button) findViewById(R.id.tv_sure_btn);
		messageTxt.setText(message);
		cancleTxt.setText(cancel);
		sureTxt.setText(sure);
		if (!TextUtils.isEmpty(message2)) {
			messageTxt2.setVisibility(View.VISIBLE);
			messageTxt2.setText(message2);
		} else {
			messageTxt2.setVisibility(View.GONE);
		}
		cancleTxt.setOnClickListener(cancelListener);
		sureTxt.setOnClickListener(sureListener);
		WindowManager.LayoutParams params = window.getAttributes();
		window.setGravity(Gravity.CENTER);
		WindowManager wm = (WindowManager) mContext
				.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		// Dividing by 15 instead of 20 lifts this dialog further. For h = 1920: -128 + 0.5 =
		// -127.5, cast to -127.
		params.y = (int) (-display.getHeight() / 15 + 0.5f);
		window.setAttributes(params);
		window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		setCanceledOnTouchOutside(true);
		try {
			show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Alert默认选择两个按钮弹窗
	 */
	public void AlertSelectDialog(String strMessage, String strMessage2,
								  String strLeft, String strRight, View.OnClickListener cancelListener,
								  View.OnClickListener sureListener) {
		// Same shape as AlertDeleteCardDialog, but on dialog_select, with the second line in
		// tv_message_2.
		if (ASMUtils.getInterface("c384c3eccd837e6279610dfbb16d1b18", 15) != null) {
			ASMUtils.getInterface("c384c3eccd837e6279610dfbb16d1b18", 15).accessFunc(15, new Object[]{strMessage, strMessage2, strLeft, strRight, cancelListener, sureListener}, this);
			return;
		}
		setContentView(R.layout.dialog_select);
		TextView messageTxt = (TextView) findViewById(R.id.tv_message);
		TextView messageTxt2 = (TextView) findViewById(R.id.tv_message_2);
		Button cancleTxt = (Button) findViewById(R.id.tv_cancle_btn);
		Button sureTxt = (Button) findViewById(R.id.tv_sure_btn);
		// The first message and both button labels are set unconditionally, so a null value shows
		// empty text instead of hiding the view.
		messageTxt.setText(strMessage);
		cancleTxt.setText(strLeft);
		sureTxt.setText(strRight);
		if (!TextUtils.isEmpty(strMessage2)) {
			messageTxt2.setVisibility(View.VISIBLE);
			messageTxt2.setText(strMessage2);
		} else {
			messageTxt2.setVisibility(View.GONE);
		}
		cancleTxt.setOnClickListener(cancelListener);
		sureTxt.setOnClickListener(sureListener);
		WindowManager.LayoutParams params = window.getAttributes();
		window.setGravity(Gravity.CENTER);
		WindowManager wm = (WindowManager) mContext
				.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		params.y = (int) (-display.getHeight() / 15 + 0.5f);
		window.setAttributes(params);
		window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		setCanceledOnTouchOutside(true);
		try {
			show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * alert默认正常状态下弹窗
	 */
	public void AlertSelectDialogNormal(String strMessage, String strMessage2,
										String strLeft, String strRight,
										View.OnClickListener cancelListener,
										View.OnClickListener sureListener) {
		// Same flow as AlertSelectDialog; only the layout dialog_select_nor differs.
		if (ASMUtils.getInterface("c384c3eccd837e6279610dfbb16d1b18", 16) != null) {
			ASMUtils.getInterface("c384c3eccd837e6279610dfbb16d1b18", 16).accessFunc(16, new Object[]{strMessage, strMessage2, strLeft, strRight, cancelListener, sureListener}, this);
			return;
		}
		setContentView(R.layout.dialog_select_nor);
		TextView messageTxt = (TextView) findViewById(R.id.tv_message);
		TextView messageTxt2 = (TextView) findViewById(R.id.tv_message_2);
		Button cancleTxt = (Button) findViewById(R.id.tv_cancle_btn);
		Button sureTxt = (Button) findViewById(R.id.tv_sure_btn);
		messageTxt.setText(strMessage);
		cancleTxt.setText(strLeft);
		sureTxt.setText(strRight);
		if (!TextUtils.isEmpty(strMessage2)) {
			messageTxt2.setVisibility(View.VISIBLE);
			messageTxt2.setText(strMessage2);
		} else {
			messageTxt2.setVisibility(View.GONE);
		}
		cancleTxt.setOnClickListener(cancelListener);
		sureTxt.setOnClickListener(sureListener);
		WindowManager.LayoutParams params = window.getAttributes();
		window.setGravity(Gravity.CENTER);
		WindowManager wm = (WindowManager) mContext
				.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		params.y = (int) (-display.getHeight() / 15 + 0.5f);
		window.setAttributes(params);
		window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		setCanceledOnTouchOutside(true);
		try {
			show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * alert中显示html文案的dialog
	 */
	public void AlertSelectDialog_2(String str1, String str2,
									String leftStr, String rightStr,
									View.OnClickListener leftListener,
									View.OnClickListener rightListener) {
		// Both messages go through Html.fromHtml, and each is hidden when it is null or empty.
		if (ASMUtils.getInterface("c384c3eccd837e6279610dfbb16d1b18", 17) != null) {
			ASMUtils.getInterface("c384c3eccd837e6279610dfbb16d1b18", 17).accessFunc(17, new Object[]{str1, str2, leftStr, rightStr, leftListener, rightListener}, this);
			return;
		}
		setContentView(R.layout.dialog_select_2);
		TextView messageTxt = (TextView) findViewById(R.id.tv_message);
		TextView messageTxt2 = (TextView) findViewById(R.id.tv_message_2);
		// The left button is the view with id tv_sure and the right one is tv_cancel. leftListener
		// and rightListener follow the button's position, not these ids.
		Button left = (Button) findViewById(R.id.tv_sure);
		Button right = (Button) findViewById(R.id.tv_cancel);
		left.setText(leftStr);
		right.setText(rightStr);
		if (!TextUtils.isEmpty(str1)) {
			messageTxt.setVisibility(View.VISIBLE);
			messageTxt.setText(Html.fromHtml(str1));
		} else {
			messageTxt.setVisibility(View.GONE);
		}
		if (!TextUtils.isEmpty(str2)) {
			messageTxt2.setVisibility(View.VISIBLE);
			messageTxt2.setText(Html.fromHtml(str2));
		} else {
			messageTxt2.setVisibility(View.GONE);
		}
		left.setOnClickListener(leftListener);
		right.setOnClickListener(rightListener);
		WindowManager.LayoutParams params = window.getAttributes();
		window.setGravity(Gravity.CENTER);
		WindowManager wm = (WindowManager) mContext
				.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		params.y = (int) (-display.getHeight() / 15 + 0.5f);
		window.setAttributes(params);
		window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		setCanceledOnTouchOutside(true);
		try {
			show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void AlertSelectDialog_4(String str1, String str2, String leftStr,
									String rightStr, View.OnClickListener leftListener,
									View.OnClickListener rightListener) {
		// Same flow as AlertSelectDialog_2, on the dialog_select_4 layout.
		if (ASMUtils.getInterface("c384c3eccd837e6279610dfbb16d1b18", 18) != null) {
			ASMUtils.getInterface("c384c3eccd837e6279610dfbb16d1b18", 18).accessFunc(18, new Object[]{str1, str2, leftStr, rightStr, leftListener, rightListener}, this);
			return;
		}
		setContentView(R.layout.dialog_select_4);
		TextView messageTxt = (TextView) findViewById(R.id.tv_message);
		TextView messageTxt2 = (TextView) findViewById(R.id.tv_message_2);
		Button left = (Button) findViewById(R.id.tv_sure);
		Button right = (Button) findViewById(R.id.tv_cancel);
		left.setText(leftStr);
		right.setText(rightStr);
		if (!TextUtils.isEmpty(str1)) {
			messageTxt.setVisibility(View.VISIBLE);
			messageTxt.setText(Html.fromHtml(str1));
		} else {
			messageTxt.setVisibility(View.GONE);
		}
		if (!TextUtils.isEmpty(str2)) {
			messageTxt2.setVisibility(View.VISIBLE);
			messageTxt2.setText(Html.fromHtml(str2));
		} else {
			messageTxt2.setVisibility(View.GONE);
		}
		left.setOnClickListener(leftListener);
		right.setOnClickListener(rightListener);
		WindowManager.LayoutParams params = window.getAttributes();
		window.setGravity(Gravity.CENTER);
		WindowManager wm = (WindowManager) mContext
				.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		params.y = (int) (-display.getHeight() / 15 + 0.5f);
		window.setAttributes(params);
		window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		setCanceledOnTouchOutside(true);
		try {
			show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * alert默认的dialog
	 */
	public void AlertSelectDialog_3(int resId, String str1, String str2,
									String leftStr, String rightStr, View.OnClickListener leftListener,
									View.OnClickListener rightListener) {
		// Extends AlertSelectDialog_2 with an optional image (hidden when resId is 0) and optional
		// buttons.
		if (ASMUtils.getInterface("c384c3eccd837e6279610dfbb16d1b18", 19) != null) {
			ASMUtils.getInterface("c384c3eccd837e6279610dfbb16d1b18", 19).accessFunc(19, new Object[]{resId, str1, str2, leftStr, rightStr, leftListener, rightListener}, this);
			return;
		}
		setContentView(R.layout.dialog_select_3);
		ImageView imageView = (ImageView) findViewById(R.id.iv_img);
		TextView messageTxt = (TextView) findViewById(R.id.tv_message);
		TextView messageTxt2 = (TextView) findViewById(R.id.tv_message_2);
		Button left = (Button) findViewById(R.id.tv_sure);
		Button right = (Button) findViewById(R.id.tv_cancel);
		left.setText(leftStr);
		right.setText(rightStr);
		if (resId == 0) {
			imageView.setVisibility(View.GONE);
		} else {
			imageView.setVisibility(View.VISIBLE);
			imageView.setImageResource(resId);
		}
		if (!TextUtils.isEmpty(str1)) {
			messageTxt.setVisibility(View.VISIBLE);
			messageTxt.setText(Html.fromHtml(str1));
		} else {
			messageTxt.setVisibility(View.GONE);
		}
		if (!TextUtils.isEmpty(str2)) {
			messageTxt2.setVisibility(View.VISIBLE);
			messageTxt2.setText(Html.fromHtml(str2));
		} else {
			messageTxt2.setVisibility(View.GONE);
		}
		// A button shows only when its text is non-empty and its listener is non-null. Its label
		// is already set above either way.
		if (CommonUtils.isEmptyOrNull(leftStr) || leftListener == null) {
			left.setVisibility(View.GONE);
		} else {
			left.setVisibility(View.VISIBLE);
			left.setOnClickListener(leftListener);
		}
		if (CommonUtils.isEmptyOrNull(rightStr) || rightListener == null) {
			right.setVisibility(View.GONE);
		} else {
			right.setVisibility(View.VISIBLE);
			right.setOnClickListener(rightListener);
		}
		WindowManager.LayoutParams params = window.getAttributes();
		window.setGravity(Gravity.CENTER);
		WindowManager wm = (WindowManager) mContext
				.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		params.y = (int) (-display.getHeight() / 15 + 0.5f);
		window.setAttributes(params);
		window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		setCanceledOnTouchOutside(true);
		try {
			show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void AlertShareDialog(int resId, String text,
								 View.OnClickListener facebookOnclick,
								 View.OnClickListener twitterOnclick,
								 View.OnClickListener instagramOnclick,
								 View.OnClickListener whatsappOnclick) {
		// Binds a listener to each of four share icons without checking for null. The top image
		// and the container background switch together.
		if (ASMUtils.getInterface("c384c3eccd837e6279610dfbb16d1b18", 20) != null) {
			ASMUtils.getInterface("c384c3eccd837e6279610dfbb16d1b18", 20).accessFunc(20, new Object[]{resId, text, facebookOnclick, twitterOnclick, instagramOnclick, whatsappOnclick}, this);
			return;
		}
		setContentView(R.layout.dialog_share);
		ImageView top_img = (ImageView) findViewById(R.id.iv_top);
		LinearLayout mLayout = (LinearLayout) findViewById(R.id.layout_container);
		TextView m_message_1 = (TextView) findViewById(R.id.tv_message_1);
		TextView m_message_2 = (TextView) findViewById(R.id.tv_message_2);
		ImageView imageView_face = (ImageView) findViewById(R.id.iv_facebook);
		ImageView imageView_twitter = (ImageView) findViewById(R.id.iv_twitter);
		ImageView imageView_insgra = (ImageView) findViewById(R.id.iv_instagram);
		ImageView imageView_what = (ImageView) findViewById(R.id.iv_whatsapp);
		// With no top image the container gets dialog_common_bg; with an image it gets
		// shape_common_bg_secondhalf. The background therefore always matches whether the image is
		// shown.
		if(resId == 0){
			top_img.setVisibility(View.GONE);
			mLayout.setBackgroundResource(R.drawable.dialog_common_bg);
		}else {
			top_img.setVisibility(View.VISIBLE);
			mLayout.setBackgroundResource(R.drawable.shape_common_bg_secondhalf);
			top_img.setImageResource(resId);
		}

		// Only the second message line is filled. tv_message_1 is left as the layout defines it.
		if (!CommonUtils.isEmptyOrNull(text)) {
			m_message_2.setVisibility(View.VISIBLE);
			m_message_2.setText(text);
		} else {
			m_message_2.setVisibility(View.GONE);
		}
		imageView_face.setOnClickListener(facebookOnclick);
		imageView_twitter.setOnClickListener(twitterOnclick);
		imageView_insgra.setOnClickListener(instagramOnclick);
		imageView_what.setOnClickListener(whatsappOnclick);
		WindowManager.LayoutParams params = window.getAttributes();
		window.setGravity(Gravity.CENTER);
		WindowManager wm = (WindowManager) mContext
				.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		params.y = (int) (-display.getHeight() / 20 + 0.5f);
		window.setAttributes(params);
		window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		setCanceledOnTouchOutside(true);
		try {
			show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void AlertActivateDialog(String strMessage, String strMessage2,
									String strMessage3,String strMessage4,
									String strLeft, String strRight, View.OnClickListener sureListener,
									View.OnClickListener cancelListener) {
		// The listeners come in the order sureListener, then cancelListener, which is the reverse
		// of most methods here. sureListener goes to the button labelled strLeft, and
		// cancelListener to the one labelled strRight.
		if (ASMUtils.getInterface("c384c3eccd837e6279610dfbb16d1b18", 21) != null) {
			ASMUtils.getInterface("c384c3eccd837e6279610dfbb16d1b18", 21).accessFunc(21, new Object[]{strMessage, strMessage2, strMessage3, strMessage4, strLeft, strRight, sureListener, cancelListener}, this);
			return;
		}
		setContentView(R.layout.dialog_activate);
		TextView txt = (TextView) findViewById(R.id.tv_message);
		TextView txt2 = (TextView) findViewById(R.id.tv_message_2);
		TextView txt3 = (TextView) findViewById(R.id.tv_message_3);
		Button btn_ok = (Button) findViewById(R.id.tv_sure);
		Button btn_cancel = (Button) findViewById(R.id.tv_cancel);
		txt.setText(strMessage);
		btn_ok.setText(strLeft);
		btn_cancel.setText(strRight);
		if (!TextUtils.isEmpty(strMessage2)) {
			txt2.setVisibility(View.VISIBLE);
			txt2.setText(strMessage2);
		} else {
			txt2.setVisibility(View.GONE);
		}
		// The third line is always shown and carries the live clock. The model bundles that view
		// with the text placed before and after the time.
		txt3.setVisibility(View.VISIBLE);
		ActivateDialogModel tv = new ActivateDialogModel();
		tv.setTv(txt3);
		tv.setStr1(strMessage3);
		tv.setStr2(strMessage4);
		// Draws the line once right away, so it is filled before the first one-second tick
		// arrives.
		setNowTime(tv);
		// Ends any clock left running by an earlier call on this instance before a new one starts.
		// Without it, the earlier chain would keep posting ticks alongside the new one.
		stopTime();
		startTime(tv);
		btn_ok.setOnClickListener(sureListener);
		btn_cancel.setOnClickListener(cancelListener);
		WindowManager.LayoutParams params = window.getAttributes();
		window.setGravity(Gravity.CENTER);
		WindowManager wm = (WindowManager) mContext
				.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		params.y = (int) (-display.getHeight() / 15 + 0.5f);
		window.setAttributes(params);
		window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		setCanceledOnTouchOutside(true);
		try {
			show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Writes the full line into the model's TextView. It is called directly from
	 * AlertActivateDialog and on every tick from mHandler.
	 */
	private void setNowTime(final ActivateDialogModel tv) {
		if (ASMUtils.getInterface("c384c3eccd837e6279610dfbb16d1b18", 22) != null) {
			ASMUtils.getInterface("c384c3eccd837e6279610dfbb16d1b18", 22).accessFunc(22, new Object[]{tv}, this);
			return;
		}
		// Builds the date part from MyDateUtils.getUKDate, adds a space, then the 24-hour time as
		// HH:mm:ss, for example 14:05:09.
		String currentTime = MyDateUtils.getUKDate(MyDateUtils.getDateByMills(System.currentTimeMillis()))+" "+MyDateUtils.getDateByMills(System.currentTimeMillis(),"HH:mm:ss");
		// Plain string concatenation, so a null str1 or str2 appears as the text "null".
		tv.getTv().setText(tv.getStr1()+currentTime+tv.getStr2());
	}

	/**
	 * Queues a single tick one second out instead of a repeating schedule. The chain continues
	 * only because mHandler calls back into this method after each tick.
	 */
	public void startTime(final ActivateDialogModel model) {
		if (ASMUtils.getInterface("c384c3eccd837e6279610dfbb16d1b18", 23) != null) {
			ASMUtils.getInterface("c384c3eccd837e6279610dfbb16d1b18", 23).accessFunc(23, new Object[]{model}, this);
			return;
		}
		// The timer is created once and reused for every tick. stopTime sets it back to null, so
		// a later call creates a new one.
		if (timer == null) {
			timer = new Timer();
		}
		// If schedule throws, the exception is swallowed and no further tick is queued, so the
		// clock stops without any trace.
		try {
			timerTask = new TimerTask() {

				@Override
				public void run() {
					if (ASMUtils.getInterface("d21bff4c094177deab991db8fa32fe56", 1) != null) {
						ASMUtils.getInterface("d21bff4c094177deab991db8fa32fe56", 1).accessFunc(1, new Object[0], this);
						return;
					}
					// run() executes on the Timer's own thread, so it only posts the model to
					// mHandler, which updates the TextView on the handler's looper thread.
					Message msg = Message.obtain();
					msg.what = 1;
					msg.obj = model;
					mHandler.sendMessage(msg);
				}

			};
			// Timer.schedule throws IllegalStateException on a cancelled timer. Because stopTime
			// nulls the field, the next start builds a fresh timer instead of hitting that.
			timer.schedule(timerTask, 1000);
		} catch (Exception e) {
		}

	}

	/**
	 * Cancelling drops any pending tick and ends the chain. The timer field is cleared, so a tick
	 * already posted to mHandler does not schedule another.
	 */
	public void stopTime() {
		if (ASMUtils.getInterface("c384c3eccd837e6279610dfbb16d1b18", 24) != null) {
			ASMUtils.getInterface("c384c3eccd837e6279610dfbb16d1b18", 24).accessFunc(24, new Object[0], this);
			return;
		}
		// cancel also ends the Timer's background thread, so nothing is left running after a stop.
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		// Removes a tick that was posted but not yet handled. what = 1 is the only message this
		// handler acts on.
		mHandler.removeMessages(1);
	}

	@Override
	protected void onStop() {
		// onStop runs when the dialog is dismissed, so the clock does not outlive the visible
		// dialog.
		super.onStop();
		stopTime();
	}

	/**
	 * Created with the no-argument constructor during field initialisation. It therefore binds to
	 * the Looper of the thread that constructs the dialog, and that thread must have one.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			// The anonymous handler has its own dispatch key. When that key matches, the message
			// is handed over and not processed here.
			if (ASMUtils.getInterface("66d99c0dff8192ca7de92e9758893d6e", 1) != null) {
				ASMUtils.getInterface("66d99c0dff8192ca7de92e9758893d6e", 1).accessFunc(1, new Object[]{msg}, this);
				return;
			}

			switch (msg.what) {
				case 1:
					// msg.obj carries the same model that was passed to startTime, so each tick
					// redraws the same view.
					ActivateDialogModel tv = (ActivateDialogModel)msg.obj;
					setNowTime(tv);
					// timer acts as the running flag. The tick renews itself only while stopTime
					// has not yet run.
					if (timer != null) {
						startTime(tv);
					}
					break;

				default:
					break;
			}
		}

	};

}
