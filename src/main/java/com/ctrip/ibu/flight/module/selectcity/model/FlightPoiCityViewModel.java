/*
 * Turns POI search results into flat rows that the list can show and track. The PoiResult form of
 * convertEntity builds a title row (itemType 0), and the PoiChildResult form builds a child row
 * (itemType 1) that copies its parent's index, id and dataType for tracking. Private helpers build
 * the display text: a code prefix, a country or province subtitle, and a distance label in the
 * user's unit. Every method except convertType first calls PatchProxy with changeQuickRedirect,
 * and when the proxy result is supported it returns that result instead of running its own body.
 */
package com.ctrip.ibu.flight.module.selectcity.model;

import android.text.TextUtils;

import com.ctrip.ibu.flight.business.jmodel.PoiChildResult;
import com.ctrip.ibu.flight.business.jmodel.PoiResult;
import com.ctrip.ibu.localization.Shark;
import com.ctrip.ibu.localization.l10n.measurement.L10nMeasurement;
import com.ctrip.ibu.localization.l10n.number.L10nNumberManager;
import com.ctrip.ibu.localization.l10n.number.factory.NumberFormatFactory;
import com.ctrip.ibu.localization.l10n.support.I10nStoreManager;
import com.ctrip.ibu.utility.ListUtil;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * New POI search view model
 */
public class FlightPoiCityViewModel {

    /**
     * Row icon codes, which differ from the server dataType values; convertType maps between them,
     * so that airport dataType 5 becomes icon 4.
     */
    public static final int ICON_TYPE_AIRPORT = 4; //机场
    public static final int ICON_TYPE_AREA = 5; //区域
    public static final int ICON_TYPE_CITY = 6; //城市
    public static final int ICON_TYPE_COUNTRY = 3; //国家
    public static final int ICON_TYPE_NO_AIRPORT = 9; //暂无机场
    public static final int ICON_TYPE_PROVINCE = 7; //省份
    public static final int ICON_TYPE_SCENIC = 8; //景点
    /**
     * The two private codes are used only for child rows: NEAR when the child has a positive
     * distance, BELONG otherwise.
     */
    private static final int ICON_TYPE_BELONG = 1; //归属地 显示国推
    private static final int ICON_TYPE_NEAR = 2; //附近 /含距离显示

    // Robust hot-patch redirect
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * A single list row that carries display text, selection data and the context-tracking fields
     * (the f-prefixed fields come from the title result, the s-prefixed ones from the child);
     * fields not set by a convertEntity overload keep their Java defaults.
     */
    public static class PoiSearchShowEntity implements Serializable {
        @Expose
        @SerializedName("titleTraceIndex")
        public int titleTraceIndex;
        @Expose
        @SerializedName("subTraceIndex")
        public int subTraceIndex;
        // 是否可选
        @Expose
        @SerializedName("isCanSelect")
        public boolean isCanSelect = false;
        // 业务线路icon type
        @Expose
        @SerializedName("iconType")
        public int iconType = 0;
        //原城市名称
        @Expose
        @SerializedName("originContent")
        public String originContent;
        // 文案内容
        @Expose
        @SerializedName("content")
        public String content;
        // 子文案内容
        @Expose
        @SerializedName("subContent")
        public String subContent;
        //英文code
        @Expose
        @SerializedName("keyCode")
        String keyCode;
        //距离文案
        @Expose
        @SerializedName("rightContent")
        public String rightContent;
        // 0 标题项, 1 子项
        @Expose
        @SerializedName("itemType")
        public int itemType;
        @Expose
        @SerializedName("cityCode")
        public String cityCode;
        //城市名称
        @Expose
        @SerializedName("cityName")
        public String cityName;
        @Expose
        @SerializedName("airportCode")
        public String airportCode;
        //当前item是否是国际
        @Expose
        @SerializedName("isIntl")
        public boolean isIntl;
        @Expose
        @SerializedName("timeZone")
        public int timeZone;
        @Expose
        @SerializedName("findex")
        public int findex;
        //上下文埋点，操作点
        @Expose
        @SerializedName("keyWord")
        public String keyWord;
        //-------------------上下文埋点-----------------------
        @Expose
        @SerializedName("sindex")
        public int sindex;
        @Expose
        @SerializedName("fdatatype")
        public int fdatatype;
        @Expose
        @SerializedName("sdatatype")
        public int sdatatype;
        @Expose
        @SerializedName("fid")
        public long fid;
        @Expose
        @SerializedName("sid")
        public long sid;
        @Expose
        @SerializedName("itermname")
        public String itermname;
        @Expose
        @SerializedName("itermcode")
        public String itermcode;
        //虚拟的省份,会有子item
        @Expose
        @SerializedName("childResults")
        public ArrayList<PoiChildResult> childResults;
        @Expose
        @SerializedName("countryCode")
        public String countryCode;
        @Expose
        @SerializedName("countryName")
        public String countryName;
        //虚拟的省份item传递子个城市cityCode
        @Expose
        @SerializedName("mainCityCode")
        public String mainCityCode;
        @Expose
        @SerializedName("mainCityName")
        public String mainCityName;
    }

    public ArrayList<PoiResult> originResults;
    public ArrayList<PoiSearchShowEntity> showEntities;

    /**
     * Builds a title row from a search result, leaving the child-only tracking fields at 0, and
     * selectable only when isCanSelect equals 1.
     */
    public static PoiSearchShowEntity convertEntity(PoiResult result, String keyword, int traceIndex) {
        // Asks the patch proxy first and returns its result if a replacement is supported; the
        // same check opens the other patched methods.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{result, keyword, new Integer(traceIndex)}, null, changeQuickRedirect, true, 4090, new Class[]{PoiResult.class, String.class, Integer.TYPE});
        if (proxyResult.isSupported) {
            return (PoiSearchShowEntity) proxyResult.result;
        }
        PoiSearchShowEntity entity = new PoiSearchShowEntity();
        entity.titleTraceIndex = traceIndex;
        entity.isCanSelect = result.isCanSelect == 1;
        entity.iconType = convertType(result.dataType);
        entity.originContent = result.name;
        entity.content = getTitleContent(result);
        entity.subContent = getTitleSubContent(result, entity.iconType);
        entity.keyCode = getTitleCode(result);
        entity.itemType = 0;
        entity.cityName = result.cityName;
        // isDomestic 0 marks a row as international, and any other value marks it as domestic.
        entity.isIntl = result.isDomestic == 0;
        entity.keyWord = keyword;
        entity.countryCode = result.countryCode;
        entity.countryName = result.countryName;
        // For dataType 7 the row's cityCode is the virtual region code, while the real cityCode
        // and cityName move into mainCityCode and mainCityName, which stay null for other types.
        entity.cityCode = result.dataType == 7 ? result.virtualRegionCode : result.cityCode;
        entity.airportCode = result.airportCode;
        entity.timeZone = result.timeZone;
        entity.findex = result.index;
        entity.sindex = 0;
        entity.fdatatype = result.dataType;
        entity.sdatatype = 0;
        entity.fid = result.id;
        entity.sid = 0;
        entity.itermname = result.name;
        entity.itermcode = getTitleCode(result);
        entity.mainCityCode = result.dataType == 7 ? result.cityCode : null;
        entity.mainCityName = result.dataType == 7 ? result.cityName : null;
        entity.childResults = result.virtualChildResults;
        return entity;
    }

    /**
     * Builds a child row under titleResult; a child row is always selectable, and its tracking
     * pairs the title's index, id and dataType with the child's own values.
     */
    public static PoiSearchShowEntity convertEntity(PoiChildResult subResult, String keyword, PoiResult titleResult, int titleTraceIndex, int subTraceIndex) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{subResult, keyword, titleResult, new Integer(titleTraceIndex), new Integer(subTraceIndex)}, null, changeQuickRedirect, true, 4091, new Class[]{PoiChildResult.class, String.class, PoiResult.class, Integer.TYPE, Integer.TYPE});
        if (proxyResult.isSupported) {
            return (PoiSearchShowEntity) proxyResult.result;
        }
        PoiSearchShowEntity entity = new PoiSearchShowEntity();
        entity.titleTraceIndex = titleTraceIndex;
        entity.subTraceIndex = subTraceIndex;
        entity.isCanSelect = true;
        entity.iconType = subResult.distance > 0 ? ICON_TYPE_NEAR : ICON_TYPE_BELONG;
        entity.originContent = subResult.name;
        entity.content = getSubTitleContent(subResult);
        entity.keyCode = getSubTitleCode(subResult);
        entity.itemType = 1;
        // rightContent stays null unless the distance is positive, so rows without a distance show
        // no right-side text.
        if (subResult.distance > 0) {
            entity.rightContent = getDistanceShowTextUsingKM(subResult.distance);
        }
        entity.cityName = subResult.cityName;
        entity.isIntl = subResult.isDomestic == 0;
        entity.keyWord = keyword;
        entity.cityCode = subResult.cityCode;
        entity.airportCode = subResult.airportCode;
        entity.timeZone = subResult.timeZone;
        entity.findex = titleResult.index;
        entity.sindex = subResult.index;
        entity.fdatatype = titleResult.dataType;
        entity.sdatatype = subResult.dataType;
        entity.fid = titleResult.id;
        entity.sid = subResult.id;
        entity.itermname = subResult.name;
        entity.itermcode = getSubTitleCode(subResult);
        return entity;
    }

    /**
     * Returns cityCode for dataType 3 and airportCode for dataType 5, when that code is non-empty;
     * otherwise it returns an empty string, never null.
     */
    private static String getTitleCode(PoiResult poiResult) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{poiResult}, null, changeQuickRedirect, true, 4095, new Class[]{PoiResult.class});
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        String subTitle = "";
        if (poiResult.dataType == 3 && !TextUtils.isEmpty(poiResult.cityCode)) {
            subTitle = poiResult.cityCode;
        } else if (poiResult.dataType == 5 && !TextUtils.isEmpty(poiResult.airportCode)) {
            subTitle = poiResult.airportCode;
        }
        return subTitle;
    }

    /**
     * Builds the title text. For example, dataType 5 with airportCode "ABC" and name "N" gives
     * "ABC N". dataType 7 with child cities A and B gives "N(A, B)". Any other case, including a
     * type 3 or 5 whose code is empty, gives just the name.
     */
    private static String getTitleContent(PoiResult poiResult) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{poiResult}, null, changeQuickRedirect, true, 4094, new Class[]{PoiResult.class});
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        String subTitle;
        if (poiResult.dataType == 3 && !TextUtils.isEmpty(poiResult.cityCode)) {
            subTitle = poiResult.cityCode + " " + poiResult.name;
        } else if (poiResult.dataType == 5 && !TextUtils.isEmpty(poiResult.airportCode)) {
            subTitle = poiResult.airportCode + " " + poiResult.name;
        } else if (poiResult.dataType == 7 && ListUtil.hasItems(poiResult.virtualChildResults)) {
            StringBuilder subCityBuilder = new StringBuilder();
            // No space goes before the opening parenthesis here, unlike the mapWord suffix added
            // below.
            subCityBuilder.append(poiResult.name + "(");
            for (int i = 0; i < poiResult.virtualChildResults.size(); i++) {
                subCityBuilder.append(poiResult.virtualChildResults.get(i).cityName);
                if (i != poiResult.virtualChildResults.size() - 1) {
                    subCityBuilder.append(", ");
                }
            }
            subCityBuilder.append(")");
            subTitle = subCityBuilder.toString();
        } else {
            subTitle = poiResult.name;
        }
        // A non-empty mapWord is appended as " (mapWord)" for every type except 1 and 7, so "ABC
        // N" becomes "ABC N (M)".
        if (!TextUtils.isEmpty(poiResult.mapWord) && poiResult.dataType != 1 && poiResult.dataType != 7) {
            return subTitle + " (" + poiResult.mapWord + ")";
        }
        return subTitle;
    }

    /**
     * Uses the same rule as getTitleCode but reads a child result: the code for types 3 and 5,
     * otherwise "".
     */
    private static String getSubTitleCode(PoiChildResult subResult) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{subResult}, null, changeQuickRedirect, true, 4093, new Class[]{PoiChildResult.class});
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        String subTitle = "";
        if (subResult.dataType == 3 && !TextUtils.isEmpty(subResult.cityCode)) {
            subTitle = subResult.cityCode;
        } else if (subResult.dataType == 5 && !TextUtils.isEmpty(subResult.airportCode)) {
            subTitle = subResult.airportCode;
        }
        return subTitle;
    }

    /**
     * Unlike getTitleContent, there is no fallback to the name here: any type other than 3 or 5,
     * or a type whose code is empty, yields null content.
     */
    private static String getSubTitleContent(PoiChildResult subResult) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{subResult}, null, changeQuickRedirect, true, 4092, new Class[]{PoiChildResult.class});
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        String subTitle = null;
        if (subResult.dataType == 3 && !TextUtils.isEmpty(subResult.cityCode)) {
            subTitle = subResult.cityCode + " " + subResult.name;
        } else if (subResult.dataType == 5 && !TextUtils.isEmpty(subResult.airportCode)) {
            subTitle = subResult.airportCode + " " + subResult.name;
        }
        return subTitle;
    }

    /**
     * Treats the input as kilometres, converts it to the user's preferred distance unit, and
     * formats it with no decimal places; the unit label, kilometre or mile, is taken from
     * isMetric.
     */
    private static String getDistanceShowTextUsingKM(double distance) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Double(distance)}, null, changeQuickRedirect, true, 4097, new Class[]{Double.TYPE});
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return L10nNumberManager.format(new L10nMeasurement()
                .kilometer()
                .to()
                .preference()
                .convert(distance), NumberFormatFactory.measurementBuilder()
                .measurementType(isMetric() ? "KILOMETER" : "MILE")
                .minimumFractionDigits(0)
                .maximumFractionDigits(0)).toString();
    }

    /**
     * Returns null for country rows or when countryName is empty. Scenic rows get "province,
     * country" when a province exists, for example "P, C", and every other row gets only the
     * country name.
     */
    private static String getTitleSubContent(PoiResult poiResult, int iconType) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{poiResult, new Integer(iconType)}, null, changeQuickRedirect, true, 4096, new Class[]{PoiResult.class, Integer.TYPE});
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        String subTitle = null;
        if (iconType != ICON_TYPE_COUNTRY && !TextUtils.isEmpty(poiResult.countryName)) {
            if (iconType == ICON_TYPE_SCENIC) {
                if (!TextUtils.isEmpty(poiResult.provinceName)) {
                    subTitle = poiResult.provinceName + ", " + poiResult.countryName;
                } else {
                    subTitle = poiResult.countryName;
                }
            } else {
                subTitle = poiResult.countryName;
            }
        }
        return subTitle;
    }

    /**
     * Maps the server dataType to an icon code: 1 to 3, 2 to 7, 3 to 6, 4 to 9, 5 to 4, 6 to 8 and
     * 7 to 5. Any other value gives 0, and unlike its sibling methods this one has no patch-proxy
     * check.
     */
    private static int convertType(int dataType) {
        int iconType = 0;
        switch (dataType) {
            case 1: //国家
                iconType = ICON_TYPE_COUNTRY;
                break;
            case 2: //省市
                iconType = ICON_TYPE_PROVINCE;
                break;
            case 3: //城市
                iconType = ICON_TYPE_CITY;
                break;
            case 4: //暂无机场
                iconType = ICON_TYPE_NO_AIRPORT;
                break;
            case 5: //机场
                iconType = ICON_TYPE_AIRPORT;
                break;
            case 6: //景点
                iconType = ICON_TYPE_SCENIC;
                break;
            case 7: //区域
                iconType = ICON_TYPE_AREA;
                break;
        }
        return iconType;
    }

    private static boolean isMetric() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 4098, new Class[0]);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // The match ignores case, and a null preference gives false because the call is made on
        // the constant, so non-metric is the default.
        return "METRIC".equalsIgnoreCase(I10nStoreManager.get(Shark.getContext()).getUnitPreference());
    }

}
