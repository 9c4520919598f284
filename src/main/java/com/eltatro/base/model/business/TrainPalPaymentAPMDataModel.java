/*
 * Two strings, a correlation ID and a payment nonce, on TrainPalBaseModel. These fields are lower
 * camelCase, unlike the capitalized fields of the sibling models, so the setters assign through
 * this.
 */
package com.eltatro.base.model.business;

import com.meituan.robust.ChangeQuickRedirect;

public class TrainPalPaymentAPMDataModel extends TrainPalBaseModel {
	public static ChangeQuickRedirect changeQuickRedirect;
	
	private String correlationId;
	
	private String paymentNonce;
	
	public String getCorrelationId() {
		return correlationId;
	}
	
	public String getPaymentNonce() {
		return paymentNonce;
	}
	
	public void setCorrelationId(String correlationId) {
		this.correlationId = correlationId;
	}
	
	public void setPaymentNonce(String paymentNonce) {
		this.paymentNonce = paymentNonce;
	}
}
