package ctrip.android.view.slideviewlib.model;

import java.io.Serializable;

import ctrip.android.view.slideviewlib.common.model.TipModel;

/**
 * The result of a V2 captcha answer: rid and token, what the server asks next, the check's
 * parameters and the texts to show.
 */
public class VerifySliderResultModel implements Serializable {
    public String rid;
    public String token;
    public VerifySliderResultRiskInfoModel risk_info;
    public VerifySliderResultParamModel param;
    public TipModel tip;
}
