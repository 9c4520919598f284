/*
 * Builds and shows the app's custom dialogs from a single Dialog subclass. Each public Alert/alert
 * method first asks ASMUtils for a replacement registered under this class's key and the method's
 * own index. If one exists, the arguments are handed over and the method returns. Otherwise it
 * calls setContentView, fills the views from its arguments, hides rows whose input is null, empty
 * or zero, attaches the caller's listeners, positions the cached window and calls show(). Centered
 * dialogs are full width and lifted by a twentieth or fifteenth of the display height. Detail
 * sheets span the display width at the bottom. An activation dialog uses a Timer and a Handler to
 * rewrite a clock line every second until stopTime.
 */
package com.eltatro.train.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.TextAppearanceSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.shark.utils.TPI18nUtil;
import com.eltatro.train.R;
import com.eltatro.train.common.Login;
import com.eltatro.train.greendao.entity.TrainPalOrderDetailModel;
import com.eltatro.train.greendao.entity.TrainPalSplitOrderDetailResponseDataModel;
import com.eltatro.train.model.ActivateDialogModel;
import com.eltatro.train.model.buiness.base.TrainPalOrderJourneyModel;
import com.eltatro.train.model.business.ExchangeDetailModel;
import com.eltatro.train.model.business.PriceDetailModel;
import com.eltatro.train.model.business.TrainPalCouponListModel;
import com.eltatro.train.model.business.TrainPalRefundDetailsResponseDataModel;
import com.eltatro.train.model.business.TrainPalRefundProgressModel;
import com.eltatro.train.model.business.split.TrainSplitJourneyModeModel;
import com.eltatro.train.model.local.TPLocalCouponDialogModel;
import com.eltatro.train.model.local.TPLocalDialogModel;
import com.eltatro.train.model.local.TrainLocalCouponInfoModel;
import com.eltatro.train.model.others.TrainLocalMobileTicketModel;
import com.eltatro.train.pkpass.TPLocalPkPassModel;
import com.eltatro.train.utils.CommonUtils;
import com.eltatro.train.utils.MyDateUtils;
import com.eltatro.train.utils.NoUnderLineSpan;
import com.eltatro.train.utils.ServiceInfoUtil;
import com.eltatro.train.utils.StringUtil;
import com.eltatro.train.view.CircleView;
import com.eltatro.base.view.textview.VerticalTextView;
import com.eltatro.train_v2.router.RouterHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Every method replaces the content view, so one instance shows one dialog at a time. Listeners
 * passed to the centered dialogs are attached directly, so a button press closes the dialog only
 * if that listener calls dismiss.
 */
public class CustomerDialog extends Dialog
{
	/**
	 * Context used for inflating rows, reading resources and fetching the WindowManager. It is
	 * kept apart from getContext(), which a Dialog wraps in its theme.
	 */
	public Context mContext;
	/**
	 * Window fetched once in the constructor. Every method sets gravity, size, offset or animation
	 * on this same object before show(), so settings left by an earlier call on the same instance
	 * stay in place unless they are overwritten.
	 */
	public Window window;
	
	/**
	 * Uses the app's R.style.dialog_style theme. The two-argument constructor lets the caller
	 * supply another theme instead.
	 */
	public CustomerDialog(Context context) {
		super(context,R.style.dialog_style);
		mContext = context;
		window = getWindow();
	}
	
	/**
	 * Same setup as the default constructor with a caller-chosen theme. The window is still read
	 * right after super so the fields are ready before any Alert method runs.
	 */
	public CustomerDialog(Context context, int theme) {
		super(context, theme);
		mContext = context;
		window = getWindow();
	}
	
	/**
	 * Two-button confirm dialog. message and both button labels are always set, message2 appears
	 * only when non-empty, and each listener goes on the whole button row rather than on its
	 * label. An outside tap cancels.
	 */
	public void AlertMessageDialog(View.OnClickListener onCancelClick,View.OnClickListener onConfirmClick,String message,String message2,String cancelText,String confirmText)
	{
		// If ASMUtils returns a replacement for index 1 of this class's key, the arguments go to
		// it as an Object array in declaration order with this as the target, and nothing below
		// runs. Every method here begins with the same check under its own index.
		if (ASMUtils.getInterface("85be95aa805a18ec6007a98f4e9427fe", 1) != null) {
			ASMUtils.getInterface("85be95aa805a18ec6007a98f4e9427fe", 1)
					.accessFunc(1,
							new Object[] { onCancelClick, onConfirmClick,
									message, message2, cancelText,
									confirmText }, this);
			return;
		}
		// setContentView must run before the lookups below, because findViewById searches the
		// layout it has just installed. A second call on the same instance discards the previous
		// dialog's views.
		setContentView(R.layout.fl_activity_alert_dialog);
		LinearLayout cancelBtn = (LinearLayout)findViewById(R.id.line_btn_cancel);
		LinearLayout confirmBtn = (LinearLayout)findViewById(R.id.line_btn_confirm);
		TextView tvMessage = (TextView)findViewById(R.id.tv_message);
		TextView tv_message2 = (TextView)findViewById(R.id.tv_message2);
		TextView tvCancelBtn = (TextView)findViewById(R.id.tv_cancle_btn);
		TextView tvConfirmBtn = (TextView)findViewById(R.id.tv_sure_btn);
		tvMessage.setText(message);
		tvCancelBtn.setText(cancelText);
		tvConfirmBtn.setText(confirmText);
		// TextUtils.isEmpty treats null and "" alike, so either one hides the second line
		// completely instead of leaving an empty row.
		if(!TextUtils.isEmpty(message2)){
			tv_message2.setVisibility(View.VISIBLE);
			tv_message2.setText(message2);
		}else{
			tv_message2.setVisibility(View.GONE);
		}
		cancelBtn.setOnClickListener(onCancelClick);
		confirmBtn.setOnClickListener(onConfirmClick);
		window.setGravity(Gravity.CENTER);
		// MATCH_PARENT width with WRAP_CONTENT height makes the card as wide as the window allows
		// and only as tall as its content. The call comes after setGravity, and both act on the
		// same window attributes before show().
		window.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		setCanceledOnTouchOutside(true);
		// Any exception thrown by show() is printed and swallowed, so the caller is never told
		// that the dialog failed to appear.
		try {
			this.show(); //在dialog.show()之前你可以设置布局
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Single-button notice. The confirm row is the click target and carries the caller's listener
	 * unchanged.
	 */
	public void AlertMessage(View.OnClickListener onConfirmClick,String message)
	{
		if (ASMUtils.getInterface("85be95aa805a18ec6007a98f4e9427fe", 2) != null) {
			ASMUtils.getInterface("85be95aa805a18ec6007a98f4e9427fe", 2)
					.accessFunc(2,
							new Object[] { onConfirmClick, message }, this);
			return;
		}
		// Uses the fl_activity_alert_btn layout. Only the message and one listener are filled, and
		// size and gravity match AlertMessageDialog.
		setContentView(R.layout.fl_activity_alert_btn);
		LinearLayout confirmBtn = (LinearLayout)findViewById(R.id.line_btn_sure);
		TextView tvMessage = (TextView)findViewById(R.id.tv_message);
		tvMessage.setText(message);
		confirmBtn.setOnClickListener(onConfirmClick);
		window.setGravity(Gravity.CENTER);
		window.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		setCanceledOnTouchOutside(true);
		try {
			this.show(); //在dialog.show()之前你可以设置布局
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Same as AlertMessage with a second text line. That line is set even when message2 is null or
	 * empty, so it is never hidden here.
	 */
	public void AlertMessage2(View.OnClickListener onConfirmClick,String message,String message2)
	{
		if (ASMUtils.getInterface("85be95aa805a18ec6007a98f4e9427fe", 3) != null) {
			ASMUtils.getInterface("85be95aa805a18ec6007a98f4e9427fe", 3)
					.accessFunc(3,
							new Object[] { onConfirmClick, message, message2 },
							this);
			return;
		}
		// The second line's visibility comes from the fl_activity_alert_btn_2 layout, because this
		// method does not change it.
		setContentView(R.layout.fl_activity_alert_btn_2);
		LinearLayout confirmBtn = (LinearLayout)findViewById(R.id.line_btn_sure);
		TextView tvMessage = (TextView)findViewById(R.id.tv_message);
		TextView tv_message2 = (TextView)findViewById(R.id.tv_message2);
		tvMessage.setText(message);
		tv_message2.setText(message2);
		confirmBtn.setOnClickListener(onConfirmClick);
		window.setGravity(Gravity.CENTER);
		window.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		setCanceledOnTouchOutside(true);
		try {
			this.show(); //在dialog.show()之前你可以设置布局
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Image-and-text notice with no button. The confirm row is hidden and the top image is shown
	 * with imgResId. The dialog then closes only by an outside tap, the back key or code.
	 */
	public void AlertPositiveDialog(int imgResId,String message){
		
		if (ASMUtils.getInterface("85be95aa805a18ec6007a98f4e9427fe", 4) != null) {
			ASMUtils.getInterface("85be95aa805a18ec6007a98f4e9427fe", 4)
					.accessFunc(4,
							new Object[] { new Integer(imgResId), message },
							this);
			return;
		}
		// Uses the dialog_positive layout, like the other AlertPositiveDialog overloads, but skips
		// their null and zero checks.
		setContentView(R.layout.dialog_positive);
		LinearLayout confirmBtn = (LinearLayout)findViewById(R.id.line_btn_sure);
		TextView tvMessage = (TextView)findViewById(R.id.tv_message);
		TextView tv_message2 = (TextView)findViewById(R.id.tv_message_2);
		ImageView iv_top_img = (ImageView)findViewById(R.id.iv_top_img);
		tvMessage.setText(message);
		confirmBtn.setVisibility(View.GONE);
		iv_top_img.setVisibility(View.VISIBLE);
		iv_top_img.setImageResource(imgResId);
		window.setGravity(Gravity.CENTER);
		LayoutParams layoutParams = window.getAttributes();
		WindowManager manager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
		// Lifts the dialog above center by a twentieth of the display height. getHeight()/20 is
		// integer division and the cast truncates toward zero. For a 1920 px display: 1920/20 =
		// 96, then -96 + 0.5 = -95.5, which becomes y = -95.
		layoutParams.y = (int) (-manager.getDefaultDisplay().getHeight()/20 + 0.5f);
		// The changed y takes effect only once the attributes are written back with setAttributes.
		window.setAttributes(layoutParams);
		window.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		setCanceledOnTouchOutside(true);
		try {
			this.show(); //在dialog.show()之前你可以设置布局
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	/**
	 * General positive dialog. The image is hidden when imgResId is 0, and each text is hidden
	 * only when null, so an empty string still shows an empty row. The button appears only when a
	 * listener is given.
	 */
	public void AlertPositiveDialog(int imgResId,String title,String subMessage,android.view.View.OnClickListener onClickListener){
		
		if (ASMUtils.getInterface("85be95aa805a18ec6007a98f4e9427fe", 5) != null) {
			ASMUtils.getInterface("85be95aa805a18ec6007a98f4e9427fe", 5)
					.accessFunc(5,
							new Object[] { new Integer(imgResId), title,
									subMessage, onClickListener }, this);
			return;
		}
		// The field checks below are shared in the same form by the five-argument overload,
		// AlertPositiveDialog_Text and AlertNegativeDialog.
		setContentView(R.layout.dialog_positive);
		LinearLayout confirmBtn = (LinearLayout)findViewById(R.id.line_btn_sure);
		TextView tvMessage = (TextView)findViewById(R.id.tv_message);
		TextView tv_message2 = (TextView)findViewById(R.id.tv_message_2);
		ImageView iv_top_img = (ImageView)findViewById(R.id.iv_top_img);
		if (imgResId != 0){
			iv_top_img.setVisibility(View.VISIBLE);
			iv_top_img.setImageResource(imgResId);
		}else{
			iv_top_img.setVisibility(View.GONE);
		}
		if(title != null){
			tvMessage.setVisibility(View.VISIBLE);
			tvMessage.setText(title);
		}else {
			
			tvMessage.setVisibility(View.GONE);	
		}
		if(subMessage != null){
			tv_message2.setVisibility(View.VISIBLE);
			tv_message2.setText(subMessage);
		}else {
			
			tv_message2.setVisibility(View.GONE);	
		}
		
		// Without a listener the button is hidden. Nothing on screen can then close the dialog,
		// because cancelling is disabled below.
		if (onClickListener != null){
			confirmBtn.setVisibility(View.VISIBLE);
			confirmBtn.setOnClickListener(onClickListener);
		}else{
			confirmBtn.setVisibility(View.GONE);
		}
		window.setGravity(Gravity.CENTER);
		LayoutParams layoutParams = window.getAttributes();
		WindowManager manager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
		layoutParams.y = (int) (-manager.getDefaultDisplay().getHeight()/20 + 0.5f);
		window.setAttributes(layoutParams);
		window.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		setCanceledOnTouchOutside(true);
		// Must follow setCanceledOnTouchOutside(true), because on Android that call turns the
		// cancelable flag back on. With false set last, neither the back key nor an outside tap
		// cancels, since Dialog closes on an outside touch only while cancelable.
		setCancelable(false);
		try {
			this.show(); //在dialog.show()之前你可以设置布局
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	/**
	 * Same layout and field rules as the four-argument overload. click decides whether the back
	 * key and outside taps may cancel the dialog.
	 */
	public void AlertPositiveDialog(int imgResId,boolean click,String title,String subMessage,android.view.View.OnClickListener onClickListener){
		
		if (ASMUtils.getInterface("85be95aa805a18ec6007a98f4e9427fe", 6) != null) {
			ASMUtils.getInterface("85be95aa805a18ec6007a98f4e9427fe", 6)
					.accessFunc(6,
							new Object[] { new Integer(imgResId),
									new Byte(click ? (byte) 1 : (byte) 0), title, subMessage,
									onClickListener }, this);
			return;
		}
		// From here on the body matches the four-argument overload up to the cancelable step.
		setContentView(R.layout.dialog_positive);
		LinearLayout confirmBtn = (LinearLayout)findViewById(R.id.line_btn_sure);
		TextView tvMessage = (TextView)findViewById(R.id.tv_message);
		TextView tv_message2 = (TextView)findViewById(R.id.tv_message_2);
		ImageView iv_top_img = (ImageView)findViewById(R.id.iv_top_img);
		if (imgResId != 0){
			iv_top_img.setVisibility(View.VISIBLE);
			iv_top_img.setImageResource(imgResId);
		}else{
			iv_top_img.setVisibility(View.GONE);
		}
		if(title != null){
			tvMessage.setVisibility(View.VISIBLE);
			tvMessage.setText(title);
		}else {
			
			tvMessage.setVisibility(View.GONE);	
		}
		if(subMessage != null){
			tv_message2.setVisibility(View.VISIBLE);
			tv_message2.setText(subMessage);
		}else {
			
			tv_message2.setVisibility(View.GONE);	
		}
		
		if (onClickListener != null){
			confirmBtn.setVisibility(View.VISIBLE);
			confirmBtn.setOnClickListener(onClickListener);
		}else{
			confirmBtn.setVisibility(View.GONE);
		}
		window.setGravity(Gravity.CENTER);
		LayoutParams layoutParams = window.getAttributes();
		WindowManager manager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
		layoutParams.y = (int) (-manager.getDefaultDisplay().getHeight()/20 + 0.5f);
		window.setAttributes(layoutParams);
		window.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		setCanceledOnTouchOutside(true);
		// Kept last so click overrides the flag that setCanceledOnTouchOutside(true) just set.
		// With click true both the back key and an outside tap cancel; with false neither does.
		setCancelable(click);
		try {
			this.show(); //在dialog.show()之前你可以设置布局
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	/**
	 * Same null and zero rules as AlertPositiveDialog with a listener, on the dialog_positive_text
	 * layout. It leaves cancelable on, so the back key and outside taps still close it.
	 */
	public void AlertPositiveDialog_Text(int imgResId,String title,String subMessage,android.view.View.OnClickListener onClickListener){
		
		if (ASMUtils.getInterface("85be95aa805a18ec6007a98f4e9427fe", 7) != null) {
			ASMUtils.getInterface("85be95aa805a18ec6007a98f4e9427fe", 7)
					.accessFunc(7,
							new Object[] { new Integer(imgResId), title,
									subMessage, onClickListener }, this);
			return;
		}
		// Only the layout differs from the positive variant. The same view ids are looked up, so
		// dialog_positive_text must define all four of them.
		setContentView(R.layout.dialog_positive_text);
		LinearLayout confirmBtn = (LinearLayout)findViewById(R.id.line_btn_sure);
		TextView tvMessage = (TextView)findViewById(R.id.tv_message);
		TextView tv_message2 = (TextView)findViewById(R.id.tv_message_2);
		ImageView iv_top_img = (ImageView)findViewById(R.id.iv_top_img);
		if (imgResId != 0){
			iv_top_img.setVisibility(View.VISIBLE);
			iv_top_img.setImageResource(imgResId);
		}else{
			iv_top_img.setVisibility(View.GONE);
		}
		if(title != null){
			tvMessage.setVisibility(View.VISIBLE);
			tvMessage.setText(title);
		}else {
			
			tvMessage.setVisibility(View.GONE);	
		}
		if(subMessage != null){
			tv_message2.setVisibility(View.VISIBLE);
			tv_message2.setText(subMessage);
		}else {
			
			tv_message2.setVisibility(View.GONE);	
		}
		
		if (onClickListener != null){
			confirmBtn.setVisibility(View.VISIBLE);
			confirmBtn.setOnClickListener(onClickListener);
		}else{
			confirmBtn.setVisibility(View.GONE);
		}
		window.setGravity(Gravity.CENTER);
		LayoutParams layoutParams = window.getAttributes();
		WindowManager manager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
		layoutParams.y = (int) (-manager.getDefaultDisplay().getHeight()/20 + 0.5f);
		window.setAttributes(layoutParams);
		window.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		setCanceledOnTouchOutside(true);
		try {
			this.show(); //在dialog.show()之前你可以设置布局
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}

	/**
	 * Negative counterpart on the dialog_negative layout. Image, title, sub-message and button
	 * follow the same null and zero checks, and outside taps cancel.
	 */
	public void AlertNegativeDialog(int imgResId,String title,String subMessage,android.view.View.OnClickListener onClickListener){

		if (ASMUtils.getInterface("85be95aa805a18ec6007a98f4e9427fe", 8) != null) {
			ASMUtils.getInterface("85be95aa805a18ec6007a98f4e9427fe", 8)
					.accessFunc(8,
							new Object[] { new Integer(imgResId), title,
									subMessage, onClickListener }, this);
			return;
		}
		// The negative layout must supply the same four ids as the positive one for these lookups
		// to succeed.
		setContentView(R.layout.dialog_negative);
		LinearLayout confirmBtn = (LinearLayout)findViewById(R.id.line_btn_sure);
		TextView tvMessage = (TextView)findViewById(R.id.tv_message);
		TextView tv_message2 = (TextView)findViewById(R.id.tv_message_2);
		ImageView iv_top_img = (ImageView)findViewById(R.id.iv_top_img);

		if (imgResId != 0){
			iv_top_img.setVisibility(View.VISIBLE);
			iv_top_img.setImageResource(imgResId);
		}else{
			iv_top_img.setVisibility(View.GONE);
		}
		if(title != null){
			tvMessage.setVisibility(View.VISIBLE);
			tvMessage.setText(title);
		}else {

			tvMessage.setVisibility(View.GONE);
		}
		if(subMessage != null){
			tv_message2.setVisibility(View.VISIBLE);
			tv_message2.setText(subMessage);
		}else {

			tv_message2.setVisibility(View.GONE);
		}

		if (onClickListener != null){
			confirmBtn.setVisibility(View.VISIBLE);
			confirmBtn.setOnClickListener(onClickListener);
		}else{
			confirmBtn.setVisibility(View.GONE);
		}
		window.setGravity(Gravity.CENTER);
		LayoutParams layoutParams = window.getAttributes();
		WindowManager manager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
		layoutParams.y = (int) (-manager.getDefaultDisplay().getHeight()/20 + 0.5f);
		window.setAttributes(layoutParams);
		window.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		setCanceledOnTouchOutside(true);
		try {
			this.show(); //在dialog.show()之前你可以设置布局
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	
	
	/**
	 * 
	 * @param resId 头图资源
	 * @param title1 标题
	 * @param title2 子标题
	 * @param button1 左侧按钮
	 * @param button2 右侧按钮
	 * @param listener1 
	 * @param listener2
	 */
	public void AlertThemeDialog(int resId,String title1,String title2,String button1,String button2,
			android.view.View.OnClickListener listener1,android.view.View.OnClickListener listener2){
		
		// The header image and title1 are always set. title2 is hidden only when null, so an empty
		// string still occupies a row.
		if (ASMUtils.getInterface("85be95aa805a18ec6007a98f4e9427fe", 9) != null) {
			ASMUtils.getInterface("85be95aa805a18ec6007a98f4e9427fe", 9)
					.accessFunc(9,
							new Object[] { new Integer(resId), title1, title2,
									button1, button2, listener1, listener2 },
							this);
			return;
		}
		setContentView(R.layout.dialog_theme);
		ImageView iv_top = (ImageView)findViewById(R.id.iv_top);
		TextView tv_message_1 = (TextView)findViewById(R.id.tv_message_1);
		TextView tv_message_2 = (TextView)findViewById(R.id.tv_message_2);
		TextView btn_1 = (TextView)findViewById(R.id.btn_1);
		TextView btn_2 = (TextView)findViewById(R.id.btn_2);
		
		iv_top.setImageResource(resId);
		tv_message_1.setText(title1);
		if (title2 != null){
			tv_message_2.setVisibility(View.VISIBLE);
			tv_message_2.setText(title2);
		}else{
			tv_message_2.setVisibility(View.GONE);
		}
		
		// A button appears only when both its text and its listener are non-null. A listener
		// passed without text therefore hides its button, and so does text passed without a
		// listener.
		if (button1 != null && listener1 != null){
			btn_1.setVisibility(View.VISIBLE);
			btn_1.setText(button1);
			btn_1.setOnClickListener(listener1);	
		}else{
			btn_1.setVisibility(View.GONE);	
		}
		
		if (button2 != null && listener2 != null){
			btn_2.setVisibility(View.VISIBLE);
			btn_2.setText(button2);
			btn_2.setOnClickListener(listener2);
		}else{
			btn_2.setVisibility(View.GONE);
		}
		
		window.setGravity(Gravity.CENTER);
		LayoutParams layoutParams = window.getAttributes();
		WindowManager manager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
		layoutParams.y = (int) (-manager.getDefaultDisplay().getHeight()/20 + 0.5f);
		window.setAttributes(layoutParams);
		window.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		setCanceledOnTouchOutside(true);
		try {
			this.show(); //在dialog.show()之前你可以设置布局
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	/**
	 * 普通定制图片dialog
	 * @param topImg 顶部图片
	 * @param centerImg //中心图片
	 * @param message //提示信息
	 * @param message2 //按钮文字
	 * @param listener //按钮点击事件
	 */
	public void AlertCommonPictureDialog(int topImg,int centerImg,String message,String message2,android.view.View.OnClickListener listener){
		
		if (ASMUtils.getInterface("85be95aa805a18ec6007a98f4e9427fe", 10) != null) {
			ASMUtils.getInterface("85be95aa805a18ec6007a98f4e9427fe", 10)
					.accessFunc(10,
							new Object[] { new Integer(topImg),
									new Integer(centerImg), message, message2,
									listener }, this);
			return;
		}
		
		// The common picture layout has an optional top image, an optional center image, a message
		// and a single button.
		setContentView(R.layout.dialog_common_picture);
		ImageView iv_top = (ImageView)findViewById(R.id.iv_top);
		TextView tv_message = (TextView)findViewById(R.id.tv_message);
		ImageView iv_center = (ImageView)findViewById(R.id.iv_center);
		TextView btn_ok = (TextView)findViewById(R.id.btn_ok);
		
		// A resource id of 0 hides the image instead of clearing it.
		if (topImg != 0){
			iv_top.setVisibility(View.VISIBLE);
			iv_top.setImageResource(topImg);
		}else{
			iv_top.setVisibility(View.GONE);
		}
		
		if (centerImg != 0){
			iv_center.setVisibility(View.VISIBLE);
			iv_center.setImageResource(centerImg);
		}else{
			iv_center.setVisibility(View.GONE);
		}
		
		// CommonUtils.isEmptyOrNull gates the message, so both null and empty hide it.
		if (!CommonUtils.isEmptyOrNull(message)){
			tv_message.setVisibility(View.VISIBLE);
			tv_message.setText(message);
		}else{
			tv_message.setVisibility(View.GONE);
		}
		
		// btn_ok visibility is decided twice, first by message2 and then by the listener. The
		// listener check runs last and wins. Text without a listener hides the button, and a
		// listener with empty text shows it with the layout's own label.
		if (!CommonUtils.isEmptyOrNull(message2)){
			btn_ok.setVisibility(View.VISIBLE);
			btn_ok.setText(message2);
		}else{
			btn_ok.setVisibility(View.GONE);
		}
		
		if (listener != null){
			btn_ok.setVisibility(View.VISIBLE);
			btn_ok.setOnClickListener(listener);
		}else{
			btn_ok.setVisibility(View.GONE);
		}
		
		window.setGravity(Gravity.CENTER);
		LayoutParams layoutParams = window.getAttributes();
		WindowManager manager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
		layoutParams.y = (int) (-manager.getDefaultDisplay().getHeight()/20 + 0.5f);
		window.setAttributes(layoutParams);
		window.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		setCanceledOnTouchOutside(true);
		// Explicitly cancelable, so both the back key and an outside tap dismiss it.
		setCancelable(true);
		try {
			this.show(); //在dialog.show()之前你可以设置布局
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	/**
	 * 普通定制图片dialog（支持网络图）
	 * @param topImg 顶部图片
	 * @param bitmap //中心图片
	 * @param message //提示信息
	 * @param message2 //按钮文字
	 * @param listener //按钮点击事件
	 * @param centerListener //中心图片点击事件
	 */
	public void AlertCommonNetPictureDialog(int topImg,Bitmap bitmap,String message,String message2,
			android.view.View.OnClickListener listener,android.view.View.OnClickListener centerListener){
		// Same structure as AlertCommonPictureDialog, except the center image comes from a Bitmap
		// the caller has already loaded and has its own click listener.
		if (ASMUtils.getInterface("85be95aa805a18ec6007a98f4e9427fe", 11) != null) {
			ASMUtils.getInterface("85be95aa805a18ec6007a98f4e9427fe", 11)
					.accessFunc(11,
							new Object[] { new Integer(topImg), bitmap,
									message, message2, listener, centerListener },
							this);
			return;
		}
		
		// Uses the dialog_common_net_picture layout. The same view ids are used as in the
		// resource-based picture dialog.
		setContentView(R.layout.dialog_common_net_picture);
		ImageView iv_top = (ImageView)findViewById(R.id.iv_top);
		TextView tv_message = (TextView)findViewById(R.id.tv_message);
		ImageView iv_center = (ImageView)findViewById(R.id.iv_center);
		TextView btn_ok = (TextView)findViewById(R.id.btn_ok);
		
		if (topImg != 0){
			iv_top.setVisibility(View.VISIBLE);
			iv_top.setImageResource(topImg);
		}else{
			iv_top.setVisibility(View.GONE);
		}
		
		// A null bitmap hides the center image. Otherwise it is shown with setImageBitmap exactly
		// as passed.
		if (bitmap != null){
			iv_center.setVisibility(View.VISIBLE);
			iv_center.setImageBitmap(bitmap);
		}else{
			iv_center.setVisibility(View.GONE);
		}
		
		if (!CommonUtils.isEmptyOrNull(message)){
			tv_message.setVisibility(View.VISIBLE);
			tv_message.setText(message);
		}else{
			tv_message.setVisibility(View.GONE);
		}
		
		if (!CommonUtils.isEmptyOrNull(message2)){
			btn_ok.setVisibility(View.VISIBLE);
			btn_ok.setText(message2);
		}else{
			btn_ok.setVisibility(View.GONE);
		}
		
		// As in the resource variant, the listener check runs after the text check and decides the
		// button's final visibility.
		if (listener != null){
			btn_ok.setVisibility(View.VISIBLE);
			btn_ok.setOnClickListener(listener);
		}else{
			btn_ok.setVisibility(View.GONE);
		}
		
		// Attached even when the bitmap was null. The image is then hidden and cannot be tapped,
		// so centerListener never fires in that case.
		iv_center.setOnClickListener(centerListener);
		
		window.setGravity(Gravity.CENTER);
		LayoutParams layoutParams = window.getAttributes();
		WindowManager manager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
		layoutParams.y = (int) (-manager.getDefaultDisplay().getHeight()/20 + 0.5f);
		window.setAttributes(layoutParams);
		window.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		setCanceledOnTouchOutside(true);
		setCancelable(true);
		try {
			this.show(); //在dialog.show()之前你可以设置布局
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	
	
	/**
	 * 
	 * @param resId 头图资源
	 * @param title1 标题
	 * @param title2 子标题
	 * @param button1 左侧按钮
	 * @param button2 右侧按钮
	 * @param listener1 
	 * @param listener2
	 */
	public void AlertThemeDialogCoupon(
			int resId,
			String title1,
			String title2,
			String button1,
			String button2,
			android.view.View.OnClickListener listener1,
			android.view.View.OnClickListener listener2,
			boolean isCancle){
		
		if (ASMUtils.getInterface("85be95aa805a18ec6007a98f4e9427fe", 12) != null) {
			ASMUtils.getInterface("85be95aa805a18ec6007a98f4e9427fe", 12)
					.accessFunc(12,
							new Object[] { new Integer(resId), title1, title2,
									button1, button2, listener1, listener2,
									new Byte(isCancle ? (byte) 1 : (byte) 0) }, this);
			return;
		}
		
		// Coupon-themed copy of AlertThemeDialog. title2 is parsed as HTML, and isCancle decides
		// whether an outside tap cancels.
		setContentView(R.layout.dialog_theme_coupon);
		ImageView iv_top = (ImageView)findViewById(R.id.iv_top);
		TextView tv_message_1 = (TextView)findViewById(R.id.tv_message_1);
		TextView tv_message_2 = (TextView)findViewById(R.id.tv_message_2);
		TextView btn_1 = (TextView)findViewById(R.id.btn_1);
		TextView btn_2 = (TextView)findViewById(R.id.btn_2);
		
		iv_top.setImageResource(resId);
		tv_message_1.setText(title1);
		if (title2 != null){
			tv_message_2.setVisibility(View.VISIBLE);
			// Html.fromHtml renders simple markup in title2, such as bold or line-break tags.
			// Plain text passes through unchanged.
			tv_message_2.setText(Html.fromHtml(title2));
		}else{
			tv_message_2.setVisibility(View.GONE);
		}
		
		// The same pairing rule as AlertThemeDialog applies: text and listener must both be
		// non-null for a button to show.
		if (button1 != null && listener1 != null){
			btn_1.setVisibility(View.VISIBLE);
			btn_1.setText(button1);
			btn_1.setOnClickListener(listener1);	
		}else{
			btn_1.setVisibility(View.GONE);	
		}
		
		if (button2 != null && listener2 != null){
			btn_2.setVisibility(View.VISIBLE);
			btn_2.setText(button2);
			btn_2.setOnClickListener(listener2);
		}else{
			btn_2.setVisibility(View.GONE);
		}
		
		window.setGravity(Gravity.CENTER);
		LayoutParams layoutParams = window.getAttributes();
		WindowManager manager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
		layoutParams.y = (int) (-manager.getDefaultDisplay().getHeight()/20 + 0.5f);
		window.setAttributes(layoutParams);
		window.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		// isCancle only covers outside taps. setCancelable is never called here, so the back key
		// keeps the Dialog default and still cancels.
		setCanceledOnTouchOutside(isCancle);
		try {
			this.show(); //在dialog.show()之前你可以设置布局
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	public void AlertCommentDialog(
			android.view.View.OnClickListener listener1,
			android.view.View.OnClickListener listener2,
			android.view.View.OnClickListener listener3){
		if (ASMUtils.getInterface("85be95aa805a18ec6007a98f4e9427fe", 13) != null) {
			ASMUtils.getInterface("85be95aa805a18ec6007a98f4e9427fe", 13)
					.accessFunc(13,
							new Object[] { listener1, listener2, listener3 },
							this);
			return;
		}
		
		// Comment dialog with two action buttons and a close area. Each one runs the matching
		// caller listener.
		setContentView(R.layout.dialog_comment);
		RelativeLayout rl_close = (RelativeLayout)findViewById(R.id.rl_close);
		TextView btn_1 = (TextView)findViewById(R.id.btn_1);
		TextView btn_2 = (TextView)findViewById(R.id.btn_2);
		
		// listener1 is attached unconditionally. btn_2 is hidden when listener2 is null, and
		// listener3 handles taps on the rl_close area.
		btn_1.setOnClickListener(listener1);
		
		if (listener2 != null){
			btn_2.setVisibility(View.VISIBLE);
			btn_2.setOnClickListener(listener2);
		}else{
			btn_2.setVisibility(View.GONE);
		}
		
		rl_close.setOnClickListener(listener3);
		window.setGravity(Gravity.CENTER);
		LayoutParams layoutParams = window.getAttributes();
		WindowManager manager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
		layoutParams.y = (int) (-manager.getDefaultDisplay().getHeight()/20 + 0.5f);
		window.setAttributes(layoutParams);
		window.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		setCanceledOnTouchOutside(true);
		try {
			this.show(); //在dialog.show()之前你可以设置布局
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	public void AlertGroupSaveDialog(
			android.view.View.OnClickListener listener1,
			android.view.View.OnClickListener listener2){
		if (ASMUtils.getInterface("85be95aa805a18ec6007a98f4e9427fe", 14) != null) {
			ASMUtils.getInterface("85be95aa805a18ec6007a98f4e9427fe", 14)
					.accessFunc(14,
							new Object[] { listener1, listener2 }, this);
			return;
		}
		
		// Group-save dialog with exactly two buttons, both wired directly to the caller's
		// listeners with no null checks.
		setContentView(R.layout.dialog_groupsave);
		TextView btn_1 = (TextView)findViewById(R.id.btn_1);
		TextView btn_2 = (TextView)findViewById(R.id.btn_2);
		
		btn_1.setOnClickListener(listener1);
		btn_2.setOnClickListener(listener2);
		
		window.setGravity(Gravity.CENTER);
		LayoutParams layoutParams = window.getAttributes();
		WindowManager manager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
		layoutParams.y = (int) (-manager.getDefaultDisplay().getHeight()/20 + 0.5f);
		window.setAttributes(layoutParams);
		window.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		// Outside taps are ignored and the key listener below swallows the back key. The dialog
		// can therefore leave only through code in listener1 or listener2, or a dismiss call made
		// elsewhere.
		setCanceledOnTouchOutside(false);
		setOnKeyListener(new DialogInterface.OnKeyListener() {
			
			@Override
			public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) {
				// The key listener has its own ASMUtils key. A replacement there returns the
				// Boolean result directly, and that result is what the dialog uses.
				if (ASMUtils.getInterface("d74528e3bef226553085562f29412265",
						1) != null) {
					return (Boolean) ASMUtils.getInterface(
							"d74528e3bef226553085562f29412265", 1).accessFunc(1,
							new Object[] { arg0, new Integer(keyCode), event },
							this);
				}
				// swallow the back key so the dialog cannot be dismissed with it
				if(keyCode == KeyEvent.KEYCODE_BACK)
					return true;
				else 
					return false;
			}
		});
		try {
			this.show(); //在dialog.show()之前你可以设置布局
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	/**
	 * deletecard
	 * @param onCancelClick
	 * @param onConfirmClick
	 * @param message
	 * @param message2
	 * @param cancelText
	 * @param confirmText
	 */
	public void AlertDeleteCardDialog(View.OnClickListener onCancelClick,View.OnClickListener onConfirmClick,String message,String message2,String cancelText,String confirmText){
		// Index 15 of the shared key. The argument order matches AlertMessageDialog, so the two
		// methods are interchangeable at call sites apart from the layout.
		if (ASMUtils.getInterface("85be95aa805a18ec6007a98f4e9427fe", 15) != null) {
			ASMUtils.getInterface("85be95aa805a18ec6007a98f4e9427fe", 15)
					.accessFunc(15,
							new Object[] { onCancelClick, onConfirmClick,
									message, message2, cancelText,
									confirmText }, this);
			return;
		}
		// Uses Button views instead of layout rows as click targets. The dialog is lifted by a
		// fifteenth of the display height: 1920/15 = 128 gives y = -127, a little higher than the
		// twentieth used by the picture dialogs.
		setContentView(R.layout.dialog_deletecard);
		TextView tvMessage = (TextView)findViewById(R.id.tv_message);
		TextView tv_message2 = (TextView)findViewById(R.id.tv_message2);
		Button tvCancelBtn = (Button)findViewById(R.id.tv_cancle_btn);
		Button tvConfirmBtn = (Button)findViewById(R.id.tv_sure_btn);
		tvMessage.setText(message);
		tvCancelBtn.setText(cancelText);
		tvConfirmBtn.setText(confirmText);
		// Null or empty message2 hides the second line, the same as in AlertMessageDialog.
		if(!TextUtils.isEmpty(message2)){
			tv_message2.setVisibility(View.VISIBLE);
			tv_message2.setText(message2);
		}else{
			tv_message2.setVisibility(View.GONE);
		}
		tvCancelBtn.setOnClickListener(onCancelClick);
		tvConfirmBtn.setOnClickListener(onConfirmClick);
		window.setGravity(Gravity.CENTER);
		LayoutParams layoutParams = window.getAttributes();
		WindowManager manager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
		layoutParams.y = (int) (-manager.getDefaultDisplay().getHeight()/15 + 0.5f);
		window.setAttributes(layoutParams);
		window.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		setCanceledOnTouchOutside(true);
		try {
			this.show(); //在dialog.show()之前你可以设置布局
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	/**
	 * Same fields and rules as AlertDeleteCardDialog on the dialog_select layout, with the texts
	 * first and the listeners last. message2 goes to the view with id tv_message_2.
	 */
	public void AlertSelectDialog(String message,String message2,String cancelText,String confirmText,View.OnClickListener onCancelClick,View.OnClickListener onConfirmClick){
		if (ASMUtils.getInterface("85be95aa805a18ec6007a98f4e9427fe", 16) != null) {
			ASMUtils.getInterface("85be95aa805a18ec6007a98f4e9427fe", 16)
					.accessFunc(16,
							new Object[] { message, message2, cancelText,
									confirmText, onCancelClick, onConfirmClick },
							this);
			return;
		}
		setContentView(R.layout.dialog_select);
		TextView tvMessage = (TextView)findViewById(R.id.tv_message);
		TextView tv_message2 = (TextView)findViewById(R.id.tv_message_2);
		Button tvCancelBtn = (Button)findViewById(R.id.tv_cancle_btn);
		Button tvConfirmBtn = (Button)findViewById(R.id.tv_sure_btn);
		tvMessage.setText(message);
		tvCancelBtn.setText(cancelText);
		tvConfirmBtn.setText(confirmText);
		if(!TextUtils.isEmpty(message2)){
			tv_message2.setVisibility(View.VISIBLE);
			tv_message2.setText(message2);
		}else{
			tv_message2.setVisibility(View.GONE);
		}
		tvCancelBtn.setOnClickListener(onCancelClick);
		tvConfirmBtn.setOnClickListener(onConfirmClick);
		window.setGravity(Gravity.CENTER);
		// Fetching the WindowManager before or after the attributes makes no difference. Only the
		// later setAttributes applies the offset.
		WindowManager manager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
		LayoutParams layoutParams = window.getAttributes();
		layoutParams.y = (int) (-manager.getDefaultDisplay().getHeight()/15 + 0.5f);
		window.setAttributes(layoutParams);
		window.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		setCanceledOnTouchOutside(true);
		try {
			this.show(); //在dialog.show()之前你可以设置布局
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	/**
	 * Identical to AlertSelectDialog except for the dialog_select_nor layout, which changes only
	 * appearance.
	 */
	public void AlertSelectDialogNormal(String message,String message2,String cancelText,String confirmText,View.OnClickListener onCancelClick,View.OnClickListener onConfirmClick){
		if (ASMUtils.getInterface("85be95aa805a18ec6007a98f4e9427fe", 17) != null) {
			ASMUtils.getInterface("85be95aa805a18ec6007a98f4e9427fe", 17)
					.accessFunc(17,
							new Object[] { message, message2, cancelText,
									confirmText, onCancelClick, onConfirmClick },
							this);
			return;
		}
		setContentView(R.layout.dialog_select_nor);
		TextView tvMessage = (TextView)findViewById(R.id.tv_message);
		TextView tv_message2 = (TextView)findViewById(R.id.tv_message_2);
		Button tvCancelBtn = (Button)findViewById(R.id.tv_cancle_btn);
		Button tvConfirmBtn = (Button)findViewById(R.id.tv_sure_btn);
		tvMessage.setText(message);
		tvCancelBtn.setText(cancelText);
		tvConfirmBtn.setText(confirmText);
		if(!TextUtils.isEmpty(message2)){
			tv_message2.setVisibility(View.VISIBLE);
			tv_message2.setText(message2);
		}else{
			tv_message2.setVisibility(View.GONE);
		}
		tvCancelBtn.setOnClickListener(onCancelClick);
		tvConfirmBtn.setOnClickListener(onConfirmClick);
		window.setGravity(Gravity.CENTER);
		WindowManager manager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
		LayoutParams layoutParams = window.getAttributes();
		layoutParams.y = (int) (-manager.getDefaultDisplay().getHeight()/15 + 0.5f);
		window.setAttributes(layoutParams);
		window.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		setCanceledOnTouchOutside(true);
		try {
			this.show(); //在dialog.show()之前你可以设置布局
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	/**
	 * Both messages are optional and parsed as HTML. The OK text and listener come first and go to
	 * tv_sure, and cancel goes to tv_cancel. Button labels are set even when null.
	 */
	public void AlertSelectDialog_2(String message,String message2,String okText,String cancelText,View.OnClickListener onOkClick,View.OnClickListener onCancelClick){
		if (ASMUtils.getInterface("85be95aa805a18ec6007a98f4e9427fe", 18) != null) {
			ASMUtils.getInterface("85be95aa805a18ec6007a98f4e9427fe", 18)
					.accessFunc(18,
							new Object[] { message, message2, okText,
									cancelText, onOkClick, onCancelClick }, this);
			return;
		}
		setContentView(R.layout.dialog_select_2);
		TextView tvMessage = (TextView)findViewById(R.id.tv_message);
		TextView tv_message2 = (TextView)findViewById(R.id.tv_message_2);
		Button tvOkBtn = (Button)findViewById(R.id.tv_sure);
		Button tvCancelBtn = (Button)findViewById(R.id.tv_cancel);
		tvOkBtn.setText(okText);
		tvCancelBtn.setText(cancelText);
		// An empty or null message hides its line. Otherwise Html.fromHtml lets the caller include
		// markup such as line breaks.
		if(!TextUtils.isEmpty(message)){
			tvMessage.setVisibility(View.VISIBLE);
			tvMessage.setText(Html.fromHtml(message));
		}else{
			tvMessage.setVisibility(View.GONE);
		}
		
		if(!TextUtils.isEmpty(message2)){
			tv_message2.setVisibility(View.VISIBLE);
			tv_message2.setText(Html.fromHtml(message2));
		}else{
			tv_message2.setVisibility(View.GONE);
		}
		tvOkBtn.setOnClickListener(onOkClick);
		tvCancelBtn.setOnClickListener(onCancelClick);
		window.setGravity(Gravity.CENTER);
		WindowManager manager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
		LayoutParams layoutParams = window.getAttributes();
		layoutParams.y = (int) (-manager.getDefaultDisplay().getHeight()/15 + 0.5f);
		window.setAttributes(layoutParams);
		window.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		setCanceledOnTouchOutside(true);
		try {
			this.show(); //在dialog.show()之前你可以设置布局
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Same logic as AlertSelectDialog_2 on the dialog_select_4 layout. The ASMUtils index (19) and
	 * the layout are the only differences.
	 */
	public void AlertSelectDialog_4(String message,String message2,String okText,String cancelText,View.OnClickListener onOkClick,View.OnClickListener onCancelClick){
		if (ASMUtils.getInterface("85be95aa805a18ec6007a98f4e9427fe", 19) != null) {
			ASMUtils.getInterface("85be95aa805a18ec6007a98f4e9427fe", 19)
					.accessFunc(19,
							new Object[] { message, message2, okText,
									cancelText, onOkClick, onCancelClick }, this);
			return;
		}
		setContentView(R.layout.dialog_select_4);
		TextView tvMessage = (TextView)findViewById(R.id.tv_message);
		TextView tv_message2 = (TextView)findViewById(R.id.tv_message_2);
		Button tvOkBtn = (Button)findViewById(R.id.tv_sure);
		Button tvCancelBtn = (Button)findViewById(R.id.tv_cancel);
		tvOkBtn.setText(okText);
		tvCancelBtn.setText(cancelText);
		if(!TextUtils.isEmpty(message)){
			tvMessage.setVisibility(View.VISIBLE);
			tvMessage.setText(Html.fromHtml(message));
		}else{
			tvMessage.setVisibility(View.GONE);
		}
		
		if(!TextUtils.isEmpty(message2)){
			tv_message2.setVisibility(View.VISIBLE);
			tv_message2.setText(Html.fromHtml(message2));
		}else{
			tv_message2.setVisibility(View.GONE);
		}
		tvOkBtn.setOnClickListener(onOkClick);
		tvCancelBtn.setOnClickListener(onCancelClick);
		window.setGravity(Gravity.CENTER);
		WindowManager manager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
		LayoutParams layoutParams = window.getAttributes();
		layoutParams.y = (int) (-manager.getDefaultDisplay().getHeight()/15 + 0.5f);
		window.setAttributes(layoutParams);
		window.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		setCanceledOnTouchOutside(true);
		try {
			this.show(); //在dialog.show()之前你可以设置布局
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Three-field choice dialog with an optional top icon. Each button needs both non-empty text
	 * and a listener, so a one-button dialog is made by passing null for the other pair.
	 */
	public void AlertSelectDialog_3(
			int topIcon,
			String message,
			String message2,
			String okText,
			String cancelText,
			View.OnClickListener onOkClick,
			View.OnClickListener onCancelClick){
		if (ASMUtils.getInterface("85be95aa805a18ec6007a98f4e9427fe", 20) != null) {
			ASMUtils.getInterface("85be95aa805a18ec6007a98f4e9427fe", 20)
					.accessFunc(20,
							new Object[] { new Integer(topIcon), message,
									message2, okText, cancelText, onOkClick,
									onCancelClick }, this);
			return;
		}
		
		// The dialog_select_3 layout adds iv_img above the two HTML messages used by the other
		// select dialogs.
		setContentView(R.layout.dialog_select_3);
		ImageView iv_img = (ImageView)findViewById(R.id.iv_img);
		TextView tvMessage = (TextView)findViewById(R.id.tv_message);
		TextView tv_message2 = (TextView)findViewById(R.id.tv_message_2);
		Button tvOkBtn = (Button)findViewById(R.id.tv_sure);
		Button tvCancelBtn = (Button)findViewById(R.id.tv_cancel);
		
		tvOkBtn.setText(okText);
		tvCancelBtn.setText(cancelText);
		// A topIcon of 0 hides the icon. Any other value is treated as a drawable resource id.
		if (topIcon == 0){
			iv_img.setVisibility(View.GONE);
		}else{
			iv_img.setVisibility(View.VISIBLE);
			iv_img.setImageResource(topIcon);
		}
		
		if(!TextUtils.isEmpty(message)){
			tvMessage.setVisibility(View.VISIBLE);
			tvMessage.setText(Html.fromHtml(message));
		}else{
			tvMessage.setVisibility(View.GONE);
		}
		
		if(!TextUtils.isEmpty(message2)){
			tv_message2.setVisibility(View.VISIBLE);
			tv_message2.setText(Html.fromHtml(message2));
		}else{
			tv_message2.setVisibility(View.GONE);
		}
		
		// The button texts were already set above, but each button stays visible only when
		// CommonUtils.isEmptyOrNull finds its text present and its listener is non-null.
		if (!CommonUtils.isEmptyOrNull(okText) && onOkClick != null){
			tvOkBtn.setVisibility(View.VISIBLE);
			tvOkBtn.setOnClickListener(onOkClick);
		}else{
			tvOkBtn.setVisibility(View.GONE);
		}
		
		if (!CommonUtils.isEmptyOrNull(cancelText) && onCancelClick != null){
			tvCancelBtn.setVisibility(View.VISIBLE);
			tvCancelBtn.setOnClickListener(onCancelClick);
		}else{
			tvCancelBtn.setVisibility(View.GONE);
		}
		
		window.setGravity(Gravity.CENTER);
		WindowManager manager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
		LayoutParams layoutParams = window.getAttributes();
		layoutParams.y = (int) (-manager.getDefaultDisplay().getHeight()/15 + 0.5f);
		window.setAttributes(layoutParams);
		window.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		setCanceledOnTouchOutside(true);
		try {
			this.show(); //在dialog.show()之前你可以设置布局
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	/**
	 * 分享dialog
	 * @param resId
	 * @param message 
	 * @param listener1
	 * @param listener2
	 * @param listener3
	 * @param listener4
	 */
	public void AlertShareDialog(
			int resId,
			String message,
			android.view.View.OnClickListener listener1,
			android.view.View.OnClickListener listener2,
			android.view.View.OnClickListener listener3,
			android.view.View.OnClickListener listener4){
		// Share dialog with an optional header image, an optional message and four share icons,
		// each bound to one of the caller's listeners.
		if (ASMUtils.getInterface("85be95aa805a18ec6007a98f4e9427fe", 21) != null) {
			ASMUtils.getInterface("85be95aa805a18ec6007a98f4e9427fe", 21)
					.accessFunc(21,
							new Object[] { new Integer(resId), message,
									listener1, listener2, listener3, listener4 },
							this);
			return;
		}
		
		// The dialog_share layout has the header image, a container whose background switches with
		// the image, two text lines and four share icons.
		setContentView(R.layout.dialog_share);
		ImageView iv_top = (ImageView)findViewById(R.id.iv_top);
		LinearLayout layout_container = (LinearLayout)findViewById(R.id.layout_container);
		TextView tv_message_1 = (TextView)findViewById(R.id.tv_message_1);
		TextView tv_message_2 = (TextView)findViewById(R.id.tv_message_2);
		ImageView iv_facebook = (ImageView)findViewById(R.id.iv_facebook);
		ImageView iv_twitter = (ImageView)findViewById(R.id.iv_twitter);
		ImageView iv_instagram = (ImageView)findViewById(R.id.iv_instagram);
		ImageView iv_whatsapp = (ImageView)findViewById(R.id.iv_whatsapp);
		
		// Without a header image the container takes the fully rounded background. With one, it
		// takes the background shaped for the lower half, so the image forms the top.
		if (resId == 0){
			iv_top.setVisibility(View.GONE);
			layout_container.setBackgroundResource(R.drawable.dialog_common_bg);
		}else{
			iv_top.setVisibility(View.VISIBLE);
			layout_container.setBackgroundResource(R.drawable.shape_common_bg_secondhalf);
			iv_top.setImageResource(resId);
		}
		
		// The message fills the second text view. tv_message_1 keeps whatever the layout gives it.
		if (!CommonUtils.isEmptyOrNull(message)){
			tv_message_2.setVisibility(View.VISIBLE);
			tv_message_2.setText(message);
		}else{
			tv_message_2.setVisibility(View.GONE);
		}
		
		// listener1 to listener4 are bound to the four share icons in the order they are looked
		// up. A null listener leaves that icon without a click handler.
		iv_facebook.setOnClickListener(listener1);
		iv_twitter.setOnClickListener(listener2);
		iv_instagram.setOnClickListener(listener3);
		iv_whatsapp.setOnClickListener(listener4);
		window.setGravity(Gravity.CENTER);
		WindowManager manager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
		LayoutParams layoutParams = window.getAttributes();
		layoutParams.y = (int) (-manager.getDefaultDisplay().getHeight()/20 + 0.5f);
		window.setAttributes(layoutParams);
		window.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		setCanceledOnTouchOutside(true);
		try {
			this.show(); //在dialog.show()之前你可以设置布局
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**************************************** activate dialog ************************************/
	public void AlertActivateDialog(
			String message1,
			String message2,
			String message11,
			String message12,
			String okText,
			String cancelText,
			View.OnClickListener onOkClick,
			View.OnClickListener onCancelClick){
		// Activation dialog: fixed texts, two buttons and a third line showing a live clock
		// between message11 and message12.
		if (ASMUtils.getInterface("85be95aa805a18ec6007a98f4e9427fe", 22) != null) {
			ASMUtils.getInterface("85be95aa805a18ec6007a98f4e9427fe", 22)
					.accessFunc(22,
							new Object[] { message1, message2, message11,
									message12, okText, cancelText, onOkClick,
									onCancelClick }, this);
			return;
		}
		
		setContentView(R.layout.dialog_activate);
		TextView tvMessage = (TextView)findViewById(R.id.tv_message);
		TextView tv_message_2 = (TextView)findViewById(R.id.tv_message_2);
		TextView tv_message_3 = (TextView)findViewById(R.id.tv_message_3);
		Button tvOkBtn = (Button)findViewById(R.id.tv_sure);
		Button tvCancelBtn = (Button)findViewById(R.id.tv_cancel);
		
		// message1 and both button labels are set unconditionally. message2 is optional, and the
		// third line is always shown because the clock owns it.
		tvMessage.setText(message1);
		tvOkBtn.setText(okText);
		tvCancelBtn.setText(cancelText);
		if(!TextUtils.isEmpty(message2)){
			tv_message_2.setVisibility(View.VISIBLE);
			tv_message_2.setText(message2);
		}else{
			tv_message_2.setVisibility(View.GONE);
		}
			
		
		tv_message_3.setVisibility(View.VISIBLE);
		
		// The model carries the third text view and the fixed texts placed before and after the
		// time. The ticking code can then rebuild the line from the model alone.
		ActivateDialogModel model = new ActivateDialogModel();
		model.setTv(tv_message_3);
		model.setStr1(message11);
		model.setStr2(message12);
		
		// Writes the current time at once, so the line is not blank during the first second before
		// the first tick.
		setNowTime(model);
		// Stopping first cancels any Timer and any queued tick left by an earlier activation
		// dialog on this instance, so two chains never update the text at the same time.
		stopTime();
		// Starts the one-second chain. It runs until stopTime is called, and dismissing the dialog
		// by itself does not cancel the Timer.
		startTime(model);
		tvOkBtn.setOnClickListener(onOkClick);
		tvCancelBtn.setOnClickListener(onCancelClick);
		window.setGravity(Gravity.CENTER);
		WindowManager manager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
		LayoutParams layoutParams = window.getAttributes();
		layoutParams.y = (int) (-manager.getDefaultDisplay().getHeight()/15 + 0.5f);
		window.setAttributes(layoutParams);
		window.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		setCanceledOnTouchOutside(true);
		try {
			this.show(); //在dialog.show()之前你可以设置布局
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	/**
	 * Rewrites the model's text view with str1, the current timestamp and str2. Called once at
	 * setup and then on every tick by mHandler.
	 */
	private void setNowTime(ActivateDialogModel model){
		if (ASMUtils.getInterface("85be95aa805a18ec6007a98f4e9427fe", 23) != null) {
			ASMUtils.getInterface("85be95aa805a18ec6007a98f4e9427fe", 23)
					.accessFunc(23, new Object[] { model }, this);
			return;
		}
		// The stamp is the date formatted by MyDateUtils.getUKDate, a space, then the time as
		// HH:mm:ss, both taken from System.currentTimeMillis.
		String currentTime = MyDateUtils
				.getUKDate(MyDateUtils.getDateByMills(System
						.currentTimeMillis()))
				+ " "
				+ MyDateUtils.getDateByMills(System.currentTimeMillis(),
						"HH:mm:ss");
		// No separators are added around the stamp, so any spacing must already be inside str1 and
		// str2. For example, "Sent at " plus the stamp plus "." produces one sentence.
		model.getTv().setText(model.getStr1() + currentTime + model.getStr2());
	}
	
	/**
	 * Schedules the next single tick of the clock chain. It is called by AlertActivateDialog to
	 * start the chain and by mHandler after each tick while the chain is active.
	 */
	public void startTime(final ActivateDialogModel model){
		if (ASMUtils.getInterface("85be95aa805a18ec6007a98f4e9427fe", 24) != null) {
			ASMUtils.getInterface("85be95aa805a18ec6007a98f4e9427fe", 24)
					.accessFunc(24, new Object[] { model }, this);
			return;
		}
		// Reuses the current Timer when one exists. After stopTime it is null, so a new Timer is
		// created.
		if (timer == null){
			timer = new Timer();
		}
		// After stopTime, timer is null and mHandler no longer calls back here, which ends the
		// chain.
		try {
			// One-shot task that fires once after 1000 ms and only posts message 1 with the model
			// to mHandler. The text view is then changed on the handler's thread, not on the
			// Timer's background thread.
			timerTask = new TimerTask() {
				
				@Override
				public void run() {
					if (ASMUtils.getInterface("e84b5819242799c313c192dc7f699f64",
							1) != null) {
						ASMUtils.getInterface(
								"e84b5819242799c313c192dc7f699f64", 1)
								.accessFunc(1, new Object[] {}, this);
						return;
					}
					Message message = Message.obtain();
					message.what = 1;
					message.obj = model;
					mHandler.sendMessage(message);
				}
			};
			// Timer.schedule throws IllegalStateException on a cancelled Timer. The empty catch
			// drops that exception, and the chain then stops without any report.
			timer.schedule(timerTask, 1000);
		} catch (Exception e) {
		}
				
	}
	
	/**
	 * Cancels the Timer and clears it, so a tick already posted to mHandler does not schedule
	 * another; a later startTime creates a new Timer.
	 */
	public void stopTime(){
		if (ASMUtils.getInterface("85be95aa805a18ec6007a98f4e9427fe", 25) != null) {
			ASMUtils.getInterface("85be95aa805a18ec6007a98f4e9427fe", 25)
					.accessFunc(25, new Object[] {}, this);
			return;
		}
		if (timer != null){
			timer.cancel();
			timer = null;
		}
		// Also removes a tick already queued but not yet handled, so the text stops changing right
		// away rather than one second later.
		mHandler.removeMessages(1);
	}
	
	/**
	 * Built with the no-argument Handler constructor, so it is bound to the looper of the thread
	 * that creates the dialog. Message 1 refreshes the clock line and, while timer is non-null,
	 * schedules the next tick, giving one update per second.
	 */
	private Handler mHandler = new Handler(){

		@Override
		public void handleMessage(Message msg) {
			if (ASMUtils.getInterface("92aef07288b4275bf3514da2efcf135e", 1) != null) {
				ASMUtils.getInterface("92aef07288b4275bf3514da2efcf135e", 1)
						.accessFunc(1, new Object[] { msg }, this);
				return;
			}
			// Any message other than what == 1 is ignored.
			if (msg.what == 1){
				ActivateDialogModel model = (ActivateDialogModel) msg.obj;
				setNowTime(model);
				if (timer != null){
					startTime(model);
				}
			}
			
		}
		
		
	};
	
	private ProgressBar progressBar;
	/**
	 * Shared by startTime, stopTime and mHandler. It is non-null exactly while the clock chain may
	 * continue.
	 */
	private Timer timer;
	/**
	 * The most recently scheduled one-shot task. Each tick replaces it with a new one.
	 */
	private TimerTask timerTask;
	private int progress = 0;
	/**
	 * 优惠券列表提示dialog
	 * @param list
	 */
	public void AlertCouponListDialog(List<TrainLocalCouponInfoModel> list,boolean isCancle,String top_title,String button1,String button2,
			android.view.View.OnClickListener listener1,android.view.View.OnClickListener listener2){
		// The boolean isCancle is passed to a replacement as a Byte of 1 or 0, like the other
		// boolean parameters in this class.
		if (ASMUtils.getInterface("85be95aa805a18ec6007a98f4e9427fe", 26) != null) {
			ASMUtils.getInterface("85be95aa805a18ec6007a98f4e9427fe", 26)
					.accessFunc(26,
							new Object[] { list, new Byte(isCancle ? (byte) 1 : (byte) 0),
									top_title, button1, button2, listener1,
									listener2 }, this);
			return;
		}
		
		setContentView(R.layout.dialog_coupon_list);
		TextView message = (TextView)findViewById(R.id.tv_message);
		TextView tv_button1 = (TextView)findViewById(R.id.tv_button1);
		TextView tv_button2 = (TextView)findViewById(R.id.tv_button2);
		LinearLayout ll_coupons = (LinearLayout)findViewById(R.id.ll_coupons);
		ScrollView sv_coupons = (ScrollView)findViewById(R.id.sv_coupons);
		
		// A null or empty top_title falls back to a default localized heading. A given title is
		// parsed as HTML.
		if (CommonUtils.isEmptyOrNull(top_title)){
			message.setText(TPI18nUtil.getString(R.string.key_train_wow_enjoy_the_vouchers));
		}else{
			message.setText(Html.fromHtml(top_title));
		}
		
		// A button is shown only when it has both non-empty text and a listener. Otherwise it is
		// hidden.
		if (CommonUtils.isEmptyOrNull(button1) || listener1 == null){
			tv_button1.setVisibility(View.GONE);
		}else{
			tv_button1.setVisibility(View.VISIBLE);
			tv_button1.setText(button1);
			tv_button1.setOnClickListener(listener1);
		}
		
		if (CommonUtils.isEmptyOrNull(button2) || listener2 == null){
			tv_button2.setVisibility(View.GONE);
		}else{
			tv_button2.setVisibility(View.VISIBLE);
			tv_button2.setText(button2);
			tv_button2.setOnClickListener(listener2);
		}
		
		// A null or empty list adds no rows, and the scroll area keeps its layout height.
		if (!CommonUtils.isEmptyOrNull(list)){
			for (int i = 0; i < list.size(); i ++){
				// One row per coupon, inflated without a parent and appended to ll_coupons. Each
				// row shows the amount, the description and a vertical localized voucher label.
				View view = View.inflate(mContext, R.layout.item_dialog_coupon, null);
				TextView tv_price = (TextView)view.findViewById(R.id.tv_price);
				TextView tv_desc = (TextView)view.findViewById(R.id.tv_desc);
				VerticalTextView vt = (VerticalTextView)view.findViewById(R.id.verticalTextView);
				vt.setText(TPI18nUtil.getString(R.string.key_train_voucher));
				
				TrainLocalCouponInfoModel model = list.get(i);
				
				tv_price.setText(model.getAmount());
				tv_desc.setText(model.getDescription());
				
				ll_coupons.addView(view);
			}
			
			// With three or more coupons the scroll view's height is fixed to the common_240
			// dimension, so the list scrolls inside the dialog. With one or two coupons it keeps
			// the layout's height.
			if (list.size() >= 3) {
				ViewGroup.LayoutParams layoutParams = sv_coupons.getLayoutParams();
				layoutParams.height = (int) mContext.getResources().getDimension(R.dimen.common_240);
				sv_coupons.setLayoutParams(layoutParams);
			}
		}
		
		window.setGravity(Gravity.CENTER);
		LayoutParams layoutParams = window.getAttributes();
		WindowManager manager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
		layoutParams.y = (int) (-manager.getDefaultDisplay().getHeight()/20 + 0.5f);
		window.setAttributes(layoutParams);
		window.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		// isCancle controls only outside-tap cancelling. The back key keeps the Dialog default.
		setCanceledOnTouchOutside(isCancle);
		try {
			this.show(); //在dialog.show()之前你可以设置布局
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	/**
	 * Bottom sheet listing an order's tickets. It always shows a row for the outward journey, and
	 * adds a second row for the inward journey when that journey is a separate fare.
	 */
	public void AlertTicketDetailsDialog(TrainPalOrderDetailModel detailModel){
		if (ASMUtils.getInterface("85be95aa805a18ec6007a98f4e9427fe", 27) != null) {
			ASMUtils.getInterface("85be95aa805a18ec6007a98f4e9427fe", 27)
					.accessFunc(27, new Object[] { detailModel }, this);
			return;
		}
		
		setContentView(R.layout.dailog_ticket_details);
		TextView tv_ticket_info = (TextView)findViewById(R.id.tv_ticket_info);
		LinearLayout ll_ticket_items = (LinearLayout)findViewById(R.id.ll_ticket_items);
		ImageView iv_close = (ImageView)findViewById(R.id.iv_close);
		
		iv_close.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (ASMUtils.getInterface("792f92ad6797a4b146484766dfa80284",
						1) != null) {
					ASMUtils.getInterface("792f92ad6797a4b146484766dfa80284", 1)
							.accessFunc(1, new Object[] { v }, this);
					return;
				}
				// The close icon only dismisses. No callback reaches the caller.
				dismiss();
			}
		});
		
		// The outward row is inflated without a parent and added to ll_ticket_items once it is
		// filled.
		View view = LayoutInflater.from(mContext).inflate(R.layout.item_ticket_details, null);
    	TextView tv_ticket_stations = (TextView)view.findViewById(R.id.tv_ticket_stations);
    	TextView tv_ticket_type = (TextView)view.findViewById(R.id.tv_ticket_type);
    	TextView tv_ticket_price = (TextView)view.findViewById(R.id.tv_ticket_price);
    	TextView tv_ticket_description = (TextView)view.findViewById(R.id.tv_ticket_description);
    	
    	TrainPalOrderJourneyModel outward = detailModel.getOutwardJourney();
    	// Classifies the order by its journeys. isReturn means an inward journey exists. isOpen
    	// means there is none and the outward journey is flagged open. For returns, a fare source
    	// equal to "R" in any case gives isRail, and anything else gives isOther. Example: inward
    	// present with fareSrc "r" gives isReturn and isRail, so one row with the shuttle icon.
    	boolean isReturn = detailModel.getInwardJourney() != null;
    	boolean isOpen = !isReturn && detailModel.getOutwardJourney().isOpen();
    	boolean isRail = isReturn && "R".equalsIgnoreCase(outward.getFareSrc());
    	boolean isOther = isReturn && !"R".equalsIgnoreCase(outward.getFareSrc());
    	
    	// Open singles use the return-ticket heading, the same as real returns.
    	tv_ticket_info.setText((isReturn || isOpen) ? TPI18nUtil.getString(R.string.key_train_return_tickets_hint) :
    		TPI18nUtil.getString(R.string.key_train_single_tickets_hint));
    	
    	// Resolves the img tags in the HTML below. Each src holds a drawable resource id written
    	// as decimal text and parsed back with Integer.parseInt, so non-numeric text there would
    	// throw NumberFormatException.
    	Html.ImageGetter imageGetter = new Html.ImageGetter() {
        	
			@Override
			public Drawable getDrawable(String source) {
    			if (ASMUtils.getInterface("76269d7893f734bce830f4c8f4366e34",
						1) != null) {
					return (Drawable) ASMUtils.getInterface(
							"76269d7893f734bce830f4c8f4366e34", 1).accessFunc(1,
							new Object[] { source }, this);
				}

    			int id = Integer.parseInt(source);
    			Drawable drawable = mContext.getResources().getDrawable(id);
    			int width = mContext.getResources().getDimensionPixelOffset(R.dimen.common_16);
    			// The icon is common_16 wide. A top of -10 with a bottom of width makes the box
    			// width + 10 pixels tall, starting 10 pixels above its usual top.
    			drawable.setBounds(0, -10, width, width);
    			return drawable;
			}
		};
    	
    	// Origin and destination with an icon between them, each padded by two non-breaking
    	// spaces. The shuttle icon marks open and rail returns, and the single arrow marks
    	// everything else.
    	String tempStr = outward.getOrigin() + "&nbsp;&nbsp;<img src='" + (isOpen || isRail ? R.drawable.icon_journey_shuttle : R.drawable.icon_journey_single)
    		+ "'/>&nbsp;&nbsp;" + outward.getDestination();
    	tv_ticket_stations.setText(Html.fromHtml(tempStr, imageGetter, null));
    	
    	// A ticket name containing ADVANCE, in any case, gets a non-refundable bullet first. That
    	// bullet is joined to the journey description with the "\n· " separator, and the row is
    	// hidden when the joined text is empty.
    	String notRefundText = outward.getTicketName().toUpperCase().contains("ADVANCE") ? "· " + TPI18nUtil.getString(R.string.key_train_no_refundable) : "";
    	String description = CommonUtils.getSymbolConcatString("\n· ", notRefundText, outward.getDescription());
    	if (CommonUtils.isEmptyOrNull(description)){
    		tv_ticket_description.setVisibility(View.GONE);
    	}else{
    		tv_ticket_description.setVisibility(View.VISIBLE);
    		tv_ticket_description.setText(description);
    	}
    	
    	tv_ticket_type.setText(outward.getTicketName());
    	// Prices are formatted by StringUtil.doubleWeiPriceUK before display.
    	tv_ticket_price.setText(StringUtil.doubleWeiPriceUK(outward.getTotalPrice()));
    	ll_ticket_items.addView(view);
    	
    	// Only a return on a non-rail fare has its own inward ticket, so only then is a second row
    	// added, always with the single icon.
    	if (isOther){
    		View view1 = LayoutInflater.from(mContext).inflate(R.layout.item_ticket_details, null);
        	TextView tv_ticket_stations1 = (TextView)view1.findViewById(R.id.tv_ticket_stations);
        	TextView tv_ticket_type1 = (TextView)view1.findViewById(R.id.tv_ticket_type);
        	TextView tv_ticket_price1 = (TextView)view1.findViewById(R.id.tv_ticket_price);
        	TextView tv_ticket_description1 = (TextView)view1.findViewById(R.id.tv_ticket_description);
        	
        	TrainPalOrderJourneyModel journeyModel = detailModel.getInwardJourney();
        	
        	// The inward row repeats the ADVANCE check against its own ticket name, so each leg
        	// shows its own refund note.
        	String notRefundText1 = journeyModel.getTicketName().toUpperCase().contains("ADVANCE") ? "· " + TPI18nUtil.getString(R.string.key_train_no_refundable) : "";
        	String description1 = CommonUtils.getSymbolConcatString("\n· ", notRefundText1, journeyModel.getDescription());
        	if (CommonUtils.isEmptyOrNull(description1)){
        		tv_ticket_description1.setVisibility(View.GONE);
        	}else{
        		tv_ticket_description1.setVisibility(View.VISIBLE);
        		tv_ticket_description1.setText(description1);
        	}
        	
        	// the img src is a drawable resource id, resolved by imageGetter
        	String aa = journeyModel.getOrigin() + "&nbsp;&nbsp;<img src='" + R.drawable.icon_journey_single + "'/>&nbsp;&nbsp;" + journeyModel.getDestination();
        	tv_ticket_stations1.setText(Html.fromHtml(aa, imageGetter, null));
        	tv_ticket_type1.setText(journeyModel.getTicketName());
        	tv_ticket_price1.setText(StringUtil.doubleWeiPriceUK(journeyModel.getTotalPrice()));
        	ll_ticket_items.addView(view1);
    	}
		
		WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE); 
		LayoutParams lp = this.window.getAttributes(); 
		// Full display width at the bottom with the up/down animation. This is the same setup as
		// showDialog, written out inline here.
		lp.width = wm.getDefaultDisplay().getWidth(); 
		this.window.setAttributes(lp);
		this.window.setGravity(Gravity.BOTTOM);
		window.setWindowAnimations(R.style.upOrDownAn);
		try {
			this.show(); //在dialog.show()之前你可以设置布局
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	/**
	 * Split-ticket version of AlertTicketDetailsDialog. Each ticket in the order is classified on
	 * its own and contributes one or two rows.
	 */
	public void AlertSplitTicketDetailsDialog(TrainPalSplitOrderDetailResponseDataModel detailModel){
		if (ASMUtils.getInterface("85be95aa805a18ec6007a98f4e9427fe", 28) != null) {
			ASMUtils.getInterface("85be95aa805a18ec6007a98f4e9427fe", 28)
					.accessFunc(28, new Object[] { detailModel }, this);
			return;
		}
		
		setContentView(R.layout.dailog_ticket_details);
		TextView tv_ticket_info = (TextView)findViewById(R.id.tv_ticket_info);
		LinearLayout ll_ticket_items = (LinearLayout)findViewById(R.id.ll_ticket_items);
		ImageView iv_close = (ImageView)findViewById(R.id.iv_close);
		
		iv_close.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (ASMUtils.getInterface("f922b91933545bc4b04eae81d2fda772",
						1) != null) {
					ASMUtils.getInterface("f922b91933545bc4b04eae81d2fda772", 1)
							.accessFunc(1, new Object[] { v }, this);
					return;
				}
				dismiss();
			}
		});
		
		// Each entry of getTicketMode is one split ticket. The heading uses the journey mode:
		// isReturn when inward journeys exist, and isOpen for a non-return whose outward journeys
		// are open.
		List<TrainPalOrderDetailModel> list = detailModel.getTicketMode();
		TrainSplitJourneyModeModel model = detailModel.getJourneyMode();
    	
    	boolean isReturn = model.getInwardJourneys() != null;
    	boolean isOpen = !isReturn && model.getOutwardJourneys().isOpen();
    	
    	tv_ticket_info.setText((isReturn || isOpen) ? TPI18nUtil.getString(R.string.key_train_split_return_hint) :
    		TPI18nUtil.getString(R.string.key_train_split_single_hint));
    	
    	Html.ImageGetter imageGetter = new Html.ImageGetter() {
        	
			@Override
			public Drawable getDrawable(String source) {
    			if (ASMUtils.getInterface("968ecc6c1fb1de696454fe14040cb36c",
						1) != null) {
					return (Drawable) ASMUtils.getInterface(
							"968ecc6c1fb1de696454fe14040cb36c", 1).accessFunc(1,
							new Object[] { source }, this);
				}

    			int id = Integer.parseInt(source);
    			Drawable drawable = mContext.getResources().getDrawable(id);
    			int width = mContext.getResources().getDimensionPixelOffset(R.dimen.common_16);
    			drawable.setBounds(0, -10, width, width);
    			return drawable;
			}
		};
		
		// Tickets are listed in the order getTicketMode returns them, and each one's rows are
		// appended in turn.
		for (int j = 0; j < list.size(); j++) {
			
			TrainPalOrderDetailModel model1 = list.get(j);
			TrainPalOrderJourneyModel outward = model1.getOutwardJourney();
			TrainPalOrderJourneyModel inward = model1.getInwardJourney();
			
			List<TrainPalOrderJourneyModel> itemList = new ArrayList<>();
			// isSingle covers an outward-only, non-open ticket. isSingleR covers an inward-only
			// ticket. isOther covers a ticket with both journeys on a non-rail fare. The remaining
			// cases, a rail return or an open outward ticket, show only the outward journey.
			boolean isSingle = inward == null && outward != null && !outward.isOpen();
			boolean isSingleR = inward != null && outward == null;
			boolean isOther = inward != null && outward != null && !"R".equalsIgnoreCase(outward.getFareSrc());
			
			if (isSingle || isSingleR){
				// Example: outward null with inward present gives isSingleR, so the one row
				// describes the inward journey.
				itemList.add(isSingle ? outward : inward);
			}else if (isOther){
				itemList.add(outward);
				itemList.add(inward);
			}else{ //R or OPEN
				itemList.add(outward);
			}
			
			for (int i = 0; i < itemList.size(); i++) {
				View view = LayoutInflater.from(mContext).inflate(R.layout.item_ticket_details, null);
		    	TextView tv_ticket_stations = (TextView)view.findViewById(R.id.tv_ticket_stations);
		    	TextView tv_ticket_type = (TextView)view.findViewById(R.id.tv_ticket_type);
		    	TextView tv_ticket_price = (TextView)view.findViewById(R.id.tv_ticket_price);
		    	TextView tv_ticket_description = (TextView)view.findViewById(R.id.tv_ticket_description);
		    	
		    	TrainPalOrderJourneyModel outward1 = itemList.get(i);
		    	
		    	// The single icon goes with isSingle, isSingleR and isOther, and the shuttle icon
		    	// with rail and open tickets, matching AlertTicketDetailsDialog.
		    	String tempStr = outward1.getOrigin() + "&nbsp;&nbsp;<img src='" + ((isSingle || isSingleR || isOther) ? R.drawable.icon_journey_single : R.drawable.icon_journey_shuttle)
		    		+ "'/>&nbsp;&nbsp;" + outward1.getDestination();
		    	tv_ticket_stations.setText(Html.fromHtml(tempStr, imageGetter, null));
		    	
		    	String notRefundText = outward1.getTicketName().toUpperCase().contains("ADVANCE") ? "· " + TPI18nUtil.getString(R.string.key_train_no_refundable) : "";
		    	String description = CommonUtils.getSymbolConcatString("\n· ", notRefundText, outward1.getDescription());
		    	if (CommonUtils.isEmptyOrNull(description)){
		    		tv_ticket_description.setVisibility(View.GONE);
		    	}else{
		    		tv_ticket_description.setVisibility(View.VISIBLE);
		    		tv_ticket_description.setText(description);
		    	}
		    	
		    	tv_ticket_type.setText(outward1.getTicketName());
		    	tv_ticket_price.setText(StringUtil.doubleWeiPriceUK(outward1.getTotalPrice()));
		    	ll_ticket_items.addView(view);
			}
		}
		
		WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE); 
		LayoutParams lp = this.window.getAttributes(); 
		lp.width = wm.getDefaultDisplay().getWidth(); 
		this.window.setAttributes(lp);
		this.window.setGravity(Gravity.BOTTOM);
		window.setWindowAnimations(R.style.upOrDownAn);
		try {
			this.show(); //在dialog.show()之前你可以设置布局
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	/**
	 * 退款详情
	 * @param model
	 */
	public void alertRefundDetailsDialog(TrainPalRefundDetailsResponseDataModel model){
		// Bottom sheet showing refund progress as a vertical timeline with one row per step. The
		// close icon only dismisses.
		if (ASMUtils.getInterface("85be95aa805a18ec6007a98f4e9427fe", 29) != null) {
			ASMUtils.getInterface("85be95aa805a18ec6007a98f4e9427fe", 29)
					.accessFunc(29, new Object[] { model }, this);
			return;
		}
		
		setContentView(R.layout.dialog_refund_details);
		ImageView iv_close = (ImageView)findViewById(R.id.iv_close);
		LinearLayout ll_items = (LinearLayout)findViewById(R.id.ll_items);
		
		iv_close.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (ASMUtils.getInterface("0deb50d89b604d3bb9acb28447eecd70",
						1) != null) {
					ASMUtils.getInterface("0deb50d89b604d3bb9acb28447eecd70", 1)
							.accessFunc(1, new Object[] { v }, this);
					return;
				}
				dismiss();
			}
		});
		
		// The step list is read from the model and its size is cached for the last-row test below.
		List<TrainPalRefundProgressModel> items = model.getItems();
		int size = items.size();
		
		for (int i = 0; i < size; i++){
			
			// Rows are inflated with getContext(), the themed dialog context, while the other
			// sheets use mContext.
			View view = View.inflate(getContext(), R.layout.item_dialog_refund_details, null);
			ImageView iv_icon = (ImageView)view.findViewById(R.id.iv_icon);
			CircleView view_circle = (CircleView)view.findViewById(R.id.view_circle);
			View view_line = (View)view.findViewById(R.id.view_line);
			TextView tv_description = (TextView)view.findViewById(R.id.tv_description);
			TextView tv_time = (TextView)view.findViewById(R.id.tv_time);
			
			TrainPalRefundProgressModel progressModel = items.get(i);
			tv_description.setText(progressModel.getTitle());
			tv_time.setText(progressModel.getContent());
			
			// Status 1 shows a check icon with normal text colours. Status 2 shows a plain circle
			// with faded text. Status 3 shows a warning icon with a red title. Any other value
			// keeps the layout defaults.
			switch (progressModel.getItemStatus()) {
			case 1: //selected
				view_circle.setVisibility(View.GONE);
				iv_icon.setVisibility(View.VISIBLE);
				iv_icon.setImageResource(R.drawable.ic_svg_coupon_selected);
				tv_description.setTextColor(getContext().getResources().getColor(R.color.color_second_text));
				tv_time.setTextColor(getContext().getResources().getColor(R.color.color_third_text));
				break;
			case 2: //circle
				iv_icon.setVisibility(View.GONE);
				view_circle.setVisibility(View.VISIBLE);
				iv_icon.setImageResource(R.drawable.ic_svg_coupon_selected);
				tv_description.setTextColor(getContext().getResources().getColor(R.color.color_fourth_text));
				tv_time.setTextColor(getContext().getResources().getColor(R.color.color_fourth_text));
				break;
			case 3: //warning
				view_circle.setVisibility(View.GONE);
				iv_icon.setVisibility(View.VISIBLE);
				iv_icon.setImageResource(R.drawable.ic_check_warning);
				tv_description.setTextColor(getContext().getResources().getColor(R.color.color_cheapest_red));
				tv_time.setTextColor(getContext().getResources().getColor(R.color.color_third_text));
				break;

			default:
				break;
			}
			
			// The connector line under a row takes its colour from the next step: blue when that
			// step is 1 or 3, the faded past colour when it is 2. The last row has no line.
			// Example: statuses 1, 1, 2 give a blue line, a faded line, then none.
			if (i == size - 1){
				view_line.setVisibility(View.GONE);
			}else{
				view_line.setVisibility(View.VISIBLE);
				TrainPalRefundProgressModel refundProgressModel = items.get(i + 1);
    			switch (refundProgressModel.getItemStatus()) {
    			case 1:
    				view_line.setBackgroundColor(getContext().getResources().getColor(R.color.common_blue));
    				break;
    			case 2:
    				view_line.setBackgroundColor(getContext().getResources().getColor(R.color.color_live_tracker_past_alpha));
    				break;
    			case 3:
    				view_line.setBackgroundColor(getContext().getResources().getColor(R.color.common_blue));
    				break;
    				
    			default:
    				break;
    			}
			}
			
			ll_items.addView(view);
		}
		
		WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE); 
		LayoutParams lp = this.window.getAttributes(); 
		lp.width = wm.getDefaultDisplay().getWidth(); 
		this.window.setAttributes(lp);
		this.window.setGravity(Gravity.BOTTOM);
		window.setWindowAnimations(R.style.upOrDownAn);
		try {
			this.show(); //在dialog.show()之前你可以设置布局
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	/**
	 * 条形码
	 * @param model
	 */
	public void alertBarcodeDialog(final TrainPalOrderDetailModel model){
		// Sheet offering outbound and return ticket views for an order. Each button routes to a
		// pass page or a mobile-ticket page according to the order's ticketing option.
		if (ASMUtils.getInterface("85be95aa805a18ec6007a98f4e9427fe", 30) != null) {
			ASMUtils.getInterface("85be95aa805a18ec6007a98f4e9427fe", 30)
					.accessFunc(30, new Object[] { model }, this);
			return;
		}
		
		setContentView(R.layout.dialog_view_barcode);
		TextView tv_view_outbound = (TextView)findViewById(R.id.tv_view_outbound);
		TextView tv_view_return = (TextView)findViewById(R.id.tv_view_return);
		
		// Same journey classification as AlertTicketDetailsDialog, stored in final locals so the
		// click listeners can read it after this method returns.
		final TrainPalOrderJourneyModel returnJourney = model.getInwardJourney();
		final TrainPalOrderJourneyModel outward = model.getOutwardJourney();
		final String ticketingOption = model.getTicketingOption();
		final boolean isReturn = model.getInwardJourney() != null;
		final boolean isOpen = !isReturn && model.getOutwardJourney().isOpen();
		final boolean isRail = isReturn && "R".equalsIgnoreCase(outward.getFareSrc());
		final boolean isOther = isReturn && !"R".equalsIgnoreCase(outward.getFareSrc());
		
		tv_view_outbound.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (ASMUtils.getInterface("0bd9e701769e6a39c622e8a37649fe1f",
						1) != null) {
					ASMUtils.getInterface("0bd9e701769e6a39c622e8a37649fe1f", 1)
							.accessFunc(1, new Object[] { v }, this);
					return;
				}
				// Each button dismisses first and then routes on ticketingOption. ETICKET opens
				// the pass page, MTICKET opens the mobile-ticket page, and any other value only
				// closes the sheet.
				dismiss();
				switch (ticketingOption) {
				case "ETICKET":
					ServiceInfoUtil.pushActionControl(
							"OrderFragment", "gotoPKPassPage",
							"viewOutboundETicket");
					// Journey type "0" asks the pass page for the outbound side of the order's
					// e-ticket list.
					TPLocalPkPassModel pkPassModel = new TPLocalPkPassModel();
    	    		pkPassModel.setID(model.getID());
    	    		pkPassModel.setJourneyType("0");
    	    		pkPassModel.seteTickets(model.getETickets());
    	    		RouterHelper.goTo_pkpass(mContext, pkPassModel);
					break;
				case "MTICKET":
					ServiceInfoUtil.pushActionControl(
							"OrderFragment", "gotoMobileTicket",
							"viewOutboundMTicket");
					// The outbound type is OUT when a return leg follows (rail or open) and SGL
					// otherwise. The journey id is always the outward one.
					String journeyType = (isRail || isOpen) ? "OUT"
							: "SGL";// R or OPEN
					TrainLocalMobileTicketModel mticketModel = new TrainLocalMobileTicketModel();
					mticketModel.setJourneyID(outward.getID());
					mticketModel.setOrderID(model.getID());
					mticketModel.setJourneyType(journeyType);
					mticketModel.setOutOrIn("OUT");
					mticketModel.setOpen(outward.isOpen());
					RouterHelper.gotoMobileTicket(mticketModel);
					break;

				default:
					break;
				}
			}
		});
		
		// Return button: the same routing as the outbound one, with the inward-side values.
		tv_view_return.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (ASMUtils.getInterface("51d07f60fb74b0fb319e28bb29528317",
						1) != null) {
					ASMUtils.getInterface("51d07f60fb74b0fb319e28bb29528317", 1)
							.accessFunc(1, new Object[] { v }, this);
					return;
				}
				dismiss();
				switch (ticketingOption) {
				case "ETICKET":
					ServiceInfoUtil.pushActionControl(
							"OrderFragment", "gotoPKPassPage",
							"viewReturnETicket");
					TPLocalPkPassModel pkPassModel = new TPLocalPkPassModel();
    	    		pkPassModel.setID(model.getID());
    	    		// Journey type "1" selects the return side of the e-ticket list.
    	    		pkPassModel.setJourneyType("1");
    	    		pkPassModel.seteTickets(model.getETickets());
    	    		RouterHelper.goTo_pkpass(mContext, pkPassModel);
					break;
				case "MTICKET":
					ServiceInfoUtil.pushActionControl(
							"OrderFragment", "gotoMobileTicket",
							"viewReturnMTicket");
					String journeyType = "";
					String journeyID = "";
					// An open ticket uses RTN with the outward journey id. A rail return uses RTN
					// with the inward id. Any other return uses SGL with the inward id. A single
					// leaves both strings empty.
					if(isOpen){
						journeyType = "RTN";
						journeyID = outward.getID();
					}else if(isRail){
						journeyType = "RTN";
						journeyID = returnJourney.getID();
					}else if(isOther){
						journeyType = "SGL";
						journeyID = returnJourney.getID();
					}
					TrainLocalMobileTicketModel mticketModel = new TrainLocalMobileTicketModel();
					mticketModel.setJourneyID(journeyID);
					mticketModel.setOrderID(model.getID());
					mticketModel.setJourneyType(journeyType);
					mticketModel.setOutOrIn("IN");
					// For both buttons, the open flag is read from the outward journey.
					mticketModel.setOpen(model.getOutwardJourney().isOpen());
					RouterHelper.gotoMobileTicket(mticketModel);
					break;

				default:
					break;
				}
			}
		});
		
		// Shown as a full-width bottom sheet through the shared helper.
		showDialog();
		
	}
	
	/**
	 * Shared bottom-sheet presenter for dialogs whose content is already set. It is used by
	 * alertBarcodeDialog and alertPriceDetailsDialog.
	 */
	private void showDialog() {
		if (ASMUtils.getInterface("85be95aa805a18ec6007a98f4e9427fe", 31) != null) {
			ASMUtils.getInterface("85be95aa805a18ec6007a98f4e9427fe", 31)
					.accessFunc(31, new Object[] {}, this);
			return;
		}
		
		// Reads the display size with Display.getSize, sets the window width to its x, then
		// anchors the window at the bottom with the up/down animation.
		android.view.Display display = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE))
	            .getDefaultDisplay();
		Point point = new Point();
		display.getSize(point);
		LayoutParams lp = this.window.getAttributes(); 
		lp.width = point.x;
		this.window.setAttributes(lp);
		this.window.setGravity(Gravity.BOTTOM);
		window.setWindowAnimations(R.style.upOrDownAn);
		try {
			this.show(); //在dialog.show()之前你可以设置布局
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Shared centered presenter for the template dialogs. Width is left to the layout and theme.
	 */
	private void showDialogCenter() {
		if (ASMUtils.getInterface("85be95aa805a18ec6007a98f4e9427fe", 32) != null) {
			ASMUtils.getInterface("85be95aa805a18ec6007a98f4e9427fe", 32)
					.accessFunc(32, new Object[] {}, this);
			return;
		}
		
		android.view.Display display = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE))
	            .getDefaultDisplay();
		Point point = new Point();
		display.getSize(point);
		LayoutParams lp = this.window.getAttributes(); 
		// Lifts the dialog by a fifteenth of the display height: a 2400 px display gives 2400/15 =
		// 160, then -160 + 0.5 truncated to y = -159.
		lp.y = (int) (-point.y/15 + 0.5f);
		this.window.setAttributes(lp);
		this.window.setGravity(Gravity.CENTER);
		try {
			this.show(); //在dialog.show()之前你可以设置布局
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Bottom sheet breaking a price into ticket price, booking fee, optional extras and optional
	 * exchange items. The total is shown exactly as the caller supplies it.
	 */
	public void alertPriceDetailsDialog(PriceDetailModel priceDetailModel,double totalPrice,String railcards){
		if (ASMUtils.getInterface("85be95aa805a18ec6007a98f4e9427fe", 33) != null) {
			ASMUtils.getInterface("85be95aa805a18ec6007a98f4e9427fe", 33)
					.accessFunc(
							33,
							new Object[] { priceDetailModel,
									new Double(totalPrice), railcards }, this);
			return;
		}
		
		setContentView(R.layout.dialog_price_details);
		TextView tv_ticket_display = (TextView)findViewById(R.id.tv_ticket_display);
		TextView tv_ticket_price = (TextView)findViewById(R.id.tv_ticket_price);
		TextView tv_railcards_applied = (TextView)findViewById(R.id.tv_railcards_applied);
		TextView tv_booking_fee = (TextView)findViewById(R.id.tv_booking_fee);
		TextView tv_voucher_discount = (TextView)findViewById(R.id.tv_voucher_discount);
		TextView tv_split_service = (TextView)findViewById(R.id.tv_split_service);
		TextView tv_exclusive_offer = (TextView)findViewById(R.id.tv_exclusive_offer);
		TextView tv_donation = (TextView)findViewById(R.id.tv_donation);
		TextView tv_total_price = (TextView)findViewById(R.id.tv_total_price);
		
		LinearLayout ll_voucher_discount = (LinearLayout)findViewById(R.id.ll_voucher_discount);
		LinearLayout ll_split_service = (LinearLayout)findViewById(R.id.ll_split_service);
		LinearLayout ll_exclusive_offer = (LinearLayout)findViewById(R.id.ll_exclusive_offer);
		LinearLayout ll_donation = (LinearLayout)findViewById(R.id.ll_donation);
		LinearLayout ll_exchange_details = (LinearLayout)findViewById(R.id.ll_exchange_details);
		
		View view_exchange_split = findViewById(R.id.view_exchange_split);
		
		// The voucher row appears only for a negative discount, and the exclusive offer, donation
		// and split-service rows only for positive amounts. A value of zero hides each row.
		boolean isVouchers = priceDetailModel.getVoucherDiscount() < 0;
		boolean isExclusive = priceDetailModel.getExclusiveOffer() > 0;
		boolean isCharity = priceDetailModel.getDonationAmount() > 0;
		boolean isSplit = priceDetailModel.getSplitTicketFee() > 0;
		
		List<ExchangeDetailModel> exchangeDetails = priceDetailModel.getExchangeDetails();
		// Any exchange detail changes the price label to the original-ticket wording and shows the
		// exchange block with its divider.
		boolean isExchange = !CommonUtils.isEmptyOrNull(exchangeDetails);
		
		tv_railcards_applied.setVisibility(CommonUtils.isEmptyOrNull(railcards) ? View.GONE : View.VISIBLE);
		ll_voucher_discount.setVisibility(isVouchers ? View.VISIBLE : View.GONE);
		ll_split_service.setVisibility(isSplit ? View.VISIBLE : View.GONE);
		ll_exclusive_offer.setVisibility(isExclusive ? View.VISIBLE : View.GONE);
		ll_donation.setVisibility(isCharity ? View.VISIBLE : View.GONE);
		ll_exchange_details.setVisibility(isExchange ? View.VISIBLE : View.GONE);
		view_exchange_split.setVisibility(isExchange ? View.VISIBLE : View.GONE);
		
		// Text is set on every row whether hidden or not. Only visibility differs.
		tv_railcards_applied.setText(railcards);
		tv_ticket_display.setText(isExchange ? TPI18nUtil.getString(R.string.key_train_original_ticket_price) : TPI18nUtil.getString(R.string.key_train_ticket_price));
		tv_ticket_price.setText(StringUtil.doubleWeiPriceUK(priceDetailModel.getTicketPrice()));
		tv_booking_fee.setText(StringUtil.doubleWeiPriceUK(priceDetailModel.getBookingfee()));
		tv_voucher_discount.setText(StringUtil.doubleWeiPriceUK(priceDetailModel.getVoucherDiscount()));
		tv_exclusive_offer.setText(StringUtil.doubleWeiPriceUK(priceDetailModel.getExclusiveOffer()));
		tv_split_service.setText(StringUtil.doubleWeiPriceUK(priceDetailModel.getSplitTicketFee()));
		tv_donation.setText(StringUtil.doubleWeiPriceUK(priceDetailModel.getDonationAmount()));
		// totalPrice comes from the caller and is not summed from the rows above, so it is shown
		// as given.
		tv_total_price.setText(StringUtil.doubleWeiPriceUK(totalPrice));
		
		if (isExchange){
			// One item row per exchange detail, showing its name and formatted price.
			for (int i = 0; i < exchangeDetails.size(); i++) {
				ExchangeDetailModel detailModel = exchangeDetails.get(i);
	    		View view = View.inflate(mContext, R.layout.item_exchange_detail, null);
	    		TextView tv_name = (TextView)view.findViewById(R.id.tv_name);
	    		TextView tv_price = (TextView)view.findViewById(R.id.tv_price);
	    		
	    		tv_name.setText(detailModel.getItemName());
	    		tv_price.setText(StringUtil.doubleWeiPriceUK(detailModel.getItemPrice()));
	    		ll_exchange_details.addView (view);
			}
		}
		    		
		View iv_close = findViewById(R.id.iv_close);
		iv_close.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (ASMUtils.getInterface("9fe7f84a7e02998d440c562c5f60b361",
						1) != null) {
					ASMUtils.getInterface("9fe7f84a7e02998d440c562c5f60b361", 1)
							.accessFunc(1, new Object[] { v }, this);
					return;
				}
				dismiss();
			}
		});
		
		showDialog();
	}
	
	/**
	 * Notice with an inline link and up to two buttons. All three controls share one listener,
	 * which can tell them apart by the tag on the view it receives.
	 */
	public void alertExceptionRefundDialog(String content,String linkText,String okText,String cancelText,android.view.View.OnClickListener onClickListener){
		
		
		if (ASMUtils.getInterface("85be95aa805a18ec6007a98f4e9427fe", 34) != null) {
			ASMUtils.getInterface("85be95aa805a18ec6007a98f4e9427fe", 34)
					.accessFunc(34, new Object[] { content, linkText, okText,
							cancelText, onClickListener }, this);
			return;
		}
		
		setContentView(R.layout.dialog_exception_refund);
		TextView btn_ok = (TextView)findViewById(R.id.tv_ok);
		// A non-empty okText replaces the layout's label. Otherwise the layout's own text stays.
		if (!CommonUtils.isEmptyOrNull(okText)){
			btn_ok.setText(okText);
		}
		// The tags let the shared listener tell which control fired: upText for the OK button,
		// bottomText for the cancel button and clickText for the inline link.
		btn_ok.setTag("upText");
		btn_ok.setOnClickListener(view -> {
			if (ASMUtils.getInterface("85be95aa805a18ec6007a98f4e9427fe", 46) != null) {
				ASMUtils.getInterface("85be95aa805a18ec6007a98f4e9427fe", 46)
						.accessFunc(
								46,
								new Object[] { onClickListener, view },
								CustomerDialog.this);
				return;
			}
			// The listener runs before dismiss, so it still sees the dialog open when it handles
			// the tap.
			onClickListener.onClick(view);
			CustomerDialog.this.dismiss();
		});
		
		TextView btn_cancel = (TextView)findViewById(R.id.tv_cancel);
		// The cancel button is made visible only when cancelText is non-empty. Otherwise its
		// visibility comes from the layout.
		if (!CommonUtils.isEmptyOrNull(cancelText)){
			btn_cancel.setText(cancelText);
			btn_cancel.setVisibility(View.VISIBLE);
		}
		btn_cancel.setTag("bottomText");
		btn_cancel.setOnClickListener(view -> {
			if (ASMUtils.getInterface("85be95aa805a18ec6007a98f4e9427fe", 45) != null) {
				ASMUtils.getInterface("85be95aa805a18ec6007a98f4e9427fe", 45)
						.accessFunc(
								45,
								new Object[] { onClickListener, view },
								CustomerDialog.this);
				return;
			}
			onClickListener.onClick(view);
			CustomerDialog.this.dismiss();
		});
		
		TextView tv_content = (TextView)findViewById(R.id.tv_content);
		// link
		tv_content.setHighlightColor(mContext.getResources().getColor(android.R.color.transparent));
		// linkText is expected to occur inside content, and start and end mark its first
		// occurrence. Example: content "Read terms now" with linkText "terms" gives start 5 and
		// end 10.
		int start = content.indexOf(linkText);
		int end = start + linkText.length();
		SpannableString builder = new SpannableString(content);
		TextAppearanceSpan appearanceSpan = new TextAppearanceSpan(mContext, R.style.TextStyle_span_blue);
		// Three spans cover the same range: the blue text style, the clickable span and
		// NoUnderLineSpan.
		builder.setSpan(appearanceSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
            	if (ASMUtils.getInterface("9fc858515e1e5fa93406c50693f5fb82",
						1) != null) {
					ASMUtils.getInterface("9fc858515e1e5fa93406c50693f5fb82", 1)
							.accessFunc(1, new Object[] { view }, this);
					return;
				}
            	view.setTag("clickText");
            	onClickListener.onClick(view);
            	CustomerDialog.this.dismiss();
            }
        }, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		builder.setSpan(new NoUnderLineSpan(linkText), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_content.setText(builder, TextView.BufferType.SPANNABLE);
        // LinkMovementMethod is required for taps on the ClickableSpan to reach its onClick.
        tv_content.setMovementMethod(LinkMovementMethod.getInstance());
		
		android.view.Display display = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE))
	            .getDefaultDisplay();
		Point point = new Point();
		display.getSize(point);
		// Centered with the fifteenth-height lift, computed here the same way as in
		// showDialogCenter.
		LayoutParams lp = this.window.getAttributes(); 
		lp.y = (int) (-point.y/15 + 0.5f);
		this.window.setAttributes(lp);
		this.window.setGravity(Gravity.CENTER);
		
		try {
			this.show(); //在dialog.show()之前你可以设置布局
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Voucher reward dialog. btn_ok runs the caller's listener, and the close area dismisses
	 * directly.
	 */
	public void AlertFeedBackCouponDialog(View.OnClickListener listener) {
		if (ASMUtils.getInterface("85be95aa805a18ec6007a98f4e9427fe", 35) != null) {
			ASMUtils.getInterface("85be95aa805a18ec6007a98f4e9427fe", 35)
					.accessFunc(35, new Object[] { listener }, this);
			return;
		}
		setContentView(R.layout.dialog_feedback_coupon);
		RelativeLayout layout = (RelativeLayout)findViewById(R.id.rl_close);
		TextView tvOk = (TextView)findViewById(R.id.btn_ok);
		TextView tvPrice = (TextView)findViewById(R.id.tv_price);
		VerticalTextView vt = (VerticalTextView)findViewById(R.id.verticalText);
		vt.setText(TPI18nUtil.getString(R.string.key_train_voucher));
		tvOk.setOnClickListener(listener);
		// The close area needs no caller code. Unlike btn_ok, it always dismisses.
		layout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (ASMUtils.getInterface("4d4f97acb33e0ae877ffc2be9731a322",
						1) != null) {
					ASMUtils.getInterface("4d4f97acb33e0ae877ffc2be9731a322", 1)
							.accessFunc(1, new Object[] { v }, this);
					return;
				}
				dismiss();
			}
		});

		window.setGravity(Gravity.CENTER);
		LayoutParams layoutParams = window.getAttributes();
		WindowManager manager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
		layoutParams.y = (int) (-manager.getDefaultDisplay().getHeight()/20 + 0.5f);
		window.setAttributes(layoutParams);
		window.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		setCanceledOnTouchOutside(true);
		try {
			this.show(); // 在dialog.show()之前你可以设置布局
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/********************* common template of dialog *********************/
	
	private void alertCommonDialog(TPLocalDialogModel dialogModel){
		// Template presenter driven by a TPLocalDialogModel. Only type 1 has a layout.
		if (ASMUtils.getInterface("85be95aa805a18ec6007a98f4e9427fe", 36) != null) {
			ASMUtils.getInterface("85be95aa805a18ec6007a98f4e9427fe", 36)
					.accessFunc(36, new Object[] { dialogModel }, this);
			return;
		}
		
		// Any type other than 1 returns here without setting content or showing anything.
		switch (dialogModel.getType()) {
		case 1: //template_1
			setContentView(R.layout.dialog_common_template_1);
			ImageView iv_top = (ImageView)findViewById(R.id.iv_top);
			TextView tv_content = (TextView)findViewById(R.id.tv_content);
			TextView tv_button = (TextView)findViewById(R.id.tv_button);
			TextView tv_hint = (TextView)findViewById(R.id.tv_hint);
			
			iv_top.setImageResource(dialogModel.getTopImage());
			tv_content.setText(dialogModel.getContent());
			tv_button.setText(dialogModel.getButton());
			tv_hint.setText(dialogModel.getHint());
			
			// Close and button taps go to the model's DialogListener. Neither one dismisses, so
			// the listener decides whether the dialog closes.
			findViewById(R.id.iv_close).setOnClickListener((v) ->{
				if (ASMUtils.getInterface("85be95aa805a18ec6007a98f4e9427fe", 44) != null) {
					ASMUtils.getInterface("85be95aa805a18ec6007a98f4e9427fe", 44)
							.accessFunc(
									44,
									new Object[] { dialogModel, v },
									null);
					return;
				}
				dialogModel.getListener().onCloseClick(v);
			});
			
			findViewById(R.id.tv_button).setOnClickListener((v) -> {
				if (ASMUtils.getInterface("85be95aa805a18ec6007a98f4e9427fe", 43) != null) {
					ASMUtils.getInterface("85be95aa805a18ec6007a98f4e9427fe", 43)
							.accessFunc(
									43,
									new Object[] { dialogModel, v },
									null);
					return;
				}
				dialogModel.getListener().onButtonClick(v);
			});

			break;

		default:
			return;
		}
			
		// The content is in place, so the shared centered positioning and show() can run.
		showDialogCenter();
		
	}
	
	/**
	 * 赠送红包码提示
	 * @param num 红包码个数
	 */
	public void alertRedeemCodeDialog(String code,int num,TPLocalDialogModel.DialogListener listener){
		// Fills a type-1 template for redeem codes and passes it to alertCommonDialog.
		if (ASMUtils.getInterface("85be95aa805a18ec6007a98f4e9427fe", 37) != null) {
			ASMUtils.getInterface("85be95aa805a18ec6007a98f4e9427fe", 37)
					.accessFunc(37, new Object[] { code, new Integer(num), listener },
							this);
			return;
		}
		
		TPLocalDialogModel model = new TPLocalDialogModel();
		model.setType(1);
		model.setTopImage(R.drawable.image_redeem_code);
		// num above 1 picks the plural message. code is formatted into either message.
		model.setContent(TPI18nUtil.getString(num>1 ? R.string.key_train_dialog_redeem_codes_1s : 
			R.string.key_train_dialog_redeem_code_1s, code));
		// The button label depends on the sign-in state at the moment the dialog is built. It does
		// not change if the user signs in while the dialog is open.
		model.setButton(TPI18nUtil.getString(Login.isLogin() ? R.string.key_train_dialog_redeem_now : 
			R.string.key_train_sign_in_to_redeem));
		model.setHint(TPI18nUtil.getString(R.string.key_train_dialog_vouchers_in_account));
		model.setListener(listener);
		
		alertCommonDialog(model);
	}
	
	/**
	 * template_2
	 * @param model
	 */
	public void alertCommonCouponDialog(TPLocalCouponDialogModel model){
		// Coupon template presenter. Its whole look comes from the model: content background,
		// header image, texts and, by type, the row layout.
		if (ASMUtils.getInterface("85be95aa805a18ec6007a98f4e9427fe", 38) != null) {
			ASMUtils.getInterface("85be95aa805a18ec6007a98f4e9427fe", 38)
					.accessFunc(38, new Object[] { model }, this);
			return;
		}
		
		setContentView(R.layout.dialog_common_coupon);
		ImageView iv_top = (ImageView)findViewById(R.id.iv_top);
		TextView tv_content = (TextView)findViewById(R.id.tv_content);
		TextView tv_button = (TextView)findViewById(R.id.tv_button);
		TextView tv_hint = (TextView)findViewById(R.id.tv_hint);
		ScrollView sv_coupons = (ScrollView)findViewById(R.id.sv_coupons);
		LinearLayout ll_coupons = (LinearLayout)findViewById(R.id.ll_coupons);
		
		findViewById(R.id.ll_content).setBackgroundResource(model.getContentBg());
		iv_top.setImageResource(model.getTopImage());
		tv_content.setText(model.getContent());
		tv_button.setText(model.getButton());
		tv_hint.setText(model.getHint());
		
		// A null or empty coupon list skips the rows, and the scroll area keeps its layout height.
		List<TrainPalCouponListModel> couponList = model.getCouponList();
		if (!CommonUtils.isEmptyOrNull(couponList)){
			for (int i = 0; i < couponList.size(); i++) {
				// Type 1 uses the plain coupon row. Type 2 uses the expired row, which also shows
				// the model's time text. Other types keep the bare View created first.
				View view = new View(mContext);
    			switch (model.getType()) {
    			case 1:
    				view = View.inflate(mContext, R.layout.item_dialog_common_coupon, null);
					break;
    			case 2:
    				view = View.inflate(mContext, R.layout.item_dialog_expired_coupon, null);
					TextView tv_time = (TextView)view.findViewById(R.id.tv_time);
					tv_time.setText(model.getTimeText());
					break;

				default:
					break;
				}
				
				TextView tv_price = (TextView)view.findViewById(R.id.tv_price);
				TextView tv_desc = (TextView)view.findViewById(R.id.tv_desc);
				
				// Amounts are formatted by CommonUtils.getCouponAmount from the whole coupon
				// model. The name fills the description.
				TrainPalCouponListModel couponModel = couponList.get(i);
				tv_price.setText(CommonUtils.getCouponAmount(couponModel));
				tv_desc.setText(couponModel.getName());
				
				ll_coupons.addView(view);
				
				// The check sits inside the loop, so from the third coupon onward each pass sets
				// the scroll height to common_260 again. The result is the same as setting it
				// once.
				if (couponList.size() >= 3) {
					ViewGroup.LayoutParams layoutParams = sv_coupons.getLayoutParams();
					layoutParams.height = (int) mContext.getResources().getDimension(R.dimen.common_260);
					sv_coupons.setLayoutParams(layoutParams);
				}
			}
		}
		
		findViewById(R.id.iv_close).setOnClickListener((v) ->{
			if (ASMUtils.getInterface("85be95aa805a18ec6007a98f4e9427fe", 42) != null) {
				ASMUtils.getInterface("85be95aa805a18ec6007a98f4e9427fe", 42)
						.accessFunc(
								42,
								new Object[] { model, v },
								null);
				return;
			}
			// Close and main-button taps go to the model's listener. The dialog does not dismiss
			// itself.
			model.getListener().onCloseClick(v);
		});
		
		findViewById(R.id.tv_button).setOnClickListener((v) -> {
			if (ASMUtils.getInterface("85be95aa805a18ec6007a98f4e9427fe", 41) != null) {
				ASMUtils.getInterface("85be95aa805a18ec6007a98f4e9427fe", 41)
						.accessFunc(
								41,
								new Object[] { model, v },
								null);
				return;
			}
			model.getListener().onButtonClick(v);
		});
		
		showDialogCenter();
	
	}
	
	/**
	 * 红包码兑换成功提示
	 * @param code 
	 * @param list
	 * @param listener
	 */
	public void alertRedeemCouponDialog(String code,List<TrainPalCouponListModel> list,TPLocalDialogModel.DialogListener listener){
		// Success notice after a code is redeemed, listing the coupons it produced with the type-1
		// row layout.
		if (ASMUtils.getInterface("85be95aa805a18ec6007a98f4e9427fe", 39) != null) {
			ASMUtils.getInterface("85be95aa805a18ec6007a98f4e9427fe", 39)
					.accessFunc(39, new Object[] { code, list, listener }, this);
			return;
		}
		
		TPLocalCouponDialogModel model = new TPLocalCouponDialogModel();
		// A null list counts as zero coupons. More than one picks the plural success message.
		int couponCount = CommonUtils.isEmptyOrNull(list) ? 0 : list.size();
		model.setType(1);
		model.setContentBg(R.drawable.shape_gradient_negroni_radius);
		model.setTopImage(R.drawable.dialog_top_coupon_congrats);
		model.setContent(TPI18nUtil.getString(couponCount>1 ? R.string.key_train_dialog_redeem_codes_success_1s :
			R.string.key_train_dialog_redeem_code_success_1s, code));
		model.setButton(TPI18nUtil.getString(R.string.key_train_plan_a_trip));
		model.setHint(TPI18nUtil.getString(R.string.key_train_dialog_check_vouchers_in_account));
		model.setCouponList(list);
		model.setListener(listener);
		
		alertCommonCouponDialog(model);
	}
	
	/**
	 * 过期券弹窗
	 * @param list
	 * @param listener
	 */
	public void alertExpiredCouponDialog(List<TrainPalCouponListModel> list,TPLocalDialogModel.DialogListener listener){
		// Reminder for coupons about to expire, using the type-2 rows that show an expiry hint.
		if (ASMUtils.getInterface("85be95aa805a18ec6007a98f4e9427fe", 40) != null) {
			ASMUtils.getInterface("85be95aa805a18ec6007a98f4e9427fe", 40)
					.accessFunc(40, new Object[] { list, listener }, this);
			return;
		}
		
		TPLocalCouponDialogModel model = new TPLocalCouponDialogModel();
		// Type 2 selects the expired row layout and its time hint, along with the expiry-themed
		// background and header image.
		int couponCount = CommonUtils.isEmptyOrNull(list) ? 0 : list.size();
		model.setType(2);
		model.setContentBg(R.drawable.shape_gradient_cosmos_radius);
		model.setTopImage(R.drawable.dialog_top_coupon_expire);
		model.setContent(TPI18nUtil.getString(couponCount>1 ? R.string.key_train_vochers_expire_remind_title :
			 R.string.key_train_vocher_expire_remind_title));
		model.setButton(TPI18nUtil.getString(R.string.key_train_coupon_use_now));
		model.setHint(TPI18nUtil.getString(R.string.key_train_dialog_check_vouchers_in_account));
		model.setTimeText(TPI18nUtil.getString(R.string.key_train_dialog_time_expired_hint));
		model.setCouponList(list);
		model.setListener(listener);
		
		alertCommonCouponDialog(model);
	}
	
}
