/*
 * Abstract callback with four outcomes: JSON success, failure, BpztException, or int flag.
 */
package com.eltatro.train.http;

public abstract class RequestBack{
    public  abstract void onSuccess(String json);
    public  abstract void onFail();
    
    public  abstract void onException(BpztException e);
    public  abstract void onUnusual(int flag);
}
