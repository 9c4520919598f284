package com.eltatro.train.business.uk.activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.textfield.TextInputEditText;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.BaseActivity;
import com.eltatro.base.helper.train.TPIndexHelper;
import com.eltatro.base.model.business.TPCouponValidateInfoModel;
import com.eltatro.base.model.business.TrainPalCreateOrderResponseModel;
import com.eltatro.base.model.business.TrainPalJourneysModel;
import com.eltatro.base.model.business.TrainPalSearchDetailResponseModel;
import com.eltatro.base.model.business.TrainPalTicketInfoModel;
import com.eltatro.base.model.business.TrainTicketPreferenceListModel;
import com.eltatro.base.model.business.split.TrainSplitApplyRequestDataModel;
import com.eltatro.base.model.business.split.TrainSplitApplyRequestModel;
import com.eltatro.base.model.business.split.TrainSplitApplyResponseModel;
import com.eltatro.base.model.others.TrainUkLocalAdvanceModel;
import com.eltatro.base.model.others.TrainUkLocalBookModel;
import com.eltatro.base.model.others.TrainUkLocalSeatChooseModel;
import com.eltatro.base.model.payment.business.TPPaymentExchangeModel;
import com.eltatro.base.network.engine.CallBack;
import com.eltatro.base.network.engine.TrainService;
import com.eltatro.base.shark.utils.TPI18nUtil;
import com.eltatro.base.util.comparator.TrainDeliveryFromTimeComparator;
import com.eltatro.base.util.util.CommonUtils;
import com.eltatro.base.util.util.CoreUtil;
import com.eltatro.base.util.util.StringUtil;
import com.eltatro.base.view.dialog.ProgressView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

@Route(path = "/train/TPHighChangeBookActivity")
public class TPHighChangeBookActivity extends BaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    private String splitListID;

    private long SplitApplyID;

    private String ticketingOption;

    private TrainUkLocalBookModel trainUkLocalBookModel;

    private TrainPalJourneysModel outwardJourneyModel;
    private TrainPalJourneysModel inwardJourneyModel;
    private TextInputEditText emailEdit;

    private double originalPrice;

    /**
     * This list holds the booking options built by addTicketInfoModel. After sorting, its first
     * entry decides the preselected ticket indexes.
     */
    private final ArrayList<TrainUkLocalAdvanceModel> trainUkLocalAdvanceModelArrayList;
    private TrainUkLocalSeatChooseModel trainUkLocalSeatChooseModel;

    /**
     * These are positions in the outward tickets list and the inward tickets list of the chosen
     * journeys.
     */
    private int ticketTypeIndex;
    private int ticketTypeIndexIn;
    private TrainPalSearchDetailResponseModel detailResponseModel_init;

    // Pairs outward and return fares into options, sorts them and preselects the ticket indexes of the first option.
    private int addTicketInfoModel(final TrainPalJourneysModel outwardJourneyModel, final TrainPalJourneysModel trainPalJourneysModel) {
        AppMethodBeat.i(79000);
        // When a patch supports this method, its result is returned and the body is skipped. Every
        // exit must call AppMethodBeat.o with the same id that was passed to AppMethodBeat.i.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{outwardJourneyModel, trainPalJourneysModel}, this, changeQuickRedirect, false, 17304, new Class[]{TrainPalJourneysModel.class, TrainPalJourneysModel.class}, Integer.TYPE);
        if (proxyResult.isSupported) {
            int intValue = ((Integer) proxyResult.result).intValue();
            AppMethodBeat.o(79000);
            return intValue;
        }
        // For a one-way trip, each outward fare becomes its own option. A "Standard" fare fills
        // the standard slot, and any other fare class fills the first-class slot.
        if (trainPalJourneysModel == null) {
            for (int i = 0; i < outwardJourneyModel.getTickets().size(); i++) {
                if (outwardJourneyModel.getTickets().get(i).getFareClass().equalsIgnoreCase("Standard")) {
                    TrainUkLocalAdvanceModel trainUkLocalAdvanceModel = new TrainUkLocalAdvanceModel();
                    trainUkLocalAdvanceModel.setOutInfoModel(outwardJourneyModel.getTickets().get(i));
                    this.trainUkLocalAdvanceModelArrayList.add(trainUkLocalAdvanceModel);
                } else {
                    TrainUkLocalAdvanceModel trainUkLocalAdvanceModel2 = new TrainUkLocalAdvanceModel();
                    trainUkLocalAdvanceModel2.setOutFirstInfoModel(outwardJourneyModel.getTickets().get(i));
                    this.trainUkLocalAdvanceModelArrayList.add(trainUkLocalAdvanceModel2);
                }
            }
        } else {
            // For a return trip, every inward fare is paired with every outward fare of the same
            // class, but only when neither fare is "R". For example, 3 outward and 2 inward
            // Standard non-"R" fares give 6 options. Mixed Standard/First pairs are never built.
            for (int i = 0; i < trainPalJourneysModel.getTickets().size(); i++) {
                for (int j = 0; j < outwardJourneyModel.getTickets().size(); j++) {
                    if (outwardJourneyModel.getTickets().get(j).getFareClass().equalsIgnoreCase("Standard") && trainPalJourneysModel.getTickets().get(i).getFareClass().equalsIgnoreCase("Standard")) {
                        if (!outwardJourneyModel.getTickets().get(j).getFareSrc().equalsIgnoreCase("R") && !trainPalJourneysModel.getTickets().get(i).getFareSrc().equalsIgnoreCase("R")) {
                            TrainUkLocalAdvanceModel trainUkLocalAdvanceModel3 = new TrainUkLocalAdvanceModel();
                            trainUkLocalAdvanceModel3.setOutInfoModel(outwardJourneyModel.getTickets().get(j));
                            trainUkLocalAdvanceModel3.setInInfoModel(trainPalJourneysModel.getTickets().get(i));
                            this.trainUkLocalAdvanceModelArrayList.add(trainUkLocalAdvanceModel3);
                        }
                    } else if (outwardJourneyModel.getTickets().get(j).getFareClass().equalsIgnoreCase("First") && trainPalJourneysModel.getTickets().get(i).getFareClass().equalsIgnoreCase("First") && !outwardJourneyModel.getTickets().get(j).getFareSrc().equalsIgnoreCase("R") && !trainPalJourneysModel.getTickets().get(i).getFareSrc().equalsIgnoreCase("R")) {
                        TrainUkLocalAdvanceModel trainUkLocalAdvanceModel4 = new TrainUkLocalAdvanceModel();
                        trainUkLocalAdvanceModel4.setOutFirstInfoModel(outwardJourneyModel.getTickets().get(j));
                        trainUkLocalAdvanceModel4.setInFirstInfoModel(trainPalJourneysModel.getTickets().get(i));
                        this.trainUkLocalAdvanceModelArrayList.add(trainUkLocalAdvanceModel4);
                    }
                }
            }
            // Each outward "R" fare becomes an option on its own, with no inward part. Inward "R"
            // fares never become options at all.
            for (int i = 0; i < outwardJourneyModel.getTickets().size(); i++) {
                if (outwardJourneyModel.getTickets().get(i).getFareClass().equalsIgnoreCase("Standard") && outwardJourneyModel.getTickets().get(i).getFareSrc().equalsIgnoreCase("R")) {
                    TrainUkLocalAdvanceModel trainUkLocalAdvanceModel5 = new TrainUkLocalAdvanceModel();
                    trainUkLocalAdvanceModel5.setOutInfoModel(outwardJourneyModel.getTickets().get(i));
                    this.trainUkLocalAdvanceModelArrayList.add(trainUkLocalAdvanceModel5);
                }
                if (outwardJourneyModel.getTickets().get(i).getFareClass().equalsIgnoreCase("First") && outwardJourneyModel.getTickets().get(i).getFareSrc().equalsIgnoreCase("R")) {
                    TrainUkLocalAdvanceModel trainUkLocalAdvanceModel6 = new TrainUkLocalAdvanceModel();
                    trainUkLocalAdvanceModel6.setOutFirstInfoModel(outwardJourneyModel.getTickets().get(i));
                    this.trainUkLocalAdvanceModelArrayList.add(trainUkLocalAdvanceModel6);
                }
            }
        }
        // The list is sorted in place. The order decides which option is at index 0, and that
        // option drives the index preselection below.
        TrainDeliveryFromTimeComparator trainDeliveryFromTimeComparator = new TrainDeliveryFromTimeComparator();
        trainDeliveryFromTimeComparator.setUp(true);
        Collections.sort(this.trainUkLocalAdvanceModelArrayList, trainDeliveryFromTimeComparator);
        // The sorted list must hold at least one option, or get(0) throws
        // IndexOutOfBoundsException. The outward fare of option 0 is found by fare ID, ignoring
        // case, and its position becomes ticketTypeIndex. If no fare matches, the index keeps its
        // previous value.
        if (!(this.trainUkLocalAdvanceModelArrayList.get(0).getOutInfoModel() == null || outwardJourneyModel == null)) {
            int i = 0;
            while (true) {
                if (i >= outwardJourneyModel.getTickets().size()) {
                    break;
                } else if (this.trainUkLocalAdvanceModelArrayList.get(0).getOutInfoModel().getFareID().equalsIgnoreCase(outwardJourneyModel.getTickets().get(i).getFareID())) {
                    this.ticketTypeIndex = i;
                    break;
                } else {
                    i++;
                }
            }
        }
        // This applies only when a return journey was passed in. Otherwise ticketTypeIndexIn keeps
        // its previous value.
        if (!(this.trainUkLocalAdvanceModelArrayList.get(0).getInInfoModel() == null || trainPalJourneysModel == null)) {
            int i = 0;
            while (true) {
                if (i >= trainPalJourneysModel.getTickets().size()) {
                    break;
                } else if (this.trainUkLocalAdvanceModelArrayList.get(0).getInInfoModel().getFareID().equalsIgnoreCase(trainPalJourneysModel.getTickets().get(i).getFareID())) {
                    this.ticketTypeIndexIn = i;
                    break;
                } else {
                    i++;
                }
            }
        }
        // The options built here carry either a Standard or a First outward fare, never both, so
        // only one of the two outward searches can set ticketTypeIndex.
        if (!(this.trainUkLocalAdvanceModelArrayList.get(0).getOutFirstInfoModel() == null || outwardJourneyModel == null)) {
            int i = 0;
            while (true) {
                if (i >= outwardJourneyModel.getTickets().size()) {
                    break;
                } else if (this.trainUkLocalAdvanceModelArrayList.get(0).getOutFirstInfoModel().getFareID().equalsIgnoreCase(outwardJourneyModel.getTickets().get(i).getFareID())) {
                    this.ticketTypeIndex = i;
                    break;
                } else {
                    i++;
                }
            }
        }
        if (this.trainUkLocalAdvanceModelArrayList.get(0).getInFirstInfoModel() != null && trainPalJourneysModel != null) {
            int i = 0;
            while (true) {
                if (i >= trainPalJourneysModel.getTickets().size()) {
                    break;
                } else if (this.trainUkLocalAdvanceModelArrayList.get(0).getInFirstInfoModel().getFareID().equalsIgnoreCase(trainPalJourneysModel.getTickets().get(i).getFareID())) {
                    this.ticketTypeIndexIn = i;
                    break;
                } else {
                    i++;
                }
            }
        }
        AppMethodBeat.o(79000);
        // Always returns 0. The result is carried in ticketTypeIndex and ticketTypeIndexIn.
        return 0;
    }

    private void alertProgressView() {
        AppMethodBeat.i(78968);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17272, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(78968);
            return;
        }
        final ProgressView progressView = new ProgressView(this);
        progressView.setFirstProgress(6);
        progressView.setSecondProgress(3);
        // Because the dialog is not cancelable, the delete button is the way to close it.
        progressView.setCancelable(false);
        progressView.setDeleteShow(true);
        progressView.setProgressText(TPI18nUtil.getString(R.string.key_train_ordering, new Object[0]), TPI18nUtil.getString(R.string.key_train_orderpagestarcooectingtoib3, new Object[0]));
        progressView.setOnKeyListener(new DialogInterface.OnKeyListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // Swallows the back key so the dialog cannot be dismissed with it.
            @Override
            public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                // Key code 4 is KeyEvent.KEYCODE_BACK. Returning false for any other key leaves
                // that key to normal dialog handling.
                return i == 4;
            }
        });
        progressView.create();
        progressView.setOnDeleteClickListener(new ProgressView.OnDeleteClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void OnDeleteClick() {
                AppMethodBeat.i(78945);
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17371, new Class[0], Void.TYPE).isSupported) {
                    AppMethodBeat.o(78945);
                    return;
                }
                progressView.dismiss();
                AppMethodBeat.o(78945);
            }
        });
        AppMethodBeat.o(78968);
    }

    private void applySplit() {
        AppMethodBeat.i(79001);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17305, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(79001);
            return;
        }
        TrainSplitApplyRequestModel trainSplitApplyRequestModel = new TrainSplitApplyRequestModel();
        TrainSplitApplyRequestDataModel trainSplitApplyRequestDataModel = new TrainSplitApplyRequestDataModel();
        // Surrounding spaces are trimmed so they are not sent as part of the email address.
        trainSplitApplyRequestDataModel.setEmail(this.emailEdit.getText().toString().trim());
        // The list ID comes from the initial search detail response, so that response must be set
        // before a split is applied.
        trainSplitApplyRequestDataModel.setListID(this.detailResponseModel_init.getData().getListID());
        trainSplitApplyRequestDataModel.setTicketingOption(this.ticketingOption);
        trainSplitApplyRequestDataModel.setTicketInfo(getRequestTicketInfoModel());
        trainSplitApplyRequestModel.setData(trainSplitApplyRequestDataModel);
        TrainService.getInstance().requestApplySplit(this.mContext, "uk/api/v1/order/SplitTicket", trainSplitApplyRequestModel, new CallBack<TrainSplitApplyResponseModel>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(String str, TrainSplitApplyResponseModel trainSplitApplyResponseModel) {
                AppMethodBeat.i(78923);
                if (PatchProxy.proxy(new Object[]{str, trainSplitApplyResponseModel}, this, changeQuickRedirect, false, 17349, new Class[]{String.class, TrainSplitApplyResponseModel.class}, Void.TYPE).isSupported) {
                    AppMethodBeat.o(78923);
                    return;
                }
                // Both IDs are stored before the follow-up call, so they are current by the time
                // it runs.
                TPHighChangeBookActivity.this.SplitApplyID = trainSplitApplyResponseModel.getData().getSplitTempID();
                TPHighChangeBookActivity.this.splitListID = trainSplitApplyResponseModel.getData().getSplitListID();
                TPHighChangeBookActivity.access$3000(TPHighChangeBookActivity.this);
                AppMethodBeat.o(78923);
            }

            @Override
            public void onFail(int i, String str) {
                AppMethodBeat.i(78924);
                if (PatchProxy.proxy(new Object[]{new Integer(i), str}, this, changeQuickRedirect, false, 17350, new Class[]{Integer.TYPE, String.class}, Void.TYPE).isSupported) {
                    AppMethodBeat.o(78924);
                    return;
                }
                // The server's failure message is passed on for display.
                TPHighChangeBookActivity.access$3100(TPHighChangeBookActivity.this, true, false, false, str);
                TPHighChangeBookActivity.access$3200(TPHighChangeBookActivity.this, false);
                AppMethodBeat.o(78924);
            }
        });
        AppMethodBeat.o(79001);
    }

    private void createOrder() {
        AppMethodBeat.i(78972);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17276, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(78972);
            return;
        }
        // An order is requested only when checkPay passes. Otherwise nothing is sent.
        if (checkPay()) {
            requestCreateOrder();
        }
        AppMethodBeat.o(78972);
    }

    private TPCouponValidateInfoModel getCouponValidInfoModel() {
        AppMethodBeat.i(79008);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17312, new Class[0], TPCouponValidateInfoModel.class);
        if (proxyResult.isSupported) {
            TPCouponValidateInfoModel patchedModel = (TPCouponValidateInfoModel) proxyResult.result;
            AppMethodBeat.o(79008);
            return patchedModel;
        }
        TPCouponValidateInfoModel tPCouponValidateInfoModel = new TPCouponValidateInfoModel();
        // Coupon validation for this screen is fixed to GB and GBP.
        tPCouponValidateInfoModel.setCountryCode("GB");
        tPCouponValidateInfoModel.setCurrency("GBP");
        // getTotalPrice must return a numeric string. Otherwise parseDouble throws
        // NumberFormatException, or NullPointerException when the value is null.
        tPCouponValidateInfoModel.setOrderAmount(Double.parseDouble(getTotalPrice()));
        // Both station models must already be set in TPIndexHelper, or these calls fail.
        tPCouponValidateInfoModel.setOriginStationCode(TPIndexHelper.getFromStationModel().getLocationCode());
        tPCouponValidateInfoModel.setDestinationStationCode(TPIndexHelper.getToStationModel().getLocationCode());
        AppMethodBeat.o(79008);
        return tPCouponValidateInfoModel;
    }

    private TPPaymentExchangeModel getExchangeModel(TrainPalCreateOrderResponseModel trainPalCreateOrderResponseModel) {
        AppMethodBeat.i(78980);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{trainPalCreateOrderResponseModel}, this, changeQuickRedirect, false, 17284, new Class[]{TrainPalCreateOrderResponseModel.class}, TPPaymentExchangeModel.class);
        if (proxyResult.isSupported) {
            TPPaymentExchangeModel patchedModel = (TPPaymentExchangeModel) proxyResult.result;
            AppMethodBeat.o(78980);
            return patchedModel;
        }
        TPPaymentExchangeModel tPPaymentExchangeModel = new TPPaymentExchangeModel();
        tPPaymentExchangeModel.setFareDifference(trainPalCreateOrderResponseModel.getData().getFareDifference());
        tPPaymentExchangeModel.setExchangeFee(trainPalCreateOrderResponseModel.getData().getChangeFee());
        tPPaymentExchangeModel.setUnitPriceOfChangeFee(trainPalCreateOrderResponseModel.getData().getUnitPriceOfChangeFee());
        // Always marked as a high exchange on this screen, with the fare difference and change fee
        // taken from the order response.
        tPPaymentExchangeModel.setHighExchange(true);
        AppMethodBeat.o(78980);
        return tPPaymentExchangeModel;
    }

    private void getIntentData() {
        AppMethodBeat.i(78949);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17253, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(78949);
            return;
        }
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // When there are no extras, the book model stays null and originalPrice stays 0.0.
            // Bundle.getDouble also returns 0.0 when the key is missing.
            this.trainUkLocalBookModel = (TrainUkLocalBookModel) CommonUtils.getSerializableBundle(this, "localHighChangeBookModel");
            this.originalPrice = extras.getDouble("originalPrice");
        }
        AppMethodBeat.o(78949);
    }

    private TrainPalTicketInfoModel getRequestTicketInfoModel() {
        AppMethodBeat.i(79004);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17308, new Class[0], TrainPalTicketInfoModel.class);
        if (proxyResult.isSupported) {
            TrainPalTicketInfoModel patchedModel = (TrainPalTicketInfoModel) proxyResult.result;
            AppMethodBeat.o(79004);
            return patchedModel;
        }
        TrainPalTicketInfoModel trainPalTicketInfoModel = new TrainPalTicketInfoModel();
        trainPalTicketInfoModel.setOutwardJourneyID(this.outwardJourneyModel.getID());
        // A one-way booking sends a null inward journey ID.
        trainPalTicketInfoModel.setInwardJourneyID(this.inwardJourneyModel == null ? null : this.inwardJourneyModel.getID());
        // ticketTypeIndex must be a valid position in the outward tickets list. It is set by
        // addTicketInfoModel.
        trainPalTicketInfoModel.setPackageFareId(this.outwardJourneyModel.getTickets().get(this.ticketTypeIndex).getFareID());
        if (this.inwardJourneyModel != null) {
            trainPalTicketInfoModel.setReturnPackageFareId(this.inwardJourneyModel.getID());
            // An outward "R" fare is added as an option with no inward part, so it also supplies
            // the return package fare ID. The inward list is only read for non-"R" fares.
            if (this.outwardJourneyModel.getTickets().get(this.ticketTypeIndex).getFareSrc().equalsIgnoreCase("R")) {
                trainPalTicketInfoModel.setReturnPackageFareId(this.outwardJourneyModel.getTickets().get(this.ticketTypeIndex).getFareID());
            } else {
                // ticketTypeIndexIn must be a valid position in the inward tickets list whenever
                // the outward fare is not "R".
                trainPalTicketInfoModel.setReturnPackageFareId(this.inwardJourneyModel.getTickets().get(this.ticketTypeIndexIn).getFareID());
            }
        }
        ArrayList<TrainTicketPreferenceListModel> arrayList = new ArrayList<>();
        if (this.trainUkLocalSeatChooseModel != null) {
            // A choice that has no key in the map gets a null code, because HashMap.get returns
            // null for a missing key.
            HashMap<String, String> seatChooseMap = CoreUtil.getSeatChooseMap();
            if (!StringUtil.emptyOrNull(this.trainUkLocalSeatChooseModel.getSeatLocation())) {
                TrainTicketPreferenceListModel trainTicketPreferenceListModel = new TrainTicketPreferenceListModel();
                trainTicketPreferenceListModel.setCode(seatChooseMap.get(this.trainUkLocalSeatChooseModel.getSeatLocation()));
                ArrayList<String> arrayList2 = new ArrayList<>();
                arrayList2.add(this.trainUkLocalSeatChooseModel.getSeatLocation());
                trainTicketPreferenceListModel.setOptionList(arrayList2);
                arrayList.add(trainTicketPreferenceListModel);
            }
            if (!StringUtil.emptyOrNull(this.trainUkLocalSeatChooseModel.getSeatFacing())) {
                TrainTicketPreferenceListModel trainTicketPreferenceListModel2 = new TrainTicketPreferenceListModel();
                trainTicketPreferenceListModel2.setCode(seatChooseMap.get(this.trainUkLocalSeatChooseModel.getSeatFacing()));
                ArrayList<String> arrayList3 = new ArrayList<>();
                arrayList3.add(this.trainUkLocalSeatChooseModel.getSeatFacing());
                trainTicketPreferenceListModel2.setOptionList(arrayList3);
                arrayList.add(trainTicketPreferenceListModel2);
            }
            // Each further preference is sent as its mapped code with the single option "Select".
            // Null entries are skipped.
            if (this.trainUkLocalSeatChooseModel.getFurther() != null && this.trainUkLocalSeatChooseModel.getFurther().size() != 0) {
                for (int i = 0; i < this.trainUkLocalSeatChooseModel.getFurther().size(); i++) {
                    if (this.trainUkLocalSeatChooseModel.getFurther().get(i) != null) {
                        TrainTicketPreferenceListModel trainTicketPreferenceListModel3 = new TrainTicketPreferenceListModel();
                        trainTicketPreferenceListModel3.setCode(seatChooseMap.get(this.trainUkLocalSeatChooseModel.getFurther().get(i)));
                        ArrayList<String> arrayList4 = new ArrayList<>();
                        arrayList4.add("Select");
                        trainTicketPreferenceListModel3.setOptionList(arrayList4);
                        arrayList.add(trainTicketPreferenceListModel3);
                    }
                }
            }
        }
        // With no seat choice, an empty list is sent rather than null.
        trainPalTicketInfoModel.setPreferenceList(arrayList);
        AppMethodBeat.o(79004);
        return trainPalTicketInfoModel;
    }

}
