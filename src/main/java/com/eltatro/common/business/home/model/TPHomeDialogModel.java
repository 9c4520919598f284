/*
 * Dialog content model: a message and sub-message, primary and secondary button text, an event
 * model, and whether a touch outside cancels the dialog. Every setter except setSubBtnMsg returns
 * this, so those calls can be chained. setSubBtnMsg returns void and has to be called as its own
 * statement.
 */
package com.eltatro.common.business.home.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TPCommonEventModel;
import com.eltatro.base.model.business.TrainPalBaseModel;

public class TPHomeDialogModel extends TrainPalBaseModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    public boolean isCanceledOnTouchOutside() {
        return canceledOnTouchOutside;
    }

    public TPHomeDialogModel setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
        return this;
    }

    /**
     * Starts true, so isCanceledOnTouchOutside reports true until it is set otherwise.
     */
    private boolean canceledOnTouchOutside = true;

    public String getMessage() {
        return message;
    }

    public TPHomeDialogModel setMessage(String message) {
        this.message = message;
        return this;
    }

    public String getSubMessage() {
        return subMessage;
    }

    public TPHomeDialogModel setSubMessage(String subMessage) {
        this.subMessage = subMessage;
        return this;
    }

    public String getBtnMsg() {
        return btnMsg;
    }

    public TPHomeDialogModel setBtnMsg(String btnMsg) {
        this.btnMsg = btnMsg;
        return this;
    }

    public TPCommonEventModel getEvent() {
        return event;
    }

    public TPHomeDialogModel setEvent(TPCommonEventModel event) {
        this.event = event;
        return this;
    }

    public String getSubBtnMsg() {
        return subBtnMsg;
    }

    public void setSubBtnMsg(String subBtnMsg) {
        this.subBtnMsg = subBtnMsg;
    }

    private String message;
    private String subMessage;
    private String btnMsg;
    private String subBtnMsg;// 一般用于设置提示对话框弹框中的第二个按钮的文案
    /**
     * Null unless setEvent is called.
     */
    private TPCommonEventModel event;
}
