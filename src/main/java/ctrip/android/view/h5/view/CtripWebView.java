/*
 * A WebView that configures itself in each constructor. JavaScript is on, while file access, saved
 * passwords, saved form data, plugins and zoom controls are off, and the page is fitted to the
 * screen width.
 */
package ctrip.android.view.h5.view;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import ctrip.foundation.ProguardKeep;

@SuppressLint("SetJavaScriptEnabled")
@ProguardKeep
public class CtripWebView extends WebView {
	public static ChangeQuickRedirect changeQuickRedirect;

	public CtripWebView(Context context) {
		super(context);
		initWebView();
	}

	// Removes JavaScript interfaces that the system WebView exposes by default
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	private void disableSecurityRisk() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 51541,
				new Class[0]).isSupported) {
			return;
		}
		this.removeJavascriptInterface("searchBoxJavaBridge_");
		this.removeJavascriptInterface("accessibility");
		this.removeJavascriptInterface("accessibilityTraversal");
	}

	@TargetApi(Build.VERSION_CODES.FROYO)
	private void initWebView() {
		if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 51540,
				new Class[0]).isSupported) {
			return;
		}
		WebSettings settings;

		setHorizontalScrollBarEnabled(false);

		settings = this.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setAllowFileAccess(false);
		settings.setSavePassword(false);
		settings.setPluginState(WebSettings.PluginState.OFF);

		// Runs right after JavaScript is enabled, so the bridge names are gone before any page
		// loads.
		disableSecurityRisk();

		settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
		// Starts the view with no back history and no stored form data.
		this.clearHistory();
		this.clearFormData();
		// Wide viewport with overview mode lays the page out at its viewport width and zooms out
		// to fit it on screen.
		settings.setUseWideViewPort(true);
		settings.setLoadWithOverviewMode(true);
		settings.setSaveFormData(false);
		settings.setBuiltInZoomControls(false);

		// Scrollbars draw over the content inside the padding and take no layout space.
		setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
	}

	public CtripWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initWebView();
	}
}
