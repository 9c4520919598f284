/*
 * Floating activity that shows a CRN page, named by the url intent extra, in a fragment container
 * over a tappable backdrop. onCreate passes the URL to the fragment and registers a one-shot
 * layout listener. That listener pulls the container up under the transparent status bar unless
 * the URL asks to keep its height. Leaving the activity posts a local cancel event to the React
 * Native side from onDestroy.
 */
package com.ctrip.helper.url;

import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.eltatro.train.R;

import ctrip.android.imbridge.CTIMHelperHolder;
import ctrip.android.imdomain.utils.LogUtil;
import ctrip.android.imkit.BaseActivity;
import ctrip.android.imkit.dependent.ChatStatusBarUtil;
import ctrip.android.imkit.utils.DensityUtils;
import ctrip.android.reactnative.CRNBaseFragment;

import org.json.JSONObject;

public class ChatFloatingCRN extends BaseActivity implements ViewTreeObserver.OnGlobalLayoutListener {

	public static final String FLOAT_URL = "url";
	private final CRNBaseFragment fragment = new CRNBaseFragment();
	private boolean keepStatusHeight = false;

	private FragmentContainerView container;

	private static void addFragment(
			final FragmentManager fm,
			CRNBaseFragment fragment) {
		try {
			FragmentTransaction transaction = fm.beginTransaction();
			transaction.add(R.ViewIds.float_container, fragment, fragment.getTag());
			// commitAllowingStateLoss lets the add go through even after state was saved, and any
			// IllegalStateException is only logged.
			transaction.commitAllowingStateLoss();
		} catch (IllegalStateException e) {
			LogUtil.e("error when add fragment", e);
		}
	}

	private void postCloseEvent() {
		JSONObject eventData = new JSONObject();
		// A failed put is ignored so the dismiss event is still sent.
		try {
			eventData.put("action", "cancel");
			eventData.put("extData", new JSONObject());
		} catch (Exception e) {

		}
		CTIMHelperHolder.getEventHelper().sendRNEventMsg("bbz_implus_float_page_dismiss_local", eventData);
	}

	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(0, R.anim.imkit_anim_dialog_down_out);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.imkit_activity_floating_crn);
		container = findViewById(R.ViewIds.float_container);
		findViewById(R.ViewIds.root_view).setOnClickListener(v -> onBackPressed());
		String url = getIntent().getStringExtra(FLOAT_URL);
		// The url extra must be present, and the lowercase check matches keepStatusHeight=1 in any
		// letter case.
		keepStatusHeight = url.toLowerCase().contains("keepstatusheight=1");
		Bundle bundle = new Bundle();
		bundle.putString("CRNURLKey", url);
		fragment.setArguments(bundle);
		// After recreation the fragment manager restores the earlier fragment, so a second copy is
		// not added.
		if (savedInstanceState == null) {
			addFragment(getSupportFragmentManager(), fragment);
		}
		container.getViewTreeObserver().addOnGlobalLayoutListener(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		postCloseEvent();
	}

	@Override
	public void onGlobalLayout() {
		// Removed first so the margin is set once, after the first layout.
		container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) container.getLayoutParams();
		// With a 72 px status bar the top margin becomes -72, which draws the page under the
		// status bar; with keepstatusheight=1 it stays 0.
		params.topMargin = keepStatusHeight ? 0 : -DensityUtils.getStatusBarHeight(this);
		container.setLayoutParams(params);
	}

	@Override
	public void onResume() {
		super.onResume();
		ChatStatusBarUtil.setTransParent(this);
	}
}
