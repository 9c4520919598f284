package com.eltatro.train.business.uk.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.textfield.TextInputEditText;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.BaseActivity;
import com.eltatro.base.crn.Base.TrainCRNRouter;
import com.eltatro.base.helper.TPBusObjectHelper;
import com.eltatro.base.model.business.TrainPalCouponListModel;
import com.eltatro.base.model.business.TrainPalCreateOrderResponseModel;
import com.eltatro.base.model.business.TrainPalJourneysModel;
import com.eltatro.base.model.business.TrainPalOrderGarvoRiaModel;
import com.eltatro.base.model.business.TrainPalSearchDetailResponseModel;
import com.eltatro.base.model.business.TrainPalSearchListRequestDataModel;
import com.eltatro.base.model.business.TrainPalTicketsModel;
import com.eltatro.base.model.business.TrainTicketPreferenceListModel;
import com.eltatro.base.model.business.split.TrainSplitResponseModel;
import com.eltatro.base.model.others.TrainBookPriceModel;
import com.eltatro.base.model.others.TrainLocalSplitModel;
import com.eltatro.base.model.others.TrainUkLocalBookModel;
import com.eltatro.base.model.others.TrainUkLocalSeatChooseModel;
import com.eltatro.payment.model.business.TPBusinessType;
import com.eltatro.base.model.payment.common.TPPaymentCheckOrderInfoModel;
import com.eltatro.base.model.payment.common.TPPaymentExtensionModel;
import com.eltatro.base.model.payment.helper.TPUKPaymentHelperModel;
import com.eltatro.base.model.payment.listener.OnCheckPaymentInfoListener;
import com.eltatro.base.model.payment.request.TPPaymentCheckInfoRequestDataModel;
import com.eltatro.base.model.payment.request.TPPaymentCheckInfoRequestModel;
import com.eltatro.base.shark.utils.TPI18nUtil;
import com.eltatro.base.util.PriceUtils;
import com.eltatro.base.util.payment.TPPaymentUtils;
import com.eltatro.base.util.util.CommonUtils;
import com.eltatro.base.util.util.CoreUtil;
import com.eltatro.base.util.util.DisplayUtils;
import com.eltatro.base.util.util.ScreenUtils;
import com.eltatro.base.util.util.StringUtil;
import com.eltatro.train.business.uk.view.TPXProductView;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * This is the booking screen for a one-way or return journey. A null inwardJourneyModel means
 * one-way throughout this class.
 */
@Route(path = "/train/TPHighChangeBookActivity")
public class TPHighChangeBookActivity extends BaseActivity{

    /**
     * Each method first asks PatchProxy with this redirect. When the result isSupported, it
     * returns early and uses the proxy's result when there is one.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private void onSplitTickets(){
        // Every exit path closes this AppMethodBeat.i with AppMethodBeat.o using the same id.
        // Early returns must keep that pairing.
        AppMethodBeat.i(78967);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17271, new Class[0], void.class).isSupported) {
            AppMethodBeat.o(78967);
            return;
        }
        applySplit();
        AppMethodBeat.o(78967);
    }

    private void onSplitPage(){
        AppMethodBeat.i(78965);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17269, new Class[0], void.class).isSupported) {
            AppMethodBeat.o(78965);
            return;
        }
        TrainLocalSplitModel model = new TrainLocalSplitModel();
        model.setTrainUkLocalBookModel(trainUkLocalBookModel);
        // If detailResponseModel is null, detailResponseModel_init is used instead.
        model.setSearchDetailResponseModel(detailResponseModel == null?detailResponseModel_init:detailResponseModel);
        model.setSplitApplyID(SplitApplyID);
        model.setSplitResponseModel(splitResponseModel);
        model.setListID(trainUkLocalBookModel.getListID());
        model.setTotalPrice(cheapestPrice);
        model.setFirstCheapestPrice(firstCheapestPrice);
        model.setSplitListID(splitListID);
        model.setEmail(emailEdit.getText().toString().trim());
        model.setName(nameEdit.getText().toString().trim());
        model.setTicketInfo(getRequestTicketInfoModel());
        model.setTicketingOption(ticketingOption);
        // The negation of isRestartSplitFailed is passed.
        model.setRestartSplitFailed(!isRestartSplitFailed);
        // The fare class is set only when the selected outward ticket can be read. Any exception
        // leaves it unset and the page still opens.
        try {
            TrainPalTicketsModel ticketsModel = outwardJourneyModel.getTickets().get(ticketTypeIndex);
            model.setFareClass(ticketsModel.getFareClass());
        }catch (Exception ex){

        }

        // The timestamp is "0" when there is no detail response. Otherwise it comes from that
        // response's status.
        if (detailResponseModel == null) {
            model.setTimeStamp("0");
        }else{
            model.setTimeStamp(detailResponseModel.getResponseStatus().getTimestamp());
        }
        TrainCRNRouter.gotoCRNSplitSummaryPage(model);
        AppMethodBeat.o(78965);
    }

    private void onCreateOrderResponse(TrainPalCreateOrderResponseModel createOrderResponseModel){
        AppMethodBeat.i(78977);
        if (PatchProxy.proxy(new Object[]{createOrderResponseModel}, this, changeQuickRedirect, false, 17281, new Class[]{TrainPalCreateOrderResponseModel.class}, void.class).isSupported) {
            AppMethodBeat.o(78977);
            return;
        }
        // Payment starts before the used coupon is removed from the local list.
        goToPaymentPage(createOrderResponseModel);
        refreshCoupon();
        AppMethodBeat.o(78977);
    }

    /**
     * 下单后移除已使用的优惠券，刷新优惠券信息
     */
    private void refreshCoupon(){
        AppMethodBeat.i(78978);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17282, new Class[0], void.class).isSupported) {
            AppMethodBeat.o(78978);
            return;
        }
        // Nothing is done when no coupon code is set.
        if (!StringUtil.emptyOrNull(trainBookPriceModel.getCouponCode())){
            if (trainPalCouponListModels != null && trainPalCouponListModels.size() != 0){
                for (int i = 0 ; i < trainPalCouponListModels.size() ; i++){
                    // The match ignores case. Only the first matching coupon is removed, so
                    // duplicates with the same code stay.
                    if (trainPalCouponListModels.get(i).getCouponCode().equalsIgnoreCase(trainBookPriceModel.getCouponCode())){
                        trainPalCouponListModels.remove(i);
                        break;
                    }
                }
            }
            // The coupon info is refreshed whether or not a match was found, and also when the
            // list is null or empty.
            setCouponInfo(trainPalCouponListModels);
        }
        AppMethodBeat.o(78978);
    }

    private void goToPaymentPage(TrainPalCreateOrderResponseModel createOrderResponseModel){
        AppMethodBeat.i(78979);
        if (PatchProxy.proxy(new Object[]{createOrderResponseModel}, this, changeQuickRedirect, false, 17283, new Class[]{TrainPalCreateOrderResponseModel.class}, void.class).isSupported) {
            AppMethodBeat.o(78979);
            return;
        }
        // This is final because the anonymous listener below captures it.
        final TPUKPaymentHelperModel paymentHelperModel = new TPUKPaymentHelperModel();
        paymentHelperModel.setOutwardJourneyModel(outwardJourneyModel);
        // The inward ticket and journey are set only for a return.
        paymentHelperModel.setOutTicket(outwardJourneyModel.getTickets().get(ticketTypeIndex));
        if (inwardJourneyModel != null){
            paymentHelperModel.setInwardJourneyModel(inwardJourneyModel);
            paymentHelperModel.setInTicket(inwardJourneyModel.getTickets().get(ticketTypeIndexIn));
        }
        paymentHelperModel.setCreateOrderResponseModel(createOrderResponseModel);
        paymentHelperModel.setTrainBookPriceModel(trainBookPriceModel);
        // Passenger counts and the index rail card list come from the stored search request data.
        TrainPalSearchListRequestDataModel requestDataModel = trainUkLocalBookModel.getSearchListRequestModel().getData();
        paymentHelperModel.setEmail(emailEdit.getText().toString().trim());
        paymentHelperModel.setSenior(requestDataModel.getSenior());
        paymentHelperModel.setAdult(requestDataModel.getAdult());
        paymentHelperModel.setChild(requestDataModel.getChild());
        paymentHelperModel.setIndexGarvoRiaList(trainUkLocalBookModel.getSearchListRequestModel().getData().getGarvoria());
        paymentHelperModel.setTicketingOption(ticketingOption);
        paymentHelperModel.setListID(trainUkLocalBookModel.getListID());
        paymentHelperModel.setPaymentExchangeModel(getExchangeModel(createOrderResponseModel));
        TPPaymentCheckInfoRequestModel requestModel = new TPPaymentCheckInfoRequestModel();
        TPPaymentCheckInfoRequestDataModel requestDataModel1 = new TPPaymentCheckInfoRequestDataModel();
        TPPaymentCheckOrderInfoModel checkOrderInfoModel = new TPPaymentCheckOrderInfoModel();
        // The checked order id is the create-order response's PlaceID.
        checkOrderInfoModel.setOrderType(1);
        checkOrderInfoModel.setBusinessType(TPBusinessType.GB_TRAIN.getBusinessType());
        checkOrderInfoModel.setOrderId(createOrderResponseModel.getData().getPlaceID());
        requestDataModel1.setOrderInfo(checkOrderInfoModel);
        requestModel.setData(requestDataModel1);
        // The payment page opens only inside this callback, after the payment-info check answers.
        // StopLoading runs first, then the extension model is attached before the helper model is
        // handed to callManagerPay.
        TPPaymentUtils.getCheckPaymentInfo(requestModel, new OnCheckPaymentInfoListener() {
            @Override
            public void onCheckPaymentInfo(TPPaymentExtensionModel extensionModel) {
                AppMethodBeat.i(78919);
                if (PatchProxy.proxy(new Object[]{extensionModel}, this, changeQuickRedirect, false, 17345, new Class[]{TPPaymentExtensionModel.class}, void.class).isSupported) {
                    AppMethodBeat.o(78919);
                    return;
                }
                StopLoading();
                paymentHelperModel.setExtensionModel(extensionModel);
                TPBusObjectHelper.callManagerPay(paymentHelperModel);
                AppMethodBeat.o(78919);
            }
        });
        AppMethodBeat.o(78979);
    }

    /**
     * tpxProductView 是否已进入屏幕可见区域
     */
    private boolean isFloatViewVisibility(){
        AppMethodBeat.i(79013);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17317, new Class[0], boolean.class);
        if (proxyResult.isSupported) {
            boolean result = (Boolean) proxyResult.result;
            AppMethodBeat.o(79013);
            return result;
        }
        int[] location = new int[2];
        tpxProductView.getLocationInWindow(location);
        int _Y = location[1];
        int tvHeight = DisplayUtils.dp2px(mContext,56.0f);
        //屏幕高度
        int screenH = ScreenUtils.getScreenHeight(mContext);
        //statebar高度
        int stateH = ScreenUtils.getStatusHeight(mContext);
        //Actionbar高度
        int acH = ScreenUtils.getActionBarHeight(mContext);
        int _Y_max = screenH - tvHeight ;
        // Visible means the view's top edge in the window is above the screen height minus 56dp.
        // With a 2000px screen and 56dp equal to 168px, any Y below 1832 counts as visible.
        boolean visible = _Y < _Y_max;
        AppMethodBeat.o(79013);
        return visible;
    }

    /**
     * 每程默认选择的订单列表里的第一个
     */
    private int ticketTypeIndex = 0;
    private int ticketTypeIndexIn = 0;


    /**
     * 拆票状态文案
     */
    private String str_split_default;
    private String str_split_ing;
    private String str_split_success;
    private String str_split_failed;

    /**
     * 每程订单中的第一个最便宜的价格
     */
    private double firstCheapestPrice;

    /**
     * 拆票后返回的最便宜的价格
     */
    private double cheapestPrice;

    private boolean isRestartSplitFailed;

    /**
     * 总价
     */
    private String totalprice;

    /**
     * 拆票需要的data
     */
    private long SplitApplyID;
    private String splitListID;

    /**
     * 往返程共同可用的取票方式
     */
    private List<String> getTicketOptionList(TrainPalJourneysModel outward, TrainPalJourneysModel returned) {
        AppMethodBeat.i(78990);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{outward, returned}, this, changeQuickRedirect, false, 17294, new Class[]{TrainPalJourneysModel.class, TrainPalJourneysModel.class}, List.class);
        if (proxyResult.isSupported) {
            List result = (List) proxyResult.result;
            AppMethodBeat.o(78990);
            return result;
        }
        List<String> optOptionList = outward.getTickets().get(ticketTypeIndex).getTicketingOptionList();
        List<String> inOptionList = new ArrayList<>();
        if (returned != null) {
            inOptionList = returned.getTickets().get(ticketTypeIndexIn).getTicketingOptionList();
            // On a return journey only the options present on both legs' selected tickets are
            // kept. On a one-way journey the outward list is returned as it is.
            optOptionList.retainAll(inOptionList);
        }
        AppMethodBeat.o(78990);
        return optOptionList;
    }

    private List<TrainTicketPreferenceListModel> getSeatPrefrenceList() {
        AppMethodBeat.i(78974);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17278, new Class[0], List.class);
        if (proxyResult.isSupported) {
            List result = (List) proxyResult.result;
            AppMethodBeat.o(78974);
            return result;
        }
        // Location comes first, then facing, then the further items. The list is empty when no
        // seat choice model is set.
        List<TrainTicketPreferenceListModel> preferenceListModels = new ArrayList<>();
        if (trainUkLocalSeatChooseModel != null) {
            HashMap<String, String> map = CoreUtil.getSeatChooseMap();

            if (!StringUtil.emptyOrNull(trainUkLocalSeatChooseModel.getSeatLocation())) {
                TrainTicketPreferenceListModel preferenceListModel = new TrainTicketPreferenceListModel();
                // The code is looked up in the seat-choose map. HashMap.get gives null when the
                // value is not a key there.
                preferenceListModel.setCode(map.get(trainUkLocalSeatChooseModel.getSeatLocation()));
                List<String> list = new ArrayList<>();
                list.add(trainUkLocalSeatChooseModel.getSeatLocation());
                preferenceListModel.setOptionList(list);
                preferenceListModels.add(preferenceListModel);
            }

            if (!StringUtil.emptyOrNull(trainUkLocalSeatChooseModel.getSeatFacing())) {
                TrainTicketPreferenceListModel preferenceListModel = new TrainTicketPreferenceListModel();
                preferenceListModel.setCode(map.get(trainUkLocalSeatChooseModel.getSeatFacing()));
                List<String> list = new ArrayList<>();
                list.add(trainUkLocalSeatChooseModel.getSeatFacing());
                preferenceListModel.setOptionList(list);
                preferenceListModels.add(preferenceListModel);
            }

            // Each non-null "further" item becomes its own preference with the fixed option
            // "Select". Null items are skipped.
            if (trainUkLocalSeatChooseModel.getFurther() != null && trainUkLocalSeatChooseModel.getFurther().size() != 0) {
                for (int i = 0; i < trainUkLocalSeatChooseModel.getFurther().size(); i++) {
                    if (trainUkLocalSeatChooseModel.getFurther().get(i) != null) {
                        TrainTicketPreferenceListModel preferenceListModel = new TrainTicketPreferenceListModel();
                        preferenceListModel.setCode(map.get(trainUkLocalSeatChooseModel.getFurther().get(i)));
                        List<String> list = new ArrayList<>();
                        list.add("Select");
                        preferenceListModel.setOptionList(list);
                        preferenceListModels.add(preferenceListModel);
                    }
                }
            }
        }
        AppMethodBeat.o(78974);
        return preferenceListModels;
    }

    private String ticketingOption;
    private TextInputEditText nameEdit;
    private TextInputEditText emailEdit;

    /**
     * 优惠券列表
     */
    private final ArrayList<TrainPalCouponListModel> trainPalCouponListModels;


    private final TrainBookPriceModel trainBookPriceModel;
    private TrainPalSearchDetailResponseModel detailResponseModel_init;

    /**
     * 所有可能的RailCards
     */
    private List<String> getTicketsEffectRailCards() {
        AppMethodBeat.i(78956);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17260, new Class[0], List.class);
        if (proxyResult.isSupported) {
            List result = (List) proxyResult.result;
            AppMethodBeat.o(78956);
            return result;
        }
        final TrainPalJourneysModel outwardJourney = trainUkLocalBookModel.getOutwardJourney();
        final TrainPalJourneysModel inwardJourney = trainUkLocalBookModel.getInwardJourney();
        // This is the union of rail card names from both legs' selected tickets, in order of first
        // appearance, with no duplicates. A missing leg or ticket is skipped.
        List<String> effectDisCountCards = new ArrayList<>();
        if (outwardJourney != null) {
            TrainPalTicketsModel outwardTickets = outwardJourney.getTickets().get(ticketTypeIndex);
            if (outwardTickets != null) {
                List<TrainPalOrderGarvoRiaModel> cardModelList = outwardTickets.getRailCards();
                if (!CommonUtils.isEmptyOrNull(cardModelList)) {
                    for (int i = 0; i < cardModelList.size(); i++) {
                        String effectCardName = cardModelList.get(i).getName();
                        if (!effectDisCountCards.contains(effectCardName)) {
                            effectDisCountCards.add(effectCardName);
                        }
                    }
                }
            }
        }
        if (inwardJourney != null) {
            TrainPalTicketsModel inwardTickets = inwardJourney.getTickets().get(ticketTypeIndexIn);
            if (inwardTickets != null) {
                List<TrainPalOrderGarvoRiaModel> cardModelList = inwardTickets.getRailCards();
                if (!CommonUtils.isEmptyOrNull(cardModelList)) {
                    for (int i = 0; i < cardModelList.size(); i++) {
                        String effectCardName = cardModelList.get(i).getName();
                        if (!effectDisCountCards.contains(effectCardName)) {
                            effectDisCountCards.add(effectCardName);
                        }
                    }
                }
            }
        }
        AppMethodBeat.o(78956);
        return effectDisCountCards;
    }

    private ArrayList<TrainPalCouponListModel> getUKCouponList(ArrayList<TrainPalCouponListModel> arrayList) {
        AppMethodBeat.i(79007);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{arrayList}, this, changeQuickRedirect, false, 17311, new Class[]{ArrayList.class}, ArrayList.class);
        if (proxyResult.isSupported) {
            ArrayList result = (ArrayList) proxyResult.result;
            AppMethodBeat.o(79007);
            return result;
        }
        // Only coupons whose currency is "GBP", ignoring case, are kept, in input order. A null or
        // empty input gives a new empty list.
        ArrayList<TrainPalCouponListModel> trainPalCouponListModelArrayList = new ArrayList<>();
        if (!CommonUtils.isEmptyOrNull(arrayList)) {
            for (int i = 0; i < arrayList.size(); ++i) {
                TrainPalCouponListModel trainPalCouponListModel = arrayList.get(i);
                if ("GBP".equalsIgnoreCase(trainPalCouponListModel.getCurrency())) {
                    trainPalCouponListModelArrayList.add(trainPalCouponListModel);
                }
            }
        }
        AppMethodBeat.o(79007);
        return trainPalCouponListModelArrayList;
    }

    private String getTotalPrice() {
        AppMethodBeat.i(78981);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17285, new Class[0], String.class);
        if (proxyResult.isSupported) {
            String result = (String) proxyResult.result;
            AppMethodBeat.o(78981);
            return result;
        }
        // The result is also stored in totalprice before it is returned.
        if (inwardJourneyModel == null) {
            totalprice = outwardJourneyModel.getTickets().get(ticketTypeIndex).getPrice() + "";
        } else {
            // A fare source of "R" counts the outward price alone, even when there is an inward
            // leg.
            if (outwardJourneyModel.getTickets().get(ticketTypeIndex).getFareSrc().equalsIgnoreCase("R")){
                totalprice = outwardJourneyModel.getTickets().get(ticketTypeIndex).getPrice() + "";
            }else{
                // Other returns add the two legs' prices and pass the sum through
                // PriceUtils.toFixedNumber, e.g. 12.5 + 8.25 gives 20.75.
                totalprice = PriceUtils.toFixedNumber(outwardJourneyModel.getTickets().get(ticketTypeIndex).getPrice() + inwardJourneyModel.getTickets().get(ticketTypeIndexIn).getPrice()) + "";
            }
        }
        AppMethodBeat.o(78981);
        return totalprice;
    }


    /**
     * 获取有效的railcard值
     */
    private int getValidRailcardsCount() {
        AppMethodBeat.i(78992);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17296, new Class[0], int.class);
        if (proxyResult.isSupported) {
            int result = (Integer) proxyResult.result;
            AppMethodBeat.o(78992);
            return result;
        }
        int count = 0;
        // Any exception is caught and ignored, and the count reached so far is returned. It is 0
        // if the exception comes before summing starts.
        try {
            if (inwardJourneyModel != null) {
                List<TrainPalOrderGarvoRiaModel> outGarvoRiaModels = outwardJourneyModel.getTickets().get(ticketTypeIndex).getRailCards();
                List<TrainPalOrderGarvoRiaModel> inGarvoRiaModels = inwardJourneyModel.getTickets().get(ticketTypeIndexIn).getRailCards();
                List<TrainPalOrderGarvoRiaModel> allRailcards = new ArrayList<>();

                if (outGarvoRiaModels == null) {
                    outGarvoRiaModels = new ArrayList<>();
                }
                if (inGarvoRiaModels == null) {
                    inGarvoRiaModels = new ArrayList<>();
                }

                // 同一种卡在往返程中取数量较多的一程
                Map<String, TrainPalOrderGarvoRiaModel> map = new HashMap<>();
                for (int i = 0; i < outGarvoRiaModels.size(); i++) {
                    TrainPalOrderGarvoRiaModel garvoRia = outGarvoRiaModels.get(i);
                    map.put(garvoRia.getCardCode(), garvoRia);
                }

                for (int i = 0; i < inGarvoRiaModels.size(); i++) {
                    TrainPalOrderGarvoRiaModel garvoRia = inGarvoRiaModels.get(i);
                    if (map.get(garvoRia.getCardCode()) != null) {
                        // For a return journey, each card code keeps the leg with the higher card
                        // count, and ties keep the outward entry. Example: outward {A:2, B:1} and
                        // inward {A:3, C:1} give A:3, B:1 and C:1, so the count is 5.
                        if (garvoRia.getCardCount() > map.get(garvoRia.getCardCode()).getCardCount()) {
                            map.put(map.get(garvoRia.getCardCode()).getCardCode(), garvoRia);
                        }
                    } else {
                        map.put(garvoRia.getCardCode(), garvoRia);
                    }
                }

                Iterator iterator = map.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, TrainPalOrderGarvoRiaModel> entry = (Map.Entry<String, TrainPalOrderGarvoRiaModel>) iterator.next();
                    allRailcards.add(entry.getValue());
                }

                for (int i = 0; i < allRailcards.size(); i++) {
                    count += allRailcards.get(i).getCardCount();
                }
            } else {
                List<TrainPalOrderGarvoRiaModel> outGarvoRiaModels = outwardJourneyModel.getTickets().get(ticketTypeIndex).getRailCards();
                if (!CommonUtils.isEmptyOrNull(outGarvoRiaModels)) {
                    for (int i = 0; i < outGarvoRiaModels.size(); i++) {
                        count += outGarvoRiaModels.get(i).getCardCount();
                    }
                }
            }
        } catch (Exception ex) {

        }

        AppMethodBeat.o(78992);
        return count;
    }

    private TrainPalJourneysModel outwardJourneyModel;
    private TrainPalJourneysModel inwardJourneyModel;

    private TrainUkLocalBookModel trainUkLocalBookModel;
    private TrainUkLocalSeatChooseModel trainUkLocalSeatChooseModel;
    private TrainPalSearchDetailResponseModel detailResponseModel;
    private TrainSplitResponseModel splitResponseModel;

    private TPXProductView tpxProductView;

    private void initSplitString() {
        AppMethodBeat.i(78948);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17252, new Class[0], void.class).isSupported) {
            AppMethodBeat.o(78948);
            return;
        }
        str_split_default = TPI18nUtil.getString(2131770011, new Object[0]);
        str_split_ing = TPI18nUtil.getString(2131770009, new Object[0]);
        // The success text has a trailing space appended.
        str_split_success = TPI18nUtil.getString(2131769979, new Object[0]) + " ";
        str_split_failed = TPI18nUtil.getString(2131767552, new Object[0]);
        AppMethodBeat.o(78948);
    }

}
