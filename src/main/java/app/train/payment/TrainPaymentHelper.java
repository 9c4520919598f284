/*
 * Turns train-booking order data into payment requests and starts payment. The helper models are
 * parsed from a JSON result string, or, for split tickets, built from the local booking and the
 * split-ticket data; each is then handed to LoginPayBridge.startManagerPay. Before payment, a
 * check-info request carrying the order id and business type is built from the same inputs.
 * queryPaymentInfo then sends that request, caches any saved cards, passes the converted response
 * (or null on failure) to a listener and logs a pay-page load event. Every method first gives
 * PatchProxy the chance to supply the result and skip the body.
 */
package app.train.payment;

import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.component.db.TrainPalDbFacade;
import com.eltatro.base.component.network.TPSOAServiceKt;
import com.eltatro.base.component.network.ResultCallback;
import com.eltatro.base.model.business.TrainPalCardInfoModel;
import com.eltatro.base.model.business.TrainPalCreateOrderResponseDataModel;
import com.eltatro.base.model.business.TrainPalJourneysModel;
import com.eltatro.base.model.business.TrainPalSearchListRequestDataModel;
import com.eltatro.base.model.business.TrainPalTicketsModel;
import com.eltatro.base.model.business.split.TrainPalSplitCreateOrderResponseDataModel;
import com.eltatro.base.model.business.split.TrainPalSplitCreateOrderResponseModel;
import com.eltatro.base.model.business.split.TrainSplitTicketDataModel;
import com.eltatro.base.model.business.split.TrainSplitTicketModeModel;
import com.eltatro.base.model.others.TrainBookPriceModel;
import com.eltatro.base.model.others.TrainLocalSplitModel;
import com.eltatro.base.model.others.TrainUkLocalBookModel;
import com.eltatro.payment.model.business.TPBusinessType;
import com.eltatro.base.model.payment.business.TPPaymentExchangeModel;
import com.eltatro.base.model.payment.common.TPPaymentCheckOrderInfoModel;
import com.eltatro.base.model.payment.common.TPPaymentExtensionModel;
import com.eltatro.base.model.payment.helper.TPBUSPaymentHelperModel;
import com.eltatro.base.model.payment.helper.TPEUPaymentHelperModel;
import com.eltatro.base.model.payment.helper.TPPalStorePaymentHelperModel;
import com.eltatro.base.model.payment.helper.TPGarvoRiaPaymentHelperModel;
import com.eltatro.base.model.payment.helper.TPUKPaymentHelperModel;
import com.eltatro.base.model.payment.helper.TPUKSplitPaymentHelperModel;
import com.eltatro.base.model.payment.helper.TPWalletPaymentHelperModel;
import com.eltatro.base.model.payment.helper.TrainPalCardPaymentHelperModel;
import com.eltatro.base.model.payment.local.TPLocalPaymentParamModel;
import com.eltatro.base.model.payment.request.TPPaymentCheckInfoRequestDataModel;
import com.eltatro.base.model.payment.request.TPPaymentCheckInfoRequestModel;
import com.eltatro.base.model.payment.response.TPPaymentCheckInfoResponseDataModel;
import com.tencent.matrix.trace.core.AppMethodBeat;

import app.bridge.LoginPayBridge;
import com.eltatro.base.model.payment.helper.TPPaymentInfoHelper;
import app.payment.PaymentExtensionListener;
import app.trace.UbtTraceHelper;
import trace.ubt.PageIds;
import app.util2.GarvoRiaUtil;
import app.util2.StringUtil2;
import com.eltatro.base.util.util.StringUtils;
import app.util2.UbtTracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stateless holder of static helpers; the only shared state is the patch hook below.
 */
public class TrainPaymentHelper {
    /**
     * Hook that the PatchProxy.proxy calls at the top of each method consult; when they report
     * isSupported, the patched result is used and the method body never runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Builds one journey leg from the split-ticket data, chosen by journeyType compared
     * case-insensitively. "OUT" copies the outward fields, "IN" copies the return-leg fields, and
     * any other value gives a blank model. splitTicket must be non-null for "OUT" and "IN", and
     * its ticket-mode list must be non-null for "OUT".
     */
    public static TrainPalJourneysModel buildJourney(TrainUkLocalBookModel ukBook, TrainSplitTicketDataModel splitTicket, String journeyType) {
        AppMethodBeat.i(4932);
        // AppMethodBeat.i/o calls bracket the method. Each return path, including this patched
        // one, calls o first so that enter and exit marks stay balanced.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{ukBook, splitTicket, journeyType}, null, changeQuickRedirect, true, 24183, new Class[]{TrainUkLocalBookModel.class, TrainSplitTicketDataModel.class, String.class});
        if (proxy.isSupported) {
            TrainPalJourneysModel proxyResult = (TrainPalJourneysModel) proxy.result;
            AppMethodBeat.o(4932);
            return proxyResult;
        }
        // Outward leg: origin, destination, times and tickets come straight from the top-level
        // split-ticket fields.
        if ("OUT".equalsIgnoreCase(journeyType)) {
            TrainPalJourneysModel journey = new TrainPalJourneysModel();
            journey.setOrigin(splitTicket.getOrigin());
            journey.setDestination(splitTicket.getDestination());
            journey.setDepartureDate(splitTicket.getDepartureDate());
            journey.setDepartureTime(splitTicket.getDepartureTime());
            journey.setArrivalDate(splitTicket.getArrivalDate());
            journey.setArrivalTime(splitTicket.getArrivalTime());
            // The leg is marked open only when the return type is non-empty and equals "open" in
            // any case, e.g. "OPEN" gives true and "return" gives false.
            journey.setOpen(!StringUtil2.isEmptyString(splitTicket.getReturnType()) && splitTicket.getReturnType().equalsIgnoreCase("open"));
            // Every ticket mode that has an outward journey overwrites the rail-card list. With
            // modes [A, null, C], the list from C is kept.
            for (int i = 0; i < splitTicket.getTicketMode().size(); i++) {
                if (splitTicket.getTicketMode().get(i).getOutwardJourney() != null) {
                    journey.setGarvoRiaList(splitTicket.getTicketMode().get(i).getOutwardJourney().getGarvoRiaList());
                }
            }
            journey.setTickets(splitTicket.getTickets());
            AppMethodBeat.o(4932);
            return journey;
        } else if (!"IN".equalsIgnoreCase(journeyType)) {
            TrainPalJourneysModel emptyJourney = new TrainPalJourneysModel();
            AppMethodBeat.o(4932);
            return emptyJourney;
        } else {
            TrainPalJourneysModel journey2 = new TrainPalJourneysModel();
            // The inward leg is filled only when the return type is "return". For an open or
            // single ticket, the "IN" request still gets an empty journey model.
            if (!StringUtil2.isEmptyString(splitTicket.getReturnType()) && splitTicket.getReturnType().equalsIgnoreCase("return")) {
                journey2.setOrigin(splitTicket.getReturnOrigin());
                journey2.setDestination(splitTicket.getReturnDestination());
                journey2.setDepartureDate(splitTicket.getReturnDepartureDate());
                journey2.setDepartureTime(splitTicket.getReturnDepartureTime());
                journey2.setArrivalDate(splitTicket.getReturnArrivalDate());
                journey2.setArrivalTime(splitTicket.getReturnArrivalTime());
                journey2.setOpen(!StringUtil2.isEmptyString(splitTicket.getReturnType()) && splitTicket.getReturnType().equalsIgnoreCase("open"));
                // As on the outward side, the last mode with a non-null inward journey supplies
                // the rail-card list.
                for (int i2 = 0; i2 < splitTicket.getTicketMode().size(); i2++) {
                    if (splitTicket.getTicketMode().get(i2).getInwardJourney() != null) {
                        journey2.setGarvoRiaList(splitTicket.getTicketMode().get(i2).getInwardJourney().getGarvoRiaList());
                    }
                }
                journey2.setTickets(splitTicket.getTickets());
            }
            AppMethodBeat.o(4932);
            return journey2;
        }
    }

    /**
     * Sends the order info in paydata to the check-payment-info service and reports back through
     * listener asynchronously. paydata and its data must be non-null, because getOrderInfo is read
     * before the request goes out. The listener gets the converted response on success or null on
     * failure, and the pay-page load event is logged afterwards in both cases.
     */
    public static void queryPaymentInfo(final TPPaymentCheckInfoRequestModel paydata, final PaymentExtensionListener listener) {
        AppMethodBeat.i(4974);
        if (PatchProxy.proxy(new Object[]{paydata, listener}, null, changeQuickRedirect, true, 24225, new Class[]{TPPaymentCheckInfoRequestModel.class, PaymentExtensionListener.class}).isSupported) {
            AppMethodBeat.o(4974);
            return;
        }
        // Start, "suc" and "failed" events under the same key let the three outcomes of this
        // request be counted together.
        UbtTracker.trackEvent("getCheckPaymentInfo", "start");
        TPSOAServiceKt.requestCheckPaymentInfo(paydata.getData().getOrderInfo(), new ResultCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(Object o) {
                // The callback delivers an untyped Object, which is cast to the check-info
                // response model here. A payload of another type would throw a ClassCastException
                // at this point.
                if (!PatchProxy.proxy(new Object[]{o}, this, changeQuickRedirect, false, 24229, new Class[]{Object.class}).isSupported) {
                    onPaymentInfoSuccess((TPPaymentCheckInfoResponseDataModel) o);
                }
            }

            @Override
            public void onFailure(String errMsg) {
                AppMethodBeat.i(4930);
                if (!PatchProxy.proxy(new Object[]{errMsg}, this, changeQuickRedirect, false, 24228, new Class[]{String.class}).isSupported) {
                    UbtTracker.trackEvent("getCheckPaymentInfo", "failed");
                    // On failure the listener receives null, so a listener must handle a missing
                    // payment extension.
                    listener.onPaymentExtension(null);
                    try {
                        TPPaymentCheckOrderInfoModel orderInfo = paydata.getData().getOrderInfo();
                        Map<String, Object> data = new HashMap<>();
                        data.put("OrderNumber", orderInfo.getOrderId());
                        data.put("OrderType", orderInfo.getOrderType());
                        // No card data exists on failure, so the load event always reports no
                        // saved card.
                        data.put("SavedCard", "F");
                        data.put("PageId", PageIds.PAY_PAGE);
                        // The tracking block sits in its own try/catch, so a missing order info
                        // cannot throw out of the callback after the listener has been told.
                        UbtTraceHelper.trackObject("TPAUKpayPage_load", data);
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
                AppMethodBeat.o(4930);
            }

            // Success path. It caches saved cards, notifies the listener, then works out whether
            // any saved card is usable for the load event. A null dataModel is tolerated: the card
            // cache is skipped, the listener is still called, and the card check falls into its
            // catch.
            public void onPaymentInfoSuccess(TPPaymentCheckInfoResponseDataModel dataModel) {
                boolean hasValidCard;
                AppMethodBeat.i(4929);
                if (!PatchProxy.proxy(new Object[]{dataModel}, this, changeQuickRedirect, false, 24227, new Class[]{TPPaymentCheckInfoResponseDataModel.class}).isSupported) {
                    UbtTracker.trackEvent("getCheckPaymentInfo", "suc");
                    // Cards are saved only when the whole chain is non-null and the list has at
                    // least one entry, so an empty response never overwrites cached cards with
                    // nothing.
                    if (!(dataModel == null || dataModel.getBankCardInfo() == null || dataModel.getBankCardInfo().getCardList() == null || dataModel.getBankCardInfo().getCardList().size() == 0)) {
                        TrainPalDbFacade.saveUserCards((ArrayList) dataModel.getBankCardInfo().getCardList());
                    }
                    // The listener is notified before the tracking work, so a failure in the card
                    // check or logging cannot delay or block it.
                    listener.onPaymentExtension(TPPaymentInfoHelper.getCheckPaymentInfo(dataModel));
                    // A saved card counts when at least one card is not expired
                    try {
                        // Any null along dataModel, bank card info or card list throws here. The
                        // catch turns that into false, so a response without cards reports "F".
                        hasValidCard = dataModel.getBankCardInfo().getCardList().stream().anyMatch(card -> isCardValid(card));
                    } catch (Exception e2) {
                        e2.printStackTrace();
                        hasValidCard = false;
                    }
                    try {
                        TPPaymentCheckOrderInfoModel orderInfo = paydata.getData().getOrderInfo();
                        Map<String, Object> data = new HashMap<>();
                        data.put("OrderNumber", orderInfo.getOrderId());
                        data.put("OrderType", orderInfo.getOrderType());
                        data.put("SavedCard", hasValidCard ? "T" : "F");
                        data.put("PageId", PageIds.PAY_PAGE);
                        UbtTraceHelper.trackObject("TPAUKpayPage_load", data);
                    } catch (Exception e3) {
                        e3.printStackTrace();
                    }
                }
                AppMethodBeat.o(4929);
            }

            // A card counts unless its expiry status equals 2. Any other value, e.g. 0 or 1,
            // returns true.
            private static boolean isCardValid(TrainPalCardInfoModel card) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{card}, null, changeQuickRedirect, true, 24230, new Class[]{TrainPalCardInfoModel.class});
                if (proxy.isSupported) {
                    return ((Boolean) proxy.result).booleanValue();
                }
                return card.getExpiryStatus() != 2;
            }
        });
        AppMethodBeat.o(4974);
    }

    /**
     * Builds the check-info request from the JSON that the order-creation step produced. The
     * business-type key is matched case-insensitively and picks both the helper class used to
     * parse resultData and the business type set on the order. businessType must be non-null, and
     * the parsed helper's create-order response must be non-null; only a null data part is
     * tolerated, leaving the order id unset.
     */
    public static TPPaymentCheckInfoRequestModel buildPaymentCheckRequest(String businessType, String resultData) {
        AppMethodBeat.i(4954);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{businessType, resultData}, null, changeQuickRedirect, true, 24205, new Class[]{String.class, String.class});
        if (proxy.isSupported) {
            TPPaymentCheckInfoRequestModel proxyResult = (TPPaymentCheckInfoRequestModel) proxy.result;
            AppMethodBeat.o(4954);
            return proxyResult;
        }
        TPPaymentCheckInfoRequestModel checkInfoModel = new TPPaymentCheckInfoRequestModel();
        TPPaymentCheckInfoRequestDataModel dataModel = new TPPaymentCheckInfoRequestDataModel();
        TPPaymentCheckOrderInfoModel orderInfo = new TPPaymentCheckOrderInfoModel();
        // Rail cards, store, and card/rcplus orders take their id from OrderID, while common,
        // season, bus, EU train and wallet orders use PlaceID.
        if (businessType.equalsIgnoreCase("pal_railcards")) {
            TrainPalCreateOrderResponseDataModel resDataModel = new Gson().fromJson(resultData, TPGarvoRiaPaymentHelperModel.class).getCreateOrderResponseModel().getData();
            orderInfo.setOrderType(1);
            orderInfo.setBusinessType(TPBusinessType.RAIL_CARD.getBusinessType());
            if (resDataModel != null) {
                orderInfo.setOrderId(resDataModel.getOrderID());
            }
        } else if (businessType.equalsIgnoreCase("pal_store")) {
            TrainPalCreateOrderResponseDataModel resDataModel2 = new Gson().fromJson(resultData, TPPalStorePaymentHelperModel.class).getCreateOrderResponseModel().getData();
            orderInfo.setOrderType(1);
            orderInfo.setBusinessType(TPBusinessType.PAL_STORE.getBusinessType());
            if (resDataModel2 != null) {
                orderInfo.setOrderId(resDataModel2.getOrderID());
            }
        } else if (businessType.equalsIgnoreCase("common")) {
            TrainPalCreateOrderResponseDataModel resDataModel3 = new Gson().fromJson(resultData, TPUKPaymentHelperModel.class).getCreateOrderResponseModel().getData();
            orderInfo.setOrderType(1);
            orderInfo.setBusinessType(TPBusinessType.GB_TRAIN.getBusinessType());
            if (resDataModel3 != null) {
                orderInfo.setOrderId(resDataModel3.getPlaceID());
            }
        } else if (businessType.equalsIgnoreCase("split")) {
            TrainPalSplitCreateOrderResponseDataModel resDataModel4 = new Gson().fromJson(resultData, TPUKSplitPaymentHelperModel.class).getCreateOrderResponseModel().getData();
            // Split orders are the only type marked with order type 2 here, and they use the split
            // place id. Every other branch uses 1.
            orderInfo.setOrderType(2);
            orderInfo.setBusinessType(TPBusinessType.GB_TRAIN.getBusinessType());
            if (resDataModel4 != null) {
                orderInfo.setOrderId(resDataModel4.getSplitPlaceID());
            }
        } else if (businessType.equalsIgnoreCase("season")) {
            TrainPalCreateOrderResponseDataModel resDataModel5 = new Gson().fromJson(resultData, TPUKPaymentHelperModel.class).getCreateOrderResponseModel().getData();
            orderInfo.setOrderType(1);
            orderInfo.setBusinessType(TPBusinessType.GB_SEASON.getBusinessType());
            if (resDataModel5 != null) {
                orderInfo.setOrderId(resDataModel5.getPlaceID());
            }
        } else if (businessType.equalsIgnoreCase("uk_bus")) {
            TrainPalCreateOrderResponseDataModel resDataModel6 = new Gson().fromJson(resultData, TPBUSPaymentHelperModel.class).getCreateOrderResponseModel().getData();
            orderInfo.setOrderType(1);
            orderInfo.setBusinessType(TPBusinessType.GB_BUS.getBusinessType());
            if (resDataModel6 != null) {
                orderInfo.setOrderId(resDataModel6.getPlaceID());
            }
        } else if (businessType.equalsIgnoreCase("eu_train")) {
            TrainPalCreateOrderResponseDataModel resDataModel7 = new Gson().fromJson(resultData, TPEUPaymentHelperModel.class).getCreateOrderResponseModel().getData();
            orderInfo.setOrderType(1);
            orderInfo.setBusinessType(TPBusinessType.EU_TRAIN.getBusinessType());
            if (resDataModel7 != null) {
                orderInfo.setOrderId(resDataModel7.getPlaceID());
            }
        } else if (businessType.equalsIgnoreCase("pal_ewallet")) {
            TrainPalCreateOrderResponseDataModel resDataModel8 = new Gson().fromJson(resultData, TPWalletPaymentHelperModel.class).getCreateOrderResponseModel().getData();
            orderInfo.setOrderType(1);
            orderInfo.setBusinessType(TPBusinessType.PAL_WALLET.getBusinessType());
            if (resDataModel8 != null) {
                orderInfo.setOrderId(resDataModel8.getPlaceID());
            }
        } else if (businessType.equalsIgnoreCase("tp_card") || businessType.equalsIgnoreCase("tp_rcplus")) {
            TrainPalCreateOrderResponseDataModel resDataModel9 = new Gson().fromJson(resultData, TrainPalCardPaymentHelperModel.class).getCreateOrderResponseModel().getData();
            orderInfo.setOrderType(1);
            orderInfo.setBusinessType(businessType);
            if (resDataModel9 != null) {
                orderInfo.setOrderId(resDataModel9.getOrderID());
            }
        }
        // An unrecognised businessType falls through all branches, so the request still carries an
        // order info, but with no id, type or business type set.
        dataModel.setOrderInfo(orderInfo);
        checkInfoModel.setData(dataModel);
        AppMethodBeat.o(4954);
        return checkInfoModel;
    }

    /**
     * Split-ticket variant that works from an already parsed response. resModel and its data must
     * be non-null, because the split place id is read without checks.
     */
    public static TPPaymentCheckInfoRequestModel buildSplitPaymentCheckRequest(TrainPalSplitCreateOrderResponseModel resModel, String businessType) {
        AppMethodBeat.i(4955);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{resModel, businessType}, null, changeQuickRedirect, true, 24206, new Class[]{TrainPalSplitCreateOrderResponseModel.class, String.class});
        if (proxy.isSupported) {
            TPPaymentCheckInfoRequestModel proxyResult = (TPPaymentCheckInfoRequestModel) proxy.result;
            AppMethodBeat.o(4955);
            return proxyResult;
        }
        TPPaymentCheckInfoRequestModel checkInfoModel = new TPPaymentCheckInfoRequestModel();
        TPPaymentCheckInfoRequestDataModel dataModel = new TPPaymentCheckInfoRequestDataModel();
        TPPaymentCheckOrderInfoModel orderInfo = new TPPaymentCheckOrderInfoModel();
        orderInfo.setOrderType(2);
        // Season business type is kept only when businessType matches GB_SEASON's value
        // case-insensitively. Any other value, including null, maps to GB_TRAIN.
        orderInfo.setBusinessType((!TPBusinessType.GB_SEASON.getBusinessType().equalsIgnoreCase(businessType) ? TPBusinessType.GB_TRAIN : TPBusinessType.GB_SEASON).getBusinessType());
        orderInfo.setOrderId(resModel.getData().getSplitPlaceID());
        dataModel.setOrderInfo(orderInfo);
        checkInfoModel.setData(dataModel);
        AppMethodBeat.o(4955);
        return checkInfoModel;
    }

    /**
     * Collects one ticket name for each ticket mode that has an inward journey. It reads only the
     * first ticket of that journey, so every such journey needs a non-empty ticket list. The list
     * is empty when no mode has an inward leg.
     */
    public static List<String> getInwardTicketNames(TrainSplitTicketDataModel splitTicket) {
        AppMethodBeat.i(4960);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{splitTicket}, null, changeQuickRedirect, true, 24211, new Class[]{TrainSplitTicketDataModel.class});
        if (proxy.isSupported) {
            List proxyResult = (List) proxy.result;
            AppMethodBeat.o(4960);
            return proxyResult;
        }
        List<TrainSplitTicketModeModel> ticketModes = splitTicket.getTicketMode();
        List<String> ticketNames = new ArrayList<>();
        for (int i = 0; i < ticketModes.size(); i++) {
            TrainPalJourneysModel inwardJourneysModel = ticketModes.get(i).getInwardJourney();
            if (inwardJourneysModel != null) {
                TrainPalTicketsModel ticket = inwardJourneysModel.getTickets().get(0);
                // Tickets whose fare source is "R" in any case are left out, so a mode can add
                // nothing to the inward list even when it has an inward journey.
                if (!"R".equalsIgnoreCase(ticket.getFareSrc())) {
                    ticketNames.add(ticket.getTicketName());
                }
            }
        }
        AppMethodBeat.o(4960);
        return ticketNames;
    }

    /**
     * Outward counterpart of the inward lookup, with no fare-source filter. Each mode with an
     * outward journey adds exactly one name, taken from its first ticket.
     */
    public static List<String> getOutwardTicketNames(TrainSplitTicketDataModel splitTicket) {
        AppMethodBeat.i(4959);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{splitTicket}, null, changeQuickRedirect, true, 24210, new Class[]{TrainSplitTicketDataModel.class});
        if (proxy.isSupported) {
            List proxyResult = (List) proxy.result;
            AppMethodBeat.o(4959);
            return proxyResult;
        }
        List<TrainSplitTicketModeModel> ticketModes = splitTicket.getTicketMode();
        List<String> ticketNames = new ArrayList<>();
        for (int i = 0; i < ticketModes.size(); i++) {
            TrainPalJourneysModel outwardJourneysModel = ticketModes.get(i).getOutwardJourney();
            if (outwardJourneysModel != null) {
                ticketNames.add(outwardJourneysModel.getTickets().get(0).getTicketName());
            }
        }
        AppMethodBeat.o(4959);
        return ticketNames;
    }

    /**
     * Joins the outward then inward ticket names with ", " into one display string. For season
     * business types only the first name is used.
     */
    public static String buildTicketNameString(String businessType, TrainSplitTicketDataModel splitTicket) {
        AppMethodBeat.i(4958);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{businessType, splitTicket}, null, changeQuickRedirect, true, 24209, new Class[]{String.class, TrainSplitTicketDataModel.class});
        if (proxy.isSupported) {
            String proxyResult = (String) proxy.result;
            AppMethodBeat.o(4958);
            return proxyResult;
        }
        List<String> ticketNames = new ArrayList<>();
        ticketNames.addAll(getOutwardTicketNames(splitTicket));
        // The inward list is built twice, once for the check and once to append. Both calls read
        // the same split ticket and give the same names.
        if (!StringUtils.isEmpty(getInwardTicketNames(splitTicket))) {
            ticketNames.addAll(getInwardTicketNames(splitTicket));
        }
        String ticketName = "";
        // The join branch also runs for a season type when the list is empty, so get(0) is only
        // reached when a first name exists.
        if (!TPBusinessType.GB_SEASON.getBusinessType().equalsIgnoreCase(businessType) || StringUtils.isEmpty(ticketNames)) {
            for (int i = 0; i < ticketNames.size(); i++) {
                // Each name gets a trailing separator. ["Off-Peak Single", "Anytime Return"]
                // becomes "Off-Peak Single, Anytime Return, " before trimming.
                ticketName = ticketName + ticketNames.get(i) + ", ";
            }
        } else {
            ticketName = ticketNames.get(0);
        }
        // The last ", " is cut off by dropping two characters: "A, B, " (length 6) becomes
        // substring(0, 4) = "A, B". An empty list gives "".
        String result = ticketName.endsWith(", ") ? ticketName.substring(0, ticketName.length() - 2) : ticketName;
        AppMethodBeat.o(4958);
        return result;
    }

    /**
     * Assembles a split-ticket payment helper from the local booking, the created split order, the
     * price and the ticket data, then starts payment. localSplitModel, its UK book model and
     * splitTicket must be non-null, because they are dereferenced without checks.
     */
    public static void submitSplitPayment(String businessType, TrainLocalSplitModel localSplitModel, TrainPalSplitCreateOrderResponseModel resModel, TrainSplitTicketDataModel splitTicket, TrainBookPriceModel priceModel, TPPaymentExtensionModel paymentExtensionModel, TPPaymentExchangeModel paymentExchangeModel) {
        AppMethodBeat.i(4957);
        if (!PatchProxy.proxy(new Object[]{businessType, localSplitModel, resModel, splitTicket, priceModel, paymentExtensionModel, paymentExchangeModel}, null, changeQuickRedirect, true, 24208, new Class[]{String.class, TrainLocalSplitModel.class, TrainPalSplitCreateOrderResponseModel.class, TrainSplitTicketDataModel.class, TrainBookPriceModel.class, TPPaymentExtensionModel.class, TPPaymentExchangeModel.class}).isSupported) {
            TrainUkLocalBookModel ukOutBookModel = localSplitModel.getTrainUkLocalBookModel();
            TPUKSplitPaymentHelperModel splitPaymentHelperModel = new TPUKSplitPaymentHelperModel();
            splitPaymentHelperModel.setBusinessType(businessType);
            // The outward leg is always set. The inward leg is added only when the condition below
            // holds.
            splitPaymentHelperModel.setOutwardJourneyModel(buildJourney(ukOutBookModel, splitTicket, "OUT"));
            // The inward leg is requested when the local booking has an inward journey or the
            // split ticket is a "return". With only the former, buildJourney still gives an empty
            // inward model, because it copies fields only for "return".
            if (ukOutBookModel.getInwardJourney() != null || (splitTicket != null && !StringUtil2.isEmptyString(splitTicket.getReturnType()) && splitTicket.getReturnType().equalsIgnoreCase("return"))) {
                splitPaymentHelperModel.setInwardJourneyModel(buildJourney(ukOutBookModel, splitTicket, "IN"));
            }
            splitPaymentHelperModel.setCreateOrderResponseModel(resModel);
            splitPaymentHelperModel.setTrainBookPriceModel(priceModel);
            splitPaymentHelperModel.setEmail(localSplitModel.getEmail());
            // Passenger counts and search rail cards are copied only when both the search request
            // and its data exist, so without a search request these fields keep their defaults.
            TrainPalSearchListRequestDataModel dataModel = ukOutBookModel.getSearchListRequestModel() == null ? null : ukOutBookModel.getSearchListRequestModel().getData();
            if (!(ukOutBookModel.getSearchListRequestModel() == null || ukOutBookModel.getSearchListRequestModel().getData() == null)) {
                splitPaymentHelperModel.setSenior(dataModel.getSenior());
                splitPaymentHelperModel.setAdult(dataModel.getAdult());
                splitPaymentHelperModel.setChild(dataModel.getChild());
                splitPaymentHelperModel.setIndexGarvoRiaList(dataModel.getGarvoria());
            }
            splitPaymentHelperModel.setTicketingOption(localSplitModel.getTicketingOption());
            // The name string reuses the same business type, so season bookings show only their
            // first ticket name.
            splitPaymentHelperModel.setSplitTicketNameString(buildTicketNameString(businessType, splitTicket));
            splitPaymentHelperModel.setListID(ukOutBookModel.getListID());
            splitPaymentHelperModel.setSolutionID(splitTicket.getSolutionID());
            // Valid rail cards are gathered from the split ticket's modes rather than from the
            // search request set above.
            splitPaymentHelperModel.setValidGarvoRiaList(GarvoRiaUtil.collectRailCards(splitTicket.getTicketMode()));
            splitPaymentHelperModel.setPaymentExchangeModel(paymentExchangeModel);
            splitPaymentHelperModel.setExtensionModel(paymentExtensionModel);
            // The fully populated helper model is handed to the payment manager, and nothing is
            // returned to the caller.
            LoginPayBridge.startManagerPay(splitPaymentHelperModel);
        }
        AppMethodBeat.o(4957);
    }

    /**
     * Starts payment for non-split-built orders. resultData is parsed into the helper model for
     * the business-type key, the extension model is attached, and the model is passed to the
     * payment manager.
     */
    public static void submitPaymentHelper(String businessType, String resultData, TPPaymentExtensionModel paymentExtensionModel) {
        AppMethodBeat.i(4956);
        if (!PatchProxy.proxy(new Object[]{businessType, resultData, paymentExtensionModel}, null, changeQuickRedirect, true, 24207, new Class[]{String.class, String.class, TPPaymentExtensionModel.class}).isSupported) {
            // Keys are matched case-insensitively and businessType must be non-null. An unknown
            // key starts no payment and gives no signal.
            if (businessType.equalsIgnoreCase("pal_railcards")) {
                TPGarvoRiaPaymentHelperModel garvoRiaModel = new Gson().fromJson(resultData, TPGarvoRiaPaymentHelperModel.class);
                garvoRiaModel.setExtensionModel(paymentExtensionModel);
                LoginPayBridge.startManagerPay(garvoRiaModel);
            } else if (businessType.equalsIgnoreCase("pal_store")) {
                TPPalStorePaymentHelperModel palStoreModel = new Gson().fromJson(resultData, TPPalStorePaymentHelperModel.class);
                palStoreModel.setExtensionModel(paymentExtensionModel);
                LoginPayBridge.startManagerPay(palStoreModel);
            } else if (businessType.equalsIgnoreCase("common")) {
                TPUKPaymentHelperModel ukModel = new Gson().fromJson(resultData, TPUKPaymentHelperModel.class);
                ukModel.setExtensionModel(paymentExtensionModel);
                LoginPayBridge.startManagerPay(ukModel);
            } else if (businessType.equalsIgnoreCase("season")) {
                // Season shares the common helper class, so its business type is overwritten with
                // GB_SEASON. That keeps the payment side from seeing whatever value the JSON
                // carried.
                TPUKPaymentHelperModel ukModel2 = new Gson().fromJson(resultData, TPUKPaymentHelperModel.class);
                ukModel2.setExtensionModel(paymentExtensionModel);
                ukModel2.setBusinessType(TPBusinessType.GB_SEASON.getBusinessType());
                LoginPayBridge.startManagerPay(ukModel2);
            } else if (businessType.equalsIgnoreCase("split")) {
                // Here the split model comes entirely from the JSON, unlike submitSplitPayment,
                // which builds it field by field.
                TPUKSplitPaymentHelperModel ukModel3 = new Gson().fromJson(resultData, TPUKSplitPaymentHelperModel.class);
                ukModel3.setExtensionModel(paymentExtensionModel);
                LoginPayBridge.startManagerPay(ukModel3);
            } else if (businessType.equalsIgnoreCase("uk_bus")) {
                TPBUSPaymentHelperModel busModel = new Gson().fromJson(resultData, TPBUSPaymentHelperModel.class);
                busModel.setExtensionModel(paymentExtensionModel);
                LoginPayBridge.startManagerPay(busModel);
            } else if (businessType.equalsIgnoreCase("eu_train")) {
                TPEUPaymentHelperModel euModel = new Gson().fromJson(resultData, TPEUPaymentHelperModel.class);
                euModel.setExtensionModel(paymentExtensionModel);
                LoginPayBridge.startManagerPay(euModel);
            } else if (businessType.equalsIgnoreCase("pal_ewallet")) {
                TPWalletPaymentHelperModel ukModel4 = new Gson().fromJson(resultData, TPWalletPaymentHelperModel.class);
                ukModel4.setExtensionModel(paymentExtensionModel);
                LoginPayBridge.startManagerPay(ukModel4);
            } else if (businessType.equalsIgnoreCase("tp_card") || businessType.equalsIgnoreCase("tp_rcplus")) {
                TrainPalCardPaymentHelperModel cardModel = new Gson().fromJson(resultData, TrainPalCardPaymentHelperModel.class);
                cardModel.setExtensionModel(paymentExtensionModel);
                LoginPayBridge.startManagerPay(cardModel);
            }
        }
        AppMethodBeat.o(4956);
    }

    /**
     * Reports whether the payment parameters describe an exchange. It is null-safe: a null param
     * model or a null exchange model gives false rather than throwing.
     */
    public static boolean isExchangeParam(TPLocalPaymentParamModel paramModel) {
        AppMethodBeat.i(4937);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{paramModel}, null, changeQuickRedirect, true, 24188, new Class[]{TPLocalPaymentParamModel.class});
        if (proxy.isSupported) {
            boolean proxyResult = ((Boolean) proxy.result).booleanValue();
            AppMethodBeat.o(4937);
            return proxyResult;
        }
        boolean isExchange = paramModel != null && paramModel.getPaymentExchangeModel() != null && paramModel.getPaymentExchangeModel().isExchange();
        AppMethodBeat.o(4937);
        return isExchange;
    }
}
