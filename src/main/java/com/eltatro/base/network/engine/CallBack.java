/*
 * Base class for request callbacks that keeps subclasses small. Only onSuccess with a message id
 * and onFail with a status code and reason must be implemented. The other success and failure
 * overloads and the exception, timeout and unusual-status hooks do nothing unless overridden.
 */
package com.eltatro.base.network.engine;

import com.meituan.robust.ChangeQuickRedirect;
import com.eltatro.base.model.others.RequestModel;
import com.eltatro.base.network.http.BpztException;

/**
 * 抽象对外接口，上层回调时，实现该接口即可
 *  分为 正常返回  服务器代码异常 系统未知异常 超时等
 */
public abstract class CallBack<T> implements CallBackBase<T> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public void onSuccess(T resultModel, RequestModel requestModel) {}

//    正常返回
    public  abstract  void onSuccess(String messageId,T  resultModel);


    public void onSuccess(String messageId,T  resultModel,String requestTime){};


//    服务器代码异常
    public  abstract  void onFail(int statusCode,String failReason);

    public void onFail(String messageId,T  resultModel,String requestTime){}

//    系统未知异常
    public  void onException(BpztException exceptionReason) {}


//    超时
    public  void onTimeOut(int timeOut) {}



    public void onUnusual(int statusCode) {
    };



}
