/*
 * Fans out request life-cycle events to observers registered under a network tag. registerObserver
 * stores observers in observerMap. notify serves observers registered under the wildcard tag
 * observe_all and those under the request's own tag. Observers in observerMap get onNotify on an
 * RxJava io thread with a final argument of false. Observers in mainThreadObserver get it on the
 * Android main thread with true. Both maps are static, so registrations are shared by every caller
 * in the process.
 */
package com.ctrip.ibu.framework.common.requestobserver;

import androidx.annotation.Nullable;

import com.android.volley.NetworkResponse;
import com.ctrip.ibu.framework.common.communiaction.request.BaseRequest;
import com.ctrip.ibu.framework.common.requestobserver.callback.Observer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RequestObserverCenter {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Keyed by tag, where the key observe_all receives every event. A list is created on the first
     * registration for its tag and only grows in this class.
     */
    private static Map<String, List<Observer>> observerMap = new HashMap<>();
    private static Map<String, List<Observer>> mainThreadObserver = new HashMap<>();

    /**
     * Synchronized so concurrent registrations do not corrupt the HashMap or a list; the same
     * observer added twice is stored twice and notified twice.
     */
    public synchronized static void registerObserver(String netTag, Observer observer) {
        if (PatchProxy.proxy(new Object[]{netTag, observer}, null, changeQuickRedirect, true, 14075,
                new Class[]{String.class, Observer.class}).isSupported) {
            return;
        }
        List<Observer> observers = observerMap.get(netTag);
        if (observers == null) {
            observers = new ArrayList<>();
            observerMap.put(netTag, observers);
        }
        observers.add(observer);
    }

    public static void notify(String netTag, ObserveNode node, BaseRequest baseRequest, @Nullable NetworkResponse networkResponse) {
        if (PatchProxy.proxy(new Object[]{netTag, node, baseRequest, networkResponse}, null, changeQuickRedirect, true, 14076,
                new Class[]{String.class, ObserveNode.class, BaseRequest.class, NetworkResponse.class}).isSupported) {
            return;
        }

        // Each of the four checks starts its own asynchronous delivery, so the order across groups
        // is not guaranteed. An observer registered under both observe_all and the request's tag
        // gets each event twice.
        if (observerMap.containsKey("observe_all")) {
            deliverNotify("observe_all", node, baseRequest, networkResponse);
        }

        if (observerMap.containsKey(netTag)) {
            deliverNotify(netTag, node, baseRequest, networkResponse);
        }

        if (mainThreadObserver.containsKey("observe_all")) {
            deliverMainThreadNotify("observe_all", node, baseRequest, networkResponse);
        }

        if (mainThreadObserver.containsKey(netTag)) {
            deliverMainThreadNotify(netTag, node, baseRequest, networkResponse);
        }
    }

    private static void deliverNotify(String netTag, ObserveNode node, BaseRequest baseRequest, @Nullable NetworkResponse networkResponse) {
        if (PatchProxy.proxy(new Object[]{netTag, node, baseRequest, networkResponse}, null, changeQuickRedirect, true, 14077,
                new Class[]{String.class, ObserveNode.class, BaseRequest.class, NetworkResponse.class}).isSupported) {
            return;
        }
        // fromArray with one list emits that list as a single item, and flatMap splits it into one
        // emission per observer. The snapshot is taken on the caller's thread under the class lock
        // while the chain is built, so registrations made during delivery do not affect this pass.
        Observable.fromArray(snapshotObservers(netTag))
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<List<Observer>, ObservableSource<Observer>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public ObservableSource<Observer> apply(@NonNull List<Observer> observers) throws Exception {
                        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{observers}, this, changeQuickRedirect, false, 14081,
                                new Class[]{List.class});
                        if (proxyResult.isSupported) {
                            return (ObservableSource) proxyResult.result;
                        }
                        return Observable.fromIterable(observers);
                    }
                })
                .subscribe(new Consumer<Observer>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void accept(@NonNull Observer observer) throws Exception {
                        if (PatchProxy.proxy(new Object[]{observer}, this, changeQuickRedirect, false, 14079,
                                new Class[]{Observer.class}).isSupported) {
                            return;
                        }
                        // The final argument is false on this path and true in
                        // deliverMainThreadNotify.
                        observer.onNotify(node, baseRequest, networkResponse, false);
                    }
                });
    }

    /**
     * Returns a fresh copy, empty for an unknown tag, so iteration on the io thread never sees
     * later additions. Being synchronized with registerObserver, it never copies a list in the
     * middle of an add.
     */
    private synchronized static List<Observer> snapshotObservers(String netTag) {
        List<Observer> observers = observerMap.get(netTag);
        return observers == null ? new ArrayList<Observer>() : new ArrayList<>(observers);
    }

    private static void deliverMainThreadNotify(String netTag, ObserveNode node, BaseRequest baseRequest, @Nullable NetworkResponse networkResponse) {
        if (PatchProxy.proxy(new Object[]{netTag, node, baseRequest, networkResponse}, null, changeQuickRedirect, true, 14078,
                new Class[]{String.class, ObserveNode.class, BaseRequest.class, NetworkResponse.class}).isSupported) {
            return;
        }
        // The list is flattened on an io thread, and observeOn then moves each per-observer
        // emission to the Android main thread before accept runs.
        Observable.fromArray(mainThreadObserver.get(netTag))
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<List<Observer>, ObservableSource<Observer>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public ObservableSource<Observer> apply(@NonNull List<Observer> observers) throws Exception {
                        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{observers}, this, changeQuickRedirect, false, 14085,
                                new Class[]{List.class});
                        if (proxyResult.isSupported) {
                            return (ObservableSource) proxyResult.result;
                        }
                        return Observable.fromIterable(observers);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Observer>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void accept(@NonNull Observer observer) throws Exception {
                        if (PatchProxy.proxy(new Object[]{observer}, this, changeQuickRedirect, false, 14083,
                                new Class[]{Observer.class}).isSupported) {
                            return;
                        }
                        // Runs on the main thread, so observers reached through this path may
                        // touch UI state.
                        observer.onNotify(node, baseRequest, networkResponse, true);
                    }
                });
    }
}
