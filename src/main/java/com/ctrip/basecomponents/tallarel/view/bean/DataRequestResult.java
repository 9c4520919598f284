/*
 * Lists the outcomes of a data request, each pairing a numeric code with a short text label.
 */
package com.ctrip.basecomponents.tallarel.view.bean;

public enum DataRequestResult {

    DATA_REQUEST_RESULT_SUCCESS(200, "Success"),
    DATA_REQUEST_RESULT_FAILED(404, "Failed"),
    /**
     * Its code -1 lies outside the HTTP-style values used by the other two entries.
     */
    DATA_REQUEST_RESULT_NETWORK_ERROR(-1, "NetworkError");

    public int resultCode;
    public String resultValue;

    DataRequestResult(int resultCode, String resultValue) {
        this.resultCode = resultCode;
        this.resultValue = resultValue;
    }
}
