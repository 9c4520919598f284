/*
 * Static helpers for the payment flow that keep no state of their own beyond a preferences key and
 * the application context captured when the class loads. The last chosen payment method is saved
 * in preferences, card numbers are classified by prefix patterns, and a set of null-tolerant
 * predicates reports which business kind a TPLocalPaymentParamModel describes. The split-ticket
 * path starts in goToPaymentPage. It builds outward and inward journeys with exchangeJourneyModel
 * and joins ticket names through getSplitTicketNameString, which merges getOutwardJourneyList and
 * getInwardJourneyList. The finished helper model is handed to TPPaymentManager.pay, the same call
 * gotoPaymentByRouter makes after parsing a JSON payload into the helper class matching its type.
 */
package com.eltatro.payment.helper;

import android.content.Context;

import com.google.gson.Gson;
import com.eltatro.payment.helper.eutrain.TPEUPaymentHelperModel;
import com.eltatro.payment.helper.palstore.TPPalStorePaymentHelperModel;
import com.eltatro.payment.helper.garvoria.TPGarvoRiaPaymentHelperModel;
import com.eltatro.payment.helper.ukbus.TPBUSPaymentHelperModel;
import com.eltatro.payment.helper.uksplit.TPUKSplitPaymentHelperModel;
import com.eltatro.payment.helper.uktrain.TPUKPaymentHelperModel;
import com.eltatro.payment.model.business.TPPaymentExchangeModel;
import com.eltatro.payment.model.local.TPLocalPaymentParamModel;
import com.eltatro.train.application.PalApplication;
import com.eltatro.base.constant.common.Constants;
import com.eltatro.train.model.buiness.base.TrainPalJourneysModel;
import com.eltatro.train.model.buiness.base.TrainPalTicketsModel;
import com.eltatro.train.model.business.TrainPalSearchListRequestDataModel;
import com.eltatro.train.model.business.split.TrainPalSplitCreateOrderResponseModel;
import com.eltatro.train.model.business.split.TrainSplitTicketDataModel;
import com.eltatro.train.model.business.split.TrainSplitTicketModeModel;
import com.eltatro.train.model.others.TrainBookPriceModel;
import com.eltatro.train.model.others.TrainLocalSplitModel;
import com.eltatro.train.model.others.TrainUkLocalBookModel;
import com.eltatro.train.utils.BusinessUtils;
import com.eltatro.train.utils.CommonUtils;
import com.eltatro.train.utils.PreferencesUtils;
import com.eltatro.train.utils.PubFun;
import com.eltatro.train.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 支付的工具类
 */
public class TPPaymentUtils {

    private static TPPaymentUtils tpPaymentUtils;
    /**
     * Preferences key shared by setPayMethod and getPayMethod, so both must keep using the same
     * key for a stored choice to be read back.
     */
    private static final String CONFIG_PAY_METHOD = "pay_method";

    /**
     * Read once during class initialization from the application singleton, so PalApplication must
     * already be set up before any member of this class is first touched.
     */
    private static Context context = PalApplication.getInstance().getApplicationContext();

    private static TPPaymentUtils getInstance() {
        if (tpPaymentUtils == null) {
            tpPaymentUtils = new TPPaymentUtils();
        }
        return tpPaymentUtils;
    }

    // NONE:0
    public static final int PAYMENT_METHOD_NULL = 0;
    // Bank Card:1
    public static final int PAYMENT_METHOD_BANK_CARD = 1;
    // Channel:2
    public static final int PAYMENT_METHOD_CHANNEL = 2;

    /**
     * 存储用户选择的支付方式(银行卡或者第三方)
     * @param payMehtod
     */
    public static void setPayMethod(int payMehtod) {
        // The value is stored as given; nothing checks that it is one of the PAYMENT_METHOD_
        // constants.
        PreferencesUtils.putInt(context, CONFIG_PAY_METHOD, payMehtod);
    }

    /**
     * 获得之前用户选择的支付方式(0:none/1:银行卡/2:Channel)
     * @return
     */
    public static int getPayMethod() {
        // Falls back to PAYMENT_METHOD_NULL (0) when nothing has been stored yet.
        return PreferencesUtils.getInt(context, CONFIG_PAY_METHOD, PAYMENT_METHOD_NULL);
    }

    /**
     * 获取card 的类型
     *
     * @return
     */
    public static String getCardType(String cardNumber) {
    	// 按卡号前缀依次匹配卡组织，都不匹配时默认为 VISA
		String regMaster = "^5[1-5][0-9]*|^222[1-9][0-9]*|^22[3-9][0-9]+|^2[3-6][0-9][0-9]+|^27[0-1][0-9]+|^2720[0-9]*";
		String regAmex = "^3[4,7][0-9]*";
		String regVisa = "^4[0-9]*";
		String regMaestro = "^5[0,6-9][0-9]*|^6[0-9]*";
		String regDiners = "^3[6,8,0][0-9]*";

		// The if-else chain returns the first pattern that matches, so order decides overlaps. For
		// example, a number starting with 50 fails the Visa, Amex, Diners and Mastercard patterns
		// (which need 51 to 55 after the 5) and reaches MAESTRO, while 34 returns AMEX before the
		// Diners test runs.
		if (PubFun.checBankCard(cardNumber, regVisa)) {
			return "VISA";
		} else if (PubFun.checBankCard(cardNumber, regAmex)) {
			return "AMEX";
		} else if (PubFun.checBankCard(cardNumber, regDiners)) {
			return "DINERS";
		} else if (PubFun.checBankCard(cardNumber, regMaster)) {
			return "MASTERCARD";
		} else if (PubFun.checBankCard(cardNumber, regMaestro)) {
			return "MAESTRO";
		} else {
			// Any number that matches none of the patterns, including an empty one, is reported as
			// VISA rather than rejected.
			return "VISA";
		}
    }

    /**
     * 处理UKTrain分票过程中生成journey数据
     *
     * @param ukLocalBookModel
     * @param splitTicketData
     * @param type             OUT:去程/IN:回程
     * @return
     */
    public static TrainPalJourneysModel exchangeJourneyModel(TrainUkLocalBookModel ukLocalBookModel,
                                                             TrainSplitTicketDataModel splitTicketData, String type) {
        // The type is compared ignoring case, and ukLocalBookModel is not read in any branch. A
        // null or unrecognized type falls through to a blank journey model, never null.
        if ("OUT".equalsIgnoreCase(type)) {
            TrainPalJourneysModel outwardJourney = new TrainPalJourneysModel();
            outwardJourney.setOrigin(splitTicketData.getOrigin());
            outwardJourney.setDestination(splitTicketData.getDestination());
            outwardJourney.setDepartureDate(splitTicketData.getDepartureDate());
            outwardJourney.setDepartureTime(splitTicketData.getDepartureTime());
            outwardJourney.setArrivalDate(splitTicketData.getArrivalDate());
            outwardJourney.setArrivalTime(splitTicketData.getArrivalTime());
            // The open flag is true only when returnType equals "open" ignoring case; a null or
            // empty returnType gives false.
            outwardJourney.setOpen(StringUtil.emptyOrNull(splitTicketData.getReturnType()) ? false : splitTicketData.getReturnType().equalsIgnoreCase("open"));
            // Each ticket mode with an outward journey overwrites the railcard list, so the last
            // such mode wins. If none has one, the list keeps the model's default.
            for (int i = 0; i < splitTicketData.getTicketMode().size(); i++) {
                if (splitTicketData.getTicketMode().get(i).getOutwardJourney()!=null){
                    outwardJourney.setGarvoRiaList(splitTicketData.getTicketMode().get(i).getOutwardJourney().getGarvoRiaList());
                }
            }
            return outwardJourney;
        } else if ("IN".equalsIgnoreCase(type)) {
            TrainPalJourneysModel inwardJourney = new TrainPalJourneysModel();
            // Inward fields are filled only when returnType is "return". Otherwise the caller
            // still gets a non-null but empty journey model.
            if (!StringUtil.emptyOrNull(splitTicketData.getReturnType()) && splitTicketData.getReturnType().equalsIgnoreCase("return")) {
                // 回程的计算需要实现被拆分票,并且有返程数据
                inwardJourney.setOrigin(splitTicketData.getReturnOrigin());
                inwardJourney.setDestination(splitTicketData.getReturnDestination());
                inwardJourney.setDepartureDate(splitTicketData.getReturnDepartureDate());
                inwardJourney.setDepartureTime(splitTicketData.getReturnDepartureTime());
                inwardJourney.setArrivalDate(splitTicketData.getReturnArrivalDate());
                inwardJourney.setArrivalTime(splitTicketData.getReturnArrivalTime());
                // Inside this branch returnType is known to be "return", so the open flag computed
                // here always comes out false.
                inwardJourney.setOpen(StringUtil.emptyOrNull(splitTicketData.getReturnType()) ? false : splitTicketData.getReturnType().equalsIgnoreCase("open"));
                // As with the outward leg, the railcard list comes from the last ticket mode that
                // has an inward journey.
                for (int i = 0; i < splitTicketData.getTicketMode().size(); i++) {
                    if (splitTicketData.getTicketMode().get(i).getInwardJourney() != null) {
                        inwardJourney.setGarvoRiaList(splitTicketData.getTicketMode().get(i).getInwardJourney().getGarvoRiaList());
                    }
                }
            }
            return inwardJourney;
        } else {
            return new TrainPalJourneysModel();
        }
    }

    /**
     * 判断是否是英国列车
     *
     * @param paymentParamModel
     * @return
     */
    public static boolean isUKTrainPay(TPLocalPaymentParamModel paymentParamModel) {
        // Null-safe for the parameter and its business model, but getBusinessType() is
        // dereferenced directly and must not return null.
        if (paymentParamModel == null || paymentParamModel.getPaymentBusinessModel() == null
                || !paymentParamModel.getPaymentBusinessModel().getBusinessType().isGbTrain()) {
            return false;
        }
        return true;
    }

    /**
     * 判断是否是分票
     *
     * @param paymentParamModel
     * @return
     */
    public static boolean isSplitPay(TPLocalPaymentParamModel paymentParamModel) {
        if (paymentParamModel == null || paymentParamModel.getPaymentBusinessModel() == null
                || !paymentParamModel.getPaymentBusinessModel().isSplitTicket()) {
            return false;
        }
        return true;
    }

    /**
     * 判断是否是改签
     *
     * @param paymentParamModel
     * @return
     */
    public static boolean isExchangePay(TPLocalPaymentParamModel paymentParamModel) {
        if (paymentParamModel == null || paymentParamModel.getPaymentExchangeModel() == null
                || !paymentParamModel.getPaymentExchangeModel().isExchange()) {
            return false;
        }
        return true;
    }

    /**
     * 判断是否为高铁退改
     *
     * @param paymentParamModel
     * @return
     */
    public static boolean isHighExchangePay(TPLocalPaymentParamModel paymentParamModel) {
        if (paymentParamModel == null || paymentParamModel.getPaymentExchangeModel() == null
                || !paymentParamModel.getPaymentExchangeModel().isHighExchange()) {
            return false;
        }
        return true;
    }

    /**
     * 是否是PalStore支付
     *
     * @param paymentParamModel
     * @return
     */
    public static boolean isPalStorePay(TPLocalPaymentParamModel paymentParamModel) {
        // PalStore payment needs both the business type flag and a non-null PalStore model; either
        // one alone gives false.
        boolean isPalStoreModel = paymentParamModel != null && paymentParamModel.getPaymentBusinessModel() != null && paymentParamModel.getPaymentBusinessModel().getBusinessType().isPalStore();
        boolean hasPalStoreModel = paymentParamModel != null && paymentParamModel.getPaymentPalStoreModel() != null;
        return paymentParamModel != null && isPalStoreModel && hasPalStoreModel;
    }

    /**
     * 是否是盲盒支付
     *
     * @param paymentParamModel
     * @return
     */
    public static boolean isBlindBoxPay(TPLocalPaymentParamModel paymentParamModel) {
        // The product type is compared to the lucky-box constant ignoring case. The result is
        // further gated by isPalStorePay, so a lucky-box product under another business type
        // returns false.
        boolean isLuckBox = paymentParamModel != null && paymentParamModel.getPaymentPalStoreModel() != null && paymentParamModel.getPaymentPalStoreModel().getProductModel() != null && Constants.PAL_STORE_PRODUCT_TYPE_LUCKYBOX.equalsIgnoreCase(paymentParamModel.getPaymentPalStoreModel().getProductModel().getProductType());
        return TPPaymentUtils.isPalStorePay(paymentParamModel) && isLuckBox;
    }

    /**
     * 是否是铁路卡支付
     *
     * @param paymentParamModel
     * @return
     */
    public static boolean isGarvoriaPay(TPLocalPaymentParamModel paymentParamModel) {
        // Like isPalStorePay, this needs both the Garvoria business type and a non-null Garvoria
        // payment model.
        boolean isGarvoriaModel = paymentParamModel != null && paymentParamModel.getPaymentBusinessModel() != null && paymentParamModel.getPaymentBusinessModel().getBusinessType().isGarvoria();
        boolean hasGarvoRiaModel = paymentParamModel != null && paymentParamModel.getPaymentGarvoRiaModel() != null;
        return paymentParamModel != null && isGarvoriaModel && hasGarvoRiaModel;
    }

    /**
     * 是否是EU支付
     *
     * @param paymentParamModel
     * @return
     */
    public static boolean isEUTrainPay(TPLocalPaymentParamModel paymentParamModel) {
        // Unlike PalStore and Garvoria, EU train and GB bus payments need only the business type
        // flag, with no extra model.
        boolean isEUTrainModel = paymentParamModel != null && paymentParamModel.getPaymentBusinessModel() != null && paymentParamModel.getPaymentBusinessModel().getBusinessType().isEuTrain();
        return paymentParamModel != null && isEUTrainModel;
    }

    /**
     * 是否是GBBus支付
     *
     * @param paymentParamModel
     * @return
     */
    public static boolean isGBBusPay(TPLocalPaymentParamModel paymentParamModel) {
        boolean isGBBusModel = paymentParamModel != null && paymentParamModel.getPaymentBusinessModel() != null && paymentParamModel.getPaymentBusinessModel().getBusinessType().isGbBus();
        return paymentParamModel != null && isGBBusModel;
    }

    /**
     * Adds fare difference and exchange fee, for example 12.5 + 10.0 = 22.5. It returns 0 when
     * there is no exchange model, and paramModel itself must be non-null.
     */
    public static double getChangeAdditionFee(TPLocalPaymentParamModel paymentParamModel) {
        TPPaymentExchangeModel paymentExchangeModel = paymentParamModel.getPaymentExchangeModel();
        if (paymentExchangeModel != null) {
            return paymentExchangeModel.getFareDifference() + paymentExchangeModel.getExchangeFee();
        }
        return 0;
    }

    // ==========================================================
    //                        跳转到支付方法
    // ==========================================================

    /**
     * 根据type跳转到对应的界面
     *
     * @param type
     * @param payMentStr
     */
    public static void gotoPaymentByRouter(String type, String payMentStr) {
        // The type must be non-null because equalsIgnoreCase is called on it. A type matching none
        // of the six names does nothing, and payMentStr must be JSON shaped like the chosen helper
        // class.
        if (type.equalsIgnoreCase("pal_railcards")) {
            TPPaymentManager.pay(new Gson().fromJson(payMentStr, TPGarvoRiaPaymentHelperModel.class));
        } else if (type.equalsIgnoreCase("pal_store")) {
            TPPaymentManager.pay(new Gson().fromJson(payMentStr, TPPalStorePaymentHelperModel.class));
        } else if (type.equalsIgnoreCase("common")) {
            TPPaymentManager.pay(new Gson().fromJson(payMentStr, TPUKPaymentHelperModel.class));
        } else if (type.equalsIgnoreCase("split")) {
            TPPaymentManager.pay(new Gson().fromJson(payMentStr, TPUKSplitPaymentHelperModel.class));
        } else if (type.equalsIgnoreCase("uk_bus")) {
            TPPaymentManager.pay(new Gson().fromJson(payMentStr, TPBUSPaymentHelperModel.class));
        } else if (type.equalsIgnoreCase("eu_train")) {
            TPPaymentManager.pay(new Gson().fromJson(payMentStr, TPEUPaymentHelperModel.class));
        }
    }

    /**
     * 跳转到分票支付页面，除订单信息外还需传递行程、价格及分票数据
     *
     * @param paramModel
     */
    public static void goToPaymentPage(TrainLocalSplitModel paramModel,
                                       TrainPalSplitCreateOrderResponseModel createOrderResponseModel,
                                       TrainSplitTicketDataModel splitTicketOrD,
                                       TrainBookPriceModel trainBookPriceModel) {
        // paramModel and its book model must be non-null. splitTicketOrD is also required, since
        // the outward journey build and getSolutionID dereference it before or without any null
        // check.
        TrainUkLocalBookModel model = paramModel.getTrainUkLocalBookModel();
        TPUKSplitPaymentHelperModel paymentHelperModel = new TPUKSplitPaymentHelperModel();
        paymentHelperModel.setOutwardJourneyModel(TPPaymentUtils.exchangeJourneyModel(model, splitTicketOrD, "OUT"));
        // An inward leg is attached when the book model already has one or the split data says
        // "return". In the first case without a "return" type, exchangeJourneyModel yields an
        // empty inward model.
        if (model.getInwardJourney() != null
                || (splitTicketOrD != null && !StringUtil.emptyOrNull(splitTicketOrD.getReturnType()) && splitTicketOrD.getReturnType().equalsIgnoreCase("return"))) {
            paymentHelperModel.setInwardJourneyModel(TPPaymentUtils.exchangeJourneyModel(model, splitTicketOrD, "IN"));
        }
        paymentHelperModel.setCreateOrderResponseModel(createOrderResponseModel);
        paymentHelperModel.setTrainBookPriceModel(trainBookPriceModel);
        // Passenger counts are taken from the original search request, not from the split ticket
        // data.
        TrainPalSearchListRequestDataModel data = model.getSearchListRequestModel().getData();
        paymentHelperModel.setEmail(paramModel.getEmail());
        paymentHelperModel.setSenior(data.getSenior());
        paymentHelperModel.setAdult(data.getAdult());
        paymentHelperModel.setChild(data.getChild());
        // The search-time railcard list is kept separately from the railcards that are valid for
        // the split ticket modes.
        paymentHelperModel.setIndexGarvoRiaList(model.getSearchListRequestModel().getData().getGarvoria());
        paymentHelperModel.setTicketingOption(paramModel.getTicketingOption());
        paymentHelperModel.setSplitTicketNameString(TPPaymentUtils.getSplitTicketNameString(splitTicketOrD));
        paymentHelperModel.setListID(model.getListID());
        paymentHelperModel.setSolutionID(splitTicketOrD.getSolutionID());
        paymentHelperModel.setValidGarvoRiaList(BusinessUtils.getSplitValidRailcardsList(splitTicketOrD.getTicketMode()));
        // Hands off to the same manager entry point that gotoPaymentByRouter uses for the "split"
        // type.
        TPPaymentManager.pay(paymentHelperModel);
    }

    /**
     * 拼接去程与回程的票名，以", "分隔
     *
     * @param splitTicketOrD
     * @return
     */
    public static String getSplitTicketNameString(TrainSplitTicketDataModel splitTicketOrD) {
        String ticketFare = "";

        List<String> ticketNames = new ArrayList<>();
        ticketNames.addAll(getOutwardJourneyList(splitTicketOrD));
        // The inward list is built twice, once for the emptiness test and once to add it, so both
        // calls walk the ticket modes. Inward names always follow outward ones.
        if (!CommonUtils.isEmptyOrNull(getInwardJourneyList(splitTicketOrD))) {
            ticketNames.addAll(getInwardJourneyList(splitTicketOrD));
        }

        // Worked example: outward ["Off-Peak Single", "Anytime Single"] with no inward names
        // builds "Off-Peak Single, Anytime Single, " and the trim below removes the final
        // separator. With no names at all, the result is "".
        for (int i = 0; i < ticketNames.size(); i++) {
            ticketFare += ticketNames.get(i) + ", ";
        }
        if (ticketFare.endsWith(", ")) {
            ticketFare = ticketFare.substring(0, ticketFare.length() - 2);
        }
        return ticketFare;
    }

    /**
     * Yields one name per ticket mode that has an outward journey, in ticket-mode order. Each such
     * journey must hold at least one ticket, and only the first ticket's name is used.
     */
    public static List<String> getOutwardJourneyList(TrainSplitTicketDataModel splitTicketOrD) {
        List<TrainSplitTicketModeModel> ticketModeModels = splitTicketOrD.getTicketMode();

        List<String> outwardJourneySplitPrices = new ArrayList<>();
        for (int i = 0; i < ticketModeModels.size(); i++) {
            TrainPalJourneysModel journeysModel = ticketModeModels.get(i).getOutwardJourney();
            if (journeysModel != null) {
                outwardJourneySplitPrices.add(journeysModel.getTickets().get(0).getTicketName());
            }
        }
        return outwardJourneySplitPrices;
    }

    /**
     * Mirrors getOutwardJourneyList for inward journeys, again taking only the first ticket of
     * each, which must exist.
     */
    public static List<String> getInwardJourneyList(TrainSplitTicketDataModel splitTicketOrD) {
        List<TrainSplitTicketModeModel> ticketModeModels = splitTicketOrD.getTicketMode();
        List<String> inwardJourneySplitPriceList = new ArrayList<>();
        for (int i = 0; i < ticketModeModels.size(); i++) {
            TrainPalJourneysModel journeysModel = ticketModeModels.get(i).getInwardJourney();
            if (journeysModel != null) {
                TrainPalTicketsModel palTicketsModel = journeysModel.getTickets().get(0);
                // 票价来源为 "R" 的回程票不计入
                if (!"R".equalsIgnoreCase(palTicketsModel.getFareSrc())) {
                    inwardJourneySplitPriceList.add(palTicketsModel.getTicketName());
                }
            }
        }
        return inwardJourneySplitPriceList;
    }
}
