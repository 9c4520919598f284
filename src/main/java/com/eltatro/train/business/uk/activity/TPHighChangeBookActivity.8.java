package com.eltatro.train.business.uk.activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.BaseActivity;
import com.eltatro.base.constant.common.Login;
import com.eltatro.base.helper.ActivityPalHelper;
import com.eltatro.base.model.business.TPSelectXProductModel;
import com.eltatro.base.model.business.TPXProductModel;
import com.eltatro.base.model.business.TrainPalCreateOrderResponseModel;
import com.eltatro.base.model.business.TrainPalJourneysModel;
import com.eltatro.base.model.business.TrainPalSearchDetailDataModel;
import com.eltatro.base.model.business.TrainPalSearchDetailResponseModel;
import com.eltatro.base.model.business.split.TrainSplitRequestDataModel;
import com.eltatro.base.model.business.split.TrainSplitRequestModel;
import com.eltatro.base.model.business.split.TrainSplitResponseDataModel;
import com.eltatro.base.model.business.split.TrainSplitResponseModel;
import com.eltatro.base.model.others.TrainBookPriceModel;
import com.eltatro.base.model.others.TrainUkLocalBookModel;
import com.eltatro.base.network.engine.CallBack;
import com.eltatro.base.network.engine.TrainService;
import com.eltatro.base.shark.utils.TPI18nUtil;
import com.eltatro.base.ubt.PageInfo;
import com.eltatro.base.util.PriceUtils;
import com.eltatro.base.util.util.DateUtil;
import com.eltatro.base.util.util.PreferencesUtils;
import com.eltatro.base.util.util.PubFun;
import com.eltatro.base.util.util.ServiceInfoUtil;
import com.eltatro.base.util.util.StatusBarUtils;
import com.eltatro.base.util.util.StringUtil;
import com.eltatro.base.view.ObservableScrollView;
import com.eltatro.base.view.anim.material.basedialog.TPDialogConfig;
import com.eltatro.base.view.anim.material.basedialog.TPDialogHelper;
import com.eltatro.base.view.anim.material.basedialog.TPDialogInterface;
import com.eltatro.train.R;
import com.eltatro.train.business.uk.view.TPXProductFloatView;
import com.eltatro.train.business.uk.view.TPXProductView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

@Route(path = "/train/TPHighChangeBookActivity")
public class TPHighChangeBookActivity extends BaseActivity {

    /**
     * Every method first asks PatchProxy with this redirect, and when the answer is supported its
     * result is used and the rest of the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private TextView ticketCouponQuest;
    private RelativeLayout couponTextLayout;

    private RelativeLayout splitLayout;
    private ImageView iv_split;

    private TextInputEditText nameEdit;
    private TextInputLayout nameLayout;
    private TextInputEditText emailEdit;
    private TextInputLayout emailLayout;
    private ObservableScrollView scrollView;

    private TrainUkLocalBookModel trainUkLocalBookModel;
    private int tag;
    private int tag_ticketOpinion;
    private double cheapestPrice;
    private double firstCheapestPrice;

    private final Handler handler = new Handler();
    private int indexTickets;   //延迟计数
    private boolean isSplitOpen;

    private ProgressBar progressBar_split_bg;
    /**
     * Split progress bar value, advanced by startTime and held below 1000.
     */
    private int progress;
    private Timer timer;
    private TimerTask timerTask;

    /**
     * Start time of the split lookup; the split tracking events log the time from this moment.
     */
    private Calendar curCalender;

    private String str_split_ing;
    private String str_split_success;
    private String str_split_failed;


    private TrainSplitResponseModel splitResponseModel;

    private TPXProductView tpxProductView;

    private TPXProductFloatView tpxProductFloatView;

    /**
     * Never returns null: the list is empty unless the product view is visible, the user is logged
     * in and the box is checked.
     */
    private List<TPSelectXProductModel> setXProductIDList() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 17279, new Class[]{}, List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        List<TPSelectXProductModel> list = new ArrayList<>();
        // xProduct must be set whenever the view can be visible and checked, or the next lines
        // throw.
        if (tpxProductView.getVisibility() == View.VISIBLE && Login.isLogin() && tpxProductView.isChecked()) {
            TPSelectXProductModel xProductModel = new TPSelectXProductModel();
            xProductModel.setProductID(xProduct.getProductID());
            list.add(xProductModel);
        }
        return list;
    }

    private void shakeFloatView() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 17318, new Class[]{}, void.class);
        if (proxyResult.isSupported) {
            return;
        }
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.uk_lookup_ticket_shake);
        tpxProductFloatView.startAnimation(animation);
    }

    private TrainPalSearchDetailResponseModel detailResponseModel_init;

    private String splitListID;
    private long SplitApplyID;

    private TPXProductModel xProduct;

    /**
     * Shown for a repeat order (tracked as retcode=501); the dialog cannot be dismissed, so the
     * user must pick one of the two buttons.
     */
    private void showCheckRepeatCreateOrderDialog(final TrainPalCreateOrderResponseModel responseModel) {
        if (PatchProxy.proxy(new Object[]{responseModel}, this, changeQuickRedirect, false, 17280, new Class[]{TrainPalCreateOrderResponseModel.class}, Void.TYPE).isSupported) {
            return;
        }
        ServiceInfoUtil.pushActionControl("TPHighChangeBookActivity", "repeatCreateOrder", "retcode=501");
        // Loading is stopped first so the blocking dialog is not hidden behind the spinner.
        StopLoading();
        TPDialogHelper
                .showTPDialogWithConfig(TPHighChangeBookActivity.this, new TPDialogConfig()
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(false)
                        .setType("TYPE_TEXT_BOTTOM_VERTICAL")
                        .setMessage(TPI18nUtil.getString(R.string.key_uk_lookup_ticket_revalidate_c))
                        .setTextPositive(TPI18nUtil.getString(R.string.key_uk_lookup_ticket_revalidate_a))
                        .setTextNegative(TPI18nUtil.getString(R.string.key_uk_lookup_ticket_revalidate_b))
                        .setTextPositiveListener(new TPDialogInterface.TextOnClickListener() {
                            @Override
                            public void onClick() {
                                if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 17344, new Class[]{}, Void.TYPE).isSupported) {
                                    return;
                                }
                                // Continue reopens loading and passes the same response on, so the
                                // order already created is reused.
                                StartLoading(TPI18nUtil.getString(R.string.key_uk_lookup_ticket_revalidate_d));
                                ServiceInfoUtil.pushActionControl("TPHighChangeBookActivity", "repeatCreateOrder", "btn_continue");
                                TPHighChangeBookActivity.access$2300(TPHighChangeBookActivity.this, responseModel);
                            }
                        })
                        .setTextNegativeListener(new TPDialogInterface.TextOnClickListener() {
                            @Override
                            public void onClick() {
                                if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 17343, new Class[]{}, Void.TYPE).isSupported) {
                                    return;
                                }
                                ServiceInfoUtil.pushActionControl("TPHighChangeBookActivity", "repeatCreateOrder", "btn_cancel");
                                // Cancel leaves this page for the main activity with argument 1.
                                ActivityPalHelper.showOtherMainActivity(TPHighChangeBookActivity.this, 1);
                            }
                        }));
    }

    /**
     * Asks for the split result of splitListID and SplitApplyID; both must be set before this
     * runs.
     */
    private void split() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 17306, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        TrainSplitRequestModel splitRequestModel = new TrainSplitRequestModel();
        TrainSplitRequestDataModel dataModel = new TrainSplitRequestDataModel();

        dataModel.setSplitListID(splitListID);
        dataModel.setSplitApplyID(SplitApplyID);
        splitRequestModel.setData(dataModel);

        TrainService.getInstance().requestSplitDetails(mContext, "uk/api/v1/splitTicket/getResult", splitRequestModel, new CallBack<TrainSplitResponseModel>() {
            @Override
            public void onSuccess(String s, TrainSplitResponseModel trainPalSearchDetailResponseModel) {
                // The reply can arrive after the page is closing, so it is dropped then.
                if (isFinishing()) {
                    return;
                }
                // The raw response is stored before handling, so it is kept even when its data
                // turns out to be null.
                splitResponseModel = trainPalSearchDetailResponseModel;


                TPHighChangeBookActivity.access$3400(TPHighChangeBookActivity.this, trainPalSearchDetailResponseModel);
            }

            @Override
            public void onFail(int i, String s) {
                if (isFinishing()) {
                    return;
                }
                // -99 takes the same route as the delayed re-check in splitCallBack; every other
                // failure code goes the other way with the message s.
                if (i == -99) {
                    TPHighChangeBookActivity.access$3000(TPHighChangeBookActivity.this);
                } else {
                    TPHighChangeBookActivity.access$3100(TPHighChangeBookActivity.this, true, false, false, s);
                    TPHighChangeBookActivity.access$3200(TPHighChangeBookActivity.this, false);
                }
            }
        });
    }

    /**
     * Status 1, 3 and 4 end in the failure text, 2 means still running and schedules another
     * check, and 5 shows the cheapest split price. Any other status changes nothing.
     */
    private void splitCallBack(TrainSplitResponseModel trainSplitResponseModel) {
        if (PatchProxy.proxy(new Object[]{trainSplitResponseModel}, this, changeQuickRedirect, false, 17307, new Class[]{TrainSplitResponseModel.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null response or null data leaves the split layout as it is.
        if (trainSplitResponseModel == null || trainSplitResponseModel.getData() == null) {
            return;
        }
        TrainSplitResponseDataModel data = trainSplitResponseModel.getData();
        switch (data.getStatus()) {
            case 1:
                ServiceInfoUtil.pushActionControl("TPHighChangeBookActivity", "Split_NORecords_Time", "" + DateUtil.compareCalendarByLevel(Calendar.getInstance(), curCalender, 5));
                setSplitLayout(true, false, false, str_split_failed);
                setSplitBgProgress(false);
                break;
            case 2:
                ServiceInfoUtil.pushActionControl("TPHighChangeBookActivity", "Split_ing_Time");
                // The counter rises before the check, so the 31st "still running" reply ends in
                // failure.
                indexTickets++;
                if (indexTickets <= 30) {
                    // The first two re-checks wait 50 ms and the rest 2000 ms, so 30 polls take
                    // about 2×50 + 28×2000 = 56.1 s.
                    int i = 2000;
                    if (indexTickets == 1 || indexTickets == 2) {
                        i = 50;
                    }
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17355, new Class[0], Void.TYPE).isSupported) {
                                return;
                            }
                            TPHighChangeBookActivity.access$3000(TPHighChangeBookActivity.this);
                        }
                    }, i);
                    setSplitLayout(true, true, true, str_split_ing);
                } else {
                    setSplitLayout(true, false, false, str_split_failed);
                    setSplitBgProgress(false);
                }
                break;
            case 3:
                ServiceInfoUtil.pushActionControl("TPHighChangeBookActivity", "Split_Failed_Time", "" + DateUtil.compareCalendarByLevel(Calendar.getInstance(), curCalender, 5));
                setSplitLayout(true, false, false, str_split_failed);
                setSplitBgProgress(false);
                break;
            case 4:
                ServiceInfoUtil.pushActionControl("TPHighChangeBookActivity", "Split_Error_Time", "" + DateUtil.compareCalendarByLevel(Calendar.getInstance(), curCalender, 5));
                setSplitLayout(true, false, false, str_split_failed);
                setSplitBgProgress(false);
                break;
            case 5:
                ServiceInfoUtil.pushActionControl("TPHighChangeBookActivity", "Split_Suc_Time", "" + DateUtil.compareCalendarByLevel(Calendar.getInstance(), curCalender, 5));
                // Assumes at least one split ticket; an empty list throws here. The price is
                // wrapped in markup for rich text.
                String cheapest = "<strong  color=#000000 >" + PriceUtils.toFixedPrice(data.getSplitTicketData().get(0).getTotalPrice(), currency) + "</strong> .";
                setSplitLayout(true, false, true, str_split_success + cheapest);
                setSplitBgProgress(false);
                iv_split.setImageResource(R.drawable.lefttop_info_);
                break;
        }
    }

    /**
     * Each call schedules one tick after 100 ms. The step shrinks as the bar fills: +10 below 400,
     * +5 below 700, +2 below 990. For example, 395 becomes 405 before the tick, and the tick
     * itself adds 1 more.
     */
    private void startTime() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 17263, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        // The Timer is reused across calls; only its task is new each time.
        if (timer == null) {
            timer = new Timer();
        }
        // Timer.schedule throws IllegalStateException once the Timer has been cancelled, and that
        // lands in the empty catch.
        try {
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17369, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17370, new Class[0], Void.TYPE).isSupported) {
                                return;
                            }
                            progressBar_split_bg.setProgress(progress);
                            TPHighChangeBookActivity.access$900(TPHighChangeBookActivity.this);
                        }
                    });
                    progress++;
                }
            };

            if (progress < 400) {
                progress += 10;
                timer.schedule(timerTask, 100);
            } else if (progress < 700) {
                progress += 5;
                timer.schedule(timerTask, 100);
            } else if (progress < 990) {
                progress += 2;
                timer.schedule(timerTask, 100);
            } else {
                // At 990 or above the bar is set back to 950 and no further tick is scheduled.
                progress = 950;
                stopTime();
            }
        } catch (Exception e) {

        }
    }

    /**
     * Cancels the Timer but keeps the reference, so the check in startTime will not make a new
     * one.
     */
    private void stopTime() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17264, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (timer != null) {
            timer.cancel();
        }

    }

    private void updateBottomSheetByXProduct(boolean isCheckOpen) {
        if (PatchProxy.proxy(new Object[]{new Byte(isCheckOpen ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 17314, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Unchecking clears the product from the price model before the bottom layout is redrawn.
        trainBookPriceModel.setxProductModel(isCheckOpen ? xProduct : null);
        setBottomLayout();
    }

    /**
     * Checks run in order (name, empty email, email format) and stop at the first failure, so only
     * one error is shown at a time.
     */
    public boolean checkPay() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 17286, new Class[]{}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        // Whitespace-only input counts as empty because of trim().
        if (StringUtil.emptyOrNull(nameEdit.getText().toString().trim())) {
            PubFun.startShakeAnimation(this, nameEdit);
            nameLayout.setError(TPI18nUtil.getString(R.string.key_uk_lookup_ticket_ckeckpay_a));
            scrollView.setFocusable(true);
            scrollView.setFocusableInTouchMode(true);
            scrollView.requestFocus();
            nameEdit.requestFocus();
            InputMethodManager imm = (InputMethodManager) (nameEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE));
            imm.showSoftInput(nameEdit, 0);
            return false;
        }
        String email = emailEdit.getText().toString().trim();
        if (StringUtil.emptyOrNull(email)) {
            PubFun.startShakeAnimation(this, emailEdit);
            emailLayout.setError(TPI18nUtil.getString(R.string.key_uk_lookup_ticket_email_a));
            scrollView.setFocusable(true);
            scrollView.setFocusableInTouchMode(true);
            scrollView.requestFocus();
            emailEdit.requestFocus();
            InputMethodManager imm = (InputMethodManager) (emailEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE));
            imm.showSoftInput(emailEdit, 0);
            return false;
        }
        // Runs only on a non-empty, trimmed email.
        if (PubFun.isLoginEmailIllegal(email)) {
            PubFun.startShakeAnimation(this, emailEdit);
            emailLayout.setError(TPI18nUtil.getString(R.string.key_uk_lookup_login_email_a));
            scrollView.setFocusable(true);
            scrollView.setFocusableInTouchMode(true);
            scrollView.requestFocus();
            // The cursor goes to the end so the typed address can be edited instead of retyped.
            emailEdit.setSelection(emailEdit.getText().toString().length());
            emailEdit.requestFocus();
            InputMethodManager imm = (InputMethodManager) (emailEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE));
            imm.showSoftInput(emailEdit, 0);
            return false;
        }
        return true;
    }

    private String currency;


    private final TrainBookPriceModel trainBookPriceModel = new TrainBookPriceModel();

    @Override
    public void init() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17251, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        setContentView(R.layout.uk_activity_lookup_ticket);
        setTitle(TPI18nUtil.getString(R.string.key_uk_lookup_ticket_revalidate));
        PageID = PageInfo.TP_UK_HIGH_CHANGE_BOOK;
        ServiceInfoUtil.pushPageInfo("TPHighChangeBookActivity");
        StatusBarUtils.setColor(this, getResources().getColor(R.color.uk_colorPrimary));

        // The split feature is on unless the "abtest" preference is stored as false.
        isSplitOpen = PreferencesUtils.getBoolean(this, "abtest", true);

        getIntentData();
        initSplitString();
    }

    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17258, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // trainUkLocalBookModel must be set before this point; a null inward journey means a
        // single trip.
        TrainPalJourneysModel trainPalJourneysModel = trainUkLocalBookModel.getInwardJourney();
        TrainPalJourneysModel trainPalJourneysModel1 = trainUkLocalBookModel.getOutwardJourney();
        //填充出发和返程

        detailResponseModel_init = new TrainPalSearchDetailResponseModel();
        TrainPalSearchDetailDataModel dataModel = new TrainPalSearchDetailDataModel();
        dataModel.setOutwardJourney(trainPalJourneysModel1);
        dataModel.setInwardJourney(trainPalJourneysModel);
        dataModel.setListID(trainUkLocalBookModel.getListID());
        dataModel.setCurrency(trainUkLocalBookModel.getCurrency());
        detailResponseModel_init.setData(dataModel);

        // currency is needed later for the split price text in splitCallBack.
        currency = trainUkLocalBookModel.getCurrency();

        removeTickets();
        tag = 1;
        tag_ticketOpinion = 1;
        setData(detailResponseModel_init);

        // Keeps cheapestPrice as it stands after setData with the initial data, before
        // requestTrainDetails runs.
        firstCheapestPrice = cheapestPrice;
        addFirebaseSelect(trainPalJourneysModel != null ? "Return" : "Single");
        requestTrainDetails();

        // Split and coupon views start hidden whatever setData did.
        splitLayout.setVisibility(View.GONE);
        couponTextLayout.setVisibility(View.GONE);
        ticketCouponQuest.setVisibility(View.GONE);

        emailLayout.setHint(TPI18nUtil.getString(R.string.key_uk_lookup_ticket_email));
    }

}
