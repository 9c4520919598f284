/*
 * Floating activity that shows a web page in an H5Fragment under a title bar with a close icon.
 * All intent extras go to the fragment as its arguments, and the load url, float_title and
 * from_msg extras are also kept for the title and for the close event. Tapping the backdrop or the
 * close icon calls finish, which posts a ChatFloatWebEvent with action close before the activity
 * ends. The back key is offered to the web fragment first, and default handling runs only when the
 * fragment declines it.
 */
package com.ctrip.helper.url;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.eltatro.train.R;

import ctrip.android.imbridge.CTIMHelperHolder;
import ctrip.android.imdomain.utils.IMTextUtil;
import ctrip.android.imdomain.utils.IconFontUtil;
import ctrip.android.imdomain.utils.LogUtil;
import ctrip.android.imkit.BaseActivity;
import ctrip.android.imkit.dependent.ChatStatusBarUtil;
import ctrip.android.imkit.viewmodel.events.ChatFloatWebEvent;
import ctrip.android.imkit.widget.IMKitFontView;
import ctrip.android.kit.widget.IMTextView;
import ctrip.android.view.h5v2.interfaces.H5FragmentWebChromeClientListener;
import ctrip.android.view.h5v2.view.H5Fragment;

public class ChatFloatingWebView extends BaseActivity {

	public static final String FLOAT_TITLE="float_title";
	public static final String FROM_MSG = "from_msg";
	private IMTextView floatTitle;
	private IMKitFontView floatClose;
	private H5Fragment h5Fragment;
	private String titleText;
	private String fromMsg;
	private String webUrl;

	public static void addFragment(
			final FragmentManager fm,
			H5Fragment fragment,
			boolean hasAnim) {
		try {
			FragmentTransaction transaction = fm.beginTransaction();
			// Animations are applied only when hasAnim is true; this activity passes false.
			if (hasAnim)
				transaction.setCustomAnimations(R.anim.imkit_anim_fragment_in, R.anim.imkit_anim_fragment_out,
						R.anim.imkit_anim_fragment_close_in, R.anim.imkit_anim_fragment_close_out);
			transaction.add(R.ViewIds.float_web_view, fragment, fragment.getTag());
			transaction.commitAllowingStateLoss();
		} catch (IllegalStateException e) {
			LogUtil.e("error when add fragment", e);
		}
	}

	private void postEvent(String action) {
		// webUrl and fromMsg may be null when their extras are absent.
		ChatFloatWebEvent event = new ChatFloatWebEvent(action, webUrl, fromMsg);
		CTIMHelperHolder.getEventHelper().post(event);
	}

	private void updateTitle(String title){
		// A float_title extra wins over any page title, and with neither the localized
		// view-details string is shown. For example, with no extra a page title of Help shows
		// Help, while an empty page title shows the default.
		if(!TextUtils.isEmpty(titleText)){
			floatTitle.setText(titleText);
		}else if(!TextUtils.isEmpty(title)){
			floatTitle.setText(title);
		}else {
			floatTitle.setText(IMTextUtil.getString(R.string.key_im_message_viewdetails));
		}
	}
	@Override
	public void finish() {
		// Posted before super.finish so every path ending in finish, including the backdrop and
		// close icon taps, reports the close.
		postEvent("close");
		super.finish();
		overridePendingTransition(0, R.anim.imkit_anim_dialog_down_out);
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.imkit_activity_floating_web);
		findViewById(R.ViewIds.root_view).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});
		floatTitle=findViewById(R.ViewIds.float_title);
		floatClose=findViewById(R.ViewIds.float_close);
		h5Fragment = new H5Fragment();
		Intent intent = getIntent();
		// Stays null with no intent or no extras, and the fragment then gets null arguments.
		Bundle bundle=null;
		if(intent!=null){
			bundle=intent.getExtras();
			titleText = intent.getStringExtra(FLOAT_TITLE);
			fromMsg = intent.getStringExtra(FROM_MSG);
			if (bundle!=null)
				webUrl=bundle.getString("load url");
		}
		h5Fragment.setArguments(bundle);
		h5Fragment.setH5FragmentWebChromeClientListener(new H5FragmentWebChromeClientListener() {
			@Override public void onReceivedTitle(WebView webView, String title) {
				super.onReceivedTitle(webView, title);
				// Called for each title the page reports, though a float_title extra still
				// overrides it.
				updateTitle(title);
			}
		});
		addFragment(getSupportFragmentManager(), h5Fragment,false);
		// Sets the initial title before the page reports one.
		updateTitle(titleText);
		floatClose.setCode(IconFontUtil.icon_close);
		floatClose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first press of a back key is offered to the fragment, and repeats go straight
		// to default handling. If the fragment's onKeyBack returns true, the key is consumed.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			return (h5Fragment != null && h5Fragment.onKeyBack()) || super.onKeyDown(keyCode, event);
		}
		return super.onKeyDown(keyCode, event);
	}
	@Override
	public void onResume() {
		super.onResume();
		ChatStatusBarUtil.setTransParent(this);
	}
}
