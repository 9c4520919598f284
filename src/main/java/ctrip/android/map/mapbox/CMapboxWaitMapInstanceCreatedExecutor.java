/*
 * Holds tasks until the map instance exists; execute runs them once in registration order, then
 * empties the list.
 */
package ctrip.android.map.mapbox;

import java.util.ArrayList;
import java.util.List;

/**
 * 用来保证 mapbox 实例创建完成之前的方法调用可以获得正确的执行
 */
public class CMapboxWaitMapInstanceCreatedExecutor {
  private final List<Runnable> mTasks = new ArrayList<>();

  private void clear() {
    mTasks.clear();
  }

  public void execute() {
    for (Runnable runnable : mTasks) {
      runnable.run();
    }
    clear();
  }

  public void registerExecutor(Runnable runnable) {
    mTasks.add(runnable);
  }
}
