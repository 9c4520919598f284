/*
 * Static entry points for reading or clearing cookies and for sending a RequestModel through an
 * HTTP client singleton. Every method first asks ASMUtils for a replacement registered under one
 * fixed key and its own index from 1 to 8; when one exists, its accessFunc receives that index and
 * the arguments packed in an Object array, and its result is cast and returned. Without a
 * replacement, the two clear methods do nothing and the four cookie getters return null. doAction
 * and doActionBackStage instead pick a method on TrainOkHttpClient or TrainOkHttpClientBackstage
 * from the request's flags.
 */
package com.eltatro.train.http;

import android.content.Context;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.others.RequestModel;
import com.eltatro.train.model.others.ResponseModel;

import java.util.HashMap;

public class Train6HttpClientUtil {

	
	  /**清除网络请求的Cookie
     */
    public static void clearCookieStore()
    {
    	// 热修复补丁分发
    	if (ASMUtils.getInterface("52d32e0cb4b6a273fb5150c0d9e9a3dd", 1) != null) {
    		ASMUtils.getInterface("52d32e0cb4b6a273fb5150c0d9e9a3dd", 1).accessFunc(1, new Object[0], null);
    		return;
    	}
    }
    
    /**清除网络请求的Cookie
     * 
     */
    public static void clearCookieStor(String str)
    {
    	// With no replacement registered for index 2, nothing happens.
    	if (ASMUtils.getInterface("52d32e0cb4b6a273fb5150c0d9e9a3dd", 2) != null) {
    		ASMUtils.getInterface("52d32e0cb4b6a273fb5150c0d9e9a3dd", 2).accessFunc(2, new Object[]{str}, null);
    		return;
    	}
    }
    
    /**
     * 获取账户cookie
     */
    public static String getCookieStore()
    {
    	if (ASMUtils.getInterface("52d32e0cb4b6a273fb5150c0d9e9a3dd", 3) != null) {
    		// The replacement's result is cast to String, so any other returned type throws
    		// ClassCastException here.
    		return (String) ASMUtils.getInterface("52d32e0cb4b6a273fb5150c0d9e9a3dd", 3)
    				.accessFunc(3, new Object[0], null);
    	}
    	return null;
    }
    
    /**
     * 获取url的cookie
     * @param url
     */
    public static String getCookieStore(String url)
    {
    	if (ASMUtils.getInterface("52d32e0cb4b6a273fb5150c0d9e9a3dd", 4) != null) {
    		// The url travels as the only element of the argument array under index 4.
    		return (String) ASMUtils.getInterface("52d32e0cb4b6a273fb5150c0d9e9a3dd", 4)
    				.accessFunc(4, new Object[]{url}, null);
    	}
    	return null;
    }
	
    /**
     * 获取Cookie
     */
    public static HashMap<String, String> getCookieHashMap(){
    	if (ASMUtils.getInterface("52d32e0cb4b6a273fb5150c0d9e9a3dd", 5) != null) {
    		// The raw HashMap cast does not check key or value types at runtime, so a mismatch
    		// only shows where entries are read.
    		return (HashMap) ASMUtils.getInterface("52d32e0cb4b6a273fb5150c0d9e9a3dd", 5)
    				.accessFunc(5, new Object[0], null);
    	}
		return null;
    	
    }
    
    public static HashMap<String, String> getCookieHashMap(String url){
        if (ASMUtils.getInterface("52d32e0cb4b6a273fb5150c0d9e9a3dd", 6) != null) {
            return (HashMap) ASMUtils.getInterface("52d32e0cb4b6a273fb5150c0d9e9a3dd", 6)
                    .accessFunc(6, new Object[]{url}, null);
        }
        return null;
    }
	
	
	/**
	 * 判断请求方式
	 *
	 */
	public static ResponseModel doAction(Context mContext,RequestModel requestModel) {

	    // When an index 7 replacement exists it gets the context and request, and none of the
	    // branches below run.
	    if (ASMUtils.getInterface("52d32e0cb4b6a273fb5150c0d9e9a3dd", 7) != null) {
	    	return (ResponseModel) ASMUtils.getInterface("52d32e0cb4b6a273fb5150c0d9e9a3dd", 7)
	    			.accessFunc(7, new Object[]{mContext, requestModel}, null);
	    }

	    // 判断请求方式
	    if(requestModel.isPost())
	    {
	    	// Flags are checked in this order and the first true one wins, so a request with both
	    	// isPost and isPut set goes through doPost.
	    	return (TrainOkHttpClient.getInstance().doPost(requestModel));  // 以表单方式POST提交数据
	    }
	    else if(requestModel.isGetDate())
	    {
	    	return (TrainOkHttpClient.getInstance().doGet(requestModel));	// 以GET方式提交数据
	    }
	    else if(requestModel.isPostBody()){
	    	return (TrainOkHttpClient.getInstance().postOther(requestModel));
	    }
	    else if(requestModel.isPostBodyEx()){ 

	    	// Body-ex requests are marked with setPox(true) before using the same postOther path
	    	// as body, PUT and DELETE; the flag stays set on the caller's RequestModel.
	    	requestModel.setPox(true);

	    	return (TrainOkHttpClient.getInstance().postOther(requestModel));
	    }
	    else if(requestModel.isPut()){
	    	return (TrainOkHttpClient.getInstance().postOther(requestModel));
	    }
	    else if(requestModel.isDelete()){
	    	return (TrainOkHttpClient.getInstance().postOther(requestModel));
	    }else if(requestModel.isPostImage()){
	    	
	    	// Image requests are the only ones sent through postOtherImage.
	    	return (TrainOkHttpClient.getInstance().postOtherImage(requestModel));
	    }

	    // A request with none of the checked flags set is sent as GET, the same as isGetDate.
	    return (TrainOkHttpClient.getInstance().doGet(requestModel));	// 以GET方式提交数据
	}


	/**
	 * 判断请求方式（后台客户端）
	 *
	 */
	public static ResponseModel doActionBackStage(Context mContext,RequestModel requestModel) {

	    if (ASMUtils.getInterface("52d32e0cb4b6a273fb5150c0d9e9a3dd", 8) != null) {
	    	return (ResponseModel) ASMUtils.getInterface("52d32e0cb4b6a273fb5150c0d9e9a3dd", 8)
	    			.accessFunc(8, new Object[]{mContext, requestModel}, null);
	    }

	    // 判断请求方式
	    if(requestModel.isPost())
	    {
	    	// Same ordered dispatch as doAction but on the backstage client singleton, checking
	    	// only post, GetDate, body, PUT and DELETE.
	    	return (TrainOkHttpClientBackstage.getInstance().doPost(requestModel));  // 以表单方式POST提交数据
	    }
	    else if(requestModel.isGetDate())
	    {
	    	return (TrainOkHttpClientBackstage.getInstance().doGet(requestModel));	// 以GET方式提交数据
	    }
	    else if(requestModel.isPostBody()){
	    	return (TrainOkHttpClientBackstage.getInstance().postOther(requestModel));
	    }
	    else if(requestModel.isPut()){
	    	return (TrainOkHttpClientBackstage.getInstance().postOther(requestModel));
	    }
	    else if(requestModel.isDelete()){
	    	return (TrainOkHttpClientBackstage.getInstance().postOther(requestModel));
	    }

	    // Any other request, including one flagged only as body-ex or image, is sent as GET.
	    return (TrainOkHttpClientBackstage.getInstance().doGet(requestModel));	// 以GET方式提交数据
	}



}
