/*
 * Shows a dialog with a progress bar whose secondary progress climbs by itself in three phases,
 * along with a message, an optional second line and an optional delete button. Setters store the
 * thresholds, step sizes, texts and delete flag. create() reads them to build the content,
 * positions the window, shows the dialog and starts the loop. A Runnable and a Handler then repost
 * each other, the runnable adding the current phase's step to progress and the handler writing it
 * to the bar, until progress reaches lastProgress. Detaching the window clears the handler queue,
 * which ends the loop.
 */
package com.eltatro.base.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.base.shark.utils.TPI18nUtil;
import com.eltatro.base.util.util.StringUtil;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.foundation.collect.UbtCollectUtils;

public class ProgressView extends Dialog {
	public static ChangeQuickRedirect changeQuickRedirect;
	public OnDeleteClickListener listener;
	public Context mContext;
	private ProgressBar progressBar;
	private TextView textView;
	private TextView textView2;
	private RelativeLayout mRlDelete;
	private ImageView mIvDelete;
	private TextView powerText;
	/**
	 * Only the runnable changes it and nothing resets it, so a second create() continues from
	 * where the previous run ended.
	 */
	private int progress = 0;
	/**
	 * Used only as the bar's maximum in create(); with the defaults the loop runs three phases of
	 * 200 steps each, 0 to 10000 by 50, 10000 to 15000 by 25 and 15000 to 19000 by 20, ending
	 * exactly at 19000.
	 */
	private int maxProgress = 19000;
	private int firstProgress = 10000;
	private int secondProgress = 15000;
	private int lastProgress = 19000;
	/**
	 * Step added per pass in the first, second and last phase respectively.
	 */
	private int speed1 = 50;
	private int speed2 = 25;
	private int speed3 = 20;
	private String text = "Waiting...";
	private String text2 = "";
	private boolean isDeleteShow = false;
	/**
	 * Captured in the constructor and used by create() to set the gravity, offset and size.
	 */
	public Window window;
	public ProgressView(Context context) {
		super(context, 2131821829);
		AppMethodBeat.i(72091);
		this.mContext = context;
		window = getWindow();
		AppMethodBeat.o(72091);
	}

	public ProgressView(Context context, int themeResId) {
		super(context, themeResId);
		AppMethodBeat.i(72092);
		this.mContext = context;
		window = getWindow();
		AppMethodBeat.o(72092);
	}

	/**
	 * Parameters map by position: the first sets the first-phase step, speedMiddle the second, and
	 * the third (named speed2) the last-phase step.
	 */
	public void setSpeed(int speed1,int speedMiddle,int speed2){
		this.speed1 = speed1;
		this.speed2 = speedMiddle;
		this.speed3 = speed2;
	}
	
	
	/**
	 * Thresholds are read on every runnable pass, and a step can jump past one, e.g. a step of 30
	 * from 9990 lands on 10020, after which speed2 applies.
	 */
	public void setFirstProgress(int firstProgress){
		this.firstProgress = firstProgress;
	}
	
	public void setSecondProgress(int secondProgress){
		this.secondProgress = secondProgress;
	}
	
	public void setLastProgress(int lastProgress){
		this.lastProgress = lastProgress;
	}
	
	/**
	 * Applied only by create() through progressBar.setMax, so it must be called before create().
	 */
	public void setMaxProgress(int progress){
		this.maxProgress = progress;
	}

	/**
	 * The first text updates the view at once if create() has run; text2 is read only in create(),
	 * so changing it later has no visible effect.
	 */
	public void setProgressText(String text,String text2){
		AppMethodBeat.i(72093);
		if(PatchProxy.proxy(new Object[]{text, text2}, this, changeQuickRedirect, false, 10794, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
			AppMethodBeat.o(72093);
			return;
		}
		if(null!=textView){
			textView.setText(text);
		}
		this.text = text;
		this.text2 = text2;
		AppMethodBeat.o(72093);
	}
	
	/**
	 * Read only in create(), so it must be set before that call.
	 */
	public void setDeleteShow(boolean isDeleteShow){
		this.isDeleteShow = isDeleteShow;
	}
	
	public void setOnDeleteClickListener(OnDeleteClickListener listener){
		this.listener = listener;
	}
	
	/**
	 * Builds the content itself, shows the dialog and starts the progress loop, so a single call
	 * both displays it and starts the animation.
	 */
	@Override
	public void create() {
		AppMethodBeat.i(72095);
		if(PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 10796, new Class[]{}, Void.TYPE).isSupported) {
			AppMethodBeat.o(72095);
			return;
		}
		setContentView(2131427776);
		progressBar = (ProgressBar) findViewById(2131233144);
		progressBar.setMax(maxProgress);
		textView = (TextView) findViewById(2131234133);
		textView2 = (TextView) findViewById(2131234135);
		powerText = (TextView) findViewById(2131233106);
		mRlDelete = findViewById(2131233323);
		textView.setText(text);
		// The label is a localized string with a trailing space appended.
		powerText.setText(TPI18nUtil.getString(2131767165, new Object[0])+" ");
		// A null or empty second text hides its view entirely instead of showing a blank line.
		if(StringUtil.emptyOrNull(text2)){
			textView2.setVisibility(View.GONE);
		}else {
			textView2.setVisibility(View.VISIBLE);
			textView2.setText(text2);
		}
		if(isDeleteShow){
			mRlDelete.setVisibility(View.VISIBLE);
			// Each tap forwards to the listener if one is set and always records the click for
			// tracking.
			mRlDelete.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					AppMethodBeat.i(72088);
					if(PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 10798, new Class[]{View.class}, Void.TYPE).isSupported) {
						UbtCollectUtils.collectClick(v);
						AppMethodBeat.o(72088);
						return;
					}
					if(null!=listener){
						listener.OnDeleteClick();
					}
					UbtCollectUtils.collectClick(v);
					AppMethodBeat.o(72088);
				}
			});
		}else {
			mRlDelete.setVisibility(View.GONE);
		}

		// Center the dialog, shifted up by a fifteenth of the display height.
		WindowManager.LayoutParams params = window.getAttributes();
		window.setGravity(Gravity.CENTER);
		// Integer division runs first: a 1920-pixel-high display gives 1920/15 = 128, then -128 +
		// 0.5 = -127.5, which the cast truncates to -127, so with center gravity the window sits
		// 127 pixels above center.
		params.y = (int)(-(((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getHeight() / 15) + 0.5f);
		window.setAttributes(params);
		// -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving full width and the content's height.
		window.setLayout(-1, -2);
		setCanceledOnTouchOutside(false);
		// A failure to show is only printed, and the progress loop is started regardless.
		try{
			show();
		}catch (Exception e){
			e.printStackTrace();
		}
		progressHandler.post(progressRunnable);
		AppMethodBeat.o(72095);
	}
	
	/**
	 * Built with the no-argument constructor, so it is bound to the Looper of the thread that
	 * constructs the ProgressView; handleMessage touches progressBar, which exists only after
	 * create().
	 */
	Handler progressHandler = new Handler(){
		@Override
		public void handleMessage(android.os.Message msg) {
			AppMethodBeat.i(72089);
			if(PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 10799, new Class[]{Message.class}, Void.TYPE).isSupported) {
				AppMethodBeat.o(72089);
				return;
			}
			progressBar.setSecondaryProgress(msg.arg1);
			// The runnable and this handler drive each other, one step per pass through the queue
			// with no delay, until the last step (the runnable's removeCallbacks came before this post).
			if(progress < lastProgress) progressHandler.post(progressRunnable);
			AppMethodBeat.o(72089);
		};
	};
	// Advances the progress in three phases, each with its own step size, until lastProgress is reached.
	Runnable progressRunnable = new Runnable(){
		@Override
		public void run() {
			AppMethodBeat.i(72090);
			if(PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 10800, new Class[]{}, Void.TYPE).isSupported) {
				AppMethodBeat.o(72090);
				return;
			}
			// Each pass adds exactly one phase step; with a step of zero, progress never moves and
			// the loop keeps cycling.
			Message message = progressHandler.obtainMessage();
			if(progress<firstProgress){
				progress = progress + speed1;
			}else if(progress<secondProgress&&progress>=firstProgress){
				progress = progress + speed2;
			}else if(progress<lastProgress&&progress>=secondProgress){
				progress = progress + speed3;
			}else if(progress==lastProgress){
				
				progress = lastProgress;
			}
			// The message carries the value after this step.
			message.arg1 = progress;
			progressHandler.sendMessage(message);
			
			// Custom steps can overshoot, e.g. 18990 plus 30 gives 19020; the bar still receives
			// 19020 and the loop stops because the value is at or past lastProgress.
			if(progress >= lastProgress){
				progressHandler.removeCallbacks(progressRunnable);
			}
			AppMethodBeat.o(72090);
		}
	};

	@Override
	public void onDetachedFromWindow() {
		AppMethodBeat.i(72096);
		if(PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 10797, new Class[]{}, Void.TYPE).isSupported) {
			AppMethodBeat.o(72096);
			return;
		}
		super.onDetachedFromWindow();
		// Clearing every pending callback and message stops the loop, so the handler no longer
		// writes to the bar once the window is gone.
		if(null!=progressHandler){
			progressHandler.removeCallbacksAndMessages(null);
		}
		AppMethodBeat.o(72096);
	}

	/**
	 * Forwards to setCancelable; the boolean is boxed as a Byte only for the patch check.
	 */
	public void setCancel(boolean canel){
		AppMethodBeat.i(72094);
		if(PatchProxy.proxy(new Object[]{new Byte(canel ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 10795, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
			AppMethodBeat.o(72094);
			return;
		}
		setCancelable(canel);
		AppMethodBeat.o(72094);
	}
	
	/**
	 * Called on each tap of the delete area, which is shown only if isDeleteShow was true when
	 * create() ran.
	 */
	public interface OnDeleteClickListener{
		public void OnDeleteClick();
	}

}
