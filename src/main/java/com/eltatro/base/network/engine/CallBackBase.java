/*
 * Contract for request callbacks: success with the result and the request model or with a message
 * id, failure by status code, an exception, a timeout and an unusual status code.
 */
package com.eltatro.base.network.engine;

import com.eltatro.base.model.others.RequestModel;
import com.eltatro.base.network.http.BpztException;

public interface CallBackBase<T> {

    public  void onSuccess(T resultModel, RequestModel requestModel
    );


    public  void onSuccess(String messageId,T  resultModel);


    public  void onFail(int statusCode,String failReason);


    public  void onException(BpztException exceptionReason);

    public  void onTimeOut(int timeOut);

    public void onUnusual(int responseModel);

}
