/*
 * Base for callers of the order-list API that turns each Rx event into progress-dialog hooks and a
 * success or failure callback. onSubscribe calls onRequestStart and thus showProgressDialog. Both
 * onNext and onError call onRequestEnd, which closes the dialog, before delivering a result. A
 * response counts as success only when its ack equals "Success", ignoring case. Otherwise, or on
 * any error, subclasses get onFailure with a localized or server-supplied message. Exceptions
 * thrown by subclass callbacks are caught and printed, so they do not reach the Rx chain.
 */
package com.eltatro.base.network.orderlist.rxjava;

import android.accounts.NetworkErrorException;
import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.base.network.orderlist.entity.response.TrainBaseResponseEntity;
import com.eltatro.base.shark.utils.TPI18nUtil;
import com.eltatro.base.util.util.CommonUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

/**
 * Implements the raw Observer so that the single onNext(Object) receives every item and forwards
 * it to the typed overload.
 */
public abstract class BaseObserver<T> implements Observer {
    public static ChangeQuickRedirect changeQuickRedirect;

    public abstract void onFailure(String str);

    public abstract void onSuccess(TrainBaseResponseEntity<T> trainBaseResponseEntity);

    public BaseObserver() {
    }

    /**
     * The Context argument is accepted but not stored.
     */
    public BaseObserver(Context context) {
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        if (PatchProxy.proxy(new Object[]{disposable}, this, changeQuickRedirect, false, 7637, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
            return;
        }
        onRequestStart();
    }

    public void onRequestStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7640, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        showProgressDialog();
    }

    /**
     * Empty hook called from onRequestStart; subclasses override it to show a progress indicator.
     */
    public void showProgressDialog() {
    }

    public void onRequestEnd() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7641, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        closeProgressDialog();
    }

    /**
     * Empty hook reached from onRequestEnd, which runs once in onNext and once in onError.
     */
    public void closeProgressDialog() {
    }

    @Override
    public void onError(Throwable exception) {
        if (PatchProxy.proxy(new Object[]{exception}, this, changeQuickRedirect, false, 7639, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
            return;
        }
        onRequestEnd();
        // Both messages are resolved up front; the exception type below decides which one is
        // passed.
        String failureMessage = TPI18nUtil.getString(2131766345, new Object[0]);
        String networkMessage = TPI18nUtil.getString(2131770332, new Object[0]);
        try {
            // Only these top-level types map to the network message. A wrapped cause, such as a
            // RuntimeException around a ConnectException, is not unwrapped, so it gets the generic
            // failure message.
            if ((exception instanceof ConnectException) || (exception instanceof TimeoutException) || (exception instanceof NetworkErrorException) || (exception instanceof UnknownHostException) || (exception instanceof SocketTimeoutException)) {
                onFailure(networkMessage);
            } else {
                onFailure(failureMessage);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Nothing happens on completion; onNext has already closed the dialog.
     */
    @Override
    public void onComplete() {
    }

    @Override
    public void onNext(Object obj) {
        if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 7642, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        // Each emitted item must be a TrainBaseResponseEntity; the cast fails for any other type.
        onNext((TrainBaseResponseEntity) obj);
    }

    public void onNext(TrainBaseResponseEntity<T> data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 7638, new Class[]{TrainBaseResponseEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        onRequestEnd();
        String failureMessage = TPI18nUtil.getString(2131766345, new Object[0]);
        // Example: an ack of "SUCCESS" or "success" counts as success. A null response status, or
        // any other ack including null, goes to the failure branch.
        if (data.getResponseStatus() != null && "Success".equalsIgnoreCase(data.getResponseStatus().getAck())) {
            try {
                onSuccess(data);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                // With errors ["A", "B"], onFailure gets only "A". A null or empty list gives the
                // localized generic message. Each element is cast to String.
                if (data.getResponseStatus() == null || CommonUtils.isEmptyOrNull(data.getResponseStatus().getErrors())) {
                    onFailure(failureMessage);
                } else {
                    onFailure((String) data.getResponseStatus().getErrors().get(0));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
