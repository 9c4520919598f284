/*
 * Untyped result callback; NaContextBase passes messageId, RequestModel, ResponseModel.
 */
package com.eltatro.train.engine;

/**
 * NA接口返回
 * 
 *
 */
public interface NaCallback {

	public void invoke(Object... args);

}
