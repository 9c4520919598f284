package com.eltatro.base.network.engine;

/**
 *context 请求回执 回调
 */

public interface NaCallback {
	void invoke(Object... params);

}
