/*
 * Holds two strings, PostData and Token, as a plain mutable bean; TrainPalBaseRequestModelV2
 * carries one as its Encoded member beside the inherited Header.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class TrainPalBaseRequestDataModelV2 extends TrainPalBaseModel {

    public static ChangeQuickRedirect changeQuickRedirect;

    private String PostData;

    private String Token;

    public String getPostData() {
        return PostData;
    }

    public String getToken() {
        return Token;
    }

    public void setPostData(String postData) {
        PostData = postData;
    }

    public void setToken(String token) {
        Token = token;
    }

}
