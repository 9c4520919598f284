package com.eltatro.train.engine;

import com.eltatro.train.http.BpztException;
import com.eltatro.train.model.others.RequestModel;

public interface PalCallBackBase<T> {
	/**
	 * 自定义处理方法
	 * */
	void onUnusual(int statusCode);
	/**
	 * 自定义处理方法
	 * */
	void onTimeOut(int statusCode);
	/**
	 * 自定义处理方法
	 * @param bpe 异常回调
	 * */
	void onException(BpztException bpe);
	/**
	 * 自定义处理方法
	 * @param obj 服务器返回数据
	 * @param requestModel 请求参数
	 * */
	void onSuccess(T obj, RequestModel requestModel);
	/**
	 * 自定义处理方法
	 * @param statusCode  状态码
	 * @param errorInfo   错误信息
	 * */
	void onFail(int statusCode,String errorInfo);
	/**
	 * PalCallBack leaves this abstract, so each subclass must implement it.
	 */
	void onSuccess(String msg, T obj);
}
