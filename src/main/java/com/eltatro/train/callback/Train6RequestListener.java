/*
 * Request lifecycle listener keyed by a string tag. It gets start before sending, then one of two
 * callBack overloads with the response, or shutDown when no normal callback follows.
 */
package com.eltatro.train.callback;

import com.eltatro.train.model.others.RequestModel;
import com.eltatro.train.model.others.ResponseModel;

public interface Train6RequestListener {
    // 网络请求之前回调
    public void start(String tag, RequestModel requestModel);
    // 网络请求之后回调
    public void callBack(String tag, ResponseModel responseModel);
    // 网络请求之后回调
    public void callBack(String tag, ResponseModel reponseModel, RequestModel requestModel);
    // 网络请求之后shut down---错误回调或者不需要回调
    public void shutDown(String tag);
}
