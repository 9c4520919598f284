/*
 * Presenter contract: attachView binds a view of type V, and detach releases it.
 */
package com.ctrip.ibu.flight.common.base;

public interface IFlightBasePresenter<V extends IFlightBaseView> {
  void attachView(V view);

  void detach();
}
