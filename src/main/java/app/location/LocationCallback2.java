package app.location;

import androidx.annotation.NonNull;

/**
 * Callback for a location result.
 *
 */
public interface LocationCallback2<T> {

  /**
   * Called with the result.
   * @param result The generics object holding result.
   */
  void onSuccess(T result);

  /**
   * Called with an exception describing the failure.
   * @param exception The exception object holding a failure description.
   */
  void onFailure(@NonNull Exception exception);
}
