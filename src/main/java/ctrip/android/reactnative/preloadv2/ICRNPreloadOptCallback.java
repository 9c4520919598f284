package ctrip.android.reactnative.preloadv2;

/**
 * Told of each step of an instance run ahead of its page.
 */
public interface ICRNPreloadOptCallback {
    void onCallback(CRNPreloadInstanceEntity entity, PreloadOperation operation);
}
