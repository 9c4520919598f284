/*
 * Builds user-behaviour tracking events for the order list, live tracker, account, settings,
 * favourites, payment, bank card, home railcard, user profile and registration screens, and sends
 * them through UKTraceBase.setBaseTrace. Each public method fixes a page code and a trace name,
 * turns any click details into a JSON string with Gson, and passes them on. It passes them either
 * as four strings (page, trace name, click key, click value) or as a trace model that carries its
 * own page code. Several methods catch every exception and send an "error" page trace through
 * UbtUtil instead. The string constants are the click keys that callers pass in. Every member is
 * static, and no state is kept between calls.
 */
package com.eltatro.base.ubt.uk.helper;

import com.google.gson.Gson;
import com.eltatro.base.db.greendao.entity.TPMemberModel;
import com.eltatro.base.component.db.greendao.entity.TrainPalOrderDetailModel;
import com.eltatro.base.helper.favorite.TPFavouriteDataHelper;
import com.eltatro.base.helper.favorite.TPFavouriteHelper;
import com.eltatro.base.model.business.TrainPalGarvoRiaModel;
import com.eltatro.base.model.common.TPFavouriteDataModel;
import com.eltatro.base.model.common.TPFavouriteDateModel;
import com.eltatro.base.model.common.TPFavouriteModel;
import com.eltatro.base.model.favourite.TPJourney;
import com.eltatro.base.model.favourite.TPLocalFavouriteOutboundParamModel;
import com.eltatro.base.model.others.TrainRegisterRequestDataModel;
import com.eltatro.base.model.payment.ubt.TPPaymentTraceModel;
import com.eltatro.base.model.train.TPLocalSelectTimeModel;
import com.eltatro.base.shark.utils.TPI18nUtil;
import com.eltatro.base.ubt.PageInfo;
import com.eltatro.base.ubt.UbtUtil;
import com.eltatro.base.ubt.uk.model.business.TPAccountTraceValueModel;
import com.eltatro.base.ubt.uk.model.business.TPFavouriteTraceModel;
import com.eltatro.base.ubt.uk.model.business.TPHomePageGarvoriaInfoDoneTraceModel;
import com.eltatro.base.ubt.uk.model.business.TPLiveTrackerValueModel;
import com.eltatro.base.ubt.uk.model.business.TPOrderBaseTraceModel;
import com.eltatro.base.ubt.uk.model.business.TPOrderValueModel;
import com.eltatro.base.util.util.CommonUtils;
import com.eltatro.base.util.util.PluralsUnitUtils;

import java.util.HashMap;

/**
 * All members are static, and they share no mutable fields, so methods can be called in any order
 * and from any screen without setup.
 */
public class TPTraceHelperV2 {

    //***************************************Ordlist*****************************
    public static final String TRACE_KEY_ORDERLIST_CLICK_TAB = "ordlist";
    /**
     * Click keys for the order list trace. "continue" and "cancel" are the two answers to the
     * mark-as-used prompt. Their text also appears in other groups, so the page code and trace
     * name used when sending are what tell events apart.
     */
    public static final String TRACE_KEY_ORDERLIST_CLICK_TOP_TAB = "tagbutton";
    public static final String TRACE_KEY_ORDERLIST_CLICK_VIEW_MORE_PAST = "viewmore";
    public static final String TRACE_KEY_ORDERLIST_CLICK_BARCODE = "barcode";
    public static final String TRACE_KEY_ORDERLIST_CLICK_LIVE_TRACKER = "livetracker";
    public static final String TRACE_KEY_ORDERLIST_CLICK_CARD = "travelcard";
    public static final String TRACE_KEY_ORDERLIST_CLICK_MORE = "more";
    public static final String TRACE_KEY_ORDERLIST_CLICK_DELETE = "delete";
    public static final String TRACE_KEY_ORDERLIST_CLICK_MARK_AS_USED = "markasused";
    public static final String TRACE_KEY_ORDERLIST_CLICK_MARK_AS_USED_CONTINUE = "continue";
    public static final String TRACE_KEY_ORDERLIST_CLICK_MARK_AS_USED_CANCEL = "cancel";

    //***************************************Account*****************************
    public static final String TRACE_KEY_ACCOUNT_CLICK_MEMBER = "paller";
    /**
     * Account click keys. MEMBER, MESSAGE, FOLLOW_US, NOTIFICATION and EDM are sent by dedicated
     * methods below, most of which add a JSON value. The rest can go through sendAccountTrace with
     * an empty value. "sign in" contains a space, unlike the other keys.
     */
    public static final String TRACE_KEY_ACCOUNT_CLICK_WALLET = "wallet";
    public static final String TRACE_KEY_ACCOUNT_TICKET_ALBUM = "ticketalbum";
    public static final String TRACE_KEY_ACCOUNT_CLICK_VOUCHER = "voucher";
    public static final String TRACE_KEY_ACCOUNT_CLICK_PAYMENT_SETTINGS = "payset";
    public static final String TRACE_KEY_ACCOUNT_CLICK_EDIT = "edit";
    public static final String TRACE_KEY_ACCOUNT_CLICK_SIGN_IN = "sign in";
    public static final String TRACE_KEY_ACCOUNT_CLICK_NOTIFICATION = "notification";
    public static final String TRACE_KEY_ACCOUNT_CLICK_MESSAGE = "message";
    public static final String TRACE_KEY_ACCOUNT_CLOSEGUIDE = "closeguide";
    public static final String TRACE_KEY_ACCOUNT_CLICK_INVITE = "invite";
    public static final String TRACE_KEY_ACCOUNT_FOLLOW_US = "mediachannel";
    public static final String TRACE_KEY_ACCOUNT_CLICK_CONTACT = "contact";
    public static final String TRACE_KEY_ACCOUNT_CLICK_FAQ = "faq";
    public static final String TRACE_KEY_ACCOUNT_CLICK_ABOUT_US = "about";
    public static final String TRACE_KEY_ACCOUNT_CLICK_EDM = "edm";
    public static final String TRACE_KEY_ACCOUNT_CLICK_LANGUAGE = "language";
    public static final String TRACE_KEY_ACCOUNT_CLICK_PALSTORE = "palstore";

    //***************************************Register*****************************
    public static final String TRACE_KEY_REGISTER_INVITECODE = "invitecode";
    /**
     * Registration keys. CREATE is sent by sendRegisterCreateTrace with the form contents. The
     * others can be passed to sendRegisterTrace, which sends an empty value.
     */
    public static final String TRACE_KEY_REGISTER_REMINDME = "remindme";
    public static final String TRACE_KEY_REGISTER_CREATE = "create";
    public static final String TRACE_KEY_REGISTER_EMAIL = "email";
    public static final String TRACE_KEY_REGISTER_FIRSTNAME = "firstname";
    public static final String TRACE_KEY_REGISTER_LASTNAME = "lastname";
    public static final String TRACE_KEY_REGISTER_BIRTHDATE = "birthdate";
    public static final String TRACE_KEY_REGISTER_PASSWORD = "password";

    //***************************************Setting*****************************
    public static final String TRACE_KEY_SETTING_CLICK_CURRENCY = "currency";
    /**
     * Setting keys for sendSettingTrace. The three fastpay keys cover opening the turn-off prompt,
     * keeping fastpay, and confirming turn-off.
     */
    public static final String TRACE_KEY_SETTING_CLICK_PAYMENT_SETTING = "paymentsetting";
    public static final String TRACE_KEY_SETTING_CLICK_CANCEL_FASTPAY = "fastpaybottom";
    public static final String TRACE_KEY_SETTING_CLICK_CONTINUE_USE = "fastpaycontinue";
    public static final String TRACE_KEY_SETTING_CLICK_STILL_CANCEL = "fastpayturnoff";

    //***************************************Payment*****************************
    public static final String TRACE_KEY_PAYMENT_CLICK_UPDATE = "update";
    /**
     * Payment keys for the sendPaymentTrace overloads. "wallet" has the same text as the account
     * wallet key, and the two differ only by the pay page code and payment trace name. PAY is the
     * key that the model overload always sends.
     */
    public static final String TRACE_KEY_PAYMENT_CLICK_PAY = "pay";
    public static final String TRACE_KEY_PAYMENT_CLICK_WALLET = "wallet";
    public static final String TRACE_KEY_PAYMENT_CLICK_CHANGE = "change";
    public static final String TRACE_KEY_PAYMENT_CLICK_FASTPAY = "fastpay";
    public static final String
            TRACE_KEY_PAYMENT_CLICK_AUTHORISE_DIALOG_AUTHORISE = "fastpayauthorise";
    public static final String
            TRACE_KEY_PAYMENT_CLICK_AUTHORISE_DIALOG_CLOSE = "fastpayclose";

    //***************************************Home*****************************
    public static final String TRACE_KEY_MAIN_CLICK_TAB = "tab";

    //***************************************Home GarvoRia*****************************
    public static final String TRACE_KEY_HOME_GARVORIA_ADD = "passengerrailcard_garvoria_add";
    /**
     * Railcard keys. Each one is sent by one sendHomePageGarvoria method, on the main page under
     * the home page trace name.
     */
    public static final String TRACE_KEY_HOME_GARVORIA_BUY = "passengerrailcard_garvoria_buy";
    public static final String TRACE_KEY_HOME_GARVORIA_INFO_DONE = "passengerrailcard_infodone";
    public static final String TRACE_KEY_HOME_GARVORIA_DELETE = "garvoria_delete";

    //***************************************Main Search*****************************
    public static final String TRACE_KEY_SEARCH_CLICK_FAVOURITE_ITEM = "favouriteroute";

    //***************************************Live Tracker*****************************
    public static final String TRACE_KEY_LIVE_TRACKER_CLICK_CLOSE = "close";
    /**
     * Live tracker keys for sendLiveTrackerTrace. "close" and "continue" reuse text from other
     * groups and are told apart by the live tracker page code and trace name.
     */
    public static final String TRACE_KEY_LIVE_TRACKER_CLICK_EXPAND_TIP = "showmessage";
    public static final String TRACE_KEY_LIVE_TRACKER_CLICK_EXPAND_STOPS = "showstops";
    public static final String TRACE_KEY_LIVE_TRACKER_CLICK_REFRESH = "refresh";
    public static final String TRACE_KEY_LIVE_TRACKER_CLICK_CONTINUE = "continue";

    //***************************************User Info*****************************
    public static final String TRACE_KEY_USER_INFO_BIRTHDAY = "birthday";

    //***************************************Favourite*****************************
    public static final String TRACE_KEY_FAVOURITE_HOME_ADD_FIRST = "add_first";
    /**
     * Favourite keys. CHANGE_DATE_TAB goes through sendHomeFavouriteDatePickerTabTrace,
     * CHANGE_DATE_DONE through sendFavouriteHomeChangeDateTrace, and EDIT_DONE through
     * sendFavouriteEditTrace. The last two share the text "done" but use different page codes and
     * trace names.
     */
    public static final String TRACE_KEY_FAVOURITE_HOME_GO_INDEX = "gohome";
    public static final String
            TRACE_KEY_FAVOURITE_HOME_ITEM_LIVEINFO = "liveinfo";
    public static final String
            TRACE_KEY_FAVOURITE_HOME_CHANGE_DATE_TAB = "timetag";
    public static final String
            TRACE_KEY_FAVOURITE_HOME_CHANGE_DATE_NOW = "now";
    public static final String
            TRACE_KEY_FAVOURITE_HOME_CHANGE_DATE_DONE = "done";
    public static final String TRACE_KEY_FAVOURITE_HOME_EDIT = "edit";
    public static final String TRACE_KEY_FAVOURITE_HOME_ITEM_CHOOSE = "choose";
    public static final String TRACE_KEY_FAVOURITE_HOME_RETRY = "tryagain";
    public static final String TRACE_KEY_FAVOURITE_HOME_SWITCH_DIALOG = "route";
    public static final String TRACE_KEY_FAVOURITE_HOME_CHANGE_STATION =
            "exchange";
    public static final String TRACE_KEY_FAVOURITE_EDIT_DONE = "done";

    //************************************Order List**********************************
    public static TPOrderBaseTraceModel sendOrderTrace(String key) {
        // An empty click value makes the two-argument overload store "" as the click value rather
        // than serialising a value model.
        return sendOrderTrace(key, "");
    }

    /**
     * Fills a TPOrderBaseTraceModel with the key, the order list page code and an optional value,
     * hands it to UKTraceBase under the order list trace name, and returns it. For a value "abc",
     * the click value becomes the Gson JSON of a TPOrderValueModel built from "abc".
     */
    public static TPOrderBaseTraceModel sendOrderTrace(String key, String clickValue) {
        TPOrderBaseTraceModel traceModel;
        try {
            traceModel = new TPOrderBaseTraceModel();
            traceModel.setClickKey(key);
            // Null and empty values both give "". Any other value is wrapped in TPOrderValueModel
            // and serialised, so the backend gets an object rather than the bare string.
            traceModel.setClickValue(
                    CommonUtils.isEmptyOrNull(clickValue) ? "" : new Gson().toJson(new TPOrderValueModel(clickValue)));
            traceModel.setPageCode(PageInfo.TP_UK_ORDER_LIST_PAGE);
            UKTraceBase.setBaseTrace(UKTraceInfo.TP_TRACE_ORDER_LIST, traceModel);
        } catch (Exception e) {
            UbtUtil.sendPageTrace("UKTraceHelperV2", "error");
            // The return value is never null. After a failure the caller gets a blank model with
            // no click key or page code set.
            traceModel = new TPOrderBaseTraceModel();
        }

        return traceModel;
    }

    /**
     * Variant for an order card. The click value is always "", and the order fields plus a Past or
     * Upcoming marker are set directly on the model instead.
     */
    public static TPOrderBaseTraceModel sendOrderTrace(String key,
            TrainPalOrderDetailModel model, boolean past) {
        TPOrderBaseTraceModel traceModel;
        try {
            traceModel = new TPOrderBaseTraceModel();
            traceModel.setClickKey(key);
            traceModel.setClickValue("");
            traceModel.setPageCode(PageInfo.TP_UK_ORDER_LIST_PAGE);
            // With a null order the id, status and carbon energy stay unset, but the list status
            // below is still written and the event is still sent.
            if (model != null) {
                // Concatenating with "" turns the id into a string, e.g. id 12345 becomes "12345".
                traceModel.setOrdId(model.getID() + "");
                traceModel.setOrdStatus(model.getOrderState());
                // Appends the unit "g" to the string form of the energy value.
                traceModel.setCarbonEnergy(model.getEnergy() + "g");
            }
            // true gives "Past", and false gives "Upcoming".
            traceModel.setOrdListStatus(past ? "Past" : "Upcoming");
            UKTraceBase.setBaseTrace(UKTraceInfo.TP_TRACE_ORDER_LIST, traceModel);
        } catch (Exception e) {
            UbtUtil.sendPageTrace("UKTraceHelperV2", "error");
            traceModel = new TPOrderBaseTraceModel();
        }
        
        return traceModel;
    }

    public static TPOrderBaseTraceModel sendLiveTrackerTrace(String key) {
        // Sends a live tracker event with an empty click value.
        return sendLiveTrackerTrace(key, "");
    }

    /**
     * Same shape as the order list overload, but it uses TPLiveTrackerValueModel for the value,
     * the live tracker page code and the live tracker trace name. It returns a blank model after
     * any failure.
     */
    public static TPOrderBaseTraceModel sendLiveTrackerTrace(String key, String clickValue) {
        TPOrderBaseTraceModel traceModel;
        try {
            traceModel = new TPOrderBaseTraceModel();
            traceModel.setClickKey(key);
            traceModel.setClickValue(
                    CommonUtils.isEmptyOrNull(clickValue) ? "" : new Gson().toJson(new TPLiveTrackerValueModel(clickValue)));
            traceModel.setPageCode(PageInfo.TP_UK_LIVE_TRACKER);
            UKTraceBase.setBaseTrace(UKTraceInfo.TP_TRACE_LIVE_TRACKER, traceModel);
        } catch (Exception e) {
            UbtUtil.sendPageTrace("UKTraceHelperV2", "error");
            traceModel = new TPOrderBaseTraceModel();
        }
        
        return traceModel;
    }

    public static void sendAccountTrace(String clickKey) {
        // Account click with an empty value. Page code and trace name are the account centre
        // constants shared by every account method.
        UKTraceBase.setBaseTrace(PageInfo.TP_COMMON_ACCOUNT_CENTER_PAGE, UKTraceInfo.TP_TRACE_ACCOUNT, clickKey, "");
    }

    /**
     * The model must not be null. It is dereferenced without a check, and this method has no
     * try/catch, so a NullPointerException reaches the caller. Level and points become strings by
     * concatenation, while the expiration date is copied as returned.
     */
    public static void sendAccountMemberTrace(TPMemberModel model) {
        TPAccountTraceValueModel traceValueModel = new TPAccountTraceValueModel();
        traceValueModel.setMemberLevel("" + model.getMemberLevel());
        traceValueModel.setPalPoints(model.getCurrentPoints() + "");
        traceValueModel.setExpirationDate(model.getExpirationDate());
        UKTraceBase.setBaseTrace(PageInfo.TP_COMMON_ACCOUNT_CENTER_PAGE, UKTraceInfo.TP_TRACE_ACCOUNT, TRACE_KEY_ACCOUNT_CLICK_MEMBER,
                new Gson().toJson(traceValueModel));
    }

    public static void sendAccountMessageTrace(String content) {
        // Gson's default settings leave null fields out of the JSON, so a null content does not
        // appear as a "content": null entry.
        TPAccountTraceValueModel traceValueModel = new TPAccountTraceValueModel();
        traceValueModel.setContent(content);
        UKTraceBase.setBaseTrace(PageInfo.TP_COMMON_ACCOUNT_CENTER_PAGE, UKTraceInfo.TP_TRACE_ACCOUNT, TRACE_KEY_ACCOUNT_CLICK_MESSAGE,
                new Gson().toJson(traceValueModel));
    }

    public static void sendAccountFollowUsTrace(String mediaChannel) {
        TPAccountTraceValueModel traceValueModel = new TPAccountTraceValueModel();
        traceValueModel.setChannel(mediaChannel);
        UKTraceBase.setBaseTrace(PageInfo.TP_COMMON_ACCOUNT_CENTER_PAGE, UKTraceInfo.TP_TRACE_ACCOUNT, TRACE_KEY_ACCOUNT_FOLLOW_US,
                new Gson().toJson(traceValueModel));
    }

    public static void sendAccountNotificationTrace() {
        UKTraceBase.setBaseTrace(PageInfo.TP_COMMON_ACCOUNT_CENTER_PAGE, UKTraceInfo.TP_TRACE_ACCOUNT, TRACE_KEY_ACCOUNT_CLICK_NOTIFICATION, "");
    }

    public static void sendAccountEDMTrace(boolean value) {
        TPAccountTraceValueModel traceValueModel = new TPAccountTraceValueModel();
        // true is sent as "1" and false as "0" in the operate field.
        traceValueModel.setOperate(value ? "1" : "0");
        UKTraceBase.setBaseTrace(PageInfo.TP_COMMON_ACCOUNT_CENTER_PAGE, UKTraceInfo.TP_TRACE_ACCOUNT, TRACE_KEY_ACCOUNT_CLICK_EDM,
                new Gson().toJson(traceValueModel));
    }

    /**
     * Maps a bottom tab position to a display name and sends it as {"now": name}. Position 0 gives
     * {"now":"Favourite"}. Position 4, and any other value including negatives, falls to "Buy
     * Tickets".
     */
    public static void sendSwitchTabTrace(int position) {
        String name;
        switch (position) {
            case 0:
                name = "Favourite";
                break;
            case 1:
                name = "My Tickets";
                break;
            case 2:
                name = "My Bookings";
                break;
            case 3:
                name = "Account";
                break;
            default:
                name = "Buy Tickets";
                break;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("now", name);
        UKTraceBase.setBaseTrace(PageInfo.TP_UK_MAIN_PAGE, UKTraceInfo.TP_HOME_PAGE_TRACE, TRACE_KEY_MAIN_CLICK_TAB,
                new Gson().toJson(map));
    }

    public static void sendSearchPageFavouriteTrace(TPFavouriteModel model) {
        // The journey tag comes from the favourite data helper's conversion of the model.
        // Concatenating with "" turns a null tag into the text "null".
        TPFavouriteDataModel dataModel = getFavouriteDataModel(model);
        HashMap<String, String> map = new HashMap<>();
        map.put("journeyTag", dataModel.getJourneyTag() + "");
        UKTraceBase.setBaseTrace(PageInfo.TP_UK_MAIN_PAGE, UKTraceInfo.TP_MAIN_SEARCH_APP_TRACE, TRACE_KEY_SEARCH_CLICK_FAVOURITE_ITEM,
                new Gson().toJson(map));
    }

    public static void sendSettingTrace(String clickKey) {
        // Setting click with an empty value, on the common setting page.
        UKTraceBase.setBaseTrace(PageInfo.TP_COMMON_SETTING_PAGE, UKTraceInfo.TP_TRACE_SETTING, clickKey, "");
    }

    public static void sendFavouriteHomeTrace(String clickKey) {
        // Favourite home click with no details. The item, date and load methods below send the
        // same trace name with details.
        UKTraceBase.setBaseTrace(PageInfo.TP_UK_FAVOURITE_PAGE, UKTraceInfo.TP_TRACE_FAVOURITE_HOME, clickKey, "");
    }

    /**
     * Flattens one favourite journey into a string map for the favourite home trace. Null journey
     * parts or a missing passenger model throw inside the try, so the event is replaced by an
     * "error" page trace and nothing reaches the caller.
     */
    public static void sendFavouriteHomeItemTrace(String clickKey, TPFavouriteModel model, TPJourney journey, int position) {
        try {
            HashMap<String, String> map = new HashMap<>();
            map.put("OriginStationCode", journey.getDepartureLocation().getLocationCode());
            map.put("DestinationStationCode", journey.getArrivalLocation().getLocationCode());
            map.put("OutwardDepartureDate", journey.getDepartureDateTime());
            map.put("OutwardArriveDate", journey.getArrivalDateTime());

            // Adult and child counts come from the passenger dialog model held by the favourite
            // and are stored as strings.
            map.put("Adult", model.getSelectPassengerModel().getUKLocalPassengerDialogModel().getAdultAmount() + "");
            map.put("Child", model.getSelectPassengerModel().getUKLocalPassengerDialogModel().getChildAmount() + "");
            // If the cheapest price info or its origin total price is missing, "" is stored.
            // Otherwise the price is stored as a string.
            map.put("originTotalPrice", journey.getCheapestPriceInfo() == null || journey.getCheapestPriceInfo().getOriginTotalPrice() == null ? ""
                    : journey.getCheapestPriceInfo().getOriginTotalPrice().getPrice() + "");
            // saveAmount ends as "0" when there is no split ticket info or no save amount.
            // Otherwise it is the save amount's price as a string.
            TPJourney.SplitTicketInfo info = journey.getSplitTicketInfo();
            String amtString = "0";
            if (info == null || info.getSaveAmount() == null) {
                map.put("saveAmount", amtString);
            } else {
                amtString = info.getSaveAmount().getPrice() + "";
            }
            map.put("saveAmount", amtString);
            // "" when there is no cheapest price info. Otherwise it is the plural unit text for
            // the remaining ticket count, then a space, then a localised string.
            map.put("Notice", journey.getCheapestPriceInfo() == null ? ""
                    : PluralsUnitUtils.getCountUnit(9, journey.getCheapestPriceInfo().getTicketRemaining())
                            + " " + TPI18nUtil.getString(2131767300));
            // Evaluation runs left to right: position + 1 is added as numbers before the string is
            // appended. The zero-based position 2 is sent as Index "3".
            map.put("Index", position + 1 + "");
            UKTraceBase.setBaseTrace(PageInfo.TP_UK_FAVOURITE_PAGE, UKTraceInfo.TP_TRACE_FAVOURITE_HOME, clickKey, new Gson().toJson(map));
        } catch (Exception e) {
            UbtUtil.sendPageTrace("TPTraceHelperV2", "error");
        }
    }
    /**
     * Both keys are always present. Only the one matching the selected type holds the selected
     * date, and a type that is neither depart-after nor arrive-by leaves both as "".
     */
    public static void sendFavouriteHomeChangeDateTrace(TPLocalSelectTimeModel model) {
        try {
            HashMap<String, String> map = new HashMap<>();
            map.put("OutwardDepartureDttm",
                    TPFavouriteHelper.Companion.isDepartAfter(model.getType()) ? model.getSelectDate() : "");
            map.put("OutwardArriveDttm",
                    TPFavouriteHelper.Companion.isArrivalBy(model.getType()) ? model.getSelectDate() : "");
            UKTraceBase.setBaseTrace(PageInfo.TP_UK_FAVOURITE_PAGE, UKTraceInfo.TP_TRACE_FAVOURITE_HOME,
                    TRACE_KEY_FAVOURITE_HOME_CHANGE_DATE_DONE, new Gson().toJson(map));
        } catch (Exception e) {
            UbtUtil.sendPageTrace("TPTraceHelperV2", "error");
        }
    }

    /**
     * Sends nothing unless the time model's key is a home date preference. Any type that is not
     * arrive-by, including unknown types, is reported as tag "1".
     */
    public static void sendFavouriteDatePickerTabTrace(String pageCode, String traceName,
            String traceKey, TPLocalSelectTimeModel model) {
        //Home页需要标签 1-depart,2-arrive
        if (TPFavouriteHelper.Companion.isHomeDatePreference(model.getKey())) {
            HashMap<String, String> map = new HashMap<>();
            map.put("tag", TPFavouriteHelper.Companion.isArrivalBy(model.getType()) ? "2" : "1");
            UKTraceBase.setBaseTrace(pageCode, traceName, traceKey, new Gson().toJson(map));
        }
    }

    public static void sendFavouriteEditTrace(TPFavouriteModel model) {
        try {
            // Serialises the whole favourite data model built from the edited favourite. A
            // conversion or serialisation failure sends the "error" page trace instead.
            UKTraceBase.setBaseTrace(PageInfo.TP_UK_FAVOURITE_EDIT_PAGE, UKTraceInfo.TP_TRACE_FAVOURITE_EDIT,
                    TRACE_KEY_FAVOURITE_EDIT_DONE, new Gson().toJson(getFavouriteDataModel(model)));
        } catch (Exception e) {
            UbtUtil.sendPageTrace("TPTraceHelperV2", "error");
        }
    }

    private static TPFavouriteDataModel getFavouriteDataModel(TPFavouriteModel model) {
        // Single conversion point from a favourite to its data model, shared by the search, edit
        // and load traces.
        return TPFavouriteDataHelper.Companion.getDataModelByFavouriteModel(model);
    }

    /**
     * Sends the favourite home load event as a TPFavouriteTraceModel. Each argument may be null. A
     * null favourite or null outbound stations leave those fields unset, and a null date model
     * sends "" for both departure time and order-by.
     */
    public static void sendFavouriteHomeLoadTrace(TPFavouriteModel model, TPLocalFavouriteOutboundParamModel outboundParamModel,
            TPFavouriteDateModel dateModel) {
        try {

            TPFavouriteTraceModel traceModel = new TPFavouriteTraceModel();
            if (model != null) {
                traceModel.setJourneyTag(getFavouriteDataModel(model).getJourneyTag() + "");
            }
            if (outboundParamModel != null) {
                traceModel.setOriginStation(CommonUtils.getStationName(outboundParamModel.getStationModel_from()));
                traceModel.setDestinationStation(CommonUtils.getStationName(outboundParamModel.getStationModel_to()));
            }
            String orderby = "";
            String date = "";
            if (dateModel != null) {
                int tag = dateModel.getOutType();
                String departDate = dateModel.getOutDepartDate();
                String arriveDate = dateModel.getOutArrivalDate();
                // Depart-after is checked first, so a tag that satisfies both checks reports
                // "depart". For example, a depart-after tag sets order-by to "depart" and the time
                // to the outbound depart date. A tag matching neither check keeps both values "".
                if (TPFavouriteHelper.Companion.isDepartAfter(tag)) {
                    orderby = "depart";
                    date = departDate;
                } else if (TPFavouriteHelper.Companion.isArrivalBy(tag)) {
                    orderby = "arrive";
                    date = arriveDate;
                }
            }
            traceModel.setDepartureTime(date);
            traceModel.setOrderBy(orderby);
            traceModel.setPageCode(PageInfo.TP_UK_FAVOURITE_PAGE);
            // The page code is set on the model, so this uses the model form of setBaseTrace
            // rather than the four-string form.
            UKTraceBase.setBaseTrace(UKTraceInfo.TP_TRACE_FAVOURITE_HOME_LOAD, traceModel);
        } catch (Exception e) {
            UbtUtil.sendPageTrace("TPTraceHelperV2", "error");
        }
    }

    //**************************************PAYMENT***************************************

    public static void sendPaymentTrace(String clickKey) {
        // Payment click with an empty value.
        UKTraceBase.setBaseTrace(PageInfo.TP_UK_PAY_PAGE, UKTraceInfo.TP_TRACE_PAYMENT, clickKey, "");
    }

    public static void sendPaymentTrace(String clickKey, boolean value) {
        TPPaymentTraceModel model = new TPPaymentTraceModel();
        // true is sent as "1" and false as "0" in the type field.
        model.setType(value ? "1" : "0");
        UKTraceBase.setBaseTrace(PageInfo.TP_UK_PAY_PAGE, UKTraceInfo.TP_TRACE_PAYMENT, clickKey, new Gson().toJson(model));
    }

    public static void sendPaymentTrace(TPPaymentTraceModel model) {
        // Always uses the pay key, whatever the model holds. The caller fills the model before
        // calling.
        UKTraceBase.setBaseTrace(PageInfo.TP_UK_PAY_PAGE, UKTraceInfo.TP_TRACE_PAYMENT, TRACE_KEY_PAYMENT_CLICK_PAY,
                new Gson().toJson(model));
    }

    //**************************************Bank Card Manage***************************************
    public static void sendBankCardManageTrace(String clickKey, String clickValue) {
        // The click value is passed through unchanged, so the caller supplies the final string,
        // JSON or otherwise.
        UKTraceBase.setBaseTrace(PageInfo.TP_COMMON_BANK_CARD_PAGE, UKTraceInfo.TP_TRACE_BANKCARD_MANAGE, clickKey, clickValue);
    }

    //**************************************Home GarvoRia***************************************
    public static void sendHomePageGarvoriaAddTrace() {
        // Railcard add click with no value.
        UKTraceBase.setBaseTrace(PageInfo.TP_UK_MAIN_PAGE, UKTraceInfo.TP_HOME_PAGE_TRACE, TRACE_KEY_HOME_GARVORIA_ADD, "");
    }

    public static void sendHomePageGarvoriaBuyTrace() {
        // Railcard buy click with no value.
        UKTraceBase.setBaseTrace(PageInfo.TP_UK_MAIN_PAGE, UKTraceInfo.TP_HOME_PAGE_TRACE, TRACE_KEY_HOME_GARVORIA_BUY, "");
    }

    public static void sendHomePageGarvoriaInfoDoneTrace(TPHomePageGarvoriaInfoDoneTraceModel model) {
        // The caller's model is serialised whole, so its fields decide the payload.
        UKTraceBase.setBaseTrace(PageInfo.TP_UK_MAIN_PAGE, UKTraceInfo.TP_HOME_PAGE_TRACE, TRACE_KEY_HOME_GARVORIA_INFO_DONE,
                new Gson().toJson(model));
    }

    public static void sendHomePageGarvoriaDeleteTrace(TrainPalGarvoRiaModel model) {
        // The railcard business model is serialised directly, so every field Gson includes by
        // default ends up in the event.
        UKTraceBase.setBaseTrace(PageInfo.TP_UK_MAIN_PAGE, UKTraceInfo.TP_HOME_PAGE_TRACE, TRACE_KEY_HOME_GARVORIA_DELETE,
                new Gson().toJson(model));
    }

    //***************************************Home Favourite Date*****************************
    public static void sendHomeFavouriteDatePickerTabTrace(TPLocalSelectTimeModel model) {
        // Favourite-home wrapper around the date picker tab trace. It is silent for keys that are
        // not home date preferences.
        sendFavouriteDatePickerTabTrace(PageInfo.TP_UK_FAVOURITE_PAGE, UKTraceInfo.TP_TRACE_FAVOURITE_HOME, TRACE_KEY_FAVOURITE_HOME_CHANGE_DATE_TAB, model);
    }

    //***************************************USER Profile*****************************
    public static void sendUserProfileTrace(String key) {
        // Uses the edit-user-info page code but the account trace name, so profile clicks are
        // grouped with account events.
        UKTraceBase.setBaseTrace(PageInfo.TP_EDIT_USER_INFO_PAGE, UKTraceInfo.TP_TRACE_ACCOUNT, key, "");
    }

    //***************************************Register*****************************
    public static void sendRegisterCreateTrace(TrainRegisterRequestDataModel request) {

        // Each form field passes through CommonUtils.getNotNullString before being stored. A null
        // request throws here, since there is no try/catch.
        HashMap<String, String> maps = new HashMap<>();
        maps.put("Email", CommonUtils.getNotNullString(request.getEmail()));
        maps.put("LastName", CommonUtils.getNotNullString(request.getLastName()));
        maps.put("FirstName", CommonUtils.getNotNullString(request.getFirstName()));
        maps.put("Birthdate", CommonUtils.getNotNullString(request.getBirthDate()));
        // The subscription flag is sent as "1" or "0" under Remindme.
        maps.put("Remindme", request.isSubscribe() ? "1" : "0");
        UKTraceBase.setBaseTrace(PageInfo.TP_COMMON_REGISTER_ACCOUNT_PAGE, UKTraceInfo.TP_TRACE_REGISTER, TRACE_KEY_REGISTER_CREATE,
                new Gson().toJson(maps));
    }

    public static void sendRegisterTrace(String clickKey) {
        // Registration click with an empty value.
        UKTraceBase.setBaseTrace(PageInfo.TP_COMMON_REGISTER_ACCOUNT_PAGE, UKTraceInfo.TP_TRACE_REGISTER, clickKey, "");
    }

    //***************************************Account*****************************
    public static void sendAccountIMTrace(String clickKey) {
        // Makes the same setBaseTrace call as sendAccountTrace, with the account centre page,
        // account trace name and empty value.
        UKTraceBase.setBaseTrace(PageInfo.TP_COMMON_ACCOUNT_CENTER_PAGE, UKTraceInfo.TP_TRACE_ACCOUNT, clickKey, "");
    }
}
