/*
 * Builds the parameters that open and load the train search list: a string map for page
 * navigation, a JSON request body, and a JSON payload stored in preferences for the inward leg of
 * a return trip. The three public builders read a TPLocalSearchListParams and its nested
 * request-data model. They share getPassengerList, getDiscountCardList, getCondition and
 * getSelectOutwardJourney to serialise passengers, discount cards, date conditions and a trimmed
 * copy of the chosen outward journey. Every method except getParamSearchType first offers its call
 * to a hot-patch proxy and records trace enter and exit markers on each return path. The class
 * keeps no state apart from the patch redirect field.
 */
package com.eltatro.base.crn.help;

import android.app.Activity;

import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.model.business.TPLocalSearchListParams;
import com.eltatro.base.model.business.TPPassengerExModel;
import com.eltatro.base.model.business.TrainPalGarvoRiaModel;
import com.eltatro.base.model.business.TrainPalSearchListRequestDataModel;
import com.eltatro.base.model.favourite.TPJourney;
import com.eltatro.base.util.util.CommonUtils;
import com.eltatro.base.util.util.MyDateUtils;
import com.eltatro.base.util.util.PreferencesUtils;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TPListParamsHelper {
    /**
     * Passed to each PatchProxy.proxy call; the proxy uses it to decide whether a replacement
     * implementation should run instead of the body below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Turns discount cards into a JSON array with one name/code/number/count object per card, in
     * list order. It returns null rather than an empty array when the list is null or empty, so
     * callers check for null before adding the field.
     */
    public static JSONArray getDiscountCardList(List<TrainPalGarvoRiaModel> garvoria) {
        AppMethodBeat.i(65749);
        // When the proxy reports a supported patch, its result is returned as is, and the trace
        // exit is still recorded first so enter and exit stay paired.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{garvoria}, null, changeQuickRedirect, true, 4884, new Class[]{List.class}, JSONArray.class);
        if(proxyResult.isSupported) {
            JSONArray patched = (JSONArray) proxyResult.result;
            AppMethodBeat.o(65749);
            return patched;
        }
        if (!CommonUtils.isEmptyOrNull(garvoria)) {
            JSONArray garvoriaList;
            try {
                garvoriaList = new JSONArray();
                for (TrainPalGarvoRiaModel item : garvoria) {
                    JSONObject obi = new JSONObject();
                    obi.put("name", item.getName());
                    obi.put("code", item.getCode());
                    obi.put("number", item.getCardNumber());
                    obi.put("count", item.getCount());
                    garvoriaList.put(obi);
                }
            } catch (Exception e) {
                // Any failure while building discards the partly filled array, so callers get
                // null, the same as for an empty card list.
                AppMethodBeat.o(65749);
                return null;
            }
            AppMethodBeat.o(65749);
            return garvoriaList;
        }
        AppMethodBeat.o(65749);
        return null;
    }
    /**
     * Merges two passenger sources: explicit passenger models, and plain per-category counts on
     * the request model. Example: two explicit adults and a child count of 1 with no explicit
     * child give two adult objects with their own type and age, plus {type:1, age:-1}. getAdult()
     * is ignored because adultCount is already 2.
     */
    public static JSONArray getPassengerList(TrainPalSearchListRequestDataModel requestDataModel){
        AppMethodBeat.i(65748);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{requestDataModel}, null, changeQuickRedirect, true, 4883, new Class[]{TrainPalSearchListRequestDataModel.class}, JSONArray.class);
        if(proxyResult.isSupported) {
            JSONArray patched = (JSONArray) proxyResult.result;
            AppMethodBeat.o(65748);
            return patched;
        }
        // The array is created before the try block, so a failure partway returns whatever was
        // added so far and never null. A null request model throws inside the try and yields an
        // empty array.
        JSONArray passengerList = new JSONArray();
        try {
            int adultCount = 0;
            int childCount = 0;
            int youthCount = 0;
            int seniorCount = 0;
            int babyCount = 0;
            if (!CommonUtils.isEmptyOrNull(requestDataModel.getPassengerList())) {
                for(TPPassengerExModel model : requestDataModel.getPassengerList()) {
                    // The category is matched case-insensitively against five names. A passenger
                    // whose category matches none is still serialised below but counts toward no
                    // category.
                    if("Adult".equalsIgnoreCase(model.getPassengerTypeByPassengerExType())) {
                        adultCount ++;
                    } else if("Child".equalsIgnoreCase(model.getPassengerTypeByPassengerExType())){
                        childCount ++;
                    } else if("Youth".equalsIgnoreCase(model.getPassengerTypeByPassengerExType())) {
                        youthCount ++;
                    } else if("Senior".equalsIgnoreCase(model.getPassengerTypeByPassengerExType())) {
                        seniorCount ++;
                    } else if("Baby".equalsIgnoreCase(model.getPassengerTypeByPassengerExType())) {
                        babyCount ++;
                    }
                    JSONObject obi = new JSONObject();
                    // The written type comes from getPassengerType, not from the ex-type string
                    // that was used for counting.
                    obi.put("type", model.getPassengerType());
                    obi.put("age", model.getAge());
                    passengerList.put(obi);
                }
            }
            // Placeholders for a category are added only when no explicit passenger of that
            // category exists, so the two sources are never mixed within one category.
            if(adultCount == 0) {
                for(int i = 0; i < requestDataModel.getAdult(); i++) {
                    JSONObject obi = new JSONObject();
                    // Adult placeholders carry type 2 and age -1. The loops below follow the same
                    // pattern with child 1, youth 5, senior 3 and baby 4.
                    obi.put("type", 2);
                    obi.put("age", -1);
                    passengerList.put(obi);
                }
            }
            if(childCount == 0) {
                for(int i = 0; i < requestDataModel.getChild(); i++) {
                    JSONObject obi = new JSONObject();
                    obi.put("type", 1);
                    obi.put("age", -1);
                    passengerList.put(obi);
                }
            }

            if(youthCount == 0) {
                for(int i = 0; i < requestDataModel.getYouth(); i++) {
                    JSONObject obi = new JSONObject();
                    obi.put("type", 5);
                    obi.put("age", -1);
                    passengerList.put(obi);
                }
            }

            if(seniorCount == 0) {
                for(int i = 0; i < requestDataModel.getSenior(); i++) {
                    JSONObject obi = new JSONObject();
                    obi.put("type", 3);
                    obi.put("age", -1);
                    passengerList.put(obi);
                }
            }

            if(babyCount == 0) {
                for(int i = 0; i < requestDataModel.getBaby(); i++) {
                    JSONObject obi = new JSONObject();
                    obi.put("type", 4);
                    obi.put("age", -1);
                    passengerList.put(obi);
                }
            }
        } catch (Exception e) {

        }
        AppMethodBeat.o(65748);
        return passengerList;
    }
    /**
     * 多程 Inward 界面， 参数规格
     */
    public static Map<String, String> getSearchListInwardPageParams(Activity activity, TPLocalSearchListParams searchListModel) {
        // Builds the full inward search state as JSON, saves it in preferences under
        // ReturnTrainSearchListPageData, and returns a short string map whose dataKey points the
        // target page at that saved entry. The activity is only used as the preferences context.
        // Unlike getCondition, this JSON holds the passenger and card arrays as strings.
        AppMethodBeat.i(65745);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{activity, searchListModel}, null, changeQuickRedirect, true, 4880, new Class[]{Activity.class, TPLocalSearchListParams.class}, Map.class);
        if(proxyResult.isSupported) {
            Map patched = (Map) proxyResult.result;
            AppMethodBeat.o(65745);
            return patched;
        }
        JSONObject param = new JSONObject();
        // searchListModel must be non-null, because it is dereferenced here outside the try block.
        TrainPalSearchListRequestDataModel model = searchListModel.getListRequestDataModel();
        try {
            param.put("listId", searchListModel.getListId());
            // Type 0 maps to single, 1 to return, and any other value to open, the same mapping as
            // getParamSearchType.
            param.put("returnType", searchListModel.getSearchType() == 0 ? "single" : (searchListModel.getSearchType() == 1 ? "return" : "open"));
            param.put("direction", searchListModel.getDirection());
            param.put("departureLocationCode", searchListModel.getOrigin().getLocationCode());
            param.put("arrivalLocationCode", searchListModel.getDestination().getLocationCode());
            param.put("viaLocationCode", model.getViaCode());
            param.put("avoidLocationCode", model.getAvoidCode());

            JSONArray passengerList = getPassengerList(model);
            if(passengerList != null) {
                // The array is stored as its JSON text, so the receiver reads a string field and
                // not a nested array.
                param.put("passengerList", passengerList.toString());
            }

            JSONArray garvoriaList = getDiscountCardList(model.getGarvoria());
            if(garvoriaList != null) {
                param.put("discountCardList", garvoriaList.toString());
            }

            if(searchListModel.getSelectOutwardJourney() != null) {
                // The solution id and the Gson form of the trimmed journey are added together, and
                // only when an outward journey has been chosen.
                param.put("selectedOutwardSolutionId", searchListModel.getSelectOutwardJourney().getSolutionId());

                TPJourney tpJourney=getSelectOutwardJourney(searchListModel.getSelectOutwardJourney());

                param.put("selectedOutwardJourney", new Gson().toJson(tpJourney));
            }
            param.put("source", model.getSource());

            //对于outward和inward， 都需要传当前的时间，和optType
            param.put("isGroupSave", true);
            param.put("outwardDateTime", model.getOutwardDepartBy());
            param.put("inwardDateTime", model.getInwardDepartBy());
            JSONObject outwardDateObj = new JSONObject();
            outwardDateObj.put("departureDateTime", model.getOutwardDepartBy());
            outwardDateObj.put("arrivalDateTime", model.getOutwardArriveBy());
            outwardDateObj.put("optType", 0);
            param.put("outwardDateTimeCondition", outwardDateObj);
            // The inward date condition is added only for return searches (type 1). Here it uses
            // optType 3, whereas getCondition writes 0 for the inward condition.
            if(searchListModel.getSearchType() == 1) {
                JSONObject inwardDateObj = new JSONObject();
                inwardDateObj.put("departureDateTime", model.getInwardDepartBy());
                inwardDateObj.put("arrivalDateTime", model.getInwardArriveBy());
                inwardDateObj.put("optType", 3);
                param.put("inwardDateTimeCondition", inwardDateObj);
            }

            param.put("outwardFareId", model.getSelectedOutwardFareID());

            //some extra info
            param.put("isOutward", !"IN".equalsIgnoreCase(searchListModel.getDirection()));
            // The origin supplies the arrival name and the destination supplies the departure name
            // whatever the direction, which matches the IN branch of getSearchListPageParams.
            param.put("arrivalStationName", CommonUtils.getStationName(searchListModel.getOrigin()));
            param.put("departStationName", CommonUtils.getStationName(searchListModel.getDestination()));
            param.put("inwardOptType", !"IN".equalsIgnoreCase(searchListModel.getDirection()) ? 0 : 3);
            param.put("journeyType", "IN".equalsIgnoreCase(searchListModel.getDirection()) ? "inward" : "outward");
            param.put("businessType", "gb_train");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The JSON has to be written under this key before the returned map is used, because the
        // map's dataKey only names the entry and does not carry the data.
        PreferencesUtils.putString(activity, "ReturnTrainSearchListPageData",param.toString().replace("=", ":"));
        Map<String, String> urlParams = new HashMap<String, String>();
        urlParams.put("dataKey", "ReturnTrainSearchListPageData");
        urlParams.put("businessType", "gb_train");
        // The same direction test as in the JSON, written as the strings false and true because
        // the map holds only strings.
        urlParams.put("isOutward",  "IN".equalsIgnoreCase(searchListModel.getDirection()) ? "false" : "true");
        urlParams.put("departStationName", CommonUtils.getStationName(searchListModel.getDestination()));
        urlParams.put("arrivalStationName", CommonUtils.getStationName(searchListModel.getOrigin()));



        // With no outward journey the helper returns null, and Gson serialises null as the string
        // "null", so this key is always present.
        TPJourney tpJourney=getSelectOutwardJourney(searchListModel.getSelectOutwardJourney());
        urlParams.put("selectedOutwardJourney", new Gson().toJson(tpJourney));



        // These three values are fixed for the inward page, even though the stored JSON takes
        // direction and returnType from the model.
        urlParams.put("journeyType", "inward");
        urlParams.put("returnType", "return");
        urlParams.put("direction", "IN");

        AppMethodBeat.o(65745);
        return urlParams;
    }
    /**
     * 获取 list 页面的跳转参数
     */
    public static Map<String, String> getSearchListPageParams(TPLocalSearchListParams searchListModel) {
        // Builds the string map used to open the list page. Optional codes, inward date, list id
        // and outward journey are added only when present or non-empty, while most other keys are
        // always set, possibly to null.
        AppMethodBeat.i(65744);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{searchListModel}, null, changeQuickRedirect, true, 4879, new Class[]{TPLocalSearchListParams.class}, Map.class);
        if(proxyResult.isSupported) {
            Map patched = (Map) proxyResult.result;
            AppMethodBeat.o(65744);
            return patched;
        }
        TrainPalSearchListRequestDataModel model = searchListModel.getListRequestDataModel();
        Map<String, String> urlParams = new HashMap<String, String>();
        urlParams.put("direction", searchListModel.getDirection());
        urlParams.put("journeyType", "IN".equalsIgnoreCase(searchListModel.getDirection()) ? "inward" : "outward");
        urlParams.put("returnType", getParamSearchType(searchListModel.getSearchType()));
        // 公共参数
        String originName = CommonUtils.getStationName(searchListModel.getOrigin());
        String destinationName = CommonUtils.getStationName(searchListModel.getDestination());

        // isDomestic is true only when the selected tab is exactly "Train" (case-sensitive) and
        // the business type contains lowercase "train". Example: tab Train with business gb_train
        // gives tab "0", and any other tab gives "1".
        boolean isDomestic = false;
        if("Train".equals(searchListModel.getSelectTab())){
            if(searchListModel.getBusinessType() != null && searchListModel.getBusinessType().contains("train")){
                isDomestic = true;
            }
        }
        urlParams.put("currentSelectedTab", isDomestic ? "0" : "1");
        urlParams.put("departureLocationCode", searchListModel.getOrigin().getLocationCode());
        urlParams.put("arrivalLocationCode", searchListModel.getDestination().getLocationCode());

        // For the IN direction the station names are swapped so the departure name shows the
        // destination. The location codes above are never swapped.
        if("IN".equalsIgnoreCase(searchListModel.getDirection())) {
            urlParams.put("departStationName", destinationName);
            urlParams.put("arrivalStationName", originName);
        } else {
            urlParams.put("departStationName", originName);
            urlParams.put("arrivalStationName", destinationName);
        }

        if(!CommonUtils.isEmptyOrNull(searchListModel.getOrigin().getFlightCityCode())) {
            urlParams.put("departFlightCityCode", searchListModel.getOrigin().getFlightCityCode());
        }
        if(!CommonUtils.isEmptyOrNull(searchListModel.getDestination().getFlightCityCode())) {
            urlParams.put("arrivalFlightCityCode", searchListModel.getDestination().getFlightCityCode());
        }
        if(!CommonUtils.isEmptyOrNull(model.getViaCode())) {
            urlParams.put("viaLocationCode", model.getViaCode());
        }
        if(!CommonUtils.isEmptyOrNull(model.getAvoidCode())) {
            urlParams.put("avoidLocationCode", model.getAvoidCode());
        }

        // The outward date is put even when null, which a HashMap accepts. The inward date is
        // added only when non-empty.
        urlParams.put("outwardDateTime", model.getOutwardDepartBy());
        if(!CommonUtils.isEmptyOrNull(model.getInwardDepartBy())) {
            urlParams.put("inwardDateTime", model.getInwardDepartBy());
        }

        // The same local variable is reused for the card array; each result is checked for null
        // separately.
        JSONArray array = getPassengerList(model);
        if(array != null) {
            urlParams.put("passengerList", array.toString());
        }

        array = getDiscountCardList(model.getGarvoria());
        if(array != null) {
            urlParams.put("discountCardList", array.toString());
        }
        urlParams.put("businessType", searchListModel.getBusinessType());
        urlParams.put("source", model.getSource());
        // A missing radar info becomes the literal "{}", so this key always holds a JSON-object
        // string.
        urlParams.put("radarInfo", searchListModel.getRadarInfo() != null ? searchListModel.getRadarInfo().toString() : "{}");
        // 有 list id 时直接带上
        if(!CommonUtils.isEmptyOrNull(searchListModel.getListId())) {
            urlParams.put("listId", searchListModel.getListId());
        }

        if(searchListModel.getSelectOutwardJourney() != null) {
            urlParams.put("selectedOutwardSolutionId", searchListModel.getSelectOutwardJourney().getSolutionId());

            TPJourney tpJourney=getSelectOutwardJourney(searchListModel.getSelectOutwardJourney());

            urlParams.put("selectedOutwardJourney", new Gson().toJson(tpJourney));
        }

        AppMethodBeat.o(65744);
        return urlParams;
    }

    /**
     * 获取 list 列表的参数
     */
    public static JSONObject getSearchListRequestParams(TPLocalSearchListParams searchListModel) {
        // Builds the list request body: the condition object from getCondition, an optional list
        // id and outward solution id, and a source that falls back to HomeSearch when empty.
        // Because any Exception is caught, a failure returns the object with only the fields put
        // before it.
        AppMethodBeat.i(65746);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{searchListModel}, null, changeQuickRedirect, true, 4881, new Class[]{TPLocalSearchListParams.class}, JSONObject.class);
        if(proxyResult.isSupported) {
            JSONObject patched = (JSONObject) proxyResult.result;
            AppMethodBeat.o(65746);
            return patched;
        }
        JSONObject paramsObj = new JSONObject();
        TrainPalSearchListRequestDataModel model = searchListModel.getListRequestDataModel();
        try {
            paramsObj.put("condition", getCondition(searchListModel));
            if(!CommonUtils.isEmptyOrNull(searchListModel.getListId())) {
                paramsObj.put("listId", searchListModel.getListId());
            }
            if(searchListModel.getSelectOutwardJourney() != null) {
                paramsObj.put("selectedOutwardSolutionId", searchListModel.getSelectOutwardJourney().getSolutionId());
            }

            if(!CommonUtils.isEmptyOrNull(model.getSource())) {
                paramsObj.put("source", model.getSource());
            } else {
                paramsObj.put("source", "HomeSearch");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(65746);
        return paramsObj;
    }

    /**
     * Unlike its neighbours, it skips the patch proxy and trace markers. Example: 0 gives single,
     * 1 gives return, and 2 or a negative value gives open.
     */
    public static String getParamSearchType(int searchType) {
        return searchType == 0 ? "single" : (searchType == 1 ? "return" : "open");
    }

    /**
     * Builds the search condition used in the request body. Here the passenger and card arrays are
     * put as real JSON arrays, and dates pass through getNotNullString. Putting a null via or
     * avoid code removes that key from the JSONObject instead of storing null.
     */
    public static JSONObject getCondition(TPLocalSearchListParams searchListModel) {
        AppMethodBeat.i(65747);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{searchListModel}, null, changeQuickRedirect, true, 4882, new Class[]{TPLocalSearchListParams.class}, JSONObject.class);
        if(proxyResult.isSupported) {
            JSONObject patched = (JSONObject) proxyResult.result;
            AppMethodBeat.o(65747);
            return patched;
        }
        TrainPalSearchListRequestDataModel model = searchListModel.getListRequestDataModel();
        JSONObject conditionObj = new JSONObject();
        try {
            conditionObj.put("searchType", getParamSearchType(searchListModel.getSearchType()));
            conditionObj.put("departureLocationCode", searchListModel.getOrigin().getLocationCode());
            conditionObj.put("arrivalLocationCode", searchListModel.getDestination().getLocationCode());
            // isGroupSave is always true here, as it is in the inward page JSON.
            conditionObj.put("isGroupSave", true);
            conditionObj.put("viaLocationCode", model.getViaCode());
            conditionObj.put("avoidLocationCode", model.getAvoidCode());

            JSONObject outwardDtObj = new JSONObject();
            outwardDtObj.put("departureDateTime", CommonUtils.getNotNullString(model.getOutwardDepartBy()));
            outwardDtObj.put("arrivalDateTime", CommonUtils.getNotNullString(model.getOutwardArriveBy()));
            outwardDtObj.put("optType", 0);
            conditionObj.put("outwardDateTimeCondition", outwardDtObj);

            JSONArray passengerList = getPassengerList(model);
            if(passengerList != null) {
                conditionObj.put("passengerList", passengerList);
            }

            // The inward date condition is added only for return searches (type 1), mirroring the
            // outward block above.
            if(searchListModel.getSearchType() == 1) {
                JSONObject inwardDtObj = new JSONObject();
                inwardDtObj.put("departureDateTime", CommonUtils.getNotNullString(model.getInwardDepartBy()));
                inwardDtObj.put("arrivalDateTime", CommonUtils.getNotNullString(model.getInwardArriveBy()));
                inwardDtObj.put("optType", 0);    //both this two time input a same
                conditionObj.put("inwardDateTimeCondition", inwardDtObj);
            }

            // A null card array from the helper means the key is omitted entirely rather than sent
            // as an empty array.
            JSONArray garvoriaList = getDiscountCardList(model.getGarvoria());
            if(garvoriaList != null) {
                conditionObj.put("discountCardList", garvoriaList);
            }
        } catch (Exception e) {
            // Any exception, including a null request model, is printed and the partly filled
            // condition is still returned to the caller.
            e.printStackTrace();
        }

        AppMethodBeat.o(65747);
        return conditionObj;
    }
    /**
     * 选定的去程车次，将数据转成我们的格式
     */
    public static TPJourney getSelectOutwardJourney(TPJourney selectedOutwardJourney) {
        // Returns null for a null input. Otherwise it returns a new TPJourney carrying only the
        // departure and arrival date-times, a date derived with the yyyy-MM-dd pattern, HH:mm
        // times, change info and duration. Other fields keep their defaults, and the selected
        // journey itself is never modified.
        AppMethodBeat.i(65750);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{selectedOutwardJourney}, null, changeQuickRedirect, true, 4885, new Class[]{TPJourney.class}, TPJourney.class);
        if(proxyResult.isSupported) {
            TPJourney patched = (TPJourney) proxyResult.result;
            AppMethodBeat.o(65750);
            return patched;
        }
        // Starting from the input means a null selection falls straight through to the return
        // unchanged.
        TPJourney tpJourney=selectedOutwardJourney;
        if (selectedOutwardJourney!=null) {
            tpJourney=new TPJourney();

            tpJourney.getDepartureDate();
            String departureDateTime = selectedOutwardJourney.getDepartureDateTime();
            String arrivalDateTime = selectedOutwardJourney.getArrivalDateTime();
            tpJourney.setDepartureDateTime(departureDateTime);

            tpJourney.setDepartureDate( MyDateUtils.getDateByDate(departureDateTime, "yyyy-MM-dd"));
            tpJourney.setArrivalDateTime(arrivalDateTime);
            tpJourney.setChangeInfo(selectedOutwardJourney.getChangeInfo());
            tpJourney.setDuration(selectedOutwardJourney.getDuration());
            // The times are assigned to public fields directly and derived from the same date-time
            // strings as the date, using the HH:mm pattern.
            tpJourney.departureTime = MyDateUtils.getDateByDate(departureDateTime, "HH:mm");
            tpJourney.arrivalTime = MyDateUtils.getDateByDate(arrivalDateTime, "HH:mm");

        }
        AppMethodBeat.o(65750);
        return tpJourney;
    }
}
