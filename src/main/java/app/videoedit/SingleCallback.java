package app.videoedit;

/**
 * One batch of a result with its value, e.g. three extracted frames with the interval between
 * them, and the width each one is shown at.
 */
public interface SingleCallback<T, V> {
    void onSingleCallback(T t, V v, int width);
}
