package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.payment.common.TPGarvoriaDetailModel;

/**
 * A garvoria's code, name and detail. The fields start with a capital letter, so a serializer that
 * uses field names sees keys like GarvoRiaCode, and renaming a field changes its key.
 */
public class TPGarvoRiaInfoModel extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String GarvoRiaCode;
    private TPGarvoriaDetailModel GarvoRiaDetail;
    private String GarvoRiaName;

    public String getGarvoRiaCode() {
        return GarvoRiaCode;
    }

    public TPGarvoriaDetailModel getGarvoRiaDetail() {
        return GarvoRiaDetail;
    }

    public String getGarvoRiaName() {
        return GarvoRiaName;
    }

    public void setGarvoRiaCode(String GarvoRiaCode) {
        this.GarvoRiaCode = GarvoRiaCode;
    }

    public void setGarvoRiaDetail(TPGarvoriaDetailModel GarvoRiaDetail) {
        this.GarvoRiaDetail = GarvoRiaDetail;
    }

    public void setGarvoRiaName(String GarvoRiaName) {
        this.GarvoRiaName = GarvoRiaName;
    }
}
