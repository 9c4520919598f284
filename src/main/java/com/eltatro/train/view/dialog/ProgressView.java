/*
 * Shows a centered loading dialog whose bar advances by itself in three speed stages up to a set
 * end value. It has a message line, an optional second line and an optional delete area. Setters
 * only record values; create() reads them to fill the layout, places the window, shows the dialog
 * and starts the loop. For that reason, text2, the delete flag and the bar maximum must be set
 * before create. The loop alternates between progressRunnable, which steps progress and sends it
 * in a message, and progressHandler, which writes it to the bar's secondary progress and reposts
 * the runnable. Each method with a body except the constructors first asks ASMUtils.getInterface
 * for an object under a fixed key and index; if one exists, the call goes to its accessFunc and
 * the local body is skipped.
 */
package com.eltatro.train.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.shark.utils.TPI18nUtil;
import com.eltatro.train.R;
import com.eltatro.train.utils.StringUtil;

public class ProgressView extends Dialog {
	public Context mContext;
	public Window window;
	private ProgressBar progressBar;
	/**
	 * Shared by the runnable, which raises it, and the handler, which compares it with
	 * lastProgress. It is never reset, so running create again resumes from its current value.
	 */
	private int progress = 0;
	/**
	 * Passed to the bar only once, in create; calling setMaxProgress afterwards does not rescale
	 * the bar.
	 */
	private int maxProgress = 19000;
	/**
	 * Stage bounds: below firstProgress each tick adds speed1, up to secondProgress it adds
	 * speed2, and up to lastProgress it adds speed3. With the defaults, each stage takes 200 ticks
	 * (10000/50, 5000/25, 4000/20), so 600 ticks land exactly on 19000.
	 */
	private int firstProgress = 10000;
	private int secondProgress = 15000;
	private int lastProgress = 19000;
	private TextView textView;
	private TextView textView2;
	private TextView powerText;
	private ImageView mIvDelete;
	private RelativeLayout mRlDelete ;
	private String text = "Waiting...";
	private String text2 = "";
	private int speed1 = 50;
	private int speed2 = 25;
	private int speed3 = 20;
	/**
	 * Read only in create. When true, the delete area is made visible and its taps are passed to
	 * listener.
	 */
	private boolean isDeleteShow = false;

	public ProgressView(Context context) {
		super(context, R.style.dialog_style);
		this.mContext = context;
		this.window = getWindow();
	}

	public ProgressView(Context context, int theme) {
		super(context, theme);
		this.mContext = context;
		this.window = getWindow();
	}

	/**
	 * 设置显示的文字
	 * 
	 * @param text
	 */
	public void setProgressText(String text, String text2) {
		if (ASMUtils.getInterface("5b8e684bb5042fc9a7315057a9f777a7", 1) != null) {
			ASMUtils.getInterface("5b8e684bb5042fc9a7315057a9f777a7", 1).accessFunc(1, new Object[]{text, text2}, this);
			return;
		}
		if (textView != null)
			textView.setText(text);
		// Only the first line changes on screen right away. text2 is shown only by create, so
		// changing it afterwards has no visible effect until create runs again.
		this.text = text;
		this.text2 = text2;
	}
	public void setSpeed(int speed1, int speed2, int speed3) {
		if (ASMUtils.getInterface("5b8e684bb5042fc9a7315057a9f777a7", 2) != null) {
			ASMUtils.getInterface("5b8e684bb5042fc9a7315057a9f777a7", 2).accessFunc(2, new Object[]{speed1, speed2, speed3}, this);
			return;
		}
		this.speed1 = speed1;
		this.speed2 = speed2;
		this.speed3 = speed3;
	}
	public void setMaxProgress(int maxProgress) {
		if (ASMUtils.getInterface("5b8e684bb5042fc9a7315057a9f777a7", 3) != null) {
			ASMUtils.getInterface("5b8e684bb5042fc9a7315057a9f777a7", 3).accessFunc(3, new Object[]{maxProgress}, this);
			return;
		}
		this.maxProgress = maxProgress;
	}
	public void setLastProgress(int lastProgress) {
		if (ASMUtils.getInterface("5b8e684bb5042fc9a7315057a9f777a7", 4) != null) {
			ASMUtils.getInterface("5b8e684bb5042fc9a7315057a9f777a7", 4).accessFunc(4, new Object[]{lastProgress}, this);
			return;
		}
		this.lastProgress = lastProgress;
	}
	public void setDeleteShow(boolean isDeleteShow) {
		if (ASMUtils.getInterface("5b8e684bb5042fc9a7315057a9f777a7", 5) != null) {
			ASMUtils.getInterface("5b8e684bb5042fc9a7315057a9f777a7", 5).accessFunc(5, new Object[]{new Byte(isDeleteShow ? (byte) 1 : (byte) 0)}, this);
			return;
		}
		this.isDeleteShow = isDeleteShow;
	}
	public void setCancel(boolean isCancel) {
		if (ASMUtils.getInterface("5b8e684bb5042fc9a7315057a9f777a7", 6) != null) {
			ASMUtils.getInterface("5b8e684bb5042fc9a7315057a9f777a7", 6).accessFunc(6, new Object[]{new Byte(isCancel ? (byte) 1 : (byte) 0)}, this);
			return;
		}
		this.setCancelable(isCancel);
	}
	public void setFirstProgress(int firstProgress) {
		if (ASMUtils.getInterface("5b8e684bb5042fc9a7315057a9f777a7", 7) != null) {
			ASMUtils.getInterface("5b8e684bb5042fc9a7315057a9f777a7", 7).accessFunc(7, new Object[]{firstProgress}, this);
			return;
		}
		this.firstProgress = firstProgress;
	}
	public void setSecondProgress(int secondProgress) {
		if (ASMUtils.getInterface("5b8e684bb5042fc9a7315057a9f777a7", 8) != null) {
			ASMUtils.getInterface("5b8e684bb5042fc9a7315057a9f777a7", 8).accessFunc(8, new Object[]{secondProgress}, this);
			return;
		}
		this.secondProgress = secondProgress;
	}

	/**
	 * Read when the delete area is tapped, so it can be set or replaced after create.
	 */
	public OnDeleteClickListener listener;

	public void setOnDeleteClickListener(OnDeleteClickListener Listener) {
		if (ASMUtils.getInterface("5b8e684bb5042fc9a7315057a9f777a7", 9) != null) {
			ASMUtils.getInterface("5b8e684bb5042fc9a7315057a9f777a7", 9).accessFunc(9, new Object[]{Listener}, this);
			return;
		}
		listener = Listener;
	}
	@Override
	public void create() {
		if (ASMUtils.getInterface("5b8e684bb5042fc9a7315057a9f777a7", 10) != null) {
			ASMUtils.getInterface("5b8e684bb5042fc9a7315057a9f777a7", 10).accessFunc(10, new Object[0], this);
			return;
		}
		setContentView(R.layout.dialog_progress);
		progressBar = findViewById(R.id.progressBar);
		progressBar.setMax(maxProgress);
		textView = findViewById(R.id.tv_message);
		textView2 = findViewById(R.id.tv_message_2);
		powerText = findViewById(R.id.powerText);
		mRlDelete = findViewById(R.id.rl_delete);
		textView.setText(text);
		powerText.setText(TPI18nUtil.getString(R.string.key_train_ios_powerer_by) + " ");
		// An empty or null second line is set to GONE, so its view takes up no space instead of
		// leaving a blank row.
		if (StringUtil.emptyOrNull(text2)) {
			textView2.setVisibility(View.GONE);
		} else {
			textView2.setVisibility(View.VISIBLE);
			textView2.setText(text2);
		}

		if (isDeleteShow){
			mRlDelete.setVisibility(View.VISIBLE);
			mRlDelete.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if (ASMUtils.getInterface("19f7d5171d80c46b13ecb2a54c05abaa", 1) != null) {
						ASMUtils.getInterface("19f7d5171d80c46b13ecb2a54c05abaa", 1).accessFunc(1, new Object[]{view}, this);
						return;
					}
                     if (listener != null){
                     	 listener.OnDeleteClick();
					 }
				}
			});
		}else {
			mRlDelete.setVisibility(View.GONE);
		}

		WindowManager.LayoutParams wl = window.getAttributes();
		window.setGravity(Gravity.CENTER);
		// The integer division happens before 0.5 is added, and the cast truncates toward zero.
		// For example, a 1920-pixel display gives -1920/15 = -128, then -127.5, stored as -127.
		int displayHeight = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getHeight();
		wl.y = (int) (-displayHeight / 15 + 0.5f);
		window.setAttributes(wl);
		// Called after setAttributes, so the window spans the full width and wraps its content
		// height.
		window.setLayout(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
		// 设置点击外围解散
		this.setCanceledOnTouchOutside(false);
		// show() can throw, for example a BadTokenException when the owning activity's window is
		// gone. The exception is printed and the loop below still starts.
		try	{
			this.show();
		}catch(Exception e){
			e.printStackTrace();
		}
		progressHandler.post(progressRunnable);
	}

	/**
	 * The loop bounces between two objects: the runnable sends a message, and this handler applies
	 * its value and posts the runnable again until the last step. Each tick therefore makes two
	 * passes through the main-thread queue.
	 */
	Handler progressHandler = new Handler() {
		// Runs on the looper of the thread that constructed the dialog, because this Handler is
		// built with no looper argument in a field initializer.
		@Override
		public void handleMessage(Message msg) {
			if (ASMUtils.getInterface("831c8d27024c2ccc030d6d067e06808b", 1) != null) {
				ASMUtils.getInterface("831c8d27024c2ccc030d6d067e06808b", 1).accessFunc(1, new Object[]{msg}, this);
				return;
			}
			// 设置显示进度
			progressBar.setSecondaryProgress(msg.arg1);
			// Reposting depends on progress, not msg.arg1, so the loop stops once progress reaches
			// or passes lastProgress. An overshooting step still ends it; for example, a speed3 of
			// 30 takes progress from 18990 to 19020.
			if (progress < lastProgress) progressHandler.post(progressRunnable);
		}
	};
	Runnable progressRunnable = new Runnable() {
		int tick = 0;
		@Override
		public void run() {
			if (ASMUtils.getInterface("5177f8bd2332551bdb388c6e2b54a9a1", 1) != null) {
				ASMUtils.getInterface("5177f8bd2332551bdb388c6e2b54a9a1", 1).accessFunc(1, new Object[0], this);
				return;
			}
			// 按阶段以不同速度增加进度
			Message msg = progressHandler.obtainMessage();

			// Stages are chosen from the value before the step, so the last step of a stage can
			// cross into the next. For example, with firstProgress 10000 and speed1 60, progress
			// goes from 9960 to 10020, and the next tick uses speed2.
			if(progress<firstProgress){
				progress += speed1;
			}else if(progress<secondProgress && progress>=firstProgress) {
				progress += speed2;
			}else if (progress<lastProgress && progress>=secondProgress){
				progress += speed3;
			}else if(progress==lastProgress){
				progress = lastProgress;
			}

			// The message carries the value after this tick's step.
			msg.arg1 = progress;
			progressHandler.sendMessage(msg);
			// The final value is still sent so the bar shows the end position. The handler then
			// sees progress >= lastProgress and does not post the runnable again.
			if(progress>=lastProgress){
				progressHandler.removeCallbacks(progressRunnable);
			}
		}
	};

	/**
	 * Callers implement this to react to taps on the delete area, which is shown only when
	 * setDeleteShow(true) precedes create.
	 */
	public interface OnDeleteClickListener {
		void OnDeleteClick();
	}
}
