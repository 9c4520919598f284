package com.eltatro.train.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.textfield.TextInputEditText;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.common.crn.Base.TrainCRNRouter;
import com.eltatro.shark.utils.TPI18nUtil;
import com.eltatro.train.R;
import com.eltatro.train.anim.DropAnim;
import com.eltatro.train.base.BaseActivity;
import com.eltatro.train.common.PalConfig;
import com.eltatro.train.model.WebViewBundleModel;
import com.eltatro.train.model.buiness.base.TrainPalJourneysModel;
import com.eltatro.train.model.buiness.base.TrainPalTicketsModel;
import com.eltatro.train.model.business.TrainPalSearchDetailRequestDataModel;
import com.eltatro.train.model.business.TrainPalSearchDetailRequestModel;
import com.eltatro.train.model.business.TrainPalSearchDetailResponseModel;
import com.eltatro.train.model.business.split.TrainSplitResponseModel;
import com.eltatro.train.model.local.LocalTicketRestrictionModel;
import com.eltatro.train.model.local.TPLocalLiveTrackerParamModel;
import com.eltatro.train.model.others.TrainBookPriceModel;
import com.eltatro.train.model.others.TrainLocalSplitModel;
import com.eltatro.train.model.others.TrainUkLocalAdvanceModel;
import com.eltatro.train.model.others.TrainUkLocalBookModel;
import com.eltatro.train.model.others.TrainUkLocalSeatChooseModel;
import com.eltatro.train.utils.ServiceInfoUtil;
import com.eltatro.train.utils.StringUtil;
import com.eltatro.train.view.dialog.ProgressView;
import com.eltatro.train_v2.router.RouterHelper;

import java.util.ArrayList;
import java.util.List;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@Route(path = "/app/TPHighChangeBookActivity")
@ContentView(R.layout.activity_book_1)
public class TPHighChangeBookActivity extends BaseActivity {
    private final static int REQUEST_SEATCHOOSE = 1300;
    private final static int REQUEST_TICKETCHOOSE = 1400;
    private final static int REQUEST_COUPONS = 1600;
    private int ticketTypeIndex = 0;
    private int ticketTypeIndexIn = 0;
    private String ticketId = "";
    private boolean isCheapest = false;
    private TrainUkLocalBookModel trainUkLocalBookModel;
    private TrainUkLocalSeatChooseModel trainUkLocalSeatChooseModel;
    private TrainPalSearchDetailResponseModel detailResponseModel;
    private TrainPalSearchDetailResponseModel detailResponseModel_init;
    private ArrayList<TrainUkLocalAdvanceModel> trainUkLocalAdvanceModelArrayList = new ArrayList<>();
    private int tag = 1;
    private long SplitApplyID = -1;
    private boolean isOutDialogShowing = false;
    private boolean isReturnDialogShowing = false;
    private double cheapestPrice = 0;
    private double firstCheapestPrice = 0;
    private TrainPalJourneysModel outwardJourneyModel, inwardJourneyModel;
    private boolean isShowDetail = false;
    private TrainSplitResponseModel splitResponseModel;
    private String splitListID;
    private String ticketingOption = "TOD";
    private TrainBookPriceModel trainBookPriceModel = new TrainBookPriceModel();
    private TextView couponPriceText;
    private TextView couponPreText;
    private TextView priceText;
    private int tag_ticketOpinion = 1;
    @ViewInject(R.id.rl_journey_info)
    RelativeLayout journeyInfoLayout;
    @ViewInject(R.id.tv_journey_notice)
    TextView journeyNoticeText;
    @ViewInject(R.id.nameEdit)
    private TextInputEditText nameEdit;
    @ViewInject(R.id.emailEdit)
    private TextInputEditText emailEdit;
    private boolean isRestartSplitFailed = false;
    private double originalPrice = 0;


    private void removeTickets() {
        // When ASMUtils returns a handler for slot 17, that handler runs instead of the body below
        // and the method returns at once; every method here follows this pattern with its own slot
        // number.
        if (ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d", 17) != null) {
            ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d", 17).accessFunc(17, new Object[]{}, this);
            return;
        }
        // Matches are gathered into separate lists and removed only after both scans finish, so
        // the ticket lists are not changed while they are being indexed.
        ArrayList<TrainPalTicketsModel> tickets = new ArrayList<TrainPalTicketsModel>();
        ArrayList<TrainPalTicketsModel> tickets1 = new ArrayList<TrainPalTicketsModel>();
        // Drop return fares that have no matching fare in the other direction
        if (detailResponseModel_init.getData().getInwardJourney() != null) {
            // An outward fare with source "R" is kept only if some inward fare has the same fare
            // ID (compared ignoring case). If the inward list is empty, the inner loop never runs
            // and nothing is dropped.
            for (int i = 0; i < detailResponseModel_init.getData().getOutwardJourney().getTickets().size(); i++) {
                if (detailResponseModel_init.getData().getOutwardJourney().getTickets().get(i).getFareSrc().equalsIgnoreCase("R")) {
                    for (int j = 0; j < detailResponseModel_init.getData().getInwardJourney().getTickets().size(); j++) {
                        if (detailResponseModel_init.getData().getOutwardJourney().getTickets().get(i).getFareID().equalsIgnoreCase(detailResponseModel_init.getData().getInwardJourney().getTickets().get(j).getFareID()))
                            break;
                        else if (j == (detailResponseModel_init.getData().getInwardJourney().getTickets().size()) - 1) {
                            tickets.add(detailResponseModel_init.getData().getOutwardJourney().getTickets().get(i));
                        }
                    }
                }
            }
            // This is the same check from the inward side. It still reads the full outward list,
            // because the outward removals have not been applied yet.
            for (int i = 0; i < detailResponseModel_init.getData().getInwardJourney().getTickets().size(); i++) {
                if (detailResponseModel_init.getData().getInwardJourney().getTickets().get(i).getFareSrc().equalsIgnoreCase("R")) {
                    for (int j = 0; j < detailResponseModel_init.getData().getOutwardJourney().getTickets().size(); j++) {
                        if (detailResponseModel_init.getData().getInwardJourney().getTickets().get(i).getFareID().equalsIgnoreCase(detailResponseModel_init.getData().getOutwardJourney().getTickets().get(j).getFareID()))
                            break;
                        else if (j == (detailResponseModel_init.getData().getOutwardJourney().getTickets().size()) - 1) {
                            tickets1.add(detailResponseModel_init.getData().getInwardJourney().getTickets().get(i));
                        }
                    }
                }
            }
            if (tickets.size() != 0) {
                for (int i = 0; i < tickets.size(); i++) {
                    // remove(Object) relies on the ticket model's equality and removes only the
                    // first match, once for each collected entry.
                    detailResponseModel_init.getData().getOutwardJourney().getTickets().remove(tickets.get(i));
                }
            }
            if (tickets1.size() != 0) {
                for (int i = 0; i < tickets1.size(); i++) {
                    detailResponseModel_init.getData().getInwardJourney().getTickets().remove(tickets1.get(i));
                }
            }
        }
    }


    @Override
    public void onClick(View view) {
        if (ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d", 18) != null) {
            ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d", 18).accessFunc(18, new Object[]{view}, this);
            return;
        }
        // The request is built for every click but is read only by the two live-tracker branches.
        TrainPalSearchDetailRequestModel detailRequestModel = new TrainPalSearchDetailRequestModel();
        TrainPalSearchDetailRequestDataModel data = new TrainPalSearchDetailRequestDataModel();
        data.setOutwardJourneyID(trainUkLocalBookModel.getOutwardJourneyID());
        data.setInwardJourneyID(trainUkLocalBookModel.getInwardJourneyID());
        data.setListID(trainUkLocalBookModel.getListID());
        data.setNeedLive(true);
        detailRequestModel.setData(data);
        switch (view.getId()) {
            case R.id.returnlayout:

                ServiceInfoUtil.pushActionControl("TPHighChangeBookActivity", "returnLayout");
                // Once the details are loaded, the tap opens the live tracker for the inward
                // journey (data type 2). Until then it shows a loading hint and waits for the
                // details instead.
                if (detailResponseModel != null && detailResponseModel.getData() != null) {
                    TPLocalLiveTrackerParamModel paramModel = new TPLocalLiveTrackerParamModel();
                    paramModel.setEnterType(3);
                    paramModel.setDataType(2);
                    // The response timestamp must be a numeric string; otherwise Long.parseLong
                    // throws and the tracker is not opened.
                    paramModel.setCurrentTimeMills(Long.parseLong(detailResponseModel.getResponseStatus().getTimestamp()));
                    paramModel.setTrainPalJourneysModel(detailResponseModel.getData().getInwardJourney());
                    paramModel.setSearchDetailRequestModel(detailRequestModel);
                    RouterHelper.gotoLiveTracker(paramModel);
                } else {

                    StartLoading(TPI18nUtil.getString(R.string.key_train_loading_hint));
                    // The flag is set even when no new request is started, which happens when
                    // isShowDetail is already true.
                    isReturnDialogShowing = true;
                    if (!isShowDetail) {
                        requestTrainDetails();
                    }
                }

                break;
            case R.id.outlayout:
                ServiceInfoUtil.pushActionControl("TPHighChangeBookActivity", "outLayout");
                if (detailResponseModel != null && detailResponseModel.getData() != null) {
                    TPLocalLiveTrackerParamModel paramModel = new TPLocalLiveTrackerParamModel();
                    paramModel.setEnterType(3);
                    // Data type 1 selects the outward journey, mirroring the inward branch above.
                    paramModel.setDataType(1);
                    paramModel.setCurrentTimeMills(Long.parseLong(detailResponseModel.getResponseStatus().getTimestamp()));
                    paramModel.setTrainPalJourneysModel(detailResponseModel.getData().getOutwardJourney());
                    paramModel.setSearchDetailRequestModel(detailRequestModel);
                    RouterHelper.gotoLiveTracker(paramModel);

                } else {

                    StartLoading(TPI18nUtil.getString(R.string.key_train_loading_hint));
                    isOutDialogShowing = true;
                    if (!isShowDetail) {
                        requestTrainDetails();
                    }

                }
                break;
            case R.id.seatLayout:
                ServiceInfoUtil.pushActionControl("TPHighChangeBookActivity", "seatLayout");
                Intent intent = new Intent(mContext, TrainSeatChooseActivity.class);
                intent.putExtra("trainUkLocalSeatChooseModel", trainUkLocalSeatChooseModel);
                startActivityForResult(intent, REQUEST_SEATCHOOSE);
                break;
            case R.id.splitLayout:
                ServiceInfoUtil.pushActionControl("TPHighChangeBookActivity", "splitLayout");
                onSplitPage();
                break;
            case R.id.questImage:
                ServiceInfoUtil.pushActionControl("TPHighChangeBookActivity", "questImage");
                List<String> validityCodes = new ArrayList<>();
                // A single journey has only the outward validity code. A return fare ("R") on the
                // outward leg covers both directions, so one code is enough. Otherwise both codes
                // are sent, outward first.
                if (inwardJourneyModel == null) {
                    // ticketTypeIndex and ticketTypeIndexIn must be valid indexes into the current
                    // ticket lists, or get() throws here.
                    validityCodes.add(outwardJourneyModel.getTickets().get(ticketTypeIndex).getValidityCode());
                } else {
                    if (outwardJourneyModel.getTickets().get(ticketTypeIndex).getFareSrc().equalsIgnoreCase("R")) {
                        validityCodes.add(outwardJourneyModel.getTickets().get(ticketTypeIndex).getValidityCode());
                    } else {
                        validityCodes.add(outwardJourneyModel.getTickets().get(ticketTypeIndex).getValidityCode());
                        validityCodes.add(inwardJourneyModel.getTickets().get(ticketTypeIndexIn).getValidityCode());
                    }

                }
                LocalTicketRestrictionModel restrictionModel = new LocalTicketRestrictionModel();
                restrictionModel.setValidityCodes(validityCodes);
                restrictionModel.setOutboundTicketType(outwardJourneyModel.getTickets().get(ticketTypeIndex).getTicketName());
                RouterHelper.gotoTicketRestrictions(mContext, restrictionModel);
                break;
            case R.id.advanceLayout:
                ServiceInfoUtil.pushActionControl("TPHighChangeBookActivity", "advanceLayout");
                setTicketTypeParameters();
                break;
            case R.id.couponLayout:
                ServiceInfoUtil.pushActionControl("TPHighChangeBookActivity", "couponLayout", trainBookPriceModel.getCouponPrice() + "");
                break;
            case R.id.iv_question_m_tickets:
                Bundle bundle1 = new Bundle();
                WebViewBundleModel bundleModel = new WebViewBundleModel();
                bundleModel.setTitle(TPI18nUtil.getString(R.string.key_train_m_ticket_instructions));
                bundleModel.setUrl(PalConfig.TRAIN_API_M_TICKET);
                bundle1.putSerializable("WebViewBundleModel", bundleModel);
                navigateTo(TrainWebViewActivity.class, bundle1);
                break;
            case R.id.iv_question_at_station:
                Bundle bundle = new Bundle();
                bundle.putString("station_init", outwardJourneyModel.getOrigin());
                navigateTo(TrainTicketsCollectionActivity.class, bundle);
                break;
            case R.id.rl_splitImage:
                ServiceInfoUtil.pushActionControl("TPHighChangeBookActivity", "splitImage");
                Bundle bundle2 = new Bundle();
                WebViewBundleModel bundleModel2 = new WebViewBundleModel();
                bundleModel2.setUrl(PalConfig.TRAIN_API_SPLIT_FAQS);
                bundleModel2.setPrex("entrain");
                bundleModel2.setAction(2);
                bundleModel2.setTitle(TPI18nUtil.getString(R.string.key_train_need_to_knows));
                bundle2.putSerializable("WebViewBundleModel", bundleModel2);
                navigateTo(TrainWebViewActivity.class, bundle2);
                break;
        }
    }

    private void onSplitPage() {
        if (ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d", 19) != null) {
            ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d", 19).accessFunc(19, new Object[]{}, this);
            return;
        }
        TrainLocalSplitModel trainLocalSplitModel = new TrainLocalSplitModel();
        trainLocalSplitModel.setTrainUkLocalBookModel(trainUkLocalBookModel);
        // The split page gets the live-detail response when there is one, and falls back to the
        // initial response otherwise.
        trainLocalSplitModel.setSearchDetailResponseModel(detailResponseModel == null ? detailResponseModel_init : detailResponseModel);
        trainLocalSplitModel.setSplitApplyID(SplitApplyID);
        trainLocalSplitModel.setSplitResponseModel(splitResponseModel);
        trainLocalSplitModel.setListID(trainUkLocalBookModel.getListID());
        trainLocalSplitModel.setTotalPrice(cheapestPrice);
        trainLocalSplitModel.setFirstCheapestPrice(firstCheapestPrice);
        trainLocalSplitModel.setSplitListID(splitListID);
        trainLocalSplitModel.setEmail(emailEdit.getText().toString().trim());
        trainLocalSplitModel.setName(nameEdit.getText().toString().trim());
        trainLocalSplitModel.setTicketInfo(getRequestTicketInfoModel());
        trainLocalSplitModel.setTicketingOption(ticketingOption);
        trainLocalSplitModel.setRestartSplitFailed(!isRestartSplitFailed);
        // If the outward tickets or the selected index are unavailable, the fare class is simply
        // left unset and the page still opens.
        try {
            trainLocalSplitModel.setFareClass(outwardJourneyModel.getTickets().get(ticketTypeIndex).getFareClass());
        } catch (Exception e) {
        }
        if (detailResponseModel == null) {
            // Without a detail response there is no server timestamp, so "0" is sent.
            trainLocalSplitModel.setTimeStamp("0");
        } else {
            trainLocalSplitModel.setTimeStamp(detailResponseModel.getResponseStatus().getTimestamp());
        }
        TrainCRNRouter.gotoCRNSplitSummaryPage(trainLocalSplitModel);
    }


    private void setTicketTypeParameters() {
        if (ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d", 20) != null) {
            ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d", 20).accessFunc(20, new Object[]{}, this);
            return;
        }
        Intent intent = new Intent(mContext, TPHighChangeDeliveryChooseActivity.class);
        // This may be null if the details have not loaded yet. The chosen ticket comes back
        // through REQUEST_TICKETCHOOSE.
        intent.putExtra("trainUkSearchDetailResponseModel", detailResponseModel);
        intent.putExtra("trainUkLocalAdvanceModelArrayList", trainUkLocalAdvanceModelArrayList);
        intent.putExtra("ticketId", ticketId);
        intent.putExtra("originalPrice", originalPrice);
        startActivityForResult(intent, REQUEST_TICKETCHOOSE);
    }

    private void onSplitTickets() {
        if (ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d", 21) != null) {
            ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d", 21).accessFunc(21, new Object[]{}, this);
            return;
        }
        applySplit();
    }

    private void alertProgressView() {
        if (ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d", 22) != null) {
            ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d", 22).accessFunc(22, new Object[]{}, this);
            return;
        }
        final ProgressView progressView = new ProgressView(this);
        progressView.setFirstProgress(6);
        progressView.setSecondProgress(3);
        // The dialog cannot be cancelled by touch, and the key listener below consumes Back, so
        // the delete button is the only way to dismiss it from here.
        progressView.setCancelable(false);
        progressView.setDeleteShow(true);
        progressView.setProgressText(TPI18nUtil.getString(R.string.key_train_splitting_ticketing), TPI18nUtil.getString(R.string.key_train_saving_money_for_your_trip));
        progressView.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (ASMUtils.getInterface("49f651e645f53ec4fdd1c1f2b79f3535", 1) != null) {
                    return (boolean) ASMUtils.getInterface("49f651e645f53ec4fdd1c1f2b79f3535", 1).accessFunc(1, new Object[]{dialog, keyCode, event}, this);
                }
                // Returning true for Back marks the key as handled, so the dialog stays open. All
                // other keys fall through.
                return (keyCode == KeyEvent.KEYCODE_BACK);
            }

        });
        progressView.create();
        progressView.setOnDeleteClickListener(new ProgressView.OnDeleteClickListener() {
            @Override
            public void OnDeleteClick() {
                if (ASMUtils.getInterface("67eb2f782b796d574dd037c6c26b779e", 1) != null) {
                    ASMUtils.getInterface("67eb2f782b796d574dd037c6c26b779e", 1).accessFunc(1, new Object[]{}, this);
                    return;
                }
                progressView.dismiss();
            }

        });
    }


    private void setExpandOrCollapse(View view, boolean isOpen) {
        if (ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d", 23) != null) {
            // The boolean is passed to the handler boxed as a Byte, 1 for open and 0 for closed.
            ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d", 23).accessFunc(23, new Object[]{view, new Byte(isOpen ? (byte) 1 : (byte) 0)}, this);
            return;
        }
        // Measuring with UNSPECIFIED gives the full content height even while the view is
        // collapsed. The open animation uses that height as its target.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int height = view.getMeasuredHeight();
        if (isOpen) {
            DropAnim.getInstance().animateOpen(view, height);
        } else {
            DropAnim.getInstance().animateClose(view);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d", 24) != null) {
            ASMUtils.getInterface("ddcbb317a76e8dace0452796106cd83d", 24).accessFunc(24, new Object[]{requestCode, resultCode, data}, this);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Each request code is handled only on RESULT_OK. A cancelled child activity leaves the
        // current selection as it is.
        if (REQUEST_SEATCHOOSE == requestCode) {
            if (resultCode == RESULT_OK) {
                // The new seat choice replaces the old one, and the page is rebuilt from the
                // detail response, or from the initial one when details are missing.
                trainUkLocalSeatChooseModel = (TrainUkLocalSeatChooseModel) data.getExtras().getSerializable("trainUkLocalSeatChooseModel");
                tag = 2;
                tag_ticketOpinion = 3;
                setData(detailResponseModel != null ? detailResponseModel : detailResponseModel_init);
            }
        } else if (REQUEST_TICKETCHOOSE == requestCode) {
            if (resultCode == RESULT_OK) {
                String ticketId_this = data.getExtras().getString("ticketId");
                isCheapest = data.getExtras().getBoolean("isCheapest");
                // The returned ID has the form "outwardFareID+inwardFareID" for a pair, or a
                // single fare ID. The plus is escaped because split() takes a regex. For example,
                // "A1+B2" splits into ["A1", "B2"].
                String _ids[] = ticketId_this.split("\\+");
                if (_ids.length==2) {
                    // If no fare matches, ticketTypeIndex keeps its previous value.
                    for (int i = 0; i < outwardJourneyModel.getTickets().size(); i++) {
                        if (_ids[0].equalsIgnoreCase(outwardJourneyModel.getTickets().get(i).getFareID())) {
                            ticketTypeIndex = i;
                            break;
                        }
                    }

                    // This branch assumes an inward journey is present whenever two IDs come back.
                    for (int i = 0; i < inwardJourneyModel.getTickets().size(); i++) {
                        if (_ids[1].equalsIgnoreCase(inwardJourneyModel.getTickets().get(i).getFareID())) {
                            ticketTypeIndexIn = i;
                            break;
                        }
                    }
                    // ticketId is rebuilt from the matched models rather than copied from the
                    // result, so its case follows the model's fare IDs.
                    ticketId = outwardJourneyModel.getTickets().get(ticketTypeIndex).getFareID() + "+" + inwardJourneyModel.getTickets().get(ticketTypeIndexIn).getFareID();
                } else if (_ids.length==1) {
                    for (int i = 0; i < outwardJourneyModel.getTickets().size(); i++) {
                        if (_ids[0].equalsIgnoreCase(outwardJourneyModel.getTickets().get(i).getFareID())) {
                            ticketTypeIndex = i;
                            break;
                        }
                    }

                    // Any ID count other than 1 or 2 leaves both indexes and ticketId unchanged,
                    // but the page is still refreshed below.
                    ticketId = outwardJourneyModel.getTickets().get(ticketTypeIndex).getFareID();
                }


                // tag becomes 2 for both the seat and ticket results. tag_ticketOpinion is 2 here
                // and 3 after a seat choice.
                tag = 2;
                tag_ticketOpinion = 2;
                setData(detailResponseModel != null ? detailResponseModel : detailResponseModel_init);
                // setData comes first so the coupon and bottom bar are updated against the newly
                // selected ticket.
                updateCouponInfo();
                setBottomLayout();
            }
        } else if (REQUEST_COUPONS == requestCode) {
            if (resultCode == RESULT_OK) {
                // A result without "SelectID" clears the coupon: the code becomes empty and the
                // discount drops to 0 before the total is shown again.
                if (data.hasExtra("SelectID")) {
                    String SelectID = data.getExtras().getString("SelectID");
                    double couponsprice = data.getExtras().getDouble("CouponPrice");
                    trainBookPriceModel.setCouponCode(SelectID);
                    trainBookPriceModel.setCouponPrice(couponsprice);
                    couponPreText.setText(TPI18nUtil.getString(R.string.key_train_discount_applied2));
                    couponPriceText.setText(TPI18nUtil.getString(R.string.key_train_xliff_connective_1s, StringUtil.doubleWeiPriceUK((trainBookPriceModel.getCouponPrice()))));
                    // The shown total is read back from trainBookPriceModel after the coupon price
                    // is set, so it includes the discount.
                    priceText.setText(StringUtil.doubleWeiPriceUK((trainBookPriceModel.getTotal())));
                } else {
                    trainBookPriceModel.setCouponCode("");
                    trainBookPriceModel.setCouponPrice(0);
                    couponPreText.setText(TPI18nUtil.getString(R.string.key_train_no_vouchers_hint));
                    couponPriceText.setText("");
                    priceText.setText(StringUtil.doubleWeiPriceUK((trainBookPriceModel.getTotal())));
                }

            }
        }
    }

}
