package app.videoedit;

import com.ctrip.basecomponents.videoeditor.model.VideoRecordOrEditInfo;

/**
 * Told the result of a video screen: the video's path, cover, size and length in seconds.
 */
public interface VideoRecordCallback {
    void onInfoChanged(VideoRecordOrEditInfo info);
}
