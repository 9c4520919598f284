/*
 * Gates callers on a task: prepare resets the flag and wraps the task so that it calls setPrepared
 * after running, and waitPrepare blocks until then or until interrupted.
 */
package com.ctrip.ibu.storage.support;

import java.util.concurrent.atomic.AtomicBoolean;

public class SimpleLock {
	private AtomicBoolean mIsPrepared = new AtomicBoolean(false);
	private Object mLock = new Object();

	// Wraps the runnable so that waiting threads are released once it has run.
	public Runnable prepare(final Runnable runnable) {
		mIsPrepared.set(false);
		return new Runnable() {
			@Override
			public void run() {
				runnable.run();

				setPrepared();
			}
		};
	}

	public void setPrepared() {
		synchronized (mLock) {
			mIsPrepared.set(true);
			mLock.notifyAll();
		}
	}

	public void waitPrepare() {
		synchronized (mLock) {
			// The flag is re-checked after every wake-up, because wait can return without a
			// notifyAll.
			while (!mIsPrepared.get()) {
				synchronized (mLock) {
					try {
						mLock.wait();
					} catch (InterruptedException e) {
						Ls.error("IBU_DB", e, "waitPrepare Interrupted");
						return;
					}
				}
			}
		}
	}
}
