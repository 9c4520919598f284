/*
 * Runs a RequestModel through Train6HttpClientUtil.doAction on a new thread and reports the
 * ResponseModel to one of two callback kinds. Each runAction stamps the common headers onto the
 * model on the caller's thread, then starts a Thread that calls the matching runActionBase.
 * NaCallback results are posted through NaContextBase to the main looper, while CoreCallBack
 * results are delivered directly on the worker thread. Each method first offers its arguments to
 * an ASMUtils handler and skips its body when one is present.
 */
package com.eltatro.train.engine;

import android.content.Context;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.callback.CoreCallBack;
import com.eltatro.train.http.Train6HttpClientUtil;
import com.eltatro.train.model.others.RequestModel;
import com.eltatro.train.model.others.ResponseModel;
import com.eltatro.train.utils.CoreUtil;

public class CoreActionParser {
	/**
	 * Created once per parser and reused for every NaCallback send.
	 */
	private NaContextBase naContextBase = null;
	
	public CoreActionParser(){
		 naContextBase = new NaContextBase();
	}


	/**
	 * 执行方法
	 */
	public void runAction(final String messageId, final Context actity, final RequestModel model,
                          final NaCallback cb)
	{
		if (ASMUtils.getInterface("ce6bb582a44ee0d6be5ed55b041b75c9", 1) != null) {
			ASMUtils.getInterface("ce6bb582a44ee0d6be5ed55b041b75c9", 1).accessFunc(1, new Object[]{messageId, actity, model, cb}, this);
			return;
		}
	    // Set before the thread starts, so the worker's request already carries them.
	    model.setHeaders(CoreUtil.getCommonHead());
		new Thread(){
			public void run() {
				// The anonymous Thread has its own key; if a handler takes it, runActionBase is
				// not reached from this thread.
				if (ASMUtils.getInterface("5da8653431d86be53b976e49a5fe2051", 1) != null) {
					ASMUtils.getInterface("5da8653431d86be53b976e49a5fe2051", 1).accessFunc(1, new Object[0], this);
					return;
				}
				runActionBase(messageId, actity, model, cb);
			}
		}.start();
	}
	
	public void runActionBase(String messageId, Context actity, RequestModel model,
                              NaCallback cb)
	{
		if (ASMUtils.getInterface("ce6bb582a44ee0d6be5ed55b041b75c9", 2) != null) {
			ASMUtils.getInterface("ce6bb582a44ee0d6be5ed55b041b75c9", 2).accessFunc(2, new Object[]{messageId, actity, model, cb}, this);
			return;
		}

		// up to three attempts while the response code is -1
		ResponseModel rm = new ResponseModel();
		// Retries only on code -1, with at most three calls. Codes -1, -1, 200 stop after the
		// third call with 200, while three -1 codes leave the last -1 response in rm. The initial
		// new ResponseModel is always replaced.
		for (int i = 0; i < 3; i++) {
			rm = Train6HttpClientUtil.doAction(actity, model);
			if (rm.getCode() != -1)
				break;
		}
		naContextBase.send(messageId,model,rm,cb);
	}
	
	/**
	 * 执行方法
	 */
	public void runAction(final String messageId, final Context actity, final RequestModel model,
                          final CoreCallBack cb)
	{
		if (ASMUtils.getInterface("ce6bb582a44ee0d6be5ed55b041b75c9", 3) != null) {
			ASMUtils.getInterface("ce6bb582a44ee0d6be5ed55b041b75c9", 3).accessFunc(3, new Object[]{messageId, actity, model, cb}, this);
			return;
		}
		model.setHeaders(CoreUtil.getCommonHead());
		new Thread(){
			public void run() {
				if (ASMUtils.getInterface("9d7337b5eeb6c4d8885b5a7a6488843a", 1) != null) {
					ASMUtils.getInterface("9d7337b5eeb6c4d8885b5a7a6488843a", 1).accessFunc(1, new Object[0], this);
					return;
				}
				runActionBase(messageId, actity, model, cb);
			}
		}.start();
	}
	
	public void runActionBase(String messageId, Context actity, RequestModel model, CoreCallBack cb)
	{
		if (ASMUtils.getInterface("ce6bb582a44ee0d6be5ed55b041b75c9", 4) != null) {
			ASMUtils.getInterface("ce6bb582a44ee0d6be5ed55b041b75c9", 4).accessFunc(4, new Object[]{messageId, actity, model, cb}, this);
			return;
		}

		// up to three attempts while the response code is -1
		ResponseModel rm = new ResponseModel();
		for (int i = 0; i < 3; i++) {
			rm = Train6HttpClientUtil.doAction(actity, model);
			if (rm.getCode() != -1)
				break;
		}
		// Both callBack overloads run in turn on this worker thread, first with the request model
		// and then without it.
		cb.callBack(messageId, model, rm);
		cb.callBack(messageId, rm);
	}

}
