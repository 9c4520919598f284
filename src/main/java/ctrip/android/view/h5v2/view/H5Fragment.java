/*
 * Shows a web page inside a fragment. onCreateView inflates the container layout and title bars
 * and takes a WebView from PreloadWebView. onActivityCreated reads the URL, inline text or HTML
 * and display flags from the arguments, rewrites loadURL, styles the title bar and shows the
 * loading overlay. The first onResume then calls loadWebview, which initialises the WebView,
 * registers a broadcast receiver and the event bus, and loads plain text, HTML or the URL, in that
 * order of priority. The loading overlay, error view, title bar style, share button and back
 * handling all share fields such as loadURL, showLoading, enableHideLoading and isVisible. The
 * WebView is released on destroy, or by a low-memory broadcast while the page is in the
 * background, and is rebuilt on the next resume.
 */
package ctrip.android.view.h5v2.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ctrip.apm.uiwatch.CTUIWatch;
import com.ctrip.apm.uiwatch.UIWatchIgnore;
import com.ctrip.apm.uiwatch.UIWatchJs;
import com.ctrip.apm.uiwatch.UIWatchManager;
import com.ctrip.apm.uiwatch.WatchEntry;
import com.eltatro.train.R;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.basebusiness.eventbus.CtripEventBus;
import ctrip.android.basebusiness.iconfont.IconFontView;
import ctrip.android.basebusiness.permission.PermissionListener;
import ctrip.android.basebusiness.permission.PermissionsDispatcher;
import ctrip.android.basebusiness.sotp.models.ResponseModel;
import ctrip.android.basebusiness.utils.CtripStatusBarUtil;
import ctrip.android.bus.Bus;
import ctrip.android.pkg.util.PackageLogUtil;
import ctrip.android.view.h5.util.H5Global;
import ctrip.android.view.h5v2.H5Registry;
import ctrip.android.view.h5v2.PreloadWebView;
import ctrip.android.view.h5v2.debug.H5ConsoleUtils;
import ctrip.android.view.h5v2.interfaces.H5FragmentWebChromeClientListener;
import ctrip.android.view.h5v2.interfaces.H5WebViewClientListener;
import ctrip.android.view.h5v2.interfaces.IH5OperInterface;
import ctrip.android.view.h5v2.invoke.H5JsInvoke;
import ctrip.android.view.h5v2.invoke.H5JsManager;
import ctrip.android.view.h5v2.performance.H5MemMonitorState;
import ctrip.android.view.h5v2.plugin.H5PageManager;
import ctrip.android.view.h5v2.plugin.interfaces.JavaScriptExecuteResultListener;
import ctrip.android.view.h5.util.CheckDoubleClick;
import ctrip.android.view.h5v2.util.H5DialogUtil;
import ctrip.android.view.h5v2.util.H5PdfUtil;
import ctrip.android.view.h5v2.util.H5Tools;
import ctrip.android.view.h5v2.util.H5Util;
import ctrip.android.view.h5v2.util.H5V2UrlUtil;
import ctrip.android.view.h5v2.view.impl.H5FragmentWebViewClient;
import ctrip.android.view.h5v2.view.impl.H5FullscreenController;
import ctrip.android.view.h5v2.view.impl.H5PermissionListener;
import ctrip.android.view.h5v2.view.impl.ImplH5ChromeClient;
import ctrip.android.view.loading.CtripLoadingLayout;
import ctrip.business.messagecenter.UnreadMsgEvent;
import ctrip.business.proxy.HttpServiceProxyClient;
import ctrip.business.systemshare.CTSystemShare;
import ctrip.business.systemshare.CTSystemShareParams;
import ctrip.foundation.FoundationFacade;
import ctrip.foundation.config.AppInfoConfig;
import ctrip.foundation.util.CtripURLUtil;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.StringUtil;
import ctrip.foundation.util.UBTLogUtil;
import ctrip.foundation.util.threadUtils.ThreadUtils;

import app.shared.FullScreenSetListener;
import app.webcontainer.WebContainerSwitches;
import webcontainer.WebContainerUtils;

import monitor.H5MemoryMonitor;
import monitor.H5ResourceTimingRecorder;

import ui.loading.LoadingView;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the LoadingView for its overlay and as IH5OperInterface for loading URLs with a result
 * code. mWebView, loadURL, contentV and currentActivity are inherited fields that this class
 * assigns and reads throughout.
 */
public class H5Fragment extends H5BaseFragment implements LoadingView, IH5OperInterface {

	public static final String TAG = "ctrip.android.view.h5v2.view.H5Fragment";
	/**
	 * Created lazily on the first system-share click and dismissed in onDestroy.
	 */
	private CTSystemShare mCTSystemShare;

	/**
	 * Read from the arguments. When true, hideNavbarAlways shrinks the title bar and the loading
	 * back button to zero size, so later setVisibility calls cannot bring them back into view.
	 */
	public boolean isHideNavbarAndBackAlways = false;
	/**
	 * Set by destroyWebView. onResume uses it to rebuild and reload the WebView, then clears it.
	 */
	private boolean isWebViewDestroyed = false;
	
	/**
	 * Saves the URL without the from flag into originalLoadURL. onActivityCreated calls this
	 * before enableProxyStrategy is removed from loadURL, so initWebView can still find that
	 * parameter in originalLoadURL.
	 */
	public void onSubClassModifyUrl() {
		// 这里的loadURL是增加了from参数之后的url
		originalLoadURL = loadURL;
		loadURL = CtripURLUtil.addFromFlagForURL(loadURL);
	}

	/**
	 * 第三方H5按配置强制展示loading及跳转提示，并在配置的秒数后处理loading
	 */
	public void showLoadingTipsForThirdParty() {
		// The delegate switch, then URLs already marked internal in onActivityCreated, end this
		// early.
		if (!H5Registry.getFragmentDelegate().isThirdPartyLoadingTipsEnabled()) {
			return;
		}

		if (originalUrlisCtripUrl) {
			return;
		}

		String url = this.loadURL;

		// 以下代码为第三方H5的逻辑

		// 不是http的协议不处理
		if (url == null || !url.startsWith("http")) {
			return;
		}

		// Only URLs outside the third-party whitelist get the forced delay. A delay of zero or
		// less from the switches turns the feature off.
		if (WebContainerSwitches.isOutsideThirdPartyWhiteList(url)) {
			double seconds = WebContainerSwitches.getDelayTime();

			if (seconds <= 0) {
				return;
			}

			showLoading = true; // 强制展示loading
			// While this is false, the next hideLoadingView call only sets it back to true and
			// leaves the overlay up, so a page that finishes loading early cannot remove the tips
			// before the delay ends.
			enableHideLoading = false;

			// Whole values drop the decimal and others keep it: 3.0 rounds to 3 and equals it,
			// giving "3s", while 2.5 rounds to 3, differs, and shows "2.5s". Delays under one
			// second get a message without a count.
			if (seconds >= 1) {
				int intSeconds = (int) Math.round(seconds);
				String secondsStr;
				if (intSeconds == seconds) {
					secondsStr = String.valueOf(intSeconds);
				} else {
					secondsStr = String.valueOf(seconds);
				}
				loadingTipMessage = "即将跳转至第三方链接, " + secondsStr + "s后自动跳转";
			} else {
				loadingTipMessage = "即将跳转至第三方链接,请耐心等待";
			}

			// 3000 ms is used only if the conversion throws. Otherwise the delay is seconds times
			// 1000, truncated: 2.5 gives 2500 ms.
			long time = 3000;
			try {
				Double d = new Double(seconds * 1000);
				time = d.longValue();
			} catch (Exception e) {

			}

			ThreadUtils.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// If hideLoadingView already ran during the delay, it has set
					// enableHideLoading back to true, so the overlay is hidden now. Otherwise the
					// page has not finished yet, so the tip changes and the flag is set so the
					// next hideLoadingView call hides the overlay.
					if (enableHideLoading) {
						hideLoadingView();
					} else {
						loadingTipMessage = "精彩即将呈现";
						mLoadingLayout.setTips(loadingTipMessage);
						enableHideLoading = true;
					}
				}
			}, time);
		}
	}

	private PermissionResultListener permissionResultListener;

	public void setPermissionResultListener(PermissionResultListener listener) {
	}

	public interface PermissionResultListener {
	}

	// 显示loading框,goback的时候关闭loading
	protected boolean showLoading = false;
	/**
	 * When non-empty, these inline strings replace URL loading in loadWebview. Plain text takes
	 * precedence over HTML.
	 */
	private String stringDataToloadURL = "";
	private String htmlStringData = "";
	private String originalLoadURL = "";
	private String loadTitle = "";
	/**
	 * Matched case-insensitively against TAG_UPDATE_NATIVE_PAGE broadcasts and sent with the
	 * appear and disappear events. setPageName registers it with H5PageManager.
	 */
	protected String pageName = "";
	/**
	 * Holds this fragment as the target of permission requests in checkPermissions.
	 */
	private Fragment mFragment;
	

	/**
	 * 原始url是否为内部域名
	 */
	private boolean originalUrlisCtripUrl = false;

	// 如果配置强制隐藏导航栏，设置此参数为false，否则为true
	private boolean setNavBarStyle = true;
	/**
	 * Replaced from the arguments in onActivityCreated and may become null there.
	 * needUseDefaultBrowserOpenUrl checks for null before reading it.
	 */
	private Bundle extParamsBundle = new Bundle();
	public ImageView mLeftBtn;
	public IconFontView mBackArrowBtn;
	public IconFontView mLeftCloseIconfont;
	public IconFontView mLeftIconfont;
	public IconFontView mRighT1Iconfont;
	public TextView mCenterTitle;
	/**
	 * True until the first onPause. onResume uses it to pick the path: a full load when true, a
	 * simulated touch on return when false. The low-memory broadcast is ignored while it is true.
	 */
	protected boolean isVisible = true;
	/**
	 * Makes the PDF auto-scale run at most once for each fragment.
	 */
	private boolean hasAutoScalePdf;
	/**
	 * The PDF URL as it was passed in. loadURL is later rewritten by H5PdfUtil, and
	 * doAutoScalePdfIfNeed still checks this value.
	 */
	private String realPDFUrl;
	/**
	 * A one-shot flag: onKeyBack reopens the scanner once and then clears it.
	 */
	private boolean isJumpToQrScanFragment = false;
	/**
	 * Starts from the delegate default in onCreate. onActivityCreated then ORs in the argument
	 * flag and the ishidenavbar=yes URL flag.
	 */
	private boolean isHideNavBar;
	// 加载时导航菜单上面返回按钮
	public IconFontView mLeftBtnForLoading;
	/**
	 * The description is used by one showLoadingView call and then cleared. loadingTipMessage
	 * below stays set and is reapplied on every call.
	 */
	public String loadingTipDescriptMessage = "";
	public String loadingTipMessage = "";
	// 强制显示loading的隐藏看情况
	public boolean enableHideLoading = true;

	/**
	 * Passed to setNavBarStyle as isAlterStatusBarStyle when updateStyleBar applies the style from
	 * the URL.
	 */
	private boolean mAllowChangeNavbarContent = true;
	
	/**
	 * Set only by the Bundle constructor, so a fragment made with the no-argument constructor
	 * dispatches the page-start event in onStart instead of onResume.
	 */
	private boolean userNewLifecycle = false;

	protected CtripLoadingLayout mLoadingLayout;

	public H5Fragment() {
	}

	/**
	 * Reads the lifecycle switch before setting the arguments, and ignores a null bundle.
	 */
	@SuppressLint("ValidFragment")
	public H5Fragment(Bundle bundle) {
		userNewLifecycle = WebContainerSwitches.isUseNewLifecycle();
		if (bundle != null) {
			setArguments(bundle);
		}
	}

	/**
	 * 从Context中查找H5Fragment，找不到返回null
	 */
	public static H5Fragment getH5Fragment(Context context) {
		// An H5Container returns its own field directly. Any other FragmentActivity returns the
		// first H5Fragment in its top-level fragment list, without searching child fragments.
		// Every other context gives null.
		if (context instanceof H5Container) {
			return ((H5Container) context).h5Fragment;
		}
		if (context instanceof FragmentActivity) {
			FragmentActivity activity = (FragmentActivity) context;
			if (activity.getSupportFragmentManager() != null) {
				List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
				if (fragments != null && !fragments.isEmpty()) {
					for (Fragment fragment : fragments) {
						if (fragment instanceof H5Fragment) {
							return (H5Fragment) fragment;
						}
					}
				}
			}
		}
		return null;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Later steps in onActivityCreated may switch the navigation bar off, but they never
		// switch it back on.
		isHideNavBar = H5Registry.getFragmentDelegate().isHideNavBarByDefault();
		currentActivity = getActivity();
		mFragment = this;
		
		// Starts the shared memory monitor only when its state is NEED or STOPED. onDestroy stops
		// it again once H5PageManager holds no pages.
		if (H5MemMonitorState.getState() == H5MemMonitorState.NEED || H5MemMonitorState.getState() == H5MemMonitorState.STOPED) {
			LogUtil.d("ZZ", " startMemoryProcess ");
			H5MemoryMonitor.startMemoryProcess();
		}
		
		H5Registry.getFragmentDelegate().checkToSetCookie();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// contentV, built in initLayoutView, is the view returned to the fragment manager.
		initLayoutView(inflater);
		return contentV;
	}

	protected RelativeLayout mWebViewRootContainer;
	
	protected LinearLayout mWebViewContainer;
	private ViewGroup videoLayout;
	private ViewGroup mainLayout;
	private View mLeftRoundelForTransparent;
	
	private void initLayoutView(LayoutInflater inflater) {
		// The view ids found below must come from this layout. initTitleViews and addWebView need
		// the containers found here, and the WebView calls further down need addWebView to have
		// run first.
		contentV = inflater.inflate(R.layout.common_acitvity_h5container_layout_v2, null);
		mWebViewContainer = (LinearLayout) contentV.findViewById(R.id.h5_webview_container);
		mWebViewRootContainer = contentV.findViewById(R.id.common_activity_h5container_root_view);
		videoLayout = (ViewGroup) contentV.findViewById(R.id.h5_video_layout);
		mainLayout = (ViewGroup) contentV.findViewById(R.id.h5_main_content);
		
		initTitleViews(inflater);
		
		addWebView();
		// 右侧按钮默认隐藏
		View rightBtn1 = contentV.findViewById(R.id.common_titleview_btn_right1);
		if (rightBtn1 != null) {
			rightBtn1.setVisibility(View.INVISIBLE);
		}
		View rightBtn2 = contentV.findViewById(R.id.common_titleview_btn_right2);
		if (rightBtn2 != null) {
			rightBtn2.setVisibility(View.INVISIBLE);
		}
		
		mLoadingLayout = (CtripLoadingLayout) contentV
				.findViewById(R.id.promotion_loading_content);
		mLoadingLayout.setRefreashClickListener(refreshOnClickListener);
		mLoadingLayout.setShowEmptyStateView(true);
		mTitleView = (ViewGroup) contentV.findViewById(R.id.h5container_titleview);
		addDebugTool();
		// Removes the WebView's own background, so the layout behind it shows through until the
		// page draws.
		mWebView.setBackgroundColor(Color.TRANSPARENT);
		mWebView.setBackground(ContextCompat.getDrawable(getContext(), R.color.transparent));
		mWebView.getBackground().setAlpha(0);
		// 长按保存图片
		mWebView.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				// Only an image hit whose URL starts with http or is a data:image URI gets the
				// save dialog, or the blocked tip if the config blocks saving. Exceptions are
				// logged and swallowed.
				try {
					WebView webView = (WebView) v;
					WebView.HitTestResult result = webView.getHitTestResult();
					if (null == result)
						return false;
					int type = result.getType();
					if (type == WebView.HitTestResult.IMAGE_TYPE) {
						String url = result.getExtra();
						LogUtil.d("devuser-h5-click", "====" + url);
						if (!TextUtils.isEmpty(url)
								&& (url.startsWith("http") || url.startsWith("data:image"))) {
							if (FoundationFacade.getConfig() != null
									&& FoundationFacade.getConfig().isImageSaveBlocked()) {
								FoundationFacade.getConfig().showImageSaveBlockedTip(new FoundationFacade.DialogListener() {
										});
							} else {
								H5DialogUtil.showSaveImageDialog(url, getChildFragmentManager(),getActivity());
							}
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Returns false in every case, so the long press is not consumed and the WebView's
				// default handling still runs.
				return false;
			}
		});
	}

	private View transparentTitleFakeView;
	private TextView mRightTextBtn2;
	private TextView mRightTextBtn1;
	public ViewGroup mTitleView;
	private View mH5TitleLine;
	public ViewGroup mTransparentTitleView;
	private H5TitleBarEnum mH5TitleBarEnum;
	private View mH5TitleShadow;

	public ViewGroup mLayoutShadowBg;

	private void initTitleViews(LayoutInflater inflater) {
		// Every back and close control shares clickListener, which tells them apart by view
		// identity.
		mLeftBtn = (ImageView) contentV.findViewById(R.id.common_titleview_btn_left);
		mLeftBtn.setOnClickListener(clickListener);
		mLeftCloseIconfont = (IconFontView) contentV
				.findViewById(R.id.common_titleview_btn_close_iconfont);
		mLeftCloseIconfont.setOnClickListener(clickListener);
		mLeftIconfont = (IconFontView) contentV
				.findViewById(R.id.common_titleview_btn_left_iconfont);
		mLeftIconfont.setOnClickListener(clickListener);
		// No click listener is set here. setNavBarStyle adds one and shows the icon only when
		// sharing is possible.
		mRighT1Iconfont = (IconFontView) contentV
				.findViewById(R.id.common_titleview_btn_right2_iconfont);
		mBackArrowBtn = (IconFontView) contentV.findViewById(R.id.left_btn_back_arrow);
		mCenterTitle = (TextView) contentV.findViewById(R.id.common_titleview_text);
		mH5TitleLine = contentV.findViewById(R.id.view_comm_h5_title_bottom_line);
		mH5TitleShadow = contentV.findViewById(R.id.view_comm_h5_title_bottom_shadow);
		mRightTextBtn2 = (TextView) contentV
				.findViewById(R.id.common_right_navbar_textview2);
		if (mRightTextBtn2 != null) {
			mRightTextBtn2.setVisibility(View.INVISIBLE);
		}
		mRightTextBtn1 = (TextView) contentV
				.findViewById(R.id.common_right_navbar_textview1);
		if (mRightTextBtn1 != null) {
			mRightTextBtn1.setVisibility(View.INVISIBLE);
		}

		transparentTitleFakeView = contentV
				.findViewById(R.id.h5container_transparent_titleview_paddingview);
		// The padding view stays hidden unless the transparent bar style gives it the status-bar
		// height.
		transparentTitleFakeView.setVisibility(View.GONE);
		
		mTransparentTitleView = (ViewGroup) contentV
				.findViewById(R.id.h5container_transparent_titleview);
		// The transparent bar reuses the left-button ids of the normal bar. Looking them up inside
		// mTransparentTitleView picks that bar's own copies.
		mTransparentLeftBtn = (ImageView) mTransparentTitleView
				.findViewById(R.id.common_titleview_btn_left);
		mTransparentLeftBtn.setOnClickListener(clickListener);
		mTransparentLeftIconfont = (IconFontView) mTransparentTitleView
				.findViewById(R.id.common_titleview_btn_left_iconfont);
		mTransparentLeftIconfont.setOnClickListener(clickListener);
		mLeftRoundelForTransparent = mTransparentTitleView.findViewById(R.id.left_roundel_for_transparent);
		mLayoutShadowBg=(ViewGroup) contentV.findViewById(R.id.layout_shadow_bg);

		mLeftBtnForLoading = (IconFontView) contentV.findViewById(R.id.left_btn_back_arrow_2);
		mLeftBtnForLoading.setOnClickListener(clickListener);
	}

	public ImageView mTransparentLeftBtn;
	public IconFontView mTransparentLeftIconfont;

	/**
	 * 释放WebView，并注销广播和事件总线
	 */
	private void destroyWebView() {
		try {
			currentActivity.unregisterReceiver(broadcastReceiver);
			unRegisterEventBus();
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (mWebView != null) {
			mWebView.clear();
			mWebViewContainer.removeAllViews();
			mWebView = null;
			
		}
		isWebViewDestroyed = true;
		LogUtil.d("ZZ", "Fragment destroyWebView ");
	}

	
	@Override
	public void onDestroy() {
		super.onDestroy();
		if (mWebView != null && mWebView.getCalendarEventListener() != null) {
			mWebView.getCalendarEventListener().onActivityDestroyed();
		}
		if (onFullScreenSetListener != null) {
			CtripStatusBarUtil.removeOnFullScreenSetListener(onFullScreenSetListener);
		}
		H5PageManager.popH5PageFromList(this);
		// Stops the memory monitor only when this was the last page in H5PageManager.
		if (H5PageManager.getPageListSize() == 0){
			H5MemoryMonitor.stopMemoryProcess();
		}
		if (mCTSystemShare != null) {
			mCTSystemShare.dismiss();
		}
		destroyWebView();
	}

	@Override
	public void onPause() {
		// Tries the performance trace before the WebView is paused, while page script can still
		// run.
		invokePerforManceTrace();
		
		if (mWebView != null) {
			mWebView.onPause();
		}

		// The next onResume sees false and takes the simulated-touch path instead of loading
		// again.
		isVisible = false;
		notifyWebviewDidDisappear();
		super.onPause();
	}

	/**
	 * Loads with no extra headers. It does nothing when the URL is empty or there is no WebView.
	 */
	public void loadURLWithCustomHeaderIfCan(String url) {
		if (StringUtil.emptyOrNull(url) || mWebView == null) {
			return;
		}
		mWebView.loadUrlWithPackageCheck(url, null);
	}

	/**
	 * 无法加载给出错误码，否则返回0
	 * 
	 * @param url
	 *            url
	 * @param header
	 *            header
	 */
	@Override
	public int loadUrlWithResult(String url, HashMap<String, String> header) {
		// Returns 0 once loading has started, 1 when there is no WebView, and 2 when the WebView
		// is disabled.
		if (mWebView != null && mWebView.isEnabled()) {
			mWebView.loadUrlWithPackageCheck(url, header);
			return 0;
		}
		if (mWebView == null) {
			return 1;// "webview为空"
		}
		if (!mWebView.isEnabled()) {
			return 2;// "webview不可用";
		}
		return 3; // "未知错误";
	}

	@Override
	public void onResume() {
		// With the new lifecycle, page start is dispatched here instead of in onStart.
		if (userNewLifecycle) {
			dispatchPageStart();
		}
		if (mWebView != null) {
			invokePerforManceTrace();

			// The first resume, with isVisible still true from construction, performs the initial
			// load. A return from the background only simulates a touch.
			if (isVisible) {
				loadWebview();
			} else {
				simulateTouchWhenBack();
			}

			mWebView.onResume();

		} else if (isWebViewDestroyed) {
			addWebView();
			showLoadingView();
			loadWebview();
			isWebViewDestroyed = false;
		}

		isVisible = true;
		super.onResume();
	}

	@Override
	public void onStart() {
		super.onStart();
		// Registers the event bus on every start. onStop unregisters it.
		if (!userNewLifecycle) {
			dispatchPageStart();
		}
		CtripEventBus.register(this);
		LogUtil.e("-------fragment onStart");
	}

	@Override
	public void onStop() {
		super.onStop();
		if (webViewClient != null) {
			webViewClient.onStop();
		}
		CtripEventBus.unregister(this);
	}

	private View.OnClickListener refreshOnClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// Ignores a rapid second tap.
			if (CheckDoubleClick.isFastDoubleClick()) {
				return;
			}
			if (mLoadingLayout != null) {
				mLoadingLayout.hideError();
			}
			// This runs before the null check below, so the refresh listener needs a live WebView.
			mWebView.isWebPageLoadFinished = false;
			mCenterTitle.setText("");
			showLoadingView();
			if (mWebView != null) {
				// The error view shows the title bar, so a page with a hidden bar hides it again
				// here. The loading back button is shown unless the URL has ishideback=yes.
				if (isHideNavBar) {
					mTitleView.setVisibility(View.GONE);
					if(isNeedHideBack(loadURL)){
						mLeftBtnForLoading.setVisibility(View.GONE);
					}else {
						mLeftBtnForLoading.setVisibility(View.VISIBLE);
					}
				}
				// After a timeout, the timeout state is reset and loadURL is loaded again from the
				// start. Otherwise the current page is reloaded.
				if (mWebView.isWebPageLoadTimeout) {
					mWebView.h5Timeout = null;
					mWebView.isWebPageLoadTimeout = false;
					mWebView.loadUrl(loadURL);
				} else {
					mWebView.reload();
				}
			}
			LogUtil.e("PKG", "Refresh");
		}
	};

	private View.OnClickListener clickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// The back controls send a back key to the activity's onKeyDown, so they follow the
			// same path as the hardware back key. The close icon finishes the activity directly.
			if (v == mLeftBtn || v == mLeftBtnForLoading || v == mLeftIconfont || v == mTransparentLeftBtn || v == mTransparentLeftIconfont) {
				/** UBT push:back click code in H5 ! */
				UBTLogUtil.logAction("c_back",null);				
				if (getActivity() instanceof CtripBaseActivity) {
					KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
					((CtripBaseActivity) getActivity()).onKeyDown(KeyEvent.KEYCODE_BACK,
							event);
				}
			} else if (v == mLeftCloseIconfont) {
				if (getActivity() != null) {
					getActivity().finish();
				}
			}
		}
	};

	private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			// Handles the four actions that registerActionReceiver subscribes to.
			String action = intent.getAction();
			if ("TAG_UPDATE_NATIVE_PAGE".equalsIgnoreCase(action)) {
				String pageNameTag = intent.getStringExtra("pageName");
				// Reloads only when this page has a non-empty name that matches the broadcast's
				// pageName, ignoring case.
				if(!StringUtil.emptyOrNull(pageName) && pageName.equalsIgnoreCase(pageNameTag) && mWebView != null){
					mWebView.reload();
				}
			} else if ("update web view".equalsIgnoreCase(action)) {
				String userInfo = intent.getStringExtra("userInfo");
				// A non-empty userInfo is stored in the global callback string without reloading.
				// Only a missing or empty userInfo reloads the page.
				if (!StringUtil.emptyOrNull(userInfo)) {
					H5Global.h5WebViewCallbackString = userInfo;
				} else if (mWebView != null) {
					mWebView.reload();
				}
			} else if (ConnectivityManager.CONNECTIVITY_ACTION
					.equalsIgnoreCase(action)) {
				// Tells the page about network changes only when the JS bridge is supported.
				if (mWebView != null && mWebView.isBridgeSupport) {
					mWebView.getLoadJsHolder().eventCallBackToH5("network_did_changed", null, H5Util.getNetworkInfo());
				}
			} else if (action.equals("APP_LOW_MEMORY_WARNING")) {
				// The WebView is released only while the page is in the background and its
				// activity is the top activity.
				if(isVisible){//前台不处理
				}else{
					if(H5Util.isTopActivity(currentActivity)){
						destroyWebView();
					}
					LogUtil.d("ZZ", "Fragment onReceived to process !");
				}
			}
		}
	};

	/**
	 * Like isDefaultBrowserOpen's URL check, these helpers test for a substring, but they
	 * lowercase the whole URL first, so for example "...&ShareLink=1" makes isNeedShare true. The
	 * helpers that take a url treat empty as false. The ones without an argument read loadURL
	 * directly.
	 */
	private boolean enableFitsSystemWindows() {
		return loadURL.toLowerCase().contains("fitswindows=true");
	}

	private boolean isDisableResetBackWhenTransparentStatusBar() {
		return loadURL.toLowerCase().contains("disableresetbackpos=true");
	}

	private boolean isNeedShare() {
		return loadURL.toLowerCase().contains("sharelink=1");
	}

	private boolean isNeedHideNaviBar(String url) {
		return isHideNavBar || (!TextUtils.isEmpty(url) && url.toLowerCase().contains("ishidenavbar=yes"));
	}

	private boolean isNeedHideBack(String url) {
		return  (!TextUtils.isEmpty(url) && url.toLowerCase().contains("ishideback=yes"));
	}

	private boolean isEnableWebviewZoom(String url) {
		return !TextUtils.isEmpty(url) && url.toLowerCase().contains("enablezoom=1");
	}

	public void setIsJumpToQrScanFragment(boolean jumpToQrScanFragment) {
		isJumpToQrScanFragment = jumpToQrScanFragment;
	}

	public void setHideNavBar(boolean isHideNavBar) {
		this.isHideNavBar = isHideNavBar;
	}

	/**
	 * Returns true for an activity class annotated with UIWatchIgnore, or for a URL containing the
	 * case-sensitive text disableAutoCheckRender=1.
	 */
	public boolean disableAutoCheckRender() {
		if (getActivity() != null && getActivity().getClass().isAnnotationPresent(UIWatchIgnore.class)) {
			return true;
		}
		if (loadURL != null && loadURL.contains("disableAutoCheckRender=1")) {
			return true;
		}
		return false;
	}

	/**
	 * Same rule as disableAutoCheckRender, but with the disableRenderCheck=1 marker.
	 */
	public boolean disableCheckRender() {
		if (getActivity() != null && getActivity().getClass().isAnnotationPresent(UIWatchIgnore.class)) {
			return true;
		}
		if (loadURL != null && loadURL.contains("disableRenderCheck=1")) {
			return true;
		}
		return false;
	}

	public void doUIWatchCheck() {
		doUIWatchCheck(loadURL);
	}

	/**
	 * The first render check runs only when the watcher is open and neither disable rule applies.
	 */
	public void doUIWatchCheck(String loadUrl) {
		if (!CTUIWatch.getInstance().isWatchOpen()) {
			return;
		}
		if (disableAutoCheckRender() || disableCheckRender()) {
			return;
		}
		H5ConsoleUtils.logAtLevel(Log.INFO, "开始TTI检测" + loadUrl);
		doRealUIWatchCheck(loadUrl, true);
	}


	/**
	 * Skips the isWatchOpen check. It marks the current watch entry as leavePassive, resets and
	 * restarts watching for the activity, then injects the check script again with isFirstCheck
	 * set to false.
	 */
	public void refreshUIWatchCheck(String loadURL) {
		if (disableAutoCheckRender() || disableCheckRender()) {
			return;
		}
		H5ConsoleUtils.logAtLevel(Log.INFO, "单页面重新触发TTI检测:" + loadURL);
		FragmentActivity activity = getActivity();
		if (activity != null) {
			WatchEntry entry = UIWatchManager.getInstance().getWatchEntry(activity.hashCode());
			HashMap<String, String> extParams = new HashMap<>();
			extParams.put("leavePassive","true");
			entry.setExtParams(extParams);
		}
		UIWatchManager.getInstance().resetWatch(getActivity());
		CTUIWatch.getInstance().startWatch(currentActivity, false, 0L, 0.0F, 0.0F, null,null);
		doRealUIWatchCheck(loadURL, false);
	}


	/**
	 * Needs a live mWebView. The options JSON comes from the watcher, or is empty, and gains the
	 * text blacklist and the display refresh rate. A JSONException only skips those additions.
	 */
	private void doRealUIWatchCheck(final String loadUrl, final boolean isFirstCheck) {
		JSONObject options = CTUIWatch.getInstance().getH5Options(getActivity());
		if (options == null) {
			options = new JSONObject();
		}
		try {
			options.put("textBlackList", new JSONArray(CTUIWatch.getInstance().getTextWordBlackList().toArray()));
			Display mDisplay = currentActivity.getWindowManager().getDefaultDisplay();
			float currentFrequency = mDisplay.getRefreshRate();//获取设备刷新率
			options.put("refreshRate",currentFrequency);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// The check script is wrapped in a function that runs at once, with console markers before
		// and after. The callback only logs the result.
		mWebView.evaluateJavascript("javascript:(function() {console.log(\"start\");" + UIWatchJs.getInstance().buildCheckScript(options.toString()) + "console.log(\"end\");})()", new ValueCallback<String>() {
			@Override
			public void onReceiveValue(String result) {
				LogUtil.e("hybrid cqpoint 223:" +  result);
			}
		});
		HashMap<String, String> extras = new HashMap<>();
		extras.put("requestUrl",loadUrl);
		PackageLogUtil.logH5MetricsForURL(loadUrl,"o_hy_start_H5_tti_check",Integer.valueOf(1), mWebView.wrapTraceInfo(extras));
		FragmentActivity activity = getActivity();
		if (activity != null) {
			// Records on the activity's watch entry whether the web core is used, whether this is
			// the first check, and which URL was checked.
			WatchEntry entry = UIWatchManager.getInstance().getWatchEntry(activity.hashCode());
			HashMap<String, String> extParams = new HashMap<>();
			extParams.put("isWebCore","" + UIWatchJs.getInstance().isWebCore);
			extParams.put("isFirstCheck",isFirstCheck +"");
			extParams.put("checkUrl",loadUrl);
			entry.setExtParams(extParams);
		}
	}

	/**
	 * 监听WebView获得焦点事件。
	 */
	public static class FocusEvent {
		boolean focused;
	}

	/**
	 * Runs on the main thread because requestFocus touches the view.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onFocusEvent(FocusEvent event) {
		if (event != null && event.focused && mWebView != null) {
			mWebView.requestFocus();
		}
	}

	@Subscribe
	public void onEvent(UnreadMsgEvent event) {
		LogUtil.d(TAG, "UnreadMsgEvent");
		H5JsInvoke.messageBoxMsgChange(mWebView, event);
	}

	public void reload() {
		// Does something only when the URL has a bakurl parameter: it opens the decoded URL and
		// finishes the host activity. Errors, including bad Base64 from getBakUrl, are caught and
		// logged.
		try {
			String bakUrl = getBakUrl();
			if (!TextUtils.isEmpty(bakUrl)) {
				H5Registry.getNavigator().openUrl(getContext(), bakUrl, "");
				((Activity) getContext()).finish();
				return ;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public String getBakUrl() {
		// Reads the parameter ignoring case. An empty value returns "", and otherwise the Base64
		// value is decoded and turned into a string with the platform default charset.
		String bakUrl = H5V2UrlUtil.getQueryIgnoreCase("bakurl", loadURL);
		if (TextUtils.isEmpty(bakUrl)) {
			return "";
		}
		bakUrl = new String(Base64.decode(bakUrl, Base64.NO_WRAP));
		return bakUrl;
	}

	/**
	 * 设置导航栏的样式，以及状态栏的修改值修改 设置成白色时，状态栏的字体是黑色 设置成蓝色时，状态栏的字体是白色
	 * @param navBarStyle  navBarStyle
	 * @param isAlwaysAddTrackCall isAlwaysAddTrackCall
	 * @param isAlterStatusBarStyle 是否同时修改状态栏样式
	 */
	public void setNavBarStyle(String navBarStyle, boolean isAlwaysAddTrackCall, boolean isAlterStatusBarStyle) {
		// Names are compared ignoring case. Anything unmatched, including null, falls through to
		// the blue style at the end.
		if (StringUtil.equalsIgnoreCase(H5TitleBarEnum.WHITE_TITLE_BAR.getName(), navBarStyle)) {
			 mH5TitleBarEnum = H5TitleBarEnum.WHITE_TITLE_BAR;
			 mTitleView.setBackgroundColor(mH5TitleBarEnum.getBackgroundColor());
			 mBackArrowBtn.setTextColor(mH5TitleBarEnum.getIconColor());
			 mLeftIconfont.setTextColor(mH5TitleBarEnum.getIconColor());
			 mLeftCloseIconfont.setTextColor(mH5TitleBarEnum.getIconColor());
			 mLeftBtn.setImageResource(R.drawable.common_btn_black_back);
			 mCenterTitle.setTextColor(mH5TitleBarEnum.getTitleColor());
			 mH5TitleLine.setBackgroundColor(mH5TitleBarEnum.getLineColor());
			 mH5TitleLine.setVisibility(View.VISIBLE);
			 mH5TitleShadow.setVisibility(View.GONE);
			 if (isAlterStatusBarStyle) {
				 CtripStatusBarUtil.setStatusBarForWhiteTitleBar(getActivity());
			 }
		} else if (StringUtil.equalsIgnoreCase(H5TitleBarEnum.GRAY_TITLE_BAR.getName(), navBarStyle)) {
			 mH5TitleBarEnum = H5TitleBarEnum.GRAY_TITLE_BAR;
			 mTitleView.setBackgroundColor(mH5TitleBarEnum.getBackgroundColor());
			 mBackArrowBtn.setTextColor(mH5TitleBarEnum.getIconColor());
			 mLeftIconfont.setTextColor(mH5TitleBarEnum.getIconColor());
			 mLeftCloseIconfont.setTextColor(mH5TitleBarEnum.getIconColor());
			 mLeftBtn.setImageResource(R.drawable.common_btn_black_back);
			 mCenterTitle.setTextColor(mH5TitleBarEnum.getTitleColor());
			 mH5TitleLine.setVisibility(View.VISIBLE);
			 mH5TitleLine.setBackgroundColor(mH5TitleBarEnum.getLineColor());
			 mH5TitleShadow.setVisibility(View.VISIBLE);
			 if (isAlterStatusBarStyle) {
				 CtripStatusBarUtil.setStatusBarForH5GrayThemeTitleBar(getActivity());
			 }
		} else if (StringUtil.equalsIgnoreCase(H5TitleBarEnum.TRANSPARENT_TITLE_BAR.getName(), navBarStyle)) {
			// Transparent bar: hides the normal bar, shows the transparent one, and sizes the
			// padding view to the status-bar height, so content starts below a window made
			// transparent whatever isAlterStatusBarStyle says.
			mTitleView.setVisibility(View.GONE);
			mTransparentTitleView.setVisibility(View.VISIBLE);
			mH5TitleBarEnum = H5TitleBarEnum.TRANSPARENT_TITLE_BAR;
			mTransparentTitleView.setBackgroundColor(mH5TitleBarEnum.getBackgroundColor());
			mTransparentLeftIconfont.setTextColor(mH5TitleBarEnum.getIconColor());
			if (showRoundelForTransparent) {
				if (mLeftRoundelForTransparent != null) {
					mLeftRoundelForTransparent.setVisibility(View.VISIBLE);
				}
			}
			if (transparentTitleFakeView != null) {
				ViewGroup.LayoutParams params = transparentTitleFakeView.getLayoutParams();
				params.height = CtripStatusBarUtil.getStatusBarHeight(getActivity());
				transparentTitleFakeView.setLayoutParams(params);
				transparentTitleFakeView.setVisibility(View.VISIBLE);
			}
			CtripStatusBarUtil.setTransparentForWindow(getActivity());
		} else if (StringUtil.equalsIgnoreCase(H5TitleBarEnum.TRANSPARENT_STATUS_BAR.getName(), navBarStyle)) {
			// Transparent status bar only: mH5TitleBarEnum is left unchanged, so getH5TitleBarEnum
			// may return the blue default. Unless the URL disables it, the loading back button is
			// moved down by the status-bar height.
			mTitleView.setVisibility(View.GONE);
			if (!isDisableResetBackWhenTransparentStatusBar()) {
				// 重置返回键距离顶部的距离
				int statusBarHeight = CtripStatusBarUtil.getStatusBarHeight(getActivity());
				ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mLeftBtnForLoading.getLayoutParams();
				params.topMargin = statusBarHeight;
				mLeftBtnForLoading.setLayoutParams(params);
			}
			CtripStatusBarUtil.setTransparentForWindow(getActivity());
		} else {
			mH5TitleBarEnum = H5TitleBarEnum.BLUE_TITLE_BAR;
			mTitleView.setBackgroundColor(mH5TitleBarEnum.getBackgroundColor());
			mBackArrowBtn.setTextColor(mH5TitleBarEnum.getIconColor());
			mLeftIconfont.setTextColor(mH5TitleBarEnum.getIconColor());
			mLeftCloseIconfont.setTextColor(mH5TitleBarEnum.getIconColor());
			mLeftBtn.setImageResource(R.drawable.common_btn_white_back);
			mCenterTitle.setTextColor(mH5TitleBarEnum.getTitleColor());
			mH5TitleLine.setVisibility(View.GONE);
			mH5TitleShadow.setVisibility(View.GONE);
			if (isAlterStatusBarStyle) {
				CtripStatusBarUtil.setStatusBarForBlueTitleBar(getActivity());
			}
		}
		// After any style, the share icon appears when the URL has sharelink=1 or the system share
		// accepts the URL. Its colour follows the current bar style.
		final CTSystemShareParams systemShareParams = new CTSystemShareParams(loadURL, null);
		final boolean canShare = CTSystemShare.canShare(systemShareParams);
		//分享部分支持
		if (isNeedShare() || canShare) {
			mRighT1Iconfont.setCode("\ue020");
			mRighT1Iconfont.setTextColor(getH5TitleBarEnum().getIconColor());
			mRighT1Iconfont.setVisibility(View.VISIBLE);
			mRighT1Iconfont.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The click checks the URL flag again, so sharelink=1 uses the delegate share
					// with the current title. Otherwise the system share is used.
					if (isNeedShare()) {
						H5Registry.getFragmentDelegate().shareH5Page(
								getActivity(),
								mCenterTitle.getText().toString(), "",
								getLoadURL(), "");
					} else if (canShare) {
						onClickShareToSystem(systemShareParams);
					}
				}
			});
		}
	}

	private void onClickShareToSystem(CTSystemShareParams shareParams) {
		// Ignores a rapid second tap, then reuses one share instance so that onDestroy can dismiss
		// it.
		if (CheckDoubleClick.isFastDoubleClick()) {
			return;
		}
		if (mCTSystemShare == null) {
			mCTSystemShare = new CTSystemShare(getActivity());
		}
		mCTSystemShare.share(shareParams, null);
	}

	public String getLocationUrl() {
		// Returns "" when the WebView has been released.
		if (mWebView == null) {
			return "";
		}
		return mWebView.getCurrentLocationURL();
	}

	public String getLastLoadurl() {
		if (mWebView == null) {
			return "";
		}
		return mWebView.lastLoadUrl;
	}

	@Override
	public TextView getConsoleText() {
		return super.getConsoleText();
	}

	@Override
	public void onNegtiveBtnClick(String tag) {
		super.onNegtiveBtnClick(tag);
	}

	@Override
	public void onPositiveBtnClick(String tag) {
		super.onPositiveBtnClick(tag);
	}
	
	/**
	 * 设置是否展示loading
	 * @param showLoading showLoading
	 */
	public void setShowLoading(boolean showLoading) {
		this.showLoading = showLoading;
	}

	/**
	 * Created in initWebView and null until then. checkPermissions and the permission result both
	 * pass it on.
	 */
	public PermissionListener permissionListener = null;

	/**
	 * Once true, updateStyleBar returns at once, so the style from the URL is applied only once.
	 */
	protected boolean isPreStyleSet = false;

	/**
	 * 默认的WebView事件监听
	 */
	H5FragmentWebViewClient implH5WebViewEventListener = null;

	/**
	 * Set only when the performance result contains onload, so earlier attempts are simply tried
	 * again later.
	 */
	boolean hasSendPerforTrace = false;

	
	/**
	 * 设定预渲染
	 * 
	 * @param preRender
	 *            preRender
	 */
	public synchronized void setPreRendering(boolean preRender) {
		// Style set should before the page drawed done;
		updateStyleBar();
		isPreStyleSet = true;
	}

	/**
	 * 初始化WebView并开始加载页面
	 */
	public void loadWebview() {
		// A caller that prepares the WebView itself can skip initWebView with
		// setDisableInitWebview.
		if (!disableInitWebview) {
			initWebView();
		}
		registerActionReceiver();
		registerEventBus();

		// Runs before any content loads, so the setting is in place for the first request.
		H5Tools.setThirdH5PageSkipDialog(loadURL, mWebView);
		if (mWebView != null) {
			// 保证能正确加载字符串
			if (!StringUtil.emptyOrNull(stringDataToloadURL)) {
				// Plain string data wins over HTML data, and HTML data over the URL. The font is
				// enlarged only for plain text. The data is passed Base64-encoded.
				mWebView.getSettings().setDefaultFontSize(32);
				// Font size 32 is set only for plain text, which is loaded Base64-encoded with
				// charset UTF-8.
				mWebView.loadData(Base64.encodeToString(stringDataToloadURL.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP), "text/plain; charset=UTF-8", "base64");
			} else if (!StringUtil.emptyOrNull(htmlStringData)) {
				mWebView.loadData(Base64.encodeToString(htmlStringData.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP), "text/html; charset=UTF-8", "base64");
			} else {
				mWebView.loadUrlWithPackageCheck(loadURL, null);
			}
		}
	}

	/**
	 * Removes any earlier registration first, so repeated loadWebview calls do not register the
	 * receiver twice. The exception thrown when nothing was registered is ignored.
	 */
	private void registerActionReceiver() {
		IntentFilter filter = new IntentFilter();
		filter.addAction("update web view");
		filter.addAction("TAG_UPDATE_NATIVE_PAGE");
		filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		filter.addAction("APP_LOW_MEMORY_WARNING");
		try {
			getActivity().unregisterReceiver(broadcastReceiver);
			LogUtil.d("ZZ", "unregisterReceiver broadcastReceiver ");
		} catch (Exception e) {
		}
		try {
			// On Android 14 and above, for an app targeting it, a context-registered receiver must
			// declare whether it is exported. Not exported means broadcasts from other apps are
			// not delivered.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE
					&& getActivity().getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
				getActivity().registerReceiver(broadcastReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
			} else {
				getActivity().registerReceiver(broadcastReceiver, filter);
			}
			LogUtil.d("ZZ", "registerReceiver broadcastReceiver ");
		} catch (Exception e) {
		}
	}

	private void registerEventBus() {
		CtripEventBus.register(this);
	}

	private void unRegisterEventBus() {
		CtripEventBus.unregister(this);
	}

	/**
	 * 执行 webview的init操作
	 */
	public void initWebView() {
		// An external listener set with setH5WebViewClientListener replaces the default
		// H5FragmentWebViewClient.
		if (h5WebViewClientListener != null) {
			mWebView.init(this, loadURL, h5WebViewClientListener);
		} else {
			implH5WebViewEventListener = new H5FragmentWebViewClient(getActivity(), this, mWebView);
			mWebView.init(this, loadURL, implH5WebViewEventListener);
		}
		// Checks originalLoadURL because onActivityCreated has already removed enableProxyStrategy
		// from loadURL.
		if (originalLoadURL.toLowerCase().contains("enableproxystrategy=1")) {
			mWebView.setHasProxyStrategy(true);
		}
		// UI watch 相关，webview 接入
		UIWatchJs.getInstance().attachWebView(getActivity(), mWebView);
		
		// 加载视频
		webViewClient = new ImplH5ChromeClient(mainLayout, videoLayout, null, mWebView, getActivity(), this);
		webViewClient.setOnToggledFullscreen(new H5FullscreenController(getActivity()));
		mWebView.setWebChromeClient(webViewClient);
		mWebView.requestFocusFromTouch();
		if (isEnableWebviewZoom(loadURL)) {
			WebSettings mywebsetting = mWebView.getSettings();
			mywebsetting.setBuiltInZoomControls(true);
			mywebsetting.setDisplayZoomControls(false);
		}

		// 按配置去除自定义UA
		if(!H5Util.isEnableCtripUA(loadURL)) {
			mWebView.getSettings().setUserAgentString(null);
		}
		// Runs after the reset, so proxy mode wins. It uses the app agent up to _safeAreaTop:
		// "X_safeAreaTopY" becomes "X", and an agent without the marker is kept whole.
		if(mWebView.hasProxyStrategy()) {
			String ua = AppInfoConfig.getAppUserAgent();
			String[] uas = ua.split("_safeAreaTop");
			mWebView.getSettings().setUserAgentString(uas[0]);
		}
		// Both are taken from the WebView that was just initialised, so they must come after init.
		mDialogFragmentEventHandler = mWebView.getDialogFragmentEventHandler();
		permissionListener = new H5PermissionListener(this , mWebView);
	}

	/**
	 * 返回键处理
	 * 
	 * @return return true indicate the event consumed!
	 */
	public boolean onKeyBack() {
		invokePerforManceTrace();
		
		// The page is told about the back press before the chrome client, for example fullscreen
		// video, gets a chance to consume it.
		H5JsInvoke.sendBackEvent(mWebView);
		if (webViewClient.onBackPressed()) {
			return true;
		}

		// 从扫码页进入时，返回后重新打开扫码
		if (isJumpToQrScanFragment) {
			// Reopens the scanner once for a page that was opened from it.
			Bus.callData(getActivity(), "qrcode/scanQRCode");
			isJumpToQrScanFragment = false;
		}

		if (getActivity() instanceof CtripBaseActivity ) {
			// While dialog fragments are open or the back stack is not empty, returns false so the
			// activity handles back itself.
			if (((CtripBaseActivity) getActivity()).getDialogFragmentTags().size() > 0 || getFragmentManager().getBackStackEntryCount() != 0) {
				H5Util.wakeupHomeIfNeed(getContext());
				return false;
			}
		}

		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("tagname", "back");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Asks the page through the bridge whether it handles back. The answer arrives later, so
		// the key is consumed now and the decision is made in the callback.
		String js = H5JsManager.getBridgeCallbackJSString(jsonObject, "event");
		if (mWebView != null) {
			mWebView.getLoadJsHolder().asyncExcuteJS(js, new JavaScriptExecuteResultListener() {

				@Override
				public void onResult(String result) {
					// Boolean.valueOf is true only for "true", ignoring case. null or any other
					// result means the page did not handle back, so the WebView goes back in its
					// history or the activity finishes.
					boolean isConsumeBackKey = Boolean.valueOf(result).booleanValue();
					if (!isConsumeBackKey) {
						if (mWebView != null && mWebView.canGoBack()) {
							mWebView.goBack();
						} else {
							try {
								H5Util.wakeupHomeIfNeed(getContext());
								finishActivity();
							}catch (Exception e){
								LogUtil.d("H5 nullpoint");
							}
						}
					}
				}
			});
			H5JsManager.traceBridgeCallback(originalLoadURL, "onKeyBack", "event", mWebView.bridgeInjectSuccess);
		}
		// 页面在错误状态
		if (mLoadingLayout.getErrorViewVisible()) {
			H5Util.wakeupHomeIfNeed(getContext());
			finishActivity();
			return true;
		} else {
			return true;
		}
	}

	private void finishActivity(){
		if(getActivity() != null){
			getActivity().finish();
		}
	}

	@Override
	public void showLoadingView() {
		LogUtil.e("show loading view invoked........");
		// Logs a dev trace with an empty page code on every call.
		Map<String, String> map = new HashMap<String, String>();
		map.put("pageCode", "");
		UBTLogUtil.logDevTrace("dev_loadingview_show", map);
		if (mLoadingLayout != null) {
			mLoadingLayout.hideError();
			mLoadingLayout.showLoading();
			// The description is used once and then cleared. With no description and verbose
			// logging on, the URL is shown instead.
			if (StringUtil.emptyOrNull(loadingTipDescriptMessage)) {
				if (LogUtil.xlgEnabled()) {
					mLoadingLayout.setTipsDescript("测试【不是Bug】,URL:" + loadURL);
				}
			} else {
				mLoadingLayout.setTipsDescript(loadingTipDescriptMessage);
				loadingTipDescriptMessage = "";
			}
			
			if(StringUtil.isNotEmpty(loadingTipMessage)) {
				mLoadingLayout.setTips(loadingTipMessage);
			}
		}
	}
	
	/**
	 * 使用指定的消息来代替默认的加载提示
	 * @param tipsDescript
     */
	public void showLoadingView(String tipsDescript){
		// An empty description falls back to the normal overlay, including the one-shot
		// description.
		if(TextUtils.isEmpty(tipsDescript)){
			showLoadingView();
		}else{
			if (mLoadingLayout != null) {
				mLoadingLayout.hideError();
				mLoadingLayout.setTipsDescript(tipsDescript);
				mLoadingLayout.showLoading();
			}
		}
	}

	@Override
	public void hideLoadingView() {
		// The forced overlay for third-party pages turns one hide call into just re-arming the
		// flag. See showLoadingTipsForThirdParty.
		if (!enableHideLoading) {
			enableHideLoading = true;
			return;
		}
		if (getActivity() != null && !getActivity().isFinishing()) {
			// URLs with orientation= get sensor rotation when they ask for landscape, and are
			// locked to portrait otherwise.
			if (loadURL != null && loadURL.contains("orientation=")) {
				if (H5V2UrlUtil.needScreenLandscape(loadURL)) {
					getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
				} else {
					getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
				}
			}
		}
		LogUtil.e("hide loading view invoked........");
		if (mLoadingLayout != null) {
			mLoadingLayout.hideLoading();
		}
		// The back button shown during loading is hidden once loading ends.
		mLeftBtnForLoading.setVisibility(View.GONE);
	}

	@Override
	public void showLoadFailViewWithCode(int code) {
		PackageLogUtil.logH5MetricsForURL(loadURL,"o_h5_show_error_view",Integer.valueOf(code),null);
		// A registered handler replaces the default error view. Otherwise the delegate text, or a
		// default text, gets the formatted code added in brackets.
		if(H5Registry.getFragmentDelegate().getLoadFailViewHandler() != null){
			H5Registry.getFragmentDelegate().getLoadFailViewHandler().showLoadFailViewWithCode(code);
		}else{
			ResponseModel errorModel = new ResponseModel();
			String errorInfo = "加载失败，请稍后再试";
			if(!TextUtils.isEmpty(H5Registry.getDelegate().getLoadingFailedText())){
				errorInfo = H5Registry.getDelegate().getLoadingFailedText();
			}
			errorInfo = errorInfo + "("+ PackageLogUtil.formatNetworkErrorCode(code) +")";
			errorModel.setErrorInfo(errorInfo);
			mCenterTitle.setText("加载失败");
			errorModel.setErrorCode(90002);
			if (mLoadingLayout != null) {
				// 错误页面显示时，标题栏也要显示
				mTitleView.setVisibility(View.VISIBLE);

				mLoadingLayout.showErrorInfo(errorModel, false);
			}
		}
	}

	public void onPageFinishedForSubClass(WebView view, String url) {
		// A failed load hides the WebView and its container and shows the error view. A successful
		// load shows them and applies PDF auto-scaling if needed.
		if (mWebView.isWebPageLoadFailed) {
			showLoadFailViewWithCode(implH5WebViewEventListener != null ? implH5WebViewEventListener.getErrorCode() : 0);
			view.setVisibility(View.GONE);
			mWebViewContainer.setVisibility(View.GONE);
			mCenterTitle.setText("加载失败");
			mTitleView.setVisibility(View.VISIBLE);
		} else {
			view.setVisibility(View.VISIBLE);
			mWebViewContainer.setVisibility(View.VISIBLE);
			doAutoScalePdfIfNeed();
		}
	}

	public void addWebView() {
		// The WebView comes from the PreloadWebView pool and fills the container.
		mWebView = PreloadWebView.getInstance().acquireWebViewInternal(getContext());
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		if (mWebViewContainer != null) {
			mWebViewContainer.addView(mWebView, layoutParams);
		}
		if(onFullScreenSetListener == null){
			// The listener is created once and added again on each call, and onDestroy removes it.
			// After 200 ms, each fullscreen change redraws and lays out the content again.
			onFullScreenSetListener = new FullScreenSetListener() {
				@Override
				public void onFullScreenShow() {
					ThreadUtils.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							if(contentV != null){
								contentV.postInvalidate();
								contentV.requestLayout();
							}
						}
					}, 200);
				}

				@Override
				public void onFullScreenHide() {
					ThreadUtils.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							if(contentV != null){
								contentV.postInvalidate();
								contentV.requestLayout();
							}
						}
					},200);

				}
			};
		}
		CtripStatusBarUtil.addOnFullScreenSetListener(onFullScreenSetListener);
	}

	private FullScreenSetListener onFullScreenSetListener;

	public void removeFullScreenSetListener(){
		CtripStatusBarUtil.removeOnFullScreenSetListener(onFullScreenSetListener);
	}

	public void removeWebView() {
		// Only detaches the WebView from its container. mWebView keeps its reference.
		if (mWebViewContainer != null) {
			mWebViewContainer.removeAllViews();
		}
	}

	public String getRealPDFUrl() {
		return realPDFUrl;
	}

	public H5TitleBarEnum getH5TitleBarEnum() {
		// Treats an unset style as blue.
		if (mH5TitleBarEnum == null) {
			mH5TitleBarEnum = H5TitleBarEnum.BLUE_TITLE_BAR;
		}
		return mH5TitleBarEnum;
	}

	public IconFontView getmLeftBtnForLoading() {
		return mLeftBtnForLoading;
	}

	public void setPageName(String pageName) {
		// Called from onActivityCreated with "" when no name was given, so the page is always
		// registered.
		this.pageName = pageName;
		H5PageManager.pushH5PageToList(pageName , this);
	}

	@Override
	public void onConfigurationChanged(@NotNull Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		int orientation = newConfig.orientation;
		// Both orientations limit the title to half the current screen width: for example, 1080 px
		// gives 540 px.
		if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
			mCenterTitle.setMaxWidth(DeviceUtil.getScreenWidth() / 2);
		} else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
			mCenterTitle.setMaxWidth(DeviceUtil.getScreenWidth() / 2);
		}
	}

	ImplH5ChromeClient webViewClient;

	private void simulateTouchWhenBack() {
		// Only for whitelisted URLs: sends one ACTION_DOWN at (0,0), without a matching ACTION_UP,
		// then recycles the event.
		if (WebContainerSwitches.isInSimulateTouchWhiteList(mWebView.loadURL)) {
			long downTime = System.currentTimeMillis();
			long eventTime = downTime;
			MotionEvent motionEventStart = MotionEvent.obtain(downTime,
					eventTime, MotionEvent.ACTION_DOWN, 0f, 0f, 0);

			mWebView.onTouchEvent(motionEventStart);

			// Recycle the MotionEvent object
			motionEventStart.recycle();
		}
	}

	/**
	 * Sends the appear and receive-data events only when the JS bridge is supported.
	 */
	public void dispatchPageStart() {
		//调用JsBridge的原生方法
		if (mWebView != null && mWebView.isBridgeSupport) {
			H5JsInvoke.eventWebviewDidAppear(mWebView, pageName);
			H5JsInvoke.eventWebViewOnReceiveData(mWebView, pageName);
		}
	}

	public void notifyWebviewDidDisappear() {
		// Sends the disappear event without checking for the bridge.
		H5JsInvoke.eventWebviewDidDisappear(mWebView, pageName);
	}

	private H5WebViewClientListener h5WebViewClientListener = null;

	/**
	 * When true, loadWebview skips initWebView.
	 */
	private boolean disableInitWebview = false;

	public void setDisableInitWebview(boolean disableInitWebview) {
		this.disableInitWebview = disableInitWebview;
	}




	private H5FragmentWebChromeClientListener h5FragmentWebChromeClientListener;

	public void setH5WebViewClientListener(H5WebViewClientListener webViewClientListener) {
		h5WebViewClientListener = webViewClientListener;
	}

	public void setH5FragmentWebChromeClientListener(H5FragmentWebChromeClientListener h5FragmentWebChromeClientListener) {
		this.h5FragmentWebChromeClientListener = h5FragmentWebChromeClientListener;
	}

	public H5FragmentWebChromeClientListener getH5FragmentWebChromeClientListener() {
		return h5FragmentWebChromeClientListener;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Everything below depends on the arguments. Without them, only the render-check, title
		// and loading steps run.
		Bundle bundle = getArguments();
		if (bundle != null) {
			this.loadURL = bundle.getString("load url");
			originalUrlisCtripUrl = StringUtil.isCtripURL(this.loadURL);

			H5Global.setGlobalVisiableHybridViewURL(this.loadURL);

			// A javascript: URL is logged and the activity finishes before any further setup or
			// loading.
			if (this.loadURL != null && this.loadURL.toLowerCase().startsWith("javascript")) {
				// 拦截javascript协议的url，避免xss风险
				HashMap<String, String> logMap = new HashMap<String, String>();
				logMap.put("loadURL", this.loadURL);
				UBTLogUtil.logMetric("o_h5_xss_hack", 1, logMap);
				getActivity().finish();
				return;
			}

			stringDataToloadURL = bundle.getString("STRING_DATA_TO_LOAD");
			htmlStringData = bundle.getString("HTML_DATA_TO_LOAD");

			// The argument sets the default. showloading=1 or the whitelist force the overlay on,
			// and the blacklist turns it off only when it was not forced on.
			showLoading = bundle.getBoolean("show_loading", showLoading);

			// 根据url及配置决定是否显示全屏loading
			if (loadURL != null) {
				if (loadURL.toLowerCase().contains("showloading=1")
						|| WebContainerSwitches.isInShowLoadingWhiteList(loadURL)) {
					showLoading = true;
				} else if (WebContainerSwitches.isInShowLoadingBlackList(loadURL)) {
					showLoading = false;
				}
				if (WebContainerUtils.shouldResetCallbackString(loadURL)) {
					H5Global.setH5WebViewCallbackString("");
				}
			}
			// May force the overlay on again and set its tips for third-party pages.
			showLoadingTipsForThirdParty();

			loadingTipDescriptMessage = bundle.getString("LOADING_TIPS");
			
			LogUtil.d("load url =" + loadURL);
			// The from flag is added first. The parameter is then removed:
			// "a?x=1&enableProxyStrategy=1" becomes "a?x=1", "a?enableProxyStrategy=1&y=2" becomes
			// "a?y=2", and "a?enableProxyStrategy=1" becomes "a".
			onSubClassModifyUrl();

			// 去掉url中的enableProxyStrategy参数
			if (loadURL.contains("&enableProxyStrategy=1")) {
				loadURL = loadURL.replace("&enableProxyStrategy=1", "");
			} else if (loadURL.contains("enableProxyStrategy=1&")) {
				loadURL = loadURL.replace("enableProxyStrategy=1&", "");
			} else if (loadURL.contains("?enableProxyStrategy=1")) {
				loadURL = loadURL.replace("?enableProxyStrategy=1", "");
			}

			String pageName = bundle.getString("page name");
			if (!TextUtils.isEmpty(pageName)) {
				setPageName(pageName);
			} else {
				setPageName("");
			}

			loadTitle = bundle.getString("url title");

			// The argument can only add to the hidden state that came from the delegate default
			// and the URL flag.
			isHideNavBar = bundle.getBoolean("hide nav bar flag", isHideNavBar) || isNeedHideNaviBar(loadURL);

			isHideNavbarAndBackAlways = bundle.getBoolean("hide_navbar_and_back_always", false);

			setNavBarStyle = bundle.getBoolean("navbar_style", true);
			extParamsBundle = bundle.getBundle("ext_params_bundle");
			mAllowChangeNavbarContent = bundle.getBoolean("change_navbar_content", true);
			final HashMap<String, String> properties = new HashMap<String, String>();
			properties.put("loadURL", loadURL);
			// The metric records whether resource requests for this URL go through the HTTP proxy.
			if (HttpServiceProxyClient.getInstance()
					.needProxyWebViewResourceRequest(loadURL)) {
				properties.put("useProxyMode", "true");
			}
			PackageLogUtil.logH5MetricsForURL(loadURL,"o_hy_create_view",Integer.valueOf(1),properties);
		}
		// Turns watching off for the activity when either disable rule applies.
		if (disableAutoCheckRender() || disableCheckRender()) {
			CTUIWatch.getInstance().enableWatch(getActivity(), false);
		}
		
		// A hidden bar still leaves a separate back button during loading, unless the URL has
		// ishideback=yes.
		if (isHideNavBar) {
			mTitleView.setVisibility(View.GONE);
			if(isNeedHideBack(loadURL) ){//根据url地址判断是否隐藏返回按钮
				mLeftBtnForLoading.setVisibility(View.GONE);
			}else {
				mLeftBtnForLoading.setVisibility(View.VISIBLE);
			}
		} else {
			mTitleView.setVisibility(View.VISIBLE);
			mLeftBtnForLoading.setVisibility(View.GONE);
		}

		if (!StringUtil.emptyOrNull(loadTitle)) {
			mCenterTitle.setText(loadTitle);
		}

		if (showLoading) {
			showLoadingView();
		}

		// Without a URL, the inline-content pages skip the styling and PDF handling below.
		if (TextUtils.isEmpty(loadURL))
			return;
		// 如果是http地址，但是非内部域名 展示关闭按钮
		if (loadURL.startsWith("http") && !StringUtil.isCtripURL(loadURL)) {
			mLeftCloseIconfont.setVisibility(View.VISIBLE);
		}


		// The style is worked out before loadPDFUrl may rewrite loadURL, so it reads the URL as
		// given.
		setPreRendering(true);
		loadPDFUrl(loadURL);
		hideNavbarAlways();
		adapterAgingAccessible();
	}
	
	/**
	 * 适应老年化模式
	 */
	private void adapterAgingAccessible() {
		// Only applies in aging mode: a single-line title at 30 dip, at most 600 px wide.
		if(!FoundationFacade.getConfig().isAgingMode()) {
			return;
		}
		mCenterTitle.setMaxWidth(600);
		mCenterTitle.setMaxLines(1);
		mCenterTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP,30);
	}

	private void hideNavbarAlways() {
		// Sizes are set to zero instead of using GONE, so other code that changes visibility
		// cannot show these views again.
		if (isHideNavbarAndBackAlways) {
			ViewGroup.LayoutParams params = mTitleView.getLayoutParams();
			params.height = 0;
			params.width = 0;
			mTitleView.setLayoutParams(params);

			ViewGroup.LayoutParams params1 = mLeftBtnForLoading.getLayoutParams();
			params1.height = 0;
			params1.width = 0;
			mLeftBtnForLoading.setLayoutParams(params1);
		}
	}

	private void loadPDFUrl(String loadURL) {
		// Only http(s) URLs are checked. A non-PDF path only adds the browser button when one is
		// requested.
		if(StringUtil.emptyOrNull(loadURL))
			return;
		if (!loadURL.toLowerCase().startsWith("http"))
			return;
		Uri uri = Uri.parse(loadURL);
		if (StringUtil.emptyOrNull(uri.getPath()) ||
				!uri.getPath().endsWith(".pdf")){
			if(needUseDefaultBrowserOpenUrl(loadURL)){
				openUrlWithDefaultBrowser(loadURL);
			}

			return;
		}
		Map<String,String> map = new HashMap<String, String>();
		map.put("url", loadURL);
		UBTLogUtil.logMetric("hybrid_load_pdf",1,map);
		realPDFUrl = loadURL;
		String title = loadTitle;
		String path = uri.getPath();
		// Without a given title, the last path segment becomes the title: "/docs/a.pdf" gives
		// "a.pdf".
		int index = path.lastIndexOf("/");
		if (StringUtil.emptyOrNull(loadTitle)) {
			if (index >= 0) {
				path = path.substring(index + 1);
			}
			if (!StringUtil.emptyOrNull(path)) {
				title = path;
			}
		}
		mCenterTitle.setText(title);
		if(needUseDefaultBrowserOpenUrl(loadURL)){
			openUrlWithDefaultBrowser(loadURL);
		}
		// Built from the method's argument, which is still the PDF URL as passed in. This replaces
		// the loadURL that openUrlWithDefaultBrowser may have just set.
		this.loadURL = H5PdfUtil.genPDFRequestUrl(loadURL);
	}

	private void doAutoScalePdfIfNeed() {
		// Runs only when the original PDF URL contains autoScale=1 (case-sensitive), and only
		// once.
		if(TextUtils.isEmpty(realPDFUrl))
			return;
		if(!realPDFUrl.contains("autoScale=1")){
			return;
		}
		if(hasAutoScalePdf)
			return;
		hasAutoScalePdf = true;

		H5PdfUtil.autoScalePdf(mWebView);
	}
	
	// 获取页面性能数据，拿到onload数据后只上报一次
	public void invokePerforManceTrace(){
		// Called on pause, resume and back. It stops once a result containing onload has been
		// recorded.
		if(hasSendPerforTrace){
			return;
		}
		if(mWebView != null) {
			mWebView.evaluateJavascript(H5JsInvoke.JS_PERF, new ValueCallback<String>() {
				@Override
				public void onReceiveValue(String value) {
					if (!TextUtils.isEmpty(value) && value.contains("onload")){
						LogUtil.e("hybrid cqpoint:" + value);
						hasSendPerforTrace = true;
						H5ResourceTimingRecorder.getInstance().record(value);
					}
				}
			});
		}
	}

	// 原始url是否为内部域名
	public boolean isOriginalUrlisCtripUrl() {
		return originalUrlisCtripUrl;
	}

	/**
	 * Needs initWebView to have run first so that permissionListener is set.
	 */
	public void checkPermissions(int requestCode, String[] permissionName) {
		PermissionsDispatcher.checkPermissionsByFragment(mFragment, requestCode, permissionListener, permissionName);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		PermissionsDispatcher.onRequestPermissionsResult(requestCode, permissions, grantResults, permissionListener);
	}

	public void handleFileChooser(int resultCode, int requestCode, Intent data) {
		if (webViewClient != null) {
			webViewClient.handleFileChooser(resultCode, requestCode, data);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		//处理通讯录获取后的返回值
		if(requestCode == 65281){
			if (mWebView != null && mWebView.getBusinessEventListener() != null) {
				if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
					mWebView.getBusinessEventListener().callbackAddressToHybrid(data.getData());
				} else {
					mWebView.getBusinessEventListener().callbackAddressToHybrid(null);
				}
			}
		}else if(requestCode == 65282){
			if (mWebView == null || mWebView.getHyToolEventListener() == null) {
				return;
			}

			if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
				mWebView.getHyToolEventListener().callbackAddressToHybrid(data.getData());
			} else {
				mWebView.getHyToolEventListener().callbackAddressToHybrid(null);
			}
		}
	}

	/**
	 * Only the white and gray styles have a bottom line. The shadow and its background colour
	 * apply to the gray style only.
	 */
	public void setNavBarLineAndShadow(boolean isShowLine, boolean isShowShadow, int shadowColor){
		if(mH5TitleBarEnum == H5TitleBarEnum.WHITE_TITLE_BAR){
			mH5TitleLine.setVisibility(isShowLine ? View.VISIBLE : View.GONE);
		}
		//带shadow的头
		if( mH5TitleBarEnum == H5TitleBarEnum.GRAY_TITLE_BAR ){
			mH5TitleLine.setVisibility(isShowLine ? View.VISIBLE : View.GONE);
			mH5TitleShadow.setVisibility(isShowShadow ? View.VISIBLE : View.GONE);
			mLayoutShadowBg.setBackgroundColor(shadowColor);
		}

	}

	private boolean needUseDefaultBrowserOpenUrl(String url){
		// True for the bundle flag "1", or for a URL containing isDefaultBrowserOpen=1
		// (case-sensitive), because && binds tighter than ||.
		boolean isOpenInDefaultBrowser = extParamsBundle != null &&
				"1".equals(extParamsBundle.getString("isDefaultBrowserOpen","")) ? true : false;
		return !TextUtils.isEmpty(url) && url.contains("isDefaultBrowserOpen=1") || isOpenInDefaultBrowser;
	}

	private String deleteDefaultBrowserOpenInLoadUrl(String url){
		if(!needUseDefaultBrowserOpenUrl(url)){
			return url;
		}
		try{
			String param = "isDefaultBrowserOpen=1";
			// "a?x=1&isDefaultBrowserOpen=1" becomes "a?x=1", "a?isDefaultBrowserOpen=1&y=2"
			// becomes "a?y=2", and "a?isDefaultBrowserOpen=1" becomes "a" after the trailing ? is
			// removed.
			if(url.endsWith(param)){
				url = url.replace(param,"");
			}else{
				url = url.replace(param+"&","");
			}
			if(url.endsWith("&") || url.endsWith("?") ){
                url = url.substring(0,url.length()-1);
            }
		}catch (Exception e){
			LogUtil.e(TAG,"deleteDefaultBrowserOpenInLoadUrl exception",e);
		}

		return url;
	}

	private void openUrlWithDefaultBrowser(final String url){
		if(TextUtils.isEmpty(url))
			return;
        // The button opens the URL without the flag in the system browser as a new task. loadURL
        // also becomes the URL without the flag.
        final String newUrl = deleteDefaultBrowserOpenInLoadUrl(url);
		mRightTextBtn2.setVisibility(View.VISIBLE);
		mRightTextBtn2.setText("浏览器打开");
		mRightTextBtn2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				try{
					if(CheckDoubleClick.isFastDoubleClick()){
						return;
					}
					Uri uri = Uri.parse(newUrl);
					//调用系统浏览器
					Intent intent=new Intent(Intent.ACTION_VIEW, uri);
					intent.setFlags(intent.getFlags()|Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(intent);
				}catch (Exception e){
					LogUtil.e(TAG,"openUrlWithDefaultBrowser exception",e);
				}
			}
		});
		loadURL = newUrl;
	}

	public String getLoadURL() {
		return loadURL;
	}

	private boolean showRoundelForTransparent = false;

	/**
	 * 根据url中的navbarstyle/statusbarstyle参数设置导航栏样式，只设置一次
	 */
	public synchronized void updateStyleBar() {
		// The first match wins, in this order: blue, gray, transparent, transparent status bar.
		// Any other URL gets white. For example, a URL with both navbarstyle=gray and
		// statusbarstyle=transparent gets gray.
		if (isPreStyleSet) {
			return;
		}
		String name;
		if (loadURL.toLowerCase().contains("navbarstyle=blue")) {
			name = "blue";
		} else if (loadURL.toLowerCase().contains("navbarstyle=gray")) {
			name = "gray";
		} else if (loadURL.toLowerCase().contains("navbarstyle=transparent")) {
			name = "transparent";
			if (loadURL.toLowerCase().contains("showroundelfortransparent=true")) {
				showRoundelForTransparent = true;
			}
		} else if (loadURL.toLowerCase().contains("statusbarstyle=transparent")) {
			name = "transparent_status_bar";
		} else {
			name = "white";
		}

		// Turning off navbar_style skips styling, but the style is still marked as set, so it is
		// never applied later.
		if (setNavBarStyle) {
			setNavBarStyle(name,false,mAllowChangeNavbarContent);
		}

		isPreStyleSet = true;
	}
}
