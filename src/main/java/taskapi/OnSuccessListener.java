package taskapi;

/** Called with the result when a Task completes successfully. */
public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
