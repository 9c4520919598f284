/*
 * Carries the outcome of a routing attempt: whether it was handled, an error describing it, and a
 * forLoop flag that can be changed after construction.
 */
package com.ctrip.ibu.framework.router;

import com.ctrip.ibu.framework.router.error.RouterUnknownError;
import com.meituan.robust.ChangeQuickRedirect;

public class RouterResult {

  public static ChangeQuickRedirect changeQuickRedirect;

  private final boolean handleSuccess;

  private final IRouterError routerError;

  /**
   * The only mutable field, changed through setForLoop. It starts false unless the three-argument
   * constructor sets it.
   */
  private boolean forLoop;

  public RouterResult(boolean handleSuccess) {
    this.handleSuccess = handleSuccess;
    // Sets the error to RouterUnknownError even when handleSuccess is true, so this constructor
    // never leaves the error null.
    this.routerError = new RouterUnknownError();
    this.forLoop = false;
  }

  public RouterResult(boolean handleSuccess, IRouterError routerError) {
    this.handleSuccess = handleSuccess;
    this.routerError = routerError;
    this.forLoop = false;
  }

  public RouterResult(boolean handleSuccess, IRouterError routerError, boolean forLoop) {
    this.handleSuccess = handleSuccess;
    this.routerError = routerError;
    this.forLoop = forLoop;
  }

  public IRouterError getRouterError() {
    return routerError;
  }

  public boolean isForLoop() {
    return forLoop;
  }

  public boolean isHandleSuccess() {
    return handleSuccess;
  }

  public void setForLoop(boolean forLoop) {
    this.forLoop = forLoop;
  }
}
