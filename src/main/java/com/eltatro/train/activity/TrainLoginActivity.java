/*
 * Login screen that signs a user in with email and password, or with a Google or Facebook token,
 * through the train service API. Both paths store the returned profile and auth data and save the
 * user's cards to the local database. They then upload the push token with a toggle code and hand
 * off to the login helper, or, for a new channel account, to the register coupon screen. Intent
 * extras supply a prefilled email and a source, and the source is later used to pick the toast
 * style and the post-login route. A static reference to the live instance is kept from view setup
 * until destroy.
 */
package com.eltatro.train.activity;

import android.content.Intent;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.iid.FirebaseInstanceId;
import com.eltatro.eu.commom.TPEUConstants;
import com.eltatro.eu.view.SpanTextView;
import com.eltatro.shark.utils.TPI18nUtil;
import com.eltatro.train.R;
import com.eltatro.train.application.PalApplication;
import com.eltatro.train.base.BaseActivity;
import com.eltatro.train.common.Login;
import com.eltatro.train.db.TrainDBUtil;
import com.eltatro.train.engine.PalCallBack;
import com.eltatro.train.engine.TrainService;
import com.eltatro.train.event.EventCouponMessage;
import com.eltatro.train.help.ActivityPalHelper;
import com.eltatro.train.help.TPLoginHelper;
import com.eltatro.train.material.view.MaterialToast;
import com.eltatro.train.model.business.TrainFCMUploadRequestDataModel;
import com.eltatro.train.model.business.TrainFCMUploadRequestModel;
import com.eltatro.train.model.business.TrainFCMUploadResponseModel;
import com.eltatro.train.model.business.TrainPalCardInfoModel;
import com.eltatro.train.model.business.TrainPalChannelLoginRequestDataModel;
import com.eltatro.train.model.business.TrainPalChannelLoginRequestModel;
import com.eltatro.train.model.business.TrainPalChannelLoginResponseModel;
import com.eltatro.train.model.local.TPLocalSignInModel;
import com.eltatro.train.model.others.TrainLoginRequestDataModel;
import com.eltatro.train.model.others.TrainLoginRequestModel;
import com.eltatro.train.model.others.TrainLoginResponseModel;
import com.eltatro.train.model.others.TrainPalLocalRegisterCouponModel;
import com.eltatro.train.third_praty.login.FaceBookLogin;
import com.eltatro.train.third_praty.login.FaceBookUser;
import com.eltatro.train.third_praty.login.GoogleLogin;
import com.eltatro.train.utils.ApplicationValue;
import com.eltatro.train.utils.CommonUtils;
import com.eltatro.train.utils.LocalStoreUtils;
import com.eltatro.train.utils.PubFun;
import com.eltatro.train.utils.ServiceInfoUtil;
import com.eltatro.train.utils.SharePreUtils;
import com.eltatro.train.utils.StatusBarFontUtils;
import com.eltatro.train.utils.StatusBarUtils;
import com.eltatro.train.utils.StringUtil;
import com.eltatro.ubt.PageInfo;
import com.eltatro.ubt.UbtUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Registered under this router path so the screen can be opened by path string rather than by
 * class reference.
 */
@Route(path = "/app/TrainLoginActivity")
public class TrainLoginActivity extends BaseActivity {

	@BindView(R.id.btn_login)
	Button mBtnLogin;

	@BindView(R.id.et_email)
	TextInputEditText mEtEmail;

	@BindView(R.id.et_pwd)
	TextInputEditText mEtPassword;

	@BindView(R.id.toolbar_base)
	Toolbar mToolbar;

	@BindView(R.id.rl_google)
	RelativeLayout mLlGoogle;
	@BindView(R.id.rl_facebook)
	RelativeLayout mLlFacebook;
	@BindView(R.id.tv_forget_pwd)
	TextView mTvForgetPwd;
	@BindView(R.id.ll_register)
	LinearLayout mLlRegister;
	@BindView(R.id.spanTextView)
	SpanTextView spanTextView;
	@BindView(R.id.emailLayout)
	TextInputLayout emailLayout;
	@BindView(R.id.pwdLayout)
	TextInputLayout pwdLayout;
	@BindView(R.id.channnelLoginLayout)
	LinearLayout channnelLoginLayout;

	/**
	 * Points at the most recent instance; onDestroy clears it only when it still refers to the
	 * activity being destroyed, so an older instance cannot wipe a newer one.
	 */
	public static TrainLoginActivity instance = null;

	private boolean isEyeShow = false;

	/**
	 * email and password are refreshed from the fields by check() and login(); setData later
	 * stores this email as the registered email. source comes from the intent extras and stays
	 * null when none was passed.
	 */
	private String email, password, source;

	private FaceBookLogin faceBookLogin;
	private GoogleLogin googleLogin;
	private String defaultEmail;
	/**
	 * Never null after getExtras: either read from the intent or replaced by an empty model.
	 */
	private TPLocalSignInModel localSignInModel;
	private List<TrainPalCardInfoModel> userCards;
	/**
	 * Both card lists are rebuilt from scratch on every successful login, so cards from an earlier
	 * response never carry over.
	 */
	private List<TrainPalCardInfoModel> localUserCards = new ArrayList<TrainPalCardInfoModel>();

	@Override
	protected void initViews() {
		// Sets layout, page id and title, then reads the intent extras; it also publishes this
		// instance through the static field.
		setContentView(R.layout.activity_login);
		PageID = PageInfo.TP_COMMON_LOGIN_ACCOUNT_PAGE;
		setTitle(TPI18nUtil.getString(R.string.key_train_login_activity_title));
		ServiceInfoUtil.pushPageInfo("TrainLoginActivity");
		StatusBarUtils.setColor(this,
				getResources().getColor(R.color.color_transparent));
		getExtras();
		instance = this;
	}

	/**
	 * When the extra is present, the model is assumed non-null and supplies the default email and
	 * source. Without it, an empty model is created, and defaultEmail and source stay null.
	 */
	private void getExtras() {
		if (getIntent().hasExtra("localSignInModel")) {
			localSignInModel = (TPLocalSignInModel) getIntent().getExtras()
					.getSerializable("localSignInModel");
			defaultEmail = localSignInModel.getEmail();
			source = localSignInModel.getSource();
		} else {
			localSignInModel = new TPLocalSignInModel();
		}

	}

	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(0, R.anim.activity_close_bottom);
	}

	@Override
	protected void initListeners() {
		initToolbarView();
		initEmail();
		initChannelLogin();
	}

	private void initToolbarView() {
		StatusBarFontUtils.statusBarLightMode(this);
		Toolbar toolbar = getToolbar();
		toolbar.setBackgroundColor(getResources().getColor(R.color.white));
		toolbar.setNavigationIcon(R.drawable.ic_svg_delete);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			toolbar.setElevation(0);
		}
	}

	/**
	 * Prefills the email field only when getExtras has found a non-empty default, and places the
	 * cursor after the last character, e.g. index 13 for a 13-character address.
	 */
	private void initEmail() {
		if (!CommonUtils.isEmptyOrNull(defaultEmail)) {
			mEtEmail.setText(defaultEmail);
			mEtEmail.setSelection(defaultEmail.length());
		}
	}

	/**
	 * A Google client is built only when PubFun.isOpenGoogleLogin() allows it; if construction
	 * throws, googleLogin stays null and the failure is reported as an action event.
	 */
	private void initChannelLogin() {
		if (PubFun.isOpenGoogleLogin()) {
			try {
				googleLogin = new GoogleLogin(this);
				channnelLoginLayout.setVisibility(View.GONE);
			} catch (Exception e) {
				channnelLoginLayout.setVisibility(View.GONE);
				ServiceInfoUtil.pushActionControl("TrainLoginActivity",
						"googleLogin_init_failed");
			}
		} else {
			channnelLoginLayout.setVisibility(View.GONE);
		}
	}

	@Override
	protected void initData() {
		// The toolbar close icon goes through onWebFinish, so closing never leaves the app without
		// its main screen.
		mToolbar.setNavigationOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ServiceInfoUtil.pushActionControl("TrainLoginActivity",
						"click navigation");
				onWebFinish();
			}
		});

		mEtEmail.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Editing a field clears its error as soon as the text changes, so an error shown
				// on focus loss or submit lasts only until the next keystroke.
				if (emailLayout.getError() != null) {
					emailLayout.setError(null);
					emailLayout.setErrorEnabled(false);
				}
			}
		});

		mEtPassword.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				if (pwdLayout.getError() != null) {
					pwdLayout.setError(null);
					pwdLayout.setErrorEnabled(false);
				}
			}
		});
		mEtEmail.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// Format checks run only when a field loses focus; an empty or malformed value
				// then shows an inline error without blocking input.
				if (!hasFocus) {
					if (!PubFun.checkEmail(mEtEmail.getText().toString().trim())) {
						emailLayout
								.setError(TPI18nUtil
										.getString(R.string.key_train_input_invalid_email));
					}
				}
			}
		});
		mEtPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (!hasFocus) {
					if (!PubFun
							.checkPwd(mEtPassword.getText().toString().trim())) {
						pwdLayout.setError(TPI18nUtil
								.getString(R.string.key_train_error_empty_format_password));
					}
				}
			}
		});

	}

	@Override
	protected void initEvents() {
		// Fills the terms line and the localized hints after the views are bound.
		spanTextView.setText(setSpanModels());
		emailLayout.setHint(TPI18nUtil.getString(R.string.key_train_email_high_case));
		pwdLayout.setHint(TPI18nUtil.getString(R.string.key_train_app_com_password));
	}


	/**
	 * Builds four spans in order: plain lead-in text, a clickable terms link, plain " and ", then
	 * a clickable privacy link. The resulting text reads as lead-in + " " + terms + " and " +
	 * privacy, and only the two link spans open their URLs.
	 */
	private List<SpanTextView.BaseSpanModel> setSpanModels() {
		List<SpanTextView.BaseSpanModel> list = new ArrayList<>();
		String tips = TPI18nUtil.getString(R.string.key_train_by_continuing_2) + " ";
		String terms_url = TPEUConstants.URL_TERMS_AND_CONDITIONS;
		String terms_txt = TPI18nUtil.getString(R.string.key_train_t_and_c);
		String privacy_url = TPEUConstants.URL_TRAINPAL;
		String privacy_txt = TPI18nUtil.getString(R.string.key_train_privacy_policy_lowwercase);
		String and_txt = " " + TPI18nUtil.getString(R.string.key_train_app_com_and) + " ";
		list.add(SpanTextView.createTextSpanModel(tips));
		list.add(SpanTextView.createClickSpanModel(terms_txt, terms_url));
		list.add(SpanTextView.createTextSpanModel(and_txt));
		list.add(SpanTextView.createClickSpanModel(privacy_txt, privacy_url));
		return list;
	}

	/**
	 * Clicks on the register layout reach this method but fall through the switch with no action.
	 */
	@OnClick({2131296480, 2131297358, 2131298331, 2131297800, 2131297802})
	public void onViewClicked(View view) {

		switch (view.getId()) {
			case R.id.btn_login:
				ServiceInfoUtil.pushActionControl("TrainLoginActivity",
						"loginButton");
				login();
				break;
			case R.id.rl_google:
				ServiceInfoUtil.pushActionControl("TrainLoginActivity",
						"ll_google");
				try {
					google_login();
				} catch (Exception e) {
					ServiceInfoUtil.pushActionControl("TrainLoginActivity",
							"ll_google","Exception");
					// A Google sign-in exception is shown as a prompt to update Google Play
					// services rather than as a generic error.
					showEnsureDialog(TPI18nUtil.getString(R.string.key_train_update_google_play_services_hint));
				}
				break;
			case R.id.rl_facebook:
				ServiceInfoUtil.pushActionControl("TrainLoginActivity",
						"ll_facebook");
				try {
					facebook_login();
				} catch (Exception ex) {
					showEnsureDialog(TPI18nUtil.getString(R.string.key_train_something_wrong_hint));
					ServiceInfoUtil.pushActionControl("TrainLoginActivity",
							"facebook_login","Exception");
				}
				break;
			case R.id.tv_forget_pwd:
				ServiceInfoUtil.pushActionControl("TrainLoginActivity",
						"tv_forget_pwd");
				forgetPwd();
				break;
		}
	}

	/**
	 * Moving focus onto the toolbar takes it off whichever field held it, which fires that field's
	 * focus listener and shows its format error.
	 */
	private void clearFocus() {
		getToolbar().setFocusable(true);
		getToolbar().setFocusableInTouchMode(true);
		getToolbar().requestFocus();
	}

	private void forgetPwd() {
		navigateTo(TrainForgetVerifyEmailActivity.class);
	}

	/**
	 * Validation must pass before any request is built; on failure check() has already placed the
	 * inline errors.
	 */
	private void login() {

		if (!check()) {

			return;
		}
		email = mEtEmail.getText().toString().trim();
		password = mEtPassword.getText().toString().trim();
		final TrainLoginRequestModel requestModel = new TrainLoginRequestModel();
		TrainLoginRequestDataModel requestDataModel = new TrainLoginRequestDataModel();
		requestDataModel.setEmail(email);
		requestDataModel.setPassword(password);
		requestModel.setData(requestDataModel);
		StartLoading(
				"       " + TPI18nUtil.getString(R.string.key_train_loading_hint));
		// On success the loading view is closed, a login event is reported, and setData stores the
		// session; on failure the server message is shown in a dialog.
		TrainService.getInstance().requestLogin(mContext,
				"uk/api/v2/account/Login", requestModel, new PalCallBack<TrainLoginResponseModel>() {

					@Override
					public void onSuccess(String method,
										  TrainLoginResponseModel response) {

						StopLoading();
						ServiceInfoUtil.youMEven(PalApplication.getInstance().getApplicationContext(), "Login", "Normal");
						setData(response);

					}

					@Override
					public void onFail(int errCode, String errMsg) {
						StopLoading();
						showEnsureDialog(errMsg);
					}
				});
	}

	/**
	 * Returns true only when both fields are non-empty and pass the email and password format
	 * checks. Empty values get an inline error here; format errors come from the focus listeners
	 * fired by clearFocus(). For example, an empty password with a valid email gives false and
	 * only the password error.
	 */
	private boolean check() {

		email = mEtEmail.getText().toString().trim();
		password = mEtPassword.getText().toString().trim();

		boolean err = true;
		if (PubFun.emptyOrNull(email)) {
			emailLayout.setError(TPI18nUtil
					.getString(R.string.key_train_error_empty_email));
			err = false;
		}

		if (PubFun.emptyOrNull(password)) {
			pwdLayout.setError(TPI18nUtil
					.getString(R.string.key_train_password_cannot_be_empty));
			err = false;
		}

		clearFocus();
		if (!PubFun.checkEmail(email)) {
			err = false;
		}

		if (!PubFun.checkPwd(password)) {
			err = false;
		}

		return err;
	}

	/**
	 * Writes name, email, invite code, subscribe flag and auth token to local storage before the
	 * cards are saved, then uploads the push token and runs the post-login hand-off.
	 */
	private void setData(TrainLoginResponseModel trainLoginResponseModel) {

		String userName = trainLoginResponseModel.getData().getFirstName() + " "
				+ trainLoginResponseModel.getData().getLastName();
		Login.setRegisterEmail(this, email);
		Login.setUserName(this, userName);
		Login.setInviteCode(this,
				trainLoginResponseModel.getData().getInviteCode());
		LocalStoreUtils.setSubscribeToggle(
				trainLoginResponseModel.getData().isSubscribe());
		SharePreUtils.newInstance().setAuth(
				trainLoginResponseModel.getData().getAuth());
		setToast(TPI18nUtil.getString(R.string.key_train_success_login));

		// 保存卡
		userCards = new ArrayList<TrainPalCardInfoModel>();
		localUserCards = new ArrayList<TrainPalCardInfoModel>();
		if (trainLoginResponseModel != null && trainLoginResponseModel.getData() != null) {
			userCards = trainLoginResponseModel.getData().getUserCards();

		}

		// Each server card is copied field by field into a new model, so the stored list holds
		// models separate from the response objects.
		if (userCards != null && userCards.size() > 0) {
			for (int i = 0; i < userCards.size(); i++) {
				TrainPalCardInfoModel model = new TrainPalCardInfoModel();
				TrainPalCardInfoModel trainPalCardInfoModel = userCards.get(i);
				model.setCardHolder(trainPalCardInfoModel.getCardHolder());
				model.setCv2(trainPalCardInfoModel.getCv2());
				model.setPostCode(trainPalCardInfoModel.getPostCode());
				model.setCardNum(trainPalCardInfoModel.getCardNum());
				model.setCardID(trainPalCardInfoModel.getCardID());
				model.setExpiryMonth(trainPalCardInfoModel.getExpiryMonth());
				model.setExpiryYear(trainPalCardInfoModel.getExpiryYear());
				model.setCardType(trainPalCardInfoModel.getCardType());
				localUserCards.add(model);
			}
		}

		// Insertion is skipped for an empty list, so a user without cards leaves the card table
		// untouched.
		if (localUserCards != null && localUserCards.size() > 0) {
			TrainDBUtil.insertCardList((ArrayList<TrainPalCardInfoModel>) localUserCards);
		}
		// Passing false selects the signed-in push codes ("1" or "2") rather than the sign-out
		// code.
		updateFCMTokenAndPushToggle(false);
		onLoginSuccess();
	}

	/**
	 * With a source the toast is shown normally; without one it is placed above the bottom
	 * navigation bar.
	 */
	private void setToast(String message) {
		if (!CommonUtils.isEmptyOrNull(source)) {
			MaterialToast.showToast(message);
		} else {
			MaterialToast.showToastAboveBottomNavigation(message);
		}
	}

	/**
	 * Sets up the tracking environment for the signed-in user before the helper routes onward
	 * based on the source.
	 */
	private void onLoginSuccess() {
		UbtUtil.setUBTInitEnv(this);
		TPLoginHelper.onLoginSuccess(this, source);
	}

	/**
	 * Same storage steps as setData, but the email comes from the response, and there is no toast
	 * and no hand-off. channelLogin picks the toast and decides between the coupon screen and
	 * onLoginSuccess.
	 */
	private void setDataChannel(
			TrainPalChannelLoginResponseModel trainChannelLoginResponseModel) {

		String userName = trainChannelLoginResponseModel.getData().getFirstName()
				+ " "
				+ trainChannelLoginResponseModel.getData().getLastName();
		Login.setRegisterEmail(this,
				trainChannelLoginResponseModel.getData().getEmail());
		Login.setUserName(this, userName);
		Login.setInviteCode(this,
				trainChannelLoginResponseModel.getData().getInviteCode());
		LocalStoreUtils.setSubscribeToggle(
				trainChannelLoginResponseModel.getData().isSubscribe());
		SharePreUtils.newInstance().setAuth(
				trainChannelLoginResponseModel.getData().getAuth());

		// 保存卡
		userCards = new ArrayList<TrainPalCardInfoModel>();
		localUserCards = new ArrayList<TrainPalCardInfoModel>();
		if (trainChannelLoginResponseModel != null
				&& trainChannelLoginResponseModel.getData() != null) {
			userCards = trainChannelLoginResponseModel.getData().getUserCards();

		}

		if (userCards != null && userCards.size() > 0) {
			for (int i = 0; i < userCards.size(); i++) {
				TrainPalCardInfoModel model = new TrainPalCardInfoModel();
				TrainPalCardInfoModel trainPalCardInfoModel = userCards.get(i);
				model.setCardHolder(trainPalCardInfoModel.getCardHolder());
				model.setCv2(trainPalCardInfoModel.getCv2());
				model.setPostCode(trainPalCardInfoModel.getPostCode());
				model.setCardNum(trainPalCardInfoModel.getCardNum());
				model.setCardID(trainPalCardInfoModel.getCardID());
				model.setExpiryMonth(trainPalCardInfoModel.getExpiryMonth());
				model.setExpiryYear(trainPalCardInfoModel.getExpiryYear());
				model.setCardType(trainPalCardInfoModel.getCardType());
				localUserCards.add(model);
			}
		}

		if (localUserCards != null && localUserCards.size() > 0) {
			TrainDBUtil.insertCardList((ArrayList<TrainPalCardInfoModel>) localUserCards);
		}
		updateFCMTokenAndPushToggle(false);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// 100 is the request code of the Google sign-in intent
		if (requestCode == 100) {
			StartLoading("       "
					+ TPI18nUtil.getString(R.string.key_train_loading_hint));
			GoogleSignInResult result = Auth.GoogleSignInApi
					.getSignInResultFromIntent(data);
			// The loading view started here is closed by the Google listener callbacks, or by
			// channelLogin once its request finishes.
			googleLogin.handleSignInResult(result);
		} else {
			// Any other request code goes to the Facebook callback manager, but only after a
			// Facebook login has been started on this screen.
			if (faceBookLogin != null
					&& faceBookLogin.getCallbackManager() != null) {
				StartLoading("       "
						+ TPI18nUtil.getString(R.string.key_train_loading_hint));
				faceBookLogin.getCallbackManager().onActivityResult(requestCode,
						resultCode, data);
			}
		}
	}

	/**
	 * A new Facebook helper is created on every click. Success sends the access token to
	 * channelLogin; the no-email, error and cancel callbacks only report the outcome and close the
	 * loading view.
	 */
	private void facebook_login() {
		faceBookLogin = new FaceBookLogin(this);
		faceBookLogin.hideLogout();
		faceBookLogin.login(this);
		faceBookLogin.setFacebookListener(new FaceBookLogin.FacebookListener() {


			@Override
			public void onLoginSuccess(FaceBookUser userModel, String accessToken) {

				ServiceInfoUtil.pushActionControl("TrainLoginActivity",
						"facebook_login","Success");
				channelLogin("Facebook", accessToken);
			}

			@Override
			public void onLoginSuccessButNoEmail() {
				ServiceInfoUtil.pushActionControl("TrainLoginActivity",
						"facebook_login","NoEmail");
				StopLoading();
			}

			@Override
			public void onLoginError() {
				ServiceInfoUtil.pushActionControl("TrainLoginActivity",
						"facebook_login","Error");
				StopLoading();
			}

			@Override
			public void onLoginCancel() {
				ServiceInfoUtil.pushActionControl("TrainLoginActivity",
						"facebook_login","Cancel");
				StopLoading();
			}
		});

	}

	/**
	 * Requires googleLogin to exist; when it does not, the exception is caught by onViewClicked. A
	 * successful sign-in passes the account's ID token to channelLogin, and every other callback
	 * reports and closes the loading view.
	 */
	private void google_login() {
		googleLogin.HideSignOut();
		googleLogin.signIn(this);

		googleLogin.setGoogleSignListener(new GoogleLogin.GoogleSignListener() {
			@Override
			public void googleLoginSuccess(GoogleSignInAccount signInAccount) {
				ServiceInfoUtil.pushActionControl("TrainLoginActivity",
						"google_login","Success");
				channelLogin("Google",
						signInAccount.getIdToken());

			}

			@Override
			public void googleLoginSuccessButNoEmail() {
				ServiceInfoUtil.pushActionControl("TrainLoginActivity",
						"google_login","NoEmail");
				StopLoading();
			}

			@Override
			public void googleLoginFail() {
				ServiceInfoUtil.pushActionControl("TrainLoginActivity",
						"google_login","Error");
				StopLoading();
			}

			@Override
			public void googleLogoutSuccess() {
				ServiceInfoUtil.pushActionControl("TrainLoginActivity",
						"google_login","LogoutSuccess");
				StopLoading();
			}

			@Override
			public void googleLogoutFail() {
				ServiceInfoUtil.pushActionControl("TrainLoginActivity",
						"google_login","LogoutFail");
				StopLoading();
			}
		});
	}

	/**
	 * The Google client connection follows the visible lifecycle: connect on start, disconnect on
	 * stop, and only when the client was created.
	 */
	@Override
	public void onStart() {
		super.onStart();
		if (googleLogin != null)
			googleLogin.connect();
	}

	@Override
	public void onStop() {
		super.onStop();
		if (googleLogin != null)
			googleLogin.disconnect();
	}

	/**
	 * Releases the auto-managed Google client before the activity goes away; any exception there
	 * is logged and ignored so destroy still completes.
	 */
	@Override
	public void onDestroy() {
		try {
			if (googleLogin != null) {
				googleLogin.mGoogleApiClient.stopAutoManage(this);
				googleLogin.mGoogleApiClient.disconnect();
			}
		} catch (Exception ex) {
			Log.e("aaa", "11");
		}
		if (instance == this) {
			instance = null;
		}
		super.onDestroy();
	}

	/**
	 * Sends the provider name and its token, plus any stored event tag, to the channel login
	 * endpoint.
	 */
	private void channelLogin(String channel, String data) {

		final TrainPalChannelLoginRequestModel requestModel = new TrainPalChannelLoginRequestModel();
		TrainPalChannelLoginRequestDataModel dataModel = new TrainPalChannelLoginRequestDataModel();
		dataModel.setChannel(channel);
		dataModel.setEventTag(LocalStoreUtils.getEventTag());
		dataModel.setData(data);
		requestModel.setData(dataModel);

		TrainService.getInstance().requestChannelReg(TrainLoginActivity.this,
				"uk/api/v2/account/ChannelLogin", requestModel,
				new PalCallBack<TrainPalChannelLoginResponseModel>() {
					@Override
					public void onSuccess(String method,
										  TrainPalChannelLoginResponseModel responseModel) {

						StopLoading();

						// A null response or null data ends the flow silently after the loading
						// view is closed.
						if (responseModel == null) {
							return;
						}

						if (responseModel.getData() == null) {
							return;
						}

						setDataChannel(responseModel);
						// The comparison ignores case, and every channel other than Facebook gets
						// the Google success message.
						if (requestModel.getData().getChannel().equalsIgnoreCase(
								"Facebook")) {
							setToast(TPI18nUtil.getString(R.string.key_train_sign_in_successfully_with_facebook));
						} else {
							setToast(TPI18nUtil.getString(R.string.key_train_sign_in_successfully_with_google));
						}

						EventBus.getDefault().post(new EventCouponMessage(
								"event_main_coupon_refresh"));
						UbtUtil.setUBTInitEnv(TrainLoginActivity.this);
						// A newly registered channel account goes to the register coupon screen,
						// clears the stored event tag, reports a register event and closes this
						// screen. An existing account reports a login and follows the normal
						// hand-off.
						if (responseModel.getData().isRegist()) {

							TrainPalLocalRegisterCouponModel model = new TrainPalLocalRegisterCouponModel();
							model.setEmail(responseModel.getData().getEmail());
							model.setRegisterType("register_coupon_other");
							model.setSource(source);
							ActivityPalHelper.showTrainRegisterCouponActivity(TrainLoginActivity.this, model);
							LocalStoreUtils.setEventTag(null);
							ServiceInfoUtil.youMEven(PalApplication.getInstance().getApplicationContext(), "Register", channel);
							finish();
						} else {

							ServiceInfoUtil.youMEven(PalApplication.getInstance().getApplicationContext(), "Login", channel);
							onLoginSuccess();
						}
					}

					@Override
					public void onFail(int errCode, String errMsg) {
						StopLoading();
						// Failures with an empty message close the loading view without showing
						// anything.
						if (!StringUtil.emptyOrNull(errMsg)) {
							MaterialToast.showToast(errMsg);
						}
					}
				});
	}


	/**
	 * Reads the current push token and the stored push toggle, then maps them to an operation
	 * code. Sign-out gives "3" regardless of the toggle; when signed in, toggle on gives "1" and
	 * toggle off gives "2". For example, isSignout false with toggle true sends "1".
	 */
	private void updateFCMTokenAndPushToggle(boolean isSignout) {
		String token = FirebaseInstanceId.getInstance().getToken();
		boolean toggle = LocalStoreUtils.getPushToggle();

		String operType;
		if (isSignout) {
			operType = "3";
		} else if (toggle) {
			operType = "1";
		} else {
			operType = "2";
		}

		requestFCMUpload(token, operType);
	}

	private void requestFCMUpload(String token, String operType) {
		TrainFCMUploadRequestDataModel dataModel = new TrainFCMUploadRequestDataModel();
		dataModel.setDeviceToken(token);
		dataModel.setOperType(operType);

		TrainFCMUploadRequestModel requestModel = new TrainFCMUploadRequestModel();
		requestModel.setData(dataModel);

		// The upload result is ignored in both callbacks, so login never waits on it or fails
		// because of it.
		TrainService.getInstance().requestFCMUpload(mContext, "uk/api/v2/fcm/upload", requestModel, new PalCallBack<TrainFCMUploadResponseModel>() {
			@Override
			public void onSuccess(String method, TrainFCMUploadResponseModel responseModel) {

			}

			@Override
			public void onFail(int errCode, String errMsg) {

			}
		});

	}

	/**
	 * When the main activity is not among the tracked activities, it is opened before this screen
	 * finishes; otherwise this screen just finishes.
	 */
	private void onWebFinish() {

		if (!ApplicationValue.getInstance().containsActivity(
				MainActivity.instance)) {

			ActivityPalHelper.showMainActivity(TrainLoginActivity.this);
			finish();

		} else {
			finish();
		}

	}

	/**
	 * The back press is reported and then routed through the same main-screen check as the toolbar
	 * close icon.
	 */
	@Override
	public void onBackPressed() {

		super.onBackPressed();
		ServiceInfoUtil.pushActionControl("TrainLoginActivity", "back_press");
		onWebFinish();
	}

	@Override
	public void onClick(View view) {

	}
}
