package ctrip.business.pic.album.core;

import com.ctrip.basecomponents.pic.support.VideoInfo;

import java.util.ArrayList;

import ctrip.business.pic.album.model.ImagePickerImageInfo;

/**
 * What the album picker reports back: the pictures or the video picked, or that the user left
 * without picking.
 */
public interface AlbumCallback {

    void imageSelected(ArrayList<ImagePickerImageInfo> list);

    /** A picture and its filtered copy. */
    void imageFilterSelected(ImagePickerImageInfo info, ImagePickerImageInfo filteredInfo);

    void imageSelectedCancel();

    void videoSelected(VideoInfo videoInfo);

    /** The user chose to record a new video instead. */
    void videoSelectedRecord();

    void videoSelectedCancel();
}
