package com.eltatro.base.model.callback;

import com.eltatro.base.model.others.RequestModel;
import com.eltatro.base.model.others.ResponseModel;

/**
 * 训达回调
 */
public interface Train6RequestListener
{
	/**
	 * 开始训达
	 *
	 */
	void start(String message, RequestModel requestModel);

	/**
	 * 结束训达
	 */
	void shutDown(String message);

	/**
	 * 操作回调
	 *
	 * @param status
	 * @param responseModel
	 */
	void callBack(String status, ResponseModel responseModel);

	/**
	 * 操作回调
	 */
	void callBack(String message, ResponseModel responseModel, RequestModel requestModel);
}
