/*
 * Model base that sends flight requests and turns each network result into a call on the caller's
 * callback. sendIbuRequest builds the request from the payload, sends it through the inherited
 * sendRequest, and returns its request id. The result arrives later in handleRequestResult, which
 * passes it to validateResult. validateResult then chooses onSuccess or onFailed, or makes no call
 * at all for a cancelled request.
 */
package com.ctrip.ibu.flight.common.base.model;

import com.ctrip.ibu.flight.business.network.AbsFltBaseRequestPayload;
import com.ctrip.ibu.flight.business.network.IFltNetworkCallback;
import com.ctrip.ibu.framework.common.view.mvp2.IbuMvpModel;
import com.ctrip.ibu.network.IbuNetworkResult;
import com.ctrip.ibu.network.exception.IbuNetworkError;
import com.ctrip.ibu.network.request.IbuRequest;
import com.ctrip.ibu.network.response.IbuResponse;
import com.ctrip.ibu.network.response.IbuResponsePayload;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class FlightBaseModel extends IbuMvpModel {
	public static ChangeQuickRedirect changeQuickRedirect;

	/**
	 * 查验响应状态是否符合预期，并分之调用相应的callback方法
	 *
	 * @param expectedStatus 预期的返回状态码
	 * @param networkResult  接口返回的内容
	 * @param callback       接口返回查验完状态后的回调处理
	 * @param <T>            接口返回的生成的对象
	 */
	private <T extends IbuResponsePayload> void validateResult(String expectedStatus, IbuNetworkResult<T> networkResult, IFltNetworkCallback<T> callback) {
		if (PatchProxy.proxy(new Object[]{expectedStatus, networkResult, callback}, this, changeQuickRedirect, false, 2041, new Class[]{String.class, IbuNetworkResult.class, IFltNetworkCallback.class}).isSupported) {
			return;
		}
		// A cancelled request ends here with no callback, so callers must not rely on receiving
		// one.
		if (networkResult.isCancel()) {
			return;
		}
		IbuResponse<T> response = networkResult.getResponse();
		// With no response at all, failure is reported with the transport error and a null
		// payload.
		if (response == null) {
			callback.onFailed(networkResult.getRequest(), networkResult.getIbuNetworkError(), null);
			return;
		}
		T responseObject = response.getPayload();
		// Success needs three things: a successful result, a non-null payload and a non-null
		// response head. If any is missing, the network error is reported together with whatever
		// payload arrived, which may be null.
		if (networkResult.isSuccessful() && responseObject != null && responseObject.responseHead != null) {
			// The head's errorCode is compared as a string. With expected "0", an errorCode of "0"
			// gives onSuccess, while "1003" gives onFailed with an error built from that code and
			// showErrorMsg, plus the payload. A null errorCode never matches.
			if (expectedStatus.equals(responseObject.responseHead.errorCode)) {
				callback.onSuccess(networkResult.getRequest(), responseObject);
			} else {
				callback.onFailed(networkResult.getRequest(),
					new IbuNetworkError(responseObject.responseHead.errorCode,
						responseObject.responseHead.showErrorMsg), responseObject);
			}
		} else {
			callback.onFailed(networkResult.getRequest(), networkResult.getIbuNetworkError(), responseObject);
		}
	}

	// Response handler for requests sent by sendIbuRequest; "0" is the expected success code.
	private void handleRequestResult(IFltNetworkCallback callback, IbuNetworkResult networkResult) {
		if (PatchProxy.proxy(new Object[]{callback, networkResult}, this, changeQuickRedirect, false, 2042, new Class[]{IFltNetworkCallback.class, IbuNetworkResult.class}).isSupported) {
			return;
		}
		validateResult("0", networkResult, callback);
	}

	/**
	 * 发送请求
	 *
	 * @return 返回此次请求的 requestId
	 */
	public <T extends IbuResponsePayload> String sendIbuRequest(AbsFltBaseRequestPayload requestPayload, IFltNetworkCallback<T> callback) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{requestPayload, callback}, this, changeQuickRedirect, false, 2040, new Class[]{AbsFltBaseRequestPayload.class, IFltNetworkCallback.class});
		if (result.isSupported) {
			return (String) result.result;
		}
		// create() builds the network request from the payload; the lambda keeps the caller's
		// callback so the result can reach it whenever it arrives.
		IbuRequest request = requestPayload.create();
		sendRequest(request, networkResult -> handleRequestResult(callback, networkResult));

		// The id is read from request.real() right after sendRequest returns; the callback may
		// fire later.
		return request.real().getRequestId();
	}
}
