package ctrip.android.imkit.presenter;

/**
 * Base of the chat screens' presenters: the view the presenter drives.
 */
public class BasePresenter<V> {
    protected V mView;

    public BasePresenter(V view) {
        this.mView = view;
    }

    public V getView() {
        return mView;
    }
}
