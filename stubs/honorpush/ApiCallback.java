// Stand-in for the Honor push SDK (client and callback, under the names the app imports them by), which no
// public registry serves: members the app calls only. With no Honor push service, token requests fail.
package honorpush;

public interface ApiCallback<T> {
    void onSuccess(T result);

    void onFailure(int errorCode, String message);
}
