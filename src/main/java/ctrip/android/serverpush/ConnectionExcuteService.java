/*
 * Shared singleton that runs submitted tasks on a cached thread pool, which reuses idle threads
 * and creates new ones when none are free.
 */
package ctrip.android.serverpush;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ConnectionExcuteService {

    public static ConnectionExcuteService instance = new ConnectionExcuteService();
    private ExecutorService executor = Executors.newCachedThreadPool();

    private ConnectionExcuteService() {

    }

    public void runOn(Runnable task) {
        executor.execute(task);
    }

}
