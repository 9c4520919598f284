package ctrip.business.pic.album.task;

import java.util.ArrayList;

import ctrip.business.pic.album.core.MediaImageInfo;

/**
 * Gets one page of image infos, with the count of all matching images, on the main thread.
 */
public interface IMediaTaskCallback {

    void postMedia(ArrayList<MediaImageInfo> list, int allCount);
}
