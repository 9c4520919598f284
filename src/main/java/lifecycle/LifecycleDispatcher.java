/*
 * Passes lifecycle callbacks to the registered LifecycleListener objects in registration order.
 * dispatchDestroy instead calls onDestroy in reverse order and unregisters each listener. After it
 * the dispatcher is empty, and later dispatches reach nobody until listeners are added again.
 */
package lifecycle;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class LifecycleDispatcher {
    List<LifecycleListener> listeners = new ArrayList<>();

    public void dispatchCreate(Bundle bundle){
        for(LifecycleListener listener:listeners){
            if(listener!=null){
                listener.onCreate(bundle);
            }
        }
    }

    public void addLifeListener(LifecycleListener listener) {
        // Null listeners are ignored. contains uses equals, so a listener equal to one already
        // registered is not added twice.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void dispatchDestroy(){
        // Walks backward so that removing the current listener does not shift the entries still to
        // be visited.
        for(int i=this.listeners.size()-1;i>=0;i--){
            LifecycleListener listener = listeners.get(i);
            if(listener!=null){
                listener.onDestroy();
                removeLifeListener(listener);
            }
        }
    }

    public void dispatchPause(){
        for(LifecycleListener listener:listeners){
            if(listener!=null){
                listener.onPause();
            }
        }
    }

    public void dispatchResume(){
        for(LifecycleListener listener:this.listeners){
            if(listener!=null){
                listener.onResume();
            }
        }
    }

    public void dispatchStart(){
        for(LifecycleListener listener:this.listeners){
            if(listener!=null){
                listener.onStart();
            }
        }
    }

    public void dispatchStop(){
        for(LifecycleListener listener:this.listeners){
            if(listener!=null){
                listener.onStop();
            }
        }
    }

    public void removeLifeListener(LifecycleListener listener) {
        if (listener != null && listeners.contains(listener)) {
            listeners.remove(listener);
        }
    }
}
