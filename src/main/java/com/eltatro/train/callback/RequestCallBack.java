/*
 * Success-only callback that receives the resulting RstModel; it has no method for reporting
 * errors.
 */
package com.eltatro.train.callback;

import com.eltatro.train.model.others.RstModel;

public interface RequestCallBack {

	public void onSuccess(RstModel requestInfo);

}
