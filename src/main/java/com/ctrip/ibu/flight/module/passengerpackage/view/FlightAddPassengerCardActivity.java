/*
 * Hosts the screen for adding a frequent-flyer card, acting as the view half of a presenter pair.
 * The activity's listeners pass picker results, trimmed text and checkbox changes to the
 * presenter, then ask it to recheck the form. The presenter calls back through setDoneStatus,
 * showPassword, the loading methods, showErrorMessage and onAddCardSuccess. Airline and passenger
 * are chosen in separate activities whose results return through onActivityResult, matched by
 * request codes 10030 and 10031. A successful add ends the screen with the new card in its result.
 */
package com.ctrip.ibu.flight.module.passengerpackage.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ctrip.ibu.flight.business.jmodel.AirlineInfoType;
import com.ctrip.ibu.flight.business.jmodel.BaseCardInfoType;
import com.ctrip.ibu.flight.business.jmodel.Passenger;
import com.ctrip.ibu.flight.common.base.IFlightBasePresenter;
import com.ctrip.ibu.flight.common.base.activity.FlightBaseActivity;
import com.ctrip.ibu.flight.module.passengerpackage.IFlightAddPassengerCard;
import com.ctrip.ibu.flight.module.passengerpackage.presenter.FlightAddPassengerCardPresenter;
import com.ctrip.ibu.flight.tools.extensions.FlightSharkExtensionsKt;
import com.ctrip.ibu.flight.tools.helper.dialoghelper.FlightDialogViewHelper;
import com.ctrip.ibu.flight.tools.utils.FlightI18nUtil;
import com.ctrip.ibu.flight.tools.utils.FlightLanguageUtil;
import com.ctrip.ibu.flight.tools.utils.FlightPassengerUtil;
import com.ctrip.ibu.flight.trace.ubt.FlightLogUtil;
import com.ctrip.ibu.flight.widget.FlightMultiViewSupport2Kt;
import com.ctrip.ibu.flight.widget.baseview.FlightIconFontView;
import com.ctrip.ibu.flight.widget.baseview.FlightTextView;
import com.ctrip.ibu.flight.widget.dialog.FlightH5DialogView;
import com.ctrip.ibu.framework.baseview.widget.shadow.ShadowCard;
import com.ctrip.ibu.framework.baseview.widget.textinputview.IBUTextInput;
import com.ctrip.ibu.framework.common.trace.entity.PVPair;
import com.eltatro.train.R;

import app.accessibility2.BaseContextWrapper;

public class FlightAddPassengerCardActivity extends FlightBaseActivity implements IFlightAddPassengerCard.IView, View.OnClickListener {
    /**
     * Assigned only in createAddCardPresenter; onCreate and every listener call it, so it must be
     * set before they run.
     */
    private IFlightAddPassengerCard.IPresenter mPresenter;

    @Override
    public int getContentLayout() {
        return R.layout.activity_flight_add_passenger_card;
    }

    private FlightTextView tvDoneEnable;
    private FlightTextView tvDoneUnable;
    private ShadowCard cardEnable;
    private FlightTextView tvProtocol;
    private LinearLayout llKeepStatus;
    private FlightIconFontView ivTip;
    private IBUTextInput etAirLine;
    private IBUTextInput etPassenger;
    private IBUTextInput etPassword;

    /**
     * The title comes from a localized string resource, and the toolbar draws a shadow below it.
     */
    private void initToolbar() {
        getToolbar().setTitle(FlightI18nUtil.getString(R.string.key_flight_travel_add_title, new Object[0]));
        getToolbar().setTitleColor(R.color.color_black_alias);
        getToolbar().showShadow();
    }

    /**
     * Looks up every widget and sets localized hints. It wires click, focus, text and check
     * listeners that forward input to the presenter and log traces. onCreate runs it before
     * initData, so the listeners exist before the presenter fills in any data.
     */
    private void initViews() {
        final CheckBox cbKeepStatus = findViewById(R.id.cb_keep_status);
        this.ivTip = findViewById(R.id.iv_tip);
        tvProtocol = findViewById(R.id.tv_protocol);
        final ConstraintLayout clAirline = findViewById(R.id.cl_airline);
        this.etAirLine = findViewById(R.id.et_airline);
        final ConstraintLayout clPassenger = findViewById(R.id.cl_passenger);
        this.etPassenger = findViewById(R.id.et_passenger);
        final IBUTextInput etCardNo = findViewById(R.id.tv_card_no);
        this.etPassword = findViewById(R.id.tv_password);
        tvDoneEnable = findViewById(R.id.tv_done_enable);
        tvDoneUnable = findViewById(R.id.tv_done_unable);
        cardEnable = findViewById(R.id.card_enable);
        llKeepStatus = findViewById(R.id.ll_keep_status);
        etAirLine.setHint(FlightSharkExtensionsKt.shark(R.string.key_flight_travel_add_airline_select, new Object[0]));
        etAirLine.setSecondHint(FlightSharkExtensionsKt.shark(R.string.key_flight_travel_add_airline, new Object[0]));
        etPassenger.setHint(FlightSharkExtensionsKt.shark(R.string.key_flight_travel_add_passenger_select, new Object[0]));
        etCardNo.setHint(FlightSharkExtensionsKt.shark(R.string.key_flight_travel_add_card_number_tips, new Object[0]));
        etPassword.setHint(FlightSharkExtensionsKt.shark(R.string.key_flight_travel_add_password_tips, new Object[0]));

        // Touching the field opens the airline club picker instead of the keyboard
        clAirline.setOnTouchListener((v, event) -> {
            if ((event.getAction() == MotionEvent.ACTION_UP)) {
                FlightLogUtil.logTrace("C_FLT_IBU_FFPmanage_addpage_program");
                Intent intent = new Intent(FlightAddPassengerCardActivity.this, FlightSelectAirlineClubActivity.class);
                // 10030 must match the airline branch in onActivityResult, or the chosen club is
                // dropped.
                startActivityForResult(intent, 10030);
            }
            return true;
        });


        // Touching the field opens the passenger picker instead of the keyboard
        clPassenger.setOnTouchListener((v, event) -> {
            if ((event.getAction() == MotionEvent.ACTION_UP)) {
                FlightLogUtil.logTrace("C_FLT_IBU_FFPmanage_addpage_select");
                Intent intent = new Intent(FlightAddPassengerCardActivity.this, FlightSelectPassengerActivity.class);
                // 10031 is matched by the passenger branch in onActivityResult.
                startActivityForResult(intent, 10031);
            }
            return true;
        });

        // Focus listeners only log a trace when the field gains focus, not when it loses it.
        etCardNo.addFocusChangedListener((view, hasFocus) -> {
            if (hasFocus)
                FlightLogUtil.logTrace("C_FLT_IBU_FFPmanage_addpage_number");

        });
        etPassword.addFocusChangedListener((view, hasFocus) -> {
            if (hasFocus)
                FlightLogUtil.logTrace("C_FLT_IBU_FFPmanage_addpage_password");

        });
        etCardNo.setTextChangedListener(new IBUTextInput.TextChangedListener() {
            @Override
            public void onRealTextChange(CharSequence s, int start, int before, int count) {
                // The card number is reported through onUsernameInput. Trimming means "  123 "
                // reaches the presenter as "123", and spaces alone count as empty.
                mPresenter.onUsernameInput(s.toString().trim());
                // Rechecking after each keystroke lets the presenter update the done button
                // through setDoneStatus as the form changes.
                mPresenter.checkInputStatus();
            }
        });
        etPassword.setTextChangedListener(new IBUTextInput.TextChangedListener() {
            @Override
            public void onRealTextChange(CharSequence s, int start, int before, int count) {
                // The password is trimmed the same way before the presenter stores it.
                mPresenter.onPasswordInput(s.toString().trim());
                mPresenter.checkInputStatus();
            }
        });
        // Every toggle logs the generic trace and updates the presenter, and "keeplogin" is logged
        // only when the box becomes checked.
        cbKeepStatus.setOnCheckedChangeListener((buttonView, isChecked) -> {
            FlightLogUtil.logTrace("C_FLT_IBU_FFPmanage_addpage_logged");
            mPresenter.onKeepLoginChanged(isChecked);
            if (isChecked)
                FlightLogUtil.logTrace("keeplogin");
        });
        cbKeepStatus.setOnClickListener(this);
        ivTip.setOnClickListener(this);
        tvDoneEnable.setOnClickListener(this);
        tvProtocol.setOnClickListener(this);
    }


    @Override
    public IFlightBasePresenter createPresenter() {
        return createAddCardPresenter();
    }

    /**
     * Stores the presenter in mPresenter as well as returning it, so this activity keeps its own
     * typed reference for later calls.
     */
    public IFlightAddPassengerCard.IPresenter createAddCardPresenter() {
        mPresenter = new FlightAddPassengerCardPresenter();
        return mPresenter;
    }

    @Override
    public Context createAccessibleContextWithBase(Context baseContext) {
        return super.createAccessibleContextWithBase(baseContext);
    }

    @Override
    public PVPair getPVPair() {
        // Page-view identifier and page name that the tracing framework reports for this screen.
        return new PVPair("10650011786", "AddFFPCard");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar();
        initViews();
        // The launching intent's extras go to the presenter, and the form is checked once so the
        // done button starts in the correct state.
        mPresenter.initData(getIntent().getExtras());
        mPresenter.checkInputStatus();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Logged on every start, which includes coming back from the airline or passenger picker.
        FlightLogUtil.logTrace("S_FLT_IBU_FFPmanage_addpage");
    }

    @Override
    public void setDoneStatus(boolean enable) {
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
    public void showLoadingView() {
        showFlightLoadingDialog();
    }

    @Override
    public void hideLoadingView() {
        hideFlightLoadingDialog();
    }

    @Override
    public void onAddCardSuccess(BaseCardInfoType cardInfo) {
        // The target class is set on the intent, but setResult only returns it as result data to
        // the caller. The card travels under "KeyFlightAddedCardInfo".
        Intent i = new Intent(FlightAddPassengerCardActivity.this, FlightPassengerCardPackageActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("KeyFlightAddedCardInfo", cardInfo);
        i.putExtras(bundle);
        setResult(RESULT_OK, i);
        finish();
    }

    @Override
    public void showErrorMessage(String error) {
        FlightMultiViewSupport2Kt.showFlightAlertDialog(this, error);
    }

    @Override
    public void showPassword(boolean visible) {
        // The password field and the keep-login row are shown or hidden together.
        etPassword.setVisibility(visible ? View.VISIBLE : View.GONE);
        llKeepStatus.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (!visible) {
            // Clearing the field and the presenter's copy keeps a hidden password from staying in
            // the form state.
            etPassword.setText("");
            mPresenter.onPasswordInput("");
        }
    }

    @Override
    public void onBackPressed() {
        FlightLogUtil.logDevClick("tool_bar_back");
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // Views are matched by identity against the stored fields. A click on the checkbox falls
        // through every branch, because its work is done by the checked-change listener.
        if (v == ivTip) {
            FlightMultiViewSupport2Kt.showFlightAlertDialog(this, FlightI18nUtil.getString(R.string.key_flight_travel_keep_alive_tips, new Object[0]));
            FlightLogUtil.logTrace("explanationofkeeplogin");
        } else if (v == tvDoneEnable) {
            mPresenter.onClickDone();
            FlightLogUtil.logTrace("completefrequentflyer");
            FlightLogUtil.logTrace("C_FLT_IBU_FFPmanage_addpage_done");

        }else if (v == tvProtocol){
            // The current locale is substituted into the policy URL string, so the page opens in
            // the user's language.
            Object[] params = new Object[]{FlightLanguageUtil.getCurrentLocaleForUrl()};
            final FlightDialogViewHelper helper = new FlightDialogViewHelper(this);
            final FlightH5DialogView dialogView = new FlightH5DialogView(this);
            dialogView.loadUrl(getString(R.string.url_flight_gdpr_policy, params), helper);
            // Passing false keeps the dialog from closing on taps inside the web page, and it
            // opens full screen with a localized title.
            dialogView.setWebViewClickDismiss(false);
            helper.showFullScreenWhiteViewFadeIn(FlightI18nUtil.getString(R.string.key_flight_policy_terms_conditions_title, new Object[0]), dialogView, false );
            FlightLogUtil.logTrace("checkdisclaimer");
        }
    }

    @Override

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a non-null data intent is handled, and resultCode is not checked, so any returned
        // data is applied.
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            if (requestCode == 10030) {
                AirlineInfoType ai = (AirlineInfoType) data.getSerializableExtra("KeyFlightSelectAirlineClub");
                // The label shows the code in parentheses before the name: code "AB" and name
                // "Sample Air" display as "(AB) Sample Air".
                etAirLine.setText("(" + ai.airlineCode + ") " + ai.airlineName);
                // The presenter gets the airline object itself, not the display text, then
                // rechecks whether the form is complete.
                mPresenter.onAirlineSelected(ai);
                mPresenter.checkInputStatus();
            } else if (requestCode == 10031) {
                Passenger p = (Passenger) data.getSerializableExtra("param_selected_passenger");
                // The visible name comes from FlightPassengerUtil, while the full Passenger object
                // goes to the presenter.
                etPassenger.setText(FlightPassengerUtil.getPassengerName(p));
                mPresenter.onPassengerSelected(p);
                mPresenter.checkInputStatus();
            }
        }
    }

}
