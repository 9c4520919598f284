/*
 * Queues tasks and, on execute, runs them in the order they were registered and then empties the
 * queue, so each registered task runs at most once.
 */
package ctrip.android.map.google;

import java.util.ArrayList;
import java.util.List;

public class CGoogleMapLoadedExecutor {
    private List<CGoogleMapLoadedTask> mTasks = new ArrayList<>();

    public void registerExecutor(CGoogleMapLoadedTask task){
        mTasks.add(task);
    }

    public void execute(){
        for(CGoogleMapLoadedTask task : mTasks){
            task.run();
        }
        clearAllTask();
    }

    public void clearAllTask(){
        mTasks.clear();
    }
}
