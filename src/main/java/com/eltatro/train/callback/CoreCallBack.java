/*
 * Result callback keyed by a string tag; the second overload also hands back the RequestModel that
 * produced the response.
 */
package com.eltatro.train.callback;

import com.eltatro.train.model.others.RequestModel;
import com.eltatro.train.model.others.ResponseModel;

public interface CoreCallBack {


    public void callBack(String tag, ResponseModel resultBean);

    public void callBack(String tag, RequestModel mRequest, ResponseModel resultBean);

}
