package taskapi;

/**
 * A listener registered on a Task: told when the task completes, and cancelled to stop it from
 * calling its target.
 */
public interface ApiCallback<TResult> {

    void onComplete(Task<TResult> task);

    void cancel();
}
