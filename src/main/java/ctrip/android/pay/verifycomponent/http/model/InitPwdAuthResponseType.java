/*
 * Response body of the verification start. Its fields are filled from the answer and read
 * directly, and any of them may be null when the answer leaves them out.
 */
package ctrip.android.pay.verifycomponent.http.model;

import ctrip.android.pay.base.http.model.PayHttpBaseAdapterResponse;
import java.util.List;

/**
 * Answer of the initPwdAuth service: how to verify and the texts and colours of the pages.
 */
public class InitPwdAuthResponseType extends PayHttpBaseAdapterResponse {
    private static final long serialVersionUID = 1L;

    public String nonce;
    public Integer authType;
    public String authValue;
    public String setPasswordUrl;
    public Boolean supportDegradeVerify;
    public String degradeVerifyData;
    public String pageSource;
    public String requestID;
    public DisplayConfig displayConfig;
    public AuthData authData;
    public String backgroundColor;
    public String forgotPasswordUrl;
    public String abTestInfo;
    public String keyboardTitle;
    public Integer pwdModuleStatus;
    public List<ModuleGuideInfo> guideInfos;
    public TouchPayInfo touchPayInfo;
    public MessageInfo messageInfo;

    /**
     * Returns the boxed field as it is, so it is null when the answer omits it. Callers must check
     * for null before unboxing to boolean, or they get a NullPointerException.
     */
    public Boolean isSupportDegradeVerify() {
        return supportDegradeVerify;
    }
}
