/*
 * Shows the result screen after a payment, using a completed-payment model read from the launch
 * bundle, and from there routes the user to tickets, orders, sign-in, feedback or a store review.
 * getExtras (called from initViews) reads that model, initData splits it into the payment
 * parameters and the pay-result response, and initEvents hands both to setData, so the three steps
 * have to run in that order. setData takes one of two paths, PalStore orders or train orders, and
 * in each path the result code picks the status icon, texts and button target. A successful result
 * can trigger a rating prompt, throttled per app version through counters kept in LocalStoreUtils.
 * The train path also fills in the journey card, shows or hides the account prompt, and sends
 * purchase analytics.
 */
package com.eltatro.payment.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.classic.common.MultipleStatusView;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.eltatro.common.crn.Base.TrainCRNRouter;
import com.eltatro.payment.helper.TPPaymentUtils;
import com.eltatro.payment.model.business.TPBusinessType;
import com.eltatro.payment.model.business.TPPaymentJourneyModel;
import com.eltatro.payment.model.local.TPLocalPaymentCompletedModel;
import com.eltatro.payment.model.local.TPLocalPaymentParamModel;
import com.eltatro.payment.model.response.TPPayResultResponseDataModel;
import com.eltatro.payment.model.response.TPPayResultResponseModel;
import com.eltatro.payment.ubt.TPPaymentDevTraceHelp;
import com.eltatro.shark.utils.TPI18nUtil;
import com.eltatro.train.R;
import com.eltatro.train.base.BaseActivity;
import com.eltatro.train.callback.PageStatusListener;
import com.eltatro.base.constant.common.Constants;
import com.eltatro.train.common.Login;
import com.eltatro.train.help.ActivityPalHelper;
import com.eltatro.train.material.basedialog.TPDialogConfig;
import com.eltatro.train.material.basedialog.TPDialogHelper;
import com.eltatro.train.material.basedialog.TPDialogInterface;
import com.eltatro.train.material.utils.MaterialRefreshHelper;
import com.eltatro.train.material.view.MaterialToast;
import com.eltatro.train.model.business.TrainPalCardInfoModel;
import com.eltatro.train.model.local.TPLocalSignInModel;
import com.eltatro.train.model.others.TPCommentDialogStorageModel;
import com.eltatro.train.model.others.TPOriginOrderInfoModel;
import com.eltatro.train.third_praty.share.FaceBookShare;
import com.eltatro.train.third_praty.share.ShareHelper;
import com.eltatro.train.third_praty.share.TwitterShare;
import com.eltatro.train.utils.AppUtil;
import com.eltatro.train.utils.ApplicationValue;
import com.eltatro.train.utils.BusinessUtils;
import com.eltatro.train.utils.CommonUtils;
import com.eltatro.train.utils.CoreUtil;
import com.eltatro.train.utils.DateUtil;
import com.eltatro.train.utils.LocalStoreUtils;
import com.eltatro.train.utils.MultipleStatusViewUtils;
import com.eltatro.train.utils.ServiceInfoUtil;
import com.eltatro.train.utils.StatusBarUtils;
import com.eltatro.train.utils.StringUtil;
import com.eltatro.train.view.dialog.CustomerDialog;
import com.eltatro.train_v2.router.RouterHelper;
import com.eltatro.ubt.PageInfo;
import com.eltatro.ubt.uk.helper.UKTraceHelper;
import com.eltatro.ubt.uk.helper.UKTraceInfo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ctrip.android.reactnative.CRNBaseActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Opened through the router by this path. PageStatusListener lets other code switch the
 * MultipleStatusView between loading, content, empty and error states through the four callbacks
 * at the end of the class.
 */
@Route(path = "/app/TPPaymentCompletedActivity")
public class TPPaymentCompletedActivity extends BaseActivity implements PageStatusListener {

    /**
     * Shown only when no user is signed in (see setAccountState). It holds the create-account
     * button handled in onViewClicked.
     */
    @BindView(R.id.createAccountLayout)
    LinearLayout createAccountLayout;
    @BindView(R.id.priceText)
    TextView priceText;
    @BindView(R.id.advanceText)
    TextView advanceText;
    @BindView(R.id.dateText)
    TextView dateText;
    @BindView(R.id.fromTimeText)
    TextView fromTimeText;
    @BindView(R.id.toTimeText)
    TextView toTimeText;
    @BindView(R.id.fromStationText)
    TextView fromStationText;
    @BindView(R.id.toStationText)
    TextView toStationText;
    /**
     * Hidden by setTrainInfo when the payment has no inbound journey, so only single-trip payments
     * lose the return row.
     */
    @BindView(R.id.returnstationLayout)
    RelativeLayout returnStationLayout;

    @BindView(R.id.returndateText)
    TextView returnDateText;
    @BindView(R.id.returnfromTimeText)
    TextView returnFromTimeText;
    @BindView(R.id.returntoTimeText)
    TextView returnToTimeText;
    @BindView(R.id.returnfromStationText)
    TextView returnFromStationText;
    @BindView(R.id.returntoStationText)
    TextView returnToStationText;
    /**
     * Gets the return or the single badge as its background, depending on whether an inbound
     * journey exists.
     */
    @BindView(R.id.sglImage)
    ImageView sglImage;
    /**
     * ivPayStatus, sucText and sucDisText are filled by setPayState or setPalStorePayState from
     * the same result-code switch, so icon, label and message always come from one branch.
     */
    @BindView(R.id.iv_pay_status)
    ImageView ivPayStatus;
    @BindView(R.id.sucText)
    TextView sucText;
    @BindView(R.id.sucDisText)
    TextView sucDisText;
    /**
     * Its text and click target are set at run time. Train payments open the ticket view, PalStore
     * payments open the order-details page.
     */
    @BindView(R.id.ticketBtn)
    Button ticketBtn;
    /**
     * Holds the train-only content. It is hidden for PalStore payments and shown otherwise in
     * setData.
     */
    @BindView(R.id.layout_details)
    RelativeLayout layoutDetails;
    /**
     * Hidden for the GB_TRAIN business type, which skips setTrainInfo entirely.
     */
    @BindView(R.id.layout_journey)
    LinearLayout layoutJourney;
    @BindView(R.id.m_SmartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.m_multiple_status_view)
    MultipleStatusView multipleStatusView;
    @BindView(R.id.createAccountBtn)
    Button createAccountBtn;
    /**
     * Built in initShare. onActivityResult checks faceBookShare for null because a result can
     * arrive before initShare has run.
     */
    private FaceBookShare faceBookShare;
    private TwitterShare twitterShare;
    /**
     * Taken from localPaymentCompletedModel in initData. It stays null until then, so any listener
     * or setter that reads it depends on initData having run first.
     */
    private TPLocalPaymentParamModel localPaymentParamModel;
    private TPLocalPaymentCompletedModel localPaymentCompletedModel;
    /**
     * The pay-result response. Its data object supplies the result code, order ID, order type and
     * business type used across the screen.
     */
    private TPPayResultResponseModel payResultResponseModel;
    private ShareHelper shareHelper;

    @Override
    protected void initViews() {
        // The layout must be set before the @BindView fields and getToolbar can resolve their
        // views.
        setContentView(R.layout.activity_payment_completed_app);
        PageID = PageInfo.TP_UK_PAY_COMPLETE_PAGE;
        setTitle(TPI18nUtil.getString(R.string.key_train_palstore_payment));
        StatusBarUtils.setColor(this, getResources().getColor(R.color.color_statusbar));
        // Reads the launch model here so that initData, which dereferences it, finds it already
        // set.
        getExtras();
    }

    private void getExtras() {
        // initData calls getters on this value without a null check, so whoever starts the
        // activity must put the model in the extras under exactly this key.
        localPaymentCompletedModel = (TPLocalPaymentCompletedModel) CommonUtils.getSerializableBundle(this, "localPaymentCompletedModel");
    }

    @Override
    protected void initListeners() {
        // Toolbar navigation. PalStore payments jump to the PalStore order list, and every other
        // payment takes the same path as the system back button.
        getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TPPaymentDevTraceHelp.sendDevTrace("TPPaymentCompletedActivity_Click");
                if (TPPaymentUtils.isPalStorePay(localPaymentParamModel)) {
                    // finishActivityTo is called with the React Native base activity class before
                    // the order-list route opens, the same sequence the PalStore order-details
                    // button uses.
                    ApplicationValue.getInstance().finishActivityTo(CRNBaseActivity.class);
                    TrainCRNRouter.gotoCRNPalStoreOrderListPage();
                } else {
                    clickViewTicket();
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Both models come out of the same completed-payment object. Neither is checked for null
        // here, and later code dereferences both.
        localPaymentParamModel = localPaymentCompletedModel.getLocalPaymentParamModel();
        payResultResponseModel = localPaymentCompletedModel.getPayResultResponseModel();
    }

    @Override
    protected void initEvents() {
        // Sets up the refresh layout and switches straight to content, because everything shown
        // comes from the launch bundle and nothing is loaded. Then it builds the share helpers and
        // fills the views.
        setRefresh();
        onPageLoadSuccess();
        initShare();
        setData();
    }

    private void initShare() {
        faceBookShare = new FaceBookShare(this);
        twitterShare = new TwitterShare(this);
        shareHelper = new ShareHelper(this);
    }

    /**
     * set data
     */
    private void setData() {
        // TPPaymentUtils.isPalStorePay decides between the two flows. Only the non-PalStore flow
        // fills journey details and the account prompt and sends analytics.
        if (TPPaymentUtils.isPalStorePay(localPaymentParamModel)) {
            setPalStorePayState();
            layoutDetails.setVisibility(View.GONE);
        } else {
            setPayState();
            layoutDetails.setVisibility(View.VISIBLE);
            setAccountState();
            setJourneyLayout();
            addFirebaseOrder();
        }
    }

    private void setJourneyLayout() {
        // The comparison is made on the constant, so a null business type does not throw. It falls
        // into the else branch and shows the journey.
        if (TPBusinessType.GB_TRAIN.equals(localPaymentParamModel.getPaymentBusinessModel().getBusinessType())) {
            layoutJourney.setVisibility(View.GONE);
        } else {
            layoutJourney.setVisibility(View.VISIBLE);
            setTrainInfo();
        }
    }

    /**
     * set state
     */
    private void setPayState() {
        int imgId;
        String label;
        String message;
        // getNotNullString keeps the switch from throwing, because switching on a null String
        // throws a NullPointerException. "I0200" selects the completed state, and any other value,
        // including an empty one, shows the in-progress icon and texts.
        String resultCode = CommonUtils.getNotNullString(payResultResponseModel.getData().getResultCode());
        switch (resultCode) {
            case "I0200":
                imgId = R.drawable.ic_svg_pay_completed;
                label = TPI18nUtil.getString(R.string.key_train_pay_success_label);
                message = TPI18nUtil.getString(R.string.key_train_pay_success_message);

                // The rating prompt is considered only in the success branch, and setDialog
                // decides whether it actually appears.
                setDialog();

                break;
            default:
                imgId = R.drawable.ic_svg_paying;
                label = TPI18nUtil.getString(R.string.key_train_pay_paying_label);
                message = TPI18nUtil.getString(R.string.key_train_pay_paying_message);

                break;
        }
        ivPayStatus.setImageResource(imgId);
        sucText.setText(label);
        sucDisText.setText(message);

        ticketBtn.setText(TPI18nUtil.getString(R.string.key_train_view_my_tickets));
        // The listener is replaced each time this method runs, so the button carries only the
        // handler of the latest call.
        ticketBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TPPaymentDevTraceHelp.sendDevTrace("TPPaymentCompletedActivity_TicketBtn");
                clickViewTicket();
            }
        });
    }

    private void setPalStorePayState() {
        int imgId;
        String label;
        String message;
        // Kept in a local variable so the order-details listener below can capture it and read the
        // order ID when clicked.
        TPPayResultResponseDataModel dataModel = payResultResponseModel.getData();
        String resultCode = CommonUtils.getNotNullString(dataModel.getResultCode());
        // The PalStore flow tells apart four outcomes. "I0200" shows the paid texts and may prompt
        // for a rating, "I0201" shows the ticketed texts, "I0202" shows the failed icon, and
        // anything else shows the in-progress state.
        switch (resultCode) {
            case "I0200":
                imgId = R.drawable.ic_svg_pay_completed;
                label = TPI18nUtil.getString(R.string.key_train_palstore_paid_label);
                message = TPI18nUtil.getString(R.string.key_train_palstore_paid_message);
                setDialog();
                break;
            case "I0201":
                imgId = R.drawable.ic_svg_pay_completed;
                label = TPI18nUtil.getString(R.string.key_train_palstore_ticketed_label);
                message = TPI18nUtil.getString(R.string.key_train_palstore_ticketed_message);
                break;
            case "I0202":
                imgId = R.drawable.ic_svg_pay_failed;
                label = TPI18nUtil.getString(R.string.key_train_palstore_ticketed_failed_label);
                message = TPI18nUtil.getString(R.string.key_train_palstore_ticketed_failed_message);
                break;
            default:
                imgId = R.drawable.ic_svg_paying;
                label = TPI18nUtil.getString(R.string.key_train_palstore_paying_label);
                message = TPI18nUtil.getString(R.string.key_train_palstore_paying_message);
                break;
        }
        ivPayStatus.setImageResource(imgId);
        sucText.setText(label);
        sucDisText.setText(message);

        ticketBtn.setText(TPI18nUtil.getString(R.string.key_train_view_my_order));
        ticketBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TPPaymentDevTraceHelp.sendDevTrace("TPPaymentCompletedActivity_TicketBtn");
                // Like the toolbar path, this first calls finishActivityTo with the React Native
                // base activity class, then opens the order-details page for this order's ID.
                ApplicationValue.getInstance().finishActivityTo(CRNBaseActivity.class);
                TrainCRNRouter.gotoCRNPalStoreOrderDetailsPage(dataModel.getOrderID());
            }
        });
    }

    /**
     * set account state
     */
    private void setAccountState() {
        // Login.isLogin is read once, when the screen is filled. Signing in later from this screen
        // does not hide the layout again until setData runs again.
        if (Login.isLogin()) {
            createAccountLayout.setVisibility(View.GONE);
        } else {
            createAccountLayout.setVisibility(View.VISIBLE);
        }
    }


    /**
     * set ticket info
     */
    private void setTrainInfo() {
        // A non-null inbound journey marks a return trip. The outbound journey is read in both
        // branches without a null check, so the parameter model must always carry one.
        TPPaymentJourneyModel outJourneyModel = localPaymentParamModel.getOutJourneyModel();
        TPPaymentJourneyModel inJourneyModel = localPaymentParamModel.getInJourneyModel();
        // The order price is formatted together with its currency by StringUtil.doubleWeiPrice.
        // Both branches show the same total, whether the trip is single or return.
        double orderPrice = localPaymentParamModel.getPaymentPriceModel().getOrderPrice();
        String currency = localPaymentParamModel.getPaymentPriceModel().getCurrency();
        // The return branch fills the return row but does not change returnStationLayout's
        // visibility, so the row's visibility there is whatever the layout gives it.
        if (inJourneyModel != null) {
            sglImage.setBackgroundResource(R.drawable.booking_rtn);
            advanceText.setText(TPI18nUtil.getString(R.string.key_train_return_ticket));
            priceText.setText(StringUtil.doubleWeiPrice(orderPrice, currency));
            dateText.setText(DateUtil.getUKDate(outJourneyModel.getDepartureDate()));
            fromTimeText.setText(outJourneyModel.getDepartureTime());
            toTimeText.setText(outJourneyModel.getArrivalTime());
            fromStationText.setText(outJourneyModel.getOrigin());
            toStationText.setText(outJourneyModel.getDestination());

            returnDateText.setText(DateUtil.getUKDate(inJourneyModel.getDepartureDate()));
            returnFromTimeText.setText(inJourneyModel.getDepartureTime());
            returnToTimeText.setText(inJourneyModel.getArrivalTime());
            returnFromStationText.setText(inJourneyModel.getOrigin());
            returnToStationText.setText(inJourneyModel.getDestination());
        } else {
            returnStationLayout.setVisibility(View.GONE);
            sglImage.setBackgroundResource(R.drawable.booking_sgl);
            priceText.setText(StringUtil.doubleWeiPrice(orderPrice, currency));
            advanceText.setText(TPI18nUtil.getString(R.string.key_train_single_tickets_hint));
            dateText.setText(DateUtil.getUKDate(outJourneyModel.getDepartureDate()));
            fromTimeText.setText(outJourneyModel.getDepartureTime());
            toTimeText.setText(outJourneyModel.getArrivalTime());
            fromStationText.setText(outJourneyModel.getOrigin());
            toStationText.setText(outJourneyModel.getDestination());
        }
    }

    /**
     * Decides whether to show the rating prompt, keeping a JSON list of per-version prompt counts
     * in LocalStoreUtils. For example, a stored list holding version "A" with count 2, on version
     * "A", becomes count 3 and is saved, and the prompt stays hidden because 3 > 2. On a new
     * version "B", the entry "B" with count 1 is added and the prompt can show. Any exception ends
     * the method with nothing shown.
     */
    private void setDialog() {
        try {
            // Once the user has tapped the rate button, this flag stays set and every later call
            // returns before touching the counters.
            boolean isComment = LocalStoreUtils.getLocalIsComment();
            if (isComment) {
                return;
            }
            Gson gson = new Gson();
            Type type = new TypeToken<List<TPCommentDialogStorageModel>>() {
            }.getType();
            List<TPCommentDialogStorageModel> storageModels = gson.fromJson(LocalStoreUtils.getCommentInfo(), type);
            // A missing or unparsable-to-null stored value becomes an empty list, so the first run
            // starts from no counts.
            storageModels = CommonUtils.getNotNullList(storageModels);
            // With more than ten stored versions, the whole history is dropped, and every version,
            // including the current one, restarts from zero.
            if (storageModels.size() > 10) {
                storageModels.clear();
            }
            // The list is folded into a map keyed by version code. A duplicate version entry in
            // storage keeps only its last count.
            Map<String, Integer> map = new HashMap<>();
            for (int i = 0; i < storageModels.size(); i++) {
                map.put(storageModels.get(i).getVersionCode(), storageModels.get(i).getCount());
            }
            String versionCode = AppUtil.getAppVersionCode(mContext);
            // The counter for the current version is raised before the check below, so the prompt
            // can appear on the first and the second successful payment of each version and not
            // after.
            if (map.containsKey(versionCode)) {
                map.put(versionCode, map.get(versionCode) + 1);
            } else {
                map.put(versionCode, 1);
            }
            List<TPCommentDialogStorageModel> models = new ArrayList<>();
            // The map is written back as a fresh list. HashMap iteration order decides the stored
            // order, which nothing here depends on.
            for (Map.Entry<String, Integer> stringIntegerEntry : map.entrySet()) {
                TPCommentDialogStorageModel model = new TPCommentDialogStorageModel();
                model.setVersionCode(stringIntegerEntry.getKey());
                model.setCount(stringIntegerEntry.getValue());
                models.add(model);
            }
            LocalStoreUtils.setCommentInfo(gson.toJson(models));

            // A "close" tap is remembered only for the version it happened on. After the version
            // code changes, the flag is cleared so the new version can prompt again.
            if (!versionCode.equalsIgnoreCase(LocalStoreUtils.getCommentClickCloseVersion())) {
                LocalStoreUtils.setHasClickCommentClose(false);
            }

            // containsKey is always true at this point because the key was just put. The effective
            // test is the count limit plus the close flag.
            if (map.containsKey(versionCode) && map.get(versionCode) <= 2 && !LocalStoreUtils.getHasClickCommentClose()) {
                showCommentDialog();
            }
        } catch (Exception e) {
        }
    }

    private void showCommentDialog() {
        TPPaymentDevTraceHelp.sendDevTrace("Comment_Dialog_SHOW");

        alertCommentDialog();
    }

    /**
     * Builds the rating dialog with three actions: rate, feedback and close. Passing null as the
     * feedback listener for signed-out users lets CustomerDialog handle the case with no feedback
     * action.
     */
    private void alertCommentDialog() {
        UKTraceHelper.sendBaseTrace(PageInfo.TP_UK_PAY_COMPLETE_PAGE, UKTraceInfo.UK_TRACE_UPCOMING_COMMENT_DIALOG_SHOW);
        final CustomerDialog dialog = new CustomerDialog(mContext);
        dialog.AlertCommentDialog(new View.OnClickListener() {
                                      @Override
                                      public void onClick(View view) {
                                          TPPaymentDevTraceHelp.sendDevTrace("Comment_Dialog_YES");
                                          UKTraceHelper.sendCommonTagTrace(PageInfo.TP_UK_PAY_COMPLETE_PAGE,
                                                  UKTraceInfo.UK_TRACE_UPCOMING_COMMENT_DIALOG_REVIEW, "5 star");
                                          // Setting this flag before the review request means
                                          // setDialog never prompts again, whether or not the
                                          // review flow succeeds.
                                          LocalStoreUtils.setLocalIsComment(true);
                                          dialog.dismiss();
                                          final ReviewManager manager = ReviewManagerFactory.create(TPPaymentCompletedActivity.this.mContext);
                                          Task<ReviewInfo> request = manager.requestReviewFlow();
                                          // The Play in-app review flow is requested
                                          // asynchronously. On success it is launched on this
                                          // activity. On failure the store listing is opened with
                                          // an ACTION_VIEW intent, and if no app can handle that
                                          // intent, a toast is shown.
                                          request.addOnCompleteListener(task -> {
                                              if (task.isSuccessful()) {
                                                  // We can get the ReviewInfo object
                                                  ReviewInfo reviewInfo = task.getResult();
                                                  manager.launchReviewFlow(TPPaymentCompletedActivity.this, reviewInfo);
                                              } else {
                                                  // In-app review unavailable: fall back to the store page
                                                  Uri myUri = Uri.parse("market://details?id=com.eltatro.train");
                                                  Intent myIntent = new Intent(Intent.ACTION_VIEW, myUri);
                                                  try {
                                                      startActivity(myIntent);
                                                  } catch (Exception e) {
                                                      MaterialToast.showToast(TPI18nUtil.getString(R.string.key_train_mark_error));
                                                  }
                                              }
                                          });
                                      }
                                  }, !Login.isLogin() ? null : new View.OnClickListener() {
                                      @Override
                                      public void onClick(View view) {
                                          TPPaymentDevTraceHelp.sendDevTrace("Comment_Dialog_NO");
                                          UKTraceHelper.sendCommonTagTrace(PageInfo.TP_UK_PAY_COMPLETE_PAGE,
                                                  UKTraceInfo.UK_TRACE_UPCOMING_COMMENT_DIALOG_REVIEW, "Feedback");
                                          dialog.dismiss();
                                          // The feedback page gets this order's ID, order type and
                                          // business type from the pay result, together with the
                                          // stored email and the source tag "PayCompleted".
                                          TPOriginOrderInfoModel orderInfoModel = new TPOriginOrderInfoModel();
                                          orderInfoModel.setOrderID(localPaymentCompletedModel.getPayResultResponseModel().getData().getOrderID());
                                          orderInfoModel.setOrderType(localPaymentCompletedModel.getPayResultResponseModel().getData().getOrderType());
                                          orderInfoModel.setBusinessType(localPaymentCompletedModel.getPayResultResponseModel().getData().getBusinessType());
                                          TrainCRNRouter.gotoCRNFeedbackSelectPage(null, BusinessUtils.getStorageEmail(), "PayCompleted", orderInfoModel);
                                      }
                                  }, new View.OnClickListener()

                                  {
                                      @Override
                                      public void onClick(View view) {
                                          TPPaymentDevTraceHelp.sendDevTrace("Comment_Dialog_NO");
                                          UKTraceHelper.sendCommonTagTrace(PageInfo.TP_UK_PAY_COMPLETE_PAGE,
                                                  UKTraceInfo.UK_TRACE_UPCOMING_COMMENT_DIALOG_REVIEW, "Close");
                                          LocalStoreUtils.setCommentClickCloseVersion(AppUtil.getAppVersionCode(mContext));
                                          LocalStoreUtils.setHasClickCommentClose(true);
                                          dialog.dismiss();
                                      }
                                  }
        );

    }

    /**
     * A two-button bottom dialog. Create-account opens registration, and no-thanks chains into the
     * notice built by showTipsDialog.
     */
    private void showGuideRegisterDialog() {
        TPDialogConfig config = new TPDialogConfig();
        config.setType("TYPE_TEXT_BOTTOM_VERTICAL")
                .setMessage(TPI18nUtil.getString(R.string.key_train_sign_in_first_hint))
                .setTextPositive(TPI18nUtil.getString(R.string.key_train_create_account_full_caps))
                .setTextNegative(TPI18nUtil.getString(R.string.key_train_no_thanks_full_caps))
                .setTextPositiveListener(new TPDialogInterface.TextOnClickListener() {
                    @Override
                    public void onClick() {
                        RouterHelper.goTo_Register(mContext);
                    }
                })
                .setTextNegativeListener(new TPDialogInterface.TextOnClickListener() {
                    @Override
                    public void onClick() {
                        showTipsDialog();
                    }
                });
        TPDialogHelper.showTPDialogWithConfig(mContext, config);
    }

    private void showTipsDialog() {
        // The three notice strings are joined with HTML line-break tags, so the dialog's message
        // is one string with break markers between the parts.
        String message = TPI18nUtil.getString(R.string.key_train_unregistered_note) +
                "<br/>" +
                TPI18nUtil.getString(R.string.key_train_tickets_seen_on_device_hint) +
                "<br/>" +
                TPI18nUtil.getString(R.string.key_train_book_delet_hint);
        TPDialogConfig config = new TPDialogConfig();
        config.setMessage(message)
                .setTextPositive(TPI18nUtil.getString(R.string.key_train_ok_full_caps))
                .setTextPositiveListener(new TPDialogInterface.TextOnClickListener() {
                    @Override
                    public void onClick() {
                    }
                });
        TPDialogHelper.showTPDialogWithConfig(mContext, config);
    }

    /**
     * Chooses between the share and rating dialogs using stored split-ticket counters. The success
     * count is raised first, and the updated value is read back. If the user has neither commented
     * nor shared, counts 1 to 3 show the rating prompt, and after that the two alternate: count 4
     * gives sub 1 and share, 5 gives sub 2 and rating, 6 gives share again. If the user has done
     * only one of the two, the other is shown. If both are done, nothing is shown.
     */
    private void showSplitDialog() {
        LocalStoreUtils.setSplitLocalPaySucCount(LocalStoreUtils.getSplitLocalPaySucCount() + 1);
        boolean splitLocalIsComment = LocalStoreUtils.getSplitLocalIsComment();
        boolean splitLocalShare = LocalStoreUtils.getSplitLocalShare();
        int splitLocalPaySucCount = LocalStoreUtils.getSplitLocalPaySucCount();
        if (!splitLocalIsComment && !splitLocalShare) {
            if (splitLocalPaySucCount <= 3) {
                showCommentDialog();
            } else {
                // After the first three, alternate between share and comment
                int sub = splitLocalPaySucCount - 3;
                if (sub % 2 == 1) {
                    showShareDialog();
                } else if (sub % 2 == 0) {
                    showCommentDialog();
                }
            }
        } else if (splitLocalIsComment && !splitLocalShare) {
            showShareDialog();
        } else if (!splitLocalIsComment && splitLocalShare) {
            showCommentDialog();
        }
    }

    private void showShareDialog() {
        // The outbound stations and the formatted split saving fill the share texts. The same
        // three values go into the Twitter, Instagram and WhatsApp messages.
        String startStation = localPaymentParamModel.getOutJourneyModel().getOrigin();
        String endStation = localPaymentParamModel.getOutJourneyModel().getDestination();
        String price = StringUtil.doubleWeiPrice(localPaymentParamModel.getPaymentPriceModel().getSplitActualSaveAmount(), localPaymentParamModel.getPaymentPriceModel().getCurrency());

        TPPaymentDevTraceHelp.sendDevTrace("Comment_Dialog_SHOW");
        final CustomerDialog dialog = new CustomerDialog(mContext);
        dialog.AlertShareDialog(R.drawable.theme_share_split, TPI18nUtil.getString(R.string.key_train_xliff_save_money_from_1s, price),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Each share button sets the split-share flag before sharing, so
                        // showSplitDialog only offers the rating prompt afterwards.
                        TPPaymentDevTraceHelp.sendDevTrace("Dialog_Share_Facebook");
                        LocalStoreUtils.setSplitLocalShare(true);
                        dialog.dismiss();
                        faceBookShare.shareToFacebook(Constants.APP_SPLIT_ADWORDS_LINK);
                    }
                },
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        TPPaymentDevTraceHelp.sendDevTrace("Dialog_Share_twitter");
                        LocalStoreUtils.setSplitLocalShare(true);
                        dialog.dismiss();
                        twitterShare.shareToTwitter(TPI18nUtil.getString(R.string.key_train_xliff_to_twitter_share_1s_2s_3s, startStation, endStation, price),
                                "https://play.google.com/store/apps/details?id=com.eltatro.train");
                    }
                },
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        TPPaymentDevTraceHelp.sendDevTrace("Dialog_Share_Ins");
                        LocalStoreUtils.setSplitLocalShare(true);
                        dialog.dismiss();
                        shareHelper.instagramShareToContact(TPI18nUtil.getString(R.string.key_train_xliff_to_common_share_1s_2s_3s, startStation, endStation, price),
                                "https://play.google.com/store/apps/details?id=com.eltatro.train");
                    }
                },
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        TPPaymentDevTraceHelp.sendDevTrace("Dialog_Share_what");
                        LocalStoreUtils.setSplitLocalShare(true);
                        dialog.dismiss();
                        shareHelper.whatsAppShare(TPI18nUtil.getString(R.string.key_train_xliff_to_common_share_1s_2s_3s, startStation, endStation, price),
                                "https://play.google.com/store/apps/details?id=com.eltatro.train");
                    }
                }
        );
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results on to the Facebook SDK's callback manager so that Facebook
        // shares started from this screen receive their outcome. Without this, the share callback
        // would not fire.
        if (faceBookShare != null && faceBookShare.getCallbackManager() != null) {
            faceBookShare.getCallbackManager().onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onClick(View view) {
    }

    /**
     * ButterKnife wires both view IDs to this one handler, and the switch sends each to its
     * action.
     */
    @OnClick({R.id.btn_refer_earn, R.id.createAccountBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_refer_earn:
                onClickReferEarn();
                break;
            case R.id.createAccountBtn:
                onSignInAccount();
                break;
        }
    }

    /**
     * 点击refer and earn
     */
    private void onClickReferEarn() {
        // Signed-in users go straight to the invite-friends page. Others get a cancelable dialog
        // whose sign-in button runs the same onSignInAccount as the create-account button.
        if (Login.isLogin()) {
            TrainCRNRouter.gotoCRNInvitesFriendPage();
        } else {
            TPDialogConfig config = new TPDialogConfig()
                    .setCancelable(true)
                    .setCanceledOnTouchOutside(true)
                    .setType("TYPE_TEXT_BOTTOM_HORIZONTAL")
                    .setMessage(TPI18nUtil.getString(R.string.key_train_please_sign_in_first))
                    .setTextPositive(TPI18nUtil.getString(R.string.key_train_log_iin_full_caps))
                    .setTextNegative(TPI18nUtil.getString(R.string.key_train_book_cancel_full_caps))
                    .setTextPositiveListener(new TPDialogInterface.TextOnClickListener() {
                        @Override
                        public void onClick() {
                            TPPaymentDevTraceHelp.sendDevTrace("Comment_Dialog_YES");
                            onSignInAccount();
                        }
                    })
                    .setTextNegativeListener(new TPDialogInterface.TextOnClickListener() {
                        @Override
                        public void onClick() {
                            TPPaymentDevTraceHelp.sendDevTrace("Comment_Dialog_NO");
                        }
                    });
            TPDialogHelper.showTPDialogWithConfig(mContext, config);
        }
    }

    /**
     * 查看ticket handler
     */
    private void clickViewTicket() {
        // Passes 1 to ActivityPalHelper.showOtherMainActivity. This activity is not finished here.
        ActivityPalHelper.showOtherMainActivity(this, 1);
    }

    /**
     * 注册/登录
     */
    private void onSignInAccount() {
        TPLocalSignInModel signInModel = new TPLocalSignInModel();
        // The request chain down to the card info is dereferenced with no null checks. Only the
        // card object and its number are checked, and when the number is empty, no card details go
        // to sign-in.
        TrainPalCardInfoModel bankCardInfo = localPaymentCompletedModel.getPayRequestModel().getData().getPaymentInfo().getBankCardInfo();
        if (bankCardInfo != null && !StringUtil.emptyOrNull(bankCardInfo.getCardNum())) {
            // A new card model is filled field by field, so sign-in receives only number, type,
            // expiry month and year, and holder, not the whole request object.
            TrainPalCardInfoModel cardInfoModel = new TrainPalCardInfoModel();
            cardInfoModel.setCardNum(bankCardInfo.getCardNum());
            cardInfoModel.setCardType(bankCardInfo.getCardType());
            cardInfoModel.setExpiryMonth(bankCardInfo.getExpiryMonth());
            cardInfoModel.setExpiryYear(bankCardInfo.getExpiryYear());
            cardInfoModel.setCardHolder(bankCardInfo.getCardHolder());
            signInModel.setTrainPalCardInfoModel(cardInfoModel);
        }
        signInModel.setEmail(localPaymentParamModel.getPaymentAdditionModel().getEmail());
        // The flag string tells the sign-in flow that it was entered from the payment-complete
        // screen.
        signInModel.setFlag("REGEIST_PAY_COMPLETE");
        RouterHelper.goTo_SignIn_Index(mContext, signInModel);
    }

    /**
     * 点击登录
     */
    private void onClickLogin() {
        // Passes 2 to showOtherMainActivity and then finishes this activity, unlike
        // clickViewTicket.
        ActivityPalHelper.showOtherMainActivity(this, 2);
        finish();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so back never simply closes this screen. It always
        // opens the ticket view, even for PalStore payments, where the toolbar button opens the
        // order list instead.
        clickViewTicket();
    }

    /**
     * Runs only in the non-PalStore path of setData. It logs two Firebase events with the client
     * ID and the item name "Order", mirrors both event names through ServiceInfoUtil.afTrackEvent,
     * and then sends an add-to-cart event carrying the place ID.
     */
    private void addFirebaseOrder() {
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.ITEM_ID, CoreUtil.getCIClicnetId(this));
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, "Order");
        mFirebaseAnalytics.logEvent("af_add_payment_info_complete", params);

        Bundle purchaseParams = new Bundle();
        purchaseParams.putString(FirebaseAnalytics.Param.ITEM_ID, CoreUtil.getCIClicnetId(this));
        purchaseParams.putString(FirebaseAnalytics.Param.ITEM_NAME, "Order");
        mFirebaseAnalytics.logEvent("ecommerce_purchase", purchaseParams);
        ServiceInfoUtil.afTrackEvent(this, "af_add_payment_info_complete");
        ServiceInfoUtil.afTrackEvent(this, "ecommerce_purchase");

        HashMap map = new HashMap();
        // The place ID is sent under "splitPlaceID" for split tickets and under "placeID"
        // otherwise. The empty-string concatenation turns it into text, so a place ID of 123 is
        // sent as "123".
        if (localPaymentParamModel.getPaymentBusinessModel().isSplitTicket()) {
            map.put("splitPlaceID", "" + localPaymentParamModel.getPlaceResponseModel().getPlaceID());
        } else {
            map.put("placeID", "" + localPaymentParamModel.getPlaceResponseModel().getPlaceID());
        }

        ServiceInfoUtil.afTrackEvent(this, "af_add_to_cart", map);
    }

    /**
     * 设置刷新相关
     */
    private void setRefresh() {
        // Applies the shared refresh styling to this screen's SmartRefreshLayout. No refresh
        // handler is registered here.
        MaterialRefreshHelper.setCommonMaterialRefresh(smartRefreshLayout);
    }

    @Override
    public void onPageLoading(String content) {
        // onPageLoading, onPageLoadSuccess and onPageLoadEmpty pass straight through to
        // MultipleStatusViewUtils.
        MultipleStatusViewUtils.showLoading(multipleStatusView, content);
    }

    @Override
    public void onPageLoadSuccess() {
        MultipleStatusViewUtils.showContent(multipleStatusView);
    }

    @Override
    public void onPageLoadEmpty(String content) {
        MultipleStatusViewUtils.showEmpty(multipleStatusView, content);
    }

    @Override
    public void onPageLoadError(String content) {
        // An error arriving while the activity is finishing is dropped, so the status view is not
        // updated on a closing screen.
        if (this.isFinishing()) {
            return;
        }
        MultipleStatusViewUtils.showError(multipleStatusView, content);
    }
}
