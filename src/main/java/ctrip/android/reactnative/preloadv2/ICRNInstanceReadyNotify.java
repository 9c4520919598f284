package ctrip.android.reactnative.preloadv2;

/**
 * Told when an instance started for a page is ready.
 */
public interface ICRNInstanceReadyNotify {
    void onCRNInstanceReadyNotify(CRNPreloadInstanceEntity entity);
}
