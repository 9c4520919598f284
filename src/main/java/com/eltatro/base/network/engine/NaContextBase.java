package com.eltatro.base.network.engine;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.base.application.PalApplication;
import com.eltatro.base.model.others.RequestModel;
import com.eltatro.base.model.others.ResponseModel;

/**
 * NaContext utils.
 */
public class NaContextBase {
	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * Holds the callback of the latest send; the handler uses the callback carried by each message.
	 */
	private NaCallback listener = null;

	/**
	 * Constructor for NaContext 
	 *
	 */
	public NaContextBase() {

	}

	/**
	 * Bound to the application's main looper, so handleMessage and the callback run on the main
	 * thread, whatever thread send is called from.
	 */
	private final Handler selfHandler = new Handler(PalApplication.getInstance().getMainLooper()) {
		public static ChangeQuickRedirect changeQuickRedirect;

		@Override
		public void handleMessage(Message msg) {
			if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 7371, new Class[]{Message.class}, Void.TYPE).isSupported) {
				return;
			}
			// Only messages with what 1 and a ResponseModel are delivered. A null response is
			// dropped without calling the listener.
			if (msg.what == 1) {// over
				Object[] payload = (Object[]) msg.obj;
				Object responseModel = payload[0];
				if (responseModel != null && responseModel instanceof ResponseModel) {
					Bundle data = msg.getData();
					// The arguments go in the order message id, request, response, which is the
					// order BaseNaCallBack.invoke expects.
					((NaCallback) payload[1]).invoke(data.getString("messageId"), data.getSerializable("requestModel"), responseModel);
				}
			}
		}
	};

	private static Handler mainHandler;

	/**
	 * Delivers the response to the callback on the main thread.
	 * 
	 * @param messageId
	 *            request number<br/>
	 * @param requestModel
	 *            request info data<br/>
	 * @param responseModel
	 *            response data<br/>
	 * @param callback
	 *            listener of callback<br/>
	 */
	public void send(String messageId, RequestModel requestModel, ResponseModel responseModel, NaCallback callback) {
		if (PatchProxy.proxy(new Object[]{messageId, requestModel, responseModel, callback}, this, changeQuickRedirect, false, 7370, new Class[]{String.class, RequestModel.class, ResponseModel.class, NaCallback.class}, Void.TYPE).isSupported) {
			return;
		}
		listener = callback;
		Message msg = new Message();
		msg.what = 1;
		Bundle bundle = new Bundle();
		bundle.putString("messageId", messageId);
		// The request travels in a Bundle, so RequestModel must be Serializable.
		bundle.putSerializable("requestModel", requestModel);
		msg.setData(bundle);
		msg.obj = new Object[]{responseModel, callback};
		selfHandler.sendMessage(msg);
	}

}
