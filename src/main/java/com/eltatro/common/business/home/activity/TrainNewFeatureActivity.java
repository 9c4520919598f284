/*
 * Shows the first-launch privacy consent page and records the user's choice. initData fills the
 * page and wires the accept and decline buttons, both of which go to buttonAction. For users who
 * are not registered, initData also fetches a popup event tag into storage and preloads the React
 * Native login page, saving its instance key. buttonAction writes the consent cookies, clears the
 * policy-dialog flag, and sends unregistered users to sign-in: the preloaded page when
 * isToNewSignInPage is set, otherwise the native sign-in activity. The page then closes after a
 * delay, and finish marks the guide page as shown.
 */
package com.eltatro.common.business.home.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.common.ServerEnvConfig;

import com.airbnb.lottie.LottieCompositionFactory;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.ctrip.apm.uiwatch.CTUIWatch;
import com.ctrip.apm.uiwatch.CTUIWatchCustomInterface;
import com.eltatro.base.BaseActivity;
import com.eltatro.base.component.network.ResultCallback;
import com.eltatro.base.component.notification.NotificationHelper;
import com.eltatro.base.component.web.core.WebCookieManager;
import com.eltatro.base.model.business.TPCommonEventModel;
import com.eltatro.base.model.business.TPEventsRequestDataModel;
import com.eltatro.base.model.business.TPEventsResponseModel;
import com.eltatro.base.model.business.TrainEventsRequestModel;
import com.eltatro.base.model.local.TPLocalFeatureModel;
import com.eltatro.base.model.local.TPLocalSignInModel;
import com.eltatro.common.business.home.view.TPFeaturePageView;
import com.eltatro.common.service.TPSOAServiceKt;
import com.eltatro.train.R;

import ctrip.android.basebusiness.env.Env;
import ctrip.android.reactnative.CRNURL;
import ctrip.android.reactnative.preloadv2.CRNInstanceManagerV2;
import ctrip.foundation.collect.UbtCollectUtils;
import ctrip.foundation.storage.CTKVStorage;
import ctrip.foundation.util.threadUtils.ThreadUtils;

import app.router.UrlRouter2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.storage.StorageHelper;

import app.config2.CookieSettingUrl;

import app.config2.WebUrls;

import app.locale.UserProfileStore;

import app.jsbridge.PageUrlResolver;

import app.util2.WindowStyleUtil;
import app.util2.AppConfig;

import app.localization.StringResources;

import trace.ubt.PageIds;

import signin.tracking.SignInTracker;

import model.ClickModel;

//隐私政策文本
public class TrainNewFeatureActivity extends BaseActivity implements CTUIWatchCustomInterface {

	private TextView blueAccept,blueDecline;
	private TPFeaturePageView featurePageView;
	/**
	 * Set before the preload is attempted and never reset, so it both blocks a second preload and
	 * makes buttonAction route to the React Native login page.
	 */
	private boolean isToNewSignInPage = false;
	/**
	 * Stays null if the preload threw or has not run, and buttonAction then launches the login
	 * page without an instanceKey.
	 */
	private String crnInstanceKey;

	@Override public void init() {
		setContentView(R.layout.activity_new_feature);
		PageID = PageIds.NEW_FEATURE_PAGE;
		WindowStyleUtil.makeStatusBarTransparent(this);
		WindowStyleUtil.setLightStatusBarIcons(this, true);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Startup timing is reported by hand here because enableAutoUIWatch returns false.
		ThreadUtils.post(() -> {
			String extraData = null;
			CTUIWatch.getInstance().customWatchEnd(this, true,extraData);//启动耗时自定义上报
		});
	}

	@Override
	public void initView() {
		blueAccept = findViewById(R.id.btn_accept);
		blueDecline = findViewById(R.id.btn_decline);
		featurePageView = findViewById(R.id.feature_page_view);
	}

	@Override
	public void initListener() {

	}

	@Override
	public void onClick(View v) {

	}

	@Override
	public void initData() {
		// Order matters: setButton reads featurePageView and the two buttons, which initView must
		// have bound already.
		setFeaturePageView();
		setButton(true);
		checkRegisterCoupon();
		// Posted to the thread queue rather than called directly, so the permission check does not
		// run inside initData.
		ThreadUtils.post(() -> NotificationHelper.INSTANCE.checkNotificationPermission(TrainNewFeatureActivity.this,true));
		handPreloadLoginPage();
	}

	// 标识避免重复预加载
	private void handPreloadLoginPage() {
		// No preload once the activity is going away or a preload has already been attempted.
		if(this.isDestroyed() || this.isFinishing() || this.isToNewSignInPage){
			return;
		}

		try{
			// Set before runCRNApplication, so if that call throws the flag is still true. Later
			// clicks then use the React Native route with a null crnInstanceKey.
			isToNewSignInPage = true;
			String url = PageUrlResolver.resolvePage("/rn_common_business/_crn_config?CRNModuleName=rn_common_business&CRNType=1&initialPage=TPChooseLoginWayPage") + "&loginSource=go_login_from_start_to_main";
			CRNURL crnUrl = new CRNURL(url);
			crnInstanceKey = CRNInstanceManagerV2.getInstance().runCRNApplication(this, crnUrl, new JSONObject());
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * Each broadcast calls the preload again, which is a no-op after the first attempt because of
	 * isToNewSignInPage.
	 */
	BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			handPreloadLoginPage();
		}
	};

	@Override
	public void onDestroy() {
		super.onDestroy();
		LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);
	}

	/**
	 * The isTrainRequest argument is not read. Both buttons behave the same except for the consent
	 * value they pass to buttonAction.
	 */
	private void setButton(boolean isTrainRequest) {
		featurePageView.setVisibility(View.VISIBLE);
		blueAccept.setVisibility(View.VISIBLE);
		blueAccept.setText(StringResources.getString(R.string.key_train_btn_confirm));
		blueAccept.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				buttonAction(true);
				UbtCollectUtils.collectClick(v);
			}
		});

		blueDecline.setVisibility(View.VISIBLE);
		blueDecline.setText(StringResources.getString(R.string.key_train_privacypage_button_declineall));
		blueDecline.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				buttonAction(false);
				UbtCollectUtils.collectClick(v);
			}
		});
		SignInTracker.Companion.trackEventWithDefaultPage("TPAlandingPage_privacyAgreement_confirm_click");
	}

	/**
	 * Accepting writes "1" and declining writes "0" to all four consent cookies, so there is no
	 * partial consent from this page.
	 */
	private void buttonAction(boolean isEnableCookie){
		WebCookieManager.INSTANCE.setCookie("ENABLE_COOKIE", isEnableCookie ? "1" : "0", ".app.example", true);
		WebCookieManager.INSTANCE.setCookie("tp_enable_analytical", isEnableCookie ? "1" : "0", ".app.example", true);
		WebCookieManager.INSTANCE.setCookie("tp_enable_functional", isEnableCookie ? "1" : "0", ".app.example", true);
		WebCookieManager.INSTANCE.setCookie("tp_enable_marketing", isEnableCookie ? "1" : "0", ".app.example", true);
		// Outside production the same four cookies are also written for the corp domain, so test
		// hosts see the same consent.
		if(!Env.isProductEnv()) {
			WebCookieManager.INSTANCE.setCookie("ENABLE_COOKIE", isEnableCookie ? "1" : "0", ".corp.example", true);
			WebCookieManager.INSTANCE.setCookie("tp_enable_analytical", isEnableCookie ? "1" : "0", ".corp.example", true);
			WebCookieManager.INSTANCE.setCookie("tp_enable_functional", isEnableCookie ? "1" : "0", ".corp.example", true);
			WebCookieManager.INSTANCE.setCookie("tp_enable_marketing", isEnableCookie ? "1" : "0", ".corp.example", true);
		}
		// Both flags are written whichever button was pressed, so the policy dialog is not shown
		// again after either choice.
		AppConfig.setNeedShowPolicyDialog(false);
		AppConfig.setFeatureVersionCode(ServerEnvConfig.INSTANCE.getVersionCode());
		// Registered users skip sign-in entirely and only wait for the delayed finish.
		if (!UserProfileStore.isRegisteredUser()) {
			TPLocalSignInModel localSignInModel = new TPLocalSignInModel();
			localSignInModel.setSource("go_login_from_start_to_main");
			if (isToNewSignInPage) {
				HashMap<String, Object> params = new HashMap<>();
				params.put("loginSource", localSignInModel.getLoginSource());
				params.put("showType", "present");
				// Passing the key lets the router reuse the preloaded instance. Without it the
				// page is loaded again.
				if (crnInstanceKey != null) {
					params.put("instanceKey", crnInstanceKey);
				}
				UrlRouter2.newBuilder(this).setPage("/rn_common_business/_crn_config?CRNModuleName=rn_common_business&CRNType=1&initialPage=TPChooseLoginWayPage").setParams(params).launch();
			} else {
				ARouter.getInstance()
						.build("/common/TPSignInIndexActivity")
						.withSerializable("localSignInModel", localSignInModel)
						.withTransition(R.anim.activity_open_bottom, R.anim.activity_stay)
						.navigation(this);
			}
		}
		// finish runs 500 ms later on the UI thread instead of at once, after the sign-in
		// navigation above has been started.
		ThreadUtils.runOnUiThread(() -> finish(), 500L);
		SignInTracker.Companion.trackEventWithDefaultPage("TPAlandingPage_privacyAgreement_exposure");
	}

	/**
	 * Builds the page from one local Lottie asset plus two tappable links, then starts fetching
	 * the next animation so it is cached before it is needed.
	 */
	private void setFeaturePageView() {
		TPLocalFeatureModel featureModel = new TPLocalFeatureModel()
				.setTitle(StringResources.getString(R.string.key_feature_page0_title))
				.setContent(StringResources.getString(R.string.key_feature_page0_content1))
				.setClickList(getClickModels())
				.setImageUrl("local://lottie/guid_privacy.json");
		featurePageView.setParams(featureModel).build();
		//preLoad后续动画
		LottieCompositionFactory.fromUrl(this, "https://cdn.example/files/6/app/1os0e12000c91mvl8D7DA.json");
	}

	/**
	 * The order of the links is cookie settings first, then privacy policy. Their labels come from
	 * string resources.
	 */
	private List<ClickModel> getClickModels(){
		List<ClickModel> clickModels = new ArrayList<>();
		clickModels.add(new ClickModel(StringResources.getString(R.string.key_feature_page0_cookie_setting), CookieSettingUrl.INSTANCE.getUrl()));
		clickModels.add(new ClickModel(StringResources.getString(R.string.key_train_privacy_policy_title), WebUrls.privacyPolicyUrl));
		return clickModels;
	}

	@Override
	public float getCustomMaxFontScaleFactor() {
		return 1.3f;
	}

	@Override
	public boolean enableAutoUIWatch() {
		return false;
	}

	@Override
	public void onBackPressed() {
		// setButton makes featurePageView visible, so Back does nothing while the consent page is
		// showing. The user has to pick a button.
		if (featurePageView.getVisibility()==View.GONE){
			super.onBackPressed();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// The animation loops only while the activity is in the foreground. onPause turns looping
		// off again.
		if (featurePageView != null){
			featurePageView.setAnimationWithLoop(true);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		if (featurePageView != null){
			featurePageView.setAnimationWithLoop(false);
		}
	}

	private void checkRegisterCoupon() {
		// Registered users skip the request and leave any stored tag as it is.
		if (UserProfileStore.isRegisteredUser()){
			//已登录，无需请求优惠券
			return;
		}

		TrainEventsRequestModel requestModel = new TrainEventsRequestModel();
		TPEventsRequestDataModel data = new TPEventsRequestDataModel();
		// Requests popup type 2. handleResponse keeps a returned event only if its type is also 2.
		data.setPopupType(2);
		requestModel.setData(data);
		TPSOAServiceKt.requestEvents(requestModel, new ResultCallback() {
			@Override
			public void onSuccess(Object responseModel) {
				handleResponse((TPEventsResponseModel) responseModel);
			}

			@Override
			public void onFailure(String errorMessage) {
				// On a failed call, a null response, or a popup of another type, the stored tag is
				// reset. A stale tag from an earlier launch therefore does not survive.
				StorageHelper.putDefault("config_event_tag", "");
			}

			public void handleResponse(TPEventsResponseModel model) {
				if (model == null || model.getData() == null){
					StorageHelper.putDefault("config_event_tag", "");
				}else{
					TPCommonEventModel popupEvent = model.getData().getPopupEvent();
					if (popupEvent != null && 2 == popupEvent.getPopupType()){
						StorageHelper.putDefault("config_event_tag", popupEvent.getEventTag());
					}else{
						StorageHelper.putDefault("config_event_tag", "");
					}
				}
			}
		});
	}

	@Override
	public void finish() {
		// Runs on every finish, including the delayed one from buttonAction, so the version code
		// and the guide-shown flag are saved however the page closes.
		AppConfig.setFeatureVersionCode(ServerEnvConfig.INSTANCE.getVersionCode());
		CTKVStorage.getInstance().setBoolean("_domain_rate", "home_guid_page_show", true);
		super.finish();
	}

}
