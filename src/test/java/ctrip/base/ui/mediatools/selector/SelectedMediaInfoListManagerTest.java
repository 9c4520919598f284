/*
 * Adds a video and then a picture to one selection manager, and checks that the video is accepted,
 * the picture is refused with the video-with-image code, and the list keeps only the video.
 */
package ctrip.base.ui.mediatools.selector;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ctrip.base.ui.mediatools.selector.model.CTMediaSelectorMediaInfo;
import ctrip.base.ui.mediatools.selector.model.CTMediaSelectorVideoInfo;

/**
 * The media list adds a tapped item through SelectedMediaInfoListManager.addItem; pictures and
 * videos are not selected together.
 */
@RunWith(RobolectricTestRunner.class)
public class SelectedMediaInfoListManagerTest {

    @Test
    public void pictureIsRefusedOnceAVideoIsSelected() {
        SelectedMediaInfoListManager manager = new SelectedMediaInfoListManager();
        CTMediaSelectorVideoInfo video = new CTMediaSelectorVideoInfo();
        video.setOriginalFilePath("/sdcard/DCIM/Camera/VID_0001.mp4");
        video.setDuration(5000L);
        CTMediaSelectorMediaInfo picture = new CTMediaSelectorMediaInfo();
        picture.setOriginalFilePath("/sdcard/DCIM/Camera/IMG_0001.jpg");

        // The video must go in first, so that the picture's add meets a list that already holds a
        // video.
        assertEquals(SelectedMediaInfoListManager.ADD_SUCCESS, manager.addItem(video));
        assertEquals(SelectedMediaInfoListManager.ERROR_VIDEO_WITH_IMAGE, manager.addItem(picture));
        // The refused picture is not appended, so the count stays at the one video.
        assertEquals(1, manager.getSelectedMediaInfoList().size());
    }
}
