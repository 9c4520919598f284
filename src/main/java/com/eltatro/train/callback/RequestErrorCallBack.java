/*
 * Error-only callback that receives an integer code and nothing else.
 */
package com.eltatro.train.callback;

public interface RequestErrorCallBack {

	public void onError(int code);
}
