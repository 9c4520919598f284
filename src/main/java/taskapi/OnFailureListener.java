package taskapi;

/** Called with the exception when a Task fails. */
public interface OnFailureListener {
    void onFailure(Exception e);
}
