/*
 * Static helpers for the chat module that classify business-type numbers and conversation IDs,
 * choose jump types, build location-bearing profile JSON, and read feature switches from remote
 * config JSON, SharedPreferences and the cached device location. Most methods first call
 * PatchProxy.proxy with their own numeric id, and when its result reports isSupported they return
 * that result in place of their own body. Config-backed getters keep their first parsed value in a
 * static field for the rest of the process, so later config changes are not seen; some also store
 * their default, others leave the field unset and parse again on the next call. Both location
 * methods share lastCoo and lastCity, which hold the last non-null cached position and city. Only
 * setNeedTransAction is synchronized.
 */
package ctrip.android.imkit.utils;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import ctrip.android.imbridge.CTIMHelperHolder;
import ctrip.android.imbridge.model.mobileconfig.ConfigModel;
import ctrip.android.imdomain.model.ChatStartOptions;
import ctrip.android.imkit.contract.ChatDetailContact;
import ctrip.android.imkit.mbconfig.SpecialJumpConfig;
import ctrip.android.imlib.sdk.implus.ai.RobotParam;
import ctrip.android.imlib.sdk.manager.IMCoreConfigManager;
import ctrip.android.imlib.sdk.utils.APPUtil;
import ctrip.android.imlib.sdk.utils.BaseContextUtil;
import ctrip.android.imlib.sdk.utils.IMLocaleUtil;
import ctrip.android.imlib.sdk.utils.SharedPreferencesUtil;
import ctrip.android.location.CTCoordinate2D;
import ctrip.android.location.CTCtripCity;
import ctrip.android.location.CTLocationUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.jivesoftware.smack.packet.id.StandardStanzaIdSource;

public class IMPlusUtil {
    /**
     * Handed to every PatchProxy.proxy call below; when the proxy reports isSupported, the method
     * returns the proxy's result and none of its own logic runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Starts true and changes only when setNeedTransAction finds a "switchOn" key in the stored
     * JSON.
     */
    private static boolean needTransAction = true;
    /**
     * For this and the other Boolean and Integer cache fields, null means the value has not been
     * read from config yet; once non-null it is returned without parsing again.
     */
    private static Boolean needRemoveBlanks;
    private static Boolean mediaDirectToAI;
    private static Boolean hideReadTagOnRobot;
    /**
     * Empty means unresolved, so getBigMenuUrl reads the config again on each call until a
     * non-empty URL is stored.
     */
    private static String bigMenuUrl = "";
    private static Boolean useNewUUIForVoIP;
    /**
     * Last non-null cached coordinate and first city entry, written by getCooForRobotParam and
     * addCoordinateToProfile and never cleared, so an older position is still reported after the
     * location cache empties.
     */
    private static CTCoordinate2D lastCoo;
    private static CTCtripCity.CityEntity lastCity;
    /**
     * Public, so a value set from outside is returned by getLLMBizType without touching config.
     */
    public static Integer defaultLLMBiztype;
    private static Integer llmAgentBtnBottom;
    private static List<Integer> llmBlockInAppPushBizTypes;
    private static List<Integer> llmFilterInCovBizTypes;

    /**
     * Loads the "filterBizTypeInCov" array from the LLM config once and caches it. With no config
     * model, or a parse that throws before the list is created, it falls back to a one-element
     * list holding 9001, which is immutable. An exception after the list is created, such as a
     * missing array or a non-Integer element, is swallowed and the list keeps whatever was added
     * so far, and that list is cached.
     */
    public static List<Integer> getLLMFilterInCovBizType() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], (Object) null, changeQuickRedirect, true, 39005, new Class[0]);
        if (result.isSupported) {
            return (List<Integer>) result.result;
        } else if (llmFilterInCovBizTypes != null) {
            return llmFilterInCovBizTypes;
        } else {
            ConfigModel configModel = IMCoreConfigManager.instance().getLLMConfig();
            if (configModel != null) {
                try {
                    JSONObject jsonObject = JSON.parseObject(configModel.configContent);
                    // Assigned to the static field before iterating so the lambda below can add to
                    // it directly.
                    llmFilterInCovBizTypes = new ArrayList();
                    jsonObject.getJSONArray("filterBizTypeInCov").forEach(bizType -> {
                        // Each element gets its own proxy check; when the proxy claims it, that
                        // element is not added.
                        if (!PatchProxy.proxy(new Object[]{bizType}, (Object) null, changeQuickRedirect, true, 39011, new Class[]{Object.class}).isSupported) {
                            llmFilterInCovBizTypes.add((Integer) bizType);
                        }
                    });
                } catch (Exception e) {
                }
            }
            // Example: getLLMConfig() returns null, the field is still null here, so the cached
            // list becomes [9001] for every later call.
            if (llmFilterInCovBizTypes == null) {
                llmFilterInCovBizTypes = Collections.singletonList(9001);
            }
            return llmFilterInCovBizTypes;
        }
    }

    /**
     * Same load-once pattern as getLLMFilterInCovBizType, reading the "pushBlackBizTypes" array,
     * with the same fallback to [9001] and the same caching of a list that is only partly filled
     * when an exception stops the loop.
     */
    public static List<Integer> getLLMBlockInAppPush() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], (Object) null, changeQuickRedirect, true, 39007, new Class[0]);
        if (result.isSupported) {
            return (List<Integer>) result.result;
        } else if (llmBlockInAppPushBizTypes != null) {
            return llmBlockInAppPushBizTypes;
        } else {
            ConfigModel configModel = IMCoreConfigManager.instance().getLLMConfig();
            if (configModel != null) {
                try {
                    JSONObject jsonObject = JSON.parseObject(configModel.configContent);
                    llmBlockInAppPushBizTypes = new ArrayList();
                    jsonObject.getJSONArray("pushBlackBizTypes").forEach(bizType -> {
                        if (!PatchProxy.proxy(new Object[]{bizType}, (Object) null, changeQuickRedirect, true, 39010, new Class[]{Object.class}).isSupported) {
                            llmBlockInAppPushBizTypes.add((Integer) bizType);
                        }
                    });
                } catch (Exception e) {
                }
            }
            if (llmBlockInAppPushBizTypes == null) {
                llmBlockInAppPushBizTypes = Collections.singletonList(9001);
            }
            return llmBlockInAppPushBizTypes;
        }
    }

    /**
     * Reads the integer "agentBtnBottom" once. A missing config, a missing key (getInteger yields
     * null) or a parse failure all end at 0, and that 0 is cached, so the config is not consulted
     * again in this process.
     */
    public static Integer getLLMBAgentBtnBottom() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], (Object) null, changeQuickRedirect, true, 39008, new Class[0]);
        if (result.isSupported) {
            return (Integer) result.result;
        } else if (llmAgentBtnBottom != null) {
            return llmAgentBtnBottom;
        } else {
            ConfigModel configModel = IMCoreConfigManager.instance().getLLMConfig();
            if (configModel != null) {
                try {
                    llmAgentBtnBottom = JSON.parseObject(configModel.configContent).getInteger("agentBtnBottom");
                } catch (Exception e) {
                }
            }
            if (llmAgentBtnBottom == null) {
                llmAgentBtnBottom = 0;
            }
            return llmAgentBtnBottom;
        }
    }

    /**
     * Returns "defaultLLMBizType" from the LLM config and caches it; when it cannot be read the
     * fallback 9001 is cached instead. Example: config {"defaultLLMBizType":9002} makes every
     * later call return 9002, even if the config changes afterwards.
     */
    public static int getLLMBizType() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], (Object) null, changeQuickRedirect, true, 39006, new Class[0]);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        } else if (defaultLLMBiztype != null) {
            return defaultLLMBiztype.intValue();
        } else {
            ConfigModel configModel = IMCoreConfigManager.instance().getLLMConfig();
            if (configModel != null) {
                try {
                    defaultLLMBiztype = JSON.parseObject(configModel.configContent).getInteger("defaultLLMBizType");
                } catch (Exception e) {
                }
            }
            if (defaultLLMBiztype == null) {
                defaultLLMBiztype = 9001;
            }
            return defaultLLMBiztype.intValue();
        }
    }

    /**
     * Builds the robot coordinate from the freshest cached location, falling back to the values
     * kept from earlier calls. Returns null only when neither a coordinate nor a city has ever
     * been seen; otherwise the missing half is left as null fields. Example: a coordinate is
     * cached but no city ever was, so longitude, latitude and coordinateType are set and cityId
     * and cityName are null.
     */
    public static RobotParam.Coordinate getCooForRobotParam() {
        String str = null;
        PatchProxyResult result = PatchProxy.proxy(new Object[0], (Object) null, changeQuickRedirect, true, 38988, new Class[0]);
        if (result.isSupported) {
            return (RobotParam.Coordinate) result.result;
        }
        CTCoordinate2D cachedCoordinate = CTLocationUtil.getCachedCoordinate();
        if (cachedCoordinate != null) {
            lastCoo = cachedCoordinate;
        }
        CTCtripCity cachedCity = CTLocationUtil.getCachedCtripCity();
        // Only the first city entry is used, and only when the list is non-empty and that entry is
        // non-null; otherwise the earlier lastCity is kept.
        if (!(cachedCity == null || Utils.emptyList(cachedCity.CityEntities) || cachedCity.CityEntities.get(0) == null)) {
            lastCity = cachedCity.CityEntities.get(0);
        }
        if (lastCity == null && lastCoo == null) {
            return null;
        }
        RobotParam.Coordinate coordinate = new RobotParam.Coordinate();
        coordinate.cityId = lastCity != null ? lastCity.CityID : null;
        coordinate.cityName = lastCity != null ? lastCity.CityName : null;
        coordinate.longitude = lastCoo != null ? String.valueOf(lastCoo.longitude) : null;
        coordinate.latitude = lastCoo != null ? String.valueOf(lastCoo.latitude) : null;
        // coordinateType is sent as the string form of its numeric getValue().
        if (lastCoo != null) {
            str = String.valueOf(lastCoo.coordinateType.getValue());
        }
        coordinate.coordinateType = str;
        return coordinate;
    }

    /**
     * Overload that passes needSendUserMessage as false.
     */
    public static String addCoordinateToProfile(String extInfo, String thirdPartyToken, String pageFrom, String userID) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{extInfo, thirdPartyToken, pageFrom, userID}, (Object) null, changeQuickRedirect, true, 38986, new Class[]{String.class, String.class, String.class, String.class});
        if (result.isSupported) {
            return (String) result.result;
        }
        return addCoordinateToProfile(extInfo, thirdPartyToken, pageFrom, userID, false);
    }

    /**
     * Merges location, app version and the caller's identifiers into a JSON profile string. It
     * refreshes lastCoo and lastCity the same way getCooForRobotParam does, so calling either
     * updates the state both read. A null or empty userProfile starts from an empty object; a
     * non-empty one must parse as JSON, since a parse exception is not caught here and leaves this
     * method.
     */
    public static String addCoordinateToProfile(String userProfile, String thirdPartyToken, String pageFrom, String userID, boolean needSendUserMessage) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{userProfile, thirdPartyToken, pageFrom, userID, new Byte(needSendUserMessage ? (byte) 1 : (byte) 0)}, (Object) null, changeQuickRedirect, true, 38987, new Class[]{String.class, String.class, String.class, String.class, Boolean.TYPE});
        if (result.isSupported) {
            return (String) result.result;
        }
        CTCoordinate2D cachedCoordinate = CTLocationUtil.getCachedCoordinate();
        if (cachedCoordinate != null) {
            lastCoo = cachedCoordinate;
        }
        CTCtripCity cachedCity = CTLocationUtil.getCachedCtripCity();
        if (!(cachedCity == null || Utils.emptyList(cachedCity.CityEntities) || cachedCity.CityEntities.get(0) == null)) {
            lastCity = cachedCity.CityEntities.get(0);
        }
        JSONObject jsonObject = new JSONObject();
        if (!TextUtils.isEmpty(userProfile)) {
            jsonObject = JSON.parseObject(userProfile);
        }
        // When parsing yields null, the input string is handed back with no fields added.
        if (jsonObject == null) {
            return userProfile;
        }
        // Keys of the same names already in the profile are overwritten; when no coordinate or
        // city has been seen, the location keys are put with null values.
        jsonObject.put("longitude", (Object) lastCoo != null ? String.valueOf(lastCoo.longitude) : null);
        jsonObject.put("latitude", (Object) lastCoo != null ? String.valueOf(lastCoo.latitude) : null);
        jsonObject.put("coordinate", (Object) lastCoo != null ? String.valueOf(lastCoo.coordinateType.getValue()) : null);
        jsonObject.put("cityId", (Object) lastCity != null ? lastCity.CityID : null);
        jsonObject.put("cityName", (Object) lastCity != null ? lastCity.CityName : null);
        jsonObject.put("appVersion", (Object) CTIMHelperHolder.getAppInfoHelper().getVersionName(BaseContextUtil.getApplicationContext()));
        jsonObject.put("thirdPartytoken", (Object) thirdPartyToken);
        jsonObject.put("pageFrom", (Object) pageFrom);
        // Stored as the integer 1 or 0, not as a JSON boolean.
        jsonObject.put("needSendUserMessage", (Object) Integer.valueOf(needSendUserMessage ? 1 : 0));
        // PageId and Locale are added only when APPUtil.isIBUAPP() is true, and PageId repeats
        // pageFrom.
        if (APPUtil.isIBUAPP()) {
            jsonObject.put("PageId", (Object) pageFrom);
            jsonObject.put("Locale", IMLocaleUtil.getLocale());
        }
        // Channel carries userID and is left out for a null or empty userID.
        if (!TextUtils.isEmpty(userID)) {
            jsonObject.put("Channel", userID);
        }
        return jsonObject.toString();
    }

    /**
     * Returns the same page name whatever bizType and jumpType are.
     */
    public static String changePageFrom(int bizType, int jumpType) {
        return "IM_CustomerServiceChat_pre";
    }

    /**
     * True when the type is in 1300–4000, equals 1101, or equals 9001; isIMPlusOld never
     * contributes because it returns false. Examples: 1101 → true, 1200 → false, 4000 → true, 4001
     * → false, 9001 → true.
     */
    public static boolean isBaseIMPlus(int bizType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(bizType)}, (Object) null, changeQuickRedirect, true, 38982, new Class[]{Integer.TYPE});
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        return isIMPlusNew(bizType) || isIMPlusOld(bizType) || isIMPlusLLM(bizType);
    }

    public static boolean isIMPlusNew(int bizType) {
        // Both ends of the range are inclusive.
        return (bizType >= 1300 && bizType <= 4000) || bizType == 1101;
    }

    private static boolean isIMPlusOld(int bizType) {
        return false;
    }

    public static boolean isIMPlusHotel(int bizType) {
        return bizType == 1003;
    }

    public static boolean isIMPlusLLM(int bizType) {
        return bizType == 9001;
    }

    public static boolean isIMPlusTour(int bizType) {
        return bizType == 1105 || bizType == 1115;
    }

    public static int flightVoIPVersion(int bizType) {
        return 0;
    }

    private static boolean isVacCustomChat(int bizType) {
        return bizType == 2103;
    }

    /**
     * Every business type except 2103 gets a close button.
     */
    public static boolean needCloseBtn(int bizType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(bizType)}, (Object) null, changeQuickRedirect, true, 39001, new Class[]{Integer.TYPE});
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        return !isVacCustomChat(bizType);
    }

    /**
     * Mutates and returns the same options object, or null when options is null. A special-jump
     * config entry whose jumpType is above 0 wins; otherwise getLocalDefaultJumpType picks a code
     * from vacType, falling back to serviceDirect.
     */
    public static ChatStartOptions generateJumpType(int vacType, ChatStartOptions options, int serviceDirect) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(vacType), options, new Integer(serviceDirect)}, (Object) null, changeQuickRedirect, true, 38984, new Class[]{Integer.TYPE, ChatStartOptions.class, Integer.TYPE});
        if (result.isSupported) {
            return (ChatStartOptions) result.result;
        } else if (options == null) {
            return null;
        } else {
            options.imPlusJumpType = serviceDirect;
            SpecialJumpConfig.SpecialJumpModel specialJumpModel = SpecialJumpConfig.checkJumpUrl(vacType);
            // A missing entry and a jumpType of 0 or below both go to the local table.
            if (specialJumpModel == null || specialJumpModel.jumpType <= 0) {
                options.imPlusJumpType = getLocalDefaultJumpType(vacType, serviceDirect);
                return options;
            }
            options.imPlusJumpType = specialJumpModel.jumpType;
            return options;
        }
    }

    /**
     * Maps a business type to a jump code by checking the Constants sets in a fixed order; the
     * first match wins, so a type present in several sets gets the earliest code. Base IM+ types
     * that match no set get Integer.MAX_VALUE, and any other type gets serviceDirect unchanged.
     */
    private static int getLocalDefaultJumpType(int vacType, int serviceDirect) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(vacType), new Integer(serviceDirect)}, (Object) null, changeQuickRedirect, true, 38985, new Class[]{Integer.TYPE, Integer.TYPE});
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        if (Constants.CONVERSATION_BIZ_TYPE_FLIGHT.contains(vacType)) {
            return 1;
        }
        if (Constants.CONVERSATION_BIZ_TYPE_HOTEL_AI.contains(vacType) || Constants.CONVERSATION_BIZ_TYPE_HOTEL_PAGE_AI.contains(vacType)) {
            return 2;
        }
        if (Constants.CONVERSATION_BIZ_TYPE_COMMON_AI.contains(vacType)) {
            return 3;
        }
        // 1115 is grouped with the pre-sale set and shares code 4.
        if (Constants.CONVERSATION_BIZ_TYPE_PRE_SALE.contains(vacType) || 1115 == vacType) {
            return 4;
        }
        if (Constants.CONVERSATION_BIZ_TYPE_APPLYING.contains(vacType)) {
            return 5;
        }
        // 1302 reaches code 6 only if none of the sets checked above holds it.
        if (1302 == vacType) {
            return 6;
        }
        if (1105 == vacType) {
            return 7;
        }
        if (Constants.CONVERSATION_BIZ_TYPE_EBK_TOUR.contains(vacType)) {
            return 8;
        }
        if (Constants.CONVERSATION_BIZ_TYPE_DOMESTI_BUS.contains(vacType)) {
            return 9;
        }
        // Example: a vacType of 2000 found in none of the sets above lies in 1300–4000, so it
        // yields Integer.MAX_VALUE rather than serviceDirect.
        if (isBaseIMPlus(vacType)) {
            return Integer.MAX_VALUE;
        }
        // Example: vacType 1000 found in no set and outside the base IM+ ranges returns
        // serviceDirect exactly as passed in.
        return serviceDirect;
    }

    /**
     * Chooses between two fixed order-list routes depending on APPUtil.isIBUAPP().
     */
    public static String getOrderListUrl() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], (Object) null, changeQuickRedirect, true, 39003, new Class[0]);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (APPUtil.isIBUAPP()) {
            return "/rn_my_myctrip/_crn_config?CRNModuleName=H5MyCtripInternational&CRNType=1&initialPage=OrderListPage";
        }
        return "/rn_myctrip_orders/_crn_config?CRNModuleName=H5MyCtrip-RN&CRNType=1&initialPage=OrderListPage";
    }

    public static String getOrderListUrlOld() {
        return "/myctrip/index.html#orders/allorders";
    }

    /**
     * Copies the boolean "switchOn" from the JSON stored under "key_save_im_plus_trans_switch"
     * into needTransAction. An empty stored value, JSON that fails to parse, or a missing
     * "switchOn" key leaves the current value, which starts as true. It has to run before
     * isNeedTransAction can report the stored setting.
     */
    public static synchronized void setNeedTransAction() {
        if (!PatchProxy.proxy(new Object[0], (Object) null, changeQuickRedirect, true, 38989, new Class[0]).isSupported) {
            String transInfo = (String) SharedPreferencesUtil.get(BaseContextUtil.getApplicationContext(), "key_save_im_plus_trans_switch", "");
            if (!TextUtils.isEmpty(transInfo)) {
                try {
                    JSONObject jsonObject = JSON.parseObject(transInfo);
                    if (jsonObject != null && jsonObject.containsKey("switchOn")) {
                        needTransAction = jsonObject.getBooleanValue("switchOn");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Returns the static flag as is, with no config read; it reflects only the last
     * setNeedTransAction call.
     */
    public static boolean isNeedTransAction() {
        return needTransAction;
    }

    /**
     * Base IM+ types return true unless they are in the pre-sale, applying or EBK tour sets, or
     * equal 1115; other types return true only for 1003 and 1105. Examples: 1003 is not base IM+
     * and returns true; 1200 is neither base IM+ nor listed, so it returns false.
     */
    public static boolean isIMPlusNeedUnlimitPush(int bizType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(bizType)}, (Object) null, changeQuickRedirect, true, 38983, new Class[]{Integer.TYPE});
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        } else if (isBaseIMPlus(bizType)) {
            return (Constants.CONVERSATION_BIZ_TYPE_PRE_SALE.contains(bizType) || Constants.CONVERSATION_BIZ_TYPE_APPLYING.contains(bizType) || bizType == 1115 || Constants.CONVERSATION_BIZ_TYPE_EBK_TOUR.contains(bizType)) ? false : true;
        } else {
            if (bizType == 1003) {
                return true;
            }
            if (bizType == 1105) {
                return true;
            }
            return false;
        }
    }

    /**
     * Reads "isOpen" from the "IM_Remove_Blanks_For_Text" mobile config. Only a value that was
     * actually found is cached; a missing model, bad JSON or missing key return the default true
     * without storing it, so the next call reads the config again.
     */
    public static boolean needRemoveBlanks() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], (Object) null, changeQuickRedirect, true, 38990, new Class[0]);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        } else if (needRemoveBlanks != null) {
            return needRemoveBlanks.booleanValue();
        } else {
            ConfigModel configModel = CTIMHelperHolder.getMobileConfigHelper().getMobileConfigModelByCategory("IM_Remove_Blanks_For_Text");
            try {
                JSONObject jsonObject = JSON.parseObject(configModel.configContent);
                if (jsonObject != null && jsonObject.containsKey("isOpen")) {
                    needRemoveBlanks = Boolean.valueOf(jsonObject.getBooleanValue("isOpen"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (needRemoveBlanks == null) {
                return true;
            }
            return needRemoveBlanks.booleanValue();
        }
    }

    /**
     * Reads "mediaMsgDirectToAI" from the common config; only an explicit false returns false. As
     * in needRemoveBlanks, the default is not cached, so an absent key means the config is parsed
     * on every call.
     */
    public static boolean mediaDirectToAI() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], (Object) null, changeQuickRedirect, true, 38991, new Class[0]);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        } else if (mediaDirectToAI != null) {
            return mediaDirectToAI.booleanValue();
        } else {
            ConfigModel configModel = IMCoreConfigManager.instance().getCommonConfig();
            try {
                JSONObject jsonObject = JSON.parseObject(configModel.configContent);
                if (jsonObject != null && jsonObject.containsKey("mediaMsgDirectToAI")) {
                    mediaDirectToAI = Boolean.valueOf(jsonObject.getBooleanValue("mediaMsgDirectToAI"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Both an unresolved null and a stored true give true.
            if (mediaDirectToAI == null || mediaDirectToAI.booleanValue()) {
                return true;
            }
            return false;
        }
    }

    /**
     * Experiment flag from the "IMExpTestResult" preferences; true only for the exact,
     * case-sensitive value "B", and the key defaults to "A" when missing. Read fresh on every
     * call.
     */
    public static boolean isFAQActionB() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], (Object) null, changeQuickRedirect, true, 38994, new Class[0]);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        return "B".equals(BaseContextUtil.getApplicationContext().getSharedPreferences("IMExpTestResult", 0).getString("chatFAQAction", "A"));
    }

    /**
     * Returns the raw "chatProcessNew" value from the same preferences, "A" when absent, with no
     * caching.
     */
    public static String getProcessNewVersion2() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], (Object) null, changeQuickRedirect, true, 38993, new Class[0]);
        if (result.isSupported) {
            return (String) result.result;
        }
        return BaseContextUtil.getApplicationContext().getSharedPreferences("IMExpTestResult", 0).getString("chatProcessNew", "A");
    }

    /**
     * Reads "bigMenuUrl" from the common config and keeps it once non-empty. A missing config, bad
     * JSON or missing key leave the field as it was, and a key whose value is null stores null, so
     * the result can be empty or null and the lookup is repeated on the next call.
     */
    public static String getBigMenuUrl() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], (Object) null, changeQuickRedirect, true, 38992, new Class[0]);
        if (result.isSupported) {
            return (String) result.result;
        } else if (!TextUtils.isEmpty(bigMenuUrl)) {
            return bigMenuUrl;
        } else {
            ConfigModel configModel = IMCoreConfigManager.instance().getCommonConfig();
            try {
                JSONObject jsonObject = JSON.parseObject(configModel.configContent);
                if (jsonObject != null && jsonObject.containsKey("bigMenuUrl")) {
                    bigMenuUrl = jsonObject.getString("bigMenuUrl");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return bigMenuUrl;
        }
    }

    /**
     * Inverts "showReciptSwitch": a config value of true returns false. A missing key reads as
     * false and so caches true; a missing config or failed parse also caches true. Example:
     * {"showReciptSwitch":true} caches false for the rest of the process.
     */
    public static boolean hideReadTagOnRobot() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], (Object) null, changeQuickRedirect, true, 38995, new Class[0]);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        } else if (hideReadTagOnRobot != null) {
            return hideReadTagOnRobot.booleanValue();
        } else {
            ConfigModel configModel = IMCoreConfigManager.instance().getCommonConfig();
            if (configModel != null) {
                try {
                    hideReadTagOnRobot = Boolean.valueOf(!JSON.parseObject(configModel.configContent).getBooleanValue("showReciptSwitch"));
                } catch (Exception e) {
                }
            }
            if (hideReadTagOnRobot == null) {
                hideReadTagOnRobot = true;
            }
            return hideReadTagOnRobot.booleanValue();
        }
    }

    /**
     * True only when the conversation ID equals "1118" (case-insensitive; a null ID gives false)
     * and couldInviteAndRemoveInConfig allows it.
     */
    public static boolean checkNeedInviteAndRemove(String conversationID) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{conversationID}, (Object) null, changeQuickRedirect, true, 38997, new Class[]{String.class});
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        return "1118".equalsIgnoreCase(conversationID) && couldInviteAndRemoveInConfig();
    }

    /**
     * Reads "needInvite" from the "IM_Group_Member_Invite" config with org.json on every call,
     * with no caching. A missing model, missing key or parse failure all leave the default true.
     */
    private static boolean couldInviteAndRemoveInConfig() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], (Object) null, changeQuickRedirect, true, 39002, new Class[0]);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        boolean couldInviteAndRemove = true;
        try {
            ConfigModel configModel = CTIMHelperHolder.getMobileConfigHelper().getMobileConfigModelByCategory("IM_Group_Member_Invite");
            if (configModel != null) {
                couldInviteAndRemove = new org.json.JSONObject(configModel.configContent).optBoolean("needInvite", true);
            }
        } catch (Exception e) {
        }
        return couldInviteAndRemove;
    }

    /**
     * Matches the conversation ID "1201"; a null ID returns false.
     */
    public static boolean isSpotGroupChat(String conversationID) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{conversationID}, (Object) null, changeQuickRedirect, true, 38999, new Class[]{String.class});
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        return String.valueOf(1201).equalsIgnoreCase(conversationID);
    }

    /**
     * Matches the conversation ID "1202"; a null ID returns false.
     */
    public static boolean isSpotPrivateChat(String conversationID) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{conversationID}, (Object) null, changeQuickRedirect, true, 39000, new Class[]{String.class});
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        return String.valueOf(1202).equalsIgnoreCase(conversationID);
    }

    /**
     * False for three special conversations: "1118" while the invite config allows it, "1201" and
     * "1202"; every other ID, null included, returns true. Example: "1118" with needInvite false
     * in config fails checkNeedInviteAndRemove, matches neither spot ID, and returns true.
     */
    public static boolean checkCanGotoPersonDetail(String conversationID) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{conversationID}, (Object) null, changeQuickRedirect, true, 38998, new Class[]{String.class});
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        } else if (checkNeedInviteAndRemove(conversationID)) {
            return false;
        } else {
            if (isSpotPrivateChat(conversationID)) {
                return false;
            }
            if (isSpotGroupChat(conversationID)) {
                return false;
            }
            return true;
        }
    }

    /**
     * Examples: 0 and negative values → false, 5 → false, 6 → true.
     */
    public static boolean needCallStartChat(int bizType) {
        return bizType > 0 && bizType != 5;
    }

    /**
     * Inverts "oldVoipUui", so a false or absent key returns true. A parsed value is cached; a
     * missing config or failed parse returns true without caching, so the config is read again on
     * the next call.
     */
    public static boolean useNewUUIForVoIP() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], (Object) null, changeQuickRedirect, true, 38996, new Class[0]);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        } else if (useNewUUIForVoIP != null) {
            return useNewUUIForVoIP.booleanValue();
        } else {
            ConfigModel configModel = IMCoreConfigManager.instance().getCommonConfig();
            if (configModel != null) {
                try {
                    useNewUUIForVoIP = Boolean.valueOf(!JSON.parseObject(configModel.configContent).getBooleanValue("oldVoipUui"));
                } catch (Exception e) {
                }
            }
            if (useNewUUIForVoIP == null) {
                return true;
            }
            return useNewUUIForVoIP.booleanValue();
        }
    }

    // Adds a set of sample custom card messages to the chat for manual UI checks.
    public static void functionTest(ChatDetailContact.IPresenter presenter) {
        // Each card is added in its own try block, so a JSON error in one still lets the others be
        // added. Every message gets a fresh stanza id from StandardStanzaIdSource.DEFAULT, and all
        // of them use the sender "_imbot123456789" and false as the final argument.
        if (!PatchProxy.proxy(new Object[]{presenter}, (Object) null, changeQuickRedirect, true, 39009, new Class[]{ChatDetailContact.IPresenter.class}).isSupported) {
            try {
                presenter.addUICustomMessage("浮层答案", "CBZ04", false, "_imbot123456789", StandardStanzaIdSource.DEFAULT.getNewStanzaId(), new org.json.JSONObject("{\"answer\":\"[表单类型答案话术？]\",\"decorates\":[{\"idx\":0,\"number\":0,\"type\":1,\"text\":\"\",\"tag\":\"ftcard\",\"children\":[{\"idx\":0,\"number\":0,\"type\":1,\"text\":\"\",\"tag\":\"fi\",\"children\":[{\"idx\":0,\"number\":0,\"type\":1,\"text\":\"\",\"tag\":\"sld\",\"attrs\":{\"max-check\":\"1\",\"title\":\"Jane Doe\",\"data\":\"{\\\"items\\\":[{\\\"icon\\\":\\\"ztt1\\\",\\\"txt\\\":\\\"5 KG\\\",\\\"desc\\\":\\\"$10\\\",\\\"checked\\\":\\\"1\\\",\\\"id\\\":\\\"ztt1\\\",\\\"data\\\":\\\"ztt1\\\",\\\"disable\\\":\\\"\\\",\\\"tip\\\":\\\"limited 5KG\\\",\\\"toast\\\":\\\"selected ztt1\\\"},{\\\"icon\\\":\\\"ztt2\\\",\\\"txt\\\":\\\"10 KG\\\",\\\"desc\\\":\\\"$20\\\",\\\"id\\\":\\\"ztt2\\\",\\\"data\\\":\\\"ztt2\\\",\\\"disable\\\":\\\"1\\\",\\\"tip\\\":\\\"limited 5KG\\\",\\\"toast\\\":\\\"disabled ztt2\\\"}]}\"},\"link\":{\"type\":\"sld1_type\",\"url\":\"sld1_url\",\"data\":\"sld1_data\",\"dataId\":\"sld1_dataId\"}},{\"idx\":1,\"number\":0,\"type\":1,\"text\":\"\",\"tag\":\"sld\",\"attrs\":{\"max-check\":\"1\",\"title\":\"John Roe\",\"data\":\"{\\\"items\\\":[{\\\"icon\\\":\\\"cq1\\\",\\\"txt\\\":\\\"5 KG\\\",\\\"desc\\\":\\\"$10\\\",\\\"id\\\":\\\"cq1\\\",\\\"data\\\":\\\"cq1\\\",\\\"disable\\\":\\\"\\\",\\\"tip\\\":\\\"limited 5KG\\\",\\\"toast\\\":\\\"selected cq1\\\"},{\\\"icon\\\":\\\"cq2\\\",\\\"txt\\\":\\\"10 KG\\\",\\\"desc\\\":\\\"$20\\\",\\\"id\\\":\\\"cq2\\\",\\\"data\\\":\\\"cq2\\\",\\\"disable\\\":\\\"1\\\",\\\"tip\\\":\\\"limited 10KG\\\",\\\"toast\\\":\\\"disabled cq2\\\"}]}\"},\"link\":{\"type\":\"sld2_type\",\"url\":\"sld2_url\",\"data\":\"sld2_data\",\"dataId\":\"sld2_dataId\"}}],\"attrs\":{\"title\":\"1 Shanghai-HongKong\",\"sub-title\":\"The total weight cannot exceed 20 kg per adults\"}},{\"idx\":1,\"number\":0,\"type\":1,\"text\":\"\",\"tag\":\"fi\",\"children\":[{\"idx\":0,\"number\":0,\"type\":1,\"text\":\"\",\"tag\":\"numput\",\"attrs\":{\"icon\":\"http://pack.jpg\",\"unit\":\"KG\",\"edit-title\":\"输入行李\"},\"link\":{\"type\":\"sld3_type\",\"url\":\"sld3_url\",\"data\":\"sld3_data\",\"dataId\":\"sld3_dataId\"}}],\"attrs\":{\"title\":\"2 HongKong-Shanghai\",\"sub-title\":\"The total weight cannot exceed 20 kg per adults\"}}],\"attrs\":{\"title\":\"Please select the passengers to whom you want to add baggage allowance\",\"template\":\"AICARD_FTCARD_SBT\",\"btns\":\"[{\\\"txt\\\":\\\"提交\\\",\\\"attrs\\\":{\\\"hidden\\\":\\\"false\\\",\\\"form-type\\\":\\\"submit\\\"},\\\"link\\\":{\\\"type\\\":\\\"CBK\\\",\\\"url\\\":\\\"btn1_url\\\",\\\"data\\\":\\\"btn1_data\\\"}},{\\\"txt\\\":\\\"重来\\\",\\\"attrs\\\":{\\\"hidden\\\":\\\"false\\\",\\\"form-type\\\":\\\"close\\\"},\\\"link\\\":{\\\"type\\\":\\\"CBK\\\",\\\"url\\\":\\\"btn2_url\\\",\\\"data\\\":\\\"btn2_data\\\"}}]\"}}]}"), false);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                presenter.addUICustomMessage("浮层答案", "CBZ04", false, "_imbot123456789", StandardStanzaIdSource.DEFAULT.getNewStanzaId(), new org.json.JSONObject("{\"answer\":\"[表单类型答案话术？]\",\"decorates\":[{\"idx\":0,\"number\":0,\"type\":1,\"text\":\"\",\"tag\":\"ftcard\",\"children\":[{\"idx\":0,\"number\":0,\"type\":1,\"text\":\"\",\"tag\":\"fi\",\"children\":[{\"idx\":0,\"number\":0,\"type\":1,\"text\":\"\",\"tag\":\"txtput\",\"attrs\":{\"format\":\"CPHONE\",\"country-no\":\"86\",\"placeholder\":\"请输入号码\",\"edit-title\":\"手机号\"},\"link\":{\"type\":\"sld3_type\",\"url\":\"sld3_url\",\"data\":\"sld3_data\",\"dataId\":\"sld3_dataId\"}}],\"attrs\":{\"title\":\"2 HongKong-Shanghai\",\"sub-title\":\"The total weight cannot exceed 20 kg per adults\"}},{\"idx\":1,\"number\":0,\"type\":1,\"text\":\"\",\"tag\":\"fi\",\"children\":[{\"idx\":0,\"number\":0,\"type\":1,\"text\":\"\",\"tag\":\"txtput\",\"attrs\":{\"format\":\"MAIL\",\"placeholder\":\"请输入邮箱\",\"edit-title\":\"邮箱\"},\"link\":{\"type\":\"sld3_type\",\"url\":\"sld3_url\",\"data\":\"sld3_data\",\"dataId\":\"sld3_dataId\"}}],\"attrs\":{\"title\":\"2 HongKong-Shanghai\",\"sub-title\":\"The total weight cannot exceed 20 kg per adults\"}}],\"attrs\":{\"title\":\"Please select the passengers to whom you want to add baggage allowance\",\"sub-title\":\"Please select the passengers to whom you want to add baggage allowance\",\"template\":\"AICARD_FTCARD_SBT\",\"btns\":\"[{\\\"txt\\\":\\\"提交\\\",\\\"attrs\\\":{\\\"hidden\\\":\\\"false\\\",\\\"form-type\\\":\\\"submit\\\"},\\\"link\\\":{\\\"type\\\":\\\"CBK\\\",\\\"url\\\":\\\"btn1_url\\\",\\\"data\\\":\\\"btn1_data\\\"}},{\\\"txt\\\":\\\"重来\\\",\\\"attrs\\\":{\\\"hidden\\\":\\\"false\\\",\\\"form-type\\\":\\\"close\\\"},\\\"link\\\":{\\\"type\\\":\\\"CBK\\\",\\\"url\\\":\\\"btn2_url\\\",\\\"data\\\":\\\"btn2_data\\\"}}]\"}}]}"), false);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            try {
                presenter.addUICustomMessage("浮层答案", "CBZ04", false, "_imbot123456789", StandardStanzaIdSource.DEFAULT.getNewStanzaId(), new org.json.JSONObject("{\"answer\":\"请输入文本\\n\\n\",\"decorates\":[{\"idx\":0,\"number\":0,\"type\":1,\"text\":\"请输入文本\",\"tag\":\"ftcard\",\"children\":[{\"idx\":0,\"number\":0,\"type\":1,\"text\":\"FI层内容\",\"tag\":\"fi\",\"children\":[{\"idx\":0,\"number\":0,\"type\":1,\"text\":\"回显文本\",\"tag\":\"txtput\",\"attrs\":{\"format\":\"TEXT\",\"placeholder\":\"请输入文本\",\"max-len\":\"10\",\"data\":\"\"},\"link\":{\"url\":\"bcmd\",\"type\":\"FVAL\",\"data\":\"#SET_SLT{Id:1779,Val:$$VAL$$,ValId:$$VAL$$}#SET_SLT{Id:1772,Val:邮箱,ValId:3}\",\"dataId\":\"_2\"}},{\"idx\":1,\"number\":0,\"type\":1,\"text\":\"回显长文本\",\"tag\":\"input\",\"attrs\":{\"placeholder\":\"请输入长文本\",\"max-len\":\"12\",\"data\":\"\"},\"link\":{\"url\":\"bcmd\",\"type\":\"FVAL\",\"data\":\"#SET_SLT{Id:1779,Val:$$VAL$$,ValId:$$VAL$$}#SET_SLT{Id:1772,Val:邮箱,ValId:3}\",\"dataId\":\"_2\"}}],\"attrs\":{\"title\":\"FI层title\",\"sub-title\":\"FI层subTitle\",\"data\":\"\"}}],\"attrs\":{\"template\":\"AICARD_FTCARD_SBT\",\"btns\":\"[{\\\"txt\\\":\\\"下一步\\\",\\\"type\\\":\\\"BTN\\\",\\\"dataType\\\":\\\"\\\",\\\"data\\\":\\\"\\\",\\\"attrs\\\":{\\\"auto-pop\\\":\\\"0\\\",\\\"form-type\\\":\\\"submit\\\",\\\"primary\\\":\\\"1\\\"},\\\"link\\\":{\\\"url\\\":\\\"bkvd\\\",\\\"type\\\":\\\"FSBT\\\",\\\"data\\\":\\\"#SET_ITN{Id:1093}\\\",\\\"dataId\\\":\\\"_3\\\"},\\\"ext\\\":\\\"\\\"}]\",\"title\":\"请输入文本\",\"data\":\"\"}},{\"idx\":1,\"number\":0,\"type\":0,\"text\":\"\\n\\n\"}]}"), false);
            } catch (Exception e3) {
                e3.printStackTrace();
            }
            try {
                org.json.JSONObject jSONObject = new org.json.JSONObject("{\"title\":\"进入大图沉浸讲解模式进入大图沉浸讲解模式进入大图沉浸讲解模式进入大图沉浸讲解模式进入大图沉浸讲解模式进入大图沉浸讲解模式进入大图沉浸讲解模式\",\"desc\":\"为您提供详细的北京路线讲解，随时解答您的疑惑为您提供详细的北京路线讲解，文本的极限最多三行最多三行最多三行最多三行最多三行最多三行最多三行最多三行最多三行最多三行最多三行超出\",\"prodId\":\"产品、内容等id，业务反查数据使用\",\"img1\":\"http://pic.example/platform/h5/im/imyoyogif220x220/im_emoji_youyou_hug.gif\",\"img2\":\"https://dimg.example/images/1ms4x1200003ni6u75BA2.gif\",\"img\":\"https://dimg.example/images/1ms5n1200003ncz1652D8.gif\",\"btn\":{\"text\":\"开始讲解\",\"senderUrl\":{\"app\":\"https://m.travel.example\",\"online\":\"\",\"h5\":\"\"},\"receiverUrl\":{\"app\":\"\",\"online\":\"\",\"h5\":\"\"}}}");
                // The same JSON object is added a second time, with only the third argument
                // changed from false to true.
                presenter.addUICustomMessage("讲解卡片", "CBZ83", false, "_imbot123456789", StandardStanzaIdSource.DEFAULT.getNewStanzaId(), jSONObject, false);
                presenter.addUICustomMessage("讲解卡片", "CBZ83", true, "_imbot123456789", StandardStanzaIdSource.DEFAULT.getNewStanzaId(), jSONObject, false);
            } catch (Exception e4) {
                e4.printStackTrace();
            }
            try {
                // Uses the message type "local_CBZ26" instead of a plain CBZ code.
                presenter.addUICustomMessage("抢购优惠", "local_CBZ26", false, "_imbot123456789", StandardStanzaIdSource.DEFAULT.getNewStanzaId(), new org.json.JSONObject("{\"cardTitle\":\"营销卡片消息标题\",\"activityId\":\"活动id\",\"promotionTitle\":\"营销产品标题-全部房型满199立减30\",\"promotionDesp\":\"营销产品描述-业务自己处理换行，最多支持5行最多支持5行最多支持5行最多支持5行最多支持5行最多支持5行最多支持5行\",\"promotionImg\":\"\",\"startTime\":\"1750227600000\",\"endTime\":\"1750227900000\",\"btnList\":[{\"btnTitle\":\"按钮标题\",\"jumpUrl\":{\"app\":\"https://m.travel.example\",\"online\":\"online端落地页链接\",\"web\":\"H5端落地页链接\"}}]}"), false);
            } catch (Exception e5) {
                e5.printStackTrace();
            }
        }
    }

    /**
     * Adds "sourcetid" and "chatTransferFrom" to the extInfo JSON, overwriting any existing keys
     * of those names. Null or empty extInfo is returned as given, and any failure while parsing or
     * writing returns the original string unchanged, so the result is null only when extInfo was
     * null.
     */
    public static String appendMsgIdAndTransferFromToData(String extInfo, String messageId, String from) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{extInfo, messageId, from}, (Object) null, changeQuickRedirect, true, 39004, new Class[]{String.class, String.class, String.class});
        if (result.isSupported) {
            return (String) result.result;
        } else if (TextUtils.isEmpty(extInfo)) {
            return extInfo;
        } else {
            try {
                JSONObject jsonObject = JSON.parseObject(extInfo);
                jsonObject.put("sourcetid", (Object) messageId);
                jsonObject.put("chatTransferFrom", (Object) from);
                return jsonObject.toString();
            } catch (Exception e) {
                return extInfo;
            }
        }
    }
}
