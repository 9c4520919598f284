package train.api;

/**
 * Result of a TrainApiService call. onSuccess and onFailure carry the outcome; a caller that also
 * wants the server's message, or the body of a failed call, overrides the two others.
 */
public abstract class RequestCallback<T> {

    public abstract void onSuccess(String responseStr, T response);

    public abstract void onFailure(int errorCode, String message);

    public void onSuccessWithMessage(String responseStr, T response, String message) {
    }

    public void onFailureWithBody(String responseStr, T response, String message) {
    }
}
