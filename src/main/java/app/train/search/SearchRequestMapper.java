/*
 * Turns local search parameters into the key/value body of a train search request.
 * buildSearchParams is the entry point: it reads the list request model and calls
 * buildPassengerList, buildDiscountCards, toReturnType and copyJourney for the nested parts. Each
 * patchable method first asks the Robust PatchProxy whether a patch handles the call, and returns
 * the patched result if so. AppMethodBeat i/o calls bracket each traced method and are paired on
 * every return path.
 */
package app.train.search;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.model.business.TPLocalSearchListParams;
import com.eltatro.base.model.business.TPPassengerExModel;
import com.eltatro.base.model.business.TrainPalGarvoRiaModel;
import com.eltatro.base.model.business.TrainPalSearchListRequestDataModel;
import com.eltatro.base.model.favourite.TPJourney;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.util2.DateUtil2;
import app.util2.StringUtils;

/**
 * 将TPLocalSearchListParams转换为搜索请求参数Map，对Request字段赋值
 */

public class SearchRequestMapper {
    /**
     * Consulted by PatchProxy.proxy in each method. When the proxy result reports isSupported,
     * that result is returned in place of the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 构建requesst参数: 旅行人数
     */
    public static List<Object> buildPassengerList(TrainPalSearchListRequestDataModel request) {
        AppMethodBeat.i(2616);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{request}, null, changeQuickRedirect, true, 21563,
                new Class[]{TrainPalSearchListRequestDataModel.class});
        if (result.isSupported) {
            List patched = (List) result.result;
            AppMethodBeat.o(2616);
            return patched;
        }
        // Each entry is a map with "type" and "age" keys.
        List<Object> uPassengerList = new ArrayList<>();
        try {
            int adult = 0;
            int child = 0;
            int youth = 0;
            int senior = 0;
            int baby = 0;
            // Every listed passenger adds one map, even one whose type matches none of the five
            // names; such a passenger is simply not counted.
            if (!StringUtils.isEmptyList(request.getPassengerList())) {
                for (TPPassengerExModel item : request.getPassengerList()) {
                    if ("Adult".equalsIgnoreCase(item.getPassengerTypeByPassengerExType())) {
                        ++adult;
                    } else if ("Child".equalsIgnoreCase(item.getPassengerTypeByPassengerExType())) {
                        ++child;
                    } else if ("Youth".equalsIgnoreCase(item.getPassengerTypeByPassengerExType())) {
                        ++youth;
                    } else if ("Senior".equalsIgnoreCase(item.getPassengerTypeByPassengerExType())) {
                        ++senior;
                    } else if ("Baby".equalsIgnoreCase(item.getPassengerTypeByPassengerExType())) {
                        ++baby;
                    }
                    Map<String, Object> passengerMap = new HashMap<String, Object>();
                    passengerMap.put("type", item.getPassengerType());
                    passengerMap.put("age", item.getAge());
                    uPassengerList.add(passengerMap);
                }
            }

            // Placeholder passengers with age -1 are added only for categories that had no
            // explicit passenger. For example, one listed Adult plus getChild() = 2 adds two child
            // entries of type 1 and no adult entries, even if getAdult() is 3.
            if (adult == 0) {
                for (int i = 0; i < request.getAdult(); i++) {
                    Map<String, Object> passengerMap = new HashMap<String, Object>();
                    passengerMap.put("type", 2);
                    passengerMap.put("age", -1);
                    uPassengerList.add(passengerMap);
                }
            }

            if (child == 0) {
                for (int i = 0; i < request.getChild(); i++) {
                    Map<String, Object> passengerMap = new HashMap<String, Object>();
                    passengerMap.put("type", 1);
                    passengerMap.put("age", -1);
                    uPassengerList.add(passengerMap);
                }
            }

            if (youth == 0) {
                for (int i = 0; i < request.getYouth(); i++) {
                    Map<String, Object> passengerMap = new HashMap<String, Object>();
                    passengerMap.put("type", 5);
                    passengerMap.put("age", -1);
                    uPassengerList.add(passengerMap);
                }
            }

            if (senior == 0) {
                for (int i = 0; i < request.getSenior(); i++) {
                    Map<String, Object> passengerMap = new HashMap<String, Object>();
                    passengerMap.put("type", 3);
                    passengerMap.put("age", -1);
                    uPassengerList.add(passengerMap);
                }
            }

            if (baby == 0) {
                for (int i = 0; i < request.getBaby(); i++) {
                    Map<String, Object> passengerMap = new HashMap<String, Object>();
                    passengerMap.put("type", 4);
                    passengerMap.put("age", -1);
                    uPassengerList.add(passengerMap);
                }
            }
        } catch (Exception e) {
        }
        AppMethodBeat.o(2616);
        return uPassengerList;
    }

    /**
     * 构建requesst参数: 折扣卡信息
     */
    public static List<Object> buildDiscountCards(List<TrainPalGarvoRiaModel> discountCards) {
        AppMethodBeat.i(2617);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{discountCards}, null, changeQuickRedirect, true, 21564,
                new Class[]{List.class});
        if (result.isSupported) {
            List patched = (List) result.result;
            AppMethodBeat.o(2617);
            return patched;
        }
        // A null or empty input returns null, so buildSearchParams leaves out the discountCardList
        // key.
        if (StringUtils.isEmptyList(discountCards)) {
            AppMethodBeat.o(2617);
            return null;
        }

        List<Object> discountCardList;
        try {
            discountCardList = new ArrayList<>();
            for (TrainPalGarvoRiaModel item : discountCards) {
                String code = item.getCode();
                // Cards with an empty code are skipped. If every card is skipped, the result is an
                // empty list, not null, and the key is still sent.
                if (TextUtils.isEmpty(code)) {
                    continue;
                }
                Map<String, Object> discountCardMap = new HashMap<String, Object>();
                // Name and number are added only when non-null. Code and count are always added.
                if (item.getName() != null) {
                    discountCardMap.put("name", item.getName());
                }
                discountCardMap.put("code", code);
                if (item.getCardNumber() != null){
                    discountCardMap.put("number", item.getCardNumber());
                }
                discountCardMap.put("count", item.getCount());
                discountCardList.add(discountCardMap);
            }
        } catch (Exception e) {
            // Any failure while mapping discards the partial list and returns null.
            AppMethodBeat.o(2617);
            return null;
        }
        AppMethodBeat.o(2617);
        return discountCardList;
    }

    /**
     * 构建requesst参数: 是single、return还是open
     */
    public static String toReturnType(int searchType) {
        // Any value other than 0 or 1, negatives included, maps to "open".
        if (searchType == 0) {
            return "single";
        } else if (searchType == 1) {
            return "return";
        } else {
            return "open";
        }
    }

    public static Map<String, Object> buildSearchParams(final TPLocalSearchListParams params, boolean needCurrentTabParam) {
        AppMethodBeat.i(2614);
        // The boolean is boxed as a Byte for the proxy argument array.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{params, new Byte(needCurrentTabParam ? (byte) 1 : (byte) 0)}, null,
                changeQuickRedirect, true, 21561, new Class[]{TPLocalSearchListParams.class, boolean.class});
        if (result.isSupported) {
            Map patched = (Map) result.result;
            AppMethodBeat.o(2614);
            return patched;
        }

        // params and its list request model are dereferenced without null checks, so neither may
        // be null.
        TrainPalSearchListRequestDataModel requestDataModel = params.getListRequestDataModel();
        Map<String, Object> body = new HashMap<>();
        body.put("outwardTimeZoneName", requestDataModel.getOutwardTimeZoneName());
        body.put("inwardTimeZoneName", requestDataModel.getInwardTimeZoneName());
        body.put("direction", params.getDirection());
        // Direction is compared case-insensitively. A null or any non-"IN" value yields "outward".
        body.put("journeyType", "IN".equalsIgnoreCase(params.getDirection()) ? "inward" : "outward");

        body.put("returnType", toReturnType(params.getSearchType()));

        String departureName = StringUtils.getStationName(params.getOrigin());
        String arrivalName = StringUtils.getStationName(params.getDestination());
        boolean isHomeTrainSearch = false;

        // The tab must equal "Train" exactly. The business type check is a case-sensitive
        // substring match on "train".
        if ("Train".equals(params.getSelectTab()) && params.getBusinessType() != null && params.getBusinessType().contains("train")) {
            isHomeTrainSearch = true;
        }

        body.put("currentSelectedTab", isHomeTrainSearch ? "0" : "1");

        // The initiation source is sent only for a home train search whose business type lacks
        // "gb", and only when the caller asks for it.
        if (isHomeTrainSearch
            && params.getBusinessType() != null
            && !params.getBusinessType().contains("gb")) {
            if (needCurrentTabParam) {
                body.put("searchInitiationSource", "eu_train_home");
            }
        }
        body.put("departureLocationCode", params.getOrigin().getLocationCode());

        body.put("arrivalLocationCode", params.getDestination().getLocationCode());

        // For the inward direction only the station names are swapped. The location codes above
        // stay as origin and destination. With origin A, destination B and direction "in",
        // departStationName is B while departureLocationCode is still A.
        if ("IN".equalsIgnoreCase(params.getDirection())) {
            body.put("departStationName", arrivalName);
            body.put("arrivalStationName", departureName);
        } else {
            body.put("departStationName", departureName);
            body.put("arrivalStationName", arrivalName);
        }

        //出发/到达机场站点代码
        if (!StringUtils.isEmptyString(params.getOrigin().getFlightCityCode())) {
            body.put("departFlightCityCode", params.getOrigin().getFlightCityCode());
        }
        if (!StringUtils.isEmptyString(params.getDestination().getFlightCityCode())) {
            body.put("arrivalFlightCityCode", params.getDestination().getFlightCityCode());
        }
        if (!StringUtils.isEmptyString(requestDataModel.getViaCode())) {
            body.put("viaLocationCode", requestDataModel.getViaCode());
        }

        if (!StringUtils.isEmptyString(requestDataModel.getAvoidCode())) {
            body.put("avoidLocationCode", requestDataModel.getAvoidCode());
        }

        // Arrival time takes precedence over departure time. The outward leg always sends one of
        // the two keys, even if its value is null. The inward leg may send neither.
        if (!StringUtils.isEmptyString(requestDataModel.getOutwardArrivalDateTime())) {
            body.put("outwardArrivalDateTime", requestDataModel.getOutwardArrivalDateTime());
        } else{
            body.put("outwardDateTime", requestDataModel.getOutwardDepartBy());
        }
        if (!StringUtils.isEmptyString(requestDataModel.getInwardArrivalDateTime())) {
            body.put("inwardArrivalDateTime", requestDataModel.getInwardArrivalDateTime());
        } else if (!StringUtils.isEmptyString(requestDataModel.getInwardDepartBy())) {
            body.put("inwardDateTime", requestDataModel.getInwardDepartBy());
        }

        List<Object> passengerList = buildPassengerList(requestDataModel);
        // Without a patch, buildPassengerList never returns null, so this check only matters for a
        // patched result.
        if (passengerList != null) {
            body.put("passengerList", passengerList);
        }

        List<Object> discountCardList = buildDiscountCards(requestDataModel.getGarvoria());
        if (discountCardList != null) {
            body.put("discountCardList", discountCardList);
        }

        body.put("businessType", params.getBusinessType());
        body.put("businessCode", params.getBusinessCode());
        body.put("source", requestDataModel.getSource());

        // A missing radar info is sent as the string "{}".
        body.put("radarInfo", params.getRadarInfo() != null ? params.getRadarInfo() : "{}");
        if (!StringUtils.isEmptyString(params.getListId())) {
            body.put("listId", params.getListId());
        }

        // The selected outward journey is sent as its solution id plus a reduced copy serialized
        // to JSON with Gson.
        if (params.getSelectOutwardJourney() != null) {
            body.put("selectedOutwardSolutionId", params.getSelectOutwardJourney().getSolutionId());
            TPJourney currentJourney = copyJourney(params.getSelectOutwardJourney());
            body.put("selectedOutwardJourney", new Gson().toJson(currentJourney));
        }

        AppMethodBeat.o(2614);
        return body;

    }

    /**
     * Returns null for null input. Otherwise it builds a new journey carrying only the departure
     * and arrival date-times, change info and duration. The date and HH:mm times are derived from
     * the date-time strings via DateUtil2.formatTimeString. All other fields keep their defaults.
     */
    public static TPJourney copyJourney(final TPJourney sourceJourney) {
        AppMethodBeat.i(2618);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{sourceJourney}, null, changeQuickRedirect, true, 21565,
                new Class[]{TPJourney.class});
        if (result.isSupported) {
            TPJourney patched = (TPJourney) result.result;
            AppMethodBeat.o(2618);
            return patched;
        }
        if (sourceJourney != null) {
            TPJourney newJourney = new TPJourney();
            newJourney.getDepartureDate();
            String departureDateTime = sourceJourney.getDepartureDateTime();
            String arrivalDateTime = sourceJourney.getArrivalDateTime();
            newJourney.setDepartureDateTime(departureDateTime);
            newJourney.setDepartureDate(DateUtil2.formatTimeString(departureDateTime, "yyyy-MM-dd"));
            newJourney.setArrivalDateTime(arrivalDateTime);
            newJourney.setChangeInfo(sourceJourney.getChangeInfo());
            newJourney.setDuration(sourceJourney.getDuration());
            newJourney.departureTime = DateUtil2.formatTimeString(departureDateTime, "HH:mm");
            newJourney.arrivalTime = DateUtil2.formatTimeString(arrivalDateTime, "HH:mm");
            AppMethodBeat.o(2618);
            return newJourney;
        }
        AppMethodBeat.o(2618);
        return null;
    }
}
