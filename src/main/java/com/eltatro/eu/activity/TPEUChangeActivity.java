/*
 * Lets the user ask for a change to an existing order: it shows the order's journey, collects
 * email, departure, arrival, departure time and a remark, checks them and posts them to the change
 * endpoint. The order arrives through intent extras read in initViews and is used later by
 * setJourney and send, so initViews must run before either. The send button stays disabled until
 * the checkbox is ticked; a successful reply shows a dialog whose OK closes the page, and a
 * failure shows the returned code. Every method first asks the patch dispatcher for a handler
 * under one shared key and its own index and returns early if one exists.
 */
package com.eltatro.eu.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.classic.common.MultipleStatusView;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.eu.commom.TPEURequestHelper;
import com.eltatro.eu.model.local.TPEULocalChangeModel;
import com.eltatro.eu.model.request.TPEUChangeRequestDataModel;
import com.eltatro.eu.model.request.TPEUChangeRequestModel;
import com.eltatro.eu.model.response.TPEUChangeResponseModel;
import com.eltatro.eu.view.TPOrderJourneyView;
import com.eltatro.shark.utils.TPI18nUtil;
import com.eltatro.train.R;
import com.eltatro.train.base.BaseActivity;
import com.eltatro.train.callback.PageStatusListener;
import com.eltatro.train.common.Login;
import com.eltatro.train.engine.PalCallBack;
import com.eltatro.train.material.basedialog.TPDialogConfig;
import com.eltatro.train.material.basedialog.TPDialogHelper;
import com.eltatro.train.material.basedialog.TPDialogInterface;
import com.eltatro.train.material.utils.MaterialRefreshHelper;
import com.eltatro.train.utils.CommonUtils;
import com.eltatro.train.utils.MultipleStatusViewUtils;
import com.eltatro.train.utils.PubFun;
import com.eltatro.train.utils.ServiceInfoUtil;
import com.eltatro.train.utils.StatusBarUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

@Route(path = "/app/eu/TPEUChangeActivity")
public class TPEUChangeActivity extends BaseActivity implements PageStatusListener {


    @BindView(R.id.m_multiple_status_view)
    MultipleStatusView mMultipleStatusView;
    @BindView(R.id.m_SmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.m_order_journey_view)
    TPOrderJourneyView mOrderJourneyView;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.et_departure_from)
    EditText etDepartureFrom;
    @BindView(R.id.et_arrive_at)
    EditText etArriveAt;
    @BindView(R.id.et_departure_time)
    EditText etDepartureTime;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.btn_pollcy)
    TextView btnPollcy;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.btn_send)
    Button btnSend;

    /**
     * Holds the order being changed; set in getExtras and read by setJourney and send, which both
     * call getOrderDetailModel on it, so it must be set before either runs.
     */
    private TPEULocalChangeModel localChangeModel;

    @Override
    protected void initViews() {
        // A non-null handler for this key and index replaces the whole method: it receives the
        // arguments and this instance, and the body below never runs. Each method uses its own
        // index, so two methods sharing one would be replaced together.
        if (ASMUtils.getInterface("371b7abc2c35ab1fbd6aa431a46feed2", 1) != null) {
            ASMUtils.getInterface("371b7abc2c35ab1fbd6aa431a46feed2", 1).accessFunc(1, new Object[0], this);
            return;
        }

        setContentView(R.layout.eu_activity_change);
        setTitle(TPI18nUtil.getString(R.string.key_train_tp_eu_change_activity_title));
        ServiceInfoUtil.pushPageInfo("TPEUChangeActivity");
        StatusBarUtils.setColor(this, getResources().getColor(R.color.color_statusbar));
        // Reading the extras here makes localChangeModel available to setJourney in initEvents and
        // to send later.
        getExtras();
    }

    private void getExtras() {
        if (ASMUtils.getInterface("371b7abc2c35ab1fbd6aa431a46feed2", 2) != null) {
            ASMUtils.getInterface("371b7abc2c35ab1fbd6aa431a46feed2", 2).accessFunc(2, new Object[0], this);
            return;
        }

        // Requires extras holding a serializable under the key "localChangeModel"; the cast
        // assumes it is a TPEULocalChangeModel, otherwise a ClassCastException follows.
        localChangeModel = (TPEULocalChangeModel) getIntent().getExtras().getSerializable("localChangeModel");
    }

    @Override
    protected void initData() {
        if (ASMUtils.getInterface("371b7abc2c35ab1fbd6aa431a46feed2", 4) != null) {
            ASMUtils.getInterface("371b7abc2c35ab1fbd6aa431a46feed2", 4).accessFunc(4, new Object[0], this);
            return;
        }

        initButton();
        // From here on the button's state mirrors the checkbox: ticking it enables sending and
        // unticking disables it again.
        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean clickable) {
                if (ASMUtils.getInterface("6ce58f437432dd229d6e4041b7dd72b7", 1) != null) {
                    // The checked flag goes to the handler as a Byte, 1 for checked and 0 for not,
                    // since the argument array holds objects.
                    ASMUtils.getInterface("6ce58f437432dd229d6e4041b7dd72b7", 1).accessFunc(1, new Object[]{buttonView, new Byte(clickable ? (byte) 1 : (byte) 0)}, this);
                    return;
                }

                setButtonClickable(btnSend, clickable);
            }
        });

    }

    @Override
    protected void initEvents() {
        if (ASMUtils.getInterface("371b7abc2c35ab1fbd6aa431a46feed2", 5) != null) {
            ASMUtils.getInterface("371b7abc2c35ab1fbd6aa431a46feed2", 5).accessFunc(5, new Object[0], this);
            return;
        }

        setRefresh();
        // Nothing is fetched before the page is shown, so the status view switches straight to
        // content before the fields are filled.
        onPageLoadSuccess();
        setData();
    }

    @Override
    protected void initListeners() {
        // Has no listeners of its own; the checkbox listener is attached in initData and the send
        // tap arrives through onViewClicked.
        if (ASMUtils.getInterface("371b7abc2c35ab1fbd6aa431a46feed2", 3) != null) {
            ASMUtils.getInterface("371b7abc2c35ab1fbd6aa431a46feed2", 3).accessFunc(3, new Object[0], this);
            return;
        }

    }

    private void initButton() {
        if (ASMUtils.getInterface("371b7abc2c35ab1fbd6aa431a46feed2", 6) != null) {
            ASMUtils.getInterface("371b7abc2c35ab1fbd6aa431a46feed2", 6).accessFunc(6, new Object[0], this);
            return;
        }

        // Running before the checkbox listener is attached, this leaves the button greyed out even
        // if the checkbox starts ticked, until the user toggles it.
        setButtonClickable(btnSend, false);
    }

    private void setEmail() {
        if (ASMUtils.getInterface("371b7abc2c35ab1fbd6aa431a46feed2", 7) != null) {
            ASMUtils.getInterface("371b7abc2c35ab1fbd6aa431a46feed2", 7).accessFunc(7, new Object[0], this);
            return;
        }

        // The booking email wins over the registration email: with both set, the booking one is
        // shown, and if both are empty or null the field keeps whatever it already held.
        String registerEmail = Login.getRegisterEmail(this);
        String bookEmail = Login.getBookEmail(this);
        if (!CommonUtils.isEmptyOrNull(bookEmail)) {
            etEmail.setText(bookEmail);
        } else if (!CommonUtils.isEmptyOrNull(registerEmail)) {
            etEmail.setText(registerEmail);
        }
    }

    private void setData() {
        if (ASMUtils.getInterface("371b7abc2c35ab1fbd6aa431a46feed2", 8) != null) {
            ASMUtils.getInterface("371b7abc2c35ab1fbd6aa431a46feed2", 8).accessFunc(8, new Object[0], this);
            return;
        }

        setEmail();
        setJourney();
    }

    private void setJourney() {
        if (ASMUtils.getInterface("371b7abc2c35ab1fbd6aa431a46feed2", 9) != null) {
            ASMUtils.getInterface("371b7abc2c35ab1fbd6aa431a46feed2", 9).accessFunc(9, new Object[0], this);
            return;
        }

        // Hands the order detail to the journey view for display; needs localChangeModel from
        // getExtras.
        mOrderJourneyView.setOrder(localChangeModel.getOrderDetailModel());
    }

    @Override
    public void onClick(View v) {
        // Taps on the send button are handled in onViewClicked; this override does nothing beyond
        // the dispatch check.
        if (ASMUtils.getInterface("371b7abc2c35ab1fbd6aa431a46feed2", 10) != null) {
            ASMUtils.getInterface("371b7abc2c35ab1fbd6aa431a46feed2", 10).accessFunc(10, new Object[]{v}, this);
            return;
        }


    }

    @OnClick({R.id.btn_send})
    public void onViewClicked(View view) {
        if (ASMUtils.getInterface("371b7abc2c35ab1fbd6aa431a46feed2", 11) != null) {
            ASMUtils.getInterface("371b7abc2c35ab1fbd6aa431a46feed2", 11).accessFunc(11, new Object[]{view}, this);
            return;
        }

        // Only btn_send is bound, so any other id falls through with no effect.
        switch (view.getId()) {
            case R.id.btn_send:
                // The tap is recorded before validation, so taps that fail validation are logged
                // too.
                ServiceInfoUtil.pushActionControl("TPEUChangeActivity", "btn_send");
                checkSend();
                break;
        }
    }

    private void checkSend() {
        if (ASMUtils.getInterface("371b7abc2c35ab1fbd6aa431a46feed2", 12) != null) {
            ASMUtils.getInterface("371b7abc2c35ab1fbd6aa431a46feed2", 12).accessFunc(12, new Object[0], this);
            return;
        }

        String email = CommonUtils.getText(etEmail);
        String departureFrom = CommonUtils.getText(etDepartureFrom);
        String arriveAt = CommonUtils.getText(etArriveAt);
        String departureTime = CommonUtils.getText(etDepartureTime);
        String content = CommonUtils.getText(etContent);

        // Checks run top to bottom and stop at the first failure, so only one error shows at a
        // time: an empty email stops before the format check, and a valid email with an empty
        // departure stops at the departure check.
        if (!CommonUtils.checkEditTextNotNull(etEmail, TPI18nUtil.getString(R.string.key_train_error_empty_email)))
            return;
        // A non-empty but malformed email gets a toast and a shake on the email field instead of
        // the empty-field message.
        if (!PubFun.checkEmail(email)) {
            showToast(TPI18nUtil.getString(R.string.key_train_input_invalid_email));
            PubFun.startShakeAnimation(mContext, etEmail);
            return;
        }
        if (!CommonUtils.checkEditTextNotNull(etDepartureFrom, TPI18nUtil.getString(R.string.key_train_error_empty_departure_from)))
            return;
        if (!CommonUtils.checkEditTextNotNull(etArriveAt, TPI18nUtil.getString(R.string.key_train_error_empty_arrive_at)))
            return;
        if (!CommonUtils.checkEditTextNotNull(etDepartureTime, TPI18nUtil.getString(R.string.key_train_error_empty_departure_time)))
            return;
        // The remark is handled inline: since the field is empty its hint is what shows, so
        // turning the hint red with the error text serves as the message, along with a shake and a
        // visible cursor.
        if (PubFun.emptyOrNull(content)) {
            PubFun.startShakeAnimation(mContext, etContent);
            etContent.setHintTextColor(Color.RED);
            etContent.setHint(TPI18nUtil.getString(R.string.key_train_error_empty_content));
            etContent.setCursorVisible(true);
            return;
        }

        // Reached only when every field has passed; send reads the field texts again itself.
        send();
    }

    private void send() {
        if (ASMUtils.getInterface("371b7abc2c35ab1fbd6aa431a46feed2", 13) != null) {
            ASMUtils.getInterface("371b7abc2c35ab1fbd6aa431a46feed2", 13).accessFunc(13, new Object[0], this);
            return;
        }

        String email = CommonUtils.getText(etEmail);
        String departureFrom = CommonUtils.getText(etDepartureFrom);
        String arriveAt = CommonUtils.getText(etArriveAt);
        String departureTime = CommonUtils.getText(etDepartureTime);
        String content = CommonUtils.getText(etContent);
        // The request wraps a data model; the order id comes from the passed-in order detail and
        // the other values are the raw field texts, with the departure time sent exactly as typed.
        TPEUChangeRequestModel requestModel = new TPEUChangeRequestModel();
        TPEUChangeRequestDataModel requestDataModel = new TPEUChangeRequestDataModel();
        requestDataModel.setOrderID(localChangeModel.getOrderDetailModel().getID());
        requestDataModel.setEmail(email);
        requestDataModel.setDeparture(departureFrom);
        requestDataModel.setArrive(arriveAt);
        requestDataModel.setDepartureDate(departureTime);
        requestDataModel.setRemark(content);
        requestModel.setData(requestDataModel);

        // This check comes after the request is built but before the loading indicator and the
        // call, so when isFastDoubleClick reports true nothing is shown or sent.
        if (PubFun.isFastDoubleClick()) return;

        // Both callbacks stop this loading indicator before showing their dialog, so each path
        // must keep its StopLoading call or the indicator stays up.
        StartLoading(TPI18nUtil.getString(R.string.key_train_loading_hint));
        TPEURequestHelper.getInstance().reqEUChangeSend(this, "eu/api/v1/change/send",
                requestModel, new PalCallBack<TPEUChangeResponseModel>() {
                    @Override
                    public void onSuccess(String method, TPEUChangeResponseModel responseModel) {
                        if (ASMUtils.getInterface("17a5691f8c4c14e1322996656aa7964e", 1) != null) {
                            ASMUtils.getInterface("17a5691f8c4c14e1322996656aa7964e", 1).accessFunc(1, new Object[]{method, responseModel}, this);
                            return;
                        }

                        // Success is decided by which callback fires; the response model's
                        // contents are not read, and the user gets the confirmation dialog.
                        StopLoading();
                        showDialog();
                    }

                    @Override
                    public void onFail(int key, String code) {
                        if (ASMUtils.getInterface("17a5691f8c4c14e1322996656aa7964e", 2) != null) {
                            ASMUtils.getInterface("17a5691f8c4c14e1322996656aa7964e", 2).accessFunc(2, new Object[]{key, code}, this);
                            return;
                        }

                        // The failure's code string goes to showEnsureDialog for display; key
                        // reaches only the dispatch handler.
                        StopLoading();
                        showEnsureDialog(code);
                    }
                });
    }


    private void showDialog() {
        if (ASMUtils.getInterface("371b7abc2c35ab1fbd6aa431a46feed2", 14) != null) {
            ASMUtils.getInterface("371b7abc2c35ab1fbd6aa431a46feed2", 14).accessFunc(14, new Object[0], this);
            return;
        }

        // Builds a success dialog with an icon, title, message and a single OK button; the page
        // closes only when the user taps OK.
        String title = TPI18nUtil.getString(R.string.key_train_success_hint);
        String message = TPI18nUtil.getString(R.string.key_train_submit_success_hint);
        String positiveText = TPI18nUtil.getString(R.string.key_train_common_ok);
        TPDialogConfig dialogConfig = new TPDialogConfig();
        dialogConfig.setTitle(title)
                .setTitleResId(R.drawable.icon_success)
                .setMessage(message)
                .setTextPositive(positiveText)
                .setTextPositiveListener(new TPDialogInterface.TextOnClickListener() {
                    @Override
                    public void onClick() {
                        if (ASMUtils.getInterface("45d35534a12d170bd468c49e53ae7bd8", 1) != null) {
                            ASMUtils.getInterface("45d35534a12d170bd468c49e53ae7bd8", 1).accessFunc(1, new Object[0], this);
                            return;
                        }

                        // Records the OK tap before finish closes this page.
                        ServiceInfoUtil.pushActionControl("TPEUChangeActivity", "submit_dialog", "ok");
                        finish();
                    }
                });
        TPDialogHelper.showTPDialogWithConfig(mContext, dialogConfig);
    }

    private void setRefresh() {
        if (ASMUtils.getInterface("371b7abc2c35ab1fbd6aa431a46feed2", 15) != null) {
            ASMUtils.getInterface("371b7abc2c35ab1fbd6aa431a46feed2", 15).accessFunc(15, new Object[0], this);
            return;
        }

        // Hands the refresh layout to MaterialRefreshHelper for its shared setup.
        MaterialRefreshHelper.setCommonMaterialRefresh(mSmartRefreshLayout);
    }


    private void setButtonClickable(Button btn, boolean isClickable) {
        if (ASMUtils.getInterface("371b7abc2c35ab1fbd6aa431a46feed2", 16) != null) {
            ASMUtils.getInterface("371b7abc2c35ab1fbd6aa431a46feed2", 16).accessFunc(16, new Object[]{btn, new Byte(isClickable ? (byte) 1 : (byte) 0)}, this);
            return;
        }

        // Background, text colour and clickable flag change together, so the button never looks
        // enabled while refusing taps or the other way round: enabled uses the ripple background
        // with white text, disabled the not-clickable background with the common_black_30 colour.
        if (isClickable) {
            btn.setBackgroundResource(R.drawable.ripple_select_button_bg);
            btn.setTextColor(getResources().getColor(R.color.color_white));
            btn.setClickable(true);
        } else {
            btn.setBackgroundResource(R.drawable.button_bg_not_clickable);
            btn.setTextColor(getResources().getColor(R.color.common_black_30));
            btn.setClickable(false);
        }
    }

    //加载中

    @Override
    public void onPageLoading(String msg) {
        // Builds a loading view carrying msg and puts it into the status view with the shared
        // layout params; the other status methods follow the same pattern with content, empty and
        // error views.
        if (ASMUtils.getInterface("371b7abc2c35ab1fbd6aa431a46feed2", 17) != null) {
            ASMUtils.getInterface("371b7abc2c35ab1fbd6aa431a46feed2", 17).accessFunc(17, new Object[]{msg}, this);
            return;
        }

        View loadingView = MultipleStatusViewUtils.createCustomLoadingView(msg);
        mMultipleStatusView.showLoading(loadingView, MultipleStatusViewUtils.getLayoutParams());
    }
    //加载成功

    @Override
    public void onPageLoadSuccess() {
        // Shows the normal content layout; initEvents calls this directly, since the page has
        // nothing to load first.
        if (ASMUtils.getInterface("371b7abc2c35ab1fbd6aa431a46feed2", 18) != null) {
            ASMUtils.getInterface("371b7abc2c35ab1fbd6aa431a46feed2", 18).accessFunc(18, new Object[0], this);
            return;
        }

        mMultipleStatusView.showContent();
    }
    //加载为空

    @Override
    public void onPageLoadEmpty(String msg) {
        // The empty view pairs the icon_empty drawable with msg.
        if (ASMUtils.getInterface("371b7abc2c35ab1fbd6aa431a46feed2", 19) != null) {
            ASMUtils.getInterface("371b7abc2c35ab1fbd6aa431a46feed2", 19).accessFunc(19, new Object[]{msg}, this);
            return;
        }

        LinearLayout emptyView = MultipleStatusViewUtils.createCustomEmptyView(R.drawable.icon_empty, msg);
        mMultipleStatusView.showEmpty(emptyView, MultipleStatusViewUtils.getLayoutParams());
    }

    //加载错误

    @Override
    public void onPageLoadError(String msg) {
        if (ASMUtils.getInterface("371b7abc2c35ab1fbd6aa431a46feed2", 20) != null) {
            ASMUtils.getInterface("371b7abc2c35ab1fbd6aa431a46feed2", 20).accessFunc(20, new Object[]{msg}, this);
            return;
        }

        // The error view reuses the icon_empty drawable from the empty state, differing only in
        // msg and in going through showError.
        LinearLayout errorView = MultipleStatusViewUtils.createCustomErrorView(R.drawable.icon_empty, msg);
        mMultipleStatusView.showError(errorView, MultipleStatusViewUtils.getLayoutParams());
    }
}
