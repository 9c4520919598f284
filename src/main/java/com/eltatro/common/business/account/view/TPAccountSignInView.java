/*
 * Account page header that shows either a signed-in block with the user's name or a signed-out
 * prompt with a sign-in button, picked from UserProfileStore.isRegisteredUser() each time the
 * views are refreshed. Callers chain setTraianPalStar and setOnClickManageAccountListener and then
 * call build(). The setters only store values, and build() reads login state, name and star info
 * at that moment. A star badge appears only for a registered user whose star info says isStar
 * while LocaleHelper.isCurrentLocale() is false. The sign-in button opens the login-way chooser
 * and records several tracking events. A tap on the signed-in block is tracked and then handed to
 * the host's listener.
 */
package com.eltatro.common.business.account.view;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.eltatro.base.component.shark.view.TPI18nButtonView;
import com.eltatro.base.component.shark.view.TPI18nTextView;
import com.eltatro.base.component.ubt.UbtUtil;
import com.eltatro.base.model.common.TPStarInfoModel;
import com.eltatro.base.model.local.TPLocalSignInModel;
import com.eltatro.base.view.TPLottieImageView;
import com.eltatro.train.R;

import app.localization.StringResources;

import java.util.HashMap;

import trace.ubt.PageIds;

import app.locale.LocaleHelper;

import app.jsbridge.RnRouter;

import com.eltatro.base.util.util.StringUtils;
import app.util2.UbtTracker;

import app.router.TrainNavigator;
import app.locale.UserProfileStore;
import app.trace.AccountTraceHelper;
import app.trace.UbtTraceHelper;
import signin.tracking.SignInTracker;

/**
 * Implements OnClickListener so the sign-in button can use this object as its handler; onClick
 * picks out the button by its id.
 */
public class TPAccountSignInView extends RelativeLayout implements View.OnClickListener{

    private Context context;
    private RelativeLayout beforeLoginLayout;
    private LinearLayout afterLoginLayout;

    private TPI18nTextView beforeTitleText;
    private TPI18nTextView beforeMessageText;

    private TPI18nTextView afterTitleText;

    private TPI18nButtonView loginButton;

    /**
     * Stays null until setTraianPalStar is called, and null keeps the star badge hidden.
     */
    private TPStarInfoModel starInfo;

    private ImageView starIcon;
    private TPLottieImageView lottieView;
    /**
     * Optional; when it is null, tapping the signed-in block only records the tracking event.
     */
    private OnClickManageAccountListener onClickManageAccountListener;

    public TPAccountSignInView(Context context) {
        this(context, null);
        this.context = context;
    }

    public TPAccountSignInView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.context = context;
    }

    /**
     * The other two constructors delegate here, so inflation and binding run once for each
     * instance.
     */
    public TPAccountSignInView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(context);
    }

    private void initView(Context context) {
        // Inflating with this as root attaches the layout's children to this view, and the
        // returned view is this layout itself.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_account_signin_view, this);
        bindViews(view);
        bindListeners();
    }

    private void bindListeners() {
        loginButton.setOnClickListener(this);
        // The tracking event is sent before the callback, so it is recorded even when no listener
        // is set.
        afterLoginLayout.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                trackEvent("TPATTaccountPage_editProfile_click");
                if (onClickManageAccountListener != null) onClickManageAccountListener.onClickManageAccount();
            }
        });

    }

    private void bindViews(View view) {
        beforeLoginLayout = view.findViewById(R.id.layout_before_login);
        afterLoginLayout = view.findViewById(R.id.layout_after_login);

        beforeTitleText = view.findViewById(R.id.tv_before_title);
        beforeMessageText = view.findViewById(R.id.tv_before_message);


        afterTitleText = view.findViewById(R.id.tv_after_title);

        loginButton = view.findViewById(R.id.btn_login);
        starIcon = view.findViewById(R.id.iv_tp_star);
        lottieView = (TPLottieImageView) view.findViewById(R.id.lottie_before_right);
        // The animation starts loading as soon as views are bound, whatever the login state is.
        lottieView.playNetUrl("https://cdn.example/files/6/app/1os4v12000fppofo97915.json");
    }


    /**
     * Reads the current login and star state, so call it again after the state changes to update
     * the header.
     */
    public TPAccountSignInView build() {
        refreshViews();
        return this;
    }

    /**
     * Only stores the model; the badge changes on the next build().
     */
    public TPAccountSignInView setTraianPalStar(TPStarInfoModel starDetailModel) {
        starInfo = starDetailModel;
        return this;
    }

    /**
     * Login blocks are set first and the star badge after, with each step checking
     * isRegisteredUser() on its own.
     */
    private void refreshViews() {
        // 根据登录状态显示对应视图
        updateLoginState();

        updateStarVisibility();
    }

    private void updateStarVisibility() {
        boolean isLogin = UserProfileStore.isRegisteredUser();

        boolean isStarInfo = starInfo != null && starInfo.isStar();
        // Example: registered user, isStar true, isCurrentLocale() true gives false, so the badge
        // is GONE.
        boolean isVisible = isLogin && isStarInfo && !LocaleHelper.INSTANCE.isCurrentLocale();
        if (isVisible) {
            starIcon.setVisibility(View.VISIBLE);
            // The listener is set again on each refresh and replaces the previous one.
            starIcon.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    UbtTraceHelper.trackPage("TPATTaccountPage_tpStar_click", PageIds.ACCOUNT);
                    RnRouter.openStarDetailPage();
                }
            });
        } else {
            starIcon.setVisibility(View.GONE);
        }
    }

    private void updateLoginState() {
        // 显示用户信息
        if (UserProfileStore.isRegisteredUser()) {
            // 登录状态：显示用户信息
            afterLoginLayout.setVisibility(View.VISIBLE);
            beforeLoginLayout.setVisibility(GONE);

            String email = null;
            // A name that is blank after trimming falls back to the localized default label;
            // otherwise the trimmed name is shown.
            if (StringUtils.isEmpty(UserProfileStore.getUkName(context).trim())) {
                email = StringResources.getString(R.string.key_train_account_trainpaller);
            } else {
                email = UserProfileStore.getUkName(context).trim();
            }
            
            afterTitleText.setText(email);

        } else {
            // 未登录状态：显示登录提示
            afterLoginLayout.setVisibility(View.GONE);
            beforeLoginLayout.setVisibility(View.VISIBLE);

            // A comma is added after the localized label, so the title ends in ",".
            beforeTitleText.setText(StringResources.getString(R.string.key_train_account_notlogin_label) + ",");
            // The subtitle string is parsed as HTML, so markup inside it renders as styled text
            // instead of raw tags.
            beforeMessageText.setText(Html.fromHtml(StringResources.getString(R.string.key_train_account_notlogin_subtitle_v3)));
            loginButton.setText(StringResources.getString(R.string.key_train_account_notlogin_button_text_v2));
        }
    }

    public TPAccountSignInView setEmail(String email) {
        return this;
    }

    public TPAccountSignInView setOnClickManageAccountListener(OnClickManageAccountListener onClickManageAccountListener) {
        this.onClickManageAccountListener = onClickManageAccountListener;
        return this;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_login) {
            UbtUtil.setSourceCode("sign_account", context);
            UbtTracker.trackEvent("AccountFragment", "loginButton");
            AccountTraceHelper.traceEvent("sign in");

            // Tells the login flow where it was opened from, through the source string and
            // loginSource 1.
            TPLocalSignInModel bundleModel = new TPLocalSignInModel();
            bundleModel.setSource("login_from_account");
            bundleModel.setLoginSource(1);
            // Navigation starts before the exposure and click events are tracked, and those calls
            // still run afterwards.
            TrainNavigator.openLoginWayChooser(context, bundleModel);
            SignInTracker.Companion.trackPageExposure(PageIds.ACCOUNT);
            trackEvent("TPATTaccountPage_signup_click");
        }
    }

    /**
     * Each object event sent from here carries the account page id and the current locale
     * alongside its key.
     */
    private void trackEvent(String key) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("PageId", PageIds.ACCOUNT);
        hashMap.put("Locale", LocaleHelper.INSTANCE.getLocale2());
        UbtTraceHelper.trackObject(key, hashMap);
    }

    /**
     * Implemented by the host to react when the signed-in block is tapped.
     */
    public interface OnClickManageAccountListener {
        void onClickManageAccount();
    }
}
