/*
 * Holds three references: the local payment parameters, the pay request and the pay-result
 * response. It has the same local parameters as the 3DS model but no pay-result request. Each
 * getter and setter first routes through ASMUtils.getInterface under this class's key, and falls
 * back to its field only when no handler is returned.
 */
package com.eltatro.payment.model.local;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.payment.model.request.TPPayRequestModel;
import com.eltatro.payment.model.response.TPPayResultResponseModel;
import com.eltatro.train.model.business.TrainPalBaseModel;

public class TPLocalPaymentCompletedModel extends TrainPalBaseModel{

	/**
	 * 本地参数模型
	 */
	private TPLocalPaymentParamModel localPaymentParamModel;
	
	/**
	 * 支付结果响应报文
	 */
	private TPPayResultResponseModel payResultResponseModel;

	/**
	 * 支付请求报文
	 */
	private TPPayRequestModel payRequestModel;

	public TPLocalPaymentParamModel getLocalPaymentParamModel() {
		if (ASMUtils.getInterface("e17524373ef4eee50a4d2a7deebb1af4", 1) != null)
			return (TPLocalPaymentParamModel) ASMUtils.getInterface("e17524373ef4eee50a4d2a7deebb1af4", 1).accessFunc(1, new Object[0], this);

		return localPaymentParamModel;
	}
	
	/**
	 * Indices 1 to 6 run getter then setter for the three fields in declaration order here, so
	 * this setter is 2 and setPayRequestModel is 6.
	 */
	public void setLocalPaymentParamModel(
			TPLocalPaymentParamModel localPaymentParamModel) {
		if (ASMUtils.getInterface("e17524373ef4eee50a4d2a7deebb1af4", 2) != null) {
			ASMUtils.getInterface("e17524373ef4eee50a4d2a7deebb1af4", 2).accessFunc(2, new Object[]{localPaymentParamModel}, this);
			return;
		}

		this.localPaymentParamModel = localPaymentParamModel;
	}
	
	/**
	 * A handler at index 3 supplies the value cast to TPPayResultResponseModel; a handler
	 * returning another type makes that cast throw ClassCastException.
	 */
	public TPPayResultResponseModel getPayResultResponseModel() {
		if (ASMUtils.getInterface("e17524373ef4eee50a4d2a7deebb1af4", 3) != null)
			return (TPPayResultResponseModel) ASMUtils.getInterface("e17524373ef4eee50a4d2a7deebb1af4", 3).accessFunc(3, new Object[0], this);

		return payResultResponseModel;
	}
	
	public void setPayResultResponseModel(
			TPPayResultResponseModel payResultResponseModel) {
		if (ASMUtils.getInterface("e17524373ef4eee50a4d2a7deebb1af4", 4) != null) {
			ASMUtils.getInterface("e17524373ef4eee50a4d2a7deebb1af4", 4).accessFunc(4, new Object[]{payResultResponseModel}, this);
			return;
		}

		this.payResultResponseModel = payResultResponseModel;
	}

	/**
	 * Returns null when neither a handler nor an earlier setter call has supplied the request.
	 */
	public TPPayRequestModel getPayRequestModel() {
		if (ASMUtils.getInterface("e17524373ef4eee50a4d2a7deebb1af4", 5) != null)
			return (TPPayRequestModel) ASMUtils.getInterface("e17524373ef4eee50a4d2a7deebb1af4", 5).accessFunc(5, new Object[0], this);

		return payRequestModel;
	}

	public void setPayRequestModel(TPPayRequestModel payRequestModel) {
		if (ASMUtils.getInterface("e17524373ef4eee50a4d2a7deebb1af4", 6) != null) {
			ASMUtils.getInterface("e17524373ef4eee50a4d2a7deebb1af4", 6).accessFunc(6, new Object[]{payRequestModel}, this);
			return;
		}

		this.payRequestModel = payRequestModel;
	}
}
