package com.eltatro.base.model.callback;

import com.eltatro.base.model.others.RequestModel;
import com.eltatro.base.model.others.ResponseModel;

/**
 * 回调监听
 */
public interface CoreCallBack
{
	/**
	 * 操作回调
	 *
	 * @param status
	 * @param responseModel
	 */
	void callBack(String status, ResponseModel responseModel);

	/**
	 * 操作回调
	 *
	 * @param status
	 * @param requestModel
	 * @param responseModel
	 */
	void callBack(String status, RequestModel requestModel, ResponseModel responseModel);
}
