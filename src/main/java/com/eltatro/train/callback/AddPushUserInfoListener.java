/*
 * Callback carrying three strings, data, type and variety, to a single push-related handler
 * method.
 */
package com.eltatro.train.callback;

public interface AddPushUserInfoListener {

    public void addPushAppAllFun(String data, String type, String variety);
}
