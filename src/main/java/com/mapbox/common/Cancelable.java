/*
 * Wraps a native handle whose cancel runs natively, and registers a nonzero handle so the native
 * peer is freed after the wrapper is collected.
 */
package com.mapbox.common;

import com.mapbox.bindgen.CleanerService;

public class Cancelable {
  /**
   * Holds only the handle, never the Cancelable itself.
   */
  public static class CancelablePeerCleaner implements Runnable {
    private long peer;

    public CancelablePeerCleaner(long j) {
      this.peer = j;
    }

    public void run() {
      Cancelable.cleanNativePeer(this.peer);
    }
  }

  protected long peer;

  static {
    BaseMapboxInitializer.init(MapboxSDKCommonInitializerImpl.class);
  }

  protected Cancelable(long j) {
    setPeer(j);
  }

  protected static native void cleanNativePeer(long j);

  private void setPeer(long j) {
    this.peer = j;
    // Zero means no native object, so nothing is registered for cleanup.
    if (j != 0) {
      CleanerService.register(this, new CancelablePeerCleaner(j));
    }
  }

  public native void cancel();
}
