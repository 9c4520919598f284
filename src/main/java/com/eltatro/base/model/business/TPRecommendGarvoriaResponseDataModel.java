/*
 * One recommendation entry that pairs a garvoria's info with display text and a renew flag; every
 * field is a plain stored value, and no field is checked against another.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * One recommended garvoria, with its description, discount tag and origin shop order info.
 */
public class TPRecommendGarvoriaResponseDataModel extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Description and DiscountTag are display strings kept exactly as given.
     */
    private String Description;
    private String DiscountTag;
    /**
     * Both nested models stay null until set, so readers must check OriginShopOrderInfo and
     * GarvoRiaInfo before dereferencing them.
     */
    private TPOriginShopOrderInfoModel OriginShopOrderInfo;
    private TPGarvoRiaInfoModel GarvoRiaInfo;
    /**
     * A primitive boolean, so an unset value reads as false through isRenewFlag.
     */
    private boolean RenewFlag;

    public String getDescription() {
        return this.Description;
    }

    public String getDiscountTag() {
        return this.DiscountTag;
    }

    public TPOriginShopOrderInfoModel getOriginShopOrderInfo() {
        return this.OriginShopOrderInfo;
    }

    public TPGarvoRiaInfoModel getGarvoRiaInfo() {
        return this.GarvoRiaInfo;
    }

    public boolean isRenewFlag() {
        return this.RenewFlag;
    }

    public void setDescription(String str) {
        this.Description = str;
    }

    public void setDiscountTag(String str) {
        this.DiscountTag = str;
    }

    public void setOriginShopOrderInfo(TPOriginShopOrderInfoModel originShopOrderInfoModel) {
        this.OriginShopOrderInfo = originShopOrderInfoModel;
    }

    public void setGarvoRiaInfo(TPGarvoRiaInfoModel garvoRiaInfoModel) {
        this.GarvoRiaInfo = garvoRiaInfoModel;
    }

    public void setRenewFlag(boolean renewFlag) {
        this.RenewFlag = renewFlag;
    }
}
