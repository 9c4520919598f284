package app.garvoria;

/**
 * Told when a batch of image downloads ends: false as soon as one image fails, true once every
 * image is done.
 */
public interface CallbackAdapter {
    void onFinished(boolean success);
}
