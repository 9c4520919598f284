package ctrip.android.imkit.contract;

/**
 * What a chat screen's contract names as its presenter, the type a BasePresenterFragment creates
 * and holds. The presenters' shared state (the view they drive) is in
 * ctrip.android.imkit.presenter.BasePresenter.
 */
public interface BasePresenter {
}
