/*
 * Base response bean holding two separate status objects, a TPResponseStatus and a TPStatus; each
 * is a plain property that stays null until its setter runs, and nothing links or checks one
 * against the other.
 */
package com.eltatro.base.network.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseModel;

/**
 * 底层统一服务返回bean
 */
public class TPBaseResponse extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    private TPResponseStatus ResponseStatus;

    private TPStatus status;

    public TPResponseStatus getResponseStatus() {
        return ResponseStatus;
    }

    public TPStatus getStatus() {
        return status;
    }

    public void setResponseStatus(TPResponseStatus ResponseStatus) {
        this.ResponseStatus = ResponseStatus;
    }

    public void setStatus(TPStatus status) {
        this.status = status;
    }
}
