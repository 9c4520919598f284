/*
 * A value holder that pushes each dispatched value to a list of observers. It has an optional
 * sticky mode, in which a newly added observer is handed the current value at once. dispatchValue
 * stores the value and notifies observers in order while isIterating is true. Any observe,
 * removeObserver or removeAllObserver call made during that loop is queued, and setValue keeps
 * only its latest deferred call; after the loop the queued changes run first and the deferred
 * setValue runs last. setValue itself does not notify observers: it hands the value to
 * serviceImpl, which defaults to a DefaultServiceImpl built around this instance.
 */
package ctrip.base.ui.base.observe;

import androidx.annotation.MainThread;
import androidx.lifecycle.Observer;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * 模拟android.arch.lifecycle.LiveData的行为，
 * 这个还支持了skicky的开关，不像LiveData还带有观察者的生命周期的逻辑，
 */
public class PureObservable<T> {

    /**
     * Has only a private constructor, so no code outside this class can create one.
     */
    public static class WaittingRunnable{
        private WaittingRunnable(){}
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Sentinel compared by identity, which keeps "never set" apart from a stored null: new
     * PureObservable<>(null) makes isValueNotSet false, and a sticky observer then receives null.
     */
    static final Object NOT_SET=new Object();

    /**
     * List changes requested during dispatch. It is created lazily on the first deferred call and
     * set back to null once drained.
     */
    private List<Runnable> waitingRunnable;

    /**
     * Only one deferred setValue is held: two setValue calls during one dispatch leave just the
     * second, so only its value reaches performSetValue.
     */
    private Runnable setValueRunnable;

    //应该是在主线程维护的
    private List<Observer<T>> observers = new ArrayList<>();

    /**
     * Receives the values passed to setValue. If none was given through setServiceImpl, one is
     * created on the first setValue.
     */
    private Observer<T> serviceImpl;

    private Object value=NOT_SET;

    /**
     * True only inside dispatchValue's loop. While it is set, list changes are queued so the
     * for-each over observers is not modified under it.
     */
    private boolean isIterating =false;

    /**
     * Default flag used by observe(observer); starts true.
     */
    private boolean isSkicky=true;


    public PureObservable() {}

    public PureObservable(T value) {
        this.value = value;
    }

    private void addWaittingRunnalbe(Runnable runnable){
        if (PatchProxy.proxy(new Object[]{runnable}, this, changeQuickRedirect, false, 53723, new Class[]{Runnable.class}).isSupported) {
            return;
        }
        if(waitingRunnable==null){
            waitingRunnable=new ArrayList<>();
        }
        waitingRunnable.add(runnable);
    }

    /**
     * Sticky replay happens right after the add, so the observer sees the current value once
     * before any later dispatch.
     */
    private void performObserve(Observer<T> observer,boolean isSkicky){
        if (PatchProxy.proxy(new Object[]{observer, new Byte(isSkicky ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 53716, new Class[]{Observer.class, boolean.class}).isSupported) {
            return;
        }
        observers.add(observer);
        if(isSkicky && this.value!=NOT_SET){
            observer.onChanged((T) value);
        }
    }

    /**
     * Errors thrown by serviceImpl, including from its creation, go to onExceptionHappen instead
     * of reaching the caller of setValue.
     */
    private void performSetValue(T value){
        if (PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 53719, new Class[]{Object.class}).isSupported) {
            return;
        }
        try {
            if(serviceImpl==null){
                serviceImpl=new DefaultServiceImpl<>(this);
            }
            serviceImpl.onChanged(value);
        } catch (Throwable e) {
            onExceptionHappen(e,value);
        }
    }

    private void runWaittingRunnable(){
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 53722, new Class[0]).isSupported) {
            return;
        }
        //添加和释放最好是同一个线程中的
        if(waitingRunnable!=null){
            // The queue is detached before running, so a runnable that re-enters dispatchValue
            // starts a fresh queue rather than altering this one.
            List<Runnable> waitingRunnable=this.waitingRunnable;
            this.waitingRunnable=null;
            for(Runnable runnable:waitingRunnable){
                runnable.run();
            }
        }
        // The deferred setValue runs after the queued observe and remove calls, so observers added
        // during the dispatch are registered before the new value is handed on.
        if(setValueRunnable!=null){
            Runnable setValueRunnable=this.setValueRunnable;
            this.setValueRunnable=null;
            if (setValueRunnable!=null) {
                setValueRunnable.run();
            }
        }
    }

    /**
     * Hook for subclasses, called with the error and the value being handled. It does nothing
     * here, so errors are dropped by default.
     */
    public void onExceptionHappen(Throwable e,T value){

    }

    public void dispatchValue(T value){
        if (PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 53720, new Class[]{Object.class}).isSupported) {
            return;
        }
        try {
            isIterating =true;
            this.value=value;
            // An exception from any observer ends the loop, so later observers miss this value;
            // the value itself is already stored.
            for(Observer<T> observer:observers){
                observer.onChanged(value);
            }
        } catch (Throwable e) {
            onExceptionHappen(e, value);
        }
        // Cleared before the queue is drained, so the queued calls apply directly instead of
        // queuing again.
        isIterating=false;
        //执行分发过程中积压的任务
        try {
            runWaittingRunnable();
        } catch (Throwable e) {
            // Queued changes after a failing one are dropped.
            waitingRunnable=null;
            onExceptionHappen(e, value);
        }
    }

    /**
     * An unset value reads as null; isValueNotSet tells it apart from a stored null.
     */
    public T getValue() {
        return this.value == NOT_SET ? null : (T) this.value;
    }

    public boolean isSkicky() {
        return isSkicky;
    }

    public boolean isValueNotSet(){
        return value==NOT_SET;
    }

    @MainThread
    public void observe(Observer<T> observer){
        if (PatchProxy.proxy(new Object[]{observer}, this, changeQuickRedirect, false, 53714, new Class[]{Observer.class}).isSupported) {
            return;
        }
        observe(observer,isSkicky);
    }

    public void removeAllObserver(){
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 53721, new Class[0]).isSupported) {
            return;
        }
        // During dispatch the clear is deferred, so observers the loop has not reached yet are
        // still notified of the current value.
        if(isIterating){
            addWaittingRunnalbe(new Runnable() {
                @Override
                public void run() {
                    observers.clear();
                }
            });
        }else {
            observers.clear();
        }
    }

    @MainThread
    public void removeObserver(final Observer<T> observer){
        if (PatchProxy.proxy(new Object[]{observer}, this, changeQuickRedirect, false, 53717, new Class[]{Observer.class}).isSupported) {
            return;
        }
        if(isIterating){
            addWaittingRunnalbe(new Runnable() {
                @Override
                public void run() {
                    observers.remove(observer);
                }
            });
        }else {
            observers.remove(observer);
        }
    }

    /**
     * Replaces the receiver and, if a value is set, hands it to the new one at once. This call is
     * not deferred during dispatch and is not wrapped in the exception handler.
     */
    public void setServiceImpl(Observer<T> serviceImpl) {
        if (PatchProxy.proxy(new Object[]{serviceImpl}, this, changeQuickRedirect, false, 53713, new Class[]{Observer.class}).isSupported) {
            return;
        }
        this.serviceImpl = serviceImpl;
        if(value!= NOT_SET){
            serviceImpl.onChanged((T) value);
        }
    }

    public void setSkicky(boolean skicky) {
        isSkicky = skicky;
    }

    @MainThread
    public void setValue(final T value){
        if (PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 53718, new Class[]{Object.class}).isSupported) {
            return;
        }
        // During dispatch, performSetValue waits until dispatchValue drains its queue.
        if(isIterating){
            setValueRunnable=new Runnable() {
                @Override
                public void run() {
                    performSetValue(value);
                }
            };
        }else {
            performSetValue(value);
        }
    }

    @MainThread
    public void observe(final Observer<T> observer,final boolean isSkicky){
        if (PatchProxy.proxy(new Object[]{observer, new Byte(isSkicky ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 53715, new Class[]{Observer.class, boolean.class}).isSupported) {
            return;
        }
        if(isIterating){
            addWaittingRunnalbe(new Runnable() {
                @Override
                public void run() {
                    performObserve(observer,isSkicky);
                }
            });
        }else {
            performObserve(observer,isSkicky);
        }
    }
}
