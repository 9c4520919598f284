/*
 * Turns a locally held change-selection model into the flat data model that the change list screen
 * reads, choosing between a split-ticket order and a normal order on every field. convert is the
 * entry point: it calls one private getter per field, and each getter reads
 * selectTimeModel.isSplitTicket() to decide which of the two detail models to read. Journey-based
 * fields go through getOutwardJourney or getInwardJourney, which return null when the chosen model
 * or journey is absent, so callers fall back to "", 0 or false. Every method first offers the call
 * to the Robust PatchProxy redirect and brackets its work with AppMethodBeat.i/o tracing calls.
 */
package com.eltatro.base.helper;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.component.db.greendao.entity.TrainPalOrderDetailModel;
import com.eltatro.base.component.db.greendao.entity.TrainPalSplitOrderDetailResponseDataModel;
import com.eltatro.base.model.business.PriceDetailModel;
import com.eltatro.base.model.business.TPChangeSearchListRequestDataModel;
import com.eltatro.base.model.business.TrainPalOrderJourneyModel;
import com.eltatro.base.model.local.TPLocalChangeSelectTimeModel;
import com.eltatro.base.model.others.TPChangeDataModel;
import com.eltatro.base.model.others.TPSplitOrderDetailModel;
import com.eltatro.payment.model.business.TPBusinessType;
import com.eltatro.base.model.payment.common.TPOrderInfoModel;
import com.eltatro.base.util.util.CommonUtils;
import com.eltatro.base.util.util.MyDateUtils;
import com.tencent.matrix.trace.core.AppMethodBeat;

/**
 * 改签数据处理的帮助类。
 */
public class TPChangeHelper {
    /**
     * Shared static redirect handed to every PatchProxy.proxy call in this class; while a redirect
     * supports a call, that method returns the redirect's result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 将所需要的改签数据转换为列表页直接使用的数据类型
     *
     * @param selectTimeModel
     * @return
     */
    public static TPChangeDataModel convert(TPLocalChangeSelectTimeModel selectTimeModel) {
        // Each AppMethodBeat.i here is matched by an AppMethodBeat.o with the same argument on
        // both return paths, the patched one and the normal one, so adding an early return needs
        // its own matching o call.
        AppMethodBeat.i(67268);
        // The arguments and their runtime classes are passed so the redirect can handle the call;
        // if proxyResult.isSupported is true, its result is cast to the return type and returned
        // as is.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{selectTimeModel}, null, changeQuickRedirect, true, 6348, new Class[]{TPLocalChangeSelectTimeModel.class}, TPChangeDataModel.class);
        if (proxyResult.isSupported) {
            TPChangeDataModel patched = (TPChangeDataModel) proxyResult.result;
            AppMethodBeat.o(67268);
            return patched;
        }
        // Each setter below gets its value from an independent getter that reads only
        // selectTimeModel, so the order of these calls does not change the result; the outward and
        // inward journeys are looked up again by each getter that needs them.
        TPChangeDataModel data = new TPChangeDataModel();
        // True only when getInwardJourney finds a return journey in whichever model isSplitTicket
        // selects.
        data.setHasInwardJourney(hasInwardJourney(selectTimeModel));
        // The business type is the same fixed GB_TRAIN value for every order, split or not.
        data.setBusinessType(TPBusinessType.GB_TRAIN.getBusinessType());
        // Gives -1 when the model chosen by isSplitTicket is null; see getOrderID.
        data.setOrderID(getOrderID(selectTimeModel));
        data.setCtripOrderID(getCtripOrderID(selectTimeModel));
        data.setOrderType(getOrderType(selectTimeModel));
        data.setOpen(isOpen(selectTimeModel));
        data.setOrigin(getOrigin(selectTimeModel));
        data.setDestination(getDestination(selectTimeModel));
        // The date strings come straight from the outward journey, and the departure and arrival
        // times on the next lines are re-derived from these same strings, not read from separate
        // fields.
        data.setDepartureDate(getDepartureDate(selectTimeModel));
        data.setArrivalDate(getArrivalDate(selectTimeModel));
        data.setDepartureTime(getDepartureTime(selectTimeModel));
        data.setArrivalTime(getArrivalTime(selectTimeModel));
        // Return fields come from the inward journey; for a one-way order they end up as "" and
        // hasInwardJourney is false.
        data.setReturnDepartureDate(getReturnDepartureDate(selectTimeModel));
        data.setReturnDepartureTime(getReturnDepartureTime(selectTimeModel));
        data.setReturnArrivalDate(getReturnArrivalDate(selectTimeModel));
        data.setReturnArrivalTime(getReturnArrivalTime(selectTimeModel));
        data.setOrderState(getOrderState(selectTimeModel));
        data.setTicketingOption(getTicketingOption(selectTimeModel));
        data.setEmail(getEmail(selectTimeModel));
        // Passenger counts come from the outward journey only; for a split order they come from
        // the first ticket in the ticket list.
        data.setAdult(getAdult(selectTimeModel));
        data.setChild(getChild(selectTimeModel));
        data.setSenior(getSenior(selectTimeModel));
        data.setPriceDetails(getPriceDetails(selectTimeModel));
        data.setTicketPrice(getTicketPrice(selectTimeModel));
        data.setOrderPrice(getOrderPrice(selectTimeModel));
        // For split orders this stays "", because a validity period is only read from a normal
        // order's outward journey.
        data.setValidPeriod(getValidPeriod(selectTimeModel));
        AppMethodBeat.o(67268);
        return data;
    }

    /**
     * 改签订单为普通订单时，取去程的有效期；改签订单为拆票时，为空
     */
    private static String getValidPeriod(TPLocalChangeSelectTimeModel selectTimeModel) {
        AppMethodBeat.i(67295);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{selectTimeModel}, null, changeQuickRedirect, true, 6375, new Class[]{TPLocalChangeSelectTimeModel.class}, String.class);
        if (proxyResult.isSupported) {
            String patched = (String) proxyResult.result;
            AppMethodBeat.o(67295);
            return patched;
        }
        // Read unconditionally, but dereferenced only on the non-split path below.
        TrainPalOrderDetailModel orderDetailModel = selectTimeModel.getOrderDetailModel();
        String validPeriod = "";
        // A split order skips the lookup and keeps the "" default; a normal order reads its
        // outward journey directly, so that journey is expected to be present.
        if (!selectTimeModel.isSplitTicket()) {
            validPeriod = orderDetailModel.getOutwardJourney().getValidPeriod();
        }
        AppMethodBeat.o(67295);
        return validPeriod;
    }

    /**
     * Picks the order price from the split model when isSplitTicket is true, otherwise from the
     * normal order model; the selected model is read without a null check, so it must be present.
     */
    private static double getOrderPrice(TPLocalChangeSelectTimeModel selectTimeModel) {
        AppMethodBeat.i(67294);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{selectTimeModel}, null, changeQuickRedirect, true, 6374, new Class[]{TPLocalChangeSelectTimeModel.class}, Double.TYPE);
        if (proxyResult.isSupported) {
            // The boxed Double from the redirect is unboxed into the primitive return type.
            double patched = (Double) proxyResult.result;
            AppMethodBeat.o(67294);
            return patched;
        }
        TrainPalSplitOrderDetailResponseDataModel splitOrderDetailModel = selectTimeModel.getSplitOrderDetailModel();
        TrainPalOrderDetailModel orderDetailModel = selectTimeModel.getOrderDetailModel();
        double orderPrice = selectTimeModel.isSplitTicket() ? splitOrderDetailModel.getOrderPrice()
                : orderDetailModel.getOrderPrice();
        AppMethodBeat.o(67294);
        return orderPrice;
    }

    /**
     * Same split-or-normal choice as getOrderPrice, applied to the ticket price.
     */
    private static double getTicketPrice(TPLocalChangeSelectTimeModel selectTimeModel) {
        AppMethodBeat.i(67293);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{selectTimeModel}, null, changeQuickRedirect, true, 6373, new Class[]{TPLocalChangeSelectTimeModel.class}, Double.TYPE);
        if (proxyResult.isSupported) {
            double patched = (Double) proxyResult.result;
            AppMethodBeat.o(67293);
            return patched;
        }
        TrainPalSplitOrderDetailResponseDataModel splitOrderDetailModel = selectTimeModel.getSplitOrderDetailModel();
        TrainPalOrderDetailModel orderDetailModel = selectTimeModel.getOrderDetailModel();
        double ticketPrice = selectTimeModel.isSplitTicket() ? splitOrderDetailModel.getTicketPrice()
                : orderDetailModel.getTicketPrice();
        AppMethodBeat.o(67293);
        return ticketPrice;
    }

    /**
     * Returns the price detail object of the model chosen by isSplitTicket as is; the other model
     * is fetched but not used.
     */
    private static PriceDetailModel getPriceDetails(TPLocalChangeSelectTimeModel selectTimeModel) {
        AppMethodBeat.i(67292);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{selectTimeModel}, null, changeQuickRedirect, true, 6372, new Class[]{TPLocalChangeSelectTimeModel.class}, PriceDetailModel.class);
        if (proxyResult.isSupported) {
            PriceDetailModel patched = (PriceDetailModel) proxyResult.result;
            AppMethodBeat.o(67292);
            return patched;
        }
        TrainPalSplitOrderDetailResponseDataModel splitOrderDetailModel = selectTimeModel.getSplitOrderDetailModel();
        TrainPalOrderDetailModel orderDetailModel = selectTimeModel.getOrderDetailModel();
        PriceDetailModel priceDetails = selectTimeModel.isSplitTicket() ? splitOrderDetailModel.getPriceDetails()
                : orderDetailModel.getPriceDetails();
        AppMethodBeat.o(67292);
        return priceDetails;
    }

    /**
     * 取去程的老人数；拆票时取第一张票的去程
     */
    private static int getSenior(TPLocalChangeSelectTimeModel selectTimeModel) {
        AppMethodBeat.i(67291);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{selectTimeModel}, null, changeQuickRedirect, true, 6371, new Class[]{TPLocalChangeSelectTimeModel.class}, Integer.TYPE);
        if (proxyResult.isSupported) {
            int patched = (Integer) proxyResult.result;
            AppMethodBeat.o(67291);
            return patched;
        }
        TrainPalSplitOrderDetailResponseDataModel splitOrderDetailModel = selectTimeModel.getSplitOrderDetailModel();
        TrainPalOrderDetailModel orderDetailModel = selectTimeModel.getOrderDetailModel();
        int senior;
        if (!selectTimeModel.isSplitTicket()) {
            // A normal order with no outward journey counts 0 seniors rather than failing.
            senior = orderDetailModel.getOutwardJourney() != null ? orderDetailModel.getOutwardJourney().getSeniorCount() : 0;
        } else {
            // Split order: a null split model or an empty or null ticket list gives 0; otherwise
            // the first ticket's outward journey is used, and 0 again if that journey is null.
            // With tickets [A, B], only A's outward senior count is returned.
            senior = splitOrderDetailModel == null || CommonUtils.isEmptyOrNull(splitOrderDetailModel.getTicketMode()) ? 0
                    : splitOrderDetailModel.getTicketMode().get(0).getOutwardJourney() != null
                    ? splitOrderDetailModel.getTicketMode().get(0).getOutwardJourney().getSeniorCount() : 0;
        }
        AppMethodBeat.o(67291);
        return senior;
    }

    /**
     * 取去程的儿童数；拆票时取第一张票的去程
     */
    private static int getChild(TPLocalChangeSelectTimeModel selectTimeModel) {
        AppMethodBeat.i(67290);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{selectTimeModel}, null, changeQuickRedirect, true, 6370, new Class[]{TPLocalChangeSelectTimeModel.class}, Integer.TYPE);
        if (proxyResult.isSupported) {
            int patched = (Integer) proxyResult.result;
            AppMethodBeat.o(67290);
            return patched;
        }
        TrainPalSplitOrderDetailResponseDataModel splitOrderDetailModel = selectTimeModel.getSplitOrderDetailModel();
        TrainPalOrderDetailModel orderDetailModel = selectTimeModel.getOrderDetailModel();
        int child;
        if (!selectTimeModel.isSplitTicket()) {
            // Same fallback rule as the senior count: a missing outward journey gives 0 children.
            child = orderDetailModel.getOutwardJourney() != null ? orderDetailModel.getOutwardJourney().getChildrenCount() : 0;
        } else {
            // Only the first ticket is read, so children on later tickets of a split order are not
            // counted here.
            child = splitOrderDetailModel == null || CommonUtils.isEmptyOrNull(splitOrderDetailModel.getTicketMode()) ? 0
                    : splitOrderDetailModel.getTicketMode().get(0).getOutwardJourney() != null
                    ? splitOrderDetailModel.getTicketMode().get(0).getOutwardJourney().getChildrenCount() : 0;
        }
        AppMethodBeat.o(67290);
        return child;
    }

    /**
     * 取去程的成人数；拆票时取第一张票的去程
     */
    private static int getAdult(TPLocalChangeSelectTimeModel selectTimeModel) {
        AppMethodBeat.i(67289);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{selectTimeModel}, null, changeQuickRedirect, true, 6369, new Class[]{TPLocalChangeSelectTimeModel.class}, Integer.TYPE);
        if (proxyResult.isSupported) {
            int patched = (Integer) proxyResult.result;
            AppMethodBeat.o(67289);
            return patched;
        }
        TrainPalSplitOrderDetailResponseDataModel splitOrderDetailModel = selectTimeModel.getSplitOrderDetailModel();
        TrainPalOrderDetailModel orderDetailModel = selectTimeModel.getOrderDetailModel();
        int adult;
        if (!selectTimeModel.isSplitTicket()) {
            // A normal order with no outward journey yields 0 adults.
            adult = orderDetailModel.getOutwardJourney() != null ? orderDetailModel.getOutwardJourney().getAdultCount() : 0;
        } else {
            // As with seniors and children, a null split model, an empty ticket list or a null
            // first outward journey each give 0.
            adult = splitOrderDetailModel == null || CommonUtils.isEmptyOrNull(splitOrderDetailModel.getTicketMode()) ? 0
                    : splitOrderDetailModel.getTicketMode().get(0).getOutwardJourney() != null
                    ? splitOrderDetailModel.getTicketMode().get(0).getOutwardJourney().getAdultCount() : 0;
        }
        AppMethodBeat.o(67289);
        return adult;
    }

    /**
     * 拆票时取第一张票的邮箱
     */
    private static String getEmail(TPLocalChangeSelectTimeModel selectTimeModel) {
        AppMethodBeat.i(67288);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{selectTimeModel}, null, changeQuickRedirect, true, 6368, new Class[]{TPLocalChangeSelectTimeModel.class}, String.class);
        if (proxyResult.isSupported) {
            String patched = (String) proxyResult.result;
            AppMethodBeat.o(67288);
            return patched;
        }
        TrainPalSplitOrderDetailResponseDataModel splitOrderDetailModel = selectTimeModel.getSplitOrderDetailModel();
        TrainPalOrderDetailModel orderDetailModel = selectTimeModel.getOrderDetailModel();
        String email;
        if (!selectTimeModel.isSplitTicket()) {
            // For a normal order the email is read from the order model directly, with no ""
            // fallback.
            email = orderDetailModel.getEmail();
        } else {
            // A split order with no split model or no tickets gets "", else the first ticket's
            // email.
            email = splitOrderDetailModel == null || CommonUtils.isEmptyOrNull(splitOrderDetailModel.getTicketMode()) ? "" :
                    splitOrderDetailModel.getTicketMode().get(0).getEmail();
        }
        AppMethodBeat.o(67288);
        return email;
    }

    /**
     * Ticketing option from the split model when isSplitTicket is true, else from the normal
     * order, with no null check on the chosen model.
     */
    private static String getTicketingOption(TPLocalChangeSelectTimeModel selectTimeModel) {
        AppMethodBeat.i(67287);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{selectTimeModel}, null, changeQuickRedirect, true, 6367, new Class[]{TPLocalChangeSelectTimeModel.class}, String.class);
        if (proxyResult.isSupported) {
            String patched = (String) proxyResult.result;
            AppMethodBeat.o(67287);
            return patched;
        }
        TrainPalSplitOrderDetailResponseDataModel splitOrderDetailModel = selectTimeModel.getSplitOrderDetailModel();
        TrainPalOrderDetailModel orderDetailModel = selectTimeModel.getOrderDetailModel();
        String ticketingOption = selectTimeModel.isSplitTicket() ? splitOrderDetailModel.getTicketingOption()
                : orderDetailModel.getTicketingOption();
        AppMethodBeat.o(67287);
        return ticketingOption;
    }

    /**
     * Order state follows the same split-or-normal choice as the prices and ticketing option.
     */
    private static String getOrderState(TPLocalChangeSelectTimeModel selectTimeModel) {
        AppMethodBeat.i(67286);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{selectTimeModel}, null, changeQuickRedirect, true, 6366, new Class[]{TPLocalChangeSelectTimeModel.class}, String.class);
        if (proxyResult.isSupported) {
            String patched = (String) proxyResult.result;
            AppMethodBeat.o(67286);
            return patched;
        }
        TrainPalSplitOrderDetailResponseDataModel splitOrderDetailModel = selectTimeModel.getSplitOrderDetailModel();
        TrainPalOrderDetailModel orderDetailModel = selectTimeModel.getOrderDetailModel();
        String orderState = selectTimeModel.isSplitTicket() ? splitOrderDetailModel.getOrderState()
                : orderDetailModel.getOrderState();
        AppMethodBeat.o(67286);
        return orderState;
    }

    /**
     * returnArrivalDate
     *
     * @param selectTimeModel
     * @return
     */
    private static String getReturnArrivalTime(TPLocalChangeSelectTimeModel selectTimeModel) {
        AppMethodBeat.i(67285);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{selectTimeModel}, null, changeQuickRedirect, true, 6365, new Class[]{TPLocalChangeSelectTimeModel.class}, String.class);
        if (proxyResult.isSupported) {
            String patched = (String) proxyResult.result;
            AppMethodBeat.o(67285);
            return patched;
        }
        // Passes the inward arrival date string, which is "" for a one-way order, to
        // MyDateUtils.getDateByDate with the pattern HH:mm, so the time always tracks the date
        // field.
        String returnArrivalTime = MyDateUtils.getDateByDate(getReturnArrivalDate(selectTimeModel), "HH:mm");
        AppMethodBeat.o(67285);
        return returnArrivalTime;
    }

    /**
     * returnDepartureDate
     *
     * @param selectTimeModel
     * @return
     */
    private static String getReturnDepartureTime(TPLocalChangeSelectTimeModel selectTimeModel) {
        AppMethodBeat.i(67284);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{selectTimeModel}, null, changeQuickRedirect, true, 6364, new Class[]{TPLocalChangeSelectTimeModel.class}, String.class);
        if (proxyResult.isSupported) {
            String patched = (String) proxyResult.result;
            AppMethodBeat.o(67284);
            return patched;
        }
        // Same derivation as the return arrival time, from the inward departure date.
        String returnDepartureTime = MyDateUtils.getDateByDate(getReturnDepartureDate(selectTimeModel), "HH:mm");
        AppMethodBeat.o(67284);
        return returnDepartureTime;
    }

    /**
     * inwardjourney its arrivalDate
     *
     * @param selectTimeModel
     * @return
     */
    private static String getReturnArrivalDate(TPLocalChangeSelectTimeModel selectTimeModel) {
        AppMethodBeat.i(67283);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{selectTimeModel}, null, changeQuickRedirect, true, 6363, new Class[]{TPLocalChangeSelectTimeModel.class}, String.class);
        if (proxyResult.isSupported) {
            String patched = (String) proxyResult.result;
            AppMethodBeat.o(67283);
            return patched;
        }
        String arrivalDate = "";
        // getInwardJourney may return null, and then the "" default set above is kept.
        TrainPalOrderJourneyModel trainPalOrderJourneyModel = getInwardJourney(selectTimeModel);
        if (trainPalOrderJourneyModel != null) {
            arrivalDate = trainPalOrderJourneyModel.getArrivalDate();
        }
        AppMethodBeat.o(67283);
        return arrivalDate;
    }

    /**
     * inwardjourney its departureDate
     *
     * @param selectTimeModel
     * @return
     */
    private static String getReturnDepartureDate(TPLocalChangeSelectTimeModel selectTimeModel) {
        AppMethodBeat.i(67282);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{selectTimeModel}, null, changeQuickRedirect, true, 6362, new Class[]{TPLocalChangeSelectTimeModel.class}, String.class);
        if (proxyResult.isSupported) {
            String patched = (String) proxyResult.result;
            AppMethodBeat.o(67282);
            return patched;
        }
        String departureDate = "";
        // A null inward journey leaves departureDate as "", which getReturnDepartureTime then
        // passes on for formatting.
        TrainPalOrderJourneyModel trainPalOrderJourneyModel = getInwardJourney(selectTimeModel);
        if (trainPalOrderJourneyModel != null) {
            departureDate = trainPalOrderJourneyModel.getDepartureDate();
        }
        AppMethodBeat.o(67282);
        return departureDate;
    }

    /**
     * outwardjourney its arrivalDate
     *
     * @param selectTimeModel
     * @return
     */
    private static String getArrivalTime(TPLocalChangeSelectTimeModel selectTimeModel) {
        AppMethodBeat.i(67281);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{selectTimeModel}, null, changeQuickRedirect, true, 6361, new Class[]{TPLocalChangeSelectTimeModel.class}, String.class);
        if (proxyResult.isSupported) {
            String patched = (String) proxyResult.result;
            AppMethodBeat.o(67281);
            return patched;
        }
        // Derived from getArrivalDate, so a missing outward journey passes "" into the HH:mm
        // formatting.
        String arrivalTime = MyDateUtils.getDateByDate(getArrivalDate(selectTimeModel), "HH:mm");
        AppMethodBeat.o(67281);
        return arrivalTime;
    }

    /**
     * outwardjourney its departureDate
     *
     * @param selectTimeModel
     * @return
     */
    private static String getDepartureTime(TPLocalChangeSelectTimeModel selectTimeModel) {
        AppMethodBeat.i(67280);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{selectTimeModel}, null, changeQuickRedirect, true, 6360, new Class[]{TPLocalChangeSelectTimeModel.class}, String.class);
        if (proxyResult.isSupported) {
            String patched = (String) proxyResult.result;
            AppMethodBeat.o(67280);
            return patched;
        }
        // Derived from getDepartureDate with the pattern HH:mm; the date and time fields of the
        // list model both come from one string.
        String departureTime = MyDateUtils.getDateByDate(getDepartureDate(selectTimeModel), "HH:mm");
        AppMethodBeat.o(67280);
        return departureTime;
    }

    /**
     * outwardjourney its arrivalDate
     *
     * @param selectTimeModel
     * @return
     */
    private static String getArrivalDate(TPLocalChangeSelectTimeModel selectTimeModel) {
        AppMethodBeat.i(67279);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{selectTimeModel}, null, changeQuickRedirect, true, 6359, new Class[]{TPLocalChangeSelectTimeModel.class}, String.class);
        if (proxyResult.isSupported) {
            String patched = (String) proxyResult.result;
            AppMethodBeat.o(67279);
            return patched;
        }
        String arrivalDate = "";
        // A null outward journey keeps the "" default.
        TrainPalOrderJourneyModel trainPalOrderJourneyModel = getOutwardJourney(selectTimeModel);
        if (trainPalOrderJourneyModel != null) {
            arrivalDate = trainPalOrderJourneyModel.getArrivalDate();
        }
        AppMethodBeat.o(67279);
        return arrivalDate;
    }

    /**
     * outwardjourney its Destination
     *
     * @param selectTimeModel
     * @return
     */
    private static String getDestination(TPLocalChangeSelectTimeModel selectTimeModel) {
        AppMethodBeat.i(67277);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{selectTimeModel}, null, changeQuickRedirect, true, 6357, new Class[]{TPLocalChangeSelectTimeModel.class}, String.class);
        if (proxyResult.isSupported) {
            String patched = (String) proxyResult.result;
            AppMethodBeat.o(67277);
            return patched;
        }
        String destination = "";
        // The destination comes from the outward journey only, so a return order shows the outward
        // destination.
        TrainPalOrderJourneyModel trainPalOrderJourneyModel = getOutwardJourney(selectTimeModel);
        if (trainPalOrderJourneyModel != null) {
            destination = trainPalOrderJourneyModel.getDestination();
        }
        AppMethodBeat.o(67277);
        return destination;
    }

    /**
     * outwardjourney its departureDate
     *
     * @param selectTimeModel
     * @return
     */
    private static String getDepartureDate(TPLocalChangeSelectTimeModel selectTimeModel) {
        AppMethodBeat.i(67278);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{selectTimeModel}, null, changeQuickRedirect, true, 6358, new Class[]{TPLocalChangeSelectTimeModel.class}, String.class);
        if (proxyResult.isSupported) {
            String patched = (String) proxyResult.result;
            AppMethodBeat.o(67278);
            return patched;
        }
        String departureDate = "";
        // "" when neither model yields an outward journey.
        TrainPalOrderJourneyModel trainPalOrderJourneyModel = getOutwardJourney(selectTimeModel);
        if (trainPalOrderJourneyModel != null) {
            departureDate = trainPalOrderJourneyModel.getDepartureDate();
        }
        AppMethodBeat.o(67278);
        return departureDate;
    }

    /**
     * outwardjourney its origin
     *
     * @param selectTimeModel
     * @return
     */
    private static String getOrigin(TPLocalChangeSelectTimeModel selectTimeModel) {
        AppMethodBeat.i(67276);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{selectTimeModel}, null, changeQuickRedirect, true, 6356, new Class[]{TPLocalChangeSelectTimeModel.class}, String.class);
        if (proxyResult.isSupported) {
            String patched = (String) proxyResult.result;
            AppMethodBeat.o(67276);
            return patched;
        }
        String origin = "";
        // The origin, like the destination, comes only from the outward journey.
        TrainPalOrderJourneyModel trainPalOrderJourneyModel = getOutwardJourney(selectTimeModel);
        if (trainPalOrderJourneyModel != null) {
            origin = trainPalOrderJourneyModel.getOrigin();
        }
        AppMethodBeat.o(67276);
        return origin;
    }

    /**
     * 去程是否为open票。
     *
     * @param selectTimeModel
     * @return
     */
    private static boolean isOpen(TPLocalChangeSelectTimeModel selectTimeModel) {
        AppMethodBeat.i(67275);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{selectTimeModel}, null, changeQuickRedirect, true, 6355, new Class[]{TPLocalChangeSelectTimeModel.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            boolean patched = (Boolean) proxyResult.result;
            AppMethodBeat.o(67275);
            return patched;
        }
        boolean open = false;
        TrainPalOrderJourneyModel trainPalOrderJourneyModel = getOutwardJourney(selectTimeModel);
        // Both conditions must hold: a missing outward journey counts as not open, and the
        // journey's own isOpen flag decides otherwise.
        if (trainPalOrderJourneyModel != null && trainPalOrderJourneyModel.isOpen()) {
            open = true;
        }
        AppMethodBeat.o(67275);
        return open;
    }

    /**
     * 拆票订单类型为2，普通订单为1。
     *
     * @param selectTimeModel
     * @return
     */
    private static int getOrderType(TPLocalChangeSelectTimeModel selectTimeModel) {
        AppMethodBeat.i(67274);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{selectTimeModel}, null, changeQuickRedirect, true, 6354, new Class[]{TPLocalChangeSelectTimeModel.class}, Integer.TYPE);
        if (proxyResult.isSupported) {
            int patched = (Integer) proxyResult.result;
            AppMethodBeat.o(67274);
            return patched;
        }
        // The number follows only the isSplitTicket flag, for example true gives 2 and false gives
        // 1, whatever the detail models hold.
        int orderType = selectTimeModel.isSplitTicket() ? 2 : 1;
        AppMethodBeat.o(67274);
        return orderType;
    }

    /**
     * 根据上层传入的order类型去确定，是从拆分订单还是普通订单来获取ctripOrderID
     *
     * @param selectTimeModel
     * @return
     */
    private static long getCtripOrderID(TPLocalChangeSelectTimeModel selectTimeModel) {
        AppMethodBeat.i(67273);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{selectTimeModel}, null, changeQuickRedirect, true, 6353, new Class[]{TPLocalChangeSelectTimeModel.class}, Long.TYPE);
        if (proxyResult.isSupported) {
            long patched = (Long) proxyResult.result;
            AppMethodBeat.o(67273);
            return patched;
        }
        // Both models are fetched, but only the one selected by isSplitTicket is read below,
        // without a null check.
        TrainPalSplitOrderDetailResponseDataModel splitOrderDetailModel = selectTimeModel.getSplitOrderDetailModel();
        TrainPalOrderDetailModel orderDetailModel = selectTimeModel.getOrderDetailModel();
        // A split order gives the split model's split variant of this ID; a normal order gives the
        // order model's own value.
        long ctripOrderID = selectTimeModel.isSplitTicket() ? splitOrderDetailModel.getSplitCtripOrderID()
                : orderDetailModel.getCtripOrderID();
        AppMethodBeat.o(67273);
        return ctripOrderID;
    }

    /**
     * @param requestModel
     * @return
     */
    public static TPOrderInfoModel getOrderInfoByRequestData(TPChangeSearchListRequestDataModel requestModel) {
        // Builds a payment order info model by copying three fields from the search request: order
        // ID, business type and order type, with no conversion.
        AppMethodBeat.i(67296);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{requestModel}, null, changeQuickRedirect, true, 6376, new Class[]{TPChangeSearchListRequestDataModel.class}, TPOrderInfoModel.class);
        if (proxyResult.isSupported) {
            TPOrderInfoModel patched = (TPOrderInfoModel) proxyResult.result;
            AppMethodBeat.o(67296);
            return patched;
        }
        // Fields of the order info model that are not set below keep whatever defaults its
        // constructor gives them.
        TPOrderInfoModel orderInfoModel = new TPOrderInfoModel();
        orderInfoModel.setOrderID(requestModel.getOrderID());
        orderInfoModel.setBusinessType(requestModel.getBusinessType());
        orderInfoModel.setOrderType(requestModel.getOrderType());
        AppMethodBeat.o(67296);
        return orderInfoModel;
    }

    /**
     * 根据selectTimeModel中的isSplitTicket字段来确定是去拆分订单还是普通订单获取对应的orderid。
     * 拆分订单中的orderid是SplitOrderID。
     *
     * @param selectTimeModel
     * @return
     */
    private static long getOrderID(TPLocalChangeSelectTimeModel selectTimeModel) {
        AppMethodBeat.i(67272);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{selectTimeModel}, null, changeQuickRedirect, true, 6352, new Class[]{TPLocalChangeSelectTimeModel.class}, Long.TYPE);
        if (proxyResult.isSupported) {
            long patched = (Long) proxyResult.result;
            AppMethodBeat.o(67272);
            return patched;
        }
        // Unlike the price getters, this method checks the chosen model for null before reading
        // it.
        TrainPalSplitOrderDetailResponseDataModel splitOrderDetailModel = selectTimeModel.getSplitOrderDetailModel();
        TrainPalOrderDetailModel orderDetailModel = selectTimeModel.getOrderDetailModel();
        // -1 is the result when the model picked by isSplitTicket is null; the other model is
        // never used as a fallback.
        long orderID = -1;
        if (selectTimeModel.isSplitTicket()) {
            if (splitOrderDetailModel != null) {
                // For a split order the ID is the split order ID, not the ID of a parent order.
                orderID = splitOrderDetailModel.getSplitOrderID();
            }
        } else {
            if (orderDetailModel != null) {
                orderID = orderDetailModel.getID();
            }
        }
        AppMethodBeat.o(67272);
        return orderID;
    }

    /**
     * 根据是否有回程，来设置tpchangedatamodel中的hasinwardjourney字段
     *
     * @param selectTimeModel
     * @return
     */
    private static boolean hasInwardJourney(TPLocalChangeSelectTimeModel selectTimeModel) {
        AppMethodBeat.i(67271);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{selectTimeModel}, null, changeQuickRedirect, true, 6351, new Class[]{TPLocalChangeSelectTimeModel.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            boolean patched = (Boolean) proxyResult.result;
            AppMethodBeat.o(67271);
            return patched;
        }
        // Delegates entirely to getInwardJourney, so the flag and the return date fields always
        // agree on whether a return journey exists.
        boolean hasInward = getInwardJourney(selectTimeModel) != null;
        AppMethodBeat.o(67271);
        return hasInward;
    }

    /**
     * 获取列表时间的回程。根据selectTimeModel上层传入的order的类型
     * 来判断用哪一个数据,有可能返回null。
     *
     * @param selectTimeModel
     * @return
     */
    private static TrainPalOrderJourneyModel getInwardJourney(TPLocalChangeSelectTimeModel selectTimeModel) {
        AppMethodBeat.i(67270);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{selectTimeModel}, null, changeQuickRedirect, true, 6350, new Class[]{TPLocalChangeSelectTimeModel.class}, TrainPalOrderJourneyModel.class);
        if (proxyResult.isSupported) {
            TrainPalOrderJourneyModel patched = (TrainPalOrderJourneyModel) proxyResult.result;
            AppMethodBeat.o(67270);
            return patched;
        }
        // The split model is typed here as TPSplitOrderDetailModel, while the other getters hold
        // the same getter's result as the split order detail response model.
        TrainPalOrderDetailModel orderDetailModel = selectTimeModel.getOrderDetailModel();
        TPSplitOrderDetailModel splitOrderDetailModel = selectTimeModel.getSplitOrderDetailModel();
        TrainPalOrderJourneyModel trainPalOrderJourneyModel = null;
        // Only the model named by isSplitTicket is searched; a split order with no inward journey
        // returns null even if the normal model has one.
        if (selectTimeModel.isSplitTicket()) {
            if (splitOrderDetailModel != null && splitOrderDetailModel.getInwardJourney() != null) {
                trainPalOrderJourneyModel = splitOrderDetailModel.getInwardJourney();
            }
        } else {
            // Both a null order model and a null inward journey give null, which callers treat as
            // "no return journey".
            if (orderDetailModel != null && orderDetailModel.getInwardJourney() != null) {
                trainPalOrderJourneyModel = orderDetailModel.getInwardJourney();
            }
        }
        AppMethodBeat.o(67270);
        return trainPalOrderJourneyModel;
    }

    /**
     * 获取列表时间的去程。根据selectTimeModel上层传入的order的类型
     * 来判断用哪一个数据,有可能返回null。
     *
     * @param selectTimeModel
     * @return
     */
    private static TrainPalOrderJourneyModel getOutwardJourney(TPLocalChangeSelectTimeModel selectTimeModel) {
        AppMethodBeat.i(67269);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{selectTimeModel}, null, changeQuickRedirect, true, 6349, new Class[]{TPLocalChangeSelectTimeModel.class}, TrainPalOrderJourneyModel.class);
        if (proxyResult.isSupported) {
            TrainPalOrderJourneyModel patched = (TrainPalOrderJourneyModel) proxyResult.result;
            AppMethodBeat.o(67269);
            return patched;
        }
        TrainPalOrderDetailModel orderDetailModel = selectTimeModel.getOrderDetailModel();
        TPSplitOrderDetailModel splitOrderDetailModel = selectTimeModel.getSplitOrderDetailModel();
        TrainPalOrderJourneyModel trainPalOrderJourneyModel = null;
        // Mirrors getInwardJourney for the outward leg; the origin, destination, date, time and
        // open getters all call this.
        if (selectTimeModel.isSplitTicket()) {
            if (splitOrderDetailModel != null && splitOrderDetailModel.getOutwardJourney() != null) {
                trainPalOrderJourneyModel = splitOrderDetailModel.getOutwardJourney();
            }
        } else {
            // Returns null rather than throwing when the normal order or its outward journey is
            // missing.
            if (orderDetailModel != null && orderDetailModel.getOutwardJourney() != null) {
                trainPalOrderJourneyModel = orderDetailModel.getOutwardJourney();
            }
        }
        AppMethodBeat.o(67269);
        return trainPalOrderJourneyModel;
    }

    /**
     * Returns fee minus otherFee, floored at 0; this is the only method here that does not use
     * PatchProxy or AppMethodBeat.
     */
    public static double getDoubleDiffFee(double fee, double otherFee) {
        double f = fee - otherFee;
        // Written as !(f >= 0) so that a negative difference and NaN both give 0: 12.0 and 10.5
        // give 1.5, while 10.5 and 12.0 give -1.5 and so return 0.
        return !(f >= 0) ? 0 : f;
    }

}
