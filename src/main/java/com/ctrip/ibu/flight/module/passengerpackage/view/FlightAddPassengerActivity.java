/*
 * Collects a new passenger's surname, given name, birthday and gender, checks them when the
 * toolbar's done view is tapped, and passes the resulting Passenger to the presenter. initView
 * wires the input rows to one UICallback. That callback opens the name guide, a date picker and a
 * gender dialog. The picker and dialog write into the shared day, month, year and mGender fields,
 * which getBirth and getPassenger read back. On a successful request the passenger goes back to
 * the caller in the result intent and the activity finishes.
 */
package com.ctrip.ibu.flight.module.passengerpackage.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.TextViewCompat;

import com.ctrip.ibu.flight.business.jmodel.Passenger;
import com.ctrip.ibu.flight.common.base.activity.FlightBaseActivity;
import com.ctrip.ibu.flight.module.passengerpackage.IFlightAddPassenger;
import com.ctrip.ibu.flight.module.passengerpackage.presenter.FlightAddPassengerPresenter;
import com.ctrip.ibu.flight.tools.helper.dialoghelper.FlightDialogViewHelper;
import com.ctrip.ibu.flight.tools.utils.EditTextHelper;
import com.ctrip.ibu.flight.tools.utils.FlightDateTimeUtil;
import com.ctrip.ibu.flight.tools.utils.FlightI18nUtil;
import com.ctrip.ibu.flight.tools.utils.FlightLanguageUtil;
import com.ctrip.ibu.flight.trace.ubt.FlightLogUtil;
import com.ctrip.ibu.flight.widget.dialog.FlightH5DialogView;
import com.ctrip.ibu.flight.widget.view.FlightBookPassengerEditItemView;
import com.ctrip.ibu.framework.baseview.widget.picker.IBUDatePickerContainer;
import com.ctrip.ibu.framework.baseview.widget.picker.IBUDatePickerView;
import com.ctrip.ibu.framework.common.trace.entity.PVPair;
import com.ctrip.ibu.utility.DateTimeUtil;
import com.ctrip.ibu.utility.SoftKeyboardUtil;
import com.ctrip.ibu.utility.StringUtil;
import com.eltatro.train.R;

import java.util.Locale;

import org.joda.time.DateTime;

public class FlightAddPassengerActivity extends FlightBaseActivity implements IFlightAddPassenger.IView {

    /**
     * Bundle key under which onRequestAddPassengerSuccess stores the created Passenger as a
     * Serializable extra.
     */
    public static final String PARAM_NEW_PASSENGER = "param_new_passenger";

    private FlightBookPassengerEditItemView mSureNameView;
    private FlightBookPassengerEditItemView mGivenNameView;
    private FlightBookPassengerEditItemView mBirthView;
    private FlightBookPassengerEditItemView mGenderView;
    private IFlightAddPassenger.IPresenter mPresenter;
    /**
     * Birthday parts filled in by the date picker callback; month and day are 1-based. Year stays
     * 0 until a date is picked, which is what makes getBirth return an empty string and
     * isBirthValidate fail.
     */
    private int day = 1, month = 0, year = 0;
    /**
     * Gender code set by onSelectGender; null until the gender dialog reports a choice.
     */
    private String mGender;
    /**
     * viewHelper and viewNameRule are created lazily on the first guide click and reused on later
     * clicks.
     */
    private FlightDialogViewHelper viewHelper;
    private FlightH5DialogView viewNameRule;
    private LinearLayout llGuide;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The toolbar's done view calls onClickDone.
        initToolbar();
        initView();
    }

    private void initToolbar() {
        TextView rightView = new TextView(this);
        TextViewCompat.setTextAppearance(rightView, R.style.TextAppearance_Trip_Title_16sp);
        rightView.setText(FlightI18nUtil.getString(R.string.key_flight_done));
        rightView.setTextColor(getResources().getColor(R.color.color_branding_blue));
        rightView.setGravity(Gravity.CENTER);

        getToolbar()
                .setTitle(FlightI18nUtil.getString(R.string.key_flight_add_passenger_title))
                .setTitleColor(R.color.color_black_alias)
                .setRightView(rightView, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onClickDone();
                    }
                })
                .showShadow();
    }

    private void initView() {
        mSureNameView = findViewById(R.id.v_sur_name);
        mGivenNameView = findViewById(R.id.v_given_name);
        mBirthView = findViewById(R.id.v_birthday);
        mGenderView = findViewById(R.id.v_gender);
        llGuide = findViewById(R.id.ll_guide);

        // A single callback instance serves the guide link, the birthday and gender rows, and the
        // right-icon handlers of all four rows; its onClick tells the sources apart by comparing
        // view references.
        final UICallback callback = new UICallback();
        llGuide.setOnClickListener(callback);
        mBirthView.setOnClickListener(callback);
        mGenderView.setOnClickListener(callback);

        mSureNameView.initData(R.string.key_flight_guest_sur_name, R.string.key_flight_guest_given_name);
        mSureNameView.etFocusChange(mSureNameView.getEditText().hasFocus());
        // The 26-character limit per field matches the combined-length limit that onClickDone
        // checks.
        mSureNameView.setMaxInputLength(26);
        mSureNameView.setRightIconBackground(FlightBookPassengerEditItemView.InputType.CLEAR_TEXT, callback);
        mSureNameView.getEditText().addOnFocusChangeListener(new EditTextHelper.UpperCaseOnFocusChangeListener(mSureNameView.getEditText()));
        // The pattern matches any character other than an ASCII letter or a space, so it describes
        // what the name fields treat as disallowed.
        mSureNameView.getEditText().setLimitInput("[^a-zA-Z ]");
        mSureNameView.getEditText().setInputType(InputType.TYPE_CLASS_TEXT);

        mGivenNameView.initData(R.string.key_flight_passenger_name_surname_examplehint, R.string.key_flight_passenger_name_givenname_examplehint);
        mGivenNameView.etFocusChange(mGivenNameView.getEditText().hasFocus());
        mGivenNameView.setMaxInputLength(26);
        mGivenNameView.setRightIconBackground(FlightBookPassengerEditItemView.InputType.CLEAR_TEXT, callback);
        mGivenNameView.getEditText().addOnFocusChangeListener(new EditTextHelper.UpperCaseOnFocusChangeListener(mGivenNameView.getEditText()));
        mGivenNameView.getEditText().setLimitInput("[^a-zA-Z ]");
        mGivenNameView.getEditText().setInputType(InputType.TYPE_CLASS_TEXT);

        // Birthday and gender rows get an arrow icon rather than a clear button, because their
        // values come from pickers, not typing.
        mBirthView.setRightIconBackground(FlightBookPassengerEditItemView.InputType.RIGHT_ARROW, callback);
        mBirthView.initData(R.string.key_flight_born_date);
        mGenderView.setRightIconBackground(FlightBookPassengerEditItemView.InputType.RIGHT_ARROW, callback);
        mGenderView.initData(R.string.key_flight_psg_edit_gender);
    }

    private void onClickDone() {
        // The surname and given name are joined without a separator, so the length check counts
        // only their characters. For example, a 15-letter surname plus a 12-letter given name
        // gives 27, which is rejected.
        final String name = getSureName() + getGivenName();

        if (!TextUtils.isEmpty(name) && name.length() > 26) {
            // On this error both name rows are flagged and nothing else is validated.
            mSureNameView.setErrorStatus(FlightI18nUtil.getString(R.string.key_flight_passenger_name_toolong, 26));
            mGivenNameView.setErrorStatus(FlightI18nUtil.getString(R.string.key_flight_passenger_name_toolong, 26));
            return;
        }

        //验证姓
        if (!isSureNameValidate()) return;

        //验证出生日期
        if (!isBirthValidate()) return;

        //验证性别
        if (!isGenderValidate()) return;

        // This is reached only after every check passes. The presenter's success or failure comes
        // back through onRequestAddPassengerSuccess or onRequestAddPassengerFail.
        mPresenter.requestAddPassenger(getPassenger());
    }

    @Override
    public Context createAccessibleContextWithBase(Context context) {
        return super.createAccessibleContextWithBase(context);
    }

    private boolean isSureNameValidate() {
        String sureName = getSureName();
        // A surname that compares equal to one of these titles, checked by StringUtil with the
        // true flag passed, is rejected with its own error message.
        String[] mrStr = {"Mr", "Miss", "Mrs", "Mis"};
        if (TextUtils.isEmpty(sureName)) {
            mSureNameView.setErrorStatus(R.string.key_flight_passenger_name_surname_empty);
            return false;
        }
        if (StringUtil.isEqualsTheStr(sureName, mrStr, true)) {
            mSureNameView.setErrorStatus(R.string.key_flight_error_input_no_mr_mis_name);
            return false;
        }
        return true;
    }

    private String getSureName() {
        return mSureNameView.getValue();
    }

    private String getGivenName() {
        return mGivenNameView.getValue();
    }

    private boolean isBirthValidate() {
        if (TextUtils.isEmpty(getBirth())) {
            mBirthView.setErrorStatus(R.string.key_flight_passenger_birthday_empty);
            return false;
        }
        return true;
    }

    private boolean isGenderValidate() {
        if (TextUtils.isEmpty(mGender)) {
            mGenderView.setErrorStatus(R.string.key_flight_passenger_gender_empty_tips);
            return false;
        }
        return true;
    }

    private String getBirth() {
        StringBuilder stringBuilder = new StringBuilder();
        // The year > 1000 guard leaves the result empty while year is still its initial 0. Months
        // and days below 10 are zero-padded: year 1990, month 3, day 7 gives "1990-03-07", while
        // month 11, day 25 gives "1990-11-25".
        if (year > 1000) {
            stringBuilder.append(year).append("-");
            stringBuilder.append(month > 0 && month < 10 ? "0" + month : month).append("-");
            stringBuilder.append(day > 0 && day < 10 ? "0" + day : day);
        }
        return stringBuilder.toString();
    }

    private Passenger getPassenger() {
        Passenger passenger = new Passenger();
        // Names are upper-cased with Locale.US so the result does not depend on the device
        // locale's casing rules.
        passenger.surName = getSureName().toUpperCase(Locale.US);
        passenger.givenName = getGivenName().toUpperCase(Locale.US);
        passenger.birthday = getBirth();
        passenger.gender = mGender;

        return passenger;
    }

    @Override
    public IFlightAddPassenger.IPresenter createPresenter() {
        // Keeps the created presenter in mPresenter as well as returning it, since onClickDone
        // calls mPresenter directly.
        return mPresenter = new FlightAddPassengerPresenter();
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_flight_add_passenger;
    }

    @Override
    public void onRequestAddPassengerSuccess(Passenger passenger) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable(PARAM_NEW_PASSENGER, passenger);
        intent.putExtras(bundle);
        // -1 is the value of Activity.RESULT_OK, so the caller sees a successful result with the
        // passenger in the extras.
        setResult(-1, intent);
        finish();
    }

    @Override
    public void onRequestAddPassengerFail() {

    }

    @Override
    public void showLoadingDialog() {
        showFlightLoadingDialog();
    }

    @Override
    public void hideLoadingDialog() {
        hideFlightLoadingDialog();
    }

    @Override
    public PVPair getPVPair() {
        return new PVPair("10650011792", "CreatePaxForFFP");
    }

    @Override
    public void onBackPressed() {
        // The dev click is logged after the default back handling.
        super.onBackPressed();
        FlightLogUtil.logDevClick("tool_bar_back");
    }

    public class UICallback implements View.OnClickListener, FlightBookPassengerEditItemView.EditViewChanged,
            FlightSelectGenderDialog.SelectGenderCallback {

        private UICallback() {
        }

        @Override
        public void onClick(View v) {
            if (v == llGuide) {
                // The keyboard is hidden before the full-screen guide fades in over the form.
                SoftKeyboardUtil.hiddenInputMethod(FlightAddPassengerActivity.this);
                if (viewHelper == null)
                    viewHelper = new FlightDialogViewHelper(FlightAddPassengerActivity.this);

                if (viewNameRule == null) {
                    viewNameRule = new FlightH5DialogView(FlightAddPassengerActivity.this);
                }
                // The guide URL comes from a string resource formatted with the current locale,
                // and the same helper that shows the dialog is passed in.
                viewNameRule.loadUrl(getString(R.string.url_flight_passenger_edit_tip, FlightLanguageUtil.getCurrentLocaleForUrl()), viewHelper);
                viewHelper.showFullScreenWhiteViewFadeIn(FlightI18nUtil.getString(R.string.key_flight_passenger_name_input_guide), viewNameRule);
                FlightLogUtil.logTrace("guideofpassengername");
            } else if (v == mBirthView) {
                DateTime cal = DateTimeUtil.now();
                // The picker allows dates from 99 years ago up to today.
                DateTime lastCal = cal.minusYears(99);

                // With nothing picked yet, year 0 and month 0 fall back to 1985 and 1, and day
                // keeps its initial 1, so the picker opens on 1985-01-01. After a pick it reopens
                // on the stored date.
                DateTime dateTime = DateTimeUtil.getDateTime((year <= 0 ? 1985 : year) + "-" + (month <= 0 ? 1 : month) + "-" + day, "yyyy-MM-dd");

                IBUDatePickerContainer.Model model = new IBUDatePickerContainer.Model();
                model.defaultDate = dateTime.toString("yyyy-MM-dd");
                model.maxDate = cal.toString("yyyy-MM-dd");
                model.minDate = lastCal.toString("yyyy-MM-dd");
                model.pickerType = 1;
                model.subPickerType = 0;

                IBUDatePickerView dialog = new IBUDatePickerView(FlightAddPassengerActivity.this);
                dialog.setData(model, date -> {
                    // The picker returns a date-time string. If it cannot be parsed, the stored
                    // birthday and the row are left untouched.
                    DateTime selectedDate = DateTimeUtil.getDateTime(date, "yyyy-MM-dd HH:mm:ss");
                    if (selectedDate == null) return;
                    day = selectedDate.getDayOfMonth();
                    month = selectedDate.getMonthOfYear();
                    year = selectedDate.getYear();
                    // The row shows a short formatted date built from the new parts, and any
                    // earlier "birthday empty" error is cleared.
                    mBirthView.setEtName(FlightDateTimeUtil.getDateTimeStringYYMMddShort(DateTimeUtil.toDateTime(year, month, day, 0)), R.color.color_secondary_black);
                    mBirthView.resetErrorStatus();
                });
                dialog.show();

            } else if (v == mGenderView) {
                // The current mGender is passed so the dialog can open with the existing choice.
                FlightSelectGenderDialog genderDialog = FlightSelectGenderDialog.newInstance(mGender);
                genderDialog.setGenderCallback(this);
                genderDialog.show(getSupportFragmentManager(), "FlightSelectGenderDialog");
            }
        }

        @Override
        public void haveChanged(boolean activited) {

        }

        @Override
        public void onSelectGender(String gender) {
            // mGender is stored for any value received, but the row label and error state are
            // updated only for "M" and "F".
            mGender = gender;
            if ("M".equals(gender)) {
                mGenderView.setEtName(FlightI18nUtil.getString(R.string.key_flight_male));
                mGenderView.resetErrorStatus();
            } else if ("F".equals(gender)) {
                mGenderView.setEtName(FlightI18nUtil.getString(R.string.key_flight_female));
                mGenderView.resetErrorStatus();
            }
        }
    }
}
