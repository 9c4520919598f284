/*
 * Carries sign-in parameters such as a callback tag name, source, email, redeem code, deeplink
 * URL, card info, a from-register flag and an int login source. Most strings start empty rather
 * than null, and the card info starts as a fresh TrainPalCardInfoModel, so a caller can read them
 * before setting anything. callbackTagName is the exception and starts null.
 */
package com.eltatro.base.model.local;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.business.TrainPalBaseModel;
import com.eltatro.base.model.business.TrainPalCardInfoModel;
import com.tencent.matrix.trace.core.AppMethodBeat;

public class TPLocalSignInModel extends TrainPalBaseModel {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The two AppMethodBeat calls share one id and touch no field, so the state after construction
     * comes entirely from the field initialisers below.
     */
    public TPLocalSignInModel() {
        AppMethodBeat.i(4559);
        AppMethodBeat.o(4559);
    }

    public String getCallbackTagName() {
        return callbackTagName;
    }

    public String getDeeplinkUrl() {
        return deeplinkUrl;
    }

    public String getEmail() {
        return email;
    }

    public String getFlag() {
        return flag;
    }

    public int getLoginSource() {
        return loginSource;
    }

    public String getRedeemCode() {
        return redeemCode;
    }

    public String getSource()
    {
        return source;
    }

    public TrainPalCardInfoModel getTrainPalCardInfoModel() {
        return trainPalCardInfoModel;
    }

    public boolean isFromRegister() {
        return isFromRegister;
    }

    public void setCallbackTagName(String callbackTagName) {
        this.callbackTagName = callbackTagName;
    }

    public void setDeeplinkUrl(String deeplinkUrl) {
        this.deeplinkUrl = deeplinkUrl;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setFromRegister(boolean fromRegister) {
        isFromRegister = fromRegister;
    }

    public void setLoginSource(int loginSource) {
        this.loginSource = loginSource;
    }

    public void setRedeemCode(String redeemCode) {
        this.redeemCode = redeemCode;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setTrainPalCardInfoModel(TrainPalCardInfoModel trainPalCardInfoModel) {
        this.trainPalCardInfoModel = trainPalCardInfoModel;
    }

    private String callbackTagName;

    private String source = "";
    private String email = "";
    private String flag = "";
    private String redeemCode = "";
    private String deeplinkUrl = "";
    /**
     * Each instance gets its own card info object, so getTrainPalCardInfoModel returns null only
     * if null is set explicitly.
     */
    private TrainPalCardInfoModel trainPalCardInfoModel = new TrainPalCardInfoModel();
    private boolean isFromRegister = false;
    /**
     * A primitive int with no initialiser, so it reads 0 until setLoginSource is called.
     */
    private int loginSource;
}
