package com.eltatro.base.model.others;

/**
 * The login result that a React Native page posts with the login success event: the login
 * response data plus the source that the sign-in was opened from.
 */
public class TrainLoginResponseFromRN extends TrainLoginResponseDataModel {
    private String source;

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
