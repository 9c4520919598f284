/*
 * Links a shop order to its order in the original system, together with the card type code, the
 * card holders, the card validity window and a contact email. The two order ids are longs, the
 * validity bounds are strings, and the card holders are a list of TPGarvoriaUserInfoModel held by
 * reference.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class TPOriginShopOrderInfoModel extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    //shop订单号
    private long OrderId;
    //原系统订单号
    private long CtripOrderId;
    //原系统卡类型号
    private String OriginGarvoRiaCode;
    //卡人信息
    private List<TPGarvoriaUserInfoModel> GarvoriaUserInfo;
    //卡开始时间
    private String ValidFrom;
    //卡结束时间
    private String ValidUtil;
    //联系人邮箱
    private String ContactEmail;

    /**
     * The email is returned as stored, and its format is not checked when it is set.
     */
    public String getContactEmail() {
        return ContactEmail;
    }

    /**
     * These setters assign the capitalised field without using this. That works because the
     * lower-case parameter names do not shadow the fields.
     */
    public void setContactEmail(String contactEmail) {
        ContactEmail = contactEmail;
    }

    public long getOrderId() {
        return OrderId;
    }

    public void setOrderId(long orderId) {
        OrderId = orderId;
    }

    /**
     * Both ids are primitive longs, so an id that was never set reads as 0 rather than null.
     */
    public long getCtripOrderId() {
        return CtripOrderId;
    }

    public void setCtripOrderId(long ctripOrderId) {
        CtripOrderId = ctripOrderId;
    }

    public String getOriginGarvoRiaCode() {
        return OriginGarvoRiaCode;
    }

    public void setOriginGarvoRiaCode(String originGarvoRiaCode) {
        OriginGarvoRiaCode = originGarvoRiaCode;
    }

    public List<TPGarvoriaUserInfoModel> getGarvoriaUserInfo() {
        return GarvoriaUserInfo;
    }

    public void setGarvoriaUserInfo(List<TPGarvoriaUserInfoModel> garvoriaUserInfo) {
        GarvoriaUserInfo = garvoriaUserInfo;
    }

    public String getValidFrom() {
        return ValidFrom;
    }

    public void setValidFrom(String validFrom) {
        ValidFrom = validFrom;
    }

    /**
     * Returns the card end time string. ValidFrom and ValidUtil are never compared, so an end time
     * before the start time is not rejected here.
     */
    public String getValidUtil() {
        return ValidUtil;
    }

    public void setValidUtil(String validUtil) {
        ValidUtil = validUtil;
    }
}
