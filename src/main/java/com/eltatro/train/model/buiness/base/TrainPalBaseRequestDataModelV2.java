/*
 * Holds the two parts of a request body: PostData, an already serialised JSON string, and a Token
 * string. Each of the four accessors checks ASMUtils.getInterface with this class's key and an
 * index from 1 to 4. When a handler is returned the call is handed to it; otherwise the field is
 * used.
 */
package com.eltatro.train.model.buiness.base;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainPalBaseModel;

/**
 * 支持json的base model
 */
public class TrainPalBaseRequestDataModelV2 extends TrainPalBaseModel {
    /**
     * Both fields start null. Nothing here serialises an object, so the caller must fill PostData
     * with the finished string.
     */
    private String PostData;
    private String Token;

    /**
     * 对象转成Json字符串的请求参数
     */
    public String getPostData() {
        if(ASMUtils.getInterface("cd790842b6bf45990d50e36dd049bff6", 1)!= null) return (String) ASMUtils.getInterface("cd790842b6bf45990d50e36dd049bff6", 1).accessFunc(1, new Object[0], this);
        return PostData;
    }

    public void setPostData(String postData) {
    	if(ASMUtils.getInterface("cd790842b6bf45990d50e36dd049bff6", 2)!= null){ASMUtils.getInterface("cd790842b6bf45990d50e36dd049bff6", 2).accessFunc(2, new Object[]{postData}, this); return; }
        PostData = postData;
    }

    /**
     * token字段
     */
    public String getToken() {
    	if(ASMUtils.getInterface("cd790842b6bf45990d50e36dd049bff6", 3)!= null) return (String) ASMUtils.getInterface("cd790842b6bf45990d50e36dd049bff6", 3).accessFunc(3, new Object[0], this);
        return Token;
    }

    public void setToken(String token) {
    	// Token is stored as given, with no check for null or empty.
    	if(ASMUtils.getInterface("cd790842b6bf45990d50e36dd049bff6", 4)!= null){ASMUtils.getInterface("cd790842b6bf45990d50e36dd049bff6", 4).accessFunc(4, new Object[]{token}, this); return; }
        Token = token;
    }
}
