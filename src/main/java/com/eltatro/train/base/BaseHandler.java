/*
 * Android Handler that passes each message to a MessageHandler held only through a weak reference,
 * so queued messages do not keep that target reachable; once it has been collected, incoming
 * messages are dropped.
 */
package com.eltatro.train.base;

import android.os.Handler;
import android.os.Message;

import com.miderel.patchdispatcher.ASMUtils;

import java.lang.ref.WeakReference;

public class BaseHandler<T extends BaseHandler.MessageHandler> extends Handler {
	private final WeakReference<T> mInstance;

	public BaseHandler(T instance) {
		mInstance = new WeakReference<T>(instance);
	}

	@Override
	public void handleMessage(Message msg) {
		// When a dispatcher is registered for this method, it receives the message along with this
		// handler, and the weak-reference forwarding below is skipped.
		if (ASMUtils.getInterface("1da9068cecba7026abcd933113edcd5d", 1) != null) {
			ASMUtils.getInterface("1da9068cecba7026abcd933113edcd5d", 1).accessFunc(1, new Object[]{msg},  this);
			return;
		}
		T handler = mInstance.get();
		if (handler != null) {
			handler.handleMessage(msg);
		}
	}
	
	public interface MessageHandler {
		void handleMessage(Message msg);
	}
}
