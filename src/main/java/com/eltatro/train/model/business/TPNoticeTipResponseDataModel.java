/*
 * Holds a tip text and a redirect URL string. Each has a getter and setter, numbered 1 to 4, that
 * route through an ASMUtils handler when one exists and otherwise use the field directly.
 */
package com.eltatro.train.model.business;

import com.miderel.patchdispatcher.ASMUtils;

public class TPNoticeTipResponseDataModel extends TrainPalBaseModel {
    
    private String Tips;
    private String RedirectUrl;
    
    public String getTips() {
        if (ASMUtils.getInterface("6c51afe9de67613c6452a32f1ebf407b", 1) != null) {
            return (String) ASMUtils.getInterface("6c51afe9de67613c6452a32f1ebf407b", 1).accessFunc(1, new Object[0], this);
        }
        return Tips;
    }
    
    public void setTips(String tips) {
        if (ASMUtils.getInterface("6c51afe9de67613c6452a32f1ebf407b", 2) != null) {
            ASMUtils.getInterface("6c51afe9de67613c6452a32f1ebf407b", 2).accessFunc(2, new Object[]{tips}, this);
            return;
        }
        // The parameter is the lowercase tips, so the bare name Tips refers to the field and needs
        // no this prefix; the same holds for RedirectUrl below.
        Tips = tips;
    }
    
    public String getRedirectUrl() {
        if (ASMUtils.getInterface("6c51afe9de67613c6452a32f1ebf407b", 3) != null) {
            return (String) ASMUtils.getInterface("6c51afe9de67613c6452a32f1ebf407b", 3).accessFunc(3, new Object[0], this);
        }
        return RedirectUrl;
    }
    
    public void setRedirectUrl(String redirectUrl) {
        if (ASMUtils.getInterface("6c51afe9de67613c6452a32f1ebf407b", 4) != null) {
            ASMUtils.getInterface("6c51afe9de67613c6452a32f1ebf407b", 4).accessFunc(4, new Object[]{redirectUrl}, this);
            return;
        }
        RedirectUrl = redirectUrl;
    }
}
