/*
 * Success-only callback that receives the request's result wrapped in an RstModel.
 */
package com.eltatro.base.model.callback;

import com.eltatro.base.model.others.RstModel;

/**
 * 获取请求网络结果基类
 */
public interface RequestCallBack
{

	void onSuccess(RstModel rstModel);
}
