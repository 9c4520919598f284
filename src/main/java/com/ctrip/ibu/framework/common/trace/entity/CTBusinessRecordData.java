/*
 * Mutable record of one business event: user id, type, product, description and a free-form data
 * map. TraceUtil.traceTimeData copies it into a trace map. The constructor is private, so records
 * come only from the static factories. Each setter returns the same object so calls can be
 * chained, as createCalendarUserInput does. Every field starts null and stays null until it is
 * set.
 */
package com.ctrip.ibu.framework.common.trace.entity;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

public class CTBusinessRecordData {
    public static final String PRODUCT_HOTEL = "hotel";
    public static final String PRODUCT_FLIGHT = "flight";
    public static final String PRODUCT_TRAIN = "train";
    public static final String PRODUCT_CALENDAR = "calendar";
    public static final String TYPE_USER_INPUT = "userInput";
    public static final String TYPE_REQUEST = "request";
    public static final String TYPE_RESPONSE = "response";
    public static final String TYPE_UI = "UI";
    public static final String KEY_Unsupported_Operation_Exception = "unsupported_operation_exception";
    public static ChangeQuickRedirect changeQuickRedirect;

    @Nullable
    private String userId;
    @Nullable
    private String type; //maybe request、userInput、response、UI
    @Nullable
    private String desc;
    @Nullable
    private String product;//maybe hotel、train、flight、calendar
    @Nullable
    private Map<String, Object> data;

    /**
     * Private so that records are made through newInstanceWithUID or the factories built on it.
     */
    private CTBusinessRecordData() {
    }

    public static CTBusinessRecordData newInstanceWithUID(String userId) {
        // A supported PatchProxy result is returned in place of a new record.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{userId}, null, changeQuickRedirect, true, 14189, new Class[]{String.class});
        if (result.isSupported) {
            return (CTBusinessRecordData) result.result;
        }
        CTBusinessRecordData data = new CTBusinessRecordData();
        data.setUserId(userId);
        return data;
    }


    /**
     * calendar
     */
    public static CTBusinessRecordData createCalendarUserInput(String userId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{userId}, null, changeQuickRedirect, true, 14190, new Class[]{String.class});
        if (result.isSupported) {
            return (CTBusinessRecordData) result.result;
        }
        // Builds on the factory: sets the user id, fixes type to userInput and product to
        // calendar. desc and data stay null until the caller sets them.
        return CTBusinessRecordData.newInstanceWithUID(userId)
                .setType(CTBusinessRecordData.TYPE_USER_INPUT)
                .setProduct(CTBusinessRecordData.PRODUCT_CALENDAR);
    }

    public Map<String, Object> getData() {
        return data;
    }

    public String getDesc() {
        return desc;
    }

    public String getProduct() {
        return product;
    }

    public String getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }

    public CTBusinessRecordData setData(Map<String, Object> data) {
        this.data = data;
        return this;
    }

    public CTBusinessRecordData setDesc(String desc) {
        this.desc = desc;
        return this;
    }

    public CTBusinessRecordData setProduct(String product) {
        this.product = product;
        return this;
    }

    public CTBusinessRecordData setType(String type) {
        this.type = type;
        return this;
    }

    public CTBusinessRecordData setUserId(String userId) {
        this.userId = userId;
        return this;
    }
}
