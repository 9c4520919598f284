/*
 * Base RxJava Observer for calls whose payload comes wrapped in TrainBaseResponseEntity. It shows
 * progress on subscribe and hides it when either a response or an error arrives. Each onNext or
 * onError then becomes one call to the subclass's onSuccess or onFailure with a message string.
 * Every method first runs the same ASMUtils dispatch check as the entity classes and skips its own
 * body when a dispatch object is found.
 */
package com.eltatro.train_v2.net.rxjava;

import android.accounts.NetworkErrorException;
import android.content.Context;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.shark.utils.TPI18nUtil;
import com.eltatro.train.R;
import com.eltatro.train.utils.CommonUtils;
import com.eltatro.train_v2.net.entity_base.response.TrainBaseResponseEntity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

/**
 * <p/>
 * 类摘要：Observer基类.
 */
public abstract class BaseObserver<T> implements Observer<TrainBaseResponseEntity<T>> {

    /**
     * Set only by the one-argument constructor; the no-argument constructor leaves it null.
     * Nothing in this class reads it.
     */
    protected Context context;

    public BaseObserver() {
    }

    public BaseObserver(final Context context) {
        this.context = context;
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (ASMUtils.getInterface("70c98ed9615ee9978d1211bd92f595a4", 1) != null) {
            ASMUtils.getInterface("70c98ed9615ee9978d1211bd92f595a4", 1).accessFunc(1, new Object[]{d}, this);
            return;
        }
        showProgress();
    }

    @Override
    public void onNext(TrainBaseResponseEntity<T> response) {
        if (ASMUtils.getInterface("70c98ed9615ee9978d1211bd92f595a4", 2) != null) {
            ASMUtils.getInterface("70c98ed9615ee9978d1211bd92f595a4", 2).accessFunc(2, new Object[]{response}, this);
            return;
        }
        // Progress is hidden before the status is examined, so it closes on both the success and
        // the failure path.
        hideProgress();
        // Used as the fallback message when the status is missing or carries no error strings.
        final String errorMessage = TPI18nUtil.getString(R.string.key_train_error_common);
        // Success requires a non-null status whose Ack equals "Success" ignoring case. A null
        // status or a null Ack goes to the failure branch.
        if (response.getResponseStatus() != null && "Success".equalsIgnoreCase(response.getResponseStatus().getAck())) {
            try {
                // Exceptions thrown by onSuccess are caught and printed here. They never reach the
                // stream and do not turn into an onFailure call.
                onSuccess(response);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                // Passes only the first error string. For example, Errors ["Invalid email",
                // "Retry"] gives onFailure("Invalid email"). A list that CommonUtils.isEmptyOrNull
                // rejects leads to the common error text.
                if (response.getResponseStatus() != null && !CommonUtils.isEmptyOrNull(response.getResponseStatus().getErrors())) {
                    onFailure(response.getResponseStatus().getErrors().get(0));
                } else {
                    onFailure(errorMessage);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        if (ASMUtils.getInterface("70c98ed9615ee9978d1211bd92f595a4", 3) != null) {
            ASMUtils.getInterface("70c98ed9615ee9978d1211bd92f595a4", 3).accessFunc(3, new Object[]{e}, this);
            return;
        }
        hideProgress();
        final String errorMessage = TPI18nUtil.getString(R.string.key_train_error_common);
        final String timeoutMessage = TPI18nUtil.getString(R.string.key_train_timeout_common);
        try {
            // Connection, timeout, unknown-host and network-error exceptions all map to the
            // timeout message. Any other Throwable gets the common error text.
            if (e instanceof ConnectException || e instanceof TimeoutException || e instanceof NetworkErrorException
                    || e instanceof UnknownHostException || e instanceof SocketTimeoutException) {
                onFailure(timeoutMessage);
            } else {
                onFailure(errorMessage);
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    @Override
    public void onComplete() {
        // Nothing runs on completion besides the dispatch check, because progress was already
        // hidden in onNext or onError.
        if (ASMUtils.getInterface("70c98ed9615ee9978d1211bd92f595a4", 4) != null) {
            ASMUtils.getInterface("70c98ed9615ee9978d1211bd92f595a4", 4).accessFunc(4, new Object[0], this);
            return;
        }
    }

    protected abstract void onSuccess(TrainBaseResponseEntity<T> response);

    protected abstract void onFailure(String errorMessage);

    /**
     * showProgress and hideProgress only forward to showProgressDialog and closeProgressDialog.
     * Those have empty bodies here, so nothing is displayed unless a subclass overrides them.
     */
    protected void showProgress() {
        if (ASMUtils.getInterface("70c98ed9615ee9978d1211bd92f595a4", 5) != null) {
            ASMUtils.getInterface("70c98ed9615ee9978d1211bd92f595a4", 5).accessFunc(5, new Object[0], this);
            return;
        }
        showProgressDialog();
    }

    protected void hideProgress() {
        if (ASMUtils.getInterface("70c98ed9615ee9978d1211bd92f595a4", 6) != null) {
            ASMUtils.getInterface("70c98ed9615ee9978d1211bd92f595a4", 6).accessFunc(6, new Object[0], this);
            return;
        }
        closeProgressDialog();
    }

    public void showProgressDialog() {
        if (ASMUtils.getInterface("70c98ed9615ee9978d1211bd92f595a4", 7) != null) {
            ASMUtils.getInterface("70c98ed9615ee9978d1211bd92f595a4", 7).accessFunc(7, new Object[0], this);
            return;
        }
    }

    public void closeProgressDialog(){
        if (ASMUtils.getInterface("70c98ed9615ee9978d1211bd92f595a4", 8) != null) {
            ASMUtils.getInterface("70c98ed9615ee9978d1211bd92f595a4", 8).accessFunc(8, new Object[0], this);
            return;
        }
    }
}
