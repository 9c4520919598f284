package ctrip.business.imageloader.listener;

/**
 * Progress of CtripImageLoader.saveOriginImage: started, then either failed (with the reason) or
 * succeeded once the file is written.
 */
public interface ImageSaveListener {
    void onSaveStarted();

    void onSaveFailed(String message);

    void onSaveSuccess();
}
