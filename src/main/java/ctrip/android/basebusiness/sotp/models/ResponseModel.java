package ctrip.android.basebusiness.sotp.models;

import java.io.Serializable;

/**
 * The outcome of one SOTP service call, keyed by its business code (token): whether it succeeded
 * or was canceled, its state ("0" success, "1" failed, "2" canceled) and the error it gave.
 */
public class ResponseModel implements Serializable {
    private String businessCode = "";
    private boolean success;
    private boolean canceled;
    private String responseState = "";
    private int errorCode;
    private String errorInfo = "";

    public String getBusinessCode() {
        return businessCode;
    }

    public void setBusinessCode(String businessCode) {
        this.businessCode = businessCode;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public boolean isCanceled() {
        return canceled;
    }

    public void setCanceled(boolean canceled) {
        this.canceled = canceled;
    }

    public String getResponseState() {
        return responseState;
    }

    public void setResponseState(String responseState) {
        this.responseState = responseState;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public void setErrorInfo(String errorInfo) {
        this.errorInfo = errorInfo;
    }
}
