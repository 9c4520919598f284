/*
 * Provides the common set-up for requests that extend it. Its constructor sets a timeout, adds the
 * client id to the request head, then copies the cached location, the current locale and the
 * current currency into public fields. All of this runs once, during construction, so a request
 * carries the values current when it was built, not when it is sent.
 */
package com.ctrip.basecomponents.tallarel.view.http.request;

import com.alibaba.fastjson.JSONObject;
import com.ctrip.ibu.framework.baseview.widget.calendar.LocaleUtils;
import com.ctrip.ibu.localization.site.IBUCurrencyManager;

import ctrip.android.http.BaseHTTPRequest;
import ctrip.android.location.CTCoordinate2D;
import ctrip.android.location.CTLocationUtil;
import ctrip.android.service.clientinfo.ClientID;

import java.util.HashMap;
import java.util.Map;

/**
 * 统一处理HTTP请求，包括超时时间、公共请求头等
 */
public class TallaRelBaseHttpRequest extends BaseHTTPRequest {

    public String currency;
    public String locale;
    /**
     * Replaced by a new map on every initCoordinateString call. It is empty when no cached
     * coordinate exists, and never null right after construction.
     */
    public Map<String, Object> coordinate;

    public TallaRelBaseHttpRequest() {
        // These steps run before any subclass field initializers. The init methods are public, so
        // an override in a subclass would run before that subclass's own fields are set.
        setTimeout(15000);
        setHeaderInFortress();
        initCoordinateString();
        initLocaleCurrency();
    }

    public void initCoordinateString() {
        CTCoordinate2D coordinate2D = CTLocationUtil.getCachedCoordinate();
        Map<String, Object> coordinateInfo = new HashMap<>();
        // Without a cached coordinate, all four keys are skipped rather than sent as null or zero.
        if (null != coordinate2D) {
            coordinateInfo.put("longitude", coordinate2D.longitude);
            coordinateInfo.put("latitude", coordinate2D.latitude);
            coordinateInfo.put("type", coordinate2D.coordinateType.getName());
            boolean isOsLocation = CTLocationUtil.isOverseaLocation(coordinate2D);
            coordinateInfo.put("overSea", isOsLocation);
        }
        coordinate = coordinateInfo;
    }

    public void initLocaleCurrency() {
        this.locale = LocaleUtils.getCurrentLocale().getLocaleHyphen();
        // Locale uses its hyphenated form and currency its name. Both are read from global
        // managers at this moment.
        currency = IBUCurrencyManager.getInstance().getCurrentCurrency().getName();
    }


    /**
     * 统一添加cid请求头字段
     */
    public void setHeaderInFortress() {
        // Reads the current head, puts cid into it and writes it back. Any cid already in the head
        // is overwritten.
        JSONObject head = getHead();
        head.put("cid", ClientID.getClientID());
        setHead(head);
    }
}
