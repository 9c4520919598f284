package ctrip.android.basebusiness.sotp;

import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ConcurrentHashMap;

import ctrip.android.basebusiness.sotp.models.ResponseModel;

/**
 * The SOTP requests now running, by token, each with the queue its answer arrives on.
 */
public class ThreadPool {

    private static final ThreadPool INSTANCE = new ThreadPool();

    private final Map<String, ArrayBlockingQueue<ResponseModel>> nowExeNames = new ConcurrentHashMap<>();

    public static ThreadPool getInstance() {
        return INSTANCE;
    }

    public Map<String, ArrayBlockingQueue<ResponseModel>> getNowExeNames() {
        return nowExeNames;
    }

    /** Drops the token's queue with any answer still left on it. */
    public void removeResponseModel(String token) {
        if (token == null) {
            return;
        }
        ArrayBlockingQueue<ResponseModel> queue = nowExeNames.remove(token);
        if (queue != null) {
            queue.clear();
        }
    }
}
