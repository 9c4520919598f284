/*
 * Lets the user verify a passenger's frequent-flyer card with a password and then opens that
 * card's detail screen. onCreate builds the toolbar and views, passes the intent extras to the
 * presenter, and asks it for an input check so the Done control starts in the right state. Each
 * password edit and each change of the keep-login checkbox goes to the presenter. The presenter
 * drives the screen back through showData, setDoneStatus, the loading dialog and error alerts. On
 * success the screen may publish an update message, then launches FlightTravelerCardsActivity with
 * the returned token and closes itself. Each method first hands its call to PatchProxy and returns
 * early when the proxy marks the call as supported.
 */
package com.ctrip.ibu.flight.module.passengerpackage.view;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.ctrip.ibu.flight.business.jmodel.BaseCardInfoType;
import com.ctrip.ibu.flight.business.jmodel.PassengerCardInfoType;
import com.ctrip.ibu.flight.common.base.IFlightBasePresenter;
import com.ctrip.ibu.flight.common.base.activity.FlightBaseActivity;
import com.ctrip.ibu.flight.module.passengerpackage.IFlightValidatePassengerCard;
import com.ctrip.ibu.flight.module.passengerpackage.presenter.FlightValidatePassengerCardPresenter;
import com.ctrip.ibu.flight.tools.helper.dialoghelper.FlightDialogViewHelper;
import com.ctrip.ibu.flight.tools.utils.FlightI18nUtil;
import com.ctrip.ibu.flight.tools.utils.FlightLanguageUtil;
import com.ctrip.ibu.flight.trace.ubt.FlightLogUtil;
import com.ctrip.ibu.flight.widget.FlightMultiViewSupport2Kt;
import com.ctrip.ibu.flight.widget.baseview.FlightEditText;
import com.ctrip.ibu.flight.widget.baseview.FlightIconFontView;
import com.ctrip.ibu.flight.widget.baseview.FlightTextView;
import com.ctrip.ibu.flight.widget.dialog.FlightH5DialogView;
import com.ctrip.ibu.framework.baseview.widget.shadow.ShadowCard;
import com.ctrip.ibu.framework.baseview.widget.textinputview.TextWatcherWrapper;
import com.ctrip.ibu.framework.common.trace.entity.PVPair;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

import messagehub.MessageHubCounter;

public class FlightValidatePassengerCardActivity extends FlightBaseActivity implements IFlightValidatePassengerCard.IView, View.OnClickListener {

    // Robust hot-patch redirect hook
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set only in createPresenter_2; onCreate and every listener below call through it.
     */
    private IFlightValidatePassengerCard.IPresenter mPresenter;

    private FlightTextView tvAirline;
    private FlightTextView tvPassenger;
    private FlightTextView tvUsername;
    /**
     * Two Done controls take turns: setDoneStatus shows either tvDoneUnable or cardEnable. Only
     * tvDoneEnable gets a click listener, so only it can trigger the verify action.
     */
    private FlightTextView tvDoneEnable;
    private FlightTextView tvDoneUnable;
    private ShadowCard cardEnable;
    private FlightIconFontView ivTip;
    private FlightTextView tvProtocol;

    @Override
    public int getContentLayout() {
        return R.layout.activity_flight_validate_passenger_card;
    }

    @Override
    public PVPair getPVPair() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4070, new Class[0]);
        if (proxyResult.isSupported) {
            return (PVPair) proxyResult.result;
        }
        return new PVPair("10650011795", "FFPNotLoggedIn");
    }

    private void initToolbar() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4072, new Class[0]).isSupported) {
            return;
        }
        getToolbar().setTitle(FlightI18nUtil.getString(R.string.key_flight_travel_verify_title))
                .setTitleColor(R.color.color_black_alias)
                .showShadow();
    }

    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4073, new Class[0]).isSupported) {
            return;
        }
        // rlPassword, cbKeepPassword and etPassword stay local variables, and only the listeners
        // attached here keep using them.
        RelativeLayout rlPassword = findViewById(R.id.rl_password);
        CheckBox cbKeepPassword = findViewById(R.id.cb_keep_status);
        ivTip = findViewById(R.id.iv_tip);
        tvProtocol = findViewById(R.id.tv_protocol);
        tvAirline = findViewById(R.id.tv_airline);
        tvPassenger = findViewById(R.id.tv_passenger);
        tvUsername = findViewById(R.id.tv_username);
        FlightEditText etPassword = findViewById(R.id.tv_password);
        tvDoneEnable = findViewById(R.id.tv_done_enable);
        tvDoneUnable = findViewById(R.id.tv_done_unable);
        cardEnable = findViewById(R.id.card_enable);

        // On each text change the trimmed password is stored before checkInputStatus runs, so the
        // check sees the new value; typing "  ab " stores "ab".
        etPassword.addTextChangedListener(new TextWatcherWrapper() {
            @Override
            public void onRealTextChange(CharSequence s, int start, int before, int count) {
                if (PatchProxy.proxy(new Object[]{s, new Integer(start), new Integer(before), new Integer(count)}, this, changeQuickRedirect, false, 4084, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}).isSupported) {
                    return;
                }
                mPresenter.onPasswordInput(s.toString().trim());
                mPresenter.checkInputStatus();
            }
        });

        // Every change of the checkbox is passed on, but the trace is logged only when it becomes
        // checked.
        cbKeepPassword.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (PatchProxy.proxy(new Object[]{buttonView, new Byte(isChecked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 4083, new Class[]{CompoundButton.class, Boolean.TYPE}).isSupported) {
                return;
            }
            mPresenter.onKeepLoginChanged(isChecked);
            if (isChecked) {
                FlightLogUtil.logTrace("staywithlogin");
            }
        });

        // All five controls share this activity's onClick, which tells them apart by identity.
        rlPassword.setOnClickListener(this);
        cbKeepPassword.setOnClickListener(this);
        ivTip.setOnClickListener(this);
        tvDoneEnable.setOnClickListener(this);
        tvProtocol.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4078, new Class[0]).isSupported) {
            return;
        }
        // The back press is logged before the default back handling finishes the screen.
        FlightLogUtil.logDevClick("tool_bar_back");
        super.onBackPressed();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 4071, new Class[]{Bundle.class}).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);

        initToolbar();
        initViews();
        // The extras bundle goes to the presenter as is, and the status check comes after it so
        // the first Done state reflects the loaded data.
        mPresenter.initData(getIntent().getExtras());
        mPresenter.checkInputStatus();
    }

    @Override
    public IFlightBasePresenter createPresenter() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4082, new Class[0]);
        if (proxyResult.isSupported) {
            return (IFlightBasePresenter) proxyResult.result;
        }
        return createPresenter_2();
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 4081, new Class[]{View.class}).isSupported) {
            return;
        }
        if (v == ivTip) {
            // The tip icon opens an alert with the keep-login explanation and records a trace.
            FlightMultiViewSupport2Kt.showFlightAlertDialog(this, FlightI18nUtil.getString(R.string.key_flight_travel_keep_alive_tips));
            FlightLogUtil.logTrace("checknotice");
        } else if (v == tvDoneEnable) {
            // Only the enabled Done control reaches here; the presenter starts the verification.
            mPresenter.onClickDone();
            FlightLogUtil.logTrace("verifyaboutfrequentflyer");
        } else if (v == tvProtocol) {
            // The current locale string is placed into the policy URL resource. The page opens
            // full screen in a web dialog that does not close when the web view is tapped.
            String flightVerifyPolicy = FlightLanguageUtil.getCurrentLocaleForUrl();
            FlightDialogViewHelper viewHelper = new FlightDialogViewHelper(this);
            FlightH5DialogView webViewPolicy = new FlightH5DialogView(this);
            webViewPolicy.loadUrl(getString(R.string.url_flight_gdpr_policy, flightVerifyPolicy), viewHelper);
            webViewPolicy.setWebViewClickDismiss(false);
            viewHelper.showFullScreenWhiteViewFadeIn(FlightI18nUtil.getString(R.string.key_flight_policy_terms_conditions_title), webViewPolicy, false);
            FlightLogUtil.logTrace("checkdisclaimeronverifypage");
        }
    }

    @Override
    public void showData(@Nullable PassengerCardInfoType passengerCard) {
        if (PatchProxy.proxy(new Object[]{passengerCard}, this, changeQuickRedirect, false, 4076, new Class[]{PassengerCardInfoType.class}).isSupported) {
            return;
        }
        // Airline name, passenger name and card number from the presenter's data fill the three
        // labels.
        tvAirline.setText(passengerCard.airlineName);
        tvPassenger.setText(passengerCard.passengerName);
        tvUsername.setText(passengerCard.ffpCardNo);
    }

    @Override
    public void setDoneStatus(boolean enable) {
        if (PatchProxy.proxy(new Object[]{new Byte(enable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 4077, new Class[]{Boolean.TYPE}).isSupported) {
            return;
        }
        // enable hides the disabled placeholder and shows cardEnable; false does the opposite and
        // turns the placeholder off.
        if (enable) {
            tvDoneUnable.setEnabled(true);
            tvDoneUnable.setVisibility(View.GONE);
            cardEnable.setVisibility(View.VISIBLE);
        } else {
            tvDoneUnable.setEnabled(false);
            tvDoneUnable.setVisibility(View.VISIBLE);
            cardEnable.setVisibility(View.GONE);
        }
    }

    @Override
    public void onValidateCardSuccess(BaseCardInfoType baseCardInfoType, boolean keepPassword) {
        if (PatchProxy.proxy(new Object[]{baseCardInfoType, new Byte(keepPassword ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 4079, new Class[]{BaseCardInfoType.class, Boolean.TYPE}).isSupported) {
            return;
        }
        // The update message goes out only when keepPassword is true, with that boolean as its
        // payload under "update_passenger_card".
        if (keepPassword) {
            MessageHubCounter.getInstance().publish(keepPassword, "update_passenger_card");
        }
        // The detail screen is opened with the token from the verified card's base info. This
        // screen then finishes, so going back from the details skips the password form.
        FlightTravelerCardsActivity.start(this, baseCardInfoType.token);
        finish();
    }

    @Override
    public void showErrorMessage(@Nullable String message) {
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 4080, new Class[]{String.class}).isSupported) {
            return;
        }
        // The message goes straight to the shared alert dialog helper.
        FlightMultiViewSupport2Kt.showFlightAlertDialog(this, message);
    }

    @Override
    public void showLoadingView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4074, new Class[0]).isSupported) {
            return;
        }
        // Loading here uses a dialog over the form, which hideLoadingView removes.
        showFlightLoadingDialog();
    }

    @Override
    public void hideLoadingView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4075, new Class[0]).isSupported) {
            return;
        }
        hideFlightLoadingDialog();
    }

    /**
     * Builds the presenter and keeps it in mPresenter, so the listeners and onCreate can reach it
     * through that field.
     */
    public IFlightValidatePassengerCard.IPresenter createPresenter_2() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4069, new Class[0]);
        if (proxyResult.isSupported) {
            return (IFlightValidatePassengerCard.IPresenter) proxyResult.result;
        }
        mPresenter = new FlightValidatePassengerCardPresenter();
        return mPresenter;
    }
}
