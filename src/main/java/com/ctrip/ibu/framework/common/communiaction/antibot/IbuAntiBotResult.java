/*
 * Classifies an error code string into GREY, BLACK or NONE, with each constant holding the codes
 * it matches. GREY is tested before BLACK, and any unmatched code is NONE.
 */
package com.ctrip.ibu.framework.common.communiaction.antibot;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ctrip.ibu.network.exception.IbuNetworkError;

public enum IbuAntiBotResult {
    /**
     * Slide captcha check required.
     */
    GREY("431", "432", "90005"),
    /**
     * Access limited.
     */
    BLACK("430"),
    /**
     * Not an anti-bot error.
     */
    NONE;

    @Nullable
    private String[] errorCodes;

    /**
     * NONE passes no codes, so errorCodes is an empty array and isHit is always false for it.
     */
    IbuAntiBotResult(@Nullable String... errorCodes) {
        this.errorCodes = errorCodes;
    }

    @NonNull
    public static IbuAntiBotResult getResult(@Nullable IbuNetworkError networkError) {
        if (networkError == null) {
            return NONE;
        }
        // Uses the status code; for example, status 431 becomes "431" and maps to GREY.
        return getResult(String.valueOf(networkError.getStatusCode()));
    }

    private boolean isHit(@Nullable String errorCode) {
        if (errorCodes != null) {
            for (String hitErrorCode : errorCodes) {
                // A null code never equals a stored code, so getResult(null) returns NONE.
                if (hitErrorCode.equalsIgnoreCase(errorCode)) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean isBlack() {
        return this == BLACK;
    }

    public boolean isGrey() {
        return this == GREY;
    }

    @NonNull
    public static IbuAntiBotResult getResult(String errorCode) {
        if (GREY.isHit(errorCode)) {
            return GREY;
        }
        if (BLACK.isHit(errorCode)) {
            return BLACK;
        }
        return NONE;
    }

}
